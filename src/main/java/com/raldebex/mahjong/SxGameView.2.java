package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table onto a Canvas passed in by the caller: tile sprites, seat action icons, avatars,
 * the turn marker and the tile walls. Each kind has several layout variants.
 */
public class SxGameView extends SurfaceView implements SurfaceHolder.Callback {


    /**
     * Draws one tile sprite at (i, j). k picks the array: 0 bottomTiles, 1 topTiles, 2 handTilesE,
     * 3 handTilesW.
     */
    public void DrawCCMjNullM(Canvas canvas, MjTile mjtile, int i, int j, int k) {
        int l;
        if (mjtile.second != 0 || mjtile.first != 0)
            l = 1;
        else
            l = 0;
        if (l != 0) {
            // The sprite index is a suit offset plus rank minus one. Second 1 starts at 9, second
            // 2 at 18, and any other value at 0. For example, second 1 with first 5 gives 9 + 4 =
            // 13.
            switch (mjtile.second) {
                default:
                    l = 0 + (mjtile.first - 1);
                    break;
                case 1: // '\001'
                    l = 9 + (mjtile.first - 1);
                    break;
                case 2: // '\002'
                    l = 18 + (mjtile.first - 1);
                    break;
            }
        } else {
            // An empty tile (both fields zero) is not skipped. It falls through to sprite index 1
            // and is drawn like any other tile.
            l = 1;
        }
        // Only indices 0 to 26 are drawn. Anything else, such as rank 0 under the default offset
        // (index -1), returns before the canvas is saved.
        if (l < 0 || l >= 27)
            return;
        // Save and restore bracket the clip so it does not carry into later drawing. For k outside
        // 0 to 3 nothing is drawn, but the pair still balances.
        canvas.save();
        switch (k) {
            default:
                break;
            case 0: // '\0'
                // The clip is sized from element 0, so every sprite in the array is assumed to
                // share its size. Cutting 14 px off the height hides the lower edge of the sprite.
                canvas.clipRect(i, j, i + bottomTiles[0].getWidth(),
                        (j + bottomTiles[0].getHeight()) - 14);
                Utils.JoyDraw(canvas, bottomTiles[l], i, j, null);
                break;
            case 1: // '\001'
                canvas.clipRect(i, j, i + topTiles[0].getWidth(),
                        (j + topTiles[0].getHeight()) - 13);
                Utils.JoyDraw(canvas, topTiles[l], i, j, null);
                break;
            case 2: // '\002'
                canvas.clipRect(i, j, i + handTilesE[0].getWidth(),
                        j + handTilesE[0].getHeight());
                Utils.JoyDraw(canvas, handTilesE[l], i, j, null);
                break;
            case 3: // '\003'
                canvas.clipRect(i, j, i + handTilesW[0].getWidth(),
                        j + handTilesW[0].getHeight());
                Utils.JoyDraw(canvas, handTilesW[l], i, j, null);
                break;
        }
        canvas.restore();
    }

    public void DrawCCMjNullPad(Canvas canvas, MjTile mjtile, int i, int j, int k) {
        int l;
        if (mjtile.second != 0 || mjtile.first != 0)
            l = 1;
        else
            l = 0;
        if (l != 0) {
            // Adds offsets 27 and 34 for second 3 and 4, on top of the three groups DrawCCMjNullM
            // handles.
            switch (mjtile.second) {
                case 1: // '\001'
                    l = 9 + (mjtile.first - 1);
                    break;
                case 2: // '\002'
                    l = 18 + (mjtile.first - 1);
                    break;
                case 3: // '\003'
                    l = 27 + (mjtile.first - 1);
                    break;
                case 4: // '\004'
                    l = 34 + (mjtile.first - 1);
                    break;
                default:
                    l = 0 + (mjtile.first - 1);
                    break;
            }
        } else {
            l = 1;
        }
        // The bound here is 34, so indices 0 to 33 reach the canvas. Suit 3 ranks 1 to 7 map to 27
        // to 33.
        if (l < 0 || l >= 34)
            return;
        canvas.save();
        switch (k) {
            default:
                break;
            case 0: // '\0'
                canvas.clipRect(i, j, i + bottomTiles[0].getWidth(),
                        (j + bottomTiles[0].getHeight()) - 14);
                Utils.JoyDraw(canvas, bottomTiles[l], i, j, null);
                break;
            case 1: // '\001'
                canvas.clipRect(i, j, i + topTiles[0].getWidth(),
                        (j + topTiles[0].getHeight()) - 20);
                Utils.JoyDraw(canvas, topTiles[l], i, j, null);
                break;
            case 2: // '\002'
                canvas.clipRect(i, j, i + handTilesE[0].getWidth(),
                        j + handTilesE[0].getHeight());
                Utils.JoyDraw(canvas, handTilesE[l], i, j, null);
                break;
            case 3: // '\003'
                canvas.clipRect(i, j, i + handTilesW[0].getWidth(),
                        j + handTilesW[0].getHeight());
                Utils.JoyDraw(canvas, handTilesW[l], i, j, null);
                break;
        }
        canvas.restore();
    }

