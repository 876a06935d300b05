/*
 * Receive loop for the game server connection, run on its own thread. Each pass reads a packet
 * into engine.charBuffer, then drains the engine's queued 129-char messages and acts on each by
 * its type char. The actions update engine flags and room data, refresh the game view, or post
 * text to the handler as message 103. A read result of zero or less ends the thread after
 * cancelling engine.timer. Setting flagI2 is how a draw thread learns new data arrived;
 * CsDrawThread clears it and calls GetGameInfo.
 */
package com.raldebex.mahjong;

import android.os.Message;

import com.melsalia.utils.TLog;

import java.io.UnsupportedEncodingException;

/**
 * @description Socket 消息接收子线程
 */
final class SocketReceiveRunnable implements Runnable {
    
    SocketReceiveRunnable(GameEngine engine) {
        this.engine = engine;
    }

    public final void run() {
        int r;

        TLog.v("123","mScoketRunnable start");
        while (true) {
            TLog.v("1","recvmsg start");
            r=engine.recvmsg(engine.charBuffer);
            // stateK keeps a running total of every result, added before the sign is checked, so a
            // final zero or negative result is counted too.
            engine.stateK=engine.stateK+r;
            TLog.v("1","recvmsg length="+Integer.toString(engine.stateK)+"r="+Integer.toString(r));
            // Any positive result counts as new data for the draw thread, even when no queued
            // message follows.
            if(r>0)
            {
                engine.flagI2=true;
                TLog.v("123","result123="+Integer.toString(r)+" type="+Integer.toString(engine.charBuffer[0])+" buf2="+Integer.toString(engine.charBuffer[1])+String.valueOf(engine.charBuffer));
            }
            else
            {
                // A lost connection is announced only when both flagE and flagL are set, with
                // flagL set by a type 'f' message below; otherwise the thread ends silently.
                if(engine.flagE && engine.flagL)
                {
                    //与游戏服务器连接断开。
                    engine.errorMessage="與遊戲服務器連接斷開。";
                    Message msg=Message.obtain();
                    msg.what=103;
                    msg.obj=engine.errorMessage;
                    engine.handler.sendMessage(msg);
                    engine.handler.sendEmptyMessage(1);
                }
                // Cancelled on every exit path; a cancelled java.util.Timer cannot schedule again,
                // so a new one is needed afterwards.
                engine.timer.cancel();
                return;
            }

            TLog.v("123","getgameinfo ok");
            // smallCharBuffer[0] holds the total length of the queued messages, and each message
            // occupies 129 chars starting at index 1.
            engine.getmsgbuf(engine.smallCharBuffer);
		    TLog.v("123","msgcount="+ Integer.toString(engine.smallCharBuffer[0]));
            if(engine.smallCharBuffer[0]>0)
            {

                Message msg;
                char[] msgbuf=new char[129];
                // Integer division: a length of 258 gives two messages at offsets 1 and 130, and a
                // remainder shorter than 129 chars is not processed.
                int msgcount = engine.smallCharBuffer[0] / 129;
                for (int i=0; i<msgcount; i++) {
                    for (int j=0; j<129; j++) {
                        // msgbuf is reused, so each message overwrites all 129 chars of the
                        // previous one.
                        msgbuf[j]=engine.smallCharBuffer[i*129+1+j];
                    }

                    TLog.v("msgtype","msgtype="+ Integer.toString(msgbuf[0]));
                    // Type chars are matched both as letters and as small numbers, and msgbuf[1]
                    // or msgbuf[3] carry subcodes for some types. Types 1, 2, 4 and 10 have empty
                    // branches, and unknown types are skipped.
                    if(msgbuf[0]=='q')
                    {
                        TLog.v("123","获取房间列表成功。");
                        char[] roomArray =new char[10];
                        engine.getroominfo(roomArray);
                        // The first char from getroominfo is the room count; names are fetched
                        // only up to the smaller of that count and roomNames.length.
                        engine.roomState = roomArray[0];
                        for (int j = 0; j < engine.roomState && j < engine.roomNames.length; j++) {
                            engine.roomNames[j] = engine.getroomname(j);
                        }
                        engine.flagJ2=false;
                        engine.flagD=true;
                        int[]  scoreArray =new int[20];
                        for (int j = 0; j < 20; j++) {
                            scoreArray[j] = 0;
                        }
                        // getonline fills a 20-int array. Slot 0 goes to dataState and slots 1
                        // onward shift down into engine.scoreArray, capped by roomState, that
                        // array's length and 19 entries.
                        engine.getonline(scoreArray);
                        engine.dataState = scoreArray[0];
                        for (int j = 0; j < engine.roomState && j < engine.scoreArray.length && j + 1 < scoreArray.length; j++) {
                            engine.scoreArray[j] = scoreArray[j + 1];
                        }
                    }
                    else if (msgbuf[0] == 'n' || msgbuf[0] == 'o') {
					// Same online refresh as above without reloading names; the copy is bounded by
					// the roomState left by an earlier 'q' message.
					int[] scoreArray = new int[20];
					for (int j = 0; j < 20; j++) {
						scoreArray[j] = 0;
					}
                        engine.getonline(scoreArray);
                        engine.dataState = scoreArray[0];
                        for (int j = 0; j < engine.roomState && j < engine.scoreArray.length && j + 1 < scoreArray.length; j++) {
                            engine.scoreArray[j] = scoreArray[j + 1];
                        }
                    }
                    else if(msgbuf[0]=='f')
                    {
                        // From now on a read failure reports the disconnection, provided flagE is
                        // also set.
                        engine.flagL=true;
                        engine.handler.sendEmptyMessage(4);
                    }
                    else if(msgbuf[0]=='w')
                    {
                        TLog.v("123","119type="+ Integer.toString(msgbuf[1]));
                        // resultCode 2 is set for every subcode. msgbuf[1] picks a local text, but
                        // that text only reaches the log because getmessage() replaces it before
                        // the post.
                        engine.resultCode = 2;
                        if(msgbuf[1]==1)
                        {
                            //已经登录的账号。
                            engine.errorMessage="已經登錄的賬號。";
                        }
                        else if(msgbuf[1]==2)
                        {
                            //连接数据库服务器失败,请稍后登陆。
                            engine.errorMessage="連接數據庫服務器失敗,請稍後登陸。";
                        }
					else {
						engine.errorMessage = "用戶名或者密碼錯誤。";
					}

                        TLog.v("123",engine.errorMessage);
                        engine.errorMessage=engine.getmessage();
                        try {
						// GBK round trip: characters that charset cannot encode come back as
						// replacement chars, and if GBK is unsupported the text is posted
						// unchanged.
						byte[] temp = engine.errorMessage.getBytes("gbk");
						engine.errorMessage = new String(temp, "gbk");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
                        TLog.v("123",engine.errorMessage);
                        msg=Message.obtain();
                        msg.what=103;
                        msg.obj=engine.errorMessage;
                        engine.handler.sendMessage(msg);
                    }
				else if (msgbuf[0] == 'v') {
					// Only logged; no state changes.
					TLog.v("123",
							"118 type=" + Integer.toString(msgbuf[1]));
				}
                    else if(msgbuf[0]==9)
                    {
					// With a live game view only its initialized flag is cleared. Message 2 is
					// posted only when there is no game view, unlike type 12, which always posts
					// it.
					engine.flagF = false;
					engine.flagQ = true;
					if (engine.gameView != null) {
						engine.gameView.initialized = false;
					} else
						engine.handler.sendEmptyMessage(2);
                    }
                    else if(msgbuf[0]==13)
                    {
                        TLog.v("123","msgbuf[0]=9");
                        // Names for all four seats are refreshed, each passed through the same GBK
                        // round trip as the server texts.
                        engine.playerNames[0] = engine.getplayername(0);
                        engine.playerNames[1] = engine.getplayername(1);
                        engine.playerNames[2] = engine.getplayername(2);
                        engine.playerNames[3] = engine.getplayername(3);
                        for(int j=0;j<4;j++){
                            try {
							byte[] temp2 = engine.playerNames[j]
									.getBytes("gbk");
							engine.playerNames[j] = new String(temp2, "gbk");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
                        }
                        TLog.v("msgtype","msgbuf[0]=9 ok"+engine.playerNames[0]);
                    }
                    else if(msgbuf[0]==12)
                    {
                        engine.flagQ = true;
                        TLog.v("123","msgbuf[0]==12 start");
                        engine.handler.sendEmptyMessage(2);
                        TLog.v("123","msgbuf[0]==12 ok");
                    }
				else if (msgbuf[0] == 'p') {
					// flagC and flagD are set only when msgbuf[1] is 0 and msgbuf[3] is 1; flagG
					// is cleared for every 'p' message.
					if (msgbuf[1] == 0 && msgbuf[3] == 1) {
						TLog.v("123",
								"获取房间桌子成功。");
						engine.flagC = true;
						engine.flagD = true;
					}
					engine.flagG = false;
                    }
                    else if(msgbuf[0]=='u')
                    {
					// Reports with a fixed text rather than the server's message.
					engine.flagF = false;
					engine.errorMessage = "妳的遊戲幣不足！";
                        msg=Message.obtain();
                        msg.what=103;
                        msg.obj=engine.errorMessage;
                        engine.handler.sendMessage(msg);
                    }
                    else if(msgbuf[0]=='g')
                    {
                        TLog.v("msgtype","103jinru");
                        // Subcode 1 also posts message 4. As with 'w', the chosen text is only
                        // logged before getmessage() replaces it.
                        engine.flagF = false;
                        if(msgbuf[1]==1)
                        {
                            engine.errorMessage="由于你长时间没有开始，服务器请你离开本桌游戏";
                            engine.handler.sendEmptyMessage(4);
                        }
                        else if(msgbuf[1]==2)
                        {
                            engine.errorMessage="由于你的数据不符合设置,有玩家不想与你一起游戏,请选择其他桌就座";
                        }
                        else if(msgbuf[1]==3)
                        {
                            engine.errorMessage="该游戏桌现在有你不想与其游戏的玩家,如果你想与他们一起游戏,请改变你的设置";
                        }
                        else if(msgbuf[1]==4)
                        {
                            engine.errorMessage="有玩家请你离开，成为超级玩家将不受此限制";
                        }
                        else if(msgbuf[1]==5)
                        {
                            engine.errorMessage="你已经在游戏中";
                        }
                        else
                        {
                            engine.errorMessage="坐下游戏失败";
                        }
                        TLog.v("123",engine.errorMessage);
                        engine.errorMessage=engine.getmessage();
                        try {
						byte[] temp = engine.errorMessage.getBytes("gbk");
						engine.errorMessage = new String(temp, "gbk");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
                        TLog.v("123",engine.errorMessage);
                        msg=Message.obtain();
                        msg.what=103;
                        msg.obj=engine.errorMessage;
                        engine.handler.sendMessage(msg);
                    }
                    else if(msgbuf[0]=='d')
                    {
                        // Posts the server's own text as message 103 after the GBK round trip; the
                        // log line calls getmessage() a second time.
                        engine.errorMessage=engine.getmessage();
                        try {
						byte[] temp = engine.errorMessage.getBytes("gbk");
						engine.errorMessage = new String(temp, "gbk");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
                        msg=Message.obtain();
                        msg.what=103;
                        msg.obj=engine.errorMessage;
					TLog.v("123", "=103时 msg.obj="
							+ engine.getmessage());
                        engine.handler.sendMessage(msg);
                    }
                    else if(msgbuf[0]==4 || msgbuf[0]==1 || msgbuf[0]==2)
                    {
                    }
                    else if(msgbuf[0]==3 || msgbuf[0]==8)
                    {
					// Types 3 and 8 refresh game info and play the network sound only when a game
					// view exists. Exceptions are caught, so one failed refresh does not end the
					// receive loop.
					if (engine.gameView != null) {
                            try {
                            engine.gameView.GetGameInfo();
                            //播放声音
                            engine.gameView.PlaySoundForNet();
						} catch (Exception e) {
						    e.printStackTrace();
                            }
                    	}
                    }
                    else if(msgbuf[0]==10)
                    {
                    }
                    else if (msgbuf[0] == 11) {
					// Fixed text for type 11, posted like the others as message 103 with the text
					// in obj.
					engine.errorMessage = "有玩家逃跑，請重新開始遊戲。";
                        msg=Message.obtain();
                        msg.what=103;
                        msg.obj=engine.errorMessage;
                        engine.handler.sendMessage(msg);
                    }
				}
			}

            TLog.v("1","recvmsg end");
        }
    }
    final GameEngine engine;
}
