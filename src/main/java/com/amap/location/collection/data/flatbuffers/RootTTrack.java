/*
 * Reads and builds a FlatBuffers table holding a gps child table, a vector of gpsStatus child
 * tables and a one-byte locScene value. Writers build each TGpsStatus first and gather their
 * offsets into a vector with createGpsStatusVector. They then create this table and finish the
 * buffer. Readers start from getRootAsRootTTrack, walk the vector with gpsStatusLength and
 * gpsStatus(i), and may overwrite locScene in place through mutateLocScene.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTTrack extends Table {
    public static void addGps(FlatBufferBuilder flatBufferBuilder, int gpsOffset) {
        flatBufferBuilder.addOffset(0, gpsOffset, 0);
    }

    public static void addGpsStatus(FlatBufferBuilder flatBufferBuilder, int gpsStatusOffset) {
        flatBufferBuilder.addOffset(1, gpsStatusOffset, 0);
    }

    public static void addLocScene(FlatBufferBuilder flatBufferBuilder, byte locScene) {
        flatBufferBuilder.addByte(2, locScene, 0);
    }

    public static int createGpsStatusVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        // The builder fills its buffer from the end backwards, so elements are added from last to
        // first to leave data[0] at index 0 when read. Each element is a 4-byte offset aligned to
        // 4, and an empty array still yields a valid zero-length vector.
        flatBufferBuilder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            flatBufferBuilder.addOffset(data[i]);
        }
        return flatBufferBuilder.endVector();
    }

    public static int createRootTTrack(FlatBufferBuilder flatBufferBuilder, int gpsOffset, int gpsStatusOffset, byte locScene) {
        flatBufferBuilder.startObject(3);
        addGpsStatus(flatBufferBuilder, gpsStatusOffset);
        addGps(flatBufferBuilder, gpsOffset);
        // The 4-byte offsets are added before the one-byte field, larger values first, which keeps
        // padding inside the table down.
        addLocScene(flatBufferBuilder, locScene);
        return endRootTTrack(flatBufferBuilder);
    }

    public static int endRootTTrack(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endObject();
    }

    public static void finishRootTTrackBuffer(FlatBufferBuilder flatBufferBuilder, int rootOffset) {
        flatBufferBuilder.finish(rootOffset);
    }

    public static RootTTrack getRootAsRootTTrack(ByteBuffer byteBuffer) {
        return getRootAsRootTTrack(byteBuffer, new RootTTrack());
    }

    public static RootTTrack getRootAsRootTTrack(ByteBuffer byteBuffer, RootTTrack rootTTrack) {
        return rootTTrack.__assign(CommonHelpers.rootTableOffset(byteBuffer, ByteOrder.LITTLE_ENDIAN) + byteBuffer.position(), byteBuffer);
    }

    public static void startGpsStatusVector(FlatBufferBuilder flatBufferBuilder, int count) {
        flatBufferBuilder.startVector(4, count, 4);
    }

    public static void startRootTTrack(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(3);
    }

    public TGps gps() {
        return gps(new TGps());
    }

    public TGpsStatus gpsStatus(int i) {
        return gpsStatus(new TGpsStatus(), i);
    }

    public RootTTrack __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public TGps gps(TGps tGps) {
        int offset = __offset(4);
        if (offset != 0) {
            return tGps.__assign(__indirect(offset + this.bb_pos), this.bb);
        }
        return null;
    }

    public TGpsStatus gpsStatus(TGpsStatus tGpsStatus, int i) {
        int offset = __offset(6);
        if (offset != 0) {
            // Element i is the 4-byte relative offset at __vector(offset) + i*4. For i = 2 that is
            // 8 bytes past the vector start, and __indirect turns it into the absolute position of
            // that TGpsStatus. Callers keep i below gpsStatusLength().
            return tGpsStatus.__init(__indirect((i * 4) + __vector(offset)), this.bb);
        }
        return null;
    }

    public int gpsStatusLength() {
        int offset = __offset(6);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public byte locScene() {
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.get(offset + this.bb_pos);
        }
        return (byte) 0;
    }

    /**
     * Overwrites the byte inside the existing buffer and succeeds only when the field was written.
     * A track built with locScene 0 stores nothing, since 0 equals the default, so this returns
     * false and the buffer stays unchanged.
     */
    public boolean mutateLocScene(byte value) {
        int offset = __offset(8);
        if (offset == 0) {
            return false;
        }
        this.bb.put(offset + this.bb_pos, value);
        return true;
    }
}
