/*
 * Wraps an Android SoundPool that loads raw audio resources and plays them by the integer keys
 * from HfMjSound. initSounds must run first, because it creates the pool and stores the
 * application context that the load and play methods use. Loading fills soundIds with key to pool
 * id pairs, play looks those ids up, and destroy releases the pool and clears the pairs.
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

public class HfMjSoundPool {
	private SoundPool soundPool;
	private Context context;
	private HashMap soundIds = new HashMap();
	int volume;

	public HfMjSoundPool() {

	}

	public void destroy() {
		context = null;
		soundPool.release();
		soundPool = null;
		soundIds.clear();
		soundPool = null;
	}

	public void initSounds(Context theContext) {
		context = theContext.getApplicationContext();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		AudioManager am = (AudioManager) theContext
				.getSystemService(Context.AUDIO_SERVICE);
		volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void loadSfx(int resId, int rawId) {
		soundIds.put(rawId, soundPool.load(context, resId, rawId));
	}

	public void loadSfxs(Map map) {
		try {
			Set theset = map.keySet();
			Iterator itor = theset.iterator();
			while (itor.hasNext()) {
				// Keys and values must be Integer. A key whose load returns 0 or less is logged
				// and left out of soundIds, so play later ignores it.
				int key = ((Integer) itor.next()).intValue();
				int rawId = ((Integer) map.get(key)).intValue();
				int mSoundId = soundPool.load(context, rawId, 1);
				String msg = mSoundId > 0 ? "导入成功" : "导入失败";
				TLog.e("sound", msg + "id=" + key);
				if (mSoundId > 0) {
					soundIds.put(key, mSoundId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play(int sound) {
		int quality = 0;
		if(soundPool != null && soundIds !=null){
			if(soundIds.containsKey(sound)){
				AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				// Rereads the music stream volume on every call that passes the checks; the
				// looping variant below reuses the last stored volume instead.
				volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
				TLog.e("sound", "play:"+sound+","+soundIds.get(sound));
				soundPool.play((Integer) soundIds.get(sound), volume, volume,
						1, quality, 1.0f);
			}
		}
	}

	public void play(int sound, int loop) {
		if (soundPool == null || !soundIds.containsKey(sound)) {
			return;
		}
		soundPool.play((Integer) soundIds.get(sound), volume, volume, 1, loop,
				1);
	}
}
