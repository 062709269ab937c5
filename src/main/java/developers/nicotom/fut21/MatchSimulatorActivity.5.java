package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MatchSimulatorActivity extends AppCompatActivity {

    ArrayList<Player> squad = new ArrayList<>();
    int minute=0;

    public static class FieldView extends BasicView {

        MatchSimulatorActivity sim;
        int minute=0;
        boolean subsDown=false;
        boolean tacticsDown=false;
        boolean enabled=false;
        boolean subQueued=false;
        boolean tacticsQueued=false;
        boolean tacticsOpen=false;
        boolean onHomeSlider=false;
        boolean tacticsSet =false;
        ArrayList<Player> squad;
        int animValue;
        int homeSliderVal;
        int fWidth, fHeight;
        int dh, dw;
        int red, green;

        public void drawLine(Canvas canvas, int x1, int y1, int x2, int y2, boolean sc, double pro, int total){
            paint.setColor(sc ? green : red);
            // total must be nonzero or the integer division throws. Steps are truncated, so the
            // line can stop short of (x2, y2).
            int xinc=(x2-x1)/total;
            int yinc=(y2-y1)/total;
            // dashed line: each piece covers two thirds of its step, only up to the given fraction
            for(int i=0;i<total;i++){
                // Pieces 0 through total*pro are drawn; total=10 and pro=0.5 gives six pieces, and
                // pro=0 still draws one.
                if(i<=total*pro){
                    canvas.drawLine(x1+i*xinc, y1+i*yinc, x1+i*xinc+2*xinc/3, y1+i*yinc+2*yinc/3, paint);
                }
            }
        }

        public void drawGoalText(Canvas canvas, boolean isH){
            paint.setColor(black);
            paint.setAlpha(100);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            paint.setTextSize(fHeight /3);
            paint.setColor(isH ? green : red);
            // Fades in from animValue 90 over 20 frames, then out from 135 over 15 frames,
            // reaching zero at 150.
            if(animValue<135) paint.setAlpha(255*(animValue-90)/20);
            else paint.setAlpha(255-255*(animValue-135)/15);

            if(isH) canvas.drawText("GOAL!", dw+fWidth/2-paint.measureText("GOAL!")/2, dh + fHeight /2-fHeight /5, paint);
            else canvas.drawText("MISS!", dw+fWidth/2-paint.measureText("MISS!")/2, dh + fHeight /2-fHeight /5, paint);
        }

        public void drawPenaltyText(Canvas canvas, boolean sc){
            paint.setColor(black);
            paint.setAlpha(100);
            paint.setTextSize(fHeight /3);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            // Phases: PENALTY! fades in over 20 frames, fades out between 55 and 70, the result
            // fades in from 70 over 15 frames, then fades out from 95 and reaches zero at 134.
            if(animValue<55) {
                paint.setColor(white);
                paint.setAlpha(255 * animValue / 20);
                canvas.drawText("PENALTY!", dw+fWidth/2-paint.measureText("PENALTY!")/2, dh + fHeight /2-fHeight /5, paint);
            }
            if(animValue>54&&animValue<70) {
                paint.setColor(white);
                paint.setAlpha(255 * (70 - animValue) / 15);
                canvas.drawText("PENALTY!", dw+fWidth/2-paint.measureText("PENALTY!")/2, dh + fHeight /2-fHeight /5, paint);
            }
            if(animValue>69&&animValue<95) {
                paint.setColor(sc ? green : red);
                paint.setAlpha(255 * (animValue - 70) / 15);
                if(sc) canvas.drawText("GOAL!", dw+fWidth/2-paint.measureText("GOAL!")/2, dh + fHeight /2-fHeight /5, paint);
                else canvas.drawText("SAVE!", dw+fWidth/2-paint.measureText("SAVE!")/2, dh + fHeight /2-fHeight /5, paint);
            }
            if(animValue>94){
                paint.setColor(sc ? green : red);
                paint.setAlpha(255 - (animValue - 94) * 255 / 40);
                if(sc) canvas.drawText("GOAL!", dw+fWidth/2-paint.measureText("GOAL!")/2, dh + fHeight /2-fHeight /5, paint);
                else canvas.drawText("SAVE!", dw+fWidth/2-paint.measureText("SAVE!")/2, dh + fHeight /2-fHeight /5, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();

            // After the final whistle every touch is consumed and nothing reacts.
            if(sim.finalWhistle) return true;

            // Returning true on ACTION_DOWN is what makes Android deliver the later MOVE and UP
            // events of the same gesture to this view.
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                if(!tacticsOpen) {
                    // The buttons sit below the field (y > dh+fHeight): SUBS at the left edge,
                    // TACTICS at the right.
                    if (x > dw && x < dw + paint.measureText("SUBS") && y > dh + fHeight) {
                        subsDown = true;
                        invalidate();
                    }
                    if (x > dw + fWidth - paint.measureText("TACTICS") && x < dw + fWidth && y > dh + fHeight) {
                        tacticsDown = true;
                        invalidate();
                    }
                }
                else{
                    // With tactics open, the right-hand button reads RESUME but reuses
                    // tacticsDown, so ACTION_UP closes the panel.
                    if (x > dw + fWidth - paint.measureText("RESUME") && x < dw + fWidth && y > dh + fHeight) {
                        tacticsDown = true;
                        invalidate();
                    }
                    // The home slider occupies the strip from dw to mwidth/2 - fWidth*4/18, within
                    // the field's height.
                    if(x>dw && x<mwidth/2-fWidth*4/18 && y>dh && y<dh+fHeight){
                        onHomeSlider=true;
                        homeSliderVal =(int)y;
                        if(homeSliderVal < dh+ fHeight /20) homeSliderVal = dh+ fHeight /20;
                        if(homeSliderVal > dh+ fHeight *19/20) homeSliderVal = dh+ fHeight *19/20;
                        invalidate();
                    }
                }
                return true;
            }

            else if(event.getAction()==MotionEvent.ACTION_MOVE && onHomeSlider){
                homeSliderVal = (int)y;
                if(homeSliderVal < dh+ fHeight /20) homeSliderVal = dh+ fHeight /20;
                if(homeSliderVal > dh+ fHeight *19/20) homeSliderVal = dh+ fHeight *19/20;
                // While dragging, the knob follows the clamped raw y and the return value is
                // ignored; it only snaps to a stop on ACTION_UP.
                setTacticsVal((int)y);
                invalidate();
                return true;
            }

            else if(event.getAction()==MotionEvent.ACTION_UP){
                if(subsDown){
                    subsDown=false;
                    invalidate();
                    if(sim.numofSubs>0) {
                        // While not enabled, the request is only flagged (subQueued or
                        // tacticsQueued) instead of acting at once.
                        if (!enabled) {
                            subQueued = true;
                            Toast.makeText(mcontext, "SUBSTITION SIGNALED", Toast.LENGTH_SHORT).show();
                        }
                        else makeSub();
                    }
                    else{
                        Toast.makeText(mcontext, "YOU HAVE NO SUBS REMAINING", Toast.LENGTH_SHORT).show();
                    }
                }
                if(tacticsDown){
                    tacticsDown=false;
                    invalidate();
                    if(tacticsOpen) closeTactics();
                    else if(!enabled){
                        tacticsQueued=true;
                        Toast.makeText(mcontext, "TACTICS CHANGE SIGNALED", Toast.LENGTH_SHORT).show();
                    }
                    else openTactics();
                }
                if(onHomeSlider){
                    onHomeSlider=false;
                    homeSliderVal=setTacticsVal((int)y);
                    invalidate();
                }
                return true;
            }

            return super.onTouchEvent(event);
        }

        // snaps the slider to one of five tactic positions (-2..2) and returns its y
        public int setTacticsVal(int y){
            tacticsSet=true;
            int topY=dh+fHeight*2/40;
            int spacing=9*fHeight/40;
            if(y<topY){
                sim.homeTactic = -2;
                return topY;
            }
            for(int i=0;i<5;i++){
                if(y>=topY+i*spacing-spacing/2 && y<=topY+i*spacing+spacing/2){
                    sim.homeTactic = i-2;
                    return topY+i*spacing;
                }
            }
            if(y>topY+4*spacing){
                sim.homeTactic = 2;
                return topY+4*spacing;
            }

            return mheight/2;
        }

        public void makeSub(){
            sim.postGameView.managerBonus=true;
            Intent intent = new Intent(sim, MatchSimulatorSubActivity.class);
            int[] ids = new int[18];
            // Needs at least 18 entries in squad. Empty slots stay 0 in ids.
            for(int i=0;i<18;i++) if(squad.get(i)!=null) ids[i]=squad.get(i).id;
            intent.putExtra("squad", ids);
            intent.putExtra("numOfSubs", sim.numofSubs);
            ((Activity)mcontext).startActivityForResult(intent, 1234);
            sim.pause();
        }

        public void openTactics(){
            sim.postGameView.managerBonus=true;
            tacticsOpen=true;
            invalidate();
            sim.pause();
        }

        public void closeTactics(){
            tacticsOpen=false;
            sim.start();
        }

        public void setTime(int m){
            minute=m;
        }
    }

    public static class ScoreView extends BasicView {
        int score1=0;
        int score2=0;
        int team1, team2;

        public ScoreView(Context context) {
            super(context);
        }
        public ScoreView(Context context, AttributeSet attrs){
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas){

            // A team1 of 0 skips the home badge; the away badge is always drawn.
            if(team1!=0) {
                Drawable d1 = MyApplication.getBadgeImg(team1, this);
                // Each badge is a square of side mwidth/5, vertically centred.
                d1.setBounds(mwidth / 20, mheight / 2 - mwidth / 10, mwidth / 20 + mwidth / 5, mheight / 2 + mwidth / 10);
                d1.draw(canvas);
            }
            Drawable d2 = MyApplication.getBadgeImg(team2, this);
            d2.setBounds(mwidth * 4 / 5 - mwidth / 20, mheight / 2 - mwidth / 10, mwidth - mwidth / 20, mheight / 2 + mwidth / 10);
            d2.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(mheight / 2);
            // The home score is right-aligned to 2/5 of the width and the away score left-aligned
            // at 3/5, so both hug the centred dash.
            canvas.drawText(String.valueOf(score1), mwidth * 2 / 5-paint.measureText(String.valueOf(score1)), mheight * 11 / 16, paint);
            canvas.drawText("-", mwidth / 2-paint.measureText("-")/2, mheight * 11 / 16, paint);
            canvas.drawText(String.valueOf(score2), mwidth * 3 / 5, mheight * 11 / 16, paint);
            paint.setColor(blue0);
            paint.setAlpha(150);
            paint.setStrokeWidth(mheight/50);
            // Drawn on the bottom edge, so only the upper half of the stroke is visible.
            canvas.drawLine(mwidth / 8, mheight, mwidth * 7 / 8, mheight, paint);
        }

        public void setTeams(int Team1, int Team2){
            team1=Team1;
            team2=Team2;
        }
    }
}
