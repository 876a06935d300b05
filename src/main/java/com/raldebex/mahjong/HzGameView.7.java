package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * Surface view for the table: reads the engine's state into game and the button bar, hit-tests the
 * local hand and draws ting markers.
 */
public class HzGameView extends SurfaceView  implements SurfaceHolder.Callback
{
    GameEngine engine;
    /**
     * 麻将牌的宽度
     */
    public int mjwidth = 45;
    /**
     * 麻将牌的高度
     */
    public int mjheight = 71;

    BitButtonArray buttonArray;
    BitButton extraButton;

    Game game;
    /**
     * Filled whole by engine.hzgetgameinfo; it must hold every byte GetGameInfo reads, since
     * nothing checks p against its length.
     */
    char[] bufChars;
    int []givedXs;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    int auxState = 0;
    /**
     * Fixed pixel offsets for one layout, added to nAllLeft/nAllTop. GetGameInfo clears every
     * bting, so nothing is drawn here until something sets one again.
     */
    public void DrawTingH (Canvas canvas)
    {
        if (game.players[0].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 926, nAllTop + 452,null);
        }
        if (game.players[2].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 306, nAllTop + 126,null);
        }
        if (game.players[1].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 866, nAllTop + 120,null);
        }
        if (game.players[3].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 151, nAllTop + 120,null);
        }
    }
    public void DrawTingM (Canvas canvas)
    {
        if (game.players[0].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 444, nAllTop + 247,null );
        }
        if (game.players[2].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 134, nAllTop + 75, null);
        }
        if (game.players[1].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 400, nAllTop + 100,null );
        }
        if (game.players[3].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 93, nAllTop + 100,null);
        }
    }
    Bitmap tingBitmap;
  
    public void DrawTingPad (Canvas canvas)
    {
        if (game.players[0].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 1156, nAllTop + 525,null);
        }
        if (game.players[2].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 938, nAllTop + 133, null);
        }
        if (game.players[1].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 1040, nAllTop + 260, null);
        }
        if (game.players[3].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 200, nAllTop + 260,null );
        }
    }
	   /**
	    * Only an exact 1280x720 screen uses decodeBgResource123; every other size goes through
	    * decode1280x.
	    */
	   public Bitmap From1280(Resources res, int nIDRes)
	    {
	        if (MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720)
	        {
				Bitmap bmp =Utils.decodeBgResource123(res, nIDRes);
	            return bmp;
	        }
	        else
	        {
	        	Bitmap bmp =Utils.decode1280x(res,nIDRes);
	            return bmp;
	        }
	    }
	   
	   /**
	    * Returns the hand index under (x, y), or -1 for a miss or a disabled tile. The row sits
	    * one tile width plus a 34 px margin left of the right edge.
	    */
	   public int GetChoose(int x, int y)
	    {
	        int n;
	        int chooseX = 0 + changePix_X_1280(1280)-mjwidth * game.players[0].CardNum- mjwidth - changePix_X(34);
	        int chooseY = changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);

	        if (x < chooseX)
	        {
	            return -1;
	        }
	        if (y < chooseY || y > chooseY + mjheight)
	        {
	        	// 如果在范围外面 则什么都不做
	            return -1;
	        }
	        
	        // 根据出牌位置出牌
	        if (x <= chooseX + mjwidth * game.players[0].CardNum)
	        {            // 不能超过牌的数量
	             // With mjwidth 45, x = chooseX + 100 gives n = 2.
	             n = (x - chooseX) / mjwidth;
	            // 只能打亮着的牌
	            if (game.players[0].m_bEnabled[n] == false)
	            {
	            	// 如果这张不可以选择 则什么都不做
	                return -1;
	            }
	            return n;
	        }
	        // The drawn tile is checked apart from the row, ending at x = changePix_X(800), and
	        // maps to index CardNum.
	        if (game.players[0].bHand && x >= changePix_X(800) - mjwidth + 0 && x <= changePix_X(800)+0)
	        {
	            n = game.players[0].CardNum;
	            if (game.players[0].m_bEnabled[n] == false)
	            {
	                return -1;
	            }
	            return n;
	        }
	        return -1;
	    }
	   public void GetGameInfo()
	    {
	    	// The engine buffer is read strictly in order, so any field added or moved there must
	    	// move here too.
	    	int p = 0;
	        engine.hzgetgameinfo(bufChars);
	        game.gameState = bufChars[p++];

	        if (game.gameState == 2)
	        {
	            buttonArray.GetButton(5).Visibled = false;
	            game.gameOver = true;

	            // The engine writes 10 ints per player: currscore, fan, score, then seven 0/1
	            // flags, so 40 ints are used.
	            int[] Score = new int[600];
	            engine.hzgetgamepalyerscore(Score);
	            for (int i = 0, j = 0; i < 4; i++)
	            {
	                game.players[i].currscore = Score[j++];
	                game.players[i].fan = Score[j++];
	                game.players[i].score = Score[j++];
	                for (int k = 1; k <= 7; k++)
	                {

	                    // Flags fill scoreFlags[1..7]; index 0 is never written.
	                    if (Score[j++] == 1) game.players[i].scoreFlags[k] = true;
	                    else game.players[i].scoreFlags[k] = false;
	                }
	            }
	        }

	        //----------public
	        for (int i = 0; i < 72; i++) game.tableInfo[i] = bufChars[p++];
	        if (bufChars[p++] == 1) game.publicFlag = true; else game.publicFlag = false;
	        game.m_nMiniFan = bufChars[p++];

	        if (bufChars[p++] == 1) game.g_bUseCaiShen = true; else game.g_bUseCaiShen = false;
	        game.m_CaiShen.suit = bufChars[p++];
	        game.m_CaiShen.num = bufChars[p++];

	        //-----------private
	        // 玩家数据从固定位置100开始
	        p = 100;
	        for (int i = 0; i < 4; i++)
	        {
	            Player play = game.players[i];
	            play.CardNum = bufChars[p++];
	            for (int j = 0; j < play.CardNum; j++)
	            {
	                play.Mj[j].num = bufChars[p++];
	                play.Mj[j].suit = bufChars[p++];
	            }

	            if (bufChars[p++] == 1) play.bHand = true;
	            else play.bHand = false;
	            play.HandMj.num = bufChars[p++];
	            play.HandMj.suit = bufChars[p++];
	            play.gMjNum = bufChars[p++];
	            for (int j = 0; j < play.gMjNum; j++)
	            {
	                play.gMj[j].kind = bufChars[p++];
	                play.gMj[j].source = bufChars[p++];
	                for (int k = 0; k < 4; k++)
	                {
	                    play.gMj[j].tiles[k].num = bufChars[p++];
	                    play.gMj[j].tiles[k].suit = bufChars[p++];
	                    play.gMj[j].tileFlags[k] = bufChars[p++];
	                    play.gMj[j].extraTiles[k].num = bufChars[p++];
	                    play.gMj[j].extraTiles[k].suit = bufChars[p++];
	                }
	                play.gMjTag[j] = bufChars[p++];
	            }
	            play.GivedMjNum = bufChars[p++];
	            for (int j = 0; j < play.GivedMjNum; j++)
	            {
	                play.GivedMj[j].num = bufChars[p++];
	                play.GivedMj[j].suit = bufChars[p++];
	            }

	            if (bufChars[p++] == 1) play.bDrawPlay = true;
	            else play.bDrawPlay = false;

	            play.PlayedMj.num = bufChars[p++];
	            play.PlayedMj.suit = bufChars[p++];
	            // A later player in index order with bDrawPlay overwrites lastMj set by an earlier
	            // one.
	            if (play.bDrawPlay)
	            {
	                game.lastMj.suit = play.PlayedMj.suit;
	                game.lastMj.num = play.PlayedMj.num;
	            }

	            play.action = bufChars[p++];
	            // 跳过一个未使用的字节
	            p++;
	            play.bting = false;
	            if (bufChars[p++] == 1) play.bSpecial = true;
	            else play.bSpecial = false;
	            if (bufChars[p++] == 1) play.bCanChi = true;
	            else play.bCanChi = false;
	            // This reads CardNum + 1 flags. The extra one is for the drawn tile at index
	            // CardNum, which GetChoose checks.
	            for (int j = 0; j <= play.CardNum; j++)
	            {
	                if (bufChars[p++] == 1) play.m_bEnabled[j] = true;
	                else play.m_bEnabled[j] = false;
	            }

	            if (bufChars[p++] == 1) play.bhu = true;
	            else play.bhu = false;
	            play.huMj.num = bufChars[p++];
	            play.huMj.suit = bufChars[p++];
	            play.maxGetMjNum = bufChars[p++];
	            for (int j = 0; j < play.maxGetMjNum; j++)
	            {
	                play.m_MaxGetMj[j].kind = bufChars[p++];
	                play.m_MaxGetMj[j].source = bufChars[p++];
	                for (int k = 0; k < 4; k++)
	                {
	                    play.m_MaxGetMj[j].tiles[k].num = bufChars[p++];
	                    play.m_MaxGetMj[j].tiles[k].suit = bufChars[p++];
	                    play.m_MaxGetMj[j].tileFlags[k] = bufChars[p++];
	                    play.m_MaxGetMj[j].extraTiles[k].num = bufChars[p++];
	                    play.m_MaxGetMj[j].extraTiles[k].suit = bufChars[p++];
	                }
	            }
	            play.m_nBuhua = bufChars[p++];
	            play.m_nQuanFeng = bufChars[p++];
	            play.m_nMenFeng = bufChars[p++];//视图的哪个位置
	            if (bufChars[p++] == 1) play.bzimo = true; else play.bzimo = false;
	            play.endState = bufChars[p++];

	            // Runs only after this player's fields are read, and only once the game has ended.
	            if (play.bhu && game.gameState == 2)
	            {
	                play.applyHu(play.huMj);
	            }
	        }

	        // 设定状态栏
	        for (int i = 0; i <= 7; i++)
	        {
	            if (bufChars[p++] == 1) buttonArray.GetButton(i).Visibled = true;
	            else buttonArray.GetButton(i).Visibled = false;

	            if (bufChars[p++] == 1) buttonArray.GetButton(i).Enabled = true;
	            else buttonArray.GetButton(i).Enabled = false;
	        }

	        // Buttons 4 and 7 are hidden whatever the engine sent; 7 reappears below only beside
	        // button 3.
	        buttonArray.GetButton(4).Visibled = false;
	        buttonArray.GetButton(7).Visibled = false;
	        extraButton.Visibled = false;

	        // 如果有出牌按钮则 调整 并且增加吃碰杠按钮的话 也进行同样的调整
	        if (buttonArray.GetButton(3).Visibled)
	        {
	            buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
	            buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
	            buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
	            buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
	            buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;

	            buttonArray.SetButtonPos(3, changePix_X(680), changePix_Y(300));

	            // Buttons are placed 75 px apart, leftward from button 3 at 680. If 3, 2 and 1 are
	            // shown, they sit at 680, 605 and 530. n starts at 2 when button 2 holds 605.
	            int n = 1;
	            if (buttonArray.GetButton(2).Visibled)
	            {
	                buttonArray.SetButtonPos(2, changePix_X(605), changePix_Y(300));
	                n = 2;
	            }
	            if (buttonArray.GetButton(7).Visibled)
	            {
	                buttonArray.SetButtonPos(7, changePix_X(680 - n * 75), changePix_Y(300));
	                n++;
	            }
	            if (buttonArray.GetButton(1).Visibled)
	            {
	                buttonArray.SetButtonPos(1, changePix_X(680 - n * 75), changePix_Y(300));
	                n++;
	            }
	            if (buttonArray.GetButton(0).Visibled)
	            {
	                buttonArray.SetButtonPos(0, changePix_X(680 - n * 75), changePix_Y(300));
	                n++;
	            }
	            if (buttonArray.GetButton(6).Visibled)
	                buttonArray.SetButtonPos(6, changePix_X(680 - n * 75), changePix_Y(300));
	        }

	        game.CurrMjIndex = bufChars[p++];
	        game.sezipoint[0] = bufChars[p++];
	        game.sezipoint[1] = bufChars[p++];
	        game.seatInfo = bufChars[p++];
	        game.turnInfo = bufChars[p++];
	        game.roundInfo = bufChars[p++];
	        game.lianzhuanglast = bufChars[p++];
	        game.statusInfo=bufChars[p++];
	        // Logs the byte after the last field without advancing p.
	        TLog.e("end",String.valueOf((int) bufChars[p]));
	        TLog.e("end",String.valueOf(game));
	        buttonArray.GetButton(11).Visibled = false;
	        buttonArray.GetButton(12).Visibled = false;
	        buttonArray.GetButton(13).Visibled = false;
	        // The three chi buttons appear only if the player can chi, button 3 is shown and
	        // button 6 is not.
	        if (game.players[0].bCanChi)
	            if (buttonArray.GetButton(3).Visibled)
	        {
	             if (!buttonArray.GetButton(6).Visibled)
	            {
	            	 // Button 11 needs num-2 and num-1 in hand, so lastMj.num must be at least 3.
	            	 // Button 12 needs num-1 and num+1, and button 13 needs num+1 and num+2.
	            	 if (game.lastMj.num >= 3)
	                    if (game.players[0].TheMjCount(game.lastMj.suit, game.lastMj.num - 2) > 0 && game.players[0].TheMjCount(game.lastMj.suit, game.lastMj.num - 1) > 0)
	                        buttonArray.GetButton(11).Visibled = true;
	                if (game.lastMj.num >= 2 && game.lastMj.num <= 8)
	                    if (game.players[0].TheMjCount(game.lastMj.suit, game.lastMj.num - 1) > 0 && game.players[0].TheMjCount(game.lastMj.suit, game.lastMj.num + 1) > 0)
	                        buttonArray.GetButton(12).Visibled = true;
	                if (game.lastMj.num <= 7)
	                    if (game.players[0].TheMjCount(game.lastMj.suit, game.lastMj.num + 1) > 0 && game.players[0].TheMjCount(game.lastMj.suit, game.lastMj.num + 2) > 0)
	                        buttonArray.GetButton(13).Visibled = true;

	                // Visible chi buttons are placed 120 px apart: 560, 440, then 320.
	                int j = 1;
	                for (int i = 11; i <= 13; i++)
	                {
	                    if (buttonArray.GetButton(i).Visibled)
	                    {
	                    	buttonArray.SetButtonPos(i, this.changePix_X(680 - j * 120), this.changePix_Y(345));
	                        j++;
	                    }
	                }
	            }
	        }
	    }
	   public void GetNetGameInfo()
	    {
	    	
	    }
	    /**
	     * Uses the same 10-ints-per-player layout as the game-over branch of GetGameInfo.
	     */
	    public void GetPlayerScore()
	    {
	        int[] Score = new int[600];
	        int i, j, k;
	        
	        engine.hzgetgamepalyerscore(Score);
	        for (i = 0, j = 0; i < 4; i++)
	        {
	            game.players[i].currscore = Score[j++];
	            game.players[i].fan = Score[j++];
	            game.players[i].score = Score[j++];
	            
	            TLog.e("get_player_score","play"+i+":"+game.players[i].currscore+","+game.players[i].fan+","+game.players[i].score);
	            for (k = 1; k <= 7; k++)
	            {

	                if (Score[j++] == 1) game.players[i].scoreFlags[k] = true;
	                else game.players[i].scoreFlags[k] = false;
	            }
	        }
	        // j is 40 here, the first int after the four players.
	        TLog.e("score_end",String.valueOf(Score[j]));
	    }
}
