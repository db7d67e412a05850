// Stand-in for Minecraft's ItemCooldownManager (net.minecraft.entity.player.ItemCooldownManager), by its intermediary name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public void method_7906(class_1792 item, int duration) {
        ticksLeft.put(item, duration);
    }

    public boolean isCoolingDown(class_1792 item) {
        return ticksLeft.getOrDefault(item, 0) > 0;
    }

    public int ticksLeft(class_1792 item) {
        return ticksLeft.getOrDefault(item, 0);
    }

    public void update() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
