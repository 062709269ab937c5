/*
 * Plays a pack-opening animation for the player ids passed in the intent, then hands the same ids
 * to PackContentsActivity. onCreate bumps a daily pack counter, picks the retro or current player
 * database from the first id, picks the two pack-half images by pack name, finds the highest-rated
 * player and gives that player, its badge, its flag and the id list to two views.
 * PackAnimationView owns a ValueAnimator whose value is cubed into tunnelVal; every update copies
 * tunnelVal into the linked PackAnimationBoardView and redraws both, so the tunnel and the card
 * board stay in step. Both views fit a 2:1 drawing area into their measured size and express every
 * coordinate as a fraction of it. boardView, confetti, player, badge, flag and the pack images
 * must all be set before the animator starts, 667 ms after the tunnel view is built.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import developers.nicotom.nt21.R;
import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Copies the activity's extras and lookups into the two animation views; it keeps no timing of its
 * own, since all pacing lives in PackAnimationView.
 */
public class PackAnimationActivity extends AppCompatActivity {
    /**
     * Player ids from the "ids" extra; the first one picks the database, and the list is handed to
     * both views and forwarded under "packContents" when leaving.
     */
    ArrayList<Integer> ids;
    /**
     * Tunnel view: draws the scene and owns the animator.
     */
    PackAnimationView animationView;
    /**
     * Board view: draws the card board and is driven by the tunnel view.
     */
    PackAnimationBoardView animationView2;
    boolean retro;
    KonfettiView confetti;
    /**
     * Database chosen from the retro flag; read only by the player loop in onCreate.
     */
    PlayerDatabase pd;
    /**
     * The tunnel view's constructor posts its start during setContentView on this same thread, so
     * the delayed start can only run after onCreate returns and everything below has been
     * assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_animation);


        // Keeps yourdailyPacks within dailyPacks: below the limit it rises by one, otherwise it is
        // set to the limit. With dailyPacks 3, a stored 2 becomes 3 and a stored 5 drops to 3. The
        // else-if condition is the exact complement of the if, so one branch always runs.
        TinyDB tinydb = new TinyDB(getApplicationContext());
        if(tinydb.getInt("yourdailyPacks") < tinydb.getInt("dailyPacks")){
            tinydb.putInt("yourdailyPacks", (tinydb.getInt("yourdailyPacks")+1));
        } else if (tinydb.getInt("yourdailyPacks") >= tinydb.getInt("dailyPacks")){
            tinydb.putInt("yourdailyPacks", (tinydb.getInt("dailyPacks")) );
        }


        animationView = findViewById(R.id.animation1);
        animationView2 = findViewById(R.id.animation2);

        // The tunnel view reads boardView in its update listener, its end listener and its delayed
        // start, so this link is required before the animation begins.
        animationView.boardView = animationView2;

        // Confetti is only built in the delayed start, and only for ratings above 83.
        animationView.confetti = findViewById(R.id.viewKonfetti);


        Player.setResources(animationView2);
        // The list must be present and non-empty: the next line reads element 0, and the loop
        // below needs at least one id to pick a player.
        ids = getIntent().getIntegerArrayListExtra("ids");

        // Only the first id is compared with 37261, so every id in the pack is looked up in the
        // single database chosen below.
        retro = (ids.get(0) < 37261);

        // Both views receive the same flag.
        animationView.retro = retro;
        animationView2.retro = retro;

        // Retro ids go to the retro database, all others to the current one.
        if(!retro)
            pd = MyApplication.get21PlayersDb();
        else
            pd = MyApplication.getRetroPlayersDb();


        // packName must be present, since equals is called on it directly. The checks below
        // compare exactly and case-sensitively; the first names come from string resources, the
        // rest are fixed literals, and a name that matches nothing falls through to the special
        // pack images. Every branch sets both halves, which onDraw slides apart.
        String packname = getIntent().getStringExtra("packName");

        if(packname.equals(MyApplication.getContext().getString(R.string.iconpack)) || packname.equals(MyApplication.getContext().getString(R.string.primeiconpack))){
            // Icon and prime icon packs share one image pair.
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.icon_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.icon_pack_2);

        } else if (packname.equals(MyApplication.getContext().getString(R.string.goldpack)) || packname.equals(MyApplication.getContext().getString(R.string.premgoldpack)) || packname.equals(MyApplication.getContext().getString(R.string.jumbopremgoldpack)) || packname.equals(MyApplication.getContext().getString(R.string.twoplayerspack))) {
            // Gold, premium gold, jumbo premium gold and the two-players pack all share the gold
            // image pair.
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.gold_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.gold_pack_2);

        } else if(packname.equals(MyApplication.getContext().getString(R.string.informpack))){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.inform_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.inform_pack_2);

        } else if(packname.equals("NT CHALLENGE PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.nt_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.nt_pack_2);

        } else if(packname.equals("RETRO PACK 1")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.retro_pack_1_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.retro_pack_1_2);

        } else if(packname.equals("RETRO PACK 2")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.retro_pack_2_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.retro_pack_2_2);

        } else if(packname.equals("RETRO PACK 3")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.retro_pack_3_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.retro_pack_3_2);

        } else if(packname.equals("RETRO PACK 4")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.retro_pack_4_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.retro_pack_4_2);

        } else if(packname.equals("RETRO PACK 5")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.retro_pack_5_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.retro_pack_5_2);

        } else if(packname.equals("RULEBREAKER PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.rulebreaker_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.rulebreaker_pack_2);

        } else if(packname.equals("UCL TOTGS PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.ucl_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.ucl_pack_2);

        } else if(packname.equals("WINTER FREEZE PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.freeze_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.freeze_pack_2);

        } else if(packname.equals("TEAM OF THE YEAR PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.toty_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.toty_pack_2);

        } else if(packname.equals("PARTY BAG PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.partybag_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.partybag_pack_2);

        } else if(packname.equals("NIGHTTIME REWARDED PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.night_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.night_pack_2);

        } else if(packname.equals("11 TOTW PACK")){
            // "11 TOTW PACK" reuses the in-form pack images rather than having a pair of its own.
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.inform_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.inform_pack_2);

        } else if(packname.equals("TEAM OF THE SEASON PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.tots_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.tots_pack_2);

        } else if(packname.equals("RETRO PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.retro_pack_all_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.retro_pack_all_2);

        } else if(packname.equals("EURO COLLECTION PACK 1")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.europack_1_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.europack_1_2);

        } else if(packname.equals("EURO COLLECTION PACK 2")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.europack_2_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.europack_2_2);

        } else if(packname.equals("EURO COLLECTION PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.europack_3_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.europack_3_2);

        } else if(packname.equals("NEW EURO COLLECTION PACK")){
            // Shares the image pair of "EURO COLLECTION PACK 1".
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.europack_1_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.europack_1_2);

        } else if(packname.equals("REWARDED EURO PACK")){
            // Shares the image pair of "EURO COLLECTION PACK 2".
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.europack_2_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.europack_2_2);

        } else if(packname.equals("SUMMER STARS PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.summer_stars_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.summer_stars_pack_2);

        }  else if(packname.equals("FUTTIES PACK")){
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.futties_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.futties_pack_2);

        }  else {
            // Default pair for any unmatched name, so packimg1 and packimg2 are never left null by
            // this chain.
            animationView.packimg1 = ContextCompat.getDrawable(this, R.drawable.special_pack_1);
            animationView.packimg2 = ContextCompat.getDrawable(this, R.drawable.special_pack_2);

        }


        // Keeps the highest-rated player; the strict less-than means a tie keeps the earlier id.
        // For ratings 80, 85, 85 the first 85 wins. That single player drives the whole animation,
        // including the pause, scale and confetti thresholds in the tunnel view.
        Player p = null;
        for(int id : ids){
            // One database lookup per id, each result wrapped in a new Player.
            Player p2 = new Player(pd.playerDao().findByID(id));
            if(p == null || p.rating < p2.rating)
                p = p2;
        }

        animationView.player = p;
        animationView.badge = MyApplication.getBadgeImg(p.club, animationView);

        // The flag drawable is found by name, "flag_" followed by the nation; getIdentifier
        // returns 0 when no such drawable exists, and loading id 0 throws a
        // Resources.NotFoundException.
        animationView.flag = ContextCompat.getDrawable(this, getResources().getIdentifier("flag_" + p.nation, "drawable", getPackageName()));
        // The board view gets the same player but its own badge and flag lookups.
        animationView2.player = p;
        animationView2.badge = MyApplication.getBadgeImg(p.club, animationView2);

        animationView2.flag = ContextCompat.getDrawable(this, getResources().getIdentifier("flag_" + p.nation, "drawable", getPackageName()));


        // The tunnel view forwards these ids when the top-right label is tapped.
        animationView.ids = ids;
        animationView2.ids = ids;

    }

    @Override
    public void onBackPressed() {
        // Back opens the contents screen with the same ids, then the default handling finishes
        // this activity, so leaving by back still shows what the pack held.
        Intent i = new Intent(PackAnimationActivity.this, PackContentsActivity.class);
        i.putExtra("packContents", ids);
        startActivity(i);
        super.onBackPressed();
    }


    /**
     * Draws the tunnel scene by hand on a Canvas and drives the timing for both views. The
     * animator's value becomes tunnelVal, a depth factor; an element at depth n is placed by terms
     * like base × n + slope × n × tunnelVal around the centre of the 2:1 area, so larger n moves
     * outward faster and the viewer appears to travel forward.
     */
    public static class PackAnimationView extends View {

