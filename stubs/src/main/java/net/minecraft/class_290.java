// Stand-in for Minecraft's VertexFormats (net.minecraft.client.render.VertexFormats), by its intermediary name.
package net.minecraft;

import java.util.List;

public class class_290 {
    public static final class_293 field_1575 = new class_293(List.of("Position", "UV0", "Color"));
    public static final class_293 LINES = new class_293(List.of("Position", "Color", "Normal"));
}
