/* Stand-in for the game's math helper (class_3532). */
package net.minecraft;

public final class class_3532 {
    private class_3532() { }

    public static int method_15357(double v) {
        return (int) Math.floor(v);
    }
}
