/* Stand-in for the game's damage source factory (class_8109). */
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 player) { return new class_1282(class_8111.PLAYER_ATTACK, player, player); }
    /**
     * A new source on each call, unlike the game's single cached source.
     */
    public class_1282 method_48827() { return new class_1282(class_8111.FALL, null, null); }
    public class_1282 method_48830() { return new class_1282(class_8111.GENERIC, null, null); }
    public class_1282 mobAttack(class_1309 mob) { return new class_1282(class_8111.MOB_ATTACK, mob, mob); }
    public class_1282 of(class_5321<class_8110> type) { return new class_1282(type, null, null); }
}
