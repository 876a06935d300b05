package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.mahjong.nb.R;

/**
 * Game table surface. It holds every bitmap and button for the table, created in InitBitmap and
 * drawn from these fields.
 */
public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {	
	Bitmap backgroundBitmap2;
	
	Bitmap selectBitmap ;  //背景图片
	Bitmap cursorBitmap ;
	
	Bitmap[] flatAvatarBitmaps;

	
	Bitmap[] chiBitmaps;
	Bitmap[] dotBitmaps;
	Bitmap[] tileBitmaps;  //麻将小的图片
	Bitmap[] handTilesRight;

	Bitmap[] backBitmaps;
	Bitmap[] flatPnBitmaps;
	Bitmap[] avatars;
	Bitmap backgroundBitmap;
	Bitmap backgroundDrawBitmap;
	Bitmap tingBitmap;
	Bitmap caiShenBitmap;
	Bitmap[] digitBitmaps;
	Bitmap[] diceAnimBitmaps;
	Bitmap[] diceBitmaps;
	Bitmap[] arrowBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap bankerBitmap;
	public int nAllLeft;
	public int nAllTop;
	FrameSet[] actionSprites;
	Bitmap arrowBitmap;
	Bitmap actionBitmap;
	     
	 
	GameEngine engine;
	   
	public int mjwidth=45;
	public int mjheight=71;
	
	
	BitButtonArray buttons;
	BitButton huButton;
	BitButton exitButton;
	BitButton gangButton;
	BitButton cancelButton;
	BitButton cancelButton2;
	BitButton chiButton;
	BitButton pengButton;
	
	/**
	 * Loads every bitmap and builds every button this view draws. It reads engine.initialized,
	 * nAllLeft and nAllTop, so these must be set before the call. Each call allocates fresh arrays
	 * and replaces the ones from any earlier call.
	 */
	public void InitBitmap()
	{
					
		// Runs before any bitmap is loaded, so the game sounds are set up even if loading fails
		// partway.
		MelsaliaApplication.getInstance().initcsGameSound();
		actionSprites = new FrameSet[4];
		
		for(int i = 0; i < 4; ++i)actionSprites[i] = new FrameSet();
		// One anchor per seat, 0 to 3, stored as offsets from nAllLeft/nAllTop. They are fixed
		// here, so a later change to nAllLeft/nAllTop does not move them until InitBitmap runs
		// again.
		actionSprites[0].first = nAllLeft + 370;
		actionSprites[0].second = nAllTop + 280;
		actionSprites[1].first = nAllLeft + 615;
		actionSprites[1].second = nAllTop + 150;
		actionSprites[2].first = nAllLeft + 370;
		actionSprites[2].second = nAllTop + 75;
		actionSprites[3].first = nAllLeft + 130;
		actionSprites[3].second = nAllTop + 150;
		// GetButton and SetButtonPos address buttons by the order they are added below, from 0 to
		// 13. Inserting or reordering a NewButton1280 call shifts every index used in this method.
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
		buttons.NewButton1280(getResources(), R.drawable.btgang, "");
		buttons.NewButton1280(getResources(), R.drawable.bthu, "");
		buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
		buttons.NewButton1280(getResources(), R.drawable.btchupai, "");
		buttons.NewButton1280(getResources(), R.drawable.btstart, "");
		buttons.NewButton1280(getResources(), R.drawable.btchi, "");
		buttons.NewButton1280(getResources(), R.drawable.btting, "");
		buttons.NewButton1280(getResources(), R.drawable.helpback, "");
		buttons.NewButton1280(getResources(), R.drawable.soundopen, "");
		buttons.NewButton1280(getResources(), R.drawable.soundclose, "");
		buttons.NewButton1280(getResources(), R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), R.drawable.chi3, "");
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		// Buttons 9 and 10 are a pair: exactly one is visible. Which one depends on
		// engine.initialized at load time, so engine must not be null here.
		if(engine.initialized){
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled = false;
		}
		else{
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}
		
		// These fields are bound by index, not by image. Button 0 is the first added (btpeng) and
		// button 1 is btgang. Renaming a field does not change which image it shows.
		gangButton = buttons.GetButton(0);
		exitButton = buttons.GetButton(1);
		huButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		cancelButton2 = buttons.GetButton(4);
		chiButton = buttons.GetButton(6);
		pengButton = buttons.GetButton(7);
		// Buttons 11 to 13 all use the chi3 image and start hidden.
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;
		
		// Allocated early but filled only at the end of the method. A draw that runs before then
		// finds null entries.
		arrowBitmaps = new Bitmap[5];
		
		// Hides buttons 0 to 4 however they were set above, so each round starts with the action
		// and play buttons hidden.
		for(int i = 0; i < 5; ++i)
			buttons.GetButton(i).Visibled = false;
		chiButton.Visibled = false;
		pengButton.Visibled = false;
	
		
		
		// changePix_X(800) is used below as the full width, so these coordinates belong to an
		// 800-wide layout that changePix_X/changePix_Y scale.
		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(247));
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(247));
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(247));
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(247));
		buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));
		// Centered horizontally. With changePix_X(800) = 1280 and a 200 px wide image, x = (1280 -
		// 200) / 2 = 540.
		buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
		// Right-aligned to the full width, at the top edge.
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()-0, 0);
		// Buttons 9 and 10 share one spot, since only one is visible at a time. The spot is two
		// button-8 widths plus a changePix_X(10) gap left of the right edge, using button 8's
		// width rather than their own.
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
		
		selectBitmap = From1280(getResources(), R.drawable.table);
		cursorBitmap = From1280(getResources(), R.drawable.table_16);
		// Index i holds psmj(i+1), covering indexes 0 to 41.
		flatAvatarBitmaps = new Bitmap[42];
		flatAvatarBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		flatAvatarBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		flatAvatarBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		flatAvatarBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		flatAvatarBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		flatAvatarBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		flatAvatarBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		flatAvatarBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		flatAvatarBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		flatAvatarBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		flatAvatarBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		flatAvatarBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		flatAvatarBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		flatAvatarBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		flatAvatarBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		flatAvatarBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		flatAvatarBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		flatAvatarBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		flatAvatarBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		flatAvatarBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		flatAvatarBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		flatAvatarBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		flatAvatarBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		flatAvatarBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		flatAvatarBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		flatAvatarBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		flatAvatarBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		flatAvatarBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		flatAvatarBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		flatAvatarBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		flatAvatarBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		flatAvatarBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		flatAvatarBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		flatAvatarBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		flatAvatarBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		flatAvatarBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		flatAvatarBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		flatAvatarBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		flatAvatarBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		flatAvatarBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		flatAvatarBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		flatAvatarBitmaps[41] = From1280(getResources(), R.drawable.psmj42);
		// The default 45x71 is replaced by the size of the first image in flatAvatarBitmaps.
		// Anything laid out with mjwidth/mjheight assumes the other images share that size.
		mjwidth=flatAvatarBitmaps[0].getWidth();
		mjheight=flatAvatarBitmaps[0].getHeight();
		
		// Index 0 is cc2 and index 1 is cc1, the reverse of the drawable numbering.
		chiBitmaps = new Bitmap[2];

		chiBitmaps[0] = From1280(getResources(), R.drawable.cc2);
		chiBitmaps[1] = From1280(getResources(), R.drawable.cc1);
		
		// Indexes 0 and 1 both load cemian2, so they draw the same image.
		dotBitmaps = new Bitmap[4];
		dotBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
		dotBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
		dotBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
		dotBitmaps[3] = From1280(getResources(), R.drawable.cemian4);
		
		
		// The 34-entry arrays below all use one index order: index i holds the drawable with
		// suffix i+1. An index valid in one array is valid in all four.
		tileBitmaps = new Bitmap[34];
		tileBitmaps[0] = From1280(getResources(), R.drawable.tablemjh1);
		tileBitmaps[1] = From1280(getResources(), R.drawable.tablemjh2);
		tileBitmaps[2] = From1280(getResources(), R.drawable.tablemjh3);
		tileBitmaps[3] = From1280(getResources(), R.drawable.tablemjh4);
		tileBitmaps[4] = From1280(getResources(), R.drawable.tablemjh5);
		tileBitmaps[5] = From1280(getResources(), R.drawable.tablemjh6);
		tileBitmaps[6] = From1280(getResources(), R.drawable.tablemjh7);
		tileBitmaps[7] = From1280(getResources(), R.drawable.tablemjh8);
		tileBitmaps[8] = From1280(getResources(), R.drawable.tablemjh9);
		tileBitmaps[9] = From1280(getResources(), R.drawable.tablemjh10);
		tileBitmaps[10] = From1280(getResources(), R.drawable.tablemjh11);
		tileBitmaps[11] = From1280(getResources(), R.drawable.tablemjh12);
		tileBitmaps[12] = From1280(getResources(), R.drawable.tablemjh13);
		tileBitmaps[13] = From1280(getResources(), R.drawable.tablemjh14);
		tileBitmaps[14] = From1280(getResources(), R.drawable.tablemjh15);
		tileBitmaps[15] = From1280(getResources(), R.drawable.tablemjh16);
		tileBitmaps[16] = From1280(getResources(), R.drawable.tablemjh17);
		tileBitmaps[17] = From1280(getResources(), R.drawable.tablemjh18);
		tileBitmaps[18] = From1280(getResources(), R.drawable.tablemjh19);
		tileBitmaps[19] = From1280(getResources(), R.drawable.tablemjh20);
		tileBitmaps[20] = From1280(getResources(), R.drawable.tablemjh21);
		tileBitmaps[21] = From1280(getResources(), R.drawable.tablemjh22);
		tileBitmaps[22] = From1280(getResources(), R.drawable.tablemjh23);
		tileBitmaps[23] = From1280(getResources(), R.drawable.tablemjh24);
		tileBitmaps[24] = From1280(getResources(), R.drawable.tablemjh25);
		tileBitmaps[25] = From1280(getResources(), R.drawable.tablemjh26);
		tileBitmaps[26] = From1280(getResources(), R.drawable.tablemjh27);
		tileBitmaps[27] = From1280(getResources(), R.drawable.tablemjh28);
		tileBitmaps[28] = From1280(getResources(), R.drawable.tablemjh29);
		tileBitmaps[29] = From1280(getResources(), R.drawable.tablemjh30);
		tileBitmaps[30] = From1280(getResources(), R.drawable.tablemjh31);
		tileBitmaps[31] = From1280(getResources(), R.drawable.tablemjh32);
		tileBitmaps[32] = From1280(getResources(), R.drawable.tablemjh33);
		tileBitmaps[33] = From1280(getResources(), R.drawable.tablemjh34);
		
		
		handTilesRight = new Bitmap[34];
		handTilesRight[0] = From1280(getResources(), R.drawable.tablemjeh1);
		handTilesRight[1] = From1280(getResources(), R.drawable.tablemjeh2);
		handTilesRight[2] = From1280(getResources(), R.drawable.tablemjeh3);
		handTilesRight[3] = From1280(getResources(), R.drawable.tablemjeh4);
		handTilesRight[4] = From1280(getResources(), R.drawable.tablemjeh5);
		handTilesRight[5] = From1280(getResources(), R.drawable.tablemjeh6);
		handTilesRight[6] = From1280(getResources(), R.drawable.tablemjeh7);
		handTilesRight[7] = From1280(getResources(), R.drawable.tablemjeh8);
		handTilesRight[8] = From1280(getResources(), R.drawable.tablemjeh9);
		handTilesRight[9] = From1280(getResources(), R.drawable.tablemjeh10);
		handTilesRight[10] = From1280(getResources(), R.drawable.tablemjeh11);
		handTilesRight[11] = From1280(getResources(), R.drawable.tablemjeh12);
		handTilesRight[12] = From1280(getResources(), R.drawable.tablemjeh13);
		handTilesRight[13] = From1280(getResources(), R.drawable.tablemjeh14);
		handTilesRight[14] = From1280(getResources(), R.drawable.tablemjeh15);
		handTilesRight[15] = From1280(getResources(), R.drawable.tablemjeh16);
		handTilesRight[16] = From1280(getResources(), R.drawable.tablemjeh17);
		handTilesRight[17] = From1280(getResources(), R.drawable.tablemjeh18);
		handTilesRight[18] = From1280(getResources(), R.drawable.tablemjeh19);
		handTilesRight[19] = From1280(getResources(), R.drawable.tablemjeh20);
		handTilesRight[20] = From1280(getResources(), R.drawable.tablemjeh21);
		handTilesRight[21] = From1280(getResources(), R.drawable.tablemjeh22);
		handTilesRight[22] = From1280(getResources(), R.drawable.tablemjeh23);
		handTilesRight[23] = From1280(getResources(), R.drawable.tablemjeh24);
		handTilesRight[24] = From1280(getResources(), R.drawable.tablemjeh25);
		handTilesRight[25] = From1280(getResources(), R.drawable.tablemjeh26);
		handTilesRight[26] = From1280(getResources(), R.drawable.tablemjeh27);
		handTilesRight[27] = From1280(getResources(), R.drawable.tablemjeh28);
		handTilesRight[28] = From1280(getResources(), R.drawable.tablemjeh29);
		handTilesRight[29] = From1280(getResources(), R.drawable.tablemjeh30);
		handTilesRight[30] = From1280(getResources(), R.drawable.tablemjeh31);
		handTilesRight[31] = From1280(getResources(), R.drawable.tablemjeh32);
		handTilesRight[32] = From1280(getResources(), R.drawable.tablemjeh33);
		handTilesRight[33] = From1280(getResources(), R.drawable.tablemjeh34);
		
		
		
		backBitmaps = new Bitmap[34];
		backBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
		backBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
		backBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
		backBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
		backBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
		backBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
		backBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
		backBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
		backBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
		backBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
		backBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
		backBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
		backBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
		backBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
		backBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
		backBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
		backBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
		backBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
		backBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
		backBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
		backBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
		backBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
		backBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
		backBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
		backBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
		backBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
		backBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
		backBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
		backBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
		backBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
		backBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
		backBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
		backBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
		backBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);
		
		flatPnBitmaps = new Bitmap[34];
		flatPnBitmaps[0] = From1280(getResources(), R.drawable.tablemjwh1);
		flatPnBitmaps[1] = From1280(getResources(), R.drawable.tablemjwh2);
		flatPnBitmaps[2] = From1280(getResources(), R.drawable.tablemjwh3);
		flatPnBitmaps[3] = From1280(getResources(), R.drawable.tablemjwh4);
		flatPnBitmaps[4] = From1280(getResources(), R.drawable.tablemjwh5);
		flatPnBitmaps[5] = From1280(getResources(), R.drawable.tablemjwh6);
		flatPnBitmaps[6] = From1280(getResources(), R.drawable.tablemjwh7);
		flatPnBitmaps[7] = From1280(getResources(), R.drawable.tablemjwh8);
		flatPnBitmaps[8] = From1280(getResources(), R.drawable.tablemjwh9);                       
		flatPnBitmaps[9] = From1280(getResources(), R.drawable.tablemjwh10);
		flatPnBitmaps[10] = From1280(getResources(), R.drawable.tablemjwh11);
		flatPnBitmaps[11] = From1280(getResources(), R.drawable.tablemjwh12);
		flatPnBitmaps[12] = From1280(getResources(), R.drawable.tablemjwh13);
		flatPnBitmaps[13] = From1280(getResources(), R.drawable.tablemjwh14);
		flatPnBitmaps[14] = From1280(getResources(), R.drawable.tablemjwh15);
		flatPnBitmaps[15] = From1280(getResources(), R.drawable.tablemjwh16);
		flatPnBitmaps[16] = From1280(getResources(), R.drawable.tablemjwh17);
		flatPnBitmaps[17] = From1280(getResources(), R.drawable.tablemjwh18);
		flatPnBitmaps[18] = From1280(getResources(), R.drawable.tablemjwh19);
		flatPnBitmaps[19] = From1280(getResources(), R.drawable.tablemjwh20);
		flatPnBitmaps[20] = From1280(getResources(), R.drawable.tablemjwh21);
		flatPnBitmaps[21] = From1280(getResources(), R.drawable.tablemjwh22);
		flatPnBitmaps[22] = From1280(getResources(), R.drawable.tablemjwh23);
		flatPnBitmaps[23] = From1280(getResources(), R.drawable.tablemjwh24);
		flatPnBitmaps[24] = From1280(getResources(), R.drawable.tablemjwh25);
		flatPnBitmaps[25] = From1280(getResources(), R.drawable.tablemjwh26);
		flatPnBitmaps[26] = From1280(getResources(), R.drawable.tablemjwh27);
		flatPnBitmaps[27] = From1280(getResources(), R.drawable.tablemjwh28);
		flatPnBitmaps[28] = From1280(getResources(), R.drawable.tablemjwh29);
		flatPnBitmaps[29] = From1280(getResources(), R.drawable.tablemjwh30);
		flatPnBitmaps[30] = From1280(getResources(), R.drawable.tablemjwh31);
		flatPnBitmaps[31] = From1280(getResources(), R.drawable.tablemjwh32);
		flatPnBitmaps[32] = From1280(getResources(), R.drawable.tablemjwh33);
		flatPnBitmaps[33] = From1280(getResources(), R.drawable.tablemjwh34);
		
		// Index i holds avatar(i+1), covering indexes 0 to 11.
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
		// Drawing code picks an action image by this index: 0 peng, 1 gang, 2 hu, 3 dianpao, 4
		// chi. Keep the order if entries are added.
		actionBitmaps = new Bitmap[5];
		actionBitmaps[0] = From1280(getResources(), R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(), R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(), R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(), R.drawable.dianpao);  
		actionBitmaps[4] = From1280(getResources(), R.drawable.chi);
		backgroundBitmap = From1280(getResources(), R.drawable.csscorewin);
		// Logs the loaded size of the score background. From1280 may return a size other than the
		// source file's.
		TLog.v("iory123","gameScoreWin:"+backgroundBitmap.getWidth()+","+backgroundBitmap.getHeight());
		backgroundDrawBitmap = From1280(getResources(), R.drawable.huangzhuang800);
	    tingBitmap = From1280(getResources(), R.drawable.ting);
		caiShenBitmap = From1280(getResources(), R.drawable.caishen);
		bankerBitmap = From1280(getResources(), R.drawable.zhuang);
	    backgroundBitmap2 = From1280(getResources(), R.drawable.mb2);
	    actionBitmap = From1280(getResources(), R.drawable.netstart);
	    arrowBitmap = From1280(getResources(), R.drawable.zhaniao);
		// Allocated here but filled further down, after the dice images.
		digitBitmaps = new Bitmap[10];
	
		// The ten animation frames follow seziani1 to seziani10 in order, index i holding frame
		// i+1.
		diceAnimBitmaps = new Bitmap[10];
		// Index i holds sezi(i+1): six entries, 0 to 5.
		diceBitmaps = new Bitmap[6];
		diceAnimBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800);
		diceAnimBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800);
		diceAnimBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800);
		diceAnimBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800);
		diceAnimBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800);
		diceAnimBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800);
		diceAnimBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800);
		diceAnimBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800);
		diceAnimBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800);
		diceAnimBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800);
		diceBitmaps[0] = From1280(getResources(), R.drawable.sezi1_800);
		diceBitmaps[1] = From1280(getResources(), R.drawable.sezi2_800);
		diceBitmaps[2] = From1280(getResources(), R.drawable.sezi3_800);
		diceBitmaps[3] = From1280(getResources(), R.drawable.sezi4_800);
		diceBitmaps[4] = From1280(getResources(), R.drawable.sezi5_800);
		diceBitmaps[5] = From1280(getResources(), R.drawable.sezi6_800);

		// Index equals the digit, so a value 0 to 9 picks its image directly.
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
		
		// The index order does not follow the file numbering: 0 arrow2, 1 arrow4, 2 arrow1, 3
		// arrow3, 4 arrow0. Any code indexing this array relies on that mapping.
		arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
		arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4); 
		arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
		arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
		arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
		
	}
	
}
