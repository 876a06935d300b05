/*
 * Holds one player's state for a mahjong hand: integer codes for modes, suits, actions and states,
 * the hand in Mj with parallel IsTingYong flags, discards in GivedMj, kong records in gMj, and
 * scoring fields. The constructor preallocates every CharPair array, so callers overwrite tiles in
 * place rather than replace them. It then calls InitBeforeNewPlay, which resets per-hand fields
 * while the running totals survive. Sort orders the first CardNum hand tiles, and Swap keeps each
 * tile and its IsTingYong flag together.
 */
package com.raldebex.mahjong;

final class PlayerInfo//玩家的所有信息
{
	/**
	 * Several codes share values (sichuan, untingpai, PS, WAN, woman and actcommon are all 0), so
	 * a field's meaning depends on which group it is compared against.
	 */
	public static final int sichuan = 0;	//四川麻将
	public static final int song = 1;
	public static final int tiaowu = 2;
	public static final int singleroom = 3;
	public static final int untingpai = 0;
	public static final int MAX_MJ_NUM = 14;
	public static final int MAX_NUM = 108;
	public static final int ITEM_HIDE_MJ = 1;
	public static final int ITEM_CHANGEMJ = 2;
	public static final int PE = 1;
	public static final int PS = 0;
	public static final int PN = 2;
	public static final int PW = 3;
	
	public static final int common = 1;
	public static final int woman = 0;		//女
	public static final int man = 1;		//男
	
	public static final int WAN = 0;		//万
	public static final int TIAO = 1;		//条
	public static final int TONG = 2;		//筒
	public static final int ZI = 3;		//字牌
	
	public static final int atnothing=0;   //没有行动
	public static final int atpeng=1;		//碰
	public static final int atgang=2;		//开杠
	public static final int athu=3;			//胡牌
	public static final int atdianpao=4;		//点炮
	public static final int atchi=5;			//吃

	public static final int actcommon=0;			//普通的状态 啥也没做
	public static final int actplay1=1;			//出牌前的状态
	public static final int actplay2=2;			//出牌后的状态
	public static final int actpeng1=3;			//碰之前的状态
	public static final int actpeng2=4;			//碰牌之后的状态
	public static final int actgang1=5;			//杠之前的状态
	public static final int actgang2=6;			//杠之后的状态
	public static final int acthu1=7;				//胡牌之前的状态
	public static final int acthu2=8;				//胡牌之后的状态
	public static final int actcry1=9;			//大叫前的状态
	public static final int actcry2=10;			//大叫之后的状态
	public static final int actcry3=11;
	public static final int actlook1=12;
	public static final int actlook2=13;
	public static final int actlook3=14;

	public char DingZhangColor;//该玩家的定张

	public int nTimer;				//可以当计时用
	public int nTimerMax = 1;
	boolean bSameColorReady;

	public int nColor;			//自己的脸色
	public int nDefen;			//该玩家的得分
	public char m_nWinMj;
	public CharPair[] Mj;		//手里牌，CardNum为有效的手里牌数
	public int CardNum;			//手里牌的数量
	public CharPair PlayedMj;
	public CharPair humj;			//胡牌的那张牌
	public CharPair HandMj;
	public CharPair[] GivedMj;	//打出去的所有牌
	public int GivedMjNum;		//打出去的牌的数目
	public int DrawGivedMjNum;
	public char useitem;			//该玩家使用的道具 
	public int humoney;
	public int action;				//行动列表的值
	public int SelectIndex;		//被选中的手里牌，待出
	public int act;				        //现在该玩家所处状态 
	boolean bAutoPlay;
	public int prevfan;			//之前的番数，记录用 
	public boolean prevhu;
	public boolean bDrawPlay;	//是否摸牌等待出牌状态 
	public boolean bHand;
	boolean bWaitHu;
	boolean bPengDone;
	boolean bChiDone;
	boolean bGangDone;
	boolean bHuDone;
	boolean bSettled;
	boolean bRobbing;
	public boolean bzimo;		//自摸 
	public boolean bpeng;
	public boolean bgang;
	public boolean m_bStartSameColor;

