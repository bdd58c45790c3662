/*
 * Supplies the image list's pager, with one full-view photo per path. The path list is copied when
 * the adapter is built. Each page drops any cached copy of its file before displaying it, so a
 * file rewritten by the editor shows its new content. A tap passes the page index to the image
 * list activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_Image_List_Activity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.ArrayList;

/**
 * The image list's pages, one photo each; a tap opens the editor on it. The paths are copied, so
 * a reload of the caller's list does not change the pages under the pager; a page reads its file
 * afresh, because the editor rewrites the files under the same names.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<String> paths;
    public ImageLoader imageLoader;

    public ImagePagerAdapter(Context context, ArrayList<String> paths, ImageLoader imageLoader) {
        this.context = context;
        // The copy fixes the page count. Adding to or removing from the caller's list afterwards
        // does not change it.
        this.paths = new ArrayList<>(paths);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem, so identity is the
        // whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String uri = "file://" + paths.get(position);
        // Both the memory and disk entries are removed, so every page creation reads the file
        // again rather than a stale copy.
        MemoryCacheUtils.removeFromCache(uri, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(uri, imageLoader.getDiskCache());
        imageLoader.displayImage(uri, page);
        // The index is captured when the page is created, and the context is cast to the image
        // list activity on every tap.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Guj_Image_List_Activity) context).openEditor(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed without further cleanup. A page scrolled back into view is rebuilt
        // and reloads its file.
        container.removeView((View) object);
    }
}
