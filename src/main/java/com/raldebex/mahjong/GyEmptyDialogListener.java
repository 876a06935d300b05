/*
 * Dialog button handler bound to a GyGameView whose click handler is empty, so pressing the button
 * triggers no game action.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class GyEmptyDialogListener
  implements DialogInterface.OnClickListener
{
  GyEmptyDialogListener(GyGameView ownerptr)
  {
    this.gameView = ownerptr;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
  
  final GyGameView gameView;
}
