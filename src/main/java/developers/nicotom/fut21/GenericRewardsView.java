/*
 * Draws a row of rewards (coins, points, a pack, XP and a player card) across a filled strip and
 * centres whichever of them are set. Callers fill the package-visible fields, or call
 * setPlayerReward for a card, before the view draws. onDraw counts the set items, works out the
 * first centre from that count and places each later item one slot further right in a fixed order.
 * All sizes come from onMeasure, so drawing relies on a measure pass having run first.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class GenericRewardsView extends View {

    int mwidth, mheight;
    Paint paint = new Paint();
    Context mcontext;
    PlayerDatabase playerdb;

    // kleuren
    int white;
    int white2;
    int white3;
    int white4;
    int black;
    int gray;
    int blue;
    int pink;

    String playerId;
    String coins;
    String xp;

    String NTpoints;
    PackStoreActivity.Pack pack;
    Player reward;


    /**
     * Only this constructor loads the colours, font, player database and shared player and pack
     * resources; the one-argument constructor leaves them unset.
     */
    public GenericRewardsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mcontext = context;

        white = ContextCompat.getColor(context, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
        white3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
        white4 = ContextCompat.getColor(mcontext, R.color.packOffWhite);


        black = ContextCompat.getColor(mcontext, R.color.black);

        gray = ContextCompat.getColor(mcontext, R.color.darkblue21);
        blue = ContextCompat.getColor(mcontext, R.color.lightblue21);

        pink = ContextCompat.getColor(mcontext, R.color.popuppink);

        playerdb = MyApplication.get21PlayersDb();

        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);

        Player.setResources(this);
        PackStoreActivity.Pack.setHashmap(mcontext);

    }

    public GenericRewardsView(Context context) {
        super(context);
    }


    /**
     * Parses the ID and loads the player from the database straight away, so a non-numeric ID
     * throws NumberFormatException.
     */
    public void setPlayerReward(String playerId){
        this.playerId = playerId;
        reward = new Player(playerdb.playerDao().findByID(Integer.parseInt(this.playerId)));
    }

     @Override
    protected void onDraw(Canvas canvas) {

        int alotment = 0; // how many items must get a space in the view

        paint.setColor(gray);
        canvas.drawRect(0, 0, mwidth, mheight, paint);

        paint.setTextSize(mwidth / 20);



       if(xp != null){
           alotment ++;
       }

        if(pack != null){
            alotment ++;
        }

        if(coins != null){
            alotment++;
        }

        if(playerId != null){
            alotment++;
        }

        if(NTpoints != null){
            alotment++;
        }



        paint.setColor(white);
        // The first centre moves right as fewer items are set. With mwidth 800, one item gives 100
        // + 200*3/2 = 400, the middle. Two items give 100 + 200*2/3 = 233, and the second then
        // sits at 233 + 333 = 566.
        int startLocationX = mwidth/8 + (mwidth/4*(4-alotment)/(alotment+1));
        int slots = 0;


if (coins != null) {
            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
            d.setBounds(startLocationX - mwidth/12, mheight/2 - mwidth/12, startLocationX + mwidth/12, mheight/2 + mwidth/12);
            d.draw(canvas);
            canvas.drawText(coinString(coins), startLocationX - paint.measureText(coinString(coins))/2, mheight*7/8, paint);
            slots ++;

        }
 if (NTpoints != null) {

     Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
     // Each slot's centre is (startLocationX + mwidth/8) * slots + startLocationX, so items appear
     // in the order coins, points, pack, XP, card, skipping any that are unset.
     d.setBounds((startLocationX + mwidth/8) * slots + startLocationX - mwidth/12, mheight/2 - mwidth/12, (startLocationX + mwidth/8) * slots + startLocationX + mwidth/12, mheight/2 + mwidth/12);
     d.draw(canvas);
     canvas.drawText(coinString(NTpoints), (startLocationX + mwidth/8) * slots + startLocationX - paint.measureText(coinString(NTpoints))/2, mheight*7/8, paint);
     slots ++;

 }

 if (pack != null){
            Drawable d = ContextCompat.getDrawable(mcontext, pack.drawable_2);
            // Pack art is taller than it is wide: half-height 7*mwidth/54 against half-width
            // mwidth/12, for example 70 by 45 at mwidth 540.
            d.setBounds((startLocationX + mwidth/8) * slots + startLocationX - mwidth/12, mheight/2 - (7 * mwidth/54), (startLocationX + mwidth/8) * slots + startLocationX + mwidth/12, mheight/2 + (7 * mwidth/54));
            d.draw(canvas);
            // This smaller size is never reset, so the XP and card labels drawn after a pack also
            // use mwidth/27.
            paint.setTextSize(mwidth/27);
            canvas.drawText(pack.name, (startLocationX + mwidth/8) * slots + startLocationX - paint.measureText(pack.name)/2, mheight*7/8, paint);
            slots ++;

        }
        if(xp != null) {
            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.xp_image);
            d.setBounds((startLocationX + mwidth/8) * slots + startLocationX - mwidth/12, mheight/2 - mwidth/12, (startLocationX + mwidth/8) * slots + startLocationX + mwidth/12, mheight/2 + mwidth/12);
            d.draw(canvas);
            canvas.drawText(coinString(xp), (startLocationX + mwidth/8) * slots + startLocationX - paint.measureText(coinString(xp))/2, mheight*7/8, paint);
            slots ++;

        }

        if (reward != null)
        {
            // The card is mwidth/4 wide with its left edge mwidth/8 before the slot centre, so it
            // sits centred like the icons. It is drawn when reward is set, while the count above
            // uses playerId, and setPlayerReward sets both.
            reward.drawSmallCard(mcontext, canvas, true, mwidth/4, mheight, (startLocationX + mwidth/8) * slots + startLocationX - (mwidth/8), 0, true);
            canvas.drawText(reward.cardName.toUpperCase(), (startLocationX + mwidth/8) * slots + startLocationX - paint.measureText(reward.cardName.toUpperCase())/2, mheight*7/8, paint);
        }


    }

    /**
     * Formats by putting a comma every three digits from the right: 1234567 splits into 1234 and
     * 567, then 1234 into 1 and 234, giving 1,234,567.
     */
    String coinString(int amount) {

        String coins = String.valueOf(amount);

        if (coins.length() < 4) {
            return coins;
        } else {
            String big = coins.substring(0, coins.length() - 3);
            String small = coins.substring(coins.length() - 3);
            return coinString(big) + "," + small;
        }
    }
    String coinString(String coins) {

       if (coins.length() < 4) {
            return coins;
        } else {
            String big = coins.substring(0, coins.length() - 3);
            String small = coins.substring(coins.length() - 3);
            return coinString(big) + "," + small;
        }
    }

     @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The raw spec sizes are kept whatever the measure mode, and onDraw uses them for all of
        // its layout arithmetic.
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
