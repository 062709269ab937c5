package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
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
import java.util.Set;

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

    //FUNCTION THAT DRAWS FUT21 BIG CARD
    void drawBigPackCard21(Context mcontext, Canvas canvas, float val){
        // val is animation progress. The flag, position, badge, face and stats appear in turn,
        // each with its own fade window. coloursOn needs at least three entries and ph, pw, dw, dh
        // give the card bounds.
        paint.setTypeface(font19);
        // Resource names cannot hold spaces or hyphens, so those become underscores. A missing
        // drawable gives identifier 0, and getDrawable then throws.
        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));
        reused.setBounds(dw,dh,dw+pw,dh+ ph);
        reused.draw(canvas);
        if(val*3.35f>1.1f){
            reused=ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+ nation, "drawable",Package));
            // The flag is 82 of 644 units wide, and its height is that width times 62/104, since
            // 66976 = 644*104 and 5084 = 82*62. Both sides scale by pw, so the aspect ratio holds
            // at any card height.
            reused.setBounds(dw +pw *140/644,dh + ph *299/900,dw +pw *222/644,dh + ph *299/900+pw *5084/66976);
            // Fades in while val*3.35 goes from 1.1 to 1.4, about val 0.33 to 0.42. At val*3.35 =
            // 1.25 the alpha is 0.15*255/0.3 = 127.
            if(val*3.35f<1.4f)reused.setAlpha((int)((val*3.35f-1.1f)*255/0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            // Restore full opacity so the drawable does not keep the fade for its next use.
            reused.setAlpha(255);
        }
        paint.setColor(coloursOn[0]);
        if(val*2.15f>1.9f) {
            // Sizes and coordinates use int arithmetic, multiplying before dividing so the 644x900
            // design units scale without truncating to zero.
            paint.setTextSize(9 * pw / 100);
            // Fades in while val*2.15 goes from 1.9 to 2.4, about val 0.88 to 1.12.
            if(val*2.15f<2.4f)paint.setAlpha((int)((255*(val*2.15f-1.9f)/0.5f)));
            else paint.setAlpha(255);
            canvas.drawText(position, dw + pw * 181 / 644 - paint.measureText(position) /2.f, dh + ph * 272 / 900, paint);
            paint.setAlpha(255);
        }
        if(val*1.35f>3.1f){
            reused=retrieveBadge(mcontext);
            // The badge height uses pw, not ph, so the 86-unit badge stays square.
            reused.setBounds(dw +pw *138/644,dh + ph *375/900,dw +pw *224/644,dh + ph *375/900+pw *86/644);
            // Fades in while val*1.35 goes from 3.1 to 4.1, about val 2.30 to 3.04.
            if(val*1.35f<4.1f)reused.setAlpha((int)((255*(val*1.35f-3.1f)/1.0f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>2.8f) {
            reused=retrieveFace(mcontext);
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight())reused.setBounds(dw +pw *226/644,dh + ph *142/900,dw +pw *556/644,dh + ph *142/900+pw *330/644);
            else  reused.setBounds(dw +pw *140/644,dh + ph *142/900,dw +pw *540/644,dh + ph *142/900+pw *25600/35420);
            // Fades in over val 2.8 to 3.2.
            if(val<3.2f)reused.setAlpha((int)((255*(val-2.8f)/0.4f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>4.5f) {
            // This fade reaches only the overall rating. The setColor and setAlpha calls below
            // replace it for the lines, labels, stats and name.
            if(val<4.9f)paint.setAlpha((int)((255*(val-4.5f)/0.4f)));
            else paint.setAlpha(255);
            paint.setTextSize(10 * pw / 55);
            // euro2020 cards use eurofont for the rating and the name. font19 is set again before
            // the labels.
            if(cardType.contains("euro2020"))paint.setTypeface(eurofont);
            // String.valueOf on a null Integer prints "null" rather than throwing.
            canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2.f, dh + ph * 220 / 900, paint);
            paint.setTextSize(9 * pw / 100);
            // Integer division: with ph under 400 the width is 0, which Android draws as a
            // hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(150);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
            canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
            // Offset by ph/800, half the ph/400 stroke, so the vertical divider sits centred on
            // pw/2.
            canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
            canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);
            paint.setTypeface(font19);
            // Goalkeepers get their own six labels. rating1 to rating6 fill the same slots either
            // way.
            if(!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SHO", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PAS", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("DRI", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("DEF", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PHY", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            else {
                canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("HAN", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("KIC", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("REF", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SPE", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("POS", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            paint.setTypeface(Typeface.create(font19,Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw+pw*162/644-paint.measureText(String.valueOf(rating1))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating2), dw+pw*162/644-paint.measureText(String.valueOf(rating2))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating3), dw+pw*162/644-paint.measureText(String.valueOf(rating3))/2.f, dh+ph*733/900, paint);
            canvas.drawText(String.valueOf(rating4), dw+pw*398/644-paint.measureText(String.valueOf(rating4))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating5), dw+pw*398/644-paint.measureText(String.valueOf(rating5))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating6), dw+pw*398/644-paint.measureText(String.valueOf(rating6))/2.f, dh+ph*733/900, paint);
            paint.setTextSize(10 * pw / 100);
            paint.setColor(coloursOn[1]);
            if(cardType.contains("euro2020"))paint.setTypeface(eurofont);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2.f, dh + ph * 535 / 900, paint);
            paint.setAlpha(255);
        }
    }

    //FUNCTION THAT DRAWS FUT20 BIG CARD
    void drawBigPackCard20(Context mcontext, Canvas canvas, float val){
        // Same layout and fade timing as drawBigPackCard21, but with no euro2020 font, and with
        // the labels, stats and name all in coloursOn[0].
        paint.setTypeface(font19);

        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));
        reused.setBounds(dw,dh,dw+pw,dh+ ph);
        reused.draw(canvas);
        if(val*3.35f>1.1f){
            reused=ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+ nation, "drawable",Package));
            reused.setBounds(dw +pw *140/644,dh + ph *299/900,dw +pw *222/644,dh + ph *299/900+pw *5084/66976);
            if(val*3.35f<1.4f)reused.setAlpha((int)((val*3.35f-1.1f)*255/0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        paint.setColor(coloursOn[0]);
        if(val*2.15f>1.9f) {
            paint.setTextSize(9 * pw / 100);
            if(val*2.15f<2.4f)paint.setAlpha((int)((255*(val*2.15f-1.9f)/0.5f)));
            else paint.setAlpha(255);
            canvas.drawText(position, dw + pw * 181 / 644 - paint.measureText(position) /2.f, dh + ph * 272 / 900, paint);
            paint.setAlpha(255);
        }
        if(val*1.35f>3.1f){
            reused=retrieveBadge(mcontext);
            reused.setBounds(dw +pw *138/644,dh + ph *375/900,dw +pw *224/644,dh + ph *375/900+pw *86/644);
            if(val*1.35f<4.1f)reused.setAlpha((int)((255*(val*1.35f-3.1f)/1.0f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>2.8f) {
            reused=retrieveFace(mcontext);
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight())reused.setBounds(dw +pw *226/644,dh + ph *142/900,dw +pw *556/644,dh + ph *142/900+pw *330/644);
            else  reused.setBounds(dw +pw *140/644,dh + ph *142/900,dw +pw *540/644,dh + ph *142/900+pw *25600/35420);
            if(val<3.2f)reused.setAlpha((int)((255*(val-2.8f)/0.4f)));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(val>4.5f) {
            if(val<4.9f)paint.setAlpha((int)((255*(val-4.5f)/0.4f)));
            else paint.setAlpha(255);
            paint.setTextSize(10 * pw / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2.f, dh + ph * 220 / 900, paint);
            paint.setTextSize(9 * pw / 100);
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(150);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
            canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
            canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
            canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
            canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
            paint.setColor(coloursOn[0]);
            paint.setAlpha(255);
            if(!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SHO", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PAS", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("DRI", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("DEF", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PHY", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            else {
                canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("HAN", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("KIC", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("REF", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SPE", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("POS", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            paint.setTypeface(Typeface.create(font19,Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw+pw*162/644-paint.measureText(String.valueOf(rating1))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating2), dw+pw*162/644-paint.measureText(String.valueOf(rating2))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating3), dw+pw*162/644-paint.measureText(String.valueOf(rating3))/2.f, dh+ph*733/900, paint);
            canvas.drawText(String.valueOf(rating4), dw+pw*398/644-paint.measureText(String.valueOf(rating4))/2.f, dh+ph*617/900, paint);
            canvas.drawText(String.valueOf(rating5), dw+pw*398/644-paint.measureText(String.valueOf(rating5))/2.f, dh+ph*675/900, paint);
            canvas.drawText(String.valueOf(rating6), dw+pw*398/644-paint.measureText(String.valueOf(rating6))/2.f, dh+ph*733/900, paint);
            paint.setTextSize(10 * pw / 100);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2.f, dh + ph * 535 / 900, paint);
            paint.setAlpha(255);
        }
    }

    /**
     * Stages appear as valueAnimator grows: flag about 0.33–0.42, position about 0.88–1.12, badge
     * about 2.30–3.04, face 2.8–3.2, then stats and name 4.5–4.9. Each fades in across its window.
     * The background is named after cardType with spaces and hyphens turned into underscores, e.g.
     * "fut18 gold worldcup" -> "fut18_gold_worldcup". A name with no matching drawable gives id 0,
     * and getDrawable throws. cardType, position and cardName must be non-null.
     */
    void drawBigPackCard19(Context mcontext,Canvas canvas, float valueAnimator) {

        paint.setTypeface(font19);

        //card background
        reused = ContextCompat.getDrawable(mcontext,      resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));

        reused.setBounds(dw,dh, dw+ pw, dh+ ph);
        reused.draw(canvas);

        //Stripes
        if(coloursOn.length>3) {
            reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            // The stripe is 36% of pw wide, and its height keeps the image's aspect ratio. For
            // example, pw=300 with a 100x200 image gives 108 wide and 200*36*300/(100*100) = 216
            // high.
            reused.setBounds((pw / 23)+dw, dh, (pw * 36 / 100) + (pw / 23)+dw, dh + (reused.getIntrinsicHeight() * 36 * pw / (reused.getIntrinsicWidth() * 100)) );

            reused.draw(canvas);
        }

        //Flag draw
        if((valueAnimator*3.35F)>1.1F) {

            // nation is appended as is, so nation 14 looks up "flag_14".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw+(pw * 14 / 60) - (pw / 14), dh+(ph * 101 / 300), (pw * 14 / 60) + (pw / 14)+dw, dh+(ph * 101 / 300) + (pw * 62 / 728));

            // Only reached inside the fade window, so the alpha stays within 0..255. At
            // valueAnimator=0.4: (1.34-1.1)*255/0.3 = 204.
            if ((valueAnimator * 3.35F) < 1.4F)
                reused.setAlpha((int) ((valueAnimator * 3.35F - 1.1F) * 255.0F / 0.3));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            // Drawables from the same resource can share state, so alpha goes back to 255 and
            // later draws of that resource are not left faded.
            reused.setAlpha(255);
        }

        //Position draw
        paint.setColor(coloursOn[0]);

        // The position text fades in while valueAnimator*2.15 runs from 1.9 to 2.4.
        if((valueAnimator*2.15F)>1.9F ) {

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 10 / 100));

            if ((valueAnimator * 2.15F) < 2.4F)
                paint.setAlpha((int) ((valueAnimator * 2.15F - 1.9F) / 0.5F * 255.0F));
            else
                paint.setAlpha(255);
            canvas.drawText(position, dw+(pw * 14 / 60) - (paint.measureText(position) / 2), dh+(ph * 89 / 300), paint);
            paint.setAlpha(255);
        }

        //Badge
        if(valueAnimator*1.35F>3.1F) {

            //club badge
            reused =  retrieveBadge(mcontext);

            // The badge fades in while valueAnimator*1.35 runs from 3.1 to 4.1, i.e. 1.0 on that
            // scale maps to full alpha.
            reused.setBounds(dw+(pw * 14 / 60) - (pw / 14), dh+(ph * 127 / 300), (pw * 14 / 60) + (pw / 14)+dw, dh+(ph * 127 / 300) + (pw / 7));

            if ((valueAnimator * 1.35F) < 4.1F)
                reused.setAlpha((int) ((valueAnimator * 1.35F - 3.1F) / 1.0F * 255.0F));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if(valueAnimator>2.8F) {

            reused =  retrieveFace(mcontext);

            // A non-square face image is laid out 48/60 of pw wide, with its height following the
            // image's ratio. A square image gets a fixed box.
            if (reused.getIntrinsicWidth()!=reused.getIntrinsicHeight()) {
                //disegna scudo
                reused.setBounds(dw+(pw * 6 / 12) - (pw* 23 / 60), dh+(ph * 43 / 300), (pw * 6 / 12) + (pw * 25 / 60)+dw, dh+(ph * 43 / 300) + (reused.getIntrinsicHeight()*24 * pw / (reused.getIntrinsicWidth() * 30)));
            }
            else {
                //disegna cerchio
                reused.setBounds(dw+(pw * 16 / 24) - (pw * 21 / 60), dh+(ph * 167 / 1200), (pw * 16 / 24) + (pw * 17 / 60)+dw, dh+(ph * 167 / 1200)+ (pw * 18 / 30));
            }

            if(valueAnimator<3.2F) {
                reused.setAlpha((int) ((valueAnimator - 2.8F) * 255.0F / 0.4F));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Stats, labels and name all appear together and share one fade, from 4.5 to 4.9.
        if(valueAnimator >4.5F) {

            if (valueAnimator < 4.9F) {
                paint.setAlpha((int) ((valueAnimator - 4.5F) * 255.0F / 0.4F));
            }
            else
                paint.setAlpha(255);

            //OVERALL VALUE

            paint.setColor(coloursOn[0]);

            paint.setTextSize((pw * 11 / 55));
            // Subtracting half the measured width centres the text on x, given the Paint's default
            // left alignment. A null rating prints as "null".
            canvas.drawText(String.valueOf(rating), dw+(pw * 14 / 60) - (paint.measureText(String.valueOf(rating)) / 2), dh+(ph * 70 / 300), paint);

            //basic base
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw+(pw * 7 / 16) , dh+(ph * 87 / 100) , dw+(pw * 7 / 16) + (pw / 8), dh+(ph * 87 / 100) + (pw / 8));
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));

            reused.draw(canvas);

            paint.setTextSize((pw * 10 / 100));
            // Integer division: with ph below 400 the width is 0, which Android draws as a
            // hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setAlpha(150);

                canvas.drawLine(dw + (pw * 15 / 80),dh+ (ph * 95 / 300), dw+(pw * 23 / 80),dh+ (ph * 95 / 300), paint);
                canvas.drawLine(dw+ (pw * 15 / 80),dh+ (ph * 122 / 300), dw+(pw * 23 / 80),dh+ (ph * 122 / 300), paint);
                canvas.drawLine(dw+ (pw * 15 / 80),dh+ (ph * 187 / 300), dw+(pw * 66 / 80),dh+ (ph * 187 / 300), paint);
                // Shifted left by half the stroke width (ph/400) relative to pw/2.
                canvas.drawLine(dw+ (pw / 2) - (ph / 800),dh+ (ph * 195 / 300), dw+(pw / 2) - (ph / 800),dh+ (ph * 252 / 300), paint);
                canvas.drawLine(dw+ (pw * 34 / 80),dh+ (ph * 260 / 300), dw+(pw * 46 / 80), dh+ (ph * 260 / 300),paint);

            paint.setAlpha(255);

                //Rating labels
                if(!position.equals("GK")) {
                    // Goalkeepers get a different set of six labels. The values below are drawn
                    // the same way for both.
                    canvas.drawText("PAC", dw+(pw * 27 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("SHO", dw+(pw * 27 / 100), dh+(ph * 154 / 200), paint);
                    canvas.drawText("PAS", dw+(pw * 27 / 100), dh+(ph * 169 / 200), paint);

                    canvas.drawText("DRI", dw+(pw * 72 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("DEF", dw+(pw * 72 / 100), dh+(ph * 154 / 200), paint);
                    canvas.drawText("PHY", dw+(pw * 72 / 100), dh+(ph * 169 / 200), paint);
                } else {
                    canvas.drawText("DIV", dw+(pw * 27 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("HAN", dw+(pw * 27 / 100), dh+(ph * 154 / 200), paint);
                    canvas.drawText("KIC", dw+(pw * 27 / 100), dh+(ph * 169 / 200), paint);

                    canvas.drawText("REF", dw+(pw * 72 / 100), dh+(ph * 139 / 200), paint);
                    canvas.drawText("SPE", dw+(pw * 72 / 100), dh + (ph * 154 / 200), paint);
                    canvas.drawText("POS", dw+(pw * 72 / 100), dh + (ph * 169 / 200), paint);
                }

                canvas.drawText(String.valueOf(rating1), dw+(pw * 19 / 100) - (paint.measureText(String.valueOf(rating1)) / 2), dh+(ph * 139 / 200), paint);
                canvas.drawText(String.valueOf(rating2), dw+(pw * 19 / 100) - (paint.measureText(String.valueOf(rating2)) / 2), dh+(ph * 154 / 200), paint);
                canvas.drawText(String.valueOf(rating3), dw+(pw * 19 / 100) - (paint.measureText(String.valueOf(rating3)) / 2), dh+(ph * 169 / 200), paint);

                canvas.drawText(String.valueOf(rating4), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating4)) / 2), dh+(ph * 139 / 200), paint);
                canvas.drawText(String.valueOf(rating5), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating5)) / 2), dh+(ph * 154 / 200), paint);
                canvas.drawText(String.valueOf(rating6), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating6)) / 2), dh+(ph * 169 / 200), paint);


                //Name write
                paint.setTextSize(pw * 11 / 100);
                canvas.drawText(cardName.toUpperCase(), dw+(pw / 2) - (paint.measureText(cardName.toUpperCase()) / 2), dh+(ph * 122 / 200), paint);

            paint.setAlpha(255);

        }
    }

    /**
     * Same reveal timeline as the 19 card, with 18 layout fractions. Here the position text always
     * uses font17_1, and the face box is fixed rather than depending on the image shape.
     */
    void drawBigPackCard18(Context mcontext,Canvas canvas, float valueAnimator) {

        //card background
        reused = ContextCompat.getDrawable(mcontext,      resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));

        reused.setBounds(dw,dh, dw+ pw, dh+ ph);
        reused.draw(canvas);

        //Flag draw
        if((valueAnimator*3.35F)>1.1F) {

            // These two card types use the "_wc" flag variant and a taller box. With pw=312, the
            // height is pw*9/60 = 46, against pw*558/6240 = 27 for the normal flag.
            if(cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {

                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable",Package));
                reused.setBounds(dw+(pw * 17 / 120) - (pw * 9 / 120), dh+(ph * 122 / 300), (pw * 17 / 120) + (pw * 9 / 120)+dw, dh+(ph * 122 / 300) + (pw * 9 / 60));
                paint.setTypeface(font18);
            }
            else {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable",Package));
                reused.setBounds(dw+(pw * 17 / 120) - (pw * 9 / 120), dh+(ph * 122 / 300), (pw * 17 / 120) + (pw * 9 / 120)+dw, dh+(ph * 122 / 300) + (pw * 558 / 6240));
                paint.setTypeface(font17_1);
            }

            if ((valueAnimator * 3.35F) < 1.4F)
                reused.setAlpha((int) ((valueAnimator * 3.35F - 1.1F) * 255.0F / 0.3));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        //Position draw
        paint.setColor(coloursOn[0]);

        if((valueAnimator*2.15F)>1.9F ) {

            paint.setTextSize((pw * 8 / 100));

            if ((valueAnimator * 2.15F) < 2.4F)
                paint.setAlpha((int) ((valueAnimator * 2.15F - 1.9F) / 0.5F * 255.0F));
            else
                paint.setAlpha(255);

                paint.setTypeface(font17_1);
                canvas.drawText(position, dw+(pw * 17 / 120) - (paint.measureText(position) / 2) , dh+(ph * 83 / 300), paint);

            paint.setAlpha(255);
        }

        //Badge
        if(valueAnimator*1.35F>3.1F) {

            //club badge
            reused = retrieveBadge(mcontext);

            reused.setBounds(dw+(pw * 17 / 120) - (pw * 9 / 120), dh+(ph * 88 / 300), (pw * 17 / 120) + (pw * 9 / 120)+dw, dh+(ph * 88 / 300) + (pw * 9 / 60));

            if ((valueAnimator * 1.35F) < 4.1F)
                reused.setAlpha((int) ((valueAnimator * 1.35F - 3.1F) / 1.0F * 255.0F));
            else
                reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if(valueAnimator>2.8F) {

            reused = retrieveFace(mcontext);

            reused.setBounds(dw+(pw * 28 / 48) - (pw * 19 / 60), dh+(ph * 37 / 600), (pw * 28 / 48) + (pw * 19 / 60)+dw, dh+(ph * 37 / 600) + (pw * 19 / 30));

            if(valueAnimator<3.2F) {
                reused.setAlpha((int) ((valueAnimator - 2.8F) * 255.0F / 0.4F));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if(valueAnimator >4.5F) {

            //Name write
            paint.setColor(coloursOn[1]);

            if (valueAnimator < 4.9F) {
                paint.setAlpha((int) ((valueAnimator - 4.5F) * 255.0F / 0.4F));
            }
            else
                paint.setAlpha(255);

            paint.setTextSize(pw * 11 / 110);

            // shrink the name until it fits the card
            while(paint.measureText(cardName.toUpperCase())>pw*71/100) {
                // Each pass reduces the size by pw/110 until the upper-cased name is no wider than
                // 71% of pw. For example, pw=330 starts at 33 and steps down by 3.
                paint.setTextSize(paint.getTextSize()-pw/110 );
            }
            canvas.drawText(cardName.toUpperCase(), dw+(pw * 14 / 24) - (paint.measureText(cardName.toUpperCase()) / 2), dh+(ph * 55 / 100), paint);

            //OVERALL VALUE


            paint.setColor(coloursOn[0]);

            paint.setTextSize((pw * 9 / 55));
            canvas.drawText(String.valueOf(rating), dw+(pw * 17 / 120) - (paint.measureText(String.valueOf(rating)) / 2) , dh+(ph * 67 / 300), paint);

            //Rating values

            paint.setTextSize((pw * 11 / 110));
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw+(pw * 33 / 100) - (paint.measureText(String.valueOf(rating1)) / 2), dh+(ph * 129 / 200), paint);
            canvas.drawText(String.valueOf(rating2), dw+(pw * 33 / 100) - (paint.measureText(String.valueOf(rating2)) / 2), dh+(ph * 145 / 200), paint);
            canvas.drawText(String.valueOf(rating3), dw+(pw * 33 / 100) - (paint.measureText(String.valueOf(rating3)) / 2), dh+(ph * 161 / 200), paint);

            canvas.drawText(String.valueOf(rating4), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating4)) / 2), dh+(ph * 129 / 200), paint);
            canvas.drawText(String.valueOf(rating5), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating5)) / 2), dh+(ph * 145 / 200), paint);
            canvas.drawText(String.valueOf(rating6), dw+(pw * 64 / 100) - (paint.measureText(String.valueOf(rating6)) / 2), dh+(ph * 161 / 200), paint);

            paint.setTextSize(pw * 10 / 110);
            paint.setAlpha(200);

                //Rating labels
                if(!position.equals("GK")) {
                    canvas.drawText("PAC", dw+(pw * 79 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("SHO", dw+(pw * 79 / 200), dh+(ph * 289 / 400), paint);
                    canvas.drawText("PAS", dw+(pw * 79 / 200), dh+(ph * 321 / 400), paint);

                    canvas.drawText("DRI", dw+(pw * 142 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("DEF", dw+(pw * 142 / 200), dh+(ph * 289 / 400), paint);
                    canvas.drawText("PHY", dw+(pw * 142 / 200), dh+(ph * 321 / 400), paint);
                } else {
                    canvas.drawText("DIV", dw+(pw * 79 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("HAN", dw+(pw * 79 / 200), dh+(ph * 289 / 400), paint);
                    canvas.drawText("KIC", dw+(pw * 79 / 200), dh+(ph * 321 / 400), paint);

                    canvas.drawText("REF", dw+(pw * 142 / 200), dh+(ph * 257 / 400), paint);
                    canvas.drawText("SPE", dw+(pw * 142 / 200), dh + (ph * 289 / 400), paint);
                    canvas.drawText("POS", dw+(pw * 142 / 200), dh + (ph * 321 / 400), paint);
                }




            paint.setAlpha(255);

            //basic base

                paint.setTextSize((pw * 8 / 110));
                reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
                reused.setBounds(dw+(pw * 31 / 96), dh+(ph * 84 / 100), dw+(pw * 31 / 96) + (pw / 8), dh+(ph * 84 / 100) + (pw / 8));
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
                canvas.drawText("BASIC", dw+(pw * 19 / 40), dh+(ph * 90 / 100), paint);


                paint.setAlpha(255);

        }
    }


    // Card parts fade in one after another as aFloat grows.
    void drawBigPackCard17(Context mcontext, Canvas mcanvas, float aFloat) {

        // Fade windows in aFloat units: flag about 0.33 to 0.42, position 0.88 to 1.12, badge 2.30
        // to 3.04, face 2.8 to 3.2, name and stats 4.5 to 4.9. After its window each part stays
        // fully opaque.
        paint.setTypeface(font17_1);

        // Resource names allow only lowercase letters, digits and underscores, so spaces and
        // hyphens in cardType become underscores. A cardType with no matching drawable yields id
        // 0, which getDrawable rejects with an exception.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        // The background fills pw by ph at offset dw, dh. Every other bound is a fraction of pw or
        // ph added to these offsets.
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(mcanvas);

        if (aFloat * 3.35f > 1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is centred on pw*35/120, and its height comes from pw, so its shape does
            // not depend on ph. With pw 520 it spans x 105 to 197 and is 55 high. Multiplying
            // before dividing keeps precision in integer arithmetic.
            reused.setBounds(pw * 35 / 120 - pw * 9 / 100 + dw, ph * 121 / 300 + dh, pw * 35 / 120 + pw * 9 / 100 + dw, ph * 121 / 300 + pw * 558 / 5200 + dh);
            // Maps 1.1 to 1.4 linearly onto alpha 0 to 255. At aFloat*3.35 = 1.25, alpha is 127.
            if(aFloat*3.35f<1.4f) reused.setAlpha((int)((aFloat*3.35f-1.1f)*255f/0.3));
            else reused.setAlpha(255);
            reused.draw(mcanvas);

            // Drawables loaded from one resource can share state, so alpha goes back to full and
            // later uses of this image are not left faded.
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);
        if (aFloat * 2.15f > 1.9f) {
            paint.setTextSize(pw * 12 / 100);
            paint.setColor(coloursOn[0]);
            // Alpha is set after setColor because setColor replaces the alpha with the colour's
            // own.
            if(aFloat*2.15f<2.4f) paint.setAlpha((int)((aFloat*2.15f-1.9f)/0.5f*255f));
            else paint.setAlpha(255);
            // Subtracting half the measured width centres the text on the flag's column. Alpha is
            // then restored, since the shared paint is reused.
            mcanvas.drawText(position, pw * 35 / 120 - paint.measureText(position) / 2 + dw, ph * 77 / 300 + dh, paint);paint.setAlpha(255);
        }

        if (aFloat * 1.35f > 3.1f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 35 / 120 - pw * 9 / 100 + dw, ph * 81 / 300 + dh, pw * 35 / 120 + pw * 9 / 100 + dw, ph * 81 / 300 + pw * 9/50 + dh);
            if(aFloat*1.35f<4.1f) reused.setAlpha((int)((aFloat*1.35f-3.1f)/1.0f*255f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 2.8f) {
            reused = retrieveFace(mcontext);
            // The face is square, because its height pw*16/30 equals its width, and it is centred
            // at two thirds of pw.
            reused.setBounds(pw * 16 / 24 - pw * 16 / 60 + dw, ph * 84 / 600 + dh, pw * 16 / 24 + pw * 16 / 60 + dw, ph * 84 / 600 + pw * 16 / 30 + dh);
            if(aFloat<3.2f) reused.setAlpha((int)((aFloat-2.8f)*255f/0.4f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 4.5f) {

            paint.setColor(coloursOn[1]);

            // Set after setColor for the same reason as the position fade.
            if(aFloat<4.9f) paint.setAlpha((int)((aFloat-4.5f)*255f/0.4f));
            else paint.setAlpha(255);

            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            // Shrinks the name in steps of pw / 110 until it fits within 80% of the card width.
            // With pw 330 it starts at 33 and steps down by 3.
            while (paint.measureText(cardName.toUpperCase())>pw*80/100){
                paint.setTextSize(paint.getTextSize()-pw / 110);
            }
            mcanvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 225 / 400 + dh, paint);

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 9 / 55);
            paint.setTypeface(font17_3);
            mcanvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 55 / 300 + dh, paint);


            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);

            // Values are centred at 21% and 61% of pw. Labels start at 59/200 and 141/200, so each
            // label sits to the right of its value.
            mcanvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);

            mcanvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);



            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            // Labels are drawn slightly translucent against the fully opaque values.
            paint.setAlpha(200);
            // Goalkeepers get their own six labels in the same slots.
            if (!position.equals("GK")) {

                mcanvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("DRI", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("DEF", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PHY", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);

            } else {

                mcanvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("REF", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SPE", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("POS", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            paint.setAlpha(255);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw*12/110);
            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 15 / 48 + dw, ph * 83 / 100 + dh, pw * 15 / 48 + pw / 9 + dw, ph * 83 / 100 + pw / 9 + dh);
            // MULTIPLY tints the basic icon with the card's first colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(mcanvas);

            mcanvas.drawText("BASIC",pw*18/40+dw,ph*89/100+dh,paint);
            paint.setAlpha(255);
        }
    }


    /**
     * Uses the same staged fade-in and thresholds as drawBigPackCard17, with font16 and slightly
     * shifted positions.
     */
    void drawBigPackCard16(Context mcontext, Canvas mcanvas, float aFloat) {

        paint.setColor(coloursOn[0]);
        paint.setTypeface(font16);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(mcanvas);

        if (aFloat * 3.35f > 1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag here is 20% of pw wide, with its height derived from pw, so it keeps its
            // shape.
            reused.setBounds(pw * 37 / 120 - pw * 10 / 100 + dw, ph * 118 / 300 + dh, pw * 37 / 120 + pw * 10 / 100 + dw, ph * 118 / 300 + pw * 620 / 5200 + dh);
            if(aFloat*3.35f<1.4f) reused.setAlpha((int)((aFloat*3.35f-1.1f)*255f/0.3));
            else reused.setAlpha(255);
            reused.draw(mcanvas);

            reused.setAlpha(255);
        }


        paint.setColor(coloursOn[0]);
        if (aFloat * 2.15f > 1.9f) {
            if(aFloat*2.15f<2.4f) paint.setAlpha((int)((aFloat*2.15f-1.9f)/0.5f*255f));
            else paint.setAlpha(255);
            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 10 / 100);
            mcanvas.drawText(position, pw * 37 / 120 - paint.measureText(position) / 2 + dw, ph * 69 / 300 + dh, paint);
            paint.setAlpha(255);
        }

        if (aFloat * 1.35f > 3.1f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 37 / 120 - pw * 10 / 100 + dw, ph * 75 / 300 + dh, pw * 37 / 120 + pw * 10 / 100 + dw, ph * 75 / 300 + pw * 10/50 + dh);
            if(aFloat*1.35f<4.1f) reused.setAlpha((int)((aFloat*1.35f-3.1f)/1.0f*255f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 2.8f) {
            reused = retrieveFace(mcontext);
            reused.setBounds(pw * 16 / 24 - pw * 16 / 60 + dw, ph * 84 / 600 + dh, pw * 16 / 24 + pw * 16 / 60 + dw, ph * 84 / 600 + pw * 16 / 30 + dh);
            if(aFloat<3.2f) reused.setAlpha((int)((aFloat-2.8f)*255f/0.4f));
            else reused.setAlpha(255);
            reused.draw(mcanvas);
            reused.setAlpha(255);
        }

        if (aFloat > 4.5f) {

            if(aFloat<4.9f) paint.setAlpha((int)((aFloat-4.5f)*255f/0.4f));
            else paint.setAlpha(255);
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 9 / 55);
            mcanvas.drawText(String.valueOf(rating), pw * 37 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 50 / 300 + dh, paint);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);
            while (paint.measureText(cardName.toUpperCase())>pw*80/100){
                paint.setTextSize(paint.getTextSize()-pw / 110);
            }
            mcanvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 56 / 100 + dh, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);

            mcanvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);

            mcanvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            mcanvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);

            paint.setAlpha(200);
            if (!position.equals("GK")) {

                mcanvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("DRI", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("DEF", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("PHY", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);

            } else {

                mcanvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                mcanvas.drawText("REF", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                mcanvas.drawText("SPE", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                mcanvas.drawText("POS", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 15 / 48 + dw, ph * 82 / 100 + dh, pw * 15 / 48 + pw / 7 + dw, ph * 82 / 100 + pw / 7 + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(mcanvas);

            mcanvas.drawText("BASIC",pw*19/40+dw,ph*88/100+dh,paint);
            paint.setAlpha(255);
        }

    }

    /**
     * Draws one frame of the card reveal. tunnelVal is the progress, and each layer appears once
     * it passes its own threshold, then fades in over a short range: flag about 0.33 to 0.42,
     * position about 0.88 to 1.12, badge about 2.30 to 3.04, face 2.8 to 3.2, and name, ratings
     * and labels 4.5 to 4.9. Past its range a layer is opaque, so a large tunnelVal draws the
     * whole card.
     */
    void drawBigPackCard15(Context context, Canvas canvas, float tunnelVal) {
        Player.paint.setColor(this.coloursOn[0]);
        Player.paint.setTypeface(font14_2);
        // Resource names take only lowercase letters, digits and underscores, so spaces and
        // hyphens become underscores: "fut14 gold non-rare nif" becomes "fut14_gold_non_rare_nif".
        // An unknown name gives identifier 0, and getDrawable then throws
        // Resources.NotFoundException.
        Drawable identifier = ContextCompat.getDrawable(context, resources.getIdentifier(this.cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        this.reused = identifier;
        identifier.setBounds(this.dw, this.dh, this.pw + this.dw, this.ph + this.dh);
        this.reused.draw(canvas);
        float f = 3.35f * tunnelVal;
        if (f > 1.1f) {
            this.reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + this.nation, "drawable", Package));
            // The flag is centred on x = pw*34/120 and is 2*(pw*11/100) wide. Its height
            // pw*682/5200 follows the width rather than ph, which keeps its shape. For pw 600 it
            // spans x 104..236 and is 78 tall.
            this.reused.setBounds(((this.pw * 34) / 120) - ((this.pw * 11) / 100) + this.dw, ((this.ph * 132) / 300) + this.dh, ((this.pw * 34) / 120) + ((this.pw * 11) / 100) + this.dw, (((this.ph * 132) / 300) + ((this.pw * 682) / 5200)) + this.dh);
            if (f < 1.4f) {
                // This maps f from 1.1..1.4 onto alpha 0..255. For tunnelVal 0.375, f is 1.256 and
                // alpha is 132.
                this.reused.setAlpha((int) ((f - 1.1f) * 255.0f / 0.3));
            } else {
                this.reused.setAlpha(255);
            }
            this.reused.draw(canvas);
            // Drawables loaded from the same resource can share state unless mutated, so alpha is
            // reset here. Otherwise a later draw of the same flag would start from this frame's
            // fade.
            this.reused.setAlpha(255);
        }
        Player.paint.setColor(this.coloursOn[0]);
        float f2 = 2.15f * tunnelVal;
        if (f2 > 1.9f) {
            if (f2 < 2.4f) {
                Player.paint.setAlpha((int) ((255.0f * (f2 - 1.9f)) / 0.5f));
            } else {
                Player.paint.setAlpha(255);
            }
            // Sizes and positions use int arithmetic before the float cast, so fractions are
            // dropped: pw 550 gives text size 49, not 49.5.
            Player.paint.setTextSize((float) ((this.pw * 9) / 100));
            canvas.drawText(this.position, (((float) ((this.pw * 20) / 60)) + ((float) this.dw)), (((float) ((this.ph * 66) / 300)) + ((float) this.dh)), Player.paint);
            Player.paint.setAlpha(255);
        }
        float f3 = 1.35f * tunnelVal;
        if (f3 > 3.1f) {
            this.reused = retrieveBadge(context);
            // The badge is square: its width 2*(pw*11/100) and height pw*11/50 are both about
            // 0.22*pw.
            this.reused.setBounds((((this.pw * 34) / 120) - ((this.pw * 11) / 100)) + this.dw, (((this.ph * 84) / 300) + this.dh), ((this.pw * 34) / 120) + ((this.pw * 11) / 100) + this.dw, (((this.ph * 84) / 300) + ((this.pw * 11) / 50)) + this.dh);
            if (f3 < 4.1f) {
                this.reused.setAlpha((int) ((f3 - 3.1f) / 1.0f * 255.0f));
            } else {
                this.reused.setAlpha(255);
            }
            this.reused.draw(canvas);
            this.reused.setAlpha(255);
        }
        if (tunnelVal > 2.8f) {
            this.reused = retrieveFace(context);
            // The face box width, pw*178/600 + pw*174/600, matches its height pw*176/300 up to
            // rounding. The box sits 4/600 of pw left of its centre at pw*164/240.
            this.reused.setBounds((((this.pw * 164) / 240) - ((this.pw * 178) / 600)) + this.dw, (((this.ph * 96) / 600) + this.dh), (((this.pw * 164) / 240) + ((this.pw * 174) / 600)) + this.dw, (((this.ph * 96) / 600) + ((this.pw * 176) / 300)) + this.dh);
            if (tunnelVal < 3.2f) {
                this.reused.setAlpha((int) (((255.0f * (tunnelVal - 2.8f)) / 0.4f)));
            } else {
                this.reused.setAlpha(255);
            }
            this.reused.draw(canvas);
            this.reused.setAlpha(255);
        }
        if (tunnelVal > 4.5f) {
            if (tunnelVal < 4.9f) {
                Player.paint.setAlpha((int) (((255.0f * (tunnelVal - 4.5f)) / 0.4f)));
            } else {
                Player.paint.setAlpha(255);
            }
            Player.paint.setTextSize((float) ((this.pw * 13) / 110));
            // Shrinks the name by pw/110 per step until it fits in 80% of the card width. For pw
            // 550 it starts at 65 and drops by 5 until it is under 440 pixels wide.
            while (Player.paint.measureText(this.cardName.toUpperCase()) > ((float) ((this.pw * 80) / 100))) {
                Player.paint.setTextSize(Player.paint.getTextSize() - ((float) (this.pw / 110)));
            }
            // Subtracting half the measured width centres the name on pw/2. The y value is the
            // text baseline.
            canvas.drawText(this.cardName.toUpperCase(), ((((float) (this.pw / 2)) - (Player.paint.measureText(this.cardName.toUpperCase()) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 13) / 100)) + ((float) this.dh)), Player.paint);
            Player.paint.setTextSize((float) ((this.pw * 9) / 55));
            // String.valueOf on a null Integer draws "null" rather than throwing.
            canvas.drawText(String.valueOf(this.rating), ((((float) ((this.pw * 24) / 120)) - (Player.paint.measureText(String.valueOf(this.rating)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 68) / 300)) + ((float) this.dh)), Player.paint);
            Player.paint.setTextSize((float) ((this.pw * 11) / 110));
            canvas.drawText(String.valueOf(this.rating1), ((((float) ((this.pw * 22) / 100)) - (Player.paint.measureText(String.valueOf(this.rating1)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 144) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating2), ((((float) ((this.pw * 22) / 100)) - (Player.paint.measureText(String.valueOf(this.rating2)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 163) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating3), ((((float) ((this.pw * 22) / 100)) - (Player.paint.measureText(String.valueOf(this.rating3)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 182) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating4), ((((float) ((this.pw * 61) / 100)) - (Player.paint.measureText(String.valueOf(this.rating4)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 144) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating5), ((((float) ((this.pw * 61) / 100)) - (Player.paint.measureText(String.valueOf(this.rating5)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 163) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating6), ((((float) ((this.pw * 61) / 100)) - (Player.paint.measureText(String.valueOf(this.rating6)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 182) / 200)) + ((float) this.dh)), Player.paint);
            // Labels use alpha 200 so they draw lighter than the numbers. Alpha is restored to 255
            // further down because the paint is shared.
            Player.paint.setAlpha(200);
            // "GK" swaps the six outfield labels for goalkeeper ones at the same spots. The
            // comparison is exact and case-sensitive.
            if (!this.position.equals("GK")) {
                canvas.drawText("PAC", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 144) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("SHO", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 163) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("PAS", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 182) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("DRI", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 144) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("DEF", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 163) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("HEA", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 182) / 200)) + ((float) this.dh)), Player.paint);
            } else {
                canvas.drawText("DIV", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 144) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("HAN", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 163) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("KIC", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 182) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("REF", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 144) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("SPE", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 163) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("POS", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 182) / 200)) + ((float) this.dh)), Player.paint);
            }
            Player.paint.setAlpha(255);
            this.reused = ContextCompat.getDrawable(context, developers.nicotom.nt21.R.drawable.basic);
            this.reused.setBounds(((this.pw * 13) / 48) + this.dw, ((this.ph * 112) / 200) + this.dh, ((this.pw * 13) / 48) + ((this.pw * 9) / 70) + this.dw, ((this.ph * 112) / 200) + ((this.pw * 9) / 70) + this.dh);
            // MULTIPLY tints the basic icon with the card's first colour.
            this.reused.setColorFilter(new PorterDuffColorFilter(this.coloursOn[0], PorterDuff.Mode.MULTIPLY));
            this.reused.draw(canvas);
            canvas.drawText("BASIC", (((float) ((this.pw * 17) / 40)) + ((float) this.dw)), (((float) ((this.ph * 125) / 200)) + ((float) this.dh)), Player.paint);
            Player.paint.setAlpha(255);
        }
    }

    /**
     * Uses the same staging and thresholds as drawBigPackCard15, but adds a shadow under the text
     * and shifts the layout by a few hundredths of the card height.
     */
    void drawBigPackCard14(Context context, Canvas canvas, float tunnelVal) {
        Player.paint.setColor(this.coloursOn[0]);
        Player.paint.setTypeface(font14_2);
        Drawable identifier = ContextCompat.getDrawable(context, resources.getIdentifier(this.cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        this.reused = identifier;
        identifier.setBounds(this.dw, this.dh, this.pw + this.dw, this.ph + this.dh);
        this.reused.draw(canvas);
        float f = 3.35f * tunnelVal;
        if (f > 1.1f) {
            this.reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + this.nation, "drawable", Package));
            this.reused.setBounds(((this.pw * 34) / 120) - ((this.pw * 11) / 100) + this.dw, ((this.ph * 132) / 300) + this.dh, ((this.pw * 34) / 120) + ((this.pw * 11) / 100) + this.dw, (((this.ph * 132) / 300) + ((this.pw * 682) / 5200)) + this.dh);
            if (f < 1.4f) {
                this.reused.setAlpha((int) ((f - 1.1f) * 255.0f / 0.3));
            } else {
                this.reused.setAlpha(255);
            }
            this.reused.draw(canvas);
            this.reused.setAlpha(255);
        }
        Player.paint.setColor(this.coloursOn[0]);
        float f2 = 2.15f * tunnelVal;
        if (f2 > 1.9f) {
            // The "fut14 gold non-rare nif" card gets a zero-radius shadow, which Paint treats as
            // no shadow. Other cards get a gray2 shadow of radius pw/100, offset right and up: for
            // pw 600 that is radius 6, dx 6, dy -6. The shadow stays on the shared paint for the
            // name, ratings and labels drawn below.
            if (this.cardType.equals("fut14 gold non-rare nif")) {
                Player.paint.setShadowLayer(0.0f, 0.0f, 0.0f, black);
            } else {
                Player.paint.setShadowLayer((float) (this.pw / 100), (float) ((-this.pw) / 100), (float) (this.pw / 100), gray2);
            }
            if (f2 < 2.4f) {
                Player.paint.setAlpha((int) ((255.0f * (f2 - 1.9f)) / 0.5f));
            } else {
                Player.paint.setAlpha(255);
            }
            Player.paint.setTextSize((float) ((this.pw * 9) / 100));
            canvas.drawText(this.position, (((float) ((this.pw * 20) / 60)) + ((float) this.dw)), (((float) ((this.ph * 67) / 300)) + ((float) this.dh)), Player.paint);
            Player.paint.setAlpha(255);
        }
        float f3 = 1.35f * tunnelVal;
        if (f3 > 3.1f) {
            this.reused = retrieveBadge(context);
            // In this layout the badge is square, about 0.2*pw per side.
            this.reused.setBounds((((this.pw * 34) / 120) - ((this.pw * 10) / 100)) + this.dw, (((this.ph * 88) / 300) + this.dh), ((this.pw * 34) / 120) + ((this.pw * 10) / 100) + this.dw, (((this.ph * 88) / 300) + ((this.pw * 10) / 50)) + this.dh);
            if (f3 < 4.1f) {
                this.reused.setAlpha((int) ((f3 - 3.1f) / 1.0f * 255.0f));
            } else {
                this.reused.setAlpha(255);
            }
            this.reused.draw(canvas);
            this.reused.setAlpha(255);
        }
        if (tunnelVal > 2.8f) {
            this.reused = retrieveFace(context);
            this.reused.setBounds((((this.pw * 164) / 240) - ((this.pw * 178) / 600)) + this.dw, (((this.ph * 101) / 600) + this.dh), (((this.pw * 164) / 240) + ((this.pw * 174) / 600)) + this.dw, (((this.ph * 101) / 600) + ((this.pw * 176) / 300)) + this.dh);
            if (tunnelVal < 3.2f) {
                this.reused.setAlpha((int) ((255.0f * (tunnelVal - 2.8f)) / 0.4f));
            } else {
                this.reused.setAlpha(255);
            }
            this.reused.draw(canvas);
            this.reused.setAlpha(255);
        }
        if (tunnelVal > 4.5f) {
            if (tunnelVal < 4.9f) {
                Player.paint.setAlpha((int) ((255.0f * (tunnelVal - 4.5f)) / 0.4f));
            } else {
                Player.paint.setAlpha(255);
            }
            Player.paint.setTextSize((float) ((this.pw * 13) / 110));
            while (Player.paint.measureText(this.cardName.toUpperCase()) > ((float) ((this.pw * 80) / 100))) {
                Player.paint.setTextSize(Player.paint.getTextSize() - ((float) (this.pw / 110)));
            }
            // The name baseline sits at 14% of ph here, against 13% in the fut15 layout.
            canvas.drawText(this.cardName.toUpperCase(), ((((float) (this.pw / 2)) - (Player.paint.measureText(this.cardName.toUpperCase()) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 14) / 100)) + ((float) this.dh)), Player.paint);
            Player.paint.setTextSize((float) ((this.pw * 9) / 55));
            canvas.drawText(String.valueOf(this.rating), ((((float) ((this.pw * 23) / 120)) - (Player.paint.measureText(String.valueOf(this.rating)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 71) / 300)) + ((float) this.dh)), Player.paint);
            Player.paint.setTextSize((float) ((this.pw * 11) / 110));
            canvas.drawText(String.valueOf(this.rating1), ((((float) ((this.pw * 22) / 100)) - (Player.paint.measureText(String.valueOf(this.rating1)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 143) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating2), ((((float) ((this.pw * 22) / 100)) - (Player.paint.measureText(String.valueOf(this.rating2)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 161) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating3), ((((float) ((this.pw * 22) / 100)) - (Player.paint.measureText(String.valueOf(this.rating3)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 179) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating4), ((((float) ((this.pw * 61) / 100)) - (Player.paint.measureText(String.valueOf(this.rating4)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 143) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating5), ((((float) ((this.pw * 61) / 100)) - (Player.paint.measureText(String.valueOf(this.rating5)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 161) / 200)) + ((float) this.dh)), Player.paint);
            canvas.drawText(String.valueOf(this.rating6), ((((float) ((this.pw * 61) / 100)) - (Player.paint.measureText(String.valueOf(this.rating6)) / 2.0f)) + ((float) this.dw)), (((float) ((this.ph * 179) / 200)) + ((float) this.dh)), Player.paint);
            Player.paint.setAlpha(200);
            if (!this.position.equals("GK")) {
                canvas.drawText("PAC", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 143) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("SHO", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 161) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("PAS", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 179) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("DRI", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 143) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("DEF", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 161) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("HEA", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 179) / 200)) + ((float) this.dh)), Player.paint);
            } else {
                canvas.drawText("DIV", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 143) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("HAN", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 161) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("KIC", (((float) ((this.pw * 59) / 200)) + ((float) this.dw)), (((float) ((this.ph * 179) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("REF", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 143) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("SPE", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 161) / 200)) + ((float) this.dh)), Player.paint);
                canvas.drawText("POS", (((float) ((this.pw * 137) / 200)) + ((float) this.dw)), (((float) ((this.ph * 179) / 200)) + ((float) this.dh)), Player.paint);
            }
            Player.paint.setAlpha(255);
            this.reused = ContextCompat.getDrawable(context, developers.nicotom.nt21.R.drawable.basic);
            this.reused.setBounds(((this.pw * 14) / 48) + this.dw, ((this.ph * 112) / 200) + this.dh, ((this.pw * 14) / 48) + ((this.pw * 9) / 70) + this.dw, ((this.ph * 112) / 200) + ((this.pw * 9) / 70) + this.dh);
            this.reused.setColorFilter(new PorterDuffColorFilter(this.coloursOn[0], PorterDuff.Mode.MULTIPLY));
            this.reused.draw(canvas);
            canvas.drawText("BASIC", (((float) ((this.pw * 18) / 40)) + ((float) this.dw)), (((float) ((this.ph * 125) / 200)) + ((float) this.dh)), Player.paint);
            Player.paint.setAlpha(255);
        }
    }

    /**
     * Reveals the layers one after another as infrontVal grows, each fading in over its own
     * window. The flag fades in from about 0.33 to 0.42, the position from 0.88 to 1.12 and the
     * badge from 2.30 to 3.04. The face follows from 2.8 to 3.2, then name, rating and stats from
     * 4.5 to 4.9. Below its window a layer is not drawn.
     */
    void drawBigPackCard13(Context mcontext, Canvas canvas, float infrontVal) {
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);

        {
            // Spaces and hyphens become underscores to match resource names, so "a b-c" looks up
            // drawable a_b_c. getIdentifier returns 0 when no such resource exists.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw,dh, pw+dw,ph+dh);
            reused.draw(canvas);
        }

        {
            // Flag //
            float infrontValTemp = infrontVal*3.35f;
            if(infrontValTemp>1.1f) {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
                // The flag is centred on x = pw*28/120 with half-width pw*13/100. Its height
                // follows pw, not ph, so its shape does not change with ph. For pw = 400 it spans
                // x 41 to 145 and is 62 high.
                reused.setBounds(
                        pw *28/ 120 - pw *13/100+dw,dh+ph*175/300,
                        pw *28/ 120+pw*13/100+dw,ph*175/300+pw*806/5200+dh);
                // Alpha ramps linearly across the window; infrontValTemp 1.25 gives 0.15 * 255 /
                // 0.3, truncated to 127.
                if(infrontValTemp<1.4f) {reused.setAlpha((int) ((infrontValTemp - 1.1f) * 255 / 0.3));}
                else{reused.setAlpha(255);}

                reused.draw(canvas);
                // The drawable is not mutated, so its alpha can carry over to other drawables
                // loaded from the same resource. It is put back to 255 after drawing.
                reused.setAlpha(255);

            }

            // Position
            paint.setColor(coloursOn[0]);
            infrontValTemp = infrontVal*2.15f;
            if(infrontValTemp>1.9f) {
                if (infrontValTemp < 2.4f) {
                    paint.setAlpha((int) (((infrontValTemp - 1.9f) / 0.5f) * 255));
                } else paint.setAlpha(255);
                paint.setTextSize(pw * 9 / 100);
                canvas.drawText(position, pw * 26 / 120 - paint.measureText(position) / 2f + dw, ph * (106) / 300  + dh, paint);
                paint.setAlpha(255);
            }

            // Badge //
            infrontValTemp = infrontVal*1.35f;
            if(infrontValTemp>3.1f) {
                reused = retrieveBadge(mcontext);
                // The bounds are square: width 2*pw*13/100 and height pw*13/50 are both 26% of pw,
                // so pw = 400 gives 104 by 104.
                reused.setBounds(pw*28/120-pw*13/100+dw,
                        dh+ph*(120)/300,
                        pw*28/120+pw*13/100+dw,
                        ph*(120)/300+pw*13/50+dh);
                if(infrontValTemp<4.1f) {reused.setAlpha((int) (((infrontValTemp-3.1f)/1.0f) * 255));}
                else{reused.setAlpha(255);}
                reused.draw(canvas);
                reused.setAlpha(255);
            }

            // Face //
            if(infrontVal>2.8f) {
                reused = retrieveFace(mcontext);
                // The face box is square, pw*160/300 on each side; pw = 300 gives 160 by 160.
                reused.setBounds(
                        pw * 157/240 - pw *160/600 +dw,ph *(215)/600+dh,
                        pw * 157/240 + pw*160/600 +dw,ph*(215)/600+pw*160/300+dh);
                if(infrontVal<3.2f) reused.setAlpha((int)((infrontVal-2.8f)*255/(0.4f)));
                else {reused.setAlpha(255);}
                reused.draw(canvas);
                reused.setAlpha(255);
            }

            // Name, rating, formation and stats
            if(infrontVal>4.5f) {
                paint.setColor(coloursOn[0]);
                // setColor above also sets the alpha from the colour, so the fade must be applied
                // after it.
                if(infrontVal<4.9f) {paint.setAlpha((int) (((infrontVal - 4.5f)) * 255 / (0.4f)));}
                else{paint.setAlpha(255);}

                // The name loop below starts from this size and steps down by pw/110 whole pixels
                // until the upper-cased name is at most 54% of pw wide. pw must be at least 110
                // for the step to be non-zero. For pw = 330 it starts at 30 and shrinks 3 at a
                // time.
                paint.setTextSize(pw * 10 / 110);
                // shrink the name until it fits the card
                while (paint.measureText(cardName.toUpperCase()) > pw * 54 / 100) paint.setTextSize(paint.getTextSize() - pw / 110);
                canvas.drawText(cardName.toUpperCase(), pw * 135/ 200 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 79 / 300 + dh, paint);

                paint.setTextSize(pw * 10 / 55);
                canvas.drawText(String.valueOf(rating), pw*26/120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph*90/300 + dh, paint);

                paint.setTextSize(pw * 9 / 110);
                // formation is static, shared by all players, and must be a valid index into
                // formations_short.
                canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135 / 200 +dw- paint.measureText(ListsAndArrays.formations_short[formation]) / 2f, ph*162/500 +dh, paint);

                paint.setColor(coloursOn[1]);

                paint.setTextSize(pw * 10 / 110);
                canvas.drawText(String.valueOf(rating1), pw*17/100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph*157/200 + dh, paint);
                canvas.drawText(String.valueOf(rating2), pw*17/100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph*173/200  + dh, paint);
                canvas.drawText(String.valueOf(rating3), pw*17/100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph*189/200  + dh, paint);

                canvas.drawText(String.valueOf(rating4), pw*61/100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph*157/200 + dh, paint);
                canvas.drawText(String.valueOf(rating5), pw*61/100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph*173/200  + dh, paint);
                canvas.drawText(String.valueOf(rating6), pw*61/100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph*189/200  + dh, paint);

                // position must not be null; any value other than "GK" gets the outfield labels.
                if (!position.equals("GK")) { // other position card
                    canvas.drawText("PAC", pw * 49 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("SHO", pw * 49 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("PAS", pw * 49 / 200 +dw, ph*189/200 + dh, paint);

                    canvas.drawText("DRI", pw * 137 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("DEF", pw * 137 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("HEA", pw * 137 / 200 +dw, ph*189/200 + dh, paint);
                }
                else{ // GK card
                    canvas.drawText("DIV", pw * 49 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("HAN", pw * 49 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("KIC", pw * 49 / 200 +dw, ph*189/200 + dh, paint);

                    canvas.drawText("REF", pw * 137 / 200 +dw, ph*157/200 + dh, paint);
                    canvas.drawText("SPE", pw * 137 / 200 +dw, ph*173/200 + dh, paint);
                    canvas.drawText("POS", pw * 137 / 200 +dw, ph*189/200 + dh, paint);
                }
                paint.setAlpha(255);
            }
        }

    }

    /**
     * Uses the same staged reveal and windows as drawBigPackCard13, with another layout and a
     * shadow under the top text.
     */
    void drawBigPackCard12(Context mcontext, Canvas canvas, float init) {
        paint.setTypeface(font11);

        // Flag, drawn below the card frame
        float init2 = init*3.35f;
        if(init2>1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(
                    pw *37/ 600 +dw,dh+ph*108/300,
                    pw *37/ 600 +dw + pw*30/80,ph*108/300+pw*1860/8320+dh);
            if(init2<1.4f) {reused.setAlpha((int) ((init2 - 1.1f) * 255 / 0.3));}
            else{reused.setAlpha(255);}

            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Drawn after the flag so the frame covers it; swapping the order would put the flag on
        // top.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw,dh, pw+dw,ph+dh);
        reused.draw(canvas);

        paint.setColor(coloursOn[0]);
        paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);

        float init3 = init*2.15f;
        if(init3>1.9f) {
            if (init3 < 2.4f) {
                paint.setAlpha((int) (((init3 - 1.9f) / 0.5f) * 255));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 10 / 100);
            canvas.drawText(position, pw * 29 / 120 - paint.measureText(position) / 2f + dw, ph * (100) / 300  + dh, paint);
            paint.setAlpha(255);
        }

        float init4 = init*1.35f;
        if(init4>3.1f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*30/120-pw*15/100+dw,
                    dh+ph*(146)/300,
                    pw*30/120+pw*15/100+dw,
                    ph*(146)/300+pw*15/50+dh);
            if(init4<4.1f) {reused.setAlpha((int) (((init4-3.1f)/1.0f) * 255));}
            else{reused.setAlpha(255);}
            reused.draw(canvas);
            reused.setAlpha(255);

        }

        if(init>2.8f) {
            // scale sets the face size in units of pw/300, so 155 gives a square of pw*155/300 on
            // each side.
            int scale = 155;
            reused = retrieveFace(mcontext);
            reused.setBounds(
                    pw * 157/240 - pw *scale/600 +dw,ph *(215)/600+dh,
                    pw * 157/240 + pw*scale/600 +dw,ph*(215)/600+pw*scale/300+dh);
            if(init<3.2f) reused.setAlpha((int)((init-2.8f)*255/(0.4f)));
            else {reused.setAlpha(255);}
            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Formation, name, rating and stats
        if(init>4.5f) {
            paint.setColor(coloursOn[1]);
            if(init<4.9f) {paint.setAlpha((int) (((init - 4.5f)) * 255 / (0.4f)));}
            else{paint.setAlpha(255);}

            // The name below starts shrinking from this formation size, since no size is set
            // between them.
            paint.setTextSize(pw * 9 / 110);
            // Right-aligned: the full text width is subtracted so the text ends at 87% of pw.
            canvas.drawText(ListsAndArrays.formations_short[formation], pw * 87 / 100 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph * 16 / 50 + dh, paint);

            // shrink the name until it fits the card
            while (paint.measureText(cardName.toUpperCase()) > pw * 54 / 100) paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(cardName.toUpperCase(), pw * 128/ 200 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 68 / 300 + dh, paint);

            paint.setTextSize(pw * 11 / 55);
            canvas.drawText(String.valueOf(rating), pw*29/120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph*82/300 + dh, paint);

            // Clears the shadow so the stats are drawn flat. This is only reached when init is
            // above 4.5; otherwise the shadow stays on the shared paint.
            paint.setShadowLayer(0, 0, 0, black);

            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(String.valueOf(rating1), pw*19/100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph*153/200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw*19/100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph*169/200  + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw*19/100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph*185/200  + dh, paint);

            canvas.drawText(String.valueOf(rating4), pw*60/100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph*153/200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw*60/100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph*169/200  + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw*60/100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph*185/200  + dh, paint);

            if (!position.equals("GK")) { // other position card
                canvas.drawText("PAC", pw * 53 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("SHO", pw * 53 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("PAS", pw * 53 / 200 +dw, ph*185/200 + dh, paint);

                canvas.drawText("DRI", pw * 135 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("DEF", pw * 135 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("HEA", pw * 135 / 200 +dw, ph*185/200 + dh, paint);
            }
            else{ // GK card
                canvas.drawText("DIV", pw * 53 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("HAN", pw * 53 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("KIC", pw * 53 / 200 +dw, ph*185/200 + dh, paint);

                canvas.drawText("REF", pw * 135 / 200 +dw, ph*153/200 + dh, paint);
                canvas.drawText("SPE", pw * 135 / 200 +dw, ph*169/200 + dh, paint);
                canvas.drawText("POS", pw * 135 / 200 +dw, ph*185/200 + dh, paint);
            }
            paint.setAlpha(255);
        }
    }

    /**
     * This is the year-11 layout. Parts fade in at staggered tunnelVal thresholds: flag from about
     * 0.33, position from about 0.88, badge from about 2.3, face from 2.8, then name and stats
     * from 4.5.
     */
    void drawBigPackCard11 (Context mcontext, Canvas canvas, float tunnelVal) {
        paint.setTypeface(font11);
        // The alpha ramps over 0.3 of the scaled value. For example, tunnelVal 0.4 gives 1.34, and
        // (1.34 - 1.1) * 255 / 0.3 = 204.
        if (3.35f * tunnelVal > 1.1F) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 37 / 600, dh + ph * 108 / 300,
                    dw + pw * 37 / 600 + pw * 30 / 80, dh + ph * 108 / 300 + pw * 186 / 832);
            if (3.35f * tunnelVal < 1.4F) reused.setAlpha((int) ((3.35f * tunnelVal - 1.1F) * 255 / 0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        // Android resource names allow only letters, digits and underscores, so spaces and hyphens
        // in the card type become underscores.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        paint.setColor(coloursOn[0]);
        if (2.15f * tunnelVal > 1.9F) {
            if (2.15f * tunnelVal < 2.4F) {
                // For example, tunnelVal 1.0 gives 2.15, so the alpha is 0.25 / 0.5 * 255 = 127.
                paint.setAlpha((int) (((2.15f * tunnelVal - 1.9f) / 0.5f) * 255));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 12 / 100);
            canvas.drawText(position, dw + pw * 13 / 120, dh + ph * 103 / 300, paint);
            // The paint is static and shared, so full opacity is restored for the next draw.
            paint.setAlpha(255);
        }
        if (1.35f * tunnelVal > 3.1F) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 30 / 120 - pw * 15 / 100, dh + ph * 146 / 300,
                    dw + pw * 30 / 120 + pw * 15 / 100, dh + ph * 146 / 300 + pw * 15 / 50);
            if (1.35f * tunnelVal < 4.1F) reused.setAlpha((int) (((1.35f * tunnelVal - 3.1f) / 1.0f) * 255));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal > 2.8F) {
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 156 / 240 - pw * 170 / 600, dh + ph * 202 / 600, dw + pw * 156 / 240 + pw * 170 / 600, dh + ph * 202 / 600 + pw * 170 / 300);
            if (tunnelVal < 3.2F) reused.setAlpha((int) ((tunnelVal - 2.8f) * 255 / 0.4f));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal > 4.5F) {
            paint.setColor(coloursOn[0]);
            if (tunnelVal < 4.9F) paint.setAlpha((int) ((tunnelVal - 4.5F) * 255 / 0.4f));
            else paint.setAlpha(255);
            paint.setTextSize(pw * 11 / 110);
            // shrink the name until it fits on the card
            while ((paint.measureText(cardName.toUpperCase())) > pw * 60/ 100) {
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(cardName.toUpperCase(), dw + pw * 132 / 200 - paint.measureText(cardName.toUpperCase()) / 2F, dh + ph * 64 / 300, paint);
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 12 / 120, dh + ph * 82 / 300, paint);
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);

            canvas.drawText(String.valueOf(rating1), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);
            // Goalkeepers get a different set of six stat labels at the same positions.
            if (!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SHO", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("PAS", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);
                canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("HEA", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("HAN", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("KIC", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);
                canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);
            }
            paint.setAlpha(255);
        }
    }

    void drawBigPackCardLow (Context mcontext, Canvas canvas, int availableWidth, int availableHeight, int startX,
                             int startY, float tunnelVal) {
        // This is a fit-inside test. If the card, at its width scale and native aspect, is shorter
        // than the space, width limits it; otherwise height does. Example for year 21 ({1,0},
        // {644,900}) with a 644x1000 area: 644*900 = 579600 < 1000*644, so pw = 644 and ph = 900.
        if ((int) (sizeAdjustmentsBig[year-11][0] * availableWidth) * dimensionsBig[21-year][1] <
                availableHeight * dimensionsBig[21-year][0]) {
            pw = (int) (sizeAdjustmentsBig[year-11][0] * availableWidth);
            ph = dimensionsBig[21-year][1] * pw / dimensionsBig[21-year][0];
        } else {
            ph = availableHeight;
            pw = availableHeight * dimensionsBig[21-year][0] / dimensionsBig[21-year][1];
        }
        // This centres the card in the area, then shifts it by a fraction of its own height.
        // Continuing the example, dh = startY + 50; year 11 moves up a further 0.046875*ph.
        dh = (int) (startY + (availableHeight - ph) / 2 + (sizeAdjustmentsBig[year-11][1] * ph));
        dw = startX + (availableWidth - pw) / 2;
        // This is null when cardType has no entry. The draw then throws inside the try below and
        // only the log line appears.
        coloursOn = colours.get(cardType);
        // Any exception from a year renderer is swallowed, so a missing drawable leaves the card
        // partly drawn instead of crashing.
        try {
            // At most one branch can match. Year 11 is the only renderer shown that uses the
            // staged thresholds.
            if (year == 21) drawBigPackCardLow21(mcontext,canvas, tunnelVal);
            if (year == 20) drawBigPackCardLow20(mcontext,canvas, tunnelVal);
            if (year == 19) drawBigPackCardLow19(mcontext,canvas, tunnelVal);
            if (year == 18) drawBigPackCardLow18(mcontext,canvas, tunnelVal);
            if (year == 17) drawBigPackCardLow17(mcontext,canvas, tunnelVal);
            if (year == 16) drawBigPackCardLow16(mcontext,canvas, tunnelVal);
            if (year == 15) drawBigPackCardLow15(mcontext,canvas, tunnelVal);
            if (year == 14) drawBigPackCardLow14(mcontext,canvas, tunnelVal);
            if (year == 13) drawBigPackCardLow13(mcontext,canvas, tunnelVal);
            if (year == 12) drawBigPackCardLow12(mcontext,canvas, tunnelVal);
            if (year == 11) drawBigPackCardLow11(mcontext,canvas, tunnelVal);
        } catch (Exception e) {
            System.out.println("FIND ME " + cardName + " " + year + " " + cardType);
        }
        // This detaches the last drawable drawn from any view callback.
        reused.setCallback(null);
    }

    /**
     * In the year-21 layout every element's alpha is 255 * tunnelVal, so all parts fade together
     * and reach full opacity at tunnelVal 1.
     */
    private void drawBigPackCardLow21 (Context mcontext, Canvas canvas, float tunnelVal) {
        paint.setTypeface(font19);
        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"),
                        "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package)); //flag
        // The coordinates are fractions of the 644x900 artwork. The flag height is about 0.0759 of
        // pw; at pw 644 that gives a box 82 wide by 48 high.
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900,
                dw + pw * 222 / 644, dh + ph * 299 / 900 + pw * 5084 / 66976);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext); //badge
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw
                + pw * 224 / 644, dh + ph * 375 / 900 + pw * 86 / 644);
        reused.draw(canvas);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100); //position
        paint.setAlpha((int) (255 * tunnelVal));
        canvas.drawText(position, dw + pw * 181 / 644 - paint.measureText(position) / 2,
                dh + ph * 272 / 900, paint);
        paint.setAlpha(255);
        reused = retrieveFace(mcontext);  //face image
        // Square face images get a 330-wide square box. Other faces get a 400-wide box whose
        // height is about 0.723 of pw, which is 465 at pw 644.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight())
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900,
                    dw + pw * 556 / 644, dh + ph * 142 / 900 + pw * 330 / 644);
        else reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900,
                dw + pw * 540 / 644, dh + ph * 142 / 900 + pw * 25600 / 35420);
        reused.setAlpha((int) (255 * tunnelVal));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setAlpha((int) (255 * tunnelVal));
        paint.setTextSize(pw * 10 / 55); //rating
        canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 -
                paint.measureText(String.valueOf(rating)) / 2, dh + ph * 220 / 900, paint);
        paint.setTextSize(pw * 9 / 100);
        // Integer division applies here: ph below 400 gives width 0, which Android draws as a
        // hairline.
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        // The divider lines use a lighter alpha, at most 150, than the text.
        paint.setAlpha((int) (150 * tunnelVal));
        //lines and letters below
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900,
                dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900,
                dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
        canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900,
                dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        // The vertical divider sits half a stroke (ph/800) left of centre, so the line straddles
        // the middle.
        canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900,
                dw + pw / 2  - ph / 800, dh + ph * 734 / 900, paint);
        canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900,
                dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * tunnelVal));
        if (!position.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        }
        // This bold typeface stays on the shared paint after return. The other renderers set their
        // own typeface first.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        canvas.drawText(String.valueOf(rating1), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 733 / 900, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 733 / 900, paint);
        paint.setTextSize(pw * 10 / 100); //name
        // The name is centred horizontally on the card.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 535 / 900 + dh, paint);
        paint.setAlpha(255);

    }

    /**
     * Draws the whole card at offset dw, dh with size pw by ph, scaling every element from a 644
     * by 900 layout. alph from 0 to 1 maps to alpha 0 to 255.
     */
    private void drawBigPackCardLow20(Context context, Canvas canvas, float alph){
        // Reset here because the bold typeface set near the end of the previous draw stays on the
        // shared paint.
        paint.setTypeface(font19);
        // The drawable name is cardType with spaces and hyphens turned into underscores, so "a
        // b-c" becomes "a_b_c". An unknown name makes getIdentifier return 0, and the drawable
        // lookup then fails.
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+ pw, dh+ ph);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        // Alpha goes back to 255 after each draw because drawables loaded from one resource can
        // share state, and a faded copy would carry over into later draws.
        reused.setAlpha(255);
        //Face
        reused=retrieveFace(context);
        // Square faces get a 330-unit box on the 644 by 900 layout and other faces a 400-unit wide
        // box. Both heights scale with pw, not ph, so the face keeps its shape even if the card is
        // stretched.
        if (reused.getIntrinsicWidth()==reused.getIntrinsicHeight())
            reused.setBounds(dw+226* pw /644, dh+142* ph /900, dw+556* pw /644, dh+142* ph /900+330* pw /644);
        else
            reused.setBounds(dw+140* pw /644, dh+142* ph /900, dw+540* pw /644, dh+142* ph /900+25600* pw /35420);

        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        //flag
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        reused.setBounds(dw+ 140* pw /644, dh+ 299* ph /900, dw+ 222* pw /644, dh+ 299* ph /900+5084* pw /66976);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+ 138* pw /644, dh+ 375* ph /900, dw+ 224* pw /644, dh+ 375* ph /900+ 86* pw /644);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTypeface(font19);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(alph*255));
        paint.setTextSize( 10* pw /55);
        // Integer math multiplies before dividing. With pw 322, pw*181/644 is 90, while pw/644*181
        // would be 0. Text is centred by subtracting half its measured width.
        canvas.drawText(String.valueOf(rating), dw+ pw *181/644-paint.measureText(String.valueOf(rating))/2, dh+ ph *220/900, paint);
        paint.setTextSize(9* pw /100);
        canvas.drawText(position, dw+ pw *181/644-paint.measureText(position)/2, dh+ ph *272/900, paint);
        // ph/400 is integer division, so cards under 400 px tall get stroke width 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(ph/400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int)(alph*255));
        paint.setAlpha(150);
        canvas.drawLine(dw+ pw *152/644, dh+ ph *288/900, dw+ pw *210/644, dh+ ph *288/900, paint);
        canvas.drawLine(dw+ pw *152/644, dh+ ph *364/900, dw+ pw *210/644, dh+ ph *364/900, paint);
        canvas.drawLine(dw+ pw *147/644, dh+ ph *549/900, dw+ pw *497/644, dh+ ph *549/900, paint);
        // Shifting by ph/800, half the stroke width, centres the divider on the card's middle.
        canvas.drawLine(dw+ pw /2-ph/800, dh+ ph *574/900, dw+ pw /2-ph/800, dh+ ph *734/900, paint);
        canvas.drawLine(dw+ pw *282/644, dh+ ph *748/900, dw+ pw *362/644, dh+ ph *748/900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(alph*255));
        paint.setAlpha(255);
        // Only the exact string "GK" selects goalkeeper labels; the six ratings below are drawn
        // the same way in either case.
        if (!position.equals("GK")){
            paint.setAlpha((int)(alph*255));
            canvas.drawText("PAC", dw+ pw *204/644, dh+ ph *617/900, paint);
            canvas.drawText("SHO", dw+ pw *204/644, dh+ ph *675/900, paint);
            canvas.drawText("PAS", dw+ pw *204/644, dh+ ph *733/900, paint);
            canvas.drawText("DRI", dw+ pw *438/644, dh+ ph *617/900, paint);
            canvas.drawText("DEF", dw+ pw *438/644, dh+ ph *675/900, paint);
            canvas.drawText("PHY", dw+ pw *438/644, dh+ ph *733/900, paint);
        }else{
            canvas.drawText("DIV", dw+ pw *204/644, dh+ ph *617/900, paint);
            canvas.drawText("HAN", dw+ pw *204/644, dh+ ph *675/900, paint);
            canvas.drawText("KIC", dw+ pw *204/644, dh+ ph *733/900, paint);
            canvas.drawText("REF", dw+ pw *438/644, dh+ ph *617/900, paint);
            canvas.drawText("SPE", dw+ pw *438/644, dh+ ph *675/900, paint);
            canvas.drawText("POS", dw+ pw *438/644, dh+ ph *733/900, paint);
        }

        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        // String.valueOf on a null Integer draws the text "null".
        canvas.drawText(String.valueOf(rating1), dw+ pw *162/644-paint.measureText(String.valueOf(rating1))/2, dh+ ph *617/900, paint);
        canvas.drawText(String.valueOf(rating2), dw+ pw *162/644-paint.measureText(String.valueOf(rating2))/2, dh+ ph *675/900, paint);
        canvas.drawText(String.valueOf(rating3), dw+ pw *162/644-paint.measureText(String.valueOf(rating3))/2, dh+ ph *733/900, paint);
        canvas.drawText(String.valueOf(rating4), dw+ pw *398/644-paint.measureText(String.valueOf(rating4))/2, dh+ ph *617/900, paint);
        canvas.drawText(String.valueOf(rating5), dw+ pw *398/644-paint.measureText(String.valueOf(rating5))/2, dh+ ph *675/900, paint);
        canvas.drawText(String.valueOf(rating6), dw+ pw *398/644-paint.measureText(String.valueOf(rating6))/2, dh+ ph *733/900, paint);
        paint.setTextSize(10* pw /100);
        canvas.drawText(cardName.toUpperCase(), dw+ pw /2-paint.measureText(cardName.toUpperCase())/2, dh+ ph *535/900, paint);

        paint.setAlpha(255);

    }
    /**
     * Draws the same card from a layout given as fractions of pw and ph, with an optional colour
     * band and a tinted basic drawable near the bottom.
     */
    private void drawBigPackCardLow19(Context context, Canvas canvas, float alph){
        paint.setTypeface(font19);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+ pw, dh+ ph);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        //Bandas
        if(coloursOn.length>3) {
            reused=ContextCompat.getDrawable(context, R.drawable.band2);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            int dimension = 36*pw/100;
            reused.setBounds(dw + pw /23, dh, dw + pw /23+dimension, dh+reused.getIntrinsicHeight()*36*pw/(reused.getIntrinsicWidth()*100));
            reused.setAlpha((int)(alph*255));
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        //Face
        reused=retrieveFace(context);
        // Non-square faces are 48/60 of pw wide, and their height follows the image's intrinsic
        // aspect ratio at that width, since 24/30 equals 48/60.
        if (reused.getIntrinsicWidth()!=reused.getIntrinsicHeight())
            reused.setBounds(dw+ 6* pw /12-23* pw /60, dh+ 43* ph /300, dw+ 6* pw /12+25* pw /60, dh+43* ph /300+reused.getIntrinsicHeight()*24*pw/(reused.getIntrinsicWidth()*30));
        else
            reused.setBounds(dw+ 16* pw /24-21* pw /60, dh+ 167* ph /1200, dw+ 16* pw /24+17* pw /60, dh+167* ph /1200+18* pw /30);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        //flag
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        reused.setBounds(dw+ 14* pw /60-pw/14, dh+ 101* ph /300, dw+ 14* pw /60+ pw /14, dh+101* ph /300+62* pw /728);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+ 14* pw /60-pw/14, dh+ 127* ph /300, dw+ 14* pw /60+ pw /14, dh+127* ph /300+ pw /7);
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(alph*255));
        paint.setTextSize( 11* pw /55);
        canvas.drawText(String.valueOf(rating), dw+ 14* pw /60-paint.measureText(String.valueOf(rating))/2, dh+ 70* ph /300, paint);
        paint.setTextSize(10* pw /100);
        canvas.drawText(position, dw+ 14* pw /60-paint.measureText(position)/2, dh+ 89* ph /300, paint);

        reused=ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw+ 7* pw /16, dh+ 87* ph /100, dw+7* pw /16+ pw /8, dh+ 87* ph /100+ pw /8);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2],PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int)(alph*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setStrokeWidth(ph/400);
        paint.setAlpha(150);
        canvas.drawLine(dw+ 15* pw /80, dh+ 95* ph /300, dw+ 23* pw /80, dh+ 95* ph /300, paint);
        canvas.drawLine(dw+ 15* pw /80, dh+ 122* ph /300, dw+ 23* pw /80, dh+ 122* ph /300, paint);
        canvas.drawLine(dw+ 15* pw /80, dh+ 187* ph /300, dw+ 66* pw /80, dh+ 187* ph /300, paint);
        canvas.drawLine(dw+ pw /2-ph/800, dh+ 195* ph /300, dw+ pw /2-ph/800, dh+ 252* ph /300, paint);
        canvas.drawLine(dw+ 34* pw /80, dh+ 260* ph /300, dw+ 46* pw /80, dh+ 260* ph /300, paint);

        paint.setAlpha(255);
        if (!position.equals("GK")){
            canvas.drawText("PAC", dw+ 27* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("SHO", dw+ 27* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("PAS", dw+ 27* pw /100, dh+ 169* ph /200, paint);
            canvas.drawText("DRI", dw+ 72* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("DEF", dw+ 72* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("PHY", dw+ 72* pw /100, dh+ 169* ph /200, paint);
        }else{  //If GK
            canvas.drawText("DIV", dw+ 27* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("HAN", dw+ 27* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("KIC", dw+ 27* pw /100, dh+ 169* ph /200, paint);
            canvas.drawText("REF", dw+ 72* pw /100, dh+ 139* ph /200, paint);
            canvas.drawText("SPE", dw+ 72* pw /100, dh+ 154* ph /200, paint);
            canvas.drawText("POS", dw+ 72* pw /100, dh+ 169* ph /200, paint);
        }

        canvas.drawText(String.valueOf(rating1), dw+ 19* pw /100-paint.measureText(String.valueOf(rating1))/2, dh+ 139* ph /200, paint);
        canvas.drawText(String.valueOf(rating2), dw+ 19* pw /100-paint.measureText(String.valueOf(rating2))/2, dh+ 154* ph /200, paint);
        canvas.drawText(String.valueOf(rating3), dw+ 19* pw /100-paint.measureText(String.valueOf(rating3))/2, dh+ 169* ph /200, paint);
        canvas.drawText(String.valueOf(rating4), dw+ 64* pw /100-paint.measureText(String.valueOf(rating4))/2, dh+ 139* ph /200, paint);
        canvas.drawText(String.valueOf(rating5), dw+ 64* pw /100-paint.measureText(String.valueOf(rating5))/2, dh+ 154* ph /200, paint);
        canvas.drawText(String.valueOf(rating6), dw+ 64* pw /100-paint.measureText(String.valueOf(rating6))/2, dh+ 169* ph /200, paint);
        paint.setTextSize(11* pw /100);
        canvas.drawText(cardName.toUpperCase(), dw+ pw /2-paint.measureText(cardName.toUpperCase())/2, dh+ 122* ph /200, paint);

        paint.setAlpha(255);

    }

    private void drawBigPackCardLow18(Context context, Canvas canvas, float opacity){

        // coloursOn needs at least three entries. Index 1 is the name colour here, 0 is position
        // and rating, and 2 is the stats.
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int)(opacity*255));

        // Card type maps to a drawable name, e.g. "fut18 gold worldcup-icon" becomes
        // "fut18_gold_worldcup_icon". getIdentifier returns 0 for an unknown name, and loading id
        // 0 throws.
        reused = ContextCompat.getDrawable(context,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable", Package));
        reused.setBounds(dw,dh,dw+pw,dh+ph);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        // Drawables from the same resource share state, so alpha goes back to 255 to avoid leaving
        // later draws faded.
        reused.setAlpha(255);

        reused = retrieveFace(context);
        // Face height uses pw, not ph, so it stays square. For pw=480: x runs 280±152 (128..432)
        // and the face is 304 high.
        reused.setBounds(dw+pw*28/48-pw*19/60,dh+ph*37/600,dw+pw*28/48+pw*19/60,dh+ph*37/600+pw*19/30);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        if(cardType.equals("fut18 gold worldcup-icon")||cardType.equals("fut18 gold worldcup")) {

            reused = ContextCompat.getDrawable(context,resources.getIdentifier("flag_"+nation+"_wc","drawable", Package));
            reused.setBounds(dw+pw*17/120-pw*9/120,dh+ph*122/300,dw+pw*17/120+pw*9/120,dh+ph*122/300+pw*9/60);
            reused.setAlpha((int)(opacity*255));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font18);
        }
        else {

            reused = ContextCompat.getDrawable(context,resources.getIdentifier("flag_"+nation,"drawable", Package));
            // Regular flags are 558:936 (height:width). For pw=480: 72 wide, 42 high. World cup
            // flags use a square pw*9/60 instead.
            reused.setBounds(dw+pw*17/120-pw*9/120,dh+ph*122/300,dw+pw*17/120+pw*9/120,dh+ph*122/300+pw*558/6240);
            reused.setAlpha((int)(opacity*255));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font17_1);
        }

        reused = retrieveBadge(context);
        reused.setBounds(dw+pw*17/120-pw*9/120,dh+ph*88/300,dw+pw*17/120+pw*9/120,dh+ph*88/300+pw*9/60);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setTextSize(pw*11/110);
        // Shrinks the name by pw/110 per step until it fits 71% of the card width. For pw below
        // 110 the step is 0, so a name that is too wide never fits.
        while (paint.measureText(cardName.toUpperCase())>pw*71/100)
            paint.setTextSize(paint.getTextSize()-pw/110);
        canvas.drawText(cardName.toUpperCase(),dw+pw*14/24-paint.measureText(cardName.toUpperCase())/2,dh+ph*55/100,paint);

        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(opacity*255));
        paint.setTextSize(pw*8/100);
        paint.setTypeface(font17_1);
        canvas.drawText(position,dw+pw*17/120-paint.measureText(position)/2,dh+ph*83/300,paint);

        paint.setTextSize(pw*9/55);
        // rating is an Integer, so null prints as "null" instead of throwing.
        canvas.drawText(String.valueOf(rating),dw+pw*17/120-paint.measureText(String.valueOf(rating))/2,dh+ph*67/300,paint);

        paint.setTextSize(pw*11/110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int)(opacity*255));
        canvas.drawText(String.valueOf(rating1),dw+pw*33/100-paint.measureText(String.valueOf(rating1))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating2),dw+pw*33/100-paint.measureText(String.valueOf(rating2))/2,dh+ph*145/200,paint);
        canvas.drawText(String.valueOf(rating3),dw+pw*33/100-paint.measureText(String.valueOf(rating3))/2,dh+ph*161/200,paint);
        canvas.drawText(String.valueOf(rating4),dw+pw*64/100-paint.measureText(String.valueOf(rating4))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating5),dw+pw*64/100-paint.measureText(String.valueOf(rating5))/2,dh+ph*145/200,paint);
        canvas.drawText(String.valueOf(rating6),dw+pw*64/100-paint.measureText(String.valueOf(rating6))/2,dh+ph*161/200,paint);

        paint.setTextSize(pw*10/110);

        // Stat labels always use alpha 200, whatever opacity is.
        paint.setAlpha(200);
        // Only the exact string "GK" gets goalkeeper labels. position must be non-null.
        if(!position.equals("GK")){
            canvas.drawText("PAC",dw+pw*79/200,dh+ph*257/400,paint);
            canvas.drawText("SHO",dw+pw*79/200,dh+ph*289/400,paint);
            canvas.drawText("PAS",dw+pw*79/200,dh+ph*321/400,paint);
            canvas.drawText("DRI",dw+pw*142/200,dh+ph*257/400,paint);
            canvas.drawText("DEF",dw+pw*142/200,dh+ph*289/400,paint);
            canvas.drawText("PHY",dw+pw*142/200,dh+ph*321/400,paint);
        }
        else {
            canvas.drawText("DIV",dw+pw*79/200,dh+ph*257/400,paint);
            canvas.drawText("HAN",dw+pw*79/200,dh+ph*289/400,paint);
            canvas.drawText("KIC",dw+pw*79/200,dh+ph*321/400,paint);
            canvas.drawText("REF",dw+pw*142/200,dh+ph*257/400,paint);
            canvas.drawText("SPE",dw+pw*142/200,dh+ph*289/400,paint);
            canvas.drawText("POS",dw+pw*142/200,dh+ph*321/400,paint);
        }

        paint.setAlpha(255);
        paint.setTextSize(pw*8/110);

        reused = ContextCompat.getDrawable(context,R.drawable.basic);
        reused.setBounds(dw+pw*31/96,dh+ph*84/100,dw+pw*31/96+pw/8,dh+ph*84/100+pw/8);
        // MULTIPLY tints the basic icon with the stats colour.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        canvas.drawText("BASIC",dw+pw*19/40,dh+ph*90/100,paint);
        paint.setAlpha(255);
    }

    /**
     * 17-style layout. The name may fill 80% of the width, the rating uses font17_3, and the basic
     * icon is tinted with coloursOn[0].
     */
    private void drawBigPackCardLow17(Context context, Canvas canvas, float opacity){

        reused = ContextCompat.getDrawable(context,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable", Package));
        reused.setBounds(dw,dh,dw+pw,dh+ph);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(context);
        reused.setBounds(dw+pw*16/24-pw*16/60,dh+ph*84/600,dw+pw*16/24+pw*16/60,dh+ph*84/600+pw*16/30);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(context,resources.getIdentifier("flag_"+nation,"drawable", Package));
        // Same 558:936 flag ratio as the 18 style: width pw*18/100, height pw*558/5200.
        reused.setBounds(dw+pw*35/120-pw*9/100,dh+ph*121/300,dw+pw*35/120+pw*9/100,dh+ph*121/300+pw*558/5200);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(context);
        reused.setBounds(dw+pw*35/120-pw*9/100,dh+ph*81/300,dw+pw*35/120+pw*9/100,dh+ph*81/300+pw*9/50);
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setColor(coloursOn[1]);
        paint.setAlpha((int)(opacity*255));

        paint.setTextSize(pw*11/110);
        paint.setTypeface(font17_1);
        while (paint.measureText(cardName.toUpperCase())>pw*80/100)
            paint.setTextSize(paint.getTextSize()-pw/110);
        canvas.drawText(cardName.toUpperCase(),dw+pw/2-paint.measureText(cardName.toUpperCase())/2,dh+ph*225/400,paint);

        paint.setTextSize(pw*12/100);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(opacity*255));
        canvas.drawText(position,dw+pw*35/120-paint.measureText(position)/2,dh+ph*77/300,paint);

        paint.setTextSize(pw*9/55);
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating),dw+pw*35/120-paint.measureText(String.valueOf(rating))/2,dh+ph*55/300,paint);

        paint.setTextSize(pw*11/110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int)(opacity*255));
        canvas.drawText(String.valueOf(rating1),dw+pw*21/100-paint.measureText(String.valueOf(rating1))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating2),dw+pw*21/100-paint.measureText(String.valueOf(rating2))/2,dh+ph*144/200,paint);
        canvas.drawText(String.valueOf(rating3),dw+pw*21/100-paint.measureText(String.valueOf(rating3))/2,dh+ph*159/200,paint);
        canvas.drawText(String.valueOf(rating4),dw+pw*61/100-paint.measureText(String.valueOf(rating4))/2,dh+ph*129/200,paint);
        canvas.drawText(String.valueOf(rating5),dw+pw*61/100-paint.measureText(String.valueOf(rating5))/2,dh+ph*144/200,paint);
        canvas.drawText(String.valueOf(rating6),dw+pw*61/100-paint.measureText(String.valueOf(rating6))/2,dh+ph*159/200,paint);

        paint.setTextSize(pw*11/110);
        paint.setTypeface(font17_1);

        paint.setAlpha(200);
        if(!position.equals("GK")){
            canvas.drawText("PAC",dw+pw*59/200,dh+ph*129/200,paint);
            canvas.drawText("SHO",dw+pw*59/200,dh+ph*144/200,paint);
            canvas.drawText("PAS",dw+pw*59/200,dh+ph*159/200,paint);
            canvas.drawText("DRI",dw+pw*141/200,dh+ph*129/200,paint);
            canvas.drawText("DEF",dw+pw*141/200,dh+ph*144/200,paint);
            canvas.drawText("PHY",dw+pw*141/200,dh+ph*159/200,paint);
        }
        else {
            canvas.drawText("DIV",dw+pw*59/200,dh+ph*129/200,paint);
            canvas.drawText("HAN",dw+pw*59/200,dh+ph*144/200,paint);
            canvas.drawText("KIC",dw+pw*59/200,dh+ph*159/200,paint);
            canvas.drawText("REF",dw+pw*141/200,dh+ph*129/200,paint);
            canvas.drawText("SPE",dw+pw*141/200,dh+ph*144/200,paint);
            canvas.drawText("POS",dw+pw*141/200,dh+ph*159/200,paint);
        }

        paint.setAlpha(255);
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int)(opacity*255));
        paint.setTextSize(pw*12/110);

        reused = ContextCompat.getDrawable(context,R.drawable.basic);
        reused.setBounds(dw+pw*15/48,dh+ph*83/100,dw+pw*15/48+pw/9,dh+ph*83/100+pw/9);
        // The icon here takes the position colour, unlike the stats colour in the 18 style.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int)(opacity*255));
        reused.draw(canvas);
        reused.setAlpha(255);

        canvas.drawText("BASIC",dw+pw*18/40,dh+ph*89/100,paint);
        paint.setAlpha(255);
    }


    /**
     * Draws the card with its top-left corner at (dw, dh), sized pw by ph. Opacity runs from 0 to
     * 1 and becomes an alpha that is truncated, so 0.5 gives 127. The shared paint and every
     * drawable are left at alpha 255 afterwards.
     */
    private void drawBigPackCardLow16 (Context context, Canvas canvas, float opacity){
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(255*opacity));
        int alpha=(int)(255*opacity);
        paint.setTypeface(font16);
        // Resource names cannot hold spaces or hyphens, so "a b-c" looks up drawable "a_b_c". A
        // name with no matching drawable gives id 0, which getDrawable cannot resolve.
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        // Reset the alpha so this drawable is not left faded for its next use.
        reused.setAlpha(255);
        reused=retrieveFace(context);
        // The face is centred at 16/24 of the width and is 2*16/60 of pw wide and 16/30 of pw
        // tall. With pw=600 it spans x 240 to 560 and is 320 high. Multiplying before dividing
        // keeps the integer result from rounding to 0.
        reused.setBounds(dw+pw*16/24-pw*16/60, dh+ph*84/600, dw+pw*16/24+pw*16/60, dh+ph*84/600+pw*16/30);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        // The flag is pw/5 wide and pw*620/5200 tall, so pw=600 gives 120 by 71.
        reused.setBounds(dw+pw*37/120-pw*10/100, dh+ph*118/300, dw+pw*37/120+pw*10/100, dh+ph*118/300+pw*620/5200);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+pw*37/120-pw*10/100, dh+ph*75/300, dw+pw*37/120+pw*10/100, dh+ph*75/300+pw*10/50);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setColor(coloursOn[1]);
        // setColor also replaces the alpha, so the fade must be applied again after every colour
        // change.
        paint.setAlpha(alpha);
        paint.setTextSize(pw*11/110);
        // shrink the name until it fits within 80% of the card width
        while (paint.measureText(cardName.toUpperCase())>pw*80/100){
            // Each step is pw/110 pixels, so pw must be at least 110 for the size to shrink at
            // all. An empty name measures 0 and skips the loop.
            paint.setTextSize(paint.getTextSize()-pw/110);
        }
        // Subtracting half the measured width centres the name on the card.
        canvas.drawText(cardName.toUpperCase(), dw+pw/2-paint.measureText(cardName.toUpperCase())/2, dh+ph*56/100, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha(alpha);
        paint.setTextSize(pw*10/100);
        canvas.drawText(position, dw+pw*37/120-paint.measureText(position)/2, dh+ph*69/300, paint);
        paint.setTextSize(pw*9/55);
        canvas.drawText(String.valueOf(rating), dw+pw*37/120-paint.measureText(String.valueOf(rating))/2, dh+ph*50/300, paint);
        paint.setColor(coloursOn[1]);
        paint.setAlpha(alpha);
        paint.setTextSize(pw*11/110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha(alpha);
        canvas.drawText(String.valueOf(rating1), dw+pw*21/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*129/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*21/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*21/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*159/200, paint);

        canvas.drawText(String.valueOf(rating4), dw+pw*61/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*129/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*61/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*61/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*159/200, paint);
        // The stat labels use a fixed alpha of 200 whatever the opacity.
        paint.setAlpha(200);
        // Goalkeepers show keeper labels beside the same six rating slots.
        if (!position.equals("GK")){
            canvas.drawText("PAC", dw+pw*59/200, dh+ph*129/200, paint);
            canvas.drawText("SHO", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("PAS", dw+pw*59/200, dh+ph*159/200, paint);
            canvas.drawText("DRI", dw+pw*139/200, dh+ph*129/200, paint);
            canvas.drawText("DEF", dw+pw*139/200, dh+ph*144/200, paint);
            canvas.drawText("PHY", dw+pw*139/200, dh+ph*159/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*59/200, dh+ph*129/200, paint);
            canvas.drawText("HAN", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("KIC", dw+pw*59/200, dh+ph*159/200, paint);
            canvas.drawText("REF", dw+pw*139/200, dh+ph*129/200, paint);
            canvas.drawText("SPE", dw+pw*139/200, dh+ph*144/200, paint);
            canvas.drawText("POS", dw+pw*139/200, dh+ph*159/200, paint);
        }
        // "BASIC" is drawn at full alpha because of this reset.
        paint.setAlpha(255);
        reused=ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw+pw*15/48, dh+ph*82/100, dw+pw*15/48+pw/7, dh+ph*82/100+pw/7);
        // MULTIPLY tints the icon with coloursOn[2], and the filter stays set on this drawable.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw+pw*19/40, dh+ph*88/100, paint);
        paint.setAlpha(255);
    }

    /**
     * This is the same card in an older layout using font14_2. The name sits near the top, and HEA
     * replaces PHY. No colour is set after the first line, so all text is in coloursOn[0].
     */
    private void drawBigPackCardLow15 (Context context, Canvas canvas, float opacity){
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int)(255*opacity));
        int alpha=(int)(255*opacity);
        paint.setTypeface(font14_2);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveFace(context);
        // The left offset is 178/600 and the right is 174/600. With pw=600 the face spans x 232 to
        // 584.
        reused.setBounds(dw+pw*164/240-pw*178/600, dh+ph*96/600, dw+pw*164/240+pw*174/600, dh+ph*96/600+pw*176/300);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=ContextCompat.getDrawable(context, resources.getIdentifier("flag_"+nation, "drawable", Package));
        // The flag is 11/50 of pw wide, so pw=600 gives 132 by 78.
        reused.setBounds(dw+pw*34/120-pw*11/100, dh+ph*132/300, dw+pw*34/120+pw*11/100, dh+ph*132/300+pw*682/5200);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused=retrieveBadge(context);
        reused.setBounds(dw+pw*34/120-pw*11/100, dh+ph*84/300, dw+pw*34/120+pw*11/100, dh+ph*84/300+pw*11/50);
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTextSize(pw*13/110);
        // shrink the name until it fits within 80% of the card width
        while (paint.measureText(cardName.toUpperCase())>pw*80/100){
            paint.setTextSize(paint.getTextSize()-pw/110);
        }
        canvas.drawText(cardName.toUpperCase(), dw+pw/2-paint.measureText(cardName.toUpperCase())/2, dh+ph*13/100, paint);
        paint.setTextSize(pw*9/55);
        canvas.drawText(String.valueOf(rating), dw+pw*24/120-paint.measureText(String.valueOf(rating))/2, dh+ph*68/300, paint);
        paint.setTextSize(pw*9/100);
        canvas.drawText(position, dw+pw*20/60, dh+ph*66/300, paint);
        paint.setTextSize(pw*11/110);
        canvas.drawText(String.valueOf(rating1), dw+pw*22/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*22/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*163/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*22/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*182/200, paint);

        canvas.drawText(String.valueOf(rating4), dw+pw*61/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*144/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*61/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*163/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*61/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*182/200, paint);
        paint.setAlpha(200);
        if (!position.equals("GK")){
            canvas.drawText("PAC", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("SHO", dw+pw*59/200, dh+ph*163/200, paint);
            canvas.drawText("PAS", dw+pw*59/200, dh+ph*182/200, paint);
            canvas.drawText("DRI", dw+pw*137/200, dh+ph*144/200, paint);
            canvas.drawText("DEF", dw+pw*137/200, dh+ph*163/200, paint);
            canvas.drawText("HEA", dw+pw*137/200, dh+ph*182/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*59/200, dh+ph*144/200, paint);
            canvas.drawText("HAN", dw+pw*59/200, dh+ph*163/200, paint);
            canvas.drawText("KIC", dw+pw*59/200, dh+ph*182/200, paint);
            canvas.drawText("REF", dw+pw*137/200, dh+ph*144/200, paint);
            canvas.drawText("SPE", dw+pw*137/200, dh+ph*163/200, paint);
            canvas.drawText("POS", dw+pw*137/200, dh+ph*182/200, paint);
        }
        paint.setAlpha(255);
        reused=ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw+pw*13/48, dh+ph*112/200, dw+pw*13/48+pw*9/70, dh+ph*112/200+pw*9/70);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha(alpha);
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw+pw*17/40, dh+ph*125/200, paint);
        paint.setAlpha(255);
    }

    /**
     * Draws a whole card inside the box (dw, dh, pw, ph). overlay scales every alpha, so 0.5 gives
     * 127.
     */
    private void drawBigPackCardLow14(Context context, Canvas canvas, float overlay){
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * overlay));
        paint.setTypeface(font14_2);

        // The drawable name is cardType with spaces and hyphens turned into underscores, so "fut14
        // gold non-rare nif" looks up fut14_gold_non_rare_nif. getIdentifier returns 0 when no
        // such drawable exists.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        // Drawables loaded from the same resource share state unless mutated. Alpha is put back to
        // 255 so later uses of that resource are not left faded.
        reused.setAlpha(255);

        reused = retrieveFace(context);
        // The multiplication comes before the division so integer maths keeps precision. With
        // pw=240 the face spans x 93..233 around centre 164. Its height is derived from pw, not
        // ph, so the aspect ratio holds whatever ph is.
        reused.setBounds(dw + pw * 164/240 - pw * 178/600, dh + ph * 101/600,
                dw + pw * 164/240 + pw * 174/600, dh + ph * 101/600 + pw * 176/300);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 34/120 - pw * 11/100, dh + ph * 132/300,
                dw + pw * 34/120 + pw * 11/100, dh + ph * 132/300 + pw * 682/5200);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(context);
        reused.setBounds(dw + pw * 34/120 - pw * 10/100, dh + ph * 88/300,
                dw + pw * 34/120 + pw * 10/100, dh + ph * 88/300 + pw * 10/50);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        // Every card type except the non-rare nif one gets a small down-left shadow in gray2.
        if(!cardType.equals("fut14 gold non-rare nif")){
            paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
        }
        else{
            paint.setShadowLayer(0, 0, 0, black);
        }
        paint.setTextSize(pw * 13/110);
        // The text shrinks in steps of pw/110 until the upper-cased name fits in 80% of the card
        // width. With pw=220 it starts at 26, steps by 2, and the limit is 176.
        while(paint.measureText(cardName.toUpperCase()) > pw * 80/100){
            paint.setTextSize(paint.getTextSize() - pw/110);
        }
        canvas.drawText(cardName.toUpperCase(), pw/2 - paint.measureText(cardName.toUpperCase())/2 + dw, ph * 14/100 + dh, paint);

        paint.setTextSize(pw * 9/55);
        canvas.drawText(String.valueOf(rating), pw * 23/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph * 71/300 + dh, paint);
        paint.setTextSize(pw * 9/100);
        // The position is left-aligned at a third of the width, unlike the rating, which is
        // centred.
        canvas.drawText(position, pw * 20 / 60 + dw, ph * 67/300 + dh, paint);

        paint.setTextSize(pw * 11/110);
        canvas.drawText(String.valueOf(rating1), pw * 22/100 - paint.measureText(String.valueOf(rating1))/2 + dw, ph * 143/200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 22/100 - paint.measureText(String.valueOf(rating2))/2 + dw, ph * 161/200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 22/100 - paint.measureText(String.valueOf(rating3))/2 + dw, ph * 179/200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61/100 - paint.measureText(String.valueOf(rating4))/2 + dw, ph * 143/200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61/100 - paint.measureText(String.valueOf(rating5))/2 + dw, ph * 161/200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61/100 - paint.measureText(String.valueOf(rating6))/2 + dw, ph * 179/200 + dh, paint);

        // The labels use a fixed alpha of 200, whatever overlay is.
        paint.setAlpha(200);
        // Each label shares its row with rating1..rating6 in that order. Goalkeepers get their own
        // six names.
        if(!position.equals("GK")) {
            canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        }

        paint.setAlpha(255);

        reused = ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw + pw * 14 / 48, ph * 112 / 200 + dh,
                dw + pw * 14 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
        // The filter tints the badge icon with the card's main colour.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", pw * 18/40 + dw, ph * 125 /200 + dh, paint);

        // Clear the shadow and alpha so the shared paint does not carry them into the next draw.
        paint.setShadowLayer(0, 0, 0, black);
        paint.setAlpha(255);
    }

    /**
     * Same structure as the fut14 layout, with different positions. It also needs coloursOn[1] for
     * the attribute rows.
     */
    private void drawBigPackCardLow13(Context context, Canvas canvas, float overlay){
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * overlay));

        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(context);
        reused.setBounds(dw + pw * 157/240 - pw * 160/600, dh + ph * 215/600,
                dw + pw * 157/240 + pw * 160/600, dh + ph * 215/600 + pw * 160/300);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 28/120 - pw * 13/100, dh + ph * 175/300,
                dw + pw * 28/120 + pw * 13/100, dh + ph * 175/300 + pw * 806/5200);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(context);
        reused.setBounds(dw + pw * 28/120 - pw * 13/100, dh + ph * 120/300,
                dw + pw * 28/120 + pw * 13/100, dh + ph * 120/300 + pw * 13/50);
        reused.setAlpha((int) (255 * overlay));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setTextSize(pw * 10/110);
        while(paint.measureText(cardName.toUpperCase()) > pw * 54/100){
            paint.setTextSize(paint.getTextSize() - pw/110);
        }
        canvas.drawText(cardName.toUpperCase(), pw * 135/200 - paint.measureText(cardName.toUpperCase())/2 + dw, ph * 79/300 + dh, paint);

        paint.setTextSize(pw * 9/110);
        // formation is a shared static index and must lie within formations_short.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135/200 + dw - paint.measureText(ListsAndArrays.formations_short[formation])/2, ph * 162/500 + dh, paint);

        paint.setTextSize(pw * 10/55);
        canvas.drawText(String.valueOf(rating), pw * 26/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph * 90/300 + dh, paint);
        paint.setTextSize(pw * 9/100);
        canvas.drawText(position, pw * 26/120 - paint.measureText(position)/2 + dw, ph * 106/300 + dh, paint);

        // Colour changes reset paint alpha, so overlay is applied again.
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (255 * overlay));

        paint.setTextSize(pw * 10/110);
        canvas.drawText(String.valueOf(rating1), pw * 17/100 - paint.measureText(String.valueOf(rating1))/2 + dw, ph * 157/200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 17/100 - paint.measureText(String.valueOf(rating2))/2 + dw, ph * 173/200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 17/100 - paint.measureText(String.valueOf(rating3))/2 + dw, ph * 189/200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61/100 - paint.measureText(String.valueOf(rating4))/2 + dw, ph * 157/200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61/100 - paint.measureText(String.valueOf(rating5))/2 + dw, ph * 173/200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61/100 - paint.measureText(String.valueOf(rating6))/2 + dw, ph * 189/200 + dh, paint);

        if(!position.equals("GK")) {
            canvas.drawText("PAC", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        }

        paint.setAlpha(255);
    }


    /**
     * Layers are drawn in order: flag, card background, face, badge, then text. The background is
     * drawn over the flag. alpha runs from 0 to 1 and is scaled to 0..255.
     */
    private void drawBigPackCardLow12(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);

        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag height comes from pw, not ph, so its shape stays fixed. With pw = 600 it is 225
        // wide and 600*1860/8320 = 134 high.
        reused.setBounds(pw*37/600+dw, ph*108/300+dh, pw*37/600+pw*30/80+dw, ph*108/300+pw*1860/8320+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        // Drawables from the same resource can share state, so alpha is put back to full for later
        // users.
        reused.setAlpha(255);


        // Resource names cannot hold spaces or hyphens, so both become underscores.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw,dh,pw+dw,ph+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(mcontext);
        // The face is a square of side pw*155/300, centred on x = pw*157/240.
        reused.setBounds(pw*157/240+dw-pw*155/600,ph*215/600+dh,pw*157/240+pw*155/600+dw,ph*215/600+pw*155/300+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw*30/120+dw-pw*15/100,ph*146/300+dh,pw*30/120+pw*15/100+dw,ph*146/300+pw*15/50+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);


        paint.setColor(coloursOn[0]);
        // setColor replaces the alpha too, so alpha must be set after it.
        paint.setAlpha((int) (alpha * 255));
        // The shadow applies to formation, name, rating and position, and is cleared before the
        // stats.
        paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
        paint.setTextSize(pw*9/110);

        // Right-aligned so the text ends at 87% of the card width.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw*87/100+dw-paint.measureText(ListsAndArrays.formations_short[formation]), ph*16/50+dh, paint);
        // shrink the name until it fits the card
        while (paint.measureText(cardName.toUpperCase()) > pw*54/100)
            paint.setTextSize(paint.getTextSize() - pw/110);
        // Centred on 64% of the width by subtracting half the measured width.
        canvas.drawText(cardName.toUpperCase(), pw*128/200-paint.measureText(cardName.toUpperCase())/2f+dw, ph*68/300+dh, paint);
        paint.setTextSize(pw*11/55);

        // A null Integer prints as "null" through String.valueOf(Object).
        canvas.drawText(String.valueOf(rating), pw*29/120-paint.measureText(String.valueOf(rating))/2f+dw, ph*82/300+dh, paint);
        paint.setTextSize(pw*10/100);
        canvas.drawText(position, pw*29/120-paint.measureText(position)/2f+dw, ph*100/300+dh, paint);
        paint.setShadowLayer(0, 0, 0, black);
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (alpha*255));
        paint.setTextSize(pw*11/110);

        canvas.drawText(String.valueOf(rating1), pw*19/100-paint.measureText(String.valueOf(rating1))/2f+dw, ph*153/200+dh, paint);
        canvas.drawText(String.valueOf(rating2), pw*19/100-paint.measureText(String.valueOf(rating2))/2f+dw, ph*169/200+dh, paint);
        canvas.drawText(String.valueOf(rating3), pw*19/100-paint.measureText(String.valueOf(rating3))/2f+dw, ph*185/200+dh, paint);
        canvas.drawText(String.valueOf(rating4), pw*60/100-paint.measureText(String.valueOf(rating4))/2f+dw, ph*153/200+dh, paint);
        canvas.drawText(String.valueOf(rating5), pw*60/100-paint.measureText(String.valueOf(rating5))/2f+dw, ph*169/200+dh, paint);
        canvas.drawText(String.valueOf(rating6), pw*60/100-paint.measureText(String.valueOf(rating6))/2f+dw, ph*185/200+dh, paint);
        // Goalkeepers get their own six labels at the same positions as the outfield ones.
        if (!position.equals("GK")) {
            canvas.drawText("PAC", pw * 53 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("SHO", pw * 53 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("PAS", pw * 53 / 200+dw, ph * 185 / 200+dh, paint);
            canvas.drawText("DRI", pw * 135 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("DEF", pw * 135 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("HEA", pw * 135 / 200+dw, ph * 185 / 200+dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 53 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("HAN", pw * 53 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("KIC", pw * 53 / 200+dw, ph * 185 / 200+dh, paint);
            canvas.drawText("REF", pw * 135 / 200+dw, ph * 153 / 200+dh, paint);
            canvas.drawText("SPE", pw * 135 / 200+dw, ph * 169 / 200+dh, paint);
            canvas.drawText("POS", pw * 135 / 200+dw, ph * 185 / 200+dh, paint);
        }
        paint.setAlpha(255);
    }
    private void drawBigPackCardLow11(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(pw*37/600+dw, ph*108/300+dh, pw*37/600+pw*30/80+dw, ph*108/300+pw*1860/8320+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);


        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh,pw+dw ,ph+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveFace(mcontext);
        reused.setBounds(pw*156/240+dw-pw*170/600, ph*202/600+dh, pw*156/240+pw*170/600+dw, ph*202/600+pw*170/300+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw*30/120+dw-pw*15/100, ph*146/300+dh, pw*30/120+pw*15/100+dw, ph*146/300+pw*15/50+dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);


        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw*11/110);
        paint.setAlpha((int) (alpha * 255));

        // shrink the name until it fits the card
        while (paint.measureText(cardName.toUpperCase()) > pw*60/100)
            paint.setTextSize(paint.getTextSize() - pw/110);
        canvas.drawText(cardName.toUpperCase(), pw*132/200-paint.measureText(cardName.toUpperCase())/2f+dw, ph*64/300+dh, paint);
        paint.setTextSize(pw*13/55);
        // Rating and position are left-aligned here, unlike the centred ones in the year-12
        // layout.
        canvas.drawText(String.valueOf(rating), pw*12/120+dw, ph*82/300+dh, paint);
        paint.setTextSize(pw*12/100);
        canvas.drawText(position, pw*13/120+dw, ph*103/300+dh, paint);

        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw*11/110);
        paint.setAlpha((int) (alpha * 255));
        canvas.drawText(String.valueOf(rating1), pw*16/100-paint.measureText(String.valueOf(rating1))/2f+dw, ph*155/200+dh, paint);
        canvas.drawText(String.valueOf(rating2), pw*16/100-paint.measureText(String.valueOf(rating2))/2f+dw, ph*172/200+dh, paint);
        canvas.drawText(String.valueOf(rating3), pw*16/100-paint.measureText(String.valueOf(rating3))/2f+dw, ph*189/200+dh, paint);
        canvas.drawText(String.valueOf(rating4), pw*62/100-paint.measureText(String.valueOf(rating4))/2f+dw, ph*155/200+dh, paint);
        canvas.drawText(String.valueOf(rating5), pw*62/100-paint.measureText(String.valueOf(rating5))/2f+dw, ph*172/200+dh, paint);
        canvas.drawText(String.valueOf(rating6), pw*62/100-paint.measureText(String.valueOf(rating6))/2f+dw, ph*189/200+dh, paint);
        if (!position.equals("GK")) {
            canvas.drawText("PAC", pw * 47 / 200+dw, ph * 155 / 200+dh, paint);
            canvas.drawText("SHO", pw * 47 / 200+dw, ph * 172 / 200+dh, paint);
            canvas.drawText("PAS", pw * 47 / 200+dw, ph * 189 / 200+dh, paint);
            canvas.drawText("DRI", pw * 139 / 200+dw, ph * 155 / 200+dh, paint);
            canvas.drawText("DEF", pw * 139 / 200+dw, ph * 172 / 200+dh, paint);
            canvas.drawText("HEA", pw * 139 / 200+dw, ph * 189 / 200+dh, paint);
        }
        else{
            canvas.drawText("DIV", pw * 47 / 200 +dw, ph * 155 / 200+dh, paint);
            canvas.drawText("HAN", pw * 47 / 200 +dw, ph * 172 / 200+dh, paint);
            canvas.drawText("KIC", pw * 47 / 200 +dw, ph * 189 / 200+dh, paint);
            canvas.drawText("REF", pw * 139 / 200 +dw, ph * 155 / 200+dh, paint);
            canvas.drawText("SPE", pw * 139 / 200 +dw, ph * 172 / 200+dh, paint);
            canvas.drawText("POS", pw * 139 / 200 +dw, ph * 189 / 200+dh, paint);
        }
        paint.setAlpha(255);
    }


    void drawBigCard(Context mcontext, Canvas can, boolean face, int maxX, int maxY, int offX, int offY){

        // year must be 11..21; otherwise these table lookups throw before the try below. A null
        // year throws on unboxing.
        int Y = (int) (sizeAdjustmentsBig[year - 11][0]*maxX);

        // fit the card into the given box, keeping its aspect ratio
        if (dimensionsBig[21-year][1]*Y>=dimensionsBig[21-year][0]*maxY) {
            ph = maxY;
            pw = dimensionsBig[21-year][0]*maxY/dimensionsBig[21-year][1];
        }

        else {
            ph = dimensionsBig[21-year][1]*Y/dimensionsBig[21-year][0];
            pw = Y;

        }

        // Centres vertically, then shifts by a fraction of ph; a negative fraction moves the card
        // up. The cast truncates the whole sum.
        dh = (int) (((maxY-ph)/2)+offY+sizeAdjustmentsBig[year - 11][1]*ph);
        dw = ((maxX-pw)/2)+offX;
        // null when cardType has no entry; the first coloursOn[i] access then throws.
        coloursOn = colours.get(cardType);

        // Failures while drawing, such as a missing drawable or colours, are only logged. The card
        // stays partly drawn.
        try {
            if (year == 21) {
                drawBigCard21(mcontext, can, face);
            }
            if (year == 20) {
                drawBigCard20(mcontext, can, face);
            }
            if (year == 19) {
                drawBigCard19(mcontext, can, face);
            }
            if (year == 18) {
                drawBigCard18(mcontext, can, face);
            }
            if (year == 17) {
                drawBigCard17(mcontext, can, face);
            }
            if (year == 16) {
                drawBigCard16(mcontext, can, face);
            }
            if (year == 15) {
                drawBigCard15(mcontext, can, face);
            }
            if (year == 14) {
                drawBigCard14(mcontext, can, face);
            }
            if (year == 13) {
                drawBigCard13(mcontext, can, face);
            }
            if (year == 12) {
                drawBigCard12(mcontext, can, face);
            }
            if (year == 11) {
                drawBigCard11(mcontext, can, face);
            }
        }
        catch(Exception e){
            System.out.println("FIND ME " + cardName + " " + year + " " + cardType);
        }

        // Detaches the last drawable from any view callback it holds.
        reused.setCallback(null);
    }


    void drawSmallCard(Context mcontext, Canvas can, boolean face, int maxX, int maxY, int offX, int offY, boolean theroid){

        int Y = (int) (sizeAdjustmentsSmall[year - 11][0]*maxX);

        // fit the card into the given box, keeping its aspect ratio
        if (dimensionsSmall[21-year][1]*Y>=dimensionsSmall[21-year][0]*maxY) {
            ph = maxY;
            pw = dimensionsSmall[21-year][0]*maxY/dimensionsSmall[21-year][1];
        }

        else {
            ph = dimensionsSmall[21-year][1]*Y/dimensionsSmall[21-year][0];
            pw = Y;

        }

        // With theroid the card is centred vertically; otherwise it sits on the bottom of the box
        // plus the per-year shift.
        if (theroid){
            dh = (((maxY-ph)/2)+offY);
        }
        else {
            dh = (int) (maxY-ph+offY + sizeAdjustmentsSmall[year - 11][1] * ph);
        }
        dw = ((maxX-pw)/2)+offX;
        coloursOn = colours.get(cardType);

        // There is no try here, so drawing failures reach the caller.
        if (year == 21){
            drawSmallCard21(mcontext, can, face);
        }
        if (year == 20){
            drawSmallCard20(mcontext, can, face);
        }
        if (year == 19){
            drawSmallCard19(mcontext, can, face);
        }
        if (year == 18){
            drawSmallCard18(mcontext, can, face);
        }
        if (year == 17){
            drawSmallCard17(mcontext, can, face);
        }
        if (year == 16){
            drawSmallCard16(mcontext, can, face);
        }
        if (year == 15){
            drawSmallCard15(mcontext, can, face);
        }
        if (year == 14){
            drawSmallCard14(mcontext, can, face);
        }
        if (year == 13){
            drawSmallCard13(mcontext, can, face);
        }
        if (year == 12){
            drawSmallCard12(mcontext, can, face);
        }
        if (year == 11){
            drawSmallCard11(mcontext, can, face);
        }


        reused.setCallback(null);
    }


    static void drawBigTransferIndicator(Context mcontext, Canvas can, int maxX, int maxY, int offX, int offY, boolean success){
        // Uses fixed row 10 of both tables, whatever any player's year. Because the tables run in
        // opposite orders, row 10 is a different year in each.
        int X = (int) (sizeAdjustmentsBig[10][0]*maxX);


        int cardWidth, cardHeight;
        if (dimensionsBig[10][1]*X>=dimensionsBig[10][0]*maxY) {
            cardWidth = dimensionsBig[10][0]*maxY/dimensionsBig[10][1];
            cardHeight = maxY;
        }
        else {
            cardHeight = X*dimensionsBig[10][1]/dimensionsBig[10][0];
            cardWidth = X;

        }

        // Not halved, so the indicator sits at the bottom of the box rather than the centre.
        int offsetY = (int) (((maxY-cardHeight))+offY+sizeAdjustmentsBig[10][1]*cardHeight);
        int offsetX = ((maxX-cardWidth)/2)+offX;

        if (success) {
            Drawable draw2 = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.check_big);

            draw2.setBounds(offsetX, offsetY, cardWidth + offsetX, cardHeight + offsetY);
            draw2.draw(can);
        }
        else{
            Drawable draw2 = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.ex_big);

            draw2.setBounds(offsetX, offsetY, cardWidth + offsetX, cardHeight + offsetY);
            draw2.draw(can);
        }
    }

    void drawBigCardTransfer(Context mcontext, Canvas canvas, boolean relight, int xsize, int ysize, int xcan, int ycan, boolean front){
            this.drawBigCard(mcontext,canvas,relight,xsize,ysize,xcan,ycan);
        // The two tables run in opposite order: sizeAdjustmentsBig uses year - 11 and
        // dimensionsBig uses 21 - year. Both have 11 rows, so year must be 11 to 21.
        int goodxsize=(int)(xsize*sizeAdjustmentsBig[this.year -11][0]);
        // Compares aspect ratios by cross-multiplying, so no division is needed. For year 21 with
        // xsize 400 and ysize 500: 400*900 >= 500*644, so ph = 500 and pw = 500*644/900 = 357.
        if(goodxsize*dimensionsBig[21 -this.year][1] >= ysize*dimensionsBig[21 -this.year][0]){
            this.ph = ysize;
            this.pw = ysize*dimensionsBig[21 -this.year][0]/dimensionsBig[21 -this.year][1];
        }
        else{
            this.ph = goodxsize*dimensionsBig[21 -this.year][1]/dimensionsBig[21 -this.year][0];
            this.pw = goodxsize;
        }
        // The card's bottom edge sits on the bottom of the area. A negative shift fraction then
        // lifts the card by that share of its height.
        this.dh = (int)(ysize - this.ph + ycan + (sizeAdjustmentsBig[this.year -11][1]*(double)(this.ph)));
        // The card is centred horizontally. With the numbers above, dw = (400-357)/2 + xcan = 21 +
        // xcan.
        this.dw = (xsize - this.pw)/2 + xcan;

        // overlay a check mark when sold, a cross otherwise
        if(front){
            this.reused = ContextCompat.getDrawable( mcontext,R.drawable.check_big);}
            else{this.reused = ContextCompat.getDrawable( mcontext,R.drawable.ex_big); }
        // The overlay is drawn after drawBigCard, so it lands on top. It fills the same rectangle
        // computed here.
        this.reused.setBounds(this.dw,  this.dh, this.dw + this.pw, this.dh + this.ph);
        this.reused.draw(canvas);
    }

    private  void drawSmallCard21(Context mcontext, Canvas canvas, boolean relight){
        // The Paint is shared, so it may still hold eurofont from the last card. The font is reset
        // first.
        paint.setTypeface(font19);
        if(relight){
            // The drawable name is cardType with spaces and hyphens turned into underscores, plus
            // "_small". For example, "gold rare" becomes "gold_rare_small".
            reused =  ContextCompat.getDrawable( mcontext, resources.getIdentifier(this.cardType.replaceAll(" ","_").replaceAll("-","_") +"_small","drawable",Package));
            reused.setBounds(this.dw,this.dh,this.dw+this.pw,this.dh+this.ph);
            reused.draw(canvas);
            this.reused = retrieveFace(mcontext);

            // Square face images get a square box. Other images get a box 320/471 of pw wide and
            // pw*20480/25905 tall, which is a 55:64 width-to-height ratio. Both heights come from
            // pw, so the shape does not depend on ph.
            if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                this.reused.setBounds(this.dw +this.pw * 130/471,
                        this.dh + this.ph * 100 / 471, this.dw + this.pw * 410/471,
                        this.dh + this.pw * 280/471 + this.ph * 100 / 471);
            }
            else{
                this.reused.setBounds(this.dw +this.pw * 70/471,
                        this.dh + this.ph * 100 / 471, this.dw + this.pw * 390/471,
                        this.dh + this.pw * 20480/25905 + this.ph * 100 / 471);
            }
            reused.draw(canvas);
            this.reused = ContextCompat.getDrawable( mcontext, resources.getIdentifier("flag_"+ this.nation, "drawable", Package));
            // The flag is pw*60/400 wide and pw*93/1040 tall, a 52:31 ratio.
            this.reused.setBounds(this.dw  +this.pw *64/400,this.dh  +this.ph *226/471,this.dw  +this.pw *124/400,this.dh + this.ph * 226 / 471 + this.pw * 93/1040);
            reused.draw(canvas);

            this.reused = retrieveBadge(mcontext);
            // The badge is square, pw*60/400 on each side.
            this.reused.setBounds(this.dw  +this.pw *64/400,this.dh  +this.ph *270/471,this.dw  +this.pw *124/400,this.dh + this.ph * 270 / 471 + this.pw * 60/400);
            reused.draw(canvas);

            paint.setColor(this.coloursOn[0]);
            // Text size must be set before measureText, because the measured width depends on it.
            // Subtracting half the width centres the text on pw*94/400.
            paint.setTextSize(this.pw *11/55);
            if(this.cardType.contains("euro2020")){
                paint.setTypeface(eurofont);
            }
            canvas.drawText(String.valueOf(this.rating), this.pw *94/400 - (paint.measureText(String.valueOf(this.rating))/2) + this.dw, this.ph *170/471 + this.dh, paint );
            paint.setTextSize(this.pw *12/100);
            // The euro font applies only to the rating. font19 is restored before the position is
            // drawn.
            paint.setTypeface(font19);
            canvas.drawText(this.position,this.pw *94/400-(paint.measureText(this.position)/2) + this.dw,this.ph *213/471 + this.dh,paint);

        }
        else{
            this.reused =  ContextCompat.getDrawable( mcontext, resources.getIdentifier(this.cardType.replaceAll(" ","_").replaceAll("-","_") +"_small_back","drawable",Package));
            reused.setBounds(this.dw,this.dh,this.dw+this.pw,this.dh+this.ph);
            this.reused.draw(canvas);

            this.reused = ContextCompat.getDrawable( mcontext, resources.getIdentifier("flag_"+ this.nation, "drawable", Package));
                // The flag is centred on pw/4 and is pw/6 wide. Its height, pw*31/312, keeps the
                // same 52:31 ratio as the front.
                this.reused.setBounds(this.dw + this.pw * 20 / 80 - this.pw / 12, this.dh + this.ph * 90 / 300, this.dw + this.pw * 20 / 80 + this.pw / 12, this.dh + this.ph * 90 / 300 + this.pw * 31 / 312);
            this.reused.draw(canvas);

            this.reused = retrieveLeague( mcontext);
            // The league logo is pw/7 wide. Its height follows the image's own aspect, centred on
            // ph*149/300. The intrinsic width is an integer divisor here. For a 200x100 logo with
            // pw 280, the half-height is 100*280/(14*200) = 10.
            this.reused.setBounds(this.dw  +this.pw *20/80-this.pw /14,this.dh  +this.ph *149/300-(this.reused.getIntrinsicHeight()*this.pw /(14*this.reused.getIntrinsicWidth())),this.dw  +this.pw *20/80+this.pw /14,this.dh + this.ph * 149 / 300 + (this.reused.getIntrinsicHeight()*this.pw /(14*this.reused.getIntrinsicWidth()) ));
            reused.draw(canvas);

            this.reused = retrieveBadge(mcontext);
            // The badge is square, pw/7 on each side.
            this.reused.setBounds(this.dw  +this.pw *20/80-this.pw /14,this.dh  +this.ph *180/300,this.dw  +this.pw *20/80+this.pw /14,this.dh + this.ph * 180 / 300 + this.pw / 7);
            reused.draw(canvas);

            paint.setColor(this.coloursOn[2]);
            paint.setTextSize(this.pw *11/80);
            // Text on the back is right-aligned at pw*65/80 by subtracting its measured width. The
            // nation shows as its first three letters in upper case. leagueHash holds arrays, and
            // entry 1 is printed.
            canvas.drawText(ListsAndArrays.nationHash.get(this.nation).substring(0, 3).toUpperCase(), this.pw *65/80 + this.dw - paint.measureText(ListsAndArrays.nationHash.get(this.nation).substring(0, 3).toUpperCase()), this.ph *115/300 + this.dh, paint);
            canvas.drawText(ListsAndArrays.leagueHash.get(this.league)[1], this.pw *65/80 + this.dw - paint.measureText(ListsAndArrays.leagueHash.get(this.league)[1]), this.ph *162/300 + this.dh, paint);
            // substring(0, 3) throws if the club name is shorter than three characters. In that
            // case the catch prints the whole name instead.
            try {

                canvas.drawText(ListsAndArrays.clubHash.get(this.club).substring(0, 3).toUpperCase(), this.pw * 65 / 80 + this.dw - paint.measureText(ListsAndArrays.clubHash.get(this.club).substring(0, 3).toUpperCase()), this.ph * 209 / 300 + this.dh, paint);
            }
            catch (Exception e){System.out.println("FIND ME " + this.club);
                System.out.println("FIND ME " + this.cardName);
                canvas.drawText(ListsAndArrays.clubHash.get(this.club).toUpperCase(), this.pw * 65 / 80 + this.dw - paint.measureText(ListsAndArrays.clubHash.get(this.club).toUpperCase()), this.ph * 209 / 300 + this.dh, paint);

            }
            // Integer division gives 0 when ph is under 400. A Paint stroke width of 0 draws
            // hairlines.
            paint.setStrokeWidth(this.ph /400);
            paint.setColor(this.coloursOn[2]);
            // Four separator lines lie between the rows of text, which sit at 115, 162 and 209 out
            // of 300.
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *78/300,this.dw  +this.pw *65/80,this.dh + this.ph * 78 / 300,paint);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *125/300,this.dw  +this.pw *65/80,this.dh + this.ph * 125 / 300,paint);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *172/300,this.dw  +this.pw *65/80,this.dh + this.ph * 172 / 300,paint);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *219/300,this.dw  +this.pw *65/80,this.dh + this.ph * 219 / 300,paint);
            // A short slanted stroke is drawn near the bottom, centred horizontally.
            canvas.drawLine(this.dw  +this.pw /2 - this.ph /800,this.dh  +this.ph *234/300,this.dw  +this.pw /2 + this.ph /800,this.dh + this.ph * 252 / 300,paint);

        }
    }

    private void drawSmallCard20(Context mcontext, Canvas canvas, boolean relight){
        paint.setTypeface(font19);
        if(relight){
            reused =  ContextCompat.getDrawable( mcontext, resources.getIdentifier(this.cardType.replaceAll(" ","_").replaceAll("-","_") +"_small","drawable",Package));
            reused.setBounds(this.dw,this.dh,this.dw+this.pw,this.dh+this.ph);
            reused.draw(canvas);
            this.reused = retrieveFace(mcontext);

            if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                this.reused.setBounds(this.dw +this.pw * 130/471,
                        this.dh + this.ph * 100 / 471, this.dw + this.pw * 410/471,
                        this.dh + this.pw * 280/471 + this.ph * 100 / 471);
            }
            else{
                this.reused.setBounds(this.dw +this.pw * 70/471,
                        this.dh + this.ph * 100 / 471, this.dw + this.pw * 390/471,
                        this.dh + this.pw * 20480/25905 + this.ph * 100 / 471);
            }
            reused.draw(canvas);
            this.reused = ContextCompat.getDrawable( mcontext, resources.getIdentifier("flag_"+ this.nation, "drawable", Package));
            this.reused.setBounds(this.dw  +this.pw *64/400,this.dh  +this.ph *226/471,this.dw  +this.pw *124/400,this.dh + this.ph * 226 / 471 + this.pw * 93/1040);
            reused.draw(canvas);

            this.reused = retrieveBadge(mcontext);
            this.reused.setBounds(this.dw  +this.pw *64/400,this.dh  +this.ph *270/471,this.dw  +this.pw *124/400,this.dh + this.ph * 270 / 471 + this.pw * 60/400);
            reused.draw(canvas);
            System.out.println("FIND ME " + club);

            paint.setColor(this.coloursOn[0]);
            paint.setTextSize(this.pw *11/55);
            canvas.drawText(String.valueOf(this.rating), this.pw *94/400 - (paint.measureText(String.valueOf(this.rating))/2) + this.dw, this.ph *170/471 + this.dh, paint );
            paint.setTextSize(this.pw *12/100);
            canvas.drawText(this.position,this.pw *94/400-(paint.measureText(this.position)/2) + this.dw,this.ph *213/471 + this.dh,paint);

        }
        else{
            this.reused =  ContextCompat.getDrawable( mcontext, resources.getIdentifier(this.cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(this.dw, this.dh, this.dw + this.pw, this.dh + this.ph);
            this.reused.draw(canvas);

            this.reused = ContextCompat.getDrawable( mcontext, resources.getIdentifier("flag_" + this.nation, "drawable", Package));
            this.reused.setBounds(this.dw + this.pw * 20 / 80 - this.pw / 12, this.dh + this.ph * 90 / 300, this.dw + this.pw * 20 / 80 + this.pw / 12, this.dh + this.ph * 90 / 300 + this.pw * 31 / 312);
            this.reused.draw(canvas);

            this.reused = retrieveLeague(mcontext);
            this.reused.setBounds(this.dw + this.pw * 20 / 80 - this.pw / 14, this.dh + this.ph * 149 / 300 - (this.reused.getIntrinsicHeight() * this.pw / (14 * this.reused.getIntrinsicWidth())), this.dw + this.pw * 20 / 80 + this.pw / 14, this.dh + this.ph * 149 / 300 + (this.reused.getIntrinsicHeight() * this.pw / (14 * this.reused.getIntrinsicWidth())));
            reused.draw(canvas);

            this.reused = retrieveBadge(mcontext);
            this.reused.setBounds(this.dw + this.pw * 20 / 80 - this.pw / 14, this.dh + this.ph * 180 / 300, this.dw + this.pw * 20 / 80 + this.pw / 14, this.dh + this.ph * 180 / 300 + this.pw / 7);
            reused.draw(canvas);

            // Unlike the year 21 back, the text here uses coloursOn[0], and the lines use
            // coloursOn[2]. coloursOn needs at least three entries.
            paint.setColor(this.coloursOn[0]);
            paint.setTextSize(this.pw * 11 / 80);
            canvas.drawText(ListsAndArrays.nationHash.get(this.nation).substring(0, 3).toUpperCase(), this.pw * 65 / 80 + this.dw - paint.measureText(ListsAndArrays.nationHash.get(this.nation).substring(0, 3).toUpperCase()), this.ph * 115 / 300 + this.dh, paint);
            canvas.drawText(ListsAndArrays.leagueHash.get(this.league)[1], this.pw * 65 / 80 + this.dw - paint.measureText(ListsAndArrays.leagueHash.get(this.league)[1]), this.ph * 162 / 300 + this.dh, paint);
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(this.club).substring(0, 3).toUpperCase(), this.pw * 65 / 80 + this.dw - paint.measureText(ListsAndArrays.clubHash.get(this.club).substring(0, 3).toUpperCase()), this.ph * 209 / 300 + this.dh, paint);
            }
            catch (Exception e){
                canvas.drawText(ListsAndArrays.clubHash.get(this.club).toUpperCase(), this.pw * 65 / 80 + this.dw - paint.measureText(ListsAndArrays.clubHash.get(this.club).toUpperCase()), this.ph * 209 / 300 + this.dh, paint);
            }
            paint.setStrokeWidth(this.ph /400);
            paint.setColor(this.coloursOn[2]);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *78/300,this.dw  +this.pw *65/80,this.dh + this.ph * 78 / 300,paint);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *125/300,this.dw  +this.pw *65/80,this.dh + this.ph * 125 / 300,paint);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *172/300,this.dw  +this.pw *65/80,this.dh + this.ph * 172 / 300,paint);
            canvas.drawLine(this.dw  +this.pw *15/80,this.dh  +this.ph *219/300,this.dw  +this.pw *65/80,this.dh + this.ph * 219 / 300,paint);
            canvas.drawLine(this.dw  +this.pw /2 - this.ph /800,this.dh  +this.ph *234/300,this.dw  +this.pw /2 + this.ph /800,this.dh + this.ph * 252 / 300,paint);

        }
    }

    /**
     * Draws the small card in the 19 layout. The back reads coloursOn[0] and [2], so coloursOn
     * needs at least three entries; [3] is optional.
     */
    private void drawSmallCard19(Context context, Canvas canvas, boolean front) {
        paint.setTypeface(font19);
        if (front) {
            // The drawable name comes from cardType with spaces and hyphens turned into
            // underscores, e.g. "fut18 gold worldcup-icon" becomes
            // "fut18_gold_worldcup_icon_small".
            reused = ContextCompat.getDrawable(context, resources.getIdentifier((String) cardType
                    .replaceAll(" ", "_").replaceAll("-", "_")
                    + "_small", "drawable", Package));
            reused.setBounds(pw * 0 / 1000 + dw, 0 + dh,
                    pw + dw, ph + dh);
            reused.draw(canvas);

            // The band is drawn only when a fourth colour exists, and it is tinted by multiplying
            // with that colour.
            if (coloursOn.length > 3) {

                reused = ContextCompat.getDrawable(context, R.drawable.band);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
                // The band is 29/100 of pw wide, and its height is scaled by the drawable's
                // intrinsic height/width so the aspect ratio is kept.
                reused.setBounds(pw / 25 + dw, 0 + dh,
                        pw * 29 / 100 + +pw / 25 + dw, reused.getIntrinsicHeight() * 29 * pw / (100 * reused.getIntrinsicWidth()) + dh);
                reused.draw(canvas);
            }

            reused = (retrieveFace(context));
            // A non-square face is 50/60 of pw wide, and its height is that width times intrinsic
            // height/width. A square face uses a fixed 42/60 of pw box that sits higher.
            if ((reused).getIntrinsicWidth() != (reused).getIntrinsicHeight())
                reused.setBounds((pw * 13) / 24
                        - (pw * 26) / 60 + dw, ph * 66/300 + dh,
                        (pw * 13) / 24
                                + (pw * 24) / 60 + dw, ph * 66/300 + reused.getIntrinsicHeight() * 25 * pw / (reused.getIntrinsicWidth() * 30) + dh);
            else
                reused.setBounds((pw * 7) / 12
                        - (pw * 21) / 60 + dw, ph * 52/300 + dh,
                        (pw * 7) / 12
                                + (pw * 21) / 60 + dw, ph * 52/300 + (pw * 21) / 30 + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is pw/6 wide and (pw * 62) / 624 tall, e.g. pw = 240 gives 40 x 23.
            reused.setBounds((pw * 11) / 60 - (pw / 12) + dw, ph * 138/300 + dh,
                    (pw * 11) / 60 + (pw / 12) + dw, ph * 138/300 + (pw * 62) / 624 + dh);
            reused.draw(canvas);
            // A badge that fails to load is logged with the club id, and the rest of the card
            // still draws.
            try {
                reused = (retrieveBadge(context));
                reused.setBounds((pw * 11) / 60 - (pw / 12) + dw, ph * 169/300 + dh,
                        (pw * 11) / 60 + dw + (pw / 12), (ph * 169)/300 + (pw / 6) + dh);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 12) / 55);
            // Centres the rating on x = pw * 11 / 60 by moving half its measured width to the
            // left.
            canvas.drawText(
                    String.valueOf(rating),
                    (pw * 11) / 60
                            - paint.measureText(String.valueOf(rating)) / 2 + dw,
                    (ph * 101)/300 + dh, paint);

            paint.setTextSize((pw * 12) / 100);
            canvas.drawText(position,
                    (pw * 11) / 60 - paint.measureText(position) / 2 + dw,
                    (ph * 129)/300 + dh, paint);

            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds( (pw * 5) / 12 + dw, (ph * 38)/50 + dh,
                    (pw * 5) / 12 + pw / 6 + dw,  (ph * 38)/50 + pw / 6 + dh);
            // Multiply tint so the icon takes the card's main text colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

        } else {

            reused = ContextCompat.getDrawable(context, resources.getIdentifier((String) cardType
                    .replaceAll(" ", "_").replaceAll("-", "_")
                    + "_small_back", "drawable", Package));
            reused.setBounds(pw * 0 / 1000 + dw, 0 + dh,
                    pw + dw, ph + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(context,
                    resources.getIdentifier("flag_"
                            + nation, "drawable", Package));
            (reused).setBounds(
                    (pw * 8) / 80 + dw,
                    (ph * 75)/300 + dh,
                    (pw * 8) / 80 + pw / 5 + dw, (ph * 75)/300
                            + dh + (pw * 62) / 520);
            (reused).draw(canvas);

            // The league logo is centred vertically on ph * 146 / 300. The half-height is
            // intrinsic height/width times pw/10, so the full logo keeps its aspect ratio at width
            // pw/5.
            reused = (retrieveLeague(context));
            (reused).setBounds((pw * 8) / 80 + dw,
                    (ph * 146)/300 + dh - (reused).getIntrinsicHeight() * 1 * pw / (10 * reused.getIntrinsicWidth()),
                    (pw * 8) / 80 + pw / 5 + dw, (ph * 146)/300 + dh
                            + (reused).getIntrinsicHeight() * 1 * pw / (10 * reused.getIntrinsicWidth()));
            (reused).draw(canvas);

            reused = (retrieveBadge(context));
            (reused).setBounds((pw * 8) / 80 + dw,
                    (ph * 177)/300 + dh,
                    (pw * 8) / 80 + pw / 5 + dw, (ph *177)/300
                            + dh + pw / 5);
            (reused).draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 11) / 80);
            // Texts on the back are right-aligned: x is the right edge minus the measured text
            // width.
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(),
                    (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()),
                    (ph * 104)/300 + dh, paint);

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1],
                    (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]),
                    (ph * 157)/300 + dh, paint);

            // substring(0, 3) throws when the club name is shorter than three characters. The
            // fallback then draws the whole name.
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(),
                        (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()),
                        (ph * 210)/300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(),
                        (pw * 72) / 80 + dw - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()),
                        (ph * 210)/300 + dh, paint);
            }
            // Integer division makes the width 0 when ph is below 400, and Android draws width 0
            // as a hairline.
            paint.setStrokeWidth((ph / 400));
            paint.setColor(coloursOn[2]);

            canvas.drawLine((pw * 9) / 80 + dw, (ph * 62)/300 + dh, (pw * 71 )/80 + dw, (ph * 62)/300 + dh, paint);
            canvas.drawLine((pw * 9) / 80 + dw, (ph * 117)/300 + dh, (pw * 71 )/80 + dw, (ph * 117)/300 + dh, paint);
            canvas.drawLine((pw * 9) / 80 + dw, (ph * 172)/300 + dh, (pw * 71 )/80 + dw, (ph * 172)/300 + dh, paint);
            canvas.drawLine((pw * 9) / 80 + dw, (ph * 227)/300 + dh, (pw * 71 )/80 + dw, (ph * 227)/300 + dh, paint);
        }
    }

    /**
     * Draws the small card in the 18 layout. Both sides use the "_small" background, and coloursOn
     * needs at least two entries.
     */
    private void drawSmallCard18(Context context, Canvas canvas, boolean front) {

        paint.setColor(coloursOn[0]);
        paint.setTypeface(font17_1);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier((String) cardType
                .replaceAll(" ", "_").replaceAll("-", "_")
                + "_small", "drawable", Package));
        reused.setBounds(pw * 0 / 1000 + dw, 0 + dh,
                pw + dw, ph + dh);
        (reused).draw(canvas);

        if (front) {

            reused = retrieveFace(context);
            reused.setBounds((pw * 15) / 24
                    - (pw * 20) / 60 + dw, (ph * 56)/300 + dh,
                    (pw * 15) / 24
                            + (pw * 20) / 60 + dw, (ph * 56)/300 + (pw * 20) / 30 + dh);
            (reused).draw(canvas);

            // The two worldcup card types use the "_wc" flag variant, which is square (pw/5 tall).
            // The normal flag is (pw * 620) / 5200 tall, and the badge is placed higher for the
            // worldcup types.
            if (!cardType.equals("fut18 gold worldcup-icon") && !cardType.equals("fut18 gold worldcup")) {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation, "drawable", Package));
                (reused).setBounds(
                        (pw * 11) / 60 - pw * 10 / 100 + dw,
                        (ph * 176)/300 + dh,
                        (pw * 11) / 60 + pw * 10 / 100 + dw, (ph *176)/300
                                + dh + (pw * 620) / 5200);
                (reused).draw(canvas);

                try {
                    reused = retrieveBadge(context);
                    (reused).setBounds(
                            (pw * 11) / 60 - pw * 10 / 100 + dw,
                            (ph * 124)/300 + dh,
                            (pw * 11) / 60 + pw * 10 / 100 + dw, (ph * 124)/300
                                    + dh + pw * 10 / 50);
                    (reused).draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            } else {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation + "_wc", "drawable", Package));
                (reused).setBounds(
                        (pw * 11) / 60 - pw * 10 / 100 + dw,
                        (ph * 167)/300 + dh,
                        (pw * 11) / 60 + pw * 10 / 100 + dw, (ph * 167)/300
                                + dh + pw * 10 / 50);
                (reused).draw(canvas);

                try {
                    reused = retrieveBadge(context);
                    (reused).setBounds(
                            (pw * 11) / 60 - pw * 10 / 100 + dw,
                            (ph * 118)/300 + dh,
                            (pw * 11) / 60 + pw * 10 / 100 + dw, (ph * 118)/300
                                    + dh + pw * 10 / 50);
                    (reused).draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            }

            // "fut18 gold icon" uses the static goldIconSmall18 colour for rating and position
            // instead of coloursOn[1].
            if (cardType.equals("fut18 gold icon"))
                paint.setColor(goldIconSmall18);
            else paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11) / 55);
            canvas.drawText(String.valueOf(rating), (pw * 11) / 60 - paint.measureText(String.valueOf(rating)) / 2 + dw, (ph * 95)/300 + dh, paint);

            paint.setTextSize((pw * 11) / 100);
            canvas.drawText(position, (pw * 11) / 60 - paint.measureText(position) / 2 + dw, (ph * 118)/300 + dh, paint);

            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds( (pw * 7) / 24 + dw, (ph * 37)/50 + dh,
                    (pw * 7) / 24 + pw * 10 / 60 + dw,  (ph * 37)/50 + pw * 10 / 60 + dh);

            // Multiply tint so the icon matches coloursOn[0], which is also used for the text
            // drawn next.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            (reused).draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize((pw * 13) / 100);
            canvas.drawText("BAS", (pw * 95) / 200 + dw, (ph * 42)/50 + dh, paint);

        } else {

            // The league logo is centred vertically on ph * 125 / 300. Its half-height is the
            // aspect-scaled 19/200 of pw.
            reused = (retrieveLeague(context));
            (reused).setBounds((pw * 14) / 80 + pw / 100 + dw,
                    (ph * 125)/300 + dh - (reused).getIntrinsicHeight() * 19 * pw / (200 * reused.getIntrinsicWidth()),
                    (pw * 14) / 80 + (pw * 20) / 100 + dw, (ph * 125)/300 + dh
                            + (reused).getIntrinsicHeight() * 19 * pw / (200 * reused.getIntrinsicWidth()));
            (reused).draw(canvas);

            if (!cardType.equals("fut18 gold worldcup-icon") && !cardType.equals("fut18 gold worldcup")) {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation, "drawable", Package));
                (reused).setBounds(
                        (pw * 14) / 80 + dw,
                        (ph * 220)/300 + dh,
                        (pw * 14) / 80 + pw * 10 / 50 + dw, (ph * 220)/300
                                + dh + (pw * 620) / 5200);
                (reused).draw(canvas);
            } else {
                reused = ContextCompat.getDrawable(context,
                        resources.getIdentifier("flag_"
                                + nation + "_wc", "drawable", Package));
                (reused).setBounds(
                        (pw * 14) / 80 + dw,
                        (ph * 215)/300 + dh,
                        (pw * 14) / 80 + pw * 10 / 50 + dw, (ph * 215)/300
                                + dh + pw * 10 / 50);
                (reused).draw(canvas);
            }

            // A badge that fails to load is logged, and the league and club text are still drawn.
            try {
                reused = retrieveBadge(context);
                (reused).setBounds(
                        (pw * 14) / 80 + pw / 100 + dw,
                        (ph * 160)/300 + dh,
                        (pw * 14) / 80 + pw * 10 / 50 + dw, (ph * 160)/300
                                + dh + pw * 19 / 100);
                (reused).draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            if (cardType.equals("fut18 gold icon"))
                paint.setColor(goldIconSmall18);
            else paint.setColor(coloursOn[1]);

            paint.setTextSize((pw * 12) / 80);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], (pw * 63) / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, (ph * 140)/300 + dh, paint);

            // A club name shorter than three characters makes substring throw, so the full name is
            // drawn instead.
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), (pw * 63) / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, (ph * 195)/300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), (pw * 63) / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, (ph * 195)/300 + dh, paint);
            }
            paint.setStrokeWidth((ph / 150));
            // Dims the divider lines. Alpha is kept on the shared paint, so it must be reset
            // afterwards.
            paint.setAlpha(100);
            canvas.drawLine((pw * 19) / 80 + dw, (ph * 95)/300 + dh, (pw * 61 )/80 + dw, (ph * 95)/300 + dh, paint);
            canvas.drawLine((pw * 17) / 80 + dw, (ph * 155)/300 + dh, (pw * 63 )/80 + dw, (ph * 155)/300 + dh, paint);
            // Restores full opacity so later text on this card, and cards drawn after it, are not
            // left translucent.
            paint.setAlpha(255);

            // The nation text uses coloursOn[0], while the league and club text above use the icon
            // or coloursOn[1] colour.
            paint.setColor(coloursOn[0]);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), (pw * 63) / 80
                    - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, (ph * 245)/300 + dh, paint);

        }

    }

    /**
     * Draws a fut17-style card. Later draws paint over earlier ones, so the background must come
     * first.
     */
    private void drawSmallCard17(Context mcontext, Canvas canvas, boolean front) {

        paint.setColor(coloursOn[0]);

        // The drawable name is cardType with spaces and hyphens turned into underscores, plus
        // "_small". For example, "fut15 gold non-rare nif" becomes
        // "fut15_gold_non_rare_nif_small". getIdentifier returns 0 when no drawable has that name.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (front) {
            reused = retrieveFace(mcontext);
            // The face is square and sized from pw alone. With pw = 240 it spans x 90..226 and is
            // 136 high.
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 69 / 300, dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 69 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is 2 * pw * 11/100 wide and pw * 682/5200 high. With pw = 240 that is 52 by
            // 31.
            reused.setBounds(dw + pw * 17 / 60 - pw * 11 / 100, dh + ph * 163 / 300, dw + pw * 17 / 60 + pw * 11 / 100, dh + ph * 163 / 300 + pw * 682 / 5200);
            reused.draw(canvas);

            // A badge failure only skips the badge and logs the club id. Unlike the flag above, it
            // does not stop the rest of the card.
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 17 / 60 - pw * 10 / 100, dh + ph * 111 / 300, dw + pw * 17 / 60 + pw * 10 / 100, dh + ph * 111 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }


            paint.setTextSize(pw * 11 / 55);
            paint.setTypeface(font17_3);
            // Subtracting half the measured width centres the text on x; the y value is the text
            // baseline.
            canvas.drawText(rating + "", dw + pw * 17 / 60 - paint.measureText(rating + "") / 2, dh + ph * 74 / 300, paint);

            paint.setTypeface(font17_1);
            paint.setTextSize(pw * 13 / 100);
            canvas.drawText(position, dw + pw * 17 / 60 - paint.measureText(position) / 2, dh + ph * 101 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 6 / 24, dh + ph * 36 / 50, dw + pw * 6 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            // MULTIPLY tints the drawable with the accent colour coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTextSize(pw * 16 / 100);
            // From here on text uses coloursOn[1]. The next card call resets the colour to
            // coloursOn[0].
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", dw + pw * 92 / 200, dh + ph * 42 / 50, paint);

        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 95 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 95 / 300 + pw * 744 / 6240);
            reused.draw(canvas);


            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 145 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 145 / 300 + pw * 12 / 60);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 12 / 80);
            paint.setTypeface(font17_1);

            // Subtracting the full measured width right-aligns the text at pw * 61/80. The nation
            // name must be at least 3 characters, or substring throws here.
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 123 / 300, paint);

            // Club names shorter than 3 characters make substring throw, and the catch draws the
            // whole name instead.
            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 183 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()), dh + ph * 183 / 300, paint);
            }

            paint.setColor(coloursOn[1]);
            // Element [1] of the league entry is the text drawn for the league.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph * 243 / 300, paint);
        }
    }


    /**
     * Draws a fut16-style card. The layout matches drawSmallCard17, but the column is shifted to
     * pw * 15/60 and one typeface is used for all text.
     */
    private void drawSmallCard16(Context mcontext, Canvas canvas, boolean front) {

        paint.setTypeface(font16);
        paint.setColor(coloursOn[0]);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);


        if (front) {
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 71 / 300, dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 71 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 100, dh + ph * 167 / 300, dw + pw * 15 / 60 + pw * 11 / 100, dh + ph * 167 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 10 / 100, dh + ph * 114 / 300, dw + pw * 15 / 60 + pw * 10 / 100, dh + ph * 114 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 12 / 55);
            canvas.drawText(rating + "", dw + pw * 15 / 60 - paint.measureText(rating + "") / 2, dh + ph * 78 / 300, paint);

            paint.setTextSize(pw * 12 / 100);
            canvas.drawText(position, dw + pw * 15 / 60 - paint.measureText(position) / 2, dh + ph * 105 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 36 / 50, dw + pw * 7 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTextSize(pw * 14 / 100);
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", dw + pw / 2, dh + ph * 42 / 50, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 112 / 300, dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 112 / 300 + pw * 620 / 5200);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 154 / 300, dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 154 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 139 / 300, paint);

            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 191 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()), dh + ph * 191 / 300, paint);
            }

            paint.setColor(coloursOn[1]);
            // The league label is right-aligned at pw * 61/80, while the nation and club above use
            // pw * 63/80.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw * 61 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph * 243 / 300, paint);

        }
    }

    /**
     * Draws a fut15-style card. Unlike the other two styles, the back has its own "_small_back"
     * background.
     */
    private void drawSmallCard15(Context mcontext, Canvas canvas, boolean front) {

        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);

        // Every fut15 card except "fut15 gold non-rare nif" gets a gray2 drop shadow on its text.
        // Because the Paint is shared, the shadow must be cleared at the end.
        if (!cardType.equals("fut15 gold non-rare nif")) {
            // The radius is pw / 100 in integer maths, so any pw under 100 gives radius 0 and no
            // shadow.
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        }

        if (front) {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 16 / 24 - pw * 39 / 120, dh + ph * 69 / 300, dw + pw * 16 / 24 + pw * 39 / 120, dh + ph * 69 / 300 + pw * 39 / 60);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 80, dh + ph * 168 / 300, dw + pw * 15 / 60 + pw * 11 / 80, dh + ph * 168 / 300 + pw * 682 / 4160);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 9 / 80, dh + ph * 105 / 300, dw + pw * 15 / 60 + pw * 9 / 80, dh + ph * 105 / 300 + pw * 9 / 40);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(rating + "", dw + pw * 27 / 120 - paint.measureText(rating + "") / 2, dh + ph * 72 / 300, paint);

            paint.setTextSize(pw * 14 / 100);
            // The position is left-aligned at pw * 24/60, not centred like the rating.
            canvas.drawText(position, dw + pw * 24 / 60, dh + ph * 66 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 38 / 50, dw + pw * 7 / 24 + pw / 5, dh + ph * 38 / 50 + pw / 5);
            // In this style the icon and "BAS" both use coloursOn[0] rather than coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            canvas.drawText("BAS", dw + pw * 21 / 40, dh + ph * 44 / 50, paint);
        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 19 / 80 - pw * 11 / 100, dh + ph * 120 / 300, dw + pw * 19 / 80 + pw * 11 / 100, dh + ph * 120 / 300 + pw * 682 / 5200);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 19 / 80 - pw * 10 / 100, dh + ph * 174 / 300, dw + pw * 19 / 80 + pw * 10 / 100, dh + ph * 174 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 149 / 300, paint);

            try {
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 208 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()), dh + ph * 208 / 300, paint);
            }

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw * 68 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph * 263 / 300, paint);

        }

        // Radius 0 removes the shadow layer so later users of the shared Paint draw without it.
        paint.setShadowLayer(0, 0, 0, black);

    }


    private void drawSmallCard14(Context mcontext, Canvas canvas, boolean front) {


        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);

        // Every card type except this one gets a text shadow.
        if (!cardType.equals("fut14 gold non-rare nif")) {
            // Integer division, so any pw below 100 gives a zero radius and no shadow. With pw=300
            // the radius is 3, shifted 3 left and 3 down.
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        }

        if (front) {

            // A resource name is built from cardType with spaces and hyphens turned into
            // underscores, plus "_small". If no such drawable exists, getIdentifier returns 0 and
            // getDrawable throws.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            // The face is a square of side pw*39/60, centred horizontally at pw*31/48. With pw=240
            // that is left 77, right 233 and height 156.
            reused.setBounds(pw *31/48 - pw*39/120 + dw, ph *74/300 + dh,
                    pw *31/48 + pw*39/120 + dw,
                    ph *74/300 +  dh + pw*39/60);
            reused.draw(canvas);


            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Width is twice pw*11/80 and height is pw*682/4160. With pw=240 the flag is 66 by 39.
            reused.setBounds(pw *14/60-pw*11/80 + dw, ph *168/300 + dh,
                    pw *14/60 + pw*11/80 + dw,
                    ph *168/300 +pw*682/4160 + dh);
            reused.draw(canvas);

            // Any failure to load or draw the badge is logged with the club id and the badge is
            // skipped. The rest of the card is still drawn.
            try{
                reused =  retrieveBadge(mcontext);
                reused.setBounds(pw *14/60-pw*9/80 + dw, ph *105/300 + dh,
                        pw *14/60 + pw*9/80 + dw,
                        ph *105/300 +pw*9/40 + dh);
                reused.draw(canvas);}

            catch (Exception e){
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 13 / 55);
            // The rating is centred on pw*27/120 by subtracting half its measured width.
            canvas.drawText(String.valueOf(rating), pw * 27 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 72 / 300 + dh, paint);


            // pw/150 is 0 for pw below 150, which Android draws as a one-pixel hairline.
            paint.setStrokeWidth(pw / 150);
            // A vertical divider sits between the rating and the position text.
            canvas.drawLine(pw * 23 / 60 + dw, ph * 39 / 300 + dh, pw * 23 / 60 + dw, ph * 67 / 300 + dh, paint);


            paint.setTextSize(pw * 14 / 100);
            canvas.drawText(position, pw * 25 / 60 + dw, ph * 70 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 7 / 24 + dw,
                    ph * 39 / 50 + dh, pw * 7 / 24 + pw / 5 + dw,
                    ph * 39 / 50 + pw / 5 + dh);

            // MULTIPLY tints the icon with the same colour as the text.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            canvas.drawText("BAS", pw * 21 / 40 + dw, ph * 44 / 50+ dh, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *19/80-pw*11/100 + dw, ph *120/300 + dh,
                    pw *19/80 + pw*11/100 + dw,
                    ph *120/300 +pw*682/5200 + dh);
            reused.draw(canvas);


            try{
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw * 19 / 80 - pw * 10 / 100 + dw, ph * 176 / 300 + dh,
                        pw * 19 / 80 + pw * 10 / 100 + dw,
                        ph * 176 / 300 + pw * 10 / 50 + dh);
                reused.draw(canvas);
            }
            catch (Exception ex){
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            // Right-aligned at pw*68/80. substring(0, 3) needs a nation name of at least three
            // characters, and unlike the club below there is no fallback here.
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 68 / 80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 149 / 300 + dh, paint);

            try{
                // Club names shorter than three characters make substring throw, so the catch
                // draws the full name instead.
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 211 / 300 + dh, paint);
            }
            catch (Exception ex){
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), pw * 68 / 80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, ph * 211 / 300 + dh, paint);
            }

            // Element 1 of the league entry is drawn as stored, without upper-casing.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw * 68 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, ph * 263 / 300 + dh, paint);
        }
        // The Paint is static and shared by every card, so the shadow must be cleared here or the
        // next card drawn would inherit it.
        paint.setShadowLayer(0,0,0, black);
    }

    private void drawSmallCard13(Context mcontext, Canvas canvas, boolean front) {


        paint.setTypeface(font11);
        if (front) {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            reused.setBounds(pw *29/48 - pw*36/120 + dw, ph *79/300 + dh,
                    pw *29/48 + pw*36/120 + dw,
                    ph *79/300 +  dh + pw*36/60);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *15/60-pw*10/80 + dw, ph *168/300 + dh,
                    pw *15/60 + pw*10/80 + dw,
                    ph *168/300 +pw*620/4160 + dh);
            reused.draw(canvas);


            try{
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw *15/60-pw*10/80 + dw, ph *102/300 + dh,
                        pw *15/60 + pw*10/80 + dw,
                        ph *102/300 +pw*10/40 + dh);
                reused.draw(canvas);}

            catch (Exception ex){
                System.out.println("FIND ME " + club);
            }

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), pw * 31 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 73 / 300 + dh, paint);

            paint.setTextSize(pw * 16 / 100);
            // Centred on pw*42/60. The other card styles left-align or right-align the position
            // instead.
            canvas.drawText(position, pw * 42 / 60 - paint.measureText(position) / 2 + dw, ph * 51 / 300 + dh, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), pw * 31 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 73 / 300 + dh, paint);

            paint.setTextSize(pw * 16 / 100);
            canvas.drawText(position, pw * 42 / 60 - paint.measureText(position) / 2 + dw, ph * 51 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *19/80-pw*11/100 + dw, ph *153/300 + dh,
                    pw *19/80 + pw*11/100 + dw,
                    ph *153/300 +pw*682/5200 + dh);
            reused.draw(canvas);


            try{
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw *19/80-pw*9/100 + dw, ph *195/300 + dh,
                        pw *19/80 + pw*9/100 + dw,
                        ph *195/300 +pw*9/50 + dh);
                reused.draw(canvas);}

            catch (Exception ex){
                System.out.println("FIND ME " + club);
            }

            paint.setTextSize(pw * 11 / 80);
            // The formation is drawn in its own colour, so coloursOn[1] must be set again before
            // the remaining back-side text.
            paint.setColor(goldPG18_2);
            // The formation index is static and shared by all cards, so it must stay a valid index
            // into formations_short.
            canvas.drawText(ListsAndArrays.formations_short[formation],  pw * 69/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph * 131 / 300 + dh, paint);


            paint.setColor(coloursOn[1]);
            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 69/80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 179 / 300 + dh, paint);


            try{
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 69/80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 227 / 300 + dh, paint);
            }
            catch (Exception ex){
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), pw * 69/80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, ph * 227 / 300 + dh, paint);
            }

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw * 69 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, ph * 275 / 300 + dh, paint);


        }
    }

    private void drawSmallCard12(Context mcontext, Canvas canvas, boolean front) {


        paint.setTypeface(font11);
        if (front) {

            // The flag is drawn before the card art, so the card image is painted over it and
            // covers whatever part of the flag its art overlaps.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *62/600  + dw, ph *82/300 + dh,
                    pw *262/600 + dw, ph *130/300 +dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            // The face is square. The pw/60 added to the top makes the height pw*34/60, which
            // matches the width of twice pw*34/120. With pw=240 both are 136.
            reused.setBounds(pw *29/48 - pw*34/120 + dw, ph *84/300 + pw/60 + dh,
                    pw *29/48 + pw*34/120 + dw,
                    ph *84/300 +  dh + pw*35/60);
            reused.draw(canvas);

            try {
                reused = retrieveBadge(mcontext);
                // The right edge is the left edge plus pw*12/40, which makes the badge square.
                reused.setBounds(pw * 17 / 60 - pw * 12 / 80 + dw, ph * 143/300 + dh,
                        pw * 17 / 60 - pw * 12 / 80 + pw*12/40 + dw,
                        ph * 143/300 +  dh + pw*12/40);
                reused.draw(canvas);}
            catch (Exception e){
                System.out.println("FIND ME " + club);
            }

            paint.setColor(coloursOn[0]);
            // The shadow is set only after the images, so in this layout it applies only to the
            // rating and position.
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
            paint.setTextSize(pw * 12 / 55);
            canvas.drawText(String.valueOf(rating), pw * 34 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 64 / 300 + dh, paint);
            paint.setTextSize(pw * 17 / 100);
            canvas.drawText(position, pw * 50 / 60 - paint.measureText(position) + dw, ph * 57 / 300 + dh, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
            paint.setTextSize(pw * 12 / 55);
            canvas.drawText(String.valueOf(rating), pw * 34 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,  ph * 64 / 300 + dh, paint);


            paint.setTextSize(pw * 17 / 100);
            canvas.drawText(position, pw * 50 / 60 - paint.measureText(position) + dw, ph * 57 / 300 + dh, paint);


            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw *22/80-pw*12/100 + dw, ph *143/300 + dh,
                    pw *22/80 + pw*12/100 + dw,
                    ph *143/300 +pw*744/5200 + dh);
            reused.draw(canvas);



            try{
                reused =  retrieveBadge(mcontext);
                reused.setBounds(pw *22/80-pw*9/100 + dw, ph *186/300 + dh,
                        pw *22/80 + pw*9/100 + dw,
                        ph *186/300 +pw*9/50 + dh);
                reused.draw(canvas);}

            catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            
            
            paint.setTextSize(pw * 12 / 80);
            paint.setColor(coloursOn[1]);
            canvas.drawText(ListsAndArrays.formations_short[formation],  pw * 67/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph * 123 / 300 + dh, paint);

            canvas.drawText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 67/80 - paint.measureText(ListsAndArrays.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 171 / 300 + dh, paint);

            try{
                canvas.drawText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 67/80 - paint.measureText(ListsAndArrays.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 219 / 300 + dh, paint);
            }
            catch (Exception ex){
                canvas.drawText(ListsAndArrays.clubHash.get(club).toUpperCase(), pw * 67/80 - paint.measureText(ListsAndArrays.clubHash.get(club).toUpperCase()) + dw, ph * 219 / 300 + dh, paint);
            }

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw * 67 / 80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) + dw, ph * 267 / 300 + dh, paint);


        }
        // Clears the shadow set for the rating and position, because the shared Paint carries it
        // into every later draw.
        paint.setShadowLayer(0,0,0, black);
    }

    /**
     * All boxes are fractions of the card width pw and height ph, offset by dw and dh, using
     * truncating integer maths. The front flag is not read here.
     */
    private void drawSmallCard11(Context mcontext, Canvas canvas, boolean front) {
        paint.setTypeface(font11);

        //Flag
        this.reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The height is taken from pw, not ph, so the flag keeps a 25:17 shape. For pw=400, the
        // box is 125x85.
        this.reused.setBounds(this.dw + this.pw*64/600, this.dh + this.ph*89/300, this.dw + this.pw*64/600 + this.pw*25/80, this.dh + this.ph*89/300 + this.pw*17/80);
        this.reused.draw(canvas);

        // background image
        this.reused = ContextCompat.getDrawable(mcontext,(resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable",  Package)));
        this.reused.setBounds(this.dw, this.dh, this.dw + this.pw, this.dh + this.ph);
        this.reused.draw(canvas);

        // draw PLAYER picture
        this.reused = this.retrieveFace(mcontext);
        this.reused.setBounds(this.dw + this.pw*59/96 - this.pw*40/120, this.dh + this.ph*67/300 + this.pw*3/120, this.dw + this.pw*59/96 + this.pw*34/120, this.dh + this.ph*67/300 + this.pw*40/60);
        this.reused.draw(canvas);

        // BADGE IMg
        try {
            this.reused = retrieveBadge(mcontext);
            this.reused.setBounds(this.dw + this.pw*32/120 - this.pw*12/80, this.dh + this.ph*143/300, this.dw + this.pw*32/120 - this.pw*12/80 + this.pw*12/40, this.dh + this.ph*143/300 + this.pw*12/40);
            this.reused.draw(canvas);
        } catch (Exception e) {
            System.out.println("FIND ME " + club);
        }

        // Text info
        paint.setColor(this.coloursOn[0]);
        paint.setTextSize(this.pw * 13 / 55);
        canvas.drawText(String.valueOf(this.rating),this.pw * 33/120 - paint.measureText(String.valueOf(this.rating))/2f + this.dw,this.ph * 66/300 + this.dh, paint);
        paint.setTextSize(this.pw * 17 / 100);
        // The position is right-aligned so that it ends at pw*52/60.
        canvas.drawText(this.position,this.pw * 52/60 - paint.measureText(this.position) + this.dw, this.ph * 57/300 + this.dh, paint);
    }

    private void drawBigCard21(Context mcontext, final Canvas canvas, boolean front) {
        paint.setTypeface(font19);

        if (front) {

            this.reused = ContextCompat.getDrawable(mcontext,(resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable",  Package)));
            reused.setBounds(this.dw, this.dh, this.dw + this.pw, this.dh + this.ph);

            // background image
            this.reused.draw(canvas);



            // draw PLAYER picture
            // square faces get a narrower box than the other faces
            this.reused = this.retrieveFace(mcontext);
            int faceHit = this.reused.getIntrinsicHeight();
            int faceWidth = this.reused.getIntrinsicWidth();
            if (faceWidth == faceHit) {
                this.reused.setBounds(this.dw + this.pw*226/644, this.dh + this.ph*142/900, this.dw + this.pw*556/644, this.dh + this.ph*142/900  + this.pw*330/644);

            }else {
                // For pw=644, the height is 644*25600/35420 = 465. All products here are int, so
                // pw*25600 overflows above 83886.
                this.reused.setBounds(this.dw + this.pw*140/644, this.dh + this.ph*142/900, this.dw + this.pw*540/644, this.dh + this.ph*142/900  + this.pw*25600/35420);

            }
            this.reused.draw(canvas);

            //Flag
            this.reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // For pw=644, the flag is 82 wide and 644*5084/66976 = 48 high.
            this.reused.setBounds(this.dw + this.pw*140/644, this.dh + this.ph*299/900, this.dw + this.pw*222/644, this.dh + this.ph*299/900  + this.pw*5084/66976);
            this.reused.draw(canvas);

            // BADGE IMg
            this.reused = retrieveBadge(mcontext);
            this.reused.setBounds(this.dw + this.pw*138/644, this.dh + this.ph*375/900, this.dw + this.pw*224/644, this.dh + this.ph*375/900 + this.pw*86/644);
            this.reused.draw(canvas);


            // Text info
            paint.setTypeface(font19);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            paint.setColor(this.coloursOn[0]);
            paint.setTextSize(this.pw * 10 / 55);

            // The rating is centred on pw*181/644 by subtracting half its measured width.
            canvas.drawText(String.valueOf(this.rating),this.pw * 181/644 - paint.measureText(String.valueOf(this.rating))/2f + this.dw,this.ph * 220/900 + this.dh, paint);
            paint.setTextSize(this.pw * 9 / 100);
            // The euro2020 font is used for the rating only; the position goes back to font19.
            paint.setTypeface(font19);
            canvas.drawText(this.position,this.pw * 181/644 - paint.measureText(this.position)/2.0f +this.dw, this.ph * 272/900 + this.dh, paint);
            // The width is integer-divided, so any ph under 400 gives 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(this.ph/400);
            paint.setColor(coloursOn[2]);
            // setColor also replaces the alpha, so setAlpha has to come after it. These dividers
            // are drawn at 150 alpha.
            paint.setAlpha(150);
            canvas.drawLine(this.dw + this.pw * 152/644, this.dh + this.ph*288/900,this.dw + this.pw * 210/644, this.dh + this.ph*288/900, paint);
            canvas.drawLine(this.dw + this.pw * 152/644, this.dh + this.ph*364/900,this.dw + this.pw * 210/644, this.dh + this.ph*364/900, paint);
            canvas.drawLine(this.dw + this.pw * 147/644, this.dh + this.ph*549/900,this.dw + this.pw * 497/644, this.dh + this.ph*549/900, paint);
            // The vertical divider is shifted left by ph/800, half the stroke width, so it centres
            // on pw/2.
            canvas.drawLine(this.dw + this.pw/2 - this.ph/800, this.dh + this.ph*574/900,this.dw + this.pw/2 - this.ph/800, this.dh + this.ph*734/900, paint);
            canvas.drawLine(this.dw + this.pw * 282/644, this.dh + this.ph*748/900,this.dw + this.pw * 362/644, this.dh + this.ph*748/900, paint);
            paint.setColor(coloursOn[2]);
            // This restores full opacity; otherwise the labels would inherit the dividers' 150
            // alpha.
            paint.setAlpha(255);
            // Goalkeepers get different labels, but rating1 to rating6 fill the same six slots
            // either way.
            if (!this.position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);

                canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);

            } else {
                canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);

                canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
                canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
                canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);

            }
            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(this.rating1),this.pw * 162/644 - paint.measureText(String.valueOf(this.rating1))/2f + this.dw,this.ph * 617/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating2),this.pw * 162/644 - paint.measureText(String.valueOf(this.rating2))/2f + this.dw,this.ph * 675/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating3),this.pw * 162/644 - paint.measureText(String.valueOf(this.rating3))/2f + this.dw,this.ph * 733/900 + this.dh, paint);

            canvas.drawText(String.valueOf(this.rating4),this.pw * 398/644 - paint.measureText(String.valueOf(this.rating4))/2f + this.dw,this.ph * 617/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating5),this.pw * 398/644 - paint.measureText(String.valueOf(this.rating5))/2f + this.dw,this.ph * 675/900 + this.dh, paint);
            canvas.drawText(String.valueOf(this.rating6),this.pw * 398/644 - paint.measureText(String.valueOf(this.rating6))/2f + this.dw,this.ph * 733/900 + this.dh, paint);


            paint.setTextSize(this.pw * 10 / 100);

            paint.setColor(coloursOn[1]);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(this.cardName.toUpperCase(),this.pw/2 - paint.measureText(this.cardName.toUpperCase())/2 + this.dw,this.ph * 535/900 + this.dh, paint);

        }else{
            // The back face uses the same resource name with a "_back" suffix.
            this.reused = ContextCompat.getDrawable(mcontext,(resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable",  Package)));
            reused.setBounds(dw, dh, dw + pw, dh + ph);

            // background image
            this.reused.draw(canvas);


            //Flag
            this.reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // For pw=466, the flag is 84 wide and 50 high.
            this.reused.setBounds(this.dw + this.pw*78/466, this.dh + this.ph*273/900, this.dw + this.pw*162/466, this.dh + this.ph*273/900  + this.pw*5208/48464);
            this.reused.draw(canvas);
            this.reused = retrieveLeague(mcontext);

            // league logo keeps its aspect ratio, bottom-aligned
            this.reused.setBounds(pw*79/466 + this.dw, ph*510/900 + this.dh - 82 * this.reused.getIntrinsicHeight()*pw/(466* this.reused.getIntrinsicWidth()), pw*161/466+this.dw, ph*510/900+this.dh);
            this.reused.draw(canvas);

            // BADGE IMg
            this.reused = retrieveBadge(mcontext);

            this.reused.setBounds(this.dw + this.pw*80/466, this.dh + this.ph*550/900, this.dw + this.pw*160/466, this.dh + this.ph*550/900 + this.pw*80/466);
            this.reused.draw(canvas);

            // draw card name
            paint.setColor(this.coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(this.pw * 9 / 80);

            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(this.cardName.toUpperCase(),this.pw/2 - paint.measureText(this.cardName.toUpperCase())/2.0f + this.dw, this.ph * 215/900 + this.dh, paint);
            paint.setTextSize(this.pw * 7 / 80);
            paint.setTypeface(font19);

            canvas.drawText(ListsAndArrays.nationHash.get(this.nation),this.pw * 532/644 - paint.measureText(ListsAndArrays.nationHash.get(this.nation)) + this.dw, this.ph * 111/300 + this.dh, paint);
            // Index 1 of the league entry is the text drawn here.
            canvas.drawText(ListsAndArrays.leagueHash.get(this.league)[1],this.pw * 532/644 - paint.measureText(ListsAndArrays.leagueHash.get(this.league)[1]) + this.dw, this.ph * 160/300 + this.dh, paint);
            // shrink the club name until it fits
            while (paint.measureText(ListsAndArrays.clubHash.get(this.club)) >= this.pw*95/200){
                paint.setTextSize(paint.getTextSize() - this.pw / 160);

            }
            canvas.drawText(ListsAndArrays.clubHash.get(this.club),this.pw * 532/644 - paint.measureText(ListsAndArrays.clubHash.get(this.club)) + this.dw, this.ph * 209/300 + this.dh, paint);

            paint.setColor(coloursOn[2]);

            // No stroke width is set on this side, so these lines use whatever width the shared
            // paint was last given.
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*239/900,this.dw + this.pw * 532/644, this.dh + this.ph*239/900, paint);
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*385/900,this.dw + this.pw * 532/644, this.dh + this.ph*385/900, paint);
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*532/900,this.dw + this.pw * 532/644, this.dh + this.ph*532/900, paint);
            canvas.drawLine(this.dw + this.pw * 112/644, this.dh + this.ph*680/900,this.dw + this.pw * 532/644, this.dh + this.ph*680/900, paint);
        }

    }

    /**
     * Draws one side of a card into the pw by ph rectangle at (dw, dh). Positions are fractions of
     * a 644 by 900 layout (466 wide for some back-side images), scaled with integer division. The
     * shared static paint keeps the typeface, size and colour set by earlier calls, so each block
     * sets what it needs first.
     */
    private void drawBigCard20(Context mcontext, final Canvas canvas, boolean onFront)
    {
        paint.setTypeface(font19);

        if (onFront)
        {

//              Fondo
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            // Resource names can't hold spaces or hyphens, so cardType maps to its background
            // drawable with both turned into underscores.
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

//              Foto jugador
            reused = retrieveFace(mcontext);
            // A square face gets a 330-wide square box. Other faces get a 400-wide box whose
            // height is pw*25600/35420, which is 465 when pw is 644.
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) reused.setBounds(dw + (pw * 226) / 644, dh + (ph * 142) / 900, dw + (pw * 556) / 644, dh + ((ph * 142) / 900 + (pw * 330) / 644));
            else reused.setBounds(dw + (pw * 140) / 644, dh + (ph * 142) / 900, dw + (pw * 540) / 644, dh + ((ph * 142) / 900 + (pw * 25600) / 35420));
            reused.draw(canvas);

//              Flag
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Flag height follows pw, not ph, so its shape holds when the card is stretched. With
            // pw 644 it is 82 by 48.
            reused.setBounds(dw + (pw * 140) / 644, dh + (ph * 299) / 900, dw + (pw * 222) / 644, dh + ((ph * 299) / 900 + (pw * 5084) / 66976));
            reused.draw(canvas);

//              Escudo equipo
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (pw * 138) / 644, dh + (ph * 375) / 900, dw + (pw * 224) / 644, dh + ((ph * 375) / 900 + (pw * 86) / 644));
            reused.draw(canvas);

