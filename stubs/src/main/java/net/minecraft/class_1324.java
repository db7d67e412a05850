// Stand-in for Minecraft's EntityAttributeInstance (net.minecraft.entity.attribute.EntityAttributeInstance), by its intermediary name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_1320 attribute;
    private final double baseValue;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.fallback();
    }

    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }

    public void method_26837(class_1322 modifier) {
        if (modifiers.containsKey(modifier.id())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.id(), modifier);
    }

    public void addTemporaryModifier(class_1322 modifier) {
        method_26837(modifier);
    }

    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }

    /**
     * Recomputed on each call with no ADD_MULTIPLIED_BASE step, where Minecraft caches the value
     * and supports that operation.
     */
    public double getValue() {
        double value = baseValue;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6328) value += m.value();
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6331) value *= 1.0 + m.value();
        return Math.clamp(value, attribute.min(), attribute.max());
    }
}
