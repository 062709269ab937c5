/*
 * Shows a titled grid of 24 flags. The title is set in the font19 asset, and the flag ids are
 * passed as an int array to the Euro2020_grid adapter, which fills the GridView.
 */
package developers.nicotom.fut21;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt21.R;

public class Euro2020Activity extends AppCompatActivity {

    GridView flagsGrid;
    TextView euroTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_euro2020);

        // The flag ids are given to the adapter in this order; the list holds 24 entries.
        int flags[] = {48, 27, 50, 47, 13, 17, 7, 40, 34, 49, 4, 19, 14, 10, 42, 12, 45, 46, 37, 43, 23, 38, 18, 21};


        flagsGrid = findViewById(R.id.flag_grid);
        euroTitle = findViewById(R.id.euro_title);

        Typeface font19 = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");

        euroTitle.setTypeface(font19);

        Euro2020_grid flagsGridAdapter = new Euro2020_grid(this, flags);

        flagsGrid.setAdapter(flagsGridAdapter);

    }
}
