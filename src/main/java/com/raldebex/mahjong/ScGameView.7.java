package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * 游戏主视图 —— 处理绘制、游戏界面、动画效果
 * 继承SurfaceView，管理游戏的渲染、触摸交互、界面绘制
 */
public class ScGameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] handBitmaps;    // cemian1~4 (侧面牌)
    Bitmap[] bottomTiles;
    Bitmap[] rightTiles;
    Bitmap[] topTiles;
    Bitmap[] leftTiles;
    Bitmap[] actionBitmaps;  // 碰/杠/胡/点炮
    Bitmap backgroundBitmap; // scscorewin (结算窗口)
    Bitmap[] digitBitmaps;  // shuzi_0~9 (数字)
    Bitmap dingQueHint;     // dingque
    Bitmap arrow5Bitmap;     // arrow5 (箭头5)
    Bitmap logoBitmap;  // numdf (数字贴图)
    Bitmap dingQuePanel;     // dqwinh (定缺选择面板)
    Bitmap disabledOverlay;  // mb2 (遮罩)
    Bitmap bannerBitmap; // netstart
    Bitmap[] arrowBitmaps;  // arrow0~4 (方向箭头)
    Bitmap[] suitBitmaps;  // wan/tiao/tong (花色)
    // 动作位置
    IntPairOne[] actionPositions;
    IntPairOne[] alternatePositions;
    // 按钮
    BitButtonArray buttons;
    BitButton huButton;
    BitButton gangButton;
    BitButton pengButton;
    BitButton cancelButton;
    BitButton discardButton;
    BitButton backButton;
    BitButton soundButton;
    BitButtonArray buttons2;
    Bitmap[] diceAniBitmaps; // 骰子动画贴图
    Bitmap[] diceBitmaps; // 骰子静态贴图
    // 背景与界面贴图
    Bitmap background;        // 游戏桌面
    Bitmap frame;             // table_22 / table_5
    Bitmap arrowBitmap;       // scorebanner
    Bitmap dealerImage;       // talkbox
    Bitmap talk2Bitmap;       // talk_2
    Bitmap countdownBitmap;   // talk_1
    Bitmap[] seatTiles; // 手牌麻将牌
    Bitmap[] animBitmaps; // cc2 / cc1

    // 坐标与尺寸
    public int mjwidth = 45;         // 麻将牌宽度
    public int mjheight = 71;        // 麻将牌高度
    /**
     * Centring and right alignment of buttons 4-8 and 12-16 use nWidth. buttonBaseY counts up from
     * nAllTop + nHeight. Set these before InitBitmap.
     */
    public int nWidth = 480;         // 屏幕兼容宽度
    public int nHeight = 320;        // 屏幕兼容高度
    public int nAllLeft = 0;          // 全局左偏移
    public int nAllTop = 0;           // 全局上偏移
    /**
     * Rewritten twice inside InitBitmap. The values left after it returns are the second ones.
     */
    int buttonBaseX = 0;            // 按钮基准X
    int buttonBaseY = 0;            // 按钮基准Y
    // 游戏数据引用
    GameEngine engine;

    /**
     * Loads every bitmap and lays out all buttons. buttons (0-16), buttons2 (0-4) and engine must
     * already be set before the call. nAllLeft, nAllTop, nWidth and nHeight must be set too,
     * because every position is computed from them here.
     */
    public void InitBitmap() {
        // Each slot gets its own object before the coordinates below are written. Writing to an
        // empty slot would throw NullPointerException.
        this.actionPositions = new IntPairOne[4];
        int index = 0;
        while (true) {
            if (index >= 4) {
                break;
            }
            this.actionPositions[index] = new IntPairOne();
            index++;
        }

        // Raw pixel offsets from nAllLeft/nAllTop, not passed through changePix like the buttons.
        // With both offsets 0, entry 0 is (290, 280).
        this.actionPositions[0].first = this.nAllLeft + 350 - 60;
        this.actionPositions[0].second = this.nAllTop + 280;
        this.actionPositions[1].first = this.nAllLeft + 615;
        this.actionPositions[1].second = this.nAllTop + 190;
        this.actionPositions[2].first = this.nAllLeft + 370 - 30;
        this.actionPositions[2].second = this.nAllTop + 75;
        this.actionPositions[3].first = this.nAllLeft + 130;
        this.actionPositions[3].second = this.nAllTop + 190;
        this.alternatePositions = new IntPairOne[4];
        index = 0;
        while (true) {
            if (index >= 4) {
                break;
            }
            this.alternatePositions[index] = new IntPairOne();
            index++;
        }

        // Four slots like actionPositions but with different raw offsets. Entry 0 is (440, 320)
        // when both offsets are 0.
        this.alternatePositions[0].first = this.nAllLeft + 440;
        this.alternatePositions[0].second = this.nAllTop + 320;
        this.alternatePositions[1].first = this.nAllLeft + 620;
        this.alternatePositions[1].second = this.nAllTop + 180;
        this.alternatePositions[2].first = this.nAllLeft + 500;
        this.alternatePositions[2].second = this.nAllTop + 95;
        this.alternatePositions[3].first = this.nAllLeft + 60;
        this.alternatePositions[3].second = this.nAllTop + 180;

        // Only pressed images are set here. Each button's normal image must already be loaded,
        // because widths are read from bitButton below. buttons must hold entries 0 to 16.
        this.buttons.GetButton(0).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btpengc);
        this.buttons.GetButton(1).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btgangc);
        this.buttons.GetButton(2).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.bthuc);
        this.buttons.GetButton(3).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btquxiaoc);
        this.buttons.GetButton(4).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btchupai);
        this.buttons.GetButton(5).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btstartc);
        this.buttons.GetButton(6).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.helpbackc);
        this.buttons.GetButton(7).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.soundopenc);
        this.buttons.GetButton(8).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.soundclosec);
        this.buttons.GetButton(9).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.wanhc);
        this.buttons.GetButton(10).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.tiaohc);
        this.buttons.GetButton(11).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.tonghuc);
        this.buttons.GetButton(12).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btspeedc);
        this.buttons.GetButton(13).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.changetablec);
        this.buttons.GetButton(14).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.netgame);
        this.buttons.GetButton(15).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btn_huansanzhangc);
        this.buttons.GetButton(16).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btn_huansanzhangc);

        // Sound-on (7) and sound-off (8) share one position. Exactly one of them should be
        // visible, so keep that true when toggling either flag.
        this.buttons.GetButton(7).Visibled = true;
        this.buttons.GetButton(8).Visibled = false;

        // These aliases point at the same objects as the array. Buttons 5 and 8-16 have no alias
        // and are reached by index.
        this.pengButton = this.buttons.GetButton(0);
        this.gangButton = this.buttons.GetButton(1);
        this.huButton = this.buttons.GetButton(2);
        this.cancelButton = this.buttons.GetButton(3);
        this.discardButton = this.buttons.GetButton(4);
        this.backButton = this.buttons.GetButton(6);
        this.soundButton = this.buttons.GetButton(7);

        // Hides buttons 0-4 at start. Buttons 5 and 6 are not touched here, and 7 was made visible
        // above.
        index = 0;
        while (true) {
            if (index >= 5) {
                break;
            }
            this.buttons.GetButton(index).Visibled = false;
            index++;
        }

        // The bound is inclusive, so button 16 is hidden too.
        index = 9;
        while (true) {
            if (index > 16) {
                break;
            }
            this.buttons.GetButton(index).Visibled = false;
            index++;
        }

        // Shared baseline. Buttons 5 and 12-14 sit changePix_Y(68) above it, and button 4 sits 30
        // unscaled pixels above it.
        int buttonY = Utils.changePix_Y(430);
        // X adds nAllLeft once, but Y adds nAllTop twice. Left to right the row is cancel (252),
        // peng (326), gang (403) and hu (479), about 76 scaled units apart.
        this.buttons.SetButtonPos(0, Utils.changePix_X(326) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(1, Utils.changePix_X(403) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(2, Utils.changePix_X(479) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(3, Utils.changePix_X(252) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        // Centred on nWidth by its own width, then nudged left by changePix_X(40). With nWidth 480
        // and a 100-pixel image, the centred X is 190 before the nudge.
        this.buttons.SetButtonPos(5, (this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(40), buttonY - Utils.changePix_Y(68));
        // buttonBaseX and buttonBaseY are fields. These first values place the suit buttons 9-11
        // and are then rewritten below. With nAllTop 0 and nHeight 320, the base Y is 320 -
        // changePix_Y(250).
        this.buttonBaseX = Utils.changePix_X(210) + this.nAllLeft;
        this.buttonBaseY = (this.nAllTop + this.nHeight) - Utils.changePix_Y(250);
        this.buttons.SetButtonPos(9, this.buttonBaseX + Utils.changePix_X(37), this.buttonBaseY + Utils.changePix_Y(68));
        this.buttons.SetButtonPos(10, this.buttonBaseX + Utils.changePix_X(133), this.buttonBaseY + Utils.changePix_Y(68));
        this.buttons.SetButtonPos(11, this.buttonBaseX + Utils.changePix_X(229), this.buttonBaseY + Utils.changePix_Y(68));
        // These new base values are not used again in this method and stay in the fields after it
        // returns. X drops nAllLeft. Y builds on the value from above, so reordering these lines
        // changes it.
        this.buttonBaseX = Utils.changePix_X(235);
        this.buttonBaseY += Utils.changePix_Y(35);
        // Buttons 12, 13 and 14 share one spot on button 5's row. X uses button 5's width and 37
        // rather than 40, so it lands about changePix_X(143) right of button 5's left edge.
        this.buttons.SetButtonPos(12, ((this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(37)) + Utils.changePix_X(140), buttonY - Utils.changePix_Y(68));
        this.buttons.SetButtonPos(13, ((this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(37)) + Utils.changePix_X(140), buttonY - Utils.changePix_Y(68));
        this.buttons.SetButtonPos(14, ((this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(37)) + Utils.changePix_X(140), buttonY - Utils.changePix_Y(68));
        // Buttons 15 and 16 get the same pressed image and the same centred position. Only their
        // visibility tells them apart on screen.
        this.buttons.SetButtonPos(15, (this.nWidth - this.buttons.GetButton(15).bitButton.getWidth()) / 2, Utils.changePix_Y(300));
        this.buttons.SetButtonPos(16, (this.nWidth - this.buttons.GetButton(16).bitButton.getWidth()) / 2, Utils.changePix_Y(300));
        // Centred by its own width. The 30 is raw pixels and is not passed through changePix_Y
        // like the other offsets.
        this.buttons.SetButtonPos(4, (this.nWidth - this.buttons.GetButton(4).bitButton.getWidth()) / 2, buttonY - 30);
        // Flush with the top-right corner at nWidth, with no nAllLeft or nAllTop offset.
        this.buttons.SetButtonPos(6, (this.nWidth - this.buttons.GetButton(6).bitButton.getWidth()) - 0, 0);
        // Buttons 7 and 8 sit at the same spot, 10 pixels left of button 6. Both subtract button
        // 7's width, so button 8 lines up with button 6 only while the two images have the same
        // width.
        this.buttons.SetButtonPos(7, ((this.nWidth - this.buttons.GetButton(6).bitButton.getWidth()) - 10) - this.buttons.GetButton(7).bitButton.getWidth(), 0);
        this.buttons.SetButtonPos(8, ((this.nWidth - this.buttons.GetButton(6).bitButton.getWidth()) - 10) - this.buttons.GetButton(7).bitButton.getWidth(), 0);

        // Right edge is pinned to changePix_X(800). This reads GetWidth, so the button needs its
        // image before this line.
        this.buttons2.SetButtonPos(0, Utils.changePix_X(800) - this.buttons2.GetButton(0).GetWidth(), Utils.changePix_Y(255));
        // Buttons 1-4 form a column at one X, changePix_Y(32) apart.
        this.buttons2.SetButtonPos(1, Utils.changePix_X(268), Utils.changePix_Y(183));
        this.buttons2.SetButtonPos(2, Utils.changePix_X(268), Utils.changePix_Y(215));
        this.buttons2.SetButtonPos(3, Utils.changePix_X(268), Utils.changePix_Y(247));
        this.buttons2.SetButtonPos(4, Utils.changePix_X(268), Utils.changePix_Y(279));

        // Buttons 1-4 start hidden. Button 0 keeps its state unless the check below hides it.
        index = 1;
        while (true) {
            if (index >= 5) {
                break;
            }
            this.buttons2.GetButton(index).Visibled = false;
            index++;
        }

        // Not logged in hides button 0. When logged in, this method leaves its visibility
        // unchanged.
        if (!this.engine.loggedIn) {
            this.buttons2.GetButton(0).Visibled = false;
        }

        this.background = From1280(this.getResources(), com.mahjong.nb.R.drawable.table);

        // Frame image is chosen by engine.bxlch as it stands when this method runs.
        if (this.engine.bxlch) {
            this.frame = From1280(this.getResources(), com.mahjong.nb.R.drawable.table_22);
        } else {
            this.frame = From1280(this.getResources(), com.mahjong.nb.R.drawable.table_5);
        }

        this.arrowBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.scorebanner);
        this.dealerImage = From1280(this.getResources(), com.mahjong.nb.R.drawable.talkbox);
        this.talk2Bitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.talk_2);
        this.countdownBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.talk_1);

        // Index i holds psmj(i+1). The four table tile sets below use the same 27 slots and
        // numbering, so a tile index must be 0-26 for any of them.
        this.seatTiles = new Bitmap[27];
        this.seatTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj1);
        this.seatTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj2);
        this.seatTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj3);
        this.seatTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj4);
        this.seatTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj5);
        this.seatTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj6);
        this.seatTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj7);
        this.seatTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj8);
        this.seatTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj9);
        this.seatTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj10);
        this.seatTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj11);
        this.seatTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj12);
        this.seatTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj13);
        this.seatTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj14);
        this.seatTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj15);
        this.seatTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj16);
        this.seatTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj17);
        this.seatTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj18);
        this.seatTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj19);
        this.seatTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj20);
        this.seatTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj21);
        this.seatTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj22);
        this.seatTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj23);
        this.seatTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj24);
        // Like every slot in these 27-entry sets, index 24 maps to file number 25. Adding or
        // removing a tile means keeping all five sets in step.
        this.seatTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj25);
        this.seatTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj26);
        this.seatTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj27);
        // Tile size is taken from the first seat tile and replaces the 45x71 defaults. Only image
        // 0 is measured, so the other 26 should match it.
        this.mjwidth = this.seatTiles[0].getWidth();
        this.mjheight = this.seatTiles[0].getHeight();

        // Order is reversed against the names: index 0 is cc2 and index 1 is cc1.
        this.animBitmaps = new Bitmap[2];
        this.animBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cc2);
        this.animBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cc1);

        this.handBitmaps = new Bitmap[4];
        this.handBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian1);
        this.handBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian2);
        this.handBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian3);
        this.handBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian4);

        this.bottomTiles = new Bitmap[27];
        this.bottomTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh1);
        this.bottomTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh2);
        this.bottomTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh3);
        this.bottomTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh4);
        this.bottomTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh5);
        this.bottomTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh6);
        this.bottomTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh7);
        this.bottomTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh8);
        this.bottomTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh9);
        this.bottomTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh10);
        this.bottomTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh11);
        this.bottomTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh12);
        this.bottomTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh13);
        this.bottomTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh14);
        this.bottomTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh15);
        this.bottomTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh16);
        this.bottomTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh17);
        this.bottomTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh18);
        this.bottomTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh19);
        this.bottomTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh20);
        this.bottomTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh21);
        this.bottomTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh22);
        this.bottomTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh23);
        this.bottomTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh24);
        this.bottomTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh25);
        this.bottomTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh26);
        this.bottomTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh27);

        this.rightTiles = new Bitmap[27];
        this.rightTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh1);
        this.rightTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh2);
        this.rightTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh3);
        this.rightTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh4);
        this.rightTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh5);
        this.rightTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh6);
        this.rightTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh7);
        this.rightTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh8);
        this.rightTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh9);
        this.rightTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh10);
        this.rightTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh11);
        this.rightTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh12);
        this.rightTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh13);
        this.rightTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh14);
        this.rightTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh15);
        this.rightTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh16);
        this.rightTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh17);
        this.rightTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh18);
        this.rightTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh19);
        this.rightTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh20);
        this.rightTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh21);
        this.rightTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh22);
        this.rightTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh23);
        this.rightTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh24);
        this.rightTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh25);
        this.rightTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh26);
        this.rightTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh27);

        this.topTiles = new Bitmap[27];
        this.topTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh1);
        this.topTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh2);
        this.topTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh3);
        this.topTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh4);
        this.topTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh5);
        this.topTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh6);
        this.topTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh7);
        this.topTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh8);
        this.topTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh9);
        this.topTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh10);
        this.topTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh11);
        this.topTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh12);
        this.topTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh13);
        this.topTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh14);
        this.topTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh15);
        this.topTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh16);
        this.topTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh17);
        this.topTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh18);
        this.topTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh19);
        this.topTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh20);
        this.topTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh21);
        this.topTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh22);
        this.topTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh23);
        this.topTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh24);
        this.topTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh25);
        this.topTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh26);
        this.topTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh27);

        this.leftTiles = new Bitmap[27];
        this.leftTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh1);
        this.leftTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh2);
        this.leftTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh3);
        this.leftTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh4);
        this.leftTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh5);
        this.leftTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh6);
        this.leftTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh7);
        this.leftTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh8);
        this.leftTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh9);
        this.leftTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh10);
        this.leftTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh11);
        this.leftTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh12);
        this.leftTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh13);
        this.leftTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh14);
        this.leftTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh15);
        this.leftTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh16);
        this.leftTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh17);
        this.leftTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh18);
        this.leftTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh19);
        this.leftTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh20);
        this.leftTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh21);
        this.leftTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh22);
        this.leftTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh23);
        this.leftTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh24);
        this.leftTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh25);
        this.leftTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh26);
        this.leftTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh27);

        this.actionBitmaps = new Bitmap[4];
        this.actionBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.peng);
        this.actionBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.gang);
        this.actionBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.hu);
        this.actionBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.dianpao);
        this.backgroundBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.scscorewin);
        this.dingQuePanel = From1280(this.getResources(), com.mahjong.nb.R.drawable.dqwinh);
        this.disabledOverlay = From1280(this.getResources(), com.mahjong.nb.R.drawable.mb2);
        this.bannerBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.netstart);
        this.dingQueHint = From1280(this.getResources(), com.mahjong.nb.R.drawable.dingque);

        this.digitBitmaps = new Bitmap[10];
        this.arrowBitmaps = new Bitmap[5];
        this.suitBitmaps = new Bitmap[3];

        // Ten animation frames and six still faces. A diceBitmaps index is the face number in the
        // file name minus one, e.g. index 2 is sezi3.
        this.diceAniBitmaps = new Bitmap[10];
        this.diceBitmaps = new Bitmap[6];
        this.diceAniBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani1_800);
        this.diceAniBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani2_800);
        this.diceAniBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani3_800);
        this.diceAniBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani4_800);
        this.diceAniBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani5_800);
        this.diceAniBitmaps[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani6_800);
        this.diceAniBitmaps[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani7_800);
        this.diceAniBitmaps[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani8_800);
        this.diceAniBitmaps[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani9_800);
        this.diceAniBitmaps[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani10_800);

        this.diceBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi1_800);
        this.diceBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi2_800);
        this.diceBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi3_800);
        this.diceBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi4_800);
        this.diceBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi5_800);
        this.diceBitmaps[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi6_800);

        // Index equals the digit in the resource name, so a digit value 0-9 indexes directly.
        this.digitBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_0);
        this.digitBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_1);
        this.digitBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_2);
        this.digitBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_3);
        this.digitBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_4);
        this.digitBitmaps[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_5);
        this.digitBitmaps[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_6);
        this.digitBitmaps[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_7);
        this.digitBitmaps[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_8);
        this.digitBitmaps[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_9);

        // Index order does not follow the file names: 0 is arrow2, 1 is arrow4, 2 is arrow1, 3 is
        // arrow3 and 4 is arrow0. Code that picks an arrow by index gets this mapping, not the
        // number in the name.
        this.arrowBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow2);
        this.arrowBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow4);
        this.arrowBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow1);
        this.arrowBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow3);
        this.arrowBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow0);

        // Same order as the pick buttons 9, 10 and 11 (wan, tiao, tong).
        this.suitBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.wan);
        this.suitBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tiao);
        this.suitBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tong);

        this.arrow5Bitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow5);
        this.logoBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.numdf);
    }
}
