/*
 * Draws an animated summary panel for a finished draft squad, scaled from a fixed 2980 by 1214
 * design grid to the view size. setValues reads a SquadView and finds the best forward, midfielder
 * and defender. It also computes the average rating of each line and ranks the three most common
 * nations or leagues, then starts a 2.5 second animator. onMeasure must run before drawing,
 * because it fixes the panel size, offsets, circle centres and ring rectangles. Each animator tick
 * redraws the view, and onDraw adds more sections as animValue passes 5, 25, 45, 65, 85 and 105.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import developers.nicotom.nt21.R;

/**
 * A custom View whose content is driven only by fields filled in by onMeasure and setValues;
 * nothing is read from the squad during drawing.
 */
public class DraftSummaryView extends View {

    Context mcontext;

    /**
     * w and h always keep the 1490:607 ratio (the same as 2980:1214), so every design coordinate
     * x/2980 and y/1214 scales evenly.
     */
    int w; //DraftSummaryView最终宽度
    int h;//DraftSummaryView最终高度

    /**
     * Copied from the squad in setValues; their sum is shown as the squad rating and drives the
     * half-ring gauge.
     */
    int rating,chem;

    //DraftSummaryView宽度和高度，以及缩小布局后左、上、右、下的padding
    int width;
    int height;
    int padding;
    int left;
    int top;

    /**
     * Scratch drawable reused for the pitch, stars, flags and league logos within one onDraw pass;
     * each use sets its own bounds before drawing.
     */
    Drawable reuse;

    //各位置评分最高的球员：前锋、中场、后卫
    Player p1;
    /**
     * p1, p2 and p3 are the highest rated forward, midfielder and defender; on equal ratings the
     * later squad slot wins, because the comparison uses >=.
     */
    Player p2;
    Player p3;

    //三个数字，分别是进攻、中场、后卫的rating
    int att;
    int mid;
    int def;

    //三个圆点中心距离左边
    int c1;
    int c2;
    int c3;

    //圆点两层的半径
    int r1;
    int r2;

    //图片和numbers标签

    boolean league3;
    /**
     * leagueN tells whether imgN and numN describe a league (true) or a nation (false); slot 1 is
     * the most common, slot 2 the next, slot 3 the third.
     */
    boolean league2;
    boolean league1;

    //league: false = nation, true = league
    //img:    联赛或国家的id
    //num:    该联赛或国家的球员数量

    int img1;
    int img2;
    int img3;

    /**
     * numN starts at 0, so the first group examined always takes slot 1 in the ranking loops.
     */
    int num1;
    int num2;
    int num3;

    //动画
    int animValue;
    /**
     * Animates animValue from 0 to 105; each step triggers invalidate, and onDraw uses the value
     * both as a stage gate and as arc progress.
     */
    ValueAnimator anim;

    //绘制背景、形状和图片需要用到的Rect和RectF
    RectF rect1Outer;
    /**
     * Bounding squares for the three rating circles, built in onMeasure; the outer square holds
     * the gray and blue disc, and the inner one holds the white centre that turns the disc into a
     * ring.
     */
    RectF rect2Outer;
    RectF rect3Outer;

    RectF rect1Inner;
    RectF rect2Inner;
    RectF rect3Inner;

    /**
     * Same geometry as arcRectNational and arcRectAll in onDraw, which rebuilds those rectangles
     * on each frame.
     */
    RectF outer;
    RectF inner;

    //画笔
    Paint paint;

    //颜色
    int blue;
    int gray1;
    int gray2;
    int gray3;
    int white;
    int black;
    int pink;

    /**
     * Only the paint is created here; the font, colors and context field are set by the
     * two-argument constructor used for layout inflation.
     */
    public DraftSummaryView(Context context) {
        super(context);
        paint = new Paint();
    }