	int lastAction;
	int lastGangPos;
	int playState;
	boolean bPaused;
	public char m_chSameColor;	//同色
	public char DefaultColor;      //定缺
	public boolean bThinkDefaultColor;

	public int m_nHandTurn;		        //回合数
	int tingCount;
	public int m_nTingPai;		//听牌信息
	boolean bLocked;
	
	int prevSelectIndex;
	boolean bRainChecked;
	public int fan;					//当前番数
	public boolean m_bDecideSameColor;
	public boolean m_bWantSameColor;
	public boolean m_bWantBigPair;
	public boolean m_bWant7Pair;

	public boolean bhuazhu;//花猪
	/**
	 * Indexed in step with Mj: Sort moves flagged tiles ahead of unflagged ones and Swap exchanges
	 * flags with their tiles, so the pairing holds after reordering.
	 */
	public boolean[] IsTingYong;
	public GangInfo[] gMj;	//明暗杠信息
	public int gMjNum;	//杠总共的个数
	public char[] Wan;
	public char[] Tiao;
	public char[] Tong;
	public int rainnum;
	public int currscore;		//当局得分
	public int score;			//总积分
	int extraScore;
	int baseScore;
	public int gen;
	public int[] m_nUseTy;
	public boolean bting;
	public int[] Num;
	public int userid; // user的id
	public String hustring;
	public int gangpos;   //杠的位置

	public String name;		//姓名
	public int language;		//语言
	public int sex;
	public int[] raintype;
	public boolean[][] rainpay;
	public boolean[] hutype;
	public boolean[] gethutype;
	public boolean m_bWantBig;
	public boolean bhu;           // 胡牌了吗
	int huCount;
	int wantIndex;
    
    public boolean[] m_bSelected;
    public boolean[] m_bEnabled;
    public CharPair mHandGang;
    CharPair tempTile;
    CharPair[] tempTiles;
    CharPair[] tingTiles;
    CharPair[] gangTiles;
    int[] tileCounts;
    CharPair[] pengTiles;
	
	/**
	 * Fills every tile array with its own CharPair objects so no slot is null; Mj and IsTingYong
	 * get 15 slots, one more than MAX_MJ_NUM.
	 */
	public PlayerInfo()
	{
		Mj = new CharPair[15];
		for(int i = 0;i< 15 ;++i)
		{
			Mj[i] = new CharPair();
		}
		IsTingYong = new boolean[15];
		
		// 52 discard slots; GivedMjNum says how many are in use.
		GivedMj = new CharPair[52];
		for(int i=0;i<52;++i)
		{
			GivedMj[i] = new CharPair();
		}
		// Five kong records; gMjNum counts the used entries.
		gMj = new GangInfo[5];
		for(int i=0;i<5;++i)
		{
			gMj[i] = new GangInfo();
		}
		m_nUseTy = new int[5];
		Wan = new char[14];
		Tiao = new char[14];
		Tong = new char[14];
		Num = new int[3];
		raintype = new int[4];
		rainpay = new boolean[4][4];
		hutype = new boolean[8];
		gethutype = new boolean[12];
		m_bSelected = new boolean[15];
		m_bEnabled = new boolean[15];
		HandMj = new CharPair();
		PlayedMj = new CharPair();
		humj = new CharPair();
		tempTile = new CharPair();
		tempTiles = new CharPair[5];
		for(int i=0;i<5;++i)
		{
			tempTiles[i] = new CharPair();
		}
		tingTiles = new CharPair[15];
		for(int i=0;i<15;++i)
		{
			tingTiles[i] = new CharPair();
		}
		gangTiles = new CharPair[4];
		for(int i=0;i<4;++i)
		{
			gangTiles[i] = new CharPair();
		}
		tileCounts = new int[10];
		
		pengTiles = new CharPair[20];
		for(int i=0;i<20;++i)
		{
			pengTiles[i] = new CharPair();
		}
		// common equals man (both 1), so a new player starts with the male value.
		sex = common;		
		language = common;
		// Totals are set only here, because InitBeforeNewPlay leaves score, extraScore and
		// baseScore alone, so they carry over between hands.
		score = 0;
		extraScore = 0;
		baseScore = 0;
        InitBeforeNewPlay();
        m_bWantBig = true;
        huCount = 0;
        wantIndex = 0;
        userid = 0;
        mHandGang = new CharPair();
        name="";
        hustring="";
	}
	
