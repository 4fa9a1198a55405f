// Stand-in for the game's item: a name.
package net.minecraft.item;

public class Item {
    final String name;

    Item(String name) {
        this.name = name;
    }
}
