/*
 * Shows the players from an opened pack and lets the user keep, transfer-list or quick-sell them
 * one at a time or all at once. The activity reads pack ids from the intent and splits them into
 * new and duplicate cards by checking the club map. It then hands both lists to ContentsView and
 * wires the views to each other by reference, because they are built from the layout rather than
 * passed in. The keep and sell bars forward taps to ContentsView, which changes the shared lists
 * and the selection, writes to TinyDB and refreshes the header view. Leaving the screen gives any
 * remaining players to the club.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import developers.nicotom.nt21.R;

/**
 * Holds the pack lists and the four views. Each view reaches the others through fields set in
 * onCreate, so those fields must be assigned before any touch arrives.
 */
public class PackContentsActivity extends AppCompatActivity {
    /**
     * The same list objects are handed to ContentsView, so removals made there are visible here
     * too.
     */
    ArrayList<Player> packContentsNew = new ArrayList<>();
    ArrayList<Player> packContentsDuplicate = new ArrayList<>();
    ContentsBackingView backingView;
    KeepItemsView keepBar;
    SellItemsView sellBar;
    ContentsView contentsView;
    /**
     * Map of owned player ids, read from either the current or the retro club depending on the
     * pack.
     */
    HashMap<Integer, Integer> myPlayers;
    TinyDB tinyDB;
    PlayerDatabase pd;

    /**
     * Any players still on screen are added to the club when the activity is torn down; the
     * playersGiven flag in keepAll stops a second grant.
     */
    @Override
    protected void onDestroy() {
        contentsView.keepAll();
        super.onDestroy();
    }

    /**
     * Gives the remaining players to the club, then runs the euro unlock check so that keeping the
     * whole pack by leaving can unlock a card.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        contentsView.keepAll();
        keepBar.checkEuroCards();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_contents);
        TextView tv = findViewById(R.id.title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        tv.setTypeface(typeface);
        contentsView = findViewById(R.id.packcontentsView);
        keepBar = findViewById(R.id.keepView);
        sellBar = findViewById(R.id.sellView);
        backingView = findViewById(R.id.backingView);
        keepBar.backingView = backingView;
        keepBar.contentsView = contentsView;
        sellBar.backingView = backingView;
        sellBar.contentsView = contentsView;
        contentsView.sellItemsView = sellBar;
        contentsView.backingView = backingView;
        // Player's static resources are cleared and set up again with contentsView before any
        // Player is built below.
        tinyDB = new TinyDB(this);
        Player.removeAllResources();
        Player.setResources(contentsView);


        // Builds a custom toast announcing the pack XP, with a rounded background in the toast
        // colour.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(50);
        gd.setColor(getResources().getColor(R.color.toastcolor));

        TextView text = layout.findViewById(R.id.text);
        text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font19.otf"));
        text.setText("+150 ");
        // The XP is granted once per pack, not again when the screen is recreated.
        if (savedInstanceState == null) tinyDB.addXP(150);
        layout.setBackground(gd);

        Toast toast = new Toast(MyApplication.getContext());
        toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 30, 30);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();


        // The intent must carry a non-empty "packContents" list; the first id decides which
        // database the whole pack is read from.
        ArrayList<Integer> packIntegers = getIntent().getIntegerArrayListExtra("packContents");
        // IDs below 37261 come from the retro player database
        boolean retro;
        if (packIntegers.get(0) < 37261)
            retro = true;
        else
            retro = false;
        keepBar.retro = retro;
        sellBar.retro = retro;

        // Retro packs use the retro database and retro club map, so a duplicate is only judged
        // against cards of the same kind.
        if (!retro) {
            pd = MyApplication.get21PlayersDb();
            myPlayers = tinyDB.getMyClubPlayers();
        } else {
            pd = MyApplication.getRetroPlayersDb();
            myPlayers = tinyDB.getMyClubPlayersRetro();
        }
        // Ids already in the club go to the duplicate list and the rest to the new list, keeping
        // pack order within each list.
        for (int i : packIntegers) {
            if (myPlayers.containsKey(i)) {
                packContentsDuplicate.add(new Player(pd.playerDao().findByID(i)));
            } else {
                packContentsNew.add(new Player(pd.playerDao().findByID(i)));
            }
        }
        // The lists must be set before the view is measured or drawn, since onMeasure and onDraw
        // read their sizes.
        contentsView.setPlayerLists(packContentsNew, packContentsDuplicate);


        backingView.setNumOfItems(packContentsNew.size() + packContentsDuplicate.size());
        // The header starts on the first card shown, which is the first new card or, if every card
        // is a duplicate, the first duplicate.
        backingView.setName(packContentsNew.size() > 0 ? packContentsNew.get(0).cardName : packContentsDuplicate.get(0).cardName);
        contentsView.requestLayout();
        contentsView.invalidate();
    }

    /**
     * Draws the pack's cards in one row, new cards first and then duplicates behind a "dupe" bar.
     * It tracks the selected card and applies keep, transfer and sell actions to it. playerOn is a
     * single index across both lists: values below packContentsNew.size() point into the new list,
     * and larger values point into the duplicate list at playerOn minus that size.
     */
    public static class ContentsView extends BasicView {
        ArrayList<Player> packContentsNew;
        ArrayList<Player> packContentsDuplicate;
        SellItemsView sellItemsView;
        ContentsBackingView backingView;
        int width;
        /**
         * Index of the selected card across both lists, as described for the class.
         */
        int playerOn = 0;
        /**
         * Set once the players have been given to the club or sold, so keepAll does not add them
         * again.
         */
        boolean playersGiven = false;
        TinyDB tinyDB;

