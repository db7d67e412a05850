// Stand-in for Minecraft's Text (net.minecraft.text.Text), by its intermediary name.
package net.minecraft;

public interface class_2561 extends class_5348 {
    class_7417 method_10851();

    @Override
    default String getString() {
        return method_10851().asString();
    }

    static class_5250 method_43470(String string) {
        return new class_5250(new class_7417.Literal(string));
    }

    /**
     * A null string passes through here; the game's Text.of gives empty text.
     */
    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }
}
