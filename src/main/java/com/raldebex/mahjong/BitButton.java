/*
 * Models a bitmap button with a position, optional pressed and grey images, and a pressed flag
 * that a hit sets and mouse-up clears. Hit tests and size queries read the normal bitmap, so
 * bitButton must be loaded before them and not used after destroy.
 */
package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitButton{
	public boolean Enabled = true;
	public boolean Transparent;//透明色
	public boolean ShowHint;//显示提示
	String caption;//按钮标题
	boolean showGray = false;
	public String Hint;//提示标题
	int		posX=0;
	int		posY=0;
	public Bitmap bitButton;
	public boolean Visibled = true;
	public Bitmap bitButtonDown=null;
	public Bitmap bitButtonGray = null;
	public BitButton()
	{
	}
	public BitButton(Resources res,int id)
	{
	}
	
	public int GetHeight()
	{
		return bitButton.getHeight();
	}
	public int GetWidth()
	{
		return bitButton.getWidth();
	}

	boolean pressed = false;
	/**
	 * Bounds are inclusive on both edges, so a 100-pixel button at posX 0 accepts x from 0 to 100.
	 * A miss leaves pressed unchanged.
	 */
	public boolean OnClick(int x,int y)
	{
		if(Visibled&&Enabled&&
			x>=posX&&y>=posY&&x<=posX+bitButton.getWidth()&&y<=posY+bitButton.getHeight())
		{
			pressed = true;
			return true;
		}
		{
			return false;
		}
		
	}
	/**
	 * Ignores the coordinates and reports true once per press, clearing the flag.
	 */
	public boolean OnMouseUp(int x,int y){
		if(pressed){
			pressed = false;
			return true;
		}
		else
			return false;
	}
	/**
	 * Unlike OnClick, checks neither Visibled nor Enabled and never changes pressed.
	 */
	public boolean OnMove(int x,int y)
	{
		if(x>=posX&&y>=posY&&x<=posX+bitButton.getWidth()&&y<=posY+bitButton.getHeight())
		{
			return true;
		}
		else
			return false;
		
	}
	public void SetEnabled(boolean enabled)
	{
		
		
	}
	public void SetPos(int x,int y)
	{
		posX=x;
		posY=y;
	}
	public void SetCaption(String s)
	{
		caption=s;
	}
	/**
	 * A disabled button shows only the grey image, and only when showGray is set; an invisible
	 * button draws nothing.
	 */
	public void Draw(Canvas canvas)
	{
		if(Visibled&&Enabled){
			if(pressed&&bitButtonDown!=null)
				JoyDraw(canvas, bitButtonDown, posX, posY,null);
			else
				JoyDraw(canvas, bitButton, posX, posY,null);
		}
		else if(Visibled&&!Enabled){
			if(bitButtonGray!=null&&showGray)
					JoyDraw(canvas, bitButtonGray, posX, posY,null);
		}
	}
	/**
	 * Each field is nulled after recycling, so a second call does nothing.
	 */
	public void destroy()	{
		if(bitButton!=null)
		{
			bitButton.recycle();
			bitButton=null;
		}
		if(bitButtonDown!=null)
		{
			bitButtonDown.recycle();
			bitButtonDown=null;
		}
		if(bitButtonGray!=null)
		{
			bitButtonGray.recycle();
			bitButtonGray=null;
		}
		
	}
	/**
	 * Skips a null canvas and a null or recycled bitmap; the paint argument is not passed on to
	 * drawBitmap.
	 */
	public void JoyDraw(Canvas canvas,Bitmap bitmap,float x,float y,Paint paint){
		if (canvas != null&&bitmap!=null&&!bitmap.isRecycled())
		{
			canvas.drawBitmap(bitmap, x, y, null);
		}
	}

	public int m_nHaveSound;
}
