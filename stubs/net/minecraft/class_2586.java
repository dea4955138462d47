/* Stand-in for the game's block entity (class_2586); no block in the stand-in carries one. */
package net.minecraft;

public class class_2586 { }
