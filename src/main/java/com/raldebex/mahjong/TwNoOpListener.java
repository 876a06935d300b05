/*
 * Dialog click handler whose onClick is empty, so pressing its button does nothing beyond what the
 * dialog itself does.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

// Referenced classes of package com.raldebex.djmj:
//            TwGameView

final class TwNoOpListener
	implements android.content.DialogInterface.OnClickListener
{

	final TwGameView view;

	TwNoOpListener(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
