/*
 * Robolectric tests that drive the transfer list, the market search and results screens and one
 * card's market page. They tap at coordinates worked out from each custom view's own size fields,
 * then check coins, points and lists through TinyDB and the documents of the "bids21" Firestore
 * collection. Listings come from list(), which builds a FirebaseBid for whichever user is signed
 * in and backdates its creation time. Switching the FirebaseAuth user between list() and buy()
 * therefore plays seller and buyer on one device, and both share one TinyDB. Each asynchronous
 * step is followed by Screens.idle, so store callbacks have run before the next assertion.
 */
package developers.nicotom.fut21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt21.R;

/**
 * Transfer list and market, each reached from home's HOME tab. The online store is the
 * in-process Firestore stand-in; "another user" is a second signed-in user of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketTest {
    /**
     * The seller in most tests; list() stamps listings with the signed-in user's email, so signing
     * in as PLAYER or OTHER decides whose listing a card becomes.
     */
    private static final String PLAYER = "player@localhost";
    private static final String OTHER = "other@localhost";

    @Before
    public void setUp() {
        Screens.freshStart();
    }

    /** Available tab: quick sell, send to club, and list at a price never below the minimum. */
    @Test
    public void availableTabQuickSellsSendsToClubAndLists() {
        Fut21HomeActivity home = Screens.home("Rovers");
        online(true);
        FirebaseAuth.getInstance().signIn(PLAYER);
        TinyDB db = new TinyDB(home);
        // Each card goes into the player store and onto the transfer list with price 0, giving
        // three rows on the Available tab.
        for (int id : new int[] {40001, 40021, 40041}) {
            db.putPlayer(id);
            db.addToTransferList(id, 0);
        }
        TransferListActivity tl = openTransferList(home);
        TransferListActivity.TransferListAvailable av = tl.findViewById(R.id.available);
        assertEquals(3, av.list.size());
        Screens.shot(tl, "market-available");

        int coins = db.getCoins();
        // Button 2 is quick sell, on the selected row; the coins rise by the fixed amount asserted
        // below and the card never reaches the club.
        tapRowButton(av, 2);
        assertEquals(coins + 84 * 122, db.getCoins());
        assertFalse(db.getMyClubPlayers().containsKey(40001));

        // Button 1 sends the selected card to the club, where it is stored with the value 1; only
        // one row, 40041, is left on Available.
        tapRowButton(av, 1);
        assertEquals(Integer.valueOf(1), db.getMyClubPlayers().get(40021));
        assertEquals(1, av.list.size());

        // Button 0 opens the list panel over a visible shade, with the price preset to the card's
        // minimum.
        tapRowButton(av, 0);
        View shade = tl.findViewById(R.id.shade);
        assertEquals(View.VISIBLE, shade.getVisibility());
        ListPlayerView panel = tl.findViewById(R.id.listPlayerView);
        int minimum = panel.getPrice();
        // 91 * 1300 = 118,300 rounded up to the 1,000 step
        assertEquals(119000, minimum);
        // This tap leaves the price at the minimum, as the class rule that a listing never goes
        // below it requires.
        Screens.tapAt(panel, panel.getWidth() * 49 / 100f, panel.getHeight() * 21 / 40f);
        assertEquals(minimum, panel.getPrice());
        Screens.shot(tl, "market-list-panel");
        // The panel's list button; idling lets the upload finish before the store is read.
        Screens.tapAt(panel, panel.getWidth() * 35 / 50f, panel.getHeight() * 33 / 40f);
        Screens.idle(0);

        List<QueryDocumentSnapshot> bids = bids();
        assertEquals(1, bids.size());
        QueryDocumentSnapshot bid = bids.get(0);
        // The stored document takes the seller from the signed-in user and club, league, nation
        // and position from the card's player record.
        assertEquals(PLAYER, bid.getString("email"));
        assertEquals(40041L, (long) bid.getLong("card"));
        assertEquals((long) minimum, (long) bid.getLong("price"));
        assertEquals(9L, (long) bid.getLong("club"));
        assertEquals(303L, (long) bid.getLong("league"));
        assertEquals(50L, (long) bid.getLong("nation"));
        assertEquals("GK", bid.getString("position"));
        // A successful listing moves the card from the transfer list to the selling list, and the
        // selling entry keeps the store document's id so it can be matched later.
        assertEquals(0, db.getTransferList().size());
        assertEquals(1, db.getSellingList().size());
        assertEquals(bid.getId(), ((FirebaseBid) db.getSellingList().get(0)).firebaseID);
        assertEquals(View.INVISIBLE, shade.getVisibility());

        TabLayout tabs = tl.findViewById(R.id.tabs);
        // Tab 1 is Selling; it reads the selling list, so the new listing shows there.
        tabs.getTabAt(1).select();
        Screens.idle(0);
        TransferListActivity.TransferListSelling selling = tl.findViewById(R.id.selling);
        assertEquals(1, selling.bidList.size());
        assertEquals(40041, selling.bidList.get(0).card);
    }

    /** Listing needs a signed-in user and a network; otherwise the connect toast, nothing listed. */
    @Test
    public void listingSignedOutOrOfflineShowsConnectToast() {
        Fut21HomeActivity home = Screens.home("Rovers");
        // No signIn happens before the first attempt, so this part runs signed out but online.
        online(true);
        TinyDB db = new TinyDB(home);
        db.putPlayer(40001);
        db.addToTransferList(40001, 0);
        TransferListActivity tl = openTransferList(home);
        TransferListActivity.TransferListAvailable av = tl.findViewById(R.id.available);
        ListPlayerView panel = tl.findViewById(R.id.listPlayerView);
        String connect = home.getString(R.string.connect_to_use);

        tapRowButton(av, 0);
        // CLEAR and 1 typed: below the minimum, so raised to it when the keypad closes
        int minimum = panel.getPrice();
        // The first tap is CLEAR, the second opens the digit keypad, the third is key 1, and the
        // tap at 167/200 of the width closes the keypad.
        Screens.tapAt(panel, panel.getWidth() * 35 / 50f, panel.getHeight() * 21 / 40f);
        Screens.tapAt(panel, panel.getWidth() * 113 / 200f, panel.getHeight() * 33 / 40f);
        // Key 1 sits top-left on the keypad: with width 1500 and height 400, spacing is 30, x is
        // 30 + 80 = 110 and y is 30 + (100 - 37) / 2 = 61.5.
        int spacing = panel.getWidth() / 50;
        Screens.tapAt(panel, spacing + panel.getWidth() * 8 / 150f, spacing + (panel.getHeight() / 4 - panel.getWidth() / 40) / 2f);
        assertEquals(1, panel.getPrice());
        Screens.tapAt(panel, panel.getWidth() * 167 / 200f, panel.getHeight() * 33 / 40f);
        assertEquals(minimum, panel.getPrice());
        // Listing while signed out shows the connect toast instead of uploading.
        Screens.tapAt(panel, panel.getWidth() * 35 / 50f, panel.getHeight() * 33 / 40f);
        assertEquals(connect, ShadowToast.getTextOfLatestToast());

        FirebaseAuth.getInstance().signIn(PLAYER);
        online(false);
        // Reset so the next assertion sees a toast from the offline attempt, not the one from the
        // signed-out attempt.
        ShadowToast.reset();
        tapRowButton(av, 0);
        Screens.tapAt(panel, panel.getWidth() * 35 / 50f, panel.getHeight() * 33 / 40f);
        assertEquals(connect, ShadowToast.getTextOfLatestToast());

        // Neither failed attempt changed anything: there is no store document, and the card is
        // still on the transfer list and the Available tab.
        assertEquals(0, bids().size());
        assertEquals(1, db.getTransferList().size());
        assertEquals(1, av.list.size());
        assertEquals(0, db.getSellingList().size());
    }

    /**
     * Selling shows own listings once with the time left; a listing another user bought is
     * collected on home (coins, Sold row, the tile's "new"); Clear Sold Items empties Sold; a
     * listing older than 24 hours is back on Available as "Expired at" its price.
     */
    @Test
    public void sellingSoldAndExpiredListings() {
        Fut21HomeActivity home = Screens.home("Rovers");
        online(true);
        FirebaseAuth.getInstance().signIn(PLAYER);
        TinyDB db = new TinyDB(home);
        // 1h45m left, just listed, and listed 25 hours ago
        FirebaseBid later = list(40001, 30000, -(22 * 60 + 15));
        list(40021, 40000, 0);
        list(40041, 50000, -25 * 60);
        assertEquals(3, db.getSellingList().size());

        // the other user buys the fresh listing from the market on this device
        FirebaseAuth.getInstance().signIn(OTHER);
        // Coins are per device, not per user, so the buyer's 100,000 minus the 40,000 price leaves
        // 60,000.
        db.putCoins(100000);
        MarketResultsActivity market = openResults(40021);
        assertEquals(1, market.resultsView.results.size());
        buy(market, true);
        assertEquals(60000, db.getCoins());
        FirebaseAuth.getInstance().signIn(PLAYER);

        // home, opened again, collects the sold and the expired listings
        home = Screens.open(Fut21HomeActivity.class);
        // Home collects the sale: 60,000 plus the 40,000 proceeds gives 100,000, one Sold row and
        // the "new" flag. The expired listing leaves the selling list, and only the 1h45m one
        // stays.
        assertEquals(100000, db.getCoins());
        assertEquals(1, db.getSoldList().size());
        assertTrue(db.getNewSold());
        assertEquals(1, db.getSellingList().size());
        assertEquals(later.firebaseID, ((FirebaseBid) db.getSellingList().get(0)).firebaseID);
        // Closes home's trading overlay so the screenshot shows the transfer list tile.
        home.findViewById(R.id.exit_trading2).performClick();
        // the fade-out ends at once: no frames are drawn here to run it
        home.findViewById(R.id.tading_layout_home).clearAnimation();
        home.exitRewards();
        Screens.shot(home, "market-home-new-sold");

        TransferListActivity tl = openTransferList(home);
        // Opening the transfer list clears the "new" flag that home set.
        assertFalse(db.getNewSold());
        TransferListActivity.TransferListAvailable av = tl.findViewById(R.id.available);
        assertEquals(1, av.list.size());
        assertEquals(40041, (int) av.list.get(0).id);
        // The expired card comes back at its listed price, 50,000, not at 0.
        assertEquals(Integer.valueOf(50000), av.prices.get(0));
        Screens.shot(tl, "market-available-expired");

        TabLayout tabs = tl.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Screens.idle(0);
        TransferListActivity.TransferListSelling selling = tl.findViewById(R.id.selling);
        assertEquals(1, selling.bidList.size());
        // About 1h45m left is shown as "1 HOURS".
        assertEquals("1 HOURS", FirebaseBid.formatHoursLeft(selling.bidList.get(0)));
        Screens.shot(tl, "market-selling");

        tabs.getTabAt(2).select();
        Screens.idle(0);
        TransferListActivity.TransferListSold sold = tl.findViewById(R.id.sold);
        assertEquals(1, sold.list.size());
        assertEquals(Integer.valueOf(40000), sold.prices.get(0));
        Screens.shot(tl, "market-sold");
        // Switching away and back must not add the listing a second time.
        tabs.getTabAt(1).select();
        Screens.idle(0);
        assertEquals(1, selling.bidList.size());

        tabs.getTabAt(2).select();
        Screens.idle(0);
        // The tap lands near the top of the Sold tab, at a quarter of a row height, where Clear
        // Sold Items is; it empties both the tab and the stored Sold list.
        Screens.tapAt(sold, sold.getWidth() / 2f, sold.rowHeight / 4f);
        assertEquals(0, sold.list.size());
        assertEquals(0, db.getSoldList().size());
    }

    /**
     * Opened before home has collected, the Available tab brings back the expired listing and
     * the Sold tab collects the bought one (coins and row; the home tile's "new" is home's).
     */
    @Test
    public void transferListTabsCollectWhenOpened() {
        Fut21HomeActivity home = Screens.home("Rovers");
        online(true);
        FirebaseAuth.getInstance().signIn(PLAYER);
        TinyDB db = new TinyDB(home);
        // The same setup as the previous test but without the 22-hour listing: one fresh listing
        // bought by OTHER, and one past 24 hours.
        list(40021, 40000, 0);
        list(40041, 50000, -25 * 60);
        FirebaseAuth.getInstance().signIn(OTHER);
        db.putCoins(100000);
        buy(openResults(40021), true);
        FirebaseAuth.getInstance().signIn(PLAYER);

        TransferListActivity tl = openTransferList(home);
        TransferListActivity.TransferListAvailable av = tl.findViewById(R.id.available);
        assertEquals(1, av.list.size());
        assertEquals(Integer.valueOf(50000), av.prices.get(0));
        // the expired listing is gone from the market; the bought one waits for its seller
        assertEquals(1, bids().size());
        TabLayout tabs = tl.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        Screens.idle(0);
        TransferListActivity.TransferListSold sold = tl.findViewById(R.id.sold);
        assertEquals(1, sold.list.size());
        // Opening the Sold tab adds the 40,000 to the 60,000 left after the buy and deletes the
        // last document, but the home tile's "new" flag stays false.
        assertEquals(100000, db.getCoins());
        assertEquals(0, db.getSellingList().size());
        assertEquals(0, bids().size());
        assertFalse(db.getNewSold());
    }

    /**
     * A search by league and max price finds the other user's listings seven to a page; Buy
     * with coins and Buy with points go through the confirmation, mark the listing executed and
     * bring the card in as a new item.
     */
    @Test
    public void marketSearchPagesAndBuysWithCoinsOrPoints() {
        Fut21HomeActivity home = Screens.home("Rovers");
        online(true);
        FirebaseAuth.getInstance().signIn(OTHER);
        // Nine listings by OTHER priced 1,000 to 9,000, created 60 down to 52 minutes ago; with
        // 40021, 40051 and PLAYER's own 40060 there are twelve in the store.
        for (int i = 0; i < 9; i++) {
            list(40042 + i, 1000 * (i + 1), -60 + i);
        }
        list(40021, 1000, 0);
        list(40051, 20000, 0);
        FirebaseAuth.getInstance().signIn(PLAYER);
        list(40060, 1000, 0);
        TinyDB db = new TinyDB(home);
        db.putCoins(50000);
        db.putPoints(500);

        Screens.tap(home.findViewById(R.id.transferMarket));
        MarketSearchActivity search = (MarketSearchActivity) Screens.next(home);
        pick(search, 1, 303);
        // With league 303 and a 10,000 maximum, the search returns nine of the twelve listings.
        typePrice(search, 10000);
        Screens.shot(search, "market-search");
        MarketResultsActivity market = searchMarket(search);
        MarketResultsActivity.MarketResultsView results = market.resultsView;
        assertEquals(9, results.results.size());
        assertEquals(View.VISIBLE, market.right.getVisibility());
        Screens.shot(market, "market-results");

        // Seven results fit on a page, so page 1 starts at index 7 and shows the last two; the
        // right arrow hides because nothing follows, and the left arrow appears.
        market.right.performClick();
        assertEquals(1, results.page);
        assertEquals(7, results.playerOn);
        assertEquals(View.INVISIBLE, market.right.getVisibility());
        assertEquals(View.VISIBLE, market.left.getVisibility());
        FirebaseBid first = results.results.get(7);
        // Index 7 is the listing from loop step i = 7, priced 8,000.
        assertEquals(8000, first.price);
        // The top-right of the selected listing's panel is Buy with coins; it opens the
        // confirmation captured in the screenshot before buy() taps it again and confirms.
        Screens.tapAt(market.resultsView2, market.resultsView2.getWidth() * 5 / 6f, market.resultsView2.getHeight() / 6f);
        Screens.shot(market, "market-confirm");
        buy(market, true);
        // 50,000 - 8,000 = 42,000; the bought card is the first new item, and one result fewer is
        // left.
        assertEquals(42000, db.getCoins());
        assertEquals(Integer.valueOf(first.card), db.getNewItems().get(0));
        assertEquals(8, results.results.size());

        FirebaseBid second = results.results.get(0);
        buy(market, false);
        // Points cost a fiftieth of the coin price in integer division, so a 1,000 listing takes
        // 20 points and leaves 480.
        assertEquals(500 - (int) second.price / 50, db.getPoints());
        assertEquals(Integer.valueOf(second.card), db.getNewItems().get(1));
        int executed = 0;
        // Exactly the two bought documents are flagged executed, and no other document is.
        for (QueryDocumentSnapshot d : bids()) {
            if (d.getBoolean("executed")) {
                executed++;
                assertTrue(d.getId().equals(first.firebaseID) || d.getId().equals(second.firebaseID));
            }
        }
        assertEquals(2, executed);

        // the bought card reaches the club through home's new items
        Activity contents = Screens.next(Screens.open(Fut21HomeActivity.class));
        assertTrue(contents instanceof PackContentsActivity);
    }

    /**
     * League, club, nation and position narrow the results, as does a name; too few coins or
     * points buy nothing; once the last listing is bought the screen stays usable.
     */
    @Test
    public void searchFiltersAndBuyingTheLastListing() {
        Fut21HomeActivity home = Screens.home("Rovers");
        online(true);
        FirebaseAuth.getInstance().signIn(OTHER);
        list(40226, 2000, 0);
        list(40225, 1000, 0);
        list(40049, 1000, 0);
        list(41226, 1000, 0);
        FirebaseAuth.getInstance().signIn(PLAYER);
        TinyDB db = new TinyDB(home);
        db.putCoins(1500);
        db.putPoints(0);

        Screens.tap(home.findViewById(R.id.transferMarket));
        MarketSearchActivity search = (MarketSearchActivity) Screens.next(home);
        // Rows 1 to 4 are league, club, nation and position; only 40226 matches all four.
        pick(search, 1, 303);
        pick(search, 2, 22);
        pick(search, 3, 19);
        pick(search, 4, "CB");
        Screens.shot(search, "market-search-filters");
        MarketResultsActivity market = searchMarket(search);
        assertEquals(1, market.resultsView.results.size());
        assertEquals(40226, market.resultsView.results.get(0).card);
        // Finishing the results returns to the same search screen, whose fields are reused below.
        market.finish();

        // CLEAR, then a player picked by name
        MarketSearchActivity.ParametersView params = search.params;
        // The same row layout as pick(): six rows in the view's height. Row 5 is CLEAR, which
        // resets the league to -1, and row 0 opens the name entry.
        int parH = (params.height - 7 * params.padding) / 6;
        Screens.tapAt(params, params.width / 2f, params.padding + 5 * (parH + params.padding) + parH / 2f);
        assertEquals(-1, params.leagueOn);
        Screens.tapAt(params, params.width / 2f, params.padding + parH / 2f);
        ((EditText) search.findViewById(R.id.editText)).setText("Zanek");
        MarketSearchActivity.ParametersListView names = search.paramsList;
        int i = 0;
        while (names.optionPlayers.get(i).id != 40226) i++;
        Screens.tapAt(names, names.width / 2f, i * names.height / 8f + names.height / 16f);
        assertEquals(40226, params.idOn);
        market = searchMarket(search);
        assertEquals(1, market.resultsView.results.size());

        // 1,500 coins are under the 2,000 price, and 0 points are under 2,000 / 50 = 40, so both
        // buys stop at a toast and change nothing.
        buy(market, true);
        assertEquals(home.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
        buy(market, false);
        assertEquals(home.getString(R.string.not_enough_nt_points), ShadowToast.getTextOfLatestToast());
        assertEquals(1500, db.getCoins());
        assertEquals(0, db.getNewItems().size());

        // With 2,500 coins the buy goes through, leaving 500; the last result is gone, and the
        // view reports noResults.
        db.putCoins(2500);
        buy(market, true);
        assertEquals(500, db.getCoins());
        assertEquals(0, market.resultsView.results.size());
        assertTrue(market.resultsView.noResults);
        Screens.shot(market, "market-results-none");
        // With nothing selected, Buy with coins must not open the confirmation or take coins;
        // buy() is not used here because it asserts the confirmation is visible.
        View panel = market.resultsView2;
        Screens.tapAt(panel, panel.getWidth() * 5 / 6f, panel.getHeight() / 6f);
        assertEquals(View.INVISIBLE, market.confirmView.getVisibility());
        assertEquals(500, db.getCoins());
    }

    /**
     * One card's market page lists that card's listings (bought online) and the house offer,
     * bought locally even offline.
     */
    @Test
    public void cardMarketPageBuysListingAndHouseOffer() {
        Fut21HomeActivity home = Screens.home("Rovers");
        online(true);
        FirebaseAuth.getInstance().signIn(OTHER);
        list(40226, 2000, 0);
        list(40226, 3000, -10);
        list(40225, 1000, 0);
        FirebaseAuth.getInstance().signIn(PLAYER);
        TinyDB db = new TinyDB(home);
        db.putCoins(10000);
        db.putPoints(50000);

        Intent intent = new Intent(home, MarketSearchResults.class);
        intent.putExtra("player", 40226);
        // The "player" extra limits the page to 40226's listings, so the 40225 listing is not
        // counted.
        MarketSearchResults page = Screens.open(intent);
        Screens.idle(0);
        GridView grid = page.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        Screens.shot(page, "market-card-page");

        // the older listing, 3,000 coins, comes first
        grid.getChildAt(0).findViewById(R.id.buy).performClick();
        assertEquals(View.VISIBLE, page.expanded_view.getVisibility());
        Screens.idle(1000);
        Screens.shot(page, "market-card-buy");
        page.buyCoins.performClick();
        Screens.idle(0);
        // 10,000 - 3,000 leaves 7,000, and only the 2,000 listing is left in the grid.
        assertEquals(7000, db.getCoins());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(2000, ((FirebaseBid) grid.getAdapter().getItem(0)).price);

        // the house offer: (89 - 60)^4 * 3 coins, or a fiftieth of that in points
        online(false);
        int house = MarketSearchResults.housePrice(MyApplication.get21PlayersDb().playerDao().findByID(40226));
        assertEquals(2121843, house);
        // 7,000 coins are far below 2,121,843, but 50,000 points cover 2,121,843 / 50 = 42,436
        // (integer division), leaving 7,564. The coins are untouched, and both cards become new
        // items.
        page.buy.performClick();
        page.buyCoins.performClick();
        assertEquals(home.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
        page.buyPoints.performClick();
        assertEquals(50000 - house / 50, db.getPoints());
        assertEquals(7000, db.getCoins());
        assertEquals(2, db.getNewItems().size());
    }

    // ---- helpers ----

    /** The device's network as Robolectric's connectivity shadows report it. */
    private static void online(boolean on) {
        // A null active network is what a connectivity check reads as offline; a connected Wi-Fi
        // NetworkInfo reads as online.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Home's transfer list tile, tapped. */
    private static TransferListActivity openTransferList(Fut21HomeActivity home) {
        // The tile opens a new activity, which Screens.next returns from home.
        Screens.tap(home.findViewById(R.id.transferList));
        return (TransferListActivity) Screens.next(home);
    }

    /** One of the selected row's buttons: 0 list, 1 send to club, 2 quick sell. */
    private static void tapRowButton(TransferListActivity.TransferListAvailable av, int button) {
        // The offsets are in eightieths of a row from the selected row's top: with an 80 px row
        // and row 0 selected, list is at y = 64, send to club at 36 and quick sell at 12. All
        // three buttons share x at 41/50 of the width.
        int row = av.rowHeight;
        float y = av.playerOn * row + (new int[] {64, 36, 12})[button] * row / 80f;
        Screens.tapAt(av, av.getWidth() * 41 / 50f, y);
    }

    /** The player's card listed through FirebaseBid, created the given minutes from now. */
    private static FirebaseBid list(int id, int price, int minutes) {
        // Club, league, nation and position come from the player record, so a listing can be found
        // by those search filters.
        PlayerEntity p = MyApplication.get21PlayersDb().playerDao().findByID(id);
        FirebaseBid bid = new FirebaseBid(FirebaseAuth.getInstance().getCurrentUser().getEmail(), id, price, p.club, p.league, p.nation, p.position);
        // Set before uploading, so the stored creation time is shifted: negative minutes backdate
        // the listing.
        bid.creationTime = new Timestamp(new Date(System.currentTimeMillis() + minutes * 60000L));
        bid.uploadNewBid();
        // Waits for the upload to complete, so the bid's firebaseID is set and the document exists
        // before the caller goes on.
        Screens.idle(0);
        return bid;
    }

    /** Opens a filter row of the search (1 league, 2 club, 3 nation, 4 position) and picks the option. */
    private static void pick(MarketSearchActivity search, int row, Object option) {
        MarketSearchActivity.ParametersView params = search.params;
        // The view holds six rows with seven paddings between and around them; row r's centre is
        // at padding + r * (parH + padding) + parH / 2.
        int parH = (params.height - 7 * params.padding) / 6;
        Screens.tapAt(params, params.width / 2f, params.padding + row * (parH + params.padding) + parH / 2f);
        MarketSearchActivity.ParametersListView list = search.paramsList;
        // Positions are found in ListsAndArrays.positions; the other rows look the option up in
        // the list's own options, and the tap hits row i of eight that fill the list height.
        int i = row == 4 ? Arrays.asList(ListsAndArrays.positions).indexOf(option) : list.options.indexOf(option);
        Screens.tapAt(list, list.width / 2f, i * list.height / 8f + list.height / 16f);
    }

    /** Types a max price on the search's keypad, digit by digit. */
    private static void typePrice(MarketSearchActivity search, int price) {
        MarketSearchActivity.PriceView pv = search.priceView;
        for (char c : String.valueOf(price).toCharArray()) {
            // The keys sit in a 3-wide grid: 1, 2, 3 on row 0, 4 to 6 on row 1, 7 to 9 on row 2,
            // and 0 in the middle of row 3. For 7, i = 6 % 3 = 0 and j = 6 / 3 = 2.
            int d = c - '0';
            int i = d == 0 ? 1 : (d - 1) % 3;
            int j = d == 0 ? 3 : (d - 1) / 3;
            Screens.tapAt(pv, priceKeyX(pv, i), priceKeyY(pv, j));
        }
        // Checks that the taps hit the intended keys, so a layout change fails here rather than in
        // the search.
        assertEquals(price, pv.price);
    }

    private static float priceKeyX(MarketSearchActivity.PriceView pv, int i) {
        // Three key columns centred on the view: with mwidth 800 and mheight 400, padding is 10,
        // sqwidth 100 and startX 230, so column 0's centre is 10 + 230 + 50 = 290.
        int padding = pv.mheight / 40;
        int sqwidth = pv.mwidth / 8;
        int startX = pv.mwidth / 2 - 2 * padding - 3 * sqwidth / 2;
        return padding * (i + 1) + startX + i * sqwidth + sqwidth / 2f;
    }

    private static float priceKeyY(MarketSearchActivity.PriceView pv, int j) {
        // Key row j starts below one row of height sqheight: with mheight 400, padding 10 and
        // sqheight 55, row 0's centre is 20 + 55 + 27.5 = 102.5.
        int padding = pv.mheight / 40;
        int sqheight = (pv.mheight - 7 * padding) / 6;
        return padding * (j + 2) + sqheight * (j + 1) + sqheight / 2f;
    }

    /** SEARCH MARKET: the results screen it opens. */
    private static MarketResultsActivity searchMarket(MarketSearchActivity search) {
        MarketSearchActivity.PriceView pv = search.priceView;
        int padding = pv.mheight / 40;
        int sqheight = (pv.mheight - 7 * padding) / 6;
        // This is the key formula at j = 4, the row below the 0 key, where SEARCH MARKET is.
        Screens.tapAt(pv, pv.mwidth / 2f, padding * 6 + sqheight * 5 + sqheight / 2f);
        MarketResultsActivity market = (MarketResultsActivity) Screens.next(search);
        Screens.idle(0);
        return market;
    }

    /** The market's results for one card, as its "Compare Price" opens them. */
    private static MarketResultsActivity openResults(int id) {
        // -1 and "" leave league, club, nation and position unset, and the id limits the results
        // to that one card.
        Intent intent = new Intent(MyApplication.getContext(), MarketResultsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("league", -1);
        intent.putExtra("club", -1);
        intent.putExtra("nation", -1);
        intent.putExtra("position", "");
        intent.putExtra("price", 0);
        MarketResultsActivity market = Screens.open(intent);
        Screens.idle(0);
        return market;
    }

    /** Buy (with coins or with points) on the selected listing's panel, then BUY on the confirmation. */
    private static void buy(MarketResultsActivity market, boolean coins) {
        View panel = market.resultsView2;
        // Buy with coins is at 1/6 of the panel's height and Buy with points at 3/6, both at 5/6
        // of its width; BUY on the confirmation is at 60/80 of its height.
        Screens.tapAt(panel, panel.getWidth() * 5 / 6f, panel.getHeight() * (coins ? 1 : 3) / 6f);
        View confirm = market.confirmView;
        assertEquals(View.VISIBLE, confirm.getVisibility());
        Screens.tapAt(confirm, confirm.getWidth() / 2f, confirm.getHeight() * 60 / 80f);
        Screens.idle(0);
    }

    /** Every document of the market collection, as the store holds it now. */
    private static List<QueryDocumentSnapshot> bids() {
        // Reads the collection directly, so the result includes documents already flagged
        // executed; idling lets the task finish before getResult.
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("bids21").get();
        Screens.idle(0);
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        for (QueryDocumentSnapshot d : task.getResult()) {
            list.add(d);
        }
        return list;
    }
}
