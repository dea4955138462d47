/*
 * Runs an in-game self-test of the device mod in two timed phases. run keeps the nine chunks
 * around the world origin loaded and starts runMain 60 ticks later. runMain checks registration,
 * item upgrading, target finding and the start of a charge, then schedules phase2 for
 * cfg.chargeTicks + 40 ticks later. phase2 checks the charge result, the tool, combat, guardian
 * and armor abilities, removes what the test spawned and calls report. Both phases write to the
 * static RESULTS and fails, and each catches its own Throwable so report still runs.
 */
package com.zenberio;

import com.zenberio.ability.CombatAbilities;
import com.zenberio.ability.Cooldowns;
import com.zenberio.ability.GuardianManager;
import com.zenberio.ability.InfinityDamage;
import com.zenberio.ability.Scheduler;
import com.zenberio.block.PlatformManager;
import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;
import com.zenberio.upgrade.Category;
import com.zenberio.upgrade.DeviceCharging;
import com.zenberio.upgrade.InfinityData;
import com.zenberio.upgrade.InfinityUpgrade;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * All state is static and shared, so runs must not overlap: a new runMain clears RESULTS and
 * fails, and an earlier run's pending phase2 would then write into them.
 */
public final class SelfTest {

    private SelfTest() {
    }

    /**
     * One formatted line per check, in the order the checks ran; runMain clears it and report
     * prints it.
     */
    private static final List<String> RESULTS = new ArrayList<>();
    /**
     * Number of failed checks since the last runMain reset; report prints it.
     */
    private static int fails;

    /**
     * Records a check instead of throwing, so one failure never stops later checks. For example,
     * check("x", false, "3/5") adds "FAIL  x  [3/5]" and raises fails by one. An empty detail adds
     * no brackets, and detail must not be null because isEmpty is called on it.
     */
    private static void check(String name, boolean ok, String detail) {
        RESULTS.add((ok ? "PASS  " : "FAIL  ") + name + (detail.isEmpty() ? "" : "  [" + detail + "]"));
        if (!ok) fails++;
    }

    /**
     * Same as the three-argument check, with no detail text.
     */
    private static void check(String name, boolean ok) {
        check(name, ok, "");
    }

    /**
     * Returns 1 at once, before any check has run; results appear only when report runs at the end
     * of phase2 or after a crash.
     */
    public static int run(class_2168 src) {
        class_3218 w0 = src.method_9211().method_30002();
        for (int cx = -1; cx <= 1; cx++) {
            for (int cz = -1; cz <= 1; cz++) {
                // Marks chunks -1..1 on both axes as forced; phase2 clears the same nine chunks
                // with false when it finishes.
                w0.method_17988(cx, cz, true);
            }
        }
        src.method_9226(() -> class_2561.method_43470("∞ Self-test: loading test chunks..."), false);
        // The 60-tick delay lets the forced chunks load before runMain places blocks and spawns
        // entities near (6, 6).
        Scheduler.later(src.method_9211(), 60, () -> runMain(src));
        return 1;
    }

