/*
 * Keeps an in-memory map from dimension and block position to the game time at which an energy
 * platform expires. Placement records the expiry before setting the block. The block's own
 * scheduled ticks ask isAlive and call forget once it turns false. Other code can end platforms
 * early with remove or clearAll.
 */
package com.zenberio.block;

import com.zenberio.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/**
 * Tracks expiry times of energy-platform blocks (see {@link EnergyPlatformBlock}). Kept in memory
 * only, per dimension and position.
 */
public final class PlatformManager {
	private PlatformManager() {}

	/**
	 * Dimension plus packed long position, so equal coordinates in different dimensions stay
	 * separate entries.
	 */
	private record Key(class_5321<class_1937> dim, long pos) {}

	private static final Map<Key, Long> EXPIRY = new HashMap<>();

	/** True if the given state is the energy-platform block. */
	public static boolean isPlatform(class_2680 s) {
		return s.method_27852(ModItems.ENERGY_PLATFORM);
	}

	/** Places a platform block at {@code pos} (which must be air) and tracks it. */
	public static void place(class_3218 w, class_2338 pos, int lifeTicks) {
		class_2680 cur = w.method_8320(pos);
		Key k = new Key(w.method_27983(), pos.method_10063());
		// Re-placing resets expiry to now plus lifeTicks rather than adding to it: at time 200
		// with 12 ticks the expiry is 212, and a call at 205 moves it to 217.
		if (isPlatform(cur)) { // already ours - just extend its life
			EXPIRY.put(k, w.method_75260() + lifeTicks);
			return;
		}
		if (!cur.method_26215()) return; // spot is not air - nothing to do
		// Tracking is written before the block is set, so the platform never sits in the world
		// without an entry.
		EXPIRY.put(k, w.method_75260() + lifeTicks);
		w.method_8652(pos, ModItems.ENERGY_PLATFORM.method_9564(), 3);
	}

	/** True if the platform block at {@code pos} is still tracked and unexpired. */
	public static boolean isAlive(class_3218 w, class_2338 pos) {
		Long t = EXPIRY.get(new Key(w.method_27983(), pos.method_10063()));
		// An absent entry counts as expired, and expiry is exclusive: with t = 212 the platform is
		// alive through tick 211.
		return t != null && w.method_75260() < t;
	}

	/** Stops tracking {@code pos} (does not touch the world). */
	public static void forget(class_3218 w, class_2338 pos) {
		EXPIRY.remove(new Key(w.method_27983(), pos.method_10063()));
	}

	/** Stops tracking and removes the platform at {@code pos} (restoring air), if that's what's there. */
	public static void remove(class_3218 w, class_2338 pos) {
		// When the position holds something else, nothing happens, including leaving any map entry
		// for it in place.
		if (isPlatform(w.method_8320(pos))) {
			forget(w, pos);
			w.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		}
	}

	/**
	 * Platforms still standing after this are removed on their next scheduled tick, since isAlive
	 * then finds no entry.
	 */
	public static void clearAll() {
		EXPIRY.clear();
	}
}
