/* Stand-in for the game's leaves block (class_2397): persistent leaves are player-placed ones. */
package net.minecraft;

public class class_2397 extends class_2248 {
    public static final class_2769<Boolean> field_11200 = class_2769.bool("persistent");

    public class_2397(class_4970.class_2251 settings) {
        super(settings.property(field_11200, false).drops(() -> null).hardness(0.2f));
    }
}
