/*
 * Reads and builds a FlatBuffers table carrying two raw byte vectors, key and header, plus a
 * vector of TData child tables. A writer creates the two byte vectors, the TData tables and their
 * offset vector. Then createRootTUploadData ties them together and finishRootTUploadDataBuffer
 * completes the buffer. A reader obtains the root with getRootAsRootTUploadData and reads bytes or
 * child tables by index, with lengths taken from each vector's length prefix. The mutate methods
 * change single bytes in place and never resize anything.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTUploadData extends Table {
    /**
     * Slot numbers fix the vtable offsets as 4 + 2*slot, giving key 4, header 6 and data 8, which
     * match the reader methods below.
     */
    public static void addData(FlatBufferBuilder flatBufferBuilder, int dataOffset) {
        flatBufferBuilder.addOffset(2, dataOffset, 0);
    }

    public static void addHeader(FlatBufferBuilder flatBufferBuilder, int headerOffset) {
        flatBufferBuilder.addOffset(1, headerOffset, 0);
    }

    public static void addKey(FlatBufferBuilder flatBufferBuilder, int keyOffset) {
        flatBufferBuilder.addOffset(0, keyOffset, 0);
    }

    public static int createDataVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        flatBufferBuilder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            flatBufferBuilder.addOffset(data[i]);
        }
        return flatBufferBuilder.endVector();
    }

    public static int createHeaderVector(FlatBufferBuilder flatBufferBuilder, byte[] data) {
        // Bytes are pushed from last to first because the builder writes toward the start of its
        // buffer. Element size and alignment are both 1, so no padding falls between bytes. For
        // data {1, 2, 3} the pushes go 3, 2, 1 and a reader sees 1, 2, 3.
        flatBufferBuilder.startVector(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; i--) {
            flatBufferBuilder.addByte(data[i]);
        }
        return flatBufferBuilder.endVector();
    }

    public static int createKeyVector(FlatBufferBuilder flatBufferBuilder, byte[] data) {
        flatBufferBuilder.startVector(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; i--) {
            flatBufferBuilder.addByte(data[i]);
        }
        return flatBufferBuilder.endVector();
    }

    public static int createRootTUploadData(FlatBufferBuilder flatBufferBuilder, int keyOffset, int headerOffset, int dataOffset) {
        flatBufferBuilder.startObject(3);
        addData(flatBufferBuilder, dataOffset);
        addHeader(flatBufferBuilder, headerOffset);
        addKey(flatBufferBuilder, keyOffset);
        return endRootTUploadData(flatBufferBuilder);
    }

    public static int endRootTUploadData(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endObject();
    }

    public static void finishRootTUploadDataBuffer(FlatBufferBuilder flatBufferBuilder, int rootOffset) {
        flatBufferBuilder.finish(rootOffset);
    }

    public static RootTUploadData getRootAsRootTUploadData(ByteBuffer byteBuffer) {
        return getRootAsRootTUploadData(byteBuffer, new RootTUploadData());
    }

    public static RootTUploadData getRootAsRootTUploadData(ByteBuffer byteBuffer, RootTUploadData rootTUploadData) {
        return rootTUploadData.__assign(CommonHelpers.rootTableOffset(byteBuffer, ByteOrder.LITTLE_ENDIAN) + byteBuffer.position(), byteBuffer);
    }

    /**
     * Opens a vector of count 4-byte offsets. The caller then adds offsets last-to-first and calls
     * endVector on the builder, which createDataVector does in one step.
     */
    public static void startDataVector(FlatBufferBuilder flatBufferBuilder, int count) {
        flatBufferBuilder.startVector(4, count, 4);
    }

    public static void startHeaderVector(FlatBufferBuilder flatBufferBuilder, int count) {
        flatBufferBuilder.startVector(1, count, 1);
    }

    public static void startKeyVector(FlatBufferBuilder flatBufferBuilder, int count) {
        flatBufferBuilder.startVector(1, count, 1);
    }

    public static void startRootTUploadData(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(3);
    }

    public TData data(int i) {
        return data(new TData(), i);
    }

    public RootTUploadData __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public TData data(TData tData, int i) {
        int offset = __offset(8);
        if (offset != 0) {
            // The ith slot of the offset vector sits i*4 bytes after the first element. __indirect
            // resolves it to the TData's absolute position, and the given TData is repointed
            // rather than a new one made.
            return tData.__assign(__indirect((i * 4) + __vector(offset)), this.bb);
        }
        return null;
    }

    public int dataLength() {
        int offset = __offset(8);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public byte header(int i) {
        int offset = __offset(6);
        if (offset != 0) {
            // Reads byte i directly from the vector's first element plus i, so callers keep 0 <= i
            // < headerLength(). An absent header gives 0, which looks the same as a stored zero
            // byte.
            return this.bb.get(__vector(offset) + i);
        }
        return (byte) 0;
    }

    public ByteBuffer headerAsByteBuffer() {
        return e(6);
    }

    public int headerLength() {
        int offset = __offset(6);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public byte key(int i) {
        int offset = __offset(4);
        if (offset != 0) {
            return this.bb.get(__vector(offset) + i);
        }
        return (byte) 0;
    }

    public ByteBuffer keyAsByteBuffer() {
        return e(4);
    }

    public int keyLength() {
        int offset = __offset(4);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public boolean mutateHeader(int i, byte value) {
        int offset = __offset(6);
        if (offset == 0) {
            return false;
        }
        // Writes into the existing vector, so the length cannot change. It returns false only when
        // the header field is absent.
        this.bb.put(__vector(offset) + i, value);
        return true;
    }

    public boolean mutateKey(int i, byte value) {
        int offset = __offset(4);
        if (offset == 0) {
            return false;
        }
        this.bb.put(__vector(offset) + i, value);
        return true;
    }
}
