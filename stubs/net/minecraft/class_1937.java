/*
 * Stand-in for the game's world (class_1937): block states by position over a flat generated
 * terrain (bedrock at -64, stone, three layers of dirt, grass at 63), blocks told when they are
 * placed, scheduled block ticks and the world clock. Positions the game changed are remembered.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> OVERWORLD = new class_5321<>(class_2960.method_60655("minecraft", "dimension"),
            class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321<class_1937> NETHER = new class_5321<>(OVERWORLD.registry(),
            class_2960.method_60655("minecraft", "the_nether"));
    public static final int SURFACE = 63;

    private record Scheduled(long due, class_2338 pos, class_2248 block) { }

    private final class_5321<class_1937> key;
    protected final MinecraftServer server;
    private final Map<class_2338, class_2680> changed = new LinkedHashMap<>();
    private final List<Scheduled> scheduled = new ArrayList<>();
    protected final class_5819 random = new class_5819();
    private long time;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    /**
     * Always reports a server-side world, unlike the game, where client worlds return true.
     */
    public boolean method_8608() { return false; }
    public long method_75260() { return time; }
    public Map<class_2338, class_2680> changedBlocks() { return changed; }

    protected class_2680 terrain(int y) {
        class_2248 b = y < -64 || y > SURFACE ? class_2246.field_10124 : y == -64 ? class_2246.BEDROCK
                : y < SURFACE - 3 ? class_2246.field_10340 : y < SURFACE ? class_2246.field_10566 : class_2246.GRASS_BLOCK;
        return b.method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = changed.get(pos);
        return s != null ? s : terrain(pos.method_10264());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return null; }

    /** Sets the state; a new block is told it was placed. Returns false when nothing changed. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are ignored, so no neighbour updates or client syncs follow a change, unlike
        // the game, where flag bits request them.
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        changed.put(pos, state);
        if (old.method_26204() != state.method_26204()) state.method_26204().method_9615(state, this, pos, old, false);
        return true;
    }

    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        for (Scheduled s : scheduled) if (s.pos.equals(pos) && s.block == block) return;
        scheduled.add(new Scheduled(time + delay, pos, block));
    }

    /** Advances the clock and runs the block ticks that fell due, if their block is still there. */
    protected void tickBlocks() {
        time++;
        List<Scheduled> due = new ArrayList<>();
        for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext(); ) {
            Scheduled s = it.next();
            if (s.due <= time) {
                due.add(s);
                it.remove();
            }
        }
        for (Scheduled s : due) {
            class_2680 state = method_8320(s.pos);
            if (state.method_26204() == s.block && this instanceof class_3218 sw) s.block.method_9588(state, sw, s.pos, random);
        }
    }

    /** Walks the segment in small steps and returns the first block shape it enters, or a miss at its end. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end.method_1020(ctx.start);
        // Samples the segment every 0.02 blocks instead of the game's exact block-by-block
        // traversal, and fluids are never hit.
        int steps = Math.max(1, (int) Math.ceil(d.method_1033() / 0.02));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 p = ctx.start.method_35590(ctx.end, (double) i / steps);
            class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            if (pos.equals(last)) continue;
            last = pos;
            class_2680 s = method_8320(pos);
            if (s.method_26215()) continue;
            class_265 shape = ctx.shape == class_3959.class_3960.field_17558
                    ? s.method_26204().collisionShape(s, this, pos) : s.method_26204().outlineShape(s, this, pos);
            if (shape.box == null) continue;
            class_238 box = shape.box.offset(pos.method_10263(), pos.method_10264(), pos.method_10260());
            var hit = box.method_992(ctx.start, ctx.end);
            if (hit.isPresent()) return new class_3965(hit.get(), face(box, hit.get()), pos, false);
        }
        // A miss always reports the up face, unlike the game, which uses the side facing back
        // along the ray.
        return new class_3965(ctx.end, class_2350.field_11036, class_2338.method_49637(ctx.end.field_1352, ctx.end.field_1351, ctx.end.field_1350), true);
    }

    private static class_2350 face(class_238 b, class_243 p) {
        double[] dist = {Math.abs(p.field_1351 - b.minY), Math.abs(p.field_1351 - b.maxY), Math.abs(p.field_1350 - b.minZ),
                Math.abs(p.field_1350 - b.maxZ), Math.abs(p.field_1352 - b.minX), Math.abs(p.field_1352 - b.maxX)};
        int best = 0;
        for (int i = 1; i < 6; i++) if (dist[i] < dist[best]) best = i;
        return class_2350.values()[best];
    }
}
