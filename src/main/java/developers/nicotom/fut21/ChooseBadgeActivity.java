/*
 * Screen where the user picks one of sixteen club badges. onCreate binds the sixteen ImageViews
 * and a parallel array of club ids. After 300 ms it loads each badge image and starts bounce
 * animations, and after 1000 ms it shows a hint toast. Tapping a badge stores its club id with
 * TinyDB and shows it in the chosen image. Only then is the create button armed; it opens
 * Fut21HomeActivity and finishes this screen. Back is ignored, so the only way out is through that
 * button.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import developers.nicotom.nt21.R;

public class ChooseBadgeActivity extends AppCompatActivity {
    /**
     * badges[i] is bound to R.id.badge_(i+1) and pairs by index with arr[i].
     */
    ImageView[] badges;
    ImageView chosen;
    TextView create;
    private static final int RC_SIGN_IN = 123;
    LinearLayout create_button;
    LinearLayout choosebadgelayout;
    /**
     * Club ids passed to setBadgeImg and stored on selection; badges[i] shows arr[i].
     */
    int[] arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_badge);

        choosebadgelayout = findViewById(R.id.choosebadgelayout);

        badges = new ImageView[16];
        badges[0] = findViewById(R.id.badge_1);
        badges[1] = findViewById(R.id.badge_2);
        badges[2] = findViewById(R.id.badge_3);
        badges[3] = findViewById(R.id.badge_4);

        badges[4] = findViewById(R.id.badge_5);
        badges[5] = findViewById(R.id.badge_6);
        badges[6] = findViewById(R.id.badge_7);
        badges[7] = findViewById(R.id.badge_8);

        badges[8] = findViewById(R.id.badge_9);
        badges[9] = findViewById(R.id.badge_10);
        badges[10] = findViewById(R.id.badge_11);
        badges[11] = findViewById(R.id.badge_12);

        badges[12] = findViewById(R.id.badge_13);
        badges[13] = findViewById(R.id.badge_14);
        badges[14] = findViewById(R.id.badge_15);
        badges[15] = findViewById(R.id.badge_16);


        chosen = findViewById(R.id.chosen_badge);
        create = findViewById(R.id.create);
        create_button = findViewById(R.id.creat_button);
        create.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/font19.otf"));

        // Four shared animations, each started on four badges: badges 1, 5, 9 and 13 use the
        // first, 2, 6, 10 and 14 the second, 3, 7, 11 and 15 the third, and 4, 8, 12 and 0 the
        // fourth.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
        final Animation myAnim3 = AnimationUtils.loadAnimation(this, R.anim.bounce_anim_three);
        final Animation myAnim4 = AnimationUtils.loadAnimation(this, R.anim.bounce_anim_four);
        final Animation myAnim5 = AnimationUtils.loadAnimation(this, R.anim.bounce_anim_five);

        new Random();

        // club ids of the selectable badges
        arr = new int[16];
        arr[0] = 21;
        arr[1] = 8;
        arr[2] = 11;
        arr[3] = 73;
        arr[4] = 78;
        arr[5] = 110714;
        arr[6] = 697;
        arr[7] = 241;
        arr[8] = 10;
        arr[9] = 243;
        arr[10] = 47;
        arr[11] = 45;
        arr[12] = 9;
        arr[13] = 22;
        arr[14] = 1;
        arr[15] = 312;

        TinyDB db = new TinyDB(getApplicationContext());

        // Runs 300 ms after it is posted. The images are set first, so each badge already has its
        // picture when it is made visible and animated.
        choosebadgelayout.postDelayed(() -> {
            for (int i = 0; i < arr.length; i++) {
                MyApplication.setBadgeImg(arr[i], badges[i]);
            }
            // The same interpolator instance is set on all four animations.
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            badges[1].startAnimation(myAnim);
            badges[1].setVisibility(View.VISIBLE);
            myAnim.setInterpolator(interpolator);
            badges[1].startAnimation(myAnim);
            badges[2].setVisibility(View.VISIBLE);
            badges[2].startAnimation(myAnim3);
            myAnim3.setInterpolator(interpolator);
            badges[2].startAnimation(myAnim3);
            badges[3].startAnimation(myAnim4);
            badges[3].setVisibility(View.VISIBLE);
            myAnim4.setInterpolator(interpolator);
            badges[3].startAnimation(myAnim4);
            badges[4].startAnimation(myAnim5);
            badges[4].setVisibility(View.VISIBLE);
            myAnim5.setInterpolator(interpolator);
            badges[4].startAnimation(myAnim5);
            badges[5].setVisibility(View.VISIBLE);
            badges[5].startAnimation(myAnim);
            myAnim.setInterpolator(interpolator);
            badges[5].startAnimation(myAnim);
            badges[6].setVisibility(View.VISIBLE);
            badges[6].startAnimation(myAnim3);
            myAnim3.setInterpolator(interpolator);
            badges[6].startAnimation(myAnim3);
            badges[7].setVisibility(View.VISIBLE);
            badges[7].startAnimation(myAnim4);
            myAnim4.setInterpolator(interpolator);
            badges[7].startAnimation(myAnim4);
            badges[8].setVisibility(View.VISIBLE);
            badges[8].startAnimation(myAnim5);
            myAnim5.setInterpolator(interpolator);
            badges[8].startAnimation(myAnim5);
            badges[9].setVisibility(View.VISIBLE);
            badges[9].startAnimation(myAnim);
            myAnim.setInterpolator(interpolator);
            badges[9].startAnimation(myAnim);
            badges[10].setVisibility(View.VISIBLE);
            badges[10].startAnimation(myAnim3);
            myAnim3.setInterpolator(interpolator);
            badges[10].startAnimation(myAnim3);
            badges[11].setVisibility(View.VISIBLE);
            badges[11].startAnimation(myAnim4);
            myAnim4.setInterpolator(interpolator);
            badges[11].startAnimation(myAnim4);
            badges[12].setVisibility(View.VISIBLE);
            badges[12].startAnimation(myAnim5);
            myAnim5.setInterpolator(interpolator);
            badges[12].startAnimation(myAnim5);
            badges[13].setVisibility(View.VISIBLE);
            badges[13].startAnimation(myAnim);
            myAnim.setInterpolator(interpolator);
            badges[13].startAnimation(myAnim);
            badges[14].setVisibility(View.VISIBLE);
            badges[14].startAnimation(myAnim3);
            myAnim3.setInterpolator(interpolator);
            badges[14].startAnimation(myAnim3);
            badges[15].setVisibility(View.VISIBLE);
            badges[15].startAnimation(myAnim4);
            myAnim4.setInterpolator(interpolator);
            badges[15].startAnimation(myAnim4);

            badges[0].setVisibility(View.VISIBLE);
            badges[0].startAnimation(myAnim5);
            myAnim5.setInterpolator(interpolator);
            badges[0].startAnimation(myAnim5);
        }, 300);


        // Posted for 1000 ms, after the 300 ms badge reveal, as a prompt to tap a badge.
        choosebadgelayout.postDelayed(() -> {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.press_badge), Toast.LENGTH_LONG).show();
        }, 1000);

        // The bound of 16 matches the length of both badges and arr.
        for (int i = 0; i <16; i++) {
            // Copied to an effectively final local so the lambda can capture the index.
            int finalI = i;
            badges[i].setOnClickListener(v -> {
                // The choice is saved at once, before create is pressed; a later tap on another
                // badge overwrites it.
                db.putBadgeInt(arr[finalI]);
                // Full opacity marks the button as usable; its starting opacity comes from the
                // layout.
                create_button.setAlpha(1);
                MyApplication.setBadgeImg(arr[finalI], chosen);
                // The listener is attached only after a badge is tapped, so create does nothing
                // until then; each later tap replaces it with an identical one.
                create_button.setOnClickListener(v1 -> {
                    // Calling finish after startActivity removes this screen from the back stack,
                    // so pressing back on the home screen does not return here.
                    Intent transferscreen_intent = new Intent(this, Fut21HomeActivity.class);
                    startActivity(transferscreen_intent);
                    finish();
                });
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored without calling super, so the activity stays open until create is used.
        return;
    }

}
