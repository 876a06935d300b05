/*
 * Mutable x/y pair bound to the HfGameView it was built for.
 */
package com.raldebex.mahjong;

final class HfPoint {
	HfPoint(HfGameView gameview) {
		gameView = gameview;
	}

	final HfGameView gameView;
	int x;
	int y;
}
