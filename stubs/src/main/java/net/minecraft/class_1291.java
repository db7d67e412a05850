// Stand-in for Minecraft's StatusEffect (net.minecraft.entity.effect.StatusEffect), by its intermediary name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1291 {
    private final List<Modifier> modifiers = new ArrayList<>();

    /**
     * Category and colour are ignored here; Minecraft's StatusEffect stores both.
     */
    protected class_1291(class_4081 category, int color) {}

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.add(new Modifier(attribute, id, amount, operation));
        return this;
    }

    public boolean method_5552(int duration, int amplifier) { return false; }

    public boolean method_5572(class_1309 entity, int amplifier) { return true; }

    /** Puts this effect's attribute modifiers on the entity, scaled by amplifier + 1. */
    public void onApplied(class_1309 entity, int amplifier) {
        for (Modifier m : modifiers) {
            class_1324 instance = entity.method_5996(m.attribute());
            if (instance == null) continue;
            instance.method_6200(m.id());
            instance.addTemporaryModifier(new class_1322(m.id(), m.amount() * (amplifier + 1), m.operation()));
        }
    }

    public void onRemoved(class_1309 entity) {
        for (Modifier m : modifiers) {
            class_1324 instance = entity.method_5996(m.attribute());
            if (instance != null) instance.method_6200(m.id());
        }
    }

    private record Modifier(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
    }
}
