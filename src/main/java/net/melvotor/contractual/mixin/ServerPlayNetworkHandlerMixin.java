/*
 * Fills in the author of unsigned contracts taken through method_12070. The first class_1799 local
 * stored in that method is intercepted. If it is an UNSIGNED_CONTRACT whose author is still
 * Utils.INVALID_UUID, the handler's player becomes the author, and the updated data is written
 * back into the same stack.
 */
package net.melvotor.contractual.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.Utils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {

    @Shadow
    public class_3222 field_14140;

    @ModifyVariable(method = "method_12070", at = @At(value = "STORE"), ordinal = 0)
    private class_1799 authorCreativeContract(class_1799 value) {
        if(!value.method_31574(ModItems.UNSIGNED_CONTRACT)) return value;

        var contractData = ContractData.of(value);

        // A contract that already has a real author is returned unchanged, so it is never
        // re-authored.
        if(!contractData.author.equals(Utils.INVALID_UUID)) return value;

        contractData.author = this.field_14140.method_5667();
        contractData.authorName = this.field_14140.method_5477().getString();
        value.method_57379(ModComponents.CONTRACT_DATA, ContractDataComponent.fromContractData(contractData));
        return value;
    }

}
