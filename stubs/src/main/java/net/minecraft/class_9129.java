// Stand-in for Minecraft's network/RegistryByteBuf: a packet buffer that also carries the registry manager.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
    private final class_5455 registryManager;

    public class_9129(class_5455 registryManager) {
        super();
        this.registryManager = registryManager;
    }

    // A new buffer holding a copy of the source's readable bytes.
    public class_9129(ByteBuf source, class_5455 registryManager) {
        super(source);
        this.registryManager = registryManager;
    }
}
