/*
 * Defines one static key for namespace "contractual" and path "life_contract" under
 * class_7924.field_42534; the key is built when the class loads.
 */
package net.melvotor.contractual.damage_type;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.melvotor.contractual.Contractual;

public class ModDamageTypes {

    public static final class_5321<class_8110> LIFE_CONTRACT_DAMAGE = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("contractual", "life_contract"));

    /**
     * Only logs, but calling it loads the class, and loading the class builds the key above.
     */
    public static void initialize() {
        Contractual.LOGGER.info("Registering mod damage types for contractual");
    }
}
