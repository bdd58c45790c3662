/*
 * Declares no methods; ComposedComponent keeps one of these as its listener.
 */
package unnamed;

public interface ComponentListener {
}
