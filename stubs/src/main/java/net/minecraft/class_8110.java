// Stand-in for Minecraft's DamageType (net.minecraft.entity.damage.DamageType), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_8110(String msgId) {
    static class_8110 fromJson(JsonObject json) {
        return new class_8110(json.get("message_id").getAsString());
    }
}
