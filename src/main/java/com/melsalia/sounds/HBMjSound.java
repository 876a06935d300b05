/*
 * Maps small integer sound ids to Android raw audio resources in three static tables: 23 effect
 * sounds under ids 1 to 24, then a female and a male voice set of 41 entries each, under ids 33 to
 * 73 and 74 to 114. The static initializer fills the tables once, when the class is first used.
 * The id constants double as the map keys, so a caller looks a constant up in the matching map to
 * get the resource id to load. The three id ranges never overlap, so entries from all three maps
 * can share one key space without overwriting each other.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class HBMjSound {
	public final static int ACTION = 1;
	public final static int BUTTON = 2;
	public final static int CHANGEMJ = 3;
	public final static int CHECK = 4;
	public final static int CHOUMA = 5;
	public final static int CLICK = 6;
	public final static int CLICK_UP = 7;
	public final static int DAPAI = 8;
	public final static int GIVEMJ = 9;
	public final static int HIDEMJ = 10;
	public final static int MENUMOVE = 11;
	public final static int MOPAI = 12;
	public final static int MOVE = 13;
	public final static int MSG = 14;
	/**
	 * 15 is never assigned, so MSG at 14 is followed directly by PUNCH at 16, and a lookup of 15
	 * in soundMap finds nothing.
	 */
	public final static int PUNCH = 16;
	public final static int RING = 17;
	public final static int SELECT = 18;
	public final static int SENDMJ = 19;
	public final static int SEZI = 20;
	public final static int SHOWMJ = 21;
	public final static int START = 22;
	public final static int TA = 23;
	/**
	 * WIN at 24 is the last effect id; 25 to 32 are unused, and the voice ids start at 33.
	 */
	public final static int WIN = 24;

	/**音效*/
	public static HashMap soundMap = new HashMap();
	/**女声*/
	public static HashMap womanSoundMap = new HashMap();
	/**男声*/
	public static HashMap manSoundMap = new HashMap();

	static{
		// Runs once at class initialization. The maps are public and mutable, so other code can
		// still replace or remove these entries. Keys and values in these raw HashMaps are
		// autoboxed Integer objects, so code reading them must cast to Integer.
		soundMap.put(ACTION, R.raw.action);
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
		soundMap.put(WIN, R.raw.win);
		//---------------女音------------------------------
		womanSoundMap.put(HBMjSound.FEMALE_BING_1, R.raw.female_bing_1);
		// The FEMALE_ and MALE_ constants are declared further down the class. The qualified
		// HBMjSound. prefix is what lets this block name them. They are static final ints with
		// constant initializers, which the compiler inlines, so their real values are used here.
		// If one were given a non-constant initializer, this block would read it as 0, because
		// that field would not yet be assigned.
		womanSoundMap.put(HBMjSound.FEMALE_BING_2, R.raw.female_bing_2);
		womanSoundMap.put(HBMjSound.FEMALE_BING_3, R.raw.female_bing_3);
		womanSoundMap.put(HBMjSound.FEMALE_BING_4, R.raw.female_bing_4);
		womanSoundMap.put(HBMjSound.FEMALE_BING_5, R.raw.female_bing_5);
		womanSoundMap.put(HBMjSound.FEMALE_BING_6, R.raw.female_bing_6);
		womanSoundMap.put(HBMjSound.FEMALE_BING_7, R.raw.female_bing_7);
		womanSoundMap.put(HBMjSound.FEMALE_BING_8, R.raw.female_bing_8);
		womanSoundMap.put(HBMjSound.FEMALE_BING_9, R.raw.female_bing_9);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_1, R.raw.female_tiao_1);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_2, R.raw.female_tiao_2);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_3, R.raw.female_tiao_3);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_4, R.raw.female_tiao_4);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_5, R.raw.female_tiao_5);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_6, R.raw.female_tiao_6);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_7, R.raw.female_tiao_7);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_8, R.raw.female_tiao_8);
		womanSoundMap.put(HBMjSound.FEMALE_TIAO_9, R.raw.female_tiao_9);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_1, R.raw.female_wan_1);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_2, R.raw.female_wan_2);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_3, R.raw.female_wan_3);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_4, R.raw.female_wan_4);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_5, R.raw.female_wan_5);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_6, R.raw.female_wan_6);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_7, R.raw.female_wan_7);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_8, R.raw.female_wan_8);
		womanSoundMap.put(HBMjSound.FEMALE_WAN_9, R.raw.female_wan_9);
		// A HashMap ignores insertion order, so these puts need not follow the numeric ids; here
		// XI, at 62, is put before NAN, at 61.
		womanSoundMap.put(HBMjSound.FEMALE_DONG, R.raw.female_dong);
		womanSoundMap.put(HBMjSound.FEMALE_XI, R.raw.female_xi);
		womanSoundMap.put(HBMjSound.FEMALE_NAN, R.raw.female_nan);
		womanSoundMap.put(HBMjSound.FEMALE_BEI, R.raw.female_bei);
		womanSoundMap.put(HBMjSound.FEMALE_HONGZHONG, R.raw.female_hongzhong);
		womanSoundMap.put(HBMjSound.FEMALE_FACAI, R.raw.female_facai);
		womanSoundMap.put(HBMjSound.FEMALE_BAIBAN, R.raw.female_baiban);
		womanSoundMap.put(HBMjSound.FEMALE_BUHUA, R.raw.female_buhua);
		womanSoundMap.put(HBMjSound.FEMALE_CHI, R.raw.female_chi);
		womanSoundMap.put(HBMjSound.FEMALE_GANG, R.raw.female_gang);
		womanSoundMap.put(HBMjSound.FEMALE_HU, R.raw.female_hu);
		womanSoundMap.put(HBMjSound.FEMALE_PENG, R.raw.female_peng);
		womanSoundMap.put(HBMjSound.FEMALE_TING, R.raw.female_ting);
		womanSoundMap.put(HBMjSound.FEMALE_ZIMO, R.raw.female_zimo);
		
		//---------------男音------------------------------
		manSoundMap.put(HBMjSound.MALE_BING_1, R.raw.male_bing_1);
		// Each MALE_ id is its FEMALE_ counterpart plus 41, for example MALE_BING_1 is 33 + 41 =
		// 74 and MALE_ZIMO is 73 + 41 = 114. An id from one voice therefore converts to the other
		// by adding or subtracting 41.
		manSoundMap.put(HBMjSound.MALE_BING_2, R.raw.male_bing_2);
		manSoundMap.put(HBMjSound.MALE_BING_3, R.raw.male_bing_3);
		manSoundMap.put(HBMjSound.MALE_BING_4, R.raw.male_bing_4);
		manSoundMap.put(HBMjSound.MALE_BING_5, R.raw.male_bing_5);
		manSoundMap.put(HBMjSound.MALE_BING_6, R.raw.male_bing_6);
		manSoundMap.put(HBMjSound.MALE_BING_7, R.raw.male_bing_7);
		manSoundMap.put(HBMjSound.MALE_BING_8, R.raw.male_bing_8);
		manSoundMap.put(HBMjSound.MALE_BING_9, R.raw.male_bing_9);
		manSoundMap.put(HBMjSound.MALE_TIAO_1, R.raw.male_tiao_1);
		manSoundMap.put(HBMjSound.MALE_TIAO_2, R.raw.male_tiao_2);
		manSoundMap.put(HBMjSound.MALE_TIAO_3, R.raw.male_tiao_3);
		manSoundMap.put(HBMjSound.MALE_TIAO_4, R.raw.male_tiao_4);
		manSoundMap.put(HBMjSound.MALE_TIAO_5, R.raw.male_tiao_5);
		manSoundMap.put(HBMjSound.MALE_TIAO_6, R.raw.male_tiao_6);
		manSoundMap.put(HBMjSound.MALE_TIAO_7, R.raw.male_tiao_7);
		manSoundMap.put(HBMjSound.MALE_TIAO_8, R.raw.male_tiao_8);
		manSoundMap.put(HBMjSound.MALE_TIAO_9, R.raw.male_tiao_9);
		manSoundMap.put(HBMjSound.MALE_WAN_1, R.raw.male_wan_1);
		manSoundMap.put(HBMjSound.MALE_WAN_2, R.raw.male_wan_2);
		manSoundMap.put(HBMjSound.MALE_WAN_3, R.raw.male_wan_3);
		manSoundMap.put(HBMjSound.MALE_WAN_4, R.raw.male_wan_4);
		manSoundMap.put(HBMjSound.MALE_WAN_5, R.raw.male_wan_5);
		manSoundMap.put(HBMjSound.MALE_WAN_6, R.raw.male_wan_6);
		manSoundMap.put(HBMjSound.MALE_WAN_7, R.raw.male_wan_7);
		manSoundMap.put(HBMjSound.MALE_WAN_8, R.raw.male_wan_8);
		manSoundMap.put(HBMjSound.MALE_WAN_9, R.raw.male_wan_9);
		manSoundMap.put(HBMjSound.MALE_DONG, R.raw.male_dong);
		manSoundMap.put(HBMjSound.MALE_NAN, R.raw.male_nan);
		manSoundMap.put(HBMjSound.MALE_XI, R.raw.male_xi);
		manSoundMap.put(HBMjSound.MALE_BEI, R.raw.male_bei);
		manSoundMap.put(HBMjSound.MALE_HONGZHONG, R.raw.male_hongzhong);
		manSoundMap.put(HBMjSound.MALE_FACAI, R.raw.male_facai);
		manSoundMap.put(HBMjSound.MALE_BAIBAN, R.raw.male_baiban);
		manSoundMap.put(HBMjSound.MALE_BUHUA, R.raw.male_buhua);
		manSoundMap.put(HBMjSound.MALE_CHI, R.raw.male_chi);
		manSoundMap.put(HBMjSound.MALE_GANG, R.raw.male_gang);
		manSoundMap.put(HBMjSound.MALE_HU, R.raw.male_hu);
		manSoundMap.put(HBMjSound.MALE_PENG, R.raw.male_peng);
		manSoundMap.put(HBMjSound.MALE_TING, R.raw.male_ting);
		manSoundMap.put(HBMjSound.MALE_ZIMO, R.raw.male_zimo);
	}

	/**女声音*/
	public final static int FEMALE_BING_1 = 33;
	/**
	 * The suit entries run in blocks of nine: BING_n is 32 + n, TIAO_n is 41 + n and WAN_n is 50 +
	 * n. So BING_1 is 33, TIAO_1 is 42 and WAN_9 is 59.
	 */
	public final static int FEMALE_BING_2 = 34;
	public final static int FEMALE_BING_3 = 35;
	public final static int FEMALE_BING_4 = 36;
	public final static int FEMALE_BING_5 = 37;
	public final static int FEMALE_BING_6 = 38;
	public final static int FEMALE_BING_7 = 39;
	public final static int FEMALE_BING_8 = 40;
	public final static int FEMALE_BING_9 = 41;
	public final static int FEMALE_TIAO_1 = 42;
	public final static int FEMALE_TIAO_2 = 43;
	public final static int FEMALE_TIAO_3 = 44;
	public final static int FEMALE_TIAO_4 = 45;
	public final static int FEMALE_TIAO_5 = 46;
	public final static int FEMALE_TIAO_6 = 47;
	public final static int FEMALE_TIAO_7 = 48;
	public final static int FEMALE_TIAO_8 = 49;
	public final static int FEMALE_TIAO_9 = 50;
	public final static int FEMALE_WAN_1 = 51;
	public final static int FEMALE_WAN_2 = 52;
	public final static int FEMALE_WAN_3 = 53;
	public final static int FEMALE_WAN_4 = 54;
	public final static int FEMALE_WAN_5 = 55;
	public final static int FEMALE_WAN_6 = 56;
	public final static int FEMALE_WAN_7 = 57;
	public final static int FEMALE_WAN_8 = 58;
	public final static int FEMALE_WAN_9 = 59;
	/**
	 * From 60 on, the values do not follow declaration order. XI is 62 and NAN is 61, and BUHUA
	 * through ZIMO take 71, 72, 69, 70, 67, 68 and 73. Every value from 60 to 73 is still used
	 * exactly once.
	 */
	public final static int FEMALE_DONG = 60;
	public final static int FEMALE_XI = 62;
	public final static int FEMALE_NAN = 61;
	public final static int FEMALE_BEI = 63;
	public final static int FEMALE_HONGZHONG = 64;
	public final static int FEMALE_FACAI = 65;
	public final static int FEMALE_BAIBAN = 66;
	public final static int FEMALE_BUHUA = 71;
	public final static int FEMALE_CHI = 72;
	public final static int FEMALE_GANG = 69;
	public final static int FEMALE_HU = 70;
	public final static int FEMALE_PENG = 67;
	public final static int FEMALE_TING = 68;
	public final static int FEMALE_ZIMO = 73;

	/**男声音*/
	public final static int MALE_BING_1 = 74;
	/**
	 * The male suit ids use the same blocks shifted by 41: BING_n is 73 + n, TIAO_n is 82 + n and
	 * WAN_n is 91 + n.
	 */
	public final static int MALE_BING_2 = 75;
	public final static int MALE_BING_3 = 76;
	public final static int MALE_BING_4 = 77;
	public final static int MALE_BING_5 = 78;
	public final static int MALE_BING_6 = 79;
	public final static int MALE_BING_7 = 80;
	public final static int MALE_BING_8 = 81;
	public final static int MALE_BING_9 = 82;
	public final static int MALE_TIAO_1 = 83;
	public final static int MALE_TIAO_2 = 84;
	public final static int MALE_TIAO_3 = 85;
	public final static int MALE_TIAO_4 = 86;
	public final static int MALE_TIAO_5 = 87;
	public final static int MALE_TIAO_6 = 88;
	public final static int MALE_TIAO_7 = 89;
	public final static int MALE_TIAO_8 = 90;
	public final static int MALE_TIAO_9 = 91;
	public final static int MALE_WAN_1 = 92;
	public final static int MALE_WAN_2 = 93;
	public final static int MALE_WAN_3 = 94;
	public final static int MALE_WAN_4 = 95;
	public final static int MALE_WAN_5 = 96;
	public final static int MALE_WAN_6 = 97;
	public final static int MALE_WAN_7 = 98;
	public final static int MALE_WAN_8 = 99;
	public final static int MALE_WAN_9 = 100;
	public final static int MALE_DONG = 101;
	public final static int MALE_NAN = 102;
	public final static int MALE_XI = 103;
	public final static int MALE_BEI = 104;
	public final static int MALE_HONGZHONG = 105;
	public final static int MALE_FACAI = 106;
	public final static int MALE_BAIBAN = 107;
	public final static int MALE_PENG = 108;
	public final static int MALE_TING = 109;
	public final static int MALE_GANG = 110;
	public final static int MALE_HU = 111;
	public final static int MALE_BUHUA = 112;
	public final static int MALE_CHI = 113;
	/**
	 * 114 is the highest id in the class, so all keys of the three maps fall within 1 to 114, with
	 * 15 and 25 to 32 unassigned.
	 */
	public final static int MALE_ZIMO = 114;
	
	
}
