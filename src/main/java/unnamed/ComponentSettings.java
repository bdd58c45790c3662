/*
 * Declares no methods; ComposedComponent keeps one of these as its settings.
 */
package unnamed;

public interface ComponentSettings {
}
