// Stand-in for Minecraft's registries: fluids by id, registered by put.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

import java.util.HashMap;

public class BuiltInRegistries {
    public static final Registry FLUID = new Registry();

    /**
     * Unknown ids give null here; Minecraft's fluid registry returns empty.
     */
    public static class Registry extends HashMap<ResourceLocation, Fluid> {
        public ResourceLocation getKey(Fluid fluid) {
            return keySet().stream().filter(id -> get(id) == fluid).findFirst().orElse(null);
        }
    }
}
