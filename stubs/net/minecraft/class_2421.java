/* Stand-in for the game's four-stage wart plant (class_2421): ages 0 to 3. */
package net.minecraft;

public class class_2421 extends class_2248 {
    public static final class_2769<Integer> field_11306 = class_2769.range("age", 0, 3);

    public class_2421(class_4970.class_2251 settings) {
        super(settings.property(field_11306, 0).noCollision().hardness(0));
    }
}
