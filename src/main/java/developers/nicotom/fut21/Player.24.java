package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

/**
 * Holds one card's rating, position and name, and static helpers that draw card images and
 * overlays scaled into a caller-given box. Every helper shares one static Paint, so each sets its
 * own colour, size and typeface before drawing.
 */
public class Player {

    /**
     * Each row is {width, height}, and only the ratio is used. Row 0 (644x900) is also the
     * reference grid for the x/644 and y/900 offsets used while drawing.
     */
    private static int[][] dimensionsBig = { {644, 900}, {644, 900}
            , {27, 41}, {27, 41}

            , {2,3}, {2,3}, {2,3}

            , {527, 810}

            , {27,41}, {27,41},{27,41},
    };


    private static int[][] dimensionsSmall = {{400, 471}, {400, 471}
            , {34,43}, {34,43}

            , {4,5}, {4,5}, {4,5}

            , {111,140}

            , {34,43}, {34,43}, {34,43}
    };

    /**
     * These colours and font19 keep their default 0 or null until assigned elsewhere, so they need
     * to be set before any drawing.
     */
    static int black, lightBlue19, white;
    static int silverInform11;
    private static Paint paint;

    private static Typeface font19;

    private Drawable reused;
    Integer rating;
    String position;
    String cardName;
    static
    {
        paint = new Paint();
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
}
