/*
 * Works in place and keeps alpha, scaling each pixel's colour by a factor that depends on its
 * distance from the centre.
 */
package unnamed;

/** A vignette: the picture darkens towards its corners. */
public class VintageFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        float cx = width / 2f, cy = height / 2f, max = (float) Math.hypot(cx, cy);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float d = (float) Math.hypot(x - cx, y - cy) / max;
                // d is 0 at the centre and 1 at a corner; pixels within 0.3 are untouched, and the
                // ramp ends at 0.9.
                float t = Math.max(0f, Math.min(1f, (d - 0.3f) / 0.6f));
                // Smoothstep moves f from 256 down to 64, so the corners keep a quarter of their
                // brightness: at t=1, 256*(1-0.75) = 64.
                int f = (int) (256 * (1f - 0.75f * t * t * (3 - 2 * t)));
                int c = px[y * width + x];
                px[y * width + x] = argb(c >>> 24, ((c >> 16) & 0xff) * f >> 8, ((c >> 8) & 0xff) * f >> 8, (c & 0xff) * f >> 8);
            }
        }
        return px;
    }
}
