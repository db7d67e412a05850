/*
 * Generates the recipes that turn wax into seals in four colours. Each colour's shavings become
 * that colour's bottled wax through method_36233. A single row "xzx" then puts the bottled wax in
 * the middle with class_1802.field_20414 at both ends to give one seal. Colours never mix: red
 * shavings lead only to red wax and a red seal, and the same holds for purple, yellow and green.
 */
package net.melvotor.contractual.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2447;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;
import net.melvotor.contractual.item.ModItems;

public class ContractualRecipeGenerator extends FabricRecipeProvider {
    /**
     * The registry lookup future is passed through untouched; method_10419 does not read it.
     */
    public ContractualRecipeGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public void method_10419(class_8790 recipeExporter) {
        // The pattern is one row read as x, z, x, with an output count of 1. method_10429 takes
        // both its name and its condition from class_1802.field_8465, so all four seal recipes
        // share the same criterion item, and that item is not an ingredient.
        class_2447.method_10436(class_7800.field_40642, ModItems.RED_SEAL, 1)
                .method_10439("xzx")
                .method_10434('x', class_1802.field_20414)
                .method_10434('z', ModItems.RED_WAX_IN_A_BOTTLE)
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8465), FabricRecipeProvider.method_10426(class_1802.field_8465))
                .method_10431(recipeExporter);
        class_2447.method_10436(class_7800.field_40642, ModItems.PURPLE_SEAL, 1)
                .method_10439("xzx")
                .method_10434('x', class_1802.field_20414)
                .method_10434('z', ModItems.PURPLE_WAX_IN_A_BOTTLE)
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8465), FabricRecipeProvider.method_10426(class_1802.field_8465))
                .method_10431(recipeExporter);
        class_2447.method_10436(class_7800.field_40642, ModItems.YELLOW_SEAL, 1)
                .method_10439("xzx")
                .method_10434('x', class_1802.field_20414)
                .method_10434('z', ModItems.YELLOW_WAX_IN_A_BOTTLE)
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8465), FabricRecipeProvider.method_10426(class_1802.field_8465))
                .method_10431(recipeExporter);
        class_2447.method_10436(class_7800.field_40642, ModItems.GREEN_SEAL, 1)
                .method_10439("xzx")
                .method_10434('x', class_1802.field_20414)
                .method_10434('z', ModItems.GREEN_WAX_IN_A_BOTTLE)
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8465), FabricRecipeProvider.method_10426(class_1802.field_8465))
                .method_10431(recipeExporter);

        // Each call gets a one-element list, the same 0.1F and 100, and null as its last argument;
        // only the input and output items change per colour. These outputs fill the z slot of the
        // seal recipes above.
        FabricRecipeProvider.method_36233(recipeExporter, List.of(ModItems.RED_WAX_SHAVINGS), class_7800.field_40642, ModItems.RED_WAX_IN_A_BOTTLE, 0.1F, 100, null);
        FabricRecipeProvider.method_36233(recipeExporter, List.of(ModItems.PURPLE_WAX_SHAVINGS), class_7800.field_40642, ModItems.PURPLE_WAX_IN_A_BOTTLE, 0.1F, 100, null);
        FabricRecipeProvider.method_36233(recipeExporter, List.of(ModItems.YELLOW_WAX_SHAVINGS), class_7800.field_40642, ModItems.YELLOW_WAX_IN_A_BOTTLE, 0.1F, 100, null);
        FabricRecipeProvider.method_36233(recipeExporter, List.of(ModItems.GREEN_WAX_SHAVINGS), class_7800.field_40642, ModItems.GREEN_WAX_IN_A_BOTTLE, 0.1F, 100, null);
    }
}
