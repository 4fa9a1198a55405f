// Stand-in for the game's sound list: the sounds that the mod and the launcher play.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187909_gi = new SoundEvent("ui.button.click");
    public static final SoundEvent field_187843_fX = new SoundEvent("entity.item.pickup");
    public static final SoundEvent MUSIC_MENU = new SoundEvent("music.menu");
}
