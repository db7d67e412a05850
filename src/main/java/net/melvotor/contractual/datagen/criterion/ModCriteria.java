/*
 * Registers five criteria under "contractual/" names as static finals, so each is registered once,
 * when the class is first initialized. initialize only logs, but calling it forces that
 * initialization. The advancement provider reads these same instances.
 */
package net.melvotor.contractual.datagen.criterion;

import net.minecraft.class_174;
import net.melvotor.contractual.Contractual;

public class ModCriteria {

    /**
     * The fields register in declaration order as the static initializer runs.
     */
    public static final CraftSealCriterion CRAFT_SEAL =
            class_174.method_767("contractual/craft_seal", new CraftSealCriterion());
    public static final SignContractCriterion SIGN_CONTRACT =
            class_174.method_767("contractual/sign_contract", new SignContractCriterion());
    public static final BreakContractCriterion BREAK_CONTRACT =
            class_174.method_767("contractual/break_contract", new BreakContractCriterion());
    public static final BreakLifeContractCriterion BREAK_LIFE_CONTRACT =
            class_174.method_767("contractual/break_life_contract", new BreakLifeContractCriterion());
    public static final ShaveCandleCriterion SHAVE_CANDLE =
            class_174.method_767("contractual/shave_candle", new ShaveCandleCriterion());

    public static void initialize() {
        Contractual.LOGGER.info("Registering mod advancement criterion for contractual");
    }
}
