/*
 * Stand-in for the game's chat text (class_2561, with its mutable form folded in): a literal string,
 * a style and appended sibling texts. getString joins the plain strings.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_2561 {
    private final String literal;
    private class_2583 style = class_2583.EMPTY;
    private final List<class_2561> siblings = new ArrayList<>();

    protected class_2561(String literal) {
        this.literal = literal;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2561 method_27692(class_124 f) {
        style = style.with(f);
        return this;
    }

    public class_2561 method_27695(class_124... fs) {
        for (class_124 f : fs) method_27692(f);
        return this;
    }

    public class_2561 method_27694(UnaryOperator<class_2583> op) {
        style = op.apply(style);
        return this;
    }

    public class_2583 getStyle() {
        return style;
    }

    public class_2561 method_27661() {
        class_2561 copy = new class_2561(literal);
        copy.style = style;
        // Siblings are copied deeply here; the game's copy makes a new list but shares the sibling
        // texts themselves, so there a sibling changed in place shows in both texts.
        for (class_2561 s : siblings) copy.siblings.add(s.method_27661());
        return copy;
    }

    public String getString() {
        StringBuilder sb = new StringBuilder(literal);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2561 t && t.literal.equals(literal) && t.style.equals(style) && t.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return literal.hashCode() * 31 + siblings.hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}
