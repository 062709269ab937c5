/*
 * Shows search results as pages of ten player cards in a five-by-two grid that can be swiped
 * sideways, and puts a tapped card into the selected squad slot. checkResults drops players
 * already in the squad, sorts the results and builds ownedNumbers, a club copy count for each
 * result at the same index. onDraw reads resultsPlayers as a window of five pages, page-2 to
 * page+2, with the current page at indices 20 to 29. After each completed swipe, loadPage and
 * removePage slide that window by ten. onTouchEvent drives scrollAmount, the horizontal offset
 * that onDraw applies to the current page and its neighbours.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt21.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ResultsView extends View {


    /**
     * Owning search screen: its squadView supplies the squad checked for duplicates and receives
     * the chosen player.
     */
    PlayerSearch ps;
    /**
     * Player id to replacement position. loadPage rereads it from TinyDB on each call and applies
     * it to the Player copies it builds.
     */
    HashMap<Integer, String> positionChanges;
    /**
     * Search results. checkResults removes squad members and sorts them, and page p shows entries
     * 10p to 10p+9.
     */
    List<PlayerEntity> results;
    Context mcontext;
    /**
     * height and width are the drawing area after onMeasure trims them. downX/downY anchor the
     * current gesture, and dragX/dragY hold the latest touch point.
     */
    int height, width, padding, downX, downY, dragX, dragY;
    /**
     * Horizontal offset in pixels of the current page. It is positive while dragging or animating
     * toward the previous page, negative toward the next, and 0 at rest.
     */
    int scrollAmount = 0;
    /**
     * Window index (20 to 29) of the highlighted card on the current page, or -1 for none.
     */
    int playerOn = -1;
    /**
     * Set once a drag passes the width/100 threshold, so that lifting the finger is not taken as a
     * tap.
     */
    boolean moved = false;
    /**
     * Page window: indices 0-9 hold page-2, 10-19 page-1, 20-29 the current page, 30-39 page+1 and
     * 40-49 page+2. null marks slots before the first result or after the last.
     */
    List<Player> resultsPlayers = new ArrayList<>();
    /**
     * Copy count per result, parallel to results by index. onDraw reads it at page*10 + i - 20 for
     * window index i.
     */
    List<Integer> ownedNumbers = new ArrayList<>();
    int page = 0;
    Paint paint = new Paint();
    int white, blue;
    Typeface font;
    TinyDB tinyDB;
    /**
     * Chooses the retro club-count map in checkResults.
     */
    boolean retro = false;

    /**
     * Replaced on each release that starts a scroll or snap. While it runs, touches are ignored.
     */
    ValueAnimator scrollAnimator = new ValueAnimator();

    public ResultsView(Context context) {
        super(context);
    }

    public ResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mcontext = context;
        white = ContextCompat.getColor(context, R.color.white);
        blue = ContextCompat.getColor(context, R.color.summaryBlue);
        font = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");

        paint.setTypeface(font);
        paint.setAntiAlias(true);
        tinyDB = new TinyDB(mcontext);
    }

    /**
     * Adds ten Player copies of the results for pageNumber to the window. Pages below the current
     * page are prepended and all others are appended, so the caller must update page first. A
     * copy's position is overridden from positionChanges when its id has an entry.
     */
    public void loadPage(int pageNumber) {
        positionChanges = tinyDB.getPositionChanges();
        if (pageNumber < page) {
            // Walks back from the page's last index and inserts each entry at 0, so the block ends
            // in ascending order. For example, pageNumber 1 inserts 19, 18 ... 10, leaving 10 to
            // 19 at the front. Negative indices, from pages below 0, insert null placeholders.
            for (int i = 10 * (pageNumber + 1) - 1; i > (10 * pageNumber - 1); i--) {
                if (i < 0) {
                    resultsPlayers.add(0, null);
                    continue;
                }

                Player toadd = new Player(results.get(i));
                if (positionChanges.containsKey(toadd.id)) {
                    toadd.position = positionChanges.get(toadd.id);
                }
                resultsPlayers.add(0, toadd);
            }
        }

        if (pageNumber >= page) {
            for (int i = 10 * pageNumber; i < 10 * (pageNumber + 1); i++) {
                // Indices past the end of results append null, which onDraw treats as the end of
                // that page.
                if (i >= results.size()) {
                    resultsPlayers.add(null);
                    continue;
                }

                Player add = new Player(results.get(i));
                if (positionChanges.containsKey(add.id)) {
                    add.position = positionChanges.get(add.id);
                }
                resultsPlayers.add(add);
            }
        }
    }

    /**
     * Drops ten entries from the front when pageNumber is below page, or from the back when it is
     * above. A pageNumber equal to page does nothing. Each non-null Player has its face load
     * cancelled before removal.
     */
    public void removePage(int pageNumber) {
        if (pageNumber < page) {
            for (int i = 0; i < 10; i++) {
                if (resultsPlayers.get(0) != null) {
                    resultsPlayers.get(0).cancelFaceLoad();
                }
                resultsPlayers.remove(0);
            }
        }
        if (pageNumber > page) {
            for (int i = 0; i < 10; i++) {
                if (resultsPlayers.get(resultsPlayers.size() - 1) != null) {
                    resultsPlayers.get(resultsPlayers.size() - 1).cancelFaceLoad();
                }
                resultsPlayers.remove(resultsPlayers.size() - 1);
            }
        }
    }

    public void checkResults() {
        // Returns early on a null or empty list.
        if (results == null) return;
        if (results.size() == 0) return;

        HashMap<Integer, Integer> myClubPlayers = tinyDB.getMyClubPlayers();
        if (retro) myClubPlayers = tinyDB.getMyClubPlayersRetro();

        // Removes each result whose id matches a non-null squad player. i-- makes the loop revisit
        // the index the next element shifted into, and break ends the squad scan for the removed
        // entry.
        for (int i = 0; i < results.size(); i++) {
            for (Player p : ps.squadView.squad) {
                if (p != null) {
                    if (p.id.equals(results.get(i).id)) {
                        results.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        // Sorts before building ownedNumbers so that both lists share indices.
        Collections.sort(results, PlayerEntity.playerComparator);

        ownedNumbers.clear();
        // Adds one entry per result: the value from the chosen club map for that id.
        for (PlayerEntity p : results) {
            ownedNumbers.add(myClubPlayers.get(p.id));
        }
    }

    /**
     * Keeps a fortieth of the height as padding and 38/40 of it for drawing. For example, a
     * 1000x800 spec measures 980x760 and leaves width 981 and height 760, because width is trimmed
     * using the already reduced height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        padding = height / 40;
        setMeasuredDimension(width - height / 40, height * 38 / 40);
        height = height * 38 / 40;
        width = width - height / 40;
    }

    /**
     * Cards are width/5 by height/2, and window index i goes to column i%5 and row i/5%2, so 20-24
     * fill the top row and 25-29 the bottom row. Each neighbouring page is shifted by plus or
     * minus width (or twice width) on top of scrollAmount, and is drawn only when the offset can
     * bring it into view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no results, only the centred no-results text is drawn.
        if (results.size() == 0) {
            paint.setTextSize(height / 8);
            paint.setColor(white);
            canvas.drawText(getContext().getString(R.string.NoResults), width / 2 - paint.measureText(getContext().getString(R.string.NoResults)) / 2, height * 11 / 20, paint);
        } else {
            int playerWidth = width / 5;
            int playerHeight = height / 2;

            //DRAW CENTER PAGE

            for (int i = 20; i < 30; i++) {
                // A null marks the end of the results, so the rest of the page stays empty.
                if (resultsPlayers.get(i) == null) break;

                Player toshow = resultsPlayers.get(i);
                toshow.drawBigCard(mcontext, canvas, true, playerWidth, playerHeight, playerWidth * (i % 5) + scrollAmount, playerHeight * (i / 5 % 2));

                // Maps window index to results index. For example, on page 2, i = 23 reads
                // ownedNumbers[23].
                int mynumber = ownedNumbers.get(page * 10 + i - 20);
                // A player owned more than once gets a blue badge of radius playerWidth/12 near
                // the card's top-right corner, with the count centred inside.
                if (mynumber > 1) {
                    paint.setColor(blue);
                    canvas.drawCircle(playerWidth * (i % 5) + scrollAmount + playerWidth * 5 / 6, playerHeight * (i / 5 % 2) + playerHeight / 8, playerWidth / 12, paint);
                    paint.setTextSize(height / 26);
                    paint.setColor(white);
                    canvas.drawText(String.valueOf(mynumber), playerWidth * (i % 5) + scrollAmount + playerWidth * 5 / 6 - paint.measureText(String.valueOf(mynumber)) / 2, playerHeight * (i / 5 % 2) + playerHeight / 8 + playerWidth / 24, paint);
                }

                if (playerOn == i)
                    Player.drawBigSelector(canvas, playerWidth, playerHeight, playerWidth * (i % 5) + scrollAmount, playerHeight * (i / 5 % 2));
            }

            //DRAW RIGHT PAGE

            if (scrollAmount < 0) {
                // The next page sits one width to the right and slides in as scrollAmount goes
                // negative.
                for (int i = 30; i < 40; i++) {
                    if (resultsPlayers.get(i) == null) break;

                    //DRAW CIRCLES
                    int mynumber = ownedNumbers.get(page * 10 + i - 20);
                    if (mynumber > 1) {
                        paint.setColor(blue);
                        canvas.drawCircle(playerWidth * (i % 5) + scrollAmount + playerWidth * 5 / 6 + width, playerHeight * (i / 5 % 2) + playerHeight / 8, playerWidth / 12, paint);
                        paint.setTextSize(height / 26);
                        paint.setColor(white);
                        canvas.drawText(String.valueOf(mynumber), playerWidth * (i % 5) + width + scrollAmount + playerWidth * 5 / 6 - paint.measureText(String.valueOf(mynumber)) / 2, playerHeight * (i / 5 % 2) + playerHeight / 8 + playerWidth / 24, paint);
                    }

                    resultsPlayers.get(i).drawBigCard(mcontext, canvas, true, playerWidth, playerHeight, playerWidth * (i % 5) + scrollAmount + width, playerHeight * (i / 5 % 2));
                }
            }


            //DRAW FULL RIGHT PAGE

            if (scrollAmount < -width) {
                // The page after next comes into view only once the offset passes a full width.
                for (int i = 40; i < 50; i++) {
                    if (resultsPlayers.get(i) == null) break;

                    Player toshow = resultsPlayers.get(i);
                    toshow.drawBigCard(mcontext, canvas, true, playerWidth, playerHeight, playerWidth * (i % 5) + scrollAmount + width * 2, playerHeight * (i / 5 % 2));

                    int mynumber = ownedNumbers.get(page * 10 + i - 20);
                    if (mynumber > 1) {
                        paint.setColor(blue);
                        canvas.drawCircle(playerWidth * (i % 5) + scrollAmount + playerWidth * 5 / 6 + width * 2, playerHeight * (i / 5 % 2) + playerHeight / 8, playerWidth / 12, paint);
                        paint.setTextSize(height / 26);
                        paint.setColor(white);
                        canvas.drawText(String.valueOf(mynumber), playerWidth * (i % 5) + scrollAmount + width * 2 + playerWidth * 5 / 6 - paint.measureText(String.valueOf(mynumber)) / 2, playerHeight * (i / 5 % 2) + playerHeight / 8 + playerWidth / 24, paint);
                    }
                }
            }


            //DRAW LEFT PAGE

            if (scrollAmount > 0) {
                // The previous page sits one width to the left. It is drawn only for positive
                // offsets, which onTouchEvent sets only when page > 0.
                for (int i = 10; i < 20; i++) {
                    Player toshow = resultsPlayers.get(i);
                    toshow.drawBigCard(mcontext, canvas, true, playerWidth, playerHeight, playerWidth * (i % 5) + scrollAmount - width, playerHeight * (i / 5 % 2));

                    int mynumber = ownedNumbers.get(page * 10 + i - 20);
                    if (mynumber > 1) {
                        paint.setColor(blue);
                        canvas.drawCircle(playerWidth * (i % 5) + scrollAmount + playerWidth * 5 / 6 - width, playerHeight * (i / 5 % 2) + playerHeight / 8, playerWidth / 12, paint);
                        paint.setTextSize(height / 26);
                        paint.setColor(white);
                        canvas.drawText(String.valueOf(mynumber), playerWidth * (i % 5) + scrollAmount - width + playerWidth * 5 / 6 - paint.measureText(String.valueOf(mynumber)) / 2, playerHeight * (i / 5 % 2) + playerHeight / 8 + playerWidth / 24, paint);
                    }
                }
            }

            //DRAW FULL LEFT PAGE

            if (scrollAmount > width) {
                // Two pages back, drawn only when scrollAmount exceeds width.
                for (int i = 0; i < 10; i++) {
                    Player toshow = resultsPlayers.get(i);
                    toshow.drawBigCard(mcontext, canvas, true, playerWidth, playerHeight, playerWidth * (i % 5) + scrollAmount - width * 2, playerHeight * (i / 5 % 2));

                    int mynumber = ownedNumbers.get(page * 10 + i - 20);
                    if (mynumber > 1) {
                        paint.setColor(blue);
                        canvas.drawCircle(playerWidth * (i % 5) + scrollAmount + playerWidth * 5 / 6 - width * 2, playerHeight * (i / 5 % 2) + playerHeight / 8, playerWidth / 12, paint);
                        paint.setTextSize(height / 26);
                        paint.setColor(white);
                        canvas.drawText(String.valueOf(mynumber), playerWidth * (i % 5) + scrollAmount - width * 2 + playerWidth * 5 / 6 - paint.measureText(String.valueOf(mynumber)) / 2, playerHeight * (i / 5 % 2) + playerHeight / 8 + playerWidth / 24, paint);
                    }
                }
            }
        }
    }

    /**
     * Every event is consumed. While scrollAnimator runs, down, move and up do nothing, except
     * that a down clears the highlight.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragX = (int) event.getX();
        dragY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (!scrollAnimator.isRunning()) {
                    moved = false;
                    downX = dragX;
                    downY = dragY;

                    int px = width / 5;
                    int py = height / 2;
                    // Hit-tests the ten cells of the current page with strict bounds, so a touch
                    // exactly on a cell edge selects nothing.
                    for (int i = 0; i < 10; i++) {
                        if (dragX > (i % 5) * px && dragX < ((i % 5) + 1) * px && dragY > (i / 5) * py && dragY < ((i / 5) + 1) * py) {
                            playerOn = i + 20;
                            invalidate();
                            return true;
                        }
                    }
                }
                // Reached when the touch misses every cell or an animation is running.
                playerOn = -1;
                break;

            case MotionEvent.ACTION_MOVE:

                if (!scrollAnimator.isRunning()) {
                    // A downX of 0 means no anchor, which ACTION_UP sets after starting a scroll
                    // or snap. The first move then becomes the anchor.
                    if (downX == 0) downX = dragX;

                    // Drags under width/100 are ignored. A rightward offset applies only when a
                    // previous page exists, and a leftward one only when results extend past this
                    // page. For example, 25 results allow moving on from page 1 (25 > 20) but not
                    // from page 2 (25 > 30 fails).
                    if ((dragX - downX) > width / 100) {
                        if (page > 0) {
                            scrollAmount = dragX - downX;
                        }
                        moved = true;
                        playerOn = -1;
                        invalidate();
                    } else if ((dragX - downX) < -width / 100 && results.size() > (page + 1) * 10) {
                        if (results.size() > (page + 1) * 10) {
                            scrollAmount = dragX - downX;
                        }
                        moved = true;
                        playerOn = -1;
                        invalidate();
                    } else if (Math.abs(dragY - downY) > width / 100) {
                        moved = true;
                        playerOn = -1;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!scrollAnimator.isRunning()) {
                    //SCROLL RIGHT
                    if (scrollAmount >= width / 4 && page > 0 && scrollAmount < width) {
                        // A release at least a quarter width right of rest, short of a full width,
                        // with a previous page animates to width. The time is proportional to the
                        // remaining distance: width 1000 and offset 400 give 300 ms.
                        playerOn = -1;
                        downX = 0;

                        final int from = scrollAmount;
                        final int to = width;
                        scrollAnimator = ValueAnimator.ofInt(from, to);
                        scrollAnimator.setDuration(500 - scrollAmount * 500 / width);
                        scrollAnimator.addUpdateListener(animation -> {
                            scrollAmount = (Integer) animation.getAnimatedValue();
                            invalidate();
                        });

                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // page must drop before the window update, since removePage and
                                // loadPage compare against it. page+3 is now past the window and
                                // is trimmed from the back, and page-2 is prepended.
                                page--;
                                scrollAmount = 0;
                                removePage(page + 3);
                                loadPage(page - 2);
                                invalidate();
                            }
                        });
                        scrollAnimator.start();
                    }
                    //SNAP BACK
                    if (scrollAmount < width / 4 && scrollAmount > 0) {
                        // Under a quarter width to the right, the page slides back to 0 in time
                        // proportional to the offset: 200 of 1000 takes 100 ms.
                        playerOn = -1;
                        downX = 0;

                        final int from = scrollAmount;
                        final int to = 0;
                        scrollAnimator = ValueAnimator.ofInt(from, to);
                        scrollAnimator.setDuration(scrollAmount * 500 / width);
                        scrollAnimator.addUpdateListener(animation -> {
                            scrollAmount = (Integer) animation.getAnimatedValue();
                            invalidate();
                        });
                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scrollAmount = 0;
                                invalidate();
                            }
                        });
                        scrollAnimator.start();
                    }
                    //SCROLL LEFT
                    if (scrollAmount <= -width / 4 && scrollAmount > -width && results.size() > (page + 1) * 10) {
                        // Mirror of the right scroll. At least a quarter width left, with results
                        // beyond this page, animates to -width over 500 + scrollAmount*500/width
                        // ms: -400 of 1000 gives 300 ms.
                        playerOn = -1;
                        downX = 0;

                        final int from = scrollAmount;
                        final int to = -width;
                        scrollAnimator = ValueAnimator.ofInt(from, to);
                        scrollAnimator.setDuration(500 + scrollAmount * 500 / width);
                        scrollAnimator.addUpdateListener(animation -> {
                            scrollAmount = (Integer) animation.getAnimatedValue();
                            invalidate();
                        });

                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // After page rises, removePage(page-3) drops the oldest block from
                                // the front and loadPage(page+2) appends the new one.
                                page++;
                                scrollAmount = 0;
                                removePage(page - 3);
                                loadPage(page + 2);
                                invalidate();
                            }
                        });
                        scrollAnimator.start();
                    }

                    //SNAP BACK
                    if (scrollAmount > -width / 4 && scrollAmount < 0) {
                        // Snap back on the negative side. The duration negates the offset so that
                        // it stays positive.
                        playerOn = -1;
                        downX = 0;

                        final int from = scrollAmount;
                        final int to = 0;
                        scrollAnimator = ValueAnimator.ofInt(from, to);
                        scrollAnimator.setDuration(-scrollAmount * 500 / width);
                        scrollAnimator.addUpdateListener(animation -> {
                            scrollAmount = (Integer) animation.getAnimatedValue();
                            invalidate();
                        });
                        scrollAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scrollAmount = 0;
                                invalidate();
                            }
                        });
                        scrollAnimator.start();
                    }
                    // A tap is a release with no offset and no move past the threshold.
                    if (scrollAmount == 0 && !moved) {
                        int px = width / 5;
                        int py = height / 2;
                        for (int i = 0; i < 10; i++) {
                            if (dragX > (i % 5) * px && dragX < ((i % 5) + 1) * px && dragY > (i / 5) * py && dragY < ((i / 5) + 1) * py) {
                                // Empty slots on the last page are ignored.
                                if (page * 10 + i >= results.size()) return true;
                                // Scans all 23 squad slots and rejects a player whose fullName is
                                // already there, whereas checkResults matches on id.
                                for (int j = 0; j < 23; j++) {
                                    if (ps.squadView.squad[j] != null) {
                                        if (ps.squadView.squad[j].fullName.equals(results.get(page * 10 + i).fullName)) {
                                            Toast.makeText(mcontext, getContext().getString(R.string.squadalreadycontains), Toast.LENGTH_SHORT).show();
                                            playerOn = -1;
                                            invalidate();
                                            return true;
                                        }
                                    }
                                }

                                // Puts the window's Player copy, with its position override, into
                                // squad slot on1, records its year, then removes it from the
                                // window.
                                ps.squadView.squad[ps.squadView.on1] = resultsPlayers.get(i + 20);
                                ps.squadView.years[ps.squadView.on1] = resultsPlayers.get(i + 20).year;
                                resultsPlayers.remove(i + 20);

                                // Recomputes squad chemistry and rating, redraws the squad and
                                // hides the search screen.
                                ps.squadView.getChemistryandRating();
                                ps.squadView.invalidate();
                                ps.setVisibility(false);
                                return true;
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }

        return true;

    }
}
