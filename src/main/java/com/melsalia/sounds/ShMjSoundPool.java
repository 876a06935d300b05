/*
 * Wraps one Android SoundPool. initSounds must run first: it keeps the application context,
 * creates the pool and reads the music-stream volume. loadSfxs or loadSfx then load raw resources
 * and record, for each caller key, the sample id SoundPool returns in loadedSoundIds. play looks a
 * key up there and plays that sample, ignoring unknown keys. destroy releases the pool, after
 * which play returns at once.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Map;

public class ShMjSoundPool {

    /** Id与SoundPool声音ID的Map **/
    private HashMap loadedSoundIds = new HashMap();
    
    private SoundPool soundPool;
    
    private Context context;
    
    int volume;
    
    public void destroy() {
        context = null;
        soundPool.release();
        soundPool = null;
        loadedSoundIds.clear();
        soundPool = null;
        
    }

    /** 音频初始化 **/
    public void initSounds(Context context) {
        this.context = context.getApplicationContext();
        // Allows at most 10 streams at once, on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
    
    /** 加载音频 **/
    public void loadSfx(int resId, int Id) {
        int soundId = soundPool.load(context, resId, Id);
        loadedSoundIds.put(Id, soundId);
    }
    
    /** 加载音频 **/
    public void loadSfxs(Map soundsMap) {
        String flag="";
        try{
            for(Object id:soundsMap.keySet()){
            	int id_int=(Integer)id;
                int resID=(Integer)soundsMap.get(id);
                int soundId = soundPool.load(context, resID, 1);
                if(soundId>0){
                    flag="导入成功id=";
                    // Only positive sample ids are recorded, so a failed load leaves the key out
                    // and play() skips it.
                    loadedSoundIds.put(id_int, soundId);
                }else{
                    flag="导入失败id=";
                }
                TLog.e("sound",flag+id);
            }
        }catch(Exception e){
            // A key or value that is not an Integer ends the loop. Entries loaded before it stay
            // loaded.
            e.printStackTrace();
        }
    }

    public void play(int Id) {
    	if(soundPool==null||loadedSoundIds==null) return;
        if(loadedSoundIds.containsKey(Id)){
        	 // The volume is read again on every call. play(Id, loop) reuses the last value read.
        	 AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
             volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
             TLog.e("sound","play:"+Id+","+loadedSoundIds.get(Id));
        	soundPool.play((Integer)loadedSoundIds.get(Id), volume, volume, 1, 0, 1.0f);   
        }
    }
    
    public void play(int Id,int loop) {
    	if(soundPool==null||!loadedSoundIds.containsKey(Id)) return;
    	soundPool.play((Integer)loadedSoundIds.get(Id), volume, volume, 1,loop, 1.0f);   
    }
}
