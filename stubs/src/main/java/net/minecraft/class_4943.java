// Stand-in for Minecraft's Models (net.minecraft.data.client.Models), by its intermediary name.
package net.minecraft;

public final class class_4943 {
    public static final class_4942 field_22938 = new class_4942(class_2960.method_60656("item/generated"), "layer0");
}
