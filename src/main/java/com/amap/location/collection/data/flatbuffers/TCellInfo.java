/*
 * Reads and writes one cell record held in a FlatBuffers table: two byte flags, a short freshness
 * value, and a union made of a type byte plus an offset to another table. Getters find each field
 * through the vtable and give 0 when it was never stored, and mutators overwrite a stored value in
 * place. The union's target table must be finished in the same builder first. Then either
 * createTCellInfo, or startTCellInfo followed by the add calls and endTCellInfo, produces the
 * record.
 */
package com.amap.location.collection.data.flatbuffers;

import androidx.core.content.CommonHelpers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TCellInfo extends Table {
  public static TCellInfo getRootAsTCellInfo(ByteBuffer _bb) { return getRootAsTCellInfo(_bb, new TCellInfo()); }
  /**
   * The value from CommonHelpers.rootTableOffset is added to the buffer's current position, so the root table is located
   * relative to that position, not to index zero.
   */
  public static TCellInfo getRootAsTCellInfo(ByteBuffer _bb, TCellInfo obj) { return (obj.__assign(CommonHelpers.rootTableOffset(_bb, ByteOrder.LITTLE_ENDIAN) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; }
  public TCellInfo __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Getters pass vtable slot 4 + 2 × field index, so isMain (index 0) uses slot 4 and cellData
   * (index 4) uses slot 12; __offset gives 0 for a missing slot, which yields the default.
   */
  public byte isMain() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * The builder does not store a value equal to the default 0, so a record built with isMain 0 has
   * no slot, and this returns false instead of writing.
   */
  public boolean mutateIsMain(byte isMain) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, isMain); return true; } else { return false; } }
  public byte interfaceType() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateInterfaceType(byte interfaceType) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, interfaceType); return true; } else { return false; } }
  public short freshness() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateFreshness(short freshness) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, freshness); return true; } else { return false; } }
  /**
   * This byte tells the reader which Table subclass to pass to cellData.
   */
  public byte cellDataType() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateCellDataType(byte cellDataType) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, cellDataType); return true; } else { return false; } }
  // Points the given table at the union value referenced by the stored relative offset.
  public Table cellData(Table obj) { int o = __offset(12); if (o != 0) { int i = o + bb_pos; obj.bb_pos = bb.getInt(i) + i; obj.bb = bb; return obj; } return null; }

  public static int createTCellInfo(FlatBufferBuilder builder,
      byte is_main,
      byte interface_type,
      short freshness,
      byte cell_data_type,
      int cell_dataOffset) {
    // The 4-byte offset goes in first, then the short, then the bytes, so larger values are
    // aligned with little padding. Readers find fields by their index argument, not by call order.
    builder.startObject(5);
    TCellInfo.addCellData(builder, cell_dataOffset);
    TCellInfo.addFreshness(builder, freshness);
    TCellInfo.addCellDataType(builder, cell_data_type);
    TCellInfo.addInterfaceType(builder, interface_type);
    TCellInfo.addIsMain(builder, is_main);
    return TCellInfo.endTCellInfo(builder);
  }

  public static void startTCellInfo(FlatBufferBuilder builder) { builder.startObject(5); }
  public static void addIsMain(FlatBufferBuilder builder, byte isMain) { builder.addByte(0, isMain, 0); }
  public static void addInterfaceType(FlatBufferBuilder builder, byte interfaceType) { builder.addByte(1, interfaceType, 0); }
  public static void addFreshness(FlatBufferBuilder builder, short freshness) { builder.addShort(2, freshness, 0); }
  public static void addCellDataType(FlatBufferBuilder builder, byte cellDataType) { builder.addByte(3, cellDataType, 0); }
  public static void addCellData(FlatBufferBuilder builder, int cellDataOffset) { builder.addOffset(4, cellDataOffset, 0); }
  public static int endTCellInfo(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
