/*
 * A separate SoundPool wrapper with its own soundIds map, built the same way as GdMjSoundPool.
 * initSounds creates a 10-stream pool on the music stream and records the Context, so it must run
 * before loading, playing or destroy. Loaded clips are stored under the caller's codes and played
 * back by code.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GuiYangMjSoundPool {
    private SoundPool soundPool;
    private HashMap soundIds = new HashMap();
    private Context context;
    int volume;

    public GuiYangMjSoundPool(){}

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

    public void loadSfx(int resId, int index) {
        int soundid = soundPool.load(context, resId, index);
        soundIds.put(index, soundid);
    }

    public void loadSfxs(Map map) {
        Iterator iter = map.keySet().iterator();

        while (iter.hasNext()) {
            int key = (Integer) iter.next();
            int index = (Integer) map.get(key);
            // Each resource id is loaded with priority 1. Only a positive returned sound id is
            // recorded, so a failed load stays absent and play skips it.
            int soundid = soundPool.load(context, index, 1);
            if (soundid > 0) {
                soundIds.put(key, soundid);
            }
            // This log line runs for every key, whether the load succeeded or not.
            TLog.e("sound", "id=" +key);
        }
    }

    public void play(int index) {
        if(soundPool == null || soundIds == null){
            return;
        }
        if (soundIds.containsKey(index)) {
            AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            soundPool.play((Integer) soundIds.get(index), 1, 1, 1, 0, 1);
        }
    }

    public void play(int index, int numLoop) {
        if (soundPool == null || soundIds == null || !soundIds.containsKey(index)) return;
        // Unlike play(int), this uses the volume field, last set by initSounds or play(int), for
        // both channels, and passes numLoop as the loop count.
        soundPool.play((Integer) soundIds.get(index), volume, volume, 1, numLoop, 1);
    }
}
