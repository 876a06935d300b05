package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.mahjong.nb.R;

/**
 * Table view holding the layout, bitmaps and action buttons. Every array, bitmap and button field
 * stays null until InitBitmap runs.
 */
public class SxGameView extends SurfaceView implements SurfaceHolder.Callback{

	/**
	 * Default tile size. It is valid only until InitBitmap overwrites it with the measured size of
	 * the first face bitmap.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;

	/**
	 * Offsets added to every seat pile position in InitBitmap. Changing them afterwards does not
	 * move piles that were already placed.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap background;

	Pile[] seatPositions;// 0:自己;1:下家;2:对家;3：上家
	Bitmap[] diceHighlights;
	Bitmap[] dice;
	Bitmap[] avatars;
	Bitmap[] faceBitmaps;
	Bitmap[] flatMjBitmaps;
	Bitmap counterBackground;
	Bitmap[] digitBitmaps;

	Bitmap[] actionBitmaps;
	Bitmap[] actionBitmaps2;
	Bitmap huangZhuang;
	Bitmap[] bottomTiles;
	Bitmap[] topTiles;
	Bitmap[] handTilesE;
	Bitmap[] corners;
	Bitmap buttonHintBitmap;
	Bitmap tingBitmap;
	Bitmap caiShenBitmap;
	Bitmap mb2Bitmap;
	Bitmap zhuangBitmap;
	Bitmap[] arrows;
	Bitmap sxPaoziBitmap;
	Bitmap scoreWin;

	/**
	 * The positional order of this array is what the GetButton indices in InitBitmap refer to.
	 */
	BitButtonArray buttons;
	BitButton pengButton;
	BitButton gangButton;
	BitButton huButton;
	BitButton cancelButton;
	BitButton discardButton;
	BitButton chiButton;
	BitButton extraButton;

	GameEngine engine;

	/**
	 * Loads every bitmap and builds the buttons and seat piles for the table. engine must be
	 * non-null before this runs because engine.initialized is read, and nAllLeft and nAllTop must
	 * already hold their final values because the seat positions are computed from them once here.
	 * Each call replaces all arrays, piles and buttons with new ones.
	 */
	public void InitBitmap()
	{
		MelsaliaApplication.getInstance().initsxGameSound();

		// New piles are created on every call and each receives this view. Any pile references
		// held from an earlier call are no longer the ones in seatPositions.
		seatPositions = new Pile[4];

		for(int i =0; i < seatPositions.length; i++)
		{
		     seatPositions[i] = new Pile(this);
		}

		// Seat coordinates are raw offsets from nAllLeft and nAllTop and do not pass through
		// changePix_X or changePix_Y as the button positions do. Index order follows the seat
		// comment on seatPositions.
		seatPositions[0].x = nAllLeft + 370;
		seatPositions[0].y = nAllTop+ 280;

		seatPositions[1].x = nAllLeft+ 615;
		seatPositions[1].y = nAllTop+ 150;
		seatPositions[2].x = nAllLeft+ 370;
		seatPositions[2].y = nAllTop+ 75;
		seatPositions[3].x = nAllLeft+ 130;
		seatPositions[3].y = nAllTop+ 150;

                //骰子强调中间点数
		diceHighlights = new Bitmap[10];

                //骰子，或者骰子没进行强调点数分数时骰子点数
		dice = new Bitmap[6];
		// The index every GetButton and SetButtonPos call below uses is the position of the button
		// in this call sequence: 0 peng, 1 gang, 2 hu, 3 cancel, 4 discard, 5 start, 6 chi, 7
		// ting, 8 help, 9 sound open, 10 sound close, 11 to 15 fan0h to fan4h. Inserting, removing
		// or reordering a call shifts every later index and breaks the references and positions
		// set further down.
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(),R.drawable.btpeng,"");

		buttons.NewButton1280(getResources(),R.drawable.btgang,"");
		buttons.NewButton1280(getResources(),R.drawable.bthu,"");
		buttons.NewButton1280(getResources(),R.drawable.btquxiao,"");
		buttons.NewButton1280(getResources(),R.drawable.btchupai,"");
		buttons.NewButton1280(getResources(),R.drawable.btstart,"");
		buttons.NewButton1280(getResources(),R.drawable.btchi,"");
		buttons.NewButton1280(getResources(),R.drawable.btting,"");

