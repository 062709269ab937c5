/*
 * Runs the game's main screen: a six-page tab pager whose pages are the nested fragments, with
 * popup overlays drawn above it. onCreate uses TinyDB to repair or seed stored state: the active
 * squad index, a default squad, a one-time pack, season fixtures and the badge number. It then
 * registers a notification channel, links the pager to the tabs, and replaces the cached draft
 * challenges from Firestore when online. onResume runs on every return and, based on stored flags,
 * routes to the consent, pack contents or level-up screens, or shows daily rewards and promotion
 * overlays. Each fragment wires custom BasicView buttons with the same press-and-release touch
 * pattern, and the buttons draw themselves from TinyDB and the local databases.
 */
package developers.nicotom.fut21;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import developers.nicotom.nt21.R;

/**
 * tinyDB is the key-value store read and written throughout. activeXP and activeSeason are loaded
 * from it and checked for a level-up or a season end. headerView is repainted after rewards are
 * dismissed and at the end of each resume.
 */
public class Fut21HomeActivity extends AppCompatActivity {
    ImageView[] ads = new ImageView[5];
    TinyDB tinyDB;
    HeaderView headerView;
    XPObject activeXP;
    SeasonObject activeSeason;
    /**
     * Random source for the rating prompt roll in onResume.
     */
    Random r = new Random();
    /**
     * Rows of XPObject.daily_rewards from the current reward day onward, rebuilt on each resume
     * and handed to the rewards grid.
     */
    String[][] remainingDailyRewards;
    private FirebaseAnalytics noadsEvent;
    /**
     * Location client created in onCreate and passed straight to FirebaseUserProfile.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Stored state is repaired before the adapter is set, because the pager's fragments read the
     * squad list, active number, formation and season when their views are built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tinyDB = new TinyDB(this);
        noadsEvent = FirebaseAnalytics.getInstance(this);
        ArrayList<String> list = tinyDB.getSquadList();
        // Clamps a stale active index to the last squad, for example 3 squads with stored index 5
        // become index 2. With an empty list this stores -1, which the block below treats as
        // having no squad.
        if(tinyDB.getActiveNum() >= list.size()){
            tinyDB.putActiveNumber(list.size()-1);
        }
        // Reached on first run or after the squad list was emptied. The same 23-slot list of nulls
        // is stored as the new squad's players and as the active squad, its formation 22 is the
        // active formation too, and rating and chemistry start at zero.
        if(tinyDB.getActiveNum() < 0){
            // Create new Squad
            tinyDB.putActiveNumber(0);
            // The sim button in SeasonsFragment reads slots 0 to 17 of this list, and
            // SquadsFragment copies slot i into slot i of its squad view.
            ArrayList<Object> test = new ArrayList<>();
            for (int i = 0; i < 23; i++){
                test.add(null);
            }
            MySquadsActivity.SquadObject activeSquad = new MySquadsActivity.SquadObject("Active Squad",0,0,test,22);
            tinyDB.putSquad(activeSquad);
            tinyDB.putActiveSquad(test);
            tinyDB.putFormation(22);
            tinyDB.putInt("rating",0);
            tinyDB.putInt("chemistry",0);
        }
        // One-time grant: the flag is stored right after the pack, so later launches skip this
        // block.
        if(!tinyDB.getBoolean("retroPacks")){
            tinyDB.putPack("RETRO PACK 5");
            tinyDB.putBoolean("retroPacks",true);
        }
        // Initialise the season fixtures
        if(tinyDB.getSeason().fixturesInts == null){
            // The season is loaded, given its fixtures and written back with putSeason, so the
            // next launch reads the updated copy.
            SeasonObject temp = tinyDB.getSeason();
            temp.setFixtureInts();
            temp.setFixtureInts();
            tinyDB.putSeason(temp);
        }

        // A badge number of zero means none has been derived yet. The number is parsed from the
        // badge string after its first six characters, so a string whose tail is "57" stores 57. A
        // null, too short or non-numeric badge ends in the catch and stores the fallback 243.
        if(tinyDB.getBadgeInt() == 0){
            String badge = tinyDB.getBadge();
            try{
                int intNum = Integer.valueOf(badge.substring(6));
                tinyDB.putBadgeInt(intNum);
            }catch (Exception e){
                tinyDB.putBadgeInt(243);
            }
        }
        // On API 26 and up the channel must exist before a notification is posted, and creating it
        // again with the same values on each launch is allowed.
        createNotificationChannel();

        // Get Location
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The location update is delegated entirely to FirebaseUserProfile, which receives the
        // client and this activity.
        FirebaseUserProfile.updateUserLocation(mFusedLocationClient,this);


        // Behaviour 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches onResume and each fragment's refresh runs when its tab is shown.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),1);
        headerView = findViewById(R.id.headerView);
        activeXP = tinyDB.getXPObject();
        activeSeason = tinyDB.getSeason();
        // checkSeason decides whether the season is over. If it is, the end-of-season screen opens
        // on top of this one, and the remaining setup in this method still completes.
        if(activeSeason.checkSeason()){
            Intent intent = new Intent(this, EndOfSeasonActivity.class);
            startActivity(intent);
        }
        ViewPager mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        final TabLayout tabLayout = findViewById(R.id.tabs);
        // The built-in indicator is removed because each CustomTab paints its own selected state
        // from its on flag.
        tabLayout.setSelectedTabIndicator(null);
        // These two listeners keep swipes and tab taps in sync in both directions. The third
        // listener below only updates how the tabs look.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                // The loop bound of six matches getCount. Only the tab for page p gets on set, and
                // every tab is invalidated so the change is painted. For example, landing on page
                // 2 turns on the draft tab and turns off the other five.
                for (int i = 0; i < 6; i++) {
                    if (p == i) {
                        ((CustomTab) tabLayout.getTabAt(i).getCustomView()).on = true;
                    } else {
                        ((CustomTab) Objects.requireNonNull(tabLayout.getTabAt(i).getCustomView())).on = false;
                    }
                    tabLayout.getTabAt(i).getCustomView().invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // Custom views replace the default tab content. getTabView turns tab 0 on itself, because
        // onPageSelected does not fire for the page the pager opens on.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(mSectionsPagerAdapter.getTabView(i));
        }
        // Get online Draft Challenges
        if (isOnline()) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // Reads the whole LiveDraftChallenges collection asynchronously. The completion
            // listener runs later, after onCreate has returned.
            db.collection("LiveDraftChallenges")
                    .get()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            ArrayList<DraftChallengeEntity> dce = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // draftChallengeEntity returns null for a document with a missing
                                // field; such documents are skipped.
                                DraftChallengeEntity entity = draftChallengeEntity(document);
                                if (entity != null) dce.add(entity);
                            }
                            // The stored live list is replaced only on success. A failed read just
                            // logs and keeps whatever was stored before.
                            tinyDB.setLiveDraftChallenges(dce);
                        }else {
                            Log.e("FUT21", "Error getting documents.", task.getException());
                        }
                    });
        }

    }

    /**
     * Hides the daily rewards popup that onResume shows when the stored date differs from today,
     * then repaints the header.
     */
    public void exitRewards(){
        LinearLayout layout = findViewById(R.id.dailyrewards_popup);
        layout.setVisibility(View.GONE);
        headerView.invalidate();
    }

