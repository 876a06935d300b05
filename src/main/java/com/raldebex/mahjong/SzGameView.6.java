package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

// Game table view. This section loads the bitmaps, sets up the action buttons and places the
// action popup position points.
public class SzGameView extends SurfaceView implements SurfaceHolder.Callback {
    BitButtonArray buttonArray;
    BitButton pengButton;
    BitButton gangButton;
    BitButton chiButton;
    BitButton cancelButton;
    BitButton discardButton;
    BitButton huButton;
    BitButton tingButton;
    // Pictures
    Bitmap scoreWinBitmap;
    Bitmap drawGameBitmap;
    Bitmap tingBitmap;
    Bitmap dzmjBitmap;
    Bitmap caishenBitmap;
    Bitmap mb2Bitmap;
    Bitmap laiziCoverBitmap;
    Bitmap dealerBitmap;
    Bitmap tableBitmap;
    Bitmap table21Bitmap;
    Bitmap netStartBitmap;
    Bitmap[] arrowBitmaps;
    Bitmap[] avatarBitmaps;
    Bitmap[] actionBitmaps;
    Bitmap[] backTileBmps;
    Bitmap[] backTiles;
    Bitmap[] handSpacerTiles;
    Bitmap bmpBackdrop;
    Bitmap[] numberBitmaps;
    Bitmap[] diceAnimBitmaps;
    Bitmap[] bmpArraySezi;
    Bitmap[] directionBitmaps;
    Bitmap[] handTileBitmaps;
    Bitmap[] ccBitmaps;
    Bitmap[] mjImages;
    Bitmap[] northTileBitmaps;
    Bitmap[] windBitmaps;
    SzGamePoint[] flatActionPos;    // flat action popup positions: [0..3]

