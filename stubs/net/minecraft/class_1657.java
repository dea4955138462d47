/*
 * Stand-in for the game's player (class_1657): an inventory that holds the hands and armour, a
 * game mode, flying, item cooldowns and exhaustion. Flying players ignore gravity.
 */
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796(this);
    private final String name;
    protected class_1934 gameMode = class_1934.field_9215;
    private float exhaustion;

    public class_1657(class_1299<?> type, class_1937 world, String name) {
        super(type, world);
        this.name = name;
    }

    public String getName() { return name; }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7325() { return gameMode == class_1934.SPECTATOR; }
    public boolean method_68878() { return gameMode == class_1934.CREATIVE; }
    public class_1934 getGameMode() { return gameMode; }
    public void method_7322(float amount) { exhaustion += amount; }
    public float getExhaustion() { return exhaustion; }

    /** Chat or action-bar text for this player; only a server player has a connection to show it on. */
    public void method_7353(class_2561 message, boolean overlay) { }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(inventory.slotOf(slot));
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.setStack(inventory.slotOf(slot), stack);
    }

    @Override
    protected double gravity() {
        return abilities.field_7479 ? 0 : super.gravity();
    }

    @Override
    protected void onDeath() { }
}
