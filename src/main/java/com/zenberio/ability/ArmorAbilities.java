/*
 * Drives armor behaviour from one per-tick loop plus two public actions, dash and doubleJump. For
 * each non-spectator player, tick first runs ShieldAbilities, then reads a cached armor bit mask.
 * From that mask it applies status effects, the god-mode aura, platform air walking and the
 * gliding trail. Five static collections keyed by player UUID carry state between calls: the mask,
 * god-mode membership, remaining platform energy, last position and a spent double jump.
 * doubleJump reads positions that airWalk records, and cleanup or clearAll must be called to drop
 * this state.
 */
package com.zenberio.ability;

import com.zenberio.block.PlatformManager;
import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.InfinityData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Armor-slot abilities: per-piece status effects, boots air walking and dash,
 * elytra dash and full-set god mode with double jump.
 */
public final class ArmorAbilities {
    private ArmorAbilities() {}

    /**
     * A player enters this map only once a nonzero mask is read. From then on a zero mask is
     * stored too, so taking all armor off is seen as a change exactly once.
     */
    private static final Map<UUID, Integer>   MASK       = new HashMap<>();
    /**
     * Holds players currently in god mode, so onChange can tell entering from leaving and announce
     * each transition once.
     */
    private static final Set<UUID>            GOD        = new HashSet<>();
    /**
     * Holds the remaining air-walk ticks. A missing entry counts as full, meaning the current
     * maximum.
     */
    private static final Map<UUID, Integer>   ENERGY     = new HashMap<>();
    /**
     * Holds the position recorded at the start of each airWalk call. airWalk uses it for vertical
     * speed and doubleJump uses it for horizontal speed.
     */
    private static final Map<UUID, class_243> LAST_POS   = new HashMap<>();
    /**
     * Holds players who have spent their double jump since they were last on the ground.
     */
    private static final Set<UUID>            DOUBLE_USED= new HashSet<>();

