// Stand-in for the game: calls each mixin handler where the woven class would.
package host;

import static net.minecraft.core.registries.BuiltInRegistries.FLUID;

import com.brivevan.oneenoughfluid.mixin.FluidStackMixin;
import com.brivevan.oneenoughfluid.mixin.emi.FluidEmiStackMixin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Registers each id as a new Fluid, then calls each mixin handler by reflection on the mixin class
 * itself, unlike the game, where Mixin merges handlers into their target classes and they run
 * there.
 */
public class Game {
    public static void main(String[] ids) throws Exception {
        System.out.print(play(ids));
    }

    public static String play(String... ids) throws Exception {
        for (String id : ids) {
            FLUID.put(ResourceLocation.parse(id), new Fluid());
        }
        Field emiFluid = FluidEmiStackMixin.class.getDeclaredField("fluid");
        emiFluid.setAccessible(true);
        String out = "";
        for (String id : ids) {
            Fluid fluid = FLUID.get(ResourceLocation.parse(id));
            Fluid held = (Fluid) call(FluidStackMixin.class, "oef$replaceConstructorFluid", null, fluid);
            var cir = new CallbackInfoReturnable<Boolean>("is", true, held == fluid);
            call(FluidStackMixin.class, "oef$extendEquality", new FluidStackMixin() {
                public Fluid getFluid() {
                    return held;
                }
            }, fluid, cir);
            var emi = new FluidEmiStackMixin() {
            };
            emiFluid.set(emi, fluid);
            call(FluidEmiStackMixin.class, "oef$unifyIndexKey", emi, new CallbackInfo("<init>", false));
            out += id + ": holds " + FLUID.getKey(held) + ", is " + cir.getReturnValueZ()
                    + ", EMI " + FLUID.getKey((Fluid) emiFluid.get(emi)) + "\n";
        }
        return out;
    }

    static Object call(Class<?> mixin, String handler, Object target, Object... args) throws Exception {
        Method method = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(handler))
                .findAny().get();
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
