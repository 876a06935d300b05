/*
 * Handles the exit dialog's button. Offline games are saved and then message 1 is sent to the
 * engine handler. Logged-in games instead send the engine a 129-char message and then post message
 * 4.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class GyExitDialogListener
  implements DialogInterface.OnClickListener
{
  GyExitDialogListener(GyGameView ownerptr)
  {
    this.gameView = ownerptr;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (!this.gameView.engine.loggedIn)
    {
      this.gameView.engine.save();
      this.gameView.engine.handler.sendEmptyMessage(1);
      return;
    }
    // Only slot 0 carries content ('f'); the other 128 slots stay 0.
    char[] arrayOfChar = new char[129];
    for (int i = 0; i < 129; i++) {
      arrayOfChar[i] = 0;
    }
    arrayOfChar[0] = 'f';
    this.gameView.engine.sendmsg(arrayOfChar);
    // flagJ2 is set before message 4 is posted, so the handler of that message already sees it
    // set.
    this.gameView.engine.flagJ2 = true;
    this.gameView.engine.handler.sendEmptyMessage(4);
  }
  
  final GyGameView gameView;
}
