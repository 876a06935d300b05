/*
 * Holds process-wide state for the game: one sound pool per mahjong variant plus a common pool,
 * screen size and density values, and a loading bitmap. Each init*Sound method builds a fresh
 * pool, calls initSounds with this application, then loads a base sound map, a woman-voice map and
 * a man-voice map, in that order. The woman-voice map is skipped when Build.DEVICE contains "mx3".
 * Each destroy*Sound method calls destroy on the matching field without a null check, so it must
 * run only after its init method has assigned that field. onCreate and onTerminate pair
 * XmApi.initApp with XmApi.destoryApp around the process lifetime.
 */
package com.raldebex.mahjong;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.melsalia.sounds.CSMjSound;
import com.melsalia.sounds.CSMjSoundPool;
import com.melsalia.sounds.ChinaMjSound;
import com.melsalia.sounds.ChinaMjSoundPool;
import com.melsalia.sounds.CommonSound;
import com.melsalia.sounds.CommonSoundPool;
import com.melsalia.sounds.GdMjSound;
import com.melsalia.sounds.GdMjSoundPool;
import com.melsalia.sounds.GuiYangMjSound;
import com.melsalia.sounds.GuiYangMjSoundPool;
import com.melsalia.sounds.HBMjSound;
import com.melsalia.sounds.HBMjSoundPool;
import com.melsalia.sounds.HNMjSound;
import com.melsalia.sounds.HNMjSoundPool;
import com.melsalia.sounds.HfMjSound;
import com.melsalia.sounds.HfMjSoundPool;
import com.melsalia.sounds.HzMjSound;
import com.melsalia.sounds.HzMjSoundPool;
import com.melsalia.sounds.ShMjSound;
import com.melsalia.sounds.ShMjSoundPool;
import com.melsalia.sounds.SichuanMjSound;
import com.melsalia.sounds.SichuanMjSoundPool;
import com.melsalia.sounds.SxMjSound;
import com.melsalia.sounds.SxMjSoundPool;
import com.melsalia.sounds.SzMjSound;
import com.melsalia.sounds.SzMjSoundPool;
import com.melsalia.sounds.WhMjSound;
import com.melsalia.sounds.WhMjSoundPool;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;
import com.xiaomi.helper.XmApi;

