/* Stand-in for the game's damage source (class_1282): a damage type, the entity responsible and the entity that hit. */
package net.minecraft;

public record class_1282(class_5321<class_8110> type, class_1297 attacker, class_1297 direct) {
    public boolean method_48789(class_6862<class_5321<class_8110>> tag) { return tag.contains(type); }
    public boolean method_49708(class_5321<class_8110> key) { return type.equals(key); }
    public class_1297 method_5529() { return attacker; }
    public class_1297 method_5526() { return direct; }
}
