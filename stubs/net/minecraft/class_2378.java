/* Stand-in for the game's registry (class_2378): values by identifier and identifiers by value, in registration order. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    /**
     * Registrations are accepted at any time here; the game freezes its registries after startup
     * and then rejects new entries.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byId.put(id, new class_6880.class_6883<>(id, value));
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T get(class_2960 id) {
        class_6880.class_6883<T> e = byId.get(id);
        return e == null ? null : e.value();
    }

    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        class_6880.class_6883<T> e = byId.get(key.id());
        if (e == null) throw new IllegalStateException("Missing registry entry " + key.id());
        return e;
    }

    public Iterable<T> values() {
        return ids.keySet();
    }
}
