/*
 * Draws a transfer-list menu tile with a background graphic, a title, the transfer-list item
 * count, and counts of items selling and sold, all read from TinyDB on every draw. The icon is
 * darkened unless TinyDB flags a new sale, in which case a pink "new" label appears instead.
 * setNumbers asks FirebaseBid for executed and expired bids, passing this button, but only when a
 * Firebase user is signed in.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import developers.nicotom.nt21.R;

public class TransferListButton extends BasicMenuButton {

    int pink2;
    TinyDB tinyDB;

    public TransferListButton(Context context) {
        super(context);
    }
    public TransferListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinyDB = new TinyDB(mcontext);

    }
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        pink2 = ContextCompat.getColor(mcontext, R.color.transferPink);
        Drawable flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour_1);
        // The graphic spans 1/20 to 19/20 of the width and is centred on mid-height, with a
        // half-height of mwidth*3411/12700. For example, with width 1270 and height 400 the bounds
        // are 63..1206 across and -141..541 down, so it can overflow the tile.
        flavour.setBounds(mwidth/20, mheight * 25/50 - mwidth*3411/12700, mwidth*19/20, mheight * 25/50 + mwidth*3411/12700);
        flavour.draw(c);
        paint.setColor(pink);
        c.drawRect(0, mheight * 30/800, mwidth/100, mheight * 300/800, paint);
        paint.setTextSize(mheight/5);
        paint.setColor(black);
        c.drawText(mcontext.getString(R.string.transfer_list), mwidth/50, mheight * 235/800, paint);
        int selling_n, sold_n, tl_n;
        selling_n = tinyDB.getNumberSelling();
        sold_n = tinyDB.getSoldList().size();
        tl_n = tinyDB.getTransferListSize();
        paint.setTextSize(mheight/6);
        c.drawText(mcontext.getString(R.string.items), mwidth/50, mheight * 640/800, paint);
        // The width of the "items" label is used both to centre the count above it and to place
        // the divider.
        int x = (int) paint.measureText(mcontext.getString(R.string.items));
        paint.setTextSize(mheight/4);
        // The left edge is the label's start plus half its width, minus half the number's width,
        // which puts the count centred over the label.
        c.drawText(String.valueOf(tl_n), mwidth/50 + x/2 - paint.measureText(String.valueOf(tl_n))/2, mheight * 500/800, paint);
        paint.setStrokeWidth(mwidth/300);
        c.drawLine(mwidth/25 + x, mheight * 350/800, mwidth/25 + x, mheight * 670/800, paint);
        paint.setTextSize(mheight/7);
        c.drawText(mcontext.getString(R.string.Selling) + " " + selling_n, mwidth*3/50 + x, mheight * 480/800, paint);
        c.drawText(mcontext.getString(R.string.sold) + " " + sold_n, mwidth*3/50 + x, mheight * 630/800, paint);
        Drawable img = ContextCompat.getDrawable(mcontext, R.drawable.transfer_img);
        if (!tinyDB.getNewSold()) {
            // MULTIPLY with black darkens the icon when no new sale is flagged.
            img.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
        } else {
            paint.setTextSize(mheight/9);
            paint.setColor(pink2);
            c.drawText(mcontext.getString(R.string.new_), mwidth*32/40, mheight*33/40, paint);
        }
        img.setBounds(mwidth*3/4-mheight/4, mheight/2-mheight/4, mwidth*3/4+mheight/4, mheight/2+mheight/4);
        img.draw(c);
        // Clearing the filter lets the next draw start from an unfiltered icon.
        img.setColorFilter(null);
    }
    public void setNumbers() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseBid.getExecutedBids(this);
            FirebaseBid.getExpiredBids(this);

        }
    }

}
