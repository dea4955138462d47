/*
 * Turns an eligible item stack into an upgraded copy. classify picks a category by first checking
 * exclusions and then checking item identity and tags in a fixed order, and check and canUpgrade
 * wrap it with the empty-stack and already-marked tests. apply copies the stack and then, in
 * sequence, writes a marker and the category name into custom data, builds a prefixed name,
 * appends category lore from loreFor, raises durability, scales stack counts, copies a stock tool
 * component for mining tools, and rebuilds the attribute modifiers through applyAttributes.
 * Configurable amounts come from InfinityConfig, which apply reads once and passes down to the
 * helpers.
 */
package com.zenberio.upgrade;

import com.zenberio.config.InfinityConfig;
import com.zenberio.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/**
 * Applies the Infinity Device upgrade to an item stack. The pipeline is:
 *
 * <ol>
 *   <li>{@link #classify} decides whether an item is eligible and what
 *       category it falls into.</li>
 *   <li>{@link #apply} writes the persistent upgrade marker into the
 *       custom data, prepends a coloured prefix to the display name,
 *       appends flavour lore lines, raises the item's attributes/
 *       durability, and grows stack sizes.</li>
 * </ol>
 *
 * Items already carrying the marker are returned unchanged.
 */
public final class InfinityUpgrade {

    /**
     * Only static members are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private InfinityUpgrade() {
    }

    /** Result of trying to upgrade a stack. */
    public enum Result {
        /** Item accepts the upgrade. */
        OK,
        /** Item is already infinity-flagged. */
        ALREADY,
        /** Stack is empty, the Infinity Device itself, or in the exclusion list. */
        UNSUPPORTED
    }

    /** Technical blocks, command blocks, portals and other special items resist the upgrade. */
    private static final Set<String> UNSUPPORTED = Set.of(
        "air", "bedrock", "barrier", "light",
        "command_block", "chain_command_block", "repeating_command_block", "command_block_minecart",
        "structure_block", "structure_void", "jigsaw",
        "spawner", "trial_spawner", "vault",
        "debug_stick", "knowledge_book",
        "end_portal_frame", "reinforced_deepslate",
        "petrified_oak_slab", "test_block", "test_instance_block",
        "end_portal", "nether_portal",
        "farmland", "dirt_path", "frogspawn"
    );

    /** Determines if {@code stack} can be upgraded right now. */
    public static Result check(class_1799 stack) {
        // Empty stacks are rejected before the marker is read, so an empty stack reports
        // UNSUPPORTED rather than ALREADY.
        if (stack.method_7960()) return Result.UNSUPPORTED;
        // The marker test runs before classify, so an upgraded stack reports ALREADY even if its
        // item would now be rejected.
        if (InfinityData.isInfinity(stack)) return Result.ALREADY;
        Category c = classify(stack);
        return c == null ? Result.UNSUPPORTED : Result.OK;
    }

    /** Convenience predicate over {@link #check}. */
    public static boolean canUpgrade(class_1799 stack) {
        return check(stack) == Result.OK;
    }

