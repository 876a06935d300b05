/*
 * Screen coordinate pair bound to an HbGameView, starting at (0, 0).
 */
package com.raldebex.mahjong;

final class HbPoint
{
	HbPoint(HbGameView ptgameview)
	{
		this.view = ptgameview;
		posX = 0;
		posY = 0;
	}
	
	int posX;
	int posY;
	final HbGameView view;
}
