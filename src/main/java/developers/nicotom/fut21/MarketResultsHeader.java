/*
 * Draws and drives the header of a transfer-market results screen: a player card on a gray left
 * panel, a maximum-price selector with minus and plus buttons, a search button, and a numeric
 * keypad overlay that opens when the price box is tapped. onMeasure stores the view size, and
 * onDraw places every shape as a fraction of that width and height. onTouchEvent hit-tests the
 * same fractions: it sets pressed flags on down and move, and acts on release. The price, the
 * pressed flags and the keypad-open flag are the state shared between drawing and touch handling.
 * setPlayer has to run before the first draw, and setSearchRunnable supplies the action run when
 * search is released.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import developers.nicotom.nt21.R;

/**
 * Every layout rectangle is computed twice, once in onDraw and once in onTouchEvent, so a change
 * to one fraction has to be made in both places or taps stop matching what is drawn.
 */
public class MarketResultsHeader extends View {
    private Context mcontext;
    private Paint paint = new Paint();
    private Player player;
    private int width, height;
    /**
     * Device colors resolved once in the constructor; the grayN fields do not map to the resource
     * of the same number (gray1 holds R.color.gray3, for example).
     */
    private int white, black, gray1, gray2, gray3, gray4, gray5, pink, blue;
    /**
     * Starts as an empty runnable, so releasing search before setSearchRunnable is called posts
     * something that does nothing.
     */
    private Runnable searchRunnable = () -> { };
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler handler = new Handler();

    /**
     * Pressed state of keypad cells, indexed [column][row] with rows 0 to 3; only [1][3] exists in
     * the bottom row, and it stands for 0.
     */
    private boolean[][] numbers = new boolean[3][4];
    private boolean plusDown = false;
    private boolean minusDown = false;
    private boolean searchDown = false;
    private boolean clearDown = false;
    private boolean checkDown = false;
    /**
     * True while the keypad overlay is shown, which switches both drawing and touch handling into
     * keypad mode.
     */
    private boolean textopen = false;

    /**
     * Maximum price in coins; 0 is shown as ANY rather than as a number.
     */
    private int price = 0;

    public MarketResultsHeader(Context context) {
        super(context);
    }

