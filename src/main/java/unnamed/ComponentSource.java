/*
 * Declares no methods; ComposedComponent keeps one of these as its source.
 */
package unnamed;

public interface ComponentSource {
}
