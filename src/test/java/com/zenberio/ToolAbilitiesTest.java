/*
 * Builds small structures around a fixed origin, breaks a block there by coordinates, and counts
 * what is left in the world, what reached the inventory and what lies on the ground. It covers the
 * axe's tree felling, the pickaxe's vein mining, the shovel's connected and three-by-three digging
 * and the hoe's harvest and replant, each with the config switches that disable them or change
 * where drops go.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.config.InfinityConfig;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class ToolAbilitiesTest extends GameTest {
    /**
     * Every structure is built around (4, 64, 0), and breakOrigin targets this block by its
     * coordinates.
     */
    private final class_2338 origin = new class_2338(4, 64, 0);

    private void tree(boolean leaves) {
        // Five logs go straight up from the origin, and one more sits at (1, 4, 1), touching the
        // top log only diagonally. That makes six logs, with an optional leaf block above the
        // column.
        for (int i = 0; i < 5; i++) world.method_8652(origin.method_10086(i), class_2246.field_10431.method_9564(), 3);
        world.method_8652(origin.method_10069(1, 4, 1), class_2246.field_10431.method_9564(), 3);
        if (leaves) world.method_8652(origin.method_10086(5), class_2246.field_10503.method_9564(), 3);
    }

    private int left(class_2248 block, int dx, int dy, int dz) {
        int n = 0;
        // The box spans x from -dx to dx, y from -1 up to dy and z from -dz to dz around the
        // origin, so one block below the origin is also counted.
        for (int x = -dx; x <= dx; x++)
            for (int y = -1; y <= dy; y++)
                for (int z = -dz; z <= dz; z++) if (world.method_8320(origin.method_10069(x, y, z)).method_27852(block)) n++;
        return n;
    }

    private void breakOrigin(boolean sneak) {
        host.run("break 4 64 0" + (sneak ? " sneak" : ""));
    }

    @Test
    void infinityAxeFellsTheWholeTreeIntoTheInventory() {
        tree(true);
        hold(infinity(class_1802.field_8406));
        breakOrigin(false);
        assertEquals(0, left(class_2246.field_10431, 2, 6, 2));
        // All six logs end up in the inventory, the diagonal one included, and the held axe takes
        // only 1 point of damage.
        assertEquals(6, count(class_1802.field_8583));
        assertEquals(1, player.method_6047().method_7919());
    }

    @Test
    void axeLeavesLogsWithoutLeavesAndPlainAxesAlone() {
        tree(false);
        hold(infinity(class_1802.field_8406));
        breakOrigin(false);
        // Without leaves only the broken log goes, leaving 5 of the 6.
        assertEquals(5, left(class_2246.field_10431, 2, 6, 2));

        InfinityConfig.get().treeRequiresLeaves = false;
        hold(new class_1799(class_1802.field_8406));
        host.run("break 4 65 0");
        // A plain axe breaks only its own block even with the leaves rule off, leaving 4. An
        // Infinity axe with tree chopping switched off does the same, leaving 3.
        assertEquals(4, left(class_2246.field_10431, 2, 6, 2));
        InfinityConfig.get().enableTreeChop = false;
        hold(infinity(class_1802.field_8406));
        host.run("break 4 66 0");
        assertEquals(3, left(class_2246.field_10431, 2, 6, 2));
    }

    @Test
    void infinityPickaxeVeinMinesOreWithFortuneButNotWhenSneaking() {
        // The four ore blocks sit at the origin, above it, east of it and at the diagonal (1, 1,
        // 1).
        for (class_2338 p : new class_2338[] {origin, origin.method_10084(), origin.method_10078(), origin.method_10069(1, 1, 1)}) {
            world.method_8652(p, class_2246.field_10442.method_9564(), 3);
        }
        hold(infinity(class_1802.field_8647));
        breakOrigin(true);
        // A sneaking break takes only the origin, leaving 3. A normal break of the block above
        // then takes the other three, the diagonal included.
        assertEquals(3, left(class_2246.field_10442, 2, 2, 2));
        host.run("break 4 65 0");
        assertEquals(0, left(class_2246.field_10442, 2, 2, 2));
        // The inventory expects 6 items, two from each of the three vein-mined blocks.
        assertEquals(3 * 2, count(class_1802.field_8477));
    }

    @Test
    void infinityShovelDigsConnectedDirtOrAThreeByThreeFaceWhenSneaking() {
        // Three dirt blocks run east from the origin, so a connected dig takes all 3.
        for (int i = 0; i < 3; i++) world.method_8652(origin.method_10089(i), class_2246.field_10566.method_9564(), 3);
        hold(infinity(class_1802.field_8876));
        breakOrigin(false);
        assertEquals(0, left(class_2246.field_10566, 3, 1, 1));
        assertEquals(3, count(class_1802.field_8831));

        host.run("tp 4.5 64 -2.5");
        host.run("look 0 60");
        // From south of the origin, looking down, a sneaking break at y 63 removes a
        // three-by-three face and adds 9.
        host.run("break 4 63 0 sneak");
        assertEquals(9, count(class_1802.field_8831) - 3);
        InfinityConfig.get().shovel3x3WhenSneaking = false;
        host.run("break 4 63 3 sneak");
        // With the three-by-three option off, only one more block comes, so inventory and ground
        // item entities together total 10 beyond the first three.
        assertEquals(10, count(class_1802.field_8831) - 3 + world.method_8390(class_1542.class, player.method_5829().method_1014(9), e -> true).size());
    }

    @Test
    void infinityHoeHarvestsMatureCropsAndReplantsThem() {
        // Three crops east of the origin are at age 7 and the fourth is at age 3.
        for (int i = 0; i < 3; i++) world.method_8652(origin.method_10089(i), class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 7), 3);
        world.method_8652(origin.method_10089(3), class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 3), 3);
        InfinityConfig.get().dropsToInventory = false;
        hold(infinity(class_1802.field_8167));
        breakOrigin(false);
        // The mature crops are reset to age 0 and the young one stays at 3. With dropsToInventory
        // off, the three drops lie on the ground and none reach the inventory.
        for (int i = 0; i < 4; i++) assertEquals(i < 3 ? 0 : 3, world.method_8320(origin.method_10089(i)).method_11654(class_2302.field_10835));
        assertEquals(0, count(class_1802.field_8861));
        assertEquals(3, world.method_8390(class_1542.class, player.method_5829().method_1014(9), e -> e.method_6983().method_31574(class_1802.field_8861))
                .stream().mapToInt(e -> e.method_6983().method_7947()).sum());

        host.run("break 7 64 0");
        // Breaking the young crop directly leaves air where it stood.
        assertTrue(world.method_8320(origin.method_10089(3)).method_26215());
    }
}
