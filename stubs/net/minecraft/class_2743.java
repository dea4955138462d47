/* Stand-in for the game's entity velocity packet (class_2743): the entity's velocity when sent. */
package net.minecraft;

import java.util.UUID;

public record class_2743(UUID entity, class_243 velocity) implements class_2596 {
    public class_2743(class_1297 e) {
        this(e.method_5667(), e.method_18798());
    }

    @Override
    public String toString() { return "[velocity] " + velocity; }
}
