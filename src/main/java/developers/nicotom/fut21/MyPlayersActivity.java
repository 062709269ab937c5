/*
 * Shows every card of one club in a scrolling grid, marks which ones the user owns, and lets the
 * user open a card to step through the grid, quick-sell it, put it on the transfer list, search
 * the market for it, or buy it with coins or points. onCreate queries the player database by the
 * club and year extras and fills MyPlayersView.results together with a parallel owned list, so
 * that index i in both lists refers to the same player. It then cross-links the grid, the header
 * and the purchase overlay, and wires the PlayerSelectView buttons. MyPlayersView draws the grid
 * and, when a touch is released over a card, opens PlayerSelectView with listeners chosen by
 * ownership. ConfirmPurchaseView draws the buy dialog over everything. Every action writes to
 * TinyDB first, then updates the owned flag at cardOn and the header's numOwned count, so these
 * three values must be kept in step.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import developers.nicotom.nt21.R;

public class MyPlayersActivity extends AppCompatActivity {

    Context mcontext;
    /**
     * Club id read from the "club" extra and used only as the query key passed to setResults.
     */
    int club = 0;
    /**
     * 21 selects the current-season database and owned map; any other value selects the retro
     * ones. It is also copied to the grid, which makes the same choice when drawing.
     */
    int year = 0;
    MyPlayersView myPlayers;
    PlayerDatabase db;
    SbcDatabase sbcDb;
    /**
     * Maps player id to the number of copies owned. It is read once in setResults, which only
     * checks its keys to build the owned flags.
     */
    HashMap<Integer, Integer> ownedPlayers;
    MyPlayersHeaderView mpheader;
    ConfirmPurchaseView confirmPurchase;
    TinyDB tinydb;
    String[] items;
    /**
     * Running tallies filled by setResults; their sum becomes both numOfCards and the header's
     * total. They start at zero per activity instance, and setResults adds to them without
     * clearing them first.
     */
    int owned = 0;
    int notowned = 0;
    Animation myAnim;
    Animation fadeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_players);

        mcontext = this;
        tinydb = new TinyDB(mcontext);
        sbcDb = MyApplication.getSbcDb();

        myAnim = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.fadeinfast_anim);
        fadeout = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.fadeoutfast);

        myPlayers = findViewById(R.id.myPlayersView);
        mpheader = findViewById(R.id.myPlayersHeaderView);
        confirmPurchase = findViewById(R.id.confirmView);
        // The overlay and the grid get direct references to each other and to the header, so that
        // a purchase can flip the grid's owned flag and raise the header count without going back
        // through the activity.
        confirmPurchase.myPlayers = myPlayers;
        confirmPurchase.mpheader = mpheader;

        myPlayers.header = mpheader;

        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle carrying "club".
        club = getIntent().getExtras().getInt("club");
        // Falls back to 21 when no year extra is present, so the current-season data is the
        // default.
        year = getIntent().getIntExtra("year", 21);
        myPlayers.year = year;
        // This runs after year and myPlayers.year are set because setResults reads year to pick
        // the database. It also assigns db, which the Buy Now listener needs later.
        setResults(club);

        // The detail panel exposes numbered button slots through setListener. Slots 0, 3, 1 and 6
        // are bound once here, while slots 7 and 4 are rebound for each shown card because they
        // depend on ownership.
        PlayerSelectView playerSelectView = findViewById(R.id.playerSelectView);

        playerSelectView.setListener(0, mcontext.getString(R.string.close), "close", view -> {
            playerSelectView.setVisibility(View.INVISIBLE);
            playerSelectView.invalidate();
        });

        // Four card types are refused as rewards: three by exact match and any type containing
        // "potm", so "fut21 gold potm" or any longer potm variant is blocked. Euro cards are
        // refused next, and only the remaining cards open the purchase overlay.
        playerSelectView.setListener(3, "Buy Now", "store_icon", view -> {
            if (playerSelectView.player.cardType.equals("fut21 gold premium")
                    || playerSelectView.player.cardType.contains("potm")
                    || playerSelectView.player.cardType.equals("fut21 gold moment")
                    || playerSelectView.player.cardType.equals("fut21 gold flashback")) {
                Toast.makeText(mcontext, "CANNOT PURCHASE SBC REWARD",
                        Toast.LENGTH_SHORT).show();
            } else if (checkIfEuroPlayer(playerSelectView.player)) {
                Toast.makeText(mcontext, "CANNOT PURCHASE EURO ITEMS",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The player handed to the overlay is rebuilt from the database entity looked up
                // by the shown card's id. It does not reuse the shown object, and the overlay
                // computes its prices from it.
                confirmPurchase.setPlayer(new Player((db.playerDao().findByID(playerSelectView.player.id))));
                confirmPurchase.setVisibility(View.VISIBLE);
            }
        });

        // Steps forward and wraps to the first card. With numOfCards 10, cardOn 9 becomes 10,
        // which is at least 10, so it resets to 0.
        playerSelectView.setListener(1, mcontext.getString(R.string.nextplayer), "arrowright", view -> {
            myPlayers.cardOn++;
            if (myPlayers.cardOn >= myPlayers.numOfCards) {
                myPlayers.cardOn = 0;
            }
            // setPlayer runs before num is read, so the branch below decides its buttons from the
            // newly shown card.
            playerSelectView.setPlayer(myPlayers.results.get(myPlayers.cardOn));


            // A positive num selects the owned-card buttons (sell, plus transfer for year 21).
            // Otherwise slot 7 is blanked and year 21 offers a market search instead.
            if (playerSelectView.num > 0) {
                playerSelectView.setListener(7, mcontext.getString(R.string.sell), "coin", view2 -> {
                    // Euro cards cannot be quick-sold. checkIfEuroPlayer also returns true for
                    // null, so a missing entry is refused here rather than dereferenced.
                    if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                        Toast.makeText(mcontext, "CANNOT SELL EURO ITEMS",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        // The map to check is picked by id rather than by year: ids below 37261
                        // are looked up in the retro owned map, and all other ids in the current
                        // one.
                        HashMap<Integer, Integer> list = tinydb.getMyClubPlayers();
                        if (playerSelectView.player.id < 37261) {
                            list = tinydb.getMyClubPlayersRetro();
                        }

                        // The sale goes ahead only if the id is in the chosen map, so a card that
                        // is not in the map does nothing here: no removal and no coins.
                        if (list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                            tinydb.removePlayer(myPlayers.results.get(myPlayers.cardOn).id);
                            tinydb.addCoins(ListsAndArrays.quickSellPrice(myPlayers.results.get(myPlayers.cardOn)));

                            // The map is read again after the removal because one removal may
                            // leave other copies. If the id is gone, the card greys out and the
                            // panel closes; if it remains, the card stays owned and setNumber
                            // refreshes the copy count shown.
                            list = tinydb.getMyClubPlayers();
                            if (playerSelectView.player.id < 37261) {
                                list = tinydb.getMyClubPlayersRetro();
                            }

                            if (!list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                                resetResults(myPlayers.cardOn, false);
                                playerSelectView.setVisibility(View.INVISIBLE);
                            } else {
                                resetResults(myPlayers.cardOn, true);
                                playerSelectView.setNumber();
                            }
                        }
                    }
                });

                // Transfer listing exists only for the current season, so retro cards get no slot
                // 4 listener in this branch.
                if (year == 21) {
                    playerSelectView.setListener(4, mcontext.getString(R.string.lc_transfer_list), "transfer", view26 -> {
                        if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                            Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The selling, sold and transfer lists share a combined cap of 30. For
                            // example, sizes 12, 5 and 12 sum to 29 and are allowed, while a sum
                            // of 30 shows the full-list toast.
                            if ((tinydb.getSellingList().size() +
                                    tinydb.getSoldList().size() +
                                    tinydb.getTransferList().size() < 30)) {
                                // After listing, only the current-season owned map is checked to
                                // decide whether any copy remains in the club.
                                tinydb.addToTransferList(myPlayers.results.get(myPlayers.cardOn).id, 0);
                                if (!tinydb.getMyClubPlayers().containsKey(
                                        myPlayers.results.get(myPlayers.cardOn).id)) {
                                    resetResults(myPlayers.cardOn, false);
                                    playerSelectView.setVisibility(View.INVISIBLE);
                                } else {
                                    resetResults(myPlayers.cardOn, true);
                                    playerSelectView.setNumber();
                                }
                            } else {
                                Toast.makeText(mcontext,
                                        mcontext.getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();
                            }
                        }


                    });
                }
            } else {
                if (year == 21) {
                    // Slot 7's text is cleared for cards that are not owned, so the sell label
                    // left from a previously shown owned card does not carry over.
                    playerSelectView.texts[7] = null;
                    playerSelectView.setListener(4, mcontext.getString(R.string.searchmarket), "search", view27 -> {
                        // A market search needs both a connection and a signed-in Firebase user;
                        // each failure shows its own toast and starts nothing.
                        if (Fut21HomeActivity.isOnline()) {
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                Intent intent = new Intent(this, MarketResultsActivity.class);
                                // MarketResultsActivity receives the card id under the "id" extra.
                                // The panel is hidden so that it is closed when the user returns.
                                intent.putExtra("id", myPlayers.results.get(myPlayers.cardOn).id);
                                startActivity(intent);
                                playerSelectView.setVisibility(View.INVISIBLE);
                            } else {
                                Toast.makeText(this,
                                        getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this,
                                    getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                        }

                    });
                } else {
                    playerSelectView.texts[7] = null;
                }
            }
            // Redraws the panel after its player and button slots have been replaced.
            playerSelectView.invalidate();
        });

        // Steps back and wraps to the last card. With numOfCards 10, cardOn 0 becomes -1 and is
        // set to 9.
        playerSelectView.setListener(6, mcontext.getString(R.string.lastplayer), "arrowleft", view -> {
            myPlayers.cardOn--;
            if (myPlayers.cardOn < 0) {
                myPlayers.cardOn = myPlayers.numOfCards - 1;
            }
            playerSelectView.setPlayer(myPlayers.results.get(myPlayers.cardOn));


            // Rebuilds slots 7 and 4 for the new card with the same ownership rules as the forward
            // button.
            if (playerSelectView.num > 0) {
                playerSelectView.setListener(7, mcontext.getString(R.string.sell), "coin", view2 -> {
                    if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                        Toast.makeText(mcontext, "CANNOT SELL EURO ITEMS",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        HashMap<Integer, Integer> list = tinydb.getMyClubPlayers();
                        // Ids below 37261 are checked against the retro map, the same id split
                        // used by the forward handler.
                        if (playerSelectView.player.id < 37261) {
                            list = tinydb.getMyClubPlayersRetro();
                        }

                        if (list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                            tinydb.removePlayer(myPlayers.results.get(myPlayers.cardOn).id);
                            tinydb.addCoins(ListsAndArrays.quickSellPrice(myPlayers.results.get(myPlayers.cardOn)));

                            list = tinydb.getMyClubPlayers();
                            if (playerSelectView.player.id < 37261) {
                                list = tinydb.getMyClubPlayersRetro();
                            }

                            // If the reread map no longer holds the id, the last copy was sold and
                            // the card turns unowned; otherwise setNumber shows the lower count.
                            if (!list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                                resetResults(myPlayers.cardOn, false);
                                playerSelectView.setVisibility(View.INVISIBLE);
                            } else {
                                resetResults(myPlayers.cardOn, true);
                                playerSelectView.setNumber();
                            }
                        }
                    }

                });

                if (year == 21) {
                    playerSelectView.setListener(4, mcontext.getString(R.string.lc_transfer_list), "transfer", view26 -> {
                        if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                            Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Shares the cap of 30 across the selling, sold and transfer lists.
                            if ((tinydb.getSellingList().size() +
                                    tinydb.getSoldList().size() +
                                    tinydb.getTransferList().size() < 30)) {
                                tinydb.addToTransferList(myPlayers.results.get(myPlayers.cardOn).id, 0);
                                if (!tinydb.getMyClubPlayers().containsKey(
                                        myPlayers.results.get(myPlayers.cardOn).id)) {
                                    resetResults(myPlayers.cardOn, false);
                                    playerSelectView.setVisibility(View.INVISIBLE);
                                } else {
                                    resetResults(myPlayers.cardOn, true);
                                    playerSelectView.setNumber();
                                }
                            } else {
                                Toast.makeText(mcontext,
                                        mcontext.getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            } else {
                if (year == 21) {
                    // Slot 7's label is cleared so that an unowned card shows no sell button text.
                    playerSelectView.texts[7] = null;
                    playerSelectView.setListener(4, mcontext.getString(R.string.searchmarket), "search", view27 -> {
                        if (Fut21HomeActivity.isOnline()) {
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                Intent intent = new Intent(this, MarketResultsActivity.class);
                                intent.putExtra("id", myPlayers.results.get(myPlayers.cardOn).id);
                                startActivity(intent);
                                playerSelectView.setVisibility(View.INVISIBLE);
                            } else {
                                Toast.makeText(this,
                                        getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this,
                                    getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                        }

                    });
                } else {
                    playerSelectView.texts[7] = null;
                }
            }
            playerSelectView.invalidate();
        });

        // The grid keeps this reference and uses it on touch-up to fill and show the panel.
        myPlayers.playerSelectView = playerSelectView;
    }

    /**
     * Sets the owned flag at one index and redraws. Only a false value lowers the header count; a
     * true value leaves it unchanged, so callers that add a newly owned card must raise numOwned
     * themselves.
     */
    void resetResults(int index, boolean yesOrNo) {
        myPlayers.owned.set(index, yesOrNo);

        if (!yesOrNo) {
            mpheader.numOwned--;
            mpheader.invalidate();
        }

        myPlayers.invalidate();
    }

    /**
     * A null player counts as a euro card, so every caller refuses the action instead of reading
     * cardType from null.
     */
    public boolean checkIfEuroPlayer(Player p) {
        if (p == null) {
            return true;
        }
        return p.cardType.equals("fut21 gold euro2020");
    }

    /**
     * Builds the grid contents for club c. It must run once, after year is set and before any
     * touch, because the results, owned flags and counts it fills are what every handler indexes
     * by cardOn.
     */
    void setResults(int c) {

        // Map from player id to a replacement position string, applied to each Player below so
        // that positions the user changed show in the grid.
        HashMap<Integer, String> changes = tinydb.getPositionChanges();

        if (year == 21) {
            db = MyApplication.get21PlayersDb();
        } else {
            db = MyApplication.getRetroPlayersDb();
        }

        ownedPlayers = tinydb.getMyClubPlayers();

        if (year != 21) {
            ownedPlayers = tinydb.getMyClubPlayersRetro();
        }

        // Rows are sorted with PlayerEntity.playerComparator before being added, so grid position
        // i, results index i and owned index i all refer to the same sorted entry.
        List<PlayerEntity> players = db.playerDao().findByClub(c, year);
        Collections.sort(players, PlayerEntity.playerComparator);

        for (PlayerEntity p: players) {

            // An entry is owned when its id is a key in the season's owned map; the copy count
            // stored as the value is not used here.
            if (ownedPlayers.containsKey(p.id)) {
                myPlayers.owned.add(true);
                owned++;
            } else {
                notowned++;
                myPlayers.owned.add(false);
            }

            // Each entity is wrapped in a new Player, so the position override below changes only
            // this in-memory copy.
            Player player = new Player(p);

            if (changes.containsKey(player.id)) {
                player.position = changes.get(player.id);
            }

            myPlayers.results.add(player);
        }
        // numOfCards drives the wrap-around in the next and previous handlers and the height
        // computed in onMeasure.
        myPlayers.numOfCards = owned + notowned;
        mpheader.numOwned = owned;
        mpheader.numOfPlayers = owned + notowned;
        mpheader.club = c;
        mpheader.year = year;
        // A layout pass is requested because the grid's measured height depends on numOfCards,
        // which has just changed.
        myPlayers.requestLayout();
        myPlayers.invalidate();
        mpheader.invalidate();

    }

    /**
     * Dimmed overlay with a white panel that shows the chosen card and two buttons, one to buy
     * with coins and one to buy with points. A successful buy writes to TinyDB, updates the grid
     * and header through the references set in onCreate, hides itself, and rebinds the detail
     * panel's sell and transfer slots.
     */
    public static class ConfirmPurchaseView extends BasicView {
        MyPlayersView myPlayers;
        MyPlayersHeaderView mpheader;
        /**
         * The player being bought. It is assigned by setPlayer before the overlay is made visible,
         * and onDraw dereferences it without a check.
         */
        Player p;
        /**
         * Press state of the coin and points buttons. A release buys only if it lands inside the
         * same button whose flag the earlier down event set.
         */
        boolean down1 = false;
        boolean down2 = false;
        /**
         * Placeholder prices; setPlayer replaces both before the overlay is shown.
         */
        int priceCoin = 100000;
        int pricePoints = 2000;
        TinyDB tinyDB;
        Drawable coin;
        Drawable point;
        Drawable flavour;

        /**
         * This constructor loads no drawables and no TinyDB. Only the two-argument constructor,
         * which is used when the view is inflated from XML, prepares what onDraw and onTouchEvent
         * use.
         */
        public ConfirmPurchaseView(Context context) {
            super(context);
        }

        public ConfirmPurchaseView(Context context, AttributeSet attr) {
            super(context, attr);
            Player.setResources(this);

            coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            point = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);
            flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
            // MULTIPLY tints the flavour image toward blue0 while keeping its shading.
            flavour.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));

            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Alpha 200 of 255 darkens the whole screen behind the panel, which spans the middle
            // half of the width and runs from 1/8 to 7/8 of the height.
            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            paint.setColor(white);
            canvas.drawRect(mwidth / 4,
                    mheight / 8,
                    mwidth * 3 / 4,
                    mheight * 7 / 8,
                    paint);

            // The image spans half the width and is mwidth*9/32 tall, with its bottom edge at 5/8
            // of the height. For mwidth 1600, that gives 800 by 450, a 16:9 box.
            flavour.setBounds(mwidth / 4,
                    mheight * 5 / 8 - mwidth * 9/32,
                    mwidth * 3 / 4,
                    mheight * 5 / 8);
            flavour.draw(canvas);

            // The filter is removed after the first draw, so later redraws show the image without
            // the blue tint.
            flavour.setColorFilter(null);

            // The gray strip covers 5/8 to 7/8 of the height and holds the two buy buttons.
            paint.setColor(gray0);
            canvas.drawRect(mwidth / 4,
                    mheight * 50/80,
                    mwidth * 3 / 4,
                    mheight * 70/80,
                    paint);

            p.drawBigCard(mcontext,
                    canvas,
                    true,
                    mwidth / 4,
                    mheight * 8 / 16,
                    mwidth * 3 /8,
                    mheight * 2 /16);

            // Coin button bounds run from 17/64 to 63/128 of the width, and the points button from
            // 65/128 to 47/64. For mwidth 1280, these are 340 to 630 and 650 to 940. onTouchEvent
            // tests the same fractions, so both places must change together.
            paint.setColor(down1 ? purple2 : blue2);
            canvas.drawRect(mwidth * 17/64,
                    mheight * 55/80,
                    mwidth * 63 / 128,
                    mheight * 65/80,
                    paint);

            paint.setColor(down2 ? purple2 : blue2);
            canvas.drawRect(mwidth * 65/128,
                    mheight * 55/80,
                    mwidth * 47 / 64,
                    mheight * 65/80,
                    paint);


            paint.setTextSize(mheight / 17);
            paint.setColor(white);

            canvas.drawText("BUY", mwidth * 35/128, mheight * 123/160,paint);
            // The price is right-aligned so that it ends at 62/128 of the width by subtracting its
            // measured width. The coin icon sits to its left, mheight*10/160 wide with a gap of
            // mheight*2/160; for mheight 800, that is a 50 px icon ending 10 px before the text.
            canvas.drawText(TransferListActivity.coinString(priceCoin), mwidth * 62/128 - paint.measureText(TransferListActivity.coinString(priceCoin)), mheight * 123/160,paint);
            coin.setBounds((int) (mwidth * 62/128 - paint.measureText(TransferListActivity.coinString(priceCoin)) - mheight * 12/160),
                            mheight * 115/160,
                    (int) (mwidth * 62/128 - paint.measureText(TransferListActivity.coinString(priceCoin)) - mheight * 2/160),
                    mheight * 125/160);
            coin.draw(canvas);

            canvas.drawText("BUY", mwidth * 66/128, mheight * 123/160,paint);
            // Same right-alignment as the coin price, ending at 93/128 of the width, with the
            // points icon placed to its left.
            canvas.drawText(TransferListActivity.coinString(pricePoints), mwidth * 93/128 - paint.measureText(TransferListActivity.coinString(pricePoints)), mheight * 123/160,paint);
            point.setBounds((int) (mwidth * 93/128 - paint.measureText(TransferListActivity.coinString(pricePoints)) - mheight * 12/160),
                    mheight * 115/160,
                    (int) (mwidth * 93/128 - paint.measureText(TransferListActivity.coinString(pricePoints)) - mheight * 2/160),
                    mheight * 125/160);
            point.draw(canvas);

            // Two crossing diagonals of a square mwidth/30 wide, inset mwidth/60 from the panel's
            // top-left corner, draw the close mark.
            paint.setStrokeWidth(mheight/70);
            paint.setColor(black);
            canvas.drawLine(mwidth / 4 + mwidth / 60,
                    mheight / 8 + mwidth / 60,
                    mwidth / 4 + mwidth / 60 + mwidth / 30,
                    mheight / 8 + mwidth / 60 + mwidth / 30,
                    paint);
            canvas.drawLine(mwidth / 4 + mwidth / 60,
                    mheight / 8 + mwidth / 60 + mwidth / 30,
                    mwidth / 4 + mwidth / 60 + mwidth / 30,
                    mheight / 8 + mwidth / 60,
                    paint);

        }

        /**
         * The coin price comes from ListsAndArrays.buyNowPrice, and the points price is that price
         * divided by 50 in integer arithmetic. For example, 125000 coins gives 2500 points, and
         * any price below 50 gives 0 points.
         */
        void setPlayer(Player player) {
            p = player;
            priceCoin = ListsAndArrays.buyNowPrice(player);
            pricePoints = priceCoin / 50;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // A down event only marks which button is pressed and redraws it in purple; the
            // purchase itself waits for the up event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (x > mwidth * 17/64 && x < mwidth * 63/128 && y > mheight * 55/80 && y < mheight * 65 / 80) {
                    down1 = true;
                    invalidate();
                }
                if (x > mwidth * 65/128 && x < mwidth * 47/64 && y > mheight * 55/80 && y < mheight * 65 / 80) {
                    down2 = true;
                    invalidate();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x > mwidth * 17/64 && x < mwidth * 63/128 && y > mheight * 55/80 && y < mheight * 65 / 80 && down1) {
                    down1 = false;
                    invalidate();
                    // The purchase needs a coin balance of at least the price. An equal balance is
                    // enough and leaves zero coins.
                    if (tinyDB.getCoins() >= priceCoin) {

                        // Builds a custom toast from the player_purchased_toast layout with a
                        // rounded background, the player's name and a big card view, then shows it
                        // at the bottom of the screen.
                        LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.player_purchased_toast,
                                findViewById(R.id.player_purchased_toast_1));

                        GradientDrawable shape =  new GradientDrawable();
                        shape.setCornerRadius( 50 );
                        shape.setColor(getResources().getColor(R.color.toastcolor));

                        TextView text = layout.findViewById(R.id.text);
                        text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                        text.setText(p.fullName + " " + getContext().getString(R.string.purchased));
                        PlayerViewBig pv = layout.findViewById(R.id.bigcard_purchased);
                        pv.setPlayer(p);
                        layout.setBackground(shape);
                        Toast toast = new Toast(MyApplication.getContext());
                        toast.setGravity(Gravity.BOTTOM, 30, 30);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();

                        // The id is taken from the detail panel's player. Buy Now built p from
                        // that same id, so both refer to the same card.
                        int id = myPlayers.playerSelectView.player.id;

                        // The header count rises only when the id is in neither owned map, so only
                        // the first copy raises it; extra copies leave it unchanged.
                        if (!tinyDB.getMyClubPlayers().containsKey(id) && !tinyDB.getMyClubPlayersRetro().containsKey(id)) {
                            mpheader.numOwned++;
                            mpheader.invalidate();
                        }

                        // The card is stored before the coins are taken, and both happen after the
                        // toast is shown.
                        tinyDB.putPlayer(myPlayers.playerSelectView.player.id);
                        tinyDB.removeCoins(priceCoin);

                        // Marks the slot owned and puts the purchased player into results. The
                        // panel was showing buttons for a card that was not owned, so slots 7 and
                        // 4 are rebound below with the sell and transfer actions.
                        myPlayers.resetResults(myPlayers.cardOn, true);
                        myPlayers.playerSelectView.setPlayer(p);
                        myPlayers.results.set(myPlayers.cardOn, p);
                        myPlayers.playerSelectView.invalidate();
                        setVisibility(View.INVISIBLE);
                        myPlayers.playerSelectView.setListener(7, mcontext.getString(R.string.sell), "coin", view -> {

                            if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                                Toast.makeText(mcontext, "CANNOT SELL EURO ITEMS",
                                        Toast.LENGTH_SHORT).show();
                            } else {

                                HashMap<Integer, Integer> list = tinyDB.getMyClubPlayers();
                                // As elsewhere, ids below 37261 are checked against the retro
                                // owned map.
                                if (myPlayers.playerSelectView.player.id < 37261) {
                                    list = tinyDB.getMyClubPlayersRetro();
                                }

                                if (list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                                    tinyDB.removePlayer(myPlayers.results.get(myPlayers.cardOn).id);
                                    tinyDB.addCoins(ListsAndArrays.quickSellPrice(myPlayers.results.get(myPlayers.cardOn)));

                                    list = tinyDB.getMyClubPlayers();
                                    if (myPlayers.playerSelectView.player.id < 37261) {
                                        list = tinyDB.getMyClubPlayersRetro();
                                    }

                                    if (!list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                                        myPlayers.resetResults(myPlayers.cardOn, false);
                                        myPlayers.playerSelectView.setVisibility(View.INVISIBLE);
                                    } else {
                                        myPlayers.resetResults(myPlayers.cardOn, true);
                                        myPlayers.playerSelectView.setNumber();
                                    }
                                }
                            }
                        });

                        // The transfer slot is bound only when the bought player's own year field
                        // is 21.
                        if (myPlayers.playerSelectView.player.year == 21) {
                            myPlayers.playerSelectView.setListener(4,
                                    mcontext.getString(R.string.lc_transfer_list), "transfer", view -> {

                                        if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                                            Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS",
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Same combined cap of 30 across the selling, sold and
                                            // transfer lists.
                                            if ((tinyDB.getSellingList().size() +
                                                    tinyDB.getSoldList().size() +
                                                    tinyDB.getTransferList().size() < 30)) {
                                                tinyDB.addToTransferList(myPlayers.results.get(myPlayers.cardOn).id, 0);
                                                if (!tinyDB.getMyClubPlayers().containsKey(
                                                        myPlayers.results.get(myPlayers.cardOn).id)) {
                                                    myPlayers.resetResults(myPlayers.cardOn, false);
                                                    myPlayers.playerSelectView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    myPlayers.resetResults(myPlayers.cardOn, true);
                                                    myPlayers.playerSelectView.setNumber();
                                                }
                                            } else {
                                                Toast.makeText(mcontext,
                                                        mcontext.getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }

                    } else {
                        Toast.makeText(mcontext, mcontext.getString(R.string.not_enough_coins),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // The points purchase mirrors the coin branch, but checks the points balance
                // against pricePoints and deducts points instead of coins.
                if (x > mwidth * 65/128 && x < mwidth * 47/64 && y > mheight * 55/80 && y < mheight * 65 / 80 && down2) {
                    down2 = false;
                    invalidate();
                    // Equal points and price is enough to buy.
                    if (tinyDB.getPoints() >= pricePoints) {

                        LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.player_purchased_toast,
                                findViewById(R.id.player_purchased_toast_1));

                        GradientDrawable shape =  new GradientDrawable();
                        shape.setCornerRadius( 50 );
                        shape.setColor(getResources().getColor(R.color.toastcolor));

                        TextView text = layout.findViewById(R.id.text);
                        text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                        text.setText(p.fullName + " " + getContext().getString(R.string.purchased));
                        PlayerViewBig pv = layout.findViewById(R.id.bigcard_purchased);
                        pv.setPlayer(p);
                        layout.setBackground(shape);
                        Toast toast = new Toast(MyApplication.getContext());
                        toast.setGravity(Gravity.BOTTOM, 30, 30);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();

                        int id = myPlayers.playerSelectView.player.id;

                        // As with coins, only a first copy raises the header count.
                        if (!tinyDB.getMyClubPlayers().containsKey(id) && !tinyDB.getMyClubPlayersRetro().containsKey(id)) {
                            mpheader.numOwned++;
                            mpheader.invalidate();
                        }

                        tinyDB.putPlayer(myPlayers.playerSelectView.player.id);
                        tinyDB.removePoints(pricePoints);

                        myPlayers.resetResults(myPlayers.cardOn, true);
                        myPlayers.playerSelectView.setPlayer(p);
                        myPlayers.playerSelectView.invalidate();
                        myPlayers.results.set(myPlayers.cardOn, p);
                        setVisibility(View.INVISIBLE);
                        myPlayers.playerSelectView.setListener(7, mcontext.getString(R.string.sell), "coin", view -> {

                            if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                                Toast.makeText(mcontext, "CANNOT SELL EURO ITEMS",
                                        Toast.LENGTH_SHORT).show();
                            } else {

                                HashMap<Integer, Integer> list = tinyDB.getMyClubPlayers();
                                if (myPlayers.playerSelectView.player.id < 37261) {
                                    list = tinyDB.getMyClubPlayersRetro();
                                }

                                if (list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                                    tinyDB.removePlayer(myPlayers.results.get(myPlayers.cardOn).id);
                                    tinyDB.addCoins(ListsAndArrays.quickSellPrice(myPlayers.results.get(myPlayers.cardOn)));

                                    list = tinyDB.getMyClubPlayers();
                                    if (myPlayers.playerSelectView.player.id < 37261) {
                                        list = tinyDB.getMyClubPlayersRetro();
                                    }

                                    if (!list.containsKey(myPlayers.results.get(myPlayers.cardOn).id)) {
                                        myPlayers.resetResults(myPlayers.cardOn, false);
                                        myPlayers.playerSelectView.setVisibility(View.INVISIBLE);
                                    } else {
                                        myPlayers.resetResults(myPlayers.cardOn, true);
                                        myPlayers.playerSelectView.setNumber();
                                    }
                                }
                            }
                        });

                        // As in the coin branch, transfer listing is bound only for players whose
                        // year field is 21.
                        if (myPlayers.playerSelectView.player.year == 21) {
                            myPlayers.playerSelectView.setListener(4, mcontext.getString(R.string.lc_transfer_list), "transfer", view -> {

                                if (checkIfEuroPlayer(myPlayers.results.get(myPlayers.cardOn))) {
                                    Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    if ((tinyDB.getSellingList().size() +
                                            tinyDB.getSoldList().size() +
                                            tinyDB.getTransferList().size() < 30)) {
                                        tinyDB.addToTransferList(myPlayers.results.get(myPlayers.cardOn).id, 0);
                                        if (!tinyDB.getMyClubPlayers().containsKey(
                                                myPlayers.results.get(myPlayers.cardOn).id)) {
                                            myPlayers.resetResults(myPlayers.cardOn, false);
                                            myPlayers.playerSelectView.setVisibility(View.INVISIBLE);
                                        } else {
                                            myPlayers.resetResults(myPlayers.cardOn, true);
                                            myPlayers.playerSelectView.setNumber();
                                        }
                                    } else {
                                        Toast.makeText(mcontext, mcontext.getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    } else {
                        Toast.makeText(mcontext, mcontext.getString(R.string.not_enough_nt_points),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // A release anywhere above and to the left of the close mark's far corner hides
                // the overlay. This area lies in the panel's top-left corner, clear of the buy
                // buttons lower down.
                if (x < mwidth / 4 + mwidth / 60 + mwidth / 30 && y < mheight / 8 + mwidth / 60 + mwidth / 30) {
                    setVisibility(View.INVISIBLE);
                }
            }

            // Every event is consumed, so touches on the overlay never reach the grid drawn
            // beneath it.
            return true;
        }

        public boolean checkIfEuroPlayer(Player p) {
            if (p == null) {
                return true;
            }
            return p.cardType.equals("fut21 gold euro2020");
        }

    }

    @Override
    protected void onDestroy() {
        Player.removeReference(myPlayers);
        super.onDestroy();
    }

    /**
     * Grid of cards with eight per row. Each cell is mwidth/8 wide and 12/40 of mheight tall, so
     * about three and a third rows fit in one view height. Touches select a cell, and releasing
     * over a card opens the shared detail panel with buttons that match its ownership.
     */
    public static class MyPlayersView extends BasicView {
        /**
         * Parallel lists that must stay the same length and order: owned.get(i) says whether
         * results.get(i) is in the user's club.
         */
        List<Player> results = new ArrayList<>();
        List<Boolean> owned = new ArrayList<>();
        /**
         * Index of the selected card, shared with the activity's next and previous handlers and
         * with the purchase overlay.
         */
        int cardOn;
        int numOfCards;
        boolean front = true;
        TinyDB tinyDB;

        /**
         * Latest touch coordinates, used for the cell hit tests.
         */
        int dragX;
        int dragY;
        PlayerSelectView playerSelectView;
        MyPlayersHeaderView header;
        /**
         * Chooses the owned map read during drawing and whether transfer and search actions are
         * offered; the activity overwrites it in onCreate.
         */
        int year = 21;

        public MyPlayersView(Context context) {
            super(context);
        }

        public MyPlayersView(Context context, AttributeSet attr) {
            super(context, attr);

            Player.removeAllResources();
            Player.setResources(this);
            tinyDB = new TinyDB(mcontext);
            paint.setTypeface(Typeface.createFromAsset(context .getAssets(), "fonts/font19.otf"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setTextSize(mheight / 25);

            for (int i = 0; i < results.size(); i++) {
                if (owned.get(i)) {

                    // The owned map is read again for every owned card on every draw, so the copy
                    // counts follow TinyDB changes without a rebuild.
                    HashMap<Integer, Integer> tempOwnedPlayers = tinyDB.getMyClubPlayers();
                    if (year != 21) {
                        tempOwnedPlayers = tinyDB.getMyClubPlayersRetro();
                    }

                    Player p = results.get(i);
                    // Column is i % 8 and row is i / 8. For i = 10, the card goes in column 2 at x
                    // = 2*mwidth/8 and row 1 at y = 12*mheight/40.
                    p.drawSmallCard(mcontext,
                            canvas,
                            front,
                            mwidth / 8,
                            mheight * 12/40,
                            i % 8 * mwidth/8,
                            i / 8 * 12 * mheight/40,
                            true);

                    // Owned flags must agree with the map: if an owned entry's id were absent, the
                    // null value would fail when unboxed to int here.
                    int num = tempOwnedPlayers.get(results.get(i).id);
                    // A badge appears only for two or more copies. It is drawn near the cell's
                    // top-right corner, at 85/800 of the width into a cell that is 100/800 wide.
                    if (num > 1) {
                        paint.setColor(blue1);
                        canvas.drawCircle(mwidth * (i % 8) / 8 + mwidth *85/800,
                                mheight * (i / 8) * 12/40 + mheight/35,
                                mwidth * 6/500,
                                paint);
                        paint.setColor(white);
                        canvas.drawText(String.valueOf(num),
                                (i % 8) * mwidth / 8 + mwidth * 85/800 - paint.measureText(String.valueOf(num)) / 2,
                                (i / 8) * mheight * 12/40 + mheight/23,
                                paint);

                    }

                } else {
                    results.get(i).drawSmallUnownedCard(mcontext,
                            canvas,
                            mwidth / 8,
                            mheight * 12/40,
                            i % 8 * mwidth/8,
                            i / 8 * 12 * mheight/40,
                            true);
                }
                // The selector frame is drawn only while a press is active, on the cell at cardOn.
                if (down) {
                    if (cardOn == i) {
                        Player.drawSmallSelector(canvas,
                                mwidth / 8,
                                mheight * 12/40,
                                i % 8 * mwidth/8,
                                i / 8 * 12 * mheight/40);
                    }
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            dragX = (int) event.getX();
            dragY = (int) event.getY();

            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    for (int i = 0; i < results.size(); i++) {
                        // Hit test on cell i with strict bounds, so a touch exactly on a cell edge
                        // selects nothing. For mwidth 1080 and i = 9, x must fall strictly between
                        // 135 and 270.
                        if (dragX > mwidth * (i % 8) / 8 &&
                                dragX < mwidth * (i % 8 + 1) / 8 &&
                                dragY > 12 * mheight * (i / 8) / 40 &&
                                dragY < 12 * mheight * (i / 8 + 1) / 40) {
                            // Returning at the first hit keeps cardOn on the touched cell and
                            // skips the checks for the remaining cells.
                            cardOn = i;
                            down = true;
                            invalidate();
                            return true;
                        }
                    }

                    break;
                case MotionEvent.ACTION_MOVE:

                    for (int i = 0; i < results.size(); i++) {
                        if (dragX > mwidth * (i % 8) / 8 &&
                                dragX < mwidth * (i % 8 + 1) / 8 &&
                                dragY > 12 * mheight * (i / 8) / 40 &&
                                dragY < 12 * mheight * (i / 8 + 1) / 40) {
                            // Moving within the same cell returns without a redraw; only crossing
                            // into another card moves the selection.
                            if (cardOn != i) {
                                cardOn = i;
                                down = true;
                                invalidate();
                            }
                            return true;
                        }
                    }
                    // The finger has left every card, so the press is cancelled and a later
                    // release opens nothing.
                    down = false;
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:

                    if (down) {
                        // The panel is filled from the released card and shown before its slot
                        // listeners are rebound for that card's ownership.
                        playerSelectView.setPlayer(results.get(cardOn));
                        playerSelectView.setVisibility(View.VISIBLE);

                        // Owned cards get sell, plus transfer for year 21. Cards that are not
                        // owned get a market search for year 21 and a cleared slot 7 label in
                        // every case.
                        if (owned.get(cardOn)) {
                            playerSelectView.setListener(7, getContext().getString(R.string.sell), "coin", view -> {

                                if (checkIfEuroPlayer(results.get(cardOn))) {
                                    Toast.makeText(mcontext, "CANNOT SELL EURO ITEMS",
                                            Toast.LENGTH_SHORT).show();
                                } else {

                                    HashMap<Integer, Integer> list = tinyDB.getMyClubPlayers();
                                    // Ids below 37261 use the retro owned map, the same id split
                                    // as the activity's handlers.
                                    if (playerSelectView.player.id < 37261) {
                                        list = tinyDB.getMyClubPlayersRetro();
                                    }

                                    if (list.containsKey(results.get(cardOn).id)) {
                                        tinyDB.removePlayer(results.get(cardOn).id);
                                        tinyDB.addCoins(ListsAndArrays.quickSellPrice(results.get(cardOn)));

                                        list = tinyDB.getMyClubPlayers();
                                        if (playerSelectView.player.id < 37261) {
                                            list = tinyDB.getMyClubPlayersRetro();
                                        }

                                        if (!list.containsKey(results.get(cardOn).id)) {
                                            resetResults(cardOn, false);
                                            playerSelectView.setVisibility(View.INVISIBLE);
                                        } else {
                                            resetResults(cardOn, true);
                                            playerSelectView.setNumber();
                                        }
                                    }
                                }
                            });

                            if (year == 21) {
                                playerSelectView.setListener(4, getContext().getString(R.string.lc_transfer_list), "transfer", view -> {

                                    if (checkIfEuroPlayer(results.get(cardOn))) {
                                        Toast.makeText(mcontext, "CANNOT TRANSFER EURO ITEMS",
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The transfer list may be added to only while the
                                        // selling, sold and transfer lists together hold fewer
                                        // than 30 entries.
                                        if ((tinyDB.getSellingList().size() +
                                                tinyDB.getSoldList().size() +
                                                tinyDB.getTransferList().size() < 30)) {
                                            tinyDB.addToTransferList(results.get(cardOn).id, 0);
                                            if (!tinyDB.getMyClubPlayers().containsKey(
                                                    results.get(cardOn).id)) {
                                                resetResults(cardOn, false);
                                                playerSelectView.setVisibility(View.INVISIBLE);
                                            } else {
                                                resetResults(cardOn, true);
                                                playerSelectView.setNumber();
                                            }
                                        } else {
                                            Toast.makeText(mcontext,
                                                    getContext().getString(R.string.transfer_list_full), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        } else {
                            if (year == 21) {
                                playerSelectView.setListener(4, getContext().getString(R.string.searchmarket), "search", view -> {
                                    if (Fut21HomeActivity.isOnline()) {
                                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                            // The activity is started through mcontext, the view's
                                            // own context, with the card id under the "id" extra.
                                            Intent intent = new Intent(mcontext, MarketResultsActivity.class);
                                            intent.putExtra("id", results.get(cardOn).id);
                                            mcontext.startActivity(intent);
                                            playerSelectView.setVisibility(View.INVISIBLE);
                                        } else {
                                            Toast.makeText(mcontext,
                                                    mcontext.getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(mcontext,
                                                mcontext.getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                playerSelectView.texts[7] = null;
                            } else {
                                playerSelectView.texts[7] = null;
                            }
                        }
                    }
                    // Any release ends the press so that the selector frame disappears.
                    down = false;
                    invalidate();
                    break;

                // A cancelled gesture clears the press without opening the panel.
                case MotionEvent.ACTION_CANCEL:
                    down = false;
                    invalidate();
                    break;

                default:
                    break;
            }
            return true;
        }

        /**
         * Same rule as the activity's version: only a false value lowers the header count, and the
         * grid always redraws.
         */
        void resetResults(int index, boolean yesOrNo) {
            owned.set(index, yesOrNo);

            if (!yesOrNo) {
                header.numOwned--;
                header.invalidate();
            }

            invalidate();
        }

        /**
         * Null counts as a euro card, so the listeners refuse the action instead of dereferencing
         * it.
         */
        public boolean checkIfEuroPlayer(Player p) {
            if (p == null) {
                return true;
            }
            return p.cardType.equals("fut21 gold euro2020");
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            // Rows are numOfCards rounded up to a multiple of 8 through (n + 7) / 8, and each row
            // is 12/40 of the given height. With 20 cards, that is 3 rows, or 0.9 times the
            // height, so the given height wins. With 30 cards, it is 4 rows, or 1.2 times the
            // height, so the view grows taller than its given height.
            setMeasuredDimension(mwidth, Math.max(mheight, ((numOfCards + 7)/ 8) * 12 * mheight/40));
        }
    }
}
