/*
 * Stand-in for the game's block (class_2248): a default state, the item it drops as, the tool
 * tier it needs for drops, and the world-facing statics the mod calls (drops, drop into the
 * world, raw state id, shape from pixel units).
 */
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 {
    private static int nextRawId;

    private final class_2680 defaultState;
    final float hardness;
    final int requiredTier;
    final int rawId = nextRawId++;
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this, settings.properties);
        this.hardness = settings.hardness;
        this.requiredTier = settings.requiredTier;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_1792 method_8389() {
        class_1802.bootstrap();
        return item == null ? class_1802.AIR : item;
    }

    /** What breaking this state with the tool yields: nothing without a suitable tool, the block itself with silk touch. */
    protected List<class_1799> drops(class_2680 state, class_1799 tool) {
        class_9424 rule = tool == null ? null : tool.method_58694(class_9334.field_50077);
        if (requiredTier >= 0 && (rule == null || !rule.isCorrectForDrops(state))) return List.of();
        if (tool != null && method_8389() != class_1802.AIR && tool.method_58695(class_9334.field_49633, class_9304.EMPTY).levels()
                .entrySet().stream().anyMatch(e -> e.getKey().comp_349().name().equals("silk_touch"))) {
            return List.of(new class_1799(method_8389()));
        }
        class_1792 drop = settings.drop != null ? settings.drop.get() : method_8389();
        return drop == null || drop == class_1802.AIR ? List.of() : List.of(new class_1799(drop));
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 be, class_1297 entity, class_1799 tool) {
        return state.method_26204().drops(state, tool);
    }

    /** Drops the stack as an item entity at the centre of the block. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (stack.method_7960() || !(world instanceof class_3218 sw)) return;
        sw.method_8649(new class_1542(sw, pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5, stack));
    }

    public static int method_9507(class_2680 state) {
        return state.method_26204().rawId;
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    /** The shape the world collides entities and rays with. */
    public class_265 collisionShape(class_2680 state, class_1922 world, class_2338 pos) {
        return method_9549(state, world, pos, class_3726.ABSENT);
    }

    public class_265 outlineShape(class_2680 state, class_1922 world, class_2338 pos) {
        return method_9530(state, world, pos, class_3726.ABSENT);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "unregistered block" : id.toString();
    }
}