    public void DrawFlatAction(Canvas canvas) {
        // seatPositions is shared by every DrawFlatAction variant and rewritten on each call, so
        // each variant sets the positions it then draws with. By their coordinates the seats run
        // bottom, right, top, left.
        this.seatPositions[0].x = 0 + changePix_X(370, nWidth);
        this.seatPositions[0].y = 0 + changePix_Y(280, nHeight);
        this.seatPositions[1].x = 0 + changePix_X(615, nWidth);
        this.seatPositions[1].y = 0 + changePix_Y(150, nHeight);
        this.seatPositions[2].x = 0 + changePix_X(370, nWidth);
        this.seatPositions[2].y = 0 + changePix_Y(75, nHeight);
        this.seatPositions[3].x = 0 + changePix_X(130, nWidth);
        this.seatPositions[3].y = 0 + changePix_Y(150, nHeight);
        // Action codes 1 to 4 pick actionBitmaps 0 to 3. Any other code, including 0, draws
        // nothing for that seat.
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }

    public void DrawFlatActionH(Canvas canvas) {
        // Unlike DrawFlatAction, these are fixed pixel offsets from the board origin and are not
        // scaled to the view size.
        this.seatPositions[0].x = nAllLeft + 520;
        this.seatPositions[0].y = nAllTop + 372;
        this.seatPositions[1].x = nAllLeft + 774;
        this.seatPositions[1].y = nAllTop + 300;
        this.seatPositions[2].x = nAllLeft + 530;
        this.seatPositions[2].y = nAllTop + 110;
        this.seatPositions[3].x = nAllLeft + 154;
        this.seatPositions[3].y = nAllTop + 300;
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }

    public void DrawFlatActionM(Canvas canvas) {
        this.seatPositions[0].x = nAllLeft + 220;
        this.seatPositions[0].y = nAllTop + 160;
        this.seatPositions[1].x = nAllLeft + 370;
        this.seatPositions[1].y = nAllTop + 105;
        this.seatPositions[2].x = nAllLeft + 220;
        this.seatPositions[2].y = nAllTop + 60;
        this.seatPositions[3].x = nAllLeft + 70;
        this.seatPositions[3].y = nAllTop + 105;
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }

    public void DrawFlatActionPad(Canvas canvas) {
        this.seatPositions[0].x = nAllLeft + 757;
        this.seatPositions[0].y = nAllTop + 435;
        this.seatPositions[1].x = nAllLeft + 1015;
        this.seatPositions[1].y = nAllTop + 150;
        this.seatPositions[2].x = nAllLeft + 745;
        this.seatPositions[2].y = nAllTop + 100;
        this.seatPositions[3].x = nAllLeft + 250;
        this.seatPositions[3].y = nAllTop + 200;
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }

