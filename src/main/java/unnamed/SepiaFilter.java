/*
 * Recolours each pixel in place with fixed channel weights and keeps alpha.
 */
package unnamed;

/** Warm brown tones, from the classic sepia matrix. */
public class SepiaFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            // The red and green weights sum above 1000, so bright pixels clip: white gives red
            // 255*1351/1000 = 344, clamped to 255.
            px[i] = argb(a, (r * 393 + g * 769 + b * 189) / 1000, (r * 349 + g * 686 + b * 168) / 1000, (r * 272 + g * 534 + b * 131) / 1000);
        }
        return px;
    }
}
