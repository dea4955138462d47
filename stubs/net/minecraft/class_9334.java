/* Stand-in for the game's item data component types (class_9334). DAMAGE and MAX_STACK_SIZE are used by the stand-in only. */
package net.minecraft;

public final class class_9334 {
    /**
     * Types here are bare names with no codec or registry entry, unlike the game's registered
     * component types.
     */
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_9290> field_49632 = new class_9331<>("lore");
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
    public static final class_9331<Boolean> field_49641 = new class_9331<>("enchantment_glint_override");
    public static final class_9331<Integer> field_50072 = new class_9331<>("max_damage");
    public static final class_9331<class_9424> field_50077 = new class_9331<>("tool");
    public static final class_9331<class_2561> field_50239 = new class_9331<>("item_name");
    public static final class_9331<Integer> DAMAGE = new class_9331<>("damage");
    public static final class_9331<Integer> MAX_STACK_SIZE = new class_9331<>("max_stack_size");

    private class_9334() { }
}
