/*
 * Runs per-player charge sessions that upgrade a dropped item the player aims at. start picks a
 * target through findTarget, stores a Session under the player's UUID and locks the target's UUID.
 * tick advances every session by one step, revalidates it, plays effects and calls finish when it
 * ends. finish releases the lock and, on success, replaces the item's stack with the result of
 * InfinityUpgrade.apply.
 */
package com.zenberio.upgrade;

import com.zenberio.ability.Cooldowns;
import com.zenberio.ability.Fx;
import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side charging sessions for the Infinity Creation Device. A session
 * charges for {@code chargeTicks}; when it completes the target dropped item
 * is replaced by its Infinity version. Targets are tracked so two players
 * cannot upgrade the same item at once.
 */
public final class DeviceCharging {
    /**
     * total is copied from chargeTicks when the session starts, so a config change does not alter
     * sessions already running.
     */
    private static final class Session {
        final class_3222 player;
        final UUID target;
        final int total;
        int ticks;

        Session(class_3222 player, UUID target, int total) {
            this.player = player;
            this.target = target;
            this.total = total;
        }
    }

    /**
     * Holds at most one session per player, because start refuses a player UUID that is already
     * present.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();
    /**
     * Holds target entity UUIDs that are under charge; each one is added with a session and
     * removed in finish, cleanup or clearAll.
     */
    private static final Set<UUID> LOCKED_TARGETS = new HashSet<>();

    private DeviceCharging() {
    }

    /** Starts a charge for the dropped item the player is looking at. */
    public static boolean start(class_3222 player) {
        InfinityConfig cfg = InfinityConfig.get();
        // Checked first, so using the item again while charging fails with no message and no new
        // target search.
        if (SESSIONS.containsKey(player.method_5667())) {
            return false;
        }
        class_3218 world = player.method_51469();
        class_1542 target = findTarget(world, player);
        if (target == null) {
            player.method_7353(class_2561.method_43470("∞ No upgradable dropped item in front of you (drop one with Q and aim at it)").method_27692(class_124.field_1075), true);
            return false;
        }
        if (LOCKED_TARGETS.contains(target.method_5667())) {
            player.method_7353(class_2561.method_43470("∞ That item is already being upgraded").method_27692(class_124.field_1061), true);
            return false;
        }
        InfinityUpgrade.Result ok = InfinityUpgrade.check(target.method_6983());
        if (ok != InfinityUpgrade.Result.OK) {
            return false;
        }

        // The session, the lock and method_5834(true) are set together; finish undoes the last two
        // once it finds the target entity.
        SESSIONS.put(player.method_5667(), new Session(player, target.method_5667(), cfg.chargeTicks));
        LOCKED_TARGETS.add(target.method_5667());
        target.method_5834(true);
        // The held stack's cooldown covers the charge plus the after-charge cooldown: with
        // chargeTicks 60 and deviceCooldownTicks 100 it comes to 160 ticks.
        player.method_7357().method_62835(player.method_6047(), cfg.chargeTicks + cfg.deviceCooldownTicks);
        Fx.sound(world, player.method_33571(), class_3417.field_14891, 1.0f, 1.6f);
        Fx.sound(world, target.method_5829().method_1005(), class_3417.field_23116, 0.6f, 1.8f);
        return true;
    }

    /** The best-scoring upgradable item in a cone/line in front of the player. */
    public static class_1542 findTarget(class_3218 world, class_3222 player) {
        InfinityConfig cfg = InfinityConfig.get();
        double range = cfg.deviceRange;
        class_243 eye = player.method_33571();
        class_243 look = player.method_5720();
        class_243 end = eye.method_1019(look.method_1021(range));
        class_238 search = new class_238(eye, end).method_1014(1.5);
        List<class_1542> items = world.method_8390(class_1542.class, search,
                e -> e.method_5805() && InfinityUpgrade.canUpgrade(e.method_6983()));

        class_1542 best = null;
        double bestScore = Double.MAX_VALUE;
        for (class_1542 e : items) {
            class_243 c = e.method_5829().method_1005();
            class_243 to = c.method_1020(eye);
            double dist = to.method_1033();
            if (dist > range || dist < 0.01) {
                continue;
            }
            double dot = to.method_1029().method_1026(look);
            if (dot < 0.5) {
                continue;
            }
            // Tests the look segment against the item's box grown by 0.3; a direct hit scores its
            // distance from the eye, which is at most range.
            Optional<class_243> hit = e.method_5829().method_1014(0.3).method_992(eye, end);
            // Example of a near miss: dot 0.97 and dist 4 score 100 + 30 + 4 = 134. A candidate
            // with dot at most 0.95 and no ray hit is skipped.
            double score;
            if (hit.isPresent()) {
                score = hit.get().method_1022(eye);
            } else if (dot > 0.95) {
                // Near-miss of the ray: ranked behind every direct hit
                score = 100.0 + (1.0 - dot) * 1000.0 + dist;
            } else {
                continue;
            }
            // Line of sight runs from the eye to the box center c, not to the point where the ray
            // hit.
            if (!lineOfSight(world, player, eye, c)) {
                continue;
            }
            if (score < bestScore) {
                bestScore = score;
                best = e;
            }
        }
        return best;
    }

