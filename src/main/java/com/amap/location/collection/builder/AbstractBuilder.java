/*
 * Holds one fixed-size little-endian buffer and a RobustFlatBufferBuilder over it; init resets
 * that builder onto the buffer so each record reuses the same storage.
 */
package com.amap.location.collection.builder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractBuilder {
    private ByteBuffer mByteBuffer;
    public final RobustFlatBufferBuilder flatBuilder;

    public AbstractBuilder(int size) {
        mByteBuffer = ByteBuffer.allocate(size);
        mByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        flatBuilder = new RobustFlatBufferBuilder(mByteBuffer);
    }

    public AbstractBuilder init() {
        flatBuilder.init(mByteBuffer);
        return this;
    }
}
