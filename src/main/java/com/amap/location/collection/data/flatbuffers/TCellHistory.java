/*
 * Reads and builds a FlatBuffers table that pairs a one-byte cellDataType with a cellData
 * reference to another table, the layout FlatBuffers uses for unions. The referenced table is
 * built first, and its offset is passed to createTCellHistory together with the type byte. Reading
 * cellData needs a Table instance chosen by the caller, since the method accepts any Table and
 * does not consult the type byte.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TCellHistory extends Table {
    public static void addCellData(FlatBufferBuilder flatBufferBuilder, int cellDataOffset) {
        flatBufferBuilder.addOffset(1, cellDataOffset, 0);
    }

    public static void addCellDataType(FlatBufferBuilder flatBufferBuilder, byte cellDataType) {
        // Slot 0 maps to vtable offset 4, which cellDataType() reads. Slot 1 maps to offset 6,
        // used by cellData.
        flatBufferBuilder.addByte(0, cellDataType, 0);
    }

    public static int createTCellHistory(FlatBufferBuilder flatBufferBuilder, byte cellDataType, int cellDataOffset) {
        flatBufferBuilder.startObject(2);
        addCellData(flatBufferBuilder, cellDataOffset);
        addCellDataType(flatBufferBuilder, cellDataType);
        return endTCellHistory(flatBufferBuilder);
    }

    public static int endTCellHistory(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endObject();
    }

    public static TCellHistory getRootAsTCellHistory(ByteBuffer byteBuffer) {
        return getRootAsTCellHistory(byteBuffer, new TCellHistory());
    }

    public static TCellHistory getRootAsTCellHistory(ByteBuffer byteBuffer, TCellHistory tCellHistory) {
        return tCellHistory.__assign(CommonHelpers.rootTableOffset(byteBuffer, ByteOrder.LITTLE_ENDIAN) + byteBuffer.position(), byteBuffer);
    }

    public static void startTCellHistory(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(2);
    }

    public TCellHistory __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public Table cellData(Table table) {
        int offset = __offset(6);
        if (offset != 0) {
            // Point the given table at the union value referenced from this field
            int position = offset + this.bb_pos;
            // The int stored at position is relative to position itself. For example, a stored 12
            // at index 100 means the referenced table starts at 112.
            table.bb_pos = this.bb.getInt(position) + position;
            table.bb = this.bb;
            return table;
        }
        return null;
    }

    public byte cellDataType() {
        int offset = __offset(4);
        if (offset != 0) {
            return this.bb.get(offset + this.bb_pos);
        }
        return (byte) 0;
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    /**
     * Changing the type byte in place leaves cellData untouched, so the new type must describe the
     * table that is already referenced.
     */
    public boolean mutateCellDataType(byte value) {
        int offset = __offset(4);
        if (offset == 0) {
            return false;
        }
        this.bb.put(offset + this.bb_pos, value);
        return true;
    }
}
