/* Stand-in for the game's dropped item (class_1542): an entity that carries a stack and a pickup delay. */
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        setPosition(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 s) { stack = s; }
    public void method_6982(int ticks) { pickupDelay = ticks; }
    public int getPickupDelay() { return pickupDelay; }

    @Override
    protected double gravity() { return 0.04; }

    @Override
    public void tick() {
        // Counts down every positive delay, unlike the game, which never decrements its
        // never-pick-up value 32767.
        if (pickupDelay > 0) pickupDelay--;
        super.tick();
    }

    @Override
    public String toString() {
        return "item " + stack + " " + super.toString();
    }
}
