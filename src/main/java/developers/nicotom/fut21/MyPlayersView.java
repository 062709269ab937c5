/*
 * Shows player cards in a grid five across, drawing owned cards with a badge for extra copies and
 * unowned cards in a separate style, and opens a player popup when a touched card is released.
 * Touch handling stores the cell under the finger in cardOn and down. onDraw reads them to draw
 * the selector, and ACTION_UP hands the chosen player to playerSelectView along with action
 * buttons. results and owned are matched by index, and they, playerSelectView and header must be
 * set before touches arrive. Selling or transferring updates TinyDB, and resetResults then changes
 * the owned flag and lowers the header's owned count.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import developers.nicotom.nt21.R;

public class MyPlayersView extends View {

    boolean front = true;
    /**
     * True while a finger rests on a card cell; onDraw draws the selector on cardOn only while it
     * is set, and ACTION_UP opens the popup only if it is set.
     */
    boolean down = false;
    /**
     * cardOn is the index into results and owned of the touched cell; dragX and dragY hold the
     * last touch point.
     */
    int cardOn, dragX, dragY;
    PlayerSelectView playerSelectView;
    Paint paint = new Paint();
    List<Player> results = new ArrayList<>();
    /**
     * Parallel to results: owned.get(i) tells whether results.get(i) is in the club, so both lists
     * must keep the same size.
     */
    List<Boolean> owned = new ArrayList<>();
    Context mcontext;
    TinyDB tinyDB;
    MyPlayersHeaderView header;
    /**
     * numOfCards drives the measured height; height and width are the measure spec sizes, and each
     * card cell is width/5 by height/7.
     */
    int numOfCards, height, width, blue, white;


    public MyPlayersView(Context context) {
        super(context);
    }

    public MyPlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        Player.removeAllResources();
        Player.setResources(this);
        tinyDB = new TinyDB(mcontext);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        white = ContextCompat.getColor(mcontext, R.color.white);
    }


    /**
     * Coins paid for selling one copy are the rating times a multiplier chosen by exact cardType
     * string, with 122 for any type not listed; an 85-rated "fut20 gold nif" gives 85*8 = 680, and
     * an 85-rated unlisted type gives 10370.
     */
    private int quickSellPrice(Player player){
        if(player.cardType.equals("fut20 gold nif")){
            return player.rating * 8;
        }else if(player.cardType.equals("fut20 gold non-rare nif")){
            return player.rating * 4;
        }else if(player.cardType.equals("fut20 gold prime-icon-moments") || player.cardType.equals("fut20 gold icon")){
            return player.rating * 750;
        }else if(player.cardType.equals("fut20 gold toty")){
            return player.rating * 800;
        }else{
            return player.rating * 122;
        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        paint.setTextSize(height/55);
        // Card i sits in column i%5 and row i/5; i = 7 is drawn at x = 2*width/5, y = height/7.
        for(int i=0; i<results.size(); i++) {
            if (owned.get(i)) {
                // The club map, from player id to copies held, is read from TinyDB again for each
                // owned card, so counts reflect sales made since the last draw.
                HashMap<Integer, Integer> potentialPlayers = tinyDB.getMyClubPlayers();
                results.get(i).drawSmallCard(mcontext, canvas, front, width / 5, height / 7, (i % 5) * width / 5, (i / 5) * height / 7, true);
                int num = potentialPlayers.get(results.get(i).id);
                // Only duplicates get a badge: a blue circle near the cell's top right, with the
                // white count centred on it by subtracting half its measured width.
                if(num>1) {
                    paint.setColor(blue);
                    canvas.drawCircle((i % 5) * width / 5 + width*85/500, (i / 5) * height / 7 + height / 70, width*12/500, paint);

                    paint.setColor(white);
                    canvas.drawText(String.valueOf(num), (i % 5) * width / 5 + width*85/500 - paint.measureText(String.valueOf(num))/2, (i / 5) * height / 7 + height / 48, paint);
                }
            } else {
                results.get(i).drawSmallUnownedCard(mcontext, canvas, width / 5, height / 7, (i % 5) * width / 5, (i / 5) * height / 7, true);
            }
            if (down && cardOn == i) {
                Player.drawSmallSelector(canvas, width / 5, height / 7, (i % 5) * width / 5, (i / 5) * height / 7);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Each row is height/7 tall, so the spec height is kept until more than seven rows are
        // needed; 12 cards give (12+4)/5 = 3 rows and keep height, while 40 cards give 8 rows and
        // 8/7 of height.
        setMeasuredDimension(width, Math.max(height, height * ((numOfCards + 4) / 5) / 7)); // rows of five cards, rounded up
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        dragX = (int) event.getX();
        dragY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for(int i=0; i<results.size(); i++){
                    // The comparisons are strict, so a touch exactly on a cell border selects
                    // nothing.
                    if((dragX> (i%5) * width / 5) && (dragX< (i%5+1) * width / 5) && (dragY> (i/5) * height / 7) && (dragY< (i/5+1) * height / 7)) {
                        cardOn = i;
                        down = true;
                        invalidate();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for(int i=0; i<results.size(); i++){
                    if((dragX> (i%5) * width / 5) && (dragX< (i%5+1) * width / 5) && (dragY> (i/5) * height / 7) && (dragY< (i/5+1) * height / 7)) {
                        // Redraw only when the finger crosses into another cell; returning here
                        // skips the reset below.
                        if(cardOn!=i) {
                            cardOn = i;
                            down = true;
                            invalidate();
                        }
                        return true;
                    }
                }
                // The finger is outside every cell, so clearing down hides the selector and the
                // next ACTION_UP opens nothing.
                down = false;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if(down) {
                    playerSelectView.setPlayer(results.get(cardOn));
                    playerSelectView.setVisibility(View.VISIBLE);
                    if(owned.get(cardOn)){
                        // The listeners read the field cardOn when tapped, not when created, so
                        // they act on the card most recently selected by a touch.
                        playerSelectView.setListener(7, "Sell", "coin", view -> {
                            // Selling goes ahead only if the club still holds the id; it then
                            // removes one copy and credits quickSellPrice for that player.
                            if(tinyDB.getMyClubPlayers().containsKey((results.get(cardOn).id))){
                                tinyDB.removePlayer(results.get(cardOn).id);
                                tinyDB.addCoins(quickSellPrice(results.get(cardOn)));
                                if(!tinyDB.getMyClubPlayers().containsKey((results.get(cardOn).id))) { //removing it if it was the last one left
                                    resetResults(cardOn, false);
                                    playerSelectView.setVisibility(INVISIBLE);
                                }else{
                                    playerSelectView.setNumber();
                                    resetResults(cardOn, true);
                                }
                            }
                        });
                        playerSelectView.setListener(4, "Transfer List", "transfer", view -> {
                            // The transfer list takes at most 30 entries; at 30 or more, the add
                            // is refused with a toast.
                            if(tinyDB.getTransferListSize() < 30) {
                                tinyDB.addToTransferList(results.get(cardOn).id, 0);
                                // The club map is checked after the add to decide whether copies
                                // remain; if they do, the popup stays open with a refreshed
                                // number.
                                if(!tinyDB.getMyClubPlayers().containsKey((results.get(cardOn).id))) { //removing it if it was the last one left
                                    resetResults(cardOn, false);
                                    playerSelectView.setVisibility(INVISIBLE);
                                }else{
                                    resetResults(cardOn, true);
                                    playerSelectView.setNumber();
                                }
                            }else{
                                Toast.makeText(mcontext, "YOUR TRANSFER LIST IS FULL", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        playerSelectView.setListener(4, "Search Market", "search", view -> {
                            Intent marketIntent = new Intent(mcontext, MarketSearchResults.class);
                            marketIntent.putExtra("player", results.get(cardOn).id);
                            mcontext.startActivity(marketIntent);
                            playerSelectView.setVisibility(INVISIBLE);
                        });
                        // Slot 7 gets the Sell action only for owned cards; its label is nulled
                        // here for unowned ones.
                        playerSelectView.texts[7]=null;
                    }
                }
                // Every release ends the selection, whether or not the popup opened.
                down=false;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                down=false;
                invalidate();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The parameter cardOn shadows the field; bool becomes the new owned flag, and only a change
     * to unowned lowers and redraws the header's count.
     */
    void resetResults(int cardOn, boolean bool){
        owned.set(cardOn, bool);
        if(!bool){
            header.numOwned--;
            header.invalidate();
        }
        invalidate();
    }
}
