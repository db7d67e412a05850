// Stand-in for Minecraft's ComponentType (net.minecraft.component.ComponentType), by its intermediary name.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public Codec<T> getCodec() { return codec; }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id == null ? "unregistered component" : id.toString();
    }

    /** Stand-in for ComponentType.Builder. */
    public static final class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /**
         * Builds even with no codec set, where Minecraft's builder throws unless a codec or packet
         * codec is given.
         */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec);
        }
    }
}
