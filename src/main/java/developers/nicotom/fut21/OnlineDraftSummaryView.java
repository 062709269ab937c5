/*
 * Draws one side's draft score card: a title with club name and badge, then a box that builds up
 * chemistry, a plus sign, team rating with stars, an equals sign and the summed squad rating on a
 * semicircular gauge. The owning activity sets rating, chem, club and badge, then starts anim.
 * Each animator tick stores its value in animValue and invalidates, and onDraw reveals each part
 * once animValue passes its stage. onMeasure must run before drawing, since it sets the width,
 * height and padding that every coordinate is scaled from.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class OnlineDraftSummaryView extends View {
	Paint paint;
	Context mcontext;
	public int rating,chem;
	int width,height,padding;
	Drawable star,starOutline,starHalf,fullstar;
	int blue,gray1,gray2,black,white,pink;
	String club;
	ValueAnimator anim;
	int animValue;
	int badge;
	boolean yourDraft=true;
	public OnlineDraftSummaryView(Context context) {
		super(context);
		paint =new Paint();
	}

	/**
	 * Only this constructor, used when the view is inflated from layout, loads the font, colors,
	 * star drawables and the animator.
	 */
	public OnlineDraftSummaryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint=new Paint();
		mcontext=context;
		Typeface ogg= Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf");
		paint.setTypeface(ogg);
		paint.setAntiAlias(true);
		blue= ContextCompat.getColor(mcontext,R.color.summaryBlue);
		gray1= ContextCompat.getColor(mcontext, R.color.gray1);
		gray2= ContextCompat.getColor(mcontext, R.color.gray2);
		white= ContextCompat.getColor(mcontext, R.color.white);
		black= ContextCompat.getColor(mcontext, R.color.black);
		pink= ContextCompat.getColor(mcontext,R.color.purple21_2);
		fullstar= ContextCompat.getDrawable(mcontext,R.drawable.star);
		starOutline=ContextCompat.getDrawable(mcontext, R.drawable.star_outline);
		starHalf=ContextCompat.getDrawable(mcontext, R.drawable.star_half);
		// The animator counts 0 to 300 over 3000 ms linearly, so one unit is 10 ms. The onDraw
		// stages start at 0, 50, 100, 150 and 200.
		anim=ValueAnimator.ofInt(0,300);
		anim.setDuration(3000);
		anim.setInterpolator(new LinearInterpolator());
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				animValue=(int)animation.getAnimatedValue();
				invalidate();
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(white);
		canvas.drawRect(0,padding,width,height-padding,paint);
		paint.setColor(pink);
		canvas.drawRect(0, height /50,width/75, height /9,paint);
		paint.setColor(gray2);
		paint.setTextSize(height/11);
		if(club!=null) {
			canvas.drawText(club, width * 2 / 75, height * 9 / 90, paint);
		} else {
			canvas.drawText( "OPPONENT'S SQUAD", width * 2 / 75, height * 9 / 90, paint );
		}
		// Any exception while fetching or drawing the badge skips it, and the rest of the card is
		// still drawn.
		try {
			Drawable drawable = MyApplication.getBadgeImg( badge, this );
			drawable.setBounds( width * 14 / 18, height / 90, width * 17 / 18, height / 90 + width * 3 / 18 );
			drawable.draw( canvas );
		}catch(Exception e){
		}

		// fit the 1330x313 summary box into the bottom area, keeping its aspect ratio
		int boxH=(height*10/37)-(padding*3),boxW=width-(padding*2);
		int top=height*27/37+padding;
		int left=padding;
		// If the area is wider than the ratio, the width shrinks and the box is centred
		// horizontally. Otherwise the height shrinks and the box is centred vertically in the
		// bottom area. For example, width 750 and height 370 give padding 10 and an area of
		// 730×70, so the width becomes 70×1330/313 = 297 and left = 226.
		if(boxW*313>boxH*1330){
			boxW=boxH*1330/313;
			left=(width-boxW)/2;
		}else {
			boxH = boxW * 313 / 1330;
			int top1 = (height * 10 / 37) - (padding * 3) - boxH;
			top1/=2;
			top = height * 27 / 37 + top1;
		}
		// These are the outer and inner ellipses of the gauge ring. Both reach below the box, but
		// only their upper halves are drawn.
		RectF rectF1=new RectF(left+(boxW*933/1330),top,left+(boxW*1327/1330),top+(boxH*398/313));
		RectF rectF2=new RectF(left+(boxW*978/1330),top+(boxH*46/313),left+(boxW*1282/1330),top+(boxH*352/313));
		if(animValue>0) {
			paint.setColor( gray2 );
			paint.setTextSize( boxH * 18 / 40 );
			canvas.drawText( chem + "",
					left + (boxW * 64 / 1330) - paint.measureText( chem + "" ) / 2,
					top + (boxH * 203 / 313), paint );
			paint.setTextSize( boxH * 63 / 400 );
			canvas.drawText( getContext().getString( R.string.team ),
					(boxW * 160 / 1330) + left,
					top + (boxH * 145 / 313), paint );
			canvas.drawText( getContext().getString( R.string.capchemistry ),
					(boxW * 160 / 1330) + left,
					top + (boxH * 198 / 313), paint );
			paint.setColor( gray1 );
			canvas.drawRect( left + (boxW * 10 / 1330),
					top + (boxH * 234 / 313),
					left + (boxW * 344 / 1330),
					top + (boxH * 270 / 313), paint );
			paint.setColor( blue );
			// The chem bar grows over the first 50 units and then holds. At chem 100 it spans the
			// whole 334-unit gray track, and 6650000 is 133000 × 50. So chem 80 at animValue 25
			// fills 40% of the track.
			if( animValue <=50) {
				canvas.drawRect( left + (boxW * 10 / 1330),
						top + (boxH * 234 / 313),
						left + (boxW * 10 / 1330) +
								( (animValue * (chem * 334) * boxW) / 6650000),
						top + (boxH * 270 / 313), paint  );
			}else {
				canvas.drawRect( left + (boxW * 10 / 1330),
						top + (boxH * 234 / 313),
						left + (boxW * 10 / 1330) + ( (chem * 334) * boxW) / 133000,
						top + (boxH * 270 / 313), paint );
			}
		}
		if(animValue>=50) {
			paint.setColor( gray2 );
			paint.setTextSize( boxH * 18 / 40 );
			canvas.drawText( "+",
					left + (boxW * 407 / 1330) - paint.measureText( "+" ) / 2,
					top + (boxH * 203 / 313), paint );
		}
		if(animValue>=100) {
			paint.setColor( gray2 );
			paint.setTextSize( boxH * 18 / 40 );
			canvas.drawText( rating + "",
					left + (boxW * 549 / 1330) - paint.measureText( rating + "" ) / 2,
					top + (boxH * 203 / 313), paint );
			paint.setTextSize( boxH * 63 / 400 );
			canvas.drawText( getContext().getString( R.string.team ),
					(boxW * 640 / 1330) + left,
					top + (boxH * 145 / 313), paint );
			canvas.drawText( getContext().getString( R.string.caprating ),
					(boxW * 640 / 1330) + left,
					top + (boxH * 198 / 313), paint );
			// Each star x appears once animValue reaches 100 + 10x, so the five stars pop in 100
			// ms apart.
			int starWidth = boxW * 58 / 1330;
			for (int x = 0; x < 5; x++) {
				if( animValue >=100+(10*x) ) {
					// Rating maps to stars in half steps: below 62 gives half a star (none at 0),
					// 62 gives one, 63-64 one and a half, 65-66 two, 67-68 two and a half, 69-70
					// three, 71-74 three and a half, 75-78 four, 79-82 four and a half, and 83 and
					// up five.
					if (rating < 62) {
						if (rating == 0) {
							star = starOutline;
						}
						if (rating > 0) {
							if (x == 0) {
								star = starHalf;
							} else {
								star = starOutline;
							}
						}
					}
					if (rating > 61 && rating < 65) {
						if (rating == 62) {
							if (x == 0) {
								star = fullstar;
							} else {
								star = starOutline;
							}
						} else if (x == 0) {
							star = fullstar;
						} else if (x == 1) {
							star = starHalf;
						} else {
							star = starOutline;
						}
					}
					if (rating > 64 && rating < 69) {
						if (rating < 67) {
							if (x == 0 || x == 1) {
								star = fullstar;
							} else {
								star = starOutline;
							}
						} else {
							if (x == 0 || x == 1) {
								star = fullstar;
							} else if (x == 2) {
								star = starHalf;
							} else {
								star = starOutline;
							}
						}
					}
					if (rating > 68 && rating < 75) {
						if (rating < 71) {
							if (x == 0 || x == 1 || x == 2) {
								star = fullstar;
							} else {
								star = starOutline;
							}
						} else {
							if (x == 0 || x == 1 || x == 2) {
								star = fullstar;
							} else if (x == 3) {
								star = starHalf;
							} else {
								star = starOutline;
							}
						}
					}
					if (rating > 74 && rating < 83) {
						if (rating < 79) {
							if (x == 0 || x == 1 || x == 2 || x == 3) {
								star = fullstar;
							} else {
								star = starOutline;
							}
						} else {
							if (x == 0 || x == 1 || x == 2 || x == 3) {
								star = fullstar;
							} else {
								star = starHalf;
							}
						}
					}
					if (rating > 82) {
						star = fullstar;
					}
					star.setBounds( left + (boxW * 487 / 1330) + (starWidth * x),
							top + (boxH * 222 / 313),
							left + (boxW * 487 / 1330) + (starWidth * (x + 1)),
							top + (boxH * 222 / 313) + starWidth );
					star.draw( canvas );
				}
			}

		}
		if(animValue>=150) {
			paint.setColor( gray2 );
			paint.setTextSize( boxH * 18 / 40 );
			canvas.drawText( "=",
					left + (boxW * 845 / 1330) - paint.measureText( "=" ) / 2,
					top + (boxH * 203 / 313), paint );
		}
		if(animValue>=200) {
			paint.setColor( gray2 );
			paint.setTextSize( boxH * 18 / 40 );
			canvas.drawText( (chem + rating) + "",
					left + (boxW * 1130 / 1330) - paint.measureText( (chem + rating) + "" ) / 2,
					top + (boxH * 203 / 313), paint );
			paint.setTextSize( boxH * 63 / 400 );
			canvas.drawText( getContext().getString( R.string.squad ),
					(boxW * 1078 / 1330) + left,
					top + (boxH * 260 / 313), paint );
			canvas.drawText( getContext().getString( R.string.caprating ),
					(boxW * 1078 / 1330) + left,
					top + (boxH), paint );
			paint.setColor( gray1 );
			// The gauge is a ring slice: the outer arc runs clockwise from 180°, the inner arc
			// runs back, and filling closes the shape. The gray background always sweeps the full
			// 180°.
			Path background = new Path();
			background.arcTo( rectF1, 180, 180 );
			background.arcTo( rectF2, 0, -180 );
			canvas.drawPath( background, paint );
			background.reset();
			// The blue sweep is 0.9° per rating point and is reached linearly over animValue
			// 200-300. A total of 170 ends at 153°, and a total of 200 would fill the half-ring.
			if( animValue <=300) {
				paint.setColor( blue );
				background.arcTo( rectF1, 180, ((animValue-200) * 9) * (chem + rating) / 1000 );
				background.arcTo( rectF2, 180 + ((animValue-200) * 9) * (chem + rating) / 1000, ((animValue-200) * -9) * (chem + rating) / 1000 );
			}else{
				paint.setColor( blue );
				background.arcTo( rectF1, 180, ((chem + rating) * 9) / 10 );
				background.arcTo( rectF2, 180 + ((chem + rating) * 9) / 10,
						((chem + rating) * -9) / 10 );
			}
			canvas.drawPath( background, paint );
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width and height are taken straight from the specs before super is called, and padding
		// is a 75th of the width.
		width=MeasureSpec.getSize(widthMeasureSpec);
		height=MeasureSpec.getSize(heightMeasureSpec);
		padding=width/75;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
