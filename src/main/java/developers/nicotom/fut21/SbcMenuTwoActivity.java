/*
 * Shows a group of squad building challenges, loaded by the ids in the launching intent, two per
 * row beside a requirements panel. onResume rebuilds the rows from TinyDB completion flags each
 * time the screen returns. It closes the activity once every challenge is done, and otherwise
 * preselects the first open one. Tapping a row half posts a runnable that clears every row's
 * selection, marks that half and passes its entity to SbcMenuTwoView.setRequirements. That panel
 * lists the requirements, and a press and release on its START button opens SbcSquadActivity with
 * the selected id.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import developers.nicotom.nt21.R;

public class SbcMenuTwoActivity extends AppCompatActivity {
    Context mcontext;
    SbcMenuTwoView rightMenu;
    /**
     * Entities in the order of the ids extra; each row pairs entries i and i + 1.
     */
    ArrayList<SbcEntity> sbcs = new ArrayList<>();
    /**
     * Row views in the same order as the children of scroll. The row runnables loop over this list
     * to clear every selection, so it must be refilled whenever scroll is.
     */
    ArrayList<SBCItemView2> items = new ArrayList<>();
    LinearLayout scroll;
    TinyDB tinyDB;
    /**
     * Shading toggle carried from row to row. It is a field that onResume never resets, so the
     * first row's shade after a rebuild depends on how many rows were built before.
     */
    boolean flip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbc_menu_two);
        mcontext = this;
        rightMenu = findViewById(R.id.rightmenu);
        scroll = findViewById(R.id.scroll);

        SbcDatabase sbcDb = MyApplication.getSbcDb();
        // Looks up each id in order. The title below reads the first entity, so the list needs at
        // least one id.
        for (Integer id : getIntent().getIntegerArrayListExtra("ids")) {
            sbcs.add(sbcDb.sbcDao().findByID(id));
        }
        TextView title = findViewById(R.id.title);
        title.setText(sbcs.get(0).masterName);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font19.otf"));
        tinyDB = new TinyDB(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back from a finished challenge can complete the last one. In that case the screen
        // closes instead of drawing an all-green list.
        boolean areAllCompleted = true;
        for (SbcEntity sbcEntity : sbcs) {
            if (!tinyDB.getSBCCompleted(sbcEntity.id)) {
                areAllCompleted = false;
            }
        }
        if (areAllCompleted) {
            finish();
            return;
        }

        // Both are cleared together so that items keeps matching the views actually on screen.
        items.clear();
        scroll.removeAllViews();

        // last is the index of the first challenge not yet known to be complete, and it only
        // advances while completions run unbroken from the start. Example with flags done, done,
        // done, open, open: i = 0 moves last to 2; i = 2 finds done1 and an open second entry, so
        // last becomes 3 and entry 3 is selected; at i = 4 last is still 3, so nothing else is
        // preselected. Exactly one entry is preselected whenever any challenge is open, so the
        // panel always gets requirements.
        int last = 0;
        for (int i = 0; i < sbcs.size(); i += 2) {
            try {
                boolean done1 = tinyDB.getSBCCompleted(sbcs.get(i).id);
                // With an odd count, the final pass asks for an index past the end. The exception
                // sends that pass to the catch block, which builds a one-sided row.
                boolean done2 = tinyDB.getSBCCompleted(sbcs.get(i + 1).id);
                SBCItemView2 item = new SBCItemView2(mcontext, sbcs.get(i), sbcs.get(i + 1), done1, done2);

                // The row takes the current shade and the next row gets the opposite one, which
                // gives alternating stripes.
                item.flip = flip;
                flip = !flip;

                if (i == last) {
                    if (!done1) {
                        item.ons[0] = true;
                        rightMenu.setRequirements(sbcs.get(i));
                    } else if (!done2) {
                        last++;
                        item.ons[1] = true;
                        rightMenu.setRequirements(sbcs.get(i + 1));
                    } else {
                        last += 2;
                    }
                }

                // Selects the left half. Every row, this one included, is cleared and redrawn
                // first, so only one half on the screen is ever marked.
                item.run1 = () -> {
                    for (SBCItemView2 view : items) {
                        view.ons[0] = false;
                        view.ons[1] = false;
                        view.invalidate();
                    }
                    item.ons[0] = true;
                    item.invalidate();
                    rightMenu.setRequirements(item.s1);
                };

                // Same as run1 for the right half; it also clears ons[0] directly.
                item.run2 = () -> {
                    for (SBCItemView2 view : items) {
                        view.ons[0] = false;
                        view.ons[1] = false;
                        view.invalidate();
                    }
                    item.ons[0] = false;
                    item.ons[1] = true;
                    item.invalidate();
                    rightMenu.setRequirements(item.s2);
                };

                items.add(item);
                scroll.addView(item);
            } catch (Exception e) {
                // Last entry of an odd-sized list: s2 is null and done2 is false, so the right
                // half draws as an empty box.
                boolean done1 = tinyDB.getSBCCompleted(sbcs.get(i).id);
                SBCItemView2 item = new SBCItemView2(mcontext, sbcs.get(i), null, done1, false);

                item.flip = flip;
                flip = !flip;

                // Only the left side can be preselected here. If done1 were true, every challenge
                // would be complete, and that case already closed the screen above.
                if (i == last) {
                    if (!done1) {
                        item.ons[0] = true;
                        rightMenu.setRequirements(sbcs.get(i));
                    }
                }

                item.run1 = () -> {
                    for (SBCItemView2 view : items) {
                        view.ons[0] = false;
                        view.ons[1] = false;
                        view.invalidate();
                    }
                    item.ons[0] = true;
                    item.invalidate();
                    rightMenu.setRequirements(item.s1);
                };

                // There is no right entity, so tapping the empty half does nothing.
                item.run2 = () -> {
                };

                items.add(item);
                scroll.addView(item);
            }
        }
    }

    /**
     * One row holding two challenges side by side. Each half shows an icon or a number and a name,
     * with colors for completion, selection and stripe shade.
     */
    public static class SBCItemView2 extends BasicView {
        Runnable run1, run2;
        /**
         * Selection marks for the left and right halves, set by the activity and by run1 and run2.
         */
        boolean[] ons = {false, false};
        boolean flip = false;
        String name1 = "", name2 = "";
        /**
         * Icon key: a club or league id passed to MyApplication, or a nation number used to build
         * a flag_ drawable name. 0 means no icon, and a number is drawn instead.
         */
        int img1, img2;
        int type1 = 0, type2 = 0; // 1 = club, 2 = league, otherwise nation flag
        SbcEntity s1, s2;
        boolean done1, done2;
        TinyDB tinyDB;
        int green;

        public SBCItemView2(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
        }

        /**
         * Derives each half's label and icon. The first non-null of club, nation, league and
         * rating picks the icon kind. A stored name wins over a derived label; otherwise the label
         * comes from the ListsAndArrays lookups (element 1 of the array for a league), from the
         * rating, or from the default Gold Squad.
         */
        public SBCItemView2(Context context, SbcEntity sbcOne, SbcEntity sbcTwo, boolean _done1, boolean _done2) {
            super(context);
            tinyDB = new TinyDB(mcontext);
            green = ContextCompat.getColor(mcontext, R.color.green);
            s1 = sbcOne;
            s2 = sbcTwo;
            done1 = _done1;
            done2 = _done2;
            name1 = s1.name;
            if (s1.specificClub != null) {
                if (name1 == null) {
                    name1 = ListsAndArrays.clubHash.get(s1.specificClub);
                }
                img1 = s1.specificClub;
                type1 = 1;
            } else if (s1.specificNation != null) {
                if (name1 == null) {
                    name1 = ListsAndArrays.nationHash.get(s1.specificNation);
                }
                img1 = s1.specificNation;
            } else if (s1.specificLeague != null) {
                if (name1 == null) {
                    name1 = ListsAndArrays.leagueHash.get(s1.specificLeague)[1];
                }
                img1 = s1.specificLeague;
                type1 = 2;
            } else if (s1.rating != null) {
                if (name1 == null) {
                    name1 = s1.rating + " Rated Squad";
                }
            } else {
                if (name1 == null) {
                    name1 = "Gold Squad";
                }
            }

            // Without a second entity, the right half keeps an empty name and no icon.
            if (s2 != null) {
                name2 = s2.name;
                if (s2.specificClub != null) {
                    if (name2 == null) {
                        name2 = ListsAndArrays.clubHash.get(s2.specificClub);
                    }
                    img2 = s2.specificClub;
                    type2 = 1;
                } else if (s2.specificNation != null) {
                    if (name2 == null) {
                        name2 = ListsAndArrays.nationHash.get(s2.specificNation);
                    }
                    img2 = s2.specificNation;
                } else if (s2.specificLeague != null) {
                    if (name2 == null) {
                        name2 = ListsAndArrays.leagueHash.get(s2.specificLeague)[1];
                    }
                    img2 = s2.specificLeague;
                    type2 = 2;
                } else if (s2.rating != null) {
                    if (name2 == null) {
                        name2 = s2.rating + " Rated Squad";
                    }
                } else {
                    if (name2 == null) {
                        name2 = "Gold Squad";
                    }
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // The row is a quarter as tall as it is wide; for example, 1080 wide gives 270 tall.
            mheight = mwidth / 4;
            setMeasuredDimension(mwidth, mheight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Integer division happens before widening to float; a 270 high row gives 90.
            float sh1 = mheight / 3;

            // left box
            if (done1) {
                paint.setColor(green);
            } else if (ons[0]) {
                paint.setColor(purple);
            } else if (flip) {
                paint.setColor(white2);
            } else {
                paint.setColor(white);
            }
            // Fill priority is completed green, then selected purple, then the stripe shade. The
            // right half uses the opposite stripe shade, so neighbouring boxes alternate like a
            // checkerboard.
            canvas.drawRect(0, 0, mwidth / 2, mheight, paint);

            Drawable d2 = ContextCompat.getDrawable(mcontext, R.drawable.blank_badge);
            // The blank badge is centered at a quarter of the width, with a half width of 783/2720
            // of the height, and spans 20/80 to 78/80 of the height. For a 270 high row, integer
            // math gives a half width of 77, a top of 67 and a bottom of 263.
            d2.setBounds((mwidth / 4) - (783 * mheight / 2720), 20 * mheight / 80, (mwidth / 4) + (783 * mheight / 2720), 78 * mheight / 80);
            d2.draw(canvas);

            paint.setColor(white);
            paint.setTextSize(sh1);
            // With no icon, a number is centered in the badge: 75 when the label is the default
            // Gold Squad text, otherwise the entity's rating.
            if (img1 == 0) {
                if (name1.equals("Gold Squad")) {
                    canvas.drawText("75", (mwidth / 4) - (paint.measureText("75") / 2), 57 * mheight / 80, paint);
                } else {
                    canvas.drawText(String.valueOf(s1.rating), (mwidth / 4) - (paint.measureText(String.valueOf(s1.rating)) / 2), 57 * mheight / 80, paint);
                }
            } else {
                if (type1 == 1) {
                    Drawable badge = MyApplication.getBadgeImg(img1, this);
                    // The icon's half width is 783/4080 of the height (51 for a 270 high row). Its
                    // half height follows the drawable's own aspect ratio, and both are centered
                    // at 49/80 of the height.
                    badge.setBounds((mwidth / 4) - (783 * mheight / 4080), (49 * mheight / 80) - (badge.getIntrinsicHeight() * 783 * mheight / (badge.getIntrinsicWidth() * 4080)), (mwidth / 4) + (783 * mheight / 4080), (49 * mheight / 80) + (badge.getIntrinsicHeight() * 783 * mheight / (badge.getIntrinsicWidth() * 4080)));
                    badge.draw(canvas);
                } else if (type1 == 2) {
                    Drawable league = MyApplication.getLeagueImg(img1, this);
                    league.setBounds((mwidth / 4) - (783 * mheight / 4080), (49 * mheight / 80) - (league.getIntrinsicHeight() * 783 * mheight / (league.getIntrinsicWidth() * 4080)), (mwidth / 4) + (783 * mheight / 4080), (49 * mheight / 80) + (league.getIntrinsicHeight() * 783 * mheight / (league.getIntrinsicWidth() * 4080)));
                    league.draw(canvas);
                } else {
                    // Nation icons are found by drawable name: flag_ followed by the number in
                    // img1.
                    Drawable flag = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img1, "drawable", mcontext.getPackageName()));
                    flag.setBounds((mwidth / 4) - (783 * mheight / 4080), (49 * mheight / 80) - (flag.getIntrinsicHeight() * 783 * mheight / (flag.getIntrinsicWidth() * 4080)), (mwidth / 4) + (783 * mheight / 4080), (49 * mheight / 80) + (flag.getIntrinsicHeight() * 783 * mheight / (flag.getIntrinsicWidth() * 4080)));
                    flag.draw(canvas);
                }
            }

            // Label color is white on a completed box, blue0 when selected, and purple otherwise.
            if (done1) {
                paint.setColor(white);
            } else {
                paint.setColor(ons[0] ? blue0 : purple);
            }
            paint.setTextSize(mheight / 6);
            canvas.drawText(name1, mwidth / 50, mheight / 5, paint);

            // right box
            if (done2) {
                paint.setColor(green);
            } else if (ons[1]) {
                paint.setColor(purple);
            } else if (flip) {
                paint.setColor(white);
            } else {
                paint.setColor(white2);
            }
            canvas.drawRect(mwidth / 2, 0, mwidth, mheight, paint);

            // The right box is still filled for a lone entry, but the badge, icon and label are
            // drawn only when s2 exists.
            if (s2 != null) {
                d2.setBounds((3 * mwidth / 4) - (783 * mheight / 2720), 20 * mheight / 80, (3 * mwidth / 4) + (783 * mheight / 2720), 78 * mheight / 80);
                d2.draw(canvas);

                paint.setColor(white);
                paint.setTextSize(sh1);
                if (img2 == 0) {
                    if (name2.equals("Gold Squad")) {
                        canvas.drawText("75", (3 * mwidth / 4) - (paint.measureText("75") / 2), 57 * mheight / 80, paint);
                    } else {
                        canvas.drawText(String.valueOf(s2.rating), (3 * mwidth / 4) - (paint.measureText(String.valueOf(s2.rating)) / 2), 57 * mheight / 80, paint);
                    }
                } else {
                    if (type2 == 1) {
                        Drawable badge = MyApplication.getBadgeImg(img2, this);
                        badge.setBounds((3 * mwidth / 4) - (783 * mheight / 4080), (49 * mheight / 80) - (badge.getIntrinsicHeight() * 783 * mheight / (badge.getIntrinsicWidth() * 4080)), (3 * mwidth / 4) + (783 * mheight / 4080), (49 * mheight / 80) + (badge.getIntrinsicHeight() * 783 * mheight / (badge.getIntrinsicWidth() * 4080)));
                        badge.draw(canvas);
                    } else if (type2 == 2) {
                        Drawable league = MyApplication.getLeagueImg(img2, this);
                        league.setBounds((3 * mwidth / 4) - (783 * mheight / 4080), (49 * mheight / 80) - (league.getIntrinsicHeight() * 783 * mheight / (league.getIntrinsicWidth() * 4080)), (3 * mwidth / 4) + (783 * mheight / 4080), (49 * mheight / 80) + (league.getIntrinsicHeight() * 783 * mheight / (league.getIntrinsicWidth() * 4080)));
                        league.draw(canvas);
                    } else {
                        Drawable flag = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img2, "drawable", mcontext.getPackageName()));
                        flag.setBounds((3 * mwidth / 4) - (783 * mheight / 4080), (49 * mheight / 80) - (flag.getIntrinsicHeight() * 783 * mheight / (flag.getIntrinsicWidth() * 4080)), (3 * mwidth / 4) + (783 * mheight / 4080), (49 * mheight / 80) + (flag.getIntrinsicHeight() * 783 * mheight / (flag.getIntrinsicWidth() * 4080)));
                        flag.draw(canvas);
                    }
                }
                if (done2) {
                    paint.setColor(white);
                } else {
                    // Unselected right labels use gray2 rather than the left half's purple.
                    paint.setColor(ons[1] ? blue0 : gray2);
                }
                paint.setTextSize(mheight / 6);
                canvas.drawText(name2, 26 * mwidth / 50, mheight / 5, paint);
            }
        }

        /**
         * Shared by every row. A Handler built with no arguments binds to the looper of the thread
         * that initializes this class.
         */
        static Handler handler = new Handler();

        /**
         * Acts only on a press. The half under the finger is chosen by comparing x with half the
         * width, and a half that is already selected or completed ignores the press. The runnable
         * is posted, so the selection change runs after this touch dispatch returns. Returning
         * true keeps the rest of the gesture coming to this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (x < mwidth / 2) {
                        if (!ons[0] && !done1) {
                            handler.post(run1);
                        }
                    } else if (!ons[1] && !done2) {
                        handler.post(run2);
                    }
            }
            return true;
        }
    }

    /**
     * Requirements panel: the requirement lines for one challenge and a START button that opens
     * the squad screen for it.
     */
    public static class SbcMenuTwoView extends BasicView {
        /**
         * Null until setRequirements runs. onDraw reads it, so it must be set before the first
         * draw, and onResume does this whenever any challenge is open.
         */
        ArrayList<String> requirements;
        /**
         * Id of the challenge most recently passed to setRequirements; START launches this one.
         */
        int id;
        /**
         * Pairs of an internal card type key and its displayed label, searched by getcardType.
         */
        String[][] cardTypeArray = {
                {"fut21 gold nif", "Rare"},
                {"fut21 gold non-rare nif", "Nonrare"},
                {"fut21 gold icon", "Icon"},
                {"fut21 gold if", "Inform"},
                {"fut21 gold otw", "OTW"},
                {"fut21 gold champions-league", "Champions League Rare"},
                {"fut21 gold champions-league-common", "Champions League Nonrare"},
                {"fut21 gold conmebol-libertadores", "Conmebol Libertadores"},
                {"fut21 gold totw-moments", "Inform Moments"},
                {"fut21 gold tots", "TOTS"}
        };
        TinyDB tinyDB;
        FirebaseAnalytics fba;

        public SbcMenuTwoView(Context context, SbcEntity sbcEntity) {
            super(context);
        }

        /**
         * Constructor used when the view is inflated from the layout. Of the two constructors, it
         * is the one that sets up tinyDB and the analytics instance that START uses.
         */
        public SbcMenuTwoView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
            tinyDB = new TinyDB(mcontext);
            fba = FirebaseAnalytics.getInstance(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            paint.setColor(white);
            paint.setTextSize(mheight / 10);
            canvas.drawText(mcontext.getString(R.string.REQUIREMENTS), mwidth / 40, mheight / 10, paint);

            paint.setTextSize(mheight / 18);
            // Rows step down by a tenth of the height, starting from a fifth of it. For a 1000
            // high panel the text baselines sit at 200, 300, 400 and so on, with each bullet
            // circle centered 18 px above its baseline.
            for (int i = 0; i < requirements.size(); i++) {
                paint.setColor(pink);
                canvas.drawCircle(mwidth / 20, mheight * 91 / 500 + i * mheight / 10, mwidth / 40, paint);
                paint.setColor(white);
                canvas.drawText(requirements.get(i), mwidth * 4 / 40, mheight / 5 + i * mheight / 10, paint);
            }

            // The button shows purple2 while pressed and blue3 otherwise. It spans the middle half
            // of the width and 86% to 98% of the height, the same box that onTouchEvent tests.
            paint.setColor(down ? purple2 : blue3);
            canvas.drawRect(mwidth / 4, mheight * 86 / 100, mwidth * 3 / 4, mheight * 98 / 100, paint);
            paint.setColor(white);
            paint.setTextSize(mheight / 15);
            canvas.drawText(mcontext.getString(R.string.START), (mwidth / 2) - (paint.measureText(mcontext.getString(R.string.START)) / 2), mheight * 944 / 1000, paint);
        }

        /**
         * Rebuilds the list from scratch for the given challenge and then redraws. It adds one
         * line for each non-null field in a fixed order: chemistry, rating, rares, league limits,
         * club limits, nation limits, card types, then years. Example: chemistry 100 and rating 80
         * give "Team Chemistry: 100" and "Team Overall Rating: Min. 80".
         */
        public void setRequirements(SbcEntity sbc) {
            id = sbc.id;
            requirements = new ArrayList<>();
            if (sbc.chemistry != null) {
                // An exact 100 is shown without "Min.", and any other value as a minimum.
                if (sbc.chemistry == 100) {
                    requirements.add("Team Chemistry: 100");
                } else {
                    requirements.add("Team Chemistry: Min. " + sbc.chemistry);
                }
            }
            if (sbc.rating != null) {
                requirements.add("Team Overall Rating: Min. " + sbc.rating);
            }
            if (sbc.rares != null) {
                requirements.add("Rare Players: Min. " + sbc.rares);
            }
            if (sbc.fromOneLeague != null) {
                requirements.add("Players from one league: Max. " + sbc.fromOneLeague);
            }
            if (sbc.leagues != null) {
                requirements.add("Leagues: Min. " + sbc.leagues);
            }
            if (sbc.specificLeague != null) {
                requirements.add(ListsAndArrays.leagueHash.get(sbc.specificLeague)[1] + " players: Min " + sbc.specificLeagueNum);
            }
            if (sbc.fromOneClub != null) {
                requirements.add("Players from one club: Max. " + sbc.fromOneClub);
            }
            if (sbc.clubs != null) {
                requirements.add("Clubs: Min. " + sbc.clubs);
            }
            if (sbc.specificClub != null) {
                requirements.add(ListsAndArrays.clubHash.get(sbc.specificClub) + " players: Min " + sbc.specificClubNum);
            }
            if (sbc.fromOneNation != null) {
                requirements.add("Players from one nation: Max. " + sbc.fromOneNation);
            }
            if (sbc.nations != null) {
                requirements.add("Nations: Min. " + sbc.nations);
            }
            if (sbc.specificNation != null) {
                requirements.add(ListsAndArrays.nationHash.get(sbc.specificNation) + " players: Min " + sbc.specificNationNum);
            }
            if (sbc.cardtypeOne != null) {
                requirements.add(getcardType(sbc.cardtypeOne) + " players: Min " + sbc.cardtypeOneNum);
            }
            if (sbc.cardtypeTwo != null) {
                requirements.add(getcardType(sbc.cardtypeTwo) + " players: Min " + sbc.cardtypeTwoNum);
            }
            if (sbc.year1 != null) {
                requirements.add("FUT " + sbc.year1 + " players: Min " + sbc.year1Num);
            }
            if (sbc.year2 != null) {
                requirements.add("FUT " + sbc.year2 + " players: Min " + sbc.year2Num);
            }

            invalidate();
        }

        /**
         * Linear lookup of the display label; any key not in the table falls back to Special.
         * Example: "fut21 gold if" gives Inform.
         */
        private String getcardType(String cardtype) {
            for (String[] arr : cardTypeArray) {
                if (cardtype.equals(arr[0])) {
                    return arr[1];
                }
            }
            return "Special";
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (x > mwidth / 4 && x < mwidth * 3 / 4 && y > mheight * 86 / 100 && y < mheight * 98 / 100) {
                        down = true;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (x > mwidth / 4 && x < mwidth * 3 / 4 && y > mheight * 86 / 100 && y < mheight * 98 / 100 && down) {
                        down = false;
                        invalidate();
                        Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                        intent.putExtra("id", id);
                        Bundle bd = new Bundle();
                        fba.logEvent("sbcStarted_" + id, bd);
                        mcontext.startActivity(intent);
                    } else if (down) {
                        down = false;
                        invalidate();
                    }
                    break;
            }
            return true;
        }
    }
}
