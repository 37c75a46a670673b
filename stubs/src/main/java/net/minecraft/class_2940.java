// Stand-in for Minecraft's entity/data/TrackedData: a typed key (id + handler) into an entity's DataTracker.
package net.minecraft;

public record class_2940<T>(int comp_1999, class_2941<T> comp_2000) {
}
