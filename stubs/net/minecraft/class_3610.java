/* Stand-in for the game's fluid state (class_3610); the stand-in world holds no fluids, so it is always empty. */
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610();

    public class_2680 method_15759() {
        return class_2246.field_10124.method_9564();
    }
}
