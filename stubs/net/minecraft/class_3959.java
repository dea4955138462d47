/* Stand-in for the game's ray-cast request (class_3959): a segment, which block shapes stop it, and the entity casting it. */
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    final class_3960 shape;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shape = shape;
    }

    /** Collision shapes, or outline shapes (what the crosshair picks). */
    public enum class_3960 { field_17558, OUTLINE }

    /** The stand-in world holds no fluids, so every choice is the same. */
    public enum class_242 { field_1348, ANY }
}
