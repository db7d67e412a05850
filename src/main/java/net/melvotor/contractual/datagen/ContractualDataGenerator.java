/*
 * Fabric data-generation entry point: it makes one pack and registers the model, recipe and
 * advancement providers on it through their constructor references, so all three write into that
 * same pack.
 */
package net.melvotor.contractual.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ContractualDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ContractualModelGenerator::new);
        pack.addProvider(ContractualRecipeGenerator::new);
        pack.addProvider(ContractualAdvancementProvider::new);
    }
}
