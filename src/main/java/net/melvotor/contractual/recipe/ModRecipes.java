/*
 * Registers the contract cloning recipe serializer and recipe type in static fields, both under
 * contractual:contract_cloning in their two registries. initialize only logs, but calling it loads
 * the class, and loading the class runs those registrations.
 */
package net.melvotor.contractual.recipe;

import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.recipe.custom.ContractCloningRecipe;

public class ModRecipes {
    public static final class_1865<ContractCloningRecipe> CONTRACT_CLONING_SERIALIZER = class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("contractual", "contract_cloning"), new class_1866<>(ContractCloningRecipe::new));
    /**
     * The anonymous recipe type overrides toString to return its id path, contract_cloning.
     */
    public static final class_3956<ContractCloningRecipe> CONTRACT_CLONING_TYPE = class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("contractual", "contract_cloning"), new class_3956<ContractCloningRecipe>() {
        public String toString() {
            return "contract_cloning";
        }
    });

    public static void initialize() {
        Contractual.LOGGER.info("Registering client mod recipes for contractual");
    }
}
