/* Stand-in for the game's shape context (class_3726); the stand-in's shapes do not depend on it. */
package net.minecraft;

public class class_3726 {
    public static final class_3726 ABSENT = new class_3726();
}
