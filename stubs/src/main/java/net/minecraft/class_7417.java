// Stand-in for Minecraft's TextContent (net.minecraft.text.TextContent), by its intermediary name.
package net.minecraft;

public interface class_7417 {
    String asString();

    /** Stand-in for PlainTextContent.Literal: a literal string. */
    record Literal(String string) implements class_7417 {
        @Override
        public String asString() { return string; }
    }
}
