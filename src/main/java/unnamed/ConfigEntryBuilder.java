/*
 * Fluent builder for ConfigEntry. It starts from the default instance and writes the index, info
 * and config fields into its working instance.
 */
package unnamed;

public final class ConfigEntryBuilder extends LiteMessageBuilder<ConfigEntry, ConfigEntryBuilder> implements MessageAccessor {
    public ConfigEntryBuilder() {
        super(ConfigEntry.defaultInstance());
    }

    public final ConfigEntryBuilder setIndex(int value) {
        // When isBuilt is set, copyOnWrite runs before the write and the flag is cleared, so only
        // the first setter after that pays for the copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigEntry.writeIndex(this.instance, value);
        return this;
    }

    public final ConfigEntryBuilder setInfo(EntryInfo value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigEntry.writeInfo(this.instance, value);
        return this;
    }

    public final ConfigEntryBuilder setConfig(EntryConfig value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigEntry.writeConfig(this.instance, value);
        return this;
    }

    public ConfigEntryBuilder(ConfigEntryBuilderAccess builder) {
        super(ConfigEntry.defaultInstance());
    }
}
