/*
 * Applies the chosen item as a rule, posts message 2 and dismisses the dialog.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class InputRullSelectListener implements DialogInterface.OnClickListener {
	InputRullSelectListener(InputView inputview) {
		this.inputView = inputview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Index 0 gives whsetrull(2, 0x40) and whgameRull 0; index 1 gives (1, 0x10); any other,
		// e.g. 2, gives (1, 0x20); both set whgameRull 1.
		if (i == 0) {
			inputView.engine.whsetrull(2, 0x40);
			inputView.engine.whgameRull = 0;
		} else if (i == 1) {
			inputView.engine.whsetrull(1, 0x10);
			inputView.engine.whgameRull = 1;
		} else {
			inputView.engine.whsetrull(1, 0x20);
			inputView.engine.whgameRull = 1;
		}
		inputView.engine.handler.sendEmptyMessage(2);
		dialoginterface.dismiss();
	}

	final InputView inputView;
}
