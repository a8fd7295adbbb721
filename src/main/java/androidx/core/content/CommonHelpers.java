package androidx.core.content;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

import ce.com.cenewbluesdk.entity.CEDevData;

/**
 * Small shared helpers of the app.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /**
     * Adds one weighted share: value / full * weight + rest. The sleep and activity scores are
     * built from such terms, e.g. addWeightedShare(HR, 100, 4.5, rest) adds HR percent of 4.5 points.
     */
    public static float addWeightedShare(float value, float full, float weight, float rest) {
        return value / full * weight + rest;
    }

    /** Offset of a FlatBuffers root table: the buffer is switched to order and its first int read. */
    public static int rootTableOffset(ByteBuffer byteBuffer, ByteOrder order) {
        byteBuffer.order(order);
        return byteBuffer.getInt(byteBuffer.position());
    }

    /** Sets two calendar fields, e.g. day 1 and hour 0, and returns the calendar's time in ms. */
    public static long setAndGetTime(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }

    /** A new K6 frame of this command (1 = set/data) and data type; the caller fills in the data. */
    public static CEDevData newDevData(int cmd, int dataType) {
        return new CEDevData(cmd, dataType);
    }
}
