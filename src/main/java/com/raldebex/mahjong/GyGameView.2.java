package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Positions here are fixed design coordinates. The avatar and discard ones are scaled through
 * changePix_X and changePix_Y against nWidth and nHeight.
 */
public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
  Bitmap[] cardBitmaps;
  Bitmap[] eastHandImages;
  Bitmap[] avatarBitmaps;
  public int nWidth = 480, nHeight = 320;
  public int nAllLeft = 0;//屏幕位置
  public int nAllTop = 0;
  int tileSpacingX = 50, leftMargin = 12;
  GameEngine engine;
  GyGame game;
  char[] mjChars;
  int[] drawX, drawY;
  String[] playerNames;

  /**
   * Draws all four seats' avatars, names and scores, or nothing when engine.hideAvatars is set.
   */
  public void DrawFlatAvatar(Canvas canvas) {
    if (!engine.hideAvatars) {
      int avatarX0 = changePix_X(0, nWidth);
      int avatarY0 = changePix_Y(329, nHeight);
      int avatarX1 = changePix_X(750, nWidth);
      int avatarY1 = changePix_Y(110, nHeight);
      int avatarX2 = changePix_X(550, nWidth);
      int avatarY2 = changePix_Y(0, nHeight);
      int avatarX3 = changePix_X(0, nWidth);
      int avatarY3 = changePix_Y(110, nHeight);
      int nameX0 = changePix_X(55, nWidth);
      int nameY0 = changePix_Y(339, nHeight);
      int nameX1 = changePix_X(725, nWidth);
      int nameY1 = changePix_Y(170, nHeight);
      int nameX2 = changePix_X(600, nWidth);
      int nameY2 = changePix_Y(0, nHeight);
      int nameX3 = changePix_X(0, nWidth);
      int nameY3 = changePix_Y(170, nHeight);
      int scoreX0 = changePix_X(55, nWidth);
      int scoreY0 = changePix_Y(364, nHeight);
      int scoreX1 = changePix_X(725, nWidth);
      int scoreY1 = changePix_Y(195, nHeight);
      int scoreX2 = changePix_X(600, nWidth);
      int scoreY2 = changePix_Y(25, nHeight);
      int scoreX3 = changePix_X(0, nWidth);
      int scoreY3 = changePix_Y(195, nHeight);
      // seatAvatar values index both avatarBitmaps and playerNames, so both arrays must be long
      // enough for every seat's value.
      Utils.JoyDraw(canvas, avatarBitmaps[engine.seatAvatar[0]], avatarX0, avatarY0, null);
      Utils.JoyDraw(canvas, avatarBitmaps[engine.seatAvatar[1]], avatarX1, avatarY1, null);
      Utils.JoyDraw(canvas, avatarBitmaps[engine.seatAvatar[2]], avatarX2, avatarY2, null);
      Utils.JoyDraw(canvas, avatarBitmaps[engine.seatAvatar[3]], avatarX3, avatarY3, null);
      Paint paint = new Paint();
      // -1 is 0xFFFFFFFF, opaque white.
      paint.setColor(-1);
      paint.setTextSize(Utils.changePix_Y(22));
      paint.setAntiAlias(true);
      // drawText places text by its baseline, so the name is pushed down by one scaled line height
      // from its anchor.
      canvas.drawText(playerNames[engine.seatAvatar[0]], nameX0, nameY0 + Utils.changePix_Y(20), paint);
      canvas.drawText(playerNames[engine.seatAvatar[1]], nameX1, nameY1 + Utils.changePix_Y(20), paint);
      canvas.drawText(playerNames[engine.seatAvatar[2]], nameX2, nameY2 + Utils.changePix_Y(20), paint);
      canvas.drawText(playerNames[engine.seatAvatar[3]], nameX3, nameY3 + Utils.changePix_Y(20), paint);
      // Scores come from game.players by seat index, not by avatar index.
      DrawNum(canvas, game.players[0].score, scoreX0, scoreY0);
      DrawNum(canvas, game.players[1].score, scoreX1, scoreY1);
      DrawNum(canvas, game.players[2].score, scoreX2, scoreY2);
      DrawNum(canvas, game.players[3].score, scoreX3, scoreY3);
    }
  }

  // A value of 2 draws a second tile stacked slightly above the first, 1 draws a single tile.
  public void DrawFlatCC(Canvas canvas, char[] mj) {
    // Centres 14 tiles: with nWidth 480 and a 30-pixel tile, (480 - 420) / 2 = 30.
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2;
    for (int i = 0; i < 14; i++) {
      // mj needs at least 54 entries. 27-40 is the top row, 0-13 the bottom row read backwards, 26
      // down to 14 the left column and 41-53 the right column. Any value other than 1 or 2 draws
      // nothing.
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 62, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 62 - 5, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 62, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 300, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 300 - 5, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 300, null);

    }

    // nLeft is reused here as the starting y of both side columns.
    nLeft = nAllTop + 90 + tileSpacingX;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 142, nLeft + i * 15, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 142, nLeft + i * 15 - 8, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 142, nLeft + i * 15, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 620, nLeft + i * 15, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 620, nLeft + i * 15 - 8, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 620, nLeft + i * 15, null);
    }
  }

  /**
   * Same wall layout as DrawFlatCC with different fixed offsets and a larger stack lift of 10 for
   * the horizontal rows.
   */
  public void DrawFlatCCH(Canvas canvas, char[] mj) {
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 90, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 90 - 10, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 90, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 459, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 459 - 10, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop +  459, null);

    }

    nLeft = nAllTop + 95;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 143, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 143, nLeft + i * 19 - 8, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 143, nLeft + i * 19, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 800, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 800, nLeft + i * 19 - 8, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 800, nLeft + i * 19, null);
    }
  }

  /**
   * Unlike the other wall layouts, the horizontal centring here also adds nAllLeft. The side
   * columns use a tighter 9-pixel step.
   */
  public void DrawFlatCCM(Canvas canvas, char[] mj) {
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2 + nAllLeft;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 40 + 36, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 40 + 36 - 3, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 40 + 36, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 217, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 217 - 3, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 217, null);

    }

    nLeft = nAllTop + 92;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 70, nLeft + i * 9, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 70, nLeft + i * 9 - 4, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 70, nLeft + i * 9, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 390, nLeft + i * 9, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 390, nLeft + i * 9 - 4, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 390, nLeft + i * 9, null);
    }
  }

  /**
   * Wall layout with the widest fixed offsets; the index mapping is the same as DrawFlatCC.
   */
  public void DrawFlatCCPad(Canvas canvas, char[] mj) {
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 150, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 150 - 10, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 150, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 530, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 530 - 10, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 530, null);

    }

    nLeft = nAllTop + 180;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 190, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 190, nLeft + i * 19 - 8, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 190, nLeft + i * 19, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 1030, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 1030, nLeft + i * 19 - 8, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 1030, nLeft + i * 19, null);
    }
  }

  /**
   * Lays out each player's discards in overlapping rows or columns around the table. Players 0 and
   * 1 compute positions first and draw in reverse; players 2 and 3 draw as they go.
   */
  public void DrawFlatGived(Canvas c) {
    int nStartRight = leftMargin + 235 - 20;

    int xx;
    int yy = changePix_Y(333, nHeight);
    ;

    xx = changePix_X(nStartRight, nWidth);
    int xx_n = changePix_X(nStartRight, nWidth);

    int Interval_Thire = changePix_X(32, nWidth);
    int Interval_height = changePix_Y(48, nHeight);

    // Rows shrink by two tiles: 11 (0-10), 9 (11-19), 7 (20-26), 5, 3, 1, so nTemp is 11, 20, 27,
    // 32, 35, 36. Once nEachRow drops to zero or below, every further tile starts a new row of
    // one.
    int nTemp = 11;
    int nEachRow = 11;
    for (int i = 0; i < game.players[0].GivedMjNum; i++) {

      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;

        // The row step is 48 minus 10 design units, so rows overlap vertically. Player 0's rows
        // climb up the screen.
        yy -= Interval_height - changePix_Y(10, nHeight);
        // Each new row starts one tile right of the previous row's start, which keeps the
        // shrinking rows centred. With no row length left, x stays on the last tile.
        if (nEachRow > 0)
          xx = xx_n + Interval_Thire;
        xx_n = xx;

      } else {
        if (i != 0) {
          xx += Interval_Thire;
        }

      }
      // drawX and drawY must hold at least GivedMjNum entries. Player 1 reuses them, which is fine
      // only because player 0 has already been drawn.
      drawX[i] = xx;
      drawY[i] = yy;
    }
    // Drawn from last to first so the lower, earlier rows are painted over the rows stacked above
    // them.
    for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
      int x = drawX[i];
      int y = drawY[i];
      DrawCCMj(c, game.players[0].GivedMj[i], x, y, 0);
    }

    nStartRight = leftMargin;
    yy = changePix_Y(121, nHeight);


    xx = changePix_X(nStartRight + 500 + 40, nWidth);
    xx_n = changePix_X(nStartRight + 500 + 40, nWidth);

    Interval_Thire = changePix_X(32, nWidth);
    Interval_height = changePix_Y(48, nHeight);

    nTemp = 11;
    nEachRow = 11;
    for (int i = 0; i < game.players[2].GivedMjNum; i++) {

      // Same shrinking-row rule as player 0, mirrored: rows move down and tiles run leftwards.
      // Tiles are drawn in index order, so later tiles cover earlier ones.
      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;

        yy += Interval_height - changePix_Y(10, nHeight);
        xx = xx_n - Interval_Thire;
        xx_n = xx;

      } else {
        if (i != 0)
          xx -= Interval_Thire;
      }

      DrawCCMj(c, game.players[2].GivedMj[i], xx, yy, 2);
    }

    //左边3
    nStartRight = leftMargin;

    // Player 3's discards form columns of 9, 7, 5… tiles. Each new column moves one interval right
    // and starts one step lower than the previous column's start.
    yy = changePix_Y(tileSpacingX + 100 - 20, nHeight);
    int yy_n = changePix_Y(tileSpacingX + 100 - 20, nHeight);

    xx = changePix_X(nStartRight + 175 - 50, nWidth);
    int xx_nn = changePix_X(nStartRight + 175 - 50, nWidth);

    Interval_Thire = changePix_X(40, nWidth);
    Interval_height = changePix_Y(40, nHeight);

    nTemp = 9;
    nEachRow = 9;
    for (int i = 0; i < game.players[3].GivedMjNum; i++) {

      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;
        xx += Interval_Thire;
        yy = yy_n + Interval_height - changePix_Y(17, nHeight);
        ;
        yy_n = yy;

      } else {
        if (i != 0) {
          // The step is 40 minus 17 design units (23 before scaling), so tiles overlap.
          yy += Interval_height - changePix_Y(17, nHeight);
        }
      }

      DrawCCMj(c, game.players[3].GivedMj[i], xx, yy, 3);
    }

    // Player 1 mirrors player 3: columns move left and climb upward. Interval_height is still the
    // value set for player 3.
    nStartRight = leftMargin;
//右边
    xx = changePix_X(nStartRight + 570 + 50);
    int xx_nn1 = changePix_X(nStartRight + 570 + 50);
    ;

    yy = changePix_Y(tileSpacingX + 255 - 10 + 20);
    yy_n = changePix_Y(tileSpacingX + 255 - 10 + 20);

    ;
    nTemp = 9;
    nEachRow = 9;
    for (int i = 0; i < game.players[1].GivedMjNum; i++) {
      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;
        // The column step is the pixel width of the first east-hand bitmap, not a scaled interval.
        xx -= eastHandImages[0].getWidth();
        yy = yy_n - (Interval_height - changePix_Y(17, nHeight));
        yy_n = yy;
      } else {
        if (i != 0)
          yy -= Interval_height - changePix_Y(17, nHeight);
      }
      int x = xx;
      int y = yy;
      drawX[i] = x;
      drawY[i] = y;
    }

    // Reverse order, so earlier tiles, which sit lower, end up on top of later ones.
    for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
      int x = drawX[i];
      int y = drawY[i];
      DrawCCMj(c, game.players[1].GivedMj[i], x, y, 1);

    }
  }
}
