package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Game table surface. The shown part holds the layout fields and InitBitmap, which loads every
 * image and places every button once.
 */
public class HbGameView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Placeholder tile size. InitBitmap replaces both values with the size of the first card-back
	 * image, so only code that runs before that point sees 45x71.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;

	/**
	 * Default layout size. The small-screen button positions are computed from nWidth and nHeight.
	 * Both values must be final before InitBitmap runs.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offsets added to seat positions and small-screen button positions. Set them before
	 * InitBitmap, because the positions are computed once and are not updated later.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap scoreWinImage;
	Bitmap backgroundBitmap;
	Bitmap backgroundBitmap2;
	Bitmap logoBitmap;

	SeatPosition[] actionPositions;

	BitButton btnPeng;
	BitButton actionButton;
	BitButton btnDiscard;
	BitButton btnHu;
	BitButton btnCancel;
	BitButton btnChi;
	BitButton btnTing;

	Bitmap dzmjImage;

	Bitmap avatarBitmap;
	Bitmap caishenImage;
	Bitmap currentPlayerMark;
	Bitmap cornerBitmap;
	Bitmap cardBackBitmaps[];
	Bitmap tileBitmaps[];
	Bitmap flowerBitmaps[];
	Bitmap tileBitmaps2[];

	Bitmap rightMjBitmaps[];

	Bitmap discardTileBitmaps[];
	Bitmap sideTileBitmaps[];

	Bitmap avatarBitmaps[];
	Bitmap actionBitmaps[];
	Bitmap actionBitmaps2[];
	Bitmap arrowImages[];
	Bitmap lineBitmap;

	Bitmap diceAnimImages[];
	Bitmap diceImages[];

	Bitmap jokerBitmap;

	GameEngine engine;

	BitButtonArray buttonArray;

	/**
	 * Loads all bitmaps and builds the button array from scratch on each call. It requires engine
	 * to be non-null and reads engine.initialized and engine.screenWidth. Any array filled here
	 * must keep exactly the size it is allocated with, or an index below throws.
	 */
	public void InitBitmap()
	{

		MelsaliaApplication.getInstance().inithbGameSound();
		// Positions of the four seats
		actionPositions = new SeatPosition[4];
		for (int i = 0; i < 4; i++)
		{
			actionPositions[i] = new SeatPosition(this);
		}
		actionPositions[0].posX = nAllLeft + 370;
		actionPositions[0].posY = nAllTop + 280;
		actionPositions[1].posX = nAllLeft + 615;
		actionPositions[1].posY = nAllTop + 150;
		actionPositions[2].posX = nAllLeft + 370;
		actionPositions[2].posY = nAllTop + 75;
		actionPositions[3].posX = nAllLeft + 130;
		actionPositions[3].posY = nAllTop + 150;

		diceAnimImages = new Bitmap[10];
		diceImages = new Bitmap[6];

		// The button index is the order of the NewButton800 calls: 0 btpeng, 1 btgang, 2 bthu, 3
		// btquxiao, 4 btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9 soundopen, 10
		// soundclose. Every GetButton and SetButtonPos call below uses these numbers, so inserting
		// or reordering a call shifts all of them.
		buttonArray = new BitButtonArray();
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btpeng, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btgang, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.bthu, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btquxiao, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btchupai, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btstart, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btchi, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btting, "");

		buttonArray.NewButton800(this.getResources(),
				R.drawable.helpback, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.soundopen, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.soundclose, "");

		buttonArray.GetButton(7).Visibled = false;
		buttonArray.GetButton(8).Visibled = true;
		// Show the sound-on or sound-off button
		if (engine.initialized == true)
		{
			buttonArray.GetButton(9).Visibled = true;
			buttonArray.GetButton(10).Visibled = false;
		} else
		{
			buttonArray.GetButton(9).Visibled = false;
			buttonArray.GetButton(10).Visibled = true;
		}

		this.btnPeng = this.buttonArray.GetButton(0);
		// actionButton is index 1, the button created from btgang.
		this.actionButton = this.buttonArray.GetButton(1);
		this.btnHu = this.buttonArray.GetButton(2);
		this.btnCancel = this.buttonArray.GetButton(3);
		this.btnDiscard = this.buttonArray.GetButton(4);
		this.btnChi = this.buttonArray.GetButton(6);
		this.btnTing = this.buttonArray.GetButton(7);

		this.arrowImages = new Bitmap[5];

		// This hides indices 0 to 4: peng, gang, hu, cancel and discard. Chi (6) and ting (7) fall
		// outside this range and are hidden separately below. Start (5) and help (8) keep their
		// earlier state.
		for (int i = 0; i < 5; i++)
			buttonArray.GetButton(i).Visibled = false;
		for (int i = 11; i <= 15; i++)
			buttonArray.GetButton(i).Visibled = false;

		this.btnChi.Visibled = false;

		this.btnTing.Visibled = false;
		int newbuttonAnniuY = nHeight - mjheight - 10 - 40;
		// Below 800 pixels wide, positions are fixed offsets from nAllLeft/nAllTop. From 800 up,
		// every coordinate goes through changePix_X/changePix_Y instead.
		if (engine.screenWidth < 800)
		{
			// The action row sits at y+192 with 52 pixels between slots. From left to right:
			// cancel 82, ting 134, peng 186, gang 238, chi 290, hu 342.
			this.buttonArray.SetButtonPos(3, nAllLeft + 82, nAllTop + 192);
			this.buttonArray.SetButtonPos(7, nAllLeft + 134, nAllTop + 192);
			this.buttonArray.SetButtonPos(0, nAllLeft + 186, nAllTop + 192);
			this.buttonArray.SetButtonPos(1, nAllLeft + 238, nAllTop + 192);
			this.buttonArray.SetButtonPos(6, nAllLeft + 290, nAllTop + 192);
			this.buttonArray.SetButtonPos(2, nAllLeft + 342, nAllTop + 192);
			this.buttonArray.SetButtonPos(5, nAllLeft + 308, nAllTop + 260);
			// Centres the discard button horizontally within nWidth. For example, a 100-wide image
			// on 480 lands at x = 190.
			this.buttonArray.SetButtonPos(
					4,
					(nWidth - this.buttonArray.GetButton(4).bitButton
							.getWidth()) / 2, newbuttonAnniuY - 30);
			// The help button sits flush against the right edge at y = 0.
			this.buttonArray.SetButtonPos(
					8,
					nWidth
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							- 0, 0);
			// Both sound buttons use the help button's width, not their own. With a 40-wide help
			// image on 480, they land at 480 - 80 - 10 = 390, one button-width plus 10 left of
			// help.
			this.buttonArray.SetButtonPos(
					9,
					nWidth
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - 10, 0);
			this.buttonArray.SetButtonPos(
					10,
					nWidth
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - 10, 0);
		} else
		{
			this.buttonArray.SetButtonPos(3, changePix_X(170), changePix_Y(277));
			this.buttonArray.SetButtonPos(7, changePix_X(252), changePix_Y(277));
			this.buttonArray.SetButtonPos(0, changePix_X(330), changePix_Y(277));
			this.buttonArray.SetButtonPos(1, changePix_X(412), changePix_Y(277));
			this.buttonArray.SetButtonPos(6, changePix_X(479), changePix_Y(277));
			this.buttonArray.SetButtonPos(2, changePix_X(489), changePix_Y(277));
			this.buttonArray.SetButtonPos(5, changePix_X(360), changePix_Y(400));
			// Discard is centred against changePix_X(800) here, which plays the role nWidth plays
			// in the small-screen branch.
			this.buttonArray.SetButtonPos(
					4,
					(changePix_X(800) - this.buttonArray.GetButton(4).bitButton
							.getWidth()) / 2, changePix_Y(329));
			this.buttonArray.SetButtonPos(
					8,
					changePix_X(800)
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							- 0, 0);
			// Same placement as the small-screen branch, except the 10-pixel gap also goes through
			// changePix_X.
			this.buttonArray.SetButtonPos(
					9,
					changePix_X(800)
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - changePix_X(10), 0);
			this.buttonArray.SetButtonPos(
					10,
					changePix_X(800)
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - changePix_X(10), 0);
		}

		// Dice animation frames
		this.diceAnimImages[0] = From1280(this.getResources(),
				R.drawable.seziani1_800);
		this.diceAnimImages[1] = From1280(this.getResources(),
				R.drawable.seziani2_800);
		this.diceAnimImages[2] = From1280(this.getResources(),
				R.drawable.seziani3_800);
		this.diceAnimImages[3] = From1280(this.getResources(),
				R.drawable.seziani4_800);
		this.diceAnimImages[4] = From1280(this.getResources(),
				R.drawable.seziani5_800);
		this.diceAnimImages[5] = From1280(this.getResources(),
				R.drawable.seziani6_800);
		this.diceAnimImages[6] = From1280(this.getResources(),
				R.drawable.seziani7_800);
		this.diceAnimImages[7] = From1280(this.getResources(),
				R.drawable.seziani8_800);
		this.diceAnimImages[8] = From1280(this.getResources(),
				R.drawable.seziani9_800);
		this.diceAnimImages[9] = From1280(this.getResources(),
				R.drawable.seziani10_800);

		// Dice faces
		this.diceImages[0] = From1280(this.getResources(), R.drawable.sezi1_800);
		this.diceImages[1] = From1280(this.getResources(), R.drawable.sezi2_800);
		this.diceImages[2] = From1280(this.getResources(), R.drawable.sezi3_800);
		this.diceImages[3] = From1280(this.getResources(), R.drawable.sezi4_800);
		this.diceImages[4] = From1280(this.getResources(), R.drawable.sezi5_800);
		this.diceImages[5] = From1280(this.getResources(), R.drawable.sezi6_800);

		// From here on, each array slot is filled by position. An array's size must equal the
		// number of assignments to it, or the extra slot stays null or the index throws.
		this.backgroundBitmap2 = From1280(this.getResources(),
				R.drawable.table);
		this.logoBitmap = From1280(this.getResources(),
				R.drawable.table_19);
		int psmjCount = 42;
		this.cardBackBitmaps = new Bitmap[psmjCount];
		cardBackBitmaps[0] = From1280(this.getResources(),
				R.drawable.psmj1);
		cardBackBitmaps[1] = From1280(this.getResources(),
				R.drawable.psmj2);
		cardBackBitmaps[2] = From1280(this.getResources(),
				R.drawable.psmj3);
		cardBackBitmaps[3] = From1280(this.getResources(),
				R.drawable.psmj4);
		cardBackBitmaps[4] = From1280(this.getResources(),
				R.drawable.psmj5);
		cardBackBitmaps[5] = From1280(this.getResources(),
				R.drawable.psmj6);
		cardBackBitmaps[6] = From1280(this.getResources(),
				R.drawable.psmj7);
		cardBackBitmaps[7] = From1280(this.getResources(),
				R.drawable.psmj8);
		cardBackBitmaps[8] = From1280(this.getResources(),
				R.drawable.psmj9);
		cardBackBitmaps[9] = From1280(this.getResources(),
				R.drawable.psmj10);
		cardBackBitmaps[10] = From1280(this.getResources(),
				R.drawable.psmj11);
		cardBackBitmaps[11] = From1280(this.getResources(),
				R.drawable.psmj12);
		cardBackBitmaps[12] = From1280(this.getResources(),
				R.drawable.psmj13);
		cardBackBitmaps[13] = From1280(this.getResources(),
				R.drawable.psmj14);
		cardBackBitmaps[14] = From1280(this.getResources(),
				R.drawable.psmj15);
		cardBackBitmaps[15] = From1280(this.getResources(),
				R.drawable.psmj16);
		cardBackBitmaps[16] = From1280(this.getResources(),
				R.drawable.psmj17);
		cardBackBitmaps[17] = From1280(this.getResources(),
				R.drawable.psmj18);
		cardBackBitmaps[18] = From1280(this.getResources(),
				R.drawable.psmj19);
		cardBackBitmaps[19] = From1280(this.getResources(),
				R.drawable.psmj20);
		cardBackBitmaps[20] = From1280(this.getResources(),
				R.drawable.psmj21);
		cardBackBitmaps[21] = From1280(this.getResources(),
				R.drawable.psmj22);
		cardBackBitmaps[22] = From1280(this.getResources(),

		R.drawable.psmj23);
		cardBackBitmaps[23] = From1280(this.getResources(),
				R.drawable.psmj24);
		cardBackBitmaps[24] = From1280(this.getResources(),
				R.drawable.psmj25);
		cardBackBitmaps[25] = From1280(this.getResources(),
				R.drawable.psmj26);
		cardBackBitmaps[26] = From1280(this.getResources(),
				R.drawable.psmj27);
		cardBackBitmaps[27] = From1280(this.getResources(),
				R.drawable.psmj28);
		cardBackBitmaps[28] = From1280(this.getResources(),
				R.drawable.psmj29);
		cardBackBitmaps[29] = From1280(this.getResources(),
				R.drawable.psmj30);
		cardBackBitmaps[30] = From1280(this.getResources(),
				R.drawable.psmj31);
		cardBackBitmaps[31] = From1280(this.getResources(),
				R.drawable.psmj32);
		cardBackBitmaps[32] = From1280(this.getResources(),
				R.drawable.psmj33);
		cardBackBitmaps[33] = From1280(this.getResources(),
				R.drawable.psmj34);
		cardBackBitmaps[34] = From1280(this.getResources(),
				R.drawable.psmj35);
		cardBackBitmaps[35] = From1280(this.getResources(),
				R.drawable.psmj36);
		cardBackBitmaps[36] = From1280(this.getResources(),
				R.drawable.psmj37);
		cardBackBitmaps[37] = From1280(this.getResources(),
				R.drawable.psmj38);
		cardBackBitmaps[38] = From1280(this.getResources(),

		R.drawable.psmj39);
		cardBackBitmaps[39] = From1280(this.getResources(),
				R.drawable.psmj40);
		cardBackBitmaps[40] = From1280(this.getResources(),
				R.drawable.psmj41);
		cardBackBitmaps[41] = From1280(this.getResources(),
				R.drawable.psmj42);
		mjwidth = cardBackBitmaps[0].getWidth();
		mjheight = cardBackBitmaps[0].getHeight();
		int nTileCount = 2;
		this.tileBitmaps = new Bitmap[nTileCount];
		tileBitmaps[0] = From1280(this.getResources(),
				R.drawable.cc2);
		tileBitmaps[1] = From1280(this.getResources(),
				R.drawable.cc1);

		int nFlowerCount = 4;
		this.flowerBitmaps = new Bitmap[nFlowerCount];
		flowerBitmaps[0] = From1280(this.getResources(),
				R.drawable.cemian2);
		flowerBitmaps[1] = From1280(this.getResources(),
				R.drawable.cemian2);
		flowerBitmaps[2] = From1280(this.getResources(),
				R.drawable.cemian3);
		flowerBitmaps[3] = From1280(this.getResources(),
				R.drawable.cemian4);

		// The four 34-entry sets share one numbering: entry i holds resource number i+1 in each
		// set. Because of this, one index selects the same-numbered image in every set. Keep all
		// four in the same order.
		int nFaceCount = 34;
		this.tileBitmaps2 = new Bitmap[nFaceCount];
		tileBitmaps2[0] = From1280(this.getResources(),
				R.drawable.tablemjh1);
		tileBitmaps2[1] = From1280(this.getResources(),
				R.drawable.tablemjh2);
		tileBitmaps2[2] = From1280(this.getResources(),
				R.drawable.tablemjh3);
		tileBitmaps2[3] = From1280(this.getResources(),
				R.drawable.tablemjh4);
		tileBitmaps2[4] = From1280(this.getResources(),
				R.drawable.tablemjh5);
		tileBitmaps2[5] = From1280(this.getResources(),
				R.drawable.tablemjh6);
		tileBitmaps2[6] = From1280(this.getResources(),
				R.drawable.tablemjh7);
		tileBitmaps2[7] = From1280(this.getResources(),
				R.drawable.tablemjh8);
		tileBitmaps2[8] = From1280(this.getResources(),
				R.drawable.tablemjh9);
		tileBitmaps2[9] = From1280(this.getResources(),
				R.drawable.tablemjh10);
		tileBitmaps2[10] = From1280(this.getResources(),
				R.drawable.tablemjh11);
		tileBitmaps2[11] = From1280(this.getResources(),
				R.drawable.tablemjh12);
		tileBitmaps2[12] = From1280(this.getResources(),

		R.drawable.tablemjh13);
		tileBitmaps2[13] = From1280(this.getResources(),
				R.drawable.tablemjh14);
		tileBitmaps2[14] = From1280(this.getResources(),
				R.drawable.tablemjh15);
		tileBitmaps2[15] = From1280(this.getResources(),
				R.drawable.tablemjh16);

		tileBitmaps2[16] = From1280(this.getResources(),
				R.drawable.tablemjh17);
		tileBitmaps2[17] = From1280(this.getResources(),
				R.drawable.tablemjh18);
		tileBitmaps2[18] = From1280(this.getResources(),
				R.drawable.tablemjh19);
		tileBitmaps2[19] = From1280(this.getResources(),
				R.drawable.tablemjh20);
		tileBitmaps2[20] = From1280(this.getResources(),
				R.drawable.tablemjh21);
		tileBitmaps2[21] = From1280(this.getResources(),
				R.drawable.tablemjh22);
		tileBitmaps2[22] = From1280(this.getResources(),

		R.drawable.tablemjh23);
		tileBitmaps2[23] = From1280(this.getResources(),
				R.drawable.tablemjh24);
		tileBitmaps2[24] = From1280(this.getResources(),
				R.drawable.tablemjh25);
		tileBitmaps2[25] = From1280(this.getResources(),
				R.drawable.tablemjh26);
		tileBitmaps2[26] = From1280(this.getResources(),
				R.drawable.tablemjh27);
		tileBitmaps2[27] = From1280(this.getResources(),
				R.drawable.tablemjh28);
		tileBitmaps2[28] = From1280(this.getResources(),
				R.drawable.tablemjh29);
		tileBitmaps2[29] = From1280(this.getResources(),
				R.drawable.tablemjh30);
		tileBitmaps2[30] = From1280(this.getResources(),
				R.drawable.tablemjh31);
		tileBitmaps2[31] = From1280(this.getResources(),
				R.drawable.tablemjh32);
		tileBitmaps2[32] = From1280(this.getResources(),
				R.drawable.tablemjh33);
		tileBitmaps2[33] = From1280(this.getResources(),
				R.drawable.tablemjh34);

		// Reassigning 34 keeps each set's allocation next to its fills. The value is unchanged.
		nFaceCount = 34;
		this.rightMjBitmaps = new Bitmap[nFaceCount];
		rightMjBitmaps[0] = From1280(this.getResources(),
				R.drawable.tablemjeh1);
		rightMjBitmaps[1] = From1280(this.getResources(),
				R.drawable.tablemjeh2);
		rightMjBitmaps[2] = From1280(this.getResources(),
				R.drawable.tablemjeh3);
		rightMjBitmaps[3] = From1280(this.getResources(),
				R.drawable.tablemjeh4);
		rightMjBitmaps[4] = From1280(this.getResources(),
				R.drawable.tablemjeh5);
		rightMjBitmaps[5] = From1280(this.getResources(),
				R.drawable.tablemjeh6);
		rightMjBitmaps[6] = From1280(this.getResources(),
				R.drawable.tablemjeh7);
		rightMjBitmaps[7] = From1280(this.getResources(),
				R.drawable.tablemjeh8);
		rightMjBitmaps[8] = From1280(this.getResources(),
				R.drawable.tablemjeh9);
		rightMjBitmaps[9] = From1280(this.getResources(),
				R.drawable.tablemjeh10);
		rightMjBitmaps[10] = From1280(this.getResources(),
				R.drawable.tablemjeh11);
		rightMjBitmaps[11] = From1280(this.getResources(),
				R.drawable.tablemjeh12);
		rightMjBitmaps[12] = From1280(this.getResources(),
				R.drawable.tablemjeh13);
		rightMjBitmaps[13] = From1280(this.getResources(),
				R.drawable.tablemjeh14);
		rightMjBitmaps[14] = From1280(this.getResources(),
				R.drawable.tablemjeh15);
		rightMjBitmaps[15] = From1280(this.getResources(),
				R.drawable.tablemjeh16);
		rightMjBitmaps[16] = From1280(this.getResources(),
				R.drawable.tablemjeh17);
		rightMjBitmaps[17] = From1280(this.getResources(),
				R.drawable.tablemjeh18);
		rightMjBitmaps[18] = From1280(this.getResources(),
				R.drawable.tablemjeh19);
		rightMjBitmaps[19] = From1280(this.getResources(),
				R.drawable.tablemjeh20);
		rightMjBitmaps[20] = From1280(this.getResources(),
				R.drawable.tablemjeh21);
		rightMjBitmaps[21] = From1280(this.getResources(),
				R.drawable.tablemjeh22);
		rightMjBitmaps[22] = From1280(this.getResources(),
				R.drawable.tablemjeh23);
		rightMjBitmaps[23] = From1280(this.getResources(),
				R.drawable.tablemjeh24);
		rightMjBitmaps[24] = From1280(this.getResources(),
				R.drawable.tablemjeh25);
		rightMjBitmaps[25] = From1280(this.getResources(),
				R.drawable.tablemjeh26);
		rightMjBitmaps[26] = From1280(this.getResources(),
				R.drawable.tablemjeh27);
		rightMjBitmaps[27] = From1280(this.getResources(),
				R.drawable.tablemjeh28);
		rightMjBitmaps[28] = From1280(this.getResources(),
				R.drawable.tablemjeh29);
		rightMjBitmaps[29] = From1280(this.getResources(),
				R.drawable.tablemjeh30);
		rightMjBitmaps[30] = From1280(this.getResources(),
				R.drawable.tablemjeh31);
		rightMjBitmaps[31] = From1280(this.getResources(),
				R.drawable.tablemjeh32);
		rightMjBitmaps[32] = From1280(this.getResources(),
				R.drawable.tablemjeh33);
		rightMjBitmaps[33] = From1280(this.getResources(),
				R.drawable.tablemjeh34);

		nFaceCount = 34;
		this.discardTileBitmaps = new Bitmap[nFaceCount];
		this.discardTileBitmaps[0] = From1280(this.getResources(),
				R.drawable.tablemjnh1);
		this.discardTileBitmaps[1] = From1280(this.getResources(),
				R.drawable.tablemjnh2);
		this.discardTileBitmaps[2] = From1280(this.getResources(),
				R.drawable.tablemjnh3);
		this.discardTileBitmaps[3] = From1280(this.getResources(),
				R.drawable.tablemjnh4);
		this.discardTileBitmaps[4] = From1280(this.getResources(),
				R.drawable.tablemjnh5);
		this.discardTileBitmaps[5] = From1280(this.getResources(),
				R.drawable.tablemjnh6);
		this.discardTileBitmaps[6] = From1280(this.getResources(),
				R.drawable.tablemjnh7);
		this.discardTileBitmaps[7] = From1280(this.getResources(),
				R.drawable.tablemjnh8);
		this.discardTileBitmaps[8] = From1280(this.getResources(),
				R.drawable.tablemjnh9);
		this.discardTileBitmaps[9] = From1280(this.getResources(),
				R.drawable.tablemjnh10);
		this.discardTileBitmaps[10] = From1280(this.getResources(),
				R.drawable.tablemjnh11);
		this.discardTileBitmaps[11] = From1280(this.getResources(),
				R.drawable.tablemjnh12);
		this.discardTileBitmaps[12] = From1280(this.getResources(),
				R.drawable.tablemjnh13);
		this.discardTileBitmaps[13] = From1280(this.getResources(),
				R.drawable.tablemjnh14);
		this.discardTileBitmaps[14] = From1280(this.getResources(),
				R.drawable.tablemjnh15);
		this.discardTileBitmaps[15] = From1280(this.getResources(),
				R.drawable.tablemjnh16);
		this.discardTileBitmaps[16] = From1280(this.getResources(),
				R.drawable.tablemjnh17);
		this.discardTileBitmaps[17] = From1280(this.getResources(),
				R.drawable.tablemjnh18);
		this.discardTileBitmaps[18] = From1280(this.getResources(),
				R.drawable.tablemjnh19);
		this.discardTileBitmaps[19] = From1280(this.getResources(),
				R.drawable.tablemjnh20);
		this.discardTileBitmaps[20] = From1280(this.getResources(),
				R.drawable.tablemjnh21);
		this.discardTileBitmaps[21] = From1280(this.getResources(),
				R.drawable.tablemjnh22);
		this.discardTileBitmaps[22] = From1280(this.getResources(),
				R.drawable.tablemjnh23);
		this.discardTileBitmaps[23] = From1280(this.getResources(),
				R.drawable.tablemjnh24);
		this.discardTileBitmaps[24] = From1280(this.getResources(),
				R.drawable.tablemjnh25);
		this.discardTileBitmaps[25] = From1280(this.getResources(),
				R.drawable.tablemjnh26);
		this.discardTileBitmaps[26] = From1280(this.getResources(),
				R.drawable.tablemjnh27);
		this.discardTileBitmaps[27] = From1280(this.getResources(),
				R.drawable.tablemjnh28);
		this.discardTileBitmaps[28] = From1280(this.getResources(),
				R.drawable.tablemjnh29);
		this.discardTileBitmaps[29] = From1280(this.getResources(),
				R.drawable.tablemjnh30);
		this.discardTileBitmaps[30] = From1280(this.getResources(),
				R.drawable.tablemjnh31);
		this.discardTileBitmaps[31] = From1280(this.getResources(),
				R.drawable.tablemjnh32);
		this.discardTileBitmaps[32] = From1280(this.getResources(),
				R.drawable.tablemjnh33);
		this.discardTileBitmaps[33] = From1280(this.getResources(),
				R.drawable.tablemjnh34);

		nFaceCount = 34;
		this.sideTileBitmaps = new Bitmap[nFaceCount];
		this.sideTileBitmaps[0] = From1280(this.getResources(),
				R.drawable.tablemjwh1);
		this.sideTileBitmaps[1] = From1280(this.getResources(),
				R.drawable.tablemjwh2);
		this.sideTileBitmaps[2] = From1280(this.getResources(),
				R.drawable.tablemjwh3);
		this.sideTileBitmaps[3] = From1280(this.getResources(),
				R.drawable.tablemjwh4);
		this.sideTileBitmaps[4] = From1280(this.getResources(),
				R.drawable.tablemjwh5);
		this.sideTileBitmaps[5] = From1280(this.getResources(),
				R.drawable.tablemjwh6);
		this.sideTileBitmaps[6] = From1280(this.getResources(),
				R.drawable.tablemjwh7);
		this.sideTileBitmaps[7] = From1280(this.getResources(),
				R.drawable.tablemjwh8);
		this.sideTileBitmaps[8] = From1280(this.getResources(),
				R.drawable.tablemjwh9);
		this.sideTileBitmaps[9] = From1280(this.getResources(),
				R.drawable.tablemjwh10);
		this.sideTileBitmaps[10] = From1280(this.getResources(),
				R.drawable.tablemjwh11);
		this.sideTileBitmaps[11] = From1280(this.getResources(),
				R.drawable.tablemjwh12);
		this.sideTileBitmaps[12] = From1280(this.getResources(),
				R.drawable.tablemjwh13);
		this.sideTileBitmaps[13] = From1280(this.getResources(),
				R.drawable.tablemjwh14);
		this.sideTileBitmaps[14] = From1280(this.getResources(),
				R.drawable.tablemjwh15);
		this.sideTileBitmaps[15] = From1280(this.getResources(),
				R.drawable.tablemjwh16);
		this.sideTileBitmaps[16] = From1280(this.getResources(),
				R.drawable.tablemjwh17);
		this.sideTileBitmaps[17] = From1280(this.getResources(),
				R.drawable.tablemjwh18);
		this.sideTileBitmaps[18] = From1280(this.getResources(),
				R.drawable.tablemjwh19);
		this.sideTileBitmaps[19] = From1280(this.getResources(),
				R.drawable.tablemjwh20);
		this.sideTileBitmaps[20] = From1280(this.getResources(),
				R.drawable.tablemjwh21);
		this.sideTileBitmaps[21] = From1280(this.getResources(),
				R.drawable.tablemjwh22);
		this.sideTileBitmaps[22] = From1280(this.getResources(),
				R.drawable.tablemjwh23);
		this.sideTileBitmaps[23] = From1280(this.getResources(),
				R.drawable.tablemjwh24);
		this.sideTileBitmaps[24] = From1280(this.getResources(),
				R.drawable.tablemjwh25);
		this.sideTileBitmaps[25] = From1280(this.getResources(),
				R.drawable.tablemjwh26);
		this.sideTileBitmaps[26] = From1280(this.getResources(),
				R.drawable.tablemjwh27);
		this.sideTileBitmaps[27] = From1280(this.getResources(),
				R.drawable.tablemjwh28);
		this.sideTileBitmaps[28] = From1280(this.getResources(),
				R.drawable.tablemjwh29);
		this.sideTileBitmaps[29] = From1280(this.getResources(),
				R.drawable.tablemjwh30);
		this.sideTileBitmaps[30] = From1280(this.getResources(),
				R.drawable.tablemjwh31);
		this.sideTileBitmaps[31] = From1280(this.getResources(),
				R.drawable.tablemjwh32);
		this.sideTileBitmaps[32] = From1280(this.getResources(),
				R.drawable.tablemjwh33);
		this.sideTileBitmaps[33] = From1280(this.getResources(),
				R.drawable.tablemjwh34);

		// Player avatars
		this.avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(this.getResources(),
				R.drawable.avatar1);
		avatarBitmaps[1] = From1280(this.getResources(),
				R.drawable.avatar2);
		avatarBitmaps[2] = From1280(this.getResources(),
				R.drawable.avatar3);
		avatarBitmaps[3] = From1280(this.getResources(),
				R.drawable.avatar4);
		avatarBitmaps[4] = From1280(this.getResources(),
				R.drawable.avatar5);
		avatarBitmaps[5] = From1280(this.getResources(),
				R.drawable.avatar6);
		avatarBitmaps[6] = From1280(this.getResources(),
				R.drawable.avatar7);
		avatarBitmaps[7] = From1280(this.getResources(),
				R.drawable.avatar8);
		avatarBitmaps[8] = From1280(this.getResources(),
				R.drawable.avatar9);
		avatarBitmaps[9] = From1280(this.getResources(),
				R.drawable.avatar10);
		avatarBitmaps[10] = From1280(this.getResources(),
				R.drawable.avatar11);
		avatarBitmaps[11] = From1280(this.getResources(),
				R.drawable.avatar12);

		// Action images
		this.actionBitmaps = new Bitmap[5];
		actionBitmaps[0] = From1280(this.getResources(),
				R.drawable.peng);
		actionBitmaps[1] = From1280(this.getResources(),
				R.drawable.gang);
		actionBitmaps[2] = From1280(this.getResources(),
				R.drawable.hu);
		actionBitmaps[3] = From1280(this.getResources(),
				R.drawable.dianpao);
		actionBitmaps[4] = From1280(this.getResources(), R.drawable.chi);

		// This is loaded through Utils.decodeBgResource with 800 and 480 passed in, not through
		// From1280. The log line below dereferences the result, so a null return throws here.
		this.scoreWinImage = Utils.decodeBgResource(this.getResources(),
				R.drawable.hbscorewin, 800, 480);
		TLog.v("iory123", "gameScoreWin:" + this.scoreWinImage.getWidth() + ","
				+ this.scoreWinImage.getHeight());
		this.cornerBitmap = From1280(this.getResources(),
				R.drawable.huangzhuang800);
		this.avatarBitmap = From1280(this.getResources(),
				R.drawable.ting);
		this.caishenImage = From1280(this.getResources(),
				R.drawable.caishen);
		this.currentPlayerMark = From1280(this.getResources(),
				R.drawable.zhuang);

		this.backgroundBitmap = From1280(this.getResources(),
				R.drawable.buhua);
		this.dzmjImage = From1280(this.getResources(),
				R.drawable.dzmj);
		this.jokerBitmap = From1280(this.getResources(),
				R.drawable.mb2);
		this.lineBitmap = From1280(this.getResources(),
				R.drawable.netstart);
		// Digit images 0-9
		this.actionBitmaps2 = new Bitmap[10];
		actionBitmaps2[0] = From1280(this.getResources(),
				R.drawable.num0);
		actionBitmaps2[1] = From1280(this.getResources(),
				R.drawable.num1);
		actionBitmaps2[2] = From1280(this.getResources(),
				R.drawable.num2);
		actionBitmaps2[3] = From1280(this.getResources(),
				R.drawable.num3);
		actionBitmaps2[4] = From1280(this.getResources(),
				R.drawable.num4);
		actionBitmaps2[5] = From1280(this.getResources(),
				R.drawable.num5);
		actionBitmaps2[6] = From1280(this.getResources(),
				R.drawable.num6);
		actionBitmaps2[7] = From1280(this.getResources(),
				R.drawable.num7);
		actionBitmaps2[8] = From1280(this.getResources(),
				R.drawable.num8);
		actionBitmaps2[9] = From1280(this.getResources(),
				R.drawable.num9);

		this.arrowImages[0] = From1280(this.getResources(),
				R.drawable.arrow2);
		this.arrowImages[1] = From1280(this.getResources(),
				R.drawable.arrow4);
		this.arrowImages[2] = From1280(this.getResources(),
				R.drawable.arrow1);
		this.arrowImages[3] = From1280(this.getResources(),
				R.drawable.arrow3);

		this.arrowImages[4] = From1280(this.getResources(),
				R.drawable.arrow0);
	}
}
