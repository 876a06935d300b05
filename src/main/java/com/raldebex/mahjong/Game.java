/*
 * Holds the state of one mahjong game as plain fields, with no behaviour of its own. The
 * constructor sets most counters and flags to fixed starting values, creates four Player objects
 * and the CharPair holders, and allocates charBuffer and sezipoint. Java runs every field
 * initialiser before the constructor body, so the arrays and CharPair fields declared below it
 * already exist when it starts. Fields without an initialiser that the constructor does not touch
 * keep Java defaults of 0, false or null.
 */
package com.raldebex.mahjong;

public class Game {
	public static final int gsNoStart = 0;
	public static final int gsPlay = 1;
	public static final int gsScore = 2;
	public static final int gssezi = 3;
// 0:未开始 1:游戏中 2:得分中 3:掷骰
	boolean flagF;
	boolean flagK;
	public int m_nZhongNiao;
	int round;
	boolean flagC;

	int counter;
	public int m_nMiniFan;
	public boolean g_bUseCaiShen;
	int fanLevel;
	int handIndex;
	int turnIndex;
	boolean flagJ;
	int lastIndex;
	public int CurrMjIndex;
	public int m_nwhoisbanker;
	int dealerCount;
	int wallCount;
	boolean flagP;
	boolean flagQ;
	boolean flagR;
	boolean flagT;
	public boolean g_bcouldchi;
	public int lianzhuanglast;
	/**
	 * Set to 108 here and again in the constructor, so each new Game starts with 108.
	 */
	public int MAX_SX_NUM = 108;

	boolean flagV;
	int waitCount;
	int extraCount;
	public int m_nLastLianZhuang;

	Player[] players;
	char[] charBuffer;
	public CharPair m_CaiShen;
	public int[] sezipoint;
	CharPair tempTile;
	public CharPair m_NiaoMj;
	CharPair pendingTile;
	CharPair[] sideTiles;



	public Game() {
		round = 0;
		flagC = false;

		counter = 0;
		m_nMiniFan = 0;
		g_bUseCaiShen = false;
		fanLevel = 0;
		handIndex = 0;
		turnIndex = 0;
		flagJ = false;
		lastIndex = 0;
		CurrMjIndex = 0;
		m_nwhoisbanker = 0;
		dealerCount = 0;
		wallCount = 0;
		// flagP is the only flag the constructor sets to true; every other flag it touches starts
		// false.
		flagP = true;
		flagQ = false;
		flagR = false;
		flagT = false;
		g_bcouldchi = false;
		lianzhuanglast = 0;
		MAX_SX_NUM = 108;
		flagV = false;
		waitCount = 0;
		extraCount = 0;
		m_nLastLianZhuang = 0;

		// Four Player objects, one for each seat index 0 to 3, are created up front.
		players = new Player[4];
		for (int i = 0; i < 4; i++)
			players[i] = new Player();
		charBuffer = new char[80];
		m_CaiShen = new CharPair();
		// Three sezipoint slots, all starting at 0.
		sezipoint = new int[3];
		tempTile = new CharPair();
		m_NiaoMj = new CharPair();
		pendingTile = new CharPair();
		sideTiles = new CharPair[2];
		for (int i = 0; i < 2; i++)
			sideTiles[i] = new CharPair();
	}
	/**
	 * The constructor does not set this, so a new Game starts at 0, which equals gsNoStart.
	 */
	int gameState;
	boolean gameOver;
	/**
	 * Most int arrays here have 72 entries; wallMj has 80 and headerData 76.
	 */
	int[] deckInfo = new int[72];
	boolean deckFlag;
	int headerValue;
	CharPair lastPlayedMj = new CharPair();
	int seziAni;
	int statusValue;
	boolean sceneFlag;
	boolean animFlag;
	boolean dealFlag;
	/**
	 * Two CharPair holders, created along with the object just as sideTiles are.
	 */
	CharPair[] seziMj = {new CharPair(), new CharPair()};
	int turn;
	int zhuangCount;
	boolean firstFanByTimes;
	boolean faCaiGang;
	boolean hasGangTiles;
	int[] wallMj = new int[80];
	boolean wallFlag;
	int currPlayer;
	int actionPlayer;
	boolean bCanAction;
	int lastInfo;
	int seziStep;
	boolean turnHidden;
	int markCount;
	int mode;
	int seat;
	int markSeat;
	int[] headerData = new int[76];
	boolean headerFlag;
	boolean scoreShown;
	boolean bGotInfo;
	boolean bGameOption;
	int WhoIsOnTurn;
	int nSeziWho;
	boolean bBankerFlag;
	int nBanker;
	int state;
	boolean canPlay;
	int zhuang;
	boolean kaiBao;
	int huangFan;
	int leZi;
	boolean scoreUpdated;
	int[] ccData = new int[72];
	int status;
	int m_nSeziAni;
	boolean bFlagMark;
	int QWay;
	int PWay;
	boolean playback;
	int[] OMjs = new int[72];
	boolean settled;
	int[] tiles = new int[72];
	boolean bOpen;
	int dealerSeat;
	int displayMode;
	CharPair markMj = new CharPair();
	int turnValue;
	boolean optionFlag;
	int dealer;
	boolean bGameOver;
	int[] historyData = new int[72];
	int seziAniParam;
	int stepValue;
	CharPair lastMj = new CharPair();
	int[] tableInfo = new int[72];
	boolean publicFlag;
	int seatInfo;
	int turnInfo;
	int roundInfo;
	int statusInfo;
	boolean bFlagJ;
	boolean bFlagK;
	int lastAction;
	int diceIndex;
	boolean idle;
	int infoState;
	boolean bRoundFlag;
	int nRoundCount;
	int nWindRound;
	boolean bTingMo;
	int nTingMo;
	boolean stateFlag;
	int aniIndex;
	int alphaValue;
	int turnSeat;
	boolean gameEnded;
	int[] wallCards = new int[72];
	boolean bWallFlag;
	int gameFlag;
}
