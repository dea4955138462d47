/* Stand-in for the game's entity ray-cast result (class_3966). */
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        super(entity.method_5829().method_1005());
        this.entity = entity;
    }

    public class_1297 getEntity() { return entity; }

    @Override
    public class_240 method_17783() { return class_240.ENTITY; }
}
