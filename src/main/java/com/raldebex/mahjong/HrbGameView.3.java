package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that draws the mahjong table: wall stacks and each player's discards. Positions are
 * built from nAllLeft/nAllTop plus fixed offsets, so the bitmap arrays must be loaded before any
 * Draw method runs.
 */
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback {
    public int nWidth = 480, nHeight = 320;

    Bitmap ccBitmaps[];
    Bitmap[] bottomDiscTiles; //打出去的牌底家
    Bitmap handBitmaps[];
    Bitmap  handBitmaps2[];
    Bitmap discardBitmaps[]; //打出去的牌
    public int nAllLeft = 0, nAllTop = 0;
    int ccOffset = 50, originX = 12, originYAlt = 35;

    /**
     * Scratch position buffers shared by player 0 and player 1 in DrawFlatGived. Each must hold at
     * least as many entries as the largest GivedMjNum.
     */
    int[] givedXs;
    int[] givedYs;

    /**
     * Draws the wall from SS, which needs at least 72 entries in four runs of 18. Going 0-17 right
     * to left along the bottom, 18-35 up the left, 36-53 left to right along the top and 54-71
     * down the right makes one continuous clockwise ring. An entry of 2 draws a stack of two
     * tiles, 1 draws a single tile, and any other value leaves the slot empty.
     */
    public void DrawFlatCCM(Canvas canvas, char[] SS) {
        int i;
        int k, x, y;
        //底牌
        x = (nWidth - ccBitmaps[0].getWidth() * 18) / 2 + nAllLeft;
        // x centres the 18 stacks horizontally. For example, with nWidth 480 and a tile 20 wide:
        // (480 - 360) / 2 = 60, plus nAllLeft.
        for (i = 0; i < 18; i++) {
            k = 36 + i;
            if (SS[k] == 2) {
                // The lower tile goes first and the upper one 3 px higher, so the upper tile is
                // painted over the lower.
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 50 + 26, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 50 + 26 - 3, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 50 + 26, null);
            }
        }
        // 下边牌
        for (i = 0; i < 18; i++) {
            k = 17 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 30 + 217, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 30 + 217 - 3, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 30 + 217, null);
            }
        }
        //左边牌
        y = nAllTop + 42 + 20;
        for (i = 0; i < 18; i++) {
            k = 35 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 70, y + i * 9, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 70, y + i * 9 - 4, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 70, y + i * 9, null);
            }
        }
        //右边牌
        for (i = 0; i < 18; i++) {
            k = 54 + i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 390, y + i * 9, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 390, y + i * 9 - 4, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 390, y + i * 9, null);
            }
        }
    }

    /**
     * Same SS ring and value rules as DrawFlatCCM, with wider spacing and a 10 px stack lift (8 px
     * on the sides).
     */
    public void DrawFlatCCPad(Canvas canvas, char[] SS) {
        int i;
        int k, x, y;
        x = (nWidth - ccBitmaps[0].getWidth() * 18) / 2;
        for (i = 0; i < 18; i++) {
            k = 36 + i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 135, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 135 - 10, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 135, null);
            }
        }
        for (i = 0; i < 18; i++) {
            k = 17 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 530, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 530 - 10, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 530, null);
            }
        }
        y = nAllTop + 180;
        for (i = 0; i < 18; i++) {
            k = 35 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 190, y + i * 19, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 190, y + i * 19 - 8, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 190, y + i * 19, null);
            }
        }
        for (i = 0; i < 18; i++) {
            k = 54 + i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 1030, y + i * 19, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 1030, y + i * 19 - 8, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 1030, y + i * 19, null);
            }
        }
    }

    Game game;

    /**
     * Lays out every player's discards as a pyramid of rows (columns on the sides). Each row holds
     * 2 fewer tiles than the one before and is indented by one tile, so it stays centred over the
     * previous row.
     */
    public void DrawFlatGived(Canvas canvas) {
        int k;
        int nNum, nNum2, x, y, rx, nUpLineMaxNum, nDownLineMaxNum;

        x = originX + 235 - 20;
        y = changePix_Y(333, nHeight);

        rx = changePix_X(x, nWidth);
        x = changePix_X(x, nWidth);
        nNum = changePix_X(32, nWidth);
        nNum2 = changePix_Y(48, nHeight);
        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        for (k = 0; k < game.players[0].GivedMjNum; k++) {
            // With 11 this breaks at k = 11, 20, 27, 32, 35, giving rows of 11, 9, 7, 5, 3, 1.
            // Once nDownLineMaxNum drops to 0 or below, every following tile starts a new one-tile
            // row.
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                // New rows rise by less than a full tile height, so consecutive rows overlap by
                // the scaled 10 px.
                y = y - (nNum2 - changePix_Y(10, nHeight));
                // The one-tile indent applies only while rows still shrink. After that, x stays
                // where the last tile was.
                if (nDownLineMaxNum > 0)
                    x = rx + nNum;
                rx = x;
            } else if (k != 0) {
                x = x + nNum;
            }
            givedXs[k] = x;
            givedYs[k] = y;
        }
        // Rows here stack upward, so they are drawn last-to-first. The earlier, lower rows are
        // then painted over the later, higher ones. This is why positions are buffered first.
        k = game.players[0].GivedMjNum - 1;
        while (k >= 0) {
            x = givedXs[k];
            y = givedYs[k];
            DrawCCMj(canvas, game.players[0].GivedMj[k], x, y, 0);
            k--;
        }
        // 上边
        x = originX + 500 + 40;
        y = changePix_Y(121, nHeight);
        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        rx = changePix_X(x, nWidth);
        x = changePix_X(x, nWidth);
        nNum = changePix_X(32, nWidth);
        nNum2 = changePix_Y(48, nHeight);
        for (k = 0; k < game.players[2].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                y = y + (nNum2 - changePix_Y(10, nHeight));
                x = rx - nNum;
                rx = x;
            } else if (k != 0) {
                x = x - nNum;
            }
            DrawCCMj(canvas, game.players[2].GivedMj[k], x, y, 2);
        }
        // 左边
        y = changePix_Y(ccOffset + 100 - 10 - 10, nHeight);
        // On the side columns rx holds the starting y of the current column rather than an x.
        rx = changePix_Y(ccOffset + 100 - 10 - 10, nHeight);
        x = changePix_X(originX + 175 - 50, nWidth);
        x = changePix_X(originX + 175 - 50, nWidth);
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        nNum = changePix_X(40, nWidth);
        nNum2 = changePix_Y(40, nHeight);
        for (k = 0; k < game.players[3].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                x = x + nNum;
                // A new column starts one step below the previous column's start. With columns of
                // 9, 7, 5 tiles this keeps them centred.
                y = rx + (nNum2 - changePix_Y(17, nHeight));
                rx = y;
            } else if (k != 0) {
                y = y + (nNum2 - changePix_Y(17, nHeight));
            }
            DrawCCMj(canvas, game.players[3].GivedMj[k], x, y, 3);
        }
        // 右边
        x = changePix_X(originX + 570 + 50);
        changePix_X(originX + 570 + 50);
        y = changePix_Y(ccOffset + 255 - 10 + 20);
        rx = changePix_Y(ccOffset + 255 - 10 + 20);
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        // nNum2 is not reset here, so the right side reuses the left side's scaled 40.
        for (k = 0; k < game.players[1].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                // Right-side columns move left by the raw hand-tile bitmap width, not by a scaled
                // step.
                x = x - handBitmaps[0].getWidth();
                rx = rx - (nNum2 - changePix_Y(17, nHeight));
                y = rx;
            } else if (k != 0) {
                y = y - (nNum2 - changePix_Y(17, nHeight));
            }
            givedXs[k] = x;
            givedYs[k] = y;
        }
        // Columns here run upward, so they are drawn in reverse for the same overlap reason as
        // player 0. This reuses and overwrites the same buffers.
        k = game.players[1].GivedMjNum - 1;
        while (k >= 0) {
            x = givedXs[k];
            y = givedYs[k];
            DrawCCMj(canvas, game.players[1].GivedMj[k], x, y, 1);
            k--;
        }
    }

    /**
     * Same pyramid rule as DrawFlatGived, but steps come from bitmap sizes with a 20 px overlap
     * and no scaling. Tiles are drawn in index order with no buffering.
     */
    public void DrawFlatGivedH(Canvas canvas) {
        int k;
        int x, y, rx, nUpLineMaxNum, nDownLineMaxNum;
        boolean newLine;

        y = nAllTop + 375 + 25;
        x = nAllLeft + 311;
        x = x - 60;
        y = y + 26 - 50;
        rx = x;

        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        for (k = 0; k < game.players[0].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                y = y - (bottomDiscTiles[0].getHeight() - 20);
                if (nDownLineMaxNum > 0)
                    x = rx + bottomDiscTiles[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x + bottomDiscTiles[0].getWidth();
            }
            // Index 11 onward is every tile after the first row.
            if (k >= 11) {
                DrawCCMjNullH(canvas, game.players[0].GivedMj[k], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[k], x, y, 0);
            }
        }
        y = nAllTop + 120 + 20;
        x = nAllLeft + 642 + 54;
        y = y - 20;
        rx = x;
        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        for (k = 0; k < game.players[2].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                y = y + (discardBitmaps[0].getHeight() - 20);
                x = rx - discardBitmaps[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x - discardBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[k], x, y, 2);
        }
        // 左边
        y = nAllTop + 155 - 20;
        x = nAllLeft + 216 - 86;
        rx = y;
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        for (k = 0; k < game.players[3].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                x = x + handBitmaps2[0].getWidth();
                // y - y cancels, so this sets y to rx plus one step. The new column starts one
                // step below the previous column's start.
                y = y - y + rx + (handBitmaps2[0].getHeight() - 20);
                rx = y;
            } else if (k != 0) {
                y = y + (handBitmaps2[0].getHeight() - 20);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[k], x, y, 3);
        }

        // 右边
        y = nAllTop + 368 + 14;
        x = nAllLeft + 730 + 60;
        rx = y;
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        for (k = 0; k < game.players[1].GivedMjNum; k++) {
            newLine = k == nUpLineMaxNum;
            if (newLine) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                x = x - handBitmaps[0].getWidth();
                y = rx - (handBitmaps[0].getHeight() - 20);
                rx = y;
            } else if (k != 0) {
                y = y - (handBitmaps[0].getHeight() - 20);
            }
            // 第一张和每行第一张用 DrawCCMj，其余用 DrawCCMjNullH
            if (k != 0 && !newLine) {
                DrawCCMjNullH(canvas, game.players[1].GivedMj[k], x, y, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[k], x, y, 1);
            }
        }
    }

    /**
     * Same pyramid layout as DrawFlatGivedH, with a 14 px row overlap (13 px on the side columns).
     * mmm holds the shrinking row length.
     */
    public void DrawFlatGivedM(Canvas canvas) {
        int k;
        int y, rx, x, nUpLineMaxNum, mmm;
        boolean newLine;
        y = nAllTop + 25 + 190;
        x = nAllLeft + 110;
        y += 17;
        rx = x;
        nUpLineMaxNum = 11;
        mmm = 11;
        for (k = 0; k < game.players[0].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                y = y - (bottomDiscTiles[0].getHeight() - 14);
                if (mmm > 0)
                    x = rx + bottomDiscTiles[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x + bottomDiscTiles[0].getWidth();
            }
            // As in DrawFlatGivedH, tiles past the first 11-tile row use the other draw call.
            if (k >= 11) {
                DrawCCMjNullM(canvas, game.players[0].GivedMj[k], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[k], x, y, 0);
            }
        }
        y = originYAlt + nAllTop + 80 - 24;
        x = nAllLeft + 360 - 40;
        y = y - 13;
        x = x + 27;
        rx = x;
        nUpLineMaxNum = 11;
        mmm = 11;
        for (k = 0; k < game.players[2].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                y = y + (discardBitmaps[0].getHeight() - 14);
                x = rx - discardBitmaps[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x - discardBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[k], x, y, 2);
        }
        // 左边
        y = originYAlt + nAllTop + 64 - 10;
        x = nAllLeft + 69;
        rx = y;
        nUpLineMaxNum = 9;
        mmm = 9;
        for (k = 0; k < game.players[3].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                x = x + handBitmaps2[0].getWidth();
                y = y - y + rx + (handBitmaps2[0].getHeight() - 13);
                rx = y;
            } else if (k != 0) {
                y = y + (handBitmaps2[0].getHeight() - 13);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[k], x, y, 3);
        }
        // 右边
        y = originYAlt + nAllTop + 170;
        x = nAllLeft + 360;
        rx = x;
        x = rx + 15;
        y = y + 12;
        rx = y;
        nUpLineMaxNum = 9;
        mmm = 9;
        for (k = 0; k < game.players[1].GivedMjNum; k++) {
            newLine = k == nUpLineMaxNum;
            if (newLine) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                x = x - handBitmaps[0].getWidth();
                y = rx - (handBitmaps[0].getHeight() - 13);
                rx = y;
            } else if (k != 0) {
                y = y - (handBitmaps[0].getHeight() - 13);
            }
            // 第一张和每行第一张用 DrawCCMj，其余用 DrawCCMjNullM
            if (k != 0 && !newLine) {
                DrawCCMjNullM(canvas, game.players[1].GivedMj[k], x, y, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[k], x, y, 1);
            }
        }
    }
}
