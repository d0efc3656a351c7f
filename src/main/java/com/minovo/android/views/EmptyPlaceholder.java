/*
 * Declares an empty final class with no fields or methods.
 */
package com.minovo.android.views;

public final class EmptyPlaceholder {
}
