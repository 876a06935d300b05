/*
 * Defines sound keys for a second mahjong sound set and fills three static maps from key to raw
 * audio resource id. The maps have the same shape as ShMjSound's, so each can be passed to
 * ShMjSoundPool.loadSfxs and played back by key. soundMap has one effect with no voice.
 * womanSoundMap and manSoundMap have 41 voice clips each: nine tiles in each of three suits, then
 * hu, gang and peng clips with numbered variants. All keys lie in 220–334, clear of ShMjSound's
 * 1–114, so both classes' maps can be loaded into one pool without one entry replacing another.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class SichuanMjSound {

    /**
     * SEZI is 220 here but 20 in ShMjSound, and both map to R.raw.sezi. Loading both soundMaps
     * into one pool therefore loads that clip twice under two keys.
     */
    public static final int SEZI=220; //色子
    
    
    /**
     * Female tile keys carry the suit in the tens digit: 条 n is 230+n, 筒 n is 240+n and 万 n is
     * 250+n, so FEMALE_7TONG = 247. Keys 240, 250 and 260 are unused. The suit order 条, 筒, 万
     * differs from ShMjSound's 筒, 条, 万, so no single offset converts between the two key sets.
     */
    public static final int FEMALE_1TIAO=231; //女声条 1 
    public static final int FEMALE_2TIAO=232; //女声条 2 
    public static final int FEMALE_3TIAO=233; //女声条 3 
    public static final int FEMALE_4TIAO=234; //女声条 4 
    public static final int FEMALE_5TIAO=235; //女声条 5 
    public static final int FEMALE_6TIAO=236; //女声条 6 
    public static final int FEMALE_7TIAO=237; //女声条 7 
    public static final int FEMALE_8TIAO=238; //女声条 8 
    public static final int FEMALE_9TIAO=239; //女声条 9 
    
    public static final int FEMALE_1TONG=241; //女声筒 1 
    public static final int FEMALE_2TONG=242; //女声筒 2 
    public static final int FEMALE_3TONG=243; //女声筒 3 
    public static final int FEMALE_4TONG=244; //女声筒 4 
    public static final int FEMALE_5TONG=245; //女声筒 5 
    public static final int FEMALE_6TONG=246; //女声筒 6 
    public static final int FEMALE_7TONG=247; //女声筒 7 
    public static final int FEMALE_8TONG=248; //女声筒 8 
    public static final int FEMALE_9TONG=249; //女声筒 9 
    
    public static final int FEMALE_1WAN=251; //女声万 1 
    public static final int FEMALE_2WAN=252; //女声万 2 
    public static final int FEMALE_3WAN=253; //女声万 3 
    public static final int FEMALE_4WAN=254; //女声万 4 
    public static final int FEMALE_5WAN=255; //女声万 5 
    public static final int FEMALE_6WAN=256; //女声万 6 
    public static final int FEMALE_7WAN=257; //女声万 7 
    public static final int FEMALE_8WAN=258; //女声万 8 
    public static final int FEMALE_9WAN=259; //女声万 9 
    
    /**
     * HU 261 is the base clip. HU1 to HU4 are contiguous, so HUk = 261 + k for k from 1 to 4.
     */
    public static final int FEMALE_HU=261;//女声胡牌
    public static final int FEMALE_HU1=262;//女声胡牌1
    public static final int FEMALE_HU2=263;//女声胡牌2
    public static final int FEMALE_HU3=264;//女声胡牌3
    public static final int FEMALE_HU4=265;//女声胡牌4
    
    /**
     * GANG 266 is followed by GANG0 to GANG3 at 267–270, so GANGk = 267 + k. Variant numbering
     * here starts at 0, unlike HU.
     */
    public static final int FEMALE_GANG=266;//女声杠牌
    public static final int FEMALE_GANG0=267;//女声杠牌0
    public static final int FEMALE_GANG1=268;//女声杠牌1
    public static final int FEMALE_GANG2=269;//女声杠牌2
    public static final int FEMALE_GANG3=270;//女声杠牌3
    
    /**
     * PENG 271 is followed by PENG0 to PENG2 at 272–274, so PENGk = 272 + k. Keys 275–290 are
     * unused, which separates this block from the male one.
     */
    public static final int FEMALE_PENG=271;//女声碰牌
    public static final int FEMALE_PENG0=272;//女声碰牌0
    public static final int FEMALE_PENG1=273;//女声碰牌1
    public static final int FEMALE_PENG2=274;//女声碰牌2
    
    /**
     * Male keys mirror the female ones exactly 60 higher. For example FEMALE_1TIAO 231 gives
     * MALE_1TIAO 291, and FEMALE_PENG2 274 gives MALE_PENG2 334.
     */
    public static final int MALE_1TIAO=291; //男声条 1 
    public static final int MALE_2TIAO=292; //男声条 2 
    public static final int MALE_3TIAO=293; //男声条 3 
    public static final int MALE_4TIAO=294; //男声条 4 
    public static final int MALE_5TIAO=295; //男声条 5 
    public static final int MALE_6TIAO=296; //男声条 6 
    public static final int MALE_7TIAO=297; //男声条 7 
    public static final int MALE_8TIAO=298; //男声条 8 
    public static final int MALE_9TIAO=299; //男声条 9 
    
    public static final int MALE_1TONG=301; //男声筒 1 
    public static final int MALE_2TONG=302; //男声筒 2 
    public static final int MALE_3TONG=303; //男声筒 3 
    public static final int MALE_4TONG=304; //男声筒 4 
    public static final int MALE_5TONG=305; //男声筒 5 
    public static final int MALE_6TONG=306; //男声筒 6 
    public static final int MALE_7TONG=307; //男声筒 7 
    public static final int MALE_8TONG=308; //男声筒 8 
    public static final int MALE_9TONG=309; //男声筒 9 
    
    public static final int MALE_1WAN=311; //男声万 1 
    public static final int MALE_2WAN=312; //男声万 2 
    public static final int MALE_3WAN=313; //男声万 3 
    public static final int MALE_4WAN=314; //男声万 4 
    public static final int MALE_5WAN=315; //男声万 5 
    public static final int MALE_6WAN=316; //男声万 6 
    public static final int MALE_7WAN=317; //男声万 7 
    public static final int MALE_8WAN=318; //男声万 8 
    public static final int MALE_9WAN=319; //男声万 9 
    
    /**
     * Male HU and its four variants take 321–325, the female 261–265 plus 60.
     */
    public static final int MALE_HU=321;//男声胡牌
    public static final int MALE_HU1=322;//男声胡牌1
    public static final int MALE_HU2=323;//男声胡牌2
    public static final int MALE_HU3=324;//男声胡牌3
    public static final int MALE_HU4=325;//男声胡牌4
    
    public static final int MALE_GANG=326;//男声杠牌
    public static final int MALE_GANG0=327;//男声杠牌0
    public static final int MALE_GANG1=328;//男声杠牌1
    public static final int MALE_GANG2=329;//男声杠牌2
    public static final int MALE_GANG3=330;//男声杠牌3
    
    public static final int MALE_PENG=331;//男声碰牌
    public static final int MALE_PENG0=332;//男声碰牌0
    public static final int MALE_PENG1=333;//男声碰牌1
    public static final int MALE_PENG2=334;//男声碰牌2
    
    
    /**
     * Maps each key to its resource id. These maps are public, static and mutable. Their
     * declarations must stay above the static blocks, which Java runs in textual order after these
     * initializers, or the puts below would hit null.
     */
    public static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    /**
     * Holds 41 female entries keyed 231–274.
     */
    public static HashMap<Integer, Integer> womanSoundMap = new HashMap<Integer, Integer>();
    /**
     * Holds 41 male entries keyed 291–334.
     */
    public static HashMap<Integer, Integer> manSoundMap = new HashMap<Integer, Integer>();
    
    static{
    	//没有区分性别的音效
    	soundMap.put(SEZI, R.raw.sezi);
    }
    
    static{
    	//女声开始
    	womanSoundMap.put(FEMALE_1TIAO,R.raw.female_1tiao);
        // Tile resources here use number-first names such as female_2tiao, not ShMjSound's
        // female_tiao_2, so each key loads its own file.
        womanSoundMap.put(FEMALE_2TIAO,R.raw.female_2tiao);
        womanSoundMap.put(FEMALE_3TIAO,R.raw.female_3tiao);
        womanSoundMap.put(FEMALE_4TIAO,R.raw.female_4tiao);
        womanSoundMap.put(FEMALE_5TIAO,R.raw.female_5tiao);
        womanSoundMap.put(FEMALE_6TIAO,R.raw.female_6tiao);
        womanSoundMap.put(FEMALE_7TIAO,R.raw.female_7tiao);
        womanSoundMap.put(FEMALE_8TIAO,R.raw.female_8tiao);
        womanSoundMap.put(FEMALE_9TIAO,R.raw.female_9tiao);
        
        womanSoundMap.put(FEMALE_1TONG,R.raw.female_1tong);
        womanSoundMap.put(FEMALE_2TONG,R.raw.female_2tong);
        womanSoundMap.put(FEMALE_3TONG,R.raw.female_3tong);
        womanSoundMap.put(FEMALE_4TONG,R.raw.female_4tong);
        womanSoundMap.put(FEMALE_5TONG,R.raw.female_5tong);
        womanSoundMap.put(FEMALE_6TONG,R.raw.female_6tong);
        womanSoundMap.put(FEMALE_7TONG,R.raw.female_7tong);
        womanSoundMap.put(FEMALE_8TONG,R.raw.female_8tong);
        womanSoundMap.put(FEMALE_9TONG,R.raw.female_9tong);
        
        womanSoundMap.put(FEMALE_1WAN,R.raw.female_1wan);
        womanSoundMap.put(FEMALE_2WAN,R.raw.female_2wan);
        womanSoundMap.put(FEMALE_3WAN,R.raw.female_3wan);
        womanSoundMap.put(FEMALE_4WAN,R.raw.female_4wan);
        womanSoundMap.put(FEMALE_5WAN,R.raw.female_5wan);
        womanSoundMap.put(FEMALE_6WAN,R.raw.female_6wan);
        womanSoundMap.put(FEMALE_7WAN,R.raw.female_7wan);
        womanSoundMap.put(FEMALE_8WAN,R.raw.female_8wan);
        womanSoundMap.put(FEMALE_9WAN,R.raw.female_9wan);
        
        // The base HU, GANG and PENG keys load the sc-prefixed resources, while the numbered
        // variants load the plain hu, gang and peng files.
        womanSoundMap.put(FEMALE_HU, R.raw.female_schu);//女声胡牌
        womanSoundMap.put(FEMALE_HU1, R.raw.female_hu1);//女声胡牌1
        womanSoundMap.put(FEMALE_HU2, R.raw.female_hu2);//女声胡牌2
        womanSoundMap.put(FEMALE_HU3, R.raw.female_hu3);//女声胡牌3
        womanSoundMap.put(FEMALE_HU4, R.raw.female_hu4);//女声胡牌4
        
        womanSoundMap.put(FEMALE_GANG, R.raw.female_scgang);//女声杠牌
        womanSoundMap.put(FEMALE_GANG0, R.raw.female_gang0);//女声杠牌0
        womanSoundMap.put(FEMALE_GANG1, R.raw.female_gang1);//女声杠牌1
        womanSoundMap.put(FEMALE_GANG2, R.raw.female_gang2);//女声杠牌2
        womanSoundMap.put(FEMALE_GANG3, R.raw.female_gang3);//女声杠牌3
        
        womanSoundMap.put(FEMALE_PENG, R.raw.female_scpeng);//女声碰牌
        womanSoundMap.put(FEMALE_PENG0, R.raw.female_peng0);//女声碰牌0
        womanSoundMap.put(FEMALE_PENG1, R.raw.female_peng1);//女声碰牌1
        // This is the last of the 41 female puts. A new variant needs a constant in one of the
        // unused key gaps and a matching put here.
        womanSoundMap.put(FEMALE_PENG2, R.raw.female_peng2);//女声碰牌2
    }
    
    static{
    	//男声开始
    	manSoundMap.put(MALE_1TIAO,R.raw.male_1tiao);
    	// The male block mirrors the female one put for put, using male_ resources.
    	manSoundMap.put(MALE_2TIAO,R.raw.male_2tiao);
    	manSoundMap.put(MALE_3TIAO,R.raw.male_3tiao);
    	manSoundMap.put(MALE_4TIAO,R.raw.male_4tiao);
    	manSoundMap.put(MALE_5TIAO,R.raw.male_5tiao);
    	manSoundMap.put(MALE_6TIAO,R.raw.male_6tiao);
    	manSoundMap.put(MALE_7TIAO,R.raw.male_7tiao);
    	manSoundMap.put(MALE_8TIAO,R.raw.male_8tiao);
    	manSoundMap.put(MALE_9TIAO,R.raw.male_9tiao);
    	
    	manSoundMap.put(MALE_1TONG,R.raw.male_1tong);
    	manSoundMap.put(MALE_2TONG,R.raw.male_2tong);
    	manSoundMap.put(MALE_3TONG,R.raw.male_3tong);
    	manSoundMap.put(MALE_4TONG,R.raw.male_4tong);
    	manSoundMap.put(MALE_5TONG,R.raw.male_5tong);
    	manSoundMap.put(MALE_6TONG,R.raw.male_6tong);
    	manSoundMap.put(MALE_7TONG,R.raw.male_7tong);
    	manSoundMap.put(MALE_8TONG,R.raw.male_8tong);
    	manSoundMap.put(MALE_9TONG,R.raw.male_9tong);
        
    	manSoundMap.put(MALE_1WAN,R.raw.male_1wan);
    	manSoundMap.put(MALE_2WAN,R.raw.male_2wan);
    	manSoundMap.put(MALE_3WAN,R.raw.male_3wan);
    	manSoundMap.put(MALE_4WAN,R.raw.male_4wan);
    	manSoundMap.put(MALE_5WAN,R.raw.male_5wan);
    	manSoundMap.put(MALE_6WAN,R.raw.male_6wan);
    	manSoundMap.put(MALE_7WAN,R.raw.male_7wan);
    	manSoundMap.put(MALE_8WAN,R.raw.male_8wan);
    	manSoundMap.put(MALE_9WAN,R.raw.male_9wan);
    	
    	// As in the female set, the base keys use the sc-prefixed male_schu, male_scgang and
    	// male_scpeng.
    	manSoundMap.put(MALE_HU, R.raw.male_schu);//男声胡牌
    	manSoundMap.put(MALE_HU1, R.raw.male_hu1);//男声胡牌1
    	manSoundMap.put(MALE_HU2, R.raw.male_hu2);//男声胡牌2
    	manSoundMap.put(MALE_HU3, R.raw.male_hu3);//男声胡牌3
    	manSoundMap.put(MALE_HU4, R.raw.male_hu4);//男声胡牌4
    	
    	manSoundMap.put(MALE_GANG, R.raw.male_scgang);//男声杠牌
    	manSoundMap.put(MALE_GANG0, R.raw.male_gang0);//男声杠牌0
    	manSoundMap.put(MALE_GANG1, R.raw.male_gang1);//男声杠牌1
    	manSoundMap.put(MALE_GANG2, R.raw.male_gang2);//男声杠牌2
    	manSoundMap.put(MALE_GANG3, R.raw.male_gang3);//男声杠牌3
    	
    	manSoundMap.put(MALE_PENG, R.raw.male_scpeng);//男声碰牌
    	manSoundMap.put(MALE_PENG0, R.raw.male_peng0);//男声碰牌0
    	manSoundMap.put(MALE_PENG1, R.raw.male_peng1);//男声碰牌1
    	// This is the last of the 41 male puts, and key 334 is the highest key in the class.
    	manSoundMap.put(MALE_PENG2, R.raw.male_peng2);//男声碰牌2
    }
}
