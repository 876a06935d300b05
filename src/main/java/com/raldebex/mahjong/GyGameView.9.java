package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.sounds.GuiYangMjSoundPool;
import com.melsalia.utils.TLog;

import java.util.Timer;

// Game board view: handles touch input, the surface lifecycle, and the voice cues played during play.
public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {


	Timer refreshTimer;
	Bitmap[] backBitmaps;

	Bitmap bitmap;
	
	private GyGameDrawThread drawThread;
    boolean canDraw=true;

    boolean[] huSoundPlayed=new boolean[4];
    private boolean gameOver=false;


	BitButtonArray buttonArray;
	BitButton button;
	boolean loading=true;
 
	private Runnable drawTask = new GyLoadGameTask(this);



	GyGame game;
	GameEngine engine;


	boolean isDragging=false;
   
    @Override
    public boolean onTouchEvent(MotionEvent event) {
	
    	    // While loading, every touch is consumed and ignored.
    	    if (loading)
    	    	return true;
            
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                	isDragging=false;
                	Log.v("123","click");
                	 int id=buttonArray.OnClick((int)event.getX(), (int)event.getY());
                	 // A touch outside every button while gameState is 2 stops drawing; ACTION_UP
                	 // turns it back on.
                	 if (id==-1&&game.gameState==2)
                	 {
                		 canDraw=false;
                		 return true;
                	 }
                	 
                	 Log.v("123","button click "+Integer.toString(id));
                   switch(id)
                   {
                   case 5:
        	    		buttonArray.GetButton(5).Visibled=false;
        	    		Log.v("123","newgame");
        	    		 canDraw=true;
        	    		 
            	    	if (engine.loggedIn)
            	    	{
        	           	     char[]msg=new char[129];
           		            for(int i=0;i<129;i++)
           		            {
           		            	msg[i]=0;
           		            }
           		            msg[0]='g';
           		         engine.sendmsg(msg);

						// Returns here when logged in, so the score check and local restart below
						// are skipped.
						return super.onTouchEvent(event);
            	    	}
            	    	
						String winners="";
						boolean isend=false;
						// A player with score zero or below ends the session. Player 0 is shown as
						// "你", and later names are joined with "和".
						for (int i=0;i<4;i++)
						{
							if (game.players[i].score<=0)
							{
								if (i==0)
								{
									winners="你";
									isend=true;
								}
								else	if (isend)	
									winners+="和"+game.players[i].name;
								else
									winners=game.players[i].name;
								isend=true;
							}
						}
						
    	    		         if (isend)
    	    		        {
    	    		        	new AlertDialog.Builder(getContext()) 
        	    	        	.setTitle(com.mahjong.nb.R.string.app_name) 
        	    	        	.setMessage(winners+"的资金已经输完，游戏结束。") 
        	    	        	.setPositiveButton("确定", new GySaveDialogListener(this)) 
        	    	        	.show(); 
    	    		        }
    	    		        else
    	    		        {
         	    		         // Outside state 2 every score is reset to 10000 before a new
         	    		         // game; in state 2 newplay keeps the current scores.
         	    		         if (game.gameState!=2)
        	    		             {
        	    		            	 game.players[0].score=10000;
                  		        	 game.players[1].score=10000;
                  		        	 game.players[2].score=10000;
                  		        	 game.players[3].score=10000;
                  		        	 engine.newgame("com.raldebex.djmj".toCharArray());	
        	    		             }
         	    		        else
        	    		        	 engine.newplay("com.raldebex.djmj".toCharArray());
            	    		         
            	    		         // Clears the per-hand guard so the hu cue can play once in
            	    		         // the new hand.
            	    		         for (int i=0;i<4;i++)
                  		        		 huSoundPlayed[i]=false;
                  		        	 
        	    		       GetGameInfo();
        	    		     gameOver=false;
    	    		        }
    	    		         break;
        	    	case 6:
       	    		            new AlertDialog.Builder(getContext()) 
    	    	        	.setTitle(com.mahjong.nb.R.string.app_name) 
    	    	        	.setMessage("你确定要结束游戏返回主菜单吗?") 
    	    	        	.setNegativeButton("取消", new GyExitDialogListener(this)) 
    	    	        	.setPositiveButton("确定", new GyEmptyDialogListener(this)) 
    	    	        	.show(); 
    	    		              
    	    		         break;
                   case 7:
                	   // Buttons 7 and 8 form one toggle. engine.initialized gates every voice cue
                	   // in this class.
                	   buttonArray.GetButton(7).Visibled=false;
                	   buttonArray.GetButton(8).Visibled=true;
                	   engine.initialized=false;
                	   break;
                   case 8:
                	   buttonArray.GetButton(8).Visibled=false;
                	   buttonArray.GetButton(7).Visibled=true;
                	   engine.initialized=true;
                	   break;
                   case 0:case 1:case 2:case 3:
                       char[]msg;
                	   if (engine.loggedIn)
                	   {
                		    msg=new char[129];
        		            for(int i=0;i<129;i++)
        		            {
        		            	msg[i]=0;
        		            }
        		            msg[0]=1;
        		            // Maps button id 0→2, 1→3, 2→4 and 3→0 in the fourth slot.
        		            msg[3]=(char) (id+2);
        		            if(id==3)
        		            	msg[3]=0;
        		            	
        		            engine.sendmsg(msg);
                	   }
                   else
        		 {
     		            msg=new char[10];
    		            msg[0]=(char) id;
    	         engine.chooseaction(msg);
        		 }
    	         
    	         GetGameInfo();
                       break;
                   case 9:
                	   msg=new char[10];
	            msg[0]=(char) id;
         engine.chooseaction(msg);
	         GetGameInfo();
       break;
                   }
                    
                     if (id<0)
                     {
                    	 // A tile can be picked only in state 1, after the hand has started, and
                    	 // while bHand is set for player 0.
                    	 if (game.gameState==1  && game.bStarted && game.players[0].bHand)
                    		{
                    		  
                    		 if  (ChooseMj((int)event.getX(),(int)event.getY()))
                    		 {
                    			 
                    			 isDragging=true;
                    			 game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
                    		 
                      				   // With flagJ set, the tile is played at once on touch down
                      				   // instead of waiting for a drag and release.
                      				   if (engine.flagJ)
                      				   {
                      					   isDragging=false;
                      					   
                      					 char[]sendmsg=new char[10];
                      					  sendmsg[0]=game.players[0].PlayedMj.first;
                      					 sendmsg[1]=game.players[0].PlayedMj.second;
                      					engine.playmj(sendmsg);	
                      					GetGameInfo();
                      					 boolean mal=(engine.randomIds[0]<3);
                      			                if (engine.initialized)
                      				                zhenrenyuyin(sendmsg[1],sendmsg[0],mal);
                      					 return false;
                      				   }
                    			  
                    			 
                    			 return true;
                    		 }
                    		}
                    }
                    else
                    { 
                    	GuiYangMjSoundPool soundpool;
                    	// engine.randomIds[0] below 3 picks the same sound set that zhenrenyuyin
                    	// uses for mal.
                    	boolean mal=(engine.randomIds[0]<3);
                    	if ((1==game.players[0].action) && engine.initialized)            	
                    		{
									if (mal) {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(131);
									} else {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(71);
									}
                    		}
                    	
                    	if ((2==game.players[0].action)&& engine.initialized)
                    		{
									if (mal) {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(126);
									} else {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(66);
									}
                    		}
                    	
                    	// The flag is set even when voice is off, so the hu cue is not played
                    	// later in the same hand if voice is switched on.
                    	if ((game.players[0].bhu||game.players[0].action==3)&&(!huSoundPlayed[0]))
                       	{
                    			huSoundPlayed[0]=true;	
                    			if (engine.initialized)            	
                	    		{
										if (mal) {
											soundpool = MelsaliaApplication.getInstance().gysoundPool;
											soundpool.play(121);
										} else {
											soundpool = MelsaliaApplication.getInstance().gysoundPool;
											soundpool.play(61);
										}
                	    		}
                        	
                       	}
                    	
                    	
                    	
                    }
                }else if (event.getAction()==MotionEvent.ACTION_MOVE)
                {
                	if (isDragging)
                	{
                		game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
                	}
                }else if(event.getAction()==MotionEvent.ACTION_UP)
                {
                	
                	if (game.gameState==2)
                		canDraw=true;
                	
                	if (isDragging)
					{
						isDragging=false;
						if  (ChooseMj((int)event.getX(),(int)event.getY()))
						{
							if (engine.loggedIn)
							{
			                char[]msg=new char[129];
			                for(int i=0;i<129;i++)
			                {
			                	msg[i]=0;
			                }
			                msg[0]=2;
			                // Online play sends message type 2 with the chosen tile in the fourth
			                // slot, and clears bStarted so another tile cannot be played before
			                // the next update.
			                msg[3]=(char)this.MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(msg);
						   game.bStarted=false;
							Log.v("123","sendmsg");
		                    char[] sndmj=new char[10];
		                    sndmj[0] = game.players[0].PlayedMj.first;
		                    sndmj[1] = game.players[0].PlayedMj.second;
		                    GetGameInfo();
						   
							}
							else
							 {
       		                    char[] sndmj=new char[10];
       		                    sndmj[0] = game.players[0].PlayedMj.first;
       		                    sndmj[1] = game.players[0].PlayedMj.second;
       		               engine.playmj(sndmj);	
       		            GetGameInfo();
                  			 boolean mal=(engine.randomIds[0]<3);
								if (engine.initialized)
									zhenrenyuyin(sndmj[1], sndmj[0], mal);
						}
					}
                	}
                	isDragging=false;
                }
            
                        
           return super.onTouchEvent(event);
    }
    
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 drawThread=new GyGameDrawThread(this.getHolder(),this);
	     drawThread.setFlag(true);
	     drawThread.start();
	     refreshTimer=new Timer();
	     // Runs GyGameTimerTask at once and then every 100 ms until surfaceDestroyed cancels the
	     // timer.
	     refreshTimer.schedule(new GyGameTimerTask(this), 0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		  TLog.v("GameView", "surfaceDestroyed called");
		  refreshTimer.cancel();
		    boolean retry = true;
		    // The run flag is cleared before join, and the loop retries after each interrupt, so
		    // this method returns only once the draw thread has ended.
		    drawThread.setFlag(false);
		    while (retry) {
		      try {
		        drawThread.join();
		        retry = false;
		      } catch (InterruptedException e) {
		      }
		    }
	}

    /**
     * Plays the voice cue for a played tile. highValue picks one of three sound ranges and
     * lowValue the offset within it, so id = base + lowValue - 1. For example, highValue 1,
     * lowValue 5 plays 95 when mal is set and 35 otherwise. Any other highValue plays nothing.
     */
    public void zhenrenyuyin(int highValue,int lowValue,boolean mal)
    {
    	if (loading)
    		return;
        if (!engine.initialized)
            return;

    	TLog.e("majiang", "soundmj.Type=" + highValue + ",soundmj.Point="
				+ lowValue);
        GuiYangMjSoundPool pool;
    	switch (highValue) {
		// With mal set, the ranges start at 111, 91 and 101; without it, at 51, 31 and 41.
		case 0:
			if (mal)
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(111 + lowValue - 1);
			}
			else
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(51 +lowValue-1);
			}
			break;

		case 1:

			if (mal)
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(91 + lowValue - 1);
			}
			else
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(31 +lowValue-1);
			}
			break;

		case 2:
			if (mal)
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(101 + lowValue -1);
			}
			else
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(41 +lowValue-1);
			}
			break;

		default:
			break;
		}
    }

}
