package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;

public class HbGameView extends SurfaceView implements SurfaceHolder.Callback      
{        	 	 
 	 private FrameTicker drawThread;
 	 
	 GameEngine engine;
	 
	 Game game;    

	  Timer refreshTimer;
	 	 
	 Bitmap [] diceImages;
	 Bitmap [] diceAnimImages;
	 Bitmap [] actionBitmaps;
	 Bitmap [] cardBackBitmaps;
	 Bitmap [] arrowImages;
	 Bitmap [] tileBitmaps;
	 Bitmap[] discardTileBitmaps;
	 Bitmap[] rightMjBitmaps;
	 Bitmap[] sideTileBitmaps;
	 Bitmap[] tileBitmaps2;
	 Bitmap[] flowerBitmaps;
	 Bitmap[] iconBitmaps;

	 Bitmap cornerBitmap;

	 
	 Bitmap [] actionBitmaps2;  
	 
	 MjSprite [] actionPositions;	 
	 
	 BitButtonArray buttonArray;	 
	 
	 boolean running = true;
	 public int mjwidth = 45;
	 public int mjheight = 71;
	 public int nWidth = 480;
	 public int nHeight = 320;
	 public int nAllLeft = 0;
	 public int nAllTop = 0;
	 int curAnimStep = 0;
	 int fanDrawn = 0;
	 int fanSkip = 0;
	 int animDelay = 10;
	 int frameCounter;
	 private boolean seziPending = true;
	 private boolean autoPlay = false;
	 
    Bitmap logoBitmap;
	 Bitmap backgroundBitmap;	 
	 Bitmap backgroundBitmap2;    
	 
	  Bitmap avatarBitmap;	  
	  Bitmap caishenImage;
	  Bitmap dzmjImage;
	  Bitmap panelBitmap;
	  Bitmap dialogBitmap;
	  Bitmap tableBitmap;
	  Bitmap markerBitmap;
	  
	  private boolean   [] playedSoundFlags = new boolean[4];	  	  	  
	  
	 char [] gameData;
	 
	 int [] deck;
	 int [] deckFlags;
	 int maxCards = 35;

	 
		 
	 int scrollOffset = 0;
	 int dragStartX = 0;
	 int dragStartY = 0;
	 int turnIndex = 0;
	 int roundIndex = 0;
	 int defaultScore = 50;
	 int maxRounds = 8;
	 boolean animating = true;
	

	 
	 boolean canAutoPass = false;
	 
	 boolean paused = false;
	 boolean dragging = false;
	 
	 BitButton btnDiscard;
  	 BitButton btnHu; 
  	 BitButton actionButton;
  	 
	 BitButton btnPeng;
	 BitButton btnCancel;
	 BitButton btnChi;
	 BitButton btnTing;
	
	 private Context context;
	 
	 public String [] FanName;
	 public String [] RoleName;
	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;
	public static final int BUHUA = 4;
	// 动作类型
	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;	
	
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;
	
