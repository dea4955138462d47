/* Stand-in for the game's custom-data component (class_9279): an immutable wrapper round a compound tag. */
package net.minecraft;

import java.util.function.Consumer;

public record class_9279(class_2487 nbt) {
    /** Copies the stack's current tag (or a new one), lets the caller edit it and stores the result. */
    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> edit) {
        class_9279 cur = stack.method_58694(type);
        class_2487 tag = cur == null ? new class_2487() : cur.method_57461();
        edit.accept(tag);
        stack.method_57379(type, new class_9279(tag));
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }
}
