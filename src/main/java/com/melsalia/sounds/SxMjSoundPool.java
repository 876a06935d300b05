/*
 * Maps integer sound keys to ids in one Android SoundPool and plays them, following the same init,
 * load, play and destroy order as SichuanMjSoundPool. initSounds builds the pool and caches the
 * music-stream volume, the load methods fill soundIds, and play looks a key up there, doing
 * nothing for unknown keys or once destroy has nulled the pool.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SxMjSoundPool {

    private Context context;

    private SoundPool soundPool;

    private HashMap soundIds = new HashMap();

    /**
     * 音量
     */
    int streamVolume;

    /**
     * 销毁声音池
     */
    public void destroy() {
        context = null;
        soundPool.release();
        soundPool = null;
        soundIds.clear();
        soundPool = null;
    }

    /**
     * 初始化声音池
     *
     * @param context 窗口上下文
     */
    public void initSounds(Context context) {
        // The application context lives as long as the process, so the stored reference does not
        // hold on to the caller's window.
        this.context = context.getApplicationContext();
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 加载声音
     *
     * @param resId    声音资源名称id
     * @param soundKey 声音代号
     */
    public void loadSfx(int resId, int soundKey) {
        this.soundIds.put(soundKey, soundPool.load(context, resId, soundKey));
    }

    /**
     * 批量加载声音
     *
     * @param resIds 声音代号到资源id的映射
     */
    public void loadSfxs(Map resIds) {
        // A null value, or a key or value that is not an Integer, throws during unboxing and ends
        // the loop there; keys loaded before it stay in soundIds.
        try {
            Set<Integer> soundKeys = resIds.keySet();
            for (int soundKey : soundKeys) {
                int resId = (int) resIds.get(soundKey);
                int id = soundPool.load(context, resId, 1);
                if (id > 0) {
                    soundIds.put(soundKey, id);
                    TLog.e("sound", "导入成功id=" + soundKey);
                } else {
                    TLog.e("sound", "导入失败id=" + soundKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 播放声音
     *
     * @param soundID 声音代号
     */
    public void play(int soundID) {
        if (soundPool == null || soundIds == null || (!soundIds.containsKey(soundID))) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Re-read on every call so volume changes made after initSounds take effect, and stored
        // for play(int, int) to reuse.
        streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        TLog.e("sound", "play:" + soundID + "," + soundIds.get(soundID));
        soundPool.play((int) (soundIds.get(soundID)), streamVolume * 1.0f,
                streamVolume * 1.0f, 1, 0, 1.0f);
    }

    /**
     * 播放声音
     *
     * @param soundID 声音代号
     * @param loop    循环与否, 0 循环一次, -1 无限循环
     */
    public void play(int soundID, int loop) {
        if (soundPool == null || soundIds == null || (!soundIds.containsKey(soundID))) {
            return;
        }
        // Uses the cached volume from the last read rather than querying AudioManager again.
        soundPool.play((int) soundIds.get(soundID),
                streamVolume, streamVolume, 1, loop, 1.0f);
    }

}
