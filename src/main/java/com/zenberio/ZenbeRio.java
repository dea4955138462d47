/*
 * Mod entry point that wires every subsystem into Fabric lifecycle hooks during onInitialize: the
 * config first, then items and networking, then the gameplay listeners and commands. Per-player
 * state held by the ability classes is advanced on each server tick, dropped by UUID when a player
 * disconnects, and cleared through each listed class's clearAll when the server stops.
 */
package com.zenberio;

import com.zenberio.ability.ArmorAbilities;
import com.zenberio.ability.CombatAbilities;
import com.zenberio.ability.Cooldowns;
import com.zenberio.ability.GuardianManager;
import com.zenberio.ability.InfinityRefill;
import com.zenberio.ability.Scheduler;
import com.zenberio.ability.ShieldAbilities;
import com.zenberio.ability.ToolAbilities;
import com.zenberio.block.PlatformManager;
import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;
import com.zenberio.net.ServerNetworking;
import com.zenberio.upgrade.DeviceCharging;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZenbeRio implements ModInitializer {

    public static final String MOD_ID = "infinity_device";
    /**
     * The logger name differs from MOD_ID, so log lines carry "ZenbeRio".
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("ZenbeRio");

    @Override
    public void onInitialize() {
        InfinityConfig.load();

        ModItems.register();
        ServerNetworking.register();

        // Server gameplay (config already loaded before these reference it).
        ToolAbilities.register();
        CombatAbilities.register();
        GuardianManager.register();
        InfinityRefill.register();
        InfinityCommands.register();

        // ShieldAbilities has no entry here because ArmorAbilities.tick calls ShieldAbilities.tick
        // for each non-spectator player.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Scheduler.tick(server);
            DeviceCharging.tick(server);
            ArmorAbilities.tick(server);
            GuardianManager.tick(server);
            InfinityRefill.tick(server);
        });

        // The UUID comes from the disconnecting player's connection handler. GuardianManager,
        // PlatformManager and Scheduler are not cleared per player; they are cleared only in the
        // stopping hook below.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            UUID id = handler.method_32311().method_5667();
            Cooldowns.clear(id);
            DeviceCharging.cleanup(id);
            ArmorAbilities.cleanup(id);
            ShieldAbilities.cleanup(id);
            InfinityRefill.cleanup(id);
        });

        // DeviceCharging and GuardianManager are handed the server here, while the other clearAll
        // calls take no arguments.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            DeviceCharging.clearAll(server);
            GuardianManager.clearAll(server);
            Cooldowns.clearAll();
            ArmorAbilities.clearAll();
            ShieldAbilities.clearAll();
            InfinityRefill.clearAll();
            PlatformManager.clearAll();
            Scheduler.clear();
        });

        LOGGER.info("Infinity Device loaded - unlimited power online.");
    }
}
