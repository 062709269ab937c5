/*
 * Draws a radial action menu: eight 45-degree ring sectors around a large player card, each
 * holding an icon and label registered through setListener, and dispatches taps to the listener of
 * the pressed sector or to a toggle listener otherwise. onMeasure derives every radius and arc
 * rectangle from the view size, so it must run before onDraw and onTouchEvent use them. A second
 * mode, entered through showPositionChangeItems, replaces the ring with a row of owned
 * position-change items and a USE button that rewrites the player's position in TinyDB. The down,
 * selected and mode flags are shared between touch handling and drawing, and each state change
 * calls invalidate.
 */
package developers.nicotom.fut21;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import developers.nicotom.nt21.R;

public class PlayerSelectView extends View {
	private Paint paint = new Paint();
	/**
	 * Slots 0 to 7 map to sectors clockwise from twelve o'clock; a slot whose text is null is
	 * treated as empty, so it draws nothing and can never become pressed.
	 */
	private View.OnClickListener [] listeners = new View.OnClickListener[8];
	public String [] texts = new String[8];
	private String [] imgs = new String[8];
	int positionChangeOn = 0;
	boolean positionChangeDown = false;
	boolean closeDown = false;
	/**
	 * Parallel lists filled by showPositionChangeItems: allowed holds row indices into
	 * ListsAndArrays.positionChanges and owned holds the matching item count at the same index.
	 */
	ArrayList<Integer> allowed = new ArrayList<>();
	ArrayList<Integer> owned = new ArrayList<>();
	private int width, height, selected, unitH, unitW;
	private boolean down = false;
	Player player = null;
	boolean front = true;
	private Path path  = new Path();
	int radius1, radius2, radius3, radius4, radius5, radius6, radiusImg;
	RectF rectangle1, rectangle2, rectangle3, rectangle4, rectangle5;
	int num = 0;
	TinyDB tinydb;
	boolean alwaysShow = false;
	boolean positionChange = false;
	public PlayerSelectView(Context context) {
		super(context);
	}

