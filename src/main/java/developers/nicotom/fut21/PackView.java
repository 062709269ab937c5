/*
 * Renders a pack store as four side-by-side pages, each one view-width wide, and turns taps on its
 * buttons into opening owned packs, buying store packs or starting squad challenges. Page 0 lists
 * up to 30 owned pack names read from TinyDB, while pages 1 to 3 list the rows of the static
 * Pack.packs table. scrollWidth shifts every page left, and drawPack places each row at its page
 * offset minus that scroll. onMeasure fixes the sizes that drawing and hit-testing share, and
 * onTouchEvent records a pressed button in down and packOnInfo and acts on release. Opening a pack
 * sets packOpened, then setPackContents fills packContents through the special, rare and common
 * pickers before the player ids go to PackAnimationActivity.
 */
package developers.nicotom.fut21;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import developers.nicotom.nt21.R;

/**
 * Every row is mwidth*5/12 tall plus padding, so row k's top edge is padding + k*(mwidth*5/12 +
 * padding). Drawing, measuring and both hit tests repeat this same expression, so changing it in
 * only one place moves the buttons away from where touches are detected.
 */
public class PackView extends View  {

    /**
     * Invalidated only after a store purchase deducts coins or points, so it must be set before
     * any buy button is released.
     */
    PackCoinHeader coinHeader;
    /**
     * Null until setPackContents builds it. commonPlayer, rarePlayer and specialPlayer all query
     * it, so they may only run after that call.
     */
    PlayerDatabase pd;
    /**
     * Holds the owned pack names, the coin and point balances and the play counters. It is read
     * again on every draw and touch rather than cached here.
     */
    TinyDB tinyDB;
    /**
     * Also built in setPackContents. rarePlayer consults it only in its special bands, to reject
     * players that findByReward returns.
     */
    SbcDatabase sbcd;
    /**
     * Shared by all drawing. Each step sets its own colour and text size first, because the
     * previous row leaves them changed.
     */
    Paint paint  =new Paint();
    Context mcontext;
    /**
     * Set only in onMeasure: mwidth and mheight are the measured spec sizes and padding is
     * mwidth/40. Before the first measure, every geometry value derived from them is zero.
     */
    int mwidth, mheight , padding;
    /**
     * Drives the slide between pages. Its value runs from 0 to 10, and each frame maps that value
     * onto the range oldWidth..newWidth.
     */
    ValueAnimator anim;
    /**
     * Used only when the last owned pack is opened: its tab count, selected tab and parent
     * scroller are then reset.
     */
    PackStoreHeader header;
    /**
     * Current page: 0 for owned packs, or 1 to 3 for the rows of Pack.packs[tab-1]. onMeasure, the
     * hit tests and the purchase branches all select by it.
     */
    int tab =0;
    /**
     * Horizontal offset of the page strip in pixels. Page n is fully visible when this equals
     * n*mwidth; values between two multiples show parts of two pages during a slide.
     */
    int scrollWidth =0;
    /**
     * Resolved once from colour resources in the constructor and reused for every row.
     */
    int white,black,gray,blue,pink;
    /**
     * Start and end of the slide. The owned-page opening path sets them to the current scroll and
     * to mwidth.
     */
    int oldWidth =0;
    int newWidth =0;
    /**
     * True while a button is held. drawPack paints the matching button blue with black text for as
     * long as it stays true.
     */
    boolean down = false;
    /**
     * Pressed button stored as {page, row, button}. Button 0 is the left (coins or challenge)
     * button and 1 is the right (points) one. The owned page leaves the third slot unchanged,
     * because its single OPEN button spans both.
     */
    int[] packOnInfo = new int[3];
    /**
     * Players of the pack being opened, rebuilt by setPackContents. The pickers read this list
     * while it is still filling, so they can avoid repeats within one pack.
     */
    ArrayList<PlayerEntity> packContents;
    /**
     * Pack whose contents are being generated. specialPlayer reads its special tag, and
     * setPackContents reads its slot counts.
     */
    Pack packOpened;
    /**
     * Scratch drawable, overwritten by each image that drawPack draws.
     */
    Drawable reuse;
    /**
     * Static description of one pack: name, item count, rare-slot bound, prices both as numbers
     * and as display strings, a special tag with its slot count num, and two lines of flavour
     * text.
     */
    static class Pack {
        /**
         * Store catalogue with one inner array per store page: index 0 is page 1, 1 is page 2 and
         * 2 is page 3. Row order is display order, and onTouchEvent uses the same indexes. Page 3
         * rows 0 to 4 are also matched by index to fixed challenge ids, so reordering that array
         * changes which challenge each row opens.
         */
        static Pack[][] packs = {
                {
                new Pack("GOLD PACK", 6, 1, 5000,"5,000",100,"100","",0,"6 player items including 1 Rare",""),
                new Pack("PREMIUM GOLD PACK", 6, 2, 8500,"8,500",160,"160","",0,"Double the Rares of a Gold Pack!","6 player items including 2 Rares"),
                new Pack("JUMBO PREMIUM GOLD PACK", 12, 4, 17000,"17,000",320,"320","",0,"Double the size of a Premium Gold Pack!","12 player items including 4 Rares"),
                },
                {
                        new Pack("SUMMER HEAT PACK", 1,0,300000,"300,000",6000,"6,000","fut20 gold summer-heat-2",1,"1 Guaranteed Summer Heat player item!",""),
                        new Pack("GUARANTEED 5 x 88+ PACK", 5,0,1000000,"1,000,000",20000,"20,000","5x88 pack",5,"5 Guaranteed 88+ player items!",""),
                        new Pack("RARE PLAYERS PACK", 12, 12,50000,"50,000",1000,"1,000","",0,"Only Rare players!","12 player items, all rare"),
                        new Pack("JUMBO RARE PLAYERS PACK", 24, 24,100000,"100,000",2000,"2,000","",0,"Double the size of a Rare Players Pack!","24 player items, all rare"),
                        new Pack("GUARANTEED INFORM PACK", 1,0,25000,"25,000",500,"500","fut20 gold if",1,"1 Guaranteed Team of the Week player item!",""),
                        new Pack("PARTY BAG 1", 1,0,50000,"50,000",1000,"1,000","party bag 1",1,"1 Guaranteed Shapeshifter, Headliner or Winter Refresh player item!",""),
                        new Pack("GUARANTEED FLASHBACK PACK", 1,0,75000,"75,000",1500,"1,500","fut20 gold flashback-sbc",1,"1 Guaranteed Flashback player item!",""),
                        new Pack("GUARANTEED TOTSSF PACK", 1,0,250000,"250,000",5000,"5,000","fut20 gold tots",1,"1 Guaranteed TOTSSF player item!",""),
                },
                {

                        new Pack("EUROPA LEAGUE PACK", 1,0,0,"0",2000,"2000","fut20 gold europa-live",1,"1 Guaranteed Europa Live player item!",""),
                        new Pack("CHAMPIONS LEAGUE PACK", 1,0,0,"0",3000,"3000","fut20 gold champions-league-live",1,"1 Guaranteed Champions League Live player item!",""),
                        new Pack("TOTY PACK", 1,0,0,"0",30000,"30,000","fut20 gold toty",1,"1 Guaranteed TOTY player item!",""),
                        new Pack("ICON PACK", 1,0,0,"0",12000,"12,000","fut20 gold icon",1,"1 Guaranteed Icon player item!",""),
                        new Pack("PRIME ICON MOMENTS PACK", 1,0,0,"0",25000,"25,000","fut20 gold prime-icon-moments",1,"1 Guaranteed Prime Icon Moments player item!",""),

                }
        };
        String name;
        /**
         * Display copies of the prices, drawn exactly as stored. They are not derived from coins
         * and points, so each pair must be edited together.
         */
        String coinsString,pointsString;
        /**
         * size is the number of players generated. rares is the slot index below which rarePlayer
         * fills, counted from slot 0 but only after the special slots.
         */
        int size, rares;
        /**
         * Selects both the badge drawn in drawPack and the player pool in specialPlayer. An empty
         * tag marks a plain pack whose badge shows its rares count.
         */
        String special;
        /**
         * Number of leading slots that specialPlayer fills.
         */
        int num;
        /**
         * Numeric prices compared against the TinyDB balances and deducted on purchase.
         */
        int coins,points;        String flavourText1,flavourText2;
        /**
         * Argument order: name, size, rares, then coins and its display string, points and its
         * display string, then special, num and the two flavour lines. Nothing checks that each
         * number matches its string.
         */
        Pack(String name,int size, int rares,int coins,String coinsS,int points,String pointsString, String special, int num,String fl1,String fl2){
            this.name = name;
            this.size = size;
            this.rares = rares;
            this.special = special;
            this.num = num;
            this.coins = coins;
            this.points = points;
            this.coinsString = coinsS;
            this.pointsString=pointsString;
            flavourText1=fl1;
            flavourText2=fl2;
        }
        /**
         * Rebuilds a pack from a stored name by copying the first table entry with that name. This
         * is how owned packs, kept in storage only as names, regain their slot counts and badge.
         */
        Pack(String name){
            // Without a match every field keeps its default: name, special and the flavour strings
            // stay null, and size, rares and num stay 0.
            for(Pack[] CurPack:packs)
                for (Pack curPack : CurPack)
                    if (name.equals(curPack.name)) {
                        this.name = curPack.name;
                        this.size = curPack.size;
                        this.rares = curPack.rares;
                        this.special = curPack.special;
                        this.num = curPack.num;
                        this.coins = curPack.coins;
                        this.coinsString = curPack.coinsString;
                        this.points = curPack.points;
                        this.pointsString = curPack.pointsString;
                        this.flavourText1 = curPack.flavourText1;
                        this.flavourText2 = curPack.flavourText2;
                        // Returning at the first match means a duplicate name in the table would
                        // resolve to the earlier row.
                        return;
                    }
        }
    }

