/*
 * Holds every tunable setting as public fields of one shared instance, loaded from and saved to a
 * JSON file in the loader's config directory with Gson. load builds defaults, overlays the parsed
 * file and clamps selected numbers in sanitize. It then swaps the result in and writes it straight
 * back, so the file is rewritten with the values in use. Fields that sanitize does not list are
 * taken from the file unchanged; durations are counted in ticks.
 */
package com.zenberio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenberio.ZenbeRio;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Human-editable settings stored in config/infinity_device.json.
 */
public class InfinityConfig {
	/**
	 * Pretty printing keeps the rewritten file readable and hand-editable.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Starts as defaults so get() works before load. load replaces the object rather than mutating
	 * it, so a reference kept from an earlier get() keeps the old values.
	 */
	private static InfinityConfig instance = new InfinityConfig();

	// ---- Universal ----
	public double deviceRange = 5.5;
	/**
	 * sanitize clamps deviceRange to 1.5..16, chargeTicks to 1..200, deviceCooldownTicks to
	 * 0..400, stackMultiplier to 1..99, infinityDurability to 100..1,000,000 and particleDensity
	 * to 0..4; the booleans here pass through.
	 */
	public int chargeTicks = 30;
	public int deviceCooldownTicks = 10;
	public int stackMultiplier = 64;
	public boolean infiniteConsumption = true;
	public int infinityDurability = 20_000;
	public boolean particles = true;
	public double particleDensity = 1.0;
	public boolean sounds = true;

	// ---- Ability submodule toggles ----
	public boolean enableTreeChop = true;
	/**
	 * Toggles are read from the file as given; sanitize does not touch them.
	 */
	public boolean enableVeinMine = true;
	public boolean enableShovelExcavation = true;
	public boolean enableHoeHarvest = true;
	public boolean enableSlash = true;
	public boolean enableSummon = true;
	public boolean enableSonicBoom = true;
	public boolean enableShieldBarrier = true;
	public boolean enableProjectileReflection = true;
	public boolean enableArmorEffects = true;
	public boolean enableGodMode = true;
	public boolean enableAirWalk = true;
	public boolean enableDash = true;
	public boolean enableDoubleJump = true;
	public boolean enableElytraDash = true;

	// ---- Tool tuning ----
	public int treeMaxBlocks = 256;
	/**
	 * Clamped: treeMaxBlocks 1..2048, veinMaxBlocks 1..1024, shovelConnectedMax 1..128, hoeRadius
	 * 1..16, hoeMaxBlocks 1..512; fortuneMultiplier has no bound.
	 */
	public boolean treeRequiresLeaves = true;
	public int veinMaxBlocks = 64;
	public double fortuneMultiplier = 2.0;
	public int shovelConnectedMax = 6;
	public boolean shovel3x3WhenSneaking = true;
	public int hoeRadius = 6;
	public int hoeMaxBlocks = 64;
	public boolean dropsToInventory = true;

	// ---- Stat overhaul ----
	public double miningSpeedBonus = 200.0;
	/**
	 * No value in this group is clamped, so negative or very large numbers from the file are kept.
	 */
	public double submergedMiningBonus = 0.8;
	public double toolReachBonus = 1.5;
	public double toolDamage = 9.0;
	public double swordDamage = 30.0;
	public double swordReachBonus = 1.0;

	// ---- Ability tuning ----
	public double slashRange = 10.0;
	/**
	 * Clamped: slashRange and sonicRange 1..32, guardianMaxPerPlayer 0..12, guardiansPerSummon
	 * 1..6, guardianDurationTicks 20..24,000, shieldDamageReduction 0..1. Damages, health,
	 * knockback, cooldowns and shieldReflectRadius are not clamped.
	 */
	public double slashDamage = 16.0;
	public int slashCooldownTicks = 40;
	public int summonCooldownTicks = 600;
	public int guardianDurationTicks = 600;
	public int guardianMaxPerPlayer = 3;
	public int guardiansPerSummon = 2;
	public double guardianHealth = 60.0;
	public double guardianDamage = 12.0;
	public double sonicRange = 8.0;
	public double sonicDamage = 12.0;
	public double sonicKnockback = 1.6;
	public int sonicCooldownTicks = 200;
	public double shieldDamageReduction = 0.90;
	public double shieldReflectRadius = 3.5;

	// ---- Passive armor attribute reinforcement ----
	public double armorPointsPerPiece = 3.0;
	/**
	 * This whole group passes through sanitize unchanged.
	 */
	public double armorToughnessPerPiece = 3.0;
	public double helmetEnvironmentReduction = 0.50;
	public double helmetWaterMovementBonus = 0.5;
	public double chestplateReduction = 0.35;
	public double chestplateFireExplosionReduction = 0.8;
	public double chestplateKnockbackResistance = 0.5;
	public double leggingsSpeedBonus = 0.25;
	public double leggingsJumpBonus = 0.15;
	public double leggingsFallReduction = 0.5;
	public double bootsSpeedBonus = 0.15;
	public double bootsStepHeightBonus = 0.5;
	public double bootsFallReduction = 0.9;

