/*
 * Supplies the editor's effect strip. The strip has one item per thumbnail bitmap, and a tap
 * passes that item's index to the image editor, which applies the effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_imageEditor_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

/** The editor's effect strip: one thumbnail per effect; a tap applies that effect. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public Context context;
    public String[] names;
    public Bitmap[] thumbs;

    public FilterAdapter(Context context, String[] names, Bitmap[] thumbs) {
        this.context = context;
        this.names = names;
        this.thumbs = thumbs;
    }

    @Override
    public int getItemCount() {
        // The item count comes from thumbs alone, so names has to be at least as long only for
        // code that reads it by the same index.
        return thumbs.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Bound views are recycled. Setting both the bitmap and the listener on every bind keeps a
        // reused row from showing or applying a previous item's effect.
        holder.thumb.setImageBitmap(thumbs[position]);
        // The position is fixed when the row is bound. The context is cast to the editor activity
        // on every tap, so this adapter works only when hosted by that activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Guj_imageEditor_Activity) context).applyEffect(position);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.filter_thumb);
        }
    }
}
