/* Stand-in for the game's block sound groups (class_2498). */
package net.minecraft;

public record class_2498(String name) {
    public static final class_2498 field_11537 = new class_2498("glass");
}
