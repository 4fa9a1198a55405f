// Stand-in for the game's screen shown while a world's terrain loads.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class DownloadTerrainScreen extends Screen {
    public DownloadTerrainScreen() {
        super(new StringTextComponent("DownloadTerrainScreen"));
    }
}
