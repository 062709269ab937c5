package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the match state that FieldView reads through sim: homeTactic, awayTactic, homeTeamBadge
 * and opponent.
 */
public class MatchSimulatorActivity extends AppCompatActivity {
    int minute = 0;
    int half = 1;

    /**
     * Draws, in order, background, field, clock, tactics overlay, chance animation and bottom
     * buttons; each layer paints over the ones before it. The field fills (dw, dh) to (dw+fWidth,
     * dh+fHeight), and field must be set before the first draw. assist is read in animTypes 1–8,
     * shooter in 1–16.
     */
    public static class FieldView extends BasicView{
        int dw, dh, fWidth, fHeight;
        int minute = 0;
        int half = 1;
        Player shooter, goalie, assist;
        /**
         * Vertical pixel offset from mid-height where a shot line ends.
         */
        int shotVariance;
        int animType = 0;
        boolean subsDown = false;
        MatchSimulatorActivity sim;

        boolean tacticsDown = false;
        Drawable field;
        int homeSliderVal;
        int animValue;
        boolean enabled = false;

        boolean tacticsQueued = false;
        boolean tacticsOpen = false;
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(blue3);
            // Fills the whole view first so that areas outside the field bounds are cleared each
            // frame.
            canvas.drawRect(0,0, mwidth, mheight, paint);
            field.setBounds(dw, dh, dw+fWidth, dh+fHeight);
            field.draw(canvas);
            paint.setColor(white);
            paint.setTextSize(mheight/10);
            // The clock shows added time against the end of a half. First-half minute 47 reads
            // "45' +2'" and minute 93 reads "90' +3'". Second-half minutes 46–90 print plainly.
            // These checks read the view's own minute and half fields.
            if (half==1 && minute>45) {
                String min = "45' +"+(minute-45)+"'";
                canvas.drawText(min, mwidth/2-paint.measureText(min)/2, mheight / 8, paint);
            }else if (minute>90) {
                String min = "90' +"+(minute-90)+"'";
                canvas.drawText(min, mwidth/2-paint.measureText(min)/2, mheight / 8, paint);
            }else {
                String min = minute + "'";
                canvas.drawText(min, mwidth/2-paint.measureText(min)/2, mheight / 8, paint);
            }

            if (tacticsOpen) {
                paint.setColor(black);
                // Alpha is set after setColor because setColor replaces the alpha with the
                // colour's own. For the same reason, the next setColor(gray0) brings back gray0's
                // own alpha for the sliders.
                paint.setAlpha(150);
                canvas.drawRect(0,0,mwidth,mheight,paint);
                paint.setColor(gray0);
                // The left track is fWidth/100 wide and runs from 1/20 to 19/20 of the field
                // height, its left edge fWidth/15 in. The right track mirrors it at 14/15. A
                // corner radius of fWidth/200, half the track width, fully rounds the ends.
                RectF slider = new RectF(dw+fWidth/15, dh+fHeight/20, dw+fWidth/15+fWidth/100, dh+19*fHeight/20);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);

                slider = new RectF(dw+14*fWidth/15-fWidth/100, dh+fHeight/20, dw+14*fWidth/15, dh+19*fHeight/20);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);
                paint.setColor(blue0);

