/*
 * Runs a prize wheel screen: a header, a weighted-random wheel, two spin buttons and a result
 * popup, all custom views wired together in onCreate. A spin is paid for either with 500 points or
 * by watching a rewarded ad. The ad's reward callback only sets a flag, and the spin itself
 * happens when the activity resumes after the ad closes. The wheel picks the prize by weight,
 * animates to a matching angle, credits the prize to TinyDB when the animation ends and hands it
 * to the popup, which re-enables the wheel two seconds later. The button view runs a one-second
 * countdown that restores spins once six hours have passed since the reset time stored in TinyDB.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Random;
import developers.nicotom.nt21.R;

/**
 * Hosts the four views and the rewarded ad; the ad object lives here because showing it takes an
 * activity.
 */
public class PrizeWheelActivity extends AppCompatActivity{
    PrizeWheelHeaderView header;
    PrizeWheel wheel;
    PrizeButtons buttons;
    PrizePopup popup;
    TinyDB tinyDB;
    FirebaseAnalytics fba;
    String[] items;

    /**
     * Set by the reward callback and consumed in onResume, so the earned spin runs once the ad
     * screen has closed and this activity is back in front.
     */
    boolean spin = false;

    /**
     * Holds the loaded ad until it is shown; null means no ad is ready, in which case showAd only
     * logs.
     */
    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_wheel);
        header = findViewById(R.id.prizeWheelHeader);
        wheel = findViewById(R.id.wheel);
        tinyDB = new TinyDB(this);
        buttons = findViewById(R.id.buttons);
        // These cross references must be set here before any touch or spin, since the views call
        // into each other through them.
        buttons.wheel = wheel;
        popup = findViewById(R.id.popup);
        wheel.popup = popup;
        popup.wheel = wheel;
        buttons.mainActivity = this;
        fba = FirebaseAnalytics.getInstance(PrizeWheelActivity.this);
    }

    @Override
    protected void onDestroy()
    {
        // Drops the pending countdown runnable, which otherwise keeps reposting itself every
        // second after the screen is gone.
        buttons.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Requests a fresh rewarded ad and is called on every resume. Loading is asynchronous, so the
     * ad button stays disabled until onAdLoaded sets buttons.loaded and redraws it.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("whynotloaded",loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("TAG", "SUCCESS");
                        buttons.loaded = true;
                        buttons.invalidate();
                    }
                });
        // Attaches the show callbacks to the ad held when this line runs; the request above
        // completes later through its own callback.
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("TAG", "Ad was shown.");
                    // Clearing the ad and the loaded flag once shown keeps the same ad from being
                    // offered twice; the next resume loads another.
                    mRewardedAd = null;
                    buttons.loaded = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("TAG", "Ad failed to show.");
                    buttons.loaded = false;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.

                    mRewardedAd = null;
                    buttons.loaded = false;
                }
            });
        }
    }

    public void showAd()
    {
        if (mRewardedAd != null) {
            mRewardedAd.show(PrizeWheelActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    // Only records the reward; onResume performs the spin and spends a spin count
                    // after the ad closes.
                    spin = true;
                    Bundle bundle = new Bundle();
                    fba.logEvent("prizeWheelSpin_ad",bundle);
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        buttons.invalidate();
        // Reloads on each return, including right after an ad was shown and cleared.
        loadAd();
        if (spin){
            wheel.spin();
            // The ad path spends one stored spin here, unlike the points path, which charges 500
            // points and leaves the spin count alone.
            tinyDB.useSpin();
            buttons.invalidate();
            spin = false;
            // When a spend leaves exactly two, the six-hour window is stamped with the current
            // time and the countdown runnable is started.
            if (tinyDB.getSpins() == 2){
                tinyDB.setSpinResetTime(System.currentTimeMillis());
                buttons.handler.post(buttons.runnable);
            }
        }
    }

    /**
     * Draws the static title block: a thin light-blue bar, the title and a grey subtitle, all
     * sized from mheight.
     */
    public static class PrizeWheelHeaderView extends BasicView {

        int lightBlue;

        public PrizeWheelHeaderView(Context context, AttributeSet attrs){
            super(context, attrs);
            // Only the attribute constructor loads the colour; the plain constructor leaves
            // lightBlue at 0.
            lightBlue = ContextCompat.getColor(mcontext,R.color.lightblue21);
        }
        public PrizeWheelHeaderView(Context context){
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            paint.setColor(lightBlue);
            paint.setTextSize(mheight/2);
            canvas.drawRect(mwidth/30,mheight*12/80, mwidth/30 + mwidth/300,mheight/2,paint);
            canvas.drawText("PRIZE WHEEL",mwidth/20,mheight/2,paint);
            paint.setTextSize(mheight/4);
            paint.setColor(gray0);
            canvas.drawText("WIN EXCLUSIVE REWARDS!",mwidth/20,mheight*3/4,paint);
        }
    }

    /**
     * Wheel of ten wedges whose prizes come from the prizes table. spin chooses the result first
     * and then animates the rotation so the chosen wedge stops under the selector.
     */
    public static class PrizeWheel extends BasicView{
        int[] colours = new int[4];
        int dx, dy;
        /**
         * Current rotation in degrees from the animator, applied to every wedge in onDraw.
         */
        int val;
        int angle;
        /**
         * False from the start of a spin until the popup closes; the buttons ignore touches
         * meanwhile.
         */
        boolean enabled = true;
        int result;
        Random rand = new Random();
        ValueAnimator animator;
        int radius;
        Drawable logo, selector;
        Handler h = new Handler();
        /**
         * Each row is kind, value, label and weight. For players the label is the card type
         * searched in the database; for packs the value is the key into Pack.packs; for coins and
         * points the value is the amount added. The weights add up to 100, so each weight is also
         * the percentage chance.
         */
        String[][] prizes = {
                {"player","0","fut21 gold champions-league motm", "7"},
                {"pack","ICON PLAYER PICK","ICON PICK", "2"},
                {"coins","50000", "50,000 COINS","22"},
                {"player","0","fut21 gold path to glory", "3"},
                {"pack","10x 83+ Pack","10x 83+ Pack", "9"},
                {"player","0","fut21 gold storyline", "10"},
                {"points","1000","1000 NT POINTS", "10"},
                {"player","0","fut21 gold path to glory", "7"},
                {"pack","TEAM OF THE SEASON PACK","TOTS PACK", "5"},
                {"pack","EURO COLLECTION PACK","EURO COLLECTION PACK", "25"}
        };
        TinyDB tinyDB;
        Player[] prizePlayers;
        PackStoreActivity.Pack[] prizePacks;
        RectF rect;
        PrizePopup popup;

        public PrizeWheel(Context context)
        {
            super(context);
        }


        public PrizeWheel(Context context, AttributeSet attrs) {

            super(context, attrs);

            Player.setResources(this);
            colours[0] = white;
            colours[1] = blue0;
            colours[2] = white;
            colours[3] = purple;
            logo = ContextCompat.getDrawable(mcontext, R.drawable.logo_transparent);
            selector = ContextCompat.getDrawable(mcontext, R.drawable.wheel_selector);
            animator = ValueAnimator.ofInt(0);
            tinyDB = new TinyDB(mcontext);

            PlayerDatabase db = MyApplication.get21PlayersDb();

            PackStoreActivity.Pack.setHashmap(mcontext);

            // Both arrays are indexed like prizes and are only filled for rows of their own kind;
            // other slots stay null.
            prizePlayers = new Player[prizes.length];
            prizePacks = new PackStoreActivity.Pack[prizes.length];
            for (int i = 0; i < prizes.length; i++){
                if (prizes[i][0].equals("player")){
                    List<PlayerEntity> fullList = db.playerDao().findByCardType(prizes[i][2]);
                    // One random card of the row's type is fixed for the life of the view, so the
                    // wedge, the popup and the reward all use the same player. An empty result
                    // list would make nextInt throw.
                    PlayerEntity pe = fullList.get(rand.nextInt(fullList.size()));
                    prizePlayers[i] = new Player(pe);
                }
                if (prizes[i][0].equals("pack")){
                    prizePacks[i] = PackStoreActivity.Pack.packs.get(prizes[i][1]);
                }
            }
        }

        /**
         * The result is picked by weight before any animation, so the outcome does not depend on
         * where the animation lands.
         */
        public void spin(){
            enabled = false;
            // calculate the result
            int sum = 0;
            for (String[] prize:prizes){
                sum += Integer.parseInt(prize[3]);
            }
            for (String[] prize:prizes){
                System.out.println("FIND ME CHANCE " + prize[2] + " " + 100 * Integer.parseInt(prize[3])/sum + "%");
            }
            // Walks the running total of weights: with weights 7, 2, 22, 3, 9 a draw of 35 passes
            // 7, 9, 31 and 34 and stops at 43, giving result 4, the 10x 83+ pack.
            int number = rand.nextInt(sum);
            int count = 0;
            for (int i=0; i<prizes.length; i++){
                count += Integer.parseInt(prizes[i][3]);
                if (number < count){
                    result = i;
                    break;
                }
            }

            // calculate the final angle

            angle = (result *( - 360 / prizes.length)) + rand.nextInt(358/prizes.length) - 180 / prizes.length;
            // The angle above lands inside the result's wedge: wedge i is centred at val + 36i, so
            // with ten prizes result 4 gives -144 plus 0 to 34 minus 18, a stop between -162 and
            // -128, within the wedge around -144.
            System.out.println("FIND ME RESULT " + prizes[result][2]);

            // do the animation
            animator = ValueAnimator.ofInt(angle + 3*360);

            // The animation ends at that angle plus three full turns, and easing over 4.5 seconds
            // slows the wheel into place.
            animator.setInterpolator(new DecelerateInterpolator(1.5f));
            animator.setDuration(4500);
            animator.addUpdateListener(valueAnimator -> {
                // Each frame stores the angle and redraws; the wedges read it in onDraw.
                val = (int)animator.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Crediting happens at the end of the animation, so the prize is stored only
                    // once the wheel has stopped.
                    String[] prize = prizes[result];
                    // give prize
                    if (prize[0].equals("player")){
                        tinyDB.putPlayer(prizePlayers[result].id);
                    }
                    if (prize[0].equals("pack")){
                        tinyDB.putPack(prize[1]);
                    }
                    if (prize[0].equals("points")){
                        tinyDB.addPoints(Integer.parseInt(prize[1]));
                    }
                    if (prize[0].equals("coins")){
                        tinyDB.addCoins(Integer.parseInt(prize[1]));
                    }

                    // The popup reads the row and index to draw the prize; the 200 ms delay below
                    // gives the stopped wheel a moment on screen first.
                    popup.prize = prize;
                    popup.index = result;
                    // show popup
                    h.postDelayed(() -> popup.start(),200);

                }

            });
            // start animation
            animator.start();
        }

        @Override
        protected void onDraw(Canvas canvas){
            // radius and rect come from onMeasure, which runs before the first draw.
            paint.setStrokeWidth(radius / 150);
            paint.setTextSize(radius / 15);
            paint.setColor(blue0);
            canvas.drawCircle(mwidth/2,mheight/2, radius + radius / 150,paint);
            paint.setColor(purple2);
            canvas.drawCircle(mwidth/2,mheight/2,radius,paint);
            int len = prizes.length;
            for (int i=0; i<len; i++){
                paint.setColor(blue0);
                canvas.save();
                // Every wedge is drawn at the top and then rotated into place around the centre,
                // by the spin angle plus its own share of the circle (36 degrees each with ten
                // prizes).
                canvas.rotate(val + i*360/len, mwidth/2,mheight/2);
                // Divider at the wedge's left edge, half a wedge (18 degrees) left of vertical.
                canvas.drawLine(mwidth/2,mheight/2,
                        (float) (mwidth/2 - radius * Math.sin(Math.toRadians(180 / len))),
                        (float) (mheight/2 - radius * Math.cos(Math.toRadians(180 / len))), paint
                );
                // Alternate wedges get a purple fill; the arc starts at 252 and sweeps 36 degrees,
                // centring it on 270, the top of the circle in arc coordinates.
                if (i % 2 == 0){
                    paint.setColor(purple);
                    canvas.drawArc(rect,270 - 180 / len, 360 / len, true, paint);
                }
                if (prizes[i][0].equals("player")){
                    // radius/(len*2) is integer division before multiplying by 2π: radius 450
                    // gives 22 × 6.28, a 138 px card.
                    int size = (int) (radius / (len *2)*(Math.PI*2));
                    prizePlayers[i].drawSmallCard(mcontext,canvas,true, size, radius,mwidth/2 - size / 2,0,true);
                }
                if (prizes[i][0].equals("pack")){
                    // Radius 450 with 10 prizes gives 450 × 59.69 / 200 = 134 px wide.
                    int size = (int) (radius * 59.690260418206066 / (len *20));
                    Drawable pack = ContextCompat.getDrawable(mcontext,prizePacks[i].drawable_2);
                    pack.setBounds(mwidth/2 - size / 2,
                            radius / 2 - size * pack.getIntrinsicHeight() / (pack.getIntrinsicWidth() * 2),
                            mwidth/2 + size / 2,
                            radius / 2 + size * pack.getIntrinsicHeight() / (pack.getIntrinsicWidth() * 2)
                    );
                    pack.draw(canvas);
                }
                if (prizes[i][0].equals("coins")){
                    int size = (int) (radius / (len *2)*(Math.PI*2));
                    Drawable coin = ContextCompat.getDrawable(mcontext,R.drawable.coins_big);
                    coin.setBounds(mwidth/2 - size / 2,radius/2 - size / 2, mwidth/2 + size / 2, radius/2 + size / 2
                    );
                    coin.draw(canvas);
                }
                if (prizes[i][0].equals("points")){
                    int size = (int) (radius / (len *2)*(Math.PI*2));
                    Drawable fp = ContextCompat.getDrawable(mcontext,R.drawable.futpoints_big);
                    fp.setBounds(mwidth/2 - size / 2,radius/2 - size / 2, mwidth/2 + size / 2, radius/2 + size / 2
                    );
                    fp.draw(canvas);
                }
                paint.setColor(white);
                String name = prizes[i][0].equals("player") ? prizePlayers[i].cardName.toUpperCase() : prizes[i][2];
                // Label sits near the rim, six sevenths of the radius above the centre, centred on
                // the wedge's axis.
                canvas.drawText(name, mwidth/2-paint.measureText(name)/2,mheight/2-radius*6/7,paint);
                canvas.restore();
            }
            paint.setColor(black);
            // Hub drawn after the wedges so it covers their tips; the logo and selector bounds
            // come from onMeasure.
            canvas.drawCircle(mwidth/2,mheight/2, radius/3 + radius / 100,paint);
            paint.setColor(purple);
            canvas.drawCircle(mwidth/2,mheight/2,radius/3,paint);
            logo.draw(canvas);
            selector.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The wheel fits the shorter side with a 1/20 margin: for 1000 × 800 the radius is
            // 360, dx is 140 and dy is 40, centring a 720 square.
            if (mwidth > mheight) {
                radius  = mheight * 9 / 20;
                dx = mwidth/2 - radius;
                dy = mheight/20;
            }
            else {
                radius  = mwidth * 9 / 20;
                dx = mwidth/20;
                dy = mheight/2 - radius;
            }

            rect = new RectF(dx, dy, dx + radius * 2, dy + radius * 2);
            logo.setBounds(mwidth / 2 - radius / 4, mheight / 2 - radius / 4, mwidth / 2 + radius / 4, mheight / 2 + radius / 4);
            // The selector is a thin pointer just above the rim, from 1.1 radius above the centre
            // down 0.15 radius.
            selector.setBounds(mwidth / 2 - radius / 20, mheight / 2 - radius * 11 / 10, mwidth / 2 + radius / 20, mheight / 2 - (radius * 11 / 10) + (radius *15/100));
        }


    }

    /**
     * Two stacked buttons, an ad spin and a 500-point spin, plus a countdown to the next spin
     * reset that is shown once no spins remain.
     */
    public static class PrizeButtons extends BasicView {

        PrizeWheel wheel;
        PrizeWheelActivity mainActivity;
        /**
         * Pressed flags set on ACTION_DOWN in a button and checked on ACTION_UP, so a spin needs
         * both inside the same button.
         */
        boolean down1 = false;
        boolean down2 = false;
        /**
         * Set by the activity when an ad finishes loading and cleared when it is shown; gates the
         * ad button.
         */
        boolean loaded = false;
        TinyDB tinyDB;
        Handler handler = new Handler();
        Runnable runnable;
        /**
         * Six hours in milliseconds, 21,600,000.
         */
        long resetTime = 6 * 60 * 60 * 1000;
        /**
         * Milliseconds until the reset, updated by the runnable and read by onDraw.
         */
        long left;
        FirebaseAnalytics fba;

        public PrizeButtons(Context context) {
            super(context);
        }

        public PrizeButtons(Context context, AttributeSet attrs) {

            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            fba = FirebaseAnalytics.getInstance(context);
            runnable = new Runnable() {
                @Override
                public void run() {
                    long then = tinyDB.getSpinResetTime();
                    long now = System.currentTimeMillis();
                    System.out.println("FIND ME TIME then " + then);
                    System.out.println("FIND ME TIME now " + now);
                    // With then stamped 5 hours ago, left is 3,600,000 and the runnable reposts
                    // itself in one second; once left reaches zero the spins are reset and the
                    // loop stops.
                    left = resetTime - (now - then);
                    if (left <= 0){
                        tinyDB.resetSpins();
                    } else {
                        handler.postDelayed(this,1000);
                    }
                    invalidate();
                }
            };
            // Resumes the countdown when spins are below 3 at creation, picking up the stored
            // reset time.
            if (tinyDB.getSpins() < 3){
                handler.post(runnable);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {

            paint.setTextSize(mheight/14);
            paint.setColor(down1 ? purple2 : white);
            // The ad button is dimmed while no ad is loaded or no spins remain.
            if (!loaded || tinyDB.getSpins() < 1){
                paint.setColor(white);
                paint.setAlpha(100);
            }
            canvas.drawRect(mwidth/30,mheight*7/30, mwidth*29/30, mheight*14/30,paint);
            paint.setColor(down1 ? blue0 : black);
            canvas.drawText("SPIN WHEEL",mwidth/30 + mwidth/30,mheight*10/30,paint);
            canvas.drawText(tinyDB.getSpins() + " Remaining",mwidth/30 + mwidth/30,mheight*13/30,paint);
            Drawable ad = ContextCompat.getDrawable(mcontext, R.drawable.play_ad_img);
            ad.setBounds(mwidth*3/4 - mheight * 5/60, mheight*7/30,
                    mwidth*3/4 + mheight * 7/60, mheight*14/30);
            ad.draw(canvas);
            paint.setColor(down2 ? purple2 : white);
            canvas.drawRect(mwidth/30,mheight*16/30, mwidth*29/30, mheight*23/30,paint);
            paint.setColor(down2 ? blue0 : black);
            canvas.drawText("SPIN WHEEL",mwidth/30 + mwidth/30,mheight*19/30,paint);
            canvas.drawText("500 NT Points",mwidth/30 + mwidth/30,mheight*22/30,paint);
            Drawable fp = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
            fp.setBounds(mwidth*3/4 - mheight * 5/60, mheight*16/30,
                    mwidth*3/4 + mheight * 7/60, mheight*23/30);
            fp.draw(canvas);
            if (tinyDB.getSpins() < 1){
                paint.setTextSize(mheight/12);
                paint.setColor(white);
                // Splits left into fields: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as
                // 01:02:05 after zero padding.
                int hours = (int)(left / (1000 * 60 *60));
                int mins = (int)((left - (hours * 1000 * 60 * 60)) / (1000 * 60) );
                int secs = (int) ((left - (hours * 1000 * 60 * 60) - (mins * 1000 * 60))  / (1000));
                canvas.drawText("SPINS RESET IN:",mwidth/30,mheight/12,paint);
                paint.setColor(blue0);
                String h = String.valueOf(hours);
                if (h.length() == 1) h = "0" + h;
                String m = String.valueOf(mins);
                if (m.length() == 1) m = "0" + m;
                String s = String.valueOf(secs);
                if (s.length() == 1) s = "0" + s;
                canvas.drawText(h + ":" + m + ":" + s, mwidth / 30, mheight / 6, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event){
            float x = event.getX();
            float y = event.getY();
            // While a spin or its popup is running, touches are refused entirely.
            if (!wheel.enabled) return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                if (x >= mwidth/30 && x <= mwidth*29/30 && y >= mheight*7/30 && y <= mheight*14/30){
                    // Pressing the ad button before an ad is ready only shows a toast and does not
                    // arm the press.
                    if (loaded){
                        down1 = true;
                        invalidate();
                    } else {
                        Toast.makeText(mcontext,"LOADING REWARDED AD",Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                if (x >= mwidth/30 && x <= mwidth*29/30 && y >= mheight*16/30 && y <= mheight*23/30){
                    down2 = true;
                    invalidate();
                    return true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP){
                // A release inside the ad button counts only if the press started there and an ad
                // is still loaded; the spin then waits for the reward and onResume.
                if (x >= mwidth/30 && x <= mwidth*29/30 && y >= mheight*7/30 && y <= mheight*14/30 && down1 && loaded){
                    if (tinyDB.getSpins() > 0){
                        mainActivity.showAd();
                    } else {
                        Toast.makeText(mcontext,"YOU HAVE NO SPINS REMAINING",Toast.LENGTH_SHORT).show();
                    }
                }
                // The points spin is immediate: 500 points are removed and the wheel spins without
                // touching the spin count.
                if (x >= mwidth/30 && x <= mwidth*29/30 && y >= mheight*16/30 && y <= mheight*23/30 && down2){
                    int pts = tinyDB.getPoints();
                    if (pts >= 500){
                        tinyDB.removePoints(500);
                        wheel.spin();
                        Bundle bundle = new Bundle();
                        fba.logEvent("prizeWheelSpin_points",bundle);
                    } else {
                        // Builds a custom toast from a layout with a rounded background, the
                        // points icon and a font from assets.
                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View customToastroot = inflater.inflate(R.layout.not_enough_coins_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(50 );
                        shape.setColor(getResources().getColor(R.color.toastcolor));
                        TextView text = customToastroot.findViewById(R.id.text);
                        ImageView image = customToastroot.findViewById(R.id.image);
                        image.setImageDrawable(getResources().getDrawable(R.drawable.futpoints_1));
                        Typeface myFont = Typeface.createFromAsset((mcontext.getAssets()), "fonts/font19.otf");
                        text.setTypeface(myFont);
                        customToastroot.setBackground(shape);

                        Toast customtoast = new Toast(getContext());

                        text.setText("NOT ENOUGH NT POINTS!   ");
                        customtoast.setGravity(Gravity.BOTTOM,0,60);
                        customtoast.setDuration(Toast.LENGTH_LONG);
                        customtoast.setView(customToastroot);
                        customtoast.show();
                    }
                }
                // Any release clears both pressed states, whether or not a spin started.
                down1 = false;
                down2 = false;
                invalidate();
            }
            return true;
        }

    }

    /**
     * Full-size overlay that announces the prize in steps after a spin and then hides itself,
     * handing control back to the wheel.
     */
    public static class PrizePopup extends BasicView {
        boolean show1 = false;
        boolean show2 = false;
        /**
         * The winning row and its index, set by the wheel before start is called.
         */
        String[] prize;
        PrizeWheel wheel;
        Handler handler;
        int green;
        int index;

        public PrizePopup(Context context){
            super(context);
        }

        public PrizePopup(Context context, AttributeSet attrs){
            super(context, attrs);
            handler = new Handler();
            green = ContextCompat.getColor(mcontext,R.color.successgreen);
        }

        /**
         * Shows the dimmed overlay at once, adds the heading at 300 ms and the prize at 500 ms,
         * then at 2000 ms hides, resets the steps and re-enables the wheel.
         */
        public void start(){
            setVisibility(View.VISIBLE);
            handler.postDelayed(() -> {
                show1 = true;
                invalidate();
            },300);
            handler.postDelayed(() -> {
                show2 = true;
                invalidate();
            },500);
            handler.postDelayed(() -> {
                setVisibility(View.INVISIBLE);
                show1 = false;
                show2 = false;
                wheel.enabled = true;
            },2000);
        }


        @Override
        protected void onDraw(Canvas canvas){
            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            if (show1){
                paint.setColor(green);
                paint.setTextSize(mheight/6);
                canvas.drawText("YOU WON:",mwidth/2-paint.measureText("YOU WON:")/2,mheight*6/30,paint);

            }
            if (show2){
                // Player prizes come from the wheel's prizePlayers at the same index, so the popup
                // shows the same card that was credited.
                if (prize[0].equals("player")){
                    wheel.prizePlayers[index].drawSmallCard(mcontext,canvas,true,mwidth,mheight/2,0,mheight*7/30,true);
                    paint.setColor(white);
                    paint.setTextSize(mheight/8);
                    canvas.drawText(wheel.prizePlayers[index].cardName.toUpperCase(),mwidth/2-paint.measureText(wheel.prizePlayers[index].cardName.toUpperCase())/2,mheight*52/60,paint);
                }
                if (prize[0].equals("pack")){
                    Drawable pack = ContextCompat.getDrawable(mcontext,PackStoreActivity.Pack.packs.get(prize[1]).drawable_2);
                    // The pack keeps its aspect ratio: its height spans half of mheight, from
                    // 14/60 to 44/60, and its width is scaled by intrinsic width over height.
                    pack.setBounds(mwidth / 2 - pack.getIntrinsicWidth() * mheight / (pack.getIntrinsicHeight() * 4),
                            mheight * 14 / 60,
                            mwidth / 2 + pack.getIntrinsicWidth() * mheight / (pack.getIntrinsicHeight() * 4),
                            mheight * 44 / 60);
                    pack.draw(canvas);
                    paint.setColor(white);
                    paint.setTextSize(mheight/8);
                    canvas.drawText(prize[2],mwidth/2-paint.measureText(prize[2])/2,mheight*52/60,paint);
                }
                if (prize[0].equals("points")){
                    Drawable fp = ContextCompat.getDrawable(mcontext,R.drawable.futpoints_2);
                    // Points and coins use a square of half mheight in the same slot as the pack.
                    fp.setBounds(mwidth / 2 - mheight / 4, mheight * 14 / 60, mwidth / 2 + mheight / 4, mheight * 44 / 60);
                    fp.draw(canvas);
                    paint.setColor(white);
                    paint.setTextSize(mheight/8);
                    canvas.drawText(prize[2],mwidth/2-paint.measureText(prize[2])/2,mheight*52/60,paint);

                }
                if (prize[0].equals("coins")){
                    Drawable coin = ContextCompat.getDrawable(mcontext,R.drawable.coins_big);
                    coin.setBounds(mwidth / 2 - mheight / 4, mheight * 14 / 60, mwidth / 2 + mheight / 4, mheight * 44 / 60);
                    coin.draw(canvas);
                    paint.setColor(white);
                    paint.setTextSize(mheight/8);
                    canvas.drawText(prize[2],mwidth/2-paint.measureText(prize[2])/2,mheight*52/60,paint);

                }
            }
        }
    }
}
