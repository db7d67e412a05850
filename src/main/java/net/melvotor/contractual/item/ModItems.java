/*
 * Creates and registers every item of the mod. register() sets each static field when the class
 * initializes, in declaration order. All fifteen items are therefore registered the first time any
 * member of ModItems is touched. initialize() only logs, and calling it is what triggers that
 * initialization.
 */
package net.melvotor.contractual.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.item.custom.Seal;
import net.melvotor.contractual.item.custom.SignedContract;
import net.melvotor.contractual.item.custom.UnsignedContract;

public class ModItems {

    /**
     * Each wax, shaving and seal item is a separate plain Seal with default settings. Only the id
     * string tells them apart, so a new one needs an id not already used here.
     */
    public static class_1792 RED_WAX_IN_A_BOTTLE = register(
            new Seal(),
            "red_wax_in_a_bottle"
    );

    public static class_1792 PURPLE_WAX_IN_A_BOTTLE = register(
            new Seal(),
            "purple_wax_in_a_bottle"
    );

    public static class_1792 YELLOW_WAX_IN_A_BOTTLE = register(
            new Seal(),
            "yellow_wax_in_a_bottle"
    );

    public static class_1792 GREEN_WAX_IN_A_BOTTLE = register(
            new Seal(),
            "green_wax_in_a_bottle"
    );

    public static class_1792 RED_WAX_SHAVINGS = register(
            new Seal(),
            "red_wax_shavings"
    );

    public static class_1792 PURPLE_WAX_SHAVINGS = register(
            new Seal(),
            "purple_wax_shavings"
    );

    public static class_1792 YELLOW_WAX_SHAVINGS = register(
            new Seal(),
            "yellow_wax_shavings"
    );

    public static class_1792 GREEN_WAX_SHAVINGS = register(
            new Seal(),
            "green_wax_shavings"
    );

    public static class_1792 DEBUG_SEAL = register(
            new Seal(),
            "debug_seal"
    );

    public static class_1792 RED_SEAL = register(
            new Seal(),
            "red_seal"
    );

    public static class_1792 PURPLE_SEAL = register(
            new Seal(),
            "purple_seal"
    );

    public static class_1792 YELLOW_SEAL = register(
            new Seal(),
            "yellow_seal"
    );

    public static class_1792 GREEN_SEAL = register(
            new Seal(),
            "green_seal"
    );

    public static class_1792 SIGNED_CONTRACT = register(
            new SignedContract(),
            "signed_contract"
    );

    public static class_1792 UNSIGNED_CONTRACT = register(
            new UnsignedContract(),
            "unsigned_contract"
    );


    /**
     * Places id in the "contractual" namespace, so "red_seal" becomes contractual:red_seal. It
     * registers the item under that identifier and returns the registration call's result, which
     * is the value each field stores.
     */
    public static class_1792 register(class_1792 item, String id) {
        class_2960 itemID = class_2960.method_60655("contractual", id);
        return class_2378.method_10230(class_7923.field_41178, itemID, item);
    }
    /**
     * Calling this loads the class, and loading the class runs the field initializers above. The
     * log line itself registers nothing.
     */
    public static void initialize() {
        Contractual.LOGGER.info("Registering mod items for contractual");
    }
}
