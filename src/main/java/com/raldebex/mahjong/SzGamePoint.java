/*
 * Plain mutable holder of an x and y position, tied to one SzGameView.
 */
package com.raldebex.mahjong;

final class SzGamePoint
{

	int posX;
	int posY;
	final SzGameView view;

	SzGamePoint(SzGameView szgameview)
	{
		super();
		view = szgameview;
	}
}
