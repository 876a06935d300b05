/*
 * Dialog click listener whose onClick takes no action, for a dialog button that needs no game
 * response.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class EmptyDialogListener implements android.content.DialogInterface.OnClickListener
{
   final HkGameView view;

   EmptyDialogListener(HkGameView view)
   {
       this.view = view;
   }

   public final void onClick(DialogInterface dialog, int id)
   {

   }
}
