package com.raldebex.mahjong;

final class Player
{

    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PS = 0;
    public static final int PW = 3;
    
    public static final int WAN = 0;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int ZI = 3;
    
    public static final int atnothing = 0;
    public static final int atpeng = 1;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atdianpao = 4;
    public static final int atchi = 5;
    public int act;
    public int action;
    public boolean bhu;
    public boolean bgang;
    public boolean prevhu;
    public int prevfan;
    public boolean bzimo;
    public int fan;
    public int gen;
    
    public CharPair Mj[];
    public int CardNum;
    public boolean bDrawPlay;
    public int gMjNum;
    public MeldInfo gMj[];
    public int gMjPos[];
    public CharPair gMjMing[];
    public boolean bHand;
    public String name;
    public String hustring;
    public int sex;
    public boolean bting;
    public static final int actcommon = 0;
    public static final int actplay1 = 1;
    public static final int actplay2 = 2;
    public static final int actpeng1 = 3;
    public static final int actpeng2 = 4;
    public static final int actgang1 = 5;
    public static final int actgang2 = 6;
    public static final int acthu1 = 7;
    public static final int acthu2 = 8;
    public static final int actcry1 = 9;
    public static final int actcry2 = 10;
    public static final int actcry3 = 11;
    public static final int actlook1 = 12;
    public static final int actlook2 = 13;
    public static final int actlook3 = 14;
    public static final int MAX_MJ_NUM = 17;
    public static final int MAX_NUM = 144;
    public boolean bThinkDefaultColor;
    public static final int untingpai = 0;
    public boolean bhuazhu;
    public char useitem;
    public boolean m_bWantBigPair;
    public boolean m_bWantSameColor;
    public boolean m_bWant7Pair;
    public boolean m_bDecideSameColor;
    public char m_chSameColor;
    public char DefaultColor;
    public int m_nHandTurn;
    public boolean m_bStartSameColor;
    public int m_nTingPai;
    public boolean IsTingYong[];
    int lastPlayIndex;
    int tingCount;
    public char DingZhangColor;
    
    public int humoney;

    public int SelectIndex;
    public int currscore;
    public int score;
    public int userid;
    public boolean m_bWantBig;
    public int m_nMenFeng;
    
    public static final int man = 1;
    public static final int woman = 0;
    public static final int song = 1;

    public int nTimer;
    public int nTimerMax;
    public CharPair GivedMj[];
    public int GivedMjNum;
    public int language;
    public int m_nBuhua;
    public int m_nfengke;
    public int m_nQuanFeng;

    int seatIndex;
    int gangTotal;
    int pengCount;
    int pairIndex;
    int tileIndex;
    CharPair lastTile;
    int chiIndex;
    int huCount;
    int ruleIndex;
    int fanIndex;
    int suitIndex;
    int rainIndex;
    int turnCount;
    int gangIndex;
    public int m_nhuafen;
    public boolean m_bTianTing;
    public int m_nHuapai;
    public boolean m_bSelected[];
    CharPair tempTile;
    public CharPair HandMj;
    public CharPair PlayedMj;
    public CharPair humj;
    public CharPair mHandGang;
    public int raintype[];
    public boolean rainpay[][];
    public int rainnum;
    public int hutype;
    public static final int sichuan = 0;
    public static final int common = 1;
    public static final int tiaowu = 2;
    public static final int singleroom = 3;
    int rainCount;
    boolean isNew;
    boolean isRich;
    boolean isCheated;
    boolean isBigHu;
    boolean isLaiZi;
    boolean isRobbing;
    boolean isZimoHu;
    boolean isSpecial;
    public MeldInfo m_MaxGetMj[];
    public int m_nGangType[];
    public boolean m_bEnabled[];
    public int m_nUseTy[];
    public int gangpos;
    CharPair meldTiles[];
    CharPair gangTiles[];
    int gangPositions[];
    CharPair shownTiles[];
    CharPair flowerTiles[];
    boolean shownTileFlags[];
    boolean meldFlags[];
    int fanCounts[];
    public static final int ITEM_HIDE_MJ = 1;
    public static final int ITEM_CHANGEMJ = 2;
    public boolean bpeng;
    public char m_nganghz;
    public char m_nganglaizi;
    boolean isDealer;
    int pendingCount;
    public int DrawGivedMjNum;
    boolean finished;
    boolean handReady;
    boolean drawnFlag;
    boolean canAct;
    int dianPaoCount;
    int zimoCount;
    boolean isTinged;
    public int m_nganghua;
	public boolean[] m_bCsFan;
	public boolean[] m_bCsTesuType;
	boolean isKong;
	int kongCount;

