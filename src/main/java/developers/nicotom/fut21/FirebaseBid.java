/*
 * Reads and writes transfer-market bids in the Firestore collection "bids21" and keeps the local
 * TinyDB store in step with them. A bid is built locally with the short constructor and posted by
 * uploadNewBid. All query helpers turn documents back into bids through buildFromOnlineData, and
 * the market searches then pass them through filterBids to drop the user's own bids and those
 * above a price cap. Buying runs runBuyTransaction to flip "executed" to true, then charges the
 * buyer locally and reloads the listing. The seller later finds executed bids, or unsold ones
 * older than 24 hours, deletes them from Firestore and moves each card to the sold list or back to
 * the transfer list.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import developers.nicotom.nt21.R;

/**
 * One bid mirrors one document in bids21; firebaseID holds that document's id and stays null until
 * uploadNewBid's write succeeds.
 */
public class FirebaseBid {
    public String email;
    /**
     * Card id, matched by the "card" filter in queries and added to the buyer's items on purchase.
     */
    public int card;
    /**
     * Asking price in coins; stored as a long but cast to int when charged, when compared in
     * filterBids against an int cap, and when written to TinyDB lists.
     */
    public long price;
    public boolean executed;
    /**
     * Start of the 24-hour listing window: queries compare it with now minus 24 hours, and
     * formatHoursLeft counts down from it.
     */
    public Timestamp creationTime;
    public String firebaseID;
    /**
     * Club, league and nation are matched with whereEqualTo in the searches, where a caller's -1
     * means no filter on that field.
     */
    public int club;
    public int league;
    public int nation;
    public String position;

    // Builds bids from market data
    public FirebaseBid(String email, int card, long price, boolean executed, Timestamp creationTime, String firebaseID, int club, int league, int nation, String position){
        this.email = email;
        this.card = card;
        this.price = price;
        this.executed = executed;
        this.creationTime = creationTime;
        this.firebaseID = firebaseID;
        this.club= club;
        this.league = league;
        this.nation = nation;
        this.position = position;
    }

    // Builds bids before posting to market
    public FirebaseBid(String email, int card, long price, int club, int league, int nation, String position){
        this.email = email;
        this.card = card;
        this.price = price;
        // executed starts false and firebaseID null; uploadNewBid refuses executed bids and fills
        // in the id once Firestore assigns one.
        this.executed = false;
        // Taken from the device clock, so the 24-hour window starts when the object is built;
        // uploadNewBid sends this value unchanged.
        this.creationTime = Timestamp.now();
        this.firebaseID = null;
        this.club= club;
        this.league = league;
        this.nation = nation;
        this.position = position;
    }

    // Posts this bid to the market and records it in the selling list; the caller takes the card
    // off the transfer list
    public void uploadNewBid(){
        // Access a Cloud Firestore instance from your Activity
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Stops a bid already marked sold from being posted again; the check runs before any data
        // is built or sent.
        if (this.executed){
            throw new RuntimeException("This Card is Already Sold");
        }

        // Create a new data to be posted
        Map<String, Object> data = new HashMap<>();
        // These keys must match the ones read in buildFromOnlineData; if a numeric or boolean
        // field is missing, buildFromOnlineData returns null for that document and every reader
        // skips it.
        data.put("email", this.email);
        data.put("card", this.card);
        data.put("price", this.price);
        data.put("creationTime", this.creationTime);
        data.put("executed", this.executed);
        data.put("club", this.club);
        data.put("league", this.league);
        data.put("nation", this.nation);
        data.put("position", this.position);

        //Add it to Firebase
        db.collection("bids21").add(data)
                .addOnSuccessListener(documentReference -> {
                    // The selling list is updated only after the write succeeds, so the stored
                    // copy already carries its document id; on failure the error is only logged
                    // and the bid is not recorded locally.
                    this.firebaseID = documentReference.getId();
                    new TinyDB(MyApplication.getContext()).addToSellingList(this);
                }).addOnFailureListener(e -> Log.e("NICOTOM", "Error adding document", e));
    }

    /**
     * Runs a market search and hands matching bids to view.addResult. An Integer filter equal to
     * -1, or an empty position, adds no clause, and a price below 1 means no cap. Results arrive
     * asynchronously, after this method has returned with the view's lists already cleared.
     */
    public static void getListofBidsWithFilters(Integer player, Integer club, Integer league, Integer nation, String position, int price, MarketResultsActivity.MarketResultsView view){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Throws at once when no user is signed in; the user's email is needed so filterBids can
        // hide their own bids.
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());

        view.results.clear();
        view.resultPlayers.clear();

