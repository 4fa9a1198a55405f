// Stand-in for the game's simple sound: a sound event with its category.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class SimpleSound {
    private final SoundEvent event;
    private final SoundCategory category;

    public SimpleSound(SoundEvent event, SoundCategory category) {
        this.event = event;
        this.category = category;
    }

    public static SimpleSound func_184371_a(SoundEvent event, float pitch) {
        // The pitch is dropped here, while the game's sound keeps it.
        return new SimpleSound(event, SoundCategory.MASTER);
    }

    public SoundCategory func_184365_d() {
        return category;
    }

    @Override
    public String toString() {
        return event.name + " " + category.name().toLowerCase();
    }
}
