// Stand-in for Minecraft's BooleanProperty (net.minecraft.state.property.BooleanProperty), by its intermediary name.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    public class_2746(String name) {
        super(name, List.of(true, false));
    }
}
