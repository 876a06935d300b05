package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class TwGameView extends SurfaceView implements SurfaceHolder.Callback
{
    Game game;

    Bitmap[] backBitmaps;
    Bitmap[] topTileBitmaps;
    Bitmap[] leftTiles;
    Bitmap[] bottomTileBitmaps;
    Bitmap[] extraBitmaps;

    Bitmap[] numberBitmaps;
    /**
     * Default view size of 480 x 320. It is passed to changePix_X and changePix_Y, and it centres
     * the top row.
     */
    public int nWidth = 480;
    public int nHeight = 320;

    /**
     * Offsets added to the fixed pixel positions of the layouts that are not scaled.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;

    Bitmap[] ccImages;

    // Discarded tiles of every seat, laid out in rows that get two tiles shorter each time.
    public void DrawFlatGivedPad(Canvas canvas)
    {
        int tmp_nWidth;
        // Discard rows for player 0 hold 11, 9, 7, 5, 3 and 1 tiles (indices 0-10, 11-19, 20-26,
        // 27-31, 32-34, 35). nGivenNum is the index that opens the next row and mj_space is that
        // row's length. Once mj_space falls to 0 or below, every further tile opens a row of its
        // own.
        int nGivenNum = 11;
        int mj_space = 11;

        int yStart = nAllTop + 450;
        int xStart = nAllLeft + 400;
        tmp_nWidth = nAllLeft + 400;

        for (int i = 0; i < game.players[0].GivedMjNum; i++)
        {
            if (i == nGivenNum)
            {
                mj_space -= 2;
                if (mj_space <= 0)
                {
                    nGivenNum += 1;
                }
                else
                {
                    nGivenNum += mj_space;
                }

                // Each new row sits one tile height minus 14 px higher, so rows overlap by 14 px.
                yStart -= (bottomTileBitmaps[0].getHeight() - 14);
                if (mj_space > 0)
                {
                    // A row two tiles shorter starts one tile width right of the previous row's
                    // start, so it stays centred. Once rows are single tiles the x stops shifting
                    // and they stack straight up.
                    xStart = tmp_nWidth + bottomTileBitmaps[0].getWidth();
                }
                tmp_nWidth = xStart;

            }
            else if (i != 0)
            {
                xStart += bottomTileBitmaps[0].getWidth();
            }

            // Only first-row tiles (indices 0-10) go through DrawCCMj; every later tile uses
            // DrawCCMjNull.
            if (i >= 11)
            {
                DrawCCMjNull(canvas, game.players[0].GivedMj[i], xStart, yStart, 0);
            }
            else
            {
                DrawCCMj(canvas, game.players[0].GivedMj[i], xStart, yStart, 0);
            }

        }

        nGivenNum = 11;
        mj_space = 11;

        yStart = nAllTop + 185;
        xStart = nAllLeft + 840;
        tmp_nWidth = nAllLeft + 840;

        for (int i = 0; i < game.players[2].GivedMjNum; i++)
        {
            if (i == nGivenNum)
            {
                mj_space -= 2;
                if (mj_space <= 0)
                {
                    nGivenNum += 1;
                }
                else
                {
                    nGivenNum += mj_space;
                }

                yStart += (topTileBitmaps[0].getHeight() - 14);
                // Player 2 runs right to left: each row starts one tile left of the previous row's
                // start and moves down by tile height minus 14. There is no mj_space check here,
                // so single-tile rows keep stepping left.
                xStart = tmp_nWidth - topTileBitmaps[0].getWidth();
                tmp_nWidth = xStart;

            }
            else if (i != 0)
            {
                xStart -= topTileBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], xStart, yStart, 2);
        }

        xStart = nAllLeft + 260;
        int tmp_nHeight = nAllTop + 176;
        yStart = nAllTop + 176;
        // Player 3 uses columns of 9, 7, 5, 3 and 1 tiles (indices 0-8, 9-15, 16-20, 21-23, 24),
        // then one tile per column. beginNumY is the index that opens the next column and tempNumY
        // is its length.
        int beginNumY = 9;
        int tempNumY = 9;

        for (int i = 0; i < game.players[3].GivedMjNum; i++)
        {
            if (i == beginNumY)
            {
                tempNumY -= 2;
                if (tempNumY <= 0)
                {
                    beginNumY += 1;
                }
                else
                {
                    beginNumY += tempNumY;
                }


                // A new column moves one tile width right and starts one step (tile height minus
                // 20) below the previous column's start, which centres it. Tiles in a column
                // overlap by 20 px.
                xStart += leftTiles[0].getWidth();
                yStart = tmp_nHeight + (leftTiles[0].getHeight() - 20);
                tmp_nHeight = yStart;

            }
            else
            {
                if (i != 0)
                {
                    yStart += leftTiles[0].getHeight() - 20;
                }
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], xStart, yStart, 3);
        }

        xStart = nAllLeft + 970;
        tmp_nHeight = nAllTop + 437;
        yStart = nAllTop + 437;
        beginNumY = 9;
        tempNumY = 9;

        for (int i = 0; i < game.players[1].GivedMjNum; i++)
        {
            boolean left = false;
            if (i == beginNumY)
            {
                tempNumY -= 2;
                if (tempNumY <= 0)
                {
                    beginNumY += 1;
                }
                else
                {
                    beginNumY += tempNumY;
                }


                // Player 1 mirrors player 3: columns move left and grow upward from nAllTop + 437.
                xStart -= extraBitmaps[0].getWidth();
                yStart = tmp_nHeight - (extraBitmaps[0].getHeight() - 20);
                tmp_nHeight = yStart;

            }
            else
            {
                if (i != 0)
                {
                    yStart -= extraBitmaps[0].getHeight() - 20;
                }
                left = true;
            }
            if (i == 0) left = false;
            // Only the first tile of each column (index 0 or beginNumY) goes through DrawCCMj; the
            // rest use DrawCCMjNullPad.
            if (left)
            {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], xStart, yStart, 1);

            }
            else
            {
                DrawCCMj(canvas, game.players[1].GivedMj[i], xStart, yStart, 1);

            }

        }
    }

    public void DrawFlatPE(Canvas canvas)
    {
        int X, Y;

        // These are design coordinates, passed through changePix_X and changePix_Y with the view
        // size before drawing. State 2 moves the column 20 left; state 1 puts it 13 lower.
        if (game.state == 2)
        {
            X = 682;
        }
        else
        {
            X = 702;
        }
        if (game.state == 1)
        {
            Y = 73;
        }
        else
        {
            Y = 60;
        }


        Y = changePix_Y(Y, nHeight);

        int iLenY;
        iLenY = 23;
        iLenY = changePix_Y(iLenY, nHeight);

        int HAND_MJ_HET = 43;
        HAND_MJ_HET = changePix_Y(HAND_MJ_HET, nHeight);
        HAND_MJ_HET = 40;
        HAND_MJ_HET = changePix_Y(HAND_MJ_HET, nHeight);
        int _x = X;
        _x = changePix_X(_x, nWidth);
        int i;
        int k;
        if (game.players[1].bhu)
        {
            Y += changePix_Y(20, nHeight);
            DrawCCMj(canvas, game.players[1].HuMj, _x, Y - iLenY - changePix_Y(5, nHeight), 1);
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - changePix_Y(21, nHeight), null);
        }

        // In state 1 the hand is drawn from backBitmaps[1], 15 units apart, and Y ends on the last
        // tile before a 26-unit gap. Otherwise tile faces are 23 units apart.
        if (game.state == 1)
        {
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, changePix_Y(15, nHeight) * i + Y, null);
            }
            Y += Utils.changePix_Y(15) * (game.players[1].CardNum - 1);
            HAND_MJ_HET = Utils.changePix_Y(26);
        }
        else
        {
            Y += changePix_Y(5, nHeight);
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * iLenY, 1);
            }
            Y += (game.players[1].CardNum - 1) * iLenY + HAND_MJ_HET;
            // HAND_MJ_HET was already added to Y above, so it is reset to leave only a 5-unit gap
            // at the shared step below.
            HAND_MJ_HET = changePix_Y(5, nHeight);
        }
        Y += HAND_MJ_HET;

        if (game.state == 1)
        {
            // In state 1 the melds sit 28 units left of the hand column.
            k = _x - changePix_X(28, nWidth);
        }
        else
            k = _x;

        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            // four-tile meld of gang type 0: a back tile is laid over it
            if (game.players[1].gMj[i].num == 4 && game.players[1].m_nGangType[i] == 0)
            {
                if (game.state == 1)
                {
                    JoyDraw(canvas, ccImages[1], k, Y, null);
                    JoyDraw(canvas, ccImages[1], k, Y + iLenY, null);

                    JoyDraw(canvas, ccImages[1], k, Y + iLenY * 2, null);
                }
                else
                {
                    DrawCCMj(canvas, game.players[1].gMj[i].mj[0], k, Y, 1);
                    DrawCCMj(canvas, game.players[1].gMj[i].mj[1], k, Y + iLenY, 1);
                    DrawCCMj(canvas, game.players[1].gMj[i].mj[2], k, Y + iLenY * 2, 1);
                }

                // The overlay lands on the middle tile, 12 units above it. Each meld then advances
                // three tile steps plus 5.
                JoyDraw(canvas, ccImages[1], k, Y + iLenY - Utils.changePix_Y(12), null);
                Y += iLenY * 3;
                Y += Utils.changePix_Y(5);
            }
            else
            {
                DrawCCMj(canvas, game.players[1].gMj[i].mj[0], k, Y, 1);

                DrawCCMj(canvas, game.players[1].gMj[i].mj[1], k, Y + iLenY, 1);

                DrawCCMj(canvas, game.players[1].gMj[i].mj[2], k, Y + iLenY * 2, 1);

                if (game.players[1].gMj[i].num == 4)
                {
                    // A fourth tile is drawn over the middle one, 5 units higher, rather than
                    // lengthening the column.
                    DrawCCMj(canvas, game.players[1].gMj[i].mj[3], k, Y + iLenY - changePix_Y(5, nHeight), 1);
                }
                Y += iLenY * 3;
                Y += changePix_Y(5, nHeight);
            }
        }
    }

    public void DrawFlatPEH(Canvas canvas)
    {
        int Y = nAllTop + 88;
        int _x = nAllLeft + 860 + 20;

        int iLenY, HAND_MJ_HET;
        iLenY = 23;
        int i;
        if (game.players[1].bhu)
        {
            Y += 20;
            // Y was lowered by 20 first, so the hu tile ends up 18 px above where the hand starts.
            DrawCCMj(canvas, game.players[1].HuMj, _x, Y - 38, 1);
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - iLenY - 8, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, Y + iLenY * i, null);
            }
            // In state 1 the whole stack height becomes the gap. Otherwise Y is already on the
            // last face tile, and one tile height is added.
            HAND_MJ_HET = iLenY * game.players[1].CardNum;
        }
        else
        {
            Y += 10;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                // Face and meld tiles are 30 px apart, wider than the 23 px back-tile step. Each
                // meld block takes 90 + 5 px.
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * 30, 1);
            }
            Y += (game.players[1].CardNum - 1) * 30;
            HAND_MJ_HET = extraBitmaps[0].getHeight();
        }

        Y = Y + HAND_MJ_HET + 5;
        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], _x, Y, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], _x, Y + 30, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], _x, Y + 60, 1);

            if (game.players[1].gMj[i].num == 4)
            {
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], _x, Y + 30 - 10, 1);
            }

            Y += 90 + 5;
        }
    }

    public void DrawFlatPEM(Canvas canvas)
    {
        int Y = nAllTop + 45 + 6;
        int _x = nAllLeft + 418;

        int iLenY;
        int i;
        if (game.players[1].bhu)
        {
            Y -= 5;
            DrawCCMj(canvas, game.players[1].HuMj, _x, Y, 1);

            // Here the hand starts below the hu tile instead of the hu tile being drawn above it.
            Y += extraBitmaps[0].getHeight();
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - 18, null);
        }

        if (game.state == 1)
        {
            // Compact spacing: back tiles are 12 px apart, faces and meld tiles 16 px, and each
            // meld block takes 48 + 5 px.
            iLenY = 12;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, Y + iLenY * i, null);
            }
            Y += iLenY * (game.players[1].CardNum - 1);
            Y += backBitmaps[1].getHeight();
        }
        else
        {
            Y += 5;
            iLenY = 16;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * iLenY, 1);

            }
            Y += (game.players[1].CardNum - 1) * iLenY;
            Y += extraBitmaps[0].getHeight() + 5;
        }

        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], _x, Y, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], _x, Y + 16, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], _x, Y + 32, 1);

            if (game.players[1].gMj[i].num == 4)
            {
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], _x, Y + 16 - 10, 1);
            }

            Y += 48 + 5;
        }


    }

    public void DrawFlatPEPad(Canvas canvas)
    {
        int Y = nAllTop + 120;
        int _x = nAllLeft + 1100;

        int iLenY, HAND_MJ_HET;
        iLenY = 23;
        int i;
        if (game.players[1].bhu)
        {
            DrawCCMj(canvas, game.players[1].HuMj, _x, Y, 1);

            // The hu tile heads the column, and the hand starts one tile height below it.
            Y += extraBitmaps[0].getHeight();
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - iLenY - 8, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, Y + iLenY * i, null);
            }
            HAND_MJ_HET = iLenY * game.players[1].CardNum;
        }
        else
        {
            Y += 10;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * 30, 1);
            }
            Y += (game.players[1].CardNum - 1) * 30;
            HAND_MJ_HET = extraBitmaps[0].getHeight();
        }

        Y = Y + HAND_MJ_HET + 5;
        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], _x, Y, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], _x, Y + 30, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], _x, Y + 60, 1);

            if (game.players[1].gMj[i].num == 4)
            {
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], _x, Y + 30 - 10, 1);

            }

            Y += 90 + 5;
        }
    }

    public void DrawFlatPN(Canvas canvas)
    {
        int X, Y;

        int iLenX, huLenX;

        if (game.state == 2)
        {
            X = 151;
        }
        else
        {
            X = 171;
        }

        Y = 70;

        Y = changePix_Y(Y, nHeight);

        iLenX = 32;
        iLenX = changePix_X(iLenX, nWidth);

        huLenX = 32;
        huLenX = changePix_X(huLenX, nWidth);

        changePix_Y(48, nHeight);

        int _x = X;

        _x = changePix_X(_x, nWidth);

        changePix_X(15, nWidth);
        changePix_Y(43, nHeight);

        int i;
        int k;
        if (game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].HuMj, _x, Y, 2);

            // The hu tile takes the first slot; the hand starts 32 + 5 units further right.
            _x += huLenX;
            _x += changePix_X(5, nWidth);
        }
        else
            if (game.players[2].bHand)
        {
            // The marker tile sits one back-tile width plus 3 units left of where the hand starts.
            JoyDraw(canvas, backBitmaps[2], _x-backBitmaps[2].getWidth()-changePix_X(3, nWidth), Y, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x+(backBitmaps[2].getWidth())*i, Y, null);
            }
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum;

        }
        else
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x + iLenX * i, Y, 2);
            }
            _x += iLenX * (game.players[2].CardNum);
        }

        // 10-unit gap between the hand and the melds.
        _x += changePix_X(10, nWidth);

        k = _x;
        for (i = 0; i < game.players[2].gMjNum; i++)
        {
            // four-tile meld of gang type 0: a back tile is laid over it
            if (game.players[2].gMj[i].num == 4 && game.players[2].m_nGangType[i] == 0)
            {
                if (game.state == 1)
                {
                    JoyDraw(canvas, ccImages[0], k, Y, null);
                    k += iLenX;
                    JoyDraw(canvas, ccImages[0], k, Y, null);
                    k += iLenX;

                    JoyDraw(canvas, ccImages[0], k, Y, null);
                    k += iLenX;

                }
                else
                {
                    DrawCCMj(canvas, game.players[2].gMj[i].mj[0], k, Y, 2);
                    k += iLenX;

                    DrawCCMj(canvas, game.players[2].gMj[i].mj[1], k, Y, 2);
                    k += iLenX;

                    DrawCCMj(canvas, game.players[2].gMj[i].mj[2], k, Y, 2);

                    k += iLenX;

                }

                // k has already passed all three tiles, so k - 2 * iLenX is the middle tile. The
                // overlay is raised 11 units above it.
                JoyDraw(canvas, ccImages[0], k - iLenX * 2, Y - Utils.changePix_Y(11), null);

                k += changePix_X(5, nWidth);
            }
            else
            {
                DrawCCMj(canvas, game.players[2].gMj[i].mj[0], k, Y, 2);

                k += iLenX;
                DrawCCMj(canvas, game.players[2].gMj[i].mj[1], k, Y, 2);

                k += iLenX;

                DrawCCMj(canvas, game.players[2].gMj[i].mj[2], k, Y, 2);

                if (game.players[2].gMj[i].num == 4)
                {
                    // Here k still sits on the third tile, so k - iLenX is the middle one.
                    DrawCCMj(canvas, game.players[2].gMj[i].mj[3], k - iLenX, Y - changePix_Y(10, nHeight), 2);

                }
                k += iLenX + changePix_X(5, nWidth);
            }
        }
    }

    public void DrawFlatPNH(Canvas canvas)
    {
        int Y;

        int iLenX, _ll;

        _ll = 10;

        int _x;
        int i;
        int k;
        // Centres a strip 14 top tiles wide plus 40 px. For example, nWidth 480 with 30 px tiles
        // gives (480 - 420 - 40) / 2 = 10.
        _x = (nWidth - (topTileBitmaps[0].getWidth()*14) - 40)/2;

        Y = 34 + 30;

        Y = nAllTop + Y;

        iLenX = topTileBitmaps[0].getWidth();


        if(game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].HuMj, _x, Y, 2);

            _x += topTileBitmaps[0].getWidth()+_ll;
        }
        else
            if (game.players[2].bHand)
        {
            JoyDraw(canvas, backBitmaps[2], _x-topTileBitmaps[0].getWidth()-3, Y, null);
        }

        if(game.state==1)
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x+(backBitmaps[2].getWidth())*i, Y, null);
            }
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum;

        }else
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x+iLenX*i, Y, 2);
            }
            _x += iLenX * (game.players[2].CardNum);
        }
        _x += _ll;

        k=_x;

        for(i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], k, Y, 2);
            k += iLenX;

            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], k, Y, 2);
            k += iLenX;
            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], k, Y, 2);
            k += iLenX;

            if(game.players[2].gMj[i].num == 4)
            {
                // k has passed three tiles, so k - 2 * iLenX puts the fourth tile over the middle
                // one, 10 px higher.
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], k - iLenX * 2, Y-10, 2);

            }
            k += _ll;
        }
    }

    public void DrawFlatPNM(Canvas canvas)
    {
        int X, Y;

        X = nAllLeft + 100;

        Y = nAllTop + 50;



        int _x = X;
        int _y = Y;
        int xx;
        int i;
        xx = topTileBitmaps[0].getWidth();

        if (game.players[2].bhu)
        {


            DrawCCMj(canvas, game.players[2].HuMj, _x, _y, 2);

            _x += topTileBitmaps[0].getWidth() + 8;
        }
        else
        if (game.players[2].bHand)
        {
            JoyDraw(canvas, backBitmaps[2], _x-topTileBitmaps[0].getWidth()-3, _y, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x + (backBitmaps[2].getWidth()) * i, _y, null);
            }
            // The hand-to-meld gap is 10 px after back tiles but 8 px after faces.
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;

        }
        else
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x + xx * i, _y, 2);
            }
            _x += xx * (game.players[2].CardNum) + 8;
        }

        _y = nAllTop + 50;

        int space = 8;
        for (i = 0; i < game.players[2].gMjNum; i++)
        {

            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], _x, _y, 2);
            _x += xx;

            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], _x, _y, 2);

            _x += xx;

            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], _x, _y, 2);

            if (game.players[2].gMj[i].num == 4)
            {
                // _x is on the third tile here, so _x - xx is the middle one.
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], _x - xx, _y - 10, 2);


            }

            _x += xx + space;
        }
    }

    public void DrawFlatPNPad(Canvas canvas)
    {
        int Y;

        int iLenX, _ll;

        Y = 80;
        _ll = 10;

        int _x;
        int i;
        int k;
        // Same centring as the other top layout: 14 tile widths plus 40 px.
        _x = (nWidth - (topTileBitmaps[0].getWidth()*14) - 40)/2;

        Y = nAllTop + Y;

        iLenX = topTileBitmaps[0].getWidth();


        if(game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].HuMj, _x, Y, 2);

            _x += topTileBitmaps[0].getWidth()+_ll;
        }
        else
        if(game.players[2].bHand)
        {
            JoyDraw(canvas, backBitmaps[2], _x-topTileBitmaps[0].getWidth()-3, Y, null);
        }

        if(game.state==1)
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x+(backBitmaps[2].getWidth())*i, Y, null);
            }
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum;

        }else
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x+iLenX*i, Y, 2);
            }
            _x += iLenX * (game.players[2].CardNum);
        }
        _x += _ll;

        k=_x;

        for(i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], k, Y, 2);
            k += iLenX;

            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], k, Y, 2);


            k += iLenX;
            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], k, Y, 2);

            if(game.players[2].gMj[i].num == 4)
            {
                // k is on the third tile, so k - iLenX is the middle one.
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], k - iLenX, Y-10, 2);

            }
            k += iLenX + _ll;
        }
    }
}
