/*
 * Stand-in for the game's entity (class_1297): id, world, position, look angles, velocity and a box
 * sized by its type, command tags, a custom name and a glowing flag. Each world tick runs a plain
 * physics step: gravity, drag and landing on the collision shape of the block below. There is no
 * sideways collision and no item pickup.
 */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    protected final class_1299<?> type;
    protected class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    /** Set when the velocity was changed by game logic and must be sent to clients. */
    public boolean field_64356;
    public double field_6017;
    protected boolean onGround;
    private boolean removed, glowing, sneaking, touchingWater;
    private class_1297 vehicle;
    private final Set<String> tags = new HashSet<>();
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public class_1299<?> getType() { return type; }
    public class_1937 method_73183() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public boolean method_24828() { return onGround; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public void method_5834(boolean g) { glowing = g; }
    public boolean method_5851() { return glowing; }
    public boolean method_5715() { return sneaking; }
    public void setSneaking(boolean s) { sneaking = s; }
    public boolean method_5799() { return touchingWater; }
    public void setTouchingWater(boolean w) { touchingWater = w; }
    public boolean method_5765() { return vehicle != null; }
    public void startRiding(class_1297 v) { vehicle = v; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public Set<String> method_5752() { return tags; }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 getCustomName() { return customName; }
    public void method_5880(boolean visible) { }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        setAngles(yaw, pitch);
    }

    /** Moves the entity to the position in the given world, taking it out of the world it was in. */
    public boolean method_48105(class_3218 to, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        method_5808(x, y, z, yaw, pitch);
        if (to != world) {
            if (world instanceof class_3218 sw) sw.removeEntity(this);
            to.method_8649(this);
        }
        return true;
    }

    public void setAngles(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = Math.max(-90, Math.min(90, pitch));
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public class_243 method_33571() { return new class_243(x, y + type.eyeHeight, z); }
    public class_243 method_5720() { return class_243.method_1030(pitch, yaw); }

    public double method_5858(class_1297 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** What the entity looks at within the distance: the first block outline on its look line. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = method_33571();
        return world.method_17742(new class_3959(eye, eye.method_1019(method_5720().method_1021(maxDistance)),
                class_3959.class_3960.OUTLINE, class_3959.class_242.field_1348, this));
    }

    public void method_31472() {
        removed = true;
        if (world instanceof class_3218 sw) sw.removeEntity(this);
    }

    protected double gravity() { return 0.08; }

    /** One world tick: gravity, a move that lands on the block below, then drag. */
    public void tick() {
        double g = gravity();
        class_243 v = velocity.method_1031(0, -g, 0);
        double ny = y + v.field_1351, nx = x + v.field_1352, nz = z + v.field_1350;
        onGround = false;
        if (v.field_1351 <= 0) {
            for (int by = class_3532.method_15357(y); by >= class_3532.method_15357(ny) - 1; by--) {
                class_2338 p = class_2338.method_49637(nx, by, nz);
                class_2680 s = world.method_8320(p);
                class_238 box = s.method_26204().collisionShape(s, world, p).box;
                if (box == null) continue;
                double top = by + box.maxY;
                if (top <= y + 1.0E-7 && top >= ny) {
                    ny = top;
                    onGround = true;
                    v = new class_243(v.field_1352, 0, v.field_1350);
                    break;
                }
            }
        }
        field_6017 = onGround ? 0 : field_6017 + Math.max(0, y - ny);
        setPosition(nx, ny, nz);
        double f = onGround ? 0.6 : 0.91;
        v = new class_243(v.field_1352 * f, v.field_1351 * 0.98, v.field_1350 * f);
        velocity = v.method_1027() < 1.0E-6 ? class_243.field_1353 : v;
    }

    @Override
    public String toString() {
        return type + " " + uuid.toString().substring(0, 8) + " at " + new class_243(x, y, z);
    }
}
