// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's end of the play connection.
package net.minecraft;

public class class_634 {
}
