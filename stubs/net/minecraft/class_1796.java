/* Stand-in for the game's item cooldowns (class_1796): per item, the world time until which it cannot be used. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final class_1657 owner;
    private final Map<class_1792, Long> until = new HashMap<>();

    class_1796(class_1657 owner) {
        this.owner = owner;
    }

    public void method_62835(class_1799 stack, int ticks) {
        until.put(stack.method_7909(), owner.method_73183().method_75260() + ticks);
    }

    public boolean isCoolingDown(class_1799 stack) {
        Long end = until.get(stack.method_7909());
        return end != null && owner.method_73183().method_75260() < end;
    }
}
