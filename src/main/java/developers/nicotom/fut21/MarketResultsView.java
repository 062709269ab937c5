/*
 * Grid adapter that turns a list of PlayerEntity search hits into rows showing club crest, nation
 * flag, card-type art, name with position, and a rating coloured by card type. Each row's face
 * starts as a silhouette and is then replaced, either from a PNG saved earlier in the app's files
 * directory or by a Picasso download. Downloads of year-21 players are written back to disk and
 * recorded in TinyDB so later binds read them from disk. Tapping a row highlights it and opens
 * MarketSearchResults for that player's id.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import developers.nicotom.nt21.R;

public class MarketResultsView extends BaseAdapter
{
    private Context mContext;
    TinyDB tinyDB;
    /**
     * The adapter keeps the caller's list reference, so later changes the caller makes to that
     * list show up on the next getView.
     */
    public ArrayList<PlayerEntity> items;
    private Drawable faceBit;

    public MarketResultsView(Context c, ArrayList<PlayerEntity> i)
    {
        mContext=c;
        tinyDB = new TinyDB(c);
        items=i;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every item reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        MarketResultsView.ViewHolder holder;

        final PlayerEntity entity = items.get(i);

        // A recycled row carries its ViewHolder in its tag; a new row is inflated without a parent
        // and tagged.
        if (view == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new MarketResultsView.ViewHolder();
            view = layoutInflater.inflate(R.layout.marketsearch_grid, null);
            view.setTag(holder);
        }
        else
        {
            holder = (MarketResultsView.ViewHolder) view.getTag();
        }

        // Views are looked up again on every call, recycled or not, so the holder always points at
        // this row's children.
        holder.crest=(ImageView) view.findViewById(R.id.crest);
        holder.card=(ImageView)view.findViewById(R.id.cardtype);
        holder.main=(LinearLayout) view.findViewById(R.id.main);
        final MarketResultsView.ViewHolder finalHolder = holder;
        // The listener is replaced on each bind so it captures the current entity; returning true
        // consumes every event, so the row handles its own press colours and opens
        // MarketSearchResults with the player id on release.
        holder.main.setOnTouchListener((view12, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                finalHolder.main.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.popuppink));

            else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                finalHolder.main.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));

            else if(motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                finalHolder.main.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
                Intent intent = new Intent(MyApplication.getContext(), MarketSearchResults.class);
                intent.putExtra("player", entity.id);
                mContext.startActivity(intent);
            }
            return true;
        });
        holder.flag=(ImageView)view.findViewById(R.id.flag);
        holder.face = (ImageView)view.findViewById(R.id.player_image);
        holder.name=(TextView)view.findViewById(R.id.name);
        holder.rating=(TextView)view.findViewById(R.id.rating);

        // Player.colours must already be filled (MarketSearchPlayers calls Player.setColours
        // first); index 1 of this card type's entry is used as the rating text colour.
        holder.rating.setTextColor(Player.colours.get(entity.cardType)[1]);
        holder.name.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/font19.otf"));
        holder.rating.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/font19.otf"));

        holder.name.setText(entity.cardName+" ("+entity.position.toUpperCase()+")");
        holder.rating.setText(String.valueOf(entity.rating));

        Context ctx = MyApplication.getContext();
        // Resources are resolved by name at bind time: crest and flag use package-qualified names
        // built from club and nation, and card art turns spaces and hyphens into underscores and
        // adds _small, so "rare gold" looks up rare_gold_small.
        final int crestID =ctx.getResources().getIdentifier("developers.nicotom.fut21:drawable/badge_" + entity.club, null,null);
        final int flagID = ctx.getResources().getIdentifier("developers.nicotom.fut21:drawable/flag_" + entity.nation, null,null);
        int cardType = ctx.getResources().getIdentifier(entity.cardType.replaceAll(" ","_").replaceAll("-","_")+"_small", "drawable", mContext.getPackageName());

        final Drawable cardTypeDrawable= ContextCompat.getDrawable(mContext, cardType);
        holder.crest.setImageResource(crestID);
        holder.flag.setImageResource(flagID);
        holder.card.setImageDrawable(cardTypeDrawable);

        // The silhouette is set first so a recycled row doesn't keep showing the previous player's
        // face while the new one loads.
        Drawable empty = ContextCompat.getDrawable(mContext, R.drawable.player_silhouette);
        holder.face.setImageDrawable(empty);
        getPlayerFace(holder.face, entity);


        return view;
    }

    private void getPlayerFace(final ImageView player_image, final PlayerEntity player)
    {
        // Tagging the ImageView with the player id lets a late bitmap check that it still belongs
        // here; if the row was rebound to another player, the tags differ and the bitmap is not
        // shown.
        player_image.setTag(R.id.player_image, player.id);
        Target target = new Target()
        {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from)
            {
                if(player.id.equals(player_image.getTag(R.id.player_image)))
                    player_image.setImageBitmap(bitmap);
                // Only year-21 players are written to disk, and the write is posted to the main
                // thread.
                if(player.year==21)
                    new Handler(Looper.getMainLooper()).post(() -> storeImage(bitmap, mContext, player.id));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {}
        };

        // The saved ids in TinyDB decide the source: unknown ids are downloaded and known ones are
        // read from the files directory.
        if(!tinyDB.getSavedImages().contains(player.id))
        {
            final String imgLink21 ="https://storage.googleapis.com/fut21-players/player_"+player.id+".png";

            // NO_CACHE skips Picasso's memory cache for reading and writing, so every face not yet
            // on disk is fetched again.
            new Handler(Looper.getMainLooper()).post(() -> Picasso.get().load(imgLink21).memoryPolicy(MemoryPolicy.NO_CACHE).into(target));
        }
        else{
            // This file name matches the one storeImage writes.
            File file = new File(mContext.getFilesDir(),"player_"+player.id+".png");
            faceBit = Drawable.createFromPath(file.toString());

            player_image.setImageDrawable(faceBit);
        }
    }

    /**
     * Writes the bitmap as player_<id>.png in internal storage; PNG is lossless, so the quality
     * argument 90 has no effect. The id is recorded as saved only after the stream closes without
     * an exception, so a failed write leaves the face to be downloaded again.
     */
    private void storeImage(Bitmap image, Context context, int id)
    {
        File file = new File(context.getFilesDir(),"player_"+id+".png");

        try
        {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            tinyDB.putSavedImage(id);
        }
        catch (FileNotFoundException e1) {System.out.println("FIND ME NUMBER 1");}
        catch (IOException e2) {System.out.println("FIND ME NUMBER 2");}
    }

    /**
     * Per-row view references, kept in the row view's tag.
     */
    static class ViewHolder
    {
        ImageView crest, flag, card, face;
        TextView name, rating;
        LinearLayout main;
    }
}
