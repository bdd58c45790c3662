/*
 * Adapts a list of Album objects for a list or grid view. Each row shows the bucket name and the
 * cover file, which Glide loads and crops to fill. The list is held, not copied, so changes to it
 * show once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The picker's album tiles: each album's cover photo and name. */
public class AlbumAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Album> albums;

    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when one is given. Glide's into() replaces any image still loading
        // for that view, so old covers don't land in reused rows.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.guj_album_item, parent, false);
        }
        Album album = albums.get(position);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.bucketName);
        Glide.with(context).load(new File(album.coverPath)).centerCrop().into((ImageView) view.findViewById(R.id.album_cover));
        return view;
    }

    /** Frees the thumbnails held in memory. */
    public void release() {
        // Clears Glide's whole memory cache, not only this adapter's images.
        Glide.get(context).clearMemory();
    }
}
