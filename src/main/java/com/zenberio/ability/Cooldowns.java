/*
 * Stores, per player UUID and ability key, the server tick at which that ability becomes usable
 * again. tryUse is the usual entry point: it either refuses and shows the remaining time in the
 * action bar, or starts the cooldown and allows the use. Entries stay in the map until clear or
 * clearAll removes them.
 */
package com.zenberio.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Per-player, per-ability cooldowns tracked by server tick. */
public final class Cooldowns {
    private static final Map<UUID, Map<String, Long>> MAP = new HashMap<>();

    private Cooldowns() { }

    private static long now(class_3222 p) {
        return p.method_51469().method_8503().method_3780();
    }

    public static boolean ready(class_3222 p, String key) {
        Map<String, Long> m = MAP.get(p.method_5667());
        if (m == null) {
            return true;
        }
        Long until = m.get(key);
        // The stored tick is an end time, not a duration. A cooldown started at tick 100 with 40
        // ticks is ready again from tick 140.
        return until == null || now(p) >= until;
    }

    public static int remaining(class_3222 p, String key) {
        Map<String, Long> m = MAP.get(p.method_5667());
        if (m == null) {
            return 0;
        }
        Long until = m.get(key);
        if (until == null) {
            return 0;
        }
        // The result is clamped at 0, so an expired entry reports no time left.
        return (int) Math.max(0, until - now(p));
    }

    public static void start(class_3222 p, String key, int ticks) {
        // A non-positive length stores nothing, which leaves the ability always ready.
        if (ticks <= 0) {
            return;
        }
        MAP.computeIfAbsent(p.method_5667(), k -> new HashMap<>()).put(key, now(p) + ticks);
    }

    /** Reject + message if not ready, else start the cooldown. */
    public static boolean tryUse(class_3222 p, String key, int ticks, String label) {
        if (!ready(p, key)) {
            // The remaining ticks are divided by 20 and shown with one decimal, so 30 ticks left
            // reads as 1.5s.
            p.method_7353(class_2561.method_43470("\u00a7b\u221e \u00a77" + label + " recharging: \u00a7f"
                    + String.format("%.1f", remaining(p, key) / 20.0) + "s"), true);
            return false;
        }
        start(p, key, ticks);
        return true;
    }

    public static void clear(UUID id) {
        MAP.remove(id);
    }

    public static void clearAll() {
        MAP.clear();
    }
}
