package developers.nicotom.fut21;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class MatchSimulatorActivity extends AppCompatActivity {
    public static class PostGameView extends BasicView {
        int shots = 0;
        String multiplierString = "", coinsEarned = "", coinPostMultiplier = "";
        int dy, dx, h, w, badge, opponent, score1, score2, multiplier;
        boolean managerBonus = false;
        int green, red;
        Drawable coinImg, coinImg2;

        public PostGameView(Context context) {
            super(context);
        }

        /**
         * Only this constructor loads the colors and coin drawables that onDraw uses. The
         * single-argument constructor leaves them unset.
         */
        public PostGameView(Context context, AttributeSet attrs) {
            super(context, attrs);
            green = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.green4);
            red = ContextCompat.getColor(mcontext, developers.nicotom.nt21.R.color.red4);
            coinImg = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.coin_small);
            coinImg2 = ContextCompat.getDrawable(mcontext, developers.nicotom.nt21.R.drawable.coins_big);
        }

        public void addCoins(){
            TinyDB tinydb = new TinyDB(mcontext);
            // Keep this formula in step with the rows drawn in onDraw, which show each term
            // separately. Example: score1=2, score2=1, shots=5 gives 400+1000-50+100=1450, then
            // +500 for the win = 1950, and +300 with the manager bonus = 2250.
            int coinCalc =  score1*200 + 1000 - score2*50 + shots*20;
            if (score2 == 0) coinCalc += 200;
            if (score1 > score2) coinCalc += 500;
            if (score1 == score2) coinCalc += 250;
            if (managerBonus){
                if (score1 > score2) coinCalc += 300;
                if (score1 == score2) coinCalc += 200;
                if (score1 < score2) coinCalc += 100;
            }
            // This is captured before the multiplier so the last row can show the amount both
            // before and after it.
            coinsEarned = ListsAndArrays.coinString(coinCalc);
            // Only 0 and 2 change the amount; every other value counts as x1.0. Multiplying before
            // dividing keeps the truncation to one step: 2250*3/2=3375 and 1950*3/4=1462.
            if (multiplier == 0) {
                coinCalc = coinCalc * 3 / 2;
                multiplierString = "x1.5";
            } else if (multiplier == 2) {
                coinCalc = coinCalc * 3 / 4;
                multiplierString = "x0.75";
            } else {
                multiplierString = "x1.0";
            }
            coinPostMultiplier = ListsAndArrays.coinString(coinCalc);
            // Every call builds a new TinyDB and credits the coins again, so calling this twice
            // pays out twice.
            tinydb.addCoins(coinCalc);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Both margins are 1/40 of the width. With mwidth=800, dx=dy=20 and w=760, and h is
            // the height minus the top and bottom margins.
            dy = mwidth/40;
            dx = mwidth/40;
            w = mwidth*38/40;
            h = (mheight - 2*dy);
        }

        @Override
        protected void onDraw(Canvas c) {
            paint.setColor(black);
            // The overlay is black at alpha 200 of 255. Paint.setColor also sets alpha, so the
            // next setColor makes drawing opaque again.
            paint.setAlpha(200);
            c.drawRect(0, 0, mwidth, mheight,paint);

            paint.setColor(blue0);
            c.drawRect(dx, dy, dx+w, dy+h,paint);
            paint.setColor(blue3);
            // Insetting by w/300 on every side leaves blue0 showing as a thin border.
            c.drawRect(dx+w/300, dy+w/300, dx+w-w/300, dy+h-w/300,paint);
            // A badge of 0 skips the player's own crest, but the opponent's crest is always drawn.
            if (badge != 0) {
                Drawable badgeImg = MyApplication.getBadgeImg(badge, this);
                badgeImg.setBounds(dx+w/3-h/5, dy+h/4-h/5, dx+w/3, dy+h/4);
                badgeImg.draw(c);
            }
            Drawable badgeImg2 = MyApplication.getBadgeImg(opponent, this);
            badgeImg2.setBounds(dx+w*2/3, dy+h/4-h/5, dx+w*2/3+h/5, dy+h/4);
            badgeImg2.draw(c);

            paint.setColor(white);
            paint.setTextSize(mheight/8);
            // The left score is right-aligned to end at w/3+w/10, so multi-digit scores grow
            // leftward. The right score starts at 2w/3-w/10.
            c.drawText(String.valueOf(score1), dx+w/3+w/10-paint.measureText(String.valueOf(score1)), dy+h/5, paint);
            c.drawText("-", mwidth/2 - paint.measureText("-")/2, dy+h/5, paint);
            c.drawText(String.valueOf(score2), dx+w*2/3-w/10, dy+h/5, paint);

            //result box
            paint.setColor(blue1);
            // This must come after setColor, because setColor would overwrite the alpha.
            paint.setAlpha(150);
            c.drawRect(dx+w/6, dy+h*12/40 -h/200, dx+w*5/6, dy+h*12/40, paint);
            paint.setTextSize(mheight/14);
            if (score1 > score2) {
                paint.setColor(green);
                c.drawText("WIN", dx + w*2/6 - paint.measureText("WIN"), dy + h * 156 / 400, paint);
            }
            if (score1 == score2) {
                paint.setColor(gray0);
                c.drawText("TIE", dx + w*2/6 - paint.measureText("TIE"), dy + h * 156 / 400, paint);
            }
            if (score1 < score2) {
                paint.setColor(red);
                c.drawText("LOSS", dx + w*2/6 - paint.measureText("LOSS"), dy + h * 156 / 400, paint);
            }
            if (managerBonus) {
                paint.setColor(green);
                // The right edge stops h*6/80 short so the coin drawn below can sit beside the
                // text. The bonus amounts must match those in addCoins.
                if (score1 > score2) c.drawText("MANAGER BONUS +300", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +300"), dy + h * 156 / 400, paint);
                if (score1 == score2) c.drawText("MANAGER BONUS +200", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +200"), dy + h * 156 / 400, paint);
                if (score1 < score2) c.drawText("MANAGER BONUS +100", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +100"), dy + h * 156 / 400, paint);
            } else {
                paint.setColor(red);
                c.drawText("MANAGER BONUS +0", dx + w*5/6 - w*3/100 - h*6/80
                        - paint.measureText("MANAGER BONUS +0"), dy + h * 156 / 400, paint);
            }
            coinImg.setBounds(dx+w*5/6 - w/50 - h*6/80,
                    dy + h * 29 / 80 - h*3/80,
                    dx+w*5/6 - w/50,
                    dy + h * 29 / 80 + h*3/80);
            coinImg.draw(c);

            //table background
            paint.setColor(white);
            c.drawRect(dx + w / 6, dy + h * 17 / 40, dx + w * 5 / 6, dy + h * 38 / 40, paint);
            //bonusCoins
            paint.setColor(white2);
            c.drawRect(dx + w / 6, dy + h * 20 / 40, dx + w * 5 / 6, dy + h * 23 / 40, paint);
            //goalsConceded
            paint.setColor(white2);
            c.drawRect(dx + w / 6, dy + h * 26 / 40, dx + w * 5 / 6, dy + h * 29 / 40, paint);
            //shotsTaken
            paint.setColor(white2);
            c.drawRect(dx + w / 6, dy + h * 32 / 40, dx + w * 5 / 6, dy + h * 35 / 40, paint);

            paint.setColor(gray2);
            paint.setTextSize(h / 17);
            //matchCoins
            c.drawText("Match Coins", dx + w / 6 + w/50, dy + h * 387 / 800, paint);
            //bonusCoins
            c.drawText("Result Bonus", dx + w / 6 + w/50, dy + h * 447 / 800, paint);
            //goalsScored
            c.drawText("Goals Scored", dx + w / 6 + w/50, dy + h * 507 / 800, paint);
            //goalsConceded
            c.drawText("Goals Conceded", dx + w / 6 + w/50, dy + h * 567 / 800, paint);
            //CleanSheets
            c.drawText("Clean Sheet Bonus", dx + w / 6 + w/50, dy + h * 627 / 800, paint);
            //shotsTaken
            c.drawText("Shots Taken", dx + w / 6 + w/50, dy + h * 687 / 800, paint);
            //coinsEarned
            c.drawText("Coins Earned", dx + w / 6 + w/50, dy + h * 747 / 800, paint);

        //icons
            //match
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 37 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 37 / 80 + w/70);
            coinImg.draw(c);
            //bonus coins
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 43 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 43 / 80 + w/70);
            coinImg.draw(c);
            //goals scored
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 49 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 49 / 80 + w/70);
            coinImg.draw(c);
            //goals conceded
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 55 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 55 / 80 + w/70);
            coinImg.draw(c);
            //clean sheets
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 61 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 61 / 80 + w/70);
            coinImg.draw(c);
            //shots
            coinImg.setBounds(dx+w*5/6 - w/50 - w/35,
                    dy + h * 67 / 80 - w/70,
                    dx+w*5/6 - w/50,
                    dy + h * 67 / 80 + w/70);
            coinImg.draw(c);
            //earned
            coinImg2.setBounds(dx+w*5/6 - w/50 - w/30,
                    dy + h * 73 / 80 - w/60,
                    dx+w*5/6 - w/50,
                    dy + h * 73 / 80 + w/60);
            coinImg2.draw(c);

        //texts
            //match
            paint.setColor(green);
            // Row baselines step by 60/800 of h (3/40), and the icon centres step by 6/80, so text
            // and icons stay aligned.
            c.drawText("+1000", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+1000"), dy + h * 387 / 800, paint);
            //bonus
            if (score1 > score2) {
                paint.setColor(green);
                c.drawText("+500", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+500"), dy + h * 447 / 800, paint);
            }
            if (score1 == score2) {
                paint.setColor(green);
                c.drawText("+250", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+250"), dy + h * 447 / 800, paint);
            }
            if (score1 < score2) {
                paint.setColor(gray0);
                c.drawText("+0", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+0"), dy + h * 447 / 800, paint);
            }
            //goals scored
            if (score1 > 0) paint.setColor(green);
            else paint.setColor(gray0);
            c.drawText("+"+String.valueOf(score1*200), dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+"+String.valueOf(score1*200)), dy + h * 507 / 800, paint);
            //goals conceded
            if (score2 > 0) paint.setColor(red);
            else paint.setColor(gray0);
            c.drawText("-"+String.valueOf(score2*50), dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("-"+String.valueOf(score2*50)), dy + h * 567 / 800, paint);
            //clean sheets
            if (score2 == 0) paint.setColor(green);
            else paint.setColor(gray0);
            // The +200 is always written and only turns gray when a goal was conceded, because the
            // bonus in addCoins applies only when score2 is 0.
            c.drawText("+200", dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+200"), dy + h * 627 / 800, paint);
            //shotsTaken
            if (shots > 0) paint.setColor(green);
            else paint.setColor(gray0);
            c.drawText("+"+String.valueOf(shots*20), dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText("+"+String.valueOf(shots*20)), dy + h * 687 / 800, paint);
            //coinsEarned
            paint.setColor(black);
            c.drawText(coinsEarned, dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText(coinsEarned + "  " + multiplierString + "     " + coinPostMultiplier), dy + h * 747 / 800, paint);
            if (multiplier == 0) paint.setColor(green);
            if (multiplier == 1) paint.setColor(gray0);
            if (multiplier == 2) paint.setColor(red);
            c.drawText(multiplierString, dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText(multiplierString + "     " + coinPostMultiplier), dy + h * 747 / 800, paint);
            paint.setColor(black);
            c.drawText(coinPostMultiplier, dx+w*5/6 - w/50 - w/35 - w/100 - paint.measureText(coinPostMultiplier), dy + h * 747 / 800, paint);
        }
    }
}
