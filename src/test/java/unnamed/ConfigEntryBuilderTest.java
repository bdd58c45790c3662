/*
 * Checks that ConfigEntryBuilder and ValueRecordBuilder can be reused: a record built earlier
 * keeps its value when the builder is set and built again, and each default instance reports 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigEntryBuilderTest {
    @Test
    public void settersChangeOnlyTheBuildersOwnEntry() {
        ConfigEntryBuilder builder = new ConfigEntryBuilder();
        ConfigEntry first = builder.setIndex(7).build();
        // If build handed out the builder's own object, setIndex(9) would change first to 9 as
        // well.
        ConfigEntry second = builder.setIndex(9).build();

        assertEquals(7, first.getIndex());
        assertEquals(9, second.getIndex());
        assertEquals(0, ConfigEntry.defaultInstance().getIndex());
    }

    @Test
    public void valueRecordBuilderKeepsBuiltRecords() {
        ValueRecordBuilder builder = new ValueRecordBuilder();
        ValueRecord first = builder.setValue(3).build();
        ValueRecord second = builder.setValue(4).build();

        assertEquals(3, first.getValue());
        assertEquals(4, second.getValue());
        assertEquals(0, ValueRecord.defaultInstance().getValue());
    }
}
