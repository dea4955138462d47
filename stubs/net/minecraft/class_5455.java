/* Stand-in for the game's per-world registry access (class_5455); it serves the enchantment registry. */
package net.minecraft;

public class class_5455 {
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<T>> key) {
        if (key.equals(class_7924.field_41265)) return (class_2378<T>) class_1893.REGISTRY;
        if (key.equals(class_7924.field_41254)) return (class_2378<T>) class_7923.field_41175;
        if (key.equals(class_7924.field_41197)) return (class_2378<T>) class_7923.field_41178;
        throw new IllegalStateException("Missing registry " + key.id());
    }
}
