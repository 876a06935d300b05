/*
 * Holds three static lookup tables from numeric sound ids to Android raw resource ids, filled once
 * by the static initializer when the class is first used. soundMap uses keys 1 to 24,
 * womanSoundMap 33 to 73 and manSoundMap 74 to 114, so the three key ranges never overlap. Each
 * map has Integer keys and values, matching what SzMjSoundPool.loadSfxs casts to, so a map can be
 * loaded into the pool and its id constants passed to play.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

/**
 * Has only static members, so instances carry no state and everything is reached through the class
 * name.
 */
public class SzMjSound {
    /**
     * Raw, public and mutable, with one shared instance, so changes made at run time are seen by
     * every reader. Every entry must be Integer to Integer: SzMjSoundPool.loadSfxs casts both key
     * and value to Integer, and a wrong type ends the rest of that load inside its catch block.
     */
    public static HashMap soundMap = new HashMap();
    /**
     * Keyed by the FEMALE_ constants below; it holds 41 entries, one for each value from 33 to 73,
     * with no gaps.
     */
    public static HashMap womanSoundMap = new HashMap();
    /**
     * Keyed by the MALE_ constants; it holds 41 entries covering 74 to 114, each key being the
     * matching FEMALE_ key plus 41.
     */
    public static HashMap manSoundMap = new HashMap();
    /**
     * Keys for soundMap. They are lookup values only; the static block boxes them with
     * Integer.valueOf, so an int with the same value boxes to an equal key and finds the entry.
     */
    public static final int ACTION = 1;
    public static final int BUTTON = 2;
    public static final int CHANGEMJ = 3;
    public static final int CHECK = 4;
    public static final int CHOUMA = 5;
    public static final int CLICK = 6;
    public static final int CLICK_UP = 7;
    public static final int DAPAI = 8;
    public static final int GIVEMJ = 9;
    public static final int HIDEMJ = 10;
    public static final int MENUMOVE = 11;
    public static final int MOPAI = 12;
    public static final int MOVE = 13;
    public static final int MSG = 14;
    /**
     * The sequence jumps from 14 to 16, so no constant has the value 15 and none of the three maps
     * has a key 15.
     */
    public static final int PUNCH = 16;
    public static final int RING = 17;
    public static final int SELECT = 18;
    public static final int SENDMJ = 19;
    public static final int SEZI = 20;
    public static final int SHOWMJ = 21;
    public static final int START = 22;
    public static final int TA = 23;
    public static final int WIN = 24;
    /**
     * The numbered FEMALE_ ids follow base plus rank minus one, with bases 33 for BING, 42 for
     * TIAO and 51 for WAN; for example FEMALE_TIAO_5 is 42 + 5 - 1 = 46. Code that computes an id
     * from a rank must keep the rank within 1 to 9, or the result lands in the next group.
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
    public static final int FEMALE_TIAO_1 = 42;
    public static final int FEMALE_TIAO_2 = 43;
    public static final int FEMALE_TIAO_3 = 44;
    public static final int FEMALE_TIAO_4 = 45;
    public static final int FEMALE_TIAO_5 = 46;
    public static final int FEMALE_TIAO_6 = 47;
    public static final int FEMALE_TIAO_7 = 48;
    public static final int FEMALE_TIAO_8 = 49;
    public static final int FEMALE_TIAO_9 = 50;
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
     * These four are declared out of numeric order: NAN is 61 and XI is 62, so rely on the names,
     * not on the order of declaration.
     */
    public static final int FEMALE_DONG = 60;
    public static final int FEMALE_XI = 62;
    public static final int FEMALE_NAN = 61;
    public static final int FEMALE_BEI = 63;
    public static final int FEMALE_HONGZHONG = 64;
    public static final int FEMALE_FACAI = 65;
    public static final int FEMALE_BAIBAN = 66;
    /**
     * The remaining FEMALE_ ids, 67 to 73, are also declared out of numeric order: PENG 67, TING
     * 68, GANG 69, HU 70, BUHUA 71, CHI 72, ZIMO 73. ZIMO is the top of the female range.
     */
    public static final int FEMALE_BUHUA = 71;
    public static final int FEMALE_CHI = 72;
    public static final int FEMALE_GANG = 69;
    public static final int FEMALE_HU = 70;
    public static final int FEMALE_PENG = 67;
    public static final int FEMALE_TING = 68;
    public static final int FEMALE_ZIMO = 73;
    /**
     * Every MALE_ id equals its FEMALE_ id plus 41. For example, MALE_BING_1 is 33 + 41 = 74 and
     * MALE_ZIMO is 73 + 41 = 114, so a male id can be derived by adding 41. Changing any single
     * value here breaks that relation.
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
    public static final int MALE_TIAO_1 = 83;
    public static final int MALE_TIAO_2 = 84;
    public static final int MALE_TIAO_3 = 85;
    public static final int MALE_TIAO_4 = 86;
    public static final int MALE_TIAO_5 = 87;
    public static final int MALE_TIAO_6 = 88;
    public static final int MALE_TIAO_7 = 89;
    public static final int MALE_TIAO_8 = 90;
    public static final int MALE_TIAO_9 = 91;
    public static final int MALE_WAN_1 = 92;
    public static final int MALE_WAN_2 = 93;
    public static final int MALE_WAN_3 = 94;
    public static final int MALE_WAN_4 = 95;
    public static final int MALE_WAN_5 = 96;
    public static final int MALE_WAN_6 = 97;
    public static final int MALE_WAN_7 = 98;
    public static final int MALE_WAN_8 = 99;
    public static final int MALE_WAN_9 = 100;
    public static final int MALE_DONG = 101;
    /**
     * Unlike the FEMALE_ block, the winds here are declared in numeric order, with NAN 102 before
     * XI 103; the offset still holds, since 61 + 41 = 102.
     */
    public static final int MALE_NAN = 102;
    public static final int MALE_XI = 103;
    public static final int MALE_BEI = 104;
    public static final int MALE_HONGZHONG = 105;
    public static final int MALE_FACAI = 106;
    public static final int MALE_BAIBAN = 107;
    /**
     * Same out-of-order pattern as the female actions, from PENG 108 through ZIMO 114, each 41
     * above its female twin.
     */
    public static final int MALE_BUHUA = 112;
    public static final int MALE_CHI = 113;
    public static final int MALE_GANG = 110;
    public static final int MALE_HU = 111;
    public static final int MALE_PENG = 108;
    public static final int MALE_TING = 109;
    public static final int MALE_ZIMO = 114;
    
