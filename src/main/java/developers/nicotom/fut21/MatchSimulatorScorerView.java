/*
 * Shows the goals of a simulated match as a growing list of rows, one per goal, each holding the
 * scorer's small card on the home or away side and the minute in the middle. goalScored appends to
 * three parallel lists that stay index-aligned. It then asks for a new layout and scrolls the
 * enclosing ScrollView. setScroll must be called before the first goal, since goalScored uses the
 * stored ScrollView.
 */
package developers.nicotom.fut21;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import developers.nicotom.nt21.R;

public class MatchSimulatorScorerView extends View {
    Paint paint = new Paint();
    /**
     * scorers, team and times are parallel lists: entry x of each describes the same goal.
     */
    ArrayList<Player> scorers = new ArrayList<>();
    ArrayList<Boolean> team = new ArrayList<>();
    ArrayList<String> times = new ArrayList<>();
    int width,height;
    Context mcontext;
    int white;
    ScrollView scroll;

    public MatchSimulatorScorerView(Context context) {
        super(context);
    }
    public MatchSimulatorScorerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Player.removeAllResources();
        Player.setResources(this);
        mcontext = context;
        white = ContextCompat.getColor(mcontext,R.color.white);
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"fonts/font19.otf"));
        paint.setAntiAlias(true);
        paint.setColor(white);
    }

    public void goalScored(PlayerEntity playerEntity,Long min,boolean home){
        Player player = new Player(playerEntity);
        scorers.add(player);
        times.add(min+"'");
        team.add(home);
        // Measured height depends on the goal count, so a new goal needs a fresh layout, and the
        // scroll to the newest row is posted to run after it.
        requestLayout();
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Row height is width/4, so a width of 400 gives 100-pixel rows and 30-pixel time text.
        paint.setTextSize(12*height/40);
        for(int x =0;x<scorers.size();x++){
            // A home goal puts the card in the left fifth of the row, and an away goal puts it in
            // the right fifth starting at 4*width/5.
            if(team.get(x)){
                scorers.get(x).drawSmallCard(mcontext,canvas,true,width/5,height,0,x*height,true);
            }else{
                scorers.get(x).drawSmallCard(mcontext,canvas,true,width/5,height,(4*width)/5,x*height,true);
            }

            // The minute is centred horizontally, and its baseline sits two thirds of the way down
            // row x.
            canvas.drawText(times.get(x),width/2-paint.measureText(times.get(x))/2,x*height+2*height/3,paint);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Each row is a quarter of the width tall, and the view grows by one row per goal, so with
        // no goals its height is zero.
        height = width/4;
        setMeasuredDimension(width,scorers.size()*height);
    }

    public void setScroll(ScrollView scroll) {
        this.scroll = scroll;
    }
}
