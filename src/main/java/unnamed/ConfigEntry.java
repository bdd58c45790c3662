/*
 * Holds an index and references to an EntryInfo and an EntryConfig, which are set through static
 * writers rather than setters.
 */
package unnamed;

public final class ConfigEntry implements LiteMessageBuilder.Copyable<ConfigEntry> {
    private static final ConfigEntry DEFAULT_INSTANCE = new ConfigEntry();

    private int index;
    private EntryInfo info;
    private EntryConfig config;

    public static ConfigEntry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The writers change the entry passed in, so calling them on defaultInstance() would alter the
     * one shared default.
     */
    public static void writeIndex(ConfigEntry entry, int value) {
        entry.index = value;
    }

    public static void writeInfo(ConfigEntry entry, EntryInfo value) {
        entry.info = value;
    }

    public static void writeConfig(ConfigEntry entry, EntryConfig value) {
        entry.config = value;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public ConfigEntry copy() {
        // A shallow copy: the index is duplicated, but info and config stay the same objects as in
        // the source.
        ConfigEntry copy = new ConfigEntry();
        copy.index = this.index;
        copy.info = this.info;
        copy.config = this.config;
        return copy;
    }
}
