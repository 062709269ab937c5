/*
 * Shows draft challenges in two panels inside a horizontal scroll view that can't be dragged: a
 * column of category tiles and, beside it, the challenges of the chosen category. Tapping a tile
 * refills the challenge panel and scrolls right. The back button or the header arrow scrolls back
 * left, or finishes once already at the left edge. LIVE challenges come from the list stored in
 * TinyDB and the other categories from the challenge database's DAO by category name. numOn
 * remembers which list is shown, so onResume can rebuild it with fresh completion counts. Each
 * challenge card picks its level from its stored completion count and draws its requirements and
 * reward pack.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import developers.nicotom.nt21.R;

public class DraftChallengeActivity extends AppCompatActivity {

    HorizontalScrollView scroll;
    /**
     * Custom header whose left arrow and "START A DRAFT" button are handled in
     * DraftChallengeHeaderView.onTouchEvent.
     */
    DraftChallengeHeaderView header;
    /**
     * layout1 holds the category tiles built once in setCategories; layout2 holds the challenge
     * cards and is emptied and refilled on every category pick or resume.
     */
    LinearLayout layout1, layout2, layoutParent;

    /**
     * Parallel to categoriesFlavour: index i of that array is the subtitle drawn on the tile for
     * categories[i]. Index 0, LIVE, is read from TinyDB, while indexes 1 to 4 are passed to
     * findByCategory as the category key.
     */
    String[] categories = {"LIVE", "SPECIAL", "CLUBS", "LEAGUES", "NATIONS"};
    String[] categoriesFlavour = {"Limited Time Draft Challenges!","Build Drafts Meeting Special Requirements!","Build Drafts Featuring Players From Specific Clubs!","Build Drafts Featuring Players From Specific Leagues!","Build Drafts Featuring Players From Specific Nations!"};
    DraftChallengeDatabase draftChallengeDb;
    /**
     * Index into categories of the list now in layout2. 0 means the TinyDB live list, and any
     * other value means a DAO category.
     */
    int numOn = 0;

    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_challenge);

        layout1 = findViewById(R.id.challengeLinearLayout1);
        layout2 = findViewById(R.id.challengeLinearLayout2);
        scroll = findViewById(R.id.draftChallengeScroll);
        header = findViewById(R.id.challengeHeader);
        // The header needs the scroll view so its back arrow can tell whether to scroll back to
        // the categories or finish the activity.
        header.scroll = scroll;
        // Swallows touches that reach the scroll view itself, so its own onTouchEvent never runs
        // and dragging can't move it. The panels move only through the smoothScrollTo calls below.
        scroll.setOnTouchListener((v,e) -> true);
        layoutParent = findViewById(R.id.layoutParent);
        draftChallengeDb = MyApplication.getDraftChallengeDb();
        tinyDB = new TinyDB(this);

        // Runs before any challenge card exists, because DraftChallengeView.onDraw looks up its
        // reward pack in PackStoreActivity.Pack.packs.
        PackStoreActivity.Pack.setHashmap(this);

        setCategories();

        // Opens on the live list when any live challenges are stored, and otherwise on SPECIAL
        // (index 1). numOn is set to match, so the onResume that follows onCreate rebuilds the
        // same list.
        if(tinyDB.getLiveDraftChallenges().size() != 0){
            setChallengesFromFirebase();
            numOn = 0;
        } else {
            setChallenges(categories[1]);
            numOn = 1;
        }

    }

    /**
     * Replaces every card in layout2 with one DraftChallengeView per entity whose stored category
     * equals this string. Each card reads its completion count when constructed, so rebuilding is
     * what makes new progress appear.
     */
    public void setChallenges(String Category){

        layout2.removeAllViews();

        List<DraftChallengeEntity> challenges = draftChallengeDb.draftChallengeDao().findByCategory(Category);
        for(Iterator<DraftChallengeEntity> iterator = challenges.iterator(); iterator.hasNext();) {
            DraftChallengeEntity e = iterator.next();
            DraftChallengeView view = new DraftChallengeView(this,e);
            layout2.addView(view);
        }
    }

    /**
     * Same rebuild as setChallenges, but the entities come from the live list kept in TinyDB
     * rather than the database.
     */
    public void setChallengesFromFirebase(){

        layout2.removeAllViews();

        ArrayList<DraftChallengeEntity> challenges = tinyDB.getLiveDraftChallenges();

        for(Iterator<DraftChallengeEntity> iterator = challenges.iterator(); iterator.hasNext();) {
            DraftChallengeEntity e = iterator.next();
            DraftChallengeView view = new DraftChallengeView(this,e);
            layout2.addView(view);
        }


    }

    /**
     * Fills layout1 with tiles. A LIVE tile is added only when stored live challenges exist,
     * followed by one tile for each of categories[1..4]. The count shown on a tile is fixed here;
     * only the tile's progress bar is recomputed on each draw.
     */
    public void setCategories(){

        ArrayList<DraftChallengeEntity> liveChallenges = tinyDB.getLiveDraftChallenges();


        if(liveChallenges.size() != 0){
            String name = categories[0];
            String flav = categoriesFlavour[0];
            int num = liveChallenges.size();
            CategoryView liveCat = new CategoryView(this,name,num,flav);
            // A press is a DOWN followed by an UP while still marked down. That shows the live
            // list, sets numOn to 0 and scrolls to the challenge panel. CANCEL only clears the
            // pressed look; other actions return false.
            liveCat.setOnTouchListener((v,e) -> {
                if(e.getAction() == MotionEvent.ACTION_DOWN){
                    ((CategoryView)liveCat).down = true;
                    liveCat.invalidate();
                    return true;
                } else if (e.getAction() == MotionEvent.ACTION_UP){
                    if(((CategoryView)liveCat).down){
                        ((CategoryView)liveCat).down = false;
                        liveCat.invalidate();
                        setChallengesFromFirebase();
                        numOn = 0;
                        // smoothScrollTo clamps to the scroll range, so asking for the scroll
                        // view's own width moves as far right as the content allows, which reveals
                        // the challenge panel.
                        scroll.smoothScrollTo(scroll.getWidth(), 0);
                    }
                    return true;
                } else if(e.getAction() == MotionEvent.ACTION_CANCEL) {
                    if(((CategoryView)liveCat).down){
                        ((CategoryView)liveCat).down = false;
                        liveCat.invalidate();
                    }
                }
                return false;
            });
            layout1.addView(liveCat);
        }

        for(int i = 1 ; i < categories.length ; i++){
            String name = categories[i];
            String flav = categoriesFlavour[i];
            // Counts the category's challenges once for the tile label; the same DAO query runs
            // again when the tile is tapped.
            int num = draftChallengeDb.draftChallengeDao().findByCategory(name).size();
            // A copy of the loop index, because the lambda below can only capture an effectively
            // final value for numOn.
            int n = i;
            CategoryView cat = new CategoryView(this,name,num,flav);
            cat.setOnTouchListener((v,e)->{
                if(e.getAction() == MotionEvent.ACTION_DOWN){
                    ((CategoryView)cat).down = true;
                    cat.invalidate();
                    return true;
                } else if (e.getAction() == MotionEvent.ACTION_UP){
                    if(((CategoryView)cat).down){
                        ((CategoryView)cat).down = false;
                        cat.invalidate();
                        setChallenges(name);
                        numOn = n;
                        scroll.smoothScrollTo(scroll.getWidth(), 0);
                    }
                    return true;
                } else if(e.getAction() == MotionEvent.ACTION_CANCEL) {
                    if(((CategoryView)cat).down){
                        ((CategoryView)cat).down = false;
                        cat.invalidate();
                    }
                }
                return false;
            });
            layout1.addView(cat);
        }


    }

    /**
     * Rebuilds whichever list numOn names, so cards show updated counts after returning from a
     * draft. The category tiles are not rebuilt here.
     */
    @Override
    protected void onResume() {

        if(numOn == 0){
            setChallengesFromFirebase();
        } else {
            setChallenges(categories[numOn]);
        }

        super.onResume();
    }

    /**
     * With scrollX at 0 the category panel is in view, so back leaves the activity. Otherwise back
     * first returns to the categories.
     */
    @Override
    public void onBackPressed() {
        if(scroll.getScrollX() == 0){
            super.onBackPressed();
        } else{
            scroll.smoothScrollTo(0, 0);
        }
    }

    /**
     * One challenge card of size w by w/4. Its level, reward and requirement lines are all fixed
     * in the constructor from the entity and the stored completion count.
     */
    public static class DraftChallengeView extends BasicView {

        public DraftChallengeView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * completed is the stored count for this challenge. needed is the threshold of the current
         * level, and level runs from 1 to 4, with 5 meaning every level is done.
         */
        int w, h, dx, dy, needed, completed, level, green;
        String reward;

        ArrayList<String> requirements = new ArrayList<>();
        DraftChallengeEntity ent;
        Drawable star;

        TinyDB tinyDB;

        String name;
        /**
         * Number of full levelThree-sized rounds finished beyond levelFour; it is only set once
         * level 5 is reached.
         */
        int prestige = 0;

        public DraftChallengeView(Context context, DraftChallengeEntity e) {
            super(context);

            tinyDB = new TinyDB(mcontext);

            ent = e;
            completed = tinyDB.getDraftChallengeNumber(e.id);
            green = ContextCompat.getColor(mcontext, R.color.green2);
            star = ContextCompat.getDrawable(mcontext, R.drawable.star);


            // Picks the first threshold the count is still below, so the thresholds are expected
            // to ascend. Example with levels 1, 3, 5, 10: completed 4 gives level 3, needed 5 and
            // rewardThree. Completed 17 falls to the last branch: prestige (17-10)/5 = 1, needed
            // 5, reward rewardThree. Reaching that branch requires a nonzero levelThree.
            if(completed < e.levelOne){
                needed = e.levelOne;
                level = 1;
                reward = e.rewardOne;
            } else if(completed < e.levelTwo){
                needed = e.levelTwo;
                level = 2;
                reward = e.rewardTwo;
            } else if(completed < e.levelThree){
                needed = e.levelThree;
                level = 3;
                reward = e.rewardThree;
            } else if(completed < e.levelFour){
                needed = e.levelFour;
                level = 4;
                reward = e.rewardFour;
            } else {
                prestige = (completed-e.levelFour)/e.levelThree;
                needed = e.levelThree;
                level = 5;
                reward = e.rewardThree;
            }


            name = e.name;

            // setCardTypes must fill the map before setRequirements, because getcardType reads it
            // to name card types.
            setCardTypes();
            setRequirements();
        }

        /**
         * Ignores the height spec and makes the card a quarter as tall as it is wide, with a 5/60
         * margin on each side and a 1/15 top gap. Example: w 1200 gives h 300, mwidth 1000, dx
         * 100, mheight 280, dy 20.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            h = (w/4);
            mwidth = (w) * 50 / 60;
            dx = w * 5/60;
            mheight = h*14/15;
            dy = h/15;
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);
            canvas.drawRect(dx, dy, dx+mwidth, dy+mheight, paint);

            paint.setColor(black);
            paint.setTextSize(mheight/5);
            // The title sits at the top left. The level label starts right after the name's
            // measured width plus one space, in the same text size.
            canvas.drawText(name, dx + mwidth/40, dy + mheight/5, paint);
            if(level == 1){
                paint.setColor(blue1);
                canvas.drawText(" LEVEL I", dx + mwidth/40 + paint.measureText(name+" "), dy + mheight/5, paint);
            }
            if(level == 2){
                paint.setColor(blue1);
                canvas.drawText("LEVEL II", dx + mwidth/40 + paint.measureText(name+" "), dy + mheight/5, paint);
            }
            if(level == 3){
                paint.setColor(blue1);
                canvas.drawText("LEVEL III", dx + mwidth/40 + paint.measureText(name+" "), dy + mheight/5, paint);
            }
            if(level == 4){
                paint.setColor(blue1);
                canvas.drawText("LEVEL IV", dx + mwidth/40 + paint.measureText(name+" "), dy + mheight/5, paint);
            }
            if(level == 5){
                paint.setColor(green);
                canvas.drawText("COMPLETE", dx + mwidth/40 + paint.measureText(name+" "), dy + mheight/5, paint);
            }

            paint.setColor(gray2);
            paint.setTextSize(mheight/8);
            // Each requirement row is mheight/7 below the last, with a small bullet just above its
            // baseline. With mheight 280 the baselines fall at 112, 152, 192 and 232 below dy, the
            // fourth reaching the bottom bar that starts at 233.
            for(int i = 0 ; i < requirements.size() ; i++){
                canvas.drawCircle(dx + mwidth/40 + mheight/40, dy + mheight*18/50 + mheight*i/7,mheight/40,paint);
                canvas.drawText(requirements.get(i), dx + mwidth/20, dy + mheight*2/5 + mheight*i/7, paint);
            }

            // The reward string from the constructor is the key into the pack map; the result
            // supplies both the drawable and the caption drawn at the end.
            PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(reward);
            Drawable packDrawable = ContextCompat.getDrawable(mcontext, pack.drawable_2);
            // Centres the pack at three quarters of the card width, mheight/2 tall, with its width
            // scaled by the drawable's intrinsic aspect. Example: intrinsic 200x300 and mheight
            // 280 give a half width of 200*280/1200 = 46, so the pack is 92 by 140.
            packDrawable.setBounds(dx + mwidth*3/4 - packDrawable.getIntrinsicWidth()*mheight/(packDrawable.getIntrinsicHeight()*4), dy + mheight/6, dx + mwidth*3/4 + packDrawable.getIntrinsicWidth()*mheight/(packDrawable.getIntrinsicHeight()*4), dy + mheight*4/6);
            packDrawable.draw(canvas);


            // Completed cards show a star in the top-right corner, a full purple bar and the count
            // left to the next prestige reward.
            if(level == 5) {
                star.setBounds(dx + mwidth*75/80, dy + mwidth/80, dx + mwidth*79/80, dy + mwidth*5/80);
                star.draw(canvas);

                paint.setColor(purple);
                canvas.drawRect(dx, dy + mheight * 5 / 6, dx + mwidth, dy + mheight, paint);
                paint.setColor(white);
                paint.setTextSize(mheight / 7);
                // The count works out to levelFour + (prestige+1)*levelThree - completed. For
                // levels 5 and 10 with completed 17 this is 5+10-17+5 = 3, and the next reward
                // comes at 20.
                canvas.drawText("COMPLETE " + (needed + ent.levelFour - completed + prestige * ent.levelThree) + " MORE TO EARN THIS REWARD", dx + mwidth / 2 - paint.measureText("COMPLETE " + (needed + ent.levelFour - completed + prestige * ent.levelThree) + " MORE TO EARN THIS REWARD") / 2, dy + mheight * 58 / 60, paint);
                paint.setColor(gray1);
                paint.setTextSize(mheight / 9);
                canvas.drawText("REWARD", dx + mwidth * 3 / 4 - paint.measureText("REWARD") / 2, dy + mheight * 7 / 50, paint);
            } else {
                paint.setColor(gray0);
                canvas.drawRect(dx, dy + mheight*5/6, dx + mwidth, dy + mheight, paint);

                // The bar measures completed against the current level's absolute threshold,
                // multiplying before dividing so integer division keeps precision. Example: 4 of 5
                // on mwidth 1000 fills 800. needed must be nonzero.
                paint.setColor(purple);
                canvas.drawRect(dx, dy + mheight*5/6, dx + (mwidth*completed)/needed, dy + mheight, paint);

                paint.setColor(white);
                paint.setTextSize(mheight/7);
                canvas.drawText(completed + "/" + needed + " COMPLETED", dx + mwidth/2 - paint.measureText(completed + "/" + needed + " COMPLETED")/2, dy + mheight*58/60, paint);
                paint.setColor(gray1);
                paint.setTextSize(mheight/9);
                canvas.drawText("REWARD", dx + mwidth*3/4 - paint.measureText("REWARD")/2, dy + mheight*7/50, paint);
            }

            //Pack
            paint.setColor(blue1);
            paint.setTextSize(mheight/11);
            canvas.drawText(pack.name, dx + mwidth*3/4 - paint.measureText(pack.name)/2, dy + mheight*47/60, paint);

        }

        /**
         * Appends one readable line for each requirement field that is not null, in a fixed order:
         * chemistry, rating, leagues, clubs, nations, then card types. It is called once from the
         * constructor; a second call would add every line again.
         */
        public void setRequirements(){

            // Prepares the league, club and nation lookups used below for specific-league,
            // specific-club and specific-nation lines.
            ListsAndArrays.setHashes();

            if(ent.chemistry != null){
                // A chemistry of exactly 100 reads as a fixed value, and any other value as a
                // minimum.
                if(ent.chemistry == 100){
                    requirements.add("Team Chemistry: 100");
                } else {
                    requirements.add("Team Chemistry: Min. " + ent.chemistry);
                }
            }
            if(ent.rating != null){
                requirements.add("Team Overall Rating: Min. " + ent.rating);
            }

            if(ent.fromOneLeague != null){
                requirements.add("Players from one league: Max. " + ent.fromOneLeague);
            }
            if(ent.leagues != null){
                requirements.add("Leagues: Min. " + ent.leagues);
            }
            if(ent.specificLeague != null){
                // leagueHash maps to an array, and element 1 is the text shown before "players".
                requirements.add(ListsAndArrays.leagueHash.get(ent.specificLeague)[1] + " players: Min " + ent.specificLeagueNum);
            }

            if(ent.fromOneClub != null){
                requirements.add("Players from one club: Max. " + ent.fromOneClub);
            }
            if(ent.clubs != null){
                requirements.add("Clubs: Min. " + ent.clubs);
            }
            if(ent.specificClub != null){
                requirements.add(ListsAndArrays.clubHash.get(ent.specificClub) + " players: Min " + ent.specificClubNum);
            }

            if(ent.fromOneNation != null){
                requirements.add("Players from one nation: Max. " + ent.fromOneNation);
            }
            if(ent.nations != null){
                requirements.add("Nations: Min. " + ent.nations);
            }
            if(ent.specificNation != null){
                requirements.add(ListsAndArrays.nationHash.get(ent.specificNation) + " players: Min " + ent.specificNationNum);
            }

            if(ent.cardtypeOne != null){
                requirements.add(getcardType(ent.cardtypeOne) + " players: Min " + ent.cardtypeOneNum);
            }
            if(ent.cardtypeTwo != null){
                requirements.add(getcardType(ent.cardtypeTwo) + " players: Min " + ent.cardtypeTwoNum);
            }
            if(ent.cardTypes != null){
                requirements.add("Different Card Types: Min " + ent.cardTypes);
            }
        }

        /**
         * Card-type id to display name, filled per card by setCardTypes.
         */
        HashMap<String, String> cardTypes = new HashMap<>();
        /**
         * Returns the display name for a card-type id, or the id itself when the map has no entry,
         * so unknown types still show something.
         */
        String getcardType(String s){
            try {
                String string = cardTypes.get(s);
                if (string != null)
                    return string;
            } catch (Exception e){

            }
            return s;
        }
        public void setCardTypes(){
            //CHANGE IF CARD TYPES CHANGE (KEY = ID. VALUE = NAME)
            cardTypes.put("fut21 gold nif", "Gold Rare");
            cardTypes.put("fut21 gold non-rare nif", "Gold Common");
            cardTypes.put("fut21 gold otw", "Ones To Watch");
            cardTypes.put("fut21 gold if", "TOTW");
            cardTypes.put("fut21 gold icon", "Icon");
            cardTypes.put("fut21 gold ntcard", "Studio Card");
            cardTypes.put("fut21 gold libertadores", "Libertadores");
            cardTypes.put("fut21 gold sudamericana", "Sudamericana");
            cardTypes.put("fut21 gold storyline", "Objectives");
            cardTypes.put("fut21 gold champions-league","UCL Rare");
            cardTypes.put("fut21 gold champions-league-common","UCL Common");
            cardTypes.put("fut21 gold potm-epl","POTM Premier League");
            cardTypes.put("fut21 gold potm-la-liga","POTM La Liga");
            cardTypes.put("fut21 gold flashback","Flashback");
            cardTypes.put("fut21 gold potm-bundesliga","POTM Bundesliga");
            cardTypes.put("fut21 gold potm-ligue-1","POTM Ligue 1");
            cardTypes.put("fut21 gold rule breaker","Rulebreaker");
            cardTypes.put("fut21 gold hero","Hero");
            cardTypes.put("fut21 gold moment","Player Moments");
            cardTypes.put("fut21 gold league-objective","League Objective");
            cardTypes.put("fut21 gold squad-foundation","Squad Foundations");
            cardTypes.put("fut21 gold ucl-live","UCL Live");
            cardTypes.put("fut21 gold europa-live","Europa Live");
            cardTypes.put("fut21 gold record breaker","Record Breaker");
            cardTypes.put("fut21 gold console","Console Loan");
            cardTypes.put("fut21 gold libertadores2-motm","Sudamericana MOTM");
            cardTypes.put("fut21 gold libertadores-motm","Libertadores MOTM");
            cardTypes.put("fut21 gold champions-league-tott","UCL Special");
            cardTypes.put("fut21 gold europa-tott","Europa Special");
            cardTypes.put("fut21 gold futmas","FUT Freeze");
            cardTypes.put("fut21 gold beckham","Beckham");
            cardTypes.put("fut21 gold headliner","Headliner");
            cardTypes.put("fut21 gold showdown","Showdown");
            cardTypes.put("fut21 gold toty","TOTY");
            cardTypes.put("fut21 gold toty-2","TOTY Hounourable Mention");
            cardTypes.put("fut21 gold motm","MOTM");
            cardTypes.put("fut21 gold premium","Premium SBC");
            cardTypes.put("fut21 gold future stars","Future Stars");
            cardTypes.put("fut21 gold icon moments","Icon Moments");
            cardTypes.put("fut21 gold what if","What If");
            cardTypes.put("fut21 gold what if boost","What If Boost");
            cardTypes.put("fut21 gold champions-league motm","UCL MOTM");
            cardTypes.put("fut21 gold europa motm","Europa MOTM");
            cardTypes.put("fut21 gold fut birthday","FUT BIRTHDAY");
            cardTypes.put("fut21 gold tots","TEAM OF THE SEASON");

        }

    }

    /**
     * Header bar with a back arrow and title on the left and a "START A DRAFT" button on the
     * right. Both hit zones are decided by the touch's x alone.
     */
    public static class DraftChallengeHeaderView extends BasicView {

        public DraftChallengeHeaderView(Context context) {
            super(context);
        }

        public DraftChallengeHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            lightBlue = ContextCompat.getColor(mcontext, R.color.lightblue21);
            tinyDB = new TinyDB(mcontext);
        }

        int lightBlue;
        boolean draftButton = false;
        HorizontalScrollView scroll;
        TinyDB tinyDB;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Same text size that onDraw uses for "START A DRAFT", so the measured width below
            // matches the drawn button and the hit zone lines up with it.
            paint.setTextSize(mheight / 2);
            int x = (int) event.getX();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The left zone ends just past the arrow. Example: mwidth 1200 gives 1200*105/900
                // + 1200/80 = 140 + 15 = 155 pixels.
                if (x < mwidth * 105 / 900 + mwidth / 80) {
                    down = true;
                    invalidate();
                }
                // The right zone starts where the button text begins, mwidth*52/60 minus its
                // width, so it covers the text and the arrow beyond it.
                if(x > mwidth*52/60 - paint.measureText("START A DRAFT")){
                    draftButton = true;
                    invalidate();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // An UP in the left zone acts only if the DOWN also marked it. It finishes the
                // activity when the categories are in view and otherwise scrolls back to them.
                if (x < mwidth * 105 / 900 + mwidth / 80) {
                    if(down){
                        // The cast requires the header's context to be the activity itself.
                        if(scroll.getScrollX() == 0){
                            ((Activity) mcontext).finish();
                        } else {
                            scroll.smoothScrollTo(0, 0);
                        }
                    }
                    down = false;
                    invalidate();
                    return true;
                }
                if(x > mwidth*52/60 - paint.measureText("START A DRAFT")){
                    // Opens the formation screen only if the DOWN also landed on the button; the
                    // flag is cleared either way.
                    if(draftButton){
                        //set up offline draft activity
                        Intent intent = new Intent(mcontext, DraftFormationActivity.class);
                        intent.putExtra("type", 0);
                        mcontext.startActivity(intent);
                    }
                    draftButton = false;
                    invalidate();
                    return true;
                }
                // An UP outside both zones cancels any pending press without acting.
                if(down){
                    down = false;
                    invalidate();
                }
                if(draftButton){
                    draftButton = false;
                    invalidate();
                }
            }

            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The left arrow turns white while pressed. A black copy shifted right by mwidth/80 is
            // then drawn over it, leaving a thin arrowhead: for mwidth 1200, tip at x 100 and
            // black cut starting at 115.
            paint.setColor(down ? white : lightBlue);

            Path triangle = new Path();
            triangle.moveTo(mwidth / 12, mheight / 2);
            triangle.lineTo(mwidth * 105 / 900, mheight / 6);
            triangle.lineTo(mwidth * 105 / 900, mheight * 5 / 6);
            triangle.lineTo(mwidth / 12, mheight / 2);

            canvas.drawPath(triangle, paint);

            paint.setTextSize(mheight / 2);
            paint.setColor(lightBlue);
            canvas.drawText("DRAFT CHALLENGES", mwidth * 8 / 60, mheight * 11 / 20, paint);
            paint.setTextSize(mheight / 4);
            paint.setColor(gray0);
            canvas.drawText("EARN EXCLUSIVE PACKS!", mwidth * 8 / 60, mheight * 16 / 20, paint);

            triangle.reset();
            triangle.moveTo(mwidth / 12 + mwidth / 80, mheight / 2);
            triangle.lineTo(mwidth * 105 / 900 + mwidth / 80, mheight / 6);
            triangle.lineTo(mwidth * 105 / 900 + mwidth / 80, mheight * 5 / 6);
            triangle.lineTo(mwidth / 12 + mwidth / 80, mheight / 2);

            paint.setColor(black);
            canvas.drawPath(triangle, paint);

            triangle.reset();
            paint.setColor(draftButton ? white : lightBlue);
            // Mirror of the left arrow at the right edge. It highlights with draftButton and gets
            // the same black cut shifted left.
            triangle.moveTo(mwidth - mwidth / 12, mheight / 2);
            triangle.lineTo(mwidth - mwidth * 105 / 900, mheight / 6);
            triangle.lineTo(mwidth - mwidth * 105 / 900, mheight * 5 / 6);
            triangle.lineTo(mwidth - mwidth / 12, mheight / 2);
            canvas.drawPath(triangle, paint);

            paint.setTextSize(mheight/2);
            paint.setColor(draftButton ? white : lightBlue);
            canvas.drawText("START A DRAFT" , mwidth*52/60 - paint.measureText("START A DRAFT"), mheight*11/20, paint);
            paint.setTextSize(mheight/4);
            paint.setColor(gray0);
            canvas.drawText("PLAY AN OFFLINE DRAFT" , mwidth*52/60 - paint.measureText("PLAY AN OFFLINE DRAFT"), mheight*16/20, paint);


            triangle.reset();
            triangle.moveTo(mwidth-mwidth/12 - mwidth/80, mheight/2);
            triangle.lineTo(mwidth-mwidth*105/900 - mwidth/80, mheight/6);
            triangle.lineTo(mwidth-mwidth*105/900 - mwidth/80, mheight*5/6);
            triangle.lineTo(mwidth-mwidth/12 - mwidth/80, mheight/2);
            paint.setColor(black);
            canvas.drawPath(triangle, paint);
        }
    }

    /**
     * One category tile of size w by w/6, showing the name, a subtitle, the challenge count passed
     * in and a progress strip.
     */
    public static class CategoryView extends BasicView {

        public CategoryView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        int w, h, dx, dy, available,green;
        String name, flavour;
        DraftChallengeDatabase draftChallengeDb;

        TinyDB tinyDB;

        public CategoryView(Context context, String n, int a, String f) {
            super(context);
            green = ContextCompat.getColor(mcontext, R.color.green2);
            name = n;
            available = a;
            flavour = f;
            tinyDB = new TinyDB(mcontext);
            draftChallengeDb = MyApplication.getDraftChallengeDb();
        }

        /**
         * Same inset scheme as DraftChallengeView, but the tile is a sixth as tall as it is wide.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            h = (w/6);
            mwidth = (w) * 50 / 60;
            dx = w * 5/60;
            mheight = h*14/15;
            dy = h/15;
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // While pressed the tile and text colours swap, so the press set by the activity's
            // touch listener is visible.
            paint.setColor(down ? purple2 : purple);
            canvas.drawRect(dx, dy, dx + mwidth, dy + mheight, paint);

            paint.setColor(down ? gray2 : blue0);
            paint.setTextSize(mheight/4);
            canvas.drawText(name, dx + mwidth/40, dy + mheight/4, paint);

            paint.setTextSize(mheight/2);
            paint.setColor(down ? purple : purple2);
            canvas.drawText(String.valueOf(available), dx + mwidth*4/5, dy + mheight*27/40, paint);

            paint.setTextSize(mheight/6);
            paint.setColor(white);
            canvas.drawText(flavour, dx + mwidth/40, dy + mheight/2, paint);

            // A light strip across the bottom eighth of the tile, from 35/40 to 40/40 of mheight,
            // is the track for the progress bar drawn over it.
            paint.setColor(white3);
            canvas.drawRect(dx, dy + mheight*35/40, dx + mwidth, dy + mheight, paint);
            paint.setColor(blue0);
            // Progress is recomputed on every draw from TinyDB counts, so the strip reflects
            // current counts whenever the tile redraws.
            int total = 0;
            int won = 0;
            // The tile named LIVE sums the stored live list; every other tile sums the database
            // challenges of its own category.
            if(name.equals("LIVE")){
                ArrayList<DraftChallengeEntity> challenges = tinyDB.getLiveDraftChallenges();
                for(Iterator<DraftChallengeEntity> iterator = challenges.iterator(); iterator.hasNext();) {
                    DraftChallengeEntity e = iterator.next();
                    int i = tinyDB.getDraftChallengeNumber(e.id);
                    if(i > e.levelFour){
                        i = e.levelFour;
                    }
                    total+= e.levelFour;
                    won+= i;
                }
            } else {
                for(Iterator<DraftChallengeEntity> iterator = draftChallengeDb.draftChallengeDao().findByCategory(name).iterator(); iterator.hasNext();) {
                    DraftChallengeEntity e = iterator.next();
                    int i = tinyDB.getDraftChallengeNumber(e.id);
                    // Counts above levelFour are capped so prestige rounds can't push the bar past
                    // full. Example: levelFour 10 and 6 with counts 14 and 3 give won 13 of total
                    // 16, which fills 812 of 1000.
                    if(i > e.levelFour){
                        i = e.levelFour;
                    }
                    total+= e.levelFour;
                    won+= i;
                }
            }
            // an empty category has no progress to show
            canvas.drawRect(dx, dy + mheight*35/40, dx+(total == 0 ? 0 : won*mwidth/total), dy + mheight, paint);

        }

    }

}
