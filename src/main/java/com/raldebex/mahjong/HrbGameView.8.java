package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Surface view that holds the table bitmaps, the seat anchor points and the button set. InitBitmap
 * fills them in place.
 */
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback{
	
	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	IntPairOne flatPositions[];
	
	Bitmap caiShen;

	Bitmap[] arrows;

	BitButtonArray buttons;
	
	Bitmap backgroundBitmap;
	Bitmap backgroundBitmap2;

	
	Bitmap[] bitmapSet;
	Bitmap[] digitBitmaps;
	Bitmap[] actionBitmaps;
	
	Bitmap[] diceSmall;
	
	BitButton gangButton2, gangButton, chiButton, cancelButton, discardButton, chiButton2, readyButton;

	Bitmap background,background2;



	Bitmap avatarBitmap;
	Bitmap disabledBitmap;
	
	public int mjwidth = 45;
	public int mjheight = 71;
	
	/**
	 * Loads sound, builds the button set and decodes every bitmap the table draws. Each call
	 * allocates new arrays and a new BitButtonArray, replacing the earlier ones.
	 */
	public void InitBitmap()
	{		
		// load the sound
		MelsaliaApplication.getInstance().initGameSound();

		flatPositions = new IntPairOne[4];
		for(int i = 0;i < 4;i++)
			flatPositions[i] = new IntPairOne();
		
		// These seat anchors are raw offsets added to nAllLeft and nAllTop and are not passed
		// through changePix_X or changePix_Y like the buttons are. nAllLeft and nAllTop must be
		// set before this call, because later changes do not move these points. For example, with
		// both at 0 the bottom anchor is (370, 280).
		flatPositions[0].first = nAllLeft + 370;						// bottom
		flatPositions[0].second = nAllTop + 280;
		flatPositions[1].first = nAllLeft + 615;						// right
		flatPositions[1].second = nAllTop + 150;
		flatPositions[2].first = nAllLeft + 370;						// top
		flatPositions[2].second = nAllTop + 75;
		flatPositions[3].first = nAllLeft + 130;						// left
		flatPositions[3].second = nAllTop + 150;
		
		// 骰子
		diceSmall = new Bitmap[10];
		bitmapSet = new Bitmap[6];
		
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
		buttons.NewButton1280(getResources(), R.drawable.btgang, "");
		buttons.NewButton1280(getResources(), R.drawable.bthu, "");
		buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
		buttons.NewButton1280(getResources(), R.drawable.btchupai, "");
		buttons.NewButton1280(getResources(), R.drawable.btstart, "");
		buttons.NewButton1280(getResources(),R.drawable.btchi,"");
		buttons.NewButton1280(getResources(), R.drawable.btting, "");
		buttons.NewButton1280(getResources(), R.drawable.helpback, "");
		buttons.NewButton1280(getResources(), R.drawable.soundopen, "");
		buttons.NewButton1280(getResources(), R.drawable.soundclose, "");


		// 吃牌的按钮
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");

		// GetButton indices follow the NewButton1280 call order above: 0 btpeng, 1 btgang, 2 bthu,
		// 3 btquxiao, 4 btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9 soundopen, 10
		// soundclose, 11 to 13 chi3. Adding, removing or reordering a call shifts every index used
		// below.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;

		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;

		// engine must already be assigned before InitBitmap runs, because its initialized flag is
		// read here. Exactly one of the two sound buttons (9 or 10) is left visible, and both
		// share one screen position.
		if(engine.initialized){
			buttons.GetButton(9).Visibled = true;//sound open
			buttons.GetButton(10).Visibled = false;//sound close
		}else{
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}

		// The fields are bound by index, not by resource. gangButton2 is index 0 (btpeng) and
		// chiButton is index 2 (bthu), so their names do not match their images.
		gangButton2 = buttons.GetButton(0);
		gangButton = buttons.GetButton(1);
		chiButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		discardButton = buttons.GetButton(4);
		chiButton2 = buttons.GetButton(6);
		readyButton = buttons.GetButton(7);
		
		arrows = new Bitmap[5];

		// Hides the five action buttons 0 to 4 whatever their state was above. Start (5) and help
		// (8) are not touched by this loop.
		for(int i = 0;i < 5;i++)
			buttons.GetButton(i).Visibled = false;
		
		for(int i = 11;i <=13;i++)
			buttons.GetButton(i).Visibled = false;
		chiButton2.Visibled=false;
		readyButton.Visibled=false;

		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277));
		buttons.SetButtonPos(7, changePix_X(252), changePix_Y(277));
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277));
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277));
		buttons.SetButtonPos(6, changePix_X(479), changePix_Y(277));
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277));
		
		
		// 开始按钮
		buttons.SetButtonPos(5, changePix_X(360), changePix_Y(400));

		// 中间的操作
		buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));

		
		// 帮助按钮，右上角
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);

		// 声音开关，在帮助的左边
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		// Both sound buttons are placed with twice the help button's width (index 8), not their
		// own. For example, with changePix_X as identity and a help width of 60, x = 800 - 120 -
		// 10 = 670, while help sits at 740. A sound icon wider than 60 would then reach the help
		// button.
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()* 2 - changePix_X(10), 0);


		
		// 操作按钮最终位置
		buttons.SetButtonPos(3, changePix_X(176), changePix_Y(249));
		// These calls run after the earlier SetButtonPos calls for the same indices 3, 7, 0, 1, 6
		// and 2, at y 249 instead of 277. Index 6 and index 7 swap places compared with that first
		// set. Steps are 76 in base units except 404 to 481, which is 77.
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(249));
		buttons.SetButtonPos(0, changePix_X(328), changePix_Y(249));
		buttons.SetButtonPos(1, changePix_X(404), changePix_Y(249));
		buttons.SetButtonPos(7, changePix_X(481), changePix_Y(249));
		buttons.SetButtonPos(2, changePix_X(557), changePix_Y(249));
		
		// Entry i holds seziani(i+1)_800, so the frames run from index 0 to 9.
		diceSmall[0] = From1280(getResources(), R.drawable.seziani1_800);
		diceSmall[1] = From1280(getResources(), R.drawable.seziani2_800);
		diceSmall[2] = From1280(getResources(), R.drawable.seziani3_800);
		diceSmall[3] = From1280(getResources(), R.drawable.seziani4_800);
		diceSmall[4] = From1280(getResources(), R.drawable.seziani5_800);
		diceSmall[5] = From1280(getResources(), R.drawable.seziani6_800);
		diceSmall[6] = From1280(getResources(), R.drawable.seziani7_800);
		diceSmall[7] = From1280(getResources(), R.drawable.seziani8_800);
		diceSmall[8] = From1280(getResources(), R.drawable.seziani9_800);
		diceSmall[9] = From1280(getResources(), R.drawable.seziani10_800);
		
		// Entry i holds sezi(i+1)_800, for indices 0 to 5.
		bitmapSet[0] = From1280(getResources(), R.drawable.sezi1_800);
		bitmapSet[1] = From1280(getResources(), R.drawable.sezi2_800);
		bitmapSet[2] = From1280(getResources(), R.drawable.sezi3_800);
		bitmapSet[3] = From1280(getResources(), R.drawable.sezi4_800);
		bitmapSet[4] = From1280(getResources(), R.drawable.sezi5_800);
		bitmapSet[5] = From1280(getResources(), R.drawable.sezi6_800);
		
		background2= From1280(getResources(), R.drawable.table);

		// Index i holds psmj(i+1), so the 42 entries run from 0 to 41.
		bigBitmaps = new Bitmap[42];
		bigBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		bigBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		bigBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		bigBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		bigBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		bigBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		bigBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		bigBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		bigBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		bigBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		bigBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		bigBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		bigBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		bigBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		bigBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		bigBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		bigBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		bigBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		bigBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		bigBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		bigBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		bigBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		bigBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		bigBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		bigBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		bigBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		bigBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		bigBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		bigBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		bigBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		bigBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		bigBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		bigBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		bigBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		bigBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		bigBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		bigBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		bigBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		bigBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		bigBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		bigBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		bigBitmaps[41] = From1280(getResources(), R.drawable.psmj42);	
		
		// mjwidth and mjheight are replaced by the size of the first big tile. The initial 45 and
		// 71 hold only until InitBitmap has run.
		mjwidth = bigBitmaps[0].getWidth();
		mjheight = bigBitmaps[0].getHeight();
		
		// Index 0 holds cc2 and index 1 holds cc1, the reverse of the resource numbering.
		ccBitmaps = new Bitmap[2];
		ccBitmaps[0] = From1280(getResources(), R.drawable.cc2);
		ccBitmaps[1] = From1280(getResources(), R.drawable.cc1);

		// Indices 0 and 1 both hold cemian2. Index 2 holds cemian3 and index 3 holds cemian4.
		actionBitmaps2 = new Bitmap[4];
		actionBitmaps2[0] = From1280(getResources(), R.drawable.cemian2);
		actionBitmaps2[1] = From1280(getResources(), R.drawable.cemian2);
		actionBitmaps2[2] = From1280(getResources(), R.drawable.cemian3);
		actionBitmaps2[3] = From1280(getResources(), R.drawable.cemian4);
		
		// 底部牌海的位图资源
		bottomDiscTiles = new Bitmap[34];
		bottomDiscTiles[0] = From1280(getResources(), R.drawable.tablemjh1);
		bottomDiscTiles[1] = From1280(getResources(), R.drawable.tablemjh2);
		bottomDiscTiles[2] = From1280(getResources(), R.drawable.tablemjh3);
		bottomDiscTiles[3] = From1280(getResources(), R.drawable.tablemjh4);
		bottomDiscTiles[4] = From1280(getResources(), R.drawable.tablemjh5);
		bottomDiscTiles[5] = From1280(getResources(), R.drawable.tablemjh6);
		bottomDiscTiles[6] = From1280(getResources(), R.drawable.tablemjh7);
		bottomDiscTiles[7] = From1280(getResources(), R.drawable.tablemjh8);
		bottomDiscTiles[8] = From1280(getResources(), R.drawable.tablemjh9);
		bottomDiscTiles[9] = From1280(getResources(), R.drawable.tablemjh10);
		bottomDiscTiles[10] = From1280(getResources(), R.drawable.tablemjh11);
		bottomDiscTiles[11] = From1280(getResources(), R.drawable.tablemjh12);
		bottomDiscTiles[12] = From1280(getResources(), R.drawable.tablemjh13);
		bottomDiscTiles[13] = From1280(getResources(), R.drawable.tablemjh14);
		bottomDiscTiles[14] = From1280(getResources(), R.drawable.tablemjh15);
		bottomDiscTiles[15] = From1280(getResources(), R.drawable.tablemjh16);
		bottomDiscTiles[16] = From1280(getResources(), R.drawable.tablemjh17);
		bottomDiscTiles[17] = From1280(getResources(), R.drawable.tablemjh18);
		bottomDiscTiles[18] = From1280(getResources(), R.drawable.tablemjh19);
		bottomDiscTiles[19] = From1280(getResources(), R.drawable.tablemjh20);
		bottomDiscTiles[20] = From1280(getResources(), R.drawable.tablemjh21);
		bottomDiscTiles[21] = From1280(getResources(), R.drawable.tablemjh22);
		bottomDiscTiles[22] = From1280(getResources(), R.drawable.tablemjh23);
		bottomDiscTiles[23] = From1280(getResources(), R.drawable.tablemjh24);
		bottomDiscTiles[24] = From1280(getResources(), R.drawable.tablemjh25);
		bottomDiscTiles[25] = From1280(getResources(), R.drawable.tablemjh26);
		bottomDiscTiles[26] = From1280(getResources(), R.drawable.tablemjh27);
		bottomDiscTiles[27] = From1280(getResources(), R.drawable.tablemjh28);
		bottomDiscTiles[28] = From1280(getResources(), R.drawable.tablemjh29);
		bottomDiscTiles[29] = From1280(getResources(), R.drawable.tablemjh30);
		bottomDiscTiles[30] = From1280(getResources(), R.drawable.tablemjh31);
		bottomDiscTiles[31] = From1280(getResources(), R.drawable.tablemjh32);
		bottomDiscTiles[32] = From1280(getResources(), R.drawable.tablemjh33);
		bottomDiscTiles[33] = From1280(getResources(), R.drawable.tablemjh34);
		
		handBitmaps = new Bitmap[34];
		handBitmaps[0] = From1280(getResources(), R.drawable.tablemjeh1);
		handBitmaps[1] = From1280(getResources(), R.drawable.tablemjeh2);
		handBitmaps[2] = From1280(getResources(), R.drawable.tablemjeh3);
		handBitmaps[3] = From1280(getResources(), R.drawable.tablemjeh4);
		handBitmaps[4] = From1280(getResources(), R.drawable.tablemjeh5);
		handBitmaps[5] = From1280(getResources(), R.drawable.tablemjeh6);
		handBitmaps[6] = From1280(getResources(), R.drawable.tablemjeh7);
		handBitmaps[7] = From1280(getResources(), R.drawable.tablemjeh8);
		handBitmaps[8] = From1280(getResources(), R.drawable.tablemjeh9);
		handBitmaps[9] = From1280(getResources(), R.drawable.tablemjeh10);
		handBitmaps[10] = From1280(getResources(), R.drawable.tablemjeh11);
		handBitmaps[11] = From1280(getResources(), R.drawable.tablemjeh12);
		handBitmaps[12] = From1280(getResources(), R.drawable.tablemjeh13);
		handBitmaps[13] = From1280(getResources(), R.drawable.tablemjeh14);
		handBitmaps[14] = From1280(getResources(), R.drawable.tablemjeh15);
		handBitmaps[15] = From1280(getResources(), R.drawable.tablemjeh16);
		handBitmaps[16] = From1280(getResources(), R.drawable.tablemjeh17);
		handBitmaps[17] = From1280(getResources(), R.drawable.tablemjeh18);
		handBitmaps[18] = From1280(getResources(), R.drawable.tablemjeh19);
		handBitmaps[19] = From1280(getResources(), R.drawable.tablemjeh20);
		handBitmaps[20] = From1280(getResources(), R.drawable.tablemjeh21);
		handBitmaps[21] = From1280(getResources(), R.drawable.tablemjeh22);
		handBitmaps[22] = From1280(getResources(), R.drawable.tablemjeh23);
		handBitmaps[23] = From1280(getResources(), R.drawable.tablemjeh24);
		handBitmaps[24] = From1280(getResources(), R.drawable.tablemjeh25);
		handBitmaps[25] = From1280(getResources(), R.drawable.tablemjeh26);
		handBitmaps[26] = From1280(getResources(), R.drawable.tablemjeh27);
		handBitmaps[27] = From1280(getResources(), R.drawable.tablemjeh28);
		handBitmaps[28] = From1280(getResources(), R.drawable.tablemjeh29);
		handBitmaps[29] = From1280(getResources(), R.drawable.tablemjeh30);
		handBitmaps[30] = From1280(getResources(), R.drawable.tablemjeh31);
		handBitmaps[31] = From1280(getResources(), R.drawable.tablemjeh32);
		handBitmaps[32] = From1280(getResources(), R.drawable.tablemjeh33);
		handBitmaps[33] = From1280(getResources(), R.drawable.tablemjeh34);		

		discardBitmaps = new Bitmap[34];
		discardBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
		discardBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
		discardBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
		discardBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
		discardBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
		discardBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
		discardBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
		discardBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
		discardBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
		discardBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
		discardBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
		discardBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
		discardBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
		discardBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
		discardBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
		discardBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
		discardBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
		discardBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
		discardBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
		discardBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
		discardBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
		discardBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
		discardBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
		discardBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
		discardBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
		discardBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
		discardBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
		discardBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
		discardBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
		discardBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
		discardBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
		discardBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
		discardBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
		discardBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);	
		
		handBitmaps2 = new Bitmap[34];
		handBitmaps2[0] = From1280(getResources(), R.drawable.tablemjwh1);
		handBitmaps2[1] = From1280(getResources(), R.drawable.tablemjwh2);
		handBitmaps2[2] = From1280(getResources(), R.drawable.tablemjwh3);
		handBitmaps2[3] = From1280(getResources(), R.drawable.tablemjwh4);
		handBitmaps2[4] = From1280(getResources(), R.drawable.tablemjwh5);
		handBitmaps2[5] = From1280(getResources(), R.drawable.tablemjwh6);
		handBitmaps2[6] = From1280(getResources(), R.drawable.tablemjwh7);
		handBitmaps2[7] = From1280(getResources(), R.drawable.tablemjwh8);
		handBitmaps2[8] = From1280(getResources(), R.drawable.tablemjwh9);
		handBitmaps2[9] = From1280(getResources(), R.drawable.tablemjwh10);
		handBitmaps2[10] = From1280(getResources(), R.drawable.tablemjwh11);
		handBitmaps2[11] = From1280(getResources(), R.drawable.tablemjwh12);
		handBitmaps2[12] = From1280(getResources(), R.drawable.tablemjwh13);
		handBitmaps2[13] = From1280(getResources(), R.drawable.tablemjwh14);
		handBitmaps2[14] = From1280(getResources(), R.drawable.tablemjwh15);
		handBitmaps2[15] = From1280(getResources(), R.drawable.tablemjwh16);
		handBitmaps2[16] = From1280(getResources(), R.drawable.tablemjwh17);
		handBitmaps2[17] = From1280(getResources(), R.drawable.tablemjwh18);
		handBitmaps2[18] = From1280(getResources(), R.drawable.tablemjwh19);
		handBitmaps2[19] = From1280(getResources(), R.drawable.tablemjwh20);
		handBitmaps2[20] = From1280(getResources(), R.drawable.tablemjwh21);
		handBitmaps2[21] = From1280(getResources(), R.drawable.tablemjwh22);
		handBitmaps2[22] = From1280(getResources(), R.drawable.tablemjwh23);
		handBitmaps2[23] = From1280(getResources(), R.drawable.tablemjwh24);
		handBitmaps2[24] = From1280(getResources(), R.drawable.tablemjwh25);
		handBitmaps2[25] = From1280(getResources(), R.drawable.tablemjwh26);
		handBitmaps2[26] = From1280(getResources(), R.drawable.tablemjwh27);
		handBitmaps2[27] = From1280(getResources(), R.drawable.tablemjwh28);
		handBitmaps2[28] = From1280(getResources(), R.drawable.tablemjwh29);
		handBitmaps2[29] = From1280(getResources(), R.drawable.tablemjwh30);
		handBitmaps2[30] = From1280(getResources(), R.drawable.tablemjwh31);
		handBitmaps2[31] = From1280(getResources(), R.drawable.tablemjwh32);
		handBitmaps2[32] = From1280(getResources(), R.drawable.tablemjwh33);
		handBitmaps2[33] = From1280(getResources(), R.drawable.tablemjwh34);	
		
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
		
		// Index order here is peng, gang, hu, dianpao, chi, chiting. Drawing code that picks by
		// index depends on it.
		actionBitmaps = new Bitmap[6];
		actionBitmaps[0] = From1280(getResources(), R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(), R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(), R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(), R.drawable.dianpao);
		actionBitmaps[4] = From1280(getResources(), R.drawable.chi);
		actionBitmaps[5] = From1280(getResources(), R.drawable.chiting);


		backgroundBitmap = From1280(getResources(), R.drawable.hrbscorewin);
		TLog.v("viewlog", "gameScoreWin:" + backgroundBitmap.getWidth() + "," + backgroundBitmap.getHeight());
		dealerBitmap = From1280(getResources(), R.drawable.huangzhuang800);
		arrowBitmap = From1280(getResources(), R.drawable.ting);
		caiShen = From1280(getResources(), R.drawable.hrbcaishen);		

        dealerMark = From1280(getResources(), R.drawable.zhuang);       
        
        background = From1280(getResources(), R.drawable.buhua);
        avatarBitmap = From1280(getResources(), R.drawable.table_17);
        disabledBitmap = From1280(getResources(), R.drawable.mb2);
		
		// This is the only bitmap loaded through Utils.decode800 instead of From1280.
		backgroundBitmap2 = Utils.decode800(getResources(), R.drawable.netstart);
		
		// Index i holds the bitmap num i, so a digit value can be used directly as the index.
		digitBitmaps = new Bitmap[10];
		digitBitmaps[0] = From1280(getResources(), R.drawable.num0);
		digitBitmaps[1] = From1280(getResources(), R.drawable.num1);
		digitBitmaps[2] = From1280(getResources(), R.drawable.num2);
		digitBitmaps[3] = From1280(getResources(), R.drawable.num3);
		digitBitmaps[4] = From1280(getResources(), R.drawable.num4);
		digitBitmaps[5] = From1280(getResources(), R.drawable.num5);
		digitBitmaps[6] = From1280(getResources(), R.drawable.num6);
		digitBitmaps[7] = From1280(getResources(), R.drawable.num7);
		digitBitmaps[8] = From1280(getResources(), R.drawable.num8);
		digitBitmaps[9] = From1280(getResources(), R.drawable.num9);
		
		// The arrow indices do not follow the resource numbers: 0 arrow2, 1 arrow4, 2 arrow1, 3
		// arrow3, 4 arrow0. The array is allocated earlier in InitBitmap, so these slots are empty
		// until this point.
		arrows[0] = From1280(getResources(), R.drawable.arrow2);
		arrows[1] = From1280(getResources(), R.drawable.arrow4);
		arrows[2] = From1280(getResources(), R.drawable.arrow1);
		arrows[3] = From1280(getResources(), R.drawable.arrow3);
		arrows[4] = From1280(getResources(), R.drawable.arrow0);
	}

	Bitmap avatarBitmaps[];
	Bitmap bigBitmaps[];
	Bitmap ccBitmaps[];
	Bitmap actionBitmaps2[];
	
	Bitmap dealerBitmap;
	Bitmap arrowBitmap;
	
	Bitmap[] bottomDiscTiles;
	Bitmap[] handBitmaps;
	Bitmap[] discardBitmaps;
	Bitmap[] handBitmaps2;

	Bitmap dealerMark;

	GameEngine engine;

}
