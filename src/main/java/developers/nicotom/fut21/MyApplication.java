/*
 * Records the application context when the app starts and starts the new-card update, then works
 * as a static hub for the rest of the code. The four Room databases are each built on first
 * request from a bundled asset file and reused afterwards. Badge and logo lookups read a saved png
 * from the files dir when TinyDB lists the id or the patch flag is set. Otherwise they start one
 * Picasso download per name and return the silhouette. A finished download writes the png, records
 * the id and redraws the views that asked. Every database and image call reads context, so it
 * needs onCreate to have run first.
 */
package developers.nicotom.fut21;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import developers.nicotom.nt21.R;

/**
 * The application: holds the app context, opens each Room database once from its asset file, and
 * hands out club badges and league logos. Starting it pulls new cards from the online store.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate assigns it, and open, getImage and ImageTarget all read it.
     */
    private static Context context;
    private static PlayerDatabase playersDb21, retroPlayersDb;
    private static SbcDatabase sbcDb;
    private static DraftChallengeDatabase draftChallengeDb;
    // One download per picture name ("badge_1") per run, also when it fails. Picasso keeps only a
    // weak reference to a Target, so the map also keeps the pending ones alive.
    private static final HashMap<String, ImageTarget> downloads = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebasePlayer.updateAllNew21Players();
    }

    public static Context getContext() {
        return context;
    }

    public static PlayerDatabase get21PlayersDb() {
        // The first call builds the database and caches it, so every later call returns that same
        // instance.
        if (playersDb21 == null)
            playersDb21 = open(PlayerDatabase.class, "playerDatabase21");
        return playersDb21;
    }

    public static PlayerDatabase getRetroPlayersDb() {
        if (retroPlayersDb == null)
            retroPlayersDb = open(PlayerDatabase.class, "retroPlayerDatabase");
        return retroPlayersDb;
    }

    public static SbcDatabase getSbcDb() {
        if (sbcDb == null)
            sbcDb = open(SbcDatabase.class, "SbcDatabase21");
        return sbcDb;
    }

    public static DraftChallengeDatabase getDraftChallengeDb() {
        if (draftChallengeDb == null)
            draftChallengeDb = open(DraftChallengeDatabase.class, "DraftChallengeDatabase");
        return draftChallengeDb;
    }

    /**
     * Opens a database as the code builds the players database elsewhere, from the asset
     * databases/NAME.db.
     */
    private static <T extends RoomDatabase> T open(Class<T> type, String name) {
        // Room copies the asset only when the database file does not exist yet. A schema version
        // with no migration drops and recreates the tables. allowMainThreadQueries lets DAO calls
        // run on the UI thread.
        return Room.databaseBuilder(context, type, name).fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).createFromAsset("databases/" + name + ".db")
                .allowMainThreadQueries().build();
    }

    /**
     * The club's badge, never null: the saved or patched file, else the silhouette while a download
     * runs that stores the badge and then redraws the requester.
     */
    public static Drawable getBadgeImg(int club, View requester) {
        return getImage("badge_", club, requester);
    }

    /**
     * The league's logo, found the same way as the badge.
     */
    public static Drawable getLeagueImg(int league, View requester) {
        return getImage("league_", league, requester);
    }

    /**
     * Shows the club's badge in the ImageView. The tag marks which badge the view shows, so a
     * download that ends after the view moved on to another club leaves it alone.
     */
    public static void setBadgeImg(int club, ImageView imageView) {
        imageView.setTag("badge_" + club);
        imageView.setImageDrawable(getBadgeImg(club, imageView));
    }

    /**
     * As Player does: with the patch installed, or once a picture is saved, only the file in the
     * files dir is used; otherwise it is downloaded.
     */
    private static Drawable getImage(String prefix, int id, View requester) {
        TinyDB tinyDB = new TinyDB(context);
        // The "badge_" prefix uses the saved-badges list, and any other prefix uses the
        // saved-leagues list.
        ArrayList<Integer> saved = prefix.equals("badge_") ? tinyDB.getSavedBadges() : tinyDB.getSavedLeagues();
        // For example, prefix "league_" with id 13 gives "league_13". That string is both the
        // downloads key and the stem of the file "league_13.png".
        String name = prefix + id;
        Drawable drawable = null;
        if (saved.contains(id) || tinyDB.getBoolean("patchInstalled")) {
            // createFromPath gives null for a missing or unreadable file, which ends in the
            // silhouette. With the patch flag set, no download is ever started.
            drawable = Drawable.createFromPath(new File(context.getFilesDir(), name + ".png").toString());
        } else {
            ImageTarget target = downloads.get(name);
            // A second request for a name that is already queued skips this block and only
            // registers its view, so each name is fetched at most once per run.
            if (target == null) {
                target = new ImageTarget(prefix, id);
                downloads.put(name, target);
                ImageTarget finalTarget = target;
                String s = "https://cdn.example/badges/" + name + ".png";
                // Picasso requires into() to be called on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> Picasso.get().load(s).memoryPolicy(MemoryPolicy.NO_CACHE).into(finalTarget));
            }
            // A finished target takes no more views. After a failure that name stays a silhouette
            // for the rest of the run.
            if (!target.finished && !target.requesters.contains(requester))
                target.requesters.add(requester);
        }
        // A missing file or a running download shows the silhouette.
        return drawable != null ? drawable : ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
    }

    /**
     * A badge or league download: stores the picture, then shows it in the views that asked.
     */
    private static class ImageTarget implements Target {
        final String prefix;
        final int id;
        final ArrayList<View> requesters = new ArrayList<>();
        boolean finished = false;

        ImageTarget(String prefix, int id) {
            this.prefix = prefix;
            this.id = id;
        }

        @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Set before storing, so getImage stops registering views for this download.
            finished = true;
            if (prefix.equals("badge_"))
                storeBadgeImage(bitmap, context, id);
            else
                storeLeagueImage(bitmap, context, id);
            for (View view : requesters) {
                // A view whose tag names something else now is only invalidated, so its picture is
                // not replaced.
                if (view instanceof ImageView && (prefix + id).equals(view.getTag()))
                    setBadgeImg(id, (ImageView) view);
                // A redraw that asks for the picture again now finds the id in TinyDB and loads
                // the saved file.
                view.invalidate();
            }
            // Releases the views. The target stays in downloads, which keeps the name from being
            // fetched again.
            requesters.clear();
        }

        @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            finished = true;
            // Nothing is stored and the map entry stays, so the views keep the silhouette and
            // there is no retry until the next run.
            requesters.clear();
        }

        @Override public void onPrepareLoad(Drawable placeHolderDrawable) {}
    }

    public static void storeBadgeImage(Bitmap image, Context context, int club) {
        // The id is recorded only after the write succeeds, so getImage never reads from a file
        // that failed to write.
        if (storeImage(image, new File(context.getFilesDir(), "badge_" + club + ".png")))
            new TinyDB(context).putSavedBadge(club);
    }

    public static void storeLeagueImage(Bitmap image, Context context, int league) {
        if (storeImage(image, new File(context.getFilesDir(), "league_" + league + ".png")))
            new TinyDB(context).putSavedLeague(league);
    }

    /**
     * Writes the picture as a png; false when the file could not be written.
     */
    private static boolean storeImage(Bitmap image, File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // The quality value has no effect for PNG, which is lossless.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return true;
        } catch (IOException e) {
            // The id stays unrecorded, so getImage will not read this file.
            e.printStackTrace();
            return false;
        }
    }
}
