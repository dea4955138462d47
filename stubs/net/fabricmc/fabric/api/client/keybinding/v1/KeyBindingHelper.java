/* Stand-in for Fabric API's key bind registration: the registered binds, which the host presses by key code. */
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> BINDS = new ArrayList<>();

    private KeyBindingHelper() { }

    public static class_304 registerKeyBinding(class_304 bind) {
        BINDS.add(bind);
        return bind;
    }

    public static class_304 byCode(int code) {
        for (class_304 b : BINDS) if (b.getCode() == code) return b;
        return null;
    }

    public static List<class_304> all() {
        return List.copyOf(BINDS);
    }
}
