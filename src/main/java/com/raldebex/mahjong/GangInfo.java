/*
 * One kong record: its tile, allocated up front so never null, plus a count.
 */
package com.raldebex.mahjong;

final class GangInfo
{
	CharPair tile;//杠的牌
	int count;
	
	public GangInfo()
	{
		tile = new CharPair();
	}
}
