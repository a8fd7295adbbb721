/*
 * Reads and writes a FlatBuffers table of eight 32-bit integer fields. A reader is placed on a
 * table with getRootAsTWcdma or __assign, and each getter fetches its field through the vtable,
 * falling back to 0 when the field is absent. A table is built either in one createTWcdma call or
 * by calling startTWcdma, any of the add methods and endTWcdma, in that order on one builder. The
 * returned offset feeds a parent table or the builder's finish.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TWcdma extends Table {
  /**
   * Creates a new TWcdma each time; the two-argument overload lets a caller reuse one object.
   */
  public static TWcdma getRootAsTWcdma(ByteBuffer _bb) { return getRootAsTWcdma(_bb, new TWcdma()); }
  /**
   * The offset from CommonHelpers.rootTableOffset is counted from the buffer's current position, not from 0. The byte
   * order is little-endian as FlatBuffers requires.
   */
  public static TWcdma getRootAsTWcdma(ByteBuffer _bb, TWcdma obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  /**
   * Stores only the absolute table position and the buffer; reads happen lazily in each getter.
   */
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  /**
   * Returning this allows one TWcdma to be repointed at many tables in turn with no new
   * allocation.
   */
  public TWcdma __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A field is found at vtable offset 4 + 2 × slot, so mcc in slot 0 uses 4. A return of 0 from
   * __offset means the field is absent, and the getter then returns 0 rather than reading.
   */
  public int mcc() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Succeeds only if mcc occupies bytes in the table; a value equal to the default 0 is skipped at
   * build time unless defaults are forced, and then this returns false.
   */
  public boolean mutateMcc(int mcc) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, mcc); return true; } else { return false; } }
  public int mnc() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateMnc(int mnc) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, mnc); return true; } else { return false; } }
  public int lac() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateLac(int lac) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, lac); return true; } else { return false; } }
  public int cid() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCid(int cid) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, cid); return true; } else { return false; } }
  public int psc() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutatePsc(int psc) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, psc); return true; } else { return false; } }
  public int rssi() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRssi(int rssi) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, rssi); return true; } else { return false; } }
  public int uarfcn() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateUarfcn(int uarfcn) { int o = __offset(16); if (o != 0) { bb.putInt(o + bb_pos, uarfcn); return true; } else { return false; } }
  public int asulevel() { int o = __offset(18); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateAsulevel(int asulevel) { int o = __offset(18); if (o != 0) { bb.putInt(o + bb_pos, asulevel); return true; } else { return false; } }

  /**
   * One-shot builder for the table; no other table may be open on the builder while it runs.
   */
  public static int createTWcdma(FlatBufferBuilder builder,
      int mcc,
      int mnc,
      int lac,
      int cid,
      int psc,
      int rssi,
      int uarfcn,
      int asulevel) {
    // The count 8 must equal the number of slots; an add with a slot at or above it would fall
    // outside the vtable being built.
    builder.startObject(8);
    // Adds run from slot 7 down to slot 0. With all fields 4-byte ints, no padding depends on this
    // order, and each getter still finds its field by slot.
    TWcdma.addAsulevel(builder, asulevel);
    TWcdma.addUarfcn(builder, uarfcn);
    TWcdma.addRssi(builder, rssi);
    TWcdma.addPsc(builder, psc);
    TWcdma.addCid(builder, cid);
    TWcdma.addLac(builder, lac);
    TWcdma.addMnc(builder, mnc);
    TWcdma.addMcc(builder, mcc);
    return TWcdma.endTWcdma(builder);
  }

  public static void startTWcdma(FlatBufferBuilder builder) { builder.startObject(8); }
  public static void addMcc(FlatBufferBuilder builder, int mcc) { builder.addInt(0, mcc, 0); }
  public static void addMnc(FlatBufferBuilder builder, int mnc) { builder.addInt(1, mnc, 0); }
  public static void addLac(FlatBufferBuilder builder, int lac) { builder.addInt(2, lac, 0); }
  public static void addCid(FlatBufferBuilder builder, int cid) { builder.addInt(3, cid, 0); }
  /**
   * Slot 4 gives vtable offset 12, the offset psc() reads.
   */
  public static void addPsc(FlatBufferBuilder builder, int psc) { builder.addInt(4, psc, 0); }
  public static void addRssi(FlatBufferBuilder builder, int rssi) { builder.addInt(5, rssi, 0); }
  public static void addUarfcn(FlatBufferBuilder builder, int uarfcn) { builder.addInt(6, uarfcn, 0); }
  public static void addAsulevel(FlatBufferBuilder builder, int asulevel) { builder.addInt(7, asulevel, 0); }
  /**
   * Ends the object begun by startTWcdma, writes the vtable and returns the table offset.
   */
  public static int endTWcdma(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
