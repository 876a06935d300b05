/*
 * Plays audio resources by caller-chosen integer ids through one SoundPool. initSounds creates the
 * pool, and each load records the caller id against the id the pool returns. play looks that id up
 * and starts the sound.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The table maps an Integer caller id to an Integer pool id, so reads cast the value back to
 * Integer.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class HBMjSoundPool {

	private Context context;
	private SoundPool soundPool;
	private HashMap loadedSoundIds = new HashMap();
	int streamVolume;

	public HBMjSoundPool() {}

	public void destroy() {
		context = null;
		// Needs initSounds since the last destroy, because release is called without a null check.
		// Afterwards play returns early.
		soundPool.release();
		soundPool = null;
		loadedSoundIds.clear();
		soundPool = null;
	}

	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		// Up to 10 sounds can play at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);  
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);  
	}

	public void loadSfx(int resId, int soundId) {
		// soundId doubles as the load priority
		int soundIdInPool = soundPool.load(context, resId, soundId);

		loadedSoundIds.put(Integer.valueOf(soundId), Integer.valueOf(soundIdInPool));
	}

	public void loadSfxs(Map m) {
		try {
			for (Integer key : (Set<Integer>)m.keySet()) {
				int soundId = key.intValue();
				int resId = ((Integer) m.get(Integer.valueOf(soundId))).intValue();
				int soundIdInPool = soundPool.load(context, resId, 1);
				// A non-positive pool id is only logged, so play ignores that key. A failed cast
				// ends the loop but keeps earlier entries.
				if(soundIdInPool > 0) {
					loadedSoundIds.put(Integer.valueOf(soundId), Integer.valueOf(soundIdInPool));
					TLog.e("sound", "导入成功id="+soundId);
				}else {
					TLog.e("sound", "导入失败id="+soundId);
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play(int soundId) {
		if ((soundPool != null) && (loadedSoundIds != null) && (loadedSoundIds.containsKey(Integer.valueOf(soundId)))){
			AudioManager mgr = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);  
			// Play(soundId, loop) reuses this refreshed volume.
			this.streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			TLog.e("sound", "play:" + soundId +","+this.loadedSoundIds.get(Integer.valueOf(soundId)));
			this.soundPool.play(((Integer)this.loadedSoundIds.get(Integer.valueOf(soundId))).intValue(), this.streamVolume, this.streamVolume, 1, 0, 1.0F);	
		}
	}

	// A loop of 0 plays once and -1 repeats forever. A soundId that is not loaded plays nothing.
	public void play(int soundId, int loop) {
		if ((soundPool == null) || (loadedSoundIds == null) || !loadedSoundIds.containsKey(Integer.valueOf(soundId))) return;
		soundPool.play(((Integer) loadedSoundIds.get(Integer.valueOf(soundId))).intValue(), streamVolume, streamVolume, 1, loop, 1.0F);
	}

}
