// TEMP placeholder (datagen helper replaces)
package net.fabricmc.fabric.api.datagen.v1;
public class FabricDataGenerator { public FabricDataGenerator(java.nio.file.Path p) {} public void run() {} }
