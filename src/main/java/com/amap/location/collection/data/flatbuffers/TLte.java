/*
 * Reads and writes a FlatBuffers table of eight 32-bit integer fields. A reader is placed on a
 * table with getRootAsTLte or __assign, and each getter looks its field up in the table's vtable,
 * returning 0 when the field is not stored. Writers either call createTLte in one step or call
 * startTLte, the add methods and endTLte in that order on one builder. They keep the returned
 * offset for a parent table or for finishing the buffer.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TLte extends Table {
  /**
   * Allocates a new reader on every call; pass an existing TLte to the two-argument form to reuse
   * one instance across buffers.
   */
  public static TLte getRootAsTLte(ByteBuffer _bb) { return getRootAsTLte(_bb, new TLte()); }
  /**
   * The value from CommonHelpers.rootTableOffset is added to the buffer's current position, so the table is located
   * relative to that position rather than index 0. FlatBuffers data is little-endian.
   */
  public static TLte getRootAsTLte(ByteBuffer _bb, TLte obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  /**
   * Only records the table's absolute position and buffer; nothing is read until a getter runs, so
   * a bad position shows up later as wrong values or an index exception.
   */
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  /**
   * Returns this so one reader object can be repointed at table after table without allocating.
   */
  public TLte __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset(4) reads the first vtable slot and yields 0 when the vtable is shorter or the slot is
   * empty; the default 0 is then returned, so an absent mcc and a stored 0 look the same.
   */
  public int mcc() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field was physically stored. addMcc skips a value equal to its
   * default 0 unless the builder forces defaults, so a table built with mcc 0 makes this return
   * false and leaves the buffer unchanged.
   */
  public boolean mutateMcc(int mcc) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, mcc); return true; } else { return false; } }
  public int mnc() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateMnc(int mnc) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, mnc); return true; } else { return false; } }
  public int lac() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateLac(int lac) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, lac); return true; } else { return false; } }
  public int cid() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCid(int cid) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, cid); return true; } else { return false; } }
  public int pci() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutatePci(int pci) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, pci); return true; } else { return false; } }
  public int rssi() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRssi(int rssi) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, rssi); return true; } else { return false; } }
  public int earfcn() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateEarfcn(int earfcn) { int o = __offset(16); if (o != 0) { bb.putInt(o + bb_pos, earfcn); return true; } else { return false; } }
  public int asulevel() { int o = __offset(18); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateAsulevel(int asulevel) { int o = __offset(18); if (o != 0) { bb.putInt(o + bb_pos, asulevel); return true; } else { return false; } }

  /**
   * Builds the whole table in one call and returns its offset; like startTLte, it cannot run while
   * another table is open on the same builder.
   */
  public static int createTLte(FlatBufferBuilder builder,
      int mcc,
      int mnc,
      int lac,
      int cid,
      int pci,
      int rssi,
      int earfcn,
      int asulevel) {
    builder.startObject(8);
    // Fields go in last slot first. All are 4-byte ints, so the order adds no padding here; the
    // slot number in each add, not the call order, decides where a getter finds the value.
    TLte.addAsulevel(builder, asulevel);
    TLte.addEarfcn(builder, earfcn);
    TLte.addRssi(builder, rssi);
    TLte.addPci(builder, pci);
    TLte.addCid(builder, cid);
    TLte.addLac(builder, lac);
    TLte.addMnc(builder, mnc);
    TLte.addMcc(builder, mcc);
    return TLte.endTLte(builder);
  }

  public static void startTLte(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * Slot n maps to vtable offset 4 + 2n: slot 0 is what mcc() reads at __offset(4), and slot 7 for
   * asulevel is read at __offset(18).
   */
  public static void addMcc(FlatBufferBuilder builder, int mcc) { builder.addInt(0, mcc, 0); }
  public static void addMnc(FlatBufferBuilder builder, int mnc) { builder.addInt(1, mnc, 0); }
  public static void addLac(FlatBufferBuilder builder, int lac) { builder.addInt(2, lac, 0); }
  public static void addCid(FlatBufferBuilder builder, int cid) { builder.addInt(3, cid, 0); }
  public static void addPci(FlatBufferBuilder builder, int pci) { builder.addInt(4, pci, 0); }
  public static void addRssi(FlatBufferBuilder builder, int rssi) { builder.addInt(5, rssi, 0); }
  public static void addEarfcn(FlatBufferBuilder builder, int earfcn) { builder.addInt(6, earfcn, 0); }
  public static void addAsulevel(FlatBufferBuilder builder, int asulevel) { builder.addInt(7, asulevel, 0); }
  /**
   * Closes the table opened by startTLte and writes its vtable. The returned offset is what a
   * parent table or the builder's finish call needs.
   */
  public static int endTLte(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
