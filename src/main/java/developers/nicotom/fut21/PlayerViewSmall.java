/*
 * Draws one player card filling this view. setPlayer wraps a PlayerEntity in a Player and requests
 * a redraw, onMeasure records the measured size, and onDraw passes that size to the Player's
 * small-card drawing.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PlayerViewSmall extends View {

    public Player player;

    private int width;
    private int height;
    private Context mcontext;

    public PlayerViewSmall(Context context) {
        super(context);
        mcontext = context;
        Player.setResources(PlayerViewSmall.this);
    }

    public PlayerViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);

        mcontext = context;
        Player.setResources(PlayerViewSmall.this);

    }

    /**
     * Each call builds a fresh Player and drops the previous one.
     */
    public void setPlayer(PlayerEntity pl) {
        player = new Player(pl);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is drawn until setPlayer has been called.
        if (player != null) {
            player.drawSmallCard(mcontext, canvas, true, width, height, 0, 0, true);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only the size part of each spec is kept, whatever the measure mode.
        width = widthSize;
        height = heightSize;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
