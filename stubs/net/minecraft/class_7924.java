/* Stand-in for the game's registry keys (class_7924). */
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.root("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.root("item");
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.root("enchantment");

    private class_7924() { }
}
