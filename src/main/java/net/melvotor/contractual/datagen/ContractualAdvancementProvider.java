/*
 * Generates six advancement entries at data-generation time, each tied to one of the mod's
 * criteria from ModCriteria or, for the root, to the unsigned contract. The entries form a tree
 * rooted at makeAContract. Candle shaving, contract breaking and the life-link death entry chain
 * from the root, sealing follows shaving, and signing follows sealing. Each builder chain sets a
 * parent, a display, one named criterion and an id under "contractual/", then hands the result to
 * the consumer. Parents must be built first, because each child takes the object returned for its
 * parent.
 */
package net.melvotor.contractual.datagen;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.class_161;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_189;
import net.minecraft.class_2066;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8779;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.datagen.criterion.BreakContractCriterion;
import net.melvotor.contractual.datagen.criterion.BreakLifeContractCriterion;
import net.melvotor.contractual.datagen.criterion.CraftSealCriterion;
import net.melvotor.contractual.datagen.criterion.ModCriteria;
import net.melvotor.contractual.datagen.criterion.ShaveCandleCriterion;
import net.melvotor.contractual.datagen.criterion.SignContractCriterion;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.item.custom.SignedContract;

public class ContractualAdvancementProvider extends FabricAdvancementProvider {
    /**
     * Receives the output and the registry lookup future from the constructor reference in
     * ContractualDataGenerator and passes both straight to the Fabric base class.
     */
    protected ContractualAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(output, registryLookup);
    }

    @Override
    public void generateAdvancement(class_7225.class_7874 wrapperLookup, Consumer<class_8779> consumer) {
        // Icon for the signing entry: an unsigned-contract stack run through SignedContract.of
        // with ContractType.Type.Life and a null third argument. Because it is a stack rather than
        // a plain item, it needs the stack form of the display call, method_20416.
        class_1799 iconStack = SignedContract.of(ModItems.UNSIGNED_CONTRACT.method_7854(), ContractType.Type.Life, null);
        // Stack icon for the life-link death entry, built from class_1802.field_8436 and
        // class_1847.field_9004; like iconStack, it goes through method_20416 rather than
        // method_697.
        class_1799 harming = class_1844.method_57400(class_1802.field_8436, class_1847.field_9004);

        // Root entry: it has no method_701 call, so every other entry descends from it. It is the
        // only entry whose criterion comes from class_2066.class_2068.method_8959, given the
        // unsigned contract, instead of a ModCriteria trigger. All six entries share the trailing
        // flags true, true, false, the background texture and class_189.field_1254.
        class_8779 makeAContract = class_161.class_162.method_707()
                .method_697(
                        ModItems.UNSIGNED_CONTRACT,
                        class_2561.method_43470("And So It Begins..."),
                        class_2561.method_43470("Make a contract"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/adventure.png"),
                        class_189.field_1254,
                        true,
                        true,
                        false
                )
                .method_705("made_a_contract", class_2066.class_2068.method_8959(ModItems.UNSIGNED_CONTRACT))
                .method_694(consumer, "contractual/make_a_contract");

        // Chains from the root and completes when ModCriteria.SHAVE_CANDLE fires; Optional.empty()
        // leaves the player field unset. The result is stored in shaveCandle because craftASeal
        // uses it as its parent.
        class_8779 shaveCandle = class_161.class_162.method_707()
                .method_701(makeAContract)
                .method_697(
                        ModItems.RED_WAX_SHAVINGS,
                        class_2561.method_43470("Close Shave!"),
                        class_2561.method_43470("Shave a candle for wax"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/adventure.png"),
                        class_189.field_1254,
                        true,
                        true,
                        false
                )
                .method_705("shaved_a_candle", ModCriteria.SHAVE_CANDLE.method_53699(new ShaveCandleCriterion.Conditions(Optional.empty())))
                .method_694(consumer, "contractual/shaved_candle");

        // Second step of the shaving chain; the signing entry below uses craftASeal as its parent,
        // so this value must exist before that entry is built.
        class_8779 craftASeal = class_161.class_162.method_707()
                .method_701(shaveCandle)
                .method_697(
                        ModItems.RED_SEAL,
                        class_2561.method_43470("Public Notary"),
                        class_2561.method_43470("Make a seal"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/adventure.png"),
                        class_189.field_1254,
                        true,
                        true,
                        false
                )
                .method_705("made_a_seal", ModCriteria.CRAFT_SEAL.method_53699(new CraftSealCriterion.Conditions(Optional.empty())))
                .method_694(consumer, "contractual/make_a_seal");

        // Sibling of shaving under the root; its result is not stored because nothing chains from
        // it. It completes on ModCriteria.BREAK_CONTRACT, whose trigger also removes contracts
        // from saved state.
        class_161.class_162.method_707()
                .method_701(makeAContract)
                .method_697(
                        class_1802.field_8884,
                        class_2561.method_43470("Refunds Accepted"),
                        class_2561.method_43470("Rescind a contract"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/adventure.png"),
                        class_189.field_1254,
                        true,
                        true,
                        false
                )
                .method_705("broke_a_contract", ModCriteria.BREAK_CONTRACT.method_53699(new BreakContractCriterion.Conditions(Optional.empty())))
                .method_694(consumer, "contractual/broke_contract");

        // Also a direct child of the root, with the harming stack as its icon, and fired through
        // ModCriteria.BREAK_LIFE_CONTRACT. The id "contractual/broke_life_contract" and the
        // criterion key "broke_a_life_contract" are separate names.
        class_161.class_162.method_707()
                .method_701(makeAContract)
                .method_20416(
                        harming,
                        class_2561.method_43470("Inferno Calls..."),
                        class_2561.method_43470("Die while life linked"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/adventure.png"),
                        class_189.field_1254,
                        true,
                        true,
                        false
                )
                .method_705("broke_a_life_contract", ModCriteria.BREAK_LIFE_CONTRACT.method_53699(new BreakLifeContractCriterion.Conditions(Optional.empty())))
                .method_694(consumer, "contractual/broke_life_contract");

        // Leaf of the chain root, shave, seal, sign; it completes on ModCriteria.SIGN_CONTRACT and
        // uses iconStack as its icon.
        class_161.class_162.method_707()
                .method_701(craftASeal)
                .method_20416(
                        iconStack,
                        class_2561.method_43470("Pleasure Doing Business"),
                        class_2561.method_43470("Sign a contract"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/adventure.png"),
                        class_189.field_1254,
                        true,
                        true,
                        false
                )
                .method_705("signed_a_contract", ModCriteria.SIGN_CONTRACT.method_53699(new SignContractCriterion.Conditions(Optional.empty())))
                .method_694(consumer, "contractual/sign_contract");
    }
}
