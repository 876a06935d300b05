package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the flat discard piles of all four seats and the hand and melds of players 1 and 2 in
 * several layouts. As the section comments name them, seat 0 is the own seat, 2 the opposite, and
 * 3 and 1 the two sides.
 */
public class SxGameView extends SurfaceView implements SurfaceHolder.Callback {

    Game game;

    /**
     * Base screen size used by changePix_X/Y and by the centring in DrawFlatPNH and DrawFlatPNPad.
     */
    public int nWidth = 480;
    public int nHeight = 320;

    // 弃张
    Bitmap[] bottomTiles;
    Bitmap[] topTiles;
    Bitmap[] handTilesE;
    Bitmap[] actionBitmaps2;

    //平摊麻将
    Bitmap[] flatMjBitmaps;

    /**
     * Offsets added to most fixed coordinates. DrawFlatPE, DrawFlatPN and the centred rows do not
     * use them.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;


    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////          弃张        /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    //得到平摊弃张
    // 每到一行的末尾换行，下一行比上一行少两张
    public void DrawFlatGivedPad(Canvas canvas) {
        //自己弃张
        int bottomH = nAllTop + 450;
        int bottomW = nAllLeft + 400;
        int bottomWall = nAllLeft + 400;
        // Row lengths start at 11 and shrink by two each row. bottomA is the index that opens the
        // next row and bottomB is that row's length. Rows open at 11, 20, 27, 32, 35 and 36, which
        // gives rows of 11, 9, 7, 5, 3 and 1 tiles. Once bottomB drops to zero or below, every
        // further tile opens its own row.
        int bottomB = 4 + 7;
        int bottomA = 11;

        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == bottomA) {
                bottomB -= 2;
                if (bottomB <= 0) {
                    bottomA++;
                } else {
                    bottomA += bottomB;
                }
                // Rows climb upward and overlap the row beneath by 14 pixels of tile height.
                bottomH -= (bottomTiles[0].getHeight() - 14);
                if (bottomB > 0) {
                    // A new row starts one tile width right of the previous row's start, so a row
                    // two tiles shorter sits centred on the one below it. After the single-tile
                    // row this shift stops, and later tiles stack straight above the last one.
                    bottomW = bottomTiles[0].getWidth() + bottomWall;
                }
                bottomWall = bottomW;

            } else {
                if (i != 0) {
                    bottomW += bottomTiles[0].getWidth();
                }
            }

            // Index 11 marks the end of the first row only because bottomA starts at 11, so both
            // numbers must change together. Tiles from the second row on go through DrawCCMjNull
            // instead of DrawCCMj.
            if (i >= 11) {
                DrawCCMjNull(canvas, game.players[0].GivedMj[i], bottomW, bottomH, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[i], bottomW, bottomH, 0);
            }
        }

        //对面弃张

        int rightH = nAllTop + 185;
        int rightW = nAllLeft + 840;
        int rightWall = nAllLeft + 840;
        // Same 11, 9, 7, 5, 3, 1 row pattern as the bottom discards, but mirrored: rows grow
        // downward and tiles run right to left.
        int rightB = 4 + 7;
        int rightA = 11;

        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == rightA) {
                rightB -= 2;
                if (rightB <= 0) {
                    rightA++;
                } else {
                    rightA += rightB;
                }
                rightH += (topTiles[0].getHeight() - 14);
                // Unlike the bottom discards, each new row always moves one tile further left.
                // This includes the one-tile rows after rightB goes negative.
                rightW = rightWall - topTiles[0].getWidth();
                rightWall = rightW;

            } else {
                if (i != 0) {
                    rightW -= topTiles[0].getWidth();
                }
            }

            DrawCCMj(canvas, game.players[2].GivedMj[i], rightW, rightH, 2);

        }

        //上家弃张
        int topH = nAllTop + 176;
        int topW = nAllLeft + 260;
        // topWall tracks the y of the current column's first tile, so it starts equal to topH.
        int topWall = nAllTop + 176;
        // Columns here hold 9, 7, 5, 3 and 1 tiles, opening at indices 9, 16, 21, 24 and 25. After
        // that every tile opens its own column.
        int topB = 4 + 5;
        int topA = 9;

        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == topA) {
                topB -= 2;
                if (topB <= 0) {
                    topA++;
                } else {
                    topA += topB;
                }
                topW += actionBitmaps2[0].getWidth();
                // Each new column moves one tile width right and starts one step lower than the
                // previous column's start. Tiles overlap vertically by 20 pixels.
                topH = topWall + (actionBitmaps2[0].getHeight() - 20);
                topWall = topH;

            } else {
                if (i != 0) {
                    topH += actionBitmaps2[0].getHeight() - 20;
                }
            }

            DrawCCMj(canvas, game.players[3].GivedMj[i], topW, topH, 3);

        }

        //下家弃张
        boolean vHow = true;
        int downH = nAllTop + 437;
        int downW = nAllLeft + 970;
        int downWall = nAllTop + 437;
        int downB = 4 + 5;
        int downA = 9;

        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            vHow = true;
            if (i == downA) {
                downB -= 2;
                if (downB <= 0) {
                    downA++;
                } else {
                    downA += downB;
                }
                downW -= handTilesE[0].getWidth();
                // Columns here grow upward and move left, each starting one step higher, mirroring
                // the left-hand pile.
                downH = downWall - (handTilesE[0].getHeight() - 20);
                downWall = downH;
                vHow = false;
            } else {
                if (i != 0) {
                    downH -= handTilesE[0].getHeight() - 20;
                }
            }
            if (i == 0) {
                vHow = false;
            }

            if (vHow) {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], downW, downH, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[i], downW, downH, 1);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////          手牌        /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////   扁平手牌 ////////////////////////////////

    //画下家扁平牌
    public void DrawFlatPE(Canvas canvas) {
        int lline = 0, tline = 0;
        // Start position in the base layout, scaled by changePix_X/Y to nWidth and nHeight.
        if (game.showMode == 2) {
            lline = 682;
            tline = 60;
        } else {
            lline = 702;
            tline = 80;
        }

        int g_drawL = changePix_X(lline, nWidth);
        int g_drawT = changePix_Y(tline, nHeight);
        int g_cardS = changePix_Y(23, nHeight);
        changePix_Y(43, nHeight);
        changePix_Y(40, nHeight);

        // ch is 1 when the player has won and 2 when bHand is set; bhu takes precedence over
        // bHand.
        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        // After a win the column shifts down so the winning tile fits above the hand at g_drawT -
        // g_cardS - 5.
        if (ch == 1) {
            g_drawT += Utils.changePix_Y(20);
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[1].humj, g_drawL, g_drawT - g_cardS - Utils.changePix_Y(5), 1);
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT - Utils.changePix_Y(21), null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT + i * Utils.changePix_Y(15), null);
            }

            // Moves the cursor to the top of the last hand tile and then past it by a fixed gap,
            // so the melds follow directly below.
            g_drawT += Utils.changePix_Y(15) * (game.players[1].CardNum - 1);
            g_drawT += Utils.changePix_Y(26);
        } else {

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, g_drawT + i * g_cardS, 1);
            }

            g_drawT += g_cardS * (game.players[1].CardNum - 1);
            g_drawT += Utils.changePix_Y(22);
            g_drawT += Utils.changePix_Y(5);
        }

        if (game.showMode == 1) {
            // In showMode 1 the meld column sits 23 scaled pixels further left than the hand.
            g_drawL -= changePix_X(23, nWidth);
        }

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, g_drawT, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, g_drawT + g_cardS, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, g_drawT + g_cardS * 2, 1);
            // A fourth meld tile is drawn over the middle tile, raised by 12 scaled pixels. This
            // lets a four-tile meld take the same 3 * g_cardS of space as a three-tile one.
            if (game.players[1].gMj[k].count == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, g_drawT + g_cardS - Utils.changePix_Y(12), 1);
            }
            g_drawT += 3 * g_cardS;
            g_drawT += Utils.changePix_Y(5);
        }
    }

    //竖版手牌
    public void DrawFlatPEH(Canvas canvas) {

        int nX = 860;
        int nY = nAllTop + 88;
        int g_drawL = nAllLeft + nX + 20;
        int g_cardS = 30;
        // The winning tile is drawn 38 pixels above the hand start.
        int g_liOffS = 30 + 8;

        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        if (ch == 1) {
            nY += 20;
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[1].winTile, g_drawL, nY - g_liOffS, 1);
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY - 23 - 8, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY + i * 23, null);
            }

            // In showMode 1 all CardNum steps of 23 are added, so nY ends where a further tile
            // would start.
            nY += 23 * game.players[1].CardNum;
        } else {
            nY += 10;

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, nY + i * 30, 1);
            }

            // Leaves nY at the bottom edge of the last hand tile. For example, with 13 tiles this
            // is 30 * 12 plus one tile height.
            nY += 30 * (game.players[1].CardNum - 1);
            nY += handTilesE[0].getHeight();
        }
        nY += 5;

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, nY, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, nY + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, nY + 60, 1);
            if (game.players[1].gMj[k].count == 4) {
                // The fourth tile of a four-tile meld overlaps the second at nY + 20. The meld
                // still advances by three tiles (90) plus a 5-pixel gap.
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, nY + g_cardS - 10, 1);
            }
            nY += 90;
            nY += 5;
        }
    }

    //竖版手牌之别的
    public void DrawFlatPEM(Canvas canvas) {

        int nX = 418;
        int nY = nAllTop + 45 + 6;
        int g_drawL = nAllLeft + nX;
        int g_cardS = 16;

        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            // The winning tile is drawn at the top of the column and the cursor moves past it, so
            // the hand follows below it.
            nY -= 5;
            DrawCCMj(canvas, game.players[1].winTile, g_drawL, nY, 1);
            nY += handTilesE[0].getHeight();

        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY - 18, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY + i * 12, null);
            }

            nY += 12 * (game.players[1].CardNum - 1);
            nY += flatMjBitmaps[1].getHeight();
        } else {
            nY += 5;

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, nY + i * 16, 1);
            }

            nY += 16 * (game.players[1].CardNum - 1);
            nY += handTilesE[0].getHeight();
            nY += 5;
        }

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, nY, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, nY + 16, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, nY + 32, 1);
            if (game.players[1].gMj[k].count == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, nY + g_cardS - 10, 1);
            }
            nY += 48;
            nY += 5;
        }
    }

    //平板版下家手牌
    public void DrawFlatPEPad(Canvas canvas) {
        int nX = 1100;
        int nY = 120;
        int g_drawL = nAllLeft + nX;
        int g_drawT = nAllTop + nY;
        int g_cardS = 30;

        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            // The winning tile takes the first slot of the column, and the hand starts one tile
            // height below it.
            DrawCCMj(canvas, game.players[1].winTile, g_drawL, g_drawT, 1);
            g_drawT += handTilesE[0].getHeight();

        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT - 23 - 8, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT + i * 23, null);
            }

            g_drawT += 23 * game.players[1].CardNum;
        } else {
            g_drawT += 10;

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, g_drawT + i * 30, 1);
            }

            g_drawT += 30 * (game.players[1].CardNum - 1);
            g_drawT += handTilesE[0].getHeight();
        }
        g_drawT += 5;

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, g_drawT, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, g_drawT + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, g_drawT + 60, 1);
            if (game.players[1].gMj[k].count == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, g_drawT + g_cardS - 10, 1);
            }
            g_drawT += 90;
            g_drawT += 5;
        }
    }

    //画对家扁平牌
    public void DrawFlatPN(Canvas canvas) {

        int g_drawT = changePix_Y(70, nHeight);
        int g_cardS = changePix_X(32, nWidth);
        int g_liOffS = changePix_X(32, nWidth);
        changePix_Y(48, nHeight);

        int g_drawL = changePix_X(200, nWidth);
        changePix_X(15, nWidth);
        int ch = 0;
        changePix_Y(43, nHeight);

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].humj, g_drawL, g_drawT, 2);
            // A winning tile takes the first slot, and the hand starts one tile plus a
            // 10-scaled-pixel gap after it.
            g_drawL += g_liOffS + Utils.changePix_X(10);
        } else if (ch == 2) {
            // The bHand bitmap goes one tile width plus 3 to the left of the hand start, outside
            // the hand's own slots.
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - Utils.changePix_X(3), g_drawT, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
            g_drawL += Utils.changePix_X(10);
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
            g_drawL += Utils.changePix_X(10);
        }

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].count == 4) {
                // The fourth tile of a four-tile meld sits over the middle tile, raised by 11
                // scaled pixels. The meld still advances by three tiles.
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - Utils.changePix_Y(11), 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += Utils.changePix_X(10);
        }
    }

    //竖版对家手牌
    public void DrawFlatPNH(Canvas canvas) {
        int g_drawT = nAllTop + 34 + 30;
        int g_cardS = topTiles[0].getWidth();
        int g_liOffS = topTiles[0].getWidth();
        // Centres a row of 14 tiles plus 40 pixels of gaps across nWidth, without adding nAllLeft.
        // For example, with nWidth 480 and a 30-pixel tile this gives (480 - 420 - 40) / 2 = 10.
        int g_drawL = (nWidth - 14 * topTiles[0].getWidth() - 40) / 2;
        int ch = 0;

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].winTile, g_drawL, g_drawT, 2);
            g_drawL += topTiles[0].getWidth() + 10;
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - 3, g_drawT, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
        }
        g_drawL += 10;

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].count == 4) {
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - 10, 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += 10;
        }
    }

    //竖版对家手牌之别的
    public void DrawFlatPNM(Canvas canvas) {
        int g_drawT = nAllTop + 50;
        int g_cardS = topTiles[0].getWidth();
        int g_liOffS = topTiles[0].getWidth();

        int g_drawL = nAllLeft + 100;
        int ch = 0;

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].winTile, g_drawL, g_drawT, 2);
            g_drawL += topTiles[0].getWidth() + 8;
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - 3, g_drawT, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
            g_drawL += 10;
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
            g_drawL += 8;
        }
        g_drawT = nAllTop + 50;

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].count == 4) {
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - 10, 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += 8;
        }
    }

    //平板版对家手牌
    public void DrawFlatPNPad(Canvas canvas) {
        int g_drawT = nAllTop + 80;
        int g_cardS = topTiles[0].getWidth();
        int g_liOffS = topTiles[0].getWidth();
        // Same centring as DrawFlatPNH; only the top offset differs.
        int g_drawL = (nWidth - 14 * topTiles[0].getWidth() - 40) / 2;
        int ch = 0;

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].winTile, g_drawL, g_drawT, 2);
            g_drawL += topTiles[0].getWidth() + 10;
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - 3, g_drawT, null);
        }
        //顺序手牌
        if (game.showMode == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
        }
        g_drawL += 10;

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].count == 4) {
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - 10, 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += 10;
        }
    }


}
