// Stand-in for Minecraft's World (net.minecraft.world.World), by its intermediary name: blocks by position, entities, time, and the sounds and particles it was asked for.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.WORLD, class_2960.method_60656("overworld"));
    public final boolean field_9236;
    private final class_5455 registryManager;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private long time;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected class_1937(boolean isClient, class_5455 registryManager) {
        this.field_9236 = isClient;
        this.registryManager = registryManager;
    }

    public boolean method_8608() { return field_9236; }

    public abstract MinecraftServer method_8503();

    public class_5455 method_30349() { return registryManager; }

    public long method_8510() { return time; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always gives true and updates no neighbours, while Minecraft's world gives false when
     * nothing changes or the position lies outside the world.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * An entity that is already in the list gives true again, while Minecraft's server world
     * refuses an entity whose UUID it already holds and gives false.
     */
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (type.isInstance(entity) && !entity.isRemoved() && box.intersects(entity.getBoundingBox()) && predicate.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657 && !e.isRemoved()).map(e -> (class_1657) e).toList();
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    public class_1297 getEntity(UUID uuid) {
        for (class_1297 entity : entities) if (!entity.isRemoved() && entity.method_5667().equals(uuid)) return entity;
        return null;
    }

    public List<class_1297> getEntities() { return List.copyOf(entities); }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound.id()));
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    /** One game tick: time, then every entity that is still there. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.method_5773();
        entities.removeIf(class_1297::isRemoved);
    }

    public record PlayedSound(class_2960 sound) {
    }

    public record Particle(class_2394 effect) {
    }
}
