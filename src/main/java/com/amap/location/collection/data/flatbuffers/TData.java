/*
 * Holds a tagged byte payload as a FlatBuffers table: a type byte and a byte vector. The vector
 * must be built with createDataVector, or with startDataVector, manual adds and endVector, before
 * startTData, and its returned offset is then passed to addData. Readers get 0 for a missing type
 * and length 0 for a missing vector.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TData extends Table {
  public static TData getRootAsTData(ByteBuffer _bb) { return getRootAsTData(_bb, new TData()); }
  public static TData getRootAsTData(ByteBuffer _bb, TData obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TData __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public byte type() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateType(byte type) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, type); return true; } else { return false; } }
  /**
   * j counts from the vector start found through __vector and is expected to lie between 0 and
   * dataLength() - 1.
   */
  public byte data(int j) { int o = __offset(6); return o != 0 ? bb.get(__vector(o) + j) : 0; }
  public int dataLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public ByteBuffer dataAsByteBuffer() { return e(6); }
  public boolean mutateData(int j, byte data) { int o = __offset(6); if (o != 0) { bb.put(__vector(o) + j, data); return true; } else { return false; } }

  public static int createTData(FlatBufferBuilder builder,
      byte type,
      int dataOffset) {
    builder.startObject(2);
    TData.addData(builder, dataOffset);
    TData.addType(builder, type);
    return TData.endTData(builder);
  }

  public static void startTData(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addType(FlatBufferBuilder builder, byte type) { builder.addByte(0, type, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  /**
   * Bytes are added from last to first because the builder fills its buffer back to front, so an
   * input of [1, 2, 3] ends up stored as 1, 2, 3. Elements are 1 byte wide with 1-byte alignment.
   */
  public static int createDataVector(FlatBufferBuilder builder, byte[] data) { builder.startVector(1, data.length, 1); for (int i = data.length - 1; i >= 0; i--) builder.addByte(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static int endTData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
