/*
 * Builds and registers the energy platform block and the Infinity Device item under the
 * infinity_device namespace, then hooks a Fabric creative-tab event to list the device. register
 * must run before anything reads INFINITY_DEVICE or ENERGY_PLATFORM, because both stay null until
 * then, and DeviceCharging compares held stacks against INFINITY_DEVICE.
 */
package com.zenberio.item;

import com.zenberio.block.EnergyPlatformBlock;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

/**
 * Registers the energy platform block and the Infinity Device item, and adds
 * the device to a creative tab.
 */
public final class ModItems {
    /**
     * Assigned in register from the value returned by method_10230, so other code holds the
     * registered instance.
     */
    public static class_1792 INFINITY_DEVICE;
    public static class_2248 ENERGY_PLATFORM;

    private ModItems() {
    }

    public static void register() {
        class_2960 platformId = class_2960.method_60655("infinity_device", "energy_platform");
        // The key comes from the same id used for registration and goes into the settings through
        // method_63500 before the block is constructed.
        class_5321<class_2248> platformKey = class_5321.method_29179(class_7924.field_41254, platformId);
        // In the settings chained below, method_9631 yields 6 for every state, and the last three
        // predicates return false for any state, world and position.
        ENERGY_PLATFORM = class_2378.method_10230(class_7923.field_41175, platformId, new EnergyPlatformBlock(
                class_4970.class_2251.method_9637()
                        .method_63500(platformKey)
                        .method_9618()
                        .method_42327()
                        .method_22488()
                        .method_45477()
                        .method_51371()
                        .method_9631(state -> 6)
                        .method_9626(class_2498.field_11537)
                        .method_50012(class_3619.field_15971)
                        .method_26235((state, world, pos, type) -> false)
                        .method_26243((state, world, pos) -> false)
                        .method_26245((state, world, pos) -> false)));

        class_2960 id = class_2960.method_60655("infinity_device", "infinity_device");
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        INFINITY_DEVICE = class_2378.method_10230(class_7923.field_41178, id, new ZenbeRioItem(
                new class_1792.class_1793()
                        .method_63686(key)
                        .method_7889(1)
                        .method_7894(class_1814.field_8904)
                        .method_57349(class_9334.field_49641, true)));

        // The listener reads INFINITY_DEVICE only when the entries of tab field_41060 are built,
        // and the field has been set just above by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(INFINITY_DEVICE));
    }
}
