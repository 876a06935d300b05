/*
 * Connects the Android side of the mahjong game to a set of native libraries, one family of native
 * methods per rules variant, each marked by its name prefix. The constructor draws four distinct
 * random ids and allocates buffers. Every save wrapper packs those ids into a short char buffer
 * and passes it to that variant's native save. LoginGame writes the credentials to local files and
 * packs them into a fixed char layout for connectsvr. On success it starts a daemon receiver
 * thread and a one-second Timer. The runnables get this engine, and the plain fields below are the
 * state shared between them and the UI thread.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melsalia.utils.TLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;

/**
 * @brief 游戏引擎，负责与C＋＋层交互
 */
public class GameEngine {
	
   static{
        // The static block runs when the class is initialized, before any instance exists, so
        // every native method below is bound before it can be called; if any library fails to
        // load, initialization throws UnsatisfiedLinkError and no GameEngine can be created.
        System.loadLibrary("djmj");
        System.loadLibrary("hrbmj");
        System.loadLibrary("whmj");
        System.loadLibrary("csmj");
        System.loadLibrary("hnmj");
        System.loadLibrary("hzmj");
        System.loadLibrary("shmj");
        System.loadLibrary("sxmj");
        System.loadLibrary("hbmj");
        System.loadLibrary("hfmj");
        System.loadLibrary("szmj");
        System.loadLibrary("chinamj");
        System.loadLibrary("mj16");
        System.loadLibrary("scmj");                
  }
  
  boolean initialized = true;
	
  Context context;
  Handler handler;
  public String playerName;			/* 玩家姓名 */
  public int joymjtype = 0;			      /* 游戏类型 */
  String errorMessage;		/*错误信息的字符串*/
  int screenWidth = 800;
  int screenHeight = 480;
  boolean huFlag = false;
  boolean gameOver = false;
  /**
   * Holds four values in 0..11, filled once in the constructor; every save wrapper sends them to
   * native code as the first four chars of its buffer.
   */
  int randomIds[];
  String userName;
  String defaultPassword;
  boolean passFlag = false;
  boolean readyFlag = false;
  boolean chatFlag = false;
  int tileCount = 34;
  
  boolean[] flagArray;
  char[] charBuffer;
  char[] smallCharBuffer;
  int[] intBuffer;
  int[] scoreArray;
  String[] roomNames, playerNames;		/* 房间名称，玩家名称 */
  String lastMessage = "";
  int gameState = 0;
  boolean inRoom = false;
  boolean inGame = false;
  boolean continuePlay = false;	/* 继续上次保存的游戏 */

/**
 * Screen size comes from the MelsaliaApplication singleton, so that instance must already exist
 * when the engine is built.
 */
public GameEngine(Context context, Handler handler) {
      this.context = context;
      this.handler = handler;
      int w = MelsaliaApplication.getInstance().screenWidth;
      int h = MelsaliaApplication.getInstance().screenHeight;
    	  screenWidth = w;
          screenHeight = h;

      randomIds = new int[4];
      int i,j;
      // Each slot keeps drawing until its value differs from every earlier slot, for at most 1000
      // draws. With 12 possible values and at most three taken, a repeat is very unlikely. If
      // every draw collided, the last draw would stay and could duplicate an earlier id.
      Random random = new Random();
      /* 为每个位置取一个不与前面重复的随机数，最多尝试1000次 */
      for (i = 0; i < 4; i++) {
          for (int counts = 0; counts < 1000; counts++) {
              // nextInt(12) yields 0 to 11 inclusive.
              randomIds[i] = random.nextInt(12);
              int flag = 0;
              // Compares only with slots already fixed (j < i). For example, with randomIds[0]=7,
              // a draw of 7 for slot 1 sets flag and is retried, while a draw of 3 is kept.
              for (j = 0; j < i; j++) {
                  if (randomIds[i] == randomIds[j]) {
                      flag = 1;
                      break;
                  }
              }
              // flag stays 0 only when no earlier slot matched, which ends the retries for this
              // slot.
              if (flag == 0) break;
          }
      }

      // userName is a default that LoginGame replaces with the name the player enters.
      userName = "melsalia";
      defaultPassword = "1234";
      flagArray = new boolean[3];
      flagArray[2] = false; flagArray[1] = false; flagArray[0] = false;
      charBuffer = new char[10000];
      smallCharBuffer = new char[2000];
      intBuffer = new int[100];
      scoreArray = new int[10];
      roomNames = new String[10];
      // Room labels are numbered from 1: index 0 gets "房間1" and index 9 gets "房間10".
      for (int k = 0; k < 10; k++) {
          roomNames[k] = "房間" + Integer.toString(k + 1);
      }

      playerNames = new String[4];
      // timeStamp and roomState are declared further down, but their initializers have already run
      // before this constructor body, so these assignments only restate the defaults.
      timeStamp = 0;
      roomState = 0;
  }
 
