/* Stand-in for the game's network packet (class_2596); the stand-in's packets only describe themselves. */
package net.minecraft;

public interface class_2596 { }
