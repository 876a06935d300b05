/*
 * Plain holder of two ints, x and y, plus its owning ShGameView.
 */
package com.raldebex.mahjong;

final class ShGameSlot
{
    int x;
    int y;
    final ShGameView view; // ShGameView

    ShGameSlot(ShGameView shgameview)
    {
        view = shgameview;
    }
}
