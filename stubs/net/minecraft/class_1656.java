/* Stand-in for the game's player abilities (class_1656): whether the player is flying. */
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
}
