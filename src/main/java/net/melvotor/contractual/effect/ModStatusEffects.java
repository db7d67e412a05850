/*
 * Holds three static effect handles, each made by class_2378.method_47985 from
 * class_7923.field_41174, an id in the contractual namespace and a new effect instance. The
 * class's static initializer builds these handles. Calling initialize(), which itself only logs,
 * therefore first loads the class and runs the three field initializers in declaration order.
 * ModEvents later compares saved effects against RESCISSION and UNCONTRACTABLE by their
 * method_55840() values.
 */
package net.melvotor.contractual.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.effect.custom.LifeContractBrokenEffect;
import net.melvotor.contractual.effect.custom.RescissionEffect;
import net.melvotor.contractual.effect.custom.UncontractableEffect;

public class ModStatusEffects
{
    public static final class_6880<class_1291> LIFE_CONTRACT_BROKEN = class_2378.method_47985(
            class_7923.field_41174,
            class_2960.method_60655("contractual", "life_contract_broken"),
            new LifeContractBrokenEffect());

    public static final class_6880<class_1291> RESCISSION = class_2378.method_47985(
            class_7923.field_41174,
            class_2960.method_60655("contractual", "rescission"),
            new RescissionEffect());

    public static final class_6880<class_1291> UNCONTRACTABLE = class_2378.method_47985(
            class_7923.field_41174,
            class_2960.method_60655("contractual", "uncontractable"),
            new UncontractableEffect());

    public static void initialize()
    {
        Contractual.LOGGER.info("Registering mod effects for contractual");
    }
}
