/*
 * Renders and drives a listing panel for one player card: the card on the left, a name header, a
 * buy-now price field with minus and plus steppers, a LIST ITEM button, and a numeric keypad that
 * covers the panel while open. onTouchEvent sets pressed flags on down and move and acts on them
 * at up, and onDraw reads the same flags to paint pressed controls pink. The price is shared
 * state: the steppers move it by a step that grows with its size, the keypad appends digits, and
 * closing the keypad clamps it to minimumPrice and rounds it. A player must be set with setPlayer
 * and the view measured before it draws, and releasing LIST ITEM posts the runnable from
 * setSearchRunnable and hides the parent layout.
 */
package developers.nicotom.fut21;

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
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import developers.nicotom.nt21.R;

/**
 * Every drawing and hit-test coordinate is an integer fraction of width and height, and onDraw and
 * onTouchEvent repeat the same fractions, so moving a control means changing both.
 */
public class ListPlayerView extends View {

    // Resources
    private Context mcontext;
    /**
     * Colours are resolved once in the constructor, and the field names do not match the resource
     * names (gray1 holds R.color.gray3 and gray3 holds R.color.gray1), so check the constructor
     * before swapping one.
     */
    private int white;
    private int black;
    private int gray1;
    private int gray2;
    private int gray3;
    private int gray4;
    private int gray5;
    private int pink;
    private int blue;

    // Dimensions
    private int width;
    /**
     * Taken from the measure spec sizes in onMeasure, so every layout fraction is 0 until the
     * first measure pass.
     */
    private int height;

    // Player
    private Player player;

    // Drawing
    private Paint paint = new Paint();

    // Handlers
    private Runnable searchRunnable = () -> {};
    /**
     * Bound to the Looper of the thread that builds the view, so a posted searchRunnable runs
     * after the current touch event returns rather than inside it.
     */
    private Handler handler = new Handler();

    // Others
    private boolean[][] numbers = new boolean[3][4];
    /**
     * Pressed flags are set while a finger is over a control and read by onDraw to paint it pink,
     * and ACTION_UP clears them, with minus and plus also applying their step there.
     */
    private boolean plusDown = false;
    private boolean minusDown = false;
    private boolean searchDown = false;
    private boolean clearDown = false;
    private boolean checkDown = false;
    /**
     * True while the keypad overlay is shown, which switches onTouchEvent between keypad hit tests
     * and the LIST ITEM, text-field and back-arrow hit tests.
     */
    private boolean textopen = false;
    /**
     * Buy-now price in coins, where 0 is drawn as ANY and leaves LIST ITEM unpressable.
     */
    private int price = 0;
    /**
     * Lower bound for priceDown and for the value committed when the keypad closes, and
     * setMinimumPrice stores it already rounded.
     */
    int minimumPrice = 0;



    public ListPlayerView(Context context) {
        this(context, null);
    }

