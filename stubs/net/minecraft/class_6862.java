/* Stand-in for the game's tag key (class_6862): a named set that the stand-in's block and item tables fill. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final String name;
    private final Set<T> members = new HashSet<>();

    public class_6862(String name) {
        this.name = name;
    }

    public boolean contains(T value) {
        return members.contains(value);
    }

    public void add(T value) {
        members.add(value);
    }

    @Override
    public String toString() {
        return "#" + name;
    }
}