        KonfettiView confetti;
        /**
         * Top-left corner of the 2:1 drawing area; negative when that area is cropped on one axis.
         */
        int offsetX;
        int offsetY;

        /**
         * Size of the 2:1 drawing area, which can exceed the view.
         */
        int height;
        int width;
        /**
         * Full measured size; the top-right label and its hit area are aligned to mwidth rather
         * than to the 2:1 area.
         */
        int mwidth;
        int mheight;
        PackAnimationBoardView boardView;
        ArrayList<Integer> ids;
        boolean retro = false;
        /**
         * Raw animator value, rising to 7500.
         */
        int val = 0;
        Drawable skipImg;
        Paint paint = new Paint();
        /**
         * (val / 4000) cubed, written each frame. Val 2000 gives 0.125, val 4000 gives 1 and the
         * final 7500 gives about 6.59, so the tunnel branch of onDraw, gated at 7, runs for the
         * whole animation.
         */
        float tunnelVal;

        Context mcontext;

        Drawable img1, packimg1, packimg2;
        Path p = new Path();
        /**
         * Divisor that maps val to the cube base; at val 4000 tunnelVal is exactly 1.
         */
        float beams4 = 4000;
        ValueAnimator anim;
        /**
         * Set when a low-rated pull pauses the animator; switches the top-right label from SKIP to
         * CONTINUE.
         */
        boolean continueButton = false;
        /**
         * Set on the first accepted tap so further touches are ignored while the activity
         * finishes.
         */
        boolean disable = false;

        Drawable badge, flag;
        Player player;

        int white, black, purple, transparent;

        /**
         * Palette for the tunnel surfaces, loaded once in the constructor; several entries share a
         * colour resource, with part2ceiling using part1ceiling and part2wall and part3wall using
         * part1wall.
         */
        int part1floor, part1edge, part2floor, part1ceiling, lines, part2ceiling, part1sidewall, part1wall, part2wall, part3wall, part2rafters, part2rafters2
                , beam;

        /**
         * Only the two-argument constructor, used when the view is inflated from the layout, loads
         * the drawables, colours and animator; this one leaves them null, so views must be created
         * through the constructor below.
         */
        PackAnimationView(Context context) {
            super(context);
        }

        public PackAnimationView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            mcontext = context;

            // Full-view overlay, drawn last in onDraw and scaled outward with depth.
            img1 = ContextCompat.getDrawable(context, R.drawable.packanimation_img_1);

            // Linear nine-second run up to 7500; the cube applied in the listener turns that
            // steady rise into a slow start and a fast finish.
            anim = ValueAnimator.ofInt(7500);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(9 * 1000);

            anim.addUpdateListener(animation -> {

                val = (int) anim.getAnimatedValue();

                // Cubing makes depth grow slowly at first: after 3 s (val 2500) tunnelVal is about
                // 0.24, after 6 s (val 5000) about 1.95.
                tunnelVal = (float) Math.pow(val / beams4, 3);

                // The board view is fed the same value before either view is invalidated, so both
                // redraw from one frame's tunnelVal.
                boardView.tunnelVal = tunnelVal;
                boardView.invalidate();

                invalidate();

                // Ratings below 83 stop once tunnelVal passes 0.56, about val 3297, near the 4 s
                // mark. At that depth 0.56 × 3.35 is about 1.88, inside the card stage of onDraw,
                // so the frozen frame shows the player card. A paused animator receives no further
                // updates, and the user leaves through the CONTINUE tap.
                if (player.rating < 83 && tunnelVal > 0.56f) {
                    anim.pause();
                    continueButton = true;
                    invalidate();
                }


            });

