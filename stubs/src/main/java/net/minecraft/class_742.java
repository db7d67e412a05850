// Stand-in for Minecraft's AbstractClientPlayerEntity (net.minecraft.client.network.AbstractClientPlayerEntity), by its intermediary name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
    }

    /** The field-of-view multiplier: f starts at 1 (no flying, speed attribute or bow here to scale it), eased by the FOV effect option. */
    public float method_3118() {
        float f = 1.0F;
        return class_3532.method_16439(class_310.method_1551().field_1690.method_42454().method_41753().floatValue(), 1.0F, f);
    }
}