	public HbGameView(Context context,GameEngine engine) {  
	   super(context);  
	      
	   this.context = context;	   
	   
	   this.engine = engine;
	   
	   if (this.engine!=null) {	   	   
		   this.engine.setHbGameView(this);		   
	   }
	   this.getHolder().addCallback(this);
		   
	   nWidth = engine.screenWidth;
	   nHeight = engine.screenHeight;	 
	   
	  // 按屏幕分辨率计算居中偏移
	   if (nWidth >= 1280){
		   // This centers a fixed design area in the screen. Example: width 1024 uses the 960
		   // layout, giving (1024 - 960) / 2 = 32.
		   nAllLeft = (nWidth-1280)/2;
		   nAllTop = (nHeight -720)/2;		   
	   }else if (nWidth>= 960){		   
		   nAllLeft = (nWidth-960)/2;
		   nAllTop = (nHeight -640)/2;		   
	   }else if (nWidth>= 800) {
		   nAllLeft = (nWidth-800)/2;
		   nAllTop = (nHeight -480)/2;		   
	   }else {
		   nAllLeft = (nWidth-480)/2;
		   nAllTop = (nHeight -320)/2;
	   }
	   
		// Screens smaller than the chosen layout would give negative offsets, so they are clamped
		// to 0.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;	   
	 
	 TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:" + nAllTop +"," + nAllLeft +"," + nHeight+"," + nWidth);
	 
	 
	 // 初始化图片资源
	 InitBitmap();	 	 	 	 
	 
	 game = new Game();
	 
	 gameData = new char[2000];
	 
	 deck = new int[52];	
	 deckFlags = new int[52];	 

	 RoleName = new String[12];
	 
	 RoleName[0] = "小玲";
	 RoleName[1] = "蓓蓓";
	 RoleName[2] = "蕾蕾";
	 RoleName[3] = "皓辰";
	 RoleName[4] = "安奕";
	 RoleName[5] = "大军";
	 RoleName[6] = "旻兒";
	 RoleName[7] = "王师傅";	 
	 RoleName[8] = "羡羡";
	 RoleName[9] = "婉卿";
	 RoleName[10] = "酷一博";
	 RoleName[11] = "壶哥";
	 
	 
	 // Index 0 is left null; fan ids run from 1 to 88.
	 FanName = new String[90];
	  
	 FanName[1] = "大吊车";
	 FanName[2] = "单豪";
	 FanName[3] = "双豪";
	 FanName[4] = "三豪";
	 FanName[5] = "四杠";
	 FanName[6] = "连七对";		
	 FanName[7] = "十三幺";	
	 FanName[8] = "清幺九";
	 FanName[9] = "小四喜";
	 FanName[10] = "小三元";
	 FanName[11] = "字一色";
	 FanName[12] = "四暗刻";
	 FanName[13] = "一色双龙会";	 
	 FanName[14] = "一色四同顺";
	 FanName[15] = "一色四节高";
	 FanName[16] = "一色四步高";
	 FanName[17] = "三杠";	
	 FanName[18] = "混幺九";	
	 FanName[19] = "七对";
	 FanName[20] = "七星不靠";
	 FanName[21] = "全双刻";
	 FanName[22] = "清一色";
	 FanName[23] = "一色三同顺";
	 FanName[24] = "一色三节高";	 
	 FanName[25] = "全大";
	 FanName[26] = "全中";
	 FanName[27] = "全小";
	 FanName[28] = "清龙";
	 FanName[29] = "三色双龙会";
	 FanName[30] = "一色三步高";
	 FanName[31] = "全带五";
	 FanName[32] = "三同刻";	
	 FanName[33] = "三暗刻";	
	 FanName[34] = "全不靠";
	 FanName[35] = "组合龙";
	 FanName[36] = "大于五";
	 FanName[37] = "小于五";
	 FanName[38] = "三风刻";
	 FanName[39] = "花龙";
	 FanName[40] = "推不倒";
	 FanName[41] = "三色三同顺";	 
	 FanName[42] = "三色三节高";
	 FanName[43] = "无番和";
	FanName[44] = "妙手回春";
	FanName[45] = "海底捞月";
	FanName[46] = "杠上开花";
	FanName[47] = "抢杠和";		
	FanName[48] = "碰碰和";
	FanName[49] = "混一色";
	FanName[50] = "三色三步高";
	FanName[51] = "五门齐";
	FanName[52] = "全求人";	 
	FanName[53] = "双暗杠";	
	FanName[54] = "双箭刻";
	FanName[55] = "全带幺";
	FanName[56] = "不求人";
	FanName[57] = "双明杠";
	FanName[58] = "和绝张";		
	FanName[59] = "箭刻";
	FanName[60] = "圈风刻";
	FanName[61] = "门风刻";
	FanName[62] = "门清";
	FanName[63] = "平和";	 
	 FanName[64] = "四归一";
	 FanName[65] = "双同刻";
	 FanName[66] = "双暗刻";
	 FanName[67] = "暗杠";
	 FanName[68] = "断幺";	
	 FanName[69] = "一般高";
	 FanName[70] = "喜相逢";
	 FanName[71] = "连六";
	 FanName[72] = "老少副";
	 FanName[73] = "幺九刻";
	 FanName[74] = "明杠";
	 FanName[75] = "缺一门";
	 FanName[76] = "无字";
	 FanName[77] = "边张";	 
	 FanName[78] = "捉五";
	 FanName[79] = "单钓将";
	 FanName[80] = "自摸";
	 FanName[81] = "花牌";	
	 FanName[82] = "天和";	 
	 FanName[83] = "地和";
	 FanName[84] = "人和";	 
	 FanName[85] = "四方大发财";
	 FanName[86] = "二五八将";
	 FanName[87] = "幺九头";
	 FanName[88] = "听牌";
	 
	 for (int i=0;i<4;i++){
		 // engine.randomIds values index RoleName, so each must be between 0 and 11.
		 game.players[i].name = RoleName[engine.randomIds[i]];		 
		 playedSoundFlags[i] = false;
	 }
	 
	if (engine.loggedIn == false) {	 
		 
		// Starting scores of 1000 apply only when not logged in. Otherwise the scores are left as
		// Game sets them.
		game.players[0].score = 1000;
		game.players[1].score = 1000;
		game.players[2].score = 1000;
		game.players[3].score = 1000;
		
		this.context.getPackageName();	 
	 
		 engine.hbnewgame("com.raldebex.djmj".toCharArray());
		
		 
		 if (engine.restoreGame == false) {  
			 GetGameInfo();
			 playActionSounds();

		 }else{	
			 // 有存档时载入存档
			 if (engine.hbhaverec() == 1){
				 engine.hbloadgame();
				 
				 GetGameInfo();
				 playActionSounds();
				 
				 GetPlayerScore();
				 engine.hbgetplayerid(gameData);
				 
				 // After a saved game loads, the player ids come from the save. Player names were
				 // assigned earlier from the previous ids.
				 engine.randomIds[0] = gameData[0];
				 engine.randomIds[1] = gameData[1];
				 engine.randomIds[2] = gameData[2];
				 engine.randomIds[3] = gameData[3];
				 
			 }
		 
		 }
			 
		}
		 

	 // Both offsets are zeroed once setup ends, so later drawing and hit tests use an unshifted
	 // origin.
	 nAllTop = 0;
	 nAllLeft = 0;
		
	}
	
	

