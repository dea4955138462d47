/* Stand-in for the game's creative inventory tab (class_1761). */
package net.minecraft;

public final class class_1761 { }
