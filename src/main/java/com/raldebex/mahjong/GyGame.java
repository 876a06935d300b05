/*
 * Holds the state of a four-player game with HbPlayer seats. The constructor starts it in
 * gsNoStart, gives each player a score of 10000, and allocates m_JiMj, a two-entry sezipoint array
 * and a 72-entry wall.
 */
package com.raldebex.mahjong;

public class GyGame
{
	public final static int gsNoStart=0;
	public final static int gsPlay=1;
	public final static int gsScore=2;
	public final static int gssezi=3;
	
	int gameState;		//游戏状态:未开始,正在游戏,结算点数等 
	HbPlayer[] players;
	char[]  wall;
	public CharPair m_JiMj;
	public int m_nJiMj;
	public int[] sezipoint;
	
	boolean bStarted,bDealt;
	int nTurn,nBanker;
	boolean bSwapped;

	public GyGame()
	{	
		gameState=gsNoStart;
		nTurn=0;
		bStarted=bDealt=bSwapped=false;
		nBanker=0;
		int i;		
		players=new HbPlayer[4];
		for (i=0;i<4;i++){
			players[i]=new HbPlayer();
			players[i].score=10000;
		}
		m_JiMj=new CharPair();
		sezipoint=new int[2];
		wall=new char[72];
	}
}
