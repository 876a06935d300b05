/*
 * Holds up to 50 BitButton slots, filled in order, with count marking how many are in use. Each
 * NewButton variant loads a bitmap into the next free slot. The event methods scan from index 0
 * and return the first matching index or -1, so earlier buttons win where bounds overlap. Draw
 * uses the same order, so later buttons paint over earlier ones.
 */
package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.melsalia.utils.Utils;

public class BitButtonArray{
	public static final int MAX_BUTTON_NUM =50;       // 程序用到的按钮
	private int count=0;
	BitButton[] buttons;
	public BitButtonArray(){
		buttons = new BitButton[MAX_BUTTON_NUM];
	}
	
	/**
	 * Any index outside 0..count-1 falls back to slot 0, which is null while the array is empty.
	 */
	public BitButton GetButton(int index)
	{
		if(index>=0&&index<count)
			return buttons[index];
		return buttons[0];
	}
	public void NewButton(Resources res,int id,String caption)
	{
		// The check stops at count 49, so at most 49 of the 50 slots get filled and further calls
		// are dropped without notice.
		if(count<MAX_BUTTON_NUM-1)
		{
			buttons[count]=new BitButton();
			BitButton btn = buttons[count]; 
			android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
			// Setting inDensity equal to inTargetDensity stops BitmapFactory from rescaling, so
			// the bitmap keeps the resource's pixel size.
			opts.inTargetDensity = res.getDisplayMetrics().densityDpi;
			opts.inDensity = opts.inTargetDensity;
			btn.bitButton=BitmapFactory.decodeResource(res, id, opts);
			count++;
		}
	}
	
	public void NewButton1280(Resources res,int id,String caption)
	{
		if(count<MAX_BUTTON_NUM-1)
		{
			buttons[count]=new BitButton();
			buttons[count].bitButton = loadBitmap(res, id);
			count++;
		}
	}
	
	private static Bitmap loadBitmap(Resources res,int id){
		if(MelsaliaApplication.getInstance().screenWidth==1280&&MelsaliaApplication.getInstance().screenHeight==720)
		{
			return Utils.decodeBgResource123(res, id);
		}else{
			return Utils.decode1280x(res, id);
		}
	}
	public void NewButton800(Resources res,int id,String caption)
	{
		NewButton(res,id,caption,800);
	}
	public void NewButton(Resources res,int id,String caption,int SW)
	{
		if(count<MAX_BUTTON_NUM-1)
		{
			buttons[count]=new BitButton();
			buttons[count].bitButton=loadBitmap(res, id);
			count++;
		}
	}	
	/**
	 * Returns at the first hit, so only that button gets pressed set.
	 */
	public int  OnClick(int x,int y)
	{
		for(int i=0;i<count;i++)
		{
			if(buttons[i].OnClick(x, y))
				return i;
		}
		return -1;
	}
	public int  OnMouseUp(int x,int y){
		for(int i=0;i<count;i++){
			if(buttons[i].OnMouseUp(x, y))
				return i;
		}
		return -1;
	}
	public int OnMove(int x,int y)
	{
		for(int i=0;i<count;i++)
		{
			if(buttons[i].OnMove(x, y))
			{
				return i;
			}
		}
		return -1;
	}
	/**
	 * There is no range check: index must be below count, or the null slot throws.
	 */
	public void SetButtonPos(int index,int x,int y)
	{
		BitButton btn = buttons[index];
		btn.SetPos(x, y);
	}
	public void Draw(Canvas canvas)
	{
		for(int i=0;i<count;i++)
		{
			buttons[i].Draw(canvas);
		}
	}
	
	public void destroy()
	{
		// count is left as it is, so afterwards the slots below it are null and no other method
		// may be called.
		for(int i=0;i<count;i++)
		{
			if(buttons[i]!=null)
			{
				buttons[i].destroy();
				buttons[i]=null;
			}
		}
	}
}
