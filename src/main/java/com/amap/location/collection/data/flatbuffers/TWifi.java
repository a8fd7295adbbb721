/*
 * Holds one field, a vector of TWifiInfo tables. To write it, each TWifiInfo is finished first,
 * and their offsets are packed into a vector whose offset goes to createTWifi or addWifiInfo.
 * finishTWifiBuffer then records the root. Reading starts at getRootAsTWifi and walks elements by
 * index below wifiInfoLength().
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TWifi extends Table {
  public static TWifi getRootAsTWifi(ByteBuffer _bb) { return getRootAsTWifi(_bb, new TWifi()); }
  public static TWifi getRootAsTWifi(ByteBuffer _bb, TWifi obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TWifi __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public TWifiInfo wifiInfo(int j) { return wifiInfo(new TWifiInfo(), j); }
  /**
   * Each element is a 4-byte relative offset, so element j lies at the vector start plus j × 4,
   * and __indirect follows it to the table. Returns null when the vector is absent; j must be
   * below wifiInfoLength().
   */
  public TWifiInfo wifiInfo(TWifiInfo obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int wifiInfoLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  public static int createTWifi(FlatBufferBuilder builder,
      int wifi_infoOffset) {
    builder.startObject(1);
    TWifi.addWifiInfo(builder, wifi_infoOffset);
    return TWifi.endTWifi(builder);
  }

  public static void startTWifi(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addWifiInfo(FlatBufferBuilder builder, int wifiInfoOffset) { builder.addOffset(0, wifiInfoOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from the last one down; element 0 then
   * ends up first in the vector.
   */
  public static int createWifiInfoVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this, the caller adds offsets in reverse order and calls builder.endVector() before
   * opening TWifi.
   */
  public static void startWifiInfoVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endTWifi(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset that getRootAsTWifi later reads; it takes the offset returned by
   * endTWifi or createTWifi.
   */
  public static void finishTWifiBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
