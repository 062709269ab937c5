/*
 * Banner that cycles through the pages of new cards, drawing three big cards per page with a title
 * and flavour text, and sliding to the next page every 5 seconds. The constructor loads each
 * page's players and starts a Handler timer. Each tick runs a ValueAnimator that moves scroll
 * across one page width, and its end listener advances page. onDraw places every page at its
 * offset minus scroll. The attach and detach callbacks restart and stop the timer.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

public class NewCardsButton extends BasicView {
    ValueAnimator anim;
    String title;
    String flavourText;
    int scroll = 0;
    int startX;
    Handler handler = new Handler();
    Runnable runnable;
    int page = 0;
    Player[][] players;
    PlayerDatabase db;
    /**
     * The field initializer runs before the constructor body, so the page count is ready when
     * players is sized below.
     */
    int size = ListsAndArrays.newCardsIds.length;
    TinyDB tinydb;
    TinyDB tinyDB;

    public NewCardsButton(Context context) {
        super(context);
    }

    public NewCardsButton(Context context, AttributeSet attrs) {
        super (context, attrs);
        tinydb = new TinyDB(context);
        background = gray1;
        db = MyApplication.get21PlayersDb();
        Player.setResources(this);
        tinyDB = new TinyDB(mcontext);
        // Holds only the first three ids of each page. A failed lookup leaves a null and prints
        // the id, and onDraw then falls back to empty cards for that page.
        players = new Player[size][3];
        for(int i = 0; i < size; i++){
            for(int j = 0; j < 3; j++){
                try{
                    players[i][j] = new Player(db.playerDao().findByID(ListsAndArrays.newCardsIds[i][j]));
                }catch (Exception e){
                    System.out.println("FIND ME " + ListsAndArrays.newCardsIds[i][j]);
                }
            }
        }
        // scroll to the next page every 5 seconds
        runnable = new Runnable() {
            // anim is assigned after the first post, but the first run comes 5 seconds later, so
            // anim is set by then.
            @Override
            public void run() {
                anim.start();
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);

        // A single value makes the animator run from 0 to 100, here linearly over 500 ms.
        anim = ValueAnimator.ofInt(100);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.addUpdateListener(valueAnimator -> {
            int v = (int)anim.getAnimatedValue();
            // Example: with mwidth 1000, page 2 and v = 50, scroll = 2000 + 50000 / 100 = 2500.
            // The multiplication happens before the division, so no precision is lost.
            scroll = page * mwidth + v *  mwidth/100;
            invalidate();
        } );
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After a slide off the last page, scroll equals size * mwidth and shows the
                // duplicate of page 0. Resetting page to 0 makes the next slide start from scroll
                // 0, which looks the same.
                page++;
                if(page == size){
                    page = 0;
                }
            }

        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // runnable is null when the one-argument constructor was used. Removing the callback first
        // keeps a reattach from leaving two timers running.
        if(runnable != null){
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while detached, so the animator is not started for a view that is off
        // screen.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The drawable is fetched and tinted purple on every draw, then placed in the bottom-right
        // area from a third of the width to the full width.
        Drawable flavour = ContextCompat.getDrawable(mcontext,R.drawable.flavour21);
        flavour.setColorFilter(new PorterDuffColorFilter(purple, PorterDuff.Mode.MULTIPLY));
        flavour.setBounds(mwidth/3, mheight - mwidth * 18/48, mwidth, mheight);
        flavour.draw(canvas);
        flavour.setColorFilter(null);
        // Page i starts at x = mwidth * i - scroll and is drawn only if that is less than mwidth.
        // Example: with scroll 2500 and mwidth 1000, pages 0 to 3 pass (3000 - 2500 = 500), and
        // page 4 is skipped.
        for(int i = 0; i < size + 1; i++){
            if(mwidth * i - scroll < mwidth){

                // the extra last page repeats the first one so the scroll can wrap around
                if(i == size){
                    try{
                        // The middle card is drawn last, so it is painted over the two side cards
                        // wherever they overlap.
                        players[0][0].drawBigCard(mcontext, canvas, true, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        players[0][1].drawBigCard(mcontext, canvas, true, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth * 2/3 - mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        players[0][2].drawBigCard(mcontext, canvas, true, mwidth/3, mheight * 3/4, mwidth * i - scroll + mwidth/3, mheight / 6);
                    }catch(Exception e){
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth * 2/3 - mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth/3, mheight * 3/4, mwidth * i - scroll + mwidth/3, mheight / 6);
                    }

                    paint.setTextSize(mheight/8);
                    paint.setColor(blue1);
                    // The duplicate page also reuses the title and flavour of index 0, so the wrap
                    // to page 0 is seamless.
                    canvas.drawText(ListsAndArrays.newCardTitles[0], mwidth * i  - scroll + mwidth/50, mheight * 20/125, paint);
                    paint.setTextSize(mheight/14);
                    paint.setColor(white);
                    canvas.drawText(ListsAndArrays.newCardsFlavour[0], mwidth * i - scroll + mwidth/50, mheight * 120/125, paint);
                }else{
                    try{
                        players[i][0].drawBigCard(mcontext, canvas, true, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        players[i][1].drawBigCard(mcontext, canvas, true, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth * 2/3 - mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        players[i][2].drawBigCard(mcontext, canvas, true, mwidth/3, mheight * 3/4, mwidth * i - scroll + mwidth/3, mheight / 6);
                    }catch(Exception e){
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth/3, mheight * 28/40, mwidth * i - scroll + mwidth * 2/3 - mwidth/15, mheight * 3/8 - mheight * 14/40 + mheight/6);
                        Player.drawBigEmptyCard(mcontext, canvas, mwidth/3, mheight * 3/4, mwidth * i - scroll + mwidth/3, mheight / 6);
                    }

                    paint.setTextSize(mheight/8);
                    paint.setColor(blue1);
                    canvas.drawText(ListsAndArrays.newCardTitles[i], mwidth * i - scroll + mwidth/50, mheight * 20/125, paint);
                    paint.setTextSize(mheight/14);
                    paint.setColor(white);
                    canvas.drawText(ListsAndArrays.newCardsFlavour[i], mwidth * i - scroll + mwidth/50, mheight * 120/125, paint);
                }

            }
        }
    }
}
