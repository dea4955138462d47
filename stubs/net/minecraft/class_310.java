/* Stand-in for the game's client (class_310): the local player and the options holding the jump key. */
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();

    public static class_310 getInstance() {
        if (instance == null) instance = new class_310();
        return instance;
    }
}
