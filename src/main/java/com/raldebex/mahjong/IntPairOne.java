/*
 * Holds two mutable int fields, first and second, with no behavior of its own.
 */
package com.raldebex.mahjong;

final class IntPairOne {
	int first;
	int second;
}
