/*
 * Reads and builds a FlatBuffers table with three child-table references (gps, wifi and cell) in
 * field slots 0, 1 and 2. A writer can call createRootTLocator with the offsets of child tables
 * that are already finished. Or it can call startRootTLocator, the add methods and endRootTLocator
 * in turn, then finishRootTLocatorBuffer. A reader wraps a finished buffer with
 * getRootAsRootTLocator and fetches children through the accessors, which point a TCell, TGps or
 * TWifi at a position inside the same ByteBuffer.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTLocator extends Table {
    /**
     * Slot 2 maps to vtable offset 4 + 2*2 = 8, which cell() reads. An offset of 0 equals the
     * default given here, so under the builder's default settings it is not written and the field
     * stays absent.
     */
    public static void addCell(FlatBufferBuilder flatBufferBuilder, int cellOffset) {
        flatBufferBuilder.addOffset(2, cellOffset, 0);
    }

    public static void addGps(FlatBufferBuilder flatBufferBuilder, int gpsOffset) {
        flatBufferBuilder.addOffset(0, gpsOffset, 0);
    }

    public static void addWifi(FlatBufferBuilder flatBufferBuilder, int wifiOffset) {
        flatBufferBuilder.addOffset(1, wifiOffset, 0);
    }

    public static RootTLocator getRootAsRootTLocator(ByteBuffer byteBuffer) {
        return getRootAsRootTLocator(byteBuffer, new RootTLocator());
    }

    public static RootTLocator getRootAsRootTLocator(ByteBuffer byteBuffer, RootTLocator rootTLocator) {
        // The root offset is relative to the buffer's current position, so adding position() turns
        // it into an absolute index within the ByteBuffer.
        return rootTLocator.__assign(CommonHelpers.rootTableOffset(byteBuffer, ByteOrder.LITTLE_ENDIAN) + byteBuffer.position(), byteBuffer);
    }

    public static int createRootTLocator(FlatBufferBuilder flatBufferBuilder, int gpsOffset, int wifiOffset, int cellOffset) {
        // The child offsets must come from tables already ended on this same builder, because
        // FlatBuffers cannot nest objects while one is open.
        flatBufferBuilder.startObject(3);
        addCell(flatBufferBuilder, cellOffset);
        addWifi(flatBufferBuilder, wifiOffset);
        addGps(flatBufferBuilder, gpsOffset);
        return endRootTLocator(flatBufferBuilder);
    }

    public static int endRootTLocator(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endObject();
    }

    public static void finishRootTLocatorBuffer(FlatBufferBuilder flatBufferBuilder, int rootOffset) {
        flatBufferBuilder.finish(rootOffset);
    }

    public static void startRootTLocator(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(3);
    }

    public TCell cell() {
        return cell(new TCell());
    }

    public TGps gps() {
        return gps(new TGps());
    }

    public TWifi wifi() {
        return wifi(new TWifi());
    }

    public RootTLocator __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    /**
     * The vtable lookup gives 0 when the field is absent, which yields null. Otherwise __indirect
     * follows the stored relative offset to the child's start, and the passed TCell is repointed
     * so repeated reads can reuse one instance.
     */
    public TCell cell(TCell tCell) {
        int offset = __offset(8);
        if (offset != 0) {
            return tCell.__assign(__indirect(offset + this.bb_pos), this.bb);
        }
        return null;
    }

    public TGps gps(TGps tGps) {
        int offset = __offset(4);
        if (offset != 0) {
            return tGps.__assign(__indirect(offset + this.bb_pos), this.bb);
        }
        return null;
    }

    public TWifi wifi(TWifi tWifi) {
        int offset = __offset(6);
        if (offset != 0) {
            return tWifi.__assign(__indirect(offset + this.bb_pos), this.bb);
        }
        return null;
    }
}
