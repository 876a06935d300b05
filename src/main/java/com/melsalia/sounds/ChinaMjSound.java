/*
 * Assigns an int id to each sound the mahjong game uses and maps the ids to raw audio resources in
 * three static tables: interface and table effects, a female voice set and a male voice set. The
 * tables are filled once, by the static initializer that runs on first use of the class. They are
 * public and mutable, so every caller shares the same contents. The effect constants use 1 to 24,
 * the female voice 33 to 73 and the male voice 74 to 114, with 25 to 32 unassigned. No key appears
 * in two tables, so all three can be loaded into one pool keyed by these ids without one entry
 * replacing another.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class ChinaMjSound {
	/**
	 * Effect ids run without gaps from 1 to 24. A new constant needs a value unused here and in
	 * the voice ranges, or it would share a key with another sound in a pool loaded from several
	 * tables.
	 */
	public static final int ACTION = 1;
	public static final int BUTTON = 2;
	public static final int CHANGEMJ = 3;					//换牌
	public static final int CHECK = 4;
	public static final int CHOUMA = 5;
	public static final int CLICK = 6;
	public static final int CLICK_UP = 7;
	public static final int DAPAI = 8;						//出牌
	public static final int GIVEMJ = 9;
	public static final int HIDEMJ = 10;					//背牌
	public static final int MENUMOVE = 11;					//菜单
	public static final int MOPAI = 12;						//发牌
	public static final int MOVE = 13;						//点击牌
	public static final int MSG = 14;
	public static final int PASS1 = 15;
	public static final int PUNCH = 16;
	public static final int RING = 17;
	public static final int SELECT = 18;
	public static final int SENDMJ = 19;
	public static final int SEZI = 20;						//摇骰子
	public static final int SHOWMJ = 21;					//翻牌
	public static final int START = 22;
	public static final int TA = 23;
	public static final int WIN = 24;

	/**
	 * Each group of nine takes consecutive ids, so rank n is the group's first id plus n minus 1:
	 * FEMALE_BING_7 is 33 + 6 = 39.
	 */
	public static final int FEMALE_BING_1 = 33;
	public static final int FEMALE_BING_2 = 34;
	public static final int FEMALE_BING_3 = 35;
	public static final int FEMALE_BING_4 = 36;
	public static final int FEMALE_BING_5 = 37;
	public static final int FEMALE_BING_6 = 38;
	public static final int FEMALE_BING_7 = 39;
	public static final int FEMALE_BING_8 = 40;
	public static final int FEMALE_BING_9 = 41;

	/**
	 * Starts right after the previous group ends at 41, so rank 1 is 42 and rank 9 is 50.
	 */
	public static final int FEMALE_TIAO_1 = 42;
	public static final int FEMALE_TIAO_2 = 43;
	public static final int FEMALE_TIAO_3 = 44;
	public static final int FEMALE_TIAO_4 = 45;
	public static final int FEMALE_TIAO_5 = 46;
	public static final int FEMALE_TIAO_6 = 47;
	public static final int FEMALE_TIAO_7 = 48;
	public static final int FEMALE_TIAO_8 = 49;
	public static final int FEMALE_TIAO_9 = 50;

	/**
	 * FEMALE_WAN_5 is 51 + 4 = 55; rank 9 ends at 59, directly before the seven single ids.
	 */
	public static final int FEMALE_WAN_1 = 51;
	public static final int FEMALE_WAN_2 = 52;
	public static final int FEMALE_WAN_3 = 53;
	public static final int FEMALE_WAN_4 = 54;
	public static final int FEMALE_WAN_5 = 55;
	public static final int FEMALE_WAN_6 = 56;
	public static final int FEMALE_WAN_7 = 57;
	public static final int FEMALE_WAN_8 = 58;
	public static final int FEMALE_WAN_9 = 59;

	/**
	 * Values run 60 to 66 in the order written. The static block puts XI before NAN, which changes
	 * nothing because the maps are keyed by value.
	 */
	public static final int FEMALE_DONG = 60;
	public static final int FEMALE_NAN = 61;
	public static final int FEMALE_XI = 62;
	public static final int FEMALE_BEI = 63;
	public static final int FEMALE_HONGZHONG = 64;
	public static final int FEMALE_FACAI = 65;
	public static final int FEMALE_BAIBAN = 66;

	/**
	 * These seven ids, 67 to 73, close the female range.
	 */
	public static final int FEMALE_PENG = 67;
	public static final int FEMALE_TING = 68;
	public static final int FEMALE_GANG = 69;
	public static final int FEMALE_HU = 70;
	public static final int FEMALE_BUHUA = 71;
	public static final int FEMALE_CHI = 72;
	public static final int FEMALE_ZIMO = 73;

	/**
	 * Male ids repeat the female layout in the same order, each 41 above its female counterpart:
	 * MALE_BING_1 is 33 + 41 = 74 and MALE_ZIMO is 73 + 41 = 114.
	 */
	public static final int MALE_BING_1 = 74;
	public static final int MALE_BING_2 = 75;
	public static final int MALE_BING_3 = 76;
	public static final int MALE_BING_4 = 77;
	public static final int MALE_BING_5 = 78;
	public static final int MALE_BING_6 = 79;
	public static final int MALE_BING_7 = 80;
	public static final int MALE_BING_8 = 81;
	public static final int MALE_BING_9 = 82;

	/**
	 * MALE_TIAO_n is 82 + n, so rank 3 is 85, which is FEMALE_TIAO_3 (44) plus 41.
	 */
	public static final int MALE_TIAO_1 = 83;
	public static final int MALE_TIAO_2 = 84;
	public static final int MALE_TIAO_3 = 85;
	public static final int MALE_TIAO_4 = 86;
	public static final int MALE_TIAO_5 = 87;
	public static final int MALE_TIAO_6 = 88;
	public static final int MALE_TIAO_7 = 89;
	public static final int MALE_TIAO_8 = 90;
	public static final int MALE_TIAO_9 = 91;

	/**
	 * MALE_WAN_9 is 100, FEMALE_WAN_9 (59) plus 41.
	 */
	public static final int MALE_WAN_1 = 92;
	public static final int MALE_WAN_2 = 93;
	public static final int MALE_WAN_3 = 94;
	public static final int MALE_WAN_4 = 95;
	public static final int MALE_WAN_5 = 96;
	public static final int MALE_WAN_6 = 97;
	public static final int MALE_WAN_7 = 98;
	public static final int MALE_WAN_8 = 99;
	public static final int MALE_WAN_9 = 100;

	/**
	 * Same order as the female single ids: MALE_HONGZHONG is 64 + 41 = 105.
	 */
	public static final int MALE_DONG = 101;
	public static final int MALE_NAN = 102;
	public static final int MALE_XI = 103;
	public static final int MALE_BEI = 104;
	public static final int MALE_HONGZHONG = 105;
	public static final int MALE_FACAI = 106;
	public static final int MALE_BAIBAN = 107;

	/**
	 * The range ends at 114, so a further sound needs a value above 114 or one of the unassigned
	 * 25 to 32.
	 */
	public static final int MALE_PENG = 108;
	public static final int MALE_TING = 109;
	public static final int MALE_GANG = 110;
	public static final int MALE_HU = 111;
	public static final int MALE_BUHUA = 112;
	public static final int MALE_CHI = 113;
	public static final int MALE_ZIMO = 114;

	/**
	 * Raw HashMap keyed by boxed Integer ids with boxed Integer resource values. A lookup needs an
	 * int or Integer key, since a Long such as 1L never equals Integer 1 and finds nothing.
	 * Because the map is public and static, a put from any class changes what every later reader
	 * sees.
	 */
	public static HashMap soundMap = new HashMap();
	/**
	 * Female voice table; its keys never overlap those of manSoundMap, so both can be loaded into
	 * the same pool.
	 */
	public static HashMap womanSoundMap = new HashMap();	
	/**
	 * Male voice table, keyed only by the 74 to 114 range.
	 */
	public static HashMap manSoundMap = new HashMap();
	
	static {
		// Each put boxes the id and the R.raw value to Integer, the types that the pool classes'
		// loadSfxs casts them back to. A value of another type would make that cast throw and stop
		// the load at that entry.
		soundMap.put(ACTION, R.raw.action);
		soundMap.put(BUTTON, R.raw.button123);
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
		soundMap.put(PASS1, R.raw.move);
		soundMap.put(PUNCH, R.raw.punch);
		soundMap.put(RING, R.raw.ring);		
		soundMap.put(SELECT, R.raw.select);	
		soundMap.put(SENDMJ, R.raw.sendmj);	
		soundMap.put(SEZI, R.raw.sezi);	
		soundMap.put(SHOWMJ, R.raw.showmj);
		soundMap.put(START, R.raw.start);	
		soundMap.put(TA, R.raw.ta);
		soundMap.put(WIN, R.raw.win);
		soundMap.put(FEMALE_TING, R.raw.female_ting);


		
		
		// Put order has no effect, since a HashMap does not keep it; a pool loading this table
		// visits the entries in the map's own order, not the order of these puts.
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
		womanSoundMap.put(FEMALE_ZIMO, R.raw.female_zimo);
		
		
		// One entry per male id, the ting call included.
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
		manSoundMap.put(MALE_NAN, R.raw.male_nan);
		manSoundMap.put(MALE_XI, R.raw.male_xi);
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


	
	
	public static void loadsichuan()
	{
	}
	
	
	
	
	
}
