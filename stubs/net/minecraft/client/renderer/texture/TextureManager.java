// Stand-in for the game's texture manager: each texture bound is recorded as a line.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
        Minecraft.func_71410_x().record("bind", texture);
    }
}
