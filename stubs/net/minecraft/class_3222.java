/* Stand-in for the game's server-side player (class_3222): its connection, its block/item interaction manager and its game mode. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987;
    public final class_3225 field_13974;
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(class_1299.PLAYER, world, name);
        this.server = server;
        this.field_13987 = new class_3244(this);
        this.field_13974 = new class_3225(this);
    }

    public MinecraftServer getServer() { return server; }
    public class_3218 method_51469() { return (class_3218) world; }

    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        return true;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        field_13987.method_14364(new class_7439(message, overlay));
    }

    /** The damage entry point for players; the mod's mixin targets this method. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }
}
