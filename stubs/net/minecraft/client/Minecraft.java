// Stand-in for the game client: shows screens, ticks, hands on clicks and keys, draws frames and plays
// sounds, posting the loader's events where the game does. Nothing is rendered or heard: each draw
// call and each sound that plays is recorded as a line in output.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;

    public final List<String> output = new ArrayList<>();
    public final FontRenderer field_71466_p = new FontRenderer();
    public Screen field_71462_r;
    private final MainWindow window;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() {
        instance = this;
        window = new MainWindow(this);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Shows a screen, or closes the open one when given null. */
    public void func_147108_a(Screen screen) {
        // A null screen only clears the current screen here. In the game, null opens the title
        // menu when no world is loaded, and the loader's screen-open event is also posted, which
        // this code does not do.
        field_71462_r = screen;
        if (screen != null) {
            initScreen();
        }
    }

    private void initScreen() {
        field_71462_r.init(this, window.func_198107_o(), window.func_198087_p());
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(field_71462_r));
    }

    public void resize(int width, int height) {
        window.resize(width, height);
        if (field_71462_r != null) {
            initScreen();
        }
    }

    public void tick() {
        GLFW.glfwPollEvents();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            field_71462_r.func_231023_e_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void click(double mouseX, double mouseY, int button) {
        Screen screen = field_71462_r;
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseClickedEvent.Pre(screen, mouseX, mouseY, button));
            // The screen gets the click even when a handler cancels the Pre event; in the game, a
            // canceled Pre event keeps the click from the screen.
            screen.func_231044_a_(mouseX, mouseY, button);
        }
    }

    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        Screen screen = field_71462_r;
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardKeyPressedEvent.Pre(screen, keyCode));
            screen.func_231046_a_(keyCode, scanCode, modifiers);
        }
    }

    public void frame() {
        MatrixStack ms = new MatrixStack();
        if (field_71462_r != null) {
            field_71462_r.func_230430_a_(ms, 0, 0, 0f);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r, ms));
        } else {
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ms, RenderGameOverlayEvent.ElementType.ALL, window));
        }
    }

    public void playMusic() {
        soundHandler.func_147682_a(new SimpleSound(SoundEvents.MUSIC_MENU, SoundCategory.MUSIC));
    }

    public void record(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(line.length() == 0 ? "" : " ").append(part);
        }
        output.add(line.toString());
    }
}
