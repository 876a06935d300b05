/*
 * Plain mutable holder for two chars, with no behavior.
 */
package com.raldebex.mahjong;

final class CharPair {

	char first;
	char second;
}
