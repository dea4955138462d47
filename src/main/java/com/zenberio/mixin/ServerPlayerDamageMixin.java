/*
 * Joins InfinityDamage to play: the amount a server player takes in its damage method is first
 * passed through InfinityDamage.modify, so worn Infinity armour and a raised Infinity shield reduce
 * it.
 */
package com.zenberio.mixin;

import com.zenberio.ability.InfinityDamage;

import net.minecraft.class_1282;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3222.class)
public abstract class ServerPlayerDamageMixin {
    @ModifyVariable(method = "method_64397", at = @At("HEAD"), argsOnly = true)
    private float infinity_device$reduceDamage(float amount, class_3218 world, class_1282 source) {
        return InfinityDamage.modify((class_3222) (Object) this, source, amount);
    }
}
