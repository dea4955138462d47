/* Stand-in for the game's enchantment keys (class_1893) and the enchantment registry the world serves. */
package net.minecraft;

public final class class_1893 {
    static final class_2378<class_1887> REGISTRY = new class_2378<>();
    public static final class_5321<class_1887> field_9118 = register("sharpness");
    public static final class_5321<class_1887> field_9099 = register("silk_touch");

    private class_1893() { }

    private static class_5321<class_1887> register(String name) {
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", name));
        class_2378.method_10230(REGISTRY, key.id(), new class_1887(name));
        return key;
    }
}
