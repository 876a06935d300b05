/*
 * Draws the main menu on a SurfaceView and turns button touches into messages sent to GameEngine's
 * handler. The constructor starts a background thread running drawTask while showingLoading is
 * true. During that phase onDraw shows only the application's gameLogin bitmap and onTouchEvent
 * ignores input. initBitmap loads the five buttons and two backgrounds and places them using
 * engine.screenWidth and engine.screenHeight. A MenuDrawThread created in surfaceCreated and
 * joined in surfaceDestroyed drives the drawing, and bneedredraw is set whenever a touch or a
 * surface change may alter the picture.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

public class MenuView extends SurfaceView implements SurfaceHolder.Callback{
    BitButtonArray buttons;
    Context context;
    GameEngine engine;
    boolean unusedFlag = false;
    /**
     * While true, drawing shows only the loading image and touches are refused.
     */
    boolean showingLoading = true;
    Bitmap menuBitmap;
    private MenuDrawThread drawThread;
    public int ndensity;
    /**
     * nLeft and nTop are offsets that center menuBitmap on the screen; initBitmap computes them.
     */
    public int nLeft = 0;
    public int nTop = 0;
    Bitmap textBitmap;
    public boolean bneedredraw = true; 
    public MenuView(Context context, GameEngine engine) {
        super(context);
        this.engine = engine;
        getHolder().addCallback(this);
        this.context = context;
        showingLoading = true;
        // Field initializers run before the constructor body, so drawTask is already non-null when
        // this thread starts.
        new Thread(drawTask).start();
    }

    /**
     * Picks the decoder by screen size in the same way as MelsaliaApplication.From1280.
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
     * Runs from onDetachedFromWindow; the null check on buttons covers a detach that happens
     * before initBitmap has run.
     */
    public void destroyBitmap()
    { 
        if (buttons != null) {
            buttons.destroy();
        }
        Utils.recycle(menuBitmap);
        Utils.recycle(textBitmap);
    }
    
    private Runnable drawTask = new MenuInitRunnable(this);

    public void initBitmap() {
        // Button indexes follow creation order, 0 to 4, and are the ids that onTouchEvent compares
        // against.
        buttons = new BitButtonArray();
        buttons.NewButton1280(getResources(),R.drawable.menuwin_single_normal, "");
        buttons.NewButton1280(getResources(),R.drawable.menuwin_more_normal, "");
        buttons.NewButton1280(getResources(),R.drawable.moregames, "");
        buttons.NewButton1280(getResources(),R.drawable.fhddz, "");
        buttons.NewButton1280(getResources(),R.drawable.age, "");
        // Pressed-state images; buttons 3 and 4 reuse their normal drawable, so they look the same
        // when pressed.
        buttons.GetButton(0).bitButtonDown = From1280(getResources(), R.drawable.menuwin_single_normalc);
        buttons.GetButton(1).bitButtonDown = From1280(getResources(), R.drawable.menuwin_more_normalc);
        buttons.GetButton(2).bitButtonDown = From1280(getResources(), R.drawable.moregamesc);
        buttons.GetButton(3).bitButtonDown = From1280(getResources(), R.drawable.fhddz);
        buttons.GetButton(4).bitButtonDown = From1280(getResources(), R.drawable.age);
        
        menuBitmap = From1280(getResources(),R.drawable.menuwin800);
        textBitmap = From1280(getResources(),R.drawable.bgtext); 
        // Example: a 1280-wide screen with a 1200-wide menu bitmap gives nLeft = 40.
        nLeft = (engine.screenWidth - menuBitmap.getWidth())/2;
        nTop = (engine.screenHeight - menuBitmap.getHeight())/2;
        
        int nMenuWidth = menuBitmap.getWidth();
        int nItemWidth = buttons.GetButton(0).GetWidth();
        int nOffsetX = Utils.changePix_X(140);
        
        int nMenuHeight = menuBitmap.getHeight();
        int nItemHeight = buttons.GetButton(0).GetHeight();
        int nOffsetY = Utils.changePix_Y(70);
        
        // Design coordinates are converted to screen pixels by Utils.changePix_X and changePix_Y.
        buttons.SetButtonPos(0, Utils.changePix_X(205), Utils.changePix_Y(385));
        buttons.SetButtonPos(1, Utils.changePix_X(425), Utils.changePix_Y(385));
        // Buttons 2 and 3 are right-aligned with a scaled 10-pixel margin; button 2 sits flush
        // with the bottom edge and button 3 sits near the top.
        buttons.SetButtonPos(2, engine.screenWidth - buttons.GetButton(2).GetWidth() - Utils.changePix_X(10), engine.screenHeight - buttons.GetButton(2).GetHeight());
        buttons.SetButtonPos(3, engine.screenWidth - buttons.GetButton(3).GetWidth() - Utils.changePix_X(10), Utils.changePix_Y(10));
        buttons.SetButtonPos(4, Utils.changePix_X(700),Utils.changePix_Y(385));
        // Buttons 2 and 3 start hidden.
        buttons.GetButton(2).Visibled = false;
        buttons.GetButton(3).Visibled = false;
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // buttons may still be null here if initBitmap has not run yet.
        destroyBitmap();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas)
    {   
        if(canvas == null){
            return;
        }
        try{
            // Loading phase: only the application's gameLogin bitmap is drawn, and only once it
            // has been created.
            if (showingLoading) {
                if (MelsaliaApplication.getInstance().gameLogin != null) { // 登录
                    Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0, 0, null);
                }
                return; //show the login logo
            }
            // Paint order matters: black fill, then the menu background, then the text overlay,
            // with buttons last so they stay on top.
            canvas.drawColor(Color.BLACK);
            Utils.JoyDraw(canvas,menuBitmap, 0, 0, null);
            Utils.JoyDraw(canvas,textBitmap, 0, 0, null);

            Paint p = new Paint(); 
            p.setColor(Color.GRAY);
            p.setTextSize(Utils.changePix_Y(22));
            p.setAntiAlias(true);
            float x = Utils.changePix_X(740);
            float y = Utils.changePix_Y(470);
            buttons.Draw(canvas);
        }catch(Exception e){
            
        }
    } 
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means the view does not receive the rest of this gesture.
        if (showingLoading) {
            return false;
        }
        int id = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press on a button consumes the event, so the later UP reaches this view.
            id = buttons.OnClick((int) event.getX(), (int) event.getY());
            if(id >= 0){
                bneedredraw = true; 
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            buttons.OnMove((int) event.getX(), (int) event.getY());
        } else {
            // for actions other than UP the action code itself is checked below
            id = event.getAction();
            if (id == MotionEvent.ACTION_UP) {
                id = buttons.OnMouseUp((int) event.getX(), (int) event.getY());
                bneedredraw = true;
                // The click sound plays only once the engine is initialized and the common pool
                // exists.
                if(id >= 0 && engine.initialized && MelsaliaApplication.getInstance().commonsoundPool != null){
                    MelsaliaApplication.getInstance().commonsoundPool.play(2);
                }
                // Button 0 clears loggedIn and continuePlay before sending message 6; button 1
                // sends message 4.
                if (id == 0) {
                    engine.loggedIn = false;
                    engine.continuePlay = false;
                    engine.handler.sendEmptyMessage(6);
                    return super.onTouchEvent(event);
                } else if (id == 1) {
                    engine.handler.sendEmptyMessage(4);
                    return super.onTouchEvent(event);
                }
            }
        }
        
        // Releasing button 4 leaves id at 4, which sends message 5.
        if (id == 4) {
        	engine.handler.sendEmptyMessage(5);
        }
        
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        bneedredraw = true;
        
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is built on each surface creation because a Java Thread cannot be started
        // twice.
        drawThread = new MenuDrawThread(this, this.getHolder(),this);
        drawThread.setFlag(true);
        drawThread.start();
        
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {    
        
        boolean retry = true;
        drawThread.setFlag(false);
        // join is retried after interruption, so this method returns only once the draw thread has
        // ended and no longer uses the surface.
        while (retry) {
            try {
                drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
                
            }
        }
        
    }
    
}
