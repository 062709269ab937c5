package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Set;

import developers.nicotom.nt21.R;

/**
 * Holds process-wide colour tables and typefaces for drawing cards. Nothing here is usable until
 * setColours has run. Before that, Java leaves the int colour fields at 0 and the Typeface fields
 * at null.
 */
public class Player {
    /**
     * Keys have the form "futNN gold <type>", and lookups must match them exactly, spaces and
     * hyphens included. fut21 mixes both styles, as in "rule breaker" and "champions-league motm".
     * A key that was never put makes get return null. Each value is the same array setColours
     * stored, so a caller that writes into it changes what every later lookup sees until the next
     * rebuild.
     */
    static HashMap<String, int[]> colours = new HashMap<>();
    /**
     * Holds only fut21 keys, each with exactly two colours. Unlike colours, this map is never
     * replaced, only written into. Repeated setColours calls therefore overwrite the same keys,
     * and any key put here by other code survives a rebuild.
     */
    static HashMap<String, int[]> flavourColours = new HashMap<>();

    /**
     * Loaded from the APK assets on every setColours call. They are private, so only code in this
     * class reads them.
     */
    private static Typeface eurofont, font16, font18, font19, font17_1, font17_2, font17_3, font14_1, font14_2;
    private static Typeface font11;

    /**
     * These statics are written by setColours and keep the values resolved from the most recent
     * Context passed in.
     */
    static int silverInform11;
    static int goldIconSmall18;
    static int gray2;
    static int black;
    static int lightBlue19;
    static int white;
    static int goldPG18_2;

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
}
