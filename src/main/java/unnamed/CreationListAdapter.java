/*
 * Binds two parallel lists, file paths and display names, to grid cells by index. The count comes
 * from paths, so names needs at least as many entries. Each bind reads a frame from the video on
 * the calling thread. A tap stores the tapped path in ColorPalette.videoPath and then starts the
 * share activity, so the path travels through that static field rather than the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_Share_Video_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.util.ArrayList;

/** One grid cell per creation, with its video thumbnail and name; a tap opens the share screen on it. */
public class CreationListAdapter extends RecyclerView.Adapter<CreationListAdapter.Holder> {
    public Activity activity;
    public ArrayList<String> paths;
    public ArrayList<String> names;

    public CreationListAdapter(Activity activity, ArrayList<String> paths, ArrayList<String> names) {
        this.activity = activity;
        this.paths = paths;
        this.names = names;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.guj_creation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new retriever for each bind. If the file fails to open or decode, the thumbnail is set
        // to null, which also clears an image left from the cell's earlier use.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(paths.get(position));
            // getFrameAtTime with no time lets the retriever pick the frame.
            holder.thumbnail.setImageBitmap(retriever.getFrameAtTime());
            retriever.release();
        } catch (Exception e) {
            holder.thumbnail.setImageBitmap(null);
        }
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Inner, not static, so the click handler can reach paths and activity.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;

        public Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_creation_thumb);
            name = itemView.findViewById(R.id.txt_creation_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at the moment of the tap, which stays
                    // correct after items move.
                    ColorPalette.videoPath = paths.get(getAdapterPosition());
                    activity.startActivity(new Intent(activity, Guj_Share_Video_Activity.class));
                }
            });
        }
    }
}