  /**
   * Each rules variant has its own view slot; the matching release method below sets the slot back
   * to null, and the other view slots are left as they are.
   */
  public void setGameView(GameView gv) {
      this.gameView = gv;
  }

  public void setHrbGameView(HrbGameView gv) {
      this.hrbGameView = gv;
  }

  public void setWhGameView(WhGameView gv) {
      this.whGameView = gv;
  }

  public void setCsGameView(CsGameView gv) {
      this.csGameView = gv;
  }

  public void setHnGameView(HnGameView gv) {
      this.hnGameView = gv;
  }

  public void setHzGameView(HzGameView gv) {
      this.hzGameView = gv;
  }

  public void setSxGameView(SxGameView gv) {
      this.sxGameView = gv;
  }

  public void setShGameView(ShGameView gv) {
      this.shGameView = gv;
  }

  public void setHbGameView(HbGameView gv) {
      this.hbGameView = gv;
  }

  public void setHfGameView(HfGameView gv) {
      this.hfGameView = gv;
  }

  public void setSzGameView(SzGameView gv) {
      this.szGameView = gv;
  }

  public void setTwGameView(TwGameView gv) {
      this.twGameView = gv;
  }

  public void sethkGameView(HkGameView gv) {
      this.hkGameView = gv;
  }

  public void setChinaGameView(ChinaMjGameView gv){
	  this.chinaMjGameView = gv;
  }



  /**
   * Clears only the generic view slot; each variant has its own release method.
   */
  public void releaseGameView() {
      this.gameView = null;
  }

  public void releaseHrbGameView() {
      this.hrbGameView = null;
  }

  public void releaseWhGameView() {
      this.whGameView = null;
  }

  public void releaseCsGameView() {
      this.csGameView = null;
  }

  public void releaseHnGameView() {
      this.hnGameView = null;
  }

  public void releaseHzGameView() {
      this.hzGameView = null;
  }

  public void releaseSxGameView() {
      this.sxGameView = null;
  }
  public void releaseShGameView() {
      this.shGameView = null;
  }

  public void releaseHbGameView() {
      this.hbGameView = null;
  }

  public void releaseHfGameView() {
      this.hfGameView = null;
  }

  public void releaseSzGameView() {
      this.szGameView = null;
  }

  public void releaseTwGameView() {
      this.twGameView = null;
  }
  public void releasehkGameView() {
      this.hkGameView = null;
  }

  public void releaseChinaGameView(){
	  this.chinaMjGameView = null;
  }
  
  
  /**
   * Only the context is cleared. After this, save(String) and savepwd call openFileOutput on null
   * and throw NullPointerException, which their IOException catch does not handle, so LoginGame
   * must not run after destroy.
   */
  public void destroy() {
      context = null;
  }

