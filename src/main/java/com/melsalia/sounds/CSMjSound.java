/*
 * Maps integer sound ids to raw audio resources in three static tables: common effects, female
 * voice lines and male voice lines for tiles and calls. The static initializer fills the tables
 * once, when the class is first used. Each table has the shape that CSMjSoundPool.loadSfxs reads:
 * an Integer id key and an Integer resource value. The id ranges do not overlap (common 1 to 24,
 * female 33 to 73, male 74 to 114), so all three tables can be loaded into one pool without one id
 * replacing another.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class CSMjSound {
	/**
	 * Raw map keyed by the common constants ACTION to WIN, with R.raw ids as values, so readers
	 * cast both key and value to Integer.
	 */
	public static HashMap soundMap = new HashMap();// 公共音效
	/**
	 * Keyed by the FEMALE_* constants, 33 to 73; adding 41 to a female key gives the male key for
	 * the same tile or call.
	 */
	public static HashMap womanSoundMap = new HashMap();// 女生音效
	/**
	 * Keyed by the MALE_* constants, 74 to 114; for example MALE_TIAO_1 is 83, which is
	 * FEMALE_TIAO_1 42 plus 41.
	 */
	public static HashMap manSoundMap = new HashMap();// 男生音效
	
	// 1
	public static final int ACTION = 1;
	// 2
	public static final int BUTTON = 2;
	// 3
	public static final int CHANGEMJ = 3;
	// 4
	public static final int CHECK = 4;
	// 5
	public static final int CHOUMA = 5;
	// 6
	public static final int CLICK = 6;
	// 7
	public static final int CLICK_UP = 7;
	// 8
	public static final int DAPAI = 8;
	// 9
	public static final int GIVEMJ = 9;
	// 10
	public static final int HIDEMJ = 10;
	// 11
	public static final int MENUMOVE = 11;
	// 12
	public static final int MOPAI = 12;
	// 13
	public static final int MOVE = 13;
	// 14
	public static final int MSG = 14;
	// 16
	public static final int PUNCH = 16;
	// 17
	public static final int RING = 17;
	// 18
	public static final int SELECT = 18;
	// 19
	public static final int SENDMJ = 19;
	// 20
	public static final int SEZI = 20;
	// 21
	public static final int SHOWMJ = 21;
	// 22
	public static final int START = 22;
	// 23
	public static final int TA = 23;
	// 24
	public static final int WIN = 24;
	
	// 1条~9条
	public static final int FEMALE_TIAO_1 = 42;
	/**
	 * Tiao ids run consecutively, so tiao n is FEMALE_TIAO_1 + n - 1; tiao 9 is 42 + 8 = 50.
	 */
	public static final int FEMALE_TIAO_2 = 43;
	public static final int FEMALE_TIAO_3 = 44;
	public static final int FEMALE_TIAO_4 = 45;
	public static final int FEMALE_TIAO_5 = 46;
	public static final int FEMALE_TIAO_6 = 47;
	public static final int FEMALE_TIAO_7 = 48;
	public static final int FEMALE_TIAO_8 = 49;
	public static final int FEMALE_TIAO_9 = 50;
	// 1饼~9饼
	public static final int FEMALE_BING_1 = 33;
	/**
	 * Bing ids take 33 to 41, below the tiao ids, even though tiao is declared first.
	 */
	public static final int FEMALE_BING_2 = 34;
	public static final int FEMALE_BING_3 = 35;
	public static final int FEMALE_BING_4 = 36;
	public static final int FEMALE_BING_5 = 37;
	public static final int FEMALE_BING_6 = 38;
	public static final int FEMALE_BING_7 = 39;
	public static final int FEMALE_BING_8 = 40;
	public static final int FEMALE_BING_9 = 41;
	// 1万~9万
	public static final int FEMALE_WAN_1 = 51;
	/**
	 * Wan ids follow tiao at 51 to 59, so bing, tiao and wan together fill 33 to 59 with no gap.
	 */
	public static final int FEMALE_WAN_2 = 52;
	public static final int FEMALE_WAN_3 = 53;
	public static final int FEMALE_WAN_4 = 54;
	public static final int FEMALE_WAN_5 = 55;
	public static final int FEMALE_WAN_6 = 56;
	public static final int FEMALE_WAN_7 = 57;
	public static final int FEMALE_WAN_8 = 58;
	public static final int FEMALE_WAN_9 = 59;
	// 东南西北
	public static final int FEMALE_DONG = 60;
	/**
	 * These are declared out of numeric order: NAN is 61 and XI is 62, so by value the winds run
	 * dong, nan, xi, bei from 60 to 63.
	 */
	public static final int FEMALE_XI = 62;
	public static final int FEMALE_NAN = 61;
	public static final int FEMALE_BEI = 63;
	// 中发白
	public static final int FEMALE_HONGZHONG = 64;
	/**
	 * Dragon ids 64 to 66 follow the winds, and the call ids 67 to 73 come after them.
	 */
	public static final int FEMALE_FACAI = 65;
	public static final int FEMALE_BAIBAN = 66;
	// 碰
	public static final int FEMALE_PENG = 67;
	// 听
	public static final int FEMALE_TING = 68;
	// 杠
	public static final int FEMALE_GANG = 69;
	// 胡
	public static final int FEMALE_HU = 70;
	// 补花
	public static final int FEMALE_BUHUA = 71;
	// 吃
	public static final int FEMALE_CHI = 72;
	// 自摸
	public static final int FEMALE_ZIMO = 73;

	// 1条~9条
	public static final int MALE_TIAO_1 = 83;
	/**
	 * Male tiao ids are the female ones plus 41, so 42 to 50 become 83 to 91.
	 */
	public static final int MALE_TIAO_2 = 84;
	public static final int MALE_TIAO_3 = 85;
	public static final int MALE_TIAO_4 = 86;
	public static final int MALE_TIAO_5 = 87;
	public static final int MALE_TIAO_6 = 88;
	public static final int MALE_TIAO_7 = 89;
	public static final int MALE_TIAO_8 = 90;
	public static final int MALE_TIAO_9 = 91;
	// 1饼~9饼
	public static final int MALE_BING_1 = 74;
	/**
	 * Male bing ids 74 to 82 start right after FEMALE_ZIMO 73, so no female id and male id share a
	 * value.
	 */
	public static final int MALE_BING_2 = 75;
	public static final int MALE_BING_3 = 76;
	public static final int MALE_BING_4 = 77;
	public static final int MALE_BING_5 = 78;
	public static final int MALE_BING_6 = 79;
	public static final int MALE_BING_7 = 80;
	public static final int MALE_BING_8 = 81;
	public static final int MALE_BING_9 = 82;
	// 1万~9万
	public static final int MALE_WAN_1 = 92;
	/**
	 * Male wan ids run 92 to 100; MALE_WAN_9 is FEMALE_WAN_9 59 plus 41, which is 100.
	 */
	public static final int MALE_WAN_2 = 93;
	public static final int MALE_WAN_3 = 94;
	public static final int MALE_WAN_4 = 95;
	public static final int MALE_WAN_5 = 96;
	public static final int MALE_WAN_6 = 97;
	public static final int MALE_WAN_7 = 98;
	public static final int MALE_WAN_8 = 99;
	public static final int MALE_WAN_9 = 100;
	// 东南西北
	public static final int MALE_DONG = 101;
	/**
	 * Same value order as the female winds: NAN is 102, which comes before XI at 103.
	 */
	public static final int MALE_XI = 103;
	public static final int MALE_NAN = 102;
	public static final int MALE_BEI = 104;
	// 中发白
	public static final int MALE_HONGZHONG = 105;
	/**
	 * Male dragons are 105 to 107, and the male calls follow at 108 to 114.
	 */
	public static final int MALE_FACAI = 106;
	public static final int MALE_BAIBAN = 107;
	// 碰
	public static final int MALE_PENG = 108;
	// 听
	public static final int MALE_TING = 109;
	// 杠
	public static final int MALE_GANG = 110;
	// 胡
	public static final int MALE_HU = 111;
	// 补花
	public static final int MALE_BUHUA = 112;
	// 吃
	public static final int MALE_CHI = 113;
	// 自摸
	public static final int MALE_ZIMO = 114;

	static {
		// 公共音效
		soundMap.put(ACTION, R.raw.action);
		// Each put boxes both the constant and the resource id. A repeated key would replace the
		// earlier entry, but each key appears here once.
		soundMap.put(BUTTON, R.raw.button);
		soundMap.put(CHANGEMJ, R.raw.changemj);
		soundMap.put(CHECK, R.raw.check);
		soundMap.put(CHOUMA, R.raw.chouma);
		soundMap.put(CLICK, R.raw.click);
		soundMap.put(CLICK_UP, R.raw.click_up);
		soundMap.put(DAPAI, R.raw.dapai);
		soundMap.put(GIVEMJ, R.raw.givemj);
		soundMap.put(HIDEMJ, R.raw.hidemj);
		soundMap.put(MENUMOVE, R.raw.menumove);
		soundMap.put(MOPAI, R.raw.mopai);
		soundMap.put(MOVE, R.raw.move);
		soundMap.put(MSG, R.raw.msg);
		soundMap.put(PUNCH, R.raw.punch);
		soundMap.put(RING, R.raw.ring);
		soundMap.put(SELECT, R.raw.select);
		soundMap.put(SENDMJ, R.raw.sendmj);
		soundMap.put(SEZI, R.raw.sezi);
		soundMap.put(SHOWMJ, R.raw.showmj);
		soundMap.put(START, R.raw.start);
		soundMap.put(TA, R.raw.ta);
		// soundMap ends with 23 entries, one for each common constant.
		soundMap.put(WIN, R.raw.win);

		// 女生音效
		// 1条~9条
		womanSoundMap.put(FEMALE_TIAO_1, R.raw.female_tiao_1);
		// Nine tiao, nine bing, nine wan, four winds, three dragons and seven calls give 41
		// entries, one for each FEMALE_* constant.
		womanSoundMap.put(FEMALE_TIAO_2, R.raw.female_tiao_2);
		womanSoundMap.put(FEMALE_TIAO_3, R.raw.female_tiao_3);
		womanSoundMap.put(FEMALE_TIAO_4, R.raw.female_tiao_4);
		womanSoundMap.put(FEMALE_TIAO_5, R.raw.female_tiao_5);
		womanSoundMap.put(FEMALE_TIAO_6, R.raw.female_tiao_6);
		womanSoundMap.put(FEMALE_TIAO_7, R.raw.female_tiao_7);
		womanSoundMap.put(FEMALE_TIAO_8, R.raw.female_tiao_8);
		womanSoundMap.put(FEMALE_TIAO_9, R.raw.female_tiao_9);
		// 1饼~9饼
		womanSoundMap.put(FEMALE_BING_1, R.raw.female_bing_1);
		womanSoundMap.put(FEMALE_BING_2, R.raw.female_bing_2);
		womanSoundMap.put(FEMALE_BING_3, R.raw.female_bing_3);
		womanSoundMap.put(FEMALE_BING_4, R.raw.female_bing_4);
		womanSoundMap.put(FEMALE_BING_5, R.raw.female_bing_5);
		womanSoundMap.put(FEMALE_BING_6, R.raw.female_bing_6);
		womanSoundMap.put(FEMALE_BING_7, R.raw.female_bing_7);
		womanSoundMap.put(FEMALE_BING_8, R.raw.female_bing_8);
		womanSoundMap.put(FEMALE_BING_9, R.raw.female_bing_9);
		// 1万~9万
		womanSoundMap.put(FEMALE_WAN_1, R.raw.female_wan_1);
		womanSoundMap.put(FEMALE_WAN_2, R.raw.female_wan_2);
		womanSoundMap.put(FEMALE_WAN_3, R.raw.female_wan_3);
		womanSoundMap.put(FEMALE_WAN_4, R.raw.female_wan_4);
		womanSoundMap.put(FEMALE_WAN_5, R.raw.female_wan_5);
		womanSoundMap.put(FEMALE_WAN_6, R.raw.female_wan_6);
		womanSoundMap.put(FEMALE_WAN_7, R.raw.female_wan_7);
		womanSoundMap.put(FEMALE_WAN_8, R.raw.female_wan_8);
		womanSoundMap.put(FEMALE_WAN_9, R.raw.female_wan_9);
		// 东南西北
		womanSoundMap.put(FEMALE_DONG, R.raw.female_dong);
		// Put order does not matter in a HashMap, so the winds and calls may be listed in any
		// order here.
		womanSoundMap.put(FEMALE_XI, R.raw.female_xi);
		womanSoundMap.put(FEMALE_NAN, R.raw.female_nan);
		womanSoundMap.put(FEMALE_BEI, R.raw.female_bei);
		// 中发白
		womanSoundMap.put(FEMALE_HONGZHONG, R.raw.female_hongzhong);
		womanSoundMap.put(FEMALE_FACAI, R.raw.female_facai);
		womanSoundMap.put(FEMALE_BAIBAN, R.raw.female_baiban);
		// 补花
		womanSoundMap.put(FEMALE_BUHUA, R.raw.female_buhua);
		// 吃
		womanSoundMap.put(FEMALE_CHI, R.raw.female_chi);
		// 杠
		womanSoundMap.put(FEMALE_GANG, R.raw.female_gang);
		// 胡
		womanSoundMap.put(FEMALE_HU, R.raw.female_hu);
		// 碰
		womanSoundMap.put(FEMALE_PENG, R.raw.female_peng);
		// 听
		womanSoundMap.put(FEMALE_TING, R.raw.female_ting);
		// 自摸
		womanSoundMap.put(FEMALE_ZIMO, R.raw.female_zimo);

		// 男生音效
		// 1条~9条
		manSoundMap.put(MALE_TIAO_1, R.raw.male_tiao_1);
		// The male table matches the female one entry for entry: 41 entries, with every key
		// shifted up by 41.
		manSoundMap.put(MALE_TIAO_2, R.raw.male_tiao_2);
		manSoundMap.put(MALE_TIAO_3, R.raw.male_tiao_3);
		manSoundMap.put(MALE_TIAO_4, R.raw.male_tiao_4);
		manSoundMap.put(MALE_TIAO_5, R.raw.male_tiao_5);
		manSoundMap.put(MALE_TIAO_6, R.raw.male_tiao_6);
		manSoundMap.put(MALE_TIAO_7, R.raw.male_tiao_7);
		manSoundMap.put(MALE_TIAO_8, R.raw.male_tiao_8);
		manSoundMap.put(MALE_TIAO_9, R.raw.male_tiao_9);
		// 1饼~9饼
		manSoundMap.put(MALE_BING_1, R.raw.male_bing_1);
		manSoundMap.put(MALE_BING_2, R.raw.male_bing_2);
		manSoundMap.put(MALE_BING_3, R.raw.male_bing_3);
		manSoundMap.put(MALE_BING_4, R.raw.male_bing_4);
		manSoundMap.put(MALE_BING_5, R.raw.male_bing_5);
		manSoundMap.put(MALE_BING_6, R.raw.male_bing_6);
		manSoundMap.put(MALE_BING_7, R.raw.male_bing_7);
		manSoundMap.put(MALE_BING_8, R.raw.male_bing_8);
		manSoundMap.put(MALE_BING_9, R.raw.male_bing_9);
		// 1万~9万
		manSoundMap.put(MALE_WAN_1, R.raw.male_wan_1);
		manSoundMap.put(MALE_WAN_2, R.raw.male_wan_2);
		manSoundMap.put(MALE_WAN_3, R.raw.male_wan_3);
		manSoundMap.put(MALE_WAN_4, R.raw.male_wan_4);
		manSoundMap.put(MALE_WAN_5, R.raw.male_wan_5);
		manSoundMap.put(MALE_WAN_6, R.raw.male_wan_6);
		manSoundMap.put(MALE_WAN_7, R.raw.male_wan_7);
		manSoundMap.put(MALE_WAN_8, R.raw.male_wan_8);
		manSoundMap.put(MALE_WAN_9, R.raw.male_wan_9);
		// 东南西北
		manSoundMap.put(MALE_DONG, R.raw.male_dong);
		manSoundMap.put(MALE_XI, R.raw.male_xi);
		manSoundMap.put(MALE_NAN, R.raw.male_nan);
		manSoundMap.put(MALE_BEI, R.raw.male_bei);
		// 中发白
		manSoundMap.put(MALE_HONGZHONG, R.raw.male_hongzhong);
		manSoundMap.put(MALE_FACAI, R.raw.male_facai);
		manSoundMap.put(MALE_BAIBAN, R.raw.male_baiban);
		// 补花
		manSoundMap.put(MALE_BUHUA, R.raw.male_buhua);
		// 吃
		manSoundMap.put(MALE_CHI, R.raw.male_chi);
		// 杠
		manSoundMap.put(MALE_GANG, R.raw.male_gang);
		// 胡
		manSoundMap.put(MALE_HU, R.raw.male_hu);
		// 碰
		manSoundMap.put(MALE_PENG, R.raw.male_peng);
		// 听
		manSoundMap.put(MALE_TING, R.raw.male_ting);
		// 自摸
		manSoundMap.put(MALE_ZIMO, R.raw.male_zimo);
	}
}
