/*
 * Lists the saved squads and lets the user create, edit, delete or activate one. The activity
 * connects the list view, a create button and a name-entry panel. The create button shows the
 * panel, and the panel's confirm button stores a new empty squad through TinyDB and rebuilds the
 * list. MySquadsView keeps three pressed flags per stored squad, so that array must be rebuilt
 * every time the squad count changes: a touch-down sets a flag and the touch-up acts on it. Making
 * a squad active copies its data into the active-squad storage and refreshes the SquadView
 * preview. Creation is capped at ten squads.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import developers.nicotom.nt21.R;

/**
 * The view fields are filled in onCreate; tinydb here is the activity's own TinyDB instance,
 * separate from the ones each custom view creates for itself.
 */
public class MySquadsActivity extends AppCompatActivity {
    TinyDB tinydb;
    SquadView squad;
    LinearLayout nameLayout;
    EditText editText;
    Button button1, button2;
    CreateButton create;
    MySquadsView mySquads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_squads);
        tinydb = new TinyDB(this);

        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        create = findViewById(R.id.create);
        squad = findViewById(R.id.squad);
        final TextView title = findViewById(R.id.title);
        mySquads = findViewById(R.id.mySquadsView);
        nameLayout = findViewById(R.id.nameLayout);
        editText = findViewById(R.id.editText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);

        // The list view needs the preview SquadView before setSquad runs below, because setSquad
        // dereferences it; it needs the create button so deleting a squad can show it again.
        mySquads.squad = squad;
        mySquads.create = create;

        squad.setChemLines(false);
        // CreateButton dereferences nameLayout on touch-up, so it must be set before the user can
        // press the button.
        create.nameLayout = nameLayout;

        title.setTypeface(tf);
        editText.setTypeface(tf);
        button1.setTypeface(tf);
        button2.setTypeface(tf);

        // Cancel path: clears the typed name, hides the panel and dismisses the keyboard without
        // storing anything.
        button1.setOnClickListener(view -> {
            editText.setText("");
            nameLayout.setVisibility(View.INVISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });

        button2.setOnClickListener(view -> {
            // Only an exactly empty name is rejected, so a name of spaces passes this check.
            if (String.valueOf(editText.getText()).equals("")) {
                Toast.makeText(MySquadsActivity.this, "GIVE YOUR SQUAD A NAME", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new squad starts with 23 null player slots, rating 0, chemistry 0 and formation
            // 22, in the constructor's order (name, rating, chemistry, players, formation).
            ArrayList<Object> Players = new ArrayList<>();
            for (int i = 0; i < 23; i++) {
                Players.add(null);
            }
            SquadObject squadObject = new SquadObject(String.valueOf(editText.getText()), 0, 0, Players, 22);
            tinydb.putSquad(squadObject);

            editText.setText("");
            nameLayout.setVisibility(View.INVISIBLE);
            // The squad list is re-read after putSquad so the flag array below matches the new
            // count.
            ArrayList<String> squadList = tinydb.getSquadList();
            // The flags are rebuilt at three per squad so indices num*3 to num*3+2 stay in range
            // in drawSquad and onTouchEvent; for example, 4 squads give 12 flags.
            mySquads.downs.clear();

            for (String item : squadList) {
                mySquads.downs.add(false);
                mySquads.downs.add(false);
                mySquads.downs.add(false);
            }
            // requestLayout is needed as well as invalidate because onMeasure derives the view's
            // height from the squad count.
            mySquads.requestLayout();
            mySquads.invalidate();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // More than 9 means ten or more squads, the same cap at which CreateButton ignores
            // touches.
            if (squadList.size() > 9) {
                create.setVisibility(View.INVISIBLE);
            }
        });
        // Fills the preview with the active squad on first creation; it depends on mySquads.squad
        // having been assigned above.
        mySquads.setSquad();

        // Applies the same ten-squad cap when the screen opens with squads already stored.
        if (tinydb.getSquadList().size() > 9) {
            create.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the preview when returning to this screen, for example after
        // SquadEditorActivity, since the active squad may have changed there.
        mySquads.setSquad();
    }

    /**
     * Draws one row per stored squad, each row width/4 tall. The left two thirds show the name, a
     * chemistry bar and rating stars. The right third is split into three stacked cells: manage,
     * delete and make active.
     */
    public static class MySquadsView extends BasicView {
        Drawable star, starHalf, starOutline;
        TinyDB tinydb;
        int rowHeight, width, height;
        SquadView squad;
        // Three pressed flags per squad: manage, delete, make active
        ArrayList<Boolean> downs = new ArrayList<>();
        CreateButton create;

        public MySquadsView(Context context) {
            super(context);
        }

        /**
         * Only this constructor, the one used when inflating from XML, sets mcontext, tinydb, the
         * star drawables and the initial flags.
         */
        public MySquadsView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
            tinydb = new TinyDB(mcontext);

            star = ContextCompat.getDrawable(mcontext, R.drawable.star);
            starHalf = ContextCompat.getDrawable(mcontext, R.drawable.star_half);
            starOutline = ContextCompat.getDrawable(mcontext, R.drawable.star_outline);

            for (String item : tinydb.getSquadList()) {
                downs.add(false);
                downs.add(false);
                downs.add(false);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Rows are a quarter of the width tall; for width 1080 each row is 270 px, so 5 squads
            // need 1350 px. The measured height is the larger of that and the height the parent
            // offered.
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            rowHeight = width / 4;
            setMeasuredDimension(width, Math.max(rowHeight * tinydb.getSquadList().size(), height));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            ArrayList<String> squadList = tinydb.getSquadList();
            paint.setColor(white2);
            canvas.drawRect(0, 0, width, height, paint);
            for (int i = 0; i < squadList.size(); i++) {
                drawSquad(canvas, squadList.get(i), i);
            }
        }

        /**
         * Draws row num using squad data fetched by the same index, so the name list and stored
         * squads must stay index-aligned. active is width/80 for the active squad (13 px at width
         * 1080) and 0 otherwise; it shifts the row's text right and sets the width of the blue
         * marker strip.
         */
        private void drawSquad(Canvas canvas, String name, int num) {
            SquadObject squad = (SquadObject) tinydb.getSquad(num);
            int chemistry = squad.chemistry;
            int rating = squad.rating;
            int active = (tinydb.getActiveNum() == num) ? (width / 80) : 0;

            paint.setTextSize(rowHeight / 5);
            paint.setColor(white);
            canvas.drawRect(0, rowHeight * num, width, rowHeight * (num + 1), paint);

            paint.setColor(black);
            canvas.drawText(name, width / 50 + active, rowHeight * num + rowHeight / 3, paint);

            paint.setTextSize(rowHeight / 6);
            paint.setColor(gray1);

            // chemTextW is the width of each stat column; for width 1080 it is 360 - 17 = 343.
            // chemTextL is the left margin, width/50 (21 px) plus active.
            int chemTextW = width / 3 - width * 13 / 800;
            int chemTextL = width / 50 + active;

            canvas.drawText(getContext().getString(R.string.chemistry) + ":", chemTextL, rowHeight * num + rowHeight * 2 / 3, paint);
            canvas.drawText(getContext().getString(R.string.rating) + ":", chemTextL + chemTextW, rowHeight * num + rowHeight * 2 / 3, paint);

            paint.setColor(black);
            String txt = String.valueOf(chemistry);
            // Each value is right-aligned to the end of its column: chemistry ends at
            // active+chemTextW and rating at active+2*chemTextW.
            canvas.drawText(txt, active + chemTextW - paint.measureText(String.valueOf(chemistry)), rowHeight * num + rowHeight * 2 / 3, paint);
            txt = String.valueOf(rating);
            canvas.drawText(txt, active + chemTextW * 2 - paint.measureText(String.valueOf(rating)), rowHeight * num + rowHeight * 2 / 3, paint);

            // The chemistry track is a pill: two circles of radius width/50 joined by a rectangle,
            // centred at 5/6 of the row height.
            paint.setColor(gray0);
            RectF oval0 = new RectF(chemTextL + width / 50, rowHeight * num + rowHeight * 5 / 6 - width / 50,
                    active + chemTextW - width / 50, rowHeight * num + rowHeight * 5 / 6 + width / 50);
            RectF oval1 = new RectF(chemTextL, rowHeight * num + rowHeight * 5 / 6 - width / 50,
                    chemTextL + width / 50 * 2, rowHeight * num + rowHeight * 5 / 6 + width / 50);
            RectF oval2 = new RectF(active + chemTextW - width / 50 * 2, rowHeight * num + rowHeight * 5 / 6 - width / 50,
                    active + chemTextW, rowHeight * num + rowHeight * 5 / 6 + width / 50);
            canvas.drawCircle(chemTextL + width / 50, rowHeight * num + rowHeight * 5 / 6, width / 50, paint);
            canvas.drawRect(oval0, paint);
            canvas.drawCircle(active + chemTextW - width / 50, rowHeight * num + rowHeight * 5 / 6, width / 50, paint);

            paint.setColor(blue0);
            // Chemistry 0 to 7 fills only part of the left cap, with an arc of sweep
            // sin(chem/7)*180 centred on 180 degrees. Chemistry 7 gives sin(1) ≈ 0.841, a sweep of
            // about 151 degrees starting near 104 degrees; chemistry 0 draws nothing.
            if (chemistry < 8) {
                double kas = (double) chemistry / 7;
                canvas.drawArc(oval1, 180 - (float) Math.sin(kas) * 90, (float) Math.sin(kas) * 180, false, paint);
            }
            // Chemistry 8 to 93 draws the full left half-cap plus a bar growing linearly over 86
            // steps. At width 1080 the span is 343 - 63 = 280, so chemistry 50 gives 43*280/86 =
            // 140 px past the cap.
            if (chemistry > 7 && chemistry < 94) {
                canvas.drawArc(oval1, 90, 180, false, paint);
                canvas.drawRect(chemTextL + width / 50, rowHeight * num + rowHeight * 5 / 6 - width / 50,
                        chemTextL + width / 50 + (chemistry - 7) * (chemTextW - width / 50 * 2 - width / 50) / 86,
                        rowHeight * num + rowHeight * 5 / 6 + width / 50, paint);
            }
            // Chemistry 94 and up draws the whole track, then an arc on the right cap that grows
            // with sin((chem-93)/7). Chemistry 100 gives a sweep of about 331 degrees starting
            // near 14 degrees.
            if (chemistry > 93) {
                canvas.drawArc(oval1, 90, 180, false, paint);
                canvas.drawRect(oval0, paint);
                double kas = (double) (chemistry - 93) / 7;
                canvas.drawArc(oval2, 90 - (float) Math.sin(kas) * 90, (float) Math.sin(kas) * 180 + 180, false, paint);
            }

            // The five star squares start just right of the rating column, each (chemTextW -
            // width/50)/5 wide; at width 1080 that is 364 px and 64 px. They are centred
            // vertically at 5/6 of the row.
            int ratingL = active + chemTextW + width / 50;
            int ratingW = (chemTextW - width / 50) / 5;

            // Rating bands: below 62 shows a half first star if the rating is positive, otherwise
            // all outlines; 62-64 shows one star, and a half second star unless exactly 62; 65-68
            // shows two, half third above 66; 69-74 shows three, half fourth above 70; 75-82 shows
            // four, half fifth above 78; 83 and up shows five. For example, 72 gives three full,
            // one half and one outline.
            if (rating < 62) {
                if (rating > 0) {
                    starHalf.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starHalf.draw(canvas);
                } else {
                    starOutline.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starOutline.draw(canvas);
                }
                starOutline.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
                starOutline.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
                starOutline.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
                starOutline.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
            }
            if (rating > 61 && rating < 65) {
                star.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                if (rating != 62) {
                    starHalf.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starHalf.draw(canvas);
                } else {
                    starOutline.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starOutline.draw(canvas);
                }
                starOutline.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
                starOutline.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
                starOutline.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
            }
            if (rating > 64 && rating < 69) {
                star.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                if (rating > 66) {
                    starHalf.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starHalf.draw(canvas);
                } else {
                    starOutline.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starOutline.draw(canvas);
                }
                starOutline.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
                starOutline.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
            }
            if (rating > 68 && rating < 75) {
                star.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                if (rating > 70) {
                    starHalf.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starHalf.draw(canvas);
                } else {
                    starOutline.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starOutline.draw(canvas);
                }
                starOutline.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                starOutline.draw(canvas);
            }
            if (rating > 74 && rating < 83) {
                star.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                if (rating > 78) {
                    starHalf.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starHalf.draw(canvas);
                } else {
                    starOutline.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                            ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                    starOutline.draw(canvas);
                }
            }
            if (rating > 82) {
                star.setBounds(ratingL, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW * 2, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW * 3, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
                star.setBounds(ratingL + ratingW * 4, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2,
                        ratingL + ratingW * 5, rowHeight * num + rowHeight * 5 / 6 - ratingW / 2 + ratingW);
                star.draw(canvas);
            }

            // The separator is drawn along the top edge of each row.
            paint.setStrokeWidth(width / 300);
            paint.setColor(gray2);
            canvas.drawLine(0, rowHeight * num, width, rowHeight * num, paint);

            // The action column covers the right third of the row. Each cell is a third of the row
            // height and is painted purple while its flag at num*3 + 0, 1 or 2 is set.
            paint.setColor(white2);
            canvas.drawRect(width * 2 / 3, rowHeight * num, width, rowHeight * num + rowHeight, paint);
            if (downs.get(num * 3)) {
                paint.setColor(purple);
                canvas.drawRect(width * 2 / 3, rowHeight * num, width, rowHeight * num + rowHeight / 3, paint);
            }
            if (downs.get(num * 3 + 1)) {
                paint.setColor(purple);
                canvas.drawRect(width * 2 / 3, rowHeight * num + rowHeight / 3, width, rowHeight * num + rowHeight * 2 / 3, paint);
            }
            if (downs.get(num * 3 + 2)) {
                paint.setColor(purple);
                canvas.drawRect(width * 2 / 3, rowHeight * num + rowHeight * 2 / 3, width, rowHeight * num + rowHeight, paint);
            }
            paint.setColor(gray2);
            // The vertical borders and the top border run from y = 0 to this row's bottom, so each
            // row redraws them over the rows above it.
            canvas.drawLine(width * 2 / 3, 0, width * 2 / 3, rowHeight * (num + 1), paint);
            canvas.drawLine(width - width / 600, 0, width - width / 600, rowHeight * (num + 1), paint);
            canvas.drawLine(width * 2 / 3, 0, width, 0, paint);
            canvas.drawLine(width * 2 / 3, rowHeight * num + rowHeight / 3, width, rowHeight * num + rowHeight / 3, paint);
            canvas.drawLine(width * 2 / 3, rowHeight * num + rowHeight * 2 / 3, width, rowHeight * num + rowHeight * 2 / 3, paint);
            canvas.drawLine(width * 2 / 3, rowHeight * num + rowHeight, width, rowHeight * num + rowHeight, paint);

            // The active marker has width active, so non-active rows draw a zero-width rectangle.
            paint.setColor(blue1);
            canvas.drawRect(0, rowHeight * num, active, rowHeight * num + rowHeight, paint);

            paint.setTextSize(rowHeight / 6);
            paint.setColor(gray1);
            String stry = getContext().getString(R.string.MANAGE);
            // Labels are centred on width*5/6, the middle of the action column. Their baselines at
            // 7/30, 17/30 and 27/30 of the row fall inside the three cells.
            canvas.drawText(stry, width * 5 / 6 - paint.measureText(getContext().getString(R.string.MANAGE)) / 2, rowHeight * num + rowHeight * 7 / 30, paint);

            // For the active squad, DELETE and MAKE ACTIVE are drawn in gray0 because onTouchEvent
            // never presses those two cells for that row; gray0 stays on the paint for the rest of
            // this call.
            if (tinydb.getActiveNum() == num) {
                paint.setColor(gray0);
            }
            stry = getContext().getString(R.string.DELETE);
            canvas.drawText(stry, width * 5 / 6 - paint.measureText(getContext().getString(R.string.DELETE)) / 2, rowHeight * num + rowHeight * 17 / 30, paint);
            stry = getContext().getString(R.string.makeactive);
            canvas.drawText(stry, width * 5 / 6 - paint.measureText(getContext().getString(R.string.makeactive)) / 2, rowHeight * num + rowHeight * 27 / 30, paint);
        }

        /**
         * Copies the first 11 entries of the stored active squad into the preview's slots. Each
         * player's position is replaced by any stored override keyed by player id, and null
         * entries clear their slot. The formation is set first, then the preview is redrawn.
         */
        public void setSquad() {
            squad.setFormation(tinydb.getFormation());
            ArrayList<PlayerEntity> squd = tinydb.getActiveSquad();
            HashMap<Integer, String> positionChanges = tinydb.getPositionChanges();

            for (int i = 0; i < 11; i++) {
                if (squd.get(i) != null) {
                    Player p = new Player(squd.get(i));
                    if (positionChanges.containsKey(p.id)) {
                        p.position = positionChanges.get(p.id);
                    }
                    squad.squad[i] = p;
                } else {
                    squad.squad[i] = null;
                }
            }
            squad.invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The touch point is truncated to whole pixels and compared against the same row
            // geometry that drawSquad uses.
            int x = (int) event.getX();
            int y = (int) event.getY();
            int size = tinydb.getSquadList().size();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Presses only register in the right third. Strict comparisons mean a touch
                    // exactly on a cell boundary sets no flag. Returning true even when nothing is
                    // hit keeps the gesture's later events coming to this view.
                    if ((x > width * 2 / 3)) {
                        for (int i = 0; i < size; i++) {
                            if (y > rowHeight * i && y < rowHeight * i + rowHeight / 3) {
                                downs.set(i * 3, true);
                                invalidate();
                                return true;
                            } else if (y > rowHeight * i + rowHeight / 3 && y < rowHeight * i + rowHeight * 2 / 3 && i != tinydb.getActiveNum()) {
                                downs.set(i * 3 + 1, true);
                                invalidate();
                                return true;
                            } else if (y > rowHeight * i + rowHeight * 2 / 3 && y < rowHeight * i + rowHeight && i != tinydb.getActiveNum()) {
                                downs.set(i * 3 + 2, true);
                                invalidate();
                                return true;
                            }
                        }
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture clears every pressed flag, so no action runs on a later
                    // touch-up.
                    for (int i = 0; i < downs.size(); i++) {
                        if (downs.get(i)) {
                            downs.set(i, false);
                            invalidate();
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // The touch-up acts on the first set flag, whatever the finger's position when
                    // it lifts, and clears that flag before acting.
                    for (int i = 0; i < size; i++) {
                        if (downs.get(i * 3)) {
                            downs.set(i * 3, false);
                            invalidate();
                            Intent squadEditor = new Intent(mcontext, SquadEditorActivity.class);
                            // The editor receives the squad's list index under the key "num".
                            squadEditor.putExtra("num", i);
                            mcontext.startActivity(squadEditor);
                            return true;
                        } else if (downs.get(i * 3 + 1)) {
                            downs.set(i * 3 + 1, false);
                            // After deletion the remaining squads shift index, so every flag is
                            // cleared and rebuilt for the new count, and the layout is redone
                            // because the height depends on that count.
                            tinydb.deleteSquad(i);
                            ArrayList<String> squadList = tinydb.getSquadList();
                            downs.clear();

                            for (String item : squadList) {
                                downs.add(false);
                                downs.add(false);
                                downs.add(false);
                            }
                            requestLayout();
                            invalidate();
                            // Deleting drops the count below the cap, so the create button is
                            // shown again.
                            create.setVisibility(VISIBLE);
                            return true;
                        } else if (downs.get(i * 3 + 2)) {
                            downs.set(i * 3 + 2, false);
                            // The active number is stored before invalidate so the highlight moves
                            // to this row. The formation is stored before setSquad because
                            // setSquad reads it back through getFormation.
                            tinydb.putActiveNumber(i);
                            SquadObject squadObject = (SquadObject) tinydb.getSquad(i);
                            tinydb.putActiveSquad(squadObject.players);
                            tinydb.putFormation(squadObject.formation);
                            tinydb.putInt("chemistry", squadObject.chemistry);
                            tinydb.putInt("rating", squadObject.rating);
                            invalidate();
                            setSquad();
                            return true;
                        }
                    }
                    return true;
            }
            return true;
        }
    }

    /**
     * A full-width button, one seventh of its width tall, that opens the name-entry panel. It
     * shows a purple fill while pressed and ignores touches once ten squads exist.
     */
    public static class CreateButton extends BasicView {
        TinyDB tinydb;
        boolean createDown = false;
        public LinearLayout nameLayout;

        public CreateButton(Context context) {
            super(context);
        }

        public CreateButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinydb = new TinyDB(mcontext);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // For width 1080 the height is 154 px; the inner fill is inset by width/200, 5 px on
            // each side.
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            mheight = mwidth / 7;

            setMeasuredDimension(mwidth, mheight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(blue1);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            if (createDown) {
                paint.setColor(purple);
            } else {
                paint.setColor(blue3);
            }
            canvas.drawRect(mwidth / 200, mwidth / 200, mwidth * 199 / 200, mheight - mwidth / 200, paint);

            paint.setColor(blue1);
            // The label is 14/40 of the height in size, centred horizontally, with its baseline at
            // 25/40 of the height.
            paint.setTextSize(mheight * 14 / 40);
            canvas.drawText(getContext().getString(R.string.createnewsquad), mwidth / 2 - paint.measureText(getContext().getString(R.string.createnewsquad)) / 2, mheight * 25 / 40, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With ten or more squads every touch is consumed and ignored, matching the activity
            // hiding this button at that count.
            if (tinydb.getSquadList().size() >= 10) {
                return true;
            }
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    createDown = true;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // The panel only opens if the press began on this button. The soft keyboard is
                    // requested for the editText inside nameLayout.
                    if (createDown) {
                        createDown = false;
                        nameLayout.setVisibility(VISIBLE);
                        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(nameLayout.findViewById(R.id.editText), 0);
                        invalidate();
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Holds one stored squad. The constructor takes rating before chemistry, which differs from
     * the order the fields are declared in, so callers must pass arguments in the constructor's
     * order.
     */
    static class SquadObject {
        String name;
        int rating, chemistry, formation;
        ArrayList<Object> players;

        SquadObject(String Name, int Rating, int Chem, ArrayList<Object> Players, int Formation) {
            name = Name;
            rating = Rating;
            chemistry = Chem;
            players = Players;
            formation = Formation;
        }
    }
}
