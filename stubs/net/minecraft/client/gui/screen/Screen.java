// Stand-in for the game's screen base: size, font, widgets, and the default click and key handling.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

public class Screen extends AbstractGui {
    public final List<Button> buttons = new ArrayList<>();
    public Minecraft field_230706_i_;
    public FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    protected Screen(StringTextComponent title) {
    }

    /** Sets the screen up for the client at the given scaled size, dropping its old widgets. */
    public void init(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_231023_e_() {
    }

    /** A left click presses the widget under the pointer. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            for (Button widget : buttons) {
                if (widget.clicked(mouseX, mouseY)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Escape closes nothing here; the game's screen closes itself on Escape.
        return false;
    }

    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTick) {
        for (Button widget : buttons) {
            widget.func_230430_a_(ms, mouseX, mouseY, partialTick);
        }
    }
}