//              Texto
            paint.setTypeface(font19);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 10 / 55);
            canvas.drawText(String.valueOf(rating), dw + (pw * 181) / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + (ph * 220) / 900, paint);
            paint.setTextSize(pw * 9 / 100);
            canvas.drawText(position, dw + (pw * 181) / 644 - paint.measureText(position) / 2, dh + (ph * 272) / 900, paint);

            // Lineas divisoras
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // setColor resets alpha, so the alpha has to be set after it.
            paint.setAlpha(150);
            canvas.drawLine(dw + (pw * 152) / 644, dh + (ph * 288) / 900, dw + (pw * 210) / 644, dh + (ph * 288) / 900, paint);
            canvas.drawLine(dw + (pw * 152) / 644, dh + (ph * 364) / 900, dw + (pw * 210) / 644, dh + (ph * 364) / 900, paint);
            canvas.drawLine(dw + (pw * 147) / 644, dh + (ph * 549) / 900, dw + (pw * 497) / 644, dh + (ph * 549) / 900, paint);
            // Shifting left by ph/800, half the stroke width, centres the vertical divider on the
            // card's middle.
            canvas.drawLine(dw + (pw / 2) - ph / 800, dh + (ph * 574) / 900, dw + (pw / 2) - ph / 800, dh + (ph * 734) / 900, paint);
            canvas.drawLine(dw + (pw * 282) / 644, dh + (ph * 748) / 900, dw + (pw * 362) / 644, dh + (ph * 748) / 900, paint);

            // Imprimir prints separadores
            paint.setColor(coloursOn[0]);
            // Puts full opacity back after the dividers were drawn at 150.
            paint.setAlpha(255);
            // Goalkeepers show different stat labels in the same six slots.
            if (!position.equals("GK"))
            {
                canvas.drawText("PAC", dw + (pw * 204) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("SHO", dw + (pw * 204) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("PAS", dw + (pw * 204) / 644, dh + (ph * 733) / 900, paint);
                canvas.drawText("DRI", dw + (pw * 438) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("DEF", dw + (pw * 438) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("PHY", dw + (pw * 438) / 644, dh + (ph * 733) / 900, paint);
            }
            else
            {
                canvas.drawText("DIV", dw + (pw * 204) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("HAN", dw + (pw * 204) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("KIC", dw + (pw * 204) / 644, dh + (ph * 733) / 900, paint);
                canvas.drawText("REF", dw + (pw * 438) / 644, dh + (ph * 617) / 900, paint);
                canvas.drawText("SPE", dw + (pw * 438) / 644, dh + (ph * 675) / 900, paint);
                canvas.drawText("POS", dw + (pw * 438) / 644, dh + (ph * 733) / 900, paint);
            }

            // Imprimir prints stats
            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw + (pw * 162) / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + (ph * 617) / 900, paint);
            canvas.drawText(String.valueOf(rating2), dw + (pw * 162) / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + (ph * 675) / 900, paint);
            canvas.drawText(String.valueOf(rating3), dw + (pw * 162) / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + (ph * 733) / 900, paint);
            canvas.drawText(String.valueOf(rating4), dw + (pw * 398) / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + (ph * 617) / 900, paint);
            canvas.drawText(String.valueOf(rating5), dw + (pw * 398) / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + (ph * 675) / 900, paint);
            canvas.drawText(String.valueOf(rating6), dw + (pw * 398) / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + (ph * 733) / 900, paint);

            // Print nombre jugador
            paint.setTextSize(pw * 10 / 100);
            canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (ph * 535) / 900, paint);
        }

        else
        {

            //Fondo (parte posterior)
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            // nacionalidad
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + (pw * 78) / 466, dh + (ph * 273) / 900, dw + (pw * 162) / 466, dh + ((ph * 273) / 900 + (pw * 5208) / 48464));
            reused.draw(canvas);

            // liga
            reused = retrieveLeague(mcontext);
            // The league logo sits bottom-aligned at 510/900 and is 82/466 of pw wide, with its
            // height kept to the intrinsic aspect. A 100 by 50 image at pw 466 gets 82 by 41.
            reused.setBounds(dw + (pw * 79) / 466, dh + (ph * 510) / 900 - ((82 * reused.getIntrinsicHeight()) * pw) / (466 * reused.getIntrinsicWidth()), dw + (pw * 161) / 466, dh + (ph * 510) / 900);
            reused.draw(canvas);

            // escudo
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (pw * 80) / 466, dh + (ph * 550) / 900, dw + (pw * 160) / 466, dh + (ph * 550) / 900 + (pw * 80) / 466);
            reused.draw(canvas);

//              Texto
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(pw * 9 / 80);
            canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (ph * 215) / 900, paint);
            paint.setTextSize(pw * 7 / 80);
            // Subtracting the full measured width right-aligns the text at 532/644.
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + (pw * 532) / 644 - paint.measureText(ListsAndArrays.nationHash.get(nation)), dh + (ph * 111) / 300, paint);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + (pw * 532) / 644 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + (ph * 160) / 300, paint);
            // Shrinks only the club name, by pw/160 per step, until it is narrower than 95/200 of
            // pw. It is drawn last, so the nation and league text keep the larger size.
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) >= ((pw * 95) / 200))
                paint.setTextSize(paint.getTextSize() - pw / 160);
            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + (pw * 532) / 644 - paint.measureText(ListsAndArrays.clubHash.get(club)), dh + (ph * 209) / 300, paint);

            // Lineas divisoras
            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 239) / 900, dw + (pw * 532) / 644, dh + (ph * 239) / 900, paint);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 385) / 900, dw + (pw * 532) / 644, dh + (ph * 385) / 900, paint);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 532) / 900, dw + (pw * 532) / 644, dh + (ph * 532) / 900, paint);
            canvas.drawLine(dw + (pw * 112) / 644, dh + (ph * 680) / 900, dw + (pw * 532) / 644, dh + (ph * 680) / 900, paint);
        }
    }

    /**
     * Draws a full-size card into the box at (dw, dh), pw wide and ph tall, either front or back.
     * Every coordinate is a fraction of pw or ph, so the card scales with the box. Integer
     * division applies per term, so bounds can be off by a pixel.
     */
    private void drawBigCard19(Context mcontext, Canvas canvas,boolean frontSide) {

        paint.setTypeface(font19);

        if (frontSide) {

            // Android resource names allow only letters, digits and underscores, so spaces and
            // hyphens in the card type become underscores before the drawable lookup.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            // The band is drawn only when a fourth colour is given, and it is tinted with that
            // colour.
            if (coloursOn.length > 3) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
                // The band is 36% of pw wide and keeps its aspect ratio. With pw=300 and a 50x100
                // drawable it is 108 wide and 300*36*100/(100*50) = 216 tall. Multiplying before
                // dividing keeps integer precision.
                reused.setBounds(dw + pw / 23, dh, dw + pw / 23 + pw * 36 / 100, dh + pw * 36 * reused.getIntrinsicHeight() / (100 * reused.getIntrinsicWidth()));
                reused.draw(canvas);
            }

            reused = retrieveFace(mcontext);

            // A face image that is not square gets a height scaled by its own aspect ratio. A
            // square one gets a fixed box.
            if (reused.getIntrinsicWidth() != reused.getIntrinsicHeight()) {
                reused.setBounds(dw + pw * 6 / 12 - pw * 23 / 60, dh + ph * 43 / 300, dw + pw * 6 / 12 + pw * 25 / 60, dh + pw * 43 / 300 + pw * 24 * reused.getIntrinsicHeight() / (30 * reused.getIntrinsicWidth()));
            } else {
                reused.setBounds(dw + pw * 16 / 24 - pw * 21 / 60, dh + ph * 167 / 1200, dw + pw * 16 / 24 + pw * 17 / 60, dh + ph * 167 / 1200 + pw * 18 / 30);
            }
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 101 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 101 / 300 + pw * 62 / 728);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 127 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 127 / 300 + pw / 7);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 11 / 55);
            // Subtracting half the measured width centres the text on x = pw*14/60.
            canvas.drawText(String.valueOf(rating), dw + pw * 14 / 60 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 70 / 300, paint);

            paint.setTextSize(pw * 10 / 100);
            canvas.drawText(position, dw + pw * 14 / 60 - paint.measureText(position) / 2, dh + ph * 89 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 16, dh + ph * 87 / 100, dw + pw * 7 / 16 + pw / 8, dh + ph * 87 / 100 + pw /8);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            // The stroke width is an integer. Below ph=400 it is 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setAlpha(150);
            canvas.drawLine(dw + pw*15/80,dh + ph*95/300,dw + pw*23/80,dh + ph*95/300,paint);
            canvas.drawLine(dw + pw*15/80,dh + ph*122/300,dw + pw*23/80,dh + ph*122/300,paint);
            canvas.drawLine(dw + pw*15/80,dh + ph*187/300,dw + pw*66/80,dh + ph*187/300,paint);

            // ph/800 is half the stroke width, so the vertical divider is centred on pw/2.
            canvas.drawLine(dw + pw/2 - ph/800,dh + ph*195/300,dw + pw/2 - ph/800,dh + ph*252/300,paint);
            canvas.drawLine(dw + pw*34/80,dh + ph*260/300,dw + pw*46/80,dh + ph*260/300,paint);

            // The paint is static and shared, so alpha must go back to opaque before the text, and
            // before later draws.
            paint.setAlpha(255);

            // Goalkeepers get different labels. The six values below keep the same slots either
            // way.
            if (!position.equals("GK")) {

                canvas.drawText("PAC", dw + pw * 27 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("SHO", dw + pw * 27 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("PAS", dw + pw * 27 / 100, dh + ph * 169 / 200, paint);
                canvas.drawText("DRI", dw + pw * 72 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("DEF", dw + pw * 72 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("PHY", dw + pw * 72 / 100, dh + ph * 169 / 200, paint);

            } else {

                canvas.drawText("DIV", dw + pw * 27 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("HAN", dw + pw * 27 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("KIC", dw + pw * 27 / 100, dh + ph * 169 / 200, paint);
                canvas.drawText("REF", dw + pw * 72 / 100, dh + ph * 139 / 200, paint);
                canvas.drawText("SPE", dw + pw * 72 / 100, dh + ph * 154 / 200, paint);
                canvas.drawText("POS", dw + pw * 72 / 100, dh + ph * 169 / 200, paint);

            }

            // String.valueOf on a null Integer prints "null".
            canvas.drawText(String.valueOf(rating1), dw + pw*19/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph*139/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*19/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph*154/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*19/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph*169/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*64/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph*139/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*64/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph*154/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*64/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph*169/200, paint);

            paint.setTextSize(pw*11/100);
            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*122/200, paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw*8/80, dh + ph*97/300, dw + pw*8/80 + pw/6, dh + ph*97/300 + pw*62/624);
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The league image is centred vertically on ph*153/300, with width pw/6 and its aspect
            // ratio kept. With pw=240 and a square image, the half-height is 20 and the full
            // height is 40.
            reused.setBounds(dw + pw*8/80, dh + ph*153/300 - pw*reused.getIntrinsicHeight()/(reused.getIntrinsicWidth()*12),dw + pw*8/80 + pw/6, dh + ph*153/300 + pw*reused.getIntrinsicHeight()/(reused.getIntrinsicWidth()*12));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw*8/80, dh + ph*185/300,dw + pw*8/80 + pw/6, dh + ph*185/300 + pw/6);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw*10/80);

            // This shrinks the name by pw/160 per step until it fits in 85% of the width. For
            // pw=320 the step is 2px.
            while (paint.measureText(cardName.toUpperCase()) >= pw*85/100)
                paint.setTextSize(paint.getTextSize()-pw/160);

            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*13/60, paint);

            paint.setTextSize(pw*7/80);

            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) >= pw*60/100)
                paint.setTextSize(paint.getTextSize()-pw/160);

            // Subtracting the full width right-aligns the text at pw*72/80.
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + pw*72/80 - paint.measureText(ListsAndArrays.nationHash.get(nation)), dh + ph*115/300, paint);
            // The league text is reset to the base size and is never shrunk. The club loop then
            // starts from this size.
            paint.setTextSize(pw*7/80);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw*72/80 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]), dh + ph*162/300, paint);

            while (paint.measureText(ListsAndArrays.clubHash.get(club)) >= pw*60/100)
                paint.setTextSize(paint.getTextSize()-pw/160);

            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + pw*72/80 - paint.measureText(ListsAndArrays.clubHash.get(club)), dh + ph*209/300, paint);


            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + pw*8/80, dh + ph*84/300, dw + pw*72/80, dh + ph * 84 / 300, paint);
            canvas.drawLine(dw + pw*8/80, dh + ph*131/300, dw + pw*72/80, dh + ph * 131 / 300, paint);
            canvas.drawLine(dw + pw*8/80, dh + ph*178/300, dw + pw*72/80, dh + ph * 178 / 300, paint);
            canvas.drawLine(dw + pw*8/80, dh + ph*225/300, dw + pw*72/80, dh + ph * 225 / 300, paint);

        }

    }

    private void drawBigCard18(final Context mcontext, final Canvas canvas, boolean front) {


        //background of card

        paint.setColor(coloursOn[1]);
        // Spaces and hyphens become underscores to form a drawable name, e.g. "fut18 gold
        // worldcup-icon" gives "fut18_gold_worldcup_icon". An unknown name yields id 0 and no
        // drawable.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        //face

        reused = retrieveFace(mcontext);
        // Square face box, pw*19/30 on each side, centred at pw*28/48. With pw=480 it spans x 128
        // to 432 and is 304 high.
        reused.setBounds(pw*28/48-pw*19/60+dw,
                ph*37/600+dh,
                pw*28/48+pw*19/60+dw,
                ph*37/600+pw*19/30+dh);
        reused.draw(canvas);

        //nation
        if(cardType.equals("fut18 gold worldcup-icon") ||cardType.equals("fut18 gold worldcup")) {
            // World-cup flags are square: their height pw*9/60 equals the width pw*18/120.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
            reused.setBounds(  pw*17/120-pw*9/120+dw,
                    (ph*122/300+dh),
                    (pw*17/120+pw*9/120+dw),
                    (ph*122/300+pw*9/60+dh));
            reused.draw(canvas);
            // This typeface is used only by the name; the position line switches back to font17_1.
            paint.setTypeface(font18);
        }
        else
        {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Regular flags are pw*9/60 wide and pw*558/6240 high. With pw=480 that is 72 by 42.
            reused.setBounds(  pw*17/120-pw*9/120+dw,
                    (ph*122/300+dh),
                    (pw*17/120+pw*9/120+dw),
                    (ph*122/300+pw*558/6240+dh));
            reused.draw(canvas);
            paint.setTypeface(font17_1);
        }

        //club

        reused = retrieveBadge(mcontext);
        reused.setBounds(  pw*17/120-pw*9/120+dw,
                (ph*88/300+dh),
                (pw*17/120+pw*9/120+dw),
                (ph*88/300+pw*9/60+dh));
        reused.draw(canvas);

        //name
        paint.setTextSize(pw * 11 / 110);
        // Shrinks the name by pw/110 per step until it is no wider than 71% of the card.
        while(paint.measureText(cardName.toUpperCase()) >  pw * 71 / 100)
            paint.setTextSize(paint.getTextSize() - pw / 110);
        canvas.drawText(cardName.toUpperCase(), pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 55 / 100 + dh, paint);

        // coloursOn[0] colours position and rating, [1] the name, [2] the stats and back-side
        // text.
        paint.setColor(coloursOn[0]);

        //position
        paint.setTextSize(pw * 8 / 100);
        paint.setTypeface(font17_1);
        canvas.drawText(position, pw * 17 / 120 - paint.measureText(position) / 2 + dw, ph * 83 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 67 / 300 + dh, paint);

        // The front shows the six stats; the back shows league, nation and club names.
        if (front) {

            //six ratings
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 161 / 200 + dh, paint);

            //six words
            paint.setTextSize(pw * 10 / 110);
            paint.setAlpha(200);

            // Only an exact "GK" gets goalkeeper labels.
            if (!position.equals("GK")) {
                canvas.drawText("PAC", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SHO", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PAS", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("DRI", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("DEF", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PHY", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("HAN", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("KIC", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("REF", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SPE", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("POS", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            }
            // Restores full opacity so the next text drawn with the shared paint is not faded.
            paint.setAlpha(255);

            //"BASIC" icon and label

            paint.setTextSize(pw * 8 / 110);

            reused=ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
                reused.setBounds(pw * 31 / 96 + dw,
                        ph * 84 / 100 + dh,
                        pw * 31 / 96 + pw / 8  + dw,
                        ph * 84 / 100 + pw /8  + dh);
                // MULTIPLY tints the icon toward coloursOn[2].
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
                canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 90 / 100 + dh, paint);


        } else {

            paint.setColor(coloursOn[2]);
            // Paint.setColor also replaces alpha, so the 200 alpha has to be set after the colour,
            // not before.
            paint.setAlpha(200);
            paint.setTextSize(pw * 7 / 80);
            // league, nation and club must be keys of these maps; a missing key gives null, and
            // measureText or drawText then fails.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw *26/80 + dw, ph *144/200 + dh, paint);

            // Text size is not reset here, so the club name below starts at the size the nation
            // shrink reached.
            while(paint.measureText(ListsAndArrays.nationHash.get(nation)) >  pw * 64 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw *26/80 + dw, ph*176/200 + dh, paint);

            while(paint.measureText(ListsAndArrays.clubHash.get(club)) >  pw * 64 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw *26/80 + dw, ph*160/200 + dh, paint);
        }

    }

    /**
     * Same card drawn with the fut17 layout: flag, badge, position and rating sit in a column at
     * pw*35/120, and the name is centred at pw/2.
     */
    private void drawBigCard17(final Context mcontext, final Canvas canvas, boolean front) {


        //background of card
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        //face
        reused = retrieveFace(mcontext);
        reused.setBounds(pw*16/24-pw*16/60+dw,
                ph*84/600+dh,
                pw*16/24+pw*16/60+dw,
                ph*84/600+pw*16/30+dh);
        reused.draw(canvas);

        //nation
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // Flag is pw*18/100 wide and pw*558/5200 high. With pw=520 that is 92 by 55.
        reused.setBounds(  pw*35/120-pw*9/100+dw,
                (ph*121/300+dh),
                (pw*35/120+pw*9/100+dw),
                (ph*121/300+pw*558/5200+dh));
        reused.draw(canvas);

        //club

        reused = retrieveBadge(mcontext);
        reused.setBounds(  pw*35/120-pw*9/100+dw,
                (ph*81/300+dh),
                (pw*35/120+pw*9/100+dw),
                (ph*81/300+pw*9/50+dh));
        reused.draw(canvas);

        //name
        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw * 11 / 110);
        paint.setTypeface(font17_1);
        while(paint.measureText(cardName.toUpperCase()) >  pw * 80 / 100)
            paint.setTextSize(paint.getTextSize() - pw / 110);
        canvas.drawText(cardName.toUpperCase(), pw/2 -paint.measureText(cardName.toUpperCase())/2+dw, ph * 225 / 400 + dh, paint);

        paint.setTextSize(pw * 12 / 100);

        paint.setColor(coloursOn[0]);

        //position
        canvas.drawText(position, pw * 35 / 120 - paint.measureText(position) / 2 + dw, ph * 77 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        // font17_3 is used only for the rating; the labels and the back side set font17_1 again.
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 55 / 300 + dh, paint);

        if (front) {

            //six ratings
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw *21/100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw *21/100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw *21/100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);

            //six words
            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            paint.setAlpha(200);
            if (!position.equals("GK")) {
                // In this layout the labels share a baseline with the rating numbers beside them.
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("REF", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            }

            paint.setAlpha(255);

            //"BASIC" icon and label
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw*12/110);

                reused=ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
                reused.setBounds(pw * 15 / 48 + dw,
                        ph * 83 / 100 + dh,
                        pw * 15 / 48 + pw / 9 + dw,
                        ph * 83 / 100 + pw /9  + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);

                canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 89 / 100 + dh, paint);



        } else {
            paint.setTypeface(font17_1);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*12/110);
            // The league entry is an array, and element 1 is the text shown.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw/2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1])/2 + dw, ph*175/200 + dh, paint);
            paint.setColor(coloursOn[2]);
            while(paint.measureText(ListsAndArrays.nationHash.get(nation)) >  pw * 85 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw/2 - paint.measureText(ListsAndArrays.nationHash.get(nation))/2 + dw, ph*141/200 + dh, paint);


            // Resets the size so the club name does not start from wherever the nation name's
            // shrinking stopped.
            paint.setTextSize(pw*12/110);
            while(paint.measureText(ListsAndArrays.clubHash.get(club)) >  pw * 85 / 100)
                paint.setTextSize(paint.getTextSize() - pw / 110);
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw/2 - paint.measureText(ListsAndArrays.clubHash.get(club))/2 + dw, ph*158/200 + dh, paint);
        }

    }

    private void drawBigCard16(Context mcontext, final Canvas canvas, boolean front) {


        paint.setColor(coloursOn[0]);
        paint.setTypeface(font16);

        // The card background is drawn first so everything after paints over it. Spaces and
        // hyphens in cardType become underscores because resource names can't contain them. A type
        // with no matching drawable gives id 0, which getDrawable rejects.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        // The background fills the whole pw by ph rectangle offset by dw, dh. Every later position
        // uses this same offset.
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);


        reused = retrieveFace(mcontext);
        // The face is a square of side pw*16/30 centred on x = pw*16/24. At pw=240 it runs from 96
        // to 224, 128 wide, matching its 128 height.
        reused.setBounds(
                pw * 16 / 24 - pw * 16 / 60 + dw,
                ph * 84 / 600 + dh,
                pw * 16 / 24 + pw * 16 / 60 + dw,
                ph * 84 / 600 + pw * 16 / 30 + dh);
        reused.draw(canvas);

        // The Integer is concatenated into the name, so nation 14 looks up "flag_14".
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is 0.2·pw wide and pw*620/5200 tall, e.g. 48 by 28 at pw=240. It is centred on
        // the same column as the badge, position and rating.
        reused.setBounds(
                pw * 37 / 120 - pw * 10 / 100 + dw,
                ph * 118 / 300 + dh,
                pw * 37 / 120 + pw * 10 / 100 + dw,
                ph * 118 / 300 + pw * 620 / 5200 + dh);
        reused.draw(canvas);

        reused = retrieveBadge(mcontext);
        // The badge is a square of side pw/5 sitting above the flag, which starts at ph*118/300.
        reused.setBounds(
                pw * 37 / 120 - pw * 10 / 100 + dw,
                ph * 75 / 300 + dh,
                pw * 37 / 120 + pw * 10 / 100 + dw,
                ph * 75 / 300 + pw * 10 / 50 + dh);

        reused.draw(canvas);




        paint.setColor(coloursOn[1]);
        // Integer division floors the size, so pw=240 starts at 24. Each shrink step is pw/110,
        // which is 2 there.
        paint.setTextSize(pw * 11 / 110);
        // Shrink the name until it fits the card width
        while (paint.measureText(cardName.toUpperCase()) > pw * 80 / 100) {
            paint.setTextSize(paint.getTextSize() - pw / 110);
        }
        // drawText takes the baseline. Subtracting half the measured width centres the name on
        // pw/2, using the size left by the loop.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 56 / 100 + dh, paint);

        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(position, pw * 37 / 120 - paint.measureText(position) / 2 + dw, ph * 69 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), pw * 37 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 50 / 300 + dh, paint);

        paint.setColor(coloursOn[1]);
        if (front) {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            // Stat values are centred on pw*21/100 and pw*61/100. Their labels are left-aligned
            // from pw*59/200 and pw*139/200, on rows 15/200 of the height apart.
            canvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);
            // The labels are drawn slightly translucent beside the opaque values.
            paint.setAlpha(200);
            // Only the exact string "GK" switches to the goalkeeper labels.
            if (!position.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("REF", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            // This restores full opacity on the shared static paint before "BASIC" and any later
            // drawing.
            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(
                    pw * 15 / 48 + dw,
                    ph * 82 / 100 + dh,
                    pw * 15 / 48 + pw / 7 + dw,
                    ph * 82 / 100 + pw / 7 + dh);
            // MULTIPLY tints the basic icon with the same colour as the stat text.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 88 / 100 + dh, paint);
        } else {
            paint.setColor(coloursOn[2]);
            paint.setTextSize(pw * 11 / 110);
            // The league line keeps the size set just above and is not shrunk. Element 1 of the
            // league entry is the text drawn.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2 + dw, ph * 175 / 200 + dh, paint);
            // This loop starts from the league's text size. The club line resets to pw*11/110
            // before its own loop.
            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2 + dw, ph * 141 / 200 + dh, paint);
            paint.setTextSize(pw * 11 / 110);
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2 + dw, ph * 158 / 200 + dh, paint);
        }
    }


    private void drawBigCard15(Context mcontext, final Canvas canvas, boolean front) {

        paint.setColor(coloursOn[0]);
        // Colour and typeface are set on every call because paint is static and shared with
        // drawBigCard16.
        paint.setTypeface(font14_2);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);


        reused = retrieveFace(mcontext);
        // The face offsets differ left and right, so the box is not centred on pw*164/240. At
        // pw=240 the left is 164-71=93 and the right 164+69=233, giving 140 wide by pw*176/300=140
        // tall.
        reused.setBounds(
                pw * 164 / 240 - pw * 178 / 600 + dw,
                ph * 96 / 600 + dh,
                pw * 164 / 240 + pw * 174 / 600 + dw,
                ph * 96 / 600 + pw * 176 / 300 + dh);
        reused.draw(canvas);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(
                pw * 34 / 120 - pw * 11 / 100 + dw,
                ph * 132 / 300 + dh,
                pw * 34 / 120 + pw * 11 / 100 + dw,
                ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.draw(canvas);

        reused = retrieveBadge(mcontext);
        reused.setBounds(
                pw * 34 / 120 - pw * 11 / 100 + dw,
                ph * 84 / 300 + dh,
                pw * 34 / 120 + pw * 11 / 100 + dw,
                ph * 84 / 300 + pw * 11 / 50 + dh);

        reused.draw(canvas);




        paint.setTextSize(pw * 13 / 110);
        // Shrink the name until it fits the card width
        while (paint.measureText(cardName.toUpperCase()) > pw * 80 / 100) {
            paint.setTextSize(paint.getTextSize() - pw / 110);
        }
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 13 / 100 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        // The rating is centred on pw/5. The position is left-aligned from pw/3 instead.
        canvas.drawText(String.valueOf(rating), pw * 24 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 68 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(position, pw * 20 / 60 + dw, ph * 66 / 300 + dh, paint);


        if (front) {
            paint.setTextSize(pw * 11 / 110);
            // Rows here are 19/200 of the height apart, lower than in drawBigCard16.
            canvas.drawText(String.valueOf(rating1), pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 182 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 182 / 200 + dh, paint);
            paint.setAlpha(200);
            if (!position.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);
                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            }
            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(
                    pw * 13 / 48 + dw,
                    ph * 112 / 200 + dh,
                    pw * 13 / 48 + pw * 9 / 70 + dw,
                    ph * 112 / 200 + pw * 9 / 70 + dh);
            // Unlike drawBigCard16, the icon is tinted with coloursOn[0], the only colour this
            // method uses.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 17 / 40 + dw, ph * 125 / 200 + dh, paint);
        } else {
            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2 + dw, ph * 182 / 200 + dh, paint);
            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2 + dw, ph * 144 / 200 + dh, paint);
            paint.setTextSize(pw * 11 / 110);
            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 85 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2 + dw, ph * 163 / 200 + dh, paint);
        }
    }

    /**
     * Draws the whole card into the rectangle at (dw, dh) of size pw by ph. With front it shows
     * stat numbers and labels; otherwise it shows league, nation and club names.
     */
    private void drawBigCard14(Context mcontext, final Canvas canvas, boolean front) {
        Typeface myFont;
        paint.setColor(coloursOn[0]); //colour for stats

        myFont = font14_2;
        paint.setTypeface(myFont);
//DRAWING BACKGROUND CARD
        reused =  ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

//DRAWING FACE
        reused = retrieveFace(mcontext);
        // Multiplying before dividing keeps integer precision. The height uses pw, not ph, so the
        // face stays square: with pw = 600 it is 178 + 174 = 352 wide and 352 high.
        reused.setBounds(pw * 164 / 240 - pw * 178 / 600 + dw, ph * 101 / 600 + dh,
                pw * 164 / 240 + pw * 174 / 600 + dw, ph * 101 / 600 + pw * 176 / 300 + dh);
        reused.draw(canvas);

//DRAWING FLAG (NATION)
        reused = ContextCompat.getDrawable(mcontext,  resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is 22/100 of pw wide and 682/5200 of pw high. With pw = 400 that is 88 by 52.
        reused.setBounds(pw * 34 / 120 - pw * 11 / 100 + dw, ph * 132 / 300 + dh,
                pw * 34 / 120 + pw * 11 / 100 + dw, ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.draw(canvas);

//DRAWING BADGE
        reused = retrieveBadge(mcontext);
        // Width 2 * pw / 10 equals height pw * 10 / 50, so the badge is square.
        reused.setBounds(pw * 34 / 120 - pw * 10 / 100 + dw, ph * 88 / 300 + dh,
                pw * 34 / 120 + pw * 10 / 100 + dw, ph * 88 / 300 + pw * 10 / 50 + dh);
        reused.draw(canvas);

//SHADOW FOR ALL CARDS EXCEPT THE GOLD NON-RARE NIF
        if (!cardType.equals("fut14 gold non-rare nif"))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2); //offset of shadow from text
        else
            paint.setShadowLayer(0f, 0f, 0f, black); //no shadow

//DRAWING NAME
        paint.setTextSize(pw * 13 / 110); //size of text
        // Each step shrinks the size by pw / 110 in integer math, so the loop only makes progress
        // when pw is at least 110.
        for (; paint.measureText(cardName.toUpperCase()) > pw * 80 / 100; ) { //shrink text until it fits within 80% of card width
            paint.setTextSize(paint.getTextSize() - (pw / 110));
        }
        // Subtracting half the measured width centres the name on pw / 2.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 14 / 100 + dh, paint);

//DRAWING STATS, FIRST MAIN TEXT
        paint.setTextSize(pw * 9 / 55);
        // The rating is centred on x = 23/120 of pw. The position below is left-aligned instead.
        canvas.drawText(String.valueOf(rating), pw * 23 / 120 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph * 71 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(position, pw * 20 / 60 + dw, ph * 67 / 300 + dh, paint);

//STATS LOWER DOWN
        if (front) { //if it is front, write out stat numbers and labels. Otherwise, write nation, club, etc.
            paint.setTextSize(pw * 11 / 110);
            // Stat numbers are centred in two columns at 22% and 61% of pw, on rows at 143, 161
            // and 179 two-hundredths of ph.
            canvas.drawText(String.valueOf(rating1), pw * 22 / 100 - (paint.measureText(String.valueOf(rating1)) / 2) + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 22 / 100 - (paint.measureText(String.valueOf(rating2)) / 2) + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 22 / 100 - (paint.measureText(String.valueOf(rating3)) / 2) + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - (paint.measureText(String.valueOf(rating4)) / 2) + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - (paint.measureText(String.valueOf(rating5)) / 2) + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - (paint.measureText(String.valueOf(rating6)) / 2) + dw, ph * 179 / 200 + dh, paint);

//STAT LABELS
            paint.setAlpha(200);
            // The comparison is exact and case-sensitive, so only "GK" gets the goalkeeper labels.
            if (!position.equals("GK")) { //not gk so write out pac, sho, as normal
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
            } else { //gk, write out gk rated skills
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
            }
            // The paint is shared, so full opacity is restored for the text that follows.
            paint.setAlpha(255);

//BASIC CARD VISUALS
            reused = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.basic);
            reused.setBounds(pw * 14 / 48 + dw, ph * 112 / 200 + dh, pw * 14 / 48 + (pw * 9 / 70) + dw, ph * 112 / 200 + (pw * 9 / 70) + dh);
            // Multiply tints the icon with the stat colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 125 / 200 + dh, paint);

        } else { //write out LEAGUE, NATION AND CLUB
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[1]);
            // The league is drawn at the base size before the nation loop shrinks the paint.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - (paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2) + dw, ph * 179 / 200 + dh, paint);

            for (; paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 85 / 100; ) { //shrink text until it fits within 85% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - (paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2) + dw, ph * 143 / 200 + dh, paint);

            // The nation loop may have shrunk the size, so the club starts again from the base
            // size.
            paint.setTextSize(pw * 11 / 110);
            for (; paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 85 / 100; ) { //shrink text until it fits within 85% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - (paint.measureText(ListsAndArrays.clubHash.get(club)) / 2) + dw, ph * 161 / 200 + dh, paint);
        }
        // Clears the shadow so the shared paint does not carry it into later draws.
        paint.setShadowLayer(0f, 0f, 0f, black);
    }

    /**
     * Same layout idea as the other card method, but it also draws the shared formation. On the
     * front side the lower stats use the secondary colour.
     */
    private void drawBigCard13(Context mcontext, final Canvas canvas, boolean front) {
        Typeface myFont;

        myFont = font11;
        paint.setTypeface(myFont);
        paint.setColor(coloursOn[0]); //colour for stats
//DRAWING BACKGROUND CARD
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

//DRAWING FACE
        reused = retrieveFace(mcontext);

        // The height equals the width, pw * 320 / 600, so the face is square. With pw = 600 it is
        // 320 by 320.
        reused.setBounds(pw * 157 / 240 - pw * 160 / 600 + dw, ph * 215 / 600 + dh,
                pw * 157 / 240 + pw * 160 / 600 + dw, ph * 215 / 600 + pw * 160 / 300 + dh);
        reused.draw(canvas);

//DRAWING FLAG (NATION)
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // 806/5200 is 682/5200 scaled by 13/11, so the flag keeps the same aspect ratio as in the
        // other layout.
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 175 / 300 + dh,
                pw * 28 / 120 + pw * 13 / 100 + dw, ph * 175 / 300 + pw * 806 / 5200 + dh);
        reused.draw(canvas);

//DRAWING BADGE
        reused = retrieveBadge(mcontext);
        // Width and height are both 26/100 of pw, so the badge is square.
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 120 / 300 + dh,
                pw * 28 / 120 + pw * 13 / 100 + dw, ph * 120 / 300 + pw * 13 / 50 + dh);
        reused.draw(canvas);

//DRAWING NAME
        paint.setTextSize(pw * 10 / 110); //size of text
        for (; paint.measureText(cardName.toUpperCase()) > pw * 54 / 100; ) { //shrink text until it fits within 54% of card width
            paint.setTextSize(paint.getTextSize() - (pw / 110));
        }
        canvas.drawText(cardName.toUpperCase(), pw * 135 / 200 - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 79 / 300 + dh, paint);

//DRAWING FORMATION
        paint.setTextSize(pw * 9 / 110); //size of text
        // This reads the static formation index, which is the same for every player.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135 / 200 + dw - (paint.measureText(ListsAndArrays.formations_short[formation]) / 2), ph * 162 / 500 + dh, paint);

//DRAWING STATS, FIRST MAIN TEXT
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), pw * 26 / 120 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph * 90 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(position, pw * 26 / 120 - (paint.measureText(position) / 2) + dw, ph * 106 / 300 + dh, paint);

