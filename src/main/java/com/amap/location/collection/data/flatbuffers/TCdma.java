/*
 * Reads and builds a FlatBuffers table of seven 32-bit integer fields in slots 0 to 6: sid, nid,
 * bid, lat, lon, rssi and asulevel. A writer uses one of the createTCdma overloads, or startTCdma,
 * the add methods and endTCdma, while the table is open on the builder. A reader gets a TCdma from
 * a root buffer or by pointing it at a position inside a parent table. Each getter then looks up
 * its field in the vtable and falls back to 0 when it is absent. The mutate methods overwrite
 * values in place, but only for fields that are physically present.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TCdma extends Table {
    public static void addAsulevel(FlatBufferBuilder flatBufferBuilder, int asulevel) {
        // Readers find slot n at vtable offset 4 + 2n, so slot 6 here is read at 16 by asulevel().
        // A value of 0 matches the default and is not stored, so asulevel() still returns 0 but
        // mutateAsulevel() will fail.
        flatBufferBuilder.addInt(6, asulevel, 0);
    }

    public static void addBid(FlatBufferBuilder flatBufferBuilder, int bid) {
        flatBufferBuilder.addInt(2, bid, 0);
    }

    public static void addLat(FlatBufferBuilder flatBufferBuilder, int lat) {
        flatBufferBuilder.addInt(3, lat, 0);
    }

    public static void addLon(FlatBufferBuilder flatBufferBuilder, int lon) {
        flatBufferBuilder.addInt(4, lon, 0);
    }

    public static void addNid(FlatBufferBuilder flatBufferBuilder, int nid) {
        flatBufferBuilder.addInt(1, nid, 0);
    }

    public static void addRssi(FlatBufferBuilder flatBufferBuilder, int rssi) {
        flatBufferBuilder.addInt(5, rssi, 0);
    }

    public static void addSid(FlatBufferBuilder flatBufferBuilder, int sid) {
        flatBufferBuilder.addInt(0, sid, 0);
    }

    public static TCdma getRootAsTCdma(ByteBuffer byteBuffer) {
        return getRootAsTCdma(byteBuffer, new TCdma());
    }

    public static TCdma getRootAsTCdma(ByteBuffer byteBuffer, TCdma tCdma) {
        return tCdma.__assign(CommonHelpers.rootTableOffset(byteBuffer, ByteOrder.LITTLE_ENDIAN) + byteBuffer.position(), byteBuffer);
    }

    public static int createTCdma(FlatBufferBuilder flatBufferBuilder, int sid, int nid, int bid, int lat, int lon, int rssi, int asulevel) {
        // All seven fields are 4-byte ints, so the adding order only decides where each sits in
        // the table. Readers are unaffected because they always go through the vtable.
        flatBufferBuilder.startObject(7);
        addAsulevel(flatBufferBuilder, asulevel);
        addRssi(flatBufferBuilder, rssi);
        addLon(flatBufferBuilder, lon);
        addLat(flatBufferBuilder, lat);
        addBid(flatBufferBuilder, bid);
        addNid(flatBufferBuilder, nid);
        addSid(flatBufferBuilder, sid);
        return endTCdma(flatBufferBuilder);
    }

    /**
     * Same as the seven-argument version but never adds asulevel, so that field is absent from the
     * vtable. asulevel() then returns 0 and mutateAsulevel() returns false.
     */
    public static int createTCdma(FlatBufferBuilder flatBufferBuilder, int sid, int nid, int bid, int lat, int lon, int rssi) {
        flatBufferBuilder.startObject(7);
        addRssi(flatBufferBuilder, rssi);
        addLon(flatBufferBuilder, lon);
        addLat(flatBufferBuilder, lat);
        addBid(flatBufferBuilder, bid);
        addNid(flatBufferBuilder, nid);
        addSid(flatBufferBuilder, sid);
        return endTCdma(flatBufferBuilder);
    }

    public static int endTCdma(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endObject();
    }

    public static void startTCdma(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(7);
    }

    public TCdma __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public int asulevel() {
        int offset = __offset(16);
        if (offset != 0) {
            // bb_pos plus the vtable entry gives the absolute index of the int in the shared
            // buffer.
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public int bid() {
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public int lat() {
        int offset = __offset(10);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public int lon() {
        int offset = __offset(12);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public boolean mutateAsulevel(int value) {
        // A zero entry means the buffer has no slot for the field, so there is nowhere to write.
        // For example, a TCdma made with bid 0 has no bid slot and mutateBid(5) returns false.
        int offset = __offset(16);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public boolean mutateBid(int value) {
        int offset = __offset(8);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public boolean mutateLat(int value) {
        int offset = __offset(10);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public boolean mutateLon(int value) {
        int offset = __offset(12);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public boolean mutateNid(int value) {
        int offset = __offset(6);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public boolean mutateRssi(int value) {
        int offset = __offset(14);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public boolean mutateSid(int value) {
        int offset = __offset(4);
        if (offset == 0) {
            return false;
        }
        this.bb.putInt(offset + this.bb_pos, value);
        return true;
    }

    public int nid() {
        int offset = __offset(6);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public int rssi() {
        int offset = __offset(14);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public int sid() {
        int offset = __offset(4);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }
}
