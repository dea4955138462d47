/*
 * Presses ability key binds through press and checks the effect on the server: Sonic Boom on R,
 * summon on G, dash on V, and a double jump from a second jump in the air. Each ability needs a
 * particular Infinity item, armour piece or config switch, and the tests check both the refusal
 * and the working case. One test round-trips AbilityPayload through its registered codec.
 */
package com.zenberio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenberio.ability.Cooldowns;
import com.zenberio.config.InfinityConfig;
import com.zenberio.net.AbilityPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1439;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

/** Key binds read on the client tick, sent as AbilityPayload and run by the server receiver. */
class KeyBindsTest extends GameTest {

    private int golems() {
        // Unlike the guardian filter in CombatTest, this counts every class_1439 entity within 30
        // blocks.
        return world.method_8390(class_1439.class, player.method_5829().method_1014(30), e -> true).size();
    }

    private void jump() {
        // The extra tick lets the jump reach the server before the next step.
        host.run("jump");
        host.tick(1);
    }

    private void wearFullSet() {
        player.method_5673(class_1304.field_6169, infinity(class_1802.field_8805));
        player.method_5673(class_1304.field_6174, infinity(class_1802.field_22028));
        player.method_5673(class_1304.field_6172, infinity(class_1802.field_8396));
        player.method_5673(class_1304.field_6166, infinity(class_1802.field_8660));
    }

    @Test
    void rSendsASonicBoomThatNeedsAnInfinityItem() {
        class_1642 z = zombie(4.5, 0.5);
        press("R");
        assertTrue(said("Hold an Infinity item to use Sonic Boom"));
        // Without an Infinity item the boom does nothing and the zombie keeps all 20 health.
        assertEquals(20, z.method_6032());
        hold(infinity(class_1802.field_8802));
        press("R");
        assertEquals(20 - (float) InfinityConfig.get().sonicDamage, z.method_6032());
        // With one held, the zombie loses sonicDamage and is pushed toward positive x, the side it
        // stands on relative to the player.
        assertTrue(z.method_18798().field_1352 > 0);
    }

    @Test
    void gSummonsOnlyWithAnInfinitySwordAndTheSwitchOn() {
        // A plain sword, then an Infinity item of another kind, then the Infinity sword with the
        // switch off: none of these summon. Only the Infinity sword with the switch on yields two
        // golems.
        hold(new class_1799(class_1802.field_8802));
        press("G");
        assertEquals(0, golems());
        hold(infinity(class_1802.field_8475));
        press("G");
        assertEquals(0, golems());
        InfinityConfig.get().enableSummon = false;
        hold(infinity(class_1802.field_8802));
        press("G");
        assertEquals(0, golems());
        InfinityConfig.get().enableSummon = true;
        press("G");
        assertEquals(2, golems());
    }

    @Test
    void vDashesWithInfinityBootsThenCoolsDown() {
        press("V");
        assertTrue(said("Dash needs Infinity Boots"));
        player.method_5673(class_1304.field_6166, infinity(class_1802.field_8660));
        press("V");
        // The dash sets a velocity of 2.20 along z with a small upward 0.10, and a second press
        // straight away hits the cooldown.
        assertTrue(said("[velocity] (0.00, 0.10, 2.20)"));
        press("V");
        assertTrue(said("Infinity Dash recharging"));
    }

    @Test
    void aSecondJumpInTheAirDoubleJumpsOnceWithTheFullSet() {
        // Air walk is switched off so the full set's boots don't place a platform that would put
        // the player back on a surface.
        InfinityConfig.get().enableAirWalk = false;
        wearFullSet();
        jump();
        host.tick(3);
        jump();
        // The second jump, made three ticks into the air, gives an upward velocity of 0.75.
        assertTrue(said("[velocity] (0.00, 0.75, 0.00)"));
        out.clear();
        // Cooldowns are cleared, yet a third jump in the same air time prints no velocity, so the
        // limit comes from something other than the cooldown.
        Cooldowns.clear(player.method_5667());
        host.tick(1);
        jump();
        assertTrue(out.stream().noneMatch(l -> l.startsWith("[velocity]")));
    }

    @Test
    void theCodecRoundTripsTheAbilityCode() {
        var codec = PayloadTypeRegistry.playC2S().codec(AbilityPayload.ID);
        class_9129 buf = new class_9129();
        // Code 300 does not fit in a single byte, so a one-byte encoding could not return it equal
        // after decoding.
        codec.encode(buf, new AbilityPayload(300));
        assertEquals(new AbilityPayload(300), codec.decode(buf));
    }
}
