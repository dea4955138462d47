/* Stand-in for Fabric API's client play networking: sends the local player's payloads to the server it plays on. */
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() { }

    public static boolean canSend(class_8710.class_9154<?> id) {
        return class_310.getInstance().field_1724 != null && ServerPlayNetworking.hasReceiver(id);
    }

    public static void send(class_8710 payload) {
        class_746 player = class_310.getInstance().field_1724;
        if (player == null) throw new IllegalStateException("Not connected to a server");
        ServerPlayNetworking.receive(player.server, payload);
    }
}
