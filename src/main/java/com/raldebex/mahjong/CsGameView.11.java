package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.mahjong.nb.R;
import java.util.Timer;

public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {

	GameEngine engine;	
	Game game;

	private CsDrawThread aiStrategy;
	Timer timer;
	

	
	boolean choosingTile;
	BitButtonArray buttons;
	BitButton exitButton;

	BitButton cancelButton;
	BitButton cancelButton2;
	
	BitButton huButton;
	BitButton gangButton;
	
	boolean readyToTing;
	public boolean bDrawScore;
	Bitmap[] flatAvatarBitmaps;
	Bitmap[] avatars;

	
	private Context context;

	private boolean[] tingSoundPlayed = new boolean[4];

	private boolean initialized;

	@Override 
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {	
		
			choosingTile=false;
			
				int TBTN=buttons.OnClick((int)event.getX(), (int)event.getY());
				// While a round is over (status 2), a touch outside every button hides the score
				// panel until ACTION_UP shows it again.
				if(TBTN==-1&&game.status==2){
					bDrawScore=false;
					return true;
				}
				if(TBTN==5){
					buttons.GetButton(5).Visibled=false;
					String winners = "";
					boolean winFlag = false;
					// Collects every player whose score is 0 or below. The first name goes in
					// bare, later ones are joined with "和". Player 0 is always checked first, so
					// "你" can only lead the list.
					for(int nIdx = 0;nIdx<4;nIdx++)
					{
						if(game.players[nIdx].score<=0)
						{
							if(winFlag == false)
							{
								if(nIdx == 0)
								{
									winners += ("你");
								}
								else
								{
									winners += game.players[nIdx].name;
									
								}
							}
							else
							{
								winners += ("和" + game.players[nIdx].name);
							}
							winFlag = true;
						}
					}
					if(winFlag == false){ 
						if(game.status==2){
							engine.csnewplay("com.raldebex.djmj".toCharArray());
						}
						else{
							// A fresh game restarts all four players at 10000.
							game.players[0].score = 10000;
							game.players[1].score = 10000;
							game.players[2].score = 10000;
							game.players[3].score = 10000;
							
							//游戏初始化
							engine.csnewgame("com.raldebex.djmj".toCharArray());
							
						}
						
						// Reset so the ting voice cue can play once more in the new round.
						for(int i=0;i<4;i++){
							tingSoundPlayed[i]=false;
						}
						GetGameInfo();
						initialized=false;
						
						playActionSounds();

					}		
					else
					{
						String etcWinstr = winners + "的资金已经输完，游戏结束。";
						new AlertDialog.Builder(context)
						.setTitle(R.string.app_name)
						.setMessage(etcWinstr)
						.setPositiveButton("确定",	
						new SaveExitClickListener(this))
						.show();						
					}	
				}
				else if(TBTN==9){
					// Buttons 9 and 10 swap visibility and toggle engine.initialized, which every
					// voice cue in this class checks before playing.
					this.buttons.GetButton(9).Visibled=false;
					this.buttons.GetButton(10).Visibled=true;
					
					engine.initialized=false;
				}
				else if(TBTN==10){
					this.buttons.GetButton(10).Visibled=false;
					this.buttons.GetButton(9).Visibled=true;
					
					engine.initialized=true;
				}
				else if(TBTN==11){
					// Command 6 is the same one sent for a chi selection below. Buttons 11, 12 and
					// 13 differ only in the offset added to lastPlay.type before looking up the
					// hand index. Unused slots of the 10-char buffer stay zero.
					char buf[]=new char[10];
					buf[0]=6;
					buf[1]=1;
					buf[2]=(char)game.players[0].GetMjIdx(game.lastPlay.point,game.lastPlay.type-2);
					
					engine.cschooseaction(buf);
					
					GetGameInfo();
				}
				else if(TBTN==12){
					char buf[]=new char[10];
					buf[0]=6;
					buf[1]=1;
					buf[2]=(char)game.players[0].GetMjIdx(game.lastPlay.point,game.lastPlay.type-1);
					
					engine.cschooseaction(buf);
	
					GetGameInfo();
				}
				else if(TBTN==13){
					char buf[]=new char[10];
					buf[0]=6;
					buf[1]=1;
					buf[2]=(char)game.players[0].GetMjIdx(game.lastPlay.point,game.lastPlay.type+1);
					
					engine.cschooseaction(buf);
	
					GetGameInfo();
				}
				else if(TBTN==8){
					new AlertDialog.Builder(context)						
					.setTitle("正宗长沙麻将")
					.setMessage("你要结束游戏返回主菜单吗?")
					.setNegativeButton("取消",
					new CancelClickListener(this))
					.setPositiveButton("确定",	
					new SaveOnlyClickListener(this))
					.show();
					
				}
				else if(TBTN==0||TBTN==1||TBTN==2||TBTN==3||TBTN==6||TBTN==7){
					if(engine.loggedIn==false){
						char buf[]=new char[10];
						buf[0]=(char)TBTN;
						engine.cschooseaction(buf);
						
						GetGameInfo();
					}					
				}
			
			if(TBTN<0){//没有选到按钮
				game.players[0].SelectIndex=-1;
				//说明是吃等牌在选择
				if((game.players[0].waitingChi||game.players[0].waitingGang)&&!game.players[0].bting&&game.status!=2){
					game.players[0].SelectIndex=GetChoose((int)event.getX(), (int)event.getY());
					
					// The range test must come first, because the || short-circuit is what keeps
					// an out-of-range index from reaching m_bEnabled.
					if (game.players[0].SelectIndex<0 || game.players[0].SelectIndex>game.players[0].CardNum || game.players[0].m_bEnabled[game.players[0].SelectIndex]==false)
					{
						game.players[0].SelectIndex=-1;
					}
					
					Log.v("123", "game.Player[PS].SelectIndex="+Integer.toString(game.players[0].SelectIndex));
					
					if(game.players[0].waitingGang){
						if(engine.loggedIn==false){
							char buf[]=new char[10];
							buf[0]=1;
							buf[1]=1;
							buf[2]=(char)game.players[0].SelectIndex;
							
							engine.cschooseaction(buf);
			
							GetGameInfo();
						}								
						// Returning here means the chi branch never runs when a gang choice is
						// pending too.
						return false;
					}
					if(game.players[0].waitingChi){
						TLog.v("onTouchEvent","m_bChi access");						
						if(engine.loggedIn==false){
							char buf[]=new char[10];
							buf[0]=6;
							buf[1]=1;
							buf[2]=(char)game.players[0].SelectIndex;
							
							engine.cschooseaction(buf);
			
							GetGameInfo();
						}						
					}
					return false;
				}
				else{
					if (buttons.GetButton(3).Visibled==true&&buttons.GetButton(3).Enabled==true) {
						// readyToTing is set only when buttons 3 and 7 are the only ones enabled
						// among 0, 1, 2, 3, 6 and 7.
						if(buttons.GetButton(7).Enabled==true&&!buttons.GetButton(0).Enabled
							   &&!buttons.GetButton(1).Enabled&&!buttons.GetButton(2).Enabled
							   &&!buttons.GetButton(6).Enabled
							   ){
							readyToTing=true;
						}							
					   }
					
					if(game.status==1&&game.waiting==true&&game.players[0].bHand)
					{
						// While this cancel state is shown, the touch is consumed and no tile is
						// picked.
						if(buttons.GetButton(1).Visibled&&cancelButton.Enabled)
						{
							return true;
						}
						
						if(ChooseMj((int)event.getX(), (int)event.getY())==true) {
							choosingTile=true;			
							game.players[0].SelectIndex=GetChoose((int)event.getX(), (int)event.getY());
							
							// play the tile right away instead of waiting for the release
							if(engine.playOnTouch)
							{
								choosingTile=false;
								
								char buf[]=new char[10];
								buf[0]=(char) game.players[0].PlayedMj.type;
								buf[1]=(char) game.players[0].PlayedMj.point;
			
								engine.csplaymj(buf);
								GetGameInfo();
								// randomIds[0] below 3 selects the first of the two voice sets.
								boolean bFlagSex = engine.randomIds[0] < 3;
								if(engine.initialized)
									zhenrenyuyin((int)buf[1],(int)buf[0],bFlagSex);
								return false;
							}	
							return true;
						}								
					}					
				}
			}
			else {
					// voice cues for the action just chosen
					boolean bFlagSex = engine.randomIds[0] < 3;
					if(game.players[0].action == 5 && engine.initialized)
					{
						if(bFlagSex){
							MelsaliaApplication.getInstance().cssoundPool.play(113);
						}
						else{
							MelsaliaApplication.getInstance().cssoundPool.play(72);
						}						
					}
					
					//ting的时候只播放一次
					if(game.players[0].bting ){
						// Plays once per round, whether or not voice is enabled.
						if(!tingSoundPlayed[0]){
							tingSoundPlayed[0]=true;
						
							if(bFlagSex){
								MelsaliaApplication.getInstance().cssoundPool.play(109);
							}
							else{
								MelsaliaApplication.getInstance().cssoundPool.play(68);
							}	
						}
										
					}					
					if(game.players[0].action == 1 && engine.initialized)
					{
						if(bFlagSex)
						{
							MelsaliaApplication.getInstance().cssoundPool.play(108); }
						else
						{
							MelsaliaApplication.getInstance().cssoundPool.play(67); }
					}
					if(game.players[0].action == 2 && engine.initialized)
					{
						if(bFlagSex)
						{
							MelsaliaApplication.getInstance().cssoundPool.play(110); }
						else
						{
							MelsaliaApplication.getInstance().cssoundPool.play(69); }
					}
					if(game.players[0].action == 3 && engine.initialized)
					{
						if(bFlagSex)
						{
							MelsaliaApplication.getInstance().cssoundPool.play(111); }
						else
						{
							MelsaliaApplication.getInstance().cssoundPool.play(70); }
					}
					
					
					if(game.players[0].HandMj.point == 4 && engine.initialized) {
						if(bFlagSex) {
							MelsaliaApplication.getInstance().cssoundPool.play(112); }
						else {
							MelsaliaApplication.getInstance().cssoundPool.play(71); }
					}
			}
			
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
			// Keeps the highlighted tile under the finger while dragging.
			if(choosingTile){
				game.players[0].SelectIndex=GetChoose((int)event.getX(), (int)event.getY());
			}

		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {		
			
			if(game.status==2){
				bDrawScore=true;
			}
			if(choosingTile){
				choosingTile=false;
				
				// The tile is tested again at the release point, so lifting the finger off a tile
				// cancels the play.
				if(ChooseMj((int)event.getX(), (int)event.getY())==true) {
					if(buttons.GetButton(1).Visibled&&cancelButton.Enabled) {
						return true;
					}
					if(engine.loggedIn==false){
						char buf[]=new char[10];
						buf[0]=(char) game.players[0].PlayedMj.type;
						buf[1]=(char) game.players[0].PlayedMj.point;
		
						engine.csplaymj(buf);
						GetGameInfo();

						TLog.e("dev", "game.status:"+game.status);
						TLog.e("dev", "game.status:"+game.waiting);
						boolean bFlagSex = engine.randomIds[0] < 3;
						if(engine.initialized)
							zhenrenyuyin((int)buf[1],(int)buf[0],bFlagSex);						
					}											
					
				}
			}		
			choosingTile=false;
			
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Sends the tile chosen in PlayedMj without the ChooseMj or cancel checks used on touch
	 * release.
	 */
	public void operatePlayCard() {
		if(engine.loggedIn==false){
			char buf[]=new char[10];
			buf[0]=(char) game.players[0].PlayedMj.type;
			buf[1]=(char) game.players[0].PlayedMj.point;

			engine.csplaymj(buf);
			GetGameInfo();
			boolean bFlagSex = engine.randomIds[0] < 3;
			if(engine.initialized)
				zhenrenyuyin((int)buf[1],(int)buf[0],bFlagSex);						
		}	
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// 让游戏线程标志位为true游戏线程开始工作
		aiStrategy=new CsDrawThread(getHolder(),this);	
		aiStrategy.setFlag(true);
		aiStrategy.start();
		timer=new Timer();
		// Ticks every 100 ms, starting immediately.
		timer.schedule(new CsTimerTask(this),0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The timer is cancelled before the draw thread is stopped.
		timer.cancel();		
		// 如果游戏线程标志位为false游戏线程停止工作
		aiStrategy.setFlag(false);
		boolean retry = true;
		// 不断的尝试让游戏线程停止工作
		while (retry) {
			try {
				aiStrategy.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}		
	}

	 /**
	  * Plays the voice clip for a tile. Callers pass the played tile's point first and its type
	  * second, so the switch keys on point and nType offsets into a clip range. Example: nPoint 0,
	  * nType 3, first voice plays clip 3+92-1 = 94. Case 4 ignores nType, and any other nPoint
	  * plays nothing.
	  */
	 public void zhenrenyuyin(int nPoint, int nType, boolean bFlagSex)
	    {
		 if(engine.initialized==false){
			 return;
		 }
		 
	        // each suit has its own range of voice clips, one range per voice
	        TLog.e("majiang", "soundmj.Type="+ nPoint + ",soundmj.Point="+nType);
	        switch (nPoint)
	        {
	        case 0:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+92-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+51-1);
	            break;
	        case 1:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+83-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+42-1);
	            break;
	        case 2:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+74-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+33-1);
	            break;
	        case 3:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+101-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nType+60-1);
	            break;
	        case 4:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(112);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(71);
	            break;
	        }
	    }
}
