/*
 * For each shown picker, exactly one of these is called, after the helper has dropped the picker.
 */
package unnamed;

/** Hears how a colour picker (ColorPickerHelper.show) was closed. */
public interface ColorPickerListener {
    void onCancel();

    void onColorPicked(int color);
}
