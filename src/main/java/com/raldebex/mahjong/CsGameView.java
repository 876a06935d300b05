package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;

public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {
	private CsDrawThread drawThread;
	GameEngine engine;
	public boolean bDrawScore;
	Game game;
	Timer timer;
	public int mjwidth;
	public int mjheight;
	public int nWidth;
	public int nHeight;
	public int nAllLeft;
	public int nAllTop;

	/**
	 * These are action codes as stored in player.action. playActionSounds and DrawFlatAction both
	 * rely on these values.
	 */
	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	/**
	 * These are suit codes. The tile drawing methods map them to bitmap bases 0, 9, 18, 27 and 34.
	 */
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;
	public static final int BUHUA = 4;

	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;

	int fanCount;
	int roundCount;
	int drawCount;
	int dealtCount;
	int discardCount;
	int lastDiscard;
	int cardSpacing;
	int gameSpeed;
	boolean bSendRedraw;
	int moveDelay;
	boolean readyToTing;
	boolean gameOver;
	boolean choosingTile;
	Bitmap backgroundBitmap;
	Bitmap backgroundBitmap2;
	Bitmap backgroundDrawBitmap;
	Bitmap [] digitBitmaps;
	Bitmap bankerBitmap;
	Bitmap arrowBitmap;
	Bitmap tingBitmap;
	Bitmap caiShenBitmap;
	char [] msgBuffer;
	int [] handIndexes;
	int [] intValues;
	public String [] RoleName;
	public String [] FanName;

	Bitmap [] actionBitmaps;
	Bitmap actionBitmap;
	FrameSet [] actionSprites;

	Bitmap [] diceBitmaps;
	Bitmap [] diceAnimBitmaps;

	BitButtonArray buttons;
	BitButton chiButton, pengButton, gangButton, cancelButton, huButton, cancelButton2, exitButton;

	Bitmap [] arrowBitmaps;
	Bitmap [] avatars;
	Bitmap selectBitmap;
	Bitmap cursorBitmap;
	Bitmap [] flatAvatarBitmaps;

	Bitmap [] chiBitmaps;
	Bitmap [] dotBitmaps;
	Bitmap [] tileBitmaps;
	Bitmap [] handTilesRight;
	Bitmap [] backBitmaps;

	Bitmap [] flatPnBitmaps;

	int fanSeen;
	int dealerIndex;
	int fanSkip;
	int maxFanRows;
	private boolean initialized;
	private Context context;
	private boolean[] tingSoundPlayed = new boolean[4];

	public CsGameView(Context context, GameEngine engine)
	{
		super(context);
		mjwidth = 45;
		mjheight = 71;
		this.nWidth = 480;
		this.nHeight = 320;
		this.nAllLeft = 0;
		this.nAllTop = 0;
		fanSeen = 0;
		dealerIndex = 0 ;
		fanSkip = 0;
		maxFanRows = 10;
		initialized = false;
		fanCount = 0;
		roundCount = 0;
		drawCount = 0;
		dealtCount = 0;
		discardCount = 0;
		lastDiscard = 0;
		cardSpacing = 50;
		gameSpeed = 8;
		bDrawScore = true;
		bSendRedraw = true;
		moveDelay = 35;
		readyToTing = false;
		gameOver = false;
		choosingTile = false;

		this.context = context;
		this.engine = engine;
		if(this.engine!=null){
			this.engine.setCsGameView(this);
		}
		SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        this.nWidth=engine.screenWidth;
        this.nHeight=engine.screenHeight;

        // A design size is chosen by width tier and then centred. For example, 1024x768 uses
        // 960x640, which gives nAllLeft 32 and nAllTop 64.
        if(nWidth >=1280)
        {
        	nAllLeft = (nWidth-1280)/2;
        	nAllTop = (nHeight-720)/2;
        }
        else if(nWidth >= 960)
        {
        	nAllLeft = (nWidth-960)/2;
        	nAllTop = (nHeight-640)/2;
        }
        else if(nWidth >= 800 )
        {
        	nAllLeft = (nWidth-800)/2;
        	nAllTop = (nHeight-480)/2;
        }
        else
        {
        	this.nAllLeft = (this.nWidth-480)/2;
            this.nAllTop  = (this.nHeight-320)/2;
        }
        // A screen smaller than its tier on one axis would give a negative offset. For example,
        // 1280x700 gives top -10, which is clamped to 0.
        if( nAllTop <0 )
        	this.nAllTop = 0;
        if( nAllLeft <0 )
        	this.nAllLeft = 0;

        TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:"+this.nAllTop+","+this.nAllLeft+","+this.nHeight+","+this.nWidth);

		InitBitmap();
		game = new Game();
		msgBuffer = new char[2000];
		handIndexes = new int[52];
		intValues = new int[52];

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

		FanName = new String[18];
		FanName[0] = "大四喜";
		FanName[1] = "板板胡";
		FanName[2] = "缺一色";
		FanName[3] = "六六顺";
		FanName[4] = "平胡";
		FanName[5] = "大胡";
		FanName[6] = "地胡";
		FanName[7] = "碰碰胡";
		FanName[8] = "将将胡";
		FanName[9] = "清一色";
		FanName[10] = "海底捞月";
		FanName[11] = "海底炮";
		FanName[12] = "七小对";
		FanName[13] = "豪华七小对";
		FanName[14] = "杠上开花";
		FanName[15] = "抢杠胡";
		FanName[16] = "杠上炮";
		FanName[17] = "全求人";
		for(int ida=0; ida<4; ida++)
		{
			// engine.randomIds values index RoleName, so each must be in 0..11.
			game.players[ida].name = RoleName[engine.randomIds[ida]];
			tingSoundPlayed[ida] = false;
		}

		if(!engine.loggedIn)
		{
			// Each player starts with 10000 points when not logged in.
			game.players[0].score = game.players[1].score = game.players[2].score = game.players[3].score = 10000;
			context.getPackageName();
			engine.csnewgame("com.raldebex.djmj".toCharArray());
			if(!engine.bSaveRecord)
			{
				GetGameInfo();
				playActionSounds();
			}
			else
			{
				if(engine.cshaverec() == 1)
				{
					engine.csloadgame();
					GetGameInfo();
					playActionSounds();
					engine.csgetplayerid(msgBuffer);
					// The saved player ids are copied back into randomIds from msgBuffer as char
					// codes.
					for(int ida=0;ida<4;ida++)
					{
						engine.randomIds[ida] = msgBuffer[ida];
					}
				}
			}
		}
	}

	/**
	 * Plays the voice and effect sounds for this update. Players whose id is below 3 use the first
	 * sound set (108..113), and all others use the second (67..72).
	 */
	private void playActionSounds() {
		MjTile tile = new MjTile();
		boolean bDraw = false;
		for(int ida = 0; ida < 4; ida++)
		{
			boolean isLocal = (engine.randomIds[ida] < 3);
			if(game.players[ida].bDrawPlay == true)
			{
				tile.type = game.players[ida].PlayedMj.type;
				tile.num = game.players[ida].PlayedMj.num;
				if(isLocal)
					zhenrenyuyin(tile.type, tile.num, true);
				else
					zhenrenyuyin(tile.type, tile.num, false);
				// bDraw stays set for the rest of the loop, so the ting, chi, peng and gang sounds
				// for a seat play only if that seat or an earlier one has bDrawPlay.
				bDraw = true;
			}
			// tingSoundPlayed limits the ting sound to once per player. Only the constructor
			// resets it.
			if(game.players[ida].bting && tingSoundPlayed[ida] == false
			&& engine.initialized && bDraw)//听
			{
				tingSoundPlayed[ida] = true;
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(109);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(68);
			}
			if(game.players[ida].action == atchi && engine.initialized && bDraw)//吃
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(113);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(72);
			}
			if (game.players[ida].action == atpeng && engine.initialized && bDraw)//碰
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(108);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(67);
			}
			if (game.players[ida].action == atgang && engine.initialized && bDraw)//杠
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(110);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(69);
			}
			// The hu sound does not depend on bDraw.
			if ((game.players[ida].bhu || game.players[ida].action == athu) && engine.initialized)//胡
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(111);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(70);
			}
			if(game.players[ida].HandMj.type == 4)
			{
				TLog.e("buhua", ida+"抓到补花了");
			}
			// Type 4 is BUHUA. This sound plays only while the player holds that drawn tile.
			if((game.players[ida].bHand == true ) && game.players[ida].HandMj.type == 4 && engine.initialized)//补花
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(112);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(71);
			}
		}
	}

	public boolean ChooseMj(int px, int py)
	{
		int xtemp = 0, ytemp = 0;
		int localidx = 0;
		int tag = 0;
		if(nWidth >= 800)
		{
			// The hand is right-aligned, and one tile width plus a margin is left free at the
			// right edge for the drawn tile (HandMj).
			xtemp = changePix_X(800) - mjwidth * game.players[localidx].CardNum - mjwidth + 0 - changePix_X(20);
			ytemp = changePix_Y(480) -mjheight -changePix_Y(10);
		}
		else
		{
			// For example, with nAllLeft 0, mjwidth 45 and CardNum 4, the hand spans 245..425 and
			// the drawn tile spans 435..480.
			xtemp = nAllLeft+480 - mjwidth * game.players[localidx].CardNum - mjwidth -10;
			ytemp = nHeight-mjheight -10;
		}

		
		// While cancelButton is shown, taps on tiles are ignored unless readyToTing is set.
		if (cancelButton.Visibled)	
		{
			if (!readyToTing)
				return false;
		}
		if (!game.bCanPlay)
			return false;
		if (py < ytemp || py > ytemp + mjheight)
			return false;

		// The drawn-tile zone is tested only when the tap misses the hand span and the player
		// holds a drawn tile.
		if (px < xtemp || px > xtemp + mjwidth * game.players[localidx].CardNum)
		{
			if (game.players[localidx].bHand)
			{
				if(nWidth >= 800)
				{
					if (px >= changePix_X(800) - mjwidth + 0 && px <= changePix_X(800) + 0)
					{
						CopyMj(game.players[localidx].PlayedMj, game.players[localidx].HandMj);
						// The drawn tile's enable flag sits at slot CardNum, just after the hand
						// slots.
						tag = game.players[localidx].CardNum;
						if (game.players[localidx].m_bEnabled[tag])
							return true;
						return false;
					}
				}
				else
				{			
					if (px >= 480 - mjwidth + nAllLeft && px <= nAllLeft+480)
					{
						CopyMj(game.players[localidx].PlayedMj, game.players[localidx].HandMj);
						tag = game.players[localidx].CardNum;
						if (game.players[localidx].m_bEnabled[tag])
							return true;
						return false;
					}
				}
			}
		}
		else
		{
			// PlayedMj is overwritten with the touched tile even when that tile is disabled. The
			// return value tells the caller whether the tile may be played.
			tag = (px - xtemp) / mjwidth;
			CopyMj(game.players[localidx].PlayedMj, game.players[localidx].Mj[tag]);
			if (game.players[localidx].m_bEnabled[tag])
				return true;
		}
		return false;
	}

	/**
	 * Only num and type are copied.
	 */
	public void CopyMj(MjTile dest, MjTile src)
	{
		dest.num = src.num;
		dest.type = src.type;
	}

	public void DrawCCMj(Canvas canvas, MjTile tile, int x, int y, int mjstate)
	{
		int bitmapIndex = 0;
		// bEmpty is true when the tile has a nonzero type or num. An all-zero tile is drawn with
		// bitmap index 1.
		boolean bEmpty = (tile.type == 0 && tile.num == 0) ? false : true;
		Bitmap [] mjbitmap = tileBitmaps;

		if (bEmpty)
		{
			switch (tile.type)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			case ZI:
				bitmapIndex = 27;
				break;
			case BUHUA:
				bitmapIndex = 34;
				break;
			default:
				break;
			}
			// The index is the suit base plus num - 1. For example, TONG 5 gives 18 + 4 = 22 and
			// ZI 7 gives 27 + 6 = 33.
			bitmapIndex += (tile.num - 1);
			
		}
		else
		{
			bitmapIndex = 1;
		}

		// Only indices 0..33 are drawn. Any type/num pair that lands outside that range draws
		// nothing.
		if(bitmapIndex < 0 || bitmapIndex >= 34)
			return ;

		// mjstate selects the bitmap set: 0 tileBitmaps, 1 flatPnBitmaps, 2 backBitmaps, 3
		// handTilesRight. Any other value draws nothing.
		switch (mjstate)
		{
		case 0:
			mjbitmap = tileBitmaps;
			break;
		case 1:
			mjbitmap = flatPnBitmaps;
			Utils.JoyDraw(canvas, mjbitmap[bitmapIndex], x, y, null);
			return;
		case 2:
			mjbitmap =  backBitmaps;
			break;
		case 3:
			mjbitmap = handTilesRight;
			break;
		default:
			return ;
		}

		Utils.JoyDraw(canvas, mjbitmap[bitmapIndex], x, y, null);
	}

	/**
	 * Like DrawCCMj, but the tile is clipped to its bitmap size. In states 0 and 1, the bottom
	 * changePix_Y(14) rows are also cut off. The clip size is taken from bitmap [0] of the set, so
	 * every bitmap in a set must share that size.
	 */
	public void DrawCCMjNull(Canvas canvas, MjTile tile, int x, int y, int mjstate)
	{	
		int sw = 0, sh = 0;
		int bitmapIndex = 0;
		boolean bEmpty = (tile.type == 0 && tile.num == 0) ? false : true;
		Bitmap mjbitmap;

		if (bEmpty)
		{
			switch (tile.type)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			case ZI:
				bitmapIndex = 27;
				break;
			case BUHUA:
				bitmapIndex = 34;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.num - 1);
		}
		else
		{
			bitmapIndex = 1;
		}

		if(bitmapIndex < 0 || bitmapIndex >= 34)
			return ;
		// save/restore keeps the clip from leaking into later drawing.
		canvas.save();
		switch (mjstate)
		{
		case 0:
			sw = tileBitmaps[0].getWidth();
			sh = tileBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-changePix_Y(14));

			mjbitmap = tileBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 1:
			sw = flatPnBitmaps[0].getWidth();
			sh = flatPnBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-changePix_Y(14));
			mjbitmap = flatPnBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 2:
			sw = backBitmaps[0].getWidth();
			sh = backBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = backBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 3:
			sw = handTilesRight[0].getWidth();
			sh = handTilesRight[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = handTilesRight[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		default:
			break;
		}
		canvas.restore();
	}

	/**
	 * Only WAN, TIAO and TONG get a suit base here, and indices are limited to 0..26. The clip cut
	 * is a fixed 14 or 13 pixels rather than scaled.
	 */
	public void DrawCCMjNullM(Canvas canvas, MjTile tile, int x, int y, int mjstate)
	{
		int sw = 0, sh = 0;
		int bitmapIndex = 0;
		boolean bEmpty = (tile.type == 0 && tile.num == 0) ? false : true;
		Bitmap mjbitmap;

		if (bEmpty)
		{
			switch (tile.type)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.num - 1);
		}
		else
		{
			bitmapIndex = 1;
		}

		if(bitmapIndex < 0 || bitmapIndex >= 27)
			return ;
		canvas.save();
		switch (mjstate)
		{
		case 0:
			sw = tileBitmaps[0].getWidth();
			sh = tileBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-14);

			mjbitmap = tileBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 1:
			sw = flatPnBitmaps[0].getWidth();
			sh = flatPnBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-13);
			mjbitmap = flatPnBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 2:
			sw = backBitmaps[0].getWidth();
			sh = backBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = backBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 3:
			sw = handTilesRight[0].getWidth();
			sh = handTilesRight[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = handTilesRight[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		default:
			break;
		}
		canvas.restore();
	}

	/**
	 * Same as DrawCCMjNull, but it cuts a fixed 14 pixels in state 0 and 20 pixels in state 1.
	 */
	public void DrawCCMjNullPad(Canvas canvas, MjTile tile, int x, int y, int mjstate)
	{
		int sw = 0, sh = 0;
		int bitmapIndex = 0;
		boolean bEmpty = (tile.type == 0 && tile.num == 0) ? false : true;
		Bitmap mjbitmap;

		if (bEmpty)
		{
			switch (tile.type)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			case ZI:
				bitmapIndex = 27;
				break;
			case BUHUA:
				bitmapIndex = 34;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.num - 1);
		}
		else
		{
			bitmapIndex = 1;
		}

		if(bitmapIndex < 0 || bitmapIndex >= 34)
			return ;
		canvas.save();
		switch (mjstate)
		{
		case 0:
			sw = tileBitmaps[0].getWidth();
			sh = tileBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-14);

			mjbitmap = tileBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 1:
			sw = flatPnBitmaps[0].getWidth();
			sh = flatPnBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-20);
			mjbitmap = flatPnBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 2:
			sw = backBitmaps[0].getWidth();
			sh = backBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = backBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 3:
			sw = handTilesRight[0].getWidth();
			sh = handTilesRight[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = handTilesRight[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		default:
			break;
		}
		canvas.restore();
	}

	/**
	 * The sprite positions are recomputed on every call. Action codes 1..5 draw actionBitmaps[code
	 * - 1], and atnothing or any other code draws nothing.
	 */
	public void DrawFlatAction(Canvas canvas)
	{
		actionSprites[0].x = 0 + changePix_X(370, nWidth);
		actionSprites[0].y = 0 + changePix_Y(280, nHeight);
		actionSprites[1].x = 0 + changePix_X(615, nWidth);
		actionSprites[1].y = 0 + changePix_Y(150, nHeight);
		actionSprites[2].x = 0 + changePix_X(370, nWidth);
		actionSprites[2].y = 0 + changePix_Y(75, nHeight);
		actionSprites[3].x = 0 + changePix_X(130, nWidth);
		actionSprites[3].y = 0 + changePix_Y(150, nHeight);

		for (int ida = 0; ida < 4; ida++)
		{
			Bitmap cactionbitmap;
			switch (game.players[ida].action)
			{
			case 1:
				cactionbitmap = actionBitmaps[0];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].x, actionSprites[ida].y, null);
				break;
			case 2:
				cactionbitmap = actionBitmaps[1];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].x, actionSprites[ida].y, null);
				break;
			case 3:
				cactionbitmap = actionBitmaps[2];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].x, actionSprites[ida].y, null);
				break;
			case 4:
				cactionbitmap = actionBitmaps[3];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].x, actionSprites[ida].y, null);
				break;
			case 5:
				cactionbitmap = actionBitmaps[4];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].x, actionSprites[ida].y, null);
				break;
			default:
				break;
			}
		}
	}	
}
