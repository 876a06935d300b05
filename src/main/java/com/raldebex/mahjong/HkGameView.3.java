package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that draws the table. The seat argument passed to DrawCCMj always equals the index
 * of the player being drawn.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] gangBitmaps;
    Bitmap[] sideBitmaps;
    Bitmap[] tileBitmaps;
    Bitmap[] flowerBitmaps2;
    Bitmap[] handTileBitmapsN;
    Bitmap[] backBitmaps;
    /**
     * Passed as the second argument to changePix_X/Y in DrawFlatGived and DrawFlatPE.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    int moveDelay = 50;
    int maxFrames = 8;
    int marginY = 35;
    GdGame game;
    char[] charBuffer;
    /**
     * Scratch arrays for tile x and y positions in DrawFlatGived.
     */
    int[] scoreBuffer;
    int[] roleIndexes;

    public void DrawFlatGived(Canvas canvas) {
        // bottom player: positions are computed first, then drawn from the last tile back
        int startX = this.maxFrames + 235 - 20;
        int y = changePix_Y(333, nHeight);
        int x = changePix_X(startX, nWidth);
        int rowX = changePix_X(startX, nWidth);
        int tileWidth = changePix_X(32, nWidth);
        int tileHeight = changePix_Y(48, nHeight);
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            // Rows of 11, 9, 7, 5, 3 and 1 start at indices 11, 20, 27, 32, 35 and 36. Once rowLen
            // drops to -1, rowEnd grows by one per tile, so every further tile opens a new
            // one-tile row.
            if (n == rowEnd) {
                // each new row holds two tiles fewer than the previous one
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileHeight - changePix_Y(10, nHeight);
                // Each new row starts one tile right of the previous row's start, which centres
                // the shorter row. Once rows stop shrinking, x stays on the last tile and further
                // tiles stack straight above it.
                if (rowLen > 0) {
                    x = rowX + tileWidth;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileWidth;
            }
            scoreBuffer[n] = x;
            roleIndexes[n] = y;
        }
        // Drawn from the last tile back because later rows sit higher and overlap earlier ones by
        // ten design pixels. Painting them first leaves each lower row on top.
        for (int n = game.players[0].GivedMjNum - 1; n >= 0; n--) {
            int drawX = scoreBuffer[n];
            int drawY = roleIndexes[n];
            DrawCCMj(canvas, game.players[0].GivedMj[n], drawX, drawY, 0);
        }
        int topOffsetX = this.maxFrames;
        int topY = changePix_Y(121, nHeight);
        // With maxFrames 8, the top row starts at design x 548 and runs leftward.
        int topX = changePix_X(topOffsetX + 500 + 40, nWidth);
        int topRowX = changePix_X(topOffsetX + 500 + 40, nWidth);
        int topTileWidth = changePix_X(32, nWidth);
        int topTileHeight = changePix_Y(48, nHeight);
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += topTileHeight - changePix_Y(10, nHeight);
                // Here the row start moves one tile left on every new row, including the one-tile
                // rows after the shrinking rows run out.
                topX = topRowX - topTileWidth;
                topRowX = topX;
            } else if (n != 0) {
                topX -= topTileWidth;
            }
            // Drawn in index order because later rows sit lower and already paint over the overlap
            // of the rows above.
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftOffsetY = this.moveDelay;
        int leftOffsetX = this.maxFrames;
        // With moveDelay 50 and maxFrames 8, the left column starts at design (133, 130).
        int leftY = changePix_Y(leftOffsetY + 100 - 20, nHeight);
        int leftRowY = changePix_Y(leftOffsetY + 100 - 20, nHeight);
        int leftX = changePix_X(leftOffsetX + 175 - 50, nWidth);
        changePix_X(leftOffsetX + 175 - 50, nWidth);
        int leftTileWidth = changePix_X(40, nWidth);
        int sideTileHeight = changePix_Y(40, nHeight);
        // Side seats use columns of 9, 7, 5, 3 and 1, so new columns start at indices 9, 16, 21,
        // 24 and 25. rightRowEnd is read only by the players[1] loop further down.
        int rightRowEnd = 9;
        int leftRowEnd = 9;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += leftTileWidth;
                // Each new column moves one tile width right and starts one overlapped step below
                // the previous column's start.
                leftY = leftRowY + (sideTileHeight - changePix_Y(17, nHeight));
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += sideTileHeight - changePix_Y(17, nHeight);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightOffsetY = this.moveDelay;
        int rightOffsetX = this.maxFrames;
        // The design start is (628, 315) with the default offsets. These calls use the
        // one-argument changePix_X/Y, not the nWidth/nHeight forms.
        int rightX = changePix_X(rightOffsetX + 570 + 50);
        changePix_X(rightOffsetX + 570 + 50);
        int rightY = changePix_Y(rightOffsetY + 255 - 10 + 20);
        int rightRowY = changePix_Y(rightOffsetY + 255 - 10 + 20);
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                // Columns step left by the width of flowerBitmaps2[0], so that bitmap must be
                // loaded. Tiles within a column climb upward.
                rightX -= flowerBitmaps2[0].getWidth();
                rightRowY -= sideTileHeight - changePix_Y(17, nHeight);
                rightY = rightRowY;
            } else if (n != 0) {
                rightY -= sideTileHeight - changePix_Y(17, nHeight);
            }
            // scoreBuffer and roleIndexes are reused here and overwrite the bottom seat's
            // positions. That seat's tiles were already drawn above. Both arrays need at least
            // GivedMjNum entries for players 0 and 1.
            scoreBuffer[n] = rightX;
            roleIndexes[n] = rightY;
        }
        // Same reverse pass as for the bottom seat. Later columns sit higher, so drawing them
        // first lets the lower tiles cover the overlap.
        for (int n = game.players[1].GivedMjNum - 1; n >= 0; n--) {
            int drawX = scoreBuffer[n];
            int drawY = roleIndexes[n];
            DrawCCMj(canvas, game.players[1].GivedMj[n], drawX, drawY, 1);
        }
    }

    /**
     * Lays out the same rows and columns as DrawFlatGived, but in raw pixels offset by nAllLeft
     * and nAllTop. Spacing comes from element 0 of tileBitmaps, handTileBitmapsN, backBitmaps and
     * flowerBitmaps2 less a 20 pixel overlap, so all four must be loaded.
     */
    public void DrawFlatGivedH(Canvas canvas) {
        int baseY = this.nAllTop + 400;
        int left = this.nAllLeft;
        int x = left + 311 - 60;
        int y = baseY + 26 - 50;
        int rowX = left + 311 - 60;
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            if (n == rowEnd) {
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileBitmaps[0].getHeight() - 20;
                if (rowLen > 0) {
                    x = tileBitmaps[0].getWidth() + rowX;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileBitmaps[0].getWidth();
            }
            // Tiles from index 11 on, everything past the first row, go through DrawCCMjNullH
            // instead of DrawCCMj.
            if (n >= 11) {
                DrawCCMjNullH(canvas, game.players[0].GivedMj[n], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[n], x, y, 0);
            }
        }
        int topBaseY = this.nAllTop + 140;
        int topLeft = this.nAllLeft;
        int topX = topLeft + 642 + 54;
        int topY = topBaseY - 20;
        int topRowX = topLeft + 642 + 54;
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += handTileBitmapsN[0].getHeight() - 20;
                topX = topRowX - handTileBitmapsN[0].getWidth();
                topRowX = topX;
            } else if (n != 0) {
                topX -= handTileBitmapsN[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftTop = this.nAllTop;
        int leftX = this.nAllLeft + 216 - 86;
        int leftRowY = leftTop + 155 - 20;
        int leftRowEnd = 9;
        int leftY = leftTop + 155 - 20;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += backBitmaps[0].getWidth();
                leftY = leftRowY + (backBitmaps[0].getHeight() - 20);
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += backBitmaps[0].getHeight() - 20;
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightTop = this.nAllTop;
        int rightX = this.nAllLeft + 730 + 60;
        int rightRowY = rightTop + 368 + 14;
        int rightRowEnd = 9;
        int rightY = rightTop + 368 + 14;
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            // blank ends up 0 only for tile 0 and for the first tile of each column. Those go
            // through DrawCCMj and the rest through DrawCCMjNullH.
            int blank;
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightY = rightRowY - (flowerBitmaps2[0].getHeight() - 20);
                rightRowY = rightY;
                blank = 0;
            } else {
                if (n != 0) {
                    rightY -= flowerBitmaps2[0].getHeight() - 20;
                }
                blank = 1;
            }
            // Tile 0 falls into the else branch above and gets blank = 1, so it is reset here.
            if (n == 0) {
                blank = 0;
            }
            if (blank != 0) {
                DrawCCMjNullH(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            }
        }
    }

    /**
     * Same scheme as DrawFlatGivedH with overlaps of 14 and 13 pixels. Tiles after the first row
     * or column go through DrawCCMjNullM.
     */
    public void DrawFlatGivedM(Canvas canvas) {
        int baseY = this.nAllTop + 25 + 190;
        int left = this.nAllLeft;
        int x = left + 150 - 40;
        int y = baseY + 17;
        int rowX = left + 150 - 40;
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            if (n == rowEnd) {
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileBitmaps[0].getHeight() - 14;
                if (rowLen > 0) {
                    x = tileBitmaps[0].getWidth() + rowX;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileBitmaps[0].getWidth();
            }
            if (n >= 11) {
                DrawCCMjNullM(canvas, game.players[0].GivedMj[n], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[n], x, y, 0);
            }
        }
        // The top and side seats here are also shifted down by marginY, 35 by default.
        int topBaseY = this.marginY + this.nAllTop + 56;
        int topLeft = this.nAllLeft;
        int topX = topLeft + 320 + 27;
        int topY = topBaseY - 13;
        int topRowX = topLeft + 320 + 27;
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += handTileBitmapsN[0].getHeight() - 14;
                topX = topRowX - handTileBitmapsN[0].getWidth();
                topRowX = topX;
            } else if (n != 0) {
                topX -= handTileBitmapsN[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftMargin = this.marginY;
        int leftTop = this.nAllTop;
        int leftX = this.nAllLeft + 107 - 38;
        int leftY = leftMargin + leftTop + 64 - 10;
        int leftRowY = leftMargin + leftTop + 64 - 10;
        int leftRowEnd = 9;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += backBitmaps[0].getWidth();
                leftY = leftRowY + (backBitmaps[0].getHeight() - 13);
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += backBitmaps[0].getHeight() - 13;
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightMargin = this.marginY;
        int rightTop = this.nAllTop;
        int rightX = this.nAllLeft + 360 + 15;
        int rightY = rightMargin + rightTop + 170 + 12;
        int rightRowY = rightMargin + rightTop + 170 + 12;
        int rightRowEnd = 9;
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            int blank;
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightY = rightRowY - (flowerBitmaps2[0].getHeight() - 13);
                rightRowY = rightY;
                blank = 0;
            } else {
                if (n != 0) {
                    rightY -= flowerBitmaps2[0].getHeight() - 13;
                }
                blank = 1;
            }
            if (n == 0) {
                blank = 0;
            }
            if (blank != 0) {
                DrawCCMjNullM(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            }
        }
    }

    /**
     * Same scheme at fixed positions. The bottom and top rows overlap by 14 pixels and the side
     * columns by 20. Tiles after the first row or column go through DrawCCMjNull or
     * DrawCCMjNullPad.
     */
    public void DrawFlatGivedPad(Canvas canvas) {
        int y = this.nAllTop + 450;
        int left = this.nAllLeft;
        int x = left + 400;
        int rowX = left + 400;
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            if (n == rowEnd) {
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileBitmaps[0].getHeight() - 14;
                if (rowLen > 0) {
                    x = tileBitmaps[0].getWidth() + rowX;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileBitmaps[0].getWidth();
            }
            if (n >= 11) {
                DrawCCMjNull(canvas, game.players[0].GivedMj[n], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[n], x, y, 0);
            }
        }
        int topY = this.nAllTop + 185;
        int topLeft = this.nAllLeft;
        int topX = topLeft + 840;
        int topRowX = topLeft + 840;
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += handTileBitmapsN[0].getHeight() - 14;
                topX = topRowX - handTileBitmapsN[0].getWidth();
                topRowX = topX;
            } else if (n != 0) {
                topX -= handTileBitmapsN[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftTop = this.nAllTop;
        int leftX = this.nAllLeft + 260;
        int leftRowY = leftTop + 176;
        int leftRowEnd = 9;
        int leftY = leftTop + 176;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += backBitmaps[0].getWidth();
                leftY = leftRowY + (backBitmaps[0].getHeight() - 20);
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += backBitmaps[0].getHeight() - 20;
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightTop = this.nAllTop;
        int rightX = this.nAllLeft + 970;
        int rightRowY = rightTop + 437;
        int rightRowEnd = 9;
        int rightY = rightTop + 437;
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            int blank;
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightY = rightRowY - (flowerBitmaps2[0].getHeight() - 20);
                rightRowY = rightY;
                blank = 0;
            } else {
                if (n != 0) {
                    rightY -= flowerBitmaps2[0].getHeight() - 20;
                }
                blank = 1;
            }
            if (n == 0) {
                blank = 0;
            }
            if (blank != 0) {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            }
        }
    }

    /**
     * Draws the hand and melds of players[1] as one vertical column. In gameState 2 the column
     * starts 20 design pixels further left and higher than in other states.
     */
    public void DrawFlatPE(Canvas canvas) {
        int handX;
        int handTop;
        if (game.gameState == 2) {
            handX = 682;
            handTop = 60;
        } else {
            handTop = 80;
            handX = 702;
        }
        int y = changePix_Y(handTop, nHeight);
        int tileStep = changePix_Y(23, nHeight);
        changePix_Y(43, nHeight);
        changePix_Y(40, nHeight);
        int x = changePix_X(handX, nWidth);
        // bhu takes precedence over bHand. The whole hand moves 20 down, and humj sits one
        // tileStep plus 5 above the first hand tile.
        if (game.players[1].bhu) {
            y += Utils.changePix_Y(20);
            DrawCCMj(canvas, game.players[1].humj, x, y - tileStep - Utils.changePix_Y(5), 1);
        } else if (game.players[1].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[1], x, y - Utils.changePix_Y(21), null);
        }
        int handEnd;
        int gap;
        if (game.gameState == 1) {
            // hand shown face down
            for (int n = 0; n < game.players[1].CardNum; n++) {
                Utils.JoyDraw(canvas, sideBitmaps[1], x, Utils.changePix_Y(15) * n + y, null);
            }
            // handEnd is the y of the last hand tile, e.g. y + 45 for four tiles. With CardNum 0
            // it lands 15 above y, so the melds start near the top.
            handEnd = y + (game.players[1].CardNum - 1) * Utils.changePix_Y(15);
            gap = Utils.changePix_Y(26);
        } else {
            for (int n = 0; n < game.players[1].CardNum; n++) {
                DrawCCMj(canvas, game.players[1].Mj[n], x, y + n * tileStep, 1);
            }
            // Adds 22 for the face-up tile body, e.g. y + 3 * tileStep + 22 for four tiles, so
            // melds start 5 below the last tile.
            handEnd = y + (game.players[1].CardNum - 1) * tileStep + Utils.changePix_Y(22);
            gap = Utils.changePix_Y(5);
        }
        int groupY = handEnd + gap;
        if (game.gameState == 1) {
            // In this state the melds are drawn 27 design pixels left of the face-down hand.
            x -= changePix_X(27, nWidth);
        }
        for (int n = 0; n < game.players[1].gMjNum; n++) {
            // gMj[n].tiles needs at least three entries, and a fourth when count is 4.
            if (game.players[1].gMj[n].count == 4 && game.players[1].m_nGangType[n] == 0) {
                // concealed kong: the tile on top is drawn face down
                if (game.gameState == 1) {
                    Bitmap bitmap = gangBitmaps[1];
                    float drawX = x;
                    Utils.JoyDraw(canvas, bitmap, drawX, groupY, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], drawX, groupY + tileStep, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], drawX, tileStep * 2 + groupY, null);
                } else {
                    DrawCCMj(canvas, game.players[1].gMj[n].tiles[0], x, groupY, 1);
                    DrawCCMj(canvas, game.players[1].gMj[n].tiles[1], x, groupY + tileStep, 1);
                    DrawCCMj(canvas, game.players[1].gMj[n].tiles[2], x, groupY + tileStep * 2, 1);
                }
                // Drawn after the three base tiles so that the fourth sits on top, 12 pixels above
                // the middle tile.
                Utils.JoyDraw(canvas, gangBitmaps[1], x, groupY + tileStep - Utils.changePix_Y(12), null);
            } else {
                DrawCCMj(canvas, game.players[1].gMj[n].tiles[0], x, groupY, 1);
                MjTile tile = game.players[1].gMj[n].tiles[1];
                int secondY = groupY + tileStep;
                DrawCCMj(canvas, tile, x, secondY, 1);
                DrawCCMj(canvas, game.players[1].gMj[n].tiles[2], x, groupY + tileStep * 2, 1);
                if (game.players[1].gMj[n].count == 4) {
                    DrawCCMj(canvas, game.players[1].gMj[n].tiles[3], x, secondY - Utils.changePix_Y(12), 1);
                }
            }
            // Each meld takes three tileSteps plus a 5 pixel gap. A kong's fourth tile overlaps
            // the middle one and adds no height.
            groupY = groupY + tileStep * 3 + Utils.changePix_Y(5);
        }
    }
}