	private void playActionSounds() {
		boolean male;
		MjTile sm = new MjTile();
		boolean played = false;

		for (int i = 0; i < 4; i++) {
			// randomIds below 3 pick the first voice set, the others pick the second; each action
			// uses a fixed sound id per set.
			male = engine.randomIds[i] < 3;
			if (game.players[i].bDrawPlay) {
				sm.suit = game.players[i].PlayedMj.suit;
				sm.rank = game.players[i].PlayedMj.rank;
				if (male)
					zhenrenyuyin(sm.suit, sm.rank, true);
				else
					zhenrenyuyin(sm.suit, sm.rank, false);
				played = true;
			}

			// played is set once any player up to i has bDrawPlay, so ting, chi, peng and gang
			// sounds for player i depend on an earlier or same-index discard. The hu sound below
			// has no such condition.
			if (game.players[i].bting && (playedSoundFlags[i] == false) && engine.soundEnabled
					&& played) { //准备听牌
				// The ting call plays at most once per player while its flag stays set.
				playedSoundFlags[i] = true;
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(109);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(68);
			}
			// Action codes match the at* constants: 5 chi, 1 peng, 2 gang, 3 hu.
			if (game.players[i].action == 5 && engine.soundEnabled && played) {
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(113);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(72);
			}
			if (game.players[i].action == 1 && engine.soundEnabled && played) { //碰
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(108);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(67);
			}
			if (game.players[i].action == 2 && engine.soundEnabled && played) { //杠
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(110);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(69);
			}

			if ((game.players[i].bhu || game.players[i].action == 3) && engine.soundEnabled) { //胡了
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(111);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(70);

			}
			if (game.players[i].HandMj.suit == 4) {
				TLog.e("buhua", i + "抓到补花了");
			}
			if (game.players[i].bHand) { // 摸牌补花
				if (game.players[i].HandMj.suit == 4) {
					if (engine.soundEnabled) {
						if (male)
							MelsaliaApplication.getInstance().hbsoundPool
									.play(112);
						else
							MelsaliaApplication.getInstance().hbsoundPool
									.play(71);
					}
				}

			}

		}
		
	}
	 
    
	public boolean ChooseMj(int x,int y){
		int LIndex =0;
		int LIndexLeft = 0;
		int LIndexTop =0;
		
		if (nWidth >=800){
			// The hand row is right-aligned, and the drawn tile sits at the right edge with a 10
			// px gap before it. Example with nWidth < 800, nAllLeft 0, CardNum 4, mjwidth 45: 480
			// - 180 - 45 - 10 = 245, so x = 300 hits tile (300 - 245) / 45 = 1.
			LIndexLeft = changePix_X(800) + 0 -mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20) ;
			LIndexTop = changePix_Y(480) - mjheight - changePix_Y(10);
		}else{
			LIndexLeft = 480 + nAllLeft -mjwidth * game.players[0].CardNum - mjwidth - 10 ;
			LIndexTop = nHeight - mjheight - 10;
		
		}
		
