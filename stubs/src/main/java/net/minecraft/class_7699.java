// Stand-in for Minecraft's FeatureSet (net.minecraft.resource.featuretoggle.FeatureSet), by its intermediary name.
package net.minecraft;

public record class_7699(String name) {
}
