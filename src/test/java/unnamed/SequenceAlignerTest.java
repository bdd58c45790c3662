/*
 * Checks SequenceAligner's pairing of characters between two strings and its interpolation of an
 * offset between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SequenceAlignerTest {
    @Test
    public void pairsEachNewCharOnceAndInterpolates() {
        // "aba" against "ab" gives two pairs, index 0 to 0 and index 1 to 1. Each character of
        // "ab" is paired only once, so the second a has no partner: index 2 maps to -1 and is not
        // contained.
        List<MatchPair> matches = SequenceAligner.findCharMatches("aba", "ab");

        assertEquals(2, matches.size());
        assertEquals(0, SequenceAligner.findMatchedTarget(0, matches));
        assertEquals(1, SequenceAligner.findMatchedTarget(1, matches));
        assertEquals(-1, SequenceAligner.findMatchedTarget(2, matches));
        assertTrue(SequenceAligner.containsTarget(1, matches));
        assertFalse(SequenceAligner.containsTarget(2, matches));
        // old offset 7 + 1 + 2 = 10, new offset 25 + 5 = 30
        assertEquals(25f, SequenceAligner.interpolateOffset(1, 2, 0.25f, 7f, 25f,
                Arrays.asList(1f, 2f), Arrays.asList(5f)), 0.001f);
    }
}