		// While the cancel button shows, taps on tiles are ignored unless canAutoPass is set.
		if (this.btnCancel.Visibled) {
			if (canAutoPass == false) 
				return false;		
		}


		if (game.canDiscard == false) // 还没轮到自家出牌
		{
			return false;
		} else { // 轮到自家出牌，看点在哪里
			if (y >= LIndexTop && y <= LIndexTop + mjheight) {
				if (x < LIndexLeft)
					return false;
				if (x >= LIndexLeft && x <= LIndexLeft + mjwidth * game.players[0].CardNum) {
					LIndex = (x - LIndexLeft) / (mjwidth);
					// PlayedMj is overwritten before the enabled check, so a rejected tap still
					// changes it.
					CopyMj(game.players[0].PlayedMj, game.players[0].Mj[LIndex]);
					if (game.players[0].m_bEnabled[LIndex] == false)
						return false;
					return true;
				} else if (game.players[0].bHand==true)  {
					if (this.nWidth >=800) {
						if (x >= changePix_X(800) + 0 - mjwidth &&
								x <= changePix_X(800) + 0) {		 								  
							CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
							// The slot at index CardNum holds the enabled flag for the drawn tile.
							if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
								return false;
							return true;
						}
					}else {
						if (x >= 480 - mjwidth + this.nAllLeft &&
								x <= 480 + this.nAllLeft) {		 								  
							CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
							if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
								return false;
							return true;
						}					
					}
				} else {
					return false;
				}				
			} else
				{
					return false;
				}
		}
		return false;

	}

	
	/**
	 * Only rank and suit are copied, and t1 keeps its own identity.
	 */
	public	void CopyMj(MjTile t1,MjTile t2){							
		t1.rank = t2.rank;
		t1.suit = t2.suit;
	} 
	
	public void DrawCCMj(Canvas g,MjTile mt,int x,int y,int type) {	
	
		boolean valid;
		int mjIndex =1;
		
		valid = mt.suit != 0 || mt.rank != 0;
		
		if (valid){
				
				switch (mt.suit)	{  
				  case 1:					  
	
					// Index layout: suit 0 takes 0-8, suits 1-3 start at 9, 18 and 27, so ZI ranks
					// 1-7 end at 33. Example: suit 2, rank 5 gives 18 + 4 = 22.
					mjIndex = 9 + (mt.rank-1) ;
					break;
				  case 2:
					  
					mjIndex = 18 + (mt.rank-1);
					break;
				  case 3:
					  
					mjIndex =  27 +  (mt.rank-1);				;
					break;
				 case 4:
									  
						mjIndex =  34 +  (mt.rank-1);				;
						break;
				  default:
					mjIndex = mt.rank-1;
					break;
				}
		}
				
				
				// Only indexes 0-33 have a bitmap. Suit 4 (BUHUA) maps to 34 or more, so flower
				// tiles are never drawn here.
				if (mjIndex < 0 || mjIndex >= 34){
					 return;
				}
				
				// Types 0-3 pick the bitmap set; any other type draws nothing.
				switch (type)
					{ 
					case 0:
						 Utils.JoyDraw(g, tileBitmaps2[mjIndex], x, y, null);
						 break;
					case 1:
						 Utils.JoyDraw(g, sideTileBitmaps[mjIndex], x, y, null);
						break; 
					case 2:
						 Utils.JoyDraw(g, discardTileBitmaps[mjIndex], x, y, null);
						break; 
					case 3:
						 Utils.JoyDraw(g, rightMjBitmaps[mjIndex], x, y, null);
						
						break; 
					default:
						break;
					} 					
	}

	// 按牌的尺寸裁剪后绘制
	public void DrawCCMjNull(Canvas g,MjTile mt,int x,int y,int type) {
		boolean valid;
		int mjIndex =1;
		
		valid = mt.suit != 0 || mt.rank != 0;
		
		if (valid){
				
				switch (mt.suit)	{  
				  case 1:					  
	
					mjIndex = 9 + (mt.rank-1) ;
					break;
				  case 2:
					  
					mjIndex = 18 + (mt.rank-1);
					break;
				  case 3:
					  
					mjIndex =  27 +  (mt.rank-1);				;
					break;
				 case 4:
									  
						mjIndex =  34 +  (mt.rank-1);				;
						break;
				  default:
					mjIndex = mt.rank-1;
					break;
				}
		}
				
				
				if (mjIndex < 0 || mjIndex >= 34){
					 return;
				}
				
				// save() comes after the early return, so every save here is matched by the
				// restore below and the clip does not leak into later drawing.
				g.save();
				
				switch (type)
					{ 
					case 0:						  
						 // The clip uses the size of bitmap 0 for every tile in the set, so all
						 // bitmaps in a set must share one size. Types 0 and 1 also trim
						 // changePix_Y(14) off the bottom edge.
						 g.clipRect(x , y , x + tileBitmaps2[0].getWidth(), y + tileBitmaps2[0].getHeight() - changePix_Y(14));						 
						 Utils.JoyDraw(g, tileBitmaps2[mjIndex], x, y, null);
						 break;
					case 1:
						 g.clipRect(x , y , x + sideTileBitmaps[0].getWidth(), y + sideTileBitmaps[0].getHeight() - changePix_Y(14));
						 Utils.JoyDraw(g, sideTileBitmaps[mjIndex], x, y, null);
						break; 
					case 2:
						 g.clipRect(x , y , x + discardTileBitmaps[0].getWidth(), y + discardTileBitmaps[0].getHeight());
						 Utils.JoyDraw(g, discardTileBitmaps[mjIndex], x, y, null);
						break; 
					case 3:
						 g.clipRect(x , y , x + rightMjBitmaps[0].getWidth(), y + rightMjBitmaps[0].getHeight());
						 Utils.JoyDraw(g, rightMjBitmaps[mjIndex], x, y, null);
						 break; 
					default:
						break;
					} 
					
				g.restore();
	}	
	
}
