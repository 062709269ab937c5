/*
 * Shows the market listings that match the search criteria passed in the launching Intent, pages
 * through them seven at a time, and lets the user buy the selected listing with coins or points.
 * onCreate reads the criteria, links the three custom views to each other by setting their fields
 * directly, and then starts the listing query, passing it the results view. That view's addResult
 * adds each listing and setNoResults marks an empty search. The card strip sits in a
 * HorizontalScrollView that only moves when code scrolls it, and the selected card fills the
 * detail panel. The panel's Buy buttons open the confirmation overlay, which checks balance,
 * sign-in and connectivity before it calls FirebaseBid.executeBuyTransaction.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import developers.nicotom.nt21.R;

/**
 * Holds the search criteria and the view references shared by the arrow listeners; the views keep
 * their own copies of what they need.
 */
public class MarketResultsActivity extends AppCompatActivity {

    /**
     * Search criteria read from the Intent; each int filter is -1 when the extra is absent, and
     * Compare Price also sends -1 for league, club and nation.
     */
    int id;
    int league;
    int club;
    int nation;
    String position;
    int price;
    ImageView left;
    ImageView right;
    HorizontalScrollView scroll;
    MarketResultsView resultsView;
    MarketResultsView2 resultsView2;
    ConfirmPurchaseView confirmView;
    PackCoinHeader header;
    String[] items;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_results);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        league = intent.getIntExtra("league", -1);
        club = intent.getIntExtra("club", -1);
        nation = intent.getIntExtra("nation", -1);
        position = intent.getStringExtra("position");
        // A missing position becomes an empty string, so the query and the view always receive a
        // non-null value.
        if (position == null) position = "";
        price = intent.getIntExtra("price", 0);
        left = findViewById(R.id.triangleLeft);
        // Both arrow drawables are tinted purple with MULTIPLY, which darkens the image's own
        // colours rather than replacing them.
        left.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat
                .getColor(this, R.color.purple21), PorterDuff.Mode.MULTIPLY));
        right = findViewById(R.id.triangleRight);
        right.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat
                .getColor(this, R.color.purple21), PorterDuff.Mode.MULTIPLY));
        // Both arrows start hidden; addResult shows the right one once the results need more than
        // one page.
        left.setVisibility(View.INVISIBLE);
        right.setVisibility(View.INVISIBLE);
        scroll = findViewById(R.id.scroll);
        resultsView = findViewById(R.id.marketResultsView);
        resultsView2 = findViewById(R.id.marketResultsView2);
        confirmView = findViewById(R.id.confirmView);
        // The views reach each other only through these fields, so they are all set before the
        // query starts and before any touch can arrive.
        confirmView.scroll = scroll;
        confirmView.arrow1 = left;
        confirmView.arrow2 = right;
        // The chained assignment stores the coin header both in the activity field and in the
        // overlay.
        confirmView.header = header = findViewById(R.id.coinHeader);
        confirmView.resultsView = resultsView;
        resultsView2.confirmView = confirmView;
        resultsView.view2 = resultsView2;
        resultsView.leftImg = left;
        resultsView.rightImg = right;
        // The results view keeps its own copy of the criteria, separate from the activity fields.
        resultsView.id = id;
        resultsView.league = league;
        resultsView.club = club;
        resultsView.nation = nation;
        resultsView.position = position;
        resultsView.price = price;
        FirebaseBid.getListOfBidsForCard(id, league, club, nation, position, resultsView, price); // load the listings matching the search criteria

        // Goes back one page and scrolls by whole screen widths: with mwidth 1080 and page 2
        // dropping to 1, the strip scrolls to x = 1080.
        left.setOnClickListener(v -> {
            if (resultsView.page > 0) {
                resultsView.page--;
                scroll.smoothScrollTo(resultsView.mwidth * resultsView.page, 0);
            }
            // The left arrow is hidden only on page 0; the right arrow comes back whenever a later
            // page still holds listings.
            if (resultsView.page < 1) {
                left.setVisibility(View.INVISIBLE);
            }
            // With 7 per page and 10 results on page 0, (0+1)*7 = 7 < 10, so the right arrow
            // shows.
            if ((resultsView.page + 1) * resultsView.resultsperpage < resultsView.results.size()) {
                right.setVisibility(View.VISIBLE);
            }
            // Changing page always selects the first listing on the new page and refreshes the
            // detail panel to match.
            resultsView.playerOn = resultsView.page * resultsView.resultsperpage;
            resultsView.setView2();
            resultsView.invalidate();
        });
        // Goes forward only if the next page has a listing: with 10 results on page 0, 7 < 10
        // moves to page 1, and then 2*7 = 14 >= 10 hides the right arrow.
        right.setOnClickListener(v -> {
            if ((resultsView.page + 1) * resultsView.resultsperpage < resultsView.results.size()) {
                resultsView.page++;
                scroll.smoothScrollTo(resultsView.mwidth * resultsView.page, 0);
            }
            if ((resultsView.page + 1) * resultsView.resultsperpage >= resultsView.results.size()) {
                right.setVisibility(View.INVISIBLE);
            }
            if (resultsView.page > 0) {
                left.setVisibility(View.VISIBLE);
            }
            resultsView.playerOn = resultsView.page * resultsView.resultsperpage;
            resultsView.setView2();
            resultsView.invalidate();
        });
        // Every touch on the scroll view is consumed, so the user cannot drag the strip; only the
        // arrows and the purchase reset move it.
        scroll.setOnTouchListener((v, event) -> true);
    }
    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Pairs with the Player.setResources calls made in the view constructors.
        Player.removeAllResources();
    }

    // Static Methods
    static String coinString(String n) {
        if (n.length() < 4) return n;
        return coinString(n.substring(0, n.length() - 3)) + "," + n.substring(n.length() - 3);
    }
    /**
     * Int form of the formatter, used for listing prices after a cast from the bid's price.
     */
    static String coinString(int n) {
        return coinString(String.valueOf(n));
    }
    /**
     * Uses the application context, so it works from static code with no activity; it returns
     * false when no network is active.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
            return true;
        return false;
    }

    // Classes
    public static class MarketResultsView extends BasicView {
        /**
         * results and resultPlayers are parallel lists: addResult appends to both together, so
         * index i in one matches index i in the other.
         */
        ArrayList<FirebaseBid> results = new ArrayList<>();
        ArrayList<Player> resultPlayers = new ArrayList<>();
        /**
         * page is zero-based; playerOn indexes the whole results list, not a position within the
         * current page.
         */
        int page = 0;
        int playerOn = 0;
        MarketResultsView2 view2;
        int cardWidth;
        int padding;
        TinyDB tinyDB;
        PlayerDatabase pd;
        int id;
        int league;
        int club;
        int nation;
        String position;
        int price;
        /**
         * Sets both the card size in onMeasure and the paging step used by the arrows.
         */
        int resultsperpage = 7;
        boolean noResults = false;
        /**
         * When true, onTouchEvent consumes every touch without changing the selection.
         */
        boolean off = false;
        ImageView leftImg;
        ImageView rightImg;
        private FirebaseAnalytics mFirebaseAnalytics;

        /**
         * Only the AttributeSet constructor, which layout inflation uses, creates tinyDB, the
         * player database and the analytics instance.
         */
        public MarketResultsView (Context context) {
            super(context);
        }
        public MarketResultsView (Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
            pd = MyApplication.get21PlayersDb();
            // Registers this view with Player before any card is drawn.
            Player.setResources(this);
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        /**
         * Copies the selected listing into the detail panel; the bounds check means that with no
         * listings, or an out-of-range selection, the panel keeps its old contents.
         */
        void setView2 () {
            if (playerOn < results.size() && playerOn > -1) {
                view2.string1 = coinString((int)results.get(playerOn).price);
                view2.string2 = FirebaseBid.formatHoursLeft(results.get(playerOn));
                // The page label is one-based, so internal page 0 shows as "PAGE 1".
                view2.string3 = "PAGE " + (page + 1);
                view2.bid = results.get(playerOn);
                view2.invalidate();
            }
        }
        /**
         * Logs an analytics event, hides both arrows and sets the flag that makes onDraw print "NO
         * RESULTS".
         */
        void setNoResults () {
            // firebase analytics no results
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("search_noResults", bundle);

            rightImg.setVisibility(View.INVISIBLE);
            leftImg.setVisibility(View.INVISIBLE);
            noResults = true;
            // The panel drops the last listing shown, so Buy has nothing to open.
            view2.bid = null;
            view2.string1 = "";
            view2.string2 = "";
            view2.invalidate();
            invalidate();
        }
        /**
         * Looks up the listing's card in the local player database and builds the Player first, so
         * if that throws, neither list is appended and the listing is silently skipped.
         */
        void addResult (FirebaseBid bid) {
            try {
                Player player = new Player(pd.playerDao().findByID(bid.card));
                results.add(bid);
                resultPlayers.add(player);
                // The measured width depends on how many results there are, so each new listing
                // asks for a new layout pass.
                requestLayout();
                setView2();
                // Shows the right arrow as soon as the current page cannot hold every listing
                // received so far.
                if ((page + 1) * resultsperpage < results.size()) {
                    rightImg.setVisibility(View.VISIBLE);
                }
            }
            catch(Exception e) {}
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The card stride, cardWidth - padding, is about cardWidth * 6/7, which equals mwidth
            // / 7, so seven cards fill one page. With mwidth 1080, cardWidth = 1080*7/42 = 180,
            // padding = 25, and the stride is 155.
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            cardWidth = mwidth * 7 / (resultsperpage * 6);
            padding = cardWidth / 7;
            // Rounds the page count up and keeps at least one page: 10 results give 10/7 = 1, then
            // 2; 0 results give 1.
            int pageNum = results.size() / resultsperpage;
            if (pageNum * resultsperpage < results.size()) pageNum++;
            if (pageNum == 0) pageNum = 1;
            setMeasuredDimension(mwidth * pageNum, mheight);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            // The text is centred on the first screen width, which is the only page when there are
            // no results.
            if (noResults) {
                paint.setColor(white);
                paint.setTextSize(mheight / 8);
                canvas.drawText("NO RESULTS", (float) (mwidth  / 2 - paint.measureText("NO RESULTS") / 2), mheight / 2, paint);
            }
            // Only cards from one page before to one page after the current page are drawn: on
            // page 1 that is indices 0 to 14. Card i starts at stride * i - padding / 2, so
            // neighbouring cards overlap.
            for (int i = 0; i < results.size(); i++) {
                if (i >= (page - 1) * resultsperpage && i <= (page + 1) * resultsperpage) {
                    Player player = resultPlayers.get(i);
                    player.drawBigCard(mcontext, canvas, true, cardWidth, mheight, (cardWidth - padding) * i - padding / 2, 0);
                    // The selector is drawn over the selected card at the same position and size.
                    if (playerOn == i) {
                        Player.drawBigSelector(canvas, cardWidth, mheight, (cardWidth - padding) * i - padding / 2, 0);
                    }
                }
            }
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (off) return true;
            // x is in this view's coordinates, which span every page; card i is hit between stride
            // * i - padding / 2 and stride * (i + 1) - padding / 2, so with a stride of 155 and
            // padding 25, x = 200 selects card 1.
            int x = (int)event.getX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < results.size(); i++) {
                    if (x > (cardWidth - padding) * i - padding / 2 && x < (cardWidth - padding) * (i + 1) - padding / 2) {
                        playerOn = i;
                        setView2();
                        invalidate();
                        break;
                    }
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < results.size(); i++) {
                    if (x > (cardWidth - padding) * i - padding / 2 && x < (cardWidth - padding) * (i + 1) - padding / 2) {
                        if (playerOn != i) {
                            playerOn = i;
                            setView2();
                            invalidate();
                        }
                        break;
                    }
                }
            }
            else {
                return super.onTouchEvent(event);
            }
            return false;
        }
    }
    /**
     * Detail panel for the selected listing: the left two thirds show its price, time left and
     * page, and the right third holds three stacked buttons: Buy with coins, Buy with points and
     * Compare Price.
     */
    public static class MarketResultsView2 extends BasicView {
        String string1 = "";
        String string2 = "";
        String string3 = "PAGE 1";
        /**
         * Null until setView2 runs, and null again after setNoResults; every button action does
         * nothing while it is null.
         */
        FirebaseBid bid = null;
        /**
         * Pressed state of the coin Buy, points Buy and Compare Price buttons, in that order, set
         * on touch down and cleared on touch up.
         */
        boolean[] downs = { false, false, false };
        boolean off = false;
        /**
         * The Handler belongs to the thread that builds the view, so the button actions run on it
         * after the current touch event returns.
         */
        Handler handler = new Handler();
        Drawable coin;
        Drawable point;
        Runnable comparePrice;
        Runnable buyCoins;
        Runnable buyPoints;
        ConfirmPurchaseView confirmView;

        public MarketResultsView2 (Context context) {
            super(context);
        }
        public MarketResultsView2 (Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            point = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);

            // Restarts this activity filtered only by the selected card, with the other criteria
            // at their defaults, and finishes the current one so Back does not return to the old
            // results.
            comparePrice = () -> {
                if (bid != null) {
                    Intent intent = new Intent(mcontext, MarketResultsActivity.class);
                    intent.putExtra("id", bid.card);
                    intent.putExtra("league", -1);
                    intent.putExtra("club", -1);
                    intent.putExtra("nation", -1);
                    intent.putExtra("position", "");
                    intent.putExtra("price", 0);
                    mcontext.startActivity(intent);
                    ((Activity)mcontext).finish();
                }
            };
            // Both Buy actions only set the payment mode and show the overlay; the overlay reads
            // the selected listing from the results view itself.
            buyCoins = () -> {
                if (bid != null) {
                    confirmView.coins = true;
                    confirmView.setVisibility(View.VISIBLE);
                }
            };
            buyPoints = () -> {
                if (bid != null) {
                    confirmView.coins = false;
                    confirmView.setVisibility(View.VISIBLE);
                }
            };
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white2);
            canvas.drawRect(0, 0, mwidth * 2 / 3, mheight / 5, paint); // top info box
            canvas.drawRect(0, mheight * 2 / 5, mwidth * 2 / 3, mheight * 3 / 5, paint); // middle info box

            // text
            paint.setTextSize(mheight / 9);
            paint.setColor(gray0);
            canvas.drawText(mcontext.getString(R.string.buynowprice) + ":", mwidth / 100, mheight * 17 / 50, paint);
            canvas.drawText(mcontext.getString(R.string.time_remaining) + ":", mwidth / 100, mheight * 27 / 50, paint);
            // Values are right-aligned to a margin inside the left third, and labels are
            // left-aligned at mwidth / 100.
            canvas.drawText(string1, mwidth / 3 - mwidth / 100 - paint.measureText(string1), mheight * 17 / 50, paint);
            canvas.drawText(string2, mwidth / 3 - mwidth / 100 - paint.measureText(string2), mheight * 27 / 50, paint);
            canvas.drawText(string3, mwidth / 2 - paint.measureText(string3) / 2, mheight * 7 / 50, paint);

            // buy & compare buttons
            paint.setColor(downs[0] ? purple : blue2);
            canvas.drawRect(mwidth * 2 / 3 + mwidth / 100, mwidth / 100, mwidth - mwidth / 100, mheight / 3 - mwidth / 200, paint);
            paint.setColor(downs[1] ? purple : blue2);
            canvas.drawRect(mwidth * 2 / 3 + mwidth / 100, mheight / 3 + mwidth / 200, mwidth - mwidth / 100, mheight * 2 / 3 - mwidth / 200, paint);
            paint.setColor(downs[2] ? purple : blue2);
            canvas.drawRect(mwidth * 2 / 3 + mwidth / 100, mheight * 2 / 3 + mwidth / 200, mwidth - mwidth / 100, mheight - mwidth / 100, paint);

            // button text
            paint.setColor(white);
            canvas.drawText("Buy", mwidth * 2 / 3 + mwidth / 50, mheight * 67 / 300, paint);
            canvas.drawText("Buy", mwidth * 2 / 3 + mwidth / 50, mheight * 162 / 300, paint);
            canvas.drawText("Compare Price", mwidth * 2 / 3 + mwidth / 50, mheight * 259 / 300, paint);

            // price imgs
            if (bid != null) {
                canvas.drawText(coinString((int)bid.price), mwidth - mwidth / 50 - paint.measureText(coinString((int)bid.price)), mheight * 67 / 300, paint);
                // The coin icon sits just left of the price text, so its position moves with the
                // width of the formatted price.
                coin.setBounds((int)(mwidth - mwidth * 2 / 50 - paint.measureText(coinString((int)bid.price)) - mheight * 5 / 30), mwidth / 400 + mheight / 6 - mheight * 5 / 60,
                        (int)(mwidth - mwidth * 2 / 50 - paint.measureText(coinString((int)bid.price))), mwidth / 400 + mheight / 6 + mheight * 5 / 60);
                coin.draw(canvas);
                canvas.drawText(coinString((int)bid.price / 50), mwidth - mwidth / 50 - paint.measureText(coinString((int)bid.price / 50)), mheight * 162 / 300, paint);
                point.setBounds((int)(mwidth - mwidth * 2 / 50 - paint.measureText(coinString((int)bid.price)) - mheight * 5 / 30), mheight / 3 + mheight / 6 - mheight * 5 / 60,
                        (int)(mwidth - mwidth * 2 / 50 - paint.measureText(coinString((int)bid.price))), mheight / 3 + mheight / 6 + mheight * 5 / 60);
                point.draw(canvas);
            }
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (off) return true;
            int x = (int)event.getX();
            int y = (int)event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Marks the button under the finger as pressed, using the same vertical thirds as
                // the drawn rectangles.
                if (x > mwidth * 2 / 3 + mwidth / 100 && x < mwidth - mwidth / 100) {
                    if (y > mwidth / 100 && y < mheight / 3 - mheight / 200) {
                        downs[0] = true;
                        invalidate();
                    }
                    else if (y > mheight / 3 + mwidth / 200 && y < mheight * 2 / 3 - mwidth / 200) {
                        downs[1] = true;
                        invalidate();
                    }
                    else if (y > mheight * 2 / 3 + mwidth / 200 && y < mheight - mwidth / 100) {
                        downs[2] = true;
                        invalidate();
                    }
                }
                // Any press returns true, so this view also receives the matching ACTION_UP.
                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (downs[0]) {
                    downs[0] = false;
                    handler.post(buyCoins);
                    invalidate();
                }
                if (downs[1]) {
                    downs[1] = false;
                    handler.post(buyPoints);
                    invalidate();
                }
                if (downs[2]) {
                    downs[2] = false;
                    handler.post(comparePrice);
                    invalidate();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
    /**
     * Modal overlay that dims the screen and shows the selected card with a Buy button priced in
     * coins or points, plus a close mark at the dialog's top-left. A confirmed press checks
     * balance, then sign-in, then connectivity, with a toast for each failure. On success it shows
     * a custom toast, returns the strip to page 0, hides the arrows and starts the buy
     * transaction.
     */
    public static class ConfirmPurchaseView extends BasicView {
        Drawable coin;
        Drawable point;
        Drawable flavour;
        TinyDB tinyDB;
        HorizontalScrollView scroll;
        ImageView arrow1;
        ImageView arrow2;
        /**
         * Set by the panel before the overlay is shown: true means pay the coin price, false means
         * pay price / 50 in points.
         */
        boolean coins = true;
        boolean down = false;
        MarketResultsView resultsView;
        PackCoinHeader header;

        public ConfirmPurchaseView (Context context) {
            super(context);
        }
        public ConfirmPurchaseView (Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            point = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);
            flavour = ContextCompat.getDrawable(mcontext, R.drawable.flavour21);
            tinyDB = new TinyDB(mcontext);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Alpha 200 out of 255 dims what is behind without hiding it; the next setColor resets
            // the alpha for the dialog.
            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(white);
            canvas.drawRect(mwidth / 4, mheight / 8, mwidth * 3 / 4, mheight * 7 / 8, paint);
            // The tint is set on every draw, because it is cleared after each one.
            flavour.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            flavour.setBounds(mwidth / 4, mheight * 5 / 8 - mwidth * 9 / 32, mwidth * 3 / 4, mheight * 5 / 8);
            flavour.draw(canvas);
            flavour.setColorFilter(null);
            paint.setColor(gray0);
            canvas.drawRect(mwidth / 4, mheight * 50 / 80, mwidth * 3 / 4, mheight * 70 / 80, paint);
            // The listing is read from the results view on every draw, so the dialog always shows
            // the current selection.
            FirebaseBid bid = resultsView.results.get(resultsView.playerOn);
            Player player = resultsView.resultPlayers.get(resultsView.playerOn);
            player.drawBigCard(mcontext, canvas, true, mwidth / 4, mheight * 8 / 16, mwidth * 3 / 8, mheight * 2 / 16);
            paint.setColor(down ? purple2 : blue2);
            canvas.drawRect(mwidth * 3 / 8, mheight * 55 / 80, mwidth * 5 / 8, mheight * 65 / 80, paint);
            paint.setTextSize(mheight / 17);
            paint.setColor(white);
            // Both modes draw "BUY" on the left and the amount right-aligned at 49/80 of the
            // width, with the icon just left of the amount.
            if (coins) {
                canvas.drawText("BUY", mwidth * 31 / 80, mheight * 123 / 160, paint);
                canvas.drawText(coinString((int)bid.price), mwidth * 49 / 80
                        - paint.measureText(coinString((int)bid.price)), mheight * 123 / 160, paint);
                coin.setBounds((int)(mwidth * 49 / 80 - paint.measureText(coinString((int)bid.price)) - mheight * 12 / 160), mheight * 115 / 160,(int)(mwidth * 49 / 80
                        - paint.measureText(coinString((int)bid.price)) - mheight * 2 / 160), mheight * 125 / 160);
                coin.draw(canvas);
            }
            else {
                canvas.drawText("BUY", mwidth * 31 / 80, mheight * 123 / 160, paint);
                canvas.drawText(coinString((int)bid.price / 50), mwidth * 49 / 80
                        - paint.measureText(coinString((int)bid.price / 50)), mheight * 123 / 160, paint);
                point.setBounds((int)(mwidth * 49 / 80 - paint.measureText(coinString((int)bid.price)) - mheight * 12 / 160), mheight * 115 / 160,(int)(mwidth * 49 / 80
                        - paint.measureText(coinString((int)bid.price)) - mheight * 2 / 160), mheight * 125 / 160);
                point.draw(canvas);
            }
            // Draws the close mark as two crossed lines in a square mwidth / 30 wide, inset mwidth
            // / 60 from the dialog's top-left corner.
            paint.setStrokeWidth(mheight / 70);
            paint.setColor(black);
            canvas.drawLine(mwidth / 4 + mwidth / 60, mheight / 8 + mwidth / 60, mwidth / 4 + mwidth / 60 + mwidth / 30, mheight / 8 + mwidth / 60 + mwidth / 30, paint);
            canvas.drawLine(mwidth / 4 + mwidth / 60, mheight / 8 + mwidth / 60 + mwidth / 30, mwidth / 4 + mwidth / 60 + mwidth / 30, mheight / 8 + mwidth / 60, paint);
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            // The selected listing is fetched before the action check, because it is needed for
            // both the price test and the toast.
            FirebaseBid bid = resultsView.results.get(resultsView.playerOn);
            Player player = resultsView.resultPlayers.get(resultsView.playerOn);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press inside the buy area sets down; any press returns true so the touch does
                // not reach the views underneath.
                if (x > mwidth * 2 / 8 && x < mwidth * 5 / 8 && y > mheight * 55 / 80 && y < mheight * 65 / 80) {
                    down = true;
                    invalidate();
                }
                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A purchase needs both the press and the release inside the buy area.
                if (x > mwidth * 2 / 8 && x < mwidth * 5 / 8 && y > mheight * 55 / 80 && y < mheight * 65 / 80 && down) {
                    down = false;
                    invalidate();
                    if (coins) {
                        // An equal balance is enough: 5,000 coins can buy a listing priced at
                        // 5,000.
                        if (tinyDB.getCoins() >= bid.price) {
                            // The checks run in order: balance, then a signed-in user, then
                            // connectivity; the first one that fails shows its toast and nothing
                            // is bought.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                if (isOnline()) {
                                    // Builds a custom toast from a layout with a rounded
                                    // background, a font loaded from assets, the player's name and
                                    // a card preview.
                                    LayoutInflater inflater = (LayoutInflater)MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.player_purchased_toast, findViewById(R.id.player_purchased_toast_1));
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius(50);
                                    shape.setColor(getResources().getColor(R.color.toastcolor));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                                    text.setText(player.fullName + ' ' + getContext().getString(R.string.purchased));
                                    PlayerViewBig imgView = layout.findViewById(R.id.bigcard_purchased);
                                    imgView.setPlayer(player);
                                    layout.setBackground(shape);
                                    Toast toast = new Toast(MyApplication.getContext());
                                    toast.setGravity(Gravity.BOTTOM, 30, 30);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();

                                    // Before the transaction starts, the strip returns to page 0
                                    // and both arrows are hidden.
                                    scroll.scrollTo(0, 0);
                                    arrow1.setVisibility(View.INVISIBLE);
                                    arrow2.setVisibility(View.INVISIBLE);
                                    // The second argument is false for a coin purchase and true
                                    // for a points purchase.
                                    FirebaseBid.executeBuyTransaction(bid, false, tinyDB, mcontext, resultsView, header);
                                }
                                else {
                                    Toast.makeText(mcontext, "CONNECT TO INTERNET TO BUY PLAYER ITEMS", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(mcontext, "LOGIN TO BUY PLAYERS ITEMS", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(mcontext, mcontext.getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // Points needed use integer division: a price of 1,249 needs 24 points.
                        if (tinyDB.getPoints() >= bid.price / 50) {
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                if (isOnline()) {
                                    LayoutInflater inflater = (LayoutInflater)MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.player_purchased_toast, findViewById(R.id.player_purchased_toast_1));
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setCornerRadius(50);
                                    shape.setColor(getResources().getColor(R.color.toastcolor));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                                    text.setText(player.fullName + ' ' + getContext().getString(R.string.purchased));
                                    PlayerViewBig imgView = layout.findViewById(R.id.bigcard_purchased);
                                    imgView.setPlayer(player);
                                    layout.setBackground(shape);
                                    Toast toast = new Toast(MyApplication.getContext());
                                    toast.setGravity(Gravity.BOTTOM, 30, 30);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();

                                    scroll.scrollTo(0, 0);
                                    arrow1.setVisibility(View.INVISIBLE);
                                    arrow2.setVisibility(View.INVISIBLE);
                                    FirebaseBid.executeBuyTransaction(bid, true, tinyDB, mcontext, resultsView, header);
                                }
                                else {
                                    Toast.makeText(mcontext, "CONNECT TO INTERNET TO BUY PLAYER ITEMS", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(mcontext, "LOGIN TO BUY PLAYERS ITEMS", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(mcontext, mcontext.getString(R.string.not_enough_nt_points), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The overlay closes after any confirmed release, whether the purchase started
                    // or a failure toast was shown.
                    setVisibility(View.INVISIBLE);
                }
                // Closes on a release up and to the left of the close mark's far corner, so the
                // dimmed area beyond the dialog's corner also closes it: with mwidth 1080 that is
                // x < 270 + 18 + 36 = 324.
                if (x < mwidth / 4 + mwidth / 60 + mwidth / 30 && y < mheight / 8 + mwidth / 60 + mwidth / 30) {
                    setVisibility(View.INVISIBLE);
                }
            }
            // Always returns true, so while the overlay is visible it consumes every touch.
            return true;
        }
    }
}
