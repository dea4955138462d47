/* Stand-in for the game's attribute-modifiers component (class_9285) with its builder and entries. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<class_9287> comp_2393) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    public static class_9286 method_57480() {
        return new class_9286();
    }

    /** The last field says how a tooltip shows the entry; the stand-in keeps it as given. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397, Object comp_4036) { }

    public static final class class_9286 {
        private final List<class_9287> entries = new ArrayList<>();

        public class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            return method_70728(attribute, modifier, slot, null);
        }

        public class_9286 method_70728(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot, Object display) {
            entries.add(new class_9287(attribute, modifier, slot, display));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(List.copyOf(entries));
        }
    }
}
