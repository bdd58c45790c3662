/*
 * Works in place and keeps alpha; integer division truncates toward zero. Example: 200 becomes 236
 * and 50 becomes 11.
 */
package unnamed;

/** More contrast: channels pushed away from mid-grey by half again. */
public class ContrastFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            px[i] = argb(a, (r - 128) * 3 / 2 + 128, (g - 128) * 3 / 2 + 128, (b - 128) * 3 / 2 + 128);
        }
        return px;
    }
}