        public ContentsView(Context context) {
            super(context);
        }

        public ContentsView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            tinyDB = new TinyDB(mcontext);
        }

        /**
         * Returns true for a null player as well as for the euro card type, so a missing player is
         * also kept off the transfer list.
         */
        public boolean checkIfEuroPlayer(Player thisP) {
            if (thisP == null)
                return true;
            return thisP.cardType.equals("fut21 gold euro2020");
        }

        /**
         * Adds the selected player to the club and removes it from its list. Example: with 2 new
         * and 1 duplicate and playerOn 2, the duplicate is removed, leaving 2 cards, so playerOn
         * drops to 1 and the header shows the second new card.
         */
        public void keepPlayer() {
            if (playerOn < packContentsNew.size()) {
                tinyDB.putPlayer(packContentsNew.get(playerOn).id);
                packContentsNew.remove(playerOn);
            } else {
                tinyDB.putPlayer(packContentsDuplicate.get(playerOn - packContentsNew.size()).id);
                packContentsDuplicate.remove(playerOn - packContentsNew.size());
            }
            // If the last card was removed, the selection moves back one so it stays inside the
            // combined range.
            if (playerOn > (packContentsNew.size() + packContentsDuplicate.size() - 1))
                playerOn--;
            // Closes the screen once the last card is gone; otherwise the header count and name
            // follow the new selection.
            if (packContentsNew.size() + packContentsDuplicate.size() < 1) {
                ((Activity) mcontext).finish();
            } else {
                backingView.setNumOfItems(backingView.numOfItems - 1);
                backingView.setName(playerOn < packContentsNew.size() ? packContentsNew.get(playerOn).cardName : packContentsDuplicate.get(playerOn - packContentsNew.size()).cardName);
                requestLayout();
                invalidate();
            }
        }

