/*
 * Runs a small mini-game over loading screens, and optionally after loading ends, by listening to
 * Forge client events and keeping all game state in static fields. A screen counts as loading
 * either by its class or by keywords in its class name. Initialising or drawing such a screen
 * starts a random game bound to that screen instance. Ticks end the session once no loading screen
 * is shown, unless F5 hold mode is on. Draw events paint the game over the loading screen, or over
 * the HUD in hold mode; click events score hits; the client tick polls F5 and moves the stone; and
 * music is muted while a game runs.
 */
package com.dorlelio.betterloading;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.ConnectingScreen;
import net.minecraft.client.gui.screen.DirtMessageScreen;
import net.minecraft.client.gui.screen.DownloadTerrainScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.WorkingScreen;
import net.minecraft.client.gui.screen.WorldLoadProgressScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

public final class LoadingMiniGameHandler {
    /**
     * Clicker button size in pixels, also used as its hit box; inside is inclusive, so clicks land
     * on an 85 by 21 area.
     */
    private static final int CLICK_BTN_W = 84;
    private static final int CLICK_BTN_H = 20;
    /**
     * Edge length of the stone's square hit box, and the size subtracted when keeping the stone on
     * screen.
     */
    private static final int STONE_SIZE = 18;
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final Random RANDOM = new Random();

    /**
     * Screen instance the current game is bound to, compared by identity, so a new loading screen
     * object restarts the game.
     */
    private static Screen activeLoadingScreen;
    /**
     * Null means no session; isActive, drawing, clicks and music muting all key off this.
     */
    private static GameType currentGame;
    /**
     * When true, the game outlives the loading screen and is drawn over the HUD; endSession clears
     * it.
     */
    private static boolean holdMode;
    /**
     * F5 state seen on the last tick, used for edge detection so a held key toggles only once.
     */
    private static boolean f5WasDown;

    /**
     * Score and target positions are shared by both game types and reset by startRandomGame;
     * coordinates use the same units as the width and height passed in.
     */
    private static int score;
    private static int clickBtnX;
    private static int clickBtnY;
    private static int stoneX;
    private static int stoneY;
    private static int stoneVelX;
    private static int stoneVelY;
    /**
     * Ticks since the stone last got a random velocity; updateStone re-rolls it at 20.
     */
    private static int stoneDirTicks;

