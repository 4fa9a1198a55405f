// Stand-in for the game's screen shown while a long task works.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class WorkingScreen extends Screen {
    public WorkingScreen() {
        super(new StringTextComponent("WorkingScreen"));
    }
}
