/*
 * Client-only registration of one model predicate, "contractual:contract_type", on
 * SIGNED_CONTRACT. The predicate turns the stack's contract type into a float, and registration is
 * followed by a log line.
 */
package net.melvotor.contractual.util;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.ModItems;

@Environment(EnvType.CLIENT)
public class ModModelPredicates {
    public static void registerModelPredicates() {
        class_5272.method_27879(ModItems.SIGNED_CONTRACT, class_2960.method_60655("contractual", "contract_type"),
                (stack, world, entity, seed) -> {
            // requireNonNull throws when the stack has no CONTRACT_DATA component, so the null
            // case below covers only a component with a null type.
            return switch (Objects.requireNonNull(stack.method_57824(ModComponents.CONTRACT_DATA)).type()) {
                case null -> 0.0f;
                case ContractType.Type type -> switch (type) {
                    // Types map to steps of 0.01, from DEBUG at 0.0 to Land at 0.04, so a null
                    // type and DEBUG report the same value.
                    case DEBUG -> 0.0f;
                    case Life -> 0.01f;
                    case Teleportation -> 0.02f;
                    case Trade -> 0.03f;
                    case Land -> 0.04f;
                };
            };
        });
        Contractual.LOGGER.info("Registering model predicates for contractual");
    }
}
