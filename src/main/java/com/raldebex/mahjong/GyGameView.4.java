package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

// Draws the tiles of the players in the flat table layouts: hands, drawn tiles and melded groups.
public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
	GameEngine engine;
	GyGame game;
	Bitmap[] backBitmaps;
	Bitmap[] topBitmaps;
	Bitmap[] leftBitmaps;
	Bitmap[] bottomBitmaps;
	Bitmap disabledBitmap;
	/**
	 * Default tile size used to place the hand and the drawn tile in the PSH, PSM and PSPad
	 * layouts.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480; // 屏幕宽度
	public int nHeight = 320; // 屏幕高度
	/**
	 * Offsets added by the PNM, PSM, PWH, PWM and PWPad layouts; the other layouts ignore them.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

    // 对面PNH（牌型横向）
    public void DrawFlatPNH(Canvas canvas) {
        // Centres a row of 14 tiles plus five 8-pixel gaps. With 30-pixel tiles on a 480-wide
        // screen: (480-420-40)/2 = 10.
        int nTopAreaLeft = (nWidth - topBitmaps[0].getWidth() * 14 - 8 * 5) / 2; // 顶部区域
        int nTileTop = nAllTop + 34 + 30;
        int nNextLeft = nTopAreaLeft;
        int nTopWidth = topBitmaps[0].getWidth();

        // A win takes precedence over a drawn tile. Only the winning tile pushes the hand right; a
        // drawn tile's back goes in front of the hand, one tile width plus 3 to its left.
        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].humj, nNextLeft, nTileTop, 2);
            nNextLeft += topBitmaps[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft - topBitmaps[0].getWidth() - 3, nTileTop, null);
        }

        // Backs are shown only in state 1; every other state shows faces.
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft + backBitmaps[2].getWidth() * i, nTileTop, null);
            }
            nNextLeft += backBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nNextLeft + i * nTopWidth, nTileTop, 2);
            }
            nNextLeft += nTopWidth * game.players[2].CardNum;
        }

        nNextLeft += 10;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + 2 * nTopWidth, nTileTop, 2);
            if (game.players[2].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                // The fourth tile is drawn after the other three so it paints over the middle one,
                // 10 higher. The group still advances by only three widths.
                DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop - 10, 2);
            }
            // The step is three tile widths plus a 10 gap; a kong does not widen it.
            nNextLeft += 3 * nTopWidth + 10;
        }
    }

    // 对面PNM（牌型横向）
    public void DrawFlatPNM(Canvas canvas) {
        int nTopAreaLeft = nAllLeft + 100;
        int nTileTop = nAllTop + 50;
        int nNextLeft = nTopAreaLeft;
        int nTopWidth = topBitmaps[0].getWidth();

        // Face-up hands start 15 further left than rows of backs.
        if (game.gameState != 1) {
            nNextLeft -= 15;
        }

        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].humj, nNextLeft, nTileTop, 2);
            nNextLeft += topBitmaps[0].getWidth() + 2;
        } else if (game.players[2].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft - topBitmaps[0].getWidth() - 3, nTileTop, null);
        }

        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft + backBitmaps[2].getWidth() * i, nTileTop, null);
            }
            nNextLeft += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nNextLeft + i * nTopWidth, nTileTop, 2);
            }
            nNextLeft += nTopWidth * game.players[2].CardNum + 2;
        }

        nTileTop = nAllTop + 50;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + 2 * nTopWidth, nTileTop, 2);
            if (game.players[2].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                // Drawn last so it lands over the middle tile; here the lift is only 2.
                DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop - 2, 2);
            }
            // The step is three widths plus 2, whether the group holds three or four tiles.
            nNextLeft += 3 * nTopWidth + 2; // 牌隔2
        }
    }

    // 对面PNPad（牌型横向）
    public void DrawFlatPNPad(Canvas canvas) {
        int nTopAreaLeft = (nWidth - topBitmaps[0].getWidth() * 14 - 8 * 5) / 2; // 顶部区域
        int nTileTop = nAllTop + 80;
        int nNextLeft = nTopAreaLeft;
        int nTopWidth = topBitmaps[0].getWidth();

        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].humj, nNextLeft, nTileTop, 2);
            nNextLeft += topBitmaps[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft - topBitmaps[0].getWidth() - 3, nTileTop, null);
        }

        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft + backBitmaps[2].getWidth() * i, nTileTop, null);
            }
            nNextLeft += backBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nNextLeft + i * nTopWidth, nTileTop, 2);
            }
            nNextLeft += nTopWidth * game.players[2].CardNum;
        }

        nNextLeft += 10;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + 2 * nTopWidth, nTileTop, 2);
            if (game.players[2].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop - 10, 2);
            }
            nNextLeft += 3 * nTopWidth + 10;
        }
    }

    // 自己PS（牌型横向）
    public void DrawFlatPS(Canvas canvas) {
        // Positions are worked out on a 1280-wide basis before conversion. Each tile is 89 wide,
        // one more 89 slot is kept for the drawn tile, and 34 is kept as right margin. With 13
        // tiles x is 1280-1157-89-34 = 0; with 10 tiles it is 267.
        int x = 1280 - game.players[0].CardNum * 89 - 89 - 34;
        int y = changePix_Y_1280(592, nHeight); // 对齐底部
        int w = changePix_X_1280(89, nWidth);
        changePix_Y_1280(128, nHeight);
        int cardsLeft = changePix_X_1280(x, nWidth); // 第1张的左位置

        int LeftWidth = changePix_X(32, nWidth);
        changePix_Y(48, nHeight);
        int x1 = 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            MjTile mj = game.players[0].Mj[i];
            x = cardsLeft + i * w;
            DrawMj(canvas, mj, x, y, 0);
            // The mask is drawn after the tile so it covers it.
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, x, y, null);
            }
        }

        // 杠牌显示
        x1 = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, x1, nHeight - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, x1 + bottomBitmaps[0].getWidth(),
                    nHeight - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, x1 + bottomBitmaps[0].getWidth() * 2,
                    nHeight - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, x1 + bottomBitmaps[0].getWidth(),
                        nHeight - bottomBitmaps[0].getHeight() - Utils.changePix_Y(15), 0);
            }

            // The step is three LeftWidth units plus a scaled 10; a fourth tile does not widen the
            // group.
            x1 += LeftWidth * 3 + Utils.changePix_X(10); // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            // Puts the drawn or winning tile's right edge at scaled 800.
            x = Utils.changePix_X(800) - w + 0;
            DrawMj(canvas, game.players[0].humj, x, y, 0);
        } else if (game.players[0].bHand) {
            x = Utils.changePix_X(800) - w + 0;
            DrawMj(canvas, game.players[0].HandMj, x, y, 0);
            // The drawn tile's enabled flag is stored right after the hand, at index CardNum, so
            // m_bEnabled must hold at least CardNum+1 entries.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, x, y, null);
            }
        }
    }

    // 自己PSH（牌型横向）
    public void DrawFlatPSH(Canvas canvas) {
        // Right-aligns the hand so it ends 8 pixels left of the drawn-tile slot at
        // (nWidth-960)/2+960-mjwidth. With nWidth 1200, mjwidth 45 and 13 tiles this gives
        // 120+(960-585-45-8) = 442. The hand then ends at 1027, 8 before the slot at 1035.
        int LeftWidth = (nWidth - 960) / 2 + (960 - mjwidth * game.players[0].CardNum - mjwidth - 4 - 4);
        int HeightPos = nHeight - mjheight + 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], LeftWidth + i * mjwidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, LeftWidth + i * mjwidth, HeightPos, null);
            }
        }

        int cm = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm, nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth() * 2,
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                        nHeight - 0 - bottomBitmaps[0].getHeight() - 10, 0);
            }

            // The step is three bitmap widths plus 10; kongs stack rather than widen.
            cm += bottomBitmaps[0].getWidth() * 3 + 10; // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            LeftWidth = (nWidth - 960) / 2 + (960 - mjwidth);
            DrawMj(canvas, game.players[0].humj, LeftWidth, HeightPos, 0);
        } else if (game.players[0].bHand) {
            LeftWidth = (nWidth - 960) / 2 + (960 - mjwidth);
            DrawMj(canvas, game.players[0].HandMj, LeftWidth, HeightPos, 0);
            // The drawn tile's flag is at index CardNum, one past the last hand tile.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, LeftWidth, HeightPos, null);
            }
        }
    }

    // 自己PSM（牌型横向）
    public void DrawFlatPSM(Canvas canvas) {
        // Same right alignment, but with a 10-pixel gap before the slot at nAllLeft+480-mjwidth.
        // With nAllLeft 0, mjwidth 45 and 7 tiles, 480-315-45-10 = 110, so the hand ends at 425
        // and the slot starts at 435.
        int LeftWidth = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 4 - 6;
        int HeightPos = nHeight - mjheight + 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], LeftWidth + i * mjwidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, LeftWidth + i * mjwidth, HeightPos, null);
            }
        }

        int cm = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm, nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth() * 2,
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                        nHeight - 0 - bottomBitmaps[0].getHeight() - 10, 0);
            }

            cm += bottomBitmaps[0].getWidth() * 3 + 10; // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            LeftWidth = nAllLeft + (480 - mjwidth);
            DrawMj(canvas, game.players[0].humj, LeftWidth, HeightPos, 0);
        } else if (game.players[0].bHand) {
            LeftWidth = nAllLeft + (480 - mjwidth);
            DrawMj(canvas, game.players[0].HandMj, LeftWidth, HeightPos, 0);
            // The drawn tile's flag is at index CardNum, one past the last hand tile.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, LeftWidth, HeightPos, null);
            }
        }
    }

    // 自己PSPad（牌型横向）
    public void DrawFlatPSPad(Canvas canvas) {
        // Same rule as PSH but on a 1280 basis, with an 8-pixel gap before the drawn-tile slot.
        int LeftWidth = (nWidth - 1280) / 2 + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 4 - 4);
        int HeightPos = nHeight - mjheight + 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], LeftWidth + i * mjwidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, LeftWidth + i * mjwidth, HeightPos, null);
            }
        }

        int cm = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm, nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth() * 2,
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                        nHeight - 0 - bottomBitmaps[0].getHeight() - 10, 0);
            }

            cm += bottomBitmaps[0].getWidth() * 3 + 10; // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            LeftWidth = (nWidth - 1280) / 2 + (1280 - mjwidth);
            DrawMj(canvas, game.players[0].humj, LeftWidth, HeightPos, 0);
        } else if (game.players[0].bHand) {
            LeftWidth = (nWidth - 1280) / 2 + (1280 - mjwidth);
            DrawMj(canvas, game.players[0].HandMj, LeftWidth, HeightPos, 0);
            // The drawn tile's flag is at index CardNum, one past the last hand tile.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, disabledBitmap, LeftWidth, HeightPos, null);
            }
        }
    }

    // 左家PW（牌型竖向）
    public void DrawFlatPW(Canvas canvas) {
        int nLeftTop = changePix_Y(75, nHeight);
        int t = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
        int cm = changePix_X(80, nWidth); // 牌的左位置

        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + t, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + t * 2, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                // The fourth tile is drawn last, so it overlaps the middle tile and sits a scaled
                // 15 higher.
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + t - Utils.changePix_Y(15), 3);
            }
            nLeftTop += t * 3 + Utils.changePix_Y(5); // 下一副牌的竖向上位置，牌隔5
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop + Utils.changePix_Y(15) * i, null);
            }
            // Backs are stepped by a scaled 15, tighter than face-up tiles, and a scaled 11
            // follows before the drawn tile.
            nLeftTop += Utils.changePix_Y(15) * game.players[3].CardNum + Utils.changePix_Y(11);
        } else {
            nLeftTop += Utils.changePix_Y(5);
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nLeftTop + i * t, 3);
            }
            // Face-up tiles overlap because the step t is less than their height. The end is the
            // last tile's top plus one full tile height, so the drawn tile starts right below it.
            nLeftTop += t * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nLeftTop + Utils.changePix_Y(5), 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop, null);
        }
    }

    // 左家PWH（牌型竖向）
    public void DrawFlatPWH(Canvas canvas) {
        int nRight = nAllLeft + 100 - 10 - 20; // 左边区域
        int nLeftTop = nAllTop + 88 - 10;
        // In state 2 the column starts 10 higher.
        if (game.gameState == 2) {
            nLeftTop -= 10;
        }

        int cm = nRight;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + 30, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + 60, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + 30 - 10, 3);
            }
            // Three tiles at a 30 step take 90.
            nLeftTop += 90; // 下一副牌的竖向上位置
            nLeftTop += 5; // 牌隔5
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop + i * 23, null);
            }
            // Backs step by 23, closer than the 30 used for face-up tiles, with 5 added before the
            // drawn tile.
            nLeftTop += game.players[3].CardNum * 23 + 5;
        } else {
            nLeftTop += 10;
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nLeftTop + i * 30, 3);
            }
            // Face-up tiles overlap; advance to the bottom of the last one before placing the
            // drawn tile.
            nLeftTop += 30 * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            // The winning tile sits 3 below the hand end; a drawn back sits directly at it.
            DrawCCMj(canvas, game.players[3].humj, cm, nLeftTop + 3, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop, null);
        }
    }

    // 左家PWM（牌型竖向）
    public void DrawFlatPWM(Canvas canvas) {
        int cm = nAllLeft + 48;
        int nTop = nAllTop + 35;
        nTop += 20;

        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + 16, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + 32, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + 16 - 10, 3);
            }
            // Three tiles at a 16 step take 48.
            nTop += 48; // 下一副牌的竖向上位置
            nTop += 5; // 牌隔5
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop + i * 12, null);
            }
            // Backs step by 12 against 16 for faces, with 6 added before the drawn tile.
            nTop += game.players[3].CardNum * 12 + 6;
        } else {
            nTop += 5;
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nTop + i * 16, 3);
            }
            // Moves to the bottom of the last overlapping face-up tile.
            nTop += 16 * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nTop + 5, 3);
        } else if (game.players[3].bHand) {
            // The drawn back is offset 5, the same as the winning tile.
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop + 5, null);
        }
    }

    // 左家PWPad（牌型竖向）
    public void DrawFlatPWPad(Canvas canvas) {
        int cm = nAllLeft + 150;
        int nTop = nAllTop + 120;
        int t = 30;

        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + t, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + t * 2, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + t - 10, 3);
            }
            // The group height follows t, while the kong lift stays a fixed 10.
            nTop += t * 3; // 下一副牌的竖向上位置
            nTop += 10; // 牌隔10
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop + i * 23, null);
            }
            nTop += game.players[3].CardNum * 23 + 10;
        } else {
            nTop += 10;
            for (int i = 0; i < game.players[3].CardNum; i++) {
                // The literal 30 matches t; the advance below uses t, so both must change
                // together.
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nTop + i * 30, 3);
            }
            // Moves to the bottom of the last overlapping face-up tile.
            nTop += t * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nTop + 3, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop, null);
        }
    }
}
