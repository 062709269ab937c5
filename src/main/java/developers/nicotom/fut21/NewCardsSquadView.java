/*
 * Handles touches on a SquadView-based squad screen. A press is hit-tested against the eleven
 * pitch slots, seven bench slots, five reserve slots and two toggle strips, and the release
 * decides what happens. Releasing on the same toggle strip slides the bench or reserve panel open
 * or shut by animating benchHeight or reserveHeight. Releasing on the same occupied slot without
 * dragging opens playerSelect, which offers an SBC button when the SBC database holds challenges
 * rewarding that player. ACTION_DOWN sets on1 and the touch flags that ACTION_UP reads, and any
 * release that matches nothing flips front and redraws.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class NewCardsSquadView extends SquadView {
    /**
     * Set during ACTION_MOVE once the finger passes the drag threshold; a release after that never
     * opens the player panel.
     */
    boolean moved = false;
    SbcDatabase sbcDb;
    /**
     * Position of the press, used as the origin when measuring how far the finger has travelled.
     */
    int downX, downY;

    public NewCardsSquadView(Context context) {
        super(context);
        sbcDb = MyApplication.getSbcDb();
    }

    public NewCardsSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors fetch the SBC database, and tapping a player reads it.
        sbcDb = MyApplication.getSbcDb();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false on the down event while a formation change animates means Android sends
        // the view none of that gesture's later events.
        if(formationAnim1.isRunning() || formationAnim2.isRunning()) return false;
        dragX = (int) e.getX();
        dragY = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = dragX;
                downY = dragY;
                moved = false;
                // Each press clears the slot flags so a result from an earlier gesture cannot leak
                // into this release.
                playerTouched = false;
                saved = null;
                // The bench panel takes the bottom benchHeight pixels and the reserve panel the
                // bottom reserveHeight pixels, so a closed panel (height 0) catches nothing.
                if (dragY < mheight - benchHeight) {
                    if (dragY < mheight - reserveHeight) {
                        // The bench toggle strip is the left quarter of the board, 2/18 of the
                        // height tall and sitting just above the bench panel; with height 1800 it
                        // is 200 px tall.
                        if (dragX > dw + width / 4 || dragY < mheight - height * 2 / 18 - benchHeight || dragY >= mheight - benchHeight) {
                            // The reserve toggle strip mirrors the bench one on the right quarter,
                            // sitting above the reserve panel.
                            if (dragX < dw + width * 3 / 4 || dragY < mheight - height * 2 / 18 - reserveHeight || dragY >= mheight - reserveHeight) {
                                // Each pitch slot is a box 3/21 of the width wide, centred on
                                // places[i][0]; with width 1050 and height 1800 it spans ±75 px
                                // horizontally and from 482 px above to 18 px below places[i][1],
                                // all shifted by dw and dh.
                                for (int i = 0; i < 11; i++)
                                    if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh) {
                                        playerTouched = true;
                                        on1 = i;
                                        break;
                                    }
                            } else {
                                reservesTouch = true;
                            }
                        } else {
                            benchTouch = true;
                        }
                    } else {
                        // Reserve slots are 3/21 of the width wide but start one slot in; with
                        // width 1050 slot 18 covers dw+150 to dw+300. The break keeps the first
                        // match when two slots share an edge.
                        for (int j = 18; j < 23; j++)
                            if (dragX >= dw + (j - 17) * 3 * width / 21 && dragX <= dw + (j - 16) * 3 * width / 21) {
                                playerTouched = true;
                                on1 = j;
                                break;
                            }
                    }
                } else {
                    // bench slots share their edges, so the last matching slot wins
                    for (int i = 11; i < 18; i++)
                        if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21) {
                            playerTouched = true;
                            on1 = i;
                        }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag counts once the distance exceeds mwidth/150; with mwidth 1080 the
                // threshold is 7.2 px, so an 8 px drift marks the touch as moved.
                if (Math.sqrt(Math.pow(dragX - downX, 2) + Math.pow(dragY - downY, 2)) * 150 > mwidth) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                inBench = false;
                // The panel toggles only if the release lands back inside the strip that was
                // pressed; otherwise the flag is cleared and nothing animates.
                if(benchTouch) {
                    if (dragX <= dw + width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                        // A closed panel slides up to 5/18 of the height over 200 ms, and an open
                        // or part-open one slides back to 0 from its current height.
                        if (benchHeight == 0 && !benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(animation -> {
                                benchHeight = (int) animation.getAnimatedValue();
                                invalidate();
                            });
                            benchAnimator.start();
                            benchTouch = false;
                            return true;
                        } else {
                            if (!benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(animation -> {
                                    benchHeight = (int) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                benchTouch = false;
                                return true;
                            }
                        }
                    }
                    // A release outside the strip, or while the animator runs, just cancels the
                    // press, and the method still returns true without flipping front.
                    benchTouch = false;
                } else if(reservesTouch) {
                    if (dragX >= dw + width * 3 / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                        // Reserves reuse benchAnimator, so neither panel can start moving while
                        // the other is still animating.
                        if (reserveHeight == 0 && !benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(animation -> {
                                reserveHeight = (int) animation.getAnimatedValue();
                                invalidate();
                            });
                            benchAnimator.start();
                            reservesTouch = false;
                            return true;
                        } else {
                            if (!benchAnimator.isRunning()) {
                                benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                                benchAnimator.setDuration(200);
                                benchAnimator.addUpdateListener(animation -> {
                                    reserveHeight = (int) animation.getAnimatedValue();
                                    invalidate();
                                });
                                benchAnimator.start();
                                reservesTouch = false;
                                return true;
                            }
                        }
                    }
                    reservesTouch = false;
                } else {
                    // Each slot check also requires i == on1, so the release must land on the slot
                    // that was pressed. A match returns true even when the touch moved or the slot
                    // is empty, which suppresses the front flip.
                    if (playerTouched) {
                        for (int i = 11; i < 18; i++) {
                            if (dragX >= dw + (i - 11) * 3 * width / 21 && dragX <= dw + (i - 10) * 3 * width / 21 && dragY > mheight - benchHeight && i == on1) {
                                if (!moved && squad[i] != null) {
                                    playerSelect.setPlayer(squad[on1]);
                                    playerSelect.setVisibility(VISIBLE);
                                    // Looks up the SBCs whose master reward is this player's id.
                                    // The result decides whether action slot 3 shows a Go To SBC
                                    // button or is blanked with a no-op listener.
                                    List<SbcEntity> plist = sbcDb.sbcDao().findByMasterReward(squad[on1].id);
                                    if (plist.size() != 0) {
                                        playerSelect.setListener(3, "Go To SBC", "sbc_icon", view -> {
                                            // With several matching SBCs the ids go to a menu
                                            // screen as the "ids" list; with exactly one, its id
                                            // opens that SBC's squad screen directly.
                                            if (plist.size() > 1) {
                                                Intent intent = new Intent(mcontext, SbcMenuTwoActivity.class);
                                                ArrayList<Integer> plist1 = new ArrayList<>();
                                                for (SbcEntity id : plist) {
                                                    plist1.add(id.id);
                                                }
                                                intent.putExtra("ids", plist1);
                                                mcontext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                                                intent.putExtra("id", plist.get(0).id);
                                                mcontext.startActivity(intent);
                                            }
                                        });
                                    } else
                                        playerSelect.setListener(3, null, null, view -> {
                                        });
                                }
                                return true;
                            }
                        }
                        for (int j = 18; j < 23; j++)
                            if (dragX >= dw + (j - 17) * 3 * width / 21 && dragX <= dw + (j - 16) * 3 * width / 21 && dragY > mheight - reserveHeight && j == on1) {
                                if (!moved && squad[j] != null) {
                                    playerSelect.setPlayer(squad[on1]);
                                    playerSelect.setVisibility(VISIBLE);
                                    List<SbcEntity> plist = sbcDb.sbcDao().findByMasterReward(squad[on1].id);
                                    if (plist.size() != 0) {
                                        playerSelect.setListener(3, "Go To SBC", "sbc_icon", view -> {
                                            if (plist.size() > 1) {
                                                Intent intent = new Intent(mcontext, SbcMenuTwoActivity.class);
                                                ArrayList<Integer> plist1 = new ArrayList<>();
                                                for (SbcEntity id : plist) {
                                                    plist1.add(id.id);
                                                }
                                                intent.putExtra("ids", plist1);
                                                mcontext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                                                intent.putExtra("id", plist.get(0).id);
                                                mcontext.startActivity(intent);
                                            }
                                        });
                                    } else
                                        playerSelect.setListener(3, null, null, view -> {
                                        });
                                }
                                return true;
                            }
                        for (int i = 0; i < 11; i++)
                            if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18 + height / 100 + dh && dragY < places[i][1] + height / 100 + dh && i == on1) {
                                if (!moved && squad[i] != null) {
                                    playerSelect.setPlayer(squad[on1]);
                                    playerSelect.setVisibility(VISIBLE);
                                    List<SbcEntity> plist = sbcDb.sbcDao().findByMasterReward(squad[on1].id);
                                    if (plist.size() != 0) {
                                        playerSelect.setListener(3, "Go To SBC", "sbc_icon", view -> {
                                            if (plist.size() > 1) {
                                                Intent intent = new Intent(mcontext, SbcMenuTwoActivity.class);
                                                ArrayList<Integer> plist1 = new ArrayList<>();
                                                for (SbcEntity id : plist) {
                                                    plist1.add(id.id);
                                                }
                                                intent.putExtra("ids", plist1);
                                                mcontext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                                                intent.putExtra("id", plist.get(0).id);
                                                mcontext.startActivity(intent);
                                            }
                                        });
                                    } else
                                        playerSelect.setListener(3, null, null, view -> {
                                        });
                                }
                                return true;
                            }
                    }
                    // Reached on any release that neither toggled a panel nor matched the pressed
                    // slot, including taps on empty pitch.
                    front = !front;
                    invalidate();
                }
        }
        return true;
    }
}
