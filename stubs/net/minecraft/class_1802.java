/*
 * Stand-in for the game's item table (class_1802): the items the mod and its self-test name, each
 * with its stack limit, durability, tags, default attack damage and tool rule, and the block it
 * places. Tool tiers: 0 wood and gold, 1 stone, 2 iron, 3 diamond, 4 netherite.
 */
package net.minecraft;

import net.minecraft.class_1792.class_1793;

/**
 * Only these items exist in this stub; the game's item table holds many more.
 */
public final class class_1802 {
    public static final class_1792 AIR = item("air", new class_1793());

    public static final class_1792 field_8091 = sword("wooden_sword", 59, 3);
    public static final class_1792 field_8528 = sword("stone_sword", 131, 4);
    public static final class_1792 field_8371 = sword("iron_sword", 250, 5);
    public static final class_1792 field_8845 = sword("golden_sword", 32, 3);
    public static final class_1792 field_8802 = sword("diamond_sword", 1561, 6);
    public static final class_1792 field_22022 = sword("netherite_sword", 2031, 7);

    public static final class_1792 field_8406 = tool("wooden_axe", 59, 6, 0, class_3489.field_42612, class_3481.AXE_MINEABLE);
    public static final class_1792 field_8062 = tool("stone_axe", 131, 8, 1, class_3489.field_42612, class_3481.AXE_MINEABLE);
    public static final class_1792 field_8475 = tool("iron_axe", 250, 8, 2, class_3489.field_42612, class_3481.AXE_MINEABLE);
    public static final class_1792 field_8825 = tool("golden_axe", 32, 6, 0, class_3489.field_42612, class_3481.AXE_MINEABLE);
    public static final class_1792 field_8556 = tool("diamond_axe", 1561, 8, 3, class_3489.field_42612, class_3481.AXE_MINEABLE);
    public static final class_1792 field_22025 = tool("netherite_axe", 2031, 9, 4, class_3489.field_42612, class_3481.AXE_MINEABLE);

    public static final class_1792 field_8647 = tool("wooden_pickaxe", 59, 1, 0, class_3489.field_42614, class_3481.PICKAXE_MINEABLE);
    public static final class_1792 field_8387 = tool("stone_pickaxe", 131, 2, 1, class_3489.field_42614, class_3481.PICKAXE_MINEABLE);
    public static final class_1792 field_8403 = tool("iron_pickaxe", 250, 3, 2, class_3489.field_42614, class_3481.PICKAXE_MINEABLE);
    public static final class_1792 field_8335 = tool("golden_pickaxe", 32, 1, 0, class_3489.field_42614, class_3481.PICKAXE_MINEABLE);
    public static final class_1792 field_8377 = tool("diamond_pickaxe", 1561, 4, 3, class_3489.field_42614, class_3481.PICKAXE_MINEABLE);
    public static final class_1792 field_22024 = tool("netherite_pickaxe", 2031, 5, 4, class_3489.field_42614, class_3481.PICKAXE_MINEABLE);

    public static final class_1792 field_8876 = tool("wooden_shovel", 59, 1.5, 0, class_3489.field_42615, class_3481.field_33716);
    public static final class_1792 field_8322 = tool("golden_shovel", 32, 1.5, 0, class_3489.field_42615, class_3481.field_33716);
    public static final class_1792 field_22023 = tool("netherite_shovel", 2031, 5.5, 4, class_3489.field_42615, class_3481.field_33716);

    public static final class_1792 field_8167 = tool("wooden_hoe", 59, 0, 0, class_3489.field_42613, class_3481.HOE_MINEABLE);
    public static final class_1792 field_8527 = tool("diamond_hoe", 1561, 0, 3, class_3489.field_42613, class_3481.HOE_MINEABLE);
    public static final class_1792 field_22026 = tool("netherite_hoe", 2031, 0, 4, class_3489.field_42613, class_3481.HOE_MINEABLE);

    public static final class_1792 field_8255 = item("shield", new class_1793().maxDamage(336).blocking());
    public static final class_1792 field_8833 = item("elytra", new class_1793().maxDamage(432).wornIn(class_1304.field_6174));

    public static final class_1792 field_8267 = armor("leather_helmet", 55, class_1304.field_6169, class_3489.field_48297);
    public static final class_1792 field_8873 = armor("chainmail_chestplate", 240, class_1304.field_6174, class_3489.field_48296);
    public static final class_1792 field_8523 = armor("iron_chestplate", 240, class_1304.field_6174, class_3489.field_48296);
    public static final class_1792 field_8396 = armor("iron_leggings", 225, class_1304.field_6172, class_3489.field_48295);
    public static final class_1792 field_8660 = armor("iron_boots", 195, class_1304.field_6166, class_3489.field_48294);
    public static final class_1792 field_8416 = armor("golden_leggings", 105, class_1304.field_6172, class_3489.field_48295);
    public static final class_1792 field_8753 = armor("golden_boots", 91, class_1304.field_6166, class_3489.field_48294);
    public static final class_1792 field_8313 = armor("chainmail_boots", 195, class_1304.field_6166, class_3489.field_48294);
    public static final class_1792 field_8805 = armor("diamond_helmet", 363, class_1304.field_6169, class_3489.field_48297);
    public static final class_1792 field_22028 = armor("netherite_chestplate", 592, class_1304.field_6174, class_3489.field_48296);

