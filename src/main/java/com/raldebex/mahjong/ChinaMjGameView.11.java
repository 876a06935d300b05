package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

// This file holds one section of the ChinaMjGameView class, which handles drawing the
// game board: the background, remaining-tile counter, player areas, dice, and overlays.
// Members used here but declared in other sections:
//   public void DrawCCMj(Canvas canvas, CharPair charPair, int i1, int i2, int i3)
//   public void DrawFlatAction(Canvas canvas)
//   public void DrawFlatAvatar(Canvas canvas)
//   public void DrawFlatGived(Canvas canvas)
//   public void DrawFlatPE(Canvas canvas)
//   public void DrawFlatPN(Canvas canvas)
//   public void DrawFlatPS(Canvas canvas)
//   public void DrawFlatPW(Canvas canvas)
//   public void DrawNum(Canvas canvas, int i1, int i2, int i3)
//   public void DrawPSSelect(Canvas canvas)
//   public void DrawPlayCurrMj(Canvas canvas)
//   public void DrawScore(Canvas canvas)
//   public void DrawText(Canvas canvas)
//   public void DrawTing(Canvas canvas)
//   public Bitmap From1280(Resources resources, int i1)
//   public void JoyDraw(Canvas canvas, Bitmap bitmap, float f1, float f2, Paint paint)
//   public int changePix_X(int i1)
//   public int changePix_X(int i1, int i2)
//   public int changePix_Y(int i1)
//   public int changePix_Y(int i1, int i2)
//   public void drawSezi(Canvas canvas)
public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback{
    Bitmap[] arrowImages;

    BitButtonArray buttons;

    Bitmap backgroundBitmap2;

    Bitmap[] bottomTileBitmaps;

    boolean reshuffling = false;

    Bitmap checkBitmap = null;

    Bitmap overlayBitmapU = null;

    Bitmap overlayBitmapV = null;

    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;

    // true while resources are still loading
    boolean inputLocked = true;

    boolean autoPlay = false;

    GameEngine engine;

    Game game;

    CharPair currentTile;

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
                    if (game.gameState != 1) {
                        arrowBitmap = arrowImages[4];
                        // Every arrow is centered using the size of arrowImages[1], so all arrow
                        // images need the same dimensions.
                        arrowX = (float) ((this.nWidth - this.arrowImages[1].getWidth()) / 2);
                        viewHeight = this.nHeight;
                        sizeBitmap = this.arrowImages[1];
                        this.JoyDraw(canvas, arrowBitmap, arrowX, (float) ((viewHeight - sizeBitmap.getHeight()) / 2), null);
                    } else if (game.currentSeat >= 0 && game.currentSeat < 4) {
                        arrowBitmap = arrowImages[game.currentSeat];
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
                    remainingTiles += game.tileCounts[i];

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
                if (game.gameState == 3) {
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

                if (engine.loggedIn && game.gameState == 1) {
                    if (game.idle) {
                        arrowBitmap = arrowImages[4];
                        arrowX = (float) ((this.nWidth - this.arrowImages[1].getWidth()) / 2);
                        viewHeight = this.nHeight;
                        sizeBitmap = this.arrowImages[1];
                        this.JoyDraw(canvas, arrowBitmap, arrowX, (float) ((viewHeight - sizeBitmap.getHeight()) / 2), null);
                    } else if (game.currentSeat >= 0 && game.currentSeat < 4) {
                        arrowBitmap = arrowImages[game.currentSeat];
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

                    if (this.game.gameState == 0 || this.game.gameState == 2)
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

}