        // Example: a price of 0 becomes Integer.MAX_VALUE, so filterBids accepts every price.
        if (price <1){
            price = Integer.MAX_VALUE;
        }

        // Fetches only unsold bids created in the last 24 hours, oldest first; the creationTime
        // range and the orderBy use the same field, as Firestore requires for a range filter.
        Query db_query = db.collection("bids21").whereEqualTo("executed", false)
                .whereGreaterThan("creationTime", new com.google.firebase.Timestamp(twentyFourHoursAgo())).orderBy("creationTime");
        if (player != -1){
            db_query = db_query.whereEqualTo("card", player);
        }
        if (club != -1){
            db_query = db_query.whereEqualTo("club", club);
        }
        if (league != -1){
            db_query = db_query.whereEqualTo("league", league);
        }
        if (nation != -1){
            db_query = db_query.whereEqualTo("nation", nation);
        }
        if (!position.equals("")){
            db_query = db_query.whereEqualTo("position", position);
        }

        // A lambda can only capture effectively final locals, and price was reassigned above, so
        // it gets this copy.
        int priceCopy = price;
        // The limit applies before filterBids, so 28 documents can yield fewer results when some
        // are the user's own bids or over the price.
        db_query.limit(28).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    FirebaseBid fb = buildFromOnlineData(document);
                    if (filterBids(fb, fUser, priceCopy)){
                        view.addResult(fb);
                    }
                }
            } else {
                Log.e("NICOTOM", "Error getting documents.", task.getException());
            }
        });
    }

    /**
     * Reloads the unsold, under-24-hour bids for one card into bid_list behind a grid adapter. It
     * uses the same price rule and filtering as the search, capped at 20 documents.
     */
    public static void getListOfBidsForCard(int id, List<FirebaseBid> bid_list, BaseAdapter bid_grid, int price){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());

        bid_list.clear();
        // Notifying right after the clear empties the grid while the query is still running.
        bid_grid.notifyDataSetChanged();
        if (price <1){
            price = Integer.MAX_VALUE;
        }

        // Find all documents to equal my purchase card
        Query query = db.collection("bids21").whereEqualTo("card", id).whereEqualTo("executed", false)
                .whereGreaterThan("creationTime", new com.google.firebase.Timestamp(twentyFourHoursAgo())).orderBy("creationTime").limit(20);
        int priceCopy = price;
        query.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    FirebaseBid fb = buildFromOnlineData(document);
                    if (filterBids(fb, fUser, priceCopy)){
                        bid_list.add(fb);
                    }
                    // Runs for every document, kept or not, so the grid redraws once per row read.
                    bid_grid.notifyDataSetChanged();
                }
            } else {
                Log.e("NICOTOM", "Error getting documents.", task.getException());
            }
        });
    }


    /**
     * Market search variant that resets the view's paging before querying and shows the no-results
     * state when nothing passes. Unlike the search above, it skips bids with under two minutes
     * left (see oneMinuteLeft) and reads up to 35 documents.
     */
    public static void getListOfBidsForCard(int id, int league, int club, int nation, String position, MarketResultsActivity.MarketResultsView view,int price){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());

        view.resultPlayers.clear();
        view.results.clear();
        // page and playerOn go back to 0 and the view redraws empty before the new results arrive.
        view.page = 0;
        view.playerOn = 0;
        view.invalidate();

        if (price <1){
            price = Integer.MAX_VALUE;
        }

        // Find all documents to equal my purchase card
        Query db_query = db.collection("bids21");
        if (id != -1){
            db_query = db_query.whereEqualTo("card", id);
        }
        if (league != -1){
            db_query = db_query.whereEqualTo("league", league);
        }
        if (club != -1){
            db_query = db_query.whereEqualTo("club", club);
        }
        if (nation != -1){
            db_query = db_query.whereEqualTo("nation", nation);
        }
        if (!position.equals("")){
            db_query = db_query.whereEqualTo("position", position);
        }

        int priceCopy = price;
        // The executed filter and the creationTime range go after the optional equality filters,
        // and orderBy names creationTime because that field carries the inequality.
        db_query.whereEqualTo("executed", false)
                .whereGreaterThan("creationTime", new Timestamp(oneMinuteLeft())).orderBy("creationTime").limit(35).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    FirebaseBid fb = buildFromOnlineData(document);
                    if (filterBids(fb, fUser, priceCopy)){
                        view.addResult(fb);
                    }
                }
            } else {
                Log.e("NICOTOM", "Error getting documents.", task.getException());
            }
            // Checked after the loop and also after a failed query, so a failure shows the
            // no-results state too.
            if (view.results.size() == 0){
                view.setNoResults();
            }
        });
    }

    /**
     * Adds up to 30 of the user's unsold bids, newest first, to bid_list and redraws the view.
     */
    public static void getListOfActiveBidsForUser(List<FirebaseBid> bid_list, View view){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());

        // There is no creationTime range here, so bids older than 24 hours that are still in
        // Firestore also appear.
        db.collection("bids21").whereEqualTo("executed", false).whereEqualTo("email", fUser.getEmail()).orderBy("creationTime", Query.Direction.DESCENDING).limit(30)
            .get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    FirebaseBid fb = buildFromOnlineData(document);

                    // Documents with missing fields come back null and are skipped; bid_list is
                    // not cleared here, so repeated calls append.
                    if (fb != null) {
                        bid_list.add(fb);
                        view.requestLayout();
                        view.invalidate();
                    }
                }
            } else {
                Log.e("NICOTOM", "Error getting documents.", task.getException());
            }
        });
        // These run at once, before the query returns; the listener repeats them as each bid is
        // added.
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Outcomes returned by runBuyTransaction; both buy methods branch on these three values.
     */
    private static final int BUY_COMPLETED = 0;
    private static final int BUY_ALREADY_EXECUTED = 1;
    private static final int BUY_NOT_FOUND = 2;

    // Reads the bid and marks it as executed in a single Firestore transaction
    private static com.google.android.gms.tasks.Task<Integer> runBuyTransaction(FirebaseFirestore db, DocumentReference fRef){
        // Firestore reruns this function if the document changes mid-transaction, so two buyers
        // cannot both read executed as false and both complete the buy.
        return db.runTransaction(transaction -> {
            DocumentSnapshot document = transaction.get(fRef);
            if (!document.exists()) {
                return BUY_NOT_FOUND;
            }
            // A bid already sold to someone else ends the transaction without a write.
            if (document.getBoolean("executed")) {
                return BUY_ALREADY_EXECUTED;
            }
            transaction.update(fRef, "executed", true);
            return BUY_COMPLETED;
        });
    }

    /**
     * Buys fb from the per-card grid. Every outcome, including a failed transaction, reloads the
     * card's bids with getListOfBidsForCard so stale rows drop out; only BUY_COMPLETED charges the
     * user and redraws the header.
     */
    public static void executeFirebaseBuyTransaction(FirebaseBid fb, boolean uniquePurchaseNt, TinyDB ndb, Context c, List<FirebaseBid> bid_list, BaseAdapter bid_grid, int price, View header){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // fb.firebaseID must be set; bids built by buildFromOnlineData carry the document id.
        DocumentReference fRef = db.collection("bids21").document(fb.firebaseID);

        runBuyTransaction(db, fRef).addOnSuccessListener(result -> {
            if (result == BUY_COMPLETED) {
                // Coins or points are deducted only after the Firestore update commits, so losing
                // the race to another buyer costs nothing.
                updateLocalValuesOnBuy(fb, uniquePurchaseNt, ndb);
                FirebaseBid.getListOfBidsForCard(fb.card, bid_list, bid_grid, price);
                header.invalidate();
            } else if (result == BUY_ALREADY_EXECUTED) {
                Toast.makeText(c, "CARD NO LONGER AVAILABLE", Toast.LENGTH_LONG).show();
                FirebaseBid.getListOfBidsForCard(fb.card, bid_list, bid_grid, price);
            } else {
                Toast.makeText(c, "CARD DOES NOT EXIST IN MARKET", Toast.LENGTH_LONG).show();
                FirebaseBid.getListOfBidsForCard(fb.card, bid_list, bid_grid, price);
            }
        }).addOnFailureListener(e -> {
            Toast.makeText(c, "ERROR COMPLETING BUY", Toast.LENGTH_LONG).show();
            FirebaseBid.getListOfBidsForCard(fb.card, bid_list, bid_grid, price);
        });
    }

    /**
     * Same buy flow for the market results view. The reload reuses the filters and price stored on
     * the view; a failed transaction only shows a toast and does not reload.
     */
    public static void executeBuyTransaction(FirebaseBid fb, boolean uniquePurchaseNt, TinyDB ndb, Context c, MarketResultsActivity.MarketResultsView view, View header){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference fRef = db.collection("bids21").document(fb.firebaseID);

        runBuyTransaction(db, fRef).addOnSuccessListener(result -> {
            if (result == BUY_COMPLETED) {
                updateLocalValuesOnBuy(fb, uniquePurchaseNt, ndb);
                header.invalidate();
                FirebaseBid.getListOfBidsForCard(view.id, view.league, view.club, view.nation, view.position, view, view.price);
            } else if (result == BUY_ALREADY_EXECUTED) {
                Toast.makeText(c, "CARD NO LONGER AVAILABLE", Toast.LENGTH_LONG).show();
                FirebaseBid.getListOfBidsForCard(view.id, view.league, view.club, view.nation, view.position, view, view.price);
            } else {
                Toast.makeText(c, "CARD DOES NOT EXIST IN MARKET", Toast.LENGTH_LONG).show();
                FirebaseBid.getListOfBidsForCard(view.id, view.league, view.club, view.nation, view.position, view, view.price);
            }
        }).addOnFailureListener(e -> Toast.makeText(c, "ERROR COMPLETING BUY", Toast.LENGTH_LONG).show());
    }

    // Pay for the card and add it to my collection
    private static void updateLocalValuesOnBuy(FirebaseBid fb, boolean uniquePurchaseNt, TinyDB ndb){
        // The long price is narrowed to int before charging; a value above Integer.MAX_VALUE would
        // wrap.
        int int_price = (int) fb.price;
        if (uniquePurchaseNt) {
            // Points cost price / 50 with integer division, e.g. a 1,000-coin bid costs 20 points,
            // and so does a 1,049-coin bid.
            ndb.removePoints(int_price / 50);
        } else {
            ndb.removeCoins(int_price);
        }
        ndb.addNewItem(fb.card);
    }

    // Removes my sold bids from the market and moves them to the sold list
    public static void getExecutedBids(TransferListActivity.TransferListSold view){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());

        // Fetches all of the user's sold bids, with no limit.
        Query query = db.collection("bids21").whereEqualTo("email", fUser.getEmail())
                .whereEqualTo("executed", true).orderBy("creationTime");

        query.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    // Each delete is sent on its own, and the local lists change only after that
                    // delete succeeds, so a bid whose delete fails stays in Firestore and is found
                    // again on a later call.
                    db.collection("bids21").document(document.getId())
                            .delete()
                            .addOnSuccessListener(aVoid -> {
                                FirebaseBid facb = FirebaseBid.buildFromOnlineData(document);
                                if (facb != null) {
                                    // A new TinyDB is made in each callback here, while the button
                                    // variant below shares one created before the query.
                                    TinyDB ndb = new TinyDB(MyApplication.getContext());
                                    ndb.addToSoldList(facb.card, (int) facb.price);
                                    ndb.removeFromSellingList(facb);
                                    view.setLists();
                                }
                            })
                            .addOnFailureListener(e -> Log.w("NICOTOM", "Error deleting document", e));
                }
            } else {
                Log.w("NICOTOM", "Error getting documents.", task.getException());
            }
        });
    }

    /**
     * Same sold-bid cleanup for the home-screen button; it also calls setNewSold(true) for each
     * sold bid and redraws the button instead of refreshing lists.
     */
    public static void getExecutedBids(Fut21HomeActivity.HomeFragment.TransferListButton view){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        TinyDB ndb = new TinyDB(MyApplication.getContext());
        Query query = db.collection("bids21").whereEqualTo("email", fUser.getEmail())
                .whereEqualTo("executed", true).orderBy("creationTime");

        query.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    db.collection("bids21").document(document.getId())
                            .delete()
                            .addOnSuccessListener(aVoid -> {
                                FirebaseBid facb = FirebaseBid.buildFromOnlineData(document);
                                if (facb != null) {
                                    ndb.addToSoldList(facb.card, (int) facb.price);
                                    ndb.removeFromSellingList(facb);
                                    ndb.setNewSold(true);
                                    view.invalidate();
                                }
                            })
                            .addOnFailureListener(e -> Log.w("NICOTOM", "Error deleting document", e));
                }
            } else {
                Log.w("NICOTOM", "Error getting documents.", task.getException());
            }
        });
    }

    /**
     * Deletes the user's unsold bids older than 24 hours from Firestore and puts each card back on
     * the transfer list with its price, off the selling list.
     */
    public static void getExpiredBids(TransferListActivity.TransferListAvailable view){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());

        // Uses the same 24-hour cutoff as the market queries but with whereLessThan, so it picks
        // up the bids those queries no longer show.
        db.collection("bids21").whereEqualTo("email", fUser.getEmail()).whereEqualTo("executed", false)
                .whereLessThan("creationTime", new com.google.firebase.Timestamp(twentyFourHoursAgo())).orderBy("creationTime").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    db.collection("bids21").document(document.getId())
                            .delete()
                            .addOnSuccessListener(aVoid -> {
                                FirebaseBid facb = FirebaseBid.buildFromOnlineData(document);
                                if (facb != null) {
                                    // The card goes back on the transfer list at its old asking
                                    // price.
                                    view.tinyDB.addToTransferList(facb.card, (int) facb.price);
                                    view.tinyDB.removeFromSellingList(facb);
                                    view.setLists();
                                }
                            })
                            .addOnFailureListener(e -> Log.w("NICOFAILURE", "Error deleting document", e));
                }
            } else {
                Log.e("NICODOWNLOADFAILED", "Error getting documents.", task.getException());
            }
        });
    }
    /**
     * Same expiry cleanup without a view: one TinyDB serves all callbacks and nothing is redrawn.
     */
    public static void getExpiredBids(){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseUser fUser = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        TinyDB ndb = new TinyDB(MyApplication.getContext());

        db.collection("bids21").whereEqualTo("email", fUser.getEmail()).whereEqualTo("executed", false)
                .whereLessThan("creationTime", new com.google.firebase.Timestamp(twentyFourHoursAgo())).orderBy("creationTime").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    db.collection("bids21").document(document.getId())
                            .delete()
                            .addOnSuccessListener(aVoid -> {
                                FirebaseBid facb = FirebaseBid.buildFromOnlineData(document);
                                if (facb != null) {
                                    ndb.addToTransferList(facb.card, (int) facb.price);
                                    ndb.removeFromSellingList(facb);
                                }
                            })
                            .addOnFailureListener(e -> Log.w("NICOFAILURE", "Error deleting document", e));
                }
            } else {
                Log.e("NICOTOM", "Error getting documents.", task.getException());
            }
        });
    }

    /**
     * Keeps a bid only if it parsed, was posted by another user and costs at most price; e.g. with
     * price 5000, a 5000 bid passes and a 5001 bid does not.
     */
    private static boolean filterBids(FirebaseBid fb, FirebaseUser fUser, int price){
        return fb != null && !fb.email.equals(fUser.getEmail()) && fb.price <= price;
    }

    /**
     * A missing card, price, club, league, nation or executed field unboxes null and throws
     * NullPointerException, which becomes a null result that callers skip; missing strings stay
     * null without failing.
     */
    private static FirebaseBid buildFromOnlineData(QueryDocumentSnapshot document){
        try {
            return new FirebaseBid(
                    document.getString("email"),
                    document.getLong("card").intValue(),
                    document.getLong("price"),
                    document.getBoolean("executed"),
                    document.getTimestamp("creationTime"),
                    document.getId(),
                    document.getLong("club").intValue(),
                    document.getLong("league").intValue(),
                    document.getLong("nation").intValue(),
                    document.getString("position")

            );
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Gives the time left in the bid's 24-hour window as whole hours, as minutes when under an
     * hour, or the expired string once no whole minute remains.
     */
    static String formatHoursLeft(FirebaseBid fb){
        Date now_date = Timestamp.now().toDate();

        Calendar c = Calendar.getInstance();
        c.setTime(fb.creationTime.toDate());
        c.add(Calendar.HOUR, 24);

        java.util.Date date = c.getTime();
        long diff = date.getTime() - now_date.getTime();
        // Example: 5 h 30 min left gives diff 19,800,000 ms, so h is 5 and "5 HOURS" is returned;
        // with 45 min left, h is 0 and m is 45.
        long h = diff/(60*60*1000)%24;

        // A negative diff makes h and m zero or below, so a passed deadline falls through to the
        // expired string.
        if (h < 1) {
            long m = diff/60000 % 60;
            if (m > 0){
                return String.format(Locale.US, "%d MINUTES", m);
            }
            else{
                return MyApplication.getContext().getString(R.string.expired);
            }
        } else {
            return String.format(Locale.US, "%d HOURS", h);
        }

    }

    /**
     * Cutoff for the 24-hour listing window, taken from the device clock.
     */
    private static Date twentyFourHoursAgo(){
        Calendar c = Calendar.getInstance();
        c.setTime(Timestamp.now().toDate());
        c.add(Calendar.HOUR, -24);
        java.util.Date twentyFourHoursAgo = c.getTime();
        return twentyFourHoursAgo;
    }

    /**
     * Returns now minus 24 hours plus 2 minutes; as a lower bound on creationTime it leaves out
     * bids with under two minutes left.
     */
    private static Date oneMinuteLeft(){
        Calendar c = Calendar.getInstance();
        c.setTime(Timestamp.now().toDate());
        c.add(Calendar.HOUR, -24);
        c.add(Calendar.MINUTE, 2);
        java.util.Date twentyFourHoursAgo = c.getTime();
        return twentyFourHoursAgo;
    }

}
