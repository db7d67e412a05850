/*
 * Defines a Fabric event whose listeners receive a crafting player and stack and may hand back a
 * replacement stack.
 */
package net.melvotor.contractual.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface CraftItemCallback
{
    /**
     * Fired when a player crafts an item; the first listener returning a different stack wins.
     */
    Event<CraftItemCallback> EVENT = EventFactory.createArrayBacked(CraftItemCallback.class,
            listeners -> (player, stack) ->
            {
                for (CraftItemCallback listener : listeners)
                {
                    class_1799 result = listener.craft(player, stack);

                    // The test is reference identity, so a listener returning an equal copy still
                    // counts as a replacement and stops the loop.
                    if (result != stack)
                    {
                        return result;
                    }
                }

                // With no listeners, or none replacing it, the caller gets back the very same
                // stack object.
                return stack;
            }
    );

    class_1799 craft(class_1657 player, class_1799 stack);
}
