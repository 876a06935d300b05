/*
 * Turns bhuansanzhang off, passes both flags to scmjsetrull as 0/1 in the order bxlch,
 * bhuansanzhang, then posts handler message 2.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class InputDisableExchangeListener implements DialogInterface.OnClickListener {
	InputDisableExchangeListener(InputView inputview) {
		this.inputView = inputview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		inputView.engine.bhuansanzhang = false;
		inputView.engine.scmjsetrull(((inputView.engine.bxlch)?1:0), ((inputView.engine.bhuansanzhang)?1:0));
		inputView.engine.handler.sendEmptyMessage(2);
	}

	final InputView inputView;
}
