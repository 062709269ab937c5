/*
 * Full-screen overlay that shows the rewards at the end of a draft and pays them out. setValues
 * picks a round from the squad's rating plus chemistry, then picks a random pack from that round's
 * tier. It counts distinct leagues, clubs and nations in the first 11 squad slots to get the coin
 * rewards, passes coins, packs and XP to TinyDB, and starts a 2.5 s animator. The animator's value
 * gates each stage of onDraw. onMeasure fits a card of fixed aspect ratio that all drawing and hit
 * tests scale against, and onTouchEvent tracks two buttons that either finish the activity or
 * start a new draft.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

import developers.nicotom.fut21.PackStoreActivity.Pack;
import developers.nicotom.nt21.R;

/**
 * Every coordinate is a fraction of a design grid 2980 wide by 1214 tall, scaled by cardWidth and
 * cardHeight. That grid has the same aspect as the 1490:607 card sized in onMeasure, so
 * proportions hold on any screen.
 */
public class DraftRewardsView extends View {
    Context mcontext;
    ValueAnimator anim;
    Paint paint = new Paint();
    /**
     * padding, width, height, cardWidth, cardHeight, left and top are set in onMeasure. The coin
     * fields are filled by setValues. animValue holds the animator's current value from 0 to 125.
     */
    int padding, height, cardHeight, width, cardWidth, left, top, animValue, leagueCoin, clubCoin, nationCoin, topPlayerCoin, totalReward;
    int blue, green, gray, gray1,pink, gray2,gray3,black,white;
    /**
     * down1 is the pressed state of the main-menu button (top left) and down2 of the draft-again
     * button (top right). onDraw reads them to tint the buttons pink, and ACTION_UP reads them to
     * pick the action.
     */
    boolean down1 = false, down2 = false;
    /**
     * Indexed by round 0 to 4. Each entry is {pack key, count, xp} as strings, and setValues
     * parses the last two with Integer.parseInt. Rounds 3 and 4 offer three options and the others
     * two, picked uniformly at random.
     */
    public String[][][] rewards = new String[][][]{{{"GOLD PACK", "1", "110"}, {"PREMIUM GOLD PACK", "1", "120"}}, {{"PREMIUM GOLD PACK", "1", "150"}, {"JUMBO PREMIUM GOLD PACK", "1", "160"}}, {{"GUARANTEED INFORM PACK", "1", "220"}, {"PREMIUM GOLD PACK", "2", "250"}}, {{"GUARANTEED INFORM PACK", "1", "300"}, {"RARE PLAYERS PACK", "1", "300"}, {"JUMBO PREMIUM GOLD PACK", "1", "350"}}, {{"GUARANTEED INFORM PACK", "1", "400"}, {"RARE PLAYERS PACK", "1", "350"}, {"RARE PLAYERS PACK", "1", "400"}}};
    int packNumber, xp;
    SquadView squad;
    Pack pack;
    /**
     * Ranges from 0 to 4 as set by setValues. onDraw treats any value above 3 as the winning case.
     */
    int round;

    public DraftRewardsView(Context context) {
        super(context);
    }

