/* Stand-in for the game's entity types (class_1299): a factory and the box size and eye height of each kind. */
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1439> field_6147 = new class_1299<>("iron_golem", 1.4, 2.7, 2.3, class_1439::new);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", 0.6, 1.95, 1.74, class_1642::new);
    public static final class_1299<class_3222> PLAYER = new class_1299<>("player", 0.6, 1.8, 1.62, null);
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25, 0.25, 0.2, null);
    public static final class_1299<class_1676> ARROW = new class_1299<>("arrow", 0.5, 0.5, 0.13, class_1676::new);

    final String name;
    final double width, height, eyeHeight;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String name, double width, double height, double eyeHeight, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.factory = factory;
    }

    /** A new entity of this kind, not yet in the world. */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory == null ? null : factory.apply(this, world);
    }

    @Override
    public String toString() {
        return name;
    }
}
