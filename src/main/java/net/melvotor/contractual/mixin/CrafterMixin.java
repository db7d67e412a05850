/*
 * Keeps an UNSIGNED_CONTRACT from being placed as a result by cancelling class_8881's method_54464
 * just before its call to class_1731.method_5447 with the captured stack.
 */
package net.melvotor.contractual.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_8881;
import net.minecraft.class_9694;
import net.melvotor.contractual.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_8881.class)
public class CrafterMixin {

	@Inject(method = "method_54464", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/class_1731;method_5447(ILnet/minecraft/class_1799;)V"),
			cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
	private void updateResult(CallbackInfo ci, class_3222 serverPlayerEntity, class_1937 world,
							  class_9694 craftingRecipeInput, class_1799 itemStack) {
		// Cancelling skips that call and the rest of the method; CAPTURE_FAILHARD makes the
		// injection fail outright if the captured locals no longer match this parameter list.
		if (itemStack.method_31574(ModItems.UNSIGNED_CONTRACT)) ci.cancel();
	}
}
