/*
 * Follows the title menu's added Game button, expected at 4,4 with a size of 46 by 20, into the
 * standalone mini-game screen and back. On the game's target, a right click is expected to do
 * nothing, and a left click scores 1 with that game's sound. Key 65 keeps the game open, while ESC
 * (256) restores the very same menu object.
 */
package com.dorlelio.betterloading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;

import org.junit.jupiter.api.Test;

class SandboxMiniGameScreenTest {
    @Test
    void menuButtonOpensTheGameWhereAHitScoresAndEscapeReturns() throws Exception {
        Minecraft mc = Client.started();
        MainMenuScreen menu = new MainMenuScreen();
        mc.func_147108_a(menu);
        List<String> gameButton = Collections.singletonList("button 4 4 46 20 Game");
        assertEquals(gameButton, Client.frame());

        // 10,10 lies inside the button's 4,4 to 50,24 area, and Screen's left-click handling
        // presses the widget found there.
        mc.click(10, 10, 0);
        assertTrue(mc.field_71462_r instanceof SandboxMiniGameScreen);
        List<String> frame = Client.frame();
        assertTrue(frame.contains("text 8 228 a0a0a0 Press ESC to close"));
        boolean clicker = frame.contains("centered 213 12 ffffff Better Loading - Clicker");
        // Clicker draws its target as a blit and Catch Stone draws it as an item, so the title
        // decides which line to look for.
        int[] target = Client.at(frame, clicker ? "blit" : "item");
        mc.click(target[0] + 1, target[1] + 1, 1);
        assertEquals(Collections.emptyList(), Client.drain());
        mc.click(target[0] + 1, target[1] + 1, 0);
        assertEquals(Collections.singletonList(clicker ? "sound ui.button.click master" : "sound entity.item.pickup master"), Client.drain());
        assertTrue(Client.frame().contains("text 8 20 dddddd Score: 1"));

        mc.keyPressed(65, 0, 0);
        assertTrue(mc.field_71462_r instanceof SandboxMiniGameScreen);
        mc.keyPressed(256, 0, 0);
        assertSame(menu, mc.field_71462_r);
        assertEquals(gameButton, Client.frame());
    }
}