    /**
     * Colours, the asset font and anti-aliasing are set once here, so onDraw only changes the
     * paint colour and text size.
     */
    public ListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray1 = ContextCompat.getColor(mcontext, R.color.gray3);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray4);
        gray3 = ContextCompat.getColor(mcontext, R.color.gray1);
        gray4 = ContextCompat.getColor(mcontext, R.color.grayButton);
        gray5 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        Player.setResources(this);
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        for(int i = 0; i < 3; i++) {
            for(int j = 0; j < 4; j++) {
                numbers[i][j] = false;
            }
        }
    }

    /**
     * Adds a comma every three digits from the right, e.g. 1234567 gives 1,234,567.
     */
    private String coinString(int number) {
        return coinString(String.valueOf(number));
    }
    private String coinString(String string) {
        if(string.length() < 4) return string;
        // Recurses on all but the last three characters: "1234567" becomes coinString("1234") +
        // ",567", then "1" + ",234" + ",567".
        return coinString(string.substring(0, string.length() - 3)) + "," + string.substring(string.length() - 3);
    }

    /**
     * The band is picked from the price before the step and the result is clamped at minimumPrice,
     * so 1000 drops by 50 to 950 but 1100 drops by 100 to 1000. A price of 0 stays 0.
     */
    private void priceDown() {
        if(price == 0) return;
        if(price <= 1000) { price -= 50; if(price < minimumPrice) price = minimumPrice; invalidate(); return; }
        if(price <= 10000) { price -= 100; if(price < minimumPrice) price = minimumPrice; invalidate(); return; }
        if(price <= 50000) { price -= 250; if(price < minimumPrice) price = minimumPrice; invalidate(); return; }
        if(price <= 100000) { price -= 500; if(price < minimumPrice) price = minimumPrice; invalidate(); return; }
        price -= 1000; if(price < minimumPrice) price = minimumPrice; invalidate(); return;
    }

    /**
     * The bands use strict bounds, so 950 rises by 50 to 1000 while 1000 rises by 100 to 1100, and
     * nothing changes above 10,000,000. The ACTION_UP caller redraws afterwards.
     */
    private void priceUp() {
        if(price > 10000000) return;
        if(price < 1000) { price += 50; invalidate(); return; }
        if(price < 10000) { price += 100; invalidate(); return; }
        if(price < 50000) { price += 250; invalidate(); return; }
        if(price < 100000) { price += 500; invalidate(); return; }
        price += 1000; return;
    }

    /**
     * Rounds up to a multiple of the step for the band the price is in: 1234 becomes 1300, 10100
     * becomes 10250 (10100 % 250 = 100, plus 150), and 999 becomes 1000. Values already on a step
     * are left alone.
     */
    private void roundPrice() {
        if(price < 1000) { price += (price % 50 != 0 ? 50 - price % 50 : 0); return; }
        if(price < 10000) { price += (price % 100 != 0 ? 100 - price % 100 : 0); return; }
        if(price < 50000) { price += (price % 250 != 0 ? 250 - price % 250 : 0); return; }
        if(price < 100000) { price += (price % 500 != 0 ? 500 - price % 500 : 0); return; }
        price += (price % 1000 != 0 ? 1000 - price % 1000 : 0); return;
    }

    public int getPrice() {
        return price;
    }



    /**
     * Paints in layers that cover earlier ones: background, card, header, LIST ITEM, the keypad
     * overlay when open, then the price field, steppers and label, which therefore stay above the
     * dimmed overlay. The drawables are fetched and player.cardName is read on every frame, so
     * player must be set first.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(white);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(gray2);
        canvas.drawRect(0, 0, width * 2 / 5, height, paint);

        // DRAW CARD
        Drawable cardFlavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour_1);
        // The left edge starts at a negative x, so the card is partly clipped on the left. It is
        // as wide as 4/5 of the view and vertically centred on height/2.
        cardFlavour.setBounds(height * -38 / 230, height / 2 - width * 1516 / 6350,
                height * -38 / 230 + width * 4 / 5, height / 2 + width * 1516 / 6350);
        cardFlavour.draw(canvas);
        paint.setColor(black);
        // Two chevrons form the back arrow. The second is gray2 and shifted right by an eighth of
        // height*8/23, so it covers all but the left part of the black one. ACTION_UP hides the
        // parent when the finger is released inside this area.
        Path triangle = new Path();
        triangle.moveTo(height * 8 / 23 * 55 / 100, height * 8 / 23 / 5);
        triangle.lineTo(height * 8 / 23 * 20 / 100, height * 8 / 23 / 2);
        triangle.lineTo(height * 8 / 23 * 55 / 100, height * 8 / 23 * 4 / 5);
        canvas.drawPath(triangle, paint);
        triangle.reset();
        triangle.moveTo(height * 8 / 23 * 55 / 100 + height * 8 / 23 / 8, height * 8 / 23 / 5);
        triangle.lineTo(height * 8 / 23 * 20 / 100 + height * 8 / 23 / 8, height * 8 / 23 / 2);
        triangle.lineTo(height * 8 / 23 * 55 / 100 + height * 8 / 23 / 8, height * 8 / 23 * 4 / 5);
        paint.setColor(gray2);
        canvas.drawPath(triangle, paint);
        player.drawBigCard(mcontext, canvas, true, width * 2/5 - height * 64 / 230, height, height * 52 / 230, 0);

        // DRAW NAME HEADER
        paint.setColor(gray1);
        canvas.drawRect(width * 2/5, 0, width, height/4, paint);
        paint.setColor(white);
        canvas.drawRect(width * 2/5, height/4, width, height, paint);
        paint.setColor(white);
        paint.setTextSize(height / 6);
        // Centred at 7/10 of the width, which is the middle of the right panel running from 2/5 to
        // 1.
        canvas.drawText(player.cardName, width * 7/10 - paint.measureText(player.cardName)/2, height * 7/40, paint);

        // DRAW LIST ITEM
        paint.setTextSize(height * 11/100);
        // searchDown only becomes true when price is non-zero, so the pink state never shows while
        // the field reads ANY.
        if(searchDown) {
            paint.setColor(pink);
            canvas.drawRect(width * 22/50, height * 28/40, width * 48/50, height * 38/40, paint);
            paint.setColor(white);
            canvas.drawText("LIST ITEM", width * 35/50 - paint.measureText("LIST ITEM")/2, height * 35/40, paint);
        } else {
            paint.setColor(gray4);
            canvas.drawRect(width * 22/50, height * 28/40, width * 48/50, height * 38/40, paint);
            paint.setColor(black);
            canvas.drawText("LIST ITEM", width * 35/50 - paint.measureText("LIST ITEM")/2, height * 35/40, paint);
        }

        // DRAW KEYBOARD BUTTONS
        if(textopen) {
            paint.setColor(black);
            // A later setColor replaces the alpha as well, so the 210 alpha applies only to this
            // dimming rectangle.
            paint.setAlpha(210);
            canvas.drawRect(0, 0, width, height, paint);
            // With width 1000 and height 400, fHeight is 75, fWidth is 106 and spacing is 20. The
            // columns then start at x 20, 146 and 272 and the rows at y 20, 115, 210 and 305.
            // onTouchEvent recomputes these values and must match them.
            int fHeight = height/4 - width/40;
            int fWidth = width * 16/150;
            int spacing = width/50;
            paint.setColor(white);
            paint.setTextSize(height/6);
            for(int i = 0; i < 3; i++) {
                for(int j = 0; j < 4; j++) {
                    // Cells (0,3) and (2,3) are skipped, leaving a single 0 key under 8, and each
                    // keypad loop in onTouchEvent skips the same cells.
                    if((i == 0 || i == 2) && j == 3) continue;
                    if(numbers[i][j]) {
                        paint.setColor(pink);
                        canvas.drawRect(fWidth * i + spacing * (i+1), fHeight * j + spacing * (j+1),
                                fWidth * (i+1) + spacing * (i+1), fHeight * (j+1) + spacing * (j+1), paint);
                        paint.setColor(white);
                    } else {
                        paint.setColor(white);
                        canvas.drawRect(fWidth * i + spacing * (i+1), fHeight * j + spacing * (j+1),
                                fWidth * (i+1) + spacing * (i+1), fHeight * (j+1) + spacing * (j+1), paint);
                        paint.setColor(gray1);
                    }
                    if(j == 3) {
                        canvas.drawText("0", fWidth * i + fWidth/2 + spacing * (i+1) - paint.measureText("0")/2,
                                fHeight * j + fHeight * 8/10 + spacing * (j+1), paint);
                    } else {
                        // i + 1 + 3 * j labels the rows 1–3, 4–6 and 7–9.
                        canvas.drawText(String.valueOf(i + 1 + 3 * j), fWidth * i + fWidth/2 + spacing * (i+1) - paint.measureText(String.valueOf(i + 1 + 3 * j))/2,
                                fHeight * j + fHeight * 8/10 + spacing * (j+1), paint);
                    }
                }
            }
            paint.setTextSize(height * 11/100);
            // CLEAR and CLOSE sit in the LIST ITEM row and take over its hit area while the keypad
            // is open.
            if(clearDown) {
                paint.setColor(pink);
                canvas.drawRect(width * 44/100, height * 28/40, width * 69/100, height * 38/40, paint);
                paint.setColor(white);
                canvas.drawText("CLEAR", width * 113/200 - paint.measureText("CLEAR")/2, height * 35/40, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(width * 44/100, height * 28/40, width * 69/100, height * 38/40, paint);
                paint.setColor(gray1);
                canvas.drawText("CLEAR", width * 113/200 - paint.measureText("CLEAR")/2, height * 35/40, paint);
            }
            if(checkDown) {
                paint.setColor(pink);
                canvas.drawRect(width * 71/100, height * 28/40, width * 96/100, height * 38/40, paint);
                paint.setColor(white);
                canvas.drawText("CLOSE", width * 167/200 - paint.measureText("CLOSE")/2, height * 35/40, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(width * 71/100, height * 28/40, width * 96/100, height * 38/40, paint);
                paint.setColor(gray1);
                canvas.drawText("CLOSE", width * 167/200 - paint.measureText("CLOSE")/2, height * 35/40, paint);
            }
        }

        // DRAW TEXT FIELD
        paint.setColor(gray5);
        canvas.drawRect(width * 27/50, height * 16/40, width * 43/50, height * 26/40, paint);
        paint.setTextSize(height * 11/100);
        Drawable coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        coin.setBounds(width * 40/50, height * 21/40 - width/50,
                width * 42/50, height * 21/40 + width/50);
        coin.draw(canvas);
        String priceString = coinString(price);
        paint.setColor(gray1);
        // A zero price is shown as a grey ANY placeholder instead of a coin amount.
        if(priceString.equals("0")) {
            paint.setColor(gray2);
            priceString = "ANY";
        }
        // Left-aligned at 28/50 of the width, unlike the centred labels, so long amounts grow
        // toward the coin icon.
        canvas.drawText(priceString, width * 28/50, height * 45/80, paint);

        // DRAW +/- BUTTONS
        paint.setTextSize(height/5);
        if(plusDown) {
            paint.setColor(pink);
            canvas.drawRect(width * 43/50, height * 16/40, width * 48/50, height * 26/40, paint);
            paint.setColor(white);
            canvas.drawText("+", width * 91/100 - paint.measureText("+")/2, height * 93/160, paint);
        } else {
            paint.setColor(gray4);
            canvas.drawRect(width * 43/50, height * 16/40, width * 48/50, height * 26/40, paint);
            paint.setColor(gray3);
            canvas.drawText("+", width * 91/100 - paint.measureText("+")/2, height * 93/160, paint);
        }
        if(minusDown) {
            paint.setColor(pink);
            canvas.drawRect(width * 22/50, height * 16/40, width * 27/50, height * 26/40, paint);
            paint.setColor(white);
            canvas.drawText("-", width * 49/100 - paint.measureText("-")/2, height * 93/160, paint);
        } else {
            paint.setColor(gray4);
            canvas.drawRect(width * 22/50, height * 16/40, width * 27/50, height * 26/40, paint);
            paint.setColor(gray3);
            canvas.drawText("-", width * 49/100 - paint.measureText("-")/2, height * 93/160, paint);
        }

        // DRAW "BUY NOW PRICE"
        paint.setColor(gray3);
        paint.setTextSize(height/10);
        // Centred over the price field at the same 7/10 of the width as the name.
        canvas.drawText("Buy Now Price", width * 7/10 - paint.measureText("Buy Now Price")/2, height * 29/80, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever the mode, so under AT_MOST the view uses the full size
        // it is offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * DOWN arms the control under the finger, MOVE shifts the armed state to whatever control is
     * now under it or clears it, and UP performs the action of anything still armed. It returns
     * true in every branch, so the view receives the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The stepper checks come first and are not gated by textopen, so minus and plus
                // still work while the keypad is open.
                if(x > width * 22/50 && x < width * 27/50 && y > height * 16/40 && y < height * 26/40) {
                    if(!minusDown) { minusDown = true; invalidate(); }
                    return true;
                }
                if(x > width * 43/50 && x < width * 48/50 && y > height * 16/40 && y < height * 26/40) {
                    if(!plusDown) { plusDown = true; invalidate(); }
                    return true;
                }
                // The finger has left both steppers, so a release will not apply a step.
                if(minusDown) { minusDown = false; invalidate(); }
                if(plusDown) { plusDown = false; invalidate(); }

                if(textopen) {
                    int fHeight = height/4 - width/40;
                    int fWidth = width * 16/150;
                    int spacing = width/50;
                    for(int i = 0; i < 3; i++) {
                        for(int j = 0; j < 4; j++) {
                            if((i == 0 || i == 2) && j == 3) continue;
                            if(x > i * fWidth + (i+1) * spacing && y > j * fHeight + (j+1) * spacing &&
                                    x < (i+1) * fWidth + (i+1) * spacing &&
                                    y < (j+1) * fHeight + (j+1) * spacing) {
                                // A fresh array ensures only the key under the finger stays lit
                                // when sliding across keys.
                                if(!numbers[i][j]) { numbers = new boolean[3][4]; numbers[i][j] = true; invalidate(); }
                                return true;
                            }
                            // Keys checked before the one under the finger are released here. Keys
                            // after it are released when the finger reaches a new key.
                            if(numbers[i][j]) { numbers[i][j] = false; invalidate(); }
                        }
                    }
                    if(x > width * 44/100 && y > height * 28/40 && x < width * 69/100 && y < height * 38/40) {
                        if(!clearDown) { clearDown = true; invalidate(); }
                        return true;
                    }
                    if(clearDown) { clearDown = false; invalidate(); }
                    if(x > width * 71/100 && y > height * 28/40 && x < width * 96/100 && y < height * 38/40) {
                        if(!checkDown) { checkDown = true; invalidate(); }
                        return true;
                    }
                    if(checkDown) { checkDown = false; invalidate(); }
                } else {
                    // The price != 0 check keeps the ANY state from arming LIST ITEM while
                    // dragging.
                    if(x > width * 22/50 && y > height * 28/40 && x < width * 48/50 && y < height * 38/40 && price != 0) {
                        if(!searchDown) { searchDown = true; invalidate(); }
                        return true;
                    }
                    if(searchDown) { searchDown = false; invalidate(); }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if(x > width * 22/50 && x < width * 27/50 && y > height * 16/40 && y < height * 26/40) {
                    minusDown = true;
                    invalidate();
                    return true;
                }
                if(x > width * 43/50 && x < width * 48/50 && y > height * 16/40 && y < height * 26/40) {
                    plusDown = true;
                    invalidate();
                    return true;
                }
                if(textopen) {
                    int fHeight = height/4 - width/40;
                    int fWidth = width * 16/150;
                    int spacing = width/50;
                    for(int i = 0; i < 3; i++) {
                        for(int j = 0; j < 4; j++) {
                            if((i == 0 || i == 2) && j == 3) continue;
                            if(x > i * fWidth + (i+1) * spacing && y > j * fHeight + (j+1) * spacing &&
                                    x < (i+1) * fWidth + (i+1) * spacing &&
                                    y < (j+1) * fHeight + (j+1) * spacing) {
                                // Unlike MOVE, this does not clear other keys, since ACTION_UP
                                // clears the lit key it commits.
                                numbers[i][j] = true;
                                invalidate();
                                return true;
                            }
                        }
                    }
                    if(x > width * 44/100 && y > height * 28/40 && x < width * 69/100 && y < height * 38/40) {
                        clearDown = true;
                        invalidate();
                        return true;
                    }
                    if(x > width * 71/100 && y > height * 28/40 && x < width * 96/100 && y < height * 38/40) {
                        checkDown = true;
                        invalidate();
                    }
                } else {
                    if(x > width * 22/50 && y > height * 28/40 && x < width * 48/50 && y < height * 38/40 && price != 0) {
                        searchDown = true;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A step is applied once per release, and holding a stepper down does not repeat
                // it.
                if(minusDown) { minusDown = false; priceDown(); invalidate(); }
                if(plusDown) { plusDown = false; priceUp(); invalidate(); }
                if(textopen) {
                    for(int i = 0; i < 3; i++) {
                        for(int j = 0; j < 4; j++) {
                            if((i == 0 || i == 2) && j == 3) continue;
                            if(numbers[i][j]) {
                                numbers[i][j] = false;
                                // Appends the digit: price 12 with key (1,1), digit 5, gives 125.
                                // The cap is checked before multiplying, so at 10,000,000 or more
                                // further digits are ignored.
                                if(price < 10000000) price = price * 10 + (j == 3 ? 0 : i + 1 + 3 * j);
                                invalidate();
                                // Only the first lit key is committed, and returning here skips
                                // the CLEAR and CLOSE handling for this release.
                                return true;
                            }
                        }
                    }
                    // CLEAR sets the price to 0, which shows as ANY, and keeps the keypad open.
                    if(clearDown) { clearDown = false; price = 0; invalidate(); }
                    if(checkDown) { checkDown = false; textopen = false;
                        // Clamping happens before rounding: with minimumPrice 750, a typed 1234
                        // becomes 1300 and a typed 0 becomes 750.
                        if(price < minimumPrice) price = minimumPrice;
                        roundPrice();
                        invalidate(); }
                } else {
                    // Releasing inside the back-arrow box hides the parent, which must be a
                    // LinearLayout or the cast throws ClassCastException.
                    if(x >= height * 8/23 * 20/100 && x <= height * 8/23 * 55/100 + height * 8/23/8 && y >= height * 8/23 / 5 && y <= height * 8/23 * 4/5) { ((LinearLayout) getParent()).setVisibility(INVISIBLE); }
                    // Tapping the price field opens the keypad on release.
                    if(x > width * 27/50 && x < width * 43/50 && y > height * 16/40 && y < height * 26/40) {
                        textopen = true;
                        invalidate();
                        return true;
                    }
                    if(searchDown) {
                        searchDown = false;
                        // The search runs from the handler queue and the parent is hidden in the
                        // same release.
                        handler.post(searchRunnable);
                        ((LinearLayout) getParent()).setVisibility(INVISIBLE);
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    public void setSearchRunnable(Runnable runnable) {
        searchRunnable = runnable;
    }

    /**
     * Also resets price to the rounded minimum, so setMinimumPrice(730) leaves both price and
     * minimumPrice at 750.
     */
    public void setMinimumPrice(int minimum) {
        price = minimum;
        roundPrice();
        minimumPrice = price;
    }

    /**
     * Stores the value as given, without rounding or clamping, and only closing the keypad applies
     * those.
     */
    public void setPrice(int p) {
        price = p;
    }

    public void setPlayer(Player playerParam) {
        player = playerParam;
    }

    public void setPlayer(int ID) {
        // Builds a Room database from the bundled asset file and allows queries on the main
        // thread, so the lookup blocks the caller. The database is closed after this single
        // findByID, whose row is wrapped in a new Player.
        PlayerDatabase plda = Room.databaseBuilder(mcontext, PlayerDatabase.class,
                "playerDatabase21").fallbackToDestructiveMigration().setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/playerDatabase21.db")
                .allowMainThreadQueries().build();
        player = new Player(plda.playerDao().findByID(ID));
        plda.close();
    }
}
