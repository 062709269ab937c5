package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class Player {
    /**
     * This paint is static and shared by every Player, so each stage puts alpha back to 255 after
     * use. A stage that left its fade behind would dim whatever is drawn next.
     */
    private static Paint paint = new Paint();
    private static Resources resources;
    private static String Package;
    private int ph;
    private int pw;
    private int dw;
    private int dh;
    private int[] coloursOn;
    private Drawable reused;
    private static Typeface font14_2;
    Integer rating;
    Integer nation;
    Integer rating1;
    Integer rating2;
    Integer rating3;
    Integer rating4;
    Integer rating5;
    Integer rating6;
    String position;
    String cardType;
    String cardName;
    static int gray2;
    static int black;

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

}