    /**
     * Shows the trading promotion overlay with its font and three controls. Only the button stores
     * the nt25 key that onResume checks, so an overlay closed through an exit control comes back
     * on the next resume.
     */
    public void nt24(){
        // The animation and font are loaded fresh through the application context each time the
        // overlay is shown.
        Animation fadeOutFast = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.fadeoutfast);
        Typeface font = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/font19.otf");
        LinearLayout trading_layout = findViewById(R.id.tading_layout_home);
        TextView tv = findViewById(R.id.trading_home_desc);
        tv.setTypeface(font);
        Button get21 = findViewById(R.id.gototrading);
        get21.setTypeface(font);
        // The exit controls only fade the overlay and set it INVISIBLE, so it stays in the layout
        // and the next call can show it again.
        findViewById(R.id.exit_trading).setOnClickListener(view -> {
            trading_layout.startAnimation(fadeOutFast);
            trading_layout.setVisibility(View.INVISIBLE);
        });
        findViewById(R.id.exit_trading2).setOnClickListener(view -> {
            trading_layout.startAnimation(fadeOutFast);
            trading_layout.setVisibility(View.INVISIBLE);
        });
        get21.setOnClickListener(view -> {
            trading_layout.startAnimation(fadeOutFast);
            trading_layout.setVisibility(View.INVISIBLE);
            // Stored before leaving for the store page, so the overlay stays off on later resumes.
            tinyDB.putBoolean("nt25", true);
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.nt25");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        });
        // Made visible only after every listener is attached.
        trading_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every return to this screen, in this order: trading overlay, pack clean-up, one-time
     * profile sync, referral check, consent redirect, new pack items, reward rows, XP level-up,
     * daily reset and popup, then the occasional rating prompt. Several steps start activities, so
     * one resume can launch more than one screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // preferences.contains tests whether the key was ever written, so only its presence
        // matters here, not its stored value.
        if (!tinyDB.preferences.contains("nt25")) {
            nt24();
        }
        // Checked on each resume, so a stored pack with this name is taken out of the pack list.
        if (tinyDB.getPacks().contains("EURO COLLECTION PACK 3")) {
            tinyDB.removePack("EURO COLLECTION PACK 3");
        }
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser user = firebaseAuth.getCurrentUser();
        // Runs only when signed in and online. profileSynced is stored right after the sync
        // starts, so the sync runs once per stored preferences; when the conditions are not met it
        // is tried again on a later resume.
        if (!tinyDB.preferences.contains("profileSynced") && user != null && isOnline()) {
            FirebaseUserProfile.syncOnlineProfile();
            tinyDB.putBoolean("profileSynced", true);
        }

        // The referral check runs on every resume while signed in and online, and it is given the
        // application context.
        if (user != null && isOnline()){
            FirebaseUserProfile.checkReferralCodeUsed(getApplicationContext());
        }

        Button bb1 = findViewById(R.id.noads_1);
        Button bb2 = findViewById(R.id.noads_2);
        Button bb3 = findViewById(R.id.noads_3);
        activeXP = tinyDB.getXPObject();
        // Without stored consent, the consent screen opens and this activity finishes. finish()
        // does not return from the method, so the steps below still run.
        if(!tinyDB.preferences.contains("consent")){
            Intent intent = new Intent(this, ConsentActivity.class);
            startActivity(intent);
            finish();
        }
        // Pack items are shown once: the list goes in as a serializable extra and is cleared right
        // after the contents screen starts, so the next resume finds it empty.
        ArrayList<Integer> packDraws = tinyDB.getNewItems();
        if (packDraws.size() > 0) {
            Intent intent = new Intent(this, PackContentsActivity.class);
            intent.putExtra("packContents", packDraws);
            startActivity(intent);
            tinyDB.clearNewItems();
        }
        // Slices the reward table from the current day onward. With 7 rows and rewardDayNumber 2,
        // remainingLength is 5 and rows 2 to 6 are referenced in order. The row arrays are shared
        // with XPObject.daily_rewards, not copied.
        int remainingLength = XPObject.daily_rewards.length - tinyDB.getInt("rewardDayNumber");
        remainingDailyRewards = new String[remainingLength][];
        for (int i = 0; i < remainingLength; i++) {
            remainingDailyRewards[i] = XPObject.daily_rewards[tinyDB.getInt("rewardDayNumber") + i];
        }

        // activeXP was reloaded above, so checkXP sees progress saved by other screens before it
        // decides whether the level-up screen opens.
        if (activeXP.checkXP()) {
            Intent xpIntent = new Intent(this, XPLevelUpActivity.class);
            startActivity(xpIntent);
        }
        // The day key uses the dd-MMM-yyyy pattern in the device's default locale and time zone.
        // Nothing in this method stores today's date, so the ad reset and popup repeat on each
        // resume until the date key matches.
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(currentTime);
        if (!tinyDB.getString("date").equals(formattedDate)) {
            tinyDB.putInt("rewardedAdsRemaining", 5);
            MenuTitle mt = findViewById(R.id.rewardstitle);
            mt.setText(MyApplication.getContext().getString(R.string.daily_rewards));
            GridView gv = findViewById(R.id.rewards_grid);
            LinearLayout rewardsLayout = findViewById(R.id.dailyrewards_popup);
            // The grid adapter receives this activity and the remaining reward rows, starting with
            // the current reward day.
            DailyRewardsGrid dailyRewards = new DailyRewardsGrid(this, remainingDailyRewards);
            gv.setAdapter(dailyRewards);
            rewardsLayout.setVisibility(View.VISIBLE);
        }
        headerView.invalidate();
        // num1 is uniform over 0 to 99, so the prompt has a 10 percent chance on each resume. It
        // can appear only after firstPlay exists and only until rated2 is stored.
        int num1 = r.nextInt(100);
        r.nextInt(100);
        if (!tinyDB.preferences.contains("rated2") && tinyDB.preferences.contains("firstPlay") && num1<10) {
            ratenow();
        }
        // firstPlay is written after the rating check, so the very first resume never shows the
        // prompt.
        if(!tinyDB.preferences.contains("firstPlay")){
            tinyDB.putBoolean("firstPlay",true);
        }
    }

    /**
     * Shows the overlay promoting another game. The exit controls hide it as INVISIBLE. The button
     * hides it as GONE, stores 23_demo, opens the store page and then grants an ICON PACK;
     * startActivity returns at once, so the pack is stored while this app is still running.
     */
    public void play23() {
        LinearLayout get_23_layout = findViewById(R.id.play23);
        TextView desc = findViewById(R.id.get_23_desc);
        TextView exit1 = findViewById(R.id.exit_231);
        TextView exit2 = findViewById(R.id.exit_232);
        Button get23Button = findViewById(R.id.playNow23);
        Animation fadeOutFast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        get_23_layout.setVisibility(View.VISIBLE);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/font19.otf");
        desc.setTypeface(font);
        get23Button.setTypeface(font);
        exit1.setOnClickListener(view -> {
            get_23_layout.startAnimation(fadeOutFast);
            get_23_layout.setVisibility(View.INVISIBLE);
        });
        exit2.setOnClickListener(view -> {
            get_23_layout.startAnimation(fadeOutFast);
            get_23_layout.setVisibility(View.INVISIBLE);
        });
        get23Button.setOnClickListener(view -> {
            tinyDB.putBoolean("23_demo", true);
            get_23_layout.startAnimation(fadeOutFast);
            get_23_layout.setVisibility(View.GONE);
            // link to download 23
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.ntfut23");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
            tinyDB.putPack("ICON PACK");
        });
    }

    /**
     * Same overlay pattern as play23, but with a fade-in on show. It writes through its own TinyDB
     * instance and stores download_22 only when the button is pressed.
     */
    public void get22() {
        TinyDB db = new TinyDB(getApplicationContext());
        LinearLayout get_22_layout = findViewById(R.id.nt22_layout);
        TextView desc = findViewById(R.id.nt22desc);
        TextView exit1 = findViewById(R.id.exit_11111);
        TextView exit2 = findViewById(R.id.exit_22222);
        Button get22Button = findViewById(R.id.get_22_button);
        Animation fadeInFast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation fadeOutFast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        // The fade-in plays as the overlay becomes visible; play23 shows its overlay without one.
        get_22_layout.startAnimation(fadeInFast);
        get_22_layout.setVisibility(View.VISIBLE);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/font19.otf");
        desc.setTypeface(font);
        get22Button.setTypeface(font);
        exit1.setOnClickListener(view -> {
            get_22_layout.startAnimation(fadeOutFast);
            get_22_layout.setVisibility(View.INVISIBLE);
        });
        exit2.setOnClickListener(view -> {
            get_22_layout.startAnimation(fadeOutFast);
            get_22_layout.setVisibility(View.INVISIBLE);
        });
        get22Button.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.ntfut22");
            db.putBoolean("download_22", true);
            get_22_layout.startAnimation(fadeOutFast);
            get_22_layout.setVisibility(View.INVISIBLE);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        });
    }

    /**
     * Rating overlay chosen by onResume's roll. Only the button stores rated2, which ends further
     * prompts. The exit controls just hide it, so a later roll can show it again.
     */
    public void ratenow() {
        TinyDB db = new TinyDB(getApplicationContext());
        LinearLayout follow_insta_layout = findViewById(R.id.rateus);
        TextView desc = findViewById(R.id.insta_description);
        TextView exit1 = findViewById(R.id.exit_11);
        TextView exit2 = findViewById(R.id.exit_22);
        Button follow = findViewById(R.id.follow_button);
        Animation fadeInFast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation fadeOutFast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        follow_insta_layout.startAnimation(fadeInFast);
        follow_insta_layout.setVisibility(View.VISIBLE);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/font19.otf");
        desc.setTypeface(font);
        follow.setTypeface(font);
        exit1.setOnClickListener(view -> {
            follow_insta_layout.startAnimation(fadeOutFast);
            follow_insta_layout.setVisibility(View.INVISIBLE);
        });
        exit2.setOnClickListener(view -> {
            follow_insta_layout.startAnimation(fadeOutFast);
            follow_insta_layout.setVisibility(View.INVISIBLE);
        });
        follow.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.fut21");
            db.putBoolean("rated2", true);
            follow_insta_layout.startAnimation(fadeOutFast);
            follow_insta_layout.setVisibility(View.INVISIBLE);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        });
    }


    /**
     * Registers channel id "channel", which notifications meant for it must name. Below API 26
     * there are no channels, so nothing is done.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel", "channel_1", importance);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Static, so the fragments can call it, and it reads connectivity through the application
     * context. It returns false when there is no active network, and a network that is still
     * connecting already counts as online.
     */
    public static boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Request code matched in this activity's onActivityResult; HomeFragment matches its own code,
     * 123.
     */
    private static final int RC_SIGN_IN = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 0 produce a toast. Any other request is passed to super
        // and otherwise ignored.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                // Sign-in succeeded
                Toast.makeText(this, MyApplication.getContext().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            } else {
                // Sign-in failed
                Toast.makeText(this, MyApplication.getContext().getString(R.string.login_not_success), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Builds a draft challenge from a Firestore document; returns null when a field is missing
    public static DraftChallengeEntity draftChallengeEntity(QueryDocumentSnapshot document) {
        // Only numeric fields can cause the null path: getLong returns null for a missing field,
        // and the intValue call on it throws. A missing string field is simply passed on as null.
        // For example, a document without levelFour returns null, while one without rewardFour
        // builds an entity with a null reward.
        try {
            return new DraftChallengeEntity(document.getLong("id").intValue(), document.getString("name"),
                    document.getString("rewardOne"), document.getString("rewardTwo"),
                    document.getString("rewardThree"), document.getString("rewardFour"),
                    document.getLong("chemistry").intValue(), document.getLong("rating").intValue(),
                    document.getLong("leagues").intValue(), document.getLong("nations").intValue(),
                    document.getLong("clubs").intValue(), document.getLong("fromOneLeague").intValue(),
                    document.getLong("fromOneClub").intValue(), document.getLong("fromOneNation").intValue(),
                    document.getLong("specificLeague").intValue(), document.getLong("specificLeagueNum").intValue(),
                    document.getLong("specificClub").intValue(), document.getLong("specificClubNum").intValue(),
                    document.getLong("specificNation").intValue(), document.getLong("specificNationNum").intValue(),
                    document.getString("cardtypeOne"), document.getLong("cardtypeOneNum").intValue(),
                    document.getString("cardtypeTwo"), document.getLong("cardtypeTwoNum").intValue(),
                    document.getLong("cardTypes").intValue(), document.getLong("levelOne").intValue(),
                    document.getLong("levelTwo").intValue(), document.getLong("levelThree").intValue(),
                    document.getLong("levelFour").intValue(), document.getString("category"));
        } catch (NullPointerException e) {
            return null;
        }
    }


    /**
     * Supplies one fragment and one custom tab view per page. Position indexes tabTitles,
     * imageResId and the getItem cases, so their orders must stay aligned.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read when the adapter is built, so they follow the locale in effect at that
         * moment.
         */
        private String[] tabTitles = new String[]{MyApplication.getContext().getString(R.string.home),
                MyApplication.getContext().getString(R.string.store),
                MyApplication.getContext().getString(R.string.draft),
                MyApplication.getContext().getString(R.string.seasons),
                MyApplication.getContext().getString(R.string.squads),
                MyApplication.getContext().getString(R.string.club)};
        private int[] imageResId = {R.drawable.home_icon, R.drawable.store_icon, R.drawable.draft_icon, R.drawable.seasons_icon, R.drawable.squad_icon, R.drawable.club_icon};

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {

            // Each call creates a new fragment, and FragmentPagerAdapter asks for one only when it
            // holds no fragment for that position. A position outside 0 to 5 gets a home page.
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new StoreFragment();
                case 2:
                    return new DraftFragment();
                case 3:
                    return new SeasonsFragment();
                case 4:
                    return new SquadsFragment();
                case 5:
                    return new ClubFragment();
                default:
                    return new HomeFragment();
            }

        }

        /**
         * Position must be 0 to 5 to index both arrays. Tab 0 starts on because the pager opens on
         * page 0 without a selection event.
         */
        public View getTabView(int position) {
            CustomTab customTab = new CustomTab(MyApplication.getContext());
            customTab.text = tabTitles[position];
            customTab.img = imageResId[position];
            if (position == 0) {
                customTab.on = true;
            }
            return customTab;
        }

        @Override
        public int getCount() {
            // Fixed at six, matching both arrays and the onPageSelected loop in onCreate.
            return 6;
        }
    }

    /**
     * Home page: five custom buttons, each opening a screen on release. The market button also
     * needs a network and a signed-in user.
     */
    public static class HomeFragment extends Fragment {

        TinyDB tinyDB;
        DraftChallengeButton draftChallengeButton;
        NewCardsButton newCards;
        TransferListButton transferList;
        MarketSearchButton searchMarket;
        Euro2020Button eu2020button;
        private final static int RC_SIGN_IN = 123;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The casts and field types assume fragment_home declares these custom view classes
            // for these ids.
            View view = inflater.inflate(R.layout.fragment_home, container, false);
            tinyDB = new TinyDB(getContext());
            newCards = view.findViewById(R.id.new_players);
            transferList = (TransferListButton) view.findViewById(R.id.transferList);
            searchMarket = view.findViewById(R.id.transferMarket);
            eu2020button = view.findViewById(R.id.euroButton);
            draftChallengeButton = view.findViewById(R.id.draftChallengeButton);

            Typeface font = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/font19.otf");
            // Touch pattern shared by every button in these fragments. DOWN sets the pressed look
            // and returns true, so the rest of the gesture arrives here. UP clears it and opens
            // the target screen; CANCEL clears it without opening anything. Returning true for
            // every event consumes the gesture, so the view's own click handling never runs.
            newCards.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    newCards.down = true;
                    newCards.invalidate();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    newCards.down = false;
                    newCards.invalidate();
                    Intent newCardsIntent = new Intent(getContext(), NewCardsActivity.class);
                    // Passes the button's page value to NewCardsActivity under the key "page".
                    newCardsIntent.putExtra("page", newCards.page);
                    startActivity(newCardsIntent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    newCards.down = false;
                    newCards.invalidate();
                }
                return true;
            });

            // Euro button
            eu2020button.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    eu2020button.down = true;
                    eu2020button.invalidate();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    eu2020button.down = false;
                    eu2020button.invalidate();
                    Intent EuroIntent = new Intent(getContext(), Euro2020Activity.class);
                    startActivity(EuroIntent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    eu2020button.down = false;
                    eu2020button.invalidate();
                }
                return true;
            });

            transferList.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    transferList.down = true;
                    transferList.invalidate();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    transferList.down = false;
                    transferList.invalidate();
                    // Opening the list clears the new-sold flag, so TransferListButton drops its
                    // pink marker on its next draw.
                    tinyDB.setNewSold(false);
                    Intent transferListIntent = new Intent(getContext(), TransferListActivity.class);
                    startActivity(transferListIntent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    transferList.down = false;
                    transferList.invalidate();
                }
                return true;
            });

            searchMarket.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    searchMarket.down = true;
                    searchMarket.invalidate();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    searchMarket.down = false;
                    searchMarket.invalidate();
                    // Entering the market needs both a network and a signed-in user. The network
                    // check also sets the button's tint, while a missing user only shows a toast
                    // and leaves the tint as it was.
                    if (isOnline()) {
                        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                        FirebaseUser user = firebaseAuth.getCurrentUser();
                        if (user != null) {
                            Intent marketSearchIntent = new Intent(getContext(), MarketSearchActivity.class);
                            startActivity(marketSearchIntent);
                            searchMarket.setConnected(true);
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        searchMarket.setConnected(false);
                        Toast.makeText(getContext(), getContext().getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    searchMarket.down = false;
                    searchMarket.invalidate();
                }
                return true;
            });
            draftChallengeButton.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    draftChallengeButton.down = true;
                    draftChallengeButton.invalidate();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    draftChallengeButton.down = false;
                    draftChallengeButton.invalidate();
                    startActivity(new Intent(getContext(), DraftChallengeActivity.class));
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    draftChallengeButton.down = false;
                    draftChallengeButton.invalidate();
                }
                return true;
            });

            return view;
        }

        /**
         * Starts the bid checks and shows the connected tint only when signed in and online;
         * otherwise it shows the disconnected tint. isOnline is called a second time inside the
         * branch, so the tint follows that second reading.
         */
        @Override
        public void onResume() {
            super.onResume();
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user != null && isOnline()) {
                searchMarket.setConnected(isOnline());
                transferList.setNumbers();
            } else {
                searchMarket.setConnected(false);
            }
        }


        /**
         * Handles results for request code 123: success marks the market button connected and
         * failure marks it disconnected. Other codes only reach super.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == RC_SIGN_IN) {
                if (resultCode == RESULT_OK) {
                    // Sign-in succeeded
                    Toast.makeText(getContext(), getContext().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                    searchMarket.setConnected(true);
                } else {
                    // Sign-in failed
                    Toast.makeText(getContext(), getContext().getString(R.string.login_not_success), Toast.LENGTH_LONG).show();
                    searchMarket.setConnected(false);
                }
            }
        }

        /**
         * Draws the transfer-list tile: the combined total of three stored lists, the selling and
         * sold counts beside a divider, and an icon. The icon is tinted white unless a new sale is
         * flagged. All geometry is integer fractions of the view's width and height.
         */
        public static class TransferListButton extends BasicView {
            Drawable img;
            TinyDB tinyDB;

            public TransferListButton(Context context) {
                super(context);
            }

            public TransferListButton(Context context, AttributeSet attrs) {
                super(context, attrs);
                background = gray2;

                tinyDB = new TinyDB(mcontext);
                img = ContextCompat.getDrawable(mcontext, R.drawable.transfer_img);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Integer arithmetic throughout: with mheight 200 the title size is 50, and its
                // baseline is 200*235/800 = 58 because the fraction is dropped.
                paint.setTextSize(mheight * 10 / 40);
                paint.setColor(blue1);
                canvas.drawText(mcontext.getString(R.string.transfer_list), mwidth / 50, mheight * 235 / 800, paint);

                ArrayList<Object> sellingList = tinyDB.getSellingList();
                ArrayList<Object> soldList = tinyDB.getSoldList();
                ArrayList<Object> transferList = tinyDB.getTransferList();
                // The total counts entries in the selling, sold and transfer lists together; for
                // example 3 selling, 1 sold and 4 others give 8.
                int total = sellingList.size() + soldList.size() + transferList.size();
                paint.setTextSize(mheight / 6);
                paint.setColor(white);
                canvas.drawText(mcontext.getString(R.string.items), mwidth / 50, mheight * 640 / 800, paint);
                float x = paint.measureText(mcontext.getString(R.string.items));
                paint.setTextSize(mheight / 4);
                // Centres the total over the items label. The label starts at mwidth/50 and is x
                // wide, so the number's left edge is the label's midpoint minus half the number's
                // width.
                canvas.drawText(String.valueOf(total), mwidth / 50 + (int) x / 2 - paint.measureText(String.valueOf(total)) / 2, mheight * 500 / 800, paint);
                paint.setStrokeWidth(mwidth / 300);
                // Vertical divider just after the label, spanning 350/800 to 670/800 of the
                // height. The selling and sold counts start a further mwidth/50 to its right.
                canvas.drawLine(mwidth / 25 + (int) x, mheight * 350 / 800, mwidth / 25 + (int) x, mheight * 670 / 800, paint);
                paint.setTextSize(mheight * 11 / 60);
                canvas.drawText(mcontext.getString(R.string.Selling) + " " + sellingList.size(), mwidth * 3 / 50 + (int) x, mheight * 470 / 800, paint);
                canvas.drawText(mcontext.getString(R.string.sold) + " " + soldList.size(), mwidth * 3 / 50 + (int) x, mheight * 640 / 800, paint);

                // White multiply tint when nothing new was sold. Otherwise the icon keeps its
                // colours and a pink "new" label is drawn near the bottom right.
                if (!tinyDB.getNewSold()) {
                    img.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
                } else {
                    paint.setTextSize(mheight / 9);
                    paint.setColor(pink);
                    canvas.drawText(mcontext.getString(R.string.new_), mwidth * 32 / 40, mheight * 33 / 40, paint);
                }
                // Square icon with side three quarters of the height, centred at three quarters of
                // the width. With mheight 200 and mwidth 800 it spans x 525 to 675 and y 25 to
                // 175.
                img.setBounds(mwidth * 3 / 4 - mheight * 3 / 8, mheight / 2 - mheight * 3 / 8, mwidth * 3 / 4 + mheight * 3 / 8, mheight / 2 + mheight * 3 / 8);
                img.draw(canvas);

                // Cleared after drawing, so each draw decides the tint afresh.
                img.setColorFilter(null);

            }

            /**
             * For a signed-in user, starts the executed and expired bid lookups, passing this view
             * to the executed-bid call. It then redraws at once with the counts currently stored.
             */
            public void setNumbers() {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    FirebaseBid.getExecutedBids(this);
                    FirebaseBid.getExpiredBids();
                }
                invalidate();
            }
        }

        /**
         * Market search tile: a card icon tinted by connection state, a search glyph over its
         * lower right, and a subtitle. connected starts false and changes only through
         * setConnected.
         */
        public static class MarketSearchButton extends BasicView {
            Drawable img;
            Drawable search;
            TinyDB tinyDB;
            boolean connected = false;

            public MarketSearchButton(Context context) {
                super(context);
            }

            public MarketSearchButton(Context context, AttributeSet attrs) {
                super(context, attrs);
                background = gray2;

                tinyDB = new TinyDB(mcontext);
                img = ContextCompat.getDrawable(mcontext, R.drawable.card_white);
                search = ContextCompat.getDrawable(mcontext, R.drawable.search);
            }

            /**
             * Redraws only when the state actually changes, so repeated calls with the same value
             * do nothing.
             */
            public void setConnected(boolean boo) {
                if (connected != boo) {
                    connected = boo;
                    invalidate();
                }
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                paint.setTextSize(mheight * 10 / 40);
                paint.setColor(blue1);
                canvas.drawText(mcontext.getString(R.string.search_market), mwidth / 50, mheight * 235 / 800, paint);


                // pink2 tint when offline or signed out, blue1 when connected. The filter is
                // cleared again once the icon is drawn.
                if (!connected) {
                    img.setColorFilter(pink2, PorterDuff.Mode.MULTIPLY);
                } else {
                    img.setColorFilter(blue1, PorterDuff.Mode.MULTIPLY);
                }
                // Square with side 0.74 of the height, centred like the transfer icon. The search
                // glyph starts at the centre x and extends rightward from just below mid-height.
                img.setBounds(mwidth * 3 / 4 - mheight * 37 / 100, mheight / 2 - mheight * 37 / 100, mwidth * 3 / 4 + mheight * 37 / 100, mheight / 2 + mheight * 37 / 100);
                img.draw(canvas);

                img.setColorFilter(null);

                search.setBounds(mwidth * 3 / 4, mheight / 2 + mheight * 3 / 100, mwidth * 3 / 4 + mheight * 33 / 100, mheight / 2 + mheight * 36 / 100);
                search.draw(canvas);

                paint.setTextSize(mheight * 6 / 40);
                paint.setColor(white);
                canvas.drawText(mcontext.getString(R.string.find_players), mwidth / 50, mheight * 117 / 125, paint);
            }
        }

        /**
         * Progress ring for the euro collection, drawn in layers: a gray disc, a blue pie slice
         * for the owned share, then an inner disc in the background or pressed colour that leaves
         * only a ring, with the logo on top.
         */
        public static class Euro2020Button extends BasicView {

            List<PlayerEntity> euroCards;
            PlayerDatabase db = MyApplication.get21PlayersDb();
            Drawable img;
            TinyDB tinyDB;

            public Euro2020Button(Context context) {
                super(context);
            }

            public Euro2020Button(Context context, AttributeSet attrs) {
                super(context, attrs);

                img = ContextCompat.getDrawable(mcontext, R.drawable.euro_logo);
                tinyDB = new TinyDB(mcontext);
                // The card list is queried once, when the view is inflated; onDraw only counts
                // ownership against it.
                euroCards = db.playerDao().findByCardType("fut21 gold euro2020");
            }


            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                paint.setColor(gray2);
                // The circle is centred mwidth/2 across and mheight/7 plus 7/16 of the width down,
                // with outer radius 30/80 of the width. The arc and inner disc below reuse this
                // centre.
                canvas.drawCircle(mwidth/2,mheight/7+mwidth*7/16,mwidth*30/80,paint);
                paint.setColor(blue0);
                paint.setTextSize(mwidth/9);
                canvas.drawText("EUROS COLLECTIONS",mwidth/20,mheight/8,paint);
                int totalCards = euroCards.size();
                HashMap<Integer,Integer> myPlayers = tinyDB.getMyClubPlayers();
                int myCards = 0;
                // A card counts as owned when its id is a key in the stored club players map,
                // whatever the mapped value is.
                for(PlayerEntity pe: euroCards){
                    if(myPlayers.containsKey(pe.id)){
                        myCards += 1;
                    }
                }
                paint.setColor(blue1);
                // The sweep starts at -90 degrees, the top, and runs clockwise by the owned share
                // of 360, so 12 owned of 48 gives 90 degrees. The float cast keeps the share from
                // truncating to zero.
                canvas.drawArc(new RectF(mwidth/2-mwidth*30/80,mheight/7+mwidth*7/16-mwidth*30/80,mwidth/2+mwidth*30/80,mheight/7+mwidth*7/16+mwidth*30/80),-90,(float)myCards*360/totalCards,true,paint);
                paint.setColor(down ? purple: background);
                // The inner radius of 25/80 of the width covers the pie's middle, leaving a ring
                // 5/80 of the width thick. The disc is purple while pressed.
                canvas.drawCircle(mwidth/2,mheight/7+mwidth*7/16,mwidth*25/80,paint);

                img.setBounds(mwidth*18/80,mheight/7+mwidth*13/80,mwidth*62/80,mheight/7+mwidth*57/80);
                img.draw(canvas);

            }
        }
        /**
         * Same ring layout as the euro button, but progress is the sum of each challenge's reached
         * level over the sum of their final levels.
         */
        public static class DraftChallengeButton extends BasicView {
            List<DraftChallengeEntity> ents;
            Drawable img;
            TinyDB tinyDB;

            public DraftChallengeButton(Context context) {
                super(context);
            }

            public DraftChallengeButton(Context context, AttributeSet attrs) {
                super(context, attrs);
                img = ContextCompat.getDrawable(mcontext, R.drawable.draft_img_small);
                tinyDB = new TinyDB(mcontext);
                // Challenges are read from the local draft challenge database once, when the view
                // is inflated.
                ents = MyApplication.getDraftChallengeDb().draftChallengeDao().getAll();

            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                paint.setColor(gray2);
                canvas.drawCircle(mwidth / 2, mheight / 7 + mwidth * 7 / 16, mwidth * 30 / 80, paint);
                paint.setColor(blue0);
                paint.setTextSize(mwidth / 9);
                canvas.drawText("DRAFT CHALLENGES", mwidth / 20, mheight / 8, paint);
                int myCards = 0;
                int totalCards = 0;
                // Each challenge counts at most levelFour. With two challenges of levelFour 4 at
                // stored levels 2 and 6, myCards is 2 + 4 = 6 of 8 and the arc sweeps 270 degrees.
                for (DraftChallengeEntity dce : ents) {
                    int cur_level = tinyDB.getDraftChallengeNumber(dce.id);
                    int max_level = dce.levelFour;
                    if(cur_level > max_level){
                        cur_level = max_level;
                    }
                    myCards += cur_level;
                    totalCards += max_level;
                }
                paint.setColor(blue1);
                canvas.drawArc(new RectF(mwidth / 2 - mwidth * 30 / 80, mheight / 7 + mwidth * 7 / 16 - mwidth * 30 / 80, mwidth / 2 + mwidth * 30 / 80, mheight / 7 + mwidth * 7 / 16 + mwidth * 30 / 80), -90, (float) myCards * 360 / totalCards, true, paint);
                paint.setColor(down ? purple : background);
                canvas.drawCircle(mwidth / 2, mheight / 7 + mwidth * 7 / 16, mwidth * 25 / 80, paint);

                img.setBounds(mwidth * 18 / 80, mheight / 7 + mwidth * 13 / 80, mwidth * 62 / 80, mheight / 7 + mwidth * 57 / 80);
                img.draw(canvas);
            }
        }


    }

    /**
     * Store page with two buttons, packs and prize wheel, each opening its screen on release.
     */
    public static class StoreFragment extends Fragment {
        PackButton packs;
        PrizeWheelButton prizeWheelButton;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_store, container, false);
            prizeWheelButton = view.findViewById(R.id.prizeWheelButton);
            packs = view.findViewById(R.id.packButton);

            packs.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    packs.down = true;
                    packs.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    packs.down = false;
                    packs.invalidate();
                    TinyDB temp = new TinyDB(getContext());
                    Intent intent = new Intent(getContext(), PackStoreActivity.class);
                    startActivity(intent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    packs.down = false;
                    packs.invalidate();
                }
                return true;
            });
            prizeWheelButton.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    prizeWheelButton.down = true;
                    prizeWheelButton.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    prizeWheelButton.down = false;
                    prizeWheelButton.invalidate();
                    TinyDB temp = new TinyDB(getContext());
                    Intent intent = new Intent(getContext(), PrizeWheelActivity.class);
                    startActivity(intent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    prizeWheelButton.down = false;
                    prizeWheelButton.invalidate();
                }
                return true;
            });
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
        }
    }

    /**
     * Store tile: after the base drawing it fills the whole view with the paint's current colour,
     * writes the title at a third of the height, and draws the wheel image.
     */
    public static class PrizeWheelButton extends BasicView {

        Drawable img;

        public PrizeWheelButton(Context context) {
            super(context);
        }

        public PrizeWheelButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            background = gray1;
            text = "PRIZE WHEEL";
            img = ContextCompat.getDrawable(mcontext, R.drawable.spinner_img);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(blue0);
            paint.setTextSize(mheight * 11 / 30);
            canvas.drawText("PRIZE WHEEL", mwidth / 50, mheight / 3, paint);
            // The image is twice the height wide and starts at mid-width; with height 100 and
            // width 600 it spans x 300 to 500.
            img.setBounds(mwidth / 2, 0, mwidth / 2 + mheight * 2, mheight);
            img.draw(canvas);
        }
    }

    /**
     * Draft page: classic and retro both open DraftFormationActivity, told apart by type extra 0
     * or 1. The online button opens the online menu and is given the page's rank view.
     */
    public static class DraftFragment extends Fragment {

        DraftButton classic;
        RetroDraftButton retro;
        OnlineDraftButton online;
        RankView rankView;
        TinyDB tinyDB;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            tinyDB = new TinyDB(getContext());
            View view = inflater.inflate(R.layout.fragment_draft, container, false);
            rankView = view.findViewById(R.id.rankView);
            classic = view.findViewById(R.id.classic);
            // CANCEL sits in the same else-if chain here, so each event type takes exactly one
            // branch.
            classic.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    classic.down = true;
                    classic.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    classic.down = false;
                    classic.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    classic.down = false;
                    classic.invalidate();
                    Intent classicIntent = new Intent(getActivity(), DraftFormationActivity.class);
                    classicIntent.putExtra("type", 0);
                    startActivity(classicIntent);
                }
                return true;
            });
            online = view.findViewById(R.id.online);
            online.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    online.down = true;
                    online.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    online.down = false;
                    online.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    online.down = false;
                    online.invalidate();
                    Intent onlineMenuIntent = new Intent(getActivity(), OnlineDraftMenu.class);
                    startActivity(onlineMenuIntent);
                }
                return true;
            });
            // Rank and prestige come from the stored online draft object, both when the view is
            // built and on each resume. The online button holds the same RankView instance.
            OnlineDraftObject onlineDraftObject = tinyDB.getOnlineDraftObject();
            rankView.setRank(onlineDraftObject.rank);
            rankView.setPrestige(onlineDraftObject.prestige);
            online.rankView = rankView;

            retro = view.findViewById(R.id.retro);
            retro.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    retro.down = true;
                    retro.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    retro.down = false;
                    retro.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    retro.down = false;
                    retro.invalidate();
                    Intent retroIntent = new Intent(getActivity(), DraftFormationActivity.class);
                    retroIntent.putExtra("type", 1);
                    startActivity(retroIntent);
                }
                return true;
            });
            return view;
        }

        /**
         * Invalidates the three buttons so they redraw from current stored data, then reloads rank
         * and prestige from the store.
         */
        @Override
        public void onResume() {
            super.onResume();
            classic.invalidate();
            retro.invalidate();
            online.invalidate();
            OnlineDraftObject onlineDraftObject = tinyDB.getOnlineDraftObject();
            rankView.setRank(onlineDraftObject.rank);
            rankView.setPrestige(onlineDraftObject.prestige);
        }


    }

    /**
     * Seasons page: the sim button checks the active squad before starting a match and logs an
     * analytics event per division. The active button opens the seasons squad screen.
     */
    public static class SeasonsFragment extends Fragment {
        SeasonsButton seasons;
        ActiveSquadButton active;
        SeasonsSimButton sim;
        TinyDB tinyDB;
        SeasonObject activeSeason;
        FirebaseAnalytics fba;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            tinyDB = new TinyDB(getContext());
            View view = inflater.inflate(R.layout.fragment_seasons, container, false);
            seasons = view.findViewById(R.id.seasonsButton);
            // The season is read once, when the view is built, so the logged division is the one
            // stored at that moment.
            activeSeason = tinyDB.getSeason();
            fba = FirebaseAnalytics.getInstance(getActivity());
            sim = view.findViewById(R.id.sim);
            sim.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    sim.down = true;
                    sim.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    sim.down = false;
                    sim.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    sim.down = false;
                    sim.invalidate();
                    ArrayList<PlayerEntity> activeSquad = tinyDB.getActiveSquad();
                    // Slots 0 to 17 must all hold a player. The first empty slot shows a toast and
                    // ends the gesture without starting a match.
                    for (int i = 0; i < 18; i++) {
                        if (activeSquad.get(i) == null) {
                            Toast.makeText(getActivity(), getContext().getString(R.string.complete_squad_toast), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                    Intent simIntent = new Intent(getActivity(), MatchSimulatorActivity.class);
                    startActivity(simIntent);
                    Bundle params = new Bundle();
                    // The event name embeds the division number; for example division 3 logs
                    // div3MatchStarted with an empty parameter bundle.
                    fba.logEvent("div" + String.valueOf(activeSeason.division) + "MatchStarted", params);
                }
                return true;
            });
            active = view.findViewById(R.id.active);
            active.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    active.down = true;
                    active.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    active.down = false;
                    active.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    active.down = false;
                    active.invalidate();
                    Intent squadIntent = new Intent(getContext(), SeasonsSquadActivity.class);
                    startActivity(squadIntent);
                }
                return true;
            });

            return view;
        }

        /**
         * Redraws the seasons, active and sim buttons. seasons has no touch listener here, so this
         * is the only refresh it gets.
         */
        @Override
        public void onResume() {
            super.onResume();
            seasons.invalidate();
            active.invalidate();
            sim.invalidate();
        }

    }

    /**
     * Squads page: a non-interactive preview of the active squad, plus buttons to edit it, open
     * squad building challenges and manage saved squads. active mirrors the stored active squad,
     * so onResume can rebuild only the slots that changed.
     */
    public static class SquadsFragment extends Fragment {
        SquadView activeSquad;
        SquadButton squadButton;
        RelativeLayout squadLayout;
        MySquadsButton mySquads;
        SBCButton sbcs;
        TinyDB tinyDB;
        ArrayList<PlayerEntity> active;
        int formation = 0;
        boolean redraw = false;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            tinyDB = new TinyDB(getContext());
            View view = inflater.inflate(R.layout.fragment_squads, container, false);
            squadButton = view.findViewById(R.id.SquadButton);
            // The label is the active squad's name, indexed by the active number that onCreate
            // keeps in range.
            squadButton.text = tinyDB.getSquadList().get(tinyDB.getActiveNum());
            squadLayout = view.findViewById(R.id.activeSquadButton);
            activeSquad = view.findViewById(R.id.squad);
            activeSquad.setChemLines(false);
            activeSquad.setTouchable(false);
            HashMap<Integer, String> positionChanges = tinyDB.getPositionChanges();
            active = tinyDB.getActiveSquad();
            // Each filled slot becomes a Player whose position is replaced by any stored override
            // for that player's id. Empty slots leave the squad view's entry untouched.
            for (int i = 0; i < active.size(); i++) {
               if (active.get(i) != null) {
                    Player p = new Player(active.get(i));
                    if (positionChanges.containsKey(p.id)) {
                        p.position = positionChanges.get(p.id);
                    }
                    activeSquad.squad[i] = p;
                }
            }
            formation = tinyDB.getFormation();
            // Applied without animation because the page is still being built.
            activeSquad.noAnimationSetFormation(formation);

            squadLayout.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The surrounding layout turns pink while pressed and back to white on cancel
                    // or release, alongside the button's own pressed flag.
                    squadLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popuppink));
                    squadButton.down = true;
                    squadButton.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    squadLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    squadButton.down = false;
                    squadButton.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    squadLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    squadButton.down = false;
                    squadButton.invalidate();
                    Intent squadIntent = new Intent(getContext(), SeasonsSquadActivity.class);
                    startActivity(squadIntent);
                }
                return true;
            });

            sbcs = view.findViewById(R.id.sbc_button);
            sbcs.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    sbcs.down = true;
                    sbcs.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    sbcs.down = false;
                    sbcs.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    sbcs.down = false;
                    sbcs.invalidate();
                    Intent sbcIntent = new Intent(getContext(), SbcMenuZeroActivity.class);
                    startActivity(sbcIntent);
                    // Stores SbcDatabase.version under newSbcs when the menu is opened.
                    tinyDB.putInt("newSbcs", SbcDatabase.version);
                }
                return true;
            });

            mySquads = view.findViewById(R.id.mySquadsButton);
            mySquads.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mySquads.down = true;
                    mySquads.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    mySquads.down = false;
                    mySquads.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    mySquads.down = false;
                    mySquads.invalidate();
                    Intent mySquadsIntent = new Intent(getContext(), MySquadsActivity.class);
                    startActivity(mySquadsIntent);
                }
                return true;
            });
            return view;
        }

        /**
         * Compares each stored slot with the cached one by reference. Changed slots are rebuilt
         * with position overrides, or cleared when now empty. The view is invalidated only when a
         * slot or the formation changed; for example, one swapped player sets redraw and rebuilds
         * just that slot.
         */
        @Override
        public void onResume() {
            super.onResume();
            redraw = false;
            ArrayList<PlayerEntity> activeTemp = tinyDB.getActiveSquad();
            HashMap<Integer, String> positionChanges = tinyDB.getPositionChanges();
            for (int i = 0; i < activeTemp.size(); i++) {
                if (activeTemp.get(i) != active.get(i)) {
                    redraw = true;
                    active.set(i, activeTemp.get(i));
                    if (active.get(i) != null) {
                        Player p = new Player(active.get(i));
                        if (positionChanges.containsKey(p.id)) {
                            p.position = positionChanges.get(p.id);
                        }
                        activeSquad.squad[i] = p;
                    } else {
                        activeSquad.squad[i] = null;
                    }
                }
            }
            // A new formation is applied without animation and also forces a redraw.
            if (tinyDB.getFormation() != formation) {
                redraw = true;
                formation = tinyDB.getFormation();
                activeSquad.noAnimationSetFormation(formation);
            }
            if(redraw){
                activeSquad.invalidate();
            }
            // The label is reloaded on every resume, whether or not the squad changed.
            squadButton.text = tinyDB.getSquadList().get(tinyDB.getActiveNum());
            squadButton.invalidate();
        }
    }



    /**
     * Club page: buttons for XP rewards, the player collection and badge change, plus a plain
     * click target for the about screen.
     */
    public static class ClubFragment extends Fragment {
        TextView aboutustext;
        XPRewardsButton xp;
        MyPlayersButton myPlayers;
        ChangeBadgeButton changeBadge;
        TinyDB tinydb;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_my_club, container, false);

            xp = view.findViewById(R.id.xp_rewards);
            changeBadge = view.findViewById(R.id.change_badge);
            myPlayers = view.findViewById(R.id.myPlayers_button);
            tinydb = new TinyDB(getContext());
            aboutustext = view.findViewById(R.id.about_us_text);
            // The about text uses the same asset font as the activity's overlays.
            aboutustext.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font19.otf"));

            LinearLayout aboutex = view.findViewById(R.id.about_usbutton);
            aboutex.setOnClickListener(v -> {
                Intent guideIntent = new Intent(getContext(), AboutUsActivity.class);
                startActivity(guideIntent);
            });

            TinyDB tinydb = new TinyDB(getContext());

            changeBadge.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    changeBadge.down = true;
                    changeBadge.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    changeBadge.down = false;
                    changeBadge.invalidate();
                    Intent careerintent = new Intent(getContext(), BadgeChangeActivity.class);
                    startActivity(careerintent);

                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    changeBadge.down = false;
                    changeBadge.invalidate();
                }
                return true;
            });

            myPlayers.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    myPlayers.down = true;
                    myPlayers.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    myPlayers.down = false;
                    myPlayers.invalidate();
                    Intent mycollectionintent = new Intent(getContext(), MyPlayersMenuZeroActivity.class);
                    startActivity(mycollectionintent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    myPlayers.down = false;
                    myPlayers.invalidate();
                }
                return true;
            });
            xp.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    xp.down = true;
                    xp.invalidate();
                    return true;
                }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    xp.down = false;
                    xp.invalidate();
                    Intent d = new Intent(getContext(), XPRewardsSummary.class);
                    startActivity(d);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    xp.down = false;
                    xp.invalidate();
                }
                return true;
            });


            return view;
        }

        /**
         * Only the XP and collection buttons are redrawn on resume; the badge button repaints only
         * when touched.
         */
        @Override
        public void onResume() {
            super.onResume();
            xp.invalidate();
            myPlayers.invalidate();
        }
    }
}
