/*
 * An empty final class; ConfigEntry keeps a reference to one as its info.
 */
package unnamed;

public final class EntryInfo {
}
