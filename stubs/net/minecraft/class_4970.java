/*
 * Stand-in for the game's abstract block (class_4970) and its settings (class_2251). Settings keep
 * what the stand-in acts on (hardness, collision, required tool tier, drop, properties); the
 * rest of the chain the mod calls is accepted as given.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.FULL;
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? class_265.FULL : class_265.EMPTY;
    }

    /** Called by the world when this block replaces another. */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) { }

    /** Called by the world when a tick scheduled for this block falls due. */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    public static class class_2251 {
        float hardness = 1.0f;
        boolean collidable = true;
        int requiredTier = -1;
        Supplier<class_1792> drop;
        ToIntFunction<class_2680> luminance = s -> 0;
        final Map<class_2769<?>, Comparable<?>> properties = new LinkedHashMap<>();

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_63500(class_5321<class_2248> key) { return this; }
        public class_2251 method_9618() { hardness = 0; return this; }
        public class_2251 method_42327() { return this; }
        public class_2251 method_22488() { return this; }
        public class_2251 method_45477() { return this; }
        public class_2251 method_51371() { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> l) { luminance = l; return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_50012(class_3619 behavior) { return this; }
        public class_2251 method_26235(class_4972<class_1299<?>> p) { return this; }
        public class_2251 method_26243(class_4973 p) { return this; }
        public class_2251 method_26245(class_4973 p) { return this; }

        public class_2251 hardness(float h) { hardness = h; return this; }
        public class_2251 noCollision() { collidable = false; return this; }
        public class_2251 requiresTier(int tier) { requiredTier = tier; return this; }
        public class_2251 drops(Supplier<class_1792> d) { drop = d; return this; }

        public <T extends Comparable<T>> class_2251 property(class_2769<T> p, T initial) {
            properties.put(p, initial);
            return this;
        }
    }
}
