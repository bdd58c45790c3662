/*
 * Supplies the grid of one album's photos. Each cell loads its file through Glide, cropped to
 * fill, and shows a selection mark when the photo's path is in the shared
 * ColorPalette.selectedImages collection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The photos of one album; a photo in ColorPalette.selectedImages shows the selection mark. */
public class ImageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<ImageItem> images;

    public ImageAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused as it is. Because the mark's visibility is set on every call,
        // it never carries over from another photo.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.guj_image_item, parent, false);
        }
        String path = images.get(position).path;
        // The mark follows the shared selection collection by path, not the item's own selected
        // flag. Two items with the same path are marked together.
        view.findViewById(R.id.image_selected).setVisibility(ColorPalette.selectedImages.contains(path) ? View.VISIBLE : View.GONE);
        // Glide cancels any earlier load into the same ImageView, so a fast scroll does not leave
        // an old photo in a reused cell.
        Glide.with(context).load(new File(path)).centerCrop().into((ImageView) view.findViewById(R.id.image_thumb));
        return view;
    }

    /** Frees the thumbnails held in memory. */
    public void release() {
        // Glide.get returns the app-wide Glide instance, so this clears every image Glide holds in
        // memory, not only this grid's.
        Glide.get(context).clearMemory();
    }
}
