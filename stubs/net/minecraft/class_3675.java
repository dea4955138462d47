/* Stand-in for the game's input helper (class_3675) and its input kinds (class_307). */
package net.minecraft;

public final class class_3675 {
    private class_3675() { }

    public enum class_307 { field_1668, MOUSE }
}
