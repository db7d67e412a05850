// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): an integrated server with an overworld, its players, advancements and saves.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_175;
import net.minecraft.class_179;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import standin.DataFiles;

public class MinecraftServer {
    private final Map<String, class_2487> saves;
    private final class_5455 registryManager = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private final Map<class_2960, Map<String, class_175<?>>> advancements = new LinkedHashMap<>();

    /** A server over the given saves: what an earlier server over them saved is read back. */
    public MinecraftServer(Map<String, class_2487> saves) {
        this.saves = saves;
        // Only the overworld is created here, so method_3847 gives null for the Nether and End
        // keys, unlike Minecraft, whose server also creates a world for each of those dimensions.
        worlds.put(class_1937.field_25179, new class_3218(this, new class_26(saves, registryManager)));
        DataFiles.all("advancement").forEach(this::loadAdvancement);
    }

    private void loadAdvancement(class_2960 id, JsonElement json) {
        Map<String, class_175<?>> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = e.getValue().getAsJsonObject();
            class_179<?> trigger = class_7923.CRITERION.method_10223(class_2960.method_60654(criterion.get("trigger").getAsString()));
            if (trigger == null) throw new IllegalStateException("Unknown criterion trigger in advancement " + id + ": " + criterion.get("trigger"));
            criteria.put(e.getKey(), decode(trigger, criterion.has("conditions") ? criterion.get("conditions") : new JsonObject()));
        }
        advancements.put(id, criteria);
    }

    private static <T extends net.minecraft.class_4558.class_8788> class_175<T> decode(class_179<T> trigger, JsonElement conditions) {
        return trigger.method_53699(trigger.method_54937().decode(conditions));
    }

    public Map<class_2960, Map<String, class_175<?>>> getAdvancements() { return advancements; }

    public class_5455 getRegistryManager() { return registryManager; }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    public Iterable<class_3218> method_3738() { return worlds.values(); }

    /** A player joins: saved data read back, put in the overworld, JOIN fired. */
    public class_3222 connect(GameProfile profile) {
        class_3222 player = new class_3222(this, method_30002(), profile);
        class_2487 saved = saves.get("playerdata/" + profile.getId());
        if (saved != null) player.readNbt(saved.copy());
        players.add(player);
        method_30002().method_8649(player);
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
        return player;
    }

    /** A player leaves: LEAVE fired, data saved, taken out of the world. */
    public void disconnect(class_3222 player) {
        ServerPlayerEvents.LEAVE.invoker().onLeave(player);
        savePlayer(player);
        players.remove(player);
        player.method_37908().getEntities().stream().filter(e -> e == player).forEach(e -> player.method_31472());
    }

    public void savePlayer(class_3222 player) {
        saves.put("playerdata/" + player.method_5667(), player.writeNbt(new class_2487()));
    }

    /** A new player entity for the same profile; COPY_FROM fired as Fabric does in copyFrom. */
    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3222 newPlayer = new class_3222(this, method_30002(), oldPlayer.getGameProfile());
        newPlayer.copyFrom(oldPlayer, alive);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, alive);
        oldPlayer.method_31472();
        players.set(players.indexOf(oldPlayer), newPlayer);
        method_30002().method_8649(newPlayer);
        return newPlayer;
    }

    public void broadcast(class_2561 message) {
        players.forEach(p -> p.method_7353(message, false));
    }

    public void tick() {
        worlds.values().forEach(class_3218::tick);
    }

    /** Stopping saves every player and every changed persistent state into the saves. */
    public void stop() {
        players.forEach(this::savePlayer);
        worlds.values().forEach(w -> w.method_17983().save());
    }
}
