/*
 * Lists the kinds of Infinity item, each with a display label and, for wearable kinds, the
 * equipment slot it fills. The predicates group kinds, and byName turns the stored type string
 * back into a constant.
 */
package com.zenberio.upgrade;

import net.minecraft.class_1304;

/** The categories an infinity item can belong to. */
public enum Category {
    SWORD("Sword", null),
    SPEAR("Spear", null),
    AXE("Axe", null),
    PICKAXE("Pickaxe", null),
    SHOVEL("Shovel", null),
    HOE("Hoe", null),
    SHIELD("Shield", null),
    HELMET("Helmet", class_1304.field_6169),
    CHESTPLATE("Chestplate", class_1304.field_6174),
    LEGGINGS("Leggings", class_1304.field_6172),
    BOOTS("Boots", class_1304.field_6166),
    /**
     * ELYTRA shares field_6174 with CHESTPLATE, so InfinityData.armorMask tells the two apart by
     * category, not by slot.
     */
    ELYTRA("Elytra", class_1304.field_6174),
    LOG("Wood", null),
    TOOL("Tool", null),
    RESOURCE("Resource", null);

    public final String display;
    public final class_1304 slot;

    Category(String display, class_1304 slot) {
        this.display = display;
        this.slot = slot;
    }

    public boolean isMiningTool() {
        return this == AXE || this == PICKAXE || this == SHOVEL || this == HOE;
    }

    /**
     * Mining tools also count as weapons, so AXE returns true; SHIELD, LOG, TOOL and RESOURCE do
     * not.
     */
    public boolean isWeapon() {
        return this == SWORD || this == SPEAR || isMiningTool();
    }

    public boolean isArmor() {
        return this == HELMET || this == CHESTPLATE || this == LEGGINGS || this == BOOTS;
    }

    /**
     * Matches the constant name exactly and with case, not display: "SWORD" gives SWORD, while
     * "Sword", an unknown name or null gives null.
     */
    public static Category byName(String name) {
        for (Category c : values()) {
            if (c.name().equals(name)) {
                return c;
            }
        }
        return null;
    }
}