		buttons.NewButton1280(getResources(),R.drawable.helpback,"");

		buttons.NewButton1280(getResources(),R.drawable.soundopen,"");
		buttons.NewButton1280(getResources(),R.drawable.soundclose,"");

		buttons.NewButton1280(getResources(),R.drawable.fan0h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan1h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan2h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan3h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan4h,"");

		buttons.GetButton(7).Visibled = false;// 是否显示听

		buttons.GetButton(8).Visibled = true;// 是否显示帮助
		// Exactly one of the two sound buttons is left visible, chosen by engine.initialized. Both
		// sit at the same position, so showing both would overlap them.
		if(engine.initialized)
		{
			buttons.GetButton(9).Visibled = true;// 是否显示声音打开窗口
			buttons.GetButton(10).Visibled = false;// 是否显示声音关闭窗口
		}
		else
		{
			buttons.GetButton(9).Visibled = false;// 是否显示声音打开窗口
			buttons.GetButton(10).Visibled = true;// 是否显示声音关闭窗口

		}

		pengButton = buttons.GetButton(0);
		gangButton = buttons.GetButton(1);
		huButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		discardButton = buttons.GetButton(4); 	// 出牌

		chiButton = buttons.GetButton(6);
		extraButton = buttons.GetButton(7);

		// Allocated here but filled only at the end of this method, so all five entries stay null
		// until then.
		arrows = new Bitmap[5];

