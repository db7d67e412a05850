// Stand-in for Minecraft's StatusEffectInstance (net.minecraft.entity.effect.StatusEffectInstance), by its intermediary name.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private final boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_6880<class_1291> method_5579() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    public boolean method_5591() { return ambient; }

    public boolean method_5581() { return showParticles; }

    public boolean method_5592() { return showIcon; }

    /** Takes the higher amplifier, or the longer duration at the same amplifier; true when changed. */
    public boolean upgrade(class_1293 other) {
        // Unlike Minecraft, this stub keeps no hidden weaker effect to fall back to and never
        // copies the ambient, particle or icon flags.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        return changed;
    }

    /** One tick: applies the effect when it asks to, counts down; false once it has run out. */
    public boolean update(class_1309 entity) {
        // An infinite duration of -1 counts as run out here, where Minecraft keeps it active.
        if (duration > 0) {
            if (type.comp_349().method_5552(duration, amplifier) && !type.comp_349().method_5572(entity, amplifier)) return false;
            duration--;
        }
        return duration > 0;
    }
}
