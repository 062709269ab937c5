/*
 * Lets the player pick one of five randomly chosen formations before a standard, retro or online
 * draft, chosen by the "type" intent extra (0, 1 or 2). The activity links the DraftFormationView
 * menu to a SquadView preview. For online drafts it also fills a match-preview banner from TinyDB
 * and intent extras, slides the banner away after three seconds and then starts a TimerView. The
 * view draws the menu and enter button, updates the preview as rows are touched, and on release
 * over enter launches the matching draft activity with the chosen formation, then finishes this
 * one.
 */
package developers.nicotom.fut21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

import developers.nicotom.nt21.R;

public class DraftFormationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_formation);
        SquadView sv = findViewById(R.id.squad);
        sv.setChemLines(false);
        sv.setDraftCardBacks(true);
        DraftFormationView dfv = findViewById(R.id.draftFormationView);
        // The preview starts on formations[0] because the view's selected row, formationOn, starts
        // at 0; the five formations were already picked in the view's constructor during layout
        // inflation.
        sv.setFormation(dfv.formations[0]);
        dfv.setSquad(sv);
        // A missing extra defaults to 0, the standard draft; onTouchEvent branches on this value.
        dfv.type = getIntent().getIntExtra("type",0);
        if (dfv.type == 2){
            Typeface font = Typeface.createFromAsset(getAssets(),"fonts/font19.otf");
            LinearLayout left = findViewById(R.id.leftsideofmatchpreview);
            LinearLayout right = findViewById(R.id.rightsideofmatchpreview);
            LinearLayout matchpreview = findViewById(R.id.match_preview);
            TextView name1 = findViewById(R.id.player1_name);
            TextView name2 = findViewById(R.id.player2_name);
            RankView PlayerRank = findViewById(R.id.rankView1);
            RankView OpponentRank = findViewById(R.id.rankView2);
            ImageView OwnFlag = findViewById(R.id.flag1);
            ImageView OpFlag = findViewById(R.id.flag2);
            ImageView OwnBadge = findViewById(R.id.badge1);
            ImageView OpBadge = findViewById(R.id.badge2);
            name1.setTypeface(font);
            name2.setTypeface(font);
            ((TextView)findViewById(R.id.text8)).setTypeface(font);
            ((TextView)findViewById(R.id.text9)).setTypeface(font);
            TinyDB tinyDB = new TinyDB(this);
            PlayerRank.setRank(tinyDB.getOnlineDraftObject().rank);
            name1.setText(tinyDB.getClubName());
            // Drawables are looked up by name at run time; any exception from the lookup or from
            // setting the image is swallowed, so a bad stored value leaves that image as laid out
            // instead of crashing.
            try {
                OwnFlag.setImageResource(getResources().getIdentifier("flag_" + tinyDB.getUserFlag(), "drawable", getPackageName()));
                OwnBadge.setImageResource(getResources().getIdentifier(tinyDB.getBadge(), "drawable", getPackageName()));
            } catch (Exception ignored) {}
            String flag = getIntent().getStringExtra("flag");
            int rank = getIntent().getIntExtra("level", 0);
            int prestige = getIntent().getIntExtra("prestige", 0);
            String ClubName2 = getIntent().getStringExtra("club");
            String Badge2 = getIntent().getStringExtra("badge");
            OpponentRank.setRank(rank);
            OpponentRank.setPrestige(prestige);
            name2.setText(ClubName2);
            try {
                OpFlag.setImageResource(getResources().getIdentifier("flag_" + flag, "drawable", getPackageName()));
                OpBadge.setImageResource(getResources().getIdentifier(Badge2, "drawable", getPackageName()));
            } catch (Exception ignored) { }
            TimerView timerView = findViewById(R.id.timer);
            timerView.setVisibility(View.VISIBLE);
            // The view reads timer.started and timer.time only in online mode; for the other types
            // timer stays null and is never read, because the type != 2 test short-circuits first.
            dfv.setTimer(timerView);
            matchpreview.setVisibility(View.VISIBLE);
            // At 3000 ms both halves slide out over 300 ms, and the timer starts at 3300 ms as the
            // slides end; only from then do touches in the formation view take effect.
            matchpreview.postDelayed(() -> {
                left.startAnimation(outToLeftAnimation());
                right.startAnimation(outToRightAnimation());
                right.setVisibility(View.INVISIBLE);
                left.setVisibility(View.INVISIBLE);
            }, 3000);
            matchpreview.postDelayed(timerView::start, 3300);
        }
    }
    /**
     * Slides a view one full parent width to the right over 300 ms, speeding up as it goes;
     * outToLeftAnimation mirrors it with -1.0.
     */
    public static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(300);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(300);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Draws the formation menu on the left third and a title on the rest, and turns touches into a
     * selection and a launch; setSquad and setTimer must be called before touches arrive.
     */
    public static class DraftFormationView extends View{
        int width;
        int height;
        int gap;
        Random rand = new Random();
        /**
         * Row index 0..4 into formations, not a formation id.
         */
        int formationOn = 0;
        /**
         * Ids into ListsAndArrays.formations, formationNames and formations_short, and the suffix
         * of each formation_N drawable.
         */
        public int[] formations = new int[5];
        Paint paint = new Paint();
        /**
         * True while the finger is over the enter button; a release launches a draft only if this
         * is still set.
         */
        boolean enter = false;
        int type = 0;
        SquadView squad;
        Context mcontext;
        String Package;
        Resources resources;
        int gray1, gray2, blue, white1, white2, pink, black;
        TimerView timer;
        Typeface font;
        FirebaseAnalytics fba;
        /**
         * Only the attribute constructor sets up colours, font, analytics, context and the
         * formation picks; after this one they stay at their defaults and formations holds five
         * zeros.
         */
        public DraftFormationView(Context context) {
            super(context);
        }
        public DraftFormationView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mcontext = context;
            Package = context.getPackageName();
            resources = context.getResources();
            gray1 = ContextCompat.getColor(context,R.color.gray21_1);
            gray2 = ContextCompat.getColor(context,R.color.chembargrey1);
            blue = ContextCompat.getColor(context,R.color.lightblue21);
            white1 = ContextCompat.getColor(context,R.color.white);
            white2 = ContextCompat.getColor(context,R.color.popupwhite);
            pink = ContextCompat.getColor(context,R.color.purple21);
            black = ContextCompat.getColor(context,R.color.black);
            font = Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf");
            paint.setTypeface(font);
            paint.setAntiAlias(true);
            fba = FirebaseAnalytics.getInstance(this.getContext());
            // Pick five distinct formations, retrying a slot on duplicates
            int i = 0;
            loop: while (i < 5){
                // The retry loop ends only if ListsAndArrays.formations has at least five entries.
                int y = rand.nextInt(ListsAndArrays.formations.length);
                for (int j = 0; j < i; j++){
                    if (formations[j] == y) continue loop;
                }
                formations[i] = y;
                i++;
            }
        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            //We draw the menu
            paint.setColor(gray1);
            // The left column's height minus two gaps is split into 37 units: title 0-3, five rows
            // of 6 units from 3 to 33, enter button from 33 to the bottom. Width 1500 gives gap 20
            // and height 740 leaves 700 pixels, so row 0 spans 20+700*3/37=76 to 20+700*9/37=190.
            canvas.drawRect(gap, gap+(height-gap*2)*0/37, width/3, gap+(height-gap*2)*3/37, paint);
            paint.setColor(white1);
            paint.setTextSize(height/20);
            canvas.drawText(getContext().getString(R.string.chooseform), gap*2,gap+(height-gap*2)*2/35, paint);
            paint.setColor(white2);

            canvas.drawRect(gap, gap+(height-gap*2)*3/37, width/3, gap+(height-gap*2)*9/37, paint);
            canvas.drawRect(gap, gap+(height-gap*2)*15/37, width/3, gap+(height-gap*2)*21/37, paint);
            canvas.drawRect(gap, gap+(height-gap*2)*27/37, width/3, gap+(height-gap*2)*33/37, paint);

            paint.setColor(white1);
            canvas.drawRect(gap, gap+(height-gap*2)*9/37, width/3, gap+(height-gap*2)*15/37, paint);
            canvas.drawRect(gap, gap+(height-gap*2)*21/37, width/3, gap+(height-gap*2)*27/37, paint);


            //Drawing the individual formation pictures
            for (int i = 0; i < 5; i++){
                if (formationOn == i) {
                    paint.setColor(pink);
                    // Uses the same row bounds as the touch tests in onTouchEvent, so the
                    // highlight matches the area that selects it.
                    canvas.drawRect(gap, gap+(height-gap*2)*(i*6+3)/37, width/3, gap+(height-gap*2)*(i*6+9)/37, paint);
                    paint.setColor(white1);
                    // The text baseline sits at (12i+13)/74, half a unit below the row's middle;
                    // with the numbers above, row 0's baseline is 20+700*13/74=142.
                    canvas.drawText(ListsAndArrays.formationNames[formations[i]],(width/7),gap+(height-gap*2)*(i*12+13)/74, paint);
                }
                else{   paint.setColor(gray2);
                    canvas.drawText(ListsAndArrays.formationNames[formations[i]],(width/7),gap+(height-gap*2)*(i*12+13)/74, paint);
                }
                Drawable d = ContextCompat.getDrawable(mcontext,resources.getIdentifier("formation_" + formations[i], "drawable", Package));
                // The drawable is inset one gap inside its row top and bottom, and its width is
                // that inset height times 65/34; height*6/37-gap*86/37 equals 6/37 of the usable
                // height minus two gaps.
                d.setBounds(gap*2,gap*2+(height-gap*2)*(i*6+3)/37, gap*2+(height*6/37-gap*86/37)*65/34,(height-gap*2)*(i*6+9)/37);
                d.draw(canvas);
            }

            //Drawing Right side of screen
            paint.setColor(gray2);
            canvas.drawRect(width/3+gap, gap, width - gap, height - gap, paint);

            paint.setColor(white1);
            paint.setTextSize(height/13);

            canvas.drawText(getContext().getString(R.string.formation),(width/3+(gap*2)),(height/20+gap*2), paint);
            paint.setColor(blue);
            // The short formation name is placed right after the localized label plus a space,
            // measured at the same text size so the two read as one line.
            canvas.drawText(ListsAndArrays.formations_short[formations[formationOn]],width/3+gap*2+paint.measureText(getContext().getString(R.string.formation) + " "),height/20+gap*2,paint);
            if (enter){
                paint.setColor(pink);
                canvas.drawRect(gap, gap+(height-gap*2)*33/37, width/3, height-gap, paint);
                paint.setColor(black);
                canvas.drawText(getContext().getString(R.string.enterdraft),gap*2,gap+(height-gap*2)*36/37, paint);
            }
            else{
                paint.setColor(gray1);
                canvas.drawRect(gap, gap+(height-gap*2)*33/37, width/3, height-gap, paint);
                paint.setColor(white1);
                canvas.drawText(getContext().getString(R.string.enterdraft),gap*2,gap+(height-gap*2)*36/37, paint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // Every layout position is derived from gap, 1/75 of the measured width, and from
            // fractions of the measured height.
            gap = width/75;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()){
                case MotionEvent.ACTION_UP:
                    if (type != 2 || timer.started) {
                        // A launch needs a gesture that ended on the enter button: ACTION_DOWN or
                        // ACTION_MOVE over it sets enter and moving off clears it. It is reset
                        // here before starting the activity, and afterwards the host is cast to
                        // Activity and finished, so the view must be inflated with an Activity
                        // context.
                        if (enter) {
                            enter = false;
                            if (type == 0) {
                                Bundle bundle = new Bundle();
                                fba.logEvent("DraftStarted", bundle);
                                Intent intent = new Intent(mcontext, DraftActivity.class);
                                intent.putExtra("formation", formations[formationOn]);
                                mcontext.startActivity(intent);
                            }
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                fba.logEvent("RetroDraftStarted", bundle);
                                Intent intent = new Intent(mcontext, RetroDraftActivity.class);
                                intent.putExtra("formation", formations[formationOn]);
                                mcontext.startActivity(intent);
                            }
                            if (type == 2) {
                                Bundle bundle = new Bundle();
                                fba.logEvent("OnlineDraftStarted", bundle);
                                Intent intent = new Intent(mcontext, OnlineDraftActivity.class);
                                intent.putExtra("formation", formations[formationOn]);
                                intent.putExtra("time", timer.time);
                                mcontext.startActivity(intent);
                            }
                            ((Activity) mcontext).finish();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // A press on a row selects it at once and updates the squad preview; a press
                    // on the enter strip only arms enter, and the release does the launch.
                    if ((type != 2 || timer.started) && x > gap && x < (width / 3)) {
                        for (int i = 0; i < 5; i++) {
                            if (y >= gap + (height - gap * 2) * (i * 6 + 3) / 37 && y <= gap + (height - gap * 2) * (i * 6 + 9) / 37) {
                                formationOn = i;
                                squad.setFormation(formations[i]);
                                invalidate();
                                return true;
                            }
                        }
                        if (y >= gap + (height - gap * 2) * 33 / 37 && y <= (height - gap)) {
                            enter = true;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (type != 2 || timer.started) {
                        // boot stays true unless the finger is inside the enter button, in which
                        // case the row checks are skipped.
                        boolean boot = true;
                        if (x > gap && x < (width / 3))
                            if (y >= gap + (height - gap * 2) * 33 / 37 && y <= (height - gap)) {
                                boot = false;
                                if (!enter) {
                                    enter = true;
                                    invalidate();
                                }
                            }
                        if (boot) {
                            if (enter) {
                                enter = false;
                                invalidate();
                            }
                            // Dragging across rows changes the selection, redrawing only when the
                            // row actually changes.
                            if (x > gap && x < (width / 3))
                                for (int i = 0; i < 5; i++) {
                                    if (y >= gap + (height - gap * 2) * (i * 6 + 3) / 37 && y <= gap + (height - gap * 2) * (i * 6 + 9) / 37) {
                                        if (formationOn != i) {
                                            formationOn = i;
                                            squad.setFormation(formations[i]);
                                            invalidate();
                                        }
                                        return true;
                                    }
                                }
                        }
                    }
                    break;
            }
            // Returns true for every event so the view keeps receiving the rest of the gesture
            // after ACTION_DOWN.
            return true;
        }

        public void setSquad(SquadView squad) {
            this.squad = squad;
        }

        public void setTimer(TimerView timer) {
            this.timer = timer;
        }
    }
}
