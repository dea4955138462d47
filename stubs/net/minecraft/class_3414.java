/* Stand-in for the game's sound event (class_3414). */
package net.minecraft;

public record class_3414(String name) { }
