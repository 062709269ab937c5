/*
 * Builds a market search screen from four cooperating custom views: a six-row filter panel, a
 * scrolling pick list that opens over it, and a keypad for a maximum price. The panel
 * (ParametersView) holds each filter selection and which list is open. The pick list
 * (ParametersListView) reads that state to highlight rows, writes the user's choice back into it,
 * then closes itself and redraws the panel. Typing in the activity's EditText feeds the name row
 * and refills the player list from the database. When its search button is released, the price
 * view reads the panel's selections and starts MarketResultsActivity with them as extras.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import developers.nicotom.nt21.R;

/**
 * Hosts the screen. Only onCreate is overridden: it inflates the layout, installs the name-search
 * text watcher and links the custom views to each other.
 */
public class MarketSearchActivity extends AppCompatActivity {

    Typeface font;
    /**
     * Kept as fields, not locals, so the anonymous TextWatcher can reach the panel and the list
     * when it fires later.
     */
    ParametersView params;
    ParametersScrollView paramsScroll;
    ParametersListView paramsList;
    PriceView priceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search);

        // Applied only to the title here; each custom view loads its own typeface in its
        // constructor.
        font = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");

        // Captured by the text watcher for the name search; the panel and the list fetch their own
        // handles through the same call.
        PlayerDatabase playersDb = MyApplication.get21PlayersDb();

        TextView title = findViewById(R.id.title);
        title.setTypeface(font);

        EditText editText = findViewById(R.id.editText);
        // The watcher is registered before params and paramsList are assigned below. This works
        // because its callbacks run only when the text changes, and onCreate does not change the
        // text.
        editText.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work; the other two callbacks are empty because the
            // TextWatcher interface requires them.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the typed text into the panel's name row and redraws it. The panel shows
                // nameOn only while no player id is selected.
                params.nameOn = editable.toString();
                params.invalidate();

                // Wraps the text in % signs on both sides before passing it to findByName, so
                // "mes" becomes "%mes%" and an empty field gives "%%".
                String search = "%" + editable.toString() + "%";
                paramsList.optionPlayers = playersDb.playerDao().findByName(search);
                // Uses the same comparator as the initial 100-player list opened from the name
                // row, so typed results keep the same order.
                Collections.sort(paramsList.optionPlayers, PlayerEntity.playerComparator);
                // The list view takes its measured height from optionPlayers.size() in onMeasure,
                // so requestLayout is needed for the new rows to get room. The rows are drawn as
                // players only while the list's type is "name".
                paramsScroll.setVisibility(View.VISIBLE);
                paramsList.requestLayout();

            }
        });

        params = (ParametersView) findViewById(R.id.paramsView);
        paramsScroll = findViewById(R.id.paramsScrollView);
        paramsList = findViewById(R.id.paramsListView);
        priceView = findViewById(R.id.priceView);

        // The panel uses the scroll view, the list and the edit text to open lists and clear text,
        // the list writes choices into the panel, and the price view reads the panel when
        // searching. All seven links must be set before the first touch or text event, because
        // those handlers dereference them directly.
        params.paramsScrollView = paramsScroll;
        params.paramsListView = paramsList;
        params.etext = editText;
        paramsList.paramsView = params;
        paramsList.paramsScrollView = paramsScroll;
        paramsList.etext = editText;
        priceView.parametersView = params;

    }

    /**
     * Draws six stacked rows (player name, league, club or year, nation, position, and a bottom
     * clear row) and turns taps on them into opening a pick list, clearing one choice, or
     * resetting everything. Its fields are the shared search state that ParametersListView and
     * PriceView read and write.
     */
    public static class ParametersView extends View {

        /**
         * Orders league ids by element [1] of their leagueHash entry, the same string both views
         * draw as the league's name, so the list is alphabetical by displayed name. Every id being
         * sorted needs an entry in leagueHash.
         */
        public static Comparator<Integer> leagueComparator = (league1, league2) -> ListsAndArrays.leagueHash.get(league1)[1]
                .compareTo(ListsAndArrays.leagueHash.get(league2)[1]);
        /**
         * Orders club ids by their clubHash string, the text drawn for each club row.
         */
        public static Comparator<Integer> clubComparator = (club1, club2) -> ListsAndArrays.clubHash.get(club1)
                .compareTo(ListsAndArrays.clubHash.get(club2));
        /**
         * Orders nations by displayed name like the others. Before the lookup it prints any id
         * missing from nationHash to standard output, which makes an unknown id visible in the
         * log.
         */
        public static Comparator<Integer> nationComparator = (nation1, nation2) -> {
            if (!ListsAndArrays.nationHash.keySet().contains(nation1)) {
                System.out.println("FIND ME nation " + nation1);
            }
            if (!ListsAndArrays.nationHash.keySet().contains(nation2)) {
                System.out.println("FIND ME nation " + nation2);
            }
            return ListsAndArrays.nationHash.get(nation1).compareTo(ListsAndArrays.nationHash.get(nation2));
        };

        /**
         * One Paint is shared by every section of onDraw, and each section sets its own colour,
         * alpha and size. Paint.setColor also replaces the alpha with the colour's own alpha,
         * which is why a later setColor undoes an earlier setAlpha dimming.
         */
        Paint paint = new Paint();
        /**
         * Set in onMeasure, with padding at height/40. All row geometry in onDraw and onTouchEvent
         * is derived from these three values.
         */
        int width, height, padding;

        /**
         * Records which row's pick list is showing, and each row's chevron is drawn from its flag.
         * Opening a row's list resets the other flags named in that branch, and ParametersListView
         * sets all six false when a touch on the list ends.
         */
        boolean leagueOpen = false;
        boolean clubOpen = false;
        boolean nationOpen = false;
        boolean positionOpen = false;
        boolean yearOpen = false;
        boolean nameOpen = false;

        /**
         * Selected ids, with -1 meaning no choice. A club can be chosen only after a league, and
         * clearing the league clears the club too.
         */
        int leagueOn = -1;
        int clubOn = -1;
        int nationOn = -1;
        /**
         * Used only when retro is true; when set, it holds one of the values in years.
         */
        int yearOn = -1;

        /**
         * Id of a player picked from the name list, or -1 for none. While it is set, the league,
         * club, nation and position rows are drawn dimmed and taps on them are ignored. Picking a
         * player also clears those four filters.
         */
        int idOn = -1;
        /**
         * Empty string means no position; otherwise it holds an entry of ListsAndArrays.positions.
         */
        String positionOn = "";
        /**
         * Text typed in the edit text. Row 0 draws it only when no player id is set, and shows a
         * placeholder label when it is empty.
         */
        String nameOn = "";

        /**
         * True while a finger is on the bottom row; that row is then drawn pink with black text
         * instead of gray0 with white.
         */
        boolean searchDown = false;

        /**
         * Year choices for retro mode. The constructor fills it, and the year list uses it as is,
         * without sorting.
         */
        List<Integer> years = new ArrayList<>();

        Typeface font;
        /**
         * Resolved once from colour resources in the AttributeSet constructor.
         */
        int black, red, blue, gray, gray0, gray2, white, pink;

        EditText etext;
        /**
         * Holds whichever drawable is being placed at the moment. Every section reassigns it
         * before use, so nothing carries over between sections.
         */
        Drawable reuse;
        Context mcontext;
        ParametersScrollView paramsScrollView;
        ParametersListView paramsListView;

        /**
         * Used with getIdentifier to find drawables by a name built at run time, such as card art
         * and "flag_" followed by a nation id.
         */
        Resources resources;
        String Package;

        PlayerDatabase database;

        /**
         * When true, the third row is a year picker instead of the club row, and the club row is
         * not dimmed merely because no league is chosen.
         */
        boolean retro = false;
        Typeface eafont;

        /**
         * Only the AttributeSet constructor, which layout inflation calls, sets the colours,
         * typefaces, database, resources and years; this one leaves them at their defaults.
         */
        public ParametersView(Context context) {
            super(context);
        }

        public ParametersView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;

            black = ContextCompat.getColor(context, R.color.black);
            blue = ContextCompat.getColor(context, R.color.rating6);
            gray = ContextCompat.getColor(context, R.color.grayButton);
            gray0 = ContextCompat.getColor(context, R.color.gray1);
            gray2 = ContextCompat.getColor(context, R.color.gray2);
            pink = ContextCompat.getColor(context, R.color.purple21);
            red = ContextCompat.getColor(context, R.color.red4);
            white = ContextCompat.getColor(context, R.color.white);

            font = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");
            eafont = Typeface.createFromAsset(context.getAssets(), "fonts/eafont.otf");

            paint.setTypeface(font);
            paint.setAntiAlias(true);

            Package = mcontext.getPackageName();
            resources = mcontext.getResources();

            database = MyApplication.get21PlayersDb();

            // Adds 20, 19 and so on down to 11, giving ten entries and stopping before 10.
            for(int i=20; i>10; i--) {
                years.add(i);
            }
        }

        /**
         * Paints the six row backgrounds first, then each row's content according to the current
         * selections. All coordinates use integer arithmetic on padding, parW and the row height
         * parH.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            // Six rows are framed and separated by seven paddings. For a 400x800 view: padding is
            // 20, parW is 400 - 40 = 360 and parH is (800 - 140)/6 = 110, so row r spans y = 20 +
            // 130r to 130 + 130r.
            int parW = width - 2*padding;
            int parH = (height - 7*padding) / 6;

            paint.setColor(white);
            canvas.drawRect(padding,padding, padding+parW, padding+parH, paint); //zaciatocny raz
            // With a player picked, the league, nation and position backgrounds are drawn at alpha
            // 190 of 255 to show they are locked.
            if(idOn != -1) paint.setAlpha(190);
            canvas.drawRect(padding,2*padding+parH, padding+parW, 2*padding+2*parH, paint); //leag
            paint.setAlpha(255);
            // The club background is dimmed when a player is picked, or when no league is chosen
            // outside retro mode, because the club list depends on a league. && binds tighter than
            // ||, so the condition groups as (leagueOn == -1 && !retro) || idOn != -1.
            if(leagueOn == -1 && !retro || idOn != -1) paint.setAlpha(190);
            canvas.drawRect(padding,3*padding+2*parH, padding+parW, 3*padding+3*parH, paint); //club
            paint.setAlpha(255);
            if(idOn != -1) paint.setAlpha(190);
            canvas.drawRect(padding,4*padding+3*parH, padding+parW, 4*padding+4*parH, paint); //nation
            paint.setAlpha(255);
            if(idOn != -1) paint.setAlpha(190);
            canvas.drawRect(padding,5*padding+4*parH, padding+parW, 5*padding+5*parH, paint); //position
            paint.setAlpha(255);

            // The stroke width sets the thickness of chevrons and crosses. Text size 12/30 of a
            // row (44 for parH 110) is the base size that later sections restore after shrinking
            // it.
            paint.setStrokeWidth(parH / 15);
            paint.setTextSize(parH*12/30);

            paint.setColor(searchDown ? pink : gray0);
            canvas.drawRect(padding,6*padding+5*parH, padding+parW, 6*padding+6*parH, paint); //search

            //--------------------------------------------------------------------------------------
            if(idOn != -1) {
                // The picked player is loaded again on every draw to get its card name and card
                // type.
                PlayerEntity player = database.playerDao().findByID(idOn);

                // Card art is found by name: spaces and hyphens in cardType become underscores,
                // "_small" is appended, and getIdentifier resolves the result among the package's
                // drawables.
                String cardtype = player.cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small";
                reuse = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardtype, "drawable", Package));
                // Scales the card to a height of parH - 2*padding, from y = 2*padding to parH, and
                // keeps its aspect ratio with a half-width of intrinsicWidth*(parH -
                // 2*padding)/(2*intrinsicHeight) around x = padding/2 + parH/2. With parH 110,
                // padding 20 and a 60x80 card, the half-width is 4200/160 = 26, so x runs from 39
                // to 91.
                reuse.setBounds(padding/2 + parH/2 - reuse.getIntrinsicWidth()*(parH - 2*padding)/(2*reuse.getIntrinsicHeight()), 2*padding,
                                    padding/2 + parH/2 + reuse.getIntrinsicWidth()*(parH - 2*padding)/(2*reuse.getIntrinsicHeight()), parH); //picture
                reuse.draw(canvas);

                paint.setColor(pink);
                // Every row's text uses x = parH - padding/4 and a baseline 19/30 of a row below
                // its top. The 49/30, 79/30 and 109/30 factors in later rows are that same 19/30
                // plus one, two and three whole rows.
                canvas.drawText(player.cardName, parH - padding/4, padding + 19*parH/30, paint);

                paint.setColor(blue);
                // A blue strip at the left edge plus a cross at the right mark a row whose value
                // is set and can be cleared by tapping. Each later row draws the same pair shifted
                // down by parH plus one padding.
                canvas.drawRect(padding, padding, 6*padding/4, padding+parH, paint); //blue rect
                paint.setColor(gray2);
                canvas.drawLine(parW-3*padding/4, 6*padding/4, parW + 2*padding/4, 11*padding/4, paint);
                canvas.drawLine(parW+2*padding/4, 6*padding/4, parW - 3*padding/4, 11*padding/4, paint);
            }
            //--------------------------------------------------------------------------------------

            else if(!nameOn.equals("")) {
                paint.setColor(gray2);
                canvas.drawText(nameOn, parH - padding/4, padding + 19*parH/30, paint);//text
                if(nameOpen) {
                    // The two segments draw a chevron between 10/12 and 11/12 of the width that
                    // points left while the list is open and right while it is closed. Only the
                    // first segment carries the extra parH/35 downward shift.
                    canvas.drawLine(11*parW/12 + padding, 10*parH/30 + padding + parH/35, 10*parW/12 + padding, 16*parH/30 + padding + parH/35, paint); //side
                    canvas.drawLine(10*parW/12 + padding, 16*parH/30 + padding, 11*parW/12 + padding, 22*parH/30 + padding, paint); //triangle
                } else {
                    canvas.drawLine(10*parW/12 + padding, 10*parH/30 + padding + parH/35, 11*parW/12 + padding, 16*parH/30 + padding + parH/35, paint); //side
                    canvas.drawLine(11*parW/12 + padding, 16*parH/30 + padding, 10*parW/12 + padding, 22*parH/30 + padding, paint); //triangle
                }

            } else {
                // With no player and nothing typed, the row shows the fixed "Player Name" label
                // and the same chevron.
                paint.setColor(gray2);
                canvas.drawText("Player Name", parH - padding/4, padding + 19*parH/30, paint);//text
                if(nameOpen) {
                    canvas.drawLine(11*parW/12 + padding, 10*parH/30 + padding + parH/35, 10*parW/12 + padding, 16*parH/30 + padding + parH/35, paint); //side
                    canvas.drawLine(10*parW/12 + padding, 16*parH/30 + padding, 11*parW/12 + padding, 22*parH/30 + padding, paint); //triangle
                } else {
                    canvas.drawLine(10*parW/12 + padding, 10*parH/30 + padding + parH/35, 11*parW/12 + padding, 16*parH/30 + padding + parH/35, paint); //side
                    canvas.drawLine(11*parW/12 + padding, 16*parH/30 + padding, 10*parW/12 + padding, 22*parH/30 + padding, paint); //triangle
                }
            }

            // With no league, this draws row 1's placeholder icon, label and chevron. Outside
            // retro mode it also draws a dimmed club placeholder in row 2, since the club row has
            // nothing to offer until a league exists.
            if(leagueOn == -1) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.league_img);
                reuse.setBounds(3*padding/2, 3*padding + parH, parH - padding/2, padding + 2*parH); //picture
                reuse.draw(canvas);
                paint.setColor(gray2);
                String league = getContext().getString(R.string.League);
                canvas.drawText(league, parH - padding/4, 2*padding + 49*parH/30, paint); //league text
                if (leagueOpen) {
                    canvas.drawLine(11 * parW / 12 + padding, 40 * parH / 30 + 2 * padding + parH / 35,
                            10 * parW / 12 + padding, 46 * parH / 30 + 2 * padding + parH / 35, paint); //side
                    canvas.drawLine(10 * parW / 12 + padding, 46 * parH / 30 + 2 * padding,
                            11 * parW / 12 + padding, 52 * parH / 30 + 2 * padding, paint); //triangle
                } else {
                    canvas.drawLine(10 * parW / 12 + padding, 40 * parH / 30 + 2 * padding + parH / 35,
                            11 * parW / 12 + padding, 46 * parH / 30 + 2 * padding + parH / 35, paint); //side
                    canvas.drawLine(11 * parW / 12 + padding, 46 * parH / 30 + 2 * padding,
                            10 * parW / 12 + padding, 52 * parH / 30 + 2 * padding, paint); //triangle
                }

                if(!retro) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
                    reuse.setBounds(3 * padding / 2, padding * 4 + 2 * parH, parH - padding / 2, padding * 2 + 3 * parH); //picture
                    // Dimming uses alpha 190 on both the icon and the paint. The paint's alpha is
                    // set back to 255 after the branch so the rows below stay opaque.
                    reuse.setAlpha(190);
                    reuse.draw(canvas);
                    paint.setAlpha(190);
                    String club = getContext().getString(R.string.Club);
                    canvas.drawText(club, parH - padding / 4, padding * 3 + 79 * parH / 30, paint);//club
                    if (clubOpen) {
                        canvas.drawLine(11 * parW / 12 + padding, 70 * parH / 30 + 3 * padding + parH / 35,
                                10 * parW / 12 + padding, 76 * parH / 30 + 3 * padding + parH / 35, paint); //side
                        canvas.drawLine(10 * parW / 12 + padding, 76 * parH / 30 + 3 * padding,
                                11 * parW / 12 + padding, 82 * parH / 30 + 3 * padding, paint); //triangle
                    } else {
                        canvas.drawLine(10 * parW / 12 + padding, 70 * parH / 30 + 3 * padding + parH / 35,
                                11 * parW / 12 + padding, 76 * parH / 30 + 3 * padding + parH / 35, paint); //side
                        canvas.drawLine(11 * parW / 12 + padding, 76 * parH / 30 + 3 * padding,
                                10 * parW / 12 + padding, 82 * parH / 30 + 3 * padding, paint); //triangle
                    }
                }
                paint.setAlpha(255);
            } else {
                // The league image comes from MyApplication.getLeagueImg and fits a box from x =
                // 7*padding/4 to parH - padding/4, centred on row 1's middle, 2*padding +
                // 3*parH/2. Its half-height is the half-width parH/2 - padding scaled by the
                // image's aspect ratio. With parH 110 and padding 20, the box is x 35 to 105 with
                // half-width 35, and a 100x50 image gets half-height 17, so y runs from 188 to
                // 222.
                reuse = MyApplication.getLeagueImg(leagueOn, this);
                reuse.setBounds(7*padding/4, 2*padding + 3*parH/2 - reuse.getIntrinsicHeight()*(parH/2 - padding)/reuse.getIntrinsicWidth(),
                        parH - padding/4, padding*2 + 3*parH/2 + reuse.getIntrinsicHeight()*(parH/2 - padding)/reuse.getIntrinsicWidth()); //picture
                reuse.draw(canvas);

                paint.setColor(pink);
                // A chosen league's name starts at x = parH, slightly right of the placeholder
                // labels.
                canvas.drawText(ListsAndArrays.leagueHash.get(leagueOn)[1], parH, 2*padding + 49*parH/30, paint); //league text

                paint.setColor(blue);
                canvas.drawRect(padding, 2*padding+parH, 6*padding/4, 2*padding+2*parH, paint); //blue rect
                paint.setColor(gray2);
                canvas.drawLine(parW-3*padding/4, 10*padding/4+parH, parW + 2*padding/4, 15*padding/4+parH, paint);
                canvas.drawLine(parW+2*padding/4, 10*padding/4+parH, parW - 3*padding/4, 15*padding/4+parH, paint);
            }

            // Outside retro mode, row 2 is the club row. It shows a full-opacity placeholder once
            // a league is chosen, or the chosen club; with no league, the dimmed placeholder above
            // already covers it.
            if(!retro) {
            if(leagueOn != -1 && clubOn == -1) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.club_img);
                reuse.setBounds(3*padding/2, padding*4 + 2*parH, parH - padding/2, padding*2 + 3*parH); //picture
                reuse.setAlpha(255);
                reuse.draw(canvas);
                paint.setColor(gray2);
                String club = getContext().getString(R.string.Club);
                canvas.drawText(club, parH - padding/4, padding*3 + 79*parH/30, paint);//club

                if (clubOpen) {
                    canvas.drawLine(11 * parW / 12 + padding, 70 * parH / 30 + 3 * padding + parH / 35,
                            10 * parW / 12 + padding, 76 * parH / 30 + 3 * padding + parH / 35, paint); //side
                    canvas.drawLine(10 * parW / 12 + padding, 76 * parH / 30 + 3 * padding,
                            11 * parW / 12 + padding, 82 * parH / 30 + 3 * padding, paint); //triangle
                } else {
                    canvas.drawLine(10 * parW / 12 + padding, 70 * parH / 30 + 3 * padding + parH / 35,
                            11 * parW / 12 + padding, 76 * parH / 30 + 3 * padding + parH / 35, paint); //side
                    canvas.drawLine(11 * parW / 12 + padding, 76 * parH / 30 + 3 * padding,
                            10 * parW / 12 + padding, 82 * parH / 30 + 3 * padding, paint); //triangle
                }
            }

            if(clubOn != -1) {
                // The club badge is fitted the same way as the league image, centred on row 2's
                // middle, 3*padding + 5*parH/2.
                reuse = MyApplication.getBadgeImg(clubOn, this);
                reuse.setBounds(7*padding/4, 3*padding + 5*parH/2 - reuse.getIntrinsicHeight()*(parH/2 - padding)/reuse.getIntrinsicWidth(),
                        parH - padding/4, padding*3 + 5*parH/2 + reuse.getIntrinsicHeight()*(parH/2 - padding)/reuse.getIntrinsicWidth()); //picture
                reuse.draw(canvas);

                paint.setColor(pink);
                // Shrinks the text by parH/60 per step until the name fits within parW - parH +
                // padding/2 pixels, then restores the base size for the rows below. With parH 110
                // and parW 360, the step is 1 from size 44 and the available width is 360 - 110 +
                // 10 = 260.
                while(paint.measureText(ListsAndArrays.clubHash.get(clubOn)) > (parW - parH + padding / 2)) {
                    paint.setTextSize(paint.getTextSize() - parH / 60);
                }
                canvas.drawText(ListsAndArrays.clubHash.get(clubOn), parH, padding * 3 + 79 * parH / 30, paint); //club text
                paint.setTextSize(parH * 12 / 30);

                paint.setColor(blue);
                canvas.drawRect(padding, 3*padding+2*parH, 6*padding/4, 3*padding+3*parH, paint); //blue rect
                paint.setColor(gray2);
                canvas.drawLine(parW-3*padding/4, 14*padding/4+2*parH, parW + 2*padding/4, 19*padding/4+2*parH, paint);
                canvas.drawLine(parW+2*padding/4, 14*padding/4+2*parH, parW - 3*padding/4, 19*padding/4+2*parH, paint);
            }
            } else {

                // In retro mode, row 2 is the year row. It shows a placeholder while yearOn is -1,
                // otherwise the chosen year in place of an icon and label.
                if(yearOn == -1) {
                    reuse = ContextCompat.getDrawable(mcontext, R.drawable.retro_img);
                    reuse.setBounds(3*padding/2, padding*4 + 2*parH, parH - padding/2, padding*2 + 3*parH); //picture
                    reuse.setAlpha(255);
                    reuse.draw(canvas);
                    paint.setColor(gray2);

                    String year = "Year";
                    canvas.drawText(year, parH - padding/4, padding*3 + 79*parH/30, paint);//year
                    if (yearOpen) {
                        canvas.drawLine(11 * parW / 12 + padding, 70 * parH / 30 + 3 * padding + parH / 35,
                                10 * parW / 12 + padding, 76 * parH / 30 + 3 * padding + parH / 35, paint); //side
                        canvas.drawLine(10 * parW / 12 + padding, 76 * parH / 30 + 3 * padding,
                                11 * parW / 12 + padding, 82 * parH / 30 + 3 * padding, paint); //triangle
                    } else {
                        canvas.drawLine(10 * parW / 12 + padding, 70 * parH / 30 + 3 * padding + parH / 35,
                                11 * parW / 12 + padding, 76 * parH / 30 + 3 * padding + parH / 35, paint); //side
                        canvas.drawLine(11 * parW / 12 + padding, 76 * parH / 30 + 3 * padding,
                                10 * parW / 12 + padding, 82 * parH / 30 + 3 * padding, paint); //triangle
                    }

                } else {
                    // The chosen year is drawn as "FUT" in black followed by the number in red,
                    // centred as a whole. The start x subtracts half the width of "FUT " plus the
                    // year, and the number starts after the width of "FUT " including its space.
                    paint.setTypeface(eafont);
                    paint.setTextSize(25 * parH / 40);
                    paint.setColor(black);
                    canvas.drawText("FUT", padding + parW / 2 - paint.measureText("FUT " + yearOn) / 2,
                            padding * 3 + 81 * parH / 30, paint);
                    paint.setColor(red);
                    canvas.drawText(String.valueOf(yearOn), padding + parW / 2 - paint.measureText("FUT " + yearOn) / 2 + paint.measureText("FUT "),
                            padding * 3 + 81 * parH / 30, paint);

                    // Puts the panel typeface and base size back, because the cross and the rows
                    // below use them.
                    paint.setTypeface(font);
                    paint.setTextSize(parH * 12 / 30);
                    paint.setColor(blue);
                    canvas.drawRect(padding, 3*padding+2*parH, 6*padding/4, 3*padding+3*parH, paint); //blue rect
                    paint.setColor(gray2);
                    canvas.drawLine(parW-3*padding/4, 14*padding/4+2*parH, parW + 2*padding/4, 19*padding/4+2*parH, paint);
                    canvas.drawLine(parW+2*padding/4, 14*padding/4+2*parH, parW - 3*padding/4, 19*padding/4+2*parH, paint);
                }

            }

            // With no nation, row 3 shows the placeholder icon, label and chevron.
            if(nationOn == -1) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.nation_img);
                reuse.setBounds(3 * padding / 2, padding * 5 + 3 * parH, parH - padding / 2, padding * 3 + 4 * parH); //picture
                reuse.draw(canvas);
                paint.setColor(gray2);
                String nation = getContext().getString(R.string.Nation);
                canvas.drawText(nation, parH - padding / 4, padding * 4 + 109 * parH / 30, paint);//nation

                if (nationOpen) {
                    canvas.drawLine(11 * parW / 12 + padding, 100 * parH / 30 + 4 * padding + parH / 35,
                            10 * parW / 12 + padding, 106 * parH / 30 + 4 * padding + parH / 35, paint); //side
                    canvas.drawLine(10 * parW / 12 + padding, 106 * parH / 30 + 4 * padding,
                            11 * parW / 12 + padding, 112 * parH / 30 + 4 * padding, paint); //triangle
                } else {
                    canvas.drawLine(10 * parW / 12 + padding, 100 * parH / 30 + 4 * padding + parH / 35,
                            11 * parW / 12 + padding, 106 * parH / 30 + 4 * padding + parH / 35, paint); //side
                    canvas.drawLine(11 * parW / 12 + padding, 106 * parH / 30 + 4 * padding,
                            10 * parW / 12 + padding, 112 * parH / 30 + 4 * padding, paint); //triangle
                }
            } else {
                // The flag drawable is named "flag_" followed by the nation id, looked up in this
                // package. It is fitted like the league image around row 3's middle, 4*padding +
                // 7*parH/2.
                reuse = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nationOn, "drawable", Package));
                reuse.setBounds(7*padding/4, 4*padding + 7*parH/2 - reuse.getIntrinsicHeight()*(parH/2 - padding)/reuse.getIntrinsicWidth(),
                                parH - padding/4, padding*4 + 7*parH/2 + reuse.getIntrinsicHeight()*(parH/2 - padding)/reuse.getIntrinsicWidth()); //picture
                reuse.draw(canvas);

                paint.setColor(pink);
                // Same shrink-to-fit loop as for clubs, then the base size is restored.
                while(paint.measureText(ListsAndArrays.nationHash.get(nationOn)) > (parW - parH + padding / 2)) {
                    paint.setTextSize(paint.getTextSize() - parH / 60);
                }
                canvas.drawText(ListsAndArrays.nationHash.get(nationOn), parH, padding*4 + 109*parH/30, paint); //nation text
                paint.setTextSize(parH*12/30);

                paint.setColor(blue);
                canvas.drawRect(padding, 4*padding+3*parH, 6*padding/4, 4*padding+4*parH, paint); //blue rect
                paint.setColor(gray2);
                canvas.drawLine(parW-3*padding/4, 18*padding/4+3*parH, parW+ 2*padding/4, 23*padding/4+3*parH, paint);
                canvas.drawLine(parW+2*padding/4, 18*padding/4+3*parH, parW - 3*padding/4, 23*padding/4+3*parH, paint);
            }

            // With no position, row 4 shows the placeholder icon, label and chevron. A chosen
            // position shows only the blue strip, the cross and the position text, with no icon.
            if(positionOn.equals("")) {
                reuse = ContextCompat.getDrawable(mcontext, R.drawable.position_img);
                reuse.setBounds(3 * padding / 2, padding * 6 + 4 * parH, parH - padding / 2, padding * 4 + 5 * parH); //picture
                reuse.draw(canvas);
                paint.setColor(gray2);
                String position = getContext().getString(R.string.Position);
                canvas.drawText(position, parH - padding / 4, padding * 5 + 14 * parH / 3, paint);//position

                if (positionOpen) {
                    canvas.drawLine(11 * parW / 12 + padding, 130 * parH / 30 + 5 * padding + parH / 35,
                            10 * parW / 12 + padding, 136 * parH / 30 + 5 * padding + parH / 35, paint); //side
                    canvas.drawLine(10 * parW / 12 + padding, 136 * parH / 30 + 5 * padding,
                            11 * parW / 12 + padding, 142 * parH / 30 + 5 * padding, paint); //triangle
                } else {
                    canvas.drawLine(10 * parW / 12 + padding, 130 * parH / 30 + 5 * padding + parH / 35,
                            11 * parW / 12 + padding, 136 * parH / 30 + 5 * padding + parH / 35, paint); //side
                    canvas.drawLine(11 * parW / 12 + padding, 136 * parH / 30 + 5 * padding,
                            10 * parW / 12 + padding, 142 * parH / 30 + 5 * padding, paint); //triangle
                }
            } else {
                paint.setColor(blue);
                canvas.drawRect(padding, 5*padding+4*parH, 6*padding/4, 5*padding+5*parH, paint); //blue rect
                paint.setColor(gray2);
                canvas.drawLine(parW-3*padding/4, 22*padding/4+4*parH, parW + 2*padding/4, 27*padding/4+4*parH, paint);
                canvas.drawLine(parW+2*padding/4, 22*padding/4+4*parH, parW - 3*padding/4, 27*padding/4+4*parH, paint);
                paint.setColor(pink);
                // Position text uses a larger size of 15/30 of a row. This size is not reset, but
                // the clear label below sets the same size anyway.
                paint.setTextSize(parH*15 / 30);
                canvas.drawText(positionOn, 1*parH, padding*5 + 141*parH/30, paint);//position text
            }

            // The bottom row's label turns black against the pink pressed background and is white
            // otherwise. It is centred on parW/2 + padding, the row's horizontal midpoint.
            if(searchDown)paint.setColor(black);
            else paint.setColor(white);
            paint.setTextSize(parH*15 / 30);
            canvas.drawText(getContext().getString(R.string.CLEAR), parW/2 + padding - paint.measureText(getContext().getString(R.string.CLEAR))/2, padding*6 + 57*parH/10, paint);//clear

        }

        /**
         * Recomputes the same parW and parH as onDraw, so the two must change together. Down and
         * move only track the pressed highlight of the bottom row; the release decides what
         * happens, row by row.
         */
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {

            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            int parW = width - 2*padding;
            int parH = (height - 7*padding) / 6;

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The bottom-row band runs from y = padding + 5*(parH + padding) to padding +
                    // 6*(parH + padding), so 670 to 800 in an 800-pixel view, including the
                    // padding below the row.
                    if(x >=padding && x<=parW + padding && y>=padding+5*(parH+padding) && y<=padding+6*(parH+padding)) {
                        searchDown = true;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Tracks the finger entering and leaving the bottom row, and invalidates only
                    // when the highlight actually changes.
                    if(x >=padding && x<=parW + padding && y>=padding+5*(parH+padding) && y<=padding+6*(parH+padding)) {
                        if(!searchDown) {
                            searchDown = true;
                            invalidate();
                        }
                    } else {
                        if(searchDown) {
                            searchDown = false;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing always drops the highlight. The loop then finds the row band that
                    // contains the release point. Adjacent bands share an edge and rows 0 to 4
                    // return at once, so a point on a shared edge goes to the upper row.
                    searchDown = false;
                    // rows: 0 name, 1 league, 2 club/year, 3 nation, 4 position, 5 clear
                    for(int row = 0; row < 6; row++) {
                        if(x >= padding && x <= padding + parW && y >= padding + row*(parH+padding) && y <= padding + (row+1)*(parH+padding)) {
                            if(row == 0) {
                                // With a player picked, tapping the name row drops the player, the
                                // name and the edit text, and closes the name list.
                                if(idOn != -1) {
                                    nameOn = "";
                                    idOn = -1;
                                    // setText runs the activity's TextWatcher synchronously, which
                                    // sets nameOn to "", refills optionPlayers from "%%" and makes
                                    // the scroll view visible. The setVisibility(INVISIBLE)
                                    // further down in this handler hides it again, so that call
                                    // must stay after this one.
                                    etext.setText("");
                                    nameOpen = false;
                                } else {
                                    System.out.println("FIND ME huh");
                                    // Toggles the name list and closes the league, club, nation
                                    // and position lists.
                                    nameOpen = !nameOpen;
                                    leagueOpen = false;
                                    clubOpen = false;
                                    nationOpen = false;
                                    positionOpen = false;
                                }
                                // Opening the name list loads 100 players through getAll(100),
                                // sorts them like the typed results and scrolls to the top.
                                // requestLayout lets the list measure 100 rows. Focus then moves
                                // to the edit text, and SHOW_FORCED raises the soft keyboard so
                                // typing can start at once.
                                if(nameOpen) {
                                    paramsScrollView.scrollTo(0, 0);
                                    paramsListView.type = "name";
                                    paramsListView.optionPlayers = database.playerDao().getAll(100);
                                    Collections.sort(paramsListView.optionPlayers, PlayerEntity.playerComparator);
                                    paramsScrollView.setVisibility(View.VISIBLE);
                                    paramsListView.requestLayout();
                                    etext.requestFocus();
                                    etext.performClick();
                                    ((InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                } else {
                                    // Closing the name list also drops any typed name and picked
                                    // player, and hides the list.
                                    nameOn = "";
                                    idOn = -1;
                                    etext.setText("");
                                    paramsScrollView.setVisibility(View.INVISIBLE);
                                }
                                invalidate();
                                return true;
                            }
                            if(row == 1) {
                                // A picked player locks rows 1 to 4, so the tap is consumed
                                // without any change.
                                if(idOn != -1) return true;
                                // With no league, the tap toggles the league list. With a league
                                // set, it clears both league and club, because clubs are listed
                                // per league.
                                if(leagueOn == -1) {
                                    leagueOpen = !leagueOpen;
                                    clubOpen = false;
                                    nationOpen = false;
                                    positionOpen = false;
                                } else {
                                    leagueOn = -1;
                                    clubOpen = false;
                                    clubOn = -1;
                                }
                                // The league ids come from the list view's own database handle and
                                // are sorted by displayed name. requestLayout makes the list
                                // re-measure for the new option count.
                                if(leagueOpen) {
                                    paramsScrollView.scrollTo(0, 0);
                                    paramsListView.type = "league";
                                    paramsListView.options = paramsListView.database.playerDao().getAllLeagues();
                                    Collections.sort(paramsListView.options, leagueComparator);
                                    paramsListView.requestLayout();
                                    paramsScrollView.setVisibility(View.VISIBLE);
                                } else {
                                    paramsScrollView.setVisibility(View.INVISIBLE);
                                }
                                invalidate();
                                return true;
                            }
                            if(row == 2) {
                                if(idOn != -1) return true;
                                if(!retro) {
                                    // A club list opens only when a league is chosen; with no
                                    // league, the tap toggles nothing and clubOpen keeps its
                                    // value. Tapping a row that shows a chosen club clears it.
                                    if(clubOn == -1) {
                                        if(leagueOn != -1) {
                                            leagueOpen = false;
                                            clubOpen = !clubOpen;
                                            nationOpen = false;
                                            positionOpen = false;
                                        }
                                    } else {
                                        clubOn = -1;
                                    }
                                    if(clubOpen) {
                                        paramsScrollView.scrollTo(0, 0);
                                        paramsListView.type = "club";
                                        // Only clubs of the chosen league are offered, sorted by
                                        // name.
                                        paramsListView.options = paramsListView.database.playerDao().getAllClubsbyLeague(leagueOn);
                                        Collections.sort(paramsListView.options, clubComparator);
                                        paramsListView.requestLayout();
                                        paramsScrollView.setVisibility(View.VISIBLE);
                                    } else {
                                        paramsScrollView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    // Retro mode: the tap toggles the year list, or clears the
                                    // chosen year.
                                    if(yearOn == -1) {
                                        leagueOpen = false;
                                        yearOpen = !yearOpen;
                                        nationOpen = false;
                                        positionOpen = false;
                                    } else {
                                        yearOn = -1;
                                    }
                                    if(yearOpen) {
                                        paramsScrollView.scrollTo(0, 0);
                                        paramsListView.type = "year";
                                        // The list receives the years object itself, unsorted, so
                                        // it shows 20 down to 11.
                                        paramsListView.options = years;
                                        paramsListView.requestLayout();
                                        paramsScrollView.setVisibility(View.VISIBLE);
                                    } else {
                                        paramsScrollView.setVisibility(View.INVISIBLE);
                                    }
                                }
                                invalidate();
                                return true;
                            }
                            if(row == 3) {
                                if(idOn != -1) return true;
                                // Toggles the nation list, or clears a chosen nation.
                                if(nationOn == -1) {
                                    leagueOpen = false;
                                    clubOpen = false;
                                    nationOpen = !nationOpen;
                                    positionOpen = false;
                                } else {
                                    nationOn = -1;
                                }
                                if(nationOpen) {
                                    paramsScrollView.scrollTo(0, 0);
                                    paramsListView.type = "nation";
                                    // Nation ids are sorted by name through nationComparator,
                                    // which logs any id missing from nationHash.
                                    paramsListView.options = paramsListView.database.playerDao().getAllNations();
                                    Collections.sort(paramsListView.options, nationComparator);
                                    paramsListView.requestLayout();
                                    paramsScrollView.setVisibility(View.VISIBLE);
                                } else {
                                    paramsScrollView.setVisibility(View.INVISIBLE);
                                }
                                invalidate();
                                return true;
                            }
                            if(row == 4) {
                                if(idOn != -1) return true;
                                // Toggles the position list, or clears a chosen position. No
                                // options are loaded, because the list draws
                                // ListsAndArrays.positions directly.
                                if(positionOn.equals("")) {
                                    leagueOpen = false;
                                    clubOpen = false;
                                    nationOpen = false;
                                    positionOpen = !positionOpen;
                                } else {
                                    positionOn = "";
                                }
                                if(positionOpen) {
                                    paramsScrollView.scrollTo(0, 0);
                                    paramsListView.type = "position";
                                    paramsListView.requestLayout();
                                    paramsScrollView.setVisibility(View.VISIBLE);
                                } else {
                                    paramsScrollView.setVisibility(View.INVISIBLE);
                                }
                                invalidate();
                                return true;
                            }
                            // Only the bottom row reaches this point. It closes every list flag,
                            // hides the list and resets league, player id, club, nation, position
                            // and name. It runs on any release inside that band, whether or not
                            // the press started there.
                            leagueOpen = false;
                            clubOpen = false;
                            nationOpen = false;
                            yearOpen = false;
                            positionOpen = false;
                            paramsScrollView.setVisibility(View.INVISIBLE);
                            leagueOn = -1;
                            idOn = -1;
                            clubOn = -1;
                            nationOn = -1;
                            positionOn = "";
                            nameOn = "";
                            invalidate();
                        }
                    }
                    break;

            }

            // Returning true on ACTION_DOWN keeps the view receiving the rest of the gesture, so
            // move and up events arrive here.
            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            // The panel's padding is 1/40 of its height, for example 20 for an 800-pixel view.
            padding = height/40;
        }


    }

    /**
     * A ScrollView that gives itself 38/40 of the height its parent offers, 760 out of 800 for
     * example, and measures its first child itself.
     */
    public static class ParametersScrollView extends ScrollView {

        public ParametersScrollView(Context context) {
            super(context);
        }

        public ParametersScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 38 * MeasureSpec.getSize(heightMeasureSpec)/40;
            setMeasuredDimension(width, height);
            // A child must exist at index 0. It receives the plain pixel values as its measure
            // specs, which MeasureSpec.getSize returns unchanged. ParametersListView reads them
            // that way, so with 760 its rows are 760/8 = 95 pixels tall.
            getChildAt(0).measure(width, height);
        }

    }

    /**
     * The pick list inside the scroll view. It has one row per option, each height/8 tall, where
     * height is the size it was given, so eight rows fill one view height. type chooses which data
     * it shows and which ParametersView field it reads for the highlight and writes on touch.
     */
    public static class ParametersListView extends View {

        /**
         * One of "name", "league", "club", "year", "nation" or "position"; with "" nothing is
         * drawn and every touch branch is skipped.
         */
        String type = "";
        /**
         * options holds league, club or nation ids, or years, depending on type. optionPlayers is
         * used only by the "name" type.
         */
        List<Integer> options = new ArrayList<>();
        List<PlayerEntity> optionPlayers = new ArrayList<>();

        /**
         * Set in onMeasure. padding is height/38 and marks a strip at the right edge that is
         * excluded from the row fills and the hit test.
         */
        int width, height, padding;
        Paint paint = new Paint();

        Context mcontext;
        ParametersView paramsView;
        ParametersScrollView paramsScrollView;

        int black, white, gray, pink, red;
        Typeface font;
        Drawable reuse;

        Resources resources;
        String Package;

        PlayerDatabase database;
        EditText etext;
        Typeface eafont;

        public ParametersListView(Context context) {
            super(context);
        }

        public ParametersListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;

            white = ContextCompat.getColor(context, R.color.white);
            gray = ContextCompat.getColor(context, R.color.grayButton);
            black = ContextCompat.getColor(context, R.color.black);
            pink = ContextCompat.getColor(context, R.color.purple21);

            red = ContextCompat.getColor(context, R.color.red4);


            font = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");
            eafont = Typeface.createFromAsset(context.getAssets(), "fonts/eafont.otf");

            paint.setTypeface(font);
            paint.setAntiAlias(true);

            // Runs ListsAndArrays.setHashes() before any draw of this view reads leagueHash,
            // clubHash or nationHash.
            ListsAndArrays.setHashes();

            Package = mcontext.getPackageName();
            resources = mcontext.getResources();

            database = MyApplication.get21PlayersDb();

        }

        /**
         * Each branch paints a white background as tall as all its rows. Then, for every row, it
         * draws a pink fill if the row is the current selection, a gray divider height/200 tall at
         * the row's bottom, the label at x = width*8/30 and, for names, leagues, clubs and
         * nations, an icon in the box from width/30 to 7*width/30.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);

            if (type.equals("name")) {
                canvas.drawRect(0, 0, width - padding, height * optionPlayers.size() / 8, paint);

                paint.setTextSize(height / 16);
                for(int i = 0; i<optionPlayers.size(); i++) {

                    // Player rows are matched on id, so the player picked from this list is
                    // highlighted.
                    if (optionPlayers.get(i).id == paramsView.idOn) {
                        paint.setColor(pink);
                        canvas.drawRect(0, i * height / 8, width - padding,
                                (i + 1) * height / 8 - height / 200, paint);
                    }

                    paint.setColor(gray);
                    canvas.drawRect(0, (i+1) * height / 8 - height / 200, width - padding,
                                        (i+1) * height / 8, paint);
                    paint.setColor(black);
                    canvas.drawText(optionPlayers.get(i).cardName, width*8/30, i * height / 8 + height*2/24, paint);

                    // Builds the card drawable name the same way the panel's name row does.
                    String cardTypeName = optionPlayers.get(i).cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small";
                    reuse = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardTypeName, "drawable", Package));
                    // The icon is 6*width/30 wide and centred on the row's middle, i*height/8 +
                    // height/16. Its half-height is the half-width 3*width/30 scaled by the
                    // image's aspect ratio. With width 300 and height 760, row 2's middle is 190 +
                    // 47 = 237, and a 40x60 image gets half-height 60*30/40 = 45, so y runs from
                    // 192 to 282.
                    reuse.setBounds(width / 30, i*height / 8 + height / 16 - reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth(),
                            width*7/30, i*height/ 8 + height / 16 + reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth());
                    reuse.draw(canvas);
                }
            }

            if (type.equals("league")) {
                canvas.drawRect(0, 0, width - padding, height * options.size() / 8, paint);

                paint.setTextSize(height / 16);
                for(int i = 0; i<options.size(); i++) {

                    // options holds Integer objects, so equals with the autoboxed leagueOn
                    // compares the values.
                    if (options.get(i).equals(paramsView.leagueOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, i * height / 8, width - padding,
                                (i + 1) * height / 8 - height / 200, paint);
                    }

                    paint.setColor(gray);
                    canvas.drawRect(0, (i+1) * height / 8 - height / 200, width - padding,
                                        (i+1) * height / 8, paint);
                    paint.setColor(black);
                    canvas.drawText(ListsAndArrays.leagueHash.get(options.get(i))[1], width*8/30, i * height / 8 + height*2/24, paint);

                    reuse = MyApplication.getLeagueImg(options.get(i), this);
                    reuse.setBounds(width / 30, i*height / 8 + height / 16 - reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth(),
                            width*7/30, i*height/ 8 + height / 16 + reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth());
                    reuse.draw(canvas);
                }
            }

            if (type.equals("club")) {
                canvas.drawRect(0, 0, width - padding, height * options.size() / 8, paint);

                for(int i = 0; i<options.size(); i++) {

                    if (options.get(i).equals(paramsView.clubOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, i * height / 8, width - padding,
                                (i + 1) * height / 8 - height / 200, paint);
                    }

                    paint.setColor(gray);
                    canvas.drawRect(0, (i+1) * height / 8 - height / 200, width - padding,
                                        (i+1) * height / 8, paint);
                    paint.setColor(black);
                    // Club names start at size height*12/216 and shrink by height/216 until they
                    // fit width*22/30 - 3*padding/2. With height 760 and width 300, that is size
                    // 42, step 3 and a limit of 220 - 30 = 190. The base size is set again for
                    // every row.
                    paint.setTextSize(height*12/216);
                    String clubString = ListsAndArrays.clubHash.get(options.get(i));
                    while(paint.measureText(clubString) > (width*22/30 - 3*padding/2)) {
                        paint.setTextSize(paint.getTextSize()-height/216);
                    }
                    canvas.drawText(clubString, width*8/30, i * height / 8 + height*2/24, paint);


                    reuse = MyApplication.getBadgeImg(options.get(i), this);
                    reuse.setBounds(width / 30, i*height / 8 + height / 16 - reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth(),
                            width*7/30, i*height/ 8 + height / 16 + reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth());
                    reuse.draw(canvas);

                }
            }

            if (type.equals("year")) {
                canvas.drawRect(0, 0, width - padding, height * options.size() / 8, paint);

                for(int i = 0; i<options.size(); i++) {

                    if (options.get(i).equals(paramsView.yearOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, i * height / 8, width - padding,
                                (i + 1) * height / 8 - height / 200, paint);
                    }

                    paint.setColor(gray);
                    canvas.drawRect(0, (i+1) * height / 8 - height / 200, width - padding,
                                        (i+1) * height / 8, paint);
                    paint.setColor(black);

                    paint.setTextSize(height*12/216);
                    // The year row switches to eafont and switches back at the end of each row, so
                    // later drawing uses the normal typeface.
                    paint.setTypeface(eafont);
                    canvas.drawText("FUT", width*8/30, i * height / 8 + height*2/24, paint);

                    paint.setColor(red);
                    String year = String.valueOf(options.get(i));
                    // The red year starts after the width of "FUT " including its space, so the
                    // two parts read as one label.
                    canvas.drawText(year, width*8/30 + paint.measureText("FUT "), i * height / 8 + height*2/24, paint);

                    paint.setTypeface(font);

                }
            }

            if (type.equals("nation")) {
                canvas.drawRect(0, 0, width - padding, height * options.size() / 8, paint);

                for(int i = 0; i<options.size(); i++) {

                    if (options.get(i).equals(paramsView.nationOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, i * height / 8, width - padding,
                                (i + 1) * height / 8 - height / 200, paint);
                    }

                    paint.setColor(gray);
                    canvas.drawRect(0, (i+1) * height / 8 - height / 200, width - padding,
                                        (i+1) * height / 8, paint);
                    paint.setColor(black);

                    paint.setTextSize(height*12/216);
                    String nationString = ListsAndArrays.nationHash.get(options.get(i));
                    while(paint.measureText(nationString) > (width*22/30 - 3*padding/2)) {
                        paint.setTextSize(paint.getTextSize()-height/216);
                    }
                    canvas.drawText(nationString, width*8/30, i * height / 8 + height*2/24, paint);

                    // Flags are looked up by "flag_" plus the nation id, as in the panel.
                    reuse = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + String.valueOf(options.get(i)),"drawable", Package));
                    reuse.setBounds(width / 30, i*height / 8 + height / 16 - reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth(),
                            width*7/30, i*height/ 8 + height / 16 + reuse.getIntrinsicHeight()*(width*3/30) / reuse.getIntrinsicWidth());
                    reuse.draw(canvas);
                }
            }

            if (type.equals("position")) {
                // The position background and the measured height use a fixed 17 rows, as do the
                // touch loops, while the text loop runs over ListsAndArrays.positions.
                canvas.drawRect(0, 0, width - padding, height * 17/ 8, paint);

                paint.setTextSize(height / 16);
                for(int i = 0; i<ListsAndArrays.positions.length; i++) {

                    if (ListsAndArrays.positions[i].equals(paramsView.positionOn)) {
                        paint.setColor(pink);
                        canvas.drawRect(0, i * height / 8, width - padding,
                                (i + 1) * height / 8 - height / 200, paint);
                    }

                    paint.setColor(gray);
                    canvas.drawRect(0, (i+1) * height / 8 - height / 200, width - padding,
                                        (i+1) * height / 8, paint);
                    paint.setColor(black);
                    // Position labels are centred within width - padding and have no icon.
                    canvas.drawText(ListsAndArrays.positions[i],
                            (width-padding)/2 - paint.measureText(ListsAndArrays.positions[i])/2,
                                    i * height / 8 + height*2/24,
                                    paint);
                }
            }
        }

        /**
         * Touch y is in the list's own content coordinates, so row i covers y from i*height/8 to
         * (i+1)*height/8 at any scroll offset. Down picks a row, move follows the finger, cancel
         * undoes the choice and up closes the list; every choice goes straight into paramsView.
         */
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {


            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();


            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (type.equals("league") || type.equals("club") || type.equals("nation") || type.equals("year")) {
                        for(int i=0; i<options.size(); i++) {
                            // Points in the right-hand padding strip pick nothing.
                            if (x <= width - padding) {
                                if (y >= i * height / 8 && y < (i + 1) * height / 8) {
                                    if(type.equals("league"))
                                        paramsView.leagueOn = options.get(i);
                                    if(type.equals("club"))
                                        paramsView.clubOn = options.get(i);
                                    if(type.equals("nation"))
                                        paramsView.nationOn = options.get(i);
                                    if(type.equals("year"))
                                        paramsView.yearOn = options.get(i);
                                    // Only the list is redrawn now. The panel shows the new choice
                                    // when ACTION_UP invalidates it.
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                    }
                    if(type.equals("name")) {
                        for(int i=0; i<optionPlayers.size(); i++) {
                            if (x <= width - padding) {
                                if (y >= i * height / 8 && y < (i + 1) * height / 8) {
                                    // Picking a player clears the league, club, nation and
                                    // position filters on the panel.
                                    paramsView.idOn = optionPlayers.get(i).id;
                                    paramsView.leagueOn = -1;
                                    paramsView.clubOn = -1;
                                    paramsView.nationOn = -1;
                                    paramsView.positionOn = "";
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                    }
                    if(type.equals("position")) {
                        // Positions use the fixed 17-row count here as well.
                        for(int i=0; i<17; i++) {
                            if (x <= width - padding) {
                                if(y>=i*height/8 && y<(i+1)*height/8) {
                                    paramsView.positionOn = ListsAndArrays.positions[i];
                                    invalidate();
                                    return true;
                                }
                            }
                        }
                    }
                    break;
                }
                // Dragging moves the selection with the finger. The int field is compared with the
                // boxed option by unboxing, and the list redraws only when the value changes.
                case MotionEvent.ACTION_MOVE: {
                    if (type.equals("league") || type.equals("club") || type.equals("nation") || type.equals("year")) {
                        for(int i=0; i<options.size(); i++) {
                            if (x <= width - padding) {
                                if (y >= i * height / 8 && y < (i + 1) * height / 8) {
                                    if (type.equals("league"))
                                        if (paramsView.leagueOn != options.get(i)) {
                                            paramsView.leagueOn = options.get(i);
                                            invalidate();
                                        }
                                    if (type.equals("club"))
                                        if (paramsView.clubOn != options.get(i)) {
                                            paramsView.clubOn = options.get(i);
                                            invalidate();
                                        }
                                    if (type.equals("year"))
                                        if (paramsView.yearOn != options.get(i)) {
                                            paramsView.yearOn = options.get(i);
                                            invalidate();
                                        }
                                    if (type.equals("nation"))
                                        if (paramsView.nationOn != options.get(i)) {
                                            paramsView.nationOn = options.get(i);
                                            invalidate();
                                        }

                                    return true;
                                }
                            }
                        }
                        // Leaving the loop means the finger is over no row, below the last one or
                        // in the right strip, so this type's selection is reset to -1.
                        if(type.equals("league"))
                            paramsView.leagueOn = -1;
                        if(type.equals("club"))
                            paramsView.clubOn = -1;
                        if(type.equals("nation"))
                            paramsView.nationOn = -1;
                        if(type.equals("year"))
                            paramsView.yearOn = -1;
                        invalidate();
                    }
                    if(type.equals("position")) {
                        for(int i=0; i<17; i++) {
                            if (x <= width - padding) {
                                if(y>=i*height/8 && y<(i+1)*height/8) {
                                    if(!paramsView.positionOn.equals(ListsAndArrays.positions[i])) {
                                        paramsView.positionOn = ListsAndArrays.positions[i];
                                        invalidate();
                                    }
                                    break;
                                }
                            }
                            // The position reset happens when the loop reaches the last index, 16,
                            // without breaking, which means the finger is over none of the 17
                            // rows.
                            if(i == 16)
                                paramsView.positionOn = "";
                        }
                    }
                    // For player rows, moving off every row keeps the last picked id.
                    if(type.equals("name")) {
                        for(int i=0; i<optionPlayers.size(); i++) {
                            if (x <= width - padding) {
                                if (y >= i * height / 8 && y < (i + 1) * height / 8) {
                                    if(paramsView.idOn != optionPlayers.get(i).id) {
                                        paramsView.idOn = optionPlayers.get(i).id;
                                        invalidate();
                                    }
                                    return true;
                                }
                            }
                        }
                    }

                    break;
                }
                // When the enclosing ScrollView takes over a drag to scroll, the child receives
                // ACTION_CANCEL. This clears the choice made on ACTION_DOWN for the current type,
                // so scrolling the list does not pick a row.
                case MotionEvent.ACTION_CANCEL: {
                    if(type.equals("league"))
                        paramsView.leagueOn = -1;
                    if(type.equals("club"))
                        paramsView.clubOn = -1;
                    if(type.equals("nation"))
                        paramsView.nationOn = -1;
                    if(type.equals("position"))
                        paramsView.positionOn = "";
                    if(type.equals("year"))
                        paramsView.yearOn = -1;
                    if(type.equals("name")) {
                        paramsView.idOn = -1;
                    }
                    invalidate();
                    break;
                }
                // Releasing closes whichever list is open. The scroll view is hidden, all six open
                // flags in paramsView are cleared, and the panel is redrawn to show the choice
                // made on down or move.
                case MotionEvent.ACTION_UP: {
                    if (x <= width) {
                        paramsScrollView.setVisibility(View.INVISIBLE);
                        paramsView.leagueOpen = false;
                        paramsView.clubOpen = false;
                        paramsView.nationOpen = false;
                        paramsView.yearOpen = false;
                        paramsView.positionOpen = false;
                        paramsView.nameOpen = false;
                        paramsView.invalidate();
                    }
                    break;
                }
            }

            return true;
        }

        /**
         * The height it is given becomes the row unit, and the measured height is the row count
         * times height/8. For example, 100 players at height 760 give 100*760/8 = 9500 pixels for
         * the scroll view to scroll through. type and the lists must be set before requestLayout
         * is called.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            // With a height of 760 this gives a padding of 20.
            padding = height/38;


            if (type.equals("position")) setMeasuredDimension(width, height * 17/8);
            else if (type.equals("name")) setMeasuredDimension(width, height * optionPlayers.size() / 8);
            else setMeasuredDimension(width, height * options.size() / 8);
        }
    }

    /**
     * Keypad for a maximum price, with - and + steppers, BACK, CLEAR and a SEARCH MARKET button.
     * The paint, the mwidth and mheight sizes, the colours and mcontext are inherited from
     * BasicView. Each control is marked pressed on ACTION_DOWN and acts on ACTION_UP only if the
     * finger is still inside it.
     */
    public static class PriceView extends BasicView {

        /**
         * Records one event per search, named by whether a player id was picked.
         */
        FirebaseAnalytics fba;

        /**
         * Pressed state of each key by column i (0 to 2) and row j (0 to 3). Cells [0][3] and
         * [2][3] are never used.
         */
        boolean[][] numbers = new boolean[3][4];
        ParametersView parametersView;
        /**
         * Pressed flags for the stepper, clear, back and search buttons. Each is set on down and
         * cleared on every release.
         */
        boolean priceUpBoo = false;
        boolean priceDownBoo = false;
        boolean clearBoo = false;
        boolean delBoo = false;
        boolean searchBoo = false;

        /**
         * Maximum price, 0 when none is entered. Typing caps it at 10,000,000.
         */
        int price = 0;
        public PriceView(Context context) {
            super(context);
        }

        public PriceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Marks every key unpressed. Java already starts boolean arrays as false, so this only
            // states the default again.
            for(int i = 0; i<3; i++) {
                for(int j = 0; j<4; j++) {
                    numbers[i][j] = false;
                }
            }

            fba = FirebaseAnalytics.getInstance(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);
            paint.setTextSize(mheight/8);

            // Same layout values as onTouchEvent, and the two must stay in step. For a 400x800
            // view: padding is 20, sqheight is (800 - 140)/6 = 110, sqwidth is 50 and startX is
            // 200 - 40 - 75 = 85.
            int padding = mheight/40;
            int sqheight = (mheight - 7*padding)/6;
            int sqwidth = mwidth/8;

            int startX = mwidth/2 - 2*padding - 3*sqwidth/2; //x coordinate of the leftmost number pad column

            for(int i = 0; i<3; i++) { //draw numberpad
                for(int j = 0; j<4; j++) {
                    // The bottom key row holds only 0 in the middle column. BACK and CLEAR take
                    // the two skipped slots on either side of it.
                    if((i == 0 || i == 2) && j == 3) continue;
                    // Key x runs from padding*(i+1) + startX + i*sqwidth, giving columns 105 to
                    // 155, 175 to 225 and 245 to 295 in the example, so the middle column is
                    // centred on mwidth/2. Key y runs from padding*(j+2) + sqheight*(j+1), so 150
                    // to 260 for j = 0 and 540 to 650 for j = 3.
                    if(numbers[i][j]) {
                        paint.setColor(purple);
                        canvas.drawRect(padding*(i+1) + startX + i*sqwidth, padding*(j+2) + sqheight*(j+1), padding*(i+1) + startX + (i+1)*sqwidth,
                                            padding*(j+2) + sqheight*(j+2), paint);
                        paint.setColor(white);
                    } else {
                        paint.setColor(white);
                        canvas.drawRect(padding*(i+1) + startX + i*sqwidth, padding*(j+2) + sqheight*(j+1), padding*(i+1) + startX + (i+1)*sqwidth,
                                            padding*(j+2) + sqheight*(j+2), paint);
                        paint.setColor(gray1);
                    }
                    // Key labels are (i+1) + 3*j, so 1 to 3 on the first row, then 4 to 6, then 7
                    // to 9, and 0 for the middle bottom key.
                    if(j==3)
                        canvas.drawText("0", padding*(i+1) + startX + i*sqwidth + sqwidth/2 - paint.measureText("0")/2,
                                    padding*(j+2) + sqheight*(j+1) + 8*sqheight/10, paint);
                    else

                        canvas.drawText(String.valueOf((i+1) + (j)*3), padding*(i+1) + startX + i*sqwidth + sqwidth/2 - paint.measureText(String.valueOf((i+1) + (j)*3))/2,
                                    padding*(j+2) + sqheight*(j+1) + 8*sqheight/10, paint);

                }
            }
            paint.setTextSize(mheight/14);

            if (delBoo) paint.setColor(purple);
            else paint.setColor(white);
            // BACK spans x from startX - sqwidth to startX + padding + sqwidth, 35 to 155 in the
            // example, on the same band as the 0 key, y 540 to 650.
            canvas.drawRect(startX-sqwidth, padding*5+  sqheight*4,
                    startX+padding+sqwidth, padding*5+ sqheight*5, paint); //del button figure
            paint.setColor(black);
            canvas.drawText("BACK", startX + padding/2 - paint.measureText("BACK")/2, padding*5 +  sqheight*4 + 3*sqheight/4, paint); //del button text

            if (clearBoo) paint.setColor(purple);
            else paint.setColor(white);
            // CLEAR spans 245 to 365 in the example, mirroring BACK on the right of the 0 key.
            canvas.drawRect(padding*3 + startX+sqwidth*2, padding*5+  sqheight*4,
                    mwidth-startX+sqwidth, padding*5+ sqheight*5, paint); //clear x
            paint.setColor(black);
            canvas.drawText("CLEAR", mwidth-startX-padding/2 - paint.measureText("CLEAR")/2, padding*5 +  sqheight*4 + 3*sqheight/4, paint); //clear text

            paint.setColor(white);
            // The price box fills the top row between the two stepper buttons, from startX to
            // mwidth - startX, 85 to 315 in the example.
            canvas.drawRect(startX, padding, mwidth - startX, padding + sqheight, paint); //squere for price
            if(searchBoo) paint.setColor(purple);
            else paint.setColor(gray0);
            canvas.drawRect(startX-sqwidth, 6*padding+  sqheight*5,
                    mwidth-startX+sqwidth, padding*6+ sqheight*6, paint); //search rect
            if(searchBoo) paint.setColor(black);
            else paint.setColor(white);
            canvas.drawText("SEARCH MARKET", mwidth/2 - paint.measureText("SEARCH MARKET")/2, padding*6 +  sqheight*5 + 3*sqheight/4, paint);
            if (priceDownBoo) paint.setColor(purple);
            else paint.setColor(gray0);
            // The minus button spans x 35 to 85 and the plus button 315 to 365 in the example.
            canvas.drawRect(startX-sqwidth, padding, startX, padding+sqheight, paint); //minus sign button
            if (priceUpBoo) paint.setColor(purple);
            else paint.setColor(gray0);
            canvas.drawRect(mwidth-startX, padding, mwidth-startX+sqwidth, padding+sqheight, paint); //plus sign button
            paint.setColor(black);
            paint.setTextSize(mheight/7);
            canvas.drawText("-", startX - sqwidth/2 - paint.measureText("-")/2, 4*sqheight/5 + padding, paint);
            // The + sign is centred at mwidth/2 + 2*padding + 2*sqwidth, which is 340, the middle
            // of the plus box.
            canvas.drawText("+", mwidth/2 + 2*padding + 2*sqwidth - paint.measureText("+")/2, 4*sqheight/5 + padding, paint);
            paint.setTextSize(mheight/12);
            // With no price, a dimmed MAX PRICE placeholder at alpha 120 is shown. The next draw
            // starts with setColor, which restores full alpha.
            if(price == 0) {
                paint.setColor(gray1);
                paint.setAlpha(120);
                canvas.drawText("MAX PRICE", mwidth-startX-padding-paint.measureText("MAX PRICE"), padding + sqheight*3/4, paint); //price in square
            }
            else {
                // The price, formatted by TransferListActivity.coinString, is right-aligned to
                // mwidth - startX - padding, which is 295 in the example.
                canvas.drawText(TransferListActivity.coinString(price), mwidth-startX-padding-paint.measureText(TransferListActivity.coinString(price)), padding + sqheight*3/4, paint); //price in square
            }


        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();

            int padding = mheight/40;
            int sqheight = (mheight - 7*padding)/6;
            int sqwidth = mwidth/8;

            int startX = mwidth/2 - 2*padding - 3*sqwidth/2;

            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The first control that contains the point sets its pressed flag and breaks
                    // out of the switch. All regions use strict bounds, so a point exactly on an
                    // edge presses nothing.
                    if(x > startX-sqwidth && x<startX && y>padding && y<padding+sqheight) {
                        priceDownBoo = true;
                        invalidate();
                        break;
                    }
                    // The right limit padding*4 + startX + sqwidth*4 equals mwidth - startX +
                    // sqwidth, 365 in the example, the plus box's right edge.
                    if(x> mwidth-startX && x<padding*4 + startX+sqwidth*4 && y>padding && y<padding+sqheight) {
                        priceUpBoo = true;
                        invalidate();
                        break;
                    }

                    if(x>padding*3 + startX+sqwidth*2 && x<padding*4 + startX+sqwidth*4 && y>padding*5+ sqheight*4 && y<padding*5+ sqheight*5) {
                        clearBoo = true;
                        invalidate();
                        break;
                    }

                    if(x>startX-sqwidth && x<startX+padding+sqwidth && y>padding*5+ sqheight*4 && y<padding*5+ sqheight*5) {
                        delBoo = true;
                        invalidate();
                        break;
                    }

                    if(x>startX-sqwidth && x<mwidth-startX+sqwidth && y>padding*6+  sqheight*5 && y<padding*6+ sqheight*6) {
                        searchBoo = true;
                        invalidate();
                        break;
                    }

                    // The inner break leaves only the j loop. The i loop goes on, but the columns
                    // are separated by padding, so no second key can match.
                    for(int i = 0; i<3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ((i == 0 || i == 2) && j == 3) continue;
                            if (x > padding * (i + 1) + startX + i * sqwidth && x < padding * (i + 1) + startX + (i + 1) * sqwidth) {
                                if (y > padding * (j + 2) + sqheight * (j + 1) && y < padding * (j + 2) + sqheight * (j + 2)) {
                                    numbers[i][j] = true;
                                    invalidate();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }

                // Each action needs both the release point inside the control and the pressed flag
                // set on down, so lifting the finger outside the pressed control does nothing.
                case MotionEvent.ACTION_UP:
                    if(x>startX-sqwidth && x<startX && y>padding && y<padding+sqheight) {
                        if (priceDownBoo) {
                            priceDown();
                        }
                    }
                    if(x> mwidth-startX && x<padding*4 + startX+sqwidth*4 && y>padding && y<padding+sqheight) {
                        if (priceUpBoo) {
                            priceUp();
                        }
                    }
                    if(x>padding*3 + startX+sqwidth*2 && x<padding*4 + startX+sqwidth*4 && y>padding*5+ sqheight*4 && y<padding*5+ sqheight*5) {
                        if (clearBoo)
                            price = 0;
                    }

                    // Dividing by ten drops the last digit, so 12345 becomes 1234, and 0 stays 0.
                    if(x>startX-sqwidth && x<startX+padding+sqwidth && y>padding*5+ sqheight*4 && y<padding*5+ sqheight*5) {
                        if (delBoo)
                            price = price/10;

                    }
                    // The extras carry the panel's id, league, club, nation and position as they
                    // stand, with -1 or "" meaning unset, plus the price, which is 0 when none was
                    // entered.
                    if(x>startX-sqwidth && x<mwidth-startX+sqwidth && y>padding*6+  sqheight*5 && y<padding*6+ sqheight*6) {
                        if(searchBoo) {
                            Intent intent = new Intent(mcontext, MarketResultsActivity.class);
                            intent.putExtra("id", parametersView.idOn);
                            intent.putExtra("league", parametersView.leagueOn);
                            intent.putExtra("club", parametersView.clubOn);
                            intent.putExtra("nation", parametersView.nationOn);
                            intent.putExtra("position", parametersView.positionOn);
                            intent.putExtra("price", price);

                            // The analytics event is logged with an empty bundle before the
                            // results screen starts.
                            if(parametersView.idOn == -1) {
                                Bundle params = new Bundle();
                                fba.logEvent("searchNoId", params);
                            } else {
                                Bundle params = new Bundle();
                                fba.logEvent("searchById", params);
                            }


                            mcontext.startActivity(intent);
                        }

                    }



                    for(int i = 0; i<3; i++) {
                        for (int j = 0; j < 4; j++) {
                            if ((i == 0 || i == 2) && j == 3) continue;
                            if (x > padding * (i + 1) + startX + i * sqwidth && x < padding * (i + 1) + startX + (i + 1) * sqwidth) {
                                if (y > padding * (j + 2) + sqheight * (j + 1) && y < padding * (j + 2) + sqheight * (j + 2)) {
                                    if(numbers[i][j]) {
                                        // Appends the key's digit, so 123 followed by 4 gives
                                        // 1234, while 0 multiplies by ten. The value before
                                        // appending is at most 10,000,000, so the largest result
                                        // is 100,000,009, which stays far below int overflow
                                        // before the cap applies.
                                        if(j==3) price = price * 10;
                                        else price = price * 10 + (i+1) + j*3;
                                        if(price > 10_000_000) price = 10_000_000;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Every release clears all pressed flags. The single invalidate then shows
                    // both the new price and the unpressed controls.
                    priceUpBoo = false;
                    priceDownBoo = false;

                    searchBoo = false;

                    for(int i = 0; i<3; i++) {
                        for(int j = 0; j<4; j++) {
                            numbers[i][j] = false;
                        }
                    }
                    clearBoo = false;
                    delBoo = false;
                    invalidate();
                    break;
            }
            return true;
        }

        /**
         * The step grows with the price: +50 below 1,000, +100 below 10,000, +250 below 50,000,
         * +500 below 100,000 and +1,000 above that, so 950 becomes 1,000 and then 1,100. Nothing
         * happens at 10,000,000 or above.
         */
        private void priceUp() {

            if(price >= 10_000_000) return;

            if(price < 1_000) {
                price = price + 50;
                invalidate();
                return;
            }

            if(price < 10_000) {
                price = price + 100;
                invalidate();
                return;
            }

            if(price < 50_000) {
                price = price + 250;
                invalidate();
                return;
            }

            if(price < 100_000) {
                price = price + 500;
                invalidate();
                return;
            }

            // No invalidate here; the caller's ACTION_UP redraws after every release anyway.
            price = price + 1_000;

        }

        /**
         * Uses <= so each step at a boundary undoes the matching priceUp step: 1,000 - 50 = 950
         * and 950 + 50 = 1,000, and 10,000 - 100 = 9,900 and back again. Only the lowest tier
         * needs the clamp at 0.
         */
        private void priceDown() {

            if(price <= 1_000) {
                price = price - 50;
                if(price < 0) price = 0;
                invalidate();
                return;
            }

            if(price <= 10_000) {
                price = price - 100;
                invalidate();
                return;
            }

            if(price <= 50_000) {
                price = price - 250;
                invalidate();
                return;
            }

            if(price <= 100_000) {
                price = price - 500;
                invalidate();
                return;
            }

            // As in priceUp, the redraw comes from the caller's ACTION_UP.
            price = price - 1_000;

        }
    }

}
