// Stand-in for Minecraft's NbtElement (net.minecraft.nbt.NbtElement), by its intermediary name.
package net.minecraft;

public interface class_2520 {
    byte getType();

    class_2520 copy();
}
