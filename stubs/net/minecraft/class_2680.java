/* Stand-in for the game's block state (class_2680): a block with values for its properties; equal states compare equal. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public class_2248 method_26204() { return block; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public float method_26214(class_1922 world, class_2338 pos) { return block.hardness; }
    /**
     * Every state reports no fluid here, unlike the game, where water and waterlogged states
     * report their fluid.
     */
    public class_3610 method_26227() { return class_3610.EMPTY; }

    /** Experience from broken blocks is not modelled by the stand-in. */
    public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) { }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no property " + property);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no property " + property);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, property.check(value));
        return new class_2680(block, next);
    }

    /**
     * Each call to method_11657 builds a new state object here, so states compare by value; the
     * game hands out one shared object per combination of property values.
     */
    @Override
    public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
