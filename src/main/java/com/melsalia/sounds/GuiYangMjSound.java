/*
 * Defines the integer codes for a second mahjong voice set. A static initializer fills
 * womanSoundMap and manSoundMap with code-to-raw-resource pairs for three suits and three calls,
 * and fills soundMap with the dice and coin effects. Every male code is the matching female code
 * plus 60, for example 41 becomes 101 and 71 becomes 131. Several codes reuse numbers from
 * GdMjSound with other meanings (41 is a tong tile here but a bing tile there), so keys from the
 * two classes must not share one pool's soundIds map.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

/**
 * 贵阳麻将语音音效
 */
public class GuiYangMjSound {
    /*******************GuiYangDice*************************/
    public static final int SEZI = 135; // 摇色子
    /*******************GuiYangMJSound女性*************************/
    // 筒：41～49
    public static final int FEMALE_1TONG = 41;
    /**
     * Within a suit the code is the block start plus the rank minus one: FEMALE_5TONG is 41 + 4 =
     * 45.
     */
    public static final int FEMALE_2TONG = 42;
    public static final int FEMALE_3TONG = 43;
    public static final int FEMALE_4TONG = 44;
    public static final int FEMALE_5TONG = 45;
    public static final int FEMALE_6TONG = 46;
    public static final int FEMALE_7TONG = 47;
    public static final int FEMALE_8TONG = 48;
    public static final int FEMALE_9TONG = 49;

    // 条：31～39
    public static final int FEMALE_1TIAO = 31;
    /**
     * The tiao block (31 to 39) sits below the tong block (41 to 49) even though it is declared
     * after it.
     */
    public static final int FEMALE_2TIAO = 32;
    public static final int FEMALE_3TIAO = 33;
    public static final int FEMALE_4TIAO = 34;
    public static final int FEMALE_5TIAO = 35;
    public static final int FEMALE_6TIAO = 36;
    public static final int FEMALE_7TIAO = 37;
    public static final int FEMALE_8TIAO = 38;
    public static final int FEMALE_9TIAO = 39;

    // 万：51～59
    public static final int FEMALE_1WAN = 51;
    public static final int FEMALE_2WAN = 52;
    public static final int FEMALE_3WAN = 53;
    public static final int FEMALE_4WAN = 54;
    public static final int FEMALE_5WAN = 55;
    public static final int FEMALE_6WAN = 56;
    public static final int FEMALE_7WAN = 57;
    public static final int FEMALE_8WAN = 58;
    public static final int FEMALE_9WAN = 59;


    // 碰杠胡
    public static final int FEMALE_PENG = 71;
    /**
     * The calls use 61, 66 and 71, all above the wan block's 59, so no call code equals a tile
     * code in the female map.
     */
    public static final int FEMALE_GANG =    66;
    public static final int FEMALE_HU =61;


    /*******************GuiYangMJSound男性*************************/
    // 筒：101～109
    public static final int MALE_1TONG = 101;
    /**
     * Male codes are the female ones plus 60: 41 + 60 = 101 here. Likewise 31 becomes 91, 51
     * becomes 111, 61 becomes 121, 66 becomes 126 and 71 becomes 131.
     */
    public static final int MALE_2TONG = 102;
    public static final int MALE_3TONG = 103;
    public static final int MALE_4TONG = 104;
    public static final int MALE_5TONG = 105;
    public static final int MALE_6TONG = 106;
    public static final int MALE_7TONG = 107;
    public static final int MALE_8TONG = 108;
    public static final int MALE_9TONG = 109;

    // 条：91～99
    public static final int MALE_1TIAO = 91;
    public static final int MALE_2TIAO = 92;
    public static final int MALE_3TIAO = 93;
    public static final int MALE_4TIAO = 94;
    public static final int MALE_5TIAO = 95;
    public static final int MALE_6TIAO = 96;
    public static final int MALE_7TIAO = 97;
    public static final int MALE_8TIAO = 98;
    public static final int MALE_9TIAO = 99;

    // 万：111～119
    public static final int MALE_1WAN = 111;
    public static final int MALE_2WAN = 112;
    public static final int MALE_3WAN = 113;
    public static final int MALE_4WAN = 114;
    public static final int MALE_5WAN = 115;
    public static final int MALE_6WAN = 116;
    public static final int MALE_7WAN = 117;
    public static final int MALE_8WAN = 118;
    public static final int MALE_9WAN = 119;

    // 碰杠胡
    public static final int MALE_PENG = 131;
    public static final int MALE_GANG = 126;
    public static final int MALE_HU =121;

