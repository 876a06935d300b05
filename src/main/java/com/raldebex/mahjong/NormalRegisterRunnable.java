/*
 * Registers with a chosen account and password on a background thread. It sends the registration
 * via quickreginfo, then polls for the server's reply. Each outcome reaches the engine handler as
 * message 103 with its text in obj. After a successful registration it logs in with the same
 * account and password.
 */
package com.raldebex.mahjong;

import android.os.Message;

import com.melsalia.utils.TLog;

final class NormalRegisterRunnable implements Runnable {
    
    NormalRegisterRunnable(GameEngine engine, char buf[], String name, String pass) {
        this.engine = engine;
        this.charBuf = buf;
        this.account = name;
        this.password = pass;
    }

    public final void run() {
        TLog.v("123","normalreg start");
        // A result of 1 means the connection and send succeeded; any other value goes straight to
        // the connection-failure report below.
        int r=engine.quickreginfo(charBuf);
        TLog.v("123","normalquickreg end");
        if(r==1)
        {
            TLog.v("123","普通注册连接服务器成功");
            //等待接收数据
            int result;
            Message msg;
            TLog.v("123","mQuickRegRunnable start");
            // Polls until recvreginfomsg returns 1. A result of -1 ends the loop, and the network
            // error below is posted as for a failed connect; 0 or any other value keeps polling.
            while(true)
            {
                TLog.v("123","recvmsg start");
                result=engine.recvreginfomsg(engine.charBuffer);
                TLog.v("123","recvmsg end"+ Integer.toString(result));
                if(result==1)
                {
                    //获取注册的结果，返回服务器msg
                    TLog.v("123","注册结果");
                    // The server's own text is posted whatever the registration outcome.
                    engine.errorMessage=engine.getmessage();
                    msg=Message.obtain();
                    msg.what=103;
                    msg.obj=engine.errorMessage;
                    engine.handler.sendMessage(msg);

                    // Status 1 in the first buffer char marks success; errorMessage is set after
                    // the post, so the text in msg stays the server's.
                    if(engine.charBuffer[0]==1)
                    {
                        engine.errorMessage="普通注册成功";
                        engine.LoginGame(String.valueOf(account),String.valueOf(password));
                    }
                    return;
				} else if (result == 0) {
					TLog.v("123","jixudengdai");
				} else if (result == -1) {
					break;
				}
			}
        }
        TLog.v("123","普通注册连接服务器失败");
        engine.errorMessage="連接到服務器失敗，可能是網絡故障或者服務器維護";
        Message msg=Message.obtain();
        msg.what=103;
        msg.obj=engine.errorMessage;
        engine.handler.sendMessage(msg);
    }
    
    final char[] charBuf;
    /** 用户名 */
    final String account;
    /** 密码 */
    final String password;
    final GameEngine engine;
}