//STATS LOWER DOWN
        if (front) { //if it is front, write out stat numbers and labels. Otherwise, write nation, club, etc.

            paint.setColor(coloursOn[1]); //text colour depending on card colour
            paint.setTextSize(pw * 10 / 110);
            canvas.drawText(String.valueOf(rating1), pw * 17 / 100 - (paint.measureText(String.valueOf(rating1)) / 2) + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 17 / 100 - (paint.measureText(String.valueOf(rating2)) / 2) + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 17 / 100 - (paint.measureText(String.valueOf(rating3)) / 2) + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - (paint.measureText(String.valueOf(rating4)) / 2) + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - (paint.measureText(String.valueOf(rating5)) / 2) + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - (paint.measureText(String.valueOf(rating6)) / 2) + dw, ph * 189 / 200 + dh, paint);

//STAT LABELS

            if (!position.equals("GK")) { //not gk so write out pac, sho, as normal
                canvas.drawText("PAC", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
            } else { //gk, write out gk rated skills
                canvas.drawText("DIV", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
            }
        } else { //write out LEAGUE, NATION AND CLUB
            paint.setTextSize(pw * 10 / 110);
            paint.setColor(coloursOn[1]);

            // The league is drawn at the base size, before the nation loop shrinks it.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], pw / 2 - (paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2) + dw, ph * 189 / 200 + dh, paint);

            for (; paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 80 / 100; ) { //shrink text until it fits within 80% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }

            canvas.drawText(ListsAndArrays.nationHash.get(nation), pw / 2 - (paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2) + dw, ph * 157 / 200 + dh, paint);

            // The club restarts from its own size instead of the nation's shrunken one.
            paint.setTextSize(pw * 11 / 110);
            for (; paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 80 / 100; ) { //shrink text until it fits within 80% of card width
                paint.setTextSize(paint.getTextSize() - (pw / 110));
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), pw / 2 - (paint.measureText(ListsAndArrays.clubHash.get(club)) / 2) + dw, ph * 173 / 200 + dh, paint);
        }
    }


    /**
     * Draws a big card at (dw, dh), pw by ph. With lineup true the six stats are drawn; otherwise
     * league, nation and club.
     */
    private void drawBigCard12(Context mcontext, Canvas canvas, boolean lineup) {
        paint.setTypeface(font11);

        // Flag resources are named flag_ plus the nation id; getIdentifier returns 0 when none
        // exists and getDrawable then throws.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        //Nation
        reused.setBounds(pw * 37 / 600 + dw, ph * 108 / 300 + dh, pw * 37 / 600 + pw * 30 / 80 + dw, ph * 108 / 300 + pw * 1860 / 8320 + dh);
        reused.draw(canvas);

        //Card Type
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        //face
        reused = retrieveFace(mcontext);
        // Square face of side pw*155/300, centred at pw*157/240. With pw 480 the centre is 314 and
        // the side 248.
        reused.setBounds(pw * 157 / 240 - pw * 155 / 600 + dw, ph * 215 / 600 + dh, pw * 157 / 240 + pw * 155 / 600 + dw, ph * 215 / 600 + pw * 155 / 300 + dh);
        reused.draw(canvas);
        //badge

        reused = retrieveBadge(mcontext);
        // Square badge 0.3 pw wide, centred at a quarter of the width.
        reused.setBounds(pw * 30 / 120 - pw * 15 / 100 + dw, ph * 146 / 300 + dh, pw * 30 / 120 + pw * 15 / 100 + dw, ph * 146 / 300 + pw * 15 / 50 + dh);
        reused.draw(canvas);

        //Formation abbreviation
        paint.setColor(coloursOn[0]);

        paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        paint.setTextSize(pw * 9 / 110);
        // Right-aligned so its right edge sits at 87% of the width; formation must be a valid
        // index.
        canvas.drawText(ListsAndArrays.formations_short[formation],
                dw + pw * 87 / 100 - paint.measureText(ListsAndArrays.formations_short[formation]), dh + ph * 16 / 50, paint);

        //Card name, shrunk until it fits
        while (paint.measureText(cardName.toUpperCase()) > pw * 54 / 100) {
            // Integer division: with pw under 110 the step pw / 110 is zero and the text size
            // never drops. The loop starts from the size left by the formation text.
            paint.setTextSize(paint.getTextSize() - pw / 110);
        }
        // Centred by subtracting half the measured width.
        canvas.drawText(cardName.toUpperCase(), dw + pw * 128 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 68 / 300, paint);

        //Rating
        paint.setTextSize(pw * 11 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 29 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 82 / 300, paint);

        //position
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(position, dw + pw * 29 / 120 - paint.measureText(position) / 2, dh + ph * 100 / 300, paint);

        // Clears the shadow so the lower text and the next card drawn with the shared paint come
        // out without it.
        paint.setShadowLayer(0f, 0f, 0f, black);

        if (!lineup) {
            //club, nation, league
            paint.setColor(coloursOn[1]);


            paint.setTextSize(pw * 11 / 110);

            // League text is drawn at full size without shrinking.
            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2, dh + ph * 185 / 200, paint);

            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2, dh + ph * 155 / 200, paint);

            // Resets the size because the nation loop may have shrunk it; the club name starts
            // again from the full size.
            paint.setTextSize(pw * 11 / 110);

            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2, dh + ph * 169 / 200, paint);

        } else { //stats
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);

            //Ratings

            canvas.drawText(String.valueOf(rating1), dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 153 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 169 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 185 / 200, paint);

            canvas.drawText(String.valueOf(rating4), dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 153 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 169 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 185 / 200, paint);

            //Names


            if (!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("SHO", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("PAS", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);
                canvas.drawText("DRI", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("DEF", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("HEA", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("HAN", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("KIC", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);
                canvas.drawText("REF", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                canvas.drawText("SPE", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                canvas.drawText("POS", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);
            }
        }
    }


    //Big Card
    private void drawBigCard11(Context mcontext, Canvas canvas, boolean back) {
        paint.setTypeface(font11);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        //Nation
        reused.setBounds(pw * 37 / 600 + dw, ph * 108 / 300 + dh, pw * 37 / 600 + pw * 30 / 80 + dw, ph * 108 / 300 + pw * 1860 / 8320 + dh);
        reused.draw(canvas);

        //Card Type
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        //face
        reused = retrieveFace(mcontext);
        reused.setBounds(pw * 156 / 240 - pw * 170 / 600 + dw, ph * 202 / 600 + dh, pw * 156 / 240 + pw * 170 / 600 + dw, ph * 202 / 600 + pw * 170 / 300 + dh);

        reused.draw(canvas);
        //badge

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 30 / 120 - pw * 15 / 100 + dw, ph * 146 / 300 + dh, pw * 30 / 120 + pw * 15 / 100 + dw, ph * 146 / 300 + pw * 15 / 50 + dh);
        reused.draw(canvas);


        paint.setColor(coloursOn[0]);


        //Card name, shrunk until it fits
        paint.setTextSize(pw * 11 / 110);
        while (paint.measureText(cardName.toUpperCase()) > pw * 60 / 100) {
            paint.setTextSize(paint.getTextSize() - pw / 110);

        }
        canvas.drawText(cardName.toUpperCase(), dw + pw * 132 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 64 / 300, paint);

        //Rating
        paint.setTextSize(pw * 13 / 55);
        // Rating and position are left-aligned here, not centred.
        canvas.drawText(String.valueOf(rating), dw + pw * 12 / 120, dh + ph * 82 / 300, paint);

        //position
        paint.setTextSize(pw * 12 / 100);
        canvas.drawText(position, dw + pw * 13 / 120, dh + ph * 103 / 300, paint);

        if (back) { //Stats
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11 / 110);

            //Ratings

            canvas.drawText(String.valueOf(rating1), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);

            canvas.drawText(String.valueOf(rating4), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);

            //Names

            if (!position.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SHO", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("PAS", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);
                canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("HEA", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("HAN", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("KIC", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);
                canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);
            }

        } else {
            //club, nation, league
            paint.setTextSize(pw * 11 / 110);

            paint.setColor(coloursOn[1]);

            canvas.drawText(ListsAndArrays.leagueHash.get(league)[1], dw + pw / 2 - paint.measureText(ListsAndArrays.leagueHash.get(league)[1]) / 2, dh + ph * 189 / 200, paint);


            while (paint.measureText(ListsAndArrays.nationHash.get(nation)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.nationHash.get(nation), dw + pw / 2 - paint.measureText(ListsAndArrays.nationHash.get(nation)) / 2, dh + ph * 155 / 200, paint);

            paint.setTextSize(pw * 11 / 110);

            while (paint.measureText(ListsAndArrays.clubHash.get(club)) > pw * 80 / 100) {
                paint.setTextSize(paint.getTextSize() - pw / 110);
            }
            canvas.drawText(ListsAndArrays.clubHash.get(club), dw + pw / 2 - paint.measureText(ListsAndArrays.clubHash.get(club)) / 2, dh + ph * 172 / 200, paint);
        }

    }

    /**
     * Draws the small unowned card scaled into the container, offset by xSpacer and ySpacer.
     */
    public void drawSmallUnownedCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int xSpacer, int ySpacer, boolean inSplitActivity) {
        int imageHeight;
        int imageWidth;
        int finalLeft;
        int finalHeight;
        int finalTop;
        int finalWidth;

        // fit the card into the container, keeping its aspect ratio
        if (dimensionsSmall[0][1] * containerWidth >= containerHeight * dimensionsSmall[0][0]) {
            finalHeight = containerHeight;
            imageHeight = containerHeight;
            imageWidth = dimensionsSmall[0][0] * imageHeight / dimensionsSmall[0][1];
            finalWidth = imageWidth;

        } else {
            imageWidth = containerWidth;
            finalWidth = imageWidth;
            imageHeight = dimensionsSmall[0][1] * imageWidth / dimensionsSmall[0][0];
            finalHeight = imageHeight;

        }

        // In the split view the card is centred vertically; otherwise it sits on the container's
        // bottom edge.
        if (inSplitActivity) {
            finalTop = (containerHeight - finalHeight) / 2 + ySpacer;
        } else {
            finalTop = containerHeight - finalHeight + ySpacer;
        }
        finalLeft = (containerWidth - finalWidth) / 2 + xSpacer;

        Drawable dr;
        //Card
        dr = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.unowned_small);
        dr.setBounds(finalLeft, finalTop, finalLeft + finalWidth, finalTop + finalHeight);
        dr.draw(canvas);

        //Face
        reused = this.retrieveFace(mcontext);
        // Square faces get a square box 280/471 of the card width wide. Other faces get a wider
        // 320/471 box whose height is a fixed fraction of the card width.
        if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(finalWidth * 130 / 471 + finalLeft, finalHeight * 100 / 471 + finalTop, finalWidth * 410 / 471 + finalLeft, finalHeight * 100 / 471 + finalWidth * 280 / 471 + finalTop);
        } else {
            reused.setBounds(finalWidth * 70 / 471 + finalLeft, finalHeight * 100 / 471 + finalTop, finalWidth * 390 / 471 + finalLeft, finalHeight * 100 / 471 + finalWidth * 20480 / 25905 + finalTop);
        }

        // Tints the face with black by MULTIPLY, for this draw only: the silhouette's state is
        // shared with every other card drawn with it.
        reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);

        reused.draw(canvas);
        reused.clearColorFilter();

        //Rating
        paint.setColor(silverInform11);

        paint.setTypeface(font19);

        paint.setTextSize(finalWidth * 11 / 55);
        canvas.drawText(String.valueOf(rating), finalLeft + finalWidth * 47 / 200 - paint.measureText(String.valueOf(rating)) / 2, finalTop + finalHeight * 170 / 471, paint);

        paint.setTextSize(finalWidth * 12 / 100);
        canvas.drawText(position, finalLeft + finalWidth * 47 / 200 - paint.measureText(position) / 2, finalTop + finalHeight * 213 / 471, paint);

    }

    public void drawBigUnownedCard(Context mcontext, Canvas canvas, int width, int height, int dx, int dy)
    {
        int finalWidth, finalHeight, finalX, finalY;
        finalHeight = dimensionsBig[0][1];
        finalWidth = dimensionsBig[0][0];
        // fit the card into the given box, keeping its aspect ratio
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        dy += (height-finalY)/2;
        dx += (width-finalX)/2;

        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.unowned_big);
        drawable.setBounds(dx, dy, dx+finalX, dy+finalY);
        drawable.draw(canvas);

        reused=retrieveFace(mcontext);
        // A square face image gets a square box. Any other shape gets a taller box: at finalX =
        // 644 it is 400 wide and 25600*644/35420 = 465 tall.
        if (reused.getIntrinsicWidth()==reused.getIntrinsicHeight())
        {
            // The face height comes from finalX, not finalY, so its proportions do not follow
            // rounding in the card height. At finalX = 644 the box is 330x330.
            reused.setBounds(dx+finalX*226/644, dy+finalY*142/900, dx+finalX*556/644, dy+finalY*142/900+finalX*330/644);
        } else {
            reused.setBounds(dx+finalX*140/644, dy+finalY*142/900, dx+finalX*540/644, dy+finalY*142/900+finalX*25600/35420);
        }
        reused.draw(canvas);


        paint.setTypeface(font19);
        paint.setColor(silverInform11);
        // Text sizes scale with the card width in integer arithmetic. At finalX = 644 this is
        // 10*644/55 = 117.
        paint.setTextSize(10*finalX/55);
        // rating is an Integer, so String.valueOf prints "null" when it is unset. The text is
        // centred on x = 181/644 of the card by subtracting half its measured width.
        canvas.drawText(String.valueOf(rating),
                dx+finalX*181/644-paint.measureText(String.valueOf(rating))/2, dy+finalY*220/900,
                paint);
        paint.setTextSize(9*finalX/100);
        canvas.drawText(position,
                dx+finalX*181/644-paint.measureText(position)/2, dy+finalY*272/900,
                paint);
        paint.setTextSize(10*finalX/100);
        // Throws NullPointerException if cardName is null. The upper-cased text is what gets
        // measured, so the centring matches what is drawn.
        canvas.drawText(cardName.toUpperCase(),
                dx+(finalX)/2-paint.measureText(cardName.toUpperCase())/2, dy+finalY*535/900,
                paint);

    }
    static void drawSmallEmptyCard(Context mcontext, Canvas canvas, int fifa, int width, int height, int dx, int dy, boolean center)
    {

        int finalHeight, finalWidth, finalX, finalY;
        // fifa must be 11 to 21 because the row is 21-fifa and the table has 11 rows; 21 gives row
        // 0 and 11 gives row 10, and anything else throws ArrayIndexOutOfBoundsException.
        finalHeight = dimensionsSmall[21-fifa][1];
        finalWidth = dimensionsSmall[21-fifa][0];
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        // aligned to the bottom unless centered
        if (!center) {
            dy += (height-finalY);
        } else {dy += (height-finalY)/2;}
        dx += (width-finalX)/2;


        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 21)  drawable = ContextCompat.getDrawable(mcontext,R.drawable.empty20);
        if (fifa == 20) drawable =ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 19) drawable = ContextCompat.getDrawable(mcontext,R.drawable.empty20);
        if (fifa == 18) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 17) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 16) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 15) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 14) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 13) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 12) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);
        if (fifa == 11) drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty20);

        drawable.setBounds(dx,dy, dx+finalX, dy+finalY);
        drawable.draw(canvas);
    }
    static void drawSmallEmptyDraftCard(Context mcontext, Canvas canvas, int width, int height, int dx, int dy, boolean center) {

        int finalHeight, finalWidth, finalX, finalY;
        finalHeight = dimensionsSmall[0][1];
        finalWidth = dimensionsSmall[0][0];
        if (finalHeight * width >= height * finalWidth) {
            finalY = height;
            finalX = height * finalWidth / finalHeight;
        } else {
            finalX = width;
            finalY = width * finalHeight / finalWidth;
        }
        if (!center) {
            dy += (height - finalY);
        } else {
            dy += (height - finalY) / 2;
        }
        dx += (width - finalX) / 2;

        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty_draft);

        drawable.setBounds(dx, dy, dx + finalX, dy + finalY);
        drawable.draw(canvas);
    }
    static void drawSmallEmptySBCCard(Context mcontext, Canvas canvas, int width, int height, int dx, int dy, boolean center)
    {

        int finalHeight, finalWidth, finalX, finalY;
        finalHeight = dimensionsSmall[0][1];
        finalWidth = dimensionsSmall[0][0];
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        if (!center) {
            dy += (height-finalY);
        } else {dy += (height-finalY)/2;}
        dx += (width-finalX)/2;

        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.empty_sbc);

        drawable.setBounds(dx, dy, dx+finalX, dy+finalY);
        drawable.draw(canvas);
    }

    static void drawBigEmptyCard(Context mcontext, Canvas canvas, int width, int height, int dx, int dy) {
        int finalHeight, finalWidth, finalX, finalY;
        finalHeight = dimensionsBig[0][1];
        finalWidth = dimensionsBig[0][0];
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        dy += (height-finalY)/2;
        dx += (width-finalX)/2;
        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.big_empty20);
        drawable.setBounds(dx,dy,dx+finalX,dy+finalY);
        drawable.draw(canvas);
    }

    static void drawBigSelector(Canvas canvas, int width, int height, int dx, int dy)
    {
        int finalHeight, finalWidth, finalX, finalY;
        finalHeight = dimensionsBig[0][1];
        finalWidth = dimensionsBig[0][0];
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        dy += (height-finalY)/2;
        dx += (width-finalX)/2;
        paint.setColor(lightBlue19);
        // one corner bracket per corner of the card
        Path path = new Path();
        // Draws the top-left bracket as a closed outline. The other three corners mirror it as x
        // -> 644-x and y -> 900-y, for example 28 -> 616 and 38 -> 862.
        path.moveTo(dx+finalX*28/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*158/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*128/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*136/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*166/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*38/900);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx+finalX*28/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*158/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*128/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*764/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*734/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*862/900);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx+finalX*616/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*486/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*516/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*764/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*734/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*862/900);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx+finalX*616/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*486/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*516/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*136/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*166/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*38/900);
        canvas.drawPath(path, paint);
    }
    static void drawSmallSelector(Canvas canvas, int width, int height, int dx, int dy)
    {
        int  finalHeight, finalWidth, finalX, finalY;
        finalHeight = dimensionsSmall[0][1];
        finalWidth = dimensionsSmall[0][0];
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        dy += (height-finalY)/2;
        dx += (width-finalX)/2;
        paint.setColor(lightBlue19);
        Path path = new Path();
        // The offsets are fractions of the card's own size, so the 644/900 bracket layout also
        // fits the 400x471 small card.
        path.moveTo(dx+finalX*28/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*158/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*128/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*136/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*166/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*38/900);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx+finalX*28/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*158/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*128/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*62/644, dy+finalY*764/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*734/900);
        path.lineTo(dx+finalX*28/644, dy+finalY*862/900);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx+finalX*616/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*486/644, dy+finalY*862/900);
        path.lineTo(dx+finalX*516/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*829/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*764/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*734/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*862/900);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx+finalX*616/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*486/644, dy+finalY*38/900);
        path.lineTo(dx+finalX*516/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*71/900);
        path.lineTo(dx+finalX*582/644, dy+finalY*136/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*166/900);
        path.lineTo(dx+finalX*616/644, dy+finalY*38/900);
        canvas.drawPath(path, paint);
    }


    public static void drawPositionChange(Context mcontext, Canvas canvas, int width, int height, int dx , int dy, int id, int count)
    {
        int finalHeight, finalWidth, finalX, finalY;
        finalHeight = dimensionsBig[0][1];
        finalWidth = dimensionsBig[0][0];
        if (finalHeight*width>=height*finalWidth)
        {
            finalY=height;
            finalX=height*finalWidth/finalHeight;
        } else {
            finalX=width;
            finalY=width*finalHeight/finalWidth;
        }
        dy += (height-finalY)/2;
        dx += (width-finalX)/2;
        Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.fut21_gold_non_rare_nif);

        drawable.setBounds(dx, dy, dx+finalX, dy+finalY);
        drawable.draw(canvas);
        Drawable positionDrawable = ContextCompat.getDrawable(mcontext, R.drawable.position_change_img);

        // The image is 14/20 of the card width wide. Its height of 1358/3000 of the width keeps
        // its own aspect ratio whatever the card height is.
        positionDrawable.setBounds(dx+finalX*3/20,dy+finalY*9/50,dx+finalX*17/20,dy+finalY*9/50+finalX*1358/3000);
        positionDrawable.draw(canvas);
        paint.setColor(black);
        paint.setTextSize(finalX/9);
        paint.setTypeface(font19);
        canvas.drawText("POSITION", dx+finalX/2-paint.measureText("POSITION")/2, dy+finalY*12/20, paint);
        canvas.drawText("CHANGE", dx+finalX/2-paint.measureText("CHANGE")/2, dy+finalY*14/20, paint);
        paint.setTextSize(finalX/11);
        // id must be a valid row of ListsAndArrays.positionChanges, and that row needs at least
        // two entries, shown as "from >> to".
        canvas.drawText(ListsAndArrays.positionChanges[id][0]+ " >> " + ListsAndArrays.positionChanges[id][1], dx+finalX/2-paint.measureText(ListsAndArrays.positionChanges[id][0]+ " >> " + ListsAndArrays.positionChanges[id][1])/2, dy+finalY*16/20, paint);
        // A count of 0 hides the badge. Otherwise a white box spanning x = 500..580 of 644 is
        // drawn, with the count centred on x = 540.
        if (count!=0) {
            paint.setTextSize(finalX / 9);
            paint.setColor(white);
            canvas.drawRect(dx + finalX * 500 / 644, dy + finalY * 18 / 100, dx + finalX * 580 / 644, dy + finalY * 28 / 100, paint);
            // The colour goes back to black after the white box so that the count text stays
            // readable on top of it.
            paint.setColor(black);
            canvas.drawText(String.valueOf(count), dx + finalX * 540 / 644 - paint.measureText(String.valueOf(count))/2, dy + finalY * 26 / 100, paint);
        }
    }

    /**
     * Loads every font and resolves every colour resource for the given Context, then rebuilds
     * both tables. It must run before any table lookup or static colour read. Fonts are loaded
     * first, so a missing font asset throws from createFromAsset before colours is replaced, and
     * the previous table stays in place.
     */
    static void setColours(Context mcontext) {
        eurofont = Typeface.createFromAsset(mcontext.getAssets(), "fonts/eurofont.otf");
        font19 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf");
        font18 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font18.otf");
        font17_1 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font17_1.otf");
        font17_2 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font17_2.otf");
        font17_3 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font17_3.otf");
        font16 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font16.otf");
        // The field font14_1 reads the asset font14.otf, not font14_1.otf. Keep the two names
        // apart when renaming assets.
        font14_1 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font14.otf");
        font14_2 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font14_2.otf");
        font11 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font11.otf");


        // These go into the statics so other classes can read them. Each is a packed ARGB int
        // resolved through ContextCompat for this Context.
        goldPG18_2 = ContextCompat.getColor(mcontext, R.color.goldPG18_2);
        lightBlue19 = ContextCompat.getColor(mcontext, R.color.lightBlue19);
        silverInform11 = ContextCompat.getColor(mcontext, R.color.silverInform11);
        black = ContextCompat.getColor(mcontext, R.color.black);
        goldIconSmall18 = ContextCompat.getColor(mcontext, R.color.goldIconSmall18);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray2);
        white = ContextCompat.getColor(mcontext, R.color.white);
        int transparent = ContextCompat.getColor(mcontext, R.color.transparent);

        int[] twoColorGradient = new int[2];
        int[] twoColorNif = new int[2];
        int[] twoColorIf = new int[2];
        int[] threeColorGradient = new int[3];

        int ntpink = ContextCompat.getColor(mcontext, R.color.ntpink);
        int silverRare11 = ContextCompat.getColor(mcontext, R.color.silverRare11);

        int[] threeColorNif = new int[3];

        // This local shadows the static silverInform11 set above. Both read
        // R.color.silverInform11, so they hold the same value. Every later silverInform11 in this
        // method, such as the one in "fut19 gold motm", is the local.
        int silverInform11 = ContextCompat.getColor(mcontext, R.color.silverInform11);
        int bronzeRare11 = ContextCompat.getColor(mcontext, R.color.bronzeRare11);
        int bronzeInform11 = ContextCompat.getColor(mcontext, R.color.bronzeInform11);
        int[] fut11GoldNif = new int[2];
        // The chained assignment puts goldRare11 in both slots, so this two-colour entry is one
        // flat colour.
        fut11GoldNif[1] = fut11GoldNif[0] = ContextCompat.getColor(mcontext, R.color.goldRare11);
        int goldInform11 = ContextCompat.getColor(mcontext, R.color.goldInform11);

        int silverInform12 = ContextCompat.getColor(mcontext, R.color.silverInform12);
        int bronzeInform12 = ContextCompat.getColor(mcontext, R.color.bronzeInform12);
        int goldInform12 = ContextCompat.getColor(mcontext, R.color.goldInform12);
        int silverNonrare12 = ContextCompat.getColor(mcontext, R.color.silverNonrare12);
        int bronzeNonrare12 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare12);
        int goldNonrare12 = ContextCompat.getColor(mcontext, R.color.goldNonrare12);

        int silverInform13 = ContextCompat.getColor(mcontext, R.color.silverInform13);
        int bronzeInform13 = ContextCompat.getColor(mcontext, R.color.bronzeInform13);
        int goldInform13 = ContextCompat.getColor(mcontext, R.color.goldInform13);
        int goldNonrare13 = ContextCompat.getColor(mcontext, R.color.goldNonrare13);
        int silverNonrare13 = ContextCompat.getColor(mcontext, R.color.silverNonrare13);
        int bronzeNonrare13 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare13);

        int silverInform14 = ContextCompat.getColor(mcontext, R.color.silverInform14);
        int bronzeInform14 = ContextCompat.getColor(mcontext, R.color.bronzeInform14);
        int goldInform14 = ContextCompat.getColor(mcontext, R.color.goldInform14);
        int goldNonrare14 = ContextCompat.getColor(mcontext, R.color.goldNonrare14);
        int silverNonrare14 = ContextCompat.getColor(mcontext, R.color.silverNonrare14);
        int bronzeNonrare14 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare14);

        int silverInform15 = ContextCompat.getColor(mcontext, R.color.silverInform15);
        int bronzeInform15 = ContextCompat.getColor(mcontext, R.color.bronzeInform15);
        int goldInform15 = ContextCompat.getColor(mcontext, R.color.goldInform15);
        int silverInform16 = ContextCompat.getColor(mcontext, R.color.silverInform16);
        int bronzeInform16 = ContextCompat.getColor(mcontext, R.color.bronzeInform16);
        int goldInform16 = ContextCompat.getColor(mcontext, R.color.goldInform16);
        int silverTots16 = ContextCompat.getColor(mcontext, R.color.silverTots16);
        int bronzeTots16 = ContextCompat.getColor(mcontext, R.color.bronzeTots16);
        int goldTots16 = ContextCompat.getColor(mcontext, R.color.goldTots16);
        int goldToty16 = ContextCompat.getColor(mcontext, R.color.goldToty16);
        int goldLg16 = ContextCompat.getColor(mcontext, R.color.goldLg16);

        int bronzeInform17_1 = ContextCompat.getColor(mcontext, R.color.bronzeInform17_1);
        int bronzeInform17_2 = ContextCompat.getColor(mcontext, R.color.bronzeInform17_2);
        int goldInform17_1 = ContextCompat.getColor(mcontext, R.color.goldInform17_1);
        int goldInform17_2 = ContextCompat.getColor(mcontext, R.color.goldInform17_2);
        int silverInform17_2 = ContextCompat.getColor(mcontext, R.color.silverInform17_2);
        int goldLg17 = ContextCompat.getColor(mcontext, R.color.goldLg17);
        int goldRare17 = ContextCompat.getColor(mcontext, R.color.goldRare17);
        int goldRare17_2 = ContextCompat.getColor(mcontext, R.color.goldRare17_2);
        int silverRare17 = ContextCompat.getColor(mcontext, R.color.silverRare17);
        int bronzeRare17 = ContextCompat.getColor(mcontext, R.color.bronzeRare17);
        int goldOtw17 = ContextCompat.getColor(mcontext, R.color.goldOtw17);
        int goldMe17 = ContextCompat.getColor(mcontext, R.color.goldMe17);
        int goldTots17 = ContextCompat.getColor(mcontext, R.color.goldTots17);
        int silverTots17 = ContextCompat.getColor(mcontext, R.color.silverTots17);
        int bronzeTots17 = ContextCompat.getColor(mcontext, R.color.bronzeTots17);
        int goldPotm17 = ContextCompat.getColor(mcontext, R.color.goldPotm17);
        int goldFc17 = ContextCompat.getColor(mcontext, R.color.goldFc17);
        int silverFc17 = ContextCompat.getColor(mcontext, R.color.silverFc17);
        int bronzeFc17 = ContextCompat.getColor(mcontext, R.color.bronzeFc17);
        int goldMo17 = ContextCompat.getColor(mcontext, R.color.goldMo17);
        int goldFj17 = ContextCompat.getColor(mcontext, R.color.goldFj17);
        int goldHe17_1 = ContextCompat.getColor(mcontext, R.color.goldHe17_1);
        int goldHe17_2 = ContextCompat.getColor(mcontext, R.color.goldHe17_2);
        int goldToty17 = ContextCompat.getColor(mcontext, R.color.goldToty17);
        int goldGr17_1 = ContextCompat.getColor(mcontext, R.color.goldGr17_1);
        int goldGr17_2 = ContextCompat.getColor(mcontext, R.color.goldGr17_2);
        int goldFu17 = ContextCompat.getColor(mcontext, R.color.goldFu17);
        int goldMv17_1 = ContextCompat.getColor(mcontext, R.color.goldMv17_1);
        int goldMv17_2 = ContextCompat.getColor(mcontext, R.color.goldMv17_2);
        int goldTt17 = ContextCompat.getColor(mcontext, R.color.goldTt17);
        int goldUs17 = ContextCompat.getColor(mcontext, R.color.goldUs17);

        int goldRare18 = ContextCompat.getColor(mcontext, R.color.goldRare18);
        int silverRare18 = ContextCompat.getColor(mcontext, R.color.silverRare18);
        int bronzeRare18 = ContextCompat.getColor(mcontext, R.color.bronzeRare18);

        int goldInform18_1 = ContextCompat.getColor(mcontext, R.color.goldInform18_1);
        int goldInform18_2 = ContextCompat.getColor(mcontext, R.color.goldInform18_2);
        int silverInform18_1 = ContextCompat.getColor(mcontext, R.color.silverInform18_1);
        int silverInform18_2 = ContextCompat.getColor(mcontext, R.color.silverInform18_2);
        int bronzeInform18_1 = ContextCompat.getColor(mcontext, R.color.bronzeInform18_1);
        int bronzeInform18_2 = ContextCompat.getColor(mcontext, R.color.bronzeInform18_2);

        int goldOtw18 = ContextCompat.getColor(mcontext, R.color.goldOtw18);
        int goldIcon18 = ContextCompat.getColor(mcontext, R.color.goldIcon18);

        int goldPM18_1 = ContextCompat.getColor(mcontext, R.color.goldPM18_1);
        int goldPM18_2 = ContextCompat.getColor(mcontext, R.color.goldPM18_2);

        int goldIM18_1 = ContextCompat.getColor(mcontext, R.color.goldIM18_1);
        int goldIM18_2 = ContextCompat.getColor(mcontext, R.color.goldIM18_2);

        int goldUS18_1 = ContextCompat.getColor(mcontext, R.color.goldUS18_1);
        int goldUS18_2 = ContextCompat.getColor(mcontext, R.color.goldUS18_2);

        int goldFC18_1 = ContextCompat.getColor(mcontext, R.color.goldFC18_1);
        int goldFC18_2 = ContextCompat.getColor(mcontext, R.color.goldFC18_2);
        int silverFC18_1 = ContextCompat.getColor(mcontext, R.color.silverFC18_1);

        int goldPG18_1 = ContextCompat.getColor(mcontext, R.color.goldPG18_1);

        int goldTg18 = ContextCompat.getColor(mcontext, R.color.goldTg18);
        int goldTY18 = ContextCompat.getColor(mcontext, R.color.goldTY18);

        int newGreen = ContextCompat.getColor(mcontext, R.color.newGreen);
        int newBlue2 = ContextCompat.getColor(mcontext, R.color.newBlue2);

        int goldMO18_1 = ContextCompat.getColor(mcontext, R.color.goldMO18_1);
        int goldMO18_2 = ContextCompat.getColor(mcontext, R.color.goldMO18_2);

        int wc18_1 = ContextCompat.getColor(mcontext, R.color.wc18_1);
        int wc18_2 = ContextCompat.getColor(mcontext, R.color.wc18_2);

        int wi18_1 = ContextCompat.getColor(mcontext, R.color.wi18_1);
        int wi18_2 = ContextCompat.getColor(mcontext, R.color.wi18_2);

        int gold19 = ContextCompat.getColor(mcontext, R.color.gold19);
        int gold19_gradient = ContextCompat.getColor(mcontext, R.color.gold19_2);
        int silver19 = ContextCompat.getColor(mcontext, R.color.silver19);
        int bronze19 = ContextCompat.getColor(mcontext, R.color.bronze19);

        int goldNonrare19 = ContextCompat.getColor(mcontext, R.color.goldNonrare19);
        int silverNonrare19 = ContextCompat.getColor(mcontext, R.color.silverNonrare19);
        int bronzeNonrare19 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare19);

        int goldInform19 = ContextCompat.getColor(mcontext, R.color.goldInform19);
        int silverInform19 = ContextCompat.getColor(mcontext, R.color.silverInform19);
        int bronzeInform19 = ContextCompat.getColor(mcontext, R.color.bronzeInform19);

        int goldOTW19 = ContextCompat.getColor(mcontext, R.color.goldOTW19);
        int icon19 = ContextCompat.getColor(mcontext, R.color.icon19);

        int goldEUL19 = ContextCompat.getColor(mcontext, R.color.goldEUL19);
        int flashback19 = ContextCompat.getColor(mcontext, R.color.flashback19);
        int futbday19 = ContextCompat.getColor(mcontext, R.color.futbday19);
        int futtieswinner19 = ContextCompat.getColor(mcontext, R.color.futtieswinner19);
        int potmepl19 = ContextCompat.getColor(mcontext, R.color.potmepl19);
        int sbcprem19 = ContextCompat.getColor(mcontext, R.color.sbcprem19);
        int sbc19 = ContextCompat.getColor(mcontext, R.color.sbc19);
        int goldUS19 = ContextCompat.getColor(mcontext, R.color.goldUS19);
        int goldtots19 = ContextCompat.getColor(mcontext, R.color.goldtots19);
        int carniball = ContextCompat.getColor(mcontext, R.color.carniball);
        int redpotm = ContextCompat.getColor(mcontext, R.color.redpotm);
        int futties19 = ContextCompat.getColor(mcontext, R.color.futties19);

        int goldnonrare20 = ContextCompat.getColor(mcontext, R.color.goldnonrare20);
        int goldrare20 = ContextCompat.getColor(mcontext, R.color.goldrare20);
        int goldif20 = ContextCompat.getColor(mcontext, R.color.goldif20);
        int goldicon20 = ContextCompat.getColor(mcontext, R.color.goldicon20);

        int goldOTW20 = ContextCompat.getColor(mcontext, R.color.goldOTW20);
        int goldOTW20_2 = ContextCompat.getColor(mcontext, R.color.goldOTW20_2);
        int goldPOTMPL = ContextCompat.getColor(mcontext, R.color.goldPOTMPL);
        int goldPOTMPL_2 = ContextCompat.getColor(mcontext, R.color.goldPOTMPL_2);

        int flashback20 = ContextCompat.getColor(mcontext, R.color.flashback20);
        int flashback20_2 = ContextCompat.getColor(mcontext, R.color.flashback20);


        int scream20 = ContextCompat.getColor(mcontext, R.color.scream20);
        int scream20_2 = ContextCompat.getColor(mcontext, R.color.scream20_2);

        int pro1 = ContextCompat.getColor(mcontext, R.color.pro1);

        int sbc20 = ContextCompat.getColor(mcontext, R.color.sbc20);
        int winter20 = ContextCompat.getColor(mcontext, R.color.winter20);
        int tots20 = ContextCompat.getColor(mcontext, R.color.tots20);
        int tots20_2 = ContextCompat.getColor(mcontext, R.color.tots20_2);
        int totsmoments20 = ContextCompat.getColor(mcontext, R.color.totsmoments20);

        int goldOtw21 = ContextCompat.getColor(mcontext, R.color.goldOtw21);
        int goldif21 = ContextCompat.getColor(mcontext, R.color.goldif21);
        int blue8 = ContextCompat.getColor(mcontext, R.color.blue8);
        int toty21 = ContextCompat.getColor(mcontext, R.color.toty21);


        // The colour table is rebuilt from scratch on every call
        colours = new HashMap<>();
        Set<String> versionsSet = colours.keySet();
        String[] versions = versionsSet.toArray(new String[0]);

