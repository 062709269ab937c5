/*
 * Runs the draft screens under Robolectric with native graphics, so views measure and draw as on a
 * device, and taps can be aimed at points computed from each view's own layout fields. Each test
 * walks from home through the screens with the Screens helpers, lets clocks and animations run
 * with Screens.idle, and checks the draft views' fields, TinyDB values and the documents in the
 * Firestore draft collection. The online tests play a second user in the same process: asOther
 * swaps the whole SharedPreferences content and the signed-in account around each of that user's
 * turns. The tap helpers mirror the drawing code, so a layout change there needs the same change
 * here.
 */
package developers.nicotom.fut21;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt21.R;

/**
 * The draft jobs from home's DRAFT tab (challenges: HOME tab): classic and retro drafts, draft
 * challenges, the online draft battle against a second signed-in user, and the rank rewards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftsTest {

    @Before
    public void setUp() {
        // Runs before every test; classicDraft and retroDraft still measure coins, XP and packs as
        // differences from values read just before submitting.
        Screens.freshStart();
    }

    /** Formation, captain, 23 picks, SUBMIT, challenge progress, summary and rewards. */
    @Test
    public void classicDraft() {
        Fut21HomeActivity home = Screens.home("Rovers");
        // Index 2 is the DRAFT tab; draftChallenges uses index 0 for HOME.
        View page = tab(home, 2);
        Screens.shot(home, "drafts-home-draft");
        Screens.tap(page.findViewById(R.id.classic));
        DraftFormationActivity formation = (DraftFormationActivity) Screens.next(home);
        Screens.shot(formation, "drafts-formation");
        DraftFormationActivity.DraftFormationView menu = formation.findViewById(R.id.draftFormationView);
        // Type 0 is the classic menu; retroDraft expects 1 and the online battle 2.
        assertEquals(0, menu.type);
        // All five offered formations must differ.
        assertEquals(5, distinct(menu.formations));
        chooseFormation(menu, 2);
        // A tap only previews: the squad shows the chosen formation before ENTER.
        assertEquals(menu.formations[2], ((SquadView) formation.findViewById(R.id.squad)).formation);
        enter(menu);
        DraftActivity draft = (DraftActivity) Screens.next(formation);
        // The formation screen finishes once the draft starts, so going back does not lead to it.
        assertTrue(formation.isFinishing());
        assertEquals(menu.formations[2], draft.getIntent().getIntExtra("formation", -1));

        DraftView dv = draft.findViewById(R.id.squad);
        // Gives the draft screen two seconds to show the captain's five cards before they are
        // tapped.
        Screens.idle(2000);
        Screens.shot(draft, "drafts-captain");
        Player captain = pickBest(dv);
        // The captain is placed in the slot that positionOn points at.
        assertSame(captain, dv.squad[dv.positionOn]);
        // SUBMIT waits for all 23
        tapSubmit(dv);
        assertEquals(draft.getString(R.string.choosesubs), ShadowToast.getTextOfLatestToast());
        assertFalse(dv.submitted);
        fillSquad(draft, dv);
        // drag the card of slot 0 onto slot 1: they swap
        Player p0 = dv.squad[0], p1 = dv.squad[1];
        // Dragging one pitch card onto another swaps the two.
        drag(dv, slot(dv, 0), slot(dv, 1));
        assertSame(p1, dv.squad[0]);
        assertSame(p0, dv.squad[1]);
        Screens.shot(draft, "drafts-full");

        TinyDB db = new TinyDB(draft);
        // Baselines taken just before submitting, since rewards are checked as differences.
        int coins = db.getCoins(), xp = db.getXPObject().xp, packs = db.getPacks().size();
        tapSubmit(dv);
        assertTrue(dv.submitted);
        // The best draft is stored as rating plus chemistry.
        assertEquals(dv.rating + dv.chemistry, db.getBestDraft());
        // "Rated 85" (id 1) counts a draft whose rating is 85 or more; its first level gives a pack
        int rated85 = dv.rating >= 85 ? 1 : 0;
        assertEquals(rated85, db.getDraftChallengeNumber(1));
        // Sums every challenge's count after submitting; the pack check below adds this sum, one
        // pack per challenge completion this draft earned.
        int completed = 0;
        for (DraftChallengeEntity e : MyApplication.getDraftChallengeDb().draftChallengeDao().getAll()) {
            completed += db.getDraftChallengeNumber(e.id);
        }
        assertEquals(View.VISIBLE, draft.findViewById(R.id.summaryView).getVisibility());
        Screens.idle(1000);
        Screens.shot(draft, "drafts-summary");
        // Six more seconds let the summary give way to the rewards view.
        Screens.idle(6000);
        Screens.shot(draft, "drafts-rewards");
        DraftRewardsView rewards = draft.findViewById(R.id.rewardsView);
        assertTrue(rewards.totalReward > 0);
        // Coins rise by exactly totalReward; XP and packs are checked the same way.
        assertEquals(coins + rewards.totalReward, db.getCoins());
        assertEquals(xp + rewards.xp, db.getXPObject().xp);
        assertEquals(packs + completed + rewards.packNumber, db.getPacks().size());
    }

    /** The retro draft from the retro players, best retro draft stored. */
    @Test
    public void retroDraft() {
        Fut21HomeActivity home = Screens.home("Rovers");
        View page = tab(home, 2);
        Screens.tap(page.findViewById(R.id.retro));
        DraftFormationActivity formation = (DraftFormationActivity) Screens.next(home);
        DraftFormationActivity.DraftFormationView menu = formation.findViewById(R.id.draftFormationView);
        // Type 1 marks the retro menu.
        assertEquals(1, menu.type);
        chooseFormation(menu, 4);
        enter(menu);
        RetroDraftActivity draft = (RetroDraftActivity) Screens.next(formation);
        assertEquals(menu.formations[4], draft.getIntent().getIntExtra("formation", -1));
        RetroDraftView dv = draft.findViewById(R.id.squad);
        Screens.idle(2000);
        pickBest(dv);
        fillSquad(draft, dv);
        // Every drafted card, captain and subs included, must have a year below 21.
        for (Player p : dv.squad) assertTrue("retro card " + p.id, p.year < 21);
        Screens.shot(draft, "drafts-retro-full");
        TinyDB db = new TinyDB(draft);
        int coins = db.getCoins();
        tapSubmit(dv);
        assertTrue(dv.submitted);
        assertEquals(dv.rating + dv.chemistry, db.getBestRetroDraft());
        // One wait covering the summary and the rewards: the seven seconds that classicDraft
        // splits into one and six.
        Screens.idle(7000);
        Screens.shot(draft, "drafts-retro-rewards");
        assertEquals(coins + ((DraftRewardsView) draft.findViewById(R.id.rewardsView)).totalReward, db.getCoins());
    }

    /**
     * A live challenge from the online store (one with a missing field is left out), then the
     * stored categories with each challenge's level and progress.
     */
    @Test
    public void draftChallenges() {
        // Two live documents, a complete one and one without rating, so only the first should be
        // stored.
        Map<String, Object> live = liveChallenge(900, "Crown Weekend");
        FirebaseFirestore.getInstance().collection("LiveDraftChallenges").document("a").set(live);
        Map<String, Object> broken = liveChallenge(901, "Broken");
        broken.remove("rating");
        FirebaseFirestore.getInstance().collection("LiveDraftChallenges").document("b").set(broken);
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        List<DraftChallengeEntity> stored = db.getLiveDraftChallenges();
        assertEquals(1, stored.size());
        assertEquals("Crown Weekend", stored.get(0).name);
        // The document's chemistry 0 comes back as null in the stored entity.
        assertNull(stored.get(0).chemistry);
        // Three completions of challenge 2 and twelve of challenge 1; the special category below
        // expects them to show as levels 3 and 5.
        for (int i = 0; i < 3; i++) db.putDraftChallengeCompleted(2);
        for (int i = 0; i < 12; i++) db.putDraftChallengeCompleted(1);

        View page = tab(home, 0);
        Screens.tap(page.findViewById(R.id.draftChallengeButton));
        DraftChallengeActivity challenges = (DraftChallengeActivity) Screens.next(home);
        // LIVE comes first and opens first
        assertEquals(5, challenges.layout1.getChildCount());
        assertEquals("LIVE", category(challenges, 0).name);
        assertEquals(1, category(challenges, 0).available);
        assertEquals(0, challenges.numOn);
        DraftChallengeActivity.DraftChallengeView liveView = challenge(challenges, 0);
        assertEquals("Crown Weekend", liveView.name);
        assertEquals(1, liveView.level);
        // Requirement texts are built from the document's rating 80 and specificLeagueNum 2.
        assertTrue(liveView.requirements.contains("Team Overall Rating: Min. 80"));
        assertTrue(liveView.requirements.contains("Crown League players: Min 2"));
        Screens.shot(challenges, "drafts-challenges-categories");

        // Opening another category replaces layout2's challenges with its own six.
        Screens.tap(category(challenges, 1));
        Screens.idle(1000);
        assertEquals(1, challenges.numOn);
        assertEquals(6, challenges.layout2.getChildCount());
        DraftChallengeActivity.DraftChallengeView rated85 = challenge(challenges, 0);
        assertEquals("Rated 85", rated85.name);
        assertEquals(5, rated85.level);
        assertEquals(12, rated85.completed);
        DraftChallengeActivity.DraftChallengeView fullChem = challenge(challenges, 1);
        assertEquals(3, fullChem.level);
        assertEquals(5, fullChem.needed);
        assertEquals("JUMBO PREMIUM GOLD PACK", fullChem.reward);
        assertEquals(1, challenge(challenges, 2).level);
        Screens.shot(challenges, "drafts-challenges-special");

        String[] names = {"CLUBS", "LEAGUES", "NATIONS"};
        int[] counts = {5, 5, 6};
        for (int i = 0; i < 3; i++) {
            // Back returns from a category to the list before the next one is tapped; categories 2
            // to 4 hold 5, 5 and 6 challenges, all still available.
            challenges.onBackPressed();
            Screens.idle(1000);
            Screens.tap(category(challenges, i + 2));
            Screens.idle(1000);
            assertEquals(names[i], category(challenges, i + 2).name);
            assertEquals(counts[i], challenges.layout2.getChildCount());
            assertEquals(counts[i], category(challenges, i + 2).available);
        }
        // NATIONS is open after the loop; its first challenge asks for a minimum of three players.
        assertTrue(challenge(challenges, 0).requirements.get(0).endsWith(" players: Min 3"));
        Screens.shot(challenges, "drafts-challenges-nations");
    }

    /**
     * Find an opponent (signed in, location granted), cancel, then match with a second
     * signed-in user, draft against the timer with its uploads and the +30 s boost, and get the
     * result with rank, rewards and rank-up.
     */
    @Test
    public void onlineDraftBattle() {
        Fut21HomeActivity home = Screens.home("Rovers");
        FirebaseAuth.getInstance().signIn("player@localhost");
        TinyDB db = new TinyDB(home);
        // Three wins already at this rank, so the win below moves the player up: rank 2, with the
        // count back at 0.
        OnlineDraftObject record = db.getOnlineDraftObject();
        record.currentRankWins = 3;
        db.putOnlineDraftObject(record);
        // One stored boost, which the boost tap below uses up.
        db.addBoosts(1);
        View page = tab(home, 2);
        Screens.tap(page.findViewById(R.id.online));
        OnlineDraftMenu menu = (OnlineDraftMenu) Screens.next(home);
        Screens.shot(menu, "drafts-online-menu");
        FindOpponentButton find = menu.findViewById(R.id.find_opponent_button);

        // the first tap asks for the location; once granted the search starts, and alone the
        // player waits in a new match, which cancelling deletes
        Screens.tap(find);
        // Without the permission the tap only asks for it, and no match exists yet.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, drafts().size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant and the activity's callback are both made by hand, as a user's answer would
        // make them.
        menu.onRequestPermissionsResult(OnlineDraftMenu.MY_PERMISSIONS_REQUEST_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle(0);
        assertEquals(View.VISIBLE, menu.finding_opponent.getVisibility());
        Screens.shot(menu, "drafts-finding-opponent");
        List<DocumentSnapshot> waiting = drafts();
        assertEquals(1, waiting.size());
        assertEquals("player@localhost", waiting.get(0).getString("homeEmail"));
        // A lone searcher is home with awayEmail unset, waiting for someone to join.
        assertNull(waiting.get(0).get("awayEmail"));
        menu.findViewById(R.id.exit_21).performClick();
        Screens.idle(0);
        assertEquals(0, drafts().size());
        assertEquals(View.GONE, menu.finding_opponent.getVisibility());

        // the other user waits in a match; the player searches until it joins that match (a search
        // that opens a match of its own is cancelled and tried again)
        asOther(() -> {
            // The other user's search runs under their own preferences and account, and
            // OtherPhoneDraft routes its match callback back there.
            new OtherPhoneDraft().enterQueue();
            Screens.idle(0);
        });
        String match = drafts().get(0).getId();
        // Up to 40 searches; each one that did not join the other's match is cancelled so its own
        // document is deleted, leaving that match the only one.
        for (int i = 0; i < 40 && doc(match).get("awayEmail") == null; i++) {
            Screens.tap(find);
            if (doc(match).get("awayEmail") == null) {
                menu.findViewById(R.id.exit_21).performClick();
                Screens.idle(0);
            }
        }
        assertEquals("player@localhost", doc(match).getString("awayEmail"));
        assertEquals(1, drafts().size());
        assertEquals(match, db.getCurrentOnlineDraft());
        // The joining player is the away player of the other user's match.
        assertFalse(db.getIsHomePlayer());
        assertEquals("Opponent found!", ShadowToast.getTextOfLatestToast());

        // the match preview, then the formation against the clock
        Screens.idle(1000);
        // Both users' screens start in this one process; the player's is the one whose opponent
        // club is Others.
        DraftFormationActivity formation = (DraftFormationActivity) startedFor(menu, "Others");
        DraftFormationActivity.DraftFormationView menuView = formation.findViewById(R.id.draftFormationView);
        assertEquals(2, menuView.type);
        Screens.idle(1000);
        Screens.shot(formation, "drafts-match-preview");
        // no touch counts before the clock starts
        chooseFormation(menuView, 1);
        assertFalse(menuView.timer.started);
        // formationOn stays 0 through that tap; the clock starts within the 2.5 s wait below.
        assertEquals(0, menuView.formationOn);
        Screens.idle(2500);
        assertTrue(menuView.timer.started);
        chooseFormation(menuView, 1);
        enter(menuView);
        OnlineDraftActivity online = (OnlineDraftActivity) Screens.next(formation);
        assertEquals(menuView.formations[1], online.getIntent().getIntExtra("formation", -1));
        OnlineDraftView dv = online.findViewById(R.id.squad);
        Screens.idle(2000);
        Player captain = pickBest(dv);
        // the first partial upload, at 110 s
        Screens.idle(Math.max(0, (online.timer.time - 110) * 1000L + 500));
        // Reached after waiting (time - 110)·1000 + 500 ms, e.g. 40500 ms from 150 s, or 0 if
        // already below 110; the upload so far is marked unfinished.
        assertEquals(Boolean.FALSE, doc(match).getBoolean("awayFinished"));
        assertTrue(((List<?>) doc(match).get("awayTeamCards")).contains((long) captain.id));
        for (int i = 0; i < 11; i++) {
            if (dv.squad[i] == null) {
                openSlot(dv, i);
                pickBest(dv);
            }
        }
        Screens.shot(online, "drafts-online-draft");

        // the +30 s boost: one boost used, 30 s more, the match told
        int time = online.timer.time;
        // Taps the middle of the boost box SquadView drew: between left and right, h/2 above
        // bottom.
        Screens.tapAt(dv, (dv.left + dv.right) / 2f, dv.bottom - dv.h / 2f);
        assertTrue(dv.boostUsed);
        assertEquals(0, db.getBoosts());
        assertEquals(time + 30, online.timer.time);
        // The match document records the boost with extraTime false, the value onlineResultRules
        // writes for an opponent's boost.
        assertEquals(Boolean.FALSE, doc(match).getBoolean("extraTime"));

        // the other user's draft: partial, then final; lower than the player's
        asOther(() -> {
            // The other user's 18 cards, ids 40001 to 40341 in steps of 20, uploaded first
            // unfinished and then finished with the rating 75 the summary reports.
            Player[] squad = new Player[23];
            for (int i = 0; i < 18; i++) {
                squad[i] = new Player(MyApplication.get21PlayersDb().playerDao().findByID(40001 + i * 20));
            }
            FirebaseDraft.uploadDraftData(20, 70, squad, 0, false);
            Screens.idle(0);
            assertEquals(Boolean.FALSE, doc(match).getBoolean("homeFinished"));
            FirebaseDraft.uploadDraftData(25, 75, squad, 0, true);
            Screens.idle(0);
        });
        assertEquals(Boolean.TRUE, doc(match).getBoolean("homeFinished"));

        // the player leaves the app for a moment and comes back: the clock runs on
        Instrumentation screen = new Instrumentation();
        // A pause and resume cycle of the draft screen; the result must still come when the clock
        // runs out.
        screen.callActivityOnPause(online);
        screen.callActivityOnStop(online);
        screen.callActivityOnRestart(online);
        screen.callActivityOnStart(online);
        screen.callActivityOnResume(online);

        // the clock runs out: the final upload, then the result
        Activity result = null;
        // Up to 200 seconds, one at a time, until the draft screen starts the next screen.
        for (int i = 0; i < 200 && result == null; i++) {
            Screens.idle(1000);
            result = Screens.next(online);
        }
        assertTrue(dv.locked);
        assertEquals(Boolean.TRUE, doc(match).getBoolean("awayFinished"));
        assertEquals((long) dv.rating, (long) doc(match).getLong("awayRating"));
        OnlineDraftSummaryActivty summary = (OnlineDraftSummaryActivty) result;
        // The player's draft beats the other's 75, so the result is a win, and with three earlier
        // wins at rank 1 the player moves up to 2.
        assertTrue(summary.win);
        assertEquals(dv.rating, summary.rating1);
        assertEquals(75, summary.rating2);
        assertEquals("Others", summary.club2);
        OnlineDraftObject after = db.getOnlineDraftObject();
        assertEquals(2, after.rank);
        assertEquals(1, after.wins);
        assertEquals(0, after.currentRankWins);
        // A gold pack and at least 80,000 coins, the RANK 1-5 rewards that rankRewards reads off
        // the ladder.
        assertTrue(db.getPacks().contains("GOLD PACK"));
        assertTrue(db.getCoins() >= 80000);
        assertEquals(dv.rating + dv.chemistry, db.getBestOnlineDraft());
        // the result, shot while it is revealed
        boolean[] shot = {false};
        // Shoots once, when the reveal animation's value first passes 150; the one-element array
        // lets the listener set the flag.
        summary.overlayView.anim.addUpdateListener(a -> {
            if (!shot[0] && (int) a.getAnimatedValue() > 150) {
                shot[0] = true;
                Screens.shot(summary, "drafts-online-result");
            }
        });
        Screens.idle(8000);
        assertTrue(shot[0]);
        assertEquals(0, summary.overlayView.winner);
        // Tapping the overlay moves on to the rank screen, shot seven seconds later.
        Screens.tap(summary.overlayView);
        Screens.idle(7000);
        Screens.shot(summary, "drafts-online-rank");
    }

    /**
     * Rules: the result at the end of an online draft, for the home player: a higher or lower
     * chemistry + rating, a tie broken by the best player ratings, identical teams, and an
     * opponent with no draft data.
     */
    @Test
    public void onlineResultRules() {
        Fut21HomeActivity home = Screens.home("Rovers");
        FirebaseAuth.getInstance().signIn("player@localhost");
        TinyDB db = new TinyDB(home);
        // The player is home, so result reads the win for the home side.
        db.putIsHomePlayer(true);
        // Opens the online draft directly with formation 0 and 100 seconds.
        Intent intent = new Intent(home, OnlineDraftActivity.class).putExtra("formation", 0).putExtra("time", 100);
        OnlineDraftActivity online = Screens.open(intent);

        // Totals: home 50 + 80 = 130 beats away 40 + 80 = 120; the swapped case loses.
        assertTrue(result(online, db, 50, 80, 40, 80, ratings(85), ratings(90)));
        assertFalse(result(online, db, 40, 80, 50, 80, ratings(90), ratings(85)));
        // same total: the best players decide, from the top
        assertTrue(result(online, db, 50, 80, 40, 90, ratings(85, 84), ratings(85, 83)));
        // Both sides total 130 (50 + 80 and 40 + 90); after the equal 85s, 84 against 83 decides,
        // so swapping the lists turns the result.
        assertFalse(result(online, db, 50, 80, 40, 90, ratings(85, 83), ratings(85, 84)));
        // Identical teams go to the home player.
        assertTrue(result(online, db, 50, 80, 50, 80, ratings(85), ratings(85)));
        // the opponent never uploaded: the player wins
        assertTrue(result(online, db, 50, 80, null, null, ratings(85), null));

        // the opponent used a boost and the player did not: 30 s more, then the result
        Map<String, Object> m = match(40, 80, 50, 80, ratings(85), ratings(85));
        // Home 120 against away 130, plus an extraTime flag: the home player waits 30 s before the
        // result.
        m.put("extraTime", false);
        FirebaseFirestore.getInstance().collection("draft").document("rules").set(m);
        FirebaseDraft.checkBoostUsed(online);
        Screens.idle(0);
        assertTrue(online.timer.waiting);
        assertEquals(30, online.timer.time);
        Screens.shot(online, "drafts-opponent-boost");
        // At 20 s of the 30, no screen has started; 15 s more pass the 30 and the loss arrives,
        // read with a default of true so a missing extra fails.
        Screens.idle(20000);
        assertNull(shadowOf(online).getNextStartedActivity());
        Screens.idle(15000);
        assertFalse(shadowOf(online).getNextStartedActivity().getBooleanExtra("win", true));
    }

    /**
     * The rank rewards open on the player's own block of five ranks, and each block shows
     * its label and rewards.
     */
    @Test
    public void rankRewards() {
        Fut21HomeActivity home = Screens.home("Rovers");
        TinyDB db = new TinyDB(home);
        OnlineDraftObject record = db.getOnlineDraftObject();
        // Rank 10 should open the ladder on the block of ranks 6 to 10, with rankAt at its last
        // rank.
        record.rank = 10;
        db.putOnlineDraftObject(record);
        View page = tab(home, 2);
        Screens.tap(page.findViewById(R.id.online));
        Activity menu = Screens.next(home);
        Screens.tap(menu.findViewById(R.id.rankRewards));
        OnlineDraftRewardsActivity rewards = (OnlineDraftRewardsActivity) Screens.next(menu);
        Screens.shot(rewards, "drafts-rank-rewards");
        RankRewardsView ladder = rewards.view1;
        assertEquals(10, ladder.rankAt);
        assertTrue(texts(ladder).contains("RANK 6-10"));
        assertTrue(texts(rewards.view2).containsAll(List.of("100,000", "175", "Premium gold pack")));

        // down a block, then up two
        tapArrow(ladder, false);
        // Down moves rankAt five ranks deeper (10 to 15) and up five ranks back, so two ups from
        // 15 reach 5.
        assertEquals(15, ladder.rankAt);
        assertTrue(texts(ladder).contains("RANK 11-15"));
        assertTrue(texts(rewards.view2).containsAll(List.of("120,000", "200")));
        tapArrow(ladder, true);
        tapArrow(ladder, true);
        assertEquals(5, ladder.rankAt);
        assertTrue(texts(ladder).contains("RANK 1-5"));
        assertTrue(texts(rewards.view2).containsAll(List.of("80,000", "150", "Gold pack")));
        Screens.shot(rewards, "drafts-rank-rewards-1-5");
    }

    // ---- classic and retro drafts ----

    private static int distinct(int[] values) {
        Set<Integer> s = new HashSet<>();
        for (int v : values) s.add(v);
        return s.size();
    }

    private static void chooseFormation(DraftFormationActivity.DraftFormationView menu, int i) {
        // The menu's height less a gap at top and bottom is split into 37 units; formation i sits
        // at unit 6i + 6, a sixth across, so with h = 740, i = 2 lands 360 below the top gap.
        int h = menu.height - menu.gap * 2;
        Screens.tapAt(menu, menu.width / 6f, menu.gap + h * (i * 6 + 6) / 37f);
    }

    private static void enter(DraftFormationActivity.DraftFormationView menu) {
        int h = menu.height - menu.gap * 2;
        // ENTER sits at unit 35 of the same 37.
        Screens.tapAt(menu, menu.width / 6f, menu.gap + h * 35 / 37f);
    }

    private static Player[] picks(SquadView v) {
        // Reads the field from whichever of the two draft views is given.
        return v instanceof RetroDraftView ? ((RetroDraftView) v).draftPicks : ((DraftView) v).draftPicks;
    }

    private static boolean pickOpen(SquadView v) {
        return v instanceof RetroDraftView ? ((RetroDraftView) v).pickOpen : ((DraftView) v).pickOpen;
    }

    /** Takes the best rated of the five cards shown; returns it. */
    private static Player pickBest(SquadView dv) {
        Player[] picks = picks(dv);
        // Five distinct cards are offered every time.
        assertEquals(5, picks.length);
        Set<String> names = new HashSet<>();
        for (Player p : picks) names.add(p.fullName);
        assertEquals(5, names.size());
        int best = 0;
        // Strict >: a tie keeps the lower index.
        for (int c = 1; c < 5; c++) if (picks[c].rating > picks[best].rating) best = c;
        // Cards fill fifths of the width, so card c is tapped at (2c + 1)/10 across, card 3 at
        // 7/10; the height is 32/58 of the view plus dh.
        Screens.tapAt(dv, dv.mwidth * (2 * best + 1) / 10f, dv.height * 32 / 58f + dv.dh);
        // The pick overlay closes as soon as a card is taken.
        assertFalse(pickOpen(dv));
        Screens.idle(300);
        return picks[best];
    }

    /** The centre of a slot's card: pitch 0-10, bench 11-17, reserves 18-22 (panel open). */
    private static float[] slot(SquadView dv, int i) {
        // Pitch cards centre at their places entry shifted by dw and dh, raised by a ninth of the
        // height.
        if (i < 11) return new float[]{dv.places[i][0] + dv.dw, dv.places[i][1] + dv.dh - dv.height / 9f};
        // Bench and reserve cards sit width/7 apart from width/14 past dw: slot 11 at dw +
        // width/14, slot 12 width/7 further. Reserves count from i - 17, so slot 18 starts one
        // step right.
        if (i < 18) return new float[]{dv.dw + 3 * dv.width * (i - 11) / 21f + dv.width / 14f, dv.mheight - dv.benchHeight / 2f};
        return new float[]{dv.dw + 3 * dv.width * (i - 17) / 21f + dv.width / 14f, dv.mheight - dv.reserveHeight / 2f};
    }

    /** Taps an empty slot (opening the bench or reserves first) and waits for its five cards. */
    private static void openSlot(SquadView dv, int i) {
        // Bench slots need the bench open: any open panel is closed first, then the bench tab an
        // eighth across is tapped.
        if (i >= 11 && i < 18 && dv.benchHeight == 0) {
            closePanels(dv);
            Screens.tapAt(dv, dv.dw + dv.width / 8f, dv.mheight - dv.height / 18f);
            Screens.idle(500);
        }
        // Reserve slots do the same with the tab at seven eighths.
        if (i >= 18 && dv.reserveHeight == 0) {
            closePanels(dv);
            Screens.tapAt(dv, dv.dw + dv.width * 7 / 8f, dv.mheight - dv.height / 18f);
            Screens.idle(500);
        }
        float[] p = slot(dv, i);
        Screens.tapAt(dv, p[0], p[1]);
        Screens.idle(2000);
        assertTrue("picks open for slot " + i, pickOpen(dv));
        // No offered card may share a name with a card already in the squad.
        for (Player c : picks(dv)) {
            for (Player s : dv.squad) assertTrue(s == null || !s.fullName.equals(c.fullName));
        }
    }

    private static void closePanels(SquadView dv) {
        if (dv.benchHeight > 0) {
            // The tab rides on top of its open panel, so the closing tap is raised by the panel's
            // height.
            Screens.tapAt(dv, dv.dw + dv.width / 8f, dv.mheight - dv.benchHeight - dv.height / 18f);
            Screens.idle(500);
        }
        if (dv.reserveHeight > 0) {
            Screens.tapAt(dv, dv.dw + dv.width * 7 / 8f, dv.mheight - dv.reserveHeight - dv.height / 18f);
            Screens.idle(500);
        }
    }

    /** Fills every empty slot of the 23 with the best of its five cards. */
    private static void fillSquad(Activity draft, SquadView dv) {
        // Slots are filled in order, pitch then bench then reserves, with a shot taken while
        // picking for slot 12.
        for (int i = 0; i < 23; i++) {
            if (dv.squad[i] == null) {
                openSlot(dv, i);
                if (i == 12) Screens.shot(draft, "drafts-bench-pick");
                pickBest(dv);
            }
        }
        closePanels(dv);
        for (Player p : dv.squad) assertNotNull(p);
    }

    private static void tapSubmit(SquadView dv) {
        // SUBMIT sits above the boost box, a sixth of the height higher.
        Screens.tapAt(dv, (dv.left + dv.right) / 2f, dv.bottom - dv.h - dv.height / 6f);
    }

    /** Drags from one point to another: down, moves on the way, up. */
    private static void drag(View v, float[] from, float[] to) {
        // All events share the down time t, as one gesture: four moves 20 ms apart, then the up at
        // 100 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int k = 1; k <= 4; k++) {
            float x = from[0] + (to[0] - from[0]) * k / 4, y = from[1] + (to[1] - from[1]) * k / 4;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        Screens.idle(0);
    }

    // ---- draft challenges ----

    /** A complete `LiveDraftChallenges` document: 2 Crown League players, rating 80, no others. */
    private static Map<String, Object> liveChallenge(int id, String name) {
        // Every field the loader reads is present; all but rating and the league requirement are
        // 0, and the card types are empty.
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("rewardOne", "GOLD PACK");
        m.put("rewardTwo", "PREMIUM GOLD PACK");
        m.put("rewardThree", "JUMBO PREMIUM GOLD PACK");
        m.put("rewardFour", "RARE PLAYERS PACK");
        for (String f : new String[]{"chemistry", "leagues", "nations", "clubs", "fromOneLeague", "fromOneClub",
                "fromOneNation", "specificClub", "specificClubNum", "specificNation", "specificNationNum",
                "cardtypeOneNum", "cardtypeTwoNum", "cardTypes"}) {
            m.put(f, 0);
        }
        m.put("rating", 80);
        m.put("specificLeague", 301);
        m.put("specificLeagueNum", 2);
        m.put("cardtypeOne", "");
        m.put("cardtypeTwo", "");
        m.put("levelOne", 1);
        m.put("levelTwo", 2);
        m.put("levelThree", 3);
        m.put("levelFour", 4);
        m.put("category", "LIVE");
        return m;
    }

    private static DraftChallengeActivity.CategoryView category(DraftChallengeActivity a, int i) {
        // layout1 holds the categories, layout2 the challenges of the open category.
        return (DraftChallengeActivity.CategoryView) a.layout1.getChildAt(i);
    }

    private static DraftChallengeActivity.DraftChallengeView challenge(DraftChallengeActivity a, int i) {
        return (DraftChallengeActivity.DraftChallengeView) a.layout2.getChildAt(i);
    }

    // ---- online draft ----

    /** What the second user's phone keeps; filled on their first turn. */
    private Map<String, ?> otherPhone;
    /**
     * True during a turn of the second user, so a nested asOther runs the turn directly instead of
     * swapping again.
     */
    private boolean onOtherPhone;

    /**
     * The second user's matchmaking: FirebaseDraft itself, its match callback run on their own
     * phone (here it arrives while the player's phone is in use).
     */
    private class OtherPhoneDraft extends FirebaseDraft {
        OtherPhoneDraft() {
            // Built with no activity; only its match callback is redirected.
            super(null);
        }

        @Override
        public void startOnlineDraft(String documentID, boolean isHomePlayer, String opponentBadge, String opponentFlag,
                                     int opponentRank, int opponentPrestige, String opponentClubName) {
            // Runs the callback as the other user, so what it stores goes into their preferences.
            asOther(() -> super.startOnlineDraft(documentID, isHomePlayer, opponentBadge, opponentFlag,
                    opponentRank, opponentPrestige, opponentClubName));
        }
    }

    /**
     * Runs a turn of the second user, signed in as other@localhost on their own phone: the
     * player's stored data is put aside for theirs (club "Others") and back afterwards.
     */
    private void asOther(Runnable turn) {
        if (onOtherPhone) {
            turn.run();
            return;
        }
        onOtherPhone = true;
        SharedPreferences prefs = new TinyDB(RuntimeEnvironment.getApplication()).preferences;
        // Snapshot of the player's values, copied because load clears the preferences.
        Map<String, ?> mine = new HashMap<>(prefs.getAll());
        // The other user's first turn starts from a copy of the player's data with only the club
        // name changed.
        if (otherPhone == null) {
            Map<String, Object> fresh = new HashMap<>(mine);
            fresh.put("myClubName", "Others");
            otherPhone = fresh;
        }
        load(prefs, otherPhone);
        FirebaseAuth.getInstance().signIn("other@localhost");
        turn.run();
        // Whatever the turn stored is kept for the other user's next turn.
        otherPhone = new HashMap<>(prefs.getAll());
        load(prefs, mine);
        FirebaseAuth.getInstance().signIn("player@localhost");
        onOtherPhone = false;
    }

    @SuppressWarnings("unchecked")
    private static void load(SharedPreferences prefs, Map<String, ?> values) {
        // Clearing and putting in one edit replaces the whole content; commit writes it at once,
        // so the next read sees it. Values of other types are skipped.
        SharedPreferences.Editor e = prefs.edit().clear();
        for (Map.Entry<String, ?> v : values.entrySet()) {
            Object o = v.getValue();
            if (o instanceof String) e.putString(v.getKey(), (String) o);
            else if (o instanceof Integer) e.putInt(v.getKey(), (Integer) o);
            else if (o instanceof Boolean) e.putBoolean(v.getKey(), (Boolean) o);
            else if (o instanceof Long) e.putLong(v.getKey(), (Long) o);
            else if (o instanceof Float) e.putFloat(v.getKey(), (Float) o);
            else if (o instanceof Set) e.putStringSet(v.getKey(), (Set<String>) o);
        }
        e.commit();
    }

    private static List<DocumentSnapshot> drafts() {
        Task<QuerySnapshot> t = FirebaseFirestore.getInstance().collection("draft").get();
        // Lets the Firestore task complete before its result is read.
        Screens.idle(0);
        return t.getResult().getDocuments();
    }

    private static DocumentSnapshot doc(String id) {
        Task<DocumentSnapshot> t = FirebaseFirestore.getInstance().collection("draft").document(id).get();
        Screens.idle(0);
        return t.getResult();
    }

    /**
     * Opens the started screen whose "club" extra names the given opponent; the others started
     * (the second user's screens, shown on their phone) are taken off the list.
     */
    private static Activity startedFor(Activity from, String opponent) {
        Intent mine = null;
        // Drains every started intent, keeping the last one against the opponent, so the other
        // user's screens are not left queued.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (opponent.equals(i.getStringExtra("club"))) mine = i;
        }
        assertNotNull("no screen started against " + opponent, mine);
        return Screens.open(mine);
    }

    private static ArrayList<Integer> ratings(int... top) {
        ArrayList<Integer> r = new ArrayList<>();
        // 18 ratings: the given ones at the top, then 80s; ratings() gives eighteen 80s.
        for (int i = 0; i < 18; i++) r.add(i < top.length ? top[i] : 80);
        return r;
    }

    /**
     * A match document as the uploads leave it when both have finished (away chemistry null: the
     * opponent never uploaded).
     */
    private static Map<String, Object> match(int homeChem, int homeRating, Integer awayChem, Integer awayRating,
                                             ArrayList<Integer> home, ArrayList<Integer> away) {
        Map<String, Object> m = new HashMap<>();
        m.put("homeChem", homeChem);
        m.put("homeRating", homeRating);
        m.put("homeTeamRatings", home);
        m.put("homeTeamCards", ratings());
        m.put("homeFormation", 0);
        m.put("homeFinished", true);
        m.put("homeBadge", "badge_243");
        m.put("awayBadge", "badge_21");
        m.put("awayClubName", "Others");
        // With no away chemistry, the away fields are left out, as if the opponent never uploaded.
        if (awayChem != null) {
            m.put("awayChem", awayChem);
            m.put("awayRating", awayRating);
            m.put("awayTeamRatings", away);
            m.put("awayTeamCards", ratings());
            m.put("awayFormation", 0);
            m.put("awayFinished", true);
        }
        return m;
    }

    /** The home player's result at the end of the draft, from such a match document. */
    private static boolean result(OnlineDraftActivity online, TinyDB db, int homeChem, int homeRating,
                                  Integer awayChem, Integer awayRating, ArrayList<Integer> home, ArrayList<Integer> away) {
        FirebaseFirestore.getInstance().collection("draft").document("rules")
                .set(match(homeChem, homeRating, awayChem, awayRating, home, away));
        // Points the stored current draft at the rules document so endOnlineDraft reads it.
        db.putCurrentOnlineDraft("rules");
        FirebaseDraft.endOnlineDraft(online);
        Screens.idle(0);
        Intent i = shadowOf(online).getNextStartedActivity();
        assertEquals(OnlineDraftSummaryActivty.class.getName(), i.getComponent().getClassName());
        // Default false, so a missing extra would read as a loss.
        return i.getBooleanExtra("win", false);
    }

    // ---- rank rewards ----

    private static void tapArrow(RankRewardsView v, boolean up) {
        // Arrows are tapped 11/30 across: the up one width/40 above a quarter of the height, the
        // down one width/40 below three quarters.
        Screens.tapAt(v, v.mwidth * 11 / 30f, up ? v.mheight / 4f - v.mwidth / 40f : v.mheight * 3 / 4f + v.mwidth / 40f);
        Screens.idle(500);
    }

    /** The texts a view draws. */
    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        // Only drawText(String, float, float, Paint) is recorded, and nothing is painted for it;
        // the bitmap is at least 1x1, as createBitmap rejects zero sizes.
        Canvas c = new Canvas(Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        v.draw(c);
        return texts;
    }

    // ---- home ----

    /** Taps a tab of home, after putting away what home shows over it; the window's views. */
    private static View tab(Fut21HomeActivity home, int i) {
        // Closes what home shows on top first so the tab tap lands; the decor view lets
        // findViewById search the whole window.
        Screens.closePopups(home);
        Screens.tab(home, i);
        return home.getWindow().getDecorView();
    }
}
