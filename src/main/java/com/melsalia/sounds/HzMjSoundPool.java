/*
 * Wraps an Android SoundPool that loads raw audio resources under caller-chosen integer keys and
 * plays them on the music stream. initSounds must run first, because it creates the pool and
 * captures the context that loading needs. loadSfx or loadSfxs then fill soundIds with
 * key-to-pool-id pairs, and play looks up a key there. After destroy, play returns silently until
 * initSounds runs again.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Map;

public class HzMjSoundPool {

    private Context context;
    private SoundPool soundPool;
    /**
     * Maps each caller key to the id that SoundPool.load returned.
     */
    private HashMap soundIds = new HashMap();
    int streamVolume;

    /**
     * Requires that initSounds has run; otherwise soundPool is null and release throws.
     */
    public void destroy() {
        context = null;
        soundPool.release();
        soundPool = null;
        soundIds.clear();
        soundPool = null;
    }

    public void initSounds(Context appContext) {
        context = appContext.getApplicationContext();
        // 初始化SoundPool
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // 获得声音设备和设备音量
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // 返回当前AudioManager对象的音量值
        streamVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    public void loadSfx(int res, int id) {
        // 导入到SoundPool
        soundIds.put(id, soundPool.load(context, res, id));
    }

    public void loadSfxs(Map<Integer, Integer> resMap) {
        try {
            // Only positive ids are stored, so a key whose load fails stays unplayable. An
            // exception, such as one from a null value or from a call before initSounds, ends the
            // loop and skips the remaining entries.
            for (int id : resMap.keySet()) {
                int res = resMap.get(id);
                // 导入到SoundPool
                int scId = soundPool.load(context, res, 1);
                // 把声音ID放到Map里
                if (scId > 0) {
                    soundIds.put(id, scId);
                    TLog.e("sound", "导入成功id=" + id);
                } else {
                    TLog.e("sound", "导入失败id=" + id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play(int id) {
        if (soundPool == null || soundIds == null || !soundIds.containsKey(id))
            return;
        // Rereading the volume here also refreshes the cached value that the two-argument play
        // uses.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 返回当前AudioManager对象的音量值
        streamVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        TLog.e("sound", "play:" + id + "," + soundIds.get(id));
        soundPool.play((Integer) soundIds.get(id), streamVolume, streamVolume, 1, 0, 1);
    }

    /**
     * round is the SoundPool loop count: 0 plays once, -1 loops until stopped. An id that is not
     * loaded plays nothing.
     */
    public void play(int id, int round) {
        if (soundPool == null || soundIds == null || !soundIds.containsKey(id))
            return;
        soundPool.play((Integer) soundIds.get(id), streamVolume, streamVolume, 1, round, 1);
    }

}
