package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * GameEngine对象，提供游戏数据接口的对象
	 */
	GameEngine ge;

	/**
	 * 游戏对象，提供具体游戏功能的对象
	 */
	Game game;

	int[] values;

	public int nWidth = 480;//屏幕推荐显示宽度
	public int nHeight = 320;//屏幕推荐显示高度
	public int nAllLeft;
	public int nAllTop;

	Bitmap actionBitmap;
	Bitmap chiBitmaps[];
	/**
	 * Height kept free along the bottom edge; player 0's avatar and text are raised by this
	 * amount.
	 */
	public int mjheight = 71;

	/**
	 * 玩家头像
	 */
	Bitmap avatars[];
	
	/**
	 * Seats are placed by index: 0 bottom, 1 right edge, 2 top, 3 left edge. Each avatar is picked
	 * through ge.randomIds, so randomIds needs four valid indexes into avatars.
	 */
	public void DrawFlatAvatarM(Canvas c)
	{
		// When not logged in, all four seats are drawn with avatar and score only, whatever
		// isPlaying says, and then the method returns.
		if(!ge.loggedIn)
		{
		 // Player 0's avatar bottom sits mjheight above the screen bottom: with nHeight 320, an
		 // avatar 50px high and mjheight 71, y = 320-50-71 = 199.
		 Utils.JoyDraw(c, avatars[ge.randomIds[0]], 0,nHeight-avatars[0].getHeight()-mjheight, null);
		 Utils.JoyDraw(c, avatars[ge.randomIds[1]], nWidth-avatars[1].getWidth(),80, null);
		 Utils.JoyDraw(c, avatars[ge.randomIds[2]], nAllLeft+320,0, null);
		 Utils.JoyDraw(c, avatars[ge.randomIds[3]], 0,80, null);
		 DrawNum(c,game.players[0].score, avatars[0].getWidth()+5, nHeight-31-mjheight+17);
		 DrawNum(c,game.players[1].score, nWidth-avatars[1].getWidth(), (avatars[1].getHeight()+80+17));
		 DrawNum(c,game.players[2].score,nAllLeft+320+avatars[2].getWidth(),17);
		 DrawNum(c,game.players[3].score, 0, (avatars[3].getHeight()+80+17));
		 return;
		}
		// A new Paint is made on every call, with 18px white anti-aliased text for the names.
		Paint p=new Paint();
		p.setTextSize(18);
		p.setAntiAlias(true);
		p.setColor(0xffffffff);

		if (game.players[0].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[0]], nAllLeft+0,nAllTop+nHeight-avatars[0].getHeight()-mjheight-10, null);
			// drawText takes y as the baseline, so the name sits 5px above the score line drawn
			// below it.
			c.drawText(ge.playerNames[0], nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+20,p);
			DrawNum(c,game.players[0].score, nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+25);
			// The action marker appears only while the player has an action and game.state is not
			// 1.
			if(game.players[0].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+nHeight-actionBitmap.getHeight()-mjheight-10, null);
		}
		if (game.players[1].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[1]], nAllLeft+nWidth-avatars[1].getWidth(),nAllTop+110, null);
			c.drawText(ge.playerNames[1], nAllLeft+nWidth-75, nAllTop+110+avatars[1].getHeight()+20, p);
			DrawNum(c,game.players[1].score, nAllLeft+nWidth-75, (nAllTop+110+avatars[1].getHeight()+25));
			if(game.players[1].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+nWidth-75-actionBitmap.getWidth()-10,nAllTop+110+avatars[1].getHeight()+20, null);
		}
		if (game.players[2].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[2]], nAllLeft+250,nAllTop+0, null);
			c.drawText(ge.playerNames[2], nAllLeft+250+avatars[2].getWidth(), nAllTop+0+20, p);
			DrawNum(c,game.players[2].score,nAllLeft+250+avatars[2].getWidth(), (nAllTop+0+25));
			if(game.players[2].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+0+80, null);
		}
		if (game.players[3].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[3]], nAllLeft+0,nAllTop+110, null);
			c.drawText(ge.playerNames[3], nAllLeft+0, nAllTop+110+avatars[3].getHeight()+20, p);
			DrawNum(c,game.players[3].score, nAllLeft+0, (nAllTop+110+avatars[3].getHeight()+25));
			if(game.players[3].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+actionBitmap.getWidth()+50,nAllTop+110+avatars[1].getHeight()+20, null);
		}
	}

	/**
	 * Same seat order and layout rules as DrawFlatAvatarM, with wider offsets for a larger screen.
	 */
	public void DrawFlatAvatarPad(Canvas c)
	{
		if(!ge.loggedIn)
		{
		 Utils.JoyDraw(c, avatars[ge.randomIds[0]], nAllLeft+0,nAllTop+nHeight-avatars[0].getHeight()-mjheight-10, null);
		 Utils.JoyDraw(c, avatars[ge.randomIds[1]], nWidth-avatars[1].getWidth(),nAllTop+150, null);
		 Utils.JoyDraw(c, avatars[ge.randomIds[2]],nAllLeft+700+300-100,nAllTop+0, null);
		 Utils.JoyDraw(c, avatars[ge.randomIds[3]], nAllLeft+0,nAllTop+150, null);
		 DrawNum(c,game.players[0].score, nAllLeft+avatars[0].getWidth()+5, nHeight-50-mjheight-10+25);
		 DrawNum(c,game.players[1].score, nWidth-90, (avatars[1].getHeight()+150+25));
		 DrawNum(c,game.players[2].score,nAllLeft+700+avatars[2].getWidth()+300-100,25);
		 DrawNum(c,game.players[3].score, nAllLeft+0, (avatars[3].getHeight()+150+25));
		 return;
		}
		Paint p=new Paint();
		p.setTextSize(18);
		p.setAntiAlias(true);
		p.setColor(0xffffffff);

		if (game.players[0].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[0]], nAllLeft+0,nAllTop+nHeight-avatars[0].getHeight()-mjheight-10, null);
			c.drawText(ge.playerNames[0], nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+20,p);
			DrawNum(c,game.players[0].score, nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+25);
			if(game.players[0].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+nHeight-actionBitmap.getHeight()-mjheight-10, null);
		}
		if (game.players[1].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[1]], nAllLeft+nWidth-avatars[1].getWidth(),nAllTop+110, null);
			c.drawText(ge.playerNames[1], nAllLeft+nWidth-75, nAllTop+110+avatars[1].getHeight()+20, p);
			DrawNum(c,game.players[1].score, nAllLeft+nWidth-75, (nAllTop+110+avatars[1].getHeight()+25));
			if(game.players[1].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+nWidth-75-actionBitmap.getWidth()-10,nAllTop+110+avatars[0].getHeight()+20, null);
		}
		if (game.players[2].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[2]], nAllLeft+550,nAllTop+0, null);
			c.drawText(ge.playerNames[2], nAllLeft+550+avatars[2].getWidth(), nAllTop+0+20, p);
			DrawNum(c,game.players[2].score,nAllLeft+550+avatars[2].getWidth(), (nAllTop+0+25));
			if(game.players[2].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+0+80, null);
		}
		if (game.players[3].isPlaying) {
			Utils.JoyDraw(c, avatars[ge.randomIds[3]], nAllLeft+0,nAllTop+110, null);
			c.drawText(ge.playerNames[3], nAllLeft+0, nAllTop+110+avatars[3].getHeight()+20, p);
			DrawNum(c,game.players[3].score, nAllLeft+0, (nAllTop+110+avatars[3].getHeight()+25));
			if(game.players[3].hasAction&&game.state != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+actionBitmap.getWidth()+50,nAllTop+110+avatars[1].getHeight()+20, null);
		}
	}
	/**
	 * Added only by DrawFlatCC, shifting its rows and columns down together.
	 */
	int cardSpacing;
	// flag值为2时画两张叠放的牌，为1时画一张
	public void DrawFlatCC(Canvas c, char flag[]) {
		
		// flag needs at least 72 entries, read as four runs of 18: top row 36..53, bottom row
		// 17..0, left column 35..18, right column 54..71. Any value other than 1 or 2 leaves that
		// slot empty. The 18 tiles are centred by width: with nWidth 480 and a 20px tile,
		// (480-360)/2 = 60.
		int startPos=(nWidth-chiBitmaps[0].getWidth()*18)/2;
		int i;
		for (i=0;i<18;i++) {
		if(flag[36+i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+62+cardSpacing, null);
			// The second copy is drawn 5px higher and after the first, so it overlaps it and reads
			// as the upper tile of a stack.
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+62+cardSpacing-5, null);
		}
		else
		if(flag[36+i]==1)
		Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+62+cardSpacing, null);
		}
		for (i=0;i<18;i++) {
		// The bottom row walks its run backwards, so flag[17] lands at the left end and flag[0] at
		// the right.
		if(flag[17-i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+300+cardSpacing, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+300+cardSpacing-5, null);
		}
		else
		if(flag[17-i]==1)
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+300+cardSpacing, null);
		}
		
		// startPos is reused from here on as a y origin for the two side columns, which step 15px
		// per tile.
		startPos=nAllTop+50+cardSpacing;
		for (i=0;i<18;i++) {
			if(flag[35-i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+142, startPos+i*15, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+142, startPos+i*15-8, null);
			}
			else
			if(flag[35-i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+142, startPos+i*15, null);
		}
		for (i=0;i<18;i++) {
			if(flag[54+i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+620, startPos+i*15, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+620, startPos+i*15-8, null);
			}
			else
			if(flag[54+i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+620, startPos+i*15, null);
		    }
		}
	/**
	 * Same flag layout as DrawFlatCC, but with fixed row positions and no cardSpacing. Stacked
	 * copies sit 10px higher in rows, and the columns start at nAllTop+95 and step 19px.
	 */
	public void DrawFlatCCH(Canvas c, char flag[]) {
		int startPos=(nWidth-chiBitmaps[0].getWidth()*18)/2;
		int i;
		for (i=0;i<18;i++) {
		if(flag[36+i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+90, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+90-10, null);
		}
		else
		if(flag[36+i]==1)
		Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+90, null);
		}
		for (i=0;i<18;i++) {
		if(flag[17-i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+459, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+459-10, null);
		}
		else
		if(flag[17-i]==1)
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+459, null);
		}
		startPos=nAllTop+65+19+11;
		for (i=0;i<18;i++) {
			if(flag[35-i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+143, startPos+i*19, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+143, startPos+i*19-8, null);
			}
			else
			if(flag[35-i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+143, startPos+i*19, null);
		}
		for (i=0;i<18;i++) {
			if(flag[54+i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+800, startPos+i*19, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+800, startPos+i*19-8, null);
			}
			else
			if(flag[54+i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+800, startPos+i*19, null);
		    }
		}

	/**
	 * Unlike DrawFlatCC and DrawFlatCCH, the centred x here includes nAllLeft. Stacked copies sit
	 * 3px higher in rows and 4px higher in columns, and the columns step 9px per tile.
	 */
	public void DrawFlatCCM(Canvas c, char flag[]) {
		int startPos=(nWidth-chiBitmaps[0].getWidth()*18)/2+nAllLeft;
		int i;
		for (i=0;i<18;i++) {
		if(flag[36+i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+50+26, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+50+26-3, null);
		}
		else
		if(flag[36+i]==1)
		Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+50+26, null);
		}
		for (i=0;i<18;i++) {
		if(flag[17-i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+217, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+217-3, null);
		}
		else
		if(flag[17-i]==1)
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+217, null);
		}
		startPos=nAllTop+42+11+9;
		for (i=0;i<18;i++) {
			if(flag[35-i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+70, startPos+i*9, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+70, startPos+i*9-4, null);
			}
			else
			if(flag[35-i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+70, startPos+i*9, null);
		}
		for (i=0;i<18;i++) {
			if(flag[54+i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+390, startPos+i*9, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+390, startPos+i*9-4, null);
			}
			else
			if(flag[54+i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+390, startPos+i*9, null);
		    }
		}
}
