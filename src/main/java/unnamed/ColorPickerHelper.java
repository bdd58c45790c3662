/*
 * Keeps the dialogs and their listeners in two maps under the same id. show must come after
 * ColorPickerBuilder.create and before the dialog closes, or get(id) finds no dialog.
 */
package unnamed;

import android.util.SparseArray;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Shows the colour pickers ColorPickerBuilder made, by id, and tells their listener the outcome. */
public class ColorPickerHelper {
    static int nextId;
    static final SparseArray<AmbilWarnaDialog> dialogs = new SparseArray<>();
    private static final SparseArray<ColorPickerListener> listeners = new SparseArray<>();

    public static void show(int id, ColorPickerListener listener) {
        listeners.put(id, listener);
        dialogs.get(id).show();
    }

    /** Forgets a closed picker and answers its listener. */
    static ColorPickerListener close(int id) {
        // Returns null if show was never called for this id.
        ColorPickerListener listener = listeners.get(id);
        dialogs.remove(id);
        listeners.remove(id);
        return listener;
    }
}
