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
}
