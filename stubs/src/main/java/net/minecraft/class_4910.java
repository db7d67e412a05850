// Stand-in for Minecraft's BlockStateModelGenerator (net.minecraft.data.client.BlockStateModelGenerator), by its intermediary name: the mod declares no block models.
package net.minecraft;

public final class class_4910 {
}
