/*
 * Each test starts with the player aiming down at a freshly dropped iron ingot while holding the
 * device. A use starts a charge on that item entity, and ticking chargeTicks finishes it. The
 * tests cover the upgrade in place, the device cooldown, refusals when nothing suitable is aimed
 * at, the lock against a second player, and interruptions from the item leaving, the device being
 * put away or a wall blocking sight.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;
import com.zenberio.upgrade.InfinityData;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_5904;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DeviceTest extends GameTest {
    /**
     * This is the dropped ingot entity found in setup, which every test aims at.
     */
    private class_1542 target;

    @BeforeEach
    void aimAtADroppedIngot() {
        host.run("look 0 30");
        host.run("drop minecraft:iron_ingot");
        host.tick(10);
        // Taking index 0 assumes the ingot is the only item entity within 5 blocks.
        target = world.method_8390(class_1542.class, player.method_5829().method_1014(5), e -> true).get(0);
        hold(new class_1799(ModItems.INFINITY_DEVICE));
    }

    @Test
    void chargingUpgradesTheAimedDroppedItemInPlace() {
        host.run("use");
        assertTrue(said("use: SUCCESS_SERVER"));
        // The flag read by method_5851 is set while a charge is running and cleared once it ends.
        assertTrue(target.method_5851());
        host.tick(InfinityConfig.get().chargeTicks);
        // The same entity now holds an Infinity stack of the same item, and only one item entity
        // exists within 8 blocks, so the upgrade replaced the stack instead of spawning a copy.
        assertTrue(InfinityData.isInfinity(target.method_6983()));
        assertTrue(target.method_6983().method_31574(class_1802.field_8620));
        assertFalse(target.method_5851());
        assertEquals(1, world.method_8390(class_1542.class, player.method_5829().method_1014(8), e -> true).size());
        // A packet of type class_5904 must have reached the charging player.
        assertTrue(player.field_13987.sent.stream().anyMatch(p -> p instanceof class_5904));
        assertTrue(player.method_6047().method_31574(ModItems.INFINITY_DEVICE));
    }

    @Test
    void theDeviceWaitsForItsCooldownAfterACharge() {
        host.run("use");
        host.tick(InfinityConfig.get().chargeTicks);
        host.run("drop minecraft:gold_ingot");
        host.tick(5);
        // This use passes because the device is still cooling down. After deviceCooldownTicks the
        // next use succeeds, so SUCCESS_SERVER appears exactly twice.
        host.run("use");
        assertTrue(said("use: PASS"));
        host.tick(InfinityConfig.get().deviceCooldownTicks);
        host.run("use");
        assertEquals(2, out.stream().filter(l -> l.equals("use: SUCCESS_SERVER")).count());
    }

    @Test
    void nothingToChargeWhenNoUpgradableItemIsAimedAt() {
        // An already upgraded stack is refused. Turning to yaw 180 then leaves no item in front at
        // all, so the same message appears twice.
        target.method_6979(infinity(class_1802.field_8620));
        host.run("use");
        assertTrue(said("use: FAIL"));
        assertTrue(said("No upgradable dropped item in front of you"));
        host.run("look 180 30");
        target.method_6979(new class_1799(class_1802.field_8620));
        host.run("use");
        assertEquals(2, out.stream().filter(l -> l.contains("No upgradable dropped item")).count());
    }

    @Test
    void anItemUnderChargeIsLockedForOtherPlayers() {
        // The second player stands at the same spot with the same pitch, so both aim at the one
        // ingot. Once the first player's charge has started, the second player's use is answered
        // with a lock message sent to that player.
        class_3222 other = host.server.join("Other", player.method_23317(), player.method_23318(), player.method_23321());
        other.setAngles(0, 30);
        other.method_6122(class_1268.field_5808, new class_1799(ModItems.INFINITY_DEVICE));
        host.run("use");
        other.field_13974.use(class_1268.field_5808);
        assertTrue(other.field_13987.sent.stream().anyMatch(p -> p.toString().contains("already being upgraded")));
    }

    @Test
    void aChargeIsInterruptedWhenTheItemGoesOrTheDeviceIsPutAway() {
        host.run("use");
        // Removing the target interrupts the charge within one tick.
        target.method_31472();
        host.tick(1);
        assertTrue(said("Charge interrupted"));

        // Waiting out the cooldown and a full charge frees the device for a second run. Swapping
        // the held stack for a plain ingot then interrupts that run too.
        host.tick(InfinityConfig.get().deviceCooldownTicks + InfinityConfig.get().chargeTicks);
        host.run("drop minecraft:gold_ingot");
        host.tick(5);
        host.run("use");
        hold(new class_1799(class_1802.field_8620));
        host.tick(1);
        assertEquals(2, out.stream().filter(l -> l.contains("Charge interrupted")).count());
    }

    @Test
    void aChargeFailsWhenAWallRisesBetweenPlayerAndItem() {
        host.run("use");
        class_2338 feet = class_2338.method_49637(player.method_23317(), player.method_23318(), player.method_23321());
        // Three stacked blocks, two blocks along z from the player's feet, cut the line to the
        // item. When the charge ends it fails, and the item stays plain and unflagged.
        for (int dy = 0; dy < 3; dy++) world.method_8652(feet.method_10069(0, dy, 2), class_2246.field_10340.method_9564(), 3);
        host.tick(InfinityConfig.get().chargeTicks);
        assertTrue(said("Target is no longer in line of sight"));
        assertFalse(InfinityData.isInfinity(target.method_6983()));
        assertFalse(target.method_5851());
    }
}