    /**
     * Only the AttributeSet constructor sets the context, storage, font, colours and animator.
     * This one leaves all of those unset.
     */
    public PackView(Context context) {
        super(context);

    }

    /**
     * Loads the font and colours once, picks the starting page and prepares the slide animator.
     */
    public PackView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mcontext = context;
        tinyDB = new TinyDB(mcontext);
        //Our Custom Font
        paint.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);
        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        gray = ContextCompat.getColor(mcontext, R.color.gray1);
        blue = ContextCompat.getColor(mcontext, R.color.summaryBlue);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);
        // With no owned packs, the view starts on store page 1 instead of an empty owned page.
        if (tinyDB.getPacks().size() == 0) tab = 1;
        // Eleven integer values over 150 ms. The linear interpolator keeps the steps evenly spaced
        // in time.
        anim = ValueAnimator.ofInt(0, 10);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(150);
        anim.addUpdateListener(animation -> {
            // Multiplying before dividing keeps each step exact. Sliding from 0 to 1080, value 3
            // gives 0 + 3*1080/10 = 324, and value 10 lands exactly on newWidth.
            scrollWidth = oldWidth + ((int) anim.getAnimatedValue()) * (newWidth-oldWidth)/10;
            invalidate();
        });

    }
    /**
     * Picks a uniformly random entry from the common pool, drawing again until the player is not
     * already in packContents.
     */
    public PlayerEntity commonPlayer() {
        Random rand = new Random();
        // The pool is queried on every call. An empty pool makes nextInt(0) throw
        // IllegalArgumentException.
        var plist = pd.playerDao().packPlayerCommon();
        PlayerEntity p = plist.get(rand.nextInt(plist.size()));
        // contains relies on PlayerEntity equality. The loop ends only if the pool holds at least
        // one player not yet in this pack.
        while (packContents.contains(p)) {
            p = plist.get(rand.nextInt(plist.size()));
        }
        return p;
    }
    /**
     * Draws one pack row of one page: white card, pack image, name and flavour text, item count,
     * badge, and either the OPEN button (page 0) or the price buttons (pages 1 to 3). Every x
     * coordinate adds tabNum*mwidth - scrollWidth, so the same code places a row correctly on any
     * page while the strip slides.
     */
    void drawPack(Canvas canvas, int tabNum,int packNum){
        Pack currentpack;
        // Owned rows are resolved by name from storage on each call, re-reading the whole list
        // once per row per frame.
        if(tabNum==0) {
            var packList = tinyDB.getPacks();
            currentpack =new Pack(packList.get(packNum));
        }
        else {
            // Store pages 1 to 3 index the catalogue directly at tabNum-1.
            currentpack = Pack.packs[tabNum-1][packNum];
        }
        //Cover
        paint.setColor(white);
        // The card spans the page width minus padding on each side. Its bottom,
        // (packNum+1)*(padding + 5*mwidth/12), equals its top plus mwidth*5/12. With mwidth 1080
        // and packNum 1, the top is 27 + 477 = 504 and the bottom is 54 + 900 = 954.
        canvas.drawRect(padding-scrollWidth+tabNum*mwidth,padding+(mwidth*5/12+padding)*packNum,mwidth-padding-scrollWidth+tabNum*mwidth,(packNum+1)*padding+(packNum+1)*5*mwidth/12,paint);
//        Pack Image
        this.reuse = packImage(currentpack.name,this.mcontext);
        // The image is mwidth/5 wide starting at mwidth/16, centred vertically on the card's
        // middle (top + mwidth*5/24). Its half-height is
        // intrinsicHeight*mwidth/(10*intrinsicWidth), which keeps the aspect ratio: a 200x300
        // image at mwidth 1080 becomes 216 wide and 2*162 = 324 high.
        this.reuse.setBounds(mwidth/16-scrollWidth+tabNum*mwidth,padding+(mwidth*5/12+padding)*packNum+mwidth*5/24-this.reuse.getIntrinsicHeight()*mwidth/(10*this.reuse.getIntrinsicWidth()),mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth,padding+(mwidth*5/12+padding)*packNum+mwidth*5/24+this.reuse.getIntrinsicHeight()*mwidth/(10*this.reuse.getIntrinsicWidth()));
        reuse.draw(canvas);
//      Pack Name
        paint.setColor(pink);
        // Text sizes and baselines scale with mheight, while row spacing scales with mwidth. Their
        // relative placement therefore depends on the view's aspect ratio.
        paint.setTextSize(mheight/26);
        // The text column starts padding past the image's right edge, at mwidth/16 + mwidth/5 +
        // padding. Name, flavour lines and buttons all align to it.
        canvas.drawText(currentpack.name, mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding, padding+(mwidth*5/12+padding)*packNum+mheight*12/240, paint);
//       Flavour Text According to Pack
        paint.setColor(gray);
        paint.setTextSize(mheight / 50);
        // The two flavour lines sit at fixed fractions of mheight below the row top. An empty
        // second line draws nothing visible.
        canvas.drawText(currentpack.flavourText1, mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding, padding+(mwidth*5/12+padding)*packNum+mheight*32/240, paint);
        canvas.drawText(currentpack.flavourText2, mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding, padding+(mwidth*5/12+padding)*packNum+mheight*38/240, paint);
//Buttons for store packs
        if(tabNum!=0){
//Price Button
            int buttonwidth= (mwidth*4/5-3*padding-mwidth/16-padding/2)/2;
                                // The pressed state is matched on the current tab, the row and the
                                // button index; tabNum itself is not compared.
                                if(down && packOnInfo[0] == tab && packOnInfo[1] == packNum && packOnInfo[2]==0) paint.setColor(blue);
                                else paint.setColor(pink);
            // Left button: from the text column start to one buttonwidth later, and vertically
            // from mwidth*37/120 to mwidth*48/120 below the row top (333 to 432 at mwidth 1080).
            canvas.drawRect(mwidth/16+mwidth/5+padding-scrollWidth+tabNum*mwidth,padding+(mwidth*5/12+padding)*packNum+mwidth*37/120,mwidth/16+mwidth/5+padding-scrollWidth+tabNum*mwidth+buttonwidth,padding+(mwidth*5/12+padding)*packNum+mwidth*48/120,paint);
//Opp Price Button

            if(down && packOnInfo[0] == tab && packOnInfo[1] == packNum && packOnInfo[2]==1) paint.setColor(blue);
            else paint.setColor(pink);
            // Right button: starts padding/2 after the left one and ends 2*padding short of the
            // page's right edge, so at mwidth 1080 it spans 674 to 1026.
            canvas.drawRect(mwidth/16+mwidth/5+padding-scrollWidth+tabNum*mwidth+buttonwidth+padding/2,padding+(mwidth*5/12+padding)*packNum+mwidth*37/120,mwidth-padding*2-scrollWidth+tabNum*mwidth,padding+(mwidth*5/12+padding)*packNum+mwidth*48/120,paint);
//Coins or Sbc Img
            if(down && packOnInfo[0] == tab && packOnInfo[1] == packNum && packOnInfo[2]==0) paint.setColor(black);
            else paint.setColor(white);
            paint.setTextSize(mheight/38);
            // Page 3 sells nothing for coins, so its left button shows a challenge label and icon
            // instead of a coin price.
            if(tabNum!=3) {
                canvas.drawText(currentpack.coinsString, mwidth / 16 + mwidth / 5 + padding * 4 / 2 - scrollWidth + tabNum * mwidth, padding + (mwidth * 5 / 12 + padding) * packNum + mwidth * 42 / 120, paint);
                paint.setTextSize(mheight / 50);
                canvas.drawText("COINS", mwidth / 16 + mwidth / 5 + padding * 4 / 2 - scrollWidth + tabNum * mwidth, padding + (mwidth * 5 / 12 + padding) * packNum + mwidth * 47 / 120, paint);
                //Coins For Buttons
                if(down && packOnInfo[0] == tab && packOnInfo[1] == packNum && packOnInfo[2]==1) paint.setColor(black);
                else paint.setColor(white);
                Drawable reuse2 = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);
                this.reuse = reuse2;
                // The coins icon is a square of mwidth*11/120 (99 px at 1080, the same as the
                // button height), ending padding short of the left button's right edge.
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+(buttonwidth)-mwidth*11/120,padding+(mwidth*5/12+padding)*packNum+mwidth*37/120,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+(buttonwidth),padding+(mwidth*5/12+padding)*packNum+mwidth*48/120);
                reuse.draw(canvas);
            }
            else{
                // The label is placed at a single baseline midway down the button, because it has
                // no second line.
                canvas.drawText("GO TO SBC",mwidth / 16 + mwidth / 5 +padding*4/2 -scrollWidth+tabNum*mwidth,padding+(mwidth*5/12+padding)*packNum+mwidth*89/240,paint);
                if(down && packOnInfo[0] == tab && packOnInfo[1] == packNum && packOnInfo[2]==1) paint.setColor(black);
                else paint.setColor(white);
                Drawable reuse2 = ContextCompat.getDrawable(mcontext, R.drawable.sbc_img);
                this.reuse = reuse2;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+(buttonwidth)-mwidth*9/120,padding+(mwidth*5/12+padding)*packNum+mwidth*38/120,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+(buttonwidth),padding+(mwidth*5/12+padding)*packNum+mwidth*47/120);
                reuse.draw(canvas);
            }
