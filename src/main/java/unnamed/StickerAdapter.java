/*
 * Runs over either a name array or a bitmap list, depending on which constructor was used;
 * whenever names is non-null it takes priority. Named entries are decoded from assets again on
 * every bind. A click goes first to a context that implements StickerListener, otherwise to one of
 * two activities, so the context must be one of these.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_AnimationList_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_imageEditor_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Sticker thumbnails, either the named files of assets/Guj_sticker or ready bitmaps. A tap hands
 * the position to the host: a StickerListener, or the image editor / animation screen.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public Context context;
    public String[] names;
    public ArrayList<Bitmap> bitmaps;

    public interface StickerListener {
        void onStickerSelected(int position);
    }

    /**
     * Leaves bitmaps null, so counting and binding read only names.
     */
    public StickerAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    /**
     * Leaves names null, so counting and binding fall to this list, which must therefore be
     * non-null.
     */
    public StickerAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getItemCount() {
        return names != null ? names.length : bitmaps.size();
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, final int position) {
        // A missing or unreadable asset gives a null bitmap, which clears the image instead of
        // stopping the bind.
        holder.image.setImageBitmap(names != null ? decodeAsset(names[position]) : bitmaps.get(position));
        // The click captures the position from bind time, and that is the value the host receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interface check runs first, so a host that implements StickerListener gets
                // the callback even if it is also the image editor. Any other context must be the
                // animation screen, or the cast throws.
                if (context instanceof StickerListener) {
                    ((StickerListener) context).onStickerSelected(position);
                } else if (context instanceof Guj_imageEditor_Activity) {
                    ((Guj_imageEditor_Activity) context).addStickerFromAsset(position);
                } else {
                    ((Guj_AnimationList_Activity) context).loadStickerAt(position);
                }
            }
        });
    }

    private Bitmap decodeAsset(String name) {
        // Try-with-resources closes the asset stream after decoding, including when decoding
        // fails.
        try (InputStream in = context.getAssets().open("Guj_sticker/" + name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Any IOException, such as a missing file, becomes a null bitmap.
            return null;
        }
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.sticker_image);
        }
    }
}
