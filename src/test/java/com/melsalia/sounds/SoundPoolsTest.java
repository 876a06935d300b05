/*
 * Checks under Robolectric that each game sound pool the application builds can play every sound
 * its tables list. The test runs each init method, then passes the new pool and its tables to
 * check, which merges the tables, confirms each raw resource opens and calls plays for each key.
 * plays reads the pool's private SoundPool by reflection, calls the pool's public play(int), and
 * asks the Robolectric shadow whether that resource was played.
 */
package com.melsalia.sounds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.mahjong.nb.R;
import com.raldebex.mahjong.MelsaliaApplication;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolsTest {

    /** Each pool, loaded by the application's own init method, plays every sound its tables name. */
    @Test
    public void everyPoolLoadsEveryTableSound() throws Exception {
        MelsaliaApplication app = (MelsaliaApplication) RuntimeEnvironment.getApplication();
        app.initGameSound();
        check(app.soundPool, ChinaMjSound.soundMap, ChinaMjSound.womanSoundMap, ChinaMjSound.manSoundMap);
        // ChinaMjGameView voices a male player's ting as 109.
        plays(app.soundPool, ChinaMjSound.MALE_TING, R.raw.male_ting);
        app.initCommonSound();
        check(app.commonsoundPool, CommonSound.soundMap);
        app.initWhGameSound();
        check(app.whsoundPool, WhMjSound.soundMap, WhMjSound.womanSoundMap, WhMjSound.manSoundMap);
        app.initcsGameSound();
        check(app.cssoundPool, CSMjSound.soundMap, CSMjSound.womanSoundMap, CSMjSound.manSoundMap);
        app.initgdGameSound();
        check(app.gdsoundPool, GdMjSound.soundMap, GdMjSound.womanSoundMap, GdMjSound.manSoundMap);
        app.initgyGameSound();
        check(app.gysoundPool, GuiYangMjSound.soundMap, GuiYangMjSound.womanSoundMap, GuiYangMjSound.manSoundMap);
        app.inithbGameSound();
        check(app.hbsoundPool, HBMjSound.soundMap, HBMjSound.womanSoundMap, HBMjSound.manSoundMap);
        app.inithfGameSound();
        check(app.hfsoundPool, HfMjSound.soundMap, HfMjSound.womanSoundMap, HfMjSound.manSoundMap);
        app.inithnGameSound();
        check(app.hnsoundPool, HNMjSound.soundMap, HNMjSound.womanSoundMap, HNMjSound.manSoundMap);
        app.inithzGameSound();
        check(app.hzsoundPool, HzMjSound.soundMap, HzMjSound.womanSoundMap, HzMjSound.manSoundMap);
        app.initscGameSound();
        check(app.scsoundPool, SichuanMjSound.soundMap, SichuanMjSound.womanSoundMap, SichuanMjSound.manSoundMap);
        app.initshGameSound();
        check(app.shsoundPool, ShMjSound.soundMap, ShMjSound.womanSoundMap, ShMjSound.manSoundMap);
        app.initsxGameSound();
        check(app.sxsoundPool, SxMjSound.soundMap, SxMjSound.womanSoundMap, SxMjSound.manSoundMap);
        app.initszGameSound();
        check(app.szsoundPool, SzMjSound.soundMap, SzMjSound.womanSoundMap, SzMjSound.manSoundMap);
    }

    /** Plays every key through the pool's play(int); the last table that names a key wins, as loaded. */
    private static void check(Object pool, Map... tables) throws Exception {
        // Tables merge in argument order and putAll overwrites, so a key found in both soundMap
        // and manSoundMap is tested only with its manSoundMap resource.
        Map<Object, Object> loaded = new LinkedHashMap<Object, Object>();
        for (Map table : tables) {
            // An empty table fails here, so a pool whose table loaded nothing cannot pass by
            // having no keys to play.
            assertTrue(pool.getClass().getSimpleName() + " table is empty", !table.isEmpty());
            loaded.putAll(table);
        }
        for (Map.Entry<Object, Object> entry : loaded.entrySet()) {
            // Keys and values must be Integer; any other type throws ClassCastException and fails
            // the test.
            int resId = (Integer) entry.getValue();
            // openRawResource throws Resources.NotFoundException for an id with no raw file, so a
            // dangling id fails before play; the stream is closed at once because only its
            // existence matters.
            InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(resId);
            in.close();
            plays(pool, (Integer) entry.getKey(), resId);
        }
    }

    private static void plays(Object pool, int key, int resId) throws Exception {
        // getDeclaredField searches only the pool's own class, so a SoundPool field inherited from
        // a superclass throws NoSuchFieldException.
        Field field = pool.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool soundPool = (SoundPool) field.get(pool);
        pool.getClass().getMethod("play", int.class).invoke(pool, key);
        assertTrue(pool.getClass().getSimpleName() + " key " + key, shadowOf(soundPool).wasResourcePlayed(resId));
    }
}
