/*
 * Stand-in for the game's living entity (class_1309): health with a max-health attribute, equipment
 * slots, status effects, an item in use (a raised shield blocks), gliding, knockback, and damage
 * that asks Fabric's ALLOW_DAMAGE and ALLOW_DEATH listeners before it takes effect.
 */
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private final EnumMap<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;
    private boolean gliding;
    private class_1268 activeHand;
    private class_1799 activeStack = class_1799.field_8037;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23716);
        health = (float) method_6063();
    }

    protected void addAttribute(class_6880<class_1320> attribute) {
        attributes.put(attribute, new class_1324(attribute.comp_349().defaultValue()));
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }
    public float method_6032() { return health; }
    public float method_6063() { return (float) attributes.get(class_5134.field_23716).getValue(); }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.OFFHAND); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand.slot()); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand.slot(), stack); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6128() { return gliding; }
    public void setGliding(boolean g) { gliding = g; }

    public void startUsing(class_1268 hand) {
        activeHand = hand;
        activeStack = method_5998(hand);
    }

    public void stopUsing() {
        activeHand = null;
        activeStack = class_1799.field_8037;
    }

    public boolean method_6115() { return activeHand != null; }
    public class_1799 method_6030() { return activeStack; }
    public boolean method_6039() { return method_6115() && activeStack.method_7909().blocks; }

    /** Halves the current push and adds one away along (-x, -z) with the given strength. */
    public void method_6005(double strength, double x, double z) {
        double len = Math.sqrt(x * x + z * z);
        if (strength <= 0 || len < 1.0E-5) return;
        class_243 v = method_18798();
        method_18799(new class_243(v.field_1352 / 2 - x / len * strength,
                onGround ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - z / len * strength));
    }

    /** Takes the damage unless a listener refuses it; a fatal hit kills unless a listener refuses the death. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        health = Math.max(0, health - amount);
        if (health <= 0) {
            if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
                onDeath();
            } else if (!method_31481()) {
                health = 1;
            }
        }
        return true;
    }

    /** A dead mob leaves the world; a player stays, dead, until it respawns. */
    protected void onDeath() {
        method_31472();
    }

    @Override
    public void tick() {
        effects.values().removeIf(e -> --e.duration <= 0);
        if (activeHand != null && method_5998(activeHand) != activeStack) stopUsing();
        super.tick();
    }
}
