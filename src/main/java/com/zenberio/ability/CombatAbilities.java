/*
 * Handles the sword's right-click abilities and the Sonic Boom area attack on the server. The
 * callback registered in register sends sword use to GuardianManager.summon when the player is
 * sneaking and to slash otherwise. It turns each ability's boolean into one result for fired and
 * another for refused. slash and sonicBoom follow the same flow: a config switch, a per-player
 * cooldown from Cooldowns, a box query of nearby entities filtered by isEnemy, then damage,
 * knockback, particles and an action-bar message that counts the hits.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.InfinityData;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;

/** Sword abilities (Infinity Slash, summon) and Sonic Boom (Infinity item). */
public final class CombatAbilities {

    private CombatAbilities() { }

    /**
     * The callback answers with class_1269.field_5811 for anything it does not handle: client-side
     * worlds, any hand other than field_5808, players that are not class_3222, and items whose
     * category is not SWORD.
     */
    public static void register() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.method_8608() || hand != class_1268.field_5808 || !(player instanceof class_3222 sp)) {
                return class_1269.field_5811;
            }
            class_1799 st = sp.method_5998(hand);
            if (InfinityData.category(st) != Category.SWORD) {
                return class_1269.field_5811;
            }
            InfinityConfig c = InfinityConfig.get();
            // Shift + right click = summon ability (sword).
            if (sp.method_5715()) {
                // The summon switch is checked here as well as inside GuardianManager.summon, so a
                // disabled summon returns field_5811 rather than the refused result.
                if (!c.enableSummon) {
                    return class_1269.field_5811;
                }
                return GuardianManager.summon(sp) ? class_1269.field_52422 : class_1269.field_5814;
            }
            // Plain right click = Infinity Slash.
            if (!c.enableSlash) {
                return class_1269.field_5811;
            }
            return slash(sp) ? class_1269.field_52422 : class_1269.field_5814;
        });
    }

    /** True for living hostile mobs, but never for guardians or the owner. */
    public static boolean isEnemy(class_1309 e, class_3222 owner) {
        // Guardians are excluded through GuardianManager's tracking map, so neither ability harms
        // a summoned golem.
        if (e == owner || !e.method_5805() || GuardianManager.isGuardian(e)) {
            return false;
        }
        return e instanceof class_1569;
    }

    // ================= Infinity Slash =================

    public static boolean slash(class_3222 sp) {
        // Returns false without any effect while the "slash" cooldown is running; tryUse has
        // already shown the remaining time. Otherwise the cooldown starts before any target is
        // searched, so a slash that hits nothing still costs the full cooldown.
        InfinityConfig c = InfinityConfig.get();
        if (!Cooldowns.tryUse(sp, "slash", c.slashCooldownTicks, "Infinity Slash")) {
            return false;
        }
        class_3218 w = sp.method_51469();
        class_243 eye = sp.method_33571();
        class_243 look = sp.method_5720();
        double range = c.slashRange;
        // The query box spans from the eye to the point range blocks along the look vector and is
        // widened by 2 on every side. It only narrows the candidates; the real hit test is in the
        // loop below.
        class_238 box = new class_238(eye, eye.method_1019(look.method_1021(range))).method_1014(2.0);
        List<class_1309> list = w.method_8390(class_1309.class, box,
                e -> isEnemy(e, sp));
        int hits = 0;
        for (class_1309 e : list) {
            // At most 16 enemies are damaged per slash, taken in the order the world query
            // returned them.
            if (hits >= 16) {
                break;
            }
            class_243 to = e.method_5829().method_1005().method_1020(eye);
            double along = to.method_1026(look);
            // along is the target centre's distance measured along the aim. A negative value means
            // the target is behind the eye, and a value above range means it is too far. With
            // range 8, a centre at along 5 passes.
            if (along < 0 || along > range) {
                continue;
            }
            // off is the sideways distance from the aim line, so the hit zone is a cylinder of
            // radius 1.8 around that line. A mob 2 blocks to the side is skipped even when it lies
            // inside the box.
            double off = to.method_1020(look.method_1021(along)).method_1033();
            if (off > 1.8) {
                continue;
            }
            e.method_64397(w, w.method_48963().method_48802(sp), (float) c.slashDamage);
            // Knockback uses the negated horizontal look components, which pushes the target away
            // from the player along the aim.
            e.method_6005(0.6, -look.field_1352, -look.field_1350);
            Fx.energyBurst(w, e.method_5829().method_1005(), 10, 0.30);
            hits++;
        }
        // Energy wave sweeping in the look direction.
        for (double d = 2.0; d <= range; d += 2.5) {
            for (int i = -4; i <= 4; i++) {
                double ang = Math.toRadians(i * 11.0);
                class_243 dir = look.method_1024((float) -ang);
                // Each particle sits 0.4 below eye height and rises 0.03 for each step away from
                // the centre, so the fan's edges curve slightly upward. Even i use CYAN and odd i
                // the other particle.
                class_243 p = eye.method_1019(dir.method_1021(d)).method_1031(0, -0.4 + Math.abs(i) * 0.03, 0);
                Fx.one(w, (i % 2 == 0) ? Fx.CYAN : class_2398.field_29644, p.field_1352, p.field_1351, p.field_1350);
            }
        }
        Fx.sound(w, eye, class_3417.field_14706, 1f, 0.7f);
        Fx.sound(w, eye, class_3417.field_14717, 0.7f, 1.6f);
        // The " xN" suffix appears only when at least one target was hit.
        sp.method_7353(class_2561.method_43470("\u221e Infinity Slash" + (hits > 0 ? " x" + hits : ""))
                .method_27692(class_124.field_1075), true);
        return true;
    }

    // ================= Sonic Boom =================

    public static boolean sonicBoom(class_3222 sp) {
        // The checks run in a fixed order: the config switch, then an Infinity item in either
        // hand, then the "sonic" cooldown. Because the item check comes first, a player without
        // the item gets a message and no cooldown starts.
        InfinityConfig c = InfinityConfig.get();
        if (!c.enableSonicBoom) {
            return false;
        }
        // Require an "Infinity" item held (either hand).
        if (!InfinityData.isInfinity(sp.method_6047())
                && !InfinityData.isInfinity(sp.method_6079())) {
            sp.method_7353(class_2561.method_43470("\u221e Hold an Infinity item to use Sonic Boom")
                    .method_27692(class_124.field_1075), true);
            return false;
        }
        if (!Cooldowns.tryUse(sp, "sonic", c.sonicCooldownTicks, "Sonic Boom")) {
            return false;
        }
        class_3218 w = sp.method_51469();
        MinecraftServer server = w.method_8503();
        class_243 center = Fx.pos(sp);
        double r = c.sonicRange;
        // The box reaches r blocks out horizontally from the player's position and spans from 2
        // below to 3 above it. Its corners are cut off later by the circular check.
        class_238 box = new class_238(center.field_1352 - r, center.field_1351 - 2, center.field_1350 - r,
                center.field_1352 + r, center.field_1351 + 3, center.field_1350 + r);
        int hits = 0;
        for (class_1309 e : w.method_8390(class_1309.class, box, x -> isEnemy(x, sp))) {
            // Hits are capped at 40 per use.
            if (hits >= 40) {
                break;
            }
            // Column only (horizontal distance), so it feels like an area shockwave.
            double dx = e.method_23317() - sp.method_23317();
            double dz = e.method_23321() - sp.method_23321();
            // Comparing squared horizontal distance keeps the area a circle. With r 8, a mob at dx
            // 6, dz 6 gives 72 > 64 and is skipped, although it lies inside the box.
            if (dx * dx + dz * dz > r * r) {
                continue;
            }
            e.method_64397(w, w.method_48963().method_48802(sp), (float) c.sonicDamage);
            // True knockback: horizontal push + light upward launch.
            double len = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
            e.method_6005(c.sonicKnockback, -dx / len, -dz / len);
            e.method_18799(e.method_18798().method_1031(0, 0.35, 0));
            e.field_64356 = true;
            hits++;
        }
        // Center burst.
        class_243 chest = center.method_1031(0, 1.0, 0);
        w.method_65096(class_2398.field_38908, chest.field_1352, chest.field_1351, chest.field_1350, 1, 0, 0, 0, 0.0);
        Fx.sound(w, chest, class_3417.field_38830, 1.2f, 1.3f);
        // Expanding echoing rings.
        for (int i = 1; i <= 5; i++) {
            // Five rings are scheduled through Scheduler, each with a larger radius and a longer
            // delay. With r 10 the radii are 2, 4, 6, 8 and 10, drawn 2, 4, 6, 8 and 10 ticks
            // later. center is captured when the boom starts, so the rings stay there even if the
            // player moves.
            final double radius = r * i / 5.0;
            Scheduler.later(server, i * 2, () -> {
                Fx.ring(w, Fx.BLUE, center.method_1031(0, 0.2, 0), radius, 40);
                Fx.ring(w, class_2398.field_29644, center.method_1031(0, 0.6, 0), radius, 24);
            });
        }
        // As with the slash, the hit count is appended only when something was hit.
        sp.method_7353(class_2561.method_43470("\u221e SONIC BOOM" + (hits > 0 ? " x" + hits : ""))
                .method_27695(class_124.field_1075, class_124.field_1067), true);
        return true;
    }
}
