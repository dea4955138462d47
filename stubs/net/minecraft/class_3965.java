/* Stand-in for the game's block ray-cast result (class_3965): a miss, or the block and face that were hit. */
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean miss;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean miss) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.miss = miss;
    }

    @Override
    public class_240 method_17783() {
        return miss ? class_240.field_1333 : class_240.BLOCK;
    }

    public class_2350 method_17780() { return side; }
    public class_2338 getBlockPos() { return blockPos; }
}
