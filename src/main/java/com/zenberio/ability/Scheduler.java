/*
 * Keeps Runnables together with the server tick number at which each falls due, and runs the due
 * ones whenever tick is called from the server tick loop.
 */
package com.zenberio.ability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Tiny delayed-task queue drained on the server tick. */
public final class Scheduler {

    private record Task(long due, Runnable run) {}

    private static final List<Task> TASKS = new ArrayList<>();

    private Scheduler() {}

    /** Run {@code r} after {@code ticks} server ticks. */
    public static void later(MinecraftServer server, int ticks, Runnable r) {
        // Due time is the current method_3780 value plus ticks, so a delay of 0 or less runs at
        // the next tick call.
        TASKS.add(new Task(server.method_3780() + ticks, r));
    }

    public static void tick(MinecraftServer server) {
        if (TASKS.isEmpty()) return;
        long now = server.method_3780();
        List<Runnable> run = null;
        Iterator<Task> it = TASKS.iterator();
        while (it.hasNext()) {
            Task t = it.next();
            // Due tasks are removed and collected before any of them runs, so a task that calls
            // later only adds to TASKS and is picked up on a later call.
            if (t.due <= now) {
                if (run == null) run = new ArrayList<>();
                run.add(t.run);
                it.remove();
            }
        }
        if (run != null) {
            for (Runnable r : run) {
                // An exception from one task is swallowed, so the remaining due tasks still run.
                try { r.run(); } catch (Exception ignored) { }
            }
        }
    }

    public static void clear() { TASKS.clear(); }
}
