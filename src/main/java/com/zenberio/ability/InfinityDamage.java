/*
 * Scales the damage a player takes according to which Infinity armor pieces are worn and whether
 * the shield barrier is active. Each matching effect multiplies a single factor, so reductions
 * stack multiplicatively. For example, chestplateReduction 0.2 with godDamageReduction 0.5 leaves
 * 0.8 × 0.5 = 0.4, which turns 10 damage into 4.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;
import com.zenberio.upgrade.InfinityData;

import net.minecraft.class_1282;
import net.minecraft.class_3222;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

/** Applies god-armor damage reduction above vanilla. */
public final class InfinityDamage {
    private InfinityDamage() { }

    public static float modify(class_3222 p, class_1282 src, float amount) {
        // Non-positive amounts and sources tagged field_42242 pass through unchanged. So do hits
        // on players with no armor bits and no barrier.
        if (amount <= 0 || src.method_48789(class_8103.field_42242)) {
            return amount;
        }
        int mask = InfinityData.armorMask(p);
        boolean shield = ShieldAbilities.isBarrierActive(p);
        if (mask == 0 && !shield) {
            return amount;
        }
        InfinityConfig c = InfinityConfig.get();
        double m = 1.0;
        boolean fall = src.method_48789(class_8103.field_42250);
        // env marks damage with neither an attacker nor a direct source, and it is the only kind
        // that the helmet bit reduces.
        boolean env = src.method_5529() == null && src.method_5526() == null;

        if (c.enableArmorEffects) {
            if ((mask & InfinityData.HELMET) != 0 && env) {
                m *= 1.0 - c.helmetEnvironmentReduction;
            }
            if ((mask & InfinityData.CHEST) != 0) {
                m *= 1.0 - c.chestplateReduction;
                if (src.method_48789(class_8103.field_42246) || src.method_48789(class_8103.field_42249)
                        || src.method_48789(class_8103.field_42253)) {
                    m *= 1.0 - c.chestplateFireExplosionReduction;
                }
            }
            if ((mask & InfinityData.LEGS) != 0 && fall) {
                m *= 1.0 - c.leggingsFallReduction;
            }
            if ((mask & InfinityData.BOOTS) != 0 && fall) {
                m *= 1.0 - c.bootsFallReduction;
            }
            // The ELYTRA bit cuts fall damage and the field_42346 damage type to a tenth, on top of
            // any leggings and boots fall reductions.
            if ((mask & InfinityData.ELYTRA) != 0 && (fall || src.method_49708(class_8111.field_42346))) {
                m *= 0.10;
            }
            if (c.enableGodMode && InfinityData.fullSet(mask)) {
                m *= 1.0 - c.godDamageReduction;
            }
        }
        // The barrier reduction applies even when enableArmorEffects is off.
        if (shield) {
            m *= 1.0 - c.shieldDamageReduction;
        }
        // A negative product, which is possible when a configured reduction exceeds 1, is clamped
        // to 0, so the result is never negative.
        return (float) (amount * Math.max(0.0, m));
    }
}
