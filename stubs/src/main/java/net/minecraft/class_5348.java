// Stand-in for Minecraft's StringVisitable (net.minecraft.text.StringVisitable), by its intermediary name.
package net.minecraft;

public interface class_5348 {
    String getString();

    static class_5348 plain(String string) {
        return () -> string;
    }
}
