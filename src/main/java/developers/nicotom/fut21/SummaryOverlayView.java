/*
 * Draws a full-screen match summary overlay in three phases tracked by viewType: an animated
 * result with an optional card-by-card tie-break, a blank wait, and a rank-and-rewards panel.
 * Three ValueAnimators produce integer progress values that onDraw reads to reveal elements at
 * fixed thresholds, and each of their updates calls invalidate. Touch lifts move the phases
 * forward. The first lift after the result animation starts the rewards animation, and a lift
 * after that animation ends closes the hosting Activity. All geometry is a fraction of the size
 * captured in onMeasure.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class SummaryOverlayView extends BasicView {
    /**
     * 0 means the first squad won, 1 a tie that is still unresolved, and 2 a loss. The tie-break
     * in onDraw rewrites 1 to 0 or 2.
     */
    int winner = 0;
    /**
     * Both squads use the same slot order so the tie-break can compare them pair by pair. A null
     * slot is drawn as an empty card, and the 18 slots give indices 0 to 17.
     */
    Player[] orderedSquad1 = new Player[18];
    Player[] orderedSquad2 = new Player[18];
    /**
     * -1 means no slot has been judged yet. The first tie-break step only starts the card reveal
     * and moves to slot 0.
     */
    int tieBreakerIndex = -1;
    /**
     * Becomes true once a tie-break begins. The final result text then moves to the top in a
     * smaller size so the compared cards stay visible below it.
     */
    boolean tie = false;
    /**
     * 0 is the result animation, 1 waits for a touch and draws nothing, and 2 is the rank and
     * rewards panel.
     */
    int viewType = 0;
    /**
     * Decides whether the rank panel shows a promotion, and whether the rank reward icons are
     * drawn at full or dimmed opacity.
     */
    boolean rankedUp = false;
    /**
     * Set when anim2 ends. From then on, the next touch lift finishes the Activity.
     */
    boolean done = false;

    OnlineDraftObject obj;

    int rank1, rank2, wins1, wins2, winsneeded;

    RankView rankView;
    Drawable packImg;

    /**
     * Phase 2 reads rew[0] as a pack key and rew[2] as the XP label. The array must hold at least
     * three entries before animValue2 passes 400.
     */
    String[] rew;

    int leagueCoin, nationCoin, clubCoin, topRatedCoin;

    int mwidth, mheight;

    /**
     * anim runs 0..300 over 2.5 s for the result. anim2 runs 0..600 over 6 s, so one unit is 10
     * ms. tieBreakAnim runs 0..50 over 0.8 s for each compared slot.
     */
    ValueAnimator anim, anim2, tieBreakAnim;
    int animValue, animValue2, tieBreakValue;

    int shade, gray1, gray2, blue, pink, green, red;
    Drawable pointImg, coinImg, xpImg, coinImgSmall;

    TinyDB tinyDB;

    public SummaryOverlayView(Context c) {
        super(c);
    }

    public SummaryOverlayView(Context c, AttributeSet as) {
        super(c, as);

        shade = ContextCompat.getColor(mcontext, R.color.shade);
        gray1 = ContextCompat.getColor(mcontext, R.color.grayButton);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray2);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);
        green = ContextCompat.getColor(mcontext, R.color.green4);
        red = ContextCompat.getColor(mcontext, R.color.red4);

        pointImg = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
        coinImg = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
        xpImg = ContextCompat.getDrawable(mcontext, R.drawable.xp_image);
        coinImgSmall = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);

        // Prepares the pack table that the reward drawing later reads through Pack.packs.get.
        PackStoreActivity.Pack.setHashmap(mcontext);
        Player.setResources(this);

        anim = ValueAnimator.ofInt(0, 300);
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animator -> {
            animValue = (int) animator.getAnimatedValue();
            invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the result animation finishes, the view switches to the waiting phase,
                // which onDraw renders as nothing, and prompts for a touch.
                viewType = 1;
                Toast.makeText(getContext(), "TOUCH TO CONTINUE", Toast.LENGTH_SHORT).show();
            }
        });

        anim2 = ValueAnimator.ofInt(0, 600);
        anim2.setDuration(6000);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.addUpdateListener(animator -> {
            animValue2 = (int) animator.getAnimatedValue();
            invalidate();
        });
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                done = true;
                Toast.makeText(getContext(), "TOUCH TO CONTINUE", Toast.LENGTH_SHORT).show();
            }
        });

        // Each run reveals one pair of cards. The value stays at 50 after a run ends; restarting
        // sets it back to 0, which hides the cards until it passes 10.
        tieBreakAnim = ValueAnimator.ofInt(0, 50);
        tieBreakAnim.setDuration(800);
        tieBreakAnim.setInterpolator(new LinearInterpolator());
        tieBreakAnim.addUpdateListener(animator -> {
            tieBreakValue = (int) animator.getAnimatedValue();
            invalidate();
        });

        tinyDB = new TinyDB(c);

        rankView = new RankView(c);
        rankView.setSuperView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Phase 1 draws nothing, so the view stays blank until a touch starts phase 2.
        if(viewType == 1) return;

        if (viewType == 2) {
            // The draft record is read again on every frame, so ranks and wins below are
            // recomputed on each draw rather than kept.
            obj = tinyDB.getOnlineDraftObject();
            // On a rank-up, the rank number is decremented. rank1 takes the new value and rank2
            // the value one higher; for example, a stored rank of 8 gives rank1 7 and rank2 8. The
            // bar runs from one win short of winsneeded to full.
            if(rankedUp) {
                obj.rank -= 1;
                rank1 = obj.rank;
                rank2 = obj.rank + 1;
                winsneeded = obj.winsNeeded();
                wins1 = winsneeded-1;
                wins2 = winsneeded;
            } else {
                rank1 = obj.rank;
                rank2 = obj.rank;
                winsneeded = obj.winsNeeded();
                // Without a rank-up the rank stays the same. A win animates the bar from
                // currentRankWins-1 to currentRankWins, while any other result keeps both counts
                // equal, so the bar does not move.
                if(winner == 0) wins1 = obj.currentRankWins-1;
                else wins1 = obj.currentRankWins;
                wins2 = obj.currentRankWins;
            }

            rankView.setRank(rank1);
            rankView.setPrestige(obj.prestige);

            paint.setColor(black);
            paint.setAlpha(220);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setAlpha(255);

            // Margin of 2% of the width; at 1200 px that is 24 px. It separates the left rank
            // panel (3/5 of the width) from the right rewards panel. The blue3 rectangles inset by
            // mwidth/1000 leave a thin blue0 outline.
            int border = mwidth/50;
            //first box is rank
            paint.setColor(blue0);
            canvas.drawRect(border, border, 3 * mwidth / 5 - border / 2, mheight - border, paint);
            canvas.drawRect(3*mwidth/5 + border/2, border, mwidth - border, mheight - border, paint);

            paint.setColor(blue3);
            canvas.drawRect(border+mwidth/1000, border+mwidth/1000, 3*mwidth/5 - border/2-mwidth/1000, mheight - border-mwidth/1000, paint);
            canvas.drawRect(3*mwidth/5+border/2+mwidth/1000, border+mwidth/1000, mwidth - border-mwidth/1000, mheight - border-mwidth/1000, paint);

            paint.setColor(blue1);
            paint.setTextSize(mwidth/25);
            canvas.drawText("DRAFT RANK", 3*mwidth/10 - paint.measureText("DRAFT RANK")/2 ,mheight/8, paint);
            canvas.drawText("DRAFT REWARDS", 4*mwidth/5 - paint.measureText("DRAFT REWARDS")/2 ,mheight/8, paint);

            rankView.setOffset(border+mwidth/40, border+mheight/6);
            rankView.setWidth(mwidth/8);
            // The old rank badge is visible only while animValue2 is between 51 and 149 (0.5 s to
            // 1.5 s). From 150 on, the badge drawn further down replaces it.
            if(animValue2 > 50 && animValue2 < 150) {
                rankView.drawToCanvas(canvas);
            }

            if(animValue2 > 100) {
                paint.setColor(blue2);
                canvas.drawRect(
                        border+mwidth/20+mwidth/8,
                        border+mheight/6+mheight/30,
                        border+mwidth/20+mwidth/8 + mwidth/3,
                        border+mheight/6+mwidth/8-mheight/30, paint);

                paint.setColor(purple);
                // The track is mwidth/3 wide, and the fill is wins/winsneeded of it. Between 100
                // and 150 the fill grows linearly from wins1 to wins2. Example: mwidth 1200,
                // winsneeded 4, wins1 2, wins2 3 gives a fill of 200 px at 100, 250 at 125 and 300
                // at 150. A winsneeded of 0 would make the integer division throw.
                if(animValue2 < 150)
                canvas.drawRect(
                        border+mwidth/20+mwidth/8,
                        border+mheight/6+mheight/30,
                        border+mwidth/20+mwidth/8 + (wins1*mwidth)/(winsneeded*3) + ((animValue2-100)*(wins2-wins1)*mwidth)/(winsneeded*150),
                        border+mheight/6+mwidth/8-mheight/30, paint);
                else canvas.drawRect(
                        border+mwidth/20+mwidth/8,
                        border+mheight/6+mheight/30,
                        border+mwidth/20+mwidth/8 + (wins2*mwidth)/(winsneeded*3),
                        border+mheight/6+mwidth/8-mheight/30, paint);

                paint.setColor(white);
                paint.setTextSize(mwidth/30);
                // The label shows the final win count right away. It uses the singular only for
                // exactly 1, so 0 reads "WINS".
                canvas.drawText(wins2 + (wins2 > 1 ? " WINS" : " WIN"), border+mwidth/20+mwidth/8 + border, border+mheight/6 + mwidth/16 + mwidth/70, paint);
            }

            if(animValue2 >= 150) {
                // Assigning rank directly affects only this frame, because the setRank(rank1) call
                // at the top of onDraw restores rank1 before the next frame's early badge check.
                rankView.rank = rank2;
                rankView.drawToCanvas(canvas);
            }

            // A triangle at the right end of the bar, in the panel colour, cuts a slanted corner
            // off both the track and the fill. It is drawn on every frame regardless of progress.
            Path path = new Path();
            path.moveTo(border+mwidth/20+mwidth/8 + mwidth/3, border+mheight/6+mheight/30);
            path.lineTo(border+mwidth/20+mwidth/8 + mwidth/3, border+mheight/6+mwidth/8-mheight/30);
            path.lineTo(border+mwidth/20+mwidth/8 + mwidth*3/10, border+mheight/6+mwidth/8-mheight/30);
            paint.setColor(blue3);
            canvas.drawPath(path, paint);

            if(animValue2 > 200) {
                paint.setColor(blue1);
                paint.setTextSize(mwidth/30);
                if(rankedUp) {
                    canvas.drawText("RANK UP REWARDS", 3 * mwidth / 10 - paint.measureText("RANK UP REWARDS") / 2, mheight/2 + mheight/15, paint);
                } else {
                    // Remaining wins is winsneeded minus wins2, and the noun is plural when more
                    // than one win remains.
                    String s = "WIN " + (winsneeded-wins2) + " MORE DRAFT " + ((winsneeded - wins2) > 1 ? "BATTLES" : "BATTLE") + " TO UNLOCK:";
                    canvas.drawText(s, 3 * mwidth / 10 - paint.measureText("WIN " + (winsneeded-wins2) + " MORE DRAFT " + ((winsneeded - wins2) > 1 ? "BATTLES" : "BATTLE") + " TO UNLOCK:") / 2, mheight/2 + mheight/15, paint);
                }
            }

            paint.setTextSize(mwidth/45);
            paint.setColor(white);
            // Rank rewards use row (rank1-1)/5 of rankRewards, so ranks 1 to 5 read row 0 and
            // ranks 6 to 10 row 1. Column 1 is coins, 2 is a pack key and 0 is points. Without a
            // rank-up they are dimmed to alpha 150. Both alphas are reset to 255 afterwards
            // because paint and drawables persist across draws.
            if(animValue2 > 250) {

                if(!rankedUp) {
                    coinImg.setAlpha(150);
                    paint.setAlpha(150);
                }
                String c = TransferListActivity.coinString(OnlineDraftObject.rankRewards[(rank1 - 1) / 5][1]);
                canvas.drawText(c, mwidth / 10 - paint.measureText(c) / 2, mheight * 92 / 100, paint);
                coinImg.setBounds(mwidth / 10 - mwidth / 18, mheight * 75 / 100 - mwidth / 18, mwidth / 10 + mwidth / 18, mheight * 75 / 100 + mwidth / 18);
                coinImg.draw(canvas);
                coinImg.setAlpha(255);
                paint.setAlpha(255);
            }
            if(animValue2 > 300) {
                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(OnlineDraftObject.rankRewards[(rank1 - 1) / 5][2]);
                // The pack drawable is fetched on every frame. Its alpha is still reset afterwards
                // in case the same instance is returned.
                packImg = ContextCompat.getDrawable(mcontext, pack.drawable_2);
                if(!rankedUp) {
                    packImg.setAlpha(150);
                    paint.setAlpha(150);
                }
                canvas.drawText(pack.name, 3 * mwidth / 10 - paint.measureText(pack.name) / 2, mheight * 92 / 100, paint);
                packImg.setBounds(3 * mwidth / 10 - mwidth / 22, mheight * 75 / 100 - mwidth * 14 / 198, 3 * mwidth / 10 + mwidth / 22, mheight * 75 / 100 + mwidth * 14 / 198);
                packImg.draw(canvas);
                packImg.setAlpha(255);
                paint.setAlpha(255);
            }
            if(animValue2 > 350) {
                if(!rankedUp) {
                    pointImg.setAlpha(150);
                    paint.setAlpha(150);
                }
                String c = TransferListActivity.coinString(OnlineDraftObject.rankRewards[(rank1 - 1) / 5][0]);
                canvas.drawText(c, 5 * mwidth / 10 - paint.measureText(c) / 2, mheight * 92 / 100, paint);
                pointImg.setBounds(5 * mwidth / 10 - mwidth / 18, mheight * 75 / 100 - mwidth / 18, 5 * mwidth / 10 + mwidth / 18, mheight * 75 / 100 + mwidth / 18);
                pointImg.draw(canvas);
                pointImg.setAlpha(255);
                paint.setAlpha(255);
            }

            // Match rewards appear in the right panel: the pack named by rew[0] at 4.0 s and the
            // XP image with rew[2] at 4.5 s, both centred above half height.
            if(animValue2 > 400) {
                PackStoreActivity.Pack pack = PackStoreActivity.Pack.packs.get(rew[0]);
                Drawable d = ContextCompat.getDrawable(mcontext, pack.drawable_2);
                d.setBounds(36 * mwidth / 50 - mwidth / 22, border + mheight / 6 + mwidth / 16 - mwidth * 14 / 198, 36 * mwidth / 50 + mwidth / 22, border + mheight / 6 + mwidth / 16 + mwidth * 14 / 198);
                d.setAlpha(255);
                d.draw(canvas);
                paint.setColor(white);
                canvas.drawText(pack.name, 36 * mwidth / 50 - paint.measureText(pack.name) / 2, mheight*10/20, paint);
            }
            if(animValue2 > 450) {
                xpImg.setBounds(44 * mwidth / 50 - mwidth / 22, border + mheight / 6 + mwidth / 16 - mwidth / 22, 44 * mwidth / 50 + mwidth / 22, border + mheight / 6 + mwidth / 16 + mwidth / 22);
                xpImg.draw(canvas);
                paint.setColor(white);
                canvas.drawText(rew[2], 44 * mwidth / 50 - paint.measureText(rew[2]) / 2, mheight*10/20, paint);
            }
            // Coin breakdown rows appear every 20 units (200 ms): leagues, clubs, nations, top
            // player. Rows one and three get a blue2 stripe. Each amount is right-aligned just
            // left of its small coin icon, whose bounds move down by mheight/10 per row.
            if(animValue2 > 500) {
                paint.setTextSize(mwidth/35);
                paint.setColor(blue2);
                canvas.drawRect(3 * mwidth / 5 + border, 11*mheight/20, mwidth - 3*border/2, 11*mheight/20+mheight/10, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.leagues), 3 * mwidth / 5 + 3*border/2, 11*mheight/20+7*mheight/100, paint);
                canvas.drawText(TransferListActivity.coinString(leagueCoin), mwidth - border*8/2 - paint.measureText(TransferListActivity.coinString(leagueCoin)), 11*mheight/20+7*mheight/100, paint);
                coinImgSmall.setBounds(mwidth - border*7/2, 11*mheight/20+mheight/20-3*border/4, mwidth - border*4/2, 11*mheight/20+mheight/20+3*border/4);
                coinImgSmall.draw(canvas);
            }
            if(animValue2 > 520) {
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.clubs), 3 * mwidth / 5 + 3*border/2, 11*mheight/20+17*mheight/100, paint);
                canvas.drawText(TransferListActivity.coinString(clubCoin), mwidth - border*8/2 - paint.measureText(TransferListActivity.coinString(clubCoin)), 11*mheight/20+17*mheight/100, paint);
                coinImgSmall.setBounds(mwidth - border*7/2, 11*mheight/20+3*mheight/20-3*border/4, mwidth - border*4/2, 11*mheight/20+3*mheight/20+3*border/4);
                coinImgSmall.draw(canvas);
            }
            if(animValue2 > 540) {
                paint.setColor(blue2);
                canvas.drawRect(3 * mwidth / 5 + border, 11*mheight/20+2*mheight/10, mwidth - 3*border/2, 11*mheight/20+3*mheight/10, paint);
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.nations), 3 * mwidth / 5 + 3*border/2, 11*mheight/20+27*mheight/100, paint);
                canvas.drawText(TransferListActivity.coinString(nationCoin), mwidth - border*8/2 - paint.measureText(TransferListActivity.coinString(nationCoin)), 11*mheight/20+27*mheight/100, paint);
                coinImgSmall.setBounds(mwidth - border*7/2, 11*mheight/20+5*mheight/20-3*border/4, mwidth - border*4/2, 11*mheight/20+5*mheight/20+3*border/4);
                coinImgSmall.draw(canvas);
            }
            if(animValue2 > 560) {
                paint.setColor(white);
                canvas.drawText(getContext().getString(R.string.topplayer), 3 * mwidth / 5 + 3*border/2, 11*mheight/20+37*mheight/100, paint);
                canvas.drawText(TransferListActivity.coinString(topRatedCoin), mwidth - border*8/2 - paint.measureText(TransferListActivity.coinString(topRatedCoin)), 11*mheight/20+37*mheight/100, paint);
                coinImgSmall.setBounds(mwidth - border*7/2, 11*mheight/20+7*mheight/20-3*border/4, mwidth - border*4/2, 11*mheight/20+7*mheight/20+3*border/4);
                coinImgSmall.draw(canvas);
            }
        }

        // Phase 0 dims the whole view, then draws the result text and any tie-break cards over it.
        if(viewType == 0) {

            paint.setColor(black);
            paint.setAlpha(220);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setAlpha(255);


            // The result text appears once animValue passes 20, about 0.17 s in. A decided result
            // is large and mid-screen unless a tie-break took place, in which case it is smaller
            // at the top.
            if (animValue > 20) {
                paint.setColor(white);
                paint.setTextSize(mwidth / 15);
                if (winner == 0){
                    paint.setColor(green);
                    if (tie) {
                        canvas.drawText(getContext().getString(R.string.YOUWIN), mwidth / 2 - paint.measureText(getContext().getString(R.string.YOUWIN)) / 2, mheight / 8, paint);
                    } else {
                        paint.setTextSize(mwidth / 10);
                        canvas.drawText(getContext().getString(R.string.YOUWIN), mwidth / 2 - paint.measureText(getContext().getString(R.string.YOUWIN)) / 2, mheight *22/ 40, paint);
                    }
                }
                if (winner == 2) {
                    paint.setColor(red);
                    if (tie) {
                        canvas.drawText("BETTER LUCK NEXT TIME!", mwidth / 2 - paint.measureText("BETTER LUCK NEXT TIME!") / 2, mheight / 8, paint);
                    } else {
                        paint.setTextSize(mwidth / 10);
                        canvas.drawText("BETTER LUCK NEXT TIME!", mwidth / 2 - paint.measureText("BETTER LUCK NEXT TIME!") / 2, mheight *22/ 40, paint);
                    }
                }
                if (winner == 1) {
                    paint.setColor(white);
                    canvas.drawText(getContext().getString(R.string.TIEBREAKER), mwidth / 2 - paint.measureText(getContext().getString(R.string.TIEBREAKER)) / 2, mheight / 8, paint);
                }
            }

            // The tie-break judges a slot once animValue passes 100 with winner still 1 and no
            // card reveal running; the main animation is paused first. The checks go in order:
            // null in squad 2 is a win, null in squad 1 a loss, slot 17 a win, then the higher
            // rating wins. Equal ratings start another reveal and step to the next slot. Example:
            // equal at slot 0, then 85 against 83 at slot 1, gives winner 0 after two reveals.
            if (animValue > 100 && winner == 1 && !tieBreakAnim.isStarted()) {
                anim.pause();
                tie = true;
                if (tieBreakerIndex > -1) {
                    if (orderedSquad2[tieBreakerIndex] == null) {
                        winner = 0;
                        // Resuming lets anim run to 300, whose end listener moves to phase 1.
                        anim.resume();
                    } else if (orderedSquad1[tieBreakerIndex] == null) {
                        winner = 2;
                        anim.resume();
                    } else if (tieBreakerIndex == 17) {
                        winner = 0;
                        anim.resume();
                    } else if (orderedSquad1[tieBreakerIndex].rating > orderedSquad2[tieBreakerIndex].rating) {
                        winner = 0;
                        anim.resume();
                    } else if (orderedSquad2[tieBreakerIndex].rating > orderedSquad1[tieBreakerIndex].rating) {
                        winner = 2;
                        anim.resume();
                    } else {
                        tieBreakAnim.start();
                        tieBreakerIndex++;
                    }
                } else {
                    tieBreakAnim.start();
                    tieBreakerIndex++;
                }
            }

            // Shows the pair for the current slot: the first squad at x = mwidth/5 and the second
            // at 3*mwidth/5, each mwidth/5 wide. A null slot is drawn as an empty card.
            if (tie && tieBreakValue > 10) {
                if (orderedSquad1[tieBreakerIndex] == null) {
                    Player.drawSmallEmptyCard(mcontext, canvas, 20, mwidth/5, mheight, mwidth/5, 0, true);
                } else {
                    orderedSquad1[tieBreakerIndex].drawSmallCard(mcontext, canvas, true, mwidth/5, mheight, mwidth/5, 0, true);
                }
                if (orderedSquad2[tieBreakerIndex] == null) {
                    Player.drawSmallEmptyCard(mcontext, canvas, 20, mwidth/5, mheight, 3*mwidth/5, 0, true);
                } else {
                    orderedSquad2[tieBreakerIndex].drawSmallCard(mcontext, canvas, true, mwidth/5, mheight, 3*mwidth/5, 0, true);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored during the result animation, so it cannot be skipped.
        if(viewType == 0) return true;
        // Only a finger lift acts. In phase 1 it starts the rewards animation; in phase 2 a lift
        // before done is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(viewType == 1) {
                viewType = 2;
                anim2.start();
            } else if(done) {
                ((Activity)mcontext).finish();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are stored whatever the measure mode, and all drawing coordinates are
        // derived from them.
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
