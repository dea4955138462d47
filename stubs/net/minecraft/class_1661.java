/*
 * Stand-in for the game's player inventory (class_1661): 36 main slots with a selected hotbar
 * slot, then feet, legs, chest, head and the off hand. Inserting fills matching stacks first.
 */
package net.minecraft;

public class class_1661 {
    public static final int MAIN = 36;
    private final class_1657 owner;
    private final class_1799[] slots = new class_1799[MAIN + 5];
    public int selectedSlot;

    class_1661(class_1657 owner) {
        this.owner = owner;
        method_5448();
    }

    int slotOf(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> selectedSlot;
            case field_6166 -> MAIN;
            case field_6172 -> MAIN + 1;
            case field_6174 -> MAIN + 2;
            case field_6169 -> MAIN + 3;
            case OFFHAND -> MAIN + 4;
        };
    }

    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int i) { return slots[i].method_7960() ? class_1799.field_8037 : slots[i]; }
    public void setStack(int i, class_1799 s) { slots[i] = s; }

    public void method_5448() {
        java.util.Arrays.fill(slots, class_1799.field_8037);
    }

    /** Moves as much of the stack as fits into the main slots; the stack keeps what is left. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < MAIN && !stack.method_7960(); i++) {
                class_1799 s = slots[i];
                if (pass == 0 && !s.method_7960() && class_1799.method_31577(s, stack)) {
                    int move = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                    s.method_7933(move);
                    stack.decrement(move);
                } else if (pass == 1 && s.method_7960()) {
                    slots[i] = stack.method_7971(stack.method_7914());
                }
            }
        }
        return stack.method_7947() < before;
    }

    /** Inserts the stack and drops what does not fit at the owner's feet. */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) {
            class_2248.method_9577(owner.method_73183(), class_2338.method_49637(owner.method_23317(), owner.method_23318(), owner.method_23321()), stack);
        }
    }
}
