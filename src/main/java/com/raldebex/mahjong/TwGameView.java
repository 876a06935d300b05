package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import android.graphics.Color;
import android.graphics.Paint;
import com.melsalia.utils.Utils;
import android.graphics.Typeface;
import android.content.res.Resources;
import android.util.Log;
import com.mahjong.nb.R;
import com.melsalia.sounds.ChinaMjSoundPool;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.MotionEvent;
import java.util.Calendar;

public class TwGameView extends SurfaceView implements SurfaceHolder.Callback
{
	public static final int BUHUA = 4;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PS = 0;
	public static final int PW = 3;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int WAN = 0;
	public static final int ZI = 3;
	public static final int atchi = 5;
	public static final int atdianpao = 4;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atnothing = 0;
	public static final int atpeng = 1;

	Bitmap[] topTileBitmaps;
	Bitmap[] leftTiles;
	Bitmap[] seatBitmaps;
	Bitmap[] arrowBitmaps;
	Bitmap iconBitmapA;
	Bitmap[] numberBitmaps;
	Bitmap cornerBitmap;
	Bitmap cursorBitmap;
	Bitmap avatarBitmap;
	Bitmap avatarFrame;
	Bitmap[] seatAvatarBitmaps;
	Bitmap[] backBitmaps;
	Bitmap disabledMask;
	Bitmap[] dotBitmaps;
	Bitmap[] avatarImages;
	Bitmap backgroundBitmap;
	private TwGameDrawThread drawThread;
	Timer gameTimer;
	Bitmap[] ccImages;
	Bitmap[] buhuaImages;
	BitButtonArray buttonArray;
	BitButton button0;
	BitButton button1;
	BitButton button2;
	BitButton button3;
	BitButton button4;
	BitButton button5;
	BitButton button6;
	Bitmap buhuaImage;
	Bitmap scoreBackground;
	Bitmap[] arrowImages;
	Bitmap[] handTileBitmaps;
	Bitmap[] givedTileBitmaps;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] extraBitmaps;
	boolean loaded=false;
	boolean[] playerFlags=new boolean[4];
	int[] buhuaCounts = new int[4];
	boolean running=true;
	Bitmap cachedBitmapA=null,cachedBitmapB=null,cachedBitmapC=null;
	public int mjwidth=45;
	public int mjheight=71;
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0;
	public int nAllTop=0;
	int frameCount=0;
	int animStep=8;
	int animFrame=0;
	int animDelay=50;
	boolean active=true;
	private Runnable loopTask=new TwGameLoadTask(TwGameView.this);
	private Runnable bugReportTask = new TwConnectTask(this);
	boolean mAutoMode=false;
	int mLastResult=1;
	int selectedIndex=0;
	int actionType=0;
	int actionPlayer=0;
	int scoreValue=0;
	int fanTotal=0;
	int hintStep=0;
	int waitCount=0;
	int touchMargin=50;
	int tileGap=35;
	boolean soundOn=true;
	int textSize=35;
	private boolean musicOn=true;
	private boolean vibrateOn=false;
	boolean kongFlag=false;
	boolean pengFlag=false;
	boolean huFlag=false;
	boolean chiFlag=false;
	Context context;
	GameEngine engine;
	Game game;
	
	char[] charBuffer;
	int[] givedX;
	int[] givedY;
	
	public String[] RoleName;
	
	public String[] FanName;
	public String[] HunFanName;
	
	CharPair currentMj;

	public TwGameView(Context ctx,GameEngine ge)
	{
		super(ctx);
		context=ctx;
		engine=ge;
		
		if(engine!=null)
		{
			engine.setTwGameView(this);
		}
		
		active=true;
		
		getHolder().addCallback(this);
		int i;
		
		nWidth=engine.screenWidth;
		nHeight=engine.screenHeight;

		// center the fixed-size layout on the screen
		if(nWidth>=1280)
		{
			nAllLeft=(nWidth-1280)/2;
			nAllTop=(nHeight-720)/2;			
		}
		else if(nWidth>=960)
		{
			nAllLeft=(nWidth-960)/2;
			nAllTop=(nHeight-640)/2;			
		}
		else if(nWidth>=800)
		{
			nAllLeft=(nWidth-800)/2;
			nAllTop=(nHeight-480)/2;
		}
		else
		{
			nAllLeft=(nWidth-480)/2;
			nAllTop=(nHeight-320)/2;
		}
		if(	nAllTop<0)
		{
			nAllTop=0;
		}
		if(nAllLeft<0)
		{
			nAllLeft=0;
		}
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:"+nAllTop+","+nAllLeft+","+nHeight+","+nWidth);
		game=new Game();

		charBuffer=new char[2000];
		givedX=new int[52];
		givedY=new int[52];
		RoleName=new String[12];
		RoleName[0] = "\u5c0f\u975c";
		RoleName[1] = "\u84d3\u84d3";
		RoleName[2] = "\u857e\u857e";
		RoleName[3] = "\u7693\u8fb0";
		RoleName[4] = "\u5b89\u5955";
		RoleName[5] = "\u5927\u519b";
		RoleName[6] = "\u65fb\u5152";
		RoleName[7] = "\u738b\u5e08\u5085";
		RoleName[8] = "\u7fa1\u7fa1";
		RoleName[9] = "\u5a49\u537f";
		RoleName[10] = "\u9177\u4e00\u535a";
		RoleName[11] = "\u58f6\u54e5";
		FanName=new String[89];
		FanName[1]="\u5708\u98a8\u81fa";
		FanName[2]="\u9580\u98a8\u81fa";
		FanName[3]="\u9580\u6e05";
		FanName[4]="\u4e0d\u6c42\u4eba";
		FanName[5]="\u5168\u6c42\u4eba";
		FanName[6]="\u82b1\u6760";
		FanName[7]="\u5e73\u548c";
		FanName[8]="\u5c0d\u5c0d\u548c";
		FanName[9]="\u5750\u838a";
		FanName[10]="\u9023\u62c9";
		FanName[11]="\u7368\u807d";
		FanName[12]="\u6436\u6760";
		FanName[13]="\u5b57\u58f9\u8272";
		FanName[14]="\u6e05\u58f9\u8272";
		FanName[15]="\u6e4a\u58f9\u8272";
		FanName[16]="\u4e09\u6697\u523b";
		FanName[17]="\u56db\u6697\u523b";
		FanName[18]="\u4e94\u6697\u523b";
		FanName[19]="\u5927\u56db\u559c";
		FanName[20]="\u5c0f\u56db\u559c";
		FanName[21]="\u5927\u4e09\u5143";
		FanName[22]="\u5c0f\u4e09\u5143";
		FanName[23]="\u81ea\u6478";
		FanName[24]="\u6760\u4e0a\u958b\u82b1";
		FanName[25]="\u6d77\u5e95\u6488\u6708";
		FanName[26]="\u6d77\u5e95\u6478\u9b5a";
		FanName[27]="\u82b1\u724c";
		FanName[28]="\u914d\u724c\u82b1\u548c";
		FanName[29]="\u516b\u4ed9\u904e\u6d77";
		FanName[30]="\u4e03\u6436\u58f9";
		FanName[31]="\u5929\u807d";
		FanName[32]="\u5730\u807d";
		FanName[33]="\u5929\u548c";
		FanName[34]="\u5730\u548c";
		FanName[35]="\u4eba\u548c";
		FanName[36]="\u56a6\u5495\u56a6\u5495";
		FanName[37]="\u9580\u6e05\u81ea\u6478";
		FanName[38]="\u4e09\u5143\u81fa";
		FanName[39]="\u807d\u724c";
		FanName[40]="\u5730\u807c";
		FanName[41]="\u4e09\u8272\u4e09\u540c\u9806";
		FanName[42]="\u4e09\u8272\u4e09\u7bc0\u9ad8";
		FanName[43]="\u7121\u756a\u548c";
		FanName[44]="\u5999\u624b\u56de\u6625";
		FanName[45]="\u6d77\u5e95\u6488\u6708";
		FanName[46]="\u6760\u4e0a\u958b\u82b1";
		FanName[47]="\u6436\u6760\u548c";
		FanName[48]="\u78b0\u78b0\u548c";
		FanName[49]="\u6df7\u58f9\u8272";
		FanName[50]="\u4e09\u8272\u4e09\u6b65\u9ad8";
		FanName[51]="\u4e94\u9580\u9f4a";
		FanName[52]="\u5168\u6c42\u4eba";
		FanName[53]="\u96d9\u6697\u6760";
		FanName[54]="\u96d9\u7bad\u523b";
		FanName[55]="\u5168\u5e36\u5e7a";
		FanName[56]="\u4e0d\u6c42\u4eba";
		FanName[57]="\u96d9\u660e\u6760";
		FanName[58]="\u548c\u7d55\u5f35";
		FanName[59]="\u7bad\u523b";
		FanName[60]="\u5708\u98a8\u523b";
		FanName[61]="\u9580\u98a8\u523b";
		FanName[62]="\u9580\u524d\u6e05";
		FanName[63]="\u5e73\u548c";
		FanName[64]="\u56db\u6b78\u58f9";
		FanName[65]="\u96d9\u540c\u523b";
		FanName[66]="\u96d9\u6697\u523b";
		FanName[67]="\u6697\u6760";
		FanName[68]="\u65b7\u5e7a";
		FanName[69]="\u58f9\u822c\u9ad8";
		FanName[70]="\u559c\u76f8\u9022";
		FanName[71]="\u9023\u516d";
		FanName[72]="\u8001\u5c11\u526f";
		FanName[73]="\u5e7a\u4e5d\u523b";
		FanName[74]="\u660e\u6760";
		FanName[75]="\u7f3a\u58f9\u9580";
		FanName[76]="\u7121\u5b57";
		FanName[77]="\u908a\u5f35";
		FanName[78]="\u574e\u5f35";
		FanName[79]="\u55ae\u91e3\u5c07";
		FanName[80]="\u81ea\u6478";
		FanName[81]="\u82b1\u724c";
		FanName[82]="\u5929\u548c";
		FanName[83]="\u5730\u548c";
		FanName[84]="\u4eba\u548c";
		FanName[85]="\u56db\u65b9\u5927\u767c\u8ca1";
		FanName[86]="\u4e8c\u4e94\u516b\u5c07";
		FanName[87]="\u5e7a\u4e5d\u982d";
		FanName[88]="\u807d\u724c";
		
		HunFanName=new String[10];
		HunFanName[0]="";
		HunFanName[1]="\u6df7\u56db\u7bc0";
		HunFanName[2]="\u6df7\u56db\u6b65";
		HunFanName[3]="\u6df7\u4e09\u7bc0";
		HunFanName[4]="\u6df7\u4e09\u6b65";
		HunFanName[5]="\u7121\u6df7";
		HunFanName[6]="\u6df7\u9f8d";
		HunFanName[7]="\u7acb\u76f4";
		for(i=0;i<4;i++)
		{
			game.players[i].name=RoleName[engine.randomIds[i]];
			
			playerFlags[i]=false;
			buhuaCounts[i]=0;
		}
		currentMj=new CharPair();
		
		InitButton();
		engine.twsetspeed(4, 3);
		new Thread(this.loopTask).start();
	}
	
	public boolean ChooseMj(int x,int y)
	{
		int leftp=changePix_X(800)+0-mjwidth*(game.players[0].CardNum)-mjwidth-changePix_X(18);
		int topp=changePix_Y(480)-mjheight-changePix_Y(10);
		if(button3.Visibled==true&&kongFlag==false)
			return false;
		if(game.wallFlag==false)
			return false;
		if(y<topp||y>topp+mjheight)
			return false;
		if(x<leftp)
			return false;
		if(x>leftp+mjwidth*(game.players[0].CardNum))
		{
			// the drawn tile sits at the right edge
			if(game.players[0].bHand==true&&x>=changePix_X(800)-mjwidth+0
					&&x<=changePix_X(800)+0)
			{
				CopyMj(game.players[0].PlayedMj,game.players[0].HandMj);
				if(game.players[0].m_bEnabled[game.players[0].CardNum]==true)
					return true;
				else
					return false;
			}
			return false;
		}
		else
		{
			int i=(x-leftp)/mjwidth;
			CopyMj(game.players[0].PlayedMj,game.players[0].Mj[i]);
			if(game.players[0].m_bEnabled[i]==true)
				return true;
			else
				return false;
		}
	}
	
	// sends a 20-char summary of the table state
	public void ConnectGameReportSvr()
	{
		try
		{
			Socket socket=new Socket();
			InetSocketAddress inetAddr=new InetSocketAddress("report.example",8881);
			socket.connect(inetAddr,1000*3);
			
			PrintWriter out;
	        out=new PrintWriter(socket.getOutputStream(),true);

	        char[] mjChar=new char[20];
	        int i;
	        for(i=0;i<20;i++)
	        {
	        	mjChar[i]='\u0000';
	        }
	        
	        mjChar[0]=(char)mLastResult;
	        mjChar[1]=(char)game.WhoIsOnTurn;
	        for(i=0;i<4;i++)
	        {
	        	mjChar[2+i]=(char)game.players[i].CardNum;
	        }
	        for(i=0;i<4;i++)
	        {
	        	mjChar[6+i]=(char)game.players[i].GivedMjNum;
	        }
	        
	        for(i=0;i<4;i++)
	        {
	        	mjChar[10+i]=(char)game.players[i].gMjNum;
	        }
	        
	        for(i=0;i<4;i++)
	        {
	        	mjChar[14+i]=(char)game.players[i].m_nBuhua;
	        }
	        
	        out.write(mjChar, 0, 20);
	        out.flush();
		}
		catch(IOException  ie)
		{
			return;
		}
	}

	public void CopyMj(CharPair mjDesSel,CharPair mjSrcSel)
	{
		mjDesSel.first=mjSrcSel.first;
		mjDesSel.second=mjSrcSel.second;
	}

	// nType: 0 bottom, 1 left, 2 opposite, 3 right
	public void DrawCCMj(Canvas canvas,CharPair mj,int x,int y,int nType)
	{	
		int i;
		i=1;
		if(mj.second!='\u0000'||mj.first!='\u0000')
		{
			// suit offset plus face value gives the bitmap index
			i=0;
			switch(mj.second)
			{
			case '\u0001':
				i=9;
				break;
			case '\u0002':
				i=18;
				break;
			case '\u0003':
				i=27;
				break;
			case '\u0004':
				i=34;
				break;
			}
			i+=mj.first-1;
		}
		if(i<0||i>=34)
		{
			return;
		}
		
		switch(nType)
		{
		case 0:
			JoyDraw(canvas,bottomTileBitmaps[i],x, y,null);
			break;
		case 1:
			JoyDraw(canvas,leftTiles[i],x, y,null);
			break;
		case 2:
			JoyDraw(canvas,topTileBitmaps[i],x, y,null);
			break;
		case 3:
			JoyDraw(canvas,extraBitmaps[i],x, y,null);
			break;
		}
	}


	// draws the tile clipped to its face
	public void DrawCCMjNull(Canvas canvas,CharPair mj,int x,int y,int nType)
	{	
		int i;
		i=1;
		if(mj.second!='\u0000'||mj.first!='\u0000')
		{
			i=0;
			switch(mj.second)
			{
			case '\u0001':
				i=9;
				break;
			case '\u0002':
				i=18;
				break;
			case '\u0003':
				i=27;
				break;
			case '\u0004':
				i=34;
				break;
			}
			i+=mj.first-1;
		}
		if(i<0||i>=34)
		{
			return;
		}
		
		canvas.save();
		switch(nType)
		{
		case 0:
			canvas.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight()-changePix_Y(14));
			JoyDraw(canvas,bottomTileBitmaps[i],x, y,null);
			break;
		case 1:
			canvas.clipRect(x, y, x+leftTiles[0].getWidth(), y+leftTiles[0].getHeight()-changePix_Y(14));
			JoyDraw(canvas,leftTiles[i],x, y,null);
			break;
		case 2:
			canvas.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
			JoyDraw(canvas,topTileBitmaps[i],x, y,null);
			break;
		case 3:
			canvas.clipRect(x, y, x+extraBitmaps[0].getWidth(), y+extraBitmaps[0].getHeight());
			JoyDraw(canvas,extraBitmaps[i],x, y,null);
			break;
		}
		canvas.restore();
	}

	
	public void DrawCCMjNullH(Canvas canvas,CharPair mj,int x,int y,int nType)
{	
	int i;
	i=1;
	if(mj.second!='\u0000'||mj.first!='\u0000')
	{
		i=0;
		switch(mj.second)
		{
		case '\u0001':
			i=9;
			break;
		case '\u0002':
			i=18;
			break;
		case '\u0003':
			i=27;
			break;
		case '\u0004':
			i=34;
			break;
		}
		i+=mj.first-1;
	}
	if(i<0||i>=34)
	{
		return;
	}
	
	canvas.save();
	switch(nType)
	{
	case 0:
		canvas.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight()-20);
		JoyDraw(canvas,bottomTileBitmaps[i],x, y,null);
		break;
	case 1:
		canvas.clipRect(x, y, x+leftTiles[0].getWidth(), y+leftTiles[0].getHeight()-20);
		JoyDraw(canvas,leftTiles[i],x, y,null);
		break;
	case 2:
		canvas.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
		JoyDraw(canvas,topTileBitmaps[i],x, y,null);
		break;
	case 3:
		canvas.clipRect(x, y, x+extraBitmaps[0].getWidth(), y+extraBitmaps[0].getHeight());
		JoyDraw(canvas,extraBitmaps[i],x, y,null);
		break;
	}
	canvas.restore();
}

	// only the first 27 tiles are drawn here
	public void DrawCCMjNullM(Canvas canvas,CharPair mj,int x,int y,int nType)
{	
	int i;
	i=1;
	if(mj.second!='\u0000'||mj.first!='\u0000')
	{
		i=0;
		switch(mj.second)
		{
		case '\u0001':
			i=9;
			break;
		case '\u0002':
			i=18;
			break;
		}
		i+=mj.first-1;
	}
	if(i<0||i>=27)
	{
		return;
	}
	
	canvas.save();
	switch(nType)
	{
	case 0:
		canvas.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight()-14);
		JoyDraw(canvas,bottomTileBitmaps[i],x, y,null);
		break;
	case 1:
		canvas.clipRect(x, y, x+leftTiles[0].getWidth(), y+leftTiles[0].getHeight()-13);
		JoyDraw(canvas,leftTiles[i],x, y,null);
		break;
	case 2:
		canvas.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
		JoyDraw(canvas,topTileBitmaps[i],x, y,null);
		break;
	case 3:
		canvas.clipRect(x, y, x+extraBitmaps[0].getWidth(), y+extraBitmaps[0].getHeight());
		JoyDraw(canvas,extraBitmaps[i],x, y,null);
		break;
	}
	canvas.restore();
}

	public void DrawCCMjNullPad(Canvas canvas,CharPair mj,int x,int y,int nType)
{	
	int i;
	i=1;
	if(mj.second!='\u0000'||mj.first!='\u0000')
	{
		i=0;
		switch(mj.second)
		{
		case '\u0001':
			i=9;
			break;
		case '\u0002':
			i=18;
			break;
		case '\u0003':
			i=27;
			break;
		case '\u0004':
			i=34;
			break;
		}
		i+=mj.first-1;
	}
	if(i<0||i>=34)
	{
		return;
	}
	
	canvas.save();
	switch(nType)
	{
	case 0:
		canvas.clipRect(x, y, x+bottomTileBitmaps[0].getWidth(), y+bottomTileBitmaps[0].getHeight()-14);
		JoyDraw(canvas,bottomTileBitmaps[i],x, y,null);
		break;
	case 1:
		canvas.clipRect(x, y, x+leftTiles[0].getWidth(), y+leftTiles[0].getHeight()-20);
		JoyDraw(canvas,leftTiles[i],x, y,null);
		break;
	case 2:
		canvas.clipRect(x, y, x+topTileBitmaps[0].getWidth(), y+topTileBitmaps[0].getHeight());
		JoyDraw(canvas,topTileBitmaps[i],x, y,null);
		break;
	case 3:
		canvas.clipRect(x, y, x+extraBitmaps[0].getWidth(), y+extraBitmaps[0].getHeight());
		JoyDraw(canvas,extraBitmaps[i],x, y,null);
		break;
	}
	canvas.restore();
}

    Bitmap[] Icon;

    IntPairOne[] Pos;


    Bitmap[] smallnum;


    Bitmap scoreBack;


    int iFrame = 50;



    /**
     * Uses Pos exactly as it stands and does not place anything itself. Action 1 to 6 shows
     * Icon[action - 1], so Icon needs at least six entries. Any other value draws nothing for that
     * seat.
     */
    public void DrawFlatAction(Canvas canvas) {
        for (int i = 0; i < 4; ++i) {
            switch (game.players[i].action) {
                case 1:
                    JoyDraw(canvas, Icon[0], Pos[i].first, Pos[i].second, null);
                    break;
                case 2:
                    JoyDraw(canvas, Icon[1], Pos[i].first, Pos[i].second, null);
                    break;
                case 3:
                    JoyDraw(canvas, Icon[2], Pos[i].first, Pos[i].second, null);
                    break;
                case 4:
                    JoyDraw(canvas, Icon[3], Pos[i].first, Pos[i].second, null);
                    break;
                case 5:
                    JoyDraw(canvas, Icon[4], Pos[i].first, Pos[i].second, null);
                    break;
                case 6:
                    JoyDraw(canvas, Icon[5], Pos[i].first, Pos[i].second, null);
                    break;

            }
        }
    }


    /**
     * Overwrites Pos on every call, so a later DrawFlatAction also draws at these spots. Only
     * actions 1 to 4 are shown here; 5 and 6 draw nothing. With zero offsets, seat 0 lands at
     * (520, 372), seat 1 at (774, 300), seat 2 at (530, 110) and seat 3 at (154, 300).
     */
    public void DrawFlatActionH(Canvas canvas) {
        int i1 = 520, i2 = 372;
        Pos[0].first = nAllLeft+i1;
        Pos[0].second = nAllTop+i2;
        Pos[1].first = nAllLeft+i1 + 254;
        Pos[1].second = nAllTop+i2 - 72;

        Pos[2].first = nAllLeft+i1 + 10;
        Pos[2].second = nAllTop+i2 - 262;
        Pos[3].first = nAllLeft+i1 - 366;
        Pos[3].second = nAllTop+i2 - 72;

        for (int i = 0; i < 4; ++i) {
            switch (game.players[i].action) {
                case 1:
                    JoyDraw(canvas, Icon[0], Pos[i].first, Pos[i].second, null);
                    break;
                case 2:
                    JoyDraw(canvas, Icon[1], Pos[i].first, Pos[i].second, null);
                    break;
                case 3:
                    JoyDraw(canvas, Icon[2], Pos[i].first, Pos[i].second, null);
                    break;
                case 4:
                    JoyDraw(canvas, Icon[3], Pos[i].first, Pos[i].second, null);
                    break;
            }
        }
    }


    /**
     * Same rules as DrawFlatActionH. Before offsets, the seats sit at (220, 160), (370, 105),
     * (220, 60) and (70, 105).
     */
    public void DrawFlatActionM(Canvas canvas) {
        int i1 = 220, i2 = 160;
        Pos[0].first = nAllLeft+i1;
        Pos[0].second = nAllTop+i2;
        Pos[1].first = nAllLeft+i1 + 150;
        Pos[1].second = nAllTop+i2 - 55;

        Pos[2].first = nAllLeft+i1 ;
        Pos[2].second = nAllTop+i2 - 100;
        Pos[3].first = nAllLeft+i1 - 150;
        Pos[3].second = nAllTop+i2 - 55;
        for (int i = 0; i < 4; ++i) {
            switch (game.players[i].action) {
                case 1:
                    JoyDraw(canvas, Icon[0], Pos[i].first, Pos[i].second, null);
                    break;
                case 2:
                    JoyDraw(canvas, Icon[1], Pos[i].first, Pos[i].second, null);
                    break;
                case 3:
                    JoyDraw(canvas, Icon[2], Pos[i].first, Pos[i].second, null);
                    break;
                case 4:
                    JoyDraw(canvas, Icon[3], Pos[i].first, Pos[i].second, null);
                    break;
            }
        }
    }


    /**
     * Same rules again. Before offsets, the seats sit at (757, 435), (1015, 150), (745, 100) and
     * (250, 200).
     */
    public void DrawFlatActionPad(Canvas canvas) {
        int i1 = 757, i2 = 435;
        Pos[0].first = nAllLeft+i1;
        Pos[0].second = nAllTop+i2;
        Pos[1].first = nAllLeft+i1 + 258;
        Pos[1].second = nAllTop+i2 - 285;

        Pos[2].first = nAllLeft+i1 - 12;
        Pos[2].second = nAllTop+i2 - 335;
        Pos[3].first = nAllLeft+i1 - 507;
        Pos[3].second = nAllTop+i2 - 235;
        for (int i = 0; i < 4; ++i) {
            switch (game.players[i].action) {
                case 1:
                    JoyDraw(canvas, Icon[0], Pos[i].first, Pos[i].second, null);
                    break;
                case 2:
                    JoyDraw(canvas, Icon[1], Pos[i].first, Pos[i].second, null);
                    break;
                case 3:
                    JoyDraw(canvas, Icon[2], Pos[i].first, Pos[i].second, null);
                    break;
                case 4:
                    JoyDraw(canvas, Icon[3], Pos[i].first, Pos[i].second, null);
                    break;
            }
        }
    }


    /**
     * Each engine.randomIds[i] must be a valid index into avatarImages.
     */
    public void DrawFlatAvatar(Canvas mCanvas) {
        int avatarX0 = changePix_X(0, nWidth);
        int avatarY0 = changePix_Y(329, nHeight);
        int avatarX1 = changePix_X(740, nWidth);
        int avatarY1 = changePix_Y(130, nHeight);
        int avatarX2 = changePix_X(545, nWidth);
        int avatarY2 = changePix_Y(0, nHeight);
        int avatarX3 = changePix_X(0, nWidth);
        int avatarY3 = changePix_Y(130, nHeight);
        changePix_X(55, nWidth);
        changePix_Y(339, nHeight);
        changePix_X(725, nWidth);
        changePix_Y(190, nHeight);
        changePix_X(600, nWidth);
        changePix_Y(0, nHeight);
        changePix_X(0, nWidth);
        changePix_Y(190, nHeight);
        int scoreX0 = changePix_X(55, nWidth);
        int scoreY0 = changePix_Y(364, nHeight);
        // Seat 1's score box is pulled left by its own width, so its right edge ends at
        // changePix_X(800, nWidth).
        int scoreX1 = changePix_X(800, nWidth) - scoreBack.getWidth();
        int scoreY1 = changePix_Y(193, nHeight);
        int scoreX2 = changePix_X(600, nWidth);
        int scoreY2 = changePix_Y(35, nHeight);
        int scoreX3 = changePix_X(0, nWidth);
        int scoreY3 = changePix_Y(193, nHeight);
        JoyDraw(mCanvas, avatarImages[engine.randomIds[0]], avatarX0, avatarY0, null);
        JoyDraw(mCanvas, avatarImages[engine.randomIds[1]], avatarX1, avatarY1, null);
        JoyDraw(mCanvas, avatarImages[engine.randomIds[2]], avatarX2, avatarY2, null);
        JoyDraw(mCanvas, avatarImages[engine.randomIds[3]], avatarX3, avatarY3, null);
        JoyDraw(mCanvas, scoreBack, scoreX0, scoreY0, null);
        JoyDraw(mCanvas, scoreBack, scoreX1, scoreY1, null);
        JoyDraw(mCanvas, scoreBack, scoreX2, scoreY2, null);
        JoyDraw(mCanvas, scoreBack, scoreX3, scoreY3, null);
        // Digits start 25 across and 5 down inside each score box, with both offsets scaled by
        // Utils.
        DrawNum(mCanvas, game.players[0].score, scoreX0 + Utils.changePix_X(25), scoreY0 + Utils.changePix_Y(5));
        DrawNum(mCanvas, game.players[1].score, Utils.changePix_X(25) + scoreX1, Utils.changePix_Y(5) + scoreY1);
        DrawNum(mCanvas, game.players[2].score, scoreX2 + Utils.changePix_X(25), scoreY2 + Utils.changePix_Y(5));
        DrawNum(mCanvas, game.players[3].score, Utils.changePix_X(25) + scoreX3, scoreY3 + Utils.changePix_Y(5));
    }


    /**
     * When logged out, every seat is drawn at fixed spots. When logged in, only present seats are
     * drawn, each with its name and score. A cursor marks each ready seat, unless state
     * is 1.
     */
    public void DrawFlatAvatarM(Canvas mCanvas) {
        if (engine.loggedIn==false)
        {
            // The layout uses the sizes of avatarImages[0..3], but the picture drawn is
            // avatarImages[randomIds[i]], so all avatars are assumed to share one size.
            // Subtracting mjheight lifts seat 0's avatar one tile height above the bottom edge.
            JoyDraw(mCanvas, avatarImages[engine.randomIds[0]], 0, nHeight-avatarImages[0].getHeight()-mjheight, null);
            JoyDraw(mCanvas, avatarImages[engine.randomIds[1]], nWidth-avatarImages[1].getWidth(), 80, null);
            JoyDraw(mCanvas, avatarImages[engine.randomIds[2]], nAllLeft+320, 0, null);
            JoyDraw(mCanvas, avatarImages[engine.randomIds[3]], 0, 80, null);

            DrawNum(mCanvas, game.players[0].score, avatarImages[0].getWidth()+5, nHeight-31- mjheight+17);
            DrawNum(mCanvas, game.players[1].score, nWidth-avatarImages[1].getWidth(), avatarImages[1].getHeight()+80+17);
            DrawNum(mCanvas, game.players[2].score, nAllLeft+320+avatarImages[2].getWidth(), 17);
            DrawNum(mCanvas, game.players[3].score, 0, avatarImages[3].getHeight()+80+17);
        }else
        {
            Paint paint=new Paint();
            paint.setTextSize(18);
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            if (game.players[0].bShowScore==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-avatarImages[0].getHeight()- mjheight-10, null);
                mCanvas.drawText(engine.playerNames[0], nAllLeft+avatarImages[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+20, paint);
                DrawNum(mCanvas, game.players[0].score, nAllLeft+avatarImages[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+25);
                if (game.players[0].bReady==true && game.state!=1)
                    JoyDraw(mCanvas, cursorBitmap, (nWidth-cursorBitmap.getWidth())/2, nAllTop+nHeight-cursorBitmap.getHeight()-mjheight-10, null);
            }
            if (game.players[1].bShowScore==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[1]], nAllLeft+nWidth-avatarImages[1].getWidth(), nAllTop+110, null);
                mCanvas.drawText(engine.playerNames[1], nAllLeft+nWidth-75, nAllTop+110+avatarImages[1].getHeight()+20, paint);
                DrawNum(mCanvas, game.players[1].score, nAllLeft+nWidth-75, nAllTop+110+avatarImages[1].getHeight()+25);
                if (game.players[1].bReady==true&& game.state!=1)
                    JoyDraw(mCanvas, cursorBitmap,  nAllLeft+nWidth-75-cursorBitmap.getWidth()-10, nAllTop+110+avatarImages[1].getHeight()+20, null);
            }
            if (game.players[2].bShowScore==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[2]], nAllLeft+250, nAllTop+0, null);
                mCanvas.drawText(engine.playerNames[2], nAllLeft+250+avatarImages[2].getWidth(), nAllTop+0+20, paint);
                DrawNum(mCanvas, game.players[2].score, nAllLeft+250+avatarImages[2].getWidth(), nAllTop+0+25);
                if (game.players[2].bReady==true && game.state!=1)
                    JoyDraw(mCanvas, cursorBitmap, (nWidth-cursorBitmap.getWidth())/2, nAllTop+ 0+80, null);
            }
            if (game.players[3].bShowScore==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[3]], nAllLeft+0, nAllTop+110, null);
                mCanvas.drawText(engine.playerNames[3], nAllLeft+0, nAllTop+110+avatarImages[3].getHeight()+20, paint);
                DrawNum(mCanvas, game.players[3].score, nAllLeft+0, nAllTop+110+avatarImages[3].getHeight()+25);
                if (game.players[3].bReady==true&& game.state!=1)
                    JoyDraw(mCanvas, cursorBitmap,  nAllLeft+cursorBitmap.getWidth()+50, nAllTop+110+avatarImages[1].getHeight()+20, null);
            }
        }


    }




    /**
     * c holds 72 wall slots, 18 per side. Slots 0 to 17 form the bottom row, drawn right to left.
     * Slots 18 to 35 form the left column, bottom to top. Slots 36 to 53 form the top row, left to
     * right. Slots 54 to 71 form the right column, top to bottom. Together the numbers run once
     * clockwise around the table from the bottom-right corner. A value of 2 draws a stack of two
     * tiles with the upper one nudged up, 1 draws one tile, and anything else leaves a gap.
     */
    public void DrawFlatCC(Canvas mCanvas, char[] c) {
        int x=0,y;
        // i1 centres the 18 horizontal tiles. With nWidth 480 and a 20 px tile, (480 - 360) / 2 =
        // 60.
        int i1=(nWidth-ccImages[0].getWidth()*18)/2,iLength=ccImages[0].getWidth();
        //上面
        for (int i=0; i<18; i++) {
            if (c[36+i]==2 ) {
                // With iFrame 50, the top row sits at y 112 and the bottom row at y 350, both plus
                // nAllTop.
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+ iFrame+62, null);
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+ iFrame+62-5, null);
            }
            else if (c[36+i]==1) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i, nAllTop+iFrame+62, null);
            }
        }

        //下面
        for (int i=0; i<18; i++) {
            if (c[17-i]==2) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+iFrame+300, null);
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+iFrame+300-5, null);
            }
            else if (c[17-i]==1) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i, nAllTop+iFrame+300, null);

            }
        }

        //左上-左下
        x=142;
        y=nAllTop+50+iFrame;
        // Side tiles step 15 px down from y = nAllTop + 100. In a stacked pair the upper tile
        // shifts up 8 px.
        for (int i=0; i<18; i++) {
            if (c[35-i]==2) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+15*i, null);
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+15*i-8, null);
            }
            else if (c[35-i]==1) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+15*i, null);
            }

        }

        //右上-右下
        x=620;
        for (int i=0; i<18; i++) {
            if (c[36+18+i]==2) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+15*i, null);
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+15*i-8, null);
            }
            else if (c[36+18+i]==1) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+15*i, null);
            }

        }
    }


    /**
     * Same slot order and values as DrawFlatCC, with larger spacing. The rows sit at y 120 and
     * 459, and the columns at x 143 and 800, stepping 19 px. Stacked tiles are raised 10 px on
     * rows and 8 px on columns.
     */
    public void DrawFlatCCH(Canvas mCanvas, char[] c) {
        int x=0,y;
        int i1=(nWidth-ccImages[0].getWidth()*18)/2,iLength=ccImages[0].getWidth();
        //上面
        for (int i=0; i<18; i++) {
            if (c[36+i]==2) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+30+90, null);
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+30+90-10, null);
            }
            else if (c[36+i]==1) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i, nAllTop+30+90, null);
            }
        }

        //下面
        for (int i=0; i<18; i++) {
            if (c[17-i]==2) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+459, null);
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i,nAllTop+459-10, null);
            }
            else if (c[17-i]==1) {
                JoyDraw(mCanvas, ccImages[0], i1+iLength*i, nAllTop+459, null);

            }
        }

        //左上-左下
        x=143;
        y=nAllTop+95;
        for (int i=0; i<18; i++) {
            if (c[35-i]==2) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+19*i, null);
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+19*i-8, null);
            }
            else if (c[35-i]==1) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+19*i, null);
            }

        }

        //右上-右下
        x=800;
        for (int i=0; i<18; i++) {
            if (c[36+18+i]==2) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+19*i, null);
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+19*i-8, null);
            }
            else if (c[36+18+i]==1) {
                JoyDraw(mCanvas, ccImages[1], nAllLeft+x, y+19*i, null);
            }

        }
    }

	Bitmap[] miscBitmaps;

	Bitmap[] padTiles;


	public void DrawFlatCCM(Canvas c, char[] bCC) {
		// Centres 18 pad widths; for example, nWidth 480 and a 20 px tile give (480 - 360) / 2 =
		// 60.
		int nMoveLeft = (nWidth - padTiles[0].getWidth() * 18) / 2 + nAllLeft;
		// 画顶部牌
		for (int i = 0; i < 18; i++) {
			// bCC needs at least 72 entries: 0-17 bottom (read in reverse), 18-35 left (reversed),
			// 36-53 top, 54-71 right. 1 draws one tile, 2 draws a second tile raised above it, and
			// any other value leaves the slot empty.
			if (bCC[36 + i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 50 + 26, null);
			} else if (bCC[36 + i] == 2) { // 两张叠放
				// The second tile of a pair is drawn afterwards and 3 px higher so it shows on
				// top.
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 50 + 26, null);
				JoyDraw(c, padTiles[0], nMoveLeft + padTiles[0].getWidth()
						* i, nAllTop + 50 + 26 - 3, null);
			}
		}

		// 画底部牌
		for (int i = 0; i < 18; i++) {
			if (bCC[17 - i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 30
						+ 217, null);
			} else if (bCC[17 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 30
						+ 217, null);
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 30
						+ 217 - 3, null);
			}
		}
		// 左侧
		for (int i = 0; i < 18; i++) {
			if (bCC[35 - i] == 1) {
				// Side columns step 9 px per tile, and a stacked tile is raised 4 px.
				JoyDraw(c, padTiles[1], nAllLeft + 70, (nAllTop + 42 + 20)
						+ 9 * i, null);
			} else if (bCC[35 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 70, (nAllTop + 42 + 20)
						+ 9 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 70, (nAllTop + 42 + 20)
						+ 9 * i - 4, null);
			}
		}
		// 右侧
		for (int i = 0; i < 18; i++) {
			if (bCC[54 + i] == 1) {
				JoyDraw(c, padTiles[1], nAllLeft + 390, (nAllTop + 42 + 20)
						+ 9 * i, null);
			} else if (bCC[54 + i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 390, (nAllTop + 42 + 20)
						+ 9 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 390, (nAllTop + 42 + 20)
						+ 9 * i - 4, null);
			}
		}
	}


	// 画墩子
	public void DrawFlatCCPad(Canvas c, char[] bCC) {
		// Unlike DrawFlatCCM, nAllLeft is not added for the top and bottom rows, though the side
		// columns do use it.
		int nMoveLeft = (nWidth - padTiles[0].getWidth() * 18) / 2;

		// 画顶部牌
		for (int i = 0; i < 18; i++) {
			if (bCC[36 + i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 135, null);
			} else if (bCC[36 + i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 135, null);
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 135 - 10,
						null);
			}
		}

		// 画底部牌
		for (int i = 0; i < 18; i++) {
			if (bCC[18 - 1 - i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 530,
						null);
			} else if (bCC[18 - 1 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 530,
						null);
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 530
						- 10, null);
			}
		}
		// 画左边
		for (int i = 0; i < 18; i++) {
			if (bCC[35 - i] == 1) {
				JoyDraw(c, padTiles[1], nAllLeft + 190, (nAllTop + 180)
						+ 19 * i, null);
			} else if (bCC[35 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 190, (nAllTop + 180)
						+ 19 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 190, (nAllTop + 180)
						+ 19 * i - 8, null);
			}
		}
		// 画右边
		for (int i = 0; i < 18; i++) {
			if (bCC[54 + i] == 1) {
				JoyDraw(c, padTiles[1], nAllLeft + 1030, (nAllTop + 180)
						+ 19 * i, null);
			} else if (bCC[54 + i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 1030, (nAllTop + 180)
						+ 19 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 1030, (nAllTop + 180)
						+ 19 * i - 8, null);
			}
		}
	}

	//-------------------------------画打出去的牌----------------------------------
	public void DrawFlatGived(Canvas c) { // 打出来的牌
		int nMoveLeft = animStep + 235 - 20;
		int nMoveTop = 333;
		int ptx = 0, pty = 0;
		int iNewLine = 11;
		int FlagNum = 11;
		ptx = changePix_X(nMoveLeft, nWidth);
		pty = changePix_Y(nMoveTop, nHeight);
		int hx = changePix_X(nMoveLeft, nWidth);
		int tx = changePix_X(32, nWidth);
		int ty = changePix_Y(48, nHeight);
		// Rows hold 11, 9, 7, 5, 3 and 1 tiles (breaks at 11, 20, 27, 32, 35, 36). Once FlagNum
		// drops to 0 or below, every further tile starts its own row.
		for (int i = 0; i < game.players[0].GivedMjNum; i++) { // 第一个用户
			if (i == iNewLine) {
				// 换行
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// The row step is one tile height less 10 px, so neighbouring rows overlap.
				pty -= ty - changePix_Y(10, nHeight);
				// Each shorter row starts one tile further right, so the rows stay centred on the
				// first one. After FlagNum runs out, x stays put and tiles only stack upward.
				ptx = FlagNum <= 0 ? ptx : hx + tx;
				hx = ptx;
			} else if (i != 0) {
				ptx += tx;
			}
			// givedX and givedY are reused for the right-hand player below and must hold at least
			// GivedMjNum entries for either player.
			givedX[i] = ptx;
			givedY[i] = pty;
		}
		// 画牌
		for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
			int x1 = givedX[i];
			int y1 = givedY[i];
			DrawCCMj(c, game.players[0].GivedMj[i], x1, y1, 0);
		}

		// 对家
		nMoveLeft = animStep;
		nMoveTop = 121;
		ptx = changePix_X(nMoveLeft + 500 + 40, nWidth);
		pty = changePix_Y(nMoveTop, nHeight);
		hx = changePix_X(nMoveLeft + 500 + 40, nWidth);
		tx = changePix_X(32, nWidth);
		ty = changePix_Y(48, nHeight);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				pty += ty - changePix_Y(10, nHeight);
				ptx = (hx - tx);
				hx = ptx;
			} else if (i != 0) {
				ptx -= tx;
			}
			DrawCCMj(c, game.players[2].GivedMj[i], ptx, pty, 2);
		}

		// 上家
		nMoveTop = animDelay + 100;
		nMoveLeft = animStep;
		ptx = changePix_X(nMoveLeft + 175 - 50, nWidth);
		pty = changePix_Y(nMoveTop - 20, nHeight);
		changePix_X(nMoveLeft + 175 - 50, nWidth);
		tx = changePix_X(40, nWidth);
		ty = changePix_Y(40, nHeight);
		// Side players start with a 9-tile column, then 7, 5, 3 and 1, and after that one tile per
		// column.
		iNewLine = 9;
		hx = changePix_Y(nMoveTop - 20, nHeight);
		FlagNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				ptx = (ptx + tx);
				pty = hx + (ty - changePix_Y(17, nHeight));
				hx = pty;
			} else if (i != 0) {
				pty += ty - changePix_Y(17, nHeight);
			}
			DrawCCMj(c, game.players[3].GivedMj[i], ptx, pty, 3);
		}

		// 下家
		int x, y;
		nMoveTop = animDelay + 255 - 10;
		nMoveLeft = animStep;
		x = changePix_X(nMoveLeft + 570 + 50);
		changePix_X(nMoveLeft + 570 + 50);
		y = changePix_Y(nMoveTop + 20);
		hx = changePix_Y(nMoveTop + 20);
		iNewLine = 9;
		FlagNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				x -= extraBitmaps[0].getWidth();
				// ty still holds the step set for the left-hand player above.
				y = hx - (ty - changePix_Y(17, nHeight));
				hx = y;

			} else if (i != 0) {
				y -= ty - changePix_Y(17, nHeight);
			}
			givedX[i] = x;
			givedY[i] = y;
		}
		// 倒转画
		for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			x = givedX[i];// 坐标
			y = givedY[i];
			DrawCCMj(c, game.players[1].GivedMj[i], x, y, 1);
		}
	}


	public void DrawFlatGivedH(Canvas c) {// 画打在桌面上的牌
		int nMoveLeft = 0;
		int nMoveTop = 0;
		int ptx = 0, pty = 0, hx = 0, ty = 0, FlagNum = 0, iNewLine = 0;
		// 自己
		nMoveTop = nAllTop + 400;
		nMoveLeft = nAllLeft + 311 - 60;
		ptx = (nMoveLeft);
		pty = nMoveTop + 26 - 50;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Each row sits 20 px less than a tile height above the last, so the rows overlap.
				pty -= bottomTileBitmaps[0].getHeight() - 20;
				ptx = FlagNum <= 0 ? ptx
						: hx + bottomTileBitmaps[0].getWidth();
				hx = ptx;
			} else if (i != 0) {
				ptx = ptx + bottomTileBitmaps[0].getWidth();
			}
			// Tiles past the first row of 11 use DrawCCMjNullH.
			if (i >= 11) {
				DrawCCMjNullH(c, game.players[0].GivedMj[i], ptx, pty, 0);
			} else {
				DrawCCMj(c, game.players[0].GivedMj[i], ptx, pty, 0);
			}
		}
		// 对家
		nMoveTop = nAllTop + 140;
		nMoveLeft = nAllLeft + 642 + 54;
		ptx = (nMoveLeft);
		pty = nMoveTop - 20;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				pty += topTileBitmaps[0].getHeight() - 20;
				// The opposite player's tiles run right to left and new rows move down, the mirror
				// of the own row.
				ptx = (hx - topTileBitmaps[0].getWidth());
				hx = ptx;

			} else if (i != 0) {
				ptx -= topTileBitmaps[0].getWidth();
			}
			DrawCCMj(c, game.players[2].GivedMj[i], ptx, pty, 2);
		}
		// 上家
		nMoveTop = nAllTop;
		nMoveLeft = nAllLeft + 216 - 86;
		ptx = nMoveLeft;
		pty = nMoveTop + 155 - 20;
		iNewLine = 9;
		ty = nMoveTop + 155 - 20;
		FlagNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Columns run downward; each new column moves one tile right and starts one step
				// below the previous column's first tile.
				ptx = ptx + leftTiles[0].getWidth();
				pty = ty + leftTiles[0].getHeight() - 20;
				ty = pty;
			} else if (i != 0) {
				pty += leftTiles[0].getHeight() - 20;
			}
			DrawCCMj(c, game.players[3].GivedMj[i], ptx, pty, 3);
		}

		// 下家
		nMoveTop = nAllTop;
		nMoveLeft = nAllLeft + 730 + 60;
		ptx = (nMoveLeft);
		ty = nMoveTop + 368 + 14;
		pty = nMoveTop + 368 + 14;
		iNewLine = 9;
		FlagNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {

			// Only the first tile and the first tile of each new column use DrawCCMj; the rest use
			// DrawCCMjNullH.
			boolean flg = true;
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Columns run upward; each new column moves one tile left and starts one step
				// above the previous column's first tile.
				ptx = (ptx - extraBitmaps[0].getWidth());
				pty = ty - (extraBitmaps[0].getHeight() - 20);
				ty = pty;
				flg = false;
			} else if (i != 0) {
				pty = pty - (extraBitmaps[0].getHeight() - 20);
			}
			if (i == 0)
				flg = false;
			if (flg) {
				DrawCCMjNullH(c, game.players[1].GivedMj[i], ptx, pty, 1);
			} else {
				DrawCCMj(c, game.players[1].GivedMj[i], ptx, pty, 1);
			}
		}
	}


	public void DrawFlatGivedM(Canvas c) { // 画打在桌面上的牌
		int nMoveLeft = 0;
		int nMoveTop = 0;
		int ptx = 0, pty = 0, hx = 0, ty = 0, FlagNum = 0, iNewLine = 0;
		// 自己
		nMoveTop = nAllTop + 25 + 190;
		nMoveLeft = nAllLeft + 150 - 40;
		ptx = (nMoveLeft);
		pty = nMoveTop + 17;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Same layout as DrawFlatGivedH, with a 14 px overlap (13 px for the side players)
				// and different origins.
				pty -= bottomTileBitmaps[0].getHeight() - 14;
				ptx = FlagNum <= 0 ? ptx
						: hx + bottomTileBitmaps[0].getWidth();
				hx = ptx;
			} else if (i != 0) {
				ptx = ptx + bottomTileBitmaps[0].getWidth();
			}
			if (i >= 11) {
				DrawCCMjNullM(c, game.players[0].GivedMj[i], ptx, pty, 0);
			} else {
				DrawCCMj(c, game.players[0].GivedMj[i], ptx, pty, 0);
			}
		}
		// 对家
		nMoveTop = nAllTop + this.tileGap + 21 + 35;
		nMoveLeft = nAllLeft + 320 + 27;
		ptx = (nMoveLeft);
		pty = nMoveTop - 13;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				pty += topTileBitmaps[0].getHeight() - 14;
				ptx = (hx - topTileBitmaps[0].getWidth());
				hx = ptx;

			} else if (i != 0) {
				ptx -= topTileBitmaps[0].getWidth();
			}
			DrawCCMj(c, game.players[2].GivedMj[i], ptx, pty, 2);
		}
		// 上家
		nMoveTop = nAllTop + tileGap;
		nMoveLeft = nAllLeft + 107 - 38;
		ptx = nMoveLeft;
		pty = nMoveTop + 64 - 10;
		iNewLine = 9;
		ty = nMoveTop + 64 - 10;
		FlagNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				ptx = ptx + leftTiles[0].getWidth();
				pty = ty + (leftTiles[0].getHeight() - 13);
				ty = pty;
			} else if (i != 0) {
				pty += leftTiles[0].getHeight() - 13;
			}
			DrawCCMj(c, game.players[3].GivedMj[i], ptx, pty, 3);
		}
		// 下家
		nMoveTop = nAllTop + this.tileGap + 3 + 5 + 162;
		nMoveLeft = nAllLeft + 360 + 15;
		ptx = (nMoveLeft);
		ty = nMoveTop + 12;
		pty = nMoveTop + 12;
		iNewLine = 9;
		FlagNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			boolean flg = true;
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				ptx = (ptx - extraBitmaps[0].getWidth());
				pty = ty - (extraBitmaps[0].getHeight() - 13);
				ty = pty;
				flg = false;
			} else if (i != 0) {
				pty = pty - (extraBitmaps[0].getHeight() - 13);
			}
			if (i == 0)
				flg = false;
			if (flg) {
				DrawCCMjNullM(c, game.players[1].GivedMj[i], ptx, pty, 1);
			} else {
				DrawCCMj(c, game.players[1].GivedMj[i], ptx, pty, 1);
			}
		}
	}


    // Discarded tiles of every seat, laid out in rows that get two tiles shorter each time.
    public void DrawFlatGivedPad(Canvas canvas)
    {
        int tmp_nWidth;
        // Discard rows for player 0 hold 11, 9, 7, 5, 3 and 1 tiles (indices 0-10, 11-19, 20-26,
        // 27-31, 32-34, 35). nGivenNum is the index that opens the next row and mj_space is that
        // row's length. Once mj_space falls to 0 or below, every further tile opens a row of its
        // own.
        int nGivenNum = 11;
        int mj_space = 11;

        int yStart = nAllTop + 450;
        int xStart = nAllLeft + 400;
        tmp_nWidth = nAllLeft + 400;

        for (int i = 0; i < game.players[0].GivedMjNum; i++)
        {
            if (i == nGivenNum)
            {
                mj_space -= 2;
                if (mj_space <= 0)
                {
                    nGivenNum += 1;
                }
                else
                {
                    nGivenNum += mj_space;
                }

                // Each new row sits one tile height minus 14 px higher, so rows overlap by 14 px.
                yStart -= (bottomTileBitmaps[0].getHeight() - 14);
                if (mj_space > 0)
                {
                    // A row two tiles shorter starts one tile width right of the previous row's
                    // start, so it stays centred. Once rows are single tiles the x stops shifting
                    // and they stack straight up.
                    xStart = tmp_nWidth + bottomTileBitmaps[0].getWidth();
                }
                tmp_nWidth = xStart;

            }
            else if (i != 0)
            {
                xStart += bottomTileBitmaps[0].getWidth();
            }

            // Only first-row tiles (indices 0-10) go through DrawCCMj; every later tile uses
            // DrawCCMjNull.
            if (i >= 11)
            {
                DrawCCMjNull(canvas, game.players[0].GivedMj[i], xStart, yStart, 0);
            }
            else
            {
                DrawCCMj(canvas, game.players[0].GivedMj[i], xStart, yStart, 0);
            }

        }

        nGivenNum = 11;
        mj_space = 11;

        yStart = nAllTop + 185;
        xStart = nAllLeft + 840;
        tmp_nWidth = nAllLeft + 840;

        for (int i = 0; i < game.players[2].GivedMjNum; i++)
        {
            if (i == nGivenNum)
            {
                mj_space -= 2;
                if (mj_space <= 0)
                {
                    nGivenNum += 1;
                }
                else
                {
                    nGivenNum += mj_space;
                }

                yStart += (topTileBitmaps[0].getHeight() - 14);
                // Player 2 runs right to left: each row starts one tile left of the previous row's
                // start and moves down by tile height minus 14. There is no mj_space check here,
                // so single-tile rows keep stepping left.
                xStart = tmp_nWidth - topTileBitmaps[0].getWidth();
                tmp_nWidth = xStart;

            }
            else if (i != 0)
            {
                xStart -= topTileBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], xStart, yStart, 2);
        }

        xStart = nAllLeft + 260;
        int tmp_nHeight = nAllTop + 176;
        yStart = nAllTop + 176;
        // Player 3 uses columns of 9, 7, 5, 3 and 1 tiles (indices 0-8, 9-15, 16-20, 21-23, 24),
        // then one tile per column. beginNumY is the index that opens the next column and tempNumY
        // is its length.
        int beginNumY = 9;
        int tempNumY = 9;

        for (int i = 0; i < game.players[3].GivedMjNum; i++)
        {
            if (i == beginNumY)
            {
                tempNumY -= 2;
                if (tempNumY <= 0)
                {
                    beginNumY += 1;
                }
                else
                {
                    beginNumY += tempNumY;
                }


                // A new column moves one tile width right and starts one step (tile height minus
                // 20) below the previous column's start, which centres it. Tiles in a column
                // overlap by 20 px.
                xStart += leftTiles[0].getWidth();
                yStart = tmp_nHeight + (leftTiles[0].getHeight() - 20);
                tmp_nHeight = yStart;

            }
            else
            {
                if (i != 0)
                {
                    yStart += leftTiles[0].getHeight() - 20;
                }
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], xStart, yStart, 3);
        }

        xStart = nAllLeft + 970;
        tmp_nHeight = nAllTop + 437;
        yStart = nAllTop + 437;
        beginNumY = 9;
        tempNumY = 9;

        for (int i = 0; i < game.players[1].GivedMjNum; i++)
        {
            boolean left = false;
            if (i == beginNumY)
            {
                tempNumY -= 2;
                if (tempNumY <= 0)
                {
                    beginNumY += 1;
                }
                else
                {
                    beginNumY += tempNumY;
                }


                // Player 1 mirrors player 3: columns move left and grow upward from nAllTop + 437.
                xStart -= extraBitmaps[0].getWidth();
                yStart = tmp_nHeight - (extraBitmaps[0].getHeight() - 20);
                tmp_nHeight = yStart;

            }
            else
            {
                if (i != 0)
                {
                    yStart -= extraBitmaps[0].getHeight() - 20;
                }
                left = true;
            }
            if (i == 0) left = false;
            // Only the first tile of each column (index 0 or beginNumY) goes through DrawCCMj; the
            // rest use DrawCCMjNullPad.
            if (left)
            {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], xStart, yStart, 1);

            }
            else
            {
                DrawCCMj(canvas, game.players[1].GivedMj[i], xStart, yStart, 1);

            }

        }
    }


    public void DrawFlatPE(Canvas canvas)
    {
        int X, Y;

        // These are design coordinates, passed through changePix_X and changePix_Y with the view
        // size before drawing. State 2 moves the column 20 left; state 1 puts it 13 lower.
        if (game.state == 2)
        {
            X = 682;
        }
        else
        {
            X = 702;
        }
        if (game.state == 1)
        {
            Y = 73;
        }
        else
        {
            Y = 60;
        }


        Y = changePix_Y(Y, nHeight);

        int iLenY;
        iLenY = 23;
        iLenY = changePix_Y(iLenY, nHeight);

        int HAND_MJ_HET = 43;
        HAND_MJ_HET = changePix_Y(HAND_MJ_HET, nHeight);
        HAND_MJ_HET = 40;
        HAND_MJ_HET = changePix_Y(HAND_MJ_HET, nHeight);
        int _x = X;
        _x = changePix_X(_x, nWidth);
        int i;
        int k;
        if (game.players[1].bhu)
        {
            Y += changePix_Y(20, nHeight);
            DrawCCMj(canvas, game.players[1].huTile, _x, Y - iLenY - changePix_Y(5, nHeight), 1);
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - changePix_Y(21, nHeight), null);
        }

        // In state 1 the hand is drawn from backBitmaps[1], 15 units apart, and Y ends on the last
        // tile before a 26-unit gap. Otherwise tile faces are 23 units apart.
        if (game.state == 1)
        {
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, changePix_Y(15, nHeight) * i + Y, null);
            }
            Y += Utils.changePix_Y(15) * (game.players[1].CardNum - 1);
            HAND_MJ_HET = Utils.changePix_Y(26);
        }
        else
        {
            Y += changePix_Y(5, nHeight);
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * iLenY, 1);
            }
            Y += (game.players[1].CardNum - 1) * iLenY + HAND_MJ_HET;
            // HAND_MJ_HET was already added to Y above, so it is reset to leave only a 5-unit gap
            // at the shared step below.
            HAND_MJ_HET = changePix_Y(5, nHeight);
        }
        Y += HAND_MJ_HET;

        if (game.state == 1)
        {
            // In state 1 the melds sit 28 units left of the hand column.
            k = _x - changePix_X(28, nWidth);
        }
        else
            k = _x;

        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            // four-tile meld of gang type 0: a back tile is laid over it
            if (game.players[1].gMj[i].nGroupType == 4 && game.players[1].m_nGangType[i] == 0)
            {
                if (game.state == 1)
                {
                    JoyDraw(canvas, ccImages[1], k, Y, null);
                    JoyDraw(canvas, ccImages[1], k, Y + iLenY, null);

                    JoyDraw(canvas, ccImages[1], k, Y + iLenY * 2, null);
                }
                else
                {
                    DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], k, Y, 1);
                    DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], k, Y + iLenY, 1);
                    DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], k, Y + iLenY * 2, 1);
                }

                // The overlay lands on the middle tile, 12 units above it. Each meld then advances
                // three tile steps plus 5.
                JoyDraw(canvas, ccImages[1], k, Y + iLenY - Utils.changePix_Y(12), null);
                Y += iLenY * 3;
                Y += Utils.changePix_Y(5);
            }
            else
            {
                DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], k, Y, 1);

                DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], k, Y + iLenY, 1);

                DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], k, Y + iLenY * 2, 1);

                if (game.players[1].gMj[i].nGroupType == 4)
                {
                    // A fourth tile is drawn over the middle one, 5 units higher, rather than
                    // lengthening the column.
                    DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], k, Y + iLenY - changePix_Y(5, nHeight), 1);
                }
                Y += iLenY * 3;
                Y += changePix_Y(5, nHeight);
            }
        }
    }


    public void DrawFlatPEH(Canvas canvas)
    {
        int Y = nAllTop + 88;
        int _x = nAllLeft + 860 + 20;

        int iLenY, HAND_MJ_HET;
        iLenY = 23;
        int i;
        if (game.players[1].bhu)
        {
            Y += 20;
            // Y was lowered by 20 first, so the hu tile ends up 18 px above where the hand starts.
            DrawCCMj(canvas, game.players[1].huTile, _x, Y - 38, 1);
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - iLenY - 8, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, Y + iLenY * i, null);
            }
            // In state 1 the whole stack height becomes the gap. Otherwise Y is already on the
            // last face tile, and one tile height is added.
            HAND_MJ_HET = iLenY * game.players[1].CardNum;
        }
        else
        {
            Y += 10;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                // Face and meld tiles are 30 px apart, wider than the 23 px back-tile step. Each
                // meld block takes 90 + 5 px.
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * 30, 1);
            }
            Y += (game.players[1].CardNum - 1) * 30;
            HAND_MJ_HET = extraBitmaps[0].getHeight();
        }

        Y = Y + HAND_MJ_HET + 5;
        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], _x, Y, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], _x, Y + 30, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], _x, Y + 60, 1);

            if (game.players[1].gMj[i].nGroupType == 4)
            {
                DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], _x, Y + 30 - 10, 1);
            }

            Y += 90 + 5;
        }
    }


    public void DrawFlatPEM(Canvas canvas)
    {
        int Y = nAllTop + 45 + 6;
        int _x = nAllLeft + 418;

        int iLenY;
        int i;
        if (game.players[1].bhu)
        {
            Y -= 5;
            DrawCCMj(canvas, game.players[1].huTile, _x, Y, 1);

            // Here the hand starts below the hu tile instead of the hu tile being drawn above it.
            Y += extraBitmaps[0].getHeight();
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - 18, null);
        }

        if (game.state == 1)
        {
            // Compact spacing: back tiles are 12 px apart, faces and meld tiles 16 px, and each
            // meld block takes 48 + 5 px.
            iLenY = 12;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, Y + iLenY * i, null);
            }
            Y += iLenY * (game.players[1].CardNum - 1);
            Y += backBitmaps[1].getHeight();
        }
        else
        {
            Y += 5;
            iLenY = 16;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * iLenY, 1);

            }
            Y += (game.players[1].CardNum - 1) * iLenY;
            Y += extraBitmaps[0].getHeight() + 5;
        }

        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], _x, Y, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], _x, Y + 16, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], _x, Y + 32, 1);

            if (game.players[1].gMj[i].nGroupType == 4)
            {
                DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], _x, Y + 16 - 10, 1);
            }

            Y += 48 + 5;
        }


    }


    public void DrawFlatPEPad(Canvas canvas)
    {
        int Y = nAllTop + 120;
        int _x = nAllLeft + 1100;

        int iLenY, HAND_MJ_HET;
        iLenY = 23;
        int i;
        if (game.players[1].bhu)
        {
            DrawCCMj(canvas, game.players[1].huTile, _x, Y, 1);

            // The hu tile heads the column, and the hand starts one tile height below it.
            Y += extraBitmaps[0].getHeight();
        }
        else if (game.players[1].bHand)
        {
            JoyDraw(canvas, backBitmaps[1], _x, Y - iLenY - 8, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[1], _x, Y + iLenY * i, null);
            }
            HAND_MJ_HET = iLenY * game.players[1].CardNum;
        }
        else
        {
            Y += 10;
            for (i = 0; i < game.players[1].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[1].Mj[i], _x, Y + i * 30, 1);
            }
            Y += (game.players[1].CardNum - 1) * 30;
            HAND_MJ_HET = extraBitmaps[0].getHeight();
        }

        Y = Y + HAND_MJ_HET + 5;
        for (i = 0; i < game.players[1].gMjNum; i++)
        {
            DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], _x, Y, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], _x, Y + 30, 1);

            DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], _x, Y + 60, 1);

            if (game.players[1].gMj[i].nGroupType == 4)
            {
                DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], _x, Y + 30 - 10, 1);

            }

            Y += 90 + 5;
        }
    }


    public void DrawFlatPN(Canvas canvas)
    {
        int X, Y;

        int iLenX, huLenX;

        if (game.state == 2)
        {
            X = 151;
        }
        else
        {
            X = 171;
        }

        Y = 70;

        Y = changePix_Y(Y, nHeight);

        iLenX = 32;
        iLenX = changePix_X(iLenX, nWidth);

        huLenX = 32;
        huLenX = changePix_X(huLenX, nWidth);

        changePix_Y(48, nHeight);

        int _x = X;

        _x = changePix_X(_x, nWidth);

        changePix_X(15, nWidth);
        changePix_Y(43, nHeight);

        int i;
        int k;
        if (game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].huTile, _x, Y, 2);

            // The hu tile takes the first slot; the hand starts 32 + 5 units further right.
            _x += huLenX;
            _x += changePix_X(5, nWidth);
        }
        else
            if (game.players[2].bHand)
        {
            // The marker tile sits one back-tile width plus 3 units left of where the hand starts.
            JoyDraw(canvas, backBitmaps[2], _x-backBitmaps[2].getWidth()-changePix_X(3, nWidth), Y, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x+(backBitmaps[2].getWidth())*i, Y, null);
            }
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum;

        }
        else
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x + iLenX * i, Y, 2);
            }
            _x += iLenX * (game.players[2].CardNum);
        }

        // 10-unit gap between the hand and the melds.
        _x += changePix_X(10, nWidth);

        k = _x;
        for (i = 0; i < game.players[2].gMjNum; i++)
        {
            // four-tile meld of gang type 0: a back tile is laid over it
            if (game.players[2].gMj[i].nGroupType == 4 && game.players[2].m_nGangType[i] == 0)
            {
                if (game.state == 1)
                {
                    JoyDraw(canvas, ccImages[0], k, Y, null);
                    k += iLenX;
                    JoyDraw(canvas, ccImages[0], k, Y, null);
                    k += iLenX;

                    JoyDraw(canvas, ccImages[0], k, Y, null);
                    k += iLenX;

                }
                else
                {
                    DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], k, Y, 2);
                    k += iLenX;

                    DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], k, Y, 2);
                    k += iLenX;

                    DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], k, Y, 2);

                    k += iLenX;

                }

                // k has already passed all three tiles, so k - 2 * iLenX is the middle tile. The
                // overlay is raised 11 units above it.
                JoyDraw(canvas, ccImages[0], k - iLenX * 2, Y - Utils.changePix_Y(11), null);

                k += changePix_X(5, nWidth);
            }
            else
            {
                DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], k, Y, 2);

                k += iLenX;
                DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], k, Y, 2);

                k += iLenX;

                DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], k, Y, 2);

                if (game.players[2].gMj[i].nGroupType == 4)
                {
                    // Here k still sits on the third tile, so k - iLenX is the middle one.
                    DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], k - iLenX, Y - changePix_Y(10, nHeight), 2);

                }
                k += iLenX + changePix_X(5, nWidth);
            }
        }
    }


    public void DrawFlatPNH(Canvas canvas)
    {
        int Y;

        int iLenX, _ll;

        _ll = 10;

        int _x;
        int i;
        int k;
        // Centres a strip 14 top tiles wide plus 40 px. For example, nWidth 480 with 30 px tiles
        // gives (480 - 420 - 40) / 2 = 10.
        _x = (nWidth - (topTileBitmaps[0].getWidth()*14) - 40)/2;

        Y = 34 + 30;

        Y = nAllTop + Y;

        iLenX = topTileBitmaps[0].getWidth();


        if(game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].huTile, _x, Y, 2);

            _x += topTileBitmaps[0].getWidth()+_ll;
        }
        else
            if (game.players[2].bHand)
        {
            JoyDraw(canvas, backBitmaps[2], _x-topTileBitmaps[0].getWidth()-3, Y, null);
        }

        if(game.state==1)
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x+(backBitmaps[2].getWidth())*i, Y, null);
            }
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum;

        }else
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x+iLenX*i, Y, 2);
            }
            _x += iLenX * (game.players[2].CardNum);
        }
        _x += _ll;

        k=_x;

        for(i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], k, Y, 2);
            k += iLenX;

            DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], k, Y, 2);
            k += iLenX;
            DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], k, Y, 2);
            k += iLenX;

            if(game.players[2].gMj[i].nGroupType == 4)
            {
                // k has passed three tiles, so k - 2 * iLenX puts the fourth tile over the middle
                // one, 10 px higher.
                DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], k - iLenX * 2, Y-10, 2);

            }
            k += _ll;
        }
    }


    public void DrawFlatPNM(Canvas canvas)
    {
        int X, Y;

        X = nAllLeft + 100;

        Y = nAllTop + 50;



        int _x = X;
        int _y = Y;
        int xx;
        int i;
        xx = topTileBitmaps[0].getWidth();

        if (game.players[2].bhu)
        {


            DrawCCMj(canvas, game.players[2].huTile, _x, _y, 2);

            _x += topTileBitmaps[0].getWidth() + 8;
        }
        else
        if (game.players[2].bHand)
        {
            JoyDraw(canvas, backBitmaps[2], _x-topTileBitmaps[0].getWidth()-3, _y, null);
        }

        if (game.state == 1)
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x + (backBitmaps[2].getWidth()) * i, _y, null);
            }
            // The hand-to-meld gap is 10 px after back tiles but 8 px after faces.
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;

        }
        else
        {
            for (i = 0; i < game.players[2].CardNum; i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x + xx * i, _y, 2);
            }
            _x += xx * (game.players[2].CardNum) + 8;
        }

        _y = nAllTop + 50;

        int space = 8;
        for (i = 0; i < game.players[2].gMjNum; i++)
        {

            DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], _x, _y, 2);
            _x += xx;

            DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], _x, _y, 2);

            _x += xx;

            DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], _x, _y, 2);

            if (game.players[2].gMj[i].nGroupType == 4)
            {
                // _x is on the third tile here, so _x - xx is the middle one.
                DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], _x - xx, _y - 10, 2);


            }

            _x += xx + space;
        }
    }


    public void DrawFlatPNPad(Canvas canvas)
    {
        int Y;

        int iLenX, _ll;

        Y = 80;
        _ll = 10;

        int _x;
        int i;
        int k;
        // Same centring as the other top layout: 14 tile widths plus 40 px.
        _x = (nWidth - (topTileBitmaps[0].getWidth()*14) - 40)/2;

        Y = nAllTop + Y;

        iLenX = topTileBitmaps[0].getWidth();


        if(game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].huTile, _x, Y, 2);

            _x += topTileBitmaps[0].getWidth()+_ll;
        }
        else
        if(game.players[2].bHand)
        {
            JoyDraw(canvas, backBitmaps[2], _x-topTileBitmaps[0].getWidth()-3, Y, null);
        }

        if(game.state==1)
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                JoyDraw(canvas, backBitmaps[2], _x+(backBitmaps[2].getWidth())*i, Y, null);
            }
            _x += backBitmaps[2].getWidth() * game.players[2].CardNum;

        }else
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                DrawCCMj(canvas, game.players[2].Mj[i], _x+iLenX*i, Y, 2);
            }
            _x += iLenX * (game.players[2].CardNum);
        }
        _x += _ll;

        k=_x;

        for(i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], k, Y, 2);
            k += iLenX;

            DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], k, Y, 2);


            k += iLenX;
            DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], k, Y, 2);

            if(game.players[2].gMj[i].nGroupType == 4)
            {
                // k is on the third tile, so k - iLenX is the middle one.
                DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], k - iLenX, Y-10, 2);

            }
            k += iLenX + _ll;
        }
    }


	boolean selecting = false;



	Bitmap[] chiBitmaps;


	Bitmap[] buttonBitmaps;


	public void DrawFlatPS(Canvas c) {
		// Right-aligns the hand on an 800-wide layout, before scaling. With 13 cards: 800 - 598 -
		// 46 - 18 = 138, and the last card ends at 736, 18 short of the extra tile at 754.
		int nLeft = 800 - game.players[0].CardNum * 46 - 46 - 18 + 0;
		int nTop = 412;

		int nLeftGap = 46;
		int nTopGap = 68;

		nLeftGap = changePix_X(nLeftGap, nWidth);
		nTopGap = changePix_Y(nTopGap, nHeight);
		nLeft = changePix_X(nLeft, nWidth);
		nTop = changePix_Y(nTop, nHeight);

		int nGLeftGap = 32;
		int nGTopGap = 48;
		nGLeftGap = changePix_X(nGLeftGap, nWidth);
		nGTopGap = changePix_Y(nGTopGap, nHeight);

		for (int i = 0; i < game.players[0].CardNum; i++) {

			CharPair ch = game.players[0].Mj[i];

			int left1 = nLeft + i * nLeftGap;
			int top1 = nTop;
			DrawMj(c, ch, left1, top1, 0);

			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, left1, top1, null);

			}

		}

		int left = 0;
		// The meld row sits one meld-tile height above the bottom of the 480-high layout.
		int top = changePix_Y(480, nHeight) - 0 - nGTopGap;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);

			if (game.players[0].gMj[i].nGroupType == 4) {

				// Gang type 0 shows ccImages[0] over the middle slot instead of the fourth tile's
				// face.
				if (game.players[0].m_nGangType[i] == 0) {
					JoyDraw(c, ccImages[0],

					left + bottomTileBitmaps[0].getWidth(),

					nHeight - bottomTileBitmaps[0].getHeight()
							- Utils.changePix_Y(12), null);
				} else {
					DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
							+ bottomTileBitmaps[0].getWidth(), nHeight
							- bottomTileBitmaps[0].getHeight()
							- Utils.changePix_Y(12), 0);
				}

			}

			// Each meld takes three tile gaps plus 10 design units.
			left += nGLeftGap * 3 + changePix_X(10, nWidth);

		}

		// After a win the winning tile takes the extra-tile slot, and buttons are not drawn.
		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, changePix_X(800, nWidth)
					- nLeftGap + 0, nTop, 0);

		} else {
			if (game.players[0].bHand) {
				if (game.bTingMo) {
					JoyDraw(c, handBitmap, changePix_X(738 - 14, nWidth),
							changePix_Y(347, nHeight), null);
				}

				DrawMj(c, game.players[0].HandMj, changePix_X(800, nWidth)
						- nLeftGap + 0, nTop, 0);
				// The hand tile's enabled flag sits right after the CardNum regular tiles, so
				// m_bEnabled needs at least CardNum + 1 entries.
				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask, changePix_X(800, nWidth)
							- nLeftGap + 0, nTop, null);

				}

				if (game.bTingMo) {
					// Out-of-range indices are written back to the game as 6 so buttonBitmaps is
					// never indexed past its 7 entries.
					if (game.nTingMo < 0 || game.nTingMo >= 7)
						game.nTingMo = 6;
					JoyDraw(c, buttonBitmaps[game.nTingMo], changePix_X(
							728) + 0, changePix_Y(301, nHeight), null);
				}

			}

		}
	}


	public void DrawFlatPSH(Canvas c) {
		// Centres a 960-wide layout on the screen. With screenWidth 1280, 13 cards and mjwidth 45:
		// 160 + 960 - 585 - 45 - 8 = 482, and the last card ends at 1067, 8 short of the extra
		// tile at 1075.
		int nLeft = (engine.screenWidth - 960) / 2 + (960
				- game.players[0].CardNum * mjwidth - mjwidth - 8);
		int nTop = nHeight - mjheight - 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {

			CharPair ch = game.players[0].Mj[i];
			DrawMj(c, ch, nLeft + i * mjwidth, nTop, 0);
			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, nLeft + i * mjwidth, nTop, null);
			}
		}

		int left = 0;
		int top = nHeight - 0 - bottomTileBitmaps[0].getHeight();
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);
			if (game.players[0].gMj[i].nGroupType == 4) {
				DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
						+ bottomTileBitmaps[0].getWidth(), top - 10, 0);
			}
			left += bottomTileBitmaps[0].getWidth() * 3 + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, (engine.screenWidth - 960) / 2
					+ (960 - mjwidth), nTop, 0);
		} else {
			if (game.players[0].bHand) {
				DrawMj(c, game.players[0].HandMj, (engine.screenWidth - 960)
						/ 2 + (960 - mjwidth), nTop, 0);
				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask,
							(engine.screenWidth - 960) / 2 + (960 - mjwidth),
							nTop, null);
				}
			}
		}
	}


	public void DrawFlatPSM(Canvas c) {
		// Right edge is nAllLeft + 480, and 10 pixels separate the hand from the extra tile.
		int nLeft = nAllLeft + 480 - game.players[0].CardNum * mjwidth
				- mjwidth - 10;
		int nTop = nHeight - mjheight - 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			CharPair ch = game.players[0].Mj[i];
			DrawMj(c, ch, nLeft + i * mjwidth, nTop, 0);
			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, nLeft + i * mjwidth, nTop, null);
			}
		}

		int left = 0;
		int top = nHeight - 0 - bottomTileBitmaps[0].getHeight();
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);
			if (game.players[0].gMj[i].nGroupType == 4) {
				DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
						+ bottomTileBitmaps[0].getWidth(), top - 10, 0);
			}
			left += bottomTileBitmaps[0].getWidth() * 3 + 10;
		}

		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, nAllLeft + (480 - mjwidth),
					nTop, 0);
		} else {
			if (game.players[0].bHand) {
				DrawMj(c, game.players[0].HandMj, nAllLeft + (480 - mjwidth),
						nTop, 0);

				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask, nAllLeft + (480 - mjwidth), nTop,
							null);
				}
			}
		}
	}


	public void DrawFlatPSPad(Canvas c) {
		// Same right alignment as the 960 layout, on a 1280-wide area centred on the screen.
		int nLeft = (engine.screenWidth - 1280) / 2 + (1280 - game.players[0].CardNum
				* mjwidth - mjwidth - 8);
		int nTop = nHeight - mjheight - 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			CharPair ch = game.players[0].Mj[i];
			DrawMj(c, ch, nLeft + i * mjwidth, nTop, 0);
			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, nLeft + i * mjwidth, nTop, null);
			}
		}

		int left = 0;
		int top = nHeight - 0 - bottomTileBitmaps[0].getHeight();
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);
			if (game.players[0].gMj[i].nGroupType == 4) {
				DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
						+ bottomTileBitmaps[0].getWidth(), top - 10, 0);
			}
			left += bottomTileBitmaps[0].getWidth() * 3 + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, (engine.screenWidth - 1280) / 2
					+ (1280 - mjwidth), nTop, 0);
		} else {
			if (game.players[0].bHand) {
				DrawMj(c, game.players[0].HandMj, (engine.screenWidth - 1280)
						/ 2 + (1280 - mjwidth), nTop, 0);
				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask,
							(engine.screenWidth - 1280) / 2 + (1280 - mjwidth),
							nTop, null);

				}
			}
		}
	}


	public void DrawFlatPW(Canvas c) {
		int nTopGap = 23;
		nTopGap = changePix_Y(nTopGap, nHeight);
		int nLeftGap = 40;
		nLeftGap = changePix_X(nLeftGap, nWidth);
		int nTop = 70;
		int nLeft = 86;

		nTop = changePix_Y(nTop, nHeight);
		nLeft = changePix_X(nLeft, nWidth);

		int belowgtop = 40;
		belowgtop = changePix_Y(belowgtop, nHeight);

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			if (game.players[3].gMj[i].nGroupType == 4
					&& game.players[3].m_nGangType[i] == 0) {

				// In mode 1 a type-0 four-tile meld is drawn entirely with ccImages[1], with no
				// tile faces.
				if (game.state == 1) {

					JoyDraw(c, ccImages[1], nLeft, nTop, null);
					JoyDraw(c, ccImages[1], nLeft, nTop + nTopGap, null);
					JoyDraw(c, ccImages[1], nLeft, nTop + nTopGap * 2, null);
					JoyDraw(c,
							ccImages[1],
							nLeft,
							nTop + nTopGap - Utils.changePix_Y(12),
							null);
					// Every meld uses three gaps plus a scaled gap of 5, whichever branch draws
					// it.
					nTop += nTopGap * 3;
					nTop += Utils.changePix_Y(5);

				} else {
					DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
					DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
							+ nTopGap, 3);
					DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
							+ nTopGap * 2, 3);
					JoyDraw(c, ccImages[1], nLeft, nTop + nTopGap
							- Utils.changePix_Y(12), null);
					nTop += nTopGap * 3;
					nTop += Utils.changePix_Y(5);

				}

			} else {
				DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
				DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
						+ nTopGap, 3);
				DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
						+ nTopGap * 2, 3);
				if (game.players[3].gMj[i].nGroupType == 4) {
					DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
							+ nTopGap - changePix_Y(10, nHeight), 3);
				}
				nTop += nTopGap * 3;
				nTop += changePix_Y(5, nHeight);
			}
		}

		// Mode 1 draws this player's hand face down with backBitmaps; other modes draw the tile
		// faces.
		if (game.state == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				int nTGap = 15;
				nTGap = changePix_Y(nTGap, nHeight);
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * nTGap, null);
			}

			nTop += game.players[3].CardNum * changePix_Y(15, nHeight);
			nTop += changePix_Y(5, nHeight);

		} else {
			nTop += changePix_Y(5, nHeight);

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			// nTop moves past the last drawn tile, then belowgtop more, so the extra tile lands
			// below the column.
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += belowgtop;

		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft,
					nTop + changePix_Y(3, nHeight), 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop, null);
		}
	}


	public void DrawFlatPWH(Canvas c) {
		int nTopGap = 30;
		int nLeftGap = 5;
		int nTop = 88 + nAllTop;
		int nLeft = 100 + nAllLeft - 10 - 20;
		// Mode 2 starts the column 10 pixels higher.
		if (game.state == 2) {
			nTop -= 10;
		}
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
					+ nTopGap, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
					+ nTopGap * 2, 3);
			if (game.players[3].gMj[i].nGroupType == 4) {
				DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
						+ nTopGap - 10, 3);
			}
			nTop += nTopGap * 3;
			// nLeftGap is used here as the vertical space added after each meld.
			nTop += nLeftGap;
		}

		if (game.state == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * 23, null);
			}

			nTop += game.players[3].CardNum * 23;
			nTop += 5;

		} else {
			nTop += 10;

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += leftTiles[0].getHeight();

		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft, nTop + 3, 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop, null);
		}
	}


	public void DrawFlatPWM(Canvas c) {
		int nTopGap = 16;
		int nLeftGap = 5;
		int nTop = 35 + nAllTop;
		int nLeft = 48 + nAllLeft;

		// The column starts 20 pixels below nTop's initial value.
		nTop += 20;
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
					+ nTopGap, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
					+ nTopGap * 2, 3);
			if (game.players[3].gMj[i].nGroupType == 4) {
				DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
						+ nTopGap - 10, 3);
			}
			nTop += nTopGap * 3;
			nTop += nLeftGap;
		}

		if (game.state == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * 12, null);
			}

			nTop += game.players[3].CardNum * 12;
			nTop += 6;

		} else {
			nTop += 5;

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += leftTiles[0].getHeight();

		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft, nTop + 5, 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop + 5, null);
		}
	}


	public void DrawFlatPWPad(Canvas c) {
		int nTopGap = 30;
		int nLeftGap = 10;
		int nTop = 120 + nAllTop;
		int nLeft = 150 + nAllLeft;
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
					+ nTopGap, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
					+ nTopGap * 2, 3);
			if (game.players[3].gMj[i].nGroupType == 4) {
				DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
						+ nTopGap - 10, 3);
			}
			nTop += nTopGap * 3;
			nTop += nLeftGap;
		}
		if (game.state == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * 23, null);
			}

			nTop += game.players[3].CardNum * 23;
			nTop += 10;

		}

		else {
			nTop += 10;

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += leftTiles[0].getHeight();
		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft, nTop + 3, 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop, null);
		}
	}


	/**
	 * Maps a tile to arrowBitmaps: second picks the base (0, 9, 18, 27, 34; other values use 0) and
	 * first counts from 1, so second 2, first 5 gives 18 + 4 = 22. Indices outside 0..41 are
	 * silently not drawn.
	 */
	public void DrawMj(Canvas c, CharPair ch, int left, int top, int nType) {
		int base = 0;
		// a tile with both values zero keeps image index 1
		int index = 1;
		if (!(ch.second == 0 && ch.first == 0)) {
			switch (ch.second) {
			case 1:
				base = 9;
				break;
			case 2:
				base = 18;
				break;
			case 3:
				base = 27;
				break;
			case 4:
				base = 34;
				break;
			default:
				break;
			}
			index = base + (ch.first - 1);
		}

		if (index >= 0 && index < 42) {
			JoyDraw(c, arrowBitmaps[index], left, top, null);
		}
	}


	public void DrawNum(Canvas c, int N, int left, int top) {
		// Negative values are drawn as yellow text instead of digit bitmaps.
		if (N < 0) {
			Paint p = new Paint();
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);
			p.setColor(Color.YELLOW);
			c.drawText(Integer.toString(N), left, top + Utils.changePix_Y(20), p);
			return;
		}
		int[] numS = new int[10];
		for (int i = 0; i < 10; i++)
			numS[i] = 0;

		// Values of a million or more draw nothing. Below that, six decimal digits are split out,
		// lowest in numS[0]; 2045 gives 5, 4, 0, 2, 0, 0.
		if (N >= 1000000)
			return;
		else {
			numS[5] = N / 100000;
			N = N - numS[5] * 100000;
			numS[4] = N / 10000;
			N = N - numS[4] * 10000;
			numS[3] = N / 1000;
			N = N - numS[3] * 1000;
			numS[2] = N / 100;
			N = N - numS[2] * 100;
			numS[1] = N / 10;
			N = N - numS[1] * 10;
			numS[0] = N % 10;
		}

		// leading zeros are skipped, a lone zero is still drawn
		int nIndex = 0;
		for (int i = 5; i >= 0; i--) {
			if (numS[i] >= 0 && numS[i] <= 9
					&& (nIndex > 0 || numS[i] > 0 || i == 0)) {

				// nIndex only advances when a digit is drawn, so the digits start at left with no
				// gaps.
				JoyDraw(c, chiBitmaps[numS[i]], left + nIndex
						* chiBitmaps[0].getWidth(), top, null);

				nIndex++;
			}
		}
	}


	/**
	 * Redraws the selected tile one tile height above its slot, only while selecting is true.
	 */
	public void DrawPSSelect(Canvas c) {
		int nLeft = changePix_X(800) - game.players[0].CardNum * mjwidth
				- mjwidth - changePix_X(18);
		// After a win the row starts at nAllLeft plus a scaled 800 minus the cards, with no
		// trailing gap.
		if (game.players[0].bhu)
			nLeft = nAllLeft + (changePix_X(800) - game.players[0].CardNum
					* mjwidth);

		int nTop = changePix_Y(480) - mjheight + 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			if (selecting == true && game.players[0].SelectIndex == i) {
				DrawMj(c, game.players[0].Mj[i], nLeft + i * mjwidth, nTop
						- mjheight, 0);
			}
		}

		// SelectIndex equal to CardNum means the extra hand tile is selected.
		if (game.players[0].bHand && selecting == true
				&& game.players[0].SelectIndex == game.players[0].CardNum) {
			DrawMj(c, game.players[0].HandMj, changePix_X(800) - mjwidth + 0,
					nTop - mjheight, 0);
		}
	}



	Bitmap arrow;






	Bitmap[] m_Num;










	BitButton m_CurrBtn;


	int[] m_nValues;


	boolean bShowScore = true;


	int m_nFanCount = 0;


	int m_nShowCount = 0;


	int m_CurrFan = 0;


	boolean m_bScore = true;


	int pauseCount = 10;

	

	


	/**
	 * Draws each player's last played tile at a fixed spot for that seat, and only while bDrawPlay
	 * is set.
	 */
	public void DrawPlayCurrMj(Canvas canvas) {
		int leftX = changePix_X(370, nWidth);
		int leftY = changePix_Y(280, nHeight);
		int rightX = changePix_X(610 + 5, nWidth);
		int rightY = changePix_Y(120 + 30, nHeight);
		int topX = changePix_X(370, nWidth);
		int topY = changePix_Y(58 + 30, nHeight);
		int bottomX = changePix_X(120 + 10, nWidth);
		int bottomY = changePix_Y(120 + 30, nHeight);
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				DrawMj(canvas, game.players[i].PlayedMj, leftX, leftY, 0);
				break;
			case 1:
				DrawMj(canvas, game.players[i].PlayedMj, rightX, rightY, 0);
				break;
			case 2:
				DrawMj(canvas, game.players[i].PlayedMj, topX, topY, 0);
				break;
			case 3:
				DrawMj(canvas, game.players[i].PlayedMj, bottomX, bottomY, 0);
				break;
			default:
				continue;
			}
		}
	}


	/**
	 * Same as DrawPlayCurrMj, but the offsets are added to nAllLeft/nAllTop directly rather than
	 * passed through changePix_X/changePix_Y.
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {
		int temp;
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				temp = nAllLeft + 30 * 15;
				DrawMj(canvas, game.players[i].PlayedMj, temp, nAllTop
						+ 30 * 12 + 12, 0);
				break;
			case 1:
				temp = nAllTop + 205;
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 640 + 130,
						temp, 0);
				break;
			case 2:
				temp = nAllLeft + 30 * 15;
				DrawMj(canvas, game.players[i].PlayedMj, temp, nAllTop
						+ 90 + 30, 0);
				break;
			case 3:
				temp = nAllTop + 205;
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 150, temp, 0);
				break;
			default:
				continue;
			}
		}
	}


	public void DrawPlayCurrMjM(Canvas canvas) {
		int temp;
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				temp = nAllLeft + 90 * 2 + 40;
				DrawMj(canvas, game.players[i].PlayedMj, temp, nAllTop + 180, 0);
				break;
			case 1:
				temp = nAllTop + 105;
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 370, temp, 0);
				break;
			case 2:
				temp = nAllLeft + 90 * 2 + 40;
				DrawMj(canvas, game.players[i].PlayedMj, temp, nAllTop + 30 + 30,
						0);
				break;
			case 3:
				temp = nAllTop + 105;
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 70, temp, 0);
				break;
			default:
				continue;
			}
		}
	}


	public void DrawPlayCurrMjPad(Canvas canvas) {
		int temp;
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				temp = nAllLeft + 30 * 15;
				DrawMj(canvas, game.players[i].PlayedMj, temp + 30 * 5, nAllTop
						+ 30 * 15, 0);
				break;
			case 1:
				temp = nAllTop + 250;
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 970 + 30,
						temp, 0);
				break;
			case 2:
				temp = nAllLeft + 590;
				DrawMj(canvas, game.players[i].PlayedMj, temp, nAllTop + 100 + 30,
						0);
				break;
			case 3:
				temp = nAllTop + 280;
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 190, temp, 0);
				break;
			default:
				continue;
			}
		}
	}


	/**
	 * 繪制胡牌牌型
	 * 
	 * @param canvas
	 */
	public void DrawScore(Canvas canvas) {
		int pad = 0;
		int x, y;
		int huPos = -1;
		// These buttons are hidden on every call, so they stay hidden on any frame where the panel
		// below is not drawn.
		buttons.GetButton(13).Visibled = false;
		buttons.GetButton(14).Visibled = false;
		buttons.GetButton(5).Visibled = false;
		int fenshuanqi = 0;
		// The panel is held back while any player still has a pending action.
		for (int j = 0; j < 4; j++) {
			if (game.players[j].action > 0) {
				fenshuanqi = 1;
			}
		}
		if (game.state == 2 && bShowScore && fenshuanqi == 0) {
			if (buttons.GetButton(18).Visibled == true) {
				return;
			}
			buttons.GetButton(5).Visibled = true;
			Paint paintRole = new Paint();
			paintRole.setColor(Color.WHITE);
			paintRole.setTextSize(changePix_Y(22));
			paintRole.setAntiAlias(true);
			paintRole.setTypeface(Typeface.create(Typeface.SANS_SERIF,
					Typeface.BOLD));
			// 查找胡牌玩家
			for (int i = 0; i < 4; i++) {
				// If several players have bhu set, the last one wins.
				if (game.players[i].bhu) {
					huPos = i;
				}
			}
			// With no winner, only the background is drawn. Button 5 stays visible, but 13 and 14
			// stay hidden.
			if (huPos == -1) {
				JoyDraw(canvas, backgroundBitmap, 0, Utils.changePix_Y(190), null);
				return;
			}
			buttons.GetButton(13).Visibled = true;
			buttons.GetButton(14).Visibled = true;
			JoyDraw(canvas, scoreBackground, 0, 0, null);
			paintRole.setColor(Color.GRAY);
			canvas.drawText("触摸屏幕查看底牌 ", Utils.changePix_X(80),
					Utils.changePix_Y(350 + 100), paintRole);
			paintRole.setColor(Color.YELLOW);

			canvas.drawText("100底 50/臺", Utils.changePix_X(80),
					Utils.changePix_Y(310 + 100), paintRole);
			// 総台
			paintRole.setColor(Color.WHITE);
			canvas.drawText(Integer.toString(game.players[huPos].fan - 1) + "臺",
					changePix_X(570, nWidth) + pad,
					changePix_Y(350 + 111, nHeight) + pad, paintRole);
			// 本輪分數
			paintRole.setColor(Color.WHITE);
			int y0 = 0;
			// Rows are 36 design pixels apart, starting at 186.
			for (int i = 0; i < 4; i++) { // 顯示四方位名
				switch (i) {
				case 0:
					y = 186;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				case 1:
					y = 186 + 36;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				case 2:
					y = 186 + 72;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				case 3:
					y = 186 + 72 + 36;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				}
				int menpos = 0;
				// The dealer is the seat whose m_nMenFeng is 1. If none matches, the arrow falls
				// to seat 0.
				for (int i0 = 0; i0 < 4; i0++) {
					if (game.players[i0].m_nMenFeng == 1) {
						menpos = i0;
					}
				}
				if (menpos == i) { // 莊家
					JoyDraw(canvas, arrow, changePix_X(70, nWidth) + pad, y0,
							null);
				}
				y0 += changePix_Y(20, nHeight);
				// Seat 0 is always labelled as the local player. Other seats use the logged-in
				// names, or else their position relative to seat 0.
				if (i == 0) {
					canvas.drawText("我", changePix_X(110, nWidth) + pad, y0,
							paintRole);
				} else if (engine.loggedIn) {
					canvas.drawText(engine.playerNames[i],
							changePix_X(110) + pad, y0, paintRole);
				} else {
					String str = "";
					switch (i) {
					case 1:
						str = "下家";
						break;
					case 2:
						str = "對家";
						break;
					case 3:
						str = "上家";
						break;
					default:
						str = RoleName[engine.randomIds[i]];
					}
					canvas.drawText(str, changePix_X(110) + pad, y0,
							paintRole);
				}
				// 本輪分數
				canvas.drawText(
						Integer.toString(game.players[i].currscore),
						changePix_X(300) + pad, y0, paintRole);
			}
			y0 = changePix_Y(156);
			Player player = game.players[huPos];
			DrawCCMj(canvas, player.huTile, changePix_X(205 + 405) + pad,
					changePix_Y(5) + pad, 0);
			// 顯示其手牌
			x = changePix_X(45) + pad;
			y = changePix_Y(55 + 18) + pad;
			// With no maxGetNum groups, the winning hand is drawn as its melds, then the loose
			// tiles, then huMj after a small gap.
			if (player.maxGetMjNum == 0) { // 手牌
				// 吃碰杠
				for (int i0 = 0; i0 < player.gMjNum; i0++) {
					if (player.gMj[i0].nGroupType <= 3) {
						for (int i1 = 0; i1 < player.gMj[i0].nGroupType; i1++) {
							DrawCCMj(canvas, player.gMj[i0].tiles[i1], x, y, 0);
							x += bottomTileBitmaps[0].getWidth();
						}
					} else {
						for (int i1 = 0; i1 < 3; i1++) {
							DrawCCMj(canvas, player.gMj[i0].tiles[i1], x, y, 0);
							x += bottomTileBitmaps[0].getWidth();
						}
						// A kong shows three tiles in a row, and the fourth is laid over the
						// middle one. After the loop x is already past the third tile, so x minus
						// two widths is the second tile's x, raised by 12 scaled pixels.
						DrawCCMj(canvas, player.gMj[i0].tiles[3], x
								- bottomTileBitmaps[0].getWidth() * 2, y
								- changePix_Y(12), 0);
					}
					// A small gap separates each meld from the next.
					x += changePix_X(3);
				}
				for (int i0 = 0; i0 < player.CardNum; i0++) {
					DrawCCMj(canvas, player.Mj[i0], x, y, 0);
					x += bottomTileBitmaps[0].getWidth();
				}
				x += changePix_X(10);
				DrawCCMj(canvas, player.huTile, x, y, 0);
			} else {
				// Otherwise the melds are followed by the m_MaxGetMj groups, laid out the same
				// way.
				for (int i0 = 0; i0 < player.gMjNum; i0++) {
					if (player.gMj[i0].nGroupType <= 3) {
						for (int i1 = 0; i1 < player.gMj[i0].nGroupType; i1++) {
							DrawCCMj(canvas, player.gMj[i0].tiles[i1], x, y, 0);
							x += bottomTileBitmaps[0].getWidth();
						}
					} else {
						for (int i1 = 0; i1 < 3; i1++) {
							DrawCCMj(canvas, player.gMj[i0].tiles[i1], x, y, 0);
							x += bottomTileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[i0].tiles[3], x
								- bottomTileBitmaps[0].getWidth() * 2, y
								- changePix_Y(12), 0);
					}
					x += changePix_X(3);
				}
				for (int i0 = 0; i0 < player.maxGetMjNum; i0++) {
					if (player.m_MaxGetMj[i0].nGroupType <= 3) {
						for (int i1 = 0; i1 < player.m_MaxGetMj[i0].nGroupType; i1++) {
							DrawCCMj(canvas, player.m_MaxGetMj[i0].tiles[i1], x,
									y, 0);
							x += bottomTileBitmaps[0].getWidth();
						}
					} else {
						for (int i1 = 0; i1 < player.m_MaxGetMj[i0].nGroupType; i1++) {
							DrawCCMj(canvas, player.m_MaxGetMj[i0].tiles[i1], x,
									y, 0);
							x += bottomTileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, player.m_MaxGetMj[i0].tiles[3], x
								- bottomTileBitmaps[0].getWidth() * 2, y
								- changePix_Y(12), 0);
					}
					x += changePix_X(3);
				}
			}
			if (player.m_nBuhua > 0) {
				player.fanFlags[81] = true;
			}
			m_nFanCount = 0;
			m_nShowCount = 0;
			y = changePix_Y(160) + pad;
			// 只顯示從 m_CurrFan 之後的最多 pauseCount 項
			for (int i = 0; i < 40; i++) {
				if (player.fanFlags[i]) {
					m_nFanCount++;
					if (m_nFanCount > m_CurrFan) {
						m_nShowCount++;
						if (m_nShowCount >= pauseCount + 1) {
							break;
						}
						String str = "";
						if (i == 10) {
							str = "連"
									+ Integer
											.toString(game.m_nLastLianZhuang)
									+ "拉"
									+ Integer
											.toString(game.m_nLastLianZhuang);
						} else if (i == 5) {
							// Flag 23 changes both the label and the value of entry 5: it shows 半求
							// and 1 instead of FanName[5] and 2.
							if (player.fanFlags[23]) {
								str = "半求";
							} else {
								str = FanName[i];
							}
						} else {
							str = FanName[i];
						}
						canvas
								.drawText(str, changePix_X(520) + pad,
										y, paintRole);
						int fan = 0;
						// These are the values shown in the right-hand column next to each name.
						// Entries not listed show 0.
						switch (i) {
						case 1:
						case 2:
						case 3:
						case 9:
						case 11:
						case 12:
						case 23:
						case 24:
						case 25:
						case 26:
						case 38:
						case 39: {
							fan = 1;
							break;
						}
						case 5: {
							if (player.fanFlags[23]) {
								fan = 1;
							} else {
								fan = 2;
							}
							break;
						}
						case 7:
						case 16: {
							fan = 2;
							break;
						}
						case 37: {
							fan = 3;
							break;
						}
						case 8:
						case 15:
						case 22: {
							fan = 4;
							break;
						}
						case 17: {
							fan = 5;
							break;
						}
						case 13:
						case 14:
						case 18:
						case 20:
						case 21:
						case 36: {
							fan = 8;
							break;
						}
						case 19: {
							fan = 16;
							break;
						}
						case 10: {
							if (game.m_nLastLianZhuang > 0) {
								// For example, m_nLastLianZhuang = 3 shows 4. The label above
								// shows the same count.
								fan = (game.m_nLastLianZhuang - 1) * 2;
							} else {
								fan = 0;
							}
							break;
						}
						case 27: {
							fan = 0;
							for (int bh = 0; bh < player.m_nBuhua; bh++) {
								// Flower values 1..8 fold onto 1..4 so each can be matched against
								// the seat wind; for example, value 6 gives (5 % 4) + 1 = 2, and
								// only flowers matching m_nMenFeng add one each.
								int bhua = (player.buhuaMj[bh].first - 1) % 4 + 1;
								if (bhua == player.m_nMenFeng) {
									fan++;
								}
							}
							break;
						}
						default: {
							fan = 0;
						}
						}
						canvas.drawText(
								Integer.toString(fan),
								changePix_X(660) + pad, y, paintRole);
						y = y + changePix_Y(25);
					}
				}
			}
			// Message 21 is sent only on the first draw while m_bScore is true. This method never
			// sets it back.
			if (m_bScore) {
				engine.handler.sendEmptyMessage(21);
				m_bScore = false;
			}
		}
	}


	public void DrawText(Canvas canvas) {
		int i = 0;
		// These are design coordinates indexed by slot: [0] is horizontal and [1] is vertical.
		// They are converted to screen coordinates in place on every call.
		int[][] iPos = new int[22][2];// [0]h [1]v
		iPos[0 + i][0] = 622;
		iPos[0 + i][1] = 366;
		iPos[1 + i][0] = 658;
		iPos[1 + i][1] = 371;
		iPos[2 + i][0] = 600;
		iPos[2 + i][1] = 47;
		iPos[3 + i][0] = 636;
		iPos[3 + i][1] = 52;
		iPos[4 + i][0] = 728;
		iPos[4 + i][1] = 215;
		iPos[5 + i][0] = 764;
		iPos[5 + i][1] = 220;
		iPos[6 + i][0] = 0;
		iPos[6 + i][1] = 215;
		iPos[7 + i][0] = 36;
		iPos[7 + i][1] = 220;
		iPos[8 + i][0] = 695;
		iPos[8 + i][1] = 254;
		iPos[9 + i][0] = 695;
		iPos[9 + i][1] = 281;
		iPos[10 + i][0] = 730;
		iPos[10 + i][1] = 288;
		iPos[11 + i][0] = 695;
		iPos[11 + i][1] = 254;
		iPos[12 + i][0] = 544;
		iPos[12 + i][1] = 370;
		iPos[13 + i][0] = 588;
		iPos[13 + i][1] = 371;
		iPos[14 + i][0] = 728;
		iPos[14 + i][1] = 98;
		iPos[15 + i][0] = 772;
		iPos[15 + i][1] = 99;
		iPos[16 + i][0] = 580;
		iPos[16 + i][1] = 61;
		iPos[17 + i][0] = 624;
		iPos[17 + i][1] = 62;
		iPos[18 + i][0] = 0;
		iPos[18 + i][1] = 98;
		iPos[19 + i][0] = 44;
		iPos[19 + i][1] = 99;
		iPos[20 + i][0] = 0;
		iPos[20 + i][1] = 248;
		iPos[21 + i][0] = 43;
		iPos[21 + i][1] = 280;
		for (i = 0; i < 22; i++) {// 用上面的資料換算成屏幕坐標
			for (int j = 0; j < 2; j++) {
				if (j == 0)// 水平
				{
					iPos[i][j] = changePix_X(iPos[i][j], nWidth);
					continue;
				}
				iPos[i][j] = changePix_Y(iPos[i][j], nHeight);
			}
		}
		// 顯示補花
		for (i = 0; i < game.players[0].m_nBuhua; i++) {
			// Only values 1..8 have an image; this range check keeps the m_buhImg[value - 1] index
			// in bounds.
			if (game.players[0].buhuaMj[i].first > 0
					&& game.players[0].buhuaMj[i].first <= 8) {
				JoyDraw(canvas, buhuaImages[game.players[0].buhuaMj[i].first - 1], iPos[0][0]
						+ changePix_X(20, nWidth) * i, iPos[0][1], null);
			}
		}
		// The other seats lay flowers in rows of four, 20 apart across and 29 down. For example,
		// the sixth flower (i = 5) goes one column right and one row down.
		for (i = 0; i < game.players[2].m_nBuhua; i++) {
			if (game.players[2].buhuaMj[i].first > 0
					&& game.players[2].buhuaMj[i].first <= 8) {
				JoyDraw(canvas, buhuaImages[game.players[2].buhuaMj[i].first - 1],
						Utils.changePix_X(460 + (i % 4) * 20),
						Utils.changePix_Y(0 + i / 4 * 29), null);
			}
		}
		for (i = 0; i < game.players[1].m_nBuhua; i++) {
			if (game.players[1].buhuaMj[i].first > 0
					&& game.players[1].buhuaMj[i].first <= 8) {
				JoyDraw(canvas, buhuaImages[game.players[1].buhuaMj[i].first - 1],
						Utils.changePix_X(720 + 0 + (i % 4) * 20),
						Utils.changePix_Y(220 + i / 4 * 29 + 0), null);
			}
		}
		for (i = 0; i < game.players[3].m_nBuhua; i++) {
			if (game.players[3].buhuaMj[i].first > 0
					&& game.players[3].buhuaMj[i].first <= 8) {
				JoyDraw(canvas, buhuaImages[game.players[3].buhuaMj[i].first - 1],
						Utils.changePix_X(0 + (i % 4) * 20),
						Utils.changePix_Y(220 + i / 4 * 29 + 0), null);
			}
		}
		// Winds are drawn only for values 1..4. The seat wind is drawn only when the round wind is
		// valid.
		if (game.players[0].m_nQuanFeng > 0 && game.players[0].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, actionBitmaps[game.players[0].m_nQuanFeng - 1], iPos[12][0],
					iPos[12][1], null);
			if (game.players[0].m_nMenFeng > 0 && game.players[0].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, dotBitmaps[game.players[0].m_nMenFeng - 1], iPos[13][0],
						iPos[13][1], null);
			}
		}
		if (game.players[1].m_nQuanFeng > 0 && game.players[1].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, actionBitmaps[game.players[1].m_nQuanFeng - 1], iPos[14][0],
					iPos[14][1], null);
			if (game.players[1].m_nMenFeng > 0 && game.players[1].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, dotBitmaps[game.players[1].m_nMenFeng - 1], iPos[15][0],
						iPos[15][1], null);
			}
		}
		if (game.players[2].m_nQuanFeng > 0 && game.players[2].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, actionBitmaps[game.players[2].m_nQuanFeng - 1], iPos[16][0],
					iPos[16][1], null);
			if (game.players[2].m_nMenFeng > 0 && game.players[2].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, dotBitmaps[game.players[2].m_nMenFeng - 1], iPos[17][0],
						iPos[17][1], null);
			}
		}
		if (game.players[3].m_nQuanFeng > 0 && game.players[3].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, actionBitmaps[game.players[3].m_nQuanFeng - 1], iPos[18][0],
					iPos[18][1], null);
			if (game.players[3].m_nMenFeng > 0 && game.players[3].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, dotBitmaps[game.players[3].m_nMenFeng - 1], iPos[19][0],
						iPos[19][1], null);
			}
		}
		i = 0;
		int k = 0;
		// As in DrawScore, the last seat with m_nMenFeng == 1 is treated as dealer, and seat 0 is
		// used when none matches.
		for (; i < 4; i++) {
			if (game.players[i].m_nMenFeng == 1) {// 哪位玩家是莊家
				k = i;
			}
		}
		switch (k) {
		case 0:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(15), nAllTop
					+ Utils.changePix_Y(225 + 75), null);
			// 顯示連拉
			if (game.m_nLastLianZhuang > 0) {
				// The streak count is drawn just to the right of the dealer arrow, and only when
				// it is above zero.
				DrawNum(canvas, game.m_nLastLianZhuang, nAllLeft + Utils.changePix_X(15)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(380 - 75 + 0));
			}
			break;
		case 1:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(733 + 15),
					nAllTop + Utils.changePix_Y(53 + 15), null);
			// 顯示連拉
			if (game.m_nLastLianZhuang > 0) {
				DrawNum(canvas, game.m_nLastLianZhuang, nAllLeft + Utils.changePix_X(748)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(68 + 5 + 0));
			}
			break;
		case 2:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(535 + 15),
					nAllTop + Utils.changePix_Y(53 + 7), null);
			// 顯示連拉
			if (game.m_nLastLianZhuang > 0) {
				DrawNum(canvas, game.m_nLastLianZhuang, nAllLeft + Utils.changePix_X(550)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(60 + 5 + 0));
			}
			break;
		case 3:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(15), nAllTop
					+ Utils.changePix_Y(53 + 15), null);
			// 顯示連拉
			if (game.m_nLastLianZhuang > 0) {
				DrawNum(canvas, game.m_nLastLianZhuang, nAllLeft + Utils.changePix_X(15)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(68 + 5 + 0));
			}
			break;
		}
	}

	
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


	public synchronized void GetGameInfo()
	{
		int nRet = engine.twgetgameinfo(charBuffer);
		
		if(nRet == 1)
		{ 
			game.state = charBuffer[0];
			buttons.GetButton(5).Visibled = false;
			game.bGotInfo = true;
			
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
				game.wallFlag = true;
			else 
				game.wallFlag = false;
			
			index1 ++;
			
			game.m_nMiniFan = charBuffer[index1];
			index1++;
			
			if(charBuffer[index1] == 1)
				game.g_bUseCaiShen = true;
			else
				game.g_bUseCaiShen = false;
			index1++;
			
			game.m_CaiShen.second = charBuffer[index1];
			index1++;
			game.m_CaiShen.first = charBuffer[index1];
			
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
					game.players[j].Mj[k].first  =charBuffer[index1];
					index1 ++;
					game.players[j].Mj[k].second  =charBuffer[index1];
					index1 ++;
				}
				
				if( charBuffer[index1] == 1)
				{
					game.players[j].bHand = true;
				}
				else
					game.players[j].bHand = false;
				index1 ++;
				game.players[j].HandMj.first = charBuffer[index1];
				index1 ++;
				game.players[j].HandMj.second = charBuffer[index1];
				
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
						game.players[j].gMj[k].tiles[l].first = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].tiles[l].second = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].owners[l] = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].sourceTiles[l].first = charBuffer[index1];
						index1 ++;
						game.players[j].gMj[k].sourceTiles[l].second = charBuffer[index1];
						index1 ++;
					}
					game.players[j].m_nGangType[k] = charBuffer[index1];
					index1 ++;
					game.players[j].gMjPos[k] = charBuffer[index1];
					index1 ++;
					
					game.players[j].gMjMing[k].first = charBuffer[index1];
					index1 ++;
					game.players[j].gMjMing[k].second = charBuffer[index1];
					index1 ++;
					
					// move the shown tile to the middle of the group
					CharPair tempMj = game.players[j].gMjMing[k];
					
					// Only kind-2 groups are reordered. A match in tiles[0] or tiles[2] trades
					// places with tiles[1], and the other tiles keep their values.
					if(( k >= 0 ) && ( k < game.players[j].gMjNum ) && ( game.players[j].gMj[k].nGroupKind == 2))
					{
						if(!Player.samePair(game.players[j].gMj[k].tiles[1], tempMj))
						{
							if(Player.samePair(game.players[j].gMj[k].tiles[0], tempMj))
							{
								Player.copyPair(game.players[j].gMj[k].tiles[0], game.players[j].gMj[k].tiles[1]);
								Player.copyPair(game.players[j].gMj[k].tiles[1], tempMj);
							}
							else if(Player.samePair(game.players[j].gMj[k].tiles[2], tempMj))		
							{
								Player.copyPair(game.players[j].gMj[k].tiles[2], game.players[j].gMj[k].tiles[1]);
								Player.copyPair(game.players[j].gMj[k].tiles[1], tempMj);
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
					game.players[j].GivedMj[k].first =  charBuffer[index1];
					index1 ++;
					game.players[j].GivedMj[k].second =  charBuffer[index1];

					index1 ++;
				}
				if( charBuffer[index1] == 1) 
					game.players[j].bDrawPlay = true;
				else
					game.players[j].bDrawPlay = false;
				index1 ++;
				game.players[j].PlayedMj.first =  charBuffer[index1];
				index1 ++;
				game.players[j].PlayedMj.second =  charBuffer[index1];
				
				index1 ++;
				
				// Seats are read in order, so the last seat with bDrawPlay set decides
				// lastPlayedMj and currentMj.
				if( game.players[j].bDrawPlay )
				{
					game.lastPlayedMj.second = game.players[j].PlayedMj.second;
					game.lastPlayedMj.first = game.players[j].PlayedMj.first;
					
					currentMj.second = game.players[j].PlayedMj.second;
					currentMj.first = game.players[j].PlayedMj.first;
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
				game.players[j].huTile.first = charBuffer[index1];
				index1 ++;
				game.players[j].huTile.second = charBuffer[index1];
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
						game.players[j].m_MaxGetMj[k].tiles[l].first = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].tiles[l].second = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].owners[l] = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].sourceTiles[l].first = charBuffer[index1];
						index1 ++;
						game.players[j].m_MaxGetMj[k].sourceTiles[l].second = charBuffer[index1];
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
					game.players[j].buhuaMj[k].first = charBuffer[index1];
					index1 ++;
					game.players[j].buhuaMj[k].second = charBuffer[index1];
					index1 ++;
				}
				game.players[j].nBuhuaScore = charBuffer[index1];
				index1 ++;
				game.players[j].m_nHuapai = charBuffer[index1];
				index1 ++;
				
				// The winning tile is applied only while gameState is 2.
				if( (game.players[j].bhu ) && ( game.state == 2))
					game.players[j].removeMj(game.players[j].huTile);
			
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
				
				if(game.state == 1 && !engine.loggedIn && !mAutoMode)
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
						if((game.players[0].Mj[i1].second == game.m_CaiShen.second) &&
						    (game.players[0].Mj[i1].first == game.m_CaiShen.first))
						    game.players[0].m_bEnabled[i1] = false;
					}
					if( game.players[0].bHand == true )
						if((game.players[0].HandMj.second == game.m_CaiShen.second) &&
								(game.players[0].HandMj.first == game.m_CaiShen.first))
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
				game.dealerCount = charBuffer[index1];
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
				
				if(engine.loggedIn)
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
					if((currentMj.first >= 3 && (game.players[0].TheMjCount(currentMj.second, currentMj.first - 2) > 0) &&
						game.players[0].TheMjCount(currentMj.second, currentMj.first - 1) > 0))
					{
						buttons.GetButton(15).Visibled = true;
					}
					
					if((currentMj.first >= 2 && currentMj.first <= 8) && 
						(game.players[0].TheMjCount(currentMj.second, currentMj.first - 1) > 0) &&
						 (game.players[0].TheMjCount(currentMj.second, currentMj.first + 1) > 0))
					{
						buttons.GetButton(16).Visibled = true;
					}
					
					
					if((currentMj.first <=7) && (game.players[0].TheMjCount(currentMj.second,currentMj.first + 1) > 0) &&
						 game.players[0].TheMjCount(currentMj.second,currentMj.first + 2) > 0)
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
				game.players[j].bReady = true;
			else
				game.players[j].bReady = false;
			
			if(netInfo[i++] == 1)
			{
				game.players[j].bShowScore = true;
			}
			else
				game.players[j].bShowScore = false;
			
			if(netInfo[i++] == 1)
			{
				engine.randomIds[j] = 6;
			}
			else
				engine.randomIds[j] = 0;
		}
		
		Log.v("123", "GameView::GetNetGameInfo ok");
	}

    Bitmap handBitmap;

	Bitmap[] actionBitmaps;

	BitButton menuButton;

	BitButton actionButton;


	/**
	 * Loads every bitmap the view draws and lays out the buttons, in design coordinates passed
	 * through changePix_X/changePix_Y. It needs buttons and engine already set, and buttons must
	 * hold indices 0 to 22. From1280 must return non-null wherever a size is read, here and below.
	 * Each call allocates fresh arrays and overwrites mjwidth and mjheight.
	 */
	public void InitBitmap() {
		// per-seat positions
		Pos = new IntPairOne[4];
		for (int i = 0; i < 4; i++) {
			Pos[i] = new IntPairOne();
		}
		// Four positions, one per seat index 0 to 3. Seats 0 and 2 share x 350 and seats 1 and 3
		// share y 150, so the four points form a cross around the table centre.
		Pos[0].first = Utils.changePix_X(350) + 0;
		Pos[0].second = Utils.changePix_Y(300) + 0;
		Pos[1].first = Utils.changePix_X(615) + 0;
		Pos[1].second = Utils.changePix_Y(150) + 0;
		Pos[2].first = Utils.changePix_X(350) + 0;
		Pos[2].second = Utils.changePix_Y(75) + 0;
		Pos[3].first = Utils.changePix_X(90) + 0;
		Pos[3].second = Utils.changePix_Y(150) + 0;

		// These two arrays hold exactly 10 and 6 frames. Indices outside 0..9 and 0..5 throw.
		seatBitmaps = new Bitmap[10];
		numberBitmaps = new Bitmap[6];

		seatBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800_3);
		seatBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800_3);
		seatBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800_3);
		seatBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800_3);
		seatBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800_3);
		seatBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800_3);
		seatBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800_3);
		seatBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800_3);
		seatBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800_3);
		seatBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800_3);

		numberBitmaps[0] = From1280(getResources(), R.drawable.sezi1_800);
		numberBitmaps[1] = From1280(getResources(), R.drawable.sezi2_800);
		numberBitmaps[2] = From1280(getResources(), R.drawable.sezi3_800);
		numberBitmaps[3] = From1280(getResources(), R.drawable.sezi4_800);
		numberBitmaps[4] = From1280(getResources(), R.drawable.sezi5_800);
		numberBitmaps[5] = From1280(getResources(), R.drawable.sezi6_800);

		// Button 7 is hidden here and again through menuButton further down. Both writes leave it
		// hidden.
		buttons.GetButton(7).Visibled = (false);
		buttons.GetButton(8).Visibled = (true);
		// Buttons 9 and 10 take opposite values of engine.initialized, so exactly one of them is
		// visible. They can share one position below because of this.
		buttons.GetButton(9).Visibled = ((engine.initialized));
		buttons.GetButton(10).Visibled = ((!engine.initialized));
		buttons.GetButton(13).Visibled = (false);
		buttons.GetButton(14).Visibled = (false);
		buttons.GetButton(15).Visibled = (false);
		buttons.GetButton(16).Visibled = (false);
		buttons.GetButton(17).Visibled = (false);

		// These fields keep references to the buttons so later code can reach them without
		// repeating the index.
		button0 = buttons.GetButton(0);
		actionButton = buttons.GetButton(1);
		button2 = buttons.GetButton(2);
		button3 = buttons.GetButton(3);
		button4 = buttons.GetButton(4);
		button6 = buttons.GetButton(6);
		menuButton = buttons.GetButton(7);

		// arrowImages and buttonBitmaps are created here but filled near the end of this method.
		// Their entries stay null until then.
		arrowImages = new Bitmap[5];
		buttonBitmaps = new Bitmap[7];
		// Hides buttons 0 to 4. With the lines around it, the only buttons left visible are 8 and
		// one of 9 or 10. Button 5 keeps whatever visibility it already had.
		for (int i = 0; i < 5; i++) {
			buttons.GetButton(i).Visibled = (false);
		}
		button6.Visibled = (false);
		menuButton.Visibled = (false);

		 // One row at y 247, ordered left to right as buttons 3, 6, 0, 1, 7, 2. The x values 176,
		 // 252, 326, 403, 479, 555 step by about 76.
		 buttons.SetButtonPos(3,changePix_X(176),changePix_Y(247));
		 buttons.SetButtonPos(6,changePix_X(252),changePix_Y(247));
		 buttons.SetButtonPos(0,changePix_X(326),changePix_Y(247));
		 buttons.SetButtonPos(1,changePix_X(403),changePix_Y(247));
		 buttons.SetButtonPos(7,changePix_X(479),changePix_Y(247));
		 buttons.SetButtonPos(2,changePix_X(555),changePix_Y(247));
		 buttons.SetButtonPos(5,changePix_X(350),changePix_Y(410));
		 // Centres button 4 horizontally by treating changePix_X(800) as the full width. If that
		 // returns 1280 and the button is 100 wide, x = (1280 - 100) / 2 = 590.
		 buttons.SetButtonPos(4,(changePix_X(800) -  buttons.GetButton(4).bitButton.getWidth()) / 2,changePix_Y(329));

			// Button 8 sits flush against the right edge at the top of the screen.
			buttons.SetButtonPos(8 ,changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0 );
			// Buttons 9 and 10 use button 8's width, not their own, and subtract it twice plus a
			// gap g = changePix_X(10). With a right edge of 1280, width 80 and g 16, x = 1104. A
			// button as wide as 8 then ends at 1184, leaving 16 before button 8 starts at 1200.
			buttons.SetButtonPos(9 ,changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0 );
			buttons.SetButtonPos(10 ,changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0 );
		 
		
		 buttons.SetButtonPos(11,changePix_X(570),changePix_Y(0));
		 buttons.SetButtonPos(12,changePix_X(200),changePix_Y(380));
		 buttons.SetButtonPos(13,changePix_X(485),changePix_Y(381));
		 buttons.SetButtonPos(14,changePix_X(613),changePix_Y(381));
		 
		 buttons.SetButtonPos(18, Utils.changePix_X(257), Utils.changePix_Y(165));
		 buttons.SetButtonPos(19,Utils.changePix_X(425), Utils.changePix_Y(165));
		 buttons.SetButtonPos(20,Utils.changePix_X(610), Utils.changePix_Y(120));
		 buttons.SetButtonPos(21, Utils.changePix_X(500), Utils.changePix_Y(340));
		 buttons.SetButtonPos(22, changePix_X(340), changePix_Y(400));
		 
		 // Buttons 11, 12 and 18 to 22 are positioned above but start hidden.
		 buttons.GetButton(11).Visibled = (false);
		 buttons.GetButton(12).Visibled = (false);
		 for (int i = 18; i <= 22; i++) {
			 buttons.GetButton(i).Visibled = (false);
		 }
		 
		 iconBitmapA=From1280(getResources(), R.drawable.table);
		 scoreBack=From1280(getResources(), R.drawable.score);
		 
		 // 42 slots. The last two are loaded out of name order: index 40 takes psmjm42 and index
		 // 41 takes psmjm41. Keep that pairing when changing the list.
		 arrowBitmaps=new Bitmap[42];

		arrowBitmaps[0] = From1280(getResources(), R.drawable.psmjm1);
		arrowBitmaps[1] = From1280(getResources(), R.drawable.psmjm2);
		arrowBitmaps[2] = From1280(getResources(), R.drawable.psmjm3);
		arrowBitmaps[3] = From1280(getResources(), R.drawable.psmjm4);
		arrowBitmaps[4] = From1280(getResources(), R.drawable.psmjm5);
		arrowBitmaps[5] = From1280(getResources(), R.drawable.psmjm6);
		arrowBitmaps[6] = From1280(getResources(), R.drawable.psmjm7);
		arrowBitmaps[7] = From1280(getResources(), R.drawable.psmjm8);
		arrowBitmaps[8] = From1280(getResources(), R.drawable.psmjm9);
		arrowBitmaps[9] = From1280(getResources(), R.drawable.psmjm10);
		arrowBitmaps[10] = From1280(getResources(), R.drawable.psmjm11);
		arrowBitmaps[11] = From1280(getResources(), R.drawable.psmjm12);
		arrowBitmaps[12] = From1280(getResources(), R.drawable.psmjm13);
		arrowBitmaps[13] = From1280(getResources(), R.drawable.psmjm14);
		arrowBitmaps[14] = From1280(getResources(), R.drawable.psmjm15);
		arrowBitmaps[15] = From1280(getResources(), R.drawable.psmjm16);
		arrowBitmaps[16] = From1280(getResources(), R.drawable.psmjm17);
		arrowBitmaps[17] = From1280(getResources(), R.drawable.psmjm18);
		arrowBitmaps[18] = From1280(getResources(), R.drawable.psmjm19);
		arrowBitmaps[19] = From1280(getResources(), R.drawable.psmjm20);
		arrowBitmaps[20] = From1280(getResources(), R.drawable.psmjm21);
		arrowBitmaps[21] = From1280(getResources(), R.drawable.psmjm22);
		arrowBitmaps[22] = From1280(getResources(), R.drawable.psmjm23);
		arrowBitmaps[23] = From1280(getResources(), R.drawable.psmjm24);
		arrowBitmaps[24] = From1280(getResources(), R.drawable.psmjm25);
		arrowBitmaps[25] = From1280(getResources(), R.drawable.psmjm26);
		arrowBitmaps[26] = From1280(getResources(), R.drawable.psmjm27);
		arrowBitmaps[27] = From1280(getResources(), R.drawable.psmjm28);
		arrowBitmaps[28] = From1280(getResources(), R.drawable.psmjm29);
		arrowBitmaps[29] = From1280(getResources(), R.drawable.psmjm30);
		arrowBitmaps[30] = From1280(getResources(), R.drawable.psmjm31);
		arrowBitmaps[31] = From1280(getResources(), R.drawable.psmjm32);
		arrowBitmaps[32] = From1280(getResources(), R.drawable.psmjm33);
		arrowBitmaps[33] = From1280(getResources(), R.drawable.psmjm34);
		arrowBitmaps[34] = From1280(getResources(), R.drawable.psmjm35);
		arrowBitmaps[35] = From1280(getResources(), R.drawable.psmjm36);
		arrowBitmaps[36] = From1280(getResources(), R.drawable.psmjm37);
		arrowBitmaps[37] = From1280(getResources(), R.drawable.psmjm38);
		arrowBitmaps[38] = From1280(getResources(), R.drawable.psmjm39);
		arrowBitmaps[39] = From1280(getResources(), R.drawable.psmjm40);
		arrowBitmaps[40] = From1280(getResources(), R.drawable.psmjm42);
		arrowBitmaps[41] = From1280(getResources(), R.drawable.psmjm41);

		// refresh mahjong item size
		mjwidth  = arrowBitmaps[0].getWidth();
		// The tile size now comes from the first image of this set. The other tile arrays are
		// expected to be drawn on the same grid.
		mjheight = arrowBitmaps[0].getHeight();



		ccImages = new Bitmap[2];

		// The order is reversed relative to the drawable names: index 0 is cc2 and index 1 is cc1.
		ccImages[0] = From1280(getResources(), R.drawable.cc2);
		ccImages[1] = From1280(getResources(), R.drawable.cc1);

		// All four slots are filled even though slots 0 and 1 load the same drawable, so any index
		// 0 to 3 is valid.
		backBitmaps = new Bitmap[4];
		backBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
		backBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
		backBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
		backBitmaps[3] = From1280(getResources(), R.drawable.cemian4);
		// This array and the three 34-entry arrays after it have the same length and are filled in
		// the same numeric order. One index therefore selects the matching image in each set.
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

		extraBitmaps = new Bitmap[34];
		 
		extraBitmaps[0] = From1280(getResources(), R.drawable.tablemjeh1);
		extraBitmaps[1] = From1280(getResources(), R.drawable.tablemjeh2);
		extraBitmaps[2] = From1280(getResources(), R.drawable.tablemjeh3);
		extraBitmaps[3] = From1280(getResources(), R.drawable.tablemjeh4);
		extraBitmaps[4] = From1280(getResources(), R.drawable.tablemjeh5);
		extraBitmaps[5] = From1280(getResources(), R.drawable.tablemjeh6);
		extraBitmaps[6] = From1280(getResources(), R.drawable.tablemjeh7);
		extraBitmaps[7] = From1280(getResources(), R.drawable.tablemjeh8);
		extraBitmaps[8] = From1280(getResources(), R.drawable.tablemjeh9);
		extraBitmaps[9] = From1280(getResources(), R.drawable.tablemjeh10);
		extraBitmaps[10] = From1280(getResources(), R.drawable.tablemjeh11);
		extraBitmaps[11] = From1280(getResources(), R.drawable.tablemjeh12);
		extraBitmaps[12] = From1280(getResources(), R.drawable.tablemjeh13);
		extraBitmaps[13] = From1280(getResources(), R.drawable.tablemjeh14);
		extraBitmaps[14] = From1280(getResources(), R.drawable.tablemjeh15);
		extraBitmaps[15] = From1280(getResources(), R.drawable.tablemjeh16);
		extraBitmaps[16] = From1280(getResources(), R.drawable.tablemjeh17);
		extraBitmaps[17] = From1280(getResources(), R.drawable.tablemjeh18);
		extraBitmaps[18] = From1280(getResources(), R.drawable.tablemjeh19);
		extraBitmaps[19] = From1280(getResources(), R.drawable.tablemjeh20);
		extraBitmaps[20] = From1280(getResources(), R.drawable.tablemjeh21);
		extraBitmaps[21] = From1280(getResources(), R.drawable.tablemjeh22);
		extraBitmaps[22] = From1280(getResources(), R.drawable.tablemjeh23);
		extraBitmaps[23] = From1280(getResources(), R.drawable.tablemjeh24);
		extraBitmaps[24] = From1280(getResources(), R.drawable.tablemjeh25);
		extraBitmaps[25] = From1280(getResources(), R.drawable.tablemjeh26);
		extraBitmaps[26] = From1280(getResources(), R.drawable.tablemjeh27);
		extraBitmaps[27] = From1280(getResources(), R.drawable.tablemjeh28);
		extraBitmaps[28] = From1280(getResources(), R.drawable.tablemjeh29);
		extraBitmaps[29] = From1280(getResources(), R.drawable.tablemjeh30);
		extraBitmaps[30] = From1280(getResources(), R.drawable.tablemjeh31);
		extraBitmaps[31] = From1280(getResources(), R.drawable.tablemjeh32);
		extraBitmaps[32] = From1280(getResources(), R.drawable.tablemjeh33);
		extraBitmaps[33] = From1280(getResources(), R.drawable.tablemjeh34);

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
		
		leftTiles = new Bitmap[34];
		leftTiles[0] = From1280(getResources(), R.drawable.tablemjwh1);
		leftTiles[1] = From1280(getResources(), R.drawable.tablemjwh2);
		leftTiles[2] = From1280(getResources(), R.drawable.tablemjwh3);
		leftTiles[3] = From1280(getResources(), R.drawable.tablemjwh4);
		leftTiles[4] = From1280(getResources(), R.drawable.tablemjwh5);
		leftTiles[5] = From1280(getResources(), R.drawable.tablemjwh6);
		leftTiles[6] = From1280(getResources(), R.drawable.tablemjwh7);
		leftTiles[7] = From1280(getResources(), R.drawable.tablemjwh8);
		leftTiles[8] = From1280(getResources(), R.drawable.tablemjwh9);
		leftTiles[9] = From1280(getResources(), R.drawable.tablemjwh10);
		leftTiles[10] = From1280(getResources(), R.drawable.tablemjwh11);
		leftTiles[11] = From1280(getResources(), R.drawable.tablemjwh12);
		leftTiles[12] = From1280(getResources(), R.drawable.tablemjwh13);
		leftTiles[13] = From1280(getResources(), R.drawable.tablemjwh14);
		leftTiles[14] = From1280(getResources(), R.drawable.tablemjwh15);
		leftTiles[15] = From1280(getResources(), R.drawable.tablemjwh16);
		leftTiles[16] = From1280(getResources(), R.drawable.tablemjwh17);
		leftTiles[17] = From1280(getResources(), R.drawable.tablemjwh18);
		leftTiles[18] = From1280(getResources(), R.drawable.tablemjwh19);
		leftTiles[19] = From1280(getResources(), R.drawable.tablemjwh20);
		leftTiles[20] = From1280(getResources(), R.drawable.tablemjwh21);
		leftTiles[21] = From1280(getResources(), R.drawable.tablemjwh22);
		leftTiles[22] = From1280(getResources(), R.drawable.tablemjwh23);
		leftTiles[23] = From1280(getResources(), R.drawable.tablemjwh24);
		leftTiles[24] = From1280(getResources(), R.drawable.tablemjwh25);
		leftTiles[25] = From1280(getResources(), R.drawable.tablemjwh26);
		leftTiles[26] = From1280(getResources(), R.drawable.tablemjwh27);
		leftTiles[27] = From1280(getResources(), R.drawable.tablemjwh28);
		leftTiles[28] = From1280(getResources(), R.drawable.tablemjwh29);
		leftTiles[29] = From1280(getResources(), R.drawable.tablemjwh30);
		leftTiles[30] = From1280(getResources(), R.drawable.tablemjwh31);
		leftTiles[31] = From1280(getResources(), R.drawable.tablemjwh32);
		leftTiles[32] = From1280(getResources(), R.drawable.tablemjwh33);
		leftTiles[33] = From1280(getResources(), R.drawable.tablemjwh34);

		// Twelve entries, so an index into avatarImages must stay within 0..11.
		avatarImages = new Bitmap[12];
		avatarImages[0] = From1280(getResources(), R.drawable.avatar1);
		avatarImages[1] = From1280(getResources(), R.drawable.avatar2);
		avatarImages[2] = From1280(getResources(), R.drawable.avatar3);
		avatarImages[3] = From1280(getResources(), R.drawable.avatar4);
		avatarImages[4] = From1280(getResources(), R.drawable.avatar5);
		avatarImages[5] = From1280(getResources(), R.drawable.avatar6);
		avatarImages[6] = From1280(getResources(), R.drawable.avatar7);
		avatarImages[7] = From1280(getResources(), R.drawable.avatar8);
		avatarImages[8] = From1280(getResources(), R.drawable.avatar9);
		avatarImages[9] = From1280(getResources(), R.drawable.avatar10);
		avatarImages[10] = From1280(getResources(), R.drawable.avatar11);
		avatarImages[11] = From1280(getResources(), R.drawable.avatar12);

		// The order of indices 0 to 5 is fixed by these assignments, and callers index by
		// position. Inserting an image shifts every later index.
		Icon = new Bitmap[6];
		Icon[0] = From1280(getResources(), R.drawable.peng7);
		Icon[1] = From1280(getResources(), R.drawable.gang7);
		Icon[2] = From1280(getResources(), R.drawable.hu);
		Icon[3] = From1280(getResources(), R.drawable.dianpao);
		Icon[4] = From1280(getResources(), R.drawable.chi7);
		Icon[5] = From1280(getResources(), R.drawable.hua7);

		buhuaImages = new Bitmap[8];
		buhuaImages[0] = From1280(getResources(), R.drawable.buhua1);
		buhuaImages[1] = From1280(getResources(), R.drawable.buhua2);
		buhuaImages[2] = From1280(getResources(), R.drawable.buhua3);
		buhuaImages[3] = From1280(getResources(), R.drawable.buhua4);
		buhuaImages[4] = From1280(getResources(), R.drawable.buhua5);
		buhuaImages[5] = From1280(getResources(), R.drawable.buhua6);
		buhuaImages[6] = From1280(getResources(), R.drawable.buhua7);
		buhuaImages[7] = From1280(getResources(), R.drawable.buhua8);
		scoreBackground = From1280(getResources(), R.drawable.scorewin);
		// Reads the width and height of scoreBackground, so this line throws if From1280 returned
		// null for that drawable.
		TLog.v("iory123","gameScoreWin:"+scoreBackground.getWidth()+","+ scoreBackground.getHeight());
		backgroundBitmap = From1280(getResources(), R.drawable.huangzhuang800);
		buhuaImage = From1280(getResources(), R.drawable.buhua);
		avatarFrame = From1280(getResources(), R.drawable.ting);
		arrow = From1280(getResources(), R.drawable.zhuang);
		// actionBitmaps and dotBitmaps both have four entries in the same order, so one index 0 to
		// 3 picks the matching entry in each.
		actionBitmaps = new Bitmap[4];
		actionBitmaps[0] = From1280(getResources(),R.drawable.dongfeng);
		actionBitmaps[1] = From1280(getResources(),R.drawable.nanfeng);
		actionBitmaps[2] = From1280(getResources(),R.drawable.xifeng);
		actionBitmaps[3] = From1280(getResources(),R.drawable.beifeng);
		dotBitmaps = new Bitmap[4];
		dotBitmaps[0] = From1280(getResources(), R.drawable.east);
		dotBitmaps[1] = From1280(getResources(), R.drawable.south);
		dotBitmaps[2] = From1280(getResources(), R.drawable.west);
		dotBitmaps[3] = From1280(getResources(), R.drawable.north);
		disabledMask = From1280(getResources(), R.drawable.mb2);
		cursorBitmap = From1280(getResources(), R.drawable.netstart);
		// Index i holds drawable num i, so chiBitmaps[d] is valid for d from 0 to 9.
		chiBitmaps = new Bitmap[10];
		chiBitmaps[0] = From1280(getResources(), R.drawable.num0);
		chiBitmaps[1] = From1280(getResources(), R.drawable.num1);
		chiBitmaps[2] = From1280(getResources(), R.drawable.num2);
		chiBitmaps[3] = From1280(getResources(), R.drawable.num3);
		chiBitmaps[4] = From1280(getResources(), R.drawable.num4);
		chiBitmaps[5] = From1280(getResources(), R.drawable.num5);
		chiBitmaps[6] = From1280(getResources(), R.drawable.num6);
		chiBitmaps[7] = From1280(getResources(), R.drawable.num7);
		chiBitmaps[8] = From1280(getResources(), R.drawable.num8);
		chiBitmaps[9] = From1280(getResources(), R.drawable.num9);
		// Fills the array created near the top of this method. The mapping is not sequential:
		// indices 0 to 4 take arrow2, arrow4, arrow1, arrow3 and arrow0 in that order.
		arrowImages[0] = From1280(getResources(), R.drawable.arrow2);
		arrowImages[1] = From1280(getResources(), R.drawable.arrow4);
		arrowImages[2] = From1280(getResources(), R.drawable.arrow1);
		arrowImages[3] = From1280(getResources(), R.drawable.arrow3);
		arrowImages[4] = From1280(getResources(), R.drawable.arrow0);
		 

		
		// Fills the seven slots allocated with arrowImages. Index i holds hand(i+1).
		buttonBitmaps[0] = From1280(getResources(), R.drawable.hand1);
		buttonBitmaps[1] = From1280(getResources(), R.drawable.hand2);
		buttonBitmaps[2] = From1280(getResources(), R.drawable.hand3);
		buttonBitmaps[3] = From1280(getResources(), R.drawable.hand4);
		buttonBitmaps[4] = From1280(getResources(), R.drawable.hand5);
		buttonBitmaps[5] = From1280(getResources(), R.drawable.hand6);
		buttonBitmaps[6] = From1280(getResources(), R.drawable.hand7);
		 
		 handBitmap=From1280(getResources(), R.drawable.hand);
	}

	int[] values;


	// true while resources are still loading
	boolean loading = true;

	int actionWaitTicks = 0;

	int centerNumber = 0;

	int timerTicks = 0;

	boolean diceRollStarted = true;

	private boolean awaitingDice = true;

	private boolean diceRollDone = false;

	boolean checkMarkHidden = false;

	Bitmap spareBitmap;


	public void InitButton() {
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btpeng, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btgang, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bthu, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btquxiao, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchupai, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btstart, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchi, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btting, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.helpback, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.soundopen, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.soundclose, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.changetable, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.netgame, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.shangfan, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.xiafan, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.daoju1, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.daoju2, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bt_gb, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.rselect, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btbsydj, "");
	}


	public void JoyDraw(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint) {
		if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
			Utils.JoyDraw(canvas, bitmap, x, y, null);
		}
	}


	public int MjToChar(CharPair mjTile) {
		int res = 0;
		if (mjTile.second == 4) {
			res = mjTile.first + 135;
		} else {
			res = mjTile.second * 36 + mjTile.first - 1;
		}
		return res;
	}


	public void OnTimer() {
		timerTicks++;
		timerTicks = 0;
		boolean anyWaiting = false;
		for (int seat = 0; seat < 4; seat++) {
			if (game.players[seat].action == 3) {
				anyWaiting = true;
			}
		}
		boolean poll;
		if (anyWaiting) {
			// while a player is choosing an action, only poll every third tick
			actionWaitTicks++;
			if (actionWaitTicks < 3) {
				poll = false;
			} else {
				actionWaitTicks = 0;
				poll = true;
			}
		} else {
			actionWaitTicks = 0;
			poll = true;
		}
		if (!poll) {
			return;
		}
		int result = engine.twontimer();
		if (result == 1 || result == 3) {
			GetGameInfo();
		}
		if (result == 2 || result == 3) {
			char[] actions = new char[10];
			engine.twgetplayeraction(actions);
			for (int seat = 0; seat < 4; seat++) {
				game.players[seat].action = actions[seat];
			}
		}
	}


	public void PlaySoundForNet() {
	}


	public int PlaySoundList() {
		if (loading) {
			return 0;
		}
		char[] sound = new char[10];
		int result = engine.twgetsoundlist(sound);
		if (result == 1) {
			boolean sex = getsex(sound[1]);
			if (sound[0] == '\u0012') {
				// spoken name of a tile
				CharPair tile = new CharPair();
				tile.second = sound[2];
				tile.first = sound[3];
				zhenrenyuyin(tile.second, tile.first, sex);
			} else if (sound[0] != '\u0011') {
				int soundId;
				switch (sound[0]) {
				case '\0':
					soundId = 67;
					break;
				case '\u0001':
				case '\u0002':
					soundId = 69;
					break;
				case '\u0003':
					soundId = 73;
					break;
				case '\u0004':
					soundId = 70;
					break;
				case '\u0005':
					soundId = 72;
					break;
				case '\u0006':
					soundId = 68;
					break;
				case '\u0013':
					soundId = 71;
					break;
				default:
					return result;
				}
				if (!engine.initialized) {
					return result;
				}
				ChinaMjSoundPool soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(soundId);
			}
		}
		return result;
	}


	public void Reportbug() {
		if (engine.bfirstbug) {
			engine.bfirstbug = false;
			Thread nThread = new Thread(bugReportTask);
			nThread.start();
		}
	}


	public int changePix_X(int x) {
		return nWidth * x / 800;
	}


	public int changePix_X(int x, int screenWidth) {
		return screenWidth * x / 800;
	}


	public int changePix_Y(int y) {
		return nHeight * y / 480;
	}


	public int changePix_Y(int y, int screenHeight) {
		return screenHeight * y / 480;
	}


	public void destroyBitmap() {
		if (buttons != null) {
			buttons.destroy();
		}
		if (scoreBack != null) {
			scoreBack.recycle();
		}
		if (buhuaImage != null) {
			buhuaImage.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (cursorBitmap != null) {
			cursorBitmap.recycle();
		}
		if (disabledMask != null) {
			disabledMask.recycle();
		}
		if (scoreBackground != null) {
			scoreBackground.recycle();
		}
		if (spareBitmap != null) {
			spareBitmap.recycle();
		}
		if (avatarFrame != null) {
			avatarFrame.recycle();
		}
		if (iconBitmapA != null) {
			iconBitmapA.recycle();
		}
		if (arrow != null) {
			arrow.recycle();
		}
		Utils.recycle(cachedBitmapC);
		Utils.recycle(cachedBitmapB);
		Utils.recycle(cachedBitmapA);
		Utils.recycle(arrowBitmaps);
		Utils.recycle(backBitmaps);
		Utils.recycle(chiBitmaps);
		Utils.recycle(arrowImages);
		Utils.recycle(actionBitmaps);
		Utils.recycle(buttonBitmaps);
		Utils.recycle(ccImages);
		Utils.recycle(dotBitmaps);
		Utils.recycle(Icon);
		Utils.recycle(topTileBitmaps);
		Utils.recycle(avatarImages);
		Utils.recycle(bottomTileBitmaps);
		Utils.recycle(leftTiles);
		Utils.recycle(extraBitmaps);
		Utils.recycle(numberBitmaps);
		Utils.recycle(seatBitmaps);
	}


	public void drawSezi(Canvas canvas) {
		if (game.state != 3) {
			awaitingDice = true;
			diceRollDone = false;
			return;
		}
		if (awaitingDice) {
			awaitingDice = false;
			diceRollStarted = true;
		}
		if (game.m_nSeziAni == 1 && engine.initialized) {
			MelsaliaApplication.getInstance().soundPool.play(20);
		}
		if (game.state == 3 && game.m_nSeziAni >= 0) {
			// positions of the ten frames of the rolling dice animation
			int[] frameX = new int[10];
			int[] frameY = new int[10];
			if (engine.screenWidth <= 480) {
				frameX[0] = 50;
				frameY[0] = 33;
				frameX[1] = 60;
				frameY[1] = 44;
				frameX[2] = 76;
				frameY[2] = 63;
				frameX[3] = 90;
				frameY[3] = 75;
				frameX[4] = 115;
				frameY[4] = 108;
				frameX[5] = 128;
				frameY[5] = 125;
				frameX[6] = 145;
				frameY[6] = 142;
				frameX[7] = 159;
				frameY[7] = 156;
				frameX[8] = 178;
				frameY[8] = 163;
				frameX[9] = 194;
				frameY[9] = 171;
			} else {
				frameX[0] = Utils.changePix_X(92);
				frameY[0] = Utils.changePix_Y(59);
				frameX[1] = Utils.changePix_X(114);
				frameY[1] = Utils.changePix_Y(76);
				frameX[2] = Utils.changePix_X(126);
				frameY[2] = Utils.changePix_Y(94);
				frameX[3] = Utils.changePix_X(141);
				frameY[3] = Utils.changePix_Y(130);
				frameX[4] = Utils.changePix_X(186);
				frameY[4] = Utils.changePix_Y(174);
				frameX[5] = Utils.changePix_X(212);
				frameY[5] = Utils.changePix_Y(202);
				frameX[6] = Utils.changePix_X(233);
				frameY[6] = Utils.changePix_Y(220);
				frameX[7] = Utils.changePix_X(258);
				frameY[7] = Utils.changePix_Y(238);
				frameX[8] = Utils.changePix_X(287);
				frameY[8] = Utils.changePix_Y(254);
				frameX[9] = Utils.changePix_X(325);
				frameY[9] = Utils.changePix_Y(255);
			}
			if (engine.screenWidth < 800) {
				int offsetX = nWidth / 2 - 120;
				if (game.m_nSeziAni < 10) {
					JoyDraw(canvas, seatBitmaps[game.m_nSeziAni], frameX[game.m_nSeziAni], frameY[game.m_nSeziAni], null);
					return;
				}
				if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						JoyDraw(canvas, numberBitmaps[game.sezipoint[0] - 1], offsetX + 118, 171.0F, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						JoyDraw(canvas, numberBitmaps[game.sezipoint[1] - 1], offsetX + 115, 212.0F, null);
					}
					if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
						JoyDraw(canvas, numberBitmaps[game.sezipoint[2] - 1], offsetX + Utils.changePix_X(215),
								Utils.changePix_Y(292), null);
					}
				}
				return;
			}
			int offsetX = Utils.changePix_X(120);
			if (game.m_nSeziAni < 10) {
				JoyDraw(canvas, seatBitmaps[game.m_nSeziAni], frameX[game.m_nSeziAni], frameY[game.m_nSeziAni], null);
				return;
			}
			if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
				if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
					JoyDraw(canvas, numberBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218) + offsetX,
							Utils.changePix_Y(221), null);
				}
				if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
					JoyDraw(canvas, numberBitmaps[game.sezipoint[1] - 1], Utils.changePix_X(215) + offsetX,
							Utils.changePix_Y(262), null);
				}
				if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
					JoyDraw(canvas, numberBitmaps[game.sezipoint[2] - 1], offsetX + Utils.changePix_X(215),
							Utils.changePix_Y(292), null);
				}
			}
		}
	}


	public int getCurrentScreenPix(int value, boolean vertical) {
		if (!vertical) {
			return changePix_X(value, nWidth);
		}
		return changePix_Y(value, nHeight);
	}


	public boolean getsex(int seat) {
		return engine.randomIds[seat] >= 6;
	}


	public void myDraw() {
	}


	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseTwGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroySound();
		super.onDetachedFromWindow();
	}


	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		if (loading) {
			if (MelsaliaApplication.getInstance().gameLogin != null) {
				JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0.0F, 0.0F, null);
			}
			Paint paint = new Paint();
			paint.setColor(-7829368);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("\u6b63\u5728\u52a0\u8f09\u8cc7\u6e90\u6587\u4ef6\uff0c\u8acb\u7a0d\u5f8c...",
					Utils.changePix_X(400) + 0, Utils.changePix_Y(400) + 0, paint);
			return;
		}
		nAllLeft = 0;
		nAllTop = 0;
		canvas.drawColor(-16777216);
		JoyDraw(canvas, iconBitmapA, (nWidth - iconBitmapA.getWidth()) / 2,
				(nHeight - iconBitmapA.getHeight()) / 2, null);
		if (!engine.loggedIn) {
			// turn indicator in the middle of the table
			if (game.state != 1) {
				JoyDraw(canvas, arrowImages[4], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			} else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
				JoyDraw(canvas, arrowImages[game.WhoIsOnTurn], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			}
		}
		int remaining = 0;
		for (int k = 0; k < 72; k++) {
			remaining += game.wallMj[k];
		}
		Paint paint = new Paint();
		paint.setColor(-1);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
		paint.setColor(Color.rgb(8, 50, 9));
		paint.setColor(-1);
		canvas.drawText(game.state == 3 ? "\u5269\u9918\u5f35\u6578\uff1a--"
				: "\u5269\u9918\u5f35\u6578\uff1a" + String.valueOf(remaining), nAllLeft + Utils.changePix_X(340),
				nAllTop + Utils.changePix_Y(295), paint);
		DrawFlatAvatar(canvas);
		DrawText(canvas);
		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);
		DrawFlatGived(canvas);
		DrawFlatAction(canvas);
		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		DrawScore(canvas);
		drawSezi(canvas);
		if (engine.loggedIn && game.state == 1) {
			Log.v("msgtype", "game.WhoIsOnTurn=" + Integer.toString(game.WhoIsOnTurn));
			if (game.idle) {
				JoyDraw(canvas, arrowImages[4], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			} else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
				JoyDraw(canvas, arrowImages[game.WhoIsOnTurn], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			}
			int numX;
			int numY;
			if (nWidth >= 800) {
				numX = (nWidth - arrowImages[1].getWidth()) / 2 + changePix_X(47);
				numY = (nHeight - arrowImages[1].getHeight()) / 2 + changePix_Y(49);
			} else {
				numX = (nWidth - arrowImages[1].getWidth()) / 2 + 29;
				numY = (nHeight - arrowImages[1].getHeight()) / 2 + 32;
			}
			DrawNum(canvas, centerNumber, numX, numY);
		}
		buttons.GetButton(11).Visibled = false;
		if (engine.loggedIn) {
			if (buttons.GetButton(5).Visibled) {
				buttons.GetButton(11).Visibled = true;
			}
			if (game.state == 0 || game.state == 2) {
				buttons.GetButton(11).Visibled = true;
			}
		}
		buttons.GetButton(3);
		DrawPSSelect(canvas);
		for (int k = 19; k <= 22; k++) {
			buttons.GetButton(k).Visibled = buttons.GetButton(18).Visibled;
		}
		buttons.Draw(canvas);
		// chi choices: buttons 15, 16 and 17 show the three tiles of each possible sequence
		int slot = 1;
		for (int button = 15; button <= 17; button++) {
			if (buttons.GetButton(button).Visibled) {
				CharPair tile = new CharPair();
				tile.second = currentMj.second;
				int firstOffset = button - 17;
				int x = 685 - slot * 120;
				for (int k = 0; k < 3; k++) {
					tile.first = (char) (currentMj.first + firstOffset + k);
					DrawCCMj(canvas, tile, changePix_X(x) + bottomTileBitmaps[0].getWidth() * k, changePix_Y(302), 0);
				}
				slot++;
			}
		}
		if (buttons.GetButton(20).Visibled) {
			if (cachedBitmapB == null) {
				cachedBitmapB = From1280(getResources(), com.mahjong.nb.R.drawable.daojubg);
			}
			if (cachedBitmapC == null) {
				cachedBitmapC = From1280(getResources(), com.mahjong.nb.R.drawable.transparent);
			}
			if (cachedBitmapA == null) {
				cachedBitmapA = From1280(getResources(), com.mahjong.nb.R.drawable.gou);
			}
			// dim the whole screen with the transparent tile
			for (int col = 0; col <= engine.screenWidth / cachedBitmapC.getWidth(); col++) {
				for (int row = 0; row <= engine.screenHeight / cachedBitmapC.getHeight(); row++) {
					JoyDraw(canvas, cachedBitmapC, cachedBitmapC.getWidth() * col, cachedBitmapC.getHeight() * row, null);
				}
			}
			JoyDraw(canvas, cachedBitmapB, Utils.changePix_X(130), Utils.changePix_Y(100), null);
			if (!checkMarkHidden) {
				JoyDraw(canvas, cachedBitmapA, Utils.changePix_X(530), Utils.changePix_Y(345), null);
			}
			for (int k = 18; k <= 22; k++) {
				buttons.GetButton(k).Draw(canvas);
			}
		}
	}

	int[] extraValues;


	BitButton extraButton;


	int pickCount = 0;

	int delayCount = 10;

	boolean drawEnabled = true;

	boolean m_Mode_Auto = false;

	boolean autoPlay = false;


	/**
	 * A nonzero v other than 2 is forced to 1 before twsetdaoju; with 0, twsetdaoju is skipped and
	 * only a new hand starts.
	 */
	public void startbyitem(int v) {
		if (v != 0) {
			if (v != 2) {
				v = 1;
			}
			engine.twsetdaoju(v);
		}
		engine.twnewplay("com.raldebex.djmj".toCharArray());
		for (int i = 0; i < 4; ++i) {
			playerFlags[i] = false;
			buhuaCounts[i] = game.players[i].m_nBuhua;
		}
		m_Mode_Auto = false;
		GetGameInfo();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While drawEnabled is set, every touch is consumed and ignored.
		if (drawEnabled) {

			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			selecting = false;

			int idx = buttons.OnClick((int) event.getX(), (int) event
					.getY());

			// A tap that hits no button while status is 2 clears running; the next ACTION_UP sets
			// it again.
			if (idx == -1 && game.state == 2) {
				running = false;
				return true;
			}
			if (idx == 5) {
				buttons.GetButton(5).Visibled = false;
				running = true;
				pickCount = 0;

				// Online, the next hand is asked for with a zero-filled 129-char message starting
				// with 'g', and none of the local new-hand logic runs.
				if (engine.loggedIn) {
					char[] next = new char[129];
					for (int i = 0; i < 129; ++i) {
						next[i] = 0;
					}
					next[0] = 'g';
					engine.sendmsg(next);
					return super.onTouchEvent(event);
				}

				boolean isGameOver = false;
				String nameList = "";
				// Every seat with a negative score is listed: seat 0 as "妳", others by name,
				// joined with "和". Any such seat ends the game.
				for (int i = 0; i < 4; ++i) {
					if (game.players[i].score < 0) {
						if (i == 0) {
							nameList = "妳";
						} else {
							if (isGameOver) {
								nameList += "和" + game.players[i].name;
							} else {
								nameList = game.players[i].name;
							}
						}
						isGameOver = true;
					}
				}

				if (!isGameOver) {
					if (game.state == 2) {
						autoPlay = false;
						Calendar cal = Calendar.getInstance();
						// Month gets +1 because Calendar.MONTH is zero-based. Parts are not
						// zero-padded, so roomText must use the same form to match.
						String CurrentDay = Integer.toString(cal.get(Calendar.YEAR))
								+ "-"
								+ Integer.toString(cal.get(Calendar.MONTH) + 1)
								+ "-"
								+ Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
						if (CurrentDay.equals(engine.roomText)) {
							autoPlay = false;
						} else {
							if (!engine.flagAe && !engine.flagAd) {
								engine.handler.sendEmptyMessage(23);
							} else if (engine.flagAe) {
								autoPlay = true;
							}
						}

						if (autoPlay) {
							engine.twinitgame();
							buttons.GetButton(18).Visibled = true;
						} else {
							engine.twnewplay("com.raldebex.djmj".toCharArray());
						}
					} else {

						Player p0 = game.players[0];
						Player p1 = game.players[1];
						Player p2 = game.players[2];
						Player p3 = game.players[3];

						// When status is not 2, all four scores are reset to 18888 before
						// twnewgame.
						p3.score = 18888;
						p2.score = 18888;
						p1.score = 18888;
						p0.score = 18888;

						engine.twnewgame("com.raldebex.djmj".toCharArray());
					}
					// After any new hand, listen flags are cleared and buhua counts resnapshotted.
					for (int i = 0; i < 4; ++i) {
						playerFlags[i] = false;
						buhuaCounts[i] = game.players[i].m_nBuhua;
					}
					GetGameInfo();
				} else {
					String message = nameList + "的資金已經輸完，遊戲結束。";
					AlertDialog.Builder dialog = new AlertDialog.Builder(context)
							.setTitle(com.mahjong.nb.R.string.app_name).setMessage(message);
					DialogInterface.OnClickListener listener = new TwSaveExitListener(this);
					dialog.setPositiveButton("確定", listener).show();
				}

			} else if (idx == 0 || idx == 1 || idx == 2 || idx == 3 || idx == 6 || idx == 7) {

				char[] action;
				if (!engine.loggedIn) {
					action = new char[10];
					action[0] = (char) idx;
					engine.twchooseaction(action);
				} else {
					if (idx == 7) {
						action = new char[10];
						action[0] = (char) idx;
						engine.twchooseaction(action);
						GetGameInfo();
						return false;
					}
					// Online action layout: slot 0 is 1 and slot 3 is idx + 2 (button 2 sends 4),
					// except that button 3 sends 0.
					action = new char[129];
					for (int i = 0; i < 129; ++i) {
						action[i] = 0;
					}
					action[0] = 1;
					action[3] = (char) (idx + 2);
					if (idx == 3) {
						action[3] = 0;
					}
					if (idx == 6) {
						// With exactly one chi option it is sent as 5 and with none as 0. With
						// several, nothing is sent, and the player picks a tile through the
						// no-button path below.
						int count = engine.chicount();
						if (count == 1) {
							action[3] = 5;
						} else if (count != 0) {
							GetGameInfo();
							return false;
						} else {
							action[3] = 0;
						}
					}
					if (idx == 1) {
						// A count of 1 or 5 keeps the value 3. A count of 2 sends nothing and
						// waits for a tile pick, and any other count sends 0.
						int count = engine.gangcount();
						if (count != 1 && count != 5) {
							if (count == 2) {
								GetGameInfo();
								return false;
							}
							action[3] = 0;
						}
					}
					engine.sendmsg(action);
				}

				GetGameInfo();
			} else if (idx == 8) {

				AlertDialog.Builder dialog = new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("結束遊戲返回主菜單嗎?");
				DialogInterface.OnClickListener listener = new TwNoOpListener(this);
				dialog.setNegativeButton("取消", listener);
				listener = new TwSaveDialogListener(this);
				dialog.setPositiveButton("確定", listener).show();

			} else if (idx == 9) {
				// Buttons 9 and 10 form a toggle, only one visible at a time. engine.initialized
				// gates the tile voices below.
				buttons.GetButton(9).Visibled = false;
				buttons.GetButton(10).Visibled = true;

				engine.initialized = false;
			} else if (idx == 10) {
				buttons.GetButton(10).Visibled = false;
				buttons.GetButton(9).Visibled = true;

				engine.initialized = true;
			} else if (idx == 11) {

				loaded = true;
				Message msg = Message.obtain();
				msg.what = 0x6F;
				msg.obj = "正在为您重新配桌...";

				engine.handler.sendMessage(msg);

				char[] f = new char[129];
				for (int i = 0; i < 129; ++i) {
					f[i] = 0;
				}
				f[0] = 'f';
				engine.sendmsg(f);

				// The buffer is cleared again so nothing from the 'f' message leaks into the 'q'
				// message.
				for (int i = 0; i < 129; ++i) {
					f[i] = 0;
				}
				f[0] = 'q';
				f[1] = 19;
				f[2] = 1;
				engine.sendmsg(f);

			} else if (idx == 13) {
				if (pickCount > 0) {
					pickCount--;
				}
			} else if (idx == 14) {

				Player p = null;
				int i = 0;
				for (; i < 4; ++i) {
					if (game.players[i].bhu) {
						p = game.players[i];
						break;
					}
				}

				if (p != null) {
					int m_NeedPick = 0;
					// Counts marked tiles of the first winning seat, from index 1 to 39 (index 0
					// is never counted).
					for (int mjIdx = 1; mjIdx < 40; ++mjIdx) {
						if (p.fanFlags[mjIdx]) {
							m_NeedPick++;
						}
					}
					m_NeedPick -= pickCount;
					// Moves on only while at least delayCount + 1 remain. With 15 marked tiles,
					// pickCount 4 leaves 11 and steps to 5, after which 10 remain and it stops.
					if (m_NeedPick >= delayCount + 1) {
						pickCount++;
					}
				}

			} else if (idx == 15) {

				// Buttons 15, 16 and 17 pick the chi tile at point - 2, point - 1 or point + 1
				// relative to currentMj, using the same 6/1 layout as the tile-tap chi.
				char[] prepare = new char[10];
				prepare[0] = 6;
				prepare[1] = 1;
				prepare[2] = (char) game.players[0].GetMjIdx(currentMj.second,
						currentMj.first - 2);

				engine.twchooseaction(prepare);

				GetGameInfo();
			} else if (idx == 16) {

				char[] prepare = new char[10];
				prepare[0] = 6;
				prepare[1] = 1;
				prepare[2] = (char) game.players[0].GetMjIdx(currentMj.second,
						currentMj.first - 1);

				engine.twchooseaction(prepare);

				GetGameInfo();
			} else if (idx == 17) {

				char[] prepare = new char[10];
				prepare[0] = 6;
				prepare[1] = 1;
				prepare[2] = (char) game.players[0].GetMjIdx(currentMj.second,
						currentMj.first + 1);
				engine.twchooseaction(prepare);
				GetGameInfo();
			} else if (idx == 18) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消", new TwStartListener(this));
				dialog.setPositiveButton("確定", new TwSetModeTwoListener(this)).show();
				// show() returns at once, so the redraw is requested before the user answers.
				engine.bneedgameredraw = true;
			} else if (idx == 19) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消", new TwStartListener(this));
				dialog.setPositiveButton("確定", new TwSetModeThreeListener(this)).show();
				engine.bneedgameredraw = true;
			} else if (idx == 20 || idx == 22) {
				buttons.GetButton(18).Visibled = false;
				// Message 24 is posted only when autoPlay is off.
				if (!autoPlay) {
					engine.handler.sendEmptyMessage(24);
				}
				engine.twnewplay("com.raldebex.djmj".toCharArray());

				for (int i = 0; i < 4; ++i) {
					playerFlags[i] = false;
					buhuaCounts[i] = game.players[i].m_nBuhua;

				}
				m_Mode_Auto = false;
				GetGameInfo();

				engine.bneedgameredraw = true;
			} else if (idx == 21) {
				autoPlay = !autoPlay;
				engine.bneedgameredraw = true;
			}

			if (idx < 0) {
				char[] action;

				// Cleared first so that an invalid tap leaves nothing selected.
				game.players[0].SelectIndex = -1;

				if ((game.players[0].bCanChi || game.players[0].bCanPeng)
						&& !game.players[0].bting && game.state != 2) {

					game.players[0].SelectIndex = GetChoose(
							(int) event.getX(), (int) event.getY());
					// Out-of-range indexes and tiles not enabled in m_bEnabled are dropped back to
					// -1.
					if (game.players[0].SelectIndex < 0
							|| game.players[0].SelectIndex > game.players[0].CardNum
							|| !game.players[0].m_bEnabled[game.players[0].SelectIndex]) {
						game.players[0].SelectIndex = -1;

					}

					Log.v("123",
							"game.Player[PS].SelectIndex="
									+ Integer
											.toString(game.players[0].SelectIndex));
					// Gang is checked before chi and always returns. Online, a tile that chimj
					// does not rate 2 is ignored.
					if (game.players[0].bCanPeng) {

						if (!engine.loggedIn) {
							action = new char[10];
							action[0] = 1;
							action[1] = 1;
							action[2] = (char) game.players[0].SelectIndex;
							engine.twchooseaction(action);
						} else {
							if (engine.chimj(game.players[0].SelectIndex) == 2) {
								action = new char[129];
								for (int i = 0; i < 129; ++i) {
									action[i] = 0;
								}
								action[0] = 1;
								action[3] = 2;
								engine.sendmsg(action);
							} else {
								return false;
							}
						}
						GetGameInfo();
						return false;
					}
					if (game.players[0].bCanChi) {
						action = new char[10];
						TLog.v("onTouchEvent", "m_bChi access");

						if (!engine.loggedIn) {
							action[0] = 6;
							action[1] = 1;
							action[2] = (char) game.players[0].SelectIndex;
							engine.twchooseaction(action);
							GetGameInfo();
						} else {
							if (engine.chimj(game.players[0].SelectIndex) == 1) {
								action = new char[129];
								for (int i = 0; i < 129; ++i) {
									action[i] = 0;
								}
								action[0] = 1;
								action[3] = 5;
								engine.sendmsg(action);
							}
						}
					}

					return false;
				}
				// kongFlag is set only when button 3 is visible and enabled and, among 0, 1, 2, 6
				// and 7, only 7 is enabled. It later lets an online discard through while
				// promptButton shows.
				if (buttons.GetButton(3).Visibled && buttons.GetButton(3).Enabled
						&& buttons.GetButton(7).Enabled && !buttons.GetButton(0).Enabled
						&& !buttons.GetButton(1).Enabled && !buttons.GetButton(2).Enabled
						&& !buttons.GetButton(6).Enabled) {
					kongFlag = true;
				}
				if (game.state == 1 && game.wallFlag && game.players[0].bHand) {

					// While button 1 is up and actionButton is enabled, tile taps are swallowed.
					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}
					if (ChooseMj((int) event.getX(), (int) event.getY())) {

						// Drag mode sets selecting and plays on ACTION_UP. With tapToPlay the tile
						// plays at once.
						if (!engine.loggedIn || !engine.tapToPlay) {
							selecting = true;

							game.players[0].SelectIndex = GetChoose(
									(int) event.getX(), (int) event.getY());
							if (engine.tapToPlay) {
								selecting = false;
								if (!engine.loggedIn) {
									action = new char[10];
									action[0] = game.players[0].PlayedMj.first;
									action[1] = game.players[0].PlayedMj.second;

									engine.twplaymj(action);
									GetGameInfo();

									getsex(0);
								} else {
									if (button3.Visibled && !kongFlag) {
										return false;
									}
									action = new char[129];
									for (int i = 0; i < 129; ++i) {
										action[i] = 0;
									}
									action[0] = 2;
									action[3] = (char) MjToChar(game.players[0].PlayedMj);
									engine.sendmsg(action);
									// Cleared after sending so further taps fail the wallFlag
									// check above and cannot send a second discard.
									game.wallFlag = false;
									Log.v("123", "sendmsg");
									action = new char[10];
									action[0] = game.players[0].PlayedMj.first;
									action[1] = game.players[0].PlayedMj.second;

									GetGameInfo();
								}
								return false;
							}
							return true;
						} else {
							selecting = false;
							if (button3.Visibled && !kongFlag) {
								return false;
							}
							action = new char[129];
							for (int i = 0; i < 129; ++i) {
								action[i] = 0;
							}
							action[0] = 2;
							action[3] = (char) MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(action);
							game.wallFlag = false;
							Log.v("123", "sendmsg");
							action = new char[10];
							action[0] = game.players[0].PlayedMj.first;
							action[1] = game.players[0].PlayedMj.second;

							GetGameInfo();
							return true;
						}
					}
				}
			}

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (selecting) {

				// The selection follows the finger while dragging.
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event
						.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.state == 2) {
				running = true;
			}
			// a tile dragged while selecting is played when the finger is lifted
			if (selecting) {
				selecting = false;

				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}
					if (!engine.loggedIn) {
						char[] action = new char[10];
						action[0] = game.players[0].PlayedMj.first;
						action[1] = game.players[0].PlayedMj.second;

						engine.twplaymj(action);
						GetGameInfo();

						getsex(0);
						// The listen flag for seat 0 is set only when the voice toggle is on.
						if (engine.initialized && game.players[0].bting) {
							if (!playerFlags[0]) {
								playerFlags[0] = true;
							}
						}
					} else {
						if (button3.Visibled && !kongFlag) {
							return false;
						}
						char[] action = new char[129];
						for (int i = 0; i < 129; ++i) {
							action[i] = 0;
						}
						action[0] = 2;
						action[3] = (char) MjToChar(game.players[0].PlayedMj);
						engine.sendmsg(action);
						game.wallFlag = false;
						Log.v("123", "sendmsg");
						action = new char[10];
						action[0] = game.players[0].PlayedMj.first;
						action[1] = game.players[0].PlayedMj.second;

						GetGameInfo();
					}
				}
			}
			// Every lift ends a drag, whether or not a tile was played.
			selecting = false;
		}

		return super.onTouchEvent(event);
	}


	public void operatePlayCard() {
		if (!engine.loggedIn) {
			char[] action = new char[10];
			action[0] = game.players[0].PlayedMj.first;
			action[1] = game.players[0].PlayedMj.second;
			engine.twplaymj(action);
			GetGameInfo();
			boolean male = getsex(0);
			if (engine.initialized) {
				// action[1] holds the type and action[0] the point, the reverse of the voice
				// call's parameter order.
				zhenrenyuyin(action[1], action[0], male);
			}
		} else {
			if (button3.Visibled && !kongFlag) {
				return;
			}
			char[] action = new char[129];
			for (int i = 0; i < 129; ++i) {
				action[i] = 0;
			}
			action[0] = 2;
			action[3] = (char) MjToChar(game.players[0].PlayedMj);
			engine.sendmsg(action);
			game.wallFlag = false;
			Log.v("123", "sendmsg");
			action = new char[10];
			action[0] = game.players[0].PlayedMj.first;
			action[1] = game.players[0].PlayedMj.second;

			GetGameInfo();
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder arg0, int format, int width,
			int height) {

	}


	@Override
	public void surfaceCreated(SurfaceHolder arg0) {

		drawThread = new TwGameDrawThread(getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
		gameTimer = new Timer();
		// Fires immediately and then every 20 ms. A new timer and thread are made for each surface
		// creation.
		gameTimer.schedule(new TwGameTimerTask(this), 0, 20);
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

		gameTimer.cancel();
		boolean retry = true;

		drawThread.setFlag(false);

		// Keeps joining until the draw thread has ended, so nothing draws on the holder after this
		// returns.
		while (retry) {
			try {

				drawThread.join();

				retry = false;
			} catch (InterruptedException e) {

			}
		}

		// Only offline games are saved locally.
		if (!engine.loggedIn) {
			engine.twsave();
		}
	}


	public void zhenrenyuyin(int m_Typei, int m_Pointi, boolean m_Sexi) {
		if (drawEnabled) {

			return;
		}
		if (!engine.initialized) {

			return;
		}
		TLog.e("majiang", "soundmj.Type=" + m_Typei + ",soundmj.Point=" + m_Pointi);
		ChinaMjSoundPool sp = MelsaliaApplication.getInstance().soundPool;

		int mjtype = m_Typei;
		// Types 0 to 2 each use nine consecutive ids: type 2 uses 33–41, type 1 uses 42–50 and
		// type 0 uses 51–59. Type 3 starts at 60. Type 4 always plays 71 whatever the point, and
		// other types play nothing.
		switch (mjtype) {
		case 0:

			sp.play(51 + m_Pointi - 1);

			break;
		case 1:

			sp.play(42 + m_Pointi - 1);

			break;
		case 2:

			sp.play(33 + m_Pointi - 1);

			break;
		case 3:

			sp.play(60 + m_Pointi - 1);

			break;
		case 4:

			sp.play(71);

			break;

		}

	}
}
