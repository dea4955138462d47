/*
 * Stand-in for the game's server: an overworld and a nether, a player list, a tick counter, a task
 * queue run at the start of each tick, and the command manager. A tick runs the queued tasks, ticks
 * the worlds and then fires Fabric's END_SERVER_TICK. stop fires SERVER_STOPPING and then
 * disconnects every player.
 */
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer implements java.util.concurrent.Executor {
    private final class_3218 overworld = new class_3218(this, class_1937.OVERWORLD);
    private final class_3218 nether = new class_3218(this, class_1937.NETHER);
    private final class_3324 players = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_2170 commands = new class_2170();
    private int ticks;

    public int method_3780() { return ticks; }
    public class_3324 method_3760() { return players; }
    public class_3218 method_30002() { return overworld; }
    public Iterable<class_3218> method_3738() { return List.of(overworld, nether); }
    public class_2170 getCommandManager() { return commands; }

    public class_3218 method_3847(class_5321<class_1937> key) {
        for (class_3218 w : method_3738()) if (w.method_27983().equals(key)) return w;
        return null;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        ticks++;
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        for (class_3218 w : method_3738()) w.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3222 join(String name, double x, double y, double z) {
        class_3222 p = new class_3222(this, overworld, name);
        p.setPosition(x, y, z);
        players.method_14571().add(p);
        overworld.method_8649(p);
        return p;
    }

    public void disconnect(class_3222 p) {
        players.method_14571().remove(p);
        p.method_31472();
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.field_13987, this);
    }

    /** A command source for the player, at operator level when op is set. */
    public class_2168 source(class_3222 p, boolean op, class_2168.Output out) {
        return new class_2168(this, p, op ? 4 : 0, out);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 p : List.copyOf(players.method_14571())) disconnect(p);
    }
}