//            NT Points
            paint.setTextSize(mheight / 38);
            // The points price and its label start just inside the right button, padding/2 past
            // the left button's end.
            canvas.drawText(currentpack.pointsString, mwidth / 16 + mwidth / 5 +padding*4/2 -scrollWidth+tabNum*mwidth+(buttonwidth)+padding/2, padding + (mwidth * 5 / 12 + padding) * packNum + mwidth * 42 / 120, paint);
            paint.setTextSize(mheight / 50);
            canvas.drawText("NT POINTS", mwidth / 16 + mwidth / 5 +padding*4/2 -scrollWidth+tabNum*mwidth+(buttonwidth)+padding/2, padding + (mwidth * 5 / 12 + padding) * packNum + mwidth * 47 / 120, paint);
//            NT Points PRICE
            Drawable reuse2 = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_big);
            this.reuse = reuse2;
            // The points icon sits at the right end of the right button and is sized like the
            // coins icon.
            this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+(buttonwidth*2)-mwidth*11/120+padding/2,padding+(mwidth*5/12+padding)*packNum+mwidth*37/120,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+(buttonwidth*2)+padding/2,padding+(mwidth*5/12+padding)*packNum+mwidth*48/120);
            reuse.draw(canvas);

        }
        else {
//            Open
            if(down&&packOnInfo[0]==0 && packOnInfo[1]==packNum) paint.setColor(blue);
            else paint.setColor(pink);
            canvas.drawRect(mwidth/16+mwidth/5+padding-scrollWidth,padding+(mwidth*5/12+padding)*packNum+mwidth*37/120,mwidth-padding*2-scrollWidth,padding+(mwidth*5/12+padding)*packNum+mwidth*48/120,paint);
            if(down&&packOnInfo[0]==0 && packOnInfo[1]==packNum) paint.setColor(black);
            else paint.setColor(white);
            paint.setTextSize(mheight / 35);
            // The text is centred by subtracting half its measured width from the chosen centre x.
            canvas.drawText("OPEN",mwidth*17/32-padding-scrollWidth*3/2+mwidth*11/100-paint.measureText("OPEN")/2,padding+(mwidth*5/12+padding)*packNum+mwidth*45/120,paint);
        }
        paint.setColor(black);
        paint.setTextSize(mheight / 33);
        // The item count and the ITEMS label are centred on the same x, mwidth*3/80 past
        // padding*3/2 into the text column.
        canvas.drawText(String.valueOf(currentpack.size),mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*3/2+mwidth*3/80-paint.measureText(String.valueOf(currentpack.size))/2,padding+(mwidth*5/12+padding)*packNum+mheight*20/240,paint);
        paint.setTextSize(mheight / 65);
        canvas.drawText("ITEMS",mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*3/2+mwidth*3/80-paint.measureText("ITEMS")/2,padding+(mwidth*5/12+padding)*packNum+mheight*24/240,paint);
