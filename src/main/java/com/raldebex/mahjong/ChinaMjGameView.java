package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import java.util.Timer;
import android.graphics.Color;
import android.graphics.Paint;
import com.melsalia.utils.Utils;
import android.graphics.Typeface;
import android.content.res.Resources;
import java.lang.reflect.Array;
import android.util.Log;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.os.Message;
import android.view.MotionEvent;
import java.util.Calendar;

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
	  CharPair currentTile;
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
	       
	    currentTile=new CharPair();
		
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
	  if(!(game.wallFlag))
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
  public  void CopyMj(CharPair des,CharPair src)
  {
	  des.first = src.first;
	  des.second = src.second;
	  return;
  }
 
  
  /**
   * Draws one tile face for seat view number: 0 bottom, 1 left, 2 top, 3 right. Any other number
   * draws nothing.
   */
  public void DrawCCMj(Canvas gr,CharPair mj,int x,int y,int number){
		 int bitnum;
		 boolean bdraw;
		 bdraw=true;
		 if( (mj.second == (char)0) && (mj.first == (char)0) )
		 {
		   bdraw=false;
		 }
		 // image index: offset of the suit plus the face value
		 if(bdraw==true)
		 {
		   int kk=0;
		 	   switch (mj.second)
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
		   bitnum=kk+(mj.first-1);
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
public void DrawCCMjNull(Canvas gr,CharPair mj,int x,int y,int number){
		 int bitnum;
		 boolean bdraw;
		 bdraw=true;
		 if( (mj.second == (char)0) && (mj.first == (char)0) )
		 {
		   bdraw=false;
		 }
		 if(bdraw==true)
		 {
		   int kk=0;
		 	   switch (mj.second)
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
		   bitnum=kk+(mj.first-1);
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
  public void DrawCCMjNullH(Canvas gr,CharPair mj,int x,int y,int number){
		 int bitnum;
		 boolean bdraw;
		 bdraw=true;
		 if( (mj.second == (char)0) && (mj.first == (char)0) )
		 {
		   bdraw=false;
		 }
		 if(bdraw==true)
		 {
		   int kk=0;
		 	   switch (mj.second)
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
		   bitnum=kk+(mj.first-1);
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
    public void DrawCCMjNullM(Canvas gr,CharPair mj,int x,int y,int number){
 		 int bitnum;
 		 boolean bdraw;
 		 bdraw=true;
 		 if( (mj.second == (char)0) && (mj.first == (char)0) )
 		 {
 		   bdraw=false;
 		 }
 		 if(bdraw==true)
 		 {
 		   int kk=0;
 		 	   switch (mj.second)
 		 	   {
 		 	      case WAN:  kk=0;
 		 	                  break;
 		 	      case TIAO:  kk=9;
 		 	                  break;
 		 	      case TONG:  kk=18;
 		 	                  break;
 		 	   }
 		   bitnum=kk+(mj.first-1);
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

	Bitmap winBitmap;

	/**
	 * Draws one tile clipped to the size of image 0 of the chosen side's set, so every image in a
	 * set must match that size. nType 0, 1, 2 and 3 pick bottom, left, top and right; any other
	 * value draws nothing.
	 */
	public void DrawCCMjNullPad(Canvas canvas, CharPair pai, int x, int y, int nType) {
		int index = 1;
		boolean is = false;
		if (pai.second != 0 || pai.first != 0) {
			is = true;
		}
		// Tile number is the suit offset plus rank minus one, so second 2, first 5 gives 18 + 4 =
		// 22. Suit 3 starts at 27 and holds 7 tiles, ending at 33. A pair (0,0) skips this and
		// keeps index 1.
		if (is) {
			index = (pai.second == 1) ? 9 : (pai.second == 2 ? 9 * 2
					: (pai.second == 3 ? 9 * 3 : (pai.second == 4 ? 9 * 3 + 7 : 0))) + pai.first - 1;
		}
		// Returning before save() keeps save and restore balanced; any index outside the 34 images
		// draws nothing.
		if (index < 0 || index >= 34)
			return;
		// The clip must not outlive this tile, so it sits between save() and the restore() below.
		canvas.save();

		switch (nType) {
		case 0:
			canvas.clipRect(x, y, x + bottomTileBitmaps[0].getWidth(), y
					+ bottomTileBitmaps[0].getHeight() - 14);
			JoyDraw(canvas, bottomTileBitmaps[index],x, y, null);
			break;
		case 2:
			canvas.clipRect(x, y, x + topTileBitmaps[0].getWidth(), y
					+ topTileBitmaps[0].getHeight());
			 JoyDraw(canvas, topTileBitmaps[index], x, y,
					null);
			break;
		case 1:
			canvas.clipRect(x, y, x + leftTileBitmaps[0].getWidth(), y
					+ leftTileBitmaps[0].getHeight() - 20);
			 JoyDraw(canvas, leftTileBitmaps[index], x, y,
					null);
			break;
		case 3:
			canvas.clipRect(x, y, x + rightTileBitmaps[0].getWidth(), y
					+ rightTileBitmaps[0].getHeight());
			JoyDraw(canvas, rightTileBitmaps[index], x, y,
					null);
			break;
		}
		canvas.restore();

	}


	 /**
	  * Draws each seat's action icon at actionPositions; action 1 to 6 uses icon action minus one,
	  * and any other value shows nothing.
	  */
	 public void DrawFlatAction(Canvas canvas) {
		 int i;
	        for (i = 0; i < 4; i++) {
	            switch (game.players[i].action) {
	                case 1:
	                    JoyDraw(canvas,actionIcons[0],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 2:
	                    JoyDraw(canvas,actionIcons[1],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 3:
	                    JoyDraw(canvas,actionIcons[2],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 4:
	                    JoyDraw(canvas,actionIcons[3],actionPositions[i].first, actionPositions[i].second, null);
	                    break;
	                case 5:
	                    JoyDraw(canvas,actionIcons[4],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 6:
	                	JoyDraw(canvas,actionIcons[5],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	            }
	        }
	    }

	 /**
	  * Writes fixed positions into the shared actionPositions array, which DrawFlatAction also
	  * reads afterwards. Only actions 1 to 4 get an icon here.
	  */
	 public void DrawFlatActionM(Canvas canvas) {
		 int i;
		 actionPositions[0].first=nAllLeft+220;
		 actionPositions[0].second=nAllTop+160;
		 actionPositions[1].first=nAllLeft+370;
		 actionPositions[1].second=nAllTop+105;
		 actionPositions[2].first=nAllLeft+220;
		 actionPositions[2].second=nAllTop+60;
		 actionPositions[3].first=nAllLeft+70;
		 actionPositions[3].second=nAllTop+105;
	        for (i = 0; i < 4; i++) {
	            switch (game.players[i].action) {
	                case 1:
	                    JoyDraw(canvas,actionIcons[0],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 2:
	                    JoyDraw(canvas,actionIcons[1],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 3:
	                    JoyDraw(canvas,actionIcons[2],actionPositions[i].first,  actionPositions[i].second, null);
	                    break;
	                case 4:
	                    JoyDraw(canvas,actionIcons[3],actionPositions[i].first, actionPositions[i].second, null);
	                    break;
	            }
	        }
	    }


	// 显示人物头像
	public void DrawFlatAvatar(Canvas canvas) {
		int nBottomAvatarMarginLeft = changePix_X(0,nWidth);
		//底部纵坐标
		int nBottomAvatarMarginTop=changePix_Y(329,nHeight);
		int nRightAvatarMarginLeft=changePix_X(740,nWidth);
		int nRightAvatarMarginTop=changePix_Y(110,nHeight);
		int nTopAvatarMarginLeft=changePix_X(542,nWidth);
		int nTopAvatarMarginTop=changePix_Y(0,nHeight);
		int nLeftAvatarMarginLeft=changePix_X(0,nWidth);
		int nLeftAvatarMarginTop=changePix_Y(110,nHeight);

		int nBottomPosLeft=changePix_X(55,nWidth);
		int nBottomPosTop=changePix_Y(339,nHeight);
		int nRightPosLeft=changePix_X(725,nWidth);
		int nRightPosTop=changePix_Y(170,nHeight);
		int nTopPosLeft=changePix_X(600,nWidth);
		int nTopPosTop=changePix_Y(0,nHeight);
		int nLeftPosLeft=changePix_X(0,nWidth);
		int nLeftPosTop=changePix_Y(170,nHeight);

		int nBottomScoreBgMarginLeft=changePix_X(55,nWidth);
		int nBottomScoreBgMarginTop=changePix_Y(364,nHeight);
		// Subtracting the image width makes the right score box end at the scaled x of 800 rather
		// than start there.
		int nRightScoreBgMarginLeft=changePix_X(800,nWidth) - scoreBg.getWidth();
		int nRightScoreBgMarginTop=changePix_Y(195,nHeight);
		int nTopScoreBgMarginLeft=changePix_X(600,nWidth);
		int nTopScoreBgMarginTop=changePix_Y(25,nHeight);
		int nLeftScoreBgMarginLeft=changePix_X(0,nWidth);
		int nLeftScoreBgMarginTop=changePix_Y(195,nHeight);
		// While not logged in, all four seats are drawn whatever their active flag. Avatar and
		// name share the same randomIds entry, and the early return skips the layout below.
		if(engine.loggedIn==false){
			JoyDraw(canvas, avatars[engine.randomIds[0]], nBottomAvatarMarginLeft, nBottomAvatarMarginTop, null);
			JoyDraw(canvas, avatars[engine.randomIds[1]], nRightAvatarMarginLeft, nRightAvatarMarginTop, null);
			JoyDraw(canvas, avatars[engine.randomIds[2]], nTopAvatarMarginLeft, nTopAvatarMarginTop, null);
			JoyDraw(canvas, avatars[engine.randomIds[3]], nLeftAvatarMarginLeft, nLeftAvatarMarginTop, null);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			canvas.drawText(RoleName[engine.randomIds[0]], nBottomPosLeft, nBottomPosTop+Utils.changePix_Y(20), paint);
			canvas.drawText(RoleName[engine.randomIds[1]], nRightPosLeft, nRightPosTop+Utils.changePix_Y(20), paint);
			canvas.drawText(RoleName[engine.randomIds[2]], nTopPosLeft, nTopPosTop+Utils.changePix_Y(20), paint);
			canvas.drawText(RoleName[engine.randomIds[3]], nLeftPosLeft, nLeftPosTop+Utils.changePix_Y(20), paint);

			JoyDraw(canvas, scoreBg, nBottomScoreBgMarginLeft, nBottomScoreBgMarginTop, null);
			JoyDraw(canvas, scoreBg, nRightScoreBgMarginLeft, nRightScoreBgMarginTop, null);
			JoyDraw(canvas, scoreBg, nTopScoreBgMarginLeft, nTopScoreBgMarginTop, null);
			JoyDraw(canvas, scoreBg, nLeftScoreBgMarginLeft, nLeftScoreBgMarginTop, null);
			// Scores sit 25 by 5 scaled pixels inside their background box.
			DrawNum(canvas, game.players[0].score, nBottomScoreBgMarginLeft + Utils.changePix_X(25), nBottomScoreBgMarginTop + Utils.changePix_Y(5));
			DrawNum(canvas, game.players[1].score, nRightScoreBgMarginLeft + Utils.changePix_X(25), nRightScoreBgMarginTop + Utils.changePix_Y(5));
			DrawNum(canvas, game.players[2].score, nTopScoreBgMarginLeft + Utils.changePix_X(25), nTopScoreBgMarginTop + Utils.changePix_Y(5));
			DrawNum(canvas, game.players[3].score, nLeftScoreBgMarginLeft + Utils.changePix_X(25), nLeftScoreBgMarginTop + Utils.changePix_Y(5));
			return;
		}

		 Paint paint = new Paint();
		 paint.setTextSize(changePix_Y(18));
		 paint.setAntiAlias(true);
		 paint.setColor(Color.WHITE);

		 if (game.players[0].bShowScore) {
			// Positions use avatars[0] sizes while the image comes from randomIds, so all avatars
			// are expected to be the same size.
			JoyDraw(canvas, avatars[engine.randomIds[0]], 0, nHeight
					- avatars[0].getHeight() - mjheight-changePix_Y(10),
					null);// 头像

			canvas.drawText(engine.playerNames[0],
					avatars[0].getWidth()+0+changePix_X(5),nHeight-mjheight-changePix_Y(40), paint);// 名字
			DrawNum(canvas, game.players[0].score,
					avatars[0].getWidth()+0+changePix_X(5), nHeight-mjheight-changePix_Y(35));
			// Side effect of drawing: myscore only follows seat 0's score while logged in and seat
			// 0 is active.
			engine.myscore=game.players[0].score;
			// 胡标志
			if (game.players[0].bReady && game.state != 1) {
				JoyDraw(canvas, winBitmap, (nWidth - winBitmap.getWidth()) / 2,
						nHeight - winBitmap.getHeight() - mjheight-changePix_Y(10),
						null);
			}
		}

		if (game.players[1].bShowScore) {
			JoyDraw(canvas, avatars[engine.randomIds[1]],
					0+changePix_X(800) - avatars[1].getWidth(), changePix_Y(110)+0, null);
			canvas.drawText(engine.playerNames[1], 0+(changePix_X(725)),
					0+(changePix_Y(130)+avatars[1].getHeight()), paint);
			DrawNum(canvas, game.players[1].score,
					0+(changePix_X(725)), 0+(changePix_Y(135)+avatars[1].getHeight()));

			if (game.players[1].bReady && game.state != 1) {
				JoyDraw(canvas, winBitmap, 0+nWidth - winBitmap.getWidth()
						- changePix_X(85), 0+(changePix_Y(130)+avatars[1].getHeight()),
						null);
			}
		}

		if (game.players[2].bShowScore) {
			JoyDraw(canvas, avatars[engine.randomIds[2]], 0+(changePix_X(550)),
					0, null);
			canvas.drawText(engine.playerNames[2],
					0+(changePix_X(550))+avatars[2].getWidth(), changePix_Y(20), paint);
			DrawNum(canvas, game.players[2].score,
					0+(changePix_X(550))+avatars[2].getWidth(), changePix_Y(25));

			if (game.players[2].bReady && game.state != 1) {
				JoyDraw(canvas, winBitmap, (nWidth - winBitmap.getWidth()) / 2,
						changePix_Y(80), null);
			}
		}

		if (game.players[3].bShowScore) {
			JoyDraw(canvas, avatars[engine.randomIds[3]],
					0, 0+changePix_Y(110), null);
			canvas.drawText(engine.playerNames[3], 0,
					(changePix_Y(130)+avatars[3].getHeight()), paint);
			DrawNum(canvas, game.players[3].score, 0,
					0+(changePix_Y(135)+avatars[3].getHeight()));

			if (game.players[3].bReady && game.state != 1) {
				JoyDraw(canvas, winBitmap, 0+winBitmap.getWidth()+changePix_X(50), 0+(changePix_Y(130)+avatars[1].getHeight()),
						null);
			}
		}
	}

	 /**
	  * Same layout as DrawFlatAvatar, but in raw pixels plus nAllLeft and nAllTop, with no
	  * scaling; the text size of 18 is also unscaled.
	  */
	 public void DrawFlatAvatarM(Canvas canvas)
	    {
		 // Without login only avatars and scores are drawn here, with no names.
		 if(engine.loggedIn==false){
		        JoyDraw(canvas,avatars[engine.randomIds[0]],0, nHeight -  avatars[0].getHeight() - mjheight, null);
		        JoyDraw(canvas,avatars[engine.randomIds[1]],(nWidth-avatars[1].getWidth()),80, null);
		        JoyDraw(canvas,avatars[engine.randomIds[2]],320+nAllLeft,0,null);
		        JoyDraw(canvas,avatars[engine.randomIds[3]],0,80, null);
		        
		        //游戏币
		        DrawNum(canvas, game.players[0].score, 5 + avatars[0].getWidth(), nHeight - 31 -mjheight + 17);
		        DrawNum(canvas, game.players[1].score, (nWidth-avatars[1].getWidth()), 80 + avatars[1].getHeight() + 17);
		        DrawNum(canvas, game.players[2].score, 320 + avatars[2].getWidth()+nAllLeft, 17);
		        DrawNum(canvas, game.players[3].score, 0, 80 + avatars[3].getHeight() + 17);
		        return;
		    }
	     
	     Paint paint = new Paint();
	        paint.setTextSize(18);
	        paint.setAntiAlias(true);
	        paint.setColor(Color.WHITE);

	        if (game.players[0].bShowScore) {
	            JoyDraw(canvas,avatars[engine.randomIds[0]],0+nAllLeft, (nHeight - avatars[0].getHeight() - mjheight-10)+nAllTop, null);
	            canvas.drawText(engine.playerNames[0], 5 + avatars[0].getWidth()+nAllLeft, (nHeight - 50 -mjheight-10)+nAllTop + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[0].score, 5 + avatars[0].getWidth()+nAllLeft, (nHeight - 50 -mjheight-10)+nAllTop + 25);
	            if (game.players[0].bReady && game.state != 1) {
	                JoyDraw(canvas, winBitmap, (nWidth-winBitmap.getWidth())/2, (nHeight - winBitmap.getHeight() - mjheight -10)+nAllTop, null);
	            }
	        }

	        if (game.players[1].bShowScore) {
	            JoyDraw(canvas,avatars[engine.randomIds[1]],(nWidth-avatars[1].getWidth())+nAllLeft, 110+nAllTop, null);
	            canvas.drawText(engine.playerNames[1], (nWidth-75)+nAllLeft, 110+nAllTop + avatars[1].getHeight() + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[1].score, (nWidth-75)+nAllLeft, 110+nAllTop + avatars[1].getHeight() + 25);
	            if (game.players[1].bReady && game.state != 1) {
	            	 JoyDraw(canvas, winBitmap, (nWidth-75)-winBitmap.getWidth()-10+nAllLeft, 110+ nAllTop + avatars[1].getHeight() + 20, null);
	             
	            }
	        }

	        if (game.players[2].bShowScore) {
	            JoyDraw(canvas,avatars[engine.randomIds[2]],250+nAllLeft, 0+nAllTop, null);
	            canvas.drawText(engine.playerNames[2], 250+nAllLeft + avatars[2].getWidth(), 0+nAllTop + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[2].score, 250+nAllLeft + avatars[2].getWidth(), 0+nAllTop + 25);
	            if (game.players[2].bReady && game.state != 1) {
	                JoyDraw(canvas, winBitmap, (nWidth-winBitmap.getWidth())/2, 0 + 80+nAllTop, null);
	            }
	        }

	        if (game.players[3].bShowScore) {
	            JoyDraw(canvas,avatars[engine.randomIds[3]],0+nAllLeft,110+nAllTop, null);
	            canvas.drawText(engine.playerNames[3],0+nAllLeft,110+nAllTop + avatars[3].getHeight() + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[3].score,0+nAllLeft,110+nAllTop + avatars[3].getHeight() + 25);
	            if (game.players[3].bReady && game.state != 1) {
	            	JoyDraw(canvas, winBitmap, 50 + winBitmap.getWidth()+nAllLeft, 110+ nAllTop + avatars[1].getHeight() + 20, null);
	              
	            }
	        }
	    }


	// 显示牌桌画面
	public void DrawFlatCC(Canvas canvas, char[] arrCCPai) {
		int nIndex;
		// Centres 18 tile widths; with nWidth 480 and 20-pixel tiles this gives (480 - 360) / 2 =
		// 60. These two walls add nAllTop but not nAllLeft.
		int baseX = (nWidth - chiBitmaps[0].getWidth() * 18) / 2;
		int baseY = 62;

		// 上方牌墙
		for (nIndex = 0; nIndex < 18; nIndex++) {
			// Entries 36 to 53 run left to right along the top.
			if (arrCCPai[36 + nIndex] == 2) {
				JoyDraw(canvas, chiBitmaps[0],baseX + chiBitmaps[0].getWidth() * nIndex,baseY + nAllTop+animDelay , null);
				// The upper tile of a stack is drawn second and 5 pixels higher so it overlaps the
				// lower one.
				JoyDraw(canvas, chiBitmaps[0],baseX + chiBitmaps[0].getWidth() * nIndex,baseY + nAllTop -5+ animDelay, null);
			} else if (arrCCPai[36 + nIndex] == 1) {
				JoyDraw(canvas, chiBitmaps[0],baseX + chiBitmaps[0].getWidth() * nIndex,baseY + nAllTop+ animDelay, null);
			}
		}
		// 下方牌墙
		baseY = 300;
		for (nIndex = 0; nIndex < 18; nIndex++) {
			// Entries 0 to 17 are read backwards, so entry 17 is the leftmost tile.
			if (arrCCPai[17 - nIndex] == 2) {
				JoyDraw(canvas, chiBitmaps[0],baseX + chiBitmaps[0].getWidth() * nIndex,baseY + nAllTop+ animDelay, null);
				JoyDraw(canvas, chiBitmaps[0],baseX + chiBitmaps[0].getWidth() * nIndex,baseY + nAllTop -5+ animDelay, null);
			} else if (arrCCPai[17 - nIndex] == 1) {
				JoyDraw(canvas, chiBitmaps[0],baseX + chiBitmaps[0].getWidth() * nIndex,baseY + nAllTop+ animDelay, null);
			}
		}

		// The side walls start at y 50 and step 15 pixels per tile, so 18 tiles span 50 to 305
		// before the offsets. Their stacked tile sits 8 pixels higher.
		baseY = 300 - 250;
		for (nIndex = 0; nIndex < 18; nIndex++) {
			// Entries 18 to 35 are read backwards down the left wall.
			if (arrCCPai[35 - nIndex] == 2) {
				JoyDraw(canvas, chiBitmaps[1], 22 + 120+nAllLeft, baseY + nIndex * 15 + nAllTop+ animDelay, null);
				JoyDraw(canvas, chiBitmaps[1], 22 + 120+nAllLeft, baseY + nIndex * 15 -8+ nAllTop+ animDelay, null);
			} else if (arrCCPai[35 - nIndex] == 1) {
				JoyDraw(canvas, chiBitmaps[1], 22 + 120+nAllLeft, baseY + nIndex * 15 + nAllTop+ animDelay, null);
			}
		}
		for (nIndex = 0; nIndex < 18; nIndex++) {
			// Entries 54 to 71 run downward on the right wall.
			if (arrCCPai[54 + nIndex] == 2) {
				JoyDraw(canvas, chiBitmaps[1], 620+nAllLeft, baseY + nIndex * 15 + nAllTop+ animDelay, null);
				JoyDraw(canvas, chiBitmaps[1], 620+nAllLeft, baseY + nIndex * 15 -8 + nAllTop+ animDelay, null);
			} else if (arrCCPai[54 + nIndex] == 1) {
				JoyDraw(canvas, chiBitmaps[1], 620+nAllLeft, baseY + nIndex * 15 + nAllTop+ animDelay, null);
			}
		}
	}


	public void DrawFlatCCH(Canvas canvas,char[] mjFlag) {
		int flatHLeftX;
		int px, py;
		int i;
		flatHLeftX = (nWidth - (chiBitmaps[0].getWidth() * 18)) / 2;
		for (i = 0; i < 18; ++i) {
			int k = i + 36;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 90 + nAllTop,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 90 + nAllTop - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 90 + nAllTop,null);
			}
		}
		for (i = 0; i < 18; ++i) {
			int k = 17 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 459 + nAllTop   ,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 459 + nAllTop - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 459 + nAllTop,null);
			}
		}
		px = nAllLeft + 143;
		py = 95 + nAllTop ;
		for (i = 0; i < 18; ++i) {
			int k = 35 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i,null);
			}
		}
		px = nAllLeft + 800;
		py = 95+nAllTop;
		for (i = 0; i < 18; ++i) {
			int k = i + 54;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
			}
		}
	}



	public void DrawFlatCCM(Canvas canvas,char mjFlag[]) {
		int flatHLeftX;
		int px, py;
		int i;
		flatHLeftX = (nWidth - (chiBitmaps[0].getWidth()* 18)) / 2;
		flatHLeftX += nAllLeft;
		for (i = 0; i < 18; ++i) {
			int k = i + 36;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 50 + 26 + nAllTop  ,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 50 + 26 + nAllTop - 3,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 50 + 26 + nAllTop,null);
			}
		}
		for (i = 0; i < 18; ++i) {
			int k = 17 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 217 + nAllTop   ,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 217 + nAllTop - 3,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 217 + nAllTop,null);
			}
		}
		px = 70 + nAllLeft;
		py = 42 + 20 + nAllTop;
		for (i = 0; i < 18; ++i) {
			int k = 35 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i   ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i - 4,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i,null);
			}
		}
		px = nAllLeft + 390;
		py = 42 + 20 + nAllTop;
		for (i = 0; i < 18; ++i) {
			int k = i + 54;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i - 4,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i,null);
			}
		}
	}



	public void DrawFlatCCPad(Canvas canvas,char mjFlag[]) {
		int flatHLeftX;
		int px, py;
		int i;

		flatHLeftX = (nWidth - (chiBitmaps[0].getWidth()* 18)) / 2;
		for (i = 0; i < 18; ++i) {
			int k = i + 36;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 135,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 135 - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 135,null);
			}
		}
		for (i = 0; i < 18; ++i) {
			int k = 17 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 530,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 530 - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 530,null);
			}
		}
		px = nAllLeft + 190;
		py = nAllTop + 180;
		for (i = 0; i < 18; ++i) {
			int k = 35 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i,null);
			}
		}
		px = nAllLeft + 1030;
		py = nAllTop + 180;
		for (i = 0; i < 18; ++i) {
			int k = i + 54;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
			}
		}
	}



	public void DrawFlatGived(Canvas canvas) {
		int px, py;
		int flatHLeftX;
		int lineTopY;
		int line;
		int lineModifiers;
		int i;
		int baseX;
		baseX = 235 - 20 + animSteps;
		py = changePix_Y(333, nHeight);
		px = changePix_X(baseX, nWidth);
		flatHLeftX = changePix_X(baseX, nWidth);
		int stepX = 32;
		int stepY = 48;
		stepX = changePix_X(stepX, nWidth);
		stepY = changePix_Y(stepY, nHeight);

		// a new row starts at index "line"; each row holds two tiles fewer than the one before
		lineModifiers   =   11;
		line = 11;
		for (i = 0; i < game.players[0].GivedMjNum; ++i) {
			if (line == i) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					line += 1;
				}else {
					line += lineModifiers;
				}
				py = py - stepY+ changePix_Y(10, nHeight);
				if (lineModifiers> 0) {
					px = flatHLeftX+stepX;
				}
				flatHLeftX = px;
			}else {
				if(i!=0)
				   px += stepX;
			}
			gameCounts[i] = px;
			givedYs[i] = py;
		}
		for (i = game.players[0].GivedMjNum - 1; i >= 0; --i) {
			int k = i;
			DrawCCMj(canvas,game.players[0].GivedMj[i], gameCounts[k], givedYs[k], 0);
		}

		baseX = 500 + 40 + animSteps;
		py = changePix_Y(121, nHeight);
		px = changePix_X(baseX, nWidth);
		flatHLeftX = changePix_X(baseX, nWidth);
		stepX = 32;
		stepY = 48;
		stepX = changePix_X(stepX, nWidth);
		stepY = changePix_Y(stepY, nHeight);
		lineModifiers   =   11;
		line = 11;
		for (i = 0; i < game.players[2].GivedMjNum; ++i) {
			if (line == i) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					line += 1;
				}else {
					line += lineModifiers;
				}
				py = py + stepY - changePix_Y(10, nHeight);
				px = flatHLeftX - stepX;
				flatHLeftX = px;
			}else {
				if(i!=0)
				  px = px - stepX;
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i], px, py, 2);
		}

		py = changePix_Y(animDelay + 100 - 20, nHeight);
		lineTopY = changePix_Y(animDelay + 100 - 20, nHeight);
		px = changePix_X(animSteps + 175 - 50, nWidth);
		changePix_X(animSteps + 175 - 50, nWidth);
		int   sDiv    =    changePix_X(40, nWidth);
		int sDivY = changePix_Y(40, nHeight);
		lineModifiers =    9;
		line = 9;
		for (i = 0; i < game.players[3].GivedMjNum; ++i) {
			if (line == i) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					line+= 1;
				}else {
					line+= lineModifiers;
				}
				px = px +sDiv ;
				py = lineTopY + (sDivY - changePix_Y(30 - 13, nHeight));
				lineTopY = py;
			}else
			{
				if(i!=0)
			       py=py+ sDivY - changePix_Y(30 - 13, nHeight);
		    }
		    DrawCCMj(canvas,game.players[3].GivedMj[i], px, py, 3);
		}

		baseX = 570 + 50 + animSteps;
		px = changePix_X(baseX);
		changePix_X(baseX);
		py = changePix_Y(animDelay + 255 - 10 + 20);
		lineTopY = changePix_Y(animDelay + 255 - 10 + 20);
		lineModifiers=9;
		line = 9;
		for (i = 0; i < game.players[1].GivedMjNum; ++i) {
			if (   line   ==   i   ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line+= lineModifiers;
				}
				px = px -rightTileBitmaps[0].getWidth();
				lineTopY    -=    sDivY - changePix_Y(30 - 13, nHeight);
				py = lineTopY;
			}else {
				if(i!=0)
			        py = py - sDivY + changePix_Y(30 - 13, nHeight);
			}
			gameCounts[i] = px;
			givedYs[i] = py;
		}
		for (i = game.players[1].GivedMjNum - 1; i >= 0; --i) {
			int k = i;
			DrawCCMj(canvas,game.players[1].GivedMj[i], gameCounts[k], givedYs[k], 1);
		}
	}


	public void DrawFlatGivedH(Canvas canvas) {
		int px, py;
		int flatHLeftX;
		int lineTopY;
		int line;
		int lineModifiers;
		int i;
		boolean bNull;
		py = 400 + nAllTop;
		px = 311 - 60 + nAllLeft;
		py = py + 26 - 50;
		flatHLeftX = 311 - 60 + nAllLeft;
		lineModifiers    =    11;
		line = 11;
		for (i = 0; i < game.players[0].GivedMjNum; ++i) {
			if (line == i    ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line += lineModifiers;
				}
				py = py - bottomTileBitmaps[0].getHeight() + 20;
				if (lineModifiers> 0)
				    px = flatHLeftX + bottomTileBitmaps[0].getWidth();
				flatHLeftX = px;
			}else {
				if(i!=0)
				  px += bottomTileBitmaps[0].getWidth();
			}
			if (i >=11) {
				DrawCCMjNullH(canvas,game.players[0].GivedMj[i], px, py, 0);
			}else {
				DrawCCMj(canvas,game.players[0].GivedMj[i], px, py, 0);
			}

		}

		py = 140 + nAllTop;
		py = py - 20;
		px = 642 + 54 + nAllLeft;
		flatHLeftX = 642 + 54 + nAllLeft;
		lineModifiers = 11;
		line = 11;
		for (i = 0; i < game.players[2].GivedMjNum; ++i) {
			if (line == i    ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line += lineModifiers;
				}
				py = py + topTileBitmaps[0].getHeight() - 20;
				px = flatHLeftX - topTileBitmaps[0].getWidth();
				flatHLeftX = px;
			}else {
				if(i!=0)
				   px -= topTileBitmaps[0].getWidth();
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i], px, py, 2);
		}

		py = 155 + nAllTop;
		px = 216 - 86 + nAllLeft;
		py = py - 20;
		lineTopY = py;
		lineModifiers    =    9;
		line  =  9;
		for (i = 0; i < game.players[3].GivedMjNum; ++i) {
			if (line == i    ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line += lineModifiers;
				}
				px= px + leftTileBitmaps[0].getWidth();
				py = lineTopY + (leftTileBitmaps[0].getHeight() - 20);
				lineTopY = py;
			} else
			{
				if(i!=0)
				  py+= leftTileBitmaps[0].getHeight()-20;
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i], px, py, 3);
		}

		py = 368 + nAllTop;
		px = 730 + 60 + nAllLeft;
		py += 14;
		lineTopY = py;
		lineModifiers   = 9;
		line     = 9;
		for (i = 0; i < game.players[1].GivedMjNum; ++i)
		{
			if (line == i   ) {
				lineModifiers -= 2;
				if ( lineModifiers <= 0 ) {
					++line;
				}else {
					line += lineModifiers;
				}
				px = px - rightTileBitmaps[0].getWidth();
				py = lineTopY -    (    rightTileBitmaps[0].getHeight()-20    );
				lineTopY = py;
				bNull = false;
			}else
			{
				if(i!=0)
				  py-= (rightTileBitmaps[0].getHeight() - 20 );
				bNull = true;
			}
			if (i == 0) bNull = false;
			if (bNull) {
				DrawCCMjNullH(canvas,game.players[1].GivedMj[i], px, py, 1);
			}else {
				DrawCCMj(canvas,game.players[1].GivedMj[i], px, py, 1);
			}
		}

	}




	// vertical offset of the opponents' discard areas
	int nTopOffset = 35;


	public void DrawFlatGivedM(Canvas canvas){
		int ix = nAllLeft + 150 - 40;
		int iy = nAllTop + 25 + 190 + (44-27);

		int xh = nAllLeft + 150 - 40;
		int yh;
		int xFlag = 11;
		int xFlag1 = 11;

		// start a new row after xFlag tiles; each new row holds two tiles fewer
		for(int i = 0; i < game.players[0].GivedMjNum; i++)
		{
			// Row lengths come out 11, 9, 7, 5, 3, 1, and then 1 for every later tile. Row breaks
			// fall at indexes 11, 20, 27, 32, 35, 36, 37 and so on. Once xFlag1 drops to zero or
			// below, xFlag only steps by one, so each later tile starts its own row.
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				// Rows stack upward and overlap the row below by 14 px.
				iy -= (bottomTileBitmaps[0].getHeight()-14);
				// Each shorter row starts one tile right of the previous row's start, so it sits
				// centred over it. After the rows reach one tile, ix is left alone and later tiles
				// stack straight up.
				if(xFlag1>0)ix = xh + bottomTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix += bottomTileBitmaps[0].getWidth();
			// Every tile after the first row of 11 is drawn with the DrawCCMjNullM variant.
			if(i >= 11)
				DrawCCMjNullM(canvas,game.players[0].GivedMj[i],ix,iy,0);
			else			
				DrawCCMj(canvas,game.players[0].GivedMj[i],ix,iy,0);
		}
		iy = nAllTop + nTopOffset + 56 - 13;
		ix = nAllLeft + 320 + 27;
		xh = nAllLeft + 320 + 27;
		xFlag = 11;
		xFlag1 = 11;
		for(int i = 0; i < game.players[2].GivedMjNum; i++)
		{
			// Same row lengths as the bottom player. Rows grow downward and right-to-left, and
			// each row start always moves one tile left.
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				iy += topTileBitmaps[0].getHeight() - 14;
				ix = xh - topTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix -= topTileBitmaps[0].getWidth();
			DrawCCMj(canvas,game.players[2].GivedMj[i],ix,iy,2);
		}
		iy = nAllTop + nTopOffset + 64 - 10;
		ix = nAllLeft + 107 - 38;
		xh = nAllLeft + 107 - 38;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		for(int i = 0; i < game.players[3].GivedMjNum; i++)
		{
			// Side columns start at 9 tiles, so breaks fall at 9, 16, 21, 24, 25, 26 and so on.
			// Each new column moves one tile right and starts one step lower, which centres it.
			// Tiles overlap vertically by 13 px.
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				ix += (leftTileBitmaps[0].getWidth());
				iy = yh + ((leftTileBitmaps[0].getHeight() - 13));
				yh = iy;
			}
			else if(i != 0)
				iy += leftTileBitmaps[0].getHeight() - 13;
			DrawCCMj(canvas,game.players[3].GivedMj[i],ix,iy,3);
		}
		iy = nAllTop + nTopOffset + 170 + 12;
		ix = nAllLeft + 360 + 15;
		xh = nAllLeft + 360 + 15;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		
		// This is true for every tile except the first of each column. Those later tiles are drawn
		// with DrawCCMjNullM.
		boolean bFlag = false;
		for(int i = 0; i < game.players[1].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				// The right column mirrors the left one: it moves one tile left per column and
				// builds upward.
				ix -= (rightTileBitmaps[0].getWidth());
				iy = yh - ((rightTileBitmaps[0].getHeight() - 13));
				bFlag = false;
				yh = iy;
			}
			else if(i != 0){
				iy -= rightTileBitmaps[0].getHeight() - 13;
				bFlag = true;
			}
			// Tile 0 starts the first column, so it takes the same variant as other column starts.
			if(i == 0)bFlag = false;
			if(bFlag)
				DrawCCMjNullM(canvas,game.players[1].GivedMj[i],ix,iy,1);
			else
				DrawCCMj(canvas,game.players[1].GivedMj[i],ix,iy,1);
		}
	}


	/**
	 * Same wrapping rules as DrawFlatGivedM, but with fixed coordinates for a larger canvas. The
	 * side columns overlap by 20 px instead of 13.
	 */
	public void DrawFlatGivedPad(Canvas canvas){
		int ix = nAllLeft + 400;
		int iy = nAllTop + 450;

		int xh = nAllLeft + 400;
		int yh;
		int xFlag = 11;
		int xFlag1 = 11;

		for(int i = 0; i < game.players[0].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				iy -= (bottomTileBitmaps[0].getHeight()-14);
				if(xFlag1>0)ix = xh + bottomTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix += bottomTileBitmaps[0].getWidth();
			if(i >= 11)
				DrawCCMjNull(canvas,game.players[0].GivedMj[i],ix,iy,0);
			else			
				DrawCCMj(canvas,game.players[0].GivedMj[i],ix,iy,0);
		}
		iy = nAllTop + 185;
		ix = nAllLeft + 840;
		xh = nAllLeft + 840;
		xFlag = 11;
		xFlag1 = 11;
		for(int i = 0; i < game.players[2].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				iy += topTileBitmaps[0].getHeight() - 14;
				ix = xh - topTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix -= topTileBitmaps[0].getWidth();
			DrawCCMj(canvas,game.players[2].GivedMj[i],ix,iy,2);
		}
		iy = nAllTop + 176;
		ix = nAllLeft + 260;
		xh = nAllLeft + 260;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		for(int i = 0; i < game.players[3].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				ix += (leftTileBitmaps[0].getWidth());
				iy = yh + ((leftTileBitmaps[0].getHeight() - 20));
				yh = iy;
			}
			else if(i != 0)
				iy += leftTileBitmaps[0].getHeight() - 20;
			DrawCCMj(canvas,game.players[3].GivedMj[i],ix,iy,3);
		}
		iy = nAllTop + 437;
		ix = nAllLeft + 970;
		xh = nAllLeft + 970;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		
		boolean bFlag = false;
		for(int i = 0; i < game.players[1].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				ix -= (rightTileBitmaps[0].getWidth());
				iy = yh - ((rightTileBitmaps[0].getHeight() - 20));
				bFlag = false;
				yh = iy;
			}
			else if(i != 0){
				iy -= rightTileBitmaps[0].getHeight() - 20;
				bFlag = true;
			}
			if(i == 0)bFlag = false;
			if(bFlag)
				DrawCCMjNullPad(canvas,game.players[1].GivedMj[i],ix,iy,1);
			else
				DrawCCMj(canvas,game.players[1].GivedMj[i],ix,iy,1);
		}
	}


	/**
	 * Right player's hand, laid out vertically. Every offset is scaled through
	 * changePix_X/changePix_Y against nWidth and nHeight.
	 */
	public void DrawFlatPE(Canvas canvas)
	{
		int iy = changePix_Y(80, nHeight);
		int h = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		int h2 = changePix_Y(40, nHeight);
		
		int ix = changePix_X(702, nWidth);
		// A won tile is drawn above the hand. Otherwise a face-down tile shows there while bHand
		// is set.
		if(game.players[1].bhu)
		{
			iy = iy + changePix_Y(20, nHeight);
			DrawCCMj(canvas,game.players[1].humj,ix,iy - h - changePix_Y(5, nHeight),1);
		}
		else if(game.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy - changePix_Y(21, nHeight),null);
		// In gameState 1 the hand is drawn as tile backs. Any other state shows the faces.
		if(game.state == 1){
			for(int i = 0; i < game.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * changePix_Y(15, nHeight),null);
			iy += (game.players[1].CardNum - 1) * changePix_Y(15, nHeight) + Utils.changePix_Y(26);
			
		}
		else{
			iy += changePix_Y(5, nHeight);
			for(int i = 0; i < game.players[1].CardNum; i++)
				DrawCCMj(canvas,game.players[1].Mj[i],ix,iy + i * (h-0),1);
			iy += ((game.players[1].CardNum - 1) * h + h2) + changePix_Y(5, nHeight);	
		}
		// In gameState 1 the melds are shifted left so they don't line up under the back images.
		if(game.state == 1)
			ix-=changePix_X(27, nWidth);
		for(int i = 0; i < game.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0],ix,iy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1],ix,iy + h,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2],ix,iy + h * 2,1);
			// A fourth meld tile is drawn over the second, nudged up. It takes no extra space.
			if(game.players[1].gMj[i].gangType == 4)
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3],ix,iy + h - changePix_Y(5, nHeight),1);

			// The advance is three tiles plus a gap, whether the meld has three or four tiles.
			iy += h * 3 + changePix_Y(5, nHeight);
		}
	}


	public void DrawFlatPEH(Canvas canvas)
	{
		int iy = nAllTop + 73 + 4 + 11;
		int ix = nAllLeft + 860 + 20;
		if(game.players[1].bhu){
			iy = iy + 20;
			DrawCCMj(canvas,game.players[1].humj,ix,iy - 19 - 19,1);
		}
		else if(game.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy - 23 - 8,null);
		if(game.state == 1){
			for(int i = 0; i < game.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * 23,null);
			// Here iy passes the full CardNum tiles, not CardNum-1 plus one tile height as in the
			// face-up branch.
			iy += (game.players[1].CardNum) * 23;
		}
		else{
			iy += 10;
			for(int i = 0; i < game.players[1].CardNum; i++)
				DrawCCMj(canvas,game.players[1].Mj[i],ix,iy + i * 30,1);
			iy += (game.players[1].CardNum - 1) * 30 + rightTileBitmaps[0].getHeight();	
		}
		iy += 5;

		for(int i = 0; i < game.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0],ix,iy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1],ix,iy + 30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2],ix,iy + 30 * 2,1);
			if(game.players[1].gMj[i].gangType == 4)
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3],ix,iy + 30 - 10,1);

			iy += 30 * 3 + 5;
		}
	}


	public void DrawFlatPEM(Canvas canvas)
	{
		int iy = nAllTop + 45 + 6;
		int ix = nAllLeft + 418;
		if(game.players[1].bhu){
			iy = iy - 5;
			DrawCCMj(canvas,game.players[1].humj,ix,iy,1);
			iy += rightTileBitmaps[0].getHeight();
		}
		else if(game.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy-18,null);
		if(game.state == 1){
			for(int i = 0; i < game.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * 12,null);
			iy += (game.players[1].CardNum - 1) * 12 + this.handBackBitmaps[1].getHeight();	
		}
		else{
			iy += 5;
			for(int i = 0; i < game.players[1].CardNum; i++)
				DrawCCMj(canvas,game.players[1].Mj[i],ix,iy + i * 16,1);
			iy += (game.players[1].CardNum - 1) * 16 + rightTileBitmaps[0].getHeight() + 5;	
		}

		for(int i = 0; i < game.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0],ix,iy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1],ix,iy + 16,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2],ix,iy + 16 * 2,1);
			if(game.players[1].gMj[i].gangType == 4)
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3],ix,iy + 16 - 10,1);

			iy += 16 * 3 + 5;
		}
	}

	public void DrawFlatPEPad(Canvas canvas)
	{
		int iy = nAllTop + 120;
		int ix = nAllLeft + 1100;
		if(game.players[1].bhu){
			DrawCCMj(canvas,game.players[1].humj,ix,iy,1);
			iy += rightTileBitmaps[0].getHeight();
		}
		else if(game.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy-23-8,null);
		if(game.state == 1){
			for(int i = 0; i < game.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * 23,null);
			iy += (game.players[1].CardNum) * 23;
		}
		else{
			iy += 10;
			for(int i = 0; i < game.players[1].CardNum; i++)
				DrawCCMj(canvas,game.players[1].Mj[i],ix,iy + i * 30,1);
			iy += (game.players[1].CardNum - 1) * 30 + rightTileBitmaps[0].getHeight();	
		}
		iy += 5;

		for(int i = 0; i < game.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0],ix,iy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1],ix,iy + 30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2],ix,iy + 30 * 2,1);
			if(game.players[1].gMj[i].gangType == 4)
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3],ix,iy + 30 - 10,1);

			iy += 30 * 3 + 5;
		}
	}

	public void DrawFlatPN(Canvas canvas)
	{
		int iy = changePix_Y(70, nHeight);
		int w = changePix_X(32, nWidth);
		int h = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int w1 = changePix_X(200, nWidth);
		changePix_X(15, nWidth);
		changePix_Y(43, nHeight);

		int ix = w1;
		// When the player has won, the won tile comes first and the hand starts one tile plus 10
		// px to its right.
		if(game.players[2].bhu){
			DrawCCMj(canvas,game.players[2].humj,ix,iy,2);
			ix += h + changePix_X(10, nWidth);
		}
		else if(game.players[2].bHand)
			JoyDraw(canvas,this.handBackBitmaps[2],ix-h-changePix_X(3, nWidth),iy,null);
		if(game.state == 1){
			for(int i = 0; i < game.players[2].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[2],ix + i * this.handBackBitmaps[2].getWidth(),iy,null);
			ix += game.players[2].CardNum * this.handBackBitmaps[2].getWidth();	
		}
		else{
			for(int i = 0; i < game.players[2].CardNum; i++)
				DrawCCMj(canvas,game.players[2].Mj[i],ix + i * w,iy,2);
			ix += game.players[2].CardNum * w;	
		}
		ix += changePix_X(10, nWidth);

		for(int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0],ix,iy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1],ix + w,iy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2],ix + w * 2,iy,2);
			if(game.players[2].gMj[i].gangType == 4)
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3],ix + w,iy - changePix_Y(10, nHeight),2);
			ix += w * 3 + changePix_X(10, nWidth);
		}
	}

	public void DrawFlatPNH(Canvas canvas)
	{
		// This centres 14 tiles plus 40 px of gaps. For example, with nWidth 480 and a 30 px tile:
		// (480 - 420 - 40) / 2 = 10.
		int ix = (nWidth - topTileBitmaps[0].getWidth() * 14 - 40)/2;
		int iy = nAllTop + 34 + 30;	
		int w = topTileBitmaps[0].getWidth();
		if(game.players[2].bhu){
			DrawCCMj(canvas,game.players[2].humj,ix,iy,2);
			ix += topTileBitmaps[0].getWidth() + 10;
		}
		else if(game.players[2].bHand)
			JoyDraw(canvas,this.handBackBitmaps[2],ix-topTileBitmaps[0].getWidth()-3,iy,null);
		if(game.state == 1){
			for(int i = 0; i < game.players[2].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[2],ix + i * this.handBackBitmaps[2].getWidth(),iy,null);
			ix += game.players[2].CardNum * this.handBackBitmaps[2].getWidth();	
		}
		else{
			for(int i = 0; i < game.players[2].CardNum; i++)
				DrawCCMj(canvas,game.players[2].Mj[i],ix + i * w,iy,2);
			ix += game.players[2].CardNum * w;	
		}
		ix += 10;

		for(int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0],ix,iy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1],ix + w,iy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2],ix + w * 2,iy,2);
			// The fourth meld tile sits over the middle one, 10 px higher, and ix still advances
			// only three tiles.
			if(game.players[2].gMj[i].gangType == 4)
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3],ix + w,iy - 10,2);

			ix += w * 3 + 10;
		}
	}

    
	/**
	 * Top seat, players[2], for the M layout. The row runs left to right from nAllLeft+100.
	 */
	public void DrawFlatPNM(Canvas canvas)
	{
		int xStart=nAllLeft+100;
		int yStart=nAllTop+50;
		int xWidth=this.topTileBitmaps[0].getWidth();
		// A winning hand shows huTile first and pushes the row right. bHand is checked only when
		// bhu is false, so a drawn tile is never shown as well.
		if(this.game.players[2].bhu)
		{	
   		    DrawCCMj(canvas,this.game.players[2].huTile, xStart, yStart,2);
   		    xStart+=this.topTileBitmaps[0].getWidth()+8;
		}
		else if( this.game.players[2].bHand )
		{
			// The drawn tile appears as a back to the left of the row and does not move xStart.
			this.JoyDraw(canvas,this.handBackBitmaps[2], xStart-this.topTileBitmaps[0].getWidth()-3, yStart, null);
		}
	    if(this.game.state==1)
	    {
	    	for(int i=0;i<this.game.players[2].CardNum;i++)
	    	{ 
	    		this.JoyDraw(canvas,this.handBackBitmaps[2], xStart+i*this.handBackBitmaps[2].getWidth(), yStart, null);
	    	}
	        // Face-down backs step by the back bitmap's width and face-up tiles by the top tile
	        // width, so the row length depends on viewMode.
	        xStart+=this.game.players[2].CardNum*this.handBackBitmaps[2].getWidth()+10;
	    }
	    else
	    {
    	 	for(int i=0;i<this.game.players[2].CardNum;i++)
    	 	{
    	 		DrawCCMj(canvas,this.game.players[2].Mj[i], xStart+i*xWidth, yStart,2);
    	 	}
    	 	xStart+=this.game.players[2].CardNum*xWidth+8;

	    }
 	    yStart=nAllTop+50;
	    for(int i=0;i<this.game.players[2].gMjNum;i++)
	    {
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[0], xStart, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[1], xStart+xWidth, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[2], xStart+xWidth*2, yStart,2);
    	    // A four-tile group draws its fourth tile over the middle one, raised 10 px, so every
    	    // group still advances by only three widths.
    	    if(this.game.players[2].gMj[i].gangType==4)
    	    {
    	    	DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[3], xStart+xWidth, yStart-10,2);
    	    }
    	    xStart+=3*xWidth+8;
	    }
	}

	
	public void DrawFlatPNPad(Canvas canvas)
	{
		int xWidth=this.topTileBitmaps[0].getWidth();
		// Centers 14 tile widths plus 40 px of gaps. With nWidth 1280 and 45-wide tiles:
		// (1280-630-40)/2 = 305.
		int xStart=(nWidth-14*this.topTileBitmaps[0].getWidth()-40)/2;
		int yStart=nAllTop+80;
		if(this.game.players[2].bhu)
		{	
   		    DrawCCMj(canvas,this.game.players[2].huTile, xStart, yStart,2);
   		    xStart+=this.topTileBitmaps[0].getWidth()+10;
		}
		else if( this.game.players[2].bHand )
		{
			this.JoyDraw(canvas,this.handBackBitmaps[2], xStart-this.topTileBitmaps[0].getWidth()-3, yStart, null);
		}
	    if(this.game.state==1)
	    {
	    	for(int i=0;i<this.game.players[2].CardNum;i++)
	    	{ 
	    		this.JoyDraw(canvas,this.handBackBitmaps[2], xStart+i*this.handBackBitmaps[2].getWidth(), yStart, null);
	    	}
	        xStart+=this.game.players[2].CardNum*this.handBackBitmaps[2].getWidth();
	    }
	    else
	    {
    	 	for(int i=0;i<this.game.players[2].CardNum;i++)
    	 	{
    	 		DrawCCMj(canvas,this.game.players[2].Mj[i], xStart+i*xWidth, yStart,2);
    	 	}
    	 	xStart+=this.game.players[2].CardNum*xWidth;
	    }
	    xStart+=10;
	    for(int i=0;i<this.game.players[2].gMjNum;i++)
	    {
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[0], xStart, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[1], xStart+xWidth, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[2], xStart+xWidth*2, yStart,2);
    	    if(this.game.players[2].gMj[i].gangType==4)
    	    {
    	    	DrawCCMj(canvas,this.game.players[2].gMj[i].pengMj[3], xStart+xWidth, yStart-10,2);
    	    }
  		    xStart+=3*xWidth+10;
	    }
	}

	
	/**
	 * Bottom seat, players[0]. All positions go through the changePix scaling helpers.
	 */
	public void DrawFlatPS(Canvas canvas)
	{
		int xStart=0;
		int yStart=0;
		int xWidth=changePix_X_1280(89,nWidth);
		changePix_Y_1280(128,nHeight);
		// Right-aligns the hand in 1280-wide reference units and leaves 34+89=123 units on the
		// right for the drawn tile. With 13 tiles, 1280-123-13*89 = 0, so the hand starts at the
		// left edge.
		xStart=changePix_X_1280(1280-(34+89)-this.game.players[0].CardNum*89,nWidth);
        yStart= changePix_Y_1280(640-48,nHeight);
        
        int xSpace=changePix_X(32,nWidth);
        int ySpace=changePix_Y(48,nHeight);
    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
        
		// Melds begin at canvas x 0, apart from the right-aligned hand, and advance by three
		// scaled 32-unit steps plus 10.
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   // Melds sit ySpace above the scaled 480 line.
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[0], groupLeft, this.changePix_Y(480,this.nHeight)-0-ySpace,0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.changePix_Y(480,this.nHeight)-0-ySpace,0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.changePix_Y(480,this.nHeight)-0-ySpace,0);
	 	   if(this.game.players[0].gMj[i].gangType==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.changePix_Y(480,this.nHeight)-0-ySpace-this.changePix_Y(10,this.nHeight),0);
	 	   }
	 	   groupLeft+=xSpace*3+this.changePix_X(10,this.nWidth);
		}
		if(this.game.players[0].bhu)
		{
			// The winning tile takes the drawn tile's slot, ending at scaled x 800.
			DrawMj(canvas,this.game.players[0].huTile, this.changePix_X(800,this.nWidth)-xWidth+0, yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
		   if(this.game.bFlagK)
		   {
			   this.JoyDraw(canvas,this.diceImage, this.changePix_X(724,this.nWidth),this.changePix_Y(347,this.nHeight), null);
		   }
			DrawMj(canvas,this.game.players[0].HandMj, this.changePix_X(800,this.nWidth)-xWidth+0, yStart,0);
			// m_bEnabled has one slot past the hand. Index CardNum belongs to the drawn tile
			// HandMj, so the array needs at least CardNum+1 entries whenever bHand is set.
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, this.changePix_X(800,this.nWidth)-xWidth+0, yStart, null);
			}
		   if(this.game.bFlagK)
		   {
			   // Any index outside 0..6 is replaced by 6 and written back into game state, so
			   // flowerTiles needs at least seven bitmaps.
			   if(this.game.lastAction<0||this.game.lastAction>=7)
			   {
				   this.game.lastAction=6;
			   }
			   this.JoyDraw(canvas,this.flowerTiles[this.game.lastAction], this.changePix_X(728)+0, 
					   this.changePix_Y(301,this.nHeight), null);
		   }

		}
	}

	public void DrawFlatPSH(Canvas canvas)
	{
		int xWidth=mjwidth;
		int yWidth=mjheight;
		// Centers a 960-wide area on the screen. The hand ends 8 px before the drawn tile slot at
		// that area's right edge. With screen 1280, width 45 and 13 tiles: margin 160, hand from
		// 482 to 1067, drawn tile at 1075.
		int xStart=(this.engine.screenWidth-960)/2+960-xWidth-8-this.game.players[0].CardNum*mjwidth;
        int yStart= this.nHeight-yWidth-0;

    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
		
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   // Melds are aligned to the bottom of the view by the bottom tile bitmap height.
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[0], groupLeft, this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   if(this.game.players[0].gMj[i].gangType==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight()-10,0);
	 	   }
	 	   groupLeft+=this.bottomTileBitmaps[0].getWidth()*3+10;
		}
		if(this.game.players[0].bhu)
		{   
			DrawMj(canvas,this.game.players[0].huTile, (this.engine.screenWidth-960)/2+(960-xWidth), yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
			DrawMj(canvas,this.game.players[0].HandMj, (this.engine.screenWidth-960)/2+(960-xWidth), yStart,0);
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, (this.engine.screenWidth-960)/2+(960-xWidth), yStart, null);
			}
		}

	}

	
	public void DrawFlatPSM(Canvas canvas)
	{
		int xWidth=mjwidth;
		int yWidth=mjheight;
		int xStart=this.nAllLeft+480-xWidth-10-this.game.players[0].CardNum*mjwidth;
        int yStart= this.nHeight-yWidth-0;

    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
		
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[0], groupLeft, this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   if(this.game.players[0].gMj[i].gangType==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight()-10,0);
	 	   }
	 	   groupLeft+=this.bottomTileBitmaps[0].getWidth()*3+10;
		}
		if(this.game.players[0].bhu)
		{   
			DrawMj(canvas,this.game.players[0].huTile, this.nAllLeft+(480-xWidth), yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
			DrawMj(canvas,this.game.players[0].HandMj, this.nAllLeft+(480-xWidth), yStart,0);
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, this.nAllLeft+(480-xWidth), yStart, null);
			}
		}
	}

	public void DrawFlatPSPad(Canvas canvas)
	{
		int xWidth=mjwidth;
		int yWidth=mjheight;
		// Same layout as the 960 version over a 1280-wide area. A screen narrower than 1280 makes
		// the margin negative.
		int xStart=(this.engine.screenWidth-1280)/2+1280-xWidth-8-this.game.players[0].CardNum*mjwidth;
        int yStart= this.nHeight-yWidth-0;

    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
		
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[0], groupLeft, this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   if(this.game.players[0].gMj[i].gangType==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].pengMj[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight()-10,0);
	 	   }
	 	   groupLeft+=this.bottomTileBitmaps[0].getWidth()*3+10;
		}
		if(this.game.players[0].bhu)
		{   
			DrawMj(canvas,this.game.players[0].huTile, (this.engine.screenWidth-1280)/2+(1280-xWidth), yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
			DrawMj(canvas,this.game.players[0].HandMj, (this.engine.screenWidth-1280)/2+(1280-xWidth), yStart,0);
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, (this.engine.screenWidth-1280)/2+(1280-xWidth), yStart, null);
			}
		}

	}

	/**
	 * Left seat, players[3], drawn as a vertical column: melds first, then the hand, then the
	 * drawn or winning tile.
	 */
	public void DrawFlatPW(Canvas canvas)
	{
		int xStart=changePix_X(40,this.nWidth);
		int yStart=changePix_Y(67,this.nHeight);
		int yWidth=changePix_Y(23,this.nHeight);
		int ySpace=changePix_Y(40,this.nHeight);
		xStart=changePix_X(86,this.nWidth);
		for(int i=0;i<this.game.players[3].gMjNum;i++)
		{
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[0], xStart, yStart,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[1], xStart, yStart+yWidth,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[2], xStart, yStart+yWidth*2,3);
   		   if(this.game.players[3].gMj[i].gangType==4)
   		   {
   			   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[3], xStart, yStart+yWidth-changePix_Y(10,this.nHeight),3);
   		   }
   		   yStart+=3*yWidth+changePix_Y(5,this.nHeight);

		}
		if(this.game.state==1)
		{
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
				// Backs step 15 scaled units, tighter than the 23-unit face-up step, so they
				// overlap.
				JoyDraw(canvas,this.handBackBitmaps[3], xStart,yStart+i*changePix_Y(15,this.nHeight), null);
			}
			yStart+=this.game.players[3].CardNum*changePix_Y(15,this.nHeight)+changePix_Y(11,this.nHeight);
		}
		else
		{
			yStart=yStart+changePix_Y(5,this.nHeight);
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
       		   DrawCCMj(canvas,this.game.players[3].Mj[i], xStart, yStart+i*yWidth,3);
			}
			// Moves past the last face-up tile by ySpace. With CardNum 0 this first steps back up
			// one yWidth.
			yStart+=(this.game.players[3].CardNum-1)*yWidth+ySpace;
		}
		
		if(this.game.players[3].bhu)
		{
     		 DrawCCMj(canvas,this.game.players[3].huTile, xStart, yStart+changePix_Y(3,this.nHeight),3);
		}
		else if(this.game.players[3].bHand)
		{
     	  if(this.game.state==1)
    			JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart, null);
    	  else
    	      JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart, null);

		}
	}

	public void DrawFlatPWH(Canvas canvas)
	{
		int xStart=this.nAllLeft+100-10-20;
		int yStart=this.nAllTop+88;
		// viewMode 2 lifts the whole column 10 px.
		if(this.game.state==2)
		{
			yStart-=10;
		}
		for(int i=0;i<this.game.players[3].gMjNum;i++)
		{
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[0], xStart, yStart,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[1], xStart, yStart+30,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[2], xStart, yStart+60,3);
   		   if(this.game.players[3].gMj[i].gangType==4)
   		   {
   			   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[3], xStart, yStart+20,3);
   		   }
   		   // Each group takes three 30 px steps plus a 5 px gap.
   		   yStart+=90;
   		   yStart+=5;

		}
		
		if(this.game.state==1)
		{
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
				JoyDraw(canvas,this.handBackBitmaps[3], xStart,yStart+i*23, null);
			}
			yStart+=this.game.players[3].CardNum*23+5;
		}
		else
		{
			yStart=yStart+10;
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
       		   DrawCCMj(canvas,this.game.players[3].Mj[i], xStart, yStart+i*30,3);
			}
			yStart+=(this.game.players[3].CardNum-1)*30+this.leftTileBitmaps[0].getHeight();
		}
		
		if(this.game.players[3].bhu)
		{
     		 DrawCCMj(canvas,this.game.players[3].huTile, xStart, yStart+3,3);
		}
		else if(this.game.players[3].bHand)
		{
     	   JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart, null);
		}

	}

	
	public void DrawFlatPWM(Canvas canvas)
	{
		int xStart=this.nAllLeft+48;
		int yStart=this.nAllTop+35+20;
		for(int i=0;i<this.game.players[3].gMjNum;i++)
		{
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[0], xStart, yStart,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[1], xStart, yStart+16,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[2], xStart, yStart+32,3);
   		   if(this.game.players[3].gMj[i].gangType==4)
   		   {
   			   DrawCCMj(canvas,this.game.players[3].gMj[i].pengMj[3], xStart, yStart+16-10,3);
   		   }
   		   // Each group takes three 16 px steps plus a 5 px gap.
   		   yStart+=48;
   		   yStart+=5;

		}
		
		if(this.game.state==1)
		{
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
				JoyDraw(canvas,this.handBackBitmaps[3], xStart,yStart+i*12, null);
			}
			yStart+=this.game.players[3].CardNum*12+6;
		}
		else
		{
			yStart=yStart+5;
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
       		   DrawCCMj(canvas,this.game.players[3].Mj[i], xStart, yStart+i*16,3);
			}
			yStart+=(this.game.players[3].CardNum-1)*16+this.leftTileBitmaps[0].getHeight();
		}
		
		if(this.game.players[3].bhu)
		{
     		 DrawCCMj(canvas,this.game.players[3].huTile, xStart, yStart+5,3);
		}
		else if(this.game.players[3].bHand)
		{
     	   JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart+5, null);
		}

	}

	

	

	int drawnFanCount   = 0;

	
	//////////画平推
	public void DrawFlatPWPad(Canvas canvas){
		
		int y = nAllTop + 120;
		int x = nAllLeft + 150;
	
		int nKind = 3;
	
		// Seat 3's melds are stacked down a column 30 apart, and each meld block takes 100.
		for ( int i=0;i<game.players[3].gMjNum;i++ ){
		
			DrawCCMj( canvas, game.players[3].gMj[i].pengMj[0], x,y, nKind);
			DrawCCMj( canvas, game.players[3].gMj[i].pengMj[1], x,y + 30, nKind);
			DrawCCMj( canvas, game.players[3].gMj[i].pengMj[2], x,y + 60, nKind);
			
			if ( game.players[3].gMj[i].gangType == 4 ) {
				// The fourth kong tile is drawn at +20, so it overlaps the middle tile.
				DrawCCMj( canvas, game.players[3].gMj[i].pengMj[3], x,y + 30 - 10, nKind);
			}
			y += 90 + 10;
		}
		
		// In mode 1 the hand shows tile backs 23 apart. Otherwise faces are shown 30 apart.
		if ( game.state == 1 ) {
		    
			for ( int i=0; i<game.players[3].CardNum; i++ ){
				JoyDraw( canvas, bottomTileBitmaps[3], x, i*23 + y, null );
			}
		    y += 23*game.players[3].CardNum + 10;
		}else {
			y += 10;
		    for ( int i=0; i<game.players[3].CardNum; i++ ){
			    DrawCCMj( canvas, game.players[3].Mj[i], x, y + i*30, nKind);
		    }
			// Move y past the last face tile so the extra tile below starts after it.
			y += 30*(game.players[3].CardNum-1) + leftTileBitmaps[0].getHeight();			
		}
		
		// After a win the winning tile is shown. Otherwise a back is shown only while the player
		// holds a drawn tile.
		if (game.players[3].bhu ) {
			
			DrawCCMj( canvas, game.players[3].humj, x, y+3, nKind);
		}else {
			
			if (game.players[3].bHand) {
				
				JoyDraw( canvas, bottomTileBitmaps[3], x, y, null );
		    }
		}
	}

	
	public void DrawMj(Canvas canvas,CharPair mj, int x, int y,int nKind){
		
		
		int dNoShow = 1;
		int m = 1;
		
		// Suit 0 with rank 0 skips the suit mapping and keeps m at its start value.
		if ( mj.second == 0 && mj.first == 0 ) {
			
			dNoShow = 0;	
			
		}
	
		if ( dNoShow == 1 ) {
			
			m = 0;
			if ( mj.second == 0 ) {
				m = 0;
			}else if ( mj.second == 1 ) {
				m = 9;	
			}else if ( mj.second == 2 ) {
				m = 18;	
			}else if ( mj.second == 3 ) {
				m = 27;	
			}else if ( mj.second == 4 ) {
				m = 34;	
			}  
			
			// Ranks start at 1. Suit 2, rank 5 maps to 18 + 4 = 22.
			m += (mj.first-1);
		}
			
		// An index outside 0 to 41, for example from an unknown suit or rank 0, is skipped without
		// drawing.
		if ( m<0||m>=42 ) {
			return;
		}
		
		JoyDraw( canvas, actionBitmaps[m], x, y, null );
		
	}

	
	////////画游戏时数字  0-9  nValue 可能为负数
	public void DrawNum(Canvas canvas, int nValue,  int x, int y){
		
		// Negative values are drawn as yellow text, because the digit bitmaps have no minus sign.
		if (  nValue < 0 ){
			
			Paint cPaint = new Paint();
			cPaint.setTextSize(Utils.changePix_Y(22));
			cPaint.setAntiAlias(true);
			cPaint.setColor(Color.YELLOW);
			
			canvas.drawText(Integer.toString(nValue), x,y+Utils.changePix_Y(20),cPaint);
			
		}else{      
			
			int nNum[] = new int[10];
			
			for ( int i=0; i<10; i++ ){
				
				nNum[i] = 0;
			}
			
			int m = 0;
			
			// Values of one million or more are not drawn at all.
			if ( nValue >= 1000000 ){
				
				return;
			}
			
			nNum[5] = nValue/100000;
			m       = nNum[5]*100000;        
			
			nNum[4] = (nValue-m)/10000;
			m      += nNum[4]*10000;
			
			nNum[3] = (nValue-m)/1000;
			m      += nNum[3]*1000;
			
			nNum[2] = (nValue-m)/100;
			m      += nNum[2]*100;
			
			nNum[1] = (nValue-m)/10;
			m      += nNum[1]*10;
			
			nNum[0] = (nValue-m)%10;
					
			int nDrawn = 0;
			for ( int i = 5; i>=0; i-- ) {
				
				if ( nNum[i] < 0 || nNum[i] > 9 ) {
					
					continue;
				}
				
				// Leading zeros are suppressed, but the ones digit is always drawn, so 0 shows as
				// "0". For 3050 the digits from i=5 down are 0,0,3,0,5,0 and "3050" is drawn.
				if ( nDrawn>0||nNum[i]>0||i==0 ) {
				    // Each digit advances by the width of digit 0, so all digit bitmaps are taken
				    // to share one width.
				    JoyDraw( canvas, digitBitmaps[nNum[i]], x + nDrawn*digitBitmaps[0].getWidth(), y, null );
					nDrawn++;	
				}
			}
		}
	}

	
	///////////画选中抬起的牌
	public void DrawPSSelect(Canvas canvas){
		
		int x=0;
		int y=0;
		
		
	
		int mij = 0;
		
		// Wide screens use pixel sizes from mjwidth and mjheight. Narrower ones scale an 800-wide
		// layout of 56 by 81 tiles.
		if ( nWidth >= 800 ) {
			
			mij = changePix_X(800) - mjwidth*game.players[0].CardNum - mjwidth - changePix_X(20);
			
			if ( game.players[0].bhu ) {
				
				mij = changePix_X(800) - mjwidth*game.players[0].CardNum + nAllLeft;    
				
			}
		
			
			//选中的手牌
			mij += x;
			
			y += changePix_Y(480) - mjheight;
			
			for ( int i=0; i<game.players[0].CardNum; i++ ) {
				
				if ( dragging && game.players[0].SelectIndex == i  ) {
					
					// The selected tile is drawn one tile height above the row to show it lifted.
					DrawMj( canvas, game.players[0].Mj[i], mij + mjwidth*i , y - mjheight, 0);
				}	
			}		
			
			//选中的摸牌
			if ( game.players[0].bHand && dragging) {
				
				// SelectIndex equal to CardNum means the drawn tile, which is placed at the right
				// edge rather than in the hand row.
				if ( game.players[0].SelectIndex == game.players[0].CardNum ) {
					
					DrawMj( canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + x , y - mjheight, 0);
				}
			}
			
			
		}else {
			
			mij = 800 - 56*game.players[0].CardNum - 56 - 20 + x;
			
			
			int dPlayerY = changePix_Y(399,nHeight);
			
			int nWschut = changePix_X(56,nWidth);
			int nHschut = changePix_Y(81,nHeight);

			
			// 选中的手牌
			mij = changePix_X(mij,nWidth);
			
			y = dPlayerY;
			
			
			int nBackWidth = changePix_X(32,nWidth);
			int nBackHeight = changePix_Y(48,nHeight);
			

			for ( int i=0; i<game.players[0].CardNum; i++ ) {
				
				if ( dragging && game.players[0].SelectIndex == i  ) {
					
					DrawMj( canvas, game.players[0].Mj[i], mij + nWschut*i , y - nHschut, 0);
				}	
			}		
			
			
			//选中的摸牌
			if ( game.players[0].bHand && dragging) {
				
				if ( game.players[0].SelectIndex == game.players[0].CardNum ) {
					
					DrawMj( canvas, game.players[0].HandMj, changePix_X(800) - nWschut + x , y - nHschut, 0);
				}
			}
			
		}

		
	}

	
	///////////////  4个玩家出的牌
	public void DrawPlayCurrMj(Canvas canvas){
		
		int x0 = 370; 
		int y0 = 160+120;
		x0 = changePix_X(x0,nWidth);
		y0 = changePix_Y(y0,nHeight);
		
		int x1 = changePix_X(615,nWidth);
		int y1 = 150;
		y1 = changePix_Y(y1,nHeight);
		
		int x2 = 370;
		int y2 = 88;
		x2 = changePix_X(x2,nWidth);
		y2 = changePix_Y(y2,nHeight);
		
		int x3 = changePix_X(130,nWidth);
		int y3 = changePix_Y(150,nHeight);
		
		
		// Going by these coordinates, seat 0 is lower center, 1 right, 2 top and 3 left. A discard
		// shows only while bDrawPlay is set.
		for ( int i=0; i<4; i++ ) {
			
			if ( game.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, game.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, game.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, game.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, game.players[i].PlayedMj, x3, y3, 0);
					break;
				default:
					break;
				}				
				
			}
			
		}
		
	}

	
	
	public void DrawPlayCurrMjH(Canvas canvas){
		
		// Fixed offsets from nAllLeft and nAllTop, with no scaling, unlike DrawPlayCurrMj.
		int x0 = nAllLeft + 450; 
		int y0 = nAllTop + 372;
		
		int x1 = nAllLeft + 770;
		int y1 = nAllTop + 88 + 117;
		
		int x2 = nAllLeft + 450;
		int y2 = nAllTop + 90 + 30;
		
		int x3 = nAllLeft + 150;
		int y3 = nAllTop + 205;
		
		for ( int i=0; i<4; i++ ) {
			
			if ( game.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, game.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, game.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, game.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, game.players[i].PlayedMj, x3, y3, 0);
					break;
				default:
					break;
				}				
				
			}
			
		}
		
	}

	
	//画4个玩家出的牌
	public void DrawPlayCurrMjM(Canvas canvas){
		
		int x0 = nAllLeft + 220; 
		int y0 = nAllTop + 180;
		
		int x1 = nAllLeft + 370;
		int y1 = nAllTop + 45 + 60;
		
		int x2 = nAllLeft + 220;
		int y2 = nAllTop + 30 + 30;
		
		int x3 = nAllLeft + 70;
		int y3 = nAllTop + 105;
		
		for ( int i=0; i<4; i++ ) {
			
			if ( game.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, game.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, game.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, game.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, game.players[i].PlayedMj, x3, y3, 0);
					break;
				default:
					break;
				}				
				
			}
			
		}
		
	}

	
	//画4个玩家出的牌
	public void DrawPlayCurrMjPad(Canvas canvas){
		
		int x0 = nAllLeft + 600; 
		int y0 = nAllTop + 450;
		
		int x1 = nAllLeft + 1000;
		int y1 = nAllTop + 60 + 190;
		
		int x2 = nAllLeft + 590;
		int y2 = nAllTop + 100 + 30;
		
		int x3 = nAllLeft + 190;
		int y3 = nAllTop + 280;
		
		for ( int i=0; i<4; i++ ) {
			
			if ( game.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, game.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, game.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, game.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, game.players[i].PlayedMj, x3, y3, 0);
					break;
				default:
					break;
				}				
				
			}
			
		}
		
	}

	
	public void DrawScore(Canvas canvas){
	
				
		// Hide these buttons on every frame. They are shown again further down only when the score
		// screen is drawn.
		buttons.GetButton(13).Visibled = false;
		buttons.GetButton(14).Visibled = false;		
		buttons.GetButton(5).Visibled  = false;
		
		
		
		boolean dGh = false;
		for ( int i=0; i<4; i++) {
			if ( game.players[i].action > 0 ) {
				dGh = true;
			}
		}
		
		// Return early while any player still has an action pending, or while button 18 is shown.
		if ( game.state == 2 && scoreEnabled  ) {
		
			
			if ( dGh == true)
				return;
			
			
			if ( buttons.GetButton(18).Visibled == true )
				return;
			
			buttons.GetButton(5).Visibled  = true;
			
			Paint cPaint = new Paint();
			cPaint.setColor(Color.WHITE);
			cPaint.setTextSize(changePix_Y(22));
			cPaint.setAntiAlias(true);
			cPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			
			int nMi = -1;
			
			// If several players have bhu set, the last one (highest index) is taken as the
			// winner.
			for ( int i=0; i<4; i++) {
				
				if ( game.players[i].bhu == true ) {
					nMi = i;
				}
			}
			
			// When nobody has won, only the draw background is shown, with no rows or tiles.
			if ( nMi == -1 ) {
				
				JoyDraw( canvas, backgroundBitmap,  0, Utils.changePix_Y(190), null );

				return;
			}
	
			buttons.GetButton(13).Visibled = true;
			buttons.GetButton(14).Visibled = true;		
			
			JoyDraw( canvas, huBackground,  0, 0, null );
			cPaint.setColor(Color.GRAY);
			canvas.drawText("触摸屏幕查看底牌 ",  Utils.changePix_X(80), Utils.changePix_Y(450), cPaint);
			
			cPaint.setColor(Color.YELLOW);
			cPaint.setColor(Color.WHITE);
			canvas.drawText( Integer.toString(game.players[nMi].fan) + "番", changePix_X(570,nWidth) + 0, changePix_Y(461,nHeight) + 0, cPaint);
			
			int nRowY = 186;
			int  nTextHeight = 0;
			cPaint.setColor(Color.WHITE);
			// Rows sit 36 units apart at 186, 222, 258 and 294, before scaling.
			for ( int i=0; i<4; i++) {
				
				switch ( i ) {
				case 0:
					nRowY = 186;
					nTextHeight = changePix_Y(nRowY,nHeight) + 0;
					
					break;
				case 1:
					nRowY = 222;
					nTextHeight = changePix_Y(nRowY,nHeight) + 0;
					
					break;
				case 2:
					nRowY = 258;
					nTextHeight = changePix_Y(nRowY,nHeight) + 0;
					
					break;
				case 3:
					nRowY = 294;
					nTextHeight = changePix_Y(nRowY,nHeight) + 0;
					
					break;
				default:
					break;
				}
				
				int nIndexDon = 0;
				// The dealer arrow marks the last seat whose m_nMenFeng is 1.
				for ( int j=0; j<4; j++ ) {
					if ( game.players[j].m_nMenFeng == 1 ) {
						nIndexDon = j;	
					}
				}
				
				if ( nIndexDon == i ) {
					JoyDraw( canvas, arrowDown, changePix_X(70,nWidth) + 0, nTextHeight, null );  //庄
				}
			    
				nTextHeight += changePix_Y(20,nHeight);
				
				String sDsName;	
				int nWwidth;
				// Seat 0 always shows "我". Other seats use engine names when logged in, otherwise
				// a role name picked by randomIds.
				if ( i == 0 ){
					  sDsName = "我";	
					  nWwidth = changePix_X(110,nWidth);
				}else {
					
					if ( engine.loggedIn ) {
						sDsName = engine.playerNames[i];
					} else {
						sDsName = this.RoleName[engine.randomIds[i]];
						
					}

					nWwidth = changePix_X(110);
				}
				
				canvas.drawText(sDsName,  nWwidth + 0, nTextHeight, cPaint);	
					

				canvas.drawText(Integer.toString(game.players[i].currscore), changePix_X(300)+0, nTextHeight, cPaint);

			}
			////////////////////////////////////////////////////////
			
			changePix_Y(156);
			
			int nX = changePix_X(630) + 0;
			int nY = changePix_Y(2) + 0;
			
			DrawCCMj( canvas, game.players[nMi].humj, nX,      nY, 0); 

			nX = changePix_X(45) + 0;
			nY = changePix_Y(73) + 0;
			
			// With no split groups, the raw hand is drawn, then the winning tile after a 10-unit
			// gap. Otherwise the split groups replace the hand.
			if ( game.players[nMi].maxGetMjNum == 0 ) {
				
				// 胡牌玩家的吃碰杠
				for ( int k=0; k<game.players[nMi].gMjNum; k++ ) {
					
					if ( game.players[nMi].gMj[k].gangType <= 3 ) {
						
						for ( int j=0; j<game.players[nMi].gMj[k].gangType; j++ ) {
						    DrawCCMj( canvas, game.players[nMi].gMj[k].pengMj[j], nX,      nY, 0);                              
						    nX += handBackBitmaps[0].getWidth();
					    }
					}else {
						for ( int j=0; j<3; j++ ) {
						    DrawCCMj( canvas, game.players[nMi].gMj[k].pengMj[j], nX,      nY, 0);       
						    nX += handBackBitmaps[0].getWidth();
					    }
						
						// 杠的第四张叠在中间那张上面
						DrawCCMj( canvas, game.players[nMi].gMj[k].pengMj[3], nX - handBackBitmaps[0].getWidth()*2, nY-changePix_Y(12), 0);                              
					}
					
					// Leave a 3-unit gap between groups.
					nX = nX + changePix_X(3);
				}
				
				////////////////////////////////           
				// 胡牌玩家的手牌
				for ( int k=0; k<game.players[nMi].CardNum; k++ ) {
					DrawCCMj( canvas, game.players[nMi].Mj[k], nX, nY, 0);   
					nX += handBackBitmaps[0].getWidth();
				}
				int startX = nX + changePix_X(10);
				// 胡的那张牌
				DrawCCMj( canvas, game.players[nMi].humj, startX, nY, 0);
			}else {
				
				// 胡牌玩家的吃碰杠
				for ( int k=0; k<game.players[nMi].gMjNum; k++ ) {
					
					if ( game.players[nMi].gMj[k].gangType <= 3 ) {
						
						for ( int j=0; j<game.players[nMi].gMj[k].gangType; j++ ) {
						    DrawCCMj( canvas, game.players[nMi].gMj[k].pengMj[j], nX,      nY, 0);                              
						    nX += handBackBitmaps[0].getWidth();
					    }
					}else {
						for ( int j=0; j<3; j++ ) {
						    DrawCCMj( canvas, game.players[nMi].gMj[k].pengMj[j], nX,      nY, 0);       
						    nX += handBackBitmaps[0].getWidth();
					    }
						
						DrawCCMj( canvas, game.players[nMi].gMj[k].pengMj[3], nX - handBackBitmaps[0].getWidth()*2, nY-changePix_Y(12), 0);                              
					}
					
					nX = nX + changePix_X(3);
				}
				
				
				// 手牌拆分后的各组
				for ( int k=0; k<game.players[nMi].maxGetMjNum; k++ ) {
					
					if ( game.players[nMi].m_MaxGetMj[k].gangType <= 3 ) {
						
						for ( int j=0; j<game.players[nMi].m_MaxGetMj[k].gangType; j++ ) {
						    DrawCCMj( canvas, game.players[nMi].m_MaxGetMj[k].pengMj[j], nX,      nY, 0);                              
						    nX += handBackBitmaps[0].getWidth();
					    }
					}else {
						for ( int j=0; j<game.players[nMi].m_MaxGetMj[k].gangType; j++ ) {
						    DrawCCMj( canvas, game.players[nMi].m_MaxGetMj[k].pengMj[j], nX,      nY, 0);       
						    nX += handBackBitmaps[0].getWidth();
					    }
						
						DrawCCMj( canvas, game.players[nMi].m_MaxGetMj[k].pengMj[3], nX - handBackBitmaps[0].getWidth()*2, nY-changePix_Y(12), 0);                              
					}
					
					nX = nX + changePix_X(3);
				}
				
			}
		
			// This sets flag 81 in the game state during drawing, so the pagination loop below
			// counts it.
			if ( game.players[nMi].m_nBuhua > 0 ) {
				game.players[nMi].scoreFlags[81] = true;
			}
			
			shownFanCount   = 0;
			drawnFanCount   = 0;
			int  nNextHeight   = 0;
			
			int nNext =  changePix_Y(160);
			nNextHeight += nNext;
			
			// Fan pagination: shownFanCount counts every set flag in both lists, the first
			// fanOffset are skipped, and at most countLimit rows are drawn. With fanOffset 10 and
			// countLimit 10, flags 11 to 20 are shown.
			for ( int i=1; i<=88; i++ ) {
				
				
				if ( game.players[nMi].scoreFlags[i] == false ) {
					
					continue;
				}
				
				
				shownFanCount++;
				
				if ( shownFanCount <= fanOffset ){
					
					 continue;
				}
				
				drawnFanCount++;
				
				
				// Break only when the count passes countLimit, so exactly countLimit rows fit.
				// Once this loop breaks, the Hun loop below breaks on its first set flag.
				if ( drawnFanCount >= this.countLimit + 1 )  {
					break;
				}
				
				
				canvas.drawText( FanName[i], changePix_X(520)+0,nNextHeight, cPaint);

				// The fan value comes from the flag's index band, for example 1 to 7 give 88, 8 to
				// 13 give 64, and 59 to 68 give 2.
				int nVar = 0;
				if ( i<=7 ) {
					nVar = 88;
				}else if (i>=8&&i<=13) {
					nVar = 64;
				}else if (i>=14&&i<=15) {
					nVar = 48;
				}else if (i>=16&&i<=18) {
					nVar = 32;
				}else if (i>=19&&i<=27) {
					nVar = 24;
				}else if (i>=28&&i<=33) {
					nVar = 16;
				}else if (i>=34&&i<=38) {
					nVar = 12;
				}else if (i>=39&&i<=47) {
					nVar = 8;
				}else if (i>=48&&i<=54) {
					nVar = 6;
				}else if (i>=54&&i<=58) {
					nVar = 4;
				}else if (i>=59&&i<=68) {
					nVar = 2;
				}else {
					nVar = 1;
				}
				
				// For flag 81 the value is the player's m_nBuhua count instead of a band value.
				if ( i == 81 ) {
					nVar = game.players[nMi].m_nBuhua;
				}
				
				canvas.drawText(Integer.toString(nVar), changePix_X(660)+0, nNextHeight, cPaint);
				
				nNextHeight += changePix_Y(25);
			}
			
			for ( int i=0; i<=6; i++ ) {
				
				if ( game.players[nMi].bonusFlags[i] == false ) {
					
					continue;
				}
				
				shownFanCount++;
				
				if ( shownFanCount <= fanOffset ){
					
					 continue;
				}
				
				drawnFanCount++;
				
				 if ( drawnFanCount >= this.countLimit + 1 )  {
					
					break;
				 }
				 
				// HunFanName is offset by one from fanFlagsHun, so flag 0 uses name 1.
				canvas.drawText( HunFanName[i+1], changePix_X(520)+0,nNextHeight, cPaint);

				int nVar = 0;
				
				// Hun values: flag 0 gives 6, flags 1 and 2 give 4, the rest give 2.
				if ( i == 0 ) {
					
					nVar = 6;
				}else if (i>0&&i<3) {
					
					nVar = 4;
				}else {
					
					nVar = 2;
				}
				
				canvas.drawText(Integer.toString(nVar), changePix_X(660)+0, nNextHeight, cPaint);
				
				nNextHeight += changePix_Y(25);
			}
			
			// 结算消息只发送一次
			if ( animating  ) {
				
   				engine.handler.sendEmptyMessage( 21 );
   				animating = false;
   			}
		}
		
	}

  
  public void DrawScoreH(Canvas canvas)
  {
    if (this.game.state != 2) {
      return;
    }
    // Centres the 800x480 result panel; on a 1280x720 screen with zero nAllLeft and nAllTop, left
    // is 240 and top is 120.
    int top = (this.engine.screenHeight - 480) / 2 + this.nAllTop;
    int left = (this.engine.screenWidth - 800) / 2 + this.nAllLeft;
    Paint paint = new Paint();
    paint.setColor(-1);
    paint.setTextSize(22.0F);
    paint.setAntiAlias(true);
    int winner = -1;
    // If several players have bhu set, the highest seat index is taken as the winner.
    for (int i = 0; i < 4; i++) {
      if (this.game.players[i].bhu) {
        winner = i;
      }
    }
    // No winner: only the plain background is drawn, with no scores or tiles.
    if (winner == -1) {
      JoyDraw(canvas, this.backgroundBitmap, left, top, null);
      return;
    }
    JoyDraw(canvas, this.huBackground, left, top, null);
    canvas.drawText(Integer.toString(this.game.players[winner].fan), left + 112, top + 460, paint);
    paint.setColor(-1);
    int rowY = 0;
    for (int i = 0; i < 4; i++)
    {
      switch (i)
      {
        case 0:
          rowY = top + 216;
          break;
        case 1:
          rowY = top + 252;
          break;
        case 2:
          rowY = top + 290;
          break;
        case 3:
          rowY = top + 324;
          break;
        default:
          break;
      }
      rowY += 20;
      // Seat 0 always gets the fixed label; other seats use the network name in a net game, else
      // the role name picked by roleIndex.
      canvas.drawText(i == 0 ? "\u6211" : this.engine.loggedIn ? this.engine.playerNames[i] : this.RoleName[this.engine.randomIds[i]], left + 370, rowY, paint);
      canvas.drawText(Integer.toString(this.game.players[i].currscore), left + 570, rowY, paint);
    }
    Player player = this.game.players[winner];
    DrawCCMj(canvas, player.humj, left + 567, top + 28, 0);
    int tileX = left + 45;
    int tileY = top + 96;
    // With no m_MaxGetMj groups the exposed melds are followed by the loose hand Mj[0..CardNum);
    // otherwise the groups in m_MaxGetMj are drawn in place of the loose hand.
    if (player.maxGetMjNum == 0)
    {
      for (int i = 0; i < player.gMjNum; i++)
      {
        if (player.gMj[i].gangType <= 3)
        {
          for (int j = 0; j < player.gMj[i].gangType; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          // a kong: three tiles in a row, the fourth laid on the middle one
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          // tileX has already moved past all three tiles, so going back two widths puts the fourth
          // tile at the middle tile's x, raised by 12 pixels.
          DrawCCMj(canvas, player.gMj[i].pengMj[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        // 3-pixel gap between melds.
        tileX += 3;
      }
      for (int i = 0; i < player.CardNum; i++)
      {
        DrawCCMj(canvas, player.Mj[i], tileX, tileY, 0);
        tileX += this.bottomTileBitmaps[0].getWidth();
      }
    }
    else
    {
      for (int i = 0; i < player.gMjNum; i++)
      {
        if (player.gMj[i].gangType <= 3)
        {
          for (int j = 0; j < player.gMj[i].gangType; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.gMj[i].pengMj[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
      for (int i = 0; i < player.maxGetMjNum; i++)
      {
        if (player.m_MaxGetMj[i].gangType <= 3)
        {
          for (int j = 0; j < player.m_MaxGetMj[i].gangType; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.m_MaxGetMj[i].pengMj[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
    }
    // This writes into the player's fanFlags, so fan 81 stays set after the screen is drawn, and
    // its points come from m_nBuhua rather than the table below.
    if (player.m_nBuhua > 0) {
      player.scoreFlags[81] = true;
    }
    this.drawOffsetX = 0;
    this.shownFanCount = 0;
    top += 156;
    int textY = top + 30;
    // Paging: drawOffsetX counts every set fan and those up to fanOffset are skipped;
    // shownFanCount stops the loop at the (countLimit + 1)th, so at most countLimit rows are
    // drawn. With fanOffset 10 and countLimit 10, set fans 11 to 20 are shown.
    for (int fan = 1; fan <= 88; fan++)
    {
      if (player.scoreFlags[fan] && ++this.drawOffsetX > this.fanOffset)
      {
        if (++this.shownFanCount >= this.countLimit + 1) {
          break;
        }
        canvas.drawText(this.FanName[fan], left + 60, textY, paint);
        // points of a fan, by its index range
        int points = 88;
        // Indexes 1-7 give 88, 8-13 give 64, 14-15 give 48, 16-18 give 32, 19-27 give 24, 28-33
        // give 16, 34-38 give 12, 39-47 give 8, 48-54 give 6, 55-58 give 4, 59-68 give 2 and 69-88
        // give 1. Fan 20, for example, shows 24.
        if (fan > 7) {
          points = fan <= 13 ? 64
                  : fan <= 15 ? 48
                  : fan <= 18 ? 32
                  : fan <= 27 ? 24
                  : fan <= 33 ? 16
                  : fan <= 38 ? 12 : fan <= 47 ? 8 : fan <= 54 ? 6 : fan <= 58 ? 4 : fan <= 68 ? 2 : 1;
        }
        if (fan == 81) {
          points = player.m_nBuhua;
        }
        canvas.drawText(Integer.toString(points), left + 190, textY, paint);
        textY += 25;
      }
    }
    // Message 21 is sent only on the first draw after animating becomes true; later frames skip it
    // until animating is set again.
    if (this.animating)
    {
      this.engine.handler.sendEmptyMessage(21);
      this.animating = false;
    }
  }

  
  /**
   * Same result screen as DrawScoreH, but anchored at nAllLeft and nAllTop without centring, with
   * smaller text and tighter spacing.
   */
  public void DrawScoreM(Canvas canvas)
  {
    if (this.game.state != 2) {
      return;
    }
    int top = this.nAllTop + 0;
    int left = this.nAllLeft + 0;
    Paint paint = new Paint();
    paint.setColor(-1);
    paint.setTextSize(16.0F);
    paint.setAntiAlias(true);
    int winner = -1;
    for (int i = 0; i < 4; i++) {
      if (this.game.players[i].bhu) {
        winner = i;
      }
    }
    if (winner == -1) {
      JoyDraw(canvas, this.backgroundBitmap, this.nAllLeft + 0, this.nAllTop + 0, null);
      return;
    }
    JoyDraw(canvas, this.huBackground, this.nAllLeft + 0, this.nAllTop + 0, null);
    canvas.drawText(Integer.toString(this.game.players[winner].fan), left + 53, top + 298 + 10, paint);
    paint.setColor(-1);
    int rowY = 0;
    for (int i = 0; i < 4; i++)
    {
      switch (i)
      {
        case 0:
          rowY = top + 143;
          break;
        case 1:
          rowY = top + 168;
          break;
        case 2:
          rowY = top + 193;
          break;
        case 3:
          rowY = top + 216;
          break;
        default:
          break;
      }
      rowY += 12;
      canvas.drawText(i == 0 ? "\u6211" : this.engine.loggedIn ? this.engine.playerNames[i] : this.RoleName[this.engine.randomIds[i]], left + 214, rowY, paint);
      canvas.drawText(Integer.toString(this.game.players[i].currscore), left + 345, rowY, paint);
    }
    Player player = this.game.players[winner];
    DrawCCMj(canvas, player.humj, left + 331, top + 16, 0);
    int tileX = left + 12;
    int tileY = top + 59;
    if (player.maxGetMjNum == 0)
    {
      for (int i = 0; i < player.gMjNum; i++)
      {
        if (player.gMj[i].gangType <= 3)
        {
          for (int j = 0; j < player.gMj[i].gangType; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          // a kong: three tiles in a row, the fourth laid on the middle one
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.gMj[i].pengMj[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
      for (int i = 0; i < player.CardNum; i++)
      {
        DrawCCMj(canvas, player.Mj[i], tileX, tileY, 0);
        tileX += this.bottomTileBitmaps[0].getWidth();
      }
    }
    else
    {
      for (int i = 0; i < player.gMjNum; i++)
      {
        if (player.gMj[i].gangType <= 3)
        {
          for (int j = 0; j < player.gMj[i].gangType; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.gMj[i].pengMj[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
      for (int i = 0; i < player.maxGetMjNum; i++)
      {
        if (player.m_MaxGetMj[i].gangType <= 3)
        {
          for (int j = 0; j < player.m_MaxGetMj[i].gangType; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].pengMj[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.m_MaxGetMj[i].pengMj[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
    }
    if (player.m_nBuhua > 0) {
      player.scoreFlags[81] = true;
    }
    this.drawOffsetX = 0;
    this.shownFanCount = 0;
    top += 118;
    int textY = top + 10;
    for (int fan = 1; fan <= 88; fan++)
    {
      if (player.scoreFlags[fan] && ++this.drawOffsetX > this.fanOffset)
      {
        if (++this.shownFanCount >= this.countLimit + 1) {
          break;
        }
        canvas.drawText(this.FanName[fan], left + 15, textY, paint);
        // points of a fan, by its index range
        int points = 88;
        if (fan > 7) {
          points = fan <= 13 ? 64
                  : fan <= 15 ? 48
                  : fan <= 18 ? 32
                  : fan <= 27 ? 24
                  : fan <= 33 ? 16
                  : fan <= 38 ? 12 : fan <= 47 ? 8 : fan <= 54 ? 6 : fan <= 58 ? 4 : fan <= 68 ? 2 : 1;
        }
        if (fan == 81) {
          points = player.m_nBuhua;
        }
        canvas.drawText(Integer.toString(points), left + 100, textY, paint);
        textY += 18;
      }
    }
    if (this.animating)
    {
      this.engine.handler.sendEmptyMessage(21);
      this.animating = false;
    }
  }

  
  public void DrawText(Canvas canvas)
  {
    // Entries are in 800x480 layout units and are passed through changePix_X or changePix_Y with
    // nWidth and nHeight before use.
    int[][] positions = (int[][])Array.newInstance(Integer.TYPE, new int[] { 22, 2 });
    positions[0][0] = 622;
    positions[0][1] = 366;
    positions[1][0] = 658;
    positions[1][1] = 371;
    positions[2][0] = 600;
    positions[2][1] = 49;
    positions[3][0] = 636;
    positions[3][1] = 54;
    positions[4][0] = 728;
    positions[4][1] = 220;
    positions[5][0] = 764;
    positions[5][1] = 225;
    positions[6][0] = 0;
    positions[6][1] = 220;
    positions[7][0] = 36;
    positions[7][1] = 225;
    positions[8][0] = 719;
    positions[8][1] = 254;
    positions[9][0] = 725;
    positions[9][1] = 281;
    positions[10][0] = 752;
    positions[10][1] = 275;
    positions[11][0] = 719;
    positions[11][1] = 254;
    positions[12][0] = 544;
    positions[12][1] = 361;
    positions[13][0] = 588;
    positions[13][1] = 362;
    positions[14][0] = 730;
    positions[14][1] = 68;
    positions[15][0] = 774;
    positions[15][1] = 69;
    positions[16][0] = 580;
    positions[16][1] = 75;
    positions[17][0] = 624;
    positions[17][1] = 76;
    positions[18][0] = 0;
    positions[18][1] = 75;
    positions[19][0] = 44;
    positions[19][1] = 76;
    positions[20][0] = 0;
    positions[20][1] = 248;
    positions[21][0] = 43;
    positions[21][1] = 280;
    for (int i = 0; i < 22; i++)
    {
      for (int j = 0; j < 2; j++)
      {
        if (j == 0) {
          positions[i][j] = changePix_X(positions[i][j], this.nWidth);
        } else {
          positions[i][j] = changePix_Y(positions[i][j], this.nHeight);
        }
      }
    }
    // Pairs map to seats as 0-1 for seat 0, 2-3 for seat 2, 4-5 for seat 1 and 6-7 for seat 3;
    // each pairs a background with its m_nBuhua number.
    JoyDraw(canvas, this.backgroundImage, positions[0][0] - changePix_X(3), positions[0][1], null);
    DrawNum(canvas, this.game.players[0].m_nBuhua, positions[1][0] - changePix_X(7), positions[1][1] + changePix_Y(3));
    JoyDraw(canvas, this.backgroundImage, positions[2][0], positions[2][1], null);
    DrawNum(canvas, this.game.players[2].m_nBuhua, positions[3][0] - changePix_X(7), positions[3][1] + changePix_Y(3));
    JoyDraw(canvas, this.backgroundImage, positions[4][0], positions[4][1], null);
    DrawNum(canvas, this.game.players[1].m_nBuhua, positions[5][0] - changePix_X(7), positions[5][1] + changePix_Y(3));
    JoyDraw(canvas, this.backgroundImage, positions[6][0], positions[6][1], null);
    DrawNum(canvas, this.game.players[3].m_nBuhua, positions[7][0] - changePix_X(7), positions[7][1] + changePix_Y(3));
    // Entries 8 and 11 are equal, so either arrow is drawn at the same spot.
    if (this.game.m_nMiniFan == 0)
    {
      JoyDraw(canvas, this.arrowLeft, positions[8][0], positions[8][1], null);
      if (this.game.g_bUseCaiShen)
      {
        JoyDraw(canvas, this.caiShenBitmap, positions[9][0], positions[9][1], null);
        // The cai shen tile is shown only in states 1 and 2.
        if ((this.game.state == 1) || (this.game.state == 2)) {
          DrawCCMj(canvas, this.game.m_CaiShen, positions[10][0], positions[10][1], 0);
        }
      }
    }
    else
    {
      JoyDraw(canvas, this.arrowRight, positions[11][0], positions[11][1], null);
    }
    // Wind values 1 to 4 index the bitmap arrays at value - 1; out-of-range values draw nothing.
    // The seat wind is drawn only when the round wind is valid.
    if ((this.game.players[0].m_nQuanFeng > 0) && (this.game.players[0].m_nQuanFeng <= 4))
    {
      JoyDraw(canvas, this.numberBitmaps[(this.game.players[0].m_nQuanFeng - 1)], positions[12][0], positions[12][1], null);
      if ((this.game.players[0].m_nMenFeng > 0) && (this.game.players[0].m_nMenFeng <= 4)) {
        JoyDraw(canvas, this.directionImages[(this.game.players[0].m_nMenFeng - 1)], positions[13][0], positions[13][1], null);
      }
    }
    if ((this.game.players[1].m_nQuanFeng > 0) && (this.game.players[1].m_nQuanFeng <= 4))
    {
      JoyDraw(canvas, this.numberBitmaps[(this.game.players[1].m_nQuanFeng - 1)], positions[14][0], positions[14][1], null);
      if ((this.game.players[1].m_nMenFeng > 0) && (this.game.players[1].m_nMenFeng <= 4)) {
        JoyDraw(canvas, this.directionImages[(this.game.players[1].m_nMenFeng - 1)], positions[15][0], positions[15][1], null);
      }
    }
    if ((this.game.players[2].m_nQuanFeng > 0) && (this.game.players[2].m_nQuanFeng <= 4))
    {
      JoyDraw(canvas, this.numberBitmaps[(this.game.players[2].m_nQuanFeng - 1)], positions[16][0], positions[16][1], null);
      if ((this.game.players[2].m_nMenFeng > 0) && (this.game.players[2].m_nMenFeng <= 4)) {
        JoyDraw(canvas, this.directionImages[(this.game.players[2].m_nMenFeng - 1)], positions[17][0], positions[17][1], null);
      }
    }
    if ((this.game.players[3].m_nQuanFeng > 0) && (this.game.players[3].m_nQuanFeng <= 4))
    {
      JoyDraw(canvas, this.numberBitmaps[(this.game.players[3].m_nQuanFeng - 1)], positions[18][0], positions[18][1], null);
      if ((this.game.players[3].m_nMenFeng > 0) && (this.game.players[3].m_nMenFeng <= 4)) {
        JoyDraw(canvas, this.directionImages[(this.game.players[3].m_nMenFeng - 1)], positions[19][0], positions[19][1], null);
      }
    }
  }

  
  public void DrawTing(Canvas canvas)
  {
    int selfX = changePix_X(744, this.nWidth);
    int selfY = changePix_Y(340, this.nHeight);
    int oppositeX = changePix_X(498, this.nWidth);
    int oppositeY = changePix_Y(30, this.nHeight);
    int rightX = changePix_X(718, this.nWidth);
    int rightY = changePix_Y(117, this.nHeight);
    int leftX = changePix_X(55, this.nWidth);
    int leftY = changePix_Y(117, this.nHeight);
    // Seat 1 is on the right, 2 opposite and 3 on the left.
    if (this.game.players[0].bting) {
      JoyDraw(canvas, this.buttonBackground, selfX, selfY, null);
    }
    if (this.game.players[1].bting) {
      JoyDraw(canvas, this.buttonBackground, rightX, rightY, null);
    }
    if (this.game.players[2].bting) {
      JoyDraw(canvas, this.buttonBackground, oppositeX, oppositeY, null);
    }
    if (this.game.players[3].bting) {
      JoyDraw(canvas, this.buttonBackground, leftX, leftY, null);
    }
  }

  
  public Bitmap From1280(Resources resources, int resId)
  {
    // Only an exact 1280x720 screen uses decodeBgResource123; every other size goes through
    // decode1280x.
    if ((MelsaliaApplication.getInstance().screenWidth == 1280) && (MelsaliaApplication.getInstance().screenHeight == 720)) {
      return Utils.decodeBgResource123(resources, resId);
    }
    return Utils.decode1280x(resources, resId);
  }

  
  /**
   * Returns the index of the hand tile under the touch, or -1 when no tile is hit or the tile is
   * not enabled in m_bEnabled.
   */
  public int GetChoose(int touchX, int touchY)
  {
    // The hand is right-aligned, leaving one tile width plus a changePix_X(20) gap for the drawn
    // tile. With mjwidth 45 and CardNum 13, handLeft lies 650 pixels plus that gap left of
    // changePix_X(800).
    int handLeft = changePix_X(800) + 0 - this.mjwidth * this.game.players[0].CardNum - this.mjwidth - changePix_X(20);
    int handTop = changePix_Y(480) - this.mjheight - changePix_Y(10);
    if (touchX < handLeft) {
      return -1;
    }
    // The vertical band is inclusive at both edges.
    if ((touchY >= handTop) && (touchY <= handTop + this.mjheight))
    {
      if (touchX <= this.mjwidth * this.game.players[0].CardNum + handLeft)
      {
        // A touch 100 pixels right of handLeft gives index 2 with mjwidth 45.
        int index = (touchX - handLeft) / this.mjwidth;
        if (!this.game.players[0].m_bEnabled[index]) {
          return -1;
        }
        return index;
      }
      // the freshly drawn tile sits at the right edge
      if (this.game.players[0].bHand && (touchX >= changePix_X(800) - this.mjwidth + 0) && (touchX <= changePix_X(800) + 0))
      {
        int index = this.game.players[0].CardNum;
        if (!this.game.players[0].m_bEnabled[index]) {
          return -1;
        }
        return index;
      }
    }
    return -1;
  }


	/**
	 * Reads order-sensitive layout: every idx++ must match the producer. The buffer holds state,
	 * 72 wall tiles, flags and the wild tile; then players start at offset 100, and the rest is
	 * variable length.
	 */
	public synchronized void GetGameInfo()
	{
		int i;
		engine.chinamjgetgameinfo(buffer);
		int idx = 0;
		game.state = buffer[idx++];
		buttons.GetButton(5).Visibled = false;
		game.bGotInfo = true;
		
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
			game.wallMj[i] = buffer[idx++];
		}

		if(buffer[idx++]==1)
			game.wallFlag = true;
		else
			game.wallFlag = false;
		game.m_nMiniFan = buffer[idx++];

		if(buffer[idx++]==1)
			game.g_bUseCaiShen = true;
		else
			game.g_bUseCaiShen = false;
		// The wild tile is read suit first, but player tiles below are read value first.
		game.m_CaiShen.second	= buffer[idx++];
		game.m_CaiShen.first = buffer[idx++];
		// 玩家数据从固定位置开始
		idx = 100;

		for (i = 0; i < 4; i++) {
			int j;
			Player player = game.players[i];
			player.CardNum = buffer[idx++];
			// CardNum decides how many value/suit pairs follow, so every later offset depends on
			// it.
			for (j = 0; j < player.CardNum; j++) {
				player.Mj[j].first = buffer[idx++];
				player.Mj[j].second = buffer[idx++];
			}

			if(buffer[idx++]==1)
				player.bHand = true;
			else
				player.bHand = false;

			player.HandMj.first = buffer[idx++];
			player.HandMj.second = buffer[idx++];

			// 吃碰杠的牌
			player.gMjNum = buffer[idx++];
			// Each meld group takes 2 + 4*5 + 4 = 26 chars.
			for (j = 0; j < player.gMjNum; j++) {		// gMjNum杠碰吃的组数
				int k;
				player.gMj[j].gangType = buffer[idx++];
				player.gMj[j].sameColor = buffer[idx++];
				for(k=0;k<4;k++)
				{
					player.gMj[j].pengMj[k].first = buffer[idx++];
					player.gMj[j].pengMj[k].second = buffer[idx++];
					player.gMj[j].colors[k] = buffer[idx++];
					player.gMj[j].gangMj[k].first = buffer[idx++];
					player.gMj[j].gangMj[k].second = buffer[idx++];
				}
				player.m_nGangType[j] = buffer[idx++];
				player.gMjPos[j] = buffer[idx++];
				player.gMjMing[j].first = buffer[idx++];
				player.gMjMing[j].second = buffer[idx++];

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
				CharPair gmj = player.gMjMing[j];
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
							if (Player.samePair(gmj, player.gMj[j].pengMj[l])) {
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
				player.GivedMj[j].first = buffer[idx++];
				player.GivedMj[j].second = buffer[idx++];
			}

			if(buffer[idx++]==1)
				player.bDrawPlay = true;
			else
				player.bDrawPlay = false;
			player.PlayedMj.first = buffer[idx++];
			player.PlayedMj.second = buffer[idx++];
			// Every player with this flag overwrites lastPlayed and currentTile, so the highest
			// seat in loop order wins.
			if (player.bDrawPlay) {
				game.lastPlayedMj.second = player.PlayedMj.second;
				game.lastPlayedMj.first = player.PlayedMj.first;
				currentTile.second = player.PlayedMj.second;
				currentTile.first = player.PlayedMj.first;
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

			player.huTile.first = buffer[idx++];
			player.huTile.second = buffer[idx++];
			player.humj.first = player.huTile.first;
			player.humj.second = player.huTile.second;

			player.maxGetMjNum = buffer[idx++];
			for (j = 0; j < player.maxGetMjNum; j++) {
				int k;
				player.m_MaxGetMj[j].gangType = buffer[idx++];
				player.m_MaxGetMj[j].sameColor = buffer[idx++];
				for(k=0;k<4;k++)
				{
					player.m_MaxGetMj[j].pengMj[k].first = buffer[idx++];
					player.m_MaxGetMj[j].pengMj[k].second = buffer[idx++];
					player.m_MaxGetMj[j].colors[k] = buffer[idx++];
					player.m_MaxGetMj[j].gangMj[k].first = buffer[idx++];
					player.m_MaxGetMj[j].gangMj[k].second = buffer[idx++];
				}
			}
			player.m_nBuhua = buffer[idx++];
			player.m_nQuanFeng = buffer[idx++];
			player.m_nMenFeng = buffer[idx++];
			// Only in state 2 is the winning tile marked on the player.
			if (player.bhu  && game.state == 2) {
				player.removeMj(player.huTile);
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
				if( (game.players[0].Mj[k].second == game.m_CaiShen.second) &&
						(game.players[0].Mj[k].first == game.m_CaiShen.first)  )
				{
					game.players[0].m_bEnabled[k] = false;
				}
			}
			if( game.players[0].bHand &&
					(game.players[0].HandMj.second == game.m_CaiShen.second) &&
					(game.players[0].HandMj.first == game.m_CaiShen.first)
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

		game.nBanker				= buffer[idx++];
		game.sezipoint[0] 	= buffer[idx++];
		game.sezipoint[1] 	= buffer[idx++];

		game.m_nSeziAni			= buffer[idx++];
		game.diceIndex		= buffer[idx++];

		Log.v("msgtype","game.m_nSeziAni=" + Integer.toString(game.m_nSeziAni));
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
			if( currentTile.first>=3
					&& (game.players[0].TheMjCount(currentTile.second,currentTile.first-2)>0)
					&& (game.players[0].TheMjCount(currentTile.second,currentTile.first-1)>0)
					)
			{
				buttons.GetButton(15).Visibled = true;
			}

			if( (currentTile.first>=2)
					&& (currentTile.first<=8)
					&& (game.players[0].TheMjCount(currentTile.second,currentTile.first-1)>0)
					&& (game.players[0].TheMjCount(currentTile.second,currentTile.first+1)>0)
					)
			{
				buttons.GetButton(16).Visibled = true;
			}

			if( (currentTile.first<=7)
					&& (game.players[0].TheMjCount(currentTile.second,currentTile.first+1)>0)
					&& (game.players[0].TheMjCount(currentTile.second,currentTile.first+2)>0)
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
		if(engine.loggedIn)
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
				player.bReady = true;
			else
				player.bReady = false;

			if(netbuf[idx++] == 1)
				player.bShowScore = true;
			else
				player.bShowScore = false;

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


	
	/**
	 * Loads every image this view draws and sets the starting position and visibility of the
	 * buttons. buttons and engine must already be assigned, or the first button or engine access
	 * throws. Calling it again rebuilds all arrays and resets the button state.
	 */
	public void InitBitmap()
	{
		
		// Four seats, each given one screen position. In layout units, 0 is lower center, 1 is
		// right, 2 is upper center and 3 is left.
		actionPositions = new IntPairTwo[4];
		
	        for (int i = 0; i < 4; i++) {
	            actionPositions[i] = new IntPairTwo();
	        }
	 
	        // one screen position per seat
		        actionPositions[0].first = Utils.changePix_X(350) + 0;
			actionPositions[0].second = Utils.changePix_Y(280) + 0; 

		        actionPositions[1].first = Utils.changePix_X(615) + 0;
			actionPositions[1].second = Utils.changePix_Y(150) + 0; 

		        actionPositions[2].first = Utils.changePix_X(350) + 0;
			actionPositions[2].second = Utils.changePix_Y(75) + 0; 

		        actionPositions[3].first = Utils.changePix_X(130) + 0;
			actionPositions[3].second = Utils.changePix_Y(150) + 0; 
		        
		// Index i holds the frame whose resource number is i + 1, and the same holds for the six
		// entries of diceFaces.
		cornerTiles = new Bitmap[10];
		diceFaces = new Bitmap[6];

		cornerTiles[0] = From1280(getResources(), R.drawable.seziani1_800);
		cornerTiles[1] = From1280(getResources(), R.drawable.seziani2_800);
		cornerTiles[2] = From1280(getResources(), R.drawable.seziani3_800);
		cornerTiles[3] = From1280(getResources(), R.drawable.seziani4_800);
		cornerTiles[4] = From1280(getResources(), R.drawable.seziani5_800);
		cornerTiles[5] = From1280(getResources(), R.drawable.seziani6_800);
		cornerTiles[6] = From1280(getResources(), R.drawable.seziani7_800);
		cornerTiles[7] = From1280(getResources(), R.drawable.seziani8_800);
		cornerTiles[8] = From1280(getResources(), R.drawable.seziani9_800);
		cornerTiles[9] = From1280(getResources(), R.drawable.seziani10_800);
		
		diceFaces[0] = From1280(getResources(), R.drawable.sezi1_800);
		diceFaces[1] = From1280(getResources(), R.drawable.sezi2_800);
		diceFaces[2] = From1280(getResources(), R.drawable.sezi3_800);
		diceFaces[3] = From1280(getResources(), R.drawable.sezi4_800);
		diceFaces[4] = From1280(getResources(), R.drawable.sezi5_800);
		diceFaces[5] = From1280(getResources(), R.drawable.sezi6_800);

		flowerTiles = new Bitmap[7];
		
		// Seven images, with index i holding hand resource i + 1. The single unnumbered hand image
		// goes to diceImage instead.
		flowerTiles[0] = From1280(getResources(), R.drawable.hand1);
		flowerTiles[1] = From1280(getResources(), R.drawable.hand2);
		flowerTiles[2] = From1280(getResources(), R.drawable.hand3);
		flowerTiles[3] = From1280(getResources(), R.drawable.hand4);
		flowerTiles[4] = From1280(getResources(), R.drawable.hand5);
		flowerTiles[5] = From1280(getResources(), R.drawable.hand6);
		flowerTiles[6] = From1280(getResources(), R.drawable.hand7);
		
		diceImage = From1280(getResources(), R.drawable.hand);
		
		
		// Sets the starting visibility of the top-row and extra buttons before positions are
		// assigned. Only button 8 is shown unconditionally.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		buttons.GetButton(13).Visibled = false;
		buttons.GetButton(14).Visibled = false;
		buttons.GetButton(15).Visibled = false;
		buttons.GetButton(16).Visibled = false;
		buttons.GetButton(17).Visibled = false;
		// Buttons 9 and 10 are given the same position below, so this keeps exactly one of them
		// visible depending on whether the engine is initialized.
		if(engine.initialized)
		{
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled = false;
		}
		else
		{
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}
		
		// Cached references must be taken after the GetButton calls above and before the loop
		// below uses index order. Button 5 and buttons 8 and up are only reached through buttons.
		button0 = buttons.GetButton(0);
		actionButton = buttons.GetButton(1);
		button2 = buttons.GetButton(2);
		button3 = buttons.GetButton(3);
		button4 = buttons.GetButton(4);
		button6 = buttons.GetButton(6);
		button7 = buttons.GetButton(7);
		// Allocated here but filled only at the end of this method. Until then every entry is
		// null.
		arrowImages = new Bitmap[5];
		
		// This runs after the earlier visibility block, so buttons 0 to 4 start hidden whatever
		// was set before. Button 7 is hidden twice, once by index and once through button7.
		for(int i = 0; i < 5;i++)
			buttons.GetButton(i).Visibled = false;
		button6.Visibled = false;
		button7.Visibled = false;
		// The six buttons share one row at y 247 and are spaced about 76 units apart. Left to
		// right the order is 3, 6, 0, 1, 7, 2, which is not index order.
		buttons.SetButtonPos(3, changePix_X(176), changePix_Y(247));
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
		buttons.SetButtonPos(0, changePix_X(326), changePix_Y(247));
		buttons.SetButtonPos(1, changePix_X(403), changePix_Y(247));
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));
		buttons.SetButtonPos(2, changePix_X(555), changePix_Y(247));
		buttons.SetButtonPos(5, changePix_X(350), changePix_Y(410));
		// Centers button 4 horizontally, with changePix_X(800) as the full width. With 800 and a
		// 200-wide button, x = 300. Integer division drops any odd half pixel.
		buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
		// Right-aligns button 8 against changePix_X(800) at the top edge.
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
		// Buttons 9 and 10 are placed from button 8's width, not their own, so changing button 8's
		// image moves them too. If changePix_X(800) is 800, button 8 is 60 wide and
		// changePix_X(10) is 10, the left edge is 800 - 120 - 10 = 670.
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		buttons.SetButtonPos(11, changePix_X(570), changePix_Y(0));
		buttons.SetButtonPos(12, changePix_X(200), changePix_Y(380));
		buttons.SetButtonPos(13, changePix_X(485), changePix_Y(381));
		buttons.SetButtonPos(14, changePix_X(613), changePix_Y(381));
		// These five buttons are positioned through Utils directly and are all hidden again
		// further down.
		buttons.SetButtonPos(18, Utils.changePix_X(257), Utils.changePix_Y(165));
		buttons.SetButtonPos(19, Utils.changePix_X(425), Utils.changePix_Y(165));
		buttons.SetButtonPos(20, Utils.changePix_X(610), Utils.changePix_Y(120));
		buttons.SetButtonPos(21, Utils.changePix_X(500), Utils.changePix_Y(340));
		buttons.SetButtonPos(22, changePix_X(340), changePix_Y(400));
	
		// Buttons 15 to 17 are hidden but not positioned here. Button 5 is positioned but its
		// visibility is left as it was.
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		for (int i = 18; i <= 22; i++) {
			buttons.GetButton(i).Visibled = false;
		}
		
		backgroundBitmap2 = From1280(getResources(), R.drawable.table);
		scoreBg = From1280(getResources(), R.drawable.score);
		
		// Index i holds psmj resource i + 1, from 0 through 41.
		actionBitmaps = new Bitmap[42];
		actionBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		actionBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		actionBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		actionBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		actionBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		actionBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		actionBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		actionBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		actionBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		actionBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		actionBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		actionBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		actionBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		actionBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		actionBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		actionBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		actionBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		actionBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		actionBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		actionBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		actionBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		actionBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		actionBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		actionBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		actionBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		actionBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		actionBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		actionBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		actionBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		actionBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		actionBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		actionBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		actionBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		actionBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		actionBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		actionBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		actionBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		actionBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		actionBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		actionBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		actionBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		actionBitmaps[41] = From1280(getResources(), R.drawable.psmj42);

		// Tile size is taken from the first of the 42 images, so the 45 x 71 defaults only hold
		// until this runs, and every image in the set is assumed to share that size.
		mjwidth = actionBitmaps[0].getWidth();
		mjheight = actionBitmaps[0].getHeight();
		
		chiBitmaps = new Bitmap[2];
		
		// Index 0 holds cc2 and index 1 holds cc1, so the index does not follow the resource
		// number.
		chiBitmaps[0] = From1280(getResources(), R.drawable.cc2);
		chiBitmaps[1] = From1280(getResources(), R.drawable.cc1);
		
		handBackBitmaps = new Bitmap[4];
	
		handBackBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
		handBackBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
		handBackBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
		handBackBitmaps[3] = From1280(getResources(), R.drawable.cemian4);
		
		// The four 34-entry tile arrays are filled in the same order. Index i holds resource
		// number i + 1 in each, so one index selects the same-numbered tile from every direction's
		// set.
		bottomTileBitmaps = new Bitmap[34];
		bottomTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjh1);
		bottomTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjh2);
		bottomTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjh3);
		bottomTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjh4);
		bottomTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjh5);
		bottomTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjh6);
		bottomTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjh7);
		bottomTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjh8);
		bottomTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjh9);
		bottomTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjh10);
		bottomTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjh11);
		bottomTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjh12);
		bottomTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjh13);
		bottomTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjh14);
		bottomTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjh15);
		bottomTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjh16);
		bottomTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjh17);
		bottomTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjh18);
		bottomTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjh19);
		bottomTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjh20);
		bottomTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjh21);
		bottomTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjh22);
		bottomTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjh23);
		bottomTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjh24);
		bottomTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjh25);
		bottomTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjh26);
		bottomTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjh27);
		bottomTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjh28);
		bottomTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjh29);
		bottomTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjh30);
		bottomTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjh31);
		bottomTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjh32);
		bottomTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjh33);
		bottomTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjh34);
	
		rightTileBitmaps = new Bitmap[34];
		rightTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjeh1);
		rightTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjeh2);
		rightTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjeh3);
		rightTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjeh4);
		rightTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjeh5);
		rightTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjeh6);
		rightTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjeh7);
		rightTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjeh8);
		rightTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjeh9);
		rightTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjeh10);
		rightTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjeh11);
		rightTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjeh12);
		rightTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjeh13);
		rightTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjeh14);
		rightTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjeh15);
		rightTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjeh16);
		rightTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjeh17);
		rightTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjeh18);
		rightTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjeh19);
		rightTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjeh20);
		rightTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjeh21);
		rightTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjeh22);
		rightTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjeh23);
		rightTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjeh24);
		rightTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjeh25);
		rightTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjeh26);
		rightTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjeh27);
		rightTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjeh28);
		rightTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjeh29);
		rightTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjeh30);
		rightTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjeh31);
		rightTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjeh32);
		rightTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjeh33);
		rightTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjeh34);
	
		topTileBitmaps = new Bitmap[34];
		topTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
		topTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
		topTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
		topTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
		topTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
		topTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
		topTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
		topTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
		topTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
		topTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
		topTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
		topTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
		topTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
		topTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
		topTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
		topTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
		topTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
		topTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
		topTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
		topTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
		topTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
		topTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
		topTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
		topTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
		topTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
		topTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
		topTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
		topTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
		topTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
		topTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
		topTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
		topTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
		topTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
		topTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);
		
		leftTileBitmaps = new Bitmap[34];
		leftTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjwh1);
		leftTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjwh2);
		leftTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjwh3);
		leftTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjwh4);
		leftTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjwh5);
		leftTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjwh6);
		leftTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjwh7);
		leftTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjwh8);
		leftTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjwh9);
		leftTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjwh10);
		leftTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjwh11);
		leftTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjwh12);
		leftTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjwh13);
		leftTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjwh14);
		leftTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjwh15);
		leftTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjwh16);
		leftTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjwh17);
		leftTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjwh18);
		leftTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjwh19);
		leftTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjwh20);
		leftTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjwh21);
		leftTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjwh22);
		leftTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjwh23);
		leftTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjwh24);
		leftTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjwh25);
		leftTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjwh26);
		leftTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjwh27);
		leftTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjwh28);
		leftTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjwh29);
		leftTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjwh30);
		leftTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjwh31);
		leftTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjwh32);
		leftTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjwh33);
		leftTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjwh34);
		
		// Twelve avatars, with index i holding avatar resource i + 1.
		avatars = new Bitmap[12];

		avatars[0] = From1280(getResources(), R.drawable.avatar1);
		avatars[1] = From1280(getResources(), R.drawable.avatar2);
		avatars[2] = From1280(getResources(), R.drawable.avatar3);
		avatars[3] = From1280(getResources(), R.drawable.avatar4);
		avatars[4] = From1280(getResources(), R.drawable.avatar5);
		avatars[5] = From1280(getResources(), R.drawable.avatar6);
		avatars[6] = From1280(getResources(), R.drawable.avatar7);
		avatars[7] = From1280(getResources(), R.drawable.avatar8);
		avatars[8] = From1280(getResources(), R.drawable.avatar9);
		avatars[9] = From1280(getResources(), R.drawable.avatar10);
		avatars[10] = From1280(getResources(), R.drawable.avatar11);
		avatars[11] = From1280(getResources(), R.drawable.avatar12);
		
		// The index fixes which resource is drawn: 0 peng, 1 gang, 2 hu, 3 dianpao, 4 chi, 5 hua7.
		// Callers that index by action depend on this order.
		actionIcons = new Bitmap[6];
		
		actionIcons[0] = From1280(getResources(), R.drawable.peng);
		actionIcons[1] = From1280(getResources(), R.drawable.gang);
		actionIcons[2] = From1280(getResources(), R.drawable.hu);
		actionIcons[3] = From1280(getResources(), R.drawable.dianpao);
		actionIcons[4] = From1280(getResources(), R.drawable.chi);
		actionIcons[5] = From1280(getResources(), R.drawable.hua7);
		
		huBackground = From1280(getResources(), R.drawable.scorewin);
		// Logs the measured size of the hu background once it has loaded.
		TLog.v("devtag", "gameScoreWin:" + huBackground.getWidth() + "," + huBackground.getHeight());
		
		backgroundBitmap =  From1280(getResources(), R.drawable.huangzhuang800);
		backgroundImage = From1280(getResources(), R.drawable.buhua);
		
		buttonBackground = From1280(getResources(), R.drawable.ting);
		
		caiShenBitmap = From1280(getResources(), R.drawable.caishen);
		
		arrowLeft = From1280(getResources(), R.drawable.dzmj);
		arrowRight = From1280(getResources(), R.drawable.gbmj);
		arrowDown = From1280(getResources(), R.drawable.zhuang);
		
		// Both four-entry arrays use the same order, east, south, west, north, so one index picks
		// matching images from each.
		numberBitmaps = new Bitmap[4];
		
		numberBitmaps[0] = From1280(getResources(), R.drawable.dongfeng);
		numberBitmaps[1] = From1280(getResources(), R.drawable.nanfeng);
		numberBitmaps[2] = From1280(getResources(), R.drawable.xifeng);
		numberBitmaps[3] = From1280(getResources(), R.drawable.beifeng);
		
		directionImages = new Bitmap[4];
		directionImages[0] = From1280(getResources(), R.drawable.east);
		directionImages[1] = From1280(getResources(), R.drawable.south);
		directionImages[2] = From1280(getResources(), R.drawable.west);
		directionImages[3] = From1280(getResources(), R.drawable.north);
		
		arrowUp = From1280(getResources(), R.drawable.mb2);
		
		winBitmap = From1280(getResources(), R.drawable.netstart);
		
		// The index equals the digit shown, so a number can be drawn one decimal digit at a time
		// by indexing with 0 to 9.
		digitBitmaps = new Bitmap[10];
		
		digitBitmaps[0] = From1280(getResources(), R.drawable.num0);
		digitBitmaps[1] = From1280(getResources(), R.drawable.num1);
		digitBitmaps[2] = From1280(getResources(), R.drawable.num2);
		digitBitmaps[3] = From1280(getResources(), R.drawable.num3);
		digitBitmaps[4] = From1280(getResources(), R.drawable.num4);
		digitBitmaps[5] = From1280(getResources(), R.drawable.num5);
		digitBitmaps[6] = From1280(getResources(), R.drawable.num6);
		digitBitmaps[7] = From1280(getResources(), R.drawable.num7);
		digitBitmaps[8] = From1280(getResources(), R.drawable.num8);
		digitBitmaps[9] = From1280(getResources(), R.drawable.num9);
		
		// Index order differs from resource numbering: 0 is arrow2, 1 is arrow4, 2 is arrow1, 3 is
		// arrow3 and 4 is arrow0.
		arrowImages[0] = From1280(getResources(), R.drawable.arrow2);
		arrowImages[1] = From1280(getResources(), R.drawable.arrow4);
		arrowImages[2] = From1280(getResources(), R.drawable.arrow1);
		arrowImages[3] = From1280(getResources(), R.drawable.arrow3);
		arrowImages[4] = From1280(getResources(), R.drawable.arrow0);
		
	}

	int tickCount = 0;

	Bitmap sideBitmap;

	Bitmap checkBitmap = null;

	int timerResult = 0;

	int timerFlag = 0;


    /**
     * Scales a y value laid out for a 720-high screen, e.g. y 360 on a 1080-high screen gives 540.
     */
    public int changePix_Y_1280(int y) {
        return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * y);
    }


    /**
     * Scales an x value laid out for a 1280-wide screen, e.g. x 640 on a 1920-wide screen gives
     * 960.
     */
    public int changePix_X_1280(int x) {
        return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * x);
    }

    public int changePix_Y_1280(int y,int height) {
        return (int) (height / 720f * y);
    }


    public int changePix_X_1280(int x,int width) {
        return (int) (width / 1280f * x);
    }

    public int changePix_Y(int y)
    {
		// Scales from an 800x480 layout. Multiplying before dividing keeps integer precision, e.g.
		// nHeight 320, y 240 gives 160.
		return nHeight*y/480;
	}

	public int changePix_Y(int y,int height)
    {
		return height*y/480;
	}

	public int changePix_X(int x)
    {
		return nWidth*x/800;
	}

	public int changePix_X(int x,int width)
    {
		return width*x/800;
	}


    /**
     * Buttons are added in a fixed order and other code fetches them by number (OnTimer reads
     * GetButton(3), the fourth button added here, btquxiao), so inserting or reordering lines here
     * can change which button a number refers to.
     */
    public void InitButton()
    {
        buttons=new BitButtonArray();
        buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
        buttons.NewButton1280(getResources(), R.drawable.btgang, "");
        buttons.NewButton1280(getResources(), R.drawable.bthu, "");
        buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
        buttons.NewButton1280(getResources(), R.drawable.btchupai, "");// 出牌按钮
        buttons.NewButton1280(getResources(), R.drawable.btstart, "");// 开始游戏
        buttons.NewButton1280(getResources(), R.drawable.btchi, "");// 吃牌按钮
        buttons.NewButton1280(getResources(), R.drawable.btting, "");// 听牌按钮
        buttons.NewButton1280(getResources(), R.drawable.helpback, "");// 返回按钮
        buttons.NewButton1280(getResources(), R.drawable.soundopen, "");// 打开声音
        buttons.NewButton1280(getResources(), R.drawable.soundclose, "");// 关闭声音
        buttons.NewButton1280(getResources(), R.drawable.changetable, "");// 换桌
        buttons.NewButton1280(getResources(), R.drawable.netgame, "");// 联网
        buttons.NewButton1280(getResources(), R.drawable.shangfan, "");// 上翻
        buttons.NewButton1280(getResources(), R.drawable.xiafan, "");// 下翻
        buttons.NewButton1280(getResources(), R.drawable.chi3, "");
        buttons.NewButton1280(getResources(), R.drawable.chi3, "");
        buttons.NewButton1280(getResources(), R.drawable.chi3, "");
        buttons.NewButton1280(getResources(), R.drawable.dj1, "");
        buttons.NewButton1280(getResources(), R.drawable.dj2, "");
        buttons.NewButton1280(getResources(), R.drawable.bt_gb, "");
        buttons.NewButton1280(getResources(), R.drawable.rselect, "");
        buttons.NewButton1280(getResources(), R.drawable.btbsydj, "");

    }


    //////////////////////////////////绘图//////////////////////////////////////
    public void JoyDraw(Canvas canvas,Bitmap bitmap,float x,float y,Paint paint)
    {
        // A null canvas or a recycled bitmap is skipped, since drawing a recycled Bitmap throws.
        // This keeps draws after destroyBitmap harmless.
        if(canvas!=null && bitmap!=null && !bitmap.isRecycled())
            canvas.drawBitmap(bitmap, x, y, null);
    }


	/**
	 * Turns a tile into the one-char code sent in msg[3]. Each suit takes a block of 9*4 = 36
	 * codes, e.g. suit 1, number 5 gives 36 + 4 = 40. Flower tiles (suit 4) map to number + 135,
	 * so flower 1 gives 136.
	 */
	public int MjToChar(CharPair pai)
	{
        // 花牌编码从135起
        if (pai.second == 4) {
            return pai.first + 135;
        }
		return pai.second*9*4+pai.first-1;
	}


	/**
	 * Online, engine.ontime() runs only on every fifth call. When it returns 0 on player 0's turn
	 * in state 1, this acts for the player: it sends message 1 if the cancel button is showing,
	 * otherwise it discards the drawn tile (HandMj) if discarding is allowed.
	 */
	public void OnTimer() {
		timerFlag = 0;
        int i;
        if(engine.loggedIn)
        {
            ++tickCount;
            if (tickCount >= 5) {
                tickCount = 0;
                timerResult = engine.ontime();
                if (timerResult == 0 && game.WhoIsOnTurn == 0 && game.state == 1)
                {
                    if (buttons.GetButton(3).Visibled) {
                        // Messages are 129 chars, with the type in msg[0] and the tile code in
                        // msg[3].
                        char[]msg=new char[129];
                        for (i = 0; i < 129; i++) {
                            msg[i] = 0;
                        }
                        msg[0] = 1;// 放弃
                        msg[3] = 0;
                        engine.sendmsg(msg);
                    } else {
                        if (game.wallFlag == true) {
                            game.players[0].PlayedMj.first = game.players[0].HandMj.first;
                            game.players[0].PlayedMj.second = game.players[0].HandMj.second;
                            char[] msg = new char[129];
                            for (i = 0; i < 129; i++) {
                                msg[i] = 0;
                            }
                            msg[0] = 2;// 出牌
                            msg[3] = (char) MjToChar(game.players[0].PlayedMj);
                            engine.sendmsg(msg);
                        }
                    }
                }
            }
            int ret = engine.chinamjontimer();
            switch (ret) {
                case 1:
                    break;
                case 2:
                    char[] actionlist = new char[10];
                    engine.chinamjgetplayeraction(actionlist);
                    // Only the first 4 of the 10 action slots are used, one per player.
                    for (i = 0; i < 4; i++)// 显示动作状态
                    {
                        game.players[i].action = actionlist[i];
                    }

                    break;
                case 3:
                    GetGameInfo();
                    int num=game.infoState;
                    String tt=Integer.toString(num);
                    Log.v("1234", tt);
                    char[] actionlist2 = new char[10];
                    engine.chinamjgetplayeraction(actionlist2);
                    for (i = 0; i < 4; i++)// 显示动作状态
                    {
                        game.players[i].action = actionlist2[i];
                    }
                    break;
                default:
                    break;
            }
        }
        else
        {
            // Offline, while any player shows action 3, the engine is stepped only on every third
            // call (turnIndex 1 and 2 skip, the third resets to 0 and runs). Otherwise it steps on
            // every call. Unlike the online branch, result 1 here also refreshes game info.
            boolean bpl=false;
            for(int j=0; j<4;j++)
            {
                if(game.players[j].action==3)
                {
                    bpl=true;
                }
            }
            if(bpl)
            {
                ++turnIndex;
                if(turnIndex<3)
                    bpl=false;
                else
                {
                    turnIndex = 0;
                    bpl=true;
                }
            }
            else
            {
                turnIndex = 0;
                bpl=true;
            }
            if(bpl==true)
            {
                {
                    int ret = engine.chinamjontimer();
                    switch (ret) {
                        case 1:
                            GetGameInfo();
                            break;
                        case 2:
                            char[] actionlist = new char[10];
                            engine.chinamjgetplayeraction(actionlist);
                            for (i = 0; i < 4; i++)// 显示动作状态
                            {
                                game.players[i].action = actionlist[i];
                            }

                            break;
                        case 3:
                            GetGameInfo();
                            int num=game.infoState;
                            String tt=Integer.toString(num);
                            Log.v("1234", tt);
                            char[] actionlist2 = new char[10];
                            engine.chinamjgetplayeraction(actionlist2);
                            for (i = 0; i < 4; i++)// 显示动作状态
                            {
                                game.players[i].action = actionlist2[i];
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

        }

	}


    /**
     * The dice animation runs only in state 3. hasTouch latches so animating is set once on
     * entering state 3. Leaving state 3 clears the latch and paused, so the next throw starts
     * fresh.
     */
    public void drawSezi(Canvas canvas){
        if(game.state==3){
            if(hasTouch){
                hasTouch=false;
                animating=true;
            }
        }else{
            hasTouch=true;
            paused=false;
            return;
        }
        // The throw sound is tied to frame 1 only, so it plays once per throw as m_nSeziAni
        // advances.
        if (game.m_nSeziAni == 1&& engine.initialized)// 掷骰子音效
        {
            MelsaliaApplication.getInstance().soundPool.play(20);
        }
        if (game.state == 3) {
            // Frames 0-9 draw the rolling die along the sz_x/sz_y path, frames 10-14 draw the two
            // final faces, and later frames draw nothing.
            if (game.m_nSeziAni >= 0) {
                int[] sz_x = new int[10];
                int[] sz_y = new int[10];
                // Above 480 wide, the path is scaled through Utils. At 480 or less, fixed pixel
                // positions are used.
                if(engine.screenWidth>480){
                    sz_x[0]= Utils.changePix_X(92);
                    sz_y[0]= Utils.changePix_Y(59);
                    sz_x[1]= Utils.changePix_X(114);
                    sz_y[1]= Utils.changePix_Y(76);
                    sz_x[2]= Utils.changePix_X(126);
                    sz_y[2]= Utils.changePix_Y(94);
                    sz_x[3]= Utils.changePix_X(141);
                    sz_y[3]= Utils.changePix_Y(130);
                    sz_x[4]= Utils.changePix_X(186);
                    sz_y[4]= Utils.changePix_Y(174);
                    sz_x[5]= Utils.changePix_X(212);
                    sz_y[5]= Utils.changePix_Y(202);
                    sz_x[6]= Utils.changePix_X(233);
                    sz_y[6]= Utils.changePix_Y(220);
                    sz_x[7]= Utils.changePix_X(258);
                    sz_y[7]= Utils.changePix_Y(238);
                    sz_x[8]= Utils.changePix_X(287);
                    sz_y[8]= Utils.changePix_Y(254);
                    sz_x[9]= Utils.changePix_X(325);
                    sz_y[9]= Utils.changePix_Y(255);
                }else{
                    sz_x[0] = 50;
                    sz_y[0] = 33;
                    sz_x[1] = 60;
                    sz_y[1] = 44;
                    sz_x[2] = 76;
                    sz_y[2] = 63;
                    sz_x[3] = 90;
                    sz_y[3] = 75;
                    sz_x[4] = 115;
                    sz_y[4] = 108;
                    sz_x[5] = 128;
                    sz_y[5] = 125;
                    sz_x[6] = 145;
                    sz_y[6] = 142;
                    sz_x[7] = 159;
                    sz_y[7] = 156;
                    sz_x[8] = 178;
                    sz_y[8] = 163;
                    sz_x[9] = 194;
                    sz_y[9] = 171;

                }
                // This width test is separate from the one above, so widths 481-799 use the scaled
                // path but the fixed face layout. With nWidth 480, fix = 240 - 120 = 120, so the
                // faces land at x 238 and 235.
                if(engine.screenWidth<800) {
                    int fix = (int) ((nWidth) / 2) - 120;
                    if (game.m_nSeziAni < 10) {
                        JoyDraw(canvas, cornerTiles[game.m_nSeziAni], sz_x[game.m_nSeziAni],
                                sz_y[game.m_nSeziAni], null);
                    } else if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
                        // sezipoint must be 1-6 to index diceFaces; other values draw no face.
                        if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[0] - 1],
                                    (int) (fix + 118), (int) (171), null);
                        if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[1] - 1],
                                    (int) (fix + 115), (int) (212), null);
                    }
                }else{
                    int fix = 120;
                    fix = Utils.changePix_X(fix);
                    int fixy=218;
                    int fixy1=215;
                    if (game.m_nSeziAni < 10) {
                        JoyDraw(canvas, cornerTiles[game.m_nSeziAni], sz_x[game.m_nSeziAni], sz_y[game.m_nSeziAni], null);
                    } else if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
                        if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[0] - 1],
                                    fix+Utils.changePix_X(fixy), Utils.changePix_Y(221), null);
                        if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[1] - 1],
                                    fix+Utils.changePix_X(fixy1), Utils.changePix_Y(262), null);
                    }
                }
            }
        }
    }



	public void myDraw() {

	}

	
    /**
     * Y selects the axis: false scales against nWidth, true against nHeight.
     */
    public int getCurrentScreenPix(int pix, boolean Y) {
        if (!Y) {
            return changePix_X(pix, nWidth);
        } else {
            return changePix_Y(pix, nHeight);
        }

    }

    /**
     * Plays each player's cues from the current game state. getsex(i) picks one of two sound sets
     * for that player, the ids 108-114 against 67-73.
     */
    public void PlaySoundForNet()
    {	boolean bpl=false;
    	int i;
    	CharPair dx=new	 CharPair();
    	for(i=0; i<4;i++)
        {
        	bpl=getsex(i);
            if(game.players[i].bDrawPlay)
            {
							dx.second=game.players[i].PlayedMj.second;
							dx.first=game.players[i].PlayedMj.first;
							if(bpl)
								zhenrenyuyin(dx.second,dx.first,true);
							else
								zhenrenyuyin(dx.second,dx.first,false);
            }
            if(game.players[i].action==1&& engine.initialized)
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(108);
            	else
            	MelsaliaApplication.getInstance().soundPool.play(67);}
            else if(game.players[i].action==2&& engine.initialized )// 吃牌动作
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(110);
            	else
            	MelsaliaApplication.getInstance().soundPool.play(69);
            }
            
            // The ting cue plays once per player; playerReady latches after the first play.
            if(game.players[i].bting&& engine.initialized)
            {
            	if(!playerReady[i])
                {                   playerReady[i]=true;
                    if(bpl)
                        MelsaliaApplication.getInstance().soundPool.play(109);
                    else
                        MelsaliaApplication.getInstance().soundPool.play(68);

                }
            }
            
            if(game.players[i].action==5&& engine.initialized)
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(113);
            	else
                MelsaliaApplication.getInstance().soundPool.play(72);
            }
            if(game.players[i].bhu || game.players[i].action==3)
            {if(engine.initialized)
            {
            	if(bpl)
            	{
                	MelsaliaApplication.getInstance().soundPool.play(111);	
            	}
            	else
            	{
            		MelsaliaApplication.getInstance().soundPool.play(70);
            	}}

            }
            if(game.players[i].HandMj.second==4)
            {
            	TLog.e("buhua", i+"抓到补花了");
            }
            // Plays the flower cue only when the tile just taken (bHand) is a flower (suit 4).
            if(game.players[i].bHand &&game.players[i].HandMj.second==4 && engine.initialized )
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(112);
            	else
            	MelsaliaApplication.getInstance().soundPool.play(71);
            }
        }
    }

    /**
     * True when the player's randomIds entry is 6 or more.
     */
    public boolean getsex(int uid)
    {	boolean bpl=false;
    	bpl=(engine.randomIds[uid]>=6?true:false);
		return bpl;
    	
    }


	/**
	 * Plays at most one queued cue. Nothing plays while inputLocked is set, when no soundPool
	 * exists, or unless the engine reports exactly 1 entry. psound[0] is the event code and
	 * psound[1] the player index. For code 18, psound[2] and psound[3] are the tile's suit and
	 * number. The count is returned either way.
	 */
	public int PlaySoundList()
	{
		char[]psound=new char[10];
		int num=0;
		num=engine.chinamjgetsoundlist(psound);
		if(!inputLocked&& MelsaliaApplication.getInstance().soundPool != null&&num==1)
		{
            int uid=psound[1];
            boolean bpl=(engine.randomIds[uid]>=6?true:false);
	    	CharPair dx=new	 CharPair();
			if(psound[0]==18)
			{
		        dx.second=psound[2];
			    dx.first=psound[3];
			    if(bpl)
					zhenrenyuyin(dx.second,dx.first,true);
				else
					zhenrenyuyin(dx.second,dx.first,false);
			}
			else if(psound[0]==17)
			{
				
			}
			else if(psound[0]==0)
			{
			if(engine.initialized)
			{
				if(bpl)
	            	MelsaliaApplication.getInstance().soundPool.play(108);	
	            else
	            	MelsaliaApplication.getInstance().soundPool.play(67);
			}
	         
			}
			else
			if(psound[0]==1||psound[0]==2)
        {	if(engine.initialized)
		{
	    	if(bpl)
	        	MelsaliaApplication.getInstance().soundPool.play(110);
	        else
	        	MelsaliaApplication.getInstance().soundPool.play(69);
				}
        }
            else if(psound[0]==3)
            {
              if(engine.initialized)
              {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(114);
                else
                MelsaliaApplication.getInstance().soundPool.play(73);
            }
        }
            else if(psound[0]==4)
            {
            if(engine.initialized)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(111);
                else
                MelsaliaApplication.getInstance().soundPool.play(70);
            }
        }
            else if(psound[0]==5)
            {
            if(engine.initialized)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(113);
                else
                MelsaliaApplication.getInstance().soundPool.play(72);
            }
        }
            else
            if(psound[0]==6)
            {
            if(engine.initialized)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(109);
                else
                MelsaliaApplication.getInstance().soundPool.play(68);
            }
        	}
            else
            if(psound[0]==19)
        {
            if(engine.initialized)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(112);
                else
                MelsaliaApplication.getInstance().soundPool.play(71);
            }
        }
        }
		return num;
	}


	/**
	 * 销毁bitmap，清理内存
	 */
	public void destroyBitmap() {

		if (buttons != null) {
			buttons.destroy();
		}
		Utils.recycle(backgroundImage);
		Utils.recycle(caiShenBitmap);
		Utils.recycle(arrowLeft);
		Utils.recycle(arrowRight);
		Utils.recycle(backgroundBitmap);
		Utils.recycle(scoreBg);
		Utils.recycle(sideBitmap);
		Utils.recycle(arrowUp);
		Utils.recycle(huBackground);
		Utils.recycle(buttonBackground);
		Utils.recycle(backgroundBitmap2);
		Utils.recycle(arrowDown);
		Utils.recycle(diceImage);
		
		Utils.recycle(overlayBitmapV);
		Utils.recycle(overlayBitmapU);
		Utils.recycle(checkBitmap);
		
		Utils.recycle(actionBitmaps);
		
		Utils.recycle(handBackBitmaps);
		Utils.recycle(actionIcons);
		Utils.recycle(arrowImages);
		Utils.recycle(avatars);
		Utils.recycle(flowerTiles);
		Utils.recycle(chiBitmaps);
		Utils.recycle(directionImages);
		Utils.recycle(numberBitmaps);
		Utils.recycle(digitBitmaps);
		Utils.recycle(topTileBitmaps);
		Utils.recycle(bottomTileBitmaps);
		Utils.recycle(leftTileBitmaps);
		Utils.recycle(rightTileBitmaps);
		Utils.recycle(diceFaces);
		Utils.recycle(cornerTiles);
	}


	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine lets go of this view before the bitmaps are recycled. Any draw that still
		// runs afterwards is skipped by JoyDraw's isRecycled check.
		engine.releaseChinaGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroySound();
		super.onDetachedFromWindow();
	}


    @Override
    public void onDraw(Canvas canvas) { // draw the view graphics here
        if (canvas == null) {
            return;
        }

        this.nAllLeft = 0;
        this.nAllTop = 0;

        canvas.drawColor(Color.BLACK);

        // The reseating screen takes priority over everything else, including the loading screen,
        // so while reshuffling is set no board state is read at all.
        if (this.reshuffling) {
            if (MelsaliaApplication.getInstance().gameLogin != null) {
                this.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0.0F, 0.0F, (Paint) null);
            }

            Paint reshufflePaint = new Paint();
            reshufflePaint.setColor(-7829368);
            reshufflePaint.setTextSize((float) Utils.changePix_Y(22));
            reshufflePaint.setAntiAlias(true);
            Typeface reshuffleTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            reshufflePaint.setTypeface(reshuffleTypeface);
            reshufflePaint.setTextAlign(Paint.Align.CENTER);
            StringBuilder reshuffleText = new StringBuilder();
            reshuffleText.append("正在重新分配座位，请稍后...");
            canvas.drawText(reshuffleText.toString(), (float) (this.nAllLeft + Utils.changePix_X(400)), (float) (this.nAllTop + Utils.changePix_Y(400)), reshufflePaint);
        } else {

            // Only this branch reads backgroundBitmap2, arrowImages, bottomTileBitmaps, engine and
            // game without null checks, so inputLocked must stay true until all of them exist.
            if (!this.inputLocked) {
                Bitmap background = this.backgroundBitmap2;
                // Centers the background with integer division before the float cast: nWidth 480
                // and width 400 give x = 40, and an odd gap such as 81 also gives 40.
                this.JoyDraw(canvas, background, (float) ((nWidth - background.getWidth()) / 2), (float) ((nHeight - this.backgroundBitmap2.getHeight()) / 2), null);

                Bitmap arrowBitmap;
                float arrowX;
                int viewHeight;
                Bitmap sizeBitmap;

                // When not logged in, the direction arrow is drawn before the players and hands so
                // they cover it; when logged in it is drawn after them (below) and sits on top.
                if (!engine.loggedIn) {
                    if (game.state != 1) {
                        arrowBitmap = arrowImages[4];
                        // Every arrow is centered using the size of arrowImages[1], so all arrow
                        // images need the same dimensions.
                        arrowX = (float) ((this.nWidth - this.arrowImages[1].getWidth()) / 2);
                        viewHeight = this.nHeight;
                        sizeBitmap = this.arrowImages[1];
                        this.JoyDraw(canvas, arrowBitmap, arrowX, (float) ((viewHeight - sizeBitmap.getHeight()) / 2), null);
                    } else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
                        arrowBitmap = arrowImages[game.WhoIsOnTurn];
                        arrowX = (float) ((this.nWidth - this.arrowImages[1].getWidth()) / 2);
                        viewHeight = this.nHeight;
                        sizeBitmap = this.arrowImages[1];
                        this.JoyDraw(canvas, arrowBitmap, arrowX, (float) ((viewHeight - sizeBitmap.getHeight()) / 2), null);
                    }
                }

                // count the tiles still left in the wall
                int remainingTiles = 0;
                // tileCounts needs at least 72 entries.
                for (int i = 0; i < 72; ++i)
                    remainingTiles += game.wallMj[i];

                Paint countPaint = new Paint();
                countPaint.setColor(Color.WHITE);
                countPaint.setTextSize((float) Utils.changePix_Y(22));
                countPaint.setAntiAlias(true);
                Typeface countTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                countPaint.setTypeface(countTypeface);
                countPaint.setColor(Color.rgb(8, 50, 9));
                countPaint.setColor(Color.WHITE);
                StringBuilder countText = new StringBuilder();
                float countX = (float) (nAllLeft + Utils.changePix_X(340));
                float countY = (float) (nAllTop + Utils.changePix_Y(295));
                // In game state 3 the count is replaced by dashes.
                if (game.state == 3) {
                    countText.append("剩餘張數：--");
                } else {
                    countText.append("剩餘張數：");
                    countText.append(String.valueOf(remainingTiles));
                }
                canvas.drawText(countText.toString(), countX, countY, countPaint);

                // Call order sets the layering, since each call paints over the earlier ones.
                this.DrawFlatAvatar(canvas);
                this.DrawText(canvas);
                this.DrawFlatPE(canvas);
                this.DrawFlatPN(canvas);
                this.DrawFlatPW(canvas);
                this.DrawFlatPS(canvas);
                this.DrawFlatGived(canvas);
                this.DrawFlatAction(canvas);
                this.DrawPlayCurrMj(canvas);
                this.DrawTing(canvas);
                this.DrawScore(canvas);
                this.drawSezi(canvas);

                if (engine.loggedIn && game.state == 1) {
                    if (game.idle) {
                        arrowBitmap = arrowImages[4];
                        arrowX = (float) ((this.nWidth - this.arrowImages[1].getWidth()) / 2);
                        viewHeight = this.nHeight;
                        sizeBitmap = this.arrowImages[1];
                        this.JoyDraw(canvas, arrowBitmap, arrowX, (float) ((viewHeight - sizeBitmap.getHeight()) / 2), null);
                    } else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
                        arrowBitmap = arrowImages[game.WhoIsOnTurn];
                        arrowX = (float) ((this.nWidth - this.arrowImages[1].getWidth()) / 2);
                        viewHeight = this.nHeight;
                        sizeBitmap = this.arrowImages[1];
                        this.JoyDraw(canvas, arrowBitmap, arrowX, (float) ((viewHeight - sizeBitmap.getHeight()) / 2), null);
                    }
                    // The number sits 27 scaled pixels right of and below the arrow's top-left
                    // corner.
                    this.DrawNum(canvas, 0, (this.nWidth - this.arrowImages[1].getWidth()) / 2 + Utils.changePix_X(27), (this.nHeight - this.arrowImages[1].getHeight()) / 2 + Utils.changePix_Y(27));
                }

                // Button 11 is hidden and then recomputed on every frame, so any visibility set
                // elsewhere is overwritten here. It shows only when logged in and either button 5
                // is visible or the state is 0 or 2.
                this.buttons.GetButton(11).Visibled = false;
                if (this.engine.loggedIn) {
                    if (this.buttons.GetButton(5).Visibled) {
                        this.buttons.GetButton(11).Visibled = true;
                    }

                    if (this.game.state == 0 || this.game.state == 2)
                        this.buttons.GetButton(11).Visibled = true;
                }

                this.buttons.GetButton(3);

                this.DrawPSSelect(canvas);

                // Buttons 19 to 22 copy button 18's visibility before the button array is drawn,
                // so the whole group appears or hides together.
                for (int buttonIndex = 19; buttonIndex <= 22; ++buttonIndex)
                    this.buttons.GetButton(buttonIndex).Visibled = this.buttons.GetButton(18).Visibled;

                this.buttons.Draw(canvas);
                // Counts only the visible chow options, so they pack from the right: the first at
                // 685 - 120 = 565, the second at 445, the third at 325, before scaling.
                int optionIndex = 1;

                // for each visible chow option, show the three tiles of the sequence
                for (int buttonIndex = 15; buttonIndex <= 17; ++buttonIndex) {
                    if (this.buttons.GetButton(buttonIndex).Visibled) {
                        CharPair tile = new CharPair();
                        if (buttonIndex == 15) {
                            tile.second = currentTile.second;
                            tile.first = (char) (currentTile.first - 2);
                            DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex), changePix_Y(302), 0);
                            tile.first = (char) (currentTile.first - 1);
                            DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex) + bottomTileBitmaps[0].getWidth(), changePix_Y(302), 0);
                            tile.first = currentTile.first;
                            DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex) + bottomTileBitmaps[0].getWidth() * 2, changePix_Y(302), 0);
                        } else {
                            if (buttonIndex == 16) {
                                tile.second = currentTile.second;
                                tile.first = (char) (currentTile.first - 1);
                                DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex), changePix_Y(302), 0);
                                tile.first = currentTile.first;
                                DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex) + bottomTileBitmaps[0].getWidth(), changePix_Y(302), 0);
                                tile.first = (char) (currentTile.first + 1);
                                DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex) + bottomTileBitmaps[0].getWidth() * 2, changePix_Y(302), 0);
                            } else {
                                tile.second = currentTile.second;
                                tile.first = currentTile.first;
                                DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex), changePix_Y(302), 0);
                                tile.first = (char) (currentTile.first + 1);
                                DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex) + bottomTileBitmaps[0].getWidth(), changePix_Y(302), 0);
                                tile.first = (char) (currentTile.first + 2);
                                DrawCCMj(canvas, tile, changePix_X(685 - 120 * optionIndex) + bottomTileBitmaps[0].getWidth() * 2, changePix_Y(302), 0);
                            }
                        }

                        ++optionIndex;
                    }
                }

                // Button 20's visibility equals button 18's after the copy above. The three
                // overlay bitmaps are loaded on first display and then kept in their fields.
                if (this.buttons.GetButton(20).Visibled) {
                    if (this.overlayBitmapU == null)
                        this.overlayBitmapU = this.From1280(this.getResources(), com.mahjong.nb.R.drawable.daojubg);

                    if (this.overlayBitmapV == null)
                        this.overlayBitmapV = this.From1280(this.getResources(), com.mahjong.nb.R.drawable.transparent);

                    if (this.checkBitmap == null)
                        this.checkBitmap = this.From1280(this.getResources(), com.mahjong.nb.R.drawable.gou);

                    // cover the whole screen with the translucent tile
                    for (int column = 0; column <= this.engine.screenWidth / this.overlayBitmapV.getWidth(); ++column) {
                        for (int row = 0; row <= this.engine.screenHeight / this.overlayBitmapV.getHeight(); ++row)
                            this.JoyDraw(canvas, this.overlayBitmapV, (float) (this.overlayBitmapV.getWidth() * column), (float) (this.overlayBitmapV.getHeight() * row), null);
                    }

                    int panelX = Utils.changePix_X(130);
                    int panelY = Utils.changePix_Y(100);
                    this.JoyDraw(canvas, this.overlayBitmapU, (float) panelX, (float) panelY, null);
                    // The check mark is shown only while autoPlay is off.
                    if (!this.autoPlay)
                        this.JoyDraw(canvas, this.checkBitmap, (float) Utils.changePix_X(530), (float) Utils.changePix_Y(345), null);

                    // Buttons 18 to 22 were already drawn under the translucent layer. Drawing
                    // them again here keeps them above it.
                    for (int buttonIndex = 18; buttonIndex <= 22; ++buttonIndex)
                        this.buttons.GetButton(buttonIndex).Draw(canvas);
                }
                // Returning here skips the loading screen below.
                return;
            }

            // This point is reached only while inputLocked is true.
            if (MelsaliaApplication.getInstance().gameLogin != null) {
                this.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0.0F, 0.0F, (Paint) null);
            }

            Paint loadingPaint = new Paint();
            loadingPaint.setColor(-7829368);
            loadingPaint.setTextSize((float) Utils.changePix_Y(22));
            loadingPaint.setAntiAlias(true);
            Typeface loadingTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            loadingPaint.setTypeface(loadingTypeface);
            loadingPaint.setTextAlign(Paint.Align.CENTER);
            StringBuilder loadingText = new StringBuilder();
            loadingText.append("正在加載資源文件，請稍後...");
            canvas.drawText(loadingText.toString(), (float) (0 + Utils.changePix_X(400)), (float) (0 + Utils.changePix_Y(400)), loadingPaint);
        }
    }


	@Override
	public void surfaceChanged(SurfaceHolder holder, int f, int w, int h) {
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		dialog = new ChinaMjGameDrawThread(getHolder(), ChinaMjGameView.this);
		dialog.setFlag(true);
		dialog.start();
		frameTimer = new Timer();
		// The timer task runs every 20 ms, 50 times a second, from the moment the surface exists.
		frameTimer.schedule(new ChinaMjTimerTask(this), 0, 20);
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The timer is cancelled before the draw thread is stopped. The join is retried until it
		// succeeds, so this method only returns after the thread has ended.
		frameTimer.cancel();
		boolean retry = true;
		dialog.setFlag(false);
		while (retry) {
			try {
				dialog.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		// Only an offline game is saved here.
		if (!engine.loggedIn) {
			engine.chinamjsave();
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While input is locked, every touch is consumed and nothing reaches the buttons or the
		// hand.
		if (inputLocked) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = false;
			int button = buttons.OnClick((int) event.getX(), (int) event.getY());
			// A tap on no button while state is 2 hides the score until the finger lifts;
			// ACTION_UP turns it back on.
			if (button == -1 && game.state == 2) {
				scoreEnabled = false;
				return true;
			}
			if (button == 5) {
				buttons.GetButton(5).Visibled = false;
				scoreEnabled = true;
				fanOffset = 0;
				if (engine.loggedIn) {
					char[] buf = new char[129];
					for (int i = 0; i < 129; i++)
						buf[i] = '\0';
					buf[0] = 'g';
					engine.sendmsg(buf);
				} else {

					boolean bnegative = false;
					String infostr = "";
					for (int i = 0; i < 4; i++) {
						// Seat 0 is named with a second-person word and other seats by name,
						// joined with 和; if seats 1 and 3 are below zero the text starts with
						// name1 和 name3.
						if (game.players[i].score < 0) {
							if (i == 0)
								infostr = "妳";
							else {
								if (bnegative)
									infostr += "和" + game.players[i].name;
								else
									infostr = game.players[i].name;
							}
							bnegative = true;
						}
					}
					if (bnegative) {
						infostr += "的資金已經輸完，遊戲結束。";
						new AlertDialog.Builder(context).setTitle(com.mahjong.nb.R.string.app_name)//
								.setMessage(infostr)//
								.setPositiveButton("確定", new ChinaMjSaveDialogListener(ChinaMjGameView.this))//
								.show();
					} else {

						if (game.state == 2) {
							autoPlay = false;
							Calendar calendar = Calendar.getInstance();
							// The date has no zero padding, so month 3, day 5 ends in "-3-5"; it
							// has to be built the same way as engine.roomText for the match to
							// work.
							String currentText = Integer.toString(calendar
									.get(Calendar.YEAR))
									+ "-"
									+ Integer.toString(calendar
									.get(Calendar.MONTH) + 1)
									+ "-"
									+ Integer.toString(calendar
									.get(Calendar.DAY_OF_MONTH));
							if (currentText.equals(engine.roomText))
								autoPlay = false;
							else if (engine.flagAe || engine.flagAd) {
								if (engine.flagAe)
									autoPlay = true;
							} else
								engine.handler.sendEmptyMessage(23);
							if (autoPlay) {
								engine.chinamjinitgame();

								buttons.GetButton(18).Visibled = true;
							} else
								engine.chinamjnewplay("com.raldebex.djmj".toCharArray());

						} else {
							// A fresh game puts all four seats back to 10000.
							game.players[0].score = 10000;
							game.players[1].score = 10000;
							game.players[2].score = 10000;
							game.players[3].score = 10000;

							engine.chinamjnewgame("com.raldebex.djmj".toCharArray());
						}
						// Ready flags are cleared and the flower counts are copied again after
						// every new round or new game.
						for (int i = 0; i < 4; i++) {
							playerReady[i] = false;
							playerFlowers[i] = game.players[i].m_nBuhua;
						}
						GetGameInfo();
					}
				}

			} else if (button == 0 || button == 1
					|| button == 2 || button == 3
					|| button == 6 || button == 7) {
				if (!engine.loggedIn) {
					char[] buf = new char[10];
					buf[0] = (char) button;
					engine.chinamjchooseaction(buf);
				} else 
				{
					if (button == 7) 
					{
						char[] buf = new char[10];
						buf[0] = 7;
						engine.chinamjchooseaction(buf);
						GetGameInfo();
						return false;
					}
					// Online actions go out as 129-char messages with 1 in slot 0 and the action
					// code in slot 3: button + 2, so button 0 sends 2 and button 2 sends 4, while
					// button 3 sends 0.
					char[] buf = new char[129];
					for (int i = 0; i < 129; i++)
						buf[i] = '\0';
					buf[0] = 1;
					buf[3] = (char) (button + 2);
					if (button == 3)
						buf[3] = 0;

					if (button == 6) 
					{
						// A chicount of 1 sends code 5 and 0 sends 0; any other result sends
						// nothing and leaves the tile pick to the tap-on-hand path below.
						int chiresult = engine.chicount();
						if (chiresult == 1)
							buf[3] = 5;
						else if (chiresult == 0)
						{
							buf[3] = 0;
						}
						else 
						{
							GetGameInfo();
							return false;
						}
					}
					if (button == 1) {
						// A gangcount of 2 sends nothing and waits for a tile pick; any result
						// other than 1, 2 or 5 sends code 0.
						int gangResult = engine.gangcount();
						// 1 and 5 keep the action code set above
						if (gangResult == 2)
						{
							GetGameInfo();
							return false;
						} else if (gangResult != 1 && gangResult != 5)
							buf[3] = 0;
					}

					engine.sendmsg(buf);
				}
				GetGameInfo();

			} else if (button == 8) {
				new AlertDialog.Builder(context).setTitle(
						com.mahjong.nb.R.string.app_name).setMessage("結束遊戲返回主菜單嗎?").setNegativeButton(
						"取消", new CancelMenuListener(ChinaMjGameView.this))
						.setPositiveButton("確定",
								new ChinaMjExitListener(ChinaMjGameView.this))
						.show();

			} else if (button == 9) {
				// Buttons 9 and 10 are a pair: pressing one hides it and shows the other. Button 9
				// clears engine.initialized and button 10 sets it, which turns zhenrenyuyin off or
				// on.
				buttons.GetButton(9).Visibled = false;
				buttons.GetButton(10).Visibled = true;
				engine.initialized = false;

			} else if (button == 10) {
				buttons.GetButton(10).Visibled = false;
				buttons.GetButton(9).Visibled = true;
				engine.initialized = true;

			} else if (button == 11) {
				// 重新配桌
				reshuffling = true;
				Message m = Message.obtain();
				m.what = 111;
				m.obj = "正在为您重新配桌...";
				engine.handler.sendMessage(m);

				// Re-seating sends 'f' first, then 'q' with 19 and 1, in that order.
				char[] buf = new char[129];
				for (int i = 0; i < 129; i++)
					buf[i] = '\0';
				buf[0] = 'f';
				engine.sendmsg(buf);
				for (int i = 0; i < 129; i++)
					buf[i] = '\0';
				buf[0] = 'q';
				buf[1] = 19;
				buf[2] = 1;
				engine.sendmsg(buf);
			} else if (button == 13) {
				if (fanOffset > 0)
					fanOffset--;
			} else if (button == 14) {

				int uHuPlayer = -1;
				for (int i = 0; i < 4; i++) {

					if (game.players[i].bhu) {
						uHuPlayer = i;
						break;
					}
				}

				Player p = uHuPlayer >= 0 ? game.players[uHuPlayer] : null;
				if (p != null) {
					int huNum = 0; 
					// The bounds are inclusive, so fanTypes needs 89 entries and extraFanTypes
					// needs 9.
					for (int i = 0; i <= 88; i++)
						if (p.scoreFlags[i])
							huNum++;
					for (int i = 0; i <= 8; i++)
						if (p.bonusFlags[i])
							huNum++;
					// Paging stops once the remaining entries no longer exceed countLimit; with 15
					// entries and a limit of 10, fanOffset stops at 5.
					if (huNum - fanOffset >= countLimit + 1)
					{
						fanOffset++;
					}
				}

			} else if (button == 15) {
				char[] buf = new char[10];
				buf[0] = 6;
				buf[1] = 0x01;
				// Buttons 15, 16 and 17 choose the chi run by a neighbour of currentTile at point
				// - 2, - 1 or + 1; for point 5 these are 3, 4 and 6.
				buf[2] = (char)
						game.players[0].GetMjIdx(currentTile.second, currentTile.first - 2);

				engine.chinamjchooseaction(buf);
				GetGameInfo();

			} else if (button == 16) {
				char[] buf = new char[10];
				buf[0] = 6;
				buf[1] = 0x01;

				buf[2] = (char) game.players[0].GetMjIdx(currentTile.second,
						currentTile.first - 1);

				engine.chinamjchooseaction(buf);
				GetGameInfo();
			} else if (button == 17) {
				char[] buf = new char[10];
				buf[0] = 6;
				buf[1] = 0x01;

				buf[2] = (char) game.players[0].GetMjIdx(currentTile.second,
						currentTile.first + 1);

				engine.chinamjchooseaction(buf);
				GetGameInfo();
			} else if (button == 19) {

				new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消",
								new RestartClickListener(ChinaMjGameView.this))
						.setPositiveButton("確定",
								new QuitGameClickListener(ChinaMjGameView.this))
						.show();
				engine.bneedgameredraw = true;

			} else if (button == 18) {
				new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消",
								new ChinaMjStartListener(ChinaMjGameView.this))
						.setPositiveButton("確定",
								new ChinaMjTipListener(ChinaMjGameView.this))
						.show();
				engine.bneedgameredraw = true;

			} else if (button == 21) {
				autoPlay = !autoPlay;
				engine.bneedgameredraw = true;

			} else if (button == 20 || button == 22) {
				buttons.GetButton(18).Visibled = false;
				if (!autoPlay)
					engine.handler.sendEmptyMessage(24);

				startbyitem(0);
				engine.bneedgameredraw = true;
			}

			if (button < 0) 
			{
				game.players[0].SelectIndex = -1;

				if ((game.players[0].bCanCall || game.players[0].bRobKong) && !game.players[0].bting
						&& game.state != 2) 
				{
					game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event
							.getY());

					// SelectIndex may equal CardNum and still pass, so m_bEnabled must have at
					// least CardNum + 1 entries.
					if (game.players[0].SelectIndex < 0
							|| game.players[0].SelectIndex > game.players[0].CardNum
							|| !game.players[0].m_bEnabled[game.players[0].SelectIndex])
						game.players[0].SelectIndex = -1;

					android.util.Log.v("123",
							"game.Player[PS].SelectIndex="
									+ Integer.toString(game.players[0].SelectIndex));

					// Offline, a gang pick is sent as action 1 with the index. Online, it is sent
					// only when chimj returns 2; otherwise the touch ends with nothing sent.
					if (game.players[0].bRobKong) {
						if (!engine.loggedIn) {
							char[] buf = new char[10];
							buf[0] = 1;
							buf[1] = 0x01;
							buf[2] = (char) game.players[0].SelectIndex;
							engine.chinamjchooseaction(buf);
						} else {
							int chiresult = engine.chimj(game.players[0].SelectIndex);
							if (chiresult == 2)
							{
								char[] buf = new char[129];
								for (int i = 0; i < 129; i++)
									buf[i] = '\0';
								buf[0] = 1;
								buf[3] = 2;
								engine.sendmsg(buf);
							}
							else
								return false;
						}
						GetGameInfo();
						return false;
					} else if (game.players[0].bCanCall) {
						TLog.v("onTouchEvent", "m_bChi access");

						if (!engine.loggedIn) {
							char[] buf = new char[10];
							buf[0] = 6;
							buf[1] = 0x01;
							buf[2] = (char) game.players[0].SelectIndex;
							engine.chinamjchooseaction(buf);
							GetGameInfo();

						} else {
							int chiresult = engine.chimj(game.players[0].SelectIndex);
							if (chiresult == 1)
							{
								char[] buf = new char[129];
								for (int i = 0; i < 129; i++)
									buf[i] = '\0';
								buf[0] = 1;
								buf[3] = 0x05;
								engine.sendmsg(buf);
							}
						}
					}
					return false;
				}

				// A pending pass is only recorded when pass and button 7 both show, pass is
				// enabled and no other action button is enabled.
				if ((buttons.GetButton(3).Visibled)
						&& (buttons.GetButton(3).Enabled)
						&& (buttons.GetButton(7).Visibled)
						&& !(buttons.GetButton(0).Enabled
								|| buttons.GetButton(1).Enabled
								|| buttons.GetButton(2).Enabled || buttons
								.GetButton(6).Enabled))

					hasPendingPass = true;

				if (game.state == 1 && game.wallFlag && game.players[0].bHand) {

					// While button 1 shows and actionButton is enabled, taps on the hand are
					// swallowed so no discard goes out.
					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}

					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						if (engine.loggedIn && engine.tapToPlay) {
							dragging = false;
							// Online, the discard is held back while button3 shows, unless a pass
							// is pending.
							if (button3.Visibled && !hasPendingPass)
								return false;
							char[] buf = new char[129];
							for (int i = 0; i < 129; i++)
								buf[i] = '\0';
							buf[0] = 2;
							buf[3] = (char) MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(buf);
							// Clearing wallFlag at once stops a second tap from sending another
							// discard, since the discard path only runs while wallFlag holds.
							game.wallFlag = false;
							android.util.Log.v("123", "sendmsg");
							char[] buf2 = new char[10];
							buf2[0] = game.players[0].PlayedMj.first;
							buf2[1] = game.players[0].PlayedMj.second;
							GetGameInfo();
							return true;
						}

						dragging = true;
						game.players[0].SelectIndex = GetChoose((int) event.getX(),
								(int) event.getY());

						if (engine.tapToPlay) 
						{
							dragging = false;
							if (!engine.loggedIn) 
							{
								char[] buf3 = new char[10];
								buf3[0] = game.players[0].PlayedMj.first;
								buf3[1] = game.players[0].PlayedMj.second;
								engine.chinamjplaymj(buf3);
								GetGameInfo();
								getsex(0);
							} else 
							{
								if (!button3.Visibled || hasPendingPass) 
								{
									char[] buf = new char[129];
									for (int i = 0; i < 129; i++)
										buf[i] = '\0';
									buf[0] = 2;
									buf[3] = (char) MjToChar(game.players[0].PlayedMj);
									engine.sendmsg(buf);
									game.wallFlag = false;
									android.util.Log.v("123", "sendmsg");
									char[] buf2 = new char[10];
									buf2[0] = game.players[0].PlayedMj.first;
									buf2[1] = game.players[0].PlayedMj.second;
									GetGameInfo();
								}
							}
							return false;
						}
						return true;
					}
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (dragging) {
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.state == 2)
				scoreEnabled = true;

			if (dragging) {
				dragging = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {

					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}

					if (!engine.loggedIn)
					{
						char[] buf3 = new char[10];
						buf3[0] = game.players[0].PlayedMj.first;
						buf3[1] = game.players[0].PlayedMj.second;
						engine.chinamjplaymj(buf3);

					} else 
					{
						if (button3.Visibled && !hasPendingPass)
							return false;
						char[] buf = new char[129];
						for (int i = 0; i < 129; i++)
							buf[i] = '\0';
						buf[0] = 2;
						buf[3] = (char) MjToChar(game.players[0].PlayedMj);
						engine.sendmsg(buf);
						game.wallFlag = false;
						android.util.Log.v("123", "sendmsg");
						char[] buf2 = new char[10];
						buf2[0] = game.players[0].PlayedMj.first;
						buf2[1] = game.players[0].PlayedMj.second;
					}
					GetGameInfo();
				}
			}

			dragging = false;
		}

		return super.onTouchEvent(event);
	}


	/**
	 * Does the same as the drag-release discard, including holding back the online send while
	 * button3 shows without a pending pass.
	 */
	public void operatePlayCard(){
		if (!engine.loggedIn)//单机
		{

			char[] buf3 = new char[10];
			buf3[0] = game.players[0].PlayedMj.first;
			buf3[1] = game.players[0].PlayedMj.second;
			engine.chinamjplaymj(buf3);

		} 
		else //联机
		{
			if (button3.Visibled && !hasPendingPass)
				return;
			char[] buf = new char[129];
			for (int i = 0; i < 129; i++)
				buf[i] = '\0';
			buf[0] = 2;
			buf[3] = (char) MjToChar(game.players[0].PlayedMj);
			engine.sendmsg(buf);
			game.wallFlag = false;
			android.util.Log.v("123", "sendmsg");
			char[] buf2 = new char[10];
			buf2[0] = game.players[0].PlayedMj.first;
			buf2[1] = game.players[0].PlayedMj.second;
		}
		GetGameInfo();

	}


	public void startbyitem(int itemType) {

		// An itemType of 0 starts the round without sending any item.
		if (itemType != 0) {
			// any item other than 2 is sent as 1
			if (itemType != 2) {
				itemType = 1;
			}
			engine.chinamjsetdaoju(itemType);
		}

		engine.chinamjnewplay("com.raldebex.djmj".toCharArray());
		for (int i = 0; i < 4; i++) {
			playerReady[i] = false;
			playerFlowers[i] = game.players[i].m_nBuhua;
		}
		GetGameInfo();
	}


	/**
	 * Stays silent while input is locked or engine.initialized is false. For types 0 to 3 the
	 * sound id is the base - 1 + Point, so type 0 with the male voice and Point 1 plays 92. Type 4
	 * ignores Point, and other types play nothing.
	 */
	public void zhenrenyuyin(int Type, int Point, boolean isboy) {
		if (inputLocked)
			return;
		if (!engine.initialized) {
			return;
		}

		TLog.e("majiang", "soundmj.Type=" + Type + ",soundmj.Point=" + Point);
		switch (Type) {
		case 0:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(92
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(51
								- 1 + Point);
			}
			break;

		case 1:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(83
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(42
								- 1 + Point);
			}
			break;

		case 2:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(74
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(33
								- 1 + Point);
			}
			break;

		case 3:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(101
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(60
								- 1 + Point);
			}
			break;
		case 4:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(112);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(71);
			}
			break;
		}
	}
}
