// Stand-in for the game's screen shown while a world generates.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class WorldLoadProgressScreen extends Screen {
    public WorldLoadProgressScreen() {
        super(new StringTextComponent("WorldLoadProgressScreen"));
    }
}
