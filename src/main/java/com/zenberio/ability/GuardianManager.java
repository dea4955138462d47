/*
 * Guardian golems are managed only while they are tracked in GUARDS, a map from each golem's UUID
 * to its owner, world and expiry tick. summon fills the map, and the event handlers read it to
 * protect guardians from their owners and to intercept their deaths. tick walks the map every 10
 * ticks to steer or dismiss golems, and clearAll empties it. The tag stays on the entity while
 * tracking lives only in memory, so any dropped entry leaves a tagged, untracked golem that the
 * load handler discards the next time it loads.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1439;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Summons iron golem guardians that follow their owner and attack hostile
 * mobs around them.
 *
 * <ul>
 *   <li>Guardians are tagged, persistent, player-created iron golems with
 *       configured health and attack damage.</li>
 *   <li>Every 10 server ticks this manager teleports a guardian back to its
 *       owner when it is too far away or in another world, clears player
 *       targets and, when idle, targets the hostile mob nearest the owner.</li>
 *   <li>Guardians vanish instead of dying, and when their time runs out or
 *       their owner is gone.</li>
 * </ul>
 * Owner immunity is enforced via {@link ServerLivingEntityEvents#ALLOW_DAMAGE}.
 * Tagged guardians loaded from disk that are no longer tracked are discarded.
 */
public final class GuardianManager {
    public static final String TAG = "infinity_guardian";

    /**
     * expire is an absolute server tick, computed at summon time as the current tick plus
     * guardianDurationTicks.
     */
    private record Guard(UUID owner, class_5321<class_1937> dim, long expire) { }

    private static final Map<UUID, Guard> GUARDS = new HashMap<>();

    private GuardianManager() { }

    // ---------- events / queries ----------

