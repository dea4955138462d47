/* Stand-in for the game's piston behaviours (class_3619). */
package net.minecraft;

public enum class_3619 { NORMAL, field_15971 }