  /**
   * Skipped while logged in, so the native side only saves games played without a session. The
   * buffer has 10 chars, and only the first four are set: randomIds {5,0,11,2} gives p =
   * {5,0,11,2,0,0,0,0,0,0}.
   */
  public void save()
  {
      if (this.loggedIn) return;
      char[] p = new char[10];
      int i;
      for (i = 0; i < 4; i++) {
          p[i] = (char)randomIds[i];
      }
      savegame(p);
  }
  /**
   * 登陆服务器
   */
  public int LoginGame(String name,String pwd){
	  /* 将用户名保存到本地 */
	  save(name);
	  // The name and password are written to local files before any connection attempt, so they
	  // are stored even when connectsvr fails.
	  savepwd(pwd);
      userName = name;
      this.playerName = name;
      // Session flags are reset before connecting, so the receiver thread started below begins
      // from a clean state and not from a previous session's state.
      roomState = 0;
      int i;
      for (i = 0; i < 10; i++) {
          scoreArray[i] = 0;
      }
      dataState = 0;
      seatAssigned = false;
      roomListReceived = false;
      kickedOut = false;
      // loggedIn is raised before connectsvr runs and is lowered again at the end if the
      // connection fails.
      loggedIn = true;
      awaitingLogin = true;
      gameOver = false;
      huFlag = false;
      char[] user = new char[20];
      char[] pw = new char[20];
      for (i = 0; i < 20; i++) {
          user[i] = 0;
          pw[i] = 0;
      }
      // getChars copies at most 20 chars, so a longer name or password is truncated to its first
      // 20.
      name.getChars(0, Math.min(name.length(), user.length), user, 0);
      pwd.getChars(0,Math.min(pwd.length(), pw.length),pw,0);
      TLog.v("123", "user" + String.valueOf(user));
      // Packed layout sent to connectsvr: the name in chars 0..19 and the password in chars
      // 20..39, all else zero. With name "abc" and password "xy", p[0..2] = 'a','b','c', p[20] =
      // 'x' and p[21] = 'y'.
      char[] p = new char[1000];
      for (i = 0; i < 1000; i++) {
          p[i] = 0;
      }
      for (i = 0; i < Math.min(name.length(), user.length); i++) {
          p[i] = user[i];
      }
      for (i = 0; i < Math.min(pwd.length(), pw.length); i++) {
          p[i + 20] = pw[i];
      }
      
      // resultCode is cleared so that any later result is set after this attempt starts.
      resultCode = 0;
	  
      int output = connectsvr(p);
      // Only a return value of exactly 1 counts as connected; any other value skips the thread and
      // the timer and returns 0.
      if (output == 1) {
          // Logs the return value and the first buffer char as a number after the native call.
          TLog.v("123","result=" + Integer.toString(output) + " buf2=" + Integer.toString(p[0]));
          Thread socketReceiver = new Thread(loginRunnable);
          // As a daemon thread, the receiver does not keep the process alive on its own.
          socketReceiver.setDaemon(true);
          socketReceiver.start();
          timer = new Timer();
          // The first run is immediate, and later runs follow every 1000 ms. A new Timer is
          // created on each successful login.
          timer.schedule(new EngineTimerTask(this), 0, 1000);
          return 1;
      }
      // Undoes the loggedIn flag set earlier, so the save wrappers and OnTimer1 again treat the
      // engine as offline.
      loggedIn = false;
	  return 0;
  }
  public int NormalRegInfo(String userName, String userPwd, boolean canping) {
	  // Layout sent to the registration thread: up to 20 name chars at 0..19, up to 12 password
	  // chars at 20..31, and the flag at index 62. For example, a 15-char password keeps only its
	  // first 12 chars.
	  char[] p = new char[100];
      char[] user = userName.toCharArray();
      char[] pw = userPwd.toCharArray();
      int i;
      for (i = 0; i < user.length; i++) {
          if (i <= 19) p[i] = user[i];
      }
      for (i = 0; i < pw.length; i++) {
          if (i <= 11) p[i + 20] = pw[i];
      }
      if (canping) {
          // '1' or '0' is stored as a character, not a number, at index 62.
          p[62] = '1';
      }
      else {
          p[62] = '0';
      }
      // The method returns 0 at once in every case; NormalRegisterRunnable, which gets the buffer
      // and the original strings, does the work on its own thread.
      resultCode = 0;
      new Thread(new NormalRegisterRunnable(this, p, userName, userPwd)).start();
      return 0;
  }
  /**
   * 快速注册
   */
  public int QuickReg(){
	  int output;
      char[] p = new char[100];
      int i;
      for (i = 0; i < 100; i++) {
          p[i] = 0;
      }
      resultCode = 0;
      TLog.v("123", "quickreg start");
      // quickreg runs on the calling thread, so the caller waits for the native connection
      // attempt.
      output = quickreg(p);
      TLog.v("123", "quickreg end");
      
      if (output == 1) {
    	  TLog.v("123", "快速注册连接服务器成功");
          // The same QuickRegisterRunnable instance is reused, and each successful call starts a
          // new Thread around it.
          new Thread(quickRegRunnable).start();
          return 1;
      }
      else {
    	  TLog.v("123", "快速注册连接服务器失败");
          errorMessage = "連接到服務器失敗，可能是網絡故障或者服務器維護";
          // On failure the handler gets what = 103 with the error text as obj, so UI code can tell
          // this case apart by its code.
          Message msg = Message.obtain();
          msg.what = 103;
          msg.obj = errorMessage;
          handler.sendMessage(msg);
      	  return 0;
      }
  }

 
  
