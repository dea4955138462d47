/* Stand-in for the game's damage type (class_8110), used only as the key type of damage sources. */
package net.minecraft;

public record class_8110(String name) { }
