/*
 * Runnable that calls SplashActivity.jump when executed, so it can be posted or scheduled.
 */
package com.raldebex.mahjong;

final class SplashJumpTask implements Runnable{
	
	final SplashActivity activity;
	
	SplashJumpTask(SplashActivity sppActivity){
		activity = sppActivity;
	}
	
	@Override
	public final void run(){
		activity.jump();
	}
		
}
