/*
 * Drives the pack store, pack opening, picks and the prize wheel through a Robolectric-run app,
 * reaching each screen the way a user would and then checking what was stored. Each test builds
 * the home screen, reads and seeds balances through a TinyDB on it, and walks the screens with the
 * private helpers below. Those helpers turn onto-screen actions into taps at fixed fractions of a
 * view's size. Started intents are taken one at a time from the activity's shadow, so each test
 * reads them in the order the screens started them. Snapshots taken before an action are compared
 * with what is stored after it.
 */
package developers.nicotom.fut21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.ads.AdActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt21.R;

/**
 * Packs and store, each reached from home's STORE tab as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksTest {

    @Before
    public void setUp() {
        // Runs before every test. Later asserts imply a new player with no coins, no points and
        // one stored pack, for example 999999 coins added and 999999 read back.
        Screens.freshStart();
    }

    /** The store's tabs; buying with coins or with points; a stored pack opens free. */
    @Test
    public void storeTabsBuyAndOpenStoredPack() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        // The coins are enough for the 8500 pack bought below, and the points are enough for the
        // 170-point buy.
        tinyDB.addCoins(20000);
        tinyDB.addPoints(200);
        PackStoreActivity store = store(home);
        Screens.shot(store, "packs-store");
        // a new player's stored pack is on MY PACKS, the first of four tabs
        assertEquals(Arrays.asList("RETRO PACK 5"), tileNames(store));
        // Tab positions count from the left: 0 is MY PACKS while a stored pack exists, so 1, 2 and
        // 3 hold three, nine and six tiles.
        tab(store, 1);
        assertEquals(Arrays.asList("REWARDED EURO PACK", "EURO COLLECTION PACK", "NEW EURO COLLECTION PACK"), tileNames(store));
        tab(store, 3);
        assertEquals(6, tileNames(store).size());
        tab(store, 2);
        assertEquals(9, tileNames(store).size());
        Screens.shot(store, "packs-store-special");

        choose(store, 5);
        String premium = store.packView2.pack.name;
        // The sixth tile of tab 2 costs 8500 coins, so 20000 leaves 11500.
        openForCoins(store);
        assertEquals(20000 - 8500, tinyDB.getCoins());
        // The intent is taken off the shadow's list here, so the next call to started returns the
        // points purchase's intent and not this one again.
        Intent opened = started(store);
        assertEquals(PackAnimationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(premium, opened.getStringExtra("packName"));
        assertEquals(6, opened.getIntegerArrayListExtra("ids").size());

        openForPoints(store);
        // The same tile bought with points costs 170, so 200 leaves 30.
        assertEquals(200 - 170, tinyDB.getPoints());
        assertEquals(6, started(store).getIntegerArrayListExtra("ids").size());

        tab(store, 0);
        // The stored pack costs nothing. Coins stay at 11500, points at 30, and the pack list
        // drops to empty.
        openStored(store);
        assertEquals(0, tinyDB.getPacks().size());
        assertEquals(20000 - 8500, tinyDB.getCoins());
        assertEquals(30, tinyDB.getPoints());
        ArrayList<Integer> ids = started(store).getIntegerArrayListExtra("ids");
        assertEquals(12, ids.size());
        assertTrue(ids.get(0) < 37261);
        // with no stored pack left the store drops MY PACKS and shows EURO
        assertEquals(3, store.tabs.numOfTabs);
        assertEquals("REWARDED EURO PACK", tileNames(store).get(0));
    }

    /** Too few coins or points shows the toast, takes nothing and opens nothing. */
    @Test
    public void notEnoughCoinsOrPointsTakesNothing() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        tinyDB.addCoins(999999);
        tinyDB.addPoints(169);
        // The balances are chosen to sit on either side of the prices: 999999 coins still falls
        // short of tile 7, and 169 points is one below tile 5's 170.
        PackStoreActivity store = store(home);
        tab(store, 2);
        choose(store, 7);
        openForCoins(store);
        // The custom toast keeps trailing spaces, so the text is compared exactly, spaces
        // included.
        assertEquals("NOT ENOUGH COINS!   ", toastText());
        choose(store, 5);
        openForPoints(store);
        assertEquals("NOT ENOUGH NT POINTS!   ", toastText());
        // Tab 3's first tile, open by default, also costs more than 169 points.
        tab(store, 3);
        openForPoints(store);
        assertEquals("NOT ENOUGH NT POINTS!   ", toastText());
        assertEquals(999999, tinyDB.getCoins());
        assertEquals(169, tinyDB.getPoints());
        // The balances have not moved, and no purchase reached the point of starting a screen.
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    /** The rewarded packs open free; the euro one three times, then it waits for the reset. */
    @Test
    public void rewardedPacksOpenFree() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        PackStoreActivity store = store(home);
        tab(store, 1);
        // Three rewarded euro packs in a row, each starting an animation with 24 ids whose first
        // card is a euro gold card.
        for (int i = 0; i < 3; i++) {
            openRewarded(store);
            ArrayList<Integer> ids = started(store).getIntegerArrayListExtra("ids");
            assertEquals(24, ids.size());
            assertEquals("fut21 gold euro2020", MyApplication.get21PlayersDb().playerDao().findByID(ids.get(0)).cardType);
        }
        assertEquals(0, tinyDB.getEuroPacks());
        // Lets the panel redraw after the count reaches zero before its flag is read. A fourth tap
        // then starts nothing.
        Screens.idle(1000);
        assertFalse(store.packView2.available);
        openRewarded(store);
        assertNull(shadowOf(store).getNextStartedActivity());

        tab(store, 2);
        // The third tile of tab 2 is a rewarded player pick. It goes to PlayerPickActivity with
        // three candidate ids in place of an animation.
        choose(store, 2);
        openRewarded(store);
        Intent pick = started(store);
        assertEquals(PlayerPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("REWARDED PLAYER PICK", pick.getStringExtra("packName"));
        assertEquals(3, pick.getIntegerArrayListExtra("ids").size());
    }

    /** The opened pack's cards: keep one, transfer list one, quick sell one, sell the rest. */
    @Test
    public void openedPackKeepTransferAndSell() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        // Exactly the price of the pack, so coins fall to 0 and every later coin count is
        // quick-sell money alone.
        tinyDB.addCoins(8500);
        PackStoreActivity store = store(home);
        tab(store, 2);
        choose(store, 5);
        openForCoins(store);
        // frames follow the program's clock here, so the shot shows the opening part way
        ShadowChoreographer.setPaused(true);
        PackAnimationActivity animation = (PackAnimationActivity) Screens.next(store);
        for (int i = 0; i < 10; i++) Screens.idle(500);
        Screens.shot(animation, "packs-animation");
        ShadowChoreographer.setPaused(false);
        Screens.idle(100);
        // the best card of the pack is the one the animation shows
        int best = 0;
        // Takes the highest rating among the pack's ids, to compare with the card the animation
        // view shows.
        for (int id : animation.ids) {
            best = Math.max(best, MyApplication.get21PlayersDb().playerDao().findByID(id).rating);
        }
        assertEquals(best, (int) animation.animationView.player.rating);
        skip(animation);
        PackContentsActivity contents = (PackContentsActivity) Screens.next(animation);
        Screens.shot(contents, "packs-contents");
        assertEquals(6, cards(contents).size());

        // The selected card is the one at playerOn in the new-then-duplicate order that cards
        // builds.
        Player kept = selected(contents);
        int before = count(tinyDB, kept.id);
        // The left third of the keep bar keeps the card, adding one to its club count.
        tapThird(contents.keepBar, 0);
        assertEquals(before + 1, count(tinyDB, kept.id));

        // Euro cards cannot be transfer listed, so a non-euro card is selected first.
        select(contents, nonEuro(contents));
        Player listed = selected(contents);
        before = count(tinyDB, listed.id);
        // The middle third lists the card. The list then holds this one id, and the club count is
        // unchanged.
        tapThird(contents.keepBar, 1);
        assertEquals(1, tinyDB.getTransferList().size());
        assertEquals((int) listed.id, (int) ((TransferListActivity.TransferItem) tinyDB.getTransferList().get(0)).id);
        assertEquals(before, count(tinyDB, listed.id));

        Player sold = selected(contents);
        // The sell bar's left half quick sells the selected card. With coins at 0, the balance
        // equals that card's price.
        tapHalf(contents.sellBar, 0);
        int coins = ListsAndArrays.quickSellPrice(sold);
        assertEquals(coins, tinyDB.getCoins());

        // Six cards, minus one kept, one listed and one sold, leave three.
        List<Player> rest = cards(contents);
        assertEquals(3, rest.size());
        HashMap<Integer, Integer> club = tinyDB.getMyClubPlayers();
        for (Player p : rest) coins += ListsAndArrays.quickSellPrice(p);
        // The right half sells every card left and closes the screen. Coins rise by the sum of
        // their prices, and the club map does not change.
        tapHalf(contents.sellBar, 1);
        assertEquals(coins, tinyDB.getCoins());
        assertEquals(club, tinyDB.getMyClubPlayers());
        assertTrue(contents.isFinishing());
    }

    /**
     * Transfer listing: refused for euro and retro cards and when the three lists hold 30;
     * keep all gives every card left.
     */
    @Test
    public void transferListRulesAndKeepAll() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        PackStoreActivity store = store(home);
        // MY PACKS is the open tab on arrival, so this opens the stored retro pack with its 12
        // cards.
        openStored(store);
        PackContentsActivity contents = contentsOf(store);
        tapThird(contents.keepBar, 1);
        assertEquals("YOU CANNOT TRANSFER RETRO CARDS", ShadowToast.getTextOfLatestToast());
        assertEquals(12, cards(contents).size());
        List<Player> retro = cards(contents);
        HashMap<Integer, Integer> before = tinyDB.getMyClubPlayersRetro();
        // The right third keeps all. merge counts repeated ids within the pack, so each copy adds
        // one to the retro club map.
        tapThird(contents.keepBar, 2);
        for (Player p : retro) before.merge(p.id, 1, Integer::sum);
        assertEquals(before, tinyDB.getMyClubPlayersRetro());
        assertTrue(contents.isFinishing());

        // The stored pack is gone, so tab 0 is now the euro tab, and its first tile is the
        // rewarded euro pack.
        tab(store, 0);
        openRewarded(store);
        contents = contentsOf(store);
        tapThird(contents.keepBar, 1);
        assertEquals("CANNOT TRANSFER EURO ITEMS", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tinyDB.getTransferList().size());

        // Ten listed and ten sold items make 20 before the purchase.
        for (int i = 0; i < 10; i++) {
            tinyDB.addToTransferList(40001 + i, 1000);
            tinyDB.addToSoldList(40011 + i, 1000);
        }
        tinyDB.addCoins(8500);
        // Tab 1 is the nine-tile tab after the shift, and its sixth tile costs the 8500 just
        // added.
        tab(store, 1);
        choose(store, 5);
        openForCoins(store);
        contents = contentsOf(store);
        select(contents, nonEuro(contents));
        tapThird(contents.keepBar, 1);
        // One more listed item makes 11, so 11 listed plus 10 sold is 21.
        assertEquals(11, tinyDB.getTransferList().size());
        // Nine more sold items bring the total to 30, so the next listing is refused.
        for (int i = 0; i < 9; i++) {
            tinyDB.addToSoldList(40021 + i, 1000);
        }
        select(contents, nonEuro(contents));
        tapThird(contents.keepBar, 1);
        assertEquals(home.getString(R.string.transfer_list_full), ShadowToast.getTextOfLatestToast());
        assertEquals(11, tinyDB.getTransferList().size());
        // Only the one card listed earlier has left the row; the refused card stays, leaving 5 of
        // 6.
        assertEquals(5, cards(contents).size());
    }

    /** A kept euro card that completes its nation's set gives that nation's star, and only it. */
    @Test
    public void euroStarWhenNationSetCompletes() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        // every euro card but each nation's star and one more, so the collection is past 85%
        for (int id = 60001; id <= 60480; id++) {
            if ((id - 60001) % 20 > 1) tinyDB.putPlayer(id);
        }
        tinyDB.addCoins(750000);
        PackStoreActivity store = store(home);
        tab(store, 1);
        // The third tile of tab 1 costs exactly 750000, taking coins to 0.
        choose(store, 2);
        openForCoins(store);
        assertEquals(0, tinyDB.getCoins());
        Intent opened = started(store);
        int card = opened.getIntegerArrayListExtra("ids").get(0);
        // The pack must give the one missing non-star card, offset 1 of its block. Its nation is
        // the block index, for example id 60042 gives offset 1 in nation 2.
        assertEquals(1, (card - 60001) % 20);
        int nation = (card - 60001) / 20;
        PackAnimationActivity animation = Screens.open(opened);
        skip(animation);
        PackContentsActivity contents = (PackContentsActivity) Screens.next(animation);
        // Keeping it completes that nation's block, so only that nation's flag and star are set.
        tapThird(contents.keepBar, 2);
        ArrayList<Boolean> euros = tinyDB.getEuroBooleans();
        assertEquals(24, euros.size());
        for (int i = 0; i < 24; i++) {
            assertEquals(i == nation, euros.get(i));
            assertEquals(i == nation, tinyDB.getMyClubPlayers().containsKey(ListsAndArrays.euroStars[i]));
        }
    }

    /** A player pick gives the chosen card; a position change pick stores the chosen item. */
    @Test
    public void playerPickAndPositionChangePick() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        tinyDB.addCoins(60000);
        PackStoreActivity store = store(home);
        tab(store, 2);
        choose(store, 6);
        openForCoins(store);
        // The seventh tile of tab 2 costs 10000 coins, leaving exactly the 50000 the position
        // change pick takes below.
        assertEquals(50000, tinyDB.getCoins());
        PlayerPickActivity pick = (PlayerPickActivity) Screens.next(store);
        // Lets the pick screen finish showing its cards before the shot and the taps.
        Screens.idle(2500);
        Screens.shot(pick, "packs-player-pick");
        for (int id : pick.ids) {
            assertTrue(MyApplication.get21PlayersDb().playerDao().findByID(id).rating >= 81);
        }
        // Tapping the second candidate and then the button sends just that id on as the contents
        // of a one-card pack.
        Screens.tap(pick.picks[1]);
        Screens.tap(pick.button);
        Intent contents = started(pick);
        assertEquals(PackContentsActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals(Arrays.asList(pick.ids.get(1)), contents.getIntegerArrayListExtra("packContents"));

        // The store is still alive behind the pick, so it is reused for the fourth tile of tab 2.
        choose(store, 3);
        openForCoins(store);
        assertEquals(0, tinyDB.getCoins());
        PositionChangePickActivity change = (PositionChangePickActivity) Screens.next(store);
        Screens.idle(2500);
        Screens.shot(change, "packs-position-change-pick");
        Screens.tap(change.picks[2]);
        Screens.tap(change.button);
        HashMap<Integer, Integer> items = tinyDB.getPositionChangeItems();
        // Only the chosen item's index counts 1; every other position change item stays at 0.
        for (int i : items.keySet()) {
            assertEquals(i == change.picks[2].positionChangeIndex ? 1 : 0, (int) items.get(i));
        }
        assertTrue(change.isFinishing());
    }

    /** The prize wheel spins for 500 points, or after the rewarded ad, and pays its prize. */
    @Test
    public void prizeWheelSpinForPointsAndAfterAd() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        tinyDB.addPoints(500);
        // Tab 1 is the STORE tab, where the prize wheel button sits next to the packs button.
        Screens.tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        Screens.tap(home.findViewById(R.id.prizeWheelButton));
        PrizeWheelActivity wheel = (PrizeWheelActivity) Screens.next(home);
        Screens.shot(wheel, "packs-prize-wheel");
        // A new player starts with three spins.
        assertEquals(3, tinyDB.getSpins());

        Prizes before = new Prizes(tinyDB);
        // The button at 19/30 of the height spins for 500 points, which takes the balance to 0
        // before any prize.
        tapButton(wheel, 19);
        Screens.idle(5000);
        Screens.shot(wheel, "packs-prize-wheel-won");
        before.assertPaid(wheel.wheel, 500);
        // Leaves time after the first spin before the second tap, and a new snapshot is taken
        // before it.
        Screens.idle(2000);

        before = new Prizes(tinyDB);
        // The button at 10/30 opens the rewarded ad in place of spinning at once.
        tapButton(wheel, 10);
        Activity ad = Screens.next(wheel);
        assertEquals(AdActivity.class, ad.getClass());
        Screens.shot(ad, "packs-rewarded-ad");
        // The wheel is paused while the ad covers it and resumed after the ad closes, as the
        // system would do. The two spins together take the count from 3 to 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(wheel);
        Screens.findButton(ad.getWindow().getDecorView()).performClick();
        assertTrue(ad.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wheel);
        assertEquals(2, tinyDB.getSpins());
        Screens.idle(5000);
        before.assertPaid(wheel.wheel, 0);
    }

    /** Fewer than 500 points, or no spins left, spins nothing. */
    @Test
    public void prizeWheelNotEnoughPointsOrNoSpins() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        tinyDB.addPoints(499);
        // Zero spins with a reset time of now make the wheel open with no free spins.
        tinyDB.putInt("spinsLeft", 0);
        tinyDB.setSpinResetTime(System.currentTimeMillis());
        Screens.tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        Screens.tap(home.findViewById(R.id.prizeWheelButton));
        PrizeWheelActivity wheel = (PrizeWheelActivity) Screens.next(home);
        tapButton(wheel, 19);
        assertEquals("NOT ENOUGH NT POINTS!   ", toastText());
        assertEquals(499, tinyDB.getPoints());
        tapButton(wheel, 10);
        assertEquals("YOU HAVE NO SPINS REMAINING", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wheel).getNextStartedActivity());
        // Nothing spun, so the wheel still takes taps.
        assertTrue(wheel.wheel.enabled);
    }

    /** What a spin can pay, read before it, to check the prize it lands on was paid. */
    private static class Prizes {
        final TinyDB tinyDB;
        final int coins, points, packs;
        final HashMap<Integer, Integer> club;

        Prizes(TinyDB tinyDB) {
            this.tinyDB = tinyDB;
            coins = tinyDB.getCoins();
            points = tinyDB.getPoints();
            packs = tinyDB.getPacks().size();
            club = tinyDB.getMyClubPlayers();
        }

        /** The prize the wheel landed on was paid, and the spin cost the given points. */
        void assertPaid(PrizeWheelActivity.PrizeWheel wheel, int cost) {
            // Each prize is a kind and a value. For coins and points the value is a number; for a
            // pack it is the pack's name.
            String[] prize = wheel.prizes[wheel.result];
            int coinsWon = prize[0].equals("coins") ? Integer.parseInt(prize[1]) : 0;
            int pointsWon = prize[0].equals("points") ? Integer.parseInt(prize[1]) : 0;
            assertEquals(coins + coinsWon, tinyDB.getCoins());
            assertEquals(points - cost + pointsWon, tinyDB.getPoints());
            if (prize[0].equals("pack")) {
                assertEquals(packs + 1, tinyDB.getPacks().size());
                // A won pack is expected first in the stored list.
                assertEquals(prize[1], tinyDB.getPacks().get(0));
            } else {
                assertEquals(packs, tinyDB.getPacks().size());
            }
            if (prize[0].equals("player")) {
                // merge changes the snapshot's own map, so each snapshot is checked only once. The
                // test builds a new one before each spin.
                club.merge(wheel.prizePlayers[wheel.result].id, 1, Integer::sum);
            }
            assertEquals(club, tinyDB.getMyClubPlayers());
        }
    }

    /** Selects home's STORE tab and taps its packs button; the store it starts. */
    private static PackStoreActivity store(Fut21HomeActivity home) {
        // STORE is tab 1 of home. The packs button there starts the store, which Screens.next
        // returns.
        Screens.tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).view);
        Screens.tap(home.findViewById(R.id.packButton));
        PackStoreActivity store = (PackStoreActivity) Screens.next(home);
        // the follow-us offer shows now and then: closed as a user would, its fade-out run to the end
        View offer = store.findViewById(R.id.insta_layout);
        if (offer.getVisibility() == View.VISIBLE) {
            store.findViewById(R.id.exit_22).performClick();
            // Clearing the animation ends the fade-out at once, so the offer cannot catch the taps
            // that follow.
            offer.clearAnimation();
        }
        return store;
    }

    /** Taps the store's tab at visual position i (each a fifth of the strip). */
    private static void tab(PackStoreActivity store, int i) {
        View header = store.findViewById(R.id.packHeader);
        // (2i + 1) / 10 of the width is the centre of the i-th fifth, for example i = 2 taps
        // halfway across.
        Screens.tapAt(header, header.getWidth() * (2 * i + 1) / 10f, header.getHeight() / 2f);
    }

    /** Taps the i-th pack tile of the row. */
    private static void choose(PackStoreActivity store, int i) {
        Screens.tap(((LinearLayout) store.findViewById(R.id.scroll)).getChildAt(i));
    }

    /**
     * Reads the pack name from each tile in the row, in order, showing what the open tab lists.
     */
    private static ArrayList<String> tileNames(PackStoreActivity store) {
        LinearLayout scroll = store.findViewById(R.id.scroll);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < scroll.getChildCount(); i++) {
            names.add(((PackStoreActivity.PackView) scroll.getChildAt(i)).pack.name);
        }
        return names;
    }

    /** The pack panel's buttons, at the heights its onDraw gives them. */
    private static void openForCoins(PackStoreActivity store) {
        View v = store.packView2;
        // 39/60 of the panel's height, centred across.
        Screens.tapAt(v, v.getWidth() / 2f, v.getHeight() * 39 / 60f);
    }

    private static void openForPoints(PackStoreActivity store) {
        View v = store.packView2;
        // Unlike the other buttons, this one's height also depends on the panel's width.
        Screens.tapAt(v, v.getWidth() / 2f, v.getHeight() * 49 / 60f + v.getWidth() / 30f);
    }

    private static void openRewarded(PackStoreActivity store) {
        View v = store.packView2;
        Screens.tapAt(v, v.getWidth() / 2f, v.getHeight() * 41 / 60f);
    }

    private static void openStored(PackStoreActivity store) {
        View v = store.packView2;
        Screens.tapAt(v, v.getWidth() / 2f, v.getHeight() * 43 / 60f);
    }

    /** The intent the activity started last, taken off its list. */
    private static Intent started(Activity a) {
        // Robolectric's shadow hands out each started intent once, and returns null when none is
        // left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the pack the store started, skips its animation; the contents screen. */
    private static PackContentsActivity contentsOf(PackStoreActivity store) {
        // Only for a pack that starts an animation, not a pick.
        PackAnimationActivity animation = (PackAnimationActivity) Screens.next(store);
        skip(animation);
        return (PackContentsActivity) Screens.next(animation);
    }

    /** Taps SKIP, the top right corner of the animation. */
    private static void skip(PackAnimationActivity animation) {
        View v = animation.animationView;
        // A point one fifteenth of the height in from both the right and top edges, for example
        // 100 px at a height of 1500.
        Screens.tapAt(v, v.getWidth() - v.getHeight() / 15f, v.getHeight() / 15f);
    }

    /**
     * New cards first, then duplicates. This is the order playerOn and select index into.
     */
    private static List<Player> cards(PackContentsActivity contents) {
        List<Player> all = new ArrayList<>(contents.contentsView.packContentsNew);
        all.addAll(contents.contentsView.packContentsDuplicate);
        return all;
    }

    private static Player selected(PackContentsActivity contents) {
        return cards(contents).get(contents.contentsView.playerOn);
    }

    /** Taps the i-th card of the row (duplicates sit after a bar). */
    private static void select(PackContentsActivity contents, int i) {
        PackContentsActivity.ContentsView v = contents.contentsView;
        // The integer step and offsets follow the view's layout. For mwidth 720, step is 120 - 20
        // = 100, and duplicates shift right by 720 * 5 / 148 = 24. Card 2 among the new cards is
        // then tapped at 30 + 200 + 50 = 280.
        int step = v.mwidth / 6 - v.mwidth / 36;
        int bar = i < v.packContentsNew.size() ? 0 : v.mwidth * 5 / 148;
        Screens.tapAt(v, bar + v.mwidth / 24 + i * step + step / 2f, v.getHeight() / 2f);
        // Fails at once if the tap selected a different card.
        assertEquals(i, v.playerOn);
    }

    /** The last card of the row that is not a euro card (the commons come last). */
    private static int nonEuro(PackContentsActivity contents) {
        List<Player> all = cards(contents);
        // Walks back from the last card and stops at the first that is not a euro gold card, so
        // the pack must hold one.
        int i = all.size() - 1;
        while (all.get(i).cardType.equals("fut21 gold euro2020")) i--;
        return i;
    }

    private static int count(TinyDB tinyDB, int id) {
        // Counts an id that is not in the club as 0.
        return tinyDB.getMyClubPlayers().getOrDefault(id, 0);
    }

    private static void tapThird(View bar, int i) {
        // The centre of the i-th third: 1/6, 1/2 or 5/6 of the width.
        Screens.tapAt(bar, bar.getWidth() * (2 * i + 1) / 6f, bar.getHeight() / 2f);
    }

    private static void tapHalf(View bar, int i) {
        // The centre of the i-th half: 1/4 or 3/4 of the width.
        Screens.tapAt(bar, bar.getWidth() * (2 * i + 1) / 4f, bar.getHeight() / 2f);
    }

    /** Taps the prize wheel's button area at the given thirtieth of its height. */
    private static void tapButton(PrizeWheelActivity wheel, int thirtieths) {
        View v = wheel.buttons;
        Screens.tapAt(v, v.getWidth() / 2f, v.getHeight() * thirtieths / 30f);
    }

    private static String toastText() {
        // The shortage toasts use a custom view, so their text is read from its R.id.text view,
        // trailing spaces included.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

}
