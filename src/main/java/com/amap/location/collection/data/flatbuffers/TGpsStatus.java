/*
 * Describes one satellite entry as a FlatBuffers table of six small fields: five bytes and one
 * short azimuth. It has no mutate methods. Its __init returns the instance itself, so
 * getRootAsTGpsStatus uses it in place of a separate assign step. Tables are written either by one
 * of the two createTGpsStatus overloads or by startTGpsStatus, the add calls and endTGpsStatus.
 * finishTGpsStatusBuffer then marks a table as the buffer root.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TGpsStatus extends Table {
  public static TGpsStatus getRootAsTGpsStatus(ByteBuffer _bb) { return getRootAsTGpsStatus(_bb, new TGpsStatus()); }
  public static TGpsStatus getRootAsTGpsStatus(ByteBuffer _bb, TGpsStatus obj) { return (obj.__init(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public TGpsStatus __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public byte prn() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * Byte getters return Java's signed byte, so a stored snr of 200 reads back as -56; callers who
   * want 0 to 255 must apply & 0xFF.
   */
  public byte snr() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte elevation() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public short azimuth() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public byte usedInFix() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte constellationType() { int o = __offset(14); return o != 0 ? bb.get(o + bb_pos) : 0; }

  public static int createTGpsStatus(FlatBufferBuilder builder,
      byte prn,
      byte snr,
      byte elevation,
      short azimuth,
      byte usedInFix,
      byte constellationType) {
    // The short azimuth is added before the single bytes so the two-byte value gets its alignment
    // without padding being placed between bytes.
    builder.startObject(6);
    TGpsStatus.addAzimuth(builder, azimuth);
    TGpsStatus.addConstellationType(builder, constellationType);
    TGpsStatus.addUsedInFix(builder, usedInFix);
    TGpsStatus.addElevation(builder, elevation);
    TGpsStatus.addSnr(builder, snr);
    TGpsStatus.addPrn(builder, prn);
    return TGpsStatus.endTGpsStatus(builder);
  }

  /**
   * Leaves out constellationType, so constellationType() returns 0 for tables built this way, just
   * as if 0 had been passed to the full overload.
   */
  public static int createTGpsStatus(FlatBufferBuilder builder,
      byte prn,
      byte snr,
      byte elevation,
      short azimuth,
      byte usedInFix) {
    builder.startObject(6);
    TGpsStatus.addAzimuth(builder, azimuth);
    TGpsStatus.addUsedInFix(builder, usedInFix);
    TGpsStatus.addElevation(builder, elevation);
    TGpsStatus.addSnr(builder, snr);
    TGpsStatus.addPrn(builder, prn);
    return TGpsStatus.endTGpsStatus(builder);
  }

  public static void startTGpsStatus(FlatBufferBuilder builder) { builder.startObject(6); }
  public static void addPrn(FlatBufferBuilder builder, byte prn) { builder.addByte(0, prn, 0); }
  public static void addSnr(FlatBufferBuilder builder, byte snr) { builder.addByte(1, snr, 0); }
  public static void addElevation(FlatBufferBuilder builder, byte elevation) { builder.addByte(2, elevation, 0); }
  public static void addAzimuth(FlatBufferBuilder builder, short azimuth) { builder.addShort(3, azimuth, 0); }
  public static void addUsedInFix(FlatBufferBuilder builder, byte usedInFix) { builder.addByte(4, usedInFix, 0); }
  public static void addConstellationType(FlatBufferBuilder builder, byte constellationType) { builder.addByte(5, constellationType, 0); }
  public static int endTGpsStatus(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishTGpsStatusBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
