/*
 * Called once per player with the server tick count, tick checks whether that player is using an
 * item of the SHIELD category while the barrier is enabled. If so, it plays two sounds on the
 * first such tick, draws a fan of particles every fourth tick and, when reflection is on, sends
 * nearby moving projectiles off along the player's look every second tick. BLOCKING holds the
 * UUIDs of players currently in that state so the start sounds play once per block; only tick,
 * cleanup and clearAll change it.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.InfinityData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1676;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

/** Shield barrier (VFX while blocking) and projectile reflection. */
public final class ShieldAbilities {

    private static final Set<UUID> BLOCKING = new HashSet<>();
    /**
     * Tag added to each reflected projectile; the search below excludes tagged ones, so a
     * projectile is turned at most once.
     */
    private static final String REFLECTED = "infinity_reflected";

    private ShieldAbilities() {}

    /** True when blocking with the Infinity Shield. */
    public static boolean isBarrierActive(class_3222 p) {
        // Reads the config on every call, so changing enableShieldBarrier takes effect at once.
        return InfinityConfig.get().enableShieldBarrier
                && p.method_6039()
                && InfinityData.is(p.method_6030(), Category.SHIELD);
    }

    public static void tick(class_3222 p, int serverTick) {
        if (!p.method_6115()) {
            // The isEmpty check only spares the remove call when nobody is blocking.
            if (!BLOCKING.isEmpty()) BLOCKING.remove(p.method_5667());
            return;
        }
        InfinityConfig c = InfinityConfig.get();
        if (!c.enableShieldBarrier || !InfinityData.is(p.method_6030(), Category.SHIELD)) {
            if (!BLOCKING.isEmpty()) BLOCKING.remove(p.method_5667());
            return;
        }

        class_3218 w = p.method_51469();
        class_243 eye = p.method_33571();
        // add returns true only when the UUID was absent, so the sounds play at the start of a
        // block and again only after the player stops and starts again.
        if (BLOCKING.add(p.method_5667())) {
            Fx.sound(w, eye, class_3417.field_14891, 0.8f, 1.9f);
            Fx.sound(w, eye, class_3417.field_15150, 0.5f, 1.8f);
        }

        if (serverTick % 4 == 0) {
            // Yaw steps through -45, -23, -1, 21 and 43, and pitch through -35, 0 and 35, giving
            // 15 points 1.3 blocks out from the eye, each drawn 0.2 lower.
            for (int yaw = -45; yaw <= 45; yaw += 22) {
                for (int pitch = -35; pitch <= 35; pitch += 35) {
                    class_243 d = class_243.method_1030(p.method_36455() + pitch, p.method_36454() + yaw);
                    class_243 at = eye.method_1019(d.method_1021(1.3));
                    Fx.one(w, Fx.CYAN, at.field_1352, at.field_1351 - 0.2, at.field_1350);
                }
            }
        }

        if (c.enableProjectileReflection && serverTick % 2 == 0) {
            class_243 look = p.method_5720();
            List<class_1676> projs = w.method_8390(class_1676.class,
                    p.method_5829().method_1014(c.shieldReflectRadius),
                    e -> e.method_5805() && e.method_24921() != p
                            && !e.method_5752().contains(REFLECTED)
                            && e.method_18798().method_1027() > 0.01);
            // n caps a pass at six reflected projectiles; those past the cap wait for a later even
            // tick.
            int n = 0;
            for (class_1676 e : projs) {
                if (n >= 6) break;
                class_243 to = e.method_5829().method_1005().method_1020(eye);
                // Projectiles whose direction from the eye scores below 0.2 against the look
                // vector are skipped, so only ones roughly in front of the player are turned.
                if (to.method_1029().method_1026(look) < 0.2) continue;
                // The projectile keeps its own speed but is raised to at least 0.8, so one moving
                // at 0.3 leaves at 0.8 and one at 1.5 keeps 1.5.
                double speed = Math.max(0.8, e.method_18798().method_1033());
                e.method_18799(look.method_1021(speed));
                e.method_7432(p);
                e.method_5780(REFLECTED);
                e.field_64356 = true;
                Fx.burst(w, class_2398.field_29644, e.method_5829().method_1005(), 6, 0.2, 0.1);
                Fx.sound(w, e.method_5829().method_1005(), class_3417.field_15150, 0.8f, 1.6f);
                n++;
            }
        }
    }

    public static void cleanup(UUID id) { BLOCKING.remove(id); }
    public static void clearAll() { BLOCKING.clear(); }
}
