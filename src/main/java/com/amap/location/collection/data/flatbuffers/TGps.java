/*
 * Stores one GPS record as a FlatBuffers table of ten scalar fields: two long timestamps, five int
 * measurements, a short direction, a byte satellite count and a short aveSNR. Each getter reads
 * through the vtable and returns 0 or 0L when the field is absent, and each mutator overwrites
 * only a field already present in the buffer. Writers either call one createTGps overload or put
 * the add calls between startTGps and endTGps. finishTGpsBuffer then makes the table the buffer
 * root so getRootAsTGps can find it.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TGps extends Table {
  public static TGps getRootAsTGps(ByteBuffer _bb) { return getRootAsTGps(_bb, new TGps()); }
  public static TGps getRootAsTGps(ByteBuffer _bb, TGps obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TGps __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * systemTime is field 0 at vtable slot 4, and each later field adds 2, so aveSNR, field 9, is
   * read at slot 22.
   */
  public long systemTime() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns false when the field was left out at build time. That includes any value equal to the
   * default 0L, since the builder does not store defaults.
   */
  public boolean mutateSystemTime(long systemTime) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, systemTime); return true; } else { return false; } }
  public long nmeaTime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateNmeaTime(long nmeaTime) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, nmeaTime); return true; } else { return false; } }
  public int longitude() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateLongitude(int longitude) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, longitude); return true; } else { return false; } }
  public int latitude() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateLatitude(int latitude) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, latitude); return true; } else { return false; } }
  public int altitude() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateAltitude(int altitude) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, altitude); return true; } else { return false; } }
  public int accuracy() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateAccuracy(int accuracy) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, accuracy); return true; } else { return false; } }
  public int speed() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateSpeed(int speed) { int o = __offset(16); if (o != 0) { bb.putInt(o + bb_pos, speed); return true; } else { return false; } }
  public short direction() { int o = __offset(18); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateDirection(short direction) { int o = __offset(18); if (o != 0) { bb.putShort(o + bb_pos, direction); return true; } else { return false; } }
  public byte satelliteCount() { int o = __offset(20); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateSatelliteCount(byte satelliteCount) { int o = __offset(20); if (o != 0) { bb.put(o + bb_pos, satelliteCount); return true; } else { return false; } }
  public short aveSNR() { int o = __offset(22); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAveSNR(short aveSNR) { int o = __offset(22); if (o != 0) { bb.putShort(o + bb_pos, aveSNR); return true; } else { return false; } }

  /**
   * Fields are added in falling size order (longs, ints, shorts, then the byte) to keep alignment
   * padding low. Each field's vtable slot comes from its index argument, so reordering these calls
   * changes only the layout, not how readers find the fields.
   */
  public static int createTGps(FlatBufferBuilder builder,
      long systemTime,
      long nmeaTime,
      int longitude,
      int latitude,
      int altitude,
      int accuracy,
      int speed,
      short direction,
      byte satelliteCount,
      short aveSNR) {
    // The 10 must cover every field index used, 0 to 9; an add with index 10 or above would run
    // past the vtable being built.
    builder.startObject(10);
    TGps.addNmeaTime(builder, nmeaTime);
    TGps.addSystemTime(builder, systemTime);
    TGps.addSpeed(builder, speed);
    TGps.addAccuracy(builder, accuracy);
    TGps.addAltitude(builder, altitude);
    TGps.addLatitude(builder, latitude);
    TGps.addLongitude(builder, longitude);
    TGps.addAveSNR(builder, aveSNR);
    TGps.addDirection(builder, direction);
    TGps.addSatelliteCount(builder, satelliteCount);
    return TGps.endTGps(builder);
  }

  /**
   * Same as the full overload except that aveSNR is never added, so aveSNR() on the result returns
   * 0 and mutateAveSNR returns false.
   */
  public static int createTGps(FlatBufferBuilder builder,
      long systemTime,
      long nmeaTime,
      int longitude,
      int latitude,
      int altitude,
      int accuracy,
      int speed,
      short direction,
      byte satelliteCount) {
    builder.startObject(10);
    TGps.addNmeaTime(builder, nmeaTime);
    TGps.addSystemTime(builder, systemTime);
    TGps.addSpeed(builder, speed);
    TGps.addAccuracy(builder, accuracy);
    TGps.addAltitude(builder, altitude);
    TGps.addLatitude(builder, latitude);
    TGps.addLongitude(builder, longitude);
    TGps.addDirection(builder, direction);
    TGps.addSatelliteCount(builder, satelliteCount);
    return TGps.endTGps(builder);
  }

  public static void startTGps(FlatBufferBuilder builder) { builder.startObject(10); }
  public static void addSystemTime(FlatBufferBuilder builder, long systemTime) { builder.addLong(0, systemTime, 0L); }
  public static void addNmeaTime(FlatBufferBuilder builder, long nmeaTime) { builder.addLong(1, nmeaTime, 0L); }
  public static void addLongitude(FlatBufferBuilder builder, int longitude) { builder.addInt(2, longitude, 0); }
  public static void addLatitude(FlatBufferBuilder builder, int latitude) { builder.addInt(3, latitude, 0); }
  public static void addAltitude(FlatBufferBuilder builder, int altitude) { builder.addInt(4, altitude, 0); }
  public static void addAccuracy(FlatBufferBuilder builder, int accuracy) { builder.addInt(5, accuracy, 0); }
  public static void addSpeed(FlatBufferBuilder builder, int speed) { builder.addInt(6, speed, 0); }
  public static void addDirection(FlatBufferBuilder builder, short direction) { builder.addShort(7, direction, 0); }
  /**
   * A Java byte holds -128 to 127, so a count above 127 reads back negative unless the reader
   * masks it with & 0xFF.
   */
  public static void addSatelliteCount(FlatBufferBuilder builder, byte satelliteCount) { builder.addByte(8, satelliteCount, 0); }
  public static void addAveSNR(FlatBufferBuilder builder, short aveSNR) { builder.addShort(9, aveSNR, 0); }
  public static int endTGps(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset in front of the finished table; without this call getRootAsTGps has no
   * root to locate.
   */
  public static void finishTGpsBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
