package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class ScGameView extends SurfaceView implements SurfaceHolder.Callback {

	ScGame game;
	GameEngine engine;

	boolean musicOn = true;

	Bitmap bannerBitmap;
	Bitmap[] handBitmaps;
	Bitmap[] avatars;
	Bitmap[] seatTiles;
	Bitmap[] bottomTiles;
	Bitmap[] leftTiles;
	Bitmap background;
	Bitmap[] animBitmaps;
	Bitmap disabledOverlay;
	Bitmap[] digitBitmaps;
	BitButton bitButton;

    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;

    boolean showScore = true;
    boolean draggingCard = false;
   String[] fanNames;
   Bitmap backgroundBitmap;
	public void DrawFlatPSM(Canvas canvas){//绘制底层玩家牌
	
		int offset = 10;
		
		// The hand is right-aligned in a 480-wide strip: the rightmost mjwidth is kept for the
		// drawn tile, with a 10 px gap before it. With mjwidth 45 and 13 tiles, l = nAllLeft + 480
		// - 585 - 45 - 10 = nAllLeft - 160.
		int l= this.nAllLeft + 480 - (mjwidth * game.players[0].CardNum) - mjwidth - offset;
		int t= nHeight - mjheight;
		for (int i = 0; i < game.players[0].CardNum; i++)
		{
			this.DrawMj(canvas, game.players[0].Mj[i], l + (mjwidth * i), t, 0);
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,this.disabledOverlay, l + (mjwidth * i), t, null);
			}
		}
		int left = 0;
		int top = 0;
		
		for (int j = 0; j < game.players[0].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left, nHeight - top - this.bottomTiles[0].getHeight(), 0);
			this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left + this.bottomTiles[0].getWidth(), nHeight - top - this.bottomTiles[0].getHeight(), 0);
			this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left + (this.bottomTiles[0].getWidth() * 2), nHeight - top - this.bottomTiles[0].getHeight(), 0);
			// A kong's fourth tile is drawn over the middle tile, 10 px higher. Each meld then
			// takes three tile widths plus a 10 px gap.
			if (game.players[0].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left + this.bottomTiles[0].getWidth(), nHeight - top - this.bottomTiles[0].getHeight() - 10, 0);
			}
			left += (this.bottomTiles[0].getWidth() * 3) + 10;
		}

		// After a win the winning tile takes the drawn-tile slot, so it shows instead of HandMj.
		if (game.players[0].bhu)//胡牌后，胡的那张牌画在摸牌的位置
		{
			this.DrawMj(canvas, game.players[0].humj, nAllLeft + (480 - mjwidth), t, 0);
		}
		else if (game.players[0].bHand)//如果是绘制手上的牌 
		{
			this.DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), t, 0);
			// m_bEnabled is indexed at CardNum here for the drawn tile, so it must hold at least
			// CardNum + 1 entries.
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas, this.disabledOverlay, nAllLeft + (480 - mjwidth), t, null);
			}
		}
	
	}
	public void DrawFlatPW(Canvas canvas){
		
		int top = changePix_Y(75, nHeight);
		int step = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
		int left = changePix_X(92, nWidth);
		for (int j = 0; j < game.players[3].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + step, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + (step * 2), 3);
			if (game.players[3].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, (top + step) - Utils.changePix_Y(12), 3);
			}
			top += step * 3 + Utils.changePix_Y(5);
		}

		// In game state 1 the left player's hand is shown as backs 15 scaled units apart.
		// Otherwise the tiles are shown face up, step apart.
		if (game.gameState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++)
			{
				// After a win, animBitmaps[1] replaces the face-down back for each hidden tile.
				Bitmap img = game.players[3].bhu ? this.animBitmaps[1] : this.handBitmaps[3];
				Utils.JoyDraw(canvas, img, left, top + (Utils.changePix_Y(15) * i), null);
			}

			top = (top + (Utils.changePix_Y(15) * game.players[3].CardNum));
		}
		else
		{
			top += Utils.changePix_Y(5);
			for (int j = 0; j < game.players[3].CardNum; j++)
			{
				this.DrawCCMj(canvas, game.players[3].Mj[j], left, top + (j * step), 3);
			}
			top = top + (game.players[3].CardNum - 2) * step + leftTiles[0].getHeight();
		}
		top += Utils.changePix_Y(5);
		// The winning tile is shown only when the player's action is 3 or roundMode is 0.
		// Otherwise a win draws nothing in that slot.
		if (game.players[3].bhu && (game.players[3].action == 3 || game.roundMode == 0))//胡牌后绘制胡的那张牌
		{
			this.DrawCCMj(canvas, game.players[3].humj, left, top + Utils.changePix_Y(5), 3);
		}
		else if (game.players[3].bHand)//如果是绘制手上的牌 
		{
			Utils.JoyDraw(canvas, this.handBitmaps[3], left, top, null);
		}
	
	}
	//上家绘制
	public void DrawFlatPWH(Canvas canvas){
		int left = nAllLeft + 100 - 10 - 20;
		int top = nAllTop + 88 - 10;
		
		// In game state 2 the column starts 10 px higher to make room for the revealed hand.
		if (game.gameState == 2){
			top -= 10;
		}

		for (int j = 0; j < game.players[3].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 30, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 60, 3);
			if (game.players[3].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, (top + 30) - 10, 3);
			}
			top += 90;
			top += 5;
		}

		if (game.gameState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++)
			{
				Utils.JoyDraw(canvas, this.handBitmaps[3], left, top + (23 * i), null);
			}
			top += 23 * game.players[3].CardNum + 5;
		}
		else
		{
			top += 10;
			for (int j = 0; j < game.players[3].CardNum; j++)
			{
				this.DrawCCMj(canvas, game.players[3].Mj[j], left, top + (j * 30), 3);
			}
			// Moves top to the bottom of the last face-up tile so the drawn or winning tile comes
			// right after it.
			top += (game.players[3].CardNum - 1) * 30 + leftTiles[0].getHeight();
		}
		if (game.players[3].bhu)//如果胡牌了
		{
			this.DrawCCMj(canvas, game.players[3].humj, left, top + 3, 3);
		}
		else if (game.players[3].bHand)//如果是绘制手上的牌 
		{
			Utils.JoyDraw(canvas, this.handBitmaps[3], left, top, null);
		}
	}
	public void DrawFlatPWM(Canvas canvas){
		int left = nAllLeft + 48;
		int top = nAllTop + 35 + 20;

		for (int j = 0; j < game.players[3].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 16, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 32, 3);
			if (game.players[3].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, (top + 16) - 10, 3);
			}
			top += 48;
			top += 5;
		}

		if (game.gameState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++)
			{
				Utils.JoyDraw(canvas, this.handBitmaps[3], left, top + (12 * i), null);
			}
			top += 12 * game.players[3].CardNum + 6;
		}
		else
		{
			top += 5;
			for (int j = 0; j < game.players[3].CardNum; j++)
			{
				this.DrawCCMj(canvas, game.players[3].Mj[j], left, top + (j * 16), 3);
			}
			// Same end-of-column rule as the larger layout, using the 16 px step of this smaller
			// layout.
			top += (game.players[3].CardNum - 1) * 16 + leftTiles[0].getHeight();
		}
		if (game.players[3].bhu)//如果胡牌了
		{
			this.DrawCCMj(canvas, game.players[3].humj, left, top + 5, 3);
		}
		else if (game.players[3].bHand)//如果是绘制手上的牌 
		{
			top += 5;
			Utils.JoyDraw(canvas, this.handBitmaps[3], left, top, null);
		}
	}
	public void DrawKaishi(Canvas canvas){
		// Ready banners are drawn only in standalone play, and only while the game state is not 1.
		if (!this.engine.bStandalone)
        {
            return;
        }
        if (game.players[0].bReady &&game.gameState!= 1)
        {
            Utils.JoyDraw(canvas, this.bannerBitmap, (nWidth - this.bannerBitmap.getWidth()) / 2, nHeight - this.bannerBitmap.getHeight() - mjheight - changePix_Y(10),null);
        }
        if (game.players[1].bJoined && game.players[1].bReady && ( game.gameState != 1))
        {
            // Seats 1 and 3 both place the banner using the height of avatars[1].
            Utils.JoyDraw(canvas, this.bannerBitmap, nWidth - this.bannerBitmap.getWidth() - changePix_X(85), changePix_Y(130) + this.avatars[1].getHeight(),null);
        }
        if (game.players[2].bJoined && game.players[2].bReady && ( this.game.gameState != 1))
        {
            Utils.JoyDraw(canvas, this.bannerBitmap, (nWidth - this.bannerBitmap.getWidth()) / 2, changePix_Y(80),null);
        }
        if (this.game.players[3].bJoined && this.game.players[3].bReady && (this.game.gameState != 1))
        {
            Utils.JoyDraw(canvas, this.bannerBitmap, this.bannerBitmap.getWidth() + changePix_X(50), changePix_Y(130) + this.avatars[1].getHeight(),null);
        }

	}
	//绘制某张牌
	public void DrawMj(Canvas canvas,CharPair tile, int left,
			int top, int type) {
		// An empty tile (suit 0, value 0) skips the lookup and keeps index 1, so it is drawn with
		// seatTiles[1].
		int index = 1;
		if (!(tile.suit == 0 && tile.value == 0))//判断否空张
		{
			int base = 0;
			switch (tile.suit)
			{
			case 0x01:
				base = 9;
				break;
			case 0x02:
				base = 18;
				break;
			default:
				break;
			}
			// Suit 0 starts at 0, suit 1 at 9 and suit 2 at 18, one block of nine per suit. Suit 2
			// with value 5 gives 18 + 4 = 22.
			index = base + (tile.value - 1);
		}

		// Indexes outside 0..26 draw nothing and give no error. For example, suit 2 with value 10
		// gives 27.
		if (index < 0 || index >= 27){
			return;
		}
		
		Utils.JoyDraw(canvas, this.seatTiles[index], left, top, null);
		
		
	}
	
	public void DrawNum(Canvas canvas, int idx, int nRight, int nTop)
    {
		Paint paint = null;
		String s = null;
        // Negative values are drawn as plain text with the minus sign, not with digit bitmaps.
        if (idx < 0)
        {
        	paint = new Paint();
			
			paint.setTextSize(Utils.changePix_Y(20));
			paint.setAntiAlias(true);//设置画笔是否抗锯齿
			paint.setColor(Color.WHITE);
            s = Integer.toString((idx ));
        }
        else
        {
            int[] nums = new int[10];
            for (int i = 0; i < 10; i++)
            {
                nums[i] = 0;
            }
            // Values from 0 to 999999 are split into six decimal digits, with nums[0] as the
            // units. 120345 gives nums[5..0] = 1,2,0,3,4,5.
            if (idx < 1000000)
            {
                int p = idx / 100000;
                nums[5] = p;
                p = idx - (nums[5] * 100000);
                nums[4] = p / 10000;
                p = p - (nums[4] * 10000);
                nums[3] = p / 1000;
                p = p - (nums[3] * 1000);
                nums[2] = p / 100;
                p = p - (nums[2] * 100);
                nums[1] = p / 10;
                p = p - (nums[1] * 10);
                nums[0] = p % 10;
            }
            else
            {
            	paint = new Paint();
    			
    			paint.setTextSize(Utils.changePix_Y(20));
    			paint.setAntiAlias(true);//设置画笔是否抗锯齿
    			paint.setColor(Color.WHITE);
                // Values of a million or more are drawn as text in units of 10000. 2500000 shows
                // as "250万", and the remainder is dropped.
                s = Integer.toString(idx / 10000) + "万";
                canvas.drawText(s, nRight, nTop + Utils.changePix_Y(10), paint);
                return;
            }
            int dd = 0;
            for (int i = 5; i >= 0; i--)
            {
                if (nums[i] >= 0 && nums[i] <= 9)
                {
                    // 跳过前导零，个位总是绘制
                    if (!(dd > 0 || nums[i] > 0 || i == 0))
                    {
                       continue;
                    }
                    Bitmap num_img = this.digitBitmaps[nums[i]];
                    // dd counts the digits already drawn. Once the first nonzero digit is drawn,
                    // inner zeros are kept, and each digit steps right by the width of digit 0. A
                    // value of 0 still draws a single "0".
                    Utils.JoyDraw(canvas, num_img, nRight + this.digitBitmaps[0].getWidth() * dd, nTop,null);
                    dd++;
                }
            }
            return;
        }
        canvas.drawText(s, nRight, nTop + Utils.changePix_Y(10), paint);
    }
	public void DrawPSSelect(Canvas canvas){
		int selectheight = 480;

        // Screens 800 or more wide use the scaled 800x480 layout. Narrower ones use fixed 480x320
        // pixel positions.
        if (nWidth >= 800)
        {
            int offset = Utils.changePix_X(20);


            int l = nAllLeft + (Utils.changePix_X(800) - (mjwidth * game.players[0].CardNum) - mjwidth - offset);
            // After a win there is no separate drawn-tile slot, so the row moves right by mjwidth
            // + offset and ends flush at the right edge.
            if (game.players[0].bhu)
            {
                l = nAllLeft + Utils.changePix_X(800) - (mjwidth * game.players[0].CardNum);
            }
            int t = nAllTop + (Utils.changePix_Y(selectheight) - mjheight);
            int h = mjheight;

            for (int i = 0; i < game.players[0].CardNum; i++)
            {
                // While dragging, only the selected tile is drawn again, one tile height higher,
                // above its place in the row.
                if (this.draggingCard && game.players[0].SelectIndex == i)
                {
                	this.DrawMj(canvas, game.players[0].Mj[i], l + (mjwidth * i), t - h, 0);
                }
            }

            // A SelectIndex equal to CardNum means the selection is the drawn tile HandMj, not a
            // tile in Mj.
            if (game.players[0].bHand && this.draggingCard && game.players[0].SelectIndex == game.players[0].CardNum)
            {
               this.DrawMj(canvas, game.players[0].HandMj, nAllLeft + (Utils.changePix_X(800) - mjwidth), t - h, 0);
            }


        }
        else
        {
        	
        	 int l = this.nAllLeft + 480 - (mjwidth * game.players[0].CardNum) - mjwidth - 10;
             if (game.players[0].bhu)
             {
            	 l = nAllLeft + (480 - (mjwidth * game.players[0].CardNum));
             }
             int t = nAllTop + (320 - mjheight);
             int h = mjheight;

             for (int i = 0; i < game.players[0].CardNum; i++)
             {
                 if (this.draggingCard && game.players[0].SelectIndex == i)
                 {
                     this.DrawMj(canvas, game.players[0].Mj[i], l + (mjwidth * i), t - h, 0);
                 }
             }

             if (game.players[0].bHand && this.draggingCard && game.players[0].SelectIndex == game.players[0].CardNum)
             {
                 this.DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), t - h, 0);
             }

        }
	}
	public void DrawPlayCurrMj(Canvas canvas){
		
		// Each seat that has bDrawPlay set shows its last discard at its own fixed spot, drawn
		// upright.
		for (int i = 0; i < 4; i++)
        {
            if (game.players[i].bDrawPlay)
            {
                CharPair tile; int l; int t;
                switch (i)
                {
                    case 0: // 自己
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(370, nWidth);
                        t = changePix_Y( 280, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                    case 1:
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(615, nWidth);
                        t = changePix_Y(150, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                    case 2: // 对家
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(370, nWidth);
                        t = changePix_Y(88, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                    case 3: // 上家
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(130, nWidth);
                        t = changePix_Y(150, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                }
            }
        }
    
	}
	public void DrawPlayCurrMjH(Canvas canvas){

		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				CharPair tile; int l; int t;
				switch (i)
				{
				case 0: // 自己
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 450;
					t = nAllTop + 372;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 1:
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 770;
					t = nAllTop + 205;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 2: // 对家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 450;
					t = nAllTop + 90 + 30;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 3: // 上家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 150;
					t = nAllTop + 205;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				}
			}
		}

	}
	public void DrawPlayCurrMjM(Canvas canvas){
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				CharPair tile; int l; int t;
				switch (i)
				{
				case 0: // 自己
					tile = game.players[i].PlayedMj;
					l = nAllLeft +220;
					t = nAllTop + 180;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 1:
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 370;
					t = nAllTop + 105;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 2: // 对家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 220;
					t = nAllTop + 30 + 30;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 3: // 上家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 70;
					t = nAllTop + 105;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				}
			}
		}

	}
	public void DrawScore(Canvas canvas)
    {

        if (game.gameState == 2&&this.showScore)
        {

            Utils.JoyDraw(canvas, this.backgroundBitmap, Utils.changePix_X(130), Utils.changePix_Y( 100),null);

            int top = Utils.changePix_Y(100);
            int l = Utils.changePix_Y(150);
            Paint paint = new Paint();

            paint.setColor(Color.WHITE);
            paint.setTextSize(Utils.changePix_Y(22));

            

            int nFalse = 0;
            for (int i = 0; i < 4; i++)
            {
                if (game.players[i].bhu == false)
                    nFalse++;
            }
            boolean bHuaZhu = false;
            // Win/no-win labels are shown only when at least two players have not won.
            if (nFalse > 1)
                bHuaZhu = true;
             int p = 0;
             int t = 0;
            for (int i = 0; i < 4; i++)
            {

                switch (i)
                {
                    // Rows are 52 scaled units apart, measured from the panel top.
                    case 0:
                        p = 70;
                        t = Utils.changePix_Y(p) + top;
                        break;
                    case 1:
                        p = 122;
                        t = Utils.changePix_Y(p) + top;
                        break;
                    case 2:
                        p = 174;
                        t = Utils.changePix_Y(p) + top;
                        break;
                    case 3:
                        p = 226;
                        t = Utils.changePix_Y(p) + top;
                        break;
                }
                String name = "";
                if (engine.bStandalone)
                {
                    name = "我";
                    switch (i)
                    { 
                        case 1:
                            name = "下家";
                            break;
                        case 2:
                            name = "对家";
                            break;
                        case 3:
                            name = "上家";
                            break;

                    }
                    canvas.drawText(name, l + Utils.changePix_X(18),  t + Utils.changePix_Y(20), paint);
                }
                else
                {
                    name = game.players[i].name;
                    canvas.drawText(name, l + Utils.changePix_X(18), t + Utils.changePix_Y(20), paint);
                }
                this.DrawShuzi(canvas,game.players[i].currscore, l + Utils.changePix_X(115), t + Utils.changePix_Y(0));

                
                if (game.players[i].bhu)
                {
                    // This works on a copy so that the changes below never alter the player's
                    // gethutype.
                    boolean[] type = new boolean[12];
                    for (int p2 = 0; p2 < 12;p2++)
                    {
                        type[p2] = game.players[i].gethutype[p2];
                    }
                    // Any gen count sets slot 11. It is shown as "带根:" with the count rather than
                    // a fanNames entry.
                    if (game.players[i].gen > 0)
                        type[11] = true;
                    // Hu type 1 hides type 0, and type 4 hides type 3, so only one of each pair is
                    // listed.
                    if (type[1])
                        type[0] = false;
                    if (type[4])
                       type[3] = false;

                    int tt = l + Utils.changePix_X(195);

                    String s = "";
                    // Only slots 0..10 use fanNames, so fanNames needs at least 11 entries.
                    for (int z = 0; z <= 10; z++)
                    {
                        if (type[z])
                        {
                            s +=  this.fanNames[z] + " ";
                        }
                    }
                    if (type[11])
                    {
                        s += "带根:" + game.players[i].gen + " ";
                    }
                    if (game.players[i].bWaitingGang)
                    {
                        s += "抢杠" + "  ";
                    }
                    if (game.players[i].bzimo)
                    {
                        s += "自摸" + " ";
                    }
                    // In roundMode 1 the hu description is built but not drawn.
                    if (game.roundMode != 1)
                       canvas.drawText(s, tt, t + Utils.changePix_Y(20), paint);
                }

                if (!game.players[i].bhu && bHuaZhu)
                {
                   String state = "";
                    // A player who is waiting (bting) shows "有叫" even if bhuazhu is also set.
                    if (game.players[i].bting)
                    {
                        state = "有叫";
                    }
                    else if (game.players[i].bhuazhu)
                    {
                        state = "花猪";
                    }
                    else
                    {
                        state = "无叫";
                    }
                   canvas.drawText(state, l + Utils.changePix_X(440), t + Utils.changePix_Y(20), paint);
                }
            }
            // musicOn makes message 21 go out on only the first frame that shows the scores.
            // Nothing shown sets it back to true.
            if (musicOn)
            {
            	this.engine.handler.sendEmptyMessage(21);
                musicOn = false;
            }
        }
    }
}
