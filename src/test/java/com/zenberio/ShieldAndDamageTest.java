/*
 * Tests the raised Infinity shield's arrow reflection and the damage cuts that
 * InfinityDamage.modify applies for worn pieces and an active barrier. Reflection runs on real
 * arrows over ticks, while the damage cuts are read by calling modify directly with 10 points so
 * each result shows the remaining fraction.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.ability.InfinityDamage;
import com.zenberio.ability.ShieldAbilities;
import com.zenberio.config.InfinityConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.class_8109;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

class ShieldAndDamageTest extends GameTest {

    /**
     * The arrow flies along z at a height that meets the player's column, and its owner is set to
     * the zombie, so a change of owner shows that it was reflected.
     */
    private class_1676 arrow(double z, double speed, class_1642 shooter) {
        class_1676 a = class_1299.ARROW.method_5883(world, class_3730.field_16471);
        a.setPosition(0.5, 65.4, z);
        a.method_18799(new class_243(0, 0, speed));
        a.method_7432(shooter);
        world.method_8649(a);
        return a;
    }

    private float damage(class_1282 source) {
        // With 10 as input, a result of 6.5 means a factor of 0.65.
        return InfinityDamage.modify(player, source, 10);
    }

    @Test
    void aRaisedInfinityShieldSendsArrowsInFrontBackAlongTheLookOnce() {
        class_1642 z = zombie(0.5, 12);
        hold(new class_1799(class_1802.field_8255));
        host.run("use");
        // A plain shield raises no barrier, and its arrow keeps the zombie as owner.
        assertFalse(ShieldAbilities.isBarrierActive(player));
        class_1676 ignored = arrow(3, -0.3, z);
        host.tick(2);
        assertEquals(z, ignored.method_24921());

        hold(infinity(class_1802.field_8255));
        host.run("use");
        assertTrue(ShieldAbilities.isBarrierActive(player));
        class_1676 ahead = arrow(3, -0.3, z);
        class_1676 behind = arrow(-2, 0.3, z);
        host.tick(2);
        // The arrow coming from ahead now belongs to the player, carries the infinity_reflected
        // tag and moves faster than 0.5 in +z. The arrow from behind is left alone.
        assertEquals(player, ahead.method_24921());
        assertTrue(ahead.method_5752().contains("infinity_reflected") && ahead.method_18798().field_1350 > 0.5);
        assertEquals(z, behind.method_24921());
    }

    @Test
    void armorPiecesCutTheirKindsOfDamageAndStackMultiplicatively() {
        class_8109 src = world.method_48963();
        class_1282 mob = src.mobAttack(zombie(3, 3));
        assertEquals(10, damage(mob));
        player.method_5673(class_1304.field_6169, infinity(class_1802.field_8805));
        // The helmet halves one kind of damage (10 to 5) and leaves mob attacks at 10.
        assertEquals(5, damage(src.method_48830()), 1e-4);
        assertEquals(10, damage(mob));
        player.method_5673(class_1304.field_6174, infinity(class_1802.field_22028));
        // Adding the chest piece cuts mob damage to 6.5 and fire to 0.65, while out-of-world
        // damage stays at 10.
        assertEquals(6.5, damage(mob), 1e-4);
        assertEquals(0.65, damage(src.of(class_8111.IN_FIRE)), 1e-4);
        assertEquals(10, damage(src.of(class_8111.OUT_OF_WORLD)));
        player.method_5673(class_1304.field_6172, infinity(class_1802.field_8396));
        player.method_5673(class_1304.field_6166, infinity(class_1802.field_8660));
        // With the full set, mob damage reaches 3.25, half of 6.5, which fits the factors being
        // multiplied: 10 × 0.65 × 0.5.
        assertEquals(3.25, damage(mob), 1e-4);

        player.method_5673(class_1304.field_6174, infinity(class_1802.field_8833));
        // With a different chest item in place, the two remaining sources come out at 0.025 and
        // 0.5.
        assertEquals(0.025, damage(src.method_48827()), 1e-4);
        assertEquals(0.5, damage(src.of(class_8111.field_42346)), 1e-4);
    }

    @Test
    void theBarrierCountsWithArmorEffectsOffAndTheFactorNeverGoesNegative() {
        player.method_5673(class_1304.field_6174, infinity(class_1802.field_22028));
        hold(infinity(class_1802.field_8255));
        host.run("use");
        class_1282 mob = world.method_48963().mobAttack(zombie(3, 3));
        InfinityConfig.get().enableArmorEffects = false;
        // With armour effects off, the barrier alone leaves 1 of 10.
        assertEquals(1, damage(mob), 1e-4);
        InfinityConfig.get().enableArmorEffects = true;
        InfinityConfig.get().chestplateReduction = 1.5;
        // A chestplateReduction of 1.5 would make the factor negative, and the result is held at
        // 0.
        assertEquals(0, damage(mob));
    }
}
