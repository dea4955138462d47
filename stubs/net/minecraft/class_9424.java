/* Stand-in for the game's tool component (class_9424): which blocks the tool mines properly, and up to which tier. */
package net.minecraft;

public record class_9424(class_6862<class_2248> mineable, int tier) {
    public boolean isCorrectForDrops(class_2680 state) {
        return state.method_26164(mineable) && tier >= state.method_26204().requiredTier;
    }
}
