// Stand-in for the game's GUI drawing helpers: no renderer; each draw call is recorded as a line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public class AbstractGui {
    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int color) {
        Minecraft.func_71410_x().record("fill", x1, y1, x2, y2, Integer.toHexString(color));
    }

    public static void func_238471_a_(MatrixStack ms, FontRenderer font, String text, int x, int y, int color) {
        // Records the centre x as given, whereas the game shifts the text left by half its width
        // before drawing.
        Minecraft.func_71410_x().record("centered", x, y, Integer.toHexString(color), text);
    }

    public static void func_238476_c_(MatrixStack ms, FontRenderer font, String text, int x, int y, int color) {
        font.func_238421_b_(ms, text, x, y, color);
    }

    public void func_238474_b_(MatrixStack ms, int x, int y, int u, int v, int width, int height) {
        Minecraft.func_71410_x().record("blit", x, y, u, v, width, height);
    }
}
