/* Stand-in for Fabric API's fake player: a server player with no connection, one per world, never in the player list. */
package net.fabricmc.fabric.api.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FakePlayer extends class_3222 {
    private static final Map<class_3218, FakePlayer> BY_WORLD = new HashMap<>();

    private FakePlayer(class_3218 world) {
        super(world.method_8503(), world, "[Fake Player]");
    }

    public static FakePlayer get(class_3218 world) {
        return BY_WORLD.computeIfAbsent(world, FakePlayer::new);
    }
}
