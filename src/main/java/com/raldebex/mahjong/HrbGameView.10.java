package com.raldebex.mahjong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import java.util.Timer;

/**
 * SurfaceHolder.Callback tells this view when its drawing surface is created, changed or
 * destroyed.
 */
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback
{
    private HrbDrawThread drawThread;	//绘制线程
    
    /**
     * Timer tasks run on a background thread, not the UI thread.
     */
    Timer timer;

    Bitmap[] mjBmp;
    BtnHolder dummy;
}
