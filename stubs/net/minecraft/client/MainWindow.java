// Stand-in for the game's window: a real GLFW window with no GL context, at GUI scale 2.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

public class MainWindow {
    private static final int SCALE = 2;
    private final long handle;
    private int width = 854;
    private int height = 480;

    MainWindow(Minecraft minecraft) {
        if (!glfwInit()) {
            throw new IllegalStateException("GLFW did not start: is there an X display?");
        }
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        handle = glfwCreateWindow(width, height, "Game client stand-in", 0, 0);
        // Each key press in the window reaches the client, as the game's keyboard listener does it.
        glfwSetKeyCallback(handle, (window, key, scanCode, action, modifiers) -> {
            // Only presses pass here; the game also forwards repeats and releases.
            if (action == GLFW_PRESS) {
                minecraft.keyPressed(key, scanCode, modifiers);
            }
        });
    }

    public long func_198092_i() {
        return handle;
    }

    public int func_198107_o() {
        return width / SCALE;
    }

    public int func_198087_p() {
        return height / SCALE;
    }

    void resize(int width, int height) {
        this.width = width;
        this.height = height;
        glfwSetWindowSize(handle, width, height);
    }
}
