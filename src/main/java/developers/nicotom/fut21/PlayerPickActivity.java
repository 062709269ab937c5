/*
 * Shows a player-pick pack: three or five face-down cards animate in one after another, then flip
 * to reveal players loaded by id, and the user taps one. onCreate fills the PickView slots from
 * the "ids" extra and schedules the animations. Each PickView writes its index into the activity's
 * picked field when tapped. PickButton and the back key both send only the picked id to
 * PackContentsActivity as "packContents", release Player resources and finish. Opening the screen
 * also updates the daily pack counter in TinyDB.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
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

import developers.nicotom.nt21.R;

public class PlayerPickActivity extends AppCompatActivity {

    ArrayList<Integer> ids;
    PickHeaderView header;
    PickButton button;
    public PickView[] picks;

    /**
     * Index of the chosen card in both ids and picks. It starts at 0, matching picks[0] being
     * preselected, so leaving without tapping yields the first card.
     */
    int picked=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_pick);

        ids = getIntent().getIntegerArrayListExtra("ids");

        button = findViewById(R.id.pickButton);

        // Five ids fill all five slots; three ids use only the middle slots pick2 to pick4.
        if(ids.size()==5){
            picks = new PickView[5];
            picks[0]=findViewById(R.id.pick1);
            picks[1]=findViewById(R.id.pick2);
            picks[2]=findViewById(R.id.pick3);
            picks[3]=findViewById(R.id.pick4);
            picks[4]=findViewById(R.id.pick5);
        }

        if(ids.size()==3){
            picks = new PickView[3];
            picks[0]=findViewById(R.id.pick2);
            picks[1]=findViewById(R.id.pick3);
            picks[2]=findViewById(R.id.pick4);
        }

        header =findViewById(R.id.pickHeader);

        TinyDB tinyDB = new TinyDB(getApplicationContext());
        // Counts this opening against the daily allowance, capped at dailyPacks: with dailyPacks
        // 3, a count of 1 becomes 2, while a count of 3 or 5 is set to 3.
        if(tinyDB.getInt("yourdailyPacks")<tinyDB.getInt("dailyPacks"))
            tinyDB.putInt("yourdailyPacks", tinyDB.getInt("yourdailyPacks")+1);
        else if(tinyDB.getInt("yourdailyPacks")>=tinyDB.getInt("dailyPacks"))
            tinyDB.putInt("yourdailyPacks", tinyDB.getInt("dailyPacks"));

        String packName = getIntent().getStringExtra("packName");
        // Fills the pack map before packName is looked up in it.
        PackStoreActivity.Pack.setHashmap(this);

        header.pack= PackStoreActivity.Pack.packs.get(packName);

        Handler handler = new Handler();

        PlayerDatabase db = MyApplication.get21PlayersDb();
        picks[0].selected=true;

        for(int i=0; i<ids.size(); i++){
            picks[i].mainActivity=this;
            picks[i].player= new Player(db.playerDao().findByID(ids.get(i)));
            Player.setResources(picks[i]);

            // Each card starts at double size, then later shrinks back and fades in over 500 ms.
            picks[i].animate().scaleX(2).scaleY(2);
            int finalI = i;
            // Cards are staggered 200 ms apart: card i settles from 300+200i ms and is revealed at
            // 1100+200i ms, so with five cards the last one flips at 1900 ms.
            handler.postDelayed(()-> picks[finalI].animate().alpha((float)1).scaleX(1).scaleY(1).setDuration(500).start(), 300+(200*i));
            handler.postDelayed(()-> picks[finalI].reveal(), 1100+(200*i));
            picks[i].index=i;
        }

        // Appears 200 ms after the last reveal: at 1700 ms for three cards and 2100 ms for five.
        handler.postDelayed(()-> button.setVisibility(View.VISIBLE), (200*ids.size())+1100 );

        button.mainActivity=this;
    }

    /**
     * Draws a small accent bar, the "PLAYER PICK" title and, below it in gray, the name of the
     * pack set in onCreate; pack must be set before the first draw.
     */
    public static class PickHeaderView extends BasicView{

        PackStoreActivity.Pack pack;

        int lightBlue;

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(lightBlue);
            paint.setTextSize(mheight/2);
            canvas.drawRect(mwidth/30, mheight*12/80, mwidth/30+ mwidth/300, mheight/2, paint);
            canvas.drawText("PLAYER PICK", mwidth/20, mheight/2, paint);
            paint.setTextSize(mheight/4);
            paint.setColor(gray0);
            canvas.drawText(pack.name, mwidth/20, mheight*3/4, paint);
        }

        public PickHeaderView(Context context) {
            super(context);
        }

        /**
         * Only this constructor, the one layout inflation uses, loads the accent color.
         */
        public PickHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            lightBlue= ContextCompat.getColor(mcontext, R.color.lightblue21);
        }
    }

    public static class PickView extends BasicView{

        public PickView(Context context) {
            super(context);
        }
        PlayerPickActivity mainActivity;

        Player player;
        private boolean revealed=false;
        boolean selected=false;
        Drawable pickImg;
        int index;

        public PickView(Context context, AttributeSet attrs) {
            super(context, attrs);
            pickImg=ContextCompat.getDrawable(mcontext,R.drawable.player_pick_img);
        }

        public void reveal(){
            revealed=true;
            invalidate();
        }

        /**
         * Draws nothing until a player is set, then the pick artwork before reveal, then the full
         * card plus a selector frame once revealed.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            if(player!=null){
                if(revealed){
                    player.drawBigCard(mcontext, canvas, true, mwidth, mheight, 0, 0);
                    if(selected)
                        Player.drawBigSelector(canvas, mwidth, mheight, 0, 0);
                }else
                    pickImg.draw(canvas);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Unrevealed cards still consume touches, so nothing behind them reacts.
            if(!revealed)
                return true;

            // Clears the selection on every slot and marks this one, so exactly one card is
            // highlighted and picked matches it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for(PickView p :mainActivity.picks)
                    if(p.selected){
                        p.selected=false;
                        p.invalidate();
                    }
                selected=true;
                mainActivity.picked=index;
                invalidate();
            }
            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Keeps a width to half-height ratio of 374:261, centred vertically: a view 374 pixels
            // wide gets bounds from mheight/2-261 to mheight/2+261.
            pickImg.setBounds(0, (mheight/2)-(mwidth*261/374), mwidth, (mheight/2)+(mwidth*261/374) );
        }
    }

    public static class PickButton extends BasicView{

        PlayerPickActivity mainActivity;

        boolean down =false;

        /**
         * The button face covers the middle third horizontally and the top four-fifths vertically.
         * It is white with gray text normally and purple with white text while pressed.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            if(!down) {
                paint.setColor(white);
                paint.setTextSize(mheight * 8 / 20);
                canvas.drawRect(mwidth / 3, 0, mwidth * 2 / 3, mheight * 4 / 5, paint);
                paint.setColor(gray2);
                canvas.drawText("SELECT ITEM", mwidth / 2 - (paint.measureText("SELECT ITEM")) / 2, mheight * 23 / 40, paint);
            }
            else{
                paint.setColor(purple);
                paint.setTextSize(mheight * 8 / 20);
                canvas.drawRect(mwidth / 3, 0, mwidth * 2 / 3, mheight * 4 / 5, paint);
                paint.setColor(white);
                canvas.drawText("SELECT ITEM", mwidth / 2 - (paint.measureText("SELECT ITEM")) / 2, mheight * 23 / 40, paint);
            }

        }

        public PickButton(Context context) {
            super(context);
        }

        public PickButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x=event.getX();
            float y=event.getY();

            // The pressed look appears only when the press starts inside the drawn rectangle, but
            // every down event is consumed so the matching up event still arrives.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if(x>=(mwidth/3)&&x<=(mwidth*2/3)&&y<= (mheight*4/5)) {
                    down = true;
                    invalidate();
                }
                return true;
            }
            else if(event.getAction()==MotionEvent.ACTION_UP){
                // The release must also land inside the rectangle: at 900 by 100 pixels that means
                // x from 300 to 600 and y up to 80. Any other release just clears the pressed
                // look.
                if(x>=(mwidth/3)&&x<=(mwidth*2/3)&&y<= (mheight*4/5)) {
                    Intent intent = new Intent(mcontext, PackContentsActivity.class);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(mainActivity.ids.get(mainActivity.picked));
                    intent.putExtra("packContents", ids);
                    mcontext.startActivity(intent);
                    // Releases resources held by Player before this screen closes.
                    Player.removeAllResources();
                    mainActivity.finish();
                }
                down=false;
                invalidate();
            }
            return true;
        }
    }



    /**
     * Back confirms the current pick exactly as PickButton does, opening PackContentsActivity with
     * that one id.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PackContentsActivity.class);

        ArrayList<Integer> ids= new ArrayList<>();
        ids.add(this.ids.get(picked));

        intent.putExtra("packContents", ids);
        startActivity(intent);
        Player.removeAllResources();
        finish();
    }
}
