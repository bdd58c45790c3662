/*
 * Shows drawable resource ids as theme thumbnails. A tap saves the tapped position in shared
 * preferences, starts the animation screen and closes this one, so the context must be an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_AnimationList_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

/** The theme screen's thumbnails; a tap stores its position as the theme ("Pref", "anim") and reopens the animation screen. */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {
    private final Context context;
    /**
     * Each array index doubles as the theme number that gets stored.
     */
    private final int[] thumbnails;

    public ThumbnailAdapter(Context context, int[] thumbnails) {
        this.context = context;
        this.thumbnails = thumbnails;
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_thumbnail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Each bind sets the resource id, which is decoded on the main thread.
        holder.image.setImageResource(thumbnails[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously before it returns, so the screen started next reads
                // the new value; position is the index from bind time.
                context.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putInt("anim", position).commit();
                // The next screen is started before this one finishes.
                context.startActivity(new Intent(context, Guj_AnimationList_Activity.class));
                ((Activity) context).finish();
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.thumb_image);
        }
    }
}
