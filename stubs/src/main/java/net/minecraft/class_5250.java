// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText), by its intermediary name.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private class_2583 style = class_2583.field_24360;

    public class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() { return content; }

    @Override
    public class_2583 getStyle() { return style; }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_27694(s -> s.method_36139(formatting.colorValue));
    }

    @Override
    public String toString() { return getString(); }
}
