/* Stand-in for the game's sound events (class_3417): names only, since the stand-in plays no audio. */
package net.minecraft;

public final class class_3417 {
    /**
     * Sounds here carry a plain name, unlike the game, whose sound events carry a namespaced
     * identifier.
     */
    public static final class_3414 field_14703 = new class_3414("summon");
    public static final class_3414 field_14706 = new class_3414("slash");
    public static final class_3414 field_14717 = new class_3414("whoosh");
    public static final class_3414 field_14891 = new class_3414("charge_start");
    public static final class_3414 field_14896 = new class_3414("god_mode");
    public static final class_3414 field_15150 = new class_3414("barrier");
    public static final class_3414 field_15195 = new class_3414("upgrade_done");
    public static final class_3414 field_15210 = new class_3414("golem");
    public static final class_3414 field_19344 = new class_3414("vanish");
    public static final class_3414 field_23116 = new class_3414("target_lock");
    public static final class_3414 field_26980 = new class_3414("chime");
    public static final class_3414 field_38830 = new class_3414("sonic_boom");

    private class_3417() { }
}
