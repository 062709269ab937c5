/*
 * Lets the user pick a club badge. onCreate loads every club id from the player database, fills
 * the club-name lookup, shows the stored badge and fills the grid with a CustomCrestGrid over all
 * clubs. Each change to the search text rebuilds the grid adapter with only the clubs whose name
 * contains that text. update_badge reloads the stored badge into the header image. The nested
 * BadgeChangeHeader view draws a back arrow and closes the screen when the arrow is tapped.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import developers.nicotom.nt21.R;

public class BadgeChangeActivity extends AppCompatActivity {
    Context mcontext;
    PlayerDatabase pd;
    GridView grid;
    EditText search;
    /**
     * Every club id from the database, in the order the DAO returns them; the filter always starts
     * from this full list, so clearing the text brings back all clubs.
     */
    List<Integer> clubs;
    ImageView badge;
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_change_);
        tinyDB = new TinyDB(getApplicationContext());
        mcontext = this;
        pd = MyApplication.get21PlayersDb();
        clubs = pd.playerDao().getAllClubs();
        // Fills ListsAndArrays.clubHash, which the filter reads to turn each club id into a name,
        // so it has to run before the first keystroke.
        ListsAndArrays.setHashes();
        grid = findViewById(R.id.grid1);
        search = findViewById(R.id.edit_search);
        badge = findViewById(R.id.badge);
        MyApplication.setBadgeImg(tinyDB.getBadgeInt(),badge);
        Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf");
        search.setTypeface(typeface);

        // The grid starts with every club, and this watcher refills it whenever the search text
        // changes.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ArrayList<Integer> clubs_filtered = new ArrayList<>();
                for (Integer i : clubs){
                    // Case-insensitive substring match on the club name: search text "CD" matches
                    // a name "abcdef". An empty search matches every club, because any string
                    // contains the empty string.
                    if(ListsAndArrays.clubHash.get(i).toLowerCase().contains(search.getText().toString().toLowerCase()))
                        clubs_filtered.add(i);
                }
                // A new adapter over the filtered list replaces the old one on every change.
                CustomCrestGrid adapter = new CustomCrestGrid(BadgeChangeActivity.this, clubs_filtered);
                grid.setAdapter(adapter);

            }
        });
        // The adapter gets a copy of clubs, so changes to its list do not reach the list the
        // filter reads.
        grid.setAdapter(new CustomCrestGrid(BadgeChangeActivity.this, new ArrayList<>(clubs)));

    }

    /**
     * Rereads the stored badge id from TinyDB and shows it in the header image; call it after the
     * stored badge changes so the header stays in step.
     */
    public void update_badge(){
        MyApplication.setBadgeImg(tinyDB.getBadgeInt(),badge);
    }

    public static class BadgeChangeHeader extends View {
        Context mcontext;
        Paint paint;
        /**
         * Set in onMeasure; all drawing and hit-test coordinates are fractions of height, so they
         * are all 0 until the first measure.
         */
        int height, width;
        int white, black, gray, blue;

        public BadgeChangeHeader(Context context) {
            super(context);
            paint = new Paint();
        }

        public BadgeChangeHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint = new Paint();
            mcontext = context;
            paint.setTypeface(android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
            paint.setAntiAlias(true);
            white = ContextCompat.getColor(mcontext, R.color.white);
            black = ContextCompat.getColor(mcontext, R.color.black);
            gray =ContextCompat.getColor(mcontext, R.color.gray1);
            blue = ContextCompat.getColor(mcontext,R.color.summaryBlue);
            ListsAndArrays.setHashes();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int X = (int) event.getX();
            int Y = (int) event.getY();

            switch (event.getAction()) {
                // The hit box covers both triangles drawn in onDraw: with height 100, x runs from
                // 22 to 69 and y from 20 to 80.
                case MotionEvent.ACTION_UP:
                    // tap on the back arrow closes the screen
                    if (X >= height * 22 / 100 && X <= height * 57 / 100 + height /8 && Y >= height / 5 && Y <= height * 4 / 5) {
                        Player.removeReference(null);
                        ((Activity) mcontext).finish();
                    }

                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(black);
            paint.setTextSize(height * 8 / 20);

            paint.setColor(black);
            // The first triangle is filled black. The second is shifted right by height/8 and
            // filled white on top of it, so only a black chevron strip height/8 wide stays
            // visible.
            Path path1 = new Path();
            path1.moveTo(height*57/100, height/5);
            path1.lineTo( height*22/100, height/2);
            path1.lineTo(height*57/100, height*4/5);
            canvas.drawPath(path1, paint);
            path1.reset();

            path1.moveTo(height*57/100 + height/8, height/5);
            path1.lineTo( height*22/100 + height/8, height/2);
            path1.lineTo(height*57/100 + height/8, height*4/5);
            paint.setColor(white);
            canvas.drawPath(path1, paint);

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
    }
}
