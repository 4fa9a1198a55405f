// Stand-in for the game's font renderer: each string drawn is recorded as a line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    public int func_238421_b_(MatrixStack ms, String text, float x, float y, int color) {
        Minecraft.func_71410_x().record("text", (int) x, (int) y, Integer.toHexString(color), text);
        // Returns the start x; the game returns the x past the text.
        return (int) x;
    }
}