////////////////////////////////FUT11//////////////////////////////////////////////
        colours.put("fut11 gold non-rare nif", new int[] {black, white});
        // The map holds the array itself. fut11GoldNif is a local that nothing else in this method
        // writes after this point, so the entry stays as built. fut11 through fut15 entries all
        // hold two colours.
        colours.put("fut11 gold nif", fut11GoldNif);
        colours.put("fut11 gold if", new int[] {goldInform11, goldInform11});

////////////////////////////////FUT12//////////////////////////////////////////////
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        // The first fut12 entry uses the array allocated at the top of the method. Every later
        // entry in this method gets its own new array.
        colours.put("fut12 gold nif", twoColorGradient);
        // Non-rare entries for fut12 and fut13 pair the edition's non-rare colour with white.
        // fut14 uses goldNonrare14 in both slots, and fut15 uses black in both.
        colours.put("fut12 gold non-rare nif", new int[] {goldNonrare12, white});
        colours.put("fut12 gold if", new int[] {goldInform12, goldInform12});
        // A new array is needed before each refill of twoColorGradient. The map keeps a reference
        // to the array just put, so writing into it again would silently change "fut12 gold nif"
        // as well. The same holds for every "= new int[...]" that follows, including the three-
        // and four-colour ones.
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut12 gold motm", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut12 gold rb", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut12 gold tots", twoColorGradient);
        colours.put("fut12 gold toty", new int[] {goldInform12, goldInform12});
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut12 gold imotm", twoColorGradient);

