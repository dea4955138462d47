/* Stand-in for the game's compound tag (class_2487): named int and string values. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public String method_68564(String key, String fallback) {
        return values.get(key) instanceof String s ? s : fallback;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public class_2487 copy() {
        class_2487 c = new class_2487();
        c.values.putAll(values);
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 n && n.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Prints Java map text like {key=1}, unlike the game, which writes SNBT text like {key:1}.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
