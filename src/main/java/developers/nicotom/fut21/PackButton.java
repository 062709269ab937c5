/*
 * Draws the pack tile: a blue-tinted pack icon, the "packs" label above the number of packs stored
 * in TinyDB, a blue heading, the pack artwork and a white description line. Every position and
 * text size is computed from the inherited mwidth and mheight, so the layout scales with the view.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class PackButton  extends BasicView{
    TinyDB tinydb;

    public PackButton(Context context) {
        super(context);
    }

    public PackButton(Context context, AttributeSet attr){
        super (context, attr);
        // TinyDB is created here and read on each draw, so the pack count shown is whatever
        // storage holds at the moment of drawing.
        tinydb = new TinyDB(mcontext);
        background = gray2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //PACK ICON
        Drawable flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
        flavour.setColorFilter(new PorterDuffColorFilter(blue1, PorterDuff.Mode.MULTIPLY));
        // The icon runs from a third of the width to the right edge, with its top mwidth*18/48
        // above the bottom. For mwidth 480, the top is mheight-180.
        flavour.setBounds(mwidth/3,mheight-mwidth*18/48,mwidth,mheight);
        flavour.draw(canvas);
        flavour.setColorFilter(null);

        //Suas Packs
        paint.setColor(white);
        paint.setTextSize(mheight/18);
        canvas.drawText(mcontext.getString(R.string.packs),mwidth*35/40-paint.measureText(mcontext.getString(R.string.packs))/2,mheight/40+mwidth/10+mwidth/24, paint);

        //Quantidade Packs
        paint.setTextSize(mheight/12);
        // The count is the size of the stored pack list. Its baseline is mwidth/24 above the
        // label's baseline.
        canvas.drawText(String.valueOf(tinydb.getPacks().size()),mwidth*35/40-paint.measureText(String.valueOf(tinydb.getPacks().size()))/2,mwidth/10+mheight/40, paint);

        //Abra suas packs
        paint.setTextSize(mheight/8);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.open_packs), mwidth/50,mheight*20/125,paint);

        //PackArtwork
        Drawable artwork = ContextCompat.getDrawable(mcontext, R.drawable.pack_artwork);
        artwork.setBounds(mwidth/10,mheight*13/50,mwidth*9/10,mheight*13/50+mwidth*4/10);
        artwork.draw(canvas);

        //Descrição
        paint.setTextSize(mheight/16);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.packsbutton_desc), mwidth/50,mheight*120/125,paint);


    }
}
