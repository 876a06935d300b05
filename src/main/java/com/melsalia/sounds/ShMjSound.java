/*
 * Defines integer keys for mahjong sound effects and three static tables that map each key to a
 * raw audio resource id. Static initializers fill the tables the first time the class is used, so
 * code that reads them sees them complete. soundMap holds effects with no voice, womanSoundMap
 * holds the female voice clips and manSoundMap holds the male ones. Each table can be passed whole
 * to ShMjSoundPool.loadSfxs, which loads every entry and later plays it by the same key. Keys here
 * run from 1 to 114, clear of the 220–334 range in SichuanMjSound, so keys from both classes never
 * collide in one pool's loadedSoundIds.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class ShMjSound {

    /**
     * Effect keys run from 1 to 24. They are keys into soundMap, not resource ids, and each must
     * stay unique across every map loaded into the same ShMjSoundPool, or a later load replaces an
     * earlier one.
     */
    public static final int ACTION=1; //操作
    public static final int BUTTON=2; //按钮
    public static final int CHANGEMJ=3; //调牌
    public static final int CHECK=4; //验证
    public static final int CHOUMA=5; //筹码
    public static final int CLICK=6; //点击
    public static final int CLICK_UP=7; //点击起来
    public static final int DAPAI=8; //打牌
    public static final int GIVEMJ=9; //发牌
    public static final int HIDEMJ=10; //隐藏
    public static final int MENUMOVE=11; //菜单
    public static final int MOPAI=12; //摸牌
    public static final int MOVE=13; //移动
    public static final int MSG=14; //消息
    /**
     * PUNCH skips 15, so no constant or soundMap entry uses key 15, and play(15) finds nothing and
     * does nothing.
     */
    public static final int PUNCH=16; //撞击
    public static final int RING=17; //铃声
    public static final int SELECT=18; //选择
    public static final int SENDMJ=19; //发牌
    public static final int SEZI=20; //色子
    public static final int SHOWMJ=21; //显示牌
    public static final int START=22; //开始
    public static final int TA=23; //招呼
    public static final int WIN=24; //胜利
    
    /**
     * Female keys are contiguous from 33 to 73. 筒 n is 32+n, 条 n is 41+n and 万 n is 50+n, so
     * FEMALE_TIAO_5 = 41+5 = 46. Winds take 60–63, 红中/发财/白板 take 64–66 and the seven actions take
     * 67–73.
     */
    public static final int FEMALE_BING_1=33; //女声筒 1
    public static final int FEMALE_BING_2=34; //女声筒 2
    public static final int FEMALE_BING_3=35; //女声筒 3
    public static final int FEMALE_BING_4=36; //女声筒 4
    public static final int FEMALE_BING_5=37; //女声筒 5
    public static final int FEMALE_BING_6=38; //女声筒 6
    public static final int FEMALE_BING_7=39; //女声筒 7
    public static final int FEMALE_BING_8=40; //女声筒 8
    public static final int FEMALE_BING_9=41; //女声筒 9
    public static final int FEMALE_TIAO_1=42; //女声条 1
    public static final int FEMALE_TIAO_2=43; //女声条 2
    public static final int FEMALE_TIAO_3=44; //女声条 3
    public static final int FEMALE_TIAO_4=45; //女声条 4
    public static final int FEMALE_TIAO_5=46; //女声条 5
    public static final int FEMALE_TIAO_6=47; //女声条 6
    public static final int FEMALE_TIAO_7=48; //女声条 7
    public static final int FEMALE_TIAO_8=49; //女声条 8
    public static final int FEMALE_TIAO_9=50; //女声条 9
    public static final int FEMALE_WAN_1=51; //女声万 1
    public static final int FEMALE_WAN_2=52; //女声万 2
    public static final int FEMALE_WAN_3=53; //女声万 3
    public static final int FEMALE_WAN_4=54; //女声万 4
    public static final int FEMALE_WAN_5=55; //女声万 5
    public static final int FEMALE_WAN_6=56; //女声万 6
    public static final int FEMALE_WAN_7=57; //女声万 7
    public static final int FEMALE_WAN_8=58; //女声万 8
    public static final int FEMALE_WAN_9=59; //女声万 9
    /**
     * Keys go east, south, west, north as 60–63, while the map below puts west before south;
     * HashMap ignores insertion order, so loading is unaffected.
     */
    public static final int FEMALE_DONG=60; //女声东
    public static final int FEMALE_NAN=61; //女声南
    public static final int FEMALE_XI=62; //女声西
    public static final int FEMALE_BEI=63; //女声北
    public static final int FEMALE_HONGZHONG=64; //女声红中
    public static final int FEMALE_FACAI=65; //女声发财
    public static final int FEMALE_BAIBAN=66; //女声白板
    public static final int FEMALE_PENG=67; //女声碰
    public static final int FEMALE_TING=68; //女声听
    public static final int FEMALE_GANG=69; //女声杠
    public static final int FEMALE_HU=70; //女声胡
    public static final int FEMALE_BUHUA=71; //女声补花
    public static final int FEMALE_CHI=72; //女声吃
    public static final int FEMALE_ZIMO=73; //女声自摸
    
    
    /**
     * Male keys 74–114 mirror the female block exactly 41 higher, so MALE_X = FEMALE_X + 41. For
     * example FEMALE_BING_1 33 gives MALE_BING_1 74, and FEMALE_PENG 67 gives MALE_PENG 108.
     * Keeping that offset lets a female key become its male twin by adding 41.
     */
    public static final int MALE_BING_1=74; //男声筒 1
    public static final int MALE_BING_2=75; //男声筒 2
    public static final int MALE_BING_3=76; //男声筒 3
    public static final int MALE_BING_4=77; //男声筒 4
    public static final int MALE_BING_5=78; //男声筒 5
    public static final int MALE_BING_6=79; //男声筒 6
    public static final int MALE_BING_7=80; //男声筒 7
    public static final int MALE_BING_8=81; //男声筒 8
    public static final int MALE_BING_9=82; //男声筒 9
    public static final int MALE_TIAO_1=83; //男声条 1
    public static final int MALE_TIAO_2=84; //男声条 2
    public static final int MALE_TIAO_3=85; //男声条 3
    public static final int MALE_TIAO_4=86; //男声条 4
    public static final int MALE_TIAO_5=87; //男声条 5
    public static final int MALE_TIAO_6=88; //男声条 6
    public static final int MALE_TIAO_7=89; //男声条 7
    public static final int MALE_TIAO_8=90; //男声条 8
    public static final int MALE_TIAO_9=91; //男声条 9
    /**
     * Male 万 n is 91+n, so MALE_WAN_9 = 100. Male 筒 n is 73+n and male 条 n is 82+n.
     */
    public static final int MALE_WAN_1=92; //男声万 1
    public static final int MALE_WAN_2=93; //男声万 2
    public static final int MALE_WAN_3=94; //男声万 3
    public static final int MALE_WAN_4=95; //男声万 4
    public static final int MALE_WAN_5=96; //男声万 5
    public static final int MALE_WAN_6=97; //男声万 6
    public static final int MALE_WAN_7=98; //男声万 7
    public static final int MALE_WAN_8=99; //男声万 8
    public static final int MALE_WAN_9=100; //男声万 9
    /**
     * Male winds take 101–104, the three honour tiles take 105–107 and the actions take 108–114,
     * ending the block at MALE_ZIMO = 73 + 41.
     */
    public static final int MALE_DONG=101; //男声东
    public static final int MALE_NAN=102; //男声南
    public static final int MALE_XI=103; //男声西
    public static final int MALE_BEI=104; //男声北
    public static final int MALE_HONGZHONG=105; //男声红中
    public static final int MALE_FACAI=106; //男声发财
    public static final int MALE_BAIBAN=107; //男声白板
    public static final int MALE_PENG=108; //男声碰
    public static final int MALE_TING=109; //男声听
    public static final int MALE_GANG=110; //男声杠
    public static final int MALE_HU=111; //男声胡
    public static final int MALE_BUHUA=112; //男声补花
    public static final int MALE_CHI=113; //男声吃
    public static final int MALE_ZIMO=114; //男声自摸
 
    
    /**
     * Maps each key to its R.raw id. These maps are public, static and mutable, so a put made
     * anywhere changes what every later loadSfxs call loads. Java runs static field initializers
     * and static blocks in textual order, so these maps are already non-null when the blocks below
     * fill them.
     */
    public static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    /**
     * Holds 41 female clips keyed 33–73, one entry for each female constant.
     */
    public static HashMap<Integer, Integer> womanSoundMap = new HashMap<Integer, Integer>();
    /**
     * Holds 41 male clips keyed 74–114, one entry for each male constant.
     */
    public static HashMap<Integer, Integer> manSoundMap = new HashMap<Integer, Integer>();
    
    static{
    	//没有区分性别的音效
        soundMap.put(ACTION, R.raw.action);
        // Each put pairs a key with the raw resource of the same lower-case name. There are 23
        // entries in all, one for each effect constant.
        soundMap.put(BUTTON, R.raw.button);
        soundMap.put(CHANGEMJ, R.raw.changemj);
        soundMap.put(CHECK,R.raw.check);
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
        soundMap.put(SENDMJ,R.raw.sendmj);
        soundMap.put(SEZI, R.raw.sezi);
        soundMap.put(SHOWMJ,R.raw.showmj);
        soundMap.put(START,R.raw.start);
        soundMap.put(TA,R.raw.ta);
        // WIN is the last of the 23 entries. A new effect needs both a constant above and a put
        // here, or loadSfxs never loads it and play() stays silent for it.
        soundMap.put(WIN,R.raw.win);
    }
    
    static{
    	//女声开始
        womanSoundMap.put(FEMALE_BING_1,R.raw.female_bing_1);//女声筒 1
        // Each female put pairs FEMALE_X with female_x. A missing put leaves that key out of the
        // pool, so play() ignores it.
        womanSoundMap.put(FEMALE_BING_2,R.raw.female_bing_2);//女声筒 2
        womanSoundMap.put(FEMALE_BING_3,R.raw.female_bing_3);//女声筒 3
        womanSoundMap.put(FEMALE_BING_4,R.raw.female_bing_4);//女声筒 4
        womanSoundMap.put(FEMALE_BING_5,R.raw.female_bing_5);//女声筒 5
        womanSoundMap.put(FEMALE_BING_6,R.raw.female_bing_6);//女声筒 6
        womanSoundMap.put(FEMALE_BING_7,R.raw.female_bing_7);//女声筒 7
        womanSoundMap.put(FEMALE_BING_8,R.raw.female_bing_8);//女声筒 8
        womanSoundMap.put(FEMALE_BING_9,R.raw.female_bing_9);//女声筒 9
        womanSoundMap.put(FEMALE_TIAO_1,R.raw.female_tiao_1);//女声条 1
        womanSoundMap.put(FEMALE_TIAO_2,R.raw.female_tiao_2);//女声条 2
        womanSoundMap.put(FEMALE_TIAO_3,R.raw.female_tiao_3);//女声条 3
        womanSoundMap.put(FEMALE_TIAO_4,R.raw.female_tiao_4);//女声条 4
        womanSoundMap.put(FEMALE_TIAO_5,R.raw.female_tiao_5);//女声条 5
        womanSoundMap.put(FEMALE_TIAO_6,R.raw.female_tiao_6);//女声条 6
        womanSoundMap.put(FEMALE_TIAO_7,R.raw.female_tiao_7);//女声条 7
        womanSoundMap.put(FEMALE_TIAO_8,R.raw.female_tiao_8);//女声条 8
        womanSoundMap.put(FEMALE_TIAO_9,R.raw.female_tiao_9);//女声条 9
        womanSoundMap.put(FEMALE_WAN_1,R.raw.female_wan_1);//女声万 1
        womanSoundMap.put(FEMALE_WAN_2,R.raw.female_wan_2);//女声万 2
        womanSoundMap.put(FEMALE_WAN_3,R.raw.female_wan_3);//女声万 3
        womanSoundMap.put(FEMALE_WAN_4,R.raw.female_wan_4);//女声万 4
        womanSoundMap.put(FEMALE_WAN_5,R.raw.female_wan_5);//女声万 5
        womanSoundMap.put(FEMALE_WAN_6,R.raw.female_wan_6);//女声万 6
        womanSoundMap.put(FEMALE_WAN_7,R.raw.female_wan_7);//女声万 7
        womanSoundMap.put(FEMALE_WAN_8,R.raw.female_wan_8);//女声万 8
        womanSoundMap.put(FEMALE_WAN_9,R.raw.female_wan_9);//女声万 9
        womanSoundMap.put(FEMALE_DONG,R.raw.female_dong);//女声东
        // Xi (62) is put before Nan (61). Order does not matter in a HashMap; only the
        // key-to-resource pairs count.
        womanSoundMap.put(FEMALE_XI,R.raw.female_xi);//女声西
        womanSoundMap.put(FEMALE_NAN,R.raw.female_nan);//女声南
        womanSoundMap.put(FEMALE_BEI,R.raw.female_bei);//女声北
        womanSoundMap.put(FEMALE_HONGZHONG,R.raw.female_hongzhong);//女声红中
        womanSoundMap.put(FEMALE_FACAI,R.raw.female_facai);//女声发财
        womanSoundMap.put(FEMALE_BAIBAN,R.raw.female_baiban);//女声白板
        
        // The seven action clips, keys 67–73, complete the 41 female entries; 27 tiles, 4 winds
        // and 3 honour tiles come before them.
        womanSoundMap.put(FEMALE_BUHUA,R.raw.female_buhua);//女声补花
        womanSoundMap.put(FEMALE_CHI,R.raw.female_chi);//女声吃
        womanSoundMap.put(FEMALE_GANG,R.raw.female_gang);//女声杠
        womanSoundMap.put(FEMALE_HU,R.raw.female_hu);//女声胡
        womanSoundMap.put(FEMALE_PENG,R.raw.female_peng);//女声碰
        womanSoundMap.put(FEMALE_TING,R.raw.female_ting);//女声听
        womanSoundMap.put(FEMALE_ZIMO,R.raw.female_zimo);//女声自摸
        //女声结束
        
        
        //男声开始
        manSoundMap.put(MALE_BING_1,R.raw.male_bing_1);//男声筒 1
        // The male block mirrors the female one put for put, with the same resource names under a
        // male_ prefix.
        manSoundMap.put(MALE_BING_2,R.raw.male_bing_2);//男声筒 2
        manSoundMap.put(MALE_BING_3,R.raw.male_bing_3);//男声筒 3
        manSoundMap.put(MALE_BING_4,R.raw.male_bing_4);//男声筒 4
        manSoundMap.put(MALE_BING_5,R.raw.male_bing_5);//男声筒 5
        manSoundMap.put(MALE_BING_6,R.raw.male_bing_6);//男声筒 6
        manSoundMap.put(MALE_BING_7,R.raw.male_bing_7);//男声筒 7
        manSoundMap.put(MALE_BING_8,R.raw.male_bing_8);//男声筒 8
        manSoundMap.put(MALE_BING_9,R.raw.male_bing_9);//男声筒 9
        manSoundMap.put(MALE_TIAO_1,R.raw.male_tiao_1);//男声条 1
        manSoundMap.put(MALE_TIAO_2,R.raw.male_tiao_2);//男声条 2
        manSoundMap.put(MALE_TIAO_3,R.raw.male_tiao_3);//男声条 3
        manSoundMap.put(MALE_TIAO_4,R.raw.male_tiao_4);//男声条 4
        manSoundMap.put(MALE_TIAO_5,R.raw.male_tiao_5);//男声条 5
        manSoundMap.put(MALE_TIAO_6,R.raw.male_tiao_6);//男声条 6
        manSoundMap.put(MALE_TIAO_7,R.raw.male_tiao_7);//男声条 7
        manSoundMap.put(MALE_TIAO_8,R.raw.male_tiao_8);//男声条 8
        manSoundMap.put(MALE_TIAO_9,R.raw.male_tiao_9);//男声条 9
        manSoundMap.put(MALE_WAN_1,R.raw.male_wan_1);//男声万 1
        manSoundMap.put(MALE_WAN_2,R.raw.male_wan_2);//男声万 2
        manSoundMap.put(MALE_WAN_3,R.raw.male_wan_3);//男声万 3
        manSoundMap.put(MALE_WAN_4,R.raw.male_wan_4);//男声万 4
        manSoundMap.put(MALE_WAN_5,R.raw.male_wan_5);//男声万 5
        manSoundMap.put(MALE_WAN_6,R.raw.male_wan_6);//男声万 6
        manSoundMap.put(MALE_WAN_7,R.raw.male_wan_7);//男声万 7
        manSoundMap.put(MALE_WAN_8,R.raw.male_wan_8);//男声万 8
        manSoundMap.put(MALE_WAN_9,R.raw.male_wan_9);//男声万 9
        manSoundMap.put(MALE_DONG,R.raw.male_dong);//男声东
        manSoundMap.put(MALE_XI,R.raw.male_xi);//男声西
        manSoundMap.put(MALE_NAN,R.raw.male_nan);//男声南
        manSoundMap.put(MALE_BEI,R.raw.male_bei);//男声北
        manSoundMap.put(MALE_HONGZHONG,R.raw.male_hongzhong);//男声红中
        manSoundMap.put(MALE_FACAI,R.raw.male_facai);//男声发财
        manSoundMap.put(MALE_BAIBAN,R.raw.male_baiban);//男声白板
        
        // The last seven male entries, keys 108–114, complete the 41 and match the female actions
        // at +41.
        manSoundMap.put(MALE_BUHUA,R.raw.male_buhua);//男声补花
        manSoundMap.put(MALE_CHI,R.raw.male_chi);//男声吃
        manSoundMap.put(MALE_GANG,R.raw.male_gang);//男声杠
        manSoundMap.put(MALE_HU,R.raw.male_hu);//男声胡
        manSoundMap.put(MALE_PENG,R.raw.male_peng);//男声碰
        manSoundMap.put(MALE_TING,R.raw.male_ting);//男声听
        manSoundMap.put(MALE_ZIMO,R.raw.male_zimo);//男声自摸
    }
}
