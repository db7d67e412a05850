/*
 * Criterion behind the seal-making advancement. trigger takes only a player and passes
 * requirementsMet, which always returns true, to method_22510, so every call is accepted. No saved
 * state is read or changed.
 */
package net.melvotor.contractual.datagen.criterion;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;

public class CraftSealCriterion extends class_4558<CraftSealCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return CraftSealCriterion.Conditions.CODEC;
    }

    public void trigger(class_3222 player) {
        this.method_22510(player, CraftSealCriterion.Conditions::requirementsMet);
    }


    public record Conditions(Optional<class_5258> playerPredicate) implements class_4558.class_8788 {
        /**
         * Maps the optional "player" field to the record and back through comp_2029, the accessor
         * overridden below to return playerPredicate.
         */
        public static Codec<CraftSealCriterion.Conditions> CODEC = class_5258.field_47234
                .optionalFieldOf("player")
                .xmap(CraftSealCriterion.Conditions::new, CraftSealCriterion.Conditions::comp_2029)
                .codec();

        @Override
        public Optional<class_5258> comp_2029() {
            return playerPredicate;
        }

        public boolean requirementsMet() {
            return true;
        }
    }
}
