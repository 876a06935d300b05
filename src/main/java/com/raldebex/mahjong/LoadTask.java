/*
 * Runnable that runs view.initBitmap() and only then clears view.loading, so loading stays true if
 * initBitmap throws.
 */
package com.raldebex.mahjong;

final class LoadTask
    implements Runnable
{

    LoadTask(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
    public final void run()
    {
        view.initBitmap();
        view.loading = false;
    }

    final RullView view;
}
