/*
 * Drives the app under Robolectric as a user would, from the splash and sign-in screens through
 * profile creation, the badges patch and badge choice to the home screen and the screens its
 * buttons start. Each test moves through activities with the Screens helpers, taking the activity
 * a screen started as the next one to work with, and lets simulated time pass so posted work and
 * delays run. State is checked and seeded through TinyDB, the storage the activities read, so a
 * test can set a reward day or XP and relaunch to see the result. Tests that download the patch
 * start a PatchFileServer and stop it in a finally block.
 */
package developers.nicotom.fut21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt21.R;
import patchserver.PatchFileServer;

/**
 * Start, profile and home, each reached from the program's start as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHomeTest {

    /**
     * Runs before every test, so each one begins from the state Screens.freshStart leaves rather
     * than from what the previous test stored.
     */
    @Before
    public void setUp() {
        Screens.freshStart();
    }

    /**
     * Splash -> sign-in -> profile (an empty name refused) -> patch -> badge -> home, which asks
     * for consent once; the next launch goes straight home.
     */
    @Test
    public void launchCreatesProfileAndNextLaunchGoesHome() throws Exception {
        // Serves the badges zip that the patch screen downloads midway through this test; it is
        // stopped in the finally block so a failing assertion does not leave it running for the
        // next test.
        PatchFileServer server = new PatchFileServer();
        server.start(new File("stubs/patchserver/badges.zip"));
        try {
            Activity splash = Screens.open(SplashScreenActivity.class);
            // Advances simulated time by 2400 ms so the splash has moved on to asking for sign-in
            // before its started intent is read.
            Screens.idle(2400);
            ShadowActivity.IntentForResult signInRequest = Screens.nextForResult(splash);
            // The sign-in result is handed back below under this same request code, so the splash
            // must have asked with it.
            assertEquals(123, signInRequest.requestCode);
            Activity signIn = Screens.open(signInRequest.intent);
            shot(signIn, "start-signin");
            // The only button on the stub sign-in screen is SIGN IN: clicking it signs the local
            // user in and sets RESULT_OK, which deliverResult then passes back to the splash.
            Screens.findButton(signIn.getWindow().getDecorView()).performClick();
            Screens.deliverResult(splash, signInRequest, signIn);
            Activity profile = Screens.next(splash);
            assertTrue(profile instanceof CreateProfileActivity);
            shot(profile, "start-profile");

            // Cleared so the check after the empty-name click sees only what that click started.
            shadowOf(profile).clearNextStartedActivities();
            // With the name field still empty, the click only shows the club_name_error toast and
            // starts no screen.
            profile.findViewById(R.id.startgamebutton).performClick();
            assertEquals(profile.getString(R.string.club_name_error), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(profile).peekNextStartedActivity());
            ((EditText) profile.findViewById(R.id.editText)).setText("Rovers");
            profile.findViewById(R.id.startgamebutton).performClick();
            // TinyDB reads the values the profile screen just stored: a new profile starts in
            // division 10 at XP level 1 with 0 XP and already has an online draft object.
            TinyDB tinyDB = new TinyDB(profile);
            assertEquals("Rovers", tinyDB.getClubName());
            assertEquals(10, tinyDB.getSeason().division);
            assertEquals(1, tinyDB.getXPObject().XPlevel);
            assertEquals(0, tinyDB.getXPObject().xp);
            assertNotNull(tinyDB.getOnlineDraftObject());

            // A valid profile leads to the badges patch question.
            Activity patch = Screens.next(profile);
            shot(patch, "start-patch");
            ChooseBadgeActivity choose = (ChooseBadgeActivity) downloadPatch(patch);
            // One simulated second passes before the chooser is photographed and clicked.
            Screens.idle(1000);
            shot(choose, "start-choosebadge");
            choose.findViewById(R.id.badge_3).performClick();
            choose.findViewById(R.id.creat_button).performClick();
            // Choosing the badge_3 view and confirming stores 11 as the badge number, read back
            // through the same TinyDB.
            assertEquals(11, (int) tinyDB.getBadgeInt());

            Activity home = Screens.next(choose);
            assertTrue(home instanceof Fut21HomeActivity);
            // On the first arrival, home starts the consent screen at once.
            Activity consent = Screens.next(home);
            assertTrue(consent instanceof ConsentActivity);
            shot(consent, "start-consent");
            // Declining stores consent as false and returns home; the null check after it shows
            // that home starts consent only once.
            consent.findViewById(R.id.no_consent).performClick();
            assertFalse(tinyDB.getBoolean("consent"));
            home = Screens.next(consent);
            assertTrue(home instanceof Fut21HomeActivity);
            assertNull(shadowOf(home).peekNextStartedActivity());

            // next launch: signed in and a profile stored
            splash = Screens.open(SplashScreenActivity.class);
            // Without a sign-in step the splash leads to the profile screen, which goes home at
            // once because a club is already stored; home then starts nothing, so consent is not
            // asked again.
            Screens.idle(2400);
            profile = Screens.next(splash);
            assertTrue(profile instanceof CreateProfileActivity);
            home = Screens.next(profile);
            assertTrue(home instanceof Fut21HomeActivity);
            assertNull(shadowOf(home).peekNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /**
     * "Yes" downloads the zip, unzips it flat into the files dir and the badges show from those
     * files.
     */
    @Test
    public void badgesPatchYesInstallsTheBadges() throws Exception {
        PatchFileServer server = new PatchFileServer();
        server.start(new File("stubs/patchserver/badges.zip"));
        // The server is stopped as soon as the download has finished, so the checks below read
        // only files already written to the files dir.
        Activity choose;
        try {
            choose = downloadPatch(patch("Rovers"));
        } finally {
            server.stop();
        }
        File files = choose.getFilesDir();
        assertTrue(new File(files, "badge_241.png").isFile());
        assertTrue(new File(files, "league_301.png").isFile());
        assertFalse(new File(files, "badges").exists());
        // The patchInstalled flag is stored here, unlike the No path tested below, which leaves it
        // false.
        assertTrue(new TinyDB(choose).getBoolean("patchInstalled"));
        Screens.idle(1000);
        choose.findViewById(R.id.badge_8).performClick();
        // the chosen badge is the patched file, not the silhouette
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) choose.findViewById(R.id.chosen_badge)).getDrawable();
        Bitmap file = BitmapFactory.decodeStream(new FileInputStream(new File(files, "badge_241.png")));
        assertEquals(file.getWidth(), shown.getBitmap().getWidth());
        // Width alone could match a silhouette of the same size, so the centre pixel is compared
        // too; the width is asserted first because the same coordinates are used on both bitmaps.
        assertEquals(file.getPixel(file.getWidth() / 2, file.getHeight() / 2), shown.getBitmap().getPixel(file.getWidth() / 2, file.getHeight() / 2));
        choose.findViewById(R.id.creat_button).performClick();
        Fut21HomeActivity home = (Fut21HomeActivity) Screens.next(choose);
        shot(home, "start-home-patched");
        // Choosing badge_8 on the chooser gives 241 as the badge the home header shows.
        assertEquals(241, home.headerView.badge);
    }

    /** "No thanks" stores the default badge and goes home. */
    @Test
    public void badgesPatchNoSetsDefaultBadge() {
        // Screens.home takes the No thanks path, which stores the default both as the name
        // badge_241 and as the number 241, so the two getters agree.
        TinyDB tinyDB = new TinyDB(Screens.home("Rovers"));
        assertEquals("badge_241", tinyDB.getBadge());
        assertEquals(241, (int) tinyDB.getBadgeInt());
        assertFalse(tinyDB.getBoolean("patchInstalled"));
    }

    /** The header, the six tabs with their labels and the screen each tab's buttons start. */
    @Test
    public void homeTabsStartTheirScreens() {
        Fut21HomeActivity home = Screens.home("Rovers");
        shot(home, "home-first");
        home.findViewById(R.id.exit_trading2).performClick();
        // Closing the trading panel makes it INVISIBLE, not GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tading_layout_home).getVisibility());
        shot(home, "home-dailyrewards");
        // Any popups still open are closed before the tab taps below.
        Screens.closePopups(home);
        // Signed in and seeded with coins, points and a 20-player active squad before the buttons
        // are tapped; subList(0, 20) throws if club 241 has fewer than 20 players for year 21.
        FirebaseAuth.getInstance().signIn("player@localhost");
        TinyDB tinyDB = new TinyDB(home);
        tinyDB.addCoins(12345);
        tinyDB.addPoints(67);
        ArrayList<Object> squad = new ArrayList<>(MyApplication.get21PlayersDb().playerDao().findByClub(241, 21));
        tinyDB.putActiveSquad(new ArrayList<>(squad.subList(0, 20)));

        // Names of string resources, looked up with getIdentifier, in the order the six tabs
        // appear.
        String[] labels = {"home", "store", "draft", "seasons", "squads", "club"};
        // Each row holds a tab index, a button id and the activity that button must start; two
        // buttons may share an activity, as classic and retro both open DraftFormationActivity.
        Object[][] buttons = {
                {0, R.id.new_players, NewCardsActivity.class}, {0, R.id.euroButton, Euro2020Activity.class},
                {0, R.id.transferList, TransferListActivity.class}, {0, R.id.transferMarket, MarketSearchActivity.class},
                {0, R.id.draftChallengeButton, DraftChallengeActivity.class},
                {1, R.id.packButton, PackStoreActivity.class}, {1, R.id.prizeWheelButton, PrizeWheelActivity.class},
                {2, R.id.classic, DraftFormationActivity.class}, {2, R.id.online, OnlineDraftMenu.class},
                {2, R.id.retro, DraftFormationActivity.class},
                {3, R.id.sim, MatchSimulatorActivity.class}, {3, R.id.active, SeasonsSquadActivity.class},
                {4, R.id.activeSquadButton, SeasonsSquadActivity.class}, {4, R.id.sbc_button, SbcMenuZeroActivity.class},
                {4, R.id.mySquadsButton, MySquadsActivity.class},
                {5, R.id.xp_rewards, XPRewardsSummary.class}, {5, R.id.change_badge, BadgeChangeActivity.class},
                {5, R.id.myPlayers_button, MyPlayersMenuZeroActivity.class}};
        TabLayout tabs = home.findViewById(R.id.tabs);
        // For each tab i, tap it, then check every custom tab's label and that only tab i is on;
        // at i = 2, for example, only the draft tab has on set to true.
        for (int i = 0; i < 6; i++) {
            Screens.tap(tabs.getTabAt(i).view);
            for (int t = 0; t < 6; t++) {
                CustomTab tab = (CustomTab) tabs.getTabAt(t).getCustomView();
                assertEquals(home.getString(home.getResources().getIdentifier(labels[t], "string", home.getPackageName())), tab.text);
                assertEquals(t == i, tab.on);
            }
            shot(home, "home-tab" + i);
            // getNextStartedActivity removes the intent it returns, so each button's check sees
            // only the start from that tap; rows for other tabs are skipped because their buttons
            // belong to a tab that is not showing.
            for (Object[] b : buttons) {
                if ((int) b[0] != i) continue;
                Screens.tap(home.findViewById((int) b[1]));
                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals(((Class<?>) b[2]).getName(), started.getComponent().getClassName());
            }
        }
        home.findViewById(R.id.about_usbutton).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Rovers", home.headerView.clubName);
        assertEquals(1, home.headerView.level);
        // A new profile's header shows level 1, with level 1's threshold as the XP needed.
        assertEquals(XPObject.xpthresholds(1), home.headerView.xpNeeded);
    }

    /**
     * "get" pays the day's rewards and moves to the next day; a later day cannot be taken yet;
     * the last day can be claimed and starts the list again.
     */
    @Test
    public void dailyRewardsPayEachDayUpToTheLast() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        GridView grid = home.findViewById(R.id.rewards_grid);
        assertEquals(View.VISIBLE, home.findViewById(R.id.dailyrewards_popup).getVisibility());
        // Seven rows at the start, one for each day of the list.
        assertEquals(7, grid.getAdapter().getCount());
        // Row 1 is a later day: tapping it pays nothing, and the toast, built from play_another, "
        // 1 " and days_toclaim, says one more day must pass.
        collect(grid, 1);
        assertEquals(home.getString(R.string.play_another) + " 1 " + home.getString(R.string.days_toclaim), ShadowToast.getTextOfLatestToast());
        // Row 0 pays 1000 coins, moves the day number to 1, stores today's date in dd-MMM-yyyy
        // form and hides the popup with GONE.
        collect(grid, 0);
        assertEquals(1000, tinyDB.getCoins());
        assertEquals(1, tinyDB.getInt("rewardDayNumber"));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()), tinyDB.getString("date"));
        assertEquals(View.GONE, home.findViewById(R.id.dailyrewards_popup).getVisibility());

        // the sixth day, then the seventh on the next day
        tinyDB.putInt("rewardDayNumber", 5);
        // Clearing the stored date makes the relaunched home offer the next reward even though one
        // was already taken today.
        tinyDB.putString("date", "");
        home = relaunchHome();
        collect(home.findViewById(R.id.rewards_grid), 0);
        assertEquals(6, tinyDB.getInt("rewardDayNumber"));
        tinyDB.putString("date", "");
        home = relaunchHome();
        grid = home.findViewById(R.id.rewards_grid);
        // With six days taken, only the last day's row remains.
        assertEquals(1, grid.getAdapter().getCount());
        shot(home, "home-dailyrewards-last");
        int packs = tinyDB.getPacks().size();
        collect(grid, 0);
        // These are totals since the profile began: day one's 1000 coins plus what the sixth and
        // last days paid; the counter returning to 0 starts the list over.
        assertEquals(30 + 50, tinyDB.getPoints());
        assertEquals(1000 + 5000, tinyDB.getCoins());
        assertEquals(packs + 1, tinyDB.getPacks().size());
        assertEquals(0, tinyDB.getInt("rewardDayNumber"));
    }

    /** Past the level's threshold, the level-up screen pays that level's reward and moves on. */
    @Test
    public void xpLevelUpPaysTheLevelsReward() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB tinyDB = new TinyDB(home);
        XPObject xp = tinyDB.getXPObject();
        // Level 5 with 200 XP beyond that level's threshold, written back so that the relaunched
        // home reads it.
        xp.XPlevel = 5;
        xp.xp = XPObject.xpthresholds(5) + 200;
        tinyDB.putXPObject(xp);
        int packs = tinyDB.getPacks().size();
        home = relaunchHome();
        // The relaunched home starts the level-up screen; the reward is checked once that screen
        // has been built from this intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(XPLevelUpActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, and visible attaches the window, so the screen lays
        // out and can be drawn.
        ActivityController<XPLevelUpActivity> shown = Robolectric.buildActivity(XPLevelUpActivity.class, started).setup().visible();
        // Reaching level 6 pays rewards[4]: entries start at level 2, as the summary's first row
        // shows, so level 6 is index 6 - 2 = 4; as used here, [0] is a player id, [1] a coin
        // amount and [2] a pack.
        String[] reward = XPObject.rewards[4];
        // The coins equal the reward exactly because the fresh profile held none.
        assertEquals(Integer.parseInt(reward[1]), tinyDB.getCoins());
        assertEquals(packs + 1, tinyDB.getPacks().size());
        assertTrue(tinyDB.getPacks().contains(reward[2]));
        assertTrue(tinyDB.getMyClubPlayers().containsKey(Integer.parseInt(reward[0])));
        // the device turns: the screen is made again and pays nothing more
        Activity levelUp = shown.recreate().get();
        assertEquals(Integer.parseInt(reward[1]), tinyDB.getCoins());
        assertEquals(packs + 1, tinyDB.getPacks().size());
        // frames at the display's pace: unpaused, Robolectric runs the endless confetti's frames
        // one after another without the clock ever reaching the skip button
        ShadowChoreographer.setPaused(true);
        Screens.idle(5500);
        shot(levelUp, "home-xplevelup");
        levelUp.findViewById(R.id.skipbutton).performClick();
        ShadowChoreographer.setPaused(false);
        assertTrue(levelUp.isFinishing());
        // Skipping leaves level 6 with the 200 XP that went past level 5's threshold: (threshold +
        // 200) - threshold = 200.
        assertEquals(6, tinyDB.getXPObject().XPlevel);
        assertEquals(200, tinyDB.getXPObject().xp);
    }

    /**
     * At start the program pulls cards written to the online store's player collection into the
     * players database; a document lacking a field is left out.
     */
    @Test
    public void newCardsFromTheOnlineStoreAtStart() {
        Map<String, Object> card = new HashMap<>();
        card.put("timestamp", Timestamp.now());
        card.put("year", 21);
        card.put("league", 301);
        card.put("club", 241);
        card.put("nation", 14);
        card.put("rating", 91);
        // Fields rating1 to rating6 get the values 81 to 86.
        for (int i = 1; i <= 6; i++) card.put("rating" + i, 80 + i);
        card.put("fullName", "Online Newcard");
        card.put("shortName", "O. Newcard");
        card.put("cardName", "Newcard");
        card.put("position", "ST");
        card.put("cardType", "fut21 gold toty");
        FirebaseFirestore.getInstance().collection("player").document("60901").set(card);
        // A copy without rating, stored under another id, which the import must leave out.
        Map<String, Object> incomplete = new HashMap<>(card);
        incomplete.remove("rating");
        FirebaseFirestore.getInstance().collection("player").document("60902").set(incomplete);

        // the program starts (Robolectric made the application before the test wrote the cards)
        RuntimeEnvironment.getApplication().onCreate();
        // Lets the work posted by the start run, so the reads below see the import.
        Screens.idle(0);
        // the next test's application is made before its freshStart empties the store
        FirebaseFirestore.reset();
        PlayerEntity p = MyApplication.get21PlayersDb().playerDao().findByID(60901);
        assertNotNull(p);
        assertEquals("Online Newcard", p.fullName);
        assertEquals(91, (int) p.rating);
        assertNull(MyApplication.get21PlayersDb().playerDao().findByID(60902));
        // The import stores latestPlayersUpdate in the preferences that TinyDB exposes.
        assertTrue(new TinyDB(RuntimeEnvironment.getApplication()).preferences.contains("latestPlayersUpdate"));
    }

    /** Every club shown at first; search clubs by name, tap a crest: stored, shown on the screen and in the home header. */
    @Test
    public void changeBadgeBySearch() {
        Fut21HomeActivity home = Screens.home("Rovers");
        Screens.closePopups(home);
        TabLayout tabs = home.findViewById(R.id.tabs);
        Screens.tap(tabs.getTabAt(5).view);
        Screens.tap(home.findViewById(R.id.change_badge));
        BadgeChangeActivity change = (BadgeChangeActivity) Screens.next(home);
        GridView grid = change.findViewById(R.id.grid1);
        // Before any search, the grid holds every club in the players database.
        assertEquals(MyApplication.get21PlayersDb().playerDao().getAllClubs().size(), grid.getAdapter().getCount());
        String name = ListsAndArrays.clubHash.get(10);
        // Four letters from inside club 10's name, upper-cased, so the search must ignore case and
        // match inside a name, not only at its start; the name needs at least five characters for
        // substring(1, 5).
        String part = name.substring(1, 5).toUpperCase();
        ((EditText) change.findViewById(R.id.edit_search)).setText(part);
        Screens.idle(0);
        // The expected count applies the same case-insensitive contains rule to every club.
        int matches = 0;
        for (int club : MyApplication.get21PlayersDb().playerDao().getAllClubs()) {
            if (ListsAndArrays.clubHash.get(club).toLowerCase().contains(part.toLowerCase())) matches++;
        }
        assertEquals(matches, grid.getAdapter().getCount());
        // The position of club 10 among the results, so that its crest can be tapped.
        int at = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ((int) grid.getAdapter().getItem(i) == 10) at = i;
        }
        shot(change, "home-badgechange");
        grid.getChildAt(at).findViewById(R.id.crest).performClick();
        assertEquals(10, (int) new TinyDB(change).getBadgeInt());
        // The badge view's tag records the chosen club as badge_10.
        assertEquals("badge_10", change.findViewById(R.id.badge).getTag());
        // The header is the first child of the first child of the content view.
        View header = ((ViewGroup) change.findViewById(android.R.id.content)).getChildAt(0);
        header = ((ViewGroup) header).getChildAt(0);
        // Taps at x = 0.4 × height and y = half the height, near the left edge (for a 100 px
        // header, the point (40, 50)); this finishes the screen.
        Screens.tapAt(header, header.getHeight() * 0.4f, header.getHeight() / 2f);
        assertTrue(change.isFinishing());
        shot(home, "home-badgechanged");
        // Back home, the header shows club 10.
        assertEquals(10, home.headerView.badge);
    }

    /** The XP rewards summary lists each level's reward; About us links to the studio's page. */
    @Test
    public void xpRewardsSummaryAndAboutUs() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TabLayout tabs = home.findViewById(R.id.tabs);
        Screens.tap(tabs.getTabAt(5).view);
        Screens.tap(home.findViewById(R.id.xp_rewards));
        Activity summary = Screens.next(home);
        GridView grid = summary.findViewById(R.id.grid_summary);
        // One row per XP reward, with the first row labelled level 2.
        assertEquals(XPObject.rewards.length, grid.getAdapter().getCount());
        assertEquals(home.getString(R.string.xprewards_level) + " 2", ((TextView) grid.getChildAt(0).findViewById(R.id.level)).getText().toString());
        shot(summary, "home-xpsummary");
        View rsh = summary.findViewById(R.id.rsh);
        // The same tap point as on the badge screen's header finishes the summary.
        Screens.tapAt(rsh, rsh.getHeight() * 0.4f, rsh.getHeight() / 2f);
        assertTrue(summary.isFinishing());

        home.findViewById(R.id.about_usbutton).performClick();
        Activity about = Screens.next(home);
        shot(about, "home-aboutus");
        // The Instagram button starts a VIEW intent whose data holds an instagram.com link.
        about.findViewById(R.id.nicoinsta).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().contains("instagram.com"));
    }

    /** From CreateProfileActivity with a club name typed to the badges patch question. */
    private static Activity patch(String club) {
        // Opened directly, skipping splash and sign-in.
        Activity profile = Screens.open(CreateProfileActivity.class);
        ((EditText) profile.findViewById(R.id.editText)).setText(club);
        profile.findViewById(R.id.startgamebutton).performClick();
        return Screens.next(profile);
    }

    /** Answers "Yes" and waits for the download thread, as ProgramStart does; the next screen. */
    private static Activity downloadPatch(Activity patch) throws InterruptedException {
        // Cleared so the loop below waits for the screen the download starts, not for an earlier
        // intent.
        shadowOf(patch).clearNextStartedActivities();
        patch.findViewById(R.id.yesPatch).performClick();
        // Up to 100 rounds of 50 ms of real sleep, about 5 s in all, give the download thread real
        // time, and each round's idle runs what it posted to the main looper; the loop ends as
        // soon as a screen has started, and Screens.next is reached either way.
        for (int i = 0; i < 100 && shadowOf(patch).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            Screens.idle(50);
        }
        return Screens.next(patch);
    }

    /** A later launch with a profile stored: the profile screen goes straight home. */
    private static Fut21HomeActivity relaunchHome() {
        return (Fut21HomeActivity) Screens.next(Screens.open(CreateProfileActivity.class));
    }
    /** Taps the daily rewards row's "get" button. */
    private static void collect(GridView grid, int row) {
        ((Button) grid.getChildAt(row).findViewById(R.id.get)).performClick();
        // Runs what the click posted before the caller checks the result.
        Screens.idle(0);
    }

    /**
     * A screenshot after three seconds of frames: Robolectric draws no frames itself, so the view
     * animations the screen started (fades, pop-ins, the progress bar) would not move on.
     */
    private static void shot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        // At least 1 × 1 because Bitmap.createBitmap rejects a zero width or height, as a view
        // that is not yet laid out has; the frames drawn into it are only a target and are
        // discarded.
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Thirty rounds of 100 ms make the three seconds; the drawing time is set before each draw
        // so that animations read the advanced clock.
        for (int i = 0; i < 30; i++) {
            setDrawingTime(root);
            root.draw(new Canvas(frame));
            Screens.idle(100);
        }
        // Set once more so that Screens.shot draws at the final time.
        setDrawingTime(root);
        Screens.shot(a, name);
    }

    private static void setDrawingTime(View root) {
        try {
            // View.getDrawingTime returns AttachInfo's mDrawingTime, which view animations use as
            // their clock; setting it to the current uptime lets them progress between the draws
            // in shot, and both fields are hidden, hence reflection.
            Field f = View.class.getDeclaredField("mAttachInfo");
            f.setAccessible(true);
            Object info = f.get(root);
            Field t = info.getClass().getDeclaredField("mDrawingTime");
            t.setAccessible(true);
            t.setLong(info, SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            // Wrapped as an unchecked exception so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
