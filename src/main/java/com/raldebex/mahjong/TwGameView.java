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
	Bitmap arrowBitmap;
	Bitmap iconBitmapA;
	Bitmap[] numberBitmaps;
	Bitmap[] actionIcons;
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
	FrameSet[] positions;
	private DrawThread2 drawThread;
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
	int animStep=0;
	int animFrame=0;
	int animDelay=10;
	boolean active=true;
	private Runnable loopTask=new GameLoopTask(TwGameView.this);
	private Runnable bugReportTask = new RenderLoopTask(this);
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
	int tileGap=8;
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
	
	MjTile currentMj;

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
		currentMj=new MjTile();
		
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
		if(game.canPlay==false)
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
	        mjChar[1]=(char)game.currentPlayer;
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

	public void CopyMj(MjTile mjDesSel,MjTile mjSrcSel)
	{
		mjDesSel.value=mjSrcSel.value;
		mjDesSel.suit=mjSrcSel.suit;
	}

	// nType: 0 bottom, 1 left, 2 opposite, 3 right
	public void DrawCCMj(Canvas canvas,MjTile mj,int x,int y,int nType)
	{	
		int i;
		i=1;
		if(mj.suit!='\u0000'||mj.value!='\u0000')
		{
			// suit offset plus face value gives the bitmap index
			i=0;
			switch(mj.suit)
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
			i+=mj.value-1;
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
	public void DrawCCMjNull(Canvas canvas,MjTile mj,int x,int y,int nType)
	{	
		int i;
		i=1;
		if(mj.suit!='\u0000'||mj.value!='\u0000')
		{
			i=0;
			switch(mj.suit)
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
			i+=mj.value-1;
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

	
	public void DrawCCMjNullH(Canvas canvas,MjTile mj,int x,int y,int nType)
{	
	int i;
	i=1;
	if(mj.suit!='\u0000'||mj.value!='\u0000')
	{
		i=0;
		switch(mj.suit)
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
		i+=mj.value-1;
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
	public void DrawCCMjNullM(Canvas canvas,MjTile mj,int x,int y,int nType)
{	
	int i;
	i=1;
	if(mj.suit!='\u0000'||mj.value!='\u0000')
	{
		i=0;
		switch(mj.suit)
		{
		case '\u0001':
			i=9;
			break;
		case '\u0002':
			i=18;
			break;
		}
		i+=mj.value-1;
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

	public void DrawCCMjNullPad(Canvas canvas,MjTile mj,int x,int y,int nType)
{	
	int i;
	i=1;
	if(mj.suit!='\u0000'||mj.value!='\u0000')
	{
		i=0;
		switch(mj.suit)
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
		i+=mj.value-1;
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
	
}
