/*
 * Dialog click listener that saves through the engine, then posts empty message 1 to the engine's
 * handler once the save call returns.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SaveDialogListener implements android.content.DialogInterface.OnClickListener {
   final HkGameView view;
   SaveDialogListener(HkGameView view) {
       this.view = view;
   }

   public final void onClick(DialogInterface dialog, int id) {
       view.engine.save();
       view.engine.handler.sendEmptyMessage(1);
   }
}
