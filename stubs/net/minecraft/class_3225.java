/*
 * Stand-in for the game's server-side interaction manager (class_3225): breaking a block and using
 * the held item on an entity, a block or the air, firing Fabric's break and use events as the
 * game does before its own handling.
 */
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_3225 {
    private final class_3222 player;

    class_3225(class_3222 player) {
        this.player = player;
    }

    /** Breaks the block unless a listener cancels; outside creative it drops its loot and wears the tool. */
    public boolean method_14266(class_2338 pos) {
        class_3218 w = player.method_51469();
        class_2680 state = w.method_8320(pos);
        if (state.method_26215() || player.method_7325() || !player.method_68878() && state.method_26214(w, pos) < 0) return false;
        class_2586 be = w.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(w, player, pos, state, be)) return false;
        w.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (!player.method_68878()) {
            class_1799 tool = player.method_6047();
            for (class_1799 drop : class_2248.method_9609(state, w, pos, be, player, tool)) class_2248.method_9577(w, pos, drop);
            tool.method_7970(1, player, class_1304.field_6173);
        }
        return true;
    }

    public class_1269 interactItem(class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player.method_7325() || player.method_7357().isCoolingDown(stack)) return class_1269.field_5811;
        class_1269 r = UseItemCallback.EVENT.invoker().interact(player, player.method_73183(), hand);
        return r != class_1269.field_5811 ? r : stack.method_7909().method_7836(player.method_73183(), player, hand);
    }

    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1269 r = UseBlockCallback.EVENT.invoker().interact(player, player.method_73183(), hand, hit);
        return r != class_1269.field_5811 ? r : player.method_5998(hand).method_7909().useOnBlock(player.method_73183(), player, hand, hit);
    }

    public class_1269 interactEntity(class_1268 hand, class_1297 entity) {
        return UseEntityCallback.EVENT.invoker().interact(player, player.method_73183(), hand, entity, new class_3966(entity));
    }

    /** A right click: the living entity in reach first, then the block looked at, then the item in the air. */
    public class_1269 use(class_1268 hand) {
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1019(player.method_5720().method_1021(3.0));
        for (class_1309 e : player.method_51469().method_8390(class_1309.class, new class_238(eye, end).method_1014(1), e -> e != player)) {
            if (e.method_5829().method_992(eye, end).isPresent()) {
                class_1269 r = interactEntity(hand, e);
                if (r != class_1269.field_5811) return r;
                break;
            }
        }
        if (player.method_5745(4.5, 0, false) instanceof class_3965 hit && hit.method_17783() == class_239.class_240.BLOCK) {
            class_1269 r = interactBlock(hand, hit);
            if (r != class_1269.field_5811) return r;
        }
        return interactItem(hand);
    }
}
