// Stand-in for the game's matrix stack: the stand-in renderer records draw calls, so it holds nothing.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
