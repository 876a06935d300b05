/*
 * Holds the integer sound codes for one mahjong voice set. A static initializer fills three public
 * HashMaps that pair each code with an Android raw resource id: soundMap holds the dice clip,
 * womanSoundMap the female voice clips and manSoundMap the male ones. Every male code is the
 * matching female code plus 50 (33 becomes 83, 74 becomes 124). All keys and values are Integers,
 * which is the shape that the pool classes' loadSfxs casts to.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

/**
 * 广东麻将语音音效
 */
public class GdMjSound {
    /*******************Dice设置*************************/
    public static final int SEZI = 20;
    /*******************女性*************************/
    //Bing筒：33～41
    public static final int FEMALE_BING_1= 33;
    /**
     * Within a suit the code is the block start plus the rank minus one, so FEMALE_BING_5 is 33 +
     * 4 = 37. The ranks must stay contiguous for that arithmetic to hold.
     */
    public static final int FEMALE_BING_2= 34;
    public static final int FEMALE_BING_3= 35;
    public static final int FEMALE_BING_4= 36;
    public static final int FEMALE_BING_5= 37;
    public static final int FEMALE_BING_6= 38;
    public static final int FEMALE_BING_7= 39;
    public static final int FEMALE_BING_8= 40;
    public static final int FEMALE_BING_9= 41;
    //Wan万：61～69
    public static final int FEMALE_WAN_1= 61;
    /**
     * Wan starts at 61, which leaves 60 unused between the tiao block (51 to 59) and this one. The
     * blocks are not numbered in the order they are declared.
     */
    public static final int FEMALE_WAN_2= 62;
    public static final int FEMALE_WAN_3= 63;
    public static final int FEMALE_WAN_4= 64;
    public static final int FEMALE_WAN_5= 65;
    public static final int FEMALE_WAN_6= 66;
    public static final int FEMALE_WAN_7= 67;
    public static final int FEMALE_WAN_8= 68;
    public static final int FEMALE_WAN_9= 69;
    //Tiao条：51～59
    public static final int FEMALE_TIAO_1 = 51;
    public static final int FEMALE_TIAO_2 = 52;
    public static final int FEMALE_TIAO_3 = 53;
    public static final int FEMALE_TIAO_4 = 54;
    public static final int FEMALE_TIAO_5 = 55;
    public static final int FEMALE_TIAO_6 = 56;
    public static final int FEMALE_TIAO_7 = 57;
    public static final int FEMALE_TIAO_8 = 58;
    public static final int FEMALE_TIAO_9 = 59;

    //东南西北番白发中，42~48
    public static final int FEMALE_DONG = 42;
    /**
     * Codes follow declaration order from 42 to 48: DONG, NAN, XI and BEI, then HONGZHONG, FACAI
     * and BAIBAN.
     */
    public static final int FEMALE_NAN = 43;
    public static final int FEMALE_XI = 44;
    public static final int FEMALE_BEI = 45;
    public static final int FEMALE_HONGZHONG = 46;
    public static final int FEMALE_FACAI = 47;
    public static final int FEMALE_BAIBAN = 48;

    //吃碰杠胡、自摸
    public static final int FEMALE_CHI = 73;
    /**
     * The call codes are scattered: PENG is 50, GANG 70, HU 71, CHI 73 and ZIMO 74, so 49 and 72
     * stay unused. None of them equals a tile code. That matters because putting a repeated key
     * into one map replaces the earlier clip.
     */
    public static final int FEMALE_PENG = 50;
    public static final int FEMALE_GANG = 70;
    public static final int FEMALE_HU = 71;
    public static final int FEMALE_ZIMO = 74;

    /*******************男性*************************/
    //Bing筒：83～91
    public static final int MALE_BING_1= 83;
    /**
     * Every male code is its female counterpart plus 50, here 33 + 50 = 83 for the first bing
     * tile. The same offset holds for each wan, tiao, honour and call code below.
     */
    public static final int MALE_BING_2= 84;
    public static final int MALE_BING_3= 85;
    public static final int MALE_BING_4= 86;
    public static final int MALE_BING_5= 87;
    public static final int MALE_BING_6= 88;
    public static final int MALE_BING_7= 89;
    public static final int MALE_BING_8= 90;
    public static final int MALE_BING_9= 91;
    //Wan万：111～119
    public static final int MALE_WAN_1= 111;
    public static final int MALE_WAN_2= 112;
    public static final int MALE_WAN_3= 113;
    public static final int MALE_WAN_4= 114;
    public static final int MALE_WAN_5= 115;
    public static final int MALE_WAN_6= 116;
    public static final int MALE_WAN_7= 117;
    public static final int MALE_WAN_8= 118;
    public static final int MALE_WAN_9= 119;
    //Tiao条：101～109
    public static final int MALE_TIAO_1 = 101;
    public static final int MALE_TIAO_2 = 102;
    public static final int MALE_TIAO_3 = 103;
    public static final int MALE_TIAO_4 = 104;
    public static final int MALE_TIAO_5 = 105;
    public static final int MALE_TIAO_6 = 106;
    public static final int MALE_TIAO_7 = 107;
    public static final int MALE_TIAO_8 = 108;
    public static final int MALE_TIAO_9 = 109;

