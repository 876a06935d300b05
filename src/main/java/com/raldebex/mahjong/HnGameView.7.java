package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * A SurfaceView for the mahjong table that owns every button and bitmap the game draws. InitBitmap
 * must run before any of these fields are read, since they stay null until then.
 */
public class HnGameView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * These are only the defaults until InitBitmap replaces them with the real size of the first
     * tile image.
     */
    public int mjwidth = 45;
    public int mjheight = 71;

    /**
     * This is the origin added to the seat action positions in InitBitmap.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;

    GameEngine engine;
    Bitmap[] avatarBitmaps;
    Bitmap[] arrowBitmaps;
    Bitmap handBitmaps[];
    BitButtonArray buttons;	//按钮数组
    FrameSet[] actionPositions;
    Bitmap[] actionBitmaps;
    Bitmap[] bitmaps;
    Bitmap[] diceBitmaps;
    Bitmap currPlayerMark;
    Bitmap cheerBitmap;
    Bitmap frameBitmap;
    Bitmap cursorBitmap;
    Bitmap backgroundBitmap;
    Bitmap cardBackBitmap;
    Bitmap loseBitmap;
    Bitmap choosePaoBitmap;
    Bitmap disabledBitmap;
    Bitmap digitBitmaps[];
    Bitmap tableBitmap;
    Bitmap bitmap;
    Bitmap tileBitmaps[];
    Bitmap ccBitmaps[];
    Bitmap bigTileBitmaps[];
    Bitmap bottomDiscBitmaps[];
    Bitmap northTileBitmaps[];
    Bitmap backTiles[];

    BitButton pengButton;
    BitButton chowButton;
    BitButton chiButton;
    BitButton drawButton;
    BitButton cancelButton;
    BitButton discardButton;
    BitButton passButton;

    /**
     *	初始化游戏所用的全部按钮与位图资源
     */
    public void InitBitmap() {
        // The game sound is initialised before any bitmap is loaded, so sound setup runs even if a
        // later bitmap load fails.
        MelsaliaApplication.getInstance().inithnGameSound();
        //四个座位的动作提示位置：下、右、上、左
        actionPositions = new FrameSet[4];
        for(int i=0;i<4;i++)
            actionPositions[i] = new FrameSet();
        // The four seat positions are offsets from nAllLeft and nAllTop, so those fields must be
        // set before InitBitmap runs. Changing them later does not move these points. With both at
        // 0, seat 0 is at (370, 280). Unlike the button positions, these values are not passed
        // through changePix_X or changePix_Y.
        actionPositions[0].first = this.nAllLeft + 370;
        actionPositions[0].second = this.nAllTop + 280;
        actionPositions[1].first = this.nAllLeft + 615;
        actionPositions[1].second = this.nAllTop + 150;
        actionPositions[2].first = this.nAllLeft + 370;
        actionPositions[2].second = this.nAllTop + 75;
        actionPositions[3].first = this.nAllLeft + 130;
        actionPositions[3].second = this.nAllTop + 150;

        handBitmaps = new Bitmap[10];
        diceBitmaps = new Bitmap[6];

        //初始化按钮位图
        buttons =  new BitButtonArray();
        // The order of these NewButton calls fixes each button's index, and every GetButton and
        // SetButtonPos call below depends on it. The index map is: 0 btpeng, 1 btgang, 2 bthu, 3
        // btquxiao, 4 btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9 soundopen, 10
        // soundclose, 11 to 15 fan0h to fan4h. Inserting or reordering a call shifts every later
        // index.
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btpeng, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btgang, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bthu, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btquxiao, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchupai, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btstart, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchi, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btting, "");
        buttons.NewButton800(getResources(), com.mahjong.nb.R.drawable.helpback, "");
        buttons.NewButton800(getResources(), com.mahjong.nb.R.drawable.soundopen, "");
        buttons.NewButton800(getResources(), com.mahjong.nb.R.drawable.soundclose, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan0h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan1h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan2h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan3h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan4h, "");
        // Button 7 is hidden here and again through passButton further down.
        buttons.GetButton(7).Visibled = false;
        buttons.GetButton(8).Visibled = true;
        //声音开/关按钮二选一显示
        if(engine.initialized) {
            buttons.GetButton(9).Visibled = true;
            buttons.GetButton(10).Visibled = false;
        } else {
            buttons.GetButton(9).Visibled = false;
            buttons.GetButton(10).Visibled = true;
        }
        //取出各操作按钮
        pengButton 		 = buttons.GetButton(0);
        chowButton 		 = buttons.GetButton(1);
        drawButton 		 = buttons.GetButton(2);
        cancelButton 	 = buttons.GetButton(3);
        discardButton 	 = buttons.GetButton(4);
        chiButton 		 = buttons.GetButton(6);
        passButton 		 = buttons.GetButton(7);

        //方向箭头图片
        arrowBitmaps = new Bitmap[5];
        //默认隐藏操作按钮
        for(int i=0; i<5; i++)
            buttons.GetButton(i).Visibled = false;
        // The upper bound 16 is exclusive, so this covers the five fan buttons 11 to 15.
        for(int i=11; i<16; i++)
            buttons.GetButton(i).Visibled = false;
        chiButton.Visibled = false;
        passButton.Visibled= false;

        // The action buttons share one row at scaled y 277. Their x order left to right is 3, 6,
        // 0, 1, 7, 2, which is not index order.
        buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277));
        buttons.SetButtonPos(6, changePix_X(252), changePix_Y(277));
        buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277));
        buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277));
        buttons.SetButtonPos(7, changePix_X(479), changePix_Y(277));
        buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277));
        buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));
        // Button 4 is centred horizontally: x = (scaled full width minus its own width) / 2. For
        // example, (1280 - 200) / 2 = 540. The bitmap has already been loaded by NewButton1280
        // above, so getWidth is available here.
        buttons.SetButtonPos(4, (changePix_X(800)-buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329));
        //返回与声音按钮
        buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
        // The sound buttons sit left of the back button at the top edge. x is the right edge minus
        // twice the width of button 8 minus a scaled 10 px gap. For example, with changePix_X(800)
        // = 1280, a 100 px wide button 8 and a 16 px gap, x = 1280 - 200 - 16 = 1064. Both 9 and
        // 10 share this spot because only one is shown.
        buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
        buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 -changePix_X(10), 0);
        // The five fan buttons form one row at scaled y 247, spaced 90 apart: x = 200, 290, 380,
        // 470, 560.
        buttons.SetButtonPos(11, changePix_X(200)	, changePix_Y(247));
        buttons.SetButtonPos(12, changePix_X(290)	, changePix_Y(247));
        buttons.SetButtonPos(13, changePix_X(380)	, changePix_Y(247));
        buttons.SetButtonPos(14, changePix_X(470)	, changePix_Y(247));
        buttons.SetButtonPos(15, changePix_X(560)	, changePix_Y(247));

        // These ten frames are stored in file order: index i holds seziani(i+1)_800.
        handBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani1_800);
        handBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani2_800);
        handBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani3_800);
        handBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani4_800);
        handBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani5_800);
        handBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani6_800);
        handBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani7_800);
        handBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani8_800);
        handBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani9_800);
        handBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani10_800);

        // Index i holds sezi(i+1), so the face for value n is at n - 1, for n in the range 1 to 6.
        diceBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi1_800);
        diceBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi2_800);
        diceBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi3_800);
        diceBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi4_800);
        diceBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi5_800);
        diceBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi6_800);

        // The table background is loaded through Utils.decodeBgResource with an explicit 800 by
        // 480 size, not through From1280 like the other images.
        tableBitmap = Utils.decodeBgResource(getResources(), com.mahjong.nb.R.drawable.table, 800, 480);
        bitmap = From1280(getResources(), com.mahjong.nb.R.drawable.table_18);

        //麻将列表
        tileBitmaps = new Bitmap[42];
        tileBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj1);
        tileBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj2);
        tileBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj3);
        tileBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj4);
        tileBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj5);
        tileBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj6);
        tileBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj7);
        tileBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj8);
        tileBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj9);
        tileBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj10);
        tileBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj11);
        tileBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj12);
        tileBitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj13);
        tileBitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj14);
        tileBitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj15);
        tileBitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj16);
        tileBitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj17);
        tileBitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj18);
        tileBitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj19);
        tileBitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj20);
        tileBitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj21);
        tileBitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj22);
        tileBitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj23);
        tileBitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj24);
        tileBitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj25);
        tileBitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj26);
        tileBitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj27);
        tileBitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj28);
        tileBitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj29);
        tileBitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj30);
        tileBitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj31);
        tileBitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj32);
        tileBitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj33);
        tileBitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj34);
        tileBitmaps[34] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj35);
        tileBitmaps[35] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj36);
        tileBitmaps[36] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj37);
        tileBitmaps[37] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj38);
        tileBitmaps[38] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj39);
        tileBitmaps[39] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj40);
        tileBitmaps[40] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj41);
        tileBitmaps[41] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj42);

        // The tile size is read from the first tile image, so the 45 and 71 defaults only hold
        // until this method runs. Any code that lays out tiles with mjwidth and mjheight assumes
        // every tileBitmaps entry has the same size as index 0. This must stay after
        // tileBitmaps[0] is loaded.
        mjwidth = tileBitmaps[0].getWidth();
        mjheight = tileBitmaps[0].getHeight();

        ccBitmaps = new Bitmap[2];
        // The order is reversed here: index 0 is cc2 and index 1 is cc1.
        ccBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.cc2);
        ccBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.cc1);

        bigTileBitmaps = new Bitmap[4];
        // Indices 0 and 1 both load cemian2, so those two entries hold separate bitmaps decoded
        // from the same image.
        bigTileBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian2);
        bigTileBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian2);
        bigTileBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian3);
        bigTileBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian4);

        // Each of the four 34-entry sets (tablemjh, tablemjeh, tablemjnh, tablemjwh) maps index i
        // to the resource with suffix i+1. The four arrays are indexed in parallel by the same
        // value.
        bottomDiscBitmaps = new Bitmap[34];
        bottomDiscBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh1);
        bottomDiscBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh2);
        bottomDiscBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh3);
        bottomDiscBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh4);
        bottomDiscBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh5);
        bottomDiscBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh6);
        bottomDiscBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh7);
        bottomDiscBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh8);
        bottomDiscBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh9);
        bottomDiscBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh10);
        bottomDiscBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh11);
        bottomDiscBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh12);
        bottomDiscBitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh13);
        bottomDiscBitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh14);
        bottomDiscBitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh15);
        bottomDiscBitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh16);
        bottomDiscBitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh17);
        bottomDiscBitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh18);
        bottomDiscBitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh19);
        bottomDiscBitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh20);
        bottomDiscBitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh21);
        bottomDiscBitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh22);
        bottomDiscBitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh23);
        bottomDiscBitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh24);
        bottomDiscBitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh25);
        bottomDiscBitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh26);
        bottomDiscBitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh27);
        bottomDiscBitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh28);
        bottomDiscBitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh29);
        bottomDiscBitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh30);
        bottomDiscBitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh31);
        bottomDiscBitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh32);
        bottomDiscBitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh33);
        bottomDiscBitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh34);

        backTiles = new Bitmap[34];
        backTiles[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh1);
        backTiles[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh2);
        backTiles[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh3);
        backTiles[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh4);
        backTiles[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh5);
        backTiles[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh6);
        backTiles[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh7);
        backTiles[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh8);
        backTiles[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh9);
        backTiles[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh10);
        backTiles[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh11);
        backTiles[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh12);
        backTiles[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh13);
        backTiles[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh14);
        backTiles[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh15);
        backTiles[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh16);
        backTiles[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh17);
        backTiles[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh18);
        backTiles[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh19);
        backTiles[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh20);
        backTiles[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh21);
        backTiles[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh22);
        backTiles[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh23);
        backTiles[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh24);
        backTiles[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh25);
        backTiles[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh26);
        backTiles[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh27);
        backTiles[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh28);
        backTiles[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh29);
        backTiles[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh30);
        backTiles[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh31);
        backTiles[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh32);
        backTiles[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh33);
        backTiles[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh34);

        northTileBitmaps = new Bitmap[34];
        northTileBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh1);
        northTileBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh2);
        northTileBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh3);
        northTileBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh4);
        northTileBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh5);
        northTileBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh6);
        northTileBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh7);
        northTileBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh8);
        northTileBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh9);
        northTileBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh10);
        northTileBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh11);
        northTileBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh12);
        northTileBitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh13);
        northTileBitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh14);
        northTileBitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh15);
        northTileBitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh16);
        northTileBitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh17);
        northTileBitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh18);
        northTileBitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh19);
        northTileBitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh20);
        northTileBitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh21);
        northTileBitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh22);
        northTileBitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh23);
        northTileBitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh24);
        northTileBitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh25);
        northTileBitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh26);
        northTileBitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh27);
        northTileBitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh28);
        northTileBitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh29);
        northTileBitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh30);
        northTileBitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh31);
        northTileBitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh32);
        northTileBitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh33);
        northTileBitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh34);

        bitmaps = new Bitmap[34];
        bitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh1);
        bitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh2);
        bitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh3);
        bitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh4);
        bitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh5);
        bitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh6);
        bitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh7);
        bitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh8);
        bitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh9);
        bitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh10);
        bitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh11);
        bitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh12);
        bitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh13);
        bitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh14);
        bitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh15);
        bitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh16);
        bitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh17);
        bitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh18);
        bitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh19);
        bitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh20);
        bitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh21);
        bitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh22);
        bitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh23);
        bitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh24);
        bitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh25);
        bitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh26);
        bitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh27);
        bitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh28);
        bitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh29);
        bitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh30);
        bitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh31);
        bitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh32);
        bitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh33);
        bitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh34);

        avatarBitmaps = new Bitmap[12];
        avatarBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar1);
        avatarBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar2);
        avatarBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar3);
        avatarBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar4);
        avatarBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar5);
        avatarBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar6);
        avatarBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar7);
        avatarBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar8);
        avatarBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar9);
        avatarBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar10);
        avatarBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar11);
        avatarBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar12);

        actionBitmaps = new Bitmap[5];
        // The order 0 peng, 1 gang, 2 hu, 3 dianpao, 4 chi fixes the index that callers use for
        // each action image.
        actionBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.peng);
        actionBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.gang);
        actionBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.hu);
        actionBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.dianpao);
        actionBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.chi);

        cheerBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.hnscorewin);
        // This log call reads the bitmap's size, so it throws if the load above returns null.
        TLog.v("iory123", "gameScoreWin:"+cheerBitmap.getWidth() +","+cheerBitmap.getHeight());
        cursorBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.huangzhuang800);
        frameBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.ting);
        backgroundBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.hun);
        currPlayerMark = From1280(getResources(), com.mahjong.nb.R.drawable.zhuang);
        cardBackBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.paozi);
        choosePaoBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.choosepao);
        disabledBitmap  = From1280(getResources(), com.mahjong.nb.R.drawable.mb2);
        loseBitmap      = From1280(getResources(), com.mahjong.nb.R.drawable.netstart);

        // Index i holds the image for digit i, so a number can be drawn by indexing with each of
        // its decimal digits.
        digitBitmaps   = new Bitmap[10];
        digitBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.num0);
        digitBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.num1);
        digitBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.num2);
        digitBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.num3);
        digitBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.num4);
        digitBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.num5);
        digitBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.num6);
        digitBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.num7);
        digitBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.num8);
        digitBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.num9);

        // The arrow order does not follow the file numbers: index 0 is arrow2, 1 is arrow4, 2 is
        // arrow1, 3 is arrow3 and 4 is arrow0. Callers index this array directly, so keep this
        // mapping if the images are renamed.
        arrowBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow2);
        arrowBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow4);
        arrowBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow1);
        arrowBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow3);
        arrowBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow0);

    }
}
