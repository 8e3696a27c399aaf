/*
 * Swaps fluids for replacements using id-to-id rules read from a JSON file. load fills the shared
 * rules map. replacementOf loads the default config path on first use if load was never called,
 * then maps the fluid's registry id through the rules back to a registered fluid. matches compares
 * two fluids after each is replaced, keeping the fluid itself when no rule applies.
 */
package com.brivevan.oneenoughfluid.init;

import com.google.gson.Gson;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

public final class FluidReplacementCache {
    private static Map<String, String> rules;

    public static void load(Path file) {
        try {
            // A missing file gives an empty map, so every lookup finds no rule.
            rules = Files.exists(file) ? new Gson().fromJson(Files.readString(file), Map.class) : Map.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Ids are looked up at each call: fluids may be registered later.
    public static Fluid replacementOf(Fluid fluid) {
        if (rules == null) {
            load(Path.of("config", "oneenoughfluid.json"));
        }
        String target = rules.get(String.valueOf(BuiltInRegistries.FLUID.getKey(fluid)));
        return target == null ? null : BuiltInRegistries.FLUID.get(ResourceLocation.parse(target));
    }

    public static boolean matches(Fluid current, Fluid expected) {
        // With the rule b:crude to a:oil, matches(crude, oil) compares oil with oil and gives
        // true.
        return Objects.requireNonNullElse(replacementOf(current), current)
                == Objects.requireNonNullElse(replacementOf(expected), expected);
    }
}
