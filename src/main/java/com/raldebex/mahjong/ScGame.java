/*
 * Holds one game's state: a phase code drawn from the four constants, turn, dealer, round and wind
 * counters, and four players who each start at score 10000. It also holds a 72-slot tile array and
 * a two-value sezipoint array.
 */
package com.raldebex.mahjong;

public class ScGame {
	
	public static final int gsNoStart = 0;
	public static final int gsPlay = 1;
	public static final int gsScore = 2;
	public static final int gssezi = 3;
	int currentState;  //游戏状态
	boolean bRecording;   
	boolean bSettled;
	int turn;
	int dealer;
	boolean bDraw;
	public boolean bAllDingQue;
	public boolean bDingQue;
	public boolean bZimoJia;
	int round;
	int wind;
	PlayerInfo[] players;
	char[] tiles;
	
	public int[] sezipoint;
	
	public ScGame(){
		currentState=gsNoStart;
		bSettled=false;
		turn=0;
		dealer=0;
		bDraw=false;
		bAllDingQue=false;
		bDingQue=true;
		bZimoJia=true;
		round=0;
		wind=0;
		players = new PlayerInfo[4];
		for(int i=0;i<4;i++){
			players[i]=new PlayerInfo();
			players[i].score=10000;
		}
		tiles=new char[72];
		sezipoint = new int[2];
	}
}
