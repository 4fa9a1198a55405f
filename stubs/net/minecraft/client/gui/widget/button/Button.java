// Stand-in for the game's button widget: drawing it is recorded as a line.
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

public class Button {
    public boolean field_230693_o_ = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final StringTextComponent message;
    private final IPressable onPress;

    public Button(int x, int y, int width, int height, StringTextComponent message, IPressable onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTick) {
        Minecraft.func_71410_x().record("button", x, y, width, height, message);
    }

    /** Presses the button when it is active and the point is on it. */
    public boolean clicked(double mouseX, double mouseY) {
        if (!field_230693_o_ || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        // No click sound plays here; the game's button plays one when pressed.
        onPress.onPress(this);
        return true;
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
