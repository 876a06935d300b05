/*
 * Dialog click handler with an empty onClick, so its button triggers only the dialog's own
 * behaviour on click.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

// Referenced classes of package com.raldebex.djmj:
//            WhGameView

final class WhNoOpListener
	implements android.content.DialogInterface.OnClickListener
{

	final WhGameView view;

	WhNoOpListener(WhGameView whgameview)
	{
		super();
		view = whgameview;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
