// Stand-in for the game's item list: the item that the mod draws.
package net.minecraft.item;

public class Items {
    public static final Item field_221574_b = new Item("stone");
}
