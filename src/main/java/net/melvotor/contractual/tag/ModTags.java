/*
 * Defines one tag constant, SEAL, keyed by class_7924.field_41197 and the id "seal" in the
 * "contractual" namespace; initialize only logs, and calling it loads the class.
 */
package net.melvotor.contractual.tag;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.melvotor.contractual.Contractual;

public class ModTags {
    public static final class_6862<class_1792> SEAL = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("contractual", "seal"));

    public static void initialize() {
        Contractual.LOGGER.info("Registering mod tags for contractual");
    }
}
