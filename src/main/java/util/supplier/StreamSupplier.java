/*
 * A Supplier that computes its result on each get call from a stored source: kind 0 passes a
 * Kotlin Sequence to StreamsKt.a, and any other kind passes an RPC continuation to AMQChannel.a.
 */
package util.supplier;

import com.rabbitmq.client.impl.AMQChannel;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class StreamSupplier implements Supplier {

    public final int kind;
    public final Object source;

    public StreamSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return StreamsKt.a((Sequence) this.source);
            default:
                return AMQChannel.a((AMQChannel.RpcContinuation) this.source);
        }
    }
}
