// Stand-in for Minecraft's LootContextPredicate (net.minecraft.predicate.entity.LootContextPredicate), by its intermediary name: its loot conditions kept as JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

public record class_5258(JsonElement conditions) {
    public static final Codec<class_5258> field_47234 = Codec.of(class_5258::conditions, class_5258::new);
}
