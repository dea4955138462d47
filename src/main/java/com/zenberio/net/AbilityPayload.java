/*
 * Network payload that carries one int ability code from client to server, encoded by CODEC and
 * identified by ID.
 */
package com.zenberio.net;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client -> server: "the client pressed an ability keybind". */
public record AbilityPayload(int ability) implements class_8710 {
    /**
     * These are codes 0 to 3, which ServerNetworking.handle switches on; any other value still
     * decodes but is ignored there.
     */
    public static final int SONIC_BOOM = 0;
    public static final int SUMMON = 1;
    public static final int DASH = 2;
    public static final int DOUBLE_JUMP = 3;

    public static final class_8710.class_9154<AbilityPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("infinity_device", "ability"));

    /**
     * Maps the int from field_48550 into the record constructor and back out through the ability
     * accessor.
     */
    public static final class_9139<class_9129, AbilityPayload> CODEC =
            class_9135.field_48550.method_56432(AbilityPayload::new, AbilityPayload::ability).method_56430();

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
