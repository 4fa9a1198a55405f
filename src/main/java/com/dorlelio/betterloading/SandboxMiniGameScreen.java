/*
 * A standalone screen, opened from the main menu button, that plays one of the two mini-games
 * outside of loading. It keeps its own score, target positions and random source, so it never
 * touches the loading handler's static session. The game type is chosen once per screen instance.
 * func_231160_c_ resets score and placement, func_231023_e_ moves the stone one step per call,
 * left clicks score hits, and Escape returns to the parent screen. The game logic and bounds
 * mirror the handler's, but sizes come from this screen's own width and height.
 */
package com.dorlelio.betterloading;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

public class SandboxMiniGameScreen extends Screen {
    /**
     * Texture sheet that drawVanillaButton draws from.
     */
    private static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");
    private static final int CLICK_BTN_W = 84;
    private static final int CLICK_BTN_H = 20;
    private static final int STONE_SIZE = 18;

    private final Screen parent;
    private final Random random = new Random();
    /**
     * Fixed for the life of the screen and picked by a coin flip in the constructor.
     */
    private final LoadingMiniGameHandler.GameType gameType;

    private int score;
    private int clickBtnX;
    private int clickBtnY;
    private int stoneX;
    private int stoneY;
    private int stoneVelX;
    private int stoneVelY;
    private int stoneDirTicks;

    public SandboxMiniGameScreen(Screen parent) {
        super(new StringTextComponent("Better Loading Game"));
        this.parent = parent;
        this.gameType = random.nextBoolean() ? LoadingMiniGameHandler.GameType.CLICKER : LoadingMiniGameHandler.GameType.CATCH_STONE;
    }

    /**
     * Zeroes the score and places the target from the current width and height, so the screen's
     * size must already be set; every call restarts the score.
     */
    protected void func_231160_c_() {
        this.score = 0;
        if (gameType == LoadingMiniGameHandler.GameType.CLICKER) {
            relocateClickButton();
        } else {
            relocateStone();
            randomizeStoneMotion();
        }
    }

    /**
     * The clicker has no timed motion, so only the stone game advances here.
     */
    public void func_231023_e_() {
        if (gameType == LoadingMiniGameHandler.GameType.CATCH_STONE) {
            updateStone();
        }
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // Non-left buttons go straight to the default handling.
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return super.func_231044_a_(mouseX, mouseY, button);
        }
        int x = (int) mouseX;
        int y = (int) mouseY;

