/* Stand-in for the game-center SDK's OnExitListner (spelled as the SDK spells it), which this project cannot obtain. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    /** code 10001 means the user chose to exit. */
    void onExit(int code);
}
