/* Stand-in for the game's six block faces (class_2350) and their axes. Only members the mod names keep intermediary names. */
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0, class_2351.field_11052), field_11036(0, 1, 0, class_2351.field_11052),
    NORTH(0, 0, -1, class_2351.Z), SOUTH(0, 0, 1, class_2351.Z),
    WEST(-1, 0, 0, class_2351.field_11048), EAST(1, 0, 0, class_2351.field_11048);

    public final int dx, dy, dz;
    private final class_2351 axis;

    class_2350(int dx, int dy, int dz, class_2351 axis) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.axis = axis;
    }

    public class_2351 method_10166() {
        return axis;
    }

    public enum class_2351 { field_11048, field_11052, Z }
}
