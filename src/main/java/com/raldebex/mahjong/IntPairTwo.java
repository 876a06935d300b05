/*
 * Same shape as IntPairOne: two plain int fields that start at zero.
 */
package com.raldebex.mahjong;

final class IntPairTwo {
	int first;
	int second;
}
