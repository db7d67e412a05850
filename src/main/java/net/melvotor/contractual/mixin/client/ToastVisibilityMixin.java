/*
 * Intercepts the argument passed to method_4873 inside method_1988 of the class_368 inner class
 * and hands it back unchanged. The call therefore behaves as it would without this mixin.
 */
package net.melvotor.contractual.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_368;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Environment(EnvType.CLIENT)
@Mixin(class_368.class_369.class)
public class ToastVisibilityMixin {

    @ModifyArg(
            method = "method_1988",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1144;method_4873(Lnet/minecraft/class_1113;)V"
            )
    )
    private class_1113 modifyToastSound(class_1113 sound) {
        // Whatever this returns becomes the argument of the intercepted call, so changing the
        // return changes what that call receives.
        return sound;
    }
}
