/*
 * Final class declaring nothing; it has no members of its own.
 */
package com.minovo.android;

public final class ReservedHolderFive {
}
