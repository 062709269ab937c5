/*
 * Draws the contents of an opened pack as up to two stacked sections, new items and duplicate
 * items, and acts on taps in them. Each section has a header strip with a Store All in Club
 * button, one row per player, and a quick-sell bar showing the section's coin total; only the
 * selected row shows its three action buttons. onMeasure derives cardHeight and the duplicate
 * section's offset bump from the view width and list sizes, and onDraw and onTouchEvent both reuse
 * those values, so drawn shapes and hit areas always line up. Touches set press flags that onDraw
 * highlights; on release the chosen action stores, quick-sells or transfer-lists players through
 * TinyDB and removes them from the lists. Once both lists are empty, checkForEmpty either shows an
 * ad or closes the activity.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.util.ArrayList;
import developers.nicotom.nt21.R;

public class PackContentsView extends View {
    /**
     * Persistent store the actions write to: club players, coins, the transfer list, plus the ads
     * flag read in checkForEmpty.
     */
    TinyDB tinyDB;
    /**
     * Cast to Activity to show ads and to finish the screen, so this view must be inflated with an
     * Activity context.
     */
    Context mcontext;
    int white;
    int white2;
    int white3;
    int white4;
    int black;
    int gray;
    int blue;
    int pink;
    Drawable coin;
    Paint paint = new Paint();
    int width;
    int height;
    /**
     * Height of one player row, set in onMeasure to a quarter of the width; every vertical
     * position in drawing and hit testing is a fraction of it.
     */
    int cardHeight;
    int adchance;
    /**
     * Index across both lists combined: 0 to new size minus 1 picks a new item, and new size plus
     * i picks duplicate i. Only this row draws its action buttons.
     */
    int selectedIndex = 0;
    /**
     * Nothing in this class adds to these lists; entries only leave them when an action runs.
     */
    ArrayList<Player> packContentsNew = new ArrayList<>();
    ArrayList<Player> packContentsDuplicate = new ArrayList<>();
    /**
     * Press flags: each is set while a finger is down over its button, drawn highlighted in
     * onDraw, and acted on in ACTION_UP. The Player flags refer to the three buttons of the
     * selected row, whichever section it is in.
     */
    boolean downPlayer1 = false;
    boolean downPlayer2 = false;
    boolean downPlayer3 = false;
    boolean downStore1 = false;
    boolean downStore2 = false;
    boolean downSell1 = false;
    boolean downSell2 = false;
    /**
     * Y offset of the duplicate section, recomputed only in onMeasure, which is why every list
     * change below calls requestLayout.
     */
    int bump = 0;
    /**
     * Coin display redrawn after any action that may change the coin count; it is read without a
     * null check, so it has to be assigned before a sell or transfer-list release happens.
     */
    PackCoinHeader header;

    public PackContentsView(Context context) {
        super(context);
    }

    /**
     * Loads every color, the coin icon and the custom font once, so drawing does no resource
     * lookups.
     */
    public PackContentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinyDB = new TinyDB(context);
        mcontext = context;
        white = ContextCompat.getColor(mcontext, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        white3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
        white4 = ContextCompat.getColor(mcontext, R.color.packOffWhite);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray = ContextCompat.getColor(mcontext, R.color.gray1);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);
        coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        // Registers ad callbacks through a static Appodeal call; finishing the activity on click
        // or close makes the ad shown by checkForEmpty the last thing before the screen ends.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {
                ((Activity) mcontext).finish();
            }

            @Override
            public void onInterstitialClosed() {
                ((Activity) mcontext).finish();
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }

    /**
     * Draws one player row whose top edge is at top; pos is the combined index compared against
     * selectedIndex. It changes the shared paint's color and text size, so callers set both again
     * before their own drawing.
     */
    private void drawCard(Canvas canvas, Player player, int top, int pos) {
        paint.setColor(white3);
        canvas.drawLine(0, top, width, top, paint);
        // The selected row gets an off-white fill and a thin blue bar along its left edge of
        // width/80.
        if (pos == selectedIndex) {
            paint.setColor(white4);
            canvas.drawRect(0, top, width, cardHeight + top, paint);
            paint.setColor(blue);
            canvas.drawRect(0, top, width / 80, cardHeight + top, paint);
        } else {
            paint.setColor(white);
            canvas.drawRect(0, top, width, cardHeight + top, paint);
        }
        // The small card fills the left fifth of the row, inset by width/60.
        player.drawSmallCard(mcontext, canvas, true, width / 5, cardHeight, width / 60, top, true);
        paint.setColor(black);
        paint.setTextSize(width / 19);
        canvas.drawText(player.cardName, width / 5 + width / 30 + width / 120, top + cardHeight * 6 / 20, paint);
        paint.setTextSize(width / 21);
        // Six stat columns are centered at width/5 + width/30 + width/36 plus k*width/18; for
        // width 1080 that is 282, 342, 402 and so on, each value centered by subtracting half its
        // measured text width. Values sit at 14/20 of the row height, labels at 10/20.
        canvas.drawText(String.valueOf(player.rating1), width / 5 + width / 30 + width / 6 / 6 - (paint.measureText(String.valueOf(player.rating1)) / 2), top + cardHeight * 14 / 20, paint);
        canvas.drawText(String.valueOf(player.rating2), width / 5 + width / 30 + width / 6 / 6 + width / 18 - (paint.measureText(String.valueOf(player.rating2)) / 2), top + cardHeight * 14 / 20, paint);
        canvas.drawText(String.valueOf(player.rating3), width / 5 + width / 30 + width / 6 / 6 + width * 2 / 18 - (paint.measureText(String.valueOf(player.rating3)) / 2), top + cardHeight * 14 / 20, paint);
        canvas.drawText(String.valueOf(player.rating4), width / 5 + width / 30 + width / 6 / 6 + width * 3 / 18 - (paint.measureText(String.valueOf(player.rating4)) / 2), top + cardHeight * 14 / 20, paint);
        canvas.drawText(String.valueOf(player.rating5), width / 5 + width / 30 + width / 6 / 6 + width * 4 / 18 - (paint.measureText(String.valueOf(player.rating5)) / 2), top + cardHeight * 14 / 20, paint);
        canvas.drawText(String.valueOf(player.rating6), width / 5 + width / 30 + width / 6 / 6 + width * 5 / 18 - (paint.measureText(String.valueOf(player.rating6)) / 2), top + cardHeight * 14 / 20, paint);
        paint.setTextSize(width / 32);
        // Goalkeepers get their own six labels; the six values are drawn the same way for either
        // label set.
        if (player.position.equals("GK")) {
            canvas.drawText("DIV", width / 5 + width / 30 + width / 6 / 6 - paint.measureText("DIV") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("HAN", width / 5 + width / 30 + width / 6 / 6 + width / 18 - paint.measureText("HAN") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("KIC", width / 5 + width / 30 + width / 6 / 6 + width * 2 / 18 - paint.measureText("KIC") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("REF", width / 5 + width / 30 + width / 6 / 6 + width * 3 / 18 - paint.measureText("REF") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("SPD", width / 5 + width / 30 + width / 6 / 6 + width * 4 / 18 - paint.measureText("SPD") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("POS", width / 5 + width / 30 + width / 6 / 6 + width * 5 / 18 - paint.measureText("POS") / 2, top + cardHeight * 10 / 20, paint);
        } else {
            canvas.drawText("PAC", width / 5 + width / 30 + width / 6 / 6 - paint.measureText("PAC") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("SHO", width / 5 + width / 30 + width / 6 / 6 + width / 18 - paint.measureText("SHO") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("PAS", width / 5 + width / 30 + width / 6 / 6 + width * 2 / 18 - paint.measureText("PAS") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("DRI", width / 5 + width / 30 + width / 6 / 6 + width * 3 / 18 - paint.measureText("DRI") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("DEF", width / 5 + width / 30 + width / 6 / 6 + width * 4 / 18 - paint.measureText("DEF") / 2, top + cardHeight * 10 / 20, paint);
            canvas.drawText("PHY", width / 5 + width / 30 + width / 6 / 6 + width * 5 / 18 - paint.measureText("PHY") / 2, top + cardHeight * 10 / 20, paint);
        }
        // The three buttons are stacked in the right quarter, x from 29/40 to 39/40 of the width,
        // in row bands 2/80–26/80, 28/80–52/80 and 54/80–78/80; onTouchEvent tests exactly these
        // bands. A pressed button turns blue with black text, otherwise pink with white text.
        if (pos == selectedIndex) {
            paint.setColor(downPlayer1 ? blue : pink);
            canvas.drawRect(width * 29 / 40, top + cardHeight * 2 / 80, width * 39 / 40, top + cardHeight * 26 / 80, paint);
            paint.setColor(downPlayer2 ? blue : pink);
            canvas.drawRect(width * 29 / 40, top + cardHeight * 28 / 80, width * 39 / 40, top + cardHeight * 52 / 80, paint);
            paint.setColor(downPlayer3 ? blue : pink);
            canvas.drawRect(width * 29 / 40, top + cardHeight * 54 / 80, width * 39 / 40, top + cardHeight * 78 / 80, paint);
            paint.setColor(downPlayer1 ? black : white);
            paint.setTextSize(width / 29);
            canvas.drawText("Store in Club", width * 34 / 40 - paint.measureText("Store in Club") / 2, top + cardHeight * 18 / 80, paint);
            // For example, a rating of 85 on a card type with no special case gives 85 * 122 =
            // 10370, shown as Sell For 10,370.
            String sellText = "Sell For " + coinString(String.valueOf(quickSellPrice(player)));
            paint.setColor(downPlayer2 ? black : white);
            // The sell text is shifted left by 4/160 of the width to leave room for the coin icon
            // drawn right after it.
            canvas.drawText(sellText, width * 34 / 40 - paint.measureText(sellText) / 2 - width * 4 / 160, top + cardHeight * 44 / 80, paint);
            // The coin starts width/80 past the end of the text and is vertically centered on
            // 40/80 of the row height, 6/160 of the width tall.
            coin.setBounds((int) ((width * 34 / 40 - paint.measureText(sellText) / 2 - width * 4 / 160) + paint.measureText(sellText) + width / 80), top + cardHeight * 40 / 80 - width * 3 / 160, (int) ((width * 34 / 40 - paint.measureText(sellText) / 2 - width * 3 / 160) + paint.measureText(sellText) + width * 4 / 80), top + cardHeight * 40 / 80 + width * 3 / 160);
            coin.draw(canvas);
            paint.setColor(downPlayer3 ? black : white);
            paint.setTextSize(width / 29);
            canvas.drawText("Transfer List", width * 34 / 40 - paint.measureText("Transfer List") / 2, top + cardHeight * 70 / 80, paint);
        }
    }

    /**
     * Coin value of one player: rating times a multiplier picked by an exact match on cardType.
     * For example rating 80 gives 640 for "fut20 gold nif", 320 for the non-rare one, 60000 for
     * icons, 64000 for toty and 9760 otherwise. Both the per-row label and the section totals use
     * it, so displayed and credited amounts match.
     */
    private int quickSellPrice(Player player) {
        if (player.cardType.equals("fut20 gold nif")) {
            return player.rating * 8;
        } else if (player.cardType.equals("fut20 gold non-rare nif")) {
            return player.rating * 4;
        } else if (player.cardType.equals("fut20 gold prime-icon-moments") || player.cardType.equals("fut20 gold icon")) {
            return player.rating * 750;
        } else if (player.cardType.equals("fut20 gold toty")) {
            return player.rating * 800;
        } else {
            return player.rating * 122;
        }
    }

    /**
     * Runs after every action; it does nothing while either list still holds a player.
     */
    void checkForEmpty() {
        if (packContentsNew.size() == 0 && packContentsDuplicate.size() == 0) {
            // The ad is shown only when it is loaded, can be shown, and the stored ads flag is
            // true; closing or clicking it then finishes the activity through the callbacks set in
            // the constructor.
            if (Appodeal.isLoaded(3) && Appodeal.canShow(3) && tinyDB.getBoolean("ads")) {
                Appodeal.show((Activity) mcontext, 3);
            } else {
                // Without an ad the view unregisters itself from Player before ending the activity
                // directly.
                Player.removeReference(PackContentsView.this);
                ((Activity) mcontext).finish();
            }
        }
    }

    /**
     * Inserts thousands separators by recursing on all but the last three characters: "1234567"
     * becomes coinString("1234") + ",567", then "1" + ",234", giving "1,234,567". Strings shorter
     * than four characters come back unchanged, including an empty one.
     */
    String coinString(String string) {
        if (string.length() < 4) {
            return string;
        } else {
            return coinString(string.substring(0, string.length() - 3)) + "," + string.substring(string.length() - 3);
        }
    }

    /**
     * Draws the new section from y = 0 and the duplicate section from y = bump; each is a header
     * strip of 11/20 of a row, its rows, then a sell bar that fills the rest of one extra row.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // An empty new list draws nothing here, and bump is then 0, so the duplicate section moves
        // up to the top.
        if (packContentsNew.size() > 0) {
            paint.setColor(white2);
            // For width 1080, cardHeight is 270 and the strip is 270*11/20 = 148 pixels, so row i
            // starts at 148 + 270*i.
            canvas.drawRect(0, 0, width, cardHeight * 11 / 20, paint);
            paint.setColor(pink);
            paint.setTextSize(width / 19);
            canvas.drawText("NEW ITEMS", width / 60, cardHeight * 7 / 20, paint);
            paint.setTextSize(width / 25);
            // The header button spans 4/40 to 18/40 of a row height, the same box ACTION_DOWN
            // tests for downStore1.
            if (downStore1) {
                paint.setColor(blue);
                canvas.drawRect(width * 29 / 40, cardHeight * 4 / 40, width * 39 / 40, cardHeight * 18 / 40, paint);
                paint.setColor(black);
            } else {
                paint.setColor(pink);
                canvas.drawRect(width * 29 / 40, cardHeight * 4 / 40, width * 39 / 40, cardHeight * 18 / 40, paint);
                paint.setColor(white);
            }
            canvas.drawText("Store All in Club", width * 34 / 40 - paint.measureText("Store All in Club") / 2, cardHeight * 26 / 80, paint);
            // Rows in this section use their own index i as the combined index.
            for (int i = 0; i < packContentsNew.size(); i++) {
                drawCard(canvas, packContentsNew.get(i), cardHeight * 11 / 20 + cardHeight * i, i);
            }
            paint.setColor(white3);
            // The sell bar occupies y from 148 + n*270 to (n+1)*270, 122 pixels for width 1080,
            // inset by width/80 on each side.
            canvas.drawLine(0, cardHeight * 11 / 20 + packContentsNew.size() * cardHeight, width, cardHeight * 11 / 20 + packContentsNew.size() * cardHeight, paint);
            paint.setColor(white2);
            canvas.drawRect(0, cardHeight * 11 / 20 + packContentsNew.size() * cardHeight, width, (packContentsNew.size() + 1) * cardHeight, paint);
            paint.setColor(white3);
            canvas.drawLine(0, (packContentsNew.size() + 1) * cardHeight, width, (packContentsNew.size() + 1) * cardHeight, paint);
            // When not pressed the bar is filled with white3, the color still set from the line
            // above; pressing makes it pink.
            if (downSell1) {
                paint.setColor(pink);
            }
            canvas.drawRect(width / 80, cardHeight * 11 / 20 + packContentsNew.size() * cardHeight + width / 80, width * 79 / 80, (packContentsNew.size() + 1) * cardHeight - width / 80, paint);
            paint.setColor(black);
            paint.setTextSize(width / 22);
            canvas.drawText("Quick Sell " + packContentsNew.size() + " New Items", width / 40, cardHeight * 67 / 80 + packContentsNew.size() * cardHeight, paint);
            // The total is summed on every draw, so it always matches the current list and what
            // ACTION_UP credits.
            int normalQuickSell = 0;
            for (Player player : packContentsNew) {
                normalQuickSell += quickSellPrice(player);
            }
            canvas.drawText(coinString(String.valueOf(normalQuickSell)), width * 73 / 80 - paint.measureText(coinString(String.valueOf(normalQuickSell))), cardHeight * 67 / 80 + packContentsNew.size() * cardHeight, paint);
            // The coin icon is centered on 31/40 of the extra row, 4/80 of the width square.
            coin.setBounds(width * 74 / 80, cardHeight * 31 / 40 + packContentsNew.size() * cardHeight - width * 2 / 80, width * 78 / 80, cardHeight * 31 / 40 + packContentsNew.size() * cardHeight + width * 2 / 80);
            coin.draw(canvas);
        }
        // Same layout as the new section, moved down by bump.
        if (packContentsDuplicate.size() > 0) {
            paint.setColor(white2);
            canvas.drawRect(0, bump, width, cardHeight * 11 / 20 + bump, paint);
            paint.setColor(pink);
            paint.setTextSize(width / 19);
            canvas.drawText("DUPLICATE ITEMS", width / 60, cardHeight * 7 / 20 + bump, paint);
            paint.setTextSize(width / 25);
            if (downStore2) {
                paint.setColor(blue);
                canvas.drawRect(width * 29 / 40, cardHeight * 4 / 40 + bump, width * 39 / 40, cardHeight * 18 / 40 + bump, paint);
                paint.setColor(black);
            } else {
                paint.setColor(pink);
                canvas.drawRect(width * 29 / 40, cardHeight * 4 / 40 + bump, width * 39 / 40, cardHeight * 18 / 40 + bump, paint);
                paint.setColor(white);
            }
            canvas.drawText("Store All in Club", width * 34 / 40 - paint.measureText("Store All in Club") / 2, bump + cardHeight * 26 / 80, paint);
            for (int i = 0; i < packContentsDuplicate.size(); i++) {
                // Duplicate rows pass new size plus i, so selectedIndex values past the new list
                // select rows here.
                drawCard(canvas, packContentsDuplicate.get(i), cardHeight * 11 / 20 + cardHeight * i + bump, packContentsNew.size() + i);
            }
            paint.setColor(white2);
            canvas.drawRect(0, cardHeight * 11 / 20 + packContentsDuplicate.size() * cardHeight + bump, width, (packContentsDuplicate.size() + 1) * cardHeight + bump, paint);
            paint.setColor(white3);
            // The divider is drawn after the fill, unlike the new section, so it stays visible on
            // top of it.
            canvas.drawLine(0, cardHeight * 11 / 20 + packContentsDuplicate.size() * cardHeight + bump, width, cardHeight * 11 / 20 + packContentsDuplicate.size() * cardHeight + bump, paint);
            if (downSell2) {
                paint.setColor(pink);
            }
            canvas.drawRect(width / 80, cardHeight * 11 / 20 + packContentsDuplicate.size() * cardHeight + width / 80 + bump, width * 79 / 80, (packContentsDuplicate.size() + 1) * cardHeight - width / 80 + bump, paint);
            paint.setColor(black);
            paint.setTextSize(width / 22);
            canvas.drawText("Quick Sell " + packContentsDuplicate.size() + " Duplicate Items", width / 40, cardHeight * 67 / 80 + packContentsDuplicate.size() * cardHeight + bump, paint);
            int duplicateQuickSell = 0;
            for (Player player : packContentsDuplicate) {
                duplicateQuickSell += quickSellPrice(player);
            }
            canvas.drawText(coinString(String.valueOf(duplicateQuickSell)), width * 73 / 80 - paint.measureText(coinString(String.valueOf(duplicateQuickSell))), cardHeight * 67 / 80 + packContentsDuplicate.size() * cardHeight + bump, paint);
            coin.setBounds(width * 74 / 80, cardHeight * 31 / 40 + packContentsDuplicate.size() * cardHeight - width * 2 / 80 + bump, width * 78 / 80, cardHeight * 31 / 40 + packContentsDuplicate.size() * cardHeight + width * 2 / 80 + bump);
            coin.draw(canvas);
        }
    }

    /**
     * Computes the shared geometry and the view's height: the given height, or more when the rows
     * need it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Every size in the view scales from width, keeping the layout the same across screen
        // widths.
        cardHeight = width / 4;
        // Stroke width for the row dividers drawn with drawLine.
        paint.setStrokeWidth(width / 200);
        // vertical offset of the duplicate section below the new items section
        if (packContentsNew.size() > 0) {
            bump = (packContentsNew.size() + 1) * cardHeight;
        } else {
            bump = 0;
        }
        // Each present section needs its rows plus one extra row for its strip and sell bar. For
        // example 3 new and 2 duplicate items with cardHeight 270 need 4*270 + 3*270 = 1890
        // pixels.
        if (packContentsNew.size() > 0) {
            if (packContentsDuplicate.size() > 0) {
                setMeasuredDimension(width, Math.max(height, (packContentsNew.size() + 1) * cardHeight + (packContentsDuplicate.size() + 1) * cardHeight));
            } else {
                setMeasuredDimension(width, Math.max(height, (packContentsNew.size() + 1) * cardHeight));
            }
        } else if (packContentsDuplicate.size() > 0) {
            setMeasuredDimension(width, Math.max(height, (packContentsDuplicate.size() + 1) * cardHeight));
        } else {
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Hit tests reuse the geometry from onDraw. Every event returns true, so this view keeps
     * receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int X = (int) event.getX();
        int Y = (int) event.getY();
        switch (event.getAction()) {
            // Press: the first matching area in the order new header, new sell bar, selected new
            // row buttons, duplicate header, duplicate sell bar, selected duplicate row buttons
            // gets its flag set. A press anywhere else sets nothing, and the release is then
            // treated as a row tap.
            case MotionEvent.ACTION_DOWN:
                if (packContentsNew.size() > 0) {
                    if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 4 / 40 && Y < cardHeight * 18 / 40) {
                        downStore1 = true;
                        invalidate();
                        return true;
                    }
                    // Bounds equal the sell bar rectangle drawn in onDraw.
                    if (X > width / 80 && X < width * 79 / 80 && Y > cardHeight * 11 / 20 + packContentsNew.size() * cardHeight + width / 80 && Y < (packContentsNew.size() + 1) * cardHeight - width / 80) {
                        downSell1 = true;
                        invalidate();
                        return true;
                    }
                    // Only the selected row draws buttons, so buttons are tested only when the
                    // selection is in the new list.
                    if (selectedIndex < packContentsNew.size()) {
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 2 / 80 && Y < cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 26 / 80) {
                            downPlayer1 = true;
                            invalidate();
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 28 / 80 && Y < cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 52 / 80) {
                            downPlayer2 = true;
                            invalidate();
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 54 / 80 && Y < cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 78 / 80) {
                            downPlayer3 = true;
                            invalidate();
                            return true;
                        }
                    }
                }
                // Duplicate areas add bump to every Y bound, as onDraw does.
                if (packContentsDuplicate.size() > 0) {
                    if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 4 / 40 + bump && Y < cardHeight * 18 / 40 + bump) {
                        downStore2 = true;
                        invalidate();
                        return true;
                    }
                    if (X > width / 80 && X < width * 79 / 80 && Y > cardHeight * 11 / 20 + packContentsDuplicate.size() * cardHeight + width / 80 + bump && Y < (packContentsDuplicate.size() + 1) * cardHeight - width / 80 + bump) {
                        downSell2 = true;
                        invalidate();
                    } else if (selectedIndex >= packContentsNew.size()) {
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 2 / 80 && Y < cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 26 / 80) {
                            downPlayer1 = true;
                            invalidate();
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 28 / 80 && Y < cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 52 / 80) {
                            downPlayer2 = true;
                            invalidate();
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 54 / 80 && Y < cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 78 / 80) {
                            downPlayer3 = true;
                            invalidate();
                        }
                    }
                }
                return true;
            // Drag: entering a button sets its flag, so a press can slide onto it, and leaving
            // every button clears all flags, so lifting off a button does nothing. invalidate runs
            // only when a flag actually changes.
            case MotionEvent.ACTION_MOVE:
                if (packContentsNew.size() > 0) {
                    if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 4 / 40 && Y < cardHeight * 18 / 40) {
                        if (!downStore1) {
                            downStore1 = true;
                            invalidate();
                        }
                        return true;
                    }
                    if (X > width / 80 && X < width * 79 / 80 && Y > cardHeight * 11 / 20 + packContentsNew.size() * cardHeight + width / 80 && Y < (packContentsNew.size() + 1) * cardHeight - width / 80) {
                        if (!downSell1) {
                            downSell1 = true;
                            invalidate();
                        }
                        return true;
                    }
                    if (selectedIndex < packContentsNew.size()) {
                        // In the new section, moving between the three row buttons keeps only the
                        // one under the finger pressed.
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 2 / 80 && Y < cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 26 / 80) {
                            if (!downPlayer1) {
                                downPlayer1 = true;
                                downPlayer2 = false;
                                downPlayer3 = false;
                                invalidate();
                            }
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 28 / 80 && Y < cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 52 / 80) {
                            if (!downPlayer2) {
                                downPlayer2 = true;
                                downPlayer1 = false;
                                downPlayer3 = false;
                                invalidate();
                            }
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 54 / 80 && Y < cardHeight * 11 / 20 + selectedIndex * cardHeight + cardHeight * 78 / 80) {
                            if (!downPlayer3) {
                                downPlayer3 = true;
                                downPlayer1 = false;
                                downPlayer2 = false;
                                invalidate();
                            }
                            return true;
                        }
                    }
                }
                if (packContentsDuplicate.size() > 0) {
                    if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 4 / 40 + bump && Y < cardHeight * 18 / 40 + bump) {
                        if (!downStore2) {
                            downStore2 = true;
                            invalidate();
                        }
                        return true;
                    }
                    if (X > width / 80 && X < width * 79 / 80 && Y > cardHeight * 11 / 20 + packContentsDuplicate.size() * cardHeight + width / 80 + bump && Y < (packContentsDuplicate.size() + 1) * cardHeight - width / 80 + bump) {
                        if (!downSell2) {
                            downSell2 = true;
                            invalidate();
                        }
                        return true;
                    } else if (selectedIndex >= packContentsNew.size()) {
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 2 / 80 && Y < cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 26 / 80) {
                            if (!downPlayer1) {
                                downPlayer1 = true;
                                invalidate();
                            }
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 28 / 80 && Y < cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 52 / 80) {
                            if (!downPlayer2) {
                                downPlayer2 = true;
                                invalidate();
                            }
                            return true;
                        }
                        if (X > width * 29 / 40 && X < width * 39 / 40 && Y > cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 54 / 80 && Y < cardHeight * 11 / 20 + bump + (selectedIndex - packContentsNew.size()) * cardHeight + cardHeight * 78 / 80) {
                            if (!downPlayer3) {
                                downPlayer3 = true;
                                invalidate();
                            }
                            return true;
                        }
                    }
                }
                // The finger is over no button here, so every flag is cleared and the release will
                // do nothing but a row tap check.
                if (downPlayer1) {
                    downPlayer1 = false;
                    invalidate();
                }
                if (downPlayer2) {
                    downPlayer2 = false;
                    invalidate();
                }
                if (downPlayer3) {
                    downPlayer3 = false;
                    invalidate();
                }
                if (downSell1) {
                    downSell1 = false;
                    invalidate();
                }
                if (downSell2) {
                    downSell2 = false;
                    invalidate();
                }
                if (downStore1) {
                    downStore1 = false;
                    invalidate();
                }
                if (downStore2) {
                    downStore2 = false;
                    invalidate();
                }
                return true;
            // A cancelled gesture clears every press so no action runs and the highlights
            // disappear.
            case MotionEvent.ACTION_CANCEL:
                if (downPlayer1) {
                    downPlayer1 = false;
                    invalidate();
                }
                if (downPlayer2) {
                    downPlayer2 = false;
                    invalidate();
                }
                if (downPlayer3) {
                    downPlayer3 = false;
                    invalidate();
                }
                if (downSell1) {
                    downSell1 = false;
                    invalidate();
                }
                if (downSell2) {
                    downSell2 = false;
                    invalidate();
                }
                if (downStore1) {
                    downStore1 = false;
                    invalidate();
                }
                if (downStore2) {
                    downStore2 = false;
                    invalidate();
                }
                return true;
            // Release: runs the action of the first flag found in the order store all new, store
            // all duplicates, sell all new, sell all duplicates, then row buttons 1 to 3. Each
            // action returns at once, so at most one runs per gesture.
            case MotionEvent.ACTION_UP:
                // Every new player is stored by id, then the list is emptied.
                if (downStore1) {
                    downStore1 = false;
                    for (Player player : packContentsNew) {
                        tinyDB.putPlayer(player.id);
                    }
                    // A selection inside the cleared list returns to the first row.
                    if (selectedIndex < packContentsNew.size()) {
                        selectedIndex = 0;
                    }
                    packContentsNew.clear();
                    // requestLayout makes onMeasure recompute bump and the height; without it the
                    // duplicate section would still be drawn and hit tested below the removed
                    // rows.
                    requestLayout();
                    invalidate();
                    checkForEmpty();
                    return true;
                }
                // Stores every duplicate; a selection that pointed into the cleared duplicates
                // goes back to 0.
                if (downStore2) {
                    downStore2 = false;
                    for (Player player : packContentsDuplicate) {
                        tinyDB.putPlayer(player.id);
                    }
                    packContentsDuplicate.clear();
                    if (selectedIndex >= packContentsNew.size()) {
                        selectedIndex = 0;
                    }
                    requestLayout();
                    invalidate();
                    checkForEmpty();
                    return true;
                }
                // Credits each player's quickSellPrice one at a time, the same sum the bar showed.
                if (downSell1) {
                    downSell1 = false;
                    for (Player player : packContentsNew) {
                        tinyDB.addCoins(quickSellPrice(player));
                    }
                    if (selectedIndex < packContentsNew.size()) {
                        selectedIndex = 0;
                    }
                    packContentsNew.clear();
                    // The coin header is redrawn so the new balance shows at once.
                    header.invalidate();
                    requestLayout();
                    invalidate();
                    checkForEmpty();
                    return true;
                }
                if (downSell2) {
                    downSell2 = false;
                    for (Player player : packContentsDuplicate) {
                        tinyDB.addCoins(quickSellPrice(player));
                    }
                    packContentsDuplicate.clear();
                    header.invalidate();
                    requestLayout();
                    invalidate();
                    checkForEmpty();
                    return true;
                }
                // Stores the selected player and removes it from whichever list the combined index
                // points into.
                if (downPlayer1) {
                    downPlayer1 = false;
                    if (selectedIndex < packContentsNew.size()) {
                        tinyDB.putPlayer(packContentsNew.get(selectedIndex).id);
                        packContentsNew.remove(selectedIndex);
                        // If the removed row was the last one, the selection moves up a row: with
                        // 3 new items and selection 2, removal leaves size 2, so the selection
                        // becomes 1. Index 0 stays put, which points at the first duplicate once
                        // the new list is empty.
                        if (selectedIndex == packContentsNew.size() && selectedIndex != 0) {
                            selectedIndex--;
                        }
                    } else {
                        // Example with 2 new and 3 duplicates, selection 4: duplicate 2 is
                        // removed, size becomes 2, and 4 equals 2 + 2, so the selection moves to
                        // 3, the new last duplicate.
                        tinyDB.putPlayer(packContentsDuplicate.get(selectedIndex - packContentsNew.size()).id);
                        packContentsDuplicate.remove(selectedIndex - packContentsNew.size());
                        if (selectedIndex == packContentsNew.size() + packContentsDuplicate.size() && selectedIndex != packContentsNew.size()) {
                            selectedIndex--;
                        }
                        if (packContentsDuplicate.size() == 0) {
                            // With no duplicates left the selection moves to the last new item; if
                            // both lists are empty it becomes -1, and checkForEmpty then ends the
                            // screen.
                            selectedIndex = packContentsNew.size() - 1;
                        }
                    }
                    requestLayout();
                    invalidate();
                    checkForEmpty();
                    return true;
                }
                // Same removal and selection rules as the store button, but credits the player's
                // quick-sell price instead of storing it.
                if (downPlayer2) {
                    downPlayer2 = false;
                    if (selectedIndex < packContentsNew.size()) {
                        tinyDB.addCoins(quickSellPrice(packContentsNew.get(selectedIndex)));
                        packContentsNew.remove(selectedIndex);
                        if (selectedIndex == packContentsNew.size() && selectedIndex != 0) {
                            selectedIndex--;
                        }
                    } else {
                        tinyDB.addCoins(quickSellPrice(packContentsDuplicate.get(selectedIndex - packContentsNew.size())));
                        packContentsDuplicate.remove(selectedIndex - packContentsNew.size());
                        if (selectedIndex == packContentsNew.size() + packContentsDuplicate.size() && selectedIndex != packContentsNew.size()) {
                            selectedIndex--;
                        }
                        if (packContentsDuplicate.size() == 0) {
                            selectedIndex = packContentsNew.size() - 1;
                        }
                    }
                    requestLayout();
                    header.invalidate();
                    invalidate();
                    checkForEmpty();
                    return true;
                }
                // Same removal and selection rules, but the player goes to the transfer list with
                // a second argument of 0.
                if (downPlayer3) {
                    downPlayer3 = false;
                    // The transfer list holds at most 30 entries; when full, nothing is removed
                    // and only a toast appears.
                    if (tinyDB.getTransferListSize() < 30) {
                        if (selectedIndex < packContentsNew.size()) {
                            tinyDB.addToTransferList(packContentsNew.get(selectedIndex).id, 0);
                            packContentsNew.remove(selectedIndex);
                            if (selectedIndex == packContentsNew.size() && selectedIndex != 0) {
                                selectedIndex--;
                            }
                        } else {
                            tinyDB.addToTransferList(packContentsDuplicate.get(selectedIndex - packContentsNew.size()).id, 0);
                            packContentsDuplicate.remove(selectedIndex - packContentsNew.size());
                            if (selectedIndex == packContentsNew.size() + packContentsDuplicate.size() && selectedIndex != packContentsNew.size()) {
                                selectedIndex--;
                            }
                            if (packContentsDuplicate.size() == 0) {
                                selectedIndex = packContentsNew.size() - 1;
                            }
                        }
                        requestLayout();
                        header.invalidate();
                        invalidate();
                        checkForEmpty();
                        return true;
                    } else {
                        // Redraws so the released button loses its highlight.
                        invalidate();
                        Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    // No button was pressed, so the release selects the row under the finger. Y
                    // strictly between a row's top and bottom picks it, so taps on headers, sell
                    // bars or a divider line change nothing.
                    for (int i = 0; i < packContentsNew.size(); i++) {
                        if (Y > cardHeight * 11 / 20 + i * cardHeight && Y < cardHeight * 11 / 20 + (i + 1) * cardHeight) {
                            if (selectedIndex != i) {
                                selectedIndex = i;
                                invalidate();
                            }
                            break;
                        }
                    }
                    // Duplicate rows are offset by bump and map to new size plus i in the combined
                    // index.
                    for (int i = 0; i < packContentsDuplicate.size(); i++) {
                        if (Y > cardHeight * 11 / 20 + i * cardHeight + bump && Y < cardHeight * 11 / 20 + (i + 1) * cardHeight + bump) {
                            if (selectedIndex != packContentsNew.size() + i) {
                                selectedIndex = packContentsNew.size() + i;
                                invalidate();
                            }
                            break;
                        }
                    }
                    return true;
                }
        }
        // Other actions are consumed without doing anything.
        return true;
    }
}
