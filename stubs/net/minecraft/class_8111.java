/* Stand-in for the game's damage type keys (class_8111); it also puts them in the damage type tags. */
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_8110> field_42346 = key("fly_into_wall");
    public static final class_5321<class_8110> FALL = key("fall");
    public static final class_5321<class_8110> GENERIC = key("generic");
    public static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    public static final class_5321<class_8110> ARROW = key("arrow");
    public static final class_5321<class_8110> IN_FIRE = key("in_fire");
    public static final class_5321<class_8110> EXPLOSION = key("explosion");
    public static final class_5321<class_8110> LIGHTNING_BOLT = key("lightning_bolt");
    public static final class_5321<class_8110> OUT_OF_WORLD = key("out_of_world");

    static {
        // Each tag gets one type here; the game's data pack tags hold more, such as lava in
        // is_fire.
        class_8103.field_42250.add(FALL);
        class_8103.field_42246.add(IN_FIRE);
        class_8103.field_42249.add(EXPLOSION);
        class_8103.field_42253.add(LIGHTNING_BOLT);
        class_8103.field_42242.add(OUT_OF_WORLD);
    }

    private class_8111() { }

    private static class_5321<class_8110> key(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "damage_type"), class_2960.method_60655("minecraft", name));
    }
}
