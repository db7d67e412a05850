// Stand-in for Minecraft's FeatureFlags (net.minecraft.resource.featuretoggle.FeatureFlags), by its intermediary name.
package net.minecraft;

public class class_7701 {
    public static final class_7699 field_40182 = new class_7699("vanilla");
}
