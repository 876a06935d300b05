/*
 * Holds the state of one four-player game. Its fields are a state code from the four gs constants,
 * four GyPlayer seats, a 72-entry wall, a three-entry sezipoint array and CharPair fields. The
 * constructor only allocates these and sets their starting values.
 */
package com.raldebex.mahjong;

public class GdGame
{
	//Game fields
	public final static int gsNoStart=0;
	public final static int gsPlay=1;
	public final static int gsScore=2;
	public final static int gssezi=3;
	
	int gameState;		//游戏状态:未开始,正在游戏,结算点数等 
	GyPlayer[] players;
	char[] wall;
	
	boolean bStarted,bDealt;
	int nTurn,nRound,nBanker;
	public int m_nMaMj,m_nMiniFan;
	public CharPair m_CaiShen;
	public CharPair[] m_MaMj;
	public int[] sezipoint;
	public boolean g_bUseCaiShen,g_bTuiDaoHu;
	CharPair m_Spare;	

	public GdGame()
	{	
		gameState=gsNoStart;
		nTurn=0;
		m_nMiniFan=0;
		bStarted=bDealt=false;
		nRound=nBanker=0;
		g_bUseCaiShen=g_bTuiDaoHu=false;
		int i;		
		players=new GyPlayer[4];
		for (i=0;i<4;i++) players[i]=new GyPlayer();
		wall=new char[72];
		for (i=0;i<72;i++) wall[i]='\0';
		
		m_CaiShen=new CharPair();
		sezipoint=new int[3];
		m_MaMj=new CharPair[4];
		for (i=0;i<4;i++) m_MaMj[i]=new CharPair();
		m_Spare=new CharPair();
	}
	int diceFrame;
}
