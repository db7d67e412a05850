// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks), by its intermediary name: the blocks the mod and the host use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 STONE = new class_2248("stone");
    public static final class_2248 FIRE = new class_2358("fire");
    public static final class_2248 field_27140 = new class_5544("red_candle");
    public static final class_2248 field_27110 = new class_5544("purple_candle");
    public static final class_2248 field_27104 = new class_5544("yellow_candle");
    public static final class_2248 field_27113 = new class_5544("green_candle");
}