    /**
     * Used both when choosing a target and again at completion; between those two points it is
     * never checked, so a target that moves out of sight mid-charge fails only at the end.
     */
    private static boolean lineOfSight(class_3218 world, class_3222 player, class_243 from, class_243 to) {
        class_3965 hit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, player));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    /** Advances all charging sessions by one tick. */
    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) {
            return;
        }
        InfinityConfig cfg = InfinityConfig.get();
        // Sessions leave the map through the iterator, so ending one during the loop does not
        // break the iteration.
        for (Iterator<Session> it = SESSIONS.values().iterator(); it.hasNext();) {
            Session session = it.next();
            class_3222 player = session.player;
            // A removed or dead player ends the session without a message and with a null target,
            // so finish releases the lock by UUID alone.
            if (player.method_31481() || !player.method_5805()) {
                finish(server, session, null, false);
                it.remove();
                continue;
            }
            class_3218 world = player.method_51469();
            // The target is looked up only in the player's current world; if no class_1542 with
            // that UUID is found there, target is null and the charge is interrupted.
            class_1542 target = world.method_66347(session.target) instanceof class_1542 ie ? ie : null;
            class_1799 held = player.method_6047();
            // The 1.5 of slack beyond deviceRange matches the box padding in findTarget: with
            // range 8, the item may sit up to 9.5 from the eye.
            boolean valid = target != null && target.method_5805()
                    && held.method_31574(ModItems.INFINITY_DEVICE)
                    && InfinityUpgrade.canUpgrade(target.method_6983())
                    && target.method_5829().method_1005().method_1022(player.method_33571()) <= cfg.deviceRange + 1.5;
            if (!valid) {
                player.method_7353(class_2561.method_43470("∞ Charge interrupted").method_27692(class_124.field_1061), true);
                finish(server, session, target, false);
                it.remove();
                continue;
            }

            // ticks counts from 1, so the beam and bursts fire on even ticks and the rising sound
            // plays every sixth tick.
            session.ticks++;
            class_243 from = player.method_33571().method_1019(player.method_5720().method_1021(0.6)).method_1031(0.0, -0.3, 0.0);
            class_243 to = target.method_5829().method_1005();
            if (session.ticks % 2 == 0) {
                Fx.beam(world, from, to, 16);
                Fx.burst(world, Fx.CYAN, from, 2, 0.15, 0.0);
                Fx.burst(world, class_2398.field_29644, to, 3, 0.25, 0.1);
            }
            if (session.ticks % 6 == 0) {
                // Pitch rises with progress: with total 60, tick 30 gives prog 0.5 and pitch 0.8 +
                // 0.6 = 1.4, reaching 2.0 at completion.
                float prog = session.ticks / (float) session.total;
                Fx.sound(world, to, class_3417.field_26980, 0.7f, 0.8f + prog * 1.2f);
            }
            // If total is zero or less, this is reached on the first tick.
            if (session.ticks >= session.total) {
                if (!lineOfSight(world, player, player.method_33571(), to)) {
                    player.method_7353(class_2561.method_43470("∞ Target is no longer in line of sight").method_27692(class_124.field_1061), true);
                    finish(server, session, target, false);
                } else {
                    finish(server, session, target, true);
                }
                it.remove();
            }
        }
    }

    /**
     * Ends a session, and the caller removes it from SESSIONS. The lock is released both by the
     * found entity's UUID and by session.target, so it clears even when target is null.
     */
    private static void finish(MinecraftServer server, Session session, class_1542 target, boolean success) {
        if (target != null) {
            target.method_5834(false);
            LOCKED_TARGETS.remove(target.method_5667());
        }
        LOCKED_TARGETS.remove(session.target);

        if (success && target != null) {
            class_3222 player = session.player;
            class_3218 world = player.method_51469();
            class_1799 current = target.method_6983();
            // Checked again before applying; if the stack no longer qualifies, the lock is already
            // released but nothing is upgraded and no cooldown starts.
            if (!InfinityUpgrade.canUpgrade(current)) {
                return;
            }
            class_1799 upgraded = InfinityUpgrade.apply(current);
            // The same entity stays in the world with its stack replaced by the result of apply;
            // method_6982(10) is then called on that entity.
            target.method_6979(upgraded);
            target.method_6982(10);

            class_243 at = target.method_5829().method_1005();
            Fx.energyBurst(world, at, 30, 0.4);
            Fx.ring(world, Fx.BLUE, at.method_1031(0.0, -0.2, 0.0), 0.8, 24);
            Fx.sound(world, at, class_3417.field_15195, 0.9f, 1.4f);
            Fx.sound(world, at, class_3417.field_14703, 0.8f, 1.8f);

            class_2561 name = upgraded.method_7964();
            // Three packets go only to the charging player: class_5905 with 5, 40 and 10,
            // class_5903 with the upgraded name, and class_5904 with the completion text.
            player.field_13987.method_14364(new class_5905(5, 40, 10));
            player.field_13987.method_14364(new class_5903(name));
            player.field_13987.method_14364(new class_5904(class_2561.method_43470("✦ INFINITY UPGRADE COMPLETE ✦").method_27695(class_124.field_1075, class_124.field_1067)));

            // The named "device" cooldown starts only on success; the item cooldown set in start
            // already covered the charge plus the cooldown.
            Cooldowns.start(player, "device", InfinityConfig.get().deviceCooldownTicks);
        }
    }

    /**
     * Drops the player's session and releases its target lock; nothing is sent and no world is
     * searched.
     */
    public static void cleanup(UUID player) {
        Session session = SESSIONS.remove(player);
        if (session != null) {
            LOCKED_TARGETS.remove(session.target);
        }
    }

    /**
     * Because a session stores only the target's UUID, every world is searched to reset
     * method_5834 on each target before both collections are emptied.
     */
    public static void clearAll(MinecraftServer server) {
        for (Session session : SESSIONS.values()) {
            for (class_3218 world : server.method_3738()) {
                class_1297 target = world.method_66347(session.target);
                if (target instanceof class_1542 ie) {
                    ie.method_5834(false);
                }
            }
        }
        SESSIONS.clear();
        LOCKED_TARGETS.clear();
    }
}
