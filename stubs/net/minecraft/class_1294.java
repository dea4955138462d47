/* Stand-in for the game's status effects (class_1294). */
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5913 = of("jump_boost");
    public static final class_6880<class_1291> field_5918 = of("fire_resistance");
    public static final class_6880<class_1291> field_5923 = of("water_breathing");
    public static final class_6880<class_1291> field_5925 = of("night_vision");

    private class_1294() { }

    /**
     * Builds an entry without registering it, unlike the game, which adds each effect to its
     * registry.
     */
    private static class_6880<class_1291> of(String name) {
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", name), new class_1291(name));
    }
}
