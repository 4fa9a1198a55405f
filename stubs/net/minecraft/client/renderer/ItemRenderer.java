// Stand-in for the game's item renderer: each item drawn is recorded as a line.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_180450_b(ItemStack stack, int x, int y) {
        Minecraft.func_71410_x().record("item", x, y, stack);
    }
}
