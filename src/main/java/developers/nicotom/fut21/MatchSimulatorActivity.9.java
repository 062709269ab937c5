package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class MatchSimulatorActivity extends AppCompatActivity
{
    public static class SeasonProgressView extends BasicView
    {
        int dx, dy, w, h;
        int red, green;
        SeasonObject sObj;
        TinyDB tinyDB;

        public SeasonProgressView(Context context) { super(context); }

        public SeasonProgressView(Context context, AttributeSet attr)
        {
            super(context, attr);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            tinyDB = new TinyDB(mcontext);
        }

        public void addCoins() { new TinyDB(mcontext).addCoins(0); }

        @Override protected void onDraw(Canvas c)
        {
            paint.setColor(black);
            // The alpha of 200 only affects this backdrop, because each later setColor call
            // replaces the alpha too.
            paint.setAlpha(200);
            c.drawRect(0, 0, mwidth, mheight, paint);

            paint.setColor(blue0);
            c.drawRect(dx, dy, dx + w, dy + h, paint);
            paint.setColor(blue3);
            // The same w/300 inset is used on all four sides, so the blue0 rectangle shows as an
            // even border.
            c.drawRect(dx + w/300, dy + w/300, dx + w - w/300, dy + h - w/300, paint);

            // The season is read again on every draw, so the view shows the current stored values.
            sObj = tinyDB.getSeason();
            paint.setTextSize(h/9);
            paint.setColor(blue1);
            c.drawText(mcontext.getString(R.string.division) + " " + sObj.division, dx + w/30, dy + 21*h/125, paint);

            Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.record);
            drawable.setBounds(dx + 72*w/100, dy - 7*w/100 + 22*h/125, dx + 72*w/100 + 7*w/100, dy + 22*h/125);
            drawable.draw(c);

            paint.setTextSize(h/17);
            paint.setColor(white);
            c.drawText(mcontext.getString(R.string.record), dx + 80*w/100, dy + 14*h/125, paint);
            String record = tinyDB.getRecord();
            paint.setColor(white);
            paint.setTextSize(h/15);
            c.drawText(record, dx + 80*w/100, dy + 23*h/125, paint);

            paint.setColor(white);
            paint.setTextSize(h/13);
            c.drawText(mcontext.getString(R.string.form), dx + w/30, dy + 47*h/50, paint);
            c.drawText(mcontext.getString(R.string.games_remaining), dx + w/30, dy + 40*h/50, paint);
            paint.setColor(white);
            c.drawText(String.valueOf(sObj.gamesLeft), dx + w/30 + paint.measureText(mcontext.getString(R.string.games_remaining) + " "), dy + 40*h/50, paint);
            String form = sObj.getForm();
            paint.setTextSize(h/13);
            int tx = dx + w/30 + (int) paint.measureText(mcontext.getString(R.string.form) + " ");
            int d = w/200;
            int size = w/17;
            // Each form character gets its own box of width size, spaced d apart. W, D and L pick
            // a color. Any other character keeps the white left from the previous step.
            for(int i = 0; i < form.length(); i++)
            {
                if(form.substring(i, i + 1).equals("W")) paint.setColor(green);
                if(form.substring(i, i + 1).equals("D")) paint.setColor(gray1);
                if(form.substring(i, i + 1).equals("L")) paint.setColor(red);
                c.drawRect(tx + i*(d + size), dy + 47*h/50 - size + h/100, tx + i*(d + size) + size, dy + 47*h/50 + h/100, paint);
                paint.setColor(white);
                c.drawText(form.substring(i, i + 1), tx + i*(d + size) + size/2 - paint.measureText(form.substring(i, i + 1))/2, dy + 461*h/500, paint);
            }

            paint.setColor(gray1);
            c.drawRect(dx + w/30, dy + h/2 - h/8, dx + 29*w/30, dy + h/2 + h/8, paint);
            paint.setColor(purple);
            // The track runs from w/30 to 29w/30, which is 28w/30 wide. The scale 28*pts*w/900
            // fills it at 30 points. For w = 900 and 15 points, the bar is 420 of 840 pixels.
            c.drawRect(dx + w/30, dy + h/2 - h/8, dx + w/30 + 28*sObj.divisionPoints*w/900, dy + h/2 + h/8, paint);
            // The dash and stroke width stay set on the shared paint for the rest of this method.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
            paint.setStrokeWidth(w/150);
            paint.setTextSize(h/16);
            // The red down-arrow marker for index 1 is drawn only below division 10. The green
            // up-arrow marker for index 0 is always drawn.
            if(sObj.division < 10)
            {
                paint.setColor(red);
                c.drawLine(dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900, dy + h/2 - h*14/80, dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900, dy + h/2 + h*12/80, paint);
                Drawable arrow = ContextCompat.getDrawable(mcontext, R.drawable.down_triangle);
                arrow.setColorFilter(new PorterDuffColorFilter(red, PorterDuff.Mode.MULTIPLY));
                arrow.setBounds(dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900 - w/50, dy + h/2 - h*15/80 - w/25, dx + w/30 + sObj.divisionThresholds[sObj.division][1]*28*w/900 + w/50, dy + h/2 - h*15/80);
                arrow.draw(c);
            }
            paint.setColor(green);
            c.drawLine(dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900, dy + h/2 - h*14/80, dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900, dy + h/2 + h*12/80, paint);
            Drawable arrow = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            arrow.setColorFilter(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY));
            arrow.setBounds(dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900 - w/50, dy + h/2 - h*15/80 - w/25, dx + w/30 + sObj.divisionThresholds[sObj.division][0]*28*w/900 + w/50, dy + h/2 - h*15/80);
            arrow.draw(c);
            // No projected-points marker is drawn until at least one game has been played.
            if(sObj.gamesPlayed > 0)
            {
                int pp = sObj.getProjectedPoints();
                paint.setColor(gray0);
                c.drawLine(dx + w/30 + 28*pp*w/900, dy + h/2 - h*14/80, dx + w/30 + 28*pp*w/900, dy + h/2 + h*12/80, paint);
            }

            paint.setTextSize(h/12);
            paint.setColor(white);
            String pts = sObj.divisionPoints + " pts";
            c.drawText(pts, dx + w/30 + w/60, dy + h/2 + h/26, paint);
        }

        @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Equal margins: dx = mwidth/40 and w = 38/40 of the width leave mwidth/40 on each
            // side; for mwidth = 400, dx = dy = 10 and w = 380.
            dx = dy = mwidth/40;
            w = 38*mwidth/40;
            h = mheight - 2*dy;
        }
    }

    public static class Event
    {
        int code;
        Player p1, p2;
        int minute, heightFraction;
        boolean home;
        public Event(int Code, Player P1, Player P2, int Minute, int HeightFraction, boolean Home) { code = Code; p1 = P1; p2 = P2; minute = Minute; heightFraction = HeightFraction; home = Home; }
    }
}
