// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType), by its intermediary name: size, eye height and fire immunity.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_8113.class_8122> field_42456 = new class_1299<>("item_display", 0, 0, 0, false);
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25F, 0.25F, 0.2125F, false);
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", 0.6F, 1.8F, 1.62F, false);

    public final String name;
    public final float width, height, eyeHeight;
    public final boolean fireImmune;

    private class_1299(String name, float width, float height, float eyeHeight, boolean fireImmune) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fireImmune = fireImmune;
    }
}
