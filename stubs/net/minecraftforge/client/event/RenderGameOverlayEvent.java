// Stand-in for the loader's HUD event, posted by the client stand-in for a frame with no screen open.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;

public class RenderGameOverlayEvent {
    private final MatrixStack ms;
    private final ElementType type;
    private final MainWindow window;

    public RenderGameOverlayEvent(MatrixStack ms, ElementType type, MainWindow window) {
        this.ms = ms;
        this.type = type;
        this.window = window;
    }

    public MatrixStack getMatrixStack() {
        return ms;
    }

    public ElementType getType() {
        return type;
    }

    public MainWindow getWindow() {
        return window;
    }

    /**
     * Only ALL here; Forge defines one value per HUD element.
     */
    public enum ElementType {
        ALL
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack ms, ElementType type, MainWindow window) {
            super(ms, type, window);
        }
    }
}
