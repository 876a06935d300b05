/*
 * Maps the one button sound id, 2, to its raw audio resource.
 */
package com.melsalia.sounds;

import com.mahjong.nb.R;

import java.util.HashMap;

public class CommonSound {
	public static final int BUTTON = 2;
	public static HashMap soundMap;
	
	static {
		soundMap = new HashMap();
		soundMap.put(BUTTON, R.raw.button123);
	}
}
