package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import developers.nicotom.nt21.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class Player {
    Integer
            id,
            year,
            league,
            club,
            nation,
            rating,
            rating1, rating2, rating3, rating4, rating5, rating6;

    String fullName,
            shortName,
            cardName,
            position,
            cardType;

    static HashMap<String, int[]> colours = new HashMap<>();
    static HashMap<String, int[]> flavourColours = new HashMap<>();

    static TinyDB tinyDB;

    private static Resources resources;
    private static String Package;
    private static Paint paint = new Paint();
    private Target picassoTargetFace;
    private Target picassoTargetBadge;
    private Target picassoTargetLeague;

    private static Typeface font18, font17_1, font17_2, font17_3, font16, font14_1, font14_2, font11, font19;
    private static Typeface eurofont;
    static int goldIconSmall18, goldPG18_2, silverInform11, lightBlue19,
            white, black, gray2;
    public static int formation = 0;


    private static ArrayList<View> views = new ArrayList<>();


    private Drawable faceBit, leagueBit, badgeBit, reused;
    private int[] coloursOn;

    // THIS ALLOWS FOR CONSISTENCY ACROSS THE THREE DIMENSIONS
    // BECAUSE EVERYTHING IS MADE RELATIVE TO THE IMAGE, AND THIS ALLOWS THE SAME THINGS
    // TO OCCUPY THE SAME RELATIVE POSITIONS
    private static int[][] dimensionsBig = {{644,900},{644,900},{27,41},{27,41},{2,3},{ 2,3},{ 2,3},{527,810},{27,41}, {27,41}, {27,41}};
    private static int[][] dimensionsSmall = {{400,471}, {400,471}, {34,43},{34,43},{4,5},{ 4,5},{ 4,5},{111,140},{34,43},{34,43},{34,43}};
    private int ph, pw;
    private int dh, dw;
    /**
     * Each row is {width scale, vertical offset as a fraction of card height}, indexed by year -
     * 11. Row 0 is year 11 and row 10 is year 21.
     */
    static double[][] sizeAdjustmentsBig = {
            {0.850, -0.046875}, {0.850, -0.046875}, {0.850, -0.078125},
            {0.8125,      0.0}, {0.850,       0.0}, {0.850,       0.0},
            {0.850,       0.0}, {0.850,       0.0}, {0.850,       0.0},
            {1.000,       0.0}, {1.000,       0.0},

    };
    static double[][] sizeAdjustmentsSmall = {
            {0.8125, -0.028125}, {0.8125, -0.0328125}, {0.85, -0.03125},
            {0.8125, -0.0546875}, {0.8125, -0.046875}, {0.8375, -0.03125},
            {0.8500,       0.0}, {0.8500, -0.03125}, {0.8500, -0.03125},
            {1.0000,       0.0}, {1.0000,       0.0},

    };

    public static Comparator<Player> playerComparator
            = new Comparator<Player>() {

        // This sorts by descending rating, with null players placed after all others.
        @Override
        public int compare(Player player1, Player player2) {

            //return in decreasing order.
            if(player1 == null && player2 == null) {
                return 0;
            }

            if(player1 == null) {
                return 1;
            }

            if(player2 == null) {
                return -1;
            }
            return player2.rating - player1.rating;
        }
    };


    /**
     * Every field has to be copied before the loaders run, because they build file names and URLs
     * from id, club, league, year and cardType.
     */
    Player(PlayerEntity p) {
        id = p.id;
        year = p.year;
        league = p.league;
        club = p.club;
        nation = p.nation;
        rating = p.rating;
        rating1 = p.rating1; rating2=p.rating2; rating3=p.rating3; rating4=p.rating4; rating5 = p.rating5; rating6=p.rating6;
        fullName = p.fullName;
        shortName = p.shortName;
        cardName = p.cardName;
        position = p.position;
        cardType = p.cardType;

        getPlayerFace();
        getBadgeImg();
        getLeagueImg();
    }

    private void getPlayerFace() {

        final Context context = MyApplication.getContext();
        // The Target is held in a field because Picasso keeps only a weak reference to it. A local
        // Target could be collected before the bitmap arrives.
        picassoTargetFace = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                faceBit = new BitmapDrawable(resources, bitmap);
                // THIS FORCES IT TO REDRAW
                for (View view : views) {
                    view.invalidate();
                }
                // Only year 21 faces are written to disk, so faces from other years are downloaded
                // on each construction.
                if (year == 21) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> storeImage(bitmap, context));
                }
            }
            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {}
            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {}
        };

        // This is created lazily because a Player can be built before setResources has run.
        if (tinyDB == null) {
            tinyDB = new TinyDB(context);
        }


        if (!tinyDB.getSavedImages().contains(id)) {

            int cardId = id;
            if (cardType.equals("fut21 gold euro2020")) {
                PlayerEntity entity = MyApplication.get21PlayersDb().playerDao().findByLongName(fullName);
                if (entity != null) {
                    cardId = entity.id; // THIS REDEFINES ID BUT NOT PASSED BACK TO THE MAIN COLLECTION OF PLAYERS
                }
            }
            String s;
            if (year == 21) {
                s = "https://cdn.example/players/player_" + cardId + ".png";
            } else {
                s = "https://cdn.example/player/20" + year + "/player_" + cardId + ".png";
            }


            Handler handler = new Handler(Looper.getMainLooper());
            // Picasso requires into() to be called on the main thread. NO_CACHE skips the memory
            // cache, since the files-dir copy acts as the cache.
            handler.post(() -> Picasso.get().load(s).memoryPolicy(MemoryPolicy.NO_CACHE).into(picassoTargetFace));
        } else {

            // The file is keyed by id, not cardId, which matches the name storeImage writes.
            // createFromPath yields null for a missing file, and retrieveFace then falls back to
            // the silhouette.
            faceBit = Drawable.createFromPath(new File(context.getFilesDir(), "player_" + id + ".png").toString());

        }
    }

    private void getBadgeImg() {
        final Context context = MyApplication.getContext();
        if (tinyDB == null){
            tinyDB = new TinyDB(context);
        }

        picassoTargetBadge = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                badgeBit = new BitmapDrawable(context.getResources(), bitmap);
                for (View view: views) {
                    view.invalidate();
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> MyApplication.storeBadgeImage(bitmap, context, club));
            }

            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                System.out.println("FAILED club is " + club + e);
            }

            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // When the patch is installed, no download is attempted and the badge must already exist
        // in the files dir. Otherwise the silhouette is shown.
        if (!tinyDB.getSavedBadges().contains(club) && !tinyDB.getBoolean("patchInstalled")) {

            String s = "https://cdn.example/badges/badge_" + club + ".png";

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> Picasso.get().load(s).memoryPolicy(MemoryPolicy.NO_CACHE).into(picassoTargetBadge));

        } else {

            badgeBit = Drawable.createFromPath(new File(context.getFilesDir(), "badge_" + club + ".png").toString());
        }
    }

    private void getLeagueImg() {
        final Context context = MyApplication.getContext();
        if (tinyDB == null){
            tinyDB = new TinyDB(context);
        }


        picassoTargetLeague = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                leagueBit = new BitmapDrawable(context.getResources(), bitmap);
                // THIS FORCES IT TO REDRAW
                for (View view: views) {
                    view.invalidate();
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> MyApplication.storeLeagueImage(bitmap, context, league));

            }
            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {}
        };

        // This follows the same rule as the badge: with the patch installed, only the local league
        // file is used.
        if (!tinyDB.getSavedLeagues().contains(league) && !tinyDB.getBoolean("patchInstalled")) {

            String s = "https://cdn.example/badges/league_" + league + ".png";

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> Picasso.get().load(s).memoryPolicy(MemoryPolicy.NO_CACHE).into(picassoTargetLeague));
        } else {

            System.out.println("FIND ME NUM 5");
            leagueBit = Drawable.createFromPath(new File(context.getFilesDir(), "league_" + league + ".png").toString());

        }
    }




    // ADD THE PICTURES IN HERE SO THEY DON'T HAVE TO BE RETRIEVED AGAIN
    private void storeImage(Bitmap image, Context context) {
        File pictureFile = new File(context.getFilesDir(), "player_" + id + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality value 90 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // The id is recorded only after a successful write, so getPlayerFace never reads a
            // file that was never written.
            tinyDB.putSavedImage(id);

        } catch (FileNotFoundException e) {
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }

    }

    private Drawable retrieveFace(Context mcontext) {
        if (faceBit != null){
            return faceBit;
        } else {
            // This fallback means callers always get a drawable while a face is loading or has
            // failed.
            return ContextCompat.getDrawable(mcontext, R.drawable.player_silhouette);
        }
    }

    private Drawable retrieveBadge(Context mcontext) {
        if (badgeBit != null){
            return badgeBit;
        } else {
            return ContextCompat.getDrawable(mcontext, R.drawable.logo_silhouette);
        }
    }

    private Drawable retrieveLeague(Context mcontext) {
        if (leagueBit != null){
            return leagueBit;

        } else {
            return ContextCompat.getDrawable(mcontext, R.drawable.logo_silhouette);

        }
    }

    static void setResources(View v) {
        final Context context = MyApplication.getContext();
        resources = context.getResources();
        Package = context.getPackageName();

        setColours(context);
        ListsAndArrays.setHashes();

        paint.setAntiAlias(true);

        // This guard keeps the same view from being registered twice, which would invalidate it
        // twice per load.
        if (!views.contains(v))
            views.add(v);

        // tinyDB is always rebuilt here, replacing any instance created lazily by a constructor.
        tinyDB = new TinyDB(context);
    }

    static void removeAllResources() {
        views.clear();

    }

    public static void removeReference(View v) {

        // The method returns early on an empty list, so the null "pop" case cannot index -1.
        if (views.size() == 0) {
            return;
        }

        if (v != null){
            views.remove(v);
        } else {
            // LIKE A POP - JUST REMOVE THE LAST ITEM
            views.remove(views.size() - 1);
        }
    }

    public void cancelFaceLoad(){
        // Clearing faceBit makes the card fall back to the silhouette until the face is loaded
        // again.
        Picasso.get().cancelRequest(picassoTargetFace);
        faceBit = null;
    }


    void drawBigPackCard(Context mcontext, Canvas canvas, int w1, int h1, int w2, int h2, float tunnelVal) {

        // sizeAdjustmentsBig runs oldest first (year - 11), while dimensionsBig runs newest first
        // (21 - year), so both tables must stay in step with that. A year outside 11..21 throws
        // here, before the try block.
        int tempWidth = (int)(sizeAdjustmentsBig[year - 11][0] * w1);

        // The aspect ratios are compared by cross-multiplying, which avoids integer division. If
        // the card is relatively taller than the box, height is the limit; otherwise width is. For
        // example, year 21 with w1 = h1 = 1000 uses {644,900} and scale 1.0. Since 900*1000 >=
        // 644*1000, ph = 1000 and pw = 644000/900 = 715.
        if (dimensionsBig[21-year][1] * tempWidth >=  dimensionsBig[21-year][0] * h1){
            ph = h1;
            pw = dimensionsBig[21-year][0] * h1 / dimensionsBig[21-year][1];
        } else {
            ph = dimensionsBig[21-year][1] * tempWidth / dimensionsBig[21-year][0];
            pw = tempWidth;
        }

        // This centres the card inside the w1 x h1 box offset by (w2, h2), then shifts it by a
        // fraction of its own height. Negative fractions move it up. For the example above, dh =
        // h2 and dw = 142 + w2.
        dh = (int) ((h1 - ph)/2 + h2 + sizeAdjustmentsBig[year - 11][1] * ph);
        dw = (w1 - pw)/2 + w2;

        // This is null when cardType has no entry in colours, so the year painters get a null
        // array.
        coloursOn = colours.get(cardType);


        try {
            if (year == 21) { drawBigPackCard21(mcontext, canvas, tunnelVal); }
            if (year == 20) { drawBigPackCard20(mcontext, canvas, tunnelVal); }
            if (year == 19) { drawBigPackCard19(mcontext, canvas, tunnelVal); }
            if (year == 18) { drawBigPackCard18(mcontext, canvas, tunnelVal); }
            if (year == 17) { drawBigPackCard17(mcontext, canvas, tunnelVal); }
            if (year == 16) { drawBigPackCard16(mcontext, canvas, tunnelVal); }
            if (year == 15) { drawBigPackCard15(mcontext, canvas, tunnelVal); }
            if (year == 14) { drawBigPackCard14(mcontext, canvas, tunnelVal); }
            if (year == 13) { drawBigPackCard13(mcontext, canvas, tunnelVal); }
            if (year == 12) { drawBigPackCard12(mcontext, canvas, tunnelVal); }
            if (year == 11) { drawBigPackCard11(mcontext, canvas, tunnelVal); }
        } catch (Exception e) {
            System.out.println("FIND ME " + cardName + " " + year + " " +  cardType);
        }

        reused.setCallback(null);

    }
}
