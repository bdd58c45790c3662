/*
 * Works in place and keeps alpha, moving each channel relative to a weighted grey value.
 */
package unnamed;

/** Richer colours: each channel moved 80% further from the pixel's grey. */
public class SaturationFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int y = (r * 299 + g * 587 + b * 114) / 1000;
            // For example, r=200, g=100, b=100 gives y=129; r becomes 129+71*9/5=256, clamped to
            // 255, and g becomes 129-52=77.
            px[i] = argb(a, y + (r - y) * 9 / 5, y + (g - y) * 9 / 5, y + (b - y) * 9 / 5);
        }
        return px;
    }
}