    /**
     * Loads the font and the seven palette colors once, so that onDraw only switches paint colors.
     */
    public DraftSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        this.mcontext = context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font19.otf"));
        paint.setAntiAlias(true);
        blue = ContextCompat.getColor(mcontext,R.color.summary3);
        gray1 = ContextCompat.getColor(mcontext,R.color.summary1);
        gray2 = ContextCompat.getColor(mcontext,R.color.summary4);
        gray3 = ContextCompat.getColor(mcontext,R.color.summary2);
        white = ContextCompat.getColor(mcontext,R.color.white);
        black = ContextCompat.getColor(mcontext,R.color.black);
        pink = ContextCompat.getColor(mcontext,R.color.popuppink);
    }

    //这个void用于给View传递球队信息，以及创建并执行动画
    public void setValues(SquadView squadView) {
        //创建动画
        anim = ValueAnimator.ofInt(0,105);
        // At 2500 ms over 105 units, each unit lasts about 24 ms, so the stages at 5, 25, 45, 65,
        // 85 and 105 appear roughly half a second apart.
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> {
            animValue = (int) animation.getAnimatedValue();
            invalidate();
        });

        //拿rating和chemistry
        rating = squadView.rating;
        // Both are read once here; later changes to the SquadView do not reach this view until
        // setValues is called again.
        chem = squadView.chemistry;

        // Parallel lists: index i of leagueNumbers counts the players whose league id is
        // leagues[i], and the same holds for the nation lists.
        ArrayList<Integer> leagues = new ArrayList<>();
        ArrayList<Integer> leagueNumbers = new ArrayList<>();

        ArrayList<Integer> nations = new ArrayList<>();
        ArrayList<Integer> nationNumbers = new ArrayList<>();

        // Player counts per line, used as divisors to turn the rating sums in att, mid and def
        // into averages.
        int phFWs = 0;
        int phMIDs = 0;
        int phDEFs = 0;

        // Walks all 23 squad slots, including the bench, and skips empty (null) ones.
        for(int i = 0;i<23;i++) {
            Player player = squadView.squad[i];
            if(player!=null) {

                // Forward positions; each match adds to the forward count and rating sum and may
                // replace p1 as the best forward.
                if(player.position.equals("LW")||player.position.equals("RW")||player.position.equals("LF")||player.position.equals("RF")||player.position.equals("CF")||player.position.equals("ST")) {
                    phFWs = phFWs+1;
                    att = att + player.rating;
                    if(p1==null) {
                        p1 = player;
                    } else if(player.rating>=p1.rating) {
                        p1 = player;
                    }
                }
                // Midfield positions, from wide midfielders down to CDM.
                if(player.position.equals("LM")||player.position.equals("RM")||player.position.equals("CAM")||player.position.equals("CM")||player.position.equals("CDM")) {
                    phMIDs = phMIDs+1;
                    mid = mid + player.rating;
                    if(p2==null) {
                        p2 = player;
                    } else if(player.rating>=p2.rating) {
                        p2 = player;
                    }
                }
                // The defensive group also counts the goalkeeper, so GK ratings feed def and a
                // keeper can be chosen as p3.
                if(player.position.equals("LWB")||player.position.equals("RWB")||player.position.equals("LB")||player.position.equals("RB")||player.position.equals("CB")||player.position.equals("GK")) {
                    phDEFs = phDEFs+1;
                    def = def + player.rating;
                    if(p3 == null) {
                        p3 = player;
                    } else if(player.rating>=p3.rating) {
                        p3 = player;
                    }
                }

                // Increments the existing count in place, or appends a new id with a count of 1.
                if(leagues.contains(player.league)) {
                    leagueNumbers.set(leagues.indexOf(player.league),leagueNumbers.get(leagues.indexOf(player.league))+1);
                } else {
                    leagues.add(player.league);
                    leagueNumbers.add(1);
                }

                if(nations.contains(player.nation)) {
                    nationNumbers.set(nations.indexOf(player.nation),nationNumbers.get(nations.indexOf(player.nation))+1);
                } else {
                    nations.add(player.nation);
                    nationNumbers.add(1);
                }
            }
        }

        // Integer division truncates: forwards rated 85, 84 and 82 sum to 251, and 251/3 gives an
        // average of 83.
        att/=phFWs;
        mid/=phMIDs;
        def/=phDEFs;

        // Inserts each nation into the top-three slots, shifting lower slots down; nations are
        // ranked first, so a league with an equal count later pushes that nation down a place.
        for(int i=0;i<nations.size();i++) {
            // Example: nation counts 5 and 3 fill slots 1 and 2; a league with 6 then moves them
            // to slots 2 and 3 and takes slot 1 as a league.
            if(nationNumbers.get(i)>=num1) {
                num3 = num2;
                img3 = img2;
                league3 = league2;

                num2 = num1;
                img2 = img1;
                league2 = league1;

                num1 = nationNumbers.get(i);
                img1 = nations.get(i);
                league1 = false;

            } else if(nationNumbers.get(i)>=num2) {
                num3 = num2;
                img3 = img2;
                league3 = league2;

                num2 = nationNumbers.get(i);
                img2 = nations.get(i);
                league2 = false;

            } else if(nationNumbers.get(i)>=num3) {
                num3 = nationNumbers.get(i);
                img3 = nations.get(i);
                league3 = false;
            }
        }

        // Same insertion as the nation loop, but it marks each slot it fills as a league.
        for(int i=0;i<leagues.size();i++) {
            if(leagueNumbers.get(i)>=num1) {
                num3 = num2;
                img3 = img2;
                league3 = league2;

                num2 = num1;
                img2 = img1;
                league2 = league1;

                num1 = leagueNumbers.get(i);
                img1 = leagues.get(i);
                league1 = true;

            } else if(leagueNumbers.get(i)>=num2) {
                num3 = num2;
                img3 = img2;
                league3 = league2;

                num2 = leagueNumbers.get(i);
                img2 = leagues.get(i);
                league2 = true;

            } else if(leagueNumbers.get(i)>=num3) {
                num3 = leagueNumbers.get(i);
                img3 = leagues.get(i);
                league3 = true;
            }
        }

        // Runs before the animator starts, so the leagueHash and nationHash lookups in the final
        // drawing stage come after it.
        ListsAndArrays.setHashes();

        // Started last, so no frame is drawn before the best players, averages and rankings are
        // set.
        anim.start();
    }

    /**
     * Redraws the whole panel on each frame; animValue decides which sections appear, so the later
     * stages pile up on top of the earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        //背景
        paint.setColor(black);
        // Dims the whole view area behind the panel with translucent black.
        paint.setAlpha(180);
        canvas.drawRect(0,0,width,height,paint);

        //DraftSummaryView的背景
        paint.setColor(gray3);
        // A header strip 170/1214 of the panel height, with the title centred on it; the white
        // body below fills the rest.
        canvas.drawRect(left,top,left+w,top+ (h * 170)/1214,paint);

        paint.setColor(white);
        paint.setTextSize(h/13);
        canvas.drawText(getContext().getString(R.string.futdraftsummary),left+(w/2)-(paint.measureText(getContext().getString(R.string.futdraftsummary))/2),top+ (h * 115)/1214,paint);

        canvas.drawRect(left,top+ (h * 170)/1214,left+w,top+ h,paint);

        // The pitch image takes design x 75 to 1424 and y 466 to 752.
        reuse = ContextCompat.getDrawable(mcontext,R.drawable.pitch_summary);
        reuse.setBounds(left + (w * 75)/2980,top + (h * 466)/1214,left + (w * 1424)/2980,top+ (h * 752)/1214);
        reuse.draw(canvas);

        // Alpha 80 applies only to the two divider lines; the next setColor call restores full
        // opacity, because a color value carries its own alpha.
        paint.setColor(gray2);
        paint.setStrokeWidth((w * 7)/2980);
        paint.setAlpha(80);

        canvas.drawLine(left+(w * 1465)/2980,top+ (h * 232)/1214,left+(w * 1465)/2980,top+ (h * 1037)/1214,paint);

        canvas.drawLine(left+(w * 1566)/2980,top+ (h * 635)/1214,left+(w * 2890)/2980,top+ (h * 635)/1214,paint);

        //text
        paint.setColor(gray1);
        paint.setTextSize(h/19);
        canvas.drawText(getContext().getString(R.string.topplayers),left+c2-(paint.measureText(getContext().getString(R.string.topplayers))/2),top+(h * 264)/1214,paint);

        // The three best-player cards appear one after another at 5, 25 and 45, all 302 by 419
        // design units and spaced 386 apart horizontally.
        if(animValue>=5) {
            p1.drawBigCard(mcontext,canvas,true,(w * 302)/2980, (h * 419)/1214,left+(w * 211)/2980,top+ (h * 287)/1214);
        }
        if(animValue>=25) {
            p2.drawBigCard(mcontext,canvas,true,(w * 302)/2980, (h * 419)/1214,left+(w * 597)/2980,top+ (h * 287)/1214);
        }
        if(animValue>=45) {
            p3.drawBigCard(mcontext,canvas,true,(w * 302)/2980, (h * 419)/1214,left+(w * 983)/2980,top+ (h * 287)/1214);
        }

        // Draws a full gray disc, then a blue slice from the top (270 degrees), then a white
        // centre disc, so only a ring shows the fill.
        if(animValue>=65) {
            paint.setColor(gray2);
            canvas.drawArc(rect1Outer,0,360,true,paint);
            canvas.drawArc(rect2Outer,0,360,true,paint);
            canvas.drawArc(rect3Outer,0,360,true,paint);

            paint.setColor(blue);
            if(animValue<85) {
                // Grows the sweep over 20 animation units; with att 80 at animValue 75 it gives
                // 360*10*80/2000 = 144 degrees, and at 85 it would reach the final 288.
                canvas.drawArc(rect1Outer,270,(360*(animValue-65)*att)/2000,true,paint);
                canvas.drawArc(rect2Outer,270,(360*(animValue-65)*mid)/2000,true,paint);
                canvas.drawArc(rect3Outer,270,(360*(animValue-65)*def)/2000,true,paint);
            } else {
                canvas.drawArc(rect1Outer,270,(360*att)/100,true,paint);
                canvas.drawArc(rect2Outer,270,(360*mid)/100,true,paint);
                canvas.drawArc(rect3Outer,270,(360*def)/100,true,paint);
            }

            // The inner discs are drawn after the blue slices, so they cover the slice centres.
            paint.setColor(white);
            canvas.drawArc(rect1Inner,0,360,true,paint);
            canvas.drawArc(rect2Inner,0,360,true,paint);
            canvas.drawArc(rect3Inner,0,360,true,paint);

            paint.setColor(gray1);
            paint.setTextSize(h/9);
            canvas.drawText(String.valueOf(att),(c1-(paint.measureText(String.valueOf(att))/2))+left,top+ (h * 1048)/1214,paint);
            canvas.drawText(String.valueOf(mid),(c2-(paint.measureText(String.valueOf(mid))/2))+left,top+ (h * 1048)/1214,paint);
            canvas.drawText(String.valueOf(def),(c3-(paint.measureText(String.valueOf(def))/2))+left,top+ (h * 1048)/1214,paint);

            paint.setColor(gray1);
            paint.setTextSize(h/20);
            canvas.drawText(getContext().getString(R.string.forwards),left+c1-(paint.measureText(getContext().getString(R.string.forwards))/2),top+ (h * 828)/1214,paint);
            canvas.drawText(getContext().getString(R.string.midfielders),left+c2-(paint.measureText(getContext().getString(R.string.midfielders))/2),top+ (h * 828)/1214,paint);
            canvas.drawText(getContext().getString(R.string.defenders),left+c3-(paint.measureText(getContext().getString(R.string.defenders))/2),top+ (h * 828)/1214,paint);
        }

        // Shows the chemistry + rating = total sum, the chemistry bar, the rating stars and the
        // half-ring gauge.
        if(animValue>=85) {
            paint.setColor(gray1);
            paint.setTextSize(h/9);
            // Every value is centred on its design x by subtracting half its measured text width.
            canvas.drawText(String.valueOf(chem), left+ (w * 1629)/2980 - (paint.measureText(String.valueOf(chem))/2),top+ (h * 427)/1214,paint);
            canvas.drawText("+", left+ (w * 1971)/2980 - (paint.measureText("+")/2),top+ (h * 427)/1214,paint);
            canvas.drawText(String.valueOf(rating), left+ (w * 2113)/2980 - (paint.measureText(String.valueOf(rating))/2),top+ (h * 427)/1214,paint);
            canvas.drawText("=", left+ (w * 2409)/2980 - (paint.measureText("=")/2),top+ (h * 427)/1214,paint);
            canvas.drawText(String.valueOf(chem+rating), left+ (w * 2694)/2980 - (paint.measureText(String.valueOf(chem+rating))/2),top+ (h * 427)/1214,paint);

            paint.setTextSize(h/24);
            canvas.drawText(getContext().getString(R.string.team), left+ (w * 1724)/2980,top+ (h * 369)/1214,paint);
            canvas.drawText(getContext().getString(R.string.capchemistry), left+ (w * 1724)/2980,top+ (h * 422)/1214,paint);
            canvas.drawText(getContext().getString(R.string.team), left+ (w * 2204)/2980,top+ (h * 369)/1214,paint);
            canvas.drawText(getContext().getString(R.string.caprating), left+ (w * 2204)/2980,top+ (h * 422)/1214,paint);
            canvas.drawText(getContext().getString(R.string.squad), left+ (w * 2642)/2980,top+ (h * 484)/1214,paint);
            canvas.drawText(getContext().getString(R.string.caprating), left+ (w * 2642)/2980,top+ (h * 537)/1214,paint);

            paint.setColor(gray2);
            canvas.drawRect(left+(w * 1574)/2980,top+ (h * 458)/1214,left+(w * 1908)/2980,top+ (h * 494)/1214,paint);

            // Two ovals for the gauge band: the outer one spans 394 by 398 design units and the
            // inner one 304 by 306, centred close to each other.
            RectF arcRectNational = new RectF(left+ (w * 2497)/2980, top+ (h * 224)/1214, left+ (w * 2891)/2980, top+ (h * 622)/1214);
            RectF arcRectAll = new RectF(left+ (w * 2542)/2980, top+ (h * 270)/1214, left+ (w * 2846)/2980, top+ (h * 576)/1214);

            // Traces the top half of the outer oval left to right, then the top half of the inner
            // oval back; arcTo joins them with lines, so the filled path is a half-ring band.
            Path arcPath = new Path();
            arcPath.arcTo(arcRectNational,180,180);
            arcPath.arcTo(arcRectAll,0,-180);

            canvas.drawPath(arcPath,paint);
            arcPath.reset();

            paint.setColor(blue);
            // The bar is 334 design units wide at chemistry 100; the formula is 334*chem/100 in
            // the 2980 scale, so chemistry 50 fills half.
            canvas.drawRect(left+(w * 1574)/2980,top+ (h * 458)/1214,left+(w * 1574)/2980 + (((334*chem)*w)/298000),top+ (h * 494)/1214,paint);
            // The gauge sweep is 9*(chem+rating)/10 degrees; with a total of 180, it grows from 0
            // to 162 degrees as animValue goes from 85 to 105.
            if(animValue<105) {
                arcPath.arcTo(arcRectNational,180,(9*(chem+rating)*(animValue-85))/200);
                arcPath.arcTo(arcRectAll,(9*(chem+rating)*(animValue-85))/200+180,(-9*(chem+rating)*(animValue-85))/200);
            } else {
                arcPath.arcTo(arcRectNational,180,(9*(chem+rating))/10);
                arcPath.arcTo(arcRectAll,(9*(chem+rating))/10+180,(-9*(chem+rating))/10);
            }
            canvas.drawPath(arcPath,paint);

            // Square stars 58 design units wide, placed side by side from design x 2051.
            int starsize = (58 * w)/2980;

            reuse = ContextCompat.getDrawable(mcontext,R.drawable.star);
            for(int i=0;i<4;i++) {
                reuse.setBounds(left + (w * 2051)/2980 + (i*starsize), top + (h * 446)/1214, left + (w * 2051)/2980 + ((i+1)*starsize), top + (h * 446)/1214 + starsize);
                reuse.draw(canvas);
            }
            // The fifth star depends on the rating: below 79 it is an outline, from 79 to 82 a
            // half star, and above 82 a full one.
            if(rating<79) {
                reuse = ContextCompat.getDrawable(mcontext,R.drawable.star_outline);
                reuse.setBounds(left + (w * 2051)/2980 + (4*starsize), top + (h * 446)/1214, left + (w * 2051)/2980 + ((5)*starsize), top + (h * 446)/1214 + starsize);
                reuse.draw(canvas);
            }
            if(rating>78&&rating<83) {
                reuse = ContextCompat.getDrawable(mcontext,R.drawable.star_half);
                reuse.setBounds(left + (w * 2051)/2980 + (4*starsize), top + (h * 446)/1214, left + (w * 2051)/2980 + ((5)*starsize), top + (h * 446)/1214 + starsize);
                reuse.draw(canvas);
            }
            // No new drawable is loaded here; reuse still holds the full star from the loop above,
            // so a fifth full star is drawn.
            if(rating>82) {
                reuse.setBounds(left + (w * 2051)/2980 + (4*starsize), top + (h * 446)/1214, left + (w * 2051)/2980 + ((5)*starsize), top + (h * 446)/1214 + starsize);
                reuse.draw(canvas);
            }
        }

        // Final stage: three gray cards for the most common groups, with the first-ranked one in
        // the taller middle card.
        if(animValue>=105) {
            paint.setColor(gray2);

            canvas.drawRect(left+(w * 1614)/2980,top+ (h * 705)/1214,left+(w * 1994)/2980,top+ (h * 1098)/1214, paint);
            canvas.drawRect(left+(w * 1999)/2980,top+ (h * 678)/1214,left+(w * 2428)/2980,top+ (h * 1125)/1214, paint);
            canvas.drawRect(left+(w * 2433)/2980,top+ (h * 705)/1214,left+(w * 2813)/2980,top+ (h * 1098)/1214, paint);

            paint.setTextSize(h/26);
            paint.setColor(white);

            // Slot 2 goes in the left card; a league shows its logo and the second entry of its
            // leagueHash value, and a nation shows the drawable named "flag_" plus its id and its
            // nationHash name.
            if(league2) {
                reuse = MyApplication.getLeagueImg(img2,this);
                canvas.drawText(ListsAndArrays.leagueHash.get(img2)[1], left + (w * 1804)/2980 - (paint.measureText(ListsAndArrays.leagueHash.get(img2)[1])/2),top+(h * 1021)/1214, paint);
            } else {
                reuse = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img2, "drawable", mcontext.getPackageName()));
                canvas.drawText(ListsAndArrays.nationHash.get(img2), left + (w * 1804)/2980 - (paint.measureText(ListsAndArrays.nationHash.get(img2))/2),top+(h * 1021)/1214, paint);
            }

            // logoSize is a half-width, since the bounds run from centre minus logoSize to centre
            // plus logoSize; the half-height keeps the image's aspect ratio, so a 100 by 60 image
            // at logoSize 36 gets a half-height of 21.
            int logoSize = (w * 105)/2980;
            int logoSizeHeight = (logoSize*reuse.getIntrinsicHeight())/reuse.getIntrinsicWidth();
            reuse.setBounds(left + (w * 1804)/2980 - logoSize, top + (h * 873)/1214 - logoSizeHeight, left + (w * 1804)/2980 + logoSize, top + (h * 873)/1214 + logoSizeHeight);
            reuse.draw(canvas);

            // Slot 1 sits in the middle card at design x 4427/5960 (2213.5 on the 2980 grid), with
            // a larger half-width of 140 units.
            if(league1) {
                reuse = MyApplication.getLeagueImg(img1,this);
                canvas.drawText(ListsAndArrays.leagueHash.get(img1)[1], left + (w * 4427)/5960 - (paint.measureText(ListsAndArrays.leagueHash.get(img1)[1])/2),top+(h * 1054)/1214, paint);
            } else {
                reuse = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img1, "drawable", mcontext.getPackageName()));
                canvas.drawText(ListsAndArrays.nationHash.get(img1), left + (w * 4427)/5960 - (paint.measureText(ListsAndArrays.nationHash.get(img1))/2),top+(h * 1054)/1214, paint);
            }

            int LogoSize1 = (w * 140)/2980;
            int LogoSize1Height = (LogoSize1*reuse.getIntrinsicHeight())/reuse.getIntrinsicWidth();
            reuse.setBounds(left + (w * 4427)/5960 - LogoSize1, top + (h * 853)/1214 - LogoSize1Height, left + (w * 4427)/5960 + LogoSize1, top + (h * 853)/1214 + LogoSize1Height);
            reuse.draw(canvas);

            // Slot 3 is drawn only when img3 is non-zero, which stays the case while fewer than
            // three groups have been ranked.
            if(img3!=0) {
                if(league3) {
                    reuse = MyApplication.getLeagueImg(img3,this);
                    canvas.drawText(ListsAndArrays.leagueHash.get(img3)[1], left + (w * 2623)/2980 - (paint.measureText(ListsAndArrays.leagueHash.get(img3)[1])/2),top+(h * 1021)/1214, paint);
                } else {
                    reuse = ContextCompat.getDrawable(mcontext, mcontext.getResources().getIdentifier("flag_" + img3, "drawable", mcontext.getPackageName()));
                    canvas.drawText(ListsAndArrays.nationHash.get(img3), left + (w * 2623)/2980 - (paint.measureText(ListsAndArrays.nationHash.get(img3))/2),top+(h * 1021)/1214, paint);
                }
                int LogoSize2Height = (logoSize*reuse.getIntrinsicHeight())/reuse.getIntrinsicWidth();
                reuse.setBounds(left + (w * 2623)/2980 - logoSize, top + (h * 873)/1214 - LogoSize2Height, left + (w * 2623)/2980 + logoSize, top + (h * 873)/1214 + LogoSize2Height);
                reuse.draw(canvas);
            }

            // The player counts use the same centres as the logos, and the middle count sits lower
            // to match its taller card.
            paint.setColor(blue);
            canvas.drawText(num2 + " " + getContext().getString(R.string.players),left + (w * 1804)/2980 - (paint.measureText(num2 + " " + getContext().getString(R.string.players))/2),top + (h * 1063)/1214,paint);
            canvas.drawText(num1 + " " + getContext().getString(R.string.players),left + (w * 4427)/5960 - (paint.measureText(num1 + " " + getContext().getString(R.string.players))/2),top + (h * 1096)/1214,paint);
            canvas.drawText(num3 + " " + getContext().getString(R.string.players),left + (w * 2623)/2980 - (paint.measureText(num3 + " " + getContext().getString(R.string.players))/2),top + (h * 1063)/1214,paint);
        }

    }

    //设置DraftSummaryView的宽度、高度、布局等
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are taken from the measure specs as given, whatever their mode, and drawing
        // uses them as the full view area.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // The padding is one fortieth of the height and is kept on both sides of whichever
        // dimension limits the panel.
        padding = height/40;

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        //如果按高度算

        if((width-padding*2)*(607)>(height-padding*2)*(1490)) {
            // The height limits the panel when the padded area is wider than 1490:607; it fills
            // the padded height and is centred horizontally.
            h = height-padding*2;
            top = padding;
            w = (h * 1490)/607; //按比例算得的值
            left = (width-w)/2;

            //否则按宽度算
        } else {
            // Example: for 1080 by 600, the padding is 15, and 1050*607 = 637350 is not greater
            // than 570*1490 = 849300. So w = 1050, h = 427 and top = (600-427)/2 = 86.
            w = width-padding*2;
            left = padding;
            h = (w * 607)/1490; //按比例算得的值
            top = (height-h)/2;
        }

        // Centres of the three rating circles, measured from left, with outer radius r1 and inner
        // radius r2; the ring's thickness is 31 design units.
        c1 = (w*350)/2980;
        c2 = (w*748)/2980;
        c3 = (w*1141)/2980;
        r1 = (w*140)/2980;
        r2 = (w*109)/2980;

        // Each outer square starts at design y 864 and is 2*r1 tall; the inner square is inset by
        // r1-r2 on every side, so the two share a centre.
        rect1Outer = new RectF(c1-r1+left,((h * 864)/1214)+top,c1+r1+left,((h * 864)/1214)+(r1*2)+top);
        rect1Inner = new RectF(c1-r2+left,((h * 864)/1214)+r1-r2+top,c1+r2+left,((h * 864)/1214)+r1+r2+top);
        rect2Outer = new RectF(c2-r1+left,((h * 864)/1214)+top,c2+r1+left,((h * 864)/1214)+(r1*2)+top);
        rect2Inner = new RectF(c2-r2+left,((h * 864)/1214)+r1-r2+top,c2+r2+left,((h * 864)/1214)+r1+r2+top);
        rect3Outer = new RectF(c3-r1+left,((h * 864)/1214)+top,c3+r1+left,((h * 864)/1214)+(r1*2)+top);
        rect3Inner = new RectF(c3-r2+left,((h * 864)/1214)+r1-r2+top,c3+r2+left,((h * 864)/1214)+r1+r2+top);

        // These rectangles are rebuilt whenever a measure pass changes w, h, left or top.
        outer = new RectF(left+ (w * 2497)/2980, top+ (h * 224)/1214, left+ (w * 2891)/2980, top+ (h * 622)/1214);
        inner = new RectF(left+ (w * 2542)/2980, top+ (h * 270)/1214, left+ (w * 2846)/2980, top+ (h * 576)/1214 );
    }
}
