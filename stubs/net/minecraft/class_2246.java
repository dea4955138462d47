/* Stand-in for the game's block table (class_2246): the blocks the stand-in world and its tests use, with their tags. */
package net.minecraft;

import net.minecraft.class_4970.class_2251;

/**
 * Only these blocks exist in this stub; the game registers many more.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_2251.method_9637().noCollision().hardness(0)));
    /**
     * Stone sets no drop, so breaking it yields stone, unlike the game, where stone mined without
     * Silk Touch yields cobblestone.
     */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_2251.method_9637().hardness(1.5f).requiresTier(0)), class_3481.PICKAXE_MINEABLE);
    public static final class_2248 COBBLESTONE = register("cobblestone", new class_2248(class_2251.method_9637().hardness(2).requiresTier(0)), class_3481.PICKAXE_MINEABLE);
    public static final class_2248 BEDROCK = register("bedrock", new class_2248(class_2251.method_9637().hardness(-1)));
    public static final class_2248 GRASS_BLOCK = register("grass_block", new class_2248(class_2251.method_9637().hardness(0.6f).drops(() -> class_1802.field_8831)), class_3481.field_33716);
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_2251.method_9637().hardness(0.5f)), class_3481.field_33716);
    public static final class_2248 field_10362 = register("farmland", new class_2248(class_2251.method_9637().hardness(0.6f).drops(() -> class_1802.field_8831)), class_3481.field_33716);
    public static final class_2248 SAND = register("sand", new class_2248(class_2251.method_9637().hardness(0.5f)), class_3481.field_33716);
    public static final class_2248 GRAVEL = register("gravel", new class_2248(class_2251.method_9637().hardness(0.6f)), class_3481.field_33716);
    public static final class_2248 field_10431 = register("oak_log", new class_2248(class_2251.method_9637().hardness(2)), class_3481.field_15475, class_3481.AXE_MINEABLE);
    public static final class_2248 OAK_PLANKS = register("oak_planks", new class_2248(class_2251.method_9637().hardness(2)), class_3481.AXE_MINEABLE);
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(class_2251.method_9637()), class_3481.field_15503, class_3481.HOE_MINEABLE);
    public static final class_2248 field_10442 = register("diamond_ore", new class_2248(class_2251.method_9637().hardness(3).requiresTier(2).drops(() -> class_1802.field_8477)), class_3481.PICKAXE_MINEABLE);
    public static final class_2248 field_10293 = register("wheat", new class_2302(class_2251.method_9637(), () -> class_1802.field_8861));
    public static final class_2248 NETHER_WART = register("nether_wart", new class_2421(class_2251.method_9637()));

    private class_2246() { }

    @SafeVarargs
    private static class_2248 register(String id, class_2248 block, class_6862<class_2248>... tags) {
        for (class_6862<class_2248> tag : tags) tag.add(block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
