// Stand-in for Fabric API's ServerPlayerEvents (net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents), fired by the stand-in server.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

/**
 * Fabric API also has AFTER_RESPAWN and ALLOW_DEATH, which this stub lacks.
 */
public final class ServerPlayerEvents {
    public static final Event<CopyFrom> COPY_FROM = EventFactory.createArrayBacked(CopyFrom.class, listeners -> (oldPlayer, newPlayer, alive) -> {
        for (CopyFrom listener : listeners) listener.copyFromPlayer(oldPlayer, newPlayer, alive);
    });
    public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class, listeners -> player -> {
        for (Join listener : listeners) listener.onJoin(player);
    });
    public static final Event<Leave> LEAVE = EventFactory.createArrayBacked(Leave.class, listeners -> player -> {
        for (Leave listener : listeners) listener.onLeave(player);
    });

    private ServerPlayerEvents() {}

    @FunctionalInterface
    public interface CopyFrom {
        void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }

    @FunctionalInterface
    public interface Join {
        void onJoin(class_3222 player);
    }

    @FunctionalInterface
    public interface Leave {
        void onLeave(class_3222 player);
    }
}
