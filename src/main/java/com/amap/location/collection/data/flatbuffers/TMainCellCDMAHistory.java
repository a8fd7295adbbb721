/*
 * Reads and writes a FlatBuffers table with a one-byte type, three 32-bit integers and a 16-bit
 * cellAge. Readers are placed on a table by getRootAsTMainCellCDMAHistory or __assign, and each
 * getter returns 0 for a field the table does not hold. Building goes through
 * createTMainCellCDMAHistory, or through startTMainCellCDMAHistory, the add calls and
 * endTMainCellCDMAHistory, in that order on one builder.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TMainCellCDMAHistory extends Table {
  public static TMainCellCDMAHistory getRootAsTMainCellCDMAHistory(ByteBuffer _bb) { return getRootAsTMainCellCDMAHistory(_bb, new TMainCellCDMAHistory()); }
  public static TMainCellCDMAHistory getRootAsTMainCellCDMAHistory(ByteBuffer _bb, TMainCellCDMAHistory obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TMainCellCDMAHistory __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * bb.get returns a signed byte, so a stored value above 127 comes back negative; a caller
   * wanting 0 to 255 must mask with 0xFF.
   */
  public byte type() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateType(byte type) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, type); return true; } else { return false; } }
  public int sid() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateSid(int sid) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, sid); return true; } else { return false; } }
  public int nid() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateNid(int nid) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, nid); return true; } else { return false; } }
  public int bid() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateBid(int bid) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, bid); return true; } else { return false; } }
  /**
   * cellAge is signed 16-bit, so its range is -32768 to 32767; an int such as 40000 cast to short
   * wraps to -25536.
   */
  public short cellAge() { int o = __offset(12); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Returns false without writing when cellAge was not stored, which includes a table built with
   * cellAge 0 on a builder that does not force defaults.
   */
  public boolean mutateCellAge(short cell_age) { int o = __offset(12); if (o != 0) { bb.putShort(o + bb_pos, cell_age); return true; } else { return false; } }

  public static int createTMainCellCDMAHistory(FlatBufferBuilder builder,
      byte type,
      int sid,
      int nid,
      int bid,
      short cell_age) {
    builder.startObject(5);
    // Fields go in by size: the three ints come before the short, and the byte comes last, so the
    // builder inserts less alignment padding. Each add's slot argument, not this order, fixes the
    // field's vtable entry.
    TMainCellCDMAHistory.addBid(builder, bid);
    TMainCellCDMAHistory.addNid(builder, nid);
    TMainCellCDMAHistory.addSid(builder, sid);
    TMainCellCDMAHistory.addCellAge(builder, cell_age);
    TMainCellCDMAHistory.addType(builder, type);
    return TMainCellCDMAHistory.endTMainCellCDMAHistory(builder);
  }

  public static void startTMainCellCDMAHistory(FlatBufferBuilder builder) { builder.startObject(5); }
  /**
   * Slot 0 sits at vtable offset 4, which type() reads; a type of 0 equals the default and is not
   * written.
   */
  public static void addType(FlatBufferBuilder builder, byte type) { builder.addByte(0, type, 0); }
  public static void addSid(FlatBufferBuilder builder, int sid) { builder.addInt(1, sid, 0); }
  public static void addNid(FlatBufferBuilder builder, int nid) { builder.addInt(2, nid, 0); }
  public static void addBid(FlatBufferBuilder builder, int bid) { builder.addInt(3, bid, 0); }
  public static void addCellAge(FlatBufferBuilder builder, short cellAge) { builder.addShort(4, cellAge, 0); }
  /**
   * Must follow a startTMainCellCDMAHistory on the same builder; endObject writes the vtable and
   * returns the table's offset.
   */
  public static int endTMainCellCDMAHistory(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