    /**
     * Returns the upgrade category a stack falls into, or {@code null}
     * when the item should be rejected. Armour is checked before the
     * tool families.
     */
    public static Category classify(class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1792 item = stack.method_7909();
        if (item == ModItems.INFINITY_DEVICE) return null;
        // Matching uses only the registry path and ignores the namespace, so an item from any
        // namespace whose path is listed in UNSUPPORTED, for example "spawner", is rejected too.
        class_2960 id = class_7923.field_41178.method_10221(item);
        String path = id.method_12832();
        if (UNSUPPORTED.contains(path)) return null;

        // The first match wins. These two exact item checks run before any tag check, so these
        // items can never fall through to an armour or tool category.
        if (stack.method_31574(class_1802.field_8255)) return Category.SHIELD;
        if (stack.method_31574(class_1802.field_8833)) return Category.ELYTRA;

        // Armour tags are tested before tool tags, so an item carrying both kinds of tag is
        // treated as armour.
        if (stack.method_31573(class_3489.field_48297)) return Category.HELMET;
        if (stack.method_31573(class_3489.field_48296)) return Category.CHESTPLATE;
        if (stack.method_31573(class_3489.field_48295)) return Category.LEGGINGS;
        if (stack.method_31573(class_3489.field_48294)) return Category.BOOTS;

        if (stack.method_31573(class_3489.field_42611)) return Category.SWORD;
        if (stack.method_31573(class_3489.field_63257)) return Category.SPEAR;
        if (stack.method_31573(class_3489.field_42612)) return Category.AXE;
        if (stack.method_31573(class_3489.field_42614)) return Category.PICKAXE;
        if (stack.method_31573(class_3489.field_42615)) return Category.SHOVEL;
        if (stack.method_31573(class_3489.field_42613)) return Category.HOE;

        // The log tag is tested only after every tool tag, so a tagged tool never becomes LOG.
        if (stack.method_31573(class_3489.field_15539)) return Category.LOG;

        // Any remaining item that can take damage becomes TOOL, and everything else falls through
        // to RESOURCE.
        if (stack.method_7963()) return Category.TOOL;

        return Category.RESOURCE;
    }

    /**
     * Builds the upgraded version of {@code source}. The original is
     * never mutated. Throws nothing; if the source is unsupported or
     * already upgraded the method returns the input unchanged.
     */
    public static class_1799 apply(class_1799 source) {
        Category cat = classify(source);
        // In both rejection cases the caller gets back the very same instance, not a copy.
        if (cat == null || InfinityData.isInfinity(source)) {
            return source;
        }
        InfinityConfig cfg = InfinityConfig.get();
        // Every later write targets this copy, which keeps the caller's stack untouched.
        class_1799 out = source.method_7972();

        // 1. NBT marker + category string.
        class_9279.method_57452(class_9334.field_49628, out, tag -> {
            // Stores a flag of 1 together with the category's enum constant name, so renaming a
            // constant changes the string stored on newly upgraded items.
            tag.method_10569("infinity_device_upgrade", 1);
            tag.method_10582("infinity_device_type", cat.name());
        });

        // 2. Display name: <bold aqua ∞> <bold aqua Infinity> <aqua original>.
        class_2561 base = out.method_63693();
        class_2561 styled = class_2561.method_43473()
            .method_10852(class_2561.method_43470("∞ ").method_27695(class_124.field_1075, class_124.field_1067))
            .method_10852(class_2561.method_43470("Infinity ").method_27695(class_124.field_1075, class_124.field_1067))
            .method_10852(base.method_27661().method_27692(class_124.field_1075));
        // The three parts are appended to an empty root text, so each keeps its own formatting.
        // The result is written as the name component, replacing any value set earlier.
        out.method_57379(class_9334.field_50239, styled);

        // 3. Lore lines describing the new powers.
        List<class_2561> lore = new ArrayList<>();
        // When the stack has no lore, the empty default is used. Existing lines always come first
        // and the new block follows them.
        class_9290 existing = out.method_58695(class_9334.field_49632, class_9290.field_49340);
        lore.addAll(existing.comp_2400());
        lore.addAll(loreFor(cat, cfg));
        out.method_57379(class_9334.field_49632, new class_9290(lore));

        // Sets this boolean component to true on every upgraded stack.
        out.method_57379(class_9334.field_49641, true);

        // 4. Raise max durability to at least the configured value.
        if (out.method_7963()) {
            int max = out.method_7936();
            // The value can only be raised. For example, a max of 250 with a configured 10000
            // becomes 10000, while a max of 20000 stays 20000.
            out.method_57379(class_9334.field_50072, Math.max(max, cfg.infinityDurability));
        }

        // 5. Grow stack size for resources/wood.
        if ((cat == Category.RESOURCE || cat == Category.LOG) && out.method_7914() > 1 && cfg.stackMultiplier > 1) {
            // The count is widened to long before multiplying so a large multiplier cannot
            // overflow int. For example, a count of 10 times 64 gives 640.
            long scaled = (long) out.method_7947() * cfg.stackMultiplier;
            // The count is capped at the item's max stack size, so the 640 from the example
            // becomes 64 when the cap is 64.
            out.method_7939((int) Math.min(out.method_7914(), scaled));
        }

        // 6. Copy the tool component of the matching stock tool to the
        //    upgraded stack.
        if (cat.isMiningTool()) {
            // AXE, PICKAXE and SHOVEL each map to their own template, and any other mining
            // category uses the default template.
            class_1792 template = switch (cat) {
                case AXE -> class_1802.field_22025;
                case PICKAXE -> class_1802.field_22024;
                case SHOVEL -> class_1802.field_22023;
                default -> class_1802.field_22026;
            };
            // Reads the component from a freshly made default stack of the template. If that stack
            // has none, out keeps its own tool component.
            class_9424 stockTool = template.method_7854().method_58694(class_9334.field_50077);
            if (stockTool != null) {
                out.method_57379(class_9334.field_50077, stockTool);
            }
        }

        // 7. Adjust attack/armor attributes.
        applyAttributes(out, cat, cfg);

        // The returned stack is always a distinct copy carrying every change above.
        return out;
    }