    public MarketResultsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mcontext = context;
        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray4);
        gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
        gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
        gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);

        // Player.setResources receives this view before any card can be drawn in onDraw.
        Player.setResources(this);

        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                numbers[i][j] = false;
            }
        }
    }

    /**
     * Formats a coin amount with comma thousand separators by recursing on the decimal string.
     */
    private String coinString(int n) {
        return coinString(String.valueOf(n));
    }

    /**
     * Peels off the last three digits and recurses on the rest: "1234567" becomes
     * coinString("1234") + ",567", then "1" + ",234" + ",567", giving "1,234,567". Strings shorter
     * than four characters come back as they are.
     */
    private String coinString(String s) {
        if (s.length() < 4)
            return s;
        return coinString(s.substring(0, s.length()-3)) + "," + s.substring(s.length()-3);
    }

    /**
     * Steps the price down by a step that grows with the price: 50 up to 1000, 100 up to 10000,
     * 250 up to 50000, 500 up to 100000, and 1000 above that. The bounds are inclusive, so 1000
     * drops to 950 and 10000 drops to 9900.
     */
    private void priceDown() {
        if (price == 0)
            return;
        else if (price <= 1000) {
            // The clamp stops a value that is not a multiple of 50 from going negative; for
            // example 30 becomes 0 instead of -20.
            price = Math.max(0, price - 50);
            invalidate();
        } else if (price <= 10000) {
            price -= 100;
            invalidate();
        } else if (price <= 50000) {
            price -= 250;
            invalidate();
        } else if (price <= 100000) {
            price -= 500;
            invalidate();
        } else {
            price -= 1000;
        }
    }

    /**
     * Mirrors priceDown but uses exclusive bounds, so 950 rises to 1000 and 1000 rises to 1100.
     * The step change therefore happens at the same price in both directions.
     */
    private void priceUp() {
        // Nothing is added once the price is above ten million, which caps how far plus can push
        // it.
        if (price > 10000000)
            return;
        else if (price < 1000) {
            price += 50;
            invalidate();
        } else if (price < 10000) {
            price += 100;
            invalidate();
        } else if (price < 50000) {
            price += 250;
            invalidate();
        } else if (price < 100000) {
            price += 500;
            invalidate();
        } else {
            price += 1000;
        }
    }

    /**
     * Rounds up to the next multiple of the step for the current tier, so that keypad entries fit
     * the plus and minus ladder. For example, 123 becomes 150 (123 % 50 = 23, plus 27), and 1234
     * becomes 1300 (34 remainder, plus 66).
     */
    private void roundPrice() {
        if (price < 1000)
            price += (price%50 == 0 ? 0 : 50-(price%50) );
        else if (price < 10000)
            price += (price%100 == 0 ? 0 : 100-(price%100) );
        else if (price < 50000)
            price += (price%250 == 0 ? 0 : 250-(price%250) );
        else if (price < 100000)
            price += (price%500 == 0 ? 0 : 500-(price%500) );
        else
            price += (price%1000 == 0 ? 0 : 1000-(price%1000) );
    }

    public int getPrice() {
        return price;
    }

    /**
     * Paints back to front: the background and card panel first, then the name and the search
     * button, then the keypad overlay if it is open. The price box and the plus and minus buttons
     * come after the overlay, so they stay undimmed and usable while the keypad is shown.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(white);
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(gray2);
        canvas.drawRect(0, 0, 2*width/5, height, paint);

        // The drawable is looked up on every frame and is partly pushed off the left edge by a
        // negative left bound; its height is tied to the width by a fixed 1516/6350 ratio.
        Drawable drawableSign = ContextCompat.getDrawable(mcontext, R.drawable.flavour_1);
        drawableSign.setBounds((-38*height)/230, (height/2) - (1516*width/6350), (-38*height)/230 + ((8*width)/10), (height/2) + (1516*width/6350));
        drawableSign.draw(canvas);

        // Back arrow: a black triangle is drawn, then a gray2 triangle of the same shape shifted
        // right by an eighth of the unit u = 8*height/23, leaving a black chevron edge. With
        // height 230, u is 80 and the black points are (44,16), (16,40) and (44,64).
        paint.setColor(black);
        Path path = new Path();
        path.moveTo(((8*height)/23)*55/100,(8*height)/23/5);
        path.lineTo(((8*height)/23)*20/100,(8*height)/23/2);
        path.lineTo(((8*height)/23)*55/100,(8*height)/23*4/5);
        canvas.drawPath(path, paint);

        path.reset();

        path.moveTo(((8*height)/23)*55/100 + ((8*height)/23/8),(8*height)/23/5);
        path.lineTo(((8*height)/23)*20/100 + ((8*height)/23/8),(8*height)/23/2);
        path.lineTo(((8*height)/23)*55/100 + ((8*height)/23/8),(8*height)/23*4/5);
        paint.setColor(gray2);
        canvas.drawPath(path, paint);

        // setPlayer must already have run, because the card and its name come from player.
        player.drawBigCard(mcontext, canvas, true, (2*width/5)-(64*height/230),height,52*height/230,0);

        // Right-hand area: a gray1 title strip across the top quarter holds the card name, and
        // white fills the rest.
        paint.setColor(gray1);
        canvas.drawRect(2*width/5,0,width,height/4, paint);

        paint.setColor(white);
        canvas.drawRect(2*width/5,height/4,width,height, paint);

        paint.setColor(white);
        paint.setTextSize(height/6);
        canvas.drawText(player.cardName, width*7/10 - paint.measureText(player.cardName)/2,
                height*7/40, paint);

        // Search button spans 22/50 to 48/50 of the width; onTouchEvent uses the same box for its
        // search hit test.
        paint.setTextSize(height*11/100);
        if (searchDown) {
            paint.setColor(pink);
            canvas.drawRect(width*22/50, height*28/40,
                    width*48/50, height*38/40, paint);
            paint.setColor(white);
            canvas.drawText(getContext().getString(R.string.SEARCH),
                    width * 35/50 - paint.measureText(getContext().getString(R.string.SEARCH))/2,
                    height*35/40, paint);
        } else {
            paint.setColor(gray4);
            canvas.drawRect(width*22/50, height*28/40,
                    width*48/50, height*38/40, paint);

            paint.setColor(black);
            canvas.drawText(getContext().getString(R.string.SEARCH),
                    width * 35/50 - paint.measureText(getContext().getString(R.string.SEARCH))/2,
                    height*35/40, paint);
        }

        // Keypad mode draws a translucent black layer over the whole view, then the digit grid and
        // the clear and close buttons.
        if (textopen) {
            paint.setColor(black);
            paint.setAlpha(210);
            canvas.drawRect(0, 0, width, height, paint);
            // setColor also sets alpha from the color's own alpha channel, so the 210 applied for
            // the dim layer does not carry over to the white text and keys.
            paint.setColor(white);
            paint.setTextSize(height/6);
            // Grid metrics shared with the touch code. With width 1500 and height 400 these give
            // padding 30, widthStep 160 and heightStep 63, so column 1 spans x 220 to 380.
            int heightStep = height/4 - width/40;
            int widthStep = 16*width/150;
            int padding = width/50;

            // Keypad: digits 1-9 in three rows, 0 alone in the middle of the bottom row
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    // Skips the bottom-left and bottom-right cells, leaving only the centre 0 key
                    // in row 3.
                    if ( !((i==0 || i==2) && j==3)) {
                        // A pressed key is drawn pink with white text; an idle key is white with
                        // gray1 text.
                        if (numbers[i][j]) {
                            paint.setColor(pink);
                            canvas.drawRect((i + 1) * padding + i * widthStep, (j + 1) * padding + j * heightStep,
                                    (i + 1) * (padding + widthStep), (j + 1) * (padding + heightStep), paint);
                            paint.setColor(white);
                        } else {
                            paint.setColor(white);
                            canvas.drawRect( (i+1)*padding + i*widthStep, (j+1)*padding + j*heightStep,
                                                (i+1)*(padding+widthStep), (j+1)*(padding+heightStep), paint);
                            paint.setColor(gray1);
                        }

                        if (j==3) {
                            canvas.drawText("0", (i+1)*padding + i*widthStep + widthStep/2
                                    - paint.measureText("0")/2,
                                    (j+1)*padding + j*heightStep + heightStep*8/10, paint);
                        } else {
                            // Digit label is row*3 + column + 1; for example, column 2 in row 1 is
                            // 6.
                            canvas.drawText(String.valueOf( (j*3) + i+1 ), (i+1)*padding + i*widthStep + widthStep/2
                                            - paint.measureText(String.valueOf( (j*3) + i+1 ))/2,
                                    (j+1)*padding + j*heightStep + heightStep*8/10, paint);
                        }
                    }
                }
            }

            // Clear and close split the band where search is drawn, from 44/100 to 69/100 and from
            // 71/100 to 96/100, and they reuse its vertical bounds.
            paint.setTextSize(height*11/100);
            if (clearDown) {
                paint.setColor(pink);
                canvas.drawRect(width*44/100, height*28/40,
                        width*69/100, height*38/40, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.CLEAR),
                        width * 113/200 - paint.measureText(getContext().getString(R.string.CLEAR))/2,
                        height*35/40, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(width*44/100, height*28/40,
                        width*69/100, height*38/40, paint);
                paint.setColor(gray1);
                canvas.drawText(getContext().getString(R.string.CLEAR),
                        width * 113/200 - paint.measureText(getContext().getString(R.string.CLEAR))/2,
                        height*35/40, paint);
            }
            if (checkDown) {
                paint.setColor(pink);
                canvas.drawRect(width*71/100, height*28/40,
                        width*96/100, height*38/40, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.close),
                        width * 167/200 - paint.measureText(getContext().getString(R.string.close))/2,
                        height*35/40, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(width*71/100, height*28/40,
                        width*96/100, height*38/40, paint);
                paint.setColor(gray1);
                canvas.drawText(getContext().getString(R.string.close),
                        width * 167/200 - paint.measureText(getContext().getString(R.string.close))/2,
                        height*35/40, paint);
            }
        }

        // Price box between the minus and plus buttons; releasing a tap inside it opens the
        // keypad.
        paint.setColor(gray5);
        canvas.drawRect(27*width/50,16*height/40,43*width/50,26*height/40, paint);

        paint.setTextSize(11*height/100);
        Drawable drawableCoin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        drawableCoin.setBounds( (40*width)/50, (21*height)/40 - (width/50), (42*width)/50, (21*height)/40 + (width/50));
        drawableCoin.draw(canvas);

        // The formatted text is compared with "0" so that an unset price reads ANY in the lighter
        // gray2.
        String priceString = coinString(price);
        paint.setColor(gray1);
        if (priceString.equals("0")) {
            paint.setColor(gray2);
            priceString = "ANY";
        }
        canvas.drawText(priceString, 28*width/50,
                45*height/80, paint);

        // The plus and minus buttons turn pink while held; the price change itself only happens on
        // release in onTouchEvent.
        paint.setTextSize(height/5);
        if (plusDown) {
            paint.setColor(pink);
            canvas.drawRect(43*width/50,16*height/40,48*width/50,26*height/40, paint);
            paint.setColor(white);
            canvas.drawText("+", 91*width/100 - paint.measureText("+")/2,
                    93*height/160, paint);
        } else {
            paint.setColor(gray4);
            canvas.drawRect(43*width/50,16*height/40,48*width/50,26*height/40, paint);
            paint.setColor(gray3);
            canvas.drawText("+", 91*width/100 - paint.measureText("+")/2,
                    93*height/160, paint);
        }

        if (minusDown) {
            paint.setColor(pink);
            canvas.drawRect(22*width/50,16*height/40,27*width/50,26*height/40, paint);
            paint.setColor(white);
            canvas.drawText("-", 49*width/100 - paint.measureText("-")/2,
                    93*height/160, paint);
        } else {
            paint.setColor(gray4);
            canvas.drawRect(22*width/50,16*height/40,27*width/50,26*height/40, paint);
            paint.setColor(gray3);
            canvas.drawText("-", 49*width/100 - paint.measureText("-")/2,
                    93*height/160, paint);
        }

        // Caption above the price box.
        paint.setColor(gray3);
        paint.setTextSize(height/10);
        canvas.drawText(getContext().getString(R.string.maxprice),
                width * 7/10 - paint.measureText(getContext().getString(R.string.maxprice)) / 2,
                height*29/80, paint);
    }

    /**
     * Stores the sizes from the measure specs; all geometry in onDraw and onTouchEvent scales from
     * these two fields.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Always returns true so the view keeps receiving move and up events for the gesture. Down and
     * move only set pressed flags, and up performs the action that belongs to each set flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX(), y = (int) event.getY();

        // Only DOWN, MOVE and UP are handled; other actions fall through to return true without
        // changing any state.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Minus and plus are tested before the keypad check, so they respond whether or
                // not the keypad is open.
                if (x > width*22/50 && x < width*27/50
                        && y > height*16/40 && y < height*26/40) {
                    minusDown = true;
                    invalidate();
                    return true;
                }
                if (x > width*43/50 && x < width*48/50
                        && y > height*16/40 && y < height*26/40) {
                    plusDown = true;
                    invalidate();
                    return true;
                }
                // The digit, clear and close hit tests repeat the grid and button geometry from
                // onDraw; any press inside them returns at once, so only one key is flagged per
                // down.
                if (textopen) {
                    int heightStep = height/4 - width/40;
                    int widthStep = 16*width/150;
                    int padding = width/50;

                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ( !((i==0 || i==2) && j==3)) {
                                if (x > (i + 1) * padding + i * widthStep && x < (i + 1) * (padding + widthStep)
                                        && y > (j + 1) * padding + j * heightStep && y < (j + 1) * (padding + heightStep)) {
                                    numbers[i][j] = true;
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                    }
                    if (x > width*44/100 && x < width*69/100
                            && y > height*28/40 && y < height*38/40) {
                        clearDown = true;
                        invalidate();
                        return true;
                    }
                    if (x > width*71/100 && x < width*96/100
                            && y > height*28/40 && y < height*38/40) {
                        checkDown = true;
                        invalidate();
                        return true;
                    }
                } else {
                    // Search is only armed when the keypad is closed; the press falls through to
                    // the break and the shared return true.
                    if (x > width*22/50 && x < width*48/50
                            && y > height*28/40 && y < height*38/40) {
                        searchDown = true;
                        invalidate();
                    }
                }
                break;
            // Tracks a finger sliding across controls: entering a button sets its flag, and
            // leaving clears it, so releasing off a button does nothing.
            case MotionEvent.ACTION_MOVE:
                if (x > width*22/50 && x < width*27/50
                        && y > height*16/40 && y < height*26/40) {
                    if (!minusDown) {
                        minusDown = true;
                        invalidate();
                    }
                    return true;
                }
                if (x > width*43/50 && x < width*48/50
                        && y > height*16/40 && y < height*26/40) {
                    if (!plusDown) {
                        plusDown = true;
                        invalidate();
                    }
                    return true;
                }
                // These flags are cleared only after both button boxes have been tested, so
                // sliding straight from minus to plus can leave both set for that move.
                if (minusDown) {
                    minusDown = false;
                    invalidate();
                }
                if (plusDown) {
                    plusDown = false;
                    invalidate();
                }
                if (textopen) {
                    int heightStep = height/4 - width/40;
                    int widthStep = 16*width/150;
                    int padding = width/50;

                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ( !((i==0 || i==2) && j==3)) {
                                if (x > (i + 1) * padding + i * widthStep && x < (i + 1) * (padding + widthStep)
                                        && y > (j + 1) * padding + j * heightStep && y < (j + 1) * (padding + heightStep)) {
                                    // Entering a new key replaces the whole array, so at most one
                                    // digit is lit. Keys the finger has left are cleared by the
                                    // branch below as the loop passes them.
                                    if (!numbers[i][j]) {
                                        numbers = new boolean[3][4];
                                        numbers[i][j] = true;
                                        invalidate();
                                    }
                                    return true;
                                }
                                if (numbers[i][j]) {
                                    numbers[i][j] = false;
                                    invalidate();
                                }
                            }
                        }
                    }
                    if (x > width*44/100
                            && y > height*28/40 && x < width*69/100 && y < height*38/40) {
                        if (!clearDown) {
                            clearDown = true;
                            invalidate();
                        }
                        return true;
                    } else if (clearDown) {
                        clearDown = false;
                        invalidate();
                    }
                    if (x > width*71/100
                            && y > height*28/40 && x < width*96/100 && y < height*38/40) {
                        if (!checkDown) {
                            checkDown = true;
                            invalidate();
                        }
                        return true;
                    } else if (checkDown) {
                        checkDown = false;
                        invalidate();
                    }
                } else {
                    // Without an early return, search tracking falls through to the break, and the
                    // caller still receives true.
                    if (x > width*22/50
                            && y > height*28/40 && x < width*48/50 && y < height*38/40) {
                        if (!searchDown) {
                            searchDown = true;
                            invalidate();
                        }
                    } else if (searchDown) {
                        searchDown = false;
                        invalidate();
                    }
                }
                break;
            // On release, each armed control is disarmed and acted on. A minus or plus release
            // changes the price by one step, and in keypad mode the lit digit, clear or close is
            // applied.
            case MotionEvent.ACTION_UP:
                if (minusDown) {
                    minusDown = false;
                    priceDown();
                    invalidate();
                }
                if (plusDown) {
                    plusDown = false;
                    priceUp();
                    invalidate();
                }
                // At most one digit is lit, so the first lit cell found is the one pressed, and
                // the method returns before clear or close are checked.
                if (textopen) {
                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ( !((i==0 || i==2) && j==3) && numbers[i][j]) {
                                numbers[i][j] = false;
                                // Appends the digit: with price 12, pressing 5 gives 125. Once the
                                // price reaches ten million, further digits are ignored.
                                if (price < 10000000) {
                                    price *= 10;
                                    price += (j==3 ? 0 : i+1 + j*3);
                                }
                                invalidate();
                                return true;
                            }
                        }
                    }
                    if (clearDown) {
                        clearDown = false;
                        price = 0;
                        invalidate();
                    }
                    // Close hides the keypad and rounds the typed value up to the step ladder, so
                    // 1234 typed becomes 1300.
                    if (checkDown) {
                        checkDown = false;
                        textopen = false;
                        roundPrice();
                        invalidate();
                    }
                } else {
                    // The hit box is the back arrow's bounding box. Releasing there frees Player
                    // resources and finishes the hosting activity, which requires the view's
                    // context to be an Activity.
                    if (x >= ((8*height)/23)*20/100 && x <= ((8*height)/23)*55/100 + ((8*height)/23/8)
                            && y >= (8*height)/23/5 && y <= (8*height)/23*4/5) {
                        Player.removeAllResources();
                        ((Activity) mcontext).finish();
                    }
                    // Releasing inside the price box opens the keypad without firing search.
                    if (x > width*27/50 && x < width*43/50
                            && y > height*16/40 && y < height*26/40) {
                        textopen = true;
                        invalidate();
                        return true;
                    }
                    if (searchDown) {
                        searchDown = false;
                        // Posting runs the search after this touch event has been handled, on the
                        // handler's looper, rather than inside onTouchEvent.
                        handler.post(searchRunnable);
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Opens the Room database, seeded from the bundled asset file on first use, and reads the
     * player by base ID on the calling thread, since main-thread queries are allowed. The row is
     * wrapped in a Player and the database is closed. fallbackToDestructiveMigration means a
     * schema version mismatch rebuilds the database instead of failing.
     */
    public void setPlayer(int baseID) {
        PlayerDatabase playerDatabase = Room.databaseBuilder(mcontext, PlayerDatabase.class, "playerDatabase21")
                .fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/playerDatabase21.db")
                .allowMainThreadQueries()
                .build();
        this.player = new Player(playerDatabase.playerDao().findByID(baseID));
        playerDatabase.close();
    }

    /**
     * Sets the price without rounding or redrawing; the new value appears on the next draw.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * The runnable is posted through the handler each time a search press is released outside the
     * keypad.
     */
    public void setSearchRunnable(Runnable searchRunnable) {
        this.searchRunnable = searchRunnable;
    }
}
