package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import developers.nicotom.nt21.R;

public class MatchSimulatorActivity extends AppCompatActivity {

    /**
     * One entry in the event feed. The row height is mheight / heightFraction, so heightFraction
     * must not be zero; p1 is read for every event with an icon, and p2 only for substitutions.
     */
    public static class Event{
        int code, minute, heightFraction;
        Player p1, p2;
        boolean home;
        public Event(int code, Player player1, Player player2, int minute, int heightFraction, boolean home) {
            this.code = code;
            this.p1 = player1;
            this.p2 = player2;
            this.minute = minute;
            this.heightFraction = heightFraction;
            this.home = home;
        }
    }

    /**
     * Draws the events as stacked rows whose total height grows with each event, inside a
     * ScrollView set in scroll.
     */
    public static class EventView extends View {
        /**
         * Code 4 has no constant and draws the yellow2 image.
         */
        static final int GOAL = 0, PENALTY = 1, REDCARD = 2, YELLOWCARD = 3, SUB = 5, HT = 6, FT = 7, PENMISS = 8;

        Context mcontext;
        int mwidth, mheight, blue, white, white2, black, gray0, gray1, gray2, blue0, blue1, blue2, blue3, blue4, purple, purple2, pink;
        Drawable ball, sub, yellow, yellow2, red, pen, penmiss;
        Paint paint = new Paint();
        ScrollView scroll;
        int height = 0;
        ArrayList<Event> events = new ArrayList<>();

        public EventView(Context context) {
            super(context);
        }

        /**
         * Loads the font, colours and drawables this view draws with.
         */
        public EventView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
            //get font
            Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf");
            paint.setTypeface(type);
            paint.setAntiAlias(true);
            mcontext = context;
            //get colors
            white = ContextCompat.getColor(context, R.color.white);
            white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
            black = ContextCompat.getColor(mcontext, R.color.black);
            gray0 = ContextCompat.getColor(mcontext, R.color.gray1);
            gray1 = ContextCompat.getColor(mcontext, R.color.gray21_1);
            gray2 = ContextCompat.getColor(mcontext, R.color.gray21_2);
            blue0 = ContextCompat.getColor(mcontext, R.color.skyblue21);
            blue1 = ContextCompat.getColor(mcontext, R.color.lightblue21);
            blue2 = ContextCompat.getColor(mcontext, R.color.blue21);
            blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
            blue4 = ContextCompat.getColor(mcontext, R.color.darkblue21_2);
            purple = ContextCompat.getColor(mcontext, R.color.purple21);
            purple2 = ContextCompat.getColor(mcontext, R.color.purple21_2);
            pink = ContextCompat.getColor(mcontext, R.color.pink21);
            //get images
            ball = ContextCompat.getDrawable(mcontext, R.drawable.ball);
            sub = ContextCompat.getDrawable(mcontext, R.drawable.sub_img);
            yellow = ContextCompat.getDrawable(mcontext, R.drawable.yellow);
            yellow2 = ContextCompat.getDrawable(mcontext, R.drawable.yellow2);
            red = ContextCompat.getDrawable(mcontext, R.drawable.red);
            pen = ContextCompat.getDrawable(mcontext, R.drawable.penalty);
            penmiss = ContextCompat.getDrawable(mcontext, R.drawable.penaltymiss);

        }

        //add an event to the list to draw, then scroll to the bottom
        public void addEvent(Event e){
            // Uses the same per-row formula as onDraw, so the measured height always covers every
            // row drawn; with mheight 1400 and heightFraction 4 this adds 350.
            height+=mheight/e.heightFraction;
            events.add(e);
            // requestLayout makes onMeasure report the new height, and invalidate redraws.
            requestLayout();
            invalidate();
            // Posted so the scroll runs after the new layout pass; scroll must be set before the
            // first addEvent.
            scroll.post(()-> scroll.fullScroll(View.FOCUS_DOWN));

        }