////////////////////////////////FUT13//////////////////////////////////////////////
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut13 gold nif", twoColorGradient);
        colours.put("fut13 gold non-rare nif", new int[] {goldNonrare13, white});
        colours.put("fut13 gold if", new int[] {goldInform13, goldInform13});
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut13 gold motm", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut13 gold rb", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut13 gold tots", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut13 gold toty", twoColorGradient);

////////////////////////////////FUT14//////////////////////////////////////////////

        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold nif", twoColorGradient);
        colours.put("fut14 gold non-rare nif", new int[] {goldNonrare14, goldNonrare14});
        colours.put("fut14 gold if", new int[] {goldInform14, goldInform14});
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold motm", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold rb", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold tots", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold toty", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = black;
        twoColorGradient[1] = black;
        colours.put("fut14 gold legend", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold wcmotm", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut14 gold wc", twoColorGradient);

////////////////////////////////FUT15//////////////////////////////////////////////

        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold nif", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = black;
        twoColorGradient[1] = black;
        colours.put("fut15 gold non-rare nif", twoColorGradient);
        colours.put("fut15 gold if", new int[] {goldInform15, goldInform15});
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold motm", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold rb", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold tots", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold heroes", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold toty", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = black;
        twoColorGradient[1] = black;
        colours.put("fut15 gold legend", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold green", twoColorGradient);
        twoColorGradient = new int[2];
        twoColorGradient[0] = white;
        twoColorGradient[1] = white;
        colours.put("fut15 gold futtie", twoColorGradient);

////////////////////////////////FUT16//////////////////////////////////////////////

        threeColorGradient = new int[3];
        // From fut16 through fut18, every entry holds three colours. Code that reads colours must
        // not assume one length across editions, because fut11 to fut15 entries hold two.
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold non-rare nif", threeColorGradient);
        // Unlike the flat fut16 entries around it, this one starts with black and then uses
        // goldInform16 twice.
        colours.put("fut16 gold if", new int[] {black, goldInform16, goldInform16});
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut16 gold rb", threeColorGradient);
        colours.put("fut16 gold tots", new int[] {goldTots16, black, goldTots16});
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold hero", threeColorGradient);
        colours.put("fut16 gold toty", new int[] {goldToty16, goldToty16, goldToty16});
        colours.put("fut16 gold legend", new int[] {goldLg16, goldLg16, goldLg16});
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold green", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold futtie", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut16 gold futtie-winner", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut16 gold imotm", threeColorGradient);