    public DraftRewardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        // The same asset font is loaded again for the toast text in setValues, so the two stay
        // visually consistent.
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        blue = ContextCompat.getColor(mcontext, R.color.summary3);
        green = ContextCompat.getColor(mcontext, R.color.green4);
        gray = ContextCompat.getColor(mcontext, R.color.grayButton);
        gray1 = ContextCompat.getColor(context, R.color.summary1);
        gray2 = ContextCompat.getColor(context, R.color.summary4);
        gray2 = ContextCompat.getColor(context, R.color.summary4);
        gray3 = ContextCompat.getColor(context, R.color.summary2);
        white = ContextCompat.getColor(context, R.color.white);
        black = ContextCompat.getColor(context, R.color.black);
        pink = ContextCompat.getColor(context, R.color.popuppink);
        // Called in the constructor so it runs before setValues looks up the chosen pack in
        // Pack.packs.
        Pack.setHashmap(mcontext);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint.setColor replaces the alpha too, so setAlpha must follow it. Here 180 of 255 dims
        // whatever lies under the whole view before the card is drawn.
        paint.setColor(black);
        paint.setAlpha(180);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(gray3);
        // The header band takes the top 340/1214 of the card, and the white body fills the rest.
        canvas.drawRect(left, top, left + cardWidth, top + cardHeight * 340 / 1214, paint);
        paint.setColor(white);
        canvas.drawRect(left, top + cardHeight * 340 / 1214, left + cardWidth, top + cardHeight, paint);
        paint.setColor(gray2);
        paint.setStrokeWidth(cardWidth * 7 / 2980);
        paint.setAlpha(80);
        // The dividers at 1490/2980 (half) and 2235/2980 (three quarters) split the body into
        // three columns: per-category coins on the left, the coin total in the third quarter, and
        // the pack in the last quarter.
        canvas.drawLine(left + cardWidth * 1490 / 2980, top + cardHeight * 402 / 1214, left + cardWidth * 1490 / 2980, top + cardHeight * 1037 / 1214, paint);
        canvas.drawLine(left + cardWidth * 2235 / 2980, top + cardHeight * 402 / 1214, left + cardWidth * 2235 / 2980, top + cardHeight * 1037 / 1214, paint);
        paint.setColor(gray);
        // Gray bands behind the first and third of the four coin rows. Rows are 140 design units
        // apart, so the second and fourth rows sit on white.
        canvas.drawRect(left + cardWidth * 50 / 2980, top + cardHeight * 457 / 1214, left + cardWidth * 1440 / 2980, top + cardHeight * 597 / 1214, paint);
        canvas.drawRect(left + cardWidth * 50 / 2980, top + cardHeight * 737 / 1214, left + cardWidth * 1440 / 2980, top + cardHeight * 877 / 1214, paint);
        // The animator runs linearly from 0 to 125 over 2500 ms, so 20 units is 400 ms. The header
        // shows at 5, a coin row is added at 25, 45, 65 and 85, the total at 105, and the pack and
        // buttons at 125, which is the final value.
        if (animValue >= 5) {
            Drawable ball;
            paint.setColor(blue);
            paint.setTextSize(cardHeight / 9);
            // The ordinal prefix is drawn in blue and the rest of the text in white, offset by the
            // prefix width. The text width plus the ball icon width (272/1214 of cardHeight) is
            // centered on x = 1460/2980, so text and icon form one centered group.
            if (round == 0) {
                canvas.drawText("1st ", left + cardWidth * 1460 / 2980 - (paint.measureText("1st " + getContext().getString(R.string.roundloss)) + cardHeight * 272 / 1214) / 2, top + cardHeight * 209 / 1214, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.roundloss), left + cardWidth * 1460 / 2980 - (paint.measureText("1st " + getContext().getString(R.string.roundloss)) + cardHeight * 272 / 1214) / 2 + paint.measureText("1st "), top + cardHeight * 209 / 1214, paint);
                ball = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_zero);
                // The ball is a square 272/1214 of cardHeight on each side: half-widths of
                // 272/2428 and half-heights of 136/1214. It is centered at y = 170/1214 and at x =
                // 1520/2980 plus half the text width, which puts it just right of the text.
                ball.setBounds((int) (left + cardWidth * 1520 / 2980 - cardHeight * 272 / 2428 + paint.measureText("1st " + getContext().getString(R.string.roundloss)) / 2), top + cardHeight * 170 / 1214 - cardHeight * 136 / 1214, (int) (left + cardWidth * 1520 / 2980 + cardHeight * 272 / 2428 + paint.measureText("1st " + getContext().getString(R.string.roundloss)) / 2), top + cardHeight * 170 / 1214 + cardHeight * 136 / 1214);
            } else if (round == 1) {
                canvas.drawText("1st ", left + cardWidth * 1460 / 2980 - (paint.measureText("1st " + getContext().getString(R.string.roundwin)) + cardHeight * 272 / 1214) / 2, top + cardHeight * 209 / 1214, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.roundwin), left + cardWidth * 1460 / 2980 - (paint.measureText("1st " + getContext().getString(R.string.roundwin)) + cardHeight * 272 / 1214) / 2 + paint.measureText("1st "), top + cardHeight * 209 / 1214, paint);
                ball = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_one);
                ball.setBounds((int) (left + cardWidth * 1520 / 2980 - cardHeight * 272 / 2428 + paint.measureText("1st " + getContext().getString(R.string.roundwin)) / 2), top + cardHeight * 170 / 1214 - cardHeight * 136 / 1214, (int) (left + cardWidth * 1520 / 2980 + cardHeight * 272 / 2428 + paint.measureText("1st " + getContext().getString(R.string.roundwin)) / 2), top + cardHeight * 170 / 1214 + cardHeight * 136 / 1214);
            } else if (round == 2) {
                canvas.drawText("2nd ", left + cardWidth * 1460 / 2980 - (paint.measureText("2nd " + getContext().getString(R.string.roundwin)) + cardHeight * 272 / 1214) / 2, top + cardHeight * 209 / 1214, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.roundwin), left + cardWidth * 1460 / 2980 - (paint.measureText("2nd " + getContext().getString(R.string.roundwin)) + cardHeight * 272 / 1214) / 2 + paint.measureText("2nd "), top + cardHeight * 209 / 1214, paint);
                ball = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_two);
                ball.setBounds((int) (left + cardWidth * 1520 / 2980 - cardHeight * 272 / 2428 + paint.measureText("2nd " + getContext().getString(R.string.roundwin)) / 2), top + cardHeight * 170 / 1214 - cardHeight * 136 / 1214, (int) (left + cardWidth * 1520 / 2980 + cardHeight * 272 / 2428 + paint.measureText("2nd " + getContext().getString(R.string.roundwin)) / 2), top + cardHeight * 170 / 1214 + cardHeight * 136 / 1214);
            } else if (round == 3) {
                canvas.drawText("3rd ", left + cardWidth * 1460 / 2980 - (paint.measureText("3rd " + getContext().getString(R.string.roundwin)) + cardHeight * 272 / 1214) / 2, top + cardHeight * 209 / 1214, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.roundwin), left + cardWidth * 1460 / 2980 - (paint.measureText("3rd " + getContext().getString(R.string.roundwin)) + cardHeight * 272 / 1214) / 2 + paint.measureText("3rd "), top + cardHeight * 209 / 1214, paint);
                ball = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_three);
                ball.setBounds((int) (left + cardWidth * 1520 / 2980 - cardHeight * 272 / 2428 + paint.measureText("3rd " + getContext().getString(R.string.roundwin)) / 2), top + cardHeight * 170 / 1214 - cardHeight * 136 / 1214, (int) (left + cardWidth * 1520 / 2980 + cardHeight * 272 / 2428 + paint.measureText("3rd " + getContext().getString(R.string.roundwin)) / 2), top + cardHeight * 170 / 1214 + cardHeight * 136 / 1214);
            } else {
                // Any round above 3 shows only the draft_win text, still in the blue set above,
                // followed by the four-ball icon.
                canvas.drawText(getContext().getString(R.string.draft_win), left + cardWidth * 1460 / 2980 - (paint.measureText(getContext().getString(R.string.draft_win)) + cardHeight * 272 / 1214) / 2, top + cardHeight * 209 / 1214, paint);
                ball = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_four);
                ball.setBounds((int) (left + cardWidth * 1520 / 2980 - cardHeight * 272 / 2428 + paint.measureText(getContext().getString(R.string.draft_win)) / 2), top + cardHeight * 170 / 1214 - cardHeight * 136 / 1214, (int) (left + cardWidth * 1520 / 2980 + cardHeight * 272 / 2428 + paint.measureText(getContext().getString(R.string.draft_win)) / 2), top + cardHeight * 170 / 1214 + cardHeight * 136 / 1214);
            }
            ball.draw(canvas);
        }

        paint.setColor(gray1);
        paint.setTextSize(cardHeight / 15);
        // One drawable is reused for every coin icon; each block calls setBounds just before
        // drawing to move it to its row.
        Drawable coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        if (animValue >= 25) {
            canvas.drawText(getContext().getString(R.string.leagues), left + cardWidth * 70 / 2980, top + cardHeight * 557 / 1214, paint);
            // The icon is a 60/1214-of-cardHeight square whose right edge is at 1420/2980. The
            // value text is right-aligned to end 20/2980 of cardWidth left of the icon, and the
            // label starts at 70/2980. Baselines step by 140 units: 557, 697, 837, 977.
            coin.setBounds(left + cardWidth * 1420 / 2980 - cardHeight * 60 / 1214, top + cardHeight * 500 / 1214, left + cardWidth * 1420 / 2980, top + cardHeight * 560 / 1214);
            coin.draw(canvas);
            canvas.drawText(coinString(leagueCoin), left + cardWidth * 1400 / 2980 - cardHeight * 60 / 1214 - paint.measureText(coinString(leagueCoin)), top + cardHeight * 557 / 1214, paint);
        }
        if (animValue >= 45) {
            canvas.drawText(getContext().getString(R.string.clubs), left + cardWidth * 70 / 2980, top + cardHeight * 697 / 1214, paint);
            coin.setBounds(left + cardWidth * 1420 / 2980 - cardHeight * 60 / 1214, top + cardHeight * 640 / 1214, left + cardWidth * 1420 / 2980, top + cardHeight * 700 / 1214);
            coin.draw(canvas);
            canvas.drawText(coinString(clubCoin), left + cardWidth * 1400 / 2980 - cardHeight * 60 / 1214 - paint.measureText(coinString(clubCoin)), top + cardHeight * 697 / 1214, paint);
        }
        if (animValue >= 65) {
            canvas.drawText(getContext().getString(R.string.nations), left + cardWidth * 70 / 2980, top + cardHeight * 837 / 1214, paint);
            coin.setBounds(left + cardWidth * 1420 / 2980 - cardHeight * 60 / 1214, top + cardHeight * 780 / 1214, left + cardWidth * 1420 / 2980, top + cardHeight * 840 / 1214);
            coin.draw(canvas);
            canvas.drawText(coinString(nationCoin), left + cardWidth * 1400 / 2980 - cardHeight * 60 / 1214 - paint.measureText(coinString(nationCoin)), top + cardHeight * 837 / 1214, paint);
        }
        if (animValue >= 85) {
            canvas.drawText(getContext().getString(R.string.topplayer), left + cardWidth * 70 / 2980, top + cardHeight * 977 / 1214, paint);
            coin.setBounds(left + cardWidth * 1420 / 2980 - cardHeight * 60 / 1214, top + cardHeight * 920 / 1214, left + cardWidth * 1420 / 2980, top + cardHeight * 980 / 1214);
            coin.draw(canvas);
            canvas.drawText(coinString(topPlayerCoin), left + cardWidth * 1400 / 2980 - cardHeight * 60 / 1214 - paint.measureText(coinString(topPlayerCoin)), top + cardHeight * 977 / 1214, paint);
        }
        if (animValue >= 105) {
            paint.setColor(gray1);
            paint.setTextSize(cardHeight / 16);
            // 5/8 is the center of the third column: the midpoint of 1/2 and 3/4.
            canvas.drawText(getContext().getString(R.string.coinrewards), left + cardWidth * 5 / 8 - paint.measureText(getContext().getString(R.string.coinrewards)) / 2, top + cardHeight * 457 / 1214, paint);
            paint.setColor(green);
            canvas.drawRect(left + cardWidth * 1540 / 2980, top + cardHeight * 947 / 1214, left + cardWidth * 3 / 4 - cardWidth * 50 / 2980, top + cardHeight * 1087 / 1214, paint);
            paint.setTextSize(cardHeight / 14);
            paint.setColor(white);
            // ini is the width of the total text, plus the 80/1214 icon, plus a 40/2980 gap.
            // Starting the text at center minus ini/2 centers text and icon together, and the icon
            // bounds start right after the text plus the gap.
            int ini = (int) (paint.measureText(coinString(totalReward)) + cardHeight * 80 / 1214 + cardWidth * 40 / 2980);
            canvas.drawText(coinString(totalReward), left + cardWidth * 5 / 8 - ini / 2, top + cardHeight * 1050 / 1214, paint);
            coin.setBounds((int) (left + cardWidth * 5 / 8 - ini / 2 + paint.measureText(coinString(totalReward)) + cardWidth * 40 / 2980), top + cardHeight * 980 / 1214, (int) (left + cardWidth * 5 / 8 - ini / 2 + paint.measureText(coinString(totalReward)) + cardWidth * 40 / 2980 + cardHeight * 80 / 1214), top + cardHeight * 1060 / 1214);
            coin.draw(canvas);
            Drawable totalCoins = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
            // The big coins image is a square of side cardWidth/8 centered at (5/8, 697/1214).
            totalCoins.setBounds(left + cardWidth * 5 / 8 - cardWidth / 16, top + cardHeight * 697 / 1214 - cardWidth / 16, left + cardWidth * 5 / 8 + cardWidth / 16, top + cardHeight * 697 / 1214 + cardWidth / 16);
            totalCoins.draw(canvas);
        }
        if (animValue >= 125) {
            paint.setColor(gray1);
            paint.setTextSize(cardHeight / 16);
            canvas.drawText(getContext().getString(R.string.packrewards), left + cardWidth * 7 / 8 - paint.measureText(getContext().getString(R.string.packrewards)) / 2, top + cardHeight * 457 / 1214, paint);
            paint.setColor(blue);
            canvas.drawRect(left + cardWidth * 3 / 4 + cardWidth * 50 / 2980, top + cardHeight * 947 / 1214, left + cardWidth - cardWidth * 50 / 2980, top + cardHeight * 1087 / 1214, paint);
            paint.setColor(white);
            paint.setTextSize(cardHeight / 20);
            // Starting at cardHeight/20, the text size drops by cardHeight/200 per step until the
            // label fits the last column minus 50 design units on each side, the same margins as
            // the blue box. For example, with cardHeight 600, sizes go 30, 27, 24 and so on.
            float diff = paint.measureText(pack.name + " x " + packNumber);
            while (diff > cardWidth / 4 - cardWidth * 100 / 2980) {
                paint.setTextSize(paint.getTextSize() - cardHeight / 200);
                diff = paint.measureText(pack.name + " x " + packNumber);
            }
            canvas.drawText(pack.name + " x " + packNumber, left + cardWidth * 7 / 8 - paint.measureText(pack.name + " x" + packNumber) / 2, top + cardHeight * 1037 / 1214, paint);
            Drawable d = ContextCompat.getDrawable(mcontext, pack.drawable_2);
            // The pack image is cardWidth/12 wide and keeps its intrinsic aspect for its
            // half-height. For example, an intrinsic 200x300 image with cardWidth 1200 gets a
            // half-width of 50 and a half-height of 300*1200/(200*24) = 75.
            d.setBounds(left + cardWidth * 7 / 8 - cardWidth / 24, top + cardHeight * 697 / 1214 - d.getIntrinsicHeight() * cardWidth / (d.getIntrinsicWidth() * 24), left + cardWidth * 7 / 8 + cardWidth / 24, top + cardHeight * 697 / 1214 + d.getIntrinsicHeight() * cardWidth / (d.getIntrinsicWidth() * 24));
            d.draw(canvas);
            // The main-menu button's drawn rectangle spans 50..650 by 85..255 in design units. The
            // touch area tested in onTouchEvent is 50..500 by 100..240.
            if (down1) {
                paint.setColor(pink);
                canvas.drawRect(left + cardWidth * 50 / 2980, top + cardHeight * 85 / 1214, left + cardWidth * 650 / 2980, top + cardHeight * 255 / 1214, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(left + cardWidth * 50 / 2980, top + cardHeight * 85 / 1214, left + cardWidth * 650 / 2980, top + cardHeight * 255 / 1214, paint);
            }
            paint.setColor(black);
            paint.setTextSize(cardHeight / 23);
            canvas.drawText(getContext().getString(R.string.mainmenu), left + cardWidth * 350 / 2980 - paint.measureText(getContext().getString(R.string.mainmenu)) / 3, top + cardHeight * 190 / 1214, paint);
            // The arrow is two filled triangles. A black one is drawn first, then a copy shifted
            // right by arrowSize/8 in the button's background color. The copy covers most of the
            // black one, leaving a thin black chevron pointing left.
            int arrowSize = cardHeight * 170 / 1214;
            Path mpath = new Path();
            mpath.moveTo(left + cardWidth * 50 / 2980 + arrowSize * 57 / 100, top + cardHeight * 85 / 1214 + arrowSize / 5);
            mpath.lineTo(left + cardWidth * 50 / 2980 + arrowSize * 22 / 100, top + cardHeight * 85 / 1214 + arrowSize / 2);
            mpath.lineTo(left + cardWidth * 50 / 2980 + arrowSize * 57 / 100, top + cardHeight * 85 / 1214 + arrowSize * 4 / 5);
            canvas.drawPath(mpath, paint);
            mpath.reset();
            mpath.moveTo(left + cardWidth * 50 / 2980 + arrowSize * 57 / 100 + arrowSize / 8, top + cardHeight * 85 / 1214 + arrowSize / 5);
            mpath.lineTo(left + cardWidth * 50 / 2980 + arrowSize * 22 / 100 + arrowSize / 8, top + cardHeight * 85 / 1214 + arrowSize / 2);
            mpath.lineTo(left + cardWidth * 50 / 2980 + arrowSize * 57 / 100 + arrowSize / 8, top + cardHeight * 85 / 1214 + arrowSize * 4 / 5);
            if (down1) paint.setColor(pink);
            else paint.setColor(white);
            canvas.drawPath(mpath, paint);
            // The draft-again button is drawn at 2330..2930 in design units. Its touch area in
            // onTouchEvent is 2480..2930 by 100..240.
            if (down2) {
                paint.setColor(pink);
                canvas.drawRect(left + cardWidth * 2330 / 2980, top + cardHeight * 85 / 1214, left + cardWidth * 2930 / 2980, top + cardHeight * 255 / 1214, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(left + cardWidth * 2330 / 2980, top + cardHeight * 85 / 1214, left + cardWidth * 2930 / 2980, top + cardHeight * 255 / 1214, paint);
            }
            paint.setColor(black);
            paint.setTextSize(cardHeight / 23);
            canvas.drawText(getContext().getString(R.string.draft_again), left + cardWidth * 2630 / 2980 - paint.measureText(getContext().getString(R.string.draft_again)) / 2, top + cardHeight * 190 / 1214, paint);
        }
    }

    /**
     * Inserts thousands separators recursively by peeling off the last three characters. For
     * example, "1234567" becomes coinString("1234") + ",567", which becomes "1,234,567". Strings
     * of fewer than four characters are returned unchanged.
     */
    String coinString(String coins) {
        if (coins.length() < 4) return coins;
        else
            return coinString(coins.substring(0, coins.length() - 3)) + "," + coins.substring(coins.length() - 3);
    }

    /**
     * The int overload converts the number to its decimal string and applies the same three-digit
     * split, recursing into the String overload for the leading part.
     */
    String coinString(int coin) {
        String coins = String.valueOf(coin);
        if (coins.length() < 4) return coins;
        else
            return coinString(coins.substring(0, coins.length() - 3)) + "," + coins.substring(coins.length() - 3);
    }

    /**
     * Must run after the two-argument constructor, since it uses mcontext and Pack.packs. It both
     * computes the display values and records the rewards through TinyDB before the animation
     * starts, so the payout does not depend on the animation finishing.
     */
    public void setValues(SquadView squadView) {
        squad = squadView;
        TinyDB tinyDB = new TinyDB(mcontext);
        Random random = new Random();
        round = 0;
        xp = 0;
        // The tier checks below are independent ifs, and each one that passes overwrites round and
        // packChosen. The highest threshold met wins. For example, a sum of 183 passes 180 and
        // 182, giving round 2 and a pack from rewards[2]. Below 180 the result stays at round 0.
        String[] packChosen = rewards[0][random.nextInt(rewards[0].length)];
        if (squadView.rating + squadView.chemistry >= 180) {
            round = 1;
            packChosen = rewards[1][random.nextInt(rewards[1].length)];
        }
        if (squadView.rating + squadView.chemistry >= 182) {
            round = 2;
            packChosen = rewards[2][random.nextInt(rewards[2].length)];
        }
        if (squadView.rating + squadView.chemistry >= 184) {
            round = 3;
            packChosen = rewards[3][random.nextInt(rewards[3].length)];
        }
        if (squadView.rating + squadView.chemistry >= 185) {
            round = 4;
            packChosen = rewards[4][random.nextInt(rewards[4].length)];
        }
        // The first field is the key into Pack.packs. Count and XP are parsed from the remaining
        // two fields.
        pack = Pack.packs.get(packChosen[0]);
        packNumber = Integer.parseInt(packChosen[1]);
        xp = Integer.parseInt(packChosen[2]);

        // The end value 125 equals the last threshold in onDraw, so everything is visible when the
        // animator stops. Each update stores the value and calls invalidate to redraw.
        anim = ValueAnimator.ofInt(0, 125);
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> {
            animValue = (int) animation.getAnimatedValue();
            invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, a custom toast shows the XP gained, for example "+250
                // ", with a rounded background in the bottom right corner.
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(50);
                shape.setColor(getResources().getColor(R.color.toastcolor));
                TextView textView = layout.findViewById(R.id.text);
                textView.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                textView.setText("+" + xp + " ");
                layout.setBackground(shape);
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 30, 30);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }
        });
        ArrayList<Integer> leagues = new ArrayList<>();
        ArrayList<Integer> clubs = new ArrayList<>();
        ArrayList<Integer> nations = new ArrayList<>();
        int topPlayerRating = 0;
        // Only the first 11 slots are scanned, and null slots are skipped. ArrayList.contains
        // keeps each league, club and nation id once, so duplicates add nothing. For example, a
        // full XI spread over 4 leagues, 9 clubs and 6 nations gives 400, 900 and 600 coins.
        for (int i = 0; i < 11; i++) {
            Player p = squadView.squad[i];
            if (p != null) {
                if (!leagues.contains(p.league))
                    leagues.add(p.league);
                if (!nations.contains(p.nation))
                    nations.add(p.nation);
                if (!clubs.contains(p.club))
                    clubs.add(p.club);
                if (p.rating>topPlayerRating)
                    topPlayerRating= p.rating;
            }
        }
        leagueCoin = leagues.size() * 100;
        clubCoin = clubs.size() * 100;
        nationCoin = nations.size() * 100;
        // The top-player reward is (best rating - 50) squared. For example, a best rating of 88
        // gives 38² = 1444. With no players the rating stays 0, giving (-50)² = 2500.
        topPlayerRating-=50;
        topPlayerCoin = (int)Math.pow(topPlayerRating,2);
        totalReward = leagueCoin + clubCoin + nationCoin + topPlayerCoin;
        tinyDB.addCoins(totalReward);
        // putPack is called packNumber times with the same pack key, one call per pack in the
        // reward.
        for (int i = 0; i < packNumber; i++) tinyDB.putPack(packChosen[0]);
        tinyDB.addXP(xp);
        // Started last, so the first animation frame already sees every reward value computed
        // above.
        anim.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // padding is 1/40 of the height. The card is fitted inside the view minus that padding on
        // every side.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        padding = height / 40;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Compares aspect ratios by cross-multiplying instead of dividing. For example, with
        // 2000x800 and padding 20: 1960*607 = 1189720 is greater than 760*1490 = 1132400. The
        // space is too wide, so height binds: cardHeight 760, cardWidth 760*1490/607 = 1865, left
        // (2000-1865)/2 = 67.
        if ((width - padding * 2) * 607 > (height - padding * 2) * 1490) {
            cardHeight = height - padding * 2;
            top = padding;
            cardWidth = cardHeight * 1490 / 607;
            left = (width - cardWidth) / 2;
        } else {
            cardWidth = width - padding * 2;
            left = padding;
            cardHeight = cardWidth * 607 / 1490;
            top = (height - cardHeight) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Returning true for every event, including ACTION_DOWN, keeps this view receiving the
        // MOVE and UP events of the same gesture.
        switch (event.getAction()) {
            // A press inside a button's area sets that button's flag and redraws; the break after
            // the first match stops the second test.
            case MotionEvent.ACTION_DOWN:
                if (x >= left + cardWidth * 50 / 2980 && x <= left + cardWidth * 500 / 2980 && y >= top + cardHeight * 100 / 1214 && y <= top + cardHeight * 240 / 1214) {
                    down1 = true;
                    invalidate();
                    break;
                }
                if (x >= left + cardWidth * 2480 / 2980 && x <= left + cardWidth * 2930 / 2980 && y >= top + cardHeight * 100 / 1214 && y <= top + cardHeight * 240 / 1214) {
                    down2 = true;
                    invalidate();
                    break;
                }
                break;
            // Moving into a button's area sets its flag, and the check avoids redundant redraws.
            // Moving outside both areas clears both flags, so lifting the finger there does
            // nothing.
            case MotionEvent.ACTION_MOVE:
                if (x >= left + cardWidth * 50 / 2980 && x <= left + cardWidth * 500 / 2980 && y >= top + cardHeight * 100 / 1214 && y <= top + cardHeight * 240 / 1214) {
                    if (!down1) {
                        down1 = true;
                        invalidate();
                    }
                    break;
                }
                if (x >= left + cardWidth * 2480 / 2980 && x <= left + cardWidth * 2930 / 2980 && y >= top + cardHeight * 100 / 1214 && y <= top + cardHeight * 240 / 1214) {
                    if (!down2) {
                        down2 = true;
                        invalidate();
                    }
                    break;
                }
                if (down1 || down2) {
                    down1 = false;
                    down2 = false;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                Random random = new Random();
                int randomNumber = random.nextInt(10);
                // The main-menu button only finishes the hosting activity, which mcontext is cast
                // to.
                if (down1) {
                    down1 = false;
                    invalidate();
                    TinyDB tinyDb = new TinyDB(getContext());
                    ((Activity) mcontext).finish();
                } else if (down2) {
                    // The draft-again button picks the formation screen's type extra from the
                    // squad's runtime class: 0 for DraftView and 1 for RetroDraftView. The new
                    // activity is started before this one finishes. If the squad is neither class,
                    // only the flag is cleared.
                    down2 = false;
                    invalidate();
                    TinyDB tinyDB = new TinyDB(getContext());
                    if (squad instanceof DraftView) {
                        Intent ii = new Intent(mcontext, DraftFormationActivity.class);
                        ii.putExtra("type", 0);
                        mcontext.startActivity(ii);
                        Player.removeAllResources();
                        ((Activity) mcontext).finish();
                    }
                    if (squad instanceof RetroDraftView) {
                        Intent ii = new Intent(mcontext, DraftFormationActivity.class);
                        ii.putExtra("type", 1);
                        mcontext.startActivity(ii);
                        Player.removeAllResources();
                        ((Activity) mcontext).finish();
                    }
                }
                break;
        }
        return true;
    }
}
