/*
 * Shows tab labels for a fixed category list and tracks one selected index for highlighting.
 * Selection changes only through setSelectedPosition. A tap only reports its position, so the host
 * decides whether to select that tab. The context must implement CategoryListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.util.List;

/** The sticker panel's category tabs; the selected one is highlighted and a tap tells the host. */
public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.TabHolder> {
    public interface CategoryListener {
        void onCategorySelected(int position);
    }

    private final Context context;
    private final List<StickerCategory> categories;
    /**
     * Starts at 0, so the first tab is highlighted until set otherwise; an index outside the list
     * highlights no tab.
     */
    private int selectedPosition;

    public StickerCategoryAdapter(Context context, List<StickerCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, because both the old and the new highlighted tab must change.
        notifyDataSetChanged();
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.guj_ev_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
        // Every bind sets the background one way or the other, so a recycled view never keeps an
        // old highlight.
        holder.name.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFB300") : Color.TRANSPARENT);
        // The position is read from the holder at click time, so it matches the row even after the
        // list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CategoryListener) context).onCategorySelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        TextView name;

        TabHolder(View view) {
            super(view);
            name = view.findViewById(R.id.evCategoryName);
        }
    }
}
