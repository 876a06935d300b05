/* Stand-in for the game-center SDK's MiAccountInfo, which this project cannot obtain: no account data. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
