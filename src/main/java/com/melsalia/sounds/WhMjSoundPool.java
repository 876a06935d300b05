/*
 * Loads raw audio resources into an Android SoundPool and plays them by the numeric keys from
 * WhMjSound, with soundIds mapping each key to the sample id the pool returned. initSounds must
 * run before any load, because loading needs its pool and context. play returns quietly for keys
 * that never loaded.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WhMjSoundPool {
	private HashMap soundIds;
	private SoundPool soundPool;
	private Context context;

	public void destroy() {
		context = null;
		soundPool.release();
		soundPool = null;
		soundIds.clear();
		soundPool = null;
	}

	public WhMjSoundPool() {
		super();
		soundIds = new HashMap();

	}

	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void loadSfx(int raw, int id) {
		soundIds.put(id, soundPool.load(context, raw, id));
	}

	public void loadSfxs(Map rawIds) {
		try {
			Set sets = rawIds.keySet();

			Iterator it = sets.iterator();
			while (it.hasNext()) {
				int id = ((Integer) it.next()).intValue();
				int rawId = ((Integer) rawIds.get(id)).intValue();

				// Only positive results are stored, so a failed load leaves the key absent and
				// later play calls skip it. The catch sits outside the loop, so an entry that is
				// not an Integer stops loading of all remaining entries.
				int rs = soundPool.load(context, rawId, 1);
				if (rs > 0) {
					soundIds.put(id, rs);

					TLog.e("sound", "导入成功id=" + id);
				} else {
					TLog.e("sound", "导入失败id=" + id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	int volume;

	public void play(int id) {
		if (soundPool == null || soundIds == null
				|| !soundIds.containsKey(id)) {
			return;
		}
		
		

		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Re-reading the stream volume on each call lets system volume changes take effect, and
		// play(int, int) reuses this cached value.
		volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		TLog.e("sound", "play:"+id+","+soundIds.get(id));
		soundPool.play(((Integer) soundIds.get(id)).intValue(), volume, volume,
				1, 0, 1.0f);
	}

	/**
	 * Does nothing for an id that is not loaded. Repeats loopTimes extra times, with -1 meaning
	 * forever, at the volume cached by initSounds() or the last play(int).
	 */
	public void play(int id, int loopTimes) {
		if (soundPool == null || soundIds == null || !soundIds.containsKey(id)) {
			return;
		}
		soundPool.play(((Integer) soundIds.get(id)).intValue(), volume, volume,
				1, loopTimes, 1.0f);
	}
}
