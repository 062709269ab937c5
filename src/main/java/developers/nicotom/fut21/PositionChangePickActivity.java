/*
 * Shows five distinct, randomly chosen position change items face down and animates them in one by
 * one. The user then selects one, and it is added to TinyDB storage. onCreate draws the indices,
 * links each PickView and the PickButton back to the activity, and schedules the reveal timeline
 * on one Handler. The activity's picked field is the shared state: PickView touches write it, and
 * both the button release and the back press read it to decide which item to grant.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

import developers.nicotom.nt21.R;

public class PositionChangePickActivity extends AppCompatActivity {

    PickHeaderView header;
    public PickView[] picks;
    ArrayList<Integer>options = new ArrayList<>();
    PickButton button;
    TinyDB tinyDB;

    /**
     * Index into picks of the chosen card; it starts at 0 to match picks[0] being preselected in
     * onCreate.
     */
    int picked = 0;

    Random rand = new Random();

    /**
     * Static title strip: a thin light blue bar at the left, the title at half the view height,
     * and a gray subtitle below it.
     */
    public static class PickHeaderView extends BasicView {

        int lightBlue;
        public PickHeaderView(Context context) {
            super(context);
        }

        public PickHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Set only in this constructor, so a header built with the one-argument constructor
            // keeps lightBlue at its default of 0.
            lightBlue = ContextCompat.getColor(mcontext, R.color.lightblue21);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(lightBlue);
            paint.setTextSize(mheight/2);
            canvas.drawRect(mwidth/30, mheight*12/80, mwidth/30 + mwidth/300, mheight/2, paint);
            canvas.drawText("POSITION CHANGE PICK", mwidth/20, mheight/2, paint);
            paint.setTextSize(mheight/4);
            paint.setColor(gray0);
            canvas.drawText("CHOOSE 1 POSITION CHANGE ITEM", mwidth/20, mheight*3/4, paint);
        }
    }

    /**
     * One face-down card that, once revealed, shows the position change item at
     * positionChangeIndex and takes part in single selection across the activity's picks.
     */
    public static class PickView extends BasicView {

        PositionChangePickActivity mainActivity;

        private boolean revealed = false;
        boolean selected = false;

        int index;
        Drawable pickImg;
        int positionChangeIndex;

        public PickView(Context context) {
            super(context);
        }

        public PickView(Context context, AttributeSet attrs) {
            super(context, attrs);

            pickImg = ContextCompat.getDrawable(mcontext, R.drawable.player_pick_img);
        }

        public void reveal() {
            revealed = true;

            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Before the reveal only the pack artwork is drawn; the selector frame appears only on
            // a card that is both revealed and selected.
            if(revealed) {
                Player.drawPositionChange(mcontext, canvas, mwidth, mheight, 0, 0, positionChangeIndex, 0);
                if (selected) {
                    Player.drawBigSelector(canvas, mwidth, mheight, 0, 0);
                }
            }
            else {
                pickImg.draw(canvas);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Touches are still consumed while the card is hidden, so a card cannot be chosen
            // before it is shown.
            if(!revealed)return true;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Clears every other selection first so exactly one card is marked; this needs
                // mainActivity, which onCreate sets.
                for (PickView pi : mainActivity.picks) {
                    if (pi.selected) {
                        pi.selected = false;
                        pi.invalidate();
                    }
                }

                selected = true;
                mainActivity.picked = index;

                invalidate();

            }

            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Full width, height 2*261/374 of the width, centered vertically; for example, mwidth
            // 374 and mheight 800 give top 139 and bottom 661.
            pickImg.setBounds(0, mheight/2 - mwidth*261/374, mwidth, mheight/2 + mwidth*261/374);
        }
    }

    public static class PickButton extends BasicView {

        TinyDB tinyDb;
        boolean down = false;
        PositionChangePickActivity mainActivity;

        public PickButton(Context context) {
            super(context);
        }

        public PickButton(Context context, AttributeSet attrs) {
            super(context, attrs);

            tinyDb = new TinyDB(mcontext);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The hit area is the middle third of the width and the top four fifths of the
                // height, the same rectangle onDraw fills.
                if(x >= mwidth/3 && x <= mwidth*2/3 && y <= mheight*4/5){
                    down = true;
                    invalidate();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                // The item is granted on a release inside the area, wherever the press began; a
                // release outside only clears the pressed look.
                if(x >= mwidth/3 && x <= mwidth*2/3 && y <= mheight*4/5){

                    Player.removeAllResources();
                    // tinyDb is created only by the two-argument constructor and mainActivity is
                    // set in onCreate, so both must be in place before a release reaches this
                    // line.
                    tinyDb.addPositionChangeItem(mainActivity.picks[mainActivity.picked].positionChangeIndex);

                    mainActivity.finish();
                }

                down = false;
                invalidate();
            }

            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Unpressed is a white box with gray text; pressed is a purple box with white text. In
            // both, the text is centered horizontally by its measured width.
            if(!down){
                paint.setColor(white);
                paint.setTextSize(mheight*8/20);
                canvas.drawRect(mwidth/3, 0, mwidth*2/3, mheight*4/5, paint);
                paint.setColor(gray2);
                canvas.drawText("SELECT ITEM", mwidth/2 - paint.measureText("SELECT ITEM")/2, mheight*23/40, paint);
            }
            else{
                paint.setColor(purple);
                paint.setTextSize(mheight*8/20);
                canvas.drawRect(mwidth/3, 0, mwidth*2/3, mheight*4/5, paint);
                paint.setColor(white);
                canvas.drawText("SELECT ITEM", mwidth/2 - paint.measureText("SELECT ITEM")/2, mheight*23/40, paint);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_change_pick);

        tinyDB = new TinyDB(this);

        button = findViewById(R.id.pickButton);

        // Draws five distinct indices by retrying on repeats, so ListsAndArrays.positionChanges
        // needs at least five entries or this loop cannot finish.
        for(int i = 0; i < 5; i++){
            int idx = rand.nextInt(ListsAndArrays.positionChanges.length);
            while(options.contains(idx)){
                idx = rand.nextInt(ListsAndArrays.positionChanges.length);
            }
            options.add(idx);
        }

        picks = new PickView[5];
        picks[0] = findViewById(R.id.pick1);
        picks[1] = findViewById(R.id.pick2);
        picks[2] = findViewById(R.id.pick3);
        picks[3] = findViewById(R.id.pick4);
        picks[4] = findViewById(R.id.pick5);

        header = findViewById(R.id.pickHeader);

        final TinyDB tinydb = new TinyDB(getApplicationContext());
        // Counts this pick toward yourdailyPacks but caps it at dailyPacks: 2 of 3 becomes 3,
        // while 5 of 3 is set back to 3.
        if(tinydb.getInt("yourdailyPacks") < tinydb.getInt("dailyPacks")){
            tinydb.putInt("yourdailyPacks", tinydb.getInt("yourdailyPacks")+1);
        }
        else if (tinydb.getInt("yourdailyPacks") >= tinydb.getInt("dailyPacks")){
            tinydb.putInt("yourdailyPacks", tinydb.getInt("dailyPacks"));
        }

        final Handler h = new Handler();
        picks[0].selected = true;

        for(int i = 0; i < 5; i++){

            picks[i].mainActivity = this;
            picks[i].positionChangeIndex = options.get(i);

            Player.setResources(picks[i]);

            // Each card starts at double size. At 300 + 200*i ms it fades to full alpha and
            // shrinks back over 500 ms, and at 1100 + 200*i ms it is revealed, so card 4 starts
            // shrinking at 1100 ms and is revealed at 1900 ms.
            picks[i].animate().scaleX(2).scaleY(2);
            final int finalI = i;

            h.postDelayed(() -> picks[finalI].animate().alpha(1).scaleX(1).scaleY(1).setDuration(500).start(), 300 + i*200);
            h.postDelayed(() -> picks[finalI].reveal(), 1100 + i*200);

            picks[i].index = i;

        }

        // Shown at 2100 ms, after the last card is revealed at 1900 ms.
        h.postDelayed(() -> {
            button.setVisibility(View.VISIBLE);
        }, 2100);

        button.mainActivity = this;



    }

    @Override
    public void onBackPressed() {
        Player.removeAllResources();
        tinyDB.addPositionChangeItem(picks[picked].positionChangeIndex);
        finish();

    }



}
