/* Stand-in for the game's static registries (class_7923): blocks and items. */
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    private class_7923() { }
}
