/*
 * Declares a paired setter and getter, prefixed contractual$, for a class_2499 of saved effects.
 */
package net.melvotor.contractual.accessor;

import net.minecraft.class_2499;

public interface ServerPlayerEntityMixinAccessor {
    void contractual$setSavedEffects(class_2499 effects);
    class_2499 contractual$getSavedEffects();
}
