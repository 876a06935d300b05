package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Game surface view. It owns every bitmap and the button layout used to draw the table. The bitmap
 * fields stay null until InitBitmap runs.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback{

	Bitmap[] avatarBitmaps =null;
	Bitmap[] actionBitmaps = null;
	Bitmap bgBitmap;
	Bitmap bmpTuiDaoHu = null;
	Bitmap bmpNoWin = null;
	Bitmap[] flowerBitmaps = null;
	Bitmap[] arrowBitmaps = null;
	Bitmap[] digitBitmaps = null;
	Bitmap flowerBitmap = null;
	Bitmap bmpTing = null;
	Bitmap caishenBitmap = null;
	Bitmap drawBitmap = null;
	Bitmap fanBitmapOn = null;
	Bitmap table9Bitmap = null;
	Bitmap coverBitmap = null;
	Bitmap bankerBitmap = null;
	Bitmap[] windBitmaps = null;
	Bitmap[] directionBitmaps = null;
	IntPairOne[] actionButtons = null;
	Bitmap[] diceAnimBitmaps = null;
	Bitmap[] dealBitmaps = null;
	BitButtonArray buttons;
	BitButton button2;
	BitButton button1;
	BitButton button0;
	BitButton button3;
	BitButton button4;
	BitButton button6;
	BitButton button7;
	/**
	 * Screen size and origin offsets are read once, when InitBitmap lays out positions. Changing
	 * them later does not move anything already placed.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap backgroundBitmap;
	Bitmap tableBitmap;
	Bitmap[] tileFaceBitmaps;
	Bitmap[] gangBitmaps;
	Bitmap[] sideBitmaps;
	Bitmap[] tileBitmaps;
	Bitmap[] flowerBitmaps2;
	Bitmap[] handTileBitmapsN;
	Bitmap[] backBitmaps;
	
	/**
	 * Loads every image and positions the buttons. buttons must already hold entries 0 to 20, and
	 * the bitButton images of 4, 8 and 9 must be loaded, because their widths are read here. Each
	 * call allocates new arrays and decodes every image again.
	 */
	public void InitBitmap()
	{
		// Four fixed points around a centre: bottom (370, 280), right (615, 150), top (370, 75)
		// and left (130, 150), offset by nAllLeft and nAllTop. Unlike the button positions below,
		// they do not go through changePix_X or changePix_Y.
		actionButtons = new IntPairOne[4];
		
		for (int i = 0; i < 4; i ++) {
			actionButtons[i] = new IntPairOne();
		}
		
		actionButtons[0].f = nAllLeft + 370;
		actionButtons[0].s = nAllTop + 280;
		
		actionButtons[1].f = nAllLeft + 615;
		actionButtons[1].s = nAllTop + 150;
		
		actionButtons[2].f = nAllLeft + 370;
		actionButtons[2].s = nAllTop + 75;
		
		actionButtons[3].f = nAllLeft + 130;
		actionButtons[3].s = nAllTop + 150;
		
		// arrowBitmaps is allocated here but filled only near the end of this method.
		diceAnimBitmaps = new Bitmap[10];
		dealBitmaps=new Bitmap[6];
		arrowBitmaps = new Bitmap[5];
		
		diceAnimBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800_3);
		diceAnimBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800_3);
		diceAnimBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800_3);
		diceAnimBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800_3);
		diceAnimBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800_3);
		diceAnimBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800_3);
		diceAnimBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800_3);
		diceAnimBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800_3);
		diceAnimBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800_3);
		diceAnimBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800_3);
		
		// Index n holds the image named sezi with n + 1 in its name, so a value from 1 to 6 reads
		// index value - 1.
		dealBitmaps[0]	=	From1280(getResources(), R.drawable.sezi1_800);
		dealBitmaps[1]	=	From1280(getResources(), R.drawable.sezi2_800);
		dealBitmaps[2]	=	From1280(getResources(), R.drawable.sezi3_800);
		dealBitmaps[3]	=	From1280(getResources(), R.drawable.sezi4_800);
		dealBitmaps[4]	=	From1280(getResources(), R.drawable.sezi5_800);
		dealBitmaps[5]	=	From1280(getResources(), R.drawable.sezi6_800);
		
		flowerBitmaps=new Bitmap[8];
		
		flowerBitmaps[0]=From1280(getResources(),R.drawable.buhua1);
		flowerBitmaps[1]=From1280(getResources(),R.drawable.buhua2);
		flowerBitmaps[2]=From1280(getResources(),R.drawable.buhua3);
		flowerBitmaps[3]=From1280(getResources(),R.drawable.buhua4);
		flowerBitmaps[4]=From1280(getResources(),R.drawable.buhua5);
		flowerBitmaps[5]=From1280(getResources(),R.drawable.buhua6);
		flowerBitmaps[6]=From1280(getResources(),R.drawable.buhua7);
		flowerBitmaps[7]=From1280(getResources(),R.drawable.buhua8);
		
		// After this block, button 8 is the only one made visible by this method. Buttons 0 to 4,
		// 6, 7, 10 to 20 and the rest touched here start hidden. Buttons 5 and 9 keep whatever
		// visibility they already had.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;
		buttons.GetButton(14).Visibled = false;
		buttons.GetButton(15).Visibled = false;
		// Cached references to entries of buttons. They are refreshed on every call, so they
		// follow whatever array buttons holds at that time.
		button0 = buttons.GetButton(0);
		button1 = buttons.GetButton(1);
		button2 = buttons.GetButton(2);
		button3 = buttons.GetButton(3);
		button4 = buttons.GetButton(4);
		button6 = buttons.GetButton(6);
		button7 = buttons.GetButton(7);

		for (int i = 16; i <= 20; i++) {
			buttons.GetButton(i).Visibled = false;
		}
		
		for (int i = 0; i < 5; i++) {
			buttons.GetButton(i).Visibled = false;
		}
		// button7 is entry 7, already hidden above. Setting it again has no further effect.
		button6.Visibled = false;
		button7.Visibled = false;

		// mjheight is only reassigned from the tile face further down. Here it still holds its
		// earlier value, the field default 71 on a first call. With nHeight 320 that gives 320 -
		// 71 - 10 - 40 = 199.
		int nPrepare = nHeight - mjheight - 10 - 40;

		// One row at design y 247, with x stepping about 80 apart: 207, 290, 369, 450 and 530.
		buttons.SetButtonPos(3,Utils.changePix_X(207) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(6,Utils.changePix_X(290) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(0, Utils.changePix_X(369) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(1,Utils.changePix_X(450) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		// Buttons 7 and 2 share the same spot. Both are hidden at this point.
		buttons.SetButtonPos(7,Utils.changePix_X(530) + nAllLeft, Utils.changePix_Y(247)+ nAllTop * 2);
		buttons.SetButtonPos(2,Utils.changePix_X(530) + nAllLeft, Utils.changePix_Y(247)+ nAllTop * 2);	
		buttons.SetButtonPos(5,changePix_X(350),changePix_Y(410));
		// Button 4 is centred horizontally. With the defaults its top is 199 - 30 = 169.
		buttons.SetButtonPos(4, (nWidth - buttons.GetButton(4).bitButton.getWidth()) / 2, nPrepare - 30);
		// Button 8 sits flush against the right edge at the top.
		buttons.SetButtonPos(8, nWidth - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
		// Buttons 9 and 10 share one slot, 10 pixels left of button 8. Button 10 starts hidden, so
		// only 9 can show there after this call.
		buttons.SetButtonPos(9, nWidth - buttons.GetButton(8).bitButton.getWidth() - 10 - buttons.GetButton(9).bitButton.getWidth(), 0);
		buttons.SetButtonPos(10, nWidth - buttons.GetButton(8).bitButton.getWidth() - 10 - buttons.GetButton(9).bitButton.getWidth(), 0);
		buttons.GetButton(10).Visibled = false;
		
		buttons.SetButtonPos(11, changePix_X(485), changePix_Y(381));
		buttons.SetButtonPos(12, changePix_X(613), changePix_Y(381));
		buttons.SetButtonPos(16, Utils.changePix_X(257), Utils.changePix_Y(165));
		buttons.SetButtonPos(17, Utils.changePix_X(425), Utils.changePix_Y(165));
		buttons.SetButtonPos(18, Utils.changePix_X(610), Utils.changePix_Y(120));

		buttons.SetButtonPos(19, Utils.changePix_X(500), Utils.changePix_Y(340));
		buttons.SetButtonPos(20, changePix_X(340), changePix_Y(400));
		
		backgroundBitmap = From1280(getResources(), 
		R.drawable.table);
		tableBitmap = From1280(getResources(), 
		R.drawable.score);
		
		// Index n holds psmj numbered n + 1, except the last two, which are crossed: index 40
		// loads psmj42 and index 41 loads psmj41. Code that picks a face by index depends on this
		// order.
		tileFaceBitmaps = new Bitmap[42];
		tileFaceBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		tileFaceBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		tileFaceBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		tileFaceBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		tileFaceBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		tileFaceBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		tileFaceBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		tileFaceBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		tileFaceBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		tileFaceBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		tileFaceBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		tileFaceBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		tileFaceBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		tileFaceBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		tileFaceBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		tileFaceBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		tileFaceBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		tileFaceBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		tileFaceBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		tileFaceBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		tileFaceBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		tileFaceBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		tileFaceBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		tileFaceBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		tileFaceBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		tileFaceBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		tileFaceBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		tileFaceBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		tileFaceBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		tileFaceBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		tileFaceBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		tileFaceBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		tileFaceBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		tileFaceBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		tileFaceBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
	    tileFaceBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
	    tileFaceBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
	    tileFaceBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
	    tileFaceBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
	    tileFaceBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
	    tileFaceBitmaps[40] = From1280(getResources(), R.drawable.psmj42);
		tileFaceBitmaps[41] = From1280(getResources(), R.drawable.psmj41);
		
		// Tile size comes from the loaded face 0 and replaces the 45 x 71 field defaults. Anything
		// that reads mjwidth or mjheight before this line, including nPrepare above, sees the old
		// values.
		mjwidth = tileFaceBitmaps[0].getWidth();
		mjheight = tileFaceBitmaps[0].getHeight();
		
		// Order is reversed against the resource names: index 0 is cc2 and index 1 is cc1.
		gangBitmaps = new Bitmap[2];
		gangBitmaps[0] = From1280(getResources(),R.drawable.cc2);
		gangBitmaps[1] = From1280(getResources(),R.drawable.cc1);
		
		// Slots 0 and 1 both load cemian2, so they always draw the same image.
		sideBitmaps = new Bitmap[4];
		sideBitmaps[0] = From1280(getResources(), 
		R.drawable.cemian2);
		sideBitmaps[1] = From1280(getResources(), 
		R.drawable.cemian2);
		sideBitmaps[2] = From1280(getResources(), 
		R.drawable.cemian3);
		sideBitmaps[3] = From1280(getResources(), 
		R.drawable.cemian4);
		
		// This array and the three below hold 34 entries, against 42 in tileFaceBitmaps. In each
		// of them, index n loads the resource numbered n + 1.
		tileBitmaps = new Bitmap[34];
		tileBitmaps[0] = From1280(getResources(), 
		R.drawable.tablemjh1);
		tileBitmaps[1] = From1280(getResources(), 
		R.drawable.tablemjh2);
		tileBitmaps[2] = From1280(getResources(), 
		R.drawable.tablemjh3);
		tileBitmaps[3] = From1280(getResources(), 
		R.drawable.tablemjh4);
		tileBitmaps[4] = From1280(getResources(), 
		R.drawable.tablemjh5);
		tileBitmaps[5] = From1280(getResources(), 
		R.drawable.tablemjh6);
		tileBitmaps[6] = From1280(getResources(), 
		R.drawable.tablemjh7);
		tileBitmaps[7] = From1280(getResources(), 
		R.drawable.tablemjh8);
		tileBitmaps[8] = From1280(getResources(), 
		R.drawable.tablemjh9);
		tileBitmaps[9] = From1280(getResources(), 
		R.drawable.tablemjh10);
		tileBitmaps[10] = From1280(getResources(), 
		R.drawable.tablemjh11);
		tileBitmaps[11] = From1280(getResources(), 
		R.drawable.tablemjh12);
		tileBitmaps[12] = From1280(getResources(), 
		R.drawable.tablemjh13);
		tileBitmaps[13] = From1280(getResources(), 
		R.drawable.tablemjh14);
		tileBitmaps[14] = From1280(getResources(), 
		R.drawable.tablemjh15);
		tileBitmaps[15] = From1280(getResources(), 
		R.drawable.tablemjh16);
		tileBitmaps[16] = From1280(getResources(), 
		R.drawable.tablemjh17);
		tileBitmaps[17] = From1280(getResources(), 
		R.drawable.tablemjh18);
		tileBitmaps[18] = From1280(getResources(), 
		R.drawable.tablemjh19);
		tileBitmaps[19] = From1280(getResources(), 
		R.drawable.tablemjh20);
		tileBitmaps[20] = From1280(getResources(), 
		R.drawable.tablemjh21);
		tileBitmaps[21] = From1280(getResources(), 
		R.drawable.tablemjh22);
		tileBitmaps[22] = From1280(getResources(), 
		R.drawable.tablemjh23);
		tileBitmaps[23] = From1280(getResources(), 
		R.drawable.tablemjh24);
		tileBitmaps[24] = From1280(getResources(), 
		R.drawable.tablemjh25);
		tileBitmaps[25] = From1280(getResources(), 
		R.drawable.tablemjh26);
		tileBitmaps[26] = From1280(getResources(), 
		R.drawable.tablemjh27);
		tileBitmaps[27] = From1280(getResources(), 
		R.drawable.tablemjh28);
		tileBitmaps[28] = From1280(getResources(), 
		R.drawable.tablemjh29);
		tileBitmaps[29] = From1280(getResources(), 
		R.drawable.tablemjh30);
		tileBitmaps[30] = From1280(getResources(), 
		R.drawable.tablemjh31);
		tileBitmaps[31] = From1280(getResources(), 
		R.drawable.tablemjh32);
		tileBitmaps[32] = From1280(getResources(), 
		R.drawable.tablemjh33);
		tileBitmaps[33] = From1280(getResources(), 
		R.drawable.tablemjh34);
		
		flowerBitmaps2 = new Bitmap[34];
		flowerBitmaps2[0] = From1280(getResources(), 
		R.drawable.tablemjeh1);
		flowerBitmaps2[1] = From1280(getResources(), 
		R.drawable.tablemjeh2);
		flowerBitmaps2[2] = From1280(getResources(), 
		R.drawable.tablemjeh3);
		flowerBitmaps2[3] = From1280(getResources(), 
		R.drawable.tablemjeh4);
		flowerBitmaps2[4] = From1280(getResources(), 
		R.drawable.tablemjeh5);
		flowerBitmaps2[5] = From1280(getResources(), 
		R.drawable.tablemjeh6);
		flowerBitmaps2[6] = From1280(getResources(), 
		R.drawable.tablemjeh7);
		flowerBitmaps2[7] = From1280(getResources(), 
		R.drawable.tablemjeh8);
		flowerBitmaps2[8] = From1280(getResources(), 
		R.drawable.tablemjeh9);
		flowerBitmaps2[9] = From1280(getResources(), 
		R.drawable.tablemjeh10);
		flowerBitmaps2[10] = From1280(getResources(), 
		R.drawable.tablemjeh11);
		flowerBitmaps2[11] = From1280(getResources(), 
		R.drawable.tablemjeh12);
		flowerBitmaps2[12] = From1280(getResources(), 
		R.drawable.tablemjeh13);
		flowerBitmaps2[13] = From1280(getResources(), 
		R.drawable.tablemjeh14);
		flowerBitmaps2[14] = From1280(getResources(), 
		R.drawable.tablemjeh15);
		flowerBitmaps2[15] = From1280(getResources(), 
		R.drawable.tablemjeh16);
		flowerBitmaps2[16] = From1280(getResources(), 
		R.drawable.tablemjeh17);
		flowerBitmaps2[17] = From1280(getResources(), 
		R.drawable.tablemjeh18);
		flowerBitmaps2[18] = From1280(getResources(), 
		R.drawable.tablemjeh19);
		flowerBitmaps2[19] = From1280(getResources(), 
		R.drawable.tablemjeh20);
		flowerBitmaps2[20] = From1280(getResources(), 
		R.drawable.tablemjeh21);
		flowerBitmaps2[21] = From1280(getResources(), 
		R.drawable.tablemjeh22);
		flowerBitmaps2[22] = From1280(getResources(), 
		R.drawable.tablemjeh23);
		flowerBitmaps2[23] = From1280(getResources(), 
		R.drawable.tablemjeh24);
		flowerBitmaps2[24] = From1280(getResources(), 
		R.drawable.tablemjeh25);
		flowerBitmaps2[25] = From1280(getResources(), 
		R.drawable.tablemjeh26);
		flowerBitmaps2[26] = From1280(getResources(), 
		R.drawable.tablemjeh27);
		flowerBitmaps2[27] = From1280(getResources(), 
		R.drawable.tablemjeh28);
		flowerBitmaps2[28] = From1280(getResources(), 
		R.drawable.tablemjeh29);
		flowerBitmaps2[29] = From1280(getResources(), 
		R.drawable.tablemjeh30);
		flowerBitmaps2[30] = From1280(getResources(), 
		R.drawable.tablemjeh31);
		flowerBitmaps2[31] = From1280(getResources(), 
		R.drawable.tablemjeh32);
		flowerBitmaps2[32] = From1280(getResources(), 
		R.drawable.tablemjeh33);
		flowerBitmaps2[33] = From1280(getResources(), 
		R.drawable.tablemjeh34);
		
		
		handTileBitmapsN = new Bitmap[34];	
		handTileBitmapsN[0] = From1280(getResources(),R.drawable.tablemjnh1);
		handTileBitmapsN[1] = From1280(getResources(),R.drawable.tablemjnh2);
		handTileBitmapsN[2] = From1280(getResources(),R.drawable.tablemjnh3);
		handTileBitmapsN[3] = From1280(getResources(),R.drawable.tablemjnh4);
		handTileBitmapsN[4] = From1280(getResources(),R.drawable.tablemjnh5);
		handTileBitmapsN[5] = From1280(getResources(),R.drawable.tablemjnh6);
		handTileBitmapsN[6] = From1280(getResources(),R.drawable.tablemjnh7);
		handTileBitmapsN[7] = From1280(getResources(),R.drawable.tablemjnh8);
		handTileBitmapsN[8] = From1280(getResources(),R.drawable.tablemjnh9);
		handTileBitmapsN[9] = From1280(getResources(),R.drawable.tablemjnh10);
		handTileBitmapsN[10] = From1280(getResources(),R.drawable.tablemjnh11);
		handTileBitmapsN[11] = From1280(getResources(),R.drawable.tablemjnh12);
		handTileBitmapsN[12] = From1280(getResources(),R.drawable.tablemjnh13);
		handTileBitmapsN[13] = From1280(getResources(),R.drawable.tablemjnh14);
		handTileBitmapsN[14] = From1280(getResources(),R.drawable.tablemjnh15);
		handTileBitmapsN[15] = From1280(getResources(),R.drawable.tablemjnh16);
		handTileBitmapsN[16] = From1280(getResources(),R.drawable.tablemjnh17);
		handTileBitmapsN[17] = From1280(getResources(),R.drawable.tablemjnh18);
		handTileBitmapsN[18] = From1280(getResources(),R.drawable.tablemjnh19);
		handTileBitmapsN[19]= From1280(getResources(),R.drawable.tablemjnh20);
		handTileBitmapsN[20] = From1280(getResources(),R.drawable.tablemjnh21);
		handTileBitmapsN[21] = From1280(getResources(),R.drawable.tablemjnh22);
		handTileBitmapsN[22] = From1280(getResources(),R.drawable.tablemjnh23);
		handTileBitmapsN[23] = From1280(getResources(),R.drawable.tablemjnh24);
		handTileBitmapsN[24] = From1280(getResources(),R.drawable.tablemjnh25);
		handTileBitmapsN[25] = From1280(getResources(),R.drawable.tablemjnh26);
		handTileBitmapsN[26] = From1280(getResources(),R.drawable.tablemjnh27);
		handTileBitmapsN[27] = From1280(getResources(),R.drawable.tablemjnh28);
		handTileBitmapsN[28] = From1280(getResources(),R.drawable.tablemjnh29);
		handTileBitmapsN[29] = From1280(getResources(),R.drawable.tablemjnh30);
		handTileBitmapsN[30] = From1280(getResources(),R.drawable.tablemjnh31);
		handTileBitmapsN[31] = From1280(getResources(),R.drawable.tablemjnh32);
		handTileBitmapsN[32] = From1280(getResources(),R.drawable.tablemjnh33);
		handTileBitmapsN[33] = From1280(getResources(),R.drawable.tablemjnh34);
		
		
		backBitmaps = new Bitmap[34];
		backBitmaps[0] = From1280(getResources(),R.drawable.tablemjwh1);
		backBitmaps[1] = From1280(getResources(),R.drawable.tablemjwh2);
		backBitmaps[2] = From1280(getResources(),R.drawable.tablemjwh3);
		backBitmaps[3] = From1280(getResources(),R.drawable.tablemjwh4);
		backBitmaps[4] = From1280(getResources(),R.drawable.tablemjwh5);
		backBitmaps[5] = From1280(getResources(),R.drawable.tablemjwh6);
		backBitmaps[6] = From1280(getResources(),R.drawable.tablemjwh7);
		backBitmaps[7] = From1280(getResources(),R.drawable.tablemjwh8);
		backBitmaps[8] = From1280(getResources(),R.drawable.tablemjwh9);
		backBitmaps[9] = From1280(getResources(),R.drawable.tablemjwh10);
		backBitmaps[10] = From1280(getResources(),R.drawable.tablemjwh11);
		backBitmaps[11] = From1280(getResources(),R.drawable.tablemjwh12);
		backBitmaps[12] = From1280(getResources(),R.drawable.tablemjwh13);
		backBitmaps[13] = From1280(getResources(),R.drawable.tablemjwh14);
		backBitmaps[14] = From1280(getResources(),R.drawable.tablemjwh15);
		backBitmaps[15] = From1280(getResources(),R.drawable.tablemjwh16);
		backBitmaps[16] = From1280(getResources(),R.drawable.tablemjwh17);
		backBitmaps[17] = From1280(getResources(),R.drawable.tablemjwh18);
		backBitmaps[18] = From1280(getResources(),R.drawable.tablemjwh19);
		backBitmaps[19]= From1280(getResources(),R.drawable.tablemjwh20);
		backBitmaps[20] = From1280(getResources(),R.drawable.tablemjwh21);
		backBitmaps[21] = From1280(getResources(),R.drawable.tablemjwh22);
		backBitmaps[22] = From1280(getResources(),R.drawable.tablemjwh23);
		backBitmaps[23] = From1280(getResources(),R.drawable.tablemjwh24);
		backBitmaps[24] = From1280(getResources(),R.drawable.tablemjwh25);
		backBitmaps[25] = From1280(getResources(),R.drawable.tablemjwh26);
		backBitmaps[26] = From1280(getResources(),R.drawable.tablemjwh27);
		backBitmaps[27] = From1280(getResources(),R.drawable.tablemjwh28);
		backBitmaps[28] = From1280(getResources(),R.drawable.tablemjwh29);
		backBitmaps[29] = From1280(getResources(),R.drawable.tablemjwh30);
		backBitmaps[30] = From1280(getResources(),R.drawable.tablemjwh31);
		backBitmaps[31] = From1280(getResources(),R.drawable.tablemjwh32);
		backBitmaps[32] = From1280(getResources(),R.drawable.tablemjwh33);
		backBitmaps[33] = From1280(getResources(),R.drawable.tablemjwh34);
		
		
		// Twelve avatars. Index n loads avatar n + 1, so any avatar index must stay within 0 to
		// 11.
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(getResources(), 
		R.drawable.avatar1);
		avatarBitmaps[1] = From1280(getResources(), 
		R.drawable.avatar2);
		avatarBitmaps[2] = From1280(getResources(), 
		R.drawable.avatar3);
		avatarBitmaps[3] = From1280(getResources(), 
		R.drawable.avatar4);
		avatarBitmaps[4] = From1280(getResources(), 
		R.drawable.avatar5);
		avatarBitmaps[5] = From1280(getResources(), 
		R.drawable.avatar6);
		avatarBitmaps[6] = From1280(getResources(), 
		R.drawable.avatar7);
		avatarBitmaps[7] = From1280(getResources(), 
		R.drawable.avatar8);
		avatarBitmaps[8] = From1280(getResources(), 
		R.drawable.avatar9);
		avatarBitmaps[9] = From1280(getResources(), 
		R.drawable.avatar10);
		avatarBitmaps[10] = From1280(getResources(), 
		R.drawable.avatar11);
		avatarBitmaps[11] = From1280(getResources(), 
		R.drawable.avatar12);
		
		// Order matters to callers that index by action: peng, gang, hu, dianpao, chi, then hua7
		// at index 5.
		actionBitmaps = new Bitmap[6];
		
		actionBitmaps[0] = From1280(getResources(), 
		R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(), 
		R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(), 
		R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(), 
		R.drawable.dianpao);
		actionBitmaps[4] = From1280(getResources(), 
		R.drawable.chi);
		actionBitmaps[5] = From1280(getResources(), 
		R.drawable.hua7);
		
		bgBitmap = From1280(getResources(), 
		R.drawable.scorewin);
		
		bmpNoWin = From1280(getResources(), 
		R.drawable.huangzhuang800);
		
		bmpTuiDaoHu = From1280(getResources(),R.drawable.gdscorewin1);
		
		flowerBitmap = From1280(getResources(), 
		R.drawable.buhua);
		
		bmpTing = From1280(getResources(), 
		R.drawable.ting);
		
		caishenBitmap = From1280(getResources(),
		R.drawable.caishen);
		
		drawBitmap = From1280(getResources(),
		R.drawable.sfqh);
		
		fanBitmapOn = From1280(getResources(),
		R.drawable.yfqh);
		
		table9Bitmap = From1280(getResources(),
		R.drawable.table_9);
		bankerBitmap = From1280(getResources(), 
		R.drawable.zhuang);

		// Loaded in the order of the resource names shown: dongfeng, nanfeng, xifeng, beifeng.
		// directionBitmaps below follows the same order: east, south, west, north.
		windBitmaps = new Bitmap[4];
		windBitmaps[0] = From1280(getResources(), 
		R.drawable.dongfeng);
		windBitmaps[1] = From1280(getResources(), 
		R.drawable.nanfeng);
		windBitmaps[2] = From1280(getResources(), 
		R.drawable.xifeng);
		windBitmaps[3] = From1280(getResources(), 
		R.drawable.beifeng);
		
		directionBitmaps = new Bitmap[4];
		directionBitmaps[0] = From1280(getResources(), 
		R.drawable.east);
		directionBitmaps[1] = From1280(getResources(),
		R.drawable.south);
		directionBitmaps[2] = From1280(getResources(), 
		R.drawable.west);
		directionBitmaps[3] = From1280(getResources(), 
		R.drawable.north);
		
		coverBitmap = From1280(getResources(), R.drawable.mb2);
		
		// Array index does not match the resource number. Index 0 to 4 load arrow2, arrow4,
		// arrow1, arrow3 and arrow0 in that order.
		arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
		arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4);
		arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
		arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
		arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
		
		// Index equals the digit in the resource name, so a digit d from 0 to 9 draws
		// digitBitmaps[d].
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
	}
	
	boolean isRunning = true;
	/**
	 * Defaults used until InitBitmap reads the real tile size from face 0. The layout in
	 * InitBitmap uses them before they are replaced.
	 */
	public int mjwidth = 45, mjheight = 71;
	
}
