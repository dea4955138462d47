/*
 * Registers one "infinity" command tree through Fabric's command registration callback, with
 * subcommands that hand out the device item, upgrade the stack in the executor's hand, run
 * SelfTest and reload the config. Each branch either calls a private helper here or another class.
 * The value each branch returns becomes the command result: give returns the number of targets,
 * while upgrade returns 1 on success and 0 when the stack is rejected.
 */
package com.zenberio;

import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;
import com.zenberio.upgrade.InfinityUpgrade;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class InfinityCommands {

    private InfinityCommands() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("infinity")
                        .requires(class_2170.method_71774(class_2170.field_31839))
                        .then(class_2170.method_9247("give")
                                .executes(ctx -> give(ctx.getSource(), List.of(ctx.getSource().method_9207())))
                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                        .executes(ctx -> give(ctx.getSource(), class_2186.method_9312(ctx, "targets")))))
                        .then(class_2170.method_9247("upgrade")
                                .executes(ctx -> upgradeHeld(ctx.getSource())))
                        .then(class_2170.method_9247("selftest")
                                .executes(ctx -> SelfTest.run(ctx.getSource())))
                        .then(class_2170.method_9247("reload")
                                .executes(ctx -> {
                                    // Classes that call InfinityConfig.get() on each use, as
                                    // ArmorAbilities does every tick, see the reloaded values on
                                    // their next read.
                                    InfinityConfig.load();
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("\u221e Infinity Device config reloaded").method_27692(class_124.field_1075), true);
                                    return 1;
                                }))
        ));
    }

    /**
     * An empty target collection changes no inventory but still reports "0 player(s)" and returns
     * 0.
     */
    private static int give(class_2168 src, Collection<class_3222> targets) {
        for (class_3222 player : targets) {
            // A new stack is built inside the loop, so no two players are handed the same stack
            // object.
            player.method_31548().method_7398(new class_1799(ModItems.INFINITY_DEVICE));
        }
        src.method_9226(() -> class_2561.method_43470("\u221e Gave the Infinity Device to " + targets.size() + " player(s)").method_27692(class_124.field_1075), true);
        return targets.size();
    }

    /**
     * Only an OK result from InfinityUpgrade.check reaches apply. ALREADY gets its own error text,
     * and every other non-OK result shares the "cannot be upgraded" text and returns 0.
     */
    private static int upgradeHeld(class_2168 src) throws CommandSyntaxException {
        class_3222 player = src.method_9207();
        class_1799 held = player.method_6047();
        InfinityUpgrade.Result result = InfinityUpgrade.check(held);
        if (result != InfinityUpgrade.Result.OK) {
            src.method_9213(class_2561.method_43470(result == InfinityUpgrade.Result.ALREADY
                    ? "That item is already an Infinity item" : "That item cannot be upgraded"));
            return 0;
        }
        // Whatever apply returns is written back into the hand slot, so the upgraded stack is what
        // the player ends up holding.
        player.method_6122(class_1268.field_5808, InfinityUpgrade.apply(held));
        src.method_9226(() -> class_2561.method_43470("\u2726 INFINITY UPGRADE COMPLETE \u2726").method_27692(class_124.field_1075), false);
        return 1;
    }
}
