/*
 * Draws the simulate-match tile: a tinted flavour image, a title, and the next opponent's name and
 * badge for the stored season. The opponent is the fixture at index gamesPlayed in fixturesInts,
 * so the name and badge move along the fixture list as games are recorded.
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

public class SeasonsSimButton extends BasicView {
    TinyDB tinydb;
    public SeasonsSimButton(Context context) {
        super(context);
    }

    public SeasonsSimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinydb = new TinyDB(mcontext);
        // This runs before any onDraw, which looks the opponent's number up in clubHash to get a
        // name.
        ListsAndArrays.setHashes();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
        flavour.setColorFilter(new PorterDuffColorFilter(blue1, PorterDuff.Mode.MULTIPLY));
        // The image spans from a third of the width to the right edge and rises mwidth*18/48 from
        // the bottom.
        flavour.setBounds(mwidth/3, mheight - mwidth*18/48, mwidth, mheight);
        flavour.draw(canvas);
        flavour.setColorFilter(null);
        paint.setTextSize(mheight/5);
        paint.setColor(blue1);
        canvas.drawText(mcontext.getString(R.string.sim), mwidth/30, mheight/5, paint);
        SeasonObject sObj = tinydb.getSeason();
        int teamToPlay = sObj.fixturesInts[sObj.gamesPlayed];
        paint.setTextSize(mheight/9);
        paint.setColor(white);
        canvas.drawText(mcontext.getString(R.string.next_opponent), mwidth/30, mheight*47/50, paint);
        canvas.drawText(": " + ListsAndArrays.clubHash.get(Integer.valueOf(teamToPlay)), mwidth/30 + paint.measureText(mcontext.getString(R.string.next_opponent) + " "), mheight*47/50, paint);
        Drawable badge = MyApplication.getBadgeImg(teamToPlay, this);
        // The badge is a square mheight/2 on a side, centred at mwidth/2 and at half the height.
        badge.setBounds(mwidth/2-mheight/4,mheight/4, mwidth/2+mheight/4, mheight*3/4);
        badge.draw(canvas);
    }

}