        /**
         * Same flow as keepPlayer, but the player is also placed on the transfer list. Nothing
         * changes when the lists are full or the card is a euro item.
         */
        public void transferListPlayer() {
            // The cap of 30 covers the selling, sold and transfer lists together.
            if (tinyDB.getSellingList().size() + tinyDB.getSoldList().size() + tinyDB.getTransferList().size() < 30) {
                if (playerOn < packContentsNew.size()) {
                    Player thisP = packContentsNew.get(playerOn);

                    // Returns before anything is written, so a blocked euro card stays in the
                    // pack.
                    if (checkIfEuroPlayer(thisP)) {
                        Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The player is added to the club first and then listed with a value of 0.
                    tinyDB.putPlayer(thisP.id);
                    tinyDB.addToTransferList(thisP.id, 0);
                    packContentsNew.remove(playerOn);
                } else {
                    Player thisP = packContentsDuplicate.get(playerOn - packContentsNew.size());
                    if (checkIfEuroPlayer(thisP)) {
                        Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tinyDB.putPlayer(thisP.id);
                    tinyDB.addToTransferList(thisP.id, 0);
                    packContentsDuplicate.remove(playerOn - packContentsNew.size());
                }
                if (playerOn > (packContentsNew.size() + packContentsDuplicate.size() - 1))
                    playerOn--;
                if (packContentsNew.size() + packContentsDuplicate.size() < 1) {
                    ((Activity) mcontext).finish();
                } else {
                    backingView.setNumOfItems(backingView.numOfItems - 1);
                    backingView.setName(playerOn < packContentsNew.size() ? packContentsNew.get(playerOn).cardName : packContentsDuplicate.get(playerOn - packContentsNew.size()).cardName);
                    requestLayout();
                    invalidate();
                }
            } else {
                invalidate();
                Toast.makeText(mcontext, getContext().getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Gives every player still in either list to the club once, then always finishes the
         * activity. Players already kept, listed or sold were removed from the lists, so they are
         * not granted again.
         */
        public void keepAll() {
            if (!playersGiven) {
                for (Player p : packContentsNew) {
                    tinyDB.putPlayer(p.id);
                }
                for (Player p : packContentsDuplicate) {
                    tinyDB.putPlayer(p.id);
                }
                playersGiven = true;
            }
            ((Activity) mcontext).finish();
        }

        /**
         * Adds the selected player's quick-sell price to the coins and removes the card, with no
         * club entry; the selection and finish rules are the same as in keepPlayer.
         */
        public void sellPlayer() {
            if (playerOn < packContentsNew.size()) {
                tinyDB.addCoins(ListsAndArrays.quickSellPrice(packContentsNew.get(playerOn)));
                packContentsNew.remove(playerOn);
            } else {
                tinyDB.addCoins(ListsAndArrays.quickSellPrice(packContentsDuplicate.get(playerOn - packContentsNew.size())));
                packContentsDuplicate.remove(playerOn - packContentsNew.size());
            }
            if (playerOn > (packContentsNew.size() + packContentsDuplicate.size() - 1))
                playerOn--;
            if (packContentsNew.size() + packContentsDuplicate.size() < 1) {
                ((Activity) mcontext).finish();
            } else {
                backingView.setNumOfItems(backingView.numOfItems - 1);
                backingView.setName(playerOn < packContentsNew.size() ? packContentsNew.get(playerOn).cardName : packContentsDuplicate.get(playerOn - packContentsNew.size()).cardName);
                requestLayout();
                invalidate();
            }
        }

        /**
         * Adds the quick-sell price of every remaining card.
         */
        public void sellAll() {
            for (Player p : packContentsNew) {
                tinyDB.addCoins(ListsAndArrays.quickSellPrice(p));
            }
            for (Player p : packContentsDuplicate) {
                tinyDB.addCoins(ListsAndArrays.quickSellPrice(p));
            }
            // Setting the flag stops the keepAll in onDestroy from also adding the sold players to
            // the club.
            playersGiven = true;
            ((Activity) mcontext).finish();
        }


        /**
         * mwidth keeps the width offered by the parent, and card sizes in onDraw are based on it,
         * while the measured width grows with the number of cards. Example: with mwidth 1080 and
         * 10 new cards, 1080*5*10/36 + 1080/12 = 1500 + 90 = 1590, which is wider than 1080 and so
         * is used.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            // One card step is mwidth*5/36, and duplicates add mwidth*5/148 for the gap before
            // them; few cards fall back to the full width.
            if (packContentsDuplicate.size() == 0)
                width = Math.max(mwidth * 5 * packContentsNew.size() / 36 + mwidth / 12, mwidth);
            else
                width = Math.max(mwidth * 5 * (packContentsNew.size() + packContentsDuplicate.size()) / 36 + mwidth * 5 / 148 + mwidth / 12, mwidth);
            setMeasuredDimension(width, mheight);
        }

        /**
         * Cards are mwidth/6 wide but placed every cardWidth - cardWidthPadding, so they overlap.
         * Example: with mwidth 1080 a card is 180 wide and the step is 150.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            int cardWidth = mwidth / 6;
            int cardWidthPadding = cardWidth / 6;
            for (int i = 0; i < packContentsNew.size(); i++) {
                packContentsNew.get(i).drawBigCard(mcontext, canvas, true, mwidth / 6, mheight * 4 / 5, mwidth / 24 - cardWidthPadding / 2 + i * (cardWidth - cardWidthPadding), mheight / 5);
            }
            for (int i = 0; i < packContentsDuplicate.size(); i++) {
                // The dupe bar is drawn before the first duplicate card, so that card is painted
                // on top of it.
                if (i == 0) {
                    paint.setColor(gray0);
                    canvas.drawRect(mwidth / 24 + packContentsNew.size() * (cardWidth - cardWidthPadding), mheight * 11 / 50, mwidth / 24 + mwidth / 18 + packContentsNew.size() * (cardWidth - cardWidthPadding), mheight * 49 / 50, paint);
                    paint.setTextSize(mheight / 12);
                    paint.setColor(white);
                    canvas.save();
                    // After rotating by -90 a point (x, y) lands at screen (y, -x). The text
                    // therefore reads upward, centred at 30/50 of the height, which is the middle
                    // of the bar running from 11/50 to 49/50.
                    canvas.rotate(-90);
                    canvas.drawText(mcontext.getString(R.string.dupe), -mheight * 30 / 50 - paint.measureText(mcontext.getString(R.string.dupe)) / 2, mwidth / 24 + mwidth / 36 + packContentsNew.size() * (cardWidth - cardWidthPadding), paint);
                    canvas.restore();
                }
                // Duplicates continue the same step after the new cards, shifted right by
                // mwidth*5/148. Example: with mwidth 1080 the shift is 36.
                packContentsDuplicate.get(i).drawBigCard(mcontext, canvas, true, mwidth / 6, mheight * 4 / 5, mwidth * 5 / 148 + mwidth / 24 - cardWidthPadding / 2 + (packContentsNew.size() + i) * (cardWidth - cardWidthPadding), mheight / 5);
            }
            // The selector takes the same x as the selected card, adding the duplicate shift when
            // the selection is in the duplicate list.
            if (playerOn < packContentsNew.size())
                Player.drawBigSelector(canvas, mwidth / 6, mheight * 4 / 5, mwidth / 24 - cardWidthPadding / 2 + playerOn * (cardWidth - cardWidthPadding), mheight / 5);
            else
                Player.drawBigSelector(canvas, mwidth / 6, mheight * 4 / 5, mwidth / 24 - cardWidthPadding / 2 + mwidth * 5 / 148 + playerOn * (cardWidth - cardWidthPadding), mheight / 5);
        }

        /**
         * A press selects the card under the finger, and a drag along the bottom fifth moves the
         * selection. Each match updates the header name and consumes the event; other events go to
         * the base class.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int xThis = (int) e.getX();
            int yThis = (int) e.getY();
            int cardWidth = mwidth / 6;
            int cardWidthPadding = cardWidth / 6;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // Presses above the cards, in the top fifth, are not handled.
                if (yThis < mheight / 5)
                    return false;
                for (int i = 0; i < packContentsNew.size(); i++) {
                    if (xThis > mwidth / 24 + i * (cardWidth - cardWidthPadding) && xThis < mwidth / 24 + (i + 1) * (cardWidth - cardWidthPadding)) {
                        playerOn = i;
                        invalidate();
                        backingView.setName(packContentsNew.get(i).cardName);
                        return true;
                    }
                }
                // Duplicate hit ranges use the combined index i, offset by the duplicate shift.
                // Example: with mwidth 1080 and 2 new cards, duplicate index 2 spans 381 to 531.
                for (int i = packContentsNew.size(); i < packContentsNew.size() + packContentsDuplicate.size(); i++) {
                    if (xThis > mwidth * 5 / 148 + mwidth / 24 + i * (cardWidth - cardWidthPadding) && xThis < mwidth * 5 / 148 + mwidth / 24 + (i + 1) * (cardWidth - cardWidthPadding)) {
                        playerOn = i;
                        invalidate();
                        backingView.setName(packContentsDuplicate.get(i - packContentsNew.size()).cardName);
                        return true;
                    }
                }
            }
            // Drag selection only works in the bottom fifth and skips the card already selected,
            // so the view does not redraw while the finger stays on one card.
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (yThis < mheight * 4 / 5)
                    return false;
                for (int i = 0; i < packContentsNew.size(); i++) {
                    if (playerOn != i)
                        if (xThis > mwidth / 24 - cardWidthPadding / 2 + i * (cardWidth - cardWidthPadding) && xThis < mwidth / 24 - cardWidthPadding / 2 + (i + 1) * (cardWidth - cardWidthPadding)) {
                            playerOn = i;
                            invalidate();
                            backingView.setName(packContentsNew.get(i).cardName);
                            return true;
                        }
                }
                for (int i = packContentsNew.size(); i < packContentsNew.size() + packContentsDuplicate.size(); i++) {
                    if (playerOn != i)
                        if (xThis > mwidth * 5 / 148 + mwidth / 24 - cardWidthPadding / 2 + i * (cardWidth - cardWidthPadding) && xThis < mwidth * 5 / 148 + mwidth / 24 - cardWidthPadding / 2 + (i + 1) * (cardWidth - cardWidthPadding)) {
                            playerOn = i;
                            invalidate();
                            backingView.setName(packContentsDuplicate.get(i - packContentsNew.size()).cardName);
                            return true;
                        }
                }
            }
            return super.onTouchEvent(e);
        }

        /**
         * Stores the lists by reference, not as copies, so the activity and this view share them.
         */
        public void setPlayerLists(ArrayList<Player> New, ArrayList<Player> Duplicates) {
            packContentsNew = New;
            packContentsDuplicate = Duplicates;
        }
    }

    /**
     * A bar of three buttons in thirds: keep the selected card, transfer-list it, and keep all.
     * The downs array records which third is pressed and is drawn pink; an action runs on release.
     */
    public static class KeepItemsView extends BasicView {
        ContentsBackingView backingView;
        ContentsView contentsView;
        boolean[] downs = new boolean[]{false, false, false};
        boolean retro = false;
        TinyDB tinyDB;

        public KeepItemsView(Context context) {
            super(context);
        }

        public KeepItemsView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(blue0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(downs[0] ? pink : blue3);
            canvas.drawRect(mheight / 100, mheight / 100, mwidth / 3, mheight - mheight / 100, paint);
            paint.setColor(downs[1] ? pink : blue3);
            canvas.drawRect((mwidth / 3) + mheight / 100, mheight / 100, mwidth * 2 / 3, mheight - mheight / 100, paint);
            paint.setColor(downs[2] ? pink : blue3);
            canvas.drawRect(mwidth * 2 / 3 + mheight / 100, mheight / 100, mwidth - mheight / 100, mheight - mheight / 100, paint);
            paint.setColor(blue0);
            paint.setTextSize(mheight * 7 / 20);
            canvas.drawText(getContext().getString(R.string.KEEPITEM), mwidth / 100, mheight * 26 / 40, paint);
            canvas.drawText(getContext().getString(R.string.KEEPALLITEMS), mwidth * 2 / 3 + mwidth / 100, mheight * 26 / 40, paint);
            // Retro packs show the transfer label faded, matching the toast shown instead of
            // listing.
            if (retro)
                paint.setAlpha(100);
            canvas.drawText(getContext().getString(R.string.TRANSFERLISTITEM), mwidth / 3 + mwidth / 100, mheight * 26 / 40, paint);
            paint.setAlpha(255);
        }


        /**
         * Press and drag set the highlighted third, and release runs its action. A drag or release
         * outside the bar's height clears the highlight without acting.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int xThis = (int) e.getX();
            int yThis = (int) e.getY();
            // Once every card is gone, touches are used up and do nothing.
            if (contentsView.packContentsNew.size() + contentsView.packContentsDuplicate.size() < 1) {
                return true;
            }
            // A press exactly on a third's border matches no branch and returns false.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (xThis < mwidth / 3) {
                    downs[0] = true;
                    invalidate();
                    return true;
                } else if (xThis > mwidth / 3 && xThis < mwidth * 2 / 3) {
                    downs[1] = true;
                    invalidate();
                    return true;
                } else if (xThis > mwidth * 2 / 3) {
                    downs[2] = true;
                    invalidate();
                    return true;
                }
                return false;
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // Dragging out of the bar's height cancels the press.
                if (yThis < 0 || yThis > mheight) {
                    downs[0] = false;
                    downs[1] = false;
                    downs[2] = false;
                    invalidate();
                    return false;
                }
                if (xThis < mwidth / 3 && !downs[0]) {
                    downs[0] = true;
                    downs[1] = false;
                    downs[2] = false;
                    invalidate();
                    return true;
                }
                if (xThis > mwidth / 3 && xThis < mwidth * 2 / 3 && !downs[1]) {
                    downs[1] = true;
                    downs[0] = false;
                    downs[2] = false;
                    invalidate();
                    return true;
                }
                if (xThis > mwidth * 2 / 3 && !downs[2]) {
                    downs[2] = true;
                    downs[1] = false;
                    downs[0] = false;
                    invalidate();
                    return true;
                }
                return false;
            }
            // The action on release depends only on the highlighted third, not on where the finger
            // lifts horizontally.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (yThis < 0 || yThis > mheight) {
                    downs[0] = false;
                    downs[1] = false;
                    downs[2] = false;
                    invalidate();
                    return true;
                }
                // After a keep, the euro check runs in case this card completed a nation's set.
                if (downs[0]) {
                    downs[0] = false;
                    downs[1] = false;
                    downs[2] = false;
                    invalidate();
                    contentsView.keepPlayer();
                    checkEuroCards();
                    return true;
                } else if (downs[1]) {
                    downs[1] = false;
                    downs[2] = false;
                    if (retro)
                        Toast.makeText(mcontext, "YOU CANNOT TRANSFER RETRO CARDS", Toast.LENGTH_SHORT).show();
                    else
                        contentsView.transferListPlayer();
                    invalidate();
                    return true;
                } else if (downs[2]) {
                    downs[2] = false;
                    contentsView.keepAll();
                    checkEuroCards();
                    return true;
                }
                return true;
            }
            return true;
        }

        /**
         * For each of 24 nations, counts that nation's euro cards missing from the current club,
         * stopping at two. When exactly one is missing, it sets the nation's flag and unlocks the
         * matching entry of ListsAndArrays.euroStars through a toast. It always uses the current
         * database and club, whatever the retro flag.
         */
        public void checkEuroCards() {
            PlayerDatabase pd = MyApplication.get21PlayersDb();
            int[] nationInts = {48, 27, 50, 47, 13, 17, 7, 40, 34, 49, 4, 19, 14, 10, 42, 12, 45, 46, 37, 43, 23, 38, 18, 21};
            // The stored list must hold at least 24 entries, since set(i) is called for each
            // index.
            ArrayList<Boolean> euroBool = tinyDB.getEuroBooleans();
            HashMap<Integer, Integer> myClubPlayers = tinyDB.getMyClubPlayers();
            for (int i = 0; i < 24; i++) {
                List<PlayerEntity> cardsNationThis = pd.playerDao().findEuroCardsByNation(nationInts[i]);
                // count the nation's euro cards not yet in the club, stopping once more than one is found
                int counter = 0;
                for (PlayerEntity pe : cardsNationThis) {
                    if (myClubPlayers.containsKey(pe.id))
                        continue;
                    counter++;
                    if (counter > 1)
                        break;
                }
                // A count of 0 or 2 changes nothing; the flag is only set, never cleared, here.
                if (counter == 1) {
                    euroBool.set(i, true);
                    showPlayerToast(new Player(pd.playerDao().findByID(ListsAndArrays.euroStars[i])));
                }
            }
            // The flags are saved back under "euros" after all 24 nations are checked.
            tinyDB.putListBoolean("euros", euroBool);
        }

        /**
         * Shows a toast with the player's big card and name, and adds that player to the club as
         * it does so.
         */
        void showPlayerToast(Player frontPlayerThis) {
            TinyDB tinyDB = new TinyDB(getContext());
            LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.player_purchased_toast,
                    (ViewGroup) findViewById(R.id.player_purchased_toast_1));

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(50);
            gd.setColor(getResources().getColor(R.color.toastcolor));

            TextView text = layout.findViewById(R.id.text);
            text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            text.setText(frontPlayerThis.fullName + " UNLOCKED");

            PlayerViewBig someView = layout.findViewById(R.id.bigcard_purchased);
            someView.setPlayer(frontPlayerThis);

            layout.setBackground(gd);

            Toast toast = new Toast(MyApplication.getContext());
            tinyDB.putPlayer(frontPlayerThis.id);
            toast.setGravity(Gravity.BOTTOM, 30, 30);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * A bar split in halves: quick-sell the selected card or sell all. The press, drag and release
     * handling follows KeepItemsView.
     */
    public static class SellItemsView extends BasicView {
        ContentsView contentsView;
        boolean[] downs = new boolean[]{false, false};
        boolean retro = false;
        ContentsBackingView backingView;

        public SellItemsView(Context context) {
            super(context);
        }

        public SellItemsView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int xThis = (int) e.getX();
            int yThis = (int) e.getY();
            // Touches are ignored once the pack is empty.
            if (contentsView.packContentsNew.size() + contentsView.packContentsDuplicate.size() < 1) {
                return true;
            }
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (xThis < mwidth / 2) {
                    downs[0] = true;
                    invalidate();
                    return true;
                } else if (xThis > mwidth / 2) {
                    downs[1] = true;
                    invalidate();
                    return true;
                }
                return false;
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (yThis < 0 || yThis > mheight) {
                    downs[0] = false;
                    downs[1] = false;
                    invalidate();
                    return false;
                }
                if (xThis < mwidth / 2 && !downs[0]) {
                    downs[0] = true;
                    downs[1] = false;
                    invalidate();
                    return true;
                }
                if (xThis > mwidth / 2 && !downs[1]) {
                    downs[1] = true;
                    downs[0] = false;
                    invalidate();
                    return true;
                }
                return false;
            }
            // A release outside the bar's height clears the highlight without selling.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (yThis < 0 || yThis > mheight) {
                    downs[0] = false;
                    downs[1] = false;
                    invalidate();
                    return false;
                }
                if (downs[0]) {
                    downs[0] = false;
                    downs[1] = false;
                    invalidate();
                    contentsView.sellPlayer();
                    return true;
                } else if (downs[1]) {
                    downs[1] = false;
                    invalidate();
                    contentsView.sellAll();
                    return true;
                }
                return true;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(blue0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(downs[0] ? pink : blue3);
            canvas.drawRect(mheight / 100, mheight / 100, mwidth / 2, mheight - mheight / 100, paint);
            paint.setColor(downs[1] ? pink : blue3);
            canvas.drawRect((mwidth / 2) + mheight / 100, mheight / 100, mwidth - mheight / 100, mheight - mheight / 100, paint);
            paint.setColor(blue0);
            paint.setTextSize(mheight * 7 / 20);
            canvas.drawText(getContext().getString(R.string.SELLITEM), mwidth / 100, mheight * 25 / 40, paint);
            canvas.drawText(getContext().getString(R.string.SELLALLITEMS), mwidth / 2 + mwidth / 100, mheight * 25 / 40, paint);

        }
    }

    /**
     * Header above the cards showing the selected card's name and the count of cards left, updated
     * through the two setters, each of which triggers a redraw.
     */
    public static class ContentsBackingView extends BasicView {
        int numOfItems;
        String name;

        public ContentsBackingView(Context context) {
            super(context);
        }

        public ContentsBackingView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public void setNumOfItems(int num) {
            numOfItems = num;
            invalidate();
        }

        public void setName(String Name) {
            name = Name;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(blue0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(purple2);
            canvas.drawRect(mheight / 400, mheight / 400, mwidth - mheight / 400, mheight - mheight / 400, paint);
            Drawable flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
            // The purple multiply tint is applied for this draw only and is removed afterwards, so
            // it is not left on the drawable.
            flavour.setColorFilter(new PorterDuffColorFilter(purple, PorterDuff.Mode.MULTIPLY));
            flavour.setBounds(mwidth / 3, mheight - mwidth * 18 / 48, mwidth, mheight);
            flavour.draw(canvas);
            flavour.setColorFilter(null);
            paint.setColor(white);
            paint.setTextSize(mheight * 9 / 80);
            // The count text is right-aligned at 185/200 of the width. Example: with mwidth 1000
            // it ends at 925, just left of the icon.
            canvas.drawText(numOfItems + " " + mcontext.getString(R.string.items), mwidth * 185 / 200 - paint.measureText(numOfItems + " " + mcontext.getString(R.string.items)), mheight * 7 / 50, paint);
            Drawable icon = ContextCompat.getDrawable(mcontext, R.drawable.shield_white);
            icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mcontext, R.color.gold), PorterDuff.Mode.MULTIPLY));
            // The shield is centred at a tenth of the height and is mwidth*10/200 tall. Example:
            // with mwidth 1000 it spans x 935 to 985 and is 50 high.
            icon.setBounds(mwidth * 187 / 200, mheight * 10 / 100 - mwidth * 5 / 200, mwidth * 197 / 200,
                    (mheight * 10 / 100) + mwidth * 5 / 200);
            icon.draw(canvas);
            icon.setColorFilter(null);
            paint.setColor(blue1);
            paint.setTextSize(mheight * 8 / 50);
            // name must be set before the first draw; onCreate sets it right after building the
            // lists.
            canvas.drawText(name, mwidth / 70, mheight * 8 / 50, paint);
        }
    }
}
