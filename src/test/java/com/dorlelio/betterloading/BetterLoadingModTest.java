/*
 * Loads the mod once with the side set to the dedicated server and once with it set to the client,
 * then shows a terrain-loading screen each time. Only the client load is expected to draw the
 * mini-game's score line. DistExecutor.side is a static field, so each assignment must come before
 * its own load.
 */
package com.dorlelio.betterloading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.client.gui.screen.DownloadTerrainScreen;
import net.minecraft.client.main.Main;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.junit.jupiter.api.Test;

class BetterLoadingModTest {
    @Test
    void registersTheHandlerOnTheClientOnly() throws Exception {
        DistExecutor.side = Dist.DEDICATED_SERVER;
        Main.loadMod(BetterLoadingMod.class.getName());
        Client.MC.func_147108_a(new DownloadTerrainScreen());
        // An empty frame means nothing at all was drawn, since the terrain screen has no widgets
        // of its own to draw.
        assertEquals(Collections.emptyList(), Client.frame());

        DistExecutor.side = Dist.CLIENT;
        Main.loadMod(BetterLoadingMod.class.getName());
        Client.MC.func_147108_a(new DownloadTerrainScreen());
        assertTrue(Client.frame().contains("text 8 20 dddddd Score: 0"));
    }
}
