/*
 * Passes convolve a fixed 3x3 kernel of nine weights summing to 1, with 0 as the last argument.
 */
package unnamed;

/** A raised, stamped look: the light falls from the top left. */
public class EmbossFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        return convolve(px, width, height, new int[]{-2, -1, 0, -1, 1, 1, 0, 1, 2}, 0);
    }
}
