/*
 * Gives each game sound a number and builds three static lookup tables from those numbers to raw
 * audio resource ids: one for effects, and one each for female and male spoken tile and action
 * calls. The tables are filled once, when the class is first initialized. They are keyed by
 * Integer with Integer values, the shape WhMjSoundPool.loadSfxs casts to, and a table loaded there
 * is played back with the same constants. The three key ranges (1 to 24, 33 to 73 and 74 to 114)
 * do not overlap, so one pool can hold all three tables at once.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class WhMjSound {

	/**
	 * Effect keys run from 1 to 24 and are the keys of soundMap. Each one maps to the raw resource
	 * whose name is the constant's name in lower case.
	 */
	public final static int ACTION = 1;// 动作音效
	public final static int BUTTON = 2;
	public final static int CHANGEMJ = 3;// 换牌
	public final static int CHECK = 4;
	public final static int CHOUMA = 5;// 筹码
	public final static int CLICK = 6;// 点钟
	public final static int CLICK_UP = 7;// 点钟
	public final static int DAPAI = 8;// 打牌
	public final static int GIVEMJ = 9;// 发牌
	public final static int HIDEMJ = 10;// 盖牌
	public final static int MENUMOVE = 11;// 菜单滑动
	public final static int MOPAI = 12;// 摸牌
	public final static int MOVE = 13;// 移动
	public final static int MSG = 14;// 聊天
 
	/**
	 * No constant uses 15, so the effect keys skip from MSG at 14 to PUNCH at 16, and soundMap
	 * holds 23 entries, not 24.
	 */
	public final static int PUNCH = 16;
	public final static int RING = 17;// 来电
	public final static int SELECT = 18;// 选择
	public final static int SENDMJ = 19;// 发牌
	public final static int SEZI = 20;// 筛子
	public final static int SHOWMJ = 21;// 亮牌
	public final static int START = 22;// 开始
	public final static int TA = 23;
	public final static int WIN = 24;

	// 女声

	public final static int FEMALE_BING_1 = 33;// 饼
	/**
	 * Female keys from 33 form three suit blocks of nine, and a tile's key is its block start plus
	 * its rank minus one. For example, bing 2 is 33 + 1 = 34.
	 */
	public final static int FEMALE_BING_2 = 34;
	public final static int FEMALE_BING_3 = 35;
	public final static int FEMALE_BING_4 = 36;
	public final static int FEMALE_BING_5 = 37;
	public final static int FEMALE_BING_6 = 38;
	public final static int FEMALE_BING_7 = 39;
	public final static int FEMALE_BING_8 = 40;
	public final static int FEMALE_BING_9 = 41;
	/**
	 * Tiao keys continue right after the nine bing keys, starting at 42 = 33 + 9 and using the
	 * same rank offset.
	 */
	public final static int FEMALE_TIAO_1 = 42;// 条
	public final static int FEMALE_TIAO_2 = 43;
	public final static int FEMALE_TIAO_3 = 44;
	public final static int FEMALE_TIAO_4 = 45;
	public final static int FEMALE_TIAO_5 = 46;
	public final static int FEMALE_TIAO_6 = 47;
	public final static int FEMALE_TIAO_7 = 48;
	public final static int FEMALE_TIAO_8 = 49;
	public final static int FEMALE_TIAO_9 = 50;
	/**
	 * Wan keys start at 51 = 33 + 18, so wan 5 is 51 + 4 = 55 and wan 9 ends the suit blocks at
	 * 59.
	 */
	public final static int FEMALE_WAN_1 = 51;// 万
	public final static int FEMALE_WAN_2 = 52;
	public final static int FEMALE_WAN_3 = 53;
	public final static int FEMALE_WAN_4 = 54;
	public final static int FEMALE_WAN_5 = 55;
	public final static int FEMALE_WAN_6 = 56;
	public final static int FEMALE_WAN_7 = 57;
	public final static int FEMALE_WAN_8 = 58;
	public final static int FEMALE_WAN_9 = 59;
	/**
	 * The four winds take 60 to 63, in the order dong, nan, xi, bei.
	 */
	public final static int FEMALE_DONG = 60;
	public final static int FEMALE_NAN = 61;
	public final static int FEMALE_XI = 62;// "八方风"
	public final static int FEMALE_BEI = 63;
	/**
	 * The three dragon keys take 64 to 66 and the call keys take 67 to 73. The female range
	 * therefore ends at 73, with 41 keys in all.
	 */
	public final static int FEMALE_HONGZHONG = 64;// "中发白"
	public final static int FEMALE_FACAI = 65;
	public final static int FEMALE_BAIBAN = 66;
	public final static int FEMALE_PENG = 67;// 其他动作
	public final static int FEMALE_TING = 68;
	public final static int FEMALE_GANG = 69;
	public final static int FEMALE_HU = 70;
	public final static int FEMALE_BUHUA = 71;// 补花
	public final static int FEMALE_CHI = 72;// "吃"
	public final static int FEMALE_ZIMO = 73;// "自摸"

	// 男声
	public final static int MALE_BING_1 = 74;
	/**
	 * Each male key is its female counterpart plus 41, so the male range 74 to 114 mirrors the
	 * female layout block for block. For example, FEMALE_PENG 67 becomes MALE_PENG 108.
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
	public final static int MALE_XI = 103;// "八方风"
	public final static int MALE_BEI = 104;
	public final static int MALE_HONGZHONG = 105;// "中发白"
	public final static int MALE_FACAI = 106;
	public final static int MALE_BAIBAN = 107;
	public final static int MALE_PENG = 108;// 其他动作
	public final static int MALE_TING = 109;
	public final static int MALE_GANG = 110;
	public final static int MALE_HU = 111;
	public final static int MALE_BUHUA = 112;// 补花
	public final static int MALE_CHI = 113;// "吃"
	public final static int MALE_ZIMO = 114;// "自摸"

	/**
	 * These are raw HashMaps with Integer keys and values, so readers must unbox them with casts,
	 * as WhMjSoundPool.loadSfxs does. The fields are public and not final, so any code can replace
	 * or edit a table after the static block has filled it.
	 */
	public static HashMap soundMap = new HashMap();
	/**
	 * Holds only the 41 female keys, 33 to 73.
	 */
	public static HashMap womanSoundMap = new HashMap();
	/**
	 * Holds only the 41 male keys, 74 to 114. A get with a female or effect key returns null here.
	 */
	public static HashMap manSoundMap = new HashMap();

	// 音效编号 -> 资源 id
	static {
		// The maps are created by field initializers declared above this block, and Java runs
		// static initializers in textual order, so each map already exists when the first put
		// runs. Every int key and resource id is autoboxed to Integer.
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
		// Female entries start here. The wind and call entries below are inserted in a different
		// order from their key numbers, which has no effect on a HashMap.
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

		// 男士
		manSoundMap.put(MALE_BING_1, R.raw.male_bing_1);
		// Male entries mirror the female block line for line, each key 41 above its female twin.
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
}
