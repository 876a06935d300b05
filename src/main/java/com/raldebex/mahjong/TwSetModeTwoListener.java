/*
 * On a dialog click, hides button 18 and sets the engine's minimum player count to 2. It then
 * posts message 58, so the handler reads the updated count.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

// Referenced classes of package com.raldebex.djmj:
//            TwGameView

final class TwSetModeTwoListener
	implements android.content.DialogInterface.OnClickListener
{

	final TwGameView view;

	TwSetModeTwoListener(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		view.buttons.GetButton(18).Visibled = false;
		view.engine.minPlayers = 2;
		view.engine.handler.sendEmptyMessage(58);
	}
}
