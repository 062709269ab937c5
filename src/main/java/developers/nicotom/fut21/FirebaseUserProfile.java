/*
 * Keeps the signed-in user's profile in step between the local TinyDB store and a Firestore "user"
 * document whose ID is the account email. syncOnlineProfile picks the direction: an existing
 * document overwrites local values, and a missing one is created from local values with a new
 * referral code. Referral rewards pass through counters on those documents. useReferralCode gives
 * the redeemer a pack and raises the code owner's referralsUsed. checkReferralCodeUsed later turns
 * that count into packs on the owner's device and resets it. updateUserLocation stores a country
 * flag resource ID taken from the device's last known location.
 */
package developers.nicotom.fut21;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FirebaseUserProfile {

    private String email;
    private String clubName;
    private int xp;
    private int xpLevel;
    private boolean ads;
    private int bestDraft;
    private int wins;
    private int coins;
    private int losses;
    private int points;
    private int prestige;
    private int rank;
    private int streak;
    private int referralsUsed;
    private int chemistry;
    private int formation;
    private int rating;
    private int seasonNumber;
    private int currentRankWins;
    private int gamesecs;


    public static void syncOnlineProfile() {

        // Each Firestore method here reads the current user's email without a null check, so it
        // must only be called while someone is signed in.
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String email = currentUser.getEmail();

        // An account with no email is skipped entirely, since the email is the document key.
        if (email != null) {
            db.collection("user").document(email)
                    .get()
                    .addOnSuccessListener(documentSnapshot -> {
                        // Remote data wins when a document exists: local club, XP, coins and draft
                        // state are overwritten, and only a first sync pushes local progress
                        // upward.
                        if (documentSnapshot.exists()) {
                            restoreFromOnlineProfile(tinyDB, documentSnapshot);
                        } else {
                            createNewOnlineProfile(tinyDB, email, db);

                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e("NICOTOM", "Error fetching user profile.", e);
                    });
        }
    }


    /**
     * Redeems another user's referral code. On a match the redeemer gets an ICON PACK at once, and
     * the code owner's referralsUsed goes up by one for checkReferralCodeUsed to pay out later.
     */
    public static void useReferralCode(String code, Context context) {

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String email = currentUser.getEmail();

        if (email != null) {
            // The user's own referral code is excluded by the email filter
            db.collection("user").whereEqualTo("referralCode", code)
                    .whereNotEqualTo("email",email)
                    .limit(1).get()
                    .addOnSuccessListener(qsnap -> {

                        // With limit(1) the result holds zero or one document, so any other size
                        // means no other user has this code.
                        if (qsnap.size() == 1) {

                            // The pack and the local flag are granted before either remote write,
                            // and a later failure of those writes does not take them back.
                            tinyDB.putPack("ICON PACK");
                            tinyDB.putBoolean("referralCodeUsed", true);
                            Toast.makeText(context, "Icon Pack Added to Inventory!", Toast.LENGTH_SHORT).show();

                            DocumentSnapshot snap = qsnap.getDocuments().get(0);
                            String doc = snap.getId();
                            String otherEmail = snap.getString("email");
                            // The count is read from the snapshot and written back as an absolute
                            // value, so a stored 2 is written as 3.
                            long referralsUsed = snap.getLong("referralsUsed") + 1;

                            Map<String, Object> updateStuff = new HashMap<>();
                            updateStuff.put("referralsUsed", referralsUsed);

                            db.collection("user").document(doc)
                                    .update(updateStuff)
                                    .addOnSuccessListener(aVoid -> {
                                        // The redeemer's own document is marked only after the
                                        // owner's counter is saved, so if that first update fails,
                                        // the remote referralCodeUsed stays false.
                                        db.collection("user").document(email).update("referralCodeUsed", true);
                                    })
                                    .addOnFailureListener(e -> {
                                        Log.e("NICOTOM", "Error updating User Profile", e);

                                    });

                        } else {
                            Toast.makeText(context, "Referral code not valid!", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(e -> {

                        Log.e("NICOTOM", "Error fetching user profile.", e);
                    });
        }
    }

    /**
     * Pays the code owner for redemptions recorded by useReferralCode, then clears the counter.
     */
    public static void checkReferralCodeUsed(Context context) {

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String email = currentUser.getEmail();

        if (email != null) {
            db.collection("user").document(email).get()
                    .addOnSuccessListener(snap -> {
                        if (snap.exists()) {
                            // getLong is unboxed here, so the document must carry referralsUsed;
                            // documents made by createNewOnlineProfile start it at 0.
                            if (snap.getLong("referralsUsed") > 0) {

                                int moetjezoeten = snap.getLong("referralsUsed").intValue();
                                Toast.makeText(context, "Referral Code used, Icon Pack Added to Inventory!", Toast.LENGTH_LONG).show();
                                // One ICON PACK is added per recorded redemption, so a count of 3
                                // adds three packs, and each pass writes 0 back to the document.
                                for (int i = 0; i < moetjezoeten; i++) {
                                    tinyDB.putPack("ICON PACK");
                                    db.collection("user").document(email).update("referralsUsed", 0);
                                }
                            }
                        }
                    })
                    .addOnFailureListener(e -> {

                        Log.e("NICOTOM", "Error fetching user profile.", e);
                    });
        }
    }


    /**
     * Every numeric field is unboxed with intValue, so a document that lacks one throws partway
     * through, and the fields copied before it stay written in TinyDB.
     */
    private static void restoreFromOnlineProfile(TinyDB tinyDB, DocumentSnapshot documentSnapshot) {

        tinyDB.putClubName(documentSnapshot.getString("clubName"));

        XPObject xpObject = new XPObject();
        xpObject.XPlevel = documentSnapshot.getLong("xpLevel").intValue();
        xpObject.xp = documentSnapshot.getLong("xp").intValue();
        tinyDB.putXPObject(xpObject);

        tinyDB.putBoolean("ads", documentSnapshot.getBoolean("ads"));

        // The key SeasonNumber is capitalised on both sides and has to match the name used when
        // the document is created.
        tinyDB.putInt("SeasonNumber", documentSnapshot.getLong("SeasonNumber").intValue());
        tinyDB.putPoints(documentSnapshot.getLong("points").intValue());
        tinyDB.putCoins(documentSnapshot.getLong("coins").intValue());
        tinyDB.putBestDraft(documentSnapshot.getLong("bestDraft").intValue());

        OnlineDraftObject draftObject = new OnlineDraftObject();
        draftObject.rank = documentSnapshot.getLong("rank").intValue();
        draftObject.prestige = documentSnapshot.getLong("prestige").intValue();
        draftObject.wins = documentSnapshot.getLong("wins").intValue();
        draftObject.losses = documentSnapshot.getLong("losses").intValue();
        draftObject.currentRankWins = documentSnapshot.getLong("currentRankWins").intValue();
        draftObject.streak = documentSnapshot.getLong("streak").intValue();
        tinyDB.putOnlineDraftObject(draftObject);

        tinyDB.putBadge(documentSnapshot.getString("badge"));

        tinyDB.putReferralCode(documentSnapshot.getString("referralCode"));

    }

    /**
     * Seeds the remote document from local progress; the referral fields start at 0 and false
     * because no redemption has happened yet.
     */
    private static void createNewOnlineProfile(TinyDB tinyDB, String email, FirebaseFirestore db) {

        Map<String, Object> newUser = new HashMap<>();

        newUser.put("email", email);
        newUser.put("clubName", tinyDB.getClubName());
        newUser.put("xpLevel", tinyDB.getXPObject().XPlevel);
        newUser.put("xp", tinyDB.getXPObject().xp);
        newUser.put("ads", tinyDB.getBoolean("ads"));
        newUser.put("SeasonNumber", tinyDB.getInt("SeasonNumber"));
        newUser.put("points", tinyDB.getPoints());
        newUser.put("coins", tinyDB.getCoins());
        newUser.put("bestDraft", tinyDB.getBestDraft());
        newUser.put("rank", tinyDB.getOnlineDraftObject().rank);
        newUser.put("prestige", tinyDB.getOnlineDraftObject().prestige);
        newUser.put("wins", tinyDB.getOnlineDraftObject().wins);
        newUser.put("losses", tinyDB.getOnlineDraftObject().losses);
        newUser.put("currentRankWins", tinyDB.getOnlineDraftObject().currentRankWins);
        newUser.put("streak", tinyDB.getOnlineDraftObject().streak);
        newUser.put("referralsUsed", 0);
        newUser.put("referralCodeUsed", false);
        newUser.put("badge", tinyDB.getBadge());
        newUser.put("lastModified", Timestamp.now());


        // Referral code: first five characters of the email plus a number below 100
        Random rand = new Random();
        // For an email starting with abcde and a draw of 42 the code is abcde42, and nextInt(100)
        // gives 0 to 99, so the suffix has one or two digits.
        String referralCode = email.substring(0, 5) + rand.nextInt(100);
        newUser.put("referralCode", referralCode);

        db.collection("user").document(email).set(newUser)
                .addOnSuccessListener(aVoid -> {

                    // The code is stored locally only after the write succeeds. On failure nothing
                    // is saved, so the next sync finds no document and creates one again with a
                    // new code.
                    tinyDB.putReferralCode(referralCode);
                })
                .addOnFailureListener(e -> {

                    Log.e("NICOTOM", "Error updating User Profile", e);

                });
    }

    /**
     * Pushes local progress over the remote document and reuses the stored referral code instead
     * of drawing a new one. Because set replaces the whole document, referralsUsed and
     * referralCodeUsed, which this map leaves out, are not kept on the remote side.
     */
    private static void updateExistingOnlineProfile(TinyDB tinyDB, String email, FirebaseFirestore db) {

        Map<String, Object> user = new HashMap<>();

        user.put("email", email);
        user.put("clubName", tinyDB.getClubName());
        user.put("xpLevel", tinyDB.getXPObject().XPlevel);
        user.put("xp", tinyDB.getXPObject().xp);
        user.put("ads", tinyDB.getBoolean("ads"));
        user.put("SeasonNumber", tinyDB.getInt("SeasonNumber"));
        user.put("points", tinyDB.getPoints());
        user.put("coins", tinyDB.getCoins());
        user.put("bestDraft", tinyDB.getBestDraft());
        user.put("rank", tinyDB.getOnlineDraftObject().rank);
        user.put("prestige", tinyDB.getOnlineDraftObject().prestige);
        user.put("wins", tinyDB.getOnlineDraftObject().wins);
        user.put("losses", tinyDB.getOnlineDraftObject().losses);
        user.put("currentRankWins", tinyDB.getOnlineDraftObject().currentRankWins);
        user.put("streak", tinyDB.getOnlineDraftObject().streak);
        user.put("badge", tinyDB.getBadge());
        user.put("lastModified", Timestamp.now());

        user.put("referralCode", tinyDB.getReferralCode());

        db.collection("user").document(email).set(user) // set overwrites everything
                .addOnSuccessListener(aVoid -> {
                    Log.i("NICOTOM", "Successfully updated user profile");

                })
                .addOnFailureListener(e -> {

                    Log.e("NICOTOM", "Error updating User Profile", e);

                });
    }

    public static void updateUserLocation(FusedLocationProviderClient fusedLocationClient, Activity activity) {

        // Either fine or coarse permission is enough; with neither, the method returns before
        // asking for a location.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e("nicotom", "LOCATION PERMISSION NOT ENABLED");
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, location -> {
                    // getLastLocation can deliver null when no fix is cached, and then nothing is
                    // stored.
                    if (location != null) {
                        Geocoder gcd = new Geocoder(activity);
                        List<Address> addresses;
                        try {
                            // Up to five addresses are requested, but only the first one's country
                            // code is used.
                            addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                            if (addresses == null || addresses.isEmpty()) {
                                return;
                            }
                            String countryCode = addresses.get(0).getCountryCode();
                            int flag = CountryCode.getByAlpha2Code(countryCode).getFlagId();
                            // The flag is a drawable resource ID kept as a string, so whoever
                            // reads it back must parse it to an int to use it as a resource.
                            String stringFlag = String.valueOf(flag);
                            TinyDB tinyDB = new TinyDB(activity);
                            tinyDB.putUserFlag(stringFlag);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }
}
