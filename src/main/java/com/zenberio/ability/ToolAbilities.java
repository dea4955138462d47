/*
 * Hooks the before-break event and, when the held tool's category is a mining tool, replaces a
 * single break with a batch: connected logs for an axe, connected blocks of the same ore for a
 * pickaxe, a connected patch or a 3x3 face for a shovel, and a connected field of mature crops for
 * a hoe. flood gathers positions by bounded breadth-first search, then bulkBreak or harvestCrops
 * breaks or resets them, pooling drops with merge and handing them out with give. onBreak returns
 * false to cancel the normal break once the batch is done, and true to leave the block to the
 * game. Each feature is read from InfinityConfig at the moment of the break.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.InfinityData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2397;
import net.minecraft.class_2421;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/**
 * Bulk mining abilities (tree chop, vein mine, shovel excavation, crop harvest) for mining tools
 * with an Infinity category. All gated per-tool by {@link InfinityConfig}.
 */
public final class ToolAbilities {

    private ToolAbilities() {}

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register(ToolAbilities::onBreak);
    }

    /**
     * Returns true, leaving the break alone, when the world or player isn't the server type, when
     * method_68878 or method_7325 holds for the player, or when the block has a block entity.
     */
    private static boolean onBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 be) {
        if (!(world instanceof class_3218 sw) || !(player instanceof class_3222 sp)) return true;
        if (sp.method_68878() || sp.method_7325() || be != null) return true;

        class_1799 tool = sp.method_6047();
        Category cat = InfinityData.category(tool);
        if (cat == null || !cat.isMiningTool()) return true;

        InfinityConfig c = InfinityConfig.get();
        List<class_2338> targets = null;

        switch (cat) {
            case AXE -> {
                if (c.enableTreeChop && state.method_26164(class_3481.field_15475)) {
                    // Logs are gathered with diagonals within 24 blocks per axis; with
                    // treeRequiresLeaves set, the batch is discarded unless some log touches a
                    // qualifying leaf.
                    List<class_2338> logs = flood(sw, pos, s -> s.method_26164(class_3481.field_15475),
                            c.treeMaxBlocks, 24, true);
                    if (!c.treeRequiresLeaves || hasNaturalLeaves(sw, logs)) {
                        targets = logs;
                    }
                }
            }
            case PICKAXE -> {
                // Sneaking turns vein mining off, and the match is on the exact block, so two
                // different ore blocks are never joined even if both pass isOre.
                if (c.enableVeinMine && !sp.method_5715() && isOre(state)) {
                    class_2248 target = state.method_26204();
                    targets = flood(sw, pos, s -> s.method_27852(target), c.veinMaxBlocks, 16, true);
                }
            }
            case SHOVEL -> {
                if (c.enableShovelExcavation && state.method_26164(class_3481.field_33716)) {
                    // While sneaking, the 3x3 face is used only if shovel3x3WhenSneaking is set
                    // and nothing happens otherwise; while standing, up to shovelConnectedMax
                    // face-connected blocks of the same type within 3 blocks are taken.
                    if (sp.method_5715()) {
                        if (c.shovel3x3WhenSneaking) targets = square3x3(sw, sp, pos);
                    } else {
                        class_2248 target = state.method_26204();
                        targets = flood(sw, pos,
                                s -> s.method_27852(target),
                                c.shovelConnectedMax, 3, false);
                    }
                }
            }
            case HOE -> {
                if (c.enableHoeHarvest && isMature(state)) {
                    harvestCrops(sw, sp, tool, pos);
                    return false; // block cancelled; crops dropped + replanted by us
                }
            }
            default -> { }
        }

        // A batch of one holds just the broken block, so the game is left to break it normally.
        if (targets != null && targets.size() > 1) {
            bulkBreak(sw, sp, tool, pos, targets);
            return false; // we destroyed everything, cancel vanilla
        }
        return true;
    }

    /** Destroy the whole batch: drop everything once (Fortune on ores), despawn blocks with sparse VFX. */
    private static void bulkBreak(class_3218 sw, class_3222 sp, class_1799 tool,
                                  class_2338 origin, List<class_2338> targets) {
        InfinityConfig c = InfinityConfig.get();
        List<class_1799> drops = new ArrayList<>();
        int broken = 0;

        for (class_2338 t : targets) {
            class_2680 st = sw.method_8320(t);
            // Positions that have turned to air, have a negative method_26214 value or hold a
            // block entity are skipped and not counted in broken.
            if (st.method_26215() || st.method_26214(sw, t) < 0 || sw.method_8321(t) != null) continue;

            boolean ore = isOre(st);
            List<class_1799> drop = class_2248.method_9609(st, sw, t, null, sp, tool);
            for (class_1799 d : drop) {
                // For ores with fortuneMultiplier above 1, each drop other than the block's own
                // item is scaled and rounded, with a minimum of 1: a drop of 2 at 1.5 becomes 3,
                // and a drop of 1 at 1.2 stays 1.
                if (ore && c.fortuneMultiplier > 1.0 && !d.method_31574(st.method_26204().method_8389())) {
                    d.method_7939(Math.max(1, (int) Math.round(d.method_7947() * c.fortuneMultiplier)));
                }
                merge(drops, d);
            }

            // The block is replaced by the block of its method_26227 state with flag 3, and then
            // method_26180 runs on the old state with the tool.
            sw.method_8652(t, st.method_26227().method_15759(), 3);
            st.method_26180(sw, t, tool, true);

            // Only the first ten broken blocks get the break effect and particle, which bounds the
            // effects on large batches.
            if (broken < 10) {
                sw.method_20290(2001, t, class_2248.method_9507(st));
                Fx.one(sw, Fx.CYAN, t.method_10263() + 0.5, t.method_10264() + 0.8, t.method_10260() + 0.5);
            }
            broken++;
        }

        // When nothing could be broken, no drops, sound, durability cost or method_7322 charge is
        // applied.
        if (broken == 0) return;
        give(sw, sp, origin, drops);
        class_243 at = class_243.method_24953(origin);
        Fx.sound(sw, at, class_3417.field_26980, 0.8f, 1.5f);
        // Tool cost is one per eight blocks with a minimum of 1, so 20 blocks cost 2 and 5 cost 1;
        // method_7322 adds 0.005 per block, which is 0.1 for 20.
        tool.method_7970(Math.max(1, broken / 8), sp, class_1304.field_6173);
        sp.method_7322(0.005f * broken);
    }

    /** Harvest every mature crop in a radius/connected patch, drop its loot, and replant it. */
    private static void harvestCrops(class_3218 sw, class_3222 sp, class_1799 tool, class_2338 origin) {
        InfinityConfig c = InfinityConfig.get();
        // Crops are gathered with diagonals within hoeRadius per axis, starting from the broken
        // crop that onBreak already found mature.
        List<class_2338> crops = flood(sw, origin, ToolAbilities::isMature, c.hoeMaxBlocks, c.hoeRadius, true);
        List<class_1799> drops = new ArrayList<>();
        int n = 0;

        for (class_2338 p : crops) {
            class_2680 st = sw.method_8320(p);
            if (!isMature(st)) continue;
            for (class_1799 d : class_2248.method_9609(st, sw, p, null, sp, tool)) merge(drops, d);
            // replant: age back to 0.
            class_2680 replant = st.method_26204() instanceof class_2302 cb
                    ? cb.method_9828(0)
                    : st.method_11657(class_2421.field_11306, 0);
            // The replant state has age 0, set through class_2302's method_9828 or else through
            // the class_2421 age property, and is written with flag 3; no seed is taken from the
            // drops.
            sw.method_8652(p, replant, 3);
            if (n < 12) Fx.one(sw, Fx.CYAN, p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5);
            n++;
        }
        if (n == 0) return;

        give(sw, sp, origin, drops);
        Fx.sound(sw, class_243.method_24953(origin), class_3417.field_26980, 0.7f, 1.9f);
        // The whole harvest costs 1 durability, whatever its size.
        tool.method_7970(1, sp, class_1304.field_6173);
    }

    /** A crop counts as mature when it has reached its last age stage. */
    private static boolean isMature(class_2680 s) {
        if (s.method_26204() instanceof class_2302 cb) return cb.method_9825(s);
        // class_2421 blocks count as mature at age 3 or above; any other block never does.
        if (s.method_26204() instanceof class_2421) return s.method_11654(class_2421.field_11306) >= 3;
        return false;
    }

    // ---- ore detection ------------------------------------------------------------

    /** True if the block is an ore (by id path) — covers regular + deepslate ores and ancient debris. */
    public static boolean isOre(class_2680 s) {
        // Only the registry id path is checked, so any block in any namespace whose path ends in
        // _ore counts, as does ancient_debris.
        class_2960 id = class_7923.field_41175.method_10221(s.method_26204());
        String p = id.method_12832();
        return p.endsWith("_ore") || p.equals("ancient_debris");
    }

    // ---- tree validation ----------------------------------------------------------

    private static boolean hasNaturalLeaves(class_3218 w, List<class_2338> logs) {
        for (class_2338 log : logs) {
            for (class_2350 d : class_2350.values()) {
                class_2680 s = w.method_8320(log.method_10093(d));
                // A neighbour in the leaf tag counts unless it has the field_11200 property set to
                // true; a leaf without that property always counts.
                if (s.method_26164(class_3481.field_15503) && (!s.method_28498(class_2397.field_11200) || !s.method_11654(class_2397.field_11200))) {
                    return true;
                }
            }
            // Also check the spot one up and one north of the log.
            class_2680 up2 = w.method_8320(log.method_10084().method_10095());
            if (up2.method_26164(class_3481.field_15503) && (!up2.method_28498(class_2397.field_11200) || !up2.method_11654(class_2397.field_11200))) {
                return true;
            }
        }
        return false;
    }

    // ---- 3x3 shovel excavation ----------------------------------------------------

    private static List<class_2338> square3x3(class_3218 w, class_3222 sp, class_2338 origin) {
        // The face comes from an 8-block ray cast; if the result isn't a class_3965 hit,
        // field_11036 is used instead.
        class_239 hr = sp.method_5745(8.0, 0f, false);
        class_2350 face = hr instanceof class_3965 bhr ? bhr.method_17780() : class_2350.field_11036;
        List<class_2338> out = new ArrayList<>();
        out.add(origin);
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                if (a == 0 && b == 0) continue;
                // The face's axis picks the plane: field_11052 spans x and z, field_11048 spans y
                // and z, and anything else spans x and y. The origin is always included, and only
                // non-air neighbours in the shovel tag are added, for at most 9 positions.
                class_2338 p = switch (face.method_10166()) {
                    case field_11052 -> origin.method_10069(a, 0, b);
                    case field_11048 -> origin.method_10069(0, a, b);
                    default -> origin.method_10069(a, b, 0);
                };
                class_2680 s = w.method_8320(p);
                if (s.method_26164(class_3481.field_33716) && !s.method_26215()) out.add(p);
            }
        }
        return out;
    }

    // ---- flood fill ---------------------------------------------------------------

    /**
     * BFS from {@code start} matching {@code pred}, bounded by count and Chebyshev radius.
     * {@code diagonals} chooses 26- vs 6-connectivity.
     * Only inspects blocks in already-loaded chunks.
     */
    public static List<class_2338> flood(class_3218 w, class_2338 start, Predicate<class_2680> pred,
            int max, int radius, boolean diagonals) {
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        Set<Long> seen = new HashSet<>();
        List<class_2338> out = new ArrayList<>();
        queue.add(start);
        seen.add(start.method_10063());

        // The start is added without testing pred, and positions still queued when out reaches max
        // are dropped; seen stores packed long positions so no block is checked twice.
        while (!queue.isEmpty() && out.size() < max) {
            class_2338 p = queue.poll();
            out.add(p);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        // With diagonals off, only the six neighbours whose absolute offsets sum
                        // to 1 pass.
                        if (!diagonals && (Math.abs(dx) + Math.abs(dy) + Math.abs(dz)) != 1) continue;
                        class_2338 n = p.method_10069(dx, dy, dz);
                        if (!seen.add(n.method_10063())) continue;
                        // Radius is checked per axis, so a radius of 3 allows a 7x7x7 cube centred
                        // on start.
                        if (Math.abs(n.method_10263() - start.method_10263()) > radius) continue;
                        if (Math.abs(n.method_10264() - start.method_10264()) > radius) continue;
                        if (Math.abs(n.method_10260() - start.method_10260()) > radius) continue;
                        // Positions in chunks where method_8393 is false are never read, so a
                        // batch stops at those chunk borders; shifting right by 4 turns block
                        // coordinates into chunk coordinates.
                        if (!w.method_8393(n.method_10263() >> 4, n.method_10260() >> 4)) continue;
                        if (pred.test(w.method_8320(n))) queue.add(n);
                    }
                }
            }
        }
        return out;
    }

    private static void merge(List<class_1799> list, class_1799 add) {
        if (add.method_7960()) return;
        for (class_1799 s : list) {
            // A method_31577 match adds the count into the existing entry with no cap, so one
            // entry can grow past a single stack's limit; give splits it again later.
            if (class_1799.method_31577(s, add)) {
                s.method_7933(add.method_7947());
                return;
            }
        }
        list.add(add.method_7972());
    }

    private static void give(class_3218 sw, class_3222 sp, class_2338 origin, List<class_1799> drops) {
        boolean inv = InfinityConfig.get().dropsToInventory;
        for (class_1799 st : drops) {
            while (!st.method_7960()) {
                // Each piece is at most method_7914, so a pooled count of 150 with a limit of 64
                // comes out as 64, 64 and 22.
                int part = Math.min(st.method_7947(), st.method_7914());
                class_1799 give = st.method_7971(part);
                // With dropsToInventory, each piece is offered to the inventory first, and
                // whatever is left non-empty is dropped at origin, so anything the inventory can't
                // take spills into the world.
                if (inv) sp.method_31548().method_7394(give);
                if (!give.method_7960()) class_2248.method_9577(sw, origin, give);
            }
        }
    }
}
