/*
 * Sends a real F5 key press to the GLFW window through xdotool, so it needs an X display and the
 * xdotool program. The first press over a loading screen is expected to play only a click and to
 * keep the game drawn on the HUD after the screen closes, with a lock notice. The second press is
 * expected to leave the HUD empty.
 */
package com.dorlelio.betterloading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_F5;
import static org.lwjgl.glfw.GLFW.GLFW_PRESS;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;
import static org.lwjgl.glfw.GLFW.glfwGetKey;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.DownloadTerrainScreen;

import org.junit.jupiter.api.Test;

class HoldModeTest {
    @Test
    void oneF5PressKeepsTheGameOverTheHudUntilTheNextPress() throws Exception {
        Minecraft mc = Client.started();
        mc.func_147108_a(new DownloadTerrainScreen());
        pressF5InTheWindow(mc);
        assertEquals(Collections.singletonList("sound ui.button.click master"), Client.drain());

        // Closing the screen and ticking once moves drawing to the HUD path, where frame() posts
        // the overlay event instead of drawing a screen.
        mc.func_147108_a(null);
        mc.tick();
        List<String> hud = Client.frame();
        assertTrue(hud.get(1).startsWith("text 8 8 ffffff Better Loading - "));
        assertTrue(hud.contains("text 8 216 a0a0a0 F5 lock: ON (press F5 again to stop)"));

        pressF5InTheWindow(mc);
        assertEquals(Collections.emptyList(), Client.frame());
    }

    /** A real key press through the X server, read by the window during the client's ticks. */
    private static void pressF5InTheWindow(Minecraft mc) throws Exception {
        tickUntilF5Is(mc, "keydown", GLFW_PRESS);
        tickUntilF5Is(mc, "keyup", GLFW_RELEASE);
    }

    private static void tickUntilF5Is(Minecraft mc, String xdotoolAction, int state) throws Exception {
        // xdotool moves the pointer and then sends the key event; a non-zero exit code fails the
        // test at once.
        assertEquals(0, new ProcessBuilder("xdotool", "mousemove", "10", "10", xdotoolAction, "F5").inheritIO().start().waitFor());
        long window = mc.func_228018_at_().func_198092_i();
        // Polls up to 100 times, 20 ms apart, so about two seconds. The X event becomes visible to
        // GLFW only when tick() calls glfwPollEvents, which also runs the window's key callback.
        for (int i = 0; i < 100 && glfwGetKey(window, GLFW_KEY_F5) != state; i++) {
            Thread.sleep(20);
            mc.tick();
        }
        // Fails here if the key never reached the wanted state within the limit.
        assertEquals(state, glfwGetKey(window, GLFW_KEY_F5));
    }
}
