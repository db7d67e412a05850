// Stand-in for Minecraft's Block (net.minecraft.block.Block), by its intermediary name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 {
    private final String name;
    private final class_2680 defaultState;

    public class_2248(String name, class_2769<?>... properties) {
        this.name = name;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.getValues().getFirst());
        this.defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() { return defaultState; }

    /**
     * Gives minecraft:<name>, where Minecraft's Block prints Block{<registry id>}.
     */
    @Override
    public String toString() { return "minecraft:" + name; }
}
