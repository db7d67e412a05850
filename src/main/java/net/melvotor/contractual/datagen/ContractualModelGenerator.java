/*
 * Generates item models only: eight items, the wax shavings and the bottled wax in red, purple,
 * green and yellow, each given class_4943.field_22938 through method_25733.
 */
package net.melvotor.contractual.datagen;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.melvotor.contractual.item.ModItems;

public class ContractualModelGenerator extends FabricModelProvider {
    public ContractualModelGenerator(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {}

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Every shavings item gets the same template. A new colour needs a line here and a
        // matching line in the bottle group below, following the colours used by the recipe
        // generator.
        itemModelGenerator.method_25733(ModItems.RED_WAX_SHAVINGS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PURPLE_WAX_SHAVINGS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.GREEN_WAX_SHAVINGS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.YELLOW_WAX_SHAVINGS, class_4943.field_22938);


        // The bottled wax items, which are the outputs of method_36233 in
        // ContractualRecipeGenerator, use the same template as the shavings.
        itemModelGenerator.method_25733(ModItems.RED_WAX_IN_A_BOTTLE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PURPLE_WAX_IN_A_BOTTLE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.GREEN_WAX_IN_A_BOTTLE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.YELLOW_WAX_IN_A_BOTTLE, class_4943.field_22938);
    }
}
