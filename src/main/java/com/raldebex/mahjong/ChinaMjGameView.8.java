package com.raldebex.mahjong;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Mirrors the native game state into the UI: tile data comes from a char buffer at fixed offsets,
 * and scores come from an int array.
 */
public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback {
	GameEngine engine;

	Game game;
	char[] buffer;

	MjTile currentTile;
	
	BitButtonArray buttons;

	/**
	 * Reads order-sensitive layout: every idx++ must match the producer. The buffer holds state,
	 * 72 wall tiles, flags and the wild tile; then players start at offset 100, and the rest is
	 * variable length.
	 */
	public void GetGameInfo()
	{
		int i;
		engine.chinamjgetgameinfo(buffer);
		int idx = 0;
		game.state = buffer[idx++];
		buttons.GetButton(5).Visibled = false;
		game.started = true;
		
		// Each player takes 3 + 88 + 7 + 6 = 104 ints, so the four players use 416 of the 600
		// slots. GetPlayerScore reads the same layout and must change with it.
		int []context = new int[600];
		engine.chinamjgetgamepalyerscore(context);
		int pos = 0;
		for (i = 0; i < 4; i++) {
			game.players[i].currscore = context[pos++];
			game.players[i].fan = context[pos++];
			game.players[i].score = context[pos++];
			// Score flags are indexed 1..88, so scoreFlags needs at least 89 entries; entry 0 is
			// never written.
			for (int j = 1; j <= 88; j++)
			{
				if (context[pos++] == 1)
				{
					game.players[i].scoreFlags[j] = true;
				}
				else
				{
					game.players[i].scoreFlags[j] = false;
				}
			}
			for (int j = 0; j <= 6; j++)
			{
				if (context[pos++] == 1)
				{
					game.players[i].bonusFlags[j] = true;
				}
				else
				{
					game.players[i].bonusFlags[j] = false;
				}
			}
			
			game.players[i].seatWind = context[pos++];
			game.players[i].roundWind = context[pos++];
			game.players[i].flowerCount = context[pos++];
			game.players[i].kongCount = context[pos++];
			game.players[i].hiddenKongCount = context[pos++];
			game.players[i].ghostCount = context[pos++];
		}

		// 剩余牌
		for (i = 0; i < 72; i++) {
			game.wallTiles[i] = buffer[idx++];
		}

		if(buffer[idx++]==1)
			game.bFlagF = true;
		else
			game.bFlagF = false;
		game.m_nMiniFan = buffer[idx++];

		if(buffer[idx++]==1)
			game.g_bUseCaiShen = true;
		else
			game.g_bUseCaiShen = false;
		// The wild tile is read suit first, but player tiles below are read value first.
		game.m_CaiShen.suit	= buffer[idx++];
		game.m_CaiShen.value = buffer[idx++];
		// 玩家数据从固定位置开始
		idx = 100;

		for (i = 0; i < 4; i++) {
			int j;
			Player player = game.players[i];
			player.CardNum = buffer[idx++];
			// CardNum decides how many value/suit pairs follow, so every later offset depends on
			// it.
			for (j = 0; j < player.CardNum; j++) {
				player.Mj[j].value = buffer[idx++];
				player.Mj[j].suit = buffer[idx++];
			}

			if(buffer[idx++]==1)
				player.bHand = true;
			else
				player.bHand = false;

			player.HandMj.value = buffer[idx++];
			player.HandMj.suit = buffer[idx++];

			// 吃碰杠的牌
			player.gMjNum = buffer[idx++];
			// Each meld group takes 2 + 4*5 + 4 = 26 chars.
			for (j = 0; j < player.gMjNum; j++) {		// gMjNum杠碰吃的组数
				int k;
				player.gMj[j].gangType = buffer[idx++];
				player.gMj[j].sameColor = buffer[idx++];
				for(k=0;k<4;k++)
				{
					player.gMj[j].pengMj[k].value = buffer[idx++];
					player.gMj[j].pengMj[k].suit = buffer[idx++];
					player.gMj[j].colors[k] = buffer[idx++];
					player.gMj[j].gangMj[k].value = buffer[idx++];
					player.gMj[j].gangMj[k].suit = buffer[idx++];
				}
				player.m_nGangType[j] = buffer[idx++];
				player.gMjPos[j] = buffer[idx++];
				player.gMjMing[j].value = buffer[idx++];
				player.gMjMing[j].suit = buffer[idx++];

				int nPos = player.gMjPos[j];

				// 按玩家座位把来源位置换算为相对位置
				if (i == 0) {
					if (nPos == 2) {
						nPos = 1;
					} else if (nPos == 3) {
						nPos = 0;
					} else if(nPos == 1){
						nPos = 2;
					}else {
						nPos = 3;
					}
				}else if (i == 2) {
					if (nPos == 0) {
						nPos = 1;
					} else if (nPos == 1) {
						nPos = 2;
					}  else if (nPos == 3) {
						nPos = 0;
					} else{
						nPos = 3;
					 
					}
				} else if (i == 3) {
					if (nPos == 0) {
						nPos = 2;
					} else if (nPos == 2) {
						nPos = 0;
					} else if (nPos == 1) {
						nPos = 1;
					} else {
						nPos = 3;
					}
				} else if (i == 1) {
					if (nPos == 0) {
						nPos = 2;
					} else if (nPos == 2) {
						nPos = 0;
					}else if (nPos == 3) {
						nPos = 1;
					} else {
						
						nPos = 3;
					}
				} else {// 其它情况
					nPos = 3;
				}
				MjTile gmj = player.gMjMing[j];
				if (j < 0 || j >= player.gMjNum) // 组号无效
					continue;
				// Slot 3 is rejected here, so melds from the player's own seat end up with
				// position 5.
				if (nPos < 0 || nPos >= 3) // 错误的位置
				{
					player.gMjPos[j] = 5;
				} else // 转换到合适的位置
				{
					// For sameColor 2, the position becomes the index of the claimed tile among
					// the first three tiles. The seat-based slot is used only when no match is
					// found.
					if (player.gMj[j].sameColor != 2) {
						player.gMjPos[j] = nPos;
					} else {
						// 暗碰或暗杠需调整
						int l;
						boolean bFind = false;
						for (l = 0; l < 3; l++) {
							if (Player.isSameTile(gmj, player.gMj[j].pengMj[l])) {
								player.gMjPos[j] = l;
								bFind = true;
								break;
							}
						}
						if (!bFind) {
							player.gMjPos[j] = nPos;
						}
					}
				}
			}

			// 弃牌堆
			player.GivedMjNum = buffer[idx++];
			for (j = 0; j < player.GivedMjNum; j++) {
				player.GivedMj[j].value = buffer[idx++];
				player.GivedMj[j].suit = buffer[idx++];
			}

			if(buffer[idx++]==1)
				player.bDrawPlay = true;
			else
				player.bDrawPlay = false;
			player.PlayedMj.value = buffer[idx++];
			player.PlayedMj.suit = buffer[idx++];
			// Every player with this flag overwrites lastPlayed and currentTile, so the highest
			// seat in loop order wins.
			if (player.bDrawPlay) {
				game.lastPlayed.suit = player.PlayedMj.suit;
				game.lastPlayed.value = player.PlayedMj.value;
				currentTile.suit = player.PlayedMj.suit;
				currentTile.value = player.PlayedMj.value;
			}
			player.action = buffer[idx++];

			if(buffer[idx++]==1)
				player.bting = true;
			else
				player.bting = false;

			if(buffer[idx++]==1)
				player.bRobKong = true;
			else
				player.bRobKong = false;

			if(buffer[idx++]==1)
				player.bCanCall = true;
			else
				player.bCanCall = false;

			for (j = 0; j <= player.CardNum; j++) {
				if(buffer[idx++]==1)
					player.m_bEnabled[j] = true;
				else
					player.m_bEnabled[j] = false;
			}
			if(buffer[idx++]==1)
				player.bhu = true;
			else
				player.bhu = false;

			player.huTile.value = buffer[idx++];
			player.huTile.suit = buffer[idx++];
			player.humj.value = player.huTile.value;
			player.humj.suit = player.huTile.suit;

			player.maxGetCount = buffer[idx++];
			for (j = 0; j < player.maxGetCount; j++) {
				int k;
				player.m_MaxGetMj[j].gangType = buffer[idx++];
				player.m_MaxGetMj[j].sameColor = buffer[idx++];
				for(k=0;k<4;k++)
				{
					player.m_MaxGetMj[j].pengMj[k].value = buffer[idx++];
					player.m_MaxGetMj[j].pengMj[k].suit = buffer[idx++];
					player.m_MaxGetMj[j].colors[k] = buffer[idx++];
					player.m_MaxGetMj[j].gangMj[k].value = buffer[idx++];
					player.m_MaxGetMj[j].gangMj[k].suit = buffer[idx++];
				}
			}
			player.m_nBuhua = buffer[idx++];
			player.m_nQuanFeng = buffer[idx++];
			player.m_nMenFeng = buffer[idx++];
			// Only in state 2 is the winning tile marked on the player.
			if (player.bhu  && game.state == 2) {
				player.markHu(player.huTile);
			}

		}



		// Buttons 0..7 each have two chars: visible first, then enabled.
		for(i = 0; i <= 7; i++)
		{
			if(buffer[idx++]==1)
				buttons.GetButton(i).Visibled = true;
			else
				buttons.GetButton(i).Visibled = false;
			if(buffer[idx++]==1)
				buttons.GetButton(i).Enabled = true;
			else
				buttons.GetButton(i).Enabled = false;
		}

		// Button 4 stays hidden whatever the buffer says.
		buttons.GetButton(4).Visibled = false;

		// 操作按钮从右向左依次排列
		if (buttons.GetButton(3).Visibled == true) {
			buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
			buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
			buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
			buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
			if (buttons.GetButton(0).Visibled == true
					|| buttons.GetButton(1).Visibled == true
					|| buttons.GetButton(2).Visibled == true
					|| buttons.GetButton(6).Visibled == true
			) {
				buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
			}
			// Button 3 sits at x=680, and each further visible button goes 75 to its left. With
			// buttons 2, 7 and 1 shown, they land at 605, 530 and 455. If button 2 is hidden, n
			// starts at 1, so the next button takes 605.
			buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
			int n;
			if (buttons.GetButton(2).Visibled) {
				buttons.SetButtonPos(2, changePix_X(605), changePix_Y(300));
				n = 2;
			} else {
				n = 1;
			}

			if (buttons.GetButton(7).Visibled) {
				buttons.SetButtonPos(7, changePix_X(680 -n * 75), changePix_Y(300));
				n++;
			}


			if (buttons.GetButton(1).Visibled) {
				buttons.SetButtonPos(1, changePix_X(680 -n * 75), changePix_Y(300));
				n++;
			}

			if (buttons.GetButton(0).Visibled) {
				buttons.SetButtonPos(0, changePix_X(680 -n * 75), changePix_Y(300));
				n++;
			}

			if (buttons.GetButton(6).Visibled) {
				buttons.SetButtonPos(6, changePix_X(680 -n * 75), changePix_Y(300));
			}

		}

		// Own copies of the wild tile, in hand or just drawn, are left not enabled.
		if(game.g_bUseCaiShen)
		{
			int k;
			for(k=0;k<game.players[0].CardNum;k++)
			{
				if( (game.players[0].Mj[k].suit == game.m_CaiShen.suit) &&
						(game.players[0].Mj[k].value == game.m_CaiShen.value)  )
				{
					game.players[0].m_bEnabled[k] = false;
				}
			}
			if( game.players[0].bHand &&
					(game.players[0].HandMj.suit == game.m_CaiShen.suit) &&
					(game.players[0].HandMj.value == game.m_CaiShen.value)
					)
			{
				game.players[0].m_bEnabled[game.players[0].CardNum] = false;
			}
		}

		// 跳过一个字符
		idx++;
		if(buffer[idx++] == 1)
			game.bFlagJ = true;
		else
			game.bFlagJ = false;

		game.dealer				= buffer[idx++];
		game.sezipoint[0] 	= buffer[idx++];
		game.sezipoint[1] 	= buffer[idx++];

		game.diceAnim			= buffer[idx++];
		game.diceIndex		= buffer[idx++];

		Log.v("msgtype","game.m_nSeziAni=" + Integer.toString(game.diceAnim));
		Log.v("msgtype","game.m_nSeziIdx=" + Integer.toString(game.diceIndex));

		if(buffer[idx++]==1)
			game.bFlagK = true;
		else
			game.bFlagK = false;

		game.lastAction = buffer[idx++];
		buttons.GetButton(15).Visibled = false;
		buttons.GetButton(16).Visibled=false;
		buttons.GetButton(17).Visibled=false;

		// Buttons 15..17 offer the three chow shapes around currentTile: the two tiles below, one
		// on each side, or the two above. For example, value 5 with a 3 and a 4 in hand shows
		// button 15. The value bounds keep each needed neighbour within 1..9.
		if(game.players[0].bCanCall && buttons.GetButton(3).Visibled
				&& !buttons.GetButton(6).Visibled
				)
		{
			if( currentTile.value>=3
					&& (game.players[0].TheMjCount(currentTile.suit,currentTile.value-2)>0)
					&& (game.players[0].TheMjCount(currentTile.suit,currentTile.value-1)>0)
					)
			{
				buttons.GetButton(15).Visibled = true;
			}

			if( (currentTile.value>=2)
					&& (currentTile.value<=8)
					&& (game.players[0].TheMjCount(currentTile.suit,currentTile.value-1)>0)
					&& (game.players[0].TheMjCount(currentTile.suit,currentTile.value+1)>0)
					)
			{
				buttons.GetButton(16).Visibled = true;
			}

			if( (currentTile.value<=7)
					&& (game.players[0].TheMjCount(currentTile.suit,currentTile.value+1)>0)
					&& (game.players[0].TheMjCount(currentTile.suit,currentTile.value+2)>0)
					)
			{
				buttons.GetButton(17).Visibled = true;
			}

			int n = 1;
			for(int btn = 15; btn <= 17; btn++)
			{
				if(buttons.GetButton(btn).Visibled)
				{
					// Chow buttons are spaced 120 apart, starting at 560.
					buttons.SetButtonPos(btn, changePix_X(680-n*120), changePix_Y(300));
					n++;
				}
			}
		}
		if(engine.netGame)
		{
			GetNetGameInfo();
		}
		int count = 0;
		// Plays queued sounds until PlaySoundList returns 0, capped at 20 calls.
		while( count < 20 && (PlaySoundList() != 0))
		{
			count ++;
		}
	}
	public void GetNetGameInfo()
	{
		int idx=0,i = 0;
		Log.v("123","GameView::GetNetGameInfo");
		char[] netbuf = new char[1000];
		engine.netgetgameinfo(netbuf);
		Log.v("123","GameView::GetNetGameInfo 1");
		// Each player then has three flag chars: F, E, and one that sets randomIds to 6 or 0.
		idx += 3;// 跳过前3个字符
		for (i = 0; i < 4; i++) {
			Player player = game.players[i];

			if(netbuf[idx++] == 1)
				player.bFlagF = true;
			else
				player.bFlagF = false;

			if(netbuf[idx++] == 1)
				player.bFlagE = true;
			else
				player.bFlagE = false;

			if(netbuf[idx++] == 1)
				engine.randomIds[i] = 6;
			else
				engine.randomIds[i] = 0;

		}
		Log.v("123","GameView::GetNetGameInfo ok");
	}


	public void GetPlayerScore() {
		int[] context = new int[600];
		engine.chinamjgetgamepalyerscore(context);

		int pos = 0;
		for (int i = 0; i < 4; i++)
		{
			game.players[i].currscore = context[pos++];
			game.players[i].fan = context[pos++];
			game.players[i].score = context[pos++];
			for (int j = 1; j <= 88; j++)
			{
				if (context[pos++] == 1)
				{
					game.players[i].scoreFlags[j] = true;
				}
				else
				{
					game.players[i].scoreFlags[j] = false;
				}
			}
			for (int j = 0; j <= 6; j++)
			{
				if (context[pos++] == 1)
				{
					game.players[i].bonusFlags[j] = true;
				}
				else
				{
					game.players[i].bonusFlags[j] = false;
				}
			}
			game.players[i].seatWind = context[pos++];
			game.players[i].roundWind = context[pos++];
			game.players[i].flowerCount = context[pos++];
			game.players[i].kongCount = context[pos++];
			game.players[i].hiddenKongCount = context[pos++];
			game.players[i].ghostCount = context[pos++];
		}
	}
}
