/*
 * An empty final class; ConfigEntry keeps a reference to one as its config.
 */
package unnamed;

public final class EntryConfig {
}
