/*
 * Changes contract crafting. After a player crafts an UnsignedContract, its CONTRACT_DATA
 * component is replaced by a copy that carries the player's UUID and display-name string. A second
 * hook cancels method_54466 for unsigned contracts.
 */
package net.melvotor.contractual.mixin;

import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.item.custom.UnsignedContract;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * Injected at TAIL, so vanilla crafting handling has already run. Objects.requireNonNull
     * throws if the stack has no CONTRACT_DATA, and every copy argument other than the UUID and
     * name is null.
     */
    @Inject(method = "method_7982", at = @At(value = "TAIL"), cancellable = true)
    private void authorContract(class_1937 world, class_1657 player, int amount, CallbackInfo ci) {
        class_1799 stack = (class_1799)(Object)this;

        if(stack.method_7909() instanceof UnsignedContract) {
            stack.method_57379(ModComponents.CONTRACT_DATA, Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).copy(null, null, player.method_5667(), null, null, Objects.requireNonNull(player.method_5476()).getString(), null));
        }
    }

    /**
     * Cancelled for unsigned contracts only; every other stack keeps its crafter processing.
     */
    @Inject(method = "method_54466", at = @At("HEAD"), cancellable = true)
    private void skipCrafterCraft(class_1937 world, CallbackInfo ci) {
        if(((class_1799)(Object)this).method_7909() instanceof UnsignedContract) ci.cancel();
    }
}
