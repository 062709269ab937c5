/*
 * Draws a six-row search filter panel (a back row, league, club or year, nation, position and a
 * search button) and turns taps on those rows into filter choices and a player search. onDraw and
 * onTouchEvent each recompute the row geometry the same way from the width and height that
 * onMeasure saves, so the two must change together. The chosen filters live in leagueOn, clubOn,
 * nationOn, yearOn and positionOn, where -1 or the empty string means no filter, and the open
 * flags record which dropdown list is showing. Dropdowns and results are shown through views held
 * by the owning ps object, which must be set before any tap arrives. On search, the owned-player
 * ids from TinyDB are filtered by a batched database query, plus a separate pass over players
 * whose position was changed.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

class ParametersView extends View {

    /**
     * The open flags record which dropdown the tap handler last opened; onDraw uses them only to
     * pick the chevron direction, while the list itself is shown through ps. searchDown marks the
     * search button as pressed so it is painted pink.
     */
    boolean leagueOpen = false, clubOpen = false, nationOpen = false, positionOpen = false, searchDown = false, yearOpen = false;
    /**
     * Scratch drawable that is reassigned for every icon, logo, badge and flag drawn; it carries
     * nothing between frames.
     */
    Drawable reuse;
    /**
     * Selected filter ids, where -1 means no filter; they are passed unchanged to fullSearch and
     * used as keys into the ListsAndArrays maps when drawing.
     */
    int leagueOn = -1, clubOn = -1, nationOn = -1, yearOn = -1;
    /**
     * Chosen position text; the empty string means no position filter.
     */
    String positionOn = "";
    /**
     * Owning search screen, which supplies the dropdown list and its scroll view, the player
     * database and the results view.
     */
    PlayerSearch ps;
    /**
     * width and height come from onMeasure; padding is height / 40 and every row coordinate is
     * derived from it.
     */
    int width, height, padding;
    Context mcontext;
    Typeface font;
    /**
     * When true, the second row picks a year instead of a club, the club filter is neither drawn
     * nor changeable, and owned players are read from the retro map.
     */
    boolean retro = false;
    /**
     * Year choices shown in the year dropdown, filled once by the constructor.
     */
    List<Integer> years = new ArrayList<>();
    TinyDB tinyDB;
    String Package;
    Resources resources;
    /**
     * Shared paint whose color, alpha, text size and typeface persist between draw calls, so each
     * block sets what it needs and restores alpha, size and typeface after changing them.
     */
    Paint paint = new Paint();
    int black, blue, gray, gray2, pink, red, white;
    Typeface eafont;

    public ParametersView(Context context) {
        super(context);
    }

    /**
     * Resolves colors and both fonts once, so onDraw does no lookups for them; the package name
     * and resources are kept for finding flags by name.
     */
    public ParametersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        black = ContextCompat.getColor(context, R.color.black);
        blue = ContextCompat.getColor(context, R.color.rating6);
        gray = ContextCompat.getColor(context, R.color.grayButton);
        gray2 = ContextCompat.getColor(context, R.color.gray2);
        pink = ContextCompat.getColor(context, R.color.popuppink);
        red = ContextCompat.getColor(context, R.color.red4);
        white = ContextCompat.getColor(context, R.color.white);
        font = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");
        eafont = Typeface.createFromAsset(context.getAssets(), "fonts/eafont.otf");
        paint.setTypeface(font);
        paint.setAntiAlias(true);
        Package = mcontext.getPackageName();
        resources = mcontext.getResources();
        // Adds 20 down to 11, ten values in descending order, which the year dropdown shows as
        // they are, without sorting.
        for (int i = 20; i > 10; i--) years.add(i);

        // TinyDB supplies the owned-player ids and position changes at search time.
        tinyDB = new TinyDB(mcontext);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Six rows of boxHeight and seven padding gaps fill the height. With height 800, padding
        // is 20 and boxHeight is (800 - 140) / 6 = 110, so row i spans y from i*110 + (i+1)*20 to
        // (i+1)*130; for example, row 1 spans 150 to 260 and the search row spans 670 to 780. Row
        // 0 holds the back arrow and has no box.
        int boxWidth = width - 2 * padding;
        int boxHeight = (height - 7 * padding) / 6;

        // The league, club or year, nation and position boxes are white. Only the club box is
        // drawn at alpha 190, and only while no league is chosen outside retro mode, showing that
        // the club filter waits on a league.
        paint.setColor(white);
        canvas.drawRect(padding, boxHeight + 2 * padding, padding + boxWidth, (2 * boxHeight + 2 * padding), paint);
        if (leagueOn == -1 && !retro) paint.setAlpha(190);
        canvas.drawRect(padding, 2 * boxHeight + 3 * padding, padding + boxWidth, (3 * boxHeight + 3 * padding), paint);
        paint.setAlpha(255);
        canvas.drawRect(padding, 3 * boxHeight + 4 * padding, padding + boxWidth, (4 * boxHeight + 4 * padding), paint);
        canvas.drawRect(padding, 4 * boxHeight + 5 * padding, padding + boxWidth, (5 * boxHeight + 5 * padding), paint);
        // Stroke width scales with row height for the chevrons and cross marks; label text is
        // 12/30 of a row, which is 44 px when boxHeight is 110.
        paint.setStrokeWidth(boxHeight / 15);
        paint.setTextSize(12 * boxHeight / 30);
        // The search box is pink while pressed and gray otherwise; gray2 is left set for the text
        // that follows.
        if (searchDown) {
            paint.setColor(pink);
            canvas.drawRect(padding, 5 * boxHeight + 6 * padding, padding + boxWidth, (6 * boxHeight + 6 * padding), paint);
            paint.setColor(gray2);

        } else {
            paint.setColor(gray2);
            canvas.drawRect(padding, 5 * boxHeight + 6 * padding, padding + boxWidth, (6 * boxHeight + 6 * padding), paint);
        }
        // With no league chosen, the row shows the generic icon, the label and a chevron whose two
        // lines point one way while the list is open and flip when it is closed.
        if (leagueOn == -1) {
            reuse = ContextCompat.getDrawable(mcontext, R.drawable.league_img);
            reuse.setBounds(3 * padding / 2, boxHeight + 3 * padding, boxHeight - (padding / 2), 2 * boxHeight + padding);
            reuse.draw(canvas);

            paint.setColor(gray2);
            canvas.drawText(getContext().getString(R.string.League), boxHeight - padding / 4, 49 * boxHeight / 30 + 2 * padding, paint);
            if (leagueOpen) {
                canvas.drawLine(boxWidth * 11 / 12 + padding, 40 * boxHeight / 30 + 2 * padding + boxHeight / 35, boxWidth * 10 / 12 + padding, 46 * boxHeight / 30 + 2 * padding + boxHeight / 35, paint);
                canvas.drawLine(boxWidth * 10 / 12 + padding, 46 * boxHeight / 30 + 2 * padding, boxWidth * 11 / 12 + padding, 156 * boxHeight / 90 + 2 * padding, paint);
            } else {
                canvas.drawLine(boxWidth * 10 / 12 + padding, 40 * boxHeight / 30 + 2 * padding + boxHeight / 35, boxWidth * 11 / 12 + padding, 46 * boxHeight / 30 + 2 * padding + boxHeight / 35, paint);
                canvas.drawLine(boxWidth * 11 / 12 + padding, 46 * boxHeight / 30 + 2 * padding, boxWidth * 10 / 12 + padding, 156 * boxHeight / 90 + 2 * padding, paint);
            }
            // While no league is chosen, the club row is drawn here with its image, text and
            // chevron dimmed to alpha 190; alpha is then reset to 255 so later rows are opaque.
            if (!retro) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
                reuse.setBounds(3 * padding / 2, 2 * boxHeight + 4 * padding, boxHeight - (padding / 2), 3 * boxHeight + 2 * padding);
                reuse.setAlpha(190);
                reuse.draw(canvas);
                paint.setAlpha(190);
                canvas.drawText(getContext().getString(R.string.Club), boxHeight - padding / 4, 79 * boxHeight / 30 + 3 * padding, paint);
                if (clubOpen) {
                    canvas.drawLine(boxWidth * 11 / 12 + padding, 70 * boxHeight / 30 + 3 * padding + boxHeight / 35, boxWidth * 10 / 12 + padding, 76 * boxHeight / 30 + 3 * padding + boxHeight / 35, paint);
                    canvas.drawLine(boxWidth * 10 / 12 + padding, 76 * boxHeight / 30 + 3 * padding, boxWidth * 11 / 12 + padding, 82 * boxHeight / 30 + 3 * padding, paint);
                } else {
                    canvas.drawLine(boxWidth * 10 / 12 + padding, 70 * boxHeight / 30 + 3 * padding + boxHeight / 35, boxWidth * 11 / 12 + padding, 76 * boxHeight / 30 + 3 * padding + boxHeight / 35, paint);
                    canvas.drawLine(boxWidth * 11 / 12 + padding, 76 * boxHeight / 30 + 3 * padding, boxWidth * 10 / 12 + padding, 82 * boxHeight / 30 + 3 * padding, paint);
                }
            }
            paint.setAlpha(255);
        } else {
            // With a league chosen, the row shows its logo, its name in pink, a blue bar at the
            // left edge and a cross on the right, since a tap then clears the choice.
            reuse = MyApplication.getLeagueImg(leagueOn, this);
            // The logo spans x from 7*padding/4 to boxHeight - padding/4 and is centered on the
            // row middle, 3*boxHeight/2 + 2*padding. Its half-height is
            // intrinsicHeight*(boxHeight/2 - padding)/intrinsicWidth, which keeps the aspect
            // ratio; with boxHeight 110, padding 20 and a 100x50 logo, this is 50*35/100 = 17, so
            // y runs from 188 to 222.
            reuse.setBounds(7 * padding / 4, 3 * boxHeight / 2 + 2 * padding - reuse.getIntrinsicHeight() * ((boxHeight / 2) - padding) / reuse.getIntrinsicWidth(), (boxHeight - padding / 4), 3 * boxHeight / 2 + 2 * padding + reuse.getIntrinsicHeight() * ((boxHeight / 2) - padding) / reuse.getIntrinsicWidth());
            reuse.draw(canvas);
            paint.setColor(pink);
            // The league display name is element 1 of the leagueHash entry, the same field that
            // leagueComparator sorts by.
            canvas.drawText(ListsAndArrays.leagueHash.get(leagueOn)[1], boxHeight, 49 * boxHeight / 30 + 2 * padding, paint);
            paint.setColor(blue);
            canvas.drawRect(padding, boxHeight + 2 * padding, 6 * padding / 4, 2 * boxHeight + 2 * padding, paint);
            paint.setColor(gray2);
            canvas.drawLine(boxWidth - 3 * padding / 4, 10 * padding / 4 + boxHeight, boxWidth + 2 * padding / 4, 15 * padding / 4 + boxHeight, paint);
            canvas.drawLine(boxWidth + 2 * padding / 4, 10 * padding / 4 + boxHeight, boxWidth - 3 * padding / 4, 15 * padding / 4 + boxHeight, paint);
        }

        // Outside retro mode, the second row is the club filter: undimmed once a league is chosen,
        // or showing the chosen club's badge and name.
        if (!retro) {
            // Covers the case that the league branch above leaves out: a league is chosen but no
            // club yet, so the club row is drawn at full alpha with its chevron.
            if (leagueOn != -1 && clubOn == -1) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
                reuse.setBounds(3 * padding / 2, 2 * boxHeight + 4 * padding, boxHeight - (padding / 2), 3 * boxHeight + 2 * padding);
                reuse.setAlpha(255);
                reuse.draw(canvas);
                paint.setColor(gray2);
                canvas.drawText(getContext().getString(R.string.Club), boxHeight - padding / 4, 79 * boxHeight / 30 + 3 * padding, paint);
                if (clubOpen) {
                    canvas.drawLine(boxWidth * 11 / 12 + padding, 70 * boxHeight / 30 + 3 * padding + boxHeight / 35, boxWidth * 10 / 12 + padding, 76 * boxHeight / 30 + 3 * padding + boxHeight / 35, paint);
                    canvas.drawLine(boxWidth * 10 / 12 + padding, 76 * boxHeight / 30 + 3 * padding, boxWidth * 11 / 12 + padding, 82 * boxHeight / 30 + 3 * padding, paint);
                } else {
                    canvas.drawLine(boxWidth * 10 / 12 + padding, 70 * boxHeight / 30 + 3 * padding + boxHeight / 35, boxWidth * 11 / 12 + padding, 76 * boxHeight / 30 + 3 * padding + boxHeight / 35, paint);
                    canvas.drawLine(boxWidth * 11 / 12 + padding, 76 * boxHeight / 30 + 3 * padding, boxWidth * 10 / 12 + padding, 82 * boxHeight / 30 + 3 * padding, paint);
                }
            }
            if (clubOn != -1) {
                reuse = MyApplication.getBadgeImg(clubOn, this);
                reuse.setBounds(7 * padding / 4, 5 * boxHeight / 2 + 3 * padding - reuse.getIntrinsicHeight() * ((boxHeight / 2) - padding) / reuse.getIntrinsicWidth(), (boxHeight - padding / 4), 5 * boxHeight / 2 + 3 * padding + reuse.getIntrinsicHeight() * ((boxHeight / 2) - padding) / reuse.getIntrinsicWidth());
                reuse.draw(canvas);
                paint.setColor(pink);
                // Shrinks the text by boxHeight/60 per step until the club name fits between the
                // badge and the right side; with boxHeight 110 the step is 1 px from a starting
                // size of 44 px, and the label size is restored right after drawing.
                while (paint.measureText(ListsAndArrays.clubHash.get(clubOn)) > boxWidth - boxHeight + padding / 2)
                    paint.setTextSize(paint.getTextSize() - boxHeight / 60);
                canvas.drawText(ListsAndArrays.clubHash.get(clubOn), boxHeight, 79 * boxHeight / 30 + 3 * padding, paint);
                paint.setTextSize(12 * boxHeight / 30);
                paint.setColor(blue);
                canvas.drawRect(padding, 2 * boxHeight + 3 * padding, 6 * padding / 4, 3 * boxHeight + 3 * padding, paint);
                paint.setColor(gray2);
                canvas.drawLine(boxWidth - 3 * padding / 4, 14 * padding / 4 + 2 * boxHeight, boxWidth + 2 * padding / 4, 19 * padding / 4 + 2 * boxHeight, paint);
                canvas.drawLine(boxWidth + 2 * padding / 4, 14 * padding / 4 + 2 * boxHeight, boxWidth - 3 * padding / 4, 19 * padding / 4 + 2 * boxHeight, paint);
            }
        } else {
            // In retro mode, the second row is the year filter, showing the retro icon and a Year
            // label while no year is chosen.
            if (yearOn == -1) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.retro_img);
                reuse.setBounds(3 * padding / 2, 2 * boxHeight + 4 * padding, boxHeight - (padding / 2), 3 * boxHeight + 2 * padding);
                reuse.setAlpha(255);
                reuse.draw(canvas);
                paint.setColor(gray2);
                canvas.drawText("Year", boxHeight - padding / 4, 79 * boxHeight / 30 + 3 * padding, paint);
                if (yearOpen) {
                    canvas.drawLine(boxWidth * 11 / 12 + padding, 70 * boxHeight / 30 + 3 * padding + boxHeight / 35, boxWidth * 10 / 12 + padding, 76 * boxHeight / 30 + 3 * padding + boxHeight / 35, paint);
                    canvas.drawLine(boxWidth * 10 / 12 + padding, 76 * boxHeight / 30 + 3 * padding, boxWidth * 11 / 12 + padding, 82 * boxHeight / 30 + 3 * padding, paint);
                } else {
                    canvas.drawLine(boxWidth * 10 / 12 + padding, 70 * boxHeight / 30 + 3 * padding + boxHeight / 35, boxWidth * 11 / 12 + padding, 76 * boxHeight / 30 + 3 * padding + boxHeight / 35, paint);
                    canvas.drawLine(boxWidth * 11 / 12 + padding, 76 * boxHeight / 30 + 3 * padding, boxWidth * 10 / 12 + padding, 82 * boxHeight / 30 + 3 * padding, paint);
                }
            } else {
                // A chosen year is drawn as FUT in black followed by the year in red, both in the
                // second font. The pair is centered by measuring the full "FUT " + year string,
                // and the year starts after the measured width of "FUT ".
                paint.setTypeface(eafont);
                paint.setTextSize(25 * boxHeight / 40);
                paint.setColor(black);
                canvas.drawText("FUT", padding + boxWidth / 2 - paint.measureText("FUT " + yearOn) / 2, 3 * padding + 81 * boxHeight / 30, paint);
                paint.setColor(red);
                canvas.drawText(String.valueOf(yearOn), padding + boxWidth / 2 - paint.measureText("FUT " + yearOn) / 2 + paint.measureText("FUT "), 3 * padding + 81 * boxHeight / 30, paint);
                // Font and size are restored so that later rows use the label style.
                paint.setTypeface(font);
                paint.setTextSize(12 * boxHeight / 30);
                paint.setColor(blue);
                canvas.drawRect(padding, 2 * boxHeight + 3 * padding, 6 * padding / 4, 3 * boxHeight + 3 * padding, paint);
                paint.setColor(gray2);
                canvas.drawLine(boxWidth - 3 * padding / 4, 14 * padding / 4 + 2 * boxHeight, boxWidth + 2 * padding / 4, 19 * padding / 4 + 2 * boxHeight, paint);
                canvas.drawLine(boxWidth + 2 * padding / 4, 14 * padding / 4 + 2 * boxHeight, boxWidth - 3 * padding / 4, 19 * padding / 4 + 2 * boxHeight, paint);
            }
        }

        // The nation row follows the same two states as the league row: an icon, label and
        // chevron, or the chosen flag and name with the bar and cross.
        if (nationOn == -1) {
            reuse = ContextCompat.getDrawable(mcontext, R.drawable.nation_img);
            reuse.setBounds(3 * padding / 2, 3 * boxHeight + 5 * padding, boxHeight - (padding / 2), 4 * boxHeight + 3 * padding);
            reuse.draw(canvas);
            paint.setColor(gray2);
            canvas.drawText(getContext().getString(R.string.Nation), boxHeight - padding / 4, 109 * boxHeight / 30 + 4 * padding, paint);
            if (nationOpen) {
                canvas.drawLine(boxWidth * 11 / 12 + padding, 100 * boxHeight / 30 + 4 * padding + boxHeight / 35, boxWidth * 10 / 12 + padding, 106 * boxHeight / 30 + 4 * padding + boxHeight / 35, paint);
                canvas.drawLine(boxWidth * 10 / 12 + padding, 106 * boxHeight / 30 + 4 * padding, boxWidth * 11 / 12 + padding, 112 * boxHeight / 30 + 4 * padding, paint);
            } else {
                canvas.drawLine(boxWidth * 10 / 12 + padding, 100 * boxHeight / 30 + 4 * padding + boxHeight / 35, boxWidth * 11 / 12 + padding, 106 * boxHeight / 30 + 4 * padding + boxHeight / 35, paint);
                canvas.drawLine(boxWidth * 11 / 12 + padding, 106 * boxHeight / 30 + 4 * padding, boxWidth * 10 / 12 + padding, 112 * boxHeight / 30 + 4 * padding, paint);
            }

        } else {
            // The flag resource is found by name, flag_ followed by the nation id, so nation 14
            // needs a drawable named flag_14.
            reuse = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nationOn, "drawable", Package));
            reuse.setBounds(7 * padding / 4, 7 * boxHeight / 2 + 4 * padding - reuse.getIntrinsicHeight() * ((boxHeight / 2) - padding) / reuse.getIntrinsicWidth(), (boxHeight - padding / 4), 7 * boxHeight / 2 + 4 * padding + reuse.getIntrinsicHeight() * ((boxHeight / 2) - padding) / reuse.getIntrinsicWidth());
            reuse.draw(canvas);
            paint.setColor(pink);
            // Uses the same fit-to-width shrink as club names, with the size restored after
            // drawing.
            while (paint.measureText(ListsAndArrays.nationHash.get(nationOn)) > boxWidth - boxHeight + padding / 2)
                paint.setTextSize(paint.getTextSize() - boxHeight / 60);
            canvas.drawText(ListsAndArrays.nationHash.get(nationOn), boxHeight, 109 * boxHeight / 30 + 4 * padding, paint);
            paint.setTextSize(12 * boxHeight / 30);
            paint.setColor(blue);
            canvas.drawRect(padding, 3 * boxHeight + 4 * padding, 6 * padding / 4, 4 * boxHeight + 4 * padding, paint);
            paint.setColor(gray2);
            canvas.drawLine(boxWidth - 3 * padding / 4, 18 * padding / 4 + 3 * boxHeight, boxWidth + 2 * padding / 4, 23 * padding / 4 + 3 * boxHeight, paint);
            canvas.drawLine(boxWidth + 2 * padding / 4, 18 * padding / 4 + 3 * boxHeight, boxWidth - 3 * padding / 4, 23 * padding / 4 + 3 * boxHeight, paint);
        }

        // In the position row, unlike the other rows, the chosen state shows only text and no
        // image.
        if (positionOn.equals("")) {
            reuse = ContextCompat.getDrawable(mcontext, R.drawable.position_img);
            reuse.setBounds(3 * padding / 2, 4 * boxHeight + 6 * padding, boxHeight - (padding / 2), 5 * boxHeight + 4 * padding);
            reuse.draw(canvas);
            paint.setColor(gray2);
            canvas.drawText(getContext().getString(R.string.Position), boxHeight - padding / 4, 14 * boxHeight / 3 + 5 * padding, paint);
            if (positionOpen) {
                canvas.drawLine(boxWidth * 11 / 12 + padding, 130 * boxHeight / 30 + 5 * padding + boxHeight / 35, boxWidth * 10 / 12 + padding, 136 * boxHeight / 30 + 5 * padding + boxHeight / 35, paint);
                canvas.drawLine(boxWidth * 10 / 12 + padding, 136 * boxHeight / 30 + 5 * padding, boxWidth * 11 / 12 + padding, 142 * boxHeight / 30 + 5 * padding, paint);
            } else {
                canvas.drawLine(boxWidth * 10 / 12 + padding, 130 * boxHeight / 30 + 5 * padding + boxHeight / 35, boxWidth * 11 / 12 + padding, 136 * boxHeight / 30 + 5 * padding + boxHeight / 35, paint);
                canvas.drawLine(boxWidth * 11 / 12 + padding, 136 * boxHeight / 30 + 5 * padding, boxWidth * 10 / 12 + padding, 142 * boxHeight / 30 + 5 * padding, paint);
            }

        } else {
            paint.setColor(blue);
            canvas.drawRect(padding, 4 * boxHeight + 5 * padding, 6 * padding / 4, 5 * boxHeight + 5 * padding, paint);
            paint.setColor(gray2);
            canvas.drawLine(boxWidth - 3 * padding / 4, 22 * padding / 4 + 4 * boxHeight, boxWidth + 2 * padding / 4, 27 * padding / 4 + 4 * boxHeight, paint);
            canvas.drawLine(boxWidth + 2 * padding / 4, 22 * padding / 4 + 4 * boxHeight, boxWidth - 3 * padding / 4, 27 * padding / 4 + 4 * boxHeight, paint);
            paint.setColor(pink);
            // The chosen position is drawn larger, at 15/30 of a row.
            paint.setTextSize(15 * boxHeight / 30);
            canvas.drawText(positionOn, boxHeight, 141 * boxHeight / 30 + 5 * padding, paint);
        }
        // The SEARCH label contrasts with its box: black on pink while pressed, white on gray
        // otherwise, and centered horizontally by its measured width.
        if (searchDown) {
            paint.setColor(black);
        } else {
            paint.setColor(white);
        }
        paint.setTextSize(15 * boxHeight / 30);
        canvas.drawText(getContext().getString(R.string.SEARCH), boxWidth / 2 + padding - paint.measureText(getContext().getString(R.string.SEARCH)) / 2, 57 * boxHeight / 10 + 6 * padding, paint);

        //return button
        paint.setStrokeWidth(boxHeight / 10);
        // Back arrow in row 0: two thick white lines meeting near the left edge at the row's
        // middle, followed by the BACK label.
        paint.setColor(white);
        canvas.drawLine(padding + 8 * boxWidth / 40, 2 * padding, 3 * padding / 2, padding + boxHeight / 2 + boxHeight / 30, paint);
        canvas.drawLine(3 * padding / 2, padding + boxHeight / 2 - boxHeight / 30, padding + 8 * boxWidth / 40, boxHeight, paint);
        paint.setTextSize(24 * boxHeight / 30);
        canvas.drawText("BACK", padding + boxWidth * 12 / 40, 29 * boxHeight / 30, paint);

    }

    @Override
    protected void onMeasure(int widthMeasured, int heightMeasured) {
        // Saves the measured size for the layout math in onDraw and onTouchEvent; padding is 1/40
        // of the height, so an 800 px view gets 20.
        super.onMeasure(widthMeasured, heightMeasured);
        width = MeasureSpec.getSize(widthMeasured);
        height = MeasureSpec.getSize(heightMeasured);
        padding = height / 40;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Recomputes the same row geometry as onDraw, so a change to one must be mirrored in the
        // other. Every event returns true, so the view keeps receiving the rest of the gesture.
        int boxWidth = width - 2 * padding;
        int boxHeight = (height - 7 * padding) / 6;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A press inside the search row, including the padding gap below it, turns on the
                // pressed highlight.
                if (x >= padding && x <= padding + boxWidth && y >= 6 * padding + 5 * boxHeight && y <= padding + 6 * padding + 6 * boxHeight) {
                    searchDown = true;
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Releasing always clears the pressed look; the search itself runs only if the
                // release lands in the search row.
                searchDown = false;
                // rows: 0 back, 1 league, 2 club/year, 3 nation, 4 position, 5 search
                for (int i = 0; i < 6; i++) {
                    // Row i is hit for y from (i+1)*padding + i*boxHeight up to padding +
                    // boxHeight beyond that, so each range takes in the gap below the row; with
                    // padding 20 and boxHeight 110, row 1 spans 150 to 280. A y on a shared edge
                    // matches the lower index first, and rows 0 to 4 return at once.
                    if (x >= padding && x <= padding + boxWidth && y >= i * padding + padding + i * boxHeight && y <= padding + (i + 1) * padding + (i + 1) * boxHeight) {
                        if (i == 0) {
                            // The back row asks the owner to hide the parameter panel.
                            ps.setVisibility(false);
                            return true;
                        }
                        if (i == 1) {
                            // With no league chosen, the tap toggles the league list and closes
                            // the club, nation and position lists. With a league chosen, it clears
                            // both league and club, because the club list is built from the
                            // league.
                            if (leagueOn == -1) {
                                leagueOpen = !leagueOpen;
                                clubOpen = false;
                                nationOpen = false;
                                positionOpen = false;
                            } else {
                                leagueOn = -1;
                                clubOpen = false;
                                clubOn = -1;
                            }
                            // Opening a list reloads its options from the database, sorts them by
                            // display name, resets the shared scroll view to the top and requests
                            // a new layout before showing it.
                            if (leagueOpen) {
                                ps.paramsScrollView.scrollTo(0, 0);
                                ps.paramsListView.type = "league";
                                ps.paramsListView.options = ps.Playerdb.playerDao().getAllLeagues();
                                Collections.sort(ps.paramsListView.options, leagueComparator);
                                ps.paramsListView.requestLayout();
                                ps.paramsScrollView.setVisibility(VISIBLE);
                            } else {
                                ps.paramsScrollView.setVisibility(INVISIBLE);
                            }
                            invalidate();
                            return true;
                        }
                        if (i == 2) {
                            if (!retro) {
                                // The club list only toggles once a league is chosen; a tap when a
                                // club is already chosen clears it without touching the open
                                // flags.
                                if (clubOn == -1) {
                                    if (leagueOn != -1) {
                                        leagueOpen = false;
                                        clubOpen = !clubOpen;
                                        nationOpen = false;
                                        positionOpen = false;
                                    }
                                } else
                                    clubOn = -1;
                                if (clubOpen) {
                                    ps.paramsScrollView.scrollTo(0, 0);
                                    ps.paramsListView.type = "club";
                                    // Clubs are loaded for the league held by ps.paramsView, which
                                    // is read through the owner rather than from this view's own
                                    // field.
                                    ps.paramsListView.options = ps.Playerdb.playerDao().getAllClubsbyLeague(ps.paramsView.leagueOn);
                                    Collections.sort(ps.paramsListView.options, clubComparator);
                                    ps.paramsListView.requestLayout();
                                    ps.paramsScrollView.setVisibility(VISIBLE);
                                } else {
                                    ps.paramsScrollView.setVisibility(INVISIBLE);
                                }
                            } else {
                                // In retro mode, the year row toggles the year list or clears the
                                // chosen year; the ten fixed years are shown unsorted, in
                                // descending order.
                                if (yearOn == -1) {
                                    leagueOpen = false;
                                    yearOpen = !yearOpen;
                                    nationOpen = false;
                                    positionOpen = false;
                                } else
                                    yearOn = -1;
                                if (yearOpen) {
                                    ps.paramsScrollView.scrollTo(0, 0);
                                    ps.paramsListView.type = "year";
                                    ps.paramsListView.options = years;
                                    ps.paramsListView.requestLayout();
                                    ps.paramsScrollView.setVisibility(VISIBLE);
                                } else {
                                    ps.paramsScrollView.setVisibility(INVISIBLE);
                                }
                            }
                            invalidate();
                            return true;
                        }
                        if (i == 3) {
                            // The nation row toggles its list and closes the others, or clears the
                            // chosen nation.
                            if (nationOn == -1) {
                                leagueOpen = false;
                                clubOpen = false;
                                nationOpen = !nationOpen;
                                positionOpen = false;
                            } else
                                nationOn = -1;
                            if (nationOpen) {
                                ps.paramsScrollView.scrollTo(0, 0);
                                ps.paramsListView.type = "nation";
                                ps.paramsListView.options = ps.Playerdb.playerDao().getAllNations();
                                Collections.sort(ps.paramsListView.options, nationComparator);
                                ps.paramsListView.requestLayout();
                                ps.paramsScrollView.setVisibility(VISIBLE);
                            } else {
                                ps.paramsScrollView.setVisibility(INVISIBLE);
                            }
                            invalidate();
                            return true;
                        }
                        if (i == 4) {
                            // The position list is given only its type; no options are loaded
                            // here, unlike the other lists.
                            if (positionOn.equals("")) {
                                leagueOpen = false;
                                clubOpen = false;
                                nationOpen = false;
                                positionOpen = !positionOpen;
                            } else
                                positionOn = "";
                            if (positionOpen) {
                                ps.paramsScrollView.scrollTo(0, 0);
                                ps.paramsListView.type = "position";
                                ps.paramsListView.requestLayout();
                                ps.paramsScrollView.setVisibility(VISIBLE);
                            } else {
                                ps.paramsScrollView.setVisibility(INVISIBLE);
                            }
                            invalidate();
                            return true;
                        }
                        // SEARCH BUTTON
                        leagueOpen = false;
                        // Search closes every list, including the year list, and hides the shared
                        // list before building new results.
                        clubOpen = false;
                        nationOpen = false;
                        yearOpen = false;
                        positionOpen = false;
                        ps.paramsScrollView.setVisibility(INVISIBLE);
                        invalidate();
                        // Old results are discarded; pending face loads of players still held are
                        // cancelled first, skipping null slots.
                        ps.resultsView.scrollAmount = 0;
                        for (Player player : ps.resultsView.resultsPlayers)
                            if (player != null) player.cancelFaceLoad();
                        ps.resultsView.resultsPlayers = new ArrayList<>();
                        ps.resultsView.results = new ArrayList<>();
                        // In retro mode, the retro ownership map replaces the normal one, and its
                        // keys are the player ids to search.
                        HashMap<Integer, Integer> hash = tinyDB.getMyClubPlayers();
                        if (retro) hash = tinyDB.getMyClubPlayersRetro();
                        List<Integer> ids = new ArrayList<Integer>(hash.keySet());
                        // Players with a changed position are removed from the id list, so the
                        // batched query does not match them on their stored position; they are
                        // checked by hand below. Because id is an Integer, ids.remove(id) removes
                        // that value, not the element at that index.
                        List<Integer> positionChanges = tinyDB.getPositionChangeIds();
                        for (Integer id: positionChanges) {
                            if (hash.containsKey(id)) ids.remove(id);
                        }

                        // Ids go to fullSearch in slices of at most 900, together with the filter
                        // values, where -1 or empty means any. For example, 2000 ids make three
                        // queries, covering 0-899, 900-1799 and 1800-1999.
                        for (int j = 0; j < ids.size(); j += 900) {
                            Integer[] temp = ids.subList(j, Math.min(j + 900, ids.size())).toArray(new Integer[0]);
                            List<PlayerEntity> playerEntities = ps.Playerdb.playerDao().fullSearch(leagueOn, clubOn, nationOn, positionOn, yearOn, temp);
                            ps.resultsView.results.addAll(playerEntities);
                        }
                        // positionHash maps a player id to the changed position. Each id from
                        // getPositionChangeIds is expected to have an entry, because get(id) is
                        // called on it directly.
                        HashMap<Integer, String> positionHash = tinyDB.getPositionChanges();
                        // Each changed player who is still owned is looked up and must pass every
                        // active filter, with position compared against the changed position from
                        // positionHash rather than the stored one; players that pass are appended
                        // after the queried ones.
                        for (Integer id: positionChanges) {
                            if (!hash.containsKey(id)) continue;
                            PlayerEntity playerEntity = ps.Playerdb.playerDao().findByID(id);
                            if (playerEntity == null) continue;
                            if (!positionOn.equals("") && !positionHash.get(id).equals(positionOn)) continue;
                            if (playerEntity.league != leagueOn && leagueOn != -1) continue;
                            if (playerEntity.nation != nationOn && nationOn != -1) continue;
                            if (playerEntity.club != clubOn && clubOn != -1) continue;
                            if (playerEntity.year != yearOn && yearOn != -1) continue;
                            ps.resultsView.results.add(playerEntity);
                        }

                        // After checkResults, the page is reset to 0, resultsPlayers is replaced,
                        // and loadPage is called for -2 through 2 before the results view is
                        // redrawn.
                        ps.resultsView.checkResults();
                        ps.resultsView.page = 0;
                        ps.resultsView.resultsPlayers = new ArrayList<>();
                        ps.resultsView.loadPage(-2);
                        ps.resultsView.loadPage(-1);
                        ps.resultsView.loadPage(0);
                        ps.resultsView.loadPage(1);
                        ps.resultsView.loadPage(2);
                        ps.resultsView.invalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moving into or out of the search row toggles the highlight, redrawing only when
                // the state actually changes.
                if (x >= padding && x <= padding + boxWidth && y >= 6 * padding + 5 * boxHeight && y <= padding + 6 * padding + 6 * boxHeight) {
                    if (!searchDown) {
                        searchDown = true;
                        invalidate();
                    }
                } else if (searchDown) {
                    searchDown = false;
                    invalidate();
                }
                break;
            }
        }
        return true;
    }

    /**
     * Sorts league ids by the display name at index 1 of their leagueHash entry, using
     * String.compareTo, which is case-sensitive.
     */
    public static Comparator<Integer> leagueComparator = new Comparator<Integer>() {
        public int compare(Integer league1, Integer league2) {
            return ListsAndArrays.leagueHash.get(league1)[1].compareTo(ListsAndArrays.leagueHash.get(league2)[1]);
        }
    };

    /**
     * Sorts club ids by their clubHash name, using case-sensitive String.compareTo.
     */
    public static Comparator<Integer> clubComparator = new Comparator<Integer>() {
        public int compare(Integer club1, Integer club2) {
            return ListsAndArrays.clubHash.get(club1).compareTo(ListsAndArrays.clubHash.get(club2));
        }
    };

    /**
     * Sorts nation ids by their nationHash name, first printing a FIND ME line to standard output
     * for any id that is absent from that map.
     */
    public static Comparator<Integer> nationComparator = new Comparator<Integer>() {
        public int compare(Integer nation1, Integer nation2) {
            if (!ListsAndArrays.nationHash.keySet().contains(nation1))
                System.out.println("FIND ME nation " + nation1);
            if (!ListsAndArrays.nationHash.keySet().contains(nation2))
                System.out.println("FIND ME nation " + nation2);
            return ListsAndArrays.nationHash.get(nation1).compareTo(ListsAndArrays.nationHash.get(nation2));
        }
    };

}
