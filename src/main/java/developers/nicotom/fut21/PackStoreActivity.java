/*
 * Runs a pack store screen. PackStoreHeader picks a category, a row of PackView tiles shows that
 * category's packs, and PackView2 shows the selected pack's text, timers and buttons. The activity
 * fills the header's runnables; each one rebuilds the tile list and passes the tab to PackView2,
 * and tapping a tile passes its Pack to PackView2. Pack holds a static name-to-Pack map that
 * setHashmap must fill before any tile is added. Opening a pack spends coins, points, a stored
 * pack or the rewarded euro allowance, draws players from the player databases in weighted bands,
 * and starts the next activity with their ids.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import developers.nicotom.nt21.R;

/**
 * Holds the views found in onCreate and two pieces of shared state. packOn is the highlighted
 * tile's index and is copied into packView2 on every change. euroCompletePercentage is also pushed
 * into the static Pack field and into packView2, so all three hold the same value after onCreate
 * and onResume.
 */
public class PackStoreActivity extends AppCompatActivity {

    SbcDatabase sbcdb;
    HeaderView header;
    LinearLayout scroll;
    PackStoreHeader tabs;
    PackView2 packView2;
    /**
     * Share of euro-card players the user owns, as a whole percent rounded down. It is recomputed
     * in onCreate and again in onResume.
     */
    int euroCompletePercentage = 0;
    TinyDB tinyDB;
    /**
     * Index of the highlighted tile among scroll's children. Each tab runnable resets it to 0
     * because the first tile it adds is the one created highlighted.
     */
    int packOn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_store);

        tinyDB = new TinyDB(this);

        Typeface.createFromAsset(getAssets(),  "fonts/font19.otf");

        // The rewarded euro allowance is restored once more than 4*2*60*60*1000 = 28,800,000 ms (8
        // hours) have passed since the stored reset time. PackView2's runnable applies the same
        // 8-hour rule while the rewarded euro pack is on screen.
        long euroPackResetTime = tinyDB.getEuroPackResetTime();
        if(System.currentTimeMillis() > (euroPackResetTime + (4 * 2 * 60 * 60 * 1000))){
            tinyDB.resetEuroPacks();
        }

        header = findViewById(R.id.headerView);
        scroll = findViewById(R.id.scroll);
        tabs = findViewById(R.id.packHeader);
        packView2 = findViewById(R.id.packView2);

        // PackView2 is given the tile container and the header because after opening a stored pack
        // on tab 0 it recounts the tabs and posts a list rebuild itself.
        packView2.scroll = scroll;
        packView2.header = tabs;

        sbcdb = MyApplication.getSbcDb();

        // Groups the PACKS-category SBCs by masterName in first-seen order. masterNames holds each
        // distinct name once, and ids holds at the same index the ids of every SBC that
        // findByMasterName returns for that name. Example: A1 and A2 under master A and B1 under B
        // give masterNames [A, B] and ids [[A1, A2], [B1]]. Tab 3 adds tiles in masterNames order,
        // so a tile's index picks its id group in PackView2.
        List<SbcEntity> sbcPacks = sbcdb.sbcDao().findByCategory("PACKS");
        List<String> masterNames = new ArrayList<>();
        ArrayList<ArrayList<Integer>> ids = new ArrayList<>();

        for(SbcEntity sbc : sbcPacks){
            if(!masterNames.contains(sbc.masterName)){
                masterNames.add(sbc.masterName);
                List<SbcEntity> temp = sbcdb.sbcDao().findByMasterName(sbc.masterName);
                ArrayList<Integer> temp2 = new ArrayList<>();
                for(SbcEntity t : temp){
                    temp2.add(t.id);
                }
                ids.add(temp2);
            }

        }
        packView2.ids = ids;

        PlayerDatabase db = MyApplication.get21PlayersDb();
        // Counts euro card players whose id is a key of the club map. The percentage is owned
        // times 100, divided by the total with integer division: for example, 37 owned of 120
        // gives 3700 / 120 = 30.
        List<PlayerEntity> euroUNia = db.playerDao().findByCardType("fut21 gold euro2020");

        int euroPlayersCount = euroUNia.size();

        int euroObtainedPlayersCount = 0;

        HashMap<Integer, Integer> userPlayers = tinyDB.getMyClubPlayers();
        for(PlayerEntity p : euroUNia){
            if(userPlayers.containsKey(p.id)){
                euroObtainedPlayersCount++;
            }
        }

        euroCompletePercentage = euroObtainedPlayersCount * 100 / euroPlayersCount;
        // Pack.setHashmap reads the static copy to build the NEW EURO COLLECTION PACK text.
        // packView2 compares its copy with 85 to lock or unlock that pack's buttons.
        Pack.euroCompletePercentage = euroCompletePercentage;
        packView2.euroCompletePercentage = euroCompletePercentage;

        // Must run after the percentage is stored, because one pack's third flavour line embeds
        // it. It must also run before any runnable calls addPack, which looks every tile's pack up
        // in this map.
        Pack.setHashmap(this);

        // Tab 0 lists the packs the user holds, in stored order. A tile's index therefore equals
        // the index PackView2 later passes to tinydb.removePack, and a pack stored twice gets two
        // tiles.
        tabs.runnables[0] = () -> {
            scroll.removeAllViews();
            ArrayList<String> packs = tinyDB.getPacks();
            // Only the first tile is created highlighted and shown in packView2; all others start
            // unselected.
            for(int i=0; i<packs.size(); i++){
                if(i==0){
                    addPack(packs.get(i), true);
                }else{
                    addPack(packs.get(i), false);
                }
            }
            // Every runnable ends the same way. It scrolls back to the start, resets the selection
            // to the first tile in both the activity and packView2, and sets the tab that decides
            // packView2's button layout and hit areas.
            scroll.scrollTo(0, 0);
            packOn = 0;
            packView2.packOn = 0;
            packView2.setTab(0);
        };

        // Tab 1 shows the three euro packs, with the rewarded one first so it is the one selected
        // on entry.
        tabs.runnables[1] = () -> {
            scroll.removeAllViews();
            addPack("REWARDED EURO PACK", true);
            addPack("EURO COLLECTION PACK", false);
            addPack("NEW EURO COLLECTION PACK", false);
            scroll.scrollTo(0, 0);
            packOn = 0;
            packView2.packOn = 0;
            packView2.setTab(1);
        };

        // Tab 2 lists the special packs by their map keys. Each string must be a key set by
        // setHashmap, since HashMap.get returns null for an unknown key and the tile would get no
        // Pack.
        tabs.runnables[2] = () -> {
            scroll.removeAllViews();
            addPack("FUTTIES PACK", true);
            addPack("SUMMER STARS PACK", false);
            addPack("REWARDED PLAYER PICK", false);
            addPack("POSITION CHANGE PICK", false);
            addPack("JUMBO RARE PLAYERS PACK", false);
            addPack("PREMIUM GOLD PACK", false);
            addPack("81+ PLAYER PICK", false);
            addPack("ICON PACK", false);
            addPack("RETRO PACK", false);
            scroll.scrollTo(0, 0);
            packOn = 0;
            packView2.packOn = 0;
            packView2.setTab(2);
        };

        // Tab 3 shows one tile per SBC master name and uses the name itself as the Pack map key,
        // so each master name must match a key defined in setHashmap.
        tabs.runnables[3] = () -> {
            scroll.removeAllViews();
            for(int i=0; i<masterNames.size(); i++){
                if(i==0){
                    addPack(masterNames.get(i), true);
                }else{
                    addPack(masterNames.get(i), false);
                }
            }
            scroll.scrollTo(0, 0);
            packOn = 0;
            packView2.packOn = 0;
            packView2.setTab(3);
        };

        // The header builds 4 tabs only when the user has stored packs. With 3 tabs the leftmost
        // visible tab is euro, so its runnable is posted instead of tab 0's. Posting to the
        // header's handler runs the first rebuild later on the main thread, after onCreate has
        // returned.
        if(tabs.numOfTabs == 3){
            tabs.handler.post(tabs.runnables[1]);
        }else{
            tabs.handler.post(tabs.runnables[0]);
        }




    }

    /**
     * Creates a tile for the pack stored under name and appends it to scroll. When first is true
     * it also highlights the tile and shows its pack in packView2. The tile's index is not saved;
     * the touch listener reads it back from scroll, so the lookup follows the tile's current
     * position.
     */
    void addPack(String name, boolean first){
        PackView view = new PackView(this, Pack.packs.get(name));
        view.on = first;

        // On touch, the tile at the old packOn index is unhighlighted and redrawn first. packOn
        // then moves to this tile's index and is copied to packView2, which uses it for tab 0
        // removal and tab 3 SBC lookup.
        view.setOnTouchListener((v, event) -> {
            ((PackView) scroll.getChildAt(packOn)).on = false;
            ((PackView) scroll.getChildAt(packOn)).invalidate();
            packOn = scroll.indexOfChild(view);
            packView2.packOn = scroll.indexOfChild(view);
            view.on = true;
            view.invalidate();
            packView2.setPack(Pack.packs.get(name));

            // Returning false leaves the event unconsumed by the listener, so the tile's own
            // onTouchEvent still receives it.
            return false;
        });

        scroll.addView(view);

        if(first){
            packView2.setPack(Pack.packs.get(name));
        }
    }

    void removePack(int i){
        scroll.removeViewAt(i);
    }

    /**
     * Fades in the follow overlay from the activity layout and applies the asset font to its
     * texts. Either exit view fades the overlay out and grants nothing. The follow button grants a
     * RARE PLAYERS PACK before opening the profile page held in uri through an ACTION_VIEW intent.
     */
    public void instagramFollow(){

        TinyDB tinyDB = new TinyDB(getApplicationContext());

        LinearLayout linearLayout = findViewById(R.id.insta_layout);
        TextView description = findViewById(R.id.insta_description);

        TextView exit11 = findViewById(R.id.exit_11);
        TextView exit22 = findViewById(R.id.exit_22);
        Button go = findViewById(R.id.follow_button);

        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        linearLayout.startAnimation(anim2);
        linearLayout.setVisibility(View.VISIBLE);

        description.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/font19.otf"));
        go.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/font19.otf"));

        exit11.setOnClickListener(iew -> {
            linearLayout.startAnimation(fadeout);
            linearLayout.setVisibility(View.INVISIBLE);
        });

        exit22.setOnClickListener(iew -> {
            linearLayout.startAnimation(fadeout);
            linearLayout.setVisibility(View.INVISIBLE);
        });

        go.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://www.instagram.com/example.studio/");
            // Storing the instagram key stops onResume from offering the overlay again. The pack
            // is added to the stored list that tab 0 and the header badge read.
            tinyDB.putPack("RARE PLAYERS PACK");
            tinyDB.putBoolean("instagram", true);
            linearLayout.startAnimation(fadeout);
            linearLayout.setVisibility(View.INVISIBLE);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

    }

    /**
     * Runs after onCreate and on every return, for example after a pack activity finishes. It
     * refreshes the follow prompt, the euro completion and the NEW EURO COLLECTION PACK text, any
     * of which may have changed meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Random r = new Random();
        // nextInt(100) gives 0 to 99, so 25 of the 100 values (0 to 24) show the prompt: a 25%
        // chance on each resume while the instagram key is absent from preferences.
        int random1 = r.nextInt(100);

        if(!tinyDB.preferences.contains("instagram")){
            if(random1 < 25){
                instagramFollow();
            }
        }

        // Repeats the onCreate count, because packs opened in other activities can add euro
        // players to the club between visits.
        PlayerDatabase db = MyApplication.get21PlayersDb();
        List<PlayerEntity> euroUNia = db.playerDao().findByCardType("fut21 gold euro2020");

        int euroPlayersCount = euroUNia.size();

        int euroObtainedPlayersCount = 0;

        HashMap<Integer, Integer> userPlayers = tinyDB.getMyClubPlayers();
        for(PlayerEntity p : euroUNia){
            if(userPlayers.containsKey(p.id)){
                euroObtainedPlayersCount++;
            }
        }

        euroCompletePercentage = euroObtainedPlayersCount * 100 / euroPlayersCount;

        // Replaces the map entry so its third flavour line carries the fresh percentage. The
        // fields match setHashmap's entry except the image, which here is europack_3 instead of
        // europack_1. Existing tiles and packView2 keep referring to the old Pack object until a
        // runnable or tile touch calls setPack again.
        Pack.packs.put("NEW EURO COLLECTION PACK", new Pack("NEW EURO COLLECTION PACK", null, 1,1, 750000,
                "750,000", 15000, "15,000", "EURO",
                "One Gauranteed Non-Duplicate EURO Item!", "Available When 85% of EURO Collection",
                "is Completed (You have " + euroCompletePercentage + "%)", ContextCompat.getColor(this, R.color.pro1),
                ContextCompat.getColor(this, R.color.white),
                new String[]{"fut21 gold euro2020"}, 75, 99, R.drawable.europack_3, null));

        // Keeps the static copy and packView2's unlock threshold in step with the value just
        // computed.
        Pack.euroCompletePercentage = euroCompletePercentage;
        packView2.euroCompletePercentage = euroCompletePercentage;

    }

    /**
     * Describes one pack: display name, price in coins and in points with preformatted labels,
     * rare and total item counts, card-type and rating filters, optional retro years and daily
     * time window, two colours and a tile image. The static packs map is where tiles and PackView2
     * get their Pack references.
     */
    static class Pack{

        /**
         * Copied from the activity and read by setHashmap when it builds the NEW EURO COLLECTION
         * PACK text.
         */
        static int euroCompletePercentage;
        /**
         * Keyed by constant English names, while the name field may be a localized string.
         * PackView2's branching on PICK, NEW, REWARDED and POSITION CHANGE tests name, not the
         * key.
         */
        static HashMap<String, Pack> packs = new HashMap<>();

        String name;
        /**
         * rares is how many items come from the rare, card-type or retro pool, and size is the
         * total. setPack fills the remaining size minus rares slots from commons. colour1 tints
         * the tile's shield and colour2 colours the text drawn on it.
         */
        int size, rares, coins, points, colour1, colour2, minimumRating, maximumRating, drawable_2;
        /**
         * special is the short label under the shield count. coinsString and pointsString are
         * drawn in place of coins and points, so each must be kept in step with its number by
         * hand.
         */
        String special, coinsString, pointsString, flavourText1, flavourText2, flavourText3;
        /**
         * A null cardsTypes means any rare card in the rating range. A non-null years switches
         * generation to the retro database. times holds a daily start and end hour, such as {20,
         * 24} for 20:00 until midnight.
         */
        String[] cardsTypes;
        int[] years;
        int[] times;

        /**
         * Fills the static map, replacing any entry under the same key, so a repeat call rebuilds
         * every pack with current strings and colours. Localized names and descriptions come from
         * MyApplication.getContext(), while colours resolve through mcontext.
         */
        static void setHashmap(Context mcontext){

            // Argument order is: display name, years, size, rares, coins, coins label, points,
            // points label, special label, three flavour lines, shield colour, text colour, card
            // types, minimum and maximum rating, image, time window. GOLD PACK gives six items,
            // one of them rare, rated 75 to 99.
            Pack.packs.put("GOLD PACK", new Pack(MyApplication.getContext().getString(R.string.goldpack), null, 6,1, 5000, "5,000", 100, "100", MyApplication.getContext().getString(R.string.RARE),
                    MyApplication.getContext().getString(R.string.goldpackdesc),
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.gold_pack, null));
            Pack.packs.put("PREMIUM GOLD PACK", new Pack(MyApplication.getContext().getString(R.string.premgoldpack), null, 6,2, 8500, "8,500", 170, "170", MyApplication.getContext().getString(R.string.RARE),
                    MyApplication.getContext().getString(R.string.premgolddesc1),
                    MyApplication.getContext().getString(R.string.premgolddesc2), "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black),
                    null, 75, 99, R.drawable.gold_pack, null));
            Pack.packs.put("JUMBO PREMIUM GOLD PACK", new Pack(MyApplication.getContext().getString(R.string.jumbopremgoldpack), null, 12,4, 17000, "17,000", 340,
                    "340", MyApplication.getContext().getString(R.string.RARE), MyApplication.getContext().getString(R.string.jumbopremgolddesc1),
                    MyApplication.getContext().getString(R.string.jumbopremgolddesc2), "", ContextCompat.getColor(mcontext, R.color.gold),
                    ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.gold_pack, null));
            // Also the reward key that instagramFollow adds to the user's stored packs. Size and
            // rares are both 12, so no commons are drawn.
            Pack.packs.put("RARE PLAYERS PACK", new Pack(MyApplication.getContext().getString(R.string.rareplayerspack) , null, 12,12, 50000, "50,000", 1000, "1,000", MyApplication.getContext().getString(R.string.RARE),
                    MyApplication.getContext().getString(R.string.rareplayersdesc1),
                    MyApplication.getContext().getString(R.string.rareplayersdesc2), "",
                    ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.special_pack, null));
            Pack.packs.put("JUMBO RARE PLAYERS PACK", new Pack(MyApplication.getContext().getString(R.string.jumborareplayerspack) , null, 24,24, 100000, "100,000", 2000,
                    "2,000", MyApplication.getContext().getString(R.string.RARE),
                    MyApplication.getContext().getString(R.string.jumborareplayersdesc1),
                    MyApplication.getContext().getString(R.string.jumborareplayersdesc2), "", ContextCompat.getColor(mcontext, R.color.gold),
                    ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.special_pack, null));
            Pack.packs.put("ULTIMATE PACK", new Pack("ULTIMATE PACK", null, 30,30, 125000, "125,000", 2500, "2,500",
                    MyApplication.getContext().getString(R.string.RARE), "The Largest Pack On The Market",
                    "30 Rare Player Iems!", "",
                    ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.special_pack, null));
            // Packs with card types draw every rare from packPlayerSpecific limited to the listed
            // types. With size equal to rares, no commons are added.
            Pack.packs.put("11 TOTW PACK", new Pack("11 TOTW PACK", null, 11, 11,300000, "300,000", 6000, "6,000", MyApplication.getContext().getString(R.string.INFORM),
                    "11 TOTW Player Items In 1 Pack!","", "",
                    ContextCompat.getColor(mcontext, R.color.black), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold if"}, 75, 99, R.drawable.inform_pack, null));

            Pack.packs.put("GUARANTEED INFORM PACK", new Pack(MyApplication.getContext().getString(R.string.informpack), null, 1, 1, 25000,
                    "25,000", 500, "500", MyApplication.getContext().getString(R.string.INFORM),
                    MyApplication.getContext().getString(R.string.informdesc1), "",
                    "", ContextCompat.getColor(mcontext, R.color.black), ContextCompat.getColor(mcontext, R.color.white),
                    new String[]{"fut21 gold if"}, 75, 99, R.drawable.inform_pack, null));

            // ICON PACK raises the minimum rating to 85, narrowing its pool compared with the 75
            // used by most packs.
            Pack.packs.put("ICON PACK", new Pack(MyApplication.getContext().getString(R.string.iconpack), null, 1, 1,1000000,
                    "1,000,000", 20000, "20,000", MyApplication.getContext().getString(R.string.ICON),
                    MyApplication.getContext().getString(R.string.icondesc1), "",
                    "", ContextCompat.getColor(mcontext, R.color.white), ContextCompat.getColor(mcontext, R.color.icon19), new String[]{"fut21 gold icon", "fut21 gold icon moments"}, 85, 99, R.drawable.icon_pack, null));
            Pack.packs.put("TWO PLAYERS PACK", new Pack(MyApplication.getContext().getString(R.string.twoplayerspack), null, 2,2, 8500, "8,500", 170, "170",
                    MyApplication.getContext().getString(R.string.RARE),
                    MyApplication.getContext().getString(R.string.two_rare_player_items), "",
                    "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.gold_pack, null));
            // NT CHALLENGE PACK has no card types and a rating floor of 82, so its four items come
            // from the rare pool of 82-rated and higher players.
            Pack.packs.put("NT CHALLENGE PACK", new Pack("NT CHALLENGE PACK", null, 4,4, 80000, "80,000", 1600,
                    "1,600", "RARE", "The Daily Challenge Pack",
                    "", "", ContextCompat.getColor(mcontext, R.color.ntpink), ContextCompat.getColor(mcontext, R.color.black), null, 82,99, R.drawable.nt_pack, null));
            // A non-null years sends setPack to the retro database. RETRO PACK 1 yields 6 rares
            // and 6 commons from the two listed years.
            Pack.packs.put("RETRO PACK 1", new Pack("RETRO PACK 1", new int[]{11, 12}, 12,6, 10000, "10,000", 200,
                    "200", "RARE", "Find Retro player items from FUT 11-12!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.retro_pack_1, null));
            Pack.packs.put("RETRO PACK 2", new Pack("RETRO PACK 2", new int[]{13, 14}, 12,6, 10000, "10,000", 200, "200", "RARE", "Find Retro player items from FUT 13-14!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.retro_pack_2, null));
            Pack.packs.put("RETRO PACK 3", new Pack("RETRO PACK 3", new int[]{15, 16}, 12,6, 10000, "10,000", 200, "200", "RARE", "Find Retro player items from FUT 15-16!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.retro_pack_3, null));
            Pack.packs.put("RETRO PACK 4", new Pack("RETRO PACK 4", new int[]{17, 18}, 12,6, 10000, "10,000", 200, "200", "RARE", "Find Retro player items from FUT 17-18!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.retro_pack_4, null));
            Pack.packs.put("RETRO PACK 5", new Pack("RETRO PACK 5", new int[]{19, 20}, 12,6, 10000, "10,000", 200, "200", "RARE", "Find Retro player items from FUT 19-20!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.retro_pack_5, null));
            // RETRO PACK spans all ten years and holds 24 items, 12 of them rare; tab 2 lists this
            // combined key.
            Pack.packs.put("RETRO PACK", new Pack("RETRO PACK", new int[]{11, 12, 13, 14, 15, 16, 17, 18, 19, 20}, 24,12, 50000, "50,000", 1000, "1,000", "RARE", "Find Retro player items from FUT 11-20!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.retro_pack_all, null));
            Pack.packs.put("RULEBREAKER PACK", new Pack("RULEBREAKER PACK", null, 1,1, 100000, "100,000", 2000, "2,000", "RB", "One Gauranteed Rulebreaker Item!",
                    "", "", ContextCompat.getColor(mcontext, R.color.black), ContextCompat.getColor(mcontext, R.color.newGreen), new String[]{"fut21 gold rule breaker"}, 75, 99, R.drawable.rulebreaker_pack, null));
            Pack.packs.put("UCL TOTGS PACK", new Pack("UCL TOTGS PACK", null, 1,1, 200000, "200,000", 4000, "4,000", "UCL", "One Gauranteed UCL TOTGS Item!",
                    "", "", ContextCompat.getColor(mcontext, R.color.blue19), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold champions-league-tott"}, 75, 99, R.drawable.ucl_pack, null));
            Pack.packs.put("WINTER FREEZE PACK", new Pack("WINTER FREEZE PACK", null, 1,1, 200000, "200,000", 4000, "4,000", "ICE", "One Gauranteed WINTER FREEZE Item!",
                    "", "", ContextCompat.getColor(mcontext, R.color.white), ContextCompat.getColor(mcontext, R.color.black), new String[]{"fut21 gold futmas"}, 75, 99, R.drawable.freeze_pack, null));
            Pack.packs.put("TEAM OF THE YEAR PACK", new Pack("TEAM OF THE YEAR PACK", null, 1, 1,3000000, "3,000,000", 60000, "60,000", "TOTY", "One Gauranteed TOTY Item!",
                    "", "", ContextCompat.getColor(mcontext, R.color.blue21), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold toty"}, 75, 99, R.drawable.toty_pack, null));
            Pack.packs.put("PARTY BAG PACK", new Pack("PARTY BAG PACK", null, 1,1, 150000, "150,000", 5000, "5,000", "PB", "One Gauranteed OTW, Rulebreaker, RTTF, Record Breaker, TOTGS, FUT Freeze, Headliners, or Future Stars Player Item!",
                    "", "", ContextCompat.getColor(mcontext, R.color.blue21), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold future stars", "fut21 gold otw", "fut21 gold rule breaker", "fut21 gold champions-league-tott", "fut21 gold ucl-live", "fut21 gold futmas", "fut21 gold headliner"}, 75, 99, R.drawable.partybag_pack, null));
            // Pick packs set size equal to rares, so setPack returns that many candidates. Because
            // the name contains PICK, PackView shows "1 PICK" instead of an item count.
            Pack.packs.put("81+ PLAYER PICK", new Pack("81+ PLAYER PICK", null, 3,3, 10000, "10,000", 200, "200", "81+", "Pick One 81+ Rated Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 81, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("TOTW PLAYER PICK", new Pack("TOTW PLAYER PICK", null, 5,5, 50000, "50,000", 1000, "1,000", "TOTW", "Pick One TOTW Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.black), ContextCompat.getColor(mcontext, R.color.gold), new String[]{"fut21 gold if"}, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("ICON PLAYER PICK", new Pack("ICON PLAYER PICK", null, 3,3, 1500000, "1,500,000", 30000, "50,000", "ICON", "Pick One ICON Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.white), ContextCompat.getColor(mcontext, R.color.icon19), new String[]{"fut21 gold icon", "fut21 gold icon moments"}, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("RARE PLAYER PICK", new Pack("RARE PLAYER PICK", null, 3,3, 4000, "4,000", 80, "80", "RARE", "Pick One RARE Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("REWARDED PLAYER PICK", new Pack("REWARDED PLAYER PICK", null, 3,3, 4000, "4,000", 80, "80", "RARE", "Pick One 75+ RARE Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("WHAT IF PICK", new Pack("WHAT IF PICK", null, 3,3, 150000, "150,000", 3000, "3,000", "WI", "Pick One WHAT IF Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.purple21), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold what if"}, 75, 99, R.drawable.player_pick_img, null));
            // Carries the time window {20, 24}. PackView2 shows the pack as available from 20:00
            // until the end of the day and draws a countdown to the next change.
            Pack.packs.put("NIGHTTIME REWARDED PACK", new Pack("NIGHTTIME REWARDED PACK", null, 3,3, 8000, "12,000", 240, "240", "80+", "Three 80+ Rare Player Items!",
                    "", "", ContextCompat.getColor(mcontext, R.color.darkblue21), ContextCompat.getColor(mcontext, R.color.white), null, 80, 99, R.drawable.night_pack, new int[]{20, 24}));
            Pack.packs.put("10x 83+ Pack", new Pack("10x 83+ Pack", null, 10,10, 200000, "200,000", 6000, "6,000", "83+", "Ten 83+ Rare Player Items!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 83, 99, R.drawable.gold_pack, null));
            Pack.packs.put("25x 83+ Pack", new Pack("25x 83+ Pack", null, 25,25, 500000, "500,000", 15000, "15,000", "83+", "Twenty-five 83+ Rare Player Items, in one pack!",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 83, 99, R.drawable.gold_pack, null));
            Pack.packs.put("FLASHBACK PICK", new Pack("FLASHBACK PICK", null, 3,3, 150000, "150,000", 3000, "3,000", "FB", "Pick One FLASHBACK Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.gray4), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold flashback"}, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("FUT BIRTHDAY PICK", new Pack("FUT BIRTHDAY PICK", null, 3,3, 200000, "200,000", 4000, "4,000", "FB", "Pick One FUT BIRTHDAY Player Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.newPink), ContextCompat.getColor(mcontext, R.color.futbday19), new String[]{"fut21 gold fut birthday"}, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("POSITION CHANGE PICK", new Pack("POSITION CHANGE PICK", null, 5,5, 50000, "50,000", 1000, "1,000", "PC", "Pick One Position Change Item",
                    "", "", ContextCompat.getColor(mcontext, R.color.gold), ContextCompat.getColor(mcontext, R.color.black), null, 75, 99, R.drawable.player_pick_img, null));
            Pack.packs.put("TEAM OF THE SEASON PACK", new Pack("TEAM OF THE SEASON PACK", null, 1,1, 500000, "500,000", 10000, "10,000", "TOTS", "One Gauranteed TOTS Item!",
                    "", "", ContextCompat.getColor(mcontext, R.color.blue19), ContextCompat.getColor(mcontext, R.color.gold19_2), new String[]{"fut21 gold tots"}, 75, 99, R.drawable.tots_pack, null));
            // The second and third flavour lines are shown under the description in PackView2
            // without wrapping.
            Pack.packs.put("EURO COLLECTION PACK 1", new Pack("EURO COLLECTION PACK 1", null, 2, 2,10000, "10,000", 200, "200", "EURO", "Two Gauranteed EURO Items!",
                    "Collect all players from a Nation", "To Unlock their STAR Player!", ContextCompat.getColor(mcontext, R.color.pro1), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold euro2020"}, 75, 99, R.drawable.europack_1, null));
            Pack.packs.put("EURO COLLECTION PACK 2", new Pack("EURO COLLECTION PACK 2", null, 6, 6,30000, "30,000", 600, "600", "EURO", "Three Gauranteed EURO Items!",
                    "Collect all players from a Nation", "To Unlock their STAR Player!", ContextCompat.getColor(mcontext, R.color.pro1), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold euro2020"}, 75, 99, R.drawable.europack_2, null));
            Pack.packs.put("EURO COLLECTION PACK", new Pack("EURO COLLECTION PACK", null, 12, 12,50000, "50,000", 1200, "1,200", "EURO", "Twelve Gauranteed EURO Item!",
                    "Collect all players from a Nation", "To Unlock their STAR Player!", ContextCompat.getColor(mcontext, R.color.pro1), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold euro2020"}, 75, 99, R.drawable.europack_3, null));
            // The name contains REWARDED, which makes PackView2 draw a single OPEN button that
            // uses the rewarded allowance instead of coins or points.
            Pack.packs.put("REWARDED EURO PACK", new Pack("REWARDED EURO PACK", null, 24, 24,100000, "100,000", 2000, "2,000", "EURO", "Twenty-Four Gauranteed EURO Items!",
                    "", "", ContextCompat.getColor(mcontext, R.color.pro1), ContextCompat.getColor(mcontext, R.color.white), new String[]{"fut21 gold euro2020"}, 75, 99, R.drawable.europack_2, null));

            // Built with the percentage current at this call; onResume later puts a fresh copy.
            // The name contains NEW, which dims both buttons below 85% and draws one unowned
            // non-star euro player through setNewEuroPack instead of calling setPack.
            Pack.packs.put("NEW EURO COLLECTION PACK", new Pack("NEW EURO COLLECTION PACK", null, 1,1, 750000,
                    "750,000", 15000, "15,000", "EURO",
                    "One Gauranteed Non-Duplicate EURO Item!", "Available When 85% of EURO Collection",
                    "is Completed (You have " + euroCompletePercentage + "%)", ContextCompat.getColor(mcontext, R.color.pro1),
                    ContextCompat.getColor(mcontext, R.color.white),
                    new String[]{"fut21 gold euro2020"}, 75, 99, R.drawable.europack_1, null));

            Pack.packs.put("SUMMER STARS PACK", new Pack("SUMMER STARS PACK", null, 1, 1, 800000,
                    "800,000", 16000, "16,000", "SUM",
                    "One Gauranteed SUMMER STARS Item!", "", "", ContextCompat.getColor(mcontext, R.color.sbcol2),
                    ContextCompat.getColor(mcontext, R.color.carniball),
                    new String[]{"fut21 gold summer stars"}, 75, 99, R.drawable.summer_stars_pack, null));

            // Two card types are listed, so the pool includes both kinds of card in one sorted
            // list.
            Pack.packs.put("FUTTIES PACK", new Pack("FUTTIES PACK", null, 1, 1, 300000,
                    "300,000", 6000, "6,000", "FUT",
                    "One Gauranteed FUTTIES Item!", "", "", ContextCompat.getColor(mcontext, R.color.ntpink),
                    ContextCompat.getColor(mcontext, R.color.goldif20),
                    new String[]{"fut21 gold futties", "fut21 gold futties winner"}, 75, 99, R.drawable.futties_pack, null));




        }

        /**
         * Copies each argument into its field without checks. The arrays are stored by reference,
         * so the caller's arrays become the pack's own.
         */
        Pack(String Name, int[] Years, int Size, int Rares, int Coins, String CoinsString, int Points, String PointsString, String Special,
             String Flavour1, String Flavour2, String Flavour3, int Colour1, int Colour2, String[] CardTypes,
             int MinimumRating, int MaximumRating, int Image, int[] Times){
            name = Name;
            size = Size;
            rares = Rares;
            special = Special;
            coins = Coins;
            coinsString = CoinsString;
            points = Points;
            pointsString = PointsString;
            flavourText1 = Flavour1;
            flavourText2 = Flavour2;
            flavourText3 = Flavour3;
            colour1 = Colour1;
            colour2 = Colour2;
            cardsTypes = CardTypes;
            minimumRating = MinimumRating;
            maximumRating = MaximumRating;
            drawable_2 = Image;
            years = Years;
            times = Times;
        }

    }

    /**
     * One tile in the pack list. It draws the pack name, the pack image and a shield with counts
     * over a highlight when on is true. Width is derived from height at 312:656, so the tile keeps
     * its shape at any list height.
     */
    public static class PackView extends BasicView{

        Pack pack;
        /**
         * The activity sets this for the selected tile and clears it on the previously selected
         * one.
         */
        boolean on = false;

        public PackView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PackView(Context context, Pack p){
            super(context);
            pack = p;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The highlight fills the whole tile first, so the name and image are drawn on top of
            // it.
            if(on){
                paint.setColor(purple2);
                canvas.drawRect(0, 0, mwidth, mheight, paint);
            }

            paint.setColor(blue0);
            paint.setTextSize(mheight / 20);
            // Names wider than the tile wrap at the space nearest the middle. For "JUMBO RARE
            // PLAYERS PACK" (length 23), middle is 11, before is 10 and after is 18. Since 1 < 7,
            // the split is at 10, giving "JUMBO RARE" and "PLAYERS PACK".
            if (paint.measureText(pack.name) > mwidth) {
                int middle = (int) Math.floor(pack.name.length() / 2);
                int before = pack.name.lastIndexOf(" ", middle);
                int after = pack.name.indexOf(" ", middle + 1);

                int index = 0;
                if (middle - before < after - middle) {
                    index = before;
                } else {
                    index = after;
                }

                // indexOf and lastIndexOf return -1 when there is no space on that side, so the
                // space found on the other side is used.
                if (before < 0) index = Math.max(after, 0);
                if (after < 0) index = Math.max(before, 0);

                String text1 = pack.name.substring(0, index);
                String text2 = pack.name.substring(index + 1);

                // Both lines are centered horizontally. Their baselines at 43/656 and 71/656 of
                // the height sit either side of the single-line baseline at 54/656.
                canvas.drawText(text1, (mwidth / 2) - (paint.measureText(text1) / 2), mheight * 43 / 656, paint);
                canvas.drawText(text2, (mwidth / 2) - (paint.measureText(text2) / 2), mheight * 71 / 656, paint);
            } else {
                canvas.drawText(pack.name,
                        (mwidth / 2) - (paint.measureText(pack.name) / 2), mheight * 54 / 656, paint);
            }

            // The image spans 252/312 of the width around the center, and its height follows the
            // image's own aspect ratio, centered at 280/656 of the height. Example: width 312 and
            // a 200x300 image give half-width 126 and half-height 300*126*312/(200*312) = 189.
            Drawable d1 = ContextCompat.getDrawable(mcontext, pack.drawable_2);
            d1.setBounds(mwidth/2 - mwidth * 126 / 312, mheight* 280/656 - d1.getIntrinsicHeight() * 126*mwidth/(d1.getIntrinsicWidth()*312),
                    mwidth/2 + mwidth * 126/312, mheight*280/656 + d1.getIntrinsicHeight() * 126*mwidth/(d1.getIntrinsicWidth()*312));
            d1.draw(canvas);

            // Multiplying the white shield by colour1 turns its white areas into that colour. The
            // shield sits just right of center and is 92/312 of the width wide.
            Drawable d2 = ContextCompat.getDrawable(mcontext, R.drawable.shield_white);
            d2.setColorFilter(new PorterDuffColorFilter(pack.colour1, PorterDuff.Mode.MULTIPLY));
            d2.setBounds(mwidth/2 + mwidth/30, (mheight * 578/656) - (mwidth * 46/312), mwidth/2 + mwidth/30 + (mwidth*92/312), mheight*578/656 + (mwidth*46/312));
            d2.draw(canvas);

            // The rare count and special label are centered on the shield's center x, which is
            // half the width plus width/30 plus width*46/312.
            paint.setColor(pack.colour2);
            paint.setTextSize(mwidth/7);
            canvas.drawText(String.valueOf(pack.rares), mwidth/2 + (mwidth/30) + (mwidth*46/312) - (paint.measureText(String.valueOf(pack.rares)))/2, mheight * 573/656, paint);
            paint.setTextSize(mwidth/12);
            canvas.drawText(pack.special, mwidth/2 + (mwidth/30) + (mwidth*46/312) - (paint.measureText(pack.special))/2, mheight * 600/656, paint);

            // The left-hand count uses blue0 on a highlighted tile and white otherwise, so it
            // contrasts with the purple2 background.
            if(on){
                paint.setColor(blue0);
            }else{
                paint.setColor(white);
            }

            // Pick packs show "1 PICK" because the user keeps one of the offered players. Other
            // packs show size and the localized items label, mirrored left of center.
            if(pack.name.contains("PICK")) {
                paint.setTextSize(mwidth / 7);
                canvas.drawText("1", mwidth / 2 - (mwidth / 30) - (mwidth * 46 / 312) - (paint.measureText("1")) / 2, mheight * 573 / 656, paint);
                paint.setTextSize(mwidth / 12);
                canvas.drawText("PICK", mwidth / 2 - (mwidth / 30) - (mwidth * 46 / 312) - (paint.measureText("PICK")) / 2, mheight * 600 / 656, paint);
            }else {
                paint.setTextSize(mwidth / 7);
                canvas.drawText(String.valueOf(pack.size), mwidth / 2 - (mwidth / 30) - (mwidth * 46 / 312) - (paint.measureText(String.valueOf(pack.size))) / 2, mheight * 573 / 656, paint);
                paint.setTextSize(mwidth / 12);
                canvas.drawText(mcontext.getString(R.string.items), mwidth / 2 - (mwidth / 30) - (mwidth * 46 / 312) - (paint.measureText(mcontext.getString(R.string.items))) / 2, mheight * 600 / 656, paint);
            }

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only the height spec is used: width becomes height*312/656, so a height of 656 px
            // gives 312 px and the width spec is ignored.
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            mwidth = mheight*312/656;
            setMeasuredDimension(mwidth, mheight);
        }
    }

    /**
     * Tab strip where each tab takes one fifth of the view width from the left. It shows three
     * tabs (euro, special, SBC) or four, with my packs first, when the user holds stored packs.
     * Selecting a tab posts the activity's runnable for it and slides a pink underline from the
     * old position to the new one.
     */
    public static class PackStoreHeader extends BasicView{

        /**
         * Filled by the activity with the rebuild actions for my packs, euro, special and SBC, in
         * that order. Indices match the tabs label array, not the visible positions.
         */
        Runnable[] runnables = new Runnable[4];

        /**
         * selectedWidth is the underline's current left x, animated from oldWidth to newWidth.
         */
        int selectedWidth = 0;
        int newWidth = 0;
        int oldWidth = 0;
        /**
         * Visible tab index counted from the left among the tabs shown, so with 3 tabs index 0 is
         * euro.
         */
        int tabOn = 0;
        String[] tabs;
        ValueAnimator anim;
        /**
         * numOfTabs is 3 or 4. PackView2 rewrites it after a stored pack is opened, and onDraw
         * rewrites numOfPacks on every frame.
         */
        int numOfPacks = 0;
        int numOfTabs = 3;
        Handler handler = new Handler();
        TinyDB tinyDB;

        public PackStoreHeader(Context context) {
            super(context);
            // Labels are held in runnable order, so with 3 tabs both drawing and touch handling
            // skip index 0.
            tabs = new String[]{getContext().getString(R.string.mypacks), "EURO", getContext().getString(R.string.SPECIAL), getContext().getString(R.string.SBC)};
        }

        public PackStoreHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            tabs = new String[]{getContext().getString(R.string.mypacks), "EURO", getContext().getString(R.string.SPECIAL), getContext().getString(R.string.SBC)};
            tinyDB = new TinyDB(mcontext);
            // Runs 0 to 10 linearly over 150 ms, and each value moves selectedWidth a tenth of the
            // way. With oldWidth 0 and newWidth 200, the value 5 gives 0 + 5*200/10 = 100.
            anim = ValueAnimator.ofInt(0, 10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(150);
            anim.addUpdateListener(valueAnimator -> {
                selectedWidth = oldWidth + ((int) anim.getAnimatedValue() * (newWidth - oldWidth) / 10);
                invalidate();
            });
            // The tab count is decided once, from the stored packs at construction; later changes
            // come from PackView2 after tab 0 opens a pack.
            numOfPacks = tinyDB.getPacks().size();
            if(numOfPacks > 0) numOfTabs = 4;
        }

        /**
         * DOWN and MOVE are handled the same way, so sliding a finger across the strip switches
         * tab as it enters each one. Returning true for every event keeps the rest of the gesture
         * coming to this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int X = (int)event.getX();

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                for(int i=0; i<numOfTabs; i++){
                    // Tab i covers x strictly between i/5 and (i+1)/5 of the width. A touch
                    // exactly on a boundary, or right of the last tab, changes nothing.
                    if(X > mwidth * i / 5 && X < mwidth * (i + 1) / 5){
                        if(tabOn != i){
                            // Cancelling first and starting from the current selectedWidth lets a
                            // new switch begin from wherever a running slide has reached, instead
                            // of jumping.
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = mwidth * i / 5;
                            tabOn = i;
                            anim.start();
                            // With 3 tabs the my-packs runnable is skipped, so visible tab i maps
                            // to runnables[i + 1].
                            if(numOfTabs > 3) {
                                handler.post(runnables[i]);
                            }else{
                                handler.post(runnables[i + 1]);
                            }
                        }
                        // Touching the tab already selected is consumed without reposting its
                        // runnable, so the list and selection stay as they are.
                        return true;
                    }
                }
            }

            if(event.getAction() == MotionEvent.ACTION_MOVE){
                for(int i=0; i<numOfTabs; i++){
                    if(X > mwidth * i / 5 && X < mwidth * (i + 1) / 5){
                        if(tabOn != i){
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = mwidth * i / 5;
                            tabOn = i;
                            anim.start();
                            if(numOfTabs > 3) {
                                handler.post(runnables[i]);
                            }else{
                                handler.post(runnables[i + 1]);
                            }
                        }
                        return true;
                    }
                }
            }

            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The gray background covers only the tabs in use: numOfTabs fifths of the width.
            paint.setColor(gray2);
            canvas.drawRect(0, 0, numOfTabs*mwidth/5, mheight, paint);

            paint.setColor(pink);
            // The underline fills the bottom 1/14 of the height under one tab width starting at
            // selectedWidth.
            canvas.drawRect(selectedWidth, mheight*13/14, selectedWidth + (mwidth / 5), mheight, paint);

            for(int i=0; i<numOfTabs; i++){
                if(tabOn==i){
                    paint.setColor(blue1);
                }else {
                    paint.setColor(white);
                }
                // Each label starts at 19/30 of the height and shrinks by 1/30 of the height until
                // it is at most 12% of the width, leaving margin inside the 20% tab.
                paint.setTextSize(mheight*19/30);
                // With 3 tabs the labels are read one index further on, matching the runnable
                // offset in onTouchEvent.
                if(numOfTabs == 3) {
                    while (paint.measureText(tabs[i + 1]) > (mwidth * 6 / 50)) {
                        paint.setTextSize(paint.getTextSize() - (mheight / 30));
                    }
                    // Each label is centered at i/5 + 1/10 of the width, the middle of its tab.
                    canvas.drawText(tabs[i + 1], i * mwidth / 5 + mwidth / 10 - paint.measureText(tabs[i + 1]) / 2, mheight * 6 / 8, paint);
                }else{
                    while (paint.measureText(tabs[i]) > (mwidth * 6 / 50)) {
                        paint.setTextSize(paint.getTextSize() - (mheight / 30));
                    }
                    canvas.drawText(tabs[i], i * mwidth / 5 + mwidth / 10 - paint.measureText(tabs[i]) / 2, mheight * 6 / 8, paint);
                }
            }

            // The badge over the my-packs tab re-reads the stored pack count on every draw and
            // stores it in numOfPacks. Counts above 30 show as "30+".
            if(numOfTabs > 3) {
                paint.setColor(pink);
                canvas.drawCircle(mwidth * 14 / 80, mheight * 13 / 28, mheight * 9 / 28, paint);

                paint.setTextSize(mheight * 13 / 30);
                paint.setColor(white);
                String num = String.valueOf(numOfPacks = tinyDB.getPacks().size());
                if (numOfPacks > 30) num = "30+";
                canvas.drawText(num, mwidth * 14 / 80 - paint.measureText(num) / 2, mheight * 17 / 28, paint);
            }

        }
    }

    /**
     * Detail panel for the selected pack. It draws the name, flavour text and countdowns, then the
     * buttons for the current tab, and acts when a button is released. Opening a pack generates
     * players, charges the cost or uses up the stored or rewarded pack, logs an analytics event
     * and starts the pick or pack animation activity with the player ids.
     */
    public static class PackView2 extends BasicView{

        /**
         * The activity sets scroll and header. header is used to recount tabs and post a list
         * rebuild after a stored pack is opened.
         */
        LinearLayout scroll;
        Pack pack;
        PackStoreHeader header;
        /**
         * Mirrors the activity's selected tile index. Tab 0 removes the stored pack at this index,
         * and tab 3 selects the SBC id group with it.
         */
        int packOn = 0;
        /**
         * Pressed state of the upper (or single) button and of the lower button. Each is set on
         * DOWN inside its button and must still be set on UP inside that button, so a press that
         * starts elsewhere opens nothing.
         */
        boolean down1 = false, down2 = false;
        /**
         * Current tab number, as set by the activity runnables; it picks the button layout and hit
         * areas.
         */
        int tab = 0;
        int euroCompletePercentage = 0;
        boolean earned = false;
        /**
         * SBC id groups in the same order as the tab 3 tiles, built in onCreate.
         */
        ArrayList<ArrayList<Integer>> ids;
        Handler handler = new Handler();
        Runnable runnable;
        /**
         * When false, onDraw returns before drawing buttons and onTouchEvent ignores every event.
         */
        boolean available = true;
        PlayerDatabase pd21;
        PlayerDatabase pdRetro;
        /**
         * Each open or failed purchase logs an event named from the pack name with whitespace
         * removed, for example POSITIONCHANGEPICK_points.
         */
        private FirebaseAnalytics packOpenedEvent;

        TinyDB tinydb;

        public PackView2(Context context) {
            super(context);
        }

        public PackView2(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinydb = new TinyDB(mcontext);
            pd21 = MyApplication.get21PlayersDb();
            pdRetro = MyApplication.getRetroPlayersDb();
            packOpenedEvent = FirebaseAnalytics.getInstance(getContext());
            // Refreshes availability once a second while a timed or rewarded euro pack is shown,
            // and redraws so the countdown ticks. For any other pack it sets available to true and
            // does not reschedule itself.
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Seconds since midnight are compared with the window in seconds. For {20,
                    // 24}, start is 72,000 and end is 86,400, so 21:00 (75,600) is available and
                    // 19:59:59 (71,999) is not.
                    if(pack.times != null){
                        Calendar c = Calendar.getInstance();
                        int hours = c.get(Calendar.HOUR_OF_DAY);
                        int mins = c.get(Calendar.MINUTE);
                        int secs = c.get(Calendar.SECOND);

                        int end = pack.times[1] * 60 * 60;
                        int start = pack.times[0] * 60 * 60;
                        int now = (hours * 60 * 60) + (mins * 60) + secs;

                        if(now < start || now > end){
                            available = false;
                        }else{
                            available = true;
                        }

                        invalidate();

                        // Reschedules through the view's own queue one second later, for as long
                        // as the shown pack is still timed.
                        postDelayed(this, 1000);
                    }else if(pack.name.equals("REWARDED EURO PACK")){
                        long resettime = tinydb.getEuroPackResetTime();
                        long now = System.currentTimeMillis();
                        if(now > (resettime + (4 * 60 * 60 * 1000))){
                            available = true;
                        }else{
                            available = false;
                        }
                        // After 2 x 14,400,000 ms (8 hours) from the stored reset time the
                        // allowance is restored, the same rule onCreate applies.
                        if(now > (resettime + ((4 * 60 * 60 * 1000) * 2))){
                            tinydb.resetEuroPacks();
                        }
                        // Availability ends up depending only on whether any rewarded euro packs
                        // remain.
                        available = tinydb.getEuroPacks() > 0;
                        invalidate();

                        postDelayed(this, 1000);
                    }else{
                        available = true;
                    }
                }
            };
        }

        /**
         * Clears everything queued on handler when the panel leaves the window, so a runnable
         * posted by setPack does not run afterwards.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            handler.removeCallbacksAndMessages(null);
        }

        /**
         * Stores the tab and redraws, because the tab decides which buttons onDraw shows and
         * onTouchEvent hit-tests.
         */
        public void setTab(int num){
            tab = num;
            invalidate();
        }

        /**
         * Stores the selected pack and sets available at once, so the first draw after a selection
         * is correct. Timed and rewarded euro packs also start the once-a-second runnable, while
         * other packs cancel anything pending on handler.
         */
        public void setPack(Pack p){
            pack = p;

            if(pack.times != null){
                handler.post(runnable);

                Calendar c = Calendar.getInstance();
                int hours = c.get(Calendar.HOUR_OF_DAY);
                int mins = c.get(Calendar.MINUTE);
                int secs = c.get(Calendar.SECOND);

                int end = pack.times[1] * 60 * 60;
                int start = pack.times[0] * 60 * 60;
                int now = (hours * 60 * 60) + (mins * 60) + secs;

                if(now < start || now > end){
                    available = false;
                }else{
                    available = true;
                }
            }else if(pack.name.equals("REWARDED EURO PACK")){
                handler.post(runnable);
                available = tinydb.getEuroPacks() > 0;
            }else{
                handler.removeCallbacksAndMessages(null);
                available = true;
            }

            invalidate();
        }

        /**
         * Draws the pack text, then returns before the buttons when the pack is unavailable. Any
         * exception while drawing, such as pack still being null before the first setPack, is
         * caught and ends the frame without a crash.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setColor(blue1);
            paint.setTextSize(mwidth/10);

            try {

                // Names wider than 29/30 of the width wrap at the space nearest the middle, as in
                // PackView.onDraw.
                if (paint.measureText(pack.name) > (mwidth * 29 / 30)) {
                    int middle = (int) Math.floor(pack.name.length() / 2);
                    int before = pack.name.lastIndexOf(" ", middle);
                    int after = pack.name.indexOf(" ", middle + 1);

                    int index = 0;
                    if (middle - before < after - middle) {
                        index = before;
                    } else {
                        index = after;
                    }

                    if (before < 0) index = Math.max(after, 0);
                    if (after < 0) index = Math.max(before, 0);

                    String text1 = pack.name.substring(0, index);
                    String text2 = pack.name.substring(index + 1);

                    canvas.drawText(text1, (mwidth / 30), mheight * 6 / 70, paint);
                    canvas.drawText(text2, (mwidth / 30), mheight * 12 / 70, paint);
                } else {
                    canvas.drawText(pack.name,
                            (mwidth / 30), mheight / 7, paint);
                }

                paint.setColor(white);
                paint.setTextSize(mwidth / 15);

                // Only the first flavour line wraps. Lines two and three are drawn as they are at
                // 28/70 and 32/70 of the height.
                if (paint.measureText(pack.flavourText1) > (mwidth * 29 / 30)) {
                    int middle = (int) Math.floor(pack.flavourText1.length() / 2);
                    int before = pack.flavourText1.lastIndexOf(" ", middle);
                    int after = pack.flavourText1.indexOf(" ", middle + 1);

                    int index = 0;
                    if (middle - before < after - middle) {
                        index = before;
                    } else {
                        index = after;
                    }

                    if (before < 0) index = Math.max(after, 0);
                    if (after < 0) index = Math.max(before, 0);

                    String text1 = pack.flavourText1.substring(0, index);
                    String text2 = pack.flavourText1.substring(index + 1);

                    canvas.drawText(text1, (mwidth / 30), mheight * 18 / 70, paint);
                    canvas.drawText(text2, (mwidth / 30), mheight * 24 / 70, paint);
                } else {
                    canvas.drawText(pack.flavourText1, (mwidth / 30), mheight * 2 / 7, paint);
                }
                canvas.drawText(pack.flavourText2, (mwidth / 30), mheight * 28 / 70, paint);
                canvas.drawText(pack.flavourText3, (mwidth / 30), mheight * 32 / 70, paint);


                // Timed packs get a countdown drawn at the second flavour line's position.
                if(pack.times != null){
                    Calendar c = Calendar.getInstance();
                    int hours = c.get(Calendar.HOUR_OF_DAY);
                    int mins = c.get(Calendar.MINUTE);
                    int secs = c.get(Calendar.SECOND);

                    int end = pack.times[1] * 60 * 60;
                    int start = pack.times[0] * 60 * 60;
                    int now = (hours * 60 * 60) + (mins * 60) + secs;

                    int timeleft = 0;

                    // Before the window the wait is start - now. After it, the wait is the time
                    // until the next day's start, 86,400 - (now - start). Inside it, the remaining
                    // time is end - now. With {20, 24} at 21:30, now is 77,400, so 9,000 seconds
                    // remain.
                    if(now < start){
                        timeleft = start - now;
                    }else if(now > end){
                        timeleft = (24*60*60) - (now - start);
                    }else{
                      timeleft = end - now;
                    }

                    // Splits the seconds into hours, minutes and seconds: 9,000 gives h = 2, a
                    // remainder of 1,800, m = 30 and s = 0.
                    int h = timeleft / (60*60);
                    int h_ = timeleft - (h*60*60);
                    int m = h_ / 60;
                    int m_ = h_ - m*60;
                    int s = m_;

                    // Pads each part to two digits, so 9,000 seconds appears as 02:30:00.
                    String h__ = String.valueOf(h);
                    if(h__.length() == 1) h__ = "0" + h__;

                    String m__ = String.valueOf(m);
                    if(m__.length() == 1) m__ = "0" + m__;

                    String s__ = String.valueOf(s);
                    if(s__.length() == 1) s__ = "0" + s__;

                    paint.setTextSize(mwidth / 12);

                    if(now < start || now > end){
                        canvas.drawText("AVAILABLE IN: " + h__ + ":" + m__ + ":" + s__, (mwidth / 30), mheight * 28 / 70, paint);
                    }else{
                        canvas.drawText("AVAILABLE FOR: " + h__ + ":" + m__ + ":" + s__, (mwidth / 30), mheight * 28 / 70, paint);
                    }

                }

                if (pack.name.equals("REWARDED EURO PACK")) {
                    long now = System.currentTimeMillis();
                    long resettime = tinydb.getEuroPackResetTime();

                    // With no rewarded packs left, the countdown runs to the 8-hour restore. The
                    // remaining milliseconds are cast to int and divided by 1000, so 3 hours after
                    // the reset time it shows 05:00:00.
                    if (tinydb.getEuroPacks() < 1) {
                        int timeleft = ((int) (((resettime + ((4 * 60 * 60 * 1000) * 2)) - now))) / 1000;
                        int h = timeleft / (60 * 60);
                        int h_ = timeleft - (h * 60 * 60);
                        int m = h_ / 60;
                        int m_ = h_ - m * 60;
                        int s = m_;

                        String h__ = String.valueOf(h);
                        if (h__.length() == 1) h__ = "0" + h__;

                        String m__ = String.valueOf(m);
                        if (m__.length() == 1) m__ = "0" + m__;

                        String s__ = String.valueOf(s);
                        if (s__.length() == 1) s__ = "0" + s__;

                        paint.setTextSize(mwidth / 12);
                        canvas.drawText("RESETS IN: " + h__ + ":" + m__ + ":" + s__, (mwidth / 30), mheight * 28 / 70, paint);
                    }
                }


                if (!available) return;

                // Tabs 1 and 2 share the same layouts, chosen by words in the pack's display name.
                if (tab == 1 || tab == 2) {
                    // A rewarded pack gets one translucent OPEN button with an ad icon instead of
                    // coin and point prices, at the same height as the tab 0 button.
                    if (pack.name.contains("REWARDED")) {
                        paint.setColor(down1 ? purple2 : white);

                        paint.setColor(white);
                        paint.setAlpha(150);
                        canvas.drawRect(mwidth / 30, mheight * 19 / 30, mwidth * 29 / 30, mheight * 24 / 30, paint);

                        paint.setColor(down1 ? blue0 : black);
                        paint.setTextSize(mheight / 12);
                        canvas.drawText(mcontext.getString(R.string.OPEN), mwidth / 3 - paint.measureText(mcontext.getString(R.string.OPEN)) / 2, mheight * 45 / 60, paint);

                        Drawable d2 = ContextCompat.getDrawable(mcontext, R.drawable.play_ad_img);
                        d2.setBounds(mwidth * 3 / 4 - mheight * 5 / 60, mheight * 19 / 30, mwidth * 3 / 4 + mheight * 5 / 60, mheight * 24 / 30);
                        d2.draw(canvas);

                    } else if (pack.name.contains("NEW")) {
                        // Below 85% completion both buttons are drawn as translucent white
                        // whatever their pressed state, matching the touch handler, which refuses
                        // to press them.
                        paint.setTextSize(mheight / 15);
                        paint.setColor(down1 ? purple2 : white);
                        if (euroCompletePercentage < 85) {
                            paint.setColor(white);
                            paint.setAlpha(150);
                        }
                        canvas.drawRect(mwidth / 30, mheight * 17 / 30, mwidth * 29 / 30, mheight * 22 / 30, paint);
                        paint.setColor(down1 ? blue0 : black);
                        canvas.drawText(mcontext.getString(R.string.open_for), (mwidth / 30) + (mwidth / 30), mheight * 77 / 120, paint);
                        canvas.drawText(pack.coinsString, (mwidth / 30) + (mwidth / 30), mheight * 43 / 60, paint);
                        Drawable d2 = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                        d2.setBounds(mwidth * 3 / 4 - mheight * 5 / 60, mheight * 17 / 30, mwidth * 3 / 4 + mheight * 5 / 60, mheight * 22 / 30);
                        d2.draw(canvas);

                        paint.setColor(down2 ? purple2 : white);
                        if (euroCompletePercentage < 85) {
                            paint.setColor(white);
                            paint.setAlpha(150);
                        }
                        canvas.drawRect(mwidth / 30, mheight * 22 / 30 + (mwidth / 30), mwidth * 29 / 30, mheight * 27 / 30 + (mwidth / 30), paint);
                        paint.setColor(down2 ? blue0 : black);
                        canvas.drawText(mcontext.getString(R.string.open_for), (mwidth / 30) + (mwidth / 30), mheight * 97 / 120 + (mwidth / 30), paint);
                        canvas.drawText(pack.pointsString, (mwidth / 30) + (mwidth / 30), mheight * 53 / 60 + (mwidth / 30), paint);
                        Drawable d3 = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
                        d3.setBounds(mwidth * 3 / 4 - mheight * 5 / 60, mheight * 22 / 30 + (mwidth / 30), mwidth * 3 / 4 + mheight * 5 / 60, mheight * 27 / 30 + (mwidth / 30));
                        d3.draw(canvas);

                    } else {

                        // Default layout: a coins button from 17/30 to 22/30 of the height, and a
                        // points button below it shifted down by width/30, each with its price
                        // label and icon.
                        paint.setTextSize(mheight / 15);
                        paint.setColor(down1 ? purple2 : white);
                        canvas.drawRect(mwidth / 30, mheight * 17 / 30, mwidth * 29 / 30, mheight * 22 / 30, paint);
                        paint.setColor(down1 ? blue0 : black);
                        canvas.drawText(mcontext.getString(R.string.open_for), (mwidth / 30) + (mwidth / 30), mheight * 77 / 120, paint);
                        canvas.drawText(pack.coinsString, (mwidth / 30) + (mwidth / 30), mheight * 43 / 60, paint);
                        Drawable d2 = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                        d2.setBounds(mwidth * 3 / 4 - mheight * 5 / 60, mheight * 17 / 30, mwidth * 3 / 4 + mheight * 5 / 60, mheight * 22 / 30);
                        d2.draw(canvas);

                        paint.setColor(down2 ? purple2 : white);
                        canvas.drawRect(mwidth / 30, mheight * 22 / 30 + (mwidth / 30), mwidth * 29 / 30, mheight * 27 / 30 + (mwidth / 30), paint);
                        paint.setColor(down2 ? blue0 : black);
                        canvas.drawText(mcontext.getString(R.string.open_for), (mwidth / 30) + (mwidth / 30), mheight * 97 / 120 + (mwidth / 30), paint);
                        canvas.drawText(pack.pointsString, (mwidth / 30) + (mwidth / 30), mheight * 53 / 60 + (mwidth / 30), paint);
                        Drawable d3 = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
                        d3.setBounds(mwidth * 3 / 4 - mheight * 5 / 60, mheight * 22 / 30 + (mwidth / 30), mwidth * 3 / 4 + mheight * 5 / 60, mheight * 27 / 30 + (mwidth / 30));
                        d3.draw(canvas);
                    }
                }else if(tab == 0){
                    paint.setColor(down1 ? purple2 : white);
                    canvas.drawRect(mwidth / 30, mheight * 19 / 30, mwidth * 29 / 30, mheight * 24 / 30, paint);

                    paint.setColor(down1 ? blue0 : black);
                    paint.setTextSize(mheight / 12);
                    canvas.drawText(mcontext.getString(R.string.OPEN), mwidth / 2 - paint.measureText(mcontext.getString(R.string.OPEN)) / 2, mheight * 45 / 60, paint);
                }else if(tab == 3){

                    // SBC packs show a button that leads to the SBC, plus a points purchase drawn
                    // like the default layout's lower button.
                    paint.setTextSize(mheight / 15);
                    paint.setColor(down1 ? purple2 : white);
                    canvas.drawRect(mwidth / 30, mheight * 17 / 30, mwidth * 29 / 30, mheight * 22 / 30, paint);
                    paint.setColor(down1 ? blue0 : black);

                    canvas.drawText(mcontext.getString(R.string.go_to_sbc), (mwidth/2) - paint.measureText(mcontext.getString(R.string.go_to_sbc))/2, mheight * 81/120, paint);

                    paint.setColor(down2 ? purple2 : white);
                    canvas.drawRect(mwidth / 30, mheight * 22 / 30 + (mwidth / 30), mwidth * 29 / 30, mheight * 27 / 30 + (mwidth / 30), paint);
                    paint.setColor(down2 ? blue0 : black);
                    canvas.drawText(mcontext.getString(R.string.open_for), (mwidth / 30) + (mwidth / 30), mheight * 97 / 120 + (mwidth / 30), paint);
                    canvas.drawText(pack.pointsString, (mwidth / 30) + (mwidth / 30), mheight * 53 / 60 + (mwidth / 30), paint);
                    Drawable d3 = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
                    d3.setBounds(mwidth * 3 / 4 - mheight * 5 / 60, mheight * 22 / 30 + (mwidth / 30), mwidth * 3 / 4 + mheight * 5 / 60, mheight * 27 / 30 + (mwidth / 30));
                    d3.draw(canvas);
                }
            }catch (Exception e){

            }


        }

        /**
         * Press-and-release handling: DOWN inside a button marks it pressed and redraws it, UP
         * inside a pressed button runs its action, and UP elsewhere clears the pressed state. The
         * hit rectangles must match those onDraw uses for the same tab.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(!available) return true;

            int X = (int)event.getX();
            int Y = (int)event.getY();

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                if(tab == 0) {
                    if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 19 / 30 && Y < mheight * 24 / 30)) {
                        down1 = true;
                        invalidate();
                    }
                }
                if(tab == 1 || tab == 2) {
                    if (pack.name.contains("NEW")) {
                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 17 / 30 && Y < mheight * 22 / 30)) {
                            // Below 85% the user gets a toast and the button is not pressed, so
                            // the following UP does nothing.
                            if (euroCompletePercentage < 85) {
                                Toast.makeText(mcontext, "COLLECT 85 PERCENT OF THE EURO COLLECTION TO UNLOCK THIS PACK", Toast.LENGTH_SHORT).show();
                                return true;
                            } else {
                                down1 = true;
                                invalidate();
                            }
                        }
                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 22 / 30 + (mwidth / 30) && Y < mheight * 27 / 30 + (mwidth / 30))) {
                            if (euroCompletePercentage < 85) {
                                Toast.makeText(mcontext, "COLLECT 85 PERCENT OF THE EURO COLLECTION TO UNLOCK THIS PACK", Toast.LENGTH_SHORT).show();
                                return true;
                            } else {
                                down2 = true;
                                invalidate();
                            }
                        }
                    } else {
                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 17 / 30 && Y < mheight * 22 / 30)) {
                            down1 = true;
                            invalidate();
                        }

                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 22 / 30 + (mwidth / 30) && Y < mheight * 27 / 30 + (mwidth / 30))) {
                            down2 = true;
                            invalidate();
                        }
                    }
                }
                if(tab == 3) {
                    if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 17 / 30 && Y < mheight * 22 / 30)) {
                        down1 = true;
                        invalidate();
                    }

                    if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 22 / 30 + (mwidth / 30) && Y < mheight * 27 / 30 + (mwidth / 30))) {
                        down2 = true;
                        invalidate();
                    }
                }
            }

            if(event.getAction() == MotionEvent.ACTION_UP){
                if(tab == 0) {
                    if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 19 / 30 && Y < mheight * 24 / 30)) {
                        if(down1){
                            down1 = false;
                            invalidate();

                            // Removes the stored pack at packOn first. The header's tab count is
                            // then recomputed from what remains and the matching rebuild is
                            // posted, so the opened tile disappears and the view falls back to the
                            // euro tab when none remain.
                            tinydb.removePack(packOn);
                            header.numOfPacks = tinydb.getPacks().size();
                            if(header.numOfPacks > 0){
                                header.numOfTabs = 4;
                            }else{
                                header.numOfTabs = 3;
                            }
                            if(header.numOfTabs == 3){
                                header.handler.post(header.runnables[1]);
                            }else{
                                header.handler.post(header.runnables[0]);
                            }
                            header.invalidate();

                            // The rebuild is only posted, so pack still refers to the opened pack
                            // when players are generated here.
                            ArrayList<PlayerEntity> players = new ArrayList<>();
                            setPack(players, pack);

                            // POSITION CHANGE is tested before PICK because "POSITION CHANGE PICK"
                            // also contains PICK. The position change activity is started without
                            // ids.
                            if (pack.name.contains("POSITION CHANGE")){
                                Intent intent = new Intent(mcontext, PositionChangePickActivity.class);
                                mcontext.startActivity(intent);
                            }else if (pack.name.contains("PICK")){
                                Intent intent = new Intent(mcontext, PlayerPickActivity.class);
                                ArrayList<Integer> ids = new ArrayList<>();
                                for(PlayerEntity p : players){
                                    ids.add(p.id);
                                }
                                intent.putExtra("ids", ids);
                                intent.putExtra("packName", pack.name);
                                mcontext.startActivity(intent);
                            }else{
                                Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                // Players bound for the pack animation are sorted with
                                // playerComparator; pick candidates are passed unsorted.
                                Collections.sort(players, PlayerEntity.playerComparator);
                                ArrayList<Integer> ids = new ArrayList<>();
                                for(PlayerEntity p : players){
                                    ids.add(p.id);
                                }
                                intent.putExtra("ids", ids);
                                intent.putExtra("packName", pack.name);
                                mcontext.startActivity(intent);
                            }

                        }
                        return true;
                    }else{
                        if(down1){
                            down1 = false;
                            invalidate();
                        }
                    }
                }

                if(tab == 1 || tab == 2) {
                    // Rewarded packs cost nothing. Their button uses the taller 19/30 to 24/30
                    // band drawn in onDraw.
                    if(pack.name.contains("REWARDED")){
                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 19 / 30 && Y < mheight * 24 / 30)) {
                            if (down1) {
                                down1 = false;
                                invalidate();

                                ArrayList<PlayerEntity> players = new ArrayList<>();
                                setPack(players, pack);

                                if (pack.name.contains("POSITION CHANGE")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "_rewarded", bundle);

                                    Intent intent = new Intent(mcontext, PositionChangePickActivity.class);
                                    mcontext.startActivity(intent);
                                } else if (pack.name.contains("PICK")) {
                                    Intent intent = new Intent(mcontext, PlayerPickActivity.class);
                                    ArrayList<Integer> ids = new ArrayList<>();
                                    for (PlayerEntity p : players) {
                                        ids.add(p.id);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "_rewarded", bundle);
                                    intent.putExtra("ids", ids);
                                    intent.putExtra("packName", pack.name);
                                    mcontext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                    Collections.sort(players, PlayerEntity.playerComparator);
                                    ArrayList<Integer> ids = new ArrayList<>();
                                    for (PlayerEntity p : players) {
                                        ids.add(p.id);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "_rewarded", bundle);
                                    intent.putExtra("ids", ids);
                                    intent.putExtra("packName", pack.name);
                                    // When the stored count is 3 just before this use, the current
                                    // time becomes the reset time. That starts the 8-hour window
                                    // checked in onCreate and in the runnable.
                                    if(tinydb.getEuroPacks() == 3) tinydb.setEuroPackResetTime(System.currentTimeMillis());
                                    tinydb.useEuroPack();
                                    mcontext.startActivity(intent);
                                }

                            }
                            return true;
                        }
                    }else{
                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 17 / 30 && Y < mheight * 22 / 30)) {
                            if (down1) {
                                down1 = false;
                                invalidate();

                                // The cost is checked first and, for every branch except NEW,
                                // taken before the players are generated.
                                if (tinydb.getCoins() >= pack.coins) {
                                    ArrayList<PlayerEntity> players = new ArrayList<>();

                                    if (pack.name.contains("POSITION CHANGE")) {
                                        tinydb.removeCoins(pack.coins);
                                        Intent intent = new Intent(mcontext, PositionChangePickActivity.class);
                                        mcontext.startActivity(intent);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("posit", true);
                                        String packName = pack.name.replaceAll("\\s", "");
                                        packOpenedEvent.logEvent(packName + "_coins", bundle);
                                    } else if (pack.name.contains("NEW")) {



                                        // NEW charges coins only when setNewEuroPack found an
                                        // unowned player, so a complete collection costs nothing
                                        // and shows a toast.
                                        boolean success = setNewEuroPack(players);

                                        if(success) {
                                            Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                            tinydb.removeCoins(pack.coins);
                                            ArrayList<Integer> ids = new ArrayList<>();
                                            for (PlayerEntity p : players) {
                                                ids.add(p.id);
                                            }
                                            intent.putExtra("ids", ids);
                                            intent.putExtra("packName", pack.name);
                                            mcontext.startActivity(intent);
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("posit", true);
                                            String packName = pack.name.replaceAll("\\s", "");
                                            packOpenedEvent.logEvent(packName + "_coins", bundle);
                                        }else {
                                            Toast.makeText(mcontext, "EURO Collection Already Complete", Toast.LENGTH_SHORT).show();

                                        }


                                    } else if (pack.name.contains("PICK")) {
                                        tinydb.removeCoins(pack.coins);
                                        Intent intent = new Intent(mcontext, PlayerPickActivity.class);
                                        setPack(players, pack);
                                        ArrayList<Integer> ids = new ArrayList<>();
                                        for (PlayerEntity p : players) {
                                            ids.add(p.id);
                                        }
                                        intent.putExtra("ids", ids);
                                        intent.putExtra("packName", pack.name);
                                        // Any pick whose name contains 81 logs the fixed name
                                        // eightyone_coins instead of a name built from the pack
                                        // name.
                                        if(pack.name.contains("81")){
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("posit", true);
                                            packOpenedEvent.logEvent("eightyone_coins", bundle);
                                        }else {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("posit", true);
                                            String packName = pack.name.replaceAll("\\s", "");
                                            packOpenedEvent.logEvent(packName + "_coins", bundle);
                                        }
                                        mcontext.startActivity(intent);
                                    } else {
                                        tinydb.removeCoins(pack.coins);
                                        Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                        setPack(players, pack);
                                        Collections.sort(players, PlayerEntity.playerComparator);
                                        ArrayList<Integer> ids = new ArrayList<>();
                                        for (PlayerEntity p : players) {
                                            ids.add(p.id);
                                        }
                                        intent.putExtra("ids", ids);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("posit", true);
                                        String packName = pack.name.replaceAll("\\s", "");
                                        packOpenedEvent.logEvent(packName + "_coins", bundle);
                                        intent.putExtra("packName", pack.name);
                                        mcontext.startActivity(intent);
                                    }
                                } else {
                                    // Builds the not-enough toast from a custom layout with
                                    // rounded toastcolor corners and a coin icon, and logs the
                                    // failed attempt before showing it.
                                    View layout = ((LayoutInflater) this.getContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                            .inflate(R.layout.not_enough_coins_toast,
                                                    findViewById(R.id.custom_toast_layout_id));
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius(50);
                                    shape.setColor(getResources().getColor(R.color.toastcolor));
                                    TextView text = layout.findViewById(R.id.text);
                                    ImageView img = layout.findViewById(R.id.image);
                                    img.setImageDrawable(getResources().getDrawable(R.drawable.coin_small));
                                    text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                                    layout.setBackground(shape);
                                    Toast toast = new Toast(this.getContext());

                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "notenough_coins", bundle);

                                    text.setText("NOT ENOUGH COINS!   ");
                                    toast.setGravity(Gravity.BOTTOM, 0, 60);
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                            return true;
                        }

                        if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 22 / 30 + (mwidth / 30) && Y < mheight * 27 / 30 + (mwidth / 30))) {
                            if (down2) {
                                down2 = false;
                                invalidate();
                                // Points purchases mirror the coin branch, using points,
                                // removePoints and _points event names.
                                if (tinydb.getPoints() >= pack.points) {
                                    ArrayList<PlayerEntity> players = new ArrayList<>();

                                    if (pack.name.contains("POSITION CHANGE")){
                                        tinydb.removePoints(pack.points);
                                        Intent intent = new Intent(mcontext, PositionChangePickActivity.class);
                                        mcontext.startActivity(intent);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("posit", true);
                                        String packName = pack.name.replaceAll("\\s", "");
                                        packOpenedEvent.logEvent(packName + "_points", bundle);
                                    }else if (pack.name.contains("NEW")) {
                                        // As with coins, points are taken only when setNewEuroPack
                                        // succeeds.
                                        boolean success = setNewEuroPack(players);

                                        if(success) {
                                            Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                            tinydb.removePoints(pack.points);
                                            ArrayList<Integer> ids = new ArrayList<>();
                                            for (PlayerEntity p : players) {
                                                ids.add(p.id);
                                            }
                                            intent.putExtra("ids", ids);
                                            intent.putExtra("packName", pack.name);
                                            mcontext.startActivity(intent);
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("posit", true);
                                            String packName = pack.name.replaceAll("\\s", "");
                                            packOpenedEvent.logEvent(packName + "_coins", bundle);
                                        }else {
                                            Toast.makeText(mcontext, "EURO Collection Already Complete", Toast.LENGTH_SHORT).show();

                                        }

                                    }else if (pack.name.contains("PICK")){
                                        tinydb.removePoints(pack.points);
                                        Intent intent = new Intent(mcontext, PlayerPickActivity.class);
                                        setPack(players, pack);
                                        ArrayList<Integer> ids = new ArrayList<>();
                                        for(PlayerEntity p : players){
                                            ids.add(p.id);
                                        }
                                        if(pack.name.contains("81")){
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("posit", true);
                                            packOpenedEvent.logEvent("eightyone_points", bundle);
                                        }else {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("posit", true);
                                            String packName = pack.name.replaceAll("\\s", "");
                                            packOpenedEvent.logEvent(packName + "_points", bundle);
                                        }
                                        intent.putExtra("ids", ids);
                                        intent.putExtra("packName", pack.name);
                                        mcontext.startActivity(intent);
                                    }else{
                                        tinydb.removePoints(pack.points);
                                        Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                        setPack(players, pack);
                                        Collections.sort(players, PlayerEntity.playerComparator);
                                        ArrayList<Integer> ids = new ArrayList<>();
                                        for(PlayerEntity p : players){
                                            ids.add(p.id);
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("posit", true);
                                        String packName = pack.name.replaceAll("\\s", "");
                                        packOpenedEvent.logEvent(packName + "_points", bundle);
                                        intent.putExtra("ids", ids);
                                        intent.putExtra("packName", pack.name);
                                        mcontext.startActivity(intent);
                                    }
                                }else{
                                    View layout = ((LayoutInflater) this.getContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                            .inflate(R.layout.not_enough_coins_toast,
                                                    findViewById(R.id.custom_toast_layout_id));
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius( 50 );
                                    shape.setColor(getResources().getColor(R.color.toastcolor));
                                    TextView text = layout.findViewById(R.id.text);
                                    ImageView img = layout.findViewById(R.id.image);
                                    img.setImageDrawable(getResources().getDrawable(R.drawable.futpoints_1));
                                    text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),  "fonts/font19.otf"));
                                    layout.setBackground(shape);

                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "not_enough_points", bundle);
                                    Toast toast = new Toast(this.getContext());
                                    text.setText("NOT ENOUGH NT POINTS!   ");
                                    toast.setGravity(Gravity.BOTTOM, 0, 60);
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                            return true;
                        }
                    }
                    // A release in tabs 1 or 2 outside both buttons only clears the pressed
                    // states.
                    if(down1){
                        down1 = false;
                        invalidate();
                    }
                    if(down2){
                        down2 = false;
                        invalidate();
                    }
                }
                if (tab == 3){
                    if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 17 / 30 && Y < mheight * 22 / 30)) {
                        if(down1){
                            down1 = false;
                            invalidate();

                            // A master name that groups more than one SBC opens the SBC menu with
                            // the whole id list; a single SBC opens its squad screen with that id.
                            if(ids.get(packOn).size() > 1) {

                                Intent intent = new Intent(mcontext, SbcMenuTwoActivity.class);
                                intent.putExtra("ids", ids.get(packOn));
                                mcontext.startActivity(intent);
                            }else{
                                Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                                intent.putExtra("id", ids.get(packOn).get(0));
                                mcontext.startActivity(intent);
                            }
                        }
                        return true;
                    }

                    if ((X > mwidth / 30 && X < mwidth * 29 / 30 && Y > mheight * 22 / 30 + (mwidth / 30) && Y < mheight * 27 / 30 + (mwidth / 30))) {
                        if(down2){
                            down2 = false;
                            invalidate();

                            // On tab 3, points are taken before the players are generated, and
                            // setPack runs before the branch, even for position change.
                            if(tinydb.getPoints() >= pack.points){
                                tinydb.removePoints(pack.points);
                                ArrayList<PlayerEntity> players = new ArrayList<>();
                                setPack(players, pack);
                                if (pack.name.contains("POSITION CHANGE")){
                                    Intent intent = new Intent(mcontext, PositionChangePickActivity.class);
                                    mcontext.startActivity(intent);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "_points", bundle);
                                }else if (pack.name.contains("PICK")){
                                    Intent intent = new Intent(mcontext, PlayerPickActivity.class);
                                    ArrayList<Integer> ids = new ArrayList<>();
                                    for(PlayerEntity p : players){
                                        ids.add(p.id);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "_points", bundle);
                                    intent.putExtra("ids", ids);
                                    intent.putExtra("packName", pack.name);
                                    mcontext.startActivity(intent);
                                }else{
                                    Intent intent = new Intent(mcontext, PackAnimationActivity.class);
                                    Collections.sort(players, PlayerEntity.playerComparator);
                                    ArrayList<Integer> ids = new ArrayList<>();
                                    for(PlayerEntity p : players){
                                        ids.add(p.id);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("posit", true);
                                    String packName = pack.name.replaceAll("\\s", "");
                                    packOpenedEvent.logEvent(packName + "_points", bundle);
                                    intent.putExtra("ids", ids);
                                    intent.putExtra("packName", pack.name);
                                    mcontext.startActivity(intent);
                                }
                            }else{
                                View layout = ((LayoutInflater) this.getContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                        .inflate(R.layout.not_enough_coins_toast,
                                                findViewById(R.id.custom_toast_layout_id));
                                GradientDrawable shape = new GradientDrawable();
                                shape.setCornerRadius(50 );
                                shape.setColor(getResources().getColor(R.color.toastcolor));

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("posit", true);
                                String packName = pack.name.replaceAll("\\s", "");
                                packOpenedEvent.logEvent(packName + "not_enough_points", bundle);
                                TextView text = layout.findViewById(R.id.text);
                                ImageView img = layout.findViewById(R.id.image);
                                img.setImageDrawable(getResources().getDrawable(R.drawable.futpoints_1));
                                text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),  "fonts/font19.otf"));
                                layout.setBackground(shape);
                                Toast toast = new Toast(this.getContext());
                                text.setText("NOT ENOUGH NT POINTS!   ");
                                toast.setGravity(Gravity.BOTTOM, 0, 60);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }


                        }
                        return true;
                    } else {
                        if (down1) {
                            down1 = false;
                            invalidate();
                        }
                        if (down2) {
                            down2 = false;
                            invalidate();
                        }
                    }
                }
            }

            return true;
        }

        /**
         * Picks one euro card player the user lacks. It loads all euro cards, drops those whose id
         * is in ListsAndArrays.euroStars or is already a club key, and adds one uniformly random
         * survivor to players. It returns false and adds nothing when every euro card is a star or
         * owned.
         */
        public boolean setNewEuroPack(ArrayList<PlayerEntity> players){

            boolean success = true;
            Random r = new Random();
            List<PlayerEntity> euroUNia = pd21.playerDao().findByCardType("fut21 gold euro2020");

            HashMap<Integer, Integer> map = tinydb.getMyClubPlayers();

            // Removing by index shifts later items left, so i is stepped back to check the item
            // that moved into slot i.
            for(int i=0; i<euroUNia.size(); i++){
                if(ListsAndArrays.contains(ListsAndArrays.euroStars, euroUNia.get(i).id)){
                    euroUNia.remove(i);
                    i--;
                }else if(map.containsKey(euroUNia.get(i).id)){

                    euroUNia.remove(i);
                    i--;
                }
            }

            if(euroUNia.size() == 0){
               success = false;
            }else{
                int random = r.nextInt(euroUNia.size());
                PlayerEntity p3 = euroUNia.get(random);
                players.add(p3);
            }

            return success;
        }

        /**
         * Appends pack.size players to players. First come pack.rares from a pool chosen by years
         * or card types, then commons for the rest, and any player already in the list is redrawn,
         * so one pack holds no duplicates. Players passed in already count as taken.
         */
        public void setPack(ArrayList<PlayerEntity> players, Pack pack){

            Random random = new Random();

            if(pack.years == null){
                if(pack.cardsTypes == null) {
                    // Rare pool for packs without card types: every player rated in range, sorted
                    // by the reverse comparator. start is the pool size used to place the bands.
                    List<PlayerEntity> allPlayers = pd21.playerDao().packPlayerRare(pack.minimumRating, pack.maximumRating);
                    Collections.sort(allPlayers, PlayerEntity.playerComparatorReverse);
                    int start = allPlayers.size();

                    for(int i=0; i<pack.rares; i++){
                        // nums in 0 to 999 picks a band of the sorted pool: 77.1% from the first
                        // 45%, 19.4% from the next 15%, 2.3% from 60 to 75%, 0.8% from 75 to 88%,
                        // and 0.4% from the last 12%. With start 1000 these are indices 0-449,
                        // 450-599, 600-749, 750-879 and 880-999.
                        int nums = random.nextInt(1000);
                        // includesNif is true one time in four; when false, only the nif and
                        // champions-league card types pass. includesIcon (one in three) only
                        // matters in the other case, so icons can appear in 1/4 * 1/3 = 1/12 of
                        // draws.
                        boolean includesNif = random.nextInt(4) == 0;
                        boolean includesIcon = random.nextInt(3) == 0;
                        PlayerEntity p;

                        if (nums < 771) {
                            p = allPlayers.get(random.nextInt((start * 45) / 100));

                            // Redraws within the same band until the player is new to this pack,
                            // not a euro star, passes the type rules above, and is not premium,
                            // potm, moment or flashback.
                            while (players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id) || (!includesIcon && (p.cardType.equals("fut21 gold icon") || p.cardType.equals("fut21 gold icon moments")))|| (!includesNif && !p.cardType.equals("fut21 gold nif") && !p.cardType.equals("fut21 gold champions-league")) || p.cardType.equals("fut21 gold premium") || p.cardType.contains("potm") || p.cardType.equals("fut21 gold moment") || p.cardType.equals("fut21 gold flashback")) {
                                p = allPlayers.get(random.nextInt((start * 45) / 100));
                            }
                        } else if (nums < 965) {
                            p = allPlayers.get(((start * 45) / 100) +
                                    random.nextInt((start * 15) / 100));

                            while (players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id) || (!includesIcon && (p.cardType.equals("fut21 gold icon") || p.cardType.equals("fut21 gold icon moments")))  || (!includesNif && !p.cardType.equals("fut21 gold nif") && !p.cardType.equals("fut21 gold champions-league")) || p.cardType.equals("fut21 gold premium") || p.cardType.contains("potm") || p.cardType.equals("fut21 gold moment") || p.cardType.equals("fut21 gold flashback")) {
                                p = allPlayers.get(((start * 45) / 100) +
                                        random.nextInt((start * 15) / 100));
                            }
                        } else if (nums < 988) {
                            p = allPlayers.get(((start * 60) / 100) +
                                    random.nextInt((start * 15) / 100));

                            while (players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id) || (!includesIcon && (p.cardType.equals("fut21 gold icon") || p.cardType.equals("fut21 gold icon moments")))|| (!includesNif && !p.cardType.equals("fut21 gold nif") && !p.cardType.equals("fut21 gold champions-league")) || p.cardType.equals("fut21 gold premium") || p.cardType.contains("potm") || p.cardType.equals("fut21 gold moment") || p.cardType.equals("fut21 gold flashback")){
                                p = allPlayers.get(((start * 60) / 100) +
                                        random.nextInt((start * 15) / 100));
                            }
                        } else if (nums < 996) {
                            p = allPlayers.get(((start * 75) / 100) +
                                    random.nextInt((start * 13) / 100));

                            while (players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id) || (!includesIcon && (p.cardType.equals("fut21 gold icon") || p.cardType.equals("fut21 gold icon moments")))|| (!includesNif && !p.cardType.equals("fut21 gold nif") && !p.cardType.equals("fut21 gold champions-league")) || p.cardType.equals("fut21 gold premium") || p.cardType.contains("potm") || p.cardType.equals("fut21 gold moment") || p.cardType.equals("fut21 gold flashback")) {
                                p = allPlayers.get(((start * 75) / 100) +
                                        random.nextInt((start * 13) / 100));
                            }
                        }else{
                            // The last band runs from 88% to the end, using start minus the 88%
                            // offset so integer rounding cannot leave a gap at the top.
                            p = allPlayers.get(((start * 88) / 100) +
                                    random.nextInt(start - (start * 88) / 100));

                            while (players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id) || (!includesIcon && (p.cardType.equals("fut21 gold icon") || p.cardType.equals("fut21 gold icon moments"))) || (!includesNif && !p.cardType.equals("fut21 gold nif") && !p.cardType.equals("fut21 gold champions-league")) || p.cardType.equals("fut21 gold premium") || p.cardType.contains("potm") || p.cardType.equals("fut21 gold moment") || p.cardType.equals("fut21 gold flashback")){
                                p = allPlayers.get(((start * 88) / 100) +
                                        random.nextInt(start - (start * 88) / 100));
                            }
                        }

                        players.add(p);
                    }
                }else{
                    // Card-type pool: players rated in range with the listed types, sorted with
                    // playerComparator into four quarters.
                    List<PlayerEntity> allPlayers = pd21.playerDao().packPlayerSpecific(pack.minimumRating, pack.maximumRating, pack.cardsTypes);
                    Collections.sort(allPlayers, PlayerEntity.playerComparator);

                    for(int i=0; i<pack.rares; i++){
                        int nums = random.nextInt(1000);
                        PlayerEntity p;

                        // Quarter weights: 15% from the last quarter, 40% from the third, 30% from
                        // the second and 15% from the first. With 40 players, these are indices
                        // 30-39, 20-29, 10-19 and 0-9.
                        if(nums < 150){
                            p = allPlayers.get((allPlayers.size() * 3/4) +
                                    random.nextInt(allPlayers.size() / 4));

                            // Card-type draws reject only players already drawn and euro stars; no
                            // other type exclusions apply.
                            while ( players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id)){
                                p = allPlayers.get((allPlayers.size() * 3/4) +
                                        random.nextInt(allPlayers.size() / 4));
                            }
                        } else if(nums < 550){
                            p = allPlayers.get((allPlayers.size() * 2/4) +
                                    random.nextInt(allPlayers.size() / 4));

                            while ( players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id)){
                                p = allPlayers.get((allPlayers.size() * 2/4) +
                                        random.nextInt(allPlayers.size() / 4));
                            }
                        }else if(nums < 850){
                            p = allPlayers.get((allPlayers.size() / 4) +
                                    random.nextInt(allPlayers.size() / 4));

                            while ( players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id)){
                                p = allPlayers.get((allPlayers.size() / 4) +
                                        random.nextInt(allPlayers.size() / 4));
                            }
                        }else{
                            p = allPlayers.get(random.nextInt(allPlayers.size() / 4));

                            while ( players.contains(p) || ListsAndArrays.contains(ListsAndArrays.euroStars, p.id)){
                                p = allPlayers.get(random.nextInt(allPlayers.size() / 4));
                            }
                        }

                        players.add(p);
                    }
                }

                // Slots from rares up to size are filled uniformly from the common pool. GOLD
                // PACK, for example, gets 1 rare and 5 commons.
                if(pack.rares < pack.size){
                    List<PlayerEntity> commons = pd21.playerDao().packPlayerCommon();

                    for(int i=pack.rares; i<pack.size; i++){
                        PlayerEntity p = commons.get(random.nextInt(commons.size()));
                        while(players.contains(p)){
                            p = commons.get(random.nextInt(commons.size()));
                        }
                        players.add(p);
                    }
                }
            }else{

                // Retro packs draw from the retro database, limited to the pack's years and rating
                // range, with the same reverse sort and the same five band weights as the rare
                // pool.
                List<PlayerEntity> allPlayers = pdRetro.playerDao().packPlayerRareRetro(pack.minimumRating, pack.maximumRating, pack.years);
                Collections.sort(allPlayers, PlayerEntity.playerComparatorReverse);
                int start = allPlayers.size();

                for(int i=0; i<pack.rares; i++){
                    int nums = random.nextInt(1000);
                    boolean includesNif = random.nextInt(4) == 0;
                    PlayerEntity p;

                    if (nums < 771) {
                        p = allPlayers.get(random.nextInt((start * 45) / 100));

                        // For retro cards, the one-in-four includesNif flag is the only type rule:
                        // when it is false, the card type must contain nif.
                        while (players.contains(p) || (!includesNif && !p.cardType.contains("nif"))) {
                            p = allPlayers.get(random.nextInt((start * 45) / 100));
                        }
                    } else if (nums < 965) {
                        p = allPlayers.get(((start * 45) / 100) +
                                random.nextInt((start * 15) / 100));

                        while (players.contains(p) || (!includesNif && !p.cardType.contains("nif"))) {
                            p = allPlayers.get(((start * 45) / 100) +
                                    random.nextInt((start * 15) / 100));
                        }
                    } else if (nums < 988) {
                        p = allPlayers.get(((start * 60) / 100) +
                                random.nextInt((start * 15) / 100));

                        while (players.contains(p) || (!includesNif && !p.cardType.contains("nif"))){
                            p = allPlayers.get(((start * 60) / 100) +
                                    random.nextInt((start * 15) / 100));
                        }
                    } else if (nums < 996) {
                        p = allPlayers.get(((start * 75) / 100) +
                                random.nextInt((start * 13) / 100));

                        while (players.contains(p) || (!includesNif && !p.cardType.contains("nif"))) {
                            p = allPlayers.get(((start * 75) / 100) +
                                    random.nextInt((start * 13) / 100));
                        }
                    }else{
                        p = allPlayers.get(((start * 88) / 100) +
                                random.nextInt(start - (start * 88) / 100));

                        while (players.contains(p) || (!includesNif && !p.cardType.contains("nif"))){
                            p = allPlayers.get(((start * 88) / 100) +
                                    random.nextInt(start - (start * 88) / 100));
                        }
                    }

                    players.add(p);
                }

                // Retro commons come from the same years, drawn uniformly and without repeats.
                if(pack.rares < pack.size){
                    List<PlayerEntity> commons = pdRetro.playerDao().packPlayerCommonRetro(pack.years);

                    for(int i=pack.rares; i<pack.size; i++){
                        PlayerEntity p = commons.get(random.nextInt(commons.size()));
                        while(players.contains(p)){
                            p = commons.get(random.nextInt(commons.size()));
                        }
                        players.add(p);
                    }
                }

            }

        }

    }

}