	public Player()
    {
        bting = false;
        isTinged = false;
        nTimer = 0;
        nTimerMax = 1;
        isDealer = false;
        m_nBuhua = 0;
        tileSum = 0;
        m_nQuanFeng = 1;
        m_nMenFeng = 1;
        nColor = 0;
        isNew = false;
        gangTotal = 0;
        huCount = 0;
        isRich = false;
        isCheated = false;
        isBigHu = false;
        rainCount = 0;
        zimoCount = 0;
        dianPaoCount = 0;
        m_nganghz = '\0';
        m_nganglaizi = '\0';
        m_nhuafen = 0;
        m_nfengke = 0;
        m_nganghua = 0;
        m_bTianTing = false;
        m_nHuapai = 0;
        rainIndex = 0;
        suitIndex = 0;
        tileIndex = 0;
        chiIndex = 0;
        pairIndex = 0;
        gangIndex = 0;
        Mj = new CharPair[18];
        for(int kk = 0; kk < 18; kk++)
            Mj[kk] = new CharPair();

        flowerTiles = new CharPair[8];
        for(int kk = 0; kk < 8; kk++)
            flowerTiles[kk] = new CharPair();

        IsTingYong = new boolean[18];
        GivedMj = new CharPair[52];
        for(int kk = 0; kk < 52; kk++)
            GivedMj[kk] = new CharPair();

        gMj = new MeldInfo[10];
        gMjPos = new int[10];
        gMjMing = new CharPair[10];
        for(int kk = 0; kk < 10; kk++)
        {
            gMj[kk] = new MeldInfo();
            gMjMing[kk] = new CharPair();
            gMjPos[kk] = 0;
        }

        m_MaxGetMj = new MeldInfo[10];
        for(int kk = 0; kk < 10; kk++)
            m_MaxGetMj[kk] = new MeldInfo();

        m_nGangType = new int[10];
        m_nUseTy = new int[10];
        Wan = new char[17];
        Tiao = new char[17];
        Tong = new char[17];
        Num = new int[3];
        raintype = new int[4];
        rainpay = new boolean[4][4];
        m_bSelected = new boolean[18];
        m_bEnabled = new boolean[18];
        HandMj = new CharPair();
        PlayedMj = new CharPair();
        humj = new CharPair();
        tempTile = new CharPair();
        meldTiles = new CharPair[10];
        for(int kk = 0; kk < 10; kk++)
            meldTiles[kk] = new CharPair();

        shownTiles = new CharPair[18];
        for(int kk = 0; kk < 18; kk++)
            shownTiles[kk] = new CharPair();

        gangTiles = new CharPair[10];
        for(int kk = 0; kk < 10; kk++)
            gangTiles[kk] = new CharPair();

        gangPositions = new int[10];
        sex = 1;
        language = 1;
        score = 0;
        tingCount = 0;
        seatIndex = 0;
        InitBeforeNewPlay();
        m_bWantBig = true;
        ruleIndex = 0;
        fanIndex = 0;
        userid = 0;
        shownTileFlags = new boolean[90];
        meldFlags = new boolean[10];
        mHandGang = new CharPair();
        name = "";
        hustring = "";
        lastTile = new CharPair();
        fanCounts = new int[9];
        m_bCsFan = new boolean[20];
        m_bCsTesuType = new boolean[4];
        tesuCounts = new int[5];
        csScores = new int[30];
    }

    static void copyPair(CharPair a, CharPair b)
    {
        a.first = b.first;
        a.second = b.second;
    }

    static boolean samePair(CharPair a, CharPair b)
    {
        return a.first == b.first && a.second == b.second;
    }

    public final int GetMjIdx(int i, int j)
    {
        for(int k = 0; k < CardNum; k++)
            if(Mj[k].first == j && Mj[k].second == i)
                return k;

        return 0;
    }

    public final void InitBeforeNewPlay()
    {
        GivedMjNum = 0;
        CardNum = 0;
        bDrawPlay = false;
        SelectIndex = -1;
        gMjNum = 0;
        for(int i = 0; i < 7; i++)
            m_nUseTy[i] = 0;
        bHand = false;
        bThinkDefaultColor = false;
        bhu = false;
        currscore = 0;
        action = 0;
        bgang = false;
        prevhu = false;
        prevfan = 0;
        bzimo = false;
        lastPlayIndex = -1;
        bting = false;
        bhuazhu = false;
        useitem = '\0';
        m_nHandTurn = 0;
        m_bDecideSameColor = false;
        m_bWantSameColor = false;
        m_bWantBigPair = false;
        m_bWant7Pair = false;
        DefaultColor = '\u0003';
        act = 0;
        prevhu = false;
        rainnum = 0;
        pendingCount = 0;
        m_nTingPai = 0;
        for(int i = 0; i < 18; i++)
        {
            m_bEnabled[i] = true;
            IsTingYong[i] = false;
        }

        GivedMjNum = 0;
        humoney = 0;
        handReady = false; drawnFlag = false;
        canAct = false; isKong = false; isZimoHu = false; isRobbing = false;
        isLaiZi = false;
        kongCount = 0;
        pengCount = 0;
        isSpecial = false;
        fan = 0;
        ruleIndex = 0;
        turnCount = 0;
        isWaiting = false;
        isTinged = false;
        m_bStartSameColor = false;
    }

