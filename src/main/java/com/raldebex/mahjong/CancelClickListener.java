/*
 * Dialog button listener whose click performs no action; the stored game view is not read by it.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    
    CancelClickListener(CsGameView csView) {
        this.csView = csView;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
    }
    
    final CsGameView csView;
}
