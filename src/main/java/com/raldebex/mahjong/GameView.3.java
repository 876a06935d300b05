package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Coordinates are built from fixed pixel constants plus nAllLeft and nAllTop. The scaled paths
 * pass them through changePix_X and changePix_Y with nWidth and nHeight.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] bitmaps;
    Bitmap[] tileBitmaps;
    Bitmap[] backImages;
    Bitmap[] bottomSideTiles;
    Bitmap[] ghostBitmaps;
    Bitmap[] hiddenTileBitmaps;
    /**
     * These are the default layout size. The drawing code reads them when centring and scaling.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * These are scratch position buffers, filled before drawing so that tiles can be painted in
     * reverse index order.
     */
    int[] givedTileX;
    int[] givedTileY;
    int baseX = 12;
    int baseY = 50;
    int baseYMid = 35;
    Game game;

    /**
     * aCh must hold at least 72 entries: four walls of 18 stacks, read in the index order each
     * loop uses. A value of 2 draws a stack of two tiles, 1 draws one, and any other value draws
     * nothing.
     */
    public void DrawFlatCCM(Canvas canvas, char[] aCh) {
        int j = 0;
        int Corner = 0;
        // This centres 18 tiles across the width. For example, a width of 480 with 20-pixel tiles
        // gives (480 - 360) / 2 = 60, plus nAllLeft.
        int nPos = (nWidth - 18 * (tileBitmaps[0].getWidth())) / 2 + nAllLeft;

        for (int i = 0; i < 18; i++) {
            Corner = 36 + i;
            if (aCh[Corner] == 2) {
                // The lower tile is drawn first and the upper one 3 pixels higher afterwards, so
                // the upper tile covers the lower. Swapping the two calls would show the stack in
                // the wrong order.
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 76 + nAllTop, null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (76 - 3) + nAllTop, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 76 + nAllTop, null);
        }
        for (int i = 0; i < 18; i++) {
            // The bottom wall reads indexes 17 down to 0 from left to right, so its order runs
            // opposite to the top wall.
            Corner = 17 - i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 247 + nAllTop, null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (247 - 3) + nAllTop, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 247 + nAllTop, null);
        }
        j = 62 + nAllTop;
        for (int i = 0; i < 18; i++) {
            Corner = 35 - i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[1], 70 + nAllLeft, (i * 9) + j, null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 70 + nAllLeft, (i * 9) + j - 4, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 70 + nAllLeft, (i * 9) + j, null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 54 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[1], 390 + nAllLeft, (i * 9) + j, null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 390 + nAllLeft, (i * 9) + j - 4, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 390 + nAllLeft, (i * 9) + j, null);
        }
    }

    /**
     * This is the same four-wall layout as DrawFlatCCM, with larger spacing: rows at 135 and 530,
     * 19 pixels between vertical stacks, and upper tiles raised by 10 or 8 pixels.
     */
    public void DrawFlatCCPad(Canvas canvas, char[] aCh) {
        int nPos = (nWidth - 18 * (tileBitmaps[0].getWidth())) / 2;
        int Corner = 0;
        for (int i = 0; i < 18; i++) {
            Corner = 36 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 135 + nAllTop,
                        null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (135 - 10) + nAllTop,
                        null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 135 + nAllTop,
                        null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 17 - i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 530 + nAllTop,
                        null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (530 - 10) + nAllTop,
                        null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 530 + nAllTop,
                        null);
        }
        int j = 180 + nAllTop;
        for (int i = 0; i < 18; i++) {
            Corner = 35 - i;
            if (aCh[Corner] == 2) {

                Utils.JoyDraw(canvas, tileBitmaps[1], 190 + nAllLeft, (i * 19) + j,
                        null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 190 + nAllLeft, (i * 19) + j - 8, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 190 + nAllLeft, (i * 19) + j, null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 54 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[1], 1030 + nAllLeft, (i * 19) + j, null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 1030 + nAllLeft, (i * 19) + j - 8, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 1030 + nAllLeft, (i * 19) + j, null);
        }
    }

    public void DrawFlatGived(Canvas canvas) {
        int BaseX, BaseX1;
        int BaseY;

        int Dx = 0;
        int Dy = 0;
        int OldDy = 0;

        BaseX = baseX + 235 - 20;
        Dy = changePix_Y(333, nHeight);

        BaseX1 = changePix_X(BaseX, nWidth);
        Dx = changePix_X(BaseX, nWidth);

        int DPX = changePix_X(32, nWidth);
        int DPY = changePix_Y(48, nHeight);
        // Skip is the index that starts the next row, Line the length of that row (two tiles shorter each time)
        int Skip = 11;
        int Line = 11;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                Dy = Dy - (DPY - changePix_Y(10, nHeight));
                // Each shorter row is indented by one tile step from the start of the row below
                // it, which keeps a row two tiles shorter centred. Once Line is no longer
                // positive, the x stays put and single tiles stack straight upward.
                if (Line > 0)
                    Dx = BaseX1 + DPX;
                BaseX1 = Dx;
            } else if (i != 0) {
                Dx = Dx + DPX;
            }
            // givedTileX and givedTileY are shared between player 0 and player 1 in this method,
            // so both arrays must hold at least as many entries as the larger GivedMjNum.
            givedTileX[i] = Dx;
            givedTileY[i] = Dy;
        }
        // drawn back to front so that later rows are covered by earlier ones
        for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
            DrawCCMj(canvas, game.players[0].GivedMj[i], givedTileX[i], givedTileY[i], 0);
        }

        BaseX = baseX;
        Dy = changePix_Y(121, nHeight);
        BaseX1 = changePix_X(BaseX + 500 + 40, nWidth);
        Dx = changePix_X(BaseX + 500 + 40, nWidth);
        DPX = changePix_X(32, nWidth);
        DPY = changePix_Y(48, nHeight);
        Skip = 11;
        Line = 11;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                Dy = Dy + (DPY - changePix_Y(10, nHeight));
                // Unlike player 0, this step is not guarded by Line > 0, so the leftward shift
                // continues even after rows shrink to a single tile.
                Dx = BaseX1 - DPX;
                BaseX1 = Dx;
            } else if (i != 0) {
                Dx = Dx - DPX;
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], Dx, Dy, 2);
        }

        BaseX = baseX;
        BaseX1 = changePix_X(BaseX + 175 - 50, nWidth);
        Dx = changePix_X(BaseX + 175 - 50, nWidth);
        Dy = changePix_Y(baseY + 100 - 20, nHeight);
        OldDy = changePix_Y(baseY + 100 - 20, nHeight);

        DPX = changePix_X(40, nWidth);
        DPY = changePix_Y(40, nHeight);
        // With a first row of 9, rows run 9, 7, 5, 3 and 1, starting at indexes 0, 9, 16, 21 and
        // 24. From index 25 on, each tile begins a new column.
        Skip = 9;
        Line = 9;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                Dx = Dx + DPX;
                // Each new column restarts from the previous column's first tile plus one step, so
                // columns are staggered downward. The step is 40 scaled minus 17 scaled, so tiles
                // in a column overlap.
                Dy = OldDy + (DPY - changePix_Y(17, nHeight));
                OldDy = Dy;
            } else if (i != 0) {
                Dy = Dy + (DPY - changePix_Y(17, nHeight));
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], Dx, Dy, 3);
        }

        BaseX = baseX;
        BaseY = baseY;
        BaseX1 = changePix_X(BaseX + 570 + 50);
        Dx = changePix_X(BaseX + 570 + 50);
        Dy = changePix_Y(BaseY + 255 - 10 + 20);
        OldDy = changePix_Y(BaseY + 255 - 10 + 20);

        Skip = 9;
        Line = 9;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                // Columns shift left by the back-image width, not by DPX, so this player's spacing
                // follows that bitmap's size.
                Dx = Dx - backImages[0].getWidth();
                // DPY still holds the value set for player 3 above, so this block must stay after
                // that one or be given its own DPY.
                Dy = OldDy - (DPY - changePix_Y(17, nHeight));
                OldDy = Dy;
            } else if (i != 0) {
                Dy = Dy - (DPY - changePix_Y(17, nHeight));
            }
            givedTileX[i] = Dx;
            givedTileY[i] = Dy;
        }
        for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
            DrawCCMj(canvas, game.players[1].GivedMj[i], givedTileX[i], givedTileY[i], 1);

        }
    }


    /**
     * These are the same row rules as DrawFlatGived, with fixed offsets and bitmap sizes in place
     * of scaled values. Each row overlaps the previous one by 20 pixels.
     */
    public void DrawFlatGivedH(Canvas canvas) {
        int Skip;
        // nPos starts at nAllTop + 376. nPos0 is only used from the player 3 block on.
        int nPos0 = nAllTop + 400, nPos1 = nAllLeft + 311 - 60, nPos = nPos0 + 26 - 50;
        int nLast = nAllLeft + 311 - 60;
        int Line;

        // Skip is the index that starts the next row, Line the length of that row (two tiles shorter each time)
        Skip = 11;
        Line = 11;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos = nPos - (bottomSideTiles[0].getHeight() - 20);
                if (Line > 0)
                    nPos1 = nLast + (bottomSideTiles[0].getWidth());
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 + (bottomSideTiles[0].getWidth());
            }
            // Tiles from the second row onward (index 11 and up) go through DrawCCMjNullH instead
            // of DrawCCMj.
            if (i >= 11)
                DrawCCMjNullH(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);
            else
                DrawCCMj(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);


        }

        Skip = 11;
        Line = 11;
        nPos1 = nAllLeft + 642 + 54;
        nPos = nAllTop + 140 - 20;
        nLast = nAllLeft + 642 + 54;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos = nPos + (ghostBitmaps[0].getHeight() - 20);
                nPos1 = nLast - ghostBitmaps[0].getWidth();
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 - ghostBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], nPos1, nPos, 2);

        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 216 - 86;
        nPos = nAllTop + 155 - 20;
        nPos0 = nAllTop + 155 - 20;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 + (hiddenTileBitmaps[0].getWidth());
                nPos = nPos0 + (hiddenTileBitmaps[0].getHeight() - 20);
                nPos0 = nPos;
            } else if (i != 0) {
                nPos = nPos + (hiddenTileBitmaps[0].getHeight() - 20);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], nPos1, nPos, 3);
        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 730 + 60;
        nPos = nAllTop + 368 + 14;
        nPos0 = nAllTop + 368 + 14;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            // the first tile and the first tile of each row are drawn in full
            boolean flag;
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 - (backImages[0].getWidth());
                nPos = nPos0 - (backImages[0].getHeight() - 20);
                nPos0 = nPos;
                flag = false;
            } else {
                if (i != 0)
                    nPos = nPos - (backImages[0].getHeight() - 20);
                flag = true;
            }
            // Index 0 never equals Skip, so the first tile has to be forced to a full draw here.
            if (i == 0)
                flag = false;
            if (flag)
                DrawCCMjNullH(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
            else
                DrawCCMj(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
        }

    }

    /**
     * This uses the same layout rules as DrawFlatGivedH with smaller offsets. Rows overlap by 14
     * pixels for players 0 and 2, and by 13 pixels for players 3 and 1.
     */
    public void DrawFlatGivedM(Canvas canvas) {
        int Skip;
        int nPos0, nPos1, nPos;
        int nLast;
        int Line;

        // Skip is the index that starts the next row, Line the length of that row (two tiles shorter each time)
        Skip = 11;
        Line = 11;
        nPos1 = nAllLeft + 150 - 40;
        nPos = nAllTop + 190 + 25 + 17;
        nLast = nAllLeft + 150 - 40;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos = nPos - (bottomSideTiles[0].getHeight() - 14);
                if (Line > 0)
                    nPos1 = nLast + (bottomSideTiles[0].getWidth());
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 + (bottomSideTiles[0].getWidth());
            }
            // From index 11 on, tiles go through DrawCCMjNullM instead of DrawCCMj.
            if (i >= 11)
                DrawCCMjNullM(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);
            else
                DrawCCMj(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);


        }

        Skip = 11;
        Line = 11;
        nPos1 = nAllLeft + 320 + 27;
        nPos = nAllTop + baseYMid + 56 - 13;
        nLast = nAllLeft + 320 + 27;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos = nPos + (ghostBitmaps[0].getHeight() - 14);
                nPos1 = nLast - ghostBitmaps[0].getWidth();
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 - ghostBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], nPos1, nPos, 2);

        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 107 - 38;
        nPos = nAllTop + baseYMid + 64 - 10;
        nPos0 = nAllTop + baseYMid + 64 - 10;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 + (hiddenTileBitmaps[0].getWidth());
                nPos = nPos0 + (hiddenTileBitmaps[0].getHeight() - 13);
                nPos0 = nPos;
            } else if (i != 0) {
                nPos = nPos + (hiddenTileBitmaps[0].getHeight() - 13);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], nPos1, nPos, 3);
        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 360 + 15;
        nPos = nAllTop + baseYMid + 170 + 12;
        nPos0 = nAllTop + baseYMid + 170 + 12;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            // the first tile and the first tile of each row are drawn in full
            boolean flag;
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 - (backImages[0].getWidth());
                nPos = nPos0 - (backImages[0].getHeight() - 13);
                nPos0 = nPos;
                flag = false;
            } else {
                if (i != 0)
                    nPos = nPos - (backImages[0].getHeight() - 13);
                flag = true;
            }
            if (i == 0)
                flag = false;
            if (flag)
                DrawCCMjNullM(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
            else
                DrawCCMj(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
        }

    }
}
