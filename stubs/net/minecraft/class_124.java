/* Stand-in for the game's text formatting codes (class_124): colours and styles with their section-sign codes. */
package net.minecraft;

public enum class_124 {
    field_1061('c'), field_1062('3'), field_1067('l'), field_1075('b'), field_1078('9'), field_1080('7'), ITALIC('o');

    public final char code;

    class_124(char code) {
        this.code = code;
    }

    public boolean isColor() {
        return this != field_1067 && this != ITALIC;
    }
}
