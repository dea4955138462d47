/* Stand-in for the game's chat / action-bar message packet (class_7439). */
package net.minecraft;

public record class_7439(class_2561 text, boolean overlay) implements class_2596 {
    @Override
    public String toString() { return (overlay ? "[action bar] " : "[chat] ") + text.getString(); }
}
