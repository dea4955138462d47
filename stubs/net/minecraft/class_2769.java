/* Stand-in for the game's block-state property (class_2769): a name and the values it allows. */
package net.minecraft;

import java.util.function.Predicate;

public final class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Predicate<T> allowed;

    public class_2769(String name, Predicate<T> allowed) {
        this.name = name;
        this.allowed = allowed;
    }

    public static class_2769<Integer> range(String name, int min, int max) {
        return new class_2769<>(name, v -> v >= min && v <= max);
    }

    public static class_2769<Boolean> bool(String name) {
        return new class_2769<>(name, v -> true);
    }

    T check(T value) {
        if (value == null || !allowed.test(value)) throw new IllegalArgumentException(value + " is not allowed for " + name);
        return value;
    }

    /**
     * Prints just the name, while the game's text also lists the value class and allowed values.
     */
    @Override
    public String toString() {
        return name;
    }
}
