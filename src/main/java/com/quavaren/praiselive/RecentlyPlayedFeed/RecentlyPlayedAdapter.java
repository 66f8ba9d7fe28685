/*
 * Shows RecentlyPlayed entries in a RecyclerView, one row each with album art, an aired time,
 * artist and song. setData copies a new list into the adapter's own list and redraws every row.
 * onBindViewHolder then reads the entry at each position, loads the art with Picasso, and turns
 * the event id into a clock time through fromUnixTimestamp.
 */
package com.quavaren.praiselive.RecentlyPlayedFeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.data.RecentlyPlayed;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecentlyPlayedAdapter extends RecyclerView.Adapter<RecentlyPlayedAdapter.ViewHolder> {

    private Context _context;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list, so later
     * edits to that list show only after the next setData.
     */
    private List<RecentlyPlayed> recentlyPlayed = new ArrayList<>();

    public RecentlyPlayedAdapter(Context context) {
        this._context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_played_item, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getWXXXAlbumArt() must not be null here, because only the event id below is
        // null-checked. An empty URL shows the placeholder, as a recycled row may hold other art.
        if (! recentlyPlayed.get(position).getWXXXAlbumArt().isEmpty()){
            Picasso.with(_context)
                    .load(recentlyPlayed.get(position).getWXXXAlbumArt())
                    .placeholder(R.drawable.album_art_new)
                    .into(holder.albumArt);
        } else {
            // Cancelling first keeps a still-running load for the row's previous entry from
            // replacing the placeholder when it completes.
            Picasso.with(_context).cancelRequest(holder.albumArt);
            holder.albumArt.setImageResource(R.drawable.album_art_new);
        }

        if (recentlyPlayed.get(position).getTXXXEventId() != null &&  ! recentlyPlayed.get(position).getTXXXEventId().isEmpty()) {
            String time = fromUnixTimestamp(recentlyPlayed.get(position).getTXXXEventId());
            holder.time.setText( _context.getString(R.string.aired_time, time) );
        } else {
            // The time is cleared for the same reason: a recycled row would otherwise keep the
            // previous entry's time.
            holder.time.setText(null);
        }
        holder.artist.setText(recentlyPlayed.get(position).getTPE1());
        holder.song.setText(recentlyPlayed.get(position).getTIT2());


    }

    @Override
    public int getItemCount() {
        if (recentlyPlayed != null) {
            return recentlyPlayed.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView albumArt;
        private TextView time;
        private TextView artist;
        private TextView song;

        public ViewHolder(View view){
            super(view);
            albumArt = view.findViewById(R.id.recently_played_album_art);
            time = view.findViewById(R.id.recently_played_time);
            artist = view.findViewById(R.id.recently_played_artist);
            song = view.findViewById(R.id.recently_played_song);

        }
    }

    public void setData(List<RecentlyPlayed> list) {
        recentlyPlayed.clear();
        // addAll throws a NullPointerException on a null list, and by then the clear has already
        // emptied the adapter.
        recentlyPlayed.addAll(list);

        notifyDataSetChanged();
    }

    public static String fromUnixTimestamp(String timestamp) {
        // The text is parsed as a double and cut toward zero to whole seconds, then scaled to
        // milliseconds. For example, "90.5" gives 90 s and 90000 ms, which formats as "12:01 AM"
        // in a UTC zone. Text that is not a number throws NumberFormatException.
        long conv = (long) Double.parseDouble(timestamp);
        Date date = new Date(conv*1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        return sdf.format(date);
    }
}
