/*
 * Stand-in for the game's server world (class_3218): entities by id, found by class, box and
 * predicate; spawning fires Fabric's ENTITY_LOAD. A chunk counts as loaded when it is forced or
 * lies within eight chunks of a player. Particles, sounds and world events have no renderer or
 * audio here and are dropped.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private static final int VIEW_CHUNKS = 8;
    private final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private final Set<Long> forced = new HashSet<>();
    private final class_8109 damageSources = new class_8109();
    private final class_5455 registries = new class_5455();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key);
    }

    public boolean method_8649(class_1297 e) {
        if (e.method_31481() || entities.containsKey(e.method_5667())) return false;
        e.world = this;
        entities.put(e.method_5667(), e);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(e, this);
        return true;
    }

    void removeEntity(class_1297 e) {
        entities.remove(e.method_5667());
    }

    public class_1297 method_66347(UUID id) {
        return entities.get(id);
    }

    public List<class_1297> entities() {
        return new ArrayList<>(entities.values());
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities()) {
            if (type.isInstance(e) && e.method_5829().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public void tick() {
        tickBlocks();
        for (class_1297 e : entities()) if (!e.method_31481()) e.tick();
    }

    public class_8109 method_48963() { return damageSources; }
    public class_5455 method_30349() { return registries; }

    public void method_17988(int cx, int cz, boolean force) {
        long k = ((long) cx << 32) ^ (cz & 0xFFFFFFFFL);
        if (force) forced.add(k);
        else forced.remove(k);
    }

    public boolean method_8393(int cx, int cz) {
        if (forced.contains(((long) cx << 32) ^ (cz & 0xFFFFFFFFL))) return true;
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_73183() == this && Math.abs((class_3532.method_15357(p.method_23317()) >> 4) - cx) <= VIEW_CHUNKS
                    && Math.abs((class_3532.method_15357(p.method_23321()) >> 4) - cz) <= VIEW_CHUNKS) return true;
        }
        return false;
    }

    /** The y just above the highest non-air block of the column. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // Scans a fixed column from 319 down to -64 and ignores the heightmap type; the game reads
        // a stored heightmap within the world's own height limits.
        for (int y = 319; y >= -64; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return -64;
    }

    public void method_20290(int event, class_2338 pos, int data) { }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }

    /**
     * Always reports zero here; the game returns how many players it sent the particles to.
     */
    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }
}
