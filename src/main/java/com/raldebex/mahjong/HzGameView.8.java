package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Game table surface. This part holds the table's bitmaps and buttons and the code that loads and
 * positions them.
 */
public class HzGameView extends SurfaceView implements SurfaceHolder.Callback {

	//tile images
	Bitmap[] tileImages;
	Bitmap[] ccImages;
	Bitmap[] bitmaps;//侧面 
	Bitmap[] bottomTiles;
	Bitmap[] leftTileBitmaps;
	Bitmap[] gangBitmaps;

	/**
	 * Loaded from the tablemjwh resources, separate from bottomTiles, which uses tablemjh.
	 */
	Bitmap[] bottomTileImages;

	Bitmap backgroundBitmap;
	Bitmap logoBitmap;

	//arrowImages
	Bitmap[] arrowImages;

	//avatars
    Bitmap[] avatarImages;
    Bitmap[] actionIcons;

	//按钮 
	BitButtonArray buttonArray;
	BitButton pengButton;
	BitButton actionButton;
	BitButton huButton;
	BitButton cancelButton;
	BitButton discardButton;
    BitButton chiButton, tingButton;

	Bitmap bmpNoHu;

	Bitmap bitmap;
	Bitmap buhuaBitmap;//补花
	Bitmap tingBitmap;
	Bitmap caishenBitmap;
	Bitmap arrowBitmap;
	Bitmap mb1Bitmap;
	Bitmap laiziCoverBitmap;
	Bitmap mb2Bitmap;
    Bitmap zhuangBitmap;
	Bitmap[] windBitmaps;
	Bitmap[] directionBitmaps;
	Bitmap[] kaibaoBitmaps;
	Bitmap[] actionBitmaps;

   //online
    Bitmap netStartBitmap;

    /**
     * Read during InitBitmap, so it must be non-null before that call.
     */
    GameEngine engine;
	
	Bitmap[] numberBitmaps, diceAnimBitmaps, diceBitmaps;//数字，骰子动画，骰子
	Bitmap scoreHuBitmap, scoreDianpaoBitmap;

