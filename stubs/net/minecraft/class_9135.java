/* Stand-in for the game's basic packet codecs (class_9135). */
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
        public Integer decode(class_9129 buf) { return buf.readVarInt(); }
        public void encode(class_9129 buf, Integer value) { buf.writeVarInt(value); }
    };

    private class_9135() { }
}