    /** Builds the lore block for a category. */
    private static List<class_2561> loreFor(Category cat, InfinityConfig cfg) {
        List<class_2561> lines = new ArrayList<>();
        // The header uses the category's display text and is the only line rendered with the
        // header colour.
        lines.add(line("Infinity " + cat.display, true));
        // Multipliers are concatenated into the text at upgrade time, so the stored lore shows the
        // config values in effect then and does not follow later config changes.
        switch (cat) {
            case PICKAXE -> {
                lines.add(line("Infinity Efficiency - instant mining", false));
                lines.add(line("Infinity Fortune - vein mining x" + cfg.fortuneMultiplier, false));
                lines.add(line("Infinity Reach", false));
                lines.add(line("Sonic Boom - key R", false));
            }
            case AXE -> {
                lines.add(line("Infinity Efficiency - instant mining", false));
                lines.add(line("Infinity Harvest - fells whole trees", false));
                lines.add(line("Infinity Reach", false));
                lines.add(line("Sonic Boom - key R", false));
            }
            case SHOVEL -> {
                lines.add(line("Infinity Efficiency - instant digging", false));
                lines.add(line("Infinity Harvest - 3x3 (sneak) / connected", false));
                lines.add(line("Infinity Reach", false));
                lines.add(line("Sonic Boom - key R", false));
            }
            case SWORD, SPEAR -> {
                lines.add(line("Infinity Power - massive damage", false));
                lines.add(line("Infinity Reach", false));
                lines.add(line("Infinity Slash - right click", false));
                lines.add(line("Infinity Summon - sneak + right click / key G", false));
                lines.add(line("Sonic Boom - key R", false));
            }
            case HOE -> {
                lines.add(line("Infinity Efficiency", false));
                lines.add(line("Infinity Harvest - connected crops + replant", false));
                lines.add(line("Sonic Boom - key R", false));
            }
            case SHIELD -> {
                lines.add(line("Infinity Protection - energy barrier", false));
                lines.add(line("Infinity Reflect - bounces projectiles", false));
                lines.add(line("Sonic Boom - key R", false));
            }
            case HELMET -> {
                lines.add(line("Infinity Protection - environment", false));
                lines.add(line("Night vision + underwater breathing", false));
            }
            case CHESTPLATE -> {
                lines.add(line("Infinity Protection - heavy resistance", false));
                lines.add(line("Fire / explosion / knockback shield", false));
            }
            case LEGGINGS -> {
                lines.add(line("Infinity Speed - faster sprint & jump", false));
                lines.add(line("Reduced fall damage", false));
            }
            case BOOTS -> {
                lines.add(line("Infinity Speed - energy platforms", false));
                lines.add(line("Infinity Dash - key V", false));
                lines.add(line("Step assist & fall protection", false));
            }
            case ELYTRA -> {
                lines.add(line("Infinity Flight - blue trail, no fall risk", false));
                lines.add(line("Infinity Dash while gliding - key V", false));
            }
            case LOG -> {
                lines.add(line("Infinity Wood - x" + cfg.stackMultiplier + " multiplier", false));
                lines.add(line("Never runs out when placed", false));
            }
            // TOOL covers damageable items that matched no more specific category, so it gets a
            // single line.
            case TOOL -> lines.add(line("Infinity Durability", false));
            case RESOURCE -> {
                lines.add(line("Infinity Multiplier - x" + cfg.stackMultiplier, false));
                lines.add(line("Never runs out when used", false));
            }
        }
        // Every category with a non-null slot also gets the set-bonus line, placed after its own
        // lines.
        if (cat.slot != null) {
            lines.add(line("Wear all four pieces: INFINITY GOD MODE", false));
        }
        return lines;
    }

