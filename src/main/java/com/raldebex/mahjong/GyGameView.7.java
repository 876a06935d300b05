package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * 游戏界面。
 */
public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] counterDigitImages;
    Bitmap[] numberBitmaps;
    Bitmap tingBitmap;
    Bitmap mb2Bitmap;
    Bitmap netStartBitmap;
    Bitmap[] arrowImages;
    Bitmap[] diceAnimFrames;
    Bitmap[] diceImages;
    IntPairOne[] actionPositions;
    BitButtonArray buttonArray;
    BitButton thirdActionButton;
    BitButton secondActionButton;
    BitButton firstActionButton;
    BitButton fourthActionButton;
    BitButton centerButton;
    BitButton cornerButton;
    BitButton toggleButton;
    Bitmap background;
    Bitmap overlay;
    Bitmap[] handBitmaps;
    Bitmap[] cardBitmaps;
    Bitmap[] backBitmaps;
    Bitmap[] bottomBitmaps;
    Bitmap[] eastHandImages;
    Bitmap[] topBitmaps;
    Bitmap[] leftBitmaps;
    Bitmap[] avatarBitmaps;
    Bitmap[] actionBitmaps;
    Bitmap scoreWinBitmap;

    /**
     * These are only defaults, and InitBitmap replaces them with the size of the first hand tile
     * image.
     */
    public int mjwidth = 45;// 牌宽
    public int mjheight = 71;// 牌高
    /**
     * This is the default canvas size, and layout switches to fixed offsets when nWidth is 480 or
     * less.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0; // 整个界面左上角的x坐标
    public int nAllTop = 0;// 整个界面左上角的y坐标
    int panelLeft = 0;
    int panelTop = 0;

    /**
     * Requires buttonArray to hold at least 12 buttons with their images already loaded, and
     * nAllLeft, nAllTop, nWidth and nHeight to be set, because every position here is computed
     * from them. Each call allocates fresh arrays and reloads every image.
     */
    public void InitBitmap() { // 初始化图片
        int nBtnLen = 40;
        // There is one anchor per seat, offset from the table's top-left corner. Index 0 is lowest
        // (y 280), 2 is highest (y 75), 1 is on the right (x 615) and 3 is on the left (x 130).
        actionPositions = new IntPairOne[4];
        for (int i = 0; i < 4; i++) {
            actionPositions[i] = new IntPairOne();
        }
        actionPositions[0].first = nAllLeft + 370;
        actionPositions[0].second = nAllTop + 280;
        actionPositions[1].first = nAllLeft + 615;
        actionPositions[1].second = nAllTop + 150;
        actionPositions[2].first = nAllLeft + 370;
        actionPositions[2].second = nAllTop + 75;
        actionPositions[3].first = nAllLeft + 130;
        actionPositions[3].second = nAllTop + 150;
        // Buttons 7 and 8 share one spot, so only one of them should be shown, and 7 starts
        // visible.
        buttonArray.GetButton(7).Visibled = true;
        buttonArray.GetButton(8).Visibled = false;
        thirdActionButton = buttonArray.GetButton(0);
        secondActionButton = buttonArray.GetButton(1);
        firstActionButton = buttonArray.GetButton(2);
        fourthActionButton = buttonArray.GetButton(3);
        centerButton = buttonArray.GetButton(4);
        cornerButton = buttonArray.GetButton(6);
        toggleButton = buttonArray.GetButton(7);
        // Buttons 0 to 4 and 9 to 11 start hidden, while 5 and 6 keep whatever visibility they
        // already had.
        for (int i = 0; i < 5; i++) {
            buttonArray.GetButton(i).Visibled = false;
        }
        for (int i = 9; i <= 11; i++) {
            buttonArray.GetButton(i).Visibled = false;
        }
        // This uses mjheight as it stands before this call, because it is only refreshed from the
        // tile image further down. With the defaults it is 320 - 71 - 10 - 40 = 199, so button 4
        // lands at y 169 and, on narrow screens, button 5 at y 269.
        int l = nHeight - mjheight - 10 - nBtnLen;
        // Screens up to 480 wide use fixed pixel offsets, while wider screens pass every offset
        // through Utils.changePix_X and Utils.changePix_Y.
        if (this.nWidth <= 480) {
            buttonArray.SetButtonPos(3, nAllLeft + 148, nAllTop + 191);
            buttonArray.SetButtonPos(0, nAllLeft + 199, nAllTop + 191);
            buttonArray.SetButtonPos(1, nAllLeft + 249, nAllTop + 191);
            buttonArray.SetButtonPos(2, nAllLeft + 300, nAllTop + 191);
            buttonArray.SetButtonPos(9, nAllLeft + 100, nAllTop + 191);
            buttonArray.SetButtonPos(5, (nWidth - buttonArray.GetButton(5).bitButton.getWidth()) / 2 + 100,
                    l + 70);
            panelLeft = nAllLeft + 150;
            // nAllTop is added twice here, as in the wide-screen action row, while x values add
            // nAllLeft only once.
            panelTop = nAllTop * 2 + 247;
            buttonArray.SetButtonPos(9, panelLeft + 19, panelTop + 34);
            buttonArray.SetButtonPos(10, panelLeft + 71, panelTop + 34);
            buttonArray.SetButtonPos(11, panelLeft + 124, panelTop + 34);

        } else {
            buttonArray.SetButtonPos(0, Utils.changePix_X(326) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(1, Utils.changePix_X(403) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(2, Utils.changePix_X(479) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(3, Utils.changePix_X(252) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(9, Utils.changePix_X(150) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));

            // On wide screens button 5's y ignores both nAllTop and l. Its x is centred on nWidth
            // and then shifted right.
            buttonArray.SetButtonPos(5, (nWidth - buttonArray.GetButton(5).bitButton.getWidth()) / 2 + Utils.changePix_X(100), Utils.changePix_Y(480) - Utils.changePix_Y(80));
            panelLeft = Utils.changePix_X(210) + nAllLeft;
            panelTop = nAllTop + nHeight - Utils.changePix_Y(288);
            // On wide screens only buttons 10 and 11 follow the panel, and button 9 keeps its
            // place in the action row.
            buttonArray.SetButtonPos(10, panelLeft + Utils.changePix_X(143), panelTop + Utils.changePix_Y(68));
            buttonArray.SetButtonPos(11, panelLeft + Utils.changePix_X(249), panelTop + Utils.changePix_Y(68));
        }
        // Button 4 is centred on nWidth alone, without nAllLeft, so it is centred on the view
        // rather than on the offset table.
        buttonArray.SetButtonPos(4, (nWidth - buttonArray.GetButton(4).bitButton.getWidth()) / 2,
                                l - 30);
        // Button 6 sits flush with the top-right corner of the view.
        buttonArray.SetButtonPos(6, nWidth - buttonArray.GetButton(6).bitButton.getWidth() - 0, 0);
        // 按钮7和8叠放在同一位置
        buttonArray.SetButtonPos(7, nWidth - buttonArray.GetButton(6).bitButton.getWidth() - 10 - buttonArray.GetButton(7).bitButton.getWidth(), 0);
        // Both buttons stand 10 pixels left of button 6, measured with button 7's width. If button
        // 6 were 60 wide and button 7 were 50 wide on a 480 screen, x would be 480 - 60 - 10 - 50
        // = 360.
        buttonArray.SetButtonPos(8, nWidth - buttonArray.GetButton(6).bitButton.getWidth() - 10 - buttonArray.GetButton(7).bitButton.getWidth(), 0);
        background            = From1280(getResources(), R.drawable.table); // 背景
        overlay               = From1280(getResources(), R.drawable.table_8);
        // Index i holds image number i + 1. The four table sets below use the same numbering, so
        // one tile index selects the matching image in every set.
        handBitmaps           = new Bitmap[27]; // 手牌
        handBitmaps[0]        = From1280(getResources(), R.drawable.psmj1);
        handBitmaps[1]        = From1280(getResources(), R.drawable.psmj2);
        handBitmaps[2]        = From1280(getResources(), R.drawable.psmj3);
        handBitmaps[3]        = From1280(getResources(), R.drawable.psmj4);
        handBitmaps[4]        = From1280(getResources(), R.drawable.psmj5);
        handBitmaps[5]        = From1280(getResources(), R.drawable.psmj6);
        handBitmaps[6]        = From1280(getResources(), R.drawable.psmj7);
        handBitmaps[7]        = From1280(getResources(), R.drawable.psmj8);
        handBitmaps[8]        = From1280(getResources(), R.drawable.psmj9);
        handBitmaps[9]        = From1280(getResources(), R.drawable.psmj10);
        handBitmaps[10]       = From1280(getResources(), R.drawable.psmj11);
        handBitmaps[11]       = From1280(getResources(), R.drawable.psmj12);
        handBitmaps[12]       = From1280(getResources(), R.drawable.psmj13);
        handBitmaps[13]       = From1280(getResources(), R.drawable.psmj14);
        handBitmaps[14]       = From1280(getResources(), R.drawable.psmj15);
        handBitmaps[15]       = From1280(getResources(), R.drawable.psmj16);
        handBitmaps[16]       = From1280(getResources(), R.drawable.psmj17);
        handBitmaps[17]       = From1280(getResources(), R.drawable.psmj18);
        handBitmaps[18]       = From1280(getResources(), R.drawable.psmj19);
        handBitmaps[19]       = From1280(getResources(), R.drawable.psmj20);
        handBitmaps[20]       = From1280(getResources(), R.drawable.psmj21);
        handBitmaps[21]       = From1280(getResources(), R.drawable.psmj22);
        handBitmaps[22]       = From1280(getResources(), R.drawable.psmj23);
        handBitmaps[23]       = From1280(getResources(), R.drawable.psmj24);
        handBitmaps[24]       = From1280(getResources(), R.drawable.psmj25);
        handBitmaps[25]       = From1280(getResources(), R.drawable.psmj26);
        handBitmaps[26]       = From1280(getResources(), R.drawable.psmj27);
        // Tile size is taken from the first hand image alone, so all 27 hand images are expected
        // to share its size. The new values only affect layout done after this point or on a later
        // call.
        mjwidth               = handBitmaps[0].getWidth();
        mjheight              = handBitmaps[0].getHeight();
        // Index 0 holds cc2 and index 1 holds cc1, the reverse of the resource numbering.
        cardBitmaps           = new Bitmap[2];
        cardBitmaps[0]        = From1280(getResources(), R.drawable.cc2);
        cardBitmaps[1]        = From1280(getResources(), R.drawable.cc1);

        backBitmaps           = new Bitmap[4];
        backBitmaps[0]        = From1280(getResources(), R.drawable.cemian1);
        backBitmaps[1]        = From1280(getResources(), R.drawable.cemian2);
        backBitmaps[2]        = From1280(getResources(), R.drawable.cemian3);
        backBitmaps[3]        = From1280(getResources(), R.drawable.cemian4);

        bottomBitmaps         = new Bitmap[27];
        bottomBitmaps[0]      = From1280(getResources(), R.drawable.tablemjh1);
        bottomBitmaps[1]      = From1280(getResources(), R.drawable.tablemjh2);
        bottomBitmaps[2]      = From1280(getResources(), R.drawable.tablemjh3);
        bottomBitmaps[3]      = From1280(getResources(), R.drawable.tablemjh4);
        bottomBitmaps[4]      = From1280(getResources(), R.drawable.tablemjh5);
        bottomBitmaps[5]      = From1280(getResources(), R.drawable.tablemjh6);
        bottomBitmaps[6]      = From1280(getResources(), R.drawable.tablemjh7);
        bottomBitmaps[7]      = From1280(getResources(), R.drawable.tablemjh8);
        bottomBitmaps[8]      = From1280(getResources(), R.drawable.tablemjh9);
        bottomBitmaps[9]      = From1280(getResources(), R.drawable.tablemjh10);
        bottomBitmaps[10]     = From1280(getResources(), R.drawable.tablemjh11);
        bottomBitmaps[11]     = From1280(getResources(), R.drawable.tablemjh12);
        bottomBitmaps[12]     = From1280(getResources(), R.drawable.tablemjh13);
        bottomBitmaps[13]     = From1280(getResources(), R.drawable.tablemjh14);
        bottomBitmaps[14]     = From1280(getResources(), R.drawable.tablemjh15);
        bottomBitmaps[15]     = From1280(getResources(), R.drawable.tablemjh16);
        bottomBitmaps[16]     = From1280(getResources(), R.drawable.tablemjh17);
        bottomBitmaps[17]     = From1280(getResources(), R.drawable.tablemjh18);
        bottomBitmaps[18]     = From1280(getResources(), R.drawable.tablemjh19);
        bottomBitmaps[19]     = From1280(getResources(), R.drawable.tablemjh20);
        bottomBitmaps[20]     = From1280(getResources(), R.drawable.tablemjh21);
        bottomBitmaps[21]     = From1280(getResources(), R.drawable.tablemjh22);
        bottomBitmaps[22]     = From1280(getResources(), R.drawable.tablemjh23);
        bottomBitmaps[23]     = From1280(getResources(), R.drawable.tablemjh24);
        bottomBitmaps[24]     = From1280(getResources(), R.drawable.tablemjh25);
        bottomBitmaps[25]     = From1280(getResources(), R.drawable.tablemjh26);
        bottomBitmaps[26]     = From1280(getResources(), R.drawable.tablemjh27);

        eastHandImages        = new Bitmap[27];
        eastHandImages[0]     = From1280(getResources(), R.drawable.tablemjeh1);
        eastHandImages[1]     = From1280(getResources(), R.drawable.tablemjeh2);
        eastHandImages[2]     = From1280(getResources(), R.drawable.tablemjeh3);
        eastHandImages[3]     = From1280(getResources(), R.drawable.tablemjeh4);
        eastHandImages[4]     = From1280(getResources(), R.drawable.tablemjeh5);
        eastHandImages[5]     = From1280(getResources(), R.drawable.tablemjeh6);
        eastHandImages[6]     = From1280(getResources(), R.drawable.tablemjeh7);
        eastHandImages[7]     = From1280(getResources(), R.drawable.tablemjeh8);
        eastHandImages[8]     = From1280(getResources(), R.drawable.tablemjeh9);
        eastHandImages[9]     = From1280(getResources(), R.drawable.tablemjeh10);
        eastHandImages[10]    = From1280(getResources(), R.drawable.tablemjeh11);
        eastHandImages[11]    = From1280(getResources(), R.drawable.tablemjeh12);
        eastHandImages[12]    = From1280(getResources(), R.drawable.tablemjeh13);
        eastHandImages[13]    = From1280(getResources(), R.drawable.tablemjeh14);
        eastHandImages[14]    = From1280(getResources(), R.drawable.tablemjeh15);
        eastHandImages[15]    = From1280(getResources(), R.drawable.tablemjeh16);
        eastHandImages[16]    = From1280(getResources(), R.drawable.tablemjeh17);
        eastHandImages[17]    = From1280(getResources(), R.drawable.tablemjeh18);
        eastHandImages[18]    = From1280(getResources(), R.drawable.tablemjeh19);
        eastHandImages[19]    = From1280(getResources(), R.drawable.tablemjeh20);
        eastHandImages[20]    = From1280(getResources(), R.drawable.tablemjeh21);
        eastHandImages[21]    = From1280(getResources(), R.drawable.tablemjeh22);
        eastHandImages[22]    = From1280(getResources(), R.drawable.tablemjeh23);
        eastHandImages[23]    = From1280(getResources(), R.drawable.tablemjeh24);
        eastHandImages[24]    = From1280(getResources(), R.drawable.tablemjeh25);
        eastHandImages[25]    = From1280(getResources(), R.drawable.tablemjeh26);
        eastHandImages[26]    = From1280(getResources(), R.drawable.tablemjeh27);

        topBitmaps            = new Bitmap[27];
        topBitmaps[0]         = From1280(getResources(), R.drawable.tablemjnh1);
        topBitmaps[1]         = From1280(getResources(), R.drawable.tablemjnh2);
        topBitmaps[2]         = From1280(getResources(), R.drawable.tablemjnh3);
        topBitmaps[3]         = From1280(getResources(), R.drawable.tablemjnh4);
        topBitmaps[4]         = From1280(getResources(), R.drawable.tablemjnh5);
        topBitmaps[5]         = From1280(getResources(), R.drawable.tablemjnh6);
        topBitmaps[6]         = From1280(getResources(), R.drawable.tablemjnh7);
        topBitmaps[7]         = From1280(getResources(), R.drawable.tablemjnh8);
        topBitmaps[8]         = From1280(getResources(), R.drawable.tablemjnh9);
        topBitmaps[9]         = From1280(getResources(), R.drawable.tablemjnh10);
        topBitmaps[10]        = From1280(getResources(), R.drawable.tablemjnh11);
        topBitmaps[11]        = From1280(getResources(), R.drawable.tablemjnh12);
        topBitmaps[12]        = From1280(getResources(), R.drawable.tablemjnh13);
        topBitmaps[13]        = From1280(getResources(), R.drawable.tablemjnh14);
        topBitmaps[14]        = From1280(getResources(), R.drawable.tablemjnh15);
        topBitmaps[15]        = From1280(getResources(), R.drawable.tablemjnh16);
        topBitmaps[16]        = From1280(getResources(), R.drawable.tablemjnh17);
        topBitmaps[17]        = From1280(getResources(), R.drawable.tablemjnh18);
        topBitmaps[18]        = From1280(getResources(), R.drawable.tablemjnh19);
        topBitmaps[19]        = From1280(getResources(), R.drawable.tablemjnh20);
        topBitmaps[20]        = From1280(getResources(), R.drawable.tablemjnh21);
        topBitmaps[21]        = From1280(getResources(), R.drawable.tablemjnh22);
        topBitmaps[22]        = From1280(getResources(), R.drawable.tablemjnh23);
        topBitmaps[23]        = From1280(getResources(), R.drawable.tablemjnh24);
        topBitmaps[24]        = From1280(getResources(), R.drawable.tablemjnh25);
        topBitmaps[25]        = From1280(getResources(), R.drawable.tablemjnh26);
        topBitmaps[26]        = From1280(getResources(), R.drawable.tablemjnh27);
        leftBitmaps           = new Bitmap[27];
        leftBitmaps[0]        = From1280(getResources(), R.drawable.tablemjwh1);
        leftBitmaps[1]        = From1280(getResources(), R.drawable.tablemjwh2);
        leftBitmaps[2]        = From1280(getResources(), R.drawable.tablemjwh3);
        leftBitmaps[3]        = From1280(getResources(), R.drawable.tablemjwh4);
        leftBitmaps[4]        = From1280(getResources(), R.drawable.tablemjwh5);
        leftBitmaps[5]        = From1280(getResources(), R.drawable.tablemjwh6);
        leftBitmaps[6]        = From1280(getResources(), R.drawable.tablemjwh7);
        leftBitmaps[7]        = From1280(getResources(), R.drawable.tablemjwh8);
        leftBitmaps[8]        = From1280(getResources(), R.drawable.tablemjwh9);
        leftBitmaps[9]        = From1280(getResources(), R.drawable.tablemjwh10);
        leftBitmaps[10]       = From1280(getResources(), R.drawable.tablemjwh11);
        leftBitmaps[11]       = From1280(getResources(), R.drawable.tablemjwh12);
        leftBitmaps[12]       = From1280(getResources(), R.drawable.tablemjwh13);
        leftBitmaps[13]       = From1280(getResources(), R.drawable.tablemjwh14);
        leftBitmaps[14]       = From1280(getResources(), R.drawable.tablemjwh15);
        leftBitmaps[15]       = From1280(getResources(), R.drawable.tablemjwh16);
        leftBitmaps[16]       = From1280(getResources(), R.drawable.tablemjwh17);
        leftBitmaps[17]       = From1280(getResources(), R.drawable.tablemjwh18);
        leftBitmaps[18]       = From1280(getResources(), R.drawable.tablemjwh19);
        leftBitmaps[19]       = From1280(getResources(), R.drawable.tablemjwh20);
        leftBitmaps[20]       = From1280(getResources(), R.drawable.tablemjwh21);
        leftBitmaps[21]       = From1280(getResources(), R.drawable.tablemjwh22);
        leftBitmaps[22]       = From1280(getResources(), R.drawable.tablemjwh23);
        leftBitmaps[23]       = From1280(getResources(), R.drawable.tablemjwh24);
        leftBitmaps[24]       = From1280(getResources(), R.drawable.tablemjwh25);
        leftBitmaps[25]       = From1280(getResources(), R.drawable.tablemjwh26);
        leftBitmaps[26]       = From1280(getResources(), R.drawable.tablemjwh27);
        avatarBitmaps         = new Bitmap[12]; // 头像
        avatarBitmaps[0]      = From1280(getResources(), R.drawable.avatar1);
        avatarBitmaps[1]      = From1280(getResources(), R.drawable.avatar2);
        avatarBitmaps[2]      = From1280(getResources(), R.drawable.avatar3);
        avatarBitmaps[3]      = From1280(getResources(), R.drawable.avatar4);
        avatarBitmaps[4]      = From1280(getResources(), R.drawable.avatar5);
        avatarBitmaps[5]      = From1280(getResources(), R.drawable.avatar6);
        avatarBitmaps[6]      = From1280(getResources(), R.drawable.avatar7);
        avatarBitmaps[7]      = From1280(getResources(), R.drawable.avatar8);
        avatarBitmaps[8]      = From1280(getResources(), R.drawable.avatar9);
        avatarBitmaps[9]      = From1280(getResources(), R.drawable.avatar10);
        avatarBitmaps[10]     = From1280(getResources(), R.drawable.avatar11);
        avatarBitmaps[11]     = From1280(getResources(), R.drawable.avatar12);
        // The index order is peng, gang, hu, dianpao, and code that picks an action image by index
        // depends on it.
        actionBitmaps         = new Bitmap[4]; // 动作提示
        actionBitmaps[0]      = From1280(getResources(), R.drawable.peng);
        actionBitmaps[1]      = From1280(getResources(), R.drawable.gang);
        actionBitmaps[2]      = From1280(getResources(), R.drawable.hu);
        actionBitmaps[3]      = From1280(getResources(), R.drawable.dianpao);

        scoreWinBitmap        = From1280(getResources(), R.drawable.gyscorewin);
        mb2Bitmap             = From1280(getResources(), R.drawable.mb2);
        netStartBitmap        = From1280(getResources(), R.drawable.netstart);
        numberBitmaps         = new Bitmap[10];
        counterDigitImages    = new Bitmap[11];
        arrowImages           = new Bitmap[5];
        // Ten animation frames are loaded, while diceImages holds six faces with face n at index n
        // - 1.
        diceAnimFrames        = new Bitmap[10];
        diceImages            = new Bitmap[6];

        diceAnimFrames[0]     = From1280(getResources(), R.drawable.seziani1_800);
        diceAnimFrames[1]     = From1280(getResources(), R.drawable.seziani2_800);
        diceAnimFrames[2]     = From1280(getResources(), R.drawable.seziani3_800);
        diceAnimFrames[3]     = From1280(getResources(), R.drawable.seziani4_800);
        diceAnimFrames[4]     = From1280(getResources(), R.drawable.seziani5_800);
        diceAnimFrames[5]     = From1280(getResources(), R.drawable.seziani6_800);
        diceAnimFrames[6]     = From1280(getResources(), R.drawable.seziani7_800);
        diceAnimFrames[7]     = From1280(getResources(), R.drawable.seziani8_800);
        diceAnimFrames[8]     = From1280(getResources(), R.drawable.seziani9_800);
        diceAnimFrames[9]     = From1280(getResources(), R.drawable.seziani10_800);

        diceImages[0]         = From1280(getResources(), R.drawable.sezi1_800);
        diceImages[1]         = From1280(getResources(), R.drawable.sezi2_800);
        diceImages[2]         = From1280(getResources(), R.drawable.sezi3_800);
        diceImages[3]         = From1280(getResources(), R.drawable.sezi4_800);
        diceImages[4]         = From1280(getResources(), R.drawable.sezi5_800);
        diceImages[5]         = From1280(getResources(), R.drawable.sezi6_800);

        // The index equals the digit shown.
        numberBitmaps[0]      = From1280(getResources(), R.drawable.num0);
        numberBitmaps[1]      = From1280(getResources(), R.drawable.num1);
        numberBitmaps[2]      = From1280(getResources(), R.drawable.num2);
        numberBitmaps[3]      = From1280(getResources(), R.drawable.num3);
        numberBitmaps[4]      = From1280(getResources(), R.drawable.num4);
        numberBitmaps[5]      = From1280(getResources(), R.drawable.num5);
        numberBitmaps[6]      = From1280(getResources(), R.drawable.num6);
        numberBitmaps[7]      = From1280(getResources(), R.drawable.num7);
        numberBitmaps[8]      = From1280(getResources(), R.drawable.num8);
        numberBitmaps[9]      = From1280(getResources(), R.drawable.num9);

        // The resource numbers are not in index order, and index 4 holds arrow0, so a lookup by
        // index must not assume arrowN sits at index N.
        arrowImages[0]        = From1280(getResources(), R.drawable.arrow2);
        arrowImages[1]        = From1280(getResources(), R.drawable.arrow4);
        arrowImages[2]        = From1280(getResources(), R.drawable.arrow1);
        arrowImages[3]        = From1280(getResources(), R.drawable.arrow3);
        arrowImages[4]        = From1280(getResources(), R.drawable.arrow0);

        tingBitmap            = From1280(getResources(), R.drawable.ting);
    }

}
