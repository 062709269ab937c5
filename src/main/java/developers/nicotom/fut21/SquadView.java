/*
 * Draws a 23-slot squad over a landscape pitch and lets the user rearrange it by dragging cards.
 * Slots 0 to 10 sit at formation positions taken from ListsAndArrays, and slots 11 to 17 and 18 to
 * 22 live in two slide-up panels. onMeasure fits a 7:5 pitch area (width and height, offset by dw
 * and dh) and loads the starter coordinates into places. getChemistryandRating turns the squad
 * into fitArray, chemistryArray, a chemistry total and a rating, which onDraw reads. Touch lifts a
 * card, previews the chemistry change of a drop by swapping and restoring, and commits the swap on
 * release.
 */
package developers.nicotom.fut21;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import developers.nicotom.nt21.R;

public class SquadView extends View {

     /**
      * Context handed to every Player drawing call, so cards draw with the same resources as the
      * view.
      */
     Context mcontext;
     /**
      * Twenty-three slots, where null means empty. Indices 0 to 10 are the starters drawn at
      * places, 11 to 17 fill the first panel and 18 to 22 the second.
      */
     Player[] squad;
     /**
      * width and height are the pitch area inside the view, not the view itself. left, right, top,
      * top2, bottom, bottom2, h and totalH are scratch layout values that onDraw recomputes for
      * the spinner and the draft buttons. chemBarUnit is width*6/30, and most chem bar and spinner
      * sizes are expressed in 150ths of it.
      */
     int width, height, left, right, top, top2, bottom, totalH, bottom2, h, chemBarUnit;
     /**
      * dw and dh centre the pitch area inside the mwidth by mheight view. dragX and dragY hold the
      * latest touch point. on1 is the slot a card was lifted from and on2 the slot it was dropped
      * on.
      */
     int dw, dh, mwidth, mheight, dragX, dragY, on1, on2;
     /**
      * Pixel coordinates of the 11 starter slots for the current formation, scaled to width and
      * height. Each point marks the bottom centre of a card, and it stays null until onMeasure or
      * a formation setter fills it.
      */
     int[][] places;
     /**
      * Per-starter chemistry from 0 to 10, written only by getChemistryandRating. Entries for
      * empty slots are 0.
      */
     int[] chemistryArray = new int[11];
     /**
      * Per-starter position fit from positionFit: 3 for the main position, then 2, 1 or 0. It
      * picks the red, yellow or green marker colour.
      */
     int[] fitArray = new int[11];
     /**
      * chemistry is the team total, capped at 100. rating is the integer team rating that drives
      * the star row.
      */
     int chemistry = 0, rating = 0;
     /**
      * Card style year for each of the 23 slots, all 20 at first. A drop swaps years together with
      * players. Values 16 to 21 pick a base drawable, and values below 16 draw a plain oval or
      * circle instead.
      */
     int[] years = new int[]{20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20};
     /**
      * Read while drawing the draft buttons, for the "ads" flag and for the boost count.
      */
     TinyDB tinydb;
     Paint paint = new Paint();
     /**
      * front toggles between the card front (position label only) and the back (chemistry panel
      * and fill bar). Tapping where no slot or tab is hit flips it.
      */
     boolean drawPitch = true, front = true;
     /**
      * Index into every per-formation table in ListsAndArrays. Each setter also copies it into the
      * static Player.formation so that both stay in step.
      */
     int formation = 0;
     /**
      * Animators for the two halves of an animated formation change: the first pulls the cards to
      * the pitch centre and the second sends them out to the new places. While either runs,
      * chemistry lines and markers are hidden and touch is refused.
      */
     ValueAnimator formationAnim1 = new ValueAnimator(), formationAnim2 = new ValueAnimator();

     /**
      * playerTouched is set by a press on any slot, even an empty one. dragging is set only when
      * that slot held a player. touchable is stored by setTouchable.
      */
     boolean touchable = true, playerTouched = false;
     /**
      * The player currently lifted by a drag. Its slot is cleared during moves and it is put back
      * on release or cancel.
      */
     Player saved = null;
     PlayerSearch playerSearch;
     PlayerSelectView playerSelect;
     
     boolean dragging = false;

     /**
      * Set when a press starts on the first panel's tab, so that release can toggle that panel.
      */
     boolean benchTouch = false; 
     /**
      * The same, for the second panel's tab.
      */
     boolean reservesTouch = false;
      /**
       * One animator shared by both panels. Each open or close replaces it only when it is not
       * running, so two slides never overlap.
       */
      ValueAnimator benchAnimator = new ValueAnimator();
      /**
       * Visible heights of the two panels in pixels: 0 when closed and height*5/18 (one card row)
       * when opened by an animation.
       */
      int benchHeight, reserveHeight;
      /**
       * Chemistry the drop under the finger would add, or remove when negative. It is reset on
       * each move and on each drop, and the chem bar shows it as a plus or minus figure.
       */
      int chemDifference = 0;
      /**
       * Set while a drag is over an open panel or its tab, so that leaving that area slides the
       * panel shut.
       */
      boolean inBench = false;
      /**
       * Reusable paths for the chem bar arrows and the two panel tabs. The tab paths are reset
       * before each rebuild.
       */
      Path pathUp = new Path();
      Path pathDown = new Path();
      Path pathBench = new Path();
      Path pathReserves = new Path();
      /**
       * Indexed by 21 minus the card year. Entry [0] is used as a width and [1] as a height, which
       * scale the base marker so that it fits in the card box.
       */
      int[][] dimensionsSmall = {{400, 471}, {400, 471}, {34, 43}, {34, 43}, {4, 5}, {4, 5}, {4, 5}, {111, 140}, {34, 43},
              {34, 43}, {34, 43}};

     /**
      * Choose pink rather than white for the draft submit button and the no-ads button.
      */
     boolean finishTouch = false, noAdsTouch = false;

     /**
      * Switches for optional parts of the view. chemBarAdded also changes the pitch layout in
      * onMeasure, and benchAdded also adds panel players to the rating.
      */
     boolean chemBarAdded = false, benchAdded = false, formSpinnerOpen = false, chemLinesAdded = true, draft = false;
     public boolean draftCardBacks = false;
     boolean onlinedraft = false;
    boolean boostUsed = false, boostDisabled = false;
    boolean sbcAdded = false;
     /**
      * Pixel scroll of the open formation list. Dividing it by the row height h gives the first
      * visible formation.
      */
     int formSpinnerScroll;

    boolean formationSpinnerAdded = false;
    /**
     * Colours the spinner header pink instead of white.
     */
    boolean formFeedback = false;
    /**
     * Formation index painted pink in the open list; -1 matches no row.
     */
    int formOn = -1;

