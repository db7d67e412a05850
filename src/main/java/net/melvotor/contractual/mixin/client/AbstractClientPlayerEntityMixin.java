/*
 * While this player is using a SIGNED_CONTRACT of Teleportation type, replaces the result of
 * method_3118 at its tail. The float local f is captured from that method and shrunk as use time
 * grows. The final value comes from method_16439, called with a client option value read through
 * class_310, then 1.0 and f.
 */
package net.melvotor.contractual.mixin.client;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_742;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin extends class_1657 {

    public AbstractClientPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    @Inject(method ="method_3118", at = @At("TAIL"), locals = LocalCapture.CAPTURE_FAILSOFT, cancellable = true) // at the end of the getFovMultiplier
    private void getFovMultiplier(CallbackInfoReturnable<Float> cir, float f) {
        class_1799 itemStack = this.method_6030();

        if (this.method_6115() && itemStack.method_31574(ModItems.SIGNED_CONTRACT)) {
            // Any other contract type keeps the original result. A contract stack without
            // CONTRACT_DATA would throw here.
            if (itemStack.method_57824(ModComponents.CONTRACT_DATA).type() != ContractType.Type.Teleportation) { return; }

            // Use time in ticks becomes a factor up to 1. For example, 10 ticks gives 0.5, which
            // is squared to 0.25, so f is cut by 0.25 × 0.15 = 3.75%. From 20 ticks on, g is 1 and
            // the cut peaks at 15%.
            int i = this.method_6048();
            float g = (float)i / 20.0F;
            if (g > 1.0F) {
                g = 1.0F;
            } else {
                g *= g;
            }
            f *= 1.0F - g * 0.15F;

            cir.setReturnValue(class_3532.method_16439(class_310.method_1551().field_1690.method_42454().method_41753().floatValue(), 1.0F, f));
        }
    }
}
