/*
 * Wraps an Android SoundPool that mixes up to 10 streams on the music stream and keys clips by the
 * caller's own integer codes. initSounds must run before any load, play or destroy call, because
 * it creates the pool and stores the Context. loadSfx and loadSfxs turn raw resource ids into pool
 * sound ids kept in soundIds, and play looks a code up there.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GdMjSoundPool {
    private SoundPool soundPool;
    private HashMap soundIds = new HashMap();
    private Context context;
    int volume;

    public GdMjSoundPool(){}

    public void destroy() {
        context = null;
        soundPool.release();
        soundPool = null;
        soundIds.clear();
        soundPool = null;
    }

    public void initSounds(Context context) {
        this.context = context;
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The index serves both as the soundIds key and as the priority argument to load.
     */
    public void loadSfx(int resId, int index) {
        int soundid = soundPool.load(context, resId, index);
        soundIds.put(index, soundid);
    }

    public void loadSfxs(Map map) {
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            // Keys and values must be Integers: a missing value, or one of another type, fails at
            // the cast or the unboxing.
            int key = (Integer) iter.next();
            int index = (Integer) map.get(key);
            int soundid = soundPool.load(context, index, 1);
            // Only a positive sound id is stored, so a failed load leaves the key absent and play
            // later ignores that code.
            if (soundid > 0) {
                soundIds.put(key, soundid);
                TLog.e("sound", "导入成功id=" + key);
            } else {
                TLog.e("sound", "导入失败id=" + key);
            }
        }
    }

    public void play(int index) {
        if(soundPool == null || soundIds == null){
            return;
        }
        if (soundIds.containsKey(index)) {
            AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The arguments are the sound id, left and right volume 1, priority 1, loop 0 (play
            // once) and rate 1 (normal speed).
            soundPool.play((Integer) soundIds.get(index), 1, 1, 1, 0, 1);
        }
    }

    public void play(int index, int numLoop) {
        // Like play(int), it does nothing for an index that is not loaded. A numLoop of -1
        // repeats forever.
        if (soundPool == null || soundIds == null || !soundIds.containsKey(index)) return;
        soundPool.play((Integer) soundIds.get(index), volume, volume, 1, numLoop, 1);
    }
}
