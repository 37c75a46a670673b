// Stand-in for Minecraft's network/packet/CustomPayload: a mod packet's payload, named by an id.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    // Stand-in for CustomPayload.Id: the identifier of one payload type.
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }

    // Stand-in for CustomPayload.Type: a payload id with the codec that writes and reads it.
    record class_9155<B extends ByteBuf, T extends class_8710>(class_9154<T> comp_2243, class_9139<B, T> comp_2244) {
    }
}
