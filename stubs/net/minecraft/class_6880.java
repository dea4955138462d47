/* Stand-in for the game's registry entry (class_6880) and its registered form (class_6883). */
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(class_2960 id, T value) implements class_6880<T> {
        @Override
        public T comp_349() {
            return value;
        }
    }
}
