/*
 * Save dialog button handler. Offline games are saved first, and message 1 is sent to the engine
 * handler whether or not the player is logged in.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class GySaveDialogListener
  implements DialogInterface.OnClickListener
{
  GySaveDialogListener(GyGameView paramHbGameView)
  {
    this.gameView = paramHbGameView;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (!this.gameView.engine.loggedIn) {
      this.gameView.engine.save();
    }
    this.gameView.engine.handler.sendEmptyMessage(1);
  }
  
  final GyGameView gameView;
}
