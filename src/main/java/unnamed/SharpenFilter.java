/*
 * Runs a fixed sharpening kernel through the shared convolution and returns a new array.
 */
package unnamed;

/** Crisper edges: each pixel minus its four neighbours' share. */
public class SharpenFilter extends PixelFilter {
    @Override
    public int[] apply(int[] px, int width, int height) {
        // The weights sum to 1, so flat areas stay unchanged.
        return convolve(px, width, height, new int[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 0);
    }
}
