package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Table view that draws the mahjong walls, tiles, avatars, scores and action icons. Seat indexes 0
 * to 3 are bottom, right, top and left; every per-seat position below follows that order.
 */
public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback {
	GameEngine engine;
	Game game;
	Bitmap[] avatars;
	public String[] RoleName;
	IntPairTwo[] actionPositions;
	/**
	 * Used only as an extra vertical offset on every wall tile in DrawFlatCC, so 50 moves all four
	 * walls 50 pixels down.
	 */
	int animDelay = 50;

	Bitmap scoreBg;
	Bitmap winBitmap;
	Bitmap[] leftTileBitmaps;
	Bitmap[] rightTileBitmaps;
	Bitmap[] topTileBitmaps;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] chiBitmaps;
	Bitmap[] actionIcons;
	/**
	 * Height kept free at the bottom edge; the avatar and win mark for seat 0 are lifted above it.
	 */
	public int mjheight = 71;
	public int nWidth=480;
	public int nHeight=320;
	/**
	 * Offsets added to most positions in the "M" methods and DrawFlatCC so the whole layout can be
	 * shifted as one.
	 */
	public int nAllLeft=0;
	public int nAllTop=0;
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

		 if (game.players[0].active) {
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
			if (game.players[0].hasWin && game.state != 1) {
				JoyDraw(canvas, winBitmap, (nWidth - winBitmap.getWidth()) / 2,
						nHeight - winBitmap.getHeight() - mjheight-changePix_Y(10),
						null);
			}
		}

		if (game.players[1].active) {
			JoyDraw(canvas, avatars[engine.randomIds[1]],
					0+changePix_X(800) - avatars[1].getWidth(), changePix_Y(110)+0, null);
			canvas.drawText(engine.playerNames[1], 0+(changePix_X(725)),
					0+(changePix_Y(130)+avatars[1].getHeight()), paint);
			DrawNum(canvas, game.players[1].score,
					0+(changePix_X(725)), 0+(changePix_Y(135)+avatars[1].getHeight()));

			if (game.players[1].hasWin && game.state != 1) {
				JoyDraw(canvas, winBitmap, 0+nWidth - winBitmap.getWidth()
						- changePix_X(85), 0+(changePix_Y(130)+avatars[1].getHeight()),
						null);
			}
		}

		if (game.players[2].active) {
			JoyDraw(canvas, avatars[engine.randomIds[2]], 0+(changePix_X(550)),
					0, null);
			canvas.drawText(engine.playerNames[2],
					0+(changePix_X(550))+avatars[2].getWidth(), changePix_Y(20), paint);
			DrawNum(canvas, game.players[2].score,
					0+(changePix_X(550))+avatars[2].getWidth(), changePix_Y(25));

			if (game.players[2].hasWin && game.state != 1) {
				JoyDraw(canvas, winBitmap, (nWidth - winBitmap.getWidth()) / 2,
						changePix_Y(80), null);
			}
		}

		if (game.players[3].active) {
			JoyDraw(canvas, avatars[engine.randomIds[3]],
					0, 0+changePix_Y(110), null);
			canvas.drawText(engine.playerNames[3], 0,
					(changePix_Y(130)+avatars[3].getHeight()), paint);
			DrawNum(canvas, game.players[3].score, 0,
					0+(changePix_Y(135)+avatars[3].getHeight()));

			if (game.players[3].hasWin && game.state != 1) {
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

	        if (game.players[0].active) {
	            JoyDraw(canvas,avatars[engine.randomIds[0]],0+nAllLeft, (nHeight - avatars[0].getHeight() - mjheight-10)+nAllTop, null);
	            canvas.drawText(engine.playerNames[0], 5 + avatars[0].getWidth()+nAllLeft, (nHeight - 50 -mjheight-10)+nAllTop + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[0].score, 5 + avatars[0].getWidth()+nAllLeft, (nHeight - 50 -mjheight-10)+nAllTop + 25);
	            if (game.players[0].hasWin && game.state != 1) {
	                JoyDraw(canvas, winBitmap, (nWidth-winBitmap.getWidth())/2, (nHeight - winBitmap.getHeight() - mjheight -10)+nAllTop, null);
	            }
	        }

	        if (game.players[1].active) {
	            JoyDraw(canvas,avatars[engine.randomIds[1]],(nWidth-avatars[1].getWidth())+nAllLeft, 110+nAllTop, null);
	            canvas.drawText(engine.playerNames[1], (nWidth-75)+nAllLeft, 110+nAllTop + avatars[1].getHeight() + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[1].score, (nWidth-75)+nAllLeft, 110+nAllTop + avatars[1].getHeight() + 25);
	            if (game.players[1].hasWin && game.state != 1) {
	            	 JoyDraw(canvas, winBitmap, (nWidth-75)-winBitmap.getWidth()-10+nAllLeft, 110+ nAllTop + avatars[1].getHeight() + 20, null);
	             
	            }
	        }

	        if (game.players[2].active) {
	            JoyDraw(canvas,avatars[engine.randomIds[2]],250+nAllLeft, 0+nAllTop, null);
	            canvas.drawText(engine.playerNames[2], 250+nAllLeft + avatars[2].getWidth(), 0+nAllTop + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[2].score, 250+nAllLeft + avatars[2].getWidth(), 0+nAllTop + 25);
	            if (game.players[2].hasWin && game.state != 1) {
	                JoyDraw(canvas, winBitmap, (nWidth-winBitmap.getWidth())/2, 0 + 80+nAllTop, null);
	            }
	        }

	        if (game.players[3].active) {
	            JoyDraw(canvas,avatars[engine.randomIds[3]],0+nAllLeft,110+nAllTop, null);
	            canvas.drawText(engine.playerNames[3],0+nAllLeft,110+nAllTop + avatars[3].getHeight() + 20, paint);
	            //游戏币
	            DrawNum(canvas, game.players[3].score,0+nAllLeft,110+nAllTop + avatars[3].getHeight() + 25);
	            if (game.players[3].hasWin && game.state != 1) {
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
}
