package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback {
	
	GameEngine mGameEngine; // 管理游戏流程
	
	Game mGame;
	
	Bitmap handBackBitmaps[]; // 结算时按第0张的宽度排列牌
	
	Bitmap bottomTileBitmaps[]; // 牌背图
	
	Bitmap actionBitmaps[]; // 42张麻将牌面图
	
	Bitmap digitBitmaps[]; // 数字0-9的图片 
	
	
	Bitmap huBackground; // 胡牌结算背景
	
	
	Bitmap backgroundBitmap; // 无人胡牌时显示的图
	
	Bitmap backgroundBitmap2;
	
	Bitmap arrowDown; // 庄家标记
	
	Bitmap leftTileBitmaps[];
	
	public String RoleName[]; // 角色名称
	public String FanName[];  // 每个番型的名称
	
	public String HunFanName[];  // 每个番型的名称
	
	
	boolean scoreEnabled = true;
	
	public int mjwidth  = 45; 
	public int mjheight = 71;
	
	public int nWidth  = 480;
	public int nHeight = 320;
	
	public int nAllLeft = 0;
	public int nAllTop  = 0;
	
	// 番型列表分页: 已数到的番型数, 已画出的番型数, 跳过的番型数
	int shownFanCount   = 0;
	int drawnFanCount   = 0;
	int fanOffset = 0;

	boolean animating = true;
	
	boolean dragging = false;
	
	int  countLimit = 10; // 每页最多显示的番型数
	
	//////////画平推
	public void DrawFlatPWPad(Canvas canvas){
		
		int y = nAllTop + 120;
		int x = nAllLeft + 150;
	
		int nKind = 3;
	
		// Seat 3's melds are stacked down a column 30 apart, and each meld block takes 100.
		for ( int i=0;i<mGame.players[3].gMjNum;i++ ){
		
			DrawCCMj( canvas, mGame.players[3].gMj[i].tiles[0], x,y, nKind);
			DrawCCMj( canvas, mGame.players[3].gMj[i].tiles[1], x,y + 30, nKind);
			DrawCCMj( canvas, mGame.players[3].gMj[i].tiles[2], x,y + 60, nKind);
			
			if ( mGame.players[3].gMj[i].count == 4 ) {
				// The fourth kong tile is drawn at +20, so it overlaps the middle tile.
				DrawCCMj( canvas, mGame.players[3].gMj[i].tiles[3], x,y + 30 - 10, nKind);
			}
			y += 90 + 10;
		}
		
		// In mode 1 the hand shows tile backs 23 apart. Otherwise faces are shown 30 apart.
		if ( mGame.mode == 1 ) {
		    
			for ( int i=0; i<mGame.players[3].CardNum; i++ ){
				JoyDraw( canvas, bottomTileBitmaps[3], x, i*23 + y, null );
			}
		    y += 23*mGame.players[3].CardNum + 10;
		}else {
			y += 10;
		    for ( int i=0; i<mGame.players[3].CardNum; i++ ){
			    DrawCCMj( canvas, mGame.players[3].Mj[i], x, y + i*30, nKind);
		    }
			// Move y past the last face tile so the extra tile below starts after it.
			y += 30*(mGame.players[3].CardNum-1) + leftTileBitmaps[0].getHeight();			
		}
		
		// After a win the winning tile is shown. Otherwise a back is shown only while the player
		// holds a drawn tile.
		if (mGame.players[3].bhu ) {
			
			DrawCCMj( canvas, mGame.players[3].drawnMj, x, y+3, nKind);
		}else {
			
			if (mGame.players[3].bHand) {
				
				JoyDraw( canvas, bottomTileBitmaps[3], x, y, null );
		    }
		}
	}
	
	public void DrawMj(Canvas canvas,MjTile mj, int x, int y,int nKind){
		
		
		int dNoShow = 1;
		int m = 1;
		
		// Suit 0 with rank 0 skips the suit mapping and keeps m at its start value.
		if ( mj.suit == 0 && mj.rank == 0 ) {
			
			dNoShow = 0;	
			
		}
	
		if ( dNoShow == 1 ) {
			
			m = 0;
			if ( mj.suit == 0 ) {
				m = 0;
			}else if ( mj.suit == 1 ) {
				m = 9;	
			}else if ( mj.suit == 2 ) {
				m = 18;	
			}else if ( mj.suit == 3 ) {
				m = 27;	
			}else if ( mj.suit == 4 ) {
				m = 34;	
			}  
			
			// Ranks start at 1. Suit 2, rank 5 maps to 18 + 4 = 22.
			m += (mj.rank-1);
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
			
			mij = changePix_X(800) - mjwidth*mGame.players[0].CardNum - mjwidth - changePix_X(20);
			
			if ( mGame.players[0].bhu ) {
				
				mij = changePix_X(800) - mjwidth*mGame.players[0].CardNum + nAllLeft;    
				
			}
		
			
			//选中的手牌
			mij += x;
			
			y += changePix_Y(480) - mjheight;
			
			for ( int i=0; i<mGame.players[0].CardNum; i++ ) {
				
				if ( dragging && mGame.players[0].SelectIndex == i  ) {
					
					// The selected tile is drawn one tile height above the row to show it lifted.
					DrawMj( canvas, mGame.players[0].Mj[i], mij + mjwidth*i , y - mjheight, 0);
				}	
			}		
			
			//选中的摸牌
			if ( mGame.players[0].bHand && dragging) {
				
				// SelectIndex equal to CardNum means the drawn tile, which is placed at the right
				// edge rather than in the hand row.
				if ( mGame.players[0].SelectIndex == mGame.players[0].CardNum ) {
					
					DrawMj( canvas, mGame.players[0].HandMj, changePix_X(800) - mjwidth + x , y - mjheight, 0);
				}
			}
			
			
		}else {
			
			mij = 800 - 56*mGame.players[0].CardNum - 56 - 20 + x;
			
			
			int dPlayerY = changePix_Y(399,nHeight);
			
			int nWschut = changePix_X(56,nWidth);
			int nHschut = changePix_Y(81,nHeight);

			
			// 选中的手牌
			mij = changePix_X(mij,nWidth);
			
			y = dPlayerY;
			
			
			int nBackWidth = changePix_X(32,nWidth);
			int nBackHeight = changePix_Y(48,nHeight);
			

			for ( int i=0; i<mGame.players[0].CardNum; i++ ) {
				
				if ( dragging && mGame.players[0].SelectIndex == i  ) {
					
					DrawMj( canvas, mGame.players[0].Mj[i], mij + nWschut*i , y - nHschut, 0);
				}	
			}		
			
			
			//选中的摸牌
			if ( mGame.players[0].bHand && dragging) {
				
				if ( mGame.players[0].SelectIndex == mGame.players[0].CardNum ) {
					
					DrawMj( canvas, mGame.players[0].HandMj, changePix_X(800) - nWschut + x , y - nHschut, 0);
				}
			}
			
		}

		
	}
	
	//显示提示按钮
	BitButtonArray buttons;
	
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
			
			if ( mGame.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, mGame.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, mGame.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, mGame.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, mGame.players[i].PlayedMj, x3, y3, 0);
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
			
			if ( mGame.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, mGame.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, mGame.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, mGame.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, mGame.players[i].PlayedMj, x3, y3, 0);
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
			
			if ( mGame.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, mGame.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, mGame.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, mGame.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, mGame.players[i].PlayedMj, x3, y3, 0);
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
			
			if ( mGame.players[i].bDrawPlay ) {
				
				switch ( i ) {
				case 0:
					DrawMj( canvas, mGame.players[i].PlayedMj, x0, y0, 0);
					break;
				case 1:
					DrawMj( canvas, mGame.players[i].PlayedMj, x1, y1, 0);
					break;
				case 2:
					DrawMj( canvas, mGame.players[i].PlayedMj, x2, y2, 0);
					break;
				case 3:
					DrawMj( canvas, mGame.players[i].PlayedMj, x3, y3, 0);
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
			if ( mGame.players[i].action > 0 ) {
				dGh = true;
			}
		}
		
		// Return early while any player still has an action pending, or while button 18 is shown.
		if ( mGame.mode == 2 && scoreEnabled  ) {
		
			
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
				
				if ( mGame.players[i].bhu == true ) {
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
			canvas.drawText( Integer.toString(mGame.players[nMi].fan) + "番", changePix_X(570,nWidth) + 0, changePix_Y(461,nHeight) + 0, cPaint);
			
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
					if ( mGame.players[j].m_nMenFeng == 1 ) {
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
					
					if ( mGameEngine.loggedIn ) {
						sDsName = mGameEngine.playerNames[i];
					} else {
						sDsName = this.RoleName[mGameEngine.randomIds[i]];
						
					}

					nWwidth = changePix_X(110);
				}
				
				canvas.drawText(sDsName,  nWwidth + 0, nTextHeight, cPaint);	
					

				canvas.drawText(Integer.toString(mGame.players[i].currscore), changePix_X(300)+0, nTextHeight, cPaint);

			}
			////////////////////////////////////////////////////////
			
			changePix_Y(156);
			
			int nX = changePix_X(630) + 0;
			int nY = changePix_Y(2) + 0;
			
			DrawCCMj( canvas, mGame.players[nMi].drawnMj, nX,      nY, 0); 

			nX = changePix_X(45) + 0;
			nY = changePix_Y(73) + 0;
			
			// With no split groups, the raw hand is drawn, then the winning tile after a 10-unit
			// gap. Otherwise the split groups replace the hand.
			if ( mGame.players[nMi].maxGetCount == 0 ) {
				
				// 胡牌玩家的吃碰杠
				for ( int k=0; k<mGame.players[nMi].gMjNum; k++ ) {
					
					if ( mGame.players[nMi].gMj[k].count <= 3 ) {
						
						for ( int j=0; j<mGame.players[nMi].gMj[k].count; j++ ) {
						    DrawCCMj( canvas, mGame.players[nMi].gMj[k].tiles[j], nX,      nY, 0);                              
						    nX += handBackBitmaps[0].getWidth();
					    }
					}else {
						for ( int j=0; j<3; j++ ) {
						    DrawCCMj( canvas, mGame.players[nMi].gMj[k].tiles[j], nX,      nY, 0);       
						    nX += handBackBitmaps[0].getWidth();
					    }
						
						// 杠的第四张叠在中间那张上面
						DrawCCMj( canvas, mGame.players[nMi].gMj[k].tiles[3], nX - handBackBitmaps[0].getWidth()*2, nY-changePix_Y(12), 0);                              
					}
					
					// Leave a 3-unit gap between groups.
					nX = nX + changePix_X(3);
				}
				
				////////////////////////////////           
				// 胡牌玩家的手牌
				for ( int k=0; k<mGame.players[nMi].CardNum; k++ ) {
					DrawCCMj( canvas, mGame.players[nMi].Mj[k], nX, nY, 0);   
					nX += handBackBitmaps[0].getWidth();
				}
				int startX = nX + changePix_X(10);
				// 胡的那张牌
				DrawCCMj( canvas, mGame.players[nMi].drawnMj, startX, nY, 0);
			}else {
				
				// 胡牌玩家的吃碰杠
				for ( int k=0; k<mGame.players[nMi].gMjNum; k++ ) {
					
					if ( mGame.players[nMi].gMj[k].count <= 3 ) {
						
						for ( int j=0; j<mGame.players[nMi].gMj[k].count; j++ ) {
						    DrawCCMj( canvas, mGame.players[nMi].gMj[k].tiles[j], nX,      nY, 0);                              
						    nX += handBackBitmaps[0].getWidth();
					    }
					}else {
						for ( int j=0; j<3; j++ ) {
						    DrawCCMj( canvas, mGame.players[nMi].gMj[k].tiles[j], nX,      nY, 0);       
						    nX += handBackBitmaps[0].getWidth();
					    }
						
						DrawCCMj( canvas, mGame.players[nMi].gMj[k].tiles[3], nX - handBackBitmaps[0].getWidth()*2, nY-changePix_Y(12), 0);                              
					}
					
					nX = nX + changePix_X(3);
				}
				
				
				// 手牌拆分后的各组
				for ( int k=0; k<mGame.players[nMi].maxGetCount; k++ ) {
					
					if ( mGame.players[nMi].m_MaxGetMj[k].count <= 3 ) {
						
						for ( int j=0; j<mGame.players[nMi].m_MaxGetMj[k].count; j++ ) {
						    DrawCCMj( canvas, mGame.players[nMi].m_MaxGetMj[k].tiles[j], nX,      nY, 0);                              
						    nX += handBackBitmaps[0].getWidth();
					    }
					}else {
						for ( int j=0; j<mGame.players[nMi].m_MaxGetMj[k].count; j++ ) {
						    DrawCCMj( canvas, mGame.players[nMi].m_MaxGetMj[k].tiles[j], nX,      nY, 0);       
						    nX += handBackBitmaps[0].getWidth();
					    }
						
						DrawCCMj( canvas, mGame.players[nMi].m_MaxGetMj[k].tiles[3], nX - handBackBitmaps[0].getWidth()*2, nY-changePix_Y(12), 0);                              
					}
					
					nX = nX + changePix_X(3);
				}
				
			}
		
			// This sets flag 81 in the game state during drawing, so the pagination loop below
			// counts it.
			if ( mGame.players[nMi].m_nBuhua > 0 ) {
				mGame.players[nMi].fanFlags[81] = true;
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
				
				
				if ( mGame.players[nMi].fanFlags[i] == false ) {
					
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
					nVar = mGame.players[nMi].m_nBuhua;
				}
				
				canvas.drawText(Integer.toString(nVar), changePix_X(660)+0, nNextHeight, cPaint);
				
				nNextHeight += changePix_Y(25);
			}
			
			for ( int i=0; i<=6; i++ ) {
				
				if ( mGame.players[nMi].fanFlagsHun[i] == false ) {
					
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
				
   				mGameEngine.handler.sendEmptyMessage( 21 );
   				animating = false;
   			}
		}
		
	}
	
}
