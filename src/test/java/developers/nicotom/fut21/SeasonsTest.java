/*
 * Plays the seasons feature through its screens as a user would, from a fresh start and a new
 * club's home, then checks what the program stored through TinyDB. Where a match needs a squad,
 * each test builds one from club 243's cards. Taps are placed at positions computed from the
 * views' own layout fields, and state is read back both from the views and from TinyDB. The
 * helpers at the end carry the shared steps: playing a match to its whistle, dragging and tapping
 * on squad views, and leaving a screen through its full pause, stop and destroy sequence so its
 * saving on leave runs.
 */
package developers.nicotom.fut21;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt21.R;

/**
 * Seasons from home's SEASONS tab: the season card and a match, the end of a season
 * and editing the season squad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeasonsTest {

    @Before
    public void setUp() {
        // Robolectric keeps static fields between tests, so databases, the online store and
        // sign-in are reset before every test.
        Screens.freshStart();
    }

    @Test
    public void seasonCardAndMatch() {
        Fut21HomeActivity home = Screens.home("Rovers");
        Screens.closePopups(home);
        seasonsTab(home);
        Screens.shot(home, "seasons-tab");
        // TinyDB reads the same storage the screens write, so values read after an action show
        // what the program saved.
        TinyDB tinyDB = new TinyDB(home);
        SeasonObject season = tinyDB.getSeason();
        // A new player's first season is in division 10.
        assertEquals(10, season.division);
        // The first fixture is the club that the next match must be played against.
        int opponent = season.fixturesInts[0];

        // no squad yet: the match is refused
        Screens.tap(home.findViewById(R.id.sim));
        assertEquals(home.getString(R.string.complete_squad_toast), ShadowToast.getTextOfLatestToast());
        // null shows the refused tap started no match screen.
        assertNull(Screens.next(home));

        clubSquad(home, 243);
        Screens.tap(home.findViewById(R.id.sim));
        MatchSimulatorActivity match = (MatchSimulatorActivity) Screens.next(home);
        assertEquals(opponent, match.opponent);
        assertEquals(ListsAndArrays.clubHash.get(opponent), match.header2.team);
        Screens.shot(match, "seasons-match-pregame");
        // After the tap on leftView, 2.5 s of looper time must have moved the match minute past 0.
        Screens.tap(match.findViewById(R.id.leftView));
        Screens.idle(2500);
        assertTrue(match.minute > 0);
        Screens.shot(match, "seasons-match-clock");

        // SUBS: the substitution screen; the bench's first player goes on for a striker
        MatchSimulatorActivity.FieldView field = match.fieldView;
        int coins = tinyDB.getCoins();
        // dw and dh are the pitch's offsets inside the view; this point is 5 px in from its left
        // edge and 10 px below the pitch.
        Screens.tapAt(field, field.dw + 5, field.dh + field.fHeight + 10);
        // Up to 200 steps of 100 ms (20 s of clock) for the sub screen to be started; peeking
        // leaves it for the read below.
        for (int i = 0; i < 200 && Screens.nextStartedPeek(match) == null; i++) Screens.idle(100);
        ShadowActivity.IntentForResult request = Screens.nextForResult(match);
        // The match asks for the subs screen with request code 1234.
        assertEquals(1234, request.requestCode);
        // The same start also sits on the plain started list and is taken off there, so a later
        // next() does not open it again.
        shadowOf(match).getNextStartedActivity();
        MatchSimulatorSubActivity subs = Screens.open(request.intent);
        MatchSimulatorSubActivity.SubsSquadView pitch = subs.squad;
        // Slot 11 is the first bench player.
        Player sub = pitch.squad[11];
        int off = pitch.squad[9] != null ? 9 : 10; // a striker not sent off
        Screens.tapAt(pitch, pitch.dw + pitch.width / 8f, pitch.mheight - pitch.height / 18f);
        Screens.idle(300);
        // The drag starts at the first bench card, 3/42 of the width in from dw and at half the
        // bench's height above the bottom, and ends on the chosen striker's slot.
        drag(pitch, pitch.dw + pitch.width * 3 / 42f, pitch.mheight - pitch.benchHeight / 2f, slotX(pitch, off), slotY(pitch, off));
        // One substitution made leaves 2.
        assertEquals("YOU HAVE 2 SUBS REMAINING", ShadowToast.getTextOfLatestToast());
        Screens.shot(subs, "seasons-match-subs");
        // Back finishes the sub screen with its result, and deliverResult hands it to the match;
        // the field must then hold the substitute in the striker's slot.
        subs.onBackPressed();
        Screens.deliverResult(match, request, subs);
        assertEquals(sub.id, field.squad.get(off).id);
        // The match's events must include one with code 5 naming the substitute.
        assertTrue(hasEvent(match, 5, sub));

        // the substitute is booked twice: yellow, then sent off
        Random rand = field.rand;
        // The field's Random is swapped for one whose nextBoolean is always true and whose nextInt
        // always returns off, so both yellowCard calls hit the substitute; the original is put
        // back right after, so the rest of the match plays as before.
        field.rand = new Random() {
            @Override public boolean nextBoolean() { return true; }
            @Override public int nextInt(int bound) { return off; }
        };
        field.yellowCard();
        field.yellowCard();
        field.rand = rand;
        assertTrue(hasEvent(match, 3, sub));
        assertTrue(hasEvent(match, 4, sub));
        // After the second card the slot is emptied.
        assertNull(field.squad.get(off));

        // TACTICS: the overlay's home slider set to all-out attack, then RESUME
        Screens.tapAt(field, field.dw + field.fWidth - 5, field.dh + field.fHeight + 10);
        for (int i = 0; i < 200 && !field.tacticsOpen; i++) Screens.idle(100);
        assertTrue(field.tacticsOpen);
        // A fifteenth of the width in and just below a twentieth of the height must set homeTactic
        // to -2.
        Screens.tapAt(field, field.dw + field.fWidth / 15f, field.dh + field.fHeight / 20f + 1);
        assertEquals(-2, match.homeTactic);
        Screens.shot(match, "seasons-match-tactics");
        // The minute saved before RESUME shows the clock runs again once the overlay closes.
        int minute = match.minute;
        Screens.tapAt(field, field.dw + field.fWidth - 5, field.dh + field.fHeight + 10);
        assertFalse(field.tacticsOpen);
        Screens.idle(1000);
        assertTrue(match.minute > minute);

        // full time: the result goes into the season, the coins shown are paid
        playToFullTime(match);
        int score1 = match.scoreView.score1, score2 = match.scoreView.score2;
        assertEquals(View.VISIBLE, match.postGameView.getVisibility());
        // coins was read before the subs; the amount on the panel has thousands commas, and once
        // parsed it must equal everything gained since then.
        assertEquals(coins + Integer.parseInt(match.postGameView.coinPostMultiplier.replace(",", "")), tinyDB.getCoins());
        Screens.shot(match, "seasons-match-postgame");
        season = tinyDB.getSeason();
        assertEquals(1, season.gamesPlayed);
        assertEquals(9, season.gamesLeft);
        // The expected form and record come from the final score: 2-1 gives W and 1-0-0, as
        // wins-draws-losses.
        String result = score1 > score2 ? "W" : score1 == score2 ? "D" : "L";
        assertEquals(result, season.getForm());
        assertEquals(score1 > score2 ? "1-0-0" : score1 == score2 ? "0-1-0" : "0-0-1", tinyDB.getRecord());
        // One tap on the post-game panel shows the season progress; a tap there finishes the match
        // with no further screen, since one game does not end the season.
        Screens.tap(match.postGameView);
        Screens.idle(1000);
        assertEquals(View.VISIBLE, match.seasonProgressView.getVisibility());
        Screens.shot(match, "seasons-match-progress");
        Screens.tap(match.seasonProgressView);
        assertTrue(match.isFinishing());
        assertNull(Screens.next(match));
        seasonsTab(home);
        Screens.shot(home, "seasons-tab-after");
    }

    @Test
    public void editSeasonSquad() {
        Fut21HomeActivity home = Screens.home("Rovers");
        Screens.closePopups(home);
        TinyDB tinyDB = new TinyDB(home);
        // The cards are owned but not placed, so the squad screen is filled by hand below.
        for (PlayerEntity p : clubCards(243)) tinyDB.putPlayer(p);
        tinyDB.addPositionChangeItem(11); // ST -> CF
        seasonsTab(home);
        Screens.tap(home.findViewById(R.id.active));
        SeasonsSquadActivity screen = (SeasonsSquadActivity) Screens.next(home);
        SeasonsSquadView v = screen.squad;
        // One results view serves the search for every slot.
        ResultsView results = v.playerSearch.resultsView;
        Screens.shot(screen, "seasons-squad-empty");

        // the eleven from the club search: each empty slot shows the owned cards of its position
        String[] positions = ListsAndArrays.chem1List[v.formation];
        for (int i = 0; i < 11; i++) {
            tapSlot(v, i);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.search).getVisibility());
            assertEquals(positions[i], v.playerSearch.paramsView.positionOn);
            if (i == 0) Screens.shot(screen, "seasons-squad-search");
            // A tenth of the width in and a quarter of the height down hits the first result card.
            Screens.tapAt(results, results.width / 10f, results.height / 4f);
            // Each pick lands in the tapped slot with that slot's position, which shows the search
            // offered only that position.
            assertEquals(positions[i], v.squad[i].position);
        }
        // bench: its tab opens it, any owned card not in the squad goes in
        Screens.tapAt(v, v.dw + v.width / 8f, v.mheight - v.height / 18f);
        Screens.idle(300);
        for (int z = 11; z < 18; z++) {
            // Bench slots 11 to 17 sit 3/21 of the width apart, the first centred at width/14;
            // z=13, for example, is at dw + 6*width/21 + width/14.
            Screens.tapAt(v, v.dw + (z - 11) * 3 * v.width / 21f + v.width / 14f, v.mheight - v.benchHeight / 2f);
            Screens.tapAt(results, results.width / 10f, results.height / 4f);
            assertNotNull(v.squad[z]);
        }
        Screens.shot(screen, "seasons-squad-bench");
        Screens.tapAt(v, v.dw + v.width / 8f, v.mheight - v.benchHeight - v.height / 18f);
        Screens.idle(300);
        // reserves: the last two cards
        Screens.tapAt(v, v.dw + v.width * 7 / 8f, v.mheight - v.height / 18f);
        Screens.idle(300);
        for (int z = 18; z < 20; z++) {
            // Reserve slots 18 and 19 are counted from z-17, so they start one 3/21 step right of
            // the bench's first position.
            Screens.tapAt(v, v.dw + (z - 17) * 3 * v.width / 21f + v.width / 14f, v.mheight - v.reserveHeight / 2f);
            Screens.tapAt(results, results.width / 10f, results.height / 4f);
            assertNotNull(v.squad[z]);
        }
        Screens.tapAt(v, v.dw + v.width * 7 / 8f, v.mheight - v.reserveHeight - v.height / 18f);
        Screens.idle(300);
        // Eleven cards from one club, each in its own position, give full chemistry of 100.
        assertEquals(100, v.chemistry);

        // drag the striker in slot 9 onto slot 10: the two swap
        Player st9 = v.squad[9], st10 = v.squad[10];
        // a drag the system takes away before release leaves the striker in his slot
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slotX(v, 9), slotY(v, 9), 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, slotX(v, 10), slotY(v, 10), 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_CANCEL, slotX(v, 10), slotY(v, 10), 0));
        // A CANCEL instead of an UP must leave the card in slot 9.
        assertEquals(st9, v.squad[9]);
        drag(v, slotX(v, 9), slotY(v, 9), slotX(v, 10), slotY(v, 10));
        assertEquals(st10, v.squad[9]);
        assertEquals(st9, v.squad[10]);

        // formation menu: the third formation of the list
        int unit = v.width * 6 / 30;
        float menuX = v.mwidth - unit * 75 / 150f;
        // This point, near the top right of the view, opens the formation menu.
        Screens.tapAt(v, menuX, unit * 13 / 150f + unit * 55 / 300f);
        assertTrue(v.formSpinnerOpen);
        Screens.shot(screen, "seasons-squad-formations");
        // Rows start 68/150 of a unit down and are 55/150 units high, and the two-row offset is
        // int arithmetic rounded down; two and a half rows down hits the third row, index 2.
        Screens.tapAt(v, menuX, unit * 68 / 150f + 2 * unit * 55 / 150 + unit * 55 / 300f);
        Screens.idle(700);
        assertEquals(2, v.formation);
        Screens.shot(screen, "seasons-squad-formation2");

        // a card's actions: next, previous, position change
        PlayerSelectView select = screen.findViewById(R.id.playerSelectView);
        tapSlot(v, 9);
        assertEquals(View.VISIBLE, select.getVisibility());
        assertEquals(v.squad[9], select.player);
        Screens.shot(screen, "seasons-squad-select");
        // Sectors as used here: 1 next card, 6 previous card, 2 position change, 3 remove, 4
        // replace, 5 transfer list, 7 quick sell.
        sector(select, 1);
        assertEquals(v.squad[10], select.player);
        sector(select, 6);
        assertEquals(v.squad[9], select.player);
        Player striker = v.squad[9];
        sector(select, 2);
        Screens.shot(screen, "seasons-squad-position");
        // The point 60% across and 85% down picks the offered change; both the card and the stored
        // position changes must then show CF.
        Screens.tapAt(select, select.getWidth() * 6 / 10f, select.getHeight() * 85 / 100f);
        assertEquals("CF", striker.position);
        assertEquals("CF", tinyDB.getPositionChanges().get(striker.id));
        // Both coordinates use the width, so this point is width*2/50 down as well as across.
        Screens.tapAt(select, select.getWidth() * 2 / 50f, select.getWidth() * 2 / 50f);
        // remove
        sector(select, 3);
        assertNull(v.squad[9]);
        assertEquals(View.INVISIBLE, select.getVisibility());
        // replace: the slot empties and the search fills it again
        tapSlot(v, 10);
        sector(select, 4);
        assertNull(v.squad[10]);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search).getVisibility());
        // The entry at index 20 is read before the tap, because after the pick only the card
        // itself shows which result it was.
        Player picked = results.resultsPlayers.get(20);
        Screens.tapAt(results, results.width / 10f, results.height / 4f);
        assertEquals(picked, v.squad[10]);
        // transfer list
        tapSlot(v, 8);
        Player listed = v.squad[8];
        sector(select, 5);
        assertNull(v.squad[8]);
        // Listing one card puts exactly one entry on the transfer list and takes that card out of
        // the club.
        assertEquals(1, tinyDB.getTransferList().size());
        assertTrue(!tinyDB.getMyClubPlayers().containsKey(listed.id));
        // quick sell
        tapSlot(v, 7);
        Player sold = v.squad[7];
        int coins = tinyDB.getCoins();
        sector(select, 7);
        assertNull(v.squad[7]);
        assertEquals(coins + ListsAndArrays.quickSellPrice(sold), tinyDB.getCoins());
        assertTrue(!tinyDB.getMyClubPlayers().containsKey(sold.id));
        Screens.shot(screen, "seasons-squad-edited");

        // leaving stores the squad as shown
        leave(screen);
        ArrayList<PlayerEntity> active = tinyDB.getActiveSquad();
        // The list has 23 slots, with empty slots kept as nulls in place, so ids are compared slot
        // by slot.
        assertEquals(23, active.size());
        for (int i = 0; i < 23; i++) {
            assertEquals(v.squad[i] == null ? null : v.squad[i].id, active.get(i) == null ? null : active.get(i).id);
        }
        assertEquals(2, tinyDB.getFormation());
        assertEquals(v.rating, tinyDB.getInt("rating"));
        assertEquals(v.chemistry, tinyDB.getInt("chemistry"));
        // The copy is stored under the active squad number and must agree on formation and rating.
        MySquadsActivity.SquadObject stored = (MySquadsActivity.SquadObject) tinyDB.getSquad(tinyDB.getActiveNum());
        assertEquals(2, stored.formation);
        assertEquals(v.rating, stored.rating);
    }

    @Test
    public void endOfSeason() {
        Fut21HomeActivity home = Screens.home("Rovers");
        Screens.closePopups(home);
        seasonsTab(home);
        clubSquad(home, 243);
        TinyDB tinyDB = new TinyDB(home);
        // a season in division 5 (promotion at 18, relegation under 9) with nine games recorded as
        // matches record them: 2 wins, 2 draws, 5 losses, 8 points; the last match decides
        // between staying up (win or draw) and relegation (loss)
        SeasonObject season = new SeasonObject(5);
        // For i 0-1 the score is 1-0, for i 2-3 it is 1-1, and for i 4-8 it is 0-1: 2 wins, 2
        // draws and 5 losses make 2*3 + 2 = 8 points.
        for (int i = 0; i < 9; i++) season.recordResult(i < 4 ? 1 : 0, i < 2 ? 0 : 1, home);
        tinyDB.putSeason(season);
        assertEquals(8, season.divisionPoints);
        // false: with one game left, 8 points does not decide the season yet.
        assertFalse(season.checkSeason());

        Screens.tap(home.findViewById(R.id.sim));
        MatchSimulatorActivity match = (MatchSimulatorActivity) Screens.next(home);
        Screens.tap(match.findViewById(R.id.rightView));
        Screens.idle(1500);
        playToFullTime(match);
        // Only a loss relegates: from 8 points a draw gives 9 and a win gives 11, both at least 9
        // and under 18.
        boolean relegated = match.scoreView.score1 < match.scoreView.score2;
        Screens.tap(match.postGameView);
        Screens.idle(1000);
        Screens.tap(match.seasonProgressView);
        assertTrue(match.isFinishing());

        // These values are read before the end screen opens, so its rewards can be measured.
        int xp = tinyDB.getXPObject().xp, coins = tinyDB.getCoins(), packs = tinyDB.getPacks().size();
        EndOfSeasonActivity end = (EndOfSeasonActivity) Screens.next(match);
        // 6 s lets the end screen's timed steps run before the screenshot.
        Screens.idle(6000);
        Screens.shot(end, "seasons-end");
        TextView outcome = end.findViewById(R.id.descriptionofaccomplishment);
        assertEquals(end.getString(relegated ? R.string.rel : R.string.remained), outcome.getText().toString());
        assertEquals(xp + (relegated ? 450 : 775), tinyDB.getXPObject().xp);
        assertEquals(coins + (relegated ? 60000 : 125000), tinyDB.getCoins());
        assertEquals(packs + 1, tinyDB.getPacks().size());
        assertEquals("JUMBO PREMIUM GOLD PACK", tinyDB.getPacks().get(0));

        // skip: the next season in the new division, with its opponents in a shuffled order
        assertEquals(View.VISIBLE, end.findViewById(R.id.skipbutton).getVisibility());
        end.findViewById(R.id.skipbutton).performClick();
        assertTrue(end.isFinishing());
        SeasonObject next = tinyDB.getSeason();
        assertEquals(relegated ? 6 : 5, next.division);
        assertEquals(0, next.gamesPlayed);
        assertEquals(10, next.gamesLeft);
        assertEquals("", next.getForm());
        assertEquals(1, tinyDB.getInt("SeasonNumber"));
        // Comparing sorted copies checks that the fixtures hold the new division's opponents once
        // each, in any order; next.division - 1 indexes the zero-based table.
        int[] fixtures = next.fixturesInts.clone();
        Arrays.sort(fixtures);
        int[] clubs = SeasonObject.opponentInts[next.division - 1].clone();
        Arrays.sort(clubs);
        assertArrayEquals(clubs, fixtures);
        Screens.shot(home, "seasons-tab-next-season");
    }

    /**
     * Season rules: leaving a match before full time records a 0-3 loss, and the match does not
     * play on behind it; a season decided when
     * home starts opens the end of season (relegation from division 5 pays its rewards, back
     * starts division 6); each new season shuffles its fixtures and leaves the opponents table as
     * it is; promotion from division 1 pays its rewards and keeps division 1.
     */
    @Test
    public void seasonRules() {
        Fut21HomeActivity home = Screens.home("Rovers");
        Screens.closePopups(home);
        seasonsTab(home);
        clubSquad(home, 243);
        TinyDB tinyDB = new TinyDB(home);
        Screens.tap(home.findViewById(R.id.sim));
        MatchSimulatorActivity match = (MatchSimulatorActivity) Screens.next(home);
        // two sides both rated 74 set a match up; in division 10 the home side attacks at least 71%
        int[] ratings = new int[11];
        Arrays.fill(ratings, 74);
        match.squad1.rating = 74;
        match.squad2.rating = 74;
        match.setGameValues(ListsAndArrays.defenders[match.squad1.formation], ListsAndArrays.defenders[22],
                ListsAndArrays.attacks[match.squad1.formation], ListsAndArrays.attacks[22],
                match.squad1.chemistryArray, match.squad2.chemistryArray, ratings, ratings);
        // With all eleven ratings and both squad ratings at 74, the computed gameValue must be 71.
        assertEquals(71, match.gameValue);
        Screens.tap(match.findViewById(R.id.leftView));
        Screens.idle(2000);
        // left while a chance is played (as minutePassedEvent plays one): its animation ends
        // after the screen is gone
        match.pause();
        // goal(true) starts a chance right after the pause, so its animation is still running when
        // the screen is destroyed.
        match.fieldView.goal(true);
        leave(match);
        // Two minutes of clock give any leftover timers time to run after destroy; the season must
        // still count just one game.
        Screens.idle(120000);
        SeasonObject season = tinyDB.getSeason();
        assertEquals(1, season.gamesPlayed);
        assertEquals(1, season.losses);
        assertEquals("L", season.getForm());
        // The recorded 0-3 loss gives 0 points.
        assertEquals(0, season.divisionPoints);
        assertEquals("0-0-1", tinyDB.getRecord());

        // division 5 (relegation under 9 points): 0 points with 2 games left cannot stay up
        season = new SeasonObject(5);
        // Eight 0-1 losses give 0 points; two wins more would reach only 6, which is under 9.
        for (int i = 0; i < 8; i++) season.recordResult(0, 1, home);
        assertTrue(season.checkSeason());
        tinyDB.putSeason(season);
        int xp = tinyDB.getXPObject().xp, coins = tinyDB.getCoins();
        // A freshly opened home checks the stored season and starts the end screen.
        Activity restarted = Screens.open(Fut21HomeActivity.class);
        EndOfSeasonActivity end = (EndOfSeasonActivity) Screens.next(restarted);
        Screens.idle(6000);
        Screens.shot(end, "seasons-end-relegated");
        assertEquals(end.getString(R.string.rel), ((TextView) end.findViewById(R.id.descriptionofaccomplishment)).getText().toString());
        assertEquals(xp + season.relegationXp(), tinyDB.getXPObject().xp);
        assertEquals(coins + 60000, tinyDB.getCoins());
        assertTrue(tinyDB.getPacks().contains("JUMBO PREMIUM GOLD PACK"));
        // Back starts the next season in division 6.
        end.onBackPressed();
        assertEquals(6, tinyDB.getSeason().division);

        Set<String> orders = new HashSet<>();
        // Five new division-10 seasons must give more than one distinct fixture order.
        for (int i = 0; i < 5; i++) orders.add(Arrays.toString(new SeasonObject(10).fixturesInts));
        assertTrue(orders.size() > 1);
        // Index 9 is division 10's table, which must keep this order however often fixtures are
        // shuffled.
        assertEquals(Arrays.asList(463, 38, 1970, 101085, 100409, 101014, 246, 2, 452, 1032),
                Arrays.stream(SeasonObject.opponentInts[9]).boxed().collect(Collectors.toList()));

        // promotion from division 1 pays its rewards and keeps division 1; the clock is not let
        // run to the endless confetti the screen starts at 2.5 s
        season = new SeasonObject(1);
        // Eight 1-0 wins give 24 points.
        for (int i = 0; i < 8; i++) season.recordResult(1, 0, home);
        assertTrue(season.checkSeason());
        tinyDB.putSeason(season);
        xp = tinyDB.getXPObject().xp;
        coins = tinyDB.getCoins();
        end = Screens.open(EndOfSeasonActivity.class);
        // 2 s stays under the 2.5 s at which the confetti starts.
        Screens.idle(2000);
        assertEquals(end.getString(R.string.prom), ((TextView) end.findViewById(R.id.descriptionofaccomplishment)).getText().toString());
        assertEquals(xp + 1500, tinyDB.getXPObject().xp);
        assertEquals(coins + 200000, tinyDB.getCoins());
        assertTrue(tinyDB.getPacks().contains("JUMBO RARE PLAYERS PACK"));
        end.onBackPressed();
        assertEquals(1, tinyDB.getSeason().division);
    }
    /** Lets the match's clock run until the final whistle and the post-game panel shows. */
    private static void playToFullTime(MatchSimulatorActivity match) {
        // At most 300 steps of 500 ms (150 s of clock); the extra second after the whistle lets
        // the post-game panel appear.
        for (int i = 0; i < 300 && !match.finalWhistle; i++) Screens.idle(500);
        assertTrue(match.finalWhistle);
        Screens.idle(1000);
    }

    /** Whether the match's event list holds an event of this code for the player. */
    private static boolean hasEvent(MatchSimulatorActivity match, int code, Player p) {
        for (MatchSimulatorActivity.Event e : match.eventView.events) {
            // Events without a first player are skipped, and players are matched by id rather than
            // by reference.
            if (e.code == code && e.p1 != null && e.p1.id.equals(p.id)) return true;
        }
        return false;
    }

    /** Drags a finger on a view from one point to another in a few moves. */
    private static void drag(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves at equal tenths of the way, 20 ms apart in both event time and clock; from
            // x 100 to 200 they pass 110, 120, ... 200, and UP follows at t+250.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
            Screens.idle(20);
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x2, y2, 0));
        Screens.idle(0);
    }

    /** Centre of a pitch slot's card on a squad view. */
    private static float slotX(SquadView v, int slot) {
        // places holds each slot's point on the pitch, and dw shifts it into view coordinates.
        return v.places[slot][0] + v.dw;
    }

    private static float slotY(SquadView v, int slot) {
        // The stored y is shifted by dh, then moved up by 5/36 minus 1/100 of the height to land
        // on the card.
        return v.places[slot][1] + v.dh + v.height / 100f - v.height * 5 / 36f;
    }

    private static void tapSlot(SquadView v, int slot) {
        Screens.tapAt(v, slotX(v, slot), slotY(v, slot));
    }

    /** Taps one of the eight sectors of the ring around the player's card (0 at the top, clockwise). */
    private static void sector(PlayerSelectView v, int i) {
        // Each sector's middle angle is (2i+1)π/8, so i=0 gives 22.5°, halfway through the first
        // eighth; sin gives x and minus cos gives y because screen y grows downward, and r lies
        // between radius1 and radius3, inside the ring.
        double a = (2 * i + 1) * Math.PI / 8;
        int r = (v.radius1 + v.radius3) / 2;
        Screens.tapAt(v, (float) (v.getWidth() / 2 + r * Math.sin(a)), (float) (v.getHeight() / 2 - r * Math.cos(a)));
    }

    /** Selects home's SEASONS tab as the user taps it. */
    private static void seasonsTab(Fut21HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        // Unlike tab(), this selects index 3 directly, without a touch.
        Screens.idle(500);
    }

    /**
     * The player owns the club's 20 squad cards and puts them in the active squad as the season squad
     * screen stores it on leaving (SeasonsSquadActivity.onPause): formation 0's eleven by
     * position, the bench and the reserves from the rest.
     */
    private static void clubSquad(Activity a, int club) {
        TinyDB tinyDB = new TinyDB(a);
        List<PlayerEntity> cards = clubCards(club);
        for (PlayerEntity p : cards) tinyDB.putPlayer(p);
        ArrayList<Object> active = new ArrayList<>();
        // For each of formation 0's eleven positions, the first card with that position moves from
        // cards to active; removing and then breaking at once keeps the for-each loop from
        // failing, and a position with no card is skipped, which shifts the later slots.
        for (String pos : ListsAndArrays.chem1List[0]) {
            for (PlayerEntity p : cards) {
                if (p.position.equals(pos)) {
                    active.add(p);
                    cards.remove(p);
                    break;
                }
            }
        }
        // The remaining cards fill the bench and reserves in list order, and nulls pad the list to
        // 23.
        active.addAll(cards);
        while (active.size() < 23) active.add(null);
        tinyDB.putActiveSquad(active);
        tinyDB.putFormation(0);
        // a visit to the season squad screen stores its rating and chemistry
        Screens.tap(a.findViewById(R.id.active));
        leave(Screens.next(a));
    }

    /** The club's 20 squad cards (its special and euro versions left out). */
    private static List<PlayerEntity> clubCards(int club) {
        List<PlayerEntity> cards = new ArrayList<>();
        for (PlayerEntity p : MyApplication.get21PlayersDb().playerDao().findByClub(club, 21)) {
            if (p.id < 50000) cards.add(p);
        }
        return cards;
    }

    /** The user leaves a screen: it is paused, stopped and destroyed. */
    private static void leave(Activity a) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pause comes first because the screens store on pause; idle(0) then runs what destroy
        // posted.
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnDestroy(a);
        Screens.idle(0);
    }
}
