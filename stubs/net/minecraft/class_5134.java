/* Stand-in for the game's entity attributes (class_5134). */
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health", 20);
    public static final class_6880<class_1320> field_23718 = of("knockback_resistance", 0);
    /**
     * The game's default here is 0.7; players get 0.1 from their own attribute set.
     */
    public static final class_6880<class_1320> field_23719 = of("movement_speed", 0.1);
    /**
     * The game's default is 2; players get 1.
     */
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 1);
    public static final class_6880<class_1320> field_23724 = of("armor", 0);
    public static final class_6880<class_1320> field_23725 = of("armor_toughness", 0);
    public static final class_6880<class_1320> field_23728 = of("jump_strength", 0.42);
    public static final class_6880<class_1320> field_47758 = of("block_interaction_range", 4.5);
    public static final class_6880<class_1320> field_47759 = of("entity_interaction_range", 3);
    public static final class_6880<class_1320> field_47761 = of("step_height", 0.6);
    public static final class_6880<class_1320> field_49076 = of("block_break_speed", 1);
    public static final class_6880<class_1320> field_49079 = of("safe_fall_distance", 3);
    public static final class_6880<class_1320> field_51576 = of("submerged_mining_speed", 0.2);
    public static final class_6880<class_1320> field_51578 = of("water_movement_efficiency", 0);
    public static final class_6880<class_1320> field_51579 = of("burning_time", 1);
    public static final class_6880<class_1320> field_51580 = of("explosion_knockback_resistance", 0);

    private class_5134() { }

    private static class_6880<class_1320> of(String name, double def) {
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", name), new class_1320(name, def));
    }
}