    public static void register() {
        // Passing the class object rather than an instance registers the static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(LoadingMiniGameHandler.class);
    }

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        // Replacing the result with null stops only music-category sounds during a game, so the UI
        // click and the stone sound still play.
        if (isActive() && event.getSound() != null && event.getSound().func_184365_d() == SoundCategory.MUSIC) {
            event.setResultSound(null);
        }
    }

    @SubscribeEvent
    public static void onScreenInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof MainMenuScreen) {
            // Adds a small Game button at the top-left of the main menu that opens the sandbox
            // game with the menu as its parent.
            event.addWidget(new Button(4, 4, 46, 20, new StringTextComponent("Game"),
                    b -> MC.func_147108_a(new SandboxMiniGameScreen(event.getGui()))));
        }
        // Every initialisation of a loading screen starts a fresh random game with score zero,
        // even when the same screen is initialised again.
        if (isLoadingScreen(event.getGui())) {
            startRandomGame(event.getGui());
        }
    }

    @SubscribeEvent
    public static void onScreenDraw(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!isLoadingScreen(event.getGui())) {
            return;
        }
        // Starts a game if this loading screen is not the one the session is bound to, for
        // instance when its init was not observed; a game already bound to it continues.
        ensureSession(event.getGui());
        if (!isActive()) {
            return;
        }
        // Runs after the screen has drawn itself, so the game covers the loading screen's own
        // content; true adds the loading footer line.
        drawMiniGame(event.getMatrixStack(), event.getGui().field_230708_k_, event.getGui().field_230709_l_, true);
    }

    @SubscribeEvent
    public static void onOverlayDraw(RenderGameOverlayEvent.Post event) {
        // Only the ALL pass is used, so the game is drawn once per frame, and only in hold mode,
        // because without hold mode the session ends with the loading screen.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL || !holdMode || !isActive()) {
            return;
        }
        // A loading screen on top already gets the game from onScreenDraw, and skipping here
        // avoids drawing it twice.
        if (MC.field_71462_r != null && isLoadingScreen(MC.field_71462_r)) {
            return;
        }
        // With no loading screen, the size comes from the window, the same source onClientTick
        // uses for the stone's bounds.
        drawMiniGame(event.getMatrixStack(), event.getWindow().func_198107_o(), event.getWindow().func_198087_p(), false);
    }

    @SubscribeEvent
    public static void onKeyPressed(GuiScreenEvent.KeyboardKeyPressedEvent.Pre event) {
        if (!isActive()) {
            return;
        }
        // Only fires while a GUI screen has focus; marking F5 as down keeps the tick handler's poll
        // from toggling the same press again.
        if (event.getKeyCode() == GLFW.GLFW_KEY_F5) {
            toggleHoldMode();
            f5WasDown = true;
        }
    }

    @SubscribeEvent
    public static void onMouseClick(GuiScreenEvent.MouseClickedEvent.Pre event) {
        // Clicks outside a game and non-left buttons pass through untouched; hits are not
        // cancelled either, so the screen still receives them.
        if (!isActive() || event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return;
        }
        int mouseX = (int) event.getMouseX();
        int mouseY = (int) event.getMouseY();

        if (currentGame == GameType.CLICKER) {
            if (inside(mouseX, mouseY, clickBtnX, clickBtnY, CLICK_BTN_W, CLICK_BTN_H)) {
                score++;
                playUiClick();
                // The new spot uses the clicked screen's size, which may differ from the size the
                // game started with.
                relocateClickButton(event.getGui().field_230708_k_, event.getGui().field_230709_l_);
            }
            return;
        }

        if (currentGame == GameType.CATCH_STONE) {
            if (inside(mouseX, mouseY, stoneX, stoneY, STONE_SIZE, STONE_SIZE)) {
                score++;
                playStoneCatch();
                // A catch leaves the stone where it is but gives it a new random velocity.
                randomizeStoneMotion();
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both START and END phases, so acting only on END runs this logic once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        long window = MC.func_228018_at_().func_198092_i();
        // Polling GLFW directly lets F5 work even when no GUI screen receives key events, such as
        // in hold mode over the HUD.
        boolean f5Down = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_F5) == GLFW.GLFW_PRESS;
        // Only the press edge toggles, and only during a session or hold mode, so F5 outside the
        // game leaves hold mode alone.
        if (f5Down && !f5WasDown && (isActive() || holdMode)) {
            toggleHoldMode();
        }
        // Updated on every tick, even when nothing toggles, so a key already held when a session
        // starts is not read as a new press.
        f5WasDown = f5Down;

        Screen current = MC.field_71462_r;
        boolean loading = isLoadingScreen(current);
        if (loading) {
            ensureSession(current);
        } else if (!holdMode) {
            endSession();
            return;
        }

        if (!isActive()) {
            return;
        }

        // Stone bounds follow the loading screen's size while loading and the window's size
        // afterwards.
        int width = loading && current != null ? current.field_230708_k_ : MC.func_228018_at_().func_198107_o();
        int height = loading && current != null ? current.field_230709_l_ : MC.func_228018_at_().func_198087_p();

        // Only the stone moves over time; the clicker button moves only when it is hit.
        if (currentGame == GameType.CATCH_STONE) {
            updateStone(width, height);
        }
    }

    private static void drawMiniGame(MatrixStack ms, int width, int height, boolean loadingContext) {
        // Fills the whole area first, hiding whatever the loading screen or HUD drew beneath.
        AbstractGui.func_238467_a_(ms, 0, 0, width, height, 0xFF000000);

        String title = "Better Loading - " + currentGame.title;
        MC.field_71466_p.func_238421_b_(ms, title, 8, 8, 0xFFFFFF);
        MC.field_71466_p.func_238421_b_(ms, "Score: " + score, 8, 20, 0xDDDDDD);

        if (currentGame == GameType.CLICKER) {
            drawClickerGame(ms, width);
        } else {
            drawStoneGame(ms, width);
        }

        // Footer lines sit 24 and 12 pixels above the bottom edge; the hint follows holdMode, so
        // it always shows how to switch the lock.
        String f5Info = holdMode ? "F5 lock: ON (press F5 again to stop)" : "Press F5 to keep mini-game after loading";
        MC.field_71466_p.func_238421_b_(ms, f5Info, 8, height - 24, 0xA0A0A0);
        if (loadingContext) {
            MC.field_71466_p.func_238421_b_(ms, "Loading... mini-game ends when loading is done.", 8, height - 12, 0xA0A0A0);
        }
    }

    private static void drawClickerGame(MatrixStack ms, int width) {
        drawVanillaButton(ms, clickBtnX, clickBtnY, CLICK_BTN_W, CLICK_BTN_H, "Click", false);
        // The instruction is centred at y 44, above the play area, which starts at y 56 for the
        // stone and y 60 for the button.
        drawCentered(ms, "Click the moving button", width / 2, 44, 0x6FE2FF);
    }

    private static void drawStoneGame(MatrixStack ms, int width) {
        // The stone is an item icon drawn from its top-left corner, matching the STONE_SIZE square
        // used for hit tests.
        MC.func_175599_af().func_180450_b(new ItemStack(Items.field_221574_b), stoneX, stoneY);
        drawCentered(ms, "Catch the running stone", width / 2, 44, 0x6FE2FF);
    }

    /**
     * Moves one step, then bounces: any axis past its bound has its velocity negated and its
     * position clamped. With width 320, maxX is 320 - 18 - 8 = 294, so x 293 moving +2 reaches
     * 295, flips to -2 and is pulled back to 294. Math.max keeps each upper bound at or above the
     * lower one on tiny windows.
     */
    private static void updateStone(int width, int height) {
        stoneX += stoneVelX;
        stoneY += stoneVelY;

        int minX = 8;
        int minY = 56;
        int maxX = Math.max(minX, width - STONE_SIZE - 8);
        int maxY = Math.max(minY, height - STONE_SIZE - 18);

        if (stoneX < minX || stoneX > maxX) {
            stoneVelX = -stoneVelX;
            stoneX = clamp(stoneX, minX, maxX);
        }
        if (stoneY < minY || stoneY > maxY) {
            stoneVelY = -stoneVelY;
            stoneY = clamp(stoneY, minY, maxY);
        }

        // Every 20th tick the velocity is re-rolled, so the path changes even without a catch.
        stoneDirTicks++;
        if (stoneDirTicks >= 20) {
            stoneDirTicks = 0;
            randomizeStoneMotion();
        }
    }

    /**
     * Binds the game to this screen instance, picks either game type with equal chance, zeroes the
     * score and places the target from the screen's size.
     */
    private static void startRandomGame(Screen screen) {
        activeLoadingScreen = screen;
        currentGame = GameType.values()[RANDOM.nextInt(GameType.values().length)];
        score = 0;
        if (currentGame == GameType.CLICKER) {
            relocateClickButton(screen.field_230708_k_, screen.field_230709_l_);
        } else {
            relocateStone(screen.field_230708_k_, screen.field_230709_l_);
            randomizeStoneMotion();
        }
    }

    /**
     * For a loading screen, starts a game unless one is already bound to this same instance; for
     * any other screen, ends the session unless hold mode keeps it alive.
     */
    private static void ensureSession(Screen screen) {
        if (!isLoadingScreen(screen)) {
            if (!holdMode) {
                endSession();
            }
            return;
        }
        if (activeLoadingScreen != screen || currentGame == null) {
            startRandomGame(screen);
        }
    }

    /**
     * Also clears hold mode, so a lock set during one session does not carry into the next.
     */
    private static void endSession() {
        activeLoadingScreen = null;
        currentGame = null;
        holdMode = false;
    }

    private static void toggleHoldMode() {
        holdMode = !holdMode;
        // Gives audible feedback in both directions of the toggle.
        playUiClick();
    }

    /**
     * On a 320 by 240 screen, x is drawn from 12..224 and y from 60..200. When the screen is too
     * small, the Math.max floors leave a two-value range such as 12..13.
     */
    private static void relocateClickButton(int width, int height) {
        clickBtnX = randomRange(12, Math.max(13, width - CLICK_BTN_W - 12));
        clickBtnY = randomRange(60, Math.max(61, height - CLICK_BTN_H - 20));
    }

    /**
     * x spans 8..width-26 and y spans 56..height-36, e.g. 8..294 and 56..204 on a 320 by 240
     * screen; these are the same bounds updateStone enforces.
     */
    private static void relocateStone(int width, int height) {
        stoneX = randomRange(8, Math.max(9, width - STONE_SIZE - 8));
        stoneY = randomRange(56, Math.max(57, height - STONE_SIZE - 18));
    }

    /**
     * Each velocity component is -2..2 pixels per tick; the all-zero case is replaced by moving
     * right, so the stone never stands still.
     */
    private static void randomizeStoneMotion() {
        stoneVelX = randomRange(-2, 2);
        stoneVelY = randomRange(-2, 2);
        if (stoneVelX == 0 && stoneVelY == 0) {
            stoneVelX = 1;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Inclusive at both ends: for -2 and 2, nextInt(5) yields 0..4, giving -2..2. Returning min
     * when max is not above it also keeps nextInt from receiving a bound of zero or less, which it
     * rejects with an exception.
     */
    private static int randomRange(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt((max - min) + 1);
    }

    /**
     * Null never counts. Besides the listed screen classes, any screen whose simple class name
     * contains a keyword in any letter case is treated as loading, so screens from other mods can
     * match.
     */
    private static boolean isLoadingScreen(Screen screen) {
        if (screen == null) {
            return false;
        }
        if (screen instanceof DownloadTerrainScreen ||
                screen instanceof WorldLoadProgressScreen ||
                screen instanceof DirtMessageScreen ||
                screen instanceof WorkingScreen ||
                screen instanceof ConnectingScreen) {
            return true;
        }
        String name = screen.getClass().getSimpleName().toLowerCase();
        return name.contains("load") || name.contains("progress") || name.contains("working")
                || name.contains("terrain") || name.contains("build");
    }

    private static boolean isActive() {
        return currentGame != null;
    }

    /**
     * Edges are inclusive, so a button at x 12 with width 84 accepts x from 12 to 96.
     */
    private static boolean inside(int x, int y, int rx, int ry, int rw, int rh) {
        return x >= rx && x <= (rx + rw) && y >= ry && y <= (ry + rh);
    }

    private static void drawCentered(MatrixStack ms, String text, int x, int y, int color) {
        AbstractGui.func_238471_a_(ms, MC.field_71466_p, text, x, y, color);
    }

    /**
     * Builds a throwaway button every frame only to reuse its rendering; the mouse position -1, -1
     * passed to render lies off screen.
     */
    private static void drawVanillaButton(MatrixStack ms, int x, int y, int width, int height, String text, boolean hovered) {
        Button button = new Button(x, y, width, height, new StringTextComponent(text), b -> {
        });
        button.field_230693_o_ = true;
        button.func_230430_a_(ms, -1, -1, 0f);
    }

    private static void playUiClick() {
        MC.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    }

    /**
     * Sound for a stone catch; button hits and hold toggles use playUiClick.
     */
    private static void playStoneCatch() {
        MC.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187843_fX, 1.0F));
    }

    /**
     * The two game kinds; title appears in the header, and values() order drives the random pick.
     */
    enum GameType {
        CLICKER("Clicker"),
        CATCH_STONE("Catch Stone");

        private final String title;

        GameType(String title) {
            this.title = title;
        }
    }
}
