/*
 * Wraps one SoundPool and a table that maps caller sound ids to the pool's sample ids. initSounds
 * must run first. loadSfx or loadSfxs then fill the table, play looks ids up in it, and destroy
 * releases the pool and empties the table.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CSMjSoundPool {
	private SoundPool soundPool;

	/**
	 * Maps each caller id to its SoundPool sample id; play ignores any id that is missing here.
	 */
	private HashMap soundIds = new HashMap();

	private Context context;

	int volume;

	/**
	 * After this runs, play does nothing until initSounds is called again.
	 */
	public void destroy() {
		context = null;
		soundPool.release();
		soundPool = null;
		soundIds.clear();

	}

	/**
	 * 初始化音效
	 * 
	 * @param context
	 *            上下文
	 */
	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		// Allows up to 10 streams at once, all on the music stream whose volume is read below.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		volume = ((AudioManager) context.getSystemService(context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 加载音效
	 * 
	 * @param resId
	 *            音效资源ID
	 * @param soundId
	 *            音效标识id
	 */
	public void loadSfx(int resId, int soundId) {
			soundIds.put(soundId, soundPool.load(context, resId, soundId));
	}

	/**
	 * 加载多个音效
	 * 
	 * @param resIds
	 *            音效资源ID集合
	 */
	public void loadSfxs(Map resIds) {
		int soundId = 0;
		int resId = 0;
		try {
			Iterator resIdsIt = resIds.keySet().iterator();
			while (resIdsIt.hasNext()) {
				soundId = (Integer) resIdsIt.next();
				resId = (Integer) resIds.get(soundId);
				// A sample id of 0 means the load was refused, and that id is kept out of
				// soundIds.
				int srcId = soundPool.load(context, resId, 1);
				if (srcId > 0) {
					soundIds.put(soundId, srcId);
					TLog.e("sound", "导入成功" + "id=" + soundId);
				} else {
					TLog.e("sound", "导入失败" + "id=" + soundId);
				}
			}
		} catch (Exception e) {
			// A failing cast or load ends the loop early, but ids loaded before it stay in
			// soundIds.
			e.printStackTrace();
		}
	}

	/**
	 * 播放(音量由声音管理来进行设置)
	 * 
	 * @param soundId
	 *            音效标识id
	 */
	public void play(int soundId) {
		if (soundPool != null && soundIds != null && soundIds.containsKey(soundId)) {
			// Reread on every call so that volume changes take effect; play(int, int) reuses the
			// last value read here or in initSounds.
			volume = ((AudioManager) context.getSystemService(context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
			TLog.e("sound", "play:" + soundId + "," + soundIds.get(soundId));
			soundPool.play((Integer) soundIds.get(soundId), volume, volume, 1, 0, 1.0f);
		}
	}
	/**
	 * 播放(音量由声音管理来进行设置)
	 * 
	 * @param soundId
	 *            音效标识id
	 * @param loop
	 *            0播放1次 -1循环播放
	 */
	public void play(int soundId,int loop) {
		if (soundPool != null && soundIds != null && soundIds.containsKey(soundId)) {
			soundPool.play((Integer) soundIds.get(soundId), volume, volume, 1, loop, 1.0f);
		}
	}
}
