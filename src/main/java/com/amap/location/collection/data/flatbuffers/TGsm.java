/*
 * Stores one set of cell identifiers and measurements as a FlatBuffers table of nine int fields.
 * Getters return 0 for an absent field, and mutators change a field in place but fail when it is
 * absent. Because every field is four bytes wide, call order in the create methods does not affect
 * padding. A table comes from either createTGsm overload, or from startTGsm, the add calls and
 * endTGsm. It must be finished as the root with the builder's finish before getRootAsTGsm can read
 * it.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TGsm extends Table {
  public static TGsm getRootAsTGsm(ByteBuffer _bb) { return getRootAsTGsm(_bb, new TGsm()); }
  public static TGsm getRootAsTGsm(ByteBuffer _bb, TGsm obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TGsm __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * mcc sits at field index 0 and psc at index 8, so their vtable slots are 4 and 4 + 2 × 8 = 20.
   */
  public int mcc() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * addMcc never stores a value of 0, so mutating such a field returns false, and changing it
   * means rebuilding the table.
   */
  public boolean mutateMcc(int mcc) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, mcc); return true; } else { return false; } }
  public int mnc() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateMnc(int mnc) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, mnc); return true; } else { return false; } }
  public int lac() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateLac(int lac) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, lac); return true; } else { return false; } }
  public int cid() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCid(int cid) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, cid); return true; } else { return false; } }
  /**
   * rssi is a signed int stored as given; a stored 0 reads the same as a missing field.
   */
  public int rssi() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRssi(int rssi) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, rssi); return true; } else { return false; } }
  public int arfcn() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateArfcn(int arfcn) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, arfcn); return true; } else { return false; } }
  public int bsic() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateBsic(int bsic) { int o = __offset(16); if (o != 0) { bb.putInt(o + bb_pos, bsic); return true; } else { return false; } }
  public int asulevel() { int o = __offset(18); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateAsulevel(int asulevel) { int o = __offset(18); if (o != 0) { bb.putInt(o + bb_pos, asulevel); return true; } else { return false; } }
  public int psc() { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutatePsc(int psc) { int o = __offset(20); if (o != 0) { bb.putInt(o + bb_pos, psc); return true; } else { return false; } }

  public static int createTGsm(FlatBufferBuilder builder,
      int mcc,
      int mnc,
      int lac,
      int cid,
      int rssi,
      int arfcn,
      int bsic,
      int asulevel,
      int psc) {
    builder.startObject(9);
    TGsm.addPsc(builder, psc);
    TGsm.addAsulevel(builder, asulevel);
    TGsm.addBsic(builder, bsic);
    TGsm.addArfcn(builder, arfcn);
    TGsm.addRssi(builder, rssi);
    TGsm.addCid(builder, cid);
    TGsm.addLac(builder, lac);
    TGsm.addMnc(builder, mnc);
    TGsm.addMcc(builder, mcc);
    return TGsm.endTGsm(builder);
  }

  /**
   * Writes only lac, cid, rssi and psc. mcc, mnc, arfcn, bsic and asulevel stay absent, read as 0
   * and cannot be mutated.
   */
  public static int createTGsm(FlatBufferBuilder builder,
      int lac,
      int cid,
      int rssi,
      int psc) {
    // All 9 slots are still reserved because psc uses index 8. The slots of the omitted fields
    // hold 0, which is what makes __offset report them as absent.
    builder.startObject(9);
    TGsm.addRssi(builder, rssi);
    TGsm.addCid(builder, cid);
    TGsm.addLac(builder, lac);
    TGsm.addPsc(builder, psc);
    return TGsm.endTGsm(builder);
  }

  public static void startTGsm(FlatBufferBuilder builder) { builder.startObject(9); }
  public static void addMcc(FlatBufferBuilder builder, int mcc) { builder.addInt(0, mcc, 0); }
  public static void addMnc(FlatBufferBuilder builder, int mnc) { builder.addInt(1, mnc, 0); }
  public static void addLac(FlatBufferBuilder builder, int lac) { builder.addInt(2, lac, 0); }
  public static void addCid(FlatBufferBuilder builder, int cid) { builder.addInt(3, cid, 0); }
  public static void addRssi(FlatBufferBuilder builder, int rssi) { builder.addInt(4, rssi, 0); }
  public static void addArfcn(FlatBufferBuilder builder, int arfcn) { builder.addInt(5, arfcn, 0); }
  public static void addBsic(FlatBufferBuilder builder, int bsic) { builder.addInt(6, bsic, 0); }
  public static void addAsulevel(FlatBufferBuilder builder, int asulevel) { builder.addInt(7, asulevel, 0); }
  public static void addPsc(FlatBufferBuilder builder, int psc) { builder.addInt(8, psc, 0); }
  public static int endTGsm(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
