/*
 * Overrides string encoding so that if it throws, the error is logged and an empty string is
 * written instead, keeping one bad ssid or operator from failing a record.
 */
package com.amap.location.collection.builder;

import com.amap.location.support.log.ALLog;
import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public class RobustFlatBufferBuilder extends FlatBufferBuilder {
    public RobustFlatBufferBuilder(ByteBuffer buf) {
        super(buf);
    }

    @Override
    public int createString(CharSequence s) {
        try {
            return super.createString(s);
        }catch (Throwable e){
            ALLog.d(e);
            return super.createString("");
        }
    }
}
