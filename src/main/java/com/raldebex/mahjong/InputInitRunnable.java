/*
 * Loads the input view's bitmaps, then clears bShowLogin only after loading finishes.
 */
package com.raldebex.mahjong;

final class InputInitRunnable implements Runnable {
	InputInitRunnable(InputView inputView) {
		this.inputView = inputView;
	}

	@Override
	public final void run() {
		inputView.initBitmap();
		inputView.bShowLogin = false;
	}

	final InputView inputView;
}