    /**
     * These two maps are created at declaration, which runs before the static block below because
     * static initializers execute in textual order. soundMap instead stays null until the block
     * assigns it.
     */
    public static HashMap womanSoundMap = new HashMap();
    public static HashMap manSoundMap = new HashMap();
    public static HashMap soundMap;
/*******************GuiYangMJSound特效音效********************/
    public static final int COINSOUND = 19;  //金币

/******************GuiYangMJSound音效导入*********************/
    static {
        // 条
        womanSoundMap.put(FEMALE_1TIAO, R.raw.gy_femal_tiao_1);
        // The female entries go in suit order tiao, tong, wan, which differs from declaration
        // order. With distinct keys, the map contents are the same either way.
        womanSoundMap.put(FEMALE_2TIAO, R.raw.gy_femal_tiao_2);
        womanSoundMap.put(FEMALE_3TIAO, R.raw.gy_femal_tiao_3);
        womanSoundMap.put(FEMALE_4TIAO, R.raw.gy_femal_tiao_4);
        womanSoundMap.put(FEMALE_5TIAO, R.raw.gy_femal_tiao_5);
        womanSoundMap.put(FEMALE_6TIAO, R.raw.gy_femal_tiao_6);
        womanSoundMap.put(FEMALE_7TIAO, R.raw.gy_femal_tiao_7);
        womanSoundMap.put(FEMALE_8TIAO, R.raw.gy_femal_tiao_8);
        womanSoundMap.put(FEMALE_9TIAO, R.raw.gy_femal_tiao_9);

        // 筒
        womanSoundMap.put(FEMALE_1TONG, R.raw.gy_femal_tong_1);
        womanSoundMap.put(FEMALE_2TONG, R.raw.gy_femal_tong_2);
        womanSoundMap.put(FEMALE_3TONG, R.raw.gy_femal_tong_3);
        womanSoundMap.put(FEMALE_4TONG, R.raw.gy_femal_tong_4);
        womanSoundMap.put(FEMALE_5TONG, R.raw.gy_femal_tong_5);
        womanSoundMap.put(FEMALE_6TONG, R.raw.gy_femal_tong_6);
        womanSoundMap.put(FEMALE_7TONG, R.raw.gy_femal_tong_7);
        womanSoundMap.put(FEMALE_8TONG, R.raw.gy_femal_tong_8);
        womanSoundMap.put(FEMALE_9TONG, R.raw.gy_femal_tong_9);

        //万
        womanSoundMap.put(FEMALE_1WAN, R.raw.gy_femal_wan_1);
        womanSoundMap.put(FEMALE_2WAN, R.raw.gy_femal_wan_2);
        womanSoundMap.put(FEMALE_3WAN, R.raw.gy_femal_wan_3);
        womanSoundMap.put(FEMALE_4WAN, R.raw.gy_femal_wan_4);
        womanSoundMap.put(FEMALE_5WAN, R.raw.gy_femal_wan_5);
        womanSoundMap.put(FEMALE_6WAN, R.raw.gy_femal_wan_6);
        womanSoundMap.put(FEMALE_7WAN, R.raw.gy_femal_wan_7);
        womanSoundMap.put(FEMALE_8WAN, R.raw.gy_femal_wan_8);
        womanSoundMap.put(FEMALE_9WAN, R.raw.gy_femal_wan_9);


        //碰杠胡
        womanSoundMap.put(FEMALE_PENG, R.raw.gy_female_peng_new);
        // The call clips use the resources ending in _new, while the tile clips do not.
        womanSoundMap.put(FEMALE_GANG, R.raw.gy_female_gang_new);
        womanSoundMap.put(FEMALE_HU, R.raw.gy_female_hu_new);

        // 条
        manSoundMap.put(MALE_1TIAO, R.raw.gy_male_tiao_1);
        manSoundMap.put(MALE_2TIAO, R.raw.gy_male_tiao_2);
        manSoundMap.put(MALE_3TIAO, R.raw.gy_male_tiao_3);
        manSoundMap.put(MALE_4TIAO, R.raw.gy_male_tiao_4);
        manSoundMap.put(MALE_5TIAO, R.raw.gy_male_tiao_5);
        manSoundMap.put(MALE_6TIAO, R.raw.gy_male_tiao_6);
        manSoundMap.put(MALE_7TIAO, R.raw.gy_male_tiao_7);
        manSoundMap.put(MALE_8TIAO, R.raw.gy_male_tiao_8);
        manSoundMap.put(MALE_9TIAO, R.raw.gy_male_tiao_9);

        // 筒
        manSoundMap.put(MALE_1TONG, R.raw.gy_male_tong_1);
        manSoundMap.put(MALE_2TONG, R.raw.gy_male_tong_2);
        manSoundMap.put(MALE_3TONG, R.raw.gy_male_tong_3);
        manSoundMap.put(MALE_4TONG, R.raw.gy_male_tong_4);
        manSoundMap.put(MALE_5TONG, R.raw.gy_male_tong_5);
        manSoundMap.put(MALE_6TONG, R.raw.gy_male_tong_6);
        manSoundMap.put(MALE_7TONG, R.raw.gy_male_tong_7);
        manSoundMap.put(MALE_8TONG, R.raw.gy_male_tong_8);
        manSoundMap.put(MALE_9TONG, R.raw.gy_male_tong_9);

        //万
        manSoundMap.put(MALE_1WAN, R.raw.gy_male_wan_1);
        manSoundMap.put(MALE_2WAN, R.raw.gy_male_wan_2);
        manSoundMap.put(MALE_3WAN, R.raw.gy_male_wan_3);
        manSoundMap.put(MALE_4WAN, R.raw.gy_male_wan_4);
        manSoundMap.put(MALE_5WAN, R.raw.gy_male_wan_5);
        manSoundMap.put(MALE_6WAN, R.raw.gy_male_wan_6);
        manSoundMap.put(MALE_7WAN, R.raw.gy_male_wan_7);
        manSoundMap.put(MALE_8WAN, R.raw.gy_male_wan_8);
        manSoundMap.put(MALE_9WAN, R.raw.gy_male_wan_9);
      /*碰杠胡*/
		manSoundMap.put(MALE_HU, R.raw.gy_male_hu_new);
		manSoundMap.put(MALE_GANG, R.raw.gy_male_gang_new);
        manSoundMap.put(MALE_PENG, R.raw.gy_male_peng_new);

        // soundMap is first assigned here. SEZI 135 and COINSOUND 19 both fall outside the voice
        // codes used above, so this map can share a pool with either voice map without a key
        // clash.
        soundMap = new HashMap();
        soundMap.put(SEZI, R.raw.sezi);
        //金币
        soundMap.put(COINSOUND, R.raw.coin);
    }
}
