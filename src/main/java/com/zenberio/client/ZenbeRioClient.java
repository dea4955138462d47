/*
 * Registers three ability keybinds and, at the end of every client tick, turns their presses into
 * AbilityPayload ids sent to the server. The same tick handler tracks the local player's airborne
 * state across ticks in three instance fields. It uses that state to detect a fresh jump press in
 * mid-air and send id 3.
 */
package com.zenberio.client;

import com.zenberio.net.AbilityPayload;
import com.zenberio.upgrade.InfinityData;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * Client entrypoint. Registers the ability keybinds once and forwards key presses (and a detected
 * mid-air jump press) to the server, which validates them and keeps its own cooldowns.
 *
 * <p>A mid-air jump request is sent when the jump key is pressed again while airborne, after it was
 * released since leaving the ground, and only while the full armour set is worn.
 */
public class ZenbeRioClient implements ClientModInitializer {

	/**
	 * Assigned once in onInitializeClient; tick reads them, so they must be registered before the
	 * first tick event fires.
	 */
	private static class_304 sonic, summon, dash;

	/** Jump key state from the previous tick, for edge detection. */
	private boolean wasJump;
	/** The jump key was released while airborne. */
	private boolean releasedInAir;
	/**
	 * Consecutive ticks spent airborne, reset whenever one of the grounding conditions checked in
	 * tick holds.
	 */
	private int airTicks;

	@Override
	public void onInitializeClient() {
		class_304.class_11900 cat = class_304.class_11900.method_74698(class_2960.method_60655("infinity_device", "keys"));
		sonic = KeyBindingHelper.registerKeyBinding(new class_304("key.infinity_device.sonic_boom", class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_R, cat));
		summon = KeyBindingHelper.registerKeyBinding(new class_304("key.infinity_device.summon", class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_G, cat));
		dash = KeyBindingHelper.registerKeyBinding(new class_304("key.infinity_device.dash", class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_V, cat));

		ClientTickEvents.END_CLIENT_TICK.register(this::tick);
	}

	private void tick(class_310 mc) {
		class_746 p = mc.field_1724;
		// Without a player nothing runs, not even the wasJump update. Otherwise each while loop
		// drains all queued presses of its key, so two presses in one tick send two payloads: ids
		// 0 sonic, 1 summon, 2 dash.
		if (p == null) return;
		while (sonic.method_1436()) send(AbilityPayload.SONIC_BOOM);
		while (summon.method_1436()) send(AbilityPayload.SUMMON);
		while (dash.method_1436()) send(AbilityPayload.DASH);

		// Detect a fresh jump press while airborne (range and cooldown checks stay server-side).
		boolean jump = mc.field_1690.field_1903.method_1434();
		if (p.method_24828() || p.method_6128() || p.method_5799() || p.method_31549().field_7479) {
			airTicks = 0;
			releasedInAir = false;
		} else {
			airTicks++;
			if (!jump) releasedInAir = true; // a later press can now count as a mid-air jump
			// Needs a press edge, an earlier release in the air and more than 2 airborne ticks. A
			// jump held from the ground, released at airTicks 4 and pressed again at 6, sends id
			// 3; a tap released at 1 and pressed at 2 does not.
			if (jump && !wasJump && releasedInAir && airTicks > 2
					&& InfinityData.fullSet(InfinityData.armorMask(p))) {
				send(AbilityPayload.DOUBLE_JUMP);
				// Clearing the flag means holding the key sends only once; another release is
				// needed before the next request.
				releasedInAir = false;
			}
		}
		wasJump = jump;
	}

	private static void send(int id) {
		// When the server cannot receive this payload type, the press is dropped without sending
		// anything.
		if (ClientPlayNetworking.canSend(AbilityPayload.ID)) ClientPlayNetworking.send(new AbilityPayload(id));
	}
}
