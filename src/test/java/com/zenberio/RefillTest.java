/*
 * Places blocks from held stacks with use while looking at the ground, then checks whether the
 * stack is topped back up on the next server tick. Only Infinity stacks are refilled, and only
 * while infiniteConsumption is on.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.config.InfinityConfig;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RefillTest extends GameTest {

    @BeforeEach
    void lookAtTheGround() {
        // Pitch 60 aims at the ground just ahead of the player, where the first placement lands at
        // (0, 64, 1).
        host.run("look 0 60");
    }

    @Test
    void placedInfinityLogsAreToppedUpOnTheNextTick() {
        hold(infinity(class_1802.field_8583));
        host.run("use");
        assertTrue(world.method_8320(new class_2338(0, 64, 1)).method_27852(class_2246.field_10431));
        // Placing takes the count from 64 to 63, and one tick later it is back at 64.
        assertEquals(63, player.method_6047().method_7947());
        host.tick(1);
        assertEquals(64, player.method_6047().method_7947());
    }

    @Test
    void anEmptiedInfinityResourceStackComesBack() {
        class_1799 dirt = infinity(class_1802.field_8831);
        // A stack of one is used up by the placement, and the refill brings back the same item at
        // count 1, not a full stack.
        dirt.method_7939(1);
        hold(dirt);
        host.run("use");
        assertTrue(player.method_6047().method_7960());
        host.tick(1);
        assertTrue(player.method_6047().method_31574(class_1802.field_8831));
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void plainStacksAndTheSwitchedOffOptionAreNotRefilled() {
        hold(new class_1799(class_1802.field_8831, 5));
        host.run("use");
        host.tick(1);
        // A plain stack of 5 simply drops to 4 and stays there.
        assertEquals(4, player.method_6047().method_7947());

        InfinityConfig.get().infiniteConsumption = false;
        hold(infinity(class_1802.field_8831));
        // The first spot is already taken by a block, so pitch 40 aims at a free one. With
        // infiniteConsumption off, the Infinity stack stays at 63.
        host.run("look 0 40");
        host.run("use");
        host.tick(1);
        assertEquals(63, player.method_6047().method_7947());
    }
}
