/*
 * Startup screen: onCreate goes full screen, measures the screen in landscape order, stores width,
 * height and density in the MelsaliaApplication instance, shows a loading image and starts
 * SplashJumpTask on a new thread. jump loads shared bitmaps and common sounds, opens fhmjActivity
 * and closes this activity.
 */
package com.raldebex.mahjong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.melsalia.utils.TLog;
import com.mahjong.nb.R;
import com.xiaomi.helper.XmApi;

import java.lang.reflect.Field;

public class SplashActivity extends Activity {
	
	/**
	 * Loads resources before starting the next activity; finish() removes the splash so Back does
	 * not return to it.
	 */
	public void jump()
	{
		MelsaliaApplication.getInstance().initBmp();
		MelsaliaApplication.getInstance().initCommonSound();
		Intent intent=new Intent(this,fhmjActivity.class);
		startActivity(intent);
		finish();
	}
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWidth,screenHeight;
        /*
        设置全屏
        */
        XmApi.adaptCutout(this);
        XmApi.hideNavigationBar(this);
        
        getWindowManager().getDefaultDisplay();
        screenWidth=XmApi.getScreenWidth(this);
        screenHeight=XmApi.getScreenHeight(this);
        // Keeps width as the longer side, e.g. a portrait 720x1280 reading becomes 1280x720.
        if(screenWidth <screenHeight)
        {
        	int temp=screenWidth;
        	screenWidth=screenHeight;
        	screenHeight=temp;
        }
        Point point=new Point();
        getWindowManager();
        // on API 11-12 the status bar height is subtracted from the screen height
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT< Build.VERSION_CODES.HONEYCOMB_MR2){
        	// Looks up the internal status_bar_height dimension id by reflection and converts it
        	// to pixels; an IllegalArgument or IllegalAccess failure while reading leaves sbar at
        	// 0, so the height stays as measured.
        	Field localField = null;
        	Object localObject = null;
        	try{
        		Class localClass=Class.forName("com.android.internal.R$dimen");
        		localObject=localClass.newInstance();
        		localField=localClass.getField("status_bar_height");
        	}catch(ClassNotFoundException e) {
	        } catch (InstantiationException e) {
	        } catch (IllegalAccessException e) {
	        } catch (NoSuchFieldException e) {
	        }
        	    int sbar=0;
        	try{
        		int i=Integer.parseInt(localField.get(localObject).toString());
        		sbar=getResources().getDimensionPixelSize(i);
        		TLog.e("screeninfo", String.valueOf(i));
             } catch (IllegalArgumentException e){
             } catch (IllegalAccessException e){
          }
        	 screenHeight-=sbar;
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getMetrics(dm);
        int density = dm.densityDpi;
        // The density field receives densityDpi, while the log line below prints the scale factor
        // dm.density.
        MelsaliaApplication.getInstance().screenWidth=screenWidth;
        MelsaliaApplication.getInstance().screenHeight=screenHeight;
        MelsaliaApplication.getInstance().density = dm.densityDpi;
        TLog.e("screen info",screenWidth+","+screenHeight+","+dm.density);
        //启动画面
        LinearLayout topLayout = new LinearLayout(this);
        MelsaliaApplication.getInstance();
        topLayout.setBackgroundResource(R.drawable.loading800);
	    LinearLayout bb=new LinearLayout(this);
	    topLayout.addView(bb);
	    setContentView(topLayout);
	    
	    // The loading image is set as content before the background task starts, so it shows while
	    // work continues off the UI thread.
	    new Thread(new SplashJumpTask(this)).start();
    }
    
    @Override
    protected void onDestroy() {
    	TLog.v("123","ondestroy");
    	super.onDestroy();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	XmApi.onWindowFocusChanged(this, hasFocus);
    }
}