    /**
     * Returns 1 once phase2 is scheduled and 0 if phase 1 threw; the Scheduler lambda in run
     * discards the value.
     */
    private static int runMain(class_2168 src) {
        // The reset must come first so a previous run's lines and failure count are not carried
        // into this report.
        RESULTS.clear();
        fails = 0;
        MinecraftServer server = src.method_9211();
        class_3218 w = server.method_30002();
        InfinityConfig cfg = InfinityConfig.get();
        FakePlayer fp = FakePlayer.get(w);
        // Entities spawned by the test; phase2 discards any that are still alive.
        List<class_1297> cleanup = new ArrayList<>();

        try {
            // Passes only if the field is set and the device's default stack really holds the
            // device item.
            check("device item registered", ModItems.INFINITY_DEVICE != null
                    && ModItems.INFINITY_DEVICE.method_7854().method_31574(ModItems.INFINITY_DEVICE));
            check("energy platform block registered", ModItems.ENERGY_PLATFORM != null);

            class_1792[] samples = {
                    class_1802.field_8091, class_1802.field_8528, class_1802.field_8371, class_1802.field_8845,
                    class_1802.field_8802, class_1802.field_22022, class_1802.field_8406, class_1802.field_8062,
                    class_1802.field_8475, class_1802.field_8825, class_1802.field_8556, class_1802.field_22025,
                    class_1802.field_8647, class_1802.field_8387, class_1802.field_8403, class_1802.field_8335,
                    class_1802.field_8377, class_1802.field_22024, class_1802.field_8876, class_1802.field_22023,
                    class_1802.field_8167, class_1802.field_22026, class_1802.field_8255, class_1802.field_8833,
                    class_1802.field_8267, class_1802.field_8873, class_1802.field_8396, class_1802.field_8753,
                    class_1802.field_8805, class_1802.field_22028, class_1802.field_8583, class_1802.field_8684,
                    class_1802.field_8170, class_1802.field_8125, class_1802.field_8820, class_1802.field_8652,
                    class_1802.field_37512, class_1802.field_42692, class_1802.field_54603, class_1802.field_8831,
                    class_1802.field_20412, class_1802.field_20391, class_1802.field_8858, class_1802.field_8110,
                    class_1802.field_8620, class_1802.field_8695, class_1802.field_8477, class_1802.field_8687,
                    class_1802.field_8713, class_1802.field_8725, class_1802.field_27022, class_1802.field_22020,
                    class_1802.field_8279, class_1802.field_8634, class_1802.field_8102, class_1802.field_8550,
                    class_1802.field_8810, class_1802.field_8378, class_1802.field_8547, class_1802.field_8861,
                    class_1802.field_8229, class_1802.field_8118
            };
            int ok = 0;
            StringBuilder bad = new StringBuilder();
            // Each sample has to classify to a category; a null category counts the item as bad.
            for (class_1792 it : samples) {
                class_1799 in = new class_1799(it);
                Category expected = InfinityUpgrade.classify(in);
                // On a null category the input stack is kept only so the expression below can
                // short-circuit on expected != null.
                class_1799 up = expected == null ? in : InfinityUpgrade.apply(in);
                // The upgraded stack must keep its category, item and the "Infinity" name text,
                // have the Boolean component set to true, and be reported ALREADY by check.
                // Damageable items need max damage of at least cfg.infinityDurability. Items whose
                // max stack is above 1 need a count of min(maxStack, stackMultiplier): with max 64
                // and multiplier 16 the count is 16, and with multiplier 100 it is 64.
                boolean good = expected != null
                        && InfinityData.category(up) == expected
                        && up.method_7964().getString().contains("Infinity")
                        && Boolean.TRUE.equals(up.method_58694(class_9334.field_49641))
                        && up.method_31574(it)
                        && (!up.method_7963() || up.method_7936() >= cfg.infinityDurability)
                        && InfinityUpgrade.check(up) == InfinityUpgrade.Result.ALREADY
                        && (it.method_7882() == 1 || up.method_7947() == Math.min(it.method_7882(), cfg.stackMultiplier));
                // Each failing item is appended with a trailing space, so the detail lists all of
                // them.
                if (good) ok++;
                else bad.append(it).append(' ');
            }
            check("upgrade " + samples.length + " item types (category, name, glint, durability, multiplier, already-upgraded)",
                    ok == samples.length, ok + "/" + samples.length + " " + bad);

            // Four stacks must be refused, among them the empty stack and the device itself.
            check("unsupported items rejected (air, bedrock, device, command block)",
                    InfinityUpgrade.check(class_1799.field_8037) == InfinityUpgrade.Result.UNSUPPORTED
                            && InfinityUpgrade.check(new class_1799(class_1802.field_8542)) == InfinityUpgrade.Result.UNSUPPORTED
                            && InfinityUpgrade.check(new class_1799(ModItems.INFINITY_DEVICE)) == InfinityUpgrade.Result.UNSUPPORTED
                            && InfinityUpgrade.check(new class_1799(class_1802.field_8866)) == InfinityUpgrade.Result.UNSUPPORTED);

            // One representative item per category, each compared with the exact category enum.
            check("category mapping (sword/axe/pickaxe/shovel/hoe/shield/elytra/armor/log)",
                    InfinityUpgrade.classify(new class_1799(class_1802.field_8091)) == Category.SWORD
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8475)) == Category.AXE
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8387)) == Category.PICKAXE
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8322)) == Category.SHOVEL
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8527)) == Category.HOE
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8255)) == Category.SHIELD
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8833)) == Category.ELYTRA
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8267)) == Category.HELMET
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8523)) == Category.CHESTPLATE
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8396)) == Category.LEGGINGS
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8660)) == Category.BOOTS
                            && InfinityUpgrade.classify(new class_1799(class_1802.field_8652)) == Category.LOG);

            // The stack gets an enchantment at level 3, a custom name component and 100 damage,
            // and all three must survive apply.
            class_1799 ench = new class_1799(class_1802.field_8802);
            // The enchantment entry comes from the world's registry, and the same entry is used
            // below to read the level back.
            class_6880.class_6883<class_1887> sharp = w.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9118);
            ench.method_7978(sharp, 3);
            ench.method_57379(class_9334.field_49631, class_2561.method_43470("My Blade"));
            ench.method_7974(100);
            class_1799 enchUp = InfinityUpgrade.apply(ench);
            // A null component means the upgrade dropped every enchantment, which fails the check.
            class_9304 ec = enchUp.method_58694(class_9334.field_49633);
            check("upgrade preserves enchantments, custom name and damage",
                    ec != null && ec.method_57536(sharp) == 3
                            && "My Blade".equals(enchUp.method_7964().getString())
                            && enchUp.method_7919() == 100);

            // The arena is centred on (6, 6) at the height the heightmap gives there. The loops
            // clear 21 x 19 x 9 blocks above it so that stray terrain cannot block aiming or the
            // later structures.
            int bx = 6, bz = 6;
            int gy = w.method_8624(class_2902.class_2903.field_13202, bx, bz);
            class_2338 base = new class_2338(bx, gy, bz);
            for (int dx = -8; dx <= 12; dx++) {
                for (int dz = -4; dz <= 14; dz++) {
                    for (int dy = 0; dy <= 8; dy++) {
                        w.method_8652(base.method_10069(dx, dy, dz), class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
            // Yaw 0 and pitch 0 face +Z, so the item at bz + 4.5 is in front of the player and the
            // one at bz - 3.5 is behind.
            fp.method_5808(bx + 0.5, gy, bz + 0.5, 0, 0);
            // The device must be held for DeviceCharging.start and for the later check that it was
            // not used up.
            fp.method_6122(class_1268.field_5808, new class_1799(ModItems.INFINITY_DEVICE));

            // Zero velocity keeps the item entities where they were placed, so aiming does not
            // depend on physics.
            class_1542 front = new class_1542(w, bx + 0.5, gy + 0.3, bz + 4.5, new class_1799(class_1802.field_8091));
            front.method_18799(class_243.field_1353);
            class_1542 behind = new class_1542(w, bx + 0.5, gy + 0.3, bz - 3.5,
                    new class_1799(class_1802.field_8583, 3));
            behind.method_18799(class_243.field_1353);
            class_1542 wallItem = new class_1542(w, bx + 0.5 + 3, gy + 0.3, bz + 4.5, new class_1799(class_1802.field_8831, 2));
            wallItem.method_18799(class_243.field_1353);
            w.method_8649(front);
            w.method_8649(behind);
            cleanup.add(front);
            cleanup.add(behind);
            cleanup.add(wallItem);

            // findTarget must return the very entity that was spawned in front, not just any item.
            check("target detection picks the aimed item in front",
                    DeviceCharging.findTarget(w, fp) == front);
            // With the front item gone, only the item behind is left, so any non-null result would
            // mean a target behind the player.
            front.method_31472();
            check("item behind the player is NOT targeted", DeviceCharging.findTarget(w, fp) == null);
            // The new front item uses a different item than the other spawned stacks, because
            // phase2 counts entities of exactly this item to detect duplication.
            front = new class_1542(w, bx + 0.5, gy + 0.3, bz + 4.5, new class_1799(class_1802.field_8620));
            front.method_18799(class_243.field_1353);
            w.method_8649(front);
            cleanup.add(front);
            // Three blocks fill the column two blocks ahead, between the player and the item four
            // blocks ahead.
            for (int dy = 0; dy < 3; dy++) w.method_8652(base.method_10069(0, dy, 2), class_2246.field_10340.method_9564(), 2);
            check("item behind a wall is NOT targeted", DeviceCharging.findTarget(w, fp) == null);
            // The wall comes down before charging, because start uses the same aim and needs the
            // item visible.
            for (int dy = 0; dy < 3; dy++) w.method_8652(base.method_10069(0, dy, 2), class_2246.field_10124.method_9564(), 2);

            check("device range is within configured limit", cfg.deviceRange < 20);

            // The first start must succeed and a second one while the charge is running must
            // return false.
            check("charge starts on right-click", DeviceCharging.start(fp));
            check("second right-click during charge is ignored (no double activation)",
                    !DeviceCharging.start(fp));

            // The platform is six blocks above the ground. phase2 expects it gone, so
            // cfg.platformLifeTicks must not exceed cfg.chargeTicks + 40.
            class_2338 platPos = base.method_10069(0, 6, 0);
            PlatformManager.place(w, platPos, cfg.platformLifeTicks);
            check("energy platform places in air", PlatformManager.isPlatform(w.method_8320(platPos)));

            // front is reassigned above, so it is not effectively final; it is copied into a final
            // for the lambda.
            final class_1542 charged = front;
            // The extra 40 ticks past the charge time give the charge time to finish before phase2
            // looks at the item.
            Scheduler.later(server, cfg.chargeTicks + 40, () -> {
                try {
                    phase2(src, server, w, fp, base, bx, gy, bz, cleanup, charged, platPos);
                } catch (Throwable t) {
                    ZenbeRio.LOGGER.error("Self-test phase 2 crashed", t);
                    check("phase 2 completed without exception", false, t.toString());
                    report(src);
                }
            });
            // Integer seconds, rounded up by the + 1: with chargeTicks 100 the message says (140 /
            // 20) + 1 = 8 s.
            src.method_9226(() -> class_2561.method_43470("∞ Self-test running (finishes in ~"
                    + ((cfg.chargeTicks + 40) / 20 + 1) + "s)..."), false);
            return 1;
        } catch (Throwable t) {
            ZenbeRio.LOGGER.error("Self-test crashed", t);
            check("self-test completed without exception", false, t.toString());
            report(src);
            return 0;
        }
    }

    private static void phase2(class_2168 src, MinecraftServer server, class_3218 w,
                               FakePlayer fp, class_2338 base, int bx, int gy, int bz,
                               List<class_1297> cleanup, class_1542 charged, class_2338 platPos) {
        // The config is read again instead of being passed from runMain.
        InfinityConfig cfg = InfinityConfig.get();
        // charged is the entity the charge aimed at; its own stack must now be an Infinity item,
        // and the detail shows its name.
        check("charging finished: dropped item became an Infinity item IN PLACE",
                InfinityData.isInfinity(charged.method_6983()),
                charged.method_6983().method_7964().getString());
        // Counts item entities of the charged item type within 14 blocks of the base block;
        // exactly one means the upgrade neither copied nor lost the item.
        long count = w.method_8390(class_1542.class,
                        new class_238(base).method_1014(14), e -> e.method_6983().method_31574(class_1802.field_8620))
                .size();
        check("no item duplication (exactly 1 upgraded entity)", count == 1, "entities " + count);
        check("target glow removed after charging", !charged.method_5851());
        check("Infinity Device still in hand (never consumed)",
                fp.method_6047().method_31574(ModItems.INFINITY_DEVICE));
        check("energy platform auto-removed after its lifetime",
                !PlatformManager.isPlatform(w.method_8320(platPos)));
        // The game mode is set before the block-breaking tests, which break blocks through the
        // player's interaction manager.
        fp.method_7336(class_1934.field_9215);

        // Six stacked logs topped by a 3 x 3 layer at height 6; the top layer is the only thing
        // that sets this structure apart from the house below.
        class_2338 tree = base.method_10069(-5, 0, 0);
        for (int i = 0; i < 6; i++) w.method_8652(tree.method_10086(i), class_2246.field_10431.method_9564(), 2);
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                w.method_8652(tree.method_10069(dx, 6, dz), class_2246.field_10503.method_9564(), 2);
        // Clearing the inventory also empties the main hand, so the same upgraded tool is handed
        // over again right after the clear.
        fp.method_6122(class_1268.field_5808, InfinityUpgrade.apply(new class_1799(class_1802.field_8406)));
        fp.method_31548().method_5448();
        fp.method_6122(class_1268.field_5808, InfinityUpgrade.apply(new class_1799(class_1802.field_8406)));
        // Only the bottom log is broken; all six must go for the check to pass.
        fp.field_13974.method_14266(tree);
        int logsLeft = 0;
        for (int i = 0; i < 6; i++) if (w.method_8320(tree.method_10086(i)).method_27852(class_2246.field_10431)) logsLeft++;
        check("Infinity Axe fells the whole tree (6 logs)", logsLeft == 0, "logs left " + logsLeft);
        // The drops must land in the inventory rather than on the ground, at least one per log.
        check("tree drops merged into inventory", countItem(fp, class_1802.field_8583) >= 6,
                "oak logs in inventory " + countItem(fp, class_1802.field_8583));

        // Four stacked logs without the top layer; only the broken block may disappear, leaving 3.
        class_2338 house = base.method_10069(-5, 0, 8);
        for (int i = 0; i < 4; i++) w.method_8652(house.method_10086(i), class_2246.field_10431.method_9564(), 2);
        fp.field_13974.method_14266(house);
        int houseLeft = 0;
        for (int i = 0; i < 4; i++) if (w.method_8320(house.method_10086(i)).method_27852(class_2246.field_10431)) houseLeft++;
        check("player-built log structure is NOT chopped (only the clicked block)", houseLeft == 3,
                "left " + houseLeft);
        // Emptying the inventory lets each later item count start from zero.
        fp.method_31548().method_5448();

        // Six ore blocks, each touching the previous group by a face: the base, two above it, one
        // east, one above that and one south.
        class_2338 vein = base.method_10069(10, 0, 0);
        class_2338[] ore = {vein, vein.method_10084(), vein.method_10086(2), vein.method_10078(),
                vein.method_10078().method_10084(), vein.method_10072()};
        for (class_2338 p : ore) w.method_8652(p, class_2246.field_10442.method_9564(), 2);
        fp.method_6122(class_1268.field_5808, InfinityUpgrade.apply(new class_1799(class_1802.field_8647)));
        // Breaking the base block must clear all six and put at least six gem drops into the
        // inventory.
        fp.field_13974.method_14266(vein);
        int oreLeft = 0;
        for (class_2338 p : ore) if (w.method_8320(p).method_27852(class_2246.field_10442)) oreLeft++;
        int diamonds = countItem(fp, class_1802.field_8477);
        check("Infinity Pickaxe vein-mines 6 diamond ores (wooden base tool still drops diamonds)",
                oreLeft == 0 && diamonds >= 6, "left " + oreLeft + ", diamonds " + diamonds);
        fp.method_31548().method_5448();

        // The vein is rebuilt and Silk Touch is added after apply, so the check shows the tool
        // honours enchantments added later.
        for (class_2338 p : ore) w.method_8652(p, class_2246.field_10442.method_9564(), 2);
        class_1799 silk = InfinityUpgrade.apply(new class_1799(class_1802.field_8403));
        class_6880.class_6883<class_1887> silkEntry = w.method_30349().method_30530(class_7924.field_41265)
                .method_46747(class_1893.field_9099);
        silk.method_7978(silkEntry, 1);
        fp.method_6122(class_1268.field_5808, silk);
        fp.field_13974.method_14266(vein);
        // Exactly 6 ore-block items and no gems means every block dropped itself and none dropped
        // its normal loot.
        check("Silk Touch preserved: drops exactly the 6 ore blocks",
                countItem(fp, class_1802.field_8787) == 6 && countItem(fp, class_1802.field_8477) == 0,
                "ore items " + countItem(fp, class_1802.field_8787) + ", diamonds " + countItem(fp, class_1802.field_8477));
        fp.method_31548().method_5448();

        class_2338 dirt = base.method_10069(10, 0, 8);
        // Four dirt blocks in a row eastward, connected face to face.
        for (int i = 0; i < 4; i++) w.method_8652(dirt.method_10089(i), class_2246.field_10566.method_9564(), 2);
        fp.method_6122(class_1268.field_5808, InfinityUpgrade.apply(new class_1799(class_1802.field_8876)));
        fp.field_13974.method_14266(dirt);
        int dirtLeft = 0;
        for (int i = 0; i < 4; i++) if (w.method_8320(dirt.method_10089(i)).method_27852(class_2246.field_10566)) dirtLeft++;
        check("Infinity Shovel excavates connected terrain", dirtLeft == 0 && countItem(fp, class_1802.field_8831) >= 4,
                "left " + dirtLeft + ", dirt " + countItem(fp, class_1802.field_8831));
        fp.method_31548().method_5448();

        // Three farmland blocks one below ground level, each with a crop on top at age 7, the top
        // of the crop age range.
        class_2338 field = base.method_10069(0, -1, 10);
        for (int i = 0; i < 3; i++) {
            w.method_8652(field.method_10089(i), class_2246.field_10362.method_9564(), 2);
            w.method_8652(field.method_10089(i).method_10084(), class_2246.field_10293.method_9564()
                    .method_11657(class_2302.field_10835, 7), 2);
        }
        fp.method_6122(class_1268.field_5808, InfinityUpgrade.apply(new class_1799(class_1802.field_8167)));
        // Only the first crop is broken; the connected ones must be harvested with it.
        fp.field_13974.method_14266(field.method_10084());
        boolean replanted = true;
        for (int i = 0; i < 3; i++) {
            class_2680 s = w.method_8320(field.method_10089(i).method_10084());
            // Every crop must be back at age 0, which shows it was replanted rather than left as
            // air.
            replanted &= s.method_27852(class_2246.field_10293) && s.method_11654(class_2302.field_10835) == 0;
        }
        check("Infinity Hoe harvests connected crops and replants", replanted && countItem(fp, class_1802.field_8861) >= 3,
                "wheat " + countItem(fp, class_1802.field_8861));

        // The player is turned back to +Z so the mob at bz + 4.5 is in front for the slash.
        fp.method_5808(bx + 0.5, gy, bz + 0.5, 0, 0);
        class_1642 z1 = class_1299.field_6051.method_5883(w, class_3730.field_16462);
        z1.method_5808(bx + 0.5, gy, bz + 4.5, 0, 0);
        // The mob's AI is off and it is persistent, so it neither walks away nor despawns during
        // the check.
        z1.method_5977(true);
        z1.method_5971();
        w.method_8649(z1);
        cleanup.add(z1);
        fp.method_6122(class_1268.field_5808, InfinityUpgrade.apply(new class_1799(class_1802.field_8091)));
        // Passes if health dropped or the mob died, since a killing hit may leave a dead entity's
        // health unchanged.
        float hp0 = z1.method_6032();
        boolean slashed = CombatAbilities.slash(fp);
        check("Infinity Slash damages hostile mob in front", slashed && (z1.method_6032() < hp0 || !z1.method_5805()),
                "hp " + hp0 + " -> " + z1.method_6032());
        // A second slash on the same tick must be refused by the cooldown.
        check("Infinity Slash cooldown enforced", !CombatAbilities.slash(fp));

        class_1642 z2 = class_1299.field_6051.method_5883(w, class_3730.field_16462);
        // The second mob is behind the player, which shows Sonic Boom does not depend on facing.
        z2.method_5808(bx + 0.5, gy, bz - 4.5, 0, 0);
        z2.method_5977(true);
        z2.method_5971();
        w.method_8649(z2);
        cleanup.add(z2);
        float hp2 = z2.method_6032();
        boolean boom = CombatAbilities.sonicBoom(fp);
        check("Sonic Boom hits hostile mobs in range (any direction)", boom && (z2.method_6032() < hp2 || !z2.method_5805()),
                "hp " + hp2 + " -> " + z2.method_6032());
        // Health must still equal max health after the boom.
        check("Sonic Boom never damages the player", fp.method_6032() == fp.method_6063());

        // Cooldowns are cleared so earlier abilities do not block the summon. With
        // guardiansPerSummon 3 and guardianMaxPerPlayer 4, the first summon must leave 3.
        Cooldowns.clear(fp.method_5667());
        boolean summoned = GuardianManager.summon(fp);
        int g = GuardianManager.active(fp.method_5667());
        check("Infinity Summon spawns guardians (capped)", summoned
                && g == Math.min(cfg.guardiansPerSummon, cfg.guardianMaxPerPlayer), "active " + g);
        // Two more summons would give 9 uncapped in that example; the count must stay at or below
        // the maximum.
        Cooldowns.clear(fp.method_5667());
        GuardianManager.summon(fp);
        Cooldowns.clear(fp.method_5667());
        GuardianManager.summon(fp);
        check("guardian max count respected", GuardianManager.active(fp.method_5667()) <= cfg.guardianMaxPerPlayer,
                "active " + GuardianManager.active(fp.method_5667()));

        class_1799[] set = {
                InfinityUpgrade.apply(new class_1799(class_1802.field_8267)),
                InfinityUpgrade.apply(new class_1799(class_1802.field_8523)),
                InfinityUpgrade.apply(new class_1799(class_1802.field_8416)),
                InfinityUpgrade.apply(new class_1799(class_1802.field_8313))
        };
        // The fall-damage baseline with no armor must come back unchanged at 10.
        float before = InfinityDamage.modify(fp, w.method_48963().method_48827(), 10f);
        check("no armor => no reduction", before == 10f);
        // The four pieces go into the head, chest, legs and feet slots.
        fp.method_5673(class_1304.field_6169, set[0]);
        fp.method_5673(class_1304.field_6174, set[1]);
        fp.method_5673(class_1304.field_6172, set[2]);
        fp.method_5673(class_1304.field_6166, set[3]);
        // armorMask packs the worn Infinity pieces into bits, and fullSet decides from those bits
        // alone.
        int mask = InfinityData.armorMask(fp);
        check("full Infinity set detected (God Mode)", InfinityData.fullSet(mask), "mask " + mask);
        float fall = InfinityDamage.modify(fp, w.method_48963().method_48827(), 10f);
        float melee = InfinityDamage.modify(fp, w.method_48963().method_48830(), 10f);
        check("full set massively reduces fall damage", fall < 0.5f, "10 -> " + fall);
        check("full set reduces general damage", melee < 5f, "10 -> " + melee);
        class_1799 elytra = InfinityUpgrade.apply(new class_1799(class_1802.field_8833));
        // The elytra replaces the chestplate, so the set is no longer full. The ELYTRA bit must
        // still be set and fall damage must stay under 1.
        fp.method_5673(class_1304.field_6174, elytra);
        check("Infinity Elytra detected + fall protection",
                (InfinityData.armorMask(fp) & InfinityData.ELYTRA) != 0
                        && InfinityDamage.modify(fp, w.method_48963().method_48827(), 10f) < 1f);
        // Clearing the chest slot keeps the elytra from affecting later state.
        fp.method_5673(class_1304.field_6174, class_1799.field_8037);
        // The armor piece must carry at least four attribute modifiers in its own component.
        check("armor attribute modifiers baked into item",
                set[3].method_58694(class_9334.field_49636).comp_2393().size() >= 4);

        // Only living entities are discarded; charged is then discarded on its own.
        for (class_1297 e : cleanup) if (e.method_5805()) e.method_31472();
        charged.method_31472();
        // Releases the nine chunks forced in run.
        for (int cx = -1; cx <= 1; cx++)
            for (int cz = -1; cz <= 1; cz++)
                w.method_17988(cx, cz, false);
        // Removes guardians for the whole server, not only those of this player.
        GuardianManager.clearAll(server);
        fp.method_31548().method_5448();

        report(src);
    }

    /**
     * Adds up counts over every inventory slot, because drops may be spread over several stacks.
     */
    private static int countItem(FakePlayer p, class_1792 item) {
        int n = 0;
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    /**
     * Writes every line and the totals to the server log and sends only the totals to the command
     * source.
     */
    private static void report(class_2168 src) {
        ZenbeRio.LOGGER.info("===== INFINITY DEVICE SELF-TEST =====");
        for (String r : RESULTS) {
            ZenbeRio.LOGGER.info(r);
        }
        ZenbeRio.LOGGER.info("===== {} checks, {} failed =====", RESULTS.size(), fails);
        src.method_9226(() -> class_2561.method_43470("∞ Self-test: " + RESULTS.size() + " checks, "
                + fails + " failed (see server log)"), false);
    }
}
