package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Game screen surface. It copies engine state into game and buttons, hit-tests the player's hand
 * and draws per-seat ting markers.
 */
public class TwGameView extends SurfaceView implements
		SurfaceHolder.Callback
{
	Bitmap avatarFrame;
	boolean loaded = false;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	boolean mAutoMode = false;
	int mLastResult = 1;
	GameEngine engine;
	Game game;
	char[] charBuffer;
	MjTile currentMj;
	
	BitButtonArray buttons;
	
	/**
	 * Draws avatarFrame for each player with bting set, at seat positions converted with
	 * changePix_X/changePix_Y.
	 */
	public void DrawTing(Canvas canvas)
	{
		int l1 = changePix_X(744, nWidth);
		int t1 = changePix_Y(340, nHeight);
		int l2 = changePix_X(498, nWidth);
		int t2 = changePix_Y(30, nHeight);
		int l3 = changePix_X(718, nWidth);
		int t3 = changePix_Y(130, nHeight);
		int l4 = changePix_X(55, nWidth);
		int t4 = changePix_Y(130, nHeight);

		if(game.players[0].bting)
			JoyDraw(canvas, avatarFrame, l1, t1, null);

		if(game.players[1].bting)
			JoyDraw(canvas, avatarFrame, l3, t3, null);
		
		if(game.players[2].bting)
			JoyDraw(canvas, avatarFrame, l2, t2, null);
		
		if(game.players[3].bting)
			JoyDraw(canvas, avatarFrame, l4, t4, null);
	}
	
	/**
	 * Same markers as DrawTing, but at fixed unscaled offsets from nAllLeft/nAllTop.
	 */
	public void DrawTingM(Canvas canvas)
	{
		if(game.players[0].bting)
		{
			JoyDraw(canvas, avatarFrame, nAllLeft+444, nAllTop+247, null);
		}
		if(game.players[2].bting)
		{
			JoyDraw(canvas, avatarFrame, nAllLeft+134, nAllTop+75, null);
		}
		if(game.players[1].bting)
		{
			JoyDraw(canvas, avatarFrame, nAllLeft+400, nAllTop+100, null);
		}
		if(game.players[3].bting)
		{
			JoyDraw(canvas, avatarFrame, nAllLeft+93, nAllTop+100, null);
		}
	}
	
	/**
	 * 1280x720 screens take decodeBgResource123; every other size takes decode1280x.
	 */
	public Bitmap From1280(Resources r, int id)
	{
		if ( MelsaliaApplication.getInstance().screenWidth == 1280 && 
				MelsaliaApplication.getInstance().screenHeight == 720) {
			return Utils.decodeBgResource123(r, id);
		} else {
			return Utils.decode1280x(r, id);
		}
	}

	/**
	 * Returns the index into players[0].Mj, CardNum for the drawn HandMj slot, or -1 for a miss or
	 * a disabled tile.
	 */
	public int GetChoose(int x, int y)
	{
		// With changePix_X(800)=800, mjwidth 45 and 13 tiles: l = 800-585-45-18 = 152, so the hand
		// spans 152..737.
		int l = changePix_X(800) + 0 - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(18);
		int t = changePix_Y(480) - mjheight - changePix_Y(10);
		
		if(x< l)
			return -1;
		
		if(y < t )
			return -1;
		
		if(y> t + mjheight)
			return -1;
		
		// Right of the hand, only the last tile width before the 800 edge (755..800 in the
		// example) counts, and only while bHand is set. The 737..755 gap returns -1.
		if(x> l + mjwidth * game.players[0].CardNum)
		{		
			if( game.players[0].bHand )
			{
				if(x< changePix_X(800) - mjwidth + 0)
						return -1;
				else if(x>changePix_X(800) + 0)
						return -1;
				
				int n = game.players[0].CardNum;
				
				if(!game.players[0].m_bEnabled[n])
					return -1;
				
				return n;
			}
			
			return -1;
		}
				
		int nChoose = (x-l)/mjwidth;
			
		if(!game.players[0].m_bEnabled[nChoose])
			return -1;
		
		return nChoose;
	}

	public void GetGameInfo()
	{
		int nRet = engine.twgetgameinfo(charBuffer);
		
		if(nRet == 1)
		{ 
			game.gameState = charBuffer[0];
			buttons.GetButton(5).Visibled = false;
			game.bInfoReady = true;
			
			// Each player uses 44 ints (3 scores, 40 fan flags, 1 tianting flag), so 176 of the
			// 600 are read.
			int[] scores = new int[600];
			
			engine.twgetgamepalyerscore(scores);
			
			int index = 0;
			
			for(int i=0; i<4; i++)
			{
				game.players[i].currscore = scores[index++];
				game.players[i].fan = scores[index++];
				game.players[i].score = scores[index++];
				
				for(int j=0; j<40; j++)
				{
					if(scores[index++] == 1)
					{
						game.players[i].fanFlags[j] = true;
					}
					else
					{
						game.players[i].fanFlags[j]= false;
					}
				}
				
				if(scores[index++] == 1)
				{
					game.players[i].m_bTianTing = true;
				}
				else
				{
					game.players[i].m_bTianTing = false;
				}	
				// fanFlags needs at least 41 entries. Slot 40 mirrors m_bTianTing.
				game.players[i].fanFlags[40] = game.players[i].m_bTianTing;
			}
			
			int i = 0;
			int index1 = 0;
			
			// Header bytes: 0 state, 1..72 wall, 73 wall flag, 74 minimum fan, 75 caishen flag,
			// 76..77 caishen suit and value.
			for(i = 0; i < 72; i++)
			{
				game.wallMj[i] = charBuffer[i + 1];
			}
			index1 += i;
			index1 ++;
			if(charBuffer[index1] == 1)
				game.bWallFlag = true;
			else 
				game.bWallFlag = false;
			
			index1 ++;
			
			game.m_nMiniFan = charBuffer[index1];
			index1++;
			
			if(charBuffer[index1] == 1)
				game.g_bUseCaiShen = true;
			else
				game.g_bUseCaiShen = false;
			index1++;
			
			game.m_CaiShen.suit = charBuffer[index1];
			index1++;
			game.m_CaiShen.value = charBuffer[index1];
			
			// the player data starts at a fixed offset
			index1 = 100;
			
			for(int j = 0; j < 4; j++)
			{	
				game.players[j].CardNum = charBuffer[index1];
				index1++;
				// Each count check sets error 21..25 and stops parsing. Later players keep old
				// data, and the tail section is skipped in favour of Reportbug.
				if( game.players[j].CardNum > 18 )
				{
					game.players[j].CardNum = 17;
					nRet = 21;
					break;
				}
				for(int k =0; k < game.players[j].CardNum; k ++)
				{
					game.players[j].Mj[k].value  =charBuffer[index1];
					index1 ++;
					game.players[j].Mj[k].suit  =charBuffer[index1];
					index1 ++;
				}
				
				if( charBuffer[index1] == 1)
				{
					game.players[j].bHand = true;
				}
				else
					game.players[j].bHand = false;
				index1 ++;
				game.players[j].HandMj.value = charBuffer[index1];
				index1 ++;
				game.players[j].HandMj.suit = charBuffer[index1];
				
				index1 ++;
				
				game.players[j].gMjNum = charBuffer[index1];
				if( game.players[j].gMjNum > 6 )
				{
					game.players[j].gMjNum = 0;
					nRet = 22;
					break;
				}
				index1 ++;	
				// Each group takes 26 chars: type, kind, four 5-char tile slots, then gang type,
				// position and the shown tile's value and suit.
				for(int k = 0; k < game.players[j].gMjNum; k ++)
				{
					game.players[j].gMj[k].nGroupType = charBuffer[index1];
					
					index1 ++;
					
					game.players[j].gMj[k].nGroupKind = charBuffer[index1];
					
					index1 ++;
					
					for(int l = 0; l < 4; l ++)
					{
						game.players[j].gMj[k].tiles[l].value = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].tiles[l].suit = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].owners[l] = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].sourceTiles[l].value = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].sourceTiles[l].suit = charBuffer[index1];
						index1 ++;
					}
					game.players[j].m_nGangType[k] = charBuffer[index1];
					index1 ++;
					game.players[j].gMjPos[k] = charBuffer[index1];
					index1 ++;
					
					game.players[j].gMjMing[k].value = charBuffer[index1];
					index1 ++;
					game.players[j].gMjMing[k].suit = charBuffer[index1];
					index1 ++;
					
					// move the shown tile to the middle of the group
					MjTile tempMj = game.players[j].gMjMing[k];
					
					// Only kind-2 groups are reordered. A match in tiles[0] or tiles[2] trades
					// places with tiles[1], and the other tiles keep their values.
					if(( k >= 0 ) && ( k < game.players[j].gMjNum ) && ( game.players[j].gMj[k].nGroupKind == 2))
					{
						if(!MjPlayer.sameMj(game.players[j].gMj[k].tiles[1], tempMj))
						{
							if(MjPlayer.sameMj(game.players[j].gMj[k].tiles[0], tempMj))
							{
								MjPlayer.copyMj(game.players[j].gMj[k].tiles[0], game.players[j].gMj[k].tiles[1]);
								MjPlayer.copyMj(game.players[j].gMj[k].tiles[1], tempMj);
							}
							else if(MjPlayer.sameMj(game.players[j].gMj[k].tiles[2], tempMj))		
							{
								MjPlayer.copyMj(game.players[j].gMj[k].tiles[2], game.players[j].gMj[k].tiles[1]);
								MjPlayer.copyMj(game.players[j].gMj[k].tiles[1], tempMj);
							}
						}
					}
				}
				game.players[j].GivedMjNum = charBuffer[index1];
				if( game.players[j].GivedMjNum > 52)
				{
					game.players[j].GivedMjNum  = 0;
					nRet = 23;
					break;
				}
				index1 ++;
				for( int k = 0; k < game.players[j].GivedMjNum; k ++)
				{
					game.players[j].GivedMj[k].value =  charBuffer[index1];
					index1 ++;
					game.players[j].GivedMj[k].suit =  charBuffer[index1];

					index1 ++;
				}
				if( charBuffer[index1] == 1) 
					game.players[j].bDrawPlay = true;
				else
					game.players[j].bDrawPlay = false;
				index1 ++;
				game.players[j].PlayedMj.value =  charBuffer[index1];
				index1 ++;
				game.players[j].PlayedMj.suit =  charBuffer[index1];
				
				index1 ++;
				
				// Seats are read in order, so the last seat with bDrawPlay set decides
				// lastPlayedMj and currentMj.
				if( game.players[j].bDrawPlay )
				{
					game.lastPlayedMj.suit = game.players[j].PlayedMj.suit;
					game.lastPlayedMj.value = game.players[j].PlayedMj.value;
					
					currentMj.suit = game.players[j].PlayedMj.suit;
					currentMj.value = game.players[j].PlayedMj.value;
				}
				
				game.players[j].action = charBuffer[index1];
				index1 ++;
				
				if( charBuffer[index1] == 1 )
				{
					game.players[j].bting = true;
				}
				else
				{
					game.players[j].bting = false;
				}
				index1 ++;
				
				if( charBuffer[index1] == 1)
				{
					game.players[j].bCanPeng = true;
				}
				else
				{
					game.players[j].bCanPeng = false;
				}
				index1 ++;
				
				if( charBuffer[index1] == 1)
				{
					game.players[j].bCanChi = true;
				}
				else game.players[j].bCanChi = false;
				
				index1 ++;
				
				// Reads CardNum+1 flags. The extra one is the HandMj slot that GetChoose returns
				// as CardNum.
				for( int k =0; k <= game.players[j].CardNum; k ++)
				{
					if( charBuffer[index1] == 1)
						game.players[j].m_bEnabled[k] = true;
					else game.players[j].m_bEnabled[k] = false;
					index1 ++;
				}
				if( charBuffer[index1] == 1)
				{
					game.players[j].bhu = true;
				}
				else game.players[j].bhu = false;
				index1 ++;
				game.players[j].huMj.value = charBuffer[index1];
				index1 ++;
				game.players[j].huMj.suit = charBuffer[index1];
				index1 ++;
				game.players[j].maxGetMjNum = charBuffer[index1];
				if( game.players[j].maxGetMjNum >10 )
				{
					game.players[j].maxGetMjNum = 0;
					nRet = 24;
					break;
				}
				index1 ++;
				
				// These records take 22 chars each, without the four trailing fields of gMj.
				for( int k = 0; k < game.players[j].maxGetMjNum; k ++)
				{
					game.players[j].m_MaxGetMj[k].nGroupType = charBuffer[index1];
					
					index1 ++;
					
					game.players[j].m_MaxGetMj[k].nGroupKind = charBuffer[index1];
					
					index1 ++;
					
					for( int l = 0; l < 4; l ++)
					{
						game.players[j].m_MaxGetMj[k].tiles[l].value = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].tiles[l].suit = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].owners[l] = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].sourceTiles[l].value = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].sourceTiles[l].suit = charBuffer[index1];
						index1 ++;
					}
				}
				
				game.players[j].m_nBuhua = charBuffer[index1];
				index1++;
				game.players[j].m_nQuanFeng = charBuffer[index1];
				index1++;
				game.players[j].m_nMenFeng = charBuffer[index1];
				if( game.players[j].m_nBuhua > 8)
				{
					game.players[j].m_nBuhua = 0;
					nRet = 25;
					break;
				}
				index1++;
				for(int k = 0; k < game.players[j].m_nBuhua; k++)
				{
					game.players[j].buhuaMj[k].value = charBuffer[index1];
					index1 ++;
					game.players[j].buhuaMj[k].suit = charBuffer[index1];
					index1 ++;
				}
				game.players[j].nBuhuaScore = charBuffer[index1];
				index1 ++;
				game.players[j].m_nHuapai = charBuffer[index1];
				index1 ++;
				
				// The winning tile is applied only while gameState is 2.
				if( (game.players[j].bhu ) && ( game.gameState == 2))
					game.players[j].applyHuMj(game.players[j].huMj);
			
			}//for palyer
			
			// The button and round tail is parsed only when every player passed its count checks.
			if(nRet == 1)
			{
				// Two chars per button 0..7, visible then enabled, 16 chars in all.
				for(int k = 0; k <= 7; k++)
				{
					if( charBuffer[index1] == 1)
						buttons.GetButton(k).Visibled = true;
					else
						buttons.GetButton(k).Visibled = false;
					index1++;
					
					if( charBuffer[index1] == 1)
						buttons.GetButton(k).Enabled = true;
					else
						buttons.GetButton(k).Enabled = false;
					index1++;
				}
				
				buttons.GetButton(4).Visibled = false;
				
				if(game.gameState == 1 && !engine.bNetGame && !mAutoMode)
				{
					buttons.GetButton(16).Visibled = game.players[0].bting;
				}
				else
					buttons.GetButton(16).Visibled = false;
				
				// With button 3 shown, buttons 6, 0, 1, 7 and 2 appear only if enabled. They are
				// laid out leftward from x=680 in steps of 75 (3 at 680, then 605, 530, ...) in
				// the order 2, 7, 1, 0, 6.
				if( (buttons.GetButton(3).Visibled))
				{
					buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
					buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
					buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
					buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
					buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
		
					int nCount = 0;

					buttons.SetButtonPos(3, changePix_X(800 - 120), changePix_Y(300));
					
					nCount ++;

					if(buttons.GetButton(2).Visibled)
					{
						buttons.SetButtonPos(2, changePix_X(800 - 120 - nCount * 75), changePix_Y( 300));
						nCount++;
					}
					
					if(buttons.GetButton(7).Visibled)
					{
						buttons.SetButtonPos(7, changePix_X(800 - 120 - nCount * 75), changePix_Y( 300));
						nCount++;
					}
					
					if(buttons.GetButton(1).Visibled)
					{
						buttons.SetButtonPos(1, changePix_X(800 - 120 - nCount * 75), changePix_Y( 300));
						nCount++;
					}
					
					if(buttons.GetButton(0).Visibled)
					{
						buttons.SetButtonPos(0, changePix_X(800 - 120 - nCount * 75), changePix_Y( 300));
						nCount++;
					}
					
					if(buttons.GetButton(6).Visibled)
					{
						buttons.SetButtonPos(6, changePix_X(800 - 120 - nCount * 75), changePix_Y( 300));
					}
					
				}
				
				// Runs after the enable flags are read, so caishen tiles in the hand and in the
				// drawn slot stay disabled whatever the engine sent.
				if(game.g_bUseCaiShen)
				{
					for(int i1 = 0; i1 < game.players[0].CardNum; i1 ++)
					{
						if((game.players[0].Mj[i1].suit == game.m_CaiShen.suit) &&
						    (game.players[0].Mj[i1].value == game.m_CaiShen.value))
						    game.players[0].m_bEnabled[i1] = false;
					}
					if( game.players[0].bHand == true )
						if((game.players[0].HandMj.suit == game.m_CaiShen.suit) &&
								(game.players[0].HandMj.value == game.m_CaiShen.value))
							game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				}
				
				// one byte is skipped here
				index1++;
				if( charBuffer[index1] == (char)1 )
					game.bRoundFlag = true;
				else game.bRoundFlag = false;
				index1++;
				game.nBanker  = charBuffer[index1];
				index1++;
				game.sezipoint[0] = charBuffer[index1];
				index1++;
				game.sezipoint[1] = charBuffer[index1];
				index1++;
				game.sezipoint[2] = charBuffer[index1];
				index1++;
				game.nRoundCount = charBuffer[index1];
				index1++;
				game.nWindRound = charBuffer[index1];
				index1++;
				game.nDealerCount = charBuffer[index1];
				index1++;
				game.m_nLastLianZhuang = charBuffer[index1];
				index1++;
				
				
				if( charBuffer[index1] == (char)1)
					game.bTingMo = true;
				else game.bTingMo = false;
				index1++;
				game.nTingMo = charBuffer[index1];
				
				if(game.bTingMo)
				{
					Log.v("1234", "ntingmo=" + Integer.toString(game.nTingMo));
				}
				
				if(engine.bNetGame)
				{
					GetNetGameInfo();
				}
				
				buttons.GetButton(15).Visibled = false;
				buttons.GetButton(16).Visibled = false;
				buttons.GetButton(17).Visibled = false;
				
				if(((game.players[0].bCanChi) && (buttons.GetButton(3).Visibled) && (!buttons.GetButton(6).Visibled)))
				{
					// Button 15 shows when currentMj ends a run (value-2, value-1 held), 16 when
					// it is the middle (value-1, value+1), 17 when it starts one (value+1,
					// value+2).
					if((currentMj.value >= 3 && (game.players[0].TheMjCount(currentMj.suit, currentMj.value - 2) > 0) &&
						game.players[0].TheMjCount(currentMj.suit, currentMj.value - 1) > 0))
					{
						buttons.GetButton(15).Visibled = true;
					}
					
					if((currentMj.value >= 2 && currentMj.value <= 8) && 
						(game.players[0].TheMjCount(currentMj.suit, currentMj.value - 1) > 0) &&
						 (game.players[0].TheMjCount(currentMj.suit, currentMj.value + 1) > 0))
					{
						buttons.GetButton(16).Visibled = true;
					}
					
					
					if((currentMj.value <=7) && (game.players[0].TheMjCount(currentMj.suit,currentMj.value + 1) > 0) &&
						 game.players[0].TheMjCount(currentMj.suit,currentMj.value + 2) > 0)
					{
						buttons.GetButton(17).Visibled = true;
					}

					int n = 1;
					
					// index is reused from the score parsing. Visible chi buttons are placed at
					// x=560, 440, 320 in order.
					for(index = 15; index <=17; index++)
					{
						if(buttons.GetButton(index).Visibled)
						{
							buttons.SetButtonPos(index, changePix_X(680 - n * 120), changePix_Y( 300));
							n++;
						}
					}
				}
				
				int nAA = 0;
				// Plays at most 20 queued sounds per update and stops at the first 0 from
				// PlaySoundList.
				while(nAA < 20)
				{
					if(PlaySoundList() == 0)
						break;
					nAA ++;
				}
				return;
			}
		}
		
		// Reached when twgetgameinfo does not return 1, or when a count check set 21..25.
		mLastResult = nRet;
		Reportbug();
	}
	
	

	public void GetNetGameInfo()
	{
		Log.v("123", "GameView::GetNetGameInfo");
		
		char[] netInfo = new char[1000];
		
		engine.netgetgameinfo(netInfo);
		
		Log.v("123", "GameView::GetNetGameInfo 1");
		
		// The first three chars are skipped. Each player then has three flags (ready, auto, and
		// one that sets playerStates to 6 or 0), read from chars 3..14.
		int i = 3;
		for(int j = 0; j < 4; j++)
		{
			if(netInfo[i++] == 1)
				game.players[j].bNetReady = true;
			else
				game.players[j].bNetReady = false;
			
			if(netInfo[i++] == 1)
			{
				game.players[j].bNetAuto = true;
			}
			else
				game.players[j].bNetAuto = false;
			
			if(netInfo[i++] == 1)
			{
				engine.playerStates[j] = 6;
			}
			else
				engine.playerStates[j] = 0;
		}
		
		Log.v("123", "GameView::GetNetGameInfo ok");
	}
}
