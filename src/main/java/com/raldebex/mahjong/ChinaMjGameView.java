package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import java.util.Timer;

public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback
{
	  Bitmap[] handBackBitmaps;
	  Bitmap huBackground;
	  Bitmap backgroundBitmap,backgroundBitmap2;
	  Bitmap arrowLeft,arrowUp,arrowRight,arrowDown,scoreBg;
	  Bitmap arrowImages[];
	  Bitmap caiShenBitmap,extraBitmap,buttonBackground;
	  Bitmap numberBitmaps[];
	  Bitmap digitBitmaps[];
	  Bitmap cornerTiles[];
	  Bitmap actionBitmaps[];
	  Bitmap actionIcons[];
	  Bitmap flowerTiles[];
	  Bitmap backgroundImage;
	  
	  Bitmap overlayBitmapT  = null;
	  Bitmap overlayBitmapU = null;
	  Bitmap overlayBitmapV = null;
	  Bitmap avatars[];
	  Bitmap chiBitmaps[];
	  Bitmap diceImage;
	  Bitmap diceFaces[];
	  Bitmap topTileBitmaps[];
	  Bitmap bottomTileBitmaps[];
	  Bitmap leftTileBitmaps[];
	  Bitmap rightTileBitmaps[];
	  Bitmap directionImages[];
	  IntPairTwo actionPositions[];
	  BitButton actionButton,button0,button2,button3,button4,button6,button7;
	  BitButtonArray buttons;
	  boolean reshuffling = false;
	  int countLimit = 10;
	  
	  boolean playerReady[] = new boolean[4];
	  int playerFlowers[] = new int[4];
	  boolean scoreEnabled = true;
	  private ChinaMjGameDrawThread dialog;
	  
	  public int mjwidth = 45;
	  public int mjheight = 71;
	  public int nWidth = 480;
	  public int nHeight = 320;
	  private boolean hasTouch = true;
	  private boolean paused = false;
	  public int nAllLeft = 0;
	  public int nAllTop = 0;
	  
	  
	  Game game;
	  
	  int curSeat = 0;
	  int dealer = 0;
	  int discardCount = 0;
	  int turnIndex = 0;
	  Timer frameTimer;  
	  int animDelay = 50;
	  int animSteps = 8;
	  int timeoutState = 0;
	  int lastAction = atnothing;
	  int roundCount = 0;
	  boolean animating = true;
	  int discardSpacing = 35;
      boolean hasPendingPass = false;
      int drawOffsetX = 0;
      int shownFanCount = 0;
      int fanOffset = 0;
      public String[] RoleName,FanName,HunFanName;
      boolean waitingInput = false;
      boolean inputLocked = true;
      boolean dragging = false;

    
      private Runnable gameLoop = new GameLoadTask(this);;
  
      
     
	  boolean autoPlay = false;
	  MjTile currentTile;
	  public static final int PS = 0;
      public static final int PE = 1;
      public static final int PN = 2;
      public static final int PW = 3;   
      public static final int WAN = 0;
      public static final int TIAO = 1;
      public static final int TONG = 2;
      public static final int ZI = 3;
      public static final int BUHUA = 4;
      public static final int atnothing = 0;
      public static final int atpeng = 1;
      public static final int atgang  = 2;
      public static final int athu = 3;
      public static final int atdianpao = 4;
      public static final int atchi = 5;
      
      int gameCounts[];
      int givedYs[];

      
	  Context context;
	  GameEngine engine;
	  char buffer[];
	  
	  /**
	   * Registers with the engine and as the surface holder's callback, sets the layout origin,
	   * fills the name tables and starts the game-loop thread last, once every field it may read
	   * is set.
	   */
	  public ChinaMjGameView(Context context, GameEngine engine) {
		  super (context);

		  this.context = context;
		  this.engine = engine;
		  inputLocked = true;
		  if (this.engine != null)
			  this.engine.setChinaGameView(this);
		  getHolder().addCallback(this);
		  
		  nWidth = engine.screenWidth;
		  nHeight = engine.screenHeight;
		  // center the work area of the largest layout that fits the screen width
		  if(nWidth >= 1280)
		  {
			  nAllLeft = (nWidth - 1280) / 2;
			  nAllTop = (nHeight - 720) / 2;
		  }
		  else if(nWidth >= 960)
		  {
			  nAllLeft = (nWidth - 960) / 2;
			  nAllTop = (nHeight - 640) / 2;
		  }
		  else if(nWidth >= 800)
		  {
			  nAllLeft = (nWidth - 800) / 2;
			  nAllTop = (nHeight - 480) / 2;
		  }
		  else
		  {
			  nAllLeft = (nWidth - 480) / 2;
			  nAllTop = (nHeight - 320) / 2;
		  }

			// A screen shorter or narrower than the chosen layout gives a negative offset;
			// clamping pins the layout to the top-left edge instead.
			if (nAllTop < 0)
				nAllTop = 0;
			if (nAllLeft < 0)
				nAllLeft = 0;
			
			TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);
	
		  this.game = new Game();
		  
		  buffer = new char[2000];
		  gameCounts = new int[52];
		  givedYs = new int[52];
		  
		  
	       RoleName=new String[12];
	       RoleName[0]="\u5c0f\u73b2";RoleName[1]="\u84d3\u84d3";RoleName[2]="\u857e\u857e";RoleName[3]="\u7693\u8fb0";
	       RoleName[4]="\u5b89\u5955";RoleName[5]="\u5927\u519b";RoleName[6]="\u65fb\u5152";RoleName[7]="\u738b\u5e08\u5085";
	       RoleName[8]="\u7fa1\u7fa1";RoleName[9]="\u5a49\u537f";RoleName[10]="\u9177\u4e00\u535a";RoleName[11]="\u58f6\u54e5";
	       
	       
	      // Index 0 is empty so that index 0 can mean no entry; fan names run 1..88.
	      FanName=new String[89];
	      FanName[0]="";FanName[1]="\u5927\u56db\u559c";FanName[2]="\u5927\u4e09\u5143";FanName[3]="\u7da0\u58f9\u8272";
	      FanName[4]="\u4e5d\u84ee\u5bf6\u71c8";FanName[5]="\u56db\u6760";FanName[6]="\u9023\u4e03\u5c0d";FanName[7]="\u5341\u4e09\u5e7a";
	      FanName[8]="\u6e05\u5e7a\u4e5d";FanName[9]="\u5c0f\u56db\u559c";FanName[10]="\u5c0f\u4e09\u5143";FanName[11]="\u5b57\u58f9\u8272";
	      FanName[12]="\u56db\u6697\u523b";FanName[13]="\u58f9\u8272\u96d9\u9f8d\u6703";FanName[14]="\u58f9\u8272\u56db\u540c\u9806";FanName[15]="\u58f9\u8272\u56db\u7bc0\u9ad8";
	      FanName[16]="\u58f9\u8272\u56db\u6b65\u9ad8";FanName[17]="\u4e09\u6760";FanName[18]="\u6df7\u5e7a\u4e5d";FanName[19]="\u4e03\u5c0d";
	      FanName[20]="\u4e03\u661f\u4e0d\u9760";FanName[21]="\u5168\u96d9\u523b";FanName[22]="\u6e05\u58f9\u8272";FanName[23]="\u58f9\u8272\u4e09\u540c\u9806";
	      FanName[24]="\u58f9\u8272\u4e09\u7bc0\u9ad8";FanName[25]="\u5168\u5927";FanName[26]="\u5168\u4e2d";FanName[27]="\u5168\u5c0f";
	      FanName[28]="\u6e05\u9f8d";FanName[29]="\u4e09\u8272\u96d9\u9f8d\u6703";FanName[30]="\u58f9\u8272\u4e09\u6b65\u9ad8";FanName[31]="\u5168\u5e36\u4e94";
	      FanName[32]="\u4e09\u540c\u523b";FanName[33]="\u4e09\u6697\u523b";FanName[34]="\u5168\u4e0d\u9760";FanName[35]="\u7d44\u5408\u9f8d";
	      FanName[36]="\u5927\u65bc\u4e94";FanName[37]="\u5c0f\u65bc\u4e94";FanName[38]="\u4e09\u98a8\u523b";FanName[39]="\u82b1\u9f8d";
	      FanName[40]="\u63a8\u4e0d\u5012";FanName[41]="\u4e09\u8272\u4e09\u540c\u9806";FanName[42]="\u4e09\u8272\u4e09\u7bc0\u9ad8";FanName[43]="\u7121\u756a\u548c";
	      FanName[44]="\u5999\u624b\u56de\u6625";FanName[45]="\u6d77\u5e95\u6488\u6708";FanName[46]="\u6760\u4e0a\u958b\u82b1";FanName[47]="\u6436\u6760\u548c";
	      FanName[48]="\u78b0\u78b0\u548c";FanName[49]="\u6df7\u58f9\u8272";FanName[50]="\u4e09\u8272\u4e09\u6b65\u9ad8";FanName[51]="\u4e94\u9580\u9f4a";
	      FanName[52]="\u5168\u6c42\u4eba";FanName[53]="\u96d9\u6697\u6760";FanName[54]="\u96d9\u7bad\u523b";FanName[55]="\u5168\u5e36\u5e7a";
	      FanName[56]="\u4e0d\u6c42\u4eba";FanName[57]="\u96d9\u660e\u6760";FanName[58]="\u548c\u7d55\u5f35";FanName[59]="\u7bad\u523b";
	      FanName[60]="\u5708\u98a8\u523b";FanName[61]="\u9580\u98a8\u523b";FanName[62]="\u9580\u524d\u6e05";FanName[63]="\u5e73\u548c";
	      FanName[64]="\u56db\u6b78\u58f9";FanName[65]="\u96d9\u540c\u523b";FanName[66]="\u96d9\u6697\u523b";FanName[67]="\u6697\u6760";
	      FanName[68]="\u65b7\u5e7a";FanName[69]="\u58f9\u822c\u9ad8";FanName[70]="\u559c\u76f8\u9022";FanName[71]="\u9023\u516d";
	      FanName[72]="\u8001\u5c11\u526f";FanName[73]="\u5e7a\u4e5d\u523b";FanName[74]="\u660e\u6760";FanName[75]="\u7f3a\u58f9\u9580";
	      FanName[76]="\u7121\u5b57";FanName[77]="\u908a\u5f35";FanName[78]="\u574e\u5f35";FanName[79]="\u55ae\u91e3\u5c07";
	      FanName[80]="\u81ea\u6478";FanName[81]="\u82b1\u724c";FanName[82]="\u5929\u548c";FanName[83]="\u5730\u548c";
	      FanName[84]="\u4eba\u548c";FanName[85]="\u56db\u65b9\u5927\u767c\u8ca1";FanName[86]="\u4e8c\u4e94\u516b\u5c07";FanName[87]="\u5e7a\u4e5d\u982d";
	      FanName[88]="\u807d\u724c";
	      // Only indices 0..7 are filled; 8 and 9 stay null.
	      HunFanName=new String[10];
	      HunFanName[0]="";HunFanName[1]="\u6df7\u56db\u7bc0";HunFanName[2]="\u6df7\u56db\u6b65";HunFanName[3]="\u6df7\u4e09\u7bc0";
	      HunFanName[4]="\u6df7\u4e09\u6b65";HunFanName[5]="\u7121\u6df7";HunFanName[6]="\u6df7\u9f8d";HunFanName[7]="\u7acb\u76f4";
	       for(int i=0;i<4;i++)
	       {
	    	   // engine.randomIds[i] must lie in 0..11, the RoleName range, or this throws.
	    	   game.players[i].name=RoleName[engine.randomIds[i]];
	    	   playerReady[i] = false;
	    	   playerFlowers[i] = 0;
	       }
	       
	    currentTile=new MjTile();
		
       InitButton();
	   this.engine.chinamjsetcancleting();
        
       // The thread starts last so that it sees the buttons and player data fully set up.
       new Thread(gameLoop).start();
  }
  
  /**
   * Hit-tests a touch at (x, y) against the player's row of hand tiles. On a hit it copies the
   * touched tile into PlayedMj and returns whether that tile may be played. The copy happens even
   * when the result is false.
   */
  public boolean ChooseMj(int x,int y)
  {
	  int dx = 0;
	  int xStart = 0,yStart = 0;
	  
	  // If changePix_X(800) is 800, changePix_X(20) is 20, mjwidth is 45 and CardNum is 13, this
	  // is 800 - (13*45 + 45) - 20 = 150. The hand then spans x 150..735 and the drawn-tile slot
	  // spans 755..800.
	  xStart=changePix_X(800) + dx - (mjwidth*game.players[0].CardNum + mjwidth) - changePix_X(20);
	  yStart=changePix_Y(480) - mjheight -changePix_Y(10);
	  // While button3 is shown, touches on tiles are ignored unless a pass is pending.
	  if((button3.Visibled) && (hasPendingPass == false))
	  {
		  return false;
	  }
	  if(!(game.selectEnabled))
		  return false;
	  if ((y >= yStart && y<= yStart + mjheight))  {
	       if (x < xStart) 
	    	   return false;
	       if(x > xStart + game.players[0].CardNum*mjwidth)
	       {
	    	   // The rightmost mjwidth strip holds the freshly drawn tile. It is only selectable
	    	   // when bHand is set, and its flag sits at m_bEnabled[CardNum], one past the hand
	    	   // tiles.
	    	   if(game.players[0].bHand && (x >= (changePix_X(800) + dx -mjwidth) && x <= (changePix_X(800) + dx)))
	    	   {
	    		   CopyMj(game.players[0].PlayedMj,game.players[0].HandMj);
	    		   if(!(game.players[0].m_bEnabled[game.players[0].CardNum]))
	    			   return false;
	    		   else
	    			   return true;
	    	   }else
	    	   {
	    		   return false;
	    	   }
	       }
		   // Integer division picks the slot: in the example above, x = 200 gives (200-150)/45 =
		   // 1.
		   int num=(int)((x - xStart)/mjwidth);
		   CopyMj(game.players[0].PlayedMj,game.players[0].Mj[num]);
		   if(!(game.players[0].m_bEnabled[num]))
			   return false;
		   else
		   	return true;
	  }
	  else
	  {
	       return false;
	  }
  }
  
  /**
   * Copies only value and suit; any other field of des keeps its old value.
   */
  public  void CopyMj(MjTile des,MjTile src)
  {
	  des.value = src.value;
	  des.suit = src.suit;
	  return;
  }
 
  
  /**
   * Draws one tile face for seat view number: 0 bottom, 1 left, 2 top, 3 right. Any other number
   * draws nothing.
   */
  public void DrawCCMj(Canvas gr,MjTile mj,int x,int y,int number){
		 int bitnum;
		 boolean bdraw;
		 bdraw=true;
		 if( (mj.suit == (char)0) && (mj.value == (char)0) )
		 {
		   bdraw=false;
		 }
		 // image index: offset of the suit plus the face value
		 if(bdraw==true)
		 {
		   int kk=0;
		 	   switch (mj.suit)
		 	   {
		 	      case WAN:  kk=0;
		 	                  break;
		 	      case TIAO:  kk=9;
		 	                  break;
		 	      case TONG:     kk=18;
		 	                  break;
		 	      case ZI:  kk=27;
		 	                  break;
		 	      case BUHUA:  kk=34;
		 	                     break;
		 	   }
		   bitnum=kk+(mj.value-1);
		 }else
		 {
		   // A tile with suit and value both zero falls back to image index 1 rather than being
		   // skipped.
		   bitnum=1;
		 }
		 // Only indices 0..33 are drawn, so BUHUA tiles (offset 34) never reach the image arrays
		 // here.
		 if ((bitnum<0) || (bitnum>=34))
		 {
			 return;
		 }
		 switch (number){
		       case 0:
		    	   		JoyDraw(gr, bottomTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 1:
		    	   		JoyDraw(gr, leftTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 2:
		    	   		JoyDraw(gr, topTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 3:
		       			JoyDraw(gr, rightTileBitmaps[bitnum], x, y, null);
		       			break;
		       default:
		    	   		return;
		      }        
	}
  
/**
 * Same index rules as DrawCCMj, but the bottom and left views are clipped so the lower
 * changePix_Y(14) pixels of the tile are not drawn, which lets it sit partly covered.
 */
public void DrawCCMjNull(Canvas gr,MjTile mj,int x,int y,int number){
		 int bitnum;
		 boolean bdraw;
		 bdraw=true;
		 if( (mj.suit == (char)0) && (mj.value == (char)0) )
		 {
		   bdraw=false;
		 }
		 if(bdraw==true)
		 {
		   int kk=0;
		 	   switch (mj.suit)
		 	   {
		 	      case WAN:  kk=0;
		 	                  break;
		 	      case TIAO:  kk=9;
		 	                  break;
		 	      case TONG:  kk=18;
		 	                  break;
		 	      case ZI:  kk=27;
		 	                  break;
		 	      case BUHUA:  kk=34;
		 	                     break;
		 	   }
		   bitnum=kk+(mj.value-1);
		 }else
		 {
		   bitnum=1;
		 }
		 if ((bitnum<0) || (bitnum>=34))
		 {
			 return;
		 }
		 // save/restore keeps this clip from leaking into later draws on the same canvas.
		 gr.save();
		 switch (number){
		       case 0:
		    	   		// The clip size comes from image 0, so every image in each view array is
		    	   		// taken to share one size.
		    	   		gr.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight() - changePix_Y(14));
		    	   		JoyDraw(gr, bottomTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 1:
		    	   		gr.clipRect(x, y, x+leftTileBitmaps[0].getWidth(), y+leftTileBitmaps[0].getHeight() - changePix_Y(14));
		    	   		JoyDraw(gr, leftTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 2:
		    	   		gr.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
		    	   		JoyDraw(gr, topTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 3:
		    	   		gr.clipRect(x, y, x+rightTileBitmaps[0].getWidth(), y+rightTileBitmaps[0].getHeight());
		    	   		JoyDraw(gr, rightTileBitmaps[bitnum], x, y, null);
		       			break;
		      }
		 gr.restore();
	}
    
  /**
   * Same as DrawCCMjNull, but the bottom and left views lose a fixed 20 pixels that are not scaled
   * through changePix_Y.
   */
  public void DrawCCMjNullH(Canvas gr,MjTile mj,int x,int y,int number){
		 int bitnum;
		 boolean bdraw;
		 bdraw=true;
		 if( (mj.suit == (char)0) && (mj.value == (char)0) )
		 {
		   bdraw=false;
		 }
		 if(bdraw==true)
		 {
		   int kk=0;
		 	   switch (mj.suit)
		 	   {
		 	      case WAN:  kk=0;
		 	                  break;
		 	      case TIAO:  kk=9;
		 	                  break;
		 	      case TONG:  kk=18;
		 	                  break;
		 	      case ZI:  kk=27;
		 	                  break;
		 	      case BUHUA:  kk=34;
		 	                     break;
		 	   }
		   bitnum=kk+(mj.value-1);
		 }else
		 {
		   bitnum=1;
		 }
		 if ((bitnum<0) || (bitnum>=34))
		 {
			 return;
		 }
		 gr.save();
		 switch (number){
		       case 0:
		    	   		gr.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight() -20);
		    	   		JoyDraw(gr, bottomTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 1:
		    	   		gr.clipRect(x, y, x+leftTileBitmaps[0].getWidth(), y+leftTileBitmaps[0].getHeight() -20);
		    	   		JoyDraw(gr, leftTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 2:
		    	   		gr.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
		    	   		JoyDraw(gr, topTileBitmaps[bitnum], x, y, null);
		       			break;
		       case 3:
		    	   		gr.clipRect(x, y, x+rightTileBitmaps[0].getWidth(), y+rightTileBitmaps[0].getHeight());
		    	   		JoyDraw(gr, rightTileBitmaps[bitnum], x, y, null);
		       			break;
		      }
		 gr.restore();
	}
    /**
     * Only the three numbered suits get an offset here; any other suit keeps offset 0. The limit
     * of 27 keeps indices within 0..26.
     */
    public void DrawCCMjNullM(Canvas gr,MjTile mj,int x,int y,int number){
 		 int bitnum;
 		 boolean bdraw;
 		 bdraw=true;
 		 if( (mj.suit == (char)0) && (mj.value == (char)0) )
 		 {
 		   bdraw=false;
 		 }
 		 if(bdraw==true)
 		 {
 		   int kk=0;
 		 	   switch (mj.suit)
 		 	   {
 		 	      case WAN:  kk=0;
 		 	                  break;
 		 	      case TIAO:  kk=9;
 		 	                  break;
 		 	      case TONG:  kk=18;
 		 	                  break;
 		 	   }
 		   bitnum=kk+(mj.value-1);
 		 }else
 		 {
 		   bitnum=1;
 		 }
 		 if ((bitnum<0) || (bitnum>=27))
 		 {
 			 return;
		 }
 		 gr.save();
 		 switch (number){
 		       case 0:
 		    	   		// Fixed, unscaled cuts: 14 pixels on the bottom view and 13 on the left
 		    	   		// view.
 		    	   		gr.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight() -14);
 		    	   		JoyDraw(gr, bottomTileBitmaps[bitnum], x, y, null);
 		       			break;
 		       case 1:
 		    	   		gr.clipRect(x, y, x+leftTileBitmaps[0].getWidth(), y+leftTileBitmaps[0].getHeight() -13);
 		    	   		JoyDraw(gr, leftTileBitmaps[bitnum], x, y, null);
 		       			break;
 		       case 2:
 		    	   		gr.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
 		    	   		JoyDraw(gr, topTileBitmaps[bitnum], x, y, null);
 		       			break;
 		       case 3:
 		    	   		gr.clipRect(x, y, x+rightTileBitmaps[0].getWidth(), y+rightTileBitmaps[0].getHeight());
 		    	   		JoyDraw(gr, rightTileBitmaps[bitnum], x, y, null);
 		       			break;
 		      }
 		 gr.restore();
 	}
}
