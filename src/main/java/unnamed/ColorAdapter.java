/*
 * Shows one colour swatch per colour string in a RecyclerView, marks the selected row, and sends
 * the tapped colour to the host context. selectedPosition is the shared state. onBindViewHolder
 * reads it to show or hide each row's mark. The click handler sets it and then rebinds every row,
 * so the old mark goes away.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_AnimationList_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_imageEditor_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public Context context;
    public String[] colors;

    /**
     * Index of the row whose mark is shown. It starts at 16, so with fewer than 17 colours no row
     * is marked until the first tap.
     */
    public int selectedPosition = 16 ;

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    public ColorAdapter(Context context, ColorPalette palette) {
        // Keeps the palette's swatches array itself, so later changes to that array appear at the
        // next bind.
        this(context, palette.swatches);
    }

    /** A host that takes the tapped colour (as a colour int) through this instead of applyTextColor. */
    public interface ColorListener {
        void onColorSelected(int color);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder ,final int position) {

        context.getApplicationContext().getAssets();


        // Both branches set the visibility because holders are recycled; without that, a view that
        // showed the mark for an earlier row would keep it.
        if (selectedPosition == position){
            holder.selectionMark.setVisibility(View.VISIBLE);

        }
        else {
            holder.selectionMark.setVisibility(View.GONE);

        }


        // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for others, so every entry must parse.
        holder.colorView.setBackgroundColor(Color.parseColor(colors[position]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be a ColorListener, the animation screen or the image editor, or the cast
                // below throws ClassCastException.
                selectedPosition = position;


                // ColorListener is checked first, so a host that is also one of the two activities
                // gets only onColorSelected.
                if (context instanceof ColorListener) {
                    ((ColorListener) context).onColorSelected(Color.parseColor(colors[selectedPosition]));
                } else if (context instanceof Guj_AnimationList_Activity) {
                    ((Guj_AnimationList_Activity) context).applyTextColor(Color.parseColor(colors[selectedPosition]));
                } else {
                ((Guj_imageEditor_Activity)context).applyTextColor(Color.parseColor(colors[selectedPosition]));
                }

                // Rebinds all rows, because the previously selected index has already been
                // overwritten and can't be refreshed on its own.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent ,int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guj_color_single,parent,false);
        return new ColorViewHolder(view);

    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public RoundKornerLinearLayout colorView;
        public ImageView selectionMark;

        public ColorViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.txtcolor);
            selectionMark = view.findViewById(R.id.sel);
        }
    }


}
