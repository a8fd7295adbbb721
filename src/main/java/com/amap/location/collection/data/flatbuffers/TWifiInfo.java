/*
 * Reads and writes a FlatBuffers table of six fields: a boolean, a 64-bit mac, a string name and
 * three 16-bit values. TWifi reaches these tables through its vector, or a reader is placed
 * directly with getRootAsTWifiInfo or __assign. For writing, the name string is created on the
 * builder first, and its offset then goes into createTWifiInfo or into the start, add and end
 * sequence, in that order.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TWifiInfo extends Table {
  public static TWifiInfo getRootAsTWifiInfo(ByteBuffer _bb) { return getRootAsTWifiInfo(_bb, new TWifiInfo()); }
  public static TWifiInfo getRootAsTWifiInfo(ByteBuffer _bb, TWifiInfo obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TWifiInfo __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The flag is stored as one byte, and any nonzero byte reads as true; an absent field reads as
   * false.
   */
  public boolean isMain() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsMain(boolean is_main) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(is_main ? 1 : 0)); return true; } else { return false; } }
  /**
   * Eight bytes are read little-endian; an absent mac returns 0L.
   */
  public long mac() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateMac(long mac) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, mac); return true; } else { return false; } }
  public short rssi() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateRssi(short rssi) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, rssi); return true; } else { return false; } }
  /**
   * __string follows the stored offset to a length-prefixed UTF-8 string and decodes it, so each
   * call builds a new String; returns null when no name was added.
   */
  public String name() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nameAsByteBuffer() { return e(10); }
  public short freshness() { int o = __offset(12); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateFreshness(short freshness) { int o = __offset(12); if (o != 0) { bb.putShort(o + bb_pos, freshness); return true; } else { return false; } }
  public short frequency() { int o = __offset(14); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateFrequency(short frequency) { int o = __offset(14); if (o != 0) { bb.putShort(o + bb_pos, frequency); return true; } else { return false; } }

  public static int createTWifiInfo(FlatBufferBuilder builder,
      boolean is_main,
      long mac,
      short rssi,
      int nameOffset,
      short freshness,
      short frequency) {
    // Fields are added largest first: the long, then the 4-byte name offset, then the shorts and
    // the boolean, which keeps alignment padding small.
    builder.startObject(6);
    TWifiInfo.addMac(builder, mac);
    TWifiInfo.addName(builder, nameOffset);
    TWifiInfo.addFrequency(builder, frequency);
    TWifiInfo.addFreshness(builder, freshness);
    TWifiInfo.addRssi(builder, rssi);
    TWifiInfo.addIsMain(builder, is_main);
    return TWifiInfo.endTWifiInfo(builder);
  }

  public static void startTWifiInfo(FlatBufferBuilder builder) { builder.startObject(6); }
  /**
   * False equals the default, so a false flag is not written, and mutateIsMain on such a table
   * returns false.
   */
  public static void addIsMain(FlatBufferBuilder builder, boolean isMain) { builder.addBoolean(0, isMain, false); }
  public static void addMac(FlatBufferBuilder builder, long mac) { builder.addLong(1, mac, 0L); }
  public static void addRssi(FlatBufferBuilder builder, short rssi) { builder.addShort(2, rssi, 0); }
  /**
   * nameOffset must come from a string already created on this builder before startTWifiInfo,
   * since no string can be built while the table is open.
   */
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(3, nameOffset, 0); }
  public static void addFreshness(FlatBufferBuilder builder, short freshness) { builder.addShort(4, freshness, 0); }
  /**
   * Slot 5 gives vtable offset 14, the offset frequency() reads.
   */
  public static void addFrequency(FlatBufferBuilder builder, short frequency) { builder.addShort(5, frequency, 0); }
  public static int endTWifiInfo(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
