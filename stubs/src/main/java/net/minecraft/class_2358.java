// Stand-in for Minecraft's FireBlock (net.minecraft.block.FireBlock), by its intermediary name.
package net.minecraft;

public class class_2358 extends class_2248 {
    public class_2358(String name) {
        super(name);
    }
}
