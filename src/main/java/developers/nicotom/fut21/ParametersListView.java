/*
 * A drop-down list for one player-search filter. Each row is height/8 tall and shows a league,
 * club or nation (name plus image), a year, or one of the fixed positions, depending on type. The
 * chosen value lives on ps.paramsView (leagueOn, clubOn, nationOn, yearOn, positionOn). This view
 * reads it to paint the selected row pink and writes it as the finger moves. Lifting the finger
 * hides ps.paramsScrollView and closes every list on paramsView. type, options and ps must be set
 * before measuring and drawing, because onMeasure sizes the view from them and onDraw reads ps.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import developers.nicotom.nt21.R;

class ParametersListView extends View {
    /**
     * type selects the branch in onDraw, onTouchEvent and onMeasure. With the empty default,
     * nothing is drawn and the measured height is based on options.
     */
    String type = "";
    /**
     * height is the height from the measure spec, not this view's final height. Rows are height/8
     * tall, and padding (height/38) is left unused on the right of every row.
     */
    int height, width, padding;
    /**
     * Holds league, club or nation ids, or year numbers, in display order. The position list
     * ignores it and uses ListsAndArrays.positions.
     */
    List<Integer> options = new ArrayList<>();
    Paint paint = new Paint();
    Context mcontext;
    int white, gray, black, pink, red;
    PlayerSearch ps;
    String Package; Resources resources;
    Typeface font, eafont;
    public ParametersListView(Context context) {
        super(context);
    }

    public ParametersListView(Context context, AttributeSet attr){
        super(context,attr);
        mcontext = context;
        white = ContextCompat.getColor(context, R.color.white);
        gray = ContextCompat.getColor(context, R.color.grayButton);
        black = ContextCompat.getColor(context, R.color.black);
        pink = ContextCompat.getColor(context, R.color.popuppink);
        red = ContextCompat.getColor(context, R.color.red4);
        font = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");
        eafont = Typeface.createFromAsset(context.getAssets(), "fonts/eafont.otf");
        paint.setTypeface(font);
        paint.setAntiAlias(true);
        // Runs before onDraw reads ListsAndArrays.leagueHash, clubHash and nationHash to turn ids
        // into names.
        ListsAndArrays.setHashes();
        // The package name and resources are used to find each nation's flag drawable by name.
        Package = mcontext.getPackageName();
        resources = mcontext.getResources();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //Square
        paint.setColor(white);
        if (type.equals("league")){ //League options
            // The white background covers exactly options.size() rows.
            canvas.drawRect(0,0,width-padding,height*options.size()/8,paint);
            paint.setTextSize(height/16);
            for (int option=0; option<options.size(); option++) { //Color options
                // The row matching the current selection is filled pink, except for its bottom
                // height/200, which holds the gray separator.
                if (options.get(option).equals(ps.paramsView.leagueOn)) {
                    paint.setColor(pink);
                    canvas.drawRect(0, option * height / 8, width - padding, (option+1) * height / 8 - height / 200, paint);
                }
                paint.setColor(gray);
                // The separator is the last height/200 pixels of each row. With height 800, rows
                // are 100 px tall and row 0's separator spans y 96 to 100.
                canvas.drawRect(0, (option + 1) * height / 8 - height / 200, width - padding, height*(option+1) / 8, paint);
                paint.setColor(black);

                // Index 1 of the league's hash entry is drawn as its name. The text starts at 8/30
                // of the width, and the baseline is height/12 below the row top.
                canvas.drawText(ListsAndArrays.leagueHash.get(options.get(option))[1], width * 8 / 30, option * height / 8 + height * 2 / 24, paint);
                reuse = MyApplication.getLeagueImg(options.get(option), this); //League image
                // The image fills x from width/30 to 7/30 and is centred on the row's middle
                // (option*height/8 + height/16). Its half-height is
                // intrinsicHeight*(width*3/30)/intrinsicWidth, which keeps the aspect ratio for a
                // 6/30-wide box. Example: width 300 and a 100x50 image give a half-height of 15,
                // so the image is 60x30.
                reuse.setBounds(width/30,option*height/8+height/16-
                        reuse.getIntrinsicHeight()*(width*3/30)/ reuse.getIntrinsicWidth(),width*7/30,
                        option*height/8+height/16+reuse.getIntrinsicHeight()*(width*3/30)/ reuse.getIntrinsicWidth());
                reuse.draw(canvas);
            }
        }
        if (type.equals("club")){
            canvas.drawRect(0,0,width-padding,height*options.size()/8,paint);
            for (int option=0; option<options.size(); option++) { //Color options
                if (options.get(option).equals(ps.paramsView.clubOn)) {
                    paint.setColor(pink);
                    canvas.drawRect(0, option * height / 8, width - padding, (option+1) * height / 8 - height / 200, paint);
                }
                paint.setColor(gray);
                canvas.drawRect(0, (option + 1) * height / 8 - height / 200, width - padding, height*(option+1) / 8, paint);
                paint.setColor(black);
                // The size is reset on every row because the loop below may have shrunk it for the
                // previous name.
                paint.setTextSize(height*12/216);
                String club = ListsAndArrays.clubHash.get(options.get(option));
                // The size drops by height/216 at a time until the name fits between its start at
                // 8/30 of the width and the right edge, less 1.5 paddings.
                while (paint.measureText(club)>width*22/30-padding*3/2)
                    paint.setTextSize(paint.getTextSize()-height/216);
                canvas.drawText(club, width * 8 / 30, option * height / 8 + height * 2 / 24, paint);
                reuse = MyApplication.getBadgeImg(options.get(option), this); //Club badge
                reuse.setBounds(width/30,option*height/8+height/16-
                        reuse.getIntrinsicHeight()*(width*3/30)/ reuse.getIntrinsicWidth(),width*7/30,
                        option*height/8+height/16+reuse.getIntrinsicHeight()*(width*3/30)/ reuse.getIntrinsicWidth());
                reuse.draw(canvas);
            }

        }
        if (type.equals("year")){
            canvas.drawRect(0,0,width-padding,height*options.size()/8,paint);
            for (int option=0; option<options.size(); option++) { //Color options
                if (options.get(option).equals(ps.paramsView.yearOn)) {
                    paint.setColor(pink);
                    canvas.drawRect(0, option * height / 8, width - padding, (option+1) * height / 8 - height / 200, paint);
                }
                paint.setColor(gray);
                canvas.drawRect(0, (option + 1) * height / 8 - height / 200, width - padding, height*(option+1) / 8, paint);
                paint.setColor(black);
                paint.setTextSize(height*12/216);
                // Draws "FUT" in eafont black, then the year in red. The year is offset by the
                // width of "FUT " measured in eafont. The normal font is restored at the end of
                // the row so the next "FUT" and other lists keep their fonts.
                paint.setTypeface(eafont);
                canvas.drawText("FUT", width * 8 / 30, option * height / 8 + height * 2 / 24, paint);
                paint.setColor(red);
                String year = String.valueOf(options.get(option));
                canvas.drawText(year, width * 8 / 30+paint.measureText("FUT "), option * height / 8 + height * 2 / 24, paint);
                paint.setTypeface(font);


            }

        }
        if(type.equals("nation")){
            canvas.drawRect(0,0,width-padding,height*options.size()/8,paint);
            for (int option=0; option<options.size(); option++) { //Color options
                if (options.get(option).equals(ps.paramsView.nationOn)) {
                    paint.setColor(pink);
                    canvas.drawRect(0, option * height / 8, width - padding, (option+1) * height / 8 - height / 200, paint);
                }
                paint.setColor(gray);
                canvas.drawRect(0, (option + 1) * height / 8 - height / 200, width - padding, height*(option+1) / 8, paint);
                paint.setColor(black);
                paint.setTextSize(height*12/216);
                String country = ListsAndArrays.nationHash.get(options.get(option));
                while (paint.measureText(country)>width*22/30-padding*3/2)
                    paint.setTextSize(paint.getTextSize()-height/216);
                canvas.drawText(country, width * 8 / 30, option * height / 8 + height * 2 / 24, paint);
                // The flag is found by the name "flag_<nation id>" among this package's drawables.
                int id = resources.getIdentifier("flag_"+String.valueOf(options.get(option)),
                        "drawable",Package);
                reuse = ContextCompat.getDrawable(mcontext, id);

                reuse.setBounds(width/30,option*height/8+height/16-
                        reuse.getIntrinsicHeight()*(width*3/30)/ reuse.getIntrinsicWidth(),width*7/30,
                        option*height/8+height/16+reuse.getIntrinsicHeight()*(width*3/30)/ reuse.getIntrinsicWidth());
                reuse.draw(canvas);
            }
        }
        if(type.equals("position")){
            // The position list is 17 rows tall, the same fixed count that onMeasure and the touch
            // handling use.
            canvas.drawRect(0,0,width-padding,height*17/8,paint);
            paint.setTextSize(height/16);
            for (int position = 0; position<ListsAndArrays.positions.length; position++){ //Color options
                if (ListsAndArrays.positions[position].equals(ps.paramsView.positionOn)) {
                    paint.setColor(pink);
                    canvas.drawRect(0, position * height / 8, width - padding, (position+1) * height / 8 - height / 200, paint);
                }
                paint.setColor(gray);
                canvas.drawRect(0, (position + 1) * height / 8 - height / 200, width - padding, height*(position+1) / 8, paint);
                paint.setColor(black);
                // Position labels are centred across the usable width (width minus padding).
                canvas.drawText(ListsAndArrays.positions[position], (width-padding)/2-paint.measureText(ListsAndArrays.positions[position])/2, position * height / 8 + height * 2 / 24, paint);
            }
        }

    }

    /**
     * Holds the image currently being sized and drawn, shared by the league, club and nation
     * branches.
     */
    Drawable reuse;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are truncated to whole pixels before the row test.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On touch down, the row under the finger becomes the selection straight away and
                // the view redraws to highlight it.
                if (type.equals("league")||type.equals("club")||type.equals("nation")||type.equals("year"))
                    for (int option=0; option<options.size(); option++) {
                        // A touch in the right-hand padding strip selects nothing.
                        if (x>width-padding) break;
                        // A row matches when y falls within [option*height/8,
                        // (option+1)*height/8). With height 800, y = 250 selects row 2.
                        if (y>=option*height/8&&y<(option+1)*height/8) {
                            if (type.equals("league")) ps.paramsView.leagueOn = options.get(option);
                            if (type.equals("club")) ps.paramsView.clubOn = options.get(option);
                            if (type.equals("nation")) ps.paramsView.nationOn = options.get(option);
                            if (type.equals("year")) ps.paramsView.yearOn = options.get(option);
                            invalidate();
                            break;
                        }
                    }
                if (type.equals("position")) {
                    for (int position = 0; position<17; position++) {
                        if (x>width-padding) break;
                        if (y>=position*height/8&&y<(position+1)*height/8) {
                            ps.paramsView.positionOn = ListsAndArrays.positions[position];
                            invalidate();
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While dragging, the selection follows the finger. The view redraws only when the
                // row under it changes, and return true ends handling as soon as a row is found.
                if (type.equals("league")||type.equals("club")||type.equals("nation")||type.equals("year")) {
                    for (int option = 0; option < options.size(); option++) {
                        if (x > width - padding) {
                            break;
                        }
                        if (y >= option * height / 8 && y < (option + 1) * height / 8) {
                            if (ps.paramsView.leagueOn != options.get(option) && type.equals("league")) {
                                ps.paramsView.leagueOn = options.get(option);
                                invalidate();
                            }
                            if (ps.paramsView.clubOn != options.get(option) && type.equals("club")) {
                                ps.paramsView.clubOn = options.get(option);
                                invalidate();
                            }
                            if (ps.paramsView.yearOn != options.get(option) && type.equals("year")) {
                                ps.paramsView.yearOn = options.get(option);
                                invalidate();
                            }
                            if (ps.paramsView.nationOn != options.get(option) && type.equals("nation")) {
                                ps.paramsView.nationOn = options.get(option);
                                invalidate();
                            }
                            return true;
                        }
                    }
                    //Finger left the options: clear the selection
                    if (type.equals("league")) ps.paramsView.leagueOn = -1;
                    if (type.equals("club")) ps.paramsView.clubOn = -1;
                    if (type.equals("nation")) ps.paramsView.nationOn = -1;
                    if (type.equals("year")) ps.paramsView.yearOn = -1;
                    invalidate();
                }
                if (type.equals("position")) {
                    for (int position = 0; position < 17; position++) {
                        if (x > width - padding) {
                            break;
                        }
                        if (y >= position * height / 8 && y < (position + 1) * height / 8) {
                            if (!ps.paramsView.positionOn.equals(ListsAndArrays.positions[position])) {
                                ps.paramsView.positionOn = ListsAndArrays.positions[position];
                                invalidate();
                            }
                            return true;
                        }
                    }
                    // Once the finger leaves every position row, positionOn becomes the empty
                    // string, the same value ACTION_CANCEL uses for no position.
                    ps.paramsView.positionOn = "";
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the selection for the current list type.
                if (type.equals("league")) ps.paramsView.leagueOn = -1;
                if (type.equals("club")) ps.paramsView.clubOn = -1;
                if (type.equals("nation")) ps.paramsView.nationOn = -1;
                if (type.equals("position")) ps.paramsView.positionOn = "";
                if (type.equals("year")) ps.paramsView.yearOn = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing within the width closes the list: the scroll view is hidden, all five
                // open flags are reset and paramsView redraws. The value chosen during down/move
                // is kept as the selection.
                if (x<=width) {
                    ps.paramsScrollView.setVisibility(INVISIBLE);
                    ps.paramsView.leagueOpen = false;
                    ps.paramsView.clubOpen = false;
                    ps.paramsView.nationOpen = false;
                    ps.paramsView.yearOpen = false;
                    ps.paramsView.positionOpen = false;
                    ps.paramsView.invalidate();
                    break;
                }
        }
        // Returning true for every event keeps the move and up events coming to this view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Stores the spec height and derives padding as 1/38 of it. The measured height is then
        // rows*height/8; for example, spec height 760 with 5 options gives padding 20 and a height
        // of 475.
        padding = (height=MeasureSpec.getSize(heightMeasureSpec))/38;
        if(type.equals("position")) setMeasuredDimension(width, height*17/8);
        else setMeasuredDimension(width, height*options.size()/8);
    }
}
