package com.dorlelio.betterloading;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.WorkingScreen;
import net.minecraft.client.main.Main;

/** The client stand-in with the mod loaded through the launcher, once per test JVM. */
final class Client {
    static final Minecraft MC = new Minecraft();
    /**
     * Set once the mod is built, so later tests reuse it instead of loading it again.
     */
    private static boolean loaded;

    static Minecraft started() throws Exception {
        if (!loaded) {
            Main.loadMod(BetterLoadingMod.class.getName());
            loaded = true;
        }
        // Clears lines left by earlier tests, so each test starts with empty output.
        drain();
        return MC;
    }

    /** What was drawn and played since the last call. */
    static List<String> drain() {
        List<String> lines = new ArrayList<>(MC.output);
        MC.output.clear();
        return lines;
    }

    static List<String> frame() {
        // Drains first, so the result holds only this frame's lines, not earlier clicks or sounds.
        drain();
        MC.frame();
        return drain();
    }

    /** Opens loading screens until one plays the game with this title; returns its first frame. */
    static List<String> loadingGame(String title) {
        List<String> frame;
        do {
            MC.func_147108_a(new WorkingScreen());
            frame = frame();
        } while (!frame.contains("text 8 8 ffffff Better Loading - " + title));
        return frame;
    }

    /** The position of the first drawn line of this kind. */
    static int[] at(List<String> lines, String kind) {
        for (String line : lines) {
            // A line such as "button 4 4 46 20 Game" gives {4, 4}: the kind is the first word,
            // then x and y.
            String[] word = line.split(" ");
            if (word[0].equals(kind)) {
                return new int[] {Integer.parseInt(word[1]), Integer.parseInt(word[2])};
            }
        }
        // An AssertionError fails the test and lists the lines that were searched.
        throw new AssertionError("no " + kind + " in " + lines);
    }
}