    public final void Sort()
    {
        for(int i = 0; i < CardNum - 1; i++)
        {
            for(int j = i; j < CardNum; j++)
            {
                boolean flag;
                if(IsTingYong[j])
                    flag = true;
                else
                if(!IsTingYong[i] && (Mj[i].second > Mj[j].second || Mj[i].second == Mj[j].second && Mj[i].first > Mj[j].first))
                    flag = true;
                else
                    flag = false;
                if(flag)
                    Swap(i, j);
            }
        }

    }

    public final void Swap(int i, int j)
    {
        CharPair a = new CharPair();
        copyPair(a, Mj[i]);
        copyPair(Mj[i], Mj[j]);
        copyPair(Mj[j], a);
        boolean flag = IsTingYong[i];
        IsTingYong[i] = IsTingYong[j];
        IsTingYong[j] = flag;
    }

    public final int TheMjCount(int i, int j)
    {
        int k = 0;
        for(int l = 0; l < CardNum; l++)
            if(m_bEnabled[l] && Mj[l].first == j && Mj[l].second == i)
                k++;

        return k;
    }

    final void removeMj(CharPair tile)
    {
        for(int i = 0; i < CardNum; i++)
        {
            if(samePair(Mj[i], tile))
            {
                // shift the following tiles down over the removed one
                for(; i < CardNum - 1; i++)
                {
                    copyPair(Mj[i], Mj[i + 1]);
                    m_bEnabled[i] = m_bEnabled[i + 1];
                    IsTingYong[i] = IsTingYong[i + 1];
                }
                CardNum--;
                return;
            }
        }
    }

    public char Wan[];
    public char Tiao[];
    public char Tong[];
    public int Num[];
    public int nColor;
    
    int tileSum;
    
    boolean isWaiting;

    int tesuCounts[];
    int csScores[];
	boolean canClaim;
	boolean canChi;
	CharPair huSource = new CharPair();
	int maxGetMjNum;
	int seatValue;
	int resultValue;
	int resultExtra;
	boolean[] fanFlags = new boolean[100];
	int[] fanValues = new int[9];
	int fanTotal;
	boolean[] hunFanFlags = new boolean[9];
	boolean bCanPeng;
	boolean bCanChi;
	boolean bReady;
	boolean bShowScore;
	boolean bFirstOption;
	boolean bSecondOption;
	int[] gMjFlag = new int[10];
	boolean hasAction;
	boolean visible;
	boolean isPlaying;
	boolean bWaitAction;
	CharPair winMj = new CharPair();
	int m_nWhoGave;
	boolean[] m_bFan = new boolean[89];
	CharPair huMj = new CharPair();
	int[] gMjFrom = new int[10];
	boolean bSelectGang;
	boolean bSelectChi;
	int handMjnum;
	boolean canPeng;
	int[] scores = new int[21];
	int totalScore;
	int huScore;
	boolean bPass;
	boolean bAutoPlay;
	int maxGetNum;
	int seat;
	int rank;
	int scoreExtra;
	int m_MaxGetMjNum;
	boolean bScoreMarked;
	boolean bScoreHighlighted;
	boolean bScoreFlagged;
	CharPair huMjRecv = new CharPair();
	boolean bActionFlag;
	int extraInfo;
	int lastInfo;
	boolean bSpecial;
	int[] gMjTag = new int[10];
	int endState;
	boolean[] scoreFlags = new boolean[100];
	boolean[] bonusFlags = new boolean[9];
	int seatWind;
	int roundWind;
	int flowerCount;
	int hiddenKongCount;
	int ghostCount;
	boolean bRobKong;
	boolean bCanCall;
	CharPair huTile = new CharPair();
	CharPair[] buhuaMj = {new CharPair(), new CharPair(), new CharPair(), new CharPair(), new CharPair(), new CharPair(), new CharPair(), new CharPair()};
	int nBuhuaScore;
	boolean bPrimaryFlag;
	boolean bSecondaryFlag;
	CharPair bestMj = new CharPair();
	int stateValue;
	int displayNum;
	int huState;
	int roundPoints;
	int baseScore;
	boolean stateFlag;
	boolean extraFlag;
	int statusCode;
	int lastCode;
	int extraScore;
	int lastScore;
}
