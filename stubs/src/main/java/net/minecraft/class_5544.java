// Stand-in for Minecraft's CandleBlock (net.minecraft.block.CandleBlock), by its intermediary name.
package net.minecraft;

public class class_5544 extends class_2248 {
    public static final class_2758 field_27174 = new class_2758("candles", 1, 4);
    public static final class_2746 field_27175 = new class_2746("lit");

    public class_5544(String name) {
        super(name, field_27174, field_27175);
    }
}
