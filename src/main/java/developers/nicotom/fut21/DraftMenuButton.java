/*
 * Draft menu button that draws over the base pink or white background: an artwork image, a
 * semicircular top-score gauge in the top-right corner, a pink side mark, a "draft" title, an icon
 * and a description line. Each draw reads the saved best normal and retro draft scores from a
 * TinyDB created in the attribute-set constructor, so the one-argument constructor leaves no store
 * for onDraw to read.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class DraftMenuButton extends BasicMenuButton {
    TinyDB tinydb ;


    public DraftMenuButton(Context context) {
        super(context);

    }
    public DraftMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinydb = new TinyDB(mcontext);

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable flavourImg= ContextCompat.getDrawable(mcontext,R.drawable.flavour_1);
        // The image height is tied to the width, not the height; with mwidth 1270 it spans 682
        // pixels down from 13/50 of the height.
        flavourImg.setBounds(mwidth/20,13*mheight/50,19*mwidth/20,13*mheight/50+6822*mwidth/12700);
        flavourImg.draw(canvas);

        int topScore;
        int normal=tinydb.getBestDraft();
        int retro= tinydb.getBestRetroDraft();
        // Keeps the larger of the two best scores; on a tie the normal score is used.
        if(retro>normal){
            topScore= retro;
        }
        else{
            topScore= normal;
        }
        //top score gauge
        RectF rect1 = new RectF(31*mwidth/40,mheight/40,39*mwidth/40,mheight/40+mwidth/5);
        RectF rect2 = new RectF(32*mwidth/40,mheight/40+mwidth/40,38*mwidth/40,mheight/40+7*mwidth/40);
        paint.setColor(gray1);
        // Starting at 180 degrees and sweeping 180 clockwise fills the upper half of the outer
        // square as a grey background track.
        canvas.drawArc(rect1,180,180,true,paint);
        paint.setColor(blue);
        if(tinydb.getBestDraft()>=100){
            // Integer sweep maps 100 to 0 and 200 to a full 180 degrees; a top score of 137 gives
            // 37*180/100 = 66 degrees.
            canvas.drawArc(rect1,180,(topScore-100)*180/(100),true,paint);
        }
        else{
            canvas.drawArc(rect1,180,0,true,paint);

        }
        if(down){paint.setColor(pink);}
        else{paint.setColor(white);}
        // A full circle in the current background colour over the inner square hollows the two
        // wedges into a ring-shaped gauge.
        canvas.drawArc(rect2,0,360,true,paint);
        paint.setColor(black);

        paint.setTextSize(mheight/18);
        // Text is centred on the gauge's middle at 35/40 of the width by subtracting half its
        // measured width.
        canvas.drawText(mcontext.getString(R.string.top_draft),35*mwidth/40-paint.measureText("TOP DRAFT")/2,mheight/40+mwidth/10+mwidth/24,paint);
        paint.setTextSize(mheight/12);
        // Shows the best normal draft score, centred the same way, just above the label.
        canvas.drawText(String.valueOf(tinydb.getBestDraft()),35*mwidth/40-paint.measureText(String.valueOf(tinydb.getBestDraft()))/2,mwidth/10+mheight/40,paint);

        // left coloured mark
        paint.setColor(pink);
        canvas.drawRect(0,32*mheight/800,mwidth/100,164*mheight/800,paint);
        // Header (Draft)
        paint.setTextSize(mheight/8);
        paint.setColor(black);
        canvas.drawText(mcontext.getString(R.string.draft),mwidth/50,20*mheight/125,paint);
        // draft icon
        Drawable draft= ContextCompat.getDrawable(mcontext,R.drawable.draft_img);
        draft.setBounds(mwidth/10,13*mheight/50,9*mwidth/10,13*mheight/50+4*mwidth/10);
        draft.draw(canvas);

        //text under icon
        paint.setTextSize(mheight/16);
        paint.setColor(gray2);
        // Description line sits near the bottom edge, at 120/125 of the height.
        canvas.drawText(mcontext.getString(R.string.draft_desc),mwidth/50,120*mheight/125,paint);

    }
}