////////////////////////////////FUT17//////////////////////////////////////////////

        threeColorGradient = new int[3];
        // Several fut17 colours are reused by later editions' keys: goldMo17, goldFj17,
        // goldHe17_1, goldHe17_2, goldGr17_2, goldInform17_1, goldTots17, goldFu17, goldTt17,
        // goldLg17 and goldPotm17. Changing one of those resources recolours entries in fut18 and
        // fut19 too, not just fut17.
        threeColorGradient[0] = goldRare17;
        threeColorGradient[1] = goldRare17;
        threeColorGradient[2] = goldRare17_2;
        colours.put("fut17 gold nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldRare17;
        threeColorGradient[1] = goldRare17;
        threeColorGradient[2] = goldRare17;
        colours.put("fut17 gold non-rare nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldInform17_1;
        threeColorGradient[1] = goldInform17_2;
        threeColorGradient[2] = goldInform17_2;
        colours.put("fut17 gold if", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMe17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold rb", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldTots17;
        threeColorGradient[1] = black;
        threeColorGradient[2] = goldTots17;
        colours.put("fut17 gold tots", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldHe17_1;
        threeColorGradient[1] = goldHe17_2;
        threeColorGradient[2] = goldHe17_2;
        colours.put("fut17 gold hero", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldToty17;
        threeColorGradient[1] = goldToty17;
        threeColorGradient[2] = goldToty17;
        colours.put("fut17 gold toty", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldLg17;
        threeColorGradient[1] = goldLg17;
        threeColorGradient[2] = goldLg17;
        colours.put("fut17 gold legend", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldGr17_1;
        threeColorGradient[1] = goldGr17_2;
        threeColorGradient[2] = goldGr17_1;
        colours.put("fut17 gold green", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = goldFu17;
        threeColorGradient[2] = goldFu17;
        // "fut17 gold futtie" and "fut17 gold futtie-winner" hold equal values in separate arrays,
        // so they can be edited independently.
        colours.put("fut17 gold futtie", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = goldFu17;
        threeColorGradient[2] = goldFu17;
        colours.put("fut17 gold futtie-winner", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMe17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold imotm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = goldFc17;
        threeColorGradient[2] = goldFc17;
        colours.put("fut17 gold champ", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold sbc", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold sbc-premium", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMv17_1;
        threeColorGradient[1] = goldMv17_1;
        threeColorGradient[2] = goldMv17_2;
        colours.put("fut17 gold movember", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMo17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold cmotm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldTt17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = goldTt17;
        colours.put("fut17 gold totgs", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOtw17;
        threeColorGradient[1] = goldOtw17;
        threeColorGradient[2] = goldOtw17;
        colours.put("fut17 gold otw", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldUs17;
        threeColorGradient[1] = black;
        threeColorGradient[2] = goldUs17;
        colours.put("fut17 gold scream", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldFj17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut17 gold fut-birthday", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = goldPotm17;
        threeColorGradient[2] = white;
        colours.put("fut17 gold potm", threeColorGradient);

////////////////////////////////FUT18//////////////////////////////////////////////

        threeColorGradient = new int[3];
        // "fut18 gold nif" and "fut18 gold non-rare nif" are both goldRare18 in all three slots,
        // so the two types draw alike.
        threeColorGradient[0] = goldRare18;
        threeColorGradient[1] = goldRare18;
        threeColorGradient[2] = goldRare18;
        colours.put("fut18 gold nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldRare18;
        threeColorGradient[1] = goldRare18;
        threeColorGradient[2] = goldRare18;
        colours.put("fut18 gold non-rare nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldInform18_1;
        threeColorGradient[1] = goldInform18_2;
        threeColorGradient[2] = goldInform18_2;
        colours.put("fut18 gold if", threeColorGradient);
        threeColorGradient = new int[3];
        // goldOtw18 is shared widely. It also feeds "fut19 gold champ" and the fut20
        // "totw-moments", "toty" and "toty-nominees" entries, so a change to this resource reaches
        // three editions.
        threeColorGradient[0] = goldOtw18;
        threeColorGradient[1] = goldOtw18;
        threeColorGradient[2] = white;
        colours.put("fut18 gold otw", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldIcon18;
        threeColorGradient[1] = goldIcon18;
        threeColorGradient[2] = goldIcon18;
        colours.put("fut18 gold icon", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldPM18_1;
        threeColorGradient[1] = goldPM18_2;
        threeColorGradient[2] = goldPM18_2;
        colours.put("fut18 gold potm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut18 gold sbc", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldIM18_1;
        threeColorGradient[1] = goldIM18_2;
        threeColorGradient[2] = goldIM18_2;
        colours.put("fut18 gold hero", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldUS18_1;
        threeColorGradient[1] = goldUS18_2;
        threeColorGradient[2] = goldUS18_1;
        colours.put("fut18 gold scream", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldFC18_1;
        threeColorGradient[1] = white;
        threeColorGradient[2] = goldFC18_2;
        colours.put("fut18 gold champ", threeColorGradient);
        threeColorGradient = new int[3];
        // goldPG18_2 is the static field, not a local. It is also read by several fut19 entries,
        // by "fut21 gold showdown" and by the fut21 "path to glory" flavour pair.
        threeColorGradient[0] = goldPG18_1;
        threeColorGradient[1] = white;
        threeColorGradient[2] = goldPG18_2;
        colours.put("fut18 gold ptg", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldTg18;
        threeColorGradient[1] = goldTg18;
        threeColorGradient[2] = goldTg18;
        colours.put("fut18 gold totgs", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut18 gold futmas", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut18 gold sbc-premium", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldTY18;
        threeColorGradient[1] = goldTY18;
        threeColorGradient[2] = white;
        colours.put("fut18 gold toty", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = newGreen;
        threeColorGradient[1] = newBlue2;
        threeColorGradient[2] = white;
        colours.put("fut18 gold swap", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMO18_1;
        threeColorGradient[1] = goldMO18_2;
        threeColorGradient[2] = goldMO18_2;
        colours.put("fut18 gold motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMo17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = goldMo17;
        colours.put("fut18 gold eumotm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldFj17;
        threeColorGradient[1] = goldFj17;
        threeColorGradient[2] = goldFj17;
        colours.put("fut18 gold fut-birthday", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldGr17_2;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut18 gold green", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldInform17_1;
        threeColorGradient[1] = goldTots17;
        threeColorGradient[2] = goldTots17;
        colours.put("fut18 gold tots", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut18 gold rb", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = wc18_1;
        threeColorGradient[1] = wc18_1;
        threeColorGradient[2] = wc18_2;
        colours.put("fut18 gold worldcup", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = wi18_1;
        threeColorGradient[1] = wi18_2;
        threeColorGradient[2] = wi18_2;
        colours.put("fut18 gold worldcup-icon", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldHe17_1;
        threeColorGradient[1] = white;
        threeColorGradient[2] = goldHe17_1;
        colours.put("fut18 gold fof", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldMo17;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut18 gold ptgs", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = goldFu17;
        threeColorGradient[2] = goldFu17;
        colours.put("fut18 gold futtie", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = goldInform13;
        threeColorGradient[2] = goldInform13;
        // This entry uses goldInform13, a fut13 colour, for its second and third slots.
        colours.put("fut18 gold futtie-winner", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = goldTt17;
        threeColorGradient[2] = goldTt17;
        colours.put("fut18 gold championship", threeColorGradient);

////////////////////////////////FUT19//////////////////////////////////////////////

        threeColorGradient = new int[4];
        // fut19 is the only edition with four-colour entries, even though the variable is still
        // named threeColorGradient. Some fut19 keys hold four colours and others three. For
        // example, "fut19 gold otw" has four and "fut19 gold nif" has three. Any reader of a
        // fourth colour must check the array length first.
        threeColorGradient[0] = goldPG18_2;
        threeColorGradient[1] = goldPG18_2;
        threeColorGradient[2] = goldPG18_2;
        threeColorGradient[3] = goldPotm17;
        // In most four-colour entries the first three slots are equal and only the fourth differs.
        // Here it is goldPG18_2 three times, then goldPotm17.
        colours.put("fut19 gold award", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        threeColorGradient[3] = goldOTW19;
        colours.put("fut19 gold carniball", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldOtw18;
        threeColorGradient[1] = goldOtw18;
        threeColorGradient[2] = goldOtw18;
        threeColorGradient[3] = goldMe17;
        colours.put("fut19 gold champ", threeColorGradient);
        // This allocation drops back to three colours for the key below. Four- and three-colour
        // entries alternate through this edition.
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold champions-league-common", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        threeColorGradient[3] = goldIcon18;
        colours.put("fut19 gold champions-league-live", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold champions-league-motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold champions-league-sbc", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        threeColorGradient[3] = goldIcon18;
        colours.put("fut19 gold champions-league-tott", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold champions-league", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldEUL19;
        threeColorGradient[1] = goldEUL19;
        threeColorGradient[2] = goldEUL19;
        threeColorGradient[3] = black;
        colours.put("fut19 gold europa-league", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldEUL19;
        threeColorGradient[1] = goldEUL19;
        threeColorGradient[2] = goldEUL19;
        threeColorGradient[3] = black;
        colours.put("fut19 gold europa-live", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut19 gold europa-motm", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        threeColorGradient[3] = black;
        colours.put("fut19 gold europa-sbc", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        threeColorGradient[3] = black;
        colours.put("fut19 gold europa-tott", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = flashback19;
        threeColorGradient[1] = flashback19;
        threeColorGradient[2] = flashback19;
        threeColorGradient[3] = flashback19;
        colours.put("fut19 gold flashback-sbc", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        threeColorGradient[3] = goldUS19;
        colours.put("fut19 gold fut-19-headliners", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = futbday19;
        threeColorGradient[1] = futbday19;
        threeColorGradient[2] = futbday19;
        threeColorGradient[3] = goldOTW19;
        colours.put("fut19 gold fut-birthday", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldPG18_2;
        threeColorGradient[1] = goldPG18_2;
        threeColorGradient[2] = goldPG18_2;
        colours.put("fut19 gold fut-future-stars-nominees", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldPG18_2;
        threeColorGradient[1] = goldPG18_2;
        threeColorGradient[2] = goldPG18_2;
        threeColorGradient[3] = goldHe17_1;
        colours.put("fut19 gold fut-future-stars", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold fut-swap-deals-rewards", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold futmas", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut19 gold futtie", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = futtieswinner19;
        threeColorGradient[1] = futtieswinner19;
        threeColorGradient[2] = futtieswinner19;
        threeColorGradient[3] = futties19;
        colours.put("fut19 gold futties-winners", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldIM18_2;
        threeColorGradient[1] = goldIM18_2;
        threeColorGradient[2] = goldIM18_2;
        threeColorGradient[3] = goldHe17_2;
        colours.put("fut19 gold hero", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldLg17;
        threeColorGradient[1] = goldLg17;
        threeColorGradient[2] = goldLg17;
        colours.put("fut19 gold icon", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldInform19;
        threeColorGradient[1] = goldInform19;
        threeColorGradient[2] = goldInform19;
        threeColorGradient[3] = black;
        colours.put("fut19 gold if", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        threeColorGradient[3] = goldFj17;
        colours.put("fut19 gold mls-potm", threeColorGradient);
        // threeColorNif was allocated once at the top and is used only for this key, so filling it
        // in place does not touch any other entry.
        threeColorNif[0] = silverInform11;
        threeColorNif[1] = silverInform11;
        threeColorNif[2] = silverInform11;
        colours.put("fut19 gold motm", threeColorNif);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldRare18;
        threeColorGradient[1] = goldRare18;
        threeColorGradient[2] = goldRare18;
        colours.put("fut19 gold nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldNonrare19;
        threeColorGradient[1] = goldNonrare19;
        threeColorGradient[2] = goldNonrare19;
        colours.put("fut19 gold non-rare nif", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldOTW19;
        threeColorGradient[1] = goldOTW19;
        threeColorGradient[2] = goldOTW19;
        threeColorGradient[3] = goldTg18;
        colours.put("fut19 gold otw", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        threeColorGradient[3] = redpotm;
        colours.put("fut19 gold potm-bundesliga", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = potmepl19;
        threeColorGradient[1] = potmepl19;
        threeColorGradient[2] = potmepl19;
        threeColorGradient[3] = goldPotm17;
        colours.put("fut19 gold potm-epl", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldLg17;
        threeColorGradient[1] = goldLg17;
        threeColorGradient[2] = goldLg17;
        threeColorGradient[3] = white;
        colours.put("fut19 gold prime-icon-moments", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldPG18_2;
        threeColorGradient[1] = goldPG18_2;
        threeColorGradient[2] = goldPG18_2;
        threeColorGradient[3] = redpotm;
        colours.put("fut19 gold rb", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = sbcprem19;
        threeColorGradient[1] = sbcprem19;
        threeColorGradient[2] = sbcprem19;
        threeColorGradient[3] = sbc19;
        colours.put("fut19 gold sbc-premium", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = sbc19;
        threeColorGradient[1] = sbc19;
        threeColorGradient[2] = sbc19;
        threeColorGradient[3] = sbcprem19;
        colours.put("fut19 gold sbc", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldUS19;
        threeColorGradient[1] = goldUS19;
        threeColorGradient[2] = goldUS19;
        colours.put("fut19 gold scream", threeColorGradient);
        threeColorGradient = new int[4];
        // "fut19 gold tots-moments" and "fut19 gold tots" hold equal values in separate arrays.
        // goldInform12, a fut12 colour, fills their first three slots.
        threeColorGradient[0] =  goldInform12;
        threeColorGradient[1] =  goldInform12;
        threeColorGradient[2] =  goldInform12;
        threeColorGradient[3] = goldtots19;
        colours.put("fut19 gold tots-moments", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] =  goldInform12;
        threeColorGradient[1] =  goldInform12;
        threeColorGradient[2] =  goldInform12;
        threeColorGradient[3] = goldtots19;
        colours.put("fut19 gold tots", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldInform12;
        threeColorGradient[1] = goldInform12;
        threeColorGradient[2] =  goldInform12;
        colours.put("fut19 gold toty-nominees", threeColorGradient);
        threeColorGradient = new int[4];
        threeColorGradient[0] = goldInform12;
        threeColorGradient[1] = goldInform12;
        threeColorGradient[2] = goldInform12;
        threeColorGradient[3] = goldTg18;
        colours.put("fut19 gold toty", threeColorGradient);

////////////////////////////////FUT20//////////////////////////////////////////////

        threeColorGradient = new int[3];
        // From fut20 on, every entry holds three colours again.
        threeColorGradient[0] = goldrare20;
        threeColorGradient[1] = goldrare20;
        threeColorGradient[2] = goldrare20;
        colours.put("fut20 gold nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldnonrare20;
        threeColorGradient[1] = goldnonrare20;
        threeColorGradient[2] = goldnonrare20;
        colours.put("fut20 gold non-rare nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldicon20;
        threeColorGradient[1] = goldicon20;
        threeColorGradient[2] = goldicon20;
        colours.put("fut20 gold icon", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldif20;
        threeColorGradient[1] = goldif20;
        threeColorGradient[2] = goldif20;
        colours.put("fut20 gold if", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = flashback20;
        threeColorGradient[1] = flashback20;
        threeColorGradient[2] = flashback20_2;
        colours.put("fut20 gold flashback-sbc", threeColorGradient);
        threeColorGradient = new int[3];
        // The otw and storyline entries use the same two colours in opposite roles. Here
        // goldOTW20_2 fills the first two slots with goldOTW20 last, and "fut20 gold storyline"
        // does the reverse.
        threeColorGradient[0] = goldOTW20_2;
        threeColorGradient[1] = goldOTW20_2;
        threeColorGradient[2] = goldOTW20;
        colours.put("fut20 gold otw", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldPOTMPL_2;
        threeColorGradient[1] = goldPOTMPL_2;
        threeColorGradient[2] = goldPOTMPL;
        colours.put("fut20 gold potm-epl", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold potm-bundesliga", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOTW20;
        threeColorGradient[1] = goldOTW20;
        threeColorGradient[2] = goldOTW20_2;
        colours.put("fut20 gold storyline", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = potmepl19;
        threeColorGradient[1] = potmepl19;
        threeColorGradient[2] = sbcprem19;
        colours.put("fut20 gold sbc-premium", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = sbc19;
        colours.put("fut20 gold mls-potm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOTW20;
        threeColorGradient[1] = goldOTW20;
        threeColorGradient[2] = redpotm;
        colours.put("fut20 gold potm-ligue-1", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = scream20;
        threeColorGradient[1] = scream20;
        threeColorGradient[2] = scream20_2;
        colours.put("fut20 gold scream", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold champions-league", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold champions-league-common", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = futbday19;
        threeColorGradient[1] = futbday19;
        threeColorGradient[2] = futbday19;
        colours.put("fut20 gold champions-league-live", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold champions-league-motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold champions-league-tott", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold conmebol-libertadores", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold conmebol-libertadores-2", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut20 gold europa-live", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut20 gold europa-motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold europa-tott", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold fut-20-headliners", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = futbday19;
        threeColorGradient[2] = futbday19;
        colours.put("fut20 gold fut-birthday", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        colours.put("fut20 gold fut-future-star-academy", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        colours.put("fut20 gold fut-future-stars", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold futmas", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold headliners-streak", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldif20;
        threeColorGradient[1] = goldif20;
        threeColorGradient[2] = goldif20;
        colours.put("fut20 gold hero", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOTW20_2;
        threeColorGradient[1] = goldOTW20_2;
        threeColorGradient[2] = goldOTW20_2;
        colours.put("fut20 gold league-player", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        colours.put("fut20 gold player-moments", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = pro1;
        threeColorGradient[1] = pro1;
        threeColorGradient[2] = pro1;
        colours.put("fut20 gold potm-la-liga", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldrare20;
        threeColorGradient[1] = goldrare20;
        threeColorGradient[2] = goldrare20;
        colours.put("fut20 gold prime-icon-moments", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        colours.put("fut20 gold rb", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = sbc20;
        threeColorGradient[1] = sbc20;
        threeColorGradient[2] = sbc20;
        colours.put("fut20 gold sbc", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut20 gold shapeshifters", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOtw18;
        threeColorGradient[1] = goldOtw18;
        threeColorGradient[2] = goldOtw18;
        colours.put("fut20 gold totw-moments", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOtw18;
        threeColorGradient[1] = goldOtw18;
        threeColorGradient[2] = goldOtw18;
        colours.put("fut20 gold toty", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOtw18;
        threeColorGradient[1] = goldOtw18;
        threeColorGradient[2] = goldOtw18;
        colours.put("fut20 gold toty-nominees", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = winter20;
        threeColorGradient[1] = winter20;
        threeColorGradient[2] = winter20;
        colours.put("fut20 gold winter-refresh", threeColorGradient);
        threeColorGradient = new int[3];
        // bronzeInform16 is a fut16 bronze colour. It heads both this entry and "fut21 gold
        // libertadores-motm", which hold equal values in separate arrays.
        threeColorGradient[0] = bronzeInform16;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut20 gold libertadores-motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = tots20;
        threeColorGradient[1] = tots20;
        threeColorGradient[2] = tots20_2;
        colours.put("fut20 gold tots", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = totsmoments20;
        threeColorGradient[1] = totsmoments20;
        threeColorGradient[2] = totsmoments20;
        colours.put("fut20 gold totssf-2", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = redpotm;
        threeColorGradient[1] = redpotm;
        threeColorGradient[2] = redpotm;
        colours.put("fut20 gold summer-heat-1", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = redpotm;
        threeColorGradient[1] = redpotm;
        threeColorGradient[2] = redpotm;
        colours.put("fut20 gold summer-heat-2", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = newGreen;
        threeColorGradient[1] = newGreen;
        threeColorGradient[2] = newGreen;
        colours.put("fut20 gold award", threeColorGradient);

////////////////////////////////FUT21//////////////////////////////////////////////

        threeColorGradient = new int[3];
        // Every fut21 key put below also gets a two-colour entry in flavourColours, spelled the
        // same way.
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold non-rare nif", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOtw21;
        threeColorGradient[1] = goldOtw21;
        threeColorGradient[2] = goldOtw21;
        colours.put("fut21 gold otw", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldif21;
        threeColorGradient[1] = goldif21;
        threeColorGradient[2] = goldif21;
        colours.put("fut21 gold if", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold icon", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = ntpink;
        threeColorGradient[1] = ntpink;
        threeColorGradient[2] = ntpink;
        colours.put("fut21 gold ntcard", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold libertadores", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold sudamericana", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        colours.put("fut21 gold storyline", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold champions-league", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold champions-league-common", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldPOTMPL_2;
        threeColorGradient[1] = goldPOTMPL_2;
        threeColorGradient[2] = goldPOTMPL_2;
        colours.put("fut21 gold potm-epl", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = pro1;
        threeColorGradient[1] = pro1;
        threeColorGradient[2] = pro1;
        colours.put("fut21 gold potm-la-liga", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold flashback", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold potm-bundesliga", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOTW20;
        threeColorGradient[1] = goldOTW20;
        threeColorGradient[2] = goldOTW20;
        colours.put("fut21 gold potm-ligue-1", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = newGreen;
        threeColorGradient[1] = newGreen;
        threeColorGradient[2] = newGreen;
        // This key is spelled with a space, "rule breaker", while many other fut21 keys use
        // hyphens. Lookups must use the exact spelling.
        colours.put("fut21 gold rule breaker", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldInform15;
        threeColorGradient[1] = goldInform15;
        threeColorGradient[2] = goldInform15;
        colours.put("fut21 gold hero", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldInform15;
        threeColorGradient[1] = goldInform15;
        threeColorGradient[2] = goldInform15;
        colours.put("fut21 gold moment", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldIM18_2;
        threeColorGradient[1] = goldIM18_2;
        threeColorGradient[2] = goldIM18_2;
        colours.put("fut21 gold league-objective", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = blue8;
        threeColorGradient[1] = blue8;
        threeColorGradient[2] = blue8;
        colours.put("fut21 gold squad-foundation", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = lightBlue19;
        threeColorGradient[1] = lightBlue19;
        threeColorGradient[2] = lightBlue19;
        colours.put("fut21 gold ucl-live", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold europa-live", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = winter20;
        threeColorGradient[1] = winter20;
        threeColorGradient[2] = winter20;
        colours.put("fut21 gold record breaker", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold console", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold libertadores2-motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = bronzeInform16;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold libertadores-motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold champions-league-tott", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold europa-tott", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold futmas", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold beckham", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldOtw21;
        threeColorGradient[1] = goldOtw21;
        threeColorGradient[2] = goldOtw21;
        colours.put("fut21 gold headliner", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldPG18_2;
        threeColorGradient[1] = goldPG18_2;
        threeColorGradient[2] = goldPG18_2;
        colours.put("fut21 gold showdown", threeColorGradient);
        threeColorGradient = new int[3];
        // "toty", "toty-2", "tots" and "tots2" all hold toty21 three times, each in its own array.
        threeColorGradient[0] = toty21;
        threeColorGradient[1] = toty21;
        threeColorGradient[2] = toty21;
        colours.put("fut21 gold toty", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = toty21;
        threeColorGradient[1] = toty21;
        threeColorGradient[2] = toty21;
        colours.put("fut21 gold toty-2", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = silverTots17;
        threeColorGradient[1] = silverTots17;
        threeColorGradient[2] = silverTots17;
        colours.put("fut21 gold motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = potmepl19;
        threeColorGradient[1] = potmepl19;
        threeColorGradient[2] = potmepl19;
        colours.put("fut21 gold premium", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = sbc20;
        threeColorGradient[1] = sbc20;
        threeColorGradient[2] = sbc20;
        colours.put("fut21 gold future stars", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold icon moments", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold what if", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold what if boost", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold champions-league motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold europa motm", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold fut birthday", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = toty21;
        threeColorGradient[1] = toty21;
        threeColorGradient[2] = toty21;
        colours.put("fut21 gold tots", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = toty21;
        threeColorGradient[1] = toty21;
        threeColorGradient[2] = toty21;
        colours.put("fut21 gold tots2", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold euro2020", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = black;
        threeColorGradient[1] = black;
        threeColorGradient[2] = black;
        colours.put("fut21 gold path to glory", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = white;
        threeColorGradient[1] = white;
        threeColorGradient[2] = white;
        colours.put("fut21 gold libertadores totgs", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = newGreen;
        threeColorGradient[1] = newGreen;
        threeColorGradient[2] = newGreen;
        colours.put("fut21 gold festival of fut", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = carniball;
        threeColorGradient[1] = carniball;
        threeColorGradient[2] = carniball;
        colours.put("fut21 gold summer stars", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldif20;
        threeColorGradient[1] = goldif20;
        threeColorGradient[2] = goldif20;
        colours.put("fut21 gold futties", threeColorGradient);
        threeColorGradient = new int[3];
        threeColorGradient[0] = goldif20;
        threeColorGradient[1] = goldif20;
        threeColorGradient[2] = goldif20;
        colours.put("fut21 gold futties winner", threeColorGradient);

    //
    //              Flavour Backgrounds:
    //

        int ratingColour = ContextCompat.getColor(mcontext, R.color.ratingColour);
        // These colours are used only by the flavour table. None of them feeds colours, so
        // resolving them after colours is built does not change its contents.
        int boardGold = ContextCompat.getColor(mcontext, R.color.boardGold);
        int boardOTW = ContextCompat.getColor(mcontext, R.color.boardOTW);
        int champs19_2 = ContextCompat.getColor(mcontext, R.color.champs19_2);
        int boardLaLigaPotm = ContextCompat.getColor(mcontext, R.color.boardLaLigaPotm);
        int transferPink = ContextCompat.getColor(mcontext, R.color.transferPink);
        int boardHeadliner = ContextCompat.getColor(mcontext, R.color.boardHeadliner);

        // Keys here mirror the fut21 keys in colours one for one. A type present in only one of
        // the two maps gets null from the other map's get.
        flavourColours.put("fut21 gold nif", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold non-rare nif", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold otw", new int[] {boardOTW, ratingColour});
        flavourColours.put("fut21 gold if", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold icon", new int[] {boardGold, white});
        // twoColorIf is a local allocated once at the top and used only for this key, so filling
        // it in place affects no other entry.
        twoColorIf[0] = black;
        twoColorIf[1] = ntpink;
        flavourColours.put("fut21 gold ntcard", twoColorIf);
        flavourColours.put("fut21 gold libertadores", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold sudamericana", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold storyline", new int[] {black, carniball});
        flavourColours.put("fut21 gold champions-league", new int[] {champs19_2, white});
        flavourColours.put("fut21 gold champions-league-common", new int[] {champs19_2, white});
        // Some pairs reuse the colour of the matching colours entry. Here goldPOTMPL_2 is the
        // colour "fut21 gold potm-epl" uses in all three slots above.
        flavourColours.put("fut21 gold potm-epl", new int[] {goldPotm17, goldPOTMPL_2});
        flavourColours.put("fut21 gold potm-la-liga", new int[] {boardLaLigaPotm, white});
        flavourColours.put("fut21 gold flashback", new int[] {futbday19, white});
        flavourColours.put("fut21 gold potm-bundesliga", new int[] {boardOTW, black});
        flavourColours.put("fut21 gold potm-ligue-1", new int[] {boardLaLigaPotm, transferPink});
        // The second colour is newGreen, the same colour the "fut21 gold rule breaker" entry in
        // colours uses.
        flavourColours.put("fut21 gold rule breaker", new int[] {black, newGreen});
        flavourColours.put("fut21 gold hero", new int[] {goldPOTMPL, sbcprem19});
        flavourColours.put("fut21 gold moment", new int[] {winter20, white});
        flavourColours.put("fut21 gold league-objective", new int[] {goldHe17_2, goldIM18_2});
        flavourColours.put("fut21 gold squad-foundation", new int[] {black, blue8});
        flavourColours.put("fut21 gold ucl-live", new int[] {champs19_2, white});
        flavourColours.put("fut21 gold europa-live", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold record breaker", new int[] {boardOTW, winter20});
        flavourColours.put("fut21 gold console", new int[] {boardOTW, white});
        flavourColours.put("fut21 gold libertadores2-motm", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold libertadores-motm", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold champions-league-tott", new int[] {champs19_2, white});
        flavourColours.put("fut21 gold europa-tott", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold futmas", new int[] {gray2, white});
        flavourColours.put("fut21 gold beckham", new int[] {black, boardOTW});
        flavourColours.put("fut21 gold headliner", new int[] {boardHeadliner, goldOtw21});
        flavourColours.put("fut21 gold showdown", new int[] {black, newGreen});
        flavourColours.put("fut21 gold toty", new int[] {champs19_2, boardGold});
        flavourColours.put("fut21 gold toty-2", new int[] {champs19_2, boardGold});
        // silverTots17 is also the flat colour of "fut21 gold motm" in colours, so the pair
        // repeats it as its second value.
        flavourColours.put("fut21 gold motm", new int[] {scream20, silverTots17});
        flavourColours.put("fut21 gold premium", new int[] {goldPOTMPL, potmepl19});
        flavourColours.put("fut21 gold future stars", new int[] {black, boardGold});
        flavourColours.put("fut21 gold icon moments", new int[] {boardGold, white});
        flavourColours.put("fut21 gold what if", new int[] {goldHe17_2, white});
        flavourColours.put("fut21 gold what if boost", new int[] {goldHe17_2, white});
        flavourColours.put("fut21 gold champions-league motm", new int[] {champs19_2, white});
        flavourColours.put("fut21 gold europa motm", new int[] {boardGold, ratingColour});
        flavourColours.put("fut21 gold fut birthday", new int[] {lightBlue19, white});
        flavourColours.put("fut21 gold tots", new int[] {champs19_2, boardGold});
        flavourColours.put("fut21 gold tots2", new int[] {champs19_2, boardGold});
        flavourColours.put("fut21 gold euro2020", new int[] {pro1, white});
        flavourColours.put("fut21 gold path to glory", new int[] {goldPG18_2, black});
        flavourColours.put("fut21 gold libertadores totgs", new int[] {black, white});
        flavourColours.put("fut21 gold festival of fut", new int[] {lightBlue19, newGreen});
        flavourColours.put("fut21 gold summer stars", new int[] {lightBlue19, goldOTW20});
        // twoColorNif is also a local used for one key only, so it is filled in place rather than
        // allocated anew.
        twoColorNif[0] = ntpink;
        twoColorNif[1] = goldif20;
        // "futties winner" and "futties" hold equal pairs, {ntpink, goldif20}, in separate arrays.
        // Writing into one leaves the other unchanged.
        flavourColours.put("fut21 gold futties winner", twoColorNif);
        flavourColours.put("fut21 gold futties", new int[] {ntpink, goldif20});
    }

    /**
     * Draws the small card as drawSmallCard does, then lays a check mark (sold) or a cross
     * (expired) over the card's rectangle, as drawBigCardTransfer does on the big card.
     */
    void drawSmallCardTransfer20(Context mcontext, Canvas canvas, boolean relight, int xsize, int ysize, int xcan, int ycan, boolean sold){
        this.drawSmallCard(mcontext, canvas, relight, xsize, ysize, xcan, ycan, true);
        if(sold){
            this.reused = ContextCompat.getDrawable(mcontext, R.drawable.check_big);
        }
        else{
            this.reused = ContextCompat.getDrawable(mcontext, R.drawable.ex_big);
        }
        this.reused.setBounds(this.dw, this.dh, this.dw + this.pw, this.dh + this.ph);
        this.reused.draw(canvas);
    }
}
