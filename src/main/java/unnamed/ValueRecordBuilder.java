/*
 * Fluent builder for ValueRecord. It starts from the default instance and sets an int value and a
 * RecordEntry.
 */
package unnamed;

public final class ValueRecordBuilder extends LiteMessageBuilder<ValueRecord, ValueRecordBuilder> implements MessageAccessor {
    public ValueRecordBuilder() {
        super(ValueRecord.defaultInstance());
    }

    public final ValueRecordBuilder setValue(int value) {
        // copyOnWrite runs before the write whenever isBuilt is set, and the flag is then cleared,
        // so the setters that follow write directly.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ValueRecord.writeValue(this.instance, value);
        return this;
    }

    public final ValueRecordBuilder setEntry(RecordEntry value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ValueRecord.writeEntry(this.instance, value);
        return this;
    }

    public ValueRecordBuilder(ValueRecordBuilderAccess builder) {
        super(ValueRecord.defaultInstance());
    }
}
