/*
 * Replaces each pixel with its colour negative in place, keeping alpha.
 */
package unnamed;

/** The negative: every colour channel turned around. */
public class InvertFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            // Example: 0xFF102030 becomes 0xFFEFDFCF, because each channel c becomes 255 − c.
            px[i] = argb(a, 255 - r, 255 - g, 255 - b);
        }
        return px;
    }
}
