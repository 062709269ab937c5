/*
 * Every setter that changes what is shown calls redraw, which invalidates the badge and, when one
 * is set, the host view that draws it. onDraw fixes the geometry only when no host has placed the
 * badge, then uses the same drawToCanvas that hosts call. The drawable is looked up by resource
 * name on each draw, from the block of the current rank and, in the top block, from the prestige.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Draft rank badge: the art of the rank's block of five ranks with the rank number over it. Ranks
 * 1 to 95 use rank_0 to rank_18, one per block ((rank-1)/5). The top block, ranks 96 to 100, uses
 * rank_19_0 to rank_19_22, picked by the prestige (prestige 1 shows rank_19_0).
 * By default the badge fills its own box, centred. A host that sets the width and offset places it
 * in the box instead, and a host that draws it on its own canvas calls drawToCanvas and is
 * redrawn, through setSuperView, whenever the rank or prestige changes.
 */
public class RankView extends BasicView {
    int rank;
    int prestige = 1;
    int givenW;
    int offsetX, offsetY;
    /**
     * Set by setWidth or setOffset; once it is set, onDraw stops centring, so a host that sets
     * only one of them keeps the other at its default 0.
     */
    boolean placed = false;
    boolean numbers = true;
    /**
     * Cleared by cancelDrawing and set again only by setRank; setPrestige leaves it as it is.
     */
    boolean drawing = true;
    View superView;

    public RankView(Context context) {
        super(context);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows rank r and turns drawing back on after cancelDrawing.
     */
    public void setRank(int r) {
        rank = r;
        drawing = true;
        redraw();
    }

    public void setPrestige(int p) {
        prestige = p;
        redraw();
    }

    /**
     * Leaves the rank number off the badge, for views that show a block of ranks.
     */
    public void hideNumbers() {
        numbers = false;
    }

    /**
     * Draws nothing until the next setRank. The rank is kept.
     */
    public void cancelDrawing() {
        drawing = false;
        redraw();
    }

    /**
     * Side of the square badge. Only stored; the host redraws.
     */
    public void setWidth(int w) {
        givenW = w;
        placed = true;
    }

    /**
     * Top-left corner of the badge. Only stored; the host redraws.
     */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        placed = true;
    }

    /**
     * The view that draws this badge on its own canvas and must be redrawn with it.
     */
    public void setSuperView(View view) {
        superView = view;
    }

    private void redraw() {
        invalidate();
        if (superView != null) superView.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a width and offset from a host, the badge is the largest square that fits,
        // centred: a 300x200 view gives a 200 badge at (50, 0).
        if (!placed) {
            givenW = Math.min(mwidth, mheight);
            offsetX = (mwidth - givenW) / 2;
            offsetY = (mheight - givenW) / 2;
        }
        drawToCanvas(canvas);
    }

    /**
     * Draws the badge at offsetX, offsetY with side givenW. The rank is read here, so a host may set
     * the field directly before drawing.
     */
    public void drawToCanvas(Canvas canvas) {
        if (!drawing) return;
        // Integer division: rank 5 gives block 0, rank 6 block 1, rank 95 block 18, and ranks 96
        // to 100 block 19.
        int block = (rank - 1) / 5;
        String name = "rank_" + block;
        // The top block has one picture per prestige, 23 in all: prestige 1 and below show
        // rank_19_0, prestige 23 and above rank_19_22.
        if (block >= 19) name = "rank_19_" + Math.max(0, Math.min(prestige - 1, 22));
        // The built name must exist as a drawable; getIdentifier gives 0 for an unknown name.
        Drawable badge = ContextCompat.getDrawable(mcontext, getResources().getIdentifier(name, "drawable", mcontext.getPackageName()));
        badge.setBounds(offsetX, offsetY, offsetX + givenW, offsetY + givenW);
        badge.draw(canvas);

        if (numbers) {
            String s = String.valueOf(rank);
            paint.setColor(white);
            paint.setTextSize(givenW / 4);
            // Centred across by the measured text width; the baseline sits givenW/12 below the
            // middle, so on a 200 badge, text of size 50 has its baseline at offsetY + 116.
            canvas.drawText(s, offsetX + givenW / 2 - paint.measureText(s) / 2, offsetY + givenW / 2 + givenW / 12, paint);
        }
    }
}