    static {
        // Runs once, when the class is first initialised and before any reader can see the maps.
        // Each put boxes both sides with Integer.valueOf, so keys compare by value. A repeated key
        // would silently replace the earlier entry, and the maps' key sets stay disjoint only
        // while the constants keep their ranges.
        soundMap.put(Integer.valueOf(ACTION), Integer.valueOf(R.raw.action));
        soundMap.put(Integer.valueOf(BUTTON), Integer.valueOf(R.raw.button));
        soundMap.put(Integer.valueOf(CHANGEMJ), Integer.valueOf(R.raw.changemj));
        soundMap.put(Integer.valueOf(CHECK), Integer.valueOf(R.raw.check));
        soundMap.put(Integer.valueOf(CHOUMA), Integer.valueOf(R.raw.chouma));
        soundMap.put(Integer.valueOf(CLICK), Integer.valueOf(R.raw.click));
        soundMap.put(Integer.valueOf(CLICK_UP), Integer.valueOf(R.raw.click_up));
        soundMap.put(Integer.valueOf(DAPAI), Integer.valueOf(R.raw.dapai));
        soundMap.put(Integer.valueOf(GIVEMJ), Integer.valueOf(R.raw.givemj));
        soundMap.put(Integer.valueOf(HIDEMJ), Integer.valueOf(R.raw.hidemj));
        soundMap.put(Integer.valueOf(MENUMOVE), Integer.valueOf(R.raw.menumove));
        soundMap.put(Integer.valueOf(MOPAI), Integer.valueOf(R.raw.mopai));
        soundMap.put(Integer.valueOf(MOVE), Integer.valueOf(R.raw.move));
        soundMap.put(Integer.valueOf(MSG), Integer.valueOf(R.raw.msg));
        soundMap.put(Integer.valueOf(PUNCH), Integer.valueOf(R.raw.punch));
        soundMap.put(Integer.valueOf(RING), Integer.valueOf(R.raw.ring));
        soundMap.put(Integer.valueOf(SELECT), Integer.valueOf(R.raw.select));
        soundMap.put(Integer.valueOf(SENDMJ), Integer.valueOf(R.raw.sendmj));
        soundMap.put(Integer.valueOf(SEZI), Integer.valueOf(R.raw.sezi));
        soundMap.put(Integer.valueOf(SHOWMJ), Integer.valueOf(R.raw.showmj));
        soundMap.put(Integer.valueOf(START), Integer.valueOf(R.raw.start));
        soundMap.put(Integer.valueOf(TA), Integer.valueOf(R.raw.ta));
        // WIN, 24, is the highest soundMap key; after this line soundMap holds 23 entries.
        soundMap.put(Integer.valueOf(WIN), Integer.valueOf(R.raw.win));
        // HashMap does not keep insertion order, so loadSfxs walks these entries in the map's own
        // iteration order, not in the order of these puts.
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_1), Integer.valueOf(R.raw.female_bing_1));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_2), Integer.valueOf(R.raw.female_bing_2));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_3), Integer.valueOf(R.raw.female_bing_3));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_4), Integer.valueOf(R.raw.female_bing_4));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_5), Integer.valueOf(R.raw.female_bing_5));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_6), Integer.valueOf(R.raw.female_bing_6));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_7), Integer.valueOf(R.raw.female_bing_7));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_8), Integer.valueOf(R.raw.female_bing_8));
        womanSoundMap.put(Integer.valueOf(FEMALE_BING_9), Integer.valueOf(R.raw.female_bing_9));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_1), Integer.valueOf(R.raw.female_tiao_1));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_2), Integer.valueOf(R.raw.female_tiao_2));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_3), Integer.valueOf(R.raw.female_tiao_3));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_4), Integer.valueOf(R.raw.female_tiao_4));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_5), Integer.valueOf(R.raw.female_tiao_5));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_6), Integer.valueOf(R.raw.female_tiao_6));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_7), Integer.valueOf(R.raw.female_tiao_7));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_8), Integer.valueOf(R.raw.female_tiao_8));
        womanSoundMap.put(Integer.valueOf(FEMALE_TIAO_9), Integer.valueOf(R.raw.female_tiao_9));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_1), Integer.valueOf(R.raw.female_wan_1));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_2), Integer.valueOf(R.raw.female_wan_2));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_3), Integer.valueOf(R.raw.female_wan_3));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_4), Integer.valueOf(R.raw.female_wan_4));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_5), Integer.valueOf(R.raw.female_wan_5));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_6), Integer.valueOf(R.raw.female_wan_6));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_7), Integer.valueOf(R.raw.female_wan_7));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_8), Integer.valueOf(R.raw.female_wan_8));
        womanSoundMap.put(Integer.valueOf(FEMALE_WAN_9), Integer.valueOf(R.raw.female_wan_9));
        womanSoundMap.put(Integer.valueOf(FEMALE_DONG), Integer.valueOf(R.raw.female_dong));
        womanSoundMap.put(Integer.valueOf(FEMALE_XI), Integer.valueOf(R.raw.female_xi));
        womanSoundMap.put(Integer.valueOf(FEMALE_NAN), Integer.valueOf(R.raw.female_nan));
        womanSoundMap.put(Integer.valueOf(FEMALE_BEI), Integer.valueOf(R.raw.female_bei));
        womanSoundMap.put(Integer.valueOf(FEMALE_HONGZHONG), Integer.valueOf(R.raw.female_hongzhong));
        womanSoundMap.put(Integer.valueOf(FEMALE_FACAI), Integer.valueOf(R.raw.female_facai));
        womanSoundMap.put(Integer.valueOf(FEMALE_BAIBAN), Integer.valueOf(R.raw.female_baiban));
        womanSoundMap.put(Integer.valueOf(FEMALE_BUHUA), Integer.valueOf(R.raw.female_buhua));
        womanSoundMap.put(Integer.valueOf(FEMALE_CHI), Integer.valueOf(R.raw.female_chi));
        womanSoundMap.put(Integer.valueOf(FEMALE_GANG), Integer.valueOf(R.raw.female_gang));
        womanSoundMap.put(Integer.valueOf(FEMALE_HU), Integer.valueOf(R.raw.female_hu));
        womanSoundMap.put(Integer.valueOf(FEMALE_PENG), Integer.valueOf(R.raw.female_peng));
        womanSoundMap.put(Integer.valueOf(FEMALE_TING), Integer.valueOf(R.raw.female_ting));
        womanSoundMap.put(Integer.valueOf(FEMALE_ZIMO), Integer.valueOf(R.raw.female_zimo));
        // Mirrors the female block with the MALE_ keys, so each female_ resource has a male_
        // counterpart stored under its key plus 41.
        manSoundMap.put(Integer.valueOf(MALE_BING_1), Integer.valueOf(R.raw.male_bing_1));
        manSoundMap.put(Integer.valueOf(MALE_BING_2), Integer.valueOf(R.raw.male_bing_2));
        manSoundMap.put(Integer.valueOf(MALE_BING_3), Integer.valueOf(R.raw.male_bing_3));
        manSoundMap.put(Integer.valueOf(MALE_BING_4), Integer.valueOf(R.raw.male_bing_4));
        manSoundMap.put(Integer.valueOf(MALE_BING_5), Integer.valueOf(R.raw.male_bing_5));
        manSoundMap.put(Integer.valueOf(MALE_BING_6), Integer.valueOf(R.raw.male_bing_6));
        manSoundMap.put(Integer.valueOf(MALE_BING_7), Integer.valueOf(R.raw.male_bing_7));
        manSoundMap.put(Integer.valueOf(MALE_BING_8), Integer.valueOf(R.raw.male_bing_8));
        manSoundMap.put(Integer.valueOf(MALE_BING_9), Integer.valueOf(R.raw.male_bing_9));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_1), Integer.valueOf(R.raw.male_tiao_1));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_2), Integer.valueOf(R.raw.male_tiao_2));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_3), Integer.valueOf(R.raw.male_tiao_3));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_4), Integer.valueOf(R.raw.male_tiao_4));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_5), Integer.valueOf(R.raw.male_tiao_5));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_6), Integer.valueOf(R.raw.male_tiao_6));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_7), Integer.valueOf(R.raw.male_tiao_7));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_8), Integer.valueOf(R.raw.male_tiao_8));
        manSoundMap.put(Integer.valueOf(MALE_TIAO_9), Integer.valueOf(R.raw.male_tiao_9));
        manSoundMap.put(Integer.valueOf(MALE_WAN_1), Integer.valueOf(R.raw.male_wan_1));
        manSoundMap.put(Integer.valueOf(MALE_WAN_2), Integer.valueOf(R.raw.male_wan_2));
        manSoundMap.put(Integer.valueOf(MALE_WAN_3), Integer.valueOf(R.raw.male_wan_3));
        manSoundMap.put(Integer.valueOf(MALE_WAN_4), Integer.valueOf(R.raw.male_wan_4));
        manSoundMap.put(Integer.valueOf(MALE_WAN_5), Integer.valueOf(R.raw.male_wan_5));
        manSoundMap.put(Integer.valueOf(MALE_WAN_6), Integer.valueOf(R.raw.male_wan_6));
        manSoundMap.put(Integer.valueOf(MALE_WAN_7), Integer.valueOf(R.raw.male_wan_7));
        manSoundMap.put(Integer.valueOf(MALE_WAN_8), Integer.valueOf(R.raw.male_wan_8));
        manSoundMap.put(Integer.valueOf(MALE_WAN_9), Integer.valueOf(R.raw.male_wan_9));
        manSoundMap.put(Integer.valueOf(MALE_DONG), Integer.valueOf(R.raw.male_dong));
        manSoundMap.put(Integer.valueOf(MALE_NAN), Integer.valueOf(R.raw.male_nan));
        manSoundMap.put(Integer.valueOf(MALE_XI), Integer.valueOf(R.raw.male_xi));
        manSoundMap.put(Integer.valueOf(MALE_BEI), Integer.valueOf(R.raw.male_bei));
        manSoundMap.put(Integer.valueOf(MALE_HONGZHONG), Integer.valueOf(R.raw.male_hongzhong));
        manSoundMap.put(Integer.valueOf(MALE_FACAI), Integer.valueOf(R.raw.male_facai));
        manSoundMap.put(Integer.valueOf(MALE_BAIBAN), Integer.valueOf(R.raw.male_baiban));
        manSoundMap.put(Integer.valueOf(MALE_BUHUA), Integer.valueOf(R.raw.male_buhua));
        manSoundMap.put(Integer.valueOf(MALE_CHI), Integer.valueOf(R.raw.male_chi));
        manSoundMap.put(Integer.valueOf(MALE_GANG), Integer.valueOf(R.raw.male_gang));
        manSoundMap.put(Integer.valueOf(MALE_HU), Integer.valueOf(R.raw.male_hu));
        manSoundMap.put(Integer.valueOf(MALE_PENG), Integer.valueOf(R.raw.male_peng));
        manSoundMap.put(Integer.valueOf(MALE_TING), Integer.valueOf(R.raw.male_ting));
        // This class never removes entries, so each map keeps everything put here unless outside
        // code changes the public fields.
        manSoundMap.put(Integer.valueOf(MALE_ZIMO), Integer.valueOf(R.raw.male_zimo));
    }
}
