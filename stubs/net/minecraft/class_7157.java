/* Stand-in for the game's command registry access (class_7157); the mod's commands take nothing from it. */
package net.minecraft;

public final class class_7157 { }
