/*
 * Changes the array in place and returns it, keeping alpha. Example: a channel of 100 becomes 140.
 */
package unnamed;

/** Brighter: every channel raised by 40. */
public class BrightnessFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            px[i] = argb(a, r + 40, g + 40, b + 40);
        }
        return px;
    }
}
