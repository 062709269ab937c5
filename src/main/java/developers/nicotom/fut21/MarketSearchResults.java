/*
 * Shows the market screen for one player card, which is loaded from the local player database by
 * the "player" intent extra. It offers both a fixed-price house sale and the bids listed for that
 * card. onCreate binds the views and fills in the house card and its prices. It sets up a grid
 * adapter over a shared bid list that FirebaseBid.getListOfBidsForCard fills, and lets the results
 * header rerun that search at its current price. Tapping the house buy button or a listing opens
 * the expanded overlay, which rebinds the coin and point buttons on every open. Purchases spend
 * balances kept in TinyDB and then redraw the coin header. A points price is the coin price
 * divided by 50 in integer arithmetic.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import developers.nicotom.nt21.R;

public class MarketSearchResults extends AppCompatActivity {
    PlayerDatabase db;
    LinearLayout expanded_view;
    /**
     * All of these are bound in onCreate. The expiry_big, coins_number and points_number texts are
     * rewritten on every opening of the expanded overlay.
     */
    TextView exit_1, exit_2, expiry_big, coins_number, points_number, player_name, coins_price, nt_price, name, expiry;
    GridView grid;
    BuyPlayersGrid clu;
    Animation myAnim, fadeout;
    PackCoinHeader header;
    PlayerViewSmall small_house_sale;
    LinearLayout buyCoins, buyPoints, houseBid;
    Button buy;
    MarketResultsHeader mrh;
    String[] items;
    PlayerEntity player;
    /**
     * The same list instance is given to the grid adapter and to every FirebaseBid call, so bids
     * that those calls put into it are what the grid shows.
     */
    ArrayList<FirebaseBid> players;
    PlayerViewBig bidcard_custom;
    /**
     * Holds the user's coin and point balances and owned items. Every purchase path reads and
     * changes it.
     */
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search_results);
        header = findViewById(R.id.coinHeader);
        buyCoins = findViewById(R.id.buy_coins);
        buyPoints = findViewById(R.id.buy_points);
        mrh = findViewById(R.id.mrh);
        bidcard_custom = findViewById(R.id.bidcard_custom);
        player_name = findViewById(R.id.player_name);
        coins_number = findViewById(R.id.coins_number);
        points_number = findViewById(R.id.points_number);
        expiry_big = findViewById(R.id.expiry_big);
        exit_1 = findViewById(R.id.exit_1);
        exit_2 = findViewById(R.id.exit_2);
        expanded_view = findViewById(R.id.expanded_buy);
        grid = findViewById(R.id.grid);
        small_house_sale = findViewById(R.id.card);
        coins_price = findViewById(R.id.coins_number_fromnt);
        nt_price = findViewById(R.id.points_number_nt);
        buy = findViewById(R.id.buy);
        name = findViewById(R.id.name);
        expiry = findViewById(R.id.expiry);
        houseBid = findViewById(R.id.level_layout);

        myAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);

        Typeface roboto = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        player_name.setTypeface(roboto);
        coins_number.setTypeface(roboto);
        points_number.setTypeface(roboto);
        nt_price.setTypeface(roboto);
        coins_price.setTypeface(roboto);
        name.setTypeface(roboto);
        expiry.setTypeface(roboto);
        buy.setTypeface(roboto);

        db = MyApplication.get21PlayersDb();
        tinyDB = new TinyDB(this);
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent. This id selects the card for the header, the
        // house sale, the big bid card and each bid search.
        final int playerId = intent.getIntExtra("player", 0);
        player = db.playerDao().findByID(playerId);
        mrh.setPlayer(player.id);

        small_house_sale.setPlayer(player);
        name.setText(player.cardName);
        // The house price is shown comma-grouped. For example, a "fut20 gold nif" rated 90 costs
        // (90-60)^4 = 810000, displayed as "810,000".
        coins_price.setText(coinString(String.valueOf(housePrice(player))));
        // The same card's points price is 810000/50 = 16200, shown as "16,200".
        nt_price.setText(coinString(String.valueOf(housePrice(player)/50)));
        // Prices are computed again at tap time instead of reusing the texts set above.
        buy.setOnClickListener(v -> {
            house_expandedView_open(coinString(String.valueOf(housePrice(player))), coinString(String.valueOf(housePrice(player) / 50)));
        });


        bidcard_custom.setPlayer(player);
        player_name.setText(player.cardName);

        // Created empty before the adapter is built, so the grid starts blank until a search fills
        // the list.
        players = new ArrayList<>();

        clu = new BuyPlayersGrid(MarketSearchResults.this, players, db);
        grid.setAdapter(clu);

        exit_1.setOnClickListener(v -> {
            expandedView_closed();
        });

        exit_2.setOnClickListener(v -> {
            expandedView_closed();
        });

        // Lets the header trigger a fresh search with its current price. When no user is signed
        // in, the search is skipped and the grid keeps its current contents.
        mrh.setSearchRunnable(new Runnable() {
            @Override
            public void run() {
                if (FirebaseAuth.getInstance().getCurrentUser() != null)
                    FirebaseBid.getListOfBidsForCard(playerId, players, clu, mrh.getPrice());
            }
        });

        // Runs the first search as soon as the screen opens, using the header's starting price.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            FirebaseBid.getListOfBidsForCard(playerId, players, clu, mrh.getPrice());

    }

    /**
     * The fade-out animation starts, but INVISIBLE is set straight away, so the overlay keeps its
     * layout space while hidden.
     */
    public void expandedView_closed() {
        expanded_view.startAnimation(fadeout);
        expanded_view.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the overlay for one listed bid, with time_left shown after the localized "expires in"
     * text. Both buy buttons are rebound to this bid, replacing any listeners from an earlier
     * opening.
     */
    public void expandedView_open(String time_left, String coins, String points, FirebaseBid bid) {


        expiry_big.setVisibility(View.VISIBLE);
        expiry_big.setText(MyApplication.getContext().getString(R.string.expires_in) + " " + time_left);
        Typeface roboto = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        expiry_big.setTypeface(roboto);

        coins_number.setText(coins);
        points_number.setText(points);

        buyCoins.setOnClickListener(v -> buyPlayerwithCoins(bid));
        buyPoints.setOnClickListener(v -> buyPlayerwithPoints(bid));

        expanded_view.startAnimation(myAnim);
        expanded_view.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the overlay for the house sale and hides the expiry with GONE. It replaces any bid
     * listeners set by expandedView_open. Purchases here change only TinyDB, with no sign-in or
     * network check.
     */
    public void house_expandedView_open(String coins, String points) {

        coins_number.setText(coins);
        points_number.setText(points);
        expiry_big.setVisibility(View.GONE);
        expanded_view.startAnimation(myAnim);
        expanded_view.setVisibility(View.VISIBLE);

        buyCoins.setOnClickListener(v -> {

            // The full coin price must be covered. With exactly 810000 coins the purchase of the
            // rated-90 nif goes through.
            if (tinyDB.getCoins() < housePrice(player)) {
                Toast.makeText(MarketSearchResults.this, MyApplication.getContext().getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
            } else {

                LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.player_purchased_toast, (ViewGroup) findViewById(R.id.player_purchased_toast_1));
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(50);
                shape.setColor(getResources().getColor(R.color.toastcolor));
                TextView textView = view.findViewById(R.id.text);
                Typeface roboto = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
                textView.setTypeface(roboto);
                textView.setText(player.fullName + " " + MyApplication.getContext().getString(R.string.purchased));
                PlayerViewBig playerViewBig = view.findViewById(R.id.bigcard_purchased);
                playerViewBig.setPlayer(player);
                view.setBackground(shape);

                // The item is added and the coins are removed through TinyDB. The header is
                // invalidated afterwards so it redraws after the balance change.
                tinyDB.addNewItem(player.id);
                tinyDB.removeCoins(housePrice(player));


                Toast toast = new Toast(MyApplication.getContext());
                toast.setGravity(Gravity.BOTTOM, 30, 30);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();

                // Closing the overlay right after purchase stops the same listener being tapped
                // again from the open panel.
                expandedView_closed();

                header.invalidate();
            }
        });

        buyPoints.setOnClickListener(v -> {

            // Integer division sets the points cost. For example, 810000/50 = 16200, and a price
            // of 1249 would need 24 points.
            if (tinyDB.getPoints() < housePrice(player) / 50) {
                Toast.makeText(MarketSearchResults.this, MyApplication.getContext().getString(R.string.not_enough_nt_points), Toast.LENGTH_SHORT).show();
            } else {

                LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.player_purchased_toast, (ViewGroup) findViewById(R.id.player_purchased_toast_1));
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(50);
                shape.setColor(getResources().getColor(R.color.toastcolor));
                TextView textView = view.findViewById(R.id.text);
                Typeface roboto = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
                textView.setTypeface(roboto);
                textView.setText(player.fullName + " " + MyApplication.getContext().getString(R.string.purchased));
                PlayerViewBig playerViewBig = view.findViewById(R.id.bigcard_purchased);
                playerViewBig.setPlayer(player);
                view.setBackground(shape);

                tinyDB.addNewItem(player.id);
                // Removes the same divided amount that the check above compared against.
                tinyDB.removePoints(housePrice(player)/ 50);

                Toast toast = new Toast(MyApplication.getContext());
                toast.setGravity(Gravity.BOTTOM, 30, 30);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();


                expandedView_closed();

                header.invalidate();
            }
        });
    }

    /**
     * The checks run in order: coin balance first, then sign-in, then connectivity, each with its
     * own toast. Only when all pass does it show the purchased toast and call
     * executeFirebaseBuyTransaction.
     */
    private void buyPlayerwithCoins(FirebaseBid bid) {
        if (tinyDB.getCoins() < bid.price)
            Toast.makeText(MarketSearchResults.this, MyApplication.getContext().getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
        else {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                if (isOnline()) {

                    LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.player_purchased_toast, (ViewGroup) findViewById(R.id.player_purchased_toast_1));
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(50);
                    shape.setColor(getResources().getColor(R.color.toastcolor));
                    TextView textView = view.findViewById(R.id.text);
                    Typeface roboto = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
                    textView.setTypeface(roboto);
                    textView.setText(player.fullName + " " + MyApplication.getContext().getString(R.string.purchased));
                    PlayerViewBig playerViewBig = view.findViewById(R.id.bigcard_purchased);
                    playerViewBig.setPlayer(player);
                    view.setBackground(shape);

                    Toast toast = new Toast(MyApplication.getContext());
                    toast.setGravity(Gravity.BOTTOM, 30, 30);
                    // This toast uses LENGTH_LONG, unlike the house-sale toasts, and is shown
                    // before the transaction call is made.
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                    // Passes false as the flag, where the points path passes true. It also passes
                    // the shared list, the adapter, the header price and the header along with the
                    // bid.
                    FirebaseBid.executeFirebaseBuyTransaction(bid, false, tinyDB, MarketSearchResults.this, players, clu, mrh.getPrice(), header);
                    expandedView_closed();

                } else
                    Toast.makeText(MarketSearchResults.this, "CONNECT TO INTERNET TO BUY PLAYER ITEMS", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MarketSearchResults.this, "LOGIN TO BUY PLAYERS ITEMS", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void buyPlayerwithPoints(FirebaseBid bid) {
        // The points needed are bid.price/50 rounded down. For example, a bid priced 1249 needs 24
        // points.
        if (tinyDB.getPoints() < bid.price / 50) {
            Toast.makeText(MarketSearchResults.this, MyApplication.getContext().getString(R.string.not_enough_nt_points), Toast.LENGTH_SHORT).show();
        } else {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                if (isOnline()) {

                    LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.player_purchased_toast, (ViewGroup) findViewById(R.id.player_purchased_toast_1));
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(50);
                    shape.setColor(getResources().getColor(R.color.toastcolor));
                    TextView textView = view.findViewById(R.id.text);
                    Typeface roboto = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
                    textView.setTypeface(roboto);
                    textView.setText(player.fullName + " " + MyApplication.getContext().getString(R.string.purchased));
                    PlayerViewBig playerViewBig = view.findViewById(R.id.bigcard_purchased);
                    playerViewBig.setPlayer(player);
                    view.setBackground(shape);

                    Toast toast = new Toast(MyApplication.getContext());
                    toast.setGravity(Gravity.BOTTOM, 30, 30);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                    // The true flag is the only argument that differs from the coins path.
                    FirebaseBid.executeFirebaseBuyTransaction(bid, true, tinyDB, MarketSearchResults.this, players, clu, mrh.getPrice(), header);
                    expandedView_closed();

                } else
                    Toast.makeText(MarketSearchResults.this, "CONNECT TO INTERNET TO BUY PLAYER ITEMS", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MarketSearchResults.this, "LOGIN TO BUY PLAYERS ITEMS", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Matches cardType by exact string and grows with the fourth power of (rating - 60). A "fut20
     * gold nif" rated 90 costs 810000; icon and prime-icon-moments cards cost four times that.
     * TOTY, TOTS and any unmatched type cost three times that. "fut20 gold non-rare nif" is linear
     * instead, so rating 75 gives 37500. Because the power is even, a rating below 60 still gives
     * a positive price, e.g. 55 gives 625.
     */
    public static int housePrice(PlayerEntity p) {
        if (p.cardType.equals("fut20 gold nif"))
            return (int) Math.pow((p.rating - 60), 4);

        else if (p.cardType.equals("fut20 gold non-rare nif"))
            return p.rating * 500;

        else if (p.cardType.equals("fut20 gold prime-icon-moments") || p.cardType.equals("fut20 gold icon"))
            return (int) Math.pow((p.rating - 60), 4) * 4;

        else if (p.cardType.equals("fut20 gold toty"))
            return (int) Math.pow((p.rating - 60), 4) * 3;

        else if (p.cardType.equals("fut20 gold tots"))
            return (int) Math.pow((p.rating - 60), 4) * 3;

        else return (int) Math.pow((p.rating - 60), 4) * 3;
    }

    /**
     * Inserts a comma before every group of three digits, counting from the right, by recursing on
     * everything except the last three characters. For example, "1234567" becomes
     * coinString("1234") + ",567", which is "1,234,567". Strings shorter than four characters come
     * back unchanged.
     */
    static String coinString(String i) {
        if (i.length() < 4) return i;

        return coinString(i.substring(0, i.length() - 3)) +
                ',' +
                i.substring(i.length() - 3);
    }

    /**
     * Uses the application context, so it can be called statically. It returns true when an active
     * network exists and is connected or still connecting.
     */
    public static boolean isOnline() {
        Context context = MyApplication.getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
