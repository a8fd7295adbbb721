/*
 * Reads and builds a FlatBuffers table with four fields: an operator string, a one-byte radiotype,
 * a vector of TCellInfo tables and a vector of TCellHistory tables. The string, the vectors and
 * the child tables must all be finished on the builder before createTCell or startTCell opens this
 * table, because only their offsets are stored here. Readers reach a TCell from a root buffer or
 * through RootTLocator.cell(), then iterate the two vectors by index up to their lengths. Only
 * radiotype can be changed in place.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TCell extends Table {
    public static void addCellHistory(FlatBufferBuilder flatBufferBuilder, int cellHistoryOffset) {
        flatBufferBuilder.addOffset(3, cellHistoryOffset, 0);
    }

    public static void addCellInfo(FlatBufferBuilder flatBufferBuilder, int cellInfoOffset) {
        flatBufferBuilder.addOffset(2, cellInfoOffset, 0);
    }

    public static void addOperator(FlatBufferBuilder flatBufferBuilder, int operatorOffset) {
        flatBufferBuilder.addOffset(0, operatorOffset, 0);
    }

    public static void addRadiotype(FlatBufferBuilder flatBufferBuilder, byte radiotype) {
        flatBufferBuilder.addByte(1, radiotype, 0);
    }

    public static int createCellHistoryVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        flatBufferBuilder.startVector(4, data.length, 4);
        // Offsets are added back to front so that data[0] comes first when read. Each addOffset
        // stores the distance from the element to the referenced object, which is why the
        // referenced objects must already exist in the builder.
        for (int i = data.length - 1; i >= 0; i--) {
            flatBufferBuilder.addOffset(data[i]);
        }
        return flatBufferBuilder.endVector();
    }

    public static int createCellInfoVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        flatBufferBuilder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            flatBufferBuilder.addOffset(data[i]);
        }
        return flatBufferBuilder.endVector();
    }

    public static int createTCell(FlatBufferBuilder flatBufferBuilder, int operatorOffset, byte radiotype, int cellInfoOffset, int cellHistoryOffset) {
        flatBufferBuilder.startObject(4);
        // The three offset fields go in before the single byte, larger values first, to limit
        // padding.
        addCellHistory(flatBufferBuilder, cellHistoryOffset);
        addCellInfo(flatBufferBuilder, cellInfoOffset);
        addOperator(flatBufferBuilder, operatorOffset);
        addRadiotype(flatBufferBuilder, radiotype);
        return endTCell(flatBufferBuilder);
    }

    public static int endTCell(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endObject();
    }

    public static void finishTCellBuffer(FlatBufferBuilder flatBufferBuilder, int rootOffset) {
        flatBufferBuilder.finish(rootOffset);
    }

    public static TCell getRootAsTCell(ByteBuffer byteBuffer) {
        return getRootAsTCell(byteBuffer, new TCell());
    }

    public static TCell getRootAsTCell(ByteBuffer byteBuffer, TCell tCell) {
        return tCell.__assign(CommonHelpers.rootTableOffset(byteBuffer, ByteOrder.LITTLE_ENDIAN) + byteBuffer.position(), byteBuffer);
    }

    public static void startCellHistoryVector(FlatBufferBuilder flatBufferBuilder, int count) {
        flatBufferBuilder.startVector(4, count, 4);
    }

    public static void startCellInfoVector(FlatBufferBuilder flatBufferBuilder, int count) {
        flatBufferBuilder.startVector(4, count, 4);
    }

    public static void startTCell(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(4);
    }

    public TCellHistory cellHistory(int i) {
        return cellHistory(new TCellHistory(), i);
    }

    public TCellInfo cellInfo(int i) {
        return cellInfo(new TCellInfo(), i);
    }

    public TCell __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public TCellHistory cellHistory(TCellHistory tCellHistory, int i) {
        int offset = __offset(10);
        if (offset != 0) {
            // Element i of the history vector is at __vector(offset) + 4*i. For i = 1 that is 4
            // bytes after the first entry, and __indirect follows the stored relative offset to
            // the TCellHistory itself. Callers keep i below cellHistoryLength().
            return tCellHistory.__assign(__indirect((i * 4) + __vector(offset)), this.bb);
        }
        return null;
    }

    public int cellHistoryLength() {
        int offset = __offset(10);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public TCellInfo cellInfo(TCellInfo tCellInfo, int i) {
        int offset = __offset(8);
        if (offset != 0) {
            return tCellInfo.__assign(__indirect((i * 4) + __vector(offset)), this.bb);
        }
        return null;
    }

    public int cellInfoLength() {
        int offset = __offset(8);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    /**
     * Succeeds only when radiotype was stored. A cell built with radiotype 0 has no such byte in
     * the buffer, so this returns false.
     */
    public boolean mutateRadiotype(byte value) {
        int offset = __offset(6);
        if (offset == 0) {
            return false;
        }
        this.bb.put(offset + this.bb_pos, value);
        return true;
    }

    public String operator() {
        int offset = __offset(4);
        if (offset != 0) {
            // __string follows the slot to a length-prefixed UTF-8 string and decodes it into a
            // String on each call. Null means no operator was written.
            return __string(offset + this.bb_pos);
        }
        return null;
    }

    public ByteBuffer operatorAsByteBuffer() {
        return e(4);
    }

    public byte radiotype() {
        int offset = __offset(6);
        if (offset != 0) {
            return this.bb.get(offset + this.bb_pos);
        }
        return (byte) 0;
    }
}
