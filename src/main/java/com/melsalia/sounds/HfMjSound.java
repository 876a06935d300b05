/*
 * Holds integer keys for the game sounds and three static maps from those keys to raw audio
 * resource ids, filled once in the static initializer when the class is first loaded. Effect keys
 * run from 1 to 24, the female voice set from 33 to 73 and the male voice set from 74 to 114.
 * Because these ranges do not overlap, all three maps can be loaded into one HfMjSoundPool, whose
 * table uses these same numbers as keys. HfMjSoundPool.loadSfxs takes one of these maps and loads
 * each resource, and play is later called with a constant from here.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class HfMjSound {
	/**
	 * Effect keys follow declaration order from 1 to 24, but no constant takes 15, so a lookup of
	 * 15 in soundMap finds nothing.
	 */
	public final static int ACTION = 1;// 操作的声音
	public final static int BUTTON = 2;// 操作的声音
	public final static int CHANGEMJ = 3;// 操作的声音
	public final static int CHECK = 4;// 操作的声音
	public final static int CHOUMA = 5;// 操作的声音
	public final static int CLICK = 6;// 操作的声音
	public final static int CLICK_UP = 7;// 操作的声音
	public final static int DAPAI = 8;// 操作的声音
	public final static int GIVEMJ = 9;// 操作的声音
	public final static int HIDEMJ = 10;// 操作的声音
	public final static int MENUMOVE = 11;// 操作的声音
	public final static int MOPAI = 12;// 操作的声音
	public final static int MOVE = 13;// 操作的声音
	public final static int MSG = 14;// 操作的声音
	public final static int PUNCH = 16;// 操作的声音
	public final static int RING = 17;// 操作的声音
	public final static int SELECT = 18;// 操作的声音
	public final static int SENDMJ = 19;// 操作的声音
	public final static int SEZI = 20;// 操作的声音
	public final static int SHOWMJ = 21;// 操作的声音
	public final static int START = 22;// 操作的声音
	public final static int TA = 23;// 操作的声音
	public final static int WIN = 24;// 操作的声音

	/**
	 * Tile keys are the suit base plus rank minus one, with BING starting at 33, TIAO at 42 and
	 * WAN at 51; for example FEMALE_TIAO_5 is 42 + 5 - 1 = 46.
	 */
	public final static int FEMALE_BING_1 = 33;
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
	 * Numeric order differs from declaration order here: DONG is 60, NAN 61, XI 62 and BEI 63,
	 * then HONGZHONG, FACAI and BAIBAN take 64 to 66.
	 */
	public final static int FEMALE_DONG = 60;
	public final static int FEMALE_XI = 62;
	public final static int FEMALE_NAN = 61;
	public final static int FEMALE_BEI = 63;
	public final static int FEMALE_HONGZHONG = 64;
	public final static int FEMALE_FACAI = 65;
	public final static int FEMALE_BAIBAN = 66;

	/**
	 * These keys fill 67 to 73 in an order unlike the declarations: PENG 67, TING 68, GANG 69, HU
	 * 70, BUHUA 71, CHI 72, ZIMO 73.
	 */
	public final static int FEMALE_BUHUA = 71;
	public final static int FEMALE_CHI = 72;
	public final static int FEMALE_GANG = 69;
	public final static int FEMALE_HU = 70;
	public final static int FEMALE_PENG = 67;
	public final static int FEMALE_TING = 68;
	public final static int FEMALE_ZIMO = 73;

	/**
	 * Each male key equals the female key of the same name plus 41, so adding 41 to any female key
	 * gives its male counterpart. For example, FEMALE_BING_1 (33) becomes MALE_BING_1 (74), and
	 * FEMALE_ZIMO (73) becomes MALE_ZIMO (114).
	 */
	public final static int MALE_BING_1 = 74;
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

	/**
	 * These follow the female wind layout shifted by 41, so NAN (102) sits numerically before XI
	 * (103).
	 */
	public final static int MALE_DONG = 101;
	public final static int MALE_XI = 103;
	public final static int MALE_NAN = 102;
	public final static int MALE_BEI = 104;
	public final static int MALE_HONGZHONG = 105;
	public final static int MALE_FACAI = 106;
	public final static int MALE_BAIBAN = 107;

	/**
	 * These keys run 108 to 114 in the same shuffled order as the female ones: PENG 108 up to ZIMO
	 * 114.
	 */
	public final static int MALE_BUHUA = 112;
	public final static int MALE_CHI = 113;
	public final static int MALE_GANG = 110;
	public final static int MALE_HU = 111;
	public final static int MALE_PENG = 108;
	public final static int MALE_TING = 109;
	public final static int MALE_ZIMO = 114;

	/**
	 * These are raw maps whose keys are autoboxed Integer constants and whose values are autoboxed
	 * R.raw ids, which HfMjSoundPool.loadSfxs casts back to Integer. Any other type would make
	 * that cast throw, and loadSfxs catches it outside its loop, so the remaining loads stop. The
	 * maps are public and mutable, so changes made elsewhere affect what a later load picks up.
	 */
	public static HashMap soundMap = new HashMap();
	/**
	 * Female voice map, keyed 33 to 73; none of these keys appears in soundMap or manSoundMap.
	 */
	public static HashMap womanSoundMap = new HashMap();
	/**
	 * Male voice map, keyed 74 to 114.
	 */
	public static HashMap manSoundMap = new HashMap();

	static {
		// Runs once during class initialization, so the maps are filled before outside code reads
		// them. Each put pairs a constant with the raw resource of the matching name; soundMap
		// ends with 23 entries because key 15 is never used.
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

		// Adds 41 entries: 27 tile keys at 9 per suit, 7 keys from 60 to 66 and 7 keys from 67 to
		// 73.
		womanSoundMap.put(FEMALE_BING_1, R.raw.female_bing_1);
		womanSoundMap.put(FEMALE_BING_2, R.raw.female_bing_2);
		womanSoundMap.put(FEMALE_BING_3, R.raw.female_bing_3);
		womanSoundMap.put(FEMALE_BING_4, R.raw.female_bing_4);
		womanSoundMap.put(FEMALE_BING_5, R.raw.female_bing_5);
		womanSoundMap.put(FEMALE_BING_6, R.raw.female_bing_6);
		womanSoundMap.put(FEMALE_BING_7, R.raw.female_bing_7);
		womanSoundMap.put(FEMALE_BING_8, R.raw.female_bing_8);
		womanSoundMap.put(FEMALE_BING_9, R.raw.female_bing_9);
		womanSoundMap.put(FEMALE_TIAO_1, R.raw.female_tiao_1);
		womanSoundMap.put(FEMALE_TIAO_2, R.raw.female_tiao_2);
		womanSoundMap.put(FEMALE_TIAO_3, R.raw.female_tiao_3);
		womanSoundMap.put(FEMALE_TIAO_4, R.raw.female_tiao_4);
		womanSoundMap.put(FEMALE_TIAO_5, R.raw.female_tiao_5);
		womanSoundMap.put(FEMALE_TIAO_6, R.raw.female_tiao_6);
		womanSoundMap.put(FEMALE_TIAO_7, R.raw.female_tiao_7);
		womanSoundMap.put(FEMALE_TIAO_8, R.raw.female_tiao_8);
		womanSoundMap.put(FEMALE_TIAO_9, R.raw.female_tiao_9);
		womanSoundMap.put(FEMALE_WAN_1, R.raw.female_wan_1);
		womanSoundMap.put(FEMALE_WAN_2, R.raw.female_wan_2);
		womanSoundMap.put(FEMALE_WAN_3, R.raw.female_wan_3);
		womanSoundMap.put(FEMALE_WAN_4, R.raw.female_wan_4);
		womanSoundMap.put(FEMALE_WAN_5, R.raw.female_wan_5);
		womanSoundMap.put(FEMALE_WAN_6, R.raw.female_wan_6);
		womanSoundMap.put(FEMALE_WAN_7, R.raw.female_wan_7);
		womanSoundMap.put(FEMALE_WAN_8, R.raw.female_wan_8);
		womanSoundMap.put(FEMALE_WAN_9, R.raw.female_wan_9);

		womanSoundMap.put(FEMALE_DONG, R.raw.female_dong);
		womanSoundMap.put(FEMALE_XI, R.raw.female_xi);
		womanSoundMap.put(FEMALE_NAN, R.raw.female_nan);
		womanSoundMap.put(FEMALE_BEI, R.raw.female_bei);
		womanSoundMap.put(FEMALE_HONGZHONG, R.raw.female_hongzhong);
		womanSoundMap.put(FEMALE_FACAI, R.raw.female_facai);
		womanSoundMap.put(FEMALE_BAIBAN, R.raw.female_baiban);

		womanSoundMap.put(FEMALE_BUHUA, R.raw.female_buhua);
		womanSoundMap.put(FEMALE_CHI, R.raw.female_chi);
		womanSoundMap.put(FEMALE_GANG, R.raw.female_gang);
		womanSoundMap.put(FEMALE_HU, R.raw.female_hu);
		womanSoundMap.put(FEMALE_PENG, R.raw.female_peng);
		womanSoundMap.put(FEMALE_TING, R.raw.female_ting);
		womanSoundMap.put(FEMALE_ZIMO, R.raw.female_zimo);
		
		// Mirrors the female block entry for entry, so the same 41 kinds of resource sit under
		// keys 74 to 114.
		manSoundMap.put(MALE_BING_1, R.raw.male_bing_1);
		manSoundMap.put(MALE_BING_2, R.raw.male_bing_2);
		manSoundMap.put(MALE_BING_3, R.raw.male_bing_3);
		manSoundMap.put(MALE_BING_4, R.raw.male_bing_4);
		manSoundMap.put(MALE_BING_5, R.raw.male_bing_5);
		manSoundMap.put(MALE_BING_6, R.raw.male_bing_6);
		manSoundMap.put(MALE_BING_7, R.raw.male_bing_7);
		manSoundMap.put(MALE_BING_8, R.raw.male_bing_8);
		manSoundMap.put(MALE_BING_9, R.raw.male_bing_9);
		manSoundMap.put(MALE_TIAO_1, R.raw.male_tiao_1);
		manSoundMap.put(MALE_TIAO_2, R.raw.male_tiao_2);
		manSoundMap.put(MALE_TIAO_3, R.raw.male_tiao_3);
		manSoundMap.put(MALE_TIAO_4, R.raw.male_tiao_4);
		manSoundMap.put(MALE_TIAO_5, R.raw.male_tiao_5);
		manSoundMap.put(MALE_TIAO_6, R.raw.male_tiao_6);
		manSoundMap.put(MALE_TIAO_7, R.raw.male_tiao_7);
		manSoundMap.put(MALE_TIAO_8, R.raw.male_tiao_8);
		manSoundMap.put(MALE_TIAO_9, R.raw.male_tiao_9);
		manSoundMap.put(MALE_WAN_1, R.raw.male_wan_1);
		manSoundMap.put(MALE_WAN_2, R.raw.male_wan_2);
		manSoundMap.put(MALE_WAN_3, R.raw.male_wan_3);
		manSoundMap.put(MALE_WAN_4, R.raw.male_wan_4);
		manSoundMap.put(MALE_WAN_5, R.raw.male_wan_5);
		manSoundMap.put(MALE_WAN_6, R.raw.male_wan_6);
		manSoundMap.put(MALE_WAN_7, R.raw.male_wan_7);
		manSoundMap.put(MALE_WAN_8, R.raw.male_wan_8);
		manSoundMap.put(MALE_WAN_9, R.raw.male_wan_9);

		manSoundMap.put(MALE_DONG, R.raw.male_dong);
		manSoundMap.put(MALE_XI, R.raw.male_xi);
		manSoundMap.put(MALE_NAN, R.raw.male_nan);
		manSoundMap.put(MALE_BEI, R.raw.male_bei);
		manSoundMap.put(MALE_HONGZHONG, R.raw.male_hongzhong);
		manSoundMap.put(MALE_FACAI, R.raw.male_facai);
		manSoundMap.put(MALE_BAIBAN, R.raw.male_baiban);

		manSoundMap.put(MALE_BUHUA, R.raw.male_buhua);
		manSoundMap.put(MALE_CHI, R.raw.male_chi);
		manSoundMap.put(MALE_GANG, R.raw.male_gang);
		manSoundMap.put(MALE_HU, R.raw.male_hu);
		manSoundMap.put(MALE_PENG, R.raw.male_peng);
		manSoundMap.put(MALE_TING, R.raw.male_ting);
		manSoundMap.put(MALE_ZIMO, R.raw.male_zimo);
	}
}
