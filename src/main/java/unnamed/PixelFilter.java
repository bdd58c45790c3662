/*
 * Base class for effects on packed ARGB ints, with shared helpers that repack clamped channels and
 * run a 3x3 kernel.
 */
package unnamed;

/** An effect computed from a picture's ARGB pixels; FilterProcessor runs them in turn. */
public abstract class PixelFilter {
    /** Returns the filtered pixels of a width x height picture; the given array may be reused. */
    public abstract int[] apply(int[] pixels, int width, int height);

    static int argb(int a, int r, int g, int b) {
        // Only r, g and b are clamped; a is shifted as given, so callers pass the unshifted 0..255
        // alpha, as in c >>> 24.
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    static int clamp(int v) {
        // For example, -20 becomes 0 and 300 becomes 255.
        return v < 0 ? 0 : Math.min(v, 255);
    }

    /** A 3x3 convolution (kernel row by row) plus an offset; the picture's edge pixels are repeated. */
    static int[] convolve(int[] px, int w, int h, int[] k, int offset) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = offset, g = offset, b = offset;
                for (int j = -1; j <= 1; j++) {
                    for (int i = -1; i <= 1; i++) {
                        // Row and column are clamped into the picture, so at x = 0 the i = -1
                        // sample reads column 0 again.
                        int c = px[Math.min(h - 1, Math.max(0, y + j)) * w + Math.min(w - 1, Math.max(0, x + i))];
                        int f = k[(j + 1) * 3 + i + 1];
                        r += f * ((c >> 16) & 0xff);
                        g += f * ((c >> 8) & 0xff);
                        b += f * (c & 0xff);
                    }
                }
                // Alpha is copied from the centre pixel; only the colour channels are weighted.
                out[y * w + x] = argb(px[y * w + x] >>> 24, r, g, b);
            }
        }
        return out;
    }
}