  /**
   * Field initializers run before the constructor body, so the runnable gets this engine before
   * screen size, ids and buffers are set.
   */
  private Runnable quickRegRunnable = new QuickRegisterRunnable(this);


  /**
   * Counts OnTimer1 calls made while logged in; it is not reset on logout.
   */
  int heartbeatCounter = 0;
  
  /**
   * While logged in, every 60th call sends a 129-char message whose first char is 'h' and the rest
   * zero. If the caller runs it once per second, that is one message a minute. The counter goes
   * back to 0 at 60, so the next send comes 60 calls later.
   */
  public void OnTimer1()
  {
      if (loggedIn == true) {
          heartbeatCounter++;
          if (heartbeatCounter >= 60) {
              heartbeatCounter = 0;
              char[] p = new char[129];
              int i;
              for (i = 0; i < 129; i++) {
                  p[i] = 0;
              }
              p[0] = 'h';
              sendmsg(p);
          }
      }
  }
  /**
   * Built during field initialization like quickRegRunnable; LoginGame starts it on a daemon
   * thread only after connectsvr returns 1.
   */
  private Runnable loginRunnable = new SocketReceiveRunnable(this);

  /**
   * MODE_PRIVATE replaces the file on each call, so only the last name is kept. getBytes uses the
   * platform default charset. An IOException is swallowed, so the caller cannot tell that the
   * write failed.
   */
  public void save(String name) {
      try {
          FileOutputStream fos = context.openFileOutput("ddzuser.txt",
                  Context.MODE_PRIVATE);
          fos.write(name.getBytes());
          fos.close();
      } catch (IOException e) {
      }
  }
  
  /**
   * Works like save(String) but writes the password to its own file; it also replaces the file
   * each time and ignores IOException.
   */
  public void savepwd(String pwd) {
      try {
          FileOutputStream fos = context.openFileOutput("ddzpwd.txt",
                  Context.MODE_PRIVATE);
          fos.write(pwd.getBytes());
          fos.close();
      } catch (IOException e) {
      }
  }
  
  /**
   * Native methods without a prefix come first; the families after them repeat the same operations
   * with a prefix per rules variant. Each char[] or int[] argument is handed to native code, which
   * defines its layout.
   */
  public native int savegame(char[] message);
  public native int loadgame();
  public native int ontimer();
  public native int ontimer1();
  public native int ontime();
  public native int newgame(char[] message);
  public native int newplay(char[] message);
  
