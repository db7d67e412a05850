/*
 * Cancels a toast entry's method_2002 just before its call to method_1988 whenever the toast
 * manager returns a TradeRequestToast for the field_2208 token. The rest of that method is skipped
 * for the call.
 */
package net.melvotor.contractual.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;
import net.melvotor.contractual.toast.TradeRequestToast;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_374.class_375.class)
public class EntryToastMixin {

    @Inject(method = "method_2002", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_368$class_369;method_1988(Lnet/minecraft/class_1144;)V"), cancellable = true)
    private void onDraw(int x, class_332 context, CallbackInfoReturnable<Boolean> cir) {
        // The lookup is by class and token, not by the entry being drawn. While it finds a
        // TradeRequestToast, every entry reaching this point is cancelled.
        class_368 toast = class_310.method_1551().method_1566().method_1997(TradeRequestToast.class, TradeRequestToast.field_2208);
        if (toast instanceof TradeRequestToast) { cir.cancel(); }
    }

}
