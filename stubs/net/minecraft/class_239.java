/* Stand-in for the game's ray-cast result (class_239): where it ended and what kind of thing it hit. */
package net.minecraft;

public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 getPos() {
        return pos;
    }

    public abstract class_240 method_17783();

    public enum class_240 { field_1333, BLOCK, ENTITY }
}
