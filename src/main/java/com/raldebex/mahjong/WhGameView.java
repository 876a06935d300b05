package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.sounds.WhMjSoundPool;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;

public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {

	//玩家的位置常量
	public final static int PS = 0;
	public final static int PE = 1;
	public final static int PN = 2;
	public final static int PW = 3;

	public final static int WAN = 0;
	public final static int TIAO = 1;
	public final static int TONG = 2;
	public final static int ZI = 3;
	public final static int BUHUA = 4;

	public final static int atnothing = 0;
	public final static int atpeng = 1;
	public final static int atgang = 2;
	public final static int athu = 3;
	public final static int atdianpao = 4;
	public final static int atchi = 5;

	private Context context;
	private boolean[] soundPlayedFlags = new boolean[4];
	
	public boolean bDrawScore = true;

	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap bgBitmap, buttonBitmap, arrowBitmap, gangBitmap;
	Bitmap cursorBitmap;
	Bitmap bmpTurnMarker;
	Bitmap bmpScoreBg;
	FrameSet []playerPanels;

	Bitmap[] tileBitmaps, handBitmaps;
	Bitmap backgroundBitmap, tableBitmap;
	Bitmap handBg, frameBitmap, actionBg;
	Bitmap shadowBitmap;
	Bitmap[] bottomGivedBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] bottomEdgeBitmaps;
	Bitmap[] leftGivedBitmaps;
	Bitmap[] avatarBitmaps;
	Bitmap[] actionBitmaps2;
	Bitmap[] eastTileBitmaps;
	Bitmap[] effectBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap[] directionBitmaps;
	Bitmap[] extraBitmaps;
	Bitmap[] diceAniBitmaps;
	Bitmap[] arrowBitmaps;
	Bitmap badgeBitmap;

	public int mjwidth = 45;
	public int mjheight = 71;

	public String RoleName[];
	public String FanName[];
	public String wuHanFanName[];

	Game game;
	char cardBuf[];

	GameEngine engine;
	private WhGameRenderThread engineHelper;
	
	Timer refreshTimer;

	BitButtonArray buttonArray;
	BitButton cancelButton;
	BitButton readyButton;
	BitButton exitButton, chiButton, pengButton;
	BitButton gangButton;
	BitButton discardButton;

	int[] givedX;
	int[] flags;
	
	int fanSeen = 0, currentSeat = 0, fanSkip = 0, delayTime = 10, dealerSeat = 0;
	int playerCount = 0, turnCount = 0, drawCount = 0, discardIndex = 0, lastDiscard = 0;
	int animDelay = 50, frameStep = 8;
	boolean bShowHand = true;
	int textSize = 35;

	private boolean bInitDone = false;

	boolean bChoosing = false;
	boolean bRaising = false;
	boolean bShowPrompt = false;
	boolean bPassMode = false;

	/**
	 * Lays out for a 480x320 board. On screens narrower than 800 the board is centred, so a
	 * 640x360 screen gives nAllLeft 80 and nAllTop 20.
	 */
	public WhGameView(Context context, GameEngine engine) {
		super(context);


		this.context = context;
		this.engine = engine;
		
		if (this.engine != null) {
			this.engine.setWhGameView(this);
		}
		getHolder().addCallback(this);
		nWidth = engine.screenWidth;
		nHeight = engine.screenHeight;

		if (nWidth >= 800) {
			nAllLeft = 0;
			nAllTop = 0;
		} else {
			nAllLeft = (nWidth - 480) / 2;
			nAllTop = (nHeight - 320) / 2;
		}
		// A screen smaller than 480x320 would give a negative offset, so the board is pinned to
		// the top-left corner.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);

		InitBitmap();

		game = new Game();
		cardBuf = new char[2000];
		givedX = new int[52];
		flags = new int[52];

		// engine.randomIds entries index this array directly, so every id must be in 0..11.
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
       
		wuHanFanName = new String[9];
		wuHanFanName[0] = "开口";
		wuHanFanName[1] = "红中杠";
		wuHanFanName[2] = "赖子杠";
		wuHanFanName[3] = "暗杠";
		wuHanFanName[4] = "明杠";
		wuHanFanName[5] = "坐庄";
		wuHanFanName[6] = "放冲";
		wuHanFanName[7] = "自摸";
		wuHanFanName[8] = "硬胡";

		FanName = new String[89];
		FanName[0] = "小胡";
		FanName[1] = "碰碰胡";
		FanName[2] = "全求人";
		FanName[3] = "风一色";
		FanName[4] = "将一色";
		FanName[5] = "清一色";
		FanName[6] = "海底捞";
		FanName[7] = "杠上花";
		FanName[8] = "抢杠";

		for (int i = 0; i < 4; i++)
			game.players[i].name = RoleName[(engine.randomIds[i])];
		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.randomIds[i]];
		}
		Player sp1, sp2, sp3, sp4;
		sp1 = game.players[0];
		sp2 = game.players[1];
		sp3 = game.players[2];
		sp4 = game.players[3];
		// All four seats start at 10000 before any saved game is loaded.
		sp4.score = 10000;
		sp3.score = 10000;
		sp2.score = 10000;
		sp1.score = 10000;

		engine.context.getPackageName();
		engine.whnewgame("com.raldebex.djmj".toCharArray());
		if (engine.bResume == true) {
			// restore a saved game and its player ids if one exists
			if (engine.whhaverec() == 1) {
				engine.whloadgame();
				GetGameInfo();
				GetPlayerScore();
				// whgetplayerid fills the first four chars of cardBuf with the saved seat ids,
				// which replace randomIds one for one.
				engine.whgetplayerid(cardBuf);
				for (int i = 0; i < 4; i++) {
					engine.randomIds[i] = cardBuf[i];
				}
			}
		} else {
			GetGameInfo();
		}
	}


	/**
	 * Plays the voice for each seat's discard and action. Ids 0–2 count as boy and use the second
	 * sound id of each pair; the rest use the first.
	 */
	private void playSoundEffects() {
		MjTile Tile = new MjTile();
		// bf stays true for later seats once any seat has drawn a discard in this pass. Ting, chi,
		// peng and gang sounds for a seat therefore need that seat or an earlier one to have
		// discarded.
		boolean bf = false;
		for (int i = 0; i < 4; i++) {
			boolean boy = false;
			if (engine.randomIds[i] < 3) {
				boy = true;
			}
			if (game.players[i].bDrawPlay) {
				Tile.suit = game.players[i].PlayedMj.suit;
				Tile.rank = game.players[i].PlayedMj.rank;
				if (boy) {
					zhenrenyuyin(Tile.suit, Tile.rank, true);
				} else {
					zhenrenyuyin(Tile.suit, Tile.rank, false);
				}
				bf = true;
			}
			// soundPlayedFlags limits the ting sound to once per seat. Nothing in this class
			// clears it.
			if (game.players[i].bting && !soundPlayedFlags[i] && engine.initialized && bf) {
				soundPlayedFlags[i] = true;
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=68;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=109;
				}
				sp.play(id);
			}
			if (game.players[i].action == atchi&& engine.initialized && bf) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=72;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=113;
				}
				sp.play(id);
			}
			if (game.players[i].action == atpeng&& engine.initialized && bf) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=67;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=108;
				}
				sp.play(id);
			}
			if (game.players[i].action == atgang&& engine.initialized && bf) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=69;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=110;
				}
				sp.play(id);
			}
			// The hu sound plays whenever the flag or action is set. It does not wait for a
			// discard.
			if ((game.players[i].bhu || game.players[i].action == athu)&& engine.initialized) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=70;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=111;
				}
				sp.play(id);
			}
			if ( game.players[i].HandMj.suit == BUHUA) {
				TLog.e("buhua",""+i+"抓到补花了");
			}
			// The flower sound plays only while the seat holds a drawn tile whose suit is BUHUA.
			if (game.players[i].bHand && game.players[i].HandMj.suit == BUHUA&& engine.initialized) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=71;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=112;
				}
				sp.play(id);
			}
		}
	}

	/**
	 * Hit-tests a tap against the south hand. It returns true only for an enabled tile and leaves
	 * the touched tile in PlayedMj.
	 */
	public boolean ChooseMj(int x, int y) {
		int nFirstX, nFirstY;
		int nFirstWidth = 20;
		nFirstX = Utils.changePix_X(nFirstWidth);

		if (nWidth >= 800) {
			nFirstX = changePix_X(800) - mjwidth * (game.players[0].CardNum) - mjwidth
					- changePix_X(nFirstWidth);
			nFirstY = changePix_Y(480) - mjheight - changePix_Y(10);
		} else {
			nFirstX = (480) - mjwidth * (game.players[0].CardNum) - mjwidth - 10 + nAllLeft;
			nFirstY = nHeight - mjheight - 10;
		}

		// While the cancel button shows an action prompt, hand taps are ignored unless choosing or
		// pass mode is on.
		if (cancelButton.Visibled == true && bChoosing == false && bPassMode == false)
			return false;
		if (!game.gameStarted)
			return false;

		if( y < nFirstY) return false;
		if (y > (nFirstY + mjheight))
			return false;
		if (x < nFirstX)
			return false;
		// With CardNum 4, mjwidth 45 and nAllLeft 0, nFirstX is 480-180-45-10 = 245, so a tap at x
		// 300 picks index (300-245)/45 = 1.
		if (x <= nFirstX + mjwidth * (game.players[0].CardNum)) {
			int bi = (int) (x - nFirstX) / mjwidth;
			// PlayedMj is overwritten before the enabled check, so it keeps the tapped tile even
			// when false is returned.
			CopyMj(game.players[0].PlayedMj, game.players[0].Mj[bi]);

			if (game.players[0].m_bEnabled[bi] == false)
				return false;
			return true;
		}
		// the drawn tile sits at the right edge, apart from the hand
		if (game.players[0].bHand) {
			if (nWidth >= 800) {
				if (x >= changePix_X(800) - mjwidth) {
					if (x <= changePix_X(800))
					{
						CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
						if (!game.players[0].m_bEnabled[game.players[0].CardNum])
							return false;
						return true;
					}
				}
			} else {
				if (x >= (480 - mjwidth) + nAllLeft) {
					if (x <= (480) + nAllLeft)
					{
						CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
						if (!game.players[0].m_bEnabled[game.players[0].CardNum])
							return false;
						return true;
					}
				}
			}
		}
		return false;
	}

	public void CopyMj(MjTile mj1, MjTile mj2) {
		mj1.rank = mj2.rank;
		mj1.suit = mj2.suit;
	}

	/**
	 * Draws one face-up tile. Each suit has nine ranks: wan 0–8, tiao 9–17, tong 18–26, honours
	 * 27–33. For example, tong rank 5 maps to 18+4 = 22.
	 */
	public void DrawCCMj(Canvas canvas, MjTile mj, int left, int top, int type) {
		// A tile with suit 0 and rank 0 is not mapped and keeps index 1.
		int index = 1;
		boolean isValidSuit = (mj.suit != 0 || mj.rank != 0);

		if (isValidSuit) {
			switch (mj.suit) {
			// Unknown suits are treated as wan.
			case WAN:
			default:
				index = mj.rank - 1;
				break;
			case TIAO:
				index = 9 + (mj.rank - 1);
				break;
			case TONG:
				index = 18 + (mj.rank - 1);
				break;
			case ZI:
				index = 27 + (mj.rank - 1);
				break;
			case BUHUA:
				index = 34 + (mj.rank - 1);
				break;
			}
		}
		
		// BUHUA maps to 34 and above, so flower tiles are never drawn here.
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			
			// Type picks the tile set: 0 hand, 1 left-side discard, 2 effect, 3 east. Any other
			// type draws nothing.
			switch (type) {
			case 0:
				bmp = tileBitmaps[index];
				break;
			case 1:
				Utils.JoyDraw(canvas, leftGivedBitmaps[index], left, top, null);
				return;
			case 2:
				bmp = effectBitmaps[index];
				break;
			case 3:
				bmp = eastTileBitmaps[index];
				break;
			default:
				return;
			}

			Utils.JoyDraw(canvas, bmp, left, top, null);
		}
		
	}
	
	/**
	 * Same mapping as DrawCCMj, but types 0 and 1 are clipped so the bottom changePix_Y(14) pixels
	 * of the tile are hidden.
	 */
	public void DrawCCMjNull(Canvas canvas, MjTile mj, int left, int top, int type) {
		int index = 1;
		boolean isValidSuit = (mj.suit != 0 || mj.rank != 0);

		if (isValidSuit) {
			switch (mj.suit) {
			case WAN:
			default:
				index = mj.rank - 1;
				break;
			case TIAO:
				index = 9 + (mj.rank - 1);
				break;
			case TONG:
				index = 18 + (mj.rank - 1);
				break;
			case ZI:
				index = 27 + (mj.rank - 1);
				break;
			case BUHUA:
				index = 34 + (mj.rank - 1);
				break;
			}
		}
		
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			// save/restore keeps the clip from leaking into later drawing on the same canvas.
			canvas.save();
			switch (type) {
			case 0:
				// The clip size comes from bitmap 0 of the set, so every bitmap in a set is
				// assumed to share its size.
				canvas.clipRect(left,top,tileBitmaps[0].getWidth()+left,tileBitmaps[0].getHeight()+top-changePix_Y(14));  
				bmp = tileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 1:
				canvas.clipRect(left,top,leftGivedBitmaps[0].getWidth()+left,leftGivedBitmaps[0].getHeight()+top-changePix_Y(14));  
				bmp = leftGivedBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 2:
				canvas.clipRect(left,top,effectBitmaps[0].getWidth()+left,effectBitmaps[0].getHeight()+top);  
				bmp = effectBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				
				break;
			case 3:
				canvas.clipRect(left,top,eastTileBitmaps[0].getWidth()+left,eastTileBitmaps[0].getHeight()+top);  
				bmp = eastTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			default:
				break;
			}
			 canvas.restore();
		}
		
	}
	
	
	/**
	 * Same as DrawCCMjNull, but the cut is a fixed 20 unscaled pixels.
	 */
	public void DrawCCMjNullH(Canvas canvas, MjTile mj, int left, int top, int type) {
		int index = 1;
		boolean isValidSuit = (mj.suit != 0 || mj.rank != 0);

		if (isValidSuit) {
			switch (mj.suit) {
			case WAN:
			default:
				index = mj.rank - 1;
				break;
			case TIAO:
				index = 9 + (mj.rank - 1);
				break;
			case TONG:
				index = 18 + (mj.rank - 1);
				break;
			case ZI:
				index = 27 + (mj.rank - 1);
				break;
			case BUHUA:
				index = 34 + (mj.rank - 1);
				break;
			}
		}
		
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			canvas.save();
			switch (type) {
			case 0:
				canvas.clipRect(left,top,tileBitmaps[0].getWidth()+left,tileBitmaps[0].getHeight()+top-20);  
				bmp = tileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 1:
				canvas.clipRect(left,top,leftGivedBitmaps[0].getWidth()+left,leftGivedBitmaps[0].getHeight()+top-20);  
				bmp = leftGivedBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 2:
				canvas.clipRect(left,top,effectBitmaps[0].getWidth()+left,effectBitmaps[0].getHeight()+top);  
				bmp = effectBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				
				break;
			case 3:
				canvas.clipRect(left,top,eastTileBitmaps[0].getWidth()+left,eastTileBitmaps[0].getHeight()+top);  
				bmp = eastTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			default:
				break;
			}
			 canvas.restore();
		}
		
	}
	
	
	/**
	 * Type 0 cuts 14 unscaled pixels and type 1 cuts 20. Types 2 and 3 are not cut.
	 */
	public void DrawCCMjNullPad(Canvas canvas, MjTile mj, int left, int top, int type) {
		int index = 1;
		boolean isValidSuit = (mj.suit != 0 || mj.rank != 0);

		if (isValidSuit) {
			switch (mj.suit) {
			case WAN:
			default:
				index = mj.rank - 1;
				break;
			case TIAO:
				index = 9 + (mj.rank - 1);
				break;
			case TONG:
				index = 18 + (mj.rank - 1);
				break;
			case ZI:
				index = 27 + (mj.rank - 1);
				break;
			case BUHUA:
				index = 34 + (mj.rank - 1);
				break;
			}
		}
		
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			canvas.save();
			switch (type) {
			case 0:
				canvas.clipRect(left,top,tileBitmaps[0].getWidth()+left,tileBitmaps[0].getHeight()+top-14);  
				bmp = tileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 1:
				canvas.clipRect(left,top,leftGivedBitmaps[0].getWidth()+left,leftGivedBitmaps[0].getHeight()+top-20);  
				bmp = leftGivedBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 2:
				canvas.clipRect(left,top,effectBitmaps[0].getWidth()+left,effectBitmaps[0].getHeight()+top);  
				bmp = effectBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				
				break;
			case 3:
				canvas.clipRect(left,top,eastTileBitmaps[0].getWidth()+left,eastTileBitmaps[0].getHeight()+top);  
				bmp = eastTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			default:
				break;
			}
			 canvas.restore();
		}
		
	}
	


	
}
