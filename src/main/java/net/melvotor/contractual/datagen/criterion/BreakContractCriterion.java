/*
 * Custom advancement criterion fired when a contract is broken. Its trigger first removes every
 * current contract with the given UUID from the server's saved state through StateSaverAndLoader,
 * then fires the criterion for the player. Conditions carries only an optional player predicate,
 * and requirementsMet returns true for every instance.
 */
package net.melvotor.contractual.datagen.criterion;

import com.mojang.serialization.Codec;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.melvotor.contractual.StateSaverAndLoader;

public class BreakContractCriterion extends class_4558<BreakContractCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return BreakContractCriterion.Conditions.CODEC;
    }

    public void trigger(class_3222 player, UUID contractUUID) {
        // Objects.requireNonNull throws if method_5682 returns null, so this must be called where
        // the player has a server. The removal runs on every call, whether or not any advancement
        // listens.
        StateSaverAndLoader stateSaverAndLoader = StateSaverAndLoader.getServerState(Objects.requireNonNull(player.method_5682()));
        stateSaverAndLoader.removeCurrentContractsWithId(contractUUID);
        this.method_22510(player, BreakContractCriterion.Conditions::requirementsMet);
    }


    public record Conditions(Optional<class_5258> playerPredicate) implements class_4558.class_8788 {
        public static Codec<BreakContractCriterion.Conditions> CODEC = class_5258.field_47234
                .optionalFieldOf("player")
                .xmap(BreakContractCriterion.Conditions::new, BreakContractCriterion.Conditions::comp_2029)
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
