/* Stand-in for the game's projectile (class_1676): an entity with an owner, flying on its velocity. */
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() { return owner; }
    public void method_7432(class_1297 o) { owner = o; }

    @Override
    protected double gravity() { return 0.05; }
}
