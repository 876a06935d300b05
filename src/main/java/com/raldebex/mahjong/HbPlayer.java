/*
 * Per-seat mahjong player state: the hand in Mj with its count CardNum, discards, kong groups,
 * win-type flags, pending-action flags and scores. The constructor allocates every array and fills
 * the card arrays with empty CharPair objects, so no slot is null, then calls InitBeforeNewPlay to
 * reset per-hand fields. Cards are CharPair values where second is the suit and first the rank.
 * Sort and Swap reorder only the first CardNum slots of Mj and keep IsTingYong aligned with it.
 */
package com.raldebex.mahjong;

final class HbPlayer
{	//常量定义
	public static final int common = 1, sichuan = 0, tiaowu = 2, singleroom = 3, song = 1, woman = 0, man = 1;
	public static final int untingpai=0, actcommon=0;
	public static final int MAX_MJ_NUM = 14;
	public static final int ITEM_HIDE_MJ = 0x01;
	//座位方位
	public final static int PS = 0,
							PE = 1,
							PN = 2,
							PW = 3;			//南、东、北、西
	//牌的种类
	public static final int WAN = 0,
							TIAO = 1,
							TONG = 2,
							ZI = 3;
	//玩家动作
	public final static int actplay1 = 1, actplay2 = 2, actgang1 = 5, actgang2 = 6;
	//碰杠吃胡牌
	public final static int actcry1 = 9, actcry2 = 10, actcry3 = 11, actpeng1 = 3, actpeng2 = 4, acthu1 = 7, acthu2 = 8, actlook1 = 12, actlook2 = 13, actlook3 = 14;
	public final static int atnothing = 0, atpeng = 1, atgang = 2, athu = 3, atdianpao = 4, atchi = 5;
	public boolean bting = false;
	public int SelectIndex;
	public int humoney;
	/**
	 * Field initializers run before the constructor body, so this array already exists when the
	 * constructor fills its 15 slots.
	 */
	public CharPair[] Mj = new CharPair[15];//Mj是自己的牌，HandMj是摸牌后的牌，PlayedMj是打出去的牌
	public CharPair HandMj;
	public CharPair PlayedMj;
	public int CardNum;
	/**
	 * Sized 52 in the constructor. The per-hand reset only zeroes GivedMjNum, so entries past that
	 * count keep values from earlier hands.
	 */
	public CharPair[] GivedMj;//每个人打出去的牌
	public int GivedMjNum;//打出去的牌数
	public int DrawGivedMjNum;
	public int m_bChongfengpay;
	public int m_nChongfengji;
	public int m_nZhuanwandou;
	public int m_nMendou;
	public int m_nDiandou;
	public int m_nTingPai;
	public boolean bHand;
	public boolean bThinkDefaultColor;
	public boolean[] hutype;
	public int currscore;
	public boolean bgang;
	public boolean bpeng;
	public boolean bzimo;
	public boolean prevhu;
	public boolean bhu;
	public CharPair humj;
	public char useitem;
	public char DefaultColor;
	
	public int prevfan;//前一次胡牌的倍数
	
	public int[] m_nUseTy = new int[5];
	public int act, fan;
	public int gangpos;
	public int gen;
	public boolean[] m_bSelected;
	public boolean[] m_bEnabled;
	public char[] Wan;//存放此人的万余数
	public char[] Tiao;
	public char[] Tong;
	public int[] Num;
	public int[] raintype;
	
	public int action;
	public boolean bDrawPlay;
	public boolean[] gethutype;
	public int m_nHandTurn;
	public int rainnum;
	public boolean m_bDecideSameColor;
	public boolean m_bWantSameColor;
	public boolean m_bWantBigPair;
	public boolean m_bWant7Pair;
	public char m_chSameColor;
	CharPair[] hupaiMj;
	CharPair[] sideMj;
	public int gMjNum;
	/**
	 * Five GangInfo entries are created in the constructor; gMjNum, zeroed each hand, counts how
	 * many are in use.
	 */
	public GangInfo[] gMj;
	int[] bonusCount;
	int lastIndex;
	public boolean bhuazhu;
	public char DingZhangColor;
	public int m_bRedou;
	public int m_nHuodongji;
	public int m_nGudingj;
	
	int drawTimes;
	public CharPair mHandGang;
	int stepCount;
	public int score;
	public String name;
	int lastScore, lastDealer;
	boolean bAutoPlay, bWaitingAction, bWaitingHu, bWaitingPeng, bWaitingGang, bWaitingChi, bWaitingSelect, bWaitingLook, bWaitingPass;
	boolean bTimeout;
	public boolean m_bStartSameColor;
	public boolean m_bWantBig = true;
	int ownerPos;
	int scoreBase = 0;
	int seatIndex;
	int lookIndex;
	public int sex = man;
	public int userid = 0;
	public int language = common;
	public int nTimer = 0;
	public int nTimerMax = 1;
	public int nColor = 0;
	public static final int MAX_NUM = 108;
	public String hustring;
	boolean bFirstRound = false, bCardsShown, bSelectLock;
	public HbPlayer()
	{
		int i;
		for(i=0;i<15;i++)
			Mj[i] = new CharPair();
		IsTingYong = new boolean[15];
		GivedMj = new CharPair[52];
		for(i=0;i<52;i++)
			GivedMj[i] = new CharPair();
		gMj = new GangInfo[5];
		for(i=0;i<5;i++)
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
		tempMj = new CharPair();
		chiMj = new CharPair[5];
		for(i=0;i<5;i++)
			chiMj[i] = new CharPair();
		sideMj = new CharPair[15];
		for(i=0;i<15;i++)
			sideMj[i]= new CharPair();
		hupaiMj = new CharPair[4];
		for(i=0;i<4;i++)
			hupaiMj[i] = new CharPair();
		bonusCount = new int[10];
		sex = man;
		language = common;
		score = 0;
		lastScore = 0;
		lastDealer = 0;
		// Must come after m_bEnabled and IsTingYong are allocated, because the reset writes into
		// both; calling it earlier would throw a NullPointerException.
		InitBeforeNewPlay();
		m_bWantBig = true;
		scoreBase = 0;
		seatIndex = 0;
		userid = 0;
		mHandGang = new CharPair();
		name ="";
		hustring = "";
	}
	
