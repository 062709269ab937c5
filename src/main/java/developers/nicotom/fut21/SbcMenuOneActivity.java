/*
 * Lists the SBC groups of one category as a horizontal row of cards, each showing the group's
 * name, its reward and how many of its entries are completed. onCreate reads the category from the
 * intent, picks the matching player database and opens the SBC database. onResume calls setSBCs,
 * which rebuilds the row from the database and the TinyDB completion flags every time the screen
 * comes back. Tapping a card that is not fully completed opens the squad screen directly for a
 * one-entry group, or a second menu listing the group's ids. SbcItemView1 draws each card and runs
 * the tap action it was given.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import developers.nicotom.nt21.R;

public class SbcMenuOneActivity extends AppCompatActivity {

    HorizontalScrollView scrollView;

    Context mcontext;
    FirebaseAnalytics fba;
    LinearLayout scrollLayout;

    TinyDB tinydb;
    SbcDatabase sbcdb;
    PlayerDatabase playerdb;

    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sbc_menu_one);

        fba = FirebaseAnalytics.getInstance(this);

        mcontext = this;

        // category is dereferenced straight away, so the launching intent must carry it. The value
        // RETRO selects the retro player database, and any other value selects the 21 one.
        category = getIntent().getStringExtra("category");

        if(category.equals("RETRO")) playerdb = MyApplication.getRetroPlayersDb();
        else playerdb = MyApplication.get21PlayersDb();

        TextView title = findViewById(R.id.title);
        title.setText(category);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font19.otf"));

        scrollLayout = findViewById(R.id.scrollLayout);
        scrollView = findViewById(R.id.scroll);

        sbcdb = MyApplication.getSbcDb();

        tinydb = new TinyDB(mcontext);

    }

    /**
     * Entries sharing a masterName form one card. The first entry seen for a name creates the card
     * and later ones are skipped through the names list, so cards keep the order findByCategory
     * returns.
     */
    public void setSBCs(){

        List<SbcEntity> sbcs = sbcdb.sbcDao().findByCategory(category);
        List<String> names = new ArrayList<>();

        // Clearing first makes repeated calls from onResume replace the cards rather than append
        // duplicates.
        scrollLayout.removeAllViews();

        for(SbcEntity sbc: sbcs){
            if(!names.contains(sbc.masterName)){
                names.add(sbc.masterName);
                // The whole group is re-read by master name and counted against the completion
                // flags; for example, three entries with one flagged give completed 1 and total 3.
                List<SbcEntity> items = sbcdb.sbcDao().findByMasterName(sbc.masterName);
                List<Integer> ids = new ArrayList<>();
                int total = 0;
                int completed = 0;
                for(SbcEntity item: items) {
                    ids.add(item.id);
                    total++;
                    if(tinydb.getSBCCompleted(item.id)) completed++;
                }

                try {
                    // Integer.parseInt throws NumberFormatException on a non-numeric reward, and
                    // that is what sends such rewards to the catch. Any other exception from the
                    // player lookup or the view takes the same path.
                    scrollLayout.addView(new SbcItemView1(mcontext, sbc.masterName,
                            new Player((playerdb.playerDao().findByID(Integer.parseInt(sbc.masterReward)))),
                            null, completed, total, () -> {
                        // A single-entry group skips the second menu and logs an analytics start
                        // event named with that entry's id. Larger groups pass the whole id list
                        // on, and the cast holds because ids was built as an ArrayList.
                        if(ids.size() == 1){
                            Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                            intent.putExtra("id",ids.get(0));
                            Bundle bundle = new Bundle();
                            fba.logEvent("sbcStarted_"+ids.get(0), bundle);
                            mcontext.startActivity(intent);
                        }
                        else{
                            Intent intent = new Intent(mcontext,SbcMenuTwoActivity.class);
                            intent.putExtra("ids",(ArrayList<Integer>) ids);
                            mcontext.startActivity(intent);
                        }
                    }));
                }catch (Exception e){
                    // Reward is not a player id: show it as a pack instead
                    scrollLayout.addView(new SbcItemView1(mcontext, sbc.masterName,
                            null,
                            sbc.masterReward, completed, total, () -> {
                        if(ids.size() == 1){
                            Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                            intent.putExtra("id",ids.get(0));
                            Bundle bundle = new Bundle();
                            fba.logEvent("sbcStarted_"+ids.get(0), bundle);
                            mcontext.startActivity(intent);
                        }
                        else{
                            Intent intent = new Intent(mcontext,SbcMenuTwoActivity.class);
                            intent.putExtra("ids",(ArrayList<Integer>) ids);
                            mcontext.startActivity(intent);
                        }
                    }));
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setSBCs();
    }

    /**
     * One card in the row. Fields such as paint, mcontext, mwidth, mheight and the colours are not
     * declared here; they come from BasicView.
     */
    public static class SbcItemView1 extends BasicView {

        String name;
        Player player;
        PackStoreActivity.Pack pack;

        static Handler handler = new Handler();
        Runnable runnable;

        public SbcItemView1(Context context, String name,
                            Player player, String pack,
                            int completed, int total,
                            Runnable runnable) {
            super(context);

            // The pack map is prepared before the lookup below. A key missing from it leaves pack
            // null, and a card with neither a player nor a pack then draws no image.
            PackStoreActivity.Pack.setHashmap(mcontext);

            this.player = player;
            this.name = name;
            this.pack = PackStoreActivity.Pack.packs.get(pack);
            this.completed = completed;
            this.total = total;
            this.runnable = runnable;

            green = ContextCompat.getColor(mcontext, R.color.green);

            Player.setResources(this);

        }

        public SbcItemView1(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        int completed,total;
        int green;
        boolean down = false;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A fully completed group swallows touches without changing the pressed look
                    // or running the action, so it cannot be reopened from this menu.
                    if(completed == total) return true;
                    down = true;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    if(completed == total) return true;
                    down = false;
                    invalidate();
                    // The action is posted rather than run inline, so the next screen starts only
                    // after this touch event has been handled.
                    handler.post(runnable);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if(completed == total) return true;
                    down = false;
                    invalidate();
                    return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            int off = mwidth/80;

            paint.setColor(blue1);
            // The setColor calls below replace the alpha as well, so only this background
            // rectangle is translucent.
            paint.setAlpha(150);
            canvas.drawRect(off,0,mwidth-off,mheight,paint);

            if(completed == total) paint.setColor(green);
            else paint.setColor(down?purple:blue3);
            canvas.drawRect(off+mwidth/150,mwidth/150, mwidth*149/150-off, mheight-mwidth/150, paint);

            paint.setColor(completed == total? white:blue0);
            paint.setTextSize(mwidth/8);
            canvas.drawText(name, off+mwidth/20, mheight/9, paint);

            paint.setColor(blue4);
            canvas.drawRect(off+mwidth/150, mheight*10/11, mwidth*149/150-off, mheight-mwidth/150, paint);

            paint.setColor(purple);
            // The purple fill spans completed/total of the track width. At mwidth 151 (mheight
            // 235), off and the inset are both 1 and the track is 146 px, so 1 of 3 completed
            // fills 48 px, from x 2 to 50. total is a divisor here, so a group needs at least one
            // entry.
            canvas.drawRect(off+mwidth/150, mheight*10/11, off+mwidth/150+(completed*(mwidth*148/150-off*2)/total), mheight-mwidth/150, paint);

            paint.setColor(white);
            paint.setTextSize(mwidth/12);
            canvas.drawText(
                    completed+"/"+total+" "+ mcontext.getString(R.string.COMPLETED),
                    (float) (mwidth/2) - (float) (paint.measureText((completed+"/"+total+" "+ mcontext.getString(R.string.COMPLETED)))/2f),
                    mheight*107/110, paint);

            if(player != null) player.drawBigCard(mcontext, canvas, true, mwidth, mheight/2,
                    0, mheight/4);
            else {
                try {
                    Drawable d = ContextCompat.getDrawable(mcontext, pack.drawable_2);
                    int height = d.getIntrinsicHeight();
                    int width = d.getIntrinsicWidth();
                    // The pack image is scaled to half the card height and keeps its aspect ratio,
                    // with half its width equal to mheight*width/(height*4). A 200x300 drawable on
                    // a 235 px card therefore spans 78 px wide and runs from y 58 to 176.
                    d.setBounds(mwidth / 2 - ((mheight * width) / (height * 4)),
                            mheight / 4,
                            mwidth / 2 + ((mheight * width) / (height * 4)),
                            mheight * 3 / 4);
                    d.draw(canvas);
                }catch (Exception e){}
            }

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mheight = MeasureSpec.getSize(heightMeasureSpec);
            // The width follows from the given height at a fixed 151:235 ratio and ignores the
            // width spec; for example, 470 px high gives 302 px wide.
            mwidth = mheight*151/235;

            setMeasuredDimension(mwidth, mheight);
        }
    }
}
