// Stand-in for Minecraft's PotionContentsComponent (net.minecraft.component.type.PotionContentsComponent), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Only the potion is kept; Minecraft's component also has custom colour and effects.
 */
public record class_1844(class_6880<class_1842> potion) {
    public static final Codec<class_1844> CODEC = Codec.of(contents -> {
        JsonObject json = new JsonObject();
        json.addProperty("potion", contents.potion().method_55840());
        return json;
    }, json -> new class_1844(class_7923.POTION.method_55841(class_2960.method_60654(json.getAsJsonObject().get("potion").getAsString())).orElseThrow()));

    public static class_1799 method_57400(class_1792 item, class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.POTION_CONTENTS, new class_1844(potion));
        return stack;
    }
}
