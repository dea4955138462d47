/*
 * Item whose use handler hands all charging logic to DeviceCharging on the server; the checks here
 * only choose which class_1269 value to return.
 */
package com.zenberio.item;

import com.zenberio.upgrade.DeviceCharging;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * The Infinity Creation Device: aim at a dropped, upgradable item and
 * right-click to charge; on completion the target item becomes its Infinity
 * version. A cooldown starts when charging begins.
 */
public class ZenbeRioItem extends class_1792 {
    public ZenbeRioItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        // When method_8608 is true nothing starts, because sessions exist only in DeviceCharging's
        // maps on the server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        if (!(user instanceof class_3222 sp)) {
            return class_1269.field_5811;
        }
        // start returns false when the player already has a session, no target is found, the
        // target is locked or the target fails the upgrade check.
        return DeviceCharging.start(sp) ? class_1269.field_52422 : class_1269.field_5814;
    }
}
