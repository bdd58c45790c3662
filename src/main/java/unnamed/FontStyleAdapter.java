/*
 * Lists the fonts of assets/Guj_font for the font dialog, each named in its own face. A tap
 * records the choice in a static index and then has the animation screen apply it. The host
 * context must be that screen.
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
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

/** The font dialog's list: each font of assets/Guj_font named in its own face; a tap applies it to the current theme. */
public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.Holder> {
    /** The font tapped last. */
    public static int selectedIndex;
    /**
     * The context is used both to load the typefaces from assets and, cast, as the screen that
     * receives the choice.
     */
    private final Context context;
    private final String[] fonts;

    public FontStyleAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_font_style_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        String name = fonts[position];
        // Strips only the last extension, for example "Shruti.ttf" becomes "Shruti". A name
        // without a dot is shown unchanged.
        holder.name.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        holder.name.setTypeface(Typeface.createFromAsset(context.getAssets(), "Guj_font/" + name));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is static, so it is shared by every instance and outlives the dialog.
                // It is written before applyFontChoice runs, so the screen can already read the
                // new value during that call.
                selectedIndex = position;
                ((Guj_AnimationList_Activity) context).applyFontChoice(position);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.font_style_name);
        }
    }
}
