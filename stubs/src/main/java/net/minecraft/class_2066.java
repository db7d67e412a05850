// Stand-in for Minecraft's InventoryChangedCriterion (net.minecraft.advancement.criterion.InventoryChangedCriterion), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_2066 extends class_4558<class_2066.class_2068> {
    @Override
    public Codec<class_2068> method_54937() { return class_2068.CODEC; }

    /** Fired when a player's inventory changes: conditions pass when every listed item is held. */
    public void trigger(class_3222 player) {
        method_22510(player, conditions -> conditions.items().stream().allMatch(player.method_31548()::contains));
    }

    /** Stand-in for InventoryChangedCriterion.Conditions: the items that must all be held. */
    public record class_2068(Optional<class_5258> player, List<class_1792> items) implements class_4558.class_8788 {
        /**
         * Each item predicate is only one item id here, while Minecraft's predicates can also
         * match tags, counts and components, and its conditions also hold a slots part.
         */
        public static final Codec<class_2068> CODEC = Codec.of(c -> {
            JsonObject json = new JsonObject();
            c.player().ifPresent(p -> json.add("player", p.conditions()));
            JsonArray items = new JsonArray();
            for (class_1792 item : c.items()) {
                JsonObject predicate = new JsonObject();
                predicate.addProperty("items", class_7923.field_41178.method_10221(item).toString());
                items.add(predicate);
            }
            json.add("items", items);
            return json;
        }, element -> {
            JsonObject json = element.getAsJsonObject();
            List<class_1792> items = new ArrayList<>();
            for (JsonElement predicate : json.getAsJsonArray("items"))
                items.add(class_7923.field_41178.method_10223(class_2960.method_60654(predicate.getAsJsonObject().get("items").getAsString())));
            return new class_2068(json.has("player") ? Optional.of(new class_5258(json.get("player"))) : Optional.empty(), items);
        });

        public static class_175<class_2068> method_8959(class_1935... items) {
            List<class_1792> list = new ArrayList<>();
            for (class_1935 item : items) list.add(item.method_8389());
            return class_174.INVENTORY_CHANGED.method_53699(new class_2068(Optional.empty(), list));
        }

        @Override
        public Optional<class_5258> comp_2029() { return player; }
    }
}
