/* Stand-in for the game's block shape (class_265): one box in block-local units, or none. */
package net.minecraft;

public class class_265 {
    public static final class_265 FULL = new class_265(new class_238(0, 0, 0, 1, 1, 1));
    public static final class_265 EMPTY = new class_265(null);
    public final class_238 box;

    public class_265(class_238 box) {
        this.box = box;
    }
}
