/*
 * Reads the Infinity marker from an item's minecraft:custom_data component and packs the Infinity
 * pieces a living entity wears into a bitmask. category is the only reader of the marker;
 * isInfinity, is and armorMask all build on it, and fullSet tests a mask produced by armorMask.
 */
package com.zenberio.upgrade;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Reads the "this item is an Infinity version" marker, and builds the bitmask
 * of Infinity armor a living entity is wearing. The marker lives in the
 * {@code minecraft:custom_data} component.
 */
public final class InfinityData {
    public static final String KEY = "infinity_device_upgrade";
    public static final String TYPE = "infinity_device_type";

    /** Bits of the equipped Infinity armor mask. */
    public static final int HELMET = 1;
    public static final int CHEST = 2;
    public static final int LEGS = 4;
    public static final int BOOTS = 8;
    public static final int ELYTRA = 16;
    /**
     * FULL is 1|2|4|8 = 15, and ELYTRA (16) lies outside it, so a full set needs an Infinity
     * chestplate rather than an elytra.
     */
    public static final int FULL = HELMET | CHEST | LEGS | BOOTS;

    private InfinityData() {
    }

    public static Category category(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return null;
        }
        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component == null) {
            return null;
        }
        class_2487 nbt = component.method_57461();
        // An item counts only when KEY is present; a missing or unrecognised TYPE string falls
        // through byName to null, so the item is treated as not Infinity.
        if (!nbt.method_10545(KEY)) {
            return null;
        }
        String name = nbt.method_68564(TYPE, "");
        return Category.byName(name);
    }

    public static boolean isInfinity(class_1799 stack) {
        return category(stack) != null;
    }

    /**
     * Passing null as cat returns true for any empty or non-Infinity stack.
     */
    public static boolean is(class_1799 stack, Category cat) {
        return category(stack) == cat;
    }

    /** Builds the armor bitmask for a living entity. */
    public static int armorMask(class_1309 entity) {
        // Example: an Infinity helmet, elytra, leggings and boots give 1|16|4|8 = 29, which fails
        // fullSet because bit 2 is clear.
        int mask = 0;
        if (category(entity.method_6118(class_1304.field_6169)) == Category.HELMET) {
            mask |= HELMET;
        }
        Category chest = category(entity.method_6118(class_1304.field_6174));
        if (chest == Category.CHESTPLATE) {
            mask |= CHEST;
        }
        if (chest == Category.ELYTRA) {
            mask |= ELYTRA;
        }
        if (category(entity.method_6118(class_1304.field_6172)) == Category.LEGGINGS) {
            mask |= LEGS;
        }
        if (category(entity.method_6118(class_1304.field_6166)) == Category.BOOTS) {
            mask |= BOOTS;
        }
        return mask;
    }

    public static boolean fullSet(int mask) {
        return (mask & FULL) == FULL;
    }
}
