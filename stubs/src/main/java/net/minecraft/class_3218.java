// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld), by its intermediary name.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_26 persistentStateManager) {
        super(false, server.getRegistryManager());
        this.server = server;
        this.persistentStateManager = persistentStateManager;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public class_26 method_17983() { return persistentStateManager; }

    @Override
    public List<class_3222> method_18456() {
        return getEntities().stream().filter(e -> e instanceof class_3222 && !e.isRemoved()).map(e -> (class_3222) e).toList();
    }
}
