// Stand-in for Minecraft's util/InvalidIdentifierException: thrown for a malformed identifier.
package net.minecraft;

public class class_151 extends RuntimeException {
    public class_151(String message) {
        super(message);
    }

    public class_151(String message, Throwable cause) {
        super(message, cause);
    }
}
