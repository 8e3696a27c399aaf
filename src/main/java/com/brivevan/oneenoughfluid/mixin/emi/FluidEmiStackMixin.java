/*
 * Once an EMI FluidEmiStack is built, its fluid is swapped for the one FluidReplacementCache maps
 * it to, unless ReplacementControl says to skip.
 */
package com.brivevan.oneenoughfluid.mixin.emi;

import com.brivevan.oneenoughfluid.init.FluidReplacementCache;
import com.mafuyu404.oneenoughitem.util.ReplacementControl;

import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/*
 * 构造 FluidEmiStack 后把其中的流体换成替换目标，使索引统一。
 */
@Pseudo
@Mixin(targets = "dev.emi.emi.api.stack.FluidEmiStack", remap = false)
public abstract class FluidEmiStackMixin {
    @Shadow
    @Final
    @Mutable
    private Fluid fluid;

    /**
     * "<init>*" matches every constructor, and RETURN runs after the constructor has set the
     * field.
     */
    @Inject(method = "<init>*", at = @At("RETURN"))
    private void oef$unifyIndexKey(CallbackInfo ci) {
        if (ReplacementControl.shouldSkipReplacement()) {
            return;
        }
        Fluid target = FluidReplacementCache.replacementOf(this.fluid);
        // A null result means the fluid has no mapping, so it is left unchanged.
        if (target != null) {
            this.fluid = target;
        }
    }
}
