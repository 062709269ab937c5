/*
 * Draws a tile for the SBC challenges on top of BasicView's drawing: a purple-tinted flavour image
 * at the bottom, two title lines, and a progress ring with its completed/total count. The counts
 * come from querying the database for non-repeatable challenges and checking each id's completion
 * flag in TinyDB. They are recomputed on every onDraw. A description string is split into two
 * lines at the space nearest its middle.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.List;

import developers.nicotom.nt21.R;

public class SBCButton extends BasicView {
    SbcDatabase SBCdb;


    TinyDB tinydb;
    public SBCButton(Context context) {
        super(context);
    }

    public SBCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinydb= new TinyDB(context);
        // background also colours the disc drawn over the ring's centre in onDraw.
        background = gray2;


        SBCdb= MyApplication.getSbcDb();




    }



    @Override
    protected void onDraw(final Canvas canvas) {

        super.onDraw(canvas);



        Drawable img = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
        img.setColorFilter(new PorterDuffColorFilter(purple, PorterDuff.Mode.MULTIPLY));

        

        // The image spans the full width, is 27/48 of the width tall and sits on the bottom edge,
        // so a width of 480 gives a band 270 px high.
        img.setBounds(0, mheight - mwidth*27/48, mwidth, mheight);

        img.draw(canvas);

        // Removes the tint from the drawable once it has been drawn.
        img.setColorFilter(null);


        paint.setTextSize(mheight / 12);
        paint.setColor(blue1);

        canvas.drawText(mcontext.getString(R.string.sbc1), mwidth/30, mheight*7/70, paint);
        canvas.drawText(mcontext.getString(R.string.sbc2), mwidth/30, mheight*13/70, paint);



        if(tinydb.getInt("newSbcs") != SBCdb.version){
            paint.setColor(pink);
        }


        // Queries the database on every redraw and counts only challenges whose repeatable value
        // is 0.
        List<SbcEntity> sbcList= SBCdb.sbcDao().findByRepeatable(0);

        int amountOfSbcs= 0;
        int amountCompleted = 0;

        for(SbcEntity sBCchallenge : sbcList){
            amountOfSbcs++;

            if(tinydb.getSBCCompleted(sBCchallenge.id)){

                amountCompleted++;

            }

        }

        paint.setColor(gray1);
        // With a width of 400, r = 133 + 10 = 143, and the inner disc drawn later has radius 133 +
        // 4 = 137, which leaves a ring 6 px wide.
        int r= mwidth/3 + mwidth/40;

        canvas.drawCircle(mwidth/2, mheight*11/20, r , paint);

        // progress ring showing the share of completed challenges
        paint.setColor(blue0);
        // The sweep starts at the top (-90) and goes clockwise. It multiplies before dividing in
        // integers, so 3 of 12 completed gives 3*360/12 = 90 degrees.
        canvas.drawArc(mwidth/2 - r, mheight*11/20 - r, mwidth/2+ r, mheight * 11/20  +r, -90, ((amountCompleted) * 360) / amountOfSbcs, true, paint);

        paint.setColor(background);
        canvas.drawCircle(mwidth/2, mheight*11/20, mwidth/3 + mwidth*4/400, paint);

        img = ContextCompat.getDrawable(mcontext, R.drawable.sbc_img);
        img.setBounds(mwidth/2 - mwidth/3, mheight *11/ 20 - mwidth/3, mwidth/2 + mwidth/3, mheight* 11/20 + mwidth/3);
        img.draw(canvas);


        paint.setTextSize(mheight/18);
        paint.setColor(white);



        String[] twolines= split(mcontext.getString(R.string.sbc_desc1));


        canvas.drawText(twolines[0], mwidth/30, mheight*133/150, paint);
        canvas.drawText(twolines[1], mwidth/30, mheight*145/150, paint);


        paint.setTextSize(mheight/18);

        // The count is centred horizontally with its baseline mheight/50 above the top of the
        // ring.
        canvas.drawText(amountCompleted+"/"+amountOfSbcs, mwidth/2 - paint.measureText(amountCompleted+"/"+amountOfSbcs)/2, mheight*11/20 - r - mheight/50, paint);




    }

    // splits the text at the space closest to its middle
    public String[] split(String str){
        // For "ab cd efg" (length 9), n is 4, the previous space is at 2 and the next at 5. The
        // next one is closer, so the result is "ab cd" and "efg", with the space itself dropped.
        int n = (int) Math.floor(str.length()/2);
        int prevSpace = str.lastIndexOf(" ", n);
        int nextSpace = str.indexOf(" ", n + 1);
        int cutoff = (n - prevSpace < nextSpace - n) ? prevSpace : nextSpace;
        if(prevSpace < 0) cutoff = Math.max(nextSpace, 0);
        if(nextSpace < 0) cutoff = Math.max(prevSpace, 0);
        return new String[] { str.substring(0, cutoff), str.substring(cutoff + 1) };
    }



}
