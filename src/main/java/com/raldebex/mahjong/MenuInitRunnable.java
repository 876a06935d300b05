/*
 * Loads menu bitmaps first, then clears showingLoading and sets bneedredraw.
 */
package com.raldebex.mahjong;

final class MenuInitRunnable implements Runnable {
	MenuInitRunnable(MenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void run() {
		menuView.initBitmap();
		
		menuView.showingLoading = false;
		menuView.bneedredraw = true;
	}

	final MenuView menuView;
}
