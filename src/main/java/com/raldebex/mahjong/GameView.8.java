package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

/**
 * Surface-backed game screen that holds every loaded bitmap, the button layout and the anchor
 * points for action images. These fields stay null until InitBitmap runs.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

  Bitmap bgBitmap;

  Bitmap[] flatBitmaps_800;

  Bitmap [] handBitmaps;
  Bitmap [] tileBitmaps;
  Bitmap [] buttonBitmaps;
  Bitmap [] digitBitmaps;

  Bitmap [] actionBitmaps;

  Bitmap [] bottomSideTiles;
  Bitmap [] backImages;
  Bitmap [] ghostBitmaps;
  Bitmap [] hiddenTileBitmaps;

  /** Dice faces */
  Bitmap[] bitmaps;
  Bitmap avatarBitmap;
  BitButton button0;
  BitButton button1;
  BitButton button2;
  BitButton button3;

  BitButton button4;
  BitButton button6;
  BitButton button7;
  /** Dice roll animation frames */
  Bitmap[] avatarImages;

  Bitmap mjTileBackImage;

  /**
   * Must hold buttons 0 to 17 before InitBitmap is called, since each of those indices is read
   * there.
   */
  BitButtonArray buttonArray;

  Bitmap backgroundBitmap;
  Bitmap flowerImage, bankerImage;
  Bitmap pileBitmaps[],mTingBitmap,godOfWealthImage;
  Bitmap gbmjImage,arrowBitmap,actionBitmapt;
  Bitmap[] avatarBitmaps;
  Bitmap[] numberBitmaps;

  /**
   * Must be set before InitBitmap, which reads engine.initialized.
   */
  GameEngine engine;

  char [] test;

  FrameSet [] actionPositions;
  Bitmap arrowImages[];
  Bitmap flowerImages[],boardBitmap,cursorBitmap;

  /**
   * Default tile width, used only until InitBitmap reads the real size from handBitmaps[0].
   */
  public int mjwidth = 45;

  public int mjheight = 71;

	/**
	 * Needs buttonArray and engine assigned first, since both are read before any bitmap is
	 * loaded. Every screen position here is given in 800-wide design units and passed through
	 * changePix_X or changePix_Y, so edit the design numbers rather than pixel values.
	 */
	public void InitBitmap(){
	 // Four anchor points, index 0 to 3: index 0 at (350, 300) lower centre, 1 at (615, 150)
	 // right, 2 at (350, 75) upper centre and 3 at (90, 150) left, all in design units.
	 actionPositions = new FrameSet[4];
	  for(int i=0;i<4;++i)
	  {
	    actionPositions[i] = new FrameSet();
	  }
	  // Offsets added to all four action positions. At 0 they leave the scaled design coordinates
	  // unchanged.
	  int keyWidth = 0;
	  int keyHeight = 0;
	  
	  actionPositions[0].x = Utils.changePix_X(350)+keyWidth;
	  actionPositions[0].y = Utils.changePix_Y(300)+keyHeight;
	  actionPositions[1].x = Utils.changePix_X(615)+keyWidth;
	  actionPositions[1].y = Utils.changePix_Y(150)+keyHeight;
	  actionPositions[2].x = Utils.changePix_X(350)+keyWidth;
	  actionPositions[2].y = Utils.changePix_Y(75)+keyHeight;
	  actionPositions[3].x = Utils.changePix_X(90)+keyWidth;
	  actionPositions[3].y = Utils.changePix_Y(150)+keyHeight;

	  // Ten frames in file order, seziani1 at index 0 through seziani10 at index 9.
	  avatarImages = new Bitmap[10];
	  // Image sezi n goes to index n - 1, from sezi1 at 0 to sezi6 at 5.
	  bitmaps = new Bitmap[6];
	  avatarImages[0] = From1280(getResources(),R.drawable.seziani1_800);
	  avatarImages[1] = From1280(getResources(),R.drawable.seziani2_800);
	  avatarImages[2] = From1280(getResources(),R.drawable.seziani3_800);
	  avatarImages[3] = From1280(getResources(),R.drawable.seziani4_800);
	  avatarImages[4] = From1280(getResources(),R.drawable.seziani5_800);
	  avatarImages[5] = From1280(getResources(),R.drawable.seziani6_800);
	  avatarImages[6] = From1280(getResources(),R.drawable.seziani7_800);
	  avatarImages[7] = From1280(getResources(),R.drawable.seziani8_800);
	  avatarImages[8] = From1280(getResources(),R.drawable.seziani9_800);
	  avatarImages[9] = From1280(getResources(),R.drawable.seziani10_800);
	  bitmaps[0]=From1280(getResources(),R.drawable.sezi1_800);
	  bitmaps[1]=From1280(getResources(),R.drawable.sezi2_800);
	  bitmaps[2]=From1280(getResources(),R.drawable.sezi3_800);
	  bitmaps[3]=From1280(getResources(),R.drawable.sezi4_800);
	  bitmaps[4]=From1280(getResources(),R.drawable.sezi5_800);
	  bitmaps[5]=From1280(getResources(),R.drawable.sezi6_800);

	  buttonArray.GetButton(7).Visibled = false;
	  buttonArray.GetButton(8).Visibled = true;
	  buttonArray.GetButton(13).Visibled = false;
	  buttonArray.GetButton(14).Visibled = false;
	  buttonArray.GetButton(15).Visibled = false;
	  buttonArray.GetButton(16).Visibled = false;
	  buttonArray.GetButton(17).Visibled = false;
	  // Buttons 9 and 10 are given the same position below, so exactly one of them is made
	  // visible, chosen by engine.initialized.
	  if (engine.initialized)
	  {
		  buttonArray.GetButton(9).Visibled = true;
		  buttonArray.GetButton(10).Visibled = false;
	  }
	  else
	  {
		  buttonArray.GetButton(9).Visibled = false;
		  buttonArray.GetButton(10).Visibled = true;
	  }
	  button0 = buttonArray.GetButton(0);
	  button1 = buttonArray.GetButton(1);
	  button2 = buttonArray.GetButton(2);
	  button3 = buttonArray.GetButton(3);

	  button4 = buttonArray.GetButton(4);
	  button6 = buttonArray.GetButton(6);
	  button7 = buttonArray.GetButton(7);

	  // Allocated here but filled only at the end of the method, so the slots stay null until
	  // then.
	  arrowImages = new Bitmap[5];
	  flowerImages = new Bitmap[7];
	  // After this loop and the two lines below, the only buttons among 0 to 17 that can be
	  // visible are 8, one of 9 or 10, and button 5, whose visibility is not changed in this
	  // method.
	  for(int i=0;i<5;++i)
	  {
	    buttonArray.GetButton(i).Visibled = false;
	  }

	  button6.Visibled = false;
	  // Button 7 was already hidden through buttonArray above, so this leaves its state unchanged.
	  button7.Visibled = false;

	  // Six buttons share one row at y 247, ordered left to right 3, 6, 0, 1, 7, 2, spaced about
	  // 76 design units apart (176, 252, 326, 403, 479, 555).
	  buttonArray.SetButtonPos(3, (changePix_X(176)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(6, (changePix_X(252)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(0, (changePix_X(326)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(1, (changePix_X(403)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(7, (changePix_X(479)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(2, (changePix_X(555)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(5, (changePix_X(350)), (changePix_Y(410)));
	  // The whole difference is halved, which centres button 4 horizontally. With changePix_X(800)
	  // at 800 and a 200-wide bitmap, x = (800 - 200) / 2 = 300.
	  buttonArray.SetButtonPos(4, (changePix_X(800)-buttonArray.GetButton(4).bitButton.getWidth())/2, (changePix_Y(329)));
	  // Button 8 is flush with the right edge on the top row: x = changePix_X(800) minus its own
	  // width, e.g. 800 - 60 = 740.
	  buttonArray.SetButtonPos(8, (changePix_X(800)-buttonArray.GetButton(8).bitButton.getWidth()-0), 0);
	  // Button 9 sits two button-8 widths plus a scaled 10-unit gap left of the right edge. It
	  // measures button 8's width, not its own, so buttons 9 and 10 always land on the same x.
	  // With changePix_X(800) at 800, a 60-wide button 8 and a gap of 10, x = 800 - 120 - 10 =
	  // 670.
	  buttonArray.SetButtonPos(9, (changePix_X(800)-buttonArray.GetButton(8).bitButton.getWidth()*2-changePix_X(10)), 0);
	  buttonArray.SetButtonPos(10, (changePix_X(800)-buttonArray.GetButton(8).bitButton.getWidth()*2-changePix_X(10)), 0);

	  // Buttons 11 and 12 get positions but start hidden. Buttons 13 and 14 were hidden above, and
	  // buttons 15 to 17 are hidden without being given a position here.
	  buttonArray.SetButtonPos(11, (changePix_X(570)), (changePix_Y(0)));
	  buttonArray.SetButtonPos(12, (changePix_X(200)), (changePix_Y(380)));
	  buttonArray.SetButtonPos(13, (changePix_X(485)), (changePix_Y(381)));
	  buttonArray.SetButtonPos(14, (changePix_X(613)), (changePix_Y(381)));
	  buttonArray.GetButton(11).Visibled = false;
	  buttonArray.GetButton(12).Visibled = false;

	  backgroundBitmap = From1280(getResources(),R.drawable.table);
	  // Same drawable as handBitmaps[0], decoded by a separate call.
	  mjTileBackImage = From1280(getResources(),R.drawable.psmj1);
	  // Index i holds psmj numbered i + 1, 42 entries in total, so psmj42 is index 41.
	  handBitmaps = new Bitmap[42];
	 handBitmaps[0] = From1280(getResources(),R.drawable.psmj1);
		handBitmaps[1] = From1280(getResources(),R.drawable.psmj2);
		handBitmaps[2] = From1280(getResources(),R.drawable.psmj3);
		handBitmaps[3] = From1280(getResources(),R.drawable.psmj4);
		handBitmaps[4] = From1280(getResources(),R.drawable.psmj5);
		handBitmaps[5] = From1280(getResources(),R.drawable.psmj6);
		handBitmaps[6] = From1280(getResources(),R.drawable.psmj7);
		handBitmaps[7] = From1280(getResources(),R.drawable.psmj8);
		handBitmaps[8] = From1280(getResources(),R.drawable.psmj9);
		handBitmaps[9] = From1280(getResources(),R.drawable.psmj10);
		handBitmaps[10] = From1280(getResources(),R.drawable.psmj11);
		handBitmaps[11] = From1280(getResources(),R.drawable.psmj12);
		handBitmaps[12] = From1280(getResources(),R.drawable.psmj13);
		handBitmaps[13] = From1280(getResources(),R.drawable.psmj14);
		handBitmaps[14] = From1280(getResources(),R.drawable.psmj15);
		handBitmaps[15] = From1280(getResources(),R.drawable.psmj16);
		handBitmaps[16] = From1280(getResources(),R.drawable.psmj17);
		handBitmaps[17] = From1280(getResources(),R.drawable.psmj18);
		handBitmaps[18] = From1280(getResources(),R.drawable.psmj19);
		handBitmaps[19] = From1280(getResources(),R.drawable.psmj20);
		handBitmaps[20] = From1280(getResources(),R.drawable.psmj21);
		handBitmaps[21] = From1280(getResources(),R.drawable.psmj22);
		handBitmaps[22] = From1280(getResources(),R.drawable.psmj23);
		handBitmaps[23] = From1280(getResources(),R.drawable.psmj24);
		handBitmaps[24] = From1280(getResources(),R.drawable.psmj25);
		handBitmaps[25] = From1280(getResources(),R.drawable.psmj26);
		handBitmaps[26] = From1280(getResources(),R.drawable.psmj27);
		handBitmaps[27] = From1280(getResources(),R.drawable.psmj28);
		handBitmaps[28] = From1280(getResources(),R.drawable.psmj29);
		handBitmaps[29] = From1280(getResources(),R.drawable.psmj30);
		handBitmaps[30] = From1280(getResources(),R.drawable.psmj31);
		handBitmaps[31] = From1280(getResources(),R.drawable.psmj32);
		handBitmaps[32] = From1280(getResources(),R.drawable.psmj33);
		handBitmaps[33] = From1280(getResources(),R.drawable.psmj34);
		handBitmaps[34] = From1280(getResources(),R.drawable.psmj35);
		handBitmaps[35] = From1280(getResources(),R.drawable.psmj36);
		handBitmaps[36] = From1280(getResources(),R.drawable.psmj37);
		handBitmaps[37] = From1280(getResources(),R.drawable.psmj38);
		handBitmaps[38] = From1280(getResources(),R.drawable.psmj39);
		handBitmaps[39] = From1280(getResources(),R.drawable.psmj40);
		handBitmaps[40] = From1280(getResources(),R.drawable.psmj41);
		handBitmaps[41] = From1280(getResources(),R.drawable.psmj42);
		// Tile size is read from the first hand bitmap and replaces the 45 x 71 defaults. Every
		// hand tile is assumed to share that size.
		mjwidth = handBitmaps[0].getWidth();
		mjheight = handBitmaps[0].getHeight();
		tileBitmaps = new Bitmap[2];
		tileBitmaps[0] = From1280(getResources(),R.drawable.cc2);
		tileBitmaps[1] = From1280(getResources(),R.drawable.cc1);
		buttonBitmaps = new Bitmap[4];
		// Slots 0 and 1 both load cemian2.
		buttonBitmaps[0] = From1280(getResources(),R.drawable.cemian2);
		buttonBitmaps[1] =	From1280(getResources(),R.drawable.cemian2);
		buttonBitmaps[2] =	From1280(getResources(),R.drawable.cemian3);
		buttonBitmaps[3] =	From1280(getResources(),R.drawable.cemian4);
    
		// Each 34-entry array maps index i to the drawable numbered i + 1, so tablemjh1 is index 0
		// and tablemjh34 is index 33. The three 34-entry arrays that follow use the same indexing.
		bottomSideTiles = new Bitmap[34];
		bottomSideTiles[0] = From1280(getResources(),R.drawable.tablemjh1);
		bottomSideTiles[1] = From1280(getResources(),R.drawable.tablemjh2);
		bottomSideTiles[2] = From1280(getResources(),R.drawable.tablemjh3);
		bottomSideTiles[3] = From1280(getResources(),R.drawable.tablemjh4);
		bottomSideTiles[4] = From1280(getResources(),R.drawable.tablemjh5);
		bottomSideTiles[5] = From1280(getResources(),R.drawable.tablemjh6);
		bottomSideTiles[6] = From1280(getResources(),R.drawable.tablemjh7);
		bottomSideTiles[7] = From1280(getResources(),R.drawable.tablemjh8);
		bottomSideTiles[8] = From1280(getResources(),R.drawable.tablemjh9);
		bottomSideTiles[9] = From1280(getResources(),R.drawable.tablemjh10);
		bottomSideTiles[10] = From1280(getResources(),R.drawable.tablemjh11);
		bottomSideTiles[11] = From1280(getResources(),R.drawable.tablemjh12);
		bottomSideTiles[12] = From1280(getResources(),R.drawable.tablemjh13);
		bottomSideTiles[13] = From1280(getResources(),R.drawable.tablemjh14);
		bottomSideTiles[14] = From1280(getResources(),R.drawable.tablemjh15);
		bottomSideTiles[15] = From1280(getResources(),R.drawable.tablemjh16);
		bottomSideTiles[16] = From1280(getResources(),R.drawable.tablemjh17);
		bottomSideTiles[17] = From1280(getResources(),R.drawable.tablemjh18);
		bottomSideTiles[18] = From1280(getResources(),R.drawable.tablemjh19);
		bottomSideTiles[19] = From1280(getResources(),R.drawable.tablemjh20);
		bottomSideTiles[20] = From1280(getResources(),R.drawable.tablemjh21);
		bottomSideTiles[21] = From1280(getResources(),R.drawable.tablemjh22);
		bottomSideTiles[22] = From1280(getResources(),R.drawable.tablemjh23);
		bottomSideTiles[23] = From1280(getResources(),R.drawable.tablemjh24);
		bottomSideTiles[24] = From1280(getResources(),R.drawable.tablemjh25);
		bottomSideTiles[25] = From1280(getResources(),R.drawable.tablemjh26);
		bottomSideTiles[26] = From1280(getResources(),R.drawable.tablemjh27);
		bottomSideTiles[27] = From1280(getResources(),R.drawable.tablemjh28);
		bottomSideTiles[28] = From1280(getResources(),R.drawable.tablemjh29);
		bottomSideTiles[29] = From1280(getResources(),R.drawable.tablemjh30);
		bottomSideTiles[30] = From1280(getResources(),R.drawable.tablemjh31);
		bottomSideTiles[31] = From1280(getResources(),R.drawable.tablemjh32);
		bottomSideTiles[32] = From1280(getResources(),R.drawable.tablemjh33);
		bottomSideTiles[33] = From1280(getResources(),R.drawable.tablemjh34);    
    
		backImages = new Bitmap[34];
		backImages[0] = From1280(getResources(),R.drawable.tablemjeh1);
		backImages[1] = From1280(getResources(),R.drawable.tablemjeh2);
		backImages[2] = From1280(getResources(),R.drawable.tablemjeh3);
		backImages[3] = From1280(getResources(),R.drawable.tablemjeh4);
		backImages[4] = From1280(getResources(),R.drawable.tablemjeh5);
		backImages[5] = From1280(getResources(),R.drawable.tablemjeh6);
		backImages[6] = From1280(getResources(),R.drawable.tablemjeh7);
		backImages[7] = From1280(getResources(),R.drawable.tablemjeh8);
		backImages[8] = From1280(getResources(),R.drawable.tablemjeh9);
		backImages[9] = From1280(getResources(),R.drawable.tablemjeh10);
		backImages[10] = From1280(getResources(),R.drawable.tablemjeh11);
		backImages[11] = From1280(getResources(),R.drawable.tablemjeh12);
		backImages[12] = From1280(getResources(),R.drawable.tablemjeh13);
		backImages[13] = From1280(getResources(),R.drawable.tablemjeh14);
		backImages[14] = From1280(getResources(),R.drawable.tablemjeh15);
		backImages[15] = From1280(getResources(),R.drawable.tablemjeh16);
		backImages[16] = From1280(getResources(),R.drawable.tablemjeh17);
		backImages[17] = From1280(getResources(),R.drawable.tablemjeh18);
		backImages[18] = From1280(getResources(),R.drawable.tablemjeh19);
		backImages[19] = From1280(getResources(),R.drawable.tablemjeh20);
		backImages[20] = From1280(getResources(),R.drawable.tablemjeh21);
		backImages[21] = From1280(getResources(),R.drawable.tablemjeh22);
		backImages[22] = From1280(getResources(),R.drawable.tablemjeh23);
		backImages[23] = From1280(getResources(),R.drawable.tablemjeh24);
		backImages[24] = From1280(getResources(),R.drawable.tablemjeh25);
		backImages[25] = From1280(getResources(),R.drawable.tablemjeh26);
		backImages[26] = From1280(getResources(),R.drawable.tablemjeh27);
		backImages[27] = From1280(getResources(),R.drawable.tablemjeh28);
		backImages[28] = From1280(getResources(),R.drawable.tablemjeh29);
		backImages[29] = From1280(getResources(),R.drawable.tablemjeh30);
		backImages[30] = From1280(getResources(),R.drawable.tablemjeh31);
		backImages[31] = From1280(getResources(),R.drawable.tablemjeh32);
		backImages[32] = From1280(getResources(),R.drawable.tablemjeh33);
		backImages[33] = From1280(getResources(),R.drawable.tablemjeh34);        

		ghostBitmaps = new Bitmap[34];
		ghostBitmaps[0] = From1280(getResources(),R.drawable.tablemjnh1);
		ghostBitmaps[1] = From1280(getResources(),R.drawable.tablemjnh2);
		ghostBitmaps[2] = From1280(getResources(),R.drawable.tablemjnh3);
		ghostBitmaps[3] = From1280(getResources(),R.drawable.tablemjnh4);
		ghostBitmaps[4] = From1280(getResources(),R.drawable.tablemjnh5);
		ghostBitmaps[5] = From1280(getResources(),R.drawable.tablemjnh6);
		ghostBitmaps[6] = From1280(getResources(),R.drawable.tablemjnh7);
		ghostBitmaps[7] = From1280(getResources(),R.drawable.tablemjnh8);
		ghostBitmaps[8] = From1280(getResources(),R.drawable.tablemjnh9);
		ghostBitmaps[9] = From1280(getResources(),R.drawable.tablemjnh10);
		ghostBitmaps[10] = From1280(getResources(),R.drawable.tablemjnh11);
		ghostBitmaps[11] = From1280(getResources(),R.drawable.tablemjnh12);
		ghostBitmaps[12] = From1280(getResources(),R.drawable.tablemjnh13);
		ghostBitmaps[13] = From1280(getResources(),R.drawable.tablemjnh14);
		ghostBitmaps[14] = From1280(getResources(),R.drawable.tablemjnh15);
		ghostBitmaps[15] = From1280(getResources(),R.drawable.tablemjnh16);
		ghostBitmaps[16] = From1280(getResources(),R.drawable.tablemjnh17);
		ghostBitmaps[17] = From1280(getResources(),R.drawable.tablemjnh18);
		ghostBitmaps[18] = From1280(getResources(),R.drawable.tablemjnh19);
		ghostBitmaps[19] = From1280(getResources(),R.drawable.tablemjnh20);
		ghostBitmaps[20] = From1280(getResources(),R.drawable.tablemjnh21);
		ghostBitmaps[21] = From1280(getResources(),R.drawable.tablemjnh22);
		ghostBitmaps[22] = From1280(getResources(),R.drawable.tablemjnh23);
		ghostBitmaps[23] = From1280(getResources(),R.drawable.tablemjnh24);
		ghostBitmaps[24] = From1280(getResources(),R.drawable.tablemjnh25);
		ghostBitmaps[25] = From1280(getResources(),R.drawable.tablemjnh26);
		ghostBitmaps[26] = From1280(getResources(),R.drawable.tablemjnh27);
		ghostBitmaps[27] = From1280(getResources(),R.drawable.tablemjnh28);
		ghostBitmaps[28] = From1280(getResources(),R.drawable.tablemjnh29);
		ghostBitmaps[29] = From1280(getResources(),R.drawable.tablemjnh30);
		ghostBitmaps[30] = From1280(getResources(),R.drawable.tablemjnh31);
		ghostBitmaps[31] = From1280(getResources(),R.drawable.tablemjnh32);
		ghostBitmaps[32] = From1280(getResources(),R.drawable.tablemjnh33);
		ghostBitmaps[33] = From1280(getResources(),R.drawable.tablemjnh34);
		
		hiddenTileBitmaps = new Bitmap[34];
		hiddenTileBitmaps[0] = From1280(getResources(),R.drawable.tablemjwh1);
		hiddenTileBitmaps[1] = From1280(getResources(),R.drawable.tablemjwh2);
		hiddenTileBitmaps[2] = From1280(getResources(),R.drawable.tablemjwh3);
		hiddenTileBitmaps[3] = From1280(getResources(),R.drawable.tablemjwh4);
		hiddenTileBitmaps[4] = From1280(getResources(),R.drawable.tablemjwh5);
		hiddenTileBitmaps[5] = From1280(getResources(),R.drawable.tablemjwh6);
		hiddenTileBitmaps[6] = From1280(getResources(),R.drawable.tablemjwh7);
		hiddenTileBitmaps[7] = From1280(getResources(),R.drawable.tablemjwh8);
		hiddenTileBitmaps[8] = From1280(getResources(),R.drawable.tablemjwh9);
		hiddenTileBitmaps[9] = From1280(getResources(),R.drawable.tablemjwh10);
		hiddenTileBitmaps[10] = From1280(getResources(),R.drawable.tablemjwh11);
		hiddenTileBitmaps[11] = From1280(getResources(),R.drawable.tablemjwh12);
		hiddenTileBitmaps[12] = From1280(getResources(),R.drawable.tablemjwh13);
		hiddenTileBitmaps[13] = From1280(getResources(),R.drawable.tablemjwh14);
		hiddenTileBitmaps[14] = From1280(getResources(),R.drawable.tablemjwh15);
		hiddenTileBitmaps[15] = From1280(getResources(),R.drawable.tablemjwh16);
		hiddenTileBitmaps[16] = From1280(getResources(),R.drawable.tablemjwh17);
		hiddenTileBitmaps[17] = From1280(getResources(),R.drawable.tablemjwh18);
		hiddenTileBitmaps[18] = From1280(getResources(),R.drawable.tablemjwh19);
		hiddenTileBitmaps[19] = From1280(getResources(),R.drawable.tablemjwh20);
		hiddenTileBitmaps[20] = From1280(getResources(),R.drawable.tablemjwh21);
		hiddenTileBitmaps[21] = From1280(getResources(),R.drawable.tablemjwh22);
		hiddenTileBitmaps[22] = From1280(getResources(),R.drawable.tablemjwh23);
		hiddenTileBitmaps[23] = From1280(getResources(),R.drawable.tablemjwh24);
		hiddenTileBitmaps[24] = From1280(getResources(),R.drawable.tablemjwh25);
		hiddenTileBitmaps[25] = From1280(getResources(),R.drawable.tablemjwh26);
		hiddenTileBitmaps[26] = From1280(getResources(),R.drawable.tablemjwh27);
		hiddenTileBitmaps[27] = From1280(getResources(),R.drawable.tablemjwh28);
		hiddenTileBitmaps[28] = From1280(getResources(),R.drawable.tablemjwh29);
		hiddenTileBitmaps[29] = From1280(getResources(),R.drawable.tablemjwh30);
		hiddenTileBitmaps[30] = From1280(getResources(),R.drawable.tablemjwh31);
		hiddenTileBitmaps[31] = From1280(getResources(),R.drawable.tablemjwh32);
		hiddenTileBitmaps[32] = From1280(getResources(),R.drawable.tablemjwh33);
		hiddenTileBitmaps[33] = From1280(getResources(),R.drawable.tablemjwh34);
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(getResources(),R.drawable.avatar1);
		avatarBitmaps[1] = From1280(getResources(),R.drawable.avatar2);
		avatarBitmaps[2] = From1280(getResources(),R.drawable.avatar3);
		avatarBitmaps[3] = From1280(getResources(),R.drawable.avatar4);
		avatarBitmaps[4] = From1280(getResources(),R.drawable.avatar5);
		avatarBitmaps[5] = From1280(getResources(),R.drawable.avatar6);
		avatarBitmaps[6] = From1280(getResources(),R.drawable.avatar7);
		avatarBitmaps[7] = From1280(getResources(),R.drawable.avatar8);
		avatarBitmaps[8] = From1280(getResources(),R.drawable.avatar9);
		avatarBitmaps[9] = From1280(getResources(),R.drawable.avatar10);
		avatarBitmaps[10] = From1280(getResources(),R.drawable.avatar11);
		avatarBitmaps[11] = From1280(getResources(),R.drawable.avatar12);
		
		// This index order is the only link between an action index and its image, so any index
		// used to pick an action image has to follow it.
		actionBitmaps = new Bitmap[6];
		actionBitmaps[0] = From1280(getResources(),R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(),R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(),R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(),R.drawable.dianpao);
		actionBitmaps[4] = From1280(getResources(),R.drawable.chi);
		actionBitmaps[5] = From1280(getResources(),R.drawable.hua7);
		
		flatBitmaps_800 = new Bitmap[8];
		flatBitmaps_800[0] = From1280(getResources(),R.drawable.buhua1);
		flatBitmaps_800[1] = From1280(getResources(),R.drawable.buhua2);
		flatBitmaps_800[2] =	From1280(getResources(),R.drawable.buhua3);
		flatBitmaps_800[3] =	From1280(getResources(),R.drawable.buhua4);
		flatBitmaps_800[4] =	From1280(getResources(),R.drawable.buhua5);
		flatBitmaps_800[5] =	From1280(getResources(),R.drawable.buhua6);
		flatBitmaps_800[6] =	From1280(getResources(),R.drawable.buhua7);
		flatBitmaps_800[7] =	From1280(getResources(),R.drawable.buhua8);
		
		bgBitmap = From1280(getResources(),R.drawable.scorewin);
		// Logs the width and height of the loaded score window image.
		TLog.v("iory123", "gameScoreWin:"+bgBitmap.getWidth()+","+bgBitmap.getHeight());
		boardBitmap = From1280(getResources(),R.drawable.huangzhuang800);
		flowerImage = From1280(getResources(),R.drawable.buhua);
		mTingBitmap = From1280(getResources(),R.drawable.ting);
		godOfWealthImage = From1280(getResources(),R.drawable.caishen);
		arrowBitmap = From1280(getResources(),R.drawable.table_4);
		gbmjImage = From1280(getResources(),R.drawable.gbmj);
		bankerImage = From1280(getResources(),R.drawable.zhuang);
		numberBitmaps = new Bitmap[4];
		numberBitmaps[0] = From1280(getResources(),R.drawable.dongfeng);
		numberBitmaps[1] = From1280(getResources(),R.drawable.nanfeng);
		numberBitmaps[2] = From1280(getResources(),R.drawable.xifeng);
		numberBitmaps[3] = From1280(getResources(),R.drawable.beifeng);
		pileBitmaps = new Bitmap[4];
		// Index order is east, south, west, north.
		pileBitmaps[0] = From1280(getResources(),R.drawable.east);
		pileBitmaps[1] = From1280(getResources(),R.drawable.south);
		pileBitmaps[2] = From1280(getResources(),R.drawable.west);
		pileBitmaps[3] = From1280(getResources(),R.drawable.north);
		actionBitmapt = From1280(getResources(),R.drawable.mb2);
		avatarBitmap = From1280(getResources(),R.drawable.netstart);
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
		// The arrow order is not the file order. Index 0 is arrow2, 1 is arrow4, 2 is arrow1, 3 is
		// arrow3 and 4 is arrow0. Keep this mapping when adding or renaming images.
		arrowImages[0] = From1280(getResources(),R.drawable.arrow2);
	  arrowImages[1] = From1280(getResources(),R.drawable.arrow4);
	  arrowImages[2] = From1280(getResources(),R.drawable.arrow1);
	  arrowImages[3] = From1280(getResources(),R.drawable.arrow3);
	  arrowImages[4] = From1280(getResources(),R.drawable.arrow0);
	  flowerImages[0] = From1280(getResources(),R.drawable.hand1);
	  flowerImages[1] = From1280(getResources(),R.drawable.hand2);
	  flowerImages[2] = From1280(getResources(),R.drawable.hand3);
	  flowerImages[3] = From1280(getResources(),R.drawable.hand4);
	  flowerImages[4] = From1280(getResources(),R.drawable.hand5);
	  flowerImages[5] = From1280(getResources(),R.drawable.hand6);
	  flowerImages[6] = From1280(getResources(),R.drawable.hand7);

	  cursorBitmap = From1280(getResources(),R.drawable.hand);
	}

}