    /**
     * Starting tile size, replaced from the first hand tile bitmap during InitBitmap.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nAllLeft;
    public int nAllTop;
    GameEngine engine;

    /**
     * Loads every table bitmap and builds the buttons and popup points in one pass. engine must be
     * set before the call, since its initialized flag picks the sound button. nAllLeft and nAllTop
     * must already hold their final values, because they are added into the stored positions once
     * and nothing here recomputes them. Each call allocates fresh arrays and buttons, replacing
     * those from any earlier call.
     */
    public void InitBitmap() {
        MelsaliaApplication.getInstance().initszGameSound();
        // Four popup points, slots 0 to 3, each SzGamePoint built with this view.
        flatActionPos = new SzGamePoint[4];
        for (int i = 0; i < 4; i++) {
            flatActionPos[i] = new SzGamePoint(this);
        }

        // Flat action popup positions
        flatActionPos[0].posX = Utils.changePix_X(370) + nAllLeft;
        // Points are fixed at this call, with nAllLeft and nAllTop added once. Slots 1 and 3 share
        // a y of 150 and slots 0 and 2 share an x of 370, in units passed to Utils.changePix_X.
        flatActionPos[0].posY = Utils.changePix_X(280) + nAllTop;
        flatActionPos[1].posX = Utils.changePix_X(615) + nAllLeft;
        flatActionPos[1].posY = Utils.changePix_X(150) + nAllTop;
        flatActionPos[2].posX = Utils.changePix_X(370) + nAllLeft;
        flatActionPos[2].posY = Utils.changePix_X(75) + nAllTop;
        flatActionPos[3].posX = Utils.changePix_X(130) + nAllLeft;
        flatActionPos[3].posY = Utils.changePix_X(150) + nAllTop;

        // The code below treats button indices as following the order of these calls: 0 btpeng, 1
        // btgang, 2 bthu, 3 btquxiao, 4 btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9
        // soundopen, 10 soundclose. Inserting or reordering a call shifts every later index used
        // by GetButton and SetButtonPos.
        buttonArray = new BitButtonArray();
        buttonArray.NewButton800(getResources(), R.drawable.btpeng, "");
        buttonArray.NewButton800(getResources(), R.drawable.btgang, "");
        buttonArray.NewButton800(getResources(), R.drawable.bthu, "");
        buttonArray.NewButton800(getResources(), R.drawable.btquxiao, "");
        buttonArray.NewButton800(getResources(), R.drawable.btchupai, "");
        buttonArray.NewButton800(getResources(), R.drawable.btstart, "");
        buttonArray.NewButton800(getResources(), R.drawable.btchi, "");
        buttonArray.NewButton800(getResources(), R.drawable.btting, "");
        buttonArray.NewButton800(getResources(), R.drawable.helpback, "");
        buttonArray.NewButton800(getResources(), R.drawable.soundopen, "");
        buttonArray.NewButton800(getResources(), R.drawable.soundclose, "");
        // Help (8) is made visible here regardless of engine state; ting (7) is hidden now and
        // hidden again further down.
        buttonArray.GetButton(7).Visibled = false;
        buttonArray.GetButton(8).Visibled = true;
        // Show either the sound-open or the sound-close button
        if (engine.initialized) {
            buttonArray.GetButton(9).Visibled = true;
            buttonArray.GetButton(10).Visibled = false;
        } else {
            buttonArray.GetButton(9).Visibled = false;
            buttonArray.GetButton(10).Visibled = true;
        }
        // Named fields point at buttons by index. Start (5), help (8) and the sound buttons (9,
        // 10) have no field and are reached through GetButton.
        pengButton = buttonArray.GetButton(0);
        gangButton = buttonArray.GetButton(1);
        huButton = buttonArray.GetButton(2);
        cancelButton = buttonArray.GetButton(3);
        discardButton = buttonArray.GetButton(4);
        chiButton = buttonArray.GetButton(6);
        tingButton = buttonArray.GetButton(7);
        // Allocated here but filled only at the end of the method, so every slot stays null until
        // the arrow loads run.
        arrowBitmaps = new Bitmap[5];
        // Hide all action buttons initially
        for (int i = 0; i < 5; i++) {
            // The loop covers indices 0 to 4 only. Button 5 keeps whatever visibility it was
            // created with, and chi (6) and ting (7) are hidden separately below because they fall
            // outside the range.
            buttonArray.GetButton(i).Visibled = false;
        }
        chiButton.Visibled = false;
        tingButton.Visibled = false;
        // Of the buttons placed in this block, only 6 and 7 keep these positions; 3, 0, 1 and 2
        // are placed again below. Button 7 here shares its spot with button 2's first, overwritten
        // position.
        buttonArray.SetButtonPos(3, changePix_X(169), changePix_Y(247));
        buttonArray.SetButtonPos(6, changePix_X(252), changePix_Y(247));
        buttonArray.SetButtonPos(0, changePix_X(330), changePix_Y(247));
        buttonArray.SetButtonPos(1, changePix_X(412), changePix_Y(247));
        buttonArray.SetButtonPos(7, changePix_X(494), changePix_Y(247));
        buttonArray.SetButtonPos(2, changePix_X(494), changePix_Y(247));
        // These four calls run after the block above and overwrite the positions of buttons 0 to
        // 3, so the earlier values for those indices never take effect; change these lines to move
        // peng, gang, hu or cancel. X adds nAllLeft once but Y adds nAllTop twice. For example,
        // nAllLeft 8 and nAllTop 12 give Utils.changePix_X(326) + 8 and Utils.changePix_Y(277) +
        // 24.
        buttonArray.SetButtonPos(0, Utils.changePix_X(326) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(1, Utils.changePix_X(403) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(2, Utils.changePix_X(479) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(3, Utils.changePix_X(252) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(5, changePix_X(690), changePix_Y(430));
        // Centres the discard button horizontally across the changePix_X(800) width. For example,
        // a width of 1280 and a 200 pixel button give x = 540.
        buttonArray.SetButtonPos(4, (changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
        // Puts the help button flush against the right edge at the top; subtracting 0 leaves the
        // width unchanged.
        buttonArray.SetButtonPos(8, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
        // Both sound buttons take the same spot, which works because only one of them is made
        // visible. The x uses button 8's width in both terms, so the gap to the help button equals
        // changePix_X(10) only when the sound button is as wide as button 8. For example,
        // changePix_X(800) 1280, width 64 and changePix_X(10) 16 give x = 1280 - 128 - 16 = 1136,
        // so the button ends at 1200 and help starts at 1216.
        buttonArray.SetButtonPos(9, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
        buttonArray.SetButtonPos(10, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
        tableBitmap = From1280(getResources(), R.drawable.table);
        table21Bitmap = From1280(getResources(), R.drawable.table_21);
        handTileBitmaps = new Bitmap[47];
        // Slot i loads psmj(i + 1) across 47 slots, more than the 34 in the table tile sets below,
        // so an index valid here is not always valid there.
        handTileBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
        handTileBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
        handTileBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
        handTileBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
        handTileBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
        handTileBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
        handTileBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
        handTileBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
        handTileBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
        handTileBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
        handTileBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
        handTileBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
        handTileBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
        handTileBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
        handTileBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
        handTileBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
        handTileBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
        handTileBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
        handTileBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
        handTileBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
        handTileBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
        handTileBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
        handTileBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
        handTileBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
        handTileBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
        handTileBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
        handTileBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
        handTileBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
        handTileBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
        handTileBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
        handTileBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
        handTileBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
        handTileBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
        handTileBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
        handTileBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
        handTileBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
        handTileBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
        handTileBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
        handTileBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
        handTileBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
        handTileBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
        handTileBitmaps[41] = From1280(getResources(), R.drawable.psmj42);
        handTileBitmaps[42] = From1280(getResources(), R.drawable.psmj43);
        handTileBitmaps[43] = From1280(getResources(), R.drawable.psmj44);
        handTileBitmaps[44] = From1280(getResources(), R.drawable.psmj45);
        handTileBitmaps[45] = From1280(getResources(), R.drawable.psmj46);
        handTileBitmaps[46] = From1280(getResources(), R.drawable.psmj47);
        // The 45x71 defaults hold only until this point. From here on mjwidth and mjheight reflect
        // psmj1 alone, not the other 46 hand tile bitmaps.
        mjwidth = handTileBitmaps[0].getWidth();
        mjheight = handTileBitmaps[0].getHeight();
        ccBitmaps = new Bitmap[2];
        // Slot 0 holds cc2 and slot 1 holds cc1, the reverse of the name order.
        ccBitmaps[0] = From1280(getResources(), R.drawable.cc2);
        ccBitmaps[1] = From1280(getResources(), R.drawable.cc1);
        backTiles = new Bitmap[4];
        // Slots 0 and 1 both load cemian2 and there is no cemian1, so the four slots hold three
        // distinct images while every index from 0 to 3 is filled.
        backTiles[0] = From1280(getResources(), R.drawable.cemian2);
        backTiles[1] = From1280(getResources(), R.drawable.cemian2);
        backTiles[2] = From1280(getResources(), R.drawable.cemian3);
        backTiles[3] = From1280(getResources(), R.drawable.cemian4);
        // This array and the next three each hold 34 bitmaps where slot i loads the resource
        // numbered i + 1 (tablemjh, tablemjeh, tablemjnh, tablemjwh). One tile index from 0 to 33
        // therefore selects the same numbered image from all four sets.
        mjImages = new Bitmap[34];
        mjImages[0] = From1280(getResources(), R.drawable.tablemjh1);
        mjImages[1] = From1280(getResources(), R.drawable.tablemjh2);
        mjImages[2] = From1280(getResources(), R.drawable.tablemjh3);
        mjImages[3] = From1280(getResources(), R.drawable.tablemjh4);
        mjImages[4] = From1280(getResources(), R.drawable.tablemjh5);
        mjImages[5] = From1280(getResources(), R.drawable.tablemjh6);
        mjImages[6] = From1280(getResources(), R.drawable.tablemjh7);
        mjImages[7] = From1280(getResources(), R.drawable.tablemjh8);
        mjImages[8] = From1280(getResources(), R.drawable.tablemjh9);
        mjImages[9] = From1280(getResources(), R.drawable.tablemjh10);
        mjImages[10] = From1280(getResources(), R.drawable.tablemjh11);
        mjImages[11] = From1280(getResources(), R.drawable.tablemjh12);
        mjImages[12] = From1280(getResources(), R.drawable.tablemjh13);
        mjImages[13] = From1280(getResources(), R.drawable.tablemjh14);
        mjImages[14] = From1280(getResources(), R.drawable.tablemjh15);
        mjImages[15] = From1280(getResources(), R.drawable.tablemjh16);
        mjImages[16] = From1280(getResources(), R.drawable.tablemjh17);
        mjImages[17] = From1280(getResources(), R.drawable.tablemjh18);
        mjImages[18] = From1280(getResources(), R.drawable.tablemjh19);
        mjImages[19] = From1280(getResources(), R.drawable.tablemjh20);
        mjImages[20] = From1280(getResources(), R.drawable.tablemjh21);
        mjImages[21] = From1280(getResources(), R.drawable.tablemjh22);
        mjImages[22] = From1280(getResources(), R.drawable.tablemjh23);
        mjImages[23] = From1280(getResources(), R.drawable.tablemjh24);
        mjImages[24] = From1280(getResources(), R.drawable.tablemjh25);
        mjImages[25] = From1280(getResources(), R.drawable.tablemjh26);
        mjImages[26] = From1280(getResources(), R.drawable.tablemjh27);
        mjImages[27] = From1280(getResources(), R.drawable.tablemjh28);
        mjImages[28] = From1280(getResources(), R.drawable.tablemjh29);
        mjImages[29] = From1280(getResources(), R.drawable.tablemjh30);
        mjImages[30] = From1280(getResources(), R.drawable.tablemjh31);
        mjImages[31] = From1280(getResources(), R.drawable.tablemjh32);
        mjImages[32] = From1280(getResources(), R.drawable.tablemjh33);
        mjImages[33] = From1280(getResources(), R.drawable.tablemjh34);
        backTileBmps = new Bitmap[34];
        backTileBmps[0] = From1280(getResources(), R.drawable.tablemjeh1);
        backTileBmps[1] = From1280(getResources(), R.drawable.tablemjeh2);
        backTileBmps[2] = From1280(getResources(), R.drawable.tablemjeh3);
        backTileBmps[3] = From1280(getResources(), R.drawable.tablemjeh4);
        backTileBmps[4] = From1280(getResources(), R.drawable.tablemjeh5);
        backTileBmps[5] = From1280(getResources(), R.drawable.tablemjeh6);
        backTileBmps[6] = From1280(getResources(), R.drawable.tablemjeh7);
        backTileBmps[7] = From1280(getResources(), R.drawable.tablemjeh8);
        backTileBmps[8] = From1280(getResources(), R.drawable.tablemjeh9);
        backTileBmps[9] = From1280(getResources(), R.drawable.tablemjeh10);
        backTileBmps[10] = From1280(getResources(), R.drawable.tablemjeh11);
        backTileBmps[11] = From1280(getResources(), R.drawable.tablemjeh12);
        backTileBmps[12] = From1280(getResources(), R.drawable.tablemjeh13);
        backTileBmps[13] = From1280(getResources(), R.drawable.tablemjeh14);
        backTileBmps[14] = From1280(getResources(), R.drawable.tablemjeh15);
        backTileBmps[15] = From1280(getResources(), R.drawable.tablemjeh16);
        backTileBmps[16] = From1280(getResources(), R.drawable.tablemjeh17);
        backTileBmps[17] = From1280(getResources(), R.drawable.tablemjeh18);
        backTileBmps[18] = From1280(getResources(), R.drawable.tablemjeh19);
        backTileBmps[19] = From1280(getResources(), R.drawable.tablemjeh20);
        backTileBmps[20] = From1280(getResources(), R.drawable.tablemjeh21);
        backTileBmps[21] = From1280(getResources(), R.drawable.tablemjeh22);
        backTileBmps[22] = From1280(getResources(), R.drawable.tablemjeh23);
        backTileBmps[23] = From1280(getResources(), R.drawable.tablemjeh24);
        backTileBmps[24] = From1280(getResources(), R.drawable.tablemjeh25);
        backTileBmps[25] = From1280(getResources(), R.drawable.tablemjeh26);
        backTileBmps[26] = From1280(getResources(), R.drawable.tablemjeh27);
        backTileBmps[27] = From1280(getResources(), R.drawable.tablemjeh28);
        backTileBmps[28] = From1280(getResources(), R.drawable.tablemjeh29);
        backTileBmps[29] = From1280(getResources(), R.drawable.tablemjeh30);
        backTileBmps[30] = From1280(getResources(), R.drawable.tablemjeh31);
        backTileBmps[31] = From1280(getResources(), R.drawable.tablemjeh32);
        backTileBmps[32] = From1280(getResources(), R.drawable.tablemjeh33);
        backTileBmps[33] = From1280(getResources(), R.drawable.tablemjeh34);
        northTileBitmaps = new Bitmap[34];
        northTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
        northTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
        northTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
        northTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
        northTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
        northTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
        northTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
        northTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
        northTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
        northTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
        northTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
        northTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
        northTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
        northTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
        northTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
        northTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
        northTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
        northTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
        northTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
        northTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
        northTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
        northTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
        northTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
        northTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
        northTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
        northTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
        northTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
        northTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
        northTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
        northTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
        northTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
        northTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
        northTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
        northTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);
        handSpacerTiles = new Bitmap[34];
        handSpacerTiles[0] = From1280(getResources(), R.drawable.tablemjwh1);
        handSpacerTiles[1] = From1280(getResources(), R.drawable.tablemjwh2);
        handSpacerTiles[2] = From1280(getResources(), R.drawable.tablemjwh3);
        handSpacerTiles[3] = From1280(getResources(), R.drawable.tablemjwh4);
        handSpacerTiles[4] = From1280(getResources(), R.drawable.tablemjwh5);
        handSpacerTiles[5] = From1280(getResources(), R.drawable.tablemjwh6);
        handSpacerTiles[6] = From1280(getResources(), R.drawable.tablemjwh7);
        handSpacerTiles[7] = From1280(getResources(), R.drawable.tablemjwh8);
        handSpacerTiles[8] = From1280(getResources(), R.drawable.tablemjwh9);
        handSpacerTiles[9] = From1280(getResources(), R.drawable.tablemjwh10);
        handSpacerTiles[10] = From1280(getResources(), R.drawable.tablemjwh11);
        handSpacerTiles[11] = From1280(getResources(), R.drawable.tablemjwh12);
        handSpacerTiles[12] = From1280(getResources(), R.drawable.tablemjwh13);
        handSpacerTiles[13] = From1280(getResources(), R.drawable.tablemjwh14);
        handSpacerTiles[14] = From1280(getResources(), R.drawable.tablemjwh15);
        handSpacerTiles[15] = From1280(getResources(), R.drawable.tablemjwh16);
        handSpacerTiles[16] = From1280(getResources(), R.drawable.tablemjwh17);
        handSpacerTiles[17] = From1280(getResources(), R.drawable.tablemjwh18);
        handSpacerTiles[18] = From1280(getResources(), R.drawable.tablemjwh19);
        handSpacerTiles[19] = From1280(getResources(), R.drawable.tablemjwh20);
        handSpacerTiles[20] = From1280(getResources(), R.drawable.tablemjwh21);
        handSpacerTiles[21] = From1280(getResources(), R.drawable.tablemjwh22);
        handSpacerTiles[22] = From1280(getResources(), R.drawable.tablemjwh23);
        handSpacerTiles[23] = From1280(getResources(), R.drawable.tablemjwh24);
        handSpacerTiles[24] = From1280(getResources(), R.drawable.tablemjwh25);
        handSpacerTiles[25] = From1280(getResources(), R.drawable.tablemjwh26);
        handSpacerTiles[26] = From1280(getResources(), R.drawable.tablemjwh27);
        handSpacerTiles[27] = From1280(getResources(), R.drawable.tablemjwh28);
        handSpacerTiles[28] = From1280(getResources(), R.drawable.tablemjwh29);
        handSpacerTiles[29] = From1280(getResources(), R.drawable.tablemjwh30);
        handSpacerTiles[30] = From1280(getResources(), R.drawable.tablemjwh31);
        handSpacerTiles[31] = From1280(getResources(), R.drawable.tablemjwh32);
        handSpacerTiles[32] = From1280(getResources(), R.drawable.tablemjwh33);
        handSpacerTiles[33] = From1280(getResources(), R.drawable.tablemjwh34);
        avatarBitmaps = new Bitmap[12];
        avatarBitmaps[0] = From1280(getResources(), R.drawable.avatar1);
        avatarBitmaps[1] = From1280(getResources(), R.drawable.avatar2);
        avatarBitmaps[2] = From1280(getResources(), R.drawable.avatar3);
        avatarBitmaps[3] = From1280(getResources(), R.drawable.avatar4);
        avatarBitmaps[4] = From1280(getResources(), R.drawable.avatar5);
        avatarBitmaps[5] = From1280(getResources(), R.drawable.avatar6);
        avatarBitmaps[6] = From1280(getResources(), R.drawable.avatar7);
        avatarBitmaps[7] = From1280(getResources(), R.drawable.avatar8);
        avatarBitmaps[8] = From1280(getResources(), R.drawable.avatar9);
        avatarBitmaps[9] = From1280(getResources(), R.drawable.avatar10);
        avatarBitmaps[10] = From1280(getResources(), R.drawable.avatar11);
        avatarBitmaps[11] = From1280(getResources(), R.drawable.avatar12);
        actionBitmaps = new Bitmap[5];
        // Action picture order is 0 peng, 1 gang, 2 hu, 3 dianpao, 4 chi. This matches buttons 0
        // to 2 for peng, gang and hu, but chi is slot 4 here and button 6 in buttonArray.
        actionBitmaps[0] = From1280(getResources(), R.drawable.peng);
        actionBitmaps[1] = From1280(getResources(), R.drawable.gang);
        actionBitmaps[2] = From1280(getResources(), R.drawable.hu);
        actionBitmaps[3] = From1280(getResources(), R.drawable.dianpao);
        actionBitmaps[4] = From1280(getResources(), R.drawable.chi);
        // This is the only image loaded through Utils.decodeBgResource with an explicit 800 by 480
        // size instead of From1280; the log line records the size that came back.
        this.scoreWinBitmap = Utils.decodeBgResource(getResources(), R.drawable.szscorewin, 800, 480);
        TLog.v("viewlog", "gameScoreWin:" + this.scoreWinBitmap.getWidth() + "," + this.scoreWinBitmap.getHeight());
        this.drawGameBitmap = From1280(getResources(), R.drawable.huangzhuang800);
        this.bmpBackdrop = From1280(getResources(), R.drawable.buhua);
        this.tingBitmap = From1280(getResources(), R.drawable.ting);
        this.caishenBitmap = From1280(getResources(), R.drawable.caishen);
        this.dzmjBitmap = From1280(getResources(), R.drawable.dzmj);
        this.dealerBitmap = From1280(getResources(), R.drawable.zhuang);
        this.windBitmaps = new Bitmap[4];
        this.windBitmaps[0] = From1280(getResources(), R.drawable.dongfeng);
        this.windBitmaps[1] = From1280(getResources(), R.drawable.nanfeng);
        this.windBitmaps[2] = From1280(getResources(), R.drawable.xifeng);
        this.windBitmaps[3] = From1280(getResources(), R.drawable.beifeng);
        // Direction slots run east, south, west, north for 0 to 3, and windBitmaps above is filled
        // in the same slot order.
        this.directionBitmaps = new Bitmap[4];
        this.directionBitmaps[0] = From1280(getResources(), R.drawable.east);
        this.directionBitmaps[1] = From1280(getResources(), R.drawable.south);
        this.directionBitmaps[2] = From1280(getResources(), R.drawable.west);
        this.directionBitmaps[3] = From1280(getResources(), R.drawable.north);
        this.mb2Bitmap = From1280(getResources(), R.drawable.mb2);
        this.laiziCoverBitmap = From1280(getResources(), R.drawable.laizi_cover);
        this.netStartBitmap = From1280(getResources(), R.drawable.netstart);
        // Slot n of numberBitmaps holds num(n), so a digit from 0 to 9 indexes its own image
        // directly.
        this.numberBitmaps = new Bitmap[10];
        this.diceAnimBitmaps = new Bitmap[10];
        // Slot i of bmpArraySezi holds sezi(i + 1)_800 over six slots; diceAnimBitmaps holds the
        // ten seziani frames in numeric order.
        this.bmpArraySezi = new Bitmap[6];
        this.diceAnimBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800);
        this.diceAnimBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800);
        this.diceAnimBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800);
        this.diceAnimBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800);
        this.diceAnimBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800);
        this.diceAnimBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800);
        this.diceAnimBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800);
        this.diceAnimBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800);
        this.diceAnimBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800);
        this.diceAnimBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800);
        this.bmpArraySezi[0] = From1280(getResources(), R.drawable.sezi1_800);
        this.bmpArraySezi[1] = From1280(getResources(), R.drawable.sezi2_800);
        this.bmpArraySezi[2] = From1280(getResources(), R.drawable.sezi3_800);
        this.bmpArraySezi[3] = From1280(getResources(), R.drawable.sezi4_800);
        this.bmpArraySezi[4] = From1280(getResources(), R.drawable.sezi5_800);
        this.bmpArraySezi[5] = From1280(getResources(), R.drawable.sezi6_800);
        this.numberBitmaps[0] = From1280(getResources(), R.drawable.num0);
        this.numberBitmaps[1] = From1280(getResources(), R.drawable.num1);
        this.numberBitmaps[2] = From1280(getResources(), R.drawable.num2);
        this.numberBitmaps[3] = From1280(getResources(), R.drawable.num3);
        this.numberBitmaps[4] = From1280(getResources(), R.drawable.num4);
        this.numberBitmaps[5] = From1280(getResources(), R.drawable.num5);
        this.numberBitmaps[6] = From1280(getResources(), R.drawable.num6);
        this.numberBitmaps[7] = From1280(getResources(), R.drawable.num7);
        this.numberBitmaps[8] = From1280(getResources(), R.drawable.num8);
        this.numberBitmaps[9] = From1280(getResources(), R.drawable.num9);
        // Load arrow bitmaps
        arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
        arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4);
        arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
        arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
        arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
    }
}
