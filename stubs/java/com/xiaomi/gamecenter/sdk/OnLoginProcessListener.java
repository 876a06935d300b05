/* Stand-in for the game-center SDK's OnLoginProcessListener, which this project cannot obtain. */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    /** code 0 means signed in. */
    void finishLoginProcess(int code, MiAccountInfo info);
}
