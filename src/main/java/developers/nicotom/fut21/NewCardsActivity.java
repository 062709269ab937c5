/*
 * Shows one page of new cards as a squad, and lets the user step through them in a player panel,
 * open the SBCs that reward the shown card, search the market, or buy the card. onCreate wires the
 * panel's buttons. They read and move squad.on1 over slots 0–22 of squad.squad, which are filled
 * from the "page" extra. ConfirmPurchaseView is loaded through setPlayer before it is made
 * visible. Its touch handling checks the coin or point balance in TinyDB, records the bought
 * player and deducts the price.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import developers.nicotom.nt21.R;

public class NewCardsActivity extends AppCompatActivity {
    PlayerSelectView pselect;
    String[] items;
    SquadView squad;
    PlayerDatabase db;
    SbcDatabase sbcdb;
    ConfirmPurchaseView confirmPurchase;
    Animation myAnim;
    Animation fadeout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_new_cards);

        confirmPurchase = findViewById(R.id.confirmView);

        squad = findViewById(R.id.squad);
        squad.setChemBar(true);
        squad.benchAdded = true;
        pselect = findViewById(R.id.playerSelectView);
        pselect.alwaysShow = true;
        // The squad view holds the panel, and the panel's listeners treat squad.on1 as the
        // selected slot.
        squad.playerSelect = pselect;
        myAnim = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.fadeinfast_anim);
        fadeout = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.fadeoutfast);

        // Flips the front flag on the squad and copies it to the panel, so both show the same
        // side; both are invalidated so they redraw together.
        pselect.setToggleListener(v -> {
            squad.front = !squad.front;
            pselect.front = squad.front;
            pselect.invalidate();
            squad.invalidate();
        });
        // Premium, moment and flashback cards, and any type containing "potm", are refused with a
        // toast. Other cards are handed to the confirm view before it is shown, because its onDraw
        // dereferences the player and setPlayer sets the prices.
        pselect.setListener(2, "Buy Now", "store_icon", (v -> {
            if(pselect.player.cardType.equals("fut21 gold premium")|| pselect.player.cardType.contains("potm") || pselect.player.cardType.equals("fut21 gold moment") || pselect.player.cardType.equals("fut21 gold flashback")){
                Toast.makeText(this, "CANNOT PURCHASE SBC REWARD", Toast.LENGTH_SHORT).show();
            }else{
                confirmPurchase.setPlayer(pselect.player);
                confirmPurchase.setVisibility(View.VISIBLE);
            }
        }));
        // Only hides the panel; its player and listeners stay as they are.
        pselect.setListener(0, getApplicationContext().getString(R.string.close), "close", (v) -> {
            pselect.setVisibility(View.INVISIBLE);
            pselect.invalidate();
        });
        // Moves to the next filled slot, wrapping from 22 to 0. Example: on1 = 22 becomes 23, is
        // reset to 0, and if slot 0 is empty the loop goes on to 1. The loop relies on at least
        // one filled slot.
        pselect.setListener(1, getApplicationContext().getString(R.string.nextplayer), "arrowright", v -> {
            squad.on1++;
            if(squad.on1 >= 23){
                squad.on1 = 0;
            }
            while(squad.squad[squad.on1] == null){
                squad.on1++;
                if(squad.on1 >= 23){
                    squad.on1 = 0;
                }
            }
            pselect.setPlayer(squad.squad[squad.on1]);
            // SBCs whose master reward is the shown player decide what slot 3 of the panel offers.
            List<SbcEntity> list = sbcdb.sbcDao().findByMasterReward(squad.squad[squad.on1].id);
            if(list.size() != 0){
                // The lambda captures this step's list. Several matches send their ids as "ids" to
                // SbcMenuTwoActivity, and exactly one sends its id straight to SbcSquadActivity.
                pselect.setListener(3, "Go To SBC", "sbc_icon", v1 -> {
                    if(list.size() > 1){
                        Intent menuTwo = new Intent(this, SbcMenuTwoActivity.class);
                        ArrayList<Integer> ids = new ArrayList<>();
                        for(SbcEntity e : list){
                            ids.add(e.id);
                        }
                        menuTwo.putExtra("ids", ids);
                        startActivity(menuTwo);
                    }else{
                        Intent sbc = new Intent(this, SbcSquadActivity.class);
                        sbc.putExtra("id", list.get(0).id);
                        startActivity(sbc);
                    }
                });
            }else{
                // The empty label and no-op listener clear slot 3, so a button left over from the
                // previous player no longer opens that player's SBC.
                pselect.setListener(3, null, null, v1 -> {
                });
            }
            pselect.invalidate();
        });
        // Mirrors the next-player step in reverse, wrapping from 0 to 22. Example: on1 = 0 becomes
        // -1, then 22, then lower while slots are empty.
        pselect.setListener(6, getApplicationContext().getString(R.string.lastplayer), "arrowleft", v -> {
            squad.on1--;
            if(squad.on1 < 0){
                squad.on1 = 22;
            }
            while(squad.squad[squad.on1] == null){
                squad.on1--;
                if(squad.on1 < 0){
                    squad.on1 = 22;
                }
            }
            pselect.setPlayer(squad.squad[squad.on1]);

            List<SbcEntity> list = sbcdb.sbcDao().findByMasterReward(squad.squad[squad.on1].id);
            if(list.size() != 0){
                pselect.setListener(3, "Go To SBC", "sbc_icon", v1 -> {
                    if(list.size() > 1){
                        Intent menuTwo = new Intent(this, SbcMenuTwoActivity.class);
                        ArrayList<Integer> ids = new ArrayList<>();
                        for(SbcEntity e : list){
                            ids.add(e.id);
                        }
                        menuTwo.putExtra("ids", ids);
                        startActivity(menuTwo);
                    }else{
                        Intent sbc = new Intent(this, SbcSquadActivity.class);
                        sbc.putExtra("id", list.get(0).id);
                        startActivity(sbc);
                    }
                });
            }else{
                pselect.setListener(3, null, null, v1 -> {
                });
            }
            pselect.invalidate();
        });

        // The search runs only when online and a Firebase user is signed in; otherwise a toast
        // says which is missing. The id sent is the player in slot squad.on1.
        pselect.setListener(7, getApplicationContext().getString(R.string.searchmarket), "search", v -> {
            if(Fut21HomeActivity.isOnline()){
                if(FirebaseAuth.getInstance().getCurrentUser() != null){
                    Intent market_results = new Intent(this, MarketResultsActivity.class);
                    market_results.putExtra("id", squad.squad[squad.on1].id);
                    startActivity(market_results);
                }else{
                    Toast.makeText(this, getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, getString(R.string.connect_to_use), Toast.LENGTH_SHORT).show();
            }
        });


        // The listeners above read sbcdb only when tapped, which happens after this assignment.
        db = MyApplication.get21PlayersDb();
        sbcdb = MyApplication.getSbcDb();


        // The page defaults to 0 and selects one row of card ids. Only indices 0–22 fit the squad,
        // an id of 0 leaves its slot empty, and a failed lookup is swallowed, leaving the slot
        // null so the next and previous steps skip it.
        int page = getIntent().getIntExtra("page", 0);
        int[] ids = ListsAndArrays.newCardsIds[page];
        for(int i = 0; i < ids.length; i++){
            if(i  > 22){
                break;
            }
            if(ids[i] != 0){
                try{
                    squad.squad[i] = new Player(db.playerDao().findByID(ids[i]));
                }catch (Exception e){

                }
            }
        }


        squad.setFormation(14);
    }

    /**
     * A full-screen overlay that shows one card with a coin button and a points button. It
     * consumes touches while visible.
     */
    public static class ConfirmPurchaseView extends BasicView{
        Player p;
        boolean down1 = false;
        boolean down2 = false;
        /**
         * These defaults hold only until setPlayer replaces them. They keep the same 50 to 1
         * ratio: 100000 / 50 = 2000.
         */
        int priceCoin = 100000;
        int pricePoints = 2000;
        Drawable coin;
        Drawable point;
        Drawable flavour;
        TinyDB tinyDB;
        /**
         * Only the attribute constructor loads the drawables and tinyDB that onDraw and
         * onTouchEvent use, so this view is meant to be inflated from a layout.
         */
        public ConfirmPurchaseView(Context context) {
            super(context);
        }

        public ConfirmPurchaseView(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
            point = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);
            flavour = ContextCompat.getDrawable(mcontext,R.drawable.flavour21);
            flavour.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.MULTIPLY));
            tinyDB = new TinyDB(mcontext);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            paint.setColor(white);
            canvas.drawRect(mwidth/4, mheight/8, mwidth * 3/4, mheight * 7/8, paint);
            flavour.setBounds(mwidth/4, mheight * 5/8 - mwidth * 9/32, mwidth * 3/4, mheight * 5/8);
            flavour.draw(canvas);
            flavour.setColorFilter(null);

            paint.setColor(gray0);
            canvas.drawRect(mwidth/4, mheight * 50/80, mwidth * 3/4, mheight * 70/80, paint);
            p.drawBigCard(mcontext, canvas, true, mwidth/4, mheight * 8/16, mwidth * 3/8, mheight * 2/16);

            // A button turns purple2 while its down flag is set. Its rectangle matches the hit
            // test in onTouchEvent, so changing one means changing the other.
            paint.setColor(down1 ? purple2 : blue2);
            canvas.drawRect(mwidth * 17/64, mheight * 55/80, mwidth * 63/128, mheight * 65/80, paint);
            paint.setColor(down2 ? purple2 : blue2);
            canvas.drawRect(mwidth * 65/128, mheight * 55/80, mwidth * 47/64, mheight * 65/80, paint);

            paint.setTextSize(mheight/17);
            paint.setColor(white);
            canvas.drawText("BUY", mwidth * 35/128, mheight * 123/160, paint);
            // Each price is right-aligned so it ends at 62/128 of the width, by subtracting its
            // measured width. Its icon sits just left of the text's start, between 12/160 and
            // 2/160 of the height away.
            canvas.drawText(TransferListActivity.coinString(priceCoin), mwidth * 62/128 - paint.measureText(TransferListActivity.coinString(priceCoin)), mheight * 123/160, paint);
            coin.setBounds((int)(mwidth * 62/128 - paint.measureText(TransferListActivity.coinString(priceCoin)) - mheight * 12/160), (int)(mheight * 115/160), (int)(mwidth * 62/128 - paint.measureText(TransferListActivity.coinString(priceCoin)) - mheight * 2/160), (int)(mheight * 125/160));
            coin.draw(canvas);
            canvas.drawText("BUY", mwidth * 66/128, mheight * 123/160, paint);
            canvas.drawText(TransferListActivity.coinString(pricePoints), mwidth * 93/128 - paint.measureText(TransferListActivity.coinString(pricePoints)), mheight * 123/160, paint);
            point.setBounds((int)(mwidth * 93/128 - paint.measureText(TransferListActivity.coinString(pricePoints)) - mheight * 12/160), (int)(mheight * 115/160), (int)(mwidth * 93/128 - paint.measureText(TransferListActivity.coinString(pricePoints)) - mheight * 2/160), (int)(mheight * 125/160));
            point.draw(canvas);


            paint.setStrokeWidth(mheight/70);
            paint.setColor(black);
            // Two crossing diagonals of a square mwidth/30 wide, inset mwidth/60 from the panel's
            // top-left corner, form the close mark.
            canvas.drawLine(mwidth/4 + mwidth/60, mheight/8 + mwidth/60, mwidth/4 + mwidth/60 + mwidth/30, mheight/8 + mwidth/60 + mwidth/30, paint);
            canvas.drawLine(mwidth/4 + mwidth/60, mheight/8 + mwidth/60 + mwidth/30, mwidth/4 + mwidth/60 + mwidth/30, mheight/8 + mwidth/60, paint);
        }

        /**
         * The point price uses integer division. Example: 12345 coins gives 12345 / 50 = 246
         * points.
         */
        void setPlayer(Player p){
            this.p = p;
            priceCoin = ListsAndArrays.buyNowPrice(p);
            pricePoints = priceCoin/50;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(eventX > mwidth * 17/64 && eventX < mwidth * 63/128 && eventY > mheight * 55/80 &&  eventY < mheight * 65/80){
                        down1 = true;
                        invalidate();
                    }
                    if(eventX > mwidth * 65/128 && eventX < mwidth * 47/64 && eventY > mheight * 55/80 &&  eventY < mheight * 65/80){
                        down2 = true;
                        invalidate();
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                    if(eventX > mwidth * 17/64 && eventX < mwidth * 63/128 && eventY > mheight * 55/80 &&  eventY < mheight * 65/80  && down1) {
                        down1 = false;
                        invalidate();
                        // A coin purchase needs a balance of at least the price. It shows a custom
                        // toast with the card, then stores the player id, deducts the coins and
                        // hides the overlay.
                        if(tinyDB.getCoins() >= priceCoin){
                            LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.player_purchased_toast, findViewById(R.id.player_purchased_toast_1));
                            GradientDrawable shape = new GradientDrawable();
                            shape.setCornerRadius( 50 );
                            shape.setColor(getResources().getColor(R.color.toastcolor));
                            TextView textView = layout.findViewById(R.id.text);
                            textView.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                            textView.setText(p.fullName + " " + getContext().getString(R.string.purchased));
                            PlayerViewBig bigCard = layout.findViewById(R.id.bigcard_purchased);
                            bigCard.setPlayer(p);
                            layout.setBackground(shape);
                            Toast toast = new Toast(MyApplication.getContext());
                            toast.setGravity(Gravity.BOTTOM, 30, 30);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                            tinyDB.putPlayer(p.id);
                            tinyDB.removeCoins(priceCoin);
                            setVisibility(View.INVISIBLE);
                        }else{
                            Toast.makeText(mcontext, mcontext.getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if(eventX > mwidth * 65/128 && eventX < mwidth * 47/64 && eventY > mheight * 55/80 &&  eventY < mheight * 65/80  && down2) {
                        down2 = false;
                        invalidate();
                        // Same flow as the coin button, checked against and deducted from the
                        // point balance instead.
                        if(tinyDB.getPoints() >= pricePoints){
                            LayoutInflater inflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.player_purchased_toast, findViewById(R.id.player_purchased_toast_1));
                            GradientDrawable shape = new GradientDrawable();
                            shape.setCornerRadius( 50 );
                            shape.setColor(getResources().getColor(R.color.toastcolor));
                            TextView textView = layout.findViewById(R.id.text);
                            textView.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                            textView.setText(p.fullName + " " + getContext().getString(R.string.purchased));
                            PlayerViewBig bigCard = layout.findViewById(R.id.bigcard_purchased);
                            bigCard.setPlayer(p);
                            layout.setBackground(shape);
                            Toast toast = new Toast(MyApplication.getContext());
                            toast.setGravity(Gravity.BOTTOM, 30, 30);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                            tinyDB.putPlayer(p.id);
                            tinyDB.removePoints(pricePoints);
                            setVisibility(View.INVISIBLE);
                        }else{
                            Toast.makeText(mcontext, mcontext.getString(R.string.not_enough_nt_points), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Only upper bounds are tested, so a release anywhere left of and above the
                    // close mark's bottom-right corner closes the overlay. That includes the
                    // dimmed area at (0, 0).
                    if(eventX < mwidth/4 + mwidth/60 + mwidth/30 && eventY < mheight/8 + mwidth/60 + mwidth/30){
                        setVisibility(View.INVISIBLE);
                    }
            }
            return true;
        }
    }
}
