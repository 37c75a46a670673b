// Stand-in for Fabric API's SimpleSynchronousResourceReloadListener: a reload listener with an id, run synchronously on reload.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_4013;

/**
 * A synchronous resource reloader ({@code method_14491(class_3300 manager)} does the reload) that
 * names itself with {@link #getFabricId()}.
 */
public interface SimpleSynchronousResourceReloadListener extends class_4013 {
    class_2960 getFabricId();
}
