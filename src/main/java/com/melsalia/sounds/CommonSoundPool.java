/*
 * Holds its own Android SoundPool and id map, separate from any other pool instance, so ids loaded
 * here never collide with another pool's. Call initSounds before any load and load before play; an
 * id that failed to load or was never loaded plays nothing.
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

public class CommonSoundPool {
	private Context context;
	private SoundPool soundPool;
	private HashMap soundIds = new HashMap();
	int volume ;   //游戏界面音量
	

	
	/**
	 * Needs a prior initSounds and may run only once, since soundPool.release is called before
	 * soundPool is set to null; a second call throws NullPointerException.
	 */
	public void destroy() {
		context = null;
		soundPool.release();
		soundPool = null;
		
		
		soundIds.clear();
		soundPool = null;
	}	
	
	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

	}
	
	public void loadSfx(int resId, int id) {
		soundIds.put(id, this.soundPool.load(this.context, resId, id));
	}
	
	/**
	 * Each key and value is cast to Integer inside the try. An entry of another type prints a
	 * trace and skips the rest, while keeping those already loaded.
	 */
	public void loadSfxs(Map map)
	{
		try {
			Set s = map.keySet();
			Iterator it = s.iterator();
			while(it.hasNext()) {
				Integer id = (Integer) it.next();
				int resid = (Integer) map.get(id);
				int back = soundPool.load(this.context, resid, 1);
				if (back > 0) {
					soundIds.put(id, back);
					TLog.e("sound", "导入成功id="+id);
				}else {
					TLog.e("sound", "导入失败id="+id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void loadsichuan()
	{
	}
	
	public void play(int id) {
		if(soundPool!=null && soundIds!=null) {
			if(soundIds.containsKey(id)) {
				AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				soundPool.play((Integer) soundIds.get(id), 1, 1, 1, 0, 1);
			}
		}
	}
	
	public void play(int id,int toloop)
	{
		// Like play(int), it does nothing for an id that is not loaded. A toloop of -1 repeats
		// forever and 0 plays once.
		if(soundPool==null || soundIds==null || !soundIds.containsKey(id)) return;
		soundPool.play((Integer) soundIds.get(id), volume, volume, 1, toloop, 1);
	}
	
}
