package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.sounds.ChinaMjSoundPool;
import com.melsalia.utils.TLog;
import com.mahjong.nb.R;
import java.util.Timer;

public class GameView extends SurfaceView 
implements SurfaceHolder.Callback{
	private GameDrawThread frameRenderer;
	Timer gameTimer;
  	GameEngine engine;
	Game game;
	BitButton button1,button3;
	boolean initialized=false;
	boolean[] playerReady = new boolean[4];
	int[] buhuaCounts = new int[4];
	Context context;
	char[] charBuffer;
	CharPair cursorMj;
	BitButtonArray buttonArray;
 	Bitmap backgroundBitmap;
	Bitmap[] tileBitmaps, handBitmaps, buttonBitmaps, bottomSideTiles;
    boolean canViewBottom = true;
    int selectedIndex = 0;//点击上下键数字
    //true禁止点击所有按钮，false不禁止所有按钮的点击
    boolean inputLocked = true;
    boolean isMenuOpen = false;
    boolean dragging = false;
    /**
	 * 触屏响应函数
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While locked, every touch is consumed and nothing reaches the buttons or tiles.
		if(inputLocked) {
			return true;
		} 
		int buttonIndex=-1;
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			dragging=false;//每次按下都认为未处在拖牌状态 
			{
				//以下是处理每个按钮的响应
				buttonIndex=buttonArray.OnClick((int)event.getX(),(int)event.getY());
				// In state 2 a touch outside every button hides the bottom view, and ACTION_UP
				// shows it again.
				if(buttonIndex==-1 && game.state == 2)
				{
				    canViewBottom = false;
					return true;
				}
				else if(buttonIndex==5){
 					buttonArray.GetButton(5).Visibled=false;
                    canViewBottom = true;
 
					// Online, button 5 only sends 'g' and returns, so the local score check and
					// the new-game setup below are skipped.
					if(engine.loggedIn) {
						char[]cmdBuffer=new char[129];
						for(int i=0;i<129;i++){
							cmdBuffer[i]=0;
						}
						cmdBuffer[0]='g';
						engine.sendmsg(cmdBuffer);
						return super.onTouchEvent(event);
					}			
					String errorMsg="";
					boolean error=false;
					// Any negative score blocks the next round. The names are collected into one
					// message for the dialog.
					for(int playerIndex=0;playerIndex<4;playerIndex++) {
						if(game.players[playerIndex].score<0) {
							if(playerIndex==0)
								errorMsg="妳";
							else if(error)
								errorMsg=errorMsg+"和"+game.players[playerIndex].name;		
							else
								errorMsg=game.players[playerIndex].name;
							error=true;
						}
					}
					if(!error) {
						// State 2 starts a new hand with the current scores. Any other state
						// starts a new game with all four scores reset to 18888.
						if(game.state == 2)
						{
							Log.v("1234","newplay");
							engine.newplay("com.raldebex.djmj".toCharArray());
						}
						else
						{
							Player[] player=game.players;
							Player player0=player[0];
							Player player1=player[1];
							Player player2=player[2];
							Player player3=player[3];
							player3.score=18888;
							player2.score=18888;
							player1.score=18888;
							player0.score=18888;
				 			engine.newgame("com.raldebex.djmj".toCharArray()); 
						}
						// Ready flags and buhua counts are re-read after the engine has set up the
						// new hand.
						for(int playerIndex=0;playerIndex<4;playerIndex++) {
							playerReady[playerIndex]=false;
							buhuaCounts[playerIndex]=game.players[playerIndex].m_nBuhua;
						}
						
						GetGameInfo();
					}else {
						errorMsg=errorMsg+"的資金已經輸完，遊戲結束。";
					    AlertDialog.Builder builder = new AlertDialog.Builder(context)
				    	.setTitle(R.string.app_name)
				        .setMessage(errorMsg)
						.setPositiveButton("確定", new GameViewSaveClickListener(this));
						builder.show();		
					}
				} else if(buttonIndex==8){
					AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
 			    	.setMessage("結束遊戲返回主菜單嗎?")
 			    	.setNegativeButton("取消", new EmptyClickListener(this))
					.setPositiveButton("確定", new GameSaveListener(this));
					builder.show();
				} else if(buttonIndex==9){ 	
					// Buttons 9 and 10 swap visibility and toggle engine.initialized. zhenrenyuyin
					// plays nothing while that flag is false.
					buttonArray.GetButton(9).Visibled=false;
					buttonArray.GetButton(10).Visibled=true;
					engine.initialized=false;
					return false;
				}else if(buttonIndex==10){
					buttonArray.GetButton(10).Visibled=false;
					buttonArray.GetButton(9).Visibled=true;
					engine.initialized=true;
					return false;
				}
				else if(buttonIndex==11){
					initialized=true;
 			        Message message = Message.obtain();
			        message.what = 111;
			        message.obj = "正在为您重新配桌...";
			        engine.handler.sendMessage(message);

					char[]cmdBuffer=new char[129];
					for(int i=0;i<129;i++){
						cmdBuffer[i]=0;
					}
					cmdBuffer[0]='f';
					engine.sendmsg(cmdBuffer);
					// The same buffer is reused, so the 'f' command's contents must be cleared
					// before building the 'q' command.
					for(int i=0;i<129;i++){
						cmdBuffer[i]=0;
					}
					cmdBuffer[0]='q';
					cmdBuffer[1]=0x13;
					cmdBuffer[2]=01;
 					engine.sendmsg(cmdBuffer);
				}else if(buttonIndex==13){
 					if(selectedIndex>0)
 						selectedIndex--;
 					return false;
				}else if(buttonIndex==14){
 					int playerIndex=0;
 					for(;playerIndex<4;playerIndex++) { 
						if(game.players[playerIndex].bhu==true) {
 							break;
						}
					}
 					Player player=game.players[playerIndex];
 					if(player!=null) {
 						int shoupai=0;
 						for(int k=0;k<89;k++){
 							if(player.fanFlags[k]==true) {
 								shoupai=shoupai+1;
 							}
 						}
 						for(int k=0;k<9;k++){
 							if(player.extraFanFlags[k]==true) {
 								shoupai=shoupai+1;
 							}
 						}
 						
 						// Only steps down while at least 8 set flags remain past selectedIndex.
 						// With 10 set flags it stops at 3, since 10-3=7.
 						if(shoupai-selectedIndex>=8) {
 							selectedIndex++;
 						}
 					}

					return false;
				}else if(buttonIndex==15){
					char [] a=new char[10];
					a[0]=6;
					a[1]=01;
					// Buttons 15, 16 and 17 choose a chi with the tile at offsets -2, -1 and +1
					// from cursorMj.first. All three use action code 6, like the tile-tap chi
					// path.
					a[2]=(char)game.players[0].GetMjIdx(cursorMj.second,cursorMj.first-2);
 					engine.chooseaction(a);
					GetGameInfo();
				}else if(buttonIndex==16) {
					char [] a=new char[10];
					a[0]=6;
					a[1]=01;
					a[2]=(char)game.players[0].GetMjIdx(cursorMj.second,cursorMj.first-1);
 					engine.chooseaction(a);
					GetGameInfo();
				} else if(buttonIndex==17){
					char [] a=new char[10];
					a[0]=6;
					a[1]=01;
					a[2]=(char)game.players[0].GetMjIdx(cursorMj.second,cursorMj.first+1);
 					engine.chooseaction(a);
					GetGameInfo();
				}
				else if(	buttonIndex==0||buttonIndex==2||buttonIndex==1||buttonIndex==3||buttonIndex==6||buttonIndex==7
						){
 
					if(engine.loggedIn) {
						char[]cmdBuffer;
						// Button 7 goes through chooseaction with code 7 even when online.
						if(buttonIndex==7){
							cmdBuffer=new char[10];
							cmdBuffer[0]=7;
  							engine.chooseaction(cmdBuffer);
							GetGameInfo(); 
							return false;
						}
						cmdBuffer=new char[129];
						for(int i=0;i<129;i++){
							cmdBuffer[i]=0;
						}
						cmdBuffer[0]=1;
						// Opcode is buttonIndex+2, so button 0 sends 2 and button 1 sends 3.
						// Button 3 sends 0, and buttons 6 and 1 are adjusted below from the
						// engine's counts.
						cmdBuffer[3]=(char)(buttonIndex+2);
  						if(buttonIndex==3)
  							cmdBuffer[3]=0;
 						if(buttonIndex==6){
 							int choice=engine.chicount();
							// One chi option sends 5 at once. Zero sends 0. Several return without
							// sending, so the player can pick a tile, which is handled at the
							// m_bChi branch.
							if(choice==1){
								cmdBuffer[3]=5;
							} else if(choice!=0){
								GetGameInfo();
 								return false;
							} else{
								cmdBuffer[3]=0;
							}
						}
						if(buttonIndex==1){
 							int choice=engine.gangcount();
							// Gang counts 5 or 1 keep opcode 3. A count of 2 returns so a tile can
							// be chosen, and anything else sends 0.
							if(choice==5||choice==1){
								// 保持上面设置的操作码
 							} else if(choice==2){
								GetGameInfo();
 								return false;
							} else{
								cmdBuffer[3]=0;
							}
						}
						engine.sendmsg(cmdBuffer);
					} else{
						char []a=new char[10]; 
						a[0]=(char)buttonIndex;
						engine.chooseaction(a); 	
					}
					GetGameInfo();
				}  
 				
			}
			// A negative index means no button was hit, so the touch is read as a tile pick.
			if(buttonIndex<0) {
				//如果处于等待用户出牌状态的话，鼠标按下的位置所指的牌为选中牌 
				game.players[0].SelectIndex=-1;
				if((game.players[0].m_bChi || game.players[0].m_bPeng) && !game.players[0].bting && game.state != 2){
					game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY()); 
					//如果是在本家自己区，则认出牌；
					//要判断选中的牌序号是否在0到CardNum之间，且该牌可选
					if(game.players[0].SelectIndex<0 || game.players[0].SelectIndex> game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
						game.players[0].SelectIndex=-1; 				
					Log.v("123", "game.Player[PS].SelectIndex="+Integer.toString(game.players[0].SelectIndex)); 
					if(game.players[0].m_bPeng){
						if(engine.loggedIn) {
							// With peng pending, chimj must return 2 before the peng is sent. Any
							// other result drops the touch without redrawing.
							int ret=engine.chimj(game.players[0].SelectIndex);
	 						if(ret==2) {
 								char[]cmdBuffer=new char[129];
								for(int i=0;i<129;i++){
									cmdBuffer[i]=0;
								}
								cmdBuffer[0]=1;
								cmdBuffer[3]=(char)2;
								engine.sendmsg(cmdBuffer);
 
							} else
								return false;
						} else{
							char []a=new char[10];
							a[0]=1;
							a[1]=01;
							a[2]=(char)game.players[0].SelectIndex;
 							engine.chooseaction(a);
						}
						GetGameInfo();
						return false;
					}
					if(game.players[0].m_bChi){
						TLog.v("onTouchEvent","m_bChi access");
						if(engine.loggedIn) {
							int ret=engine.chimj(game.players[0].SelectIndex);
	 						if(ret==1) {
 								char[]cmdBuffer=new char[129];
								for(int i=0;i<129;i++){
									cmdBuffer[i]=0;
								}
								cmdBuffer[0]=1;
 								cmdBuffer[3]=(char)5;
								engine.sendmsg(cmdBuffer);
 
							}
 						} else{
							char []a=new char[10];
							a[0]=6;
							a[1]=01;
							a[2]=(char)game.players[0].SelectIndex;
 							engine.chooseaction(a);
							GetGameInfo();
						}
						
					}
					return false;
				}
 				// Marks the menu as open only when buttons 3 and 7 are enabled and none of 0, 1, 2
 				// and 6 are. While isMenuOpen is false and button 3 is visible, discards are
 				// refused.
 				if(buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled && buttonArray.GetButton(7).Enabled && !(buttonArray.GetButton(0).Enabled ||buttonArray.GetButton(1).Enabled||buttonArray.GetButton(2).Enabled||buttonArray.GetButton(6).Enabled)){
					isMenuOpen=true;//主按钮的状态
				}
				if(game.state == 1 && game.waitingDiscard && game.players[0].bHand){
					if(buttonArray.GetButton(1).Visibled && button1.Enabled){
						return true;
					}
					else if(ChooseMj((int)event.getX(),(int)event.getY())){
						if(engine.loggedIn && engine.myTurn) {//玩家出牌过程
							dragging=false;
							if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
								return false;
							char[]cmdBuffer=new char[129];
							for(int i=0;i<129;i++){
								cmdBuffer[i]=0;
							}
							cmdBuffer[0]=2;
							cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(cmdBuffer);
							// Cleared right after sending, so a second tap cannot discard again
							// before the engine responds.
							game.waitingDiscard = false;//这里出牌了，并发送给服务器
							Log.v("123", "sendmsg");
							char [] a=new char[10];
							a[0]=game.players[0].PlayedMj.first;
							a[1]=game.players[0].PlayedMj.second;
							GetGameInfo();
						 	return true;
						 }							
						// Offline, or when it is not our turn, the press starts a drag.
						// ACTION_MOVE then tracks the tile and ACTION_UP discards it.
						dragging=true;
						game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
				    	//如果是在本家自己区，则认出牌；
						if(engine.myTurn)//轮到某一个玩家出牌
						{
							dragging=false;
							if(engine.loggedIn) {
								if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
									return false;
								char[]cmdBuffer=new char[129];
								for(int i=0;i<129;i++){
									cmdBuffer[i]=0;
								}
								cmdBuffer[0]=2;
								cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
								engine.sendmsg(cmdBuffer);
								game.waitingDiscard = false;//这里出牌了，并发送给服务器
								Log.v("123", "sendmsg");
								char [] a=new char[10];
								a[0]=game.players[0].PlayedMj.first;
								a[1]=game.players[0].PlayedMj.second;
							} else{
								char [] a=new char[10];
								a[0]=game.players[0].PlayedMj.first;
								a[1]=game.players[0].PlayedMj.second;
								engine.playmj(a);							
							}
							GetGameInfo();
							return false;
						}
						else {
							return  true;
						}
 					}  
				}

			 }

		}
		
		else if (event.getAction()==MotionEvent.ACTION_MOVE) {
			//如果处于拖动状态，因将选中牌置为鼠标按下的位置所指的牌，如在本家自己区的话
			//落于本家牌区外即为不选择
			if(dragging){
				//如果是在本家自己区，则重新认出牌；
				game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
			}
	 
		}
		else if (event.getAction()==MotionEvent.ACTION_UP)
		{
			if(game.state == 2)
			    canViewBottom = true;
			//如果处于拖动状态，因鼠标抬起时抬在本家牌面区域内，则出牌
			if(dragging){
				dragging=false;
				//如果是在本家自己区，则认出牌，并出牌；否则什么也不做；
				
				if(ChooseMj((int)event.getX(),(int)event.getY())){
					if(buttonArray.GetButton(1).Visibled && button1.Enabled){
						return true;
					}
					else if(engine.loggedIn) {//玩家出牌过程
						if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
							return false;
						char[]cmdBuffer=new char[129];
						for(int i=0;i<129;i++){
							cmdBuffer[i]=0;
						}
						cmdBuffer[0]=2;
						cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
						engine.sendmsg(cmdBuffer);
						game.waitingDiscard = false;//这里出牌了，并发送给服务器
						Log.v("123", "sendmsg");
						char [] a=new char[10];
						a[0]=game.players[0].PlayedMj.first;
						a[1]=game.players[0].PlayedMj.second;
					} else{
						char [] a=new char[10];
						a[0]=game.players[0].PlayedMj.first;
						a[1]=game.players[0].PlayedMj.second;
						engine.playmj(a);							
					}
					GetGameInfo();
				}
			}
			// Every release ends any drag, even if the tile was not discarded.
			dragging=false;

		}
		return super.onTouchEvent(event);
	} 
    /**
     * Same discard as the touch path: opcode 2 with the tile at index 3 online, otherwise playmj
     * with the tile's two chars.
     */
    public void operatePlayCard()
    {
        //玩家出牌过程
        if(engine.loggedIn) {
            if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
                return ;
            char[]cmdBuffer=new char[129];
            for(int i=0;i<129;i++){
                cmdBuffer[i]=0;
            }
            cmdBuffer[0]=2;
            cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
            engine.sendmsg(cmdBuffer);
            game.waitingDiscard = false;//这里出牌了，并发送给服务器
            Log.v("123", "sendmsg");
            char [] a=new char[10];
            a[0]=game.players[0].PlayedMj.first;
            a[1]=game.players[0].PlayedMj.second;
            GetGameInfo();
            return;
        } else{
            char [] a=new char[10];
            a[0]=game.players[0].PlayedMj.first;
            a[1]=game.players[0].PlayedMj.second;
            engine.playmj(a);
            GetGameInfo();
            return;
        }
    }
 	
	@Override
 	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,int arg3) {
  	}
  
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		frameRenderer=new GameDrawThread(getHolder(),this);
		frameRenderer.setFlag(true);
		frameRenderer.start();
		gameTimer=new Timer();//创建Timer对象
		// First tick runs immediately, then every 20 ms.
		gameTimer.schedule(new GameTimerTask2(this),0,20);//参数（计时器，初次执行时间，隔多长时间再执行） 
 	}
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	 	// The timer is cancelled first, then the draw thread is told to stop. The join is retried
	 	// until it succeeds, so the thread has finished before the surface is released.
	 	gameTimer.cancel();
		boolean retry=true;
		frameRenderer.setFlag(false);
		while(retry){
			try{
				frameRenderer.join();
				retry=false;
			}catch(InterruptedException e){
			}
		}

 	}

	//游戏音效
	public void zhenrenyuyin(int Type, int Point,boolean recordable)
	{
		// No sound while input is locked or engine.initialized is false.
		if(inputLocked)
		    return;
		if(!engine.initialized)
			return;
		ChinaMjSoundPool soundPool;
		TLog.e("majiang", "soundmj.Type=" + Type + ",soundmj.Point=" + Point);

		switch(Type)
		{
			// Point is 1-based, and each Type has its own base: 51, 42, 33 and 60. For example,
			// Type 1 with Point 3 plays 44. Type 4 ignores Point, and other types play nothing.
			case 0:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(51+Point-1);
				break;
			case 1:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(42+Point-1);
				break;
			case 2:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(33+Point-1);
				break;
			case 3:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(60+Point-1);
				break;
			case 4:
				MelsaliaApplication.getInstance().soundPool.play(71);
				break;
		}}
}
