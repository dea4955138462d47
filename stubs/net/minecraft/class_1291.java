/* Stand-in for the game's status effect (class_1291). */
package net.minecraft;

public record class_1291(String name) { }
