// Stand-in for the loader's screen events, posted by the client stand-in.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;

public class GuiScreenEvent {
    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }

    public static class InitGuiEvent {
        public static class Post extends GuiScreenEvent {
            public Post(Screen gui) {
                super(gui);
            }

            public void addWidget(Button button) {
                getGui().buttons.add(button);
            }
        }
    }

    public static class DrawScreenEvent {
        public static class Post extends GuiScreenEvent {
            private final MatrixStack ms;

            public Post(Screen gui, MatrixStack ms) {
                super(gui);
                this.ms = ms;
            }

            public MatrixStack getMatrixStack() {
                return ms;
            }
        }
    }

    public static class KeyboardKeyPressedEvent {
        public static class Pre extends GuiScreenEvent {
            private final int keyCode;

            /**
             * Only the key code is kept here, while the loader's event also carries the scan code
             * and modifiers.
             */
            public Pre(Screen gui, int keyCode) {
                super(gui);
                this.keyCode = keyCode;
            }

            public int getKeyCode() {
                return keyCode;
            }
        }
    }

    public static class MouseClickedEvent {
        /**
         * No cancel state is kept here, unlike the loader's Pre event, which handlers can cancel.
         */
        public static class Pre extends GuiScreenEvent {
            private final double mouseX;
            private final double mouseY;
            private final int button;

            public Pre(Screen gui, double mouseX, double mouseY, int button) {
                super(gui);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.button = button;
            }

            public double getMouseX() {
                return mouseX;
            }

            public double getMouseY() {
                return mouseY;
            }

            public int getButton() {
                return button;
            }
        }
    }
}
