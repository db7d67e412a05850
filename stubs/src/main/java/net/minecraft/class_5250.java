// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText), by its intermediary name: its content; styles are taken, none is kept.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final class_7417 content;

    public class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() { return content; }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { return this; }

    public class_5250 method_27692(class_124 formatting) { return this; }
}
