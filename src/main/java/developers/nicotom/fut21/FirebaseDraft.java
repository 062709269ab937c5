/*
 * Pairs two players for an online draft through documents in a Firestore "draft" collection, then
 * scores the two finished teams against each other. enterQueue flips a coin to either create a
 * waiting document, which listenForOpponent watches until awayEmail is filled in, or search recent
 * open documents and merge the user's away fields into one. Both routes end in startOnlineDraft,
 * which saves the document ID and home/away role in TinyDB and opens DraftFormationActivity. The
 * static methods later read that saved ID and role: uploadDraftData writes this user's side, the
 * boost methods handle the "extraTime" field, and endOnlineDraft polls until a result can be
 * shown.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class FirebaseDraft {
    /**
     * Snapshot registration created only on the home path; startOnlineDraft removes it so later
     * writes to the same document, such as team uploads, do not start the draft a second time.
     */
    ListenerRegistration opponentListener;
    /**
     * May be null; startOnlineDraft clears it after the first match so its menu updates run only
     * once per instance.
     */
    OnlineDraftMenu onlineDraftMenu;


    public FirebaseDraft(OnlineDraftMenu onlineDraftMenu){
        this.onlineDraftMenu =onlineDraftMenu;
    }

    /**
     * Chooses the home or away role with equal odds. searchForDraft calls back into this method
     * when it finds nothing joinable, so each failed search gets a fresh coin toss and may end up
     * creating a document instead.
     */
    public void enterQueue(){
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        FirebaseAuth mAuth  = FirebaseAuth.getInstance();
        // Throws NullPointerException when no user is signed in; the email is what identifies the
        // user's own documents in later queries.
        String email = Objects.requireNonNull(mAuth.getCurrentUser()).getEmail();
        Random rand =new Random();
        int coin = rand.nextInt(2);
        if (coin==0)createDraft(db,email,Timestamp.now());
        else searchForDraft(db,email,Timestamp.now());
    }

    /**
     * Deletes every document where this user is home and no away player has joined yet. A document
     * already joined has a non-null awayEmail and is left alone.
     */
    public void deleteDraftIfExists(){
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        FirebaseAuth mAuth  = FirebaseAuth.getInstance();
        String email = Objects.requireNonNull(mAuth.getCurrentUser()).getEmail();
        db.collection("draft")
                .whereEqualTo("homeEmail", email)
                .whereEqualTo("awayEmail", null)
                .get()
                .addOnCompleteListener(task -> {
                    // An unsuccessful task is only logged, and the failure listener below logs the
                    // same failure again; nothing is retried.
                    if(task.isSuccessful()){
                        for( QueryDocumentSnapshot document : task.getResult() ){
                            DocumentReference docRef = db.collection("draft").document(document.getId());
                            // Each delete runs on its own, and a failed delete is only logged
                            // without stopping the loop.
                            docRef.delete().addOnFailureListener(e -> Log.w("NICOTOM", "Error deleting document", e));
                        }
                    }
                    else {
                        Log.w("NICOTOM", "Error getting documents.", task.getException());
                    }
                }).addOnFailureListener(e -> Log.e("NICOTOM", "Error getting documents. : " + e.getMessage())
                );

    }

    /**
     * Writes the complete document schema with every away and result field set explicitly to null.
     * A Firestore equality filter on null matches only fields that exist and hold null, so
     * searchForDraft's awayClubName null filter finds this document only because the null is
     * written here.
     */
    private void createDraft(FirebaseFirestore db,String email,Timestamp timestamp) {
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        String clubName = tinydb.getClubName();
        OnlineDraftObject onlineDraftObject = tinydb.getOnlineDraftObject();

        Map<String, Object> new_document = new HashMap<>();
        new_document.put("homeClubName", clubName);
        new_document.put("awayClubName", null);
        // Stored as long because Firestore returns whole numbers as Long, and listenForOpponent
        // and populateMatchedDraft cast these fields to Long.
        new_document.put("homeRank", (long)onlineDraftObject.rank);
        new_document.put("awayRank", null);
        new_document.put("homePrestige", (long)onlineDraftObject.prestige);
        new_document.put("awayPrestige", null);
        // The six-character "badge_" prefix is removed again by substring(6) in endOnlineDraft to
        // get back the number.
        new_document.put("homeBadge", "badge_"+tinydb.getBadgeInt());
        new_document.put("awayBadge", null);
        new_document.put("homeEmail", email);
        new_document.put("awayEmail", null);
        new_document.put("homeFlag",tinydb.getUserFlag());
        new_document.put("awayFlag",null);
        new_document.put("homeTeamRatings",null);
        new_document.put("awayTeamRatings",null);
        new_document.put("homeTeamCards",null);
        new_document.put("awayTeamCards",null);
        new_document.put("homeRating",null);
        new_document.put("homeChem",null);
        new_document.put("awayRating",null);
        new_document.put("awayChem",null);
        new_document.put("homeFormation",null);
        new_document.put("awayFormation",null);
        new_document.put("winner",null);
        new_document.put("homeFinished",null);
        new_document.put("awayFinished",null);
        new_document.put("matchStartTime",null);
        // searchForDraft filters and orders on this value, so a document older than the search
        // cutoff is never offered to joining players.
        new_document.put("creationTime",timestamp);



// Add a new document with a generated ID
        db.collection("draft")
                .add(new_document).
                addOnSuccessListener(this::listenForOpponent)
                .addOnFailureListener(e -> Log.e("NICOTOM", "Error getting documents. : " + e.getMessage())
                );
    }

    /**
     * The listener fires on every change to the document. The first snapshot with a non-null
     * awayEmail starts the draft as home player, which relies on populateMatchedDraft writing
     * awayRank and awayPrestige in the same merge as awayEmail, since those Long values are
     * unboxed without a null check.
     */
    private void listenForOpponent(DocumentReference documentReference){
        opponentListener= documentReference.addSnapshotListener((snapshot, e) -> {
            // The error is logged but the method does not return; the snapshot is null in that
            // case, so control also reaches the else branch below.
            if (e != null) {
                Log.e("NICOTOM", "Error listening to document. : " + e.getMessage());
            }
            // A document removed by deleteDraftIfExists arrives as a snapshot that does not exist
            // and is only logged; the listener stays registered.
            if (snapshot != null && snapshot.exists()) {
                // Document exists
                if(snapshot.get("awayEmail")!=null){
                    String opponentFlag       = (String) snapshot.get("awayFlag");
                    Long   long_opponentRank                    = (Long) snapshot.get("awayRank");
                    Long   long_opponentPrestige                = (Long) snapshot.get("awayPrestige");
                    String opponentClubName = (String) snapshot.get("awayClubName");
                    String opponentBadge = (String) snapshot.get("awayBadge");
                    // startOnlineDraft removes opponentListener, so the team uploads that follow
                    // on this document do not reach this callback again.
                    startOnlineDraft(documentReference.getId(),true,opponentBadge,opponentFlag,long_opponentRank.intValue(),long_opponentPrestige.intValue(),opponentClubName);
                }
            } else {
                // Document doesn't exist
                Log.e("NICOTOM", "Draft data is null");
            }
        });
    }

    /**
     * Queries up to ten documents with no away player and a creationTime after
     * getTimeof2MinutesAgo, oldest first. The orderBy is on the same field as the range filter,
     * which Firestore requires before any other ordering.
     */
    private void searchForDraft(FirebaseFirestore db, String email,Timestamp timestamp ){
        db.collection("draft")
                .whereEqualTo("awayClubName", null)
                .whereGreaterThan("creationTime", getTimeof2MinutesAgo())
                .orderBy("creationTime")
                .limit(10)
                .get()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()){
                        //get the number of documents
                        int i = task.getResult().size();
                        // No open documents at all, so the coin toss starts over.
                        if(i==0)enterQueue();
                        else {
                            ArrayList<QueryDocumentSnapshot> documentArray= new ArrayList<>();
                            Random coin = new Random();
                            for( QueryDocumentSnapshot document : task.getResult() ){
                                // Leaves out the user's own waiting documents. A document with no
                                // homeEmail yields null from getString, which does not equal the
                                // email and is therefore kept.
                                if(!email.equals(document.getString("homeEmail")))documentArray.add(document);
                            }
                            // only the user's own drafts were found
                            if(documentArray.isEmpty())enterQueue();
                            else {
                                // Draws uniformly among the remaining candidates instead of always
                                // taking the oldest; with 3 candidates, nextInt(3) gives an index
                                // from 0 to 2.
                                int index = coin.nextInt(documentArray.size());
                                populateMatchedDraft(db,documentArray.get(index));
                            }
                        }
                    }
                    else Log.e("NICOTOM", "Error getting documents.", task.getException());
                });
    }
    /**
     * Merges only the away fields into the chosen document, so the home fields remain. Setting
     * awayEmail wakes the home player's listener, and setting awayClubName stops the document from
     * matching other players' searches.
     */
    private void populateMatchedDraft(FirebaseFirestore db,QueryDocumentSnapshot document){
        FirebaseAuth mAuth  = FirebaseAuth.getInstance();
        String email = Objects.requireNonNull(mAuth.getCurrentUser()).getEmail();
        TinyDB tinydb       = new TinyDB(MyApplication.getContext());
        String clubName     = tinydb.getClubName();
        OnlineDraftObject onlineDraftObject     = tinydb.getOnlineDraftObject();

        Map<String, Object> new_document = new HashMap<>();
        new_document.put("awayClubName", clubName);
        new_document.put("awayEmail", email);
        new_document.put("awayBadge", "badge_"+tinydb.getBadgeInt());
        new_document.put("awayFlag",tinydb.getUserFlag());
        // Written together with the away identity fields, so the home listener sees them all in
        // one snapshot.
        new_document.put("matchStartTime",Timestamp.now());
        new_document.put("awayRank", (long)onlineDraftObject.rank);
        new_document.put("awayPrestige", (long)onlineDraftObject.prestige);
        db.collection("draft")
                .document(document.getId())
                .set(new_document, SetOptions.merge())
                .addOnSuccessListener(v -> {
                    // Opponent details come from the snapshot read during the search rather than a
                    // fresh read. Missing fields become null, and a missing rank or prestige
                    // becomes 0.
                    String opponentFlag = document.get("homeFlag")==null?null:(String) document.get("homeFlag");
                    Long long_opponentRank               = (Long) document.get("homeRank");
                    Long long_opponentPrestige            = (Long) document.get("homePrestige");
                    String opponentClubName            = document.get("homeClubName")==null?null:(String) document.get("homeClubName");
                    String opponentBadge            = document.get("homeBadge")==null?null:(String) document.get("homeBadge");

                    startOnlineDraft(document.getId(),false,opponentBadge,opponentFlag,long_opponentRank==null?0:long_opponentRank.intValue(),long_opponentPrestige==null?0:long_opponentPrestige.intValue(),opponentClubName);

                }
        );
    }

    /**
     * Shared end point of both matching paths: isHomePlayer is true when called from
     * listenForOpponent and false when called from populateMatchedDraft. The ID and role saved
     * here are what every static method reads later.
     */
    public void startOnlineDraft(String documentID,boolean isHomePlayer,String opponentBadge,String opponentFlag,int opponentRank,int opponentPrestige,String opponentClubName){

        if(onlineDraftMenu!=null){
            // matched stays true for the one-second delay below and is set back to false once the
            // activity starts.
            onlineDraftMenu.matched=true;
            onlineDraftMenu.foundOpponent();
        }
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        tinydb.putCurrentOnlineDraft(documentID);
        tinydb.putIsHomePlayer(isHomePlayer);
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        // Null on the away path, where this instance never registered a listener.
        if(opponentListener!=null)opponentListener.remove();

        // The extras carry only the opponent's display details; the document ID and role travel
        // through TinyDB instead.
        Intent intent = new Intent(MyApplication.getContext(), DraftFormationActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("flag",opponentFlag);
        intent.putExtra("badge",opponentBadge);
        intent.putExtra("level",opponentRank);
        intent.putExtra("prestige",opponentPrestige);
        intent.putExtra("club",opponentClubName);

        // This flag is required for starting an Activity from outside an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A Handler built with no arguments posts to the current thread's Looper; Firestore
        // delivers callbacks on the main thread by default, so the launch and view changes run
        // there one second later. Clearing onlineDraftMenu afterwards makes any later call skip
        // the menu updates.
        new Handler().postDelayed(() -> {


            MyApplication.getContext().startActivity(intent);
            if(onlineDraftMenu!=null){
                onlineDraftMenu.finding_opponent.startAnimation(onlineDraftMenu.myAnim1);
                onlineDraftMenu.finding_opponent.setVisibility(View.GONE);
                onlineDraftMenu.spinKitView.setColor(onlineDraftMenu.purple);
                onlineDraftMenu.matched=false;
                onlineDraftMenu=null;
            }
            }, 1000);
    }

    /**
     * Reads the saved document and shows the other side's flag: away when this user is home, home
     * otherwise. The drawable is looked up by the name "flag_" plus the stored code, and
     * getIdentifier returns 0 when no drawable has that name.
     */
    public static void setOpponentFlag(ImageView opponent_flag){
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        String documentID = tinydb.getCurrentOnlineDraft();
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        boolean isHomePlayer = tinydb.getIsHomePlayer();
        db.collection("draft").document(documentID)
                .get()
                .addOnSuccessListener(document -> {
                    String opponentFlag = isHomePlayer?document.getString("awayFlag"):document.getString("homeFlag");
                    opponent_flag.setImageResource(MyApplication.getContext().getResources().getIdentifier("developers.nicotom.fut21:drawable/flag_"+opponentFlag, null, null));
                });
    }
    /**
     * Merges "extraTime" holding this user's role. checkBoostUsed only tests whether the field is
     * non-null, so either value counts as a recorded boost.
     */
    static void useExtraTimeBoost(){
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        String documentID = tinydb.getCurrentOnlineDraft();
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        boolean isHomePlayer = tinydb.getIsHomePlayer();

        Map<String, Object> new_document = new HashMap<>();
        new_document.put("extraTime", isHomePlayer);
        db.collection("draft")
                .document(documentID)
                .set(new_document, SetOptions.merge())
                .addOnSuccessListener(v -> {
                        }
                );
    }
    /**
     * When this user's draft has boostUsed set, the draft ends at once. Otherwise the document is
     * read: a recorded extraTime keeps the draft going with the timer set to 30 and ending the
     * draft on completion, and no extraTime ends it straight away.
     */
    public static void checkBoostUsed(OnlineDraftActivity draft){
        if(draft.draft.boostUsed){
            //player has used their boost, end the draft
            endOnlineDraft(draft);
        }
        else{
            TinyDB tinydb = new TinyDB(MyApplication.getContext());
            String documentID = tinydb.getCurrentOnlineDraft();
            FirebaseFirestore db=FirebaseFirestore.getInstance();
            db.collection("draft").document(documentID)
                    .get()
                    .addOnSuccessListener(document -> {
                            if(document.get("extraTime")!=null) {
                                draft.timer.setTime(30);
                                draft.timer.waiting = true;
                                draft.timer.setOnCompleteTask(() -> endOnlineDraft(draft));
                                // Replaces the partial task with one that does nothing, so only
                                // the completion task acts during the extended period.
                                draft.timer.setPartialTask(()->{});
                            }
                            else endOnlineDraft(draft);
                    });
        }
    }

    /**
     * Same role-based lookup as setOpponentFlag, applied to the opponent's club name.
     */
    public static void setOpponentClubName(TextView opponent_club){
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        String documentID = tinydb.getCurrentOnlineDraft();
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        boolean isHomePlayer = tinydb.getIsHomePlayer();
        db.collection("draft").document(documentID)
                .get()
                .addOnSuccessListener(document -> {
                    String opponentClubName = isHomePlayer?document.getString("awayClubName"):document.getString("homeClubName");
                    opponent_club.setText(opponentClubName);
                });
    }

    /**
     * Polls the document until a result can be shown. The listener re-registers itself on a fresh
     * get each time the data is not ready, so reads repeat back to back with no delay. startTime
     * is fixed at the first call and limits how long an unfinished opponent is waited for. The
     * home and away branches mirror each other with the sides swapped.
     */
    public static void endOnlineDraft (OnlineDraftActivity draft){
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        //get what player you are
        boolean isHomePlayer = tinydb.getIsHomePlayer();
        //get the firebase data
        String documentID = tinydb.getCurrentOnlineDraft();
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        Timestamp startTime = Timestamp.now();
        // A one-element array because locals captured by the anonymous class must be effectively
        // final, while the flag has to change so the toast is shown at most once across all polls.
        boolean[] toasted = {false};
        // An anonymous class rather than a lambda, so that "this" refers to the listener itself
        // and can be passed back to addOnSuccessListener for the next poll.
        OnSuccessListener<DocumentSnapshot> onSuccessListener =new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot document) {

                Boolean IsAwayFinished 		= document.getBoolean("awayFinished");
                Boolean IsHomeFinished 	    = document.getBoolean("homeFinished");
                String awayBadge            = document.getString("awayBadge");
                String awayClub             = document.getString("awayClubName");
                String homeBadge            = document.getString("homeBadge");
                String homeClub             = document.getString("homeClubName");
                Integer zero = 0;
                if(isHomePlayer){
                    // Waits for this user's own homeFinished to read true. That flag is written by
                    // uploadDraftData, so a null or false value means the upload has not reached
                    // the document yet, or was sent with done false.
                    if(IsHomeFinished==null){
                        //means the home player still hasn't finished their draft, keep waiting
                        db.collection("draft").document(documentID).get().addOnSuccessListener(this);
                    }
                    else {
                        if(!IsHomeFinished){
                            //means the home player still hasn't finished their draft, keep waiting
                            db.collection("draft").document(documentID).get().addOnSuccessListener(this);
                        }
                        else {
                            // means the home player is finished with their draft

                            if(IsAwayFinished==null){
                                //means the away player has no draft data, declare home player as winner
                                Integer homeChem 			    =	document.getLong("homeChem").intValue();
                                // With homeFinished true and awayFinished null, the opponent never
                                // uploaded, so home wins by default. The away side is shown as 18
                                // zero card IDs with rating and chemistry 0; the home fields must
                                // exist because intValue is called without a null check.
                                Integer homeRating 			=   document.getLong("homeRating").intValue();
                                Integer homeFormation		    = document.getLong("homeFormation").intValue();
                                // The fixed value 22 is what the summary receives as the absent
                                // side's formation.
                                Integer awayFormation           = 22;
                                ArrayList <Long> long_homeTeamCards		    =	(ArrayList) document.get("homeTeamCards");
                                ArrayList <Integer> awayTeam = new ArrayList<Integer>();
                                ArrayList <Integer> homeTeam = new ArrayList<Integer>();
                                // Eighteen entries to match the eighteen slots uploadDraftData
                                // always writes for a real team.
                                for(int i = 0; i < 18 ; i++ ) {
                                    awayTeam.add(zero);
                                }
                                for(Long l: long_homeTeamCards){
                                    homeTeam.add(l.intValue());
                                }
                                Intent intent = new Intent(MyApplication.getContext(), OnlineDraftSummaryActivty.class);
                                intent.putIntegerArrayListExtra("ids1", homeTeam);
                                intent.putIntegerArrayListExtra("ids2", awayTeam);
                                intent.putExtra("formation1", homeFormation);
                                intent.putExtra("formation2", awayFormation);
                                intent.putExtra("rating1", homeRating);
                                intent.putExtra("rating2", 0);
                                intent.putExtra("chemistry1", homeChem);
                                intent.putExtra("chemistry2", 0);
                                intent.putExtra("club",awayClub);
                                // The opponent's badge: "badge_17" becomes "17" after substring(6)
                                // and then 17. A null or non-numeric badge throws, and the catch
                                // passes 243 instead.
                                try{ intent.putExtra("badge",Integer.valueOf(awayBadge.substring(6)));}catch (Exception e){intent.putExtra("badge",243);}
                                // The personal best holds this user's rating plus chemistry; for
                                // example 80 + 95 = 175 replaces a stored best of 170 and leaves
                                // 180 unchanged.
                                if(homeRating+homeChem > tinydb.getBestOnlineDraft()){
                                    tinydb.putBestOnlineDraft(homeRating+homeChem);
                                }
                                intent.putExtra("win", true);

                                // This flag is required for starting an Activity from outside an Activity context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            	// The summary is started before this activity finishes and its
                            	// timer stops, so no further timer callbacks run for the ended
                            	// draft.
                            	MyApplication.getContext().startActivity(intent);
                                draft.finish();
                                draft.timer.stop();
                            }
                            else{
                                //means the away player has uploaded their draft data
                                if(!IsAwayFinished && Timestamp.now().getSeconds()-startTime.getSeconds() <=10){
                                    // The opponent uploaded with awayFinished false. Polling
                                    // continues while at most 10 seconds have passed since
                                    // startTime, and a single toast appears once more than 2
                                    // seconds have passed. For example, at 3 seconds the toast
                                    // shows and polling goes on; at 11 seconds the else branch
                                    // scores whatever the opponent last uploaded.
                                    if(Timestamp.now().getSeconds()-startTime.getSeconds() >2 && !toasted[0]){
                                            Toast.makeText(MyApplication.getContext(), "WAITING FOR OPPONENT", Toast.LENGTH_LONG).show();
                                            toasted[0]=true;
                                    }
                                    // Same self-re-registration as above, now waiting for the
                                    // opponent's flag to turn true.
                                    db.collection("draft").document(documentID).get().addOnSuccessListener(this);
                                }
                                else{
                                    //draft completed
                                    int homeChem 			    =	document.getLong("homeChem").intValue();
                                    // Reached when the opponent is finished or the 10-second wait
                                    // has run out. Any non-null awayFinished came from
                                    // uploadDraftData, which writes all away fields in the same
                                    // merge, so these reads find values.
                                    int awayChem 			    =	document.getLong("awayChem").intValue();
                                    Long awayRating_long        =   document.getLong("awayRating");
                                    int homeRating 	            =	document.getLong("homeRating").intValue();
                                    int awayRating              = awayRating_long.intValue();
                                    Long long_awayFormation		    = document.getLong("awayFormation");
                                    Long long_homeFormation		    = document.getLong("homeFormation");
                                    int awayFormation   = long_awayFormation.intValue();
                                    int homeFormation   = long_homeFormation.intValue();
                                    // Stored lists come back with their numbers as Long, which is
                                    // why the elements are converted with intValue before being
                                    // passed on.
                                    ArrayList <Long> long_homeTeamRatings	    =	(ArrayList) document.get("homeTeamRatings");
                                    ArrayList <Long> long_awayTeamRatings	    =	(ArrayList) document.get("awayTeamRatings");
                                    ArrayList <Long> long_homeTeamCards		    =	(ArrayList) document.get("homeTeamCards");
                                    ArrayList <Long> long_awayTeamCards		    =	(ArrayList) document.get("awayTeamCards");

                                    ArrayList <Integer> homeTeam = new ArrayList<Integer>();
                                    ArrayList <Integer> awayTeam = new ArrayList<Integer>();
                                    ArrayList <Integer> homeTeamRatings = new ArrayList<Integer>();
                                    ArrayList <Integer> awayTeamRatings = new ArrayList<Integer>();

                                    for(Long l: long_homeTeamCards){
                                        homeTeam.add(l.intValue());
                                    }
                                    for(Long l: long_awayTeamCards){
                                        awayTeam.add(l.intValue());
                                    }
                                    for(Long l: long_homeTeamRatings){
                                        homeTeamRatings.add(l.intValue());
                                    }
                                    for(Long l: long_awayTeamRatings){
                                        awayTeamRatings.add(l.intValue());
                                    }

                                    // Both totals and both sorted rating lists go in, with the
                                    // role deciding which side counts as this user.
                                    boolean won = didCurrentUserWin(isHomePlayer,homeChem,homeRating,awayChem,awayRating,homeTeamRatings,awayTeamRatings);

                                    Intent intent = new Intent(MyApplication.getContext(), OnlineDraftSummaryActivty.class);
                                    // ids1, formation1, rating1 and chemistry1 always describe the
                                    // current user; club and badge describe the opponent.
                                    intent.putIntegerArrayListExtra("ids1", homeTeam);
                                    intent.putIntegerArrayListExtra("ids2", awayTeam);
                                    intent.putExtra("formation1", homeFormation);
                                    intent.putExtra("formation2", awayFormation);
                                    intent.putExtra("rating1", homeRating);
                                    intent.putExtra("rating2", awayRating);
                                    intent.putExtra("chemistry1", homeChem);
                                    intent.putExtra("chemistry2", awayChem);
                                    intent.putExtra("club",awayClub);
                                    try{ intent.putExtra("badge",Integer.valueOf(awayBadge.substring(6)));}catch (Exception e){intent.putExtra("badge",243);}

                                    // Same personal-best update as the default-win case, using the
                                    // home totals because this user is home.
                                    if(homeRating+homeChem > tinydb.getBestOnlineDraft()){
                                        tinydb.putBestOnlineDraft(homeRating+homeChem);
                                    }
                                    intent.putExtra("win", won);

                                    // This flag is required for starting an Activity from outside an Activity context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getContext().startActivity(intent);
                                    draft.finish();
                                    draft.timer.stop();
                                }
                            }
                        }
                    }
                }
                else{
                    // Away player's branch, mirroring the home branch with home and away swapped.
                    if(IsAwayFinished==null){
                        //means the away player still hasn't finished their draft, keep waiting
                        db.collection("draft").document(documentID).get().addOnSuccessListener(this);
                    }
                    else {
                        if(!IsAwayFinished){
                            //means the away player still hasn't finished their draft, keep waiting
                            db.collection("draft").document(documentID).get().addOnSuccessListener(this);
                        }
                        else {
                            // means the away player is finished with their draft

                            if(IsHomeFinished==null){
                                //means the home player has no draft data, declare away player as winner
                                Integer awayChem 			    =	document.getLong("awayChem").intValue();
                                // With awayFinished true and homeFinished null, the home player
                                // never uploaded, so the away player wins by default against an
                                // 18-zero team with rating and chemistry 0.
                                Integer awayRating 			=   document.getLong("awayRating").intValue();
                                Integer awayFormation		    = document.getLong("awayFormation").intValue();
                                // The fixed value 22 is passed as the absent home side's
                                // formation, as in the home branch.
                                Integer homeFormation           = 22;
                                ArrayList <Long> long_awayTeamCards		    =	(ArrayList) document.get("awayTeamCards");
                                ArrayList <Integer> homeTeam = new ArrayList<Integer>();
                                ArrayList <Integer> awayTeam = new ArrayList<Integer>();
                                for(int i = 0; i < 18 ; i++ ) {
                                    homeTeam.add(zero);
                                }
                                for(Long l: long_awayTeamCards){
                                    awayTeam.add(l.intValue());
                                }
                                Intent intent = new Intent(MyApplication.getContext(), OnlineDraftSummaryActivty.class);
                                // The away team goes first here because ids1 always holds the
                                // current user's team.
                                intent.putIntegerArrayListExtra("ids1", awayTeam);
                                intent.putIntegerArrayListExtra("ids2", homeTeam);
                                intent.putExtra("formation1", awayFormation);
                                intent.putExtra("formation2", homeFormation);
                                intent.putExtra("rating1", awayRating);
                                intent.putExtra("rating2", 0);
                                intent.putExtra("chemistry1", awayChem);
                                intent.putExtra("chemistry2", 0);
                                intent.putExtra("club",homeClub);
                                // Parses the home badge the same way, with the same fallback to
                                // 243.
                                try{ intent.putExtra("badge",Integer.valueOf(homeBadge.substring(6)));}catch (Exception e){intent.putExtra("badge",243);}
                                if(awayRating+awayChem > tinydb.getBestOnlineDraft()){
                                    tinydb.putBestOnlineDraft(awayRating+awayChem);
                                }
                                intent.putExtra("win", true);

                                // This flag is required for starting an Activity from outside an Activity context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getContext().startActivity(intent);
                                draft.finish();
                                draft.timer.stop();
                            }
                            else{
                                //means the home player has uploaded their draft data
                                if(!IsHomeFinished && Timestamp.now().getSeconds()-startTime.getSeconds() <=10){
                                    // Same 10-second wait with a single toast after 2 seconds, now
                                    // for the home player's flag.
                                    if(Timestamp.now().getSeconds()-startTime.getSeconds() >2 && !toasted[0]){
                                        Toast.makeText(MyApplication.getContext(), "WAITING FOR OPPONENT", Toast.LENGTH_LONG).show();
                                        toasted[0]=true;
                                    }
                                    db.collection("draft").document(documentID).get().addOnSuccessListener(this);
                                }
                                else{
                                    //draft completed
                                    int awayChem 			    =	document.getLong("awayChem").intValue();
                                    // Reads both sides' totals and lists in the same way as the
                                    // home branch.
                                    int homeChem 			    =	document.getLong("homeChem").intValue();
                                    Long homeRating_long        =   document.getLong("homeRating");
                                    int awayRating 	            =	document.getLong("awayRating").intValue();
                                    int homeRating              = homeRating_long.intValue();
                                    Long long_homeFormation		    = document.getLong("homeFormation");
                                    Long long_awayFormation		    = document.getLong("awayFormation");
                                    int homeFormation   = long_homeFormation.intValue();
                                    int awayFormation   = long_awayFormation.intValue();
                                    ArrayList <Long> long_awayTeamRatings	    =	(ArrayList) document.get("awayTeamRatings");
                                    ArrayList <Long> long_homeTeamRatings	    =	(ArrayList) document.get("homeTeamRatings");
                                    ArrayList <Long> long_awayTeamCards		    =	(ArrayList) document.get("awayTeamCards");
                                    ArrayList <Long> long_homeTeamCards		    =	(ArrayList) document.get("homeTeamCards");

                                    ArrayList <Integer> awayTeam = new ArrayList<Integer>();
                                    ArrayList <Integer> homeTeam = new ArrayList<Integer>();
                                    ArrayList <Integer> awayTeamRatings = new ArrayList<Integer>();
                                    ArrayList <Integer> homeTeamRatings = new ArrayList<Integer>();

                                    for(Long l: long_awayTeamCards){
                                        awayTeam.add(l.intValue());
                                    }
                                    for(Long l: long_homeTeamCards){
                                        homeTeam.add(l.intValue());
                                    }
                                    for(Long l: long_awayTeamRatings){
                                        awayTeamRatings.add(l.intValue());
                                    }
                                    for(Long l: long_homeTeamRatings){
                                        homeTeamRatings.add(l.intValue());
                                    }

                                    // Same arguments in the same order as the home branch; only
                                    // the role argument differs.
                                    boolean won = didCurrentUserWin(isHomePlayer,homeChem,homeRating,awayChem,awayRating,homeTeamRatings,awayTeamRatings);

                                    Intent intent = new Intent(MyApplication.getContext(), OnlineDraftSummaryActivty.class);
                                    // The first slot is again the current user, who is the away
                                    // player in this branch.
                                    intent.putIntegerArrayListExtra("ids1", awayTeam);
                                    intent.putIntegerArrayListExtra("ids2", homeTeam);
                                    intent.putExtra("formation1", awayFormation);
                                    intent.putExtra("formation2", homeFormation);
                                    intent.putExtra("rating1", awayRating);
                                    intent.putExtra("rating2", homeRating);
                                    intent.putExtra("chemistry1", awayChem);
                                    intent.putExtra("chemistry2", homeChem);
                                    intent.putExtra("club",homeClub);
                                    try{ intent.putExtra("badge",Integer.valueOf(homeBadge.substring(6)));}catch (Exception e){intent.putExtra("badge",243);}

                                    // The personal best uses the away totals because this user is
                                    // the away player.
                                    if(awayRating+awayChem > tinydb.getBestOnlineDraft()){
                                        tinydb.putBestOnlineDraft(awayRating+awayChem);
                                    }
                                    intent.putExtra("win", won);

                                    // This flag is required for starting an Activity from outside an Activity context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getContext().startActivity(intent);
                                    draft.finish();
                                    draft.timer.stop();
                                }
                            }
                        }
                    }
                }
                }
        };

    // First read; every later read comes from the listener re-registering itself.
    db.collection("draft").document(documentID).get().addOnSuccessListener(onSuccessListener);
    }

    /**
     * Writes this user's side of the document. playerData must have at least 18 entries; an empty
     * slot is stored as 0 in both lists. The done argument becomes the finished flag that
     * endOnlineDraft waits on: false makes the opponent wait up to 10 seconds, and true lets them
     * score at once.
     */
    public static void uploadDraftData( int teamChem,int teamRating,Player[] playerData,int teamFormation,boolean done){
        // Boxed as Long so the stored numbers match the getLong reads in endOnlineDraft.
        Long totalChem=(long)teamChem;
        Long totalRating=(long)teamRating;
        Long totalFormation=(long)teamFormation;
        TinyDB tinydb = new TinyDB(MyApplication.getContext());
        boolean IsHomePlayer = tinydb.getIsHomePlayer();
        ArrayList<Integer> arrayRatings = new ArrayList<>();
        ArrayList<Integer> arrayCards = new ArrayList<>();
        Integer zero = 0;
        for(int i = 0; i< 18 ; i++){
            if(playerData[i]!=null){
                arrayRatings.add(playerData[i].rating);
                arrayCards.add(playerData[i].id);
            }
            else{
                arrayRatings.add(zero);
                arrayCards.add(zero);
            }
        }

        // Only the ratings are sorted, highest first, for the tie-break; the card list keeps slot
        // order, so its positions no longer line up with the ratings.
        Collections.sort(arrayRatings, Collections.reverseOrder());

        Map<String, Object> new_document = new HashMap<>();
        // Only this user's side is written, and the merge keeps the opponent's fields and
        // extraTime.
        if(IsHomePlayer){

            new_document.put("homeChem", totalChem);
            new_document.put("homeRating", totalRating);
            new_document.put("homeTeamRatings", arrayRatings);
            new_document.put("homeTeamCards", arrayCards);
            new_document.put("homeFormation", totalFormation);
            new_document.put("homeFinished", done);
        }
        else{

            new_document.put("awayChem", totalChem);
            new_document.put("awayRating", totalRating);
            new_document.put("awayTeamRatings", arrayRatings);
            new_document.put("awayTeamCards", arrayCards);
            new_document.put("awayFormation", totalFormation);
            new_document.put("awayFinished", done);
        }
        // No listeners are attached, so a failed write is not reported here.
        FirebaseFirestore.getInstance()
                .collection("draft")
                .document(tinydb.getCurrentOnlineDraft())
                .set(new_document, SetOptions.merge());
    }

    /**
     * The higher rating plus chemistry wins. On a tie, the sorted rating lists are compared from
     * the top: home 80+20 and away 90+10 both total 100, and with home [90,85,...] against away
     * [90,84,...], index 1 decides for home. Identical lists make both players winners. Both lists
     * need 18 entries, and they are sorted in place.
     */
    private static boolean didCurrentUserWin(boolean IsCurrentUserHome,int homeChem,int homeRating,int awayChem, int awayRating, ArrayList<Integer> homeRatings,ArrayList<Integer> awayRatings){
        int homeTotal = homeChem + homeRating;
        int awayTotal = awayChem + awayRating;
        if(homeTotal==awayTotal){
            // tie break based on highest ranking players
            Collections.sort(homeRatings, Collections.reverseOrder());
            // The lists arrive already sorted from uploadDraftData, but sorting here keeps the
            // comparison correct for any input order.
            Collections.sort(awayRatings, Collections.reverseOrder());
            //loop through heighest players to lowest
            for(int i =0 ;i<18;i++){
                //check if they are equal
                if(homeRatings.get(i).intValue()==awayRatings.get(i).intValue())continue;
                //return true if the current user (home/away) is higher rating
                if(IsCurrentUserHome)return homeRatings.get(i) > awayRatings.get(i);
                else return homeRatings.get(i) < awayRatings.get(i);
            }
            //if the teams are identical, the current user wins the tiebreak
            return true;
        }
        else{
            //determine whether home or away team is higher and return true if the current users team is higher
            if(IsCurrentUserHome)return homeTotal > awayTotal;
            else return awayTotal > homeTotal;
        }

    }

    /**
     * Returns the current time minus 999 minutes; for example, at 20:00 it gives 03:21 the same
     * day. searchForDraft matches only documents created after this time.
     */
    private static Timestamp getTimeof2MinutesAgo(){
        Calendar calendar = Calendar.getInstance();
        // Calendar does the minute arithmetic, and the Timestamp goes through Date both ways.
        calendar.setTime(Timestamp.now().toDate());
        calendar.add(Calendar.MINUTE, -999);
        return  new Timestamp(calendar.getTime());
    }

}
