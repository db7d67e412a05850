/*
 * Extends server players around death. At HEAD of method_6078 it saves the remaining RESCISSION
 * and UNCONTRACTABLE effects as NBT compounds in savedEffects, which the write and read hooks
 * persist under contractual_saved_effects and the accessor methods expose. It then scans the
 * inventory for signed Life contracts. For each one it records the contract id in the server
 * state, calls method_7378 on each online party's inventory with the stack, gives those parties
 * LIFE_CONTRACT_BROKEN, triggers BREAK_LIFE_CONTRACT and cancels the death.
 */
package net.melvotor.contractual.mixin;

import java.util.Objects;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.melvotor.contractual.StateSaverAndLoader;
import net.melvotor.contractual.accessor.ServerPlayerEntityMixinAccessor;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.util.ContractData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements ServerPlayerEntityMixinAccessor {

    /**
     * Starts empty, so the write below never stores a null list.
     */
    @Unique
    private class_2499 savedEffects = new class_2499();

    @Override
    public class_2499 contractual$getSavedEffects() {
        return savedEffects;
    }

    @Override
    public void contractual$setSavedEffects(class_2499 list) {
        this.savedEffects = list;
    }


    @Inject(method = "method_5652", at = @At("TAIL"))
    private void write(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10566("contractual_saved_effects", savedEffects);
    }

    /**
     * If the key is absent, the current list, empty by default, is kept.
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void read(class_2487 nbt, CallbackInfo ci) {
        if (nbt.method_10545("contractual_saved_effects")) {
            // 10 is the compound tag type
            savedEffects = nbt.method_10554("contractual_saved_effects", 10);
        }
    }

    /**
     * Injected at HEAD, so the dying player's effects are still active when they are read.
     */
    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 entity = (class_3222) (Object) this;

        // A fresh list is built on each death and replaces the saved one, so only the latest
        // death's effects are kept.
        class_2499 effectList = new class_2499();
        for (class_1293 inst : entity.method_6026()) {
            // A compound is created for every active effect but appended only when the effect
            // matches.
            class_2487 tag = new class_2487();

            class_2960 id = class_7923.field_41174.method_10221(inst.method_5579().comp_349());
            // The registry lookup must be present and its key must equal RESCISSION or
            // UNCONTRACTABLE. Every other effect is left out of the saved list.
            if (class_7923.field_41174.method_55841(id).isPresent() && (ModStatusEffects.RESCISSION.method_55840().equals(class_7923.field_41174.method_55841(id).get().method_55840()) ||
                    ModStatusEffects.UNCONTRACTABLE.method_55840().equals(class_7923.field_41174.method_55841(id).get().method_55840()))) {

                tag.method_10582("id", id.toString());
                tag.method_10569("amplifier", inst.method_5578());
                tag.method_10569("duration", inst.method_5584());
                tag.method_10556("ambient", inst.method_5591());
                tag.method_10556("show_particles", inst.method_5581());
                tag.method_10556("show_icon", inst.method_5592());

                effectList.add(tag);
            }
        }
        contractual$setSavedEffects(effectList);

        class_1661 playerInventory = entity.method_31548();

        // The loop does not stop after a cancel, so each Life contract in the inventory gets its
        // own state entry, effects and criterion.
        for(int i = 0; i < playerInventory.method_5439(); i++) {
            class_1799 stack = playerInventory.method_5438(i);

            if(!stack.method_7960() && stack.method_31574(ModItems.SIGNED_CONTRACT)) {
                var contractData = ContractData.of(stack);

                if (contractData.contractType == ContractType.Type.Life) {
                    var author = entity.method_37908().method_18470(contractData.author);
                    var signer = entity.method_37908().method_18470(contractData.signer);

                    StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(Objects.requireNonNull(entity.method_5682()));
                    // The id is added to brokenContracts only when the world's field_9236 flag is
                    // false.
                    if(!entity.method_37908().field_9236) serverState.brokenContracts.add(contractData.contractId);

                    if(author != null) {
                        author.method_31548().method_7378(stack);
                        // 99999 ticks is about 83 minutes at 20 ticks per second.
                        author.method_6092(new class_1293(ModStatusEffects.LIFE_CONTRACT_BROKEN, 99999));
                    }

                    if(signer != null) {
                        signer.method_31548().method_7378(stack);
                        signer.method_6092(new class_1293(ModStatusEffects.LIFE_CONTRACT_BROKEN, 99999));
                    }

                    ModCriteria.BREAK_LIFE_CONTRACT.trigger(entity);

                    // Cancelling at HEAD skips the rest of the death handling. Contracts of other
                    // types never cause a cancel.
                    ci.cancel();
                }
            }
        }
    }
}
