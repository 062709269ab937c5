// Stand-in for Google Mobile Ads' AdActivity: the full-screen activity a rewarded ad is shown in.
// Built in code: a label and a CLOSE button; closing it tells the ad that started it (see
// RewardedAd.show) that the reward was earned and the ad dismissed, then finishes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The ad screen; onClose is what the showing ad does when the user closes it.
 */
public class AdActivity extends Activity {
    /**
     * A static hook set by the showing ad; the SDK reports back through the ad's callbacks, not
     * through a field on AdActivity.
     */
    public static Runnable onClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText("Rewarded ad");
        label.setTextSize(24);
        label.setGravity(Gravity.CENTER);
        layout.addView(label);
        Button close = new Button(this);
        close.setText("CLOSE");
        close.setOnClickListener(v -> {
            onClose.run();
            finish();
        });
        layout.addView(close);
        setContentView(layout);
    }
}
