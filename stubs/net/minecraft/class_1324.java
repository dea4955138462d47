/* Stand-in for the game's attribute instance (class_1324): a base value; item modifiers are not folded in. */
package net.minecraft;

public final class class_1324 {
    private double base;

    public class_1324(double base) {
        this.base = base;
    }

    public void method_6192(double value) { base = value; }
    public double getValue() { return base; }
}
