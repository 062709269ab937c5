package developers.nicotom.fut21;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;


import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt21.R;

/**
 * My squads, SBCs, new cards, Euro 2020 and the club collection, each reached from home as a user
 * reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquadsTest {

    @Before
    public void setUp() {
        Screens.freshStart();
    }

    /** Create a squad, manage it in the editor with the select actions, leave, make it active, delete. */
    @Test
    public void mySquads() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        giveClub(db, 54);
        Screens.closePopups(home);
        Screens.tab(home, 4);
        Screens.shot(home, "squads-home-squads");
        // the display-only pitch leaves the tap to the tile under it
        View tile = home.findViewById(R.id.activeSquadButton);
        Screens.tap(tile);
        assertTrue(Screens.next(home) instanceof SeasonsSquadActivity);
        Screens.tap(home.findViewById(R.id.mySquadsButton));
        MySquadsActivity my = (MySquadsActivity) Screens.next(home);

        Screens.tap(my.create);
        assertEquals(View.VISIBLE, my.nameLayout.getVisibility());
        ((EditText) my.findViewById(R.id.editText)).setText("Second");
        my.findViewById(R.id.button2).performClick();
        assertEquals(2, db.getSquadList().size());
        assertEquals("Second", db.getSquadList().get(1));
        Screens.shot(my, "squads-my-squads");

        // MANAGE of row 1
        MySquadsActivity.MySquadsView rows = my.mySquads;
        Screens.tapAt(rows, rows.width * 5 / 6f, rows.rowHeight + rows.rowHeight / 6f);
        SquadEditorActivity editor = (SquadEditorActivity) Screens.next(my);
        assertEquals(1, editor.num);
        SquadView pitch = editor.squad;
        PlayerSelectView select = editor.findViewById(R.id.playerSelectView);
        // GK and ST through the club search
        fillSlot(editor, pitch, 0);
        fillSlot(editor, pitch, 9);
        assertEquals("GK", pitch.squad[0].position);
        assertEquals("ST", pitch.squad[9].position);
        Screens.shot(editor, "squads-editor");
        tapSlot(pitch, 0);
        assertEquals(View.VISIBLE, select.getVisibility());
        Screens.shot(editor, "squads-editor-select");
        tapAction(select, 1); // Next Player
        assertEquals(9, pitch.on1);
        tapAction(select, 3); // Remove From Squad
        assertNull(pitch.squad[9]);
        assertEquals(View.INVISIBLE, select.getVisibility());
        fillSlot(editor, pitch, 10);
        int st = pitch.squad[10].id;
        tapSlot(pitch, 10);
        tapAction(select, 5); // Transfer List: its only copy leaves the club and the squad
        assertFalse(db.getMyClubPlayers().containsKey(st));
        assertEquals(st, ((TransferListActivity.TransferItem) db.getTransferList().get(0)).id);
        assertNull(pitch.squad[10]);
        leave(editor);
        MySquadsActivity.SquadObject stored = (MySquadsActivity.SquadObject) db.getSquad(1);
        assertNotNull(stored.players.get(0));
        assertNull(stored.players.get(9));
        assertNull(stored.players.get(10));
        assertEquals(22, stored.formation);

        // make row 1 active, then delete row 0
        new Instrumentation().callActivityOnResume(my);
        Screens.tapAt(rows, rows.width * 5 / 6f, rows.rowHeight + rows.rowHeight * 5 / 6f);
        assertEquals(1, db.getActiveNum());
        assertEquals(40681, (int) db.getActiveSquad().get(0).id);
        assertEquals(40681, (int) my.squad.squad[0].id);
        Screens.tapAt(rows, rows.width * 5 / 6f, rows.rowHeight / 2f);
        assertEquals(1, db.getSquadList().size());
        assertEquals(0, db.getActiveNum());
        assertEquals("Second", db.getSquadList().get(0));
        Screens.shot(my, "squads-my-squads-after");
    }

    /**
     * My squads rules: the first squad's formation is the active one; a squad needs a name; the
     * active squad can be neither deleted nor made active again; ten squads is the most, and the
     * create button goes away at ten.
     */
    @Test
    public void mySquadsRules() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        Screens.closePopups(home);
        Screens.tab(home, 4);
        Screens.tap(home.findViewById(R.id.mySquadsButton));
        MySquadsActivity my = (MySquadsActivity) Screens.next(home);
        MySquadsActivity.MySquadsView rows = my.mySquads;
        // the first squad's pitch shows the formation the squad was made with
        assertEquals(((MySquadsActivity.SquadObject) db.getSquad(0)).formation, my.squad.formation);

        Screens.tap(my.create);
        my.findViewById(R.id.button2).performClick();
        assertEquals("GIVE YOUR SQUAD A NAME", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getSquadList().size());
        Screens.tapAt(rows, rows.width * 5 / 6f, rows.rowHeight / 2f); // DELETE on the active one
        Screens.tapAt(rows, rows.width * 5 / 6f, rows.rowHeight * 5 / 6f); // MAKE ACTIVE on it
        assertEquals(1, db.getSquadList().size());
        assertEquals(0, db.getActiveNum());
        assertNull(Screens.next(my));

        for (int n = 2; n <= 10; n++) {
            Screens.tap(my.create);
            ((EditText) my.findViewById(R.id.editText)).setText("Squad " + n);
            my.findViewById(R.id.button2).performClick();
        }
        assertEquals(10, db.getSquadList().size());
        assertEquals(View.INVISIBLE, my.create.getVisibility());
        Screens.tap(my.create);
        assertEquals(View.INVISIBLE, my.nameLayout.getVisibility());
        Screens.shot(my, "squads-my-squads-ten");
    }

    /**
     * SQUADS -> SBC -> PREMIUM -> the Norami group -> its last open challenge; the squad is
     * built from club players through the search, the drawer shows every rule met, and SUBMIT
     * gives the reward pack, marks it done, gives the group's player through new items and uses
     * up the starters.
     */
    @Test
    public void sbc() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        giveClub(db, 54);
        db.putSBCCompleted(1);
        db.putSBCCompleted(2);
        Screens.closePopups(home);
        Screens.tab(home, 4);
        Screens.tap(home.findViewById(R.id.sbc_button));
        assertEquals(SbcDatabase.version, db.getInt("newSbcs"));
        SbcMenuZeroActivity categories = (SbcMenuZeroActivity) Screens.next(home);
        Screens.shot(categories, "squads-sbc-categories");
        assertEquals(12, categories.scrollLayout.getChildCount());
        Screens.tap(categories.scrollLayout.getChildAt(2)); // PREMIUM
        SbcMenuOneActivity groups = (SbcMenuOneActivity) Screens.next(categories);
        assertEquals("PREMIUM", groups.category);
        Screens.shot(groups, "squads-sbc-groups");
        Screens.tap(groups.scrollLayout.getChildAt(0)); // Norami Premium: 2 of 3 done
        SbcMenuTwoActivity group = (SbcMenuTwoActivity) Screens.next(groups);
        SbcMenuTwoActivity.SbcMenuTwoView start = group.rightMenu;
        assertEquals(3, start.id);
        Screens.shot(group, "squads-sbc-group");
        Screens.tapAt(start, start.mwidth / 2f, start.mheight * 92 / 100f);
        SbcSquadActivity challenge = (SbcSquadActivity) Screens.next(group);
        assertEquals(3, challenge.id_2);
        SBCSquadView pitch = challenge.squad;
        Screens.shot(challenge, "squads-sbc-challenge");
        buildSquad(challenge, pitch);
        int[] starters = new int[11];
        for (int i = 0; i < 11; i++) starters[i] = pitch.squad[i].id;
        openRequirements(pitch);
        assertFalse(pitch.requirementsBooleans.contains(false));
        assertEquals(3, pitch.requirements.size()); // players, chemistry, rating
        Screens.shot(challenge, "squads-sbc-requirements");
        tapSubmit(pitch);
        assertTrue(challenge.isFinishing());
        assertTrue(db.getPacks().contains("RARE PLAYERS PACK"));
        assertTrue(db.getSBCCompleted(3));
        assertEquals(Collections.singletonList(50235), db.getNewItems());
        for (int id : starters) assertFalse(db.getMyClubPlayers().containsKey(id));
        assertEquals(9, db.getMyClubPlayers().size());

        // back on the menus: the group closes and its tile shows it done and takes no tap
        Instrumentation ins = new Instrumentation();
        ins.callActivityOnResume(group);
        assertTrue(group.isFinishing());
        ins.callActivityOnResume(groups);
        SbcMenuOneActivity.SbcItemView1 tile = (SbcMenuOneActivity.SbcItemView1) groups.scrollLayout.getChildAt(0);
        assertEquals(3, tile.completed);
        assertEquals(3, tile.total);
        Screens.tap(tile);
        assertNull(Screens.next(groups));

        // home shows the new item and keeping it puts the player in the club
        ins.callActivityOnPause(home);
        ins.callActivityOnResume(home);
        Activity contents = Screens.next(home);
        assertTrue(contents instanceof PackContentsActivity);
        contents.onBackPressed();
        assertTrue(db.getMyClubPlayers().containsKey(50235));
    }

    /**
     * SBC rules: a squad that misses a rule is refused with nothing given; a specific club rule
     * reads its name when the screen opens; a repeatable group gives its pack and starts again.
     */
    @Test
    public void sbcRules() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        giveClub(db, 54);
        giveClub(db, 54);

        // EPL POTM 6: 54 players Min 1
        SbcSquadActivity potm = openSbc(home, 6);
        SBCSquadView pitch = potm.squad;
        assertTrue(pitch.requirements.contains(ListsAndArrays.clubHash.get(54) + " players: Min 1"));
        openRequirements(pitch);
        tapSubmit(pitch);
        assertEquals("Your Squad does not meet all the Requirements", ShadowToast.getTextOfLatestToast());
        assertFalse(potm.isFinishing());
        assertFalse(db.getSBCCompleted(6));
        assertEquals(40, sum(db.getMyClubPlayers()));
        openRequirements(pitch); // closes it
        buildSquad(potm, pitch);
        openRequirements(pitch);
        assertFalse(pitch.requirementsBooleans.contains(false));

        // PACKS 115, repeatable, master reward a pack
        SbcSquadActivity packs = openSbc(home, 115);
        buildSquad(packs, packs.squad);
        openRequirements(packs.squad);
        tapSubmit(packs.squad);
        assertTrue(packs.isFinishing());
        assertFalse(db.getSBCCompleted(115));
        assertEquals("PREMIUM GOLD PACK", db.getPacks().get(0));
        assertTrue(db.getNewItems().isEmpty());
        assertEquals(29, sum(db.getMyClubPlayers()));
    }

    /**
     * The HOME carousel's second page (SBC rewards): an SBC reward is refused by Buy Now and
     * Go To SBC opens its group, or the SBC itself when only one gives it; an icon moments card is
     * bought with coins, refused for points, and Search Market asks for sign-in, then opens the
     * market for it.
     */
    @Test
    public void newCards() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        Screens.closePopups(home);
        db.addCoins(5_000_000);
        int points = db.getPoints();
        NewCardsButton carousel = home.findViewById(R.id.new_players);
        Screens.idle(5600); // the carousel slides to page 1 after five seconds
        assertEquals(1, carousel.page);
        Screens.shot(home, "squads-home-newcards");
        Screens.tap(carousel);
        NewCardsActivity page = (NewCardsActivity) Screens.next(home);
        assertEquals(1, page.getIntent().getIntExtra("page", -1));
        Screens.shot(page, "squads-newcards");
        PlayerSelectView select = page.pselect;

        tapSlot(page.squad, 0);
        assertEquals(50235, (int) select.player.id); // premium, an SBC reward
        Screens.shot(page, "squads-newcards-select");
        tapAction(select, 2); // Buy Now
        assertEquals("CANNOT PURCHASE SBC REWARD", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, page.confirmPurchase.getVisibility());
        tapAction(select, 3); // Go To SBC: three SBCs give it
        Activity group = Screens.next(page);
        assertTrue(group instanceof SbcMenuTwoActivity);
        assertEquals(Arrays.asList(1, 2, 3), group.getIntent().getIntegerArrayListExtra("ids"));

        tapAction(select, 6); // Past Player: from slot 0 back to the last card, an icon moments
        assertEquals(47002, (int) select.player.id);
        tapAction(select, 2);
        NewCardsActivity.ConfirmPurchaseView confirm = page.confirmPurchase;
        assertEquals(View.VISIBLE, confirm.getVisibility());
        Screens.shot(page, "squads-newcards-buy");
        int price = ListsAndArrays.buyNowPrice(select.player);
        assertEquals(price, confirm.priceCoin);
        int coins = db.getCoins();
        Screens.tapAt(confirm, confirm.mwidth * 3 / 8f, confirm.mheight * 60 / 80f); // BUY for coins
        assertEquals(1, (int) db.getMyClubPlayers().get(47002));
        assertEquals(coins - price, db.getCoins());
        assertEquals(View.INVISIBLE, confirm.getVisibility());
        tapAction(select, 2);
        Screens.tapAt(confirm, confirm.mwidth * 5 / 8f, confirm.mheight * 60 / 80f); // BUY for points
        assertEquals(home.getString(R.string.not_enough_nt_points), ShadowToast.getTextOfLatestToast());
        assertEquals(points, db.getPoints());
        assertEquals(1, (int) db.getMyClubPlayers().get(47002));
        Screens.tapAt(confirm, confirm.mwidth / 4f + 2, confirm.mheight / 8f + 2); // close
        assertEquals(View.INVISIBLE, confirm.getVisibility());

        tapAction(select, 7); // Search Market
        assertEquals(home.getString(R.string.login_to_use), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(page));
        FirebaseAuth.getInstance().signIn("player@localhost");
        tapAction(select, 7);
        Activity market = Screens.next(page);
        assertTrue(market instanceof MarketResultsActivity);
        assertEquals(47002, market.getIntent().getIntExtra("id", 0));

        // a POTM card is the reward of one SBC: Go To SBC opens it
        tapAction(select, 0); // Close
        tapSlot(page.squad, 2);
        assertEquals(50243, (int) select.player.id);
        tapAction(select, 3);
        Activity sbc = Screens.next(page);
        assertTrue(sbc instanceof SbcSquadActivity);
        assertEquals(6, sbc.getIntent().getIntExtra("id", 0));
    }

    /**
     * HOME -> Euro 2020: 24 flags, each with the share of its nation's cards owned; a flag
     * opens the nation's page with its cards owned or missing and its star; the arrows step
     * through the nations and wrap; a recycled flag cell shows and opens its new nation.
     */
    @Test
    public void euro2020() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        for (int id = 60001; id <= 60005; id++) db.putPlayer(id); // 5 of Turkey's 20, its star first
        db.putPlayer(60022); // one of Italy's, not its star
        Screens.closePopups(home);
        Screens.tap(home.findViewById(R.id.euroButton));
        Euro2020Activity euro = (Euro2020Activity) Screens.next(home);
        Screens.idle(500);
        Screens.shot(euro, "squads-euro");
        GridView flags = euro.flagsGrid;
        assertEquals(24, flags.getAdapter().getCount());
        assertEquals(25, ((ProgressBar) flags.getChildAt(0).findViewById(R.id.progressBar)).getProgress());
        assertEquals(5, ((ProgressBar) flags.getChildAt(1).findViewById(R.id.progressBar)).getProgress());
        assertEquals(0, ((ProgressBar) flags.getChildAt(2).findViewById(R.id.progressBar)).getProgress());

        flags.getChildAt(0).findViewById(R.id.flag).performClick();
        Euro2020CountryActivity country = (Euro2020CountryActivity) Screens.next(euro);
        Euro2020CountryActivity.EuroPageView page = country.euroPage;
        assertEquals(48, page.country);
        assertEquals(20, page.playerEntities.size());
        assertEquals(60001, (int) page.playerEntities.get(0).id);
        assertEquals(60001, ListsAndArrays.euroStars[0]);
        Screens.shot(country, "squads-euro-country");
        Screens.tapAt(page, page.mwidth * 2 / 40f, page.mheight * 5 / 60f); // previous: wraps to the last
        assertEquals(21, page.country);
        Screens.tapAt(page, page.mwidth * 38 / 40f, page.mheight * 5 / 60f); // next
        Screens.tapAt(page, page.mwidth * 38 / 40f, page.mheight * 5 / 60f);
        assertEquals(27, page.country);
        assertEquals(20, page.playerEntities.size());
        Screens.shot(country, "squads-euro-country-2");

        // a flag cell scrolled away and handed back for another nation shows and opens that one
        View cell = flags.getAdapter().getView(1, flags.getAdapter().getView(0, null, flags), flags);
        assertEquals(5, ((ProgressBar) cell.findViewById(R.id.progressBar)).getProgress());
        cell.findViewById(R.id.flag).performClick();
        assertEquals(1, Screens.next(euro).getIntent().getIntExtra("nation", -1));
    }

    /**
     * CLUB -> club collection: years -> leagues -> clubs -> the club's cards with owned
     * counts; an owned card is sold and put on the transfer list, an unowned one bought with
     * coins, and Search Market opens the market for a card not owned.
     */
    @Test
    public void clubCollection() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        giveClub(db, 54);
        db.putPlayer(40683); // a second copy
        Screens.closePopups(home);
        db.addCoins(1_000_000);
        Screens.tab(home, 5);
        Screens.shot(home, "squads-home-club");
        Screens.tap(home.findViewById(R.id.myPlayers_button));
        MyPlayersMenuZeroActivity years = (MyPlayersMenuZeroActivity) Screens.next(home);
        Screens.shot(years, "squads-collection-years");
        assertEquals(20, (int) years.ownedHash.get(21)[0]);
        Screens.tap(years.grid.getChildAt(0)); // 21
        MyPlayersMenuOneActivity leagues = (MyPlayersMenuOneActivity) Screens.next(years);
        assertEquals(21, leagues.year);
        Screens.shot(leagues, "squads-collection-leagues");
        assertEquals(20, (int) leagues.ownedHash.get(308)[0]);
        Screens.tap(leagues.grid.getChildAt(leagues.leagues.indexOf(308)));
        MyPlayersMenuTwoActivity clubs = (MyPlayersMenuTwoActivity) Screens.next(leagues);
        assertEquals(308, clubs.league);
        Screens.shot(clubs, "squads-collection-clubs");
        assertEquals(20, (int) clubs.ownedHash.get(54)[0]);
        Screens.tap(clubs.grid.getChildAt(clubs.clubs.indexOf(54)));
        MyPlayersActivity club = (MyPlayersActivity) Screens.next(clubs);
        MyPlayersActivity.MyPlayersView cards = club.myPlayers;
        assertEquals(20, club.mpheader.numOwned);
        assertEquals(cards.results.size(), club.mpheader.numOfPlayers);
        Screens.shot(club, "squads-collection-club");
        PlayerSelectView select = club.findViewById(R.id.playerSelectView);

        // the card held twice: Sell one, then Transfer List the other
        tapCard(cards, indexOf(cards, 40683));
        assertEquals(2, select.num);
        Screens.shot(club, "squads-collection-select");
        int coins = db.getCoins();
        tapAction(select, 7); // Sell
        assertEquals(coins + ListsAndArrays.quickSellPrice(select.player), db.getCoins());
        assertEquals(1, (int) db.getMyClubPlayers().get(40683));
        assertEquals(1, select.num);
        tapAction(select, 4); // Transfer List
        assertFalse(db.getMyClubPlayers().containsKey(40683));
        assertEquals(1, db.getTransferList().size());
        assertEquals(19, club.mpheader.numOwned);
        assertEquals(View.INVISIBLE, select.getVisibility());

        // now not owned: Buy Now with coins
        tapCard(cards, indexOf(cards, 40683));
        tapAction(select, 3); // Buy Now
        MyPlayersActivity.ConfirmPurchaseView confirm = club.confirmPurchase;
        assertEquals(View.VISIBLE, confirm.getVisibility());
        Screens.shot(club, "squads-collection-buy");
        coins = db.getCoins();
        Screens.tapAt(confirm, confirm.mwidth * 3 / 8f, confirm.mheight * 60 / 80f);
        assertEquals(coins - confirm.priceCoin, db.getCoins());
        assertEquals(1, (int) db.getMyClubPlayers().get(40683));
        assertEquals(20, club.mpheader.numOwned);
        assertTrue(cards.owned.get(indexOf(cards, 40683)));

        // Search Market for a card not owned (the POTM card)
        tapAction(select, 0); // Close
        tapCard(cards, indexOf(cards, 50243));
        tapAction(select, 4);
        assertEquals(home.getString(R.string.login_to_use), ShadowToast.getTextOfLatestToast());
        FirebaseAuth.getInstance().signIn("player@localhost");
        tapAction(select, 4);
        Activity market = Screens.next(club);
        assertTrue(market instanceof MarketResultsActivity);
        assertEquals(50243, market.getIntent().getIntExtra("id", 0));
    }

    /**
     * Collection rules: euro cards are neither sold, listed nor bought; SBC rewards are not
     * bought; the transfer list takes 30 items at most; too few coins buys nothing; selling the
     * last copy leaves the card not owned.
     */
    @Test
    public void clubCollectionRules() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        giveClub(db, 54);
        db.putPlayer(60073); // the club's euro card of Gilton
        for (int i = 0; i < 29; i++) db.addToTransferList(40001, 100);
        Intent intent = new Intent(home, MyPlayersActivity.class);
        intent.putExtra("club", 54);
        intent.putExtra("year", 21);
        MyPlayersActivity club = Screens.open(intent);
        MyPlayersActivity.MyPlayersView cards = club.myPlayers;
        PlayerSelectView select = club.findViewById(R.id.playerSelectView);
        int coins = db.getCoins();

        tapCard(cards, indexOf(cards, 60073));
        tapAction(select, 7);
        assertEquals("CANNOT SELL EURO ITEMS", ShadowToast.getTextOfLatestToast());
        tapAction(select, 4);
        assertEquals("CANNOT TRANSFER EURO ITEMS", ShadowToast.getTextOfLatestToast());
        tapAction(select, 3);
        assertEquals("CANNOT PURCHASE EURO ITEMS", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) db.getMyClubPlayers().get(60073));
        tapCard(cards, indexOf(cards, 50243));
        tapAction(select, 3);
        assertEquals("CANNOT PURCHASE SBC REWARD", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, club.confirmPurchase.getVisibility());

        tapCard(cards, indexOf(cards, 40683));
        tapAction(select, 4); // the 30th item
        assertEquals(30, db.getTransferListSize());
        assertFalse(db.getMyClubPlayers().containsKey(40683));
        tapCard(cards, indexOf(cards, 40684));
        tapAction(select, 4);
        assertEquals(home.getString(R.string.transfer_list_full), ShadowToast.getTextOfLatestToast());
        assertEquals(30, db.getTransferListSize());
        assertTrue(db.getMyClubPlayers().containsKey(40684));

        tapAction(select, 7); // Sell the only copy
        assertFalse(db.getMyClubPlayers().containsKey(40684));
        assertFalse(cards.owned.get(indexOf(cards, 40684)));
        assertEquals(19, club.mpheader.numOwned);
        assertEquals(View.INVISIBLE, select.getVisibility());
        assertEquals(coins + ListsAndArrays.quickSellPrice(cards.results.get(indexOf(cards, 40684))), db.getCoins());

        db.putCoins(0);
        tapCard(cards, indexOf(cards, 40684));
        tapAction(select, 3);
        Screens.tapAt(club.confirmPurchase, club.confirmPurchase.mwidth * 3 / 8f, club.confirmPurchase.mheight * 60 / 80f);
        assertEquals(home.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
        assertFalse(db.getMyClubPlayers().containsKey(40684));
        assertEquals(0, db.getCoins());
    }

    /** Index of a card in the collection grid. */
    private static int indexOf(MyPlayersActivity.MyPlayersView v, int id) {
        for (int i = 0; i < v.results.size(); i++) if (v.results.get(i).id == id) return i;
        throw new AssertionError("no card " + id);
    }

    /** Taps card i of the collection grid (eight to a row). */
    private static void tapCard(MyPlayersActivity.MyPlayersView v, int i) {
        Screens.tapAt(v, v.mwidth * (i % 8 * 2 + 1) / 16f, v.mheight * 12 * (i / 8 * 2 + 1) / 80f);
    }

    /** Cards held, copies counted. */
    private static int sum(Map<Integer, Integer> m) {
        int n = 0;
        for (int v : m.values()) n += v;
        return n;
    }

    /** Opens an SBC as Go To SBC and the group tiles do: SbcSquadActivity with its id. */
    private static SbcSquadActivity openSbc(Activity from, int id) {
        Intent i = new Intent(from, SbcSquadActivity.class);
        i.putExtra("id", id);
        return Screens.open(i);
    }

    /** Fills the eleven starters from the club search, the best card offered for each place. */
    private static void buildSquad(Activity a, SquadView v) {
        for (int i = 0; i < 11; i++) fillSlot(a, v, i);
    }

    /** Taps the requirements tab (right quarter above the bottom edge) and lets it slide. */
    private static void openRequirements(SBCSquadView v) {
        Screens.tapAt(v, v.dw + v.width * 7 / 8f, v.mheight - v.reserveHeight - v.height / 36f);
        Screens.idle(500);
    }

    /** Taps SUBMIT SQUAD in the open requirements drawer. */
    private static void tapSubmit(SBCSquadView v) {
        int panel = v.height - v.width * 16 / 90;
        Screens.tapAt(v, v.mwidth / 4f, v.mheight - v.reserveHeight + panel * 87 / 100f);
    }

    /** Gives the club the twenty cards of a club's squad, as packs do. */
    private static void giveClub(TinyDB db, int club) {
        for (PlayerEntity p : MyApplication.get21PlayersDb().playerDao().findByClub(club, 21)) {
            if (p.id < 46000) db.putPlayer(p.id);
        }
    }
    /** Taps the card of a pitch slot. */
    private static void tapSlot(SquadView v, int slot) {
        Screens.tapAt(v, v.places[slot][0] + v.dw, v.places[slot][1] - v.height * 5 / 36f + v.dh);
    }

    /** Taps an empty slot and picks the first club player the search offers. */
    private static void fillSlot(Activity a, SquadView v, int slot) {
        tapSlot(v, slot);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search).getVisibility());
        ResultsView results = a.findViewById(R.id.resultsView);
        Screens.tapAt(results, results.width / 10f, results.height / 4f);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.search).getVisibility());
    }

    /** Taps action sector i (clockwise from the top) of the player panel. */
    private static void tapAction(PlayerSelectView v, int i) {
        double angle = (2 * i + 1) * Math.PI / 8;
        int r = (v.radius1 + v.radius3) / 2;
        Screens.tapAt(v, (float) (v.getWidth() / 2 + r * Math.sin(angle)), (float) (v.getHeight() / 2 - r * Math.cos(angle)));
    }

    /** The back key: the screen finishes and is paused. */
    private static void leave(Activity a) {
        a.onBackPressed();
        new Instrumentation().callActivityOnPause(a);
        Screens.idle(0);
    }
}
