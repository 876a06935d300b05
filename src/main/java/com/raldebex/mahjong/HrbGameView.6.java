package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback {
    GameEngine engine;
    Game game;
    public String[] RoleName;
    public String[] FanName;
    Bitmap backgroundBitmap;
    BitButtonArray buttons;
    Bitmap dealerMark;
    Bitmap dealerBitmap;
    Bitmap caiShen;
    Bitmap[] bottomDiscTiles;
    Bitmap[] bitmapSet;
    Bitmap background2;

    int[] tempInts;

    boolean messageSent = true;
    boolean drawEnabled = true;

    int lastX = 0;
    int offsetY = 0;
    int fanCounter = 0;
    /**
     * This is the maximum number of fan lines DrawScoreH shows at once.
     */
    int gapSize = 10;

    public int nWidth = 480;
    public int nHeight = 320;

    public int nAllLeft = 0;
    public int nAllTop = 0;

    /**
     * Draws each seat's just-played tile. Only seats with bDrawPlay set are drawn, at fixed
     * offsets from nAllLeft and nAllTop for this layout. Seats are 0–3, so the default branch is
     * never taken.
     */
    public void DrawPlayCurrMjH(Canvas canvas) {
        MjTile mj;
        for (int i = 0; i < 4; i++) {
            int x = 0;
            int y = 0;
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 450;
                        y = nAllTop + 372;
                    }
                    case 2 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 450;
                        y = nAllTop + 90 + 30;
                    }
                    case 1 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 770;
                        y = nAllTop + 205;
                    }
                    case 3 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 150;
                        y = nAllTop + 205;
                    }
                    default -> {
                        continue;
                    }
                }
                DrawMj(canvas, mj, x, y, 0);
            }
        }
    }

    /**
     * Same as DrawPlayCurrMjH with the smaller layout's offsets.
     */
    public void DrawPlayCurrMjM(Canvas canvas) {
        MjTile mj;
        for (int i = 0; i < 4; i++) {
            int x = 0;
            int y = 0;
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 220;
                        y = nAllTop + 180;
                    }
                    case 2 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 220;
                        y = nAllTop + 30 + 30;
                    }
                    case 1 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 370;
                        y = nAllTop + 105;
                    }
                    case 3 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 70;
                        y = nAllTop + 105;
                    }
                    default -> {
                        continue;
                    }
                }
                DrawMj(canvas, mj, x, y, 0);
            }
        }
    }

    /**
     * Same as DrawPlayCurrMjH with the pad layout's offsets.
     */
    public void DrawPlayCurrMjPad(Canvas canvas) {
        MjTile mj;
        for (int i = 0; i < 4; i++) {
            int x = 0;
            int y = 0;
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 600;
                        y = nAllTop + 450;
                    }
                    case 2 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 590;
                        y = nAllTop + 100 + 30;
                    }
                    case 1 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 1000;
                        y = nAllTop + 250;
                    }
                    case 3 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 190;
                        y = nAllTop + 280;
                    }
                    default -> {
                        continue;
                    }
                }
                DrawMj(canvas, mj, x, y, 0);
            }
        }
    }

    /**
     * End-of-round panel in scaled coordinates: the winner's hand, the bao tile and one score and
     * status row per seat.
     */
    public void DrawScore(Canvas canvas) {
        if (game.state != 2) return; // not at game end state
        if (!drawEnabled) return;

        // Button 5 is made visible before the winner checks, so it also shows for a round with no
        // winner.
        buttons.GetButton(5).Visibled = true;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(changePix_Y(24));
        paint.setAntiAlias(true);

        String winText;

        // Find winner
        int winnerIndex = -1;
        // If several seats have bhu set, the highest seat index is taken as the winner.
        for (int i = 0; i < 4; i++)
            if (game.players[i].bhu) winnerIndex = i;

        if (winnerIndex == -1) {
            // no winner
            Utils.JoyDraw(canvas, dealerBitmap, 0.0f, Utils.changePix_Y(190), null);
            return;
        }
        // A discard win with no seat index in 0–3 for the discarder returns with no result drawn
        // and no message sent.
        if (!game.players[winnerIndex].bzimo && (game.players[winnerIndex].dianPaoIndex < 0 || game.players[winnerIndex].dianPaoIndex >= 4)) {
            return;
        }

        // Draw background for winner info
        Utils.JoyDraw(canvas, backgroundBitmap, changePix_X(76), changePix_Y(0), null);
        Player winner = game.players[winnerIndex];

        // ----- Win message -----
        String name = winner.name;
        if (game.players[winnerIndex].bzimo) {
            winText = name + " 自摸";
        } else {
            winText = name + " 胡    ";
            if (game.players[winnerIndex].dianPaoIndex >= 0 && game.players[winnerIndex].dianPaoIndex < 4) {
                winText += " 胡    " + RoleName[engine.randomIds[game.players[winnerIndex].dianPaoIndex]] + "点炮";
            }
        }
        canvas.drawText(winText, Utils.changePix_X(140), Utils.changePix_Y(95), paint);
        canvas.drawText("宝牌", Utils.changePix_X(150), Utils.changePix_Y(440), paint);

        DrawCCMj(canvas, game.baoMj, changePix_X(200), changePix_Y(410), 0);

        // ----- Draw hand -----
        paint.setColor(Color.WHITE);
        int handY = changePix_Y(110 + 46);

        // Winning tile
        DrawCCMj(canvas, winner.huMj, changePix_X(600), changePix_Y(110), 0);

        // Tiles on hand
        int drawX = changePix_X(120);
        int drawY = changePix_Y(110);

        if (winner.maxGetMjNum == 0) {
            // Groups in gMj
            for (int j = 0; j < winner.gMjNum; j++) {
                if (winner.gMj[j].count <= 3) {
                    for (int i = 0; i < winner.gMj[j].count; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // four-tile group: fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[j].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, drawY - changePix_Y(12), 0);
                }
                // The gap between groups is scaled, while the tile step is the raw bitmap width.
                drawX += changePix_X(3); // separator
            }

            // Remaining tiles in hand
            for (int i = 0; i < winner.CardNum; i++) {
                DrawCCMj(canvas, winner.Mj[i], drawX, drawY, 0);
                drawX += bottomDiscTiles[0].getWidth();
            }

        } else {
            // Groups in gMj
            for (int j = 0; j < winner.gMjNum; j++) {
                if (winner.gMj[j].count <= 3) {
                    for (int i = 0; i < winner.gMj[j].count; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // four-tile group: fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[j].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, drawY - changePix_Y(12), 0);
                }
                drawX += changePix_X(3);
            }

            // Groups in m_MaxGetMj
            for (int j = 0; j < winner.maxGetMjNum; j++) {
                if (winner.m_MaxGetMj[j].count <= 3) {
                    for (int i = 0; i < winner.m_MaxGetMj[j].count; i++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    for (int i = 0; i < winner.m_MaxGetMj[j].count; i++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    DrawCCMj(canvas, winner.m_MaxGetMj[j].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, drawY - changePix_Y(12), 0);
                }
                drawX += changePix_X(3);
            }
        }

        // ----- Draw table of scores -----
        paint.setColor(Color.WHITE);
        int y = 0;

        for (int i = 0; i < 4; i++) {
            switch (i) {
                // The baseline is the row offset plus 30 scaled px. The dealer mark below is drawn
                // 30 px above the baseline, so it starts at the row's top.
                case 0 -> y = 0 + changePix_Y(255, nHeight) + changePix_Y(30, nHeight);
                case 1 -> y = 0 + changePix_Y(285, nHeight) + changePix_Y(30, nHeight);
                case 2 -> y = 0 + changePix_Y(320, nHeight) + changePix_Y(30, nHeight);
                case 3 -> y = 0 + changePix_Y(355, nHeight) + changePix_Y(30, nHeight);
            }

            if (i == game.dealer)
                Utils.JoyDraw(canvas, dealerMark, 0 + changePix_X(140, nWidth), y - changePix_Y(30, nHeight), null); // Dealer
            paint.setColor(Color.WHITE);

            String displayName;
            int xPos;
            if (i == 0) {
                displayName = "我";
                xPos = changePix_X(200, nWidth);
            } else {
                // randomIds must hold a valid RoleName index for seats 1–3. Seat 0 is always shown
                // as "我".
                displayName = RoleName[engine.randomIds[i]];
                xPos = changePix_X(200);
            }
            canvas.drawText(displayName, 0 + xPos, y, paint);
            canvas.drawText(Integer.toString(game.players[i].currscore), 0 + changePix_X(430), y, paint);

            paint.setColor(Color.YELLOW);
            String statusStr;
            if (game.players[i].bhu) {
                statusStr = game.players[i].bzimo ? "自摸 " : "平胡 ";
                // 宝中宝 replaces the 摸宝 and 死卡 tags instead of adding to them.
                if (game.players[i].bBaoZhongBao) {
                    statusStr += "宝中宝 ";
                } else {
                    if (game.players[i].bMoBao) statusStr += "摸宝 ";
                    if (game.players[i].bSiKa) statusStr += "死卡 ";
                }
            } else {
                // winnerIndex is a valid seat here, because the no-winner case returned earlier.
                // Only the discarder of a discard win is marked 点炮.
                if (!game.players[winnerIndex].bzimo && game.players[winnerIndex].dianPaoIndex == i)
                    statusStr = "点炮";
                else if (game.players[i].gMjNum != 0)
                    statusStr = "开门";
                else
                    statusStr = "站立";
            }
            canvas.drawText(statusStr, 0 + changePix_X(500), y, paint);
        }

        // One-shot: message 21 goes out only on the first frame that shows a winner's result.
        // Later redraws skip it until messageSent is set true again. The no-winner and no-source
        // returns never send it.
        if (messageSent) {
            engine.handler.sendEmptyMessage(21);
            messageSent = false;
        }
    }

    /**
     * End-of-round panel in unscaled coordinates centred on the screen, including the winner's fan
     * list and points.
     */
    public void DrawScoreH(Canvas canvas) {
        if (game.state != 2) { // not game end
            return;
        }

        int winId;
        int ty = 0, tx = 0;
        int i, num;

        // This centres an 800×480 layout on the screen. A 1280×720 screen gives tx = 240 and ty =
        // 120, before the nAll offsets.
        tx = (engine.screenWidth - 800) / 2 + nAllLeft;
        ty = (engine.screenHeight - 480) / 2 + nAllTop;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The text size is raw pixels here, unlike DrawScore, because this whole layout uses
        // unscaled offsets from tx and ty.
        paint.setTextSize(22);
        paint.setAntiAlias(true);

        // Find winner
        winId = -1;
        for (i = 0; i < 4; i++) {
            if (game.players[i].bhu) {
                winId = i;
            }
        }

        if (winId == -1) {
            // no winner
            Utils.JoyDraw(canvas, dealerBitmap, tx, ty, null);
            return;
        }
        // Draw background for winner info
        Utils.JoyDraw(canvas, backgroundBitmap, tx, ty, null);

        // fan count
        canvas.drawText(Integer.toString(game.players[winId].fan), tx + 112, ty + 460, paint);

        // ----- Draw table of scores -----
        paint.setColor(Color.WHITE);
        for (i = 0; i < 4; i++) {
            switch (i) {
                case 0 -> num = 216;
                case 1 -> num = 252;
                case 2 -> num = 290;
                default -> num = 324;
            }
            int rowY = ty + num + 20;

            String displayName;
            if (i == 0) {
                displayName = "我";
            } else if (engine.loggedIn) {
                displayName = engine.playerNames[i];
            } else {
                displayName = RoleName[engine.randomIds[i]];
            }
            canvas.drawText(displayName, tx + 370, rowY, paint);
            canvas.drawText(Integer.toString(game.players[i].currscore), tx + 570, rowY, paint);
        }

        // winner info
        Player winner = game.players[winId];

        // ----- Draw hand -----
        // winning tile
        DrawCCMj(canvas, winner.huMj, tx + 567, ty + 28, 0);

        // Tiles on hand
        int drawX = tx + 45;
        int sy = ty + 96;

        if (winner.maxGetMjNum == 0) {
            for (i = 0; i < winner.gMjNum; i++) {
                if (winner.gMj[i].count <= 3) {
                    for (num = 0; num < winner.gMj[i].count; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    // kong
                    for (num = 0; num < 3; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[i].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, sy - 12, 0);
                }
                // separator
                drawX += 3;
            }

            for (i = 0; i < winner.CardNum; i++) {
                DrawCCMj(canvas, winner.Mj[i], drawX, sy, 0);
                drawX += bottomDiscTiles[0].getWidth();
            }
        } else {
            // group tiles
            for (i = 0; i < winner.gMjNum; i++) {
                if (winner.gMj[i].count <= 3) {
                    for (num = 0; num < winner.gMj[i].count; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    // kong
                    for (num = 0; num < 3; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[i].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, sy - 12, 0);
                }
                // separator
                drawX += 3;
            }

            for (i = 0; i < winner.maxGetMjNum; i++) {
                if (winner.m_MaxGetMj[i].count <= 3) {
                    for (num = 0; num < winner.m_MaxGetMj[i].count; num++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    // kong
                    for (num = 0; num < winner.m_MaxGetMj[i].count; num++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.m_MaxGetMj[i].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, sy - 12, 0);
                }
                // separator
                drawX += 3;
            }
        }

        // ----- Draw the fans ------
        if (winner.m_nBuhua > 0) {
            // This writes into the winner's own flags, so flag 81 stays set on every later redraw,
            // not only in this frame.
            winner.fanFlags[81] = true;
        }
        // These are fields, so they are reset here or a second frame would continue counting from
        // the last one.
        fanCounter = 0;
        offsetY = 0;
        drawX = tx + 60;
        sy = (ty + 156) + 30;
        // Paging through the set fan flags: lastX is how many set flags to skip, offsetY counts
        // lines drawn, and gapSize caps the lines drawn. With lastX 3 and gapSize 10, the 4th to
        // 13th set flags are drawn, and the 14th makes offsetY 11 and stops the loop.
        for (i = 0; i <= 17; i++) {
            if (winner.fanFlags[i]) {
                fanCounter++;
                if (fanCounter > lastX) {
                    offsetY++;
                    if (offsetY >= gapSize + 1) {
                        break;
                    }
                    // FanName must have an entry for every index this loop can reach.
                    canvas.drawText(FanName[i], drawX, sy, paint);
                    int point = 0;
                    // Points depend only on the fan index range. Within this loop, 0–7 give 88,
                    // 8–13 give 64, 14–15 give 48 and 16–17 give 32.
                    if (i <= 7) {
                        point = 88;
                    } else if (i <= 13) {
                        point = 64;
                    } else if (i <= 15) {
                        point = 48;
                    } else if (i <= 18) {
                        point = 32;
                    } else if (i <= 27) {
                        point = 24;
                    } else if (i <= 33) {
                        point = 16;
                    } else if (i <= 38) {
                        point = 12;
                    } else if (i <= 47) {
                        point = 8;
                    } else if (i <= 54) {
                        point = 6;
                    } else if (i <= 58) {
                        point = 4;
                    } else if (i <= 68) {
                        point = 2;
                    } else {
                        point = 1;
                    }
                    if (i == 81) {
                        point = winner.m_nBuhua;
                    }
                    canvas.drawText(Integer.toString(point), tx + 190, sy, paint);
                    // Each fan line sits 25 px below the previous one, starting at ty + 186.
                    sy += 25;
                }
            }
        }

        // Same one-shot rule as in DrawScore: message 21 only on the first frame that reaches
        // here.
        if (messageSent) {
            engine.handler.sendEmptyMessage(21);
            messageSent = false;
        }
    }

    public void DrawText(Canvas canvas) {
        int i = 0;

        // These offsets are fields, so resetting them here also moves everything drawn afterwards
        // by methods that add nAllLeft and nAllTop.
        nAllLeft = 0;
        nAllTop = 0;

        // The table is rebuilt on every call, so the in-place scaling below never compounds across
        // frames. X values go through changePix_X and Y values through changePix_Y.
        int[][] pos = new int[][]{{622, 366}, {658, 371}, {600, 47}, {636, 52}, {728, 215},
                {764, 220}, {0, 215}, {36, 220}, {695, 254}, {695, 281},
                {730, 288}, {695, 254}, {544, 361}, {592, 366}, {720, 68},
                {768, 73}, {580, 75}, {628, 80}, {0, 75}, {48, 80}, {0, 248}, {43, 280}};
        for (i = 0; i < 22; i++) {
            for (int num = 0; num < 2; num++) {
                if (num == 0) {
                    pos[i][num] = changePix_X(pos[i][num], nWidth);
                } else {
                    pos[i][num] = changePix_Y(pos[i][num], nHeight);
                }
            }
        }
        switch (game.dealer) {
            case 0 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(144), nAllTop + Utils.changePix_Y(361), null);
                // The consecutive-dealer count is drawn just right of the mark, and only when it
                // is above zero.
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(144) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(361));
            }
            case 1 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(48), null);
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(720) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(48));
            }
            case 2 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75), null);
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(580) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(75));
            }
            case 3 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(45), nAllTop + Utils.changePix_Y(150), null);
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(45) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(150));
            }
        }

        // The bao tile is shown at round end, or during play once seat 0 is in ting. Otherwise the
        // caiShen image takes its place.
        if (game.state == 2 || (game.state == 1 && game.players[0].bting)) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(changePix_Y(24));
            paint.setAntiAlias(true);

            canvas.drawText("宝牌", pos[10][0] - Utils.changePix_X(0), pos[10][1] - Utils.changePix_Y(6), paint);
            DrawCCMj(canvas, game.baoMj, pos[10][0], pos[10][1], 0);
        } else {
            // The caiShen image takes its x from entry 10 and its y from entry 9.
            Utils.JoyDraw(canvas, caiShen, pos[10][0], pos[9][1], null);
        }
    }

    public void DrawTextM(Canvas canvas) {
        // Same visibility rule as DrawText, but at fixed unscaled coordinates.
        if (game.state == 2 || (game.state == 1 && game.players[0].bting)) {
            DrawCCMj(canvas, game.baoMj, 452, 209, 0);
        } else {
            Utils.JoyDraw(canvas, caiShen, 452.0F, 209.0F, null);
        }
    }
}