	private int black, blue, pink, white, gray, blue2, gray2;
	Context mcontext;
	private Resources resources;
	private String Package;
public PlayerSelectView(Context context, AttributeSet attrs){
	super(context, attrs);
	mcontext = context;
	resources = context.getResources();
	Package = mcontext.getPackageName();
	black = ContextCompat.getColor(context, R.color.black);
	blue = ContextCompat.getColor(context, R.color.rating6);
	blue2 = ContextCompat.getColor(mcontext, R.color.summaryBlue);
	gray2 = ContextCompat.getColor(context, R.color.gray2);
	gray = ContextCompat.getColor(context, R.color.gray2);
	pink = ContextCompat.getColor(context, R.color.purple21);
	white = ContextCompat.getColor(context, R.color.white);
	paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
	paint.setAntiAlias(true);
	tinydb = new TinyDB(mcontext);
}
	/**
	 * number must be 0 to 7; icon is looked up by name as a drawable resource in the app's package
	 * when drawn.
	 */
	public void setListener(int number, String text, String icon, View.OnClickListener listener){
		listeners[number] = listener;
		texts[number] = text;
		imgs[number] = icon;
	}
	/**
	 * num ends as the stored club count for this player's id, or 0 when the player is null or
	 * absent from the chosen map; a count of 0 makes onDraw show the unowned card.
	 */
	public void setPlayer(Player player2){
		player = player2;
		if(player == null){
			num = 0;
		}else{
			HashMap<Integer, Integer> number = tinydb.getMyClubPlayers();
			// players with ids below this are kept in the retro club
			if(player.id < 37261){
				number = tinydb.getMyClubPlayersRetro();
			}
			if(number.containsKey(player.id))
				num = number.get(player.id);
			else
				num = 0;
		}
	}
	/**
	 * Repeats the lookup from setPlayer for the current player, so the count can be refreshed
	 * after club contents change; neither method triggers a redraw.
	 */
	public void setNumber(){
		if(player == null){
			num = 0;
		}else{
			HashMap<Integer, Integer> number = tinydb.getMyClubPlayers();
			if(player.id < 37261){
				number = tinydb.getMyClubPlayersRetro();
			}
			if(number.containsKey(player.id))
				num = number.get(player.id);
			else
				num = 0;
		}
	}
	/**
	 * Requires a non-null player, since its position is compared against column 0 of every
	 * positionChanges row. Rows matching that position with a positive stored count are kept, and
	 * the selection resets to the first column.
	 */
	public void showPositionChangeItems(){
		positionChange = true;
		positionChangeOn = 0;
		allowed.clear();
		owned.clear();
		HashMap<Integer, Integer> positionChangeItems = tinydb.getPositionChangeItems();
		for(int i=0; i<ListsAndArrays.positionChanges.length; i++){
			if(player.position.equals(ListsAndArrays.positionChanges[i][0])){
				int o = positionChangeItems.get(i);
				if(o > 0){
					allowed.add(i);
					owned.add(o);
				}
			}
		}
		invalidate();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.gradient);
		// Both sides are scaled by 128, so this is simply width <= height; the gradient becomes a
		// square sized to the larger side and centred on the other, e.g. 1000x600 gives bounds
		// (0,-200,1000,800).
		if(128*width <= 128*height){
			drawable.setBounds(width / 2 - 128*height/256, 0,
					width / 2 + 128*height/256, height);
		}
		else {
			drawable.setBounds(0, height/2 - 128*width/256,
					width, height/2 + 128*width/256);
		}
		drawable.draw(canvas);
		if(positionChange){
			Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.exit);
			d.setColorFilter(closeDown?gray2:white, PorterDuff.Mode.MULTIPLY);
			d.setBounds(width/50, width/50, width/50+width/25, width/50+width/25);
			d.draw(canvas);
			d.setColorFilter(null);
			// In this mode the card is centred on the left quarter of the view, leaving the right
			// half for item columns.
			player.drawBigCard(mcontext, canvas, front, 22*radius1/10, 22*radius1/10, width / 4 - 22*radius1/20, height / 2 - 22*radius1/20);
			if(allowed.size()==0){
				paint.setColor(white);
				paint.setTextSize(height/13);
				canvas.drawText("NO POSITION CHANGE", 3 * width / 4 - paint.measureText("NO POSITION CHANGE") / 2, height / 4, paint);
				canvas.drawText("ITEMS AVAILABLE", 3 * width / 4 - paint.measureText("ITEMS AVAILABLE") / 2, 15 * height / 40, paint);
			}else{
				for(int i=0; i<allowed.size(); i++){
					// Each item fills a column width/5 wide starting at the horizontal centre, in
					// the same order as allowed.
					Player.drawPositionChange(mcontext, canvas, width/5, height, width/2+width*i/5, 0, allowed.get(i), owned.get(i));
				}
				Player.drawBigSelector(canvas, width/5, height, width/2+positionChangeOn*width/5, 0);
				paint.setColor(positionChangeDown?blue2:white);
				// USE button spans the selected column inset by width/40 on each side and covers
				// 80% to 90% of the height; onTouchEvent tests the same rectangle.
				canvas.drawRect(width/2+positionChangeOn*width/5+width/40, 8*height/10, width/2+positionChangeOn*width/5+width/5-width/40, 9*height/10, paint);
				paint.setColor(positionChangeDown?white:black);
				paint.setTextSize(height/15);
				canvas.drawText("USE", width/2+positionChangeOn*width/5+width/10-paint.measureText("USE")/2, 87*height/100, paint);
			}
		}else {
			// eight 45 degree ring sectors around the card
			for (int i = 0; i < 8; i++) {
				if (selected == i && down) {
					paint.setColor(pink);
					// Pressed sector: a pink band between radius2 and radius4 and an outer blue
					// band between radius4 and radius5, both the full 45 degrees; arcTo joins the
					// forward and reverse arcs into a closed band.
					path.arcTo(rectangle2, (i - 2) * 45, 45);
					path.arcTo(rectangle4, (i - 1) * 45, -45);
					canvas.drawPath(path, paint);
					path.reset();
					paint.setColor(blue);
					path.arcTo(rectangle4, (i - 2) * 45, 45);
					path.arcTo(rectangle5, (i - 1) * 45, -45);
					canvas.drawPath(path, paint);
				} else {
					// Unpressed sector spans radius1 to radius3 and is trimmed by 1 degree at each
					// end, leaving a 2-degree gap between neighbours.
					path.arcTo(rectangle1, (i - 2) * 45 + 1, 43);
					path.arcTo(rectangle3, (i - 1) * 45 - 1, -43);
					paint.setColor(black);
					paint.setAlpha(180);
					canvas.drawPath(path, paint);
				}
				path.reset();
				paint.setTextSize(unitH / 16);
				if (texts[i] != null) {
					Drawable drawable2 = ContextCompat.getDrawable(mcontext, resources.getIdentifier(imgs[i], "drawable", Package));
					if (selected == i && down)
						paint.setColor(white);
					else {
						drawable2.setColorFilter(gray2, PorterDuff.Mode.MULTIPLY);
						paint.setColor(gray2);
					}
					// The sell slot gets its icon shifted upward so the quick-sell price can be
					// written beneath it.
					if (texts[i].equals(getContext().getString(R.string.sell))) {
						// Icons sit on radius radiusImg at each sector's mid-angle (2i+1)*22.5
						// degrees measured clockwise from the top, hence sin for x and minus cos
						// for y.
						drawable2.setBounds(width / 2 + (int) (radiusImg * Math.sin((2 * i + 1) * Math.PI / 8)) - unitH / 16,
								height / 2 - (int) (radiusImg * Math.cos((2 * i + 1) * Math.PI / 8)) - unitH * 13 / 160,
								width / 2 + (int) (radiusImg * Math.sin((2 * i + 1) * Math.PI / 8)) + unitH / 16,
								height / 2 - (int) (radiusImg * Math.cos((2 * i + 1) * Math.PI / 8)) + unitH * 7 / 160);
						paint.setTextSize(unitH / 20);
						if (player != null){
							String coin = coinString(String.valueOf(ListsAndArrays.quickSellPrice(player)));
							canvas.drawText(coin,
									width / 2 + (int) (radiusImg * Math.sin((2 * i + 1) * Math.PI / 8) - paint.measureText(coin)/2),
									height / 2 - (int) (radiusImg * Math.cos((2 * i + 1) * Math.PI / 8)) + unitH/14, paint);
						}
					} else {
						drawable2.setBounds(width / 2 + (int) (radiusImg * Math.sin((2 * i + 1) * Math.PI / 8)) - unitH / 16,
								height / 2 - (int) (radiusImg * Math.cos((2 * i + 1) * Math.PI / 8)) - unitH / 16,
								width / 2 + (int) (radiusImg * Math.sin((2 * i + 1) * Math.PI / 8)) + unitH / 16,
								height / 2 - (int) (radiusImg * Math.cos((2 * i + 1) * Math.PI / 8)) + unitH / 16);
					}
					drawable2.draw(canvas);
					drawable2.clearColorFilter();
					paint.setTextSize(unitH / 19);
					// Labels on the right half (0 to 3) start at the anchor, those on the left
					// half (4 to 7) end at it, and the lower half (2 to 5) is pushed down by 3% of
					// the height.
					if (i == 0 || i == 1) {
						canvas.drawText(texts[i], width / 2 + (int) (radius6 * Math.sin((2 * i + 1) * Math.PI / 8)),
								height / 2 - (int) (radius6 * Math.cos((2 * i + 1) * Math.PI / 8)), paint);
					}
					if (i == 2 || i == 3) {
						canvas.drawText(texts[i], width / 2 + (int) (radius6 * Math.sin((2 * i + 1) * Math.PI / 8)),
								height / 2 - (int) (radius6 * Math.cos((2 * i + 1) * Math.PI / 8)) + 6 * height / 200, paint);
					}
					if (i == 4 || i == 5) {
						canvas.drawText(texts[i], width / 2 + (int) (radius6 * Math.sin((2 * i + 1) * Math.PI / 8)) - paint.measureText(texts[i]),
								height / 2 - (int) (radius6 * Math.cos((2 * i + 1) * Math.PI / 8)) + 6 * height / 200, paint);
					}
					if (i == 6 || i == 7) {
						canvas.drawText(texts[i], width / 2 + (int) (radius6 * Math.sin((2 * i + 1) * Math.PI / 8)) - paint.measureText(texts[i]),
								height / 2 - (int) (radius6 * Math.cos((2 * i + 1) * Math.PI / 8)), paint);
					}
				}
			}
			if (player != null) {
				if (num > 0 || alwaysShow) {
					// The card side is 2.2 * radius1, so it reaches slightly past the inner edge
					// of the ring.
					player.drawBigCard(mcontext, canvas, front, 22 * radius1 / 10, 22 * radius1 / 10, width / 2 - 22 * radius1 / 20, height / 2 - 22 * radius1 / 20);
					// The count badge only appears for duplicates, and not when alwaysShow forces
					// the card.
					if (num > 1 && !alwaysShow) {
						paint.setTextSize(unitW / 25);
						paint.setColor(blue2);
						canvas.drawCircle(width / 2 + 6 * radius1 / 10, height / 2 - 9 * radius1 / 10, unitW / 35, paint);
						paint.setColor(white);
						canvas.drawText(String.valueOf(num), width / 2 + 6 * radius1 / 10 - paint.measureText(String.valueOf(num)) / 2, height / 2 - 9 * radius1 / 10 + unitW / 72, paint);
					}
				} else {
					player.drawBigUnownedCard(mcontext, canvas, 22*radius1/10, 22*radius1/10 , width / 2 - 22*radius1/20, height / 2 - 22*radius1/20);
				}
			}
		}
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int x2 = x - width / 2;
		int y2 = y - height / 2;
		// Distance from the view centre, used to accept touches only between radius1 and radius3.
		int r = (int) Math.sqrt(Math.pow(x2, 2) + Math.pow(y2, 2));
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(positionChange){
					if(allowed.size()>0) {
						for(int i=0; i < allowed.size(); i++){
							// Tapping anywhere in an item column between 20% and 80% of the height
							// selects it.
							if(x > width / 2 + i*width / 5 && x < width / 2 + i*width / 5 + width / 5 && y > height * 2/10 && y < height * 8/10){
								positionChangeOn = i;
								down = true;
								invalidate();
							}
						}
						if (x > width / 2 + positionChangeOn * width / 5 + width / 40 && x < width / 2 + positionChangeOn * width / 5 + width / 5 - width / 40 && y > height * 8 / 10 && y < height * 9 / 10) {
							down = true;
							positionChangeDown = true;
							invalidate();
						}
					}
					if (x>=width/50 && x<=width/50+width/25 && y>=width/50 && y<=width/50+width/25){
						closeDown = true;
						down = true;
						invalidate();
					}
				}
				else {
					// pick the sector under the touch inside the ring
					if (r > radius1 && r < radius3) {
						// Quadrant by the signs of x2 and y2, then the sector by comparing
						// magnitudes: in the upper right, |x2| < |y2| is nearer vertical and gives
						// 0, otherwise 1.
						if (x2 > 0) {
							if (y2 > 0) {
								if (x2 < y2) {
									selected = 3;
								} else {
									selected = 2;
								}
							} else {
								if (x2 < -y2) {
									selected = 0;
								} else {
									selected = 1;
								}
							}
						} else {
							if (y2 > 0) {
								if (-x2 < y2) {
									selected = 4;
								} else {
									selected = 5;
								}
							} else {
								// Both negative here, so x2 < y2 means |x2| > |y2|, the more
								// horizontal half, which is sector 6.
								if (x2 < y2) {
									selected = 6;
								} else {
									selected = 7;
								}
							}
						}
						if (texts[selected] != null) {
							down = true;
						}
						invalidate();
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Dragging has no effect in position-change mode.
				if(positionChange){
					return true;
				}
				// Same sector classification as ACTION_DOWN; redraws only when the sector changes
				// or was released, and leaving the ring releases the press so lifting there fires
				// the toggle listener.
				if (r > radius1 && r < radius3) {
					if (x2 > 0) {
						if (y2 > 0) {
							if (x2 < y2) {
								if (selected != 3 || !down) {
									selected = 3;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							} else {
								if (selected != 2 || !down) {
									selected = 2;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							}
						} else {
							if (x2 < -y2) {
								if (selected != 0 || !down) {
									selected = 0;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							} else {
								if (selected != 1 || !down) {
									selected = 1;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							}
						}
					} else {
						if (y2 > 0) {
							if (-x2 < y2) {
								if (selected != 4 || !down) {
									selected = 4;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							} else {
								if (selected != 5 || !down) {
									selected = 5;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							}
						} else {
							if (x2 < y2) {
								if (selected != 6 || !down) {
									selected = 6;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							} else {
								if (selected != 7 || !down) {
									selected = 7;
									if (texts[selected] != null) {
										down = true;
									} else {
										down = false;
									}
									invalidate();
								}
							}
						}
					}
				} else {
					if (down) {
						down = false;
						invalidate();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if(positionChange){
					// Applying an item: the player's position becomes column 1 of the chosen row,
					// the change and the spent item are stored, and showPositionChangeItems
					// rebuilds the lists and returns the selection to the first column.
					if (allowed.size()>0 && positionChangeDown && x > width / 2 + positionChangeOn * width / 5 + width / 40 && x < width / 2 + positionChangeOn * width / 5 + width / 5 - width / 40 && y > height * 8 / 10 && y < height * 9 / 10) {
						positionChangeDown = false;
						String newPosition = ListsAndArrays.positionChanges[allowed.get(positionChangeOn)][1];
						player.position = newPosition;
						tinydb.addPositionChange(player.id, newPosition);
						tinydb.removePositionChangeItem(allowed.get(positionChangeOn));
						showPositionChangeItems();
						invalidate();
						return true;
					}
					// The close press is cleared on any release, but the mode is left only when
					// the finger is still over the icon.
					if(closeDown) {
						if (x>=width/50 && x<=width/50+width/25 && y>=width/50 && y<=width/50+width/25){
							positionChange = false;
						}
						closeDown = false;
						down = false;
						invalidate();
						return true;
					}
					if (!down) {
						setOnClickListener(toggleListener);
						performClick();
						invalidate();
					} else {
						down = false;
						positionChangeDown = false;
						invalidate();
					}
				}
				else {
					// Without a pressed sector the tap goes to toggleListener; otherwise the
					// pressed sector's listener is installed as the click listener and fired
					// through performClick.
					if (!down) {
						setOnClickListener(toggleListener);
						performClick();
						invalidate();
					} else {
						down = false;
						setOnClickListener(listeners[selected]);
						performClick();
						invalidate();
					}
				}
				break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		width = View.MeasureSpec.getSize(widthMeasureSpec);
		height = View.MeasureSpec.getSize(heightMeasureSpec);
		// Picks a reference frame of 1308x945 units for views wider than 3:2 and 900x945
		// otherwise, scaled to fit. Example: 1500x900 is wide, 1500*945 > 900*1308, so unitH =
		// 900, unitW = 1245 and radius1 = 900*234/945 = 222.
		if(width>height*3/2){
			if(width*945>height*1308){
				unitH = height;
				unitW = height*1308/945;
			}
			else {
				unitW = width;
				unitH = width*945/1308;
			}
		}else{
			if(width*945>height*900){
				unitH = height;
				unitW = height*900/945;
			}
			else {
				unitW = width;
				unitH = width*945/900;
			}
		}
		// All ring radii are fixed fractions of unitH; the arc rectangles are squares around the
		// view centre with those radii.
		radius1 = unitH*234/945;
		radius2 = unitH*242/945;
		radius3 = unitH*424/945;
		radius4 = unitH*430/945;
		radius5 = unitH*438/945;
		radius6 = unitH*453/945;
		radiusImg = unitH*332/945;
		rectangle1 = new RectF(width / 2 - radius1, height / 2 - radius1, width / 2 + radius1, height / 2 + radius1);
		rectangle2 = new RectF(width / 2 - radius2, height / 2 - radius2, width / 2 + radius2, height / 2 + radius2);
		rectangle3 = new RectF(width / 2 - radius3, height / 2 - radius3, width / 2 + radius3, height / 2 + radius3);
		rectangle4 = new RectF(width / 2 - radius4, height / 2 - radius4, width / 2 + radius4, height / 2 + radius4);
		rectangle5 = new RectF(width / 2 - radius5, height / 2 - radius5, width / 2 + radius5, height / 2 + radius5);
	}

	// inserts thousands separators
	String coinString(String str){
		// Recurses on all but the last three digits, e.g. "1234567" becomes coinString("1234") +
		// ",567", which is "1,234,567".
		if(str.length()<4)
			return str;
		else
			return coinString(str.substring(0, str.length()-3))+","+str.substring(str.length()-3);
	}

	public void setToggleListener(OnClickListener toggleListener){
			this.toggleListener = toggleListener;
	}

	private OnClickListener toggleListener;
}
