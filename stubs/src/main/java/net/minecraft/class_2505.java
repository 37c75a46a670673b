// Stand-in for Minecraft's nbt/NbtSizeTracker: counts the bytes and depth read, failing past the limits.
package net.minecraft;

/**
 * Both limits throw plain RuntimeException here, where the game throws its own size-validation
 * exception.
 */
public class class_2505 {
    private final long maxBytes;
    private final int maxDepth;
    private long allocatedBytes;
    private int depth;

    public class_2505(long maxBytes, int maxDepth) {
        this.maxBytes = maxBytes;
        this.maxDepth = maxDepth;
    }

    public static class_2505 method_53898() {
        return new class_2505(Long.MAX_VALUE, 512);
    }

    public void method_53899(long bytes) {
        this.allocatedBytes += bytes;
        if (this.allocatedBytes > this.maxBytes) {
            throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + this.allocatedBytes + " bytes where max allowed: " + this.maxBytes);
        }
    }

    public void method_47986() {
        if (++this.depth > this.maxDepth) {
            throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > " + this.maxDepth);
        }
    }

    public void method_47987() {
        this.depth--;
    }
}
