package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * Surface view that copies the engine's state into game and buttons and draws the table markers;
 * all positions below are fixed per layout.
 */
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback {

    public int mjwidth = 45;
    public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	boolean handChosen = false;
    GameEngine engine;
    Game game;
    char[] gameData;
    Bitmap arrowBitmap;
    BitButtonArray buttons;
    
    
    
    /**
     * Puts arrowBitmap beside each player whose bting is set, using coordinates scaled through
     * changePix_X/changePix_Y. Slots are filled for players 0, 2, 1, 3 in that order.
     */
    public void DrawTing(Canvas canvas)
	{
	   	int xt = changePix_X(744, nWidth);
	   	int yt = changePix_Y(340, nHeight); 
	   	int xt1 = changePix_X(296, nWidth);
	   	int yt1 = changePix_Y(106, nHeight); 
	   	int xt2 = changePix_X(624, nWidth);
	   	int yt2 = changePix_Y(117, nHeight); 
	   	int xt3 = changePix_X(140, nWidth);
	   	int yt3 = changePix_Y(117, nHeight); 
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt, yt ,null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt1,  yt1 ,null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt2,  yt2 ,null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt3,  yt3 ,null);		
	}
    /**
     * Same markers as DrawTing, but as raw pixel offsets from nAllLeft/nAllTop with no scaling.
     * DrawTingM and DrawTingPad follow the same pattern with their own offsets.
     */
    public void DrawTingH(Canvas canvas)
	{
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft +926, nAllTop+452, null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+306, nAllTop+126, null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+866, nAllTop+120, null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+151, nAllTop+120, null);		
	}	
	
	public void DrawTingM(Canvas canvas)
	{
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+444, nAllTop+247, null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+134, nAllTop+75, null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+400, nAllTop+100, null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+93, nAllTop+100, null);		
	}		
	
    public void DrawTingPad(Canvas canvas)
	{
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+1156, nAllTop+525, null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+938, nAllTop+133, null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+1040, nAllTop+260, null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+200, nAllTop+260, null);		
	}			


    
   
   
    /**
     * Only an exact 1280x720 screen takes the first decoder. Any other size, 1920x1080 included,
     * goes through decode1280x.
     */
    public Bitmap From1280(Resources res, int resId)
	{
		 if(MelsaliaApplication.getInstance().screenWidth ==1280 && MelsaliaApplication.getInstance().screenHeight==720)
		 {
			 return Utils.decodeBgResource123(res, resId);
		 }
		 else
		 {
			 return Utils.decode1280x(res, resId);
		 }
	}
    
    /**
     * Maps a touch to a tile slot of player 0. Returns -1 when the touch is outside the row or the
     * tile is disabled.
     */
    public int GetChoose(int x, int y)
	{
		int i;
		int nx;
		int ny;
		int mjw;
		int mjh;
		mjw = mjwidth;
		mjh = mjheight;
		// The hand sits flush right, leaving one mjw-wide slot and a margin for the drawn tile.
		// With mjw 45 and CardNum 13, the row spans 585 px left of that slot.
		nx = changePix_X_1280(1280) + 0 - mjw*game.players[0].CardNum - mjw - changePix_X(34);
 		ny = changePix_Y_1280(720) - mjh - changePix_Y_1280(10);
		if (x<nx) return -1;
		if (y>=ny && y<=ny+mjh)
		{
			// a tile in the hand row
			if (x<=nx+mjw*game.players[0].CardNum)
			{
				// A touch exactly on the right edge gives i == CardNum, so it reads the drawn
				// tile's flag rather than overrunning the hand.
				i = (x-nx)/mjw;
				if (game.players[0].m_bEnabled[i])
					return i;
				else
					return -1;
			}
			// the drawn tile shown apart on the right
			if (game.players[0].bHand && x>=changePix_X(800) - mjw +0 && x<=changePix_X(800)+ 0)
			{
				// The drawn tile's enabled flag lives at slot CardNum, one past the hand tiles.
				i = game.players[0].CardNum;
				if (game.players[0].m_bEnabled[i])
				return i;
				else
				return -1;
			}
		}
		return -1;
	}

    /**
     * Decodes the engine's flat char buffer by position. Every read must stay in the same order
     * and width as the engine writes them, or all later fields shift.
     */
    public void GetGameInfo() {
        int i, j, index;
        engine.hrbgetgameinfo(gameData);
        index = 0;
        game.gameState = gameData[index];
        index += 1;
        if (game.gameState == 2) {
            buttons.GetButton(5).Visibled = false;
            game.bGameOver = true;
            GetPlayerScore();
        }
        // Header layout: 0 state, 1..72 history, 73 optionFlag, 74 m_nMiniFan, 75 g_bUseCaiShen,
        // 76..77 m_CaiShen.
        for (i = 0; i < 24 * 3; i++) {
            game.historyData[i] = gameData[index];
            index += 1;
        }
        if (gameData[index] == 1) game.optionFlag = true; else game.optionFlag = false;
        index += 1;
        game.m_nMiniFan = gameData[index];
        index++;
        if (gameData[index] == 1) game.g_bUseCaiShen = true; else game.g_bUseCaiShen = false;
        index++;
        game.m_CaiShen.type = gameData[index];
        index += 1;
        game.m_CaiShen.index = gameData[index];
        // per-player data starts at a fixed offset
        index = 100;
        for (i = 0; i < 4; i++) {
            game.players[i].CardNum = gameData[index];
            index += 1;
            for (j = 0; j < game.players[i].CardNum; j++) {
                game.players[i].Mj[j].index = gameData[index];
                index += 1;
                game.players[i].Mj[j].type = gameData[index];
                index += 1;
            }
            if (gameData[index] == 1) game.players[i].bHand = true; else game.players[i].bHand = false;
            index += 1;
            game.players[i].HandMj.index = gameData[index];
            index += 1;
            game.players[i].HandMj.type = gameData[index];
            index += 1;
            game.players[i].gMjNum = gameData[index];
            index += 1;
            // Each group takes 2 + 4*5 = 22 values, always four tile slots whether the group uses
            // them or not.
            for (j = 0; j < game.players[i].gMjNum; j++) {
                game.players[i].gMj[j].groupType = gameData[index];
                index += 1;
                game.players[i].gMj[j].groupParam = gameData[index];
                index += 1;
                for (int k = 0; k < 4; k++) {
                    game.players[i].gMj[j].tiles[k].index = gameData[index];
                    index += 1;
                    game.players[i].gMj[j].tiles[k].type = gameData[index];
                    index += 1;
                    game.players[i].gMj[j].flags[k] = gameData[index];;
                    index += 1;
                    game.players[i].gMj[j].extraTiles[k].index = gameData[index];
                    index += 1;
                    game.players[i].gMj[j].extraTiles[k].type = gameData[index];
                    index += 1;
                }
            }
            game.players[i].GivedMjNum = gameData[index];
            index += 1;
            for (j = 0; j < game.players[i].GivedMjNum; j++) {
                game.players[i].GivedMj[j].index = gameData[index];
                index += 1;
                game.players[i].GivedMj[j].type = gameData[index];
                index += 1;
            }
            if (gameData[index] == 1) game.players[i].bDrawPlay = true; else game.players[i].bDrawPlay = false;
            index += 1;
            game.players[i].PlayedMj.index = gameData[index];
            index += 1;
            game.players[i].PlayedMj.type = gameData[index];
            index += 1;
            // When several players have bDrawPlay set, the highest-numbered one decides
            // lastPlayedMj because later players overwrite it.
            if (game.players[i].bDrawPlay) {
                game.lastPlayedMj.type = game.players[i].PlayedMj.type;
                game.lastPlayedMj.index = game.players[i].PlayedMj.index;
            }
            game.players[i].action = gameData[index];
            index += 1;
            if (gameData[index] == 1) game.players[i].bting = true; else game.players[i].bting = false;
            index += 1;
            if (gameData[index] == 1) game.players[i].bActionFlag = true; else game.players[i].bActionFlag = false;
            index += 1;
            if (gameData[index] == 1) game.players[i].bCanChi = true; else game.players[i].bCanChi = false;
            index += 1;
            // Reads CardNum + 1 flags, one per hand tile plus the drawn tile. m_bEnabled must hold
            // at least that many entries.
            for (j = 0; j <= game.players[i].CardNum; j++) {
                if (gameData[index] == 1) game.players[i].m_bEnabled[j] = true; else game.players[i].m_bEnabled[j] = false;
                index += 1;
            }
            if (gameData[index] == 1) game.players[i].bhu = true; else game.players[i].bhu = false;
            index += 1;
            game.players[i].huMjRecv.index = gameData[index];
            index += 1;
            game.players[i].huMjRecv.type = gameData[index];
            index += 1;
            CopyMj(game.players[i].humj, game.players[i].huMjRecv);
            game.players[i].m_MaxGetMjNum = gameData[index];
            index += 1;
            // Same 22-value record layout as gMj.
            for (j = 0; j < game.players[i].m_MaxGetMjNum; j++) {
                game.players[i].m_MaxGetMj[j].groupType = gameData[index];
                index += 1;
                game.players[i].m_MaxGetMj[j].groupParam = gameData[index];
                index += 1;
                for (int k = 0; k < 4; k++) {
                    game.players[i].m_MaxGetMj[j].tiles[k].index = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].tiles[k].type = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].flags[k] = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].extraTiles[k].index = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].extraTiles[k].type = gameData[index];
                    index += 1;
                }
            }
            game.players[i].m_nBuhua = gameData[index];
            index += 1;
            game.players[i].m_nQuanFeng = gameData[index];
            index++;
            game.players[i].m_nMenFeng = gameData[index];
            index++;
            if (gameData[index] == 1) game.players[i].bzimo = true; else game.players[i].bzimo = false;
            index++;
            if (gameData[index] == 1) game.players[i].extraInfo = gameData[index]; else game.players[i].extraInfo = gameData[index];
            index++;
            game.players[i].lastInfo = gameData[index];
            index++;
        }

        // Buttons 0..7 take two values each, visible then enabled, 16 in all.
        for (i = 0; i <= 7; i++) {
            if (gameData[index] == 1) buttons.GetButton(i).Visibled = true; else buttons.GetButton(i).Visibled = false;
            index++;
            if (gameData[index] == 1) buttons.GetButton(i).Enabled = true; else buttons.GetButton(i).Enabled = false;
            index++;
        }

        // Button 4 stays hidden whatever the engine sent.
        buttons.GetButton(4).Visibled = false;
        // While button 3 shows, buttons 6, 0, 1, 7 and 2 appear only if they are enabled.
        if (buttons.GetButton(3).Visibled)
        {
            buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
            buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
            buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
            buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
            buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
            int num = 1;
            buttons.SetButtonPos(3, changePix_X(800 - 120), changePix_Y(300));
            // visible action buttons are lined up to the left of button 3
            if (buttons.GetButton(2).Visibled) {
                buttons.SetButtonPos(2, changePix_X(800 - 195), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(7).Visibled) {
                buttons.SetButtonPos(7, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(1).Visibled) {
                buttons.SetButtonPos(1, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(0).Visibled) {
                buttons.SetButtonPos(0, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(6).Visibled) {
                buttons.SetButtonPos(6, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
            }
        }
        game.CurrMjIndex = gameData[index];
        index += 1;
        game.sezipoint[0] = gameData[index];
        index += 1;
        game.sezipoint[1] = gameData[index];
        index += 1;
        game.seziAni = gameData[index];
        index++;
        game.seziAniParam = gameData[index];
        index++;
        TLog.e("m_nSeziAni", String.valueOf(game.seziAni));
        game.stepValue = gameData[index];
        index += 1;
        game.turnValue = gameData[index];
        index += 1;
        game.markMj.index = gameData[index];
        index += 1;
        game.markMj.type = gameData[index];
        index += 1;
        TLog.e("end", String.valueOf((int) gameData[index]));
        TLog.e("end", String.valueOf(game));
        // The chi buttons are reset each call and shown again only when they still apply.
        buttons.GetButton(11).Visibled = false;
        buttons.GetButton(12).Visibled = false;
        buttons.GetButton(13).Visibled = false;
        // show the chi choices that the last played tile allows
        if (game.players[0].bCanChi && buttons.GetButton(3).Visibled && !buttons.GetButton(6).Visibled) {
            // Button 11 needs tiles index-2 and index-1. Button 12 needs index-1 and index+1.
            // Button 13 needs index+1 and index+2. The bounds keep every checked index within
            // 1..9.
            if (game.lastPlayedMj.index >= 3 && (game.players[0].TheMjCount(game.lastPlayedMj.type, game.lastPlayedMj.index - 2) > 0) && (game.players[0].TheMjCount(game.lastPlayedMj.type, game.lastPlayedMj.index - 1) > 0))
                buttons.GetButton(11).Visibled = true;
            if (game.lastPlayedMj.index >= 2 && game.lastPlayedMj.index <= 8 && (game.players[0].TheMjCount(game.lastPlayedMj.type, game.lastPlayedMj.index - 1) > 0) && (game.players[0].TheMjCount(game.lastPlayedMj.type, game.lastPlayedMj.index + 1) > 0))
                buttons.GetButton(12).Visibled = true;
            if (game.lastPlayedMj.index <= 7 && (game.players[0].TheMjCount(game.lastPlayedMj.type, game.lastPlayedMj.index + 1) > 0) && (game.players[0].TheMjCount(game.lastPlayedMj.type, game.lastPlayedMj.index + 2) > 0))
                buttons.GetButton(13).Visibled = true;
            int num = 1;
            for (i = 11; i <= 13; i++) {
                if (buttons.GetButton(i).Visibled) {
                    // Visible chi buttons are packed leftward from 560 in steps of 120, giving
                    // 560, 440 and 320.
                    buttons.SetButtonPos(i, changePix_X(800 - 120 - (120 * num)), changePix_Y(300));
                    num++;
                }
            }
        }
    }
    
   
    
    
    /**
     * Reads seven ints per player, 28 in all. The value at offset 28 is only logged.
     */
    public void GetPlayerScore() {
        int[] data = new int[600];
        engine.hrbgetgamepalyerscore(data);
        int index = 0;
        for (int i = 0; i < 4; i++) {
            game.players[i].currscore = data[index];
            index++;
            game.players[i].fan = data[index];
            index++;
            game.players[i].score = data[index];
            index++;
            game.players[i].scoreExtra = data[index];
            index++;
            if (data[index] == 1) game.players[i].bScoreMarked = true; else game.players[i].bScoreMarked = false;
            index++;
            if (data[index] == 1) game.players[i].bScoreHighlighted = true; else game.players[i].bScoreHighlighted = false;
            index++;
            if (data[index] == 1) game.players[i].bScoreFlagged = true; else game.players[i].bScoreFlagged = false;
            index++;
        }
        TLog.e("score_end", String.valueOf(data[index]));
    }
}
