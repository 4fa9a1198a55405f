/*
 * Tests the mini-game shown over loading screens: which screens get it, how its two games, Clicker
 * and Catch Stone, react to clicks, ticks and resizes, and that menu music is held back while a
 * game runs. Each test works on the shared client from Client.started and reads the recorded draw
 * and sound lines that Client.frame and Client.drain return. The game picked for a screen is not
 * fixed, so Client.loadingGame reopens screens until the wanted game comes up.
 */
package com.dorlelio.betterloading;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.screen.ConnectingScreen;
import net.minecraft.client.gui.screen.DirtMessageScreen;
import net.minecraft.client.gui.screen.DownloadTerrainScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.WorkingScreen;
import net.minecraft.client.gui.screen.WorldLoadProgressScreen;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;

import org.junit.jupiter.api.Test;

class LoadingMiniGameTest {
    /** Another mod's loading screen, known only by the word in its name. */
    static class ChunkBuildScreen extends Screen {
        ChunkBuildScreen() {
            super(new StringTextComponent("Building chunks"));
        }
    }

    @Test
    void everyLoadingScreenGetsAGameAndTheMainMenuNone() throws Exception {
        Minecraft mc = Client.started();
        for (Screen screen : Arrays.asList(new DownloadTerrainScreen(), new WorldLoadProgressScreen(), new DirtMessageScreen(),
                new WorkingScreen(), new ConnectingScreen(), new ChunkBuildScreen())) {
            mc.func_147108_a(screen);
            List<String> frame = Client.frame();
            // 427 by 240 is the default 854 by 480 window divided by GUI scale 2. The screen's
            // simple name serves as the failure message.
            assertEquals("fill 0 0 427 240 ff000000", frame.get(0), screen.getClass().getSimpleName());
            // Either game may be picked for any screen, so both titles are accepted.
            assertTrue(frame.get(1).matches("text 8 8 ffffff Better Loading - (Clicker|Catch Stone)"));
            assertTrue(frame.containsAll(Arrays.asList("text 8 20 dddddd Score: 0",
                    "text 8 216 a0a0a0 Press F5 to keep mini-game after loading",
                    "text 8 228 a0a0a0 Loading... mini-game ends when loading is done.")));
        }
        // The title menu must draw no line that mentions Better Loading.
        mc.func_147108_a(new MainMenuScreen());
        assertFalse(Client.frame().stream().anyMatch(line -> line.contains("Better Loading")));
    }

    @Test
    void clickerScoresOnlyOnALeftClickOnTheButtonAndResizeRestarts() throws Exception {
        Minecraft mc = Client.started();
        int[] button = Client.at(Client.loadingGame("Clicker"), "button");
        // The first click is one pixel left of the button's corner. The second is on the button
        // but uses the right mouse button. Neither is expected to score or to move the button.
        mc.click(button[0] - 1, button[1], 0);
        mc.click(button[0] + 1, button[1] + 1, 1);
        List<String> frame = Client.frame();
        assertTrue(frame.contains("text 8 20 dddddd Score: 0"));
        assertArrayEquals(button, Client.at(frame, "button"));

        // This offset from the corner is expected to land on the button. The hit must record only
        // the click sound, and the next frame shows score 1 with the button moved elsewhere.
        mc.click(button[0] + 84, button[1] + 20, 0);
        assertEquals(Collections.singletonList("sound ui.button.click master"), Client.drain());
        frame = Client.frame();
        assertTrue(frame.contains("text 8 20 dddddd Score: 1"));
        assertFalse(Arrays.equals(button, Client.at(frame, "button")));

        // At scale 2, a 640 by 360 window gives a 320 by 180 screen. Resizing re-runs the screen's
        // init and the init event, after which the score is expected back at 0.
        mc.resize(640, 360);
        frame = Client.frame();
        assertEquals("fill 0 0 320 180 ff000000", frame.get(0));
        assertTrue(frame.contains("text 8 20 dddddd Score: 0"));
    }

    @Test
    void catchStoneMovesInsideItsBoxAndScoresWhenCaught() throws Exception {
        Minecraft mc = Client.started();
        int[] start = Client.at(Client.loadingGame("Catch Stone"), "item");
        int[] stone = start;
        boolean moved = false;
        // Over 100 ticks the stone must move at least once. Every position must stay within x 8 to
        // 401 (427 - 18 - 8) and y 56 to 204 (240 - 18 - 18).
        for (int i = 0; i < 100; i++) {
            mc.tick();
            stone = Client.at(Client.frame(), "item");
            moved |= !Arrays.equals(start, stone);
            assertTrue(stone[0] >= 8 && stone[0] <= 427 - 18 - 8 && stone[1] >= 56 && stone[1] <= 240 - 18 - 18);
        }
        assertTrue(moved);

        // No tick runs between the last frame and this click, so the stone is still where it was
        // last drawn. One pixel inside that corner counts as a catch, which plays the pickup
        // sound.
        mc.click(stone[0] + 1, stone[1] + 1, 0);
        assertEquals(Collections.singletonList("sound entity.item.pickup master"), Client.drain());
        assertTrue(Client.frame().contains("text 8 20 dddddd Score: 1"));
    }

    @Test
    void musicIsMutedWhileAGameRunsAndPlaysOnceTheScreenHasClosed() throws Exception {
        Minecraft mc = Client.started();
        mc.func_147108_a(new DownloadTerrainScreen());
        // Music asked for while the terrain screen is open records nothing. The click sound played
        // right after still comes through, so only music is held back.
        mc.playMusic();
        mc.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        assertEquals(Collections.singletonList("sound ui.button.click master"), Client.drain());

        // After the close and one tick, the HUD draws nothing and music is expected to play again,
        // on the music category.
        mc.func_147108_a(null);
        mc.tick();
        assertEquals(Collections.emptyList(), Client.frame());
        mc.playMusic();
        assertEquals(Collections.singletonList("sound music.menu music"), Client.drain());
    }
}
