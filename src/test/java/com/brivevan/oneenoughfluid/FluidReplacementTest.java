/*
 * Checks that b:crude is swapped for a:oil, and that c:tar stays itself because its target d:none
 * is never registered.
 */
package com.brivevan.oneenoughfluid;

import static org.junit.Assert.assertEquals;

import com.brivevan.oneenoughfluid.init.FluidReplacementCache;

import host.Game;

import org.junit.Test;

import java.nio.file.Files;

public class FluidReplacementTest {
    @Test
    public void replacesByTheRules() throws Exception {
        // Loading here fills the rules first, so replacementOf never falls back to the default
        // config path.
        FluidReplacementCache.load(Files.writeString(Files.createTempFile(null, null),
                "{'b:crude': 'a:oil', 'c:tar': 'd:none'}"));
        assertEquals("a:oil: holds a:oil, is true, EMI a:oil\nb:crude: holds a:oil, is true, EMI a:oil\n"
                + "c:tar: holds c:tar, is true, EMI c:tar\n", Game.play("a:oil", "b:crude", "c:tar"));
    }
}
