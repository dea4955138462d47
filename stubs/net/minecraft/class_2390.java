/* Stand-in for the game's coloured dust particle (class_2390). */
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 { }
