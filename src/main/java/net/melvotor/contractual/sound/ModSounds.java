/*
 * Holds six constants, each built by registerSound from an id in the "contractual" namespace and
 * passed to class_2378.method_10230 together with class_7923.field_41172. All six are created
 * during static initialization of the class, in declaration order.
 */
package net.melvotor.contractual.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;

public class ModSounds {
    public static final class_3414 TELEPORT_WHISPERS = registerSound("teleport_whispers");
    public static final class_3414 TELEPORT_SUCCESS = registerSound("teleport_success");
    public static final class_3414 CONTRACT_SIGNED = registerSound("contract_signed");
    public static final class_3414 TRADE_CONTRACT_OPENING = registerSound("trade_contract_opening");
    public static final class_3414 TRADE_CONTRACT_COMPLETED = registerSound("trade_contract_completed");
    public static final class_3414 TRADE_POPUP = registerSound("trade_popup");

    private static class_3414 registerSound(String id) {
        class_2960 identifier = class_2960.method_60655("contractual", id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    /**
     * Only logs, but calling it is what first loads the class and so runs the six static
     * initializers above.
     */
    public static void initialize() {
        Contractual.LOGGER.info("Registering mod sounds for contractual");
    }
}
