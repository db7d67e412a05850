// Stand-in for Minecraft's AdvancementFrame (net.minecraft.advancement.AdvancementFrame), by its intermediary name.
package net.minecraft;

public enum class_189 implements class_3542 {
    field_1254("task");

    private final String name;

    class_189(String name) { this.name = name; }

    @Override
    public String method_15434() { return name; }
}
