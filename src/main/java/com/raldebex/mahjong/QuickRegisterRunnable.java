/*
 * Waits for the server to hand out a quick-registration account, then logs in with it. The reply
 * lands in the engine's charBuffer as a status char, a 20-char name and a 12-char password. A
 * failure is reported to the handler as message 103.
 */
package com.raldebex.mahjong;

import android.os.Message;

import com.melsalia.utils.TLog;

/**
 * @description 快速注册 收注册信息子线程
 */
final class QuickRegisterRunnable implements Runnable {
   
    QuickRegisterRunnable(GameEngine engine) {
        this.engine = engine;
    }

    public final void run() {
        int r;
        char fontname3[]=new char[20];
        char fontnamepassword3[]=new char[12];
        TLog.v("123","mQuickRegRunnable start");
        while(true)
        {
            TLog.v("123","recvmsg start");
            // r==1 with status 1 exits to login; r==0, or any value other than 1 and -1, keeps
            // polling; r==-1, or r==1 with another status, falls through to the failure report.
            r=engine.recvregmsg(engine.charBuffer);
            TLog.v("123","recvmsg end"+Integer.toString(r));
			if (r==1)
            {
				if (engine.charBuffer[0] == 1) {
					break;
				}
            }
			else
            {
                if(r==0)
                {
                    TLog.v("123","jixudengdai");
                    continue;
                }
                if(r!=-1)
                {
                    continue;
                }
            }
            TLog.v("123","注册失败");
            engine.errorMessage="服務器故障，請登錄官網www.mahjong-portal.example註冊賬號";
            Message msg=Message.obtain();
            msg.what=103;
            msg.obj=engine.errorMessage;
            engine.handler.sendMessage(msg);
            TLog.v("123","注册线程结束");
            return;
        }

        for(int i=0;i<20;i++)
        {
            // The name sits at chars 1-20 and the password at 21-32; spaces are not copied,
            // leaving the zero char in that slot, and trim removes such padding at either end.
            if(engine.charBuffer[i+1]!=' ')
            {
                fontname3[i]=engine.charBuffer[i+1];
            }
        }
        for(int i=0;i<12;i++)
        {
            if(engine.charBuffer[i+21]!=' ')
            {
                fontnamepassword3[i]=engine.charBuffer[i+21];
            }
        }

        TLog.v("123",String.valueOf(engine.charBuffer));
        engine.LoginGame(String.valueOf(fontname3).trim(),String.valueOf(fontnamepassword3).trim());
        TLog.v("123","注册线程结束");
        return;
    }
    final GameEngine engine;
}
