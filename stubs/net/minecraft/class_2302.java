/* Stand-in for the game's crop block (class_2302): ages 0 to 7, mature at 7; mature crops drop their harvest and a seed. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2302 extends class_2248 {
    public static final class_2769<Integer> field_10835 = class_2769.range("age", 0, 7);
    private final Supplier<class_1792> harvest;

    public class_2302(class_4970.class_2251 settings, Supplier<class_1792> harvest) {
        super(settings.property(field_10835, 0).noCollision().hardness(0));
        this.harvest = harvest;
    }

    public class_2680 method_9828(int age) {
        return method_9564().method_11657(field_10835, age);
    }

    public boolean method_9825(class_2680 state) {
        return state.method_11654(field_10835) >= 7;
    }

    @Override
    protected List<class_1799> drops(class_2680 state, class_1799 tool) {
        List<class_1799> out = new ArrayList<>();
        if (method_9825(state)) out.add(new class_1799(harvest.get()));
        // Drops are a fixed list here: the harvest item when mature plus one of the block's own
        // item, with no random bonus, unlike the game, which rolls crop drops from loot tables.
        out.add(new class_1799(method_8389()));
        return out;
    }
}
