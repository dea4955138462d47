/* Stand-in for the game's damage type tags (class_8103); class_8111 fills them. */
package net.minecraft;

public final class class_8103 {
    /**
     * The game loads these tag contents from data packs instead.
     */
    public static final class_6862<class_5321<class_8110>> field_42242 = new class_6862<>("bypasses_invulnerability");
    public static final class_6862<class_5321<class_8110>> field_42246 = new class_6862<>("is_fire");
    public static final class_6862<class_5321<class_8110>> field_42249 = new class_6862<>("is_explosion");
    public static final class_6862<class_5321<class_8110>> field_42250 = new class_6862<>("is_fall");
    public static final class_6862<class_5321<class_8110>> field_42253 = new class_6862<>("is_lightning");

    private class_8103() { }
}
