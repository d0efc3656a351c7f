/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.minovo.android.util.extension;

public final class StringExtensions {
}
