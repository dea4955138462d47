/* Stand-in for the game's client options (class_315): the jump key bind. */
package net.minecraft;

public class class_315 {
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, ' ', new class_304.class_11900(class_2960.method_60655("minecraft", "movement")));
}
