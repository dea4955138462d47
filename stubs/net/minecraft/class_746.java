/*
 * Stand-in for the game's local client player (class_746). In a single-player game it mirrors the
 * server player: ground, gliding, water, flying and worn items are read from it.
 */
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 server;

    public class_746(class_3222 server) {
        super(class_1299.PLAYER, server.method_73183(), server.getName());
        this.server = server;
    }

    @Override public boolean method_24828() { return server.method_24828(); }
    @Override public boolean method_6128() { return server.method_6128(); }
    @Override public boolean method_5799() { return server.method_5799(); }
    @Override public class_1656 method_31549() { return server.method_31549(); }
    @Override public class_1799 method_6118(class_1304 slot) { return server.method_6118(slot); }
}
