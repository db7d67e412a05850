/*
 * Hooks class_1734.method_7667 twice: at its start an UnsignedContract stack gets the taking
 * player's UUID and name stamped into its CONTRACT_DATA, and at its end CraftItemCallback fires
 * for every taken stack, so listeners see the stamped data.
 */
package net.melvotor.contractual.mixin;

import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.event.CraftItemCallback;
import net.melvotor.contractual.item.custom.UnsignedContract;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class CraftingResultSlotMixin {

	@Inject(at = @At("HEAD"), method = "method_7667", cancellable = true)
	private void onTakeItem(class_1657 player, class_1799 stack, CallbackInfo ci) {
		// Only the third and sixth copy arguments are supplied, the rest passed as null;
		// requireNonNull throws if the component or the display name is missing.
		if (stack.method_7909() instanceof UnsignedContract)
			stack.method_57379(ModComponents.CONTRACT_DATA,
					Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).copy(
							null, null,
							player.method_5667(),
							null, null,
							Objects.requireNonNull(player.method_5476()).getString(),
							null));

	}

	@Inject(at = @At("TAIL"), method = "method_7667", cancellable = true)
	private void onTakeItemEvent(class_1657 player, class_1799 stack, CallbackInfo ci) {
		CraftItemCallback.EVENT.invoker().craft(player, stack);
	}
}
