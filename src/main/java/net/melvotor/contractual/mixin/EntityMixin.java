/*
 * Changes method_5753 and method_31472 for class_1542 entities: fire immunity follows from signed
 * contracts lying nearby, and a signed contract's entity refuses removal unless it sits in a
 * class_2358 block.
 */
package net.melvotor.contractual.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_238;
import net.melvotor.contractual.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("UnstableApiUsage")
@Mixin(class_1297.class)
public abstract class EntityMixin {

	@Shadow public abstract class_2338 method_24515();

	@Inject(method = "method_5753", at = @At("HEAD"), cancellable = true)
	private void isFireImmune(CallbackInfoReturnable<Boolean> cir) {
		class_1297 entity = (class_1297) (Object) this;

		// The box reaches 1.5 blocks each way from the integer block position, a corner rather
		// than a center: at (10, 64, -5) it spans (8.5, 62.5, -6.5) to (11.5, 65.5, -3.5).
		double halfSize = 1.5;

		class_2338 pos = this.method_24515(); // Current position

		if (!(entity instanceof class_1542)) return;

		class_238 box = new class_238(
				pos.method_10263() - halfSize, pos.method_10264() - halfSize, pos.method_10260() - halfSize,
				pos.method_10263() + halfSize, pos.method_10264() + halfSize, pos.method_10260() + halfSize
		);

		// The entity itself is excluded, so a lone signed contract is not made immune by its own
		// presence and needs another one within the box.
		List<class_1297> contracts = entity.method_37908().method_8390(
				class_1297.class,
				box,
				e -> e instanceof class_1542 &&
						e != entity &&
						((class_1542) e).method_6983().method_7909() == ModItems.SIGNED_CONTRACT
		);

		if (!contracts.isEmpty()) {
			cir.setReturnValue(true);
		}

		// With no contract nearby a motionless item reports false; a moving one falls through to
		// the original result.
		if (contracts.isEmpty() && hasNoVelocity(entity)) cir.setReturnValue(false);
	}

	@Inject(method = "method_31472", at = @At("HEAD"), cancellable = true)
	private void discard(CallbackInfo ci) {
		class_1297 entity = (class_1297) (Object) this;
		if (entity instanceof class_1542 itemEntity) {
			class_1799 stack = itemEntity.method_6983();
			// Inside a class_2358 block the removal goes ahead; anywhere else the call is
			// cancelled and the signed contract's entity stays in the world.
			if (stack.method_31574(ModItems.SIGNED_CONTRACT) &&
					!(entity.method_37908().method_8320(entity.method_24515()).method_26204() instanceof class_2358)) {
				ci.cancel();
			}
		}
	}

	@Unique
	private boolean hasNoVelocity(class_1297 entity) {
		return entity.method_18798().method_10216() == 0 && entity.method_18798().method_10214() == 0 && entity.method_18798().method_10215() == 0;
	}
}
