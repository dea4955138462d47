/* Stand-in for the game's hands (class_1268). */
package net.minecraft;

public enum class_1268 {
    field_5808, OFF_HAND;

    public class_1304 slot() {
        return this == field_5808 ? class_1304.field_6173 : class_1304.OFFHAND;
    }
}
