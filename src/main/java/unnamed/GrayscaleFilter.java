/*
 * Turns each pixel grey in place, keeping its alpha.
 */
package unnamed;

/** Shades of grey by the pixels' luminance. */
public class GrayscaleFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        for (int i = 0; i < px.length; i++) {
            // The unsigned shift keeps alpha in the range 0–255. A signed shift would spread the
            // top bit into a negative value.
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            // Uses the 0.299/0.587/0.114 luma weights in integer form. Example: pure red (255, 0,
            // 0) becomes 76, so the pixel becomes (76, 76, 76).
            int y = (r * 299 + g * 587 + b * 114) / 1000;
            px[i] = argb(a, y, y, y);
        }
        return px;
    }
}