  public native int playmj(char[] message);
  public native int chooseaction(char[] message);
  public native int getgameinfo(char[] message);
  public native int haverec();
  /**
   * LoginGame treats a return of 1 as connected, and QuickReg treats a return of 1 from quickreg
   * the same way.
   */
  public native int connectsvr(char[] message);
  public native int disconnectsvr();
  public native int recvmsg(char[] message);
  /**
   * Used by OnTimer1 with a 129-char buffer, so that length is what this method receives from the
   * Java side.
   */
  public native int sendmsg(char[] message);
  public native String getmessage();
  public native int getplayerid(char[] message);
  public native String getplayername(int m);
  public native int setdaoju(int id);
  public native int setspeed(int spe,int id);
  public native int setrull(int dai,int mai , int sdai);
  public native int getmsgbuf(char[] message);
  public native int getplayeraction(char[] message);
  public native int gangcount();
  public native int getgamepalyerscore(int[] message);
  public native int cschooseaction(char[] message);
  public native int shontimer();
  public native int shontimer1();
      public native int shsavegame(char[] message);
        public native int shplaymj(char[] message);
      public native int shnewplay(char[] message);
      public native int shnewgame(char[] message);
      public native int shloadgame();
        public native int shgetgameinfo(char[] message);
        public native int shchooseaction(char[] message);
    public native int shgetplayeraction(char[] message);
    public native int shgetgamepalyerscore(int[] message);
    public native int shgetplayerid(char[] message);
    public native int shhaverec();
  public native int shsetrull(int r1, int r2);
/**
 * Unlike save, this wrapper has no loggedIn check, so it always calls shsavegame with the four
 * ids.
 */
public void shsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    shsavegame(p);
}
   
  public native int twnewgame(char[] message);
  public native int twnewplay(char[] message);
  public native int twloadgame();
  public native int twplaymj(char[] message); 
  public native int twchooseaction(char[] message);
  public native int twgetgameinfo(char[] message);
  public native int twgetplayeraction(char[] message);  
  public native int twgetgamepalyerscore(int[] message);
  public native int twgetplayerid(char[] message);
  public native int twgetmyinfo();
  public native int twontimer();
  public native int twontimer1();
  public native int twhuanpaiitem(char[] message);
  public native int twgetsoundlist(char[] message);
  public native int twsetspeed(int spe,int id);
  public native int twsetrull(int dai,int mai);
  public native int twsetdaoju(int id);
  public native int twinitgame();
  public native int twhaverec();
  public native int twspeedup();
  public native int twsethideitem();
      public native int twsavegame(char[] message);
/**
 * Like save, it returns early while logged in, so no native save happens during a session.
 */
public void twsave() {
    if (this.loggedIn) return;
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    twsavegame(p);
}

    public native int hbsavegame(char[] message);
        public native int hbplaymj(char[] message);
      public native int hbloadgame();
    public native int hbchooseaction(char[] message);
    public native int hbgetgamepalyerscore(int[] message);
    public native int hbgetgameinfo(char[] message);
    public native int hbnewgame(char[] message);
    public native int hbgetplayerid(char[] message);
    public native int hbnewplay(char[] message);
    public native int hbgetplayeraction(char[] message);
    public native int hbsetrull(int dai,int mai);
    public native int hbhaverec();
    public native int hbontimer();
    public native int hbontimer1();
/**
 * Saves whether or not a session is active; it has the same packing as save.
 */
public void hbsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    hbsavegame(p);
}

    public native int hfsavegame(char[] message);
        public native int hfplaymj(char[] message);
      public native int hfloadgame();
    public native int hfchooseaction(char[] message);
    public native int hfgetgamepalyerscore(int[] message);
    public native int hfgetgameinfo(char[] message);
    public native int hfnewgame(char[] message);
    public native int hfgetplayerid(char[] message);
    public native int hfnewplay(char[] message);
    public native int hfgetplayeraction(char[] message);
    public native int hfsetrull(int dai,int mai);
    public native int hfhaverec();
    public native int hfontimer();
    public native int hfontimer1();
/**
 * Has no loggedIn check; the four ids go in chars 0..3 of a 10-char buffer.
 */
public void hfsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    hfsavegame(p);
}

    public native int sznewgame(char[] message);
    public native int sznewplay(char[] message);
    public native int szloadgame();
    public native int szgetgameinfo(char[] message);
    public native int szgetgamepalyerscore(int[] message);
    public native int szgetplayeraction(char[] message);
    public native int szgetplayerid(char[] message);
    public native int szsetrull(int dai,int mai);
    public native int szontimer();
    public native int szontimer1();
    public native int szhaverec();
        public native int szsavegame(char[] message);
        public native int szplaymj(char[] message);
    public native int szchooseaction(char[] message);
