/*
 * Stand-in for the game's item (class_1792) and its settings (class_1793). An item has default
 * stack components, a stack limit, tags, and optionally a block it places, an armour slot it is
 * worn in or a blocking use (shields). Members the mod does not call have plain names.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 {
    /** Id of the attack-damage modifier every weapon carries by default. */
    public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");

    final Map<class_9331<?>, Object> components;
    final int maxCount;
    final class_2248 block;
    final class_1304 armorSlot;
    final boolean blocks;

    public class_1792(class_1793 settings) {
        this.components = settings.components;
        this.maxCount = settings.maxCount;
        this.block = settings.block;
        this.armorSlot = settings.armorSlot;
        this.blocks = settings.blocks;
        for (class_6862<class_1792> tag : settings.tags) tag.add(this);
        if (block != null) block.item = this;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public int method_7882() {
        return maxCount;
    }

    public class_2248 getBlock() {
        return block;
    }

    public class_2960 getId() {
        return class_7923.field_41178.method_10221(this);
    }

    /** "oak_log" reads "Oak Log". */
    public class_2561 getName() {
        StringBuilder sb = new StringBuilder();
        for (String w : getId().method_12832().split("_")) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return class_2561.method_43470(sb.toString());
    }

    /** Using the item in the air: armour is put on, a shield is raised, anything else passes. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        if (armorSlot != null) {
            class_1799 worn = user.method_6118(armorSlot);
            user.method_5673(armorSlot, held.method_7972());
            user.method_6122(hand, worn);
            return class_1269.field_5812;
        }
        if (blocks) {
            user.startUsing(hand);
            return class_1269.field_52422;
        }
        return class_1269.field_5811;
    }

    /** Using the item on a block face: a block item places its block against that face. */
    public class_1269 useOnBlock(class_1937 world, class_1657 user, class_1268 hand, class_3965 hit) {
        if (block == null) return class_1269.field_5811;
        class_2338 at = hit.getBlockPos().method_10093(hit.method_17780());
        if (!world.method_8320(at).method_26215()) return class_1269.field_5814;
        world.method_8652(at, block.method_9564(), 3);
        if (!user.method_68878()) user.method_5998(hand).decrement(1);
        return class_1269.field_5812;
    }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        int maxCount = 64;
        class_2248 block;
        class_1304 armorSlot;
        boolean blocks;
        final java.util.List<class_6862<class_1792>> tags = new java.util.ArrayList<>();

        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_7889(int max) {
            maxCount = max;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 maxDamage(int max) {
            maxCount = 1;
            return method_57349(class_9334.field_50072, max);
        }

        @SafeVarargs
        public final class_1793 tags(class_6862<class_1792>... t) {
            tags.addAll(java.util.List.of(t));
            return this;
        }

        public class_1793 places(class_2248 b) {
            block = b;
            return this;
        }

        public class_1793 wornIn(class_1304 slot) {
            armorSlot = slot;
            return this;
        }

        public class_1793 blocking() {
            blocks = true;
            return this;
        }

        public class_1793 attackDamage(double amount) {
            return method_57349(class_9334.field_49636, class_9285.method_57480().method_57487(class_5134.field_23721,
                    new class_1322(field_8006, amount, class_1322.class_1323.field_6328), class_9274.field_49217).method_57486());
        }

        public class_1793 tool(class_6862<class_2248> mineable, int tier) {
            return method_57349(class_9334.field_50077, new class_9424(mineable, tier));
        }
    }
}