    public void DrawFlatAvatar(Canvas canvas) {

        // Avatars, names and scores are drawn only while the engine is not logged in. randomIds
        // picks each seat's avatar image.
        if (!engine.loggedIn) {

            int avatarX0, avatarY0, avatarX1, avatarY1, avatarX2, avatarY2, avatarX3, avatarY3;
            int nameX0, nameY0, nameX1, nameY1, nameX2, nameY2, nameX3, nameY3;

            avatarX0 = changePix_X(0, nWidth);
            avatarY0 = changePix_Y(329, nHeight);
            avatarX1 = changePix_X(750, nWidth);
            avatarY1 = changePix_Y(110, nHeight);
            avatarX2 = changePix_X(550, nWidth);
            avatarY2 = changePix_Y(0, nHeight);
            avatarX3 = changePix_X(0, nWidth);
            avatarY3 = changePix_Y(110, nHeight);

            nameX0 = changePix_X(55, nWidth);
            nameY0 = changePix_Y(339, nHeight);
            nameX1 = changePix_X(725, nWidth);
            nameY1 = changePix_Y(170, nHeight);
            nameX2 = changePix_X(610, nWidth);
            nameY2 = changePix_Y(0, nHeight);
            nameX3 = changePix_X(0, nWidth);
            nameY3 = changePix_Y(170, nHeight);

            Utils.JoyDraw(canvas, avatars[engine.randomIds[0]], avatarX0, avatarY0, null);
            Utils.JoyDraw(canvas, avatars[engine.randomIds[1]], avatarX1, avatarY1, null);
            Utils.JoyDraw(canvas, avatars[engine.randomIds[2]], avatarX2, avatarY2, null);
            Utils.JoyDraw(canvas, avatars[engine.randomIds[3]], avatarX3, avatarY3, null);

            Paint mPaint = new Paint();
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(Utils.changePix_Y(22));
            mPaint.setAntiAlias(true);

            // drawText places text by its baseline, so the scaled 20 px shift keeps the name below
            // its y coordinate instead of above it.
            canvas.drawText(game.players[0].name, nameX0, nameY0 + Utils.changePix_Y(20), mPaint);
            canvas.drawText(game.players[1].name, nameX1, nameY1 + Utils.changePix_Y(20), mPaint);
            canvas.drawText(game.players[2].name, nameX2, nameY2 + Utils.changePix_Y(20), mPaint);
            canvas.drawText(game.players[3].name, nameX3, nameY3 + Utils.changePix_Y(20), mPaint);

            int scoreX0, scoreY0, scoreX1, scoreY1, scoreX2, scoreY2, scoreX3, scoreY3;

            scoreX0 = changePix_X(55, nWidth);
            scoreY0 = changePix_Y(364, nHeight);
            scoreX1 = changePix_X(725, nWidth);
            scoreY1 = changePix_Y(195, nHeight);
            scoreX2 = changePix_X(610, nWidth);
            scoreY2 = changePix_Y(25, nHeight);
            scoreX3 = changePix_X(0, nWidth);
            scoreY3 = changePix_Y(195, nHeight);

            DrawNum(canvas, game.players[0].score, scoreX0, scoreY0);
            DrawNum(canvas, game.players[1].score, scoreX1, scoreY1);
            DrawNum(canvas, game.players[2].score, scoreX2, scoreY2);
            DrawNum(canvas, game.players[3].score, scoreX3, scoreY3);
        }

        // The turn marker appears only in states 1 and 2, and only at the seat equal to turnSeat.
        // The default branch is never reached for seats 0 to 3.
        if (game.state == 2 || game.state == 1) {
            for (int i = 0; i < 4; i++) {
                int x, y;
                switch (i) {
                    default:
                        x = 0;
                        y = 0;
                        break;
                    case 0:
                        x = changePix_X(10, nWidth);
                        y = changePix_Y(300, nHeight);
                        break;
                    case 1:
                        x = changePix_X(740, nWidth);
                        y = changePix_Y(260, nHeight);
                        break;
                    case 2:
                        x = changePix_X(515, nWidth);
                        y = changePix_Y(5, nHeight);
                        break;
                    case 3:
                        x = changePix_X(10, nWidth);
                        y = changePix_Y(80, nHeight);
                        break;
                }
                if (i == game.turnSeat)
                    Utils.JoyDraw(canvas, turnMarker, x, y, null);
            }
        }
    }

