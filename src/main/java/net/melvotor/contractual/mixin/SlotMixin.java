package net.melvotor.contractual.mixin;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1715;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.item.custom.SignedContract;
import net.melvotor.contractual.screen.custom.TradeSlots;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public class SlotMixin {

    @Shadow @Final public class_1263 field_7871;

    @Inject(method = "method_7680", at = @At("HEAD"), cancellable = true)
    private void canInsert(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        class_1735 instance = (class_1735)(Object)this;

        if (instance instanceof TradeSlots.TradeOutputSlot) { return; }
        // This branch is empty, so slots over these two inventory classes get no override at all.
        if (field_7871 instanceof class_1661 || field_7871 instanceof class_1715) {

        } else {
            if (instance instanceof TradeSlots.TradeInputSlot slot && stack.method_7909() instanceof SignedContract) {
                UUID contractId = slot.getContractData().contractId;
                // requireNonNull throws if the stack lacks CONTRACT_DATA. A differing ID returns
                // at once and skips the Life check below; only a matching ID reaches
                // setReturnValue(false).
                if (!Objects.equals(Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).contractId(), contractId)) { return; }
                cir.setReturnValue(false);
            }
            // This is reached for slots that are not trade inputs, for other items, and after a
            // matching ID. Again, a stack without CONTRACT_DATA throws.
            if (stack.method_7909() == ModItems.SIGNED_CONTRACT) {
                if (Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).type() == ContractType.Type.Life) {
                    cir.setReturnValue(false);
                }
            }
        }

    }

    /**
     * Injected at the head with no body, so it never alters what is taken.
     */
    @Inject(method = "method_7671", at = @At("HEAD"), cancellable = true)
    private void onTake(int amount, CallbackInfoReturnable<class_1799> cir) {

    }

}
