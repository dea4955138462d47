/*
 * Stand-in for the game's item stack (class_1799): an item, a count and a component map that
 * starts as a copy of the item's defaults. Damage lives in the DAMAGE component, as the stack
 * limit and durability live in theirs.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(item.components);
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.AIR || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int n) {
        count += n;
    }

    public void decrement(int n) {
        count -= n;
    }

    public class_1799 method_7971(int n) {
        int taken = Math.min(n, method_7947());
        class_1799 part = method_7972();
        part.count = taken;
        count -= taken;
        return part;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.components.clear();
        c.components.putAll(components);
        return c;
    }

    public int method_7914() {
        Integer max = method_58694(class_9334.MAX_STACK_SIZE);
        return max != null ? max : method_7960() ? 64 : item.maxCount;
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    public int method_7919() {
        return method_58695(class_9334.DAMAGE, 0);
    }

    public void method_7974(int damage) {
        method_57379(class_9334.DAMAGE, Math.max(0, Math.min(damage, method_7936())));
    }

    /** Wears the stack; one that reaches its durability breaks and is used up. Creative players take no wear. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unlike the game, the wear is not lessened by Unbreaking, and the slot argument is
        // ignored, so no break effect is shown for that slot when the stack breaks.
        if (!method_7963() || amount <= 0 || entity instanceof class_1657 p && p.method_68878()) return;
        int damage = method_7919() + amount;
        if (damage >= method_7936()) {
            decrement(1);
            method_57379(class_9334.DAMAGE, 0);
        } else {
            method_57379(class_9334.DAMAGE, damage);
        }
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(method_7909());
    }

    /** Same item and equal components; counts may differ. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T v = method_58694(type);
        return v == null ? fallback : v;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    /** The custom name when one is set, else the item's name. */
    public class_2561 method_7964() {
        class_2561 custom = method_58694(class_9334.field_49631);
        return custom != null ? custom : method_63693();
    }

    public class_2561 method_63693() {
        class_2561 name = method_58694(class_9334.field_50239);
        return name != null ? name : method_7909().getName();
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> levels = new HashMap<>(method_58695(class_9334.field_49633, class_9304.EMPTY).levels());
        levels.merge(enchantment, level, Math::max);
        method_57379(class_9334.field_49633, new class_9304(Map.copyOf(levels)));
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909().getId();
    }
}
