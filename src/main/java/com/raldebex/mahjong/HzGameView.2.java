package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the mahjong table onto a SurfaceView. The coordinates are fixed pixels offset by
 * nAllLeft/nAllTop, or scaled from nWidth/nHeight.
 */
public class HzGameView extends SurfaceView implements SurfaceHolder.Callback{
	char bufMsg[];
	BitButton btnScoreLift;
	//杠牌、头像、动作图片
	Bitmap[]ccbitmap;
	Bitmap[]headface;
	Bitmap[]actionBitmap2;
	int deltax = 50;
	//麻将牌的显示
	Bitmap []bottomMj;
	Bitmap [] bottomMj_p;
	Bitmap [] rightChuMj;
	Bitmap [] topChuMj;
	Game father;
	GameEngine ge;
	
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0;
	public int nAllTop=0;
	//声明头像坐标
	HzPoint [] head_pos;
	
	//按方向画一张牌
	public void DrawCCMjNullPad(Canvas canvas,CharPair cp,int x,int y,int n){
		// A pair with both fields zero is face-down and keeps nNum at 1. Otherwise the index is
		// the suit base plus value-1, e.g. suit 2, value 5 gives 18+4=22.
		boolean bShow=(cp.suit!='\0')||(cp.value!='\0');								//是否要明牌
		int nNum=1;
		if (bShow){
			int n3=0;
			switch(cp.suit){
			case 1:n3=9;break;
			case 2:n3=18;break;
			case 3:n3=27;break;
			case 4:n3=34;break;
			}
			nNum=n3+(cp.value-1);
		}
		// Only indices 0..33 are drawn; anything else returns before canvas.save(), so no save is
		// left unbalanced.
		if (nNum<0 || nNum>=34) 
			return;
		canvas.save();
		//看看画哪张牌
		switch(n){
		case 0:
			canvas.clipRect(x, y, x+bottomMj[0].getWidth(), y+bottomMj[0].getHeight()-14);
			Utils.JoyDraw(canvas, bottomMj[nNum], x, y, null);
			break;
		case 1:
			canvas.clipRect(x, y, x+bottomMj_p[0].getWidth(), y+bottomMj_p[0].getHeight()-20);
			Utils.JoyDraw(canvas, bottomMj_p[nNum], x, y, null);
			break;
		case 2:
			canvas.clipRect(x, y, x+rightChuMj[0].getWidth(), y+rightChuMj[0].getHeight());
			Utils.JoyDraw(canvas, rightChuMj[nNum], x, y, null);
			break;
		case 3:
			canvas.clipRect(x, y, x+topChuMj[0].getWidth(), y+topChuMj[0].getHeight());
			Utils.JoyDraw(canvas, topChuMj[nNum], x, y, null);
			break;
		}
		// Restores the state saved above so the clip does not carry over to later drawing.
		canvas.restore();
	}
	public void DrawFlatAction(Canvas canvas){
		// Needs four players and four head_pos entries; an action outside 1..5 draws nothing for
		// that seat.
		for (int i=0;i<4;i++){
			Bitmap b=null;
			float w=0;
			float h=0;
			switch(father.players[i].action){
			case 1:
				b=actionBitmap2[0];
				w=head_pos[i].x;
				h=head_pos[i].y;
				break;
			case 2:
				b=actionBitmap2[1];
				w=head_pos[i].x;
				h=head_pos[i].y;
				break;
			case 3:
				b=actionBitmap2[2];
				w=head_pos[i].x;
				h=head_pos[i].y;
				break;
			case 4:
				//先画一张，再接着画第五张
				Utils.JoyDraw(canvas, actionBitmap2[3], 
						head_pos[i].x, 
						head_pos[i].y, null);
			// Action 4 falls through here, so actionBitmap2[4] is drawn on top of actionBitmap2[3]
			// at the same spot.
			case 5:
				b=actionBitmap2[4];
				w=head_pos[i].x;
				h=head_pos[i].y;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas,
					b,
					w,
					h,
					null);
		}
	}
	
	public void DrawFlatAvatar(Canvas canvas){
		// Avatars, names and scores are drawn only when ge.loggedIn is false. Each ge.randomIds
		// entry must be a valid headface index.
		if (!ge.loggedIn) {
			int head_x0=changePix_X(5,nWidth);
			int head_y0=changePix_Y(329,nHeight);
			int head_x1=changePix_X(740,nWidth);
			int head_y1=changePix_Y(110,nHeight);
			int head_x2=changePix_X(550,nWidth);
			int head_y2=changePix_Y(0,nHeight);
			int head_x3=changePix_X(5,nWidth);
			int head_y3=changePix_Y(110,nHeight);

			int n_x0=changePix_X(55,nWidth);
			int n_y0=changePix_Y(339,nHeight);
			int n_x1=changePix_X(725,nWidth);
			int n_y1=changePix_Y(170,nHeight);
			int n_x2=changePix_X(610,nWidth);
			int n_y2=changePix_Y(0,nHeight);
			int n_x3=changePix_X(0,nWidth);
			int n_y3=changePix_Y(170,nHeight);

			int sc_x0=changePix_X(60,nWidth);
			int sc_y0=changePix_Y(364,nHeight);
			int sc_x1=changePix_X(725,nWidth);
			int sc_y1=changePix_Y(195,nHeight);
			int sc_x2=changePix_X(610,nWidth);
			int sc_y2=changePix_Y(25,nHeight);
			int sc_x3=changePix_X(5,nWidth);
			int sc_y3=changePix_Y(195,nHeight);

			Utils.JoyDraw(canvas, 
					headface[ge.randomIds[0]],
					head_x0,
					head_y0,
					null);
			Utils.JoyDraw(canvas, 
					headface[ge.randomIds[1]],
					head_x1,
					head_y1,
					null);
			Utils.JoyDraw(canvas, 
					headface[ge.randomIds[2]],
					head_x2,
					head_y2,
					null);
			Utils.JoyDraw(canvas, 
					headface[ge.randomIds[3]],
					head_x3,
					head_y3,
					null);
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			// drawText places the baseline at y, so the scaled 20 px offset keeps the names below
			// the given point.
			canvas.drawText(father.players[0].name, n_x0, n_y0+Utils.changePix_Y(20), paint);
			canvas.drawText(father.players[1].name, n_x1, n_y1+Utils.changePix_Y(20), paint);
			canvas.drawText(father.players[2].name, n_x2, n_y2+Utils.changePix_Y(20), paint);
			canvas.drawText(father.players[3].name, n_x3, n_y3+Utils.changePix_Y(20), paint);
			DrawNum(canvas,father.players[0].score,sc_x0,sc_y0);
			DrawNum(canvas,father.players[1].score,sc_x1,sc_y1);
			DrawNum(canvas,father.players[2].score,sc_x2,sc_y2);
			DrawNum(canvas,father.players[3].score,sc_x3,sc_y3);
		}
	}
	
