/*
 * Carries three mod effects through the effect clear in method_7861. The HEAD hook copies a server
 * player's active effects into a static map. A hook placed right after the method_6012 call takes
 * that copy back out and re-applies only the matching effects.
 */
package net.melvotor.contractual.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1805;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.melvotor.contractual.effect.ModStatusEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * This mixin preserves Rescission, Uncontractable and
 * Life Contract Broken effects when a player drinks milk,
 * since Milk Bucket normally clears all effects
 */
@Mixin(class_1805.class)
public class MilkBucketItemMixin {

    /**
     * Keyed by entity and filled only between the two hooks. Weak keys mean an entry whose restore
     * never runs does not keep the entity alive.
     */
    private static final Map<class_1309, List<class_1293>> snapshots = new WeakHashMap<>();

    @Unique
    private static void store(class_1309 entity, List<class_1293> effects) {
        snapshots.put(entity, effects);
    }

    @Unique
    private static List<class_1293> retrieve(class_1309 entity) {
        return snapshots.remove(entity);
    }

    @Inject(method = "method_7861", at = @At("HEAD"), cancellable = true)
    private void storeEffects(class_1799 itemStack, class_1937 world, class_1309 livingEntity, CallbackInfoReturnable<class_1799> cir) {
        if(!(livingEntity instanceof class_3222)) return;

        // A separate list is needed because the entity's own effect collection is what the later
        // clear empties.
        List<class_1293> snapshot = new ArrayList<>(livingEntity.method_6026());
        store(livingEntity, snapshot);
    }

    @Inject(
            method = "method_7861",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_6012()Z", // equivalent to clearStatusEffects()
                    shift = At.Shift.AFTER
            )
    )
    private void restoreEffectsAfterClear(
            class_1799 itemStack,
            class_1937 world,
            class_1309 livingEntity,
            CallbackInfoReturnable<class_1799> cir
    ) {

        // Retrieval removes the entry, so each snapshot is used at most once. Entities that are
        // not server players were never stored and return here.
        List<class_1293> snapshot = retrieve(livingEntity);
        if (snapshot == null) return;

        for (class_1293 inst : snapshot) {

            // Effects are matched by their method_55840 key. The copies keep the duration and
            // amplifier that were active when drinking began.
            if (ModStatusEffects.RESCISSION.method_55840().equals(inst.method_5579().method_55840())
                    || ModStatusEffects.UNCONTRACTABLE.method_55840().equals(inst.method_5579().method_55840())
                    || ModStatusEffects.LIFE_CONTRACT_BROKEN.method_55840().equals(inst.method_5579().method_55840())) {

                livingEntity.method_6092(new class_1293(inst));
            }
        }
    }
}
