/*
 * Draws a single player's full card scaled to fill the whole view. A player can be given directly
 * or built from a PlayerEntity; either setter triggers a redraw.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PlayerViewBig extends View {
	public Player player;
	private int width, height;
	private Context mcontext;

	public PlayerViewBig(Context context) {
		super(context);
		mcontext = context;
		// Both constructors call Player.setResources, so the view is prepared whether built in
		// code or inflated from XML.
		Player.setResources(this);
	}

	public PlayerViewBig(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext = context;
		Player.setResources(this);
	}

	public void setPlayer(PlayerEntity playerEntity){
		player = new Player(playerEntity);
		invalidate();
	}

	public void setPlayer(Player playerFull){
		player = playerFull;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(player != null){
			// The card always shows its front, sized to the measured view and drawn from the
			// top-left corner.
			player.drawBigCard(mcontext, canvas, true, width, height, 0, 0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		width = View.MeasureSpec.getSize(widthMeasureSpec);
		height = View.MeasureSpec.getSize(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