            // Fires when the run reaches its end; ratings below 83 pause first and do not get here
            // on their own.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    boardView.continueButton = true;
                    boardView.invalidate();
                }
            });


            // Grows the board view from 5% to 110% of its size around its centre over the same
            // nine seconds; setFillAfter keeps the 110% scale once it ends.
            Animation scale = new ScaleAnimation(0.05f, 1.1f, 0.05f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setFillAfter(true);
            scale.setDuration(9 * 1000);


            // After 667 ms the animator starts and the rating picks a tier: 81 or below hides the
            // board view, 82 and 83 scale the board in, 84 and above also add confetti. Combined
            // with the pause rule, an 82 shows the growing board but still freezes at tunnelVal
            // 0.56. The Handler is bound to the thread that ran the constructor, the UI thread
            // during inflation.
            new Handler().postDelayed(() -> {
                    anim.start();
                if (player.rating > 81) {
                    boardView.startAnimation(scale);

                    if (player.rating > 83) {


                        // Year-21 players take the first flavour colour of their card type; other
                        // years use the gold colour.
                        int colour = (player.year == 21) ? Player.flavourColours.get(player.cardType)[0] : ContextCompat.getColor(mcontext, R.color.gold);

                        // Particles start from a line just above the top edge that overhangs each
                        // side by 50 px, fly in any direction from 0 to 359 degrees and fade out;
                        // confetti.getWidth() is read when this runnable runs, after the 667 ms
                        // delay.
                        confetti.build()
                                .addColors(colour)
                                .setDirection(0.0, 359.0)
                                .setSpeed(1f, 3f)
                                .setDelay(4500)
                                .setFadeOutEnabled(true)
                                .setTimeToLive(2000L)
                                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                .addSizes(new Size(12, 5f))
                                .setPosition(-50f, confetti.getWidth() + 50f, -50f, -50f)
                                .streamFor(200, 6500L);
                    }
                } else
                    boardView.setVisibility(View.INVISIBLE);
            }, 667);

            paint.setAntiAlias(true);
            // Custom font asset used for the SKIP and CONTINUE label.
            paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf"));

            // A software layer gives the view its own offscreen buffer, so the CLEAR xfermode in
            // onDraw erases pixels within this view's buffer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            white = ContextCompat.getColor(mcontext, R.color.white);
            black = ContextCompat.getColor(mcontext, R.color.black);
            purple = ContextCompat.getColor(mcontext, R.color.purple21_2);
            transparent = ContextCompat.getColor(mcontext, R.color.transparent);

            part1floor = ContextCompat.getColor(mcontext, R.color.part1floor);
            part1edge = ContextCompat.getColor(mcontext, R.color.part1edge);
            part2floor = ContextCompat.getColor(mcontext, R.color.part2floor);
            part1ceiling = ContextCompat.getColor(mcontext, R.color.part1ceiling);
            lines = ContextCompat.getColor(mcontext, R.color.packLines);
            part2ceiling = ContextCompat.getColor(mcontext, R.color.part1ceiling);
            part1sidewall = ContextCompat.getColor(mcontext, R.color.part1sidewall);
            part1wall = ContextCompat.getColor(mcontext, R.color.part1wall);
            part2wall = ContextCompat.getColor(mcontext, R.color.part1wall);
            part3wall = ContextCompat.getColor(mcontext, R.color.part1wall);
            part2rafters = ContextCompat.getColor(mcontext, R.color.part2rafters);
            part2rafters2 = ContextCompat.getColor(mcontext, R.color.part2rafters2);
            beam = ContextCompat.getColor(mcontext, R.color.beam);
          


            // Button image drawn behind the SKIP or CONTINUE text in the top-right corner.
            skipImg = ContextCompat.getDrawable(mcontext, R.drawable.skipbutton);

        }



        /**
         * Paints back to front, since later shapes cover earlier ones: far wall, arches, hatching
         * and lamps, the cleared opening, side wedges, ceiling and rafters, walls, floor and lane
         * lines, three timed reveals, posts, black margins, the pack halves and the overlay, then
         * the top-right label outside the tunnel branch. Every shape shares one Path p and one
         * Paint, so each block resets p and restores any alpha, style or shader it changed.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            //FIRST IN TUNNEL
            if(tunnelVal < 7) {


                paint.setColor(part3wall);

                // Far wall rectangle that starts as a thin band around the centre and stretches
                // with tunnelVal. With height 500 and offsetY 0 it spans 235 to 264 at tunnelVal 0
                // and about −17 to 500 at tunnelVal 1.
                canvas.drawRect(offsetX, offsetY + 235 * height / 500 - 252 * tunnelVal * height / 500f, offsetX + width, offsetY + 264 * height / 500 + 236 * tunnelVal * height / 500f, paint);

                //CURVES
                if (tunnelVal > 0) {
                    // Eight arch outlines at depths 1 to 4.5, skipped at tunnelVal 0 where every
                    // stroke width would be zero.
                    drawArc(1, tunnelVal, canvas);
                    drawArc(1.2f, tunnelVal, canvas);
                    drawArc(1.5f, tunnelVal, canvas);
                    drawArc(1.9f, tunnelVal, canvas);
                    drawArc(2.4f, tunnelVal, canvas);
                    drawArc(3f, tunnelVal, canvas);
                    drawArc(3.7f, tunnelVal, canvas);
                    drawArc(4.5f, tunnelVal, canvas);


                    // In every call firstN exceeds secondN, so each hatch braces the gap between
                    // one arch depth and the next smaller one.
                    drawHatch(4.95f, 4.1f, tunnelVal, canvas);
                    drawHatch(4.5f, 3.7f, tunnelVal, canvas);
                    drawHatch(4.1f, 3.35f, tunnelVal, canvas);
                    drawHatch(3.7f, 3.0f, tunnelVal, canvas);
                    drawHatch(3.35f, 2.7f, tunnelVal, canvas);
                    drawHatch(3.0f, 2.4f, tunnelVal, canvas);
                    drawHatch(2.7f, 2.15f, tunnelVal, canvas);
                    drawHatch(2.4f, 1.9f, tunnelVal, canvas);
                    drawHatch(2.15f, 1.7f, tunnelVal, canvas);
                    drawHatch(1.9f, 1.5f, tunnelVal, canvas);
                    drawHatch(1.7f, 1.35f, tunnelVal, canvas);
                    drawHatch(1.5f, 1.2f, tunnelVal, canvas);
                    drawHatch(1.35f, 1.1f, tunnelVal, canvas);
                    drawHatch(1.2f, 1.0f, tunnelVal, canvas);
                    drawHatch(1.1f, 0.95f,tunnelVal, canvas);

                    // Three lamps at depths 3.35, 2.15 and 1.35 turn from black to the beam colour
                    // once n × tunnelVal exceeds their last argument; the 3.35 lamp lights after
                    // tunnelVal 1.1 / 3.35 ≈ 0.33. These are the same three scale factors used by
                    // the card, position and badge reveals further down.
                    drawLight(3.35f, tunnelVal, canvas, 1.1f);
                    drawLight(2.15f, tunnelVal, canvas, 1.9f);
                    drawLight(1.35f, tunnelVal, canvas, 3.1f);


                }

                //POLY
                p.arcTo(offsetX + 495 * width/1000 - 843 * tunnelVal * width / 10000f, offsetY + 244 * height / 500 - 393 * tunnelVal * height / 5000f, offsetX + 505 * width / 1000 + 843 * tunnelVal * width / 10000f, offsetY + 248 * height / 500 - 196 * tunnelVal * height / 5000f, -180, 180, true);

                // These two floor points close the opening whose top is the half-ellipse added
                // just above; all three pieces move outward with tunnelVal.
                p.lineTo(offsetX + 506 * width / 1000 + 1011 * tunnelVal * width / 10000f, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);

                p.lineTo(offsetX + 494 * width / 1000 - 1011 * tunnelVal * width / 10000f, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);

                p.close();

                // CLEAR erases the opening from everything drawn so far, leaving transparent
                // pixels; the xfermode is removed at once so later fills paint normally.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPath(p, paint);
                paint.setXfermode(null);

                // A white veil over the opening fades as depth d = tunnelVal × 3.35 grows: alpha
                // 225 below 0.8, then linear down to 0 at 3, nothing after. At d = 1.9 the alpha
                // is (1 − 1.1 / 2.2) × 225 = 112.
                if(tunnelVal * 3.35f < .8f){
                    paint.setColor(white);
                    paint.setAlpha(225);
                    canvas.drawPath(p, paint);
                    paint.setAlpha(255);
                } else if (tunnelVal * 3.35f <= 3f){
                    paint.setColor(white);
                    paint.setAlpha((int) ((float) (1f - (((tunnelVal * 3.35f - .8f)) / 2.2f)) * 225f));
                    canvas.drawPath(p, paint);
                    paint.setAlpha(255);
                }
                // p is shared by every shape and helper, so it is reset after each use; otherwise
                // the next drawPath would repeat these segments.
                p.reset();

                paint.setColor(black);

                // Dark wedges on each side of the far wall, their outer points sliding to the area
                // edges as tunnelVal grows.
                p.moveTo(offsetX + 472 * width / 1000 - 472 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 479 * width / 1000 - 354 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 472 * width / 1000 - 472 * tunnelVal * width / 1000f, offsetY + 264 * height / 500 + 236 * tunnelVal * height / 500f);

                p.close();

                canvas.drawPath(p, paint);

                p.reset();

                p.moveTo(offsetX + 528 * width / 1000 + 472 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 521 * width / 1000 + 354 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 528 * width / 1000 + 472 * tunnelVal * width / 1000f, offsetY + 264 * height / 500 + 236 * tunnelVal * height / 500f);

                p.close();
                canvas.drawPath(p, paint);

                p.reset();


                paint.setColor(part2ceiling);

                // Ceiling fill above the far wall's top edge; it shrinks as that edge rises.
                canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + 235 * height / 500 - 252 * tunnelVal * height / 500f, paint);

                // Outer rafter wedges reaching from the far wall's top line to points above the
                // area, mirrored on the right.
                paint.setColor(part2rafters2);
                p.moveTo(offsetX, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 481 * width / 1000 - 320 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX, offsetY - 118 * height / 1000);

                p.close();
                canvas.drawPath(p, paint);
                p.reset();

                p.moveTo(offsetX + width, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 519 * width / 1000 + 320 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + width, offsetY - 118 * height / 1000);

                p.close();
                canvas.drawPath(p, paint);

                p.reset();

                //long rafters
                drawSupportCeiling(4.1f, tunnelVal, canvas, 0.3f);
                drawSupportCeiling(2.8f, tunnelVal, canvas, 0.3f);
                drawSupportCeiling(1.8f, tunnelVal, canvas, 0.3f);
                drawSupportCeiling(1.1f, tunnelVal, canvas, 0.3f);



                paint.setColor(part3wall);
                // Repaints the central far-wall strip between the inner wedge tips, over the
                // full-width ceiling bands drawn just before.
                canvas.drawRect(offsetX + (479 * width / 1000) - 354 * tunnelVal * width / 1000f, offsetY + (235 * height / 500) - 252 * tunnelVal * height / 500f,
                        offsetX + 354 * tunnelVal * width / 1000f + (521 * width / 1000),
                        offsetY + (236 * height / 500) - 236 * tunnelVal * height / 500f, paint);


                //rafters
                paint.setColor(part2rafters);
                // Inner rafter wedges in part2rafters, with tips further out than the outer pair
                // above.
                p.moveTo(offsetX, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 479 * width / 1000 - 354 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX, offsetY - 83 * height / 1000);

                p.close();
                canvas.drawPath(p, paint);
                p.reset();

                p.moveTo(offsetX + width, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 521 * width / 1000 + 354 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + width, offsetY - 83 * height / 1000);

                p.close();
                canvas.drawPath(p, paint);

                p.reset();

                //wall 2
                paint.setColor(part2wall);

                // Side walls, each a quadrilateral from the area's corners to the far wall's side
                // edge.
                p.moveTo(offsetX, offsetY);
                p.lineTo(offsetX + 472 * width / 1000 - 472 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 472 * width / 1000 - 472 * tunnelVal * width / 1000f, offsetY + 264 * height / 500 + 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX, offsetY + height);

                p.close();
                canvas.drawPath(p, paint);
                p.reset();

                p.moveTo(offsetX + width, offsetY);
                p.lineTo(offsetX + 528 * width / 1000 + 472 * tunnelVal * width / 1000f, offsetY + 236 * height / 500 - 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + 528 * width / 1000 + 472 * tunnelVal * width / 1000f, offsetY + 264 * height / 500 + 236 * tunnelVal * height / 500f);
                p.lineTo(offsetX + width, offsetY + height);

                p.close();
                canvas.drawPath(p, paint);

                p.reset();

                //floor
                paint.setColor(part2floor);

                // Floor trapezoid from the opening's base out to the bottom corners.
                p.moveTo(offsetX + 494 * width / 1000 - 101 * tunnelVal * width / 1000f, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);
                p.lineTo(offsetX, offsetY + height);
                p.lineTo(offsetX + width, offsetY + height);

                p.lineTo(offsetX + 506 * width / 1000 + 101 * tunnelVal * width / 1000f, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);

                p.close();
                canvas.drawPath(p, paint);
                p.reset();

                paint.setColor(lines);

                // Lane lines end at whichever is lower on screen, the fixed line at three quarters
                // of the height or the floor's far edge. With height 500 the fixed end is 375 and
                // the far edge is 253 + 50.6 × tunnelVal, so the first branch holds until
                // tunnelVal reaches about 2.41. Each line is a thin quad width/200 wide.
                if (offsetY + height / 2 + height * 125 / 500 > (offsetY + 253 * height / 500) + 506 * tunnelVal * height / 5000f) {
                    p.moveTo(offsetX + width/2 - width * 35 / 100, offsetY + height);
                    p.lineTo(offsetX + width/2 - width * 175 / 1000, offsetY + height / 2 + height * 125 / 500);
                    p.lineTo(offsetX + width/2 - width * 175 / 1000 + width / 200, offsetY + height / 2 + height * 125 / 500);
                    p.lineTo(offsetX + width/2 - width * 35 / 100 + width / 200, offsetY + height);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    p.moveTo(offsetX + width/2 + width * 35 / 100, offsetY + height);
                    p.lineTo(offsetX + width/2 + width * 175 / 1000, offsetY + height / 2 + height * 125 / 500);
                    p.lineTo(offsetX + width/2 + width * 175 / 1000 - width / 200, offsetY + height / 2 + height * 125 / 500);
                    p.lineTo(offsetX + width/2 + width * 35 / 100 - width / 200, offsetY + height);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();
                } else {
                    p.moveTo(offsetX + width/2 - width * 35 / 100, offsetY + height);
                    p.lineTo(offsetX + 4958*width/10000 - 708 * tunnelVal * width / 10000f, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);
                    p.lineTo(offsetX + 4958*width/10000 - 708 * tunnelVal * width / 10000f + width / 200, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);
                    p.lineTo(offsetX + width/2 - width * 35 / 100 + width / 200, offsetY + height);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    p.moveTo(offsetX + width/2 + width * 35 / 100, offsetY + height);
                    p.lineTo(offsetX + 5042*width/10000 + 708 * tunnelVal * width / 10000f, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);
                    p.lineTo(offsetX + 5042*width/10000 + 708 * tunnelVal * width / 10000f - width / 200, offsetY + 253 * height / 500 + 506 * tunnelVal * height / 5000f);
                    p.lineTo(offsetX + width/2 + width * 35 / 100 - width / 200, offsetY + height);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();
                }
                //PHOTO
                if(tunnelVal * 3.35f > 1.1f && tunnelVal * 3.35f < 2.1f) {
                    paint.setShader(new LinearGradient(offsetX + width / 2 - 1758.75f * width / 100000f - tunnelVal * 3.35f * 885 * width / 10000f, 0, offsetX + width / 2 - 167.5f * width/100000f - tunnelVal * 3.35f * 84 * width / 10000f, 0, lines, transparent, Shader.TileMode.MIRROR));
                    if(tunnelVal * 3.35f < 1.4f) {
                        flag.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f) / .3f));
                        paint.setAlpha((int) (100 * (tunnelVal * 3.35f - 1.1f) / .3f));
                    }
                    else if (tunnelVal * 3.35f > 1.9f) {
                        flag.setAlpha((int) (255 *(1f - ((tunnelVal * 3.35f - 1.9f) / .2f))));
                        paint.setAlpha((int) (100 *(1f - ((tunnelVal * 3.35f - 1.9f) / .2f))));
                    }
                    else {
                        flag.setAlpha(255);
                        paint.setAlpha(100);
                    }
                    p.moveTo(offsetX + width / 2 - 1758.75f * width / 100000f - tunnelVal * 3.35f * 885 * width / 10000f, offsetY + height / 2);
                    p.lineTo(offsetX + width / 2 - 1758.75f * width / 100000f - tunnelVal * 3.35f * 885 * width / 10000f, offsetY + height / 2 + height * 67f / 5000f + tunnelVal * 197f * 3.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 - 167.5f * width/100000f - tunnelVal * 3.35f * 84 * width / 10000f, offsetY + height / 2 + height * 134f / 5000f + tunnelVal * 394f * 3.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 - 167.5f * width/100000f - tunnelVal * 3.35f * 84 * width / 10000f, offsetY + height / 2 - height * 67f / 5000f - tunnelVal * 197f * 3.35f * height / 5000f);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    // Right panel mirrors the left across the centre with the same fade.
                    paint.setShader(new LinearGradient(offsetX + width / 2 + 1758.75f * width / 100000f + tunnelVal * 3.35f * 885 * width / 10000f, 0, offsetX + width / 2 + 167.5f * width/100000f + tunnelVal * 3.35f * 84 * width / 10000f, 0, lines, transparent, Shader.TileMode.MIRROR));
                    if(tunnelVal * 3.35f < 1.4f)
                        paint.setAlpha((int) (100 * (tunnelVal * 3.35f - 1.1f) / .3f));
                    else if (tunnelVal * 3.35f > 1.9f)
                        paint.setAlpha((int) (100 *(1f - ((tunnelVal * 3.35f - 1.9f) / .2f))));
                    else
                        paint.setAlpha(100);


                    p.moveTo(offsetX + width / 2 + 1758.75f * width/100000f + tunnelVal * 3.35f * 885 * width / 10000f, offsetY + height / 2);
                    p.lineTo(offsetX + width / 2 + 1758.75f * width / 100000f + tunnelVal * 3.35f * 885 * width / 10000f, offsetY + height / 2 + height * 67f / 5000f +  tunnelVal * 197f * 3.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 + 167.5f * width/100000f + tunnelVal * 3.35f * 84 * width / 10000f, offsetY + height / 2 + height * 134f / 5000f +  tunnelVal * 394f * 3.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 + 167.5f * width/100000f + tunnelVal * 3.35f * 84 * width / 10000f, offsetY + height / 2 - height * 67f / 5000f -  tunnelVal * 197f * 3.35f * height / 5000f);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    // Shader and alpha are cleared so the card or flag below is drawn unshaded.
                    paint.setAlpha(255);
                    paint.setShader(null);

                    // Ratings up to 82 get the card itself here; its last argument is the reveal
                    // fraction (d − 1.1) / 0.8, about 0.97 at the pause point d ≈ 1.88, fixed at 1
                    // from d = 1.9.
                    if(player.rating > 82){

                        flag.setBounds((int) (offsetX + width / 2 - (472*6*width/28000f*tunnelVal) - 6 * width / 1000), (int) (offsetY + height / 2 - (472 * tunnelVal * height/ 12000f) - 2 * height / 500), (int) (offsetX + width / 2 + (472*6*width/28000f*tunnelVal) + 6 * width / 1000), (int) (offsetY + height / 2 + (2124 * tunnelVal * height/ 12000f) +  9 * height / 500));
                        flag.draw(canvas);
                    }else {

                        flag.setAlpha(255);
                        if (tunnelVal * 3.35f < 1.9)
                            player.drawBigPackCardLow(mcontext, canvas, 9 * width / 500 + (int) ((472 * 9 * width / 14000f) * tunnelVal), height, (int) (offsetX + width / 2 - 9 * width / 1000 - (472 * 9 * width / 28000f) * tunnelVal), offsetY + height / 50, ((tunnelVal * 3.35f - 1.1f) / .8f));
                        else
                            player.drawBigPackCardLow(mcontext, canvas, 9 * width / 500 + (int) ((472 * 9 * width / 14000f) * tunnelVal), height, (int) (offsetX + width / 2 - 9 * width / 1000 - (472 * 9 * width / 28000f) * tunnelVal), offsetY + height / 50, (1f));

                    }
                    // The flag keeps its alpha between frames, so full opacity is restored after
                    // the fades above.
                    flag.setAlpha(255);


                }
                // Second reveal, at depth d = tunnelVal × 2.15 between 1.9 and 3.1 (tunnelVal ≈
                // 0.88 to 1.44): panels plus the position text, fading in over 0.5, holding until
                // 2.9 and fading out over 0.2. At d = 2.15 the panels have alpha 50 and the text
                // 127. Ratings below 83 pause at tunnelVal 0.56 and never reach it.
                if(tunnelVal * 2.15f > 1.9f && tunnelVal * 2.15f < 3.1f){

                    paint.setShader(new LinearGradient(offsetX + width / 2 - 1128.75f * width / 100000f - tunnelVal * 2.15f * 885 * width / 10000f, 0, offsetX + width / 2 - 107.50001f * width/100000f - tunnelVal * 2.15f * 84 * width / 10000f, 0, lines, transparent, Shader.TileMode.MIRROR));
                    if(tunnelVal * 2.15f < 2.4f)
                        paint.setAlpha((int) (100 *(tunnelVal * 2.15f - 1.9f) / .5f));
                    else if (tunnelVal * 2.15f > 2.9f)
                        paint.setAlpha((int) (100 *(1f - ((tunnelVal * 2.15f - 2.9f) / .2f))));
                    else
                        paint.setAlpha(100);


                    p.moveTo(offsetX + width / 2 - 1128.75f * width / 100000f - tunnelVal * 2.15f * 885 * width / 10000f, offsetY + height / 2);
                    p.lineTo(offsetX + width / 2 - 1128.75f * width / 100000f - tunnelVal * 2.15f * 885 * width / 10000f, offsetY + height / 2 + height * 43f / 5000f + tunnelVal * 197f * 2.15f * height / 5000f);
                    p.lineTo(offsetX + width / 2 - 107.50001f * width/100000f - tunnelVal * 2.15f * 84 * width / 10000f, offsetY + height / 2 + height * 86f / 5000f + tunnelVal * 394f * 2.15f * height / 5000f);
                    p.lineTo(offsetX + width / 2 - 107.50001f * width/100000f - tunnelVal * 2.15f * 84 * width / 10000f, offsetY + height / 2 - height * 43f / 5000f - tunnelVal * 197f * 2.15f * height / 5000f);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    paint.setShader(new LinearGradient(offsetX + width / 2 + 1128.75f * width / 100000f + tunnelVal * 2.15f * 885 * width / 10000f, 0, offsetX + width / 2 + 107.50001f * width/100000f + tunnelVal * 2.15f * 84 * width / 10000f, 0, lines, transparent, Shader.TileMode.MIRROR));
                    if(tunnelVal * 2.15f < 2.4f)
                        paint.setAlpha((int) (100 *(tunnelVal * 2.15f - 1.9f) / .5f));
                    else if (tunnelVal * 2.15f > 2.9f)
                        paint.setAlpha((int) (100 *(1f - ((tunnelVal * 2.15f - 2.9f) / .2f))));
                    else
                        paint.setAlpha(100);


                    p.moveTo(offsetX + width / 2 + 1128.75f * width / 100000f + tunnelVal * 2.15f * 885 * width / 10000f, offsetY + height / 2);
                    p.lineTo(offsetX + width / 2 + 1128.75f * width / 100000f + tunnelVal * 2.15f * 885 * width / 10000f, offsetY + height / 2 + height * 43f / 5000f + tunnelVal * 197f * 2.15f * height / 5000f);
                    p.lineTo(offsetX + width / 2 + 107.50001f * width/100000f + tunnelVal * 2.15f * 84 * width / 10000f, offsetY + height / 2 + height * 86f / 5000f + tunnelVal * 394f * 2.15f * height / 5000f);
                    p.lineTo(offsetX + width / 2 + 107.50001f * width/100000f + tunnelVal * 2.15f * 84 * width / 10000f, offsetY + height / 2 - height * 43f / 5000f - tunnelVal * 197f * 2.15f * height / 5000f);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    paint.setShader(null);
                    // The text is drawn in the beam colour, with its own fade scaled to 255.
                    paint.setColor(beam);

                    if(tunnelVal * 2.15f < 2.4f)
                        paint.setAlpha((int) (255 *(tunnelVal * 2.15f - 1.9f) / .5f));
                    else if (tunnelVal * 2.15f > 2.9f)
                        paint.setAlpha((int) (255 *(1f - ((tunnelVal * 2.15f - 2.9f) / .2f))));
                    else
                        paint.setAlpha(255);


                    // Text size grows with tunnelVal, and the x position subtracts half the
                    // measured width to centre the word.
                    paint.setTextSize(width * 4/1000 + tunnelVal * 472 * 5 * width / 28000f);
                    canvas.drawText(player.position, offsetX + width / 2 - paint.measureText(player.position) / 2, offsetY + height / 2 + height * 52 / 5000 + tunnelVal * 236 * 52 * height / 120000f, paint);

                    paint.setAlpha(255);

                }
                // Third reveal, at depth d = tunnelVal × 1.35 between 3.1 and 4.9 (tunnelVal ≈
                // 2.30 to 3.63): panels and the club badge, fading in over a whole unit of d,
                // holding until 4.5, fading out over 0.4. At d = 3.6 the badge alpha is 127.
                if(tunnelVal * 1.35f > 3.1f && tunnelVal * 1.35f < 4.9f) {

                    paint.setShader(new LinearGradient(offsetX + width / 2 - 708.75f * width / 100000f - tunnelVal * 1.35f * 885 * width / 10000f, 0, offsetX + width / 2 - 67.5f * width/100000f - tunnelVal * 1.35f * 84 * width / 10000f, 0, lines, transparent, Shader.TileMode.MIRROR));
                    if(tunnelVal * 1.35f < 4.1f)
                        paint.setAlpha((int) (100 *(tunnelVal * 1.35f - 3.1f) / 1f));
                    else if (tunnelVal * 1.35f > 4.5f)
                        paint.setAlpha((int) (100 *(1f - ((tunnelVal * 1.35f - 4.5f) / .4f))));
                    else
                        paint.setAlpha(100);


                    p.moveTo(offsetX + width / 2 - 708.75f * width / 100000f - tunnelVal * 1.35f * 885 * width / 10000f, offsetY + height / 2);
                    p.lineTo(offsetX + width / 2 - 708.75f * width / 100000f - tunnelVal * 1.35f * 885 * width / 10000f, offsetY + height / 2 + height * 27f / 5000f + tunnelVal * 197f * 1.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 - 67.5f * width/100000f - tunnelVal * 1.35f * 84 * width / 10000f, offsetY + height / 2 + height * 54f / 5000f + tunnelVal * 394f * 1.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 - 67.5f * width/100000f - tunnelVal * 1.35f * 84 * width / 10000f, offsetY + height / 2 - height * 27f / 5000f - tunnelVal * 197f * 1.35f * height / 5000f);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();

                    paint.setShader(new LinearGradient(offsetX + width / 2 + 708.75f * width / 100000f + tunnelVal * 1.35f * 885 * width / 10000f, 0, offsetX + width / 2 + 67.5f * width/100000f + tunnelVal * 1.35f * 84 * width / 10000f, 0, lines, transparent, Shader.TileMode.MIRROR));
                    if(tunnelVal * 1.35f < 4.1f)
                        paint.setAlpha((int) (100 *(tunnelVal * 1.35f - 3.1f) / 1f));
                    else if (tunnelVal * 1.35f > 4.5f)
                        paint.setAlpha((int) (100 *(1f - ((tunnelVal * 1.35f - 4.5f) / .4f))));
                    else
                        paint.setAlpha(100);

                    p.moveTo(offsetX + width / 2 + 708.75f * width/100000f + tunnelVal * 1.35f * 885 * width / 10000f, offsetY + height / 2);
                    p.lineTo(offsetX + width / 2 + 708.75f * width / 100000f + tunnelVal * 1.35f * 885 * width / 10000f, offsetY + height / 2 + height * 27f / 5000f +  tunnelVal * 197f * 1.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 + 67.5f * width/100000f + tunnelVal * 1.35f * 84 * width / 10000f, offsetY + height / 2 + height * 54f / 5000f +  tunnelVal * 394f * 1.35f * height / 5000f);
                    p.lineTo(offsetX + width / 2 + 67.5f * width/100000f + tunnelVal * 1.35f * 84 * width / 10000f, offsetY + height / 2 - height * 27f / 5000f -  tunnelVal * 197f * 1.35f * height / 5000f);

                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();
                    paint.setShader(null);


                    if(tunnelVal * 1.35f < 4.1f)
                        badge.setAlpha((int) (255 *(tunnelVal * 1.35f - 3.1f) / 1f));
                    else if (tunnelVal * 1.35f > 4.5f)
                        badge.setAlpha((int) (255 *(1f - ((tunnelVal * 1.35f - 4.5f) / .4f))));
                    else
                        badge.setAlpha(255);

                    // The badge box widens with tunnelVal, and its bottom moves faster than its
                    // top, so it grows downward from just above the centre.
                    badge.setBounds((int) (offsetX + width / 2 - (472*2*width/28000f*tunnelVal) - 2 * width / 1000), (int) (offsetY + height / 2 - (472 * tunnelVal * height/ 12000f) - 2 * height / 500), (int) (offsetX + width / 2 + (472*2*width/28000f*tunnelVal) + 2 * width / 1000), (int) (offsetY + height / 2 + (1180 * tunnelVal * height/ 12000f) +  5 * height / 500));
                    badge.draw(canvas);

                    badge.setAlpha(255);

                }

                // Posts are drawn after the reveals so they pass in front of them.
                paint.setColor(part2rafters);
                drawSupport(4.1f, tunnelVal, canvas, 0.3f);
                drawSupport(2.8f, tunnelVal, canvas, 0.3f);
                drawSupport(1.8f, tunnelVal, canvas, 0.3f);
                drawSupport(1.1f, tunnelVal, canvas, 0.3f);

                paint.setColor(black);
                // Black margins leave a central slit 22 × tunnelVal × width wide on each side. At
                // tunnelVal 0 the whole area is black, and the slit spans the full area once
                // tunnelVal reaches 1/44 ≈ 0.023, about 1.4 s after the animator starts.
                canvas.drawRect(offsetX,offsetY,offsetX + width / 2 - 22*tunnelVal * width, offsetY + height, paint);
                canvas.drawRect(offsetX + width / 2 + 22*tunnelVal * width,offsetY,offsetX + width, offsetY + height, paint);

                // Pack halves move apart by the same 22 × tunnelVal × width as the slit edges;
                // their height is derived from width, so the images keep their proportions.
                packimg1.setBounds((int) (offsetX + width / 2 - (24 * width / 500) - 22*tunnelVal*width), offsetY + (105 * height / 200) - (336 * width / 4500), (int) (offsetX + width / 2 + (24 * width / 500) - 22*tunnelVal*width), offsetY + (105 * height / 200) + (336 * width / 4500));
                packimg1.draw(canvas);

                packimg2.setBounds((int) (offsetX + width / 2 - (24 * width / 500) + 22*tunnelVal*width), offsetY + (105 * height / 200) - (336 * width / 4500), (int) (offsetX + width / 2 + (24 * width / 500) + 22*tunnelVal*width), offsetY + (105 * height / 200) + (336 * width / 4500));
                packimg2.draw(canvas);
                
                // Overlay grows outward by 22 × tunnelVal of the area on every side and is drawn
                // over the whole scene.
                img1.setBounds((int) (offsetX - 22 * tunnelVal * width), (int) (offsetY - 22 * tunnelVal * height), (int) (offsetX + width + 22 * tunnelVal * width), (int) (offsetY + height + 22 * tunnelVal * height));
                img1.draw(canvas);

                }
            // The button image and label sit outside the tunnel branch, anchored to mwidth from
            // the right, with vertical positions taken from width rather than height.
            skipImg.setBounds(mwidth - (width * 21 / 360), (width * 6/ 360), mwidth - (width * 3 / 360), (width * 22/ 360));
            skipImg.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(height/14);

            // The label's left edge uses the same formula as the hit test in onTouchEvent, which
            // measures the CONTINUE string even while SKIP is shown.
            if(continueButton)
                canvas.drawText(mcontext.getString(R.string.CONTINUE), (mwidth) - (width * 2 / 30) - paint.measureText(mcontext.getString(R.string.CONTINUE)), (width * 3/60),  paint);
            else
                canvas.drawText("SKIP", (mwidth) - (width * 2 / 30) - paint.measureText("SKIP"), (width * 3/60),  paint);


            }

        /**
         * Fits a 2:1 area that covers the whole view and crops the excess on one axis. A 1920 ×
         * 1080 view gets a 2160 × 1080 area at offsetX −120; a 2400 × 1080 view gets 2400 × 1200
         * at offsetY −60. The view itself always reports its full measured size.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);

            int desiredWidth;
            int desiredHeight;

            if (mwidth > mheight * 2) {
                desiredWidth = mwidth;
                desiredHeight = mwidth / 2;
                width = desiredWidth;
                height = desiredHeight;
                offsetX = 0;
                offsetY = (mheight - desiredHeight) / 2;
            } else {
                desiredWidth = mheight * 2;
                desiredHeight = mheight;
                width = desiredWidth;
                height = desiredHeight;
                offsetX = (mwidth - desiredWidth) / 2;
                offsetY = 0;
            }

            setMeasuredDimension(mwidth, mheight);

        }

        /**
         * Draws one pair of vertical posts at depth n: a rectangle on each side plus an inner face
         * reaching toward depth 0.97n, filled with the beam colour once n × tunnelVal passes time,
         * else part2rafters2. With time 0.3 the post at n = 4.1 lights after tunnelVal 0.073 and
         * the one at n = 1.1 after about 0.27. p is left reset.
         */
        void drawSupport(float n, float tunnelVal, Canvas canvas, float time) {
            paint.setColor(part2rafters);


            canvas.drawRect(offsetX + width / 2 - 28 * n * width / 1000 - (472 * n * tunnelVal) * width / 1000f, offsetY + height / 2 - (14 * n * height / 500) - (236 * n * tunnelVal * height / 500f),
                    offsetX + width / 2 - 27 * n * width / 1000 - (4551 * n * tunnelVal * width / 10000f) , offsetY + height / 2 + (14 * n * height / 500) + (236 * n * tunnelVal * height / 500f), paint);

            canvas.drawRect(offsetX + width / 2 + 28 * n * width / 1000 + (472 * n * tunnelVal) * width / 1000f, offsetY + height / 2 - (14 * n * height / 500) - (236 * n * tunnelVal * height / 500f),
                    offsetX + width / 2 + 27 * n * width / 1000 + (4551 * n * tunnelVal) * width / 10000f, offsetY + height / 2 + (14 * n * height / 500) + (236 * n * tunnelVal * height / 500f), paint);

            p.moveTo(offsetX + width / 2 - 27 * n * width / 1000 - n * (4551 *tunnelVal) * width / 10000f, offsetY + height / 2 - (14 * n * height / 500) - (236 * n * tunnelVal * height / 500f));
            p.lineTo(offsetX + width / 2 - 27 * n * width / 1000 - n * (4551 *tunnelVal) *width / 10000f, offsetY + height / 2 + (14 * n * height / 500) + (236 * n * tunnelVal * height / 500f));
            // the far edge of each beam face sits slightly deeper in the tunnel
            float inner = n * 0.97f;
            p.lineTo(offsetX + width / 2 - 27 * inner * width / 1000 - inner * (4551 *  tunnelVal) *width / 10000f, offsetY + height / 2 + (14 * inner * height / 500) + (236 * inner * tunnelVal * height / 500f));
            p.lineTo(offsetX + width / 2 - 27 * inner * width / 1000 - inner * (4551 *  tunnelVal) *width / 10000f, offsetY + height / 2 - (14 * inner * height / 500) - (236 * inner * tunnelVal * height / 500f));

            p.close();
            paint.setColor((time < n * tunnelVal) ? beam : part2rafters2);
            canvas.drawPath(p, paint);
            p.reset();

            p.moveTo(offsetX + width / 2 + 27 * n * width / 1000 + n * (4551 *tunnelVal) * width / 10000f, offsetY + height / 2 - (14 * n * height / 500) - (236 * n * tunnelVal * height / 500f));
            p.lineTo(offsetX + width / 2 + 27 * n * width / 1000 + n * (4551 *tunnelVal) *width / 10000f, offsetY + height / 2 + (14 * n * height / 500) + (236 * n * tunnelVal * height / 500f));
            p.lineTo(offsetX + width / 2 + 27 * inner * width / 1000 + inner * (4551 *tunnelVal) *width / 10000f, offsetY + height / 2 + (14 * inner * height / 500) + (236 * inner * tunnelVal * height / 500f));
            p.lineTo(offsetX + width / 2 + 27 * inner * width / 1000 + inner * (4551 *tunnelVal) *width / 10000f, offsetY + height / 2 - (14 * inner * height / 500) - (236 * inner * tunnelVal * height / 500f));

            p.close();
            paint.setColor((time < n * tunnelVal) ? beam : part2rafters2);
            canvas.drawPath(p, paint);
            p.reset();
        }

        /**
         * Two full-width horizontal bands above the centre at depth n: an outer band in
         * part2rafters2 and a slightly shorter inner band that takes the beam colour once n ×
         * tunnelVal passes time. Their shared bottom edge matches the top of the posts drawMakes
         * by drawSupport at the same n.
         */
        void drawSupportCeiling(float n, float tunnelVal, Canvas canvas, float time) {

            paint.setColor(part2rafters2);


            canvas.drawRect(offsetX, offsetY + height / 2 - (155 * n * height / 5000) - (2613 * n * tunnelVal * height / 5000f), offsetX + width, offsetY + height / 2 - (14 * n * height / 500) - (236 * n * tunnelVal * height / 500f), paint);

            paint.setColor((time < n * tunnelVal) ? beam : part2rafters);
            canvas.drawRect(offsetX, offsetY + height / 2 - (145 * n * height / 5000) - (2444 * n * tunnelVal * height / 5000f), offsetX + width, offsetY + height / 2 - (14 * n * height / 500) - (236 * n * tunnelVal * height / 500f), paint);
        }

        /**
         * Strokes four braces, two per side: one from the floor corner at firstN to the ceiling
         * corner at secondN and one the other way round, so they cross. Stroke width scales with
         * firstN × tunnelVal; the style is set back to FILL on exit because every other block
         * expects a fill.
         */
        void drawHatch(float firstN, float secondN, float tunnelVal, Canvas canvas) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(firstN * tunnelVal * width  / 1000f);
            paint.setColor(black);
            canvas.drawLine(offsetX + width / 2 - (6 * firstN) * width / 1000f - (1011 * firstN * tunnelVal) * width / 10000f, offsetY + height / 2 + (3 * firstN * height / 500) + (506 * firstN * tunnelVal * height / 5000f),
                    offsetX + width / 2 - (5*secondN) * width / 1000f - (843 * secondN * tunnelVal) * width / 10000f , offsetY + height / 2 - (3 * secondN * height / 500) - (295 * secondN * tunnelVal * height / 5000f),
                    paint);

            canvas.drawLine(offsetX + width / 2 + (6 * firstN) * width / 1000f + (1011 * firstN * tunnelVal) * width / 10000f, offsetY + height / 2 + (3 * firstN * height / 500) + (506 * firstN * tunnelVal * height / 5000f),
                    offsetX + width / 2 + (5 *secondN)  * width / 1000f + (843 * secondN * tunnelVal) * width / 10000f , offsetY + height / 2 - (3 * secondN * height / 500) - (295 * secondN * tunnelVal * height / 5000f),
                    paint);

            canvas.drawLine(offsetX + width / 2 - (6 * secondN) * width / 1000f - (1011 * secondN * tunnelVal) * width / 10000f, offsetY + height / 2 + (3 * secondN * height / 500) + (506 * secondN * tunnelVal * height / 5000f),
                    offsetX + width / 2 - (5*firstN) * width / 1000f - (843 * firstN * tunnelVal) * width / 10000f , offsetY + height / 2 - (3 * firstN * height / 500) - (295 * firstN * tunnelVal * height / 5000f),
                    paint);

            canvas.drawLine(offsetX + width / 2 + (6 * secondN) * width / 1000f + (1011 * secondN * tunnelVal) * width / 10000f, offsetY + height / 2 + (3 * secondN * height / 500) + (506 * secondN * tunnelVal * height / 5000f),
                    offsetX + width / 2 + (5 *firstN) * width / 1000f + (843 *firstN * tunnelVal) * width / 10000f , offsetY + height / 2 - (3 * firstN * height / 500) - (295 * firstN * tunnelVal * height / 5000f),
                    paint);

            paint.setStyle(Paint.Style.FILL);
        }

        /**
         * Draws one lamp pair at depth n: three stroked lines outline each fixture, then each gets
         * an outlined oval tilted by 11 degrees and a small filled oval. The ovals switch from
         * black to the beam colour when n × tunnelVal exceeds time, so the lamps light one after
         * another as depth grows.
         */
        void drawLight(float n, float tunnelVal, Canvas canvas, float time) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * n * tunnelVal * width  / 1000f);
            paint.setColor(black);
            canvas.drawLine(offsetX + width / 2 - 525 * n * width / 100000f - 885 * n *tunnelVal * width / 10000f , offsetY + height / 2 - (10 * n * height / 5000) - (98 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 - (500 * n ) * width / 100000f - 843 * n*tunnelVal * width / 10000f, offsetY + height / 2 - (10 * n * height / 5000) - (98 * n * tunnelVal * height / 5000f),
                    paint);
            canvas.drawLine(offsetX + width / 2 - (575 * n) * width / 100000f - 969 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (30 * n * height / 5000) + (296 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 - (550 * n) * width / 100000f - 927 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (30 * n * height / 5000) + (296 * n * tunnelVal * height / 5000f),
                    paint);
            canvas.drawLine(offsetX + width / 2 - 500 * n * width / 100000f - 843 * n * tunnelVal * width / 10000f , offsetY + height / 2 - (10 * n * height / 5000) - (98 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 - (550 * n) * width / 100000f - 927 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (30 * n * height / 5000) + (296 * n * tunnelVal * height / 5000f),
                    paint);


            canvas.drawLine(offsetX + width / 2 + 500 * n * width / 100000f + 843 * n * tunnelVal * width / 10000f , offsetY + height / 2 - (10 * n * height / 5000) - (98 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 + (525 * n) * width / 100000f + 885 * n*tunnelVal * width / 10000f, offsetY + height / 2 - (10 * n * height / 5000) - (98 * n * tunnelVal * height / 5000f),
                    paint);

            canvas.drawLine(offsetX + width / 2 + 550 * n * width / 100000f + 927 * n * tunnelVal * width / 10000f , offsetY + height / 2 + (30 * n * height / 5000) + (296 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 + (575 * n) * width / 100000f + 969 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (30 * n * height / 5000) + (296 * n * tunnelVal * height / 5000f),
                    paint);

            canvas.drawLine(offsetX + width / 2 + 500 * n * width / 100000f + 843 * n * tunnelVal * width / 10000f , offsetY + height / 2 - (10 * n * height / 5000) - (98 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 + (550 * n) * width / 100000f + 927 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (30 * n * height / 5000) + (296 * n * tunnelVal * height / 5000f),
                    paint);
            paint.setColor((n * tunnelVal > time) ? beam : black);
            // save and restore bound the tilt to the left lamp's ovals, rotating about the lamp's
            // own point.
            canvas.save();
            canvas.rotate(11, offsetX + width / 2 - 525 * n * width / 100000f - 885 * n *tunnelVal * width / 10000f , offsetY + height / 2 + (10 * n * height / 5000) + (98 * n * tunnelVal * height / 5000f));

            canvas.drawOval(offsetX + width / 2 - 550 * n * width / 100000f - 927 * n *tunnelVal * width / 10000f , offsetY + height / 2 ,
                    offsetX + width / 2 - (500 * n) * width / 100000f - 843 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (20 * n * height / 5000) + (197 * n * tunnelVal * height / 5000f),
                    paint);

            paint.setStyle(Paint.Style.FILL);

            canvas.drawOval(offsetX + width / 2 - (540 * n) * width / 100000f - 910 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (5 * n * height / 5000) + (49 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 - (510 * n) * width / 100000f - 860 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (15 * n * height / 5000) + (148 * n * tunnelVal * height / 5000f),
                    paint);

            canvas.restore();
            canvas.save();
            canvas.rotate(-11, offsetX + width / 2 + 525 * n * width / 100000f + 885 * n *tunnelVal * width / 10000f , offsetY + height / 2 + (10 * n * height / 5000) + (98 * n * tunnelVal * height / 5000f));

            // canvas.save does not hold Paint settings, so the outline style is set again for the
            // right-hand oval after the left side switched to FILL.
            paint.setStyle(Paint.Style.STROKE);

            canvas.drawOval(offsetX + width / 2 + 550 * n * width / 100000f + 927 * n *tunnelVal * width / 10000f , offsetY + height / 2 ,
                    offsetX + width / 2 + (500 * n) * width / 100000f + 843 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (20 * n * height / 5000) + (197 * n * tunnelVal * height / 5000f),
                    paint);

            canvas.restore();

            paint.setStyle(Paint.Style.FILL);
            canvas.drawOval(offsetX + width / 2 + (540 * n) * width / 100000f + 910 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (5 * n * height / 5000) + (49 * n * tunnelVal * height / 5000f),
                    offsetX + width / 2 + (510 * n) * width / 100000f + 860 * n*tunnelVal * width / 10000f, offsetY + height / 2 + (15 * n * height / 5000) + (148 * n * tunnelVal * height / 5000f),
                    paint);

        }

        /**
         * Strokes one arch at depth n: a half-ellipse over the top, starting at 180 degrees and
         * sweeping 180 through the top, then straight sides down to two floor points, closed along
         * the floor. forceMoveTo true starts a new contour instead of joining whatever p held, and
         * p is reset afterwards.
         */
        void drawArc(float n, float tunnelVal, Canvas canvas) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * n * tunnelVal * width  / 1000f);
            paint.setColor(black);
            p.arcTo(offsetX + width / 2 - 5*n * width / 1000f - 843 * n * tunnelVal * width / 10000f, offsetY + height / 2 - 4*n * height / 500f - 393 * n * tunnelVal * height / 5000f,
                    offsetX + width / 2 + 5*n * width / 1000f + 843 * n * tunnelVal * width / 10000f, offsetY + height / 2 - 2*n * height / 500f - 196 * n * tunnelVal * height / 5000f,
                    -180, 180, true);

            p.lineTo(offsetX + width/2 + (6 * n) * width / 1000f + (1011 * n * tunnelVal) * width / 10000f, offsetY + height / 2 + (3 * n * height / 500) + (506 * n * tunnelVal * height / 5000f));
            p.lineTo(offsetX + width/2 - (6 * n) * width / 1000f - (1011 * n * tunnelVal) * width / 10000f, offsetY + height / 2 + (3 * n * height / 500) + (506 * n * tunnelVal * height / 5000f));
            p.close();
            canvas.drawPath(p, paint);
            p.reset();
            paint.setStyle(Paint.Style.FILL);
        }

        /**
         * ACTION_DOWN is accepted so the UP of the same gesture arrives; an UP right of the
         * label's left edge and above width × 3/60 opens the contents screen with ids, calls
         * Player.removeAllResources and finishes the hosting activity. disable makes this a
         * one-shot action, and any other UP or action returns false.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(disable)
                return false;
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();

            System.out.println("FIND ME 1");

            if (event.getAction() == MotionEvent.ACTION_DOWN)
                return true;
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (eventX > (mwidth) - (width * 2 / 30) - paint.measureText(mcontext.getString(R.string.CONTINUE)) && eventY < (width * 3/60)) {
                        disable = true;
                        Intent i = new Intent(mcontext, PackContentsActivity.class);
                        i.putExtra("packContents", ids);
                        mcontext.startActivity(i);
                        // The cast requires the view to be inflated with an Activity as its
                        // context.
                        Player.removeAllResources();
                        ((Activity)mcontext).finish();


                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }






    }

    /**
     * Draws the card board: a background image, the player's large card, and two tilted side
     * panels that gain the flag, badge and rating late in the run. It has no animator of its own;
     * tunnelVal arrives from the tunnel view's update listener, and its scale and visibility are
     * set by that view's delayed start.
     */
    public static class PackAnimationBoardView extends View {

        int offsetX;
        int offsetY;
        /**
         * Perspective maps for the left and right panels, rebuilt in onMeasure; onDraw relies on a
         * measure pass having filled them.
         */
        Matrix m1 = new Matrix(), m2 = new Matrix();

        Paint paint = new Paint();
        int height;
        int width;
        int mwidth;
        int mheight;
        ArrayList<Integer> ids;
        boolean retro = false;

        Context mcontext;

        Drawable badge, flag;
        Player player;
        float tunnelVal;

        int white, black, ratingColour, purple;
        /**
         * Set by the tunnel view when its animator reaches the end.
         */
        boolean continueButton = false;

        Drawable boardImg;

        /**
         * Like the tunnel view, only the two-argument constructor sets up the paint, colours and
         * board image.
         */
        PackAnimationBoardView(Context context) {
            super(context);
        }

        public PackAnimationBoardView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            mcontext = context;

            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf"));

            white = ContextCompat.getColor(mcontext, R.color.white);
            black = ContextCompat.getColor(mcontext, R.color.black);
            ratingColour = ContextCompat.getColor(mcontext, R.color.ratingColour);
            purple = ContextCompat.getColor(mcontext, R.color.purple21_2);


            boardImg = ContextCompat.getDrawable(mcontext, R.drawable.packback1);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The background fills the 2:1 area; the card is then drawn a sixth of the area wide,
            // placed at 250/600 across and 30/300 of the height above the area's top, with
            // tunnelVal passed through.
            boardImg.setBounds(offsetX, offsetY, offsetX + width, offsetY + height);
            boardImg.draw(canvas);
            player.drawBigPackCard(mcontext, canvas, width / 6, height, offsetX + width * 250/600, offsetY - height * 30 / 300, tunnelVal);

            String s = String.valueOf(player.rating);

            // Rating text size is a tenth of the area's height.
            paint.setTextSize(height * (30) / 300);


            // Panels are filled in the card type's first flavour colour; if that lookup or its
            // indexing throws, the rest of the panel drawing is skipped and onDraw carries on.
            try {
                paint.setColor(Player.flavourColours.get(player.cardType)[0]);

                // Each panel is drawn under its own matrix inside save and restore so the skew
                // affects only that panel.
                canvas.save();
                canvas.concat(m1);
                canvas.drawRect(offsetX + width * 170/600, offsetY + height * 60/300, offsetX + width * 232/600, offsetY + height * 159 / 300, paint);
                canvas.restore();

                canvas.save();
                canvas.concat(m2);
                canvas.drawRect(offsetX + width * 367/600, offsetY + height * 60/300, offsetX + width * 427/600, offsetY + height * 158 / 300, paint);
                canvas.restore();

            } catch (Exception e) { }

            // Panel details appear once tunnelVal passes 3.4, about val 6015 or 7.2 s into the
            // run, fading in until 3.8; at 3.6 the flag, badge and paint alpha are 127. Runs
            // paused at 0.56 never reach this.
            if (tunnelVal > 3.4f) {

                if (tunnelVal < 3.8f) {
                    flag.setAlpha((int) (255f * (tunnelVal - 3.4f) / .4f));
                    badge.setAlpha((int) (255f * (tunnelVal - 3.4f) / .4f));
                    paint.setAlpha((int) (255f * (tunnelVal - 3.4f) / .4f));

                } else {
                    flag.setAlpha(255);
                    badge.setAlpha(255);
                    paint.setAlpha(255);
                }

                canvas.save();
                canvas.concat(m1);
                flag.setBounds(offsetX + width * 174 / 600, offsetY + height * 125 / 300, offsetX + width * 228 / 600, offsetY + height * 154 / 300);
                flag.draw(canvas);
                // The badge box is centred on 201/600 of the width, and its half-width comes from
                // the height.
                badge.setBounds(offsetX + width * 201 / 600 - height * 155 / 3000, offsetY + height * 90 / 300, offsetX + width * 201 / 600 + height * 155 / 3000, offsetY + height * 121 / 300);
                badge.draw(canvas);

                // Rating text takes the card type's second flavour colour, or ratingColour when
                // that lookup throws.
                try {
                    paint.setColor(Player.flavourColours.get(player.cardType)[1]);
                } catch (Exception e) {
                    paint.setColor(ratingColour);
                }

                // Centres the rating over the left panel by subtracting half its measured width.
                canvas.drawText(s, offsetX + width * 201 / 600 - paint.measureText(s) / 2, offsetY + height * 86 / 300, paint);
                canvas.restore();
                // m2 is concatenated without a save and stays on the canvas for the right panel's
                // flag, badge and text until onDraw returns.
                canvas.concat(m2);


                flag.setBounds(offsetX + width * 370 / 600, offsetY + height * 125 / 300, offsetX + width * 424 / 600, offsetY + height * 154 / 300);
                flag.draw(canvas);
                badge.setBounds(offsetX + width * 397 / 600 - height * 155 / 3000, offsetY + height * 90 / 300, offsetX + width * 397 / 600 + height * 155 / 3000, offsetY + height * 121 / 300);
                badge.draw(canvas);


                canvas.drawText(s, offsetX + width * 397 / 600 - paint.measureText(s) / 2, offsetY + height * 86 / 300, paint);

                // Drawables and paint keep their alpha between frames, so all three are reset
                // after drawing.
                flag.setAlpha(255);
                badge.setAlpha(255);
                paint.setAlpha(255);
            }
        }


        /**
         * Same cover-and-crop fit as the tunnel view; the panel matrices depend on the result and
         * are rebuilt on every measure.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);

            int desiredWidth;
            int desiredHeight;

            if (mwidth > mheight * 2) {
                desiredWidth = mwidth;
                desiredHeight = mwidth / 2;
                width = desiredWidth;
                height = desiredHeight;
                offsetX = 0;
                offsetY = (mheight - desiredHeight) / 2;
            } else {
                desiredWidth = mheight * 2;
                desiredHeight = mheight;
                width = desiredWidth;
                height = desiredHeight;
                offsetX = (mwidth - desiredWidth) / 2;
                offsetY = 0;
            }
            // Corner lists run top-left, top-right, bottom-right, bottom-left, for the upright
            // panel rectangles (src) and their slightly shifted targets (dst). For the left panel
            // the top-left corner moves right by 2/600 of the width and the top-right corner down
            // by 3/300 of the height.
            float[] src1 = {width* 171/600 + offsetX, height* 60/300 + offsetY, width* 231/600 + offsetX, height* 60/300 + offsetY, width* 231/600 + offsetX, height* 157/300 + offsetY, width* 171/600 + offsetX, height* 157/300 + offsetY};
            float[] src2 = {width* 367/600 + offsetX, height* 60/300 + offsetY, width* 427/600 + offsetX, height* 60/300 + offsetY, width* 427/600 + offsetX, height* 157/300 + offsetY, width* 367/600 + offsetX, height* 157/300 + offsetY};

            float[] dst1 = {width* 173/600 + offsetX, height* 60/300 + offsetY, width* 231/600 + offsetX, height* 63/300 + offsetY, width* 230/600 + offsetX, height* 157/300 + offsetY, width* 171/600 + offsetX, height* 157/300 + offsetY};
            float[] dst2 = {width* 367/600 + offsetX, height* 62/300 + offsetY, width* 425/600 + offsetX, height* 60/300 + offsetY, width* 427/600 + offsetX, height* 157/300 + offsetY, width* 368/600 + offsetX, height* 158/300 + offsetY};

            // src1.length >> 1 is 8 / 2 = 4 point pairs, enough for setPolyToPoly to build a full
            // perspective map.
            m1.setPolyToPoly(src1, 0, dst1, 0, src1.length >> 1);
            m2.setPolyToPoly(src2, 0, dst2, 0, src2.length >> 1);

            // Reports the full measured size while drawing in the possibly cropped 2:1 area.
            setMeasuredDimension(mwidth, mheight);
        }

    }
}