   /**
    * Loads every bitmap, builds the button array and places the seats. nAllLeft and nAllTop are
    * added to the seat positions only here. Set them before this call; changing them later does
    * not move the seats. Each call builds new arrays and bitmaps and replaces the previous ones.
    */
   public void InitBitmap()
	{
        MelsaliaApplication.getInstance().inithzGameSound();
        seatPositions = new HzPoint[4];
        for (int i = 0; i < 4; i++) {
            seatPositions[i] = new HzPoint(this);
        }
        // Seats 0-3 are the four table positions in HzPoint order. Both offsets are applied once.
        seatPositions[0].x = Utils.changePix_X(370) + nAllLeft;
        seatPositions[0].y = Utils.changePix_X(280) + nAllTop;
        seatPositions[1].x = Utils.changePix_X(615) + nAllLeft;
        seatPositions[1].y = Utils.changePix_X(150) + nAllTop;
        seatPositions[2].x = Utils.changePix_X(370) + nAllLeft;
        seatPositions[2].y = Utils.changePix_X(75) + nAllTop;
        seatPositions[3].x = Utils.changePix_X(130) + nAllLeft;
        seatPositions[3].y = Utils.changePix_X(150) + nAllTop;

		// A button's index is the order of its NewButton1280 call: 0 peng, 1 gang, 2 hu, 3 quxiao,
		// 4 chupai, 5 start, 6 chi, 7 ting, 8 helpback, 9 soundopen, 10 soundclose, 11-13 chi3.
		// Every GetButton and SetButtonPos below uses these numbers, so inserting or reordering a
		// call shifts them all.
		buttonArray = new BitButtonArray();
		buttonArray.NewButton1280(getResources(),R.drawable.btpeng,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btgang,"");
		buttonArray.NewButton1280(getResources(),R.drawable.bthu,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btquxiao,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btchupai,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btstart,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btchi,"");

        buttonArray.NewButton1280(getResources(),R.drawable.btting,"");
        buttonArray.NewButton1280(getResources(),R.drawable.helpback,"");
		buttonArray.NewButton1280(getResources(),R.drawable.soundopen,"");
		buttonArray.NewButton1280(getResources(),R.drawable.soundclose,"");
        buttonArray.NewButton1280(getResources(),R.drawable.chi3,"");
        buttonArray.NewButton1280(getResources(),R.drawable.chi3,"");
        buttonArray.NewButton1280(getResources(),R.drawable.chi3,"");

        buttonArray.GetButton(7).Visibled = false;
        buttonArray.GetButton(8).Visibled = true;
        // engine is dereferenced here, so it must be assigned before InitBitmap runs. Buttons 9
        // and 10 share one spot and exactly one of them is shown, chosen by engine.initialized.
        if (engine.initialized) {
            buttonArray.GetButton(9).Visibled = true;
            buttonArray.GetButton(10).Visibled = false;
        } else {
            buttonArray.GetButton(9).Visibled = false;
            buttonArray.GetButton(10).Visibled = true;
        }
        // Buttons 11-13 all use the same chi3 image and start hidden. No position is set for them
        // here.
        buttonArray.GetButton(11).Visibled = false;
        buttonArray.GetButton(12).Visibled = false;
        buttonArray.GetButton(13).Visibled = false;
		// Start (5) and buttons 8-13 get no field and are reached only through buttonArray by
		// index.
		pengButton = buttonArray.GetButton(0);
		actionButton = buttonArray.GetButton(1);
		huButton = buttonArray.GetButton(2);
		cancelButton = buttonArray.GetButton(3);
		discardButton = buttonArray.GetButton(4);
        chiButton = buttonArray.GetButton(6);
        tingButton = buttonArray.GetButton(7);

		// Allocated early and filled at the end of InitBitmap.
		arrowImages = new Bitmap[5];
		
		// Only indices 0-4 are hidden here. Start (5) is left at whatever visibility the button
		// array gives it.
		for (int i = 0; i<5; i++)
		{
			buttonArray.GetButton(i).Visibled = false;
		}
        // Chi (6) and ting (7) lie outside the 0-4 loop, so they are hidden separately.
        chiButton.Visibled = false;
        tingButton.Visibled = false;

		// The action row runs left to right at the same y: cancel 169, chi 252, peng 330, gang
		// 412, then ting/hu at 494.
		buttonArray.SetButtonPos(3, changePix_X(169),changePix_Y( 247));			
		buttonArray.SetButtonPos(6, changePix_X(252),changePix_Y( 247));
		buttonArray.SetButtonPos(0, changePix_X(330),changePix_Y( 247));
		buttonArray.SetButtonPos(1, changePix_X(412),changePix_Y( 247));
		buttonArray.SetButtonPos(7, changePix_X(494),changePix_Y( 247));
		// Ting (7) and hu (2) share the same spot. If both are visible, one is drawn over the
		// other.
		buttonArray.SetButtonPos(2, changePix_X(494),changePix_Y( 247));//胡牌
		buttonArray.SetButtonPos(5, changePix_X(630),changePix_Y( 420));

		// Centres the discard button across the scaled 800-unit width: x = (changePix_X(800) -
		// width) / 2. If changePix_X(800) were 1280 and the button 200 wide, x = (1280 - 200) / 2
		// = 540.
		buttonArray.SetButtonPos(4,(changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth()) / 2,changePix_Y( 329));

        // Button 8 sits flush against the right edge of the scaled width at y = 0. Buttons 9 and
        // 10 go one button-width plus a changePix_X(10) gap further left. All three use button 8's
        // width, so 9 and 10 line up only while their images are as wide as button 8's. With a
        // width of 1280, a button width of 60 and a gap of 16, button 8 is at 1220 and 9/10 are at
        // 1280 - 120 - 16 = 1144.
        buttonArray.SetButtonPos(8, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
        buttonArray.SetButtonPos(9, changePix_X(800) -  buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
        buttonArray.SetButtonPos(10,changePix_X(800) -  buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);

		backgroundBitmap = From1280(getResources(), R.drawable.table);
		logoBitmap = From1280(getResources(), R.drawable.table_13);
		// 42 entries, index i loads psmj(i+1): index 0 is psmj1 and index 41 is psmj42.
		tileImages = new Bitmap[42];
		
    	tileImages[0] = (From1280(getResources(), R.drawable.psmj1));
    	tileImages[1] = (From1280(getResources(), R.drawable.psmj2));
    	tileImages[2] = (From1280(getResources(), R.drawable.psmj3));
    	tileImages[3] = (From1280(getResources(), R.drawable.psmj4));
    	tileImages[4] = (From1280(getResources(), R.drawable.psmj5));
    	tileImages[5] = (From1280(getResources(), R.drawable.psmj6));
    	tileImages[6] = (From1280(getResources(), R.drawable.psmj7));
    	tileImages[7] = (From1280(getResources(), R.drawable.psmj8));
    	tileImages[8] = (From1280(getResources(), R.drawable.psmj9));
    	tileImages[9] = (From1280(getResources(), R.drawable.psmj10));

    	tileImages[10] = (From1280(getResources(), R.drawable.psmj11));
    	tileImages[11] = (From1280(getResources(), R.drawable.psmj12));
    	tileImages[12] = (From1280(getResources(), R.drawable.psmj13));
    	tileImages[13] = (From1280(getResources(), R.drawable.psmj14));
    	tileImages[14] = (From1280(getResources(), R.drawable.psmj15));
    	tileImages[15] = (From1280(getResources(), R.drawable.psmj16));
    	tileImages[16] = (From1280(getResources(), R.drawable.psmj17));
    	tileImages[17] = (From1280(getResources(), R.drawable.psmj18));
    	tileImages[18] = (From1280(getResources(), R.drawable.psmj19));
    	tileImages[19] = (From1280(getResources(), R.drawable.psmj20));

    	tileImages[20] = (From1280(getResources(), R.drawable.psmj21));
    	tileImages[21] = (From1280(getResources(), R.drawable.psmj22));
    	tileImages[22] = (From1280(getResources(), R.drawable.psmj23));
    	tileImages[23] = (From1280(getResources(), R.drawable.psmj24));
    	tileImages[24] = (From1280(getResources(), R.drawable.psmj25));
    	tileImages[25] = (From1280(getResources(), R.drawable.psmj26));
    	tileImages[26] = (From1280(getResources(), R.drawable.psmj27));
    	tileImages[27] = (From1280(getResources(), R.drawable.psmj28));
    	tileImages[28] = (From1280(getResources(), R.drawable.psmj29));
    	tileImages[29] = (From1280(getResources(), R.drawable.psmj30));

    	tileImages[30] = (From1280(getResources(), R.drawable.psmj31));
    	tileImages[31] = (From1280(getResources(), R.drawable.psmj32));
    	tileImages[32] = (From1280(getResources(), R.drawable.psmj33));
    	tileImages[33] = (From1280(getResources(), R.drawable.psmj34));
    	tileImages[34] = (From1280(getResources(), R.drawable.psmj35));
    	tileImages[35] = (From1280(getResources(), R.drawable.psmj36));
    	tileImages[36] = (From1280(getResources(), R.drawable.psmj37));
    	tileImages[37] = (From1280(getResources(), R.drawable.psmj38));
    	tileImages[38] = (From1280(getResources(), R.drawable.psmj39));
    	tileImages[39] = (From1280(getResources(), R.drawable.psmj40));

    	tileImages[40] = (From1280(getResources(), R.drawable.psmj41));
    	tileImages[41] = (From1280(getResources(), R.drawable.psmj42));
    	// mjwidth and mjheight are overwritten from the first tile image, so their defaults hold
    	// only until InitBitmap runs. All tiles are laid out as if they share tileImages[0]'s
    	// size.
    	mjwidth = tileImages[0].getWidth();
    	mjheight = tileImages[0].getHeight();
		
    	// The order is reversed from the resource names: index 0 is cc2 and index 1 is cc1.
    	ccImages = new Bitmap[2];
    	ccImages[0] = (From1280(getResources(), R.drawable.cc2));
    	ccImages[1] = (From1280(getResources(), R.drawable.cc1));
    	
    	// Indices 0 and 1 both load cemian2, so the first two entries draw the same image.
    	bitmaps = new Bitmap[4];
    	bitmaps[0] = (From1280(getResources(), R.drawable.cemian2));
    	bitmaps[1] = (From1280(getResources(), R.drawable.cemian2));
    	bitmaps[2] = (From1280(getResources(), R.drawable.cemian3));
    	bitmaps[3] = (From1280(getResources(), R.drawable.cemian4));

    	// The four table-tile arrays (bottomTiles, leftTileBitmaps, gangBitmaps, bottomTileImages)
    	// hold 34 entries, fewer than tileImages' 42. An index of 34 or more is valid for
    	// tileImages but throws ArrayIndexOutOfBoundsException here. Index i loads the resource
    	// numbered i+1.
    	bottomTiles = new Bitmap[34];
	
    	bottomTiles[0] = (From1280(getResources(), R.drawable.tablemjh1));
    	bottomTiles[1] = (From1280(getResources(), R.drawable.tablemjh2));
    	bottomTiles[2] = (From1280(getResources(), R.drawable.tablemjh3));
    	bottomTiles[3] = (From1280(getResources(), R.drawable.tablemjh4));
    	bottomTiles[4] = (From1280(getResources(), R.drawable.tablemjh5));
    	bottomTiles[5] = (From1280(getResources(), R.drawable.tablemjh6));    
    	bottomTiles[6] = (From1280(getResources(), R.drawable.tablemjh7));
    	bottomTiles[7] = (From1280(getResources(), R.drawable.tablemjh8));
    	bottomTiles[8] = (From1280(getResources(), R.drawable.tablemjh9));
    	bottomTiles[9] = (From1280(getResources(), R.drawable.tablemjh10));
    
    	bottomTiles[10] = (From1280(getResources(), R.drawable.tablemjh11));
    	bottomTiles[11] = (From1280(getResources(), R.drawable.tablemjh12));
    	bottomTiles[12] = (From1280(getResources(), R.drawable.tablemjh13));
    	bottomTiles[13] = (From1280(getResources(), R.drawable.tablemjh14));
    	bottomTiles[14] = (From1280(getResources(), R.drawable.tablemjh15));
    	bottomTiles[15] = (From1280(getResources(), R.drawable.tablemjh16));    
    	bottomTiles[16] = (From1280(getResources(), R.drawable.tablemjh17));
    	bottomTiles[17] = (From1280(getResources(), R.drawable.tablemjh18));
    	bottomTiles[18] = (From1280(getResources(), R.drawable.tablemjh19));
    	bottomTiles[19] = (From1280(getResources(), R.drawable.tablemjh20));

    	bottomTiles[20] = (From1280(getResources(), R.drawable.tablemjh21));
    	bottomTiles[21] = (From1280(getResources(), R.drawable.tablemjh22));
    	bottomTiles[22] = (From1280(getResources(), R.drawable.tablemjh23));
    	bottomTiles[23] = (From1280(getResources(), R.drawable.tablemjh24));
    	bottomTiles[24] = (From1280(getResources(), R.drawable.tablemjh25));
    	bottomTiles[25] = (From1280(getResources(), R.drawable.tablemjh26));    
    	bottomTiles[26] = (From1280(getResources(), R.drawable.tablemjh27));
    	bottomTiles[27] = (From1280(getResources(), R.drawable.tablemjh28));
    	bottomTiles[28] = (From1280(getResources(), R.drawable.tablemjh29));
    	bottomTiles[29] = (From1280(getResources(), R.drawable.tablemjh30));

    	bottomTiles[30] = (From1280(getResources(), R.drawable.tablemjh31));
    	bottomTiles[31] = (From1280(getResources(), R.drawable.tablemjh32));
    	bottomTiles[32] = (From1280(getResources(), R.drawable.tablemjh33));
    	bottomTiles[33] = (From1280(getResources(), R.drawable.tablemjh34));

    	leftTileBitmaps = new Bitmap[34];

    	leftTileBitmaps[0] = (From1280(getResources(), R.drawable.tablemjeh1));
    	leftTileBitmaps[1] = (From1280(getResources(), R.drawable.tablemjeh2));
    	leftTileBitmaps[2] = (From1280(getResources(), R.drawable.tablemjeh3));
    	leftTileBitmaps[3] = (From1280(getResources(), R.drawable.tablemjeh4));
    	leftTileBitmaps[4] = (From1280(getResources(), R.drawable.tablemjeh5));
    	leftTileBitmaps[5] = (From1280(getResources(), R.drawable.tablemjeh6));    
    	leftTileBitmaps[6] = (From1280(getResources(), R.drawable.tablemjeh7));
    	leftTileBitmaps[7] = (From1280(getResources(), R.drawable.tablemjeh8));
    	leftTileBitmaps[8] = (From1280(getResources(), R.drawable.tablemjeh9));
    	leftTileBitmaps[9] = (From1280(getResources(), R.drawable.tablemjeh10));

    	leftTileBitmaps[10] = (From1280(getResources(), R.drawable.tablemjeh11));
    	leftTileBitmaps[11] = (From1280(getResources(), R.drawable.tablemjeh12));
    	leftTileBitmaps[12] = (From1280(getResources(), R.drawable.tablemjeh13));
    	leftTileBitmaps[13] = (From1280(getResources(), R.drawable.tablemjeh14));
    	leftTileBitmaps[14] = (From1280(getResources(), R.drawable.tablemjeh15));
    	leftTileBitmaps[15] = (From1280(getResources(), R.drawable.tablemjeh16));    
    	leftTileBitmaps[16] = (From1280(getResources(), R.drawable.tablemjeh17));
    	leftTileBitmaps[17] = (From1280(getResources(), R.drawable.tablemjeh18));
    	leftTileBitmaps[18] = (From1280(getResources(), R.drawable.tablemjeh19));
    	leftTileBitmaps[19] = (From1280(getResources(), R.drawable.tablemjeh20));

    	leftTileBitmaps[20] = (From1280(getResources(), R.drawable.tablemjeh21));
    	leftTileBitmaps[21] = (From1280(getResources(), R.drawable.tablemjeh22));
    	leftTileBitmaps[22] = (From1280(getResources(), R.drawable.tablemjeh23));
    	leftTileBitmaps[23] = (From1280(getResources(), R.drawable.tablemjeh24));
    	leftTileBitmaps[24] = (From1280(getResources(), R.drawable.tablemjeh25));
    	leftTileBitmaps[25] = (From1280(getResources(), R.drawable.tablemjeh26));    
    	leftTileBitmaps[26] = (From1280(getResources(), R.drawable.tablemjeh27));
    	leftTileBitmaps[27] = (From1280(getResources(), R.drawable.tablemjeh28));
    	leftTileBitmaps[28] = (From1280(getResources(), R.drawable.tablemjeh29));
    	leftTileBitmaps[29] = (From1280(getResources(), R.drawable.tablemjeh30));

    	leftTileBitmaps[30] = (From1280(getResources(), R.drawable.tablemjeh31));
    	leftTileBitmaps[31] = (From1280(getResources(), R.drawable.tablemjeh32));
    	leftTileBitmaps[32] = (From1280(getResources(), R.drawable.tablemjeh33));
    	leftTileBitmaps[33] = (From1280(getResources(), R.drawable.tablemjeh34));

 
    	gangBitmaps = new Bitmap[34];
	
    	gangBitmaps[0] = (From1280(getResources(), R.drawable.tablemjnh1));
    	gangBitmaps[1] = (From1280(getResources(), R.drawable.tablemjnh2));
    	gangBitmaps[2] = (From1280(getResources(), R.drawable.tablemjnh3));
    	gangBitmaps[3] = (From1280(getResources(), R.drawable.tablemjnh4));
    	gangBitmaps[4] = (From1280(getResources(), R.drawable.tablemjnh5));
    	gangBitmaps[5] = (From1280(getResources(), R.drawable.tablemjnh6));    
    	gangBitmaps[6] = (From1280(getResources(), R.drawable.tablemjnh7));
    	gangBitmaps[7] = (From1280(getResources(), R.drawable.tablemjnh8));
    	gangBitmaps[8] = (From1280(getResources(), R.drawable.tablemjnh9));
    	gangBitmaps[9] = (From1280(getResources(), R.drawable.tablemjnh10));

    	gangBitmaps[10] = (From1280(getResources(), R.drawable.tablemjnh11));
    	gangBitmaps[11] = (From1280(getResources(), R.drawable.tablemjnh12));
    	gangBitmaps[12] = (From1280(getResources(), R.drawable.tablemjnh13));
    	gangBitmaps[13] = (From1280(getResources(), R.drawable.tablemjnh14));
    	gangBitmaps[14] = (From1280(getResources(), R.drawable.tablemjnh15));
    	gangBitmaps[15] = (From1280(getResources(), R.drawable.tablemjnh16));    
    	gangBitmaps[16] = (From1280(getResources(), R.drawable.tablemjnh17));
    	gangBitmaps[17] = (From1280(getResources(), R.drawable.tablemjnh18));
    	gangBitmaps[18] = (From1280(getResources(), R.drawable.tablemjnh19));
    	gangBitmaps[19] = (From1280(getResources(), R.drawable.tablemjnh20));

    	gangBitmaps[20] = (From1280(getResources(), R.drawable.tablemjnh21));
    	gangBitmaps[21] = (From1280(getResources(), R.drawable.tablemjnh22));
    	gangBitmaps[22] = (From1280(getResources(), R.drawable.tablemjnh23));
    	gangBitmaps[23] = (From1280(getResources(), R.drawable.tablemjnh24));
    	gangBitmaps[24] = (From1280(getResources(), R.drawable.tablemjnh25));
    	gangBitmaps[25] = (From1280(getResources(), R.drawable.tablemjnh26));    
    	gangBitmaps[26] = (From1280(getResources(), R.drawable.tablemjnh27));
    	gangBitmaps[27] = (From1280(getResources(), R.drawable.tablemjnh28));
    	gangBitmaps[28] = (From1280(getResources(), R.drawable.tablemjnh29));
    	gangBitmaps[29] = (From1280(getResources(), R.drawable.tablemjnh30));

    	gangBitmaps[30] = (From1280(getResources(), R.drawable.tablemjnh31));
    	gangBitmaps[31] = (From1280(getResources(), R.drawable.tablemjnh32));
    	gangBitmaps[32] = (From1280(getResources(), R.drawable.tablemjnh33));
    	gangBitmaps[33] = (From1280(getResources(), R.drawable.tablemjnh34));

    	bottomTileImages = new Bitmap[34];
    	
    	bottomTileImages[0] = (From1280(getResources(), R.drawable.tablemjwh1));
    	bottomTileImages[1] = (From1280(getResources(), R.drawable.tablemjwh2));
    	bottomTileImages[2] = (From1280(getResources(), R.drawable.tablemjwh3));
    	bottomTileImages[3] = (From1280(getResources(), R.drawable.tablemjwh4));
    	bottomTileImages[4] = (From1280(getResources(), R.drawable.tablemjwh5));
    	bottomTileImages[5] = (From1280(getResources(), R.drawable.tablemjwh6));
    	bottomTileImages[6] = (From1280(getResources(), R.drawable.tablemjwh7));
    	bottomTileImages[7] = (From1280(getResources(), R.drawable.tablemjwh8));
    	bottomTileImages[8] = (From1280(getResources(), R.drawable.tablemjwh9));
    	bottomTileImages[9] = (From1280(getResources(), R.drawable.tablemjwh10));

    	bottomTileImages[10] = (From1280(getResources(), R.drawable.tablemjwh11));
    	bottomTileImages[11] = (From1280(getResources(), R.drawable.tablemjwh12));
    	bottomTileImages[12] = (From1280(getResources(), R.drawable.tablemjwh13));
    	bottomTileImages[13] = (From1280(getResources(), R.drawable.tablemjwh14));
    	bottomTileImages[14] = (From1280(getResources(), R.drawable.tablemjwh15));
    	bottomTileImages[15] = (From1280(getResources(), R.drawable.tablemjwh16));
    	bottomTileImages[16] = (From1280(getResources(), R.drawable.tablemjwh17));
    	bottomTileImages[17] = (From1280(getResources(), R.drawable.tablemjwh18));
    	bottomTileImages[18] = (From1280(getResources(), R.drawable.tablemjwh19));
    	bottomTileImages[19] = (From1280(getResources(), R.drawable.tablemjwh20));

    	bottomTileImages[20] = (From1280(getResources(), R.drawable.tablemjwh21));
    	bottomTileImages[21] = (From1280(getResources(), R.drawable.tablemjwh22));
    	bottomTileImages[22] = (From1280(getResources(), R.drawable.tablemjwh23));
    	bottomTileImages[23] = (From1280(getResources(), R.drawable.tablemjwh24));
    	bottomTileImages[24] = (From1280(getResources(), R.drawable.tablemjwh25));
    	bottomTileImages[25] = (From1280(getResources(), R.drawable.tablemjwh26));
    	bottomTileImages[26] = (From1280(getResources(), R.drawable.tablemjwh27));
    	bottomTileImages[27] = (From1280(getResources(), R.drawable.tablemjwh28));
    	bottomTileImages[28] = (From1280(getResources(), R.drawable.tablemjwh29));
    	bottomTileImages[29] = (From1280(getResources(), R.drawable.tablemjwh30));

    	bottomTileImages[30] = (From1280(getResources(), R.drawable.tablemjwh31));
    	bottomTileImages[31] = (From1280(getResources(), R.drawable.tablemjwh32));
    	bottomTileImages[32] = (From1280(getResources(), R.drawable.tablemjwh33));
    	bottomTileImages[33] = (From1280(getResources(), R.drawable.tablemjwh34));

		// Twelve avatars; a valid index is 0-11.
		avatarImages = new Bitmap[12];

        avatarImages[0] = From1280(getResources(), R.drawable.avatar1);
        avatarImages[1] = From1280(getResources(), R.drawable.avatar2);
        avatarImages[2] = From1280(getResources(), R.drawable.avatar3);
        avatarImages[3] = From1280(getResources(), R.drawable.avatar4);
        avatarImages[4] = From1280(getResources(), R.drawable.avatar5);
        avatarImages[5] = From1280(getResources(), R.drawable.avatar6);
        avatarImages[6] = From1280(getResources(), R.drawable.avatar7);
        avatarImages[7] = From1280(getResources(), R.drawable.avatar8);
        avatarImages[8] = From1280(getResources(), R.drawable.avatar9);
        avatarImages[9] = From1280(getResources(), R.drawable.avatar10);
        avatarImages[10] = From1280(getResources(), R.drawable.avatar11);
        avatarImages[11] = From1280(getResources(), R.drawable.avatar12);

        // The order is peng, gang, hu, dianpao, chi. Chi comes last even though the chi button is
        // index 6, so icon indices do not match button indices.
        actionIcons = new Bitmap[5];
	   actionIcons[0] = From1280(getResources(), R.drawable.peng);
	   actionIcons[1] = From1280(getResources(), R.drawable.gang);
	   actionIcons[2] = From1280(getResources(), R.drawable.hu);
       actionIcons[3] = From1280(getResources(), R.drawable.dianpao);
	   actionIcons[4] = From1280(getResources(), R.drawable.chi);

        bitmap = From1280(getResources(), R.drawable.hzscorewin);
        // Logs the loaded score-win bitmap's size under the "iory123" tag.
        TLog.v("iory123", "gameScoreWin:"+bitmap.getWidth() + "," + bitmap.getHeight());
        bmpNoHu = From1280(getResources(), R.drawable.huangzhuang800);
		buhuaBitmap = From1280(getResources(), R.drawable.buhua);
		tingBitmap = From1280(getResources(), R.drawable.ting);
		caishenBitmap = From1280(getResources(), R.drawable.caishen);
		arrowBitmap = From1280(getResources(), R.drawable.dzmj);
        zhuangBitmap = From1280(getResources(), R.drawable.zhuang);
        scoreHuBitmap = From1280(getResources(), R.drawable.scorehu);
        scoreDianpaoBitmap = From1280(getResources(), R.drawable.scoredianpao);
		
		// Winds in the order east, south, west, north.
		windBitmaps = new Bitmap[4];
		windBitmaps[0] = (From1280(getResources(), R.drawable.dongfeng));
		windBitmaps[1] = (From1280(getResources(), R.drawable.nanfeng));
		windBitmaps[2] = (From1280(getResources(), R.drawable.xifeng));
		windBitmaps[3] = (From1280(getResources(), R.drawable.beifeng));
		
		directionBitmaps = new Bitmap[4];
		directionBitmaps[0] = (From1280(getResources(), R.drawable.shang));
		directionBitmaps[1] = (From1280(getResources(), R.drawable.xia));
		directionBitmaps[2] = (From1280(getResources(), R.drawable.zuo));
		directionBitmaps[3] = (From1280(getResources(), R.drawable.you));
		
		// Five kaibao frames, index i loading kaibao(i+1)_800.
		kaibaoBitmaps = new Bitmap[5];
		kaibaoBitmaps[0] = (From1280(getResources(), R.drawable.kaibao1_800));
		kaibaoBitmaps[1] = (From1280(getResources(), R.drawable.kaibao2_800));
		kaibaoBitmaps[2] = (From1280(getResources(), R.drawable.kaibao3_800));
		kaibaoBitmaps[3] = (From1280(getResources(), R.drawable.kaibao4_800));
		kaibaoBitmaps[4] = (From1280(getResources(), R.drawable.kaibao5_800));

        // Despite the field name, these hold the east, south, west and north images, in the same
        // order as windBitmaps.
        actionBitmaps = new Bitmap[4];
		actionBitmaps[0] = From1280(getResources(), R.drawable.east);
		actionBitmaps[1] = From1280(getResources(), R.drawable.south);
		actionBitmaps[2] = From1280(getResources(), R.drawable.west);
		actionBitmaps[3] = From1280(getResources(), R.drawable.north);

		mb2Bitmap = From1280(getResources(), R.drawable.mb2);
		mb1Bitmap = From1280(getResources(), R.drawable.mb1);
		laiziCoverBitmap = From1280(getResources(), R.drawable.laizi_cover);//癞子

        netStartBitmap = From1280(getResources(), R.drawable.netstart);
		// numberBitmaps is indexed by digit (0-9). diceBitmaps is indexed by face value minus one
		// (0-5). diceAnimBitmaps holds 10 animation frames.
		numberBitmaps = new Bitmap[10];
		diceAnimBitmaps = new Bitmap[10];
		diceBitmaps = new Bitmap[6];

		diceAnimBitmaps[0] = (From1280(getResources(), R.drawable.seziani1_800));
		diceAnimBitmaps[1] = (From1280(getResources(), R.drawable.seziani2_800));
		diceAnimBitmaps[2] = (From1280(getResources(), R.drawable.seziani3_800));
		diceAnimBitmaps[3] = (From1280(getResources(), R.drawable.seziani4_800));
		diceAnimBitmaps[4] = (From1280(getResources(), R.drawable.seziani5_800));
		diceAnimBitmaps[5] = (From1280(getResources(), R.drawable.seziani6_800));
		diceAnimBitmaps[6] = (From1280(getResources(), R.drawable.seziani7_800));
		diceAnimBitmaps[7] = (From1280(getResources(), R.drawable.seziani8_800));
		diceAnimBitmaps[8] = (From1280(getResources(), R.drawable.seziani9_800));
		diceAnimBitmaps[9] = (From1280(getResources(), R.drawable.seziani10_800));

		diceBitmaps[0] = (From1280(getResources(), R.drawable.sezi1_800));
		diceBitmaps[1] = (From1280(getResources(), R.drawable.sezi2_800));
		diceBitmaps[2] = (From1280(getResources(), R.drawable.sezi3_800));
		diceBitmaps[3] = (From1280(getResources(), R.drawable.sezi4_800));
		diceBitmaps[4] = (From1280(getResources(), R.drawable.sezi5_800));
		diceBitmaps[5] = (From1280(getResources(), R.drawable.sezi6_800));

		numberBitmaps[0] = (From1280(getResources(), R.drawable.num0));
		numberBitmaps[1] = (From1280(getResources(), R.drawable.num1));
		numberBitmaps[2] = (From1280(getResources(), R.drawable.num2));
		numberBitmaps[3] = (From1280(getResources(), R.drawable.num3));
		numberBitmaps[4] = (From1280(getResources(), R.drawable.num4));
		numberBitmaps[5] = (From1280(getResources(), R.drawable.num5));
		numberBitmaps[6] = (From1280(getResources(), R.drawable.num6));
		numberBitmaps[7] = (From1280(getResources(), R.drawable.num7));
		numberBitmaps[8] = (From1280(getResources(), R.drawable.num8));
		numberBitmaps[9] = (From1280(getResources(), R.drawable.num9));

    	// The array index does not follow the resource number: 0 is arrow2, 1 arrow4, 2 arrow1, 3
    	// arrow3, 4 arrow0. The array is allocated at the top of this method but filled only here,
    	// so until this point every entry is null.
    	arrowImages[0] = (From1280(getResources(), R.drawable.arrow2));
    	arrowImages[1] = (From1280(getResources(), R.drawable.arrow4));
    	arrowImages[2] = (From1280(getResources(), R.drawable.arrow1));
    	arrowImages[3] = (From1280(getResources(), R.drawable.arrow3));
    	arrowImages[4] = (From1280(getResources(), R.drawable.arrow0));
	}

	/**
	 * Four entries created in InitBitmap; null before it runs.
	 */
	HzPoint[] seatPositions;
	/**
	 * Offsets added to every seat position inside InitBitmap.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;
 	/**
 	 * Defaults used only before InitBitmap replaces them with tileImages[0]'s size.
 	 */
 	public int mjwidth = 45;
	public int mjheight = 71;

}
