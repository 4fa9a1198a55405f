/*
 * Mod entry point that registers the mini-game event handler on construction, but only on the
 * client side, so dedicated servers skip it.
 */
package com.dorlelio.betterloading;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

@Mod(BetterLoadingMod.MODID)
public class BetterLoadingMod {
    public static final String MODID = "betterloading";

    public BetterLoadingMod() {
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> LoadingMiniGameHandler::register);
    }
}
