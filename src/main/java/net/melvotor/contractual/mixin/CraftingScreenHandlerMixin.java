/*
 * On the server, method_7601 on class_1714 is hooked at its start: when slot 0 holds an
 * UnsignedContract, the acting player's UUID and name are stamped into its CONTRACT_DATA. Nothing
 * is cancelled, so the original method then runs on the stamped stack.
 */
package net.melvotor.contractual.mixin;

import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.item.custom.UnsignedContract;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1714.class)
public class CraftingScreenHandlerMixin {

	@Inject(at = @At("HEAD"), method = "method_7601", cancellable = true)
	private void quickMove(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
		class_1714 handler = (class_1714) (Object) this;

		if (player.method_37908().field_9236) return;

		if (slot != 0)
			return;

		class_1799 result = handler.field_7761.get(slot).method_7677();

		if (result.method_7909() instanceof UnsignedContract) {
			// The same third and sixth copy fields are filled as in CraftingResultSlotMixin, so
			// both hooks write the player's data into the same places.
			result.method_57379(ModComponents.CONTRACT_DATA, Objects.requireNonNull(result.method_57824(ModComponents.CONTRACT_DATA)).copy(
					null, null, player.method_5667(), null, null,
					Objects.requireNonNull(player.method_5476()).getString(), null));

			handler.field_7761.get(slot).method_53512(result);
		}
	}
}
