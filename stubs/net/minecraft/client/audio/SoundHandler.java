// Stand-in for the game's sound handler: no sound device; a sound that plays is recorded as a line.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler {
    public void func_147682_a(SimpleSound sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultSound() != null) {
            Minecraft.func_71410_x().record("sound", event.getResultSound());
        }
    }
}
