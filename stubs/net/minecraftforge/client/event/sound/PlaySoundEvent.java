// Stand-in for the loader's play-sound event: listeners may replace the sound, or drop it with null.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.SimpleSound;

public class PlaySoundEvent {
    private final SimpleSound sound;
    private SimpleSound result;

    /**
     * No sound engine, unlike Forge's.
     */
    public PlaySoundEvent(SimpleSound sound) {
        this.sound = sound;
        this.result = sound;
    }

    public SimpleSound getSound() {
        return sound;
    }

    public SimpleSound getResultSound() {
        return result;
    }

    public void setResultSound(SimpleSound result) {
        this.result = result;
    }
}
