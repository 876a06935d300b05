package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table for four seats, always indexed 0 to 3: action icons, avatars with scores, and
 * the wall of tiles around the centre. Each drawing method has variants whose fixed pixel offsets
 * suit a different screen layout.
 */
public class TwGameView extends SurfaceView implements SurfaceHolder.Callback {

    Bitmap[] avatarImages;
    Bitmap[] Icon;
    Bitmap cursorBitmap;

    public int mjheight = 71;  //牌高

    IntPairOne[] Pos;

    Bitmap[] smallnum;

    Bitmap scoreBack;

    Bitmap[] ccImages;

    public int nWidth = 480;    //宽
    public int nHeight = 320;    //高
    public int nAllLeft = 0;
    public int nAllTop = 0;

    int iFrame = 50;

    GameEngine engine;
    Game mygf;

    int[] givedY;

    /**
     * Uses Pos exactly as it stands and does not place anything itself. Action 1 to 6 shows
     * Icon[action - 1], so Icon needs at least six entries. Any other value draws nothing for that
     * seat.
     */
    public void DrawFlatAction(Canvas canvas) {
        for (int i = 0; i < 4; ++i) {
            switch (mygf.players[i].action) {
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
            switch (mygf.players[i].action) {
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
            switch (mygf.players[i].action) {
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
            switch (mygf.players[i].action) {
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
        DrawNum(mCanvas, mygf.players[0].score, scoreX0 + Utils.changePix_X(25), scoreY0 + Utils.changePix_Y(5));
        DrawNum(mCanvas, mygf.players[1].score, Utils.changePix_X(25) + scoreX1, Utils.changePix_Y(5) + scoreY1);
        DrawNum(mCanvas, mygf.players[2].score, scoreX2 + Utils.changePix_X(25), scoreY2 + Utils.changePix_Y(5));
        DrawNum(mCanvas, mygf.players[3].score, Utils.changePix_X(25) + scoreX3, scoreY3 + Utils.changePix_Y(5));
    }

    /**
     * When logged out, every seat is drawn at fixed spots. When logged in, only present seats are
     * drawn, each with its name and score. A cursor marks the seat whose turn it is, unless status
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

            DrawNum(mCanvas, mygf.players[0].score, avatarImages[0].getWidth()+5, nHeight-31- mjheight+17);
            DrawNum(mCanvas, mygf.players[1].score, nWidth-avatarImages[1].getWidth(), avatarImages[1].getHeight()+80+17);
            DrawNum(mCanvas, mygf.players[2].score, nAllLeft+320+avatarImages[2].getWidth(), 17);
            DrawNum(mCanvas, mygf.players[3].score, 0, avatarImages[3].getHeight()+80+17);
        }else
        {
            Paint paint=new Paint();
            paint.setTextSize(18);
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            if (mygf.players[0].present==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-avatarImages[0].getHeight()- mjheight-10, null);
                mCanvas.drawText(engine.playerNames[0], nAllLeft+avatarImages[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+20, paint);
                DrawNum(mCanvas, mygf.players[0].score, nAllLeft+avatarImages[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+25);
                if (mygf.players[0].isTurn==true && mygf.status!=1)
                    JoyDraw(mCanvas, cursorBitmap, (nWidth-cursorBitmap.getWidth())/2, nAllTop+nHeight-cursorBitmap.getHeight()-mjheight-10, null);
            }
            if (mygf.players[1].present==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[1]], nAllLeft+nWidth-avatarImages[1].getWidth(), nAllTop+110, null);
                mCanvas.drawText(engine.playerNames[1], nAllLeft+nWidth-75, nAllTop+110+avatarImages[1].getHeight()+20, paint);
                DrawNum(mCanvas, mygf.players[1].score, nAllLeft+nWidth-75, nAllTop+110+avatarImages[1].getHeight()+25);
                if (mygf.players[1].isTurn==true&& mygf.status!=1)
                    JoyDraw(mCanvas, cursorBitmap,  nAllLeft+nWidth-75-cursorBitmap.getWidth()-10, nAllTop+110+avatarImages[1].getHeight()+20, null);
            }
            if (mygf.players[2].present==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[2]], nAllLeft+250, nAllTop+0, null);
                mCanvas.drawText(engine.playerNames[2], nAllLeft+250+avatarImages[2].getWidth(), nAllTop+0+20, paint);
                DrawNum(mCanvas, mygf.players[2].score, nAllLeft+250+avatarImages[2].getWidth(), nAllTop+0+25);
                if (mygf.players[2].isTurn==true && mygf.status!=1)
                    JoyDraw(mCanvas, cursorBitmap, (nWidth-cursorBitmap.getWidth())/2, nAllTop+ 0+80, null);
            }
            if (mygf.players[3].present==true)
            {
                JoyDraw(mCanvas, avatarImages[engine.randomIds[3]], nAllLeft+0, nAllTop+110, null);
                mCanvas.drawText(engine.playerNames[3], nAllLeft+0, nAllTop+110+avatarImages[3].getHeight()+20, paint);
                DrawNum(mCanvas, mygf.players[3].score, nAllLeft+0, nAllTop+110+avatarImages[3].getHeight()+25);
                if (mygf.players[3].isTurn==true&& mygf.status!=1)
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
}
