package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Surface-backed table view. This part holds the loaded images and sets the starting layout of the
 * on-screen buttons.
 */
public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback{
	
	Bitmap[] handBackBitmaps;
	Bitmap arrowRight;
	Bitmap arrowLeft;
	Bitmap arrowUp;
	Bitmap arrowDown;
	Bitmap[] arrowImages;
	Bitmap[] directionImages;
	Bitmap netStartBitmap;
	Bitmap[] numberBitmaps;
	Bitmap[] digitBitmaps;
	Bitmap backgroundBitmap2;
	Bitmap scoreBg;
	
	Bitmap backgroundImage;
	
	Bitmap buttonBackground;
	
	Bitmap caiShenBitmap;
	
	Bitmap huBackground;
	Bitmap backgroundBitmap;
	
	Bitmap diceImage;
	Bitmap[] flowerTiles;
	Bitmap[] cornerTiles;
	Bitmap[] diceFaces;
	
	IntPairTwo[] actionPositions;
	
	BitButtonArray buttons;
	BitButton button2;
	BitButton actionButton;
	BitButton button0;
	BitButton button3;
	BitButton button4;
	BitButton button6;
	BitButton button7;
	
	/**
	 * Placeholder tile size; InitBitmap replaces both values with the measured size of the first
	 * loaded tile image.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	Bitmap[] actionBitmaps;
	
	Bitmap[] chiBitmaps;
	
	Bitmap[] bottomTileBitmaps;
	Bitmap[] rightTileBitmaps;
	Bitmap[] topTileBitmaps;
	Bitmap[] leftTileBitmaps;
	
	Bitmap[] avatars;
	Bitmap[] actionIcons;
	
	GameEngine engine;
	
	/**
	 * Loads every image this view draws and sets the starting position and visibility of the
	 * buttons. buttons and engine must already be assigned, or the first button or engine access
	 * throws. Calling it again rebuilds all arrays and resets the button state.
	 */
	public void InitBitmap()
	{
		
		// Four seats, each given one screen position. In layout units, 0 is lower center, 1 is
		// right, 2 is upper center and 3 is left.
		actionPositions = new IntPairTwo[4];
		
	        for (int i = 0; i < 4; i++) {
	            actionPositions[i] = new IntPairTwo();
	        }
	 
	        // one screen position per seat
		        actionPositions[0].first = Utils.changePix_X(350) + 0;
			actionPositions[0].second = Utils.changePix_Y(280) + 0; 

		        actionPositions[1].first = Utils.changePix_X(615) + 0;
			actionPositions[1].second = Utils.changePix_Y(150) + 0; 

		        actionPositions[2].first = Utils.changePix_X(350) + 0;
			actionPositions[2].second = Utils.changePix_Y(75) + 0; 

		        actionPositions[3].first = Utils.changePix_X(130) + 0;
			actionPositions[3].second = Utils.changePix_Y(150) + 0; 
		        
		// Index i holds the frame whose resource number is i + 1, and the same holds for the six
		// entries of diceFaces.
		cornerTiles = new Bitmap[10];
		diceFaces = new Bitmap[6];

		cornerTiles[0] = From1280(getResources(), R.drawable.seziani1_800);
		cornerTiles[1] = From1280(getResources(), R.drawable.seziani2_800);
		cornerTiles[2] = From1280(getResources(), R.drawable.seziani3_800);
		cornerTiles[3] = From1280(getResources(), R.drawable.seziani4_800);
		cornerTiles[4] = From1280(getResources(), R.drawable.seziani5_800);
		cornerTiles[5] = From1280(getResources(), R.drawable.seziani6_800);
		cornerTiles[6] = From1280(getResources(), R.drawable.seziani7_800);
		cornerTiles[7] = From1280(getResources(), R.drawable.seziani8_800);
		cornerTiles[8] = From1280(getResources(), R.drawable.seziani9_800);
		cornerTiles[9] = From1280(getResources(), R.drawable.seziani10_800);
		
		diceFaces[0] = From1280(getResources(), R.drawable.sezi1_800);
		diceFaces[1] = From1280(getResources(), R.drawable.sezi2_800);
		diceFaces[2] = From1280(getResources(), R.drawable.sezi3_800);
		diceFaces[3] = From1280(getResources(), R.drawable.sezi4_800);
		diceFaces[4] = From1280(getResources(), R.drawable.sezi5_800);
		diceFaces[5] = From1280(getResources(), R.drawable.sezi6_800);

		flowerTiles = new Bitmap[7];
		
		// Seven images, with index i holding hand resource i + 1. The single unnumbered hand image
		// goes to diceImage instead.
		flowerTiles[0] = From1280(getResources(), R.drawable.hand1);
		flowerTiles[1] = From1280(getResources(), R.drawable.hand2);
		flowerTiles[2] = From1280(getResources(), R.drawable.hand3);
		flowerTiles[3] = From1280(getResources(), R.drawable.hand4);
		flowerTiles[4] = From1280(getResources(), R.drawable.hand5);
		flowerTiles[5] = From1280(getResources(), R.drawable.hand6);
		flowerTiles[6] = From1280(getResources(), R.drawable.hand7);
		
		diceImage = From1280(getResources(), R.drawable.hand);
		
		
		// Sets the starting visibility of the top-row and extra buttons before positions are
		// assigned. Only button 8 is shown unconditionally.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		buttons.GetButton(13).Visibled = false;
		buttons.GetButton(14).Visibled = false;
		buttons.GetButton(15).Visibled = false;
		buttons.GetButton(16).Visibled = false;
		buttons.GetButton(17).Visibled = false;
		// Buttons 9 and 10 are given the same position below, so this keeps exactly one of them
		// visible depending on whether the engine is initialized.
		if(engine.initialized)
		{
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled = false;
		}
		else
		{
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}
		
		// Cached references must be taken after the GetButton calls above and before the loop
		// below uses index order. Button 5 and buttons 8 and up are only reached through buttons.
		button0 = buttons.GetButton(0);
		actionButton = buttons.GetButton(1);
		button2 = buttons.GetButton(2);
		button3 = buttons.GetButton(3);
		button4 = buttons.GetButton(4);
		button6 = buttons.GetButton(6);
		button7 = buttons.GetButton(7);
		// Allocated here but filled only at the end of this method. Until then every entry is
		// null.
		arrowImages = new Bitmap[5];
		
		// This runs after the earlier visibility block, so buttons 0 to 4 start hidden whatever
		// was set before. Button 7 is hidden twice, once by index and once through button7.
		for(int i = 0; i < 5;i++)
			buttons.GetButton(i).Visibled = false;
		button6.Visibled = false;
		button7.Visibled = false;
		// The six buttons share one row at y 247 and are spaced about 76 units apart. Left to
		// right the order is 3, 6, 0, 1, 7, 2, which is not index order.
		buttons.SetButtonPos(3, changePix_X(176), changePix_Y(247));
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
		buttons.SetButtonPos(0, changePix_X(326), changePix_Y(247));
		buttons.SetButtonPos(1, changePix_X(403), changePix_Y(247));
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));
		buttons.SetButtonPos(2, changePix_X(555), changePix_Y(247));
		buttons.SetButtonPos(5, changePix_X(350), changePix_Y(410));
		// Centers button 4 horizontally, with changePix_X(800) as the full width. With 800 and a
		// 200-wide button, x = 300. Integer division drops any odd half pixel.
		buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
		// Right-aligns button 8 against changePix_X(800) at the top edge.
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
		// Buttons 9 and 10 are placed from button 8's width, not their own, so changing button 8's
		// image moves them too. If changePix_X(800) is 800, button 8 is 60 wide and
		// changePix_X(10) is 10, the left edge is 800 - 120 - 10 = 670.
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		buttons.SetButtonPos(11, changePix_X(570), changePix_Y(0));
		buttons.SetButtonPos(12, changePix_X(200), changePix_Y(380));
		buttons.SetButtonPos(13, changePix_X(485), changePix_Y(381));
		buttons.SetButtonPos(14, changePix_X(613), changePix_Y(381));
		// These five buttons are positioned through Utils directly and are all hidden again
		// further down.
		buttons.SetButtonPos(18, Utils.changePix_X(257), Utils.changePix_Y(165));
		buttons.SetButtonPos(19, Utils.changePix_X(425), Utils.changePix_Y(165));
		buttons.SetButtonPos(20, Utils.changePix_X(610), Utils.changePix_Y(120));
		buttons.SetButtonPos(21, Utils.changePix_X(500), Utils.changePix_Y(340));
		buttons.SetButtonPos(22, changePix_X(340), changePix_Y(400));
	
		// Buttons 15 to 17 are hidden but not positioned here. Button 5 is positioned but its
		// visibility is left as it was.
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		for (int i = 18; i <= 22; i++) {
			buttons.GetButton(i).Visibled = false;
		}
		
		backgroundBitmap2 = From1280(getResources(), R.drawable.table);
		scoreBg = From1280(getResources(), R.drawable.score);
		
		// Index i holds psmj resource i + 1, from 0 through 41.
		actionBitmaps = new Bitmap[42];
		actionBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		actionBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		actionBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		actionBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		actionBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		actionBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		actionBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		actionBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		actionBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		actionBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		actionBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		actionBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		actionBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		actionBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		actionBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		actionBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		actionBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		actionBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		actionBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		actionBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		actionBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		actionBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		actionBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		actionBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		actionBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		actionBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		actionBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		actionBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		actionBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		actionBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		actionBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		actionBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		actionBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		actionBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		actionBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		actionBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		actionBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		actionBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		actionBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		actionBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		actionBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		actionBitmaps[41] = From1280(getResources(), R.drawable.psmj42);

		// Tile size is taken from the first of the 42 images, so the 45 x 71 defaults only hold
		// until this runs, and every image in the set is assumed to share that size.
		mjwidth = actionBitmaps[0].getWidth();
		mjheight = actionBitmaps[0].getHeight();
		
		chiBitmaps = new Bitmap[2];
		
		// Index 0 holds cc2 and index 1 holds cc1, so the index does not follow the resource
		// number.
		chiBitmaps[0] = From1280(getResources(), R.drawable.cc2);
		chiBitmaps[1] = From1280(getResources(), R.drawable.cc1);
		
		handBackBitmaps = new Bitmap[4];
	
		handBackBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
		handBackBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
		handBackBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
		handBackBitmaps[3] = From1280(getResources(), R.drawable.cemian4);
		
		// The four 34-entry tile arrays are filled in the same order. Index i holds resource
		// number i + 1 in each, so one index selects the same-numbered tile from every direction's
		// set.
		bottomTileBitmaps = new Bitmap[34];
		bottomTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjh1);
		bottomTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjh2);
		bottomTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjh3);
		bottomTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjh4);
		bottomTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjh5);
		bottomTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjh6);
		bottomTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjh7);
		bottomTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjh8);
		bottomTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjh9);
		bottomTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjh10);
		bottomTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjh11);
		bottomTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjh12);
		bottomTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjh13);
		bottomTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjh14);
		bottomTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjh15);
		bottomTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjh16);
		bottomTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjh17);
		bottomTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjh18);
		bottomTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjh19);
		bottomTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjh20);
		bottomTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjh21);
		bottomTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjh22);
		bottomTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjh23);
		bottomTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjh24);
		bottomTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjh25);
		bottomTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjh26);
		bottomTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjh27);
		bottomTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjh28);
		bottomTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjh29);
		bottomTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjh30);
		bottomTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjh31);
		bottomTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjh32);
		bottomTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjh33);
		bottomTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjh34);
	
		rightTileBitmaps = new Bitmap[34];
		rightTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjeh1);
		rightTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjeh2);
		rightTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjeh3);
		rightTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjeh4);
		rightTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjeh5);
		rightTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjeh6);
		rightTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjeh7);
		rightTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjeh8);
		rightTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjeh9);
		rightTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjeh10);
		rightTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjeh11);
		rightTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjeh12);
		rightTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjeh13);
		rightTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjeh14);
		rightTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjeh15);
		rightTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjeh16);
		rightTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjeh17);
		rightTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjeh18);
		rightTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjeh19);
		rightTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjeh20);
		rightTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjeh21);
		rightTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjeh22);
		rightTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjeh23);
		rightTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjeh24);
		rightTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjeh25);
		rightTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjeh26);
		rightTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjeh27);
		rightTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjeh28);
		rightTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjeh29);
		rightTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjeh30);
		rightTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjeh31);
		rightTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjeh32);
		rightTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjeh33);
		rightTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjeh34);
	
		topTileBitmaps = new Bitmap[34];
		topTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
		topTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
		topTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
		topTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
		topTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
		topTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
		topTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
		topTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
		topTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
		topTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
		topTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
		topTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
		topTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
		topTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
		topTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
		topTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
		topTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
		topTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
		topTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
		topTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
		topTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
		topTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
		topTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
		topTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
		topTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
		topTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
		topTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
		topTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
		topTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
		topTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
		topTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
		topTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
		topTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
		topTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);
		
		leftTileBitmaps = new Bitmap[34];
		leftTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjwh1);
		leftTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjwh2);
		leftTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjwh3);
		leftTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjwh4);
		leftTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjwh5);
		leftTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjwh6);
		leftTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjwh7);
		leftTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjwh8);
		leftTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjwh9);
		leftTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjwh10);
		leftTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjwh11);
		leftTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjwh12);
		leftTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjwh13);
		leftTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjwh14);
		leftTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjwh15);
		leftTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjwh16);
		leftTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjwh17);
		leftTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjwh18);
		leftTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjwh19);
		leftTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjwh20);
		leftTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjwh21);
		leftTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjwh22);
		leftTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjwh23);
		leftTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjwh24);
		leftTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjwh25);
		leftTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjwh26);
		leftTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjwh27);
		leftTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjwh28);
		leftTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjwh29);
		leftTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjwh30);
		leftTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjwh31);
		leftTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjwh32);
		leftTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjwh33);
		leftTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjwh34);
		
		// Twelve avatars, with index i holding avatar resource i + 1.
		avatars = new Bitmap[12];

		avatars[0] = From1280(getResources(), R.drawable.avatar1);
		avatars[1] = From1280(getResources(), R.drawable.avatar2);
		avatars[2] = From1280(getResources(), R.drawable.avatar3);
		avatars[3] = From1280(getResources(), R.drawable.avatar4);
		avatars[4] = From1280(getResources(), R.drawable.avatar5);
		avatars[5] = From1280(getResources(), R.drawable.avatar6);
		avatars[6] = From1280(getResources(), R.drawable.avatar7);
		avatars[7] = From1280(getResources(), R.drawable.avatar8);
		avatars[8] = From1280(getResources(), R.drawable.avatar9);
		avatars[9] = From1280(getResources(), R.drawable.avatar10);
		avatars[10] = From1280(getResources(), R.drawable.avatar11);
		avatars[11] = From1280(getResources(), R.drawable.avatar12);
		
		// The index fixes which resource is drawn: 0 peng, 1 gang, 2 hu, 3 dianpao, 4 chi, 5 hua7.
		// Callers that index by action depend on this order.
		actionIcons = new Bitmap[6];
		
		actionIcons[0] = From1280(getResources(), R.drawable.peng);
		actionIcons[1] = From1280(getResources(), R.drawable.gang);
		actionIcons[2] = From1280(getResources(), R.drawable.hu);
		actionIcons[3] = From1280(getResources(), R.drawable.dianpao);
		actionIcons[4] = From1280(getResources(), R.drawable.chi);
		actionIcons[5] = From1280(getResources(), R.drawable.hua7);
		
		huBackground = From1280(getResources(), R.drawable.scorewin);
		// Logs the measured size of the hu background once it has loaded.
		TLog.v("devtag", "gameScoreWin:" + huBackground.getWidth() + "," + huBackground.getHeight());
		
		backgroundBitmap =  From1280(getResources(), R.drawable.huangzhuang800);
		backgroundImage = From1280(getResources(), R.drawable.buhua);
		
		buttonBackground = From1280(getResources(), R.drawable.ting);
		
		caiShenBitmap = From1280(getResources(), R.drawable.caishen);
		
		arrowLeft = From1280(getResources(), R.drawable.dzmj);
		arrowRight = From1280(getResources(), R.drawable.gbmj);
		arrowDown = From1280(getResources(), R.drawable.zhuang);
		
		// Both four-entry arrays use the same order, east, south, west, north, so one index picks
		// matching images from each.
		numberBitmaps = new Bitmap[4];
		
		numberBitmaps[0] = From1280(getResources(), R.drawable.dongfeng);
		numberBitmaps[1] = From1280(getResources(), R.drawable.nanfeng);
		numberBitmaps[2] = From1280(getResources(), R.drawable.xifeng);
		numberBitmaps[3] = From1280(getResources(), R.drawable.beifeng);
		
		directionImages = new Bitmap[4];
		directionImages[0] = From1280(getResources(), R.drawable.east);
		directionImages[1] = From1280(getResources(), R.drawable.south);
		directionImages[2] = From1280(getResources(), R.drawable.west);
		directionImages[3] = From1280(getResources(), R.drawable.north);
		
		arrowUp = From1280(getResources(), R.drawable.mb2);
		
		netStartBitmap = From1280(getResources(), R.drawable.netstart);
		
		// The index equals the digit shown, so a number can be drawn one decimal digit at a time
		// by indexing with 0 to 9.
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
		
		// Index order differs from resource numbering: 0 is arrow2, 1 is arrow4, 2 is arrow1, 3 is
		// arrow3 and 4 is arrow0.
		arrowImages[0] = From1280(getResources(), R.drawable.arrow2);
		arrowImages[1] = From1280(getResources(), R.drawable.arrow4);
		arrowImages[2] = From1280(getResources(), R.drawable.arrow1);
		arrowImages[3] = From1280(getResources(), R.drawable.arrow3);
		arrowImages[4] = From1280(getResources(), R.drawable.arrow0);
		
	}
		

}
