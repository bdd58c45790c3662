package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SequenceAligner {

    // Pairs each character of the old text with the first still unpaired equal character of the new text
    public static List<MatchPair> findCharMatches(CharSequence oldText, CharSequence newText) {
        List<MatchPair> matches = new ArrayList<>();

        // New-text indices already paired, so each is used at most once; old "aba" against new
        // "ab" gives (0,0) and (1,1), and the last a stays unpaired.
        Set<Integer> matchedIndices = new HashSet<>();

        for (int i = 0; i < oldText.length(); i++) {
            char oldChar = oldText.charAt(i);
            for (int j = 0; j < newText.length(); j++) {
                // Only match if the new text's position hasn't been matched yet
                if (!matchedIndices.contains(j) && oldChar == newText.charAt(j)) {
                    matchedIndices.add(j);

                    MatchPair matchPair = new MatchPair();
                    matchPair.oldIndex = i;
                    matchPair.newIndex = j;
                    matches.add(matchPair);
                    break;
                }
            }
        }

        return matches;
    }

    // Interpolates between the new and the old offset of a character, each offset summed from the preceding widths
    public static float interpolateOffset(int newIndex, int oldIndex, float animatedFraction, float oldOffset, float newOffset, List<Float> oldWidths, List<Float> newWidths) {
        // Both width lists need at least oldIndex and newIndex entries or get() throws.
        float oldPosition = oldOffset;
        for (int i = 0; i < oldIndex; i++) {
            oldPosition += oldWidths.get(i);
        }

        float newPosition = newOffset;
        for (int i = 0; i < newIndex; i++) {
            newPosition += newWidths.get(i);
        }

        // Fraction 0 gives the new offset and 1 the old; with old 10, new 30 and fraction 0.25 the
        // result is 25.
        float interpolatedOffset = newPosition + (oldPosition - newPosition) * animatedFraction;
        return interpolatedOffset;
    }

    public static int findMatchedTarget(int originalIndex, List<MatchPair> matches) {
        for (MatchPair match : matches) {
            if (match.oldIndex == originalIndex) {
                return match.newIndex;
            }
        }
        // -1 when the old character has no partner.
        return -1;
    }

    /**
     * Checks the new-text side: true when some pair ends at this index.
     */
    public static boolean containsTarget(int newIndex, List<MatchPair> matches) {
        for (MatchPair match : matches) {
            if (match.newIndex == newIndex) {
                return true;
            }
        }
        return false;
    }

}
