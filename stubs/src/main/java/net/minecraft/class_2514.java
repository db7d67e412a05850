// Stand-in for Minecraft's AbstractNbtNumber (net.minecraft.nbt.AbstractNbtNumber), by its intermediary name.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    public abstract int method_10701();
}
