// Stand-in for the game's screen shown while connecting to a server.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class ConnectingScreen extends Screen {
    public ConnectingScreen() {
        super(new StringTextComponent("ConnectingScreen"));
    }
}