        if (gameType == LoadingMiniGameHandler.GameType.CLICKER) {
            if (inside(x, y, clickBtnX, clickBtnY, CLICK_BTN_W, CLICK_BTN_H)) {
                score++;
                playUiClick();
                relocateClickButton();
                // A hit is consumed and skips the superclass handling; a miss falls through to it
                // below.
                return true;
            }
        } else {
            if (inside(x, y, stoneX, stoneY, STONE_SIZE, STONE_SIZE)) {
                score++;
                playStoneCatch();
                randomizeStoneMotion();
                return true;
            }
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Escape returns to the menu that opened this screen.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            func_231175_as__();
            return true;
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    public void func_231175_as__() {
        // Always lands on the screen passed to the constructor.
        this.field_230706_i_.func_147108_a(parent);
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTick) {
        // The fill, title, score and Escape hint are drawn before the game, and super runs last so
        // any widgets appear on top.
        AbstractGui.func_238467_a_(ms, 0, 0, this.field_230708_k_, this.field_230709_l_, 0xFF000000);
        func_238471_a_(ms, this.field_230712_o_, "Better Loading - " + (gameType == LoadingMiniGameHandler.GameType.CLICKER ? "Clicker" : "Catch Stone"),
                this.field_230708_k_ / 2, 12, 0xFFFFFF);
        func_238476_c_(ms, this.field_230712_o_, "Score: " + score, 8, 20, 0xDDDDDD);
        func_238476_c_(ms, this.field_230712_o_, "Press ESC to close", 8, this.field_230709_l_ - 12, 0xA0A0A0);

        if (gameType == LoadingMiniGameHandler.GameType.CLICKER) {
            drawVanillaButton(ms, clickBtnX, clickBtnY, CLICK_BTN_W, CLICK_BTN_H, "Click");
        } else {
            // Stone icon drawn from its top-left corner, matching the STONE_SIZE hit box used for
            // clicks.
            Minecraft.func_71410_x().func_175599_af().func_180450_b(new ItemStack(Items.field_221574_b), stoneX, stoneY);
        }
        super.func_230430_a_(ms, mouseX, mouseY, partialTick);
    }

    /**
     * Same bounce as the loading handler: with width 320, maxX is 294, so x 293 moving +2 reaches
     * 295, its velocity flips and it is clamped back to 294. The velocity is re-rolled every 20
     * calls.
     */
    private void updateStone() {
        stoneX += stoneVelX;
        stoneY += stoneVelY;

        int minX = 8;
        int minY = 56;
        int maxX = Math.max(minX, this.field_230708_k_ - STONE_SIZE - 8);
        int maxY = Math.max(minY, this.field_230709_l_ - STONE_SIZE - 18);

        if (stoneX < minX || stoneX > maxX) {
            stoneVelX = -stoneVelX;
            stoneX = clamp(stoneX, minX, maxX);
        }
        if (stoneY < minY || stoneY > maxY) {
            stoneVelY = -stoneVelY;
            stoneY = clamp(stoneY, minY, maxY);
        }

        stoneDirTicks++;
        if (stoneDirTicks >= 20) {
            stoneDirTicks = 0;
            randomizeStoneMotion();
        }
    }

    /**
     * x spans 12..width-96 and y spans 60..height-40, e.g. 12..224 and 60..200 on a 320 by 240
     * screen; tiny screens collapse to a two-value range.
     */
    private void relocateClickButton() {
        clickBtnX = randomRange(12, Math.max(13, this.field_230708_k_ - CLICK_BTN_W - 12));
        clickBtnY = randomRange(60, Math.max(61, this.field_230709_l_ - CLICK_BTN_H - 20));
    }

    /**
     * x spans 8..width-26 and y spans 56..height-36, the same bounds updateStone enforces.
     */
    private void relocateStone() {
        stoneX = randomRange(8, Math.max(9, this.field_230708_k_ - STONE_SIZE - 8));
        stoneY = randomRange(56, Math.max(57, this.field_230709_l_ - STONE_SIZE - 18));
    }

    /**
     * Each component is -2..2; if both are zero, the stone is set to move right.
     */
    private void randomizeStoneMotion() {
        stoneVelX = randomRange(-2, 2);
        stoneVelY = randomRange(-2, 2);
        if (stoneVelX == 0 && stoneVelY == 0) {
            stoneVelX = 1;
        }
    }

    /**
     * Inclusive range via nextInt(max - min + 1); returns min when max is not above it, which
     * avoids a non-positive bound.
     */
    private int randomRange(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + random.nextInt((max - min) + 1);
    }

    /**
     * Inclusive edges make the hit area one pixel wider and taller than the given size.
     */
    private boolean inside(int x, int y, int rx, int ry, int rw, int rh) {
        return x >= rx && x <= (rx + rw) && y >= ry && y <= (ry + rh);
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Draws the button from two halves of one texture strip so both ends show at any width: the
     * left half starts at u 0 and the right half ends at u 200. For w 84, that takes u 0..42 and u
     * 158..200, and the label is centred 6 pixels below the top.
     */
    private void drawVanillaButton(MatrixStack ms, int x, int y, int w, int h, String text) {
        this.field_230706_i_.func_110434_K().func_110577_a(WIDGETS);
        func_238474_b_(ms, x, y, 0, 66, w / 2, h);
        func_238474_b_(ms, x + w / 2, y, 200 - (w / 2), 66, w / 2, h);
        func_238471_a_(ms, this.field_230712_o_, text, x + w / 2, y + 6, 0xE0E0E0);
    }

    private void playUiClick() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    }

    /**
     * Sound for a catch; hits on the clicker button use playUiClick.
     */
    private void playStoneCatch() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187843_fX, 1.0F));
    }
}
