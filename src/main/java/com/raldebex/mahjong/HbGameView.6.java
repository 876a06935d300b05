package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class HbGameView extends SurfaceView implements SurfaceHolder.Callback {
    GameEngine engine; //game engine
    Game game; //the param to send to engine,and the infomation of game
    char[] gameData;
    int[] deckFlags;
    Bitmap currentPlayerMark;
    Bitmap avatarBitmap;
    public int mjheight = 71; //小牌图片的高度
    public int mjwidth = 45; //小牌图片的宽度
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    int defaultGap = 35;
    BitButtonArray buttonArray; //buttons array
    public void DrawText(Canvas canvas) {//Draw the mark and count next to the marked player
        // The mark is drawn only for seats 0..3. The count is drawn to the right of the mark and
        // only when it is positive.
        switch (game.markSeat) {
            case 0: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(144), nAllTop + Utils.changePix_Y(361), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(144) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(361));
            }
            break;
            case 1: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(48), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(720) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(48));
            }
            break;
            case 2: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(580) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(75));
            }
            break;
            case 3: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(45), nAllTop + Utils.changePix_Y(150), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(45) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(150));
            }
            default:
                break;
        }
    }

    public void DrawTing(Canvas canvas) {//Draw who is listened

        // Positions are scaled from design coordinates and do not include the nAllLeft/nAllTop
        // offset.
        int szPlay0_x = changePix_X(744, nWidth);
        int szPlay0_y = changePix_Y(340, nHeight);
        int szPlay1_x = changePix_X(296, nWidth);
        int szPlay1_y = changePix_Y(106, nHeight);

        int szPlay2_x = changePix_X(624, nWidth);
        int szPlay2_y = changePix_Y(117, nHeight);

        int szPlay3_x = changePix_X(140, nWidth);
        int szPlay3_y = changePix_Y(117, nHeight);

        // Seat indexes map to screen slots out of order: seat 2 uses the slot-1 position and seat
        // 1 uses the slot-2 position.
        if (game.players[0].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay0_x, szPlay0_y, null);
        }

        if (game.players[2].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay1_x, szPlay1_y, null);
        }

        if (game.players[1].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay2_x, szPlay2_y, null);
        }

        if (game.players[3].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay3_x, szPlay3_y, null);
        }
    }

    public void DrawTingM(Canvas canvas) {//Draw who is listened
        // Unlike DrawTing, these are unscaled pixel offsets from nAllLeft/nAllTop.
        if (game.players[0].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 444, nAllTop + 247, null);
        }
        if (game.players[2].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 134, nAllTop + 75, null);
        }
        if (game.players[1].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 400, nAllTop + 100, null);
        }
        if (game.players[3].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 93, nAllTop + 100, null);
        }
    }

    public Bitmap From1280(Resources res, int pic) {
        // An exact 1280x720 screen takes a different decode path from every other size.
        if (MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720) {
            return Utils.decodeBgResource123(res, pic);
        } else {
            return Utils.decode1280x(res, pic);
        }
    }

    /**
     * Returns the hand index of the tile under (xx, yy), CardNum for the drawn tile, or -1 for a
     * miss or a disabled tile. The hand sits right-aligned, with one tile width plus a 10 px gap
     * reserved for the drawn tile.
     */
    public int GetChoose(int xx, int yy) {//Judge which card the player click
        int MjWidth = mjwidth;
        int MjHeight = mjheight;
        int m_nStart_X = 0;
        int m_nStart_Y = 0;
        // At 800 px or wider, positions are scaled from an 800x480 design and nAllLeft is not
        // added.
        if (nWidth >= 800) {
            m_nStart_X = changePix_X(800) + 0 - MjWidth * game.players[0].CardNum - MjWidth - changePix_X(20);

            m_nStart_Y = changePix_Y(480) - MjHeight - changePix_Y(10);
        } else {
            // For example, with CardNum 4 and width 45: start = 480 - 180 - 45 - 10 = 245. The
            // hand spans 245..425, a click in the 425..435 gap returns -1, and the drawn tile
            // spans 435..480.
            m_nStart_X = nAllLeft + 480 - MjWidth * game.players[0].CardNum - MjWidth - 10;
            m_nStart_Y = nHeight - MjHeight - 10;
        }
        if (xx < m_nStart_X) {
            return -1;
        }
        if (yy < m_nStart_Y || yy > m_nStart_Y + MjHeight) {
            return -1;
        }
        if (xx <= m_nStart_X + MjWidth * game.players[0].CardNum) {
            int index = (xx - m_nStart_X) / MjWidth;
            if (!game.players[0].m_bEnabled[index]) {
                return -1;
            }
            return index;
        }
        // The drawn tile can only be picked while bHand is set.
        if (game.players[0].bHand) {//手里的牌
            if (nWidth >= 800) {

                if (xx >= changePix_X(800) - MjWidth + 0 && xx <= changePix_X(800) + 0) {

                    if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                        return -1;
                    }

                    return game.players[0].CardNum;
                }
            } else {

                if (xx >= (nAllLeft + 480) - MjWidth + 0 && xx <= (nAllLeft + 480) + 0) {

                    if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                        return -1;
                    }

                    return game.players[0].CardNum;
                }
            }
        }
        return -1;
    }

    public void GetGameInfo() {//Gain the Information of current game
        int point = 0;
        engine.hbgetgameinfo(gameData);
        game.gameState = gameData[point++];
        // State 2 is the end of a hand: the action button 5 is hidden and scores are fetched
        // before the rest of the buffer is parsed, so score data is already present when the
        // player fields below are filled.
        if (game.gameState == 2) {
            buttonArray.GetButton(5).Visibled = false;
            game.gameEnded = true;
            GetPlayerScore();
        }
        for (int i = 0; i < 72; i++) {
            game.wallCards[i] = gameData[point++];
        }
        if (gameData[point++] == 1) {
            game.bWallFlag = true;
        } else {
            game.bWallFlag = false;
        }
        game.m_nMiniFan = gameData[point++];
        if (gameData[point++] == 1) {

            game.g_bUseCaiShen = true;
        } else {
            game.g_bUseCaiShen = false;
        }
        game.m_CaiShen.kind = gameData[point++];
        game.m_CaiShen.number = gameData[point];
        // player data starts at offset 100
        point = 100;
        for (int i = 0; i < 4; i++) {
            Player play = game.players[i];
            play.CardNum = gameData[point++];
            // Each player record has variable length, so every count must be read before its items
            // or all later fields shift. Hand tiles are read number first, then kind, which is the
            // reverse of the CaiShen order.
            for (int j = 0; j < play.CardNum; j++) {

                play.Mj[j].number = gameData[point++];
                play.Mj[j].kind = gameData[point++];
            }

            if (gameData[point++] == 1)
                play.bHand = true;
            else
                play.bHand = false;
            play.HandMj.number = gameData[point++];
            play.HandMj.kind = gameData[point++];
            play.gMjNum = gameData[point++];
            // Each meld takes 22 chars: gang type, same-colour flag, then 4 slots of 5 values
            // each.
            for (int m = 0; m < play.gMjNum; m++) {

                play.gMj[m].gangType = gameData[point++];
                play.gMj[m].sameColor = gameData[point++];
                for (int k = 0; k < 4; k++) {
                    play.gMj[m].pengMj[k].number = gameData[point++];
                    play.gMj[m].pengMj[k].kind = gameData[point++];
                    play.gMj[m].colors[k] = gameData[point++];
                    play.gMj[m].gangMj[k].number = gameData[point++];
                    play.gMj[m].gangMj[k].kind = gameData[point++];
                }
            }

            play.GivedMjNum = gameData[point++];
            for (int j = 0; j < play.GivedMjNum; j++) {
                play.GivedMj[j].number = gameData[point++];
                play.GivedMj[j].kind = gameData[point++];
            }

            if (gameData[point++] == 1) {
                play.bDrawPlay = true;
            } else {
                play.bDrawPlay = false;
            }
            play.PlayedMj.number = gameData[point++];
            play.PlayedMj.kind = gameData[point++];
            play.action = gameData[point++];
            if (gameData[point++] == 1) {
                play.bting = true;
            } else {
                play.bting = false;
            }
            if (gameData[point++] == 1) {

                play.stateFlag = true;
            } else {
                play.stateFlag = false;
            }
            if (gameData[point++] == 1) {

                play.extraFlag = true;
            } else {
                play.extraFlag = false;
            }

            // CardNum + 1 flags are read: one per hand tile plus one for the drawn tile. GetChoose
            // relies on this when it checks m_bEnabled[CardNum].
            for (int j = 0; j <= play.CardNum; j++) {
                if (gameData[point++] == 1) {
                    play.m_bEnabled[j] = true;
                } else {
                    play.m_bEnabled[j] = false;
                }
            }

            if (gameData[point++] == 1) {
                play.bhu = true;

            } else {
                play.bhu = false;
            }
            play.huMj.number = gameData[point++];
            play.huMj.kind = gameData[point++];
            play.maxGetMjNum = gameData[point++];
            for (int j = 0; j < play.maxGetMjNum; j++) {
                play.m_MaxGetMj[j].gangType = gameData[point++];
                play.m_MaxGetMj[j].sameColor = gameData[point++];

                for (int k = 0; k < 4; k++) {
                    play.m_MaxGetMj[j].pengMj[k].number = gameData[point++];
                    play.m_MaxGetMj[j].pengMj[k].kind = gameData[point++];
                    play.m_MaxGetMj[j].colors[k] = gameData[point++];
                    play.m_MaxGetMj[j].gangMj[k].number = gameData[point++];
                    play.m_MaxGetMj[j].gangMj[k].kind = gameData[point++];
                }
            }

            play.m_nBuhua = gameData[point++];
            play.m_nQuanFeng = gameData[point++];
            play.m_nMenFeng = gameData[point++];

            if (gameData[point++] == 1) {
                play.bzimo = true;
            } else {
                play.bzimo = false;
            }
            play.statusCode = gameData[point++];
            play.lastCode = gameData[point++];
        }

        // Eight buttons follow, two chars each (visible, then enabled). Only the value 1 counts as
        // true for any flag in this buffer.
        for (int i = 0; i <= 7; i++) {
            if (gameData[point++] == 1) {
                buttonArray.GetButton(i).Visibled = true;
            } else {
                buttonArray.GetButton(i).Visibled = false;
            }
            if (gameData[point++] == 1) {
                buttonArray.GetButton(i).Enabled = true;
            } else {
                buttonArray.GetButton(i).Enabled = false;
            }
        }
        // These visibilities are overridden after the buffer is read, so the engine's values for
        // buttons 4 and 6 never take effect here.
        buttonArray.GetButton(4).Visibled = false;
        game.CurrMjIndex = gameData[point++];
        game.sezipoint[0] = gameData[point++];
        game.sezipoint[1] = gameData[point++];
        game.seziAni = gameData[point++];
        TLog.e("m_nSeziAni", String.valueOf(game.seziAni));
        game.markSeat = gameData[point++];
        game.gameFlag = gameData[point++];
        buttonArray.GetButton(6).Visibled = false;
        TLog.e("end", String.valueOf((int) gameData[point + 1]));
        TLog.e("end", String.valueOf(game));
        // While button 3 is shown, each of buttons 6, 0, 1, 7 and 2 is shown only if enabled.
        // Visible ones are placed leftward from 680 in steps of 75 in the order 2, 7, 1, 0, 6. For
        // example, if only 2 and 1 are visible, 2 goes at 605 and 1 at 530.
        if (buttonArray.GetButton(3).Visibled == true) {
            buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
            buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
            buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
            buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
            buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;

            buttonArray.SetButtonPos(3, changePix_X(680), changePix_Y(300));

            int index = 1;
            //Lay out the visible buttons one by one to the left of button 3.

            if (buttonArray.GetButton(2).Visibled)

            {

                buttonArray.SetButtonPos(2, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(7).Visibled)

            {

                buttonArray.SetButtonPos(7, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(1).Visibled)

            {

                buttonArray.SetButtonPos(1, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(0).Visibled)

            {

                buttonArray.SetButtonPos(0, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(6).Visibled)

            {

                buttonArray.SetButtonPos(6, changePix_X(680 - index * 75), changePix_Y(300));

            }
        }
    }

    public void GetPlayerScore() {//Gain the current Score
        // Each player uses 4 ints (current score, fan, score, extra score) plus 88 fan flags, so 4
        // players fill 368 of the 600 ints.
        int[] array = new int[600];
        engine.hbgetgamepalyerscore(array);

        int j = 0;
        for (int i = 0; i < 4; i++) {
            game.players[i].currscore = array[j++];
            game.players[i].fan = array[j++];
            game.players[i].score = array[j++];
            game.players[i].extraScore = array[j++];

            TLog.e("get_player_score", "play" + i + ":" + game.players[i].currscore + "," + game.players[i].fan + "," + game.players[i].score);

            // Fan flags are stored at indexes 1..88, and index 0 is never written here.
            for (int k = 1; k <= 88; k++) {
                if (array[j++] == 1) {
                    game.players[i].fanFlags[k] = true;
                } else {
                    game.players[i].fanFlags[k] = false;
                }
            }
        }
        TLog.e("score_end", String.valueOf(array[j]));
    }

}
