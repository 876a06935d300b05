package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Game table view. InitBitmap decodes every image and fixes button and panel positions once, so
 * engine, nAllLeft and nAllTop must be set before it runs. Later changes to them do not move what
 * is already placed.
 */
public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap huangzhuangBitmap;
	Bitmap[] numberBitmaps;
	Bitmap buhuaBitmap;
	Bitmap tingBitmap;
	Bitmap caishenBitmap;
	Bitmap badgeBitmap;
	Bitmap buttonBitmap;
	Bitmap laiziBitmap;
	Bitmap gangBitmap;
	Bitmap dealerBitmap;
	Bitmap[] windBitmaps;
	Bitmap[] directionBitmaps;
	Bitmap netStartBitmap;
	Bitmap[] arrowBitmaps;
	FrameSet[] playerPanels;
	Bitmap[] diceAniBitmaps;
	Bitmap[] diceFaceBitmaps;
	BitButtonArray buttonArray;
	BitButton huButton;
	BitButton gangButton;
	BitButton pengButton;
	BitButton cancelButton;
	BitButton discardButton;
	BitButton chiButton;
	BitButton tingButton;
	Bitmap tableBitmap;
	Bitmap firstTileBitmap;
	Bitmap[] tileBitmaps;
	Bitmap[] bottomEdgeBitmaps;
	Bitmap[] sideBitmaps;
	Bitmap[] bottomGivedBitmaps;
	Bitmap[] eastTileBitmaps;
	Bitmap[] northTileBitmaps;
	Bitmap[] leftGivedBitmaps;
	Bitmap[] avatarBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap bmpScoreBg;
	/**
	 * Defaults only. InitBitmap overwrites both from the size of tileBitmaps[0], but only after
	 * the discard button row has been computed from the value held here.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	/**
	 * Layout width and height used for button placement when engine.screenWidth is below 800. The
	 * larger layout uses changePix_X(800) instead.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offset added to the panel positions and to the small-screen button positions in InitBitmap.
	 * It is read only there, so changing it afterwards has no effect until InitBitmap runs again.
	 */
	public int nAllLeft;
	public int nAllTop;
	GameEngine engine;
	
	/**
	 * Fills every bitmap array and positions all buttons. Calling it again allocates fresh arrays
	 * and buttons, replacing the previous ones. Any index used to read these arrays elsewhere must
	 * stay below the sizes allocated here: 42 hand tiles, 34 per table-tile set, 12 avatars, 5
	 * actions and 5 arrows.
	 */
	public void InitBitmap(){
		MelsaliaApplication.getInstance().initWhGameSound();
		playerPanels = new FrameSet[4];
		for(int i = 0 ; i< 4; i++)
			playerPanels[i] = new FrameSet();
		// Index 0 sits lowest, 1 right, 2 top and 3 left. The second coordinate of each panel also
		// goes through changePix_X.
		playerPanels[0].first = Utils.changePix_X( 370 ) + nAllLeft;
		playerPanels[0].second = Utils.changePix_X( 280 ) + nAllTop;
		playerPanels[1].first = Utils.changePix_X( 615 ) + nAllLeft;
		playerPanels[1].second = Utils.changePix_X( 150 ) + nAllTop;
		
		playerPanels[2].first = Utils.changePix_X( 370 ) + nAllLeft;
		playerPanels[2].second = Utils.changePix_X( 75 ) + nAllTop;
		
		playerPanels[3].first = Utils.changePix_X( 130 ) + nAllLeft;
		playerPanels[3].second = Utils.changePix_X( 150 ) + nAllTop;
		
		// button indices follow creation order: 0 peng, 1 gang, 2 hu, 3 cancel, 4 discard,
		// 5 start, 6 chi, 7 ting, 8 help, 9 sound open, 10 sound close, 11-13 chi3
		buttonArray = new BitButtonArray();
		buttonArray.NewButton1280(this.getResources(),R.drawable.btpeng,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btgang,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.bthu,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btquxiao,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btchupai,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btstart,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btchi,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btting,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.helpback,"");
		
		buttonArray.NewButton1280(this.getResources(),R.drawable.soundopen,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.soundclose,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.chi3,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.chi3,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.chi3,"");
		// The loop below hides indices 0 to 4 again, and 118 and 119 re-hide chi and ting. After
		// this method, only help and one of the two sound buttons are shown.
		buttonArray.GetButton(7).Visibled = false;
		buttonArray.GetButton(8).Visibled = true;
		buttonArray.GetButton(5).Visibled = false;
		// Exactly one of the sound buttons 9 and 10 is visible. Both get the same position below,
		// so toggling their visibility swaps them in place.
		if(engine.initialized){
			buttonArray.GetButton(9).Visibled = true;
			buttonArray.GetButton(10).Visibled = false;
		}else{
			buttonArray.GetButton(9).Visibled = false;
			buttonArray.GetButton(10).Visibled = true;
			
		}
		
		pengButton = buttonArray.GetButton(0);
		gangButton = buttonArray.GetButton(1);
		huButton = buttonArray.GetButton(2);
		
		cancelButton = buttonArray.GetButton(3);
		discardButton = buttonArray.GetButton(4);
		chiButton = buttonArray.GetButton(6);
		tingButton = buttonArray.GetButton(7);
		buttonArray.GetButton(11).Visibled = false;
		buttonArray.GetButton(12).Visibled = false;
		buttonArray.GetButton(13).Visibled = false;		
		// Allocated here but filled only at the end of the method. Until then every entry is null.
		arrowBitmaps=new Bitmap[5];
		for(int i=0;i<5;i++)
		{
			buttonArray.GetButton( i).Visibled = false;			
		}		
		chiButton.Visibled = false;
		tingButton.Visibled = false;
		// This local shadows the nHeight field, so this.nHeight means the 320 layout height.
		// mjheight still holds its value from before this call, 71 on a first call, because it is
		// refreshed only further down. Example: 320 - 71 - 10 - 40 = 199, so the discard button's
		// top lands at 169. Moving the mjheight update above this line would shift the discard
		// button.
		int nHeight = 10;
		nHeight = this.nHeight - mjheight - nHeight - 40;
		// Below 800 wide, positions are fixed pixel offsets from nAllLeft and nAllTop. Otherwise
		// they are scaled through changePix_X and changePix_Y. Only the small branch reads the
		// local nHeight.
		if(engine.screenWidth < 800)
		{
			// Action buttons sit 52 px apart in one row, from left to right: cancel, chi, peng,
			// gang, ting, hu. The x values are 82, 134, 186, 238, 290 and 342.
			buttonArray.SetButtonPos(3, nAllLeft + 82, nAllTop + 192);
			buttonArray.SetButtonPos(6, nAllLeft + 134, nAllTop + 192);
			buttonArray.SetButtonPos(0, nAllLeft + 186, nAllTop + 192);
			buttonArray.SetButtonPos(1, nAllLeft + 238, nAllTop + 192);
			buttonArray.SetButtonPos(7, nAllLeft + 290, nAllTop + 192);
			buttonArray.SetButtonPos(2, nAllLeft + 342, nAllTop + 192);
			buttonArray.SetButtonPos(5, nAllLeft + 308, nAllTop + 260);
			// Centres the discard button horizontally. Example: a button 80 wide gives (480 - 80)
			// / 2 = 200.
			buttonArray.SetButtonPos(4, (this.nWidth-buttonArray.GetButton(4).bitButton.getWidth()) / 2, nHeight - 30);
			// The help button sits flush against the right edge at the top.
			buttonArray.SetButtonPos(8, this.nWidth - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
			// The sound button sits two help-button widths plus 10 in from the right. Example: a
			// help button 40 wide gives 480 - 80 - 10 = 390. Buttons 9 and 10 share this spot.
			buttonArray.SetButtonPos(9, this.nWidth - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - 10, 0);
			buttonArray.SetButtonPos(10, this.nWidth - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - 10, 0);
		}
		else
		{
			buttonArray.SetButtonPos(3, changePix_X(169), changePix_Y(247));
			buttonArray.SetButtonPos(6, changePix_X(252), changePix_Y(247));
			buttonArray.SetButtonPos(0, changePix_X(330), changePix_Y(247));
			buttonArray.SetButtonPos(1, changePix_X(412), changePix_Y(247));
			buttonArray.SetButtonPos(7, changePix_X(494), changePix_Y(247));
			// Hu gets the same position as ting (index 7) in this layout.
			buttonArray.SetButtonPos(2, changePix_X(494), changePix_Y(247));
			buttonArray.SetButtonPos(5, changePix_X(600), changePix_Y(380));
			// changePix_X(800) serves as the full scaled width, so the discard button is centred
			// across the whole screen.
			buttonArray.SetButtonPos(4, (changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
			buttonArray.SetButtonPos(8, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
			buttonArray.SetButtonPos(9, changePix_X(800) - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - changePix_X(10), 0);
			buttonArray.SetButtonPos(10, changePix_X(800) - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - changePix_X(10), 0);
		}
		tableBitmap = From1280(this.getResources(), R.drawable.table);
		// Decoded separately from tileBitmaps[0], even though it uses the same drawable.
		firstTileBitmap = From1280(this.getResources(), R.drawable.psmj1);
		// 42 hand-tile images, psmj1 to psmj42, held at indices 0 to 41.
		tileBitmaps = new Bitmap[42];
		tileBitmaps[0] = From1280(this.getResources(), R.drawable.psmj1);
		tileBitmaps[1] = From1280(this.getResources(), R.drawable.psmj2);
		tileBitmaps[2] = From1280(this.getResources(), R.drawable.psmj3);
		tileBitmaps[3] = From1280(this.getResources(), R.drawable.psmj4);
		tileBitmaps[4] = From1280(this.getResources(), R.drawable.psmj5);
		tileBitmaps[5] = From1280(this.getResources(), R.drawable.psmj6);
		tileBitmaps[6] = From1280(this.getResources(), R.drawable.psmj7);
		tileBitmaps[7] = From1280(this.getResources(), R.drawable.psmj8);
		tileBitmaps[8] = From1280(this.getResources(), R.drawable.psmj9);
		tileBitmaps[9] = From1280(this.getResources(), R.drawable.psmj10);
		tileBitmaps[10] = From1280(this.getResources(), R.drawable.psmj11);
		tileBitmaps[11] = From1280(this.getResources(), R.drawable.psmj12);
		tileBitmaps[12] = From1280(this.getResources(), R.drawable.psmj13);
		tileBitmaps[13] = From1280(this.getResources(), R.drawable.psmj14);
		tileBitmaps[14] = From1280(this.getResources(), R.drawable.psmj15);
		tileBitmaps[15] = From1280(this.getResources(), R.drawable.psmj16);
		tileBitmaps[16] = From1280(this.getResources(), R.drawable.psmj17);
		tileBitmaps[17] = From1280(this.getResources(), R.drawable.psmj18);
		tileBitmaps[18] = From1280(this.getResources(), R.drawable.psmj19);
		tileBitmaps[19] = From1280(this.getResources(), R.drawable.psmj20);
		tileBitmaps[20] = From1280(this.getResources(), R.drawable.psmj21);
		tileBitmaps[21] = From1280(this.getResources(), R.drawable.psmj22);
		tileBitmaps[22] = From1280(this.getResources(), R.drawable.psmj23);
		tileBitmaps[23] = From1280(this.getResources(), R.drawable.psmj24);
		tileBitmaps[24] = From1280(this.getResources(), R.drawable.psmj25);
		tileBitmaps[25] = From1280(this.getResources(), R.drawable.psmj26);
		tileBitmaps[26] = From1280(this.getResources(), R.drawable.psmj27);
		tileBitmaps[27] = From1280(this.getResources(), R.drawable.psmj28);
		tileBitmaps[28] = From1280(this.getResources(), R.drawable.psmj29);
		tileBitmaps[29] = From1280(this.getResources(), R.drawable.psmj30);
		tileBitmaps[30] = From1280(this.getResources(), R.drawable.psmj31);
		tileBitmaps[31] = From1280(this.getResources(), R.drawable.psmj32);
		tileBitmaps[32] = From1280(this.getResources(), R.drawable.psmj33);
		tileBitmaps[33] = From1280(this.getResources(), R.drawable.psmj34);
		tileBitmaps[34] = From1280(this.getResources(), R.drawable.psmj35);
		tileBitmaps[35] = From1280(this.getResources(), R.drawable.psmj36);
		tileBitmaps[36] = From1280(this.getResources(), R.drawable.psmj37);
		tileBitmaps[37] = From1280(this.getResources(), R.drawable.psmj38);
		tileBitmaps[38] = From1280(this.getResources(), R.drawable.psmj39);
		tileBitmaps[39] = From1280(this.getResources(), R.drawable.psmj40);
		tileBitmaps[40] = From1280(this.getResources(), R.drawable.psmj41);
		tileBitmaps[41] = From1280(this.getResources(), R.drawable.psmj42);
		// The tile size comes from the first decoded tile. All tile layout that reads mjwidth and
		// mjheight assumes every tile in this set shares that size.
		mjwidth = tileBitmaps[0].getWidth();
		mjheight = tileBitmaps[0].getHeight();
		// Index 0 holds cc2 and index 1 holds cc1.
		bottomEdgeBitmaps = new Bitmap[2];
		bottomEdgeBitmaps[0] = From1280(this.getResources(), R.drawable.cc2);
		bottomEdgeBitmaps[1] = From1280(this.getResources(), R.drawable.cc1);
		sideBitmaps = new Bitmap[4];
		// Indices 0 and 1 hold the same image.
		sideBitmaps[0] = From1280(this.getResources(), R.drawable.cemian2);
		sideBitmaps[1] = From1280(this.getResources(), R.drawable.cemian2);
		sideBitmaps[2] = From1280(this.getResources(), R.drawable.cemian3);
		sideBitmaps[3] = From1280(this.getResources(), R.drawable.cemian4);
		// This set and the three below each hold 34 images, fewer than the 42 in tileBitmaps. An
		// index valid for tileBitmaps is not always valid here.
		bottomGivedBitmaps = new Bitmap[34];
		bottomGivedBitmaps[0] = From1280(this.getResources(), R.drawable.tablemjh1);
		bottomGivedBitmaps[1] = From1280(this.getResources(), R.drawable.tablemjh2);
		bottomGivedBitmaps[2] = From1280(this.getResources(), R.drawable.tablemjh3);
		bottomGivedBitmaps[3] = From1280(this.getResources(), R.drawable.tablemjh4);
		bottomGivedBitmaps[4] = From1280(this.getResources(), R.drawable.tablemjh5);
		bottomGivedBitmaps[5] = From1280(this.getResources(), R.drawable.tablemjh6);
		bottomGivedBitmaps[6] = From1280(this.getResources(), R.drawable.tablemjh7);
		bottomGivedBitmaps[7] = From1280(this.getResources(), R.drawable.tablemjh8);
		bottomGivedBitmaps[8] = From1280(this.getResources(), R.drawable.tablemjh9);
		bottomGivedBitmaps[9] = From1280(this.getResources(), R.drawable.tablemjh10);
		bottomGivedBitmaps[10] = From1280(this.getResources(), R.drawable.tablemjh11);
		bottomGivedBitmaps[11] = From1280(this.getResources(), R.drawable.tablemjh12);
		bottomGivedBitmaps[12] = From1280(this.getResources(), R.drawable.tablemjh13);
		bottomGivedBitmaps[13] = From1280(this.getResources(), R.drawable.tablemjh14);
		bottomGivedBitmaps[14] = From1280(this.getResources(), R.drawable.tablemjh15);
		bottomGivedBitmaps[15] = From1280(this.getResources(), R.drawable.tablemjh16);
		bottomGivedBitmaps[16] = From1280(this.getResources(), R.drawable.tablemjh17);
		bottomGivedBitmaps[17] = From1280(this.getResources(), R.drawable.tablemjh18);
		bottomGivedBitmaps[18] = From1280(this.getResources(), R.drawable.tablemjh19);
		bottomGivedBitmaps[19] = From1280(this.getResources(), R.drawable.tablemjh20);
		bottomGivedBitmaps[20] = From1280(this.getResources(), R.drawable.tablemjh21);
		bottomGivedBitmaps[21] = From1280(this.getResources(), R.drawable.tablemjh22);
		bottomGivedBitmaps[22] = From1280(this.getResources(), R.drawable.tablemjh23);
		bottomGivedBitmaps[23] = From1280(this.getResources(), R.drawable.tablemjh24);
		bottomGivedBitmaps[24] = From1280(this.getResources(), R.drawable.tablemjh25);
		bottomGivedBitmaps[25] = From1280(this.getResources(), R.drawable.tablemjh26);
		bottomGivedBitmaps[26] = From1280(this.getResources(), R.drawable.tablemjh27);
		bottomGivedBitmaps[27] = From1280(this.getResources(), R.drawable.tablemjh28);
		bottomGivedBitmaps[28] = From1280(this.getResources(), R.drawable.tablemjh29);
		bottomGivedBitmaps[29] = From1280(this.getResources(), R.drawable.tablemjh30);
		bottomGivedBitmaps[30] = From1280(this.getResources(), R.drawable.tablemjh31);
		bottomGivedBitmaps[31] = From1280(this.getResources(), R.drawable.tablemjh32);
		bottomGivedBitmaps[32] = From1280(this.getResources(), R.drawable.tablemjh33);
		bottomGivedBitmaps[33] = From1280(this.getResources(), R.drawable.tablemjh34);
			
		eastTileBitmaps = new Bitmap[34];
		eastTileBitmaps[0] =From1280(this.getResources(), R.drawable.tablemjeh1);
		eastTileBitmaps[1] =From1280(this.getResources(), R.drawable.tablemjeh2);
		eastTileBitmaps[2] =From1280(this.getResources(), R.drawable.tablemjeh3);
		eastTileBitmaps[3] =From1280(this.getResources(), R.drawable.tablemjeh4);
		eastTileBitmaps[4] =From1280(this.getResources(), R.drawable.tablemjeh5);
		eastTileBitmaps[5] =From1280(this.getResources(), R.drawable.tablemjeh6);
		eastTileBitmaps[6] =From1280(this.getResources(), R.drawable.tablemjeh7);
		eastTileBitmaps[7] =From1280(this.getResources(), R.drawable.tablemjeh8);
		eastTileBitmaps[8] =From1280(this.getResources(), R.drawable.tablemjeh9);
		eastTileBitmaps[9] =From1280(this.getResources(), R.drawable.tablemjeh10);
		eastTileBitmaps[10] =From1280(this.getResources(), R.drawable.tablemjeh11);
		eastTileBitmaps[11] =From1280(this.getResources(), R.drawable.tablemjeh12);
		eastTileBitmaps[12] =From1280(this.getResources(), R.drawable.tablemjeh13);
		eastTileBitmaps[13] =From1280(this.getResources(), R.drawable.tablemjeh14);
		eastTileBitmaps[14] =From1280(this.getResources(), R.drawable.tablemjeh15);
		eastTileBitmaps[15] =From1280(this.getResources(), R.drawable.tablemjeh16);
		eastTileBitmaps[16] =From1280(this.getResources(), R.drawable.tablemjeh17);
		eastTileBitmaps[17] =From1280(this.getResources(), R.drawable.tablemjeh18);
		eastTileBitmaps[18] =From1280(this.getResources(), R.drawable.tablemjeh19);
		eastTileBitmaps[19] =From1280(this.getResources(), R.drawable.tablemjeh20);
		eastTileBitmaps[20] =From1280(this.getResources(), R.drawable.tablemjeh21);
		eastTileBitmaps[21] =From1280(this.getResources(), R.drawable.tablemjeh22);
		eastTileBitmaps[22] =From1280(this.getResources(), R.drawable.tablemjeh23);
		eastTileBitmaps[23] =From1280(this.getResources(), R.drawable.tablemjeh24);
		eastTileBitmaps[24] =From1280(this.getResources(), R.drawable.tablemjeh25);
		eastTileBitmaps[25] =From1280(this.getResources(), R.drawable.tablemjeh26);
		eastTileBitmaps[26] =From1280(this.getResources(), R.drawable.tablemjeh27);
		eastTileBitmaps[27] =From1280(this.getResources(), R.drawable.tablemjeh28);
		eastTileBitmaps[28] =From1280(this.getResources(), R.drawable.tablemjeh29);
		eastTileBitmaps[29] =From1280(this.getResources(), R.drawable.tablemjeh30);
		eastTileBitmaps[30] =From1280(this.getResources(), R.drawable.tablemjeh31);
		eastTileBitmaps[31] =From1280(this.getResources(), R.drawable.tablemjeh32);
		eastTileBitmaps[32] =From1280(this.getResources(), R.drawable.tablemjeh33);
		eastTileBitmaps[33] =From1280(this.getResources(), R.drawable.tablemjeh34);
		
		northTileBitmaps = new Bitmap[34];
		northTileBitmaps[0] = From1280(this.getResources(), R.drawable.tablemjnh1);
		northTileBitmaps[1] = From1280(this.getResources(), R.drawable.tablemjnh2);
		northTileBitmaps[2] = From1280(this.getResources(), R.drawable.tablemjnh3);
		northTileBitmaps[3] = From1280(this.getResources(), R.drawable.tablemjnh4);
		northTileBitmaps[4] = From1280(this.getResources(), R.drawable.tablemjnh5);
		northTileBitmaps[5] = From1280(this.getResources(), R.drawable.tablemjnh6);
		northTileBitmaps[6] = From1280(this.getResources(), R.drawable.tablemjnh7);
		northTileBitmaps[7] = From1280(this.getResources(), R.drawable.tablemjnh8);
		northTileBitmaps[8] = From1280(this.getResources(), R.drawable.tablemjnh9);
		northTileBitmaps[9] = From1280(this.getResources(), R.drawable.tablemjnh10);
		northTileBitmaps[10] = From1280(this.getResources(), R.drawable.tablemjnh11);
		northTileBitmaps[11] =From1280(this.getResources(), R.drawable.tablemjnh12);
		northTileBitmaps[12] =From1280(this.getResources(), R.drawable.tablemjnh13);
		northTileBitmaps[13] =From1280(this.getResources(), R.drawable.tablemjnh14);
		northTileBitmaps[14] =From1280(this.getResources(), R.drawable.tablemjnh15);
		northTileBitmaps[15] =From1280(this.getResources(), R.drawable.tablemjnh16);
		northTileBitmaps[16] =From1280(this.getResources(), R.drawable.tablemjnh17);
		northTileBitmaps[17] =From1280(this.getResources(), R.drawable.tablemjnh18);
		northTileBitmaps[18] =From1280(this.getResources(), R.drawable.tablemjnh19);
		northTileBitmaps[19] =From1280(this.getResources(), R.drawable.tablemjnh20);
		northTileBitmaps[20] =From1280(this.getResources(), R.drawable.tablemjnh21);
		northTileBitmaps[21] =From1280(this.getResources(), R.drawable.tablemjnh22);
		northTileBitmaps[22] =From1280(this.getResources(), R.drawable.tablemjnh23);
		northTileBitmaps[23] =From1280(this.getResources(), R.drawable.tablemjnh24);
		northTileBitmaps[24] =From1280(this.getResources(), R.drawable.tablemjnh25);
		northTileBitmaps[25] =From1280(this.getResources(), R.drawable.tablemjnh26);
		northTileBitmaps[26] =From1280(this.getResources(), R.drawable.tablemjnh27);
		northTileBitmaps[27] =From1280(this.getResources(), R.drawable.tablemjnh28);
		northTileBitmaps[28] =From1280(this.getResources(), R.drawable.tablemjnh29);
		northTileBitmaps[29] =From1280(this.getResources(), R.drawable.tablemjnh30);
		northTileBitmaps[30] =From1280(this.getResources(), R.drawable.tablemjnh31);
		northTileBitmaps[31] =From1280(this.getResources(), R.drawable.tablemjnh32);
		northTileBitmaps[32] =From1280(this.getResources(), R.drawable.tablemjnh33);
		northTileBitmaps[33] =From1280(this.getResources(), R.drawable.tablemjnh34);
		
		leftGivedBitmaps = new Bitmap[34];
		leftGivedBitmaps[0] =From1280(this.getResources(), R.drawable.tablemjwh1);
		leftGivedBitmaps[1] =From1280(this.getResources(), R.drawable.tablemjwh2);
		leftGivedBitmaps[2] =From1280(this.getResources(), R.drawable.tablemjwh3);
		leftGivedBitmaps[3] =From1280(this.getResources(), R.drawable.tablemjwh4);
		leftGivedBitmaps[4] =From1280(this.getResources(), R.drawable.tablemjwh5);
		leftGivedBitmaps[5] =From1280(this.getResources(), R.drawable.tablemjwh6);
		leftGivedBitmaps[6] =From1280(this.getResources(), R.drawable.tablemjwh7);
		leftGivedBitmaps[7] =From1280(this.getResources(), R.drawable.tablemjwh8);
		leftGivedBitmaps[8] =From1280(this.getResources(), R.drawable.tablemjwh9);
		leftGivedBitmaps[9] =From1280(this.getResources(), R.drawable.tablemjwh10);
		leftGivedBitmaps[10] =From1280(this.getResources(), R.drawable.tablemjwh11);
		leftGivedBitmaps[11] =From1280(this.getResources(), R.drawable.tablemjwh12);
		leftGivedBitmaps[12] = From1280(this.getResources(), R.drawable.tablemjwh13);
		leftGivedBitmaps[13] = From1280(this.getResources(), R.drawable.tablemjwh14);
		leftGivedBitmaps[14] = From1280(this.getResources(), R.drawable.tablemjwh15);
		leftGivedBitmaps[15] = From1280(this.getResources(), R.drawable.tablemjwh16);
		leftGivedBitmaps[16] = From1280(this.getResources(), R.drawable.tablemjwh17);
		leftGivedBitmaps[17] = From1280(this.getResources(), R.drawable.tablemjwh18);
		leftGivedBitmaps[18] = From1280(this.getResources(), R.drawable.tablemjwh19);
		leftGivedBitmaps[19] = From1280(this.getResources(), R.drawable.tablemjwh20);
		leftGivedBitmaps[20] = From1280(this.getResources(), R.drawable.tablemjwh21);
		leftGivedBitmaps[21] = From1280(this.getResources(), R.drawable.tablemjwh22);
		leftGivedBitmaps[22] = From1280(this.getResources(), R.drawable.tablemjwh23);
		leftGivedBitmaps[23] = From1280(this.getResources(), R.drawable.tablemjwh24);
		leftGivedBitmaps[24] = From1280(this.getResources(), R.drawable.tablemjwh25);
		leftGivedBitmaps[25] = From1280(this.getResources(), R.drawable.tablemjwh26);
		leftGivedBitmaps[26] = From1280(this.getResources(), R.drawable.tablemjwh27);
		leftGivedBitmaps[27] = From1280(this.getResources(), R.drawable.tablemjwh28);
		leftGivedBitmaps[28] = From1280(this.getResources(), R.drawable.tablemjwh29);
		leftGivedBitmaps[29] = From1280(this.getResources(), R.drawable.tablemjwh30);
		leftGivedBitmaps[30] = From1280(this.getResources(), R.drawable.tablemjwh31);
		leftGivedBitmaps[31] = From1280(this.getResources(), R.drawable.tablemjwh32);
		leftGivedBitmaps[32] = From1280(this.getResources(), R.drawable.tablemjwh33);
		leftGivedBitmaps[33] = From1280(this.getResources(), R.drawable.tablemjwh34);
		
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(this.getResources(), R.drawable.avatar1);
		avatarBitmaps[1] = From1280(this.getResources(), R.drawable.avatar2);
		avatarBitmaps[2] = From1280(this.getResources(), R.drawable.avatar3);
		avatarBitmaps[3] = From1280(this.getResources(), R.drawable.avatar4);
		avatarBitmaps[4] = From1280(this.getResources(), R.drawable.avatar5);
		avatarBitmaps[5] = From1280(this.getResources(), R.drawable.avatar6);
		avatarBitmaps[6] = From1280(this.getResources(), R.drawable.avatar7);
		avatarBitmaps[7] = From1280(this.getResources(), R.drawable.avatar8);
		avatarBitmaps[8] = From1280(this.getResources(), R.drawable.avatar9);
		avatarBitmaps[9] = From1280(this.getResources(), R.drawable.avatar10);
		avatarBitmaps[10] = From1280(this.getResources(), R.drawable.avatar11);
		avatarBitmaps[11] = From1280(this.getResources(), R.drawable.avatar12);
		
		// The order is peng, gang, hu, dianpao, chi. This does not match the button indices above,
		// where chi is 6, so a button index cannot be used to index this array.
		actionBitmaps = new Bitmap[5];
		actionBitmaps[0] = From1280(this.getResources(), R.drawable.peng);
		actionBitmaps[1] = From1280(this.getResources(), R.drawable.gang);
		actionBitmaps[2] = From1280(this.getResources(), R.drawable.hu);
		actionBitmaps[3] = From1280(this.getResources(), R.drawable.dianpao);
		actionBitmaps[4] = From1280(this.getResources(), R.drawable.chi);
		
		bmpScoreBg = From1280(this.getResources(), R.drawable.whscorewin);
		
		huangzhuangBitmap =From1280(this.getResources(), R.drawable.huangzhuang800);
		buhuaBitmap = From1280(this.getResources(), R.drawable.whbuhua);
		tingBitmap = From1280(this.getResources(), R.drawable.ting);
		caishenBitmap = From1280(this.getResources(), R.drawable.whcaishen);
		badgeBitmap = From1280(this.getResources(), R.drawable.table_15);
		dealerBitmap = From1280(this.getResources(), R.drawable.zhuang);
		
		// Index 0 to 3 follow the same order as directionBitmaps below: east, south, west, north
		// by drawable name.
		windBitmaps = new Bitmap[4];
		windBitmaps[0] = From1280(this.getResources(), R.drawable.dongfeng);
		windBitmaps[1] = From1280(this.getResources(), R.drawable.nanfeng);
		windBitmaps[2] = From1280(this.getResources(), R.drawable.xifeng);
		windBitmaps[3] = From1280(this.getResources(), R.drawable.beifeng);
		
		directionBitmaps = new Bitmap[4];
		directionBitmaps[0] = From1280(this.getResources(), R.drawable.east);
		directionBitmaps[1] = From1280(this.getResources(), R.drawable.south);
		directionBitmaps[2] = From1280(this.getResources(), R.drawable.west);
		directionBitmaps[3] = From1280(this.getResources(), R.drawable.north);
		
		buttonBitmap = From1280(this.getResources(), R.drawable.mb2);
		laiziBitmap = From1280(this.getResources(), R.drawable.mj_lai);
		gangBitmap = From1280(this.getResources(), R.drawable.mj_gang);
		netStartBitmap = From1280(this.getResources(), R.drawable.netstart);
		// The digit n sits at index n, from num0 to num9.
		numberBitmaps = new Bitmap[10];
		// Ten animation frames, seziani1 to seziani10, at indices 0 to 9.
		diceAniBitmaps = new Bitmap[10];
		// Face value n is stored at index n - 1. For example, a roll of 6 reads
		// diceFaceBitmaps[5].
		diceFaceBitmaps =new Bitmap[6];
		diceAniBitmaps[0] = From1280(this.getResources(), R.drawable.seziani1_800);
		diceAniBitmaps[1] = From1280(this.getResources(), R.drawable.seziani2_800);
		diceAniBitmaps[2] = From1280(this.getResources(), R.drawable.seziani3_800);
		diceAniBitmaps[3] = From1280(this.getResources(), R.drawable.seziani4_800);
		diceAniBitmaps[4] = From1280(this.getResources(), R.drawable.seziani5_800);
		diceAniBitmaps[5] = From1280(this.getResources(), R.drawable.seziani6_800);
		diceAniBitmaps[6] = From1280(this.getResources(), R.drawable.seziani7_800);
		diceAniBitmaps[7] = From1280(this.getResources(), R.drawable.seziani8_800);
		diceAniBitmaps[8] = From1280(this.getResources(), R.drawable.seziani9_800);
		diceAniBitmaps[9] = From1280(this.getResources(), R.drawable.seziani10_800);
		diceFaceBitmaps[0] = From1280(this.getResources(), R.drawable.sezi1_800);
		diceFaceBitmaps[1] = From1280(this.getResources(), R.drawable.sezi2_800);
		diceFaceBitmaps[2] = From1280(this.getResources(), R.drawable.sezi3_800);
		diceFaceBitmaps[3] = From1280(this.getResources(), R.drawable.sezi4_800);
		diceFaceBitmaps[4] = From1280(this.getResources(), R.drawable.sezi5_800);
		diceFaceBitmaps[5] = From1280(this.getResources(), R.drawable.sezi6_800);
		numberBitmaps[0] = From1280(this.getResources(), R.drawable.num0);
		numberBitmaps[1] = From1280(this.getResources(), R.drawable.num1);
		numberBitmaps[2] = From1280(this.getResources(), R.drawable.num2);
		numberBitmaps[3] = From1280(this.getResources(), R.drawable.num3);
		numberBitmaps[4] = From1280(this.getResources(), R.drawable.num4);
		numberBitmaps[5] = From1280(this.getResources(), R.drawable.num5);
		numberBitmaps[6] = From1280(this.getResources(), R.drawable.num6);
		numberBitmaps[7] = From1280(this.getResources(), R.drawable.num7);
		numberBitmaps[8] = From1280(this.getResources(), R.drawable.num8);
		numberBitmaps[9] = From1280(this.getResources(), R.drawable.num9);
		// The file order 2, 4, 1, 3, 0 is tied to the index each caller reads, so the files do not
		// match their indices. Keep this mapping if the drawables are renamed.
		arrowBitmaps[0] = From1280(this.getResources(), R.drawable.arrow2);
		arrowBitmaps[1] = From1280(this.getResources(), R.drawable.arrow4);
		arrowBitmaps[2] = From1280(this.getResources(), R.drawable.arrow1);
		arrowBitmaps[3] = From1280(this.getResources(), R.drawable.arrow3);
		arrowBitmaps[4] = From1280(this.getResources(), R.drawable.arrow0);
	}
}
