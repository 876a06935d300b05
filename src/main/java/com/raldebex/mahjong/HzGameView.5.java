package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that draws the mahjong table. Seat 0's hand runs along the bottom, seat 3's in a
 * column on the left, and several methods repeat one layout for different screen sizes.
 */
public class HzGameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] numberBitmaps;
    Bitmap disabledMask;
    Bitmap[] meldMarks;
    BitButton bitButton;
    Bitmap[] tileBitmaps;
    Bitmap[] bitmaps;
    Bitmap[] bottomTiles;
    Bitmap[] sideTiles;
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * DrawPSSelect draws the selected tile only while this is true.
     */
    boolean dragging = false;
    GameEngine engine;
    Game game;
    char[] charBuffer;

    public void DrawFlatPSH(Canvas canvas) {
        // Centres a 960-wide area and right-aligns the hand in it, leaving one tile slot plus 8 px
        // on the right for the drawn tile. Example: screenWidth 1280, mjwidth 45, CardNum 13 gives
        // 160 + 322 = 482. The hand ends at 1067 and the drawn tile sits at 1075.
        int x = (engine.screenWidth - 960) / 2
                + (960 - mjwidth * game.players[0].CardNum - mjwidth - 8);
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i])
                Utils.JoyDraw(canvas, disabledMask, i * mjwidth + x, y, null);
        }
        int n = 0;
        // Melds start at the left screen edge (n = 0) and are spaced by the size of bottomTiles[0]
        // alone.
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], n, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], n
                    + bottomTiles[0].getWidth(), nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], n
                    + bottomTiles[0].getWidth() * 2, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            // A fourth tile is drawn over the middle one, 10 px higher. Every meld still advances
            // by three tile widths plus a 10 px gap.
            if (game.players[0].gMj[i].count == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], n
                        + bottomTiles[0].getWidth(), nHeight - 0
                        - bottomTiles[0].getHeight() - 10, 0);
            n += bottomTiles[0].getWidth() * 3 + 10;
        }

        // A winning tile takes the drawn-tile slot and is checked before bHand. It never gets the
        // disabled mask.
        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].huMj, (engine.screenWidth - 960)
                    / 2 + (960 - mjwidth), y, 0);
        else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth - 960)
                    / 2 + (960 - mjwidth), y, 0);
            // m_bEnabled is read at index CardNum for the drawn tile, so it needs at least CardNum
            // + 1 entries.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
                Utils.JoyDraw(canvas, disabledMask, (engine.screenWidth - 960)
                        / 2 + (960 - mjwidth), y, null);
        }
    }

    public void DrawFlatPSPad(Canvas canvas) {
        // Same layout as DrawFlatPSH, centred in a 1280-wide area.
        int x = (engine.screenWidth - 1280) / 2
                + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 8);
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i])
                Utils.JoyDraw(canvas, disabledMask, i * mjwidth + x, y, null);
        }
        int n = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], n, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], n
                    + bottomTiles[0].getWidth(), nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], n
                    + bottomTiles[0].getWidth() * 2, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], n
                        + bottomTiles[0].getWidth(), nHeight - 0
                        - bottomTiles[0].getHeight() - 10, 0);
            n += bottomTiles[0].getWidth() * 3 + 10;
        }

        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].huMj, (engine.screenWidth - 1280)
                    / 2 + (1280 - mjwidth), y, 0);
        else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth - 1280)
                    / 2 + (1280 - mjwidth), y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
                Utils.JoyDraw(canvas, disabledMask, (engine.screenWidth - 1280)
                        / 2 + (1280 - mjwidth), y, null);
        }
    }

    public void DrawFlatPW(Canvas canvas) {
        // Here x holds the vertical position and y the horizontal one. They are passed to DrawCCMj
        // as (y, x).
        int x = changePix_Y(75 , nHeight);
        int cs = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        int offset = changePix_Y(40, nHeight);
        int y = changePix_X(92, nWidth);

        // A gMjFrom value other than 0, 1 or 2 leaves the meld without a mark.
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], y, x, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], y, x + cs, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], y, x + cs * 2, 3);
            if (game.players[3].gMj[i].count == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], y, x + cs
                        - changePix_Y(10, nHeight), 3);

            // mark on the middle tile of the meld
            if (game.players[3].gMjFrom[i] == 2)
                Utils.JoyDraw(canvas, meldMarks[0], y, x + cs, null);
            else if (game.players[3].gMjFrom[i] == 0)
                Utils.JoyDraw(canvas, meldMarks[1], y, x + cs, null);
            else if (game.players[3].gMjFrom[i] == 1)
                Utils.JoyDraw(canvas, meldMarks[3], y, x + cs, null);

            x += cs * 3 + changePix_Y(5, nHeight);
        }

        if (game.mode == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], y, changePix_Y(15 , nHeight) * i + x
                        , null);
            // offset is reused as the length of the row of backs: 15 scaled units per card plus 5.
            offset = game.players[3].CardNum * changePix_Y(15, nHeight) + changePix_Y(5, nHeight);
            x += offset;
        } else {
            x += changePix_Y(5 , nHeight);
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], y, x + i * cs, 3);
            // Moves x to the start of the last tile and then adds offset. With CardNum 0 this
            // first steps back by cs.
            x += cs * (game.players[3].CardNum - 1) + offset;
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].huMj, y, x + changePix_Y(3 , nHeight), 3);
        } else if (game.players[3].bHand) {
            // The drawn tile is shown as a back image. Its face appears only once the player has
            // won.
            Utils.JoyDraw(canvas, bitmaps[3], y, x, null);
        }

    }

    public void DrawFlatPWH(Canvas canvas) {
        // Fixed pixel layout measured from nAllLeft/nAllTop. Mode 2 lifts the whole column by 10
        // px.
        int y = nAllTop + 88;
        int x = nAllLeft + 100 - 10 - 20;
        if (game.mode == 2)
            y -= 10;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + 30, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + 60, 3);
            if (game.players[3].gMj[i].count == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
            // A meld is three 30 px steps tall, followed by a 5 px gap.
            y += 90;
            y += 5;
        }

        int end;
        if (game.mode == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], x, i * 23 + y, null);
            // Backs are 23 px apart, and end leaves 5 px after the last one.
            end = y + game.players[3].CardNum * 23 + 5;
        } else {
            y += 10;
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], x, y + i * 30, 3);
            // end is the bottom of the last face tile. Example: nAllTop 0, no melds, mode 0 and
            // CardNum 13 give y = 98, the last tile at 458, and end = 458 + the sideTiles[0]
            // height.
            end = y + (game.players[3].CardNum - 1) * 30 + sideTiles[0].getHeight();
        }

        if (game.players[3].bhu)
            DrawCCMj(canvas, game.players[3].huMj, x, end + 3, 3);
        else if (game.players[3].bHand)
            Utils.JoyDraw(canvas, bitmaps[3], x, end, null);
    }

    /**
     * Smaller variant with 16 px tile steps, 53 px per meld and 12 px between backs.
     */
    public void DrawFlatPWM(Canvas canvas) {
        int y = nAllTop + 35 + 20;
        int x = nAllLeft + 48;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + 16, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + 32, 3);
            if (game.players[3].gMj[i].count == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, y + 16 - 10, 3);
            y += 48;
            y += 5;
        }

        int end;
        if (game.mode == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], x, i * 12 + y, null);
            end = y + game.players[3].CardNum * 12 + 6;
        } else {
            y += 5;
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], x, y + i * 16, 3);
            end = y + (game.players[3].CardNum - 1) * 16 + sideTiles[0].getHeight();
        }

        if (game.players[3].bhu)
            DrawCCMj(canvas, game.players[3].huMj, x, end + 5, 3);
        else if (game.players[3].bHand)
            Utils.JoyDraw(canvas, bitmaps[3], x, end + 5, null);
    }

    /**
     * Same as DrawFlatPWH with origin (150, 120), a 10 px meld gap and no mode 2 lift.
     */
    public void DrawFlatPWPad(Canvas canvas) {
        int y = nAllTop + 120;
        int x = nAllLeft + 150;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + 30, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + 60, 3);
            if (game.players[3].gMj[i].count == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
            y += 90;
            y += 10;
        }

        int end;
        if (game.mode == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], x, i * 23 + y, null);
            end = y + game.players[3].CardNum * 23 + 10;
        } else {
            y += 10;
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], x, y + i * 30, 3);
            end = y + (game.players[3].CardNum - 1) * 30 + sideTiles[0].getHeight();
        }

        if (game.players[3].bhu)
            DrawCCMj(canvas, game.players[3].huMj, x, end + 3, 3);
        else if (game.players[3].bHand)
            Utils.JoyDraw(canvas, bitmaps[3], x, end, null);
    }

    /**
     * tile must not be null.
     */
    public void DrawMj(Canvas canvas, Tile tile, int x, int y, int type) {
        int base = 0;
        int index = 1;
        // A tile with suit 0 and rank 0 keeps index 1.
        if (tile.suit != 0 || tile.rank != 0) {
            // first image index of each suit in the tile image table
            switch (tile.suit) {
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
            default:
                break;
            }
            // Example: suit 2, rank 5 gives 18 + 4 = 22. A suit outside 1 to 4 uses base 0, so it
            // shows the suit-0 image of that rank.
            index = base + (tile.rank - 1);
        }
        // An index outside 0..41, such as suit 4 above rank 8, draws nothing.
        if (index >= 0 && index < 42)
            Utils.JoyDraw(canvas, tileBitmaps[index], x, y, null);
    }

    public void DrawNum(Canvas canvas, int num, int x, int y) {
        // negative numbers are drawn as text, others with the digit images
        if (num < 0) {
            Paint paint = new Paint();
            paint.setTextSize(Utils.changePix_Y(22));
            paint.setAntiAlias(true);
            // -256 is the ARGB int 0xFFFFFF00, opaque yellow. drawText positions the text by its
            // baseline, hence the added changePix_Y(20).
            paint.setColor(-256);
            canvas.drawText(Integer.toString(num), x, y + Utils.changePix_Y(20), paint);
            return;
        }
        int[] digits = new int[10];
        for (int i = 0; i < 10; i++)
            digits[i] = 0;
        // At most six digits are shown. Values of 1,000,000 and above draw nothing.
        if (num >= 1000000)
            return;
        digits[5] = num / 100000;
        int rest = num - digits[5] * 100000;
        digits[4] = rest / 10000;
        rest = rest - digits[4] * 10000;
        digits[3] = rest / 1000;
        rest = rest - digits[3] * 1000;
        digits[2] = rest / 100;
        rest = rest - digits[2] * 100;
        digits[1] = rest / 10;
        // Example: 40307 splits into 0, 4, 0, 3, 0, 7 from digits[5] down.
        digits[0] = (rest - digits[1] * 10) % 10;
        int drawn = 0;
        // leading zeros are skipped, the last digit is always drawn
        for (int i = 5; i >= 0; i--) {
            if (digits[i] >= 0 && digits[i] <= 9 && (drawn > 0 || digits[i] > 0 || i == 0)) {
                // Each digit advances by the width of the zero image, so all digit images are
                // expected to share that width. 40307 draws five images, and 0 draws a single "0".
                Utils.JoyDraw(canvas, numberBitmaps[digits[i]],
                        numberBitmaps[0].getWidth() * drawn + x, y, null);
                drawn++;
            }
        }
    }

    /**
     * Draws only the tile being dragged, one tile height above its place in the row.
     */
    public void DrawPSSelect(Canvas canvas) {
        // At 800 px and wider the row uses scaled coordinates for an 800x480 layout. Narrower
        // screens use fixed offsets for 480x320.
        if (nWidth >= 800) {
            int x = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
                    - changePix_X(20);
            // After a win the row shifts right by the drawn-tile slot.
            if (game.players[0].bhu)
                x = nAllLeft
                        + (changePix_X(800) - mjwidth * game.players[0].CardNum);
            int y = changePix_Y(480) - mjheight + 0;

            for (int i = 0; i < game.players[0].CardNum; i++) {
                if (!(dragging && game.players[0].SelectIndex == i))
                    continue;
                DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y-mjheight,
                        0);
            }
            // A SelectIndex equal to CardNum selects the drawn tile.
            if (game.players[0].bHand && dragging
                    && game.players[0].SelectIndex == game.players[0].CardNum)
                DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0,
                        y-mjheight, 0);
        } else {
            int x = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth
                    - 10;
            if (game.players[0].bhu)
                x = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
            int y = nAllTop + (320 - mjheight);
            for (int i = 0; i < game.players[0].CardNum; i++) {
                if (!(dragging && game.players[0].SelectIndex == i))
                    continue;
                DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y-mjheight, 0);
            }
            if (game.players[0].bHand && dragging
                    && game.players[0].SelectIndex == game.players[0].CardNum)
                DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), y-mjheight, 0);
        }
    }

    public void DrawPlayCurrMj(Canvas canvas) {
        Tile tile = null;
        int x = 0;
        int y = 0;
        int x0 = changePix_X(370, nWidth);
        int y0 = changePix_Y(280, nHeight);
        int x1 = changePix_X(615, nWidth);
        int y1 = changePix_Y(150, nHeight);
        int x2 = changePix_X(370, nWidth);
        int y2 = changePix_Y(88, nHeight);
        int x3 = changePix_X(130, nWidth);
        int y3 = changePix_Y(150, nHeight);
        // players must hold at least four entries. Only seats with bDrawPlay show their last
        // played tile: seat 0 low in the middle, 1 on the right, 2 at the top and 3 on the left.
        for (int i = 0; i < 4; i++) {
            if (!game.players[i].bDrawPlay)
                continue;
            switch (i) {
            case 0:
                tile = game.players[i].PlayedMj;
                x = x0;
                y = y0;
                break;
            case 1:
                tile = game.players[i].PlayedMj;
                x = x1;
                y = y1;
                break;
            case 2:
                tile = game.players[i].PlayedMj;
                x = x2;
                y = y2;
                break;
            case 3:
                tile = game.players[i].PlayedMj;
                x = x3;
                y = y3;
                break;
            }
            DrawMj(canvas, tile, x, y, 0);
        }
    }

    /**
     * Fixed-pixel variant of DrawPlayCurrMj, measured from nAllLeft/nAllTop.
     */
    public void DrawPlayCurrMjH(Canvas canvas) {
        Tile tile = null;
        int x = 0;
        int y = 0;
        for (int i = 0; i < 4; i++) {
            if (!game.players[i].bDrawPlay)
                continue;
            switch (i) {
            case 0:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 450;
                y = nAllTop + 372;
                break;
            case 1:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 770;
                y = nAllTop + 205;
                break;
            case 2:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 450;
                y = nAllTop + 90 + 30;
                break;
            case 3:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 150;
                y = nAllTop + 205;
                break;
            }
            DrawMj(canvas, tile, x, y, 0);
        }
    }

    /**
     * Smaller fixed-pixel variant, measured from nAllLeft/nAllTop.
     */
    public void DrawPlayCurrMjM(Canvas canvas) {
        Tile tile = null;
        int x = 0;
        int y = 0;
        for (int i = 0; i < 4; i++) {
            if (!game.players[i].bDrawPlay)
                continue;
            switch (i) {
            case 0:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 220;
                y = nAllTop + 180;
                break;
            case 1:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 370;
                y = nAllTop + 105;
                break;
            case 2:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 220;
                y = nAllTop + 30 + 30;
                break;
            case 3:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 70;
                y = nAllTop + 105;
                break;
            }
            DrawMj(canvas, tile, x, y, 0);
        }
    }

}