//Center Line
        paint.setStrokeWidth(mwidth / 300);
        // Vertical divider, drawn halfway between the item count and the badge shield.
        canvas.drawLine(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding/2, padding+(mwidth*5/12+padding)*packNum+mheight*14/240, mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding/2, padding+(mwidth*5/12+padding)*packNum+mheight*16/240+mwidth*3/40, paint);
        // Badge chosen by special tag: a shield mwidth*3/40 square with a number and a short label
        // centred on it. The plain tag shows rares, while every other listed tag shows num.
        switch (currentpack.special) {
            case "":
                paint.setTextSize(mheight/38);
                Drawable reuse8 = ContextCompat.getDrawable(mcontext,R.drawable.shield_gold);
                this.reuse = reuse8;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(black);
                // The number's centre is the shield's left edge plus half its width (mwidth*3/80),
                // which gives padding*2 + mwidth*9/80 into the text column.
                canvas.drawText(String.valueOf(currentpack.rares), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.rares))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("RARE", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("RARE")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold if" :
                paint.setTextSize(mheight/38);
                Drawable reuse1 = ContextCompat.getDrawable(mcontext,R.drawable.shield_black);
                this.reuse = reuse1;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("TOTW", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("TOTW")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold icon":
            case "fut20 gold prime-icon-moments":
                paint.setTextSize(mheight/38);
                Drawable reuse11 = ContextCompat.getDrawable(mcontext,R.drawable.shield_white);
                this.reuse = reuse11;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(black);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("ICON", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("ICON")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold toty" :
                paint.setTextSize(mheight/38);
                Drawable reuse2 = ContextCompat.getDrawable(mcontext,R.drawable.shield_blue);
                this.reuse = reuse2;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("TOTY", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("TOTY")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            // Uses the same blue shield as the TOTY badge; only the label differs.
            case "fut20 gold tots":
                paint.setTextSize(mheight/38);
                Drawable reuse210 = ContextCompat.getDrawable(mcontext,R.drawable.shield_blue);
                this.reuse = reuse210;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("TOTS", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("TOTS")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold flashback-sbc" :
                paint.setTextSize(mheight/38);
                Drawable reuse3 = ContextCompat.getDrawable(mcontext,R.drawable.shield_lightblue);
                this.reuse = reuse3;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("FB", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("FB")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold summer-heat-2" :
                paint.setTextSize(mheight/38);
                Drawable reuse4 = ContextCompat.getDrawable(mcontext,R.drawable.shield_pink);
                this.reuse = reuse4;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("SH", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("SH")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold europa-live" :
                paint.setTextSize(mheight/38);
                Drawable reuse5 = ContextCompat.getDrawable(mcontext,R.drawable.shield_orange);
                this.reuse = reuse5;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(black);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("LIVE", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("LIVE")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "fut20 gold champions-league-live" :
                paint.setTextSize(mheight/38);
                Drawable reuse6 = ContextCompat.getDrawable(mcontext,R.drawable.shield_purple);
                this.reuse = reuse6;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("LIVE", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("LIVE")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            case "party bag 1":
                paint.setTextSize(mheight/38);
                Drawable reuse9 = ContextCompat.getDrawable(mcontext,R.drawable.shield_green);
                this.reuse = reuse9;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(white);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("SPECIAL", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("SPECIAL")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            // Uses the gold shield like plain packs, but shows num rather than rares.
            case "5x88 pack":
                paint.setTextSize(mheight/38);
                Drawable reuse7 = ContextCompat.getDrawable(mcontext,R.drawable.shield_gold);
                this.reuse = reuse7;
                this.reuse.setBounds(mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*3/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240,mwidth/16+mwidth/5-scrollWidth+tabNum*mwidth+padding+mwidth*6/40+padding,padding+(mwidth*5/12+padding)*packNum+mheight*15/240+mwidth*3/40);
                reuse.draw(canvas);
                paint.setColor(black);
                canvas.drawText(String.valueOf(currentpack.num), mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText(String.valueOf(currentpack.num))/2, padding+(mwidth*5/12+padding)*packNum+mheight*20/240, paint);
                paint.setTextSize(mheight / 75);
                canvas.drawText("88+", mwidth/16+tabNum*mwidth+mwidth/5-scrollWidth+padding*4/2+mwidth*9/80-paint.measureText("88+")/2, padding+(mwidth*5/12+padding)*packNum+mheight*23/240, paint);
                break;
            // Tags outside this list leave the row without a badge; the card, buttons and counts
            // are still drawn.
            default:
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(scrollWidth < mwidth) {
            var packList = tinyDB.getPacks();
            // Capped at 30 rows, matching the height set in onMeasure and the rows tested in
            // onTouchEvent.
            for (int k = 0; k < Math.min(packList.size(), 30); k++) {
                drawPack(canvas, 0, k);
            }
        }
        // Strict bounds mean page 1 is skipped at scrollWidth 0 and at 2*mwidth, where it would be
        // fully off-screen.
        if(scrollWidth> 0 && scrollWidth < 2*mwidth) {
            for (int k = 0; k < Pack.packs[0].length; k++) drawPack(canvas, 1, k);
        }
        if(scrollWidth> mwidth && scrollWidth < 3*mwidth) {
            for (int k = 0; k < Pack.packs[1].length; k++) drawPack(canvas, 2, k);
        }
        // Page 3 has no upper bound, so it is drawn whenever the scroll passes 2*mwidth.
        if(scrollWidth> 2*mwidth) {
            for (int k = 0; k < Pack.packs[2].length; k++) drawPack(canvas, 3, k);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mheight = MeasureSpec.getSize(heightMeasureSpec);
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        // Every geometry value elsewhere derives from mwidth, mheight and this padding.
        padding = mwidth / 40;
        if (tab == 0) {
            int packNum = Math.min(30, tinyDB.getPacks().size());
            // Height is rows*(mwidth*5/12 + padding) + padding, so three rows at mwidth 1080 give
            // 3*477 + 27 = 1458. With no owned packs on page 0, the height is just padding.
            setMeasuredDimension(mwidth, packNum * (mwidth * 5 / 12 + padding) + padding);
        }
        // tab must be between 0 and 3. Each branch differs only in which row count it uses.
        if (tab == 1) {
            int packNum = Pack.packs[0].length;
            setMeasuredDimension(mwidth, packNum * (mwidth * 5 / 12 + padding) + padding);
        }
        if (tab == 2) {
            int packNum = Pack.packs[1].length;
            setMeasuredDimension(mwidth, packNum * (mwidth * 5 / 12 + padding) + padding);
        }
        if (tab == 3) {
            int packNum = Pack.packs[2].length;
            setMeasuredDimension(mwidth, packNum * (mwidth * 5 / 12 + padding) + padding);
        }
        // Any layout pass snaps the strip to the current page. During a slide, the animator's next
        // frame overwrites this value and the slide ends at newWidth.
        scrollWidth = tab * mwidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x =(int) event.getX();
        int y =(int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Hit rectangles use page-relative x without scrollWidth, so they line up with the
                // drawn buttons only once scrollWidth equals tab*mwidth.
                if(tab!=0) {
                    int buttonwidth = (mwidth * 4 / 5 - 3 * padding - mwidth / 16 - padding / 2) / 2;
                    for(int k =0;k<Pack.packs[tab-1].length;k++) {
                        // Left button: the same rectangle drawPack draws. Strict inequalities mean
                        // its exact edges do not count as hits.
                        if (x > mwidth / 16 + mwidth / 5 + padding && x < mwidth / 16 + mwidth / 5 + padding + buttonwidth && y > padding + (mwidth * 5 / 12 + padding) * k + mwidth * 37 / 120 && y < padding + (mwidth * 5 / 12 + padding) * k + mwidth * 48 / 120) {
                            down = true;
                            packOnInfo[0] = tab;
                            packOnInfo[1] = k;
                            packOnInfo[2] = 0;
                            invalidate();
                            return true;
                        }
                        // Right button: from padding/2 after the left button to 2*padding before
                        // the right edge of the view.
                        if (x > mwidth / 16 + mwidth / 5 + padding + buttonwidth + padding / 2 && x < mwidth - padding * 2 && y > padding + (mwidth * 5 / 12 + padding) * k + mwidth * 37 / 120 && y < padding + (mwidth * 5 / 12 + padding) * k + mwidth * 48 / 120) {
                            down = true;
                            packOnInfo[0] = tab;
                            packOnInfo[1] = k;
                            packOnInfo[2] = 1;
                            invalidate();
                            return true;
                        }
                    }
                }
                else {
                    // Owned page: one OPEN rectangle per row across the text column, with
                    // packOnInfo[2] left as it was.
                    for(int k=0;k<Math.min(tinyDB.getPacks().size(),30);k++) {
                        if (x > mwidth / 16 + mwidth / 5 + padding && x < mwidth  - padding * 2 && y > padding + (mwidth * 5 / 12 + padding) * k + mwidth * 37 / 120 && y < padding + (mwidth * 5 / 12 + padding) * k + mwidth * 48 / 120) {
                            down = true;
                            packOnInfo[0] = tab;
                            packOnInfo[1] = k;
                            invalidate();
                            return true;
                        }
                    }
                }
                // A touch outside every button falls through to the final return true without
                // recording a press.
                break;
            }
            // Entering a button while nothing is pressed starts a press. While a press is already
            // recorded, packOnInfo keeps the first button even if the finger is now over a
            // different one.
            case MotionEvent.ACTION_MOVE:{
                if(tab!=0) {
                    int buttonwidth = (mwidth * 4 / 5 - 3 * padding - mwidth / 16 - padding / 2) / 2;
                    for(int k =0;k<Pack.packs[tab-1].length;k++) {
                        if (x > mwidth / 16 + mwidth / 5 + padding && x < mwidth / 16 + mwidth / 5 + padding + buttonwidth && y > padding + (mwidth * 5 / 12 + padding) * k + mwidth * 37 / 120 && y < padding + (mwidth * 5 / 12 + padding) * k + mwidth * 48 / 120) {
                            if (!down) {
                                down = true;
                                packOnInfo[0] = tab;
                                packOnInfo[1] = k;
                                packOnInfo[2] = 0;
                                invalidate();
                            }
                            return true;
                        }
                        if (x > mwidth / 16 + mwidth / 5 + padding + buttonwidth + padding / 2 && x < mwidth - padding * 2 && y > padding + (mwidth * 5 / 12 + padding) * k + mwidth * 37 / 120 && y < padding + (mwidth * 5 / 12 + padding) * k + mwidth * 48 / 120) {
                            if (!down) {
                                down = true;
                                packOnInfo[0] = tab;
                                packOnInfo[1] = k;
                                packOnInfo[2] = 1;
                                invalidate();
                            }
                            return true;
                        }
                    }
                    // Finger moved off every button
                    if (down) {
                        down = false;
                        invalidate();
                    }
                }
                else {
                    // On the owned page, leaving the OPEN button does not clear down, so a release
                    // elsewhere still opens the recorded pack.
                    for(int k=0;k<Math.min(tinyDB.getPacks().size(),30);k++) {
                        if (x > mwidth / 16 + mwidth / 5 + padding && x < mwidth  - padding * 2 && y > padding + (mwidth * 5 / 12 + padding) * k + mwidth * 37 / 120 && y < padding + (mwidth * 5 / 12 + padding) * k + mwidth * 48 / 120) {
                            if (!down) {
                                down = true;
                                packOnInfo[0] = tab;
                                packOnInfo[1] = k;
                                invalidate();
                            }
                            return true;
                        }
                    }
                }

                break;
            }
            // Acts only if a press is recorded. down is cleared first so the next draw shows
            // normal colours.
            case MotionEvent.ACTION_UP:{
                if(down){
                    down = false;
                    invalidate();
                    // Opening an owned pack: the pack is rebuilt from its stored name and removed
                    // from storage before its players are generated.
                    if(packOnInfo[0]==0 ) {
                        // This lookup must run before removePack, which takes the same index.
                        packOpened = new Pack(tinyDB.getPacks().get(packOnInfo[1]));
                        tinyDB.removePack(packOnInfo[1]);
                        // Needs packOpened set first, because it reads its size, num and rares.
                        setPackContents();
                        var ids = new ArrayList<String>();
                        for (int k = 0; k < packContents.size(); k++) ids.add(packContents.get(k).id);
                        // Once the last owned pack is gone, the header drops to three tabs, page 1
                        // becomes current, the strip slides from the current scroll to mwidth, and
                        // the header's parent scrolls back to the top.
                        if(tinyDB.getPacks().size()==0){
                            header.invalidate();
                            header.numOfTabs = 3;
                            header.tabOn = 0;
                            oldWidth=scrollWidth;
                            newWidth = mwidth;
                            tab = 1;
                            // requestLayout makes onMeasure resize the view for the new page, and
                            // the animator then moves the strip across.
                            requestLayout();
                            anim.start();
                            header.parent.smoothScrollTo(0,0);
                        }
                        else{
                            // Owned packs remain, so re-measuring shrinks the height by one row.
                            requestLayout();
                        }
                        // The generated player ids and the pack name go to the animation screen as
                        // extras.
                        Intent i = new Intent(mcontext, PackAnimationActivity.class);
                        // Copies the stored amountPlayed1 value into amountPlayed before the
                        // screen starts; every opening path repeats this copy.
                        tinyDB.putInt("amountPlayed",tinyDB.getInt("amountPlayed1"));
                        i.putExtra("packContents", ids);
                        i.putExtra("packName", packOpened.name);

                        mcontext.startActivity(i);
                        header.invalidate();
                    }
                    else if(packOnInfo[0]==3){
                        if(packOnInfo[2] == 0) {
                            // Rows 0 to 4 each map to one fixed id extra. Page 3's catalogue array
                            // has five rows, so every row is reachable.
                            if(packOnInfo[1] == 0) {
                                Intent intent = new Intent(mcontext,SbcSquadActivity.class);
                                intent.putExtra("id",117);
                                mcontext.startActivity(intent);
                            }
                            if(packOnInfo[1] == 1) {
                                Intent intent = new Intent(mcontext,SbcSquadActivity.class);
                                intent.putExtra("id",116);
                                mcontext.startActivity(intent);
                            }
                            if(packOnInfo[1] == 2) {
                                Intent intent = new Intent(mcontext,SbcSquadActivity.class);
                                intent.putExtra("id",115);
                                mcontext.startActivity(intent);
                            }
                            if(packOnInfo[1] == 3) {
                                Intent intent = new Intent(mcontext,SbcSquadActivity.class);
                                intent.putExtra("id",98);
                                mcontext.startActivity(intent);
                            }
                            if(packOnInfo[1] == 4) {
                                Intent intent = new Intent(mcontext,SbcSquadActivity.class);
                                intent.putExtra("id",99);
                                mcontext.startActivity(intent);
                            }

                        }
                        else if(tinyDB.getPoints() >= Pack.packs[tab-1][packOnInfo[1]].points) {
                            packOpened = Pack.packs[tab - 1][packOnInfo[1]];
                            tinyDB.removePoints(packOpened.points);
                            setPackContents();
                            var ids = new ArrayList<String>();
                            for (int k = 0; k < packContents.size(); k++) ids.add(packContents.get(k).id);
                            Intent i = new Intent(mcontext, PackAnimationActivity.class);
                            tinyDB.putInt("amountPlayed",tinyDB.getInt("amountPlayed1"));
                            i.putExtra("packContents", ids);
                            i.putExtra("packName", packOpened.name);
                            mcontext.startActivity(i);
                            coinHeader.invalidate();
                        }
                        else{
                            // Not enough points: a custom toast is inflated with the points icon
                            // and shown near the bottom. The context is then cast to
                            // PackStoreActivity, so this view must live inside that activity.
                            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = li.inflate(R.layout.not_enough_coins_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            GradientDrawable shape = new GradientDrawable();
                            shape.setCornerRadius(50.0f);
                            shape.setColor((getResources().getColor(R.color.toastcolor)));
                            TextView t = layout.findViewById(R.id.text);
                            ImageView iv = layout.findViewById(R.id.image);
                            iv.setImageDrawable((getResources().getDrawable(R.drawable.futpoints_small)));
                            t.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                            layout.setBackground(shape);
                            Toast toast = new Toast(getContext());
                            t.setText("NOT ENOUGH POINTS!   ");
                            toast.setGravity(Gravity.BOTTOM, 0, 60);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            ((PackStoreActivity)mcontext).notenough();
                        }
                    }
                    else{
                        // Pages 1 and 2: the left button buys with coins, the right button with
                        // points.
                        if(packOnInfo[2] == 0){
                            // The coins purchase follows the same order as the points one: check,
                            // deduct, generate, launch, then redraw coinHeader.
                            if (tinyDB.getCoins() >= Pack.packs[tab - 1][packOnInfo[1]].coins) {
                                packOpened = Pack.packs[tab - 1][packOnInfo[1]];
                                tinyDB.removeCoins(packOpened.coins);
                                setPackContents();
                                var ids = new ArrayList<String>();
                                for (int k = 0; k < packContents.size(); k++) ids.add(packContents.get(k).id);
                                Intent i = new Intent(mcontext, PackAnimationActivity.class);
                                tinyDB.putInt("amountPlayed",tinyDB.getInt("amountPlayed1"));
                                i.putExtra("packContents", ids);
                                i.putExtra("packName", packOpened.name);

                                mcontext.startActivity(i);
                                coinHeader.invalidate();
                            }
                            else {
                                // The coins toast keeps the layout's image as inflated; only the
                                // points toasts set the points icon.
                                LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View layout = li.inflate(R.layout.not_enough_coins_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                GradientDrawable shape = new GradientDrawable();
                                shape.setCornerRadius(50.0f);
                                shape.setColor((getResources().getColor(R.color.toastcolor)));
                                TextView t = layout.findViewById(R.id.text);
                                t.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                                layout.setBackground(shape);
                                Toast toast = new Toast(getContext());
                                t.setText("NOT ENOUGH COINS!   ");
                                toast.setGravity(Gravity.BOTTOM, 0, 60);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                ((PackStoreActivity)mcontext).notenough();
                            }

                        }
                        else {
                            // Points purchase for pages 1 and 2, matching the page 3 path step for
                            // step.
                            if(tinyDB.getPoints() >= Pack.packs[tab-1][packOnInfo[1]].points) {
                                packOpened = Pack.packs[tab - 1][packOnInfo[1]];
                                tinyDB.removePoints(packOpened.points);
                                setPackContents();
                                var ids = new ArrayList<String>();
                                for (int k = 0; k < packContents.size(); k++) ids.add(packContents.get(k).id);
                                Intent i = new Intent(mcontext, PackAnimationActivity.class);
                                tinyDB.putInt("amountPlayed",tinyDB.getInt("amountPlayed1"));
                                i.putExtra("packContents", ids);
                                i.putExtra("packName", packOpened.name);
                                mcontext.startActivity(i);
                                coinHeader.invalidate();
                            }
                            else{
                                LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View layout = li.inflate(R.layout.not_enough_coins_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                GradientDrawable shape = new GradientDrawable();
                                shape.setCornerRadius(50.0f);
                                shape.setColor((getResources().getColor(R.color.toastcolor)));
                                TextView t = layout.findViewById(R.id.text);
                                ImageView iv = layout.findViewById(R.id.image);
                                iv.setImageDrawable((getResources().getDrawable(R.drawable.futpoints_small)));
                                t.setTypeface(Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf"));
                                layout.setBackground(shape);
                                Toast toast = new Toast(getContext());
                                t.setText("NOT ENOUGH POINTS!   ");
                                toast.setGravity(Gravity.BOTTOM, 0, 60);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                ((PackStoreActivity)mcontext).notenough();
                            }
                        }
                    }
                }
                break;
            }
            // A cancelled gesture clears the press without performing any action.
            case MotionEvent.ACTION_CANCEL:{
                if(down){
                    down = false;
                    invalidate();
                }
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }
    /**
     * Maps pack names to one of three images: the two icon packs, the three gold packs, and the
     * special image for every other name.
     */
    Drawable packImage(String packName,Context context){
        if(packName.equals("ICON PACK") || packName.equals("PRIME ICON MOMENTS PACK")) return ContextCompat.getDrawable(context,R.drawable.pack_icon);
        if(packName.equals("GOLD PACK")  || packName.equals("PREMIUM GOLD PACK") || packName.equals("JUMBO PREMIUM GOLD PACK"))return ContextCompat.getDrawable(context,R.drawable.gold_pack);
        return ContextCompat.getDrawable(context,R.drawable.special_pack);
    }

    /**
     * Rolls k in 0..9999 once and walks cumulative thresholds. Each band queries a pool between
     * two bounds: a plain rare pool for most bands and a special pool for six of them. Plain bands
     * take 9661 of 10000 rolls (the first alone takes 7800), and the special bands take 339.
     */
    public PlayerEntity rarePlayer() {
        Random rand = new Random();
        // Bands are tested in ascending order, so each threshold is also the lower limit of the
        // next band.
        int k = rand.nextInt(10000);
        if (k < 7800) {
            var plist = pd.playerDao().packPlayerRare(75, 80);
            // An empty pool re-rolls the whole pick recursively, so a different band may answer.
            // The recursion ends only when some band yields a player.
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                // A repeat also re-rolls from scratch rather than retrying the same pool.
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 8800) {
            var plist = pd.playerDao().packPlayerRare(81, 82);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9300) {
            var plist = pd.playerDao().packPlayerRare(83, 84);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        // Special band 9300..9449 (150 in 10000): candidates are removed from the local list until
        // one is neither already in the pack nor listed by findByReward. An exhausted list
        // re-rolls the whole pick.
        if (k < 9450) {
            var plist = pd.playerDao().packPlayerSpecial(75, 81);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                // Each rejected candidate costs one findByReward query before the next draw.
                while (packContents.contains(p) || sbcd.sbcDao().findByReward(p.id).size() != 0) {
                    // Removing the candidate from the returned list stops it from being drawn
                    // again in this loop.
                    plist.remove(p);
                    if (plist.size() == 0) return rarePlayer();
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
        }
        // From here the bands narrow quickly, taking 90, 80, 70, 60, 50, 40, 40, 36, 27, 17, 23
        // and 7 rolls in 10000, in that order.
        if (k < 9540) {
            var plist = pd.playerDao().packPlayerRare(85, 85);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9620) {
            var plist = pd.playerDao().packPlayerSpecial(82, 84);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while (packContents.contains(p) || sbcd.sbcDao().findByReward(p.id).size() != 0) {
                    plist.remove(p);
                    if (plist.size() == 0) return rarePlayer();
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
        }
        if (k < 9690) {
            var plist = pd.playerDao().packPlayerRare(86, 86);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9750) {
            var plist = pd.playerDao().packPlayerRare(87, 87);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9800) {
            var plist = pd.playerDao().packPlayerRare(88, 88);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9840) {
            var plist = pd.playerDao().packPlayerSpecial(85, 86);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while (packContents.contains(p) || sbcd.sbcDao().findByReward(p.id).size() != 0) {
                    plist.remove(p);
                    if (plist.size() == 0) return rarePlayer();
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
        }
        if (k < 9880) {
            var plist = pd.playerDao().packPlayerRare(89, 89);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9916) {
            var plist = pd.playerDao().packPlayerSpecial(87, 88);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while (packContents.contains(p) || sbcd.sbcDao().findByReward(p.id).size() != 0) {
                    plist.remove(p);
                    if (plist.size() == 0) return rarePlayer();
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
        }
        if (k < 9943) {
            var plist = pd.playerDao().packPlayerRare(90, 90);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9960) {
            var plist = pd.playerDao().packPlayerRare(91, 91);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        if (k < 9983) {
            var plist = pd.playerDao().packPlayerSpecial(89, 90);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while (packContents.contains(p) || sbcd.sbcDao().findByReward(p.id).size() != 0) {
                    plist.remove(p);
                    if (plist.size() == 0) return rarePlayer();
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
        }
        // The plain pool from 92 to 100 receives only 7 rolls in 10000.
        if (k < 9990) {
            var plist = pd.playerDao().packPlayerRare(92, 100);
            if (plist.size() == 0) return rarePlayer();
            else {
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                return (packContents.contains(p)) ? rarePlayer() : p;
            }
        }
        // The remaining rolls, 9990..9999 (10 in 10000), draw from the special pool between 91 and
        // 100 under the same rejection rules.
        var plist = pd.playerDao().packPlayerSpecial(91, 100);
        if (plist.size() == 0) return rarePlayer();
        else {
            PlayerEntity p = plist.get(rand.nextInt(plist.size()));
            while (packContents.contains(p) || sbcd.sbcDao().findByReward(p.id).size() != 0) {
                plist.remove(p);
                if (plist.size() == 0) return rarePlayer();
                p = plist.get(rand.nextInt(plist.size()));
            }
            return p;
        }

    }


    /**
     * Opens both Room databases from their bundled asset files with main-thread queries allowed,
     * then fills packContents slot by slot and sorts it.
     */
    public void setPackContents() {
        // The builders run on every opening, creating new database instances each time.
        pd = Room.databaseBuilder(mcontext, PlayerDatabase.class, "playerDatabase21")
                .fallbackToDestructiveMigration().setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/playerDatabase21.db").allowMainThreadQueries().build();
        sbcd = Room.databaseBuilder(mcontext, SbcDatabase.class, "SbcDatabase21")
                .fallbackToDestructiveMigration().setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/SbcDatabase21.db").allowMainThreadQueries().build();
        // A fresh list means the pickers check for repeats only within this pack.
        packContents = new ArrayList<>();
        // Slot k gets a special player while k < num, otherwise a rare one while k < rares,
        // otherwise a common one. Premium Gold (size 6, rares 2, num 0) gives slots 0-1 rare and
        // 2-5 common, while the 5x88 pack (size 5, num 5) is all special.
        for (int k = 0; k < packOpened.size; k++) {
            if (k < packOpened.num) packContents.add(specialPlayer());
            else if (k < packOpened.rares) packContents.add(rarePlayer());
            else packContents.add(commonPlayer());
        }
        // Sorting happens after generation, so the animation screen receives players in
        // playerComparator order rather than slot order.
        Collections.sort(packContents, PlayerEntity.playerComparator);

    }
    /**
     * Rolls k in 0..4 and picks from the pool for packOpened.special. Most tags use three bands: k
     * 0 (1 in 5) draws from max..99, k 1-2 from min..max, and k 3-4 from 75..min.
     */
    public PlayerEntity specialPlayer() {
        Random rand = new Random();
        // Each call creates a new Random and a new roll, so every special slot of a multi-slot
        // pack is rolled independently.
        int k = rand.nextInt(5);
        int min = 0,max=0;
        // These four tags set min and max for the shared bands at the end. The other tags return
        // through their own branches before min and max are used.
        if (packOpened.special.equals("fut20 gold if")) {
            min = 84;
            max = 87;
        }
        if (packOpened.special.equals("fut20 gold flashback-sbc")) {
            min = 86;
            max = 89;
        }
        if (packOpened.special.equals("fut20 gold summer-heat-2")) {
            min = 92;
            max = 93;
        }
        if (packOpened.special.equals("fut20 gold tots")) {
            min = 86;
            max = 91;
        }
        // This tag uses its own bands: k 0 draws from 92..99, k 1-2 from 89..92, and k 3-4 from
        // 88..89, each drawing again until the player is not already in the pack.
        if(packOpened.special.equals("5x88 pack")){
            if(k==0){
                var plist = pd.playerDao().packPlayer(92,99);
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while(packContents.contains(p)) {
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
            if(k==1 || k==2){
                var plist = pd.playerDao().packPlayer(89,92);
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while(packContents.contains(p)) {
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
            if(k==3 || k==4){
                var plist = pd.playerDao().packPlayer(88,89);
                PlayerEntity p = plist.get(rand.nextInt(plist.size()));
                while(packContents.contains(p)) {
                    p = plist.get(rand.nextInt(plist.size()));
                }
                return p;
            }
        }
        // These tags draw any player with that tag between 75 and 99, without a repeat check.
        // Their catalogue entries all have size 1, so a pack holds only one such player.
        if (packOpened.special.equals("fut20 gold icon")  || packOpened.special.equals("fut20 gold prime-icon-moments")) {
            var plist = pd.playerDao().packPlayerSpecific(75,99,packOpened.special);
            return plist.get(rand.nextInt(plist.size()));
        }
        if (packOpened.special.equals("fut20 gold toty")) {
            var plist = pd.playerDao().packPlayerSpecific(75,99,packOpened.special);
            return plist.get(rand.nextInt(plist.size()));
        }
        if (packOpened.special.equals("fut20 gold champions-league-live")) {
            var plist = pd.playerDao().packPlayerSpecific(75,99,packOpened.special);
            return plist.get(rand.nextInt(plist.size()));
        }
        if (packOpened.special.equals("fut20 gold europa-live")) {
            var plist = pd.playerDao().packPlayerSpecific(75,99,packOpened.special);
            return plist.get(rand.nextInt(plist.size()));
        }
        // p would stay null only if no band below assigned it, which cannot happen for k in 0..4.
        PlayerEntity p=null;
        // The party bag draws from four tags at once with min 87 and max 90: k 0 from 90..99, k
        // 1-2 from 87..90, and k 3-4 from 75..87.
        if(packOpened.special.equals("party bag 1")) {
            min = 87;
            max = 90;
            if (k == 0) {
                var plist = pd.playerDao().packPlayerSpecific(max, 99, new String[]{"fut20 gold shapeshifters", "fut20 gold winter-refresh","fut20 gold headliners-streak","fut20 gold fut-20-headliners"});
                p = plist.get(rand.nextInt(plist.size()));
                while(packContents.contains(p)) {
                    p = plist.get(rand.nextInt(plist.size()));
                }
            }
            if (k == 1 || k == 2) {
                var plist = pd.playerDao().packPlayerSpecific(min, max, new String[]{"fut20 gold shapeshifters", "fut20 gold winter-refresh","fut20 gold headliners-streak","fut20 gold fut-20-headliners"});
                p = plist.get(rand.nextInt(plist.size()));
                while(packContents.contains(p)) {
                    p = plist.get(rand.nextInt(plist.size()));
                }            }
            if (k == 3 || k == 4) {
                var plist = pd.playerDao().packPlayerSpecific(75, min, new String[]{"fut20 gold shapeshifters", "fut20 gold winter-refresh","fut20 gold headliners-streak","fut20 gold fut-20-headliners"});
                p = plist.get(rand.nextInt(plist.size()));
                while(packContents.contains(p)) {
                    p = plist.get(rand.nextInt(plist.size()));
                }
            }
            return p;
        }
        // Shared three bands for the four tags set above. For the TOTS tag (min 86, max 91), k 0
        // draws 91..99, k 1-2 draws 86..91 and k 3-4 draws 75..86, giving 20%, 40% and 40%.
        if (k == 0) {
            var plist = pd.playerDao().packPlayerSpecific(max, 99, packOpened.special);
            p = plist.get(rand.nextInt(plist.size()));
            while(packContents.contains(p)) {
                p = plist.get(rand.nextInt(plist.size()));
            }
        }
        if (k == 1 || k == 2) {
            var plist = pd.playerDao().packPlayerSpecific(min, max, packOpened.special);
            p = plist.get(rand.nextInt(plist.size()));
            while(packContents.contains(p)) {
                p = plist.get(rand.nextInt(plist.size()));
            }        }
        if (k == 3 || k == 4) {
            var plist = pd.playerDao().packPlayerSpecific(75, min, packOpened.special);
            p = plist.get(rand.nextInt(plist.size()));
            while(packContents.contains(p)) {
                p = plist.get(rand.nextInt(plist.size()));
            }
        }
        // A pool query that comes back empty makes nextInt(0) throw, so every tag needs players in
        // each band it can roll.
        return p;
    }




    }