    /** Renders a single lore line with the standard infinity styling. */
    private static class_2561 line(String text, boolean header) {
        // The prefix and the text are separate components, so each gets its own colour. The style
        // applied last sets italic to false on the whole line.
        return class_2561.method_43470("∞ ")
            .method_27692(class_124.field_1075)
            .method_10852(class_2561.method_43470(text).method_27692(header
                ? class_124.field_1078 : class_124.field_1062))
            .method_27694(s -> s.method_10978(false));
    }

    /** Mutates {@code stack} attribute modifiers based on category. */
    private static void applyAttributes(class_1799 s, Category cat, InfinityConfig cfg) {
        // A stack without modifiers yields the empty default, so the loop simply adds nothing.
        class_9285 old = s.method_58695(class_9334.field_49636, class_9285.field_49326);
        class_9285.class_9286 b = class_9285.method_57480();
        // SWORD and SPEAR use the sword damage value, and every other category uses the tool
        // value.
        double keepDamage = (cat == Category.SWORD || cat == Category.SPEAR) ? cfg.swordDamage : cfg.toolDamage;
        for (class_9285.class_9287 entry : old.comp_2393()) {
            // Only weapon categories are affected, and only the attack-damage entry whose modifier
            // carries the base id checked here.
            if (cat.isWeapon() && entry.comp_2395().equals(class_5134.field_23721)
                    && entry.comp_2396().method_60718(class_1792.field_8006)) {
                // Raise the base attack damage modifier to at least the
                // configured per-category value.
                double flat = Math.max(entry.comp_2396().comp_2449(), keepDamage - 1.0);
                // The entry's id, operation, slot and last field are kept and only the amount
                // changes. With a configured 20, an amount of 6 becomes max(6, 19) = 19, while an
                // amount of 25 stays 25.
                b.method_70728(entry.comp_2395(), new class_1322(entry.comp_2396().comp_2447(), flat, entry.comp_2396().comp_2450()), entry.comp_2397(), entry.comp_4036());
                // Skips the copy below, so the original damage entry is not added alongside the
                // replacement.
                continue;
            }
            // Every other existing modifier is carried over unchanged and in its original order.
            b.method_70728(entry.comp_2395(), entry.comp_2396(), entry.comp_2397(), entry.comp_4036());
        }

        // All three mining bonuses use the same operation and the slot group from the field read
        // on the line below.
        if (cat.isMiningTool()) {
            class_9274 any = class_9274.field_49217;
            add(b, class_5134.field_49076, "infinity_break_speed", cfg.miningSpeedBonus, class_1322.class_1323.field_6328, any);
            add(b, class_5134.field_51576, "infinity_submerged", cfg.submergedMiningBonus, class_1322.class_1323.field_6328, any);
            add(b, class_5134.field_47758, "infinity_reach", cfg.toolReachBonus, class_1322.class_1323.field_6328, any);
        }
        if (cat == Category.SWORD || cat == Category.SPEAR) {
            // Uses the id "infinity_reach" like the mining branch above, but on a different
            // attribute.
            add(b, class_5134.field_47759, "infinity_reach", cfg.swordReachBonus, class_1322.class_1323.field_6328, class_9274.field_49217);
        }
        if (cat == Category.SHIELD) {
            // The shield gets a fixed 0.5 bonus and uses a different slot group from the weapon
            // and mining bonuses.
            add(b, class_5134.field_23718, "infinity_shield_kb", 0.5, class_1322.class_1323.field_6328, class_9274.field_49219);
        }
        if (cat.isArmor()) {
            // The slot group is derived from the category's slot, so each armour bonus applies
            // only while the piece is in its own slot.
            class_9274 slot = class_9274.method_59524(cat.slot);
            // Armour and toughness bonuses from config apply to all four pieces alike. Each
            // piece's ids end in its category name, so worn pieces add up instead of replacing
            // one another.
            String piece = "_" + cat.name().toLowerCase(Locale.ROOT);
            add(b, class_5134.field_23724, "infinity_armor" + piece, cfg.armorPointsPerPiece, class_1322.class_1323.field_6328, slot);
            add(b, class_5134.field_23725, "infinity_toughness" + piece, cfg.armorToughnessPerPiece, class_1322.class_1323.field_6328, slot);
            switch (cat) {
                case HELMET -> {
                    add(b, class_5134.field_51578, "infinity_water", cfg.helmetWaterMovementBonus, class_1322.class_1323.field_6328, slot);
                    // Helmets add a fixed 0.8 on the same attribute that the mining branch uses,
                    // under their own id.
                    add(b, class_5134.field_51576, "infinity_submerged" + piece, 0.8, class_1322.class_1323.field_6328, slot);
                }
                case CHESTPLATE -> {
                    add(b, class_5134.field_23718, "infinity_kb", cfg.chestplateKnockbackResistance, class_1322.class_1323.field_6328, slot);
                    add(b, class_5134.field_51580, "infinity_explosion_kb", 0.8, class_1322.class_1323.field_6328, slot);
                    // The negative amount is added with a different operation from the bonuses
                    // around it.
                    add(b, class_5134.field_51579, "infinity_burning", -0.75, class_1322.class_1323.field_6330, slot);
                }
                case LEGGINGS -> {
                    add(b, class_5134.field_23719, "infinity_speed" + piece, cfg.leggingsSpeedBonus, class_1322.class_1323.field_6330, slot);
                    add(b, class_5134.field_23728, "infinity_jump", cfg.leggingsJumpBonus, class_1322.class_1323.field_6328, slot);
                    // Leggings and boots use fixed amounts of 3.0 and 6.0 on this attribute.
                    add(b, class_5134.field_49079, "infinity_safe_fall" + piece, 3.0, class_1322.class_1323.field_6328, slot);
                }
                case BOOTS -> {
                    add(b, class_5134.field_23719, "infinity_speed" + piece, cfg.bootsSpeedBonus, class_1322.class_1323.field_6330, slot);
                    add(b, class_5134.field_47761, "infinity_step", cfg.bootsStepHeightBonus, class_1322.class_1323.field_6328, slot);
                    add(b, class_5134.field_49079, "infinity_safe_fall" + piece, 6.0, class_1322.class_1323.field_6328, slot);
                }
                default -> { }
            }
        }
        // The rebuilt builder replaces the whole modifier component on the stack, which is the
        // only change this method makes.
        s.method_57379(class_9334.field_49636, b.method_57486());
    }

    /** Helper that registers a single attribute modifier with a unique id. */
    private static void add(class_9285.class_9286 b, class_6880<class_1320> attr,
                            String id, double amount, class_1322.class_1323 op, class_9274 slot) {
        // Ids are placed in the "infinity_device" namespace, and the same id string may appear on
        // different attributes.
        b.method_57487(attr, new class_1322(class_2960.method_60655("infinity_device", id), amount, op), slot);
    }

    /** Returns the display name of the stack. */
    public static class_2561 describe(class_1799 stack) {
        // Returns the stack's own display name without applying any styling.
        return stack.method_7964();
    }
}
