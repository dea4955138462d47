/* Stand-in for the game's zombie (class_1642): a hostile mob. */
package net.minecraft;

public class class_1642 extends class_1308 implements class_1569 {
    public class_1642(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