	/**
	 * Copies b's rank and suit into a while a keeps its own object, so the slots of Mj are never
	 * shared between entries.
	 */
	private static void copyCard(CharPair a, CharPair b)
	{
		a.first = b.first; a.second = b.second;
	}
	
	/**
	 * Leaves score, lastScore, lastDealer, name, sex, language, userid and seatIndex untouched, so
	 * totals and identity carry from hand to hand. Card arrays are emptied only by zeroing CardNum
	 * and GivedMjNum.
	 */
	final public void InitBeforeNewPlay()//每局开始前重置参数
	{
		int i;
		
		GivedMjNum = 0;CardNum = 0;
		bDrawPlay = false;
		SelectIndex = -1;//摸牌时候选的牌的序号设置为-1，0为第一张，-1为未选中
		gMjNum = 0;//杠牌的牌组
		for(i=0;i<5;i++) m_nUseTy[i] = 0;
		bHand = false;//是否摸到了当前的第一张，即是否摸到了牌
		bThinkDefaultColor = false;
		bhu = false;//默认没胡牌
		currscore = 0;//默认当前分数为零
		action = 0;//开始动作为零，吃碰杠胡都未选中
		bgang = false;//是否在杠牌
		prevhu = false;
		prevfan = 0;
		bzimo = false;//是否自摸
		lastIndex = -1;
		// bting starts each hand as true here, although its field initializer is false.
		bting = true;
		bhuazhu = false;
		useitem = 0;
		m_nHandTurn = 0;
		m_bDecideSameColor = false;
		m_bWantSameColor = false;
		m_bWantBigPair = false;
		m_bWant7Pair = false;
		DefaultColor = ZI;
		act = 0;
		prevhu = false;
		rainnum = 0;
		drawTimes = 0;
		m_nTingPai = 0;
		// Every slot starts enabled for the new hand.
		for(i=0;i<15;i++)
			m_bEnabled[i] = true;
		for(i=0;i<15;i++)
			IsTingYong[i] = false;
		GivedMjNum=0;humoney=0;bWaitingAction=bWaitingPeng=bWaitingGang=bWaitingChi=bWaitingSelect=bWaitingLook=bWaitingPass=false;
		ownerPos=0;stepCount=0;bAutoPlay=false;fan=0;scoreBase=0;lookIndex=0;
		bTimeout = bCardsShown =false;
		m_bStartSameColor = false;
	}
	
	/**
	 * Exchange sort over the first CardNum cards. Slots flagged in IsTingYong are pulled to the
	 * front, and the rest are ordered by suit, then rank, ascending. For example, with [suit 2
	 * rank 1, suit 0 rank 7], at i=0 the higher suit at slot 0 is swapped with slot 1. Flagged
	 * cards have no defined order among themselves.
	 */
	final public void Sort()
	{
		int i,j;
		boolean bexchange;
		for(i=0; i<CardNum-1; i++)
			for(j=i; j<CardNum; j++)
			{
				// j starts at i, so a flagged slot compared with itself is swapped with itself,
				// which changes nothing.
				if(IsTingYong[j])bexchange=true;
				else if(IsTingYong[i])bexchange=false;
				else if(Mj[i].second>Mj[j].second)bexchange=true;
				else if(Mj[i].second==Mj[j].second && Mj[i].first>Mj[j].first)bexchange=true;
				else bexchange=false;
				if(bexchange)
					Swap(i,j);
			}
	}
	
	/**
	 * Exchanges card contents through a temporary copy and swaps the matching IsTingYong flags so
	 * they stay aligned. m_bEnabled and m_bSelected stay tied to slot positions.
	 */
	final public void Swap(int i, int j)
	{
		CharPair tempcard = new CharPair();
		copyCard(tempcard, Mj[i]);
		copyCard(Mj[i], Mj[j]);
		copyCard(Mj[j], tempcard);
		boolean b=IsTingYong[i];
		IsTingYong[i]=IsTingYong[j];
		IsTingYong[j]=b;
	}

	public boolean[][] rainpay;
	/**
	 * Allocated with 15 entries in the constructor, one per Mj slot, and kept parallel to Mj by
	 * Swap.
	 */
	public boolean[] IsTingYong;
	CharPair tempMj;
	CharPair[] chiMj;
	boolean bHuType7;
	boolean bHuType9;
	boolean bHuType10;
	boolean bScoreFlag;
	boolean bShowAll;
	boolean qiangGang;
	/**
	 * Starts at -1, and InitBeforeNewPlay does not reset it.
	 */
	int dianPaoIndex = -1;
	boolean baoTing;
}
