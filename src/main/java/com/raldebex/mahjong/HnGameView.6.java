package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class HnGameView  extends SurfaceView  implements SurfaceHolder.Callback {
	public int mjwidth = 45;// 牌横向宽度
	public int mjheight = 71;// 牌竖向高度

	BitButtonArray  buttons;
	BitButton passButton;
	
	boolean allowPlay = false;
	
	GameEngine engine;
	Game game;
	char[] gameData;
	
	public Bitmap From1280(Resources res,int id)
	{
		// Only an exact 1280x720 screen takes the first decoder. Every other size uses
		// decode1280x.
		if(MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720)
		{
			return Utils.decodeBgResource123(res, id);
		}
		else
		return Utils.decode1280x(res, id);
	}	
	//获取当前选择的牌
	public int GetChoose(int ax, int ay) {
		// 获得手牌起始位置
		int rawLeft = 0
				+ changePix_X_1280(1280)
				- mjwidth
				* game.players[0].CardNum
				- mjwidth
				- changePix_X(34);
		// The hand row sits one tile height plus 10 above the bottom. At 1:1 scale it runs from
		// 639 to 710.
		int rawTop = changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);	
		
		if(ax < rawLeft) return -1;//不在最左

		
		if(ay < rawTop || ay > rawTop + mjheight) return -1;//不在最上下
		
		//不在范围
		if(ax > rawLeft + mjwidth * game.players[0].CardNum) 
		{
			if(game.players[0].bHand)
			{
				// The drawn tile sits apart, spanning design x 800 minus one tile width up to 800.
				// It can only be picked while bHand is set.
				rawLeft =  0 +  changePix_X(800) - mjwidth;
	
				if(ax  < rawLeft || ax > 0 + changePix_X(800)) return -1;
				
				
				if(!game.players[0].m_bEnabled[game.players[0].CardNum]) return -1;
				
				return game.players[0].CardNum;
			}
			else
			return -1;
		}
		else
		{
			// For example, ax 700 with rawLeft 616 gives index 84 / 45 = 1. An ax exactly at the
			// right edge gives index CardNum.
			int Choose = (ax - rawLeft) / mjwidth;
			
			if(!game.players[0].m_bEnabled[Choose]) return -1;
			
			return Choose;
		}
	}
	
	public void GetGameInfo()
	{
		engine.hngetgameinfo(gameData); // 获得游戏消息

		int dest = 0;

		this.game.state = gameData[dest++];// 游戏状态
		
		// State 2 marks the round as settled: button 5 is hidden and the four players' scores are
		// fetched before the rest of the buffer is decoded.
		if(this.game.state == 2) 
		{
			this.buttons.GetButton(5).Visibled = false;
			this.game.settled = true;
			this.GetPlayerScore();
		}
		// 当前桌面包含的牌 72个
		for (int i = 0; i < 72; i++) {
			this.game.tiles[i] = gameData[dest++];
		}

		if (gameData[dest++] == 1) {
			this.game.bOpen = true;
		} else {
			this.game.bOpen = false;
		}

		this.game.m_nMiniFan = (int) gameData[dest++];// 最小起胡番数

		// 是否使用财神
		if (gameData[dest++] == 1) {
			this.game.g_bUseCaiShen = true;
		} else {
			this.game.g_bUseCaiShen = false;
		}
		// 财神
		this.game.m_CaiShen.first = (char) gameData[dest++];
		this.game.m_CaiShen.second = (char) gameData[dest++];

		// 玩家数据从固定位置100开始
		dest = 100;
		for (int i = 0; i < 4; i++) {
			Player player = this.game.players[i];
			// 手牌
			player.CardNum = (char) gameData[dest++];
			for (int j = 0; j < player.CardNum; j++) {
				// Hand tiles arrive in the stream as second then first, while the caishen pair at
				// 109 arrives as first then second.
				player.Mj[j].second = (char) gameData[dest++];
				player.Mj[j].first = (char) gameData[dest++];
			}

			// 手张

			if (gameData[dest++] == 1) {
				player.bHand = true;
			} else {
				player.bHand = false;
			}
			player.HandMj.second = (char) gameData[dest++];
			player.HandMj.first = (char) gameData[dest++];
			// 吃碰杠牌
			player.gMjNum = (char) gameData[dest++];
			for (int j = 0; j < player.gMjNum; j++) {
				player.gMj[j].gangType = gameData[dest++];
				player.gMj[j].sameColor = gameData[dest++];
				for (int k = 0; k < 4; k++) {
					// 给吃碰杠牌信息
					player.gMj[j].pengMj[k].second = (char) gameData[dest++];
					player.gMj[j].pengMj[k].first = (char) gameData[dest++];
					player.gMj[j].colors[k] = (char) gameData[dest++];
					player.gMj[j].gangMj[k].second = (char) gameData[dest++];
					player.gMj[j].gangMj[k].first = (char) gameData[dest++];
				}
			}

			// 弃牌
			player.GivedMjNum = (char) gameData[dest++];
			for (int j = 0; j < player.GivedMjNum; j++) {
				player.GivedMj[j].second = (char) gameData[dest++];
				player.GivedMj[j].first = (char) gameData[dest++];
			}
			// 出牌
			if (gameData[dest++] == 1) {
				player.bDrawPlay = true;
			} else {
				player.bDrawPlay = false;
			}
			player.PlayedMj.second = (char) gameData[dest++];
			player.PlayedMj.first = (char) gameData[dest++];

			// 动作
			player.action = (char) gameData[dest++];
			// 跳过一个字段
			dest++;

			// 是否听
			player.bting = false;
			// 是否过胡
			if (gameData[dest++] == 1) {
				player.bPass = true;
			} else {
				player.bPass = false;
			}
			if (gameData[dest++] == 1) {
				player.bAutoPlay = true;
			} else {
				player.bAutoPlay = false;
			}
			// 是否允许

			for (int j = 0; j<= player.CardNum; j++) {
				if (gameData[dest++] == 1) {
					player.m_bEnabled[j] = true;
				} else {
					player.m_bEnabled[j] = false;
				}
			}

			// 胡牌类型和值
			if (gameData[dest++] == 1) {
				player.bhu = true;
			} else {
				player.bhu = false;
			}
			player.winMj.second = (char) gameData[dest++];
			player.winMj.first = (char) gameData[dest++];

			player.maxGetNum = gameData[dest++];
			for (int j = 0; j < player.maxGetNum; j++) {
				player.m_MaxGetMj[j].gangType = gameData[dest++];
				player.m_MaxGetMj[j].sameColor = gameData[dest++];
				for (int k = 0; k < 4; k++) {
					// 给吃碰杠牌信息
					player.m_MaxGetMj[j].pengMj[k].second = (char) gameData[dest++];
					player.m_MaxGetMj[j].pengMj[k].first = (char) gameData[dest++];
					player.m_MaxGetMj[j].colors[k] = (char) gameData[dest++];
					player.m_MaxGetMj[j].gangMj[k].second = (char) gameData[dest++];
					player.m_MaxGetMj[j].gangMj[k].first = (char) gameData[dest++];
				}
			}

			player.m_nBuhua = (int) gameData[dest++];// 补花

			player.m_nQuanFeng = (int) gameData[dest++];// 圈风

			player.m_nMenFeng = (int) gameData[dest++];// 门风

			if (gameData[dest++] == 1) {
				player.bzimo = true;
			} else {
				player.bzimo = false;
			}// 是否自摸
			player.seat = (char) gameData[dest++];
			player.rank = (char) gameData[dest++];
		}
		// 如果要用财神
		if (this.game.g_bUseCaiShen) {
			for (int j = 0; j < this.game.players[0].CardNum; j++) {
				if (this.game.players[0].Mj[j].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[j].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[j] = false;
				}
			}
			if (this.game.players[0].bHand) {
				if (this.game.players[0].Mj[this.game.players[0].CardNum].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[this.game.players[0].CardNum].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}else if(this.game.players[0].HandMj.second == this.game.m_CaiShen.second
						&& this.game.players[0].HandMj.first == this.game.m_CaiShen.first)
				{
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}
			}
		}		
		// 按钮
		for (int i = 0; i <= 7; i++) {
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i).Visibled = true;
				
			} else {
				this.buttons.GetButton(i).Visibled = false;
			}
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i).Enabled = true;
			} else {
				this.buttons.GetButton(i).Enabled = false;
			}
		}
		for (int i = 0; i <= 4; i++) {
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i + 11).Visibled = true;
			} else {
				this.buttons.GetButton(i + 11).Visibled = false;
			}
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i + 11).Enabled = true;
			} else {
				this.buttons.GetButton(i + 11).Enabled = false;
			}
		}

		// These buttons are hidden whatever the buffer says.
		this.buttons.GetButton(4).Visibled = false;		

		this.buttons.GetButton(15).Visibled = false;
		this.passButton.Visibled = false;
		// 出牌编号

		this.game.CurrMjIndex = (char) gameData[dest++];
		// 骰子点数

		this.game.sezipoint[0] = (int) gameData[dest++];
		this.game.sezipoint[1] = (int) gameData[dest++];

		// 骰子动画

		this.game.seziAni = gameData[dest++];

		TLog.e("m_nSeziAni",String.valueOf(game.seziAni));
		// 当前回合

		this.game.turn = (char) gameData[dest++];

		// 庄家位置

		this.game.dealerSeat = (char) gameData[dest++];

		// 是否可以吃
		if (gameData[dest++] == 1) {
			this.game.g_bcouldchi = true;
		} else {
			this.game.g_bcouldchi = false;
		}
		this.buttons.GetButton(6).Visibled = false;
		this.buttons.GetButton(5).Visibled = false;
		
		TLog.e("end",String.valueOf(this.game.sezipoint[0]));
		
		TLog.e("end",String.valueOf(this.game));
		
		// 如果要用财神
		if (this.game.g_bUseCaiShen) {
			for (int j = 0; j < this.game.players[0].CardNum; j++) {
				if (this.game.players[0].Mj[j].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[j].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[j] = false;
				}
			}
			if (this.game.players[0].bHand) {
				if (this.game.players[0].Mj[this.game.players[0].CardNum].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[this.game.players[0].CardNum].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}else if(this.game.players[0].HandMj.second == this.game.m_CaiShen.second
						&& this.game.players[0].HandMj.first == this.game.m_CaiShen.first)
				{
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}
			}
		}		
		// Enabled buttons 0, 1 and 2 are laid out leftwards from button 3 at design x 680, 75
		// apart. If all three are enabled they land at 605, 530 and 455.
		if(this.buttons.GetButton(3).Visibled)
		{
			this.buttons.SetButtonPos(3,changePix_X(680), changePix_Y(300));
			int count = 1;
			if(this.buttons.GetButton(0).Enabled)
			{
				this.buttons.SetButtonPos(0,changePix_X(680  - count*75),changePix_Y(300));
				count++;
			}
			if(this.buttons.GetButton(1).Enabled)
			{
				this.buttons.SetButtonPos(1,changePix_X(680 - count*75),changePix_Y(300));
				count++;
			}
			if(this.buttons.GetButton(2).Enabled)
			{
				this.buttons.SetButtonPos(2,changePix_X(680 - count*75),changePix_Y(300));
			}			
		}
	}
	
	/**
	 * The buffer holds four ints per player, in the order currscore, fan, score, totalScore, so
	 * only indices 0 to 15 are filled in.
	 */
	public void GetPlayerScore()
	{
		int[] gameData = new int[600];

		this.engine.hngetgamepalyerscore(gameData); // 获得游戏消息

		int dest = 0;	
		
		for(int i = 0; i < 4; i++)
		{
			this.game.players[i].currscore = gameData[dest++];
			this.game.players[i].fan = gameData[dest++];
			this.game.players[i].score = gameData[dest++];
			this.game.players[i].totalScore = gameData[dest++];
			
		}
		TLog.e("score_end",String.valueOf(gameData[16]));
	}
}
