package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the end-of-hand score panel, the cai shen and banker markers, and the ting markers.
 * DrawScore, DrawText and DrawTing scale reference coordinates with changePix_X/changePix_Y.
 * DrawScoreH and DrawScoreM use raw pixel offsets from nAllLeft/nAllTop.
 */
public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllTop;
    public int nAllLeft;
    public boolean bDrawScore;
    int maxFanRows;
    int fanSkip;
    int fanSeen;
    int dealerIndex;
    Game game;
    Bitmap backgroundBitmap;
    Bitmap backgroundDrawBitmap;
    Bitmap caiShenBitmap;
    Bitmap bankerBitmap;
    Bitmap arrowBitmap;
    Bitmap tingBitmap;
    BitButtonArray buttons;
    boolean bSendRedraw;
    public String[] RoleName;
    public String[] FanName;
    GameEngine engine;
    int[] intValues;
    Bitmap[] tileBitmaps;
    Bitmap[] flatAvatarBitmaps;
    /**
     * Runs only once the hand is over (gameState 2) and bDrawScore is set. The H and M variants
     * check gameState alone.
     */
    public void DrawScore(Canvas canvas) {
        if (this.game.gameState != 2 || !this.bDrawScore) {
            return;
        }
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize((float) changePix_Y(22));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
        int winnerIndex = -1;
        // Scans all four seats without breaking, so if several have bhu set, the highest seat is
        // taken as the winner.
        for (int i2 = 0; i2 < 4; i2++) {
            if (this.game.players[i2].bhu) {
                winnerIndex = i2;
            }
        }
        // With no winner, only the no-winner panel is drawn, lower on screen. Returning here
        // leaves bSendRedraw set, so the redraw message waits for a frame with a winner.
        if (winnerIndex == -1) {
            Utils.JoyDraw(canvas, this.backgroundDrawBitmap, 0.0f, (float) Utils.changePix_Y(190), null);
            return;
        }
        Utils.JoyDraw(canvas, this.backgroundBitmap, 0.0f, 0.0f, null);
        textPaint.setColor(-1);
        textPaint.setColor(-256);
        canvas.drawText("触摸屏幕查看底牌", (float) Utils.changePix_X(50), (float) Utils.changePix_Y(460), textPaint);
        textPaint.setColor(-1);
        int yOffset = 0;
        for (int player = 0; player < 4; player++) {
            switch (player) {
                case 0:
                    yOffset = changePix_Y(216, this.nHeight) + 0;
                    break;
                case 1:
                    yOffset = changePix_Y(252, this.nHeight) + 0;
                    break;
                case 2:
                    yOffset = changePix_Y(290, this.nHeight) + 0;
                    break;
                case 3:
                    yOffset = changePix_Y(324, this.nHeight) + 0;
                    break;
            }
            // 覆盖上面的行位置
            switch (player) {
                case 0:
                    yOffset = changePix_Y(210, this.nHeight) + 0;
                    break;
                case 1:
                    yOffset = changePix_Y(260, this.nHeight) + 0;
                    break;
                case 2:
                    yOffset = changePix_Y(310, this.nHeight) + 0;
                    break;
                case 3:
                    yOffset = changePix_Y(370, this.nHeight) + 0;
                    break;
            }
            int yOffset2 = yOffset + changePix_Y(20, this.nHeight);
            // Seat 0 is always the local player. Other seats map through engine.randomIds into
            // RoleName, so randomIds must hold a valid RoleName index for seats 1 to 3.
            String name = player == 0 ? "我" : this.RoleName[this.engine.randomIds[player]];
            int nameLeft = player == 0 ? changePix_X(120, this.nWidth) : changePix_X(120);
            canvas.drawText(name, (float) 0 + (float) nameLeft, (float) yOffset2, textPaint);
            canvas.drawText(Integer.toString(this.game.players[player].currscore), (float) 0 + (float) changePix_X(320), (float) yOffset2, textPaint);
            if (player == winnerIndex) {
                int winXOffset = 0;
                // Only the first 20 fan flags are listed, all on the winner's row, each name 25
                // reference units right of the previous one.
                for (int fan = 0; fan < 20; fan++) {
                    if (this.game.players[player].m_bCsFan[fan]) {
                        canvas.drawText(this.FanName[fan], (float) 0 + (float) changePix_X(winXOffset + 570), (float) yOffset2, textPaint);
                        winXOffset += 25;
                    }
                }
            }
            // The arrow marks the seat equal to m_nZhongNiao, drawn at the row top, 20 units above
            // the text baseline.
            if (player == this.game.m_nZhongNiao) {
                Utils.JoyDraw(canvas, this.arrowBitmap, (float) changePix_X(200), (float) (yOffset2 - changePix_Y(20, this.nHeight)), null);
            }
            if (this.game.banker == player) {
                Utils.JoyDraw(canvas, this.bankerBitmap, (float) Utils.changePix_X(80), (float) (yOffset2 - changePix_Y(20, this.nHeight)), null);
            }
        }
        changePix_Y(156);
        MjPlayer winner = this.game.players[winnerIndex];
        // The winning tile goes at the left and m_NiaoMj at x 630, both on the same top line.
        DrawCCMj(canvas, winner.huMj, 0 + changePix_X(120), 0 + changePix_Y(5), 0);
        DrawCCMj(canvas, this.game.m_NiaoMj, changePix_X(630) + 0, changePix_Y(5) + 0, 0);
        if (winner.seatIndex == 0) {
            canvas.drawText("我", 0 + changePix_X(170), 0 + changePix_Y(95), textPaint);
        } else if (winner.seatIndex < 4) {
            canvas.drawText(this.RoleName[this.engine.randomIds[winner.seatIndex]], 0 + changePix_X(170), 0 + changePix_Y(95), textPaint);
        }
        changePix_X(45);
        changePix_Y(96);
        // One-shot: message 21 is posted to the engine handler on the first frame that reaches
        // here. The flag is then cleared so later frames of the same panel do not post it again.
        if (this.bSendRedraw) {
            this.engine.handler.sendEmptyMessage(21);
            this.bSendRedraw = false;
        }
    }
    public void DrawScoreH(Canvas canvas) {
        // Here left is the vertical offset and top the horizontal one. Both centre an 800x480
        // panel. For example, on a 1280x720 screen top = (1280-800)/2 = 240 and left = (720-480)/2
        // = 120, before nAllLeft/nAllTop are added.
        int left=(this.engine.screenHeight-480)/2+this.nAllTop;
        int top=(this.engine.screenWidth-800)/2+this.nAllLeft;
        if(this.game.gameState!=2) {
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);//画笔颜色白色
        mPaint.setTextSize(22);//字体大小
        mPaint.setAntiAlias(true);//抗锯齿
        int index=-1;
        for(int i=0;i<4;i++){
            if(this.game.players[i].bhu){
                index=i;
            }
        }
        if(index==-1){
            Utils.JoyDraw(canvas, this.backgroundDrawBitmap, top, left, null);
            return;
        }

        Utils.JoyDraw(canvas, backgroundBitmap, top, left, null);
        // The winner's fan total, placed by raw pixel offsets inside the panel.
        canvas.drawText(Integer.toString(this.game.players[index].fan), top+112, left+460, mPaint);


        mPaint.setColor(Color.WHITE);
        int fLeft=top,fTop=0;
        for(int i2=0;i2<4;i2++){
            switch(i2){//名字
                case 0:
                    fTop=left+216;
                    break;
                case 1:
                    fTop=left+252;
                    break;
                case 2:
                    fTop=left+290;
                    break;
                case 3:
                    fTop=left+324;
                    break;
            }
            fTop+=20;
            // Logged-in games show engine.playerNames; otherwise the RoleName picked through
            // randomIds is shown. Seat 0 is always "我".
            String s=(i2==0)?"我":this.engine.loggedIn?this.engine.playerNames[i2]:this.RoleName[this.engine.randomIds[i2]];
            canvas.drawText(s, fLeft+370, fTop, mPaint);
            canvas.drawText(Integer.toString(game.players[i2].currscore), fLeft+570, fTop, mPaint);
        }
        MjPlayer winner=this.game.players[index];
        DrawCCMj(canvas,winner.huMj,fLeft+567,left+28,0);

        //绘制手牌
        int nLoop,nLoop2;
        int nStartLeft;
        int nStartTop;
        nStartLeft=fLeft+45;
        nStartTop=left+96;

        // With no m_MaxGetMj groups, the exposed melds are followed by the concealed tiles in Mj.
        // Otherwise the melds are followed by the m_MaxGetMj groups, and Mj is not drawn.
        if(winner.maxGetMjNum==0){
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                // A group of more than three tiles draws three side by side and the fourth 12
                // pixels higher, over the middle one. Starting at x with tile width w, tiles go at
                // x, x+w and x+2w, and the cursor ends at x+3w; x+3w-2w = x+w. Every step uses the
                // width of tileBitmaps[0], so all tile bitmaps are assumed equally wide.
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].tiles[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                // Leaves a 3-pixel gap between groups.
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.CardNum;nLoop++){
                DrawCCMj(canvas,winner.Mj[nLoop],nStartLeft,nStartTop,0);
                nStartLeft+=this.tileBitmaps[0].getWidth();
            }
        }else{
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].tiles[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.maxGetMjNum;nLoop++){
                if (winner.m_MaxGetMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].tiles[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
        }

        //绘制番次
        if(winner.m_nBuhua>0)
            winner.fanFlags[81]=true;
        // fanSeen counts set flags, and the first fanSkip of them are passed over, so fanSkip
        // scrolls the list. dealerIndex counts drawn rows, and the break stops after maxFanRows of
        // them. For example, fanSkip 2 and maxFanRows 5 draw the 3rd to 7th set flags.
        this.fanSeen = 0;
        this.dealerIndex = 0;
        int fanRowTop = left + 156+30;
        // Scans indices 0 to 17; DrawScoreM starts at 1.
        for (int l = 0; l <= 17; l++) {
            if (winner.fanFlags[l]) {
                this.fanSeen++;
                if(this.fanSeen>this.fanSkip){ //跳过
                    this.dealerIndex++;
                    if(this.dealerIndex>=this.maxFanRows+1) //超过最大行数后停止
                        break;
                    int nDecodeLeft,nDecodeTop;
                    String sFanname="";
                    int nFanNumber=0;
                    nDecodeLeft=fLeft+60;
                    nDecodeTop=fanRowTop;


                    sFanname=this.FanName[l];
                    // Each fan index band has a fixed score: 0-7 give 88, 8-13 give 64, 14-15 give
                    // 48, 16-18 give 32, and so on down to 1 past 68. For example, index 9 shows
                    // 64.
                    int fanValue =
                        l <= 7 ? 88 :
                        l <= 13 ? 64 :
                        l <= 15 ? 48 :
                        l <= 18 ? 32 :
                        l <= 27 ? 24 :
                        l <= 33 ? 16 :
                        l <= 38 ? 12 :
                        l <= 47 ? 8 :
                        l <= 54 ? 6 :
                        l <= 58 ? 4 :
                        l <= 68 ? 2 : 1;
                    // Index 81 shows the m_nBuhua count instead of a band value.
                    nFanNumber = l == 81 ? winner.m_nBuhua : fanValue;

                    canvas.drawText(sFanname, nDecodeLeft, nDecodeTop, mPaint);
                    canvas.drawText(Integer.toString(nFanNumber), nDecodeLeft+130, nDecodeTop, mPaint);
                    // Fan rows are 25 pixels apart.
                    fanRowTop += 25;
                }
            }
        }
        if(this.bSendRedraw){
            this.engine.handler.sendEmptyMessage(21);
            this.bSendRedraw=false;
        }
    }
    /**
     * A smaller variant of DrawScoreH: text size 16, no screen centring, with the panel placed
     * directly at nAllLeft/nAllTop. As there, left is the vertical offset and top the horizontal
     * one.
     */
    public void DrawScoreM(Canvas canvas) {
        int left=this.nAllTop+0;
        int top=this.nAllLeft+0;
        if(this.game.gameState!=2) {
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);//画笔颜色白色
        mPaint.setTextSize(16);//字体大小
        mPaint.setAntiAlias(true);//抗锯齿
        int index=-1;
        for(int i=0;i<4;i++){
            if(this.game.players[i].bhu){
                index=i;
            }
        }
        if(index==-1){
            Utils.JoyDraw(canvas, this.backgroundDrawBitmap, this.nAllLeft+0, this.nAllTop+0, null);
            return;
        }

        Utils.JoyDraw(canvas, backgroundBitmap, this.nAllLeft+0, this.nAllTop+0, null);
        canvas.drawText(Integer.toString(this.game.players[index].fan), top+53, left+298+10, mPaint);


        mPaint.setColor(Color.WHITE);
        int fLeft=top,fTop=0;
        for(int i2=0;i2<4;i2++){
            switch(i2){//名字
                case 0:
                    fTop=left+143;
                    break;
                case 1:
                    fTop=left+168;
                    break;
                case 2:
                    fTop=left+193;
                    break;
                case 3:
                    fTop=left+216;
                    break;
            }
            fTop+=12;
            String s=(i2==0)?"我":this.engine.loggedIn?this.engine.playerNames[i2]:this.RoleName[this.engine.randomIds[i2]];
            canvas.drawText(s, fLeft+214, fTop, mPaint);
            canvas.drawText(Integer.toString(game.players[i2].currscore), fLeft+345, fTop, mPaint);
        }
        MjPlayer winner=this.game.players[index];
        DrawCCMj(canvas,winner.huMj,fLeft+331,left+16,0);

        //绘制手牌
        int nLoop,nLoop2;
        int nStartLeft;
        int nStartTop;
        nStartLeft=fLeft+12;
        nStartTop=left+59;

        // Follows the same rules as DrawScoreH. Mj is drawn only when there are no m_MaxGetMj
        // groups, and the fourth tile of a larger group is raised 12 pixels over the middle tile.
        if(winner.maxGetMjNum==0){
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].tiles[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.CardNum;nLoop++){
                DrawCCMj(canvas,winner.Mj[nLoop],nStartLeft,nStartTop,0);
                nStartLeft+=this.tileBitmaps[0].getWidth();
            }
        }else{
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].tiles[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.maxGetMjNum;nLoop++){
                if (winner.m_MaxGetMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].tiles[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].tiles[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
        }

        //绘制番次
        if(winner.m_nBuhua>0)
            winner.fanFlags[81]=true;
        this.fanSeen = 0;
        this.dealerIndex = 0;
        int fanRowTop = left + 118+10;
        // Starts at 1, so flag 0 is never listed in this layout.
        for (int l = 1; l <= 17; l++) {
            if (winner.fanFlags[l]) {
                this.fanSeen++;
                if(this.fanSeen>this.fanSkip){ //跳过
                    this.dealerIndex++;
                    if(this.dealerIndex>=this.maxFanRows+1) //超过最大行数后停止
                        break;
                    int nDecodeLeft,nDecodeTop;
                    String sFanname="";
                    int nFanNumber=0;
                    nDecodeLeft=top+15;
                    nDecodeTop=fanRowTop;


                    sFanname=this.FanName[l];
                    int fanValue =
                        l <= 7 ? 88 :
                        l <= 13 ? 64 :
                        l <= 15 ? 48 :
                        l <= 18 ? 32 :
                        l <= 27 ? 24 :
                        l <= 33 ? 16 :
                        l <= 38 ? 12 :
                        l <= 47 ? 8 :
                        l <= 54 ? 6 :
                        l <= 58 ? 4 :
                        l <= 68 ? 2 : 1;
                    nFanNumber = l == 81 ? winner.m_nBuhua : fanValue;

                    canvas.drawText(sFanname, nDecodeLeft, nDecodeTop, mPaint);
                    canvas.drawText(Integer.toString(nFanNumber), nDecodeLeft+85, nDecodeTop, mPaint);
                    // Fan rows are 18 pixels apart here.
                    fanRowTop += 18;
                }
            }
        }
        if(this.bSendRedraw){
            this.engine.handler.sendEmptyMessage(21);
            this.bSendRedraw=false;
        }
    }

    /**
     * Draws the cai shen icon and tile and the banker marker. Of the 22 reference points, only
     * entries 9 and 10 are read.
     */
    public void DrawText(Canvas canvas) {

        int[][] specialarray = new int[22][2];

        specialarray[0][0] = 622;
        specialarray[0][1] = 366;

        specialarray[1][0] = 658;
        specialarray[1][1] = 371;

        specialarray[2][0] = 600;
        specialarray[2][1] = 47;

        specialarray[3][0] = 636;
        specialarray[3][1] = 52;

        specialarray[4][0] = 728;
        specialarray[4][1] = 215;

        specialarray[5][0] = 764;
        specialarray[5][1] = 220;

        specialarray[6][0] = 0;
        specialarray[6][1] = 215;

        specialarray[7][0] = 36;
        specialarray[7][1] = 220;

        specialarray[8][0] = 695;
        specialarray[8][1] = 254;

        specialarray[9][0] = 695;
        specialarray[9][1] = 281;

        specialarray[10][0] = 730;
        specialarray[10][1] = 288;

        specialarray[11][0] = 695;
        specialarray[11][1] = 254;

        specialarray[12][0] = 544;
        specialarray[12][1] = 361;

        specialarray[13][0] = 592;
        specialarray[13][1] = 366;

        specialarray[14][0] = 720;
        specialarray[14][1] = 68;

        specialarray[15][0] = 768;
        specialarray[15][1] = 73;

        specialarray[16][0] = 580;
        specialarray[16][1] = 75;

        specialarray[17][0] = 628;
        specialarray[17][1] = 80;

        specialarray[18][0] = 0;
        specialarray[18][1] = 75;

        specialarray[19][0] = 48;
        specialarray[19][1] = 80;

        specialarray[20][0] = 0;
        specialarray[20][1] = 248;

        specialarray[21][0] = 43;
        specialarray[21][1] = 280;

        // Scales each point in place from reference to screen units, x with nWidth and y with
        // nHeight. When z is 0, [i][0] is the same cell as [i][z].
        for (int i = 0; i < 22; i++) {
            for (int z = 0; z < 2; z++) {
                if (z == 0)
                    specialarray[i][0] = changePix_X(specialarray[i][z], this.nWidth);
                else
                    specialarray[i][z] = changePix_Y(specialarray[i][z], this.nHeight);
            }
        }

        // 绘制财神
        if (this.game.m_nMiniFan == 0 && this.game.g_bUseCaiShen) {

            // The cai shen icon and tile appear only when g_bUseCaiShen is set and m_nMiniFan is
            // 0.
            Utils.JoyDraw(canvas, this.caiShenBitmap, specialarray[9][0], specialarray[9][1], null);
            DrawCCMj(canvas, this.game.m_CaiShen, specialarray[10][0], specialarray[10][1], 0);
        }
        // There is one fixed spot per seat; a banker value outside 0 to 3 draws no marker.
        switch (this.game.banker) {
            case 0:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(144), 0 + (Utils.changePix_Y(361)), null);
                break;
            case 1:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(720), 0 + (Utils.changePix_Y(150)), null);
                break;
            case 2:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(580), 0 + (Utils.changePix_Y(75)), null);
                break;
            case 3:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(45), 0 + Utils.changePix_Y(150), null);
                break;
        }

    }
    /**
     * Draws the ting marker beside each seat whose player has bting set, at a fixed scaled point
     * per seat.
     */
    public void DrawTing(Canvas canvas) {
        int[][] specialarray = new int[4][2];

        specialarray[0][0] = 744;
        specialarray[0][1] = 340;

        specialarray[1][0] = 624;
        specialarray[1][1] = 117;

        specialarray[2][0] = 296;
        specialarray[2][1] = 106;

        specialarray[3][0] = 140;
        specialarray[3][1] = 117;

        for (int i = 0; i < 4; i++) {
            for (int z = 0; z < 2; z++) {
                if (z == 0)
                    specialarray[i][0] = changePix_X(specialarray[i][z], this.nWidth);
                else
                    specialarray[i][z] = changePix_Y(specialarray[i][z], this.nHeight);
            }
        }

        if (this.game.players[0].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[0][0], specialarray[0][1], null);

        if (this.game.players[2].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[2][0], specialarray[2][1], null);

        if (this.game.players[1].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[1][0], specialarray[1][1], null);

        if (this.game.players[3].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[3][0], specialarray[3][1], null);

    }
}