	/**
	 * p holds at least 72 stack heights: 0..17 bottom, 18..35 left, 36..53 top, 54..71 right. A
	 * height of 2 draws two layers, 1 draws one, and any other value leaves a gap.
	 */
	public void DrawFlatCC(Canvas canvas,char[] p){
		// Centres the 18-tile rows, e.g. nWidth 480 with 20 px tiles gives (480-360)/2 = 60.
		int delta=(nWidth-18*ccbitmap[0].getWidth())/2;
		int w=delta;
		//上
		for(int t=0;t<18;t++){
			int nop=36;
			int k=t+nop;
			if(p[k]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						62+deltax+nAllTop,null);
				// The upper layer is drawn second and 5 px higher, so it overlaps the lower one.
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						62+deltax+nAllTop-5,null);
			}else if (p[k]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						62+deltax+nAllTop,null);
			}
		}
		//下
		for(int t=0;t<18;t++){
			// The bottom row is read backwards, so index 17 lands at the left end.
			int xx=17-t;
			if(p[xx]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						300+deltax+nAllTop,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						300+deltax+nAllTop-5,null);
			}else if (p[xx]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						300+deltax+nAllTop,null);
			}
		}
		//左
		int leny=50+nAllTop+deltax;
		for(int t=0;t<18;t++){
			int nop=35;
			// The left column walks 35 down to 18 from top to bottom.
			int js=nop-t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						142+nAllLeft, 
						t*15+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						142+nAllLeft, 
						t*15+leny-8,null);
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						142+nAllLeft, 
						t*15+leny,null);	
			}
		}
		//右
		for(int t=0;t<18;t++){
			int nop=54;
			int js=nop+t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						 620+nAllLeft,
						t*15+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						620+nAllLeft, 
						t*15+leny-8,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1],
						 620+nAllLeft,
						 t*15+leny,null);	
			}
		}
	}
	
	/**
	 * Same layout as DrawFlatCC, using a 19 px column step and a 10 px layer offset.
	 */
	public void DrawFlatCCH(Canvas canvas,char[] p){
		int delta=(nWidth-18*ccbitmap[0].getWidth())/2;
		int w=delta;
		
		//上
		for(int t=0;t<18;t++){
			int nop=36;
			int k=t+nop;
			if(p[k]==2){		//两层
				
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+90,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+90-10,null);
			}else if (p[k]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+90,null);
			}
		}
		//下
		for(int t=0;t<18;t++){
			int xx=17-t;
			if(p[xx]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+459,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+459-10,null);
			}else if (p[xx]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+459,null);
			}
		}
		//左
		int leny=95+nAllTop;
		for(int t=0;t<18;t++){
			int nop=35;
			int js=nop-t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+143,
						t*19+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+143,
						t*19+leny-8,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+143,
						t*19+leny,null);	
			}
		}
		//右
		for(int t=0;t<18;t++){
			int nop=54;
			int js=nop+t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+800,
						t*19+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+800, 
						t*19+leny-8,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1],
						nAllLeft+800,
						t*19+leny,null);	
			}
		}
	}
	
	/**
	 * Same layout again with a 9 px column step and 3-4 px layer offsets; only this variant adds
	 * nAllLeft to the row start.
	 */
	public void DrawFlatCCM(Canvas canvas,char[] p){
		int delta=(nWidth-18*ccbitmap[0].getWidth())/2;
		int w=delta+nAllLeft;
		
		//上
		for(int t=0;t<18;t++){
			int nop=36;
			int k=t+nop;
			if(p[k]==2){		//两层
				
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+50+26,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+50+26-3,null);
			}else if (p[k]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+50+26,null);
			}
		}
		//下
		for(int t=0;t<18;t++){
			int xx=17-t;
			if(p[xx]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+217,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+217-3,null);
			}else if (p[xx]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+217,null);
			}
		}
		//左
		int leny=42+20+nAllTop;
		for(int t=0;t<18;t++){
			int nop=35;
			int js=nop-t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						70+nAllLeft, 
						t*9+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						70+nAllLeft, 
						t*9+leny-4,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						70+nAllLeft, 
						t*9+leny,null);	
			}
		}
		//右
		for(int t=0;t<18;t++){
			int nop=54;
			int js=nop+t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						390+nAllLeft,
						t*9+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						390+nAllLeft, 
						t*9+leny-4,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1],
						390+nAllLeft,
						t*9+leny,null);	
			}
		}
	}
}