public class MelsaliaApplication extends Application {
    public CSMjSoundPool cssoundPool;
    /**
     * Starts at 160; nothing in this class changes it, so any other value must be assigned from
     * outside.
     */
    public int density = 160;
    public GdMjSoundPool gdsoundPool;
    public GuiYangMjSoundPool gysoundPool;
    public HBMjSoundPool hbsoundPool;
    public HfMjSoundPool hfsoundPool;
    public HNMjSoundPool hnsoundPool;
    public HzMjSoundPool hzsoundPool;
    public SichuanMjSoundPool scsoundPool;
    public ShMjSoundPool shsoundPool;
    public ChinaMjSoundPool soundPool;
    public SxMjSoundPool sxsoundPool;
    public SzMjSoundPool szsoundPool;
    public WhMjSoundPool whsoundPool;
    /**
     * -1 means the size has not been set; with -1 the 1280x720 test in From1280 fails, so
     * decode1280x is used.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    /**
     * Null until initBmp runs and recycled in onTerminate; MenuView.onDraw checks it for null
     * before drawing it during the loading phase.
     */
    public Bitmap gameLogin = null;
    public CommonSoundPool commonsoundPool;
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, after the base context is attached, so the extra dex files
        // are loaded before other application classes need them.
        MultiDex.install(this);
    }
    private static MelsaliaApplication instance = null;
    /**
     * The platform constructs the Application once per process, so this assignment is what
     * normally fills the static instance that getInstance returns.
     */
    public MelsaliaApplication() {
        instance = this;
    }
    /**
     * Synchronized so concurrent callers cannot both see null; the fallback constructor call only
     * runs if no instance was stored yet.
     */
    public static synchronized MelsaliaApplication getInstance() {
        if (instance == null) {
            instance = new MelsaliaApplication();
        }
        return instance;
    }
    
    @Override
	public void onCreate() {
		super.onCreate();
    	// Runs once at process start, before any activity, so the XmApi helper is ready for the
    	// rest of the app.
    	XmApi.initApp(this);
	}
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Releases only the ChinaMj pool held in soundPool; every other pool has its own destroy
     * method further down.
     */
    public void destroySound() {
        soundPool.destroy();
    }           

    /**
     * Reads the screen size through getInstance rather than its own fields. Example: 1280x720 uses
     * decodeBgResource123; 1920x1080, or the unset -1 values, use decode1280x.
     */
    public Bitmap From1280(Resources res, int id) {
        Bitmap temp;
        int screenWidth = MelsaliaApplication.getInstance().screenWidth;
        int screenHeight = MelsaliaApplication.getInstance().screenHeight;
        
        if(screenWidth == 1280 && screenHeight == 720){
            temp = Utils.decodeBgResource123(res, id);
        } else {
            temp = Utils.decode1280x(res, id);
        }
        
        return temp; 
    }

    /**
     * Exceptions are printed and swallowed. If a load fails midway, soundPool keeps a partly
     * loaded pool; if the constructor itself throws, the field keeps its previous value.
     */
    public void initGameSound() {
        try {
            soundPool = new ChinaMjSoundPool();
            soundPool.initSounds(this);
            soundPool.loadSfxs(ChinaMjSound.soundMap);           
            // Logs the brand, device and board build fields under the AppDev tag.
            TLog.e("AppDev","BRAND:" + Build.BRAND + ",DEVICE" + Build.DEVICE + ",Model" + Build.BOARD);
            
            // On devices whose DEVICE string contains "mx3" the woman-voice map is skipped, while
            // the man-voice map below still loads.
            if (!Build.DEVICE.contains("mx3")) {
            	 soundPool.loadSfxs(ChinaMjSound.womanSoundMap);
            }
            
            soundPool.loadSfxs(ChinaMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only the base map, with no voice maps. MenuView plays sound 2 from this pool when a
     * menu button is released.
     */
    public void initCommonSound() {
        try {
        	commonsoundPool = new CommonSoundPool();
            commonsoundPool.initSounds(this);
            commonsoundPool.loadSfxs(CommonSound.soundMap);           
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three-step load as initGameSound, applied to the Wh pool; a second call replaces the
     * field with a new pool and does not destroy the old one.
     */
    public void initWhGameSound() {
        try {
            whsoundPool = new WhMjSoundPool();
            whsoundPool.initSounds(this);
            whsoundPool.loadSfxs(WhMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                whsoundPool.loadSfxs(WhMjSound.womanSoundMap);
            }
            
            whsoundPool.loadSfxs(WhMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same load order for the CS pool: base map, then the woman-voice map unless the device
     * matches "mx3", then the man-voice map.
     */
    public void initcsGameSound() {
        try {
            cssoundPool = new CSMjSoundPool();
            cssoundPool.initSounds(this);
            cssoundPool.loadSfxs(CSMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                cssoundPool.loadSfxs(CSMjSound.womanSoundMap);
            }
            
            cssoundPool.loadSfxs(CSMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the Gd pool; any exception leaves gdsoundPool as far as it got.
     */
    public void initgdGameSound() {
        try {
            gdsoundPool = new GdMjSoundPool();
            gdsoundPool.initSounds(this);
            gdsoundPool.loadSfxs(GdMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                gdsoundPool.loadSfxs(GdMjSound.womanSoundMap);
            }
            
            gdsoundPool.loadSfxs(GdMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the GuiYang pool stored in gysoundPool.
     */
    public void initgyGameSound() {
        try {
            gysoundPool = new GuiYangMjSoundPool();
            gysoundPool.initSounds(this);
            gysoundPool.loadSfxs(GuiYangMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                gysoundPool.loadSfxs(GuiYangMjSound.womanSoundMap);
            }
            
            gysoundPool.loadSfxs(GuiYangMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the HB pool; destroyhbSound depends on this having run.
     */
    public void inithbGameSound() {
        try {
            hbsoundPool = new HBMjSoundPool();
            hbsoundPool.initSounds(this);
            hbsoundPool.loadSfxs(HBMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                hbsoundPool.loadSfxs(HBMjSound.womanSoundMap);
            }
            
            hbsoundPool.loadSfxs(HBMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the Hf pool.
     */
    public void inithfGameSound() {
        try {
            hfsoundPool = new HfMjSoundPool();
            hfsoundPool.initSounds(this);
            hfsoundPool.loadSfxs(HfMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                hfsoundPool.loadSfxs(HfMjSound.womanSoundMap);
            }
            
            hfsoundPool.loadSfxs(HfMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the HN pool.
     */
    public void inithnGameSound() {
        try {
            hnsoundPool = new HNMjSoundPool();
            hnsoundPool.initSounds(this);
            hnsoundPool.loadSfxs(HNMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                hnsoundPool.loadSfxs(HNMjSound.womanSoundMap);
            }
            
            hnsoundPool.loadSfxs(HNMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the Hz pool.
     */
    public void inithzGameSound() {
        try {
            hzsoundPool = new HzMjSoundPool();
            hzsoundPool.initSounds(this);
            hzsoundPool.loadSfxs(HzMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                hzsoundPool.loadSfxs(HzMjSound.womanSoundMap);
            }
            
            hzsoundPool.loadSfxs(HzMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the Sichuan pool stored in scsoundPool.
     */
    public void initscGameSound() {
        try {
            scsoundPool = new SichuanMjSoundPool();
            scsoundPool.initSounds(this);
            scsoundPool.loadSfxs(SichuanMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                scsoundPool.loadSfxs(SichuanMjSound.womanSoundMap);
            }
            
            scsoundPool.loadSfxs(SichuanMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the Sh pool.
     */
    public void initshGameSound() {
        try {
            shsoundPool = new ShMjSoundPool();
            shsoundPool.initSounds(this);
            shsoundPool.loadSfxs(ShMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                shsoundPool.loadSfxs(ShMjSound.womanSoundMap);
            }
            
            shsoundPool.loadSfxs(ShMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the Sx pool.
     */
    public void initsxGameSound() {
        try {
            sxsoundPool = new SxMjSoundPool();
            sxsoundPool.initSounds(this);
            sxsoundPool.loadSfxs(SxMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                sxsoundPool.loadSfxs(SxMjSound.womanSoundMap);
            }
            
            sxsoundPool.loadSfxs(SxMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same pattern for the Sz pool, the last of the per-variant loaders.
     */
    public void initszGameSound() {
        try {
            szsoundPool = new SzMjSoundPool();
            szsoundPool.initSounds(this);
            szsoundPool.loadSfxs(SzMjSound.soundMap);
            
            if (!Build.DEVICE.contains("mx3")) {
                szsoundPool.loadSfxs(SzMjSound.womanSoundMap);
            }
            
            szsoundPool.loadSfxs(SzMjSound.manSoundMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The screen size should be set before this call; otherwise From1280 takes the decode1280x
     * path.
     */
    public void initBmp() {
        gameLogin = From1280(getResources(), R.drawable.loading800);
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the XmApi helper first, then frees the loading bitmap only if initBmp created
        // it.
        XmApi.destoryApp(this);
        if (gameLogin != null) { // 登录
            gameLogin.recycle();
        }
    }

    /**
     * Throws NullPointerException if initCommonSound has not assigned the pool; the other destroy
     * methods below behave the same for their own fields.
     */
    public void destroycommonSound() {
    	commonsoundPool.destroy();
    }
    public void destroycsSound() {
        cssoundPool.destroy();
    }
    
    public void destroygdSound() {
    	gdsoundPool.destroy();
    }
    public void destroygySound() {
    	gysoundPool.destroy();
    }
    public void destroyhbSound() {
    	hbsoundPool.destroy();
    }
    public void destroyhfSound() {
    	hfsoundPool.destroy();
    }
    public void destroyhnSound() {
    	hnsoundPool.destroy();
    }
    public void destroyhzSound() {
    	hzsoundPool.destroy();
    }
    public void destroyscSound() {
    	scsoundPool.destroy();
    }
    public void destroyshSound() {
    	shsoundPool.destroy();
    }
    public void destroysxSound() {
    	sxsoundPool.destroy();
    }
    public void destroyszSound() {
    	szsoundPool.destroy();
    }
    public void destroywhSound() {
    	whsoundPool.destroy();
    }
}
