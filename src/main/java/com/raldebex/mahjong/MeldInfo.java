/*
 * Container for one meld group: suit chars, several parallel four-slot card arrays, int flag
 * arrays and type and count fields. Every CharPair array is pre-filled, either by its field
 * initializer or by the constructor, so readers can assign a card's first and second without null
 * checks. The int arrays start zeroed.
 */
package com.raldebex.mahjong;

final class MeldInfo
{
	char[] colors;
	char sameColor;
	CharPair[] pengMj;
	CharPair[] gangMj;
	int gangType;
	public MeldInfo()
	{
		colors = new char[4];
		pengMj = new  CharPair[4];
		gangMj = new CharPair[4];
		int i;
		for(i=0;i<4;i++)
		{
			pengMj[i] = new CharPair();
			gangMj[i] = new CharPair();
		}
	}
	int kind;
	int source;
	/**
	 * Field initializers like this run before the constructor body, so these arrays exist even
	 * before pengMj and gangMj are filled.
	 */
	CharPair[] cards = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int[] flags = new int[4];
	CharPair[] sourceCards = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	CharPair[] tiles = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int[] tileFlags = new int[4];
	CharPair[] extraTiles = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	CharPair[] linkedTiles = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int type;
	int count;
	int[] cardFlags = new int[4];
	CharPair[] srcCards = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int KongCount;
	int sameType;
	CharPair[] TempMjs = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int[] Mark = new int[4];
	CharPair[] ExtraMjs = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int groupType;
	int groupParam;
	int nGroupType;
	int nGroupKind;
	int[] owners = new int[4];
	CharPair[] sourceTiles = {new CharPair(), new CharPair(), new CharPair(), new CharPair()};
}
