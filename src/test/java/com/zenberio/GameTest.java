/*
 * Sets up a new single-player game for each test and tears it down afterwards. It removes the
 * saved config so InfinityConfig.load starts from defaults, starts a host that reports output
 * lines into out, and stops the server after the test. Helpers wrap the common steps: making
 * Infinity stacks, holding a stack, pressing a key, checking output, spawning zombies and counting
 * items.
 */
package com.zenberio;

import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.InfinityUpgrade;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** A fresh single-player game per test on the stand-in host, with the default config. */
abstract class GameTest {
    /**
     * The host adds each line it reports here, including command results, chat and velocity
     * reports; said and the tests' stream filters read from it.
     */
    protected final List<String> out = new ArrayList<>();
    protected Host host;
    protected class_3222 player;
    protected class_3218 world;

    @BeforeEach
    void startGame() throws Exception {
        // Deleting the file first keeps one test's saved changes from leaking into the next test's
        // config.
        Files.deleteIfExists(InfinityConfig.path());
        InfinityConfig.load();
        host = new Host(out::add);
        player = host.player;
        world = player.method_51469();
        // A single tick runs before any test body starts.
        host.tick(1);
    }

    @AfterEach
    void stopGame() {
        host.server.stop();
    }

    protected static class_1799 infinity(class_1792 item) {
        // Each call goes through InfinityUpgrade.apply on a new stack, so every caller gets its
        // own upgraded copy.
        return InfinityUpgrade.apply(new class_1799(item));
    }

    protected void hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
    }

    /** The client sends on its tick; the server runs the payload on its next one. */
    protected void press(String key) {
        host.run("key " + key);
        host.tick(1);
    }

    protected boolean said(String text) {
        return out.stream().anyMatch(l -> l.contains(text));
    }

    protected class_1642 zombie(double x, double z) {
        return zombie(world, x, z);
    }

    protected class_1642 zombie(class_3218 in, double x, double z) {
        class_1642 z1 = class_1299.field_6051.method_5883(in, class_3730.field_16462);
        // The zombie is placed at the player's current height so it stands level with the player.
        z1.setPosition(x, player.method_23318(), z);
        in.method_8649(z1);
        return z1;
    }

    protected int count(class_1792 item) {
        int n = 0;
        // Counts across every inventory slot are summed, so an item split over several stacks is
        // counted in full.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }
}
