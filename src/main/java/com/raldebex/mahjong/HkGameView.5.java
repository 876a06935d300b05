package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that draws the mahjong table. Seat 0's hand runs along the bottom edge, seat 3's
 * tiles run down a left-hand column, and each seat's last played tile goes to a fixed spot per
 * layout. The M, Pad and unsuffixed method variants differ only in their pixel constants and
 * scaling.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {

    boolean isRunning = true;
    /**
     * Spacing of one hand-tile slot. Hand rows step by mjwidth, and a raised selected tile sits
     * one mjheight above the row.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;

    GameEngine engine;
    GdGame game;
    char[] charBuffer;

    Bitmap[] digitBitmaps;

    Bitmap[] backBitmaps;

    Bitmap coverBitmap;

    Bitmap[] sideBitmaps;

    Bitmap[] gangBitmaps;
    Bitmap[] tileBitmaps;
    Bitmap[] tileFaceBitmaps;


    boolean bSelecting = false;


    /**
     * The hand is right-aligned so that one tile slot plus a 10px gap stays free at the right edge
     * for the drawn or winning tile.
     */
    public void DrawFlatPSM(Canvas canvas) {
        int x = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; ++i) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i]) {
                Utils.JoyDraw(canvas, coverBitmap, x + mjwidth * i, y, null);
            }
        }
        // Melds start at x = 0 and ignore nAllLeft. Each melded set takes three tile widths plus a
        // 10px gap.
        int x1 = 0;
        for (int i = 0; i < game.players[0].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], x1, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], x1 + tileBitmaps[0].getWidth() * 2, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            // A four-tile set draws its fourth tile over the middle tile, raised by 10px.
            if (game.players[0].gMj[i].count == 4) {
                DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight() - 10, 0);
            }
            x1 += tileBitmaps[0].getWidth() * 3 + 10;
        }
        if (game.players[0].bhu) {
            DrawMj(canvas, game.players[0].humj, nAllLeft + (480 - mjwidth), y, 0);
        } else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), y, 0);
            // m_bEnabled is indexed by CardNum here, so it needs CardNum + 1 entries.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                Utils.JoyDraw(canvas, coverBitmap, nAllLeft + (480 - mjwidth), y, null);
            }
        }
    }

    /**
     * Same as DrawFlatPSM, but laid out inside a 1280-wide band centred on the screen, and the
     * winning tile comes from winMj.
     */
    public void DrawFlatPSPad(Canvas canvas) {
        int x = (engine.screenWidth - 1280) / 2 + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 8);
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; ++i) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i]) {
                Utils.JoyDraw(canvas, coverBitmap, x + mjwidth * i, y, null);
            }
        }
        int x1 = 0;
        for (int i = 0; i < game.players[0].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], x1, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], x1 + tileBitmaps[0].getWidth() * 2, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) {
                DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight() - 10, 0);
            }
            x1 += tileBitmaps[0].getWidth() * 3 + 10;
        }
        if (game.players[0].bhu) {
            DrawMj(canvas, game.players[0].winMj, (engine.screenWidth - 1280) / 2 + (1280 - mjwidth), y, 0);
        } else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth - 1280) / 2 + (1280 - mjwidth), y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                Utils.JoyDraw(canvas, coverBitmap, (engine.screenWidth - 1280) / 2 + (1280 - mjwidth), y, null);
            }
        }
    }

    /**
     * Draws seat 3 as a vertical column: melds first, then the hand, then a drawn or winning tile
     * below it.
     */
    public void DrawFlatPW(Canvas canvas) {
        int gkapacity = changePix_Y(75, nHeight);
        int gomjheight = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
        int xm = changePix_X(86, nWidth);
        int y1 = gkapacity;
        for (int i = 0; i < game.players[3].gMjNum; ++i) {
            // A four-tile set with gang type 0 is shown face down while gameState is 1. Its top
            // tile is always covered by the face-down bitmap.
            if (game.players[3].gMj[i].count == 4 && 0 == game.players[3].m_nGangType[i]) {
                if (game.gameState == 1) {
                    Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1 + gomjheight, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1 + gomjheight * 2, null);
                } else {
                    DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], xm, y1, 3);
                    DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], xm, y1 + gomjheight, 3);
                    DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], xm, y1 + gomjheight * 2, 3);
                }
                Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1 + gomjheight - Utils.changePix_Y(12), null);
            } else {
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], xm, y1, 3);
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], xm, y1 + gomjheight, 3);
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], xm, y1 + gomjheight * 2, 3);
                if (game.players[3].gMj[i].count == 4) {
                    DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], xm, y1 + gomjheight - Utils.changePix_Y(12), 3);
                }
            }
            // Each set advances the column by three tile steps plus a small gap. The stacked
            // fourth tile does not take extra room.
            y1 = y1 + gomjheight * 3 + Utils.changePix_Y(5);
        }
        int y2 = y1;
        int nBeginY = 0;
        // While gameState is 1, the hand is shown as side backs at a tighter step. Otherwise the
        // faces are shown at the full tile step.
        if (game.gameState == 1) {
            nBeginY = Utils.changePix_Y(15);
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + i * nBeginY, null);
            }
            y2 += game.players[3].CardNum * nBeginY;
        } else {
            y2 += Utils.changePix_Y(5);
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                DrawCCMj(canvas, game.players[3].Mj[i], xm, y2 + i * gomjheight, 3);
            }
            // This moves y2 to just below the last face drawn, plus the back bitmap's height. An
            // empty hand moves it upward.
            y2 += (game.players[3].CardNum - 2) * gomjheight + backBitmaps[0].getHeight();
        }
        y2 += Utils.changePix_Y(5);
        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, xm, y2 + Utils.changePix_Y(5), 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2, null);
        }
    }

    /**
     * Fixed-pixel version of DrawFlatPW. Sets are not hidden here, so four-tile sets always show
     * their faces.
     */
    public void DrawFlatPWM(Canvas canvas) {
        int gkapacity = 0;
        int gomjheight = 16;
        int x = 0;
        int y = 35;
        x += 48;
        y += 20;

        int xm = nAllLeft + x;
        int y1 = nAllTop + y + gkapacity;
        for (int i = 0; i < game.players[3].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], xm, y1, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], xm, y1 + gomjheight, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], xm, y1 + gomjheight * 2, 3);
            if (game.players[3].gMj[i].count == 4) {
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], xm, y1 + gomjheight - 10, 3);
            }
            y1 = y1 + gkapacity + gomjheight * 3 + 5;
        }
        int y2 = y1;
        int nBeginY = 0;
        if (game.gameState == 1) {
            nBeginY = 12;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + i * nBeginY, null);
            }
            y2 += game.players[3].CardNum * nBeginY + 6;
        } else {
            y2 += 5;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                DrawCCMj(canvas, game.players[3].Mj[i], xm, y2 + i * gomjheight, 3);
            }
            y2 += (game.players[3].CardNum - 1) * gomjheight + backBitmaps[0].getHeight();
        }
        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, xm, y2 + 5, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + 5, null);
        }
    }

    /**
     * Fixed-pixel layout as in DrawFlatPWM with larger steps, using winMj for the winning tile.
     */
    public void DrawFlatPWPad(Canvas canvas) {
        int gkapacity = 0;
        int gomjheight = 30;
        int x = 0;
        int y = 120;
        x += 150;


        int xm = nAllLeft + x;
        int y1 = nAllTop + y + gkapacity;
        for (int i = 0; i < game.players[3].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], xm, y1, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], xm, y1 + gomjheight, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], xm, y1 + gomjheight * 2, 3);
            if (game.players[3].gMj[i].count == 4) {
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], xm, y1 + gomjheight - 10, 3);
            }
            y1 = y1 + gkapacity + gomjheight * 3 + 10;
        }
        int y2 = y1;
        int nBeginY = 0;
        if (game.gameState == 1) {
            nBeginY = 23;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + i * nBeginY, null);
            }
            y2 += game.players[3].CardNum * nBeginY + 10;
        } else {
            y2 += 10;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                DrawCCMj(canvas, game.players[3].Mj[i], xm, y2 + i * gomjheight, 3);
            }
            y2 += (game.players[3].CardNum - 1) * gomjheight + backBitmaps[0].getHeight();
        }
        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].winMj, xm, y2 + 3, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2, null);
        }
    }

    /**
     * Maps a (first, second) pair to one of 42 face bitmaps. director is not read, so every tile
     * is drawn upright.
     */
    public void DrawMj(Canvas canvas, CharPair cd, int x, int y, int director) {
        int i = 1;
        boolean bShowMj = false;
        // A pair with both parts zero keeps i at 1, so it still draws the bitmap at index 1.
        if (0 != cd.second || 0 != cd.first) {
            bShowMj = true;
        }

        if (bShowMj) {
            // bitmap index: offset of the suit plus the face value
            int base = 0;
            // A second value outside 1..4 keeps base 0. Suit 3 has only 7 slots (27..33) before
            // suit 4 starts at 34.
            switch (cd.second) {
                case 1:
                    base = 9;
                    break;
                case 2:
                    base = 18;
                    break;
                case 3:
                    base = 27;
                    break;
                case 4:
                    base = 34;
                    break;
            }
            // For example, second 2 and first 5 give 18 + 4 = 22.
            i = base + (cd.first - 1);
        }
        // Out-of-range results are skipped rather than thrown. For example, second 4 with first 9
        // gives 42, which is not drawn.
        if (i >= 0 && i < 42) {
            Utils.JoyDraw(canvas, tileFaceBitmaps[i], x, y, null);
        }
    }

    /**
     * Draws a non-negative value as digit bitmaps, left-aligned at x. A negative value is drawn as
     * yellow text instead, shifted down so its baseline falls near the digit row.
     */
    public void DrawNum(Canvas canvas, int Value, int x, int y) {
        int i = 0;
        if (Value < 0) {
            Paint p = new Paint();
            p.setTextSize(Utils.changePix_Y(22));
            //设置抗锯齿
            p.setAntiAlias(true);
            p.setColor(Color.YELLOW);
            canvas.drawText(Integer.toString(Value), x, y + Utils.changePix_Y(20), p);
            return;
        }

        int Num[] = new int[10];
        for (int j = 0; j < 10; ++j) {
            Num[j] = 0;
        }

        // Only six digits fit in Num[0..5], so one million or more draws nothing.
        if (Value >= 1000000) {
            return;
        }

        // Splits the value into decimal digits, with Num[0] as the units digit. For example, 4075
        // gives Num[3..0] = 4, 0, 7, 5.
        Num[5] = Value / 100000;
        Value -= Num[5] * 100000;

        Num[4] = Value / 10000;
        Value -= Num[4] * 10000;

        Num[3] = Value / 1000;
        Value -= Num[3] * 1000;

        Num[2] = Value / 100;
        Value -= Num[2] * 100;

        Num[1] = Value / 10;
        Value -= Num[1] * 10;

        Num[0] = (Value % 10);

        // k counts the digits already drawn. Leading zeros are skipped, inner zeros are kept once
        // k > 0, and a value of 0 still draws a single "0" through the i == 0 case.
        int k = 0;
        for (i = 5; i >= 0; --i) {
            if (Num[i] >= 0 && Num[i] <= 9) {
                if ((k > 0 || 0 < Num[i]) || (i == 0 && k == 0)) {
                    Utils.JoyDraw(canvas, digitBitmaps[Num[i]], x + k * digitBitmaps[0].getWidth(), y, null);
                    ++k;
                }
            }
        }
    }

    /**
     * Redraws only the selected tile, one tile height above its place in the row. Nothing is drawn
     * unless bSelecting is set.
     */
    public void DrawPSSelect(Canvas canvas) {
        int x, y;
        if (nWidth >= 800) {
            // This matches the right-aligned row in the hand drawing, leaving one slot for the
            // drawn tile. A winning hand drops that slot.
            x = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
            if (game.players[0].bhu) {
                x = nAllLeft + (changePix_X(800) - mjwidth * game.players[0].CardNum);
            }
            y = changePix_Y(480) - mjheight + 0;
            for (int i = 0; i < game.players[0].CardNum; ++i) {
                if (bSelecting) {
                    if (game.players[0].SelectIndex == i) {
                        DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y - mjheight, 0);
                    }
                }
            }
            if (game.players[0].bHand && bSelecting) {
                // A SelectIndex equal to CardNum refers to the drawn tile, not a hand slot.
                if (game.players[0].SelectIndex == game.players[0].CardNum) {
                    DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0, y - mjheight, 0);
                }
            }
        } else {
            // This computes the row start in 800-wide layout units with 56-unit slots, before
            // converting to pixels. For example, 10 cards give 800 - 560 - 56 - 20 = 164.
            int csa = (800 - game.players[0].CardNum * 56 - 56 - 20) + 0;
            y = changePix_Y(399, nHeight);
            int csx = changePix_X(56, nWidth);
            int csy = changePix_Y(81, nHeight);
            x = changePix_X(csa, nWidth);
            changePix_X(32, nWidth);
            changePix_Y(48, nHeight);
            for (int i = 0; i < game.players[0].CardNum; ++i) {
                if (bSelecting) {
                    if (game.players[0].SelectIndex == i) {
                        DrawMj(canvas, game.players[0].Mj[i], x + i * csx, y - csy, 0);
                    }
                }
            }
            if (game.players[0].bHand && bSelecting) {
                if (game.players[0].SelectIndex == game.players[0].CardNum) {
                    DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - csx + 0, y - csy, 0);
                }
            }

        }
    }

    /**
     * Every seat with bDrawPlay shows its played tile, so several can appear at once. The
     * positions put seat 0 low, seat 1 right, seat 2 high and seat 3 left.
     */
    public void DrawPlayCurrMj(Canvas canvas) {
        int posx0 = changePix_X(370, nWidth);
        int posy0 = changePix_Y(280, nHeight);
        int posx1 = changePix_X(615, nWidth);
        int posy1 = changePix_Y(150, nHeight);
        int posx2 = changePix_X(370, nWidth);
        int posy2 = changePix_Y(88, nHeight);
        int posx3 = changePix_X(130, nWidth);
        int posy3 = changePix_Y(150, nHeight);
        int x = 0;
        int y = 0;
        int direct = 0;
        // The switch covers only seats 0..3. players must have at least four entries.
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx0;
                        y = posy0;
                        direct = 0;
                        break;
                    case 1:
                        x = posx1;
                        y = posy1;
                        direct = 0;
                        break;
                    case 2:
                        x = posx2;
                        y = posy2;
                        direct = 0;
                        break;
                    case 3:
                        x = posx3;
                        y = posy3;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }

    /**
     * Same placement as DrawPlayCurrMj, using fixed offsets from an anchor at (nAllLeft + 360,
     * nAllTop + 230).
     */
    public void DrawPlayCurrMjH(Canvas canvas) {
        int posx = nAllLeft + 360;
        int posy = nAllTop + 230;
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx + 90;
                        y = posy + 142;
                        direct = 0;
                        break;
                    case 1:
                        x = posx + 410;
                        y = posy - 25;
                        direct = 0;
                        break;
                    case 2:
                        x = posx + 90;
                        y = posy - 140 + 30;
                        direct = 0;
                        break;
                    case 3:
                        x = posx - 210;
                        y = posy - 25;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }

    /**
     * Smaller fixed-offset version with a 150px spread around its anchor.
     */
    public void DrawPlayCurrMjM(Canvas canvas) {
        int posx = nAllLeft + 220;
        int posy = nAllTop + 180;
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx + 0;
                        y = posy + 0;
                        direct = 0;
                        break;
                    case 1:
                        x = posx + 150;
                        y = posy - 75;
                        direct = 0;
                        break;
                    case 2:
                        x = posx + 0;
                        y = posy - 150 + 30;
                        direct = 0;
                        break;
                    case 3:
                        x = posx - 150;
                        y = posy - 75;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }

    /**
     * Larger fixed-offset version for the pad layout, with a spread of about 400px around its
     * anchor.
     */
    public void DrawPlayCurrMjPad(Canvas canvas) {
        int posx = nAllLeft + 600;
        int posy = nAllTop + 450;
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx + 0;
                        y = posy + 0;
                        direct = 0;
                        break;
                    case 1:
                        x = posx + 400;
                        y = posy - 200;
                        direct = 0;
                        break;
                    case 2:
                        x = posx - 10;
                        y = posy - 350 + 30;
                        direct = 0;
                        break;
                    case 3:
                        x = posx - 410;
                        y = posy - 170;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }
}
