/*
 * Reads and writes a FlatBuffers table of four fields: a one-byte type, two 32-bit integers and a
 * 16-bit cellAge. A reader placed by getRootAsTMainCellGSMHistory or __assign returns 0 for any
 * field that was not stored. Tables are built either by createTMainCellGSMHistory or by
 * startTMainCellGSMHistory, the add calls and endTMainCellGSMHistory, in that order on a single
 * builder.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TMainCellGSMHistory extends Table {
  public static TMainCellGSMHistory getRootAsTMainCellGSMHistory(ByteBuffer _bb) { return getRootAsTMainCellGSMHistory(_bb, new TMainCellGSMHistory()); }
  public static TMainCellGSMHistory getRootAsTMainCellGSMHistory(ByteBuffer _bb, TMainCellGSMHistory obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TMainCellGSMHistory __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A signed byte read: a stored 200 reads back as -56 unless the caller masks with 0xFF.
   */
  public byte type() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateType(byte type) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, type); return true; } else { return false; } }
  public int lac() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false and writes nothing when lac was never stored, as happens when the table was
   * built with lac 0 and defaults were not forced.
   */
  public boolean mutateLac(int lac) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, lac); return true; } else { return false; } }
  public int cid() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCid(int cid) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, cid); return true; } else { return false; } }
  /**
   * Vtable offset 10 is slot 3, the slot addCellAge writes; a mismatch between these two numbers
   * would make the getter read another field or nothing.
   */
  public short cellAge() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateCellAge(short cell_age) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, cell_age); return true; } else { return false; } }

  public static int createTMainCellGSMHistory(FlatBufferBuilder builder,
      byte type,
      int lac,
      int cid,
      short cell_age) {
    builder.startObject(4);
    // The ints go first, then the short and the byte, so larger fields sit on aligned positions
    // with little padding between them.
    TMainCellGSMHistory.addCid(builder, cid);
    TMainCellGSMHistory.addLac(builder, lac);
    TMainCellGSMHistory.addCellAge(builder, cell_age);
    TMainCellGSMHistory.addType(builder, type);
    return TMainCellGSMHistory.endTMainCellGSMHistory(builder);
  }

  public static void startTMainCellGSMHistory(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addType(FlatBufferBuilder builder, byte type) { builder.addByte(0, type, 0); }
  public static void addLac(FlatBufferBuilder builder, int lac) { builder.addInt(1, lac, 0); }
  public static void addCid(FlatBufferBuilder builder, int cid) { builder.addInt(2, cid, 0); }
  public static void addCellAge(FlatBufferBuilder builder, short cellAge) { builder.addShort(3, cellAge, 0); }
  /**
   * Closes the object opened by startTMainCellGSMHistory and returns the offset to store in a
   * parent or pass to the builder's finish.
   */
  public static int endTMainCellGSMHistory(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
