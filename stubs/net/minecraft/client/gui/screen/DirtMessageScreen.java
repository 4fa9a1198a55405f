// Stand-in for the game's screen with a message on dirt, shown while a world saves or opens.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class DirtMessageScreen extends Screen {
    public DirtMessageScreen() {
        super(new StringTextComponent("DirtMessageScreen"));
    }
}
