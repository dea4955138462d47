/* Stand-in for the game's title timing packet (class_5905): fade-in, stay and fade-out ticks. */
package net.minecraft;

public record class_5905(int fadeIn, int stay, int fadeOut) implements class_2596 { }
