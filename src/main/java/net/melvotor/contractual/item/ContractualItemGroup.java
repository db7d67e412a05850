/*
 * Builds the mod's creative-inventory tab and fills it. When the class loads, its static fields
 * create the tab's registry key, a shared icon stack and the tab itself. initialize() then
 * registers the tab under that key and attaches a listener that adds the mod's wax, shaving, seal
 * and unsigned contract items.
 */
package net.melvotor.contractual.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.custom.SignedContract;

public class ContractualItemGroup {
    public static final class_5321<class_1761> KEY = class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60655("contractual", "item_group"));

    /**
     * Reading ModItems.UNSIGNED_CONTRACT runs the ModItems static initializer if it has not run
     * yet, so the items are registered before this stack is built. This one stack is returned on
     * every call of the icon supplier below.
     */
    public static final class_1799 iconStack = SignedContract.of(ModItems.UNSIGNED_CONTRACT.method_7854(), ContractType.Type.Life, null);

    public static final class_1761 GROUP = FabricItemGroup.builder()
            .method_47320(() -> iconStack)
            .method_47321(class_2561.method_43471("itemGroup.contractual"))
            .method_47324();

    public static void initialize() {
        class_2378.method_39197(class_7923.field_44687, KEY, GROUP);
        // Entries appear in the order they are added: four wax bottles, four shavings, five seals,
        // then the unsigned contract. SIGNED_CONTRACT is never added, so it does not show in this
        // tab.
        ItemGroupEvents.modifyEntriesEvent(KEY).register((itemGroup) -> {
            itemGroup.method_45421(ModItems.RED_WAX_IN_A_BOTTLE);
            itemGroup.method_45421(ModItems.PURPLE_WAX_IN_A_BOTTLE);
            itemGroup.method_45421(ModItems.YELLOW_WAX_IN_A_BOTTLE);
            itemGroup.method_45421(ModItems.GREEN_WAX_IN_A_BOTTLE);

            itemGroup.method_45421(ModItems.RED_WAX_SHAVINGS);
            itemGroup.method_45421(ModItems.PURPLE_WAX_SHAVINGS);
            itemGroup.method_45421(ModItems.YELLOW_WAX_SHAVINGS);
            itemGroup.method_45421(ModItems.GREEN_WAX_SHAVINGS);

            itemGroup.method_45421(ModItems.DEBUG_SEAL);
            itemGroup.method_45421(ModItems.RED_SEAL);
            itemGroup.method_45421(ModItems.PURPLE_SEAL);
            itemGroup.method_45421(ModItems.YELLOW_SEAL);
            itemGroup.method_45421(ModItems.GREEN_SEAL);

            itemGroup.method_45421(ModItems.UNSIGNED_CONTRACT);
        });
        Contractual.LOGGER.info("Registering mod item group for contractual");
    }
}
