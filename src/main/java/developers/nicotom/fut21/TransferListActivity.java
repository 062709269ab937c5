/*
 * Hosts a three-page transfer screen. Tabs switch between cards waiting on the transfer list, the
 * user's active market listings and sold items, and each page is drawn by a custom View whose
 * geometry scales from the view width. The activity links a ViewPager and a TabLayout in both
 * directions and flips each tab view's on flag as pages change. Each page's fragment refreshes its
 * view in onResume: the available and sold views read id/price pairs from TinyDB and resolve
 * players through a Room database, while the selling view's bid list is filled through
 * FirebaseBid. Shared static helpers format coin amounts and give per-card quick-sell prices,
 * which the available view uses for its buttons.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;
import developers.nicotom.nt21.R;

/**
 * Holds the pager, the tabs and the adapter, all created in onCreate; the nested views and
 * fragments below do the per-page work.
 */
public class TransferListActivity extends FragmentActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    TransferPagerAdapter adapter;

    /**
     * Converts the number to its decimal text and groups it with the string overload; for example
     * 10370 becomes "10,370".
     */
    static String coinString(int s) {
        return coinString(String.valueOf(s));
    }

    /**
     * Inserts a comma before each trailing group of three characters by recursion: the head (all
     * but the last three characters) is grouped first, then "," and the last three are appended.
     * For "1234567" the head "1234" recurses to "1" + ",234", which gives "1,234,567". Strings
     * shorter than four characters come back unchanged, which ends the recursion.
     */
    static String coinString(String s) {
        if (s.length() < 4){
            return s;
        }
        else{
            return coinString(s.substring(0,s.length()-3)) + "," + s.substring(s.length()-3);
        }
    }

    /**
     * Reads the active network from ConnectivityManager through the application context, so it
     * needs no view or activity. No active network gives false, and a network that is still
     * connecting counts as online.
     */
    public static boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Maps exact cardType strings to a coins-per-rating multiplier. Any type not matched falls to
     * 122 per point, so a rating-85 card of another type quick-sells for 10370, shown as "10,370".
     * Matching uses case-sensitive equals on cardType, so cardType must not be null.
     */
    public static int quickSellPrice(Player p){
        if (p.cardType.equals("fut20 gold nif")){
            return p.rating * 8;
        }
        else if (p.cardType.equals("fut20 gold non-rare nif")){
            return p.rating * 4;
        }
        else if (p.cardType.equals("fut20 gold prime-icon-moments") || p.cardType.equals("fut20 gold icon")){
            return p.rating * 750;
        }
        else if (p.cardType.equals("fut20 gold toty")){
            return p.rating * 800;
        }
        else{
            return p.rating * 122;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_list);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.container);
        // With the resume-only-current behavior, pages that are not visible stay below RESUMED.
        // Each fragment's onResume refresh therefore runs when its page becomes current, not for
        // all created pages at once.
        adapter = new TransferPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // These two listeners keep the pager and the tabs in step both ways: swiping moves the tab
        // selection, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // A separate listener that reacts only to page selection, moving the highlight between the
        // custom tab views.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The loop is fixed at three tabs, matching the adapter's getCount. Each tab
                // view's on flag is true only for the selected index, and every tab view is
                // invalidated so its drawing updates.
                for (int i = 0; i < 3; i++){
                    if (position == i){
                        ((TransferTab)tabLayout.getTabAt(i).getCustomView()).on = true;
                    }
                    else{
                        ((TransferTab)tabLayout.getTabAt(i).getCustomView()).on = false;
                    }
                    tabLayout.getTabAt(i).getCustomView().invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Replaces each tab's content with a TransferTab built by the adapter. Only index 0 starts
        // with on set, matching the pager's first page, because onPageSelected has not fired yet
        // at this point.
        for (int i = 0; i < 3; i++){
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    /**
     * Supplies the three pages in a fixed order (0 available, 1 selling, 2 sold) and a tab view
     * for each.
     */
    public static class TransferPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read once from the application context when the adapter is built, in the same
         * order as the pages.
         */
        private String tabTitles[] = new String[] { MyApplication.getContext().getString(R.string.AVAILABLE), MyApplication.getContext().getString(R.string.SELLING), MyApplication.getContext().getString(R.string.SOLD) };
        public TransferPagerAdapter(FragmentManager supportFragmentManager, int behavior) {
            super(supportFragmentManager, behavior);
        }
        @Override
        public int getCount() {
            return 3;
        }
        @Override
        public Fragment getItem(int position){
            // Any position above 1 gives the sold page; with getCount at 3, that is only position
            // 2.
            switch (position){
                case 0:
                    return new AvailableFragment();
                case 1:
                    return new SellingFragment();
                default:
                    return new SoldFragment();
            }

        }
        /**
         * Builds a tab view with the application context. i must be 0 to 2, or the title lookup
         * throws ArrayIndexOutOfBoundsException.
         */
        public View getTabView(int i){
            TransferTab tt = new TransferTab(MyApplication.getContext());
            tt.text = tabTitles[i];
            if (i == 0){
                // Only the first tab starts highlighted; the page listener in onCreate moves the
                // flag after that.
                tt.on = true;
            }
            return tt;
        }
    }

    /**
     * Keeps the inflated sold view so onResume can hand it to FirebaseBid.
     */
    public static class SoldFragment extends Fragment{
        TransferListSold sold;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            View rootView = inflater.inflate(R.layout.sold_fragment, container, false);
            // The view comes from the layout, so it is built by the two-argument constructor,
            // which loads fonts, colors, the database and the stored sold list.
            sold = rootView.findViewById(R.id.sold);
            return rootView;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Sold listings are collected from the market into the sold list, which then reloads.
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // While signed out nothing is fetched, so the view keeps the rows its constructor
            // loaded from TinyDB.
            if (user != null){
                FirebaseBid.getExecutedBids(sold);
            }
        }
    }

    /**
     * Keeps the inflated selling view; onResume resets and refills its bid list on each visit.
     */
    public static class SellingFragment extends Fragment{
        TransferListSelling selling;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            View rootView = inflater.inflate(R.layout.selling_fragment, container, false);
            selling = rootView.findViewById(R.id.selling);
            return rootView;
        }

        @Override
        public void onResume() {
            super.onResume();
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // The list is emptied before anything else, so a visit made offline or signed out
            // draws no listings left over from an earlier visit.
            selling.bidList.clear();
            // The online flag decides what onDraw shows. When offline, the view is repainted at
            // once with the connect message. When online and signed in, the list and the view are
            // handed to the fetch.
            if (isOnline()) {
                selling.online = true;
                if (user != null) {
                    FirebaseBid.getListOfActiveBidsForUser(selling.bidList, selling);
                }
            }
            else{
                selling.online = false;
                selling.invalidate();
            }
        }
    }

    /**
     * Keeps the inflated available view and wires the listing panel and its shade from the same
     * layout into it.
     */
    public static class AvailableFragment extends Fragment{
        TransferListAvailable available;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            View rootView = inflater.inflate(R.layout.available_fragment, container, false);
            available = rootView.findViewById(R.id.available);
            // The listing panel and its shade overlay must both be set before any touch arrives,
            // because onTouchEvent reads shade and the list-item button uses listPlayerView.
            available.setListPlayerView((ListPlayerView)rootView.findViewById(R.id.listPlayerView));
            available.shade = (LinearLayout)rootView.findViewById(R.id.shade);
            return rootView;
        }

        @Override
        public void onResume() {
            super.onResume();
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null){
                // When signed in, the view is handed to FirebaseBid. When signed out, the rows
                // loaded by the constructor's setLists stay as they are.
                FirebaseBid.getExpiredBids(available);
            }
        }
    }

    /**
     * Draws a clear-sold button band at the top, then one row per sold card with the price it sold
     * for. list and prices are parallel: index i of both comes from the same TinyDB sold entry,
     * and setLists rebuilds both together.
     */
    public static class TransferListSold extends View{
        Context mcontext;
        Paint paint = new Paint();
        PlayerDatabase pd;
        int width, height;
        List<Player> list = new ArrayList<>();
        List<Integer> prices = new ArrayList<>();
        int rowHeight;
        TinyDB tinyDB;
        int green, red;
        int black;
        int white;
        int pink, white2;
        int white3, white4;
        int gray;
        int blue;
        /**
         * True while a finger is held on the clear band. It tints the inner button pink and makes
         * ACTION_UP clear the sold list.
         */
        boolean clearDown = false;
        /**
         * Index of the highlighted row; the default 0 highlights the first row.
         */
        int playerOn = 0;

        public TransferListSold(Context context){
            super(context);
        }
        /**
         * Layout inflation uses this constructor; the one-argument form above skips every setup
         * step done here.
         */
        public TransferListSold(Context context, AttributeSet attributeSet){
            super(context, attributeSet);
            Player.setResources(this);
            mcontext = context;
            green = ContextCompat.getColor(mcontext, R.color.green);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            black = ContextCompat.getColor(mcontext, R.color.black);
            white = ContextCompat.getColor(mcontext, R.color.white);
            pink = ContextCompat.getColor(mcontext, R.color.popuppink);
            white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
            white3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
            white4 = ContextCompat.getColor(mcontext, R.color.packOffWhite);
            gray = ContextCompat.getColor(mcontext, R.color.gray1);
            blue = ContextCompat.getColor(mcontext, R.color.lightBlue19);
            tinyDB = new TinyDB(mcontext);
            paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            paint.setAntiAlias(true);
            // Opens the bundled player database. Room copies it from the asset when it is first
            // created, drops and rebuilds it when a migration is missing, and allows main-thread
            // access because setLists looks up players synchronously.
            pd = Room.databaseBuilder(mcontext, PlayerDatabase.class, "playerDatabase21").fallbackToDestructiveMigration()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).createFromAsset("databases/playerDatabase21.db")
                    .allowMainThreadQueries().build();
            // Loads the stored sold rows at construction, so they show before any fetch finishes.
            setLists();
        }

        @Override
        protected void onMeasure(int ws, int hs) {
            height = MeasureSpec.getSize(hs);
            width = MeasureSpec.getSize(ws);
            // Each row is a quarter of the width tall, and the clear band above the rows is 11/20
            // of a row. At width 1080 that is 270 per row and a band of 148, so three rows need
            // 148 + 810 = 958 pixels.
            rowHeight = width / 4;
            paint.setStrokeWidth(width / 200);
            // The height grows past the offered height when the rows need more room, but never
            // drops below it, so the centered empty message stays at mid-height.
            setMeasuredDimension(width, Math.max(height, (rowHeight * 11) / 20 + (rowHeight * list.size())));
        }

        private void drawCard(int i, Canvas canvas){
            // Row i starts below the clear band; vo is the row's top edge.
            int vo = rowHeight * 11 / 20 + rowHeight*i;
            int offset = 0;
            // A selected row gets an off-white fill and a blue strip width/80 wide on the left,
            // and all of its content shifts right by the width of that strip.
            if (playerOn == i) {
                paint.setColor(white4);
                canvas.drawRect(0, vo, width, vo + rowHeight, paint);
                offset = width / 80;
                paint.setColor(blue);
                canvas.drawRect(0, vo, width / 80, vo + rowHeight, paint);
            }
            else{
                paint.setColor(white);
                canvas.drawRect(0, vo, width, vo + rowHeight, paint);
            }
            // Green marker shape: a thin strip along the row's top edge, 1/40 of the row tall,
            // that widens on the left into a wedge running down to 111/128 of the row height along
            // the left edge.
            Path path = new Path();
            path.moveTo(0 + offset, vo);
            path.lineTo(width, vo);
            path.lineTo(width, vo + rowHeight / 40);
            path.lineTo(0 + width * 14 / 60 + offset, vo + rowHeight / 40);
            path.lineTo(0 + offset, vo + 111 * rowHeight / 128);
            path.lineTo(0 + offset, vo);
            paint.setColor(green);
            canvas.drawPath(path, paint);
            list.get(i).drawSmallCardTransfer20(mcontext, canvas, true, offset + width / 5, rowHeight, width / 60, vo, true);
            paint.setColor(black);
            paint.setTextSize(width / 19);
            canvas.drawText(list.get(i).cardName, offset + width / 5 + width / 24, vo + rowHeight * 6 / 20, paint);
            paint.setTextSize(width / 24);
            // The label is drawn at width/24; the price that follows starts after the label plus
            // one space, measured at that same text size.
            canvas.drawText(getContext().getString(R.string.sold_for) + " ", offset + width / 5 + width / 24, vo + rowHeight * 11 / 20, paint);
            String priceString = coinString(prices.get(i));
            canvas.drawText(priceString, offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.sold_for) + " "), vo + rowHeight * 11 / 20, paint);
            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            // The coin icon starts one space past the end of the price, because it is measured
            // over the label, two spaces and the price. It is rowHeight*13/84 wide and runs from
            // 7/84 of a row above the row's middle to 6/84 below it. At rowHeight 270 that is 41
            // wide, from vo+113 to vo+154.
            d.setBounds((int)(offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.sold_for) + "  " + priceString)), vo + rowHeight * 10 / 20 - rowHeight * 7 / 84, (int)(offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.sold_for) + "  " + priceString) + rowHeight * 13 / 84), vo + rowHeight * 10 / 20 + rowHeight * 6 / 84);
            d.draw(canvas);
        }

        /**
         * Empties the stored sold list, then rebuilds list and prices from it, which remeasures
         * and repaints the view.
         */
        public void clearSold(){
            tinyDB.clearSoldList();
            setLists();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev){
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            switch (ev.getAction()){
                case MotionEvent.ACTION_CANCEL:
                    if (clearDown){
                        clearDown = false;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Sliding into or out of the band arms or disarms the button, so a release
                    // clears the list only if the finger ends on it.
                    if (y > 0 && y < rowHeight * 11 / 20) {
                        if (!clearDown){
                            clearDown = true;
                            invalidate();
                        }
                    }
                    else{
                        if (clearDown){
                            clearDown = false;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Clearing happens on release. The row loop below then runs against the
                    // reloaded, now empty list.
                    if (clearDown){
                        clearDown = false;
                        clearSold();
                    }
                    // Row bands use strict bounds, so a touch exactly on a boundary selects
                    // nothing. At rowHeight 270, row 0 takes y from 149 to 417.
                    for (int i = 0; i < list.size(); i++){
                        if (y > rowHeight * 11 / 20 + i*rowHeight &&
                                y < rowHeight * 11 / 20 + (i+1)*rowHeight){
                            playerOn = i;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (y > 0 && y < rowHeight * 11 / 20) {
                        clearDown = true;
                        invalidate();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas){
            // With no rows, only a centered no-items message is drawn, its baseline at mid-height;
            // the clear band is drawn only when there are rows.
            if (list.size() == 0){
                paint.setColor(black);
                paint.setTextSize(width / 15);
                canvas.drawText(getContext().getString(R.string.no_items), width / 2 - paint.measureText(getContext().getString(R.string.no_items)) / 2, height/ 2, paint);
            }
            else{
                paint.setColor(white2);
                canvas.drawRect(0, 0, width, rowHeight*11/20, paint);
                if (clearDown){
                    paint.setColor(pink);
                }
                else {
                    paint.setColor(white3);
                }
                // The inner button rectangle sits inset by width/80 on every side of the off-white
                // band and turns pink while pressed.
                canvas.drawRect(width / 80, width / 80, 79 * width / 80, rowHeight * 11 / 20 - width / 80, paint);
                paint.setColor(black);
                paint.setTextSize(width / 22);
                // The clear label is centered on the width, with its baseline at 7/20 of a row,
                // inside the 11/20 band.
                canvas.drawText(getContext().getString(R.string.clear_sold_items), width / 2 - paint.measureText(getContext().getString(R.string.clear_sold_items)) / 2, rowHeight * 7 / 20, paint);
                for (int i = 0; i < list.size(); i++){
                    drawCard(i, canvas);
                }
            }
        }

        /**
         * Rebuilds the parallel player and price lists from TinyDB's sold entries, resolving each
         * id through the Room DAO on the calling thread. Clearing both lists first keeps their
         * indices aligned.
         */
        public void setLists(){
            list.clear();
            prices.clear();
            ArrayList x = tinyDB.getSoldList();
            for (Object o : x){
                // Each entry is cast to TransferItem, so the stored list must hold only that type.
                TransferItem p = (TransferItem)o;
                list.add(new Player(pd.playerDao().findByID(p.id)));
                prices.add(p.price);
            }
            // requestLayout is needed because the height from onMeasure depends on the number of
            // rows.
            requestLayout();
            invalidate();
        }
    }

    /**
     * Draws one row per entry of bidList, resolving each bid's card id to a player at draw time.
     * The online flag chooses between the connect message and the rows.
     */
    public static class TransferListSelling extends View{
        Context mcontext;
        Paint paint = new Paint();
        PlayerDatabase pd;
        int width, height;
        List<FirebaseBid> bidList = new ArrayList<>();
        int rowHeight;
        int green, red;
        int black;
        int white;
        int pink, white2;
        int white3, white4;
        int gray;
        int blue;
        /**
         * Set by the constructor and again on every SellingFragment.onResume; onDraw checks it
         * before looking at bidList.
         */
        boolean online = false;
        int playerOn = 0;
        public TransferListSelling(Context context){
            super(context);
        }
        public TransferListSelling(Context context, AttributeSet attributeSet){
            super(context, attributeSet);
            Player.setResources(this);
            mcontext = context;
            green = ContextCompat.getColor(mcontext, R.color.green);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            black = ContextCompat.getColor(mcontext, R.color.black);
            white = ContextCompat.getColor(mcontext, R.color.white);
            pink = ContextCompat.getColor(mcontext, R.color.popuppink);
            white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
            white3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
            white4 = ContextCompat.getColor(mcontext, R.color.packOffWhite);
            gray = ContextCompat.getColor(mcontext, R.color.gray1);
            blue = ContextCompat.getColor(mcontext, R.color.lightBlue19);
            paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            paint.setAntiAlias(true);
            pd = Room.databaseBuilder(mcontext, PlayerDatabase.class, "playerDatabase21").fallbackToDestructiveMigration()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).createFromAsset("databases/playerDatabase21.db")
                    .allowMainThreadQueries().build();
            // The list is fetched by SellingFragment.onResume, which clears it first.
            online = isOnline();
        }

        @Override
        protected void onMeasure(int ws, int hs) {
            height = MeasureSpec.getSize(hs);
            width = MeasureSpec.getSize(ws);
            rowHeight = width / 4;
            // There is no header band here, so rows start at y 0 and the height is rowHeight per
            // bid, never less than the offered height.
            setMeasuredDimension(width, Math.max(height, (rowHeight *bidList.size())));
        }

        private void drawCard(int i, Canvas canvas){
            int vo = rowHeight*i;
            int offset = 0;
            // A selected row gets the off-white fill and a blue left strip, and the rest of its
            // content shifts right by offset.
            paint.setColor(playerOn == i ? white4 : white);
            canvas.drawRect(0, vo, width, vo + rowHeight, paint);
            if (playerOn == i){
                paint.setColor(blue);
                canvas.drawRect(0, vo, width / 80, vo + rowHeight, paint);
                offset = width / 80;
            }
            paint.setStrokeWidth(width / 200);
            paint.setColor(white3);
            // A thin popup-white line across each row's top edge separates the rows.
            canvas.drawLine(0, vo, width, vo, paint);
            // The player is looked up in the bundled database on every draw, using the bid's card
            // id.
            Player p = new Player(pd.playerDao().findByID(bidList.get(i).card));
            p.drawSmallCard(mcontext, canvas, true, width / 5 + offset, rowHeight, width / 60, vo, true);
            paint.setColor(black);
            paint.setTextSize(width / 19);
            canvas.drawText(p.cardName, width / 5 + offset + width / 24, vo + rowHeight * 6 / 20, paint);
            paint.setTextSize(width / 24);
            canvas.drawText(getContext().getString(R.string.listed_for), width / 5 + offset + width / 24, vo + rowHeight * 11 / 20, paint);
            // The bid price is cast to int before it is grouped with commas.
            String priceString = coinString((int)(bidList.get(i).price));
            canvas.drawText(priceString, width / 5 + offset + width / 24 + paint.measureText(getContext().getString(R.string.listed_for) + " "), vo + rowHeight * 11 / 20, paint);
            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            d.setBounds((int)(width / 5 + offset + width / 24 + paint.measureText(getContext().getString(R.string.listed_for) + "  " + priceString)), vo + rowHeight * 10 / 20 - rowHeight * 7 / 84, (int)(width / 5 + offset + width / 24 + paint.measureText(getContext().getString(R.string.listed_for) + "  " + priceString) + rowHeight * 13 / 84), vo + rowHeight * 10 / 20 + rowHeight * 6 / 84);
            d.draw(canvas);
            // The third line of text is the expiry label followed by FirebaseBid.formatHoursLeft
            // for this bid, still at the width/24 size set for the price.
            String expiresInString = getContext().getString(R.string.expires_in) + " " + FirebaseBid.formatHoursLeft(bidList.get(i));
            canvas.drawText(expiresInString, width / 5 + offset + width / 24, vo + rowHeight * 16 / 20, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev){
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            switch (ev.getAction()){
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    for (int i = 0; i < bidList.size(); i++){
                        if (y > i*rowHeight &&
                                y < (i+1)*rowHeight){
                            playerOn = i;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas){
            // The offline check comes first, so the connect message replaces the rows even when
            // bidList still holds entries.
            if (!online){
                paint.setColor(black);
                paint.setTextSize(width / 15);
                canvas.drawText(getContext().getString(R.string.connect_to_use), width / 2 - paint.measureText(getContext().getString(R.string.connect_to_use)) / 2, height/ 2, paint);
            }
            else if (bidList.size() == 0){
                paint.setColor(black);
                paint.setTextSize(width / 15);
                canvas.drawText(getContext().getString(R.string.no_items), width / 2 - paint.measureText(getContext().getString(R.string.no_items)) / 2, height/ 2, paint);
            }
            else{
                for (int i = 0; i < bidList.size(); i++){
                    drawCard(i, canvas);
                }
            }
        }
    }

    /**
     * Draws the transfer-list rows. The selected row also shows three action buttons in a
     * right-hand column running from 32/50 of the width to the right edge. list and prices are
     * parallel lists rebuilt by setLists from TinyDB's transfer list, and playerOn indexes both.
     */
    public static class TransferListAvailable extends View{
        Context mcontext;
        Paint paint = new Paint();
        PlayerDatabase pd;
        int width, height;
        TinyDB tinyDB;
        List<Player> list = new ArrayList<>();
        List<Integer> prices = new ArrayList<>();
        int rowHeight;
        int green, red;
        int black;
        int white;
        int pink, white2;
        int white3, white4;
        int gray;
        int blue;
        int playerOn = 0;
        /**
         * Pressed state of the selected row's buttons: index 0 is the bottom list-item button, 1
         * the middle store-in-club button and 2 the top quick-sell button.
         */
        boolean[] buttons = new boolean[]{false, false, false};
        /**
         * Set by AvailableFragment from the same layout. While shade is visible, every touch on
         * this view is consumed without action.
         */
        public ListPlayerView listPlayerView;
        public LinearLayout shade;

        public TransferListAvailable(Context context){
            super(context);
        }
        public TransferListAvailable(Context context, AttributeSet attributeSet){
            super(context, attributeSet);
            Player.setResources(this);
            mcontext = context;
            green = ContextCompat.getColor(mcontext, R.color.green);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            black = ContextCompat.getColor(mcontext, R.color.black);
            white = ContextCompat.getColor(mcontext, R.color.white);
            pink = ContextCompat.getColor(mcontext, R.color.popuppink);
            white2 = ContextCompat.getColor(mcontext, R.color.whiteNew);
            white3 = ContextCompat.getColor(mcontext, R.color.popupwhite);
            white4 = ContextCompat.getColor(mcontext, R.color.packOffWhite);
            gray = ContextCompat.getColor(mcontext, R.color.gray1);
            blue = ContextCompat.getColor(mcontext, R.color.lightBlue19);
            tinyDB = new TinyDB(mcontext);
            paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            paint.setAntiAlias(true);
            pd = Room.databaseBuilder(mcontext, PlayerDatabase.class, "playerDatabase21").fallbackToDestructiveMigration()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).createFromAsset("databases/playerDatabase21.db")
                    .allowMainThreadQueries().build();
            // Loads the stored transfer list at construction, so the rows show before any fetch
            // finishes.
            setLists();
        }

        @Override
        protected void onMeasure(int ws, int hs) {
            height = MeasureSpec.getSize(hs);
            width = MeasureSpec.getSize(ws);
            // Each row is 11/40 of the width tall. At width 1080 that is 297, and the button bands
            // split at 24/80 and 48/80 of it, 89 and 178 pixels into the row.
            rowHeight = width * 11 / 40;
            paint.setStrokeWidth(width / 200);
            setMeasuredDimension(width, Math.max(height, rowHeight * list.size()));
        }

        /**
         * Uses per-cardType multipliers like quickSellPrice, with a second tier for other types: a
         * rating above 87 pays 1300 per point. Rating 90 gives 117000, while rating 87 stays at 87
         * × 323 = 28101. A "fut20 gold nif" card of rating 80 needs 80 × 8 × 16 = 10240. The
         * list-item button passes this value to the listing panel as its minimum.
         */
        public static int minSellPrice(Player p){
            if (p.cardType.equals("fut20 gold nif")){
                return p.rating * 8 * 16;
            }
            else if (p.cardType.equals("fut20 gold non-rare nif")){
                return p.rating * 6 * 15;
            }
            else if (p.cardType.equals("fut20 gold prime-icon-moments") || p.cardType.equals("fut20 gold icon")){
                return p.rating * 8500;
            }
            else if (p.cardType.equals("fut20 gold toty")){
                return p.rating * 9000;
            }
            else if (p.cardType.equals("fut20 gold tots") || p.cardType.equals("fut20 gold totssf_2") || p.cardType.equals("fut20 gold summer-heat-2")){
                return p.rating * 5500;
            }
            else{
                if (p.rating > 87){
                    return p.rating * 1300;
                }
                return p.rating * 323;
            }
        }

        private void drawCard(int i, Canvas canvas){
            // There is no header band, so row i starts at rowHeight × i.
            int vo = rowHeight*i;
            paint.setColor(white3);
            paint.setStrokeWidth(width / 200);
            canvas.drawLine(0, vo, width, vo, paint);
            int offset = 0;
            // The selected row gets the highlight, the blue strip and the action buttons; other
            // rows get only the card, the name and the stats.
            if (playerOn == i) {
                offset = width / 80;
                paint.setColor(white4);
                canvas.drawRect(0, vo, width, vo + rowHeight, paint);
                paint.setColor(blue);
                canvas.drawRect(0, vo, offset, vo + rowHeight, paint);
                // A nonzero stored price gives the row the red marker shape, the transfer-style
                // card and an expired-at price line. A price of 0 draws the plain small card
                // instead.
                if (prices.get(i) != 0){
                    Path path = new Path();
                    path.moveTo(0 + offset, vo);
                    path.lineTo(width, vo);
                    path.lineTo(width, vo + rowHeight / 40);
                    path.lineTo(0 + width * 14 / 60 + offset, vo + rowHeight / 40);
                    path.lineTo(0 + offset, vo + 111 * rowHeight / 128);
                    path.lineTo(0 + offset, vo);
                    paint.setColor(red);
                    canvas.drawPath(path, paint);
                    list.get(i).drawSmallCardTransfer20(mcontext, canvas, true, offset + width / 5, rowHeight, width / 60, vo, false);
                    paint.setTextSize(width / 24);
                    canvas.drawText(getContext().getString(R.string.expired_at), offset + width / 5 + width / 24, vo + rowHeight * 18 / 20, paint);
                    String priceString = coinString(prices.get(i));
                    canvas.drawText(priceString, offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.expired_at) + " "), vo + rowHeight * 18 / 20, paint);
                    Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
                    // The coin sits one space past the price, around 17/20 of the row, placed the
                    // same way as the sold view's coin.
                    d.setBounds((int)(offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.expired_at) + "  " + priceString)), vo + rowHeight * 17 / 20 - rowHeight * 7 / 84, (int)(offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.expired_at) + "  " + priceString) + rowHeight * 13 / 84), vo + rowHeight * 17 / 20 + rowHeight * 6 / 84);
                    d.draw(canvas);
                }
                else{
                    list.get(i).drawSmallCard(mcontext, canvas, true, offset + width / 5, rowHeight, width / 60, vo, true);
                }
                int top = 4 * width / 15;
                int lp = width / 24;
                int lbp = width / 5;
                int sp = width / 24;
                int bp = width / 48;
                paint.setStrokeWidth(width / 600);
                // Button rectangles fill the right column and turn pink while pressed; the text on
                // a pressed button is drawn in white.
                paint.setColor(buttons[0] ? pink : white);
                canvas.drawRect(32*width/50, vo + 48 * rowHeight / 80, width, vo + rowHeight, paint);
                paint.setColor(buttons[1] ? pink : white);
                canvas.drawRect(32*width/50, vo + 24 * rowHeight / 80, width, vo + 48 * rowHeight / 80, paint);
                paint.setColor(buttons[2] ? pink : white);
                canvas.drawRect(32*width/50, vo, width, vo + 24 * rowHeight / 80, paint);
                // Gray outlines: a right edge just inside the view, the column's left edge, and
                // horizontal lines at the top, at both splits and at the bottom.
                paint.setColor(gray);
                canvas.drawLine(599 * width / 600, vo + rowHeight, 599 * width / 600, vo, paint);
                canvas.drawLine(32*width/50, vo + rowHeight, 32*width/50, vo, paint);
                canvas.drawLine(32*width/50, vo + 24 * rowHeight / 80, width, vo + 24 * rowHeight / 80, paint);
                canvas.drawLine(32*width/50, vo + 48 * rowHeight / 80, width, vo + 48 * rowHeight / 80, paint);
                canvas.drawLine(32*width/50, vo, width, vo, paint);
                canvas.drawLine(32*width/50, vo + rowHeight, width, vo + rowHeight, paint);
                paint.setTextSize(width / 21);
                paint.setColor(buttons[0] ? white : black);
                // Button labels are centered on 41/50 of the width, the midpoint of the column
                // that runs from 32/50 to the full width.
                canvas.drawText(getContext().getString(R.string.list_item), 41*width/50 - paint.measureText(getContext().getString(R.string.list_item))/2, vo + rowHeight * 69 / 80, paint);
                paint.setColor(buttons[1] ? white : black);
                canvas.drawText(getContext().getString(R.string.storeinclub), 41*width/50 - paint.measureText(getContext().getString(R.string.storeinclub))/2, vo + rowHeight * 41 / 80, paint);
                paint.setColor(buttons[2] ? white : black);
                // The quick-sell label reads as one group: label, price, coin, then ")". Its parts
                // are measured first, with the price at the smaller width/25 size, so the whole
                // group can be centered on 41/50 of the width.
                int sellWidth = (int)paint.measureText(getContext().getString(R.string.quicksell));
                int closeWidth = (int)paint.measureText(")");
                int startCoinSize = width/25;
                paint.setTextSize(width / 25);
                int coinNumWidth = (int)paint.measureText(coinString(quickSellPrice(list.get(i))));
                paint.setTextSize(width / 21);
                canvas.drawText(getContext().getString(R.string.quicksell), 41*width/50 - sellWidth / 2 - coinNumWidth / 2 - startCoinSize / 2- closeWidth / 2, vo + rowHeight * 17 / 80, paint);
                canvas.drawText(")", 41*width/50 + sellWidth / 2 + coinNumWidth / 2 + startCoinSize / 2 - closeWidth / 2, vo + rowHeight * 17 / 80, paint);
                Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
                // The coin icon is a square 3/4 of startCoinSize on each side, centered vertically
                // at 12/80 of the row. At width 1080, startCoinSize is 43, so the square is 32
                // pixels on each side.
                d.setBounds(41*width/50 + sellWidth / 2 + coinNumWidth / 2 - 3*startCoinSize/8 - closeWidth / 2, vo + rowHeight * 12 / 80 - 3*startCoinSize/8, 41*width/50 + sellWidth / 2 + coinNumWidth / 2 + 3*startCoinSize/8 - closeWidth / 2, vo + rowHeight * 12 / 80 + 3*startCoinSize/8);
                d.draw(canvas);
                paint.setTextSize(width / 25);
                // The price is drawn last at width/25, after the width/21 size has been used to
                // measure and draw the other parts.
                canvas.drawText(coinString(quickSellPrice(list.get(i))), 41*width/50 + sellWidth / 2 - coinNumWidth / 2 - startCoinSize / 2 - closeWidth / 2, vo + rowHeight * 33 / 160, paint);
            }
            else{
                // Unselected rows keep offset 0, so the same marker and card drawing starts at the
                // left edge.
                paint.setColor(white);
                canvas.drawRect(0, vo, width, vo + rowHeight, paint);
                if (prices.get(i) != 0){
                    Path path = new Path();
                    path.moveTo(0 + offset, vo);
                    path.lineTo(width, vo);
                    path.lineTo(width, vo + rowHeight / 40);
                    path.lineTo(0 + width * 14 / 60 + offset, vo + rowHeight / 40);
                    path.lineTo(0 + offset, vo + 111 * rowHeight / 128);
                    path.lineTo(0 + offset, vo);
                    paint.setColor(red);
                    canvas.drawPath(path, paint);
                    list.get(i).drawSmallCardTransfer20(mcontext, canvas, true, offset + width / 5, rowHeight, width / 60, vo, false);
                    paint.setTextSize(width / 24);
                    canvas.drawText(getContext().getString(R.string.expired_at), offset + width / 5 + width / 24, vo + rowHeight * 18 / 20, paint);
                    String priceString = coinString(prices.get(i));
                    canvas.drawText(priceString, offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.expired_at) + " "), vo + rowHeight * 18 / 20, paint);
                    Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
                    d.setBounds((int)(offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.expired_at) + "  " + priceString)), vo + rowHeight * 17 / 20 - rowHeight * 7 / 84, (int)(offset + width / 5 + width / 24 + paint.measureText(getContext().getString(R.string.expired_at) + "  " + priceString) + rowHeight * 13 / 84), vo + rowHeight * 17 / 20 + rowHeight * 6 / 84);
                    d.draw(canvas);
                }
                else{
                    list.get(i).drawSmallCard(mcontext, canvas, true, offset + width / 5, rowHeight, width / 60, vo, true);
                }
            }
            paint.setColor(black);
            paint.setTextSize(width / 19);
            // The name and the six stats are drawn for every row, after offset has been fixed by
            // the branch above.
            canvas.drawText(list.get(i).cardName, offset + width / 5 + width / 24, vo + rowHeight *  6 / 20, paint);
            paint.setTextSize(width / 21);
            // Six stat columns, each width/18 wide, begin at offset + width/5 + width/30. Each
            // value and label is centered on its column's middle, width/36 in, by subtracting half
            // of its measured width.
            canvas.drawText(String.valueOf(list.get(i).rating1), offset + width / 5 + width / 30 + width / 36 - paint.measureText(String.valueOf(list.get(i).rating1)) / 2, vo + rowHeight * 14 / 20, paint);
            canvas.drawText(String.valueOf(list.get(i).rating2), offset + width / 5 + width / 30 + width / 18 + width / 36 - paint.measureText(String.valueOf(list.get(i).rating2)) / 2, vo + rowHeight * 14 / 20, paint);
            canvas.drawText(String.valueOf(list.get(i).rating3), offset + width / 5 + width / 30 + width * 2 / 18 + width / 36 - paint.measureText(String.valueOf(list.get(i).rating3)) / 2, vo + rowHeight * 14 / 20, paint);
            canvas.drawText(String.valueOf(list.get(i).rating4), offset + width / 5 + width / 30 + width * 3 / 18 + width / 36 - paint.measureText(String.valueOf(list.get(i).rating4)) / 2, vo + rowHeight * 14 / 20, paint);
            canvas.drawText(String.valueOf(list.get(i).rating5), offset + width / 5 + width / 30 + width * 4 / 18 + width / 36 - paint.measureText(String.valueOf(list.get(i).rating5)) / 2, vo + rowHeight * 14 / 20, paint);
            canvas.drawText(String.valueOf(list.get(i).rating6), offset + width / 5 + width / 30 + width * 5 / 18 + width / 36 - paint.measureText(String.valueOf(list.get(i).rating6)) / 2, vo + rowHeight  * 14 / 20, paint);
            paint.setTextSize(width / 32);
            // Goalkeepers get their own six labels over the same rating1 to rating6 values; every
            // other position uses the outfield labels.
            if (list.get(i).position.equals("GK")){
                canvas.drawText("DIV", offset + width / 5 + width / 30 + width / 36 - paint.measureText("DIV") / 2, vo + rowHeight * 10 / 20, paint);
                canvas.drawText("HAN", offset + width / 5 + width / 30 + width / 18 + width / 36 - paint.measureText("HAN") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("KIC", offset + width / 5 + width / 30 + width * 2 / 18 + width / 36 - paint.measureText("KIC") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("REF", offset + width / 5 + width / 30 + width * 3 / 18 + width / 36 - paint.measureText("REF") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("SPD", offset + width / 5 + width / 30 + width * 4 / 18 + width / 36 - paint.measureText("SPD") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("POS", offset + width / 5 + width / 30 + width * 5 / 18 + width / 36 - paint.measureText("POS") / 2, vo + rowHeight * 10 / 20, paint);
            }
            else{
                canvas.drawText("PAC", offset + width / 5 + width / 30 + width / 36 - paint.measureText("PAC") / 2, vo + rowHeight * 10 / 20, paint);
                canvas.drawText("SHO", offset + width / 5 + width / 30 + width / 18 + width / 36 - paint.measureText("SHO") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("PAS", offset + width / 5 + width / 30 + width * 2 / 18 + width / 36 - paint.measureText("PAS") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("DRI", offset + width / 5 + width / 30 + width * 3 / 18 + width / 36 - paint.measureText("DRI") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("DEF", offset + width / 5 + width / 30 + width * 4 / 18 + width / 36 - paint.measureText("DEF") / 2, vo + rowHeight  * 10 / 20, paint);
                canvas.drawText("PHY", offset + width / 5 + width / 30 + width * 5 / 18 + width / 36 - paint.measureText("PHY") / 2, vo + rowHeight * 10 / 20, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev){
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            if (shade.getVisibility() == VISIBLE){
                return true;
            }
            if (list.size() == 0){
                return true;
            }
            switch (ev.getAction()){
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture releases any pressed button without acting on it.
                    if (buttons[0]) {
                        buttons[0] = false;
                        invalidate();
                    }
                    if (buttons[1]) {
                        buttons[1] = false;
                        invalidate();
                    }
                    if (buttons[2]) {
                        buttons[2] = false;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Hit tests cover only the selected row's button column and are checked
                    // bottom, middle, then top; the first match marks that button pressed.
                    if (x > 32*width/50 && x < width && y > playerOn*rowHeight + 48 * rowHeight / 80 &&
                            y < playerOn*rowHeight + rowHeight){
                        if (!buttons[0]){
                            buttons[0] = true;
                            invalidate();
                        }
                        break;
                    }
                    if (x > 32*width/50 && x < width && y > playerOn*rowHeight + 24 * rowHeight / 80 &&
                            y < playerOn*rowHeight + 48 * rowHeight / 80){
                        if (!buttons[1]){
                            buttons[1] = true;
                            invalidate();
                        }
                        break;
                    }
                    if (x > 32*width/50 && x < width && y > playerOn*rowHeight &&
                            y < playerOn*rowHeight + 24 * rowHeight / 80){
                        if (!buttons[2]){
                            buttons[2] = true;
                            invalidate();
                        }
                        break;
                    }
                    // When the finger is outside all three buttons, every pressed one is released,
                    // so lifting the finger does nothing.
                    if (buttons[0]){
                        buttons[0] = false;
                        invalidate();
                    }
                    if (buttons[1]) {
                        buttons[1] = false;
                        invalidate();
                    }
                    if (buttons[2]){
                        buttons[2] = false;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release acts on the first pressed button in the order list, store, quick
                    // sell. With none pressed, it selects the row under y.
                    if (buttons[0]){
                        buttons[0] = false;
                        invalidate();
                        // List item loads the selected player and its minimum sell price into the
                        // listing panel and shows the shade, which blocks this view's touches
                        // while it is visible.
                        listPlayerView.setPlayer(list.get(playerOn));
                        listPlayerView.setMinimumPrice(minSellPrice(list.get(playerOn)));
                        shade.setVisibility(View.VISIBLE);
                        listPlayerView.invalidate();
                    }
                    else if (buttons[1]){
                        buttons[1] = false;
                        // putPlayer reads list.get(playerOn) before setLists reloads, so it still
                        // gets the player just removed from storage. The stored transfer-list size
                        // drops by one.
                        tinyDB.removeFromTransferList(playerOn);
                        tinyDB.putPlayer(list.get(playerOn).id);
                        tinyDB.changeTransferListSize(-1);
                        setLists();
                        // If the removed row was the last one, the selection moves up by one. For
                        // example, with 3 rows and row 2 removed, the list size becomes 2 and
                        // playerOn becomes 1.
                        if (playerOn == list.size()){
                            playerOn--;
                        }
                        requestLayout();
                        invalidate();
                    }
                    else if (buttons[2]){
                        buttons[2] = false;
                        // Coins are credited from the player's quick-sell price before the entry
                        // is removed, while list still holds that player.
                        tinyDB.addCoins(quickSellPrice(list.get(playerOn)));
                        tinyDB.removeFromTransferList(playerOn);
                        tinyDB.changeTransferListSize(-1);
                        setLists();
                        if (playerOn == list.size()){
                            playerOn--;
                        }
                        requestLayout();
                        invalidate();
                    }
                    else{
                        // Selects the first row whose band strictly contains y; the button column
                        // then moves to that row.
                        for (int i = 0; i < list.size(); i++){
                            if (y > i*rowHeight &&
                                    y < (i+1)*rowHeight){
                                playerOn = i;
                                invalidate();
                                break;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // A press can start only on the selected row's buttons. A press anywhere else
                    // leaves every button clear, so the release selects a row instead.
                    if (x > 32*width/50 && x < width && y > playerOn*rowHeight + 48 * rowHeight / 80 &&
                            y < playerOn*rowHeight + rowHeight){
                        buttons[0] = true;
                        invalidate();
                        break;
                    }
                    if (x > 32*width/50 && x < width && y > playerOn*rowHeight + 24 * rowHeight / 80 &&
                            y < playerOn*rowHeight + 48 * rowHeight / 80){
                        buttons[1] = true;
                        invalidate();
                        break;
                    }
                    if (x > 32*width/50 && x < width && y > playerOn*rowHeight &&
                            y < playerOn*rowHeight + 24 * rowHeight / 80){
                        buttons[2] = true;
                        invalidate();
                        break;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Stores the listing panel and gives it the action to run with its chosen price. The
         * selected player is read when the action runs, not when it is registered, so it follows
         * playerOn at that time.
         */
        public void setListPlayerView(ListPlayerView lpv){
            listPlayerView = lpv;
            listPlayerView.setSearchRunnable(() -> {
                Player p = list.get(playerOn);
                int price = listPlayerView.getPrice();
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Both a signed-in user and a connection are required; if either is missing, the
                // connect message is shown and the transfer list stays unchanged.
                if (user != null){
                    if (isOnline()) {
                        // The bid carries the user's email, the card id, the chosen price and the
                        // card's club, league, nation and position. After the upload, the entry
                        // leaves the stored transfer list and the selling count goes up by one.
                        FirebaseBid fb = new FirebaseBid(user.getEmail(), p.id, price, p.club, p.league, p.nation, p.position);
                        fb.uploadNewBid();
                        tinyDB.removeFromTransferList(playerOn);
                        tinyDB.changeNumberSelling(1);
                        setLists();
                        if (playerOn == list.size()) {
                            playerOn--;
                        }
                        requestLayout();
                        invalidate();
                    }
                    else{
                        Toast.makeText(mcontext, getContext().getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(mcontext, getContext().getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas){
            if (list.size() == 0){
                paint.setColor(black);
                paint.setTextSize(width / 15);
                canvas.drawText(getContext().getString(R.string.no_items), width / 2 - paint.measureText(getContext().getString(R.string.no_items)) / 2, height/ 2, paint);
            }
            else{
                for (int i = 0; i < list.size(); i++){
                    drawCard(i, canvas);
                }
            }
        }

        /**
         * Rebuilds the parallel player and price lists from TinyDB's transfer list in the same way
         * as the sold view, then remeasures and repaints, since the height depends on the row
         * count.
         */
        public void setLists(){
            list.clear();
            prices.clear();
            ArrayList x = tinyDB.getTransferList();
            for (Object o : x){
                TransferItem p = (TransferItem)o;
                list.add(new Player(pd.playerDao().findByID(p.id)));
                prices.add(p.price);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Draws the screen title and a back arrow. Releasing on the arrow frees the shared Player
     * resources and closes the hosting activity.
     */
    public static class TransferListHeader extends View{
        Context mcontext;
        Paint paint;
        int width, height;
        int white;
        int black;

        public TransferListHeader(Context context){
            super(context);
            paint = new Paint();
        }

        /**
         * This constructor stores the context, typeface and colors that drawing and touch handling
         * use.
         */
        public TransferListHeader(Context context, AttributeSet attributeSet){
            super(context, attributeSet);
            paint = new Paint();
            mcontext = context;
            paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
            paint.setAntiAlias(true);
            white = ContextCompat.getColor(mcontext, R.color.white);
            black = ContextCompat.getColor(mcontext, R.color.black);
        }

        @Override
        protected void onDraw(Canvas canvas){
            paint.setColor(white);
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(black);
            paint.setTextSize(height * 8 / 20);
            // The title text is 8/20 of the height, centered on the width, with its baseline at
            // 2/3 of the height.
            canvas.drawText(getContext().getString(R.string.transfer_list), width * 10 / 20 - paint.measureText(getContext().getString(R.string.transfer_list)) / 2, height * 2 / 3, paint);
            paint.setColor(black);
            // The arrow is two filled triangles built from the same three points: a black one
            // first, then a white copy shifted right by height/8, which leaves a black chevron
            // visible.
            Path p = new Path();
            p.moveTo(height * 57 / 100, height / 5);
            p.lineTo(height * 22 / 100, height / 2);
            p.lineTo(height * 57 / 100, height * 4 / 5);
            canvas.drawPath(p, paint);
            p.reset();
            p.moveTo(height * 57 / 100 + height / 8, height / 5);
            p.lineTo(height * 22 / 100 + height / 8, height / 2);
            p.lineTo(height * 57 / 100 + height / 8, height * 4 / 5);
            paint.setColor(white);
            canvas.drawPath(p, paint);
        }

        @Override
        protected void onMeasure(int ws, int hs) {
            // super.onMeasure sets the measured size; width and height are only copied for drawing
            // and hit testing.
            super.onMeasure(ws, hs);
            width = MeasureSpec.getSize(ws);
            height = MeasureSpec.getSize(hs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev){
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            switch (ev.getAction()){
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // The hit area is the box around both arrow shapes: x from 22/100 of the
                    // height to 57/100 plus 1/8 of it, and y from 1/5 to 4/5. At height 150 that
                    // is x 33 to 103 and y 30 to 120.
                    if (x >= 22 * height / 100 && x <= 57 * height / 100 + height / 8 &&
                            y >= height / 5 && y <= 4 * height / 5){
                        // mcontext is cast to Activity, so this view must be inflated with an
                        // activity context.
                        Player.removeAllResources();
                        ((Activity)mcontext).finish();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * A card id and price pair as stored in the sold and transfer lists. A price of 0 in the
     * transfer list draws the row without a price line.
     */
    public static class TransferItem{
        int id, price;
        public TransferItem(int id, int price){
            this.id = id;
            this.price = price;
        }
    }
}
