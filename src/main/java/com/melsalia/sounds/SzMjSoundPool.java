/*
 * Wraps one Android SoundPool and maps caller ids (uid) to the sound ids that SoundPool.load
 * returns, so callers play sounds by their own numbers. initSounds must run first, since it
 * creates the pool and stores the context used for loading and playing. loadSfx or loadSfxs then
 * fill soundIds, play looks a uid up there, and destroy releases the pool.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SzMjSoundPool
{
  private SoundPool soundPool;
  private HashMap soundIds;

  private Context appContext;
  int streamVolume;

  public SzMjSoundPool()
  {
    this.soundIds = new HashMap();
  }

  public void destroy() {
    this.appContext = null;
    this.soundPool.release();
    this.soundPool = null;
    this.soundIds.clear();
    this.soundPool = null;
  }

  public void initSounds(Context context)
  {
    this.appContext = context.getApplicationContext();
    // Allows up to 10 streams at once on stream type 3, which is AudioManager.STREAM_MUSIC;
    // streamVolume is read from that same stream.
    this.soundPool = new SoundPool(10, 3, 0);

    AudioManager audioManager = (AudioManager)context.getSystemService("audio");
    this.streamVolume = audioManager.getStreamVolume(3);
  }

  public void loadSfx(int resId, int uid)
  {
    int id = this.soundPool.load(this.appContext, resId, uid);
    this.soundIds.put(Integer.valueOf(uid), Integer.valueOf(id));
  }

  public void loadSfxs(Map ids) {
    try {
      Iterator itr = ids.keySet().iterator();
      while (itr.hasNext()) {
        int uid = ((Integer)itr.next()).intValue();
        int resId = ((Integer)ids.get(Integer.valueOf(uid))).intValue();
        int id = this.soundPool.load(this.appContext, resId, 1);
        // SoundPool.load returns 0 on failure, so only positive ids are stored and play skips uids
        // that failed to load.
        if (id > 0) {
          this.soundIds.put(Integer.valueOf(uid), Integer.valueOf(id));
          TLog.e("sound", "导入成功id=" + uid);
        } else {
          TLog.e("sound", "导入失败id=" + uid);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void play(int uid) {
    if ((this.soundPool != null) && (this.soundIds != null) && 
      (this.soundIds.containsKey(uid))) {
      AudioManager audioManager = 
        (AudioManager)this.appContext.getSystemService("audio");
      // Re-read on each call so the current music volume is used; play(uid, loop) reuses this
      // cached value.
      this.streamVolume = audioManager.getStreamVolume(3);
      TLog.e("sound", "play:" + uid + "," + this.soundIds.get(uid));

      this.soundPool.play(((Integer)this.soundIds.get(uid))
        .intValue(), this.streamVolume, 
        this.streamVolume, 1, 0, 1.0F);
    }
  }

  public void play(int uid, int loop)
  {
    // A uid that is not loaded plays nothing. A loop of 0 plays once, and -1 repeats until stopped.
    if ((this.soundPool == null) || (this.soundIds == null) || !this.soundIds.containsKey(uid)) return;
    this.soundPool.play(((Integer)this.soundIds.get(uid))
      .intValue(), this.streamVolume, this.streamVolume, 
      1, loop, 1.0F);
  }
}
