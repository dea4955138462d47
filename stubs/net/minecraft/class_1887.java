/* Stand-in for the game's enchantment (class_1887): only its name, since the stand-in reads levels directly. */
package net.minecraft;

public record class_1887(String name) { }
