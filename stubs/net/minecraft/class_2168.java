/* Stand-in for the game's command source (class_2168): the server, the player running the command (if any), its permission level and where replies go. */
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    /** Receives replies; error is true for sendError. */
    public interface Output {
        void reply(class_2561 text, boolean error);
    }

    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    private final Output out;

    public class_2168(MinecraftServer server, class_3222 player, int level, Output out) {
        this.server = server;
        this.player = player;
        this.level = level;
        this.out = out;
    }

    public MinecraftServer method_9211() { return server; }
    public class_3222 player() { return player; }
    public boolean hasPermissionLevel(int required) { return level >= required; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        out.reply(feedback.get(), false);
    }

    public void method_9213(class_2561 message) {
        out.reply(message, true);
    }
}
