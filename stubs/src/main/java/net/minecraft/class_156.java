// Stand-in for Minecraft's Util (net.minecraft.util.Util), by its intermediary name.
package net.minecraft;

public class class_156 {
    public static String method_646(String type, class_2960 id) {
        return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