    public static final class_1792 field_8583 = log("oak_log", class_2246.field_10431);
    /**
     * Spruce through pale oak logs are given no block to place here, unlike the game, where each
     * log item places its own log block; only the oak log is tied to a block.
     */
    public static final class_1792 field_8684 = log("spruce_log", null);
    public static final class_1792 field_8170 = log("birch_log", null);
    public static final class_1792 field_8125 = log("jungle_log", null);
    public static final class_1792 field_8820 = log("acacia_log", null);
    public static final class_1792 field_8652 = log("dark_oak_log", null);
    public static final class_1792 field_37512 = log("mangrove_log", null);
    public static final class_1792 field_42692 = log("cherry_log", null);
    public static final class_1792 field_54603 = log("pale_oak_log", null);

    public static final class_1792 field_8831 = item("dirt", new class_1793().places(class_2246.field_10566));
    public static final class_1792 field_20391 = item("stone", new class_1793().places(class_2246.field_10340));
    public static final class_1792 field_20412 = item("cobblestone", new class_1793().places(class_2246.COBBLESTONE));
    public static final class_1792 field_8858 = item("sand", new class_1793().places(class_2246.SAND));
    public static final class_1792 field_8110 = item("gravel", new class_1793().places(class_2246.GRAVEL));
    public static final class_1792 field_8118 = item("oak_planks", new class_1793().places(class_2246.OAK_PLANKS));
    public static final class_1792 field_8787 = item("diamond_ore", new class_1793().places(class_2246.field_10442));
    public static final class_1792 field_8542 = item("bedrock", new class_1793().places(class_2246.BEDROCK));
    /**
     * The command block item is given no block to place, unlike the game's, which places a command
     * block.
     */
    public static final class_1792 field_8866 = item("command_block", new class_1793());
    public static final class_1792 WHEAT_SEEDS = item("wheat_seeds", new class_1793().places(class_2246.field_10293));

    public static final class_1792 field_8620 = item("iron_ingot", new class_1793());
    public static final class_1792 field_8695 = item("gold_ingot", new class_1793());
    public static final class_1792 field_8477 = item("diamond", new class_1793());
    public static final class_1792 field_8687 = item("emerald", new class_1793());
    public static final class_1792 field_8713 = item("coal", new class_1793());
    public static final class_1792 field_8725 = item("redstone", new class_1793());
    public static final class_1792 field_27022 = item("raw_iron", new class_1793());
    public static final class_1792 field_22020 = item("netherite_ingot", new class_1793());
    /**
     * Apple and bread get no food settings here, unlike the game, where both can be eaten.
     */
    public static final class_1792 field_8279 = item("apple", new class_1793());
    public static final class_1792 field_8229 = item("bread", new class_1793());
    public static final class_1792 field_8861 = item("wheat", new class_1793());
    public static final class_1792 field_8634 = item("ender_pearl", new class_1793().method_7889(16));
    public static final class_1792 field_8810 = item("firework_rocket", new class_1793());
    public static final class_1792 field_8550 = item("bucket", new class_1793().method_7889(16));
    public static final class_1792 field_8469 = item("glass_bottle", new class_1793());
    public static final class_1792 field_8428 = item("bowl", new class_1793());
    public static final class_1792 field_8102 = item("bow", new class_1793().maxDamage(384));
    public static final class_1792 field_8378 = item("fishing_rod", new class_1793().maxDamage(64));
    public static final class_1792 field_8547 = item("trident", new class_1793().maxDamage(250).attackDamage(8));

    private class_1802() { }

    /** Forces this table (and the blocks) to load, so blocks know the items they drop as. */
    public static void bootstrap() { }

    private static class_1792 item(String id, class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(settings));
    }

    private static class_1792 sword(String id, int durability, double damage) {
        return item(id, new class_1793().maxDamage(durability).attackDamage(damage).tags(class_3489.field_42611));
    }

    private static class_1792 tool(String id, int durability, double damage, int tier, class_6862<class_1792> tag, class_6862<class_2248> mineable) {
        return item(id, new class_1793().maxDamage(durability).attackDamage(damage).tool(mineable, tier).tags(tag));
    }

    private static class_1792 armor(String id, int durability, class_1304 slot, class_6862<class_1792> tag) {
        return item(id, new class_1793().maxDamage(durability).wornIn(slot).tags(tag));
    }

    private static class_1792 log(String id, class_2248 block) {
        return item(id, new class_1793().places(block).tags(class_3489.field_15539));
    }
}
