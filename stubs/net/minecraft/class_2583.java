/* Stand-in for the game's text style (class_2583): a colour and bold/italic flags; unset fields inherit from the parent text. */
package net.minecraft;

public record class_2583(class_124 color, Boolean bold, Boolean italic) {
    public static final class_2583 EMPTY = new class_2583(null, null, null);

    public class_2583 method_10978(Boolean value) {
        return new class_2583(color, bold, value);
    }

    public class_2583 with(class_124 f) {
        if (f == class_124.field_1067) return new class_2583(color, true, italic);
        if (f == class_124.ITALIC) return new class_2583(color, bold, true);
        return new class_2583(f, bold, italic);
    }
}
