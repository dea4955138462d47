/* Stand-in for the game's item rarities (class_1814). */
package net.minecraft;

public enum class_1814 { COMMON, field_8904 }
