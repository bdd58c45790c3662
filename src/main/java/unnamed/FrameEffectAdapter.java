/*
 * Supplies the frame strip. Item 0 is a "none" entry, and item p (for p of 1 or more) shows
 * frames[p − 1]. A tap sends the host the item's current position and its bitmap, which is null
 * for "none". The context must implement FrameListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.util.List;

/** The frame strip: item 0 is "none", then one thumbnail per frame; a tap hands the host the position and frame. */
public class FrameEffectAdapter extends RecyclerView.Adapter<FrameEffectAdapter.FrameHolder> {
    public interface FrameListener {
        void onFrameSelected(int position, Bitmap frame);
    }

    private final Context context;
    private final List<Bitmap> frames;

    public FrameEffectAdapter(Context context, List<Bitmap> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context rather than the parent's.
        return new FrameHolder(LayoutInflater.from(context).inflate(R.layout.guj_ev_frame_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final FrameHolder holder, int position) {
        // Example: with three frames there are four items. Position 2 shows frames[1], and
        // position 0 gets a null bitmap.
        final Bitmap frame = position == 0 ? null : frames.get(position - 1);
        holder.image.setImageBitmap(frame);
        // Setting a null bitmap clears any image a recycled row still holds, and the "none" label
        // appears only on item 0.
        holder.none.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The bitmap is the one bound to this row, but the position is read from the holder when
        // the tap happens, so it reflects any shift since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FrameListener) context).onFrameSelected(holder.getAdapterPosition(), frame);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item for the leading "none" entry, so an empty list still shows one item.
        return frames.size() + 1;
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView none;

        FrameHolder(View view) {
            super(view);
            image = view.findViewById(R.id.evFrameImage);
            none = view.findViewById(R.id.evFrameNone);
        }
    }
}
