/* Stand-in for the game's block tags (class_3481); class_2246 puts the blocks in them. */
package net.minecraft;

public final class class_3481 {
    /**
     * The game fills tags from data packs; here code fills them.
     */
    public static final class_6862<class_2248> field_15475 = new class_6862<>("logs");
    public static final class_6862<class_2248> field_15503 = new class_6862<>("leaves");
    public static final class_6862<class_2248> field_33716 = new class_6862<>("mineable/shovel");
    public static final class_6862<class_2248> PICKAXE_MINEABLE = new class_6862<>("mineable/pickaxe");
    public static final class_6862<class_2248> AXE_MINEABLE = new class_6862<>("mineable/axe");
    public static final class_6862<class_2248> HOE_MINEABLE = new class_6862<>("mineable/hoe");

    private class_3481() { }
}
