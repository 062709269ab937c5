/*
 * Draws a countdown clock near the top right of the view and drives it from a Handler. The
 * runnable ticks once per second and posts the partial task at 110, 70, 40 and 10 seconds left. In
 * the last five seconds each tick is timed by a ValueAnimator that also grows the red digits. The
 * disable-boost task follows the first of those ticks, and the complete task runs at zero.
 * setTime, start and stop restart or halt this same runnable.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class TimerView extends View {
    Context mcontext;
    Runnable runnable;
    Handler handler=new Handler();
    int height;
    int width;
    int gap;
    Paint paint= new Paint();
    int white;
    int black;
    int red;
    int blue;
    int animValue;
    int lengthOfTime=120;
    int time;
    ValueAnimator animator= new ValueAnimator();
    boolean started=false;
    /**
     * Seconds left at which the partial task is posted.
     */
    int[] submitTimes={110,70,40,10};
    /**
     * When true, onDraw dims the whole view and shows the opponent-boost message over it.
     */
    boolean waiting=false;
    Runnable partial;
    Runnable complete;
    Runnable disableboost;
    public TimerView(Context context) {
        super(context);
    }
    public TimerView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mcontext=context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf"));
        paint.setAntiAlias(true);
        white= ContextCompat.getColor(mcontext,R.color.white);
        black=ContextCompat.getColor(mcontext,R.color.black);
        red= ContextCompat.getColor(mcontext,R.color.red4);
        blue=ContextCompat.getColor(mcontext, R.color.lightblue21);
        // Starts one above lengthOfTime because each tick decrements before drawing, so the first
        // tick shows 2:00.
        time=lengthOfTime+1;
        runnable=new Runnable() {
            @Override
            public void run() {
                time--;
                // From 5 down, the next tick comes from the animator's end instead of postDelayed,
                // and each tick builds a fresh 0–10 animator lasting 1000 ms.
                if(time<6)
                {
                    animator= ValueAnimator.ofInt(0,10);
                    animator.setDuration(1000);
                    animator.addUpdateListener(animator1 -> {
                        animValue = (int) animator.getAnimatedValue();
                        invalidate();
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Trace: the tick that takes time from 6 to 5 ends here with time 5,
                            // so disableboost is posted once, right after the first red second. At
                            // 0, complete runs instead of another tick.
                            if (time > 0) {
                                handler.post(runnable);
                                if(time==5)
                                    handler.post(disableboost);
                            }
                            else {
                                handler.post(complete);
                            }
                        }
                    });
                    animator.start();

                }
                else {
                    for(int t:submitTimes)
                    {
                        if(time==t)
                            handler.post(partial);
                    }
                    started = true;
                    invalidate();
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
    }
    public void setTime(int t)
    {
        // Clears pending ticks first so two countdowns never run at once, then resumes from t one
        // second later.
        handler.removeCallbacksAndMessages(null);
        time=t;
        handler.postDelayed(runnable, 1000);
        invalidate();

    }
    public void start()
    {
        handler.post(runnable);
    }
    public void stop()
    {
        // Cancelling a running animator also fires its end listener, which may post another tick;
        // clearing the handler after the cancel drops that tick.
        animator.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(waiting)
        {
            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0,0,width,height,paint);
            paint.setTextSize(height/13);
            paint.setColor(blue);
            canvas.drawText("YOUR OPPONENT HAS USED A BOOST",width/2-paint.measureText("YOUR OPPONENT HAS USED A BOOST")/2f,height*10/20,paint);
        }
        if(time<6)
        {
            paint.setColor(red);
            // Text size follows animValue, growing from 0 to 10*height/117 within each final
            // second.
            paint.setTextSize(animValue*height/117);
            String time_s;
            // Minutes plus two-digit seconds: 65 becomes 1:05 and 5 becomes 0:05.
            if(time%60<10)
            {
                time_s=(time/60)+":0"+(time%60);
            }
            else
            {
                time_s=(time/60)+":"+(time%60);
            }
            canvas.drawText(time_s,width-gap-width/30-paint.measureText(time_s)/2f,height/20+gap*2,paint);
        }
        if(time>5) {
            paint.setColor(white);
            paint.setTextSize(height / 13);
            String time_s;
            if (time % 60 < 10) {
                time_s = (time / 60) + ":0" + (time % 60);
            } else {
                time_s = (time / 60) + ":" + (time % 60);
            }
            canvas.drawText(time_s, width-gap-width/30-paint.measureText(time_s)/2f,height/20+gap*2,paint);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width= MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
        // gap is 1/75 of the width and sets the clock's offset from the right and top edges.
        gap=width/75;
        setMeasuredDimension(width,height);
    }

    public void setDisableBoostTask(Runnable run)
    {
        disableboost=run;
    }
    public void setOnCompleteTask(Runnable run)
    {
        complete=run;
    }
    public void setPartialTask(Runnable run)
    {
        partial=run;
    }
}
