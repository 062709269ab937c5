/*
 * Menu button view that shows how much of the player database the user's club owns: a tinted logo
 * at the bottom right, a title and description on the left, and a progress ring with a percentage.
 * onMeasure builds the ring's square bounds, which onDraw needs. Each draw queries the database
 * size and the stored club list.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class MyPlayersButton extends BasicView {

    int width,height,left,top;

    PlayerDatabase db;
    TinyDB tinyDB;
    RectF rect1,rect2;

    public MyPlayersButton(Context context) {
        super(context);
    }

    public MyPlayersButton(Context context, AttributeSet attributeset ) {
        super(context,attributeset);
        db=MyApplication.get21PlayersDb();
        tinyDB=new TinyDB(mcontext);
        background=gray2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The logo is multiplied with blue1, spans the right third, and rises mwidth*9/48 from the
        // bottom edge; its filter is cleared after drawing.
        Drawable drawable=ContextCompat.getDrawable(mcontext,R.drawable.flavour21);
        drawable.setColorFilter(new PorterDuffColorFilter(blue1, PorterDuff.Mode.MULTIPLY));
        drawable.setBounds(mwidth*2/3,mheight-mwidth*9/48,mwidth, mheight);
        drawable.draw(canvas);
        drawable.setColorFilter(null);

        int total=db.playerDao().getSize();
        int owned=tinyDB.getMyClubPlayers().size();

        //Strings
        paint.setTextSize(mheight*9/50);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.myPlayers),mwidth/50,mheight*25/125,paint);
        paint.setTextSize(mheight/10);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.myPlayers_desc),mwidth/50,mheight*120/125,paint);

        //Progress circle
        paint.setColor(gray1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mwidth/20);
        // A gray full ring, then a blue arc starting at the top (-90 degrees) that sweeps
        // 360*owned/total degrees in integer arithmetic; 150 owned of 600 gives 90 degrees and
        // "25%".
        canvas.drawArc(rect1,0,360,false,paint);
        paint.setColor(blue0);
        canvas.drawArc(rect1,-90,360*owned/total,false,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(mheight/4);
        paint.setColor(blue0);
        // The percentage is centred on x = 15/20 of the width, the ring's centre.
        canvas.drawText(100*owned/total + "%",15*mwidth/20-paint.measureText(100*owned/total + "%")/2,mheight/2 + mheight/22,paint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mwidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mheight = View.MeasureSpec.getSize(heightMeasureSpec);

        // x runs from 11/20+1/32 to 19/20-1/32 of the width, and y is centred on mheight/2 -
        // mwidth/40; both spans equal 0.3375*mwidth, so the arc is a circle.
        rect1=new RectF(11*mwidth/20+mwidth/32, mheight/2 - 9*mwidth/40+mwidth/32, 19*mwidth/20-mwidth/32, mheight/2 + 7*mwidth/40-mwidth/32);

        setMeasuredDimension(mwidth,mheight);
    }




}