                // homeSliderVal is a y pixel in view coordinates, not a tactic index. It is both
                // the bottom edge of this fill and the y of the home knob drawn below.
                slider = new RectF(dw+fWidth/15, dh+fHeight/20, dw+fWidth/15+fWidth/100, homeSliderVal);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);

                // This maps awayTactic -2..2 onto the track in steps of 9/40 of the field height.
                // A value of -2 gives dh+fHeight/20, the track top, and 2 gives dh+19*fHeight/20,
                // the track bottom. With fHeight 400: -2 gives dh+20, 0 gives dh+200 and 2 gives
                // dh+380. Multiplying before dividing leaves a single truncation.
                slider = new RectF(dw+14*fWidth/15-fWidth/100, dh+fHeight/20, dw+14*fWidth/15, dh+fHeight/2+sim.awayTactic*9*fHeight/40);
                canvas.drawRoundRect(slider, fWidth/200,fWidth/200,paint);

                canvas.drawCircle(dw+fWidth/15+fWidth/200, homeSliderVal, fWidth/40, paint);
                canvas.drawCircle(dw+14*fWidth/15-fWidth/200, dh+fHeight/2+sim.awayTactic*9*fHeight/40, fWidth/40, paint);

                // Label rows sit at 2, 11, 20, 29 and 38 fortieths of the field height. These are
                // the same 9/40 steps the away knob uses for tactics -2..2, so each label lines up
                // with its knob position. The selected tactic is drawn white at fHeight/15 and the
                // rest gray at fHeight/17, each size with its own baseline nudge.
                if (sim.homeTactic == -2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ALL OUT ATTACK", dw+fWidth/15+fWidth/40+fWidth/50, dh+2*fHeight/40+fHeight/19, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("All Out Attack", dw+fWidth/15+fWidth/40+fWidth/50, dh+2*fHeight/40+fHeight/22, paint);
                }

                if (sim.homeTactic == -1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ATTACKING", dw+fWidth/15+fWidth/40+fWidth/50, dh+11*fHeight/40+fHeight/30, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Attacking", dw+fWidth/15+fWidth/40+fWidth/50, dh+11*fHeight/40+fHeight/35, paint);
                }

                if (sim.homeTactic == 0) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("NEUTRAL", dw+fWidth/15+fWidth/40+fWidth/50, dh+20*fHeight/40+fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Neutral", dw+fWidth/15+fWidth/40+fWidth/50, dh+20*fHeight/40+fHeight/45, paint);
                }

                if (sim.homeTactic == 1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("DEFENSIVE", dw+fWidth/15+fWidth/40+fWidth/50, dh+29*fHeight/40+fHeight/35, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Defensive", dw+fWidth/15+fWidth/40+fWidth/50, dh+29*fHeight/40+fHeight/40, paint);
                }

                if (sim.homeTactic == 2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("PARK THE BUS",dw+fWidth/15+fWidth/40+fWidth/50, dh+38*fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Park the Bus", dw+fWidth/15+fWidth/40+fWidth/50, dh+38*fHeight/40, paint);
                }

                if (sim.awayTactic == -2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    // Away labels are right-aligned against the right track. measureText must
                    // follow setTextSize, since the measured width depends on the size just set.
                    canvas.drawText("ALL OUT ATTACK", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("ALL OUT ATTACK"), dh+2*fHeight/40+fHeight/19, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("All Out Attack", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("All Out Attack"), dh+2*fHeight/40+fHeight/22, paint);
                }

                if (sim.awayTactic == -1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("ATTACKING", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("ATTACKING"),  dh+11*fHeight/40+fHeight/30, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Attacking", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Attacking"), dh+11*fHeight/40+fHeight/35, paint);
                }

                if (sim.awayTactic == 0) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("NEUTRAL", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("NEUTRAL"), dh+20*fHeight/40+fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Neutral", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Neutral"), dh+20*fHeight/40+fHeight/45, paint);
                }

                if (sim.awayTactic == 1) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("DEFENSIVE",dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("DEFENSIVE"), dh+29*fHeight/40+fHeight/35, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Defensive", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Defensive"), dh+29*fHeight/40+fHeight/40, paint);
                }

                if (sim.awayTactic == 2) {
                    paint.setColor(white);
                    paint.setTextSize(fHeight/15);
                    canvas.drawText("PARK THE BUS", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("PARK THE BUS"), dh+38*fHeight/40, paint);
                }else {
                    paint.setColor(gray0);
                    paint.setTextSize(fHeight/17);
                    canvas.drawText("Park the Bus", dw+14*fWidth/15-fWidth/40-fWidth/50-paint.measureText("Park the Bus"), dh+38*fHeight/40, paint);
                }

                // sim must be set whenever tacticsOpen is true, because the overlay reads tactics
                // and badges from it.
                Drawable img = MyApplication.getBadgeImg(sim.homeTeamBadge, this);
                // Each badge is a square 3/18 of the field width on a side and vertically centred.
                // One sits on each side of the view centre, with a gap of fWidth/9 between them.
                img.setBounds(mwidth/2-fWidth*4/18, mheight/2-fWidth*3/36, mwidth/2-fWidth/18, mheight/2+fWidth*3/36);
                img.draw(canvas);

                img = MyApplication.getBadgeImg(sim.opponent, this);
                img.setBounds(mwidth/2+fWidth/18, mheight/2-fWidth*3/36, mwidth/2+fWidth*4/18, mheight/2+fWidth*3/36);
                img.draw(canvas);

            }

            // animValue is the animation clock. In cases 1–8 the assist card slides over 0–49 and
            // the pass line grows over 50–74 as (animValue-50)/25. The shot line then grows over
            // 75–99 as (animValue-75)/25, reaching 1.0 at 100, and the result text appears once
            // animValue exceeds 100. animType 0, or any value outside 1–16, draws no animation.
            switch (animType) {
                case 1:
                    // Shot Top Right
                    if (animValue < 50) {
                        // fWidth/8 is divided first, then scaled. With fWidth 800 and animValue
                        // 25, the assist sits 100*25/50 = 50 px right of its start.
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        // The shot ends on the field edge at mid-height, shifted by shotVariance
                        // pixels. Goal cases 1–4 pass true to the shot line and to drawGoalText.
                        drawLine(canvas, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, dw + fWidth , dh + fHeight / 2 + shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 2:
                    // Shot Top Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*2/8+fWidth/16, dh+fHeight/4, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8-fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, dw, dh+fHeight/2+shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 3:
                    // Shot Bottom Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*5/8+fWidth/16, dh+fHeight/4, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, dw+fWidth, dh+fHeight/2+shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh+fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 4:
                    // Shot Bottom Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 2 / 8 + fWidth / 16, dh + fHeight, dw + fWidth * 3 / 16 + fWidth / 16, dh + fHeight / 2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8 - fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 3 / 16 + fWidth / 16, dh + fHeight / 2, dw, dh + fHeight / 2 + shotVariance, true, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                // Cases 5–8 repeat the geometry of 1–4. Only the shot-line flag and the
                // drawGoalText flag change to false.
                case 5:
                    // Missed Shot Top Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 11 / 16 + fWidth / 16, dh + fHeight / 2, dw + fWidth , dh + fHeight / 2 + shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 6:
                    // Missed Shot Top Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*2/8+fWidth/16, dh+fHeight/4, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8-fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*3/16+fWidth/16, dh+fHeight/2+fHeight/4, dw, dh+fHeight/2+shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 7:
                    // Missed Shot Bottom Right
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*4/8+fWidth/8*animValue/50, dh, true);
                    }else {
                        drawLine(canvas, dw+fWidth*5/8+fWidth/16, dh+fHeight/4, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*5/8, dh, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8 + fWidth / 16*animValue/75, dh + fHeight / 2, true);
                    }else {
                        drawLine(canvas, dw+fWidth*11/16+fWidth/16, dh+fHeight/2+fHeight/4, dw+fWidth, dh+fHeight/2+shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 11 / 16, dh+fHeight / 2, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 8:
                    // Missed Shot Bottom Left
                    if (animValue < 50) {
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*3/8-fWidth/8*animValue/50, dh+fHeight*3/4, true);
                    }else {
                        drawLine(canvas, dw+fWidth*2/8+fWidth/16, dh+fHeight, dw+fWidth*3/16+fWidth/16, dh+fHeight/2, true, (animValue-50)/25.0, 10);
                        assist.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*2/8, dh+fHeight*3/4, true);
                    }
                    if (animValue < 75) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8 - fWidth / 16*animValue/75, dh + fHeight / 2 - fHeight / 4, true);
                    }else {
                        drawLine(canvas, dw + fWidth * 3 / 16 + fWidth / 16, dh + fHeight / 2, dw, dh + fHeight / 2 + shotVariance, false, (animValue-75)/25.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 16, dh + fHeight / 2 - fHeight / 4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                // Cases 9–12 are one-on-ones. Shooter and goalie move over 0–64, then the shot
                // line grows over 65–99 as (animValue-65)/35. The goalie creeps fWidth/64 toward
                // the middle and holds there. Cases 9 and 11 score; 10 and 12 are stopped at the
                // goalie.
                case 9:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 4 / 8 + fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight*18/40, dw + fWidth , dh + fHeight / 2 + shotVariance, true, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64, dh+fHeight/4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                // Requires goalie to be non-null, since this case draws it without a check.
                case 10:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 4 / 8 + fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        // A saved shot ends at the centre of the goalie card. The goalie's final
                        // left edge, 7/8 - 1/64 of the field width, plus half the card width,
                        // 1/16, gives 15/16 - 1/64.
                        drawLine(canvas, dw + fWidth * 5 / 8 + fWidth / 16, dh + fHeight*18/40, dw + fWidth * 15/16 - fWidth/64, dh + fHeight / 2 + shotVariance, false, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 5 / 8, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth*7/8-fWidth/64, dh+fHeight/4, true);
                    }

                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                case 11:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 8 - fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        drawLine(canvas, dw + fWidth * 2 / 8 + fWidth / 16, dh + fHeight*18/40, dw, dh + fHeight / 2 + shotVariance, true, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8, dh + fHeight * 8 / 40, true);
                        if(goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64, dh+fHeight/4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, true);
                    break;
                case 12:
                    if (animValue < 65) {
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 3 / 8 - fWidth / 8*animValue/65, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64*animValue/65, dh+fHeight/4, true);
                    } else {
                        // As on the right, the saved shot ends at the goalie card centre: left
                        // edge fWidth/64 plus half the card width fWidth/16.
                        drawLine(canvas, dw + fWidth * 2 / 8 + fWidth / 16, dh + fHeight*18/40, dw + fWidth/64 + fWidth/16, dh + fHeight / 2 + shotVariance, false, (animValue-65)/35.0, 10);
                        shooter.drawSmallCard(mcontext, canvas, true, fWidth / 8, fHeight / 4, dw + fWidth * 2 / 8, dh + fHeight * 8 / 40, true);
                        goalie.drawSmallCard(mcontext, canvas, true, fWidth/8, fHeight/4, dw+fWidth/64, dh+fHeight/4, true);
                    }
                    if (animValue > 100)
                        drawGoalText(canvas, false);
                    break;
                // Both branches draw the same shooter card, so in cases 13–14 the shooter stays on
                // screen throughout.
                case 13:
                case 14:
                    drawPenaltyText(canvas, true);
                    if (animValue < 70)
                        shooter.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    if (animValue > 69)
                        shooter.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    break;
                case 15:
                case 16:
                    drawPenaltyText(canvas, false);
                    // The <70 and >69 tests split integer animValue exactly at 70. The shooter
                    // shows before 70 and the goalie from 70 on; if goalie is null, nothing is
                    // drawn from 70.
                    if (animValue < 70)
                        shooter.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    if (animValue > 69)
                        if (goalie!=null)
                            goalie.drawSmallCard(mcontext, canvas, true, mwidth/2, fHeight/2, mwidth/4, dw+fHeight/2, true);
                    break;
            }

            paint.setTextSize(mheight/12);
            // SUBS is hidden while the tactics overlay is open, unless tacticsQueued is set.
            if (!tacticsOpen || tacticsQueued) {
                paint.setColor(white);
                if (subsDown)
                    paint.setColor(pink);
                // The last setColor wins, so disabled gray overrides pressed pink, which overrides
                // white.
                if (!enabled)
                    paint.setColor(gray0);
                canvas.drawText("SUBS", dw, 19 * mheight / 20, paint);
            }
            // RESUME takes pink when pressed but is never grayed by enabled.
            if (tacticsOpen) {
                paint.setColor(white);
                if (tacticsDown)
                    paint.setColor(pink);
                canvas.drawText("RESUME", dw+fWidth-paint.measureText("RESUME"), 19*mheight/20, paint);
            }else {
                paint.setColor(white);
                if (tacticsDown)
                    paint.setColor(pink);
                if (!enabled)
                    paint.setColor(gray0);
                canvas.drawText("TACTICS", dw+fWidth-paint.measureText("TACTICS"), 19*mheight/20, paint);
            }
        }
    }
}
