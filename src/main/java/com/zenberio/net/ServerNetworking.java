/*
 * Registers the client-to-server ability payload with Fabric and sends each received code to an
 * ability class. The receiver only captures the player and the code, then defers handle to the
 * server's executor, so the ability calls run there. The payload type is registered before its
 * receiver.
 */
package com.zenberio.net;

import com.zenberio.ability.ArmorAbilities;
import com.zenberio.ability.CombatAbilities;
import com.zenberio.ability.GuardianManager;
import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.InfinityData;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/** Registers the C2S ability packet and routes it to the ability classes. */
public final class ServerNetworking {
    private ServerNetworking() {
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(AbilityPayload.ID, AbilityPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(AbilityPayload.ID, (payload, context) -> {
            class_3222 sp = context.player();
            context.server().execute(() -> handle(sp, payload.ability()));
        });
    }

    private static void handle(class_3222 sp, int ability) {
        // A packet from a player for whom method_7325 is true, or who is not alive, is dropped
        // before any ability runs.
        if (sp.method_7325() || !sp.method_5805()) {
            return;
        }
        switch (ability) {
            case AbilityPayload.SONIC_BOOM -> CombatAbilities.sonicBoom(sp);
            case AbilityPayload.SUMMON -> {
                // Only summon is gated here: it needs enableSummon in the config and an Infinity
                // SWORD as the method_6047 stack. The other codes pass straight through.
                if (InfinityConfig.get().enableSummon && InfinityData.category(sp.method_6047()) == Category.SWORD) {
                    GuardianManager.summon(sp);
                }
            }
            case AbilityPayload.DASH -> ArmorAbilities.dash(sp);
            case AbilityPayload.DOUBLE_JUMP -> ArmorAbilities.doubleJump(sp);
            default -> {
            }
        }
    }
}
