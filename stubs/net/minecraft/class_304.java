/* Stand-in for the game's key bind (class_304): held state plus a count of presses not yet handled, and its category (class_11900). */
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public String getTranslationKey() { return translationKey; }
    public int getCode() { return code; }
    public class_11900 getCategory() { return category; }

    /**
     * Here a rising edge adds a press; the game's setPressed only sets the held flag and counts
     * presses elsewhere.
     */
    public void setPressed(boolean down) {
        if (down && !pressed) timesPressed++;
        pressed = down;
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
