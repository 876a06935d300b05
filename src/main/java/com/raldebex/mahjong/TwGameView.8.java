package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

public class TwGameView extends SurfaceView implements SurfaceHolder.Callback{   
	// mahjong tile dimensions
	public int mjwidth  = 45;
	public int mjheight = 71; // will be updated in InitBitmap
    Bitmap cursorBitmap;
    Bitmap arrowBitmap;
    Bitmap handBitmap;
	Bitmap backgroundBitmap; 
	Bitmap scoreBackground;
	Bitmap buhuaImage;
  	Bitmap[] arrowImages;
	Bitmap[] arrowBitmaps;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] extraBitmaps;
	Bitmap[] topTileBitmaps;
	Bitmap[] leftTiles;
	Bitmap[] buttonBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap[] ccImages;
	Bitmap[] backBitmaps;
	Bitmap[] avatarImages;
	Bitmap[] buhuaImages;
	Bitmap[] numberBitmaps;
	Bitmap[] seatBitmaps;
	FrameSet[] positions;
	Bitmap[] actionIcons;
	Bitmap[] dotBitmaps;
	Bitmap avatarFrame;
	Bitmap disabledMask;
	Bitmap[] chiBitmaps;
	BitButtonArray buttons;
	GameEngine engine;
	BitButton menuButton;
 
	BitButton button0 ;
	BitButton actionButton;
	BitButton button2 ;
	BitButton button3 ;
	BitButton button4 ;
	BitButton button6 ;
	Bitmap iconBitmapA;
	Bitmap iconBitmapB; 
	 
	int[] givedY;
	/**
	 * Loads every bitmap the view draws and lays out the buttons, in design coordinates passed
	 * through changePix_X/changePix_Y. It needs buttons and engine already set, and buttons must
	 * hold indices 0 to 22. From1280 must return non-null wherever a size is read, here and below.
	 * Each call allocates fresh arrays and overwrites mjwidth and mjheight.
	 */
	public void InitBitmap() {
		// per-seat positions
		positions = new FrameSet[4];
		for (int i = 0; i < 4; i++) {
			positions[i] = new FrameSet();
		}
		// Four positions, one per seat index 0 to 3. Seats 0 and 2 share x 350 and seats 1 and 3
		// share y 150, so the four points form a cross around the table centre.
		positions[0].x = Utils.changePix_X(350) + 0;
		positions[0].y = Utils.changePix_Y(300) + 0;
		positions[1].x = Utils.changePix_X(615) + 0;
		positions[1].y = Utils.changePix_Y(150) + 0;
		positions[2].x = Utils.changePix_X(350) + 0;
		positions[2].y = Utils.changePix_Y(75) + 0;
		positions[3].x = Utils.changePix_X(90) + 0;
		positions[3].y = Utils.changePix_Y(150) + 0;

		// These two arrays hold exactly 10 and 6 frames. Indices outside 0..9 and 0..5 throw.
		seatBitmaps = new Bitmap[10];
		numberBitmaps = new Bitmap[6];

		seatBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800_3);
		seatBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800_3);
		seatBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800_3);
		seatBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800_3);
		seatBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800_3);
		seatBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800_3);
		seatBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800_3);
		seatBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800_3);
		seatBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800_3);
		seatBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800_3);

		numberBitmaps[0] = From1280(getResources(), R.drawable.sezi1_800);
		numberBitmaps[1] = From1280(getResources(), R.drawable.sezi2_800);
		numberBitmaps[2] = From1280(getResources(), R.drawable.sezi3_800);
		numberBitmaps[3] = From1280(getResources(), R.drawable.sezi4_800);
		numberBitmaps[4] = From1280(getResources(), R.drawable.sezi5_800);
		numberBitmaps[5] = From1280(getResources(), R.drawable.sezi6_800);

		// Button 7 is hidden here and again through menuButton further down. Both writes leave it
		// hidden.
		buttons.GetButton(7).Visibled = (false);
		buttons.GetButton(8).Visibled = (true);
		// Buttons 9 and 10 take opposite values of engine.initialized, so exactly one of them is
		// visible. They can share one position below because of this.
		buttons.GetButton(9).Visibled = ((engine.initialized));
		buttons.GetButton(10).Visibled = ((!engine.initialized));
		buttons.GetButton(13).Visibled = (false);
		buttons.GetButton(14).Visibled = (false);
		buttons.GetButton(15).Visibled = (false);
		buttons.GetButton(16).Visibled = (false);
		buttons.GetButton(17).Visibled = (false);

		// These fields keep references to the buttons so later code can reach them without
		// repeating the index.
		button0 = buttons.GetButton(0);
		actionButton = buttons.GetButton(1);
		button2 = buttons.GetButton(2);
		button3 = buttons.GetButton(3);
		button4 = buttons.GetButton(4);
		button6 = buttons.GetButton(6);
		menuButton = buttons.GetButton(7);

		// arrowImages and buttonBitmaps are created here but filled near the end of this method.
		// Their entries stay null until then.
		arrowImages = new Bitmap[5];
		buttonBitmaps = new Bitmap[7];
		// Hides buttons 0 to 4. With the lines around it, the only buttons left visible are 8 and
		// one of 9 or 10. Button 5 keeps whatever visibility it already had.
		for (int i = 0; i < 5; i++) {
			buttons.GetButton(i).Visibled = (false);
		}
		button6.Visibled = (false);
		menuButton.Visibled = (false);

		 // One row at y 247, ordered left to right as buttons 3, 6, 0, 1, 7, 2. The x values 176,
		 // 252, 326, 403, 479, 555 step by about 76.
		 buttons.SetButtonPos(3,changePix_X(176),changePix_Y(247));
		 buttons.SetButtonPos(6,changePix_X(252),changePix_Y(247));
		 buttons.SetButtonPos(0,changePix_X(326),changePix_Y(247));
		 buttons.SetButtonPos(1,changePix_X(403),changePix_Y(247));
		 buttons.SetButtonPos(7,changePix_X(479),changePix_Y(247));
		 buttons.SetButtonPos(2,changePix_X(555),changePix_Y(247));
		 buttons.SetButtonPos(5,changePix_X(350),changePix_Y(410));
		 // Centres button 4 horizontally by treating changePix_X(800) as the full width. If that
		 // returns 1280 and the button is 100 wide, x = (1280 - 100) / 2 = 590.
		 buttons.SetButtonPos(4,(changePix_X(800) -  buttons.GetButton(4).bitButton.getWidth()) / 2,changePix_Y(329));

			// Button 8 sits flush against the right edge at the top of the screen.
			buttons.SetButtonPos(8 ,changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0 );
			// Buttons 9 and 10 use button 8's width, not their own, and subtract it twice plus a
			// gap g = changePix_X(10). With a right edge of 1280, width 80 and g 16, x = 1104. A
			// button as wide as 8 then ends at 1184, leaving 16 before button 8 starts at 1200.
			buttons.SetButtonPos(9 ,changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0 );
			buttons.SetButtonPos(10 ,changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0 );
		 
		
		 buttons.SetButtonPos(11,changePix_X(570),changePix_Y(0));
		 buttons.SetButtonPos(12,changePix_X(200),changePix_Y(380));
		 buttons.SetButtonPos(13,changePix_X(485),changePix_Y(381));
		 buttons.SetButtonPos(14,changePix_X(613),changePix_Y(381));
		 
		 buttons.SetButtonPos(18, Utils.changePix_X(257), Utils.changePix_Y(165));
		 buttons.SetButtonPos(19,Utils.changePix_X(425), Utils.changePix_Y(165));
		 buttons.SetButtonPos(20,Utils.changePix_X(610), Utils.changePix_Y(120));
		 buttons.SetButtonPos(21, Utils.changePix_X(500), Utils.changePix_Y(340));
		 buttons.SetButtonPos(22, changePix_X(340), changePix_Y(400));
		 
		 // Buttons 11, 12 and 18 to 22 are positioned above but start hidden.
		 buttons.GetButton(11).Visibled = (false);
		 buttons.GetButton(12).Visibled = (false);
		 for (int i = 18; i <= 22; i++) {
			 buttons.GetButton(i).Visibled = (false);
		 }
		 
		 iconBitmapA=From1280(getResources(), R.drawable.table);
		 iconBitmapB=From1280(getResources(), R.drawable.score);
		 
		 // 42 slots. The last two are loaded out of name order: index 40 takes psmjm42 and index
		 // 41 takes psmjm41. Keep that pairing when changing the list.
		 arrowBitmaps=new Bitmap[42];

		arrowBitmaps[0] = From1280(getResources(), R.drawable.psmjm1);
		arrowBitmaps[1] = From1280(getResources(), R.drawable.psmjm2);
		arrowBitmaps[2] = From1280(getResources(), R.drawable.psmjm3);
		arrowBitmaps[3] = From1280(getResources(), R.drawable.psmjm4);
		arrowBitmaps[4] = From1280(getResources(), R.drawable.psmjm5);
		arrowBitmaps[5] = From1280(getResources(), R.drawable.psmjm6);
		arrowBitmaps[6] = From1280(getResources(), R.drawable.psmjm7);
		arrowBitmaps[7] = From1280(getResources(), R.drawable.psmjm8);
		arrowBitmaps[8] = From1280(getResources(), R.drawable.psmjm9);
		arrowBitmaps[9] = From1280(getResources(), R.drawable.psmjm10);
		arrowBitmaps[10] = From1280(getResources(), R.drawable.psmjm11);
		arrowBitmaps[11] = From1280(getResources(), R.drawable.psmjm12);
		arrowBitmaps[12] = From1280(getResources(), R.drawable.psmjm13);
		arrowBitmaps[13] = From1280(getResources(), R.drawable.psmjm14);
		arrowBitmaps[14] = From1280(getResources(), R.drawable.psmjm15);
		arrowBitmaps[15] = From1280(getResources(), R.drawable.psmjm16);
		arrowBitmaps[16] = From1280(getResources(), R.drawable.psmjm17);
		arrowBitmaps[17] = From1280(getResources(), R.drawable.psmjm18);
		arrowBitmaps[18] = From1280(getResources(), R.drawable.psmjm19);
		arrowBitmaps[19] = From1280(getResources(), R.drawable.psmjm20);
		arrowBitmaps[20] = From1280(getResources(), R.drawable.psmjm21);
		arrowBitmaps[21] = From1280(getResources(), R.drawable.psmjm22);
		arrowBitmaps[22] = From1280(getResources(), R.drawable.psmjm23);
		arrowBitmaps[23] = From1280(getResources(), R.drawable.psmjm24);
		arrowBitmaps[24] = From1280(getResources(), R.drawable.psmjm25);
		arrowBitmaps[25] = From1280(getResources(), R.drawable.psmjm26);
		arrowBitmaps[26] = From1280(getResources(), R.drawable.psmjm27);
		arrowBitmaps[27] = From1280(getResources(), R.drawable.psmjm28);
		arrowBitmaps[28] = From1280(getResources(), R.drawable.psmjm29);
		arrowBitmaps[29] = From1280(getResources(), R.drawable.psmjm30);
		arrowBitmaps[30] = From1280(getResources(), R.drawable.psmjm31);
		arrowBitmaps[31] = From1280(getResources(), R.drawable.psmjm32);
		arrowBitmaps[32] = From1280(getResources(), R.drawable.psmjm33);
		arrowBitmaps[33] = From1280(getResources(), R.drawable.psmjm34);
		arrowBitmaps[34] = From1280(getResources(), R.drawable.psmjm35);
		arrowBitmaps[35] = From1280(getResources(), R.drawable.psmjm36);
		arrowBitmaps[36] = From1280(getResources(), R.drawable.psmjm37);
		arrowBitmaps[37] = From1280(getResources(), R.drawable.psmjm38);
		arrowBitmaps[38] = From1280(getResources(), R.drawable.psmjm39);
		arrowBitmaps[39] = From1280(getResources(), R.drawable.psmjm40);
		arrowBitmaps[40] = From1280(getResources(), R.drawable.psmjm42);
		arrowBitmaps[41] = From1280(getResources(), R.drawable.psmjm41);

		// refresh mahjong item size
		mjwidth  = arrowBitmaps[0].getWidth();
		// The tile size now comes from the first image of this set. The other tile arrays are
		// expected to be drawn on the same grid.
		mjheight = arrowBitmaps[0].getHeight();



		ccImages = new Bitmap[2];

		// The order is reversed relative to the drawable names: index 0 is cc2 and index 1 is cc1.
		ccImages[0] = From1280(getResources(), R.drawable.cc2);
		ccImages[1] = From1280(getResources(), R.drawable.cc1);

		// All four slots are filled even though slots 0 and 1 load the same drawable, so any index
		// 0 to 3 is valid.
		backBitmaps = new Bitmap[4];
		backBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
		backBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
		backBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
		backBitmaps[3] = From1280(getResources(), R.drawable.cemian4);
		// This array and the three 34-entry arrays after it have the same length and are filled in
		// the same numeric order. One index therefore selects the matching image in each set.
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

		extraBitmaps = new Bitmap[34];
		 
		extraBitmaps[0] = From1280(getResources(), R.drawable.tablemjeh1);
		extraBitmaps[1] = From1280(getResources(), R.drawable.tablemjeh2);
		extraBitmaps[2] = From1280(getResources(), R.drawable.tablemjeh3);
		extraBitmaps[3] = From1280(getResources(), R.drawable.tablemjeh4);
		extraBitmaps[4] = From1280(getResources(), R.drawable.tablemjeh5);
		extraBitmaps[5] = From1280(getResources(), R.drawable.tablemjeh6);
		extraBitmaps[6] = From1280(getResources(), R.drawable.tablemjeh7);
		extraBitmaps[7] = From1280(getResources(), R.drawable.tablemjeh8);
		extraBitmaps[8] = From1280(getResources(), R.drawable.tablemjeh9);
		extraBitmaps[9] = From1280(getResources(), R.drawable.tablemjeh10);
		extraBitmaps[10] = From1280(getResources(), R.drawable.tablemjeh11);
		extraBitmaps[11] = From1280(getResources(), R.drawable.tablemjeh12);
		extraBitmaps[12] = From1280(getResources(), R.drawable.tablemjeh13);
		extraBitmaps[13] = From1280(getResources(), R.drawable.tablemjeh14);
		extraBitmaps[14] = From1280(getResources(), R.drawable.tablemjeh15);
		extraBitmaps[15] = From1280(getResources(), R.drawable.tablemjeh16);
		extraBitmaps[16] = From1280(getResources(), R.drawable.tablemjeh17);
		extraBitmaps[17] = From1280(getResources(), R.drawable.tablemjeh18);
		extraBitmaps[18] = From1280(getResources(), R.drawable.tablemjeh19);
		extraBitmaps[19] = From1280(getResources(), R.drawable.tablemjeh20);
		extraBitmaps[20] = From1280(getResources(), R.drawable.tablemjeh21);
		extraBitmaps[21] = From1280(getResources(), R.drawable.tablemjeh22);
		extraBitmaps[22] = From1280(getResources(), R.drawable.tablemjeh23);
		extraBitmaps[23] = From1280(getResources(), R.drawable.tablemjeh24);
		extraBitmaps[24] = From1280(getResources(), R.drawable.tablemjeh25);
		extraBitmaps[25] = From1280(getResources(), R.drawable.tablemjeh26);
		extraBitmaps[26] = From1280(getResources(), R.drawable.tablemjeh27);
		extraBitmaps[27] = From1280(getResources(), R.drawable.tablemjeh28);
		extraBitmaps[28] = From1280(getResources(), R.drawable.tablemjeh29);
		extraBitmaps[29] = From1280(getResources(), R.drawable.tablemjeh30);
		extraBitmaps[30] = From1280(getResources(), R.drawable.tablemjeh31);
		extraBitmaps[31] = From1280(getResources(), R.drawable.tablemjeh32);
		extraBitmaps[32] = From1280(getResources(), R.drawable.tablemjeh33);
		extraBitmaps[33] = From1280(getResources(), R.drawable.tablemjeh34);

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
		
		leftTiles = new Bitmap[34];
		leftTiles[0] = From1280(getResources(), R.drawable.tablemjwh1);
		leftTiles[1] = From1280(getResources(), R.drawable.tablemjwh2);
		leftTiles[2] = From1280(getResources(), R.drawable.tablemjwh3);
		leftTiles[3] = From1280(getResources(), R.drawable.tablemjwh4);
		leftTiles[4] = From1280(getResources(), R.drawable.tablemjwh5);
		leftTiles[5] = From1280(getResources(), R.drawable.tablemjwh6);
		leftTiles[6] = From1280(getResources(), R.drawable.tablemjwh7);
		leftTiles[7] = From1280(getResources(), R.drawable.tablemjwh8);
		leftTiles[8] = From1280(getResources(), R.drawable.tablemjwh9);
		leftTiles[9] = From1280(getResources(), R.drawable.tablemjwh10);
		leftTiles[10] = From1280(getResources(), R.drawable.tablemjwh11);
		leftTiles[11] = From1280(getResources(), R.drawable.tablemjwh12);
		leftTiles[12] = From1280(getResources(), R.drawable.tablemjwh13);
		leftTiles[13] = From1280(getResources(), R.drawable.tablemjwh14);
		leftTiles[14] = From1280(getResources(), R.drawable.tablemjwh15);
		leftTiles[15] = From1280(getResources(), R.drawable.tablemjwh16);
		leftTiles[16] = From1280(getResources(), R.drawable.tablemjwh17);
		leftTiles[17] = From1280(getResources(), R.drawable.tablemjwh18);
		leftTiles[18] = From1280(getResources(), R.drawable.tablemjwh19);
		leftTiles[19] = From1280(getResources(), R.drawable.tablemjwh20);
		leftTiles[20] = From1280(getResources(), R.drawable.tablemjwh21);
		leftTiles[21] = From1280(getResources(), R.drawable.tablemjwh22);
		leftTiles[22] = From1280(getResources(), R.drawable.tablemjwh23);
		leftTiles[23] = From1280(getResources(), R.drawable.tablemjwh24);
		leftTiles[24] = From1280(getResources(), R.drawable.tablemjwh25);
		leftTiles[25] = From1280(getResources(), R.drawable.tablemjwh26);
		leftTiles[26] = From1280(getResources(), R.drawable.tablemjwh27);
		leftTiles[27] = From1280(getResources(), R.drawable.tablemjwh28);
		leftTiles[28] = From1280(getResources(), R.drawable.tablemjwh29);
		leftTiles[29] = From1280(getResources(), R.drawable.tablemjwh30);
		leftTiles[30] = From1280(getResources(), R.drawable.tablemjwh31);
		leftTiles[31] = From1280(getResources(), R.drawable.tablemjwh32);
		leftTiles[32] = From1280(getResources(), R.drawable.tablemjwh33);
		leftTiles[33] = From1280(getResources(), R.drawable.tablemjwh34);

		// Twelve entries, so an index into avatarImages must stay within 0..11.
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

		// The order of indices 0 to 5 is fixed by these assignments, and callers index by
		// position. Inserting an image shifts every later index.
		actionIcons = new Bitmap[6];
		actionIcons[0] = From1280(getResources(), R.drawable.peng7);
		actionIcons[1] = From1280(getResources(), R.drawable.gang7);
		actionIcons[2] = From1280(getResources(), R.drawable.hu);
		actionIcons[3] = From1280(getResources(), R.drawable.dianpao);
		actionIcons[4] = From1280(getResources(), R.drawable.chi7);
		actionIcons[5] = From1280(getResources(), R.drawable.hua7);

		buhuaImages = new Bitmap[8];
		buhuaImages[0] = From1280(getResources(), R.drawable.buhua1);
		buhuaImages[1] = From1280(getResources(), R.drawable.buhua2);
		buhuaImages[2] = From1280(getResources(), R.drawable.buhua3);
		buhuaImages[3] = From1280(getResources(), R.drawable.buhua4);
		buhuaImages[4] = From1280(getResources(), R.drawable.buhua5);
		buhuaImages[5] = From1280(getResources(), R.drawable.buhua6);
		buhuaImages[6] = From1280(getResources(), R.drawable.buhua7);
		buhuaImages[7] = From1280(getResources(), R.drawable.buhua8);
		scoreBackground = From1280(getResources(), R.drawable.scorewin);
		// Reads the width and height of scoreBackground, so this line throws if From1280 returned
		// null for that drawable.
		TLog.v("iory123","gameScoreWin:"+scoreBackground.getWidth()+","+ scoreBackground.getHeight());
		backgroundBitmap = From1280(getResources(), R.drawable.huangzhuang800);
		buhuaImage = From1280(getResources(), R.drawable.buhua);
		avatarFrame = From1280(getResources(), R.drawable.ting);
		arrowBitmap = From1280(getResources(), R.drawable.zhuang);
		// actionBitmaps and dotBitmaps both have four entries in the same order, so one index 0 to
		// 3 picks the matching entry in each.
		actionBitmaps = new Bitmap[4];
		actionBitmaps[0] = From1280(getResources(),R.drawable.dongfeng);
		actionBitmaps[1] = From1280(getResources(),R.drawable.nanfeng);
		actionBitmaps[2] = From1280(getResources(),R.drawable.xifeng);
		actionBitmaps[3] = From1280(getResources(),R.drawable.beifeng);
		dotBitmaps = new Bitmap[4];
		dotBitmaps[0] = From1280(getResources(), R.drawable.east);
		dotBitmaps[1] = From1280(getResources(), R.drawable.south);
		dotBitmaps[2] = From1280(getResources(), R.drawable.west);
		dotBitmaps[3] = From1280(getResources(), R.drawable.north);
		disabledMask = From1280(getResources(), R.drawable.mb2);
		cursorBitmap = From1280(getResources(), R.drawable.netstart);
		// Index i holds drawable num i, so chiBitmaps[d] is valid for d from 0 to 9.
		chiBitmaps = new Bitmap[10];
		chiBitmaps[0] = From1280(getResources(), R.drawable.num0);
		chiBitmaps[1] = From1280(getResources(), R.drawable.num1);
		chiBitmaps[2] = From1280(getResources(), R.drawable.num2);
		chiBitmaps[3] = From1280(getResources(), R.drawable.num3);
		chiBitmaps[4] = From1280(getResources(), R.drawable.num4);
		chiBitmaps[5] = From1280(getResources(), R.drawable.num5);
		chiBitmaps[6] = From1280(getResources(), R.drawable.num6);
		chiBitmaps[7] = From1280(getResources(), R.drawable.num7);
		chiBitmaps[8] = From1280(getResources(), R.drawable.num8);
		chiBitmaps[9] = From1280(getResources(), R.drawable.num9);
		// Fills the array created near the top of this method. The mapping is not sequential:
		// indices 0 to 4 take arrow2, arrow4, arrow1, arrow3 and arrow0 in that order.
		arrowImages[0] = From1280(getResources(), R.drawable.arrow2);
		arrowImages[1] = From1280(getResources(), R.drawable.arrow4);
		arrowImages[2] = From1280(getResources(), R.drawable.arrow1);
		arrowImages[3] = From1280(getResources(), R.drawable.arrow3);
		arrowImages[4] = From1280(getResources(), R.drawable.arrow0);
		 

		
		// Fills the seven slots allocated with arrowImages. Index i holds hand(i+1).
		buttonBitmaps[0] = From1280(getResources(), R.drawable.hand1);
		buttonBitmaps[1] = From1280(getResources(), R.drawable.hand2);
		buttonBitmaps[2] = From1280(getResources(), R.drawable.hand3);
		buttonBitmaps[3] = From1280(getResources(), R.drawable.hand4);
		buttonBitmaps[4] = From1280(getResources(), R.drawable.hand5);
		buttonBitmaps[5] = From1280(getResources(), R.drawable.hand6);
		buttonBitmaps[6] = From1280(getResources(), R.drawable.hand7);
		 
		 handBitmap=From1280(getResources(), R.drawable.hand);
	}
	 
}
