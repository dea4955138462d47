/*
 * Exercises worn Infinity armour on a running game: pieces go on through wear, the host is ticked
 * so the server's per-tick armour logic runs, and the test then reads the player's status effects,
 * chat output and position. Some tests change an InfinityConfig field before ticking, and the
 * armour code reads the new value on its next tick. Chat checks use said, which matches a
 * substring anywhere in the collected output.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.block.PlatformManager;
import com.zenberio.config.InfinityConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ArmorTest extends GameTest {

    /**
     * Each call builds a new upgraded stack through infinity, so no two slots ever share one stack
     * instance.
     */
    private void wear(class_1304 slot, class_1792 item) {
        player.method_5673(slot, infinity(item));
    }

    /**
     * Only the column at x=0, z=0 is checked, because the boots test always teleports the player
     * to 0.5, 0.5.
     */
    private boolean platformAt(int y) {
        return PlatformManager.isPlatform(world.method_8320(new class_2338(0, y, 0)));
    }

    @Test
    void piecesGiveTheirEffectsAndTheFullSetGodModeUntilAPieceComesOff() {
        // The player already has this effect at amplifier 3 before any armour goes on, so the test
        // can check that god mode leaves it alone and that ending god mode does not strip it.
        player.method_6092(new class_1293(class_1294.field_5913, 1000, 3, false, true, true));
        wear(class_1304.field_6169, class_1802.field_8805);
        host.tick(20);
        assertNotNull(player.method_6112(class_1294.field_5925));
        assertNull(player.method_6112(class_1294.field_5904));

        wear(class_1304.field_6174, class_1802.field_22028);
        wear(class_1304.field_6172, class_1802.field_8396);
        wear(class_1304.field_6166, class_1802.field_8660);
        host.tick(20);
        assertTrue(said("[title] \u2726 INFINITY GOD MODE \u2726"));
        // The expected speed amplifier is read from config, so the check still holds if its
        // default changes.
        assertEquals(InfinityConfig.get().godSpeedAmplifier, player.method_6112(class_1294.field_5904).method_5578());
        assertEquals(3, player.method_6112(class_1294.field_5913).method_5578());

        // Emptying a single slot is enough to break the full set, and five ticks are enough for
        // the deactivation message to appear.
        player.method_5673(class_1304.field_6166, class_1799.field_8037);
        host.tick(5);
        assertTrue(said("God Mode deactivated"));
        assertNull(player.method_6112(class_1294.field_5904));
        assertNotNull(player.method_6112(class_1294.field_5913));
        assertNotNull(player.method_6112(class_1294.field_5925));
    }

    @Test
    void wornPiecesAndAToolNeverShareAModifierIdOnOneAttribute() {
        // Each key pairs a modifier id with its attribute, so the same pair on any two of the four
        // pieces and the tool makes add return false and fails the test.
        Set<List<Object>> seen = new HashSet<>();
        for (class_1792 item : List.of(class_1802.field_8805, class_1802.field_22028, class_1802.field_8396,
                class_1802.field_8660, class_1802.field_8377)) {
            for (class_9285.class_9287 e : infinity(item).method_58694(class_9334.field_49636).comp_2393()) {
                assertTrue(seen.add(List.of(e.comp_2395(), e.comp_2396().comp_2447())), item + " " + e);
            }
        }
    }

    @Test
    void bootsPlacePlatformsUntilTheEnergyRunsOutAndTheyExpire() {
        // A three-tick air walk runs out within the six ticks that follow the teleport, so the
        // depletion message is already there.
        InfinityConfig.get().airWalkTicks = 3;
        wear(class_1304.field_6166, class_1802.field_8660);
        host.run("tp 0.5 80 0.5");
        host.tick(6);
        assertTrue(platformAt(78));
        // The player at 80 lands on the platform block at 78, whose top is at 79, which is the
        // height asserted.
        assertEquals(79, player.method_23318(), 1e-6);
        assertTrue(said("Platform energy depleted"));
        host.tick(20);
        assertFalse(platformAt(78));
        host.tick(20);
        // The platform is gone and the player has fallen to 64, the ground level these tests stand
        // on.
        assertEquals(64, player.method_23318(), 1e-6);

        host.run("tp 0.5 80 0.5");
        host.tick(6);
        assertTrue(platformAt(78));
        // Sneaking removes the platform on the next tick, and one more tick lets the player start
        // to fall below 79.
        player.setSneaking(true);
        host.tick(1);
        assertFalse(platformAt(78));
        host.tick(1);
        assertTrue(player.method_23318() < 79);
    }

    @Test
    void vWhileGlidingDashesAlongTheLookWithTheInfinityElytra() {
        wear(class_1304.field_6174, class_1802.field_8833);
        host.run("tp 0.5 80 0.5");
        player.setGliding(true);
        // With dash switched off, a V press prints neither a velocity report nor the boots hint.
        // Switching it back on makes the same press print a velocity whose last component is 1.80.
        InfinityConfig.get().enableElytraDash = false;
        press("V");
        assertFalse(said("[velocity]") || said("Dash needs"));
        InfinityConfig.get().enableElytraDash = true;
        press("V");
        assertTrue(said("[velocity]") && said(", 1.80)"));
    }
}
