package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

/**
 * Holds one card's attributes and draws it on a Canvas. The card rectangle is kept in fields:
 * top-left (dw, dh) and size pw by ph. The small-card methods read these fields and never set
 * them. Paint, resources and fonts are static, so every Player shares one Paint.
 */
public class Player {
    private static String Package;
    String cardType;

    private static Resources resources;
    private Drawable reused;

    String position;

    private static Paint paint = new Paint();
    private int dh;
    private int dw;
    private int ph;
    private int pw;
    /**
     * Width and height of the big card art for each year, indexed by 21 - year, so the first row
     * is year 21. Only the ratio of each pair is used.
     */
    private static int[][] dimensionsBig = {{644,900},
                                            {644,900},
                                            {27,41},
                                            {27,41},
                                            {2,3},
                                            {2,3},
                                            {2,3},
                                            {527,810},
                                            {27,41},
                                            {27,41},
                                            {27,41}};
    // per year: width fraction of the area used by the card, and vertical shift as a fraction of the card height
    static double[][] sizeAdjustmentsBig = {{(double)0.85,-(double)3/64},{(double)0.85,-(double)3/64},{(double)0.85,-(double)1/12.8},{(double)0.8125,(double)0},{(double) 0.85,(double) 0},{(double)0.85,(double) 0},{(double) 0.85,(double) 0},{(double) 0.85,(double) 0},{(double) 0.85,(double) 0},{(double) 1,(double) 0},{(double) 1,(double) 0}};


    Integer year;
    Integer league;
    Integer club;
    Integer nation;
    Integer rating;
    String cardName;

    private static Typeface font19;
    private static Typeface eurofont;
    private int[] coloursOn;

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

}