    //东南西北番白发中，92~98
    public static final int MALE_DONG = 92;
    public static final int MALE_NAN = 93;
    public static final int MALE_XI = 94;
    public static final int MALE_BEI = 95;
    public static final int MALE_HONGZHONG = 96;
    public static final int MALE_FACAI = 97;
    public static final int MALE_BAIBAN = 98;

    //吃碰杠胡、自摸
    public static final int MALE_PENG = 100;
    /**
     * These follow the same +50 offset as the female calls: PENG 50 to 100, GANG 70 to 120, HU 71
     * to 121, CHI 73 to 123 and ZIMO 74 to 124.
     */
    public static final int MALE_GANG = 120;
    public static final int MALE_HU = 121;
    public static final int MALE_ZIMO = 124;
    public static final int MALE_CHI = 123;

    /**
     * These raw HashMaps are created at declaration, above the static block. Static initializers
     * run in textual order, so the maps must stay above it or the puts below would hit null.
     */
    public static HashMap soundMap = new HashMap();
    public static HashMap womanSoundMap = new HashMap();
    public static HashMap manSoundMap = new HashMap();

    static {
        // The dice clip is the only entry in soundMap. Its code 20 lies outside both voice ranges
        // (33 to 124), so it can share one pool with either voice map without replacing a clip.
        soundMap.put(SEZI, R.raw.sezi);

        //******************女性***************************//
        womanSoundMap.put(FEMALE_BING_1, R.raw.gd_female_bing_1);
        // The female entries go in suit order bing, tiao, wan, which differs from declaration
        // order. A HashMap's contents do not depend on put order when every key is distinct.
        womanSoundMap.put(FEMALE_BING_2, R.raw.gd_female_bing_2);
        womanSoundMap.put(FEMALE_BING_3,R.raw.gd_female_bing_3);
        womanSoundMap.put(FEMALE_BING_4,R.raw.gd_female_bing_4);
        womanSoundMap.put(FEMALE_BING_5,R.raw.gd_female_bing_5);
        womanSoundMap.put(FEMALE_BING_6,R.raw.gd_female_bing_6);
        womanSoundMap.put(FEMALE_BING_7,R.raw.gd_female_bing_7);
        womanSoundMap.put(FEMALE_BING_8,R.raw.gd_female_bing_8);
        womanSoundMap.put(FEMALE_BING_9,R.raw.gd_female_bing_9);

        womanSoundMap.put(FEMALE_TIAO_1, R.raw.gd_female_tiao_1);
        womanSoundMap.put(FEMALE_TIAO_2,R.raw.gd_female_tiao_2);
        womanSoundMap.put(FEMALE_TIAO_3,R.raw.gd_female_tiao_3);
        womanSoundMap.put(FEMALE_TIAO_4,R.raw.gd_female_tiao_4);
        womanSoundMap.put(FEMALE_TIAO_5,R.raw.gd_female_tiao_5);
        womanSoundMap.put(FEMALE_TIAO_6,R.raw.gd_female_tiao_6);
        womanSoundMap.put(FEMALE_TIAO_7,R.raw.gd_female_tiao_7);
        womanSoundMap.put(FEMALE_TIAO_8,R.raw.gd_female_tiao_8);
        womanSoundMap.put(FEMALE_TIAO_9, R.raw.gd_female_tiao_9);

        womanSoundMap.put(FEMALE_WAN_1, R.raw.gd_female_wan_1);
        womanSoundMap.put(FEMALE_WAN_2, R.raw.gd_female_wan_2);
        womanSoundMap.put(FEMALE_WAN_3, R.raw.gd_female_wan_3);
        womanSoundMap.put(FEMALE_WAN_4, R.raw.gd_female_wan_4);
        womanSoundMap.put(FEMALE_WAN_5, R.raw.gd_female_wan_5);
        womanSoundMap.put(FEMALE_WAN_6, R.raw.gd_female_wan_6);
        womanSoundMap.put(FEMALE_WAN_7, R.raw.gd_female_wan_7);
        womanSoundMap.put(FEMALE_WAN_8, R.raw.gd_female_wan_8);
        womanSoundMap.put(FEMALE_WAN_9, R.raw.gd_female_wan_9);

        womanSoundMap.put(FEMALE_DONG,R.raw.gd_female_dong);
        womanSoundMap.put(FEMALE_NAN,R.raw.gd_female_nan);
        womanSoundMap.put(FEMALE_XI,R.raw.gd_female_xi);
        womanSoundMap.put(FEMALE_BEI,R.raw.gd_female_bei);
        womanSoundMap.put(FEMALE_HONGZHONG,R.raw.gd_female_hongzhong);
        womanSoundMap.put(FEMALE_FACAI,R.raw.gd_female_facai);
        womanSoundMap.put(FEMALE_BAIBAN,R.raw.gd_female_baiban);

        womanSoundMap.put(FEMALE_CHI,R.raw.gd_female_chi);
        womanSoundMap.put(FEMALE_PENG,R.raw.gd_female_peng);
        womanSoundMap.put(FEMALE_GANG,R.raw.gd_female_gang);
        womanSoundMap.put(FEMALE_HU,R.raw.gd_female_hu);

        // ZIMO goes only into womanSoundMap under 74. The male map has its own entry under 124.
        womanSoundMap.put(FEMALE_ZIMO,R.raw.gd_female_zimo);

        //******************男性***************************//

        manSoundMap.put(MALE_BING_1, R.raw.gd_male_bing_1);
        manSoundMap.put(MALE_BING_2,R.raw.gd_male_bing_2);
        manSoundMap.put(MALE_BING_3,R.raw.gd_male_bing_3);
        manSoundMap.put(MALE_BING_4,R.raw.gd_male_bing_4);
        manSoundMap.put(MALE_BING_5,R.raw.gd_male_bing_5);
        manSoundMap.put(MALE_BING_6,R.raw.gd_male_bing_6);
        manSoundMap.put(MALE_BING_7,R.raw.gd_male_bing_7);
        manSoundMap.put(MALE_BING_8,R.raw.gd_male_bing_8);
        manSoundMap.put(MALE_BING_9,R.raw.gd_male_bing_9);

        manSoundMap.put(MALE_TIAO_1, R.raw.gd_male_tiao_1);
        manSoundMap.put(MALE_TIAO_2,R.raw.gd_male_tiao_2);
        manSoundMap.put(MALE_TIAO_3,R.raw.gd_male_tiao_3);
        manSoundMap.put(MALE_TIAO_4,R.raw.gd_male_tiao_4);
        manSoundMap.put(MALE_TIAO_5,R.raw.gd_male_tiao_5);
        manSoundMap.put(MALE_TIAO_6,R.raw.gd_male_tiao_6);
        manSoundMap.put(MALE_TIAO_7,R.raw.gd_male_tiao_7);
        manSoundMap.put(MALE_TIAO_8,R.raw.gd_male_tiao_8);
        manSoundMap.put(MALE_TIAO_9,R.raw.gd_male_tiao_9);

        manSoundMap.put(MALE_WAN_1, R.raw.gd_male_wan_1);
        manSoundMap.put(MALE_WAN_2,R.raw.gd_male_wan_2);
        manSoundMap.put(MALE_WAN_3,R.raw.gd_male_wan_3);
        manSoundMap.put(MALE_WAN_4,R.raw.gd_male_wan_4);
        manSoundMap.put(MALE_WAN_5,R.raw.gd_male_wan_5);
        manSoundMap.put(MALE_WAN_6,R.raw.gd_male_wan_6);
        manSoundMap.put(MALE_WAN_7,R.raw.gd_male_wan_7);
        manSoundMap.put(MALE_WAN_8,R.raw.gd_male_wan_8);
        manSoundMap.put(MALE_WAN_9,R.raw.gd_male_wan_9);

        // The male puts place PENG before the honours and CHI last, unlike the female block. The
        // resulting map is the same because no key repeats.
        manSoundMap.put(MALE_PENG,R.raw.gd_male_peng);
        manSoundMap.put(MALE_DONG,R.raw.gd_male_dong);
        manSoundMap.put(MALE_NAN,R.raw.gd_male_nan);
        manSoundMap.put(MALE_XI,R.raw.gd_male_xi);
        manSoundMap.put(MALE_BEI,R.raw.gd_male_bei);
        manSoundMap.put(MALE_HONGZHONG,R.raw.gd_male_hongzhong);
        manSoundMap.put(MALE_FACAI,R.raw.gd_male_facai);
        manSoundMap.put(MALE_BAIBAN,R.raw.gd_male_baiban);

        manSoundMap.put(MALE_GANG,R.raw.gd_male_gang);
        manSoundMap.put(MALE_HU,R.raw.gd_male_hu);
        manSoundMap.put(MALE_ZIMO,R.raw.gd_male_zimo);

        manSoundMap.put(MALE_CHI,R.raw.gd_male_chi);

    }

}
