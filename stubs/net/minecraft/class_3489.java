/* Stand-in for the game's item tags (class_3489); class_1802 puts the items in them. */
package net.minecraft;

public final class class_3489 {
    /**
     * As with block tags, the game fills these from data packs, not code.
     */
    public static final class_6862<class_1792> field_48297 = new class_6862<>("head_armor");
    public static final class_6862<class_1792> field_48296 = new class_6862<>("chest_armor");
    public static final class_6862<class_1792> field_48295 = new class_6862<>("leg_armor");
    public static final class_6862<class_1792> field_48294 = new class_6862<>("foot_armor");
    public static final class_6862<class_1792> field_42611 = new class_6862<>("swords");
    public static final class_6862<class_1792> field_63257 = new class_6862<>("spears");
    public static final class_6862<class_1792> field_42612 = new class_6862<>("axes");
    public static final class_6862<class_1792> field_42614 = new class_6862<>("pickaxes");
    public static final class_6862<class_1792> field_42615 = new class_6862<>("shovels");
    public static final class_6862<class_1792> field_42613 = new class_6862<>("hoes");
    public static final class_6862<class_1792> field_15539 = new class_6862<>("logs");

    private class_3489() { }
}
