/*
 * Shows centre-cropped thumbnails of the given file paths. The adapter itself never changes the
 * list; a remove tap passes the row's position to the gallery activity, so the context must be
 * that activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_Gallery_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The strip of chosen photos; each one's remove control takes it out through the picker. */
public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.Holder> {
    public Context context;
    public ArrayList<String> paths;

    public SelectedImagesAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        // The list is kept by reference, so whatever the host changes in it is what getItemCount
        // and binding read next.
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_selected_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Glide loads the file in the background and crops it into the row's thumbnail.
        Glide.with(context).load(new File(paths.get(position))).centerCrop().into(holder.thumb);
        // The position is read from the holder at click time rather than captured at bind, so it
        // follows rows that moved after binding.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Guj_Gallery_Activity) context).removeSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Looks up both child views once per inflated row, so each bind only sets content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public View remove;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.selected_thumb);
            remove = view.findViewById(R.id.selected_remove);
        }
    }
}