    // A slot value of 1 draws one tile; 2 draws a second tile stacked above it.
    public void DrawFlatCC(Canvas canvas, char[] ac) {
        // This is the left edge that centres 18 tiles. With nWidth 480 and a 20 px tile, (480 -
        // 360) / 2 = 60.
        int j = (nWidth - 18 * corners[0].getWidth()) / 2;
        int i;
        for (i = 0; i < 18; i++) {
            // ac holds four runs of 18 slots, so it needs at least 72 entries. Slots 36 to 53 form
            // the top row left to right, 17 down to 0 the bottom row, 35 down to 18 the left
            // column, and 54 to 71 the right column.
            int k = i + 36;
            // Slots are compared with the char values 1 and 2, not the digits '1' and '2'. The
            // second tile is drawn after the first, so it overlaps it 5 px higher.
            if (ac[k] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 62, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + boardYOffset + 62) - 5, null);
            } else if (ac[k] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 62, null);
        }

        for (i = 0; i < 18; i++) {
            // The index is reversed so slot 17 sits in the leftmost column and slot 0 in the
            // rightmost.
            int l = 17 - i;
            if (ac[l] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 300, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + boardYOffset + 300) - 5, null);
            } else if (ac[l] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 300, null);
        }

        // Side columns start 50 px below the board top plus boardYOffset and step 15 px per slot.
        // A stacked tile is raised 8 px.
        int l = nAllTop + 50 + boardYOffset;
        for (i = 0; i < 18; i++) {
            int i1 = 35 - i;
            if (ac[i1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 142, l + i * 15, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 142, (l + i * 15) - 8, null);
            } else if (ac[i1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 142, l + i * 15, null);
        }

        for (i = 0; i < 18; i++) {
            int j1 = 54 + i;
            if (ac[j1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 620, l + i * 15, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 620, (l + i * 15) - 8, null);
            } else if (ac[j1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 620, l + i * 15, null);
        }

    }

    /**
     * Uses the same 72-slot layout as DrawFlatCC, with a 10 px stack offset on rows and a 19 px
     * side step. It ignores boardYOffset.
     */
    public void DrawFlatCCH(Canvas canvas, char ac[]) {
        int j = (nWidth - 18 * corners[0].getWidth()) / 2;
        int i;
        for (i = 0; i < 18; i++) {
            int k = i + 36;
            if (ac[k] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 30 + 90, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + 30 + 90) - 10, null);
            } else if (ac[k] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 30 + 90, null);
        }

        for (i = 0; i < 18; i++) {
            int l = 17 - i;
            if (ac[l] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 459, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + 459) - 10, null);
            } else if (ac[l] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 459, null);
        }

        int l = nAllTop + 95;
        for (i = 0; i < 18; i++) {
            int i1 = 35 - i;
            if (ac[i1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 143, l + i * 19, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 143, (l + i * 19) - 8, null);
            } else if (ac[i1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 143, l + i * 19, null);
        }

        for (i = 0; i < 18; i++) {
            int j1 = 54 + i;
            if (ac[j1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 800, l + i * 19, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 800, (l + i * 19) - 8, null);
            } else if (ac[j1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 800, l + i * 19, null);
        }

    }

    Bitmap avatars[];
    Bitmap actionBitmaps[];
    Bitmap turnMarker;
    Pile seatPositions[];
    Bitmap images[];
    Bitmap corners[];
    Bitmap bottomTiles[];
    Bitmap handTilesW[];
    Bitmap handTilesE[];
    Bitmap topTiles[];
    /**
     * These are the default layout width and height in pixels. The scaled and centred positions
     * read them on every draw.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    /**
     * This is the board origin, added to every fixed-offset coordinate in the layout variants.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * This vertical shift applies to the DrawFlatCC rows and side columns only.
     */
    int boardYOffset = 50;
    GameEngine engine;
    Game game;
    char charCodes[];
}
