/* Stand-in for Fabric API's server lifecycle events. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(ls -> server -> ls.forEach(l -> l.onServerStopping(server)));

    private ServerLifecycleEvents() { }

    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }
}
