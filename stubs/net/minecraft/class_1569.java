/* Stand-in for the game's marker for hostile monsters (class_1569). */
package net.minecraft;

public interface class_1569 { }
