/*
 * A small mutable record of an int and a RecordEntry. It is set through the static writers and
 * duplicated with copy. One shared default instance is created when the class loads.
 */
package unnamed;

public final class ValueRecord implements LiteMessageBuilder.Copyable<ValueRecord> {
    private static final ValueRecord DEFAULT_INSTANCE = new ValueRecord();

    private int value;
    private RecordEntry entry;

    public static ValueRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void writeValue(ValueRecord record, int value) {
        record.value = value;
    }

    public static void writeEntry(ValueRecord record, RecordEntry value) {
        record.entry = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public ValueRecord copy() {
        // The copy is shallow: both records point at the same RecordEntry object.
        ValueRecord copy = new ValueRecord();
        copy.value = this.value;
        copy.entry = this.entry;
        return copy;
    }
}
