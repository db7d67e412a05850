/*
 * Registers the trade screen handler type under contractual:trade_screen_handler in a static field
 * initialiser, so registration runs when the class is first loaded. Calling initialize() forces
 * that load and logs a line; the registered type builds handlers through TradeScreenHandler's
 * two-argument constructor.
 */
package net.melvotor.contractual.screen;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.screen.custom.TradeScreenHandler;

public class ModScreenHandlers {
    public static final class_3917<TradeScreenHandler> TRADE_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("contractual", "trade_screen_handler"),
                    new class_3917<>(TradeScreenHandler::new, class_7701.field_40182));

    public static void initialize(){
        Contractual.LOGGER.info("Registering mod screen handlers for contractual");
    }
}
