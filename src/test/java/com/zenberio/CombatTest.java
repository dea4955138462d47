/*
 * Drives the upgraded sword's abilities with real use commands: a plain use fires the slash and
 * use sneak summons guardian golems. Both abilities go through Cooldowns, which is keyed by the
 * player's UUID and cleared by some tests to skip the wait. Guardians are found with
 * GuardianManager.isGuardian inside a 30-block box, and the tests follow them through damage,
 * targeting, a dimension change, expiry, disconnect and server stop. The health checks assume
 * zombies start at 20.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.ability.CombatAbilities;
import com.zenberio.ability.Cooldowns;
import com.zenberio.ability.GuardianManager;
import com.zenberio.config.InfinityConfig;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

class CombatTest extends GameTest {

    /**
     * The box around the player grows by 30 on every axis, and untagged golems are filtered out.
     */
    private List<class_1439> golems() {
        return world.method_8390(class_1439.class, player.method_5829().method_1014(30), GuardianManager::isGuardian);
    }

    @Test
    void slashHitsEnemiesInFrontOnlyAndThenCoolsDown() {
        // The three zombies sit ahead of the player, behind it and off to one side, so only the
        // one ahead should take the slash.
        class_1642 ahead = zombie(0.5, 6.5);
        class_1642 behind = zombie(0.5, -3.5);
        class_1642 aside = zombie(3.5, 4.5);
        hold(infinity(class_1802.field_8802));
        host.run("use");
        assertTrue(said("use: SUCCESS_SERVER"));
        // Expected health is 20 minus the configured slashDamage, so the check follows whatever
        // value the config holds.
        assertEquals(20 - (float) InfinityConfig.get().slashDamage, ahead.method_6032());
        assertEquals(20, behind.method_6032());
        assertEquals(20, aside.method_6032());
        assertTrue(said("Infinity Slash x1"));
        host.run("use");
        // A second use straight away fails and reports the 2.0 s recharge.
        assertTrue(said("use: FAIL"));
        assertTrue(said("Infinity Slash recharging: \u00a7f2.0s"));

        // Switching slash off and then holding a plain sword each make use pass, giving exactly
        // two PASS lines.
        InfinityConfig.get().enableSlash = false;
        host.run("use");
        hold(new class_1799(class_1802.field_8802));
        host.run("use");
        assertEquals(2, out.stream().filter(l -> l.equals("use: PASS")).count());
    }

    @Test
    void sneakUseSummonsGuardiansUpToTheLimit() {
        hold(infinity(class_1802.field_8802));
        host.run("use sneak");
        // The first summon gives two golems. After the cooldown is cleared, the next summon adds
        // only one to reach the cap of three, and the one after that is refused with the maximum
        // message.
        assertEquals(2, golems().size());
        assertTrue(said("INFINITY SUMMON"));
        host.run("use sneak");
        assertTrue(said("Infinity Summon recharging"));
        Cooldowns.clear(player.method_5667());
        host.run("use sneak");
        Cooldowns.clear(player.method_5667());
        host.run("use sneak");
        assertEquals(3, golems().size());
        assertTrue(said("Maximum guardians active (3)"));
        InfinityConfig.get().enableSummon = false;
        host.run("use sneak");
        assertTrue(said("use: PASS"));
    }

    @Test
    void guardiansIgnoreTheirOwnerVanishInsteadOfDyingAndAreNeverEnemies() {
        hold(infinity(class_1802.field_8802));
        host.run("use sneak");
        class_1439 golem = golems().get(0);
        assertEquals(InfinityConfig.get().guardianHealth, golem.method_6032());
        // A hit whose source is the owning player is refused (returns false), while a zombie's
        // attack is accepted.
        assertFalse(golem.method_64397(world, world.method_48963().method_48802(player), 10));
        class_1642 z = zombie(3, 3);
        assertTrue(golem.method_64397(world, world.method_48963().mobAttack(z), 10));
        assertFalse(CombatAbilities.isEnemy(golem, player));
        assertFalse(CombatAbilities.isEnemy(player, player));
        assertTrue(CombatAbilities.isEnemy(z, player));

        // A 1000-point hit removes the golem instead of letting it die and untags it, so the
        // owner's active count drops from 2 to 1.
        golem.method_64397(world, world.method_48963().mobAttack(z), 1000);
        assertTrue(golem.method_31481());
        assertFalse(GuardianManager.isGuardian(golem));
        assertEquals(1, GuardianManager.active(player.method_5667()));
    }

    @Test
    void guardiansTargetTheNearestMonsterAndReturnToTheirOwner() {
        hold(infinity(class_1802.field_8802));
        host.run("use sneak");
        // After the owner teleports 40 blocks away, both zombies are far off. Every golem must
        // come within 3 blocks of the owner (squared distance under 9) and hold no target.
        class_1642 near = zombie(4, 4);
        zombie(10, 10);
        host.run("tp 40.5 64 0.5");
        host.tick(10);
        for (class_1439 g : golems()) {
            assertTrue(g.method_5858(player) < 9);
            assertEquals(null, g.method_5968());
        }
        // A zombie placed near the new position becomes every golem's target, and the zombie left
        // behind is still alive.
        class_1642 close = zombie(43, 0.5);
        host.tick(10);
        assertTrue(golems().stream().allMatch(g -> g.method_5968() == close));
        assertTrue(near.method_5805());

        // The old target is discarded and the owner moves to the nether. The check expects both
        // golems to arrive within 3 blocks of the owner and to target the zombie there.
        close.method_31472();
        class_3218 nether = host.server.method_3847(class_1937.NETHER);
        player.method_48105(nether, 0.5, 64, 0.5, Set.of(), 0, 0, false);
        class_1642 there = zombie(nether, 3, 0.5);
        host.tick(20);
        List<class_1439> followed = nether.method_8390(class_1439.class, player.method_5829().method_1014(3), GuardianManager::isGuardian);
        assertEquals(2, followed.size());
        assertTrue(followed.stream().allMatch(g -> g.method_5968() == there));
    }

    @Test
    void guardiansGoWhenTheyExpireTheOwnerLeavesOrTheServerStops() {
        // With a 20-tick lifetime, the golems still exist after 19 ticks and are gone by tick 30,
        // which leaves slack for their removal to run.
        InfinityConfig.get().guardianDurationTicks = 20;
        hold(infinity(class_1802.field_8802));
        host.run("use sneak");
        host.tick(19);
        assertEquals(2, golems().size());
        host.tick(11);
        assertEquals(0, golems().size());

        InfinityConfig.get().guardianDurationTicks = 600;
        Cooldowns.clear(player.method_5667());
        host.run("use sneak");
        assertEquals(2, golems().size());
        // After the owner disconnects, no golem of any kind may remain within 30 blocks, tagged or
        // not.
        host.server.disconnect(player);
        host.tick(10);
        assertEquals(0, world.method_8390(class_1439.class, player.method_5829().method_1014(30), e -> true).size());
    }

    @Test
    void guardiansAreDiscardedOnStopAndUntrackedOnesWhenTheyLoadAgain() {
        hold(infinity(class_1802.field_8802));
        host.run("use sneak");
        class_1439 golem = golems().get(0);
        host.server.stop();
        assertTrue(golem.method_31481());
        assertEquals(0, GuardianManager.active(player.method_5667()));

        // This golem carries the tag but was never registered with GuardianManager, so it must be
        // removed one tick after it is added.
        class_1439 stale = class_1299.field_6147.method_5883(world, class_3730.field_16471);
        stale.method_5780(GuardianManager.TAG);
        world.method_8649(stale);
        assertTrue(stale.method_5805());
        host.tick(1);
        assertTrue(stale.method_31481());
    }
}
