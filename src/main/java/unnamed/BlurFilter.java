/*
 * Blurs with two one-dimensional box passes, each writing a new array; together they average a
 * square window.
 */
package unnamed;

/** A soft blur: a box blur about 1% of the picture wide, run across and then down. */
public class BlurFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        // Example: 1080x1920 gives radius 10, a 21-pixel window. Small pictures still get radius
        // 2.
        int radius = Math.max(2, Math.min(width, height) / 100);
        // The second call swaps length and lines and uses step width and stride 1, so it walks
        // down the columns.
        return pass(pass(px, width, height, radius, 1, width), height, width, radius, width, 1);
    }

    /** Averages each of `lines` lines of `length` pixels (one `step` apart, lines `stride` apart). */
    private static int[] pass(int[] px, int length, int lines, int radius, int step, int stride) {
        int[] out = new int[px.length];
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            for (int i = 0; i < length; i++) {
                int r = 0, g = 0, b = 0, n = 0;
                // Near the edges the window is cut short and n counts only the pixels inside it,
                // so the edges aren't darkened.
                for (int j = Math.max(0, i - radius); j <= Math.min(length - 1, i + radius); j++, n++) {
                    int c = px[base + j * step];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Alpha is taken from the centre pixel and isn't blurred.
                out[base + i * step] = argb(px[base + i * step] >>> 24, r / n, g / n, b / n);
            }
        }
        return out;
    }
}
