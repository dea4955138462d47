/*
 * Draws particles and plays sounds for the abilities, reading the config switches on every call.
 * Particle output is scaled by particleDensity and is skipped entirely when particles are off or
 * the density is not positive. Sounds depend only on the sounds switch. BLUE and CYAN are the
 * shared coloured particles that the ability classes pass in.
 */
package com.zenberio.ability;

import com.zenberio.config.InfinityConfig;

import net.minecraft.class_1297;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

/** Presentation helpers: coloured particle beams using Infinity blue/cyan. */
public final class Fx {
    public static final class_2390 BLUE = new class_2390(0x1E78FF, 1.0f);
    public static final class_2390 CYAN = new class_2390(0x00EBFF, 0.8f);

    private Fx() { }

    public static class_243 pos(class_1297 e) {
        return new class_243(e.method_23317(), e.method_23318(), e.method_23321());
    }

    private static boolean on() {
        // Both values are read from InfinityConfig on each call, so a config change applies to the
        // next effect.
        return InfinityConfig.get().particles && InfinityConfig.get().particleDensity > 0;
    }

    public static void one(class_3218 w, class_2394 p, double x, double y, double z) {
        if (!on()) {
            return;
        }
        w.method_65096(p, x, y, z, 1, 0, 0, 0, 0.0);
    }

    public static void burst(class_3218 w, class_2394 p, class_243 at, int count, double spread, double speed) {
        if (!on()) {
            return;
        }
        double mult = InfinityConfig.get().particleDensity;
        // The count is scaled by density and rounded, with a floor of 1. Count 10 at density 0.5
        // gives 5; count 1 at density 0.2 rounds to 0 and is raised to 1.
        int n = Math.max(1, (int) Math.round(count * mult));
        w.method_65096(p, at.field_1352, at.field_1351, at.field_1350, n, spread, spread, spread, speed);
    }

    public static void energyBurst(class_3218 w, class_243 at, int count, double spread) {
        burst(w, CYAN, at, count, spread, 0.0);
        // The second burst uses half the count (at least 1) and speed 0.2, while the CYAN burst
        // uses speed 0.
        burst(w, class_2398.field_29644, at, Math.max(1, count / 2), spread, 0.2);
    }

    /** Thick continuous particle beam (no sound). */
    public static void beam(class_3218 w, class_243 from, class_243 to, int maxSteps) {
        if (!on()) {
            return;
        }
        double len = from.method_1022(to);
        // The beam uses about three steps per block, at least 2 and at most maxSteps. A 3-block
        // beam with maxSteps 12 gets 9 steps and draws 10 particles from end to end, because i
        // runs through steps inclusive. Unlike burst and ring, the count here is not scaled by
        // density.
        int steps = Math.min(maxSteps, Math.max(2, (int) (len * 3)));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            class_243 p = from.method_35590(to, t);
            w.method_65096(i % 3 == 0 ? class_2398.field_29644 : CYAN, p.field_1352, p.field_1351, p.field_1350, 1, 0.02, 0.02, 0.02, 0.0);
        }
    }

    public static void ring(class_3218 w, class_2394 p, class_243 center, double radius, int points) {
        if (!on()) {
            return;
        }
        double mult = InfinityConfig.get().particleDensity;
        // Density scales the point count, with a floor of 6. 40 points at density 0.5 gives 20
        // points, spaced 18 degrees apart.
        int n = Math.max(6, (int) Math.round(points * mult));
        for (int i = 0; i < n; i++) {
            double a = (Math.PI * 2 * i) / n;
            w.method_65096(p, center.field_1352 + Math.cos(a) * radius, center.field_1351, center.field_1350 + Math.sin(a) * radius, 1, 0, 0, 0, 0.0);
        }
    }

    public static void sound(class_3218 w, class_243 at, class_3414 e, float volume, float pitch) {
        if (!InfinityConfig.get().sounds) {
            return;
        }
        w.method_43128(null, at.field_1352, at.field_1351, at.field_1350, e, class_3419.field_15248, volume, pitch);
    }

    public static void sound(class_3218 w, class_243 at, class_6880<class_3414> e, float volume, float pitch) {
        // Passes the value returned by comp_349 to the other overload, so the sounds switch
        // applies to both overloads.
        sound(w, at, e.comp_349(), volume, pitch);
    }
}
