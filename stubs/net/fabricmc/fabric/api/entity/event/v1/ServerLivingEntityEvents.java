/* Stand-in for Fabric API's living entity events: damage and death go ahead only if every listener allows them. */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(ls -> (e, s, a) -> ls.stream().allMatch(l -> l.allowDamage(e, s, a)));
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(ls -> (e, s, a) -> ls.stream().allMatch(l -> l.allowDeath(e, s, a)));

    private ServerLivingEntityEvents() { }

    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    public interface AllowDeath {
        boolean allowDeath(class_1309 entity, class_1282 source, float amount);
    }
}
