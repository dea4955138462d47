/*
 * Records a snapshot of the stack in the used hand whenever a server-side player uses a block,
 * item or entity while infiniteConsumption is on and that stack's category is RESOURCE or LOG. On
 * the next call to tick, it compares each snapshot with what the hand now holds and puts the count
 * or the whole stack back. PENDING is the only shared state: record fills it, tick drains and
 * clears it, and cleanup or clearAll drop entries without restoring. register must run before
 * anything is recorded, and tick runs once per server tick.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.InfinityData;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Refills stacks of consumables so the player never runs out while in hand. Gated by {@code infiniteConsumption}. */
public final class InfinityRefill {

    /**
     * Holds the snapshot from the first use in a tick, plus a counter that starts at 1 and grows
     * by one for each further use of the same hand before the next tick, so restore knows how far
     * the count may have dropped.
     */
    private static final class Pending {
        final class_1799 copy;
        int uses = 1;
        Pending(class_1799 copy) { this.copy = copy; }
    }

    // Per-player, per-hand: the consumable stack we saw plus how many times it was used this tick.
    private static final Map<UUID, EnumMap<class_1268, Pending>> PENDING = new HashMap<>();

    private InfinityRefill() {}

    public static void register() {
        // All three callbacks pass the world's method_8608 flag to record and return the same
        // constant, so they only observe the use and have no other effect on the event.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            record(player, world.method_8608(), hand);
            return class_1269.field_5811;
        });
        UseItemCallback.EVENT.register((player, world, hand) -> {
            record(player, world.method_8608(), hand);
            return class_1269.field_5811;
        });
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            record(player, world.method_8608(), hand);
            return class_1269.field_5811;
        });
    }

    private static void record(class_1657 player, boolean client, class_1268 hand) {
        // Only class_3222 players on the side where method_8608 is false are tracked.
        if (client || !(player instanceof class_3222 sp)) return;
        if (!InfinityConfig.get().infiniteConsumption) return;

        class_1799 st = sp.method_5998(hand);
        Category cat = InfinityData.category(st);
        // A null category or any category other than RESOURCE and LOG ends here, so no other held
        // item is ever refilled.
        if (cat != Category.RESOURCE && cat != Category.LOG) return;

        EnumMap<class_1268, Pending> m = PENDING.computeIfAbsent(sp.method_5667(), k -> new EnumMap<>(class_1268.class));
        Pending p = m.get(hand);
        // The snapshot is taken only at the first use per hand per tick, and later uses just raise
        // the counter, so the snapshot keeps the pre-use count; for example, two uses of a
        // 10-count stack leave copy at 10 with uses 2.
        if (p == null) m.put(hand, new Pending(st.method_7972()));
        else p.uses++;
    }

    /** Called each server tick; restores the stacks that were consumed. */
    public static void tick(MinecraftServer server) {
        if (PENDING.isEmpty()) return;
        for (Map.Entry<UUID, EnumMap<class_1268, Pending>> entry : PENDING.entrySet()) {
            // Players the server can't find by UUID are skipped, but their entries are still
            // removed by the clear below.
            class_3222 sp = server.method_3760().method_14602(entry.getKey());
            if (sp == null) continue;
            for (Map.Entry<class_1268, Pending> pe : entry.getValue().entrySet()) {
                restore(sp, pe.getKey(), pe.getValue());
            }
        }
        // Clearing after every pass means a snapshot lives for at most one tick, whether or not
        // restore changed anything.
        PENDING.clear();
    }

    private static void restore(class_3222 sp, class_1268 hand, Pending pend) {
        if (sp.method_68878()) return;
        class_1799 now = sp.method_5998(hand);
        class_1799 copy = pend.copy;
        int before = copy.method_7947();
        // floor is the lowest count the recorded uses can explain; for example, a snapshot count
        // of 10 with uses 3 gives floor 7.
        int floor = before - pend.uses;

        // If the hand still holds a method_31577 match, the count is reset only when it lies in
        // [floor, before), so 6 or 10 in the example above is left alone. An empty hand gets the
        // snapshot back only when floor is 0 or less. A snapshot whose method_7914 is 1, now
        // replaced by one of the three listed items, is also put back.
        if (!now.method_7960() && class_1799.method_31577(now, copy)) {
            // Partial consumption: bring it back to the pre-use count.
            if (now.method_7947() < before && now.method_7947() >= floor) now.method_7939(before);
        } else if (now.method_7960() && floor <= 0) {
            // Whole stack was consumed: put it back.
            sp.method_6122(hand, copy.method_7972());
        } else if (copy.method_7914() == 1
                && (now.method_31574(class_1802.field_8550) || now.method_31574(class_1802.field_8469)
                        || now.method_31574(class_1802.field_8428))) {
            // Single-use container swapped for its empty form (bucket, bottle, bowl): restore the original.
            sp.method_6122(hand, copy.method_7972());
        }
    }

    /**
     * Drops a player's snapshots without restoring them; clearAll does the same for every player.
     */
    public static void cleanup(UUID id) { PENDING.remove(id); }
    public static void clearAll() { PENDING.clear(); }
}
