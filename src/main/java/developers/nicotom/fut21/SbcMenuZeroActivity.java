/*
 * Builds the first SBC menu: a horizontal row of category tiles, each showing how many SBC groups
 * in that category still have unfinished challenges, and each opening the next menu when tapped.
 * onCreate sets the title and its font, then fetches the shared SBC database and a TinyDB, and
 * only after that calls setSBCs, which needs both. Each tile is an SbcItemView0 that sizes itself
 * from its height, draws a logo and a count, and posts its click Runnable when the touch is
 * released.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import developers.nicotom.nt21.R;

public class SbcMenuZeroActivity extends AppCompatActivity{

    Context mcontext;
    SbcDatabase sbcdb;
    LinearLayout scrollLayout;
    HorizontalScrollView scrollView;
    TinyDB tinydb;
   /**
    * Each pair holds the category label and a drawable name. The label is also the key passed to
    * findByCategory and sent as the "category" extra, and the drawable is looked up at draw time.
    */
   String[][] categories={
            {"PACKS","gold_pack"},
           {"EPL POTM","epl_img"},
           {"PREMIUM","premium_img"},
           {"LA LIGA POTM","la_liga_img"},
           {"LIGUE 1 POTM","ligue_1_img"},
           {"BUNDESLIGA POTM","bundesliga_img"},
           {"MOMENTS","moments_img"},
           {"FLASHBACK","flashback_img"},
            {"OTWS","fut21_gold_otw_small"},
           {"RETRO","retrosbc_img"},
           {"ICONS","fut21_gold_icon_small"},
            {"NICOTOM","ntlogo"}};
    @Override
   protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbc_menu_zero);
        mcontext=this;
        TextView title=findViewById(R.id.title);
        title.setText(mcontext.getString(R.string.sbc1)+" "+mcontext.getString(R.string.sbc2));
        Typeface font_type = Typeface.createFromAsset(getAssets(),"fonts/font19.otf");
        title.setTypeface(font_type);
        scrollLayout=findViewById(R.id.scrollLayout);
        scrollView=findViewById(R.id.scroll);
        // sbcdb and tinydb must be set before setSBCs runs, because it reads both.
        sbcdb=MyApplication.getSbcDb();
        tinydb=new TinyDB(mcontext);

        setSBCs();


    }
    /**
     * For each category, counts the distinct masterName groups that have at least one SBC not
     * marked completed in TinyDB, then adds one tile per category in array order. Example: entries
     * A1 and A2 under master A and B1 under master B, with A1 and B1 completed, give a count of 1,
     * since only A still has an open SBC.
     */
    public void setSBCs(){
        for(String[]ss:categories){
            List<SbcEntity> msbcs=sbcdb.sbcDao().findByCategory(ss[0]);
            int mcount=0;
            List<String> mnames=new ArrayList<>();
            for(SbcEntity msbc:msbcs){
                // mnames keeps a master group from being counted twice when several entries in the
                // category share it.
                if(!mnames.contains(msbc.masterName)){
                    mnames.add(msbc.masterName);
                    List<SbcEntity> msbc2s=sbcdb.sbcDao().findByMasterName(msbc.masterName);
                    for(SbcEntity mss:msbc2s){
                        if(!tinydb.getSBCCompleted(mss.id)){
                            mcount+=1;
                            break;
                        }
                    }                    //add to count if you haven't completed
                }


            }

            // The final copies let the lambda capture this iteration's category and count.
            final String[] category=ss;
            final int count=mcount;
            // player is null here, so the tile draws the category image instead of a card.
            SbcItemView0 mview=new SbcItemView0(mcontext, category[0], null, category[1], count, () -> {
                Intent intent=new Intent(mcontext,SbcMenuOneActivity.class);
                intent.putExtra("category",category[0]);
                mcontext.startActivity(intent);
            });
            scrollLayout.addView(mview);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Tile view in which down picks the inner fill colour and runnable is the action run on
     * release.
     */
    public static class SbcItemView0 extends BasicView{
        Player player;
        String name;
        int availableCount;
        String image;
        Runnable runnable;
        boolean down=false;

        /**
         * Shared by all tiles; posting defers the click action until the current touch event has
         * returned.
         */
        static Handler handler=new Handler();
        public SbcItemView0(Context context,String name0, Player player0,String image,int availble, Runnable mrunnable) {
            super(context);
            player=player0;
            name=name0;
            this.image=image;
            availableCount=availble;
            runnable=mrunnable;
        }
        public SbcItemView0(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consuming ACTION_DOWN is what lets the view receive the later UP or CANCEL of the
            // same gesture.
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                down=true;
                invalidate();
                return true;
            }
            if(event.getAction()==MotionEvent.ACTION_UP){
                down=false;
                invalidate();
                // Any ACTION_UP runs the action, wherever the finger is lifted.
                handler.post(runnable);
                return true;
            }
            // A cancelled gesture only clears the highlight and never runs the action.
            if(event.getAction()==MotionEvent.ACTION_CANCEL){
                down=false;
                invalidate();
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // h5 is the side margin and mwidth/150 is the inner border; at a width of 604 they are
            // 7 and 4.
            int h5=mwidth/80;
            paint.setColor(blue1);
            paint.setAlpha(150);

            canvas.drawRect(h5,0,mwidth-h5,mheight,paint);
            if(down){
                paint.setColor(purple);
            }else{
                paint.setColor(blue3);
            }
            canvas.drawRect(h5+mwidth/150,mwidth/150,mwidth*149/150-h5,mheight-mwidth/150,paint);
            paint.setColor(blue0);
            paint.setTextSize(mwidth/8);
            canvas.drawText(name,h5+mwidth/20,mheight/9,paint);
            paint.setColor(purple);
            // Bottom strip behind the count, running from 10/11 of the height down to the lower
            // border.
            canvas.drawRect(h5+mwidth/150,mheight*10/11,mwidth*149/150-h5,mheight-mwidth/150,paint);
            paint.setColor(white);
            paint.setTextSize(mwidth/12);
            // The x position centres the text by subtracting half its measured width from the
            // middle of the tile.
            canvas.drawText(availableCount+" "+mcontext.getString(R.string.AVAILABLE),
                    mwidth/2-paint.measureText(availableCount+" "+mcontext.getString(R.string.AVAILABLE))/2,mheight*107/110,paint);
            if(player!=null){
                player.drawBigCard(mcontext,canvas,true,mwidth,mheight/2,0,mheight/4);
            } else {
                // The image name must match a drawable resource in this package for the lookup to
                // give a usable id.
                int resourceID = mcontext.getResources().getIdentifier(image, "drawable", mcontext.getPackageName());
                Drawable logo = ContextCompat.getDrawable(mcontext, resourceID);

                int w2=logo.getIntrinsicWidth();
                int h2=logo.getIntrinsicHeight();

                // Scales the logo to half the tile height, keeps its aspect ratio and centres it.
                // Example: a 200 by 100 logo on a tile 940 high is drawn 940 wide, from y 235 to y
                // 705.
                logo.setBounds(mwidth / 2 - w2*mheight/(4*h2), mheight / 4, mwidth / 2 + w2*mheight/(4*h2), mheight * 3 / 4);
                logo.draw(canvas);
            }

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width ignores the width spec and follows the height at a ratio of 151/235, so a
            // height of 940 gives a width of 604.
            mheight=MeasureSpec.getSize(heightMeasureSpec);
            mwidth=mheight*151/235;
            setMeasuredDimension(mwidth,mheight);
        }
    }
}
