package developers.nicotom.fut21;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class MatchSimulatorActivity extends AppCompatActivity {
    
    /**
     * Draws the pregame header: the team name, the star rating, the chemistry bar and the
     * attack and defense figures, colored by comparison with the opponent's header.
     */
    public static class PregameHeaderView extends BasicView{

        public PregameHeaderView(Context context) {
            super(context);
        }
        /**
         * Colours and star drawables are loaded only in this constructor.
         */
        public PregameHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            green = ContextCompat.getColor(mcontext, R.color.green4);
            yellow = ContextCompat.getColor(mcontext, R.color.newYellow);
            red = ContextCompat.getColor(mcontext, R.color.red4);
            starOultine = ContextCompat.getDrawable(mcontext,R.drawable.star_outline);
            starHalf = ContextCompat.getDrawable(mcontext,R.drawable.star_half);
            star = ContextCompat.getDrawable(mcontext, R.drawable.star);
        }
        String team = "";
        int rating;
        int chemistry;
        int attack;
        int defense;
        int green, yellow, red;
        Drawable starOultine,starHalf, star;
        PregameHeaderView opponentHeader;
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(white);
            paint.setTextSize(11*mheight/40);
            // Team name is centred horizontally on the first third of the width.
            canvas.drawText(team,mwidth/3-paint.measureText(team)/2, 15*mheight/50, paint);

            //draw stars
            paint.setTextSize(mheight/5);
            // Five slots of starSize with gap `space`, centred on 2·mwidth/3; slot i (0 to 4) is
            // centred at 2·mwidth/3 + (i − 2)·(starSize + space). With mheight 150 the stars are
            // 36 px and the gap is 1 px.
            int starSize = 36 * mheight / 150 ;
            int space = mheight / 150;
            // The rating bands together cover every int with no overlap, so exactly one branch
            // draws the star row: below 62 a half or an outline star, 62 one star, 63–64 one and a
            // half, 65–66 two, 67–68 two and a half, 69–70 three, 71–74 three and a half, 75–78
            // four, 79–82 four and a half, 83 and up five.
            if(rating<62){//0 or 0.5 stars
                // Only a rating of exactly 0 shows an empty first slot; any positive rating under
                // 62 still earns half a star.
                if(rating==0){
                    starOultine.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                if(rating>0){
                    starHalf.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }
            if(rating>61&&rating<65){//1 or 1.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating==62){
                    starOultine.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }
            if(rating>64&&rating<69){//2 or 2.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating<67){
                    starOultine.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }
            if(rating>68&&rating<75){//3 or 3.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating<71){
                    starOultine.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
                starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                starOultine.draw(canvas);
            }if(rating>74&&rating<83){//4 or 4.5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                if(rating<79){
                    starOultine.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                    starOultine.draw(canvas);
                }
                else{
                    starHalf.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                    starHalf.draw(canvas);
                }
            }
            if(rating>82){//5 stars
                star.setBounds(2*mwidth/3 - 5*starSize/2 - 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 - 3*starSize/2 - 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - 3*starSize/2 - space,39*mheight/50 - starSize/2, 2*mwidth/3 - starSize/2 - space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 - starSize/2,39*mheight/50 - starSize/2, 2*mwidth/3 + starSize/2,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 + starSize/2 + space,39*mheight/50 - starSize/2, 2*mwidth/3 + 3*starSize/2 + space,39*mheight/50 + starSize/2);
                star.draw(canvas);
                star.setBounds(2*mwidth/3 + 3*starSize/2 + 2*space,39*mheight/50 - starSize/2, 2*mwidth/3 + 5*starSize/2 + 2*space,39*mheight/50 + starSize/2);
                star.draw(canvas);
            }
            // Outer edges of the star row; the labels, the numbers and the chemistry bar are all
            // aligned to them.
            int leftEdge = 2*mwidth/3 - 5*starSize/2 - 2*space;
            int rightEdge = 2*mwidth/3 + 5*starSize/2 + 2*space;
            paint.setColor(white);
            paint.setTextSize(mheight/6);
            // Number is right-aligned to the star row, and its label is left-aligned to the same
            // row.
            canvas.drawText(String.valueOf(rating), rightEdge - paint.measureText(String.valueOf(rating)), 32 * mheight / 50, paint);
            canvas.drawText(String.valueOf(chemistry), rightEdge - paint.measureText(String.valueOf(chemistry)), 12 * mheight / 50, paint);
            canvas.drawText(getContext().getString(R.string.rating), leftEdge,  32 * mheight / 50, paint);
            canvas.drawText(getContext().getString(R.string.chemistry), leftEdge,  12 * mheight / 50, paint);


            paint.setColor(gray2);
            // Radius of the rounded bar ends, which is also half the bar's height.
            int chemiW = mwidth/54;
            canvas.drawCircle(leftEdge+chemiW, 19 * mheight / 50, chemiW, paint);
            // Grey track drawn first, so the blue fill below paints over it.
            canvas.drawRect(leftEdge+chemiW, 19 * mheight / 50 - chemiW, rightEdge-chemiW, 19 * mheight / 50 + chemiW, paint);//draw new rectangle with empty chemistry
            canvas.drawCircle(rightEdge-chemiW, 19 * mheight / 50, chemiW, paint);
            // Divisor of the sine argument; one unit of chemistry in the cap ranges moves the
            // argument by 1/7 radian.
            int chemistriClock = 7;
            RectF leftRect = new RectF(leftEdge, 19 * mheight / 50 - chemiW, leftEdge+2*chemiW, 19 * mheight / 50 + chemiW);
            RectF rightRect = new RectF(rightEdge-2*chemiW, 19 * mheight / 50 - chemiW, rightEdge, 19 * mheight / 50 + chemiW);
            paint.setColor(blue1);
            // Left cap for chemistry 0 to 7: the arc is centred on 180° and its sweep is
            // 180·sin(chemistry/7), so 0 draws nothing and 7 sweeps about 151° (sin 1 ≈ 0.84),
            // starting near 104°.
            if(chemistry<8) canvas.drawArc(leftRect,180.0f-90.0f*(float)Math.sin((double)chemistry/chemistriClock), 180.0f*(float)Math.sin((double)chemistry/chemistriClock),false, paint);
            if(chemistry>7 && chemistry<94){
                canvas.drawArc(leftRect,90.0f,180.0f,false, paint);
                // The fill grows over the straight span between the cap centres and reaches its
                // right end at chemistry 93, because (93 − 7)/86 = 1; chemistry 50 fills half the
                // span.
                canvas.drawRect(leftEdge+chemiW, 19 * mheight / 50 - chemiW, leftEdge+chemiW+(chemistry-7)*(rightEdge-2*chemiW-leftEdge)/86, 19 * mheight / 50 + chemiW, paint);
            }
            if(chemistry>93) {
                canvas.drawArc(leftRect,90.0f,180.0f,false, paint);
                canvas.drawRect(leftEdge + chemiW, 19 * mheight / 50 - chemiW, rightEdge - chemiW, 19 * mheight / 50 + chemiW, paint);
                // Right cap for chemistry above 93: the arc runs from 90 − 90s to 270 + 90s with s
                // = sin((chemistry − 93)/7), so at 100 it covers about 14° to 346°.
                canvas.drawArc(rightRect,90.0f-90.0f*(float)Math.sin((double)(chemistry-93)/chemistriClock), 180.0f+180.0f*(float)Math.sin((double)(chemistry-93)/chemistriClock),false, paint);
            }

            paint.setColor(white);
            paint.setTextSize(mheight/5);
            // Mirrors the star row about the vertical centre, so these labels start where the
            // row's right edge would fall on the opposite side of the centre.
            canvas.drawText("ATTACK:",  mwidth - rightEdge, 29 * mheight / 50, paint);
            canvas.drawText("DEFENSE:", mwidth - rightEdge, 44 * mheight/50, paint);

            // Red if more than 2 below the opponent, yellow within ±2, green if more than 2 above;
            // the three tests never overlap and cover every value, so exactly one colour is set.
            // Attack 80 against 83 is red, and 81 is yellow. opponentHeader must be assigned
            // before the first draw.
            if(attack+2< opponentHeader.attack)paint.setColor(red);
            if(attack>=opponentHeader.attack-2 && attack<=opponentHeader.attack+2)paint.setColor(yellow);
            if(attack-2>opponentHeader.attack)paint.setColor(green);
            // Right-aligned to the mirror of leftEdge so the numbers close off the mirrored block.
            canvas.drawText(String.valueOf(attack), mwidth - leftEdge - paint.measureText(String.valueOf(attack)),  29 * mheight / 50, paint);

            if(defense+2< opponentHeader.defense)paint.setColor(red);
            if(defense>= opponentHeader.defense-2 && defense<= opponentHeader.defense+2)paint.setColor(yellow);
            if(defense-2> opponentHeader.defense)paint.setColor(green);
            canvas.drawText(String.valueOf(defense), mwidth - leftEdge - paint.measureText(String.valueOf(defense)),  44 * mheight/50, paint);
        }
    }

}
