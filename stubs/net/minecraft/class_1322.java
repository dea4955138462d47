/* Stand-in for the game's attribute modifier (class_1322): an id, an amount and how the amount is applied. */
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1323 comp_2450) {
    public boolean method_60718(class_2960 id) {
        return comp_2447.equals(id);
    }

    public enum class_1323 { field_6328, ADD_MULTIPLIED_BASE, field_6330 }
}
