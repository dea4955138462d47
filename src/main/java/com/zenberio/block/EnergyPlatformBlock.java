/*
 * Temporary platform block whose lifetime is decided by PlatformManager's expiry map. Once placed,
 * it polls itself every 4 ticks through scheduled ticks. While the manager reports it alive it
 * reschedules; once not, it drops its tracking entry and turns back into air.
 */
package com.zenberio.block;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Temporary energy-platform block with a thin walkable slab at the top of its space.
 *
 * <p>Lifetime is owned by {@link PlatformManager}; this block only exposes the collision shape and
 * keeps scheduling ticks, turning itself back into air once its tracked lifetime has run out.
 */
public class EnergyPlatformBlock extends class_2248 {

	/** Thin slab at the top of the block space so it reads as a walkable surface. */
	private static final class_265 SHAPE = class_2248.method_9541(0.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D);

	public EnergyPlatformBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * Both shape overrides return the same 2-pixel slab spanning y 14 to 16.
	 */
	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	@Override
	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
		// The world check limits the 4-tick polling loop to server worlds, which is where the
		// scheduled-tick handler below runs.
		if (!world.method_8608()) world.method_64310(pos, this, 4);
	}

	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// A platform with no entry, such as one left standing after clearAll, is removed on its
		// next tick. With expiry at tick 112 and ticks at 108 and 112, it is kept at 108 and
		// removed at 112.
		if (PlatformManager.isAlive(world, pos)) {
			world.method_64310(pos, this, 4);
		} else {
			PlatformManager.forget(world, pos);
			world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		}
	}
}
