/*
 * Lists SongItem entries for the song list activity. Each row shows only the file name cut from
 * the item's path. A row tap reports the row's current adapter position back to that same
 * activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_Song_list_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.util.ArrayList;

/** One row per song, named by the last segment of its path; a tap hands the row's position to the song list. */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    public Guj_Song_list_Activity activity;
    public ArrayList<SongItem> songs;

    public SongAdapter(Guj_Song_list_Activity activity, ArrayList<SongItem> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.guj_song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Splitting on '/' keeps the last segment: 'Guj_song/guj_song1.mp3' shows 'guj_song1.mp3'.
        // A path with no slash shows whole, and a trailing slash is dropped by split, so 'a/b/'
        // shows 'b'.
        String[] parts = songs.get(position).getPath().split("/");
        holder.name.setText(parts[parts.length - 1]);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Inner, not static, so the click handler can reach the adapter's activity field.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_song_name);
            // The listener is set once per holder; getAdapterPosition is read on each click, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onSongSelected(getAdapterPosition());
                }
            });
        }
    }
}
