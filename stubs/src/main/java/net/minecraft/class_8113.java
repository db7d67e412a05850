// Stand-in for Minecraft's DisplayEntity (net.minecraft.entity.decoration.DisplayEntity), by its intermediary name.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    private class_4590 transformation;

    protected class_8113(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_48849(class_4590 transformation) { this.transformation = transformation; }

    public class_4590 getTransformation() { return transformation; }

    /**
     * Saves and loads nothing, where Minecraft's display entity writes its transformation and
     * display settings to NBT.
     */
    @Override
    protected void method_5652(class_2487 nbt) {}

    @Override
    protected void method_5749(class_2487 nbt) {}

    /** Stand-in for DisplayEntity.ItemDisplayEntity: shows one item stack. */
    public static class class_8122 extends class_8113 {
        private class_1799 itemStack = class_1799.field_8037;

        public class_8122(class_1299<?> type, class_1937 world) {
            super(type, world);
        }

        public void method_48897(class_1799 stack) { this.itemStack = stack; }

        public class_1799 getItemStack() { return itemStack; }
    }
}
