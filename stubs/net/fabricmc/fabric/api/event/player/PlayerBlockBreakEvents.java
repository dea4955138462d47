/* Stand-in for Fabric API's block break events: BEFORE lets the break happen only if every listener returns true. */
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = new Event<>(ls -> (w, p, pos, s, be) -> ls.stream().allMatch(l -> l.beforeBlockBreak(w, p, pos, s, be)));

    private PlayerBlockBreakEvents() { }

    public interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
