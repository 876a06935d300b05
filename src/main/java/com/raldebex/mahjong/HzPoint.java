/*
 * Mutable x/y pair bound to the HzGameView it was built for.
 */
package com.raldebex.mahjong;

final class HzPoint {
	HzPoint(HzGameView gameview) {
		gameView = gameview;
	}

	final HzGameView gameView;
	int x;
	int y;
}
