/*
 * Patches NeoForge's FluidStack so that replaced fluids behave as their replacements. Stacks built
 * through the three-argument constructor get the replacement fluid swapped in before construction,
 * and is(Fluid) also answers true when FluidReplacementCache matches the held fluid with the
 * expected one. Both hooks step aside while ClientContext reports building or ReplacementControl
 * asks to skip replacement.
 */
package com.brivevan.oneenoughfluid.mixin;

import com.brivevan.oneenoughfluid.init.FluidReplacementCache;
import com.mafuyu404.oneenoughitem.client.ClientContext;
import com.mafuyu404.oneenoughitem.util.ReplacementControl;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FluidStack.class)
public abstract class FluidStackMixin {
    @Shadow
    public abstract Fluid getFluid();

    @Inject(method = "is(Lnet/minecraft/world/level/material/Fluid;)Z", at = @At("RETURN"), cancellable = true)
    private void oef$extendEquality(Fluid expected, CallbackInfoReturnable<Boolean> cir) {
        // Only a false result is widened; a match from the original check is kept untouched.
        if (cir.getReturnValueZ() || ClientContext.isBuilding() || ReplacementControl.shouldSkipReplacement()) {
            return;
        }
        if (FluidReplacementCache.matches(this.getFluid(), expected)) {
            cir.setReturnValue(true);
        }
    }

    @ModifyVariable(method = "<init>(Lnet/minecraft/world/level/material/Fluid;ILnet/minecraft/core/component/PatchedDataComponentMap;)V",
            at = @At("HEAD"),
            argsOnly = true)
    private static Fluid oef$replaceConstructorFluid(Fluid fluid) {
        if (fluid == null || ClientContext.isBuilding() || ReplacementControl.shouldSkipReplacement()) {
            return fluid;
        }
        Fluid replacement = FluidReplacementCache.replacementOf(fluid);
        // A missing or EMPTY replacement keeps the original fluid, so replacement never turns a
        // real stack into an empty one.
        if (replacement == null || replacement == Fluids.EMPTY) {
            return fluid;
        }
        return replacement;
    }
}