	// ---- Movement abilities ----
	/** Speed of the boots dash ability. */
	public double bootsDashSpeed = 2.2;
	/**
	 * Clamped: airWalkTicks and godAirWalkTicks 0..6000, platformLifeTicks 4..100,
	 * godDamageReduction 0..0.95. The speeds, powers, cooldowns and amplifiers in this group are
	 * not clamped.
	 */
	public int bootsDashCooldownTicks = 60;
	/** Airwalk duration in ticks. */
	public int airWalkTicks = 60;
	/** Airwalk duration in ticks in God Mode. */
	public int godAirWalkTicks = 200;
	/** Energy-platform lifetime in ticks. */
	public int platformLifeTicks = 12;
	/** God Mode damage reduction and effect amplifiers. */
	public double godDamageReduction = 0.50;
	public int godSpeedAmplifier = 1;
	public int godJumpAmplifier = 1;
	/** Vertical velocity granted by the client-detected mid-air jump. */
	public double doubleJumpPower = 0.75;
	public int doubleJumpCooldownTicks = 10;
	/** Speed of the elytra dash. */
	public double elytraDashSpeed = 1.8;
	public int elytraDashCooldownTicks = 80;

	public static InfinityConfig get() {
		return instance;
	}

	public static Path path() {
		// Resolved on each call from the loader's config directory.
		return FabricLoader.getInstance().getConfigDir().resolve("infinity_device.json");
	}

	public static void load() {
		Path p = path();
		// Defaults are used when the file is missing, empty (fromJson then returns null) or
		// unreadable.
		InfinityConfig loaded = new InfinityConfig();
		boolean readable = true;
		if (Files.exists(p)) {
			try (Reader r = Files.newBufferedReader(p)) {
				// Gson builds the object through the no-arg constructor, so keys absent from the
				// file keep their field defaults.
				InfinityConfig parsed = GSON.fromJson(r, InfinityConfig.class);
				if (parsed != null) loaded = parsed;
			} catch (Exception e) {
				ZenbeRio.LOGGER.error("Could not read {} - using defaults. {}", p, e.toString());
				readable = false;
			}
		}
		// Clamping happens before the swap, so get() never hands out an unclamped loaded object.
		// Values set on the instance later are not re-clamped by save.
		loaded.sanitize();
		instance = loaded;
		// Writing back fills in keys the file lacked and replaces out-of-range values with their
		// clamped versions. A file that could not be read is left as the user wrote it.
		if (readable) save();
	}

	public static void save() {
		try {
			// Creates the config directory if it is missing; a write failure is logged and leaves
			// the in-memory settings as they are.
			Files.createDirectories(path().getParent());
			try (Writer w = Files.newBufferedWriter(path())) {
				GSON.toJson(instance, w);
			}
		} catch (IOException e) {
			ZenbeRio.LOGGER.error("Could not write config: {}", e.toString());
		}
	}

	/** Clamp numeric settings to safe ranges. */
	private void sanitize() {
		// Example: deviceRange 20 becomes 16 and -3 becomes 1.5; a value already in range is
		// unchanged.
		deviceRange = clamp(deviceRange, 1.5, 16.0);
		chargeTicks = clamp(chargeTicks, 1, 200);
		deviceCooldownTicks = clamp(deviceCooldownTicks, 0, 400);
		stackMultiplier = clamp(stackMultiplier, 1, 99);
		infinityDurability = clamp(infinityDurability, 100, 1_000_000);
		particleDensity = clamp(particleDensity, 0.0, 4.0);
		treeMaxBlocks = clamp(treeMaxBlocks, 1, 2048);
		veinMaxBlocks = clamp(veinMaxBlocks, 1, 1024);
		shovelConnectedMax = clamp(shovelConnectedMax, 1, 128);
		hoeRadius = clamp(hoeRadius, 1, 16);
		hoeMaxBlocks = clamp(hoeMaxBlocks, 1, 512);
		guardianMaxPerPlayer = clamp(guardianMaxPerPlayer, 0, 12);
		guardiansPerSummon = clamp(guardiansPerSummon, 1, 6);
		guardianDurationTicks = clamp(guardianDurationTicks, 20, 24_000);
		slashRange = clamp(slashRange, 1.0, 32.0);
		sonicRange = clamp(sonicRange, 1.0, 32.0);
		shieldDamageReduction = clamp(shieldDamageReduction, 0.0, 1.0);
		godDamageReduction = clamp(godDamageReduction, 0.0, 0.95);
		platformLifeTicks = clamp(platformLifeTicks, 4, 100);
		airWalkTicks = clamp(airWalkTicks, 0, 6000);
		godAirWalkTicks = clamp(godAirWalkTicks, 0, 6000);
	}

	/**
	 * Takes the min against hi, then the max against lo: clamp(0.3, 0.0, 0.95) stays 0.3, while
	 * clamp(1.2, 0.0, 0.95) gives 0.95.
	 */
	private static double clamp(double v, double lo, double hi) {
		return Math.max(lo, Math.min(hi, v));
	}

	private static int clamp(int v, int lo, int hi) {
		return Math.max(lo, Math.min(hi, v));
	}
}
