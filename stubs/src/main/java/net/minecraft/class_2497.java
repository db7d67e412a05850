// Stand-in for Minecraft's NbtInt (net.minecraft.nbt.NbtInt), by its intermediary name.
package net.minecraft;

public final class class_2497 extends class_2514 {
    private final int value;

    public class_2497(int value) { this.value = value; }

    @Override
    public int method_10701() { return value; }

    @Override
    public byte getType() { return 3; }

    @Override
    public class_2520 copy() { return this; }
}
