/*
 * Plain holder of two ints, x and y, plus its owning SxGameView.
 */
package com.raldebex.mahjong;

final class SxGameSlot
{
    int x;
    int y;
    final SxGameView view; // SxGameView

    SxGameSlot(SxGameView  sxgameview)
    {
        view = sxgameview;
    }
}
