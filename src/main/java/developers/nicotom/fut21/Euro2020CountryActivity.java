/*
 * Shows one Euro 2020 nation's squad page: the nation name, its flag, its group label and up to 26
 * card slots, with arrow buttons that step through the 24 nations in euroCountries. The activity
 * reads the "nation" extra as an index into EuroPageView.euroCountries. It calls setCountry and
 * then setPlayers, which queries by the country just set; setPlayers must finish before the first
 * draw, because onDraw reads playerEntities. drawEmptySlot draws each slot as a placeholder or as
 * the full card, depending on whether the card's id is in the owned map loaded from TinyDB. One
 * Path object is shared by every shape and is reset after each use.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Euro2020CountryActivity extends AppCompatActivity {

    EuroPageView euroPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_euro2020_country);
        euroPage=findViewById(R.id.euroPage);
        // A missing extra falls back to index 0, the first entry of euroCountries.
        euroPage.setCountry(getIntent().getIntExtra("nation",0));
        euroPage.setPlayers();
    }

    public static class EuroPageView extends BasicView {

        /**
         * country holds a nation id taken from euroCountries; position is its index there, kept so
         * the arrows can step to a neighbour.
         */
        int country;
        int position;
        Path path = new Path();
        PlayerDatabase database;
        List<PlayerEntity> playerEntities;
        /**
         * Group label per nation id, built with double-brace initialization; each row of four keys
         * here is the same row of four in euroCountries, so euroCountries[0] is 48, which maps to
         * GROUP A.
         */
        Map<Integer,String> groups=new HashMap<Integer,String>() {{
            put(48,"GROUP A");     put(27,"GROUP A");      put(50,"GROUP A");  put(47,"GROUP A");
            put(13,"GROUP B");      put(17,"GROUP B");     put(7,"GROUP B");   put(40,"GROUP B");
            put(34,"GROUP C"); put(49,"GROUP C"); put(4,"GROUP C");   put(19,"GROUP C");
            put(14,"GROUP D"); put(10,"GROUP D");   put(42,"GROUP D");  put(12,"GROUP D");
            put(45,"GROUP E"); put(46,"GROUP E");     put(37,"GROUP E");   put(43,"GROUP E");
            put(23,"GROUP F"); put(38,"GROUP F");      put(18,"GROUP F");   put(21,"GROUP F");

        }};

        public EuroPageView(Context context) {
            super(context);
        }

        /**
         * Loads the two asset fonts, the owned map of club player ids and the two page colours
         * that onDraw and drawEmptySlot use.
         */
        public EuroPageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            eurofont = Typeface.createFromAsset(mcontext.getAssets(), "fonts/eurofont.otf");
            font19 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf");
            tinyDB = new TinyDB(mcontext);
            owned=tinyDB.getMyClubPlayers();
            blue2020 = ContextCompat.getColor(mcontext, R.color.euro2020);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            Player.setResources(this);
        }


        /**
         * Nation ids in display order, four per group; position indexes this array and wraps at
         * both ends in onTouchEvent.
         */
        int[] euroCountries = {48,27,50,47,
                               13,17,7,40,
                               34,49,4,19,
                               14,10,42,12,
                               45,46,37,43,
                               23,38,18,21};

        Typeface eurofont;
        Typeface font19;
        TinyDB tinyDB;
        HashMap<Integer,Integer> owned;
        int blue2020;
        int green;


        /**
         * Maps an index to its nation id and requests a redraw; it does not reload playerEntities,
         * so callers follow it with setPlayers.
         */
        public void setCountry(int pos) {
            position=pos;
            country=euroCountries[pos];
            invalidate();
        }
        /**
         * Runs the query on the calling thread; onDraw reads entries 0 to 17 directly and entries
         * 18 to 25 only where present.
         */
        public void setPlayers() {
            database= MyApplication.get21PlayersDb();
            playerEntities=database.playerDao().findEuroCardsByNation(country);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            //nation name
            paint.setColor(white);
            paint.setTypeface(eurofont);
            paint.setTextSize(7*mheight/60);
            // Centred by subtracting half the measured text width from mwidth/2; the name comes
            // from ListsAndArrays.nationHash by nation id.
            canvas.drawText(ListsAndArrays.nationHash.get(country),
                    ((mwidth/2)-paint.measureText(ListsAndArrays.nationHash.get(country))/2),
                    (15*mheight/120),paint);

            //draw flag
            Drawable flag=ContextCompat.getDrawable(mcontext,
                    mcontext.getResources().getIdentifier("flag_"+country,
                            "drawable",mcontext.getPackageName()));
            // The box starts at 5*mwidth/40, right of the previous arrow, and is mheight/10 tall;
            // its width 624*mheight/3720 keeps a 624:372 ratio, so mheight 600 gives a 100 by 60
            // box.
            flag.setBounds(5*mwidth/40,2*mheight/60,
                    5*mwidth/40+624*mheight/3720,8*mheight/60);
            flag.draw(canvas);

            paint.setTypeface(font19);
            paint.setTextSize(5*mheight/60);
            // Right-aligned so the text ends at 35*mwidth/40, just left of the next arrow, which
            // starts at 37*mwidth/40.
            canvas.drawText(groups.get(country),
                    (35*mwidth/40)-paint.measureText(groups.get(country)),(14*mheight/120),paint);

            // Slots are mwidth/10 wide with an mwidth/100 gap, so with mwidth 1000 slot 0 spans 10
            // to 110 and slot 8 ends at 990; the second row sits 11*mheight/40 lower, just over
            // one slot height of mheight/4.
            for (int i=0;i<9;i++) {
                PlayerEntity player = playerEntities.get(i);
                drawEmptySlot(canvas,player,
                        mwidth/100+(mwidth/10+mwidth/100)*i,mheight/6,i+1);
            }
            for (int i=0;i<9;i++) {
                PlayerEntity player = playerEntities.get(i+9);
                drawEmptySlot(canvas,player,
                        mwidth/100+(mwidth/10+mwidth/100)*i,mheight/6+(11*mheight/40),i+10);
            }
            // The third row of up to eight cards, numbered 19 to 26, starts half a slot further
            // in: with mwidth 1000 it spans 65 to 935, centred like the nine-slot rows. Slots past
            // the end of a shorter list are left undrawn.
            for (int i=0;i<8;i++) {
                try {
                    PlayerEntity player = playerEntities.get(i + 18);
                    drawEmptySlot(canvas, player,
                            mwidth * 3 / 200 + mwidth / 20 + (mwidth / 10 + mwidth / 100) * i, (mheight / 6 + (22 * mheight / 40)), i + 19);
                } catch (Exception e){}
            }

            paint.setColor(white);
            // Alpha is set after the colour because setColor also replaces the alpha.
            paint.setAlpha(190);

            //next button
            path.moveTo(37*mwidth/40,2*mheight/60);
            path.lineTo(39*mwidth/40,5*mheight/60);
            path.lineTo(37*mwidth/40,8*mheight/60);
            path.close();
            canvas.drawPath(path,paint);
            // Resetting clears the shared path; without it, later shapes would redraw this arrow
            // with their own fill.
            path.reset();

            //previous button
            path.moveTo(3*mwidth/40,2*mheight/60);
            path.lineTo(mwidth/40,5*mheight/60);
            path.lineTo(3*mwidth/40,8*mheight/60);
            path.close();
            canvas.drawPath(path,paint);
            path.reset();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // Returning true for every event, including ACTION_DOWN, keeps this view as the
            // gesture's target so ACTION_UP arrives here; taps act on release.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    if (x>=37*mwidth/40&&x<=39*mwidth/40&&y>=2*mheight/60&&y<=8*mheight/60) {
                        position++;
                        // Wraps forward: from position 23, the last of 24, a tap gives 24, which
                        // resets to 0.
                        if (position>=euroCountries.length) {
                            position=0;
                        }
                        setCountry(position);
                        // setPlayers must follow setCountry because it queries by the updated
                        // country.
                        setPlayers();
                        invalidate();
                    } if (x>=mwidth/40&&x<=3*mwidth/40&&y>=2*mheight/60&&y<=8*mheight/60) {
                        position--;
                        // Wraps backward from 0 to euroCountries.length-1, the last nation.
                        if (position<0) {
                            position=euroCountries.length-1;
                        }
                        setCountry(position);
                        setPlayers();
                        invalidate();
                    }
            }
            return true;
        }

        /**
         * Draws one mwidth/10 by mheight/4 slot at (x, y): a translucent placeholder with name,
         * number and mound when the card's id is not in owned, otherwise the full card on a
         * coloured box.
         */
        public void drawEmptySlot(Canvas canvas, PlayerEntity player, int x, int y, int positionInSquad) {
            if (!owned.containsKey(player.id)) {
                paint.setColor(white);
                paint.setAlpha(170);//slot background
                canvas.drawRect(x, y,
                        x + mwidth / 10, y + mheight / 4, paint);
                paint.setTypeface(eurofont);
                paint.setColor(gray2);
                paint.setTextSize(mwidth / 75);//card name
                // Both texts are centred on x + mwidth/20, the middle of the slot.
                canvas.drawText(player.cardName,
                        x + mwidth / 20 - paint.measureText(player.cardName) / 2,
                        y + mheight / 13, paint);
                paint.setColor(gray1);
                paint.setTextSize(mwidth / 30);//slot number
                canvas.drawText(String.valueOf(positionInSquad),
                        x + mwidth / 20 - paint.measureText(String.valueOf(positionInSquad)) / 2,
                        y + mheight / 7, paint);
                // Two quadratic curves trace a small mound on the slot's bottom edge, from a
                // quarter to three quarters of its width, peaking 85*mheight/400 below y.
                path.moveTo(x + mwidth / 40, y + mheight / 4);
                path.quadTo(x + mwidth * 45 / 1000, y + mheight * 95 / 400,
                        x + mwidth / 20, y + mheight * 85 / 400);
                path.quadTo(x + mwidth * 55 / 1000, y + mheight * 95 / 400,
                        x + mwidth * 3 / 40, y + mheight / 4);
                path.close();
                paint.setColor(gray0);
                paint.setAlpha(160);
                canvas.drawPath(path, paint);
                path.reset();
                // Cards listed in ListsAndArrays.euroStars get a star mwidth/40 wide, centred
                // below the slot number.
                if (ListsAndArrays.contains(ListsAndArrays.euroStars,player.id)) {
                    Drawable star = ContextCompat.getDrawable(mcontext, R.drawable.star);
                    star.setBounds(x + mwidth / 20 - mwidth / 80,
                            y + mheight * 11 / 70,
                            x + mwidth / 20 + mwidth / 80,
                            y + mheight * 11 / 70 + mwidth / 40);
                    star.draw(canvas);
                }
            } else {
                // Owned star cards get a green box and other owned cards the euro2020 blue; the
                // card is then drawn over the same box.
                if (ListsAndArrays.contains(ListsAndArrays.euroStars,player.id)) {
                    paint.setColor(green);
                } else {
                    paint.setColor(blue2020);
                }
                canvas.drawRect(x, y,
                        x + mwidth / 10, y + mheight / 4, paint);
                new Player(player).drawBigCard(mcontext,canvas,true,mwidth/10,mheight/4,x,y);
            }
        }
    }
}
