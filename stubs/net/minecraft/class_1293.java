/* Stand-in for the game's status-effect instance (class_1293): effect, ticks left, amplifier and display flags. */
package net.minecraft;

public final class class_1293 {
    private final class_6880<class_1291> effect;
    int duration;
    private final int amplifier;
    private final boolean ambient, particles;

    /**
     * The icon flag is ignored here, unlike the game's status-effect instance, which keeps it as a
     * display setting.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public class_6880<class_1291> getEffectType() { return effect; }
    public int getDuration() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_5591() { return ambient; }
    public boolean method_5592() { return particles; }
}
