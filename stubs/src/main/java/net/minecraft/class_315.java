// Stand-in for Minecraft's GameOptions (net.minecraft.client.option.GameOptions), by its intermediary name: the options the mod and host read.
package net.minecraft;

public class class_315 {
    private final class_7172<Double> fovEffectScale = new class_7172<>(1.0);
    public final class_7172<Double> notificationDisplayTime = new class_7172<>(1.0);

    public class_7172<Double> method_42454() { return fovEffectScale; }
}
