// Stand-in for Minecraft's BlockEntity (net.minecraft.block.entity.BlockEntity), by its intermediary name; no block of the stand-in has one.
package net.minecraft;

public abstract class class_2586 {
}
