/*
 * Creates an AmbilWarnaDialog, files it in ColorPickerHelper under a fresh id and returns the id;
 * showing it is a separate step. However the dialog closes, its callback removes the id from
 * ColorPickerHelper and tells the listener that show registered, if there is one.
 */
package unnamed;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Makes a colour picker (AmbilWarnaDialog) starting at a colour; create() answers the id ColorPickerHelper.show takes. */
public class ColorPickerBuilder {
    private final Context context;
    private final int color;
    private final boolean supportsAlpha;

    public ColorPickerBuilder(Context context, int color, boolean supportsAlpha) {
        this.context = context;
        this.color = color;
        this.supportsAlpha = supportsAlpha;
    }

    public int create() {
        // Ids only grow, so a closed picker's id never points to a new picker.
        final int id = ColorPickerHelper.nextId++;
        ColorPickerHelper.dialogs.put(id, new AmbilWarnaDialog(context, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                ColorPickerListener listener = ColorPickerHelper.close(id);
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                ColorPickerListener listener = ColorPickerHelper.close(id);
                if (listener != null) {
                    listener.onColorPicked(color);
                }
            }
        }));
        return id;
    }
}