    /**
     * Colours resolved once in the constructor so that onDraw does no resource lookups for them.
     */
    int red = 0, red2 = 0, yellow = 0, yellow2 = 0, green = 0, green2 = 0, green3 = 0, gray1 = 0, gray2 = 0, gray3 = 0, blue =0, blue2 = 0, black = 0, white = 0, white2 = 0, pink = 0;
    Drawable base_16, base_17, base_18, base_20, panel_16, panel_18, panel_20, pitch, star, starHalf, starOultine;
    Typeface font19;
   public SquadView(Context context) {
      super(context);
   }
   /**
    * Resources, colours, drawables and the font are all loaded here once. Sizes stay unknown until
    * onMeasure, which sets width, height and places.
    */
   public SquadView(Context context, AttributeSet attrs) {
      super(context, attrs);
       mcontext = context;

       // Player's static resource state is cleared and then set from this view before any card is
       // drawn.
       Player.removeAllResources();
       Player.setResources(this);

     // All 23 slots start empty.
     squad = new Player[23];
     tinydb = new TinyDB(context);
     // Player reads formation through its own static field, so the copy must be refreshed wherever
     // formation changes.
     Player.formation = formation;
     red = ContextCompat.getColor(context, R.color.red2);
     red2 = ContextCompat.getColor(context, R.color.redBack);
     yellow = ContextCompat.getColor(context, R.color.yellow);
     yellow2 = ContextCompat.getColor(context, R.color.yellowBack);
     green = ContextCompat.getColor(context, R.color.green);
     green2 = ContextCompat.getColor(context, R.color.greenBack);
     green3 = ContextCompat.getColor(context, R.color.green4);
     gray1 = ContextCompat.getColor(context, R.color.chembargrey1);
     gray2 = ContextCompat.getColor(context, R.color.chembargrey2);
     gray3 = ContextCompat.getColor(context, R.color.grayButton);
     blue = ContextCompat.getColor(context, R.color.sbc19);
     blue2 = ContextCompat.getColor(context, R.color.lightBlue19);
     black = ContextCompat.getColor(context, R.color.chembarblack);
     white = ContextCompat.getColor(context, R.color.white);
     white2 = ContextCompat.getColor(context, R.color.popupwhite);
     pink = ContextCompat.getColor(context, R.color.purple21);

     base_16 = ContextCompat.getDrawable(context, R.drawable.base_16);
     base_17 = ContextCompat.getDrawable(context, R.drawable.base_17);
     base_18 = ContextCompat.getDrawable(context, R.drawable.base_18);
     base_20 = ContextCompat.getDrawable(context, R.drawable.base_21);

     panel_16 = ContextCompat.getDrawable(context, R.drawable.chem_panel_16);
     panel_18 = ContextCompat.getDrawable(context, R.drawable.chem_panel_18);
     panel_20 = ContextCompat.getDrawable(context, R.drawable.chem_panel_20);
     panel_16 = ContextCompat.getDrawable(context, R.drawable.chem_panel_16);
     panel_18 = ContextCompat.getDrawable(context, R.drawable.chem_panel_18);

     pitch = ContextCompat.getDrawable(context, R.drawable.pitch);
     star = ContextCompat.getDrawable(context, R.drawable.star);
     starHalf = ContextCompat.getDrawable(context, R.drawable.star_half);
     starOultine = ContextCompat.getDrawable(context, R.drawable.star_outline);

     // The asset font is loaded once and attached to the shared paint, so all text in the view
     // uses it.
     font19 = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");

     paint.setAntiAlias(true);
     paint.setTypeface(font19);


      // The draw code divides the animated value by 10, so each frame moves a card value/10 of the
      // way between its two points.
      formationAnim1 = ValueAnimator.ofInt(10);
      formationAnim1.setDuration(300);
      formationAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
              // Each frame only asks for a redraw, because onDraw reads the animated value itself.
              invalidate();
          }
      });
      formationAnim1.setInterpolator(new LinearInterpolator());
     formationAnim1.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
             // The switch happens here: formation was already changed by changeFormation, so
             // places now jumps to the new layout while every card sits at the centre.
             places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];
             // Chemistry is recomputed for the new formation before the second half starts, so the
             // lines and markers are right once it ends.
             getChemistryandRating();
             // Starting the second half from this listener chains the two 300 ms halves into one
             // 600 ms move.
             formationAnim2.start();
         }
     });
      // No end listener is needed: when this animator stops, onDraw falls back to drawing cards at
      // rest on places.
      formationAnim2 = ValueAnimator.ofInt(10);
      formationAnim2.setDuration(300);
      formationAnim2.setInterpolator(new LinearInterpolator());
      formationAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
              invalidate();
          }
      });
     // Runs on the empty squad: every slot scores 0, so chemistry and rating start at 0.
     getChemistryandRating();
   }


    /**
     * Loads the new places at once and plays only the outward half, so cards spring from the
     * centre into the new layout. It uses the current width and height, so it needs onMeasure to
     * have run.
     */
    public void setFormation(int form){
     formation = form;
     Player.formation = formation;
      // Before measurement width and height are 0, so every place would be the origin.
      places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];
      getChemistryandRating();
      formationAnim2.start();
   }

    /**
     * Leaves places unchanged so that formationAnim1 starts from the old layout. Its end listener
     * loads the new places and starts the outward half.
     */
    public void changeFormation(int form){
        formation = form;
        Player.formation = formation;
        formationAnim1.start();
    }

    /**
     * The same switch as setFormation with no animation. The caller must invalidate for it to
     * show.
     */
    public void noAnimationSetFormation(int form){
        formation = form;
        Player.formation = formation;
        places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];
        getChemistryandRating();
    }

    @Override
    protected void onDraw(Canvas canvas) {

      // The pitch image keeps a 48:27 shape inside the width by height area. Example: a 1512 by
      // 1080 area fails 1512*27 >= 1080*48, so the image spans the full width and 2*(1512*27/96) =
      // 850 pixels of height, centred vertically.
      if(drawPitch){
          if(width*27>=height*48){
              pitch.setBounds(width/2-height*48/54+dw, dh, width/2+height*48/54+dw, height+dh);}
          else{pitch.setBounds(dw, height/2-width*27/96+dh, width+dw, height/2+width*27/96+dh);}
          pitch.draw(canvas);


      }
      // Lines are skipped during formation animation because places is either stale or just
      // replaced while the cards are in flight.
      if(chemLinesAdded && !formationAnim1.isRunning() && !formationAnim2.isRunning()){
         // links_list[formation][i] names the slots linked to slot i. The j >= i test skips a pair
         // when it is reached from its higher index, so a link listed at both ends is drawn once.
         for(int i = 0; i<11; i++){for(int j : ListsAndArrays.links_list[formation][i]) {
               if(j >= i) {
                  // Colour comes from chem for the pair: 0 is red, 1 is yellow, and 2 or 3 is
                  // green.
                  if (chem(i, j) == 0) {paint.setColor(red);}
                  if (chem(i, j) == 1) {paint.setColor(yellow);}
                  if (chem(i, j) > 1) {paint.setColor(green);}
                  // A wide translucent stroke is drawn first and a thin opaque one on top, giving
                  // each link a glow. Alpha is restored to 255 before the second stroke.
                  paint.setAlpha(80);
                  paint.setStrokeWidth(width/130);
                 canvas.drawLine(places[i][0]+dw, places[i][1]+dh, places[j][0]+dw, places[j][1]+dh, paint);
                  paint.setAlpha(255);
                  paint.setStrokeWidth(width/300);
                 canvas.drawLine(places[i][0]+dw, places[i][1]+dh, places[j][0]+dw, places[j][1]+dh, paint);}}}}

        // Markers under each card show fitArray as red (0), yellow (1 or 2) or green (3). They are
        // hidden during formation animation for the same reason as the lines.
        if(!formationAnim1.isRunning() && !formationAnim2.isRunning()) {for (int i = 0; i < 11; i++) {
            // Years below 16 get a plain shape at the slot point: ovals for 11, 12, 14 and 15, and
            // a circle for 13.
            if (years[i] < 16) {

                if (fitArray[i] == 0) paint.setColor(red);
                if (fitArray[i] == 1 || fitArray[i] == 2) paint.setColor(yellow);
                if (fitArray[i] == 3) paint.setColor(green);
                if (years[i] == 11 || years[i] == 12)
                    canvas.drawOval(new RectF(places[i][0] + dw - width / 63, places[i][1] + dh - height / 73, places[i][0] + dw + width / 63, places[i][1] + dh + height / 73), paint);
                if (years[i] == 13)
                    canvas.drawCircle(places[i][0] + dw, places[i][1] + dh, width / 85, paint);
                if (years[i] == 14 || years[i] == 15)
                    canvas.drawOval(new RectF(places[i][0] + dw - width / 73, places[i][1] + dh - height / 73, places[i][0] + dw + width / 73, places[i][1] + dh + height / 73), paint);
            }
            else {

                // size starts as the card width width*3/21 and shrinks only when that width at the
                // stored shape would be taller than the card height height*5/18. Example: width
                // 1512, height 1080, year 20 reads {400, 471}; 471*216 = 101736 is below 300*400 =
                // 120000, so size stays 216.
                int size = width * 3 / 21;
                if (dimensionsSmall[21 - years[i]][1] * 3 * width / 21 >= height * 5 / 18 * dimensionsSmall[21 - years[i]][0]) {
                    size = dimensionsSmall[21 - years[i]][0] * 5 * height / (dimensionsSmall[21 - years[i]][1] * 18);
                }
                // Text is an eighth of the marker size, so 27 pixels when size is 216.
                paint.setTextSize(size / 8);


                // The fit colour is set before the year branches because the front view draws the
                // position label in it.
                if (fitArray[i] == 0) paint.setColor(red);
                if (fitArray[i] == 1 || fitArray[i] == 2) paint.setColor(yellow);
                if (fitArray[i] == 3) paint.setColor(green);
                // With chemistry lines switched off, the label colour becomes a neutral grey.
                if (!chemLinesAdded) {
                    paint.setColor(gray2);}
                // Year 16 base. The front shows the slot's main position from chem1List, centred
                // by measuring the text first.
                if (years[i] == 16) {
                    base_16.setBounds(places[i][0] - size / 4 + dw, places[i][1] - size*9 / 80 + dh, places[i][0] + size / 4 + dw, places[i][1] + size*11 / 80 + dh);
                    base_16.draw(canvas);
                    if (front) {
                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 + dw, places[i][1] + size*15 / 140 + dh, paint); }

                      else {
                        // The back adds a chemistry panel. The position label moves left by
                        // size*3/14 and the chemistry number sits size*4/14 right of centre.
                        panel_16.setBounds(places[i][0] - size * 2 / 5 + dw, places[i][1] - size*10 / 715 + dh, places[i][0] + size * 2 / 5 + dw, places[i][1] + size*86 / 715 + dh);
                        panel_16.draw(canvas);

                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - size *3/14+ dw, places[i][1] + size*15 / 140 + dh, paint);

                        paint.setColor(gray2);
                        // The grey track runs from -12/160 to 34/160 of size, which is 46/160. The
                        // fill below adds 46/1600 of size per point, so 10 chemistry exactly
                        // covers the track.
                        canvas.drawRect(places[i][0] - size*12 / 160 + dw, places[i][1] + size*6 / 160 + dh, places[i][0] + size *34/160+ dw, places[i][1] + size*12 / 160 + dh, paint);
                        paint.setColor(blue2);
                       canvas.drawText(String.valueOf(chemistryArray[i]), places[i][0] - paint.measureText(String.valueOf(chemistryArray[i])) / 2 +size*4/14+ dw, places[i][1] + size*15 / 140 + dh, paint);


                        canvas.drawRect(places[i][0] - size*12 / 160 + dw, places[i][1] + size*6 / 160 + dh, places[i][0] - size*12 / 160 +chemistryArray[i]*46*size/1600+ dw, places[i][1] + size*12 / 160 + dh, paint);


                    }
                }
                // Year 17 base. Its back panel has no grey track, and the fill grows 48/1600 of
                // size per point, which is 48/160 of size at 10.
                if (years[i] == 17) {
                    base_17.setBounds(places[i][0] - size*11 / 40 + dw, places[i][1] - size*9 / 80 + dh, places[i][0] + size*11 / 40 + dw, places[i][1] + size*13 / 80 + dh);
                    base_17.draw(canvas);
                    if (front) {
                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 + dw, places[i][1] + size*40 / 280 + dh, paint);
                    }
                    else {
                        // The panel sits lower than the year 16 one, matching the lower label
                        // baseline of size*40/280.
                        panel_18.setBounds(places[i][0] - size * 2 / 5 + dw, places[i][1] + size*20 / 715 + dh, places[i][0] + size * 2 / 5 + dw, places[i][1] + size*116 / 715 + dh);
                        panel_18.draw(canvas);

                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - size *3/14+ dw, places[i][1] + size*40 / 280 + dh, paint);

                        paint.setColor(blue);
                        canvas.drawText(String.valueOf(chemistryArray[i]), places[i][0] - paint.measureText(String.valueOf(chemistryArray[i])) / 2 +size*4/14+ dw, places[i][1] + size*40 / 280 + dh, paint);


                        canvas.drawRect(places[i][0] - size*12 / 160 + dw, places[i][1] + size*11 / 160 + dh, places[i][0] - size*12 / 160 +chemistryArray[i]*48*size/1600+ dw, places[i][1] + size*19 / 160 + dh, paint);
                    }
                }
                // Years 18 and 19 share one base. Their back draws a grey pill made of a circle, a
                // rectangle and a circle, spanning -size/20 to 4*size/20 with end caps of radius
                // size*3/160.
                if (years[i] == 18 || years[i] == 19) {
                    base_18.setBounds(places[i][0] - size*11 / 40 + dw, places[i][1] - size*9 / 80 + dh, places[i][0] + size*11 / 40 + dw, places[i][1] + size*13 / 80 + dh);
                    base_18.draw(canvas);
                    if (front) {
                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 + dw, places[i][1] + size*37 / 280 + dh, paint);
                    }
                    else {
                        panel_18.setBounds(places[i][0] - size * 2 / 5 + dw, places[i][1] + size*10 / 715 + dh, places[i][0] + size * 2 / 5 + dw, places[i][1] + size*106 / 715 + dh);
                        panel_18.draw(canvas);

                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - size *3/14+ dw, places[i][1] + size*37 / 280 + dh, paint);



                        paint.setColor(gray2);
                        canvas.drawCircle(places[i][0] - size/20 + dw, places[i][1] + size*12 / 160 + dh, size*3 / 160, paint);




                        canvas.drawRect(places[i][0] - size/20 + dw, places[i][1] + size*9 / 160 + dh, places[i][0] + size *4/20+ dw, places[i][1] + size*15 / 160 + dh, paint);

                        canvas.drawCircle(places[i][0] + size*4/20 + dw, places[i][1] + size*12 / 160 + dh, size*3 / 160, paint);


                        paint.setColor(blue);
                        canvas.drawText(String.valueOf(chemistryArray[i]), places[i][0] - paint.measureText(String.valueOf(chemistryArray[i])) / 2 +size*4/14+ dw, places[i][1] + size*37 / 280 + dh, paint);


                        // The box around the left end cap. An arc starting at 90 degrees and
                        // sweeping 180 fills that cap's left half.
                        RectF specialArc = new RectF(places[i][0] - size/20 - size*4 / 160 + dw, places[i][1] + size*9 / 160 + dh, places[i][0] - size/20+size*4 / 160 + dw, places[i][1] + size*15 / 160 + dh);

                        // Chemistry 1 fills only the left half cap, and 0 draws no fill.
                        if (chemistryArray[i] == 1) {
                            canvas.drawArc(specialArc, 90, 180,false,paint);
                        }

                        // From 2 to 9 the rectangle adds size/32 per point after the first. At 9
                        // that is 8*size/32 = size/4, the full track length. With size 216 and
                        // chemistry 5 it is 4*216/32 = 27 pixels.
                        if (chemistryArray[i] > 1 && chemistryArray[i] < 10) {
                            canvas.drawArc(specialArc, 90, 180,false,paint);
                            canvas.drawRect(places[i][0] - size/20 + dw, places[i][1] + size*9 / 160 + dh, places[i][0] - size/20 +(chemistryArray[i]-1)*size/32+ dw, places[i][1] + size*15 / 160 + dh, paint);

                        }

                        // At 10 the whole pill is redrawn in the fill colour, including the right
                        // cap.
                        if(chemistryArray[i] == 10){


                            canvas.drawCircle(places[i][0] - size/20 + dw, places[i][1] + size*12 / 160 + dh, size*3 / 160, paint);


                            canvas.drawRect(places[i][0] - size/20 + dw, size*9 / 160 + places[i][1] + dh, places[i][0] + size *4/20+ dw, places[i][1] + size*15 / 160 + dh, paint);

                            canvas.drawCircle(places[i][0] + size*4/20 + dw, places[i][1] + size*12 / 160 + dh, size*3 / 160, paint);


                        }

                    }
                }
                // Years 20 and 21 use the same layout as 18 and 19, but with a centred base and a
                // wider pill: caps of radius size*4/160 and a track from 2/160 to 10/160 below the
                // point.
                if (years[i] == 20 || years[i] == 21) {
                    base_20.setBounds(places[i][0] - size / 4 + dw, places[i][1] - size / 8 + dh, places[i][0] + size / 4 + dw, places[i][1] + size / 8 + dh);
                    base_20.draw(canvas);
                    if (front) {
                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 + dw, places[i][1] + size*6 / 70 + dh, paint);
                    } else {
                        panel_20.setBounds(places[i][0] - size * 2 / 5 + dw, places[i][1] - size*4 / 80 + dh, places[i][0] + size * 2 / 5 + dw, places[i][1] + size*11 / 80 + dh);
                        panel_20.draw(canvas);

                        canvas.drawText(ListsAndArrays.chem1List[formation][i], places[i][0] - paint.measureText(ListsAndArrays.chem1List[formation][i]) / 2 - size *3/14+ dw, places[i][1] +size*6 / 70 + dh, paint);


                        paint.setColor(gray2);
                        canvas.drawCircle(places[i][0] - size / 20 + dw, places[i][1] + size*6 / 160 + dh, size*4 / 160, paint);


                        canvas.drawRect(places[i][0] - size / 20 + dw, places[i][1] + size*2 / 160 + dh, places[i][0] + size * 4 / 20 + dw, places[i][1] + size*10 / 160 + dh, paint);

                        canvas.drawCircle(places[i][0] + size * 4 / 20 + dw, places[i][1] + size*6 / 160 + dh, size*4 / 160, paint);


                        paint.setColor(blue);
                        canvas.drawText(String.valueOf(chemistryArray[i]), places[i][0] - paint.measureText(String.valueOf(chemistryArray[i])) / 2 + size*4/14 + dw, places[i][1] + size*6/70 + dh, paint);



                        // The left cap box for this taller pill, so the half-circle matches the
                        // track height.
                        RectF specialArc = new RectF(places[i][0] - size / 20 - size * 4 / 160 + dw, places[i][1] + size*2 / 160 + dh, places[i][0] - size / 20 + size * 4 / 160 + dw, places[i][1] +size*10 / 160 + dh);

                        if (chemistryArray[i] == 1) {
                            canvas.drawArc(specialArc, 90, 180,false,paint);
                        }

                        // The same fill rule as years 18 and 19: size/32 per point beyond 1,
                        // reaching the full track at 9.
                        if (chemistryArray[i] > 1 && chemistryArray[i] < 10) {
                            canvas.drawArc(specialArc, 90, 180,false,paint);
                            canvas.drawRect(places[i][0] - size / 20 + dw, places[i][1] + size*2 / 160 + dh, places[i][0] - size / 20 + (chemistryArray[i]-1) * size / 32 + dw, places[i][1] +size*10 / 160 + dh, paint);

                        }

                        if(chemistryArray[i] == 10){


                            canvas.drawCircle(places[i][0] - size / 20 + dw, places[i][1] + size*6 / 160 + dh, size*4 / 160, paint);


                            canvas.drawRect(places[i][0] - size / 20 + dw, size*2 / 160 + places[i][1] + dh, places[i][0] + size * 4 / 20 + dw, places[i][1] + size*10 / 160 + dh, paint);

                            canvas.drawCircle(places[i][0] + size * 4 / 20 + dw, places[i][1] + size*6 / 160 + dh, size*4 / 160, paint);

                        }
                    }
                }
            }
        }
        }

      // Cards are drawn after lines and markers so they cover them. At rest, a card's box is
      // width*3/21 by height*5/18, with its bottom centre height/100 below the slot point.
      for(int i = 0; i<11; i++){


            // In the first half each card moves linearly from its slot to the view centre.
            // Example: slot x 400, width 1512, animated value 5 gives 400 + 5*(756-400)/10 = 578
            // before the half-card offset.
            if(formationAnim1.isRunning()){
                Player p = squad[i];
                if(p==null){
                    // For empty slots, draft backs take priority, then SBC cards, then the
                    // year-styled empty card.
                    if(draftCardBacks){
                        Player.drawSmallEmptyDraftCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, places[i][0]+(int)formationAnim1.getAnimatedValue()*(width/2-places[i][0])/10-width*3/42+dw, places[i][1]+(int)formationAnim1.getAnimatedValue()*(height/2-places[i][1])/10-height*5/18+height/100+dh, false);
                    } else {
                        if(sbcAdded){ Player.drawSmallEmptySBCCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, places[i][0]+(int)formationAnim1.getAnimatedValue()*(width/2-places[i][0])/10-width*3/42+dw, places[i][1]+(int)formationAnim1.getAnimatedValue()*(height/2-places[i][1])/10-height*5/18+height/100+dh, false);
                        } else {
                        Player.drawSmallEmptyCard(mcontext, canvas, years[i], width * 3 / 21, height * 5 / 18, places[i][0]+(int)formationAnim1.getAnimatedValue()*(width/2-places[i][0])/10-width*3/42+dw, places[i][1]+(int)formationAnim1.getAnimatedValue()*(height/2-places[i][1])/10-height*5/18+height/100+dh, false); }
                    }
                }
                else {
                    p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, places[i][0]+(int)formationAnim1.getAnimatedValue()*(width/2-places[i][0])/10-width*3/42+dw, places[i][1]+(int)formationAnim1.getAnimatedValue()*(height/2-places[i][1])/10-height*5/18+height/100+dh, false);
                }
            } else if(formationAnim2.isRunning()){
                Player p = squad[i];
                if(p==null){
                    if(draftCardBacks){
                        Player.drawSmallEmptyDraftCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, width/2+(int)formationAnim2.getAnimatedValue()*(places[i][0]-width/2)/10-width*3/42+dw, height/2+(int)formationAnim2.getAnimatedValue()*(places[i][1]-height/2)/10-height*5/18+height/100+dh, false);
                    } else {
                        if(sbcAdded){ Player.drawSmallEmptySBCCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, width/2+(int)formationAnim2.getAnimatedValue()*(places[i][0]-width/2)/10-width*3/42+dw, height/2+(int)formationAnim2.getAnimatedValue()*(places[i][1]-height/2)/10-height*5/18+height/100+dh, false);
                        } else {
                        Player.drawSmallEmptyCard(mcontext, canvas, years[i], width * 3 / 21, height * 5 / 18, width/2+(int)formationAnim2.getAnimatedValue()*(places[i][0]-width/2)/10-width*3/42+dw, height/2+(int)formationAnim2.getAnimatedValue()*(places[i][1]-height/2)/10-height*5/18+height/100+dh, false); }
                    }
                }
                else {
                    p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, width/2+(int)formationAnim2.getAnimatedValue()*(places[i][0]-width/2)/10-width*3/42+dw, height/2+(int)formationAnim2.getAnimatedValue()*(places[i][1]-height/2)/10-height*5/18+height/100+dh, false);
                }
            } else {
                // Example at rest: a slot at (756, 800) in a 1512 by 1080 area with zero offsets
                // gives a card left edge of 756-108 = 648 and top of 800-300+10 = 510. The touch
                // hit boxes use the same rectangle.
                Player p = squad[i];
                if (p == null) {
                    if (draftCardBacks) {
                        Player.drawSmallEmptyDraftCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, places[i][0] - width * 3 / 42 + dw, places[i][1] - height * 5 / 18 + height / 100 + dh, false);
                    } else {
                        if(sbcAdded){ Player.drawSmallEmptySBCCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, places[i][0] - width * 3 / 42 + dw, places[i][1] - height * 5 / 18 + height / 100 + dh, false);
                        } else {
                        Player.drawSmallEmptyCard(mcontext, canvas, years[i], width * 3 / 21, height * 5 / 18, places[i][0] - width * 3 / 42 + dw, places[i][1] - height * 5 / 18 + height / 100 + dh, false); }
                    }
                } else {
                    p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, places[i][0] - width * 3 / 42 + dw, places[i][1] - height * 5 / 18 + height / 100 + dh, false);
                }

            }
            }

        // The chem bar sits in the top-left corner and is laid out in 150ths of chemBarUnit. With
        // width 1512 the unit is 302, so the text size is 302*23/150 = 46.
        if(chemBarAdded){
            chemBarUnit = width*6/30;
            paint.setColor(gray2);
            paint.setTextSize(chemBarUnit *23/150);

            // Both numbers are right-aligned on x = 124/150 by subtracting their measured width.
            // Chemistry sits on the upper line and rating on the lower one.
            canvas.drawText(String.valueOf(rating),chemBarUnit *124/150-paint.measureText(String.valueOf(rating)), chemBarUnit *100/150, paint);

            canvas.drawText(String.valueOf(chemistry),chemBarUnit *124/150-paint.measureText(String.valueOf(chemistry)), chemBarUnit *50/150, paint);

            canvas.drawText(getContext().getString(R.string.rating), chemBarUnit *10/150, chemBarUnit *100/150, paint);
            canvas.drawText(getContext().getString(R.string.chemistry), chemBarUnit *10/150, chemBarUnit *50/150, paint);
            paint.setColor(gray1);

            // Grey track: circles centred at 20/150 and 116/150 with radius 8/150, joined by a
            // rectangle, so it spans 12/150 to 124/150.
            canvas.drawCircle(chemBarUnit *20/150, chemBarUnit *21/150, chemBarUnit *8/150, paint);
            canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *116/150, chemBarUnit *29/150, paint);
            canvas.drawCircle(chemBarUnit *116/150, chemBarUnit *21/150, chemBarUnit *8/150, paint);

             // rectf bounds the left cap and rectf2 the right cap. The partial arcs below grow
             // symmetrically around 180 degrees on the left and 0 degrees on the right.
             RectF rectf = new RectF(chemBarUnit *12/150, chemBarUnit *13/150, chemBarUnit *28/150, chemBarUnit *29/150);

            RectF rectf2 = new RectF(chemBarUnit *108/150, chemBarUnit *13/150, chemBarUnit *124/150, chemBarUnit *29/150);

            // For a loss, red is drawn for the current total and blue for the lower total over it,
            // so only the lost part stays red. A minus sign is placed just left of the centred
            // digits.
            if(chemDifference<0){
                paint.setColor(red);
                canvas.drawText(String.valueOf(-chemDifference),chemBarUnit *143/150-paint.measureText(String.valueOf(-chemDifference))/2, chemBarUnit *50/150, paint);
                canvas.drawText("-",chemBarUnit *143/150-paint.measureText(String.valueOf(-chemDifference))/2 -paint.measureText("-"), chemBarUnit *50/150, paint);
                // Below 8 only part of the left cap fills, with a sweep of sin(chemistry/7)*180
                // degrees: 0 draws nothing and 7 gives about 151 degrees.
                if(chemistry<8){
                    canvas.drawArc(rectf, (float)(180-Math.sin(((double)chemistry/7))*90), (float)(Math.sin((double)chemistry/7)*180), false, paint);
                }

                // From 8 to 93 the rectangle grows (chemistry-7)*96/12900 of a unit. 12900 is
                // 86*150, so at 93 it reaches the full 96/150 and meets the right cap. Chemistry
                // 50 with unit 302 adds 96 pixels.
                if(chemistry>7 && chemistry<94){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *20/150+(chemistry-7)*96*chemBarUnit /12900, chemBarUnit *29/150, paint);
                }

                // Above 93 the track is full and the right cap fills part of the way, with the
                // same sine sweep applied to chemistry-93.
                if(chemistry>93){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *116/150, chemBarUnit *29/150, paint);
                    canvas.drawArc(rectf2, (float)(90-Math.sin(((double)(chemistry-93)/7))*90), (float)(Math.sin(((double)(chemistry-93)/7))*180+180), false, paint);
                }

                // A downward triangle centred at 143/150 beside the difference figure. pathDown is
                // not reset, so each draw adds the same triangle again.
                pathDown.moveTo(chemBarUnit *132/150, chemBarUnit *15/150);
                pathDown.lineTo(chemBarUnit *154/150, chemBarUnit *15/150);
                pathDown.lineTo(chemBarUnit *143/150, chemBarUnit *27/150);
                pathDown.lineTo(chemBarUnit *132/150, chemBarUnit *15/150);
                canvas.drawPath(pathDown, paint);
                paint.setColor(blue);

                // The blue overlay uses chemistry+chemDifference, the total after the previewed
                // drop.
                if(chemistry+chemDifference<8){
                    canvas.drawArc(rectf, (float)(180-Math.sin(((double)(chemistry+chemDifference)/7))*90), (float)(Math.sin(((double)(chemistry+chemDifference)/7))*180), false, paint);
                }

                if(chemistry+chemDifference>7 && chemistry+chemDifference<94){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *20/150+(chemistry+chemDifference-7)*96*chemBarUnit /12900, chemBarUnit *29/150, paint);
                }

                if(chemistry+chemDifference>93){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *116/150, chemBarUnit *29/150, paint);

                    canvas.drawArc(rectf2, (float)(90-Math.sin(((double)(chemistry+chemDifference-93)/7))*90), (float)(Math.sin(((double)(chemistry+chemDifference-93)/7))*180+180), false, paint);
                }
            }

            // For a gain the order reverses: green is drawn for the higher total, then blue for
            // the current total over it, leaving the gain in green. The plus sign and an upward
            // triangle mark it.
            if(chemDifference>0){
                paint.setColor(green3);
                canvas.drawText(String.valueOf(chemDifference),chemBarUnit *143/150-paint.measureText(String.valueOf(chemDifference))/2, chemBarUnit *50/150, paint);
                canvas.drawText("+",chemBarUnit *143/150-paint.measureText(String.valueOf(chemDifference))/2 -paint.measureText("+"), chemBarUnit *50/150, paint);

                if(chemistry+chemDifference<8){
                    canvas.drawArc(rectf, (float)(180-Math.sin(((double)chemistry/7))*90), (float)(Math.sin(((double)chemistry/7))*180), false, paint);
                }

                if(chemistry+chemDifference>7 && chemistry+chemDifference<94){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *20/150+(chemistry+chemDifference-7)*96*chemBarUnit /12900, chemBarUnit *29/150, paint);
                }

                if(chemistry+chemDifference>93){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *116/150, chemBarUnit *29/150, paint);

                    canvas.drawArc(rectf2, (float)(90-Math.sin(((double)(chemistry+chemDifference-93)/7))*90), (float)(Math.sin(((double)(chemistry+chemDifference-93)/7))*180+180), false, paint);
                }


                pathUp.moveTo(chemBarUnit *132/150, chemBarUnit *27/150);
                pathUp.lineTo(chemBarUnit *154/150, chemBarUnit *27/150);
                pathUp.lineTo(chemBarUnit *143/150, chemBarUnit *15/150);
                pathUp.lineTo(chemBarUnit *132/150, chemBarUnit *27/150);
                canvas.drawPath(pathUp, paint);

                paint.setColor(blue);

                if(chemistry<8){
                    canvas.drawArc(rectf, (float)(180-Math.sin(((double)chemistry/7))*90), (float)(Math.sin(((double)chemistry/7))*180), false, paint);
                }

                if(chemistry>7 && chemistry<94){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *20/150+(chemistry-7)*96*chemBarUnit /12900, chemBarUnit *29/150, paint);
                }

                if(chemistry>93){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *116/150, chemBarUnit *29/150, paint);

                    canvas.drawArc(rectf2, (float)(90-Math.sin(((double)(chemistry-93)/7))*90), (float)(Math.sin(((double)(chemistry-93)/7))*180+180), false, paint);
                }
            }
            // With no pending change only the blue fill is drawn.
            if(chemDifference==0){
                paint.setColor(blue);


                if(chemistry<8){
                    canvas.drawArc(rectf, (float)(180-Math.sin(((double)chemistry/7))*90), (float)(Math.sin(((double)chemistry/7))*180), false, paint);
                }

                if(chemistry>7 && chemistry<94){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *20/150+(chemistry-7)*96*chemBarUnit /12900, chemBarUnit *29/150, paint);
                }

                if(chemistry>93){
                    canvas.drawArc(rectf, 90, 180,false,paint);
                    canvas.drawRect(chemBarUnit *20/150, chemBarUnit *13/150, chemBarUnit *116/150, chemBarUnit *29/150, paint);

                    canvas.drawArc(rectf2, (float)(90-Math.sin(((double)(chemistry-93)/7))*90), (float)(Math.sin(((double)(chemistry-93)/7))*180+180), false, paint);
                }

            }

            // Five star slots at x = 14, 36, 58, 80 and 102 in 150ths, each 20/150 square. The
            // rating bands give 0 to 5 full stars, with a half star on the next slot in the upper
            // part of each band. Example: rating 72 shows three full, one half and one outline.
            if(rating<62){
            // stars
            if(rating==0){
                starOultine.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                starOultine.draw(canvas);
            }

            // Ratings from 1 to 61 show a half first star, and 0 shows all five outlines.
            if(rating>0){
                starHalf.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                starHalf.draw(canvas);
            }

            starOultine.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
            starOultine.draw(canvas);

            starOultine.setBounds(chemBarUnit*58/150, chemBarUnit*58/150, chemBarUnit*78/150, chemBarUnit*78/150);
            starOultine.draw(canvas);

            starOultine.setBounds(chemBarUnit*80/150, chemBarUnit*58/150, chemBarUnit*100/150, chemBarUnit*78/150);
            starOultine.draw(canvas);

            starOultine.setBounds(chemBarUnit*102/150, chemBarUnit*58/150, chemBarUnit*122/150, chemBarUnit*78/150);
            starOultine.draw(canvas);}

            // Ratings 62 to 64 give one full star, and 63 or 64 adds a half second star.
            if(rating>61 && rating<65){

                star.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                star.draw(canvas);

                if(rating==62){
                    starOultine.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
                    starOultine.draw(canvas);
                } else {
                    starHalf.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
                    starHalf.draw(canvas);
                }

                starOultine.setBounds(chemBarUnit*58/150, chemBarUnit*58/150, chemBarUnit*78/150, chemBarUnit*78/150);
                starOultine.draw(canvas);

                starOultine.setBounds(chemBarUnit*80/150, chemBarUnit*58/150, chemBarUnit*100/150, chemBarUnit*78/150);
                starOultine.draw(canvas);

                starOultine.setBounds(chemBarUnit*102/150, chemBarUnit*58/150, chemBarUnit*122/150, chemBarUnit*78/150);
                starOultine.draw(canvas);

            }

            // Ratings 65 to 68 give two full stars, and 67 or 68 adds a half third star.
            if(rating>64 && rating<69){

                star.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
                star.draw(canvas);

                if(rating<67) {
                    starOultine.setBounds(chemBarUnit * 58 / 150, chemBarUnit * 58 / 150, chemBarUnit * 78 / 150, chemBarUnit * 78 / 150);
                    starOultine.draw(canvas);
                } else {
                    starHalf.setBounds(chemBarUnit * 58 / 150, chemBarUnit * 58 / 150, chemBarUnit * 78 / 150, chemBarUnit * 78 / 150);
                    starHalf.draw(canvas);
                }

                starOultine.setBounds(chemBarUnit*80/150, chemBarUnit*58/150, chemBarUnit*100/150, chemBarUnit*78/150);
                starOultine.draw(canvas);

                starOultine.setBounds(chemBarUnit*102/150, chemBarUnit*58/150, chemBarUnit*122/150, chemBarUnit*78/150);
                starOultine.draw(canvas);

            }

            // Ratings 69 to 74 give three full stars, and 71 to 74 add a half fourth star.
            if(rating>68 && rating<75){

                star.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*58/150, chemBarUnit*58/150, chemBarUnit*78/150, chemBarUnit*78/150);
                star.draw(canvas);

                if(rating<71) {
                    starOultine.setBounds(chemBarUnit * 80 / 150, chemBarUnit * 58 / 150, chemBarUnit * 100 / 150, chemBarUnit * 78 / 150);
                    starOultine.draw(canvas);
                } else {
                    starHalf.setBounds(chemBarUnit * 80 / 150, chemBarUnit * 58 / 150, chemBarUnit * 100 / 150, chemBarUnit * 78 / 150);
                    starHalf.draw(canvas);
                }

                starOultine.setBounds(chemBarUnit*102/150, chemBarUnit*58/150, chemBarUnit*122/150, chemBarUnit*78/150);
                starOultine.draw(canvas);

            }

            // Ratings 75 to 82 give four full stars, and 79 to 82 add a half fifth star.
            if(rating>74 && rating<83){

                star.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*58/150, chemBarUnit*58/150, chemBarUnit*78/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*80/150, chemBarUnit*58/150, chemBarUnit*100/150, chemBarUnit*78/150);
                star.draw(canvas);

                if(rating<79) {
                    starOultine.setBounds(chemBarUnit * 102 / 150, chemBarUnit * 58 / 150, chemBarUnit * 122 / 150, chemBarUnit * 78 / 150);
                    starOultine.draw(canvas);
                } else {
                    starHalf.setBounds(chemBarUnit * 102 / 150, chemBarUnit * 58 / 150, chemBarUnit * 122 / 150, chemBarUnit * 78 / 150);
                    starHalf.draw(canvas);
                }
            }

            // Ratings of 83 and above fill all five stars.
            if(rating>82){

                star.setBounds(chemBarUnit*14/150, chemBarUnit*58/150, chemBarUnit*34/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*36/150, chemBarUnit*58/150, chemBarUnit*56/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*58/150, chemBarUnit*58/150, chemBarUnit*78/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*80/150, chemBarUnit*58/150, chemBarUnit*100/150, chemBarUnit*78/150);
                star.draw(canvas);

                star.setBounds(chemBarUnit*102/150, chemBarUnit*58/150, chemBarUnit*122/150, chemBarUnit*78/150);
                star.draw(canvas);
            }

        }

        // The spinner is anchored to the top-right corner of the view. The header row runs from
        // top to top2, and the open list fills top2 to bottom2, with one spare row height left
        // above the bottom tabs. Example: unit 302 gives h = 110, top = 26 and top2 = 136.
        if(formationSpinnerAdded){
            chemBarUnit = width*6/30;

            top = chemBarUnit *13/150;
            h = chemBarUnit *55/150;
            top2 = top+h;
            // bottom stops height*2/18 above the view's bottom edge, which is the height of the
            // panel tabs, so the list never covers them.
            bottom = mheight-height*2/18- chemBarUnit *13/150;
            bottom2 = bottom-h;
            totalH = bottom2-top2;
            left = mwidth-chemBarUnit *142/150;
            right = mwidth-chemBarUnit *8/150;

            // Text is a sixth of the unit, so 50 pixels when the unit is 302.
            paint.setTextSize(chemBarUnit /6);

            if(formSpinnerOpen){
                paint.setColor(white);
                // A white backing behind the list rows from the top of the header to bottom.
                canvas.drawRect(left, top, right, bottom, paint);
                // The scroll is in pixels. scroll / h is the first visible
                // formation, and the remainder shifts rows up by part of a row.
                int dragOffset = formSpinnerScroll% h;

                // One extra row is drawn so a partially scrolled-in last row is not left blank.
                // The index i + scroll/h must stay inside
                // ListsAndArrays.formations.
                for(int i = 0; i<totalH/ h+1; i++){
                    // The row whose formation index equals formOn gets a pink highlight behind its
                    // text.
                    if(i+formSpinnerScroll/ h ==formOn){
                        paint.setColor(pink);

                        canvas.drawRect(left, top2-dragOffset+ i* h, right, top2-dragOffset+ i* h + h, paint);
                    }
                    paint.setColor(gray3);

                    // Each row has a thin grey divider at 53/150 to 55/150 of the unit below its
                    // top.
                    canvas.drawRect(left, top2-dragOffset+ i* h + chemBarUnit *53/150, right, top2-dragOffset+ i* h + chemBarUnit *55/150, paint);

                    paint.setColor(black);
                    canvas.drawText(ListsAndArrays.formations[i+formSpinnerScroll/ h], mwidth- chemBarUnit *118/150, top2+ chemBarUnit *38/150-dragOffset+ i* h, paint);
                }
                // CLEAR mode wipes the strip between bottom2 and bottom, so the extra row drawn
                // past the list end does not show there.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(left, bottom2, right, bottom, paint);
            }

            // The paint is shared, so the transfer mode must be cleared before anything else is
            // drawn. Otherwise later shapes would be erased instead of painted.
            paint.setXfermode(null);

            // The header shows the current formation. With formFeedback it turns pink over a 2/150
            // white underline; otherwise it is white with a 3/150 light blue underline.
            if(formFeedback){
                paint.setColor(pink);
                canvas.drawRect(left, top, right, top2, paint);

                paint.setColor(white);
                canvas.drawRect(left, top2- chemBarUnit *2/150, right, top2, paint);
            } else {
                paint.setColor(white);
                canvas.drawRect(left, top, right, top2, paint);

                paint.setColor(blue2);
                canvas.drawRect(left, top2- chemBarUnit *3/150, right, top2, paint);
            }

            paint.setColor(black);
            canvas.drawText(ListsAndArrays.formations[formation],mwidth- chemBarUnit *118/150, top+ chemBarUnit *38/150, paint);
        }
        // Each tab is a trapezoid height*2/18 tall whose bottom edge rides on its panel's top. The
        // bench tab runs from x = 0 to dw+width/4, and its slanted edge is as wide as the tab is
        // tall.
        if(benchAdded || sbcAdded){
            // bench and reserves tabs
            paint.setColor(gray2);
            paint.setTextSize(mwidth/30);
            pathBench.reset();
            pathBench.moveTo(0, mheight-benchHeight);
            pathBench.lineTo(dw+width/4, mheight-benchHeight);
            pathBench.lineTo(dw+width/4-height*2/18,mheight-height*2/18-benchHeight);
            pathBench.lineTo(0, mheight-height*2/18-benchHeight);
            pathBench.lineTo(0, mheight-benchHeight);

            pathReserves.reset();
            // The second tab mirrors the first from the right edge, starting at dw+width*3/4.
            pathReserves.moveTo(mwidth, mheight-reserveHeight);
            pathReserves.lineTo(width*3/4+dw, mheight-reserveHeight);
            pathReserves.lineTo(width*3/4+dw+height*2/18,mheight-height*2/18-reserveHeight);
            pathReserves.lineTo(mwidth, mheight-height*2/18-reserveHeight);
            pathReserves.lineTo(mwidth, mheight-reserveHeight);

            canvas.drawPath(pathBench, paint);
            canvas.drawPath(pathReserves, paint);
        }

        if(benchAdded){
            paint.setTextSize(width/20);
            paint.setColor(white);
            // The labels end where the bench tab's slope begins and start where the other tab's
            // slope ends, with the baseline height/36 above the panel top.
            canvas.drawText(getContext().getString(R.string.BENCH), dw+width/4-height*2/18-paint.measureText(getContext().getString(R.string.BENCH)), mheight-benchHeight-height/36, paint);
            canvas.drawText(getContext().getString(R.string.RESERVES), dw+width*3/4+height*2/18, mheight-reserveHeight-height/36, paint);


            // An open panel is a full-width white band with seven card columns of width*3/21
            // starting at dw.
            if(benchHeight>0){
                canvas.drawRect(0, mheight-benchHeight, mwidth, mheight, paint);
                for(int i = 11; i<18; i++){
                    Player p = squad[i];
                    if(p==null){
                        if(draftCardBacks){
                            Player.drawSmallEmptyDraftCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, dw+(i-11)*3*width/21, mheight-benchHeight, true);
                        } else {
                        Player.drawSmallEmptyCard(mcontext, canvas, years[i], width * 3 / 21, height * 5 / 18, dw + (i - 11) * 3 * width / 21, mheight - benchHeight, true); }
                        }
                    else {
                        p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, dw+(i-11)*3*width/21, mheight-benchHeight, true);
                    }
                }
            }
            if(reserveHeight>0){
                canvas.drawRect(0, mheight-reserveHeight, mwidth, mheight, paint);
                // The second panel starts at column 1, because x uses i-17: slot 18 sits one card
                // width right of dw. The touch columns use the same offset.
                for(int i = 18; i<23; i++){
                    Player p = squad[i];
                    if(p==null){
                        if(draftCardBacks){
                            Player.drawSmallEmptyDraftCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, dw+(i-17)*3*width/21, mheight-reserveHeight, true);
                        } else {
                        Player.drawSmallEmptyCard(mcontext, canvas, years[i], width * 3 / 21, height * 5 / 18, dw + (i - 17) * 3 * width / 21, mheight - reserveHeight, true); }
                    }
                    else {
                        p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, dw+(i-17)*3*width/21, mheight-reserveHeight, true);
                    }
                }
            }

        }

        // In SBC mode both labels are drawn, but only benchHeight opens a panel. It shows slots 11
        // to 17 in one row and 18 to 22 one card height below, starting at column 0.
        if(sbcAdded){
            paint.setTextSize(width/20);
            paint.setColor(white);
            canvas.drawText(getContext().getString(R.string.WORKAREA), dw+width/4-height*2/18-paint.measureText(getContext().getString(R.string.WORKAREA)), mheight-benchHeight-height/36, paint);
            canvas.drawText(getContext().getString(R.string.REQUIREMENTS), dw+width*3/4+height*2/18, mheight-reserveHeight-height/36, paint);


            if(benchHeight>0){
                canvas.drawRect(0, mheight-benchHeight, mwidth, mheight, paint);
                for(int i = 11; i<18; i++){
                    Player p = squad[i];
                    if(p==null){
                        Player.drawSmallEmptySBCCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, dw+(i-11)*3*width/21, mheight-benchHeight, true);
                        }
                    else {
                        p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, dw+(i-11)*3*width/21, mheight-benchHeight, true);
                    }
                }
                for(int i =18; i<23; i++){
                    Player p = squad[i];
                    if(p==null){
                        Player.drawSmallEmptySBCCard(mcontext, canvas, width * 3 / 21, height * 5 / 18, dw+(i-18)*3*width/21, mheight-benchHeight+height*5/18, true);
                    }
                    else {
                        p.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, dw+(i-18)*3*width/21, mheight-benchHeight+height*5/18, true);
                    }
                }

            }
        }

        // Offline draft buttons sit in the right column. bottom is height*15/36 above the view
        // bottom and h is one spinner row.
        if(draft && !onlinedraft){

            bottom = mheight - (height * 15 / 36);
            h = chemBarUnit*55/150;
            left = mwidth - chemBarUnit*142/150;
            right = mwidth - chemBarUnit*8/150;

            if(finishTouch) paint.setColor(pink);
            else paint.setColor(white);

            paint.setTextSize(chemBarUnit*25/150);
            // The submit button is dimmed while any of the 23 slots is empty. setColor(black)
            // below resets alpha, so the label stays opaque.
            if(Arrays.asList(squad).contains(null)) paint.setAlpha(100);

            canvas.drawRect(left,bottom-h * 3 / 2-height*6/36,right,bottom-h/2-height*6/36, paint);
            paint.setColor(black);
                canvas.drawText(getContext().getString(R.string.SUBMIT), mwidth-chemBarUnit*79/150 - paint.measureText(getContext().getString(R.string.SUBMIT))/2, bottom-h*5/6-height*6/36, paint);

            // The no-ads button appears only when the stored "ads" flag is true. It sits above
            // submit, from 3h to 2h above the same baseline.
            if(tinydb.getBoolean("ads")){
                if(noAdsTouch) paint.setColor(pink);
                else paint.setColor(white);

                paint.setTextSize(chemBarUnit*25/150);

                canvas.drawRect(left,bottom-h * 6 / 2-height*6/36,right,bottom-h * 4 / 2-height*6/36, paint);
                paint.setColor(black);
                canvas.drawText(getContext().getString(R.string.no_ads), mwidth-chemBarUnit*79/150 - paint.measureText(getContext().getString(R.string.no_ads))/2, bottom-h*14/6-height*6/36, paint);

            }
        }


        // The boost button appears in online drafts until a boost is used or disabled. It shows a
        // "+30 Seconds" caption over a row made of "(", the plus30 image and the stored count with
        // ")".
        if(onlinedraft && !boostUsed & !boostDisabled){

            // bottom uses h before the next line reassigns it, so it takes whatever row height the
            // last spinner or draft layout set.
            bottom = mheight - (height * 21 / 36)-(h/2);
            h = chemBarUnit*70/150;
            left = mwidth - chemBarUnit*142/150;
            right = mwidth - chemBarUnit*8/150;

            int boostW = right-left;

            if(finishTouch) paint.setColor(pink);
            else paint.setColor(white);

            paint.setTextSize(chemBarUnit*23/150);

            canvas.drawRect(left,bottom-h,right,bottom, paint);
            paint.setColor(black);
            canvas.drawText("+30 Seconds", left + boostW / 2 - paint.measureText("+30 Seconds")/2, bottom-h*4/6, paint);

            float parenthesisW = paint.measureText("("+tinydb.getBoosts()+")");
            int plusW = boostW*3/10;
            // The image is boostW*3/10 wide and square. Half of its width plus the parenthesis
            // text width centres the row in the button.
            int boostContentHalfW = (int) (parenthesisW + plusW) / 2;

            Drawable plus = ContextCompat.getDrawable(mcontext, R.drawable.plus30);
            plus.setBounds((int)(left+boostW/2-boostContentHalfW+paint.measureText("(")),bottom-h*11/20, (int)(left+boostW/2-boostContentHalfW+paint.measureText("(")+plusW), bottom-h*11/20+plusW);
            plus.draw(canvas);

            canvas.drawText("(", left + boostW / 2 - boostContentHalfW, bottom-h/6, paint);
            canvas.drawText(tinydb.getBoosts()+")", left +  boostW / 2 - boostContentHalfW + plusW + paint.measureText("("), bottom-h/6, paint);

        }


        // The lifted card is drawn last so it covers everything else. Its horizontal centre sits
        // on the finger, with the finger near its vertical middle.
        if(dragging){
            saved.drawSmallCard(mcontext, canvas, front, width * 3 / 21, height * 5 / 18, dragX-width*3/42, dragY-height*5/36+height/200, true);
        }
    }

     /**
      * Link score between two slots, from 0 to 3: one point each for league, nation and club. If
      * either slot is empty the score is 0. A league value of 1002118 or 2118 on either player
      * counts as a league match. Example: same nation and club but different leagues scores 2.
      */
     public int chem(int i, int j){
        Player p1 = squad[i];
        Player p2 = squad[j];
        int chemistry = 0;

        if(p1!=null && p2!=null){
           if(p1.league == 1002118 || p2.league == 1002118 || p1.league == 2118 || p2.league == 2118 || p1.league.equals(p2.league))
              chemistry++;


              if(p1.nation.equals(p2.nation))
              chemistry++;


              if(p1.club.equals(p2.club))
              chemistry++;

        }

        return chemistry;
     }

     // Sum of link values for slot i; an empty linked slot counts as one. Returns 0 when all linked slots are empty.
     public int chm(int i) {
        int chemistry = 0, candidates=0;
        for(int j = 0; j<ListsAndArrays.links_list[formation][i].length; j++) {

           // For an empty neighbour chem returns 0, so that slot adds only the extra 1 below.
           chemistry += chem(i,ListsAndArrays.links_list[formation][i][j]);
           if(squad[ListsAndArrays.links_list[formation][i][j]]==null){
              chemistry++;
              candidates++;
           }}

        // Example with three links: one filled neighbour scoring 2 and two empty ones give 2+1+1 =
        // 4 with candidates 2, so 4 is kept. With all three empty the result is 0.
        if(candidates == ListsAndArrays.links_list[formation][i].length) chemistry = 0;
           return chemistry;
     }

     /**
      * Fit of the player in slot i to that slot in the current formation: 3 for the main position
      * in chem1List, 2 for a match in chem2List, 1 for chem3List, and 0 otherwise. Empty slots and
      * panel slots above 10 score 0.
      */
     public int positionFit(int i){


         if(i>10) return 0;

         Player p = squad[i];

         if(p==null) return 0;

         if(p.position.equals(ListsAndArrays.chem1List[formation][i])) return 3;


        for(String s:ListsAndArrays.chem2List[formation][i]){

            if(squad[i].position.equals(s)) return 2;
        }

        for(String s:ListsAndArrays.chem3List[formation][i]){

            if(squad[i].position.equals(s)) return 1;
        }
        return 0;
     }

   /**
    * Recomputes rating, fitArray, chemistryArray and chemistry from squad and formation. Touch
    * calls it after every preview swap and drop, and the formation setters call it after loading
    * places.
    */
   public void getChemistryandRating() {
        int players=0;
        float totalRating = 0, extraRating = 0;

        // All 11 starter slots count towards the divisor even when empty, so gaps pull the average
        // down.
        for(int i = 0; i<11; i++)
           if (squad[i]!=null)
           totalRating+=squad[i].rating;

         // With panels enabled, only filled slots 11 to 17 add their ratings and raise the
         // divisor.
         if(benchAdded){
            for(int i = 0; i<7; i++)
               if (squad[i+11]!=null) {
                  totalRating += squad[i + 11].rating;
                  players++;
               }
         }
        players+=11;

        // Players above the average add their excess. For slots 11 to 17 the excess counts half.
        float averageRating = totalRating / (float)players;
        for(int i=0; i<11; i++)
           if(squad[i]!=null &&squad[i].rating>averageRating) extraRating+=(squad[i].rating-averageRating);

        if(benchAdded){
         for(int i=0; i<7; i++)
            if(squad[i+11]!=null &&squad[i+11].rating>averageRating) extraRating+=(squad[i+11].rating-averageRating)/2;}

           // The sum is truncated to int before integer division. Example: ten 80s and one 90 give
           // total 890, average 80.9 and extra 9.09, so 899/11 = 81.
           rating = (int)(totalRating+extraRating)/players;

        // Chemistry per starter depends on its fit and on chm compared with n, the number of links
        // its slot has.
        chemistry = 0;
        for(int i=0; i<11; i++){
           fitArray[i]=positionFit(i);

           if(squad[i]==null) chemistryArray[i]=0;

           else if(fitArray[i]==3) {
              // Main position: chm below n/3 gives 4, at least n/3 gives 7, and at least n gives
              // 10. Later assignments override earlier ones. With n = 3: chm 0 gives 4, 1 or 2
              // gives 7, and 3 or more gives 10.
              if (chm(i) < ListsAndArrays.links_list[formation][i].length / 3.0)  chemistryArray[i] = 4;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length / 3.0) chemistryArray[i] = 7;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length) chemistryArray[i] = 10;
              chemistry += chemistryArray[i];
           }
           else if(fitArray[i]==2){
              // Second-level fit scores 3, 6 or 9 on the same thresholds, and reaches 10 only when
              // chm is at least 7n/4.
              if (chm(i) < ListsAndArrays.links_list[formation][i].length / 3.0)  chemistryArray[i] = 3;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length / 3.0) chemistryArray[i] = 6;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length) chemistryArray[i] = 9;
              if (chm(i) >= 7*ListsAndArrays.links_list[formation][i].length/4.0) chemistryArray[i] =10;
              chemistry += chemistryArray[i];
           }
           else if(fitArray[i]==1) {
              // Third-level fit scores 2, 4 or 6.
              if (chm(i) < ListsAndArrays.links_list[formation][i].length / 3.0)  chemistryArray[i] = 2;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length / 3.0) chemistryArray[i] = 4;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length) chemistryArray[i] = 6;
              chemistry += chemistryArray[i];
           }
           else {
              // No fit scores 1, 2 or 3.
              if (chm(i) < ListsAndArrays.links_list[formation][i].length / 3.0)  chemistryArray[i] = 1;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length / 3.0) chemistryArray[i] = 2;
              if (chm(i) >= ListsAndArrays.links_list[formation][i].length) chemistryArray[i] = 3;
              chemistry += chemistryArray[i];
           }

        }
        // Eleven starters can reach 110, so the total is capped at 100 to keep the bar's fill
        // within its track.
        if(chemistry>100) chemistry = 100;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {

      // Returning false here refuses the gesture, so no drag can start while cards are mid-flight
      // and places is changing.
      if(!isClickable() || formationAnim1.isRunning() || formationAnim2.isRunning()){
         return false;
      }

      int eventAction = event.getAction();
      dragX = (int) event.getX();
      dragY = (int) event.getY();

      switch (eventAction) {

         // On a press, hit testing runs in this order: the open first panel, the open second
         // panel, the two tabs, then the starter cards. A press that hits none of them leaves
         // nothing armed, so its release flips the cards.
         case MotionEvent.ACTION_DOWN:

                 // A press anywhere in the open panel is consumed, even between cards. A press on
                 // a column arms a touch, and it starts a drag only if that slot holds a player.
                 if(dragY>=mheight-benchHeight){
               for(int i = 11; i<18; i++){
                  // Column i spans dw+(i-11)*w to dw+(i-10)*w, where w is width*3/21, matching
                  // where the panel cards are drawn.
                  if(dragX>=dw+(i-11)*3*width/21 && dragX<=dw+(i-10)*3*width/21){
                   playerTouched = true;
                   Player p = squad[i];
                     if (p!=null) {
                        on1 = i;
                           saved = p;
                     dragging = true;
                          }
                   return true;
                 }}
              return true;
           }

            if(dragY>=mheight-reserveHeight){
               for(int i = 18; i<23; i++){
                  if(dragX>=dw+(i-17)*3*width/21 && dragX<=dw+(i-16)*3*width/21){
                     playerTouched = true;
                  Player p = squad[i];
                   if (p!=null) {
                     on1 = i;
                     saved = p;
                     dragging = true;
                      }
                  return true;
               }}
                return true;
                  }

                 // The tab hit area is a rectangle covering the slanted trapezoid, height*2/18
                 // tall and resting on the panel's current top.
                 if(dragX<=dw+width/4 && dragY>=mheight-height*2/18-benchHeight && dragY<mheight-benchHeight){
              benchTouch = true;
              break;
                 }

                 if(dragX>=dw+width*3/4 && dragY>=mheight-height*2/18-reserveHeight && dragY<mheight-reserveHeight){
              reservesTouch = true;
              break;
             }

            for (int i = 0; i < 11; i++) {
                 // The same box the card is drawn in: half a card width on each side of the slot
                 // x, and from one card height above the slot y to height/100 below it.
                 if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18+height/100 + dh && dragY < places[i][1] + height / 100 + dh) {

                  playerTouched = true;
                  Player p = squad[i];
                  if (p!=null) {
                     on1 = i;
                     saved = p;
                     dragging = true;
                  }
                  return true;

                }}

           break;

         // Moves matter only when a press armed a player. The lifted player's slot is emptied so
         // previews and the drawn squad leave it out.
         case MotionEvent.ACTION_MOVE:
            chemDifference=0;
            if(playerTouched){

               if(dragging) {

                  squad[on1] = null;

                  // With the first panel open, hovering over it or its tab marks inBench, and
                  // hovering a column previews a drop there.
                  if(benchAdded && benchHeight!=0) {
                     if (dragY > mheight-benchHeight || (dragX < dw+width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight)) {
                        inBench = true;
                     }
                     for (int i = 11; i < 18; i++) {
                        if (dragX >= dw+(i - 11) * 3 * width / 21 && dragX <= dw+(i - 10) * 3 * width / 21 && dragY > mheight - benchHeight) {

                           // Preview: swap the lifted player into slot i and the hovered player
                           // into the source, measure chemistry, then swap back and measure again.
                           // The difference becomes chemDifference, for example 86 - 80 = +6. The
                           // source is emptied again afterwards.
                           squad[on1] = squad[i];
                           squad[i] = saved;

                           getChemistryandRating();
                           int tempChemistry = chemistry;

                           squad[i] = squad[on1];
                           squad[on1] = saved;

                           getChemistryandRating();
                           chemDifference = tempChemistry - chemistry;


                           squad[on1] = null;


                           invalidate();
                           return true;
                        }
                     }

                     // Leaving the panel, either above it to the right of the tab or above the
                     // tab, slides it shut, but only after the drag has been inside it.
                     if ((dragY < mheight - benchHeight && dragX > dw+width / 4)||dragY<mheight - benchHeight - height*2/18) {
                        if (!benchAnimator.isRunning() && inBench) {
                           benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                           benchAnimator.setDuration(200);
                           benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                              @Override
                              public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                 benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                 invalidate();
                              }
                           });
                           benchAnimator.start();
                           inBench = false;
                            return true;
                        }
                     }

                  } else {
                     // With both panels closed, hovering the first tab while dragging slides that
                     // panel open to one card row.
                     if(benchAdded && reserveHeight==0) {
                        if (dragX < dw+width / 4 && dragY >= mheight - height * 2 / 18 - benchHeight && dragY < mheight - benchHeight) {
                           if (!benchAnimator.isRunning()) {
                              benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                              benchAnimator.setDuration(200);
                              benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                 @Override
                                 public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    benchHeight = (Integer) valueAnimator.getAnimatedValue();
                                    invalidate();
                                 }
                              });
                              benchAnimator.start();
                              inBench = true;
                               return true;
                           }
                        }
                     }
                  }

                  // The second panel follows the same rules as the first, using slots 18 to 22 and
                  // the right-hand tab.
                  if(benchAdded && reserveHeight!=0) {
                     // mwidth-dw-width/4 matches dw+width*3/4 to within a
                     // pixel or two of rounding, the left edge of the reserves tab.
                     if (dragY > mheight-reserveHeight || (dragX > mwidth-dw-width / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight)) {
                        inBench = true;
                     }
                     for (int i = 18; i < 23; i++) {
                        if (dragX >= dw+(i - 17) * 3 * width / 21 && dragX <= dw+(i - 16) * 3 * width / 21 && dragY > mheight - reserveHeight) {

                           squad[on1] = squad[i];
                           squad[i] = saved;

                           getChemistryandRating();
                           int tempChemistry = chemistry;

                           squad[i] = squad[on1];
                           squad[on1] = saved;

                           getChemistryandRating();
                           chemDifference = tempChemistry - chemistry;

                           squad[on1] = null;


                           invalidate();
                           return true;
                        }
                     }

                     if ((dragY < mheight - reserveHeight && dragX < mwidth-dw-width / 4)||dragY<mheight - reserveHeight - height*2/18) {
                        if (!benchAnimator.isRunning() && inBench) {
                           benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                           benchAnimator.setDuration(200);
                           benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                              @Override
                              public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                 reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                 invalidate();
                              }
                           });
                           benchAnimator.start();
                           inBench = false;
                            return true;
                        }
                     }
                  } else {
                     if(benchAdded&& benchHeight==0) {
                        if (dragX > mwidth-dw-width / 4 && dragY >= mheight - height * 2 / 18 - reserveHeight && dragY < mheight - reserveHeight) {
                           if (!benchAnimator.isRunning()) {
                              benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                              benchAnimator.setDuration(200);
                              benchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                 @Override
                                 public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    reserveHeight = (Integer) valueAnimator.getAnimatedValue();
                                    invalidate();
                                 }
                              });
                              benchAnimator.start();
                              inBench = true;
                               return true;
                           }
                        }
                     }
                  }

                  // A hover over a starter card previews a swap the same way. If nothing is
                  // hovered, the view still redraws so the lifted card follows the finger.
                  for (int i = 0; i < 11; i++) {
                     if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18+height/100 + dh && dragY < places[i][1] + height / 100 + dh) {

                        squad[on1] = squad[i];
                        squad[i] = saved;

                        getChemistryandRating();
                        int tempChemistry = chemistry;

                        squad[i] = squad[on1];
                        squad[on1] = saved;

                        getChemistryandRating();
                        chemDifference = tempChemistry - chemistry;

                        squad[on1] = null;

                        invalidate();
                       return true;
                     }}

                  invalidate();
               }}

            break;

         case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture puts back the lifted player and clears every armed state.
            cancelDrag();
            break;

         case MotionEvent.ACTION_UP:
                  // Each release ends any in-panel tracking from the drag.
                  inBench = false;
                  // A tab release toggles its panel only when the finger is still on that tab: a
                  // closed panel opens to height*5/18 and an open one closes to 0. If the shared
                  // animator is busy the release is ignored.
                  if(benchTouch){
                    if(dragX<=dw+width/4 && dragY>=mheight-height*2/18 - benchHeight && dragY<mheight-benchHeight){
                        if(benchHeight == 0 && !benchAnimator.isRunning()){
                            benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                            benchAnimator.setDuration(200);
                            benchAnimator.addUpdateListener(animator -> {
                                benchHeight = (int)animator.getAnimatedValue();
                                invalidate();
                            });
                            benchAnimator.start();
                            benchTouch = false;
                            return true;
                        }
                       
                        if(!benchAnimator.isRunning()) {
                            benchAnimator = ValueAnimator.ofInt(benchHeight, 0);
                            benchAnimator.setDuration(200);

                            benchAnimator.addUpdateListener(animator -> {
                                benchHeight = (int)animator.getAnimatedValue();
                                invalidate();
                            });
                            benchAnimator.start();
                            benchTouch = false;
                            return true;
                        }
                    }
                        benchTouch = false;
                } else if(reservesTouch){
                     if(dragX>=dw+width*3/4 && dragY>=mheight-height*2/18 - reserveHeight && dragY<mheight-reserveHeight){
                      if(reserveHeight == 0 && !benchAnimator.isRunning()){
                         benchAnimator = ValueAnimator.ofInt(0, height * 5 / 18);
                         benchAnimator.setDuration(200);
                         benchAnimator.addUpdateListener(animator -> {
                            reserveHeight = (int)animator.getAnimatedValue();
                            invalidate();
                         });
                         benchAnimator.start();
                         reservesTouch = false;
                          return true;
                      }

                      if(!benchAnimator.isRunning()) {
                         benchAnimator = ValueAnimator.ofInt(reserveHeight, 0);
                         benchAnimator.setDuration(200);

                         benchAnimator.addUpdateListener(animator -> {
                            reserveHeight = (int)animator.getAnimatedValue();
                            invalidate();
                         });
                         benchAnimator.start();
                         reservesTouch = false;
                          return true;
                      }
                     }
                     reservesTouch = false;
                } else if(playerTouched) {
                  if(!dragging) {
                     // An empty slot was pressed, so there is nothing to drop.
                     playerTouched = false;
                     return true;
                  }
                  // Panel slots are valid drop targets only when panels are enabled, and only
                  // where the panel is actually open, using the same column maths as drawing.
                  if(benchAdded) {
                  for (int i = 11; i < 18; i++) {
                     if (dragX >= dw+(i - 11) * 3 * width / 21 && dragX <= dw+(i - 10) * 3 * width / 21 && dragY > mheight - benchHeight) {
                           on2 = i;

                           // A drop swaps players and years between source and target. The
                           // target's year becomes the dropped player's year, and the source keeps
                           // the target's old year even when empty. Dropping a card back on its
                           // own slot restores it, because the source slot was emptied during the
                           // move.
                           squad[on1] = squad[i];
                           years[on1] = years[i];
                           years[i] = (squad[i] = saved).year;
                           getChemistryandRating();
                           chemDifference = 0;
                           playerTouched = false;
                           dragging = false;

                           invalidate();
                           return true;}
                      }

                     for (int i = 18; i < 23; i++) {
                     if (dragX >= dw+(i - 17) * 3 * width / 21 && dragX <= dw+(i - 16) * 3 * width / 21 && dragY > mheight - reserveHeight) {
                        on2 = i;

                        squad[on1] = squad[i];
                        years[on1] = years[i];
                        years[i] = (squad[i] = saved).year;
                        getChemistryandRating();
                        chemDifference = 0;
                        playerTouched = false;
                        dragging = false;

                        invalidate();
                        return true;}
                  }
                  }
                  // Starter targets use the same card box as the press hit test.
                  for (int i = 0; i < 11; i++) {
                     if (dragX > places[i][0] - width * 3 / 42 + dw && dragX < places[i][0] + width * 3 / 42 + dw && dragY > places[i][1] - height * 5 / 18+height/100 + dh && dragY < places[i][1] + height / 100 + dh) {

                        on2 = i;

                     squad[on1] = squad[i];
                     years[on1] = years[i];
                     years[i] = (squad[i] = saved).year;
                     getChemistryandRating();
                     chemDifference = 0;
                     playerTouched = false;
                     dragging = false;

                     invalidate();
                     return true;}
                  }

                   // A release over no target returns the player to its source slot.
                   squad[on1] = saved;
                  getChemistryandRating();
                  chemDifference = 0;
                  playerTouched = false;
                  dragging = false;

                     invalidate();

                  } else {
                 // A tap that armed nothing flips every card between front and back, and passes
                 // the new side on to the selection view if one is set.
                 front = !front;
                  if(playerSelect!=null)playerSelect.front = front;
                     invalidate();
                 return true;}
            break;
      }
      return true;
   }

    @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

      // The view takes the full size it is offered. The pitch area is then fitted inside it.
      mwidth = MeasureSpec.getSize(widthMeasureSpec);
      mheight = MeasureSpec.getSize(heightMeasureSpec);
      setMeasuredDimension(mwidth, mheight);

        // With the chem bar, the pitch becomes narrower to leave side room. The threshold 238:125
        // equals (952/700)*(7/5), so both branches agree at the boundary. Example: 1920 by 1080
        // fails the test, giving width 1411, height 1007, dw 254 and dh 36.
        if(chemBarAdded){
            if(mwidth*125>=mheight*238){
                height = mheight;
                width = mheight*7/5;
            }
            else {
                width = mwidth*700/952;
                height = width*5/7;
            }
        } else {
            // Without the bar, the 7:5 pitch fits the view. Example: 1920×1080 gives width 1512,
            // height 1080 and dw 204.
            if(mwidth*5>=mheight*7){
                height = mheight;
                width = mheight*7/5;
            }
            else {
                height = mwidth*5/7;
                width = mwidth;
            }
        }
      // Centring offsets, which every pitch-relative drawing and hit test adds.
      dw = (mwidth-width)/2;
      dh = (mheight-height)/2;

      // Slot coordinates are reloaded on each measure so they track the current pitch size.
      places = ListsAndArrays.places_list_getter_landscape(width, height)[formation];

      }

    /**
     * These setters only store flags and neither redraw nor re-measure. setChemBar changes the
     * layout only at the next onMeasure, and setBench changes the rating only at the next
     * getChemistryandRating.
     */
    public void setBench(boolean boo){benchAdded = boo;}
    public void setChemBar(boolean boo){chemBarAdded = boo;}
    public void setChemLines(boolean boo){chemLinesAdded = boo;}
    public void setDraftCardBacks(boolean boo){draftCardBacks = boo;}
    public void setSBCAdded(boolean boo){sbcAdded = boo;}
    public void setTouchable(boolean boo){touchable = boo;}
    /**
     * The gesture was taken away before release, so the dragged player goes back to its source
     * slot and no press is left armed.
     */
    void cancelDrag() {
        // Only a drag removed a player from its slot. A press on an empty slot has nothing to
        // restore.
        if(dragging) squad[on1] = saved;
        // Recomputed so the totals match the restored squad, with no preview left behind.
        getChemistryandRating();
        chemDifference = 0;
        playerTouched = false;
        dragging = false;
        benchTouch = false;
        reservesTouch = false;
        inBench = false;
        invalidate();
    }

    /**
     * playerSelect is updated whenever a tap flips the cards, so both views show the same side.
     */
    public void setSearchViews(PlayerSearch psearch, PlayerSelectView pselect){
      playerSearch = psearch;
      playerSelect = pselect;
      }
}
