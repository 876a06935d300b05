package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

import java.lang.reflect.Array;

public class ChinaMjGameView extends SurfaceView
  implements SurfaceHolder.Callback
{
  Bitmap huBackground;
  Bitmap backgroundBitmap;
  Bitmap backgroundImage;
  Bitmap buttonBackground;
  Bitmap caiShenBitmap;
  Bitmap arrowLeft;
  Bitmap arrowRight;
  Bitmap[] numberBitmaps;
  Bitmap[] directionImages;
  Bitmap extraBitmap;
  Bitmap[] bottomTileBitmaps;
  public int mjwidth = 45;
  public int mjheight = 71;
  public int nWidth = 480;
  public int nHeight = 320;
  public int nAllLeft = 0;
  public int nAllTop = 0;
  int drawOffsetX = 0;
  int shownFanCount = 0;
  int fanOffset = 0;
  int countLimit = 10;
  boolean animating = true;
  GameEngine engine;
  Game game;
  public String[] RoleName;
  public String[] FanName;
  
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
      canvas.drawText(i == 0 ? "\u6211" : this.engine.isNetGame ? this.engine.playerNames[i] : this.RoleName[this.engine.roleIndex[i]], left + 370, rowY, paint);
      canvas.drawText(Integer.toString(this.game.players[i].currscore), left + 570, rowY, paint);
    }
    MjPlayer player = this.game.players[winner];
    DrawCCMj(canvas, player.huCard, left + 567, top + 28, 0);
    int tileX = left + 45;
    int tileY = top + 96;
    // With no m_MaxGetMj groups the exposed melds are followed by the loose hand Mj[0..CardNum);
    // otherwise the groups in m_MaxGetMj are drawn in place of the loose hand.
    if (player.maxGetMjNum == 0)
    {
      for (int i = 0; i < player.gMjNum; i++)
      {
        if (player.gMj[i].count <= 3)
        {
          for (int j = 0; j < player.gMj[i].count; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          // a kong: three tiles in a row, the fourth laid on the middle one
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          // tileX has already moved past all three tiles, so going back two widths puts the fourth
          // tile at the middle tile's x, raised by 12 pixels.
          DrawCCMj(canvas, player.gMj[i].cards[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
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
        if (player.gMj[i].count <= 3)
        {
          for (int j = 0; j < player.gMj[i].count; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.gMj[i].cards[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
      for (int i = 0; i < player.maxGetMjNum; i++)
      {
        if (player.m_MaxGetMj[i].count <= 3)
        {
          for (int j = 0; j < player.m_MaxGetMj[i].count; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.m_MaxGetMj[i].cards[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
    }
    // This writes into the player's fanFlags, so fan 81 stays set after the screen is drawn, and
    // its points come from m_nBuhua rather than the table below.
    if (player.m_nBuhua > 0) {
      player.fanFlags[81] = true;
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
      if (player.fanFlags[fan] && ++this.drawOffsetX > this.fanOffset)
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
      canvas.drawText(i == 0 ? "\u6211" : this.engine.isNetGame ? this.engine.playerNames[i] : this.RoleName[this.engine.roleIndex[i]], left + 214, rowY, paint);
      canvas.drawText(Integer.toString(this.game.players[i].currscore), left + 345, rowY, paint);
    }
    MjPlayer player = this.game.players[winner];
    DrawCCMj(canvas, player.huCard, left + 331, top + 16, 0);
    int tileX = left + 12;
    int tileY = top + 59;
    if (player.maxGetMjNum == 0)
    {
      for (int i = 0; i < player.gMjNum; i++)
      {
        if (player.gMj[i].count <= 3)
        {
          for (int j = 0; j < player.gMj[i].count; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          // a kong: three tiles in a row, the fourth laid on the middle one
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.gMj[i].cards[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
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
        if (player.gMj[i].count <= 3)
        {
          for (int j = 0; j < player.gMj[i].count; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.gMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.gMj[i].cards[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
      for (int i = 0; i < player.maxGetMjNum; i++)
      {
        if (player.m_MaxGetMj[i].count <= 3)
        {
          for (int j = 0; j < player.m_MaxGetMj[i].count; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
        }
        else
        {
          for (int j = 0; j < 3; j++)
          {
            DrawCCMj(canvas, player.m_MaxGetMj[i].cards[j], tileX, tileY, 0);
            tileX += this.bottomTileBitmaps[0].getWidth();
          }
          DrawCCMj(canvas, player.m_MaxGetMj[i].cards[3], tileX - this.bottomTileBitmaps[0].getWidth() * 2, tileY - 12, 0);
        }
        tileX += 3;
      }
    }
    if (player.m_nBuhua > 0) {
      player.fanFlags[81] = true;
    }
    this.drawOffsetX = 0;
    this.shownFanCount = 0;
    top += 118;
    int textY = top + 10;
    for (int fan = 1; fan <= 88; fan++)
    {
      if (player.fanFlags[fan] && ++this.drawOffsetX > this.fanOffset)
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
  
}
