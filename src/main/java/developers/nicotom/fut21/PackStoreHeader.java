/*
 * Draws the pack store's top bar: a back chevron that finishes the hosting activity, a row of
 * centred tabs with an animated blue highlight, and a pink badge counting stored packs. Tapping or
 * sliding onto a tab moves the highlight with anim. Through the PackView given to setPackView, it
 * also starts that view's own slide to the matching page and scrolls the enclosing ScrollView to
 * the top. setPackView must run before any tab touch, and the context must be an Activity for the
 * back tap.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt21.R;

public class PackStoreHeader extends View {

    Paint paint = new Paint();
    /**
     * selectedWidth is the highlight's current offset from start, animated from oldWidth to
     * newWidth; numOfTabs is 4 when packs are stored, else 3.
     */
    int newWidth = 0, selectedWidth = 0, oldWidth = 0, tabOn = 0, height, width, black, gray, gray2, blue, pink, white, numOfPacks = 0, numOfTabs = 3;
    PackView packView;
    TinyDB tinyDB;
    ScrollView parent;
    Context mcontext;
    ValueAnimator anim;
    /**
     * Holds four labels; with three tabs the first is skipped, so visible tab i shows tabs[i+1].
     */
    String[] tabs = {getContext().getString(R.string.mypacks), getContext().getString(R.string.gold_), getContext().getString(R.string.special), "SBC"};

    public PackStoreHeader(Context context) {
        super(context);
    }

    public PackStoreHeader(Context context, AttributeSet attrs){
        super(context, attrs);
        mcontext = context;
        tinyDB = new TinyDB(context);
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        gray = ContextCompat.getColor(mcontext, R.color.white20);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray1);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        white = ContextCompat.getColor(mcontext, R.color.white);

        // anim runs from 0 to 10 linearly over 150 ms, and each step moves selectedWidth a tenth
        // of the way; going from 0 to 250, value 4 gives 100.
        anim = ValueAnimator.ofInt(0, 10);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(150);
        anim.addUpdateListener(animation -> {
            selectedWidth = oldWidth + (int) anim.getAnimatedValue()*(newWidth - oldWidth)/10;
            invalidate();
        });
        // The tab count is fixed here; packs gained or lost later change only the badge number.
        numOfPacks = tinyDB.getPacks().size();
        if(numOfPacks>0) numOfTabs=4;
    }

    @Override
    protected void onDraw(Canvas canvas){
        paint.setColor(gray);
        canvas.drawRect(0, 0,width, height, paint);

        paint.setColor(black);
        // The back arrow is two chevrons: a black one, then a gray one shifted right by height/8
        // and drawn over it.
        Path gone1 = new Path();
        gone1.moveTo(height*57/100, height/5);
        gone1.lineTo(height*22/100, height/2);
        gone1.lineTo(height*57/100, height*4/5);
        canvas.drawPath(gone1, paint);
        gone1.reset();
        gone1.moveTo(height*57/100+ height/8, height/5);
        gone1.lineTo(height*22/100+ height/8, height/2);
        gone1.lineTo(height*57/100+ height/8, height*4/5);
        paint.setColor(gray);
        canvas.drawPath(gone1, paint);


        // Each tab is height*25/20 wide, and start centres the row; width 1000, height 80 and four
        // tabs give 100-pixel tabs with start 500 - 200 = 300.
        int start = width/2-numOfTabs*25*height/40;
        paint.setTextSize(height/3);
        paint.setColor(blue);
        canvas.drawRect(start+ selectedWidth,0, start+ height*25/20 + selectedWidth, height, paint);
        paint.setColor(pink);
        canvas.drawRect(start+ selectedWidth,height*13/14, start+ height*25/20 + selectedWidth, height, paint);
        for(int i=0; i<numOfTabs; i++){
            if(tabOn ==i) paint.setColor(black);
            else paint.setColor(gray2);
            // Each label is centred in its tab by adding half a tab width and subtracting half the
            // text width.
            if(numOfTabs>3) canvas.drawText(tabs[i], start + i*25*height/20 - paint.measureText(tabs[i])/2 + height*25/40, height*5/8, paint);
            else canvas.drawText(tabs[i+1], start + i*25*height/20 - paint.measureText(tabs[i+1])/2 + height*25/40, height*5/8, paint);
        }
        // The badge sits at the first tab's top right and recounts stored packs on each draw,
        // showing "30+" above 30.
        if(numOfTabs>3){
            paint.setColor(pink);
            canvas.drawCircle(start + height*25/20 - height/5, height/5, height/6, paint);
            paint.setTextSize(height/4);
            paint.setColor(white);
            numOfPacks = tinyDB.getPacks().size();
            String text = String.valueOf(numOfPacks);
            if(numOfPacks>30) text = "30+";
            canvas.drawText(text, start + height*25/20 - height/5 - paint.measureText(text)/2, height*29/100, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        int dragX = (int)event.getX();
        int dragY = (int)event.getY();
        int start = width/2-numOfTabs*25*height/40;
        // The back hit box spans both chevrons horizontally and the middle three fifths of the
        // height, and it acts only on release.
        if(event.getAction() == MotionEvent.ACTION_UP && dragX>=height*22/100 && dragX<=height*57/100+ height/8 && dragY>=height/5 && dragY<=height*4/5) {
            ((Activity)mcontext).finish();
            return true;
        }
        else if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN and MOVE run the same switch, so sliding a finger along the bar changes tabs as
            // it crosses them.
            for (int i = 0; i < numOfTabs; i++) {
                if ((dragX > start + i * 25 * height / 20) && (dragX < start + (i + 1) * 25 * height / 20)) {
                    if (tabOn != i) {
                        // Both animations are cancelled first so a running one cannot keep
                        // overwriting the offsets; each new slide starts from the current
                        // position, selectedWidth here and scrollWidth for the PackView.
                        anim.cancel();
                        packView.anim.cancel();
                        packView.oldWidth = packView.scrollWidth;
                        oldWidth = selectedWidth;
                        newWidth = i * 25 * height / 20;
                        tabOn = i;
                        anim.start();
                        // The PackView page is tab i with four tabs and i+1 with three, matching
                        // the skipped first label; its target offset is mwidth times that page.
                        if (numOfTabs == 4) {
                            packView.tab = i;
                            packView.newWidth = packView.mwidth * i;
                            packView.requestLayout();
                        } else {
                            packView.tab = i + 1;
                            packView.newWidth = packView.mwidth * (i + 1);
                            packView.requestLayout();
                        }
                        // A pending press in the PackView is dropped when the tab changes.
                        if (packView.down) {
                            packView.down = false;
                        }
                        packView.anim.start();
                        parent.smoothScrollTo(0, 0);

                    }
                    // Touching the tab already shown returns here without restarting anything.
                    return true;
                }
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < numOfTabs; i++) {
                if ((dragX > start + i * 25 * height / 20) && (dragX < start + (i + 1) * 25 * height / 20)) {
                    if (tabOn != i) {
                        anim.cancel();
                        packView.anim.cancel();
                        packView.oldWidth = packView.scrollWidth;
                        oldWidth = selectedWidth;
                        newWidth = i * 25 * height / 20;
                        tabOn = i;
                        anim.start();
                        if (numOfTabs == 4) {
                            packView.tab = i;
                            packView.newWidth = packView.mwidth * i;
                            packView.requestLayout();
                        } else {
                            packView.tab = i + 1;
                            packView.newWidth = packView.mwidth * (i + 1);
                            packView.requestLayout();
                        }
                        if (packView.down) {
                            packView.down = false;
                        }
                        packView.anim.start();
                        parent.smoothScrollTo(0, 0);

                    }
                    return true;
                }
            }
        }

        // Every event is consumed so the whole gesture reaches this view.
        return true;
    }

    /**
     * The PackView's parent must be a ScrollView; it is cast and kept so tab changes can scroll
     * back to the top.
     */
    public void setPackView(PackView packView){
        this.packView = packView;
        parent = (ScrollView)packView.getParent();
    }
}