		// Hides buttons 0 to 4. Button 5 (start) is the only action button whose visibility this
		// method leaves untouched.
		for(int i =0; i< 5; i++)
		{
			buttons.GetButton(i).Visibled = false;
		}
		 // The upper bound is inclusive because 15 is the last of the sixteen buttons created
		 // above.
		 for(int i =11; i<= 15; i++)
         {
			 buttons.GetButton(i).Visibled = false;
		}
		 chiButton.Visibled = false;
		 extraButton.Visibled = false;

		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277)); //取消
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(277)); //吃
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277)); //碰
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277)); //杠
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(277)); //听
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277)); //胡
		buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380)); //准备

		// Centres the discard button horizontally in the changePix_X(800) width. If that width is
		// 1280 and the bitmap is 200 wide, x = (1280 - 200) / 2 = 540.
		buttons.SetButtonPos(4, (changePix_X(800)-buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329)); // 出牌
		// Right-aligns the help button flush against the changePix_X(800) edge at the top of the
		// screen.
		buttons.SetButtonPos(8,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()-0,
				0);
		// Buttons 9 and 10 are placed using the width of button 8 (help), not their own width.
		// They sit two help widths plus a changePix_X(10) gap left of the right edge. If
		// changePix_X(800) is 1280, the help width is 60 and the gap is 16, then x = 1280 - 120 -
		// 16 = 1144.
		buttons.SetButtonPos(9,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()*2-changePix_X(10),
				0);
		buttons.SetButtonPos(10,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()*2-changePix_X(10),
				0);

		buttons.SetButtonPos(11,changePix_X(200),changePix_Y(347));
		buttons.SetButtonPos(12,changePix_X(290),changePix_Y(347));
		buttons.SetButtonPos(13,changePix_X(380),changePix_Y(347));
		buttons.SetButtonPos(14,changePix_X(470),changePix_Y(347));
		buttons.SetButtonPos(15,changePix_X(560),changePix_Y(347));

		// Entry i holds animation frame i+1 of the ten highlight images.
		diceHighlights[0] = From1280(getResources(),R.drawable.seziani1_800);
		diceHighlights[1] = From1280(getResources(),R.drawable.seziani2_800);
		diceHighlights[2] = From1280(getResources(),R.drawable.seziani3_800);
		diceHighlights[3] = From1280(getResources(),R.drawable.seziani4_800);
		diceHighlights[4] = From1280(getResources(),R.drawable.seziani5_800);
		diceHighlights[5] = From1280(getResources(),R.drawable.seziani6_800);
		diceHighlights[6] = From1280(getResources(),R.drawable.seziani7_800);
		diceHighlights[7] = From1280(getResources(),R.drawable.seziani8_800);
		diceHighlights[8] = From1280(getResources(),R.drawable.seziani9_800);
		diceHighlights[9] = From1280(getResources(),R.drawable.seziani10_800);

		// Entry i holds the face showing i+1 pips, so a roll of n is drawn from index n-1.
		dice[0] = From1280(getResources(),R.drawable.sezi1_800);
		dice[1] = From1280(getResources(),R.drawable.sezi2_800);
		dice[2] = From1280(getResources(),R.drawable.sezi3_800);
		dice[3] = From1280(getResources(),R.drawable.sezi4_800);
		dice[4] = From1280(getResources(),R.drawable.sezi5_800);
		dice[5] = From1280(getResources(),R.drawable.sezi6_800);

		background = From1280(getResources(),R.drawable.table);

		// 34 tile kinds. Tile index k loads resource suffix k+1 here and in bottomTiles,
		// handTilesE, topTiles and actionBitmaps2, so the same index selects the same tile kind in
		// every set.
		faceBitmaps = new Bitmap[34];

		faceBitmaps[0] = From1280(getResources(),R.drawable.psmj1);
		faceBitmaps[1] = From1280(getResources(),R.drawable.psmj2);
		faceBitmaps[2] = From1280(getResources(),R.drawable.psmj3);
		faceBitmaps[3] = From1280(getResources(),R.drawable.psmj4);
		faceBitmaps[4] = From1280(getResources(),R.drawable.psmj5);
		faceBitmaps[5] = From1280(getResources(),R.drawable.psmj6);
		faceBitmaps[6] = From1280(getResources(),R.drawable.psmj7);
		faceBitmaps[7] = From1280(getResources(),R.drawable.psmj8);
		faceBitmaps[8] = From1280(getResources(),R.drawable.psmj9);
		faceBitmaps[9] = From1280(getResources(),R.drawable.psmj10);
		faceBitmaps[10] = From1280(getResources(),R.drawable.psmj11);
		faceBitmaps[11] = From1280(getResources(),R.drawable.psmj12);
		faceBitmaps[12] = From1280(getResources(),R.drawable.psmj13);
		faceBitmaps[13] = From1280(getResources(),R.drawable.psmj14);
		faceBitmaps[14] = From1280(getResources(),R.drawable.psmj15);
		faceBitmaps[15] = From1280(getResources(),R.drawable.psmj16);
		faceBitmaps[16] = From1280(getResources(),R.drawable.psmj17);
		faceBitmaps[17] = From1280(getResources(),R.drawable.psmj18);
		faceBitmaps[18] = From1280(getResources(),R.drawable.psmj19);
		faceBitmaps[19] = From1280(getResources(),R.drawable.psmj20);
		faceBitmaps[20] = From1280(getResources(),R.drawable.psmj21);
		faceBitmaps[21] = From1280(getResources(),R.drawable.psmj22);
		faceBitmaps[22] = From1280(getResources(),R.drawable.psmj23);
		faceBitmaps[23] = From1280(getResources(),R.drawable.psmj24);
		faceBitmaps[24] = From1280(getResources(),R.drawable.psmj25);
		faceBitmaps[25] = From1280(getResources(),R.drawable.psmj26);
		faceBitmaps[26] = From1280(getResources(),R.drawable.psmj27);
		faceBitmaps[27] = From1280(getResources(),R.drawable.psmj28);
		faceBitmaps[28] = From1280(getResources(),R.drawable.psmj29);
		faceBitmaps[29] = From1280(getResources(),R.drawable.psmj30);
		faceBitmaps[30] = From1280(getResources(),R.drawable.psmj31);
		faceBitmaps[31] = From1280(getResources(),R.drawable.psmj32);
		faceBitmaps[32] = From1280(getResources(),R.drawable.psmj33);
		faceBitmaps[33] = From1280(getResources(),R.drawable.psmj34);

		// The tile size is taken from the first face bitmap. This overrides the 45x71 defaults,
		// and the other face images are assumed to match it.
		mjwidth = faceBitmaps[0].getWidth();
		mjheight = faceBitmaps[0].getHeight();

		corners = new Bitmap[2];
		// Index 0 holds cc2 and index 1 holds cc1, the reverse of the suffix order.
		corners[0] = From1280(getResources(),R.drawable.cc2);
		corners[1] = From1280(getResources(),R.drawable.cc1);

		flatMjBitmaps = new Bitmap[4];

		flatMjBitmaps[0] = From1280(getResources(),R.drawable.cemian2);
		flatMjBitmaps[1] = From1280(getResources(),R.drawable.cemian2);
		flatMjBitmaps[2] = From1280(getResources(),R.drawable.cemian3);
		flatMjBitmaps[3] = From1280(getResources(),R.drawable.cemian4);

		bottomTiles = new Bitmap[34];

		bottomTiles[0] = From1280(getResources(),R.drawable.tablemjh1);
		bottomTiles[1] = From1280(getResources(),R.drawable.tablemjh2);
		bottomTiles[2] = From1280(getResources(),R.drawable.tablemjh3);
		bottomTiles[3] = From1280(getResources(),R.drawable.tablemjh4);
		bottomTiles[4] = From1280(getResources(),R.drawable.tablemjh5);
		bottomTiles[5] = From1280(getResources(),R.drawable.tablemjh6);
		bottomTiles[6] = From1280(getResources(),R.drawable.tablemjh7);
		bottomTiles[7] = From1280(getResources(),R.drawable.tablemjh8);
		bottomTiles[8] = From1280(getResources(),R.drawable.tablemjh9);
		bottomTiles[9] = From1280(getResources(),R.drawable.tablemjh10);
		bottomTiles[10] = From1280(getResources(),R.drawable.tablemjh11);
		bottomTiles[11] = From1280(getResources(),R.drawable.tablemjh12);
		bottomTiles[12] = From1280(getResources(),R.drawable.tablemjh13);
		bottomTiles[13] = From1280(getResources(),R.drawable.tablemjh14);
		bottomTiles[14] = From1280(getResources(),R.drawable.tablemjh15);
		bottomTiles[15] = From1280(getResources(),R.drawable.tablemjh16);
		bottomTiles[16] = From1280(getResources(),R.drawable.tablemjh17);
		bottomTiles[17] = From1280(getResources(),R.drawable.tablemjh18);
		bottomTiles[18] = From1280(getResources(),R.drawable.tablemjh19);
		bottomTiles[19] = From1280(getResources(),R.drawable.tablemjh20);
		bottomTiles[20] = From1280(getResources(),R.drawable.tablemjh21);
		bottomTiles[21] = From1280(getResources(),R.drawable.tablemjh22);
		bottomTiles[22] = From1280(getResources(),R.drawable.tablemjh23);
		bottomTiles[23] = From1280(getResources(),R.drawable.tablemjh24);
		bottomTiles[24] = From1280(getResources(),R.drawable.tablemjh25);
		bottomTiles[25] = From1280(getResources(),R.drawable.tablemjh26);
		bottomTiles[26] = From1280(getResources(),R.drawable.tablemjh27);
		bottomTiles[27] = From1280(getResources(),R.drawable.tablemjh28);
		bottomTiles[28] = From1280(getResources(),R.drawable.tablemjh29);
		bottomTiles[29] = From1280(getResources(),R.drawable.tablemjh30);
		bottomTiles[30] = From1280(getResources(),R.drawable.tablemjh31);
		bottomTiles[31] = From1280(getResources(),R.drawable.tablemjh32);
		bottomTiles[32] = From1280(getResources(),R.drawable.tablemjh33);
		bottomTiles[33] = From1280(getResources(),R.drawable.tablemjh34);

		handTilesE = new Bitmap[34];

		handTilesE[0] = From1280(getResources(),R.drawable.tablemjeh1);
		handTilesE[1] = From1280(getResources(),R.drawable.tablemjeh2);
		handTilesE[2] = From1280(getResources(),R.drawable.tablemjeh3);
		handTilesE[3] = From1280(getResources(),R.drawable.tablemjeh4);
		handTilesE[4] = From1280(getResources(),R.drawable.tablemjeh5);
		handTilesE[5] = From1280(getResources(),R.drawable.tablemjeh6);
		handTilesE[6] = From1280(getResources(),R.drawable.tablemjeh7);
		handTilesE[7] = From1280(getResources(),R.drawable.tablemjeh8);
		handTilesE[8] = From1280(getResources(),R.drawable.tablemjeh9);
		handTilesE[9] = From1280(getResources(),R.drawable.tablemjeh10);
		handTilesE[10] = From1280(getResources(),R.drawable.tablemjeh11);
		handTilesE[11] = From1280(getResources(),R.drawable.tablemjeh12);
		handTilesE[12] = From1280(getResources(),R.drawable.tablemjeh13);
		handTilesE[13] = From1280(getResources(),R.drawable.tablemjeh14);
		handTilesE[14] = From1280(getResources(),R.drawable.tablemjeh15);
		handTilesE[15] = From1280(getResources(),R.drawable.tablemjeh16);
		handTilesE[16] = From1280(getResources(),R.drawable.tablemjeh17);
		handTilesE[17] = From1280(getResources(),R.drawable.tablemjeh18);
		handTilesE[18] = From1280(getResources(),R.drawable.tablemjeh19);
		handTilesE[19] = From1280(getResources(),R.drawable.tablemjeh20);
		handTilesE[20] = From1280(getResources(),R.drawable.tablemjeh21);
		handTilesE[21] = From1280(getResources(),R.drawable.tablemjeh22);
		handTilesE[22] = From1280(getResources(),R.drawable.tablemjeh23);
		handTilesE[23] = From1280(getResources(),R.drawable.tablemjeh24);
		handTilesE[24] = From1280(getResources(),R.drawable.tablemjeh25);
		handTilesE[25] = From1280(getResources(),R.drawable.tablemjeh26);
		handTilesE[26] = From1280(getResources(),R.drawable.tablemjeh27);
		handTilesE[27] = From1280(getResources(),R.drawable.tablemjeh28);
		handTilesE[28] = From1280(getResources(),R.drawable.tablemjeh29);
		handTilesE[29] = From1280(getResources(),R.drawable.tablemjeh30);
		handTilesE[30] = From1280(getResources(),R.drawable.tablemjeh31);
		handTilesE[31] = From1280(getResources(),R.drawable.tablemjeh32);
		handTilesE[32] = From1280(getResources(),R.drawable.tablemjeh33);
		handTilesE[33] = From1280(getResources(),R.drawable.tablemjeh34);

		topTiles = new Bitmap[34];

		topTiles[0] = From1280(getResources(),R.drawable.tablemjnh1);
		topTiles[1] = From1280(getResources(),R.drawable.tablemjnh2);
		topTiles[2] = From1280(getResources(),R.drawable.tablemjnh3);
		topTiles[3] = From1280(getResources(),R.drawable.tablemjnh4);
		topTiles[4] = From1280(getResources(),R.drawable.tablemjnh5);
		topTiles[5] = From1280(getResources(),R.drawable.tablemjnh6);
		topTiles[6] = From1280(getResources(),R.drawable.tablemjnh7);
		topTiles[7] = From1280(getResources(),R.drawable.tablemjnh8);
		topTiles[8] = From1280(getResources(),R.drawable.tablemjnh9);
		topTiles[9] = From1280(getResources(),R.drawable.tablemjnh10);
		topTiles[10] = From1280(getResources(),R.drawable.tablemjnh11);
		topTiles[11] = From1280(getResources(),R.drawable.tablemjnh12);
		topTiles[12] = From1280(getResources(),R.drawable.tablemjnh13);
		topTiles[13] = From1280(getResources(),R.drawable.tablemjnh14);
		topTiles[14] = From1280(getResources(),R.drawable.tablemjnh15);
		topTiles[15] = From1280(getResources(),R.drawable.tablemjnh16);
		topTiles[16] = From1280(getResources(),R.drawable.tablemjnh17);
		topTiles[17] = From1280(getResources(),R.drawable.tablemjnh18);
		topTiles[18] = From1280(getResources(),R.drawable.tablemjnh19);
		topTiles[19] = From1280(getResources(),R.drawable.tablemjnh20);
		topTiles[20] = From1280(getResources(),R.drawable.tablemjnh21);
		topTiles[21] = From1280(getResources(),R.drawable.tablemjnh22);
		topTiles[22] = From1280(getResources(),R.drawable.tablemjnh23);
		topTiles[23] = From1280(getResources(),R.drawable.tablemjnh24);
		topTiles[24] = From1280(getResources(),R.drawable.tablemjnh25);
		topTiles[25] = From1280(getResources(),R.drawable.tablemjnh26);
		topTiles[26] = From1280(getResources(),R.drawable.tablemjnh27);
		topTiles[27] = From1280(getResources(),R.drawable.tablemjnh28);
		topTiles[28] = From1280(getResources(),R.drawable.tablemjnh29);
		topTiles[29] = From1280(getResources(),R.drawable.tablemjnh30);
		topTiles[30] = From1280(getResources(),R.drawable.tablemjnh31);
		topTiles[31] = From1280(getResources(),R.drawable.tablemjnh32);
		topTiles[32] = From1280(getResources(),R.drawable.tablemjnh33);
		topTiles[33] = From1280(getResources(),R.drawable.tablemjnh34);

		actionBitmaps2 = new Bitmap[34];

		actionBitmaps2[0] = From1280(getResources(),R.drawable.tablemjwh1);
		actionBitmaps2[1] = From1280(getResources(),R.drawable.tablemjwh2);
		actionBitmaps2[2] = From1280(getResources(),R.drawable.tablemjwh3);
		actionBitmaps2[3] = From1280(getResources(),R.drawable.tablemjwh4);
		actionBitmaps2[4] = From1280(getResources(),R.drawable.tablemjwh5);
		actionBitmaps2[5] = From1280(getResources(),R.drawable.tablemjwh6);
		actionBitmaps2[6] = From1280(getResources(),R.drawable.tablemjwh7);
		actionBitmaps2[7] = From1280(getResources(),R.drawable.tablemjwh8);
		actionBitmaps2[8] = From1280(getResources(),R.drawable.tablemjwh9);
		actionBitmaps2[9] = From1280(getResources(),R.drawable.tablemjwh10);
		actionBitmaps2[10] = From1280(getResources(),R.drawable.tablemjwh11);
		actionBitmaps2[11] = From1280(getResources(),R.drawable.tablemjwh12);
		actionBitmaps2[12] = From1280(getResources(),R.drawable.tablemjwh13);
		actionBitmaps2[13] = From1280(getResources(),R.drawable.tablemjwh14);
		actionBitmaps2[14] = From1280(getResources(),R.drawable.tablemjwh15);
		actionBitmaps2[15] = From1280(getResources(),R.drawable.tablemjwh16);
		actionBitmaps2[16] = From1280(getResources(),R.drawable.tablemjwh17);
		actionBitmaps2[17] = From1280(getResources(),R.drawable.tablemjwh18);
		actionBitmaps2[18] = From1280(getResources(),R.drawable.tablemjwh19);
		actionBitmaps2[19] = From1280(getResources(),R.drawable.tablemjwh20);
		actionBitmaps2[20] = From1280(getResources(),R.drawable.tablemjwh21);
		actionBitmaps2[21] = From1280(getResources(),R.drawable.tablemjwh22);
		actionBitmaps2[22] = From1280(getResources(),R.drawable.tablemjwh23);
		actionBitmaps2[23] = From1280(getResources(),R.drawable.tablemjwh24);
		actionBitmaps2[24] = From1280(getResources(),R.drawable.tablemjwh25);
		actionBitmaps2[25] = From1280(getResources(),R.drawable.tablemjwh26);
		actionBitmaps2[26] = From1280(getResources(),R.drawable.tablemjwh27);
		actionBitmaps2[27] = From1280(getResources(),R.drawable.tablemjwh28);
		actionBitmaps2[28] = From1280(getResources(),R.drawable.tablemjwh29);
		actionBitmaps2[29] = From1280(getResources(),R.drawable.tablemjwh30);
		actionBitmaps2[30] = From1280(getResources(),R.drawable.tablemjwh31);
		actionBitmaps2[31] = From1280(getResources(),R.drawable.tablemjwh32);
		actionBitmaps2[32] = From1280(getResources(),R.drawable.tablemjwh33);
		actionBitmaps2[33] = From1280(getResources(),R.drawable.tablemjwh34);

		// Avatar index k loads resource avatark+1, giving valid indices 0 to 11.
		avatars = new Bitmap[12];

		avatars[0] = From1280(getResources(),R.drawable.avatar1);
		avatars[1] = From1280(getResources(),R.drawable.avatar2);
		avatars[2] = From1280(getResources(),R.drawable.avatar3);
		avatars[3] = From1280(getResources(),R.drawable.avatar4);
		avatars[4] = From1280(getResources(),R.drawable.avatar5);
		avatars[5] = From1280(getResources(),R.drawable.avatar6);
		avatars[6] = From1280(getResources(),R.drawable.avatar7);
		avatars[7] = From1280(getResources(),R.drawable.avatar8);
		avatars[8] = From1280(getResources(),R.drawable.avatar9);
		avatars[9] = From1280(getResources(),R.drawable.avatar10);
		avatars[10] = From1280(getResources(),R.drawable.avatar11);
		avatars[11] = From1280(getResources(),R.drawable.avatar12);

		// Index order is peng, gang, hu, then dianpao.
		actionBitmaps = new Bitmap[4];

		actionBitmaps[0] = From1280(getResources(),R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(),R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(),R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(),R.drawable.dianpao);
        scoreWin = From1280(getResources(), R.drawable.sxscorewin);
        TLog.v("tester01", "gameScoreWin:" + scoreWin.getWidth() + "," +
                scoreWin.getHeight());
		huangZhuang = From1280(getResources(),R.drawable.huangzhuang800);
		tingBitmap = From1280(getResources(),R.drawable.ting);
		caiShenBitmap = From1280(getResources(),R.drawable.caishen);
		zhuangBitmap = From1280(getResources(),R.drawable.zhuang);
		sxPaoziBitmap = From1280(getResources(),R.drawable.sxpaozi);
		buttonHintBitmap = From1280(getResources(),R.drawable.xzpaozi);
		mb2Bitmap = From1280(getResources(),R.drawable.mb2);

		counterBackground = From1280(getResources(),R.drawable.table_14);

		// digitBitmaps[d] is the image for digit d, so a number is drawn by indexing with each of
		// its decimal digits.
		digitBitmaps = new Bitmap[10];
		digitBitmaps[0] = From1280(getResources(),R.drawable.num0);
		digitBitmaps[1] = From1280(getResources(),R.drawable.num1);
		digitBitmaps[2] = From1280(getResources(),R.drawable.num2);
		digitBitmaps[3] = From1280(getResources(),R.drawable.num3);
		digitBitmaps[4] = From1280(getResources(),R.drawable.num4);
		digitBitmaps[5] = From1280(getResources(),R.drawable.num5);
		digitBitmaps[6] = From1280(getResources(),R.drawable.num6);
		digitBitmaps[7] = From1280(getResources(),R.drawable.num7);
        digitBitmaps[8] = From1280(getResources(),R.drawable.num8);
		digitBitmaps[9] = From1280(getResources(),R.drawable.num9);

		// The arrow index order does not follow the resource suffix. Index 0 is arrow2, 1 is
		// arrow4, 2 is arrow1, 3 is arrow3 and 4 is arrow0, so lookups must use this table.
		arrows[0] = From1280(getResources(), R.drawable.arrow2);
		arrows[1] = From1280(getResources(), R.drawable.arrow4);
		arrows[2] = From1280(getResources(), R.drawable.arrow1);
		arrows[3] = From1280(getResources(), R.drawable.arrow3);
        arrows[4] = From1280(getResources(), R.drawable.arrow0);

	}


}
