/* Stand-in for the game's relative-position flags of a teleport (class_2709); the mod passes none. */
package net.minecraft;

public enum class_2709 { }
