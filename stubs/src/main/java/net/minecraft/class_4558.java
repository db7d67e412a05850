// Stand-in for Minecraft's AbstractCriterion (net.minecraft.advancement.criterion.AbstractCriterion), by its intermediary name.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    /** Grants the player every advancement criterion on this trigger whose conditions pass. */
    protected void method_22510(class_3222 player, Predicate<T> predicate) {
        player.getAdvancementTracker().trigger(this, predicate);
    }

    /** Stand-in for AbstractCriterion.Conditions. */
    public interface class_8788 {
        Optional<class_5258> comp_2029();
    }
}
