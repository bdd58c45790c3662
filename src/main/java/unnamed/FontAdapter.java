/*
 * Lists font samples from one of two sources. With a name array, the samples are files in
 * assets/Guj_font. With a FontItem list, they are files in assets/Guj_engfont. Each row shows the
 * file name without its extension, drawn in that font. A tap sends the row index to whichever host
 * the context turns out to be.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_AnimationList_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_imageEditor_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.util.List;

/**
 * Font samples, either the named files of assets/Guj_font or the FontItems of assets/Guj_engfont.
 * A tap hands the position to the host: a FontListener, or the image editor / animation screen.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public Context context;
    public String[] names;
    public List<FontItem> fonts;

    public interface FontListener {
        void onFontSelected(int position);
    }

    public FontAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    public FontAdapter(Context context, List<FontItem> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        // The constructor decides the mode. When names is set it is used; otherwise fonts is, and
        // it must not be null.
        return names != null ? names.length : fonts.size();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, final int position) {
        // Example: the name "Shruti.ttf" gives the asset path "Guj_font/Shruti.ttf". The same name
        // from a FontItem gives "Guj_engfont/Shruti.ttf".
        String path = names != null ? "Guj_font/" + names[position] : "Guj_engfont/" + fonts.get(position).getFileName();
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Only the text after the last dot is dropped. "a.b.ttf" shows as "a.b", and a name
        // without a dot shows as it is.
        holder.text.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        // A Typeface is created from the asset on every bind, including when a recycled row is
        // rebound.
        holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FontListener check comes first. An editor or animation screen that
                // implements FontListener therefore gets onFontSelected rather than its own
                // method. Any context that is none of the three fails the final cast.
                if (context instanceof FontListener) {
                    ((FontListener) context).onFontSelected(position);
                } else if (context instanceof Guj_imageEditor_Activity) {
                    ((Guj_imageEditor_Activity) context).applyFont(position);
                } else {
                    ((Guj_AnimationList_Activity) context).applyFontAt(position);
                }
            }
        });
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FontHolder(View view) {
            super(view);
            text = view.findViewById(R.id.font_text);
        }
    }
}