        //draw every event with its style
        @Override
        protected void onDraw(Canvas canvas){
            int h = 0;
            String action;
            float width;
            paint.setColor(white);
            // Sizes follow the height unit; with mheight 1400 text is 100 and stroke 10 (integer
            // division).
            paint.setTextSize(mheight/14);
            paint.setStrokeWidth(mheight/140);
            for(int i=0;i<events.size();i++){
                Event e = events.get(i);
                // Unknown codes draw nothing but still advance h.
                switch(events.get(i).code){
                    case SUB:
                        // Away substitutions draw nothing yet still take their row height.
                        if(e.home) {
                            e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                            // The icon sits between the two cards, each mwidth/5 wide, and is
                            // centred vertically on mheight/8 + h.
                            sub.setBounds(mwidth / 5 + mwidth / 40, mheight / 8 + h - (mwidth / 30), mwidth / 5 + mwidth / 40 + mwidth / 15, mheight / 8 + h + (mwidth / 30));
                            sub.draw(canvas);
                            e.p2.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 5 + mwidth / 15 + mwidth / 40, h, true);
                            action = "Substitution" + " " + e.minute + "'";
                            // Text starts right after the second card: mwidth/40 + mwidth/5 +
                            // mwidth/15 + mwidth/5.
                            canvas.drawText(action, mwidth * 2 / 5 + mwidth / 15 + mwidth / 40, mheight / 8 + h + mheight / 40, paint);
                        }
                        break;
                    case GOAL:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        // Icon (mwidth/15), gap (mwidth/30) and text are centred as one group;
                        // with mwidth 1080 and text 300 the group is 408, so the icon spans 336 to
                        // 408.
                        ball.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        ball.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        // Text starts after icon and gap: 540 + 72 + 36 - 204 = 444 in the same
                        // example. The baseline is mheight/40 below the icon centre.
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        // Home cards sit at the left margin, away cards end at mwidth*39/40 on the
                        // right.
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case PENALTY:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        pen.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        pen.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case PENMISS:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        penmiss.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        penmiss.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.p1!=null)
                            if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                            else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        break;

                    case REDCARD:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        red.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        red.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case YELLOWCARD:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        yellow.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        yellow.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case 4:
                        action = e.p1.cardName + " " + e.minute + "'";
                        width = paint.measureText(action);
                        yellow2.setBounds((int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2)),mheight/8+h-(mwidth/30), (int)(mwidth/2- ((width+mwidth/15+mwidth/30)/2))+mwidth/15, mheight/8+h+(mwidth/30));
                        yellow2.draw(canvas);
                        action = e.p1.cardName + " " + e.minute + "'";
                        canvas.drawText(action, mwidth/2+mwidth/15+ mwidth/30- ((width+mwidth/15+mwidth/30)/2), mheight/8+h+mheight/40, paint);
                        if(e.home) e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth / 40, h, true);
                        else e.p1.drawSmallCard(mcontext, canvas, true, mwidth / 5, mheight / e.heightFraction, mwidth * 39 / 40 - mwidth / 5, h, true);
                        break;

                    case HT:
                        // The two rules leave the middle free for the centred label.
                        canvas.drawLine(mwidth/10,h+mheight/16,mwidth*3/10,h+mheight/16, paint);
                        canvas.drawLine(mwidth*7/10,h+mheight/16,mwidth*9/10,h+mheight/16, paint);
                        width = paint.measureText("HALFTIME");
                        canvas.drawText("HALFTIME", mwidth/2-(width/2), h+mheight/16+mheight/40, paint);
                        break;

                    case FT:
                        canvas.drawLine(mwidth/10,h+mheight/16,mwidth*3/10,h+mheight/16, paint);
                        canvas.drawLine(mwidth*7/10,h+mheight/16,mwidth*9/10,h+mheight/16, paint);
                        width = paint.measureText("FULLTIME");
                        canvas.drawText("FULLTIME", mwidth/2-(width/2), h+mheight/16+mheight/40, paint);
                }
                // Rows stack: each one starts where the previous row's mheight / heightFraction
                // ended.
                h+=mheight/e.heightFraction;

            }

        }

        //width and height unit come from the parent, measured height grows with the events
        @Override
        protected void onMeasure(int widthMS, int heightMS){
            // The spec sizes are taken as the layout units for rows, cards and text; the measure
            // mode is not checked.
            mwidth = View.MeasureSpec.getSize(widthMS);
            mheight = View.MeasureSpec.getSize(heightMS);
            // The measured height is the sum of the row heights, so the ScrollView can scroll
            // through all the events.
            setMeasuredDimension(mwidth, height);
        }

    }


}
