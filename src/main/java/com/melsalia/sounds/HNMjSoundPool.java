/*
 * Wraps an Android SoundPool so sounds are played by the caller's own integer keys, such as
 * HNMjSound constants, instead of the pool's load ids. initSounds must run first: it creates the
 * pool and reads the music-stream volume. loadSfx or loadSfxs then fill soundIds with key to load
 * id, and play looks keys up there, skipping unknown keys. After destroy, both play methods do
 * nothing.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HNMjSoundPool {
	private SoundPool soundPool;
	private HashMap soundIds = new HashMap();
	private Context context;

	int volume=0;

    public void destroy() {
    	this.context=null;
        soundPool.release();
        soundPool = null;
        soundIds.clear();
        soundPool = null;
    }

	public void initSounds(Context context) {
		this.context=context.getApplicationContext();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);  
	    AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);   
	    volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void loadSfx(int raw, int soundID) {
		// Stores the load id under soundID, which is also passed as the load priority.
		soundIds.put(soundID, soundPool.load(context, raw, soundID));
	}
	
	/**
	 * 同时加载多个音频
	 * @param soundsMap
	 */
	public void loadSfxs(Map soundsMap){
		try{
			Iterator<Integer> it = soundsMap.keySet().iterator();
			while(it.hasNext()){
				int key = it.next();
				int soundId = (Integer)soundsMap.get(key);
				// Priority is 1 for every sound; a load id of 0 means failure, so such keys stay
				// out of soundIds and play ignores them.
				int loadId =  soundPool.load(context, soundId, 1);
				if(loadId>0){
					soundIds.put(key, loadId);
					TLog.e("sound","导入成功id="+key);
				}else{
					TLog.e("sound","导入失败id="+key);
				}
			}
		}catch(Exception e ){
			e.printStackTrace();
		}
	}
	
	public void play(int sound) {
		if(this.soundPool!=null){
			if(soundIds!=null){
				if(soundIds.containsKey(sound)){
					AudioManager mgr = (AudioManager) context
							.getSystemService(Context.AUDIO_SERVICE);
					volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
					TLog.e("sound", "play:"+sound+","+soundIds.get(sound));
					soundPool.play((Integer) soundIds.get(sound), volume,
							volume, 1, 0, 1.0f);
				}
			}
		}
		
	}

	/**
	 * Uses the volume cached by initSounds or the last play(int), not a fresh read.
	 */
	public void play(int sound, int loop) {
		
		if(this.soundPool!=null && soundIds.containsKey(sound)){
			soundPool.play(
					((Integer) soundIds.get(sound)).intValue(), volume,
					volume, 1, loop, 1.0f);
		}
	}

}
