/* Stand-in for the game's interaction results (class_1269): pass on, succeed, fail, or succeed on the server. */
package net.minecraft;

public final class class_1269 {
    public static final class_1269 field_5811 = new class_1269("PASS");
    public static final class_1269 field_5812 = new class_1269("SUCCESS");
    public static final class_1269 field_5814 = new class_1269("FAIL");
    public static final class_1269 field_52422 = new class_1269("SUCCESS_SERVER");
    private final String name;

    private class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
