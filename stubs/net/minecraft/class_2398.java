/* Stand-in for the game's particle types (class_2398). */
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_29644 = new Simple("electric_spark");
    public static final class_2394 field_38908 = new Simple("sonic_boom");

    private class_2398() { }

    public record Simple(String name) implements class_2394 { }
}
