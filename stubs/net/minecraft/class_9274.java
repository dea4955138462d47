/* Stand-in for the game's attribute-modifier slot groups (class_9274). */
package net.minecraft;

public enum class_9274 {
    /**
     * The game adds HAND, ARMOR and BODY groups.
     */
    ANY, field_49217, field_49219, HEAD, CHEST, LEGS, FEET;

    public static class_9274 method_59524(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_49217;
            case OFFHAND -> field_49219;
            case field_6169 -> HEAD;
            case field_6174 -> CHEST;
            case field_6172 -> LEGS;
            case field_6166 -> FEET;
        };
    }
}