/**
 * Saves regardless of login state, packing the ids the same way.
 */
public void szsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    szsavegame(p);
}
    public native int hzsavegame(char[] message);
        public native int hzplaymj(char[] message);
      public native int hzloadgame();
    public native int hzchooseaction(char[] message);
    public native int hzgetgamepalyerscore(int[] message);
    public native int hzgetgameinfo(char[] message);
    public native int hznewgame(char[] message);
    public native int hzgetplayerid(char[] message);
    public native int hznewplay(char[] message);
    public native int hzgetplayeraction(char[] message);
    public native int hzsetrull(int dai,int mai);
    public native int hzhaverec();
    public native int hzontimer();
    public native int hzontimer1();
/**
 * Saves regardless of login state, packing the ids the same way.
 */
public void hzsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    hzsavegame(p);
}
    public native int sxsavegame(char[] message);
        public native int sxplaymj(char[] message);
      public native int sxloadgame();
    public native int sxchooseaction(char[] message);
    public native int sxgetgamepalyerscore(int[] message);
    public native int sxgetgameinfo(char[] message);
    public native int sxnewgame(char[] message);
    public native int sxgetplayerid(char[] message);
    public native int sxnewplay(char[] message);
    public native int sxgetplayeraction(char[] message);
    public native int sxsetrull(int dai,int mai);
    public native int sxhaverec();
    public native int sxontimer();
    public native int sxontimer1();
/**
 * Saves regardless of login state, packing the ids the same way.
 */
public void sxsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    sxsavegame(p);
}
    public native int csloadgame();
        public native int csnewgame(char[] message);
      public native int csnewplay(char[] message);
        public native int csgetplayerid(char[] message);
        public native int csgetgameinfo(char[] message);
    public native int csgetgamepalyerscore(int[] message);
    public native int csgetplayeraction(char[] message);
    public native int cssetrull(int dai,int mai);
    public native int cshaverec();
        public native int cssavegame(char[] message);
        public native int csplaymj(char[] message);
        public native int csontimer();
    public native int csontimer1();
/**
 * Returns early while logged in, like save and twsave.
 */
public void cssave() {
    if (this.loggedIn) return;
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    cssavegame(p);
}
    public native int hnsavegame(char[] message);
        public native int hnplaymj(char[] message);
      public native int hnloadgame();
        public native int hnchooseaction(char[] message);
    public native int hngetgamepalyerscore(int[] message);
    public native int hngetgameinfo(char[] message);
    public native int hnnewgame(char[] message);
    public native int hngetplayerid(char[] message);
    public native int hnnewplay(char[] message);
    public native int hngetplayeraction(char[] message);
    public native int hnsetrull(int dai,int mai);
    public native int hnhaverec();
    public native int hnontimer();
    public native int hnontimer1();
/**
 * Saves regardless of login state, packing the ids the same way.
 */
public void hnsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    hnsavegame(p);
}
    public native int whsetrull(int dai,int mai);
        public native int whsavegame(char[] message);
      public native int whloadgame();
      public native int whplaymj(char[] message);
        public native int whnewgame(char[] message);
        public native int whnewplay(char[] message);
        public native int whgetplayerid(char[] message);
        public native int whgetgameinfo(char[] message);
        public native int whchooseaction(char[] message);
    public native int whhaverec();
        public native int whontimer();
        public native int whontimer1();
    public native int whgetgamepalyerscore(int[] message);
    public native int whgetplayeraction(char[] message);
/**
 * Saves regardless of login state, packing the ids the same way.
 */
