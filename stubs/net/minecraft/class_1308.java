/* Stand-in for the game's mob (class_1308): an attack target, persistence and an AI switch; the stand-in runs no AI. */
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;
    private boolean persistent, aiDisabled;

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23721);
    }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 t) { target = t; }
    public void method_5971() { persistent = true; }
    public boolean isPersistent() { return persistent; }
    public void method_5977(boolean disabled) { aiDisabled = disabled; }
}
