/*
 * One pair of character indices, as held in the list MorphTextView gets from
 * SequenceAligner.findCharMatches.
 */
package unnamed;

public class MatchPair {
    public int oldIndex;
    public int newIndex;
}