public void whsave() {
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    whsavegame(p);
}
        public native int hrbloadgame();
        public native int hrbsavegame(char[] message);
      public native int hrbnewgame(char[] message);
        public native int hrbnewplay(char[] message);
        public native int hrbplaymj(char[] message);
        public native int  hrbgetplayerid(char[] message);
        public native int  hrbgetgameinfo(char[] message);
        public native int  hrbchooseaction(char[] message);
        public native int  hrbgetgamepalyerscore(int[] message);
        public native int  hrbgetplayeraction(char[] message);
    public native int hrbsetrull(int dai,int mai);
    public native int hrbhaverec();
        public native int hrbontimer();
        public native int hrbontimer1();
/**
 * Returns early while logged in, so the native save runs only offline.
 */
public void hrbsave() {
    if (this.loggedIn) return;
    char[] p = new char[10];
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (char)randomIds[i];
    }
    hrbsavegame(p);
}

  /**
   * Called by QuickReg, where a return of 1 starts the registration thread and any other value
   * posts message 103.
   */
  public native int quickreg(char[] message);
  public native int quickreginfo(char[] message);
  public native int recvregmsg(char[] message);
  public native int recvreginfomsg(char[] message);
  public native int netgetgameinfo(char[] message);
  public native int getsoundlist(char[] message);
  public native String getteststring();
  public native int initgu();
  public native String getroomname(int m);
  public native int getroominfo(char[] message);
  public native int getonline(int[] message);
  public native int closegu();
  public native int initgame();
  /**
   * This family adds its own server, registration, room and chat calls next to the game calls,
   * instead of using the ones without a prefix.
   */
  public native int scmjgetmsgbuf(char [] msgbuf);
  public native int scmjgetsoundlist(char[] sound);
  public native int scmjhuanpaiitem(char[] info);
  public native int scmjgetmyinfo();
  public native int scmjgetplayeraction( char [] info);
  public native int scmjgetgamepalyerscore(int[] score);
  public native int scmjgetgameinfo( char[] info);
  public native String scmjgetplayername( int id);
  public native int scmjhaverec();
  public native int scmjgetplayerid( char[] info);
  public native String scmjgetmessage();
  public native int scmjgetselect( char[] select);
  public native int scmjsetrull(  int shenglv,  int qghu);
  public native int scmjsetspeed(int spe,int id , int qgh);
  public native int scmjchooseaction(char[] info);
  
  public native int scmjgettask(int[] task);
  public native int scmjsendtalk(String s);
  public native int scmjsendmsg(char[] message);
  public native int scmjhuansanzhang( char[] ins);
  public native int scmjconnectsvr( char[] info);
  public native int scmjdisconnectsvr();
  public native  String scmjgetroomname(int r);
  public native int scmjgetroominfo(char[] info);
  public native int scmjgetonline(int[] online);
  public native int scmjclosegu();
  public native int scmjinitgu();
  public native int  scmjgetmessage2(char[] message);

  public native int scmjquickreg(char[] inf);
  public native int scmjquickreginfo(char[] infinfo);
  /**
   * The only registration call here that takes Strings and a single char instead of a packed char
   * buffer.
   */
  public native int scmjreginfo(String username,String pwd,char sex);
  public native int scmjrecvregmsg(char[] message);
  public native int scmjrecvreginfomsg(char[] message);
  public native int scmjrecvmsg(char[] message);
  public native int scmjloginsvr(String msg,String ss);
  public native String scmjgetteststring();
  public native int scmjnetgetgameinfo(char[] pinfo);
  public native int scmjloadgame();
  public native void scmjnewgame( char[] info);
  public native void scmjnewplay( char[] info);
  public native int scmjonnettimer();
  public native int scmjontime();
  public native int scmjplaymj(char[] inf);

  /**
   * Returns early while logged in and otherwise sends the four ids in a 10-char buffer, like save.
   */
  public void scmjsave() {
      if (this.loggedIn) return;
      char[] p = new char[10];
      int i;
      for (i = 0; i < 4; i++) {
          p[i] = (char)randomIds[i];
      }
      scmjsavegame(p);
  }  
  public native int scmjsavegame(char[] message);
  public native int scmjontimer();
 
  
  
     public        native int chinamjgetsoundlist(char[] sound);
     public        native int chinamjloadgame();
     public native int chinamjgetplayerid(char [] gameinfo);
     public native int chinamjgetplayeraction(char[] action);
     public native int chinamjsetcancleting();
     public native int chinamjgetgamepalyerscore(int[] score);
     public native int  chinamjgetgameinfo(char[] info);
     public native int  chinamjplaymj(char[] index);
     public native int  chinamjsavegame(char[] index);
     public        native int chinamjhaverec();
     public        native int chinamjnewgame( char[] info);
     public        native int chinamjnewplay( char[] info);
     public        native int chinamjinitgame();
     public        native int chicount();
     public        native int chimj(int index);
     public native int chinamjsetspeed(int spe,int id);
     public native int chinamjsetrull(int dai,int mai);
     public native int chinamjsetdaoju(int id);
     public native   int  chinamjontimer();
     public native int  chinamjontimer1();
  
     public native  int chinamjchooseaction(char[] Actionid);
    
     /**
      * Skipped while logged in; it uses the same ten-char packing of randomIds as the other
      * wrappers.
      */
     public  void chinamjsave(){
        if (this.loggedIn) return;
        char[] p = new char[10];
        int i;
        for (i = 0; i < 4; i++) {
        	 p[i] = (char)randomIds[i];
        }
        chinamjsavegame(p);
      }
  
  
  
  /**
   * Set in LoginGame before connecting and cleared if the connection fails; the save wrappers with
   * a check and OnTimer1 read it to tell a session from offline play.
   */
  boolean loggedIn = false;
  /**
   * Set to 0 before each login, registration and quick registration.
   */
  int resultCode = 0;
  /**
   * Reset to 0 in the constructor and again in LoginGame.
   */
  int roomState = 0;
  int dataState = 0;
  /**
   * Set to true by every LoginGame call, before connectsvr runs.
   */
  boolean awaitingLogin = false;
  boolean roomListReceived = false;
  boolean seatAssigned = false;
  boolean talkReceived = false;
  boolean taskReceived = false;
  int onlineCount = 0;
  public int myscore = 0;
  boolean kickedOut = false;
  /**
   * Assigned only after a successful connectsvr; before the first login it stays null.
   */
  Timer timer;
  /* 各种类型的gameview */
  GameView gameView = null;
  HrbGameView hrbGameView = null;
  WhGameView whGameView = null;
  CsGameView csGameView = null;
  HnGameView hnGameView = null;
  HzGameView hzGameView = null;
  SxGameView sxGameView = null;
  ShGameView shGameView = null;
  HbGameView hbGameView = null;
  HfGameView hfGameView = null;
  SzGameView szGameView = null;
  TwGameView twGameView = null;
  HkGameView hkGameView = null;
  ChinaMjGameView chinaMjGameView = null;
  
  protected boolean stopRequested = false;
  public boolean bfirstbug = true;
  public int whgameRull = 0;
  public int hzgameRull = 0;
  public int gameRull = 0;
  public boolean bxlch = false;
  public boolean bhuansanzhang = false;

  public boolean bneedgameredraw = true;
  public int nItemCount = 2;
  long timeStamp = 0;
  boolean netError = false;
  boolean reconnecting = false;
  boolean disconnected = false;
  
  String statusText = "";
  long lastTime=0;
  int maxPlayers = 2;
  String roomText="";
  int minPlayers=1;
	boolean flagJ;
	boolean flagJ2;
	boolean bStandalone;
	boolean flagL;
	boolean flagAe;
	boolean flagAd;
	/**
	 * Sends the empty message what = 1 even when save returned early because the user is logged
	 * in, so the handler cannot tell whether a native save ran.
	 */
	void save2() { save(); handler.sendEmptyMessage(1); }
	boolean flagH;
	int stateM;
	boolean flagAb;
	boolean flagAf;
	int stateK;
	boolean flagI2;
	boolean flagE;
	boolean flagD;
	boolean flagF;
	boolean flagQ;
	boolean flagC;
	boolean flagG;
	boolean tapToPlay;
}