    public static void register() {
        // A guardian can never be hurt by its owner.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Entities without an entry take damage normally. For tracked guardians, only damage
            // whose attacker has the owner's UUID is refused; damage with no attacker is always
            // allowed.
            Guard g = GUARDS.get(entity.method_5667());
            if (g == null) {
                return true;
            }
            class_1297 attacker = source.method_5529();
            return attacker == null || !attacker.method_5667().equals(g.owner);
        });

        // Cancel a guardian's death and make it vanish instead.
        // Non-guardians fall through untouched.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            // Returning false stops the death, and vanish has already removed the entry and
            // discarded the entity.
            if (GUARDS.containsKey(entity.method_5667())) {
                vanish(entity);
                return false;
            }
            return true;
        });

        // Discard a guardian loaded from disk that is no longer tracked.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (!GUARDS.containsKey(entity.method_5667()) && entity.method_5752().contains(TAG)) {
                // The removal goes through the server's execute rather than running directly
                // inside the load callback.
                world.method_8503().execute(entity::method_31472);
            }
        });
    }

    public static boolean isGuardian(class_1297 e) {
        return GUARDS.containsKey(e.method_5667());
    }

    /**
     * Counts by scanning every entry, so guardians that are tracked but currently unloaded are
     * included.
     */
    public static int active(UUID owner) {
        int n = 0;
        for (Guard g : GUARDS.values()) {
            if (g.owner.equals(owner)) {
                n++;
            }
        }
        return n;
    }

    // ---------- summon ----------

    public static boolean summon(class_3222 sp) {
        InfinityConfig c = InfinityConfig.get();
        if (!c.enableSummon) {
            return false;
        }
        // The number of free slots decides both whether summoning is allowed and how many golems
        // appear. With a maximum of 3, 1 active and guardiansPerSummon 4, two golems are summoned.
        int slots = c.guardianMaxPerPlayer - active(sp.method_5667());
        if (slots <= 0) {
            sp.method_7353(class_2561.method_43470("\u221e Maximum guardians active (" + c.guardianMaxPerPlayer + ")")
                    .method_27692(class_124.field_1075), true);
            return false;
        }
        // The cooldown starts only after the slot check passes, so a player at the limit loses no
        // cooldown.
        if (!Cooldowns.tryUse(sp, "summon", c.summonCooldownTicks, "Infinity Summon")) {
            return false;
        }
        class_3218 w = sp.method_51469();
        MinecraftServer server = w.method_8503();

        int n = Math.min(c.guardiansPerSummon, slots);
        for (int i = 0; i < n; i++) {
            // Golems are spaced evenly on a 2.5-block circle around the player, rotated by
            // method_36454 converted from degrees. Two golems land on opposite sides.
            double a = (Math.PI * 2 * i) / Math.max(1, n) + sp.method_36454() * Math.PI / 180.0;
            double x = sp.method_23317() + Math.cos(a) * 2.5;
            double z = sp.method_23321() + Math.sin(a) * 2.5;
            // Real vanilla iron golem.
            class_1439 g = class_1299.field_6147.method_5883(w, class_3730.field_16471);
            // A failed creation is skipped; the cooldown has already started, and the remaining
            // golems still spawn.
            if (g == null) {
                continue;
            }
            g.method_5808(x, sp.method_23318(), z, sp.method_36454(), 0.0f);
            g.method_6499(true);
            g.method_5971();
            g.method_5780(TAG);
            g.method_5665(class_2561.method_43470("\u221e Infinity Guardian")
                    .method_27695(class_124.field_1075, class_124.field_1067));
            g.method_5880(true);
            // Each attribute is set only when method_5996 returns one. method_6033 then receives
            // guardianHealth after the health attribute base has been set.
            class_1324 hp = g.method_5996(class_5134.field_23716);
            if (hp != null) {
                hp.method_6192(c.guardianHealth);
            }
            class_1324 dmg = g.method_5996(class_5134.field_23721);
            if (dmg != null) {
                dmg.method_6192(c.guardianDamage);
            }
            g.method_6033((float) c.guardianHealth);
            // The entry is added before method_8649 puts the golem into the world. As a result,
            // the load handler, which discards tagged untracked entities, already sees it as
            // tracked.
            GUARDS.put(g.method_5667(),
                    new Guard(sp.method_5667(), w.method_27983(), server.method_3780() + c.guardianDurationTicks));
            w.method_8649(g);
            // Summon FX.
            Fx.energyBurst(w, new class_243(x, sp.method_23318() + 1, z), 24, 0.5);
            Fx.beam(w, sp.method_33571(), new class_243(x, sp.method_23318() + 1.2, z), 12);
        }
        Fx.sound(w, sp.method_33571(), class_3417.field_14703, 1f, 1.5f);
        Fx.sound(w, sp.method_33571(), class_3417.field_15210, 1f, 0.8f);
        sp.method_7353(class_2561.method_43470("\u2726 INFINITY SUMMON \u2726")
                .method_27695(class_124.field_1075, class_124.field_1067), true);
        return true;
    }

    private static void vanish(class_1309 e) {
        // Removing the entry first means that later damage or death events for this entity are
        // handled as for an ordinary mob.
        GUARDS.remove(e.method_5667());
        if (e.method_73183() instanceof class_3218 w) {
            Fx.energyBurst(w, e.method_5829().method_1005(), 20, 0.6);
            Fx.sound(w, e.method_5829().method_1005(), class_3417.field_19344, 0.8f, 1.6f);
        }
        e.method_31472();
    }

    // ---------- auto tracking + protection ----------

    public static void tick(MinecraftServer server) {
        // The work runs only on ticks divisible by 10, and not at all while nothing is tracked.
        if (GUARDS.isEmpty() || server.method_3780() % 10 != 0) {
            return;
        }
        // Ids to drop are collected here and removed after the loop, instead of being removed from
        // GUARDS while it is being iterated.
        List<UUID> remove = new ArrayList<>();
        for (Iterator<Map.Entry<UUID, Guard>> it = GUARDS.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<UUID, Guard> en = it.next();
            Guard g = en.getValue();
            class_3218 w = server.method_3847(g.dim);
            // A missing world and an unloaded entity both yield null here, and that decides which
            // branch below is taken.
            class_1297 ent = w == null ? null : w.method_66347(en.getKey());
            if (ent instanceof class_1439 golem && golem.method_5805()) {
            class_3222 owner = server.method_3760().method_14602(g.owner);
            // The golem is dismissed on expiry, when method_14602 finds no owner, or when the
            // owner is dead. vanishLater discards the golem while its id waits in remove.
            if (server.method_3780() >= g.expire || owner == null || !owner.method_5805()) {
                remove.add(en.getKey());
                vanishLater(golem);
                continue;
            }

            // Teleport back to the owner when too far away or in another world.
            boolean sameWorld = golem.method_73183() == owner.method_51469();
            // Squared distance is compared, so 24*24 = 576 means more than 24 blocks away. The
            // golem is placed 1.5 blocks from the owner on both x and z.
            if (!sameWorld || golem.method_5858(owner) > 24.0 * 24.0) {
                // The golem moves into the owner's world, and its entry then names that world.
                w = owner.method_51469();
                golem.method_48105(w, owner.method_23317() + 1.5, owner.method_23318(), owner.method_23321() + 1.5, Set.of(), owner.method_36454(), 0, false);
                en.setValue(new Guard(g.owner, w.method_27983(), g.expire));
            }
            // Never target players.
            if (golem.method_5968() instanceof class_1657) {
                // Player targets are cleared on each pass, so a guardian keeps a player target for
                // at most 10 ticks.
                golem.method_5980(null);
            }

            // When idle, target the hostile mob nearest the owner.
            class_1309 cur = golem.method_5968();
            if (cur == null || !cur.method_5805()) {
                class_1308 target = null;
                // Candidates come from the guardian's own world, within the owner's box widened by
                // 14. They are filtered to living class_1569 mobs that are not guardians, and the
                // one with the smallest squared distance to the owner becomes the target.
                class_238 box = owner.method_5829().method_1014(14.0);
                double best = Double.MAX_VALUE;
                for (class_1308 m : w.method_8390(class_1308.class, box,
                        mob -> mob instanceof class_1569 && mob.method_5805() && !isGuardian(mob))) {
                    double d = m.method_5858(owner);
                    if (d < best) {
                        best = d;
                        target = m;
                    }
                }
                if (target != null) {
                    golem.method_5980(target);
                }
            }

            // tick only reaches this point on multiples of 10, so this check passes on every
            // second pass and draws particles once per 20 ticks.
            if (server.method_3780() % 20 == 0) {
                Fx.burst(w, class_2398.field_29644, golem.method_5829().method_1005(), 3, 0.5, 0.05);
            }
            } else if (ent == null && server.method_3780() < g.expire) {
                // Not loaded right now - keep tracking until it expires.
                continue;
            } else {
                // Gone (replaced / vanished / expired): untrack for good.
                remove.add(en.getKey());
            }
        }
        // Entries are also queued when an entity is found but is not a living golem, or when it is
        // not loaded and past its expiry. In the unloaded case nothing is discarded here: the
        // entity keeps its tag, and the load handler removes it later.
        for (UUID id : remove) {
            GUARDS.remove(id);
        }
    }

    /**
     * Unlike vanish, this leaves GUARDS alone because tick is still iterating over it; the caller
     * queues the id for removal.
     */
    private static void vanishLater(class_1309 e) {
        if (e.method_73183() instanceof class_3218 w) {
            Fx.energyBurst(w, e.method_5829().method_1005(), 20, 0.6);
            Fx.sound(w, e.method_5829().method_1005(), class_3417.field_19344, 0.8f, 1.6f);
        }
        e.method_31472();
    }

    public static void clearAll(MinecraftServer server) {
        // Only loaded guardians are discarded here. Entries for unloaded guardians are dropped
        // along with the rest, and those entities are discarded by the load handler when they next
        // load.
        for (Map.Entry<UUID, Guard> en : GUARDS.entrySet()) {
            class_3218 w = server.method_3847(en.getValue().dim);
            class_1297 e = w == null ? null : w.method_66347(en.getKey());
            if (e != null) {
                e.method_31472();
            }
        }
        GUARDS.clear();
    }
}