    public static void tick(MinecraftServer server) {
        int time = server.method_3780();
        InfinityConfig cfg = InfinityConfig.get();

        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            UUID id = p.method_5667();

            ShieldAbilities.tick(p, time);

            // The armor mask is re-read every 5 ticks, staggered per player.
            Integer cached = MASK.get(id);
            int mask;
            // Adding the UUID hash spreads players over five phases, and floorMod keeps the result
            // in 0..4 even for a negative hash. Example: a hash of -3 gives floorMod(12 - 3, 5) =
            // 4 at time 12, so that player refreshes at time 13. A player with no cache entry is
            // read every tick.
            if (cached == null || Math.floorMod(time + id.hashCode(), 5) == 0) {
                mask = InfinityData.armorMask(p);
                // old defaults to 0, so the first read that finds armor counts as a change and
                // fires onChange.
                int old = (cached == null) ? 0 : cached;
                if (mask != 0 || cached != null) MASK.put(id, mask);
                if (old != mask) onChange(p, old, mask);
            } else {
                mask = cached;
            }

            // The isEmpty test skips the grounded check on ticks when nobody has a double jump
            // spent.
            if (!DOUBLE_USED.isEmpty() && p.method_24828()) DOUBLE_USED.remove(id);

            if (mask == 0) continue;

            // God mode needs both the full-set bits and the config switch; onChange applies the
            // same rule.
            boolean full = InfinityData.fullSet(mask) && cfg.enableGodMode;

            // Effects refresh once every 20 ticks per player, on a staggered phase like the mask
            // read.
            if (cfg.enableArmorEffects && Math.floorMod(time + id.hashCode(), 20) == 0) {
                refreshEffects(p, mask, full);
            }
            if (full && time % 10 == 0) aura(p);

            // Boots
            if ((mask & InfinityData.BOOTS) != 0 && cfg.enableAirWalk) {
                airWalk(p, full);
            } else {
                // Dropping the position makes the next airWalk call see last as null, so it treats
                // vertical speed as 0.
                LAST_POS.remove(id);
            }

            // Trail while gliding
            if ((mask & InfinityData.ELYTRA) != 0 && p.method_6128() && time % 2 == 0) {
                class_3218 lvl = p.method_51469();
                class_243 back = p.method_5720().method_1021(-0.8);
                Fx.one(lvl, Fx.CYAN, p.method_23317() + back.field_1352, p.method_23318() + 0.8 + back.field_1351, p.method_23321() + back.field_1350);
                Fx.one(lvl, class_2398.field_29644, p.method_23317() + back.field_1352, p.method_23318() + 0.8 + back.field_1351, p.method_23321() + back.field_1350);
            }
        }
    }

    /**
     * Runs only when a freshly read mask differs from the cached one. It first fires the god-mode
     * enter or leave effects based on GOD, then strips the effects whose source bits are gone.
     * When the mask is 0 it also forgets energy and last position.
     */
    private static void onChange(class_3222 p, int old, int cur) {
        InfinityConfig cfg = InfinityConfig.get();
        boolean wasFull = GOD.contains(p.method_5667());
        boolean fullNow = InfinityData.fullSet(cur) && cfg.enableGodMode;
        class_3218 lvl = p.method_51469();

        if (fullNow && !wasFull) {
            GOD.add(p.method_5667());
            p.field_13987.method_14364(new class_5905(5, 50, 15));
            p.field_13987.method_14364(new class_5903(
                    class_2561.method_43470("Full Infinity set equipped").method_27692(class_124.field_1062)));
            p.field_13987.method_14364(new class_5904(
                    class_2561.method_43470("\u2726 INFINITY GOD MODE \u2726")
                            .method_27695(class_124.field_1075, class_124.field_1067)));
            Fx.energyBurst(lvl, Fx.pos(p).method_1031(0, 1, 0), 40, 0.7);
            Fx.ring(lvl, Fx.BLUE, Fx.pos(p).method_1031(0, 0.1, 0), 1.2, 30);
            Fx.sound(lvl, p.method_33571(), class_3417.field_14703, 1.0f, 1.2f);
            Fx.sound(lvl, p.method_33571(), class_3417.field_14896, 0.6f, 1.8f);
        } else if (!fullNow && wasFull) {
            GOD.remove(p.method_5667());
            p.method_7353(class_2561.method_43470("\u221e God Mode deactivated")
                    .method_27692(class_124.field_1080), true);
            Fx.sound(lvl, p.method_33571(), class_3417.field_19344, 0.8f, 1.4f);
        }

        dropIf(p, class_1294.field_5925, (cur & InfinityData.HELMET) == 0);
        dropIf(p, class_1294.field_5923, (cur & InfinityData.HELMET) == 0);
        dropIf(p, class_1294.field_5918, (cur & InfinityData.CHEST) == 0);
        dropIf(p, class_1294.field_5904, !fullNow);
        dropIf(p, class_1294.field_5913, !fullNow);
        if (cur == 0) { ENERGY.remove(p.method_5667()); LAST_POS.remove(p.method_5667()); }
    }

    // Only removes effects that look like the ones this class applies.
    private static void dropIf(class_3222 p, class_6880<class_1291> effect, boolean condition) {
        if (!condition) return;
        class_1293 ours = p.method_6112(effect);
        if (ours != null && ours.method_5591() && !ours.method_5592()) p.method_6016(effect);
    }

    /**
     * Every duration is longer than the 20-tick refresh interval, so the effects never lapse
     * between refreshes. Example: a 60-tick god effect refreshed every 20 ticks never drops below
     * 40 ticks left.
     */
    private static void refreshEffects(class_3222 p, int mask, boolean fullSet) {
        InfinityConfig cfg = InfinityConfig.get();
        if ((mask & InfinityData.HELMET) != 0) {
            give(p, class_1294.field_5925, 400, 0);
            give(p, class_1294.field_5923, 100, 0);
        }
        if ((mask & InfinityData.CHEST) != 0) {
            give(p, class_1294.field_5918, 100, 0);
        }
        if (fullSet) {
            give(p, class_1294.field_5904, 60, cfg.godSpeedAmplifier);
            give(p, class_1294.field_5913, 60, cfg.godJumpAmplifier);
        }
    }

    /**
     * Skips only when a non-ambient effect with a higher amplifier is present. Example: another
     * effect at amplifier 2, against amp 0, is left alone, while an ambient one at any amplifier
     * is applied again.
     */
    private static void give(class_3222 p, class_6880<class_1291> effect, int dur, int amp) {
        class_1293 cur = p.method_6112(effect);
        if (cur != null && !cur.method_5591() && cur.method_5578() > amp) return;
        p.method_6092(new class_1293(effect, dur, amp, true, false, false));
    }

    private static void aura(class_3222 p) {
        class_3218 lvl = p.method_51469();
        Fx.ring(lvl, Fx.CYAN, new class_243(p.method_23317(), p.method_23318() + 0.1, p.method_23321()), 0.7, 10);
        Fx.burst(lvl, class_2398.field_29644, new class_243(p.method_23317(), p.method_23318() + 1.0, p.method_23321()), 2, 0.4, 0.05);
    }

    /**
     * The position is stored before any early return, so vertical speed can be computed on the
     * next call even when this one places nothing.
     */
    private static void airWalk(class_3222 p, boolean fullSet) {
        InfinityConfig cfg = InfinityConfig.get();
        UUID id = p.method_5667();
        class_3218 lvl = p.method_51469();
        class_243 last = LAST_POS.get(id);
        class_243 cur = new class_243(p.method_23317(), p.method_23318(), p.method_23321());
        LAST_POS.put(id, cur);

        boolean flying = p.method_31549().field_7479 || p.method_6128() || p.method_5799() || p.method_5765();
        if (flying) return;

        class_2338 below = class_2338.method_49637(
                p.method_23317(), p.method_23318() - 0.05, p.method_23321());

        // When this check passes, the platform under the feet is removed and nothing is placed, so
        // the player drops.
        if (p.method_5715()) {
            PlatformManager.remove(lvl, below);
            return;
        }

        boolean platformBelow = PlatformManager.isPlatform(lvl.method_8320(below));
        int maxTicks = fullSet ? cfg.godAirWalkTicks : cfg.airWalkTicks;
        int energy = ENERGY.getOrDefault(id, maxTicks);

        // Energy refills only on a real block. Standing on a platform does not refill it, so
        // energy keeps draining while the player stays on platforms.
        if (p.method_24828() && !platformBelow) {
            if (energy < maxTicks) ENERGY.put(id, maxTicks);
            return;
        }

        // No platform is placed while rising unless already standing on one.
        double dy = last == null ? 0 : cur.field_1351 - last.field_1351;
        // One unit of energy is spent per placing tick. Example with maxTicks 200: at energy 100
        // the bar shows 100*100/200 = 50%. At energy 1 the depleted message is shown instead,
        // since that test comes first.
        if (platformBelow || dy <= 0.02) {
            if (energy <= 0) return;
            ENERGY.put(id, energy - 1);

            if (energy == 1) {
                p.method_7353(class_2561.method_43470("\u221e Platform energy depleted - touch the ground to recharge")
                        .method_27692(class_124.field_1080), true);
            } else if (energy % 20 == 0) {
                // Math.max keeps a zero configured maximum from dividing by zero.
                int pct = energy * 100 / Math.max(1, maxTicks);
                p.method_7353(class_2561.method_43470("\u221e Platform energy " + pct + "%")
                        .method_27692(class_124.field_1075), true);
            }

            // The row goes one block below the feet, and adding 0.001 lifts a height just under an
            // integer up to it. The ±0.3 footprint covers 1 to 4 blocks; for example, x = 10.8
            // spans floor(10.5) = 10 to floor(11.1) = 11.
            int y = class_3532.method_15357(p.method_23318() + 0.001) - 1;
            int minX = class_3532.method_15357(p.method_23317() - 0.3);
            int maxX = class_3532.method_15357(p.method_23317() + 0.3);
            int minZ = class_3532.method_15357(p.method_23321() - 0.3);
            int maxZ = class_3532.method_15357(p.method_23321() + 0.3);
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    PlatformManager.place(lvl, new class_2338(x, y, z),
                            cfg.platformLifeTicks);
                }
            }
            // Fall distance is zeroed on each placing tick, so landing after a long platform walk
            // is not treated as one long fall.
            p.field_6017 = 0;
        }
    }

    /**
     * The elytra dash takes priority while gliding with the ELYTRA bit, and when it is disabled the
     * method returns without trying the boots dash. The boots dash flattens the look vector. For
     * example, a look of (0.6, -0.8, 0) becomes (1, 0, 0) after normalizing, is scaled by the
     * speed, and gets 0.1 added upward.
     */
    public static void dash(class_3222 p) {
        InfinityConfig cfg = InfinityConfig.get();
        int mask = InfinityData.armorMask(p);
        class_243 look = p.method_5720();
        class_3218 lvl = p.method_51469();

        if (p.method_6128() && (mask & InfinityData.ELYTRA) != 0) {
            if (!cfg.enableElytraDash) return;
            if (!Cooldowns.tryUse(p, "elytra_dash", cfg.elytraDashCooldownTicks, "Elytra Dash")) return;
            push(p, look.method_1021(cfg.elytraDashSpeed));
            Fx.burst(lvl, Fx.CYAN, Fx.pos(p).method_1031(0, 0.8, 0), 14, 0.4, 0.1);
            Fx.sound(lvl, p.method_33571(), class_3417.field_14717, 0.8f, 1.5f);
            return;
        }
        if ((mask & InfinityData.BOOTS) != 0 && cfg.enableDash) {
            class_243 flat = new class_243(look.field_1352, 0, look.field_1350);
            if (flat.method_1027() < 0.0001) return;
            if (!Cooldowns.tryUse(p, "dash", cfg.bootsDashCooldownTicks, "Infinity Dash")) return;
            push(p, flat.method_1029().method_1021(cfg.bootsDashSpeed).method_1031(0, 0.1, 0));
            Fx.burst(lvl, Fx.CYAN, Fx.pos(p).method_1031(0, 0.5, 0), 16, 0.4, 0.1);
            Fx.sound(lvl, p.method_33571(), class_3417.field_14717, 0.8f, 1.8f);
            return;
        }
        // This is reached when neither branch ran, including when boots are worn but the boots
        // dash is disabled.
        p.method_7353(class_2561.method_43470("\u221e Dash needs Infinity Boots")
                .method_27692(class_124.field_1075), true);
    }

    /**
     * Allowed once per airborne stretch: the player is added to DOUBLE_USED here and removed by
     * tick once grounded. Horizontal push is the movement since the last airWalk call. With no
     * stored position the jump goes straight up.
     */
    public static void doubleJump(class_3222 p) {
        InfinityConfig cfg = InfinityConfig.get();
        if (!cfg.enableDoubleJump || !cfg.enableGodMode) return;
        int mask = InfinityData.armorMask(p);
        if (!InfinityData.fullSet(mask)) return;

        if (p.method_24828() || p.method_6128() || p.method_5799() || p.method_31549().field_7479) return;
        if (DOUBLE_USED.contains(p.method_5667())) return;
        if (!Cooldowns.tryUse(p, "double_jump", cfg.doubleJumpCooldownTicks, "Double Jump")) return;
        DOUBLE_USED.add(p.method_5667());

        // Keep horizontal momentum from the last tick's movement.
        class_243 last = LAST_POS.get(p.method_5667());
        class_243 cur  = new class_243(p.method_23317(), p.method_23318(), p.method_23321());
        double vx = last == null ? 0 : cur.field_1352 - last.field_1352;
        double vz = last == null ? 0 : cur.field_1350 - last.field_1350;
        push(p, new class_243(vx, cfg.doubleJumpPower, vz));
        class_3218 lvl = p.method_51469();
        Fx.ring(lvl, Fx.CYAN, new class_243(p.method_23317(), p.method_23318() + 0.1, p.method_23321()), 0.8, 18);
        Fx.sound(lvl, p.method_33571(), class_3417.field_26980, 0.9f, 1.9f);
    }

    /**
     * After setting the velocity, a velocity packet goes out over the player's own connection so
     * the client applies the push.
     */
    private static void push(class_3222 p, class_243 vel) {
        p.method_18799(vel);
        p.field_64356 = true;
        p.field_6017 = 0;
        p.field_13987.method_14364(new class_2743(p));
    }

    /**
     * MASK and GOD are both removed, so a player who rejoins wearing the full set gets the
     * god-mode announcement again.
     */
    public static void cleanup(UUID id) { MASK.remove(id); GOD.remove(id); ENERGY.remove(id); LAST_POS.remove(id); DOUBLE_USED.remove(id); }
    public static void clearAll() { MASK.clear(); GOD.clear(); ENERGY.clear(); LAST_POS.clear(); DOUBLE_USED.clear(); }
}
