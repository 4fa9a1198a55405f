// Stand-in launcher: does the game's part. It creates the client stand-in, loads the mod named on the
// command line as the loader does, then takes one action a line from standard input and prints what
// each drew and played.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.fml.common.Mod;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft();
        loadMod(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            String[] word = line.trim().split("\\s+");
            try {
                act(minecraft, word);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            minecraft.output.forEach(System.out::println);
            minecraft.output.clear();
            System.out.println("-- " + line.trim());
        }
        System.exit(0);
    }

    private static void act(Minecraft minecraft, String[] word) throws Exception {
        switch (word[0]) {
            case "show":
                String name = word[1].contains(".") ? word[1] : "net.minecraft.client.gui.screen." + word[1];
                minecraft.func_147108_a((Screen) Class.forName(name).getConstructor().newInstance());
                break;
            case "close":
                minecraft.func_147108_a(null);
                break;
            case "tick":
                for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) {
                    minecraft.tick();
                    Thread.sleep(50);
                }
                break;
            case "click":
                minecraft.click(Double.parseDouble(word[1]), Double.parseDouble(word[2]), word.length > 3 ? Integer.parseInt(word[3]) : 0);
                break;
            case "key":
                minecraft.keyPressed(Integer.parseInt(word[1]), 0, 0);
                break;
            case "frame":
                minecraft.frame();
                break;
            case "music":
                minecraft.playMusic();
                break;
            case "resize":
                minecraft.resize(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                break;
            case "":
                break;
            default:
                System.out.println("unknown action: " + word[0]);
        }
    }

    /** Constructs the mod class when its @Mod value is the modId that META-INF/mods.toml names. */
    public static void loadMod(String className) throws Exception {
        InputStream toml = Main.class.getClassLoader().getResourceAsStream("META-INF/mods.toml");
        Matcher modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]*)\"").matcher(new Scanner(toml, "UTF-8").useDelimiter("\\A").next());
        Class<?> modClass = Class.forName(className);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (!modId.find() || mod == null || !mod.value().equals(modId.group(1))) {
            throw new IllegalStateException(className + " is not the mod that META-INF/mods.toml names");
        }
        // Constructing the class is the whole load here; unlike the loader, nothing fires setup
        // events or gives the mod its own event bus.
        modClass.getConstructor().newInstance();
    }
}