	/**
	 * Copies both fields into dst, which stays the same object rather than being replaced.
	 */
	private static void copyTile(CharPair dst, CharPair src)
	{
		dst.first = src.first;
		dst.second = src.second;
	}
	
	/**
	 * Counters drop to 0 but tile arrays keep stale values, which the zero counts mark as unused.
	 * SelectIndex and prevSelectIndex become -1 (no tile selected), every m_bEnabled entry becomes
	 * true and every IsTingYong flag false, DefaultColor becomes 3 (equal to ZI, outside the 0-2
	 * suit codes), and bting starts true.
	 */
	public final void InitBeforeNewPlay()//游戏开始之前的初始化
	{
		GivedMjNum = 0;
		gMjNum = 0;
		CardNum = 0;
		bDrawPlay = false;	//是否摸牌
		SelectIndex = -1;
		
		for(int i = 0; i < 5; i++)
		{
			m_nUseTy[i] = 0;
		}

		bHand = false;
		bThinkDefaultColor = false;
		bhu = false;//是否胡牌
		currscore = 0;//当局得分
		action = 0;
		bgang = false;
		prevhu = false;
		prevfan = 0;
		bzimo = false;
		prevSelectIndex = -1;
		bting = true;
		bhuazhu = false;//花猪
		useitem = 0;
		m_nHandTurn = 0;//回合数
		m_bDecideSameColor = false;
		m_bWantSameColor = false;
		m_bWantBigPair = false;
		m_bWant7Pair = false;
		DefaultColor = 3;
		act = 0;//状态
        prevhu = false;
		rainnum = 0;
		tingCount = 0;
		m_nTingPai = 0;
		for(int i = 0; i < 15; i++)
		{
			m_bEnabled[i] = true;
			IsTingYong[i] = false;
		}

		GivedMjNum = 0;
		humoney = 0;
		bAutoPlay = false;
		bWaitHu = false;
		bPengDone = false;
		bChiDone = false;
		bGangDone = false;
		bHuDone = false;
		bSettled = false;
        bRobbing = false;
        lastAction = 0;
        lastGangPos = 0;
        bLocked = false;
        fan = 0;
        huCount = 0;
        playState = 0;
        bPaused = false;
        bRainChecked = false;
		m_bStartSameColor = false;
	}
	/**
	 * Tiles flagged in IsTingYong move to the front, and the rest follow ascending by second, ties
	 * by first; order among flagged tiles is not sorted. An unflagged tile never displaces a
	 * flagged one, since the comparison applies only when slot i is unflagged. Example with no
	 * flags, (first,second) = (5,1),(2,0),(7,0): i=0 swaps with j=1 giving (2,0),(5,1),(7,0); i=1
	 * swaps with j=2 since 1>0, giving (2,0),(7,0),(5,1). A CardNum of 0 or 1 skips the loop.
	 */
	public final void Sort()//只排手里的牌
	{
		for(int i = 0; i < CardNum - 1; i++)
		{
			for(int j = i; j < CardNum; j++)
			{
				if((IsTingYong[j]) || (!IsTingYong[i] && (Mj[i].second > Mj[j].second || Mj[i].second == Mj[j].second && Mj[i].first > Mj[j].first)))
								Swap(i, j);
			}
		}
		
	}
	/**
	 * Moves values through a temporary CharPair instead of swapping references, so each Mj slot
	 * keeps its own object while the flag travels with its tile. Equal indices change nothing.
	 */
	public final void Swap(int nIndex1, int nIndex2)
	{
		CharPair temp = new CharPair();
		copyTile(temp, Mj[nIndex1]);
		copyTile(Mj[nIndex1], Mj[nIndex2]);
		copyTile(Mj[nIndex2], temp);
		boolean ty = IsTingYong[nIndex1];
		IsTingYong[nIndex1] = IsTingYong[nIndex2];
		IsTingYong[nIndex2] = ty;
		
	}
	boolean active;
	boolean bJoined;
	boolean bReady;
	boolean bWaitingGang;
}
