package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;

// Reads the game state from the engine's char buffer and score array and applies it to players, buttons and tiles.
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {
    BitButtonArray buttons;
    GameEngine engine;
    int[] scoreBuffer;
    GdGame game;
    char[] charBuffer;
    Bitmap[] backBitmaps;
    int stateValue = 0;
    /**
     * Reads the whole engine snapshot in one pass. Every field is consumed in a fixed order, so
     * adding or moving a read shifts all later ones.
     */
    public void GetGameInfo() {
        engine.getgameinfo(charBuffer);
        int count = 0;
        int mgid = 0;
        game.gameState = charBuffer[count++];


        // Index 0 holds the game state, so the header fields start at index 1.
        count = 1;
        // In state 2 the score block is read as well and button 5 is hidden. The local scoreBuffer
        // shadows the field of the same name.
        if (game.gameState==2)
        {
            buttons.GetButton(5).Visibled=false;
            game.bDealt=true;
            int[] scoreBuffer = new int[600];

            engine.getgamepalyerscore(scoreBuffer);

            int ucount = 0;

            // Each player uses 50 ints: currscore, fan, score, 40 history flags, the dahu flag and
            // six counters. For 4 players this is 200 ints before the count of m_MaMj entries.
            for (int i = 0; i < 4; i++) {
                game.players[i].currscore = scoreBuffer[ucount++];
                game.players[i].fan = scoreBuffer[ucount++];
                game.players[i].score = scoreBuffer[ucount++];

                for (int j = 0; j < 40; j++) {
                    if (scoreBuffer[ucount++] == 1) {
                        game.players[i].bHistory[j] = true;
                    } else {
                        game.players[i].bHistory[j] = false;
                    }
                }

                if (scoreBuffer[ucount++] == 1) {
                    game.players[i].bdahu = true;
                } else {
                    game.players[i].bdahu = false;
                }
                game.players[i].angang = scoreBuffer[ucount++];
                game.players[i].minggang = scoreBuffer[ucount++];
                game.players[i].fanggang = scoreBuffer[ucount++];
                game.players[i].gangscore = scoreBuffer[ucount++];
                game.players[i].m_nJianke = scoreBuffer[ucount++];
                game.players[i].m_nHuapai = scoreBuffer[ucount++];
            }
            game.m_nMaMj = scoreBuffer[ucount++];
            for (int n = 0; n < game.m_nMaMj; n++) {
                // In the score buffer each tile is stored as second then first. The char buffer
                // stores tiles the other way round.
                game.m_MaMj[n].second = (char) scoreBuffer[ucount++];
                game.m_MaMj[n].first = (char) scoreBuffer[ucount++];
            }


        }
        // The wall occupies indices 1..68, so the flags after it start at 69.
        for (int j = 0; j < 68; j++) {
            game.wall[j] = charBuffer[count++];

        }
        if (charBuffer[count++] == 1) {
            game.bStarted = true;

        } else {
            game.bStarted = false;
        }
        game.m_nMiniFan = charBuffer[count++];
        if (charBuffer[count++] == 1) {
            game.g_bTuiDaoHu = true;
        } else {
            game.g_bTuiDaoHu = false;
        }
        // This overwrites the m_nMaMj value taken from the score block in state 2.
        game.m_nMaMj = charBuffer[count++];
        game.m_CaiShen.second = charBuffer[count++];
        game.m_CaiShen.first = charBuffer[count++];

        // The header ends at 75 here. Indices 75..99 are not read.
        Log.v("123", "count=" + Integer.toString(count));

        // player data starts at a fixed offset in the buffer
        count = 100;
        for (mgid = 0; mgid < 4; mgid++) {
            int j, n;
            game.players[mgid].CardNum = charBuffer[count++];
            for (j = 0; j < game.players[mgid].CardNum; j++) {
                game.players[mgid].Mj[j].first = charBuffer[count++];
                game.players[mgid].Mj[j].second = charBuffer[count++];
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bHand = true;

            } else {
                game.players[mgid].bHand = false;
            }

            game.players[mgid].HandMj.first = charBuffer[count++];
            game.players[mgid].HandMj.second = charBuffer[count++];

            game.players[mgid].gMjNum = charBuffer[count++];
            for (j = 0; j < game.players[mgid].gMjNum; j++) {
                game.players[mgid].gMj[j].gangType = charBuffer[count++];
                game.players[mgid].gMj[j].sameColor = charBuffer[count++];

                for (n = 0; n < 4; n++) {
                    game.players[mgid].gMj[j].pengMj[n].first = charBuffer[count++];
                    game.players[mgid].gMj[j].pengMj[n].second = charBuffer[count++];
                    game.players[mgid].gMj[j].colors[n] = charBuffer[count++];
                    game.players[mgid].gMj[j].gangMj[n].first = charBuffer[count++];
                    game.players[mgid].gMj[j].gangMj[n].second = charBuffer[count++];
                }
                game.players[mgid].m_nGangType[j] = charBuffer[count++];

                game.players[mgid].gMjPos[j] = charBuffer[count++];

                game.players[mgid].gMjMing[j].first = charBuffer[count++];
                game.players[mgid].gMjMing[j].second = charBuffer[count++];
                // m_MingMj is the same object as gMjMing[j], not a copy.
                CharPair m_MingMj = game.players[mgid].gMjMing[j];
                // For sameColor 2, the peng tile equal to gMjMing is moved into slot 1 and the
                // tile from slot 1 takes its old place. Slot 1 must be copied out before it is
                // overwritten.
                if (j >= 0 && j < game.players[mgid].gMjNum && game.players[mgid].gMj[j].sameColor == 2) {
                    if (!Player.isSameCard(game.players[mgid].gMj[j].pengMj[1], m_MingMj)) {
                        if (Player.isSameCard(game.players[mgid].gMj[j].pengMj[0], m_MingMj)) {
                            Player.copyCard(game.players[mgid].gMj[j].pengMj[0], game.players[mgid].gMj[j].pengMj[1]);
                            Player.copyCard(game.players[mgid].gMj[j].pengMj[1], m_MingMj);
                        } else if (Player.isSameCard(game.players[mgid].gMj[j].pengMj[2], m_MingMj)) {
                            Player.copyCard(game.players[mgid].gMj[j].pengMj[2], game.players[mgid].gMj[j].pengMj[1]);
                            Player.copyCard(game.players[mgid].gMj[j].pengMj[1], m_MingMj);
                        }
                    }
                }
            }
            game.players[mgid].GivedMjNum = charBuffer[count++];

            for (j = 0; j < game.players[mgid].GivedMjNum; j++) {
                game.players[mgid].GivedMj[j].first = charBuffer[count++];
                game.players[mgid].GivedMj[j].second = charBuffer[count++];
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bDrawPlay = true;

            } else {
                game.players[mgid].bDrawPlay = false;
            }

            game.players[mgid].PlayedMj.first = charBuffer[count++];
            game.players[mgid].PlayedMj.second = charBuffer[count++];
            // Every drawn-play player writes m_Spare, so when several have bDrawPlay the highest
            // index wins. A player without it leaves m_Spare as it was.
            if (game.players[mgid].bDrawPlay) {
                game.m_Spare.second = game.players[mgid].PlayedMj.second;
                game.m_Spare.first = game.players[mgid].PlayedMj.first;
            }
            game.players[mgid].action = charBuffer[count++];

            if (charBuffer[count++] == 1) {
                game.players[mgid].bting = true;

            } else {
                game.players[mgid].bting = false;
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bCardsShown = true;

            } else {
                game.players[mgid].bCardsShown = false;
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bSelectLock = true;

            } else {
                game.players[mgid].bSelectLock = false;
            }

            // There are CardNum+1 enable flags. The extra one at index CardNum belongs to the slot
            // checked below for the drawn tile.
            for (int i = 0; i <= game.players[mgid].CardNum; i++) {
                if (charBuffer[count++] == 1) {
                    game.players[mgid].m_bEnabled[i] = true;

                } else {
                    game.players[mgid].m_bEnabled[i] = false;
                }
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bhu = true;

            } else {
                game.players[mgid].bhu = false;
            }

            game.players[mgid].lastCard.first = charBuffer[count++];
            game.players[mgid].lastCard.second = charBuffer[count++];
            game.players[mgid].humj.first = game.players[mgid].lastCard.first;
            game.players[mgid].humj.second = game.players[mgid].lastCard.second;
            game.players[mgid].nHuaSelect = charBuffer[count++];
            for (j = 0; j < game.players[mgid].nHuaSelect; j++) {
                game.players[mgid].m_MaxGetMj[j].gangType = charBuffer[count++];
                game.players[mgid].m_MaxGetMj[j].sameColor = charBuffer[count++];

                for (n = 0; n < 4; n++) {
                    game.players[mgid].m_MaxGetMj[j].pengMj[n].first = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].pengMj[n].second = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].colors[n] = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].gangMj[n].first = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].gangMj[n].second = charBuffer[count++];
                }
            }

            game.players[mgid].m_nBuhua = charBuffer[count++];
            game.players[mgid].m_nQuanFeng = charBuffer[count++];
            game.players[mgid].m_nMenFeng = charBuffer[count++];

            // The buhua tiles come after the two wind bytes, even though their count is read
            // before them.
            for (int i = 0; i < game.players[mgid].m_nBuhua; i++) {

                game.players[mgid].buhuaMj[i].first = charBuffer[count++];
                game.players[mgid].buhuaMj[i].second = charBuffer[count++];
            }

        }
        // Buttons 0..7 each take two chars, visible then enabled, which is 16 chars in total.
        for(int i = 0;i<=7;i++)
        {
            if(charBuffer[count++]  == 1){
                buttons.GetButton(i).Visibled = true;

            } else{
                buttons.GetButton(i).Visibled = false;
            }
            if(charBuffer[count++]  == 1){
                buttons.GetButton(i).Enabled = true;

            } else{
                buttons.GetButton(i).Enabled = false;
            }
        }
        // Buttons 4 and 7 are always hidden here. Button 7 reappears only through its enabled flag
        // when button 3 is visible.
        buttons.GetButton(4).Visibled =false;
        buttons.GetButton(7).Visibled = false;
        // With button 3 visible, each of buttons 6, 0, 1, 7 and 2 is shown exactly when it is
        // enabled. Button 3 sits at x 680 and the others are placed leftward 75 apart in the order
        // 2, 7, 1, 0, 6. For example, with only 2 and 1 visible, they land at 605 and 530.
        if(buttons.GetButton(3).Visibled){
            buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
            buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
            buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
            buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
            buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
            int j = 1;
            buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
            if(buttons.GetButton(2).Visibled){
                buttons.SetButtonPos(2, changePix_X(605), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(7).Visibled){
                buttons.SetButtonPos(7, changePix_X(680-j*75), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(1).Visibled){
                buttons.SetButtonPos(1, changePix_X(680-j*75), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(0).Visibled){
                buttons.SetButtonPos(0, changePix_X(680-j*75), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(6).Visibled){
                buttons.SetButtonPos(6, changePix_X(680-j*75), changePix_Y(300));
            }
        }

        //手动处理财神的牌的显示
        if (game.g_bUseCaiShen)
        {
            for (int j=0;j<game.players[0].CardNum;j++)
            {
                if ((game.players[0].Mj[j].second == game.m_CaiShen.second )  && ( game.players[0].Mj[j].first == game.m_CaiShen.first ))
                {
                    game.players[0].m_bEnabled[j]=false;
                }
            }
            // When player 0 has a drawn tile, it is the Mj entry at index CardNum.
            if (game.players[0].bHand && (game.players[0].Mj[game.players[0].CardNum].second == game.m_CaiShen.second) && (game.players[0].Mj[game.players[0].CardNum].first == game.m_CaiShen.first) )
            {
                game.players[0].m_bEnabled[game.players[0].CardNum]=false;
            }
        }

        // The trailing fields follow the button block directly: banker, three dice, round, turn
        // and an end byte.
        game.nBanker = charBuffer[count++];
        game.sezipoint[0] = charBuffer[count++];
        game.sezipoint[1] = charBuffer[count++];
        game.sezipoint[2] = charBuffer[count++];
        game.nRound = charBuffer[count++];
        game.nTurn = charBuffer[count++];
        char end = charBuffer[count++];
        TLog.e("iory", "game.sezipoint[0] = " + game.sezipoint[0]);
        TLog.e("iory", "game.sezipoint[1] = " + game.sezipoint[1]);
        Log.v("1234", "end = " + String.valueOf((int) end));

        //手动处理吃的显示
        buttons.GetButton(13).Visibled =false;
        buttons.GetButton(14).Visibled =false;
        buttons.GetButton(15).Visibled =false;


        // The chi buttons 13..15 are offered only when player 0 is select-locked, button 3 is
        // visible and button 6 is hidden. Each is tested against m_Spare, using its rank first
        // within suit second.
        if (game.players[0].bSelectLock && buttons.GetButton(3).Visibled && !buttons.GetButton(6).Visibled)
        {
            int i = 1;

            // The tile as the highest of the run needs rank 3 or more and the two ranks below it
            // in hand.
            if (game.m_Spare.first>=3 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first-2) >0 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first-1) >0 )
            {
                buttons.GetButton(13).Visibled =true;

            }

            //中间吃
            if (game.m_Spare.first>=2 && game.m_Spare.first<=8 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first-1) >0 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first+1) >0  )
            {
                buttons.GetButton(14).Visibled =true;

            }

            //后吃
            if (game.m_Spare.first<=7 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first+1) >0 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first+2) >0)
            {
                buttons.GetButton(15).Visibled = true;

            }

            // The visible chi buttons are placed leftward 120 apart starting at 560. With all
            // three visible they sit at 560, 440 and 320.
            for(int j = 13;j<=15;j++) {
                if (buttons.GetButton(j).Visibled) {
                    buttons.SetButtonPos(j, changePix_X(680 - i * 120), changePix_Y(300));
                    i++;

                }
            }
        }
        // At most 20 queued sounds are played per update. The loop stops early when PlaySoundList
        // returns 0.
        for (int i = 0; i < 20; i++) {
            int nsound = PlaySoundList();
            if (nsound == 0)
                break;
        }
    }

    /**
     * Reads only the score block, with the same layout as in GetGameInfo. The buffer holds 600
     * ints, while 200 player ints plus 1 count plus 2 per m_MaMj entry are read.
     */
    public void GetPlayerScore()
    {
        int i,j,n;
        int[] scoreBuffer = new int[600];

        engine.getgamepalyerscore(scoreBuffer);

        int count = 0;

        for (i=0; i<4; i++) {
            game.players[i].currscore = scoreBuffer[count++];
            game.players[i].fan = scoreBuffer[count++];
            game.players[i].score = scoreBuffer[count++];
            for (j=0; j<40; j++) {
                if (scoreBuffer[count++]==1) {
                    game.players[i].bHistory[j] = true;

                } else {
                    game.players[i].bHistory[j] = false;
                }
            }

            if (scoreBuffer[count++]==1) {
                game.players[i].bdahu = true;

            } else {
                game.players[i].bdahu = false;
            }
            game.players[i].angang = scoreBuffer[count++];
            game.players[i].minggang = scoreBuffer[count++];
            game.players[i].fanggang = scoreBuffer[count++];
            game.players[i].gangscore = scoreBuffer[count++];
            game.players[i].m_nJianke = scoreBuffer[count++];
            game.players[i].m_nHuapai = scoreBuffer[count++];
        }
        game.m_nMaMj = scoreBuffer[count++];
        for (n=0; n<game.m_nMaMj; n++) {
            game.m_MaMj[n].second = (char)scoreBuffer[count++];
            game.m_MaMj[n].first = (char)scoreBuffer[count++];
        }

    }

}
