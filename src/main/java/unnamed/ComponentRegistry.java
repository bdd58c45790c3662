/*
 * Declares no methods; ComposedComponent keeps one of these as its registry.
 */
package unnamed;

public interface ComponentRegistry {
}
