/* Stand-in for the game's iron golem (class_1439). */
package net.minecraft;

public class class_1439 extends class_1308 {
    private boolean playerCreated;

    public class_1439(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(100);
        method_6033(100);
    }

    /**
     * Only stored; nothing in this stub reads it, unlike the game's golem, which uses it in
     * targeting.
     */
    public void method_6499(boolean created) { playerCreated = created; }
}
