/* Stand-in for the game's server play connection (class_3244): packets sent to the player are kept and handed to a listener. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_3244 {
    private final class_3222 player;
    public final List<class_2596> sent = new ArrayList<>();
    public Consumer<class_2596> listener = p -> { };

    class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() { return player; }

    public void method_14364(class_2596 packet) {
        sent.add(packet);
        listener.accept(packet);
    }
}
